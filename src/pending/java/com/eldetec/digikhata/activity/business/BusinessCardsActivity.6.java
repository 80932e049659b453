package com.eldetec.digikhata.activity.business;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputEditText;

public class BusinessCardsActivity extends ParentClass implements OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * These fields are static, so their values are shared by every instance of this activity in
     * the process. preCat and preType hold codes that setTypeCategoryText maps to labels.
     */
    public static String category = "", preCat = "", preCatValue = "", preType = "", preTypeValue = "";
    TextInputEditText edCity, edHouse;
    TextView tvSpinner, txCat, txType, txtMobile, txtOwnerMobile;
    Location mLastLocation;
    Marker mCurrLocationMarker;
    GoogleApiClient mGoogleApiClient;
    String completeAddress;
    private ProgressDialog progressDialog;
    private GoogleMap mMap;
    private String bId;
    String selectedCity = "";
    private boolean Minimize = true, Lock = false;
    /**
     * Camera and storage are needed for the photo dialog (request 100). PERMISSION, below, asks
     * only for storage and is used for downloads.
     */
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    boolean isFirstOpen = true, isAddInfoButtonClicked = false;
    String BusinessCat = "";
    boolean isBusinessNameOpened = false;
    boolean isCatOpen = false;
    boolean isTypeOpened = false;
    boolean isAddressOpened = false;
    boolean isMobileOpened = false;
    boolean isOwnerNameOpened = false;
    boolean isEmailOpend = false;

    @Override
    public void onLocationChanged(@NonNull Location location) {
        mLastLocation = location;
        // The previous marker is removed first, so only one position marker is on the map.
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();
        }
        LatLng  latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("Current Position");
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
        mCurrLocationMarker = mMap.addMarker(markerOptions);
        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        mMap.animateCamera(CameraUpdateFactory.zoomTo(11));
        if (mGoogleApiClient != null) {
            // Updates are removed after the first fix, so the marker follows the device only once.
            // After that it follows the map camera.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        // buildGoogleApiClient and setMyLocationEnabled only run once fine location is granted.
        // setMyLocationEnabled throws a SecurityException without that permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            buildGoogleApiClient();
            mMap.setMyLocationEnabled(true);
        }
        mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition arg0) {
                if (mCurrLocationMarker != null) {
                    // The marker is replaced, and the address looked up again, only when the
                    // camera centre differs from the marker. When the user pans, the marker and
                    // the address follow the new centre.
                    if (mCurrLocationMarker.getPosition().latitude != arg0.target.latitude || mCurrLocationMarker.getPosition().longitude != arg0.target.longitude) {
                        mCurrLocationMarker.remove();
                        mCurrLocationMarker = mMap.addMarker(new MarkerOptions().position(arg0.target).draggable(true).title("Your Location"));
                        Location location = new Location("providerNA");
                        location.setLatitude(arg0.target.latitude);
                        location.setLongitude(arg0.target.longitude);
                        getAddress(BusinessCardsActivity.this, arg0.target.latitude, arg0.target.longitude);
                    }
                } else {
                    try {
                        if (mCurrLocationMarker.getPosition().latitude != arg0.target.latitude || mCurrLocationMarker.getPosition().longitude != arg0.target.longitude) {
                            mCurrLocationMarker = mMap.addMarker(new MarkerOptions()
                                    .position(arg0.target)
                                    .draggable(true)
                                    .title("")
                                    .snippet("Marker Description")
                            );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request code maps to one flow: 2 saves the card, 1 fetches the current location,
        // 100 opens the photo dialog and 200 saves the image. A denial only shows a toast, so the
        // user has to start the action again.
        if (requestCode == 2) { // download card
            if (hasPermissions(this, PERMISSION)) {
                downloadCard();
            } else {
                Toast.makeText(this, "Permission required to download!", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isOnline()) {
                    getCurrentLocation();
                } else {

                    Toast.makeText(this, "Connect to internet.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Permission required to get location!", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == 100) {
            if (!hasPermissions(this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                // Clearing Minimize first means the next onResume, after the camera or gallery
                // returns, does not open the lock screen.
                Minimize = false;
                photoDialog(BusinessCardsActivity.this);
            }
        } else if (requestCode == 200) { // download image
            if (hasPermissions(this, PERMISSION)) {
                downloadImage();
            } else {
                Toast.makeText(this, "Permission required to download image!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public class AddressResultReceiver extends ResultReceiver {

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == 1) {
                String address = resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY");
                // The address comes in ",,"-separated columns, read as house, then city, then the
                // city shown in tvSpinner, which is trimmed.
                String[] addressWithDiffColumns = address.split(",,"); // from fetch address
                if (addressWithDiffColumns.length > 0) {
                    String house = addressWithDiffColumns[0];
                    String city = addressWithDiffColumns[1];
                    edHouse.setText(house);
                    edCity.setText(city);
                    completeAddress = address.replace(",,", "");
                    selectedCity = addressWithDiffColumns[2].trim();
                    tvSpinner.setText(selectedCity);
                    tvSpinner.setError(null);
                    tvSpinner.setTextColor(getResources().getColor(R.color.headingTxtColor));
                }
            } else {
                Toast.makeText(BusinessCardsActivity.this, "Location Error:\n" + resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY"), Toast.LENGTH_LONG).show();
            }
            // The dialog is dismissed on both the success and the error path, so a failed lookup
            // never leaves it on screen.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    private final String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "business_cards";
        String num;
        boolean b = SharedPreferenceClass.getBooleanValue("login_with_google", false);
        if (b) {
            num = SharedPreferenceClass.getValue("userEmail", "");
            txtOwnerMobile.setText(R.string.registered_email);
        } else {
            // Only the digits are kept, and a leading "92" becomes "0". For example, "+92 300
            // 1234567" becomes "03001234567".
            num = SharedPreferenceClass.getValue("phone", "").replaceAll("[^0-9]", "");
            if (num.startsWith("92")) {
                num = num.replaceFirst("92", "0");
            }
        }

        txtMobile.setText(num);
        // Lock is cleared as soon as the lock screen starts, so it is shown once per time the UI
        // is hidden.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(BusinessCardsActivity.this, LockScreenActivty.class);
                intent.putExtra("call", "BusinessCard");
                Minimize = false;
                startActivity(intent);
                Lock = false;
            } else Minimize = true;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen. The lock is only
        // armed, and the lock screen itself is shown by onResume.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String passcode = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean b = SharedPreferenceClass.getBooleanValue("fingerprint", false);

            // The passcode setting is stored as the string "true", not as a boolean.
            if (passcode.equals("true") || b) {
                Lock = true;
            }
        }
    }

    public void saveBuisenssCat() {
        // All section-open flags are reset after a save, so no section stays marked as open.
        isBusinessNameOpened = false;
        isCatOpen = false;
        isTypeOpened = false;
        isAddressOpened = false;
        isMobileOpened = false;
        isOwnerNameOpened = false;
        isEmailOpend = false;
        // The stored value is the code plus any free-text value after a dash, for example
        // "110-Bakery", or the code alone, for example "103".
        if (!preCatValue.isEmpty()) {
            category = preCat + "-" + preCatValue;
        } else category = preCat;
        MyApplication.DA.updateBusinessCategory(bId, category, current_date_time());
        SharedPreferenceClass.setValue("device_activity_date", current_date_time());
    }

    Boolean isCatFound, isTypeFound;

    public void saveBusinessType() {
        String businessType = "";
        // This is built the same way as the category, for example "6-Caterer" or "2".
        if (!preTypeValue.isEmpty()) {
            businessType = preType + "-" + preTypeValue;
        } else businessType = preType;
        MyApplication.DA.updateBusinessType(bId, businessType, current_date_time());
        SharedPreferenceClass.setValue("device_activity_date", current_date_time());
        isBusinessNameOpened = false;
        isCatOpen = false;
        isTypeOpened = false;
        isAddressOpened = false;
        isMobileOpened = false;
        isOwnerNameOpened = false;
        isEmailOpend = false;
    }

    public void setTypeCategoryText() {
        if (preType.length() > 0) {
            isTypeFound = true;
        }
        if (preCat.length() > 0) {
            isCatFound = true;
        }
        // Code "6" uses the free-text preTypeValue instead of a fixed label, and code "110" does
        // the same for the category with preCatValue. An unknown code leaves the old text in
        // place.
        if (preType.equals("1")) {
            txType.setText(R.string.distributor);
        } else if (preType.equals("2")) {
            txType.setText(R.string.manufacturer);
        } else if (preType.equals("3")) {
            txType.setText(R.string.wholesaler);
        } else if (preType.equals("4")) {
            txType.setText(R.string.retailer_shop);
        } else if (preType.equals("5")) {
            txType.setText(R.string.services);
        } else if (preType.equals("6")) {
            txType.setText(preTypeValue);
        }
        if (preCat.equals("101")) {
            txCat.setText(R.string.kirana);
        } else if (preCat.equals("102")) {
            txCat.setText(R.string.apparel);
        } else if (preCat.equals("103")) {
            txCat.setText(R.string.medical);
        } else if (preCat.equals("104")) {
            txCat.setText(R.string.electronics);
        } else if (preCat.equals("105")) {
            txCat.setText(R.string.mobile);
        } else if (preCat.equals("106")) {
            txCat.setText(R.string.automobile);
        } else if (preCat.equals("107")) {
            txCat.setText(R.string.sports);
        } else if (preCat.equals("108")) {
            txCat.setText(R.string.kids_toys);
        } else if (preCat.equals("109")) {
            txCat.setText(R.string.hardware_tools);
        } else if (preCat.equals("110")) {
            txCat.setText(preCatValue);
        }
        StringBuilder builder = new StringBuilder();
        ViewUtils.appendTrimmedText(txCat, builder, " ");
        // BusinessCat is the category text followed by the trimmed type text.
        BusinessCat = builder.append(txType.getText().toString().trim()).toString();
        // The first call only fills in the labels. Later calls also save through updateData.
        if (isFirstOpen) {
            isFirstOpen = false;
        } else {
            if (isAddInfoButtonClicked) {
                if (preType != null) {
                    if (preType.length() > 0) {
                        isTypeFound = true;
                    }
                }
                if (preCat != null) {
                    if (preCat.length() > 0) {
                        isCatFound = true;
                    }
                }
            }
            updateData();
        }
    }

}
