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

public class NewKyc2 extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {
    RelativeLayout rvLocation,rvUtilityBill,rvFront,rvBack,rvFace,rvShopInfo,rvBank,rvEmail,rvReference
            ,rvAgreement,rvBusiness,rvlocation,rvCnicExpired;
    ImageButton btnBack;
    TextView tvShopAdd,tvfrontdetail,tvAccountdetail,
             tvApprove,tvShop,tvSub,tvAddReferenves,tvAddRef;
    String  submitDate,approveDate,rejectDate;
    ProgressBar locationBar,billBar,frontBar,backBar,faceBar1;
    ProgressDialog progressDialog;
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
    String isKycInReview ="";
    RelativeLayout inprocessR,rvDeadline;
    LinearLayout rvCallR,rvReason;

    ImageView tickPersonal,tickLocation,tickShop,tickBank,tickRef,tickAgreement,tickBusiness;

    TextView tvSign,tvApprovedTv,tvStatusPersonal,tvStatusShop,tvStatusReferences,tvStatusBusiness;
    TextView tvCommentPersonal,tvCommentShop,tvCommentBank,tvCommentReference,tvCommentAgreement,tvCommentBusiness;
    TextView tvAddBanks,tvAddBusinessInfo,tvAddLocationInfo,tvStatusBank,tvMissingInfo, tvAddAgreement,tvAgreement,tvStatusAgreement;
    TextView tvScanFace,tvScanFron,tvScanBack,tvScanUtility;
    String newStatusApproved = "";
    boolean isNewStatusApproved;
    boolean isExpired;
    boolean isShow = false;
    boolean isEmail = false;
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    boolean isOldStausApproved = false;
    boolean isColorChangeRequired = false;
    boolean isEmailAdded = false;
    boolean dataAprroved =  false;
    String reason1 = "";
    String reason2 = "";
    String reason3 = "";
    String reason4 = "";
    String reason5  = "";
    String reason6 = "";
    boolean refresh = false;
    String address;
    Boolean isShopInfoAdded;
    Boolean isShopApproved  = false;
    boolean sendtoOldScrrenBusiness = false;
    boolean isRejectionFound = false;
    TextView tvPaymentStatus,tvLocation;
    TextView tvBusinessAdded,tvAddEmail,tvLocationAdded;
    TextView  tvKyc1 ;
    boolean isFirstTime = false;

    TextView message;
    TextView tvReason;
    RelativeLayout rvCall,rvWhatsapp;
    ImageView imvArrowShop,imvArrowPersonal,imvArrowBusiness,
             imvArrowSignature,imvArrowBank,imvArrowReference;

