/*
 * Collects CNIC data for identity checks: a selfie, front and back card images, a home photo and
 * typed card fields, and then posts them to the server. Camera captures come back through
 * onActivityResult, which sends each picture either to the home image view or to ML Kit face
 * detection. A selfie that passes detection is uploaded right away. Card images are read from
 * static bitmaps in onResume and uploaded when their isFront or isBack flag is false. Submit needs
 * every uploaded image URL before it validates the form and calls sendPostRequest. State is shared
 * through public static fields and SharedPreferenceClass, and onResume fills the form once per
 * instance from saved values and stored image URLs.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.VolleyMultipartRequest;
import com.eldetec.digikhata.service.CardAddressIntentService;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CnicKyc extends ParentClass {
    /**
     * These are static, so the card images can be read and replaced outside this instance.
     * onCreate clears both. onResume shows whichever is non-null and also fills them from stored
     * URLs.
     */
    public static Bitmap bitmapFront, bitmapBack;
    public static Uri front, back;
    /**
     * These card fields are static, and sendPostRequest reads them when it builds the request.
     * onCreate resets them all to empty, so a new screen does not reuse an earlier run's values.
     * The date pickers write dob, issueDate and expiryDate directly.
     */
    public static String name="",
    fatherName="",
    dob="",
    id="",
    issueDate="",
    expiryDate="",
    addressCnic="";
    /**
     * This is created lazily in getSurveyDeviceLocation and handed to the address service, which
     * reports back through AddressResultReceiver.
     */
    private ResultReceiver resultReceiver;
    /**
     * Maps display rotation to degrees for getRotationCompensation. SparseIntArray.get returns 0
     * for any key that has no entry.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    /**
     * Holds today's date, refreshed each time a picker opens, so every picker starts on the
     * current day.
     */
    private int mYear, mMonth, mDay;
    Button submit;
    RelativeLayout rvBackCnic, rvFrontCnic, rvFace, rvBack, rvFront, cityRv, cityRvOld,linearlocation;
    ImageView btnBack, imvFront,imvSelfie,imvErrorFront,imvErrorBack, imvBack, imvFace, imvHome;
    ImageButton ibBack;
    RelativeLayout dateOfbRv, rvResident, dateOfExpiryRv, dateOfIssuenceRv, rvEdit0, rvEdit1;
    TextInputEditText tieNameOld, tieAddressOld, tieFatherName, tiePlaceOfBirth,tiePlaceOfBirthNew, tieMothersName, tieMothersNameNew, tieCnicFatherOld, tieFatherNameNew,tieFatherCnicNew;
    TextInputEditText tieCnicNumber, tieDob, tieIssueDate, tieAddress, tieDateOfExpiry;
    /**
     * isHOme decides where the next camera result goes: true shows it in the home image view, and
     * false sends it to face detection.
     */
    boolean isSelfie, isHOme;
    Bitmap bitmap, selfi, bitmapHome;
    /**
     * The order matters, because onRequestPermissionsResult checks only grantResults[0], which is
     * the CAMERA entry.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * urlForSelfie, urlForFront and urlForBack hold server URLs, set either by uploadImageFile or
     * by the onResume prefill. Submit refuses to go on while any of them is null. city is set by
     * the city picker or by AddressResultReceiver.
     */
    String urlForBack, urlForFront, urlForSelfie,country, region, address,city;
    /**
     * data holds the URL from the last successful upload. enteredFatherName and fatherCnic are
     * read from the form on submit, and sendPostRequest saves them to preferences.
     */
    String data = "", enteredFatherName,fatherCnic;
    /**
     * Holds the last fix from the one-shot location request in getSurveyDeviceLocation.
     */
    double lat, lng;
    /**
     * progressDialog is shared by face scanning, image uploads and the address receiver.
     * progressDialogNew belongs to the wait for the city list.
     */
    ProgressDialog progressDialog,progressDialogNew;
    private static final int PERMISSION_ALL = 1;
    /**
     * isEditable turns false when the screen opens with the edit extra set to false, and it is
     * passed to each preview dialog. isShow comes from the show extra.
     */
    boolean isEditable = true,isShow=false;
    /**
     * These are set to true on reset and after a successful upload. onResume uploads a card side
     * only while its flag is false, so the same image is not uploaded on every resume.
     */
    public static boolean isFront = true,
            isBack = true;
    /**
     * These record which card layout was chosen in CnicTypeSelectBottomSheet. They are static, so
     * the choice is still there when NewLiveFeed closes and onResume runs. onCreate does not reset
     * them, so a type chosen on an earlier visit still decides the layout.
     */
    public static boolean isNewSelected = false,
            isOldSelected = false;
    /**
     * Mother's name and place of birth as read on submit. sendPostRequest saves them to
     * preferences and sends them.
     */
    String mother = "";
    String placeOfBirth = "";
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Zero-padded day and month text, shared by all three date pickers.
     */
    private String monthText, dayText;
    LinearLayout newRv, OldRv;
    /**
     * True once a camera result has produced a usable scaled bitmap.
     */
    boolean imagePick = false;
    /**
     * Filled by loadRequestedCities. Each load starts a new list, so a reload does not append to
     * the old entries.
     */
    ArrayList<newCitiesModel> cityList=new ArrayList<>();
    newCitesFragment newCitesFragment;
    /**
     * isClicked records a tap that came before the list was ready, so the load opens the picker
     * itself when it finishes. isCitiesLoaded lets a tap open the picker at once. isCitiesLoading
     * blocks a second request while one is still running.
     */
    boolean isClicked=false,isCitiesLoaded=false,isCitiesLoading=false;


    /**
     * Opens a date picker that starts today and is capped at today. It writes the picked date into
     * the static dob and the form field in year-month-day form. Picking 5 March 1990 gives
     * monthOfYear 2, so monthNum is 3, padded to "03", with day "05", and dob becomes
     * "1990-03-05".
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void chooseDateOfBirth() {
        // calender class's instance and get current date , month and year from calender
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(CnicKyc.this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    // Single-digit days are padded, so 7 becomes "07" and the whole date keeps a
                    // fixed width of 10 characters.
                    if (dayOfMonth < 10) {
                        dayText = String.valueOf(dayOfMonth);
                        dayText = "0" + dayText;
                    } else {
                        dayText = String.valueOf(dayOfMonth);
                    }
                    // DatePicker months run from 0 to 11, so 1 is added.
                    int monthNum = monthOfYear + 1;
                    if (monthNum < 10) {
                        monthText = String.valueOf(monthNum);
                        monthText = ("0" + monthText);
                    } else {
                        monthText = String.valueOf(monthNum);
                    }
                    // set day of month , month and year value in the edit text
                    dob = year + "-" + monthText + "-" + dayText;
                    tieDob.setText(dob);
                }, mYear, mMonth, mDay);
        // The cap is set inside a try, so a failure there only loses the cap and the dialog still
        // opens.
        try {
            DatePicker datePicker = datePickerDialog.getDatePicker();
            datePicker.setMaxDate(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        datePickerDialog.setMessage("Date of birth");
        datePickerDialog.show();
    }

    /**
     * Uses the same padding and format as chooseDateOfBirth but stores into expiryDate and
     * tieDateOfExpiry. No maximum date is set, so dates after today can be chosen.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void chooseDateOfExpiry() {
        // calender class's instance and get current date , month and year from calender
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(CnicKyc.this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    if (dayOfMonth < 10) {
                        dayText = String.valueOf(dayOfMonth);
                        dayText = "0" + dayText;
                    } else {
                        dayText = String.valueOf(dayOfMonth);
                    }
                    int monthNum = monthOfYear + 1;
                    if (monthNum < 10) {
                        monthText = String.valueOf(monthNum);
                        monthText = ("0" + monthText);
                    } else {
                        monthText = String.valueOf(monthNum);
                    }
                    // set day of month , month and year value in the edit text
                    expiryDate = year + "-" + monthText + "-" + dayText;
                    tieDateOfExpiry.setText(expiryDate);
                }, mYear, mMonth, mDay);
        try {
            datePickerDialog.getDatePicker();
        } catch (Exception e) {
            e.printStackTrace();
        }
        datePickerDialog.setMessage("Select Expiry Date");
        datePickerDialog.show();
        return;
    }

    /**
     * Works like chooseDateOfBirth but fills issueDate and tieIssueDate. It is also capped at
     * today, so a future issue date cannot be picked.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void chooseDateOfIssue() {
        // calender class's instance and get current date , month and year from calender
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(CnicKyc.this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    if (dayOfMonth < 10) {
                        dayText = String.valueOf(dayOfMonth);
                        dayText = "0" + dayText;
                    } else {
                        dayText = String.valueOf(dayOfMonth);
                    }
                    int monthNum = monthOfYear + 1;
                    if (monthNum < 10) {
                        monthText = String.valueOf(monthNum);
                        monthText = ("0" + monthText);
                    } else {
                        monthText = String.valueOf(monthNum);
                    }
                    // set day of month , month and year value in the edit text
                    issueDate = year + "-" + monthText + "-" + dayText;
                    tieIssueDate.setText(issueDate);
                }, mYear, mMonth, mDay);
        try {
            DatePicker datePicker = datePickerDialog.getDatePicker();
            datePicker.setMaxDate(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        datePickerDialog.setMessage("Date of issuance");
        datePickerDialog.show();
    }

    /**
     * Creates an empty, uniquely named JPEG file in the app's external pictures folder for the
     * camera app to write into. createTempFile adds a random part after the timestamp prefix, so
     * two calls in the same millisecond still get different files. It throws IOException when the
     * file cannot be made, and dispatchTakePictureIntentCNIC turns that into a toast.
     */
    private File createImageFile() throws IOException {
        String imageFileName = "JPEG_" + System.currentTimeMillis() + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Remember the path so the captured photo can be read back in onActivityResult
        MyApplication.cameraPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Catches anything detectFace throws while it sets up detection, so onActivityResult is not
     * cut short. The detection results themselves arrive later in that method's listeners.
     */
    private void detectFace(Bitmap bitmap, Uri uri) {
        try {
            detectFace(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts CardAddressIntentService with the receiver and the location as extras. The resolved
     * address comes back through AddressResultReceiver.onReceiveResult, not as a return value.
     */
    private void fetchAddressFromLatLng(Location location) {
        Intent intent = new Intent(this, CardAddressIntentService.class);
        intent.putExtra("com.eldetec.digikhata.RECEIVER", resultReceiver);
        intent.putExtra("com.eldetec.digikhata.LOCATION_DATA_EXTRA", location);
        startService(intent);
    }

    /**
     * Combines the lookup angle with the camera's sensor orientation. Front cameras add the two
     * and back cameras subtract, and both results stay within 0 to 359. With sensor 270 and lookup
     * 90, front gives (270+90)%360 = 0 and back gives (270-90+360)%360 = 180. It throws
     * CameraAccessException when the camera's characteristics cannot be read.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private int getRotationCompensation(String cameraId, Activity activity, boolean isFrontFacing)
            throws CameraAccessException {
        // Get the device's current rotation relative to its "native" orientation.
        // Then, from the ORIENTATIONS table, look up the angle the image must be
        // rotated to compensate for the device's rotation.
        int deviceRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int rotationCompensation = ORIENTATIONS.get(deviceRotation);

        // Get the device's sensor orientation.
        CameraManager cameraManager = (CameraManager) activity.getSystemService(CAMERA_SERVICE);
        int sensorOrientation = cameraManager
                .getCameraCharacteristics(cameraId)
                .get(CameraCharacteristics.SENSOR_ORIENTATION);

        if (isFrontFacing) {
            rotationCompensation = (sensorOrientation + rotationCompensation) % 360;
        } else { // back-facing
            // Adding 360 keeps the difference non-negative before the %, because Java's % keeps
            // the sign of its left operand.
            rotationCompensation = (sensorOrientation - rotationCompensation + 360) % 360;
        }
        return rotationCompensation;
    }

    /**
     * Gets one location fix and passes it to the address service. Both location permissions must
     * already be granted, or it only shows a toast. When GPS and network providers are both off,
     * it asks Play services to turn location on and returns without a fix.
     */
    private void getSurveyDeviceLocation() {
        if ((ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = false;
            boolean network_enabled = false;
            // Each provider check has its own try, so a failure on one leaves that provider
            // counted as off while the other is still checked.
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

            if (!gps_enabled && !network_enabled) {
                SettingsClient settingsClient = LocationServices.getSettingsClient(this);
                LocationRequest locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setInterval(10000);
                locationRequest.setFastestInterval(2000);
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest);
                // Asks for the location prompt to be shown as a dialog.
                builder.setAlwaysShow(true);
                LocationSettingsRequest locationSettingsRequest = builder.build();
                Task<LocationSettingsResponse> task1 = settingsClient.checkLocationSettings(locationSettingsRequest);
                task1.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Toast.makeText(CnicKyc.this, "is on", Toast.LENGTH_SHORT).show();
                    }
                });
                task1.addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The failure is cast to ApiException to read its status.
                        // RESOLUTION_REQUIRED opens the system prompt with request code 194, and
                        // SETTINGS_CHANGE_UNAVAILABLE only explains the problem in a toast.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                                    resolvableApiException.startResolutionForResult(CnicKyc.this, 194);
                                } catch (IntentSender.SendIntentException sendIntentException) {
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.";
                                Toast.makeText(CnicKyc.this, errorMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } else {
                // The receiver is made once and reused for later lookups. Its Handler ties
                // callbacks to the thread that runs this method, which here is the main thread.
                if (resultReceiver == null) {
                    resultReceiver = new AddressResultReceiver(new Handler());
                }
                // The request asks for updates every 2 seconds, but the callback removes itself
                // after the first result, so only one fix is used.
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(2000);
                locationRequest.setFastestInterval(1000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                LocationServices.getFusedLocationProviderClient(this)
                        .requestLocationUpdates(locationRequest, new LocationCallback() {
                            @Override
                            public void onLocationResult(@NonNull LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                if (locationResult.getLocations().size() > 0) {

                                    // Takes the newest location in the batch, which is the last
                                    // entry.
                                    int latestLocationIndex = locationResult.getLocations().size() - 1;
                                    lat = locationResult.getLocations().get(latestLocationIndex).getLatitude();
                                    lng = locationResult.getLocations().get(latestLocationIndex).getLongitude();
                                    // A new Location carries only the latitude and longitude to
                                    // the service.
                                    Location location = new Location("providerNA");
                                    location.setLatitude(lat);
                                    location.setLongitude(lng);
                                    fetchAddressFromLatLng(location);

                                }
                                // Removing the callback here makes the request one-shot. A failure
                                // while removing it is only logged and does not affect the fix
                                // already sent.
                                try {
                                    LocationServices.getFusedLocationProviderClient(CnicKyc.this)
                                            .removeLocationUpdates(this);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        }, Looper.getMainLooper());

            }
        } else {
            Toast.makeText(this, "Location permission required!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Fetches the city list by POST and fills cityList. If the user tapped a city row while this
     * was running (isClicked), the last parsed entry opens the picker. The request times out after
     * 150 seconds with no retries, and each call creates its own RequestQueue.
     */
    private void loadRequestedCities(){
        cityList=new ArrayList<>();
        isCitiesLoading=true;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://cities-api.example/api/outlet/get_cities?phone=923000000000", response -> {
            isCitiesLoading=false;
            // This is a substring test, so any body that contains 200 anywhere, such as a code of
            // 200, is parsed. Anything else shows No City Found.
            if (response.contains("200")) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    JSONArray jsonArray = jsonObject1.getJSONArray("data");
                    // An empty data array leaves isCitiesLoaded false, so the next tap starts
                    // another load.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            newCitiesModel citiesModel = new newCitiesModel();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            citiesModel.setCity((String) jsonObject.get("city_name"));
                            // city_id must be a JSON integer. A string id makes the cast throw,
                            // the catch shows a Cities List Error toast, and the cities parsed
                            // before it stay in cityList with isCitiesLoaded already true.
                            citiesModel.setId(String.valueOf((Integer) jsonObject.get("city_id")));
                            cityList.add(citiesModel);
                            isCitiesLoaded=true;
                            // The picker opens only after the last entry is added, so it sees the
                            // full list. Its selection callback here does nothing.
                            if (i==jsonArray.length()-1){
                                if (isClicked){
                                    progressDialogNew.dismiss();
                                    new newCitesFragment(CnicKyc.this, cityList,1,new citiesInterface() {
                                        @Override
                                        public void setSelection(newCitiesModel citiesModel) {

                                        }
                                    }).show(getSupportFragmentManager(),"citiesListFragment");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CnicKyc.this, "Cities List Error "+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(CnicKyc.this, "No City Found", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // The loading flag is cleared on error too, so a later tap can start a new request.
            isCitiesLoading=false;
            try {
                Toast.makeText(CnicKyc.this, error.toString(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // No headers are added, so this request goes without an Authorization header.
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this.getApplicationContext());
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) ((TimeUnit.SECONDS.toMillis(150))), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Called when the camera permission is granted. Only above API level S does it open the camera
     * at once. On S and below nothing happens here, so the user has to tap again.
     */
    private void onPermissionsGranted() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            try {
                dispatchTakePictureIntentCNIC(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a rotated copy and leaves the input bitmap as it is, with filtering on for a
     * smoother result. A 90 or 270 degree turn swaps width and height, so a 600 by 900 image
     * becomes 900 by 600.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Works like rotateBitmap but recycles the source, so the caller must not use the original
     * bitmap afterwards.
     */
    private static Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
        source.recycle(); // Recycle the original bitmap to free up memory
        return rotatedBitmap;
    }

    /**
     * Uploads one PNG as the multipart field imageFile. On a code 200 response whose message
     * contains success, it stores the returned URL. isSelfie takes priority over the card flags;
     * otherwise isFront picks the front URL and isBack picks the back. It resets data to empty and
     * returns it at once, while the listener fills the URL fields when the response arrives. The
     * callers here ignore the return value.
     */
    private String uploadImageFile(final Context context, byte[] image, String label, boolean isSelfie, boolean isFront, boolean isBack) {
        data = "";
        String phone = SharedPreferenceClass.getValue("phone", "");
        phone = phone.replaceAll("[^0-9]", "");
        // Any earlier dialog, such as the Scanning one, is closed before a new one replaces it.
        // The catch covers a dialog that cannot be dismissed.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        String url = Urls.urls + "api/imageFileUpload";
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, url,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        progressDialog.dismiss();
                        String resultResponse = new String(response.data);
                        try {
                            JSONObject jsonObject = new JSONObject(resultResponse);
                            String status = jsonObject.getInt("code") + "";
                            String message = jsonObject.getString("message");
                            // Both checks must pass. A 200 code whose message lacks success stores
                            // nothing, and the dialog just closes.
                            if (status.equals("200") && message.contains("success")) {
                                String data = jsonObject.getString("data");
                                if (data != null && data.length() > 0) {
                                    CnicKyc.this.data = data;
                                    if (isSelfie) {
                                        urlForSelfie = data;
                                    } else {
                                        if (isFront) {
                                            // Setting the static flag back to true stops onResume
                                            // from uploading the same side again.
                                            CnicKyc.isFront = true;
                                            urlForFront = data;
                                        } else if (isBack) {
                                            urlForBack = data;
                                            CnicKyc.isBack = true;
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, error -> {
            // On a network error nothing is stored, so the matching URL field keeps the value it
            // had before.
            progressDialog.dismiss();
            error.printStackTrace();
        }) {

            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // The file name is the label plus .png, giving face.png, frontImage.png or
                // backImage.png, which matches the PNG bytes from getFileDataFromDrawable.
                params.put("imageFile", new DataPart(label + ".png", image));
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        // The timeout is 300 seconds with no retry, so a slow upload is not sent a second time.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy((int) ((TimeUnit.SECONDS.toMillis(300))), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        volleyMultipartRequest.setShouldCache(false);
        requestQueue.add(volleyMultipartRequest);
        return data;
    }

    /**
     * Opens the camera app to write a full-size photo into a new file, reached through a
     * FileProvider URI because newer Android versions do not allow a raw file URI to leave the
     * app. Request code 0 is the one onActivityResult handles. If the file cannot be created, it
     * shows a toast and does not open the camera.
     */
    public void dispatchTakePictureIntentCNIC(Context context) {
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
            ex.printStackTrace();
            Toast.makeText(this, "Unable to open camera", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra((MediaStore.EXTRA_OUTPUT),
                FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", photoFile));
        // These extras ask for the front lens. The camera app decides whether to honour them.
        takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
        takePictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
        takePictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        this.startActivityForResult(takePictureIntent, 0);
    }

    /**
     * Encodes the bitmap as PNG bytes in memory. PNG is lossless, so the quality value 50 has no
     * effect, and the output size depends on the image itself.
     */
    public byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Handles only request code 0 from dispatchTakePictureIntentCNIC. It reloads the photo from
     * the path saved by createImageFile, scales it, keeps a copy on disk, and then either shows it
     * as the home image or sends it to face detection. A cancelled capture only clears imagePick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                Uri uri = null;
                // A null or empty path means no file was prepared, so the capture cannot be read
                // back.
                if (MyApplication.cameraPhotoPath != null && !MyApplication.cameraPhotoPath.isEmpty()) {
                    uri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                    Bitmap bitmapX = null;
                    try {
                        bitmapX = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                        // The scaled result replaces bitmap only when the full image loaded. If
                        // loading throws, bitmapX stays null and the capture is rejected below.
                        if (bitmapX != null)
                            bitmap = scaleDown(bitmapX, 1024, uri, true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Bitmap icon = bitmapX;
                    if (icon != null) {
                        if (bitmap != null) {
                            // The scaled image is also written as a full-quality JPEG under a
                            // fixed name in internal storage, so each capture overwrites the last
                            // one. A write failure is ignored and does not stop the flow.
                            File catdir = this.getFilesDir();
                            File fp = new File(catdir, "didukaantemp" + ".jpg");
                            try {
                                OutputStream outputStream = new FileOutputStream(fp);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (Exception e) {
                            }
                            imagePick = true;
                        } else {
                            imagePick = false;
                        }
                    } else {
                        imagePick = false;
                    }
                    if (!imagePick) {
                        Toast.makeText(this, "Error!\nPlease try again.", Toast.LENGTH_SHORT).show();
                    } else if (isHOme) {
                        bitmapHome = bitmap;
                        // Only the view is turned 90 degrees; bitmapHome keeps the pixels as
                        // captured.
                        imvHome.setRotation(90f);
                        imvHome.setImageBitmap(bitmap);
                    } else {
                        // For a selfie, the picture is accepted and uploaded only if face
                        // detection finds one clear face.
                        detectFace(bitmap, uri);
                    }
                } else {
                    imagePick = false;
                    Toast.makeText(this, "Error!\nSelect image from gallery.", Toast.LENGTH_SHORT).show();
                }
            } else {
                imagePick = false;
            }
        }
    }

    /**
     * Resets the shared static state, binds the views, starts the city load and sets up the click
     * handlers. Some listeners use fields that are assigned further down. This works because the
     * lambdas read those fields only when a view is clicked, after onCreate has finished.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnic_kyc);
        // Called before any of this screen's preference reads and writes.
        SharedPreferenceClass.getInstance(getApplicationContext());
        // Static fields outlive the activity, so they are cleared here. isFront and isBack start
        // as true, so onResume uploads nothing until one of them is set to false.
        name = "";
        fatherName = "";
        dob = "";
        id = "";
        issueDate = "";
        expiryDate = "";
        addressCnic = "";
        bitmapFront = null;
        bitmapBack = null;
        isFront = true;
        isBack = true;
        OldRv=findViewById(R.id.OldRv);
        newRv=findViewById(R.id.newRv);
        imvSelfie=findViewById(R.id.imvSelfie);
        dateOfExpiryRv=findViewById(R.id.dateOfExpiryRv);
        dateOfIssuenceRv=findViewById(R.id.dateOfIssuenceRv);
        imvErrorFront=findViewById(R.id.imvErrorFront);
        imvErrorBack=findViewById(R.id.imvErrorBack);
        dateOfbRv=findViewById(R.id.dateOfbRv);
        tieFatherNameNew=findViewById(R.id.tieFatherNameNew);
        tieFatherCnicNew=findViewById(R.id.tieFatherCnicNew);
        tieMothersName=findViewById(R.id.tieMothersName);
        cityRvOld=findViewById(R.id.cityRvOld);
        cityRv=findViewById(R.id.cityRv);
        // The city list starts loading at once, so it is usually ready by the first tap. A failure
        // to start is only logged.
        try {
            loadRequestedCities();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears field errors and hides the keyboard. If the list is ready it shows the picker; if
        // not, it marks the tap and starts a load unless one is already running, and
        // loadRequestedCities opens the picker when it finishes.
        cityRv.setOnClickListener((v) -> {
            try {
                tiePlaceOfBirth.setError(null);
                tiePlaceOfBirthNew.setError(null);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                View v1 = this.getCurrentFocus();
                // When no view has focus, a new View is used, so there is always a view to pass to
                // hideSoftInputFromWindow.
                if (v1 == null)
                    v1 = new View(this);
                inputMethodManager.hideSoftInputFromWindow(v1.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(isCitiesLoaded){
                try {
                    // Any open picker is dismissed first, so two sheets are never stacked.
                    if (newCitesFragment != null) {
                        newCitesFragment.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // A selection fills both place-of-birth fields, for the old and new card layouts,
                // and sets city.
                newCitesFragment = new newCitesFragment(CnicKyc.this, cityList, 1,new citiesInterface() {
                    @Override
                    public void setSelection(newCitiesModel citiesModel) {
                        try {
                            tiePlaceOfBirth.setText(citiesModel.getCity());
                            tiePlaceOfBirthNew.setText(citiesModel.getCity());
                            city=citiesModel.getCity();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                newCitesFragment.show(getSupportFragmentManager(), "citiesListFragment");
            }
            else{
                isClicked=true;
                progressDialogNew=new ProgressDialog(CnicKyc.this);
                progressDialogNew.setCancelable(false);
                if (!isCitiesLoading) loadRequestedCities();
            }

        });
        // Behaves the same as the cityRv handler, for the row in the old-card layout.
        cityRvOld.setOnClickListener((v) -> {
            try {
                tiePlaceOfBirth.setError(null);
                tiePlaceOfBirthNew.setError(null);

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                View v1 = this.getCurrentFocus();
                if (v1 == null)
                    v1 = new View(this);
                inputMethodManager.hideSoftInputFromWindow(v1.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(isCitiesLoaded){
                try {
                    if (newCitesFragment != null) {
                        newCitesFragment.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                newCitesFragment = new newCitesFragment(CnicKyc.this, cityList, 1,new citiesInterface() {
                    @Override
                    public void setSelection(newCitiesModel citiesModel) {
                        try {
                            tiePlaceOfBirth.setText(citiesModel.getCity());
                            tiePlaceOfBirthNew.setText(citiesModel.getCity());
                            city=citiesModel.getCity();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                newCitesFragment.show(getSupportFragmentManager(), "citiesListFragment");
            }
            else{
                isClicked=true;
                progressDialogNew=new ProgressDialog(CnicKyc.this);
                progressDialogNew.setCancelable(false);
                if (!isCitiesLoading) loadRequestedCities();
            }

        });
        tiePlaceOfBirth=findViewById(R.id.tiePlaceOfBirth);
        tiePlaceOfBirthNew =findViewById(R.id.tiePlaceOfBirthNew);
        tieMothersNameNew=findViewById(R.id.tieMothersNameNew);
        tieCnicFatherOld=findViewById(R.id.tieCnicFatherOld);
        submit = findViewById(R.id.submit);
        rvEdit0 = findViewById(R.id.rvEdit0);
        rvEdit1 = findViewById(R.id.rvEdit1);
        // The edit extra defaults to true. When it is false the screen switches to review mode:
        // the submit button is hidden, the edit rows are shown, and preview dialogs open as not
        // editable.
        boolean edit = getIntent().getBooleanExtra("edit", true);
        if (!edit) {
            submit.setVisibility(View.GONE);
            rvEdit0.setVisibility(View.VISIBLE);
            rvEdit1.setVisibility(View.VISIBLE);
            isEditable = false;
        }
        // The pickers need API N, matching their RequiresApi annotation; below that, these rows do
        // nothing when tapped.
        dateOfExpiryRv.setOnClickListener((v) -> {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                chooseDateOfExpiry();
            }
        });
        dateOfIssuenceRv.setOnClickListener((v) -> {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                chooseDateOfIssue();
            }
        });
        dateOfbRv.setOnClickListener((v) -> {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                chooseDateOfBirth();
            }
        });
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener((v) -> {
            finish();
        });
        tieAddress = findViewById(R.id.tieAddress);
        tieNameOld = findViewById(R.id.tieNameOld);
        tieFatherName = findViewById(R.id.tieFatherName);
        tieCnicNumber = findViewById(R.id.tieCnicNumber);
        tieDob = findViewById(R.id.tieDob);
        tieIssueDate = findViewById(R.id.tieIssueDate);
        tieDateOfExpiry = findViewById(R.id.tieDateOfExpiry);
        // Tapping a text field is passed on to its row, so one handler serves both.
        tieDob.setOnClickListener(v -> dateOfbRv.performClick());
        tieIssueDate.setOnClickListener(v -> dateOfIssuenceRv.performClick());
        tieDateOfExpiry.setOnClickListener(v -> dateOfExpiryRv.performClick());
        tiePlaceOfBirth.setOnClickListener(v -> cityRvOld.performClick());
        tiePlaceOfBirthNew.setOnClickListener(v -> cityRv.performClick());
        tieAddressOld = findViewById(R.id.tieAddressOld);
        rvBack = findViewById(R.id.rvBack);
        rvResident = findViewById(R.id.rvResident);
        // Checks run in a fixed order: the selfie, the front image and the back image, each
        // needing both its bitmap and its uploaded URL, and then the card fields for the chosen
        // layout. The first failed check shows a toast and stops.
        submit.setOnClickListener((v) -> {
            if (selfi != null && urlForSelfie != null) {
                if (bitmapFront != null && urlForFront != null) {
                    if (bitmapBack != null && urlForBack != null) {

                        // On the new-card path, the form fields for CNIC number and dates are not
                        // read. The static values are sent as they are, for example dates set by
                        // the pickers or left empty by onCreate, and addressCnic is cleared.
                        if(isNewSelected) {
                            addressCnic = "";
                            try {
                                enteredFatherName = tieFatherNameNew.getText().toString();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            try {
                                fatherCnic = tieFatherCnicNew.getText().toString();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // isNewSelected is already true here, so the values come from the New
                            // fields.
                            if(isNewSelected){
                                placeOfBirth=tiePlaceOfBirthNew.getText().toString();
                                mother = tieMothersNameNew.getText().toString();
                            }else {
                                placeOfBirth=tiePlaceOfBirth.getText().toString();
                                mother = tieMothersName.getText().toString();
                            }
                            // Only the mother's name and place of birth are required on this path,
                            // and they are checked in that order.
                            if (mother != null && mother.length() > 0) {
                                if (placeOfBirth != null && placeOfBirth.length() > 0) {
                                    sendPostRequest(this);
                                } else {
                                    Toast.makeText(this, "Please enter Place of birth", Toast.LENGTH_LONG).show();
                                    if (isNewSelected) {
                                        tiePlaceOfBirthNew.setError("Required");
                                    } else {
                                        tiePlaceOfBirth.setError("Required");
                                    }
                                }
                            } else {
                                Toast.makeText(this, "Please enter Mother's Name", Toast.LENGTH_LONG).show();
                                if (isNewSelected) {
                                    tieMothersNameNew.setError("Required");
                                } else {
                                    tieMothersName.setError("Required");
                                }
                            }
                        }
                        else {
                            // On the old-card path, every card field is read from the form into
                            // the static fields before the checks.
                            addressCnic=tieAddressOld.getText().toString();
                            id=tieCnicNumber.getText().toString();
                            dob=tieDob.getText().toString();
                            expiryDate=tieDateOfExpiry.getText().toString();
                            fatherName=tieFatherName.getText().toString();
                            issueDate=tieIssueDate.getText().toString();
                            fatherCnic=tieCnicFatherOld.getText().toString();
                            // The typed name is copied into the static field that
                            // sendPostRequest sends.
                            name=tieNameOld.getText().toString();
                            if (name != null && name.length() > 2) {
                                // The number must be exactly 13 characters, such as 1234567890123.
                                // A dashed value of 15 characters fails, which is why the prefill
                                // strips dashes.
                                if (id != null && id.length() == 13) {
                                    if (fatherName != null && fatherName.length() > 2) {
                                        // The three date fields need more than 5 characters. A
                                        // picked or prefilled date in the form "1990-03-05" (10
                                        // characters) passes.
                                        if (dob != null && dob.length() > 5) {
                                            if (issueDate != null && issueDate.length() > 5) {
                                                if (expiryDate != null && expiryDate.length() > 5) {
                                                    // isNewSelected is false in this branch, so the
                                                    // old-layout fields are used.
                                                    if(isNewSelected){
                                                        placeOfBirth=tiePlaceOfBirthNew.getText().toString();
                                                        mother = tieMothersNameNew.getText().toString();
                                                    }else {
                                                        placeOfBirth=tiePlaceOfBirth.getText().toString();
                                                        mother = tieMothersName.getText().toString();
                                                    }
                                                    if (mother != null && mother.length() > 0) {
                                                        if (placeOfBirth != null && placeOfBirth.length() > 0) {
                                                            sendPostRequest(this);
                                                        } else {
                                                            Toast.makeText(this, "Please enter Place of birth", Toast.LENGTH_LONG).show();
                                                            if (isNewSelected) {
                                                                tiePlaceOfBirthNew.setError("Required");
                                                            } else {
                                                                tiePlaceOfBirth.setError("Required");
                                                            }
                                                        }
                                                    } else {
                                                        Toast.makeText(this, "Please enter Mother's Name", Toast.LENGTH_LONG).show();
                                                        if (isNewSelected) {
                                                            tieMothersNameNew.setError("Required");
                                                        } else {
                                                            tieMothersName.setError("Required");
                                                        }
                                                    }
                                                } else {
                                                    Toast.makeText(this, "Please add CNIC expiry date", Toast.LENGTH_LONG).show();
                                                }
                                            } else {
                                                Toast.makeText(this, "Please enter CNIC issue date", Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            Toast.makeText(this, "Please add Date of birth", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(this, "Please enter father name", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(this, "Please enter valid CNIC number", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(this, "Please enter Name", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        Toast.makeText(this, "CNIC back Image is required", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "CNIC Front Image is required", Toast.LENGTH_LONG).show();

                }
            } else {
                Toast.makeText(this, "Selfie Image is required", Toast.LENGTH_LONG).show();
            }
        });

        imvFront = findViewById(R.id.imvFront);
        imvBack = findViewById(R.id.imvBack);
        imvHome = findViewById(R.id.imvHome);
        rvFront = findViewById(R.id.rvFront);
        rvFace = findViewById(R.id.rvFace);
        rvFrontCnic = findViewById(R.id.rvFrontCnic);
        rvBackCnic = findViewById(R.id.rvBackCnic);
        // Captures the home photo. isHOme makes onActivityResult show the result in imvHome
        // instead of running face detection. Without the permissions it requests them, and from
        // API S up it also opens the camera right away, without waiting for the answer.
        rvResident.setOnClickListener((v) -> {
            isHOme = true;
            if (!hasPermissions(CnicKyc.this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(CnicKyc.this, PERMISSIONS, PERMISSION_ALL);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        dispatchTakePictureIntentCNIC(CnicKyc.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                dispatchTakePictureIntentCNIC(CnicKyc.this);
            }
        });
        // With a front bitmap present, a preview dialog is shown and its edit button leads to the
        // card-type sheet; without one, the sheet opens directly. Type 0 selects the new layout
        // and any other type selects the old one. NewLiveFeed is then started with the string
        // extras "true" or "false" for isNew and isFront.
        imvFront.setOnClickListener((v) -> {
            imvErrorFront.setVisibility(View.GONE);
            if(bitmapFront!=null){
                showCustomDialog(this, bitmapFront, "CNIC Front", isEditable, new OnDialogButtonClickListener() {
                    @Override
                    public void onEditClicked() {
                        new CnicTypeSelectBottomSheet(CnicKyc.this, (type) -> {
                            if(type==0){
                                isNewSelected=true;
                                isOldSelected=false;
                                newRv.setVisibility(View.VISIBLE);
                                OldRv.setVisibility(View.GONE);
                                Intent i = new Intent(CnicKyc.this, NewLiveFeed.class);
                                i.putExtra("isNew", "true");
                                i.putExtra("isFront", "true");
                                startActivity(i);
                            }else {
                                isOldSelected=true;
                                isNewSelected=false;
                                newRv.setVisibility(View.GONE);
                                OldRv.setVisibility(View.VISIBLE);

                                Intent i = new Intent(CnicKyc.this, NewLiveFeed.class);
                                i.putExtra("isNew", "false");
                                i.putExtra("isFront", "true");
                                startActivity(i);
                            }

                        }).show(getSupportFragmentManager(), "CnicTypeSelectBottomSheet");
                    }

                    @Override
                    public void onCloseClicked() {

                    }
                });

            }else {
                new CnicTypeSelectBottomSheet(CnicKyc.this, (type) -> {
                    if(type==0){
                        isNewSelected=true;
                        isOldSelected=false;
                        newRv.setVisibility(View.VISIBLE);
                        OldRv.setVisibility(View.GONE);
                        Intent i = new Intent(CnicKyc.this, NewLiveFeed.class);
                        i.putExtra("isNew", "true");
                        i.putExtra("isFront", "true");
                        startActivity(i);
                    }else {
                        isOldSelected=true;
                        isNewSelected=false;
                        newRv.setVisibility(View.GONE);
                        OldRv.setVisibility(View.VISIBLE);

                        Intent i = new Intent(CnicKyc.this, NewLiveFeed.class);
                        i.putExtra("isNew", "false");
                        i.putExtra("isFront", "true");
                        startActivity(i);
                    }

                }).show(getSupportFragmentManager(), "CnicTypeSelectBottomSheet");

            }
        });
        // The back image needs a front image first. If a card type is already chosen, NewLiveFeed
        // starts with that type and isFront set to "false". Otherwise the type sheet is shown
        // first, as for the front.
        imvBack.setOnClickListener((v) -> {
            imvErrorBack.setVisibility(View.GONE);
            if(bitmapBack!=null){
                showCustomDialog(this, bitmapBack, "CNIC Back", isEditable, new OnDialogButtonClickListener() {
                    @Override
                    public void onEditClicked() {
                        if(bitmapFront!=null){
                            if(isNewSelected || isOldSelected){
                                if(isNewSelected){
                                    Intent i = new Intent(CnicKyc.this, NewLiveFeed.class);
                                    i.putExtra("isNew", "true");
                                    i.putExtra("isFront", "false");
                                    startActivity(i);
                                }else {
                                    Intent i = new Intent(CnicKyc.this, NewLiveFeed.class);
                                    i.putExtra("isNew", "false");
                                    i.putExtra("isFront", "false");
                                    startActivity(i);
                                }
                            }else {
                                new CnicTypeSelectBottomSheet(CnicKyc.this, (type) -> {
                                    if(type==0){
                                        isNewSelected=true;
                                        isOldSelected=false;
                                        newRv.setVisibility(View.VISIBLE);
                                        OldRv.setVisibility(View.GONE);
                                        Intent i = new Intent(CnicKyc.this, NewLiveFeed.class);
                                        i.putExtra("isNew", "true");
                                        i.putExtra("isFront", "false");
                                        startActivity(i);
                                    }else {
                                        newRv.setVisibility(View.GONE);
                                        OldRv.setVisibility(View.VISIBLE);
                                        isOldSelected=true;
                                        isNewSelected=false;
                                        Intent i = new Intent(CnicKyc.this, NewLiveFeed.class);
                                        i.putExtra("isNew", "false");
                                        i.putExtra("isFront", "false");
                                        startActivity(i);
                                    }

                                }).show(getSupportFragmentManager(), "CnicTypeSelectBottomSheet");

                            }

                        }else {
                            Toast.makeText(CnicKyc.this, "Please add front image first!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onCloseClicked() {

                    }
                });

            }else {
                if(bitmapFront!=null){
                    if(isNewSelected || isOldSelected){
                        if(isNewSelected){
                            Intent i = new Intent(CnicKyc.this, NewLiveFeed.class);
                            i.putExtra("isNew", "true");
                            i.putExtra("isFront", "false");
                            startActivity(i);
                        }else {
                            Intent i = new Intent(CnicKyc.this, NewLiveFeed.class);
                            i.putExtra("isNew", "false");
                            i.putExtra("isFront", "false");
                            startActivity(i);
                        }
                    }else {
                        new CnicTypeSelectBottomSheet(CnicKyc.this, (type) -> {
                            if(type==0){
                                isNewSelected=true;
                                isOldSelected=false;
                                newRv.setVisibility(View.VISIBLE);
                                OldRv.setVisibility(View.GONE);
                                Intent i = new Intent(CnicKyc.this, NewLiveFeed.class);
                                i.putExtra("isNew", "true");
                                i.putExtra("isFront", "false");
                                startActivity(i);
                            }else {
                                newRv.setVisibility(View.GONE);
                                OldRv.setVisibility(View.VISIBLE);
                                isOldSelected=true;
                                isNewSelected=false;
                                Intent i = new Intent(CnicKyc.this, NewLiveFeed.class);
                                i.putExtra("isNew", "false");
                                i.putExtra("isFront", "false");
                                startActivity(i);
                            }

                        }).show(getSupportFragmentManager(), "CnicTypeSelectBottomSheet");

                    }

                }else {
                    Toast.makeText(CnicKyc.this, "Please add front image first!", Toast.LENGTH_LONG).show();
                }
            }
        });
        imvFace = findViewById(R.id.imvFace);
        // This dialog is created here and reused by detectFace; uploadImageFile replaces it with a
        // new one.
        progressDialog = new ProgressDialog(this);
        // Captures the selfie. It hides the selfie hint, sets isHOme to false so the result goes
        // to face detection, and shows the current selfie for review when there is one. Here the
        // camera opens right after a permission request only above API S, not at S itself as for
        // the home photo.
        imvFace.setOnClickListener((v) -> {
            imvSelfie.setVisibility(View.GONE);
            isHOme = false;
            if (selfi != null) {
                showCustomDialog(this, selfi, "Selfie", isEditable, new OnDialogButtonClickListener() {
                    @Override
                    public void onEditClicked() {
                        if (!hasPermissions(CnicKyc.this, PERMISSIONS)) {
                            ActivityCompat.requestPermissions(CnicKyc.this, PERMISSIONS, PERMISSION_ALL);
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                                try {
                                    dispatchTakePictureIntentCNIC(CnicKyc.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            dispatchTakePictureIntentCNIC(CnicKyc.this);
                        }
                    }

                    @Override
                    public void onCloseClicked() {

                    }
                });
            } else {
                if (!hasPermissions(CnicKyc.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(CnicKyc.this, PERMISSIONS, PERMISSION_ALL);
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                        try {
                            dispatchTakePictureIntentCNIC(CnicKyc.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    dispatchTakePictureIntentCNIC(CnicKyc.this);

                }
            }


        });
        Intent i = getIntent();
        try {
            isShow = i.getBooleanExtra("show", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the first result is checked. grantResults follows the order of PERMISSIONS, so that
     * result is the camera. A granted camera calls onPermissionsGranted even if location or
     * storage was denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_ALL) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPermissionsGranted();
            } else {
                Toast.makeText(this,
                        "Please allow all permissions.",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Makes the prefill in onResume run once per activity instance, while the image refresh and
     * the upload check run on every resume.
     */
    boolean isFirst = false;

    /**
     * Runs on first display and on each return, for example from NewLiveFeed. It shows any card
     * bitmaps, uploads a side whose flag is false, runs the one-time prefill, and then shows the
     * layout for the chosen card type.
     */
    @Override
    public void onResume() {
        if (bitmapFront != null) {
            imvFront.setImageBitmap(bitmapFront);
            if (!isFront) {
                // The labels frontImage and backImage become the uploaded file names, and the
                // flags send the returned URL to urlForFront or urlForBack.
                uploadImageFile(this, getFileDataFromDrawable(bitmapFront), "frontImage", false, true, false);
            }
        }
        if (bitmapBack != null) {
            imvBack.setImageBitmap(bitmapBack);
            if (!isBack) {
                uploadImageFile(this, getFileDataFromDrawable(bitmapBack), "backImage", false, false, true);
            }
        }
        if (!isFirst) {
            isFirst = true;
            // These are the stored image URLs. Each is used only when it is non-empty and does not
            // contain the text null, which filters out a literal null saved as a string.
            UserKycDataRetriever userKycDataRetriever = new UserKycDataRetriever(this);
            String selfie = userKycDataRetriever.getDigiCashProfilePicUrl();
            String cnicFront = userKycDataRetriever.getDigiCashFrontPicUrl();
            String cnicBack = userKycDataRetriever.getDigiCashBackPicUrl();

            if (selfie != null && selfie.length() > 0) {
                if (!selfie.contains("null")) {
                    // Setting the URL now, and the bitmap once it loads, meets the submit checks
                    // without a new capture.
                    urlForSelfie=selfie;
                    Glide.with(this)
                            .load(selfie)
                            .placeholder(R.drawable.load)
                            .error(R.drawable.ic_baseline_image_24)
                            .into(imvFace);
                    // A second load into a CustomTarget provides the bitmap itself, which the
                    // submit check and the preview dialog need. The first load only fills the
                    // view.
                    Glide.with(this)
                            .asBitmap()
                            .load(selfie)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    selfi = resource;
                                    imvFace.setImageBitmap(resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                    // A stored selfie switches to the old-card layout. The block at the end of
                    // onResume overrides this if a type flag is set.
                    newRv.setVisibility(View.GONE);
                    OldRv.setVisibility(View.VISIBLE);
                }
            }
            if (cnicFront != null && cnicFront.length() > 0) {
                if (!cnicFront.contains("null")) {
                    urlForFront=cnicFront;
                    Glide.with(this)
                            .load(cnicFront)
                            .placeholder(R.drawable.load)
                            .error(R.drawable.ic_baseline_image_24)
                            .into(imvFront);
                    Glide.with(this)
                            .asBitmap()
                            .load(cnicFront)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    bitmapFront = resource;
                                    // Portrait images are turned to landscape: a front that is 600
                                    // wide and 900 tall becomes 900 by 600 after a 90 degree turn.
                                    // The back below uses 270 and turns the other way.
                                    if(bitmapFront.getWidth()<bitmapFront.getHeight()){
                                        bitmapFront = rotateBitmap(bitmapFront, 90);
                                    }

                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                }
            }
            if (cnicBack != null && cnicBack.length() > 0) {
                if (!cnicBack.contains("null")) {
                    urlForBack=cnicBack;
                    Glide.with(this)
                            .load(cnicBack)
                            .fitCenter()
                            .placeholder(R.drawable.load)
                            .error(R.drawable.ic_baseline_image_24)
                            .into(imvBack);
                    Glide.with(this)
                            .asBitmap()
                            .load(cnicBack)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    bitmapBack = resource;
                                    if(bitmapBack.getWidth()<bitmapBack.getHeight()){
                                        bitmapBack = rotateBitmap(bitmapBack, 270);
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                }
            }
            // Each preference value goes into the form only if it is non-empty and does not
            // contain the text null. Every block has its own try, so one bad value does not stop
            // the rest.
            try {
                String nameCnic = SharedPreferenceClass.getValue("nameCnic", "");
                if (nameCnic != null && nameCnic.length() > 0) {
                    if (!nameCnic.contains("null")) {
                        // A saved name marks the old-card type as chosen.
                        isOldSelected=true;
                        tieNameOld.setText(nameCnic);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Falls back to the static id. Dashes are removed, so a value like 12345-1234567-1
                // becomes the 13 characters the submit check needs.
                String cnicNumber = SharedPreferenceClass.getValue("cnicNumber", id);
                if (cnicNumber != null && cnicNumber.length() > 0) {
                    if (!cnicNumber.contains("null")) {
                        if (cnicNumber.contains("-")) {
                            cnicNumber = cnicNumber.replace("-", "");
                        }
                        tieCnicNumber.setText(cnicNumber);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tiePlaceOfBirth=findViewById(R.id.tiePlaceOfBirth);
            tiePlaceOfBirthNew=findViewById(R.id.tiePlaceOfBirthNew);

            try {
                String motherName = SharedPreferenceClass.getValue("motherName", "");
                if (motherName != null && motherName.length() > 0) {
                    if (!motherName.contains("null")) {
                        if (motherName.contains("-")) {
                            motherName = motherName.replace("-", "");
                        }
                        try {
                            tieMothersName.setText(motherName);
                            tieMothersNameNew.setText(motherName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String placeOfBirth = SharedPreferenceClass.getValue("placeOfBirth", "");
                if (placeOfBirth != null && placeOfBirth.length() > 0) {
                    if (!placeOfBirth.contains("null")) {
                        if (placeOfBirth.contains("-")) {
                            placeOfBirth = placeOfBirth.replace("-", "");
                        }
                        try {
                            tiePlaceOfBirth.setText(placeOfBirth);
                            tiePlaceOfBirthNew.setText(placeOfBirth);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The saved father name fills both layouts. The enteredFatherName block further
                // down runs later and overwrites both fields when it has a value.
                String fatherName = SharedPreferenceClass.getValue("fatherName", CnicKyc.fatherName);
                if (fatherName != null && fatherName.length() > 0) {
                    if (!fatherName.contains("null")) {
                        try {
                            tieFatherName.setText(fatherName);
                            tieFatherNameNew.setText(fatherName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stored dates in day.month.year form are shown in the form the date pickers produce.
            // For example, "05.03.1990" becomes "1990-03-05". A value without a dot is shown as
            // stored. A value with a dot that does not parse is also shown as stored.
            DateFormat originalFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
            DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date;
            try {
                // The default is the static value, which onCreate left empty unless a picker has
                // set it since.
                String dob = SharedPreferenceClass.getValue("dob", CnicKyc.dob);
                if (dob != null && dob.length() > 0) {
                    if (!dob.contains("null")) {
                        if (dob.contains(".")) {
                            try {
                                date = originalFormat.parse(dob);
                                dob = targetFormat.format(date);
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                        }
                        tieDob.setText(dob);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String addressCnic = SharedPreferenceClass.getValue("addressCnic", CnicKyc.addressCnic);
                if (addressCnic != null && addressCnic.length() > 0) {
                    if (!addressCnic.contains("null")) {
                        tieAddress.setText(addressCnic);
                        tieAddressOld.setText(addressCnic);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String issueDate = SharedPreferenceClass.getValue("issueDate", CnicKyc.issueDate);
                if (issueDate != null && issueDate.length() > 0) {
                    if (!issueDate.contains("null")) {
                        if (issueDate.contains(".")) {
                            try {
                                date = originalFormat.parse(issueDate);
                                issueDate = targetFormat.format(date);
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                        }
                        tieIssueDate.setText(issueDate);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String expiryDate = SharedPreferenceClass.getValue("expiryDate", CnicKyc.expiryDate);
                if (expiryDate != null && expiryDate.length() > 0) {
                    if (!expiryDate.contains("null")) {
                        if (expiryDate.contains(".")) {
                            try {
                                date = originalFormat.parse(expiryDate);
                                expiryDate = targetFormat.format(date);
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                        }
                        tieDateOfExpiry.setText(expiryDate);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // This runs after the fatherName block, so a saved enteredFatherName wins in both
                // father-name fields.
                String father_name = SharedPreferenceClass.getValue("enteredFatherName", CnicKyc.this.enteredFatherName);
                if (father_name != null && father_name.length() > 0) {
                    if (!father_name.contains("null")) {
                        try {
                            tieFatherNameNew.setText(father_name);
                            tieFatherName.setText(father_name);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The saved father's CNIC fills the field in both the new and the old layout.
                String fatherCnic = SharedPreferenceClass.getValue("fatherCnic", CnicKyc.this.fatherCnic);
                if (fatherCnic != null && fatherCnic.length() > 0) {
                    if (!fatherCnic.contains("null")) {
                        try {
                            tieFatherCnicNew.setText(fatherCnic);
                            tieCnicFatherOld.setText(fatherCnic);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Makes the final layout choice from the static type flags. With neither flag set, the
        // visibility stays as set above or as in the layout file.
        if(isNewSelected){
            newRv.setVisibility(View.VISIBLE);
            OldRv.setVisibility(View.GONE);
        }else{
            if(isOldSelected){
                newRv.setVisibility(View.GONE);
                OldRv.setVisibility(View.VISIBLE);

            }
        }
        super.onResume();
    }

    /**
     * Receives the reverse-geocoding result from CardAddressIntentService on the Handler's thread.
     * Result code 1 means success and carries the address text. Any other code shows its text as a
     * location error.
     */
    public class AddressResultReceiver extends ResultReceiver {

        /**
         * Create a new ResultReceive to receive results.  Your
         * {@link #onReceiveResult} method will be called from the thread running
         * <var>handler</var> if given, or from an arbitrary thread if null.
         */
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            try {
                if (resultCode != 1) {
                    Toast.makeText(CnicKyc.this, "Location Error:" + resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY"), Toast.LENGTH_LONG).show();
                    return;
                }
                String address = resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY");
                if (address != null && !address.isEmpty()) {
                    try {
                        // The address is split on double commas, and the third piece is the city,
                        // so "Street,,Area,,City" gives city "City". With only one piece, reading
                        // parts[1] throws and the outer catch leaves address and city unchanged.
                        // With two pieces, reading the city fails and city falls back to N/A if it
                        // was still empty.
                        String[] parts = address.split(",,");

                        if (parts.length > 0) {
                            String part1 = parts[0];
                            String part2 = parts[1];
                            try {
                                city = parts[2].trim();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            CnicKyc.this.address = address;
                            try {
                                // Closes any waiting dialog once an address arrives.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (city == null || city.length() == 0) {
                                    city = "N/A";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs ML Kit face detection on the selfie and needs exactly one face with a smiling
     * probability. When that holds, the selfie is stored, shown and uploaded as face. Zero or
     * several faces, a missing probability, or a detector failure each close the dialog and ask
     * for a clearer selfie. Results arrive later in the listeners, and the Scanning dialog stays
     * up until then.
     */
    private void detectFace(Bitmap selfi) {
        progressDialog.setTitle("Please wait");
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Scanning");
        progressDialog.show();


        try {
            getRotationCompensation("1", CnicKyc.this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Classification must stay on, because the smiling probability checked below is computed
        // only with CLASSIFICATION_MODE_ALL.
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .build();
        // Rotation 0 tells the detector the bitmap is already upright.
        InputImage imageX = InputImage.fromBitmap(selfi, 0);
        FaceDetector detector = FaceDetection.getClient(options);
        detector.process(imageX)
                .addOnSuccessListener(new OnSuccessListener<List<Face>>() {
                    @Override
                    public void onSuccess(List<Face> faces) {
                        if (faces.size() == 1) {
                            for (Face face : faces) {
                                if (face.getSmilingProbability() != null) {
                                    try {
                                        // The parameter has the same name as the field, so the
                                        // field is set explicitly through CnicKyc.this.
                                        CnicKyc.this.selfi = selfi;
                                        imvFace.setImageBitmap(selfi);
                                        CnicKyc.this.progressDialog.dismiss();
                                        uploadImageFile(CnicKyc.this, getFileDataFromDrawable(selfi), "face", true, false, false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    CnicKyc.this.progressDialog.dismiss();
                                    Toast.makeText(CnicKyc.this, "Please Capture a clear Selfie ", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            CnicKyc.this.progressDialog.dismiss();
                            Toast.makeText(CnicKyc.this, "Please Capture a clear Selfie ", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Toast.makeText(CnicKyc.this, "Please Capture a clear Selfie ", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Saves the card fields to preferences and posts them, with the three image URLs and user
     * details, as a multipart form with no files. On code 200 it shows the server message, clears
     * reason1, marks personal information as added and closes the screen. Otherwise it shows the
     * error in a toast and stays open.
     */
    public void sendPostRequest(final Context context) {
        // This fills the name for the new-card path, where it is not read from the form.
        if (name == null || name.trim().length() == 0) {
            try {
                name = tieNameOld.getText().toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The name is saved before sending, so it is kept even if the request fails.
        try {
            SharedPreferenceClass.setValue("nameCnic", name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String phone = SharedPreferenceClass.getValue("phone", "");
        phone = phone.replaceAll("[^0-9]", "");
        final ProgressDialog progressDialog = new ProgressDialog(CnicKyc.this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage(getString(R.string.saving_data));
        progressDialog.show();
        SharedPreferenceClass.getValue("androidId", "");
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        // The stored token is sent as a Bearer Authorization header.
        String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String url = Urls.urls + "api/updatePersonalInfoV3";
        String finalPhone = phone;
        SharedPreferenceClass.setValue("nameCnic", name);
        SharedPreferenceClass.setValue("fatherName", fatherName);
        SharedPreferenceClass.setValue("cnicNumber", id);
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, url,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        // The dialog closes before parsing, so it does not stay open when the body
                        // is bad.
                        progressDialog.dismiss();
                        String resultResponse = new String(response.data);
                        try {
                            JSONObject jsonObject = new JSONObject(resultResponse);
                            int status = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            if (status == 200) {
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                SharedPreferenceClass.setValue("reason1", "");
                                SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded", true);
                                finish();
                            } else {
                                Toast.makeText(context, "Error: " + message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Response parsing error", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, error -> {
            progressDialog.dismiss();
            error.printStackTrace();
            Toast.makeText(context, "Request error", Toast.LENGTH_SHORT).show();

        }) {
            @Override
            public Map<String, DataPart> getByteData() {
                // There are no file parts, because the images were uploaded already and only their
                // URLs are sent.
                Map<String, DataPart> params = new HashMap<>();
                return params;
            }

            // Volley calls this while building the body, so the preferences are written at send
            // time with the latest static values. These are the keys the onResume prefill reads
            // back.
            @Override
            public Map<String, String> getParams() {
                try {
                    SharedPreferenceClass.setValue("nameCnic", name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    SharedPreferenceClass.setValue("cnicNumber", id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    SharedPreferenceClass.setValue("fatherName", fatherName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    SharedPreferenceClass.setValue("dob", dob);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    SharedPreferenceClass.setValue("addressCnic", addressCnic);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    SharedPreferenceClass.setValue("issueDate", issueDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    SharedPreferenceClass.setValue("expiryDate", expiryDate);
                } catch (Exception e) {
                    e.printStackTrace();
                } try {
                    SharedPreferenceClass.setValue("enteredFatherName", CnicKyc.this.enteredFatherName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    SharedPreferenceClass.setValue("fatherCnic", CnicKyc.this.fatherCnic);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    SharedPreferenceClass.setValue("motherName", CnicKyc.this.mother);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    SharedPreferenceClass.setValue("placeOfBirth", CnicKyc.this.placeOfBirth);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Map<String, String> params = new HashMap<>();
                params.put("userId", atUserId);
                params.put("name", CnicKyc.name);
                params.put("cnicNumber", CnicKyc.id);
                params.put("fatherName", CnicKyc.fatherName);
                try {
                    params.put("motherName",CnicKyc.this.mother);
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    params.put("placeOfBirth", CnicKyc.this.placeOfBirth);
                }catch (Exception e){
                    e.printStackTrace();
                }
                params.put("d_o_b", CnicKyc.dob);
                params.put("address", CnicKyc.addressCnic);
                params.put("issueDate", CnicKyc.issueDate);
                params.put("expiryDate", CnicKyc.expiryDate);
                // location carries the same address text as address.
                params.put("location", CnicKyc.addressCnic);
                params.put("cnicFather", CnicKyc.this.fatherCnic);
                try {
                    params.put("fatherInput",CnicKyc.this.enteredFatherName);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The phone number comes from preferences with every non-digit removed, so "+12
                // 345-678" becomes "12345678".
                params.put("userMobile", finalPhone);
                params.put("source", "android");
                params.put("system", "LedgerApp");
                params.put("urlOfProfile",urlForSelfie);
                params.put("urlOfFront",urlForFront);
                params.put("urlOfBack",urlForBack);

                String student_id = urlForSelfie;
                String first_name = urlForFront;
                String last_name = urlForBack;

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", token);
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy((int) ((TimeUnit.SECONDS.toMillis(300))), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        volleyMultipartRequest.setShouldCache(false);
        requestQueue.add(volleyMultipartRequest);
    }

    /**
     * A public way to fill the place of birth from a chosen city. It does the same as the picker
     * callbacks in onCreate.
     */
    public void setSelectedCity(newCitiesModel city){
        tiePlaceOfBirth.setText(city.getCity());
        tiePlaceOfBirthNew.setText(city.getCity());
        this.city=city.getCity();
    }
}
