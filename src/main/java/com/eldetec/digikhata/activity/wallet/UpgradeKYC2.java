/*
 * Runs a three-step identity upgrade screen: an address confirmation photo, then a bank statement
 * PDF, then a selfie holding a code issued by the server. Button taps set step flags and check
 * camera permission, plus storage before Android 11, before opening photoDialog or the PDF picker.
 * Picked or captured images are decoded, scaled to at most 1024 pixels per side and posted as PNG
 * multipart uploads for whichever flag is set, while the PDF is read fully into memory and posted.
 * On a JSON code of 200, each response handler saves progress flags and the issued code in
 * SharedPreferenceClass, and onResume rebuilds the enabled state of each step from those flags, so
 * the steps unlock one after another.
 */
package com.eldetec.digikhata.activity.wallet;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.camera.core.CameraX;
import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.DeleteAccount.UpgradeKYCSubmitBottomSheet;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Calls such as hasPermissions, photoDialog, getRealPathFromURI and airtimeUseralready are not
 * declared here, so they come from ParentClass or its ancestors. The public static handle methods
 * only forward to the private process methods of the given instance.
 */
public class UpgradeKYC2 extends ParentClass {

    /**
     * Set by createImageFile to the temp file made for a camera capture.
     */
    File image;
    private static final int PERMISSION_ALL = 1;
    /**
     * Last scaled image. It is static, so every instance of this screen shares it, and sendAddress
     * and sendCode both upload whatever it holds.
     */
    private static Bitmap bitmap;
    /**
     * Static; processPdfResult sets it and sendBankStatement reads from it.
     */
    private static Uri pdfUri;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Camera-only set, checked by the address and code steps and requested with PERMISSION_ALL.
     */
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA};
    /**
     * Storage plus camera set, checked by the bank statement step before Android 11 and requested
     * with PERMISSION_REQUEST_CODE.
     */
    private final String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    TextView btnAddAddress,btnAddCodeImage, btnAddBankStatement, ivone, ivTwo, ivThree;
    ImageButton back;
    ProgressDialog progressDialog;
    View view1, view2;
    TextView tvAddress, tvBank, tvCode;
    /**
     * Step flags: each button tap sets at most one of them true. getBitmapFromUri reads
     * addressUpload before codeUpload to choose the upload target.
     */
    boolean addressUpload=false;
    boolean codeUpload=false;
    boolean bankStatementUpload=false;


    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;

    /**
     * Builds a unique temp JPEG in the app's external Pictures folder. The name is "JPEG_" plus a
     * yyyyMMdd_HHmmss stamp and an underscore, followed by the random digits that createTempFile
     * adds and ".jpg".
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // The path is kept in MyApplication.cameraPhotoPath so that onActivityResult can find the
        // photo after the camera returns.
        MyApplication.cameraPhotoPath = image.getAbsolutePath();

        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is a camera capture written to cameraPhotoPath, and request code 2 is the
        // fallback screen that returns its image URI as a string extra.
        switch (requestCode) {
            case 0: {
                if (resultCode == RESULT_OK) {
                    String cameraPhotoPath2 = MyApplication.cameraPhotoPath;
                    // With no stored path the photo cannot be located, so a cameraError flag is
                    // saved and the fallback is started with request code 2, whose result lands in
                    // case 2 below.
                    if (cameraPhotoPath2 == null || cameraPhotoPath2.isEmpty()) {
                        SharedPreferenceClass.setBooleanValue("cameraError",true);
                        Intent intent = new Intent(UpgradeKYC2.this, CameraX.class);
                        startActivityForResult(intent, 2);
                    }
                    else {
                        // The stored absolute path is wrapped as a file URI so it takes the same
                        // decode-and-upload path as picker results.
                        Uri imageUri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        getBitmapFromUri(imageUri);
                    }
                }
            }
            break;
            case 2:{
                if (resultCode == RESULT_OK) {
                    // The fallback returns its image location as a string under the extra
                    // "keyName", which is parsed back into a URI here.
                    Uri mya_share_uri = Uri.parse(data.getStringExtra("keyName"));
                    getBitmapFromUri(mya_share_uri);
                }
            }
        }
    }

    // Loads and scales the picked image, then uploads it for the active step
    private void getBitmapFromUri(Uri mya_share_uri) {

        Bitmap bitmaps = null;
        if (mya_share_uri != null) {

            try {
                // A decoding failure shows a toast and leaves bitmaps null, so nothing is uploaded
                // for this URI.
                bitmaps = MediaStore.Images.Media.getBitmap(getContentResolver(), mya_share_uri);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(UpgradeKYC2.this, "Could not load the selected image", Toast.LENGTH_SHORT).show();
            }
        }
        try {
            if (bitmaps!=null) {
                // Any exception from the path lookup, scaling or upload setup is printed and
                // swallowed, so the user sees no message.
                bitmap = scaleDown(bitmaps, 1024, Uri.parse(getRealPathFromURI(mya_share_uri)), true);
                if (bitmap!=null) {
                    // If neither flag is set, the scaled image is kept in bitmap but nothing is
                    // sent.
                    if (addressUpload) sendAddress();
                    else if (codeUpload) sendCode();
                }
            }
        }
        catch (Exception e) {e.printStackTrace();}
    }



    /**
     * Keeps the aspect ratio and shrinks the image only if it is too big. The ratio is the smaller
     * of maxImageSize/width and maxImageSize/height. For example, 4000x3000 with 1024 gives
     * min(0.256, 0.341) = 0.256, so the result is 1024x768.
     */
    public Bitmap scaleDown(Bitmap realImage, float maxImageSize, Uri fileUri, boolean filter) {
        float ratio = Math.min((float) maxImageSize / realImage.getWidth(), (float) maxImageSize / realImage.getHeight());
        // A ratio of 1 or more means both sides already fit, so the same Bitmap object is returned
        // unscaled.
        if (ratio >= 1) {
            return realImage;
        }
        int width = Math.round((float) ratio * realImage.getWidth());
        int height = Math.round((float) ratio * realImage.getHeight());

        // With filter true, Android uses bilinear filtering for a smoother downscale.
        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width, height,
                filter);
        return newBitmap;
    }
    /**
     * Encodes the whole bitmap as PNG in memory. PNG is lossless, so the quality value of 100 has
     * no effect.
     */
    private byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }
    /**
     * The picker may return up to two URIs. Each one is decoded and uploaded in turn for the
     * current step. An empty list, as when the picker is closed, does nothing.
     */
    private void processPickedMedia(List<Uri> uris) {
        if (!uris.isEmpty()) {
            for (int i = 0; i < uris.size(); i++) {
                getBitmapFromUri(uris.get(i));
            }
        }
    }

    public static void handlePickedMedia(UpgradeKYC2 screen, List<Uri> uris) {
        screen.processPickedMedia(uris);
    }

    /**
     * Only an OK result that carries a non-null data URI starts an upload. An OK result without
     * data does nothing, and any other result shows a toast.
     */
    private void processPdfResult(ActivityResult result) {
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
            Toast.makeText(UpgradeKYC2.this, "No PDF selected", Toast.LENGTH_SHORT).show();
        }
    }

    public static void handlePdfResult(UpgradeKYC2 screen, ActivityResult result) {
        screen.processPdfResult(result);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up in this order, but until onResume runs, every button keeps the
        // enabled state set in the layout.
        setContentView(R.layout.activity_upgrage_kyc);

        btnAddCodeImage = findViewById(R.id.btnAddCodeImage);
        btnAddAddress = findViewById(R.id.btnAddAddress);
        btnAddBankStatement = findViewById(R.id.btnAddBankStatement);
        ivone = findViewById(R.id.ivone);
        ivTwo = findViewById(R.id.ivtwo);
        ivThree = findViewById(R.id.ivthree);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // One dialog is shared by all three uploads. Each send method shows it, and each response
        // or error handler dismisses it.
        progressDialog = new ProgressDialog(UpgradeKYC2.this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait");
        view2 = findViewById(R.id.viewtwo);
        view1 = findViewById(R.id.viewfour);
        tvAddress = findViewById(R.id.tvAddressConf);
        tvBank = findViewById(R.id.tvfrontdetail1);
        tvCode = findViewById(R.id.tvfrontdetail);

        btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The step flags are set on every tap. A first tap also asks for the permission.
                addressUpload=true;
                codeUpload=false;
                bankStatementUpload=false;
                // Without camera permission the request goes out, and onRequestPermissionsResult
                // opens photoDialog once the permission is granted.
                if (!hasPermissions(UpgradeKYC2.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(UpgradeKYC2.this, PERMISSIONS, PERMISSION_ALL);
                }
                else {
                    photoDialog(UpgradeKYC2.this);
                }
            }
        });
        btnAddBankStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before Android 11 the bank statement step asks for storage as well as camera
                // permission and uses its own request code, so onRequestPermissionsResult can tell
                // the two flows apart.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !hasPermissions(UpgradeKYC2.this, PERMISSION)) {
                    ActivityCompat.requestPermissions(UpgradeKYC2.this, PERMISSION, PERMISSION_REQUEST_CODE);
                }
                else {
                    // These flags are set only on the branch that opens the PDF picker directly.
                    addressUpload=false;
                    codeUpload=false;
                    bankStatementUpload=true;
                    openPdfPicker();
                }
            }
        });
        btnAddCodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the address step, but it marks the selfie-with-code step as the
                // upload target.
                addressUpload = false;
                codeUpload = true;
                bankStatementUpload = false;
                if (!hasPermissions(UpgradeKYC2.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(UpgradeKYC2.this, PERMISSIONS, PERMISSION_ALL);
                }
                else {
                    photoDialog(UpgradeKYC2.this);
                }
            }
        });


        // Launchers must be registered during onCreate, before the activity is started.
        // PickMultipleVisualMedia(2) limits the selection to two items.
        pickMultipleMedia = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(2), new ActivityResultCallback<List<Uri>>() {
            @Override
            public void onActivityResult(List<Uri> result) {
                // Callback is invoked after the user selects media items or closes the
                // photo picker.
                processPickedMedia(result);
            }
        });

        // A plain StartActivityForResult contract is used, so any intent can be launched through
        // it. Its result goes to processPdfResult.
        pdfPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        processPdfResult(result);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The live permission state is checked again instead of reading grantResults, so a partial
        // grant still counts as a denial.
        if (requestCode == PERMISSION_ALL) {
            if (!hasPermissions(UpgradeKYC2.this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            }
            else {
                photoDialog(UpgradeKYC2.this);
            }
        }
        else  if (requestCode == PERMISSION_REQUEST_CODE) {
            if (!hasPermissions(UpgradeKYC2.this, PERMISSION)) {
                Toast.makeText(getApplicationContext(), "You need to allow permissions", Toast.LENGTH_LONG).show();
            }
            else {
                openPdfPicker();
            }
        }
    }

    /**
     * Rebuilds step state from saved flags in nested order: the bank state is checked only after
     * the address is confirmed, and the code image state only after the bank statement is
     * confirmed.
     */
    @Override
    public void onResume() {
        String code;
        if (SharedPreferenceClass.getBooleanValue("addressConfirmation", false)) {
            tvAddress.setText("Submitted Successfully");
            tvAddress.setTextColor(Color.parseColor("#008000"));
            ivTwo.setBackground(getDrawable(R.drawable.icgreen_fill));
            btnAddAddress.setEnabled(false);
            btnAddAddress.setAlpha(0.5f);
            // A confirmed address unlocks the bank statement step.
            btnAddBankStatement.setEnabled(true);
            btnAddBankStatement.setAlpha(1.0f);

            if (SharedPreferenceClass.getBooleanValue("bankStatement", false)) {
                tvBank.setText("Submitted Successfully");
                tvBank.setGravity(4);
                tvBank.setTextColor(Color.parseColor("#008000"));
                btnAddBankStatement.setEnabled(false);
                btnAddBankStatement.setAlpha(0.5f);

                if (SharedPreferenceClass.getBooleanValue("codeImage",false)) {
                    btnAddCodeImage.setEnabled(false);
                    btnAddCodeImage.setAlpha(0.5f);
                    btnAddBankStatement.setAlpha(0.5f);
                    btnAddBankStatement.setEnabled(false);
                    tvCode.setText("Submitted Successfully");
                    tvCode.setTextColor(Color.parseColor("#008000"));
                    ivThree.setBackground(getDrawable(R.drawable.icgreen_fill));
                }
                else {
                    // A saved code shows the selfie instruction only if it is non-empty and does
                    // not contain the text "null". Otherwise the code step keeps its layout state.
                    code = SharedPreferenceClass.getValue("codeKyc", "");
                    if (code!=null && code.length()>0 && !code.contains("null")) {
                        String codeStart = "Please write: ";
                        String codeSpan = "<b>" + code + "</b>";
                        String codeEnd = " on a blank paper and click a selfie while holding that paper, Make sure your face is completely visible and code is readable";
                        // Html.fromHtml renders the code in bold inside the instruction sentence.
                        tvCode.setText(Html.fromHtml(codeStart + codeSpan + codeEnd));
                        btnAddCodeImage.setEnabled(true);
                        btnAddCodeImage.setAlpha(1.0f);
                    }
                }

            }
        }
        super.onResume();
    }


    /**
     * Opens the system photo picker limited to images. The selection comes back through the
     * pickMultipleMedia callback.
     */
    public void openPhotoPicker() {
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }


    /**
     * Parses the body as JSON and branches on its own "code" field, not on the HTTP status. A
     * missing key or bad JSON throws, so the catch shows the exception message.
     */
    private void processAddressResponse(NetworkResponse response) {
        String message ="";
        try {
            JSONObject jsonObject = new JSONObject(new String(response.data));
            jsonObject.toString();
            int code = jsonObject.getInt("code");
            message = jsonObject.getString("message");
            if (code == 200) {
                JSONObject dataObj = jsonObject.getJSONObject("data");
                // The server's code is saved as codeKyc, which onResume later shows in the selfie
                // instruction.
                String code2 = dataObj.getString("code");
                SharedPreferenceClass.setValue("codeKyc", code2);
                tvAddress.setText("Submitted Successfully");
                tvAddress.setTextColor(Color.parseColor("#008000"));
                SharedPreferenceClass.setBooleanValue("addressConfirmation", true);
                btnAddAddress.setEnabled(false);
                btnAddAddress.setAlpha(0.5f);
                btnAddBankStatement.setAlpha(1f);
                btnAddBankStatement.setEnabled(true);
                ivTwo.setBackground(getDrawable(R.drawable.icgreen_fill));
            }
            else if (code != 403)
                Toast.makeText(UpgradeKYC2.this, "Error" + message, Toast.LENGTH_SHORT).show();
            // The dialog is dismissed on every path, including the catch, so the screen is never
            // left blocked.
            progressDialog.dismiss();
        }
        catch (Exception e) {
            e.printStackTrace();
            e.toString();
            Toast.makeText(UpgradeKYC2.this, "Error" + e.getMessage(), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    public static void   handleAddressResponse(UpgradeKYC2 screen, NetworkResponse response) {
        screen.processAddressResponse(response);

    }

    /**
     * Any network failure shows a generic toast and closes the dialog. The error details are not
     * shown to the user.
     */
    private void processAddressError(VolleyError error) {
        try {
            error.toString();
            Toast.makeText(UpgradeKYC2.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleAddressError(UpgradeKYC2 screen, VolleyError error) {
        screen.processAddressError(error);
    }

    /**
     * A 200 marks both the address and bank statement steps done and overwrites codeKyc with the
     * code returned here. It then unlocks the code image step and shows its instruction right
     * away, without waiting for onResume.
     */
    private void processBankStatementResponse(NetworkResponse response) {
        String message ="";
        try {
            JSONObject jsonObject = new JSONObject(new String(response.data));
            jsonObject.toString();
            int code = jsonObject.getInt("code");
            message = jsonObject.getString("message");
            if (code == 200) {
                JSONObject dataObj = jsonObject.getJSONObject("data");
                String bankCode = dataObj.getString("code");
                SharedPreferenceClass.setValue("codeKyc", bankCode);
                tvAddress.setText("Submitted Successfully");
                tvAddress.setTextColor(Color.parseColor("#008000"));
                tvBank.setText("Submitted Successfully");
                tvBank.setTextColor(Color.parseColor("#008000"));
                SharedPreferenceClass.setBooleanValue("addressConfirmation", true);
                SharedPreferenceClass.setBooleanValue("bankStatement", true);
                btnAddAddress.setEnabled(false);
                btnAddAddress.setAlpha(0.5f);
                btnAddBankStatement.setAlpha(0.5f);
                btnAddBankStatement.setEnabled(false);
                ivTwo.setBackground(getDrawable(R.drawable.icgreen_fill));
                ivThree.setBackground(getDrawable(R.drawable.icgreen_fill));
                btnAddCodeImage.setEnabled(true);
                btnAddCodeImage.setAlpha(1f);
                // The instruction text is reset to black because the earlier states may have
                // colored it.
                tvCode.setTextColor(Color.parseColor("#000000"));
                String codeStart = "Please write: ";
                String codeSpan = "<b>" + bankCode + "</b>";
                String codeEnd = " on a blank paper and click a selfie while holding that paper, Make sure your face is completely visible and code is readable";
                tvCode.setText(Html.fromHtml(codeStart + codeSpan + codeEnd));
            }
            else if (code != 403)
                Toast.makeText(UpgradeKYC2.this, "Error" + message, Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
        catch (Exception e) {
            e.printStackTrace();
            e.toString();
            Toast.makeText(UpgradeKYC2.this, "Error" + e.getMessage(), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    public static void handleBankStatementResponse(UpgradeKYC2 screen, NetworkResponse response) {
        screen.processBankStatementResponse(response);
    }

    private void processBankStatementError(VolleyError error) {
        try {
            error.toString();
            Toast.makeText(UpgradeKYC2.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleBankStatementError(UpgradeKYC2 screen, VolleyError error) {
        screen.processBankStatementError(error);
    }

    /**
     * A 200 closes the final step, disables both remaining buttons and opens the success sheet.
     */
    private void processCodeResponse(NetworkResponse response) {
        String message ="";
        try {
            JSONObject jsonObject = new JSONObject(new String(response.data));
            jsonObject.toString();
            int code = jsonObject.getInt("code");
            message = jsonObject.getString("message");
            if (code == 200) {
                btnAddCodeImage.setEnabled(false);
                btnAddCodeImage.setAlpha(0.5f);
                btnAddBankStatement.setAlpha(0.5f);
                btnAddBankStatement.setEnabled(false);
                tvCode.setText("Submitted Successfully");
                tvCode.setTextColor(Color.parseColor("#008000"));
                ivThree.setBackground(getDrawable(R.drawable.icgreen_fill));
                showSuccess();
            }
            else if (code != 403)
                Toast.makeText(UpgradeKYC2.this, "Error" + message, Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
        catch (Exception e) {
            e.printStackTrace();
            e.toString();
            Toast.makeText(UpgradeKYC2.this, "Error" + e.getMessage(), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    public static void handleCodeResponse(UpgradeKYC2 screen, NetworkResponse response) {
        screen.processCodeResponse(response);
    }

    private void processCodeError(VolleyError error) {
        try {
            error.toString();
            Toast.makeText(UpgradeKYC2.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleCodeError(UpgradeKYC2 screen, VolleyError error) {
        screen.processCodeError(error);
    }


    /**
     * The user id and bearer token are read once here and captured by the anonymous request, so a
     * later change to them does not affect a queued upload.
     */
    private void sendAddress() {
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        progressDialog.show();
        // Urls.urls is the base address, and the path is appended with no separator, so the base
        // must end with a slash.
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, Urls.urls+"api/addressConfirmation",
                response -> handleAddressResponse(this, response),
                //listener
                error -> handleAddressError(this, error)) {
            //error listener

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                // The token goes in a lowercase authorization header as "Bearer " plus the saved
                // token. With no saved token the value is just "Bearer ".
                headers.put("authorization", token);
                return headers;
            }


            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // userId is sent as a plain multipart text field next to the file part.
                params.put("userId", userId);
                return params;
            }

            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                long imagename = System.currentTimeMillis();
                // The file part is named addressConfirmation, and its filename is the phone number
                // without the plus sign, an underscore, the current millisecond time and ".png".
                // It reads the static bitmap when this method runs.
                params.put("addressConfirmation", new DataPart(MyApplication.phone_without_plus + "_" + imagename + ".png", getFileDataFromDrawable(bitmap)));
                return params;
            }
        };
        // One request queue is shared by all uploads.
        RequestQueue rQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Sets a 150000 ms timeout. With a retry count below zero, Volley makes no retry after a
        // timeout, and the multiplier of 1 keeps the timeout fixed.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1f));
        // Uploads are not cached, so a repeat submission always reaches the server.
        volleyMultipartRequest.setShouldCache(false);
        rQueue.add(volleyMultipartRequest);
    }

    /**
     * The PDF is read before the dialog is shown, so a read failure only shows a toast and no
     * request is queued.
     */
    private void sendBankStatement() {
        // A zero-length file returns an empty array rather than null, so it is still uploaded.
        byte[] pdfData = readUriBytes(pdfUri);
        if (pdfData == null) {
            Toast.makeText(UpgradeKYC2.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            return;
        }
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        // Same header and field setup as sendAddress, but it posts to the bank statement endpoint.
        String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        progressDialog.show();
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, Urls.urls+"api/bankStatement",
                response -> handleBankStatementResponse(this, response),
                //listener
                error -> handleBankStatementError(this, error)) {
            //error listener

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", token);
                return headers;
            }


            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", userId);
                return params;
            }

            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                long imagename = System.currentTimeMillis();
                // The PDF was read from the picked content URI before the upload was queued.
                params.put("bankStatement", new DataPart(MyApplication.phone_without_plus + "_" + imagename + ".pdf", pdfData));
                return params;
            }
        };
        // Same no-cache, 150-second timeout queue setup as the other uploads.
        RequestQueue rQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1f));
        volleyMultipartRequest.setShouldCache(false);
        rQueue.add(volleyMultipartRequest);
    }
    /**
     * Copies the content stream into memory in 8 KB chunks, and try-with-resources closes the
     * stream. Any exception, including an unreadable or revoked URI, returns null instead of
     * throwing.
     */
    private byte[] readUriBytes(Uri pdfUri) {
        byte[] contentByte = null;
        try (InputStream inputStream = getContentResolver().openInputStream(pdfUri)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            contentByte = outputStream.toByteArray();
        }
        catch (Exception e) {
            e.toString();
            return null;
        }
        return contentByte;
    }
    /**
     * Same shape as sendAddress, but the static bitmap goes under the codeImage part and the
     * response goes to the code handlers.
     */
    private void sendCode() {
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        progressDialog.show();
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, Urls.urls+"api/codeImage",
                response -> handleCodeResponse(this, response),
                //listener
                error -> handleCodeError(this, error)) {
            //error listener

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", token);
                return headers;
            }


            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", userId);
                return params;
            }

            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                long imagename = System.currentTimeMillis();
                params.put("codeImage", new DataPart(MyApplication.phone_without_plus + "_" + imagename + ".png", getFileDataFromDrawable(bitmap)));
                return params;
            }
        };
        RequestQueue rQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1f));
        volleyMultipartRequest.setShouldCache(false);
        rQueue.add(volleyMultipartRequest);
    }

    /**
     * Runs airtimeUseralready, then shows the submit sheet. Because the sheet is not cancelable,
     * back presses and outside taps do not close it.
     */
    private void showSuccess() {
        airtimeUseralready(UpgradeKYC2.this);
        UpgradeKYCSubmitBottomSheet upgradeKYCSubmitBottomSheet = new UpgradeKYCSubmitBottomSheet(UpgradeKYC2.this);
        upgradeKYCSubmitBottomSheet.setCancelable(false);
        upgradeKYCSubmitBottomSheet.show(getSupportFragmentManager(),"UpgradeKYCSubmitBottomSheet");
    }

    /**
     * Asks ViewUtils for an ACTION_OPEN_DOCUMENT intent typed "application/pdf" and launches it
     * through pdfPickerLauncher, whose result goes to processPdfResult.
     */
    private void openPdfPicker() {
        Intent intent = ViewUtils.createTypedIntent(Intent.ACTION_OPEN_DOCUMENT, "application/pdf");
        pdfPickerLauncher.launch(intent);
    }


}
