/*
 * Runs a multi-step business survey inside a bottom sheet: an opening yes/no question, then
 * business type, business category and business location, and finally free-text feedback. A single
 * Save button drives the steps. Each press checks bType, bCategory and bAddress, shows the first
 * step still false, and when a choice is pending writes it through MyApplication.DA and copies it
 * to Firebase under Users/<phone>/Survey. Type and category tiles store their code and then press
 * Save themselves. The location fields can be filled from a one-shot fused-location fix that
 * CardAddressIntentService turns into text, returned through AddressResultReceiver.
 */
package com.eldetec.digikhata.bottomSheets;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ScreenHelpers;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessProfileActivity;
import com.eldetec.digikhata.activity.inventory.ModelSortComparator;
import com.eldetec.digikhata.activity.referrals.adapter.bankNamesAdapter;
import com.eldetec.digikhata.activity.wallet.WalletViewHelpers;
import com.eldetec.digikhata.model.BankModel;
import com.eldetec.digikhata.service.CardAddressIntentService;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

/**
 * The context passed in is cast to ParentClass for getCitiesModel and current_date_time, and to
 * Activity for the location-settings listeners, so it must be both or those calls throw
 * ClassCastException. Views are found in onCreateView and kept in fields so that
 * getSurveyDeviceLocation and AddressResultReceiver can update them later; both therefore assume
 * the view has already been created.
 */
public class SurveyBottomSheet extends BottomSheetDialogFragment {
    /**
     * This is the constructor argument, not the fragment's attached context; services, toasts,
     * keyboard handling and the casts above all go through it.
     */
    private Context context;
    /**
     * fromGoogle records which control started the last location request: true for btnGoogle,
     * which swaps the step to a locked form on success, and false for the small location icon,
     * which only fills the fields. cityFromGoogle is set when a geocoded city has been written
     * into the spinner label, so the next selection callback leaves that label and selectedCity
     * alone. bType, bCategory and bAddress mark steps already finished, and Save always works on
     * the first one that is false.
     */
    private boolean fromGoogle = false, cityFromGoogle = false, bType, bCategory, bAddress;
    /**
     * bId keys the local survey record read and written through MyApplication.DA. In this class
     * bFbId is only tested for being non-empty before each Firebase write. selectedType holds "1"
     * to "6" and selectedCat holds "101" to "110" once a tile is tapped or a saved "6" or "110" is
     * restored. While either is null, Save only shows its step and writes nothing.
     */
    private String bId, bFbId, selectedType = null, selectedCat = null;
    private RelativeLayout rlSpinner, linearFrom;
    private Button btnSave, btnManual, btnGoogle;
    private EditText tvLocation, etCity;
    private TextView tvSpinner, tvEdit;
    /**
     * An empty string means no city is picked, and the address step refuses to save while it stays
     * empty. The spinner listener sets it for any position above 0, and AddressResultReceiver sets
     * it from the third part of a geocoded address. The prefill from the saved record does not set
     * it.
     */
    private String selectedCity = "";
    private TextInputLayout layout_etCity, layout_etLocation;
    private LinearLayout rlLocation, linearProgress;
    private ProgressBar pLocation;
    /**
     * Created on the first location request and then reused, so every request hands the same
     * receiver to the service.
     */
    private ResultReceiver resultReceiver;
    /**
     * These hold the last device fix and both start at 0. The address upload includes them only
     * when neither is exactly 0, so no coordinates are sent when there has been no fix. Editing
     * the fields by hand after a fix does not reset them.
     */
    private double lat = 0, lng = 0;
    /**
     * This flag is not tied to the feedback text. It decides whether the type branch of Save may
     * write on its first pass (see the prefill), and the last else-if tests it once all three
     * steps are finished.
     */
    private boolean feedback;
    private ProgressBar progressBar;
    private LinearLayout rlThanks;
    private String language;

    /**
     * Only stores the arguments and reads the saved language preference, which defaults to empty.
     * No view exists yet, so all UI setup waits for onCreateView. Passing true for bType,
     * bCategory or bAddress makes Save skip that step entirely.
     */
    public SurveyBottomSheet(Context context, boolean bType, boolean bCategory, boolean bAddress, String bId, String bFbId) {
        this.context = context;
        this.bType = bType;
        this.bCategory = bCategory;
        this.bAddress = bAddress;
        this.bId = bId;
        this.bFbId = bFbId;
        feedback = false;
        language = SharedPreferenceClass.getValue("language", "");
    }

    /**
     * Orders two BankModel entries by name, ignoring case, by lower-casing both names before
     * String.compareTo. For example "axis" and "Axis" compare equal (0), and "bank" against "Axis"
     * gives a positive result because 'b' comes after 'a'. A null name throws
     * NullPointerException.
     */
    public static int compareByName(BankModel o1, BankModel o2) {
        return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
    }

    /**
     * Hands the fix to CardAddressIntentService with resultReceiver attached, so resultReceiver
     * must already be set; getSurveyDeviceLocation creates it before any fix can arrive. Any reply
     * is read by AddressResultReceiver.onReceiveResult, which uses the same package-prefixed key
     * style.
     */
    private void fetchAddressFromLatLng(Location location) {
        Intent intent = new Intent(context, CardAddressIntentService.class);
        intent.putExtra("com.eldetec.digikhata.RECEIVER", resultReceiver);
        intent.putExtra("com.eldetec.digikhata.LOCATION_DATA_EXTRA", location);
        context.startService(intent);
    }