    TextView tvExpiry;
    boolean isFirst = true;
    private ResultReceiver resultReceiver;
    boolean isInProcess = false;
    ImageView tickFront,tickBack,tickUtility,tickSelfie;
    TextView tvRejectAt,tvReject,tvSubmittedAt,tvDeadline,tvKYC,tvDataKYC;
    RelativeLayout rvKycStatus;
    String kycStatus = "";
    boolean isEmailVerified = false;
    boolean isSentToAgreement = false;
    int i = 0;
    double lat = 0.0;
    double lng = 0.0;
    private void fetchAddressFromLatLng(Location location) {
        Intent intent = new Intent(NewKyc2.this, CardAddressIntentService.class);
        // These extra keys must match the ones CardAddressIntentService reads, or the service gets
        // no receiver or location.
        intent.putExtra("com.eldetec.digikhata.RECEIVER", resultReceiver);
        intent.putExtra("com.eldetec.digikhata.LOCATION_DATA_EXTRA", location);
        startService(intent);
    }
    /**
     * Fetches the business-type list at most once per "mcc_interval" minutes, and only when
     * online.
     */
    private void getBusinessType() {
        long defaultDb = 60;
        long db = SharedPreferenceClass.getLongValue("mcc_interval", defaultDb);
        long defaultTime = 1746471600000L;
        // The stored fetch time is written only by cacheBusinessTypes. Until then, the fixed
        // default is used as the last fetch time.
        long milliSecondDiff= System.currentTimeMillis()- SharedPreferenceClass.getLongValue("businessTypesListFetchTime",defaultTime);
        long minutesAgo =TimeUnit.MINUTES.convert(milliSecondDiff, TimeUnit.MILLISECONDS);
        // Refresh the cached business types only once the configured interval has passed
        if(minutesAgo>db){
            if(isOnline()){
                String url =  Urls.urls + "api/mccList";
                RequestQueue requestQueue;
                StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                        url, new CallbackDispatcher(10), new CallbackDispatcher(11));
                // A new request queue is created on every fetch.
                requestQueue = Volley.newRequestQueue(getApplicationContext());
                // Uses a 30-second timeout with zero retries, so a failed fetch is not repeated
                // until the next call after the interval.
                jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // Skips Volley's HTTP cache so the list always comes from the server.
                jsonObjReq.setShouldCache(false);
                requestQueue.add(jsonObjReq);
            }
        }
    }

    private void getSurveyDeviceLocation() {
        // Both fine and coarse location permissions must be granted. Otherwise only a toast is
        // shown.
        if (ContextCompat.checkSelfPermission(NewKyc2.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(NewKyc2.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            boolean isGpsProviderEnabled = false;
            boolean isNetworkProviderEnabled = false;
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // An exception from the provider check leaves the flag false, so that provider is
            // treated as disabled.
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
            // Only when both providers are off does this branch ask to change location settings.
            // It requests no location, so the lookup has to be started again once the user turns
            // location on.
            if (!isGpsProviderEnabled && !isNetworkProviderEnabled) {
                SettingsClient settingsClient = LocationServices.getSettingsClient(NewKyc2.this); //NOSONAR

                com.google.android.gms.location.LocationRequest request = com.google.android.gms.location.LocationRequest.create(); //NOSONAR
                request.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);
                request.setInterval(10000);
                request.setFastestInterval(2000);

                LocationSettingsRequest.Builder locationSettingBuilder = new LocationSettingsRequest.Builder().addLocationRequest(request);

                LocationSettingsRequest locationSettingsRequest = locationSettingBuilder.build();
                locationSettingBuilder.setAlwaysShow(true);

                Task<LocationSettingsResponse> settingsResponseTask = settingsClient.checkLocationSettings(locationSettingsRequest);
                settingsResponseTask.addOnSuccessListener(NewKyc2.this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Toast.makeText(NewKyc2.this, "is on", Toast.LENGTH_SHORT).show();
                    }
                });
                settingsResponseTask.addOnFailureListener(NewKyc2.this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    ResolvableApiException resolvable = (ResolvableApiException) e;
                                    // The outcome of the settings dialog comes back to
                                    // onActivityResult with request code 194, so that code must
                                    // match the one checked there.
                                    resolvable.startResolutionForResult(NewKyc2.this, 194);
                                } catch (IntentSender.SendIntentException ex) {
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                                Toast.makeText(NewKyc2.this, errorMessage, Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                });

            } else {
                // The receiver is created once and reused by later lookups. Its Handler binds to
                // the looper of the thread that creates it.
                if (resultReceiver == null) {
                    resultReceiver = new AddressResultReceiver(new Handler());
                }
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(2000);
                locationRequest.setFastestInterval(1000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                LocationServices.getFusedLocationProviderClient(NewKyc2.this)
                        .requestLocationUpdates(locationRequest, new LocationCallback() {
                            @Override
                            public void onLocationResult(@NonNull LocationResult locationResult) {
                                super.onLocationResult(locationResult);

                                // The index is read only when at least one location is present.
                                if (locationResult.getLocations().size() > 0) {
                                    int index = ViewUtils.countLocationsMinus(locationResult, 1);
                                    lat = locationResult.getLocations().get(index)
                                            .getLatitude();
                                    lng = locationResult.getLocations().get(index)
                                            .getLongitude();
                                    // Only latitude and longitude are carried over. Accuracy, time
                                    // and the provider name from the fix are not passed to the
                                    // address service.
                                    Location location = new Location("providerNA");
                                    location.setLatitude(lat);
                                    location.setLongitude(lng);
                                    fetchAddressFromLatLng(location);
                                }
                                try {
                                    // Updates are removed after the first callback, even when it
                                    // carries no locations, so each call yields at most one
                                    // address lookup. Without this, updates would keep arriving
                                    // every one to two seconds and start the address service each
                                    // time.
                                    LocationServices.getFusedLocationProviderClient(NewKyc2.this).removeLocationUpdates(this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, Looper.getMainLooper());
            }
        } else {
            Toast.makeText(NewKyc2.this, "Location permission required!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the user's earlier KYC data and stores the "data" object through
     * saveDataInSharedPreferences. Parameters are appended to the query string as given.
     */
    private void getUserKycOldData(Context context, String userMobile, String source, String system, String deviceId) {
        final String url = Urls.urls+ "api/userKycOldData?userMobile=" + userMobile + "&source=" + source + "&system=" + system + "&device_id=" + deviceId;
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
                    // The value is discarded, but a missing "message" key still throws and shows
                    // the parsing-error toast. The response must carry code, status and message.
                    jsonObject.getString("message");

                    // Data is saved only on code 200 with status "success". Any other reply is
                    // dropped without a message to the user.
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

        Volley.newRequestQueue(context).add(stringRequest);
    }
    private static void cacheBusinessTypes(String responseText){
        try {
            JSONArray result = new JSONArray(responseText);
            // The list and its fetch time are stored only for a non-empty array. An empty or
            // unparsable response keeps the old list and time, so the next call asks the server
            // again. Parse errors are swallowed.
            if (result.length() > 0){
                SharedPreferenceClass.setValue ("businessTypesList", result.toString());
                SharedPreferenceClass.setLongValue("businessTypesListFetchTime", System.currentTimeMillis());
            }
        } catch (Exception ignored) {}

    }

    private static void handleBusinessTypesError(VolleyError error){
        try {
            error.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Public static entry points that let code outside this class store the fetched list or handle
     * its fetch error.
     */
    public static void saveBusinessTypes(String responseText){
        cacheBusinessTypes(responseText);
    }
    public static void logBusinessTypesError(VolleyError error){
        handleBusinessTypesError(error);
    }

    /**
     * Formats are tried in this order and the first strict match wins. A slash string is read
     * day-first, and MM/dd/yyyy is reached only when day-first fails, for example when the second
     * field is above 12.
     */
    private static final String[] DATE_FORMATS = {
            "dd.MM.yyyy", "dd MMM yy", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy-MM-dd", "MM/dd/yyyy",
            "dd MMM yyyy"
    };

    /**
     * Returns null when no format matches, so callers must check for null. Only ParseException is
     * caught, so a null input is not handled here. parse may also accept a string with trailing
     * text after a matching prefix.
     */
    public static Long parseDateToMillis(String dateString) {
        for (String format : DATE_FORMATS) {
            try {
                // The English locale makes MMM match English month abbreviations whatever the
                // device language is.
                DateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
                // Strict parsing rejects out-of-range fields, such as month 13, instead of rolling
                // them into the next year.
                dateFormat.setLenient(false);
                Date date = dateFormat.parse(dateString);
                if (date != null) {
                    return date.getTime();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
