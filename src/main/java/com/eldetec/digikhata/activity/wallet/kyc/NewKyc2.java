/*
 * Shows a user's progress through a KYC review and opens an editing screen for each section row.
 * onCreate binds views and tap handlers, refreshes a stale cached business type list and calls
 * getKycStatus, which stores statuses, rejection reasons and profile values in
 * SharedPreferenceClass. onResume reads those values back into fields, redraws the rows by the
 * stored review state and requests previous answers, whose handler calls onResume again while
 * isFirst is set. A location fix, from a row tap or from onResume when references exist without a
 * location, becomes an address through CardAddressIntentService and AddressResultReceiver, and
 * sendPostRequest posts it.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.pos.CallbackDispatcher;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.service.CardAddressIntentService;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import androidx.core.app.ActivityCompat;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.JsonObjectRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.wallet.VolleyMultipartRequest;
import com.eldetec.digikhata.utilis.MyApplication;
import java.util.HashMap;
import java.util.Map;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.eldetec.digikhata.activity.wallet.WalletViewHelpers.setKyc2Text;

/**
 * Activity behind the KYC progress screen. Its two WhatsappBottomSheet callbacks open a support
 * chat in the business or the regular WhatsApp package through sendToWhatsAppNum. The Added and
 * Approved flag fields are reloaded from SharedPreferenceClass at the start of each onResume, so a
 * value set only on such a field lasts until the next pass. Fields such as isOldStausApproved,
 * isExpired and sendtoOldScrrenBusiness are set only by onResume branches and are not reset
 * between passes.
 */
public class NewKyc2 extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {
    /**
     * Row containers for the KYC sections. rvLocation and rvlocation are both bound to
     * R.id.rvlocation in onCreate, so the two names refer to one view, and a change made through
     * either name shows on the same row.
     */
    RelativeLayout rvLocation,rvUtilityBill,rvFront,rvBack,rvFace,rvShopInfo,rvBank,rvEmail,rvReference
            ,rvAgreement,rvBusiness,rvlocation,rvCnicExpired;
    ImageButton btnBack;
    TextView tvShopAdd,tvfrontdetail,tvAccountdetail,
             tvApprove,tvShop,tvSub,tvAddReferenves,tvAddRef;
    /**
     * Filled in onResume from the stored submitDate, approveDate and rejectionDate keys, which
     * getKycStatus writes. A date missing from the response is stored as an empty string, so these
     * can be empty.
     */
    String  submitDate,approveDate,rejectDate;
    ProgressBar locationBar,billBar,frontBar,backBar,faceBar1;
    /**
     * One dialog, created in onCreate and shared by the location paths. Those paths set its title,
     * message and non-cancellable flag. sendPostRequest's callbacks and AddressResultReceiver's
     * failure branch dismiss it, each dismiss inside its own try so that a failure there does not
     * stop the rest of the callback.
     */
    ProgressDialog progressDialog;
    /**
     * getKycStatus sets an Added flag when a section's status is in process or successful, and
     * sets the matching Approved flag only for success. onResume copies most of them from the
     * SharedPreferenceClass key of the same name; isSignatureAdded comes from
     * digitalSignatureStatus, isNewInfoAdded from isNewInfoAddedKyc and isFinacialInfo from
     * isFinancialDetailsAdded. getKycStatus also sets some fields directly, so the view updates it
     * makes in the same callback already see them.
     */
    boolean isPersonalInformationAdded = false;
    boolean isLocationAdded = false;
    boolean isNewInfoAdded = false;
    boolean isFinacialInfo = false;
    boolean isBusinessInformationAdded = false;
    boolean isBankInformation = false;
    boolean isReferenceAdded = false;
    boolean isSignatureAdded = false;
    boolean isPersonalInformationApproved = false;
    boolean isLocationApproved = false;
    boolean isNewInfoApproved = false;
    boolean isFinacialApproved = false;
    boolean isBusinessInformationApproved = false;
    boolean isBankInformationApproved = false;
    boolean isReferenceApproved = false;
    boolean isSignatureApproved = false;
    /**
     * Review state copied from the isKycInReview key. getKycStatus stores success, inProcess,
     * cancelled or pending there. onResume picks its drawing branch by testing contains for
     * pending, success, cancelled and inProcess in that order, and an empty value falls through to
     * the last branch.
     */
    String isKycInReview ="";
    RelativeLayout inprocessR,rvDeadline;
    LinearLayout rvCallR,rvReason;

    ImageView tickPersonal,tickLocation,tickShop,tickBank,tickRef,tickAgreement,tickBusiness;

    TextView tvSign,tvApprovedTv,tvStatusPersonal,tvStatusShop,tvStatusReferences,tvStatusBusiness;
    TextView tvCommentPersonal,tvCommentShop,tvCommentBank,tvCommentReference,tvCommentAgreement,tvCommentBusiness;
    TextView tvAddBanks,tvAddBusinessInfo,tvAddLocationInfo,tvStatusBank,tvMissingInfo, tvAddAgreement,tvAgreement,tvStatusAgreement;
    TextView tvScanFace,tvScanFron,tvScanBack,tvScanUtility;
    /**
     * newStatusApproved is the stored posStatus text from the newStatusPos key, read in onResume.
     * isNewStatusApproved becomes true only in onResume's success branch when that text equals
     * success. Once true, it lets the shop, bank, reference and agreement rows open, and it makes
     * ShopInfo open with isEdit false.
     */
    String newStatusApproved = "";
    boolean isNewStatusApproved;
    /**
     * Computed only in onResume's success branch from the stored expiryDate. While it is true, the
     * personal row opens CnicKyc without any show or edit extras.
     */
    boolean isExpired;
    /**
     * Taken from the launching intent's show extra. When it is true, onCreate fills the deadline,
     * message and payment texts from stored values.
     */
    boolean isShow = false;
    boolean isEmail = false;
    /**
     * onResume does not use this array: it declares a local PERMISSIONS holding only the two
     * location permissions, which hides this field inside that method.
     */
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Set in onResume's success branch and not cleared anywhere in this class. While it is true,
     * the agreement, reference, sign, personal and bank screens are opened with edit false, and
     * the location row ignores taps.
     */
    boolean isOldStausApproved = false;
    boolean isColorChangeRequired = false;
    boolean isEmailAdded = false;
    /**
     * Set together with isNewStatusApproved when the stored posStatus is success. The business row
     * then opens BusinessInfoDetailedKYC with isApproved true.
     */
    boolean dataAprroved =  false;
    /**
     * Rejection reasons per section, following the mapping in getKycStatus: reason1 personal,
     * reason2 business, reason3 bank, reason4 references, reason5 agreement signature and reason6
     * shop. onResume reloads reason1 at the top of every pass but reloads all six only in its
     * pending branch, so in the other branches they keep values from an earlier pass. The tap
     * handlers treat a non-empty reason as leave to open a row.
     */
    String reason1 = "";
    String reason2 = "";
    String reason3 = "";
    String reason4 = "";
    String reason5  = "";
    String reason6 = "";
    boolean refresh = false;
    /**
     * Full address text last handed to sendPostRequest by AddressResultReceiver.
     */
    String address;
    /**
     * Only isShopApproved is initialised here. isShopInfoAdded starts as null, so unboxing it
     * before a save sets it throws a NullPointerException.
     *
     * Left null until assigned. The shop and bank row handlers unbox it in boolean tests, so it
     * must hold a value before either row can be tapped.
     */
    Boolean isShopInfoAdded;
    Boolean isShopApproved  = false;
    /**
     * Set in onResume's success branch when the stored posStatus is not success. The business row
     * then opens OldBusinessKyc instead of the detailed business screen.
     */
    boolean sendtoOldScrrenBusiness = false;
    /**
     * Set to true whenever onResume or its delayed pass draws rejection reasons.
     */
    boolean isRejectionFound = false;
    TextView tvPaymentStatus,tvLocation;
    TextView tvBusinessAdded,tvAddEmail,tvLocationAdded;
    TextView  tvKyc1 ;
    /**
     * getUserKycOldData sets this to true on every call.
     */
    boolean isFirstTime = false;

    TextView message;
    TextView tvReason;
    RelativeLayout rvCall,rvWhatsapp;
    ImageView imvArrowShop,imvArrowPersonal,imvArrowBusiness,
             imvArrowSignature,imvArrowBank,imvArrowReference;