    /**
     * Gets one device fix and passes it to the address lookup; there are three cases. Without both
     * location permissions it asks for them and stops. With a provider on, it requests
     * high-accuracy updates and uses only the first callback. With every provider off, it asks
     * Play services to let the user turn location on. The method returns at once, and results
     * reach the UI later through the callback and AddressResultReceiver.
     */
    public void getSurveyDeviceLocation() {
        // Both fine and coarse location must be granted. A user who allowed only approximate
        // location lands in the permission-request branch again.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            boolean gps_enabled = false;
            boolean network_enabled = false;
            LocationManager lm = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);

            // Each isProviderEnabled call has its own try, so a failure for one provider leaves
            // only that flag false and the other provider is still checked.
            try {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // One enabled provider is enough; with GPS off but network on, a fix is still
            // requested.
            if (gps_enabled || network_enabled) {
                // The btnGoogle path makes both choice buttons invisible while it waits, so
                // neither can be tapped mid-lookup. The icon path only shows the small progress
                // bar beside the field. AddressResultReceiver later hides whichever indicator was
                // shown, using the same flag.
                if (fromGoogle) {
                    btnGoogle.setVisibility(View.INVISIBLE);
                    btnManual.setVisibility(View.INVISIBLE);
                    linearProgress.setVisibility(View.VISIBLE);
                } else {
                    pLocation.setVisibility(View.VISIBLE);
                }

                // The Handler is built on the calling thread, which is the main thread when a
                // click starts the request. onReceiveResult therefore runs there and may touch
                // views directly.
                if (resultReceiver == null) {
                    resultReceiver = new SurveyBottomSheet.AddressResultReceiver(new Handler());
                }
                int priority;
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
                // Interval 2000 ms, fastest 1000 ms. Because the callback unregisters itself on
                // its first call, only one delivery is used in practice.
                LocationRequest locationRequest1 = new LocationRequest();
                locationRequest1.setInterval(2000);
                locationRequest1.setFastestInterval(1000);
                locationRequest1.setPriority(priority);

                // Callbacks arrive on the main looper, so the fields and views changed inside them
                // are only touched from the UI thread.
                LocationServices.getFusedLocationProviderClient(requireActivity())
                        .requestLocationUpdates(locationRequest1, new LocationCallback() {
                            @Override
                            public void onLocationResult(@NonNull LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                // An empty result skips the lookup but still falls through to the
                                // removal below, so an empty first delivery ends the request
                                // without sending anything to the service.
                                if (locationResult.getLocations().size() > 0) {
                                    // The fix is taken from the index returned by
                                    // ViewUtils.countLocationsMinus, and only its latitude and
                                    // longitude are copied into lat and lng.
                                    int latestLocation = ViewUtils.countLocationsMinus(locationResult, 1);
                                    lat = locationResult.getLocations().get(latestLocation).getLatitude();
                                    lng = locationResult.getLocations().get(latestLocation).getLongitude();
                                    // A fresh Location carries just those two values to the
                                    // service under a fixed provider string. Accuracy, time and
                                    // the real provider of the fix are not passed on.
                                    Location location = new Location("providerNA");
                                    location.setLatitude(lat);
                                    location.setLongitude(lng);
                                    fetchAddressFromLatLng(location);
                                }
                                // Unregistering this callback from inside itself makes the request
                                // one-shot; a failure while unregistering is only logged.
                                try {
                                    LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, Looper.getMainLooper());
            } else {
                // No fix is requested in this branch. The settings check below asks Play services
                // whether high-accuracy location can be served, and setAlwaysShow makes it offer
                // the enable dialog even if the user declined it before.
                Toast.makeText(context, "Enable location services!", Toast.LENGTH_SHORT).show();
                SettingsClient client = LocationServices.getSettingsClient(context);
                LocationRequest locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setInterval(10000);
                locationRequest.setFastestInterval(2000);
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                builder.addLocationRequest(locationRequest);
                builder.setAlwaysShow(true);
                LocationSettingsRequest locationSettingsRequest = builder.build();
                Task<LocationSettingsResponse> task = client.checkLocationSettings(locationSettingsRequest);
                // Success means the settings already allow a fix. Only a toast follows, so no
                // location is fetched from this path. The Activity cast binds the listener to the
                // host Activity and requires the context to be one.
                task.addOnSuccessListener((Activity) context, new OnSuccessListener<LocationSettingsResponse>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Toast.makeText(context, "is on", Toast.LENGTH_SHORT).show();
                    }
                });
                task.addOnFailureListener((Activity) context, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The failure is assumed to be an ApiException; any other exception type
                        // would throw ClassCastException here. Status codes other than the two
                        // handled cases are ignored.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    ResolvableApiException apiException = (ResolvableApiException) e;
                                    // Shows the system dialog for turning location on. Its outcome
                                    // goes to the host Activity under request code 194, not to
                                    // this sheet, and a failure to send the intent is ignored.
                                    apiException.startResolutionForResult((Activity) context, 194);
                                } catch (IntentSender.SendIntentException sendIntentException) {
                                }
                                break;

                            // This status means the settings cannot be changed from inside the
                            // app, so the toast points the user to the system Settings.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String settings = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                                Toast.makeText((Activity) context, settings, Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                });
            }
        } else {
            // The answer to this request goes to the host Activity's permission callback under
            // request code 192. No fix is attempted in this call.
            ActivityCompat.requestPermissions(requireActivity(), new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            }, 192);
        }
    }

    /**
     * Builds the survey UI, moves the survey reminder preferences on, pre-selects earlier answers
     * from the local record, and wires every control to the single Save handler that moves between
     * steps. All view lookups happen here, and getSurveyDeviceLocation and AddressResultReceiver
     * later rely on the fields assigned here.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // One layout holds every step, and the steps are switched only by changing visibility.
        View view = inflater.inflate(R.layout.dialog_business_survey, container, false);

        TextView tvTop = view.findViewById(R.id.tvTop);
        rlThanks = view.findViewById(R.id.rlThanks);
        tvLocation = view.findViewById(R.id.etLocation);
        layout_etLocation = view.findViewById(R.id.layout_etLocation);
        ImageView tvGetLocation = view.findViewById(R.id.tvGetLocation);
        pLocation = view.findViewById(R.id.pLocation);
        etCity = view.findViewById(R.id.etCity);
        tvEdit = view.findViewById(R.id.tvEdit);
        layout_etCity = view.findViewById(R.id.layout_etCity);
        EditText etOtherType = view.findViewById(R.id.etOtherType);
        EditText etOtherCat = view.findViewById(R.id.etOtherCat);
        TextInputLayout layout_etOtherType = view.findViewById(R.id.layout_etOtherType);
        TextInputLayout layout_etOtherCat = view.findViewById(R.id.layout_etOtherCat);
        LinearLayout linearRetail = view.findViewById(R.id.linearRetail);
        LinearLayout linearWhole = view.findViewById(R.id.linearWhole);
        LinearLayout linearDistributor = view.findViewById(R.id.linearDistributor);
        LinearLayout linearManufacturer = view.findViewById(R.id.linearManufacturer);
        LinearLayout linearServices = view.findViewById(R.id.linearServices);
        LinearLayout linearOtherType = view.findViewById(R.id.linearOtherType);
        LinearLayout linearGrocery = view.findViewById(R.id.linearGrocery);
        LinearLayout linearApparel = view.findViewById(R.id.linearApparel);
        LinearLayout linearMedical = view.findViewById(R.id.linearMedical);
        LinearLayout linearElectronics = view.findViewById(R.id.linearElectronics);
        LinearLayout linearMobile = view.findViewById(R.id.linearMobile);
        LinearLayout linearAuto = view.findViewById(R.id.linearAuto);
        LinearLayout linearSports = view.findViewById(R.id.linearSports);
        LinearLayout linearKids = view.findViewById(R.id.linearKids);
        LinearLayout linearHardware = view.findViewById(R.id.linearHardware);
        LinearLayout linearOther = view.findViewById(R.id.linearOther);
        btnSave = view.findViewById(R.id.btnSave);
        final Button btnNo = view.findViewById(R.id.btnNo);
        final Button btnYes = view.findViewById(R.id.btnYes);
        LinearLayout rlSurvey = view.findViewById(R.id.rlSurvey);
        LinearLayout rlType = view.findViewById(R.id.linearType);
        LinearLayout rlCat = view.findViewById(R.id.linearCat);
        rlLocation = view.findViewById(R.id.linearAddress);
        LinearLayout linearYesNo = view.findViewById(R.id.linearYesNo);
        final View v1 = view.findViewById(R.id.v1);
        final View v2 = view.findViewById(R.id.v2);
        final View v3 = view.findViewById(R.id.v3);
        final View v4 = view.findViewById(R.id.v4);
        final View v5 = view.findViewById(R.id.v5);
        final ImageButton ibCross = view.findViewById(R.id.ibCross);
        final NestedScrollView nestedScrollView = view.findViewById(R.id.nestedScrollView);
        final Spinner spinner = view.findViewById(R.id.spinner);
        tvSpinner = view.findViewById(R.id.tvSpinner);
        rlSpinner = view.findViewById(R.id.rlSpinner);
        btnGoogle = view.findViewById(R.id.btnGoogle);
        btnManual = view.findViewById(R.id.btnManual);
        linearFrom = view.findViewById(R.id.linearFrom);
        progressBar = view.findViewById(R.id.progressBar);
        linearProgress = view.findViewById(R.id.linearProgress);

        final EditText etFeedback = view.findViewById(R.id.etFeedback);

        // These two writes run whenever the view is built, before any answer, so even closing with
        // the cross postpones the next survey. INTERVAL_DAY is 86,400,000 ms, so a sheet opened at
        // time t stores t + 86,400,000.
        SharedPreferenceClass.setLongValue("nextSurveyTime", (System.currentTimeMillis() + AlarmManager.INTERVAL_DAY));
        SharedPreferenceClass.setBooleanValue("showSurvey", false);

        // The list returned by the host is sorted in place with ModelSortComparator(26). Whatever
        // ends up at position 0 is what the spinner listener treats as the empty choice.
        final ArrayList<BankModel> cities = ((ParentClass) context).getCitiesModel();
        Collections.sort(cities, new ModelSortComparator(26));

        // Left unfilled; the adapter reads names from the cities list
        String[] strings = new String[cities.size()];

        for (int i = 0; i < cities.size(); i++) {
        }
        spinner.setAdapter(new bankNamesAdapter(context, R.layout.custom_spinner, strings, cities));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // While cityFromGoogle is set, the selection is ignored so a geocoded city shown
                // in tvSpinner is not replaced. The flag is cleared after this one callback either
                // way.
                if (!cityFromGoogle) {
                    tvSpinner.setText(cities.get(position).getName());
                    // Position 0 clears the choice and greys the label. Any other position stores
                    // that city's name and clears the required-field error that Save may have set.
                    if (position == 0) {
                        selectedCity = "";
                        tvSpinner.setTextColor(getResources().getColor(R.color.gary));
                    } else {
                        selectedCity = cities.get(position).getName();
                        tvSpinner.setError(null);
                        tvSpinner.setTextColor(getResources().getColor(R.color.headingTxtColor));
                    }
                }
                cityFromGoogle = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Pre-fills the sheet from the saved survey row. Any failure stops the prefill at that
        // point and is caught below. That includes an empty cursor, where moveToFirst finds no row
        // and getString then throws. Views already changed before the failure keep their new
        // state.
        Cursor cursor = null;
        try {
            cursor = MyApplication.DA.getSurveyOfSelectedBusiness(bId);
            cursor.moveToFirst();
            // preType, preCat and their value fields are static on BusinessProfileActivity. What
            // is parsed here is therefore shared with that class and lasts beyond this sheet, and
            // the Save handler reads the same fields.
            BusinessProfileActivity.preType = cursor.getString(cursor.getColumnIndexOrThrow("type"));
            BusinessProfileActivity.preCat = cursor.getString(cursor.getColumnIndexOrThrow("category"));
            String city = cursor.getString(cursor.getColumnIndexOrThrow("city"));
            String address = cursor.getString(cursor.getColumnIndexOrThrow("address"));

            if (BusinessProfileActivity.preType != null && !BusinessProfileActivity.preType.isEmpty()) {
                // A stored type is either a code alone or a code, a hyphen and custom text. Only a
                // value that splits into exactly two parts is taken apart. For example, "6-Bakery"
                // gives preType "6" and preTypeValue "Bakery" and refills the other-type field,
                // while "4" stays "4".
                String[] typeArray = BusinessProfileActivity.preType.split("-");
                if (typeArray.length == 2) {
                    BusinessProfileActivity.preType = typeArray[0];
                    BusinessProfileActivity.preTypeValue = typeArray[1];
                    if (BusinessProfileActivity.preType.equals("6")) {
                        linearOtherType.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                        etOtherType.setText(typeArray[1]);
                        etOtherType.setSelection(typeArray[1].length());
                        layout_etOtherType.setVisibility(View.VISIBLE);
                    }
                }
                // Codes "1" to "5" only highlight their tile and leave selectedType null. "6"
                // restores selectedType so Save can store the custom text again.
                if (BusinessProfileActivity.preType.equals("1")) {
                    linearDistributor.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preType.equals("2")) {
                    linearManufacturer.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preType.equals("3")) {
                    linearWhole.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preType.equals("4")) {
                    linearRetail.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preType.equals("5")) {
                    linearServices.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preType.equals("6")) {
                    selectedType = "6";
                }
                // A saved type sets this flag so the first pass through the type step only shows
                // the step and does not write. The type branch clears it at its end, so a later
                // tap saves normally. If the type step is already done (bType true), that branch
                // never runs, so the flag is left false and the last Save tap still asks for
                // feedback text.
                feedback = !bType;
            }

            if (BusinessProfileActivity.preCat != null && !BusinessProfileActivity.preCat.isEmpty()) {
                // Categories use the same scheme as types: "110-Bakery" gives preCat "110" and
                // preCatValue "Bakery" and refills the other-category field.
                String[] catArray = BusinessProfileActivity.preCat.split("-");
                if (catArray.length == 2) {
                    BusinessProfileActivity.preCat = catArray[0];
                    BusinessProfileActivity.preCatValue = catArray[1];
                    if (BusinessProfileActivity.preCat.equals("110")) {
                        linearOther.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                        etOtherCat.setText(catArray[1]);
                        etOtherCat.setSelection(catArray[1].length());
                        layout_etOtherCat.setVisibility(View.VISIBLE);
                    }
                }

                // Codes "101" to "109" only highlight a tile, and "110" restores selectedCat. No
                // flag holds back the category step's first pass, so a restored "110" with text is
                // written again on the first Save that reaches the category step.
                if (BusinessProfileActivity.preCat.equals("101")) {
                    linearGrocery.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("102")) {
                    linearApparel.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("103")) {
                    linearMedical.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("104")) {
                    linearElectronics.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("105")) {
                    linearMobile.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("106")) {
                    linearAuto.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("107")) {
                    linearSports.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("108")) {
                    linearKids.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("109")) {
                    linearHardware.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("110")) {
                    selectedCat = "110";
                }
            }

            // A saved address is location and city joined by ",_,", the form the Save handler
            // writes. "Shop 5,_,Block B" puts "Shop 5" in the location field and "Block B" in the
            // city field. Without the marker, the whole string goes into the location field.
            if (address != null && !address.isEmpty()) {
                String[] addressArray = address.split(",_,");
                if (addressArray.length > 1) {
                    tvLocation.setText(addressArray[0]);
                    etCity.setText(addressArray[1]);
                } else {
                    tvLocation.setText(address);
                }
            }
            // Only the label changes here and selectedCity stays empty, so the address step still
            // needs a spinner pick or a geocoded result before it saves. A stored city that
            // contains a comma is not shown.
            if (city != null && !city.isEmpty() && !city.contains(",")) {
                tvSpinner.setText(city);
                tvSpinner.setError(null);
                tvSpinner.setTextColor(getResources().getColor(R.color.headingTxtColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        // The visible row passes taps on to the spinner, so disabling the row after a geocoded
        // fill also stops the list from opening.
        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinner.performClick();
            }
        });
        // Unlocks the three fields that a btnGoogle lookup locked. It also clears cityFromGoogle
        // so the next spinner pick is applied.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvLocation.setEnabled(true);
                etCity.setEnabled(true);
                rlSpinner.setEnabled(true);
                tvEdit.setVisibility(View.GONE);
                cityFromGoogle = false;
            }
        });
        // Every type tile except the "6" tile follows the same pattern. It stores its code,
        // highlights only itself, hides the other-type field and the keyboard, then presses Save.
        // In the type step, that press writes the choice and moves straight on to categories.
        View.OnClickListener retailBClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "4";
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearServices);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.selector_checkable, linearRetail);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearManufacturer);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearWhole);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);

                // requireNonNull turns a missing InputMethodManager into a NullPointerException,
                // which is caught and logged so the tile still reaches its Save press.
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                //Go to category screen directly
                btnSave.performClick();
            }
        };
        linearRetail.setOnClickListener(retailBClick);

        linearWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // linearWhole stores code "3", the same code the prefill maps back to this tile.
                selectedType = "3";

                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearServices);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.selector_checkable, linearWhole);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearRetail);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearManufacturer);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);

                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                //Go to category screen directly
                btnSave.performClick();
            }
        });

        View.OnClickListener distributorBClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // linearDistributor stores code "1". The highlight calls run in a different order
                // here, but each tile handler still leaves exactly one type tile with
                // selector_checkable.
                selectedType = "1";

                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.selector_checkable, linearDistributor);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearRetail);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearManufacturer);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearWhole);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearServices);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);

                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                //Go to category screen directly
                btnSave.performClick();
            }
        };
        linearDistributor.setOnClickListener(distributorBClick);

        View.OnClickListener manufacturerBClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // linearManufacturer stores code "2", matching the prefill mapping.
                selectedType = "2";

                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearServices);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.selector_checkable, linearManufacturer);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearRetail);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearWhole);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);

                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                //Go to category screen directly
                btnSave.performClick();
            }
        };
        linearManufacturer.setOnClickListener(manufacturerBClick);

        View.OnClickListener servicesBClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // linearServices stores code "5", matching the prefill mapping.
                selectedType = "5";

                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.selector_checkable, linearServices);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearRetail);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearManufacturer);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearWhole);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);

                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                //Go to category screen directly
                btnSave.performClick();
            }
        };
        linearServices.setOnClickListener(servicesBClick);

        // The custom type does not press Save. It shows the text field and Save so the user can
        // type first, and clears any earlier required-field error. Save then stores "6-" followed
        // by the trimmed text.
        linearOtherType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "6";

                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.selector_checkable, linearOtherType);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearServices);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearRetail);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearWhole);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearManufacturer);

                layout_etOtherType.setError(null);
                layout_etOtherType.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.VISIBLE);

                etOtherType.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).showSoftInput(etOtherType, 0);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                // The scroll is posted 275 ms later instead of run now, so it happens after the
                // field made visible above has gone through layout and the keyboard has been
                // requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //Scroll down to bottom automatically
                        nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, 275);
            }
        });

        // Category tiles mirror the type tiles, with codes "101" to "109", and press Save to move
        // on to the location step. Save lands in the category branch only when bType is already
        // true; otherwise the press repeats the type step.
        View.OnClickListener groceryBClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "101";

                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.selector_checkable, linearGrocery);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);

                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                //Go to location screen directly
                btnSave.performClick();
            }
        };
        linearGrocery.setOnClickListener(groceryBClick);

        View.OnClickListener apparelBClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "102";

                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.selector_checkable, linearApparel);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);

                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                //Go to location screen directly
                btnSave.performClick();
            }
        };
        linearApparel.setOnClickListener(apparelBClick);

        View.OnClickListener medicalBClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "103";

                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.selector_checkable, linearMedical);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);

                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                //Go to location screen directly
                btnSave.performClick();
            }
        };
        linearMedical.setOnClickListener(medicalBClick);

        View.OnClickListener electronicsBClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "104";

                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.selector_checkable, linearElectronics);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);

                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                //Go to location screen directly
                btnSave.performClick();
            }
        };
        linearElectronics.setOnClickListener(electronicsBClick);

        View.OnClickListener mobileBClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "105";

                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.selector_checkable, linearMobile);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);

                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                //Go to location screen directly
                btnSave.performClick();
            }
        };
        linearMobile.setOnClickListener(mobileBClick);

        View.OnClickListener autoBClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "106";

                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.selector_checkable, linearAuto);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);

                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                //Go to location screen directly
                btnSave.performClick();
            }
        };
        linearAuto.setOnClickListener(autoBClick);

        View.OnClickListener sportsBClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "107";

                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.selector_checkable, linearSports);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);

                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                //Go to location screen directly
                btnSave.performClick();
            }
        };
        linearSports.setOnClickListener(sportsBClick);

        View.OnClickListener kidsBClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "108";

                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.selector_checkable, linearKids);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);

                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                //Go to location screen directly
                btnSave.performClick();
            }
        };
        linearKids.setOnClickListener(kidsBClick);

        View.OnClickListener hardwareBClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "109";

                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.selector_checkable, linearHardware);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);

                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                //Go to location screen directly
                btnSave.performClick();
            }
        };
        linearHardware.setOnClickListener(hardwareBClick);

        // Like the custom type, "110" waits for text instead of pressing Save. Save then stores
        // "110-" plus the trimmed text, or marks the field as required.
        linearOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "110";

                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.selector_checkable, linearOther);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setSurveySheetBackground(SurveyBottomSheet.this, R.drawable.white_button, linearHardware);

                layout_etOtherCat.setError(null);
                layout_etOtherCat.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.VISIBLE);

                etOtherCat.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).showSoftInput(etOtherCat, 0);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //Scroll down to bottom automatically
                        nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, 275);
            }
        });

        // Closing only dismisses the sheet and writes nothing more. The preferences set when the
        // view was built have already pushed the next survey back by a day.
        ibCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Icon path: with fromGoogle false, the form currently shown stays in place and only its
        // fields are filled when a result arrives.
        tvGetLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromGoogle = false;
                getSurveyDeviceLocation();
            }
        });

        // Stores the answer in preferences first, then presses Save to show the first unfinished
        // step, then writes advertise "0" to the Survey node in Firebase.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferenceClass.setValue("advertise", "0");
                btnSave.performClick();
                FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus)
                        .child("Survey").updateChildren(ScreenHelpers.mapOf("advertise", "0"));
            }
        });

        // Same sequence as btnNo, with "1" as the stored and uploaded value.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferenceClass.setValue("advertise", "1");
                btnSave.performClick();

                FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus)
                        .child("Survey").updateChildren(ScreenHelpers.mapOf("advertise", "1"));
            }
        });

        // Google path: with fromGoogle true, a successful lookup makes the receiver replace the
        // choice buttons with the filled, locked form and show Save.
        btnGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromGoogle = true;
                getSurveyDeviceLocation();
            }
        });

        // Skips the lookup and shows the address form, empty or pre-filled, together with Save.
        // lat and lng keep whatever an earlier fix set.
        btnManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearFrom.setVisibility(View.GONE);
                rlLocation.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.VISIBLE);
            }
        });

        // Each press first shows the current step and then tries to save its pending choice, so
        // the same button both navigates and commits. Tiles, btnYes and btnNo all reuse it through
        // performClick, and each branch sets the flag for its step only after a local write
        // succeeds.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type step. It runs while bType is false, whatever screen the press came from.
                if (!bType) {
                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v1);
                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.BtnNewOrange, v2);
                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v3);
                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v4);
                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v5);
                    rlSurvey.setVisibility(View.GONE);
                    tvTop.setVisibility(View.VISIBLE);
                    rlType.setVisibility(View.VISIBLE);
                    // A restored custom type needs Save visible, because the "6" tile never
                    // presses Save by itself.
                    if (BusinessProfileActivity.preType != null && !BusinessProfileActivity.preType.isEmpty() && BusinessProfileActivity.preType.equals("6")) {
                        btnSave.setVisibility(View.VISIBLE);
                    }
                    // Writes only when a type is chosen and the hold-back flag from the prefill is
                    // clear.
                    if (!feedback && selectedType != null && !selectedType.isEmpty()) {
                        if (selectedType.equals("6")) {
                            // The text is trimmed, so "   " counts as empty, shows the required
                            // error and keeps the step open.
                            String type = ScreenHelpers.trimmedText(etOtherType);
                            if (type.isEmpty()) {
                                layout_etOtherType.setError(getString(R.string.req));
                            } else {
                                // For example, "6" with "Bakery" is stored as "6-Bakery", which
                                // the prefill splits back apart.
                                String typeWithValue = selectedType + "-" + type;
                                int res = MyApplication.DA.insertBusinessType(bId, typeWithValue, ((ParentClass) context).current_date_time());
                                // A result above 0 counts as success, and the step changes only
                                // after that.
                                if (res > 0) {
                                    // The local write has already happened. The Firebase copy is
                                    // skipped when the phone number or bFbId is empty, and when
                                    // sent it keeps the code and the custom text as separate keys.
                                    if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && bFbId != null && !bFbId.isEmpty()) {
                                        DatabaseReference insertData = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                                        HashMap<String, Object> hashMap = new HashMap<>();
                                        hashMap.put("type", selectedType);
                                        hashMap.put("typeValue", type);
                                        insertData.child("Survey").updateChildren(hashMap);
                                    }
                                    // With bType true, the next Save goes to the category branch.
                                    // Save is hidden again because the category tiles press it
                                    // themselves.
                                    bType = true;
                                    rlType.setVisibility(View.GONE);
                                    rlCat.setVisibility(View.VISIBLE);
                                    btnSave.setVisibility(View.GONE);
                                    tvTop.setText(R.string.what_is_your_business_category);
                                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v1);
                                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v2);
                                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.BtnNewOrange, v3);
                                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v4);
                                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v5);
                                    try {
                                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                                    } catch (NullPointerException ex) {
                                        ex.printStackTrace();
                                    }
                                    // A restored custom category keeps Save visible, because the
                                    // "110" tile does not press Save.
                                    if (BusinessProfileActivity.preCat != null && !BusinessProfileActivity.preCat.isEmpty() && BusinessProfileActivity.preCat.equals("110")) {
                                        btnSave.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    Toast.makeText(context, "Business type error!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // Codes "1" to "5" are stored without any suffix.
                            int res = MyApplication.DA.insertBusinessType(bId, selectedType, ((ParentClass) context).current_date_time());
                            if (res > 0) {
                                if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && bFbId != null && !bFbId.isEmpty()) {
                                    DatabaseReference insertData = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                                    HashMap<String, Object> hashMap = new HashMap<>();
                                    hashMap.put("type", selectedType);
                                    // updateChildren with a null value deletes that child, so
                                    // switching from a custom type to a fixed one removes the old
                                    // typeValue in Firebase.
                                    hashMap.put("typeValue", null);
                                    insertData.child("Survey").updateChildren(hashMap);
                                }
                                bType = true;
                                rlType.setVisibility(View.GONE);
                                rlCat.setVisibility(View.VISIBLE);
                                btnSave.setVisibility(View.GONE);
                                tvTop.setText(R.string.what_is_your_business_category);
                                WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v1);
                                WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v2);
                                WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.BtnNewOrange, v3);
                                WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v4);
                                WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v5);
                                if (BusinessProfileActivity.preCat != null && !BusinessProfileActivity.preCat.isEmpty() && BusinessProfileActivity.preCat.equals("110")) {
                                    btnSave.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // On failure Save stays visible, so the user can retry without
                                // tapping a tile again.
                                btnSave.setVisibility(View.VISIBLE);
                                Toast.makeText(context, "Business type error!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    feedback = false;
                } else if (!bCategory) {
                    // Category step. It has the same shape as the type step, but Save is shown
                    // only for a restored "110", because the other tiles press Save themselves.
                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v1);
                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v2);
                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.BtnNewOrange, v3);
                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v4);
                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v5);
                    rlSurvey.setVisibility(View.GONE);
                    tvTop.setVisibility(View.VISIBLE);
                    rlType.setVisibility(View.GONE);
                    rlCat.setVisibility(View.VISIBLE);
                    if (BusinessProfileActivity.preCat != null && !BusinessProfileActivity.preCat.isEmpty()) {
                        if (BusinessProfileActivity.preCat.equals("110")) {
                            btnSave.setVisibility(View.VISIBLE);
                        } else {
                            btnSave.setVisibility(View.GONE);
                        }
                    } else btnSave.setVisibility(View.GONE);
                    tvTop.setText(R.string.what_is_your_business_category);

                    // There is no hold-back flag here: any non-empty selectedCat, including one
                    // restored from the saved record, is written on this press.
                    if (selectedCat != null && !selectedCat.isEmpty()) {
                        if (selectedCat.equals("110")) {
                            String cat = ScreenHelpers.trimmedText(etOtherCat);
                            // Empty text keeps Save visible, because the "110" tile expects the
                            // user to type and then press Save.
                            if (cat.isEmpty()) {
                                btnSave.setVisibility(View.VISIBLE);
                                layout_etOtherCat.setError(getString(R.string.req));
                            } else {
                                // For example, "110" with "Bakery" is stored as "110-Bakery".
                                String catWithValue = selectedCat + "-" + cat;
                                int res = MyApplication.DA.insertBusinessCategory(bId, catWithValue, ((ParentClass) context).current_date_time());
                                if (res > 0) {
                                    if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && bFbId != null && !bFbId.isEmpty()) {
                                        DatabaseReference insertData = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                                        HashMap<String, Object> hashMap = new HashMap<>();
                                        hashMap.put("cat", selectedCat);
                                        hashMap.put("catValue", cat);
                                        insertData.child("Survey").updateChildren(hashMap);
                                    }
                                    bCategory = true;
                                    rlCat.setVisibility(View.GONE);
                                    // Moving on shows the location-source choice rather than the
                                    // form, so the user picks btnGoogle or btnManual next.
                                    linearFrom.setVisibility(View.VISIBLE);
                                    btnSave.setVisibility(View.GONE);
                                    tvTop.setText(R.string.bus_located);
                                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v1);
                                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v2);
                                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v3);
                                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.BtnNewOrange, v4);
                                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v5);
                                    try {
                                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                                    } catch (NullPointerException ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    btnSave.setVisibility(View.VISIBLE);
                                    Toast.makeText(context, "Business category error!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            int res = MyApplication.DA.insertBusinessCategory(bId, selectedCat, ((ParentClass) context).current_date_time());
                            if (res > 0) {
                                if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && bFbId != null && !bFbId.isEmpty()) {
                                    DatabaseReference insertData = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                                    HashMap<String, Object> hashMap = new HashMap<>();
                                    hashMap.put("cat", selectedCat);
                                    // A null value removes any earlier catValue in Firebase.
                                    hashMap.put("catValue", null);
                                    insertData.child("Survey").updateChildren(hashMap);
                                }
                                bCategory = true;
                                rlCat.setVisibility(View.GONE);
                                linearFrom.setVisibility(View.VISIBLE);
                                btnSave.setVisibility(View.GONE);
                                tvTop.setText(R.string.bus_located);
                                WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v1);
                                WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v2);
                                WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v3);
                                WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.BtnNewOrange, v4);
                                WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v5);
                            } else {
                                // This failure path leaves Save hidden; the user retries by
                                // tapping a category tile again.
                                Toast.makeText(context, "Business category error!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else if (!bAddress) {
                    // Address step. It runs once type and category are both done.
                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v1);
                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v2);
                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v3);
                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.BtnNewOrange, v4);
                    WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v5);
                    rlSurvey.setVisibility(View.GONE);
                    tvTop.setVisibility(View.VISIBLE);
                    rlType.setVisibility(View.GONE);
                    rlCat.setVisibility(View.GONE);
                    // The source choice is shown again only while the form is hidden, so a form
                    // already opened by btnManual or a lookup stays in place.
                    if (rlLocation.getVisibility() == View.GONE || rlLocation.getVisibility() == View.INVISIBLE) {
                        linearFrom.setVisibility(View.VISIBLE);
                    }
                    tvTop.setText(R.string.bus_located);

                    String location = tvLocation.getText().toString().trim();
                    String city = etCity.getText().toString().trim();
                    // Three values are required: the location text, the etCity text, and a city
                    // from the spinner or the lookup. Each empty one gets its own error, and
                    // nothing is written.
                    if (location.isEmpty() || city.isEmpty() || selectedCity.isEmpty()) {
                        if (location.isEmpty()) {
                            tvLocation.setError(getString(R.string.req));
                        }
                        if (city.isEmpty()) {
                            etCity.setError(getString(R.string.req));
                        }
                        if (selectedCity.isEmpty()) {
                            tvSpinner.setError(getString(R.string.req));
                        }
                    } else {
                        // location, ",_," and city are passed to StringJoins.concat. The prefill
                        // splits the stored address on that same ",_," marker to refill the two
                        // fields.
                        String address = android.support.v4.media.StringJoins.concat(location, ",_,", city);
                        // The joined address and selectedCity are sent to the local record as
                        // separate values.
                        int res = MyApplication.DA.insertBusinessAddress(bId, address.trim(), selectedCity, ((ParentClass) context).current_date_time());
                        if (res > 0) {
                            if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && bFbId != null && !bFbId.isEmpty()) {
                                DatabaseReference insertData = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                                // Firebase gets the joined address, the city, and coordinates only
                                // when both lat and lng are non-zero. A fix lying exactly on the
                                // equator or the prime meridian is therefore sent without
                                // coordinates.
                                HashMap hashMap = ScreenHelpers.mapOf("address", address);
                                hashMap.put("city", selectedCity);
                                try {
                                    if (lat != 0 && lng != 0) {
                                        hashMap.put("lat", lat);
                                        hashMap.put("lng", lng);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                insertData.child("Survey").updateChildren(hashMap);
                            }
                            // After success, rlThanks replaces the steps and Save becomes Finish.
                            // Because all three flags are now true, the next press goes to the
                            // feedback branch.
                            bAddress = true;
                            rlSurvey.setVisibility(View.GONE);
                            tvTop.setVisibility(View.VISIBLE);
                            rlType.setVisibility(View.GONE);
                            rlCat.setVisibility(View.GONE);
                            rlLocation.setVisibility(View.GONE);
                            rlThanks.setVisibility(View.VISIBLE);
                            btnSave.setVisibility(View.VISIBLE);
                            tvTop.setText(R.string.soon_for_you);
                            btnSave.setText(R.string.finish);
                            WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v1);
                            WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v2);
                            WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v3);
                            WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.gary, v4);
                            WalletViewHelpers.setSurveySheetBackgroundColor(SurveyBottomSheet.this, R.color.BtnNewOrange, v5);
                        } else {
                            Toast.makeText(context, "Business address error!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (!feedback) {
                    // This local String has the same name as the field and hides it inside this
                    // block. The else-if above tested the field, while the check here is on the
                    // typed text.
                    String feedback = ScreenHelpers.trimmedText(etFeedback);
                    if (feedback.isEmpty()) {
                        etFeedback.setError(getString(R.string.req));
                    } else {
                        // done "1", the feedback text and created_at are merged into the same
                        // Survey node as the step answers.
                        HashMap hashMap = ScreenHelpers.mapOf("done", "1", "feedback", feedback);
                        hashMap.put("created_at", ((ParentClass) context).current_date_time());
                        FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus)
                                .child("Survey").updateChildren(hashMap);
                        // In this class surveyDone is written only here, after the feedback has
                        // been sent.
                        SharedPreferenceClass.setBooleanValue("surveyDone", true);
                        dismiss();
                    }
                } else {
                    // Reached only when all three steps are finished and the flag tested above is
                    // still true.
                    dismiss();
                }
            }
        });

        return view;
    }

    /**
     * Because it is an inner class, it updates the sheet's fields and views directly. Its Handler
     * comes from getSurveyDeviceLocation.
     */
    public class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        /**
         * Result code 1 means success, with the address text in the result key. Any other code is
         * an error whose message sits under the same key. Exceptions anywhere inside are caught
         * and printed.
         */
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            try {
                if (resultCode == 1) {
                    final String add = resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY");
                    if (add != null && !add.isEmpty()) {
                        try {
                            // A successful text is split on ",," and needs at least three parts:
                            // the location, the text for etCity, and the spinner city. For
                            // example, "Shop 5,, Block B,, Town" gives "Shop 5", "Block B" and
                            // "Town" after trimming. Any extra parts are ignored.
                            String[] addArray = add.split(",,");
                            if (addArray.length > 2) {
                                String s1 = addArray[0].trim();
                                String s2 = addArray[1].trim();
                                layout_etLocation.setError(null);
                                layout_etCity.setError(null);
                                tvLocation.setText(s1);
                                tvLocation.setSelection(s1.length());
                                etCity.setText(s2);
                                // Setting selectedCity directly satisfies the address check
                                // without a spinner pick. The label is updated to match, and the
                                // btnGoogle path below sets cityFromGoogle so a later selection
                                // callback leaves it alone.
                                selectedCity = addArray[2].trim();
                                tvSpinner.setText(selectedCity);
                                tvSpinner.setError(null);
                                tvSpinner.setTextColor(getResources().getColor(R.color.headingTxtColor));
                                // btnGoogle path: the form is shown filled and locked, and tvEdit
                                // is the only way to unlock it.
                                if (fromGoogle) {
                                    cityFromGoogle = true;
                                    linearFrom.setVisibility(View.GONE);
                                    rlLocation.setVisibility(View.VISIBLE);
                                    btnSave.setVisibility(View.VISIBLE);
                                    tvLocation.setEnabled(false);
                                    etCity.setEnabled(false);
                                    rlSpinner.setEnabled(false);
                                    tvEdit.setVisibility(View.VISIBLE);
                                }
                            } else if (fromGoogle) {
                                // Fewer than three parts fills nothing, but the btnGoogle path
                                // still opens the empty form so the user can type the address.
                                linearFrom.setVisibility(View.GONE);
                                rlLocation.setVisibility(View.VISIBLE);
                                btnSave.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Error path: the service's message is shown, and the btnGoogle path falls
                    // back to the manual form.
                    Toast.makeText(context, "Location Error:" + resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY"), Toast.LENGTH_LONG).show();
                    if (fromGoogle) {
                        linearFrom.setVisibility(View.GONE);
                        rlLocation.setVisibility(View.VISIBLE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }
                // Hides the indicator that matches the path getSurveyDeviceLocation showed:
                // linearProgress for btnGoogle, pLocation for the icon.
                if (fromGoogle) linearProgress.setVisibility(View.GONE);
                else pLocation.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
