/*
 * Runs a three-step identity upgrade screen: a photo for address confirmation, a PDF bank
 * statement, then a selfie holding a code issued by the server. Each step is posted as a Volley
 * multipart request carrying the user id and a bearer token read from SharedPreferenceClass. The
 * click handlers set the addressUpload and codeUpload flags and check permissions. Once an image
 * URI reaches getBitmapFromUri, from handlePhotoPicked or handleActivityResult, it is scaled into
 * the static bitmap and the flags choose sendAddress or sendCode; a picked PDF goes straight to
 * sendBankStatement. Each response handler parses a JSON body with code and message, and on code
 * 200 saves progress flags and the returned code to preferences and updates the step views.
 * onResume rebuilds the same step states from those preferences, so progress survives leaving the
 * screen.
 */
package com.eldetec.digikhata.activity.wallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.camera.core.CameraX;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The steps run in order: address, then bank statement, then code image. In this class, the
 * buttons for later steps are enabled only by onResume or by a response handler, and only after
 * the earlier step's success flag has been saved.
 */
public class UpgradeKYC extends ParentClass {

    /**
     * Holds only the camera permission. It is checked before either photo step (address or code
     * image) and requested with PERMISSION_ALL.
     */
    private final String[] PERMISSIONS = {
            android.Manifest.permission.CAMERA
    };
    /**
     * Holds storage plus camera permissions. It is checked before the bank statement PDF picker
     * and requested with PERMISSION_REQUEST_CODE. On Android 13 and later, hasPermissions handles
     * the storage entry differently.
     */
    private final String[] PERMISSION = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
    };
    TextView btnAddAddress,btnAddBankStatement,btnAddCodeImage;
    ImageButton back;
    /**
     * Static, so the scaled image outlives this instance. The getByteData overrides read it when
     * Volley builds the request body, not when the request is queued.
     */
    private static Bitmap bitmap;
    ProgressDialog progressDialog;
    /**
     * Each photo button sets exactly one of these before an image is chosen. getBitmapFromUri
     * checks addressUpload first, then codeUpload, to decide which endpoint gets the image.
     */
    boolean addressUpload=false,codeUpload=false, bankStatementUpload=false;
    TextView tvAddress,tvBank,tvCode,ivone,ivTwo,ivThree;
    View  view2,view1;

    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    /**
     * Static. handlePdfPickerResult sets it and sendBankStatement reads it straight afterwards.
     */
    private static Uri pdfUri;

    /**
     * Matched by case 200 in onRequestPermissionsResult, which then opens the PDF picker.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Loads the full-size bitmap from the URI and passes it to scaleDown with 1024 and the URI's
     * file path. It stores the result in the static bitmap, then uploads it to the step chosen by
     * the flags. A null URI or a failed load leaves uriImage null, so nothing is scaled or sent.
     * The toast appears only when loading fails, not for a null URI.
     */
    private void getBitmapFromUri(Uri uri) {
        Bitmap uriImage = null;
        if (uri != null) {
            try {
                uriImage = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(UpgradeKYC.this, "Could not load the selected image", Toast.LENGTH_SHORT).show();
            }
        }

        try {
            if (uriImage != null) {
                // getRealPathFromURI turns the URI into a path, which is parsed back into a Uri
                // for scaleDown. Any exception in this block, including one from that lookup, is
                // only logged and no upload starts.
                bitmap = scaleDown(uriImage, (float) 1024, Uri.parse(getRealPathFromURI(uri)), true);
                // If neither flag is set, the scaled bitmap is kept but no request is made.
                if(bitmap!=null){
                    if(addressUpload){
                        sendAddress();
                    }else if(codeUpload){
                        sendCode();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code for the camera-only permission request. onRequestPermissionsResult matches it
     * as case 1 and then opens the photo dialog.
     */
    private static final int PERMISSION_ALL = 1;
    /**
     * Encodes the bitmap as PNG. PNG is lossless, so the quality argument of 100 has no effect.
     * The whole encoded image is held in memory as one byte array.
     */
    private byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }
    /**
     * Returns true when the context or the array is null. The loop stops at the first permission
     * not granted, and that entry alone decides the result. For example, with PERMISSIONS and the
     * camera denied, the first entry returns false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    // From Android 13 on, a missing storage permission counts as granted
                    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            && permission.equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }
        // Reached when every entry is granted, or when either argument is null.
        return true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrage_kyc);
        // Runs before any of the static SharedPreferenceClass reads and writes used by this
        // screen.
        SharedPreferenceClass.getInstance(getApplicationContext());
        btnAddCodeImage = findViewById(R.id.btnAddCodeImage);
        btnAddAddress = findViewById(R.id.btnAddAddress);
        btnAddBankStatement = findViewById(R.id.btnAddBankStatement);
        ivone = findViewById(R.id.ivone);
        ivTwo = findViewById(R.id.ivtwo);
        ivThree = findViewById(R.id.ivthree);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One dialog is shared by all three uploads. Each send method shows it as non-cancelable,
        // and each response and error handler dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait");
        view2 = findViewById(R.id.viewtwo);
        view1 = findViewById(R.id.viewfour);
        tvAddress = findViewById(R.id.tvAddressConf);
        tvBank = findViewById(R.id.tvfrontdetail1);
        tvCode = findViewById(R.id.tvfrontdetail);

        btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is missing, the tap only asks for it. The step flags are set
                // first, so the step is still known once permission is granted.
                addressUpload = true;
                codeUpload = false;
                bankStatementUpload = false;
                if (!hasPermissions(UpgradeKYC.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(UpgradeKYC.this, PERMISSIONS, PERMISSION_ALL);
                } else {
                    photoDialog(UpgradeKYC.this);
                }
            }
        });

        btnAddBankStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the flags are set only after permission is already granted. The PDF path
                // never reads them, because handlePdfPickerResult calls sendBankStatement
                // directly.
                if (!hasPermissions(UpgradeKYC.this, PERMISSION)) {
                    ActivityCompat.requestPermissions(UpgradeKYC.this, PERMISSION, PERMISSION_REQUEST_CODE);
                } else {
                    addressUpload = false;
                    codeUpload = false;
                    bankStatementUpload = true;
                    openPdfPicker();
                }
            }
        });

        btnAddCodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressUpload = false;
                // Setting codeUpload makes getBitmapFromUri send the image to api/codeImage
                // instead of the address confirmation endpoint.
                codeUpload = true;
                bankStatementUpload = false;
                if (!hasPermissions(UpgradeKYC.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(UpgradeKYC.this, PERMISSIONS, PERMISSION_ALL);
                } else {
                    photoDialog(UpgradeKYC.this);
                }
            }
        });

        // Register the ActivityResultLauncher for photo picking
        pickMultipleMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new UpgradeKYCResultCallback(this, 0));

        // Register the ActivityResultLauncher for PDF file picking
        pdfPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new UpgradeKYCResultCallback(this, 1));
    }

    /**
     * Re-checks permissions with hasPermissions instead of reading grantResults, so the Android 13
     * storage rule applies here too. Case 1 opens the photo dialog, and the step flags set before
     * the request still choose the upload. Case 200 opens the PDF picker. Any other request code
     * does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (!hasPermissions(this, PERMISSIONS)) {
                    Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
                }else{
                    photoDialog(UpgradeKYC.this);
                }
                break;
            case 200:
                if (!hasPermissions(this, PERMISSION)) {
                    Toast.makeText(getApplicationContext(), "You need to allow permissions", Toast.LENGTH_LONG).show();
                }else{
                    openPdfPicker();
                }
                break;
        }
    }


    /**
     * Rebuilds the step states from preferences every time the screen resumes, including when
     * pickers or other screens return. The checks are nested: the bankStatement flag is read only
     * when addressConfirmation is saved, and the codeImage flag only when bankStatement is saved.
     * A later flag on its own therefore changes nothing.
     */
    @Override
    public void onResume() {
        boolean address = SharedPreferenceClass.getBooleanValue("addressConfirmation", false);
        if(address){
            tvAddress.setText("Submitted Successfully");
            tvAddress.setTextColor(Color.parseColor("#008000"));
            // ivTwo turns green once the address is confirmed. Here, ivThree is set green only
            // after the code image is saved.
            ivTwo.setBackground(getDrawable(R.drawable.icgreen_fill));
            btnAddAddress.setEnabled(false);
            btnAddAddress.setAlpha(0.5f);
            btnAddBankStatement.setEnabled(true);
            btnAddBankStatement.setAlpha(1f);

            boolean bankStatementsubmitted = SharedPreferenceClass.getBooleanValue("bankStatement", false);
            if(bankStatementsubmitted){
                tvBank.setText("Submitted Successfully");
                tvBank.setGravity(4);
                tvBank.setTextColor(Color.parseColor("#008000"));
                btnAddBankStatement.setEnabled(false);
                btnAddBankStatement.setAlpha(0.5f);
                // This read defaults to false when the key has never been written.
                boolean codeImageSubmitted = SharedPreferenceClass.getBooleanValue("codeImage", false);
                if(codeImageSubmitted){
                    btnAddCodeImage.setEnabled(false);
                    btnAddCodeImage.setAlpha(0.5f);
                    btnAddBankStatement.setAlpha(0.5f);
                    btnAddBankStatement.setEnabled(false);
                    tvCode.setText("Submitted Successfully");
                    tvCode.setTextColor(Color.parseColor("#008000"));
                    ivThree.setBackground(getDrawable(R.drawable.icgreen_fill));
                }else{
                    //set text on text view
                    String txtCode = SharedPreferenceClass.getValue("codeKyc","");
                    // The code prompt is shown only for a non-empty saved code that does not
                    // contain the text null. Otherwise, the code text and button keep whatever
                    // state they already have.
                    if(txtCode!=null && txtCode.length()>0 && !txtCode.contains("null")){
                        // Html.fromHtml renders the code in bold inside the instruction sentence.
                        String text = "<b>" + txtCode + "</b>";
                        String text1 = "Please write: "+ text + " on a blank paper and click a selfie while holding that paper, Make sure your face is completely visible and code is readable";
                        tvCode.setText(Html.fromHtml(text1));
                        tvCode.setTextColor(Color.parseColor("#000000"));
                        btnAddCodeImage.setEnabled(true);
                        btnAddCodeImage.setAlpha(1f);
                    }
                }
            }
        }
        super.onResume();
    }
    /**
     * Handles results from the older startActivityForResult path; anything other than RESULT_OK is
     * ignored. Request 0 uses the photo path in MyApplication.cameraPhotoPath when it is set. If
     * that path is null or empty, it records cameraError and starts CameraX.class with request 2.
     * Request 2 expects the image URI as a string in the keyName extra.
     */
    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (MyApplication.cameraPhotoPath != null && !MyApplication.cameraPhotoPath.isEmpty()) {
                        File file = new File(MyApplication.cameraPhotoPath);
                        getBitmapFromUri(Uri.fromFile(file));
                    } else {
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        // The result of this launch comes back through onActivityResult into case
                        // 2 below.
                        startActivityForResult(new Intent(this, CameraX.class), 2);
                    }
                    break;
                case 2:
                    // A null Intent or a missing keyName extra makes this line throw before
                    // getBitmapFromUri runs.
                    getBitmapFromUri(Uri.parse(data.getStringExtra("keyName")));
                    break;
            }
        }
    }

    /**
     * Opens the system picker limited to images. The result goes to the callback registered in
     * onCreate with 0.
     */
    public void openPhotoPicker() {
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    /**
     * Builds an OPEN_DOCUMENT intent typed for PDF through ViewUtils. The result is delivered to
     * the launcher registered with callback 1.
     */
    private void openPdfPicker() {
        Intent intent = ViewUtils.createTypedIntent("android.intent.action.OPEN_DOCUMENT", "application/pdf");
        pdfPickerLauncher.launch(intent);
    }
    /**
     * Forwards to handleActivityResult after the superclass has dispatched the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the static bitmap as a PNG part named addressConfirmation, with userId as a form field
     * and the token in the authorization header. userId and the token are read once, before the
     * request is queued, and the anonymous overrides capture them.
     */
    private void sendAddress() {
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");

        progressDialog.setCancelable(false);
        progressDialog.show();
        VolleyMultipartRequest multipartRequest2 = new VolleyMultipartRequest(Request.Method.POST, Urls.urls + "api/addressConfirmation",
                new UpgradeKYCResponseListener(this, 4), new UpgradeKYCResponseListener(this, 5)) {
            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // The file name is the phone number without the plus sign, an underscore, the
                // current time in milliseconds and .png. It is computed when the body is built.
                params.put("addressConfirmation", new DataPart(MyApplication.phone_without_plus + "_" + System.currentTimeMillis() + ".png", getFileDataFromDrawable(bitmap)));
                return params;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", userId);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", atToken);
                return headers;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Uses a 150000 ms (150 s) timeout and a negative retry count, so Volley makes no retry
        // and a timeout goes straight to the error listener. The 1f backoff multiplier would only
        // matter between retries.
        multipartRequest2.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                1f));
        // Stops Volley from caching the response to this POST.
        multipartRequest2.setShouldCache(false);
        requestQueue.add(multipartRequest2);
    }

    /**
     * Parses the body with the platform default charset. On code 200 it saves data.code as codeKyc
     * and marks the address confirmed, which opens the bank statement step. Code 403 only closes
     * the dialog with no toast, and any other code shows the server message. A 200 response
     * missing data or its code throws, and the catch shows the exception message instead.
     */
    private void handleAddressResponse(NetworkResponse response) {
        try {
            JSONObject jsonObject = new JSONObject(new String(response.data));
            jsonObject.toString();
            int code = jsonObject.getInt("code");
            String message = jsonObject.getString("message");

            if (code == 200) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                String code1 = jsonObject1.getString("code");
                // Saving the code lets onResume build the selfie instructions once the bank
                // statement is also saved.
                SharedPreferenceClass.setValue("codeKyc", code1);
                tvAddress.setText("Submitted Successfully");
                tvAddress.setTextColor(Color.parseColor("#008000"));
                SharedPreferenceClass.setBooleanValue("addressConfirmation", true);
                btnAddAddress.setEnabled(false);
                btnAddAddress.setAlpha(0.5f);
                btnAddBankStatement.setAlpha(1f);
                btnAddBankStatement.setEnabled(true);
                ivTwo.setBackground(getDrawable(R.drawable.icgreen_fill));
            } else if (code != 403) {
                Toast.makeText(UpgradeKYC.this, "Error" + message, Toast.LENGTH_SHORT).show();
            }
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
            Toast.makeText(UpgradeKYC.this, "Error" + e.getMessage(), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    /**
     * Shows a generic message and closes the dialog so the screen is usable again. The error's
     * details are not shown to the user.
     */
    private void handleAddressError(VolleyError error) {
        try {
            error.toString();
            Toast.makeText(UpgradeKYC.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the whole picked PDF into memory before showing the dialog. If reading fails, it shows
     * a toast and returns without sending a request, so the dialog is never left open.
     */
    private void sendBankStatement() {
        byte[] pdfData = readUriBytes(pdfUri);
        if (pdfData == null) {
            Toast.makeText(UpgradeKYC.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            return;
        }
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");

        progressDialog.setCancelable(false);
        progressDialog.show();
        VolleyMultipartRequest multipartRequest2 = new VolleyMultipartRequest(Request.Method.POST, Urls.urls + "api/bankStatement",
                new UpgradeKYCResponseListener(this, 2), new UpgradeKYCResponseListener(this, 3)) {
            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // Uses the same file naming scheme as the image parts, ending in .pdf. The part
                // name is bankStatement.
                params.put("bankStatement", new DataPart(MyApplication.phone_without_plus + "_" + System.currentTimeMillis() + ".pdf", pdfData));
                return params;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", userId);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", atToken);
                return headers;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        multipartRequest2.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                1f));
        multipartRequest2.setShouldCache(false);
        requestQueue.add(multipartRequest2);
    }

    /**
     * Copies the stream into a byte array in 8 KB chunks until read returns -1, and
     * try-with-resources closes the stream. Any exception is logged and the method returns null,
     * which sendBankStatement checks. This includes the exception thrown when openInputStream
     * returns null.
     */
    private byte[] readUriBytes(Uri uri) {
        try (InputStream iStream = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = iStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            return outputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like handleAddressResponse, but on 200 it marks both address and bank statement as
     * done. It stores the new data.code as codeKyc, replacing any code saved at address
     * confirmation. It also enables the code image button and shows the instructions with that
     * code at once, without waiting for onResume.
     */
    private void handleBankStatementResponse(NetworkResponse response) {
        try {
            JSONObject jsonObject = new JSONObject(new String(response.data));
            jsonObject.toString();
            int code = jsonObject.getInt("code");
            String message = jsonObject.getString("message");

            if (code == 200) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                String code11 = jsonObject1.getString("code");
                SharedPreferenceClass.setValue("codeKyc", code11);

                tvAddress.setText("Submitted Successfully");
                tvAddress.setTextColor(Color.parseColor("#008000"));
                tvBank.setText("Submitted Successfully");
                tvBank.setTextColor(Color.parseColor("#008000"));
                SharedPreferenceClass.setBooleanValue("addressConfirmation",true);
                SharedPreferenceClass.setBooleanValue("bankStatement",true);
                btnAddAddress.setEnabled(false);
                btnAddAddress.setAlpha(0.5f);
                btnAddBankStatement.setAlpha(0.5f);
                btnAddBankStatement.setEnabled(false);
                ivTwo.setBackground(getDrawable(R.drawable.icgreen_fill));
                ivThree.setBackground(getDrawable(R.drawable.icgreen_fill));
                btnAddCodeImage.setEnabled(true);
                btnAddCodeImage.setAlpha(1f);
                tvCode.setTextColor(Color.parseColor("#000000"));
                // Uses the same bold prompt that onResume builds from the saved codeKyc value.
                String text = "<b>" + code11 + "</b>";
                String text1 = "Please write: "+ text + " on a blank paper and click a selfie while holding that paper, Make sure your face is completely visible and code is readable";
                tvCode.setText(Html.fromHtml(text1));
            } else if (code != 403) {
                Toast.makeText(UpgradeKYC.this, "Error" + message, Toast.LENGTH_SHORT).show();
            }
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
            Toast.makeText(UpgradeKYC.this, "Error" + e.getMessage(), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    private void handleBankStatementError(VolleyError error) {
        try {
            error.toString();
            Toast.makeText(UpgradeKYC.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has the same request shape as sendAddress, but posts the static bitmap as codeImage to
     * api/codeImage. The bitmap is the one getBitmapFromUri stored while codeUpload was set.
     */
    private void sendCode() {
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");

        progressDialog.setCancelable(false);
        progressDialog.show();
        VolleyMultipartRequest multipartRequest2 = new VolleyMultipartRequest(Request.Method.POST, Urls.urls + "api/codeImage",
                new UpgradeKYCResponseListener(this, 0), new UpgradeKYCResponseListener(this, 1)) {
            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                params.put("codeImage", new DataPart(MyApplication.phone_without_plus + "_" + System.currentTimeMillis() + ".png", getFileDataFromDrawable(bitmap)));
                return params;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", userId);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", atToken);
                return headers;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        multipartRequest2.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                1f));
        multipartRequest2.setShouldCache(false);
        requestQueue.add(multipartRequest2);
    }

    /**
     * On 200 it locks both remaining buttons, marks step three green and calls showSuccess. Code
     * 403 is silent, and other codes show the server message, as in the other two response
     * handlers.
     */
    private void handleCodeResponse(NetworkResponse response) {
        try {
            JSONObject jsonObject = new JSONObject(new String(response.data));
            jsonObject.toString();
            int code = jsonObject.getInt("code");
            String message = jsonObject.getString("message");

            if (code == 200) {
                btnAddCodeImage.setEnabled(false);
                btnAddCodeImage.setAlpha(0.5f);
                btnAddBankStatement.setAlpha(0.5f);
                btnAddBankStatement.setEnabled(false);
                tvCode.setText("Submitted Successfully");
                tvCode.setTextColor(Color.parseColor("#008000"));
                ivThree.setBackground(getDrawable(R.drawable.icgreen_fill));
                showSuccess();
            } else if (code != 403) {
                Toast.makeText(UpgradeKYC.this, "Error" + message, Toast.LENGTH_SHORT).show();
            }
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
            Toast.makeText(UpgradeKYC.this, "Error" + e.getMessage(), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    /**
     * Handles failures the same way as the other two error handlers: a generic toast, then the
     * dialog is dismissed.
     */
    private void handleCodeError(VolleyError error) {
        try {
            error.toString();
            Toast.makeText(UpgradeKYC.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets v2statusDeclined to false and v2In-process to true in preferences, then shows the
     * bottom sheet. With setCancelable(false), the sheet cannot be dismissed with back or an
     * outside tap.
     */
    private void showSuccess() {
        SharedPreferenceClass.setBooleanValue("v2statusDeclined", false);
        SharedPreferenceClass.setBooleanValue("v2In-process", true);
        UpgradeKYCSubmitBottomSheet UpgradeKYCSubmitBottomSheet = new UpgradeKYCSubmitBottomSheet(UpgradeKYC.this);
        UpgradeKYCSubmitBottomSheet.setCancelable(false);
        UpgradeKYCSubmitBottomSheet.show(getSupportFragmentManager(), "UpgradeKYCSubmitBottomSheet");
    }

    /**
     * These static entry points let code outside this class reach the private handlers on a given
     * instance. Each one passes its argument through unchanged.
     */
    public static void onPhotoPicked(UpgradeKYC upgradeKYC, Uri result) {
        upgradeKYC.handlePhotoPicked(result);
    }

    /**
     * A null URI, which the picker returns when the user backs out, is ignored.
     */
    private void handlePhotoPicked(Uri result) {
        if (result != null) {
            getBitmapFromUri(result);
        }
    }

    public static void onPdfPickerResult(UpgradeKYC upgradeKYC, ActivityResult result) {
        upgradeKYC.handlePdfPickerResult(result);
    }

    /**
     * A non-OK result shows a toast. An OK result with no Intent or no data URI does nothing. A
     * usable URI is kept in the static pdfUri and uploaded at once.
     */
    private void handlePdfPickerResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri fileUri = data.getData();
                // Save the selected PDF URI
                pdfUri = fileUri;

                if (pdfUri != null) {
                    pdfUri.toString();
                    sendBankStatement();
                }
            }
        } else {
            // Handle the case where no PDF was selected
            Toast.makeText(this, "No PDF selected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * There is one response and one error entry for each of the three uploads: address, bank
     * statement and code image.
     */
    public static void onAddressResponse(UpgradeKYC upgradeKYC, NetworkResponse result) {
        upgradeKYC.handleAddressResponse(result);
    }

    public static void onAddressError(UpgradeKYC upgradeKYC, VolleyError result) {
        upgradeKYC.handleAddressError(result);
    }

    public static void onBankStatementResponse(UpgradeKYC upgradeKYC, NetworkResponse result) {
        upgradeKYC.handleBankStatementResponse(result);
    }

    public static void onBankStatementError(UpgradeKYC upgradeKYC, VolleyError result) {
        upgradeKYC.handleBankStatementError(result);
    }

    public static void onCodeResponse(UpgradeKYC upgradeKYC, NetworkResponse result) {
        upgradeKYC.handleCodeResponse(result);
    }

    public static void onCodeError(UpgradeKYC upgradeKYC, VolleyError result) {
        upgradeKYC.handleCodeError(result);
    }

}
