/*
 * Turns a photo of a bank statement into a saved statement on the backend, then opens it. An image
 * comes from the gallery, an earlier camera capture or CameraX. It is compressed to JPEG and
 * uploaded to Firebase Storage under Images/Statements. Its download URL goes to the AI endpoint,
 * whose reply must hold a non-empty bank_statement.all_entries. That reply is then bulk-saved to
 * the backend with the bearer token, with one token refresh and resend when the body reports code
 * 401. One shared progress dialog is created at upload time and carried through stages 1 to 3, so
 * every end of the chain must dismiss it.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.OCR.ProgressDialogCustom;
import com.eldetec.digikhata.activity.OCR.bottomsheets.SuccessDispatcher;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.BankStatementBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen for one bank. It routes to the statement list and the add-statement bottom sheet, and
 * runs the asynchronous upload, analyse and save chain through Firebase task listeners and Volley
 * callbacks.
 */
public class BankStatementIntroActivity extends ParentClass {
    /**
     * Local bank id from the launching intent. It is converted with getBankServerId for the list,
     * the bottom sheet and the request body, but passed unconverted to BankStatementActivity.
     */
    private String bankId;
    /**
     * Created in saveImageToFirebaseStorage and reused by every later stage, which calls
     * changeStatus or dismiss on the same instance.
     */
    private ProgressDialogCustom progressDialogCustom;
    /**
     * Image waiting to be uploaded, set just before saveImageToFirebaseStorage is called.
     */
    private Bitmap bitmap;
    /**
     * Starts the gallery picker with request code 1, which onActivityResult handles by decoding
     * the returned content URI.
     */
    public void getGallery() {
        Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent1, 1);
    }

    /**
     * Each request code has its own image source: 0 reads the file path in
     * MyApplication.cameraPhotoPath, 1 reads the picked gallery URI, and 2 reads the URI string
     * CameraX returns under "keyName". Any result other than RESULT_OK is ignored, and a decode
     * failure only logs, so no upload starts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays null unless decoding succeeds; the null checks below rely on this to skip the
        // upload.
        Bitmap bitmapVal = null;

        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // With no stored path, the camera result cannot be read. The flag is set and
                    // CameraX is opened instead, and its result returns here as request code 2.
                    if (MyApplication.cameraPhotoPath == null || MyApplication.cameraPhotoPath.isEmpty()) {
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        Intent intent = new Intent(this, CameraX.class);
                        startActivityForResult(intent, 2);
                    } else {
                        // The stored path is a plain file, so it is wrapped as a file URI before
                        // MediaStore decodes it into a Bitmap.
                        Uri uri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        try {
                            bitmapVal = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bitmapVal != null) {
                            bitmap = bitmapVal;
                            saveImageToFirebaseStorage();
                        }
                    }
                }
                break;

            // Gallery pick started by getGallery; a null intent means there is no URI, so nothing
            // happens.
            case 1:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri returnUri = data.getData();
                        try {
                            bitmapVal = MediaStore.Images.Media.getBitmap(getContentResolver(), returnUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bitmapVal != null) {
                            bitmap = bitmapVal;
                            saveImageToFirebaseStorage();
                        }
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // CameraX hands back its image as a URI string extra rather than as the intent
                    // data.
                    Uri returnUri = Uri.parse(data.getStringExtra("keyName"));
                    try {
                        bitmapVal = MediaStore.Images.Media.getBitmap(getContentResolver(), returnUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmapVal != null) {
                        bitmap = bitmapVal;
                        saveImageToFirebaseStorage();
                    }
                }
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_statement_intro);

        // Sets up the shared singletons before the database lookups done in the click handlers.
        SharedPreferenceClass.getInstance(getApplicationContext());
        MyApplication.DA = DatabaseAssist.getInstance(this);

        // May be null if the caller sent no extra; it is only read later, when a click or a save
        // needs the server id.
        bankId = getIntent().getStringExtra("bankId");


        // init
        ImageButton ibBack      = (ImageButton) findViewById(R.id.ibBack);
        Button btnSave          = (Button) findViewById(R.id.btnSave);
        LinearLayout linearPre  = (LinearLayout) findViewById(R.id.linearPre);


        // listener
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(v);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowBottomSheet(v);
            }
        });

        linearPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStatementList(v);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // When the global change flag is set by another screen, this one closes on return instead
        // of showing stale state.
        if(MyApplication.isChanged) {
            finish();
        }
    }

    private void openStatementList(View v) {
        Intent it = new Intent(BankStatementIntroActivity.this, BankStatementListActivity.class);
        // The list screen receives the server bank id, not the local one.
        it.putExtra("bankId", MyApplication.DA.getBankServerId(bankId));
        startActivity(it);
    }

    private void mShowBottomSheet(View v) {
        // The bottom sheet also receives the server id; image capture is started from there, with
        // results delivered back to this activity.
        BankStatementBottomSheet bankStatementBottomSheet = new BankStatementBottomSheet(this, MyApplication.DA.getBankServerId(bankId));
        bankStatementBottomSheet.show(getSupportFragmentManager(), "BankStatementBottomSheet");
    }

    private void goBack(View v) {
        finish();
    }


    private void saveImageToFirebaseStorage() {

        try {
            FirebaseStorage storage = FirebaseStorage.getInstance();
            // All statement images share this folder; each upload gets its own child name below.
            final StorageReference storageRef = storage.getReference().child("Images/Statements");


            if (bitmap != null) {
                // Stage 1 of the progress dialog; sendImageToAI and saveStatement move it to
                // stages 2 and 3.
                progressDialogCustom = new ProgressDialogCustom(this,"Uploading Statement",1);
                progressDialogCustom.show();

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Quality 100 keeps the full JPEG detail for the AI analysis, at the cost of a
                // larger upload.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] data = byteArrayOutputStream.toByteArray();

                // The file name is the current millisecond count plus ".jpg", so each upload gets
                // a fresh name.
                String path = System.currentTimeMillis() + ".jpg";



                StorageReference imageStorageRef = storageRef.child(path);

                // Upload is asynchronous. Failure only dismisses the dialog; success asks the same
                // reference for its download URL and passes it to the AI step.
                imageStorageRef.putBytes(data)
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception exception) {
                                // Handle any errors
                                progressDialogCustom.dismiss();
                            }
                        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                                // Handle successful uploads
                                imageStorageRef.getDownloadUrl()
                                        .addOnSuccessListener(new OnSuccessListener<Uri>() {
                                            @Override
                                            public void onSuccess(Uri downloadUri) {
                                                // The public download URL is what the AI service
                                                // fetches; the image bytes are not sent again.
                                                sendImageToAI(downloadUri.toString());
                                            }
                                        })
                                        .addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception exception) {
                                                // Handle any errors
                                                progressDialogCustom.dismiss();
                                            }
                                        });
                            }
                        });

            }


        }catch (Exception e){
            progressDialogCustom.dismiss();
        }


    }

    /**
     * Posts the image URL and the user phone to the AI service as form fields; the reply goes to
     * parseAiResponse, and errors go to the error listener built with code 0.
     */
    private void sendImageToAI(final String url) {
        assignPhone(); // From Parent Class
        progressDialogCustom.changeStatus("Analyzing Statement",2);

        // Urls.urlAI is concatenated directly, so it must end with a slash for this path to
        // resolve.
        String endPOint = Urls.urlAI+"bsa/bank-statement";

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                endPOint,
                response -> parseAiResponse(url, response),
                new BankStatementIntroErrorListener(this, 0)){
            @Override
            public Map<String, String> getParams()
            {

                // getParams runs when Volley sends the request, so it reads
                // MyApplication.phone_without_plus as it is at that moment.
                HashMap<String, String> params = new HashMap<>();
                params.put("url", url);
                params.put("user_id", MyApplication.phone_without_plus);
                return params;
            }
        };

        // Set the retry policy with the desired timeout
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // 150000 ms timeout with 0 retries and backoff 1.0 gives one attempt that may wait up to
        // 150 seconds for the slow analysis.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                150000, 0, 1.0f));

        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Stage 3: posts the full AI reply plus the image URL to the backend bulk endpoint, and hands
     * the JSON reply to the response listener built with code 1.
     */
    private void saveStatement(JSONObject jsonBank, String url) {
        progressDialogCustom.changeStatus("Finalizing Results",3);
        assignValues();

        // Unlike the AI endpoint, baseUrl is joined with a leading slash here.
        String endPOint = Urls.baseUrl+"/bank-statement/bulkCreateUpdateBankStatement";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                endPOint, buildRequestBody(jsonBank, url), new BankStatementIntroResponseListener(this, jsonBank, url, 1), new BankStatementIntroErrorListener(this, 2)){
            @Override
            public Map<String, String> getHeaders() {
                // Headers are built at send time, so a resend after a token refresh picks up the
                // new token.
                Map<String,String> headers=new HashMap<>();
                headers.put("Authorization","Bearer "+MyApplication.loginToken);
                return headers;
            }
        };

        // Set the retry policy with the desired timeout
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                150000, 0, 1.0f));

        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Wraps the AI reply as request_data together with business, bank server id, image URL, app
     * version and device id. Any exception while building returns null instead of a body.
     */
    private JSONObject buildRequestBody(JSONObject request_data, String statement_img) {

        try {

            assignValues(); // Function from Parent Class

            // create body
            JSONObject body = new JSONObject();
            body.put("business_id", MyApplication.business_id);
            // The backend expects the server bank id, so the local id is converted again here.
            body.put("bank_id", MyApplication.DA.getBankServerId(bankId));
            body.put("url", statement_img);
            body.put("request_data", request_data);
            body.put("app", MyApplication.app_version);
            body.put("device_id", SharedPreferenceClass.getValue("androidId", ""));
            body.put("platform", "1");
            body.put("deleted", "");
            body.put("pDel", 0);

            String val = body.toString();
            return body;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * These public static forwarders let the separate listener and dispatcher classes reach this
     * activity's private handlers by passing the instance in.
     */
    public static void onShowBottomSheetClick(BankStatementIntroActivity activity, View v) { activity.mShowBottomSheet(v); }

    public static void onBackClick(BankStatementIntroActivity activity, View v) { activity.goBack(v); }

    public static void onOpenStatementList(BankStatementIntroActivity activity, View v) { activity.openStatementList(v); }

    /**
     * Converts the Firebase download URI to a string before it enters the AI step.
     */
    public static void onImageUrlReady(BankStatementIntroActivity activity, Uri downloadUri) {
        activity.sendImageToAI(downloadUri.toString());
    }

    public static void handleAiResponse(BankStatementIntroActivity activity, String url, String response) {
        activity.parseAiResponse(url, response);
    }

    public static void onBulkSaveResponse(BankStatementIntroActivity activity, JSONObject request_data, String url, JSONObject response) {
        activity.handleBulkSaveResult(request_data, url, response);
    }

    /**
     * Used with a storage reference and path, the child reference and snapshot are forwarded to
     * fetchDownloadUrl.
     */
    public static void onImageUploaded(BankStatementIntroActivity activity, StorageReference storageRef, String path, UploadTask.TaskSnapshot taskSnapshot) {
        activity.fetchDownloadUrl(storageRef, path, taskSnapshot);
    }

    public static void dismissProgressOnFailure(BankStatementIntroActivity activity, Exception exception) {
        activity.dismissUploadProgress(exception);
    }

    public static void dismissProgressOnError(BankStatementIntroActivity activity, Exception exception) {
        activity.dismissUploadProgressOnError(exception);
    }

    public static void handleTokenRefreshResponse(BankStatementIntroActivity activity, JSONObject request_data, String url, String response) {
        activity.handleTokenRefresh(request_data, url, response);
    }

    public static void onSaveStatementFailed(BankStatementIntroActivity activity, VolleyError error) {
        activity.showSaveFailure(error);
    }

    public static void onSaveStatementError(BankStatementIntroActivity activity, VolleyError error) {
        activity.showSaveError(error);
    }

    public static void onAiRequestError(BankStatementIntroActivity activity, VolleyError error) {
        activity.showAiError(error);
    }

    /**
     * Both dismiss helpers ignore the exception and only close the progress dialog.
     */
    private void dismissUploadProgress(Exception exception) {
        progressDialogCustom.dismiss();
    }

    private void dismissUploadProgressOnError(Exception error) {
        progressDialogCustom.dismiss();
    }

    /**
     * Resolves the download URL of path under storageRef. Success goes to SuccessDispatcher with
     * code 3 and failure to the failure listener with code 1.
     */
    private void fetchDownloadUrl(StorageReference storageRef, String path, UploadTask.TaskSnapshot taskSnapshot) {
        storageRef.child(path).getDownloadUrl()
                .addOnSuccessListener(new SuccessDispatcher(this, 3))
                .addOnFailureListener(new BankStatementIntroFailureListener(this, 1));
    }

    /**
     * Reads the status from the JSON body, not the HTTP status. Code 200 opens the saved
     * statement, 401 refreshes the token and lets handleTokenRefresh resend, and anything else
     * shows the server message. A malformed body only closes the dialog.
     */
    private void handleBulkSaveResult(JSONObject request_data, String url, JSONObject response) {
        try {
            String val = response.toString();
            int code = response.getInt("code");
            // Example: {"code":200,"data":{"serverId":42}} dismisses the dialog and opens
            // BankStatementActivity with statementId 42; this screen stays in the back stack.
            if (code == 200) {
                progressDialogCustom.dismiss();
                JSONObject dataObject = response.getJSONObject("data");
                int statementId = dataObject.getInt("serverId");
                Intent it = new Intent(BankStatementIntroActivity.this, BankStatementActivity.class);
                it.putExtra("bankId", bankId);
                it.putExtra("statementId", statementId);
                startActivity(it);
            } else if (code == 401) {

                // Make a StringRequest for refresh token
                StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST,Urls.baseUrl + "/auth/refreshToken",
                        new BankStatementIntroResponseListener(this, request_data, url, 0), new BankStatementIntroErrorListener(this, 1)) {
                    // The refresh call sends the current, rejected token as its bearer credential.
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };

                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                // This request uses the app-wide timeout and retry settings, not the single
                // 150-second attempt used for analysis and save.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
                jsonObjectRequest.setShouldCache(false);
                requestQueue.add(jsonObjectRequest);
            } else {
                // Any code other than 200 or 401 must carry a "message" field; without one, the
                // exception path closes the dialog silently.
                Toast.makeText(this, response.getString("message"), Toast.LENGTH_SHORT).show();
                progressDialogCustom.dismiss();
            }
        } catch (Exception error) {
            error.toString();
            progressDialogCustom.dismiss();
        }
    }

    /**
     * The refresh reply is a JSON array whose first object carries code and token. On code 200,
     * the token is stored in memory and in preferences, then the same AI data and URL are saved
     * again.
     */
    private void handleTokenRefresh(JSONObject request_data, String url, String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject responseObject = jsonArray.getJSONObject(0);
            int tokenCode = responseObject.getInt("code");
            if (tokenCode == 200) {
                MyApplication.loginToken = responseObject.getString("token");
                SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);
                // Resends the whole save with the fresh token, because getHeaders reads
                // MyApplication.loginToken when the request is sent.
                saveStatement(request_data, url);
            } else {
                Toast.makeText(this, responseObject.getString("message"), Toast.LENGTH_SHORT).show();
                progressDialogCustom.dismiss();
            }
        } catch (Exception error) {
            error.toString();
            progressDialogCustom.dismiss();
        }
    }

    /**
     * Both save error handlers show the same generic toast and close the dialog; the VolleyError
     * is not inspected.
     */
    private void showSaveFailure(VolleyError error) {
        Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
        progressDialogCustom.dismiss();
    }

    private void showSaveError(VolleyError error) {
        Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
        progressDialogCustom.dismiss();
    }

    /**
     * Accepts the AI reply only if bank_statement.all_entries exists and is non-empty. The whole
     * reply object, not just the entries, is forwarded to saveStatement.
     */
    private void parseAiResponse(String url, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("bank_statement")) {
                JSONObject bankStatement = jsonObject.getJSONObject("bank_statement");
                if (bankStatement.has("all_entries")) {
                    JSONArray entries = bankStatement.getJSONArray("all_entries");
                    // Example: {"bank_statement":{"all_entries":[]}} reaches this check with
                    // length 0 and shows "Invalid data!" instead of saving.
                    if (entries.length() > 0) {
                        saveStatement(jsonObject, url);
                    } else {
                        Toast.makeText(this, "Invalid data!", Toast.LENGTH_SHORT).show();
                        progressDialogCustom.dismiss();
                    }
                } else {
                    Toast.makeText(this, "Invalid data!", Toast.LENGTH_SHORT).show();
                    progressDialogCustom.dismiss();
                }
            } else {
                Toast.makeText(this, "Invalid response!", Toast.LENGTH_SHORT).show();
                progressDialogCustom.dismiss();
            }
        } catch (Exception error) {
            error.toString();
            progressDialogCustom.dismiss();
        }
    }

    /**
     * Called for AI request failures, including the 150-second timeout; it closes the dialog
     * before the toast appears.
     */
    private void showAiError(VolleyError error) {
        progressDialogCustom.dismiss();
        Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
    }
}
