package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.model.PaymentModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base activity for shared helpers. It is not declared in the manifest itself, so the lint check
 * is suppressed.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    private List<String> logList;
    boolean dismiss = false;
    private boolean isPagination = false;
    private boolean stopAutoBackup = false;
    private Dialog progressDialog;

    //empty string to null
    public String emptyStringToNull(String string) {
        String value;
        // Only null and "" become null. Whitespace-only strings pass through unchanged.
        if (string == null || string.isEmpty()) {
            value = null;
        } else {
            value = string;
        }
        return value;
    }

    @SuppressLint("SimpleDateFormat")
    public String current_date_time() {
        // Locale.US keeps digits ASCII on every device, giving a fixed 19-character "yyyy-MM-dd
        // HH:mm:ss" string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return sdf.format(new Date());
    }

    @SuppressLint("SimpleDateFormat")
    public String dateFormat(String format_in, String format_out, String date) {
        // Uses the device locale, so month and day names follow the device language. Unparseable
        // input is returned unchanged.
        SimpleDateFormat format_in_ = new SimpleDateFormat(format_in, Locale.getDefault());
        SimpleDateFormat format_out_ = new SimpleDateFormat(format_out, Locale.getDefault());
        try {
            Date parsed_date = format_in_.parse(date);
            if (parsed_date != null) {
                return format_out_.format(parsed_date);
            }
        } catch (ParseException ignored) {
        }
        return date;
    }

    @SuppressLint("SimpleDateFormat")
    public String dateFormat_month_eng(String format_in, String format_out, String date) {
        // Same as dateFormat but fixed to Locale.US, so month names are always English.
        SimpleDateFormat format_in_ = new SimpleDateFormat(format_in, Locale.US);
        SimpleDateFormat format_out_ = new SimpleDateFormat(format_out, Locale.US);
        try {
            Date parsed_date = format_in_.parse(date);
            if (parsed_date != null) {
                return format_out_.format(parsed_date);
            }
        } catch (ParseException ignored) {
        }
        return date;
    }

    @SuppressLint("SimpleDateFormat")
    public String current_Month() {
        // Gives the full English month name, a hyphen, then the four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM-yyyy", Locale.US);
        return sdf.format(new Date());
    }

    public HashMap<String, Object> deviceInfo() {
        HashMap<String, Object> locMap = new HashMap<>();

        String fcmToken = SharedPreferenceClass.getValue("fcmToken", null);
        String androidId = SharedPreferenceClass.getValue("androidId", null);
        String language = SharedPreferenceClass.getValue("language", "en");
        String backups = SharedPreferenceClass.getValue("backup_count", null);
        String migrationTime = SharedPreferenceClass.getValue("migration_time", null);

        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        String brand = android.os.Build.BRAND;
        int os_version = android.os.Build.VERSION.SDK_INT;

        locMap.put("token", fcmToken);
        locMap.put("date_time", current_date_time());
        // pst_sync is omitted entirely unless a non-empty server time is known.
        if ((MyApplication.serverTime != null) && (!MyApplication.serverTime.isEmpty()))
            locMap.put("pst_sync", MyApplication.serverTime);
        locMap.put("app", MyApplication.app_version);
        locMap.put("language", language);
        locMap.put("deviceId", androidId);
        locMap.put("model", model);
        locMap.put("manufacturer", manufacturer);
        locMap.put("platform", "1");
        locMap.put("brand", brand);
        locMap.put("os_ver", os_version);
        // Unlike devicesAPI, this map keeps missing values as null rather than "".
        locMap.put("backup", emptyStringToNull(backups));
        locMap.put("logout", null);

        // Migrated installs report "SQL", and add "mt" only when a migration time is stored.
        // Others report "FB".
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            locMap.put("db", "SQL");
            if (!(migrationTime == null || migrationTime.isEmpty())) {
                locMap.put("mt", migrationTime);
            }
        } else {
            locMap.put("db", "FB");
        }

        locMap.put("create_date", emptyStringToNull(SharedPreferenceClass.getValue("device_create_date", "")));
        locMap.put("login_date", emptyStringToNull(SharedPreferenceClass.getValue("device_login_date", "")));
        locMap.put("activity_date", emptyStringToNull(SharedPreferenceClass.getValue("device_activity_date", "")));
        locMap.put("backup_date", emptyStringToNull(SharedPreferenceClass.getValue("timeBackup", "")));

        // nfc is 1 with an adapter and 0 without one. It is 2 when the lookup throws, including a
        // missing NFC service, which fails on the null manager.
        try {
            NfcManager nfcManager = (NfcManager) getSystemService(Context.NFC_SERVICE);
            NfcAdapter nfcAdapter = nfcManager.getDefaultAdapter();

            if (nfcAdapter != null) {
                locMap.put("nfc", 1);
            } else {
                locMap.put("nfc", 0);
            }
        } catch (Exception e) {
            locMap.put("nfc", 2);
        }

        return locMap;
    }

    public void devicesAPI(boolean isNext) {

        // Calls do nothing while the API is under maintenance or while a backup request is
        // outstanding. That keeps backup steps from overlapping.
        if (!MyApplication.apiMaintenance && !MyApplication.isInProcess) {

            JSONArray jsonArray = new JSONArray();
            try {
                JSONObject jsonObject = new JSONObject();
                String master = SharedPreferenceClass.getValue("atUserId", "");
                jsonObject.put("token", nullToEmpty(SharedPreferenceClass.getValue("fcmToken", "")));
                jsonObject.put("date_time", current_date_time());
                // digi_cash is "1" only when a non-empty atUserId is stored.
                if (master != null && !master.isEmpty()) {
                    jsonObject.put("digi_cash", "1");
                } else {
                    jsonObject.put("digi_cash", "");
                }
                // The same server time goes under two keys, with null sent as "".
                jsonObject.put("pst_sync", nullToEmpty(MyApplication.serverTime));
                jsonObject.put("pst", nullToEmpty(MyApplication.serverTime));
                jsonObject.put("app", nullToEmpty(MyApplication.app_version));
                jsonObject.put("language", nullToEmpty(SharedPreferenceClass.getValue("language", "en")));
                jsonObject.put("device_id", nullToEmpty(SharedPreferenceClass.getValue("androidId", "")));
                jsonObject.put("model", nullToEmpty(Build.MODEL));
                jsonObject.put("manufacturer", nullToEmpty(Build.MANUFACTURER));
                jsonObject.put("platform", "1");
                jsonObject.put("brand", nullToEmpty(Build.BRAND));
                jsonObject.put("os_ver", Build.VERSION.SDK_INT);
                jsonObject.put("user_id", SharedPreferenceClass.getValue("LoginId", ""));
                String offlineId = SharedPreferenceClass.getValue("deviceOfflineId", "");
                // Generated once and persisted, so every later device sync reuses the same offline
                // id.
                if (offlineId.isEmpty()) {
                    offlineId = newOfflineId();
                    SharedPreferenceClass.setValue("deviceOfflineId", offlineId);
                }
                jsonObject.put("offline_id", nullToEmpty(offlineId));
                jsonObject.put("serverId", SharedPreferenceClass.getValue("deviceServerId", ""));
                jsonObject.put("create_date", nullStringToEmpty(SharedPreferenceClass.getValue("device_create_date", "")));
                jsonObject.put("login_date", nullStringToEmpty(SharedPreferenceClass.getValue("device_login_date", "")));
                jsonObject.put("activity_date", nullStringToEmpty(SharedPreferenceClass.getValue("device_activity_date", "")));
                jsonObject.put("backup_date", nullStringToEmpty(SharedPreferenceClass.getValue("timeBackup", "")));
                jsonObject.put("access", nullStringToEmpty(SharedPreferenceClass.getValue("assignedRole", "")));
                if (SharedPreferenceClass.getBooleanValue("isSync", false)) {
                    jsonObject.put("isSync", 1);
                } else {
                    jsonObject.put("isSync", 0);
                }
                try {
                    NfcManager nfcManager = (NfcManager) getSystemService(Context.NFC_SERVICE);
                    NfcAdapter nfcAdapter = nfcManager.getDefaultAdapter();
                    if (nfcAdapter != null) {
                        jsonObject.put("is_has_nfc", 1);
                    } else {
                        jsonObject.put("is_has_nfc", 0);
                    }
                } catch (Exception e) {
                    jsonObject.put("is_has_nfc", 2);
                    sendNFCError(e.getMessage());
                }
                jsonArray.put(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jsonArray.length() > 0) {
                String reqUrl = Urls.backupUrl + "/device/bulkCreateUpdateDevice";
                // The integer tells the shared listener which step answered: 2 for success and 3
                // for error here, 16 and 17 for expense categories.
                JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, reqUrl, jsonArray, new BackupResponseListener(this, isNext, 2),
                        new BackupResponseListener(this, isNext, 3)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        // The token is read when Volley asks for headers, so the value current at
                        // send time is used.
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };
                RequestQueue rQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                // Shared timeout and retry count for all backup requests.
                request.setRetryPolicy(new DefaultRetryPolicy(
                        MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                rQueue.add(request);
                // Set only after the request is queued. Every entry point guarded by this flag
                // returns without work until something clears it.
                MyApplication.isInProcess = true;
            } else {
                // The array is empty only when building the device object threw. The chain then
                // skips to the user step.
                if (isNext) userAPI(true);
            }
        }
    }
    public void dialogCreatePassword(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_set_password);
        TextInputLayout layout_etPassword = dialog.findViewById(R.id.layout_etPassword);
        TextInputEditText etPassword = dialog.findViewById(R.id.etPassword);
        TextInputLayout layout_etConfirm = dialog.findViewById(R.id.layout_etConfirm);
        TextInputEditText etConfirm = dialog.findViewById(R.id.etConfirm);
        TextView tvError = dialog.findViewById(R.id.tvError);
        Button btnNext = dialog.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = etPassword.getText().toString().trim();
                // Only an empty password is rejected here. The dialog stays open and shows the
                // error.
                if (password.isEmpty()) {
                    tvError.setText("Enter a password");
                    tvError.setVisibility(View.VISIBLE);
                    etPassword.requestFocus();
                }
            }
        });
        // Full width with a transparent window background, so the layout's own shape is what
        // shows.
        dialog.getWindow().setLayout(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
    public void dispatchTakePictureIntent(Context context) {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    ex.printStackTrace();
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The authority must match the FileProvider declared in the manifest, or
                    // getUriForFile throws.
                    Uri photoURI = FileProvider.getUriForFile(this,
                            "com.eldetec.digikhata.fileprovider",
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // Request code 0 is what onActivityResult receives for this capture.
                    startActivityForResult(takePictureIntent, 0);
                }
            }
        } catch (Exception e) {
            // Any failure, including one from the file provider, ends in a toast instead of a
            // crash.
            Toast.makeText(context, "Camera Error!", Toast.LENGTH_SHORT).show();
        }
    }
    //encrypt string data
    public String encryptString(String stringToEncrypt) throws Exception {
        //Get stream from asset folder
        InputStream inputStream = getAssets().open("keys/subgateway.der");
        //get file length
        int length = inputStream.available();
        byte[] keyBytes = new byte[length];
        //read file into bytes[]
        inputStream.read(keyBytes);
        inputStream.close();
        //Generate public key
        X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(spec);
        //Encrypt the data with public key.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // With PKCS#1 padding the plaintext may be at most the key size minus 11 bytes, for
        // example 245 bytes for a 2048-bit key. Longer input throws. The result is single-line
        // Base64.
        return Base64.encodeToString(cipher.doFinal(stringToEncrypt.getBytes()), Base64.NO_WRAP);
    }
    public void epRegistration(Context context, PaymentModel paymentModel) {
        progressDialog = progressBarDialog(context, "Please wait", false, false);
        progressDialog.show();
        String url = "https://payments.example/api/easypaisa/account/registration?CNIC=" +
                paymentModel.getCnic() +
                "&MSISDN=" + paymentModel.getcPhone() +
                "&CNICIssueDate=" + paymentModel.getDate_time() +
                "&EmailAddress=" + paymentModel.getEmail();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = "0";
                    String msg = "";
                    // Code 200 passes status "0" with the server's message. Any other code passes
                    // status "09" with the error text.
                    if (jsonObject.getInt("code") == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        msg = data.getString("msg");
                        promptPaymentDialog(context, paymentModel, status, msg);
                    } else {
                        String error = jsonObject.getString("error");
                        status = "09";
                        promptPaymentDialog(context, paymentModel, status, error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try/catch, so the progress dialog closes even when the response
                // cannot be parsed.
                progressDialog.dismiss();
            }
        }, new CnicInquiryErrorListener(this, context, 0));
        RequestQueue rQueue = Volley.newRequestQueue(getApplicationContext());
        // Thirty-second timeout with no retries, so a slow registration POST is not submitted
        // twice.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Responses are never cached, so each registration reaches the server.
        stringRequest.setShouldCache(false);
        rQueue.add(stringRequest);
    }
    public void expenseCategoryAPI(boolean isNext) {
        if (!MyApplication.apiMaintenance && !MyApplication.isInProcess) {
            stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup", false);
            try {
                Cursor cursor = MyApplication.DA.getNotSyncedExpenseCategoryPaginated(MyApplication.perPageCount);
                if (cursor.getCount() > 0) {
                    // The log list is reset for every page that has rows.
                    logList = new ArrayList<>();
                    // A full page means more unsynced rows may remain, so pagination continues. A
                    // short page is the last one.
                    isPagination = (cursor.getCount() == MyApplication.perPageCount);
                    JSONArray jsonArray = new JSONArray();
                    String deviceId = SharedPreferenceClass.getValue("androidId", "");
                    JSONObject object;
                    while (cursor.moveToNext()) {
                        int index = cursor.getColumnIndexOrThrow("bServerId");
                        String bServerId = cursor.getString(index);
                        // rows without a business server id are skipped
                        if (bServerId != null && !bServerId.isEmpty()) {
                            // Throws on a non-numeric id. The outer catch then abandons the whole
                            // page.
                            int serverBusiness = Integer.parseInt(bServerId);
                            index = cursor.getColumnIndexOrThrow("offlineId");
                            String offlineId = cursor.getString(index);
                            String offlineId1 = nullToEmpty(offlineId);
                            index = cursor.getColumnIndexOrThrow("id");
                            String localId = cursor.getString(index);
                            // An offline id that is empty or contains letters is replaced with a
                            // numeric one. The new id is sent only if the table update touched a
                            // row, so the server never gets an id the local row does not hold.
                            if ((offlineId1.matches(".*[a-zA-Z]+.*")) || (offlineId1.isEmpty())) {
                                String newOfflineId = newOfflineId();
                                int rows = MyApplication.DA.updateOfflineId("ExpenseCategory", localId, newOfflineId);
                                if (rows > 0) {
                                    offlineId1 = newOfflineId;
                                }
                            }
                            index = cursor.getColumnIndexOrThrow("serverId");
                            String serverId = cursor.getString(index);
                            index = cursor.getColumnIndexOrThrow("name");
                            String name = cursor.getString(index);
                            index = cursor.getColumnIndexOrThrow("isDeleted");
                            // Any positive isDeleted value is sent as deleted = 1.
                            int isDeleted = cursor.getInt(index);
                            int del;
                            if (isDeleted > 0) {
                                del = 1;
                            } else {
                                del = 0;
                            }
                            index = cursor.getColumnIndexOrThrow("created_at");
                            String createdAt = cursor.getString(index);
                            index = cursor.getColumnIndexOrThrow("updated_at");
                            String updatedAt = cursor.getString(index);
                            // A well-formed timestamp such as the one from current_date_time is 19
                            // characters long. Any other length is rewritten before sending, and
                            // null is sent as "".
                            if (createdAt != null && createdAt.length() != 19) {
                                createdAt = correctDates(createdAt);
                            }
                            if (updatedAt != null && updatedAt.length() != 19) {
                                updatedAt = correctDates(updatedAt);
                            }
                            object = new JSONObject();
                            try {
                                object.put("business_id", serverBusiness);
                                object.put("offline_id", offlineId1);
                                object.put("serverId", nullToEmpty(serverId));
                                object.put("name", nullToEmpty(name));
                                object.put("created_at", nullToEmpty(createdAt));
                                object.put("updated_at", nullToEmpty(updatedAt));
                                object.put("app", MyApplication.app_version);
                                object.put("platform", "1");
                                object.put("device_id", nullToEmpty(deviceId));
                                object.put("position", 0);
                                object.put("os", 1);
                                object.put("pDel", 0);
                                if (del != 0) {
                                    object.put("deleted", 1);
                                } else {
                                    object.put("deleted", 0);
                                }
                                // Location is sent only when both coordinates are non-zero.
                                // Otherwise both go as "".
                                if ((MyApplication.latitude != 0) && (MyApplication.longitude != 0)) {
                                    object.put("lat", MyApplication.latitude);
                                    object.put("lng", MyApplication.longitude);
                                } else {
                                    object.put("lat", "");
                                    object.put("lng", "");
                                }
                                if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                                    object.put("ip", MyApplication.ipAddress);
                                } else {
                                    object.put("ip", "");
                                }
                                jsonArray.put(object);
                            } catch (Exception e) {
                                sendBackupLogs("expenseCat", object, e);
                            }
                        }
                    }
                    if (jsonArray.length() > 0) {
                        String reqUrl = Urls.backupUrl + "/expenses/bulkCreateUpdateExpenses";
                        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, reqUrl, jsonArray, new BackupResponseListener(this, isNext, 16),
                                new BackupResponseListener(this, isNext, 17)) {
                            @Override
                            public Map<String, String> getHeaders() {
                                Map<String, String> headers = new HashMap<>();
                                headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                                return headers;
                            }
                        };
                        RequestQueue rQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                        request.setRetryPolicy(new DefaultRetryPolicy(
                                MyApplication.initialTimeoutMs,
                                MyApplication.maxNumRetries,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        rQueue.add(request);
                        MyApplication.isInProcess = true;
                        // Returning here leaves the next step to the response listener, so only
                        // one bulk request is in flight.
                        return;
                    }
                }
                // With nothing sendable on this page, the chain moves straight on when isNext is
                // set.
                if (isNext) expenseTrxAPI(true);
            } catch (Exception e) {
                // Any failure while reading the page, including a non-numeric bServerId, still
                // moves on to the expense transaction step.
                expenseTrxAPI(true);
            }
        }
    }
}
