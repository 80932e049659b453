/*
 * Shows a campaign promotion screen built from intent extras: a title, an image URL, optional
 * button text, a target screen key and a campaign id. On creation it posts a performAction request
 * for that campaign to the server. The button routes on the lower-cased screen key. Plain app
 * sections open directly, while wallet features go through getLocation, which makes sure
 * MyApplication holds non-zero coordinates before performAction applies the KYC gates and opens
 * the feature. The pending action key is kept in scree so that the permission result and the
 * location callback can resume the same action later.
 */
package com.eldetec.digikhata.activity.wallet;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.wallet.Adapter.WalletDetailModel;
import com.eldetec.digikhata.activity.wallet.UtilityBills.BillCats;
import com.eldetec.digikhata.activity.wallet.UtilityBills.UBPActivity;
import com.eldetec.digikhata.activity.wallet.UtilityBills.VouchersActivity;
import com.eldetec.digikhata.activity.wallet.bottomsheet.BanksBottom;
import com.eldetec.digikhata.activity.wallet.bottomsheet.KYCBottomsheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.GpsUtils;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class PromptActivity extends ParentClass {
    String screen;
    Button btn;
    /**
     * Filled from intent extras in onCreate; any of them may be null when the extra is absent.
     */
    String ActionButtonText, ActionScreen, Actiontitle, actionurl, actionurl2, userId;
    ImageButton btnBack;
    String lan;
    /**
     * Campaign id from the "cid" extra, 0 when the extra is missing; sent as campaignId in the
     * request.
     */
    int compaignId;
    /**
     * scree holds the internal action key ("easy_load", "in", "bills", "vouchers") between
     * getLocation and the asynchronous permission or location result.
     */
    String title, scree;
    ImageView img;
    TextView txtTop;
    ProgressDialog progressDialog;
    /**
     * Null until getLocation reaches its fetch branch, so the other location methods depend on
     * that branch having run first.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Replaced on every createLocationCallback call; the previous instance is unregistered first
     * when the client exists.
     */
    private LocationCallback locationCallback;
    /**
     * Matched in onRequestPermissionsResult to pick out this screen's location permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    ArrayList<WalletDetailModel> list, newlist;

    /**
     * Called once from onCreate, not from the button. Posts the campaign action and reacts only to
     * the JSON code field in the response body.
     */
    private void buttonClick() {
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        userId = SharedPreferenceClass.getValue("atUserId", "");

        // Query string built by concatenation with walletId fixed at 1; campaignId is 0 when no
        // "cid" extra was passed.
        String url = Urls.urls + "api/campaign/performAction?userMobile=" + MyApplication.phone_without_plus + "&campaignId=" + compaignId + "&walletId=1&userId=" + userId;
        // An empty stored token still yields the header value "Bearer ".
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject singleItem = new JSONObject(response);
                    // getInt and getString throw when a key is missing or the body is not JSON;
                    // the catch below logs this and nothing else happens.
                    int code = singleItem.getInt("code");
                    String message = singleItem.getString("message");

                    // Only two codes act: 200 logs an analytics event with the phone number, and
                    // 403 opens the PIN prompt through otppin with tag "pa". Every other code, and
                    // any network error, produces no visible result.
                    if (code == 200) {
                        logFirebaseEvent("dg_cash_promotion_availed", MyApplication.phone_without_plus);
                    } else if (code == 403) {
                        otppin(PromptActivity.this, "pa");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            // The authorization header is the only header this request sends.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", atToken);
                return headers;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // 150000 ms timeout with a retry count of -1. After the first timeout Volley's attempt
        // counter (1) already exceeds the limit, so no retry is made.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so each opening of the screen reaches the server.
        jsonObjectRequest.setShouldCache(false);
        queue.add(jsonObjectRequest);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lan = loadLanguage();


        setContentView(R.layout.activity_prompt);
        list = new ArrayList<>();
        newlist = new ArrayList<>();
        btn = findViewById(R.id.btn);
        img = findViewById(R.id.img);
        txtTop = findViewById(R.id.txtTop);
        progressDialog = new ProgressDialog(this);

        btnBack = findViewById(R.id.btnBack);
        ActionButtonText = getIntent().getStringExtra("actionButton");
        actionurl2 = getIntent().getStringExtra("actionurl2");
        actionurl = getIntent().getStringExtra("actionurl");
        title = getIntent().getStringExtra("txtTop");
        screen = getIntent().getStringExtra("screen");

        // Normalised to "" so that screen.toLowerCase() in the click listener cannot throw; an
        // empty key matches no branch, and the button then does nothing.
        if(screen==null){
            screen="";
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        compaignId = getIntent().getIntExtra("cid", 0);

        txtTop.setText(title);
        // Only actionurl2 is loaded into the image; Glide fetches it asynchronously.
        Glide.with(this).load(actionurl2).into(img);

        // The button shows only for non-null, non-empty text that does not contain "null", which
        // excludes a literal "null" string. INVISIBLE keeps the button's layout space, whereas
        // GONE would remove it.
        if (ActionButtonText != null && !ActionButtonText.contains("null") && !ActionButtonText.isEmpty()) {
            btn.setText(ActionButtonText);
            btn.setVisibility(View.VISIBLE);
        }else{
            btn.setVisibility(View.INVISIBLE);
        }

        // Runs on every onCreate, including recreation after a configuration change, so the
        // campaign action can be posted more than once.
        buttonClick();


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Substring checks run in order and the first match wins. For example, "home_more"
                // stops at the home branch and never reaches "more". The four wallet keys are
                // mapped to internal keys, "airitme" to "easy_load" and "moneyin" to "in", before
                // the location step.
                if (screen.toLowerCase().contains("airitme")) {

                    getLocation("easy_load");

                } else if (screen.toLowerCase().contains("moneyin")) {

                    getLocation("in");

                } else if (screen.toLowerCase().contains("bills")) {

                    getLocation("bills");

                }else if (screen.toLowerCase().contains("vouchers")) {

                    getLocation("vouchers");

                } else if (screen.toLowerCase().contains("home")) {


                } else if (screen.toLowerCase().contains("more")) {
                    Intent intent = new Intent(PromptActivity.this, MoreActivity.class);
                    startActivity(intent);

                } else if (screen.toLowerCase().contains("cashbook")) {
                    Intent intent = new Intent(PromptActivity.this, CashRegisterActivity.class);
                    startActivity(intent);

                } else if (screen.toLowerCase().contains("billbook")) {
                    Intent intent = new Intent(PromptActivity.this, InvoiceActivity.class);
                    startActivity(intent);

                } else if (screen.toLowerCase().contains("stockbook")) {
                    Intent intent = new Intent(PromptActivity.this, StockManagementActivity.class);
                    startActivity(intent);

                } else if (screen.toLowerCase().contains("staffbook")) {
                    Intent intent = new Intent(PromptActivity.this, StaffHome.class);
                    startActivity(intent);

                } else if (screen.toLowerCase().contains("bprofile")) {
                    // The business profile screen receives the current business id and the type
                    // "More".
                    Intent intent = new Intent(PromptActivity.this, BusinessCardsActivity.class);
                    intent.putExtra("bId", MyApplication.business_id);
                    intent.putExtra("type", "More");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Unregisters any earlier callback before creating a new one, so a stale callback from a
     * previous tap stops receiving updates.
     */
    private void createLocationCallback() {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                // Empty batches are ignored. The callback removes itself before acting, so the
                // action runs once per request, and it takes the last entry as the newest; a batch
                // of 3 locations uses index 2.
                if (!locationResult.getLocations().isEmpty()) {
                    fusedLocationClient.removeLocationUpdates(this); // Remove updates once location is obtained
                    int latestLocationIndex = locationResult.getLocations().size() - 1;
                    double lat = locationResult.getLocations().get(latestLocationIndex).getLatitude();
                    double lon = locationResult.getLocations().get(latestLocationIndex).getLongitude();
                    MyApplication.latitude = lat;
                    MyApplication.longitude = lon;
                    DatabaseAssist DA = MyApplication.DA;
                    // Uses the field scree because the callback is built without the action key.
                    performAction(scree); // Perform action with updated location
                }
            }
        };
    }

    /**
     * Shown when the permission is denied and no rationale should be shown, so the only remaining
     * way to grant it is the app settings page.
     */
    private void dialogLocationPermission() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialogerror_location);
        // requireNonNull throws if the dialog has no window; the layout is stretched to full width
        // with a transparent background.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tverrorHeading = dialog.findViewById(R.id.tverrrorHeading);
        TextView tverrrorDiscription = dialog.findViewById(R.id.tverrorDiscription);
        ImageView btncross = dialog.findViewById(R.id.btncross);
        LinearLayout linearcancel = dialog.findViewById(R.id.linearcancel);
        LinearLayout linearopenset = dialog.findViewById(R.id.linearopenset);

        tverrorHeading.setText("Location Required!");
        tverrrorDiscription.setText("Allow location permission from mobile settings.");

        linearopenset.setOnClickListener(v -> openAppSettings(dialog, v));
        linearcancel.setOnClickListener(v -> dismissDialog(dialog, v));
        btncross.setOnClickListener(v -> dismissCancelDialog(dialog, v));
        dialog.show();
    }

    /**
     * Stores the key first so that asynchronous paths can resume it. Either coordinate being
     * exactly 0 counts as unknown: latitude 24.8 with longitude 0 triggers a new lookup. When both
     * are non-zero the action runs immediately.
     */
    private void getLocation(String string) {
        scree = string;
        if (MyApplication.longitude == 0 || MyApplication.latitude == 0) {
            // Only fine location is checked here, while requestLocationUpdates also accepts
            // coarse; a granted result re-enters this method through onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Permission not granted, request it
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        PERMISSION_REQUEST_CODE);
            } else {
                // Check if GPS is enabled
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // Both default to false, so a provider query that throws counts as disabled.
                boolean isGPSEnabled = false;
                boolean isNetworkEnabled = false;

                try {
                    isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With both providers off, GpsUtils asks the user to turn location on; this branch
                // does not run the action itself.
                if (!isGPSEnabled && !isNetworkEnabled) {
                    // GPS and Network are not enabled, show dialog to enable GPS
                    new GpsUtils(this).turnGPSOn(PromptActivity::onGpsTurnedOnResult);
                } else {
                    // GPS is enabled, fetch current location
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
                    // The callback is prepared before the last-location query so it already exists
                    // if onLastLocationResult has to fall back to live updates.
                    createLocationCallback();
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
                    // The activity-scoped success listener is dropped when the activity stops, so
                    // a late result does not call back into a stopped screen.
                    fusedLocationClient.getLastLocation()
                            .addOnSuccessListener(this, location -> onLastLocationResult(string, location));
                }
            }
        } else {
            performAction(string);
        }
    }

    /**
     * A non-null last location fills the shared coordinates and runs the action. A null one, for
     * example when no recent fix is cached, switches to live updates.
     */
    private void onLastLocationResult(String target, Location location) {
        if (location != null) {
            MyApplication.latitude = location.getLatitude();
            MyApplication.longitude = location.getLongitude();
            DatabaseAssist DA = MyApplication.DA;
            performAction(target);
        } else {
            requestLocationUpdates();
        }
    }

    /**
     * Returns silently when neither location permission is held; no action runs in that case.
     */
    private void requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        createLocationCallback();

        // High accuracy, requested every 4000 ms and no more often than every 2000 ms; in practice
        // the first non-empty batch ends the updates through the callback.
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 4000)
                .setMinUpdateIntervalMillis(2000)
                .build();

        // Delivery on the main looper keeps performAction, which shows toasts, sheets and
        // activities, on the UI thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read because only ACCESS_FINE_LOCATION was requested.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation(scree);
            } else {
                // After a denial, a false rationale flag means the system will not show the prompt
                // again, so the settings dialog is offered; otherwise a short toast is shown.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    dialogLocationPermission();
                } else {
                    Toast.makeText(this, "Location permission required!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void openAppSettings(Dialog dialog, View v) {
        dialog.dismiss();
        // Opens this app's details page in system settings and dismisses the dialog first; 201 is
        // the request code passed with it.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 201);
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissCancelDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private static void onGpsTurnedOnResult(boolean isGPSEnable) {

    }

    /**
     * Switches on the internal action key; an unknown key does nothing. Exceptions, including the
     * NullPointerException a null key causes in a string switch, are caught and logged.
     */
    private void performAction(String string) {
        try {

            switch (string) {

                case "easy_load":
                    // KYC gate: when the feature's flag requires KYC and KYC is not done,
                    // "inProcess" and "cancelled" (case-insensitive) only show a toast, and any
                    // other review state opens the KYC sheet. The same gate is repeated for bills
                    // and vouchers with their own flags.
                    if (SharedPreferenceClass.getBooleanValue("easyload_kyc", false) && !SharedPreferenceClass.getBooleanValue("isKycDone", false)) {
                        String isKycInReview = SharedPreferenceClass.getValue("isKycInReview", "");

                        if (isKycInReview.equalsIgnoreCase("inProcess")) {
                            Toast.makeText(PromptActivity.this, "KYC is in review!", Toast.LENGTH_SHORT).show();
                        } else if (isKycInReview.equalsIgnoreCase("cancelled")) {
                            Toast.makeText(PromptActivity.this, "KYC rejected!", Toast.LENGTH_SHORT).show();
                        } else {
                            KYCBottomsheet frag = new KYCBottomsheet(PromptActivity.this);
                            frag.show(getSupportFragmentManager(), "KYCBottom");
                        }

                    } else {
                        startActivity(new Intent(PromptActivity.this, NewEasyLoadActivity.class));
                    }

                    break;
                case "in":
                    // Money-in has no KYC gate here and opens the bank sheet with an empty second
                    // argument.
                    BanksBottom frag = new BanksBottom(PromptActivity.this, "");
                    frag.show(getSupportFragmentManager(), "BanksbottomSheet");
                    break;

                case "bills":
                    if (SharedPreferenceClass.getBooleanValue("ubp_kyc", false) && !SharedPreferenceClass.getBooleanValue("isKycDone", false)) {
                        String isKycInReview = SharedPreferenceClass.getValue("isKycInReview", "");

                        if (isKycInReview.equalsIgnoreCase("inProcess")) {
                            Toast.makeText(PromptActivity.this, "KYC is in review!", Toast.LENGTH_SHORT).show();
                        } else if (isKycInReview.equalsIgnoreCase("cancelled")) {
                            Toast.makeText(PromptActivity.this, "KYC rejected!", Toast.LENGTH_SHORT).show();
                        } else {
                            KYCBottomsheet frag2 = new KYCBottomsheet(PromptActivity.this);
                            frag2.show(getSupportFragmentManager(), "KYCBottom");
                        }
                    } else {
                        // With consumerChecked false the user goes to UBPActivity. With it true, a
                        // stored consumer count above 0 also goes to UBPActivity, while 0 opens
                        // the bill categories with from=home.
                        boolean consumer_checked = SharedPreferenceClass.getBooleanValue("consumerChecked", false);
                        if (consumer_checked) {
                            int consumer_no = SharedPreferenceClass.getIntegerValue("ubp_consumer", 0);
                            if (consumer_no > 0) {

                                Intent intent = new Intent(PromptActivity.this, UBPActivity.class);
                                startActivity(intent);

                            } else {

                                Intent intent = new Intent(PromptActivity.this, BillCats.class);
                                intent.putExtra("from", "home");
                                startActivity(intent);
                            }
                        } else {

                            Intent intent = new Intent(PromptActivity.this, UBPActivity.class);
                            startActivity(intent);

                        }
                    }
                    break;


                case "vouchers":

                    // Vouchers use the vouchers_kyc flag but the same shared isKycDone and
                    // isKycInReview values.
                    if (SharedPreferenceClass.getBooleanValue("vouchers_kyc", false) && !SharedPreferenceClass.getBooleanValue("isKycDone", false)) {
                        String isKycInReview = SharedPreferenceClass.getValue("isKycInReview", "");

                        if (isKycInReview.equalsIgnoreCase("inProcess")) {
                            Toast.makeText(PromptActivity.this, "KYC is in review!", Toast.LENGTH_SHORT).show();
                        } else if (isKycInReview.equalsIgnoreCase("cancelled")) {
                            Toast.makeText(PromptActivity.this, "KYC rejected!", Toast.LENGTH_SHORT).show();
                        } else {
                            KYCBottomsheet frag2 = new KYCBottomsheet(PromptActivity.this);
                            frag2.show(getSupportFragmentManager(), "KYCBottom");
                        }

                    } else {
                        Intent intent = new Intent(PromptActivity.this, VouchersActivity.class);
                        startActivity(intent);
                    }
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Gates bank deposit on connectivity, then on cnic_status substrings checked in order. "n/a"
     * or "blocked" opens the KYC sheet before "pending" is tested, so a status containing both
     * "blocked" and "pending" gets the sheet.
     */
    public void bankDeposit() {
        if (isOnline()) {
            String cnic_status = SharedPreferenceClass.getValue("cnic_status", "");

            if (cnic_status.contains("n/a") || cnic_status.contains("blocked")) {
                KYCBottomsheet frag = new KYCBottomsheet(PromptActivity.this);
                frag.show(getSupportFragmentManager(), "KYCBottom");
            } else if (cnic_status.contains("pending")) {
                Toast.makeText(PromptActivity.this, "Customer Verification in review", Toast.LENGTH_SHORT).show();
            } else {
                // Until depositHistoryChecked is set, the history screen opens. After that,
                // depositHistory chooses between the history screen and the deposit form.
                boolean depositHistoryChecked = SharedPreferenceClass.getBooleanValue("depositHistoryChecked", false);
                if (depositHistoryChecked) {
                    boolean depositHistory = SharedPreferenceClass.getBooleanValue("depositHistory", false);
                    if (depositHistory) {
                        Intent intent2 = new Intent(PromptActivity.this, BankDepositHistoryActivity.class);
                        startActivity(intent2);
                    } else {
                        Intent intent2 = new Intent(PromptActivity.this, BankDepositActivity.class);
                        startActivity(intent2);
                    }
                } else {
                    Intent intent2 = new Intent(PromptActivity.this, BankDepositHistoryActivity.class);
                    startActivity(intent2);
                }

            }
        } else {
            Toast.makeText(PromptActivity.this, "No Internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unregisters the callback so location updates stop after the screen closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop location updates
        try {
            // If no location lookup ran, fusedLocationClient is still null; the resulting
            // exception is caught and logged.
            fusedLocationClient.removeLocationUpdates(locationCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
