package com.eldetec.digikhata.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.payments.bottomsheets.NoInternetPaymentsBottomSheet;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.receiver.SMSReceiver3;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.GetPublicIP;
import com.eldetec.digikhata.utilis.GetServerTime;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener {

    SignInClient oneTapClient;
    private FirebaseAuth mAuth;
    private LinearLayout linearShare, linearWhatsApp;
    LinearLayout linearCount;
    private ImageButton ibInfo;
    TextView tvCount, backupTime, tv_status;
    Button btnBackup;
    Dialog dialogotp;
    private DatabaseReference serverRef, backupRef;
    String todayDate;
    String lan;
    private int perPage = 500;
    private boolean isPagination;

    private boolean stopAutoBackup;

    private List<String> logList;

    private String from = "";

    ProgressDialog progressDialog;

    private NoInternetPaymentsBottomSheet noInternetPaymentsBottomSheet;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                try {
                    SignInCredential credential = oneTapClient.getSignInCredentialFromIntent(data);
                    String idToken = credential.getGoogleIdToken();
                    if (idToken != null) {
                        // Guards against showing the dialog a second time if it is already up.
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                        AuthCredential firebaseCredential = GoogleAuthProvider.getCredential(idToken, null);
                        mAuth.signInWithCredential(firebaseCredential)
                                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                                    @Override
                                    public void onComplete(@NonNull Task<AuthResult> task) {
                                        if (task.isSuccessful()) {
                                            syncBusiness();
                                        } else {
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            task.getException().getMessage();
                                            task.getException().printStackTrace();
                                            Toast.makeText(BackupActivity.this, "Authentication failed.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    }
                } catch (ApiException ignored) {
                    switch (ignored.getStatusCode()) {
                        case CommonStatusCodes.CANCELED:
                            // The user canceled the sign-in
                            break;
                        case CommonStatusCodes.NETWORK_ERROR:
                            // The user's network was interrupted, potentially transient
                            break;
                        default:
                            ignored.getLocalizedMessage();
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void itemsAPI(boolean b) {

        Cursor items = MyApplication.DA.getNotSyncedItemsPaginated(perPage);

        if (items.getCount() > 0) {

            logList = new ArrayList<>();

            // A full page means more unsynced rows may remain. For example, with perPage 500, a
            // cursor of 500 rows sets this true and one of 320 rows sets it false. Skipped rows
            // still count toward the page size.
            isPagination = items.getCount() == perPage;

            JSONArray jsonArray = new JSONArray();

            String androidId = SharedPreferenceClass
                    .getValue("androidId", "");

            StorageReference storageReference = FirebaseStorage.getInstance()
                    .getReference().child("Images")
                    .child(MyApplication.phone_without_plus).child("Items");

            while (items.moveToNext()) {

                String bServerId = items.getString(items.getColumnIndexOrThrow("bServerId"));

                // Rows without a business server id are left out of the payload, because
                // business_id must parse as an int.
                if (bServerId != null && !bServerId.isEmpty()) {

                    int business_id = Integer.parseInt(bServerId);

                    String offline_id = nullToEmpty(items.getString(items.getColumnIndexOrThrow("offlineId")));

                    String id = items.getString(items.getColumnIndexOrThrow("id"));

                    // An offline id that is empty or contains any letter is replaced with a new
                    // one. If the database update touches no row, the old value is kept so the
                    // payload still matches the stored row.
                    if (offline_id.isEmpty() || offline_id.matches(".*[a-zA-Z]+.*")) {
                        String newOfflineId = newOfflineId();
                        int result = MyApplication.DA.updateOfflineId("Items", id, newOfflineId);
                        offline_id = result > 0 ? newOfflineId : offline_id;
                    }

                    String serverId = items.getString(items.getColumnIndexOrThrow("serverId"));

                    String name = items.getString(items.getColumnIndexOrThrow("name"));

                    String unit = items.getString(items.getColumnIndexOrThrow("unit"));

                    double qty = items.getDouble(items.getColumnIndexOrThrow("qty"));

                    double lowStock = items.getDouble(items.getColumnIndexOrThrow("lowStock"));

                    double costPrice = items.getDouble(items.getColumnIndexOrThrow("costPrice"));

                    double sellingPrice = items.getDouble(items.getColumnIndexOrThrow("sellingPrice"));

                    String fb_id = items.getString(items.getColumnIndexOrThrow("fbId"));

                    boolean isDeleted = items.getInt(items.getColumnIndexOrThrow("isDeleted")) > 0;

                    String created_at = items.getString(items.getColumnIndexOrThrow("created_at"));

                    String updated_at = items.getString(items.getColumnIndexOrThrow("updated_at"));

                    String localPath = null;

                    String storagePath = null;

                    // These columns may be absent from the cursor. In that case
                    // getColumnIndexOrThrow throws and the values stay null. The same pattern
                    // applies to serverTime, catId, barcode and sku.
                    try {

                        localPath = items.getString(items.getColumnIndexOrThrow("local_path"));

                        storagePath = items.getString(items.getColumnIndexOrThrow("storage_path"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String serverTime = null;

                    try {

                        serverTime = items.getString(items.getColumnIndexOrThrow("serverTime"));

                    } catch (Exception ignored) {

                    }

                    if (localPath != null && !localPath.isEmpty()) {

                        // The "deleted" marker removes the remote image and its thumbnail. Local
                        // paths are cleared only when the main image delete succeeds. The
                        // thumbnail delete result is not checked.
                        if (localPath.equals("deleted")) {

                            if (storagePath != null && !storagePath.isEmpty()) {

                                // Keeps the text before the first ".jpg" match, then its last 13
                                // characters, to rebuild the remote image and thumbnail names.
                                // That prefix must be at least 13 characters long, or substring
                                // throws.
                                String sImagePath = storagePath.split(".jpg")[0];

                                // keep the trailing 13-character image id
                                sImagePath = sImagePath.substring(sImagePath.length() - 13);

                                String sImageName = sImagePath + ".jpg";

                                String sThumbName = sImagePath + "_thumb.jpg";

                                String finalId = id;
                                storageReference.child(sImageName).delete()
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {
                                                MyApplication.DA.updateItemImagePaths(finalId);
                                            }
                                        });

                                storageReference.child(sThumbName).delete();

                            }

                        } else {

                            // An empty storage path means the image has not been uploaded yet. The
                            // path is written only after both the upload and the download-URL
                            // lookup succeed, so a run before then uploads the image again.
                            if (storagePath == null || storagePath.isEmpty()) {

                                Uri file = Uri.parse(localPath);

                                // image file name is the trailing 17 characters of the local path
                                String img_name = localPath.substring(localPath.length() - 17);

                                String finalFb_id = fb_id;
                                storageReference.child(img_name)
                                        .putFile(file)
                                        .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                            @Override
                                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                                                storageReference.child(img_name).getDownloadUrl()
                                                        .addOnSuccessListener(new OnSuccessListener<Uri>() {
                                                            @Override
                                                            public void onSuccess(Uri uri) {

                                                                MyApplication.DA.insertItemStoragePath(finalFb_id, uri.toString());
                                                            }
                                                        });
                                            }
                                        });

                                // Thumbnails are uploaded only below API 30. On newer versions
                                // only the full image goes up.
                                if (Build.VERSION.SDK_INT < 30) {

                                    // Cuts the 17-character file name off the local path to reach
                                    // its folder. For example, "/x/Images/IMG_123456789.jpg" gives
                                    // a thumbnail path of
                                    // "/x/Images/Thumbnails/IMG_123456789.jpg".
                                    int index = localPath.length() - 17;

                                    String sub = localPath.substring(0, index) + "Thumbnails/" + img_name;

                                    Uri thumbFile = Uri.parse(sub);

                                    storageReference.child(img_name.replace(".jpg", "_thumb.jpg"))
                                            .putFile(thumbFile);

                                }

                            }

                        }
                    }

                    // Dates are expected in the 19-character form yyyy-MM-dd HH:mm:ss. Any other
                    // length is passed through correctDates first.
                    if (created_at != null && created_at.length() != 19) {
                        created_at = correctDates(created_at);
                    }

                    if (updated_at != null && updated_at.length() != 19) {
                        updated_at = correctDates(updated_at);
                    }

                    // The default of "" covers a missing column. A present column holding null
                    // still yields null, which is why nullStringToEmpty is applied when building
                    // the JSON.
                    String catId = "";
                    try {
                        catId = items.getString(items.getColumnIndexOrThrow("catId"));
                    } catch (Exception ignored) {
                    }

                    String barcode = "";
                    try {
                        barcode = items.getString(items.getColumnIndexOrThrow("barcode"));
                    } catch (Exception ignored) {
                    }

                    String sku = "";
                    try {
                        sku = items.getString(items.getColumnIndexOrThrow("sku"));
                    } catch (Exception ignored) {
                    }

                    JSONObject jObject = new JSONObject();
                    try {
                        jObject.put("business_id", business_id);
                        jObject.put("offline_id", offline_id);
                        jObject.put("serverId", nullToEmpty(serverId));
                        jObject.put("name", nullToEmpty(name));
                        jObject.put("unit", nullToEmpty(unit));
                        jObject.put("qty", qty);
                        jObject.put("lowStock", lowStock);
                        jObject.put("costPrice", costPrice);
                        jObject.put("sellingPrice", sellingPrice);
                        jObject.put("sPath", nullToEmpty(storagePath));
                        jObject.put("created_at", nullToEmpty(created_at));
                        jObject.put("updated_at", nullToEmpty(updated_at));
                        jObject.put("pst", nullToEmpty(serverTime));

                        jObject.put("app", MyApplication.app_version);
                        jObject.put("platform", "1");
                        jObject.put("device_id", nullToEmpty(androidId));

                        // Deletion is sent as the integer 1 or 0. pDel is always 0.
                        if (isDeleted) {
                            jObject.put("deleted", 1);
                        } else {
                            jObject.put("deleted", 0);
                        }
                        jObject.put("pDel", 0);

                        jObject.put("fb_key", getFbKey(fb_id));
                        jObject.put("cat_id", nullStringToEmpty(catId));
                        jObject.put("barcode", nullStringToEmpty(barcode));
                        jObject.put("sku", nullStringToEmpty(sku));

                        jsonArray.put(jObject);
                    } catch (Exception e) {
                        sendBackupLogs("inventory", jObject, e);
                    }
                }
            }

            // The array can be empty even when the cursor had rows, since every row may have
            // lacked bServerId. The chain then continues straight to stockAPI.
            if (jsonArray.length() > 0) {

                String url = Urls.backupUrl + "/inventory"
                        + "/bulkCreateUpdateInventory";
                jsonArray.toString();
                Request<JSONArray> request = new JsonArrayRequest(Request.Method.POST, url, jsonArray,
                        response -> {
                            MyApplication.isInProcess = false;
                            if (b) {
                                stockAPI(true);
                            }
                        },
                        error -> {
                            MyApplication.isInProcess = false;
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> headers = new HashMap<>();
                        // The token is read when the request is sent, not when it is built.
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                // A backoff multiplier of 1.0 keeps every retry on the same initial timeout.
                request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries, 1.0F));
                requestQueue.add(request);

                // This flag is set after the request is queued. Volley delivers responses on the
                // main thread, so the callbacks that clear it at 371 and 377 always run after this
                // method returns and cannot be overwritten by this line.
                MyApplication.isInProcess = true;

            } else {
                if (b) {
                    stockAPI(true);
                }
            }
        } else {

            if (b) {
                stockAPI(true);
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (dialogotp != null && dialogotp.isShowing()) {
            dialogotp.dismiss();
        } else {
            if (from != null) {
                if (from.equals("notification")) {
                    startActivity(new Intent(BackupActivity.this, DashboardActivity.class));
                }
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lan = loadLanguage();

        setContentView(com.eldetec.digikhata.R.layout.activity_backup);

        assignValues();

        // May be null. Every later check on it tests for null first.
        from = getIntent().getStringExtra("from");

        // Must be assigned before any handler or migration call below reads MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        // Urls.backupUrl is static, so this value also applies to other code reading it after this
        // screen opens.
        Urls.backupUrl = SharedPreferenceClass.getValue("backupUrl", "https://api.ledger-backup.example/api/v1");
        stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup", false);
        perPage = SharedPreferenceClass.getIntegerValue("page_count", 500);
        // A stored page size of zero or less falls back to 500.
        perPage = perPage > 0 ? perPage : 500;
        isPagination = false;

        btnBackup = findViewById(com.eldetec.digikhata.R.id.btnBackup);
        tv_status = findViewById(com.eldetec.digikhata.R.id.tv_status);
        backupTime = findViewById(com.eldetec.digikhata.R.id.Bot);
        ibInfo = findViewById(com.eldetec.digikhata.R.id.ibInfo);
        linearWhatsApp = findViewById(com.eldetec.digikhata.R.id.linearWhatsApp);
        linearShare = findViewById(com.eldetec.digikhata.R.id.linearShare);
        tvCount = findViewById(com.eldetec.digikhata.R.id.tvCount);
        linearCount = findViewById(com.eldetec.digikhata.R.id.linearCount);

        TextView tvPhone = findViewById(com.eldetec.digikhata.R.id.tvPhone);

        String phone = "0" + remove92(SharedPreferenceClass.getValue("phone",""));

        tvPhone.setText(phone);

        progressDialog = new ProgressDialog(BackupActivity.this);
        progressDialog.setTitle(getString(com.eldetec.digikhata.R.string.backup_progress));
        progressDialog.setMessage(getString(com.eldetec.digikhata.R.string.please_wait));
        // Only code can dismiss this dialog, so each request path must close it itself.
        progressDialog.setCancelable(false);

        logList = new ArrayList<>();

        mAuth = FirebaseAuth.getInstance();

        serverRef = FirebaseDatabase.getInstance().getReference("Server_Error_Logs");
        backupRef = FirebaseDatabase.getInstance().getReference("Backup_Logs");

        SimpleDateFormat simpleDateFormat;
        // Locale.US keeps the digits ASCII regardless of the device locale.
        simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.US);
        todayDate = simpleDateFormat.format(new Date());

        btnBackup.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View push) {

                        // Runs before the online check, so it happens even when no backup starts.
                        MyApplication.DA.updateDummyTransaction();

                        try {
                            MyApplication.DA.deleteSelectiveImages();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (isOnline()) {
                            progressDialog.show();

                            // When enabled, the raw database file is uploaded before the backup.
                            // An upload failure calls startBackup(false), while success or an
                            // exception thrown while starting the upload calls startBackup(true).
                            boolean getDBFile = SharedPreferenceClass.getBooleanValue("get_db_file", false);

                            if (getDBFile) {
                                try {
                                    File fileFromAppStorage = getDatabasePath("Hisabkitab.db");

                                    // Upload the database file to cloud storage
                                    String Name = SharedPreferenceClass.getValue("androidId", "");

                                    StorageReference storageReference = FirebaseStorage.getInstance()
                                            .getReference().child("Data")
                                            .child(MyApplication.phone_without_plus);

                                    storageReference.child(Name + "-dk.db").putFile(Uri.fromFile(fileFromAppStorage))
                                            .addOnFailureListener(e -> {
                                                // If something goes wrong .
                                                startBackup(false);
                                            })
                                            .addOnSuccessListener(taskSnapshot -> {

                                                // If the DB file uploaded successfully,

                                                startBackup(true);

                                            });
                                } catch (Exception e) {

                                    startBackup(true);

                                }
                            } else {

                                startBackup(true);

                            }
                        } else {

                            noInternetPaymentsBottomSheet = new NoInternetPaymentsBottomSheet(BackupActivity.this);
                            noInternetPaymentsBottomSheet.show(getSupportFragmentManager(), "NoInternetPaymentsBottomSheet");

                        }
                    }
                });

        ImageButton back = findViewById(com.eldetec.digikhata.R.id.back);

        String backupTimeStored = SharedPreferenceClass.getValue("timeBackup", "");

        // The stored time must be in yyyy-MM-dd HH:mm:ss to be reformatted for display.
        if (!backupTimeStored.isEmpty()) {
            backupTime.setText(dateFormat("yyyy-MM-dd HH:mm:ss", "hh:mm aa MMM dd, yyyy", backupTimeStored));
        } else {
            backupTime.setText(getString(com.eldetec.digikhata.R.string.NoBackupFound));
        }

        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View push) {

                        if (from != null) {
                            if (from.equals("notification")) {
                                Intent dashboard = new Intent(BackupActivity.this, DashboardActivity.class);
                                startActivity(dashboard);
                            }
                        }
                        finish();
                    }
                });

        ibInfo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View push) {
                        infoDialog();
                    }
                });

        backupStatus();

        // Lookup failures here are caught so the rest of onCreate still runs.
        try {
            if (isOnline()) {
                new GetServerTime().execute();
                // A coordinate of exactly 0.0 is treated as not yet known.
                if (MyApplication.latitude == 0.0 || MyApplication.longitude == 0.0) {
                    getCurrentLatLng();
                }
                String ipAddress = MyApplication.ipAddress;
                if (ipAddress == null || ipAddress.isEmpty()) {
                    new GetPublicIP().execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opening from "home" starts the backup at once through the same click handler and skips
        // the migration check.
        if (from != null && from.equals("home")) {
            btnBackup.performClick();
        } else {

            // Database migration

            boolean migrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);

            // Migration runs only while isMigrated is false and the device is online. When offline
            // it is tried again on a later open.
            if (!migrated) {

                if (isOnline()) {

                    sendBusinessToFirebase(MyApplication.DA);
                    sendClientToFirebase(MyApplication.DA);
                    sendTransactionToFirebase(MyApplication.DA);
                    sendCashRegisterToFirebase(MyApplication.DA);
                    sendItemsToFirebase(MyApplication.DA);
                    sendStockToFirebase(MyApplication.DA);
                    sendInvoiceToFirebase(MyApplication.DA);
                    sendStafftoFirebase(MyApplication.DA);
                    sendAttendancetoFirebase(MyApplication.DA);
                    sendSalarytoFirebase(MyApplication.DA);

                }

            }
        }

        linearWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWhatsApp("920000000000", "");
            }
        });

        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 here does not collide with sign-in, because permission results
                // arrive in onRequestPermissionsResult, not onActivityResult.
                if (ContextCompat.checkSelfPermission(BackupActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BackupActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 2);
                } else {
                    call();
                }
            }
        });

        // The banner loads only when checkAdsCriteria allows it.
        if (checkAdsCriteria()) {
            ViewGroup adContainer = findViewById(com.eldetec.digikhata.R.id.adContainer);
            String backupBannerId = getString(com.eldetec.digikhata.R.string.backup_banner_ad);
            AdManager.loadBannerAd(this, adContainer, backupBannerId);
        }

    }
}
