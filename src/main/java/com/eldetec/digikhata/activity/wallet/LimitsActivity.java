/*
 * Shows how much of the user's credit limit is used and uploads three kinds of proof: an address
 * photo, a code image and a bank statement PDF. onCreate animates the progress bar from spent and
 * limit values cached in shared preferences, registers the picker launchers and, when online with
 * a stored user id, calls getLimits. Its response updates the cache and the labels, then chains to
 * Limits, which caches per-account names and limits. Each upload button sets one of three static
 * flags before permissions and pickers run. The flags later decide which multipart upload
 * getBitmapFromUri starts, while a picked PDF goes straight to sendBankStatement. Each static on*
 * method forwards a callback to a private handle* method on the given instance.
 */
package com.eldetec.digikhata.activity.wallet;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.ProgressBarAnimation;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * photoDialog, isOnline, scaleDown and getRealPathFromURI are called unqualified with no static
 * import, so they come from ParentClass or its superclasses.
 */
public class LimitsActivity extends ParentClass {

    LinearProgressIndicator linearProgressIndicator;
    /**
     * Rounded percentage (0 to 100) that onCreate animates to from the cached values;
     * handleLimitsResponse starts its animation here when the new value is not lower.
     */
    long preTotal = 0;
    /**
     * These labels are filled only by handleLimitsResponse, so they stay at their layout text when
     * getLimits is skipped or fails.
     */
    TextView totalLimit, tvUtilized;
    Button btnAddress, btnBank, btnCode;
    /**
     * Static like the flags; sendBankStatement reads pdfUri before the request is queued.
     */
    private static Uri pdfUri;
    /**
     * Scaled image from the most recent pick; sendAddress and sendCode copy it into a final local,
     * so a later pick cannot change the body of a request already queued.
     */
    private static Bitmap bitmap;
    /**
     * At most one flag is true after a button press; getBitmapFromUri reads them to choose between
     * sendAddress and sendCode after the asynchronous pick or capture returns.
     */
    private static boolean addressUpload, codeUpload, bankStatementUpload;
    private ProgressDialog progressDialog;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    /**
     * Request code for the storage-only permission used by the PDF path;
     * onRequestPermissionsResult tells the two flows apart by this value and PERMISSION_ALL.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Camera plus storage, requested for the photo paths under PERMISSION_ALL.
     */
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int PERMISSION_ALL = 1;
    private final String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limits);

        // Called before any getValue or setValue in this activity; its return value is not kept.
        SharedPreferenceClass.getInstance(getApplicationContext());
        linearProgressIndicator = findViewById(R.id.linearProgressIndicator);
        totalLimit = findViewById(R.id.totalLimit);
        tvUtilized = findViewById(R.id.tvUtilized);
        // SRC_IN replaces the drawable's own colours with the fixed tint while keeping its shape.
        linearProgressIndicator.getProgressDrawable().setColorFilter(Color.parseColor("#E74425"), PorterDuff.Mode.SRC_IN);
        btnAddress = findViewById(R.id.btnAddress);
        btnBank = findViewById(R.id.btnBank);
        btnCode = findViewById(R.id.btnCode);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        // Static fields outlive a recreated activity, so each new instance starts with no upload
        // selected.
        addressUpload = false;
        codeUpload = false;
        bankStatementUpload = false;


        // Uses values cached by an earlier getLimits. Example: spent 7500 and limit 10000 give 75,
        // so the bar animates 0 to 75. Spent 12000 gives 120, which is capped at 100. A zero in
        // either value skips the animation and leaves preTotal at 0, and an unparsable value lands
        // in the catch.
        try {
            double totalSpent = Double.parseDouble(SharedPreferenceClass.getValue("totalSpentMoney", "0"));
            double overAllLimit = Double.parseDouble(SharedPreferenceClass.getValue("overAllLimit", "0"));

            if (totalSpent > 0 && overAllLimit > 0) {
                double percentage = (totalSpent / overAllLimit) * 100;
                if (percentage > 100) {
                    percentage = 100;
                }
                preTotal = Math.round(percentage);
                Animation animation = new ProgressBarAnimation(linearProgressIndicator, 0, Math.round(percentage));
                animation.setDuration(500);
                linearProgressIndicator.startAnimation(animation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageButton btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(v -> LimitsActivity.onBackClick(this, v));
        btnAddress.setOnClickListener(v -> LimitsActivity.onAddressClick(this, v));
        btnBank.setOnClickListener(v -> LimitsActivity.onBankStatementClick(this, v));
        btnCode.setOnClickListener(v -> LimitsActivity.onCodeClick(this, v));

        // Allows up to two images per pick, and handlePhotosPicked uploads each one. Launchers
        // must be registered during onCreate, before the activity starts.
        pickMultipleMedia = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(2),
                uris -> LimitsActivity.onPhotosPicked(this, uris));

        pdfPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> LimitsActivity.onPdfResult(this, result)
        );

        // Without network or a stored user id, neither getLimits nor Limits runs, and only the
        // cached bar is shown.
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        if (isOnline() && !atUserId.isEmpty())
            getLimits();
    }

    public static void onBackClick(LimitsActivity activity, View v) {
        activity.handleBackClick(v);
    }

    private void handleBackClick(View v) {
        finish();
    }

    public static void onAddressClick(LimitsActivity activity, View v) {
        activity.handleAddressClick(v);
    }

    /**
     * Flags are set before the permission check so they are already in place when the permission
     * result opens photoDialog.
     */
    private void handleAddressClick(View v) {
        addressUpload = true;
        codeUpload = false;
        bankStatementUpload = false;
        if (!ParentClass.hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        } else {
            photoDialog(this);
        }
    }

    public static void onBankStatementClick(LimitsActivity activity, View v) {
        activity.handleBankStatementClick(v);
    }

    /**
     * Flags are set only when the permission is already held; the permission-result path opens the
     * picker without touching them.
     */
    private void handleBankStatementClick(View v) {
        if (!ParentClass.hasPermissions(this, PERMISSION)) {
            ActivityCompat.requestPermissions(this, PERMISSION, PERMISSION_REQUEST_CODE);
        } else {
            addressUpload = false;
            codeUpload = false;
            bankStatementUpload = true;
            openPdfPicker();
        }
    }

    public static void onCodeClick(LimitsActivity activity, View v) {
        activity.handleCodeClick(v);
    }

    private void handleCodeClick(View v) {
        addressUpload = false;
        codeUpload = true;
        bankStatementUpload = false;
        if (!ParentClass.hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        } else {
            photoDialog(this);
        }
    }

    public static void onPhotosPicked(LimitsActivity activity, List<Uri> uris) {
        activity.handlePhotosPicked(uris);
    }

    /**
     * Each URI is decoded and uploaded in order. With two images, two requests are queued, and
     * each keeps its own bitmap.
     */
    private void handlePhotosPicked(List<Uri> uris) {
        if (!uris.isEmpty()) {
            for (int i = 0; i < uris.size(); i++) {
                getBitmapFromUri(uris.get(i));
            }
        }
    }

    public static void onPdfResult(LimitsActivity activity, ActivityResult result) {
        activity.handlePdfResult(result);
    }

    /**
     * A cancelled picker shows a toast. RESULT_OK with no intent or no URI does nothing.
     */
    private void handlePdfResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                pdfUri = data.getData();
                if (pdfUri != null) {
                    pdfUri.toString();
                    sendBankStatement();
                }
            }
        } else {
            Toast.makeText(this, "No PDF selected", Toast.LENGTH_SHORT).show();
        }
    }

    public static void onAddressResponse(LimitsActivity activity, NetworkResponse response) {
        activity.handleAddressResponse(response);
    }

    /**
     * The body is decoded with the platform default charset. Code 200 toasts the "code" field of
     * "data", 403 shows nothing, and any other code toasts the server message. A missing key
     * throws into the catch, so the dialog shown by sendAddress is dismissed on every path.
     */
    private void handleAddressResponse(NetworkResponse response) {
        try {
            JSONObject result = new JSONObject(new String(response.data));
            result.toString();
            int code = result.getInt("code");
            String message = result.getString("message");
            if (code == 200) {
                JSONObject jsonObject = result.getJSONObject("data");
                String codeStatus = jsonObject.getString("code");
                Toast.makeText(LimitsActivity.this, codeStatus, Toast.LENGTH_SHORT).show();
            } else if (code != 403) {
                Toast.makeText(LimitsActivity.this, "Error" + message, Toast.LENGTH_SHORT).show();
            }
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
            Toast.makeText(LimitsActivity.this, "Error" + e.getMessage(), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    public static void onAddressError(LimitsActivity activity, VolleyError error) {
        activity.handleAddressError(error);
    }

    /**
     * Network or HTTP failures from Volley land here; the dialog is closed so the screen is usable
     * again.
     */
    private void handleAddressError(VolleyError error) {
        try {
            error.toString();
            Toast.makeText(LimitsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void onLimitsResponse(LimitsActivity activity, String response) {
        activity.handleLimitsResponse(response);
    }

    /**
     * On code 200, caches both values as strings for the next onCreate and formats them with US
     * grouping, e.g. 150000.0 becomes "Rs.150,000" and 1234.5 becomes "Rs.1,234.5". Limits runs
     * afterwards whether parsing succeeds or not.
     */
    private void handleLimitsResponse(String response) {
        try {
            JSONObject result = new JSONObject(response);
            int code = result.getInt("code");
            if (code == 200) {
                JSONObject data = result.getJSONObject("data");
                double totalSpentMoney = data.getDouble("totalSpentMoney");
                double overAllLimit = data.getDouble("overAllLimit");

                // Save to SharedPreferences
                SharedPreferenceClass.setValue("totalSpentMoney", String.valueOf(totalSpentMoney));
                SharedPreferenceClass.setValue("overAllLimit", String.valueOf(overAllLimit));

                // Update UI
                totalLimit.setText("Rs." + NumberFormat.getNumberInstance(Locale.US).format(overAllLimit));
                tvUtilized.setText("Rs." + NumberFormat.getNumberInstance(Locale.US).format(totalSpentMoney));

                if (totalSpentMoney > 0 && overAllLimit > 0) {
                    double percentage = (totalSpentMoney / overAllLimit) * 100;
                    if (percentage > 100) {
                        percentage = 100;
                    }
                    // Continues from the startup position when usage rose or held, e.g. preTotal
                    // 40 and new 65 animates 40 to 65. A drop, e.g. 80 to 50, restarts from 0.
                    // preTotal itself is not updated here.
                    if (preTotal <= Math.round(percentage)) {
                        Animation animation =
                                new ProgressBarAnimation(linearProgressIndicator, preTotal, Math.round(percentage));
                        animation.setDuration(500);
                        linearProgressIndicator.startAnimation(animation);
                    } else {
                        Animation animation = new ProgressBarAnimation(linearProgressIndicator, 0, Math.round(percentage));
                        animation.setDuration(500);
                        linearProgressIndicator.startAnimation(animation);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Limits();
    }

    public static void onLimitsError(LimitsActivity activity, VolleyError error) {
        activity.handleLimitsError(error);
    }

    /**
     * A failed limits fetch still triggers the account-details fetch.
     */
    private void handleLimitsError(VolleyError error) {
        Limits();
    }


    public static void onCodeResponse(LimitsActivity activity, NetworkResponse response) {
        activity.handleCodeResponse(response);
    }

    /**
     * Same code handling as the address response, but a 200 shows the server "message" instead of
     * a field inside "data".
     */
    private void handleCodeResponse(NetworkResponse response) {
        try {
            JSONObject result = new JSONObject(new String(response.data));
            result.toString();
            int code = result.getInt("code");
            String message = result.getString("message");
            if (code == 200) {
                Toast.makeText(LimitsActivity.this, message, Toast.LENGTH_SHORT).show();
            } else if (code != 403) {
                Toast.makeText(LimitsActivity.this, "Error" + message, Toast.LENGTH_SHORT).show();
            }
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
            Toast.makeText(LimitsActivity.this, "Error" + e.getMessage(), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    public static void onCodeError(LimitsActivity activity, VolleyError error) {
        activity.handleCodeError(error);
    }

    private void handleCodeError(VolleyError error) {
        try {
            error.toString();
            Toast.makeText(LimitsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onBankStatementResponse(LimitsActivity activity, NetworkResponse response) {
        activity.handleBankStatementResponse(response);
    }

    /**
     * A 200 shows data.code like the address response. A 200 without "data" throws, so it gets the
     * exception toast.
     */
    private void handleBankStatementResponse(NetworkResponse response) {
        try {
            JSONObject result = new JSONObject(new String(response.data));
            result.toString();
            int code = result.getInt("code");
            String message = result.getString("message");
            if (code == 200) {
                Toast.makeText(LimitsActivity.this, result.getJSONObject("data").getString("code"), Toast.LENGTH_SHORT).show();
            } else if (code != 403) {
                Toast.makeText(LimitsActivity.this, "Error" + message, Toast.LENGTH_SHORT).show();
            }
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
            Toast.makeText(LimitsActivity.this, "Error" + e.getMessage(), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    public static void onBankStatementError(LimitsActivity activity, VolleyError error) {
        activity.handleBankStatementError(error);
    }

    /**
     * Closes the dialog that sendBankStatement showed before queueing.
     */
    private void handleBankStatementError(VolleyError error) {
        try {
            error.toString();
            Toast.makeText(LimitsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openPdfPicker() {
        // ViewUtils builds an ACTION_OPEN_DOCUMENT intent for the PDF MIME type; the result
        // reaches handlePdfResult through pdfPickerLauncher.
        Intent intent = ViewUtils.createTypedIntent(Intent.ACTION_OPEN_DOCUMENT, "application/pdf");
        pdfPickerLauncher.launch(intent);
    }

    /**
     * Fetches KYC details without an authorization header and caches the first two entries of
     * "data" as the basic and advance accounts. Errors are ignored, so the cached keys keep their
     * previous values.
     */
    private void Limits() {
        String url = Urls.urls + "api/KYCDetails";
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                if (code == 200) {
                    // A missing or non-array "data" is caught here and leaves data null, which
                    // skips all caching.
                    JSONArray data = null;
                    try {
                        data = jsonObject.getJSONArray("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (data != null && data.length() > 0) {
                        JSONObject accountObject1 = data.getJSONObject(0);
                        JSONObject accountObject2 = data.getJSONObject(1);
                        // Each field is read in its own try, so a missing name keeps "M1" or "M2"
                        // and a missing limit stays "".
                        String basicAccountName = "M1";
                        String advanceAccountName = "M2";
                        try {
                            basicAccountName = accountObject1.getString("name");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String basicLimit = "";
                        try {
                            // get instead of getString accepts a number or a string;
                            // String.valueOf turns 50000 into "50000".
                            basicLimit = String.valueOf(accountObject1.get("overAllLimit"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            advanceAccountName = accountObject2.getString("name");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String advanceLimit = "";
                        try {
                            advanceLimit = String.valueOf(accountObject2.get("overAllLimit"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        SharedPreferenceClass.setValue("basicAccountName", basicAccountName);
                        SharedPreferenceClass.setValue("advanceAccountName", advanceAccountName);
                        SharedPreferenceClass.setValue("basicLimit", basicLimit);
                        SharedPreferenceClass.setValue("advanceLimit", advanceLimit);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> error.toString()) {
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // 150-second timeout with zero retries, and caching off so every call reaches the server.
        request.setRetryPolicy(new DefaultRetryPolicy(150000, 0, 1f));
        request.setShouldCache(false);
        queue.add(request);
    }


    /**
     * Reads the bearer token at call time, so a token refreshed elsewhere is used on the next
     * visit.
     */
    private void getLimits() {
        String token = "atToken";
        String apiToken = "Bearer " + SharedPreferenceClass.getValue(token, "");
        String url = Urls.urls + "api/getLimits";

        Request<String> request = new StringRequest(Request.Method.GET, url,
                response -> LimitsActivity.onLimitsResponse(this, response),
                error -> LimitsActivity.onLimitsError(this, error)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Sends the token as "Bearer <token>" under the lowercase header name this API
                // reads.
                headers.put("authorization", apiToken);
                return headers;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Same 150-second timeout as Limits, but with a retry count of -1. Caching is off so stale
        // limits are never shown.
        request.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1f));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Public and not called in this class. It launches the two-image launcher restricted to
     * images, whose results go to handlePhotosPicked.
     */
    public void openPhotoPicker() {
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    /**
     * Request codes for the legacy startActivityForResult camera flows handled in
     * onActivityResult.
     */
    private static final int PERMISSION_CAMERA = 0, PERMISSION_X_CAMERA = 2;

    /**
     * resultCode -1 is Activity.RESULT_OK. If no camera file path was recorded, the cameraError
     * flag is saved and the CameraX screen is started as a fallback. Otherwise the file is loaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PERMISSION_CAMERA:
                if (resultCode == -1) {
                    if (MyApplication.cameraPhotoPath == null || MyApplication.cameraPhotoPath.isEmpty()) {
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        Intent intent = new Intent(this, CameraX.class);
                        startActivityForResult(intent, PERMISSION_X_CAMERA);
                    } else
                        getBitmapFromUri(Uri.fromFile(new File(MyApplication.cameraPhotoPath)));
                }
                break;
            case PERMISSION_X_CAMERA:
                if (resultCode == -1) {
                    // CameraX returns the captured image's URI as a string extra under "keyName".
                    Uri imageUri = Uri.parse(data.getStringExtra("keyName"));
                    getBitmapFromUri(imageUri);
                }
                break;
        }
    }

    /**
     * The user id and token are read when the upload starts. The dialog is shown before queueing
     * and is dismissed only by handleAddressResponse or handleAddressError.
     */
    private void sendAddress() {
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        String token = SharedPreferenceClass.getValue("atToken", "");
        String apiToken = "Bearer " + token;
        String url = Urls.urls + "api/addressConfirmation";
        progressDialog.show();
        final Bitmap uploadBitmap = bitmap;
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, url,
                response -> LimitsActivity.onAddressResponse(this, response), error ->
                LimitsActivity.onAddressError(this, error)) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", atUserId);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", apiToken);
                return headers;
            }

            // Volley calls this when it builds the body, and it encodes the bitmap captured when
            // this upload was queued. The file name is the phone number without the plus sign, an
            // underscore and the current millisecond time.
            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                long imagename = System.currentTimeMillis();
                params.put("addressConfirmation", new DataPart(MyApplication.phone_without_plus + "_" + imagename + ".png", getFileDataFromDrawable(uploadBitmap)));
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1f));
        volleyMultipartRequest.setShouldCache(false);
        requestQueue.add(volleyMultipartRequest);
    }

    /**
     * Mirrors sendAddress, with a different endpoint and part name and its own response and error
     * handlers.
     */
    private void sendCode() {
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        String token = SharedPreferenceClass.getValue("atToken", "");
        String apiToken = "Bearer " + token;
        String url = Urls.urls + "api/codeImage";
        progressDialog.show();
        final Bitmap uploadBitmap = bitmap;
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, url,
                response -> LimitsActivity.onCodeResponse(this, response), error ->
                LimitsActivity.onCodeError(this, error)) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", atUserId);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", apiToken);
                return headers;
            }

            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                long imagename = System.currentTimeMillis();
                // The bytes are PNG-encoded by getFileDataFromDrawable, and the part's file
                // name ends in ".png".
                params.put("codeImage", new DataPart(MyApplication.phone_without_plus + "_" + imagename + ".png", getFileDataFromDrawable(uploadBitmap)));
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1f));
        volleyMultipartRequest.setShouldCache(false);
        requestQueue.add(volleyMultipartRequest);
    }


    /**
     * Reads the whole PDF into memory before anything else. If the read fails, it toasts and
     * returns before the dialog is shown, so no handler needs to dismiss it.
     */
    private void sendBankStatement() {
        byte[] pdfData = method(pdfUri);
        if (pdfData == null) {
            Toast.makeText(LimitsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shares the user id, token, timeout and no-cache setup with the photo uploads; only the
        // endpoint, part name and extension differ.
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        String token = SharedPreferenceClass.getValue("atToken", "");
        String apiToken = "Bearer " + token;
        String url = Urls.urls + "api/bankStatement";
        progressDialog.show();
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, url,
                response -> LimitsActivity.onBankStatementResponse(this, response), error ->
                LimitsActivity.onBankStatementError(this, error)) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", atUserId);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", apiToken);
                return headers;
            }

            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                long imagename = System.currentTimeMillis();
                // The PDF bytes were read from pdfUri before the request was queued.
                params.put("bankStatement", new DataPart(MyApplication.phone_without_plus + "_" + imagename + ".pdf", pdfData));
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1f));
        volleyMultipartRequest.setShouldCache(false);
        requestQueue.add(volleyMultipartRequest);
    }

    /**
     * The local bitmap shadows the static field. The full-size image is decoded first and then
     * passed to scaleDown with a 1024 limit and a path from getRealPathFromURI. With neither photo
     * flag set, nothing is uploaded.
     */
    private void getBitmapFromUri(Uri imageUri) {
        Bitmap bitmap = null;
        if (imageUri != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
            } catch (Exception e) {
                e.printStackTrace();
                // A null URI skips this toast and ends silently, because bitmap stays null.
                Toast.makeText(LimitsActivity.this, "Could not load the selected image", Toast.LENGTH_SHORT).show();
            }
        }
        try {
            if (bitmap != null) {
                // The static field is written just before the send method copies it into the
                // request.
                LimitsActivity.bitmap = scaleDown(bitmap, 1024.0f, Uri.parse(getRealPathFromURI(imageUri)), true);
                if (LimitsActivity.bitmap != null) {
                    if (addressUpload) {
                        sendAddress();
                    } else if (codeUpload) {
                        sendCode();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the stream into memory in 8192-byte chunks. Try-with-resources closes the stream, and
     * any failure, including a null stream from the resolver, returns null.
     */
    private byte[] method(Uri uri) {
        try (InputStream iStream = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = iStream.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toByteArray();
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect on the output.
     */
    private byte[] getFileDataFromDrawable(Bitmap bitmap1) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap1.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Checks the granted state again instead of reading grantResults. Camera plus storage opens
     * photoDialog, and storage alone opens the PDF picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_ALL:
                if (!ParentClass.hasPermissions(this, PERMISSIONS)) {
                    Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
                } else {
                    photoDialog(this);
                }
                break;
            case PERMISSION_REQUEST_CODE:
                if (!ParentClass.hasPermissions(this, PERMISSION)) {
                    Toast.makeText(getApplicationContext(), "You need to allow permissions", Toast.LENGTH_LONG).show();
                } else {
                    openPdfPicker();
                }
                break;
        }
    }
}
