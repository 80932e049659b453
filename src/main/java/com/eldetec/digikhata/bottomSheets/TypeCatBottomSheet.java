/*
 * Runs a three-step bottom sheet that records a business's type, then its category, then its
 * address, each as one insert keyed by the business id it was given. The type and category steps
 * keep the tapped option's code in selectedType or selectedCat. Each step moves on only when its
 * insert returns a positive value, and a saved category also starts a device location lookup.
 * getDeviceLocation checks permissions, takes one fused location fix and passes it to
 * CardAddressIntentService through fetchAddressFromLatLng. The service's reply reaches
 * AddressResultReceiver, which fills in the location and city fields. Saving the address dismisses
 * the sheet, and onDismiss then sends the hosting AddBusinessActivity home once.
 */
package com.eldetec.digikhata.bottomSheets;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.AddBusinessActivity;
import com.eldetec.digikhata.activity.wallet.WalletViewHelpers;
import com.eldetec.digikhata.service.CardAddressIntentService;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DatabaseReference;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TypeCatBottomSheet extends BottomSheetDialogFragment {

    /**
     * The host activity. It is cast to ParentClass for analytics and to AddBusinessActivity on
     * dismiss, and it is also used for toasts, permission checks and starting the address service.
     * The four-argument constructor sets it, or onAttach sets it after the system rebuilds the
     * sheet.
     */
    private Context context;
    private DatabaseReference reference;
    /**
     * bId is the key passed to every insert in all three steps. userType equal to "new" turns on
     * the first_type, first_cat and first_address analytics events. Only these two survive
     * recreation, through onSaveInstanceState and onCreate; address and city start empty again.
     */
    private String bId,address,city,userType;
    /**
     * Guards onDismiss so that goToHome runs at most once per instance, even if the dismiss
     * callback fires more than once.
     */
    private boolean dismissed;
    /**
     * selectedType holds a type code from "1" to "6" and selectedCat a category code from "101" to
     * "110". An empty string means nothing has been picked yet and makes the matching button show
     * a toast instead of saving. Codes "6" and "110" are the free-text options, whose typed text
     * is joined to the code with a dash when saved.
     */
    private String selectedType, selectedValue,selectedCat, selectedCategoryValue,language;
    /**
     * A new dialog is made each time getDeviceLocation starts a lookup. AddressResultReceiver
     * closes it when the service replies, whether the reply is a success or a failure.
     */
    private ProgressDialog progressDialog;
    /**
     * These are fields rather than locals in onCreateView because AddressResultReceiver writes the
     * looked-up address into them after the view is built.
     */
    private EditText etLocation,etCity;
    private TextInputLayout layout_etLocation,layout_etCity;
    private ProgressBar pLocation;
    /**
     * Created on the first lookup and reused for later ones, so every address reply goes to the
     * same receiver bound to the main-thread Handler.
     */
    private ResultReceiver resultReceiver;

    /**
     * Used when the system recreates the sheet. The selection strings start empty; context comes
     * from onAttach, and bId and userType from the saved state.
     */
    public TypeCatBottomSheet() {
        selectedType = "";
        selectedValue = "";
        selectedCat = "";
        selectedCategoryValue = "";
        address = "";
        city = "";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context already passed to the four-argument constructor is kept. Only a sheet built by
        // the no-argument constructor during recreation takes its context here.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bId and userType are restored only when the system rebuilt the instance, because a sheet
        // made by the four-argument constructor already has bId set. The keys match those written
        // in onSaveInstanceState.
        if (savedInstanceState != null && bId == null) {
            bId = savedInstanceState.getString("bId");
            userType = savedInstanceState.getString("userType");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two values that onCreate reads back are saved. Picked options, typed text and
        // the current step are not saved, so a rebuilt sheet starts from its layout again.
        outState.putString("bId", bId);
        outState.putString("userType", userType);
    }

    /**
     * Starts CardAddressIntentService with the receiver and the fix as intent extras. The address
     * comes back later to AddressResultReceiver.onReceiveResult, not to this method.
     * resultReceiver is always set first, because getDeviceLocation creates it before requesting
     * any fix.
     */
    private void fetchAddressFromLatLng(Location location) {

        Intent intent = new Intent(context, CardAddressIntentService.class);
        // ResultReceiver and Location are both Parcelable, so both can travel in the intent under
        // these two keys.
        intent.putExtra("com.eldetec.digikhata.RECEIVER", resultReceiver);
        intent.putExtra("com.eldetec.digikhata.LOCATION_DATA_EXTRA", location);
        context.startService(intent);
    }

    /**
     * Either asks for location permission or, when it is granted and a provider is on, shows a
     * progress dialog and requests fused updates that stop after the first callback. It is called
     * after a category is saved, from the get-location link, and again from
     * onRequestPermissionsResult.
     */
    private void getDeviceLocation(){

        // Fine and coarse permission must both be granted. If either is missing, both are
        // requested with request code 1, and onRequestPermissionsResult calls this method again
        // once the user allows them.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED){
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        else{
            LocationManager lm = (LocationManager)requireActivity().getSystemService(Context.LOCATION_SERVICE);

            // Each provider check has its own try, so an exception on one still lets the other be
            // checked. A check that throws leaves its flag false and counts as disabled.
            boolean gps_enabled = false,network_enabled = false;

            try{
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch(Exception e) {
                e.printStackTrace();
            }

            try{
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch(Exception e){
                e.printStackTrace();
            }

            // With both GPS and network providers off, no dialog is shown and no updates are
            // requested, so nothing waits for a reply; the user can retry through the get-location
            // link.
            if(!gps_enabled && !network_enabled) {
                Toast.makeText(context,"Enable location services!", Toast.LENGTH_SHORT).show();
            }
            else{
                if (resultReceiver == null) {
                    // new Handler() binds to the calling thread's looper. This method runs from
                    // click and permission callbacks on the main thread, so replies arrive on the
                    // thread that owns the views.
                    resultReceiver = new AddressResultReceiver(new Handler());
                }

                try{
                    // If the dialog cannot be shown, the exception is only printed and the
                    // location request below still goes ahead.
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage(getString(R.string.getting_location));
                    progressDialog.show();
                } catch(Exception e){
                    e.printStackTrace();
                }

                // Asks for high-accuracy updates every 5000 ms, and no faster than every 2000 ms.
                // The callback removes itself after its first delivery, so these values only
                // affect how soon that first fix comes.
                LocationRequest mLocationRequest = new LocationRequest();
                mLocationRequest.setInterval(5000);
                mLocationRequest.setFastestInterval(2000);
                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity());
                // Callbacks are delivered on the main looper, the same thread that owns the edit
                // texts and progressDialog that the reply later updates.
                fusedLocationProviderClient.requestLocationUpdates(mLocationRequest,new LocationCallback(){
                    @Override
                    public void onLocationResult(@NonNull LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        // A result with no locations skips the address lookup, but it still
                        // reaches the removal below, so no second callback follows.
                        if(locationResult.getLocations().size()>0){
                            double lat,lon;
                            // z, taken from ViewUtils.countLocationsMinus with the result and 1,
                            // picks which of the delivered locations gives the latitude and
                            // longitude read below.
                            int z = ViewUtils.countLocationsMinus(locationResult,1);

                            lat = locationResult.getLocations().get(z).getLatitude();
                            lon = locationResult.getLocations().get(z).getLongitude();

                            // Only latitude and longitude are copied into a new Location with a
                            // fixed provider name. Accuracy, time and the fix's other fields are
                            // not passed to the service.
                            Location l = new Location("providerNA");
                            l.setLatitude(lat);
                            l.setLongitude(lon);
                            fetchAddressFromLatLng(l);
                        }

                        // a single fix is enough
                        try{
                            // Passing this removes exactly this callback. It uses a client built
                            // from context rather than the activity, and any exception is only
                            // printed.
                            LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(this);
                        } catch(Exception e){
                            e.printStackTrace();
                        }

                    }
                }, Looper.getMainLooper());
            }
        }
    }

    /**
     * Inflates the sheet, wires up the eleven option rows, the three step buttons and the
     * get-location link, and returns the view. The button handlers swap panels so the category and
     * then the address step appear in turn.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The analytics call on the next line casts context to ParentClass with no try around it,
        // so a host that is not a ParentClass makes view creation throw.
        View v = inflater.inflate(R.layout.type_cat_bottom_sheet, container, false);
        ((ParentClass) context).mixpanel("TypeCatBottomSheet", "type_cat_bottom_screen");
        TextView tvTop = v.findViewById(R.id.tvTop);
        TextView tvRetail = v.findViewById(R.id.tvRetail);
        TextView tvWhole = v.findViewById(R.id.tvWhole);
        TextView tvDistributor = v.findViewById(R.id.tvDistributor);
        TextView tvManufacturer = v.findViewById(R.id.tvManufacturer);
        TextView tvServices = v.findViewById(R.id.tvServices);
        TextView tvOtherType = v.findViewById(R.id.tvOtherType);
        LinearLayout linearRetail = v.findViewById(R.id.linearRetail);
        LinearLayout linearWhole = v.findViewById(R.id.linearWhole);
        LinearLayout linearDistributor = v.findViewById(R.id.linearDistributor);
        LinearLayout linearManufacturer = v.findViewById(R.id.linearManufacturer);
        LinearLayout linearServices = v.findViewById(R.id.linearServices);
        LinearLayout linearOtherType = v.findViewById(R.id.linearOtherType);
        EditText etOtherType = v.findViewById(R.id.etOtherType);
        TextInputLayout layout_etOtherType = v.findViewById(R.id.layout_etOtherType);
        TextView tvKirana = v.findViewById(R.id.tvKirana);
        TextView tvApparel = v.findViewById(R.id.tvApparel);
        TextView tvMedical = v.findViewById(R.id.tvMedical);
        TextView tvElectronics = v.findViewById(R.id.tvElectronics);
        TextView tvMobile = v.findViewById(R.id.tvMobile);
        TextView tvAuto = v.findViewById(R.id.tvAuto);
        TextView tvSports = v.findViewById(R.id.tvSports);
        TextView tvKids = v.findViewById(R.id.tvKids);
        TextView tvHardware = v.findViewById(R.id.tvHardware);
        TextView tvOther = v.findViewById(R.id.tvOther);
        LinearLayout linearGrocery = v.findViewById(R.id.linearGrocery);
        LinearLayout linearApparel = v.findViewById(R.id.linearApparel);
        LinearLayout linearMedical = v.findViewById(R.id.linearMedical);
        LinearLayout linearElectronics = v.findViewById(R.id.linearElectronics);
        LinearLayout linearMobile = v.findViewById(R.id.linearMobile);
        LinearLayout linearAuto = v.findViewById(R.id.linearAuto);
        LinearLayout linearSports = v.findViewById(R.id.linearSports);
        LinearLayout linearKids = v.findViewById(R.id.linearKids);
        LinearLayout linearHardware = v.findViewById(R.id.linearHardware);
        LinearLayout linearOther = v.findViewById(R.id.linearOther);
        EditText etOtherCat = v.findViewById(R.id.etOtherCat);
        TextInputLayout layout_etOtherCat = v.findViewById(R.id.layout_etOtherCat);
        // Stored in fields, along with pLocation, so that AddressResultReceiver can reach them
        // after onCreateView returns.
        etLocation = v.findViewById(R.id.etLocation);
        layout_etLocation = v.findViewById(R.id.layout_etLocation);
        etCity = v.findViewById(R.id.etCity);
        layout_etCity = v.findViewById(R.id.layout_etCity);
        TextView tvGetLocation = v.findViewById(R.id.tvGetLocation);
        pLocation = v.findViewById(R.id.pLocation);
        LinearLayout linearType = v.findViewById(R.id.linearType);
        LinearLayout linearCat = v.findViewById(R.id.linearCat);
        LinearLayout linearAddress = v.findViewById(R.id.linearAddress);
        Button btnType = v.findViewById(R.id.btnType);
        Button btnCat = v.findViewById(R.id.btnCat);
        Button btnAddress = v.findViewById(R.id.btnAddress);

        // Retail row, type code "4". Every fixed type row works the same way: it sets its code,
        // clears selectedValue, gives btnType the filled bg_round look with white text, marks its
        // own row with selector_checkable and the other five with white_button, and hides the
        // other-type field.
        linearRetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "4";
                selectedValue = "";

                btnType.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnType.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearServices);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.selector_checkable, linearRetail);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearDistributor);
                linearManufacturer.setBackgroundColor(Color.parseColor("#ffffff"));
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearWhole);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearManufacturer);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
            }
        });

        // Wholesale row, code "3", following the retail pattern. Its typed other-type text is kept
        // but ignored, because btnType reads it only for code "6".
        linearWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "3";
                selectedValue = "";

                btnType.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnType.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearServices);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.selector_checkable, linearWhole);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearRetail);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearManufacturer);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
            }
        });

        // Distributor row, code "1". The last tap wins: each row resets all six backgrounds, so
        // only one looks selected.
        linearDistributor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "1";
                selectedValue = "";

                btnType.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnType.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.selector_checkable, linearDistributor);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearRetail);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearManufacturer);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearWhole);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearServices);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
            }
        });

        // Manufacturer row, code "2", with the same styling and hiding of the free-text field as
        // the other fixed rows.
        linearManufacturer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "2";
                selectedValue = "";

                btnType.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnType.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearServices);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.selector_checkable, linearManufacturer);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearRetail);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearWhole);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
            }
        });

        // Services row, code "5". Choosing it after Other hides the free-text field without
        // clearing what was typed there.
        linearServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "5";
                selectedValue = "";

                btnType.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnType.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.selector_checkable, linearServices);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearRetail);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearManufacturer);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearWhole);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
            }
        });

        // Other row, code "6". Unlike the fixed rows it does not touch selectedValue. It clears
        // any earlier required error and shows the field whose trimmed text btnType joins to the
        // code.
        linearOtherType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "6";

                btnType.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnType.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.selector_checkable, linearOtherType);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearServices);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearRetail);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearWhole);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearManufacturer);

                layout_etOtherType.setError(null);
                layout_etOtherType.setVisibility(View.VISIBLE);
            }
        });

        // Category rows follow the type pattern with codes "101" to "110"; grocery is "101". Each
        // one clears selectedCategoryValue, styles btnCat as filled, marks its own row among the
        // ten and hides the other-category field.
        linearGrocery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "101";
                selectedCategoryValue = "";

                btnCat.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnCat.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.selector_checkable, linearGrocery);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
            }
        });

        // Apparel row, code "102". Only the tapped row gets selector_checkable; the nine others
        // are reset to white_button.
        linearApparel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "102";
                selectedCategoryValue = "";

                btnCat.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnCat.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.selector_checkable, linearApparel);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
            }
        });

        // Medical row, code "103", following the same pattern.
        linearMedical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "103";
                selectedCategoryValue = "";

                btnCat.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnCat.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.selector_checkable, linearMedical);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
            }
        });

        // Electronics row, code "104", following the same pattern.
        linearElectronics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "104";
                selectedCategoryValue = "";

                btnCat.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnCat.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.selector_checkable, linearElectronics);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
            }
        });

        // Mobile row, code "105". Moving here from Other hides the free-text field but keeps its
        // text, which btnCat ignores unless "110" is picked again.
        linearMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "105";
                selectedCategoryValue = "";

                btnCat.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnCat.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.selector_checkable, linearMobile);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
            }
        });

        // Auto row, code "106", following the same pattern.
        linearAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "106";
                selectedCategoryValue = "";

                btnCat.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnCat.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.selector_checkable, linearAuto);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
            }
        });

        // Sports row, code "107", following the same pattern.
        linearSports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "107";
                selectedCategoryValue = "";

                btnCat.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnCat.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.selector_checkable, linearSports);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
            }
        });

        // Kids row, code "108", following the same pattern.
        linearKids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "108";
                selectedCategoryValue = "";

                btnCat.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnCat.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.selector_checkable, linearKids);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
            }
        });

        // Hardware row, code "109", the last fixed category before the free-text option.
        linearHardware.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "109";
                selectedCategoryValue = "";

                btnCat.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnCat.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.selector_checkable, linearHardware);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);

            }
        });

        // Other category, code "110". It shows the free-text field and clears its error; the text
        // is read only when btnCat is pressed.
        linearOther.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectedCat = "110";

                btnCat.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnCat.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.selector_checkable, linearOther);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setTypeCatBackground(TypeCatBottomSheet.this, R.drawable.white_button, linearHardware);
                layout_etOtherCat.setError(null);
                layout_etOtherCat.setVisibility(View.VISIBLE);
            }
        });

        // Only etLocation changes btnAddress's look: any text gives the filled style, empty text
        // the grey outline with red text. Text set by AddressResultReceiver fires this watcher
        // too. Text typed only in the city field leaves the outline, even though btnAddress
        // accepts a city on its own.
        etLocation.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int i, int i1, int i2) { }
            @Override public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(s.length()>0){
                    btnAddress.setBackground(getResources().getDrawable(R.drawable.bg_round));
                    btnAddress.setTextColor(Color.parseColor("#ffffff"));
                }
                else{
                    btnAddress.setBackground(getResources().getDrawable(R.drawable.white_round_corner_grey));
                    btnAddress.setTextColor(Color.parseColor("#e74425"));
                }
            }
            @Override public void afterTextChanged(Editable s) { }
        });

        // Type step. An empty selection shows a toast. Code "6" needs non-empty trimmed text and
        // saves, for example, "6-Bakery". Any other code is saved as it is. Only a positive value
        // from insertBusinessType moves on to the category step; otherwise the sheet stays on the
        // type step with no message.
        btnType.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{

                    if(selectedType.isEmpty()){
                        Toast.makeText(context, "Select business type", Toast.LENGTH_SHORT).show();
                    }
                    else if(selectedType.equals("6")){
                        String val = etOtherType.getText().toString().trim();
                        if(val.isEmpty()){
                            layout_etOtherType.setError(getString(R.string.req));
                        }
                        else{
                            String type = selectedType+"-"+val;
                            long t = System.currentTimeMillis();
                            Date d = new Date(t);
                            // The timestamp is the current time formatted as yyyy-MM-dd HH:mm:ss.
                            // Locale.US keeps the digits ASCII whatever the device language is.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                            long i = MyApplication.DA.insertBusinessType(bId, type, sdf.format(d));
                            if(i>0){
                                // Only a user marked "new" sends the first_type analytics event,
                                // together with the phone number without its plus sign.
                                if(userType!= null && userType.equals("new")){
                                    ((ParentClass) context).logFirebaseEvent("first_type", MyApplication.phone_without_plus);
                                }

                                // Swaps panels: the header becomes the category title, the
                                // category rows and btnCat appear, and the type panel and its
                                // button are hidden so the type cannot be saved twice from this
                                // sheet.
                                tvTop.setText(R.string.business_category);
                                linearCat.setVisibility(View.VISIBLE);
                                btnCat.setVisibility(View.VISIBLE);
                                btnType.setVisibility(View.GONE);
                                linearType.setVisibility(View.GONE);
                            }
                        }
                    }
                    else{
                        long t = System.currentTimeMillis();
                        Date d = new Date(t);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        // A fixed type is stored as its bare code, for example "4" for retail.
                        long i = MyApplication.DA.insertBusinessType(bId, selectedType, sdf.format(d));
                        if(i>0){
                            if (userType != null && userType.equals("new")) {
                                ((ParentClass) context).logFirebaseEvent("first_type", MyApplication.phone_without_plus);
                            }

                            tvTop.setText(R.string.business_category);
                            linearCat.setVisibility(View.VISIBLE);
                            btnCat.setVisibility(View.VISIBLE);
                            btnType.setVisibility(View.GONE);
                            linearType.setVisibility(View.GONE);
                        }
                    }

                } catch(Exception e){
                    // Any exception from the inserts or casts above is only printed, and the sheet
                    // stays on the type step.
                    e.printStackTrace();
                }
            }
        });

        // Category step, built like the type step: a toast when nothing is picked, "110" needs
        // text and saves for example "110-Stationery", and other codes are saved as they are. On
        // success the address panel appears and getDeviceLocation starts, so the fields can be
        // filled in.
        btnCat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{

                    if(selectedCat.isEmpty()){
                        Toast.makeText(context, "Select business category", Toast.LENGTH_SHORT).show();
                    }
                    else if(selectedCat.equals("110")){
                        String val = etOtherCat.getText().toString().trim();
                        if(val.isEmpty()){
                            layout_etOtherCat.setError(getString(R.string.req));
                        }
                        else{
                            String cat = selectedCat+"-"+val;
                            long t = System.currentTimeMillis();
                            Date d = new Date(t);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                            long i = MyApplication.DA.insertBusinessCategory(bId, cat, sdf.format(d));
                            if(i>0){
                                // first_cat is logged only for a "new" user, in the same way as
                                // first_type.
                                if(userType!= null && userType.equals("new")){
                                    ((ParentClass) context).logFirebaseEvent("first_cat", MyApplication.phone_without_plus);
                                }

                                tvTop.setText(R.string.business_address);
                                linearAddress.setVisibility(View.VISIBLE);
                                btnAddress.setVisibility(View.VISIBLE);
                                btnCat.setVisibility(View.GONE);
                                linearCat.setVisibility(View.GONE);
                                // This may first ask for permission. The address step still works
                                // by hand if permission is refused or the providers are off.
                                getDeviceLocation();
                            }
                        }
                    }
                    else{
                        long t = System.currentTimeMillis();
                        Date d = new Date(t);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        long i = MyApplication.DA.insertBusinessCategory(bId, selectedCat, sdf.format(d));
                        // A positive return is the only way forward. Any other value leaves the
                        // category step showing, with no toast.
                        if(i>0){
                            if(userType!= null && userType.equals("new")){
                                ((ParentClass) context).logFirebaseEvent("first_cat", MyApplication.phone_without_plus);
                            }

                            tvTop.setText(R.string.business_address);
                            linearAddress.setVisibility(View.VISIBLE);
                            btnAddress.setVisibility(View.VISIBLE);
                            btnCat.setVisibility(View.GONE);
                            linearCat.setVisibility(View.GONE);
                            getDeviceLocation();
                        }
                    }

                } catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Address step. It saves when at least one of location or city has trimmed text; for
        // example, an empty location with a city filled in saves an empty location string. When
        // both are empty, both fields get a required error and nothing is saved. A positive insert
        // result dismisses the sheet.
        btnAddress.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    String loc = etLocation.getText().toString().trim();
                    String ci = etCity.getText().toString().trim();
                    // Both errors are set together, and they stay until AddressResultReceiver
                    // clears them after a successful lookup.
                    if(loc.isEmpty() && ci.isEmpty()){
                        layout_etLocation.setError(getString(R.string.req));
                        layout_etCity.setError(getString(R.string.req));
                    }
                    else{
                        long t = System.currentTimeMillis();
                        Date d = new Date(t);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        long i = MyApplication.DA.insertBusinessAddress(bId, loc, ci, sdf.format(d));
                        if(i>0){
                            if(userType!= null && userType.equals("new")){
                                ((ParentClass) context).logFirebaseEvent("first_address", MyApplication.phone_without_plus);
                            }

                            // Dismissing leads to onDismiss, which sends the host activity home.
                            dismiss();
                        }
                    }
                } catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Lets the user retry the lookup, for example after turning location on or after refusing
        // permission. Each tap creates a new progress dialog and a new single-fix request.
        tvGetLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDeviceLocation();
            }
        });

        return v;
    }

    /**
     * Runs however the sheet closes, including a swipe before the steps are done, so goToHome can
     * run without an address saved. The dismissed flag limits it to one call. A host that is not
     * an AddBusinessActivity throws ClassCastException, which is only printed.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        try{
            if(!dismissed){
                dismissed = true;
                ((AddBusinessActivity) context).goToHome();
            }

        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles only request code 1 from getDeviceLocation. It does not read grantResults; it checks
     * both permissions directly. If both are granted it restarts the lookup, and otherwise a toast
     * explains why location is needed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 1){
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                getDeviceLocation();
            }
            else{
                Toast.makeText(context,"Permission required to get location!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The constructor used to show the sheet. It takes the host context, a database reference, the
     * business id used by every insert, and the user type that turns on the first-step events. All
     * selections start empty, and language is read from shared preferences with an empty default.
     */
    public TypeCatBottomSheet(Context context, DatabaseReference reference, String bId,String userType) {
        this.context = context;
        this.reference = reference;
        this.bId = bId;
        dismissed = false;
        selectedType = "";
        selectedValue = "";
        selectedCat = "";
        selectedCategoryValue = "";
        address = "";
        city = "";
        this.userType = userType;
        language = SharedPreferenceClass.getValue("language", "");
    }

    /**
     * A non-static inner class, so it can write directly into this sheet's address fields and
     * progress dialog. Replies run on the Handler passed in, which getDeviceLocation creates on
     * the main thread.
     */
    public class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);

            // Result code 1 counts as success, with the address under RESULT_DATA_KEY. Any other
            // code carries error text under the same key.
            if (resultCode == 1) {
                String address = resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY");
                if(address!=null && !address.isEmpty()){
                    // parts are separated by ",,": first goes to location, last to city
                    String[] addr = address.split(",,");
                    // For example, "A,,B,,C" puts "A" in location and "C" in city, and text with
                    // no ",," fills both fields with the same text. The check matters because a
                    // string made only of separators, such as ",,,,", splits to an empty array.
                    if(addr.length>0){
                        String first = addr[0].trim();
                        String last = addr[addr.length-1].trim();
                        // Errors are cleared first so that a required marker left by an earlier
                        // empty save does not stay on the filled fields.
                        layout_etLocation.setError(null);
                        layout_etCity.setError(null);
                        etLocation.setText(first);
                        // Moves the caret to the end of the filled location text. Setting the text
                        // has already restyled btnAddress through the watcher.
                        etLocation.setSelection(first.length());
                        etCity.setText(last);
                    }
                }
            }
            else{
                // On failure the error text is shown in a long toast, and the fields keep whatever
                // the user typed.
                Toast.makeText(context,"Location Error:"+resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY"), Toast.LENGTH_LONG).show();
            }

            // Runs on both paths so the dialog closes whatever the outcome. The try covers a
            // dialog that was never created or is no longer attached.
            try{
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            } catch(Exception e){
                e.printStackTrace();
            }
        }
    }
}
