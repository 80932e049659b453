/*
 * Collects a shop's location and KYC details on a screen with a map, a place search box, a city
 * picker and text fields, then submits them to the server in one POST. Moving the map camera drops
 * a marker at its center and reverse-geocodes it, filling address, area, postal code and, through
 * the downloaded city list, the city and its id. The fields lat1, lng1, city and cityId are shared
 * by these paths and read on submit. mMap is set only in a runnable posted one second after
 * onMapReady, and onResume refills saved values about four seconds after the first resume.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnMapReadyCallback so getMapAsync in onCreate hands the map to onMapReady;
 * onMyLocationButtonClick only shows a toast and returns false so the map's default handling still
 * runs.
 */
public class ShopInfo extends ParentClass implements OnMapReadyCallback,
        GoogleMap.OnMyLocationButtonClickListener {
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    private final static int PERMISSION_REQUEST_CODE = 200;
    String AccountTitle;
    String BankName;
    String IbanNumber;
    String AccountNumber;
    GoogleMap Mmap;
    Button Submit;
    private SupportMapFragment mapFragment;
    // -----------Location Request---------------
    LocationRequest mLocationRequest;
    String addressLine;
    String postalCode;
    Location mLastLocation;
    Marker marker;
    ImageButton back;
    GoogleMap googleMap;
    EditText AddressLineTx;
    TextView MainName;
    String EnteredEmail;
    ImageButton locationIb;
    Button mylocation, btnChange, btnSave;
    Button change;
    String PreviousCity;

    private static int AUTOCOMPLETE_REQUEST_CODE = 1;
    private SupportMapFragment mMapFragment;
    TextInputEditText tieArea, tieDuration, tieFloors, tvCityName;
    /**
     * Latitude (with lng1 below) of the shop spot, kept as text. It is set from intent extras in
     * onCreate, from saved KYC data in onResume, from a picked place, by searchAddreass and by
     * every getAddress call, and it is sent as shopLat and shopLng on submit.
     */
    String lat1;
    String lng1;
    LatLng newLat;
    /**
     * onMapReady tests this field for null to choose between placing the map from lat1 and lng1
     * and searching by address text; onCreate copies it into tvAddress.
     */
    String address;
    TextView tvArea;
    TextInputEditText tvAddress;

    boolean firstLocation = false;
    boolean firstOpen = true;

    /**
     * Server id of the chosen city, set from the city_id extra, by findCity when a geocoded
     * locality matches a downloaded city, and by setSelectedCity.
     */
    String cityId = null;
    /**
     * Map used by every camera and marker call. It is assigned inside the delayed runnable in
     * onMapReady, so code that reaches it earlier finds it null; the try blocks around map calls
     * catch that case.
     */
    private GoogleMap mMap;
    RadioGroup radioGroup;
    RadioButton radioRented, radioOwned;
    RelativeLayout rlSearch;

    TextInputEditText etDivision, etDistrict, etTehsil, etUC;

    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * The shop marker. Each path that sets it removes or clears the previous one first, so at most
     * one pickup marker shows at a time.
     */
    private Marker pickupMarker;

    private static final int PERMISSION_ALL = 100;
    private String[] PERMISSIONS = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE

    };
    private ResultReceiver resultReceiver;

    RelativeLayout rvCity;
    TextInputEditText tieNumberBrach, tiePost;
    boolean startScreen = false;
    String from = "";
    /**
     * Progress dialog for the city download, created when the city row is tapped and dismissed by
     * loadRequestedCities once the last city is parsed while isClicked is set.
     */
    ProgressDialog progressDialog;
    TextView txCity;
    /**
     * Chooses the ownershipType value sent on submit: true gives "owned", false gives "rented".
     * The radio group listener and the saved-data load in onResume both set it.
     */
    boolean isOwned = true;
    private PlacesAutoCompleteAdapter_new mAutoCompleteAdapter;
    TextInputLayout tilOwner;
    ImageButton ibBack;
    /**
     * Area text copied from tieArea when Submit is tapped; sendPostRequest reads this field for
     * shopArea rather than its area parameter.
     */
    String areaSq = "";
    boolean isFirst = false;
    private boolean Minimize = true;
    private boolean Lock = false;
    /**
     * Guards the saved-data load in onResume so it runs once per activity instance, not on every
     * return to the screen.
     */
    boolean isFirstLoad = false;
    boolean isFirstOpened = true;
    String area = "";
    /**
     * City name sent as shopCity. getAddress writes it from the background thread, findCity and
     * setSelectedCity write the matched name, and Submit falls back to the text of tvCityName only
     * when it is null or empty.
     */
    String city = "";
    int attempts = 0;
    /**
     * Cities from the server, replaced by a new list on each loadRequestedCities call and searched
     * by findCity.
     */
    ArrayList<newCitiesModel> cityList = new ArrayList<>();
    /**
     * Set when the user taps the city row before the list has arrived, so loadRequestedCities
     * opens the picker itself when parsing finishes.
     */
    boolean isClicked = false;
    /**
     * Turns true as soon as one city has been parsed; the city row then opens the picker at once
     * instead of reloading.
     */
    boolean isCitiesLoaded = false;

    /**
     * Matches a name against the downloaded cities ignoring case, then stores the server's
     * spelling and id. The loop has no break, so with duplicate names the last match wins; with an
     * empty list nothing changes. Example: a geocoded "lahore" matching "Lahore" shows "Lahore"
     * and takes that entry's id.
     */
    private void findCity(String city) {
        if (cityList.size() > 0) {
            for (int i = 0; i < cityList.size(); i++) {
                newCitiesModel model = cityList.get(i);
                if (model.getCity().toLowerCase().equals(city.toLowerCase())) {
                    cityId = model.getId();
                    tvCityName.setText(model.getCity());
                    this.city = model.getCity();
                    cityId = model.getId();
                }
            }
        }
    }

    /**
     * Gets a single fresh device fix and centers the map on it at zoom 16 with its own marker.
     * Without fine location permission it only asks for it and returns.
     */
    private void getCurrentLocation() {
        // Check if location permissions are granted
        if (ContextCompat.checkSelfPermission(ShopInfo.this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Request location permission if not granted
            ActivityCompat.requestPermissions(ShopInfo.this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            // The permission answer arrives later with request code 1, so this call ends without
            // any location.
            return;
        }


        // Create a location request
        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(5000) // Interval in milliseconds (5 seconds)
                .setFastestInterval(2000) // Fastest interval in milliseconds (2 seconds)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY); // Request high accuracy


        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                // Removing the callback first turns the stream into a one-shot fix; without it a
                // new marker would be added about every five seconds.
                LocationServices.getFusedLocationProviderClient(ShopInfo.this).removeLocationUpdates(this);

                // An empty result list leaves the map untouched.
                if (locationResult.getLocations().size() > 0) {
                    Location location = locationResult.getLastLocation();
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();

                    LatLng currentLatLng = new LatLng(latitude, longitude);

                    // Move the camera to the current location
                    try {
                        // The catch also covers mMap still being null before onMapReady's delayed
                        // runnable has run. This marker is not stored in pickupMarker, so the
                        // camera-change listener's mMap.clear() removes it with every other
                        // marker.
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16)); // Adjust the zoom level as needed
                        mMap.addMarker(new MarkerOptions().position(currentLatLng).title("Current Location"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // Callbacks run on the main looper, which lets onLocationResult touch the map directly.
        LocationServices.getFusedLocationProviderClient(ShopInfo.this)
                .requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Downloads the city list for the picker and for findCity. Parsing fills cityList in server
     * order; if the user already tapped the city row, the picker opens after the last entry.
     */
    private void loadRequestedCities() {
        // A new list on every call keeps a second load from doubling the entries already held.
        cityList = new ArrayList<>();
        final String Mobile = "920000000000";
        String URL = "https://shop-api.example/api/outlet/get_cities?phone=" + Mobile;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The body is parsed only when its text contains "200" somewhere; any other body
                // shows "No City Found" and leaves the list empty.
                if (response.contains("200")) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {

                                newCitiesModel model = new newCitiesModel();
                                jsonObject = jsonArray.getJSONObject(i);
                                model.setCity((String) jsonObject.get("city_name"));
                                // city_id must arrive as a JSON integer: the cast throws for any
                                // other type, the catch below shows the toast, and cities parsed
                                // before that entry stay in the list.
                                model.setId(String.valueOf((int) jsonObject.get("city_id")));
                                cityList.add(model);
                                isCitiesLoaded = true;
                                // Only after the final entry is the progress dialog dismissed and
                                // the picker shown, and only when isClicked records a tap that was
                                // waiting for the data.
                                if (i == jsonArray.length() - 1) {
                                    if (isClicked) {
                                        progressDialog.dismiss();
                                        newCitesFragment fragCity = new newCitesFragment(ShopInfo.this, cityList, 1, new citiesInterface() {
                                            @Override
                                            public void setSelection(newCitiesModel model) {
                                            }
                                        });
                                        fragCity.show(getSupportFragmentManager(), "citiesListFragment");

                                    }
                                }

                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ShopInfo.this, "Cities List Error " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ShopInfo.this, "No City Found", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Toast.makeText(ShopInfo.this, error.toString(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Timeout of 5000 × 30 = 150,000 ms with zero retries, so the request is tried once;
        // caching is turned off so each call reaches the server.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000 * 30, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Forward-geocodes address text, centers the map on the result at zoom 15, replaces the pickup
     * marker and reverse-geocodes the point to refresh the fields.
     */
    private void searchAddreass(String address) {

        try {
            for (int i = 0; i < 1; i++) {
                // The country name is appended to narrow the search. An empty geocoder result
                // throws inside getLocationFromAddress and lands in the outer catch before lat1 or
                // the map change.
                LatLng latLng = getLocationFromAddress(address + " Pakistan");
                lat1 = String.valueOf(latLng.latitude);
                lng1 = String.valueOf(latLng.longitude);
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLng)      // Sets the center of the map to location user
                        .zoom(15)                   // Sets the zoom
                        .build();                   // Creates a CameraPosition from the builder
                // The camera move also fires the camera-change listener set in onMapReady, which
                // re-adds a marker at the new center and geocodes it again.
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                try {
                    if (pickupMarker != null) {
                        pickupMarker.remove();
                        pickupMarker = mMap.addMarker(new MarkerOptions().position(latLng).draggable(true).title("").
                                snippet(""));
                    } else {
                        pickupMarker = mMap.addMarker(new MarkerOptions().position(latLng).draggable(true).title("").
                                snippet(""));
                    }
                    // lat1 and lng1 were just written with String.valueOf, so parsing them back
                    // gives the same coordinates.
                    getAddress(ShopInfo.this, Double.parseDouble(lat1), Double.parseDouble(lng1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Builds every field into the query string of a POST, each typed one encoded (a "#" or "&" in
     * an address would otherwise cut it and the fields after it). Division, district, tehsil and
     * union council are read from their fields when this runs, and shopArea comes from areaSq,
     * which the Submit handler sets.
     */
    private void sendPostRequest(final Context context, final String phoneNumber, final String shopAddress, final String latitude, final String longitude, final String branches, final String postalCode, final String ownerShipType, final String duration, final String area, final String floors, final String deviceId, final String cityME) {
        // The POST carries no body; every value travels in this URL as a query parameter. The
        // encoded fields have their reserved characters escaped, the rest are appended as given.
        String url = Urls.urls + "api/posShopKycInfo?userMobile=" + phoneNumber +
                "&shopAddress=" + Uri.encode(shopAddress) +
                "&shopLat=" + latitude +
                "&shopLng=" + longitude +
                "&noOfBranches=" + Uri.encode(branches) +
                "&postalCode=" + Uri.encode(postalCode) +
                "&ownershipType=" + ownerShipType +
                "&ownershipDuration=" + Uri.encode(duration) +
                "&shopArea=" + Uri.encode(areaSq) +
                "&division=" + Uri.encode(etDivision.getText().toString().trim()) +
                "&district=" + Uri.encode(etDistrict.getText().toString().trim()) +
                "&tehsil=" + Uri.encode(etTehsil.getText().toString().trim()) +
                "&unionCouncil=" + Uri.encode(etUC.getText().toString().trim()) +
                "&noOfFloors=" + Uri.encode(floors) +
                "&device_id=" + deviceId +
                "&shopCity=" + Uri.encode(cityME);
        // A local dialog separate from the field of the same name; both the success and error
        // listeners dismiss it before anything else.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage(getString(R.string.saving_data));
        progressDialog.show();
        // Create a Volley request
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Handle the response here
                        progressDialog.dismiss();
                        try {
                            // The reply must be JSON with an integer code and a string message; a
                            // missing key or non-JSON body throws JSONException and shows
                            // "Response parsing error".
                            JSONObject jsonResponse = new JSONObject(response);
                            int code = jsonResponse.getInt("code");
                            String message = jsonResponse.getString("message");
                            // On code 200 the approval flag is reset, both reason texts are
                            // cleared, isShopInfoAdded is recorded and the screen closes; any
                            // other code keeps the screen open with the server's message.
                            if (code == 200) {
                                SharedPreferenceClass.setBooleanValue("isShopApproved", false);
                                SharedPreferenceClass.setValue("reason6", "");
                                SharedPreferenceClass.setValue("reason2", "");
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                SharedPreferenceClass.setBooleanValue("isShopInfoAdded", true);
                                finish();
                            } else {
                                Toast.makeText(context, "Error: " + message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Response parsing error", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        // Check if there is a network response
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            String errorMessage = "Unknown error occurred";
                            // Try to parse the error response
                            try {
                                // The raw bytes are read as UTF-8; if that fails the default
                                // message stays.
                                errorMessage = new String(error.networkResponse.data, "UTF-8");
                            } catch (Exception e) {
                                // Keep the default message
                            }

                            // Handle 500 error specifically
                            if (error.networkResponse.statusCode == 500) {
                                Toast.makeText(context, "Server Error: " + errorMessage, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, "Error: " + errorMessage, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Default error message
                            Toast.makeText(context, "Request error. Please try again.", Toast.LENGTH_SHORT).show();
                        }

                        error.printStackTrace();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }

        };
        // Uses a new request queue and Volley's default retry policy, since none is set here.
        requestQueue.add(stringRequest);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Wires all views and listeners, restores saved division, district, tehsil and union council
     * text, starts the city download and map setup, and applies intent extras for coordinates and
     * city.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_shop_info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Applies the stored language to resources; strings fetched after this point, such as
        // dialog titles and the progress text, follow it.
        loadLanguage();
        SharedPreferenceClass.getInstance(getApplicationContext());
        //----------Assign Views with IDs
        assignValues();
        locationIb = (ImageButton) findViewById(R.id.locationIb);
        locationIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCurrentLocation();
            }
        });
        TextView phoneNoTv = (TextView) findViewById(R.id.tvPhone);
        String phoneNo = SharedPreferenceClass.getValue("phone", "");
        phoneNoTv.setText("0" + remove92(phoneNo));
        etDivision = (TextInputEditText) findViewById(R.id.etDivision);
        etDistrict = (TextInputEditText) findViewById(R.id.etDistrict);
        etTehsil = (TextInputEditText) findViewById(R.id.etTehsil);
        etUC = (TextInputEditText) findViewById(R.id.etUC);
        ibBack = (ImageButton) findViewById(R.id.ibBack);
        tilOwner = (TextInputLayout) findViewById(R.id.tilOwner);
        Submit = findViewById(R.id.submit);
        tieDuration = (TextInputEditText) findViewById(R.id.tieDuration);
        tieFloors = (TextInputEditText) findViewById(R.id.tieFloors);
        radioOwned = (RadioButton) findViewById(R.id.owned);
        tieArea = (TextInputEditText) findViewById(R.id.tieArea);
        rvCity = findViewById(R.id.rvCity);

        // Restores division, district, tehsil and union council from preference keys prefixed
        // old_shop, so a returning user sees the values used before.
        etDivision.setText(SharedPreferenceClass.getValue("old_shopDivision", ""));
        etDistrict.setText(SharedPreferenceClass.getValue("old_shopDistrict", ""));
        etTehsil.setText(SharedPreferenceClass.getValue("old_shopTehsil", ""));
        etUC.setText(SharedPreferenceClass.getValue("old_shopUC", ""));

        try {
            RelativeLayout rvEdit = findViewById(R.id.rvEdit);
            // isEdit defaults to true; only an intent passing false hides Submit and shows the
            // rvEdit block instead.
            boolean isEdit = getIntent().getBooleanExtra("isEdit", true);
            if (!isEdit) {
                Submit.setVisibility(View.GONE);
                rvEdit.setVisibility(View.VISIBLE);
            } else {
                rvEdit.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        radioRented = (RadioButton) findViewById(R.id.rented);
        // Submit reads every field, checks them in a fixed order and sends one request; only the
        // first missing required field gets an error per tap.
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check if the address is not empty
                String address = tvAddress.getText().toString();
                // An empty address ends the tap silently, with no error shown on the field.
                if (address != null && address.length() > 0) {
                } else {
                    return; // Exit if the address is empty
                }
                // Retrieve other input values
                String postalCode = tiePost.getText().toString();
                areaSq = tieArea.getText().toString();
                String branches = tieNumberBrach.getText().toString();
                if (branches != null && branches.length() > 0) {
                }
                // Maps the radio state to the text sent as ownershipType.
                String ownerShipType = isOwned ? "owned" : "rented";
                String floors = tieFloors.getText().toString();
                if (floors != null && floors.length() > 0) {
                    if (floors.equals("0")) {
                    }
                }
                // A city set earlier by geocoding or selection wins; the typed text is used only
                // when none is set.
                if (city == null || city.isEmpty()) {
                    city = tvCityName.getText().toString();
                }
                // Check duration input
                String duration = tieDuration.getText().toString();
                if (duration != null && duration.length() > 0) {
                    String divisionText = ViewUtils.getTrimmedInputText(etDivision);
                    String districtText = ViewUtils.getTrimmedInputText(etDistrict);
                    String tehsilText = ViewUtils.getTrimmedInputText(etTehsil);
                    String ucText = ViewUtils.getTrimmedInputText(etUC);


                    // Duration is checked first, then division, district, tehsil and union
                    // council; the first empty one gets "Required" and focus. Example: duration
                    // and division filled but district empty marks only district.
                    if (!divisionText.isEmpty()) {
                        if (!districtText.isEmpty()) {
                            if (!tehsilText.isEmpty()) {
                                if (!ucText.isEmpty()) {
                                    // assignPhone is called again when the app-wide phone is
                                    // missing, so the request is not built with an empty
                                    // userMobile.
                                    if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty()) {
                                        assignPhone();
                                    }
                                    String androidId = SharedPreferenceClass.getValue("androidId", "");
                                    sendPostRequest(ShopInfo.this, MyApplication.phone_without_plus, address, lat1, lng1, branches, postalCode, ownerShipType, duration, "1000", floors, androidId, city);
                                } else {
                                    etUC.setError("Required");
                                    etUC.requestFocus();
                                }
                            } else {
                                etTehsil.setError("Required");
                                etTehsil.requestFocus();
                            }
                        } else {
                            etDistrict.setError("Required");
                            etDistrict.requestFocus();
                        }
                    } else {
                        etDivision.setError("Required");
                        etDivision.requestFocus();
                    }
                } else {
                    tieDuration.setError("Required");
                    tieDuration.requestFocus();
                }

            }
        });
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        tiePost = findViewById(R.id.tiePost);
        // Keeps isOwned and the duration hint in step with the checked button.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.owned) {
                    isOwned = true;
                    tilOwner.setHint("Ownership Duration");
                } else if (checkedId == R.id.rented) {
                    isOwned = false;
                    tilOwner.setHint("Rented Duration");
                }
            }
        });
        tieNumberBrach = findViewById(R.id.tieNumberBrach);

        AutocompleteSupportFragment autocompleteFragment =
                (AutocompleteSupportFragment) getSupportFragmentManager().
                        findFragmentById(R.id.autocomplete_fragment);
        rvCity = findViewById(R.id.rvCity);
        // The download starts here so the list is usually ready before the user taps the city row;
        // tvCityName is assigned on the next line, before the reply can arrive on the main thread.
        loadRequestedCities();
        tvCityName = (TextInputEditText) findViewById(R.id.txInput1);


        // With the list loaded the picker opens at once; otherwise a non-cancelable progress
        // dialog shows and isClicked makes loadRequestedCities open the picker when parsing ends.
        rvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(ShopInfo.this);
                progressDialog.setCancelable(false);
                progressDialog.setTitle(getString(R.string.please_wait));
                progressDialog.setMessage(getString(R.string.loading_data));
                try {
                    if (isCitiesLoaded) {
                        newCitesFragment fragCity = new newCitesFragment(ShopInfo.this, cityList, 1000, new citiesInterface() {
                            @Override
                            public void setSelection(newCitiesModel model) {
                                tvCityName.setText(model.getCity());
                            }
                        });
                        fragCity.show(getSupportFragmentManager(), "citiesListFragment");
                    } else {
                        progressDialog.show();
                        isClicked = true;
                        loadRequestedCities();
                    }
                } catch (Exception e) {
                    Toast.makeText(ShopInfo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }
        });
        mylocation = (Button) findViewById(R.id.current);
        mylocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkRunTimePermission();
            }
        });
        // Runs the permission and GPS check one second after creation as well as on the button.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                checkRunTimePermission();
            }
        }, 1000);
        Intent mIntent = getIntent();
        // Coordinates passed by the caller; onMapReady uses them to place the map unless they are
        // empty or one of the excluded values.
        lat1 = mIntent.getStringExtra("lat");
        lng1 = mIntent.getStringExtra("lng");
        if (mIntent.hasExtra("city_id")) {
            cityId = mIntent.getStringExtra("city_id");
            city = mIntent.getStringExtra("city");
            // "City" is treated as no choice, so both the field and the text are cleared.
            if (city != null && !city.equals("City")) {
                tvCityName.setText(city);
            } else {
                city = "";
                tvCityName.setText("");
            }
        }
        loadDate();
        AddressLineTx = (EditText) findViewById(R.id.detail);
        tvAddress = (TextInputEditText) findViewById(R.id.tvAddress);
        tvArea = (TextView) findViewById(R.id.tvArea);
        tvAddress.setText(address);
        rlSearch = (RelativeLayout) findViewById(R.id.rlSearch);
        btnChange = (Button) findViewById(R.id.btnChange);
        firstLocation = true;
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady.
        mapFragment.getMapAsync(this);
        MainName = (TextView) findViewById(R.id.topname);
        change = (Button) findViewById(R.id.change);
        Intent intent = getIntent();
        if (intent.hasExtra("Start")) {
            startScreen = true;
        }
        // Initialize the PlacesAutoCompleteAdapter.
        try {
            // Places must be set up with the key before the autocomplete fragment searches; a
            // missing key resource is caught and printed.
            Places.initialize(ShopInfo.this, getResources().getString(R.string.google_maps_key));
            mAutoCompleteAdapter = new PlacesAutoCompleteAdapter_new(this);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Specify the types of place data to return.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.NAME));
        // A picked place sets the address text, moves the map to zoom 16, replaces the pickup
        // marker and stores its coordinates in lat1 and lng1.
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull Place place) {
                try {
                    newLat = place.getLatLng();
                    if (place.getAddress() != null) {
                        tvAddress.setText(place.getAddress());
                    }
                    // This move fires the camera-change listener from onMapReady, which clears the
                    // map, adds its own marker and reverse-geocodes the center, so tvAddress can
                    // then be replaced by the geocoded line.
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(newLat));
                    // Zoom in, animating the camera.
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(16));
                    if (pickupMarker != null) {
                        pickupMarker.remove();
                    }
                    try {
                        lat1 = String.valueOf(place.getLatLng().latitude);
                        lng1 = String.valueOf(place.getLatLng().longitude);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    pickupMarker = mMap.addMarker(new MarkerOptions().position(newLat)
                            .draggable(true)
                            .title("Location").snippet("Marker Description"));
                    String address = place.getAddress();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NonNull com.google.android.gms.common.api.Status status) {
            }
        });

        // Each provider check sits in its own try, so a failure leaves that flag false.
        boolean gps_enabled = false;
        boolean network_enabled = false;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled && !network_enabled) {
            // The dialog is built here but never shown
            AlertDialog.Builder dialog = new AlertDialog.Builder(ShopInfo.this);
            dialog.setMessage(getResources().getString(R.string.enable_location));
            dialog.setPositiveButton(getResources().getString(R.string.open_settings), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                }
            });
            dialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });

        }
    }


    /**
     * Returns the first of up to five geocoder matches and copies its postal code into tiePost
     * when there is one.
     */
    public LatLng getLocationFromAddress(String strAddress) {
        Geocoder coder = new Geocoder(this, Locale.getDefault());
        List<Address> address;
        LatLng p1 = null;
        Address location = null;
        try {
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null) {
                // A null list or an IOException gives the pair -10000, -10000 instead of null. An
                // empty list makes get(0) throw IndexOutOfBoundsException, which is not caught
                // here and reaches the caller.
                return new LatLng(-10000, -10000);
            }
            location = address.get(0);
            try {
                // The postal code is stored in the field and, when not empty, shown in tiePost.
                postalCode = location.getPostalCode();
                if (postalCode != null && postalCode.length() > 0) {
                    tiePost.setText(postalCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            p1 = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (IOException ex) {
            return new LatLng(-10000, -10000);
        }
        return p1;
    }

    /**
     * Chooses the locale by substring, testing "roman", then "ur", then "sd", and falling back to
     * plain English. Example: "roman_ur" contains both "roman" and "ur", but the first test
     * matches, so it gets en-PK.
     */
    private void setLocale(String ln) {
        Configuration config;
        if (ln.contains("roman")) {
            Locale locale = new Locale("en", "PK");
            // Locale.setDefault changes the default for the whole process, and updateConfiguration
            // applies the locale to this activity's resources.
            Locale.setDefault(locale);
            config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config,
                    getResources().getDisplayMetrics());
        } else if (ln.contains("ur")) {
            Locale locale = new Locale("ur", "PK");
            Locale.setDefault(locale);
            config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config,
                    getResources().getDisplayMetrics());
        } else if (ln.contains("sd")) {
            Locale locale = new Locale("sd", "PK");
            Locale.setDefault(locale);
            config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config,
                    getResources().getDisplayMetrics());
        } else {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config,
                    getResources().getDisplayMetrics());
        }
    }

    @Override
    public String loadLanguage() {
        SharedPreferenceClass.getInstance(getApplicationContext());
        String ln = SharedPreferenceClass.getValue("language", "");
        setLocale(ln);
        return ln;
    }

    /**
     * Asks for location permission when none is held; when any is held and GPS is off, offers to
     * open the location settings.
     */
    public void checkRunTimePermission() {

        // The request is made only when fine, coarse and background location are all missing;
        // holding any one of them goes to the GPS check instead.
        if (ContextCompat.checkSelfPermission(ShopInfo.this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ShopInfo.this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ShopInfo.this,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request the location permissions.
            String[] permissionArrays = new String[2];
            // Coarse comes first, so grantResults[0] in onRequestPermissionsResult answers the
            // coarse request.
            permissionArrays[0] = android.Manifest.permission.ACCESS_COARSE_LOCATION;
            permissionArrays[1] = android.Manifest.permission.ACCESS_FINE_LOCATION;
            requestPermissions(permissionArrays, 10);
        } else {
            // Only the GPS provider is checked; network location being on does not prevent the
            // dialog.
            boolean Location = ((LocationManager) getSystemService(Context.LOCATION_SERVICE))
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!Location) {
                new AlertDialog.Builder(ShopInfo.this)
                        .setTitle("Alert")
                        .setMessage(R.string.enable_location)
                        .setPositiveButton("Yes, enable", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        })
                        .setNegativeButton(R.string.no, null)
                        .show();
            }
        }
    }

    /**
     * Reverse-geocodes the given coordinates in the background and fills the
     * address, area, city and postal code fields.
     */

    public void getAddress(Context mContext, Double Latitude, Double longitude) {
        // Set on the calling thread before the lookup starts, so a submit made while it runs still
        // sends these coordinates.
        lat1 = String.valueOf(Latitude);
        lng1 = String.valueOf(longitude);
        // execute() queues the task on AsyncTask's serial executor, so lookups from quick camera
        // moves finish in the order they started.
        new AsyncTask<Void, Void, Void>() {
            protected Void doInBackground(Void... params1) {
                List<Address> addresses = null;
                // Rounds each coordinate to seven decimals before the lookup. Example: 31.52037049
                // is formatted as "31.5203705" and parsed back to 31.5203705.
                Format formatter = new DecimalFormat("#.#######");
                Double latitude = Double.valueOf(formatter.format(Latitude));
                Double longtiude = Double.valueOf(formatter.format(longitude));
                try {
                    // Locale.US asks the geocoder for English address text, whatever language the
                    // app is set to.
                    Geocoder geocoder = new Geocoder(ShopInfo.this, Locale.US);
                    addresses = geocoder.getFromLocation(latitude, longtiude, 1);
                    if (addresses != null && addresses.size() > 0) {
                        // Only the first result is read for the address line, area and postal
                        // code.
                        addressLine = addresses.get(0).getAddressLine(0);
                        city = addresses.get(0).getLocality();

                        if (city == null || city.length() == 0) {
                            int size = addresses.size();
                            for (int i = 1; i < size; i++) {
                                city = addresses.get(i).getLocality();
                                if (city != null && city.length() > 0) {
                                    break;
                                }
                            }
                        }
                        area = addresses.get(0).getAdminArea();

                        String country = addresses.get(0).getCountryName();
                        try {
                            postalCode = addresses.get(0).getPostalCode();
                            if (postalCode != null && postalCode.length() > 0) {
                                tiePost.setText(postalCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String Name = addresses.get(0).getFeatureName();
                        String FearureName = addresses.get(0).getFeatureName();
                        String Premises = addresses.get(0).getPremises();
                        String SubAdmiArea = addresses.get(0).getSubAdminArea();
                        // This later assignment replaces the admin area, so tvArea ends up showing
                        // the sub-locality.
                        area = addresses.get(0).getSubLocality();
                    }
                } catch (IOException e) {
                    // addressLine, city, area and postalCode are fields, so a failed lookup keeps
                    // the previous call's values and onPostExecute shows them again.
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Runs on the main thread; nothing is shown until some lookup has produced an
                // address line.
                if (addressLine != null) {
                    if (city != null) {
                        // Matches the geocoded locality against the downloaded cities to set
                        // cityId and the server's spelling of the name.
                        findCity(city);
                    }

                    LatLng latLng = new LatLng(Latitude, longitude);
                    isFirstOpened = false;
                    tvAddress.setText(addressLine);
                    tvArea.setText(area);
                    if (postalCode != null && postalCode.length() > 0) {
                        tiePost.setText(postalCode);
                    }
                }

                super.onPostExecute(aVoid);
            }
        }.execute();

    }

    /**
     * Enables the location button, then after one second stores the map, adjusts the location
     * button, places the camera from the best data available and installs the camera-change
     * listener.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        final GoogleMap finalGoogleMap = googleMap;
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        final Handler handler = new Handler();
        // All map setup waits one second; until then mMap is null.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMap = finalGoogleMap;
                mLocationRequest = new LocationRequest();
                mLocationRequest.setInterval(5000);

                // Either fine or coarse permission is enough to enable the my-location layer.
                if (ContextCompat.checkSelfPermission(ShopInfo.this,
                        android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(ShopInfo.this,
                                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // Access the My Location button view
                        View myLocationButton = (View) findViewById(Integer.parseInt("1"))
                                .getParent();
                        View locationButton = myLocationButton.findViewById(Integer.parseInt("2"));
                        locationButton.setVisibility(View.GONE);

                        // Modify layout params (positioning)
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.
                                getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                        layoutParams.setMargins(0, 180, 180, 0);
                        // If any lookup or cast above throws, the catch skips this call and the
                        // request settings after it.
                        mMap.setMyLocationEnabled(true);
                        mLocationRequest.setFastestInterval(1000);
                        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Uses lat1 and lng1 only when both are non-empty, lat1 is not "null", "00" or
                // "1", and the address field is null. Example: lat1 "31.5" with lng1 "74.3" takes
                // this path; lat1 "1" falls to the city and address checks or the device fix.
                if (lat1 != null && !lat1.isEmpty() && lng1 != null && !lng1.isEmpty() && !lat1.equals("null") && !lat1.equals("00") && !lat1.equals("1") && address == null) {
                    try {
                        Double latitude = Double.parseDouble(lat1);
                        Double longitude = Double.parseDouble(lng1);
                        Location location = new Location("providerNA");
                        location.setLatitude(latitude);
                        location.setLongitude(longitude);
                        LatLng latLng = new LatLng(latitude, longitude);
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        // Zoom in, animating the camera.
                        mMap.animateCamera(CameraUpdateFactory.zoomTo(16));
                        if (pickupMarker != null) {
                            pickupMarker.remove();
                        }
                        pickupMarker = mMap.addMarker(new MarkerOptions().position(latLng).draggable(true).title("").
                                snippet(""));
                        getAddress(ShopInfo.this, pickupMarker.getPosition().latitude, pickupMarker.getPosition().longitude);
                    } catch (Exception e) {
                        // If parsing fails, the device fix is used when neither city nor address
                        // is known; otherwise the map is placed by searching their text.
                        e.printStackTrace();
                        if (city == null && address == null) {
                            try {
                                getCurrentLocation();
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                        } else {
                            tvCityName.setText(city);
                            tvAddress.setText(address);
                            searchAddreass(address + ", " + city);
                        }
                    }
                } else if (city != null && city.length() > 0 && address != null && address.length() > 0) {
                    tvCityName.setText(city);
                    tvAddress.setText(address);
                    searchAddreass(address + ", " + city);
                } else {
                    // With nothing to go on, the map centers on a fresh device fix.
                    getCurrentLocation();
                }
                // After each camera change, from the user or from code, the map is cleared, a
                // marker is put at the center and the point is reverse-geocoded into the fields.
                mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                    public void onCameraChange(CameraPosition arg0) {

                        // clear() removes every marker, including the one from getCurrentLocation,
                        // before the new one is added.
                        mMap.clear();
                        if (pickupMarker != null) {
                            if (pickupMarker.getPosition().latitude != arg0.target.latitude ||
                                    pickupMarker.getPosition().longitude != arg0.target.longitude) {
                                pickupMarker.remove();
                                pickupMarker = null;
                            }
                        }
                        pickupMarker = mMap.addMarker(new MarkerOptions().position(arg0.target).draggable(true).title(
                                "ShopLedger").snippet(" "));
                        Location targetAlert = new Location("providerNA");
                        targetAlert.setLatitude(arg0.target.latitude);
                        targetAlert.setLongitude(arg0.target.longitude);
                        getAddress(ShopInfo.this, arg0.target.latitude, arg0.target.longitude);

                    }
                });

            }
        }, 1000);

    }

    @Override
    public boolean onMyLocationButtonClick() {
        Toast.makeText(ShopInfo.this, "Clicked", Toast.LENGTH_SHORT).show();
        // Return false so that we don't consume the event and the default behavior still occurs
        // (the camera animates to the user's current position).
        return false;
    }

    /**
     * Handles only request code 10, the code used by both location requests in this class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            // Only the first result is checked, which is the coarse permission in both request
            // arrays.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted; nothing more to do
            } else {
                // shouldShowRequestPermissionRationale returns false once the user has chosen not
                // to be asked again, and then the dialog sends them to the app's settings page.
                boolean previouslyDenied = ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);

                // When no rationale may be shown, point the user to the app settings
                if (!previouslyDenied) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Permission Required");
                    builder.setMessage(getResources().getString(R.string.enable_location));
                    builder.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Open the app settings to change the permission
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            // Goes through the startActivityForResult override below, which acts
                            // on request code 1001.
                            startActivityForResult(intent, 1001);
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        }
    }

    private void loadDate() {

    }

    /**
     * Refreshes the phone on each resume, then one second later loads saved KYC values once per
     * activity instance, showing a blocking dialog for three more seconds before filling the
     * fields.
     */
    @Override
    public void onResume() {
        assignPhone();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Setting the flag first stops a later resume from starting a second load.
                if (!isFirstLoad) {
                    isFirstLoad = true;
                    UserKycDataRetriever userKycDataRetriever = new UserKycDataRetriever(ShopInfo.this);
                    try {
                        // Saved coordinates replace those from the intent; a read that throws
                        // leaves the earlier value.
                        lat1 = userKycDataRetriever.getShopLat();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        lng1 = userKycDataRetriever.getShopLng();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ProgressDialog progressDialog = new ProgressDialog(ShopInfo.this);
                    progressDialog.setTitle(getString(R.string.please_wait));
                    progressDialog.setMessage(getString(R.string.loading));
                    progressDialog.setCancelable(false);
                    // Not cancelable, so the screen stays blocked until the delayed fill below
                    // dismisses it.
                    progressDialog.show();
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Each field is read in its own try, so one missing value does not
                            // stop the others.
                            try {
                                String address = userKycDataRetriever.getShopAddress();
                                tvAddress.setText(address);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                String city = userKycDataRetriever.getShopCity();
                                tvCityName.setText(city);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                String area = userKycDataRetriever.getShopArea();
                                tieArea.setText(area);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                String ownerShuptType = userKycDataRetriever.getOwnershipType();
                                if (ownerShuptType != null && ownerShuptType.length() > 0) {
                                    // Any non-empty saved type containing "owned", in any case,
                                    // counts as owned; every other non-empty value counts as
                                    // rented; an empty value leaves the radio as it was.
                                    if (ownerShuptType.toLowerCase().contains("owned")) {
                                        isOwned = true;
                                        // Checking a button also fires the radio group listener,
                                        // which sets the same isOwned value and the matching
                                        // duration hint.
                                        radioOwned.setChecked(true);
                                    } else {
                                        isOwned = false;
                                        radioRented.setChecked(true);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                String duration = userKycDataRetriever.getOwnershipDuration();
                                tieDuration.setText(duration);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                String floors = userKycDataRetriever.getNoOfFloors();
                                tieFloors.setText(floors);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                String postalcode = userKycDataRetriever.getPostalCode();
                                if (postalcode != null && postalcode.length() > 0) {
                                    tiePost.setText(postalcode);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Saved coordinates only gate this step; the map is placed by
                                // geocoding the address text, which then overwrites lat1 and lng1.
                                if (lat1 != null && lat1.length() > 0 && lng1 != null && lng1.length() > 0) {
                                    searchAddreass(tvAddress.getText().toString());
                                }
                            } catch (NumberFormatException f) {
                                f.printStackTrace();
                            }
                            try{
                                progressDialog.dismiss();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }, 3000);

                }
            }
        }, 1000);
        super.onResume();
    }

    /**
     * Applies a city choice to the display, the city sent on submit and cityId.
     */
    public void setSelectedCity(newCitiesModel model) {
        tvCityName.setText(model.getCity());
        this.city = model.getCity();
        cityId = model.getId();
    }

    @Override
    public void onTrimMemory(int level) {

    }

    /**
     * Every startActivityForResult call from this activity passes through here; only request code
     * 1001 adds the permission check.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (requestCode == 1001) {
            // Re-check the permission state after opening the settings
            if (ContextCompat.checkSelfPermission(ShopInfo.this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(ShopInfo.this,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(ShopInfo.this,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request the location permissions.
                String[] permissionArrays = new String[3];
                permissionArrays[0] = android.Manifest.permission.ACCESS_COARSE_LOCATION;
                permissionArrays[1] = android.Manifest.permission.ACCESS_FINE_LOCATION;
                permissionArrays[2] = android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
                requestPermissions(permissionArrays, 10);
            }
        }
    }

}