    TextView tvExpiry;
    /**
     * Starts true, and onCreate clears it before calling getKycStatus. The agreement, reference,
     * sign, personal, detailed business and bank taps, and the expired-CNIC row, set it to true
     * before opening a screen. On return, onResume calls getUserKycOldData, whose handler sees it
     * true, clears it and calls onResume once more, so the screen redraws with the refreshed
     * answers. That nested pass starts another request, which finds it false and stops.
     */
    boolean isFirst = true;
    /**
     * Created on the first location fix and reused afterwards. It is put into the service intent
     * so that the address reply reaches AddressResultReceiver through a Handler built on the main
     * thread.
     */
    private ResultReceiver resultReceiver;
    /**
     * Set to true in getKycStatus when the stored status is success, inProcess or cancelled, and
     * back to false when onResume finds the stored posStatus is success. The sign text tap uses it
     * to decide whether NewSignAgreement gets the show and edit extras.
     */
    boolean isInProcess = false;
    ImageView tickFront,tickBack,tickUtility,tickSelfie;
    TextView tvRejectAt,tvReject,tvSubmittedAt,tvDeadline,tvKYC,tvDataKYC;
    RelativeLayout rvKycStatus;
    /**
     * Header state set by onResume's branches: pending, approved, rejected or inreview. The
     * delayed pass reads it five seconds after each onResume and redraws the rejection reasons
     * only for pending or rejected.
     */
    String kycStatus = "";
    /**
     * Read with a default of true, so a missing key counts as verified. A false value hides the
     * email row when a signature has been submitted.
     */
    boolean isEmailVerified = false;
    /**
     * Set when the agreement row is tapped, even when that tap does not open a screen. After that,
     * any onResume finishes this activity if a signature is submitted but not yet approved.
     */
    boolean isSentToAgreement = false;
    int i = 0;
    /**
     * Coordinates of the latest fix, copied from the location callback. sendPostRequest sends them
     * as the latitude and longitude fields. They stay 0.0 until a fix arrives.
     */
    double lat = 0.0;
    double lng = 0.0;
    /**
     * Hands the fix to CardAddressIntentService with resultReceiver as the reply channel, so
     * resultReceiver must be set before this runs; getSurveyDeviceLocation creates it before it
     * requests updates. The address reply arrives in AddressResultReceiver.onReceiveResult, not
     * here.
     */
    private void fetchAddressFromLatLng(Location location) {
        Intent intent = new Intent(NewKyc2.this, CardAddressIntentService.class);
        intent.putExtra("com.eldetec.digikhata.RECEIVER", resultReceiver);
        intent.putExtra("com.eldetec.digikhata.LOCATION_DATA_EXTRA", location);
        startService(intent);
    }
    /**
     * Refetches the api/mccList business type list only when the stored fetch time is more than
     * mcc_interval minutes old, 60 by default. TimeUnit.convert truncates, so a gap of 119,999 ms
     * counts as 1 minute; with the default interval, a fetch 61 minutes ago is repeated and one 60
     * minutes ago is not. When no fetch time is stored, a fixed fallback instant in epoch
     * milliseconds is used instead.
     */
    private void getBusinessType() {
        long defaultDb = 60;
        long db = SharedPreferenceClass.getLongValue("mcc_interval", defaultDb);
        long defaultTime = 1746471600000L;
        long milliSecondDiff= System.currentTimeMillis()- SharedPreferenceClass.getLongValue("businessTypesListFetchTime",defaultTime);
        long minutesAgo =TimeUnit.MINUTES.convert(milliSecondDiff, TimeUnit.MILLISECONDS);
        // Refresh the cached business types only once the configured interval has passed
        if(minutesAgo>db){
            // Offline, nothing is sent and the stored fetch time stays as it is, so the next call
            // runs the same check again.
            if(isOnline()){
                String url =  Urls.urls + "api/mccList";
                RequestQueue requestQueue;
                StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                        url, new CallbackDispatcher(10), new CallbackDispatcher(11));
                requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                // A 30 second timeout with zero retries gives one attempt per call. Volley's
                // response cache is turned off below, so each call reaches the server.
                jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                jsonObjReq.setShouldCache(false);
                // The reply is handled by the two CallbackDispatcher objects passed above, not by
                // code in this method. Within this class, the fetch time key is written only by
                // cacheBusinessTypes, and only for a non-empty list.
                requestQueue.add(jsonObjReq);
            }
        }
    }

    /**
     * Gets one location fix and starts the address lookup, but only when both fine and coarse
     * location permission are granted; otherwise it only shows a toast. When neither the GPS nor
     * the network provider is on, it asks Play services to check the settings and offer the enable
     * dialog instead of requesting a fix. In that case a later call is needed once location is on.
     */
    private void getSurveyDeviceLocation() {
        if (ContextCompat.checkSelfPermission(NewKyc2.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(NewKyc2.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // Both start as false, so a provider check that throws counts as that provider being
            // off.
            boolean isGpsProviderEnabled = false;
            boolean isNetworkProviderEnabled = false;
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            try {
                isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Reached when both providers are off or both checks threw.
            if (!isGpsProviderEnabled && !isNetworkProviderEnabled) {
                SettingsClient settingsClient = LocationServices.getSettingsClient(NewKyc2.this); //NOSONAR

                com.google.android.gms.location.LocationRequest request = com.google.android.gms.location.LocationRequest.create(); //NOSONAR
                // This request only states the accuracy the settings check should assume. No
                // location updates are requested on this path.
                request.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);
                request.setInterval(10000);
                request.setFastestInterval(2000);

                LocationSettingsRequest.Builder locationSettingBuilder = new LocationSettingsRequest.Builder().addLocationRequest(request);

                // setAlwaysShow marks location as required for this request, which changes how
                // Play services presents the settings dialog.
                locationSettingBuilder.setAlwaysShow(true);
                LocationSettingsRequest locationSettingsRequest = locationSettingBuilder.build();

                // The settings check answers asynchronously. Both listeners are bound to this
                // activity, so they are removed if it stops before the answer arrives.
                Task<LocationSettingsResponse> settingsResponseTask = settingsClient.checkLocationSettings(locationSettingsRequest);
                settingsResponseTask.addOnSuccessListener(NewKyc2.this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        // The settings are already adequate, so only a toast is shown and no fix
                        // is requested here.
                        Toast.makeText(NewKyc2.this, "is on", Toast.LENGTH_SHORT).show();
                    }
                });
                settingsResponseTask.addOnFailureListener(NewKyc2.this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            // RESOLUTION_REQUIRED opens the system dialog, whose outcome comes
                            // back to this activity with request code 194; a failure to launch
                            // that dialog is swallowed.
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    ResolvableApiException resolvable = (ResolvableApiException) e;
                                    resolvable.startResolutionForResult(NewKyc2.this, 194);
                                } catch (IntentSender.SendIntentException ex) {
                                }
                                break;
                            // SETTINGS_CHANGE_UNAVAILABLE means the dialog cannot fix the
                            // settings, so the user is told to use Settings. Other status codes do
                            // nothing.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                                Toast.makeText(NewKyc2.this, errorMessage, Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                });

            } else {
                // Built once, on the main thread, so the service's replies run on the main looper.
                if (resultReceiver == null) {
                    resultReceiver = new AddressResultReceiver(new Handler());
                }
                // Asks for updates every 2 s, at most every 1 s, at high accuracy. The callback
                // below removes itself after its first delivery, so in effect one fix is taken.
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(2000);
                locationRequest.setFastestInterval(1000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                // Updates are delivered on the main looper, so the callback can write the fields
                // and start the service directly.
                LocationServices.getFusedLocationProviderClient(NewKyc2.this)
                        .requestLocationUpdates(locationRequest, new LocationCallback() {
                            @Override
                            public void onLocationResult(@NonNull LocationResult locationResult) {
                                super.onLocationResult(locationResult);

                                if (locationResult.getLocations().size() > 0) {
                                    // The index comes from ViewUtils.countLocationsMinus. The
                                    // chosen fix is copied into lat and lng, which sendPostRequest
                                    // later sends.
                                    int index = ViewUtils.countLocationsMinus(locationResult, 1);
                                    lat = locationResult.getLocations().get(index)
                                            .getLatitude();
                                    lng = locationResult.getLocations().get(index)
                                            .getLongitude();
                                    // A fresh Location with a fixed provider name carries only the
                                    // two coordinates to the address service.
                                    Location location = new Location("providerNA");
                                    location.setLatitude(lat);
                                    location.setLongitude(lng);
                                    fetchAddressFromLatLng(location);
                                }
                                try {
                                    // Removing this callback from inside itself stops further
                                    // updates. A batch with no locations still removes it, so no
                                    // address lookup follows and no new fix is requested.
                                    LocationServices.getFusedLocationProviderClient(NewKyc2.this).removeLocationUpdates(this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, Looper.getMainLooper());
            }
        } else {
            // Reached when either location permission is missing. No request is made from here.
            Toast.makeText(NewKyc2.this, "Location permission required!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the user's earlier KYC answers. On code 200 with status success, it copies the data
     * object into preferences through saveDataInSharedPreferences. The query values are joined
     * into the URL exactly as passed. Other codes or statuses are ignored without a message; a
     * body that is not the expected JSON shows a parsing toast, and a network failure shows a
     * request-error toast.
     */
    private void getUserKycOldData(Context context, String userMobile, String source, String system, String deviceId) {
        final String url = Urls.urls+ "api/userKycOldData?userMobile=" + userMobile + "&source=" + source + "&system=" + system + "&device_id=" + deviceId;
        // The dialog gets a title and message here and is dismissed in both handlers below.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please wait");

        try {
            progressDialog.setMessage("Loading");
        }catch (Exception ex){
            ex.printStackTrace();
        }
        if(isFirstTime != true){
            isFirstTime = true;
        }
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String status = jsonObject.getString("status");
                    // The message is read only as a check: a missing message key throws, and
                    // parsing ends with the toast before data is looked at.
                    jsonObject.getString("message");

                    // Both conditions must hold. For example, code 200 with status fail stores
                    // nothing and shows no toast.
                    if (code == 200 && "success".equals(status)) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        saveDataInSharedPreferences(context,dataObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Response parsing error", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(context, "Request error. Please try again.", Toast.LENGTH_SHORT).show();
                error.printStackTrace();

            }
        });

        // The shared queue is reached through the application context, while the handlers still
        // show toasts through the context that was passed in.
        VolleySingleton.getInstance(context.getApplicationContext()).getRequestQueue().add(stringRequest);
    }
    /**
     * Stores the list text and the current time only when the response parses as a non-empty JSON
     * array. An empty array, an object or unparsable text changes nothing, so the stored fetch
     * time stays old and getBusinessType asks again on its next call.
     */
    private static void cacheBusinessTypes(String responseText){
        try {
            JSONArray result = new JSONArray(responseText);
            if (result.length() > 0){
                SharedPreferenceClass.setValue ("businessTypesList", result.toString());
                SharedPreferenceClass.setLongValue("businessTypesListFetchTime", System.currentTimeMillis());
            }
        } catch (Exception ignored) {}

    }

    /**
     * Only turns the error into a string and discards it. No stored value changes, so a failed
     * fetch is retried on the next getBusinessType call.
     */
    private static void handleBusinessTypesError(VolleyError error){
        try {
            error.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Public static entry points that forward to the private cache and error helpers above, so
     * they can be called without an instance.
     */
    public static void saveBusinessTypes(String responseText){
        cacheBusinessTypes(responseText);
    }
    public static void logBusinessTypesError(VolleyError error){
        handleBusinessTypesError(error);
    }

    /**
     * Tried in this order, and the first pattern that parses wins. Because dd/MM/yyyy comes before
     * MM/dd/yyyy, text that is valid under both is read day first. A yy pattern takes a four-digit
     * year literally, so text in the dd MMM yyyy shape usually already matches dd MMM yy with the
     * same result.
     */
    private static final String[] DATE_FORMATS = {
            "dd.MM.yyyy", "dd MMM yy", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy-MM-dd", "MM/dd/yyyy",
            "dd MMM yyyy"
    };

    /**
     * Tries each pattern in a new non-lenient SimpleDateFormat with the English locale, so month
     * names must be English and impossible values, such as day 32, fail that pattern. It returns
     * epoch milliseconds for midnight in the device time zone, or null when no pattern parses, and
     * prints a stack trace for each failed pattern. Text after a match is ignored, because
     * DateFormat.parse need not consume the whole string.
     */
    public static Long parseDateToMillis(String dateString) {
        for (String format : DATE_FORMATS) {
            try {
                DateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
                dateFormat.setLenient(false);
                Date date = dateFormat.parse(dateString);
                if (date != null) {
                    return date.getTime();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // A null result must be checked before it is unboxed to a long. onResume unboxes it inside
        // a try, so the NullPointerException raised there is caught.
        return null;
    }


    /*
     * Keeps the previous KYC answers on the device and derives per-section completion flags from the
     * server status strings.
     *
     * Copies one KYC response into two stores. Keys written through editor go to the
     * "UserKycOldData" file and are only committed by the single apply() near the end. Keys
     * written through SharedPreferenceClass are handled by that class. Each section is wrapped in
     * its own try, so a missing object skips only that section.
     */
    private void saveDataInSharedPreferences(Context context, JSONObject response) {
        // Mode 0 is MODE_PRIVATE. The editor collects puts from several sections and writes them
        // only at the single apply near the end.
        SharedPreferences settings = context.getSharedPreferences("UserKycOldData", 0);
        SharedPreferences.Editor editor = settings.edit();

        try {

            // optString gives an empty string for a missing key, so a response that lacks a field
            // overwrites the stored value with an empty one. A missing BusinessInformation or
            // businessInfo object skips this whole block instead. legalEntity is also copied to
            // typeCompany.
            JSONObject object = response.getJSONObject("BusinessInformation").getJSONObject("businessInfo");

            editor.putString("old_Email", object.optString("businessEmail"));
            editor.putString("old_noOfEmployees", object.optString("noOfEmployees"));
            editor.putString("old_cnicExpiryDate", object.optString("cnicExpiryDate"));
            editor.putString("old_cnicBackSignatory", object.optString("cnicBackSignatory"));
            editor.putString("old_cnicFrontSignatory", object.optString("cnicFrontSignatory"));
            editor.putString("old_authorizedSignatory", object.optString("authorizedSignatory"));
            editor.putString("old_cnicNumberSignatory", object.optString("cnicNumberSignatory"));
            editor.putString("old_legalName", object.optString("legalName"));
            editor.putString("old_businessType", object.optString("businessType"));
            editor.putString("old_establishedSince", object.optString("establishedSince"));
            editor.putString("old_legalEntity", object.optString("legalEntity"));
            SharedPreferenceClass.setValue("typeCompany", object.optString("legalEntity"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject object = response.getJSONObject("BusinessInformation").getJSONObject("partnershipBusiness");

            // Writes five keys for each of partners 1 to 6, storing missing ones as empty strings.
            // For example, i = 3 copies namePartner3 into old_namePartner3.
            for (int i = 1; i <= 6; i++) {
                SharedPreferenceClass.setValue("old_namePartner" + i, object.optString("namePartner" + i));
                SharedPreferenceClass.setValue("old_cnicBackPartner" + i, object.optString("cnicBackPartner" + i));
                SharedPreferenceClass.setValue("old_cnicFrontPartner" + i, object.optString("cnicFrontPartner" + i));
                SharedPreferenceClass.setValue("old_cnicNumberPartner" + i, object.optString("cnicNumberPartner" + i));
                SharedPreferenceClass.setValue("old_expiryDatePartner" + i, object.optString("expiryDatePartner" + i));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // A missing PosOnboardKyc object skips every status flag in this block, leaving the
            // earlier flag values in place.
            JSONObject posOnboardObj = response.getJSONObject("PosOnboardKyc");

            // These start as null, but optString does not return null, so once the reads run each
            // holds a string. A key holding JSON null reads as the text null, which is non-empty
            // and not pending, so it counts as added below.
            String businessInfoStatus = null;
            String shopInfoStatus = null;
            String financialInfoStatus = null;
            String partnershipStatus = null;
            String posKycStatus = null;
            String businessImagesStatus = null;
            String directorStatus = null;

            try {
                businessInfoStatus = posOnboardObj.optString("businessInfoStatus");
                shopInfoStatus = posOnboardObj.optString("shopInfoStatus");
                financialInfoStatus = posOnboardObj.optString("financialInfoStatus");
                partnershipStatus = posOnboardObj.optString("partnershipStatus");
                posKycStatus = posOnboardObj.optString("posKycstatus");
                businessImagesStatus = posOnboardObj.optString("businessImagesStatus");
                directorStatus = posOnboardObj.optString("directorStatus");
                // Postal code and coordinates of the business go to the editor file with an empty
                // fallback. They are committed only by the apply near the end of this method.
                editor.putString("old_businessPostalCode", posOnboardObj.optString("rozgarPostal", ""));
                editor.putString("old_businessLat", posOnboardObj.optString("rozgarLat", ""));
                editor.putString("old_businessLng", posOnboardObj.optString("rozgarLng", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A status counts as added when it is non-empty and not exactly pending. For example,
            // inProcess sets isBusinessDetailsAdded to true, while pending or empty sets it to
            // false and also clears isPartnerRequired.
            if (businessInfoStatus != null &&  businessInfoStatus.length() > 0 && !businessInfoStatus.equals("pending")) {
                try {
                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SharedPreferenceClass.setBooleanValue("isPartnerRequired", false);
            }

            // Three shop cases. Success marks the shop both added and approved. Any other
            // non-empty, non-pending value marks it added only. Pending or empty marks it not
            // added and leaves both the isShopApproved key and the isShopInfoAdded field as they
            // were.
            if(shopInfoStatus != null &&  shopInfoStatus.length() > 0 && !shopInfoStatus.equals("pending") && !shopInfoStatus.equals("success")) {
                isShopInfoAdded = true;
                try {
                    SharedPreferenceClass.setBooleanValue("isShopInfoAdded", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (shopInfoStatus != null &&  shopInfoStatus.length() > 0 &&  shopInfoStatus.equals("success")) {
                isShopInfoAdded = true;
                isShopApproved = true;
                try {
                    SharedPreferenceClass.setBooleanValue("isShopInfoAdded", true);
                    SharedPreferenceClass.setBooleanValue("isShopApproved", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    SharedPreferenceClass.setBooleanValue("isShopInfoAdded", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

                    try {
                      // Same rule as the business flag: non-empty and not pending means added.
                      if (financialInfoStatus != null &&  financialInfoStatus.length() > 0 && !financialInfoStatus.equals("pending")) {
                            SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded", true);
                        } else {
                            SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded", false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (partnershipStatus != null &&  partnershipStatus.length() > 0 && !partnershipStatus.equals("pending")) {
                            SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                        } else {
                            SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (posKycStatus != null && posKycStatus.length() > 0 && posKycStatus.equals("pending")) {

                        }
                        // The business images status decides isDocumentsAdded here, but the
                        // business-status pass further down can set it back to false.
                        if (businessImagesStatus != null &&  businessImagesStatus.length() > 0 && !businessImagesStatus.equals("pending")) {
                            SharedPreferenceClass.setBooleanValue("isDocumentsAdded", true);
                        } else {
                            SharedPreferenceClass.setBooleanValue("isDocumentsAdded", false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // A non-pending director status forces isPartnersDetailsAdded to true even
                        // when partnershipStatus was pending; for example, partnership pending
                        // with director inProcess gives true. A pending director leaves the
                        // partnership result as it was.
                        if (directorStatus != null &&   directorStatus.length() > 0 && !directorStatus.equals("pending")) {
                            SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

            // Pending business info also resets the documents flag
            if (businessInfoStatus != null &&  businessInfoStatus.length() > 0 && !businessInfoStatus.equals("pending")) {
                try {
                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SharedPreferenceClass.setBooleanValue("isPartnerRequired", false);
                // For example, with business pending and images inProcess, isDocumentsAdded is
                // first set to true above and then to false here, so this pass decides the final
                // value.
                try {
                    SharedPreferenceClass.setBooleanValue("isDocumentsAdded", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }catch(JSONException e) {
            e.printStackTrace();
        }

        try {
            // Same six-slot copy as for partners, here for the directors of a limited company.
            JSONObject object = response.getJSONObject("BusinessInformation").getJSONObject("limitedCompany");

            for (int i = 1; i <= 6; i++) {
                SharedPreferenceClass.setValue("old_nameDirector" + i, object.optString("nameDirector" + i));
                SharedPreferenceClass.setValue("old_cnicBackDirector" + i, object.optString("cnicBackDirector" + i));
                SharedPreferenceClass.setValue("old_cnicFrontDirector" + i, object.optString("cnicFrontDirector" + i));
                SharedPreferenceClass.setValue("old_cnicNumberDirector" + i, object.optString("cnicNumberDirector" + i));
                SharedPreferenceClass.setValue("old_expiryDateDirector" + i, object.optString("expiryDateDirector" + i));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // object is shared by the sections below. If businessImages is missing, object stays null
        // and the first optString of the next block throws a NullPointerException, which that
        // block's catch absorbs, so those seven keys keep their old values.
        JSONObject object = null;
        try {
            object = response.getJSONObject("BusinessInformation").getJSONObject("businessImages");
            // visitingCardImage is stored as old_visiting and formA as old_formAand29, so any
            // reader must use these key names.
            SharedPreferenceClass.setValue("old_ntnImage", object.optString("ntnImage"));
            SharedPreferenceClass.setValue("old_utilityBill", object.optString("utilityBill"));
            SharedPreferenceClass.setValue("old_visiting", object.optString("visitingCardImage"));
            SharedPreferenceClass.setValue("old_businessInsideImage", object.optString("businessInsideImage"));
            SharedPreferenceClass.setValue("old_businessOutsideImage", object.optString("businessOutsideImage"));
            SharedPreferenceClass.setValue("old_formAand29", object.optString("formA"));
            SharedPreferenceClass.setValue("old_form29", object.optString("form29"));
            SharedPreferenceClass.setValue("old_associationImage", object.optString("associationImage"));
            SharedPreferenceClass.setValue("old_signatureOnWhitePaper", object.optString("signatureOnWhitePaper"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Read from the same businessImages object as the block above.
            SharedPreferenceClass.setValue("old_memorandum", object.optString("memorandum"));
            SharedPreferenceClass.setValue("old_partnershipDeed", object.optString("partnershipDeed"));
            SharedPreferenceClass.setValue("old_signAndStampImage", object.optString("signAndStampImage"));
            SharedPreferenceClass.setValue("old_proprietorshipLetter", object.optString("proprietorshipLetter"));
            SharedPreferenceClass.setValue("old_companyRegisterCertificate", object.optString("companyRegisterCertificate"));
            SharedPreferenceClass.setValue("old_boardResolutionOfsignAgreement", object.optString("boardResolutionOfsignAgreement"));
            SharedPreferenceClass.setValue("old_authorityLetter", object.optString("authorityLetter"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The shop location and ownership fields go to the editor file, and the area names in
            // the next block go through SharedPreferenceClass, so the same shopInfo object is read
            // twice, into two stores.
            object = response.getJSONObject("BusinessInformation").getJSONObject("shopInfo");
            editor.putString("old_shopLat", object.optString("shopLat"));
            editor.putString("old_shopLng", object.optString("shopLng"));
            editor.putString("old_shopArea", object.optString("shopArea"));
            editor.putString("old_shopCity", object.optString("shopCity"));
            editor.putString("old_noOfFloors", object.optString("noOfFloors"));
            editor.putString("old_postalCode", object.optString("postalCode"));
            editor.putString("old_shopAddress", object.optString("shopAddress"));
            editor.putString("old_noOfBranches", object.optString("noOfBranches"));
            editor.putString("old_ownershipType", object.optString("ownershipType"));
            editor.putString("old_ownershipDuration", object.optString("ownershipDuration"));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            object = response.getJSONObject("BusinessInformation").getJSONObject("shopInfo");
            // division, district, tehsil and unionCouncil are stored under keys prefixed with
            // old_shop.
            SharedPreferenceClass.setValue("old_shopDivision", object.optString("division"));
            SharedPreferenceClass.setValue("old_shopDistrict", object.optString("district"));
            SharedPreferenceClass.setValue("old_shopTehsil", object.optString("tehsil"));
            SharedPreferenceClass.setValue("old_shopUC", object.optString("unionCouncil"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing PosOnboardKyc or kycDataOfDigiCash object skips the rest, including apply()
        try {
            try {
                // This inner try means a missing financialInfo object skips only these four keys,
                // and the rest of the method still runs.
                object = response.getJSONObject("BusinessInformation").getJSONObject("financialInfo");
                editor.putString("old_6monthsAvgSales", object.optString("6monthsAvgSales"));
                editor.putString("old_netProfitMargin", object.optString("netProfitMargin"));
                editor.putString("old_avgTransactionSize", object.optString("avgTransactionSize"));
                editor.putString("old_monthlySalesVolume", object.optString("monthlySalesVolume"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            object = response.getJSONObject("PosOnboardKyc");
            try {
                // optInt gives 0 for a missing or non-numeric id or userId.
                editor.putInt("old_posOnboardKyc_id", object.optInt("id"));
                editor.putInt("old_posOnboardKyc_userId", object.optInt("userId"));
                editor.putString("old_posOnboardKyc_userMobile", object.optString("userMobile"));
                editor.putString("old_posOnboardKyc_signAndStamp", object.optString("signAndStamp"));
                editor.putString("old_posOnboardKyc_createdAt", object.optString("created_at"));
                editor.putString("old_posOnboardKyc_updatedAt", object.optString("updated_at"));

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The digiCash values only fill image keys that the businessImages section left empty,
            // so that section must run first. For example, with businessImages.ntnImage empty and
            // a digiCash ntnImage present, old_ntnImage gets the digiCash value; when both are
            // present, the businessImages value is kept.
            JSONObject digiCashObj = response.getJSONObject("kycDataOfDigiCash");
            String ntnImage = SharedPreferenceClass.getValue("old_ntnImage", "");
            if (ntnImage == null || ntnImage.length() == 0) {
                SharedPreferenceClass.setValue("old_ntnImage", digiCashObj.optString("ntnImage"));
            }
            String old_visiting = SharedPreferenceClass.getValue("old_visiting", "");
            if (old_visiting == null || old_visiting.length() == 0) {
                SharedPreferenceClass.setValue("old_visiting", digiCashObj.optString("visitingCardImage"));
            }
            String old_utilityBill = SharedPreferenceClass.getValue("old_utilityBill", "");
            if (old_utilityBill == null || old_utilityBill.length() == 0) {
                SharedPreferenceClass.setValue("old_utilityBill", digiCashObj.optString("utilityBill"));
            }
            String old_businessInsideImage = SharedPreferenceClass.getValue("old_businessInsideImage", "");
            if (old_businessInsideImage == null || old_businessInsideImage.length() == 0) {
                SharedPreferenceClass.setValue("old_businessInsideImage", digiCashObj.optString("businessInsideImage"));
            }
            String old_businessOutsideImage = SharedPreferenceClass.getValue("old_businessOutsideImage", "");
            if (old_businessOutsideImage == null ||  old_businessOutsideImage.length() == 0) {
                SharedPreferenceClass.setValue("old_businessOutsideImage", digiCashObj.optString("businessOutsideImage"));
            }
            // From here on, most values go both to the editor file under old_digiCash_ keys and to
            // plain SharedPreferenceClass keys such as cnicNumber, issueDate and expiryDate;
            // onResume's expiry check reads expiryDate.
            editor.putString("old_digiCash_userMobile", digiCashObj.optString("userMobile"));
            try {
                SharedPreferenceClass.setValue("addressCnic", digiCashObj.optString("address"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SharedPreferenceClass.setValue("enteredFatherName", digiCashObj.optString("fatherName"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SharedPreferenceClass.setValue("fatherCnic",digiCashObj.optString("cnicFather"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SharedPreferenceClass.setValue("placeOfBirth",digiCashObj.optString("placeOfBirth"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SharedPreferenceClass.setValue("motherName",digiCashObj.optString("motherName"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // fatherName ends up in three places: the editor, the enteredFatherName key above
                // and the fatherName key here.
                editor.putString("old_digiCash_fatherName", digiCashObj.optString("fatherName"));
                SharedPreferenceClass.setValue("fatherName",digiCashObj.optString("fatherName"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.putString("old_digiCash_source", digiCashObj.optString("source"));
            editor.putString("old_digiCash_system", digiCashObj.optString("system"));
            editor.putString("old_digiCash_approvedV2", digiCashObj.optString("approvedV2"));
            editor.putString("old_digiCash_requestDate", digiCashObj.optString("requestDate"));
            editor.putString("old_digiCash_paymentStatus", digiCashObj.optString("paymentStatus"));
            editor.putString("old_digiCash_status", digiCashObj.optString("status"));
            editor.putString("old_digiCash_accountStatus", digiCashObj.optString("accountStatus"));
            editor.putString("old_digiCash_accountTitle", digiCashObj.optString("accountTitle"));
            editor.putString("old_digiCash_bankAccount", digiCashObj.optString("bankAccount"));
            editor.putString("old_digiCash_bankName", digiCashObj.optString("bankName"));
            editor.putString("old_digiCash_bankId", digiCashObj.optString("bankId"));
            editor.putString("old_digiCash_bankShortName", digiCashObj.optString("bankShortName"));
            editor.putString("old_digiCash_businessName", digiCashObj.optString("businessName"));
            editor.putString("old_digiCash_name", digiCashObj.optString("name"));
            try {
                SharedPreferenceClass.setValue("nameCnic", digiCashObj.optString("name"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.putString("old_digiCash_walletId", digiCashObj.optString("walletId"));
            editor.putString("old_digiCash_cnicNumber", digiCashObj.optString("cnicNumber"));
            try {
                SharedPreferenceClass.setValue("cnicNumber", digiCashObj.optString("cnicNumber"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            editor.putString("old_digiCash_issueDate", digiCashObj.optString("issueDate"));
            try {
                SharedPreferenceClass.setValue("issueDate", digiCashObj.optString("issueDate"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.putString("old_digiCash_expiryDate", digiCashObj.optString("expiryDate"));
            try {
                SharedPreferenceClass.setValue("expiryDate", digiCashObj.optString("expiryDate"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.putString("old_digiCash_profilePicUrl", digiCashObj.optString("profilePicUrl"));
            editor.putString("old_digiCash_profileStatus", digiCashObj.optString("profileStatus"));
            editor.putString("old_digiCash_frontPicUrl", digiCashObj.optString("frontPicUrl"));
            editor.putString("old_digiCash_cnicFrontStatus", digiCashObj.optString("cnicFrontStatus"));
            editor.putString("old_digiCash_backPicUrl", digiCashObj.optString("backPicUrl"));
            editor.putString("old_digiCash_addressConfirmation", digiCashObj.optString("addressConfirmation"));
            editor.putString("old_digiCash_bankStatement", digiCashObj.optString("bankStatement"));
            editor.putString("old_digiCash_codeImage", digiCashObj.optString("codeImage"));
            editor.putString("old_businessCity", digiCashObj.optString("city", ""));
            editor.putString("old_businessAddressLine", digiCashObj.optString("address_line", ""));
            editor.putString("old_businessAdminArea", digiCashObj.optString("admin_area", ""));
            editor.putString("old_businessCountryName", digiCashObj.optString("country_name", ""));
            editor.putString("old_businessFeatureName", digiCashObj.optString("feature_name", ""));
            editor.putString("old_businessSubAdminArea", digiCashObj.optString("sub_admin_area", ""));
            editor.putString("old_businessLocality", digiCashObj.optString("locality", ""));
            editor.putString("old_businessSubLocality", digiCashObj.optString("sub_locality", ""));
            editor.putString("old_businessMCC", digiCashObj.optString("mcc", ""));
            // This is the only commit for editor puts in this method, including those from the
            // businessInfo, shopInfo and financialInfo sections above. If an earlier getJSONObject
            // in this try throws, all of those pending edits are lost with the editor.
            editor.apply();

            try {
                SharedPreferenceClass.setValue("placeOfBirth",digiCashObj.optString("placeOfBirth"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SharedPreferenceClass.setValue("motherName",digiCashObj.optString("motherName"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            String ex = e.toString();
        }

        // Runs once per isFirst cycle. When a row tap set isFirst before leaving, this redraw uses
        // the data just stored, and clearing isFirst first stops the onResume below from going
        // round again through another getUserKycOldData.
        if (isFirst) {
            isFirst = false;
            try {
                onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Posts the address text and the current lat and lng to api/updateLocationV2 as a multipart
     * form without file parts, authorised by the stored bearer token. A response code of 200
     * stores isLocationAdded as true and updates the location row and the sign text. Any other
     * code shows the server's message, and an unparsable body or a network error shows a toast;
     * none of these change any state.
     */
    private void sendPostRequest(String responsedata, Context context) {
        RequestQueue requestQueue = VolleySingleton.getInstance(context.getApplicationContext()).getRequestQueue();
        String androidId, atUserId;
        // Every non-digit is stripped from the stored phone; for example, +12 (34) 5 becomes
        // 12345.
        String mobileNumber = SharedPreferenceClass.getValue("phone", "").replaceAll("[^0-9]", "");
        androidId = SharedPreferenceClass.getValue("androidId", "");
        atUserId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = ("Bearer ") + SharedPreferenceClass.getValue("atToken", "");
        String apiUrl = Urls.urls + "api/updateLocationV2";

        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, apiUrl,
                new com.android.volley.Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // new String(bytes) uses the platform default charset, which is UTF-8 on
                        // Android.
                        String resultResponse = new String(response.data);
                        try {
                            JSONObject jsonObject = new JSONObject(resultResponse);
                            int responseCode = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");

                            // Only the numeric code decides success; the message is shown only on
                            // failure.
                            if (responseCode != 200) {
                                Toast.makeText(context, "Error: " + message, Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                SharedPreferenceClass.setBooleanValue("isLocationAdded", true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Response parsing error", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Enabling tvSign here lets the agreement flow start once the location is
                        // saved. Several onResume and getKycStatus branches dim and disable it
                        // again when no signature is recorded.
                        rvlocation.setAlpha(1.0f);
                        tvLocationAdded.setText(R.string.submitted_successfully);
                        tvLocationAdded.setTextColor(Color.parseColor("#008000"));
                        tvAddLocationInfo.setVisibility(View.VISIBLE);
                        tvAddLocationInfo.setText(getResources().getText(R.string.update_kyc));

                        tvSign.setEnabled(true);
                        tvSign.setAlpha(1);
                        tvSign.setClickable(true);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                error.printStackTrace();
                Toast.makeText(context, "Request error", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            public Map<String, DataPart> getByteData() {
                // No file parts are added, so the request carries only the text fields from
                // getParams.
                Map<String, DataPart> params = new HashMap<>();

                return params;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The raw address text from the service is sent as location. The source, system
                // and app values are fixed.
                params.put("location", responsedata);
                params.put("latitude", String.valueOf(NewKyc2.this.lat));
                params.put("longitude", String.valueOf(NewKyc2.this.lng));
                params.put("userMobile", mobileNumber);
                params.put("source", "android");
                params.put("system", "DigiKhata");
                params.put("app", "digikhata");

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", atToken);

                return headers;
            }
        };

        requestQueue.add(multipartRequest);
    }

    private void sendToWhatsAppNum(String modulePackage, String whatsAppNum) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName(modulePackage, "com.whatsapp.Conversation"));
        intent.putExtra("jid", whatsAppNum + "@s.whatsapp.net");
        startActivity(intent);
    }

    /*
     * KYC progress screen. getKycStatus fetches the user's KYC state, copies it into stored
     * preferences and redraws the section rows for front, business, shop, bank, reference and
     * agreement.
     */
    // Fetches the KYC status from the server, stores the returned values and updates the screen.
    public void getKycStatus(Context context){
        // Everything below the request setup runs in the response callback, after the caller has
        // returned. When onCreate is the caller, isFirst is already false, so the redraw at the
        // end runs only if a row tap set isFirst again while the request was in flight.
        RequestQueue requestQueue = VolleySingleton.getInstance(context.getApplicationContext()).getRequestQueue();
        // assignPhone runs first when the stored phone is null or empty, because the URL below is
        // built from MyApplication.phone_without_plus.
        if(MyApplication.phone_without_plus== null
                || MyApplication.phone_without_plus.isEmpty()){
            assignPhone();
        }
        String atToken = "Bearer " + SharedPreferenceClass.getStringValue("atToken", "");
        String url = Urls.urls+"api/getKycStatusV2?userMobile="+ MyApplication.phone_without_plus;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Handle the response

                try {
                    int code = response.getInt("code");

                    // a missing message counts as a parsing error
                    response.getString("message");

                    // A code other than 200 skips everything and shows nothing.
                    if (code == 200) {
                        JSONObject data = response.getJSONObject("data"); // Get data object

                        // Parse all information from the data object and save as needed
                        String status, personalReason, shopReason, businessReason,
                                bankReason, referenceReason, digitalSignatureReason;

                        String gatewayActivationDate;

                        try{
                            // A missing gatewayActivationDate becomes an empty string, which is
                            // still stored as activationDate below.
                            gatewayActivationDate = data.getString("gatewayActivationDate");


                        }catch (JSONException e){
                            gatewayActivationDate = "";
                            e.printStackTrace();
                        }
                        try{
                            // Both booleans share one try, so if bankSkip is missing, bankOptional
                            // is not written either and both keep their earlier values.
                            SharedPreferenceClass.setBooleanValue("bankSkip",
                                    data.getBoolean("bankSkip"));
                            SharedPreferenceClass.setBooleanValue("bankOptional",
                                    data.getBoolean("bankOptional"));


                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        String submitDate;

                        try{
                            // submitDate, rejectDate and approveDate are stored even when empty,
                            // so a date missing from this response clears the old stored one.
                            submitDate = data.getString("submissionDate");


                        }catch (JSONException e){
                            submitDate = "";
                            e.printStackTrace();
                        }

                        try{

                            SharedPreferenceClass.setValue("submitDate", submitDate);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        try{

                            String signatureOnWhite = data.optString("signatureOnWhitePaper");
                            // Unlike the dates, an empty signature image leaves the earlier stored
                            // value in place.
                            if (signatureOnWhite != null && signatureOnWhite.length() > 0) {
                                SharedPreferenceClass.setValue("submittedSignatureOnWhite", signatureOnWhite);

                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        String rejectDate;

                        try{
                            rejectDate = data.getString("rejectDate");


                        }catch (JSONException e){
                            rejectDate = "";
                            e.printStackTrace();
                        }
                        try{

                            SharedPreferenceClass.setValue("rejectionDate", rejectDate);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        String approveDate;

                        try{
                            approveDate = data.getString("approveDate");


                        }catch (JSONException e){
                            approveDate = "";
                            e.printStackTrace();
                        }

                        try{

                            SharedPreferenceClass.setValue("approveDate", approveDate);

                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        //set activation date
                        try{

                            SharedPreferenceClass.setValue("activationDate", gatewayActivationDate);

                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        try {

                            // A missing liveStatus becomes notLive, which the gateway check below
                            // treats as not approved.
                            status = data.getString("liveStatus");

                        }catch (JSONException e){
                            status = "notLive";
                            e.printStackTrace();
                        }

                        try {

                            personalReason = data.getString("personalReason");

                        }catch (JSONException e){
                            personalReason = "";
                            e.printStackTrace();
                        }

                        try {

                            shopReason = data.getString("shopReason");

                        }catch (JSONException e){
                            shopReason = "";
                            e.printStackTrace();
                        }

                        try {

                            // The test ignores case. Any value containing pending clears
                            // isLocationAdded, and any other non-empty value sets it. An empty
                            // value, or a missing key, leaves both the stored key and the field
                            // unchanged.
                            String locStatus = data.getString("locationStatus");

                            if (locStatus != null && locStatus.length() > 0) {
                                if (locStatus.toLowerCase().contains("pending")) {
                                    SharedPreferenceClass.setBooleanValue("isLocationAdded", false);
                                    isLocationAdded = false;
                                }  else {
                                    SharedPreferenceClass.setBooleanValue("isLocationAdded", true);
                                    isLocationAdded = true;
                                }
                            }


                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try {

                            businessReason = data.getString("businessReason");

                        }catch (JSONException e){
                            businessReason = "";
                            e.printStackTrace();
                        }

                        try {

                            bankReason = data.getString("bankReason");

                        }catch (JSONException e){
                            bankReason = "";
                            e.printStackTrace();
                        }

                        try {

                            referenceReason = data.getString("referenceReason");

                        }catch (JSONException e){
                            referenceReason = "";
                            e.printStackTrace();
                        }
                        try {

                            digitalSignatureReason = data.getString("digitalSignatureReason");

                        }catch (JSONException e){
                            digitalSignatureReason = "";
                            e.printStackTrace();
                        }


                        // As with the other reasons, an empty, missing or "null" personal reason
                        // clears reason1 to "".
                        if (personalReason != null && personalReason.length() > 0 && !personalReason.equals("null")) {
                                try{
                                    //reason 1 is for personal info
                                    SharedPreferenceClass.setValue("reason1", personalReason);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                        } else {
                            SharedPreferenceClass.setValue("reason1", "");
                        }
                        // Shop reasons are stored as reason6. The reason numbers follow this
                        // mapping, not the order of the sections on screen. getString turns a JSON
                        // null into the text null, which is why that text is treated as no reason.
                        if (shopReason != null && shopReason.length() > 0 && !shopReason.equals("null")) {
                            try{
                                SharedPreferenceClass.setValue("reason6", shopReason);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else{
                            try{
                                SharedPreferenceClass.setValue("reason6", "");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        if (businessReason != null && businessReason.length() > 0 && !businessReason.equals("null")) {
                            //reason 2 is for business info
                            try{
                                SharedPreferenceClass.setValue("reason2", businessReason);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else{
                            try{
                                SharedPreferenceClass.setValue("reason2", "");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        if (bankReason != null && bankReason.length() > 0 && !bankReason.equals("null")) {
                            //reason 3 is for bank info
                            try{
                                SharedPreferenceClass.setValue("reason3", bankReason);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else{
                            try{
                                SharedPreferenceClass.setValue("reason3", "");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }


                        if (referenceReason != null && referenceReason.length() > 0 && !referenceReason.equals("null")) {
                            //reason 4 is for referenceReason
                            try{
                                SharedPreferenceClass.setValue("reason4", referenceReason);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else{
                            try{
                                SharedPreferenceClass.setValue("reason4", "");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        if (digitalSignatureReason != null && digitalSignatureReason.length() > 0 && !digitalSignatureReason.equals("null")) {
                            //reason 5 is for signature reason
                            try{
                                SharedPreferenceClass.setValue("reason5", digitalSignatureReason);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else{
                            try{
                                SharedPreferenceClass.setValue("reason5", "");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }


                        // The test for not ignores case: notLive or NotLive store false, and live
                        // stores true.
                        if(status.toLowerCase().contains("not")){
                            try{
                                SharedPreferenceClass.setBooleanValue("isPaymentGatewayApprovedFromShopify", false);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else{
                            try{
                                SharedPreferenceClass.setBooleanValue("isPaymentGatewayApprovedFromShopify", true);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        try {
                            SharedPreferenceClass.setValue("businessImageInside", data.getString("businessImageInside"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        String newStatus;
                        try {
                            // posStatus is stored as newStatusPos, but the newStatusApproved field
                            // keeps its earlier value until onResume reloads it. Branches below
                            // that read newStatusApproved therefore see the value from the
                            // previous response.
                            newStatus = data.getString("posStatus");
                        }catch (JSONException e){
                            newStatus = "";
                            e.printStackTrace();
                        }
                        try {
                            SharedPreferenceClass.setValue("newStatusPos", newStatus);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        try {
                            SharedPreferenceClass.setValue("businessName", data.getString("businessName"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try {
                            SharedPreferenceClass.setValue("businessImageOutside", data.getString("businessImageOutside"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try {
                            SharedPreferenceClass.setValue("ntnImage", data.getString("ntnImage"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try {
                            SharedPreferenceClass.setValue("shopOwnership", data.getString("shopOwnership"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("duration",data.getString("duration"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }


                        String kycSetting ;

                        try{
                            // A missing kycFromSetting defaults to Active, which hides the intro.
                            // The comparison is exact and case-sensitive.
                            kycSetting = data.getString("kycFromSetting");
                        }catch (JSONException e){
                            kycSetting = "Active";
                            e.printStackTrace();
                        }
                        if(kycSetting.equals("Active")){
                            SharedPreferenceClass.setBooleanValue("showUserIntro", false);

                        }else{
                            SharedPreferenceClass.setBooleanValue("showUserIntro", true);
                        }

                        String paymentStatus;
                        try{
                            paymentStatus = data.getString("paymentStatus");
                        }catch (JSONException e){
                            // A missing paymentStatus defaults to inActive. Only exactly Active
                            // shows the deadline row and sets the boolean paymentStatus key. Later
                            // this method also writes the raw text under the same key name, and
                            // onResume reads that key as a boolean.
                            paymentStatus = "inActive";
                            e.printStackTrace();
                        }
                        if(paymentStatus.equals("Active")){
                            rvDeadline.setVisibility(View.VISIBLE);
                            SharedPreferenceClass.setBooleanValue("paymentStatus",true);

                        }else{
                            SharedPreferenceClass.setBooleanValue("paymentStatus",false);
                            rvDeadline.setVisibility(View.GONE);
                        }

                        try{
                            SharedPreferenceClass.setValue("visitingCardImage", data.getString("visitingCardImage"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("location", data.getString("location"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try {
                            // A missing pos_onboard_kyc object or posKycstatus key throws to the
                            // catch below, so no onboarding flag changes. An empty posKycstatus
                            // also changes nothing.
                            JSONObject pos_onborad_kyc = data.getJSONObject("pos_onboard_kyc");
                            String status_level1 = pos_onborad_kyc.getString("posKycstatus");

                            //update here onboard status
                            if(status_level1!=null && status_level1.length()> 0) {
                                String status_shop = "pending";

                                try {
                                    // A shop status of exactly success marks the shop approved
                                    // whatever posKycstatus is. Other values do not clear an
                                    // earlier approval here.
                                    status_shop = pos_onborad_kyc.getString("shopInfoStatus");
                                    if(status_shop!= null){
                                        if(status_shop.equals("success")){
                                            isShopApproved = true;
                                            SharedPreferenceClass.setBooleanValue("isShopApproved",true);
                                        }
                                    }
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }

                                // inProcess marks every onboarding section as added without
                                // checking the per-section statuses, and makes the bank row
                                // active.
                                if (status_level1.equals("inProcess")){
                                    SharedPreferenceClass.setBooleanValue("isNewInfoAddedKyc",true);
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isShopInfoAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isDocumentsAdded",true);

                                    if (!isColorChangeRequired) {
                                        tvAddBusinessInfo.setText(getResources().getText(R.string.update_kyc));

                                        if (businessReason.isEmpty()) {
                                            tvBusinessAdded.setText(R.string.submitted_successfully);
                                            tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));
                                        }
                                    }
                                    // Views are updated directly here as well as through the
                                    // stored flags. The business label uses this response's
                                    // businessReason, not the stored reason2.
                                    isBusinessInformationAdded = true;
                                    rvBank.setAlpha(1f);
                                    rvBank.setClickable(true);
                                    isNewInfoAdded = true;

                                }else if(status_level1.equals("success")){
                                    //all onboarding success here

                                    SharedPreferenceClass.setBooleanValue("isNewInfoAddedKyc",true);
                                    // success marks the onboarding sections as added and also sets
                                    // the personal, business, bank and signature approved keys.
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);

                                    isBusinessInformationApproved = true;
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationApproved",true);
                                    SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded",true);

                                    SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded",true);

                                    SharedPreferenceClass.setBooleanValue("isPersonalInformationApproved",true);
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationApproved",true);
                                    SharedPreferenceClass.setBooleanValue("isShopInfoAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded",true);

                                    SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded",true);

                                    SharedPreferenceClass.setBooleanValue("isDocumentsAdded",true);


                                    SharedPreferenceClass.setBooleanValue("isNewInfoAddedKyc",true);
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isBankInformationApproved",true);
                                    SharedPreferenceClass.setBooleanValue("isSignatureApproved",true);


                                    isBusinessInformationAdded = true;
                                    isNewInfoAdded = true;

                                }else{
                                    // Any other value reads each section status separately. The
                                    // reads share one try, so a missing key stops the rest: for
                                    // example, with financialInfoStatus missing, business and shop
                                    // are read while financial, partner, documents and director
                                    // stay pending.
                                    String status_business = "pending";
                                    String status_financial = "pending";
                                    String status_partner = "pending";
                                    String status_docs = "pending";
                                    String status_director = "pending";

                                    try {
                                        status_business = pos_onborad_kyc.getString("businessInfoStatus");
                                        status_shop = pos_onborad_kyc.getString("shopInfoStatus");
                                        status_financial = pos_onborad_kyc.getString("financialInfoStatus");
                                        status_partner = pos_onborad_kyc.getString("partnershipStatus");
                                        status_docs = pos_onborad_kyc.getString("businessImagesStatus");
                                        status_director = pos_onborad_kyc.getString("directorStatus");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }


                                    // Each nested check uses one rule: added only when the status
                                    // is non-null, non-empty and not pending, compared in lower
                                    // case, so Pending also counts as not added.
                                    if(status_business!=null){
                                        if(status_business.length()>0){
                                            if(!status_business.toLowerCase().equals("pending")){

                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);

                                            }else{
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",false);
                                            }
                                        }else{
                                            SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",false);
                                        }
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",false);
                                    }

                                    if(status_shop!=null){
                                        if(status_shop.length()>0){
                                            if(!status_shop.toLowerCase().equals("pending")){

                                                SharedPreferenceClass.setBooleanValue("isShopInfoAdded",true);

                                            }else{
                                                SharedPreferenceClass.setBooleanValue("isShopInfoAdded",false);
                                            }
                                        }else{
                                            SharedPreferenceClass.setBooleanValue("isShopInfoAdded",false);
                                        }
                                    } else{
                                        SharedPreferenceClass.setBooleanValue("isShopInfoAdded",false);
                                    }
                                    if(status_financial!=null){
                                        if(status_financial.length()>0){
                                            if(!status_financial.toLowerCase().equals("pending")){

                                                SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded",true);

                                            }else{
                                                SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded",false);
                                            }
                                        }else{
                                            SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded",false);
                                        }
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded",false);
                                    }

                                    if(status_partner!=null){
                                        if(status_partner.length()>0){
                                            if(!status_partner.toLowerCase().equals("pending")){

                                                SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded",true);

                                            }else{
                                                SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded",false);
                                            }
                                        }else{
                                            SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded",false);
                                        }
                                    } else{
                                        SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded",false);
                                    }
                                    // isBusinessDetailsAdded follows the same business status as
                                    // isBusinessInformationAdded above.
                                    if(status_business!=null){
                                        if(status_business.length()>0){
                                            if(!status_business.toLowerCase().equals("pending")){

                                                SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded",true);

                                            }else{
                                                SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded",false);
                                            }
                                        }else{
                                            SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded",false);
                                        }
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded",false);
                                    }
                                    if(status_docs!=null){
                                        if(status_docs.length()>0){
                                            if(!status_docs.toLowerCase().equals("pending")){
                                                SharedPreferenceClass.setBooleanValue("isDocumentsAdded",true);

                                            }else{
                                                SharedPreferenceClass.setBooleanValue("isDocumentsAdded",false);
                                            }
                                        }else{
                                            SharedPreferenceClass.setBooleanValue("isDocumentsAdded",false);
                                        }
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isDocumentsAdded",false);
                                    }
                                    // The director status can only raise the partner flag. A
                                    // non-pending director gives true; otherwise the value just
                                    // written from partnershipStatus stays. For example,
                                    // partnership inProcess with director pending gives true, and
                                    // both pending gives false.
                                    if(status_director!=null && status_director.length()>0
                                            && !status_director.toLowerCase().equals("pending")){
                                        SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded",true);
                                    }else if(SharedPreferenceClass.getBooleanValue("isPartnersDetailsAdded",false)){
                                        SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded",true);
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded",false);
                                    }

                                }

                            }

                        }catch (JSONException e){
                            e.printStackTrace();
                        }


                        //update here payment status
                        try{
                            SharedPreferenceClass.setValue("paymentStatus",data.getString("paymentStatus"));
                        }catch (JSONException e){
                          e.printStackTrace();
                        }


                        try{
                            // Each remaining copy has its own try, so a missing key skips only
                            // that key and leaves its earlier stored value.
                            SharedPreferenceClass.setValue("deadlineDate",data.getString("deadlineDate"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            SharedPreferenceClass.setValue("msg",data.getString("msg"));
                        }catch (JSONException e){
                          e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("chequeImage",data.getString("chequeImage"));
                        }catch (JSONException e){
                           e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("cnicFather",data.getString("cnicFather"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            // The two reference contacts are stored under numbered keys, each with
                            // a name, CNIC, phone and relation; a missing field keeps its older
                            // value.
                            SharedPreferenceClass.setValue("ref_name1",data.getString("ref_name1"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }


                        try{
                            SharedPreferenceClass.setValue("ref_CNIC1",data.getString("ref_CNIC1"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }


                        try{
                            SharedPreferenceClass.setValue("ref_phone1",data.getString("ref_phone1"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                            try{
                                // The address is stored under address_cnic, a different key from
                                // the addressCnic written by saveDataInSharedPreferences.
                                SharedPreferenceClass.setValue("address_cnic",data.getString("address"));

                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                        try{
                            SharedPreferenceClass.setValue("ref_relation1",data.getString("ref_relation1"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }


                        try{
                            SharedPreferenceClass.setValue("ref_name2",data.getString("ref_name2"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("ref_CNIC2",data.getString("ref_CNIC2"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("ref_phone2",data.getString("ref_phone2"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("ref_relation2",data.getString("ref_relation2"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("digital_signature_image",data.getString("digital_signature_image"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            // The agreement date is taken from requestDate. The pending branch
                            // below replaces it with the text null when the signature is neither
                            // in process nor successful.
                            SharedPreferenceClass.setValue("signed_aggreement_date",data.getString("requestDate"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            SharedPreferenceClass.setValue("issueDate",data.getString("issueDate"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            // expiryDate is the value that onResume's success branch parses to set
                            // isExpired.
                            SharedPreferenceClass.setValue("expiryDate",data.getString("expiryDate"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            // The image URLs for the profile and for the CNIC front and back are
                            // copied as given.
                            SharedPreferenceClass.setValue("profilePicUrl",data.getString("profilePicUrl"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            SharedPreferenceClass.setValue("frontPicUrl",data.getString("frontPicUrl"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            SharedPreferenceClass.setValue("backPicUrl",data.getString("backPicUrl"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            // Bank name, account number and account title are copied one key at a
                            // time.
                            SharedPreferenceClass.setValue("bankName",data.getString("bankName"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            SharedPreferenceClass.setValue("bankAccount",data.getString("bankAccount"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            SharedPreferenceClass.setValue("accountTitle",data.getString("accountTitle"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("utilityBill",data.getString("utilityBill"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            SharedPreferenceClass.setValue("name",data.getString("name"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("fatherName",data.getString("fatherName"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            // The birth date is stored under both d_o_b and dob, and a missing
                            // d_o_b skips both.
                            SharedPreferenceClass.setValue("d_o_b",data.getString("d_o_b"));
                            try{
                                SharedPreferenceClass.setValue("dob",data.getString("d_o_b"));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }


                        String info;
                        try {
                            // A missing status becomes empty. That skips all review handling and
                            // the isKycDone write, leaving the earlier review flags as stored.
                            info = data.getString("status");
                        }catch (JSONException e){
                            info = "";
                            e.printStackTrace();
                        }
                        if(info!=null) {
                            if (info.length() > 0) {
                                // read by money out: the wallet's KYC approved
                                SharedPreferenceClass.setBooleanValue("isKycDone", info.equals("success"));
                                // The branches test the exact values success, inProcess, cancelled
                                // and pending. Any other text, such as Success with a capital
                                // letter, takes the last branch, which clears the three added
                                // keys.
                                if (info.equals("success")) {
                                    SharedPreferenceClass.setValue("isKycInReview","success");

                                    // Success stores the review state and marks personal, business
                                    // and bank as submitted. The approved keys are left to the
                                    // pos_onboard_kyc handling above.
                                    isInProcess = true;
                                    SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isBankInformation",true);

                                    logFirebaseEvent("kyc_success", MyApplication.phone_without_plus);

                                } else if (info.equals("inProcess")) {
                                    // For each section, the inProcess test with contains is
                                    // case-sensitive, while the success test lower-cases first. So
                                    // inProcess gives added, SUCCESS gives added and approved, and
                                    // INPROCESS matches neither and gives not added.
                                    isInProcess = true;

                                    String personalStatus;
                                    try {
                                        personalStatus = data.getString("personalStatus");
                                    }catch (JSONException e){
                                        personalStatus = "";
                                        e.printStackTrace();
                                    }

                                    String digitalSignatureStatus;
                                    try{
                                        digitalSignatureStatus = data.getString("digitalSignatureStatus");
                                    }catch (JSONException e){
                                        digitalSignatureStatus = "";
                                        e.printStackTrace();
                                    }
                                    String businessStatus;
                                    try {
                                        businessStatus = data.getString("businessStatus");
                                    }catch (JSONException e){
                                        businessStatus = "";
                                        e.printStackTrace();
                                    }
                                    String bankStatus;
                                    try {
                                        bankStatus = data.getString("bankStatus");
                                    }catch (JSONException e){
                                        bankStatus = "";
                                        e.printStackTrace();
                                    }
                                    String referenceStatus;
                                    try {
                                        referenceStatus = data.getString("referenceStatus");
                                    }catch (JSONException e){
                                        referenceStatus = "";
                                        e.printStackTrace();
                                    }

                                    // In this branch the approved keys for personal, business,
                                    // bank and references are only raised, never cleared, so an
                                    // approval stored earlier survives an in-process response that
                                    // reports a lower status.
                                    if(personalStatus!=null && personalStatus.contains("inProcess")){
                                        SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",true);
                                        isPersonalInformationAdded = true;
                                    }else if(personalStatus!=null && personalStatus.toLowerCase().contains("success")){
                                        SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",true);
                                        SharedPreferenceClass.setBooleanValue("isPersonalInformationApproved",true);
                                        isPersonalInformationApproved = true;
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",false);
                                    }

                                    if(businessStatus!=null && businessStatus.contains("inProcess")){
                                        SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                        isBusinessInformationAdded = true;
                                    }else if(businessStatus!=null && businessStatus.toLowerCase().contains("success")){
                                        SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                        SharedPreferenceClass.setBooleanValue("isBusinessInformationApproved",true);
                                        isBusinessInformationAdded = true;
                                        isBusinessInformationApproved = true;
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",false);
                                    }

                                    if(bankStatus!=null && bankStatus.contains("inProcess")){
                                        SharedPreferenceClass.setBooleanValue("isBankInformation",true);
                                        isBankInformation = true;
                                    }else if(bankStatus!=null && bankStatus.toLowerCase().contains("success")){
                                        SharedPreferenceClass.setBooleanValue("isBankInformation",true);
                                        SharedPreferenceClass.setBooleanValue("isBankInformationApproved",true);
                                        isBankInformation = true;
                                        isBankInformationApproved = true;
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isBankInformation",false);
                                    }

                                    if(referenceStatus!=null && referenceStatus.contains("inProcess")){
                                        SharedPreferenceClass.setBooleanValue("isReferenceAdded",true);
                                        isReferenceAdded = true;
                                    }else if(referenceStatus!=null && referenceStatus.toLowerCase().contains("success")){
                                        SharedPreferenceClass.setBooleanValue("isReferenceAdded",true);
                                        SharedPreferenceClass.setBooleanValue("isReferenceApproved",true);
                                        isReferenceAdded = true;
                                        isReferenceApproved = true;
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isReferenceAdded",false);
                                        isReferenceAdded = false;
                                    }

                                    if(digitalSignatureStatus!=null && digitalSignatureStatus.contains("inProcess")){
                                        SharedPreferenceClass.setBooleanValue("digitalSignatureStatus",true);
                                        isSignatureAdded = true;
                                    }else if(digitalSignatureStatus!=null && digitalSignatureStatus.toLowerCase().contains("success")){
                                        SharedPreferenceClass.setBooleanValue("digitalSignatureStatus",true);
                                        SharedPreferenceClass.setBooleanValue("isSignatureApproved",true);
                                        isSignatureAdded = true;
                                        isSignatureApproved = true;
                                    }else{
                                        // The signature is the only section in this branch whose
                                        // else case also clears its approved key.
                                        SharedPreferenceClass.setBooleanValue("digitalSignatureStatus",false);
                                        SharedPreferenceClass.setBooleanValue("isSignatureApproved",false);
                                        isSignatureAdded = false;
                                    }
                                    SharedPreferenceClass.setValue("isKycInReview","inProcess");

                                    // These three writes run after the per-section checks and set
                                    // the keys to true again, so a pending personal, business or
                                    // bank status in this branch is still stored as added. The
                                    // fields set above are not changed by them.
                                    SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isBankInformation",true);
                                    logFirebaseEvent("kyc_inProcess", MyApplication.phone_without_plus);
                                } else if (info.equals("cancelled")) {
                                    //cancelled special case
                                    isInProcess = true;
                                    // Cancelled stores the review state and marks the same three
                                    // sections as submitted, without parsing any section status.
                                    SharedPreferenceClass.setValue("isKycInReview","cancelled");

                                    SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isBankInformation",true);
                                    logFirebaseEvent("kyc_cancelled", MyApplication.phone_without_plus);

                                }  else if (info.equals("pending")) {
                                    // Pending reads the same five section statuses as inProcess.
                                    // Unlike inProcess, it writes false to the approved key as
                                    // well as to the added key when a status is neither in process
                                    // nor success.
                                    SharedPreferenceClass.setValue("isKycInReview","pending");
                                    logFirebaseEvent("kyc_pending", MyApplication.phone_without_plus);

                                    String personalStatus;

                                    try {
                                        personalStatus = data.getString("personalStatus");
                                    }catch (JSONException e){
                                        personalStatus = "";
                                        e.printStackTrace();
                                    }

                                    String digitalSignatureStatus;
                                    try{
                                        digitalSignatureStatus = data.getString("digitalSignatureStatus");

                                    }catch (JSONException e){
                                        digitalSignatureStatus = "";
                                        e.printStackTrace();
                                    }
                                    String businessStatus;
                                    try {
                                        businessStatus = data.getString("businessStatus");

                                    }catch (JSONException e){
                                        businessStatus = "";
                                        e.printStackTrace();
                                    }
                                    String bankStatus;

                                    try {
                                        bankStatus = data.getString("bankStatus");
                                    }catch (JSONException e){
                                        bankStatus = "";
                                        e.printStackTrace();
                                    }
                                    String referenceStatus;

                                    try {
                                        referenceStatus = data.getString("referenceStatus");

                                    }catch (JSONException e){
                                        referenceStatus = "";
                                        e.printStackTrace();
                                    }

                                    if(personalStatus!=null){
                                        if(personalStatus.contains("inProcess")){
                                            SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",true);

                                            isPersonalInformationAdded = true;
                                        }else if(personalStatus!=null){
                                            if (personalStatus.toLowerCase().contains("success")){

                                                SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",true);
                                                SharedPreferenceClass.setBooleanValue("isPersonalInformationApproved",true);
                                                isPersonalInformationApproved = true;

                                            }else{
                                                SharedPreferenceClass.setBooleanValue("isPersonalInformationApproved",false);
                                                SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",false);

                                            }
                                        }else{
                                            SharedPreferenceClass.setBooleanValue("isPersonalInformationApproved",false);
                                            SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",false);
                                        }

                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isPersonalInformationApproved",false);
                                        SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",false);
                                    }


                                    // Business, bank and references follow the same rule as
                                    // personal: in process means added, success in any letter case
                                    // means added and approved, and anything else clears both
                                    // keys.
                                    if(businessStatus!=null && businessStatus.contains("inProcess")){
                                        SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                        isBusinessInformationAdded = true;

                                    }else{
                                        if(businessStatus!=null){
                                            if (businessStatus.toLowerCase().contains("success")){
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationApproved",true);
                                                isBusinessInformationAdded = true;

                                                isBusinessInformationApproved = true;
                                            }else{

                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationApproved",false);
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",false);
                                            }
                                        }else{

                                            SharedPreferenceClass.setBooleanValue("isBusinessInformationApproved",false);
                                            SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",false);
                                        }
                                    }

                                    if (bankStatus!=null && bankStatus.contains("inProcess")){

                                        SharedPreferenceClass.setBooleanValue("isBankInformation",true);
                                        isBankInformation = true;
                                    }else{
                                        if(bankStatus!=null){
                                            if (bankStatus.toLowerCase().contains("success")){

                                                SharedPreferenceClass.setBooleanValue("isBankInformation",true);
                                                SharedPreferenceClass.setBooleanValue("isBankInformationApproved",true);
                                                isBankInformation = true;

                                                isBankInformationApproved = true;
                                            }else{

                                                SharedPreferenceClass.setBooleanValue("isBankInformationApproved",false);
                                                SharedPreferenceClass.setBooleanValue("isBankInformation",false);
                                            }
                                        }else{

                                            SharedPreferenceClass.setBooleanValue("isBankInformationApproved",false);
                                            SharedPreferenceClass.setBooleanValue("isBankInformation",false);
                                        }
                                    }


                                    if (referenceStatus!=null && referenceStatus.contains("inProcess")){
                                        SharedPreferenceClass.setBooleanValue("isReferenceAdded",true);
                                        isReferenceAdded = true;
                                    }else{
                                        if(referenceStatus!=null){
                                            if (referenceStatus.toLowerCase().contains("success")){
                                                SharedPreferenceClass.setBooleanValue("isReferenceAdded",true);
                                                SharedPreferenceClass.setBooleanValue("isReferenceApproved",true);
                                                isReferenceAdded = true;
                                                isReferenceApproved = true;
                                            }else{
                                                // For references the field is also set to false
                                                // here, and the four-way check below depends on it.
                                                isReferenceAdded = false;

                                                SharedPreferenceClass.setBooleanValue("isReferenceApproved",false);
                                                SharedPreferenceClass.setBooleanValue("isReferenceAdded",false);
                                            }
                                        }else{
                                            SharedPreferenceClass.setBooleanValue("isReferenceApproved",false);
                                            SharedPreferenceClass.setBooleanValue("isReferenceAdded",false);
                                            isReferenceAdded = false;
                                        }
                                    }


                                    if (digitalSignatureStatus!=null && digitalSignatureStatus.contains("inProcess")){
                                        SharedPreferenceClass.setBooleanValue("digitalSignatureStatus",true);
                                        isSignatureAdded = true;

                                    }else{
                                        if(digitalSignatureStatus!=null){
                                            if (digitalSignatureStatus.toLowerCase().contains("success")){
                                                SharedPreferenceClass.setBooleanValue("digitalSignatureStatus",true);
                                                SharedPreferenceClass.setBooleanValue("isSignatureApproved",true);
                                                isSignatureAdded = true;

                                                isSignatureApproved = true;

                                            }else{
                                                SharedPreferenceClass.setBooleanValue("isSignatureApproved",false);

                                                SharedPreferenceClass.setBooleanValue("digitalSignatureStatus",false);

                                                // An unsigned pending signature also replaces the
                                                // stored agreement date with the text null.
                                                SharedPreferenceClass.setValue("signed_aggreement_date","null");
                                                isSignatureAdded = false;
                                            }
                                        }else{
                                            SharedPreferenceClass.setBooleanValue("isSignatureApproved",false);
                                            SharedPreferenceClass.setBooleanValue("digitalSignatureStatus",false);

                                            SharedPreferenceClass.setValue("signed_aggreement_date","null");
                                            isSignatureAdded = false;
                                        }
                                    }

                                    // The four fields combine values set in this branch with those
                                    // loaded by the last onResume. Only references and signature
                                    // are set to false here, so a personal flag loaded as true
                                    // earlier still counts even when this response's personal
                                    // status is pending.
                                    if(isBankInformation && isBusinessInformationAdded
                                            && isPersonalInformationAdded && isReferenceAdded){
                                        rvReference.setEnabled(true);
                                        rvReference.setAlpha(1f);

                                        // The reference add label is shown for inProcess and
                                        // hidden for success in any letter case; other values
                                        // leave its visibility unchanged.
                                        if(referenceStatus!=null && referenceStatus.contains("inProcess")){
                                            tvAddRef.setVisibility(View.VISIBLE);
                                        }else if(referenceStatus!=null && referenceStatus.toLowerCase().equals("success")){
                                            tvAddRef.setVisibility(View.GONE);
                                        }

                                        // referenceReason is the value read from this response,
                                        // not the stored reason4.
                                        if(referenceReason.isEmpty()){
                                            tvAddReferenves.setText(R.string.submitted_successfully);
                                            tvAddReferenves.setTextColor(Color.parseColor("#008000"));
                                        }

                                        // The agreement row is opened either way; a signature
                                        // decides whether it reads as submitted and lets tvSign
                                        // stay enabled, or shows the add label with tvSign dimmed
                                        // and disabled.
                                        if(isSignatureAdded){
                                            if(digitalSignatureReason==null || digitalSignatureReason.length()==0){
                                                tvAgreement.setText(R.string.submitted_successfully);
                                                tvAgreement.setTextColor(Color.parseColor("#008000"));
                                            }
                                            tvAgreement.setVisibility(View.VISIBLE);
                                            tvAddAgreement.setText(getResources().getText(R.string.update_kyc));
                                            rvAgreement.setAlpha(1f);
                                            rvAgreement.setAlpha(1f);
                                            rvAgreement.setEnabled(true);
                                        }else{
                                            tvAddAgreement.setVisibility(View.VISIBLE);
                                            tickAgreement.setVisibility(View.GONE);
                                            rvAgreement.setAlpha(1f);
                                            rvAgreement.setEnabled(true);
                                            rvAgreement.setAlpha(1f);
                                            tvSign.setAlpha(0.5f);
                                            tvSign.setEnabled(false);
                                            tvSign.setClickable(false);

                                            // This marks the location as added in memory only. The
                                            // key is not written, so the next onResume reloads the
                                            // stored value.
                                            isLocationAdded = true;
                                            // This reads the newStatusApproved field from the last
                                            // onResume. Pending in any letter case only changes
                                            // the header. Exactly inProcess reopens every row for
                                            // update and hides every tick. Any other value draws
                                            // the rows step by step from the added flags.
                                            if(newStatusApproved!=null && newStatusApproved.length()>0
                                                    && newStatusApproved.toLowerCase().equals("pending")){

                                                tvKYC.setText(getResources().getString(R.string.pending_kyc));
                                                kycStatus = "pending";
                                                isLocationAdded = true;

                                            }else if(newStatusApproved.equals("inProcess")){
                                                rvBusiness.setAlpha(1f);

                                                rvFront.setAlpha(1f);

                                                rvShopInfo.setAlpha(1f);

                                                rvBank.setAlpha(1f);

                                                rvReference.setAlpha(1f);

                                                rvAgreement.setAlpha(1f);

                                                tickFront.setVisibility(View.GONE);

                                                tickBusiness.setVisibility(View.GONE);

                                                tickShop.setVisibility(View.GONE);

                                                tickBank.setVisibility(View.GONE);

                                                tickRef.setVisibility(View.GONE);

                                                tickAgreement.setVisibility(View.GONE);


                                                //show add/skip kyc layouts here

                                                tvAddBanks.setVisibility(View.VISIBLE);
                                                tvAddBusinessInfo.setVisibility(View.VISIBLE);
                                                tvAddAgreement.setVisibility(View.VISIBLE);
                                                tvScanFron.setVisibility(View.VISIBLE);
                                                tvAddReferenves.setVisibility(View.VISIBLE);
                                                tvAddBanks.setText(getResources().getText(R.string.update_kyc));
                                                tvAddBusinessInfo.setText(getResources().getText(R.string.update_kyc));
                                                tvAddAgreement.setText(R.string.add_kyc);
                                                tvScanFron.setText(getResources().getText(R.string.update_kyc));
                                                tvAddRef.setText(getResources().getText(R.string.update_kyc));

                                                tickBank.setVisibility(View.GONE);

                                            }else{

                                                if(isPersonalInformationAdded){

                                                    tvfrontdetail.setText(R.string.submitted_successfully);
                                                    tvfrontdetail.setTextColor(Color.parseColor("#008000"));

                                                    // The tick and the scan label are each set one way
                                                    // and then the other, and the last calls win, so the
                                                    // tick ends hidden and the update label shown.
                                                    tvScanFron.setVisibility(View.GONE);
                                                    tickFront.setVisibility(View.VISIBLE);

                                                    tvAddLocationInfo.setVisibility(View.GONE);
                                                    tickFront.setVisibility(View.GONE);
                                                    tvScanFron.setVisibility(View.VISIBLE);
                                                    tvScanFron.setText(getResources().getText(R.string.update_kyc));

                                                    if(isBusinessInformationAdded){
                                                        if(!isColorChangeRequired && businessReason.isEmpty()){

                                                            tvAddBusinessInfo.setText(getResources().getText(R.string.update_kyc));

                                                            tvBusinessAdded.setText(R.string.submitted_successfully);
                                                            tvBusinessAdded.setTextColor(Color.parseColor("#008000"));
                                                        }

                                                        tvAddBusinessInfo.setVisibility(View.VISIBLE);
                                                        rvBusiness.setAlpha(1f);
                                                        rvBusiness.setClickable(true);

                                                        tvAddBanks.setVisibility(View.VISIBLE);
                                                        rvBank.setAlpha(1f);
                                                        rvBank.setClickable(true);

                                                        if(isBankInformation){

                                                            rvBank.setAlpha(1f);
                                                            tvAddBanks.setVisibility(View.VISIBLE);
                                                            tvAddBanks.setText(getResources().getText(R.string.update_kyc));
                                                            tickBank.setVisibility(View.GONE);

                                                            tvAccountdetail.setText(R.string.submitted_successfully);
                                                            tvAccountdetail.setTextColor(Color.parseColor("#008000"));

                                                        }

                                                        tvAddReferenves.setText(R.string.submitted_successfully);
                                                        tvAddReferenves.setTextColor(Color.parseColor("#008000"));


                                                        tvAddRef.setText(getResources().getText(R.string.update_kyc));
                                                        tickRef.setVisibility(View.GONE);
                                                        tvAddRef.setVisibility(View.VISIBLE);
                                                        // References are disabled inside this personal-first
                                                        // block, but the later business block and the final
                                                        // block enable them again, so the row ends enabled
                                                        // when those blocks run.
                                                        rvReference.setEnabled(false);

                                                        if(isSignatureAdded){
                                                            if(digitalSignatureReason==null || digitalSignatureReason.length()==0){
                                                                tvAgreement.setText(R.string.submitted_successfully);
                                                                tvAgreement.setTextColor(Color.parseColor("#008000"));
                                                            }
                                                            tvAgreement.setVisibility(View.VISIBLE);
                                                            tvAddAgreement.setText(getResources().getText(R.string.update_kyc));
                                                            rvAgreement.setAlpha(1f);
                                                            rvAgreement.setAlpha(1f);
                                                            rvAgreement.setEnabled(true);
                                                        }else{
                                                            tvAddAgreement.setVisibility(View.VISIBLE);
                                                            tickAgreement.setVisibility(View.GONE);
                                                            rvAgreement.setAlpha(1f);
                                                            rvAgreement.setEnabled(true);
                                                            rvAgreement.setAlpha(1f);
                                                            tvSign.setAlpha(0.5f);
                                                            tvSign.setEnabled(false);
                                                            tvSign.setClickable(false);
                                                        }

                                                    }else{
                                                        tvAddBanks.setVisibility(View.GONE);
                                                        tvAddBusinessInfo.setVisibility(View.VISIBLE);
                                                        rvBusiness.setAlpha(1f);
                                                        rvBusiness.setClickable(true);
                                                    }

                                                }

                                                // This business block runs whether or not the
                                                // personal flag is set, and repeats the same updates
                                                // when it is.
                                                if(isBusinessInformationAdded){

                                                    if(!isColorChangeRequired && businessReason.isEmpty()){

                                                        tvAddBusinessInfo.setText(getResources().getText(R.string.update_kyc));

                                                        tvBusinessAdded.setText(R.string.submitted_successfully);
                                                        tvBusinessAdded.setTextColor(Color.parseColor("#008000"));
                                                    }

                                                    tvAddBusinessInfo.setVisibility(View.VISIBLE);
                                                    rvBusiness.setAlpha(1f);
                                                    rvBusiness.setClickable(true);

                                                    tvAddBanks.setVisibility(View.VISIBLE);
                                                    rvBank.setAlpha(1f);
                                                    rvBank.setClickable(true);

                                                    if(isBankInformation){

                                                        rvBank.setAlpha(1f);
                                                        rvBank.setClickable(true);
                                                        tvAddBanks.setVisibility(View.VISIBLE);
                                                        tvAddBanks.setText(getResources().getText(R.string.update_kyc));
                                                        tickBank.setVisibility(View.GONE);

                                                        rvBank.setAlpha(1f);
                                                        tvAccountdetail.setText(R.string.submitted_successfully);
                                                        tvAccountdetail.setTextColor(Color.parseColor("#008000"));

                                                    }

                                                    tvAddReferenves.setText(R.string.submitted_successfully);
                                                    tvAddReferenves.setTextColor(Color.parseColor("#008000"));


                                                    tvAddRef.setText(getResources().getText(R.string.update_kyc));
                                                    tickRef.setVisibility(View.GONE);
                                                    rvReference.setAlpha(1f);
                                                    tvAddRef.setVisibility(View.VISIBLE);
                                                    rvReference.setEnabled(true);

                                                    if(isSignatureAdded){
                                                        if(digitalSignatureReason==null || digitalSignatureReason.length()==0){
                                                            tvAgreement.setText(R.string.submitted_successfully);
                                                            tvAgreement.setTextColor(Color.parseColor("#008000"));

                                                        }
                                                        tvAgreement.setVisibility(View.VISIBLE);
                                                        tvAddAgreement.setText(getResources().getText(R.string.update_kyc));
                                                        rvAgreement.setAlpha(1f);
                                                        rvAgreement.setAlpha(1f);
                                                        rvAgreement.setEnabled(true);
                                                    }else{
                                                        tvAddAgreement.setVisibility(View.VISIBLE);
                                                        tickAgreement.setVisibility(View.GONE);
                                                        rvAgreement.setAlpha(1f);
                                                        rvAgreement.setEnabled(true);
                                                        rvAgreement.setAlpha(1f);
                                                        tvSign.setAlpha(0.5f);
                                                        tvSign.setEnabled(false);
                                                        tvSign.setClickable(false);
                                                    }

                                                }else{
                                                    tvAddBanks.setVisibility(View.GONE);
                                                    tvAddBusinessInfo.setVisibility(View.VISIBLE);
                                                    rvBusiness.setAlpha(1f);
                                                    rvBusiness.setClickable(true);
                                                }

                                                if(isBankInformation){

                                                    rvBank.setAlpha(1f);
                                                    rvBank.setClickable(true);
                                                    tvAddBanks.setVisibility(View.VISIBLE);
                                                    tvAddBanks.setText(getResources().getText(R.string.update_kyc));
                                                    tickBank.setVisibility(View.GONE);

                                                    tvAccountdetail.setText(R.string.submitted_successfully);
                                                    tvAccountdetail.setTextColor(Color.parseColor("#008000"));

                                                }

                                                tvAddReferenves.setText(R.string.submitted_successfully);
                                                tvAddReferenves.setTextColor(Color.parseColor("#008000"));


                                                tvAddRef.setText(getResources().getText(R.string.update_kyc));
                                                tickRef.setVisibility(View.GONE);
                                                tvAddRef.setVisibility(View.VISIBLE);
                                                rvReference.setEnabled(true);
                                                rvReference.setAlpha(1f);

                                                if(isSignatureAdded){
                                                    if(digitalSignatureReason==null || digitalSignatureReason.length()==0){
                                                        tvAgreement.setText(R.string.submitted_successfully);
                                                        tvAgreement.setTextColor(Color.parseColor("#008000"));

                                                    }
                                                    tvAddAgreement.setVisibility(View.VISIBLE);
                                                    tvAddAgreement.setText(getResources().getText(R.string.update_kyc));
                                                    rvAgreement.setAlpha(1f);
                                                    rvAgreement.setAlpha(1f);
                                                    rvAgreement.setEnabled(true);
                                                }else{
                                                    tvAddAgreement.setVisibility(View.VISIBLE);
                                                    tickAgreement.setVisibility(View.GONE);
                                                    rvAgreement.setAlpha(1f);
                                                    rvAgreement.setEnabled(true);
                                                    rvAgreement.setAlpha(1f);
                                                    tvSign.setAlpha(0.5f);
                                                    tvSign.setEnabled(false);
                                                    tvSign.setClickable(false);
                                                }


                                                // The shop row is shown as submitted and editable
                                                // without checking any shop flag.
                                                tvShop.setText(R.string.submitted_successfully);
                                                tvShop.setTextColor(Color.parseColor("#008000"));

                                                tvShopAdd.setVisibility(View.VISIBLE);
                                                tvShopAdd.setText(getResources().getText(R.string.update_kyc));
                                                rvShopInfo.setAlpha(1f);
                                                rvShopInfo.setAlpha(1f);
                                                rvShopInfo.setEnabled(true);

                                            }
                                        }

                                        // Redraws through onResume using the flags just written.
                                        // Clearing isFirst first stops the check at the end of
                                        // this callback from redrawing again.
                                        isFirst  = false;

                                        onResume();
                                    }

                                    // The pending state and event are written a second time here,
                                    // after any onResume call above has already drawn with that
                                    // state.
                                    SharedPreferenceClass.setValue("isKycInReview","pending");
                                    logFirebaseEvent("kyc_pending", MyApplication.phone_without_plus);

                                } else {
                                    // Any unrecognised status clears the three added keys and
                                    // stores pending, so onResume draws the pending layout with no
                                    // section submitted.
                                    SharedPreferenceClass.setValue("isKycInReview","pending");
                                    logFirebaseEvent("kyc_pending", MyApplication.phone_without_plus);
                                    SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",false);
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",false);
                                    SharedPreferenceClass.setBooleanValue("isBankInformation",false);

                                }
                            }

                        }

                        if(isFirst){
                            isFirst = false;

                            onResume();
                        }
                    }


                }catch (JSONException e){
                    e.printStackTrace();
                    // Reached for a missing code, message or data object. Values stored before the
                    // failure stay stored.
                    Toast.makeText(context, "Response parsing error", Toast.LENGTH_SHORT).show();

                }
            }
        }, new Response.ErrorListener() {
                            @Override
            public void onErrorResponse(VolleyError error) {
                // Handle the error here
                error.printStackTrace();
                // A network or HTTP failure only shows a toast; nothing stored changes.
                Toast.makeText(context, "Request error", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The bearer token was read once when the request was built, so a token stored
                // later is not used by this request.
                headers.put("Authorization", atToken); // Authorization header
                return headers;
            }
        };

        // Add the request to the RequestQueue
        requestQueue.add(jsonObjectRequest);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_kyc);
        // The preference helper is obtained with the application context before assignValues and
        // before any stored value is read below.
        SharedPreferenceClass.getInstance(getApplicationContext());
        assignValues();
        rvFront = findViewById(R.id.rvFront);
        rvBack = findViewById(R.id.rvBack);
        rvDeadline = findViewById(R.id.rvDeadline);
        rvShopInfo = findViewById(R.id.rvShopInfo);

        tvShop = findViewById(R.id.tvShop);
        tvShopAdd = findViewById(R.id.tvShopAdd);
        tickShop = findViewById(R.id.tickShop);

        tvApprove = findViewById(R.id.tvApprove);
        rvCallR = findViewById(R.id.rvCallR);
        inprocessR = findViewById(R.id.inprocessR);
        imvArrowPersonal = findViewById(R.id.imv1);
        rvWhatsapp = findViewById(R.id.rvWhatsapp);
        tvDataKYC = findViewById(R.id.tvDataKYC);
        tvKyc1 = findViewById(R.id.tvKyc1);
        TextView tvPhone = findViewById(R.id.tvPhone);
        BusinessUtils.setConcatenatedText("0", remove92(SharedPreferenceClass.getValue("phone", "")), tvPhone);
        logFirebaseEvent("kyc", MyApplication.phone_without_plus);
        rvWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWhatsApp("920000000000", "");
            }
        });
        rvCall = findViewById(R.id.rvCall);
        rvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:+920000000000"));
                startActivity(intent);
            }
        });

        imvArrowBusiness = findViewById(R.id.imv11);
        imvArrowShop = findViewById(R.id.imv12);
        imvArrowBank = findViewById(R.id.imv13);
        imvArrowReference = findViewById(R.id.imv16);
        imvArrowSignature = findViewById(R.id.imv15);

        tvCommentPersonal = findViewById(R.id.tvCommentPersonal);
        tvCommentBusiness = findViewById(R.id.tvCommentBusiness);
        tvCommentShop = findViewById(R.id.tvCommentShop);
        tvCommentBank = findViewById(R.id.tvCommentBank);
        tvCommentReference = findViewById(R.id.tvCommentReference);
        tvCommentAgreement = findViewById(R.id.tvCommentAgreement);

        tvStatusPersonal = findViewById(R.id.tvStatusPersonal);
        tvStatusBusiness = findViewById(R.id.tvStatusBusiness);
        tvStatusShop = findViewById(R.id.tvStatusShop);
        tvStatusBank = findViewById(R.id.tvStatusBank);
        tvStatusReferences = findViewById(R.id.tvStatusReferences);
        tvStatusAgreement = findViewById(R.id.tvStatusAgreement);

        tvApprovedTv = findViewById(R.id.tvApprovedTv);
        tvReject = findViewById(R.id.tvReject);
        tvRejectAt = findViewById(R.id.tvRejectAt);

        tickAgreement = findViewById(R.id.tickAgreemant);
        tvAgreement = findViewById(R.id.tvAgreement);
        tvAddAgreement = findViewById(R.id.tvAddAgreement);
        rvAgreement = findViewById(R.id.rvAgreement);
        tvSub = findViewById(R.id.tvSub);
        tvSubmittedAt = findViewById(R.id.tvSubmittedAt);
        message = findViewById(R.id.message);
        tvDeadline = findViewById(R.id.tvDeadline);
        tvPaymentStatus = findViewById(R.id.tvPaymentStatus);
        rvEmail = findViewById(R.id.rvEmail);
        tvAddEmail = findViewById(R.id.tvAddEmail);
        tvMissingInfo = findViewById(R.id.tvMissingInfo);
        rvFace = findViewById(R.id.rvFace);
        rvCnicExpired = findViewById(R.id.rvCnicExpired);
        tvExpiry = findViewById(R.id.tvExpiry);
        rvUtilityBill = findViewById(R.id.rvUtilityBill);
        rvBank = findViewById(R.id.rvBank);
        tvLocation = findViewById(R.id.tvLocation);
        rvLocation = findViewById(R.id.rvlocation);
        rvBusiness = findViewById(R.id.rvBusiness);
        tvAddReferenves = findViewById(R.id.tvAddReferenves);
        tvAddLocationInfo = findViewById(R.id.tvAddLocationInfo);
        tvAddBusinessInfo = findViewById(R.id.tvAddBusinessInfo);
        tvAddBanks = findViewById(R.id.tvAddBanks);
        tvSign = findViewById(R.id.tvSign);

        // Bound a second time from the same id as rvLocation above, so both fields name one view.
        rvlocation = findViewById(R.id.rvlocation);
        tvLocationAdded = findViewById(R.id.tvLocationAdded);

        rvReason =findViewById(R.id.rvReason);
        tvReason =findViewById(R.id.tvReason);


        // edit is false once the old status or the shop is approved. The screen opens only when
        // posStatus is approved, a reference or signature is submitted or approved, or a shop or
        // reference rejection exists. For example, a user with only a bank submission and no
        // reasons gets no response to the tap.
        rvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewKyc2.this, NewSignAgreement.class);
                isFirst = true;
                if (isOldStausApproved || (isShopApproved)) {
                    intent.putExtra("edit", false);

                } else {

                    intent.putExtra("edit", true);
                }
                // Set before the open check, so even an ignored tap lets a later onResume finish
                // this activity while a signature awaits approval.
                isSentToAgreement = true;
                // open only once an earlier step is done or a rejection reason exists
                if (isNewStatusApproved || (isReferenceAdded || isReferenceApproved || isSignatureApproved || isSignatureAdded) || (reason6 != null && reason6.length() > 0) || (reason4 != null && reason4.length() > 0)) {
                    startActivity(intent);
                }

            }
        });
        // Created before the location handlers that configure it; onResume and the network
        // callbacks use this same dialog.
        progressDialog = new ProgressDialog(this);
        rvlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored once the old status is approved. Without both location permissions it
                // only asks for them with request code 192, and this tap does not fetch a
                // location.
                if (!isOldStausApproved) {
                    if (ContextCompat.checkSelfPermission(NewKyc2.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(NewKyc2.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(NewKyc2.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 192);

                    } else {

                        // The dialog is configured here; the fix and the address post follow
                        // asynchronously from getSurveyDeviceLocation.
                        progressDialog.setTitle("Please wait");
                        progressDialog.setMessage("Loading");
                        progressDialog.setCancelable(false);

                        getSurveyDeviceLocation();
                    }
                }
            }
        });
        // Unlike the other rows, this sets isFirst to false, so returning from ShopInfo does not
        // trigger the extra redraw from the old-data reload. ShopInfo opens read-only when
        // posStatus is approved or the shop is both submitted and approved.
        rvShopInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewKyc2.this, ShopInfo.class);
                isFirst = false;
                refresh = false;
                if (isNewStatusApproved || (isShopApproved && isShopInfoAdded)) {
                    intent.putExtra("isEdit", false);

                } else {

                    intent.putExtra("isEdit", true);
                }

                // Opens when posStatus is approved, the shop or the business is submitted or
                // approved, or a business or shop rejection exists.
                if (isNewStatusApproved || (isShopApproved || isShopInfoAdded) || (isBusinessInformationApproved || isBusinessInformationAdded) || (reason2 != null && reason2.length() > 0) || (reason6 != null && reason6.length() > 0)) {
                    startActivity(intent);
                }
            }
        });

        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rvReference = findViewById(R.id.rvReference);
        rvReference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read-only when the old status or the references are approved. It opens once bank
                // or references are submitted or approved, posStatus is approved, or a bank or
                // reference rejection exists.
                Intent intent = new Intent(NewKyc2.this, RefrencesKyc.class);
                intent.putExtra("show", true);
                isFirst = true;
                if (isOldStausApproved || isReferenceApproved) {
                    intent.putExtra("edit", false);

                } else {

                    intent.putExtra("edit", true);
                }

                if (isNewStatusApproved || (isBankInformation || isBankInformationApproved || isReferenceAdded || isReferenceApproved) || (reason3 != null && reason3.length() > 0) || (reason4 != null && reason4.length() > 0)) {
                    startActivity(intent);
                }
            }
        });
        tvAddRef = findViewById(R.id.tvAddRef);
        tvKYC = findViewById(R.id.tvKYC);
        rvKycStatus = findViewById(R.id.rvKycStatus);

        tvScanUtility = findViewById(R.id.tvScanUtility);
        tvScanFace = findViewById(R.id.tvScanFace);
        tvScanBack = findViewById(R.id.tvScanBack);
        tvScanFron = findViewById(R.id.tvScanFron);
        frontBar = findViewById(R.id.frontBar);
        backBar = findViewById(R.id.backBar);
        faceBar1 = findViewById(R.id.faceBar1);
        billBar = findViewById(R.id.billBar);
        tickBusiness = findViewById(R.id.tickBusiness);
        locationBar = findViewById(R.id.locationBar);
        tickLocation = findViewById(R.id.tickLoc1);
        tickRef = findViewById(R.id.tickRef);
        tickFront = findViewById(R.id.tickFront);
        tickBack = findViewById(R.id.tickBack);
        tickSelfie = findViewById(R.id.tickSelfie);
        tickUtility = findViewById(R.id.tickUtility);
        tickBank = findViewById(R.id.tickBank);
        tvfrontdetail = findViewById(R.id.tvfrontdetail);
        tvBusinessAdded = findViewById(R.id.tvBusinessAdded);
        tvAccountdetail = findViewById(R.id.tvAccountdetail);
        // A disabled view gets no click, so the branches that disable tvSign also block this
        // handler. With isInProcess, the agreement screen gets show true and edit false only after
        // the old approval; otherwise it opens with no extras. Both paths set isFirst for the
        // redraw on return.
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isInProcess) {
                    Intent intent = new Intent(NewKyc2.this, NewSignAgreement.class);
                    intent.putExtra("show", true);
                    isFirst = true;
                    if (isOldStausApproved) {
                        intent.putExtra("edit", false);

                    } else {

                        intent.putExtra("edit", true);
                    }

                    startActivity(intent);
                } else {
                    isFirst = true;
                    Intent intent = new Intent(NewKyc2.this, NewSignAgreement.class);

                    startActivity(intent);
                }

            }
        });
        // Always opens CnicKyc. When the CNIC is not expired, show false is added for a submitted
        // personal section and edit follows the approval flags. When it is expired, no extras are
        // added.
        rvFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewKyc2.this, CnicKyc.class);
                if (!isExpired) {
                    if (isPersonalInformationAdded) {
                        intent.putExtra("show", false);

                    }
                    if (isOldStausApproved || isPersonalInformationApproved) {
                        intent.putExtra("edit", false);

                    } else {

                        intent.putExtra("edit", true);
                    }
                }

                isFirst = true;
                startActivity(intent);
            }
        });
        // After an old-style approval it opens OldBusinessKyc with show true and does not set
        // isFirst. Otherwise BusinessInfoDetailedKYC gets isApproved from dataAprroved or the
        // business approval, plus isRejected true and the reason text when a business rejection
        // exists. It opens only once personal or business is submitted, or a personal or business
        // rejection exists.
        rvBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sendtoOldScrrenBusiness) {
                    Intent intent = new Intent(NewKyc2.this, OldBusinessKyc.class);
                    intent.putExtra("show", true);
                    startActivity(intent);
                } else {
refresh = false;
                    isFirst = true;
                    Intent intent = new Intent(NewKyc2.this, BusinessInfoDetailedKYC.class);
                    intent.putExtra("show", true);
                    if (dataAprroved || isBusinessInformationApproved) {
                        intent.putExtra("isApproved", true);
                    } else {
                        intent.putExtra("isApproved", false);
                    }
                    intent.putExtra("isRejected", false);

                    if (reason2 != null && reason2.length() > 0) {
                        intent.putExtra("isRejected", true);
                        intent.putExtra("reason", reason2);
                    }
                    if ((isPersonalInformationAdded || isBusinessInformationAdded) || (reason2 != null && reason2.length() > 0) || (reason1 != null && reason1.length() > 0)) {
                        startActivity(intent);
                    }

                }

            }
        });

        rvBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens when posStatus is approved, bank or shop is submitted or approved, or a
                // bank or shop rejection exists. KycBank opens read-only after the old approval or
                // a bank approval.
                if (isNewStatusApproved || isBankInformation || isBankInformationApproved || isShopApproved || isShopInfoAdded || (reason3 != null && reason3.length() > 0) || (reason6 != null && reason6.length() > 0)) {
                    Intent intent = new Intent(NewKyc2.this, KycBank.class);
                    isFirst = true;
                    intent.putExtra("show", true);
                    if (isOldStausApproved || isBankInformationApproved) {
                        intent.putExtra("edit", false);

                    } else {

                        intent.putExtra("edit", true);
                    }

                    startActivity(intent);
                }


            }
        });
        // Runs on each creation, but fetches only when the cached list is older than the interval.
        getBusinessType();
// getKycStatus runs once per creation: isFirst starts true and is cleared here before the request,
// so after this only the row taps set it again.
if(isFirst) {
    isFirst = false;
    try {
        getKycStatus(this);

    } catch (Exception e) {
        e.printStackTrace();

    }
}


        // These texts come from values stored by an earlier getKycStatus response, because the
        // request just started has not answered yet.
        isShow = getIntent().getBooleanExtra("show", false);
        if (isShow) {
            try {
                tvDeadline.setText(SharedPreferenceClass.getValue("deadlineDate",""));
                message.setText(SharedPreferenceClass.getValue("msg",""));
                tvPaymentStatus.setText(SharedPreferenceClass.getValue("paymentStatus",""));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    // KYC status screen: shows each section's review state, the rejection reasons and the support contacts.
    @Override
    public void onResume() {
        // assignPhone runs on every pass, before getUserKycOldData at the end reads the phone.
        assignPhone();
        if (!refresh) {
            refresh = true;
        }
        try {
            // Reason and comment views are hidden first. Only the pending branch or the delayed
            // pass shows them again, so reasons do not stay on screen in other states.
            tvMissingInfo.setVisibility(GONE);
            tvReason.setVisibility(GONE);
            rvReason.setVisibility(GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            tvCommentPersonal.setVisibility(GONE);
            tvCommentBusiness.setVisibility(GONE);
            tvCommentShop.setVisibility(GONE);
            tvCommentBank.setVisibility(GONE);
            tvCommentReference.setVisibility(GONE);
            tvCommentAgreement.setVisibility(GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            reason1 = SharedPreferenceClass.getValue("reason1", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            submitDate = SharedPreferenceClass.getValue("submitDate", "");
            approveDate = SharedPreferenceClass.getValue("approveDate", "");
            rejectDate = SharedPreferenceClass.getValue("rejectionDate", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flags are reloaded from storage on every pass. This undoes in-memory changes such as
        // the isLocationAdded set by getKycStatus or the values forced by an earlier success pass.
        isPersonalInformationAdded = SharedPreferenceClass.getBooleanValue("isPersonalInformationAdded", false);
        isPersonalInformationApproved = SharedPreferenceClass.getBooleanValue("isPersonalInformationApproved", false);
        isBusinessInformationAdded = SharedPreferenceClass.getBooleanValue("isBusinessInformationAdded", false);
        isBusinessInformationApproved = SharedPreferenceClass.getBooleanValue("isBusinessInformationApproved", false);
        isLocationAdded = SharedPreferenceClass.getBooleanValue("isLocationAdded", false);
        isBankInformation = SharedPreferenceClass.getBooleanValue("isBankInformation", false);
        isBankInformationApproved = SharedPreferenceClass.getBooleanValue("isBankInformationApproved", false);
        isReferenceAdded = SharedPreferenceClass.getBooleanValue("isReferenceAdded", false);
        isReferenceApproved = SharedPreferenceClass.getBooleanValue("isReferenceApproved", false);
        isKycInReview = SharedPreferenceClass.getValue("isKycInReview", "");
        isSignatureAdded = SharedPreferenceClass.getBooleanValue("digitalSignatureStatus", false);
        isSignatureApproved = SharedPreferenceClass.getBooleanValue("isSignatureApproved", false);
        isNewInfoAdded = SharedPreferenceClass.getBooleanValue("isNewInfoAddedKyc", false);
        newStatusApproved = SharedPreferenceClass.getValue("newStatusPos", "");
        // The shop flags are copied into the boxed fields here, which gives isShopInfoAdded a
        // value before the shop and bank taps unbox it.
        isShopInfoAdded = SharedPreferenceClass.getBooleanValue("isShopInfoAdded", false);
        isShopApproved = SharedPreferenceClass.getBooleanValue("isShopApproved", false);
        try {
            isFinacialInfo = SharedPreferenceClass.getBooleanValue("isFinancialDetailsAdded", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is set again on every pass, replacing the previous one.
        rvCnicExpired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isFirst = true;
                refresh = false;
                Intent pdf = new Intent(NewKyc2.this, CnicKyc.class);
                startActivity(pdf);

            }
        });
        try {

            // Backgrounds return to the plain rounded drawable, so a rejection outline from an
            // earlier pass is cleared before the branches draw.
            rvBusiness.setBackground(getResources().getDrawable(R.drawable.white_25dp_rounded));
            rvFront.setBackground(getResources().getDrawable(R.drawable.white_25dp_rounded));
            rvBank.setBackground(getResources().getDrawable(R.drawable.white_25dp_rounded));
            rvReference.setBackground(getResources().getDrawable(R.drawable.white_25dp_rounded));
            rvShopInfo.setBackground(getResources().getDrawable(R.drawable.white_25dp_rounded));
            rvAgreement.setBackground(getResources().getDrawable(R.drawable.white_25dp_rounded));
            tvMissingInfo.setVisibility(GONE);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        isEmailVerified = SharedPreferenceClass.getBooleanValue("isEmailVerified", true);
        // A stored signature makes tvSign clickable and shows the status banner; later branches
        // may disable tvSign again.
        if (isSignatureAdded) {
            isEmailAdded = true;

            tvSign.setClickable(true);
            tvSign.setAlpha(1f);
            rvKycStatus.setVisibility(VISIBLE);
            if (!isEmailVerified) {

                rvEmail.setVisibility(GONE);
            }
            tvAddAgreement.setVisibility(VISIBLE);
        }
        if (isKycInReview != null && !isKycInReview.isEmpty()) {
            // The event name carries the state, for example kyc_inProcess; an empty state logs
            // kyc_pending.
            logFirebaseEvent("kyc_" + isKycInReview, MyApplication.phone_without_plus);
        } else {
            logFirebaseEvent("kyc_pending", MyApplication.phone_without_plus);

        }
        if (isKycInReview != null && isKycInReview.length() > 0) {


            // Pending draws the sections as a chain: personal, business, shop, bank, references
            // and agreement. The chain stops at the first section not yet submitted, whose row is
            // opened for adding. For example, personal and business submitted with no shop leaves
            // the shop row enabled while the bank, reference and agreement rows keep their earlier
            // look. Nothing is drawn by the chain when personal is not submitted.
            if (isKycInReview.contains("pending")) {

                if (isPersonalInformationAdded) {

                    tvStatusPersonal.setText(R.string.in_review);
                    tvStatusPersonal.setTextColor(Color.parseColor("#FF9800"));
                    tvfrontdetail.setText(R.string.submitted_successfully);
                    tvfrontdetail.setTextColor(getColor(R.color.grayTextColor));
                    tvScanFron.setVisibility(GONE);
                    // The tick is shown and then hidden, and the scan label hidden and then shown,
                    // so the last calls leave the update label visible.
                    tickFront.setVisibility(VISIBLE);
                    tickFront.setVisibility(GONE);
                    tvScanFron.setVisibility(VISIBLE);
                    setKyc2Text(this, R.string.update_kyc, tvScanFron);
                    if (isBusinessInformationAdded) {

                        tvStatusBusiness.setText(R.string.in_review);
                        tvStatusBusiness.setTextColor(Color.parseColor("#FF9800"));
                        if (!isColorChangeRequired && reason2.isEmpty()) {
                            setKyc2Text(this, R.string.update_kyc, tvAddBusinessInfo);
                            tvBusinessAdded.setText(R.string.submitted_successfully);
                            tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));


                        }
                        if (isShopInfoAdded) {

                            tvStatusShop.setText(R.string.in_review);
                            tvStatusShop.setTextColor(Color.parseColor("#FF9800"));
                            tickShop.setVisibility(GONE);
                            setKyc2Text(this, R.string.update_kyc, tvShopAdd);
                            tvShopAdd.setVisibility(VISIBLE);
                            rvShopInfo.setAlpha(1f);
                            rvShopInfo.setEnabled(true);
                            tvShop.setText(R.string.submitted_successfully);
                            tvShop.setTextColor(getColor(R.color.grayTextColor));
                            if (isBankInformation) {
                                tvStatusBank.setText(R.string.in_review);
                                tvStatusBank.setTextColor(Color.parseColor("#FF9800"));


                                tvAddBanks.setVisibility(VISIBLE);
                                setKyc2Text(this, R.string.update_kyc, tvAddBanks);


                                tvAccountdetail.setText(R.string.submitted_successfully);
                                rvBank.setAlpha(1f);
                                tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));
                                // References are drawn only when personal, business, shop and bank
                                // are all submitted.
                                if (isReferenceAdded) {

                                    rvReference.setAlpha(1f);
                                    rvReference.setEnabled(true);

                                    tvAddRef.setVisibility(VISIBLE);
                                    setKyc2Text(this, R.string.update_kyc, tvAddRef);
                                    tickRef.setVisibility(GONE);


                                    tvStatusReferences.setText(R.string.in_review);
                                    tvStatusReferences.setTextColor(Color.parseColor("#FF9800"));
                                    if (reason4.isEmpty()) {
                                        tvAddReferenves.setText(R.string.submitted_successfully);
                                        tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                                    }
                                    // The agreement row is reached only through the whole chain;
                                    // an unsigned agreement gets the add label.
                                    if (isSignatureAdded) {

                                        tvStatusAgreement.setText(R.string.in_review);
                                        rvAgreement.setAlpha(1f);
                                        tvStatusAgreement.setTextColor(Color.parseColor("#FF9800"));

                                        tvAgreement.setText(R.string.signed_successfully);
                                        tvAgreement.setTextColor(getColor(R.color.grayTextColor));

                                    } else {
                                        rvAgreement.setAlpha(1f);
                                        tvAddAgreement.setText(R.string.add_kyc);
                                        tvAddAgreement.setVisibility(VISIBLE);
                                    }
                                } else {

                                    rvReference.setAlpha(1f);
                                    rvReference.setEnabled(true);

                                    tvAddRef.setVisibility(VISIBLE);
                                    tvAddRef.setText(R.string.add_kyc);
                                }
                            } else {
                                rvBank.setAlpha(1f);
                                tvAddBanks.setVisibility(VISIBLE);
                                tvAddBanks.setText(R.string.add_kyc);
                            }
                        } else {
                            rvShopInfo.setAlpha(1f);
                            rvShopInfo.setEnabled(true);
                            tvShopAdd.setVisibility(VISIBLE);
                        }
                        tvAddBusinessInfo.setVisibility(VISIBLE);
                        rvBusiness.setAlpha(1f);
                        rvBusiness.setClickable(true);
                    } else {
                        tvAddBusinessInfo.setVisibility(VISIBLE);
                        rvBusiness.setAlpha(1f);
                        rvBusiness.setClickable(true);
                    }

                }
                // All six reasons are loaded here, after the chain, so the chain above used the
                // reason2 and reason4 values from the previous pass.
                try {
                    reason1 = SharedPreferenceClass.getValue("reason1", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    reason6 = SharedPreferenceClass.getValue("reason6", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    reason2 = SharedPreferenceClass.getValue("reason2", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    reason3 = SharedPreferenceClass.getValue("reason3", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    reason4 = SharedPreferenceClass.getValue("reason4", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    reason5 = SharedPreferenceClass.getValue("reason5", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any non-empty reason unlocks every row for update and lists the reasons in the
                // order 1, 6, 2, 3, 4, 5. For example, reason2 A and reason4 B produce the text A,
                // newline, B, newline.
                if (!reason1.isEmpty() || !reason2.isEmpty() || !reason3.isEmpty() || !reason4.isEmpty() || !reason5.isEmpty() || !reason6.isEmpty()) {
                    tvfrontdetail.setText(R.string.submitted_successfully);
                    tvfrontdetail.setTextColor(getColor(R.color.grayTextColor));
                    tvScanFron.setVisibility(VISIBLE);

                    tvAddBusinessInfo.setVisibility(VISIBLE);
                    rvBusiness.setAlpha(1f);
                    rvBusiness.setClickable(true);
                    tvAddBanks.setVisibility(VISIBLE);
                    rvBank.setAlpha(1f);
                    rvBank.setClickable(true);
                    tvAddBanks.setVisibility(VISIBLE);


                    setKyc2Text(this, R.string.update_kyc, tvAddBanks);
                    tvAccountdetail.setText(R.string.submitted_successfully);
                    tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));


                    tickRef.setVisibility(VISIBLE);

                    if (reason4.isEmpty()) {
                        tvAddReferenves.setText(R.string.submitted_successfully);
                        tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                    }

                    setKyc2Text(this, R.string.update_kyc, tvAddRef);
                    tickRef.setVisibility(GONE);


                    tvAddRef.setVisibility(VISIBLE);
                    rvReference.setAlpha(1f);

                    tvLocationAdded.setText(R.string.submitted_successfully);
                    tvLocationAdded.setTextColor(getColor(R.color.grayTextColor));
                    tvAddLocationInfo.setVisibility(VISIBLE);
                    setKyc2Text(this, R.string.update_kyc, tvAddLocationInfo);
                    rvLocation.setAlpha(1f);

                    tvSign.setAlpha(1f);
                    tvSign.setEnabled(true);

                    tickRef.setVisibility(GONE);
                    isRejectionFound = true;

                    rvReason.setVisibility(VISIBLE);


                    tvReason.setVisibility(VISIBLE);
                    String reasonComen = "";
                    if (!reason1.isEmpty()) {
                        isRejectionFound = true;
                        reasonComen = reasonComen + reason1 + "\n";
                        rvFront.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                        tvCommentPersonal.setText(reason1);
                        tvCommentPersonal.setVisibility(VISIBLE);
                        tvStatusPersonal.setText(R.string.rejected_kyc);
                        tvStatusPersonal.setTextColor(Color.parseColor("#b30000"));
                        tvfrontdetail.setText(R.string.update_kyc_required);


                    }
                    if (!reason6.isEmpty()) {
                        reasonComen = reasonComen + reason6 + "\n";
                        rvShopInfo.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));

                        tvShop.setText(R.string.update_kyc_required);
                        tvCommentShop.setText(reason6);
                        tvCommentShop.setVisibility(VISIBLE);
                        tvStatusShop.setText(R.string.rejected_kyc);
                        tvStatusShop.setTextColor(Color.parseColor("#b30000"));
                    }
                    if (!reason2.isEmpty()) {
                        reasonComen = reasonComen + reason2 + "\n";
                        rvBusiness.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                        tvBusinessAdded.setText(R.string.update_kyc_required);
                        tvCommentBusiness.setText(reason2);
                        tvCommentBusiness.setVisibility(VISIBLE);
                        // The business row shows the literal text (Pending) here, while the
                        // delayed pass shows the rejected string for the same reason.
                        tvStatusBusiness.setText("(Pending)");
                        tvStatusBusiness.setTextColor(Color.parseColor("#b30000"));
                    }
                    if (!reason3.isEmpty()) {
                        reasonComen = reasonComen + reason3 + "\n";
                        rvBank.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                        tvAccountdetail.setText(R.string.update_kyc_required);
                        tvCommentBank.setText(reason3);
                        tvCommentBank.setVisibility(VISIBLE);
                        tvStatusBank.setText(R.string.rejected_kyc);
                        tvStatusBank.setTextColor(Color.parseColor("#b30000"));
                    }
                    if (!reason4.isEmpty()) {
                        reasonComen = reasonComen + reason4 + "\n";
                        rvReference.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                        tvAddReferenves.setText(R.string.update_kyc_required);
                        tvCommentReference.setText(reason4);
                        tvCommentReference.setVisibility(VISIBLE);
                        tvStatusReferences.setText(R.string.rejected_kyc);
                        tvStatusReferences.setTextColor(Color.parseColor("#b30000"));
                    }
                    if (!reason5.isEmpty()) {
                        reasonComen = reasonComen + reason5 + "\n";
                        rvAgreement.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                        tvAgreement.setText(R.string.update_kyc_required);
                        // A signature rejection also re-enables and un-dims the reference row.
                        rvReference.setEnabled(true);
                        rvReference.setAlpha(1f);
                        tvCommentAgreement.setText(reason5);
                        tvCommentAgreement.setVisibility(VISIBLE);
                        tvStatusAgreement.setText(R.string.rejected_kyc);
                        tvStatusAgreement.setTextColor(Color.parseColor("#b30000"));
                    }

                    tvReason.setText(reasonComen);
                    // The header colour is set twice, and the heading colour set last is the one
                    // shown. The text stays rejected, and kycStatus becomes pending for the
                    // delayed pass.
                    tvKYC.setTextColor(Color.parseColor("#b30000"));
                    tvKYC.setText(R.string.rejected_kyc);
                    tvDataKYC.setText(R.string.some_details_are_missing_please_complete_all_required_fields_to_complete_onboarding);

                    tvKYC.setTextColor(getColor(R.color.headingTxtColor));
                    kycStatus = "pending";


                }
            } else if (isKycInReview.contains("success")) {


                // Success marks the old status approved and draws every main row as approved. The
                // reasons are not reloaded in this branch.
                String expiryDate = SharedPreferenceClass.getValue("expiryDate", "");
                isOldStausApproved = true;
                isLocationAdded = true;
                rvKycStatus.setVisibility(VISIBLE);
                isPersonalInformationAdded = true;
                isBusinessInformationAdded = true;
                isReferenceAdded = true;

                // The reference arrow is made invisible and keeps its space, while the other
                // arrows are removed from the layout.
                imvArrowReference.setVisibility(View.INVISIBLE);
                imvArrowBusiness.setVisibility(GONE);
                imvArrowBank.setVisibility(GONE);
                imvArrowReference.setVisibility(View.INVISIBLE);
                imvArrowSignature.setVisibility(GONE);
                imvArrowPersonal.setVisibility(GONE);
                tvKYC.setText(R.string.approved_kyc);
                kycStatus = "approved";
                tvMissingInfo.setVisibility(GONE);
                rvCallR.setVisibility(GONE);
                try {
                    inprocessR.setVisibility(GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rvKycStatus.setBackground(getResources().getDrawable(R.drawable.green_bg_dr));
                tvDataKYC.setText(R.string.congratulations_your_business_information_is_approved);
                tvDataKYC.setTextColor(Color.parseColor("#ffffff"));
                tvKyc1.setTextColor(Color.parseColor("#ffffff"));
                tvKYC.setTextColor(Color.parseColor("#ffffff"));


                tvStatusAgreement.setTextColor(Color.parseColor("#008000"));
                tvStatusPersonal.setTextColor(Color.parseColor("#008000"));
                tvStatusBusiness.setTextColor(Color.parseColor("#008000"));
                tvStatusBank.setTextColor(Color.parseColor("#008000"));
                tvStatusReferences.setTextColor(Color.parseColor("#008000"));
                tvStatusAgreement.setText(R.string.approved_kyc);
                tvStatusPersonal.setText(R.string.approved_kyc);
                tvStatusBusiness.setText(R.string.approved_kyc);
                tvStatusBank.setText(R.string.approved_kyc);
                tvStatusReferences.setText(R.string.approved_kyc);

                // These in-memory flags are not stored, so they last only until the next onResume
                // reload.
                isBankInformation = true;
                isLocationAdded = true;
                tvAddLocationInfo.setVisibility(GONE);
                tvScanFron.setVisibility(GONE);
                tickFront.setVisibility(VISIBLE);
                rvAgreement.setAlpha(1f);
                tvAgreement.setText(R.string.submitted_successfully);
                tvAgreement.setTextColor(getColor(R.color.grayTextColor));

                tvAddAgreement.setVisibility(GONE);

                tickAgreement.setVisibility(VISIBLE);
                tvAddAgreement.setVisibility(GONE);
                rvBank.setAlpha(1f);
                tvAddBanks.setVisibility(GONE);
                tvSign.setAlpha(1f);


                tvfrontdetail.setText(R.string.submitted_successfully);
                tvfrontdetail.setTextColor(getColor(R.color.grayTextColor));


                tickBank.setVisibility(VISIBLE);
                tvAddBanks.setVisibility(GONE);
                rvBank.setAlpha(1f);
                tvAccountdetail.setText(R.string.submitted_successfully);
                tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));

                tvAddRef.setVisibility(GONE);

                if (reason4.isEmpty()) {
                    tvAddReferenves.setText(R.string.submitted_successfully);
                    tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                }
                tickRef.setVisibility(VISIBLE);
                tickLocation.setVisibility(VISIBLE);
                tvLocationAdded.setText(R.string.submitted_successfully);
                tvLocationAdded.setTextColor(getColor(R.color.grayTextColor));

                tvAddLocationInfo.setVisibility(GONE);
                // isExpired is set true only for an expiry date before now. If parsing throws,
                // expiryCheck and currentTime both stay 0, since currentTime is assigned after the
                // parse. Then 0 <= 0 holds and the result is still "not expired".
                if (expiryDate != null && expiryDate.length() > 0) {
                    long expiryCheck = 0;
                    long currentTime = 0;

                    try {


                        expiryCheck = parseDateToMillis(expiryDate);
                        currentTime = System.currentTimeMillis();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (currentTime <= expiryCheck) {
                        isExpired = false;
                    } else {
                        isExpired = true;
                    }
                }


                // When the stored posStatus is also success, every row gets its tick, the business
                // screen opens as approved, and isInProcess is cleared so the sign tap opens
                // without extras.
                if (newStatusApproved != null && newStatusApproved.length() > 0 && newStatusApproved.equals("success")) {
                    tvKYC.setText(R.string.approved_kyc);
                    kycStatus = "approved";
                    tvMissingInfo.setVisibility(GONE);
                    rvCallR.setVisibility(GONE);
                    try {
                        inprocessR.setVisibility(GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    rvKycStatus.setBackground(getResources().getDrawable(R.drawable.green_bg_dr));
                    tvDataKYC.setText(R.string.congratulations_your_business_information_is_approved);
                    tvDataKYC.setTextColor(Color.parseColor("#ffffff"));
                    tvKyc1.setTextColor(Color.parseColor("#ffffff"));
                    tvKYC.setTextColor(Color.parseColor("#ffffff"));
                    isInProcess = false;
                    tvBusinessAdded.setText(R.string.submitted_successfully);
                    tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));

                    tvAddBusinessInfo.setVisibility(VISIBLE);
                    tickBusiness.setVisibility(VISIBLE);
                    dataAprroved = true;
                    isNewStatusApproved = true;
                    isOldStausApproved = true;
                    rvBusiness.setAlpha(1f);
                    rvBank.setAlpha(1f);
                    rvAgreement.setAlpha(1f);
                    rvReference.setAlpha(1f);
                    tickAgreement.setVisibility(VISIBLE);
                    tvAddAgreement.setVisibility(GONE);

                    tvAddRef.setVisibility(GONE);
                    if (reason5 == null || reason5.length() == 0) {

                        tvAgreement.setText(R.string.submitted_successfully);
                        tvAgreement.setTextColor(getColor(R.color.grayTextColor));
                    }

                    tickShop.setVisibility(VISIBLE);
                    setKyc2Text(this, R.string.update_kyc, tvShopAdd);
                    tvShopAdd.setVisibility(GONE);
                    rvShopInfo.setAlpha(1f);
                    rvShopInfo.setEnabled(true);
                    tvShop.setText(R.string.submitted_successfully);
                    tvShop.setTextColor(getColor(R.color.grayTextColor));

                    tickRef.setVisibility(VISIBLE);

                    tvAddReferenves.setVisibility(VISIBLE);
                    rvReference.setAlpha(1f);
                    tvSign.setAlpha(1f);
                } else {
                    tvBusinessAdded.setText(R.string.submitted_successfully);
                    tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));
                    rvShopInfo.setVisibility(GONE);


                    tvAgreement.setText(R.string.submitted_successfully);
                    tickBusiness.setVisibility(VISIBLE);
                    isBusinessInformationApproved = true;
                    sendtoOldScrrenBusiness = true;
                    rvBusiness.setAlpha(1f);
                    rvReference.setAlpha(1f);
                    isReferenceApproved = true;

                    isShopApproved = true;
                }
            } else if (isKycInReview.contains("cancelled")) {

                // Cancelled shows the rejected header and sets kycStatus to rejected, then draws
                // the same submitted chain as pending but without status labels. Rejection reasons
                // are drawn only later, by the delayed pass.
                isLocationAdded = true;

                rvKycStatus.setVisibility(VISIBLE);
                tvKYC.setText(R.string.rejected_kyc);
                tvKYC.setTextColor(Color.parseColor("#b30000"));
                tvKYC.setTextColor(Color.parseColor("#b30000"));
                tvDataKYC.setText(R.string.some_details_are_missing_please_complete_all_required_fields_to_complete_onboarding);

                kycStatus = "rejected";
                if (isPersonalInformationAdded) {


                    tvfrontdetail.setText(R.string.submitted_successfully);
                    tvfrontdetail.setTextColor(getColor(R.color.grayTextColor));
                    tvScanFron.setVisibility(GONE);
                    tickFront.setVisibility(VISIBLE);
                    tvAddLocationInfo.setVisibility(GONE);
                    tickFront.setVisibility(GONE);
                    tvScanFron.setVisibility(VISIBLE);
                    setKyc2Text(this, R.string.update_kyc, tvScanFron);
                    if (isBusinessInformationAdded) {
                        tvAddBusinessInfo.setVisibility(VISIBLE);

                        if (!isColorChangeRequired) {
                            setKyc2Text(this, R.string.update_kyc, tvAddBusinessInfo);
                            if (reason2.isEmpty()) {
                                tvBusinessAdded.setText(R.string.submitted_successfully);
                                tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));
                            }
                        }

                        rvBusiness.setAlpha(1f);
                        rvBusiness.setClickable(true);
                        tvAddBanks.setVisibility(VISIBLE);
                        tickBank.setVisibility(GONE);
                        rvBank.setAlpha(1f);
                        rvBank.setClickable(true);

                        if (isShopInfoAdded) {
                            tickShop.setVisibility(GONE);
                            setKyc2Text(this, R.string.update_kyc, tvShopAdd);
                            tvShopAdd.setVisibility(VISIBLE);
                            rvShopInfo.setAlpha(1f);
                            rvShopInfo.setEnabled(true);
                            tvShop.setText(R.string.submitted_successfully);
                            tvShop.setTextColor(getColor(R.color.grayTextColor));
                            if (isBankInformation) {
                                tvAddBanks.setVisibility(VISIBLE);
                                setKyc2Text(this, R.string.update_kyc, tvAddBanks);
                                tickBank.setVisibility(GONE);
                                rvBank.setAlpha(1f);
                                tvAccountdetail.setText(R.string.submitted_successfully);
                                tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));
                                if (isReferenceAdded) {

                                    rvReference.setAlpha(1f);
                                    rvReference.setEnabled(true);
                                    tvAddRef.setVisibility(VISIBLE);
                                    setKyc2Text(this, R.string.update_kyc, tvAddRef);
                                    tickRef.setVisibility(GONE);

                                    if (reason4.isEmpty()) {
                                        tvAddReferenves.setText(R.string.submitted_successfully);
                                        tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                                    }
                                } else {
                                    rvReference.setAlpha(1f);
                                    rvReference.setEnabled(true);
                                    tvAddRef.setVisibility(VISIBLE);
                                    tvAddRef.setText("ADD");
                                }
                            }
                        } else {
                            rvShopInfo.setAlpha(1f);
                            rvShopInfo.setEnabled(true);
                            // Unlike the pending branch, a missing shop submission hides the shop
                            // add label here.
                            tvShopAdd.setVisibility(GONE);
                        }


                    } else {
                        tvAddBanks.setVisibility(GONE);
                        tvAddBusinessInfo.setVisibility(VISIBLE);
                        rvBusiness.setAlpha(1f);
                        rvBusiness.setClickable(true);


                    }


                }

            } else if (isKycInReview.contains("inProcess")) {
                // In review sets the header and marks the location added in memory. Then the
                // stored posStatus picks the layout: pending in any letter case only relabels the
                // header, exactly inProcess reopens every row for update with in-review labels,
                // and anything else draws the submitted chain.
                rvKycStatus.setVisibility(VISIBLE);
                tvDataKYC.setText(R.string.your_provided_information_is_currently_under_review_and_it_will_take_7_14_days_once_approved_your_status_will_automatically_be_updated_here);
                tvKYC.setText(R.string.in_review);
                kycStatus = "inreview";
                isLocationAdded = true;

                if (newStatusApproved != null && newStatusApproved.length() > 0 && newStatusApproved.toLowerCase().equals("pending")) {
                    tvKYC.setText(getResources().getString((R.string.pending_kyc)));
                    kycStatus = "pending";
                    isLocationAdded = true;
                } else if (newStatusApproved.equals("inProcess")) {
                    // Every row is made opaque and every tick hidden, so each section reads as
                    // open for update while under review.
                    rvBusiness.setAlpha(1f);
                    rvFront.setAlpha(1f);
                    rvShopInfo.setAlpha(1f);
                    rvBank.setAlpha(1f);
                    rvReference.setAlpha(1f);
                    rvAgreement.setAlpha(1f);

                    tickFront.setVisibility(GONE);
                    tickBusiness.setVisibility(GONE);
                    tickShop.setVisibility(GONE);
                    tickBank.setVisibility(GONE);
                    tickRef.setVisibility(GONE);
                    tickAgreement.setVisibility(GONE);

                    tvAddBanks.setVisibility(VISIBLE);
                    tvAddBusinessInfo.setVisibility(VISIBLE);

                    tvAddAgreement.setVisibility(VISIBLE);

                    tvScanFron.setVisibility(VISIBLE);
                    tvAddRef.setVisibility(VISIBLE);


                    setKyc2Text(this, R.string.update_kyc, tvAddBanks);
                    tickBank.setVisibility(GONE);

                    setKyc2Text(this, R.string.update_kyc, tvAddBusinessInfo);

                    setKyc2Text(this, R.string.update_kyc, tvAddAgreement);

                    setKyc2Text(this, R.string.update_kyc, tvScanFron);

                    setKyc2Text(this, R.string.update_kyc, tvAddRef);
                    tickBank.setVisibility(GONE);


                    tvStatusAgreement.setText(R.string.in_review);
                    tvStatusAgreement.setTextColor(Color.parseColor("#FF9800"));
                    rvAgreement.setAlpha(1f);
                    tvStatusReferences.setText(R.string.in_review);
                    tvStatusReferences.setTextColor(Color.parseColor("#FF9800"));

                    tvStatusBank.setText(R.string.in_review);
                    tvStatusBank.setTextColor(Color.parseColor("#FF9800"));
                    tvStatusShop.setText(R.string.in_review);
                    tvStatusShop.setTextColor(Color.parseColor("#FF9800"));
                    tvStatusBusiness.setText(R.string.in_review);
                    tvStatusBusiness.setTextColor(Color.parseColor("#FF9800"));
                    tvStatusPersonal.setText(R.string.in_review);
                    tvStatusPersonal.setTextColor(Color.parseColor("#FF9800"));


                    tvStatusAgreement.setText(R.string.in_review);
                    tvStatusAgreement.setTextColor(Color.parseColor("#FF9800"));
                    rvAgreement.setAlpha(1f);

                    tvStatusAgreement.setText(R.string.in_review);
                    tvStatusAgreement.setTextColor(Color.parseColor("#FF9800"));
                    rvAgreement.setAlpha(1f);

                    tvfrontdetail.setText(R.string.submitted_successfully);
                    rvBank.setAlpha(1f);
                    tvfrontdetail.setTextColor(getColor(R.color.grayTextColor));


                    tvAccountdetail.setText(R.string.submitted_successfully);
                    tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));
                    if (reason4.isEmpty()) {
                        tvAddReferenves.setText(R.string.submitted_successfully);
                        tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                    }
                    tvShop.setText(R.string.submitted_successfully);
                    tvShop.setTextColor(getColor(R.color.grayTextColor));
                    if (reason5 == null || reason5.length() == 0) {
                        tvAgreement.setText(R.string.submitted_successfully);
                        tvAgreement.setTextColor(getColor(R.color.grayTextColor));
                    }

                    tvShopAdd.setVisibility(VISIBLE);
                    setKyc2Text(this, R.string.update_kyc, tvShopAdd);

                    tvBusinessAdded.setText(R.string.submitted_successfully);
                    tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));


                } else {

                    if (isPersonalInformationAdded) {


                        tvfrontdetail.setText(R.string.submitted_successfully);
                        tvfrontdetail.setTextColor(getColor(R.color.grayTextColor));
                        tvScanFron.setVisibility(GONE);
                        tickFront.setVisibility(VISIBLE);
                        tvAddLocationInfo.setVisibility(GONE);
                        tickFront.setVisibility(GONE);
                        tvScanFron.setVisibility(VISIBLE);
                        setKyc2Text(this, R.string.update_kyc, tvScanFron);


                        if (isBusinessInformationAdded) {
                            if (!isColorChangeRequired && reason2.isEmpty()) {
                                setKyc2Text(this, R.string.update_kyc, tvAddBusinessInfo);
                                tvBusinessAdded.setText(R.string.submitted_successfully);
                                tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));
                            }


                            tvAddBusinessInfo.setVisibility(VISIBLE);
                            rvBusiness.setAlpha(1f);
                            rvBusiness.setClickable(true);
                            tvAddBanks.setVisibility(VISIBLE);
                            rvBank.setAlpha(1f);
                            rvBank.setClickable(true);
                            if (isBankInformation) {

                                rvBank.setAlpha(1f);

                                tvAddBanks.setVisibility(VISIBLE);

                                setKyc2Text(this, R.string.update_kyc, tvAddBanks);
                                tickBank.setVisibility(GONE);
                                tvAccountdetail.setText(R.string.submitted_successfully);
                                tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));

                            }

                            if (reason4.isEmpty()) {
                                tvAddReferenves.setText(R.string.submitted_successfully);
                                tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                            }

                            setKyc2Text(this, R.string.update_kyc, tvAddRef);
                            tickRef.setVisibility(GONE);
                            tvAddRef.setVisibility(VISIBLE);
                            // References are disabled here, but the unconditional block further
                            // down enables them again, so in this layout they always end enabled.
                            rvReference.setEnabled(false);
                            if (isSignatureAdded) {
                                if (reason5 == null || reason5.length() == 0) {
                                    tvAgreement.setText(R.string.submitted_successfully);
                                    tvAgreement.setTextColor(getColor(R.color.grayTextColor));
                                }
                                tvAgreement.setVisibility(VISIBLE);
                                setKyc2Text(this, R.string.update_kyc, tvAddAgreement);

                                rvAgreement.setAlpha(1f);
                                rvAgreement.setAlpha(1f);
                                rvAgreement.setEnabled(true);
                            } else {
                                tvAddAgreement.setVisibility(VISIBLE);
                                tickAgreement.setVisibility(GONE);
                                rvAgreement.setAlpha(1f);
                                rvAgreement.setEnabled(true);
                                rvAgreement.setAlpha(1f);
                                tvSign.setAlpha(0.5f);
                                tvSign.setClickable(false);
                                tvSign.setEnabled(false);
                            }
                        } else {
                            tvAddBanks.setVisibility(GONE);
                            tvAddBusinessInfo.setVisibility(VISIBLE);
                            rvBusiness.setAlpha(1f);
                            rvBusiness.setClickable(true);
                        }
                    }
                    if (isBusinessInformationAdded) {
                        if (!isColorChangeRequired && reason2.isEmpty()) {
                            setKyc2Text(this, R.string.update_kyc, tvAddBusinessInfo);
                            tvBusinessAdded.setText(R.string.submitted_successfully);
                            tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));
                        }


                        tvAddBusinessInfo.setVisibility(VISIBLE);
                        rvBusiness.setAlpha(1f);
                        rvBusiness.setClickable(true);
                        tvAddBanks.setVisibility(VISIBLE);
                        rvBank.setAlpha(1f);
                        rvBank.setClickable(true);
                        if (isBankInformation) {

                            rvBank.setAlpha(1f);
                            rvBank.setClickable(true);
                            tvAddBanks.setVisibility(VISIBLE);

                            setKyc2Text(this, R.string.update_kyc, tvAddBanks);
                            tickBank.setVisibility(GONE);
                            tvAccountdetail.setText(R.string.submitted_successfully);
                            tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));

                        }

                        if (reason4.isEmpty()) {
                            tvAddReferenves.setText(R.string.submitted_successfully);
                            tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                        }

                        setKyc2Text(this, R.string.update_kyc, tvAddRef);
                        tickRef.setVisibility(GONE);
                        tickBank.setVisibility(GONE);
                        rvReference.setAlpha(1f);
                        tvAddRef.setVisibility(VISIBLE);
                        rvReference.setEnabled(true);

                        if (isSignatureAdded) {
                            if (reason5 == null || reason5.length() == 0) {
                                tvAgreement.setText(R.string.submitted_successfully);
                                tvAgreement.setTextColor(getColor(R.color.grayTextColor));
                            }
                            tvAgreement.setVisibility(VISIBLE);
                            setKyc2Text(this, R.string.update_kyc, tvAddAgreement);
                            rvAgreement.setAlpha(1f);
                            rvAgreement.setAlpha(1f);
                            rvAgreement.setEnabled(true);
                        } else {
                            tvAddAgreement.setVisibility(VISIBLE);
                            tickAgreement.setVisibility(GONE);
                            rvAgreement.setAlpha(1f);
                            rvAgreement.setEnabled(true);
                            rvAgreement.setAlpha(1f);
                            tvSign.setAlpha(0.5f);
                            tvSign.setClickable(false);
                            tvSign.setEnabled(false);
                        }
                    } else {
                        tvAddBanks.setVisibility(GONE);
                        tvAddBusinessInfo.setVisibility(VISIBLE);
                        rvBusiness.setAlpha(1f);
                        rvBusiness.setClickable(true);
                    }
                    // This last block runs regardless of the flags above, so in this layout the
                    // reference, agreement and shop rows always end enabled with update or add
                    // labels.
                    if (isBankInformation) {
                        rvBank.setAlpha(1f);
                        rvBank.setClickable(true);
                        tvAddBanks.setVisibility(VISIBLE);
                        setKyc2Text(this, R.string.update_kyc, tvAddBanks);
                        tvAccountdetail.setText(R.string.submitted_successfully);
                        tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));
                    }
                    if (reason4.isEmpty()) {
                        tvAddReferenves.setText(R.string.submitted_successfully);
                        tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                    }
                    setKyc2Text(this, R.string.update_kyc, tvAddRef);
                    tickRef.setVisibility(GONE);
                    tvAddRef.setVisibility(VISIBLE);
                    rvReference.setEnabled(true);
                    rvReference.setAlpha(1f);
                    if (isSignatureAdded) {
                        if (reason5 == null || reason5.length() == 0) {
                            tvAgreement.setText(R.string.submitted_successfully);
                            tvAgreement.setTextColor(getColor(R.color.grayTextColor));
                        }
                        tvAddAgreement.setVisibility(VISIBLE);
                        setKyc2Text(this, R.string.update_kyc, tvAddAgreement);
                        rvAgreement.setAlpha(1f);
                        rvAgreement.setAlpha(1f);
                        rvAgreement.setEnabled(true);
                    } else {
                        tvAddAgreement.setVisibility(VISIBLE);
                        tickAgreement.setVisibility(GONE);
                        rvAgreement.setAlpha(1f);
                        rvAgreement.setEnabled(true);
                        rvAgreement.setAlpha(1f);
                        tvSign.setAlpha(0.5f);
                        tvSign.setClickable(false);
                        tvSign.setEnabled(false);
                    }


                    tvShop.setText(R.string.submitted_successfully);
                    tvShop.setTextColor(getColor(R.color.grayTextColor));
                    tvShopAdd.setVisibility(VISIBLE);
                    setKyc2Text(this, R.string.update_kyc, tvShopAdd);


                    rvShopInfo.setAlpha(1f);
                    rvShopInfo.setAlpha(1f);
                    rvShopInfo.setEnabled(true);

                }


            }
        } else {

            // With no stored review state, only the submitted chain is drawn, down to the
            // agreement row when references exist. No status labels or reasons are shown.
            if (isPersonalInformationAdded) {


                tvfrontdetail.setText(R.string.submitted_successfully);
                tvfrontdetail.setTextColor(getColor(R.color.grayTextColor));
                tvScanFron.setVisibility(GONE);
                tickFront.setVisibility(VISIBLE);
                tickFront.setVisibility(GONE);
                tvScanFron.setVisibility(VISIBLE);
                setKyc2Text(this, R.string.update_kyc, tvScanFron);


                if (isBusinessInformationAdded) {
                    if (!isColorChangeRequired && reason2.isEmpty()) {
                        setKyc2Text(this, R.string.update_kyc, tvAddBusinessInfo);
                        tvBusinessAdded.setText(R.string.submitted_successfully);
                        tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));
                    }


                    tvAddBusinessInfo.setVisibility(VISIBLE);
                    rvBusiness.setAlpha(1f);
                    rvBusiness.setClickable(true);
                    tvAddBanks.setVisibility(VISIBLE);
                    rvBank.setAlpha(1f);
                    rvBank.setClickable(true);
                    if (isBankInformation) {

                        rvBank.setAlpha(1f);

                        tvAddBanks.setVisibility(VISIBLE);

                        setKyc2Text(this, R.string.update_kyc, tvAddBanks);

                        tvAccountdetail.setText(R.string.submitted_successfully);
                        tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));
                        if (isReferenceAdded) {
                            tickRef.setVisibility(VISIBLE);
                            if (reason4.isEmpty()) {
                                tvAddReferenves.setText(R.string.submitted_successfully);
                                tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                            }
                            setKyc2Text(this, R.string.update_kyc, tvAddRef);
                            tickRef.setVisibility(GONE);
                            tvAddRef.setVisibility(VISIBLE);

                            tickBank.setVisibility(GONE);
                            rvReference.setAlpha(1f);


                            if (isSignatureAdded) {
                                if (reason5 == null || reason5.length() == 0) {
                                    tvAgreement.setText(R.string.submitted_successfully);
                                    tvAgreement.setTextColor(getColor(R.color.grayTextColor));
                                }
                                tvAgreement.setVisibility(VISIBLE);
                                setKyc2Text(this, R.string.update_kyc, tvAddAgreement);
                                rvAgreement.setAlpha(1f);
                                rvAgreement.setAlpha(1f);
                                rvAgreement.setEnabled(true);
                            } else {
                                tvAddAgreement.setVisibility(VISIBLE);
                                tickAgreement.setVisibility(GONE);
                                rvAgreement.setAlpha(1f);
                                rvAgreement.setEnabled(true);
                                rvAgreement.setAlpha(1f);
                                tvSign.setAlpha(0.5f);
                                tvSign.setClickable(false);
                                tvSign.setEnabled(false);
                            }
                        } else {

                            // With bank submitted but no references, the reference row opens with
                            // the add label.
                            tvAddRef.setText(R.string.add_kyc);
                            tvAddRef.setVisibility(VISIBLE);
                            tvAddReferenves.setVisibility(VISIBLE);
                            rvReference.setEnabled(true);
                            rvReference.setAlpha(1f);
                        }
                    }


                } else {
                    tvAddBanks.setVisibility(GONE);
                    tvAddBusinessInfo.setVisibility(VISIBLE);
                    rvBusiness.setAlpha(1f);
                    rvBusiness.setClickable(true);
                }
            }

        }

        // The boolean paymentStatus key drives the deadline row. A failed read counts as false,
        // and false is written back explicitly.
        boolean status = false;
        try {
            status = SharedPreferenceClass.getBooleanValue("paymentStatus", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (status) {

            rvDeadline.setVisibility(VISIBLE);

        } else {
            SharedPreferenceClass.setBooleanValue("paymentStatus", false);

            rvDeadline.setVisibility(GONE);

        }
        // A new Handler on the main thread. Every onResume posts another delayed pass, so quick
        // repeated resumes can queue several.
        Handler handler = new Handler();
        // Re-reads the saved rejection reasons after a delay and updates the status views.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reasons 1 to 5 are read into locals here, while reason6 comes from the field,
                // which only onResume's pending branch reloads.
                String reason1 = "";
                String reason2 = "";
                String reason3 = "";
                String reason4 = "";
                String reason5 = "";
                try {
                    // kycStatus is read when the pass runs, five seconds after it was posted, so a
                    // value set by a later onResume is the one used.
                    String kycStatusUpdate = kycStatus;
                    if (kycStatusUpdate == null || kycStatusUpdate.isEmpty()) {
                        tvKYC.getText().toString();
                    }
                    // Only the pending and rejected header states are revisited; approved and in
                    // review stay as drawn.
                    if ((kycStatusUpdate.toLowerCase().trim().equals("pending")) || (kycStatusUpdate.equalsIgnoreCase("rejected")) || (kycStatusUpdate.equalsIgnoreCase("(pending)"))) {
                        tvKYC.setTextColor(getColor(R.color.headingTxtColor));
                        try {
                            reason1 = SharedPreferenceClass.getValue("reason1", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            reason2 = SharedPreferenceClass.getValue("reason2", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            reason3 = SharedPreferenceClass.getValue("reason3", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            reason4 = SharedPreferenceClass.getValue("reason4", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            reason5 = SharedPreferenceClass.getValue("reason5", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // With all six reasons empty, the header switches to in review. For
                        // example, a cancelled state with no stored reasons ends up showing in
                        // review after five seconds.
                        if (reason1.isEmpty() && reason2.isEmpty() && reason3.isEmpty() && reason4.isEmpty() && reason5.isEmpty() && reason6.isEmpty()) {
                            tvRejectAt.setVisibility(GONE);
                            tvReject.setVisibility(GONE);

                            kycStatus = "inreview";
                            tvKYC.setText(R.string.in_review);
                            tvDataKYC.setText(R.string.your_provided_information_is_currently_under_review_and_it_will_take_7_14_days_once_approved_your_status_will_automatically_be_updated_here);

                        } else {


                            if (reason4.isEmpty()) {
                                tvAddReferenves.setText(R.string.submitted_successfully);
                                tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                            }

                            isRejectionFound = true;

                            rvReason.setVisibility(VISIBLE);


                            tvReason.setVisibility(VISIBLE);
                            String reasonComen = "";
                            if (!reason1.isEmpty()) {
                                isRejectionFound = true;
                                reasonComen = reasonComen + reason1 + "\n";
                                rvFront.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                                tvCommentPersonal.setText(reason1);
                                tvCommentPersonal.setVisibility(VISIBLE);
                                tvStatusPersonal.setText(R.string.rejected_kyc);
                                tvStatusPersonal.setTextColor(Color.parseColor("#b30000"));
                                tvfrontdetail.setText(R.string.update_kyc_required);


                            }
                            if (!reason6.isEmpty()) {
                                reasonComen = reasonComen + reason6 + "\n";
                                rvShopInfo.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));

                                tvShop.setText(R.string.update_kyc_required);
                                tvCommentShop.setText(reason6);
                                tvCommentShop.setVisibility(VISIBLE);
                                tvStatusShop.setText(R.string.rejected_kyc);
                                tvStatusShop.setTextColor(Color.parseColor("#b30000"));
                            }
                            if (!reason2.isEmpty()) {
                                reasonComen = reasonComen + reason2 + "\n";
                                rvBusiness.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                                tvBusinessAdded.setText(R.string.update_kyc_required);
                                tvCommentBusiness.setText(reason2);
                                tvCommentBusiness.setVisibility(VISIBLE);
                                tvStatusBusiness.setText(R.string.rejected_kyc);
                                tvStatusBusiness.setTextColor(Color.parseColor("#b30000"));
                            }
                            if (!reason3.isEmpty()) {
                                reasonComen = reasonComen + reason3 + "\n";
                                rvBank.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                                tvAccountdetail.setText(R.string.update_kyc_required);
                                tvCommentBank.setText(reason3);
                                tvCommentBank.setVisibility(VISIBLE);
                                tvStatusBank.setText(R.string.rejected_kyc);
                                tvStatusBank.setTextColor(Color.parseColor("#b30000"));
                            }
                            if (!reason4.isEmpty()) {
                                reasonComen = reasonComen + reason4 + "\n";
                                rvReference.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                                // Unlike onResume's own pass, the reference label shows the reason
                                // text itself, in the same colour as the rejected status labels.
                                tvAddReferenves.setText(reason4);
                                tvAddReferenves.setTextColor(Color.parseColor("#b30000"));

                                tvCommentReference.setText(reason4);
                                tvCommentReference.setVisibility(VISIBLE);
                                tvStatusReferences.setText(R.string.rejected_kyc);
                                tvStatusReferences.setTextColor(Color.parseColor("#b30000"));
                            }
                            if (!reason5.isEmpty()) {
                                reasonComen = reasonComen + reason5 + "\n";
                                rvAgreement.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                                tvAgreement.setText(R.string.update_kyc_required);
                                rvReference.setEnabled(true);
                                rvReference.setAlpha(1f);
                                tvCommentAgreement.setText(reason5);
                                tvCommentAgreement.setVisibility(VISIBLE);
                                tvStatusAgreement.setText(R.string.rejected_kyc);
                                tvStatusAgreement.setTextColor(Color.parseColor("#b30000"));
                            }

                            tvReason.setText(reasonComen);
                            kycStatus = "pending";


                            // The header text is set to pending and then replaced by rejected, so
                            // rejected is what remains.
                            tvKYC.setText(R.string.pending_kyc);

                            tvKYC.setTextColor(Color.parseColor("#b30000"));
                            tvKYC.setTextColor(Color.parseColor("#b30000"));
                            tvKYC.setText(R.string.rejected_kyc);
                            tvDataKYC.setText(R.string.some_details_are_missing_please_complete_all_required_fields_to_complete_onboarding);
                        }
                    }

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        }, 5000);

        // When references are submitted but the location is not, a fix is requested automatically,
        // or location permission is asked for with request code 192. Branches that set
        // isLocationAdded in memory, such as success, cancelled and in review, skip this.
        if (!isLocationAdded&&isReferenceAdded) {

            if ((ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)) {


                progressDialog.setTitle("Please wait");
                progressDialog.setMessage("Loading");
                progressDialog.setCancelable(false);
                getSurveyDeviceLocation();
            } else {
                String[] PERMISSIONS = {
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                };
                ActivityCompat.requestPermissions(this, PERMISSIONS, 192);
            }
        }
        try {
            // The approved overrides run after all the branches, so an approved section ends with
            // its tick and approved label whatever the branch drew.
            if (isPersonalInformationApproved) {
                imvArrowPersonal.setVisibility(GONE);
                tvScanFron.setVisibility(GONE);
                tickFront.setVisibility(VISIBLE);
                tvStatusPersonal.setText(R.string.approved_kyc);
                tvStatusPersonal.setTextColor(Color.parseColor("#008000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (isBusinessInformationApproved) {
                imvArrowBusiness.setVisibility(GONE);
                tvAddBusinessInfo.setVisibility(GONE);
                tickBusiness.setVisibility(VISIBLE);
                tvStatusBusiness.setText(R.string.approved_kyc);
                tvStatusBusiness.setTextColor(Color.parseColor("#008000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The shop needs both stored flags; isShopInfoAdded was loaded at the top of this
            // pass.
            if (isShopApproved && isShopInfoAdded) {
                imvArrowShop.setVisibility(GONE);
                tvShopAdd.setVisibility(GONE);
                tickShop.setVisibility(VISIBLE);
                tvStatusShop.setText(R.string.approved_kyc);
                tvStatusShop.setTextColor(Color.parseColor("#008000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (isBankInformationApproved) {
                imvArrowBank.setVisibility(GONE);
                tvAddBanks.setVisibility(GONE);
                tickBank.setVisibility(VISIBLE);
                tvStatusBank.setText(R.string.approved_kyc);
                tvStatusBank.setTextColor(Color.parseColor("#008000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (isReferenceApproved) {

                // The reference approval is drawn after 3 s, before the 5 s pass. If that pass
                // finds a reference reason, it overwrites these labels.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imvArrowReference.setVisibility(View.INVISIBLE);
                        tvAddRef.setVisibility(GONE);
                        tickRef.setVisibility(VISIBLE);
                        tvStatusReferences.setText(R.string.approved_kyc);
                        tvStatusReferences.setTextColor(Color.parseColor("#008000"));
                    }
                }, 3000);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (isSignatureApproved) {
                imvArrowSignature.setVisibility(GONE);
                tvAddAgreement.setVisibility(GONE);
                tickAgreement.setVisibility(VISIBLE);
                tvStatusAgreement.setText(R.string.approved_kyc);
                tvStatusAgreement.setTextColor(Color.parseColor("#008000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The phone is reloaded through assignPhone when it is still empty, then used for the
        // old-data request.
        String phone = MyApplication.phone_without_plus;
        if (phone == null || phone.isEmpty()) {
            assignPhone();
        }
        phone = MyApplication.phone_without_plus;
        try {
            // Runs on every pass. Its handler stores the answers and, if isFirst is set, calls
            // onResume again; that nested pass requests the data once more but stops there because
            // isFirst is then false.
            getUserKycOldData(this, phone, "android", "SampleLedger", SharedPreferenceClass.getValue("androidId", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a tap on the agreement row, returning with a submitted but unapproved signature
        // closes this screen.
        if (isSentToAgreement) {
            if (isSignatureAdded) {
                if (!isSignatureApproved) {
                    finish();
                }
            }

        }

        // super.onResume is called last, after all the drawing. Android requires this call, and
        // the direct onResume calls elsewhere in this class reach it too.
        super.onResume();
    }

    /**
     * Receives CardAddressIntentService replies on the Handler it was built with. Result code 1
     * leads to the location post; any other code dismisses the dialog and shows the error text
     * from the same result key in a toast.
     */
    public class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        // On success the data holds the address parts joined by ",,"; otherwise it holds the error message.
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == 1) {
                try {
                    String addressString = resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY");
                    if (addressString != null && !addressString.isEmpty()) {
                        try {
                            String[] stringsAddress = addressString.split(",,");
                            // split returns at least one element, so this test passes for any
                            // non-empty text. Reading index 1 then throws when there is no ,,
                            // separator; the catch below absorbs it and nothing is posted. For
                            // example, a,,b is posted unchanged, while a alone is not posted.
                            if (stringsAddress.length > 0) {
                                String zone = stringsAddress[0];
                                String subAdmin = stringsAddress[1];
                                // The whole text, not one of its parts, is stored and sent as the
                                // location field.
                                address = addressString;
                                sendPostRequest(addressString, NewKyc2.this);
                                String carrier = "";
                                try {
                                    carrier = stringsAddress[2].trim();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any result code other than 1 is treated as a failure. A null bundle makes the
                // toast line throw inside its try, so the toast is skipped.
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(NewKyc2.this, "Location Error:" + resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onWhatsapp4bClicked() {
        // Opens the chat in the business WhatsApp package; onWhatsappClicked below does the same
        // with the regular package.
        sendToWhatsAppNum("com.whatsapp.w4b", "920000000000");

    }

    @Override
    public void onWhatsappClicked() {
        sendToWhatsAppNum("com.whatsapp", "920000000000");

    }
}
