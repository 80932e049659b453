/*
 * Lets the user read a terms page and submit a photo of their signature, then refreshes the stored
 * KYC state. The image comes from the camera, the gallery or a file picker. onActivityResult shows
 * it in imvSign and passes it to uploadImageFile. That multipart POST returns an image reference,
 * which goes into the data field and starts sendPostRequest. sendPostRequest posts the signature
 * form with a bearer token and, on code 200, calls getKycStatus and closes the activity, while
 * getKycStatus copies many status, reason and profile fields into SharedPreferenceClass. State
 * shared across these steps lives in the fields data, dataOrigional, editedBitmap and bitmap, in
 * the static sBitmap, and in MyApplication.cameraPhotoPath and phone_without_plus.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.VolleyMultipartRequest;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * hasPermissions, scaleDown, showCustomDialog, assignValues, assignPhone and
 * OnDialogButtonClickListener are used here without being declared in this class, so they come
 * from ParentClass or its ancestors.
 */
public class NewSignAgreement extends ParentClass {
    /**
     * Upload progress dialog. uploadImageFile replaces it on every upload, and that upload's
     * response and error listeners dismiss whichever instance the field holds at that moment.
     * sendPostRequest uses its own local dialog instead.
     */
    ProgressDialog progressDialog;
    /**
     * Source-picker dialog built by showPhotoDialogue. It is kept in a field so pickMultipleImages
     * and the click handlers can dismiss it after another activity has been started.
     */
    Dialog dialog;
    boolean isSelfie1 = false;
    /**
     * Requested all together under PERMISSION_ALL whenever hasPermissions reports that they are
     * not granted. The camera, gallery and edit paths all check this same set.
     */
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};
    private static final int PERMISSION_ALL = 1;

    RelativeLayout rvStamp,rvHead;
    public static Bitmap bitmapStamp;
    RelativeLayout bottomRv1;
    TextView headSign;
    String priviousSignImage = "", agreementSignDate = "";
    boolean isWhitePaperImageAdded = false, isSignatureAdded = false;
    Button btnCreate1;
    CheckBox checkbox;
    TextView txtPrivacy, txtTerms, tvPrivacy, tvTerms, tvUpdate;
    TextView tvDate, tvName;
    RelativeLayout rvCheck;
    boolean isChecked1 = false;
    /**
     * Decoded copy of the signature that was submitted earlier, filled asynchronously by the Glide
     * target in onCreate. The rvHead click handler offers the view/edit dialog only while this is
     * non-null. Because it is static, it outlives a single activity instance for as long as the
     * process lives.
     */
    private static Bitmap sBitmap;
    ImageView imvSign;
    SignaturePad mSignaturePad;
    ScrollView sr;


    private static final int CAMERA_REQUEST = 1888;
    ImageButton back,edit;
    WebView webView;

    /**
     * imagePick records whether the last camera result produced a scaled bitmap.
     * isSignatureMatched is reset to false on every camera result.
     */
    boolean imagePick = false,isSignatureMatched = false;
    /**
     * bitmap holds the most recently captured or picked image and is the one shown and uploaded.
     * bitmapHome is set to the same bitmap after a camera capture.
     */
    Bitmap bitmap,bitmapHome;
    /**
     * Server reference of the uploaded signature image. uploadImageFile clears it when an upload
     * starts and its success listener fills it. sendPostRequest reads it in getParams, so the form
     * post has to follow the upload response, and the listener enforces that order by calling
     * sendPostRequest itself.
     */
    String data = "";



    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality of 100 has no effect, and
     * returns the bytes as Base64 text. Base64.DEFAULT inserts a line break every 76 output
     * characters, so a receiver must accept wrapped Base64.
     */
    private String convertBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }


    /**
     * Creates an empty, uniquely named JPEG file for the camera to write into and records its
     * absolute path in MyApplication.cameraPhotoPath. The camera result handler reads the file
     * through that static path, because the result intent does not carry it.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        // The prefix is JPEG_ followed by eight date digits, an underscore, six time digits and a
        // trailing underscore. createTempFile then adds its own random digits and the .jpg suffix,
        // so two captures in the same second still get distinct files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // An app-specific external directory, which needs no storage permission. It returns null
        // when external storage is unavailable, and createTempFile then falls back to the default
        // temporary directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        MyApplication.cameraPhotoPath = imageFile.getAbsolutePath();
        return imageFile;
    }


    /**
     * Returns a display name for a URI. For content URIs it asks the provider for
     * OpenableColumns.DISPLAY_NAME. Otherwise, or when that column is absent or null, it uses the
     * last path segment, so a file URI ending in /sig/photo.png yields photo.png. The lint
     * suppression covers getColumnIndex possibly returning -1, which the code checks explicitly.
     */
    @SuppressLint("Range")
    public static String getFileName(ContentResolver resolver, Uri uri) {
        String displayName = null;

        if (uri.getScheme().equals("content")) {
            Cursor cursor = resolver.query(uri, null, null, null, null);
            // moveToFirst is false for an empty result, which leaves displayName null so the
            // path-segment fallback below applies.
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (column != -1) {
                    displayName = cursor.getString(column);
                }
            }
            // The close sits outside the moveToFirst check, so the cursor is released whether or
            // not a row was found.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reached for non-content schemes, and for content URIs whose provider gave no usable
        // name.
        if (displayName == null) {
            String path = uri.getLastPathSegment();
            displayName = path;
        }

        return displayName;
    }
/**
 * When non-null, uploadImageFile sends this bitmap instead of the one passed in, and
 * sendPostRequest adds the uploaded reference as editedWhiteSignature. When null, only the passed
 * bitmap is used and that form field is left out.
 */
Bitmap editedBitmap;
    /**
     * Dismisses the source dialog if it is showing, then opens a system chooser for a single image
     * of any image type. The result comes back to onActivityResult under request code 100, where
     * it is decoded, shown and uploaded.
     */
    private void pickMultipleImages()
    {
        try
        {
            // Wrapped in a try so a failure while dismissing the dialog is only logged and never
            // stops the chooser from opening.
            if(dialog!=null&&dialog.isShowing()){
                dialog.dismiss();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }



        Intent intent = new Intent();
        intent.setType("image/*");

        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 100 is one of the two codes onActivityResult treats as a picked image. The
        // other is 1100 from the file picker.
        startActivityForResult(Intent.createChooser(intent,"Select Image"), 100);
    }

    /**
     * Posts the signature form as URL-encoded parameters to api/digitalSignatureV2 with a bearer
     * token. It is started only from uploadImageFile's success listener, once data holds the
     * uploaded reference. A response with code 200 marks the signature step as submitted in
     * preferences, refreshes status through getKycStatus and closes the activity. Any other code,
     * an unparsable body or a network error shows a toast and leaves the screen open.
     */
    private void sendPostRequest(final Context context) {


        RequestQueue requestQueue = VolleySingleton.getInstance(context.getApplicationContext()).getRequestQueue();

        String phone = SharedPreferenceClass.getValue("phone","");
        // A local dialog, separate from the progressDialog field. setCancelable(false) means only
        // the response or error listener can close it, which is why both dismiss it first.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage(getString(R.string.saving_data));
        progressDialog.show();

        final String androidId = SharedPreferenceClass.getValue("androidId", "");
        final String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        final  String atToken = SharedPreferenceClass.getValue("atToken", "");
        // An empty stored token still produces a header value of Bearer followed by a single
        // space.
        final String token = "Bearer " + atToken;
        String url = Urls.urls+"api/digitalSignatureV2";
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Handle the response here
                        progressDialog.dismiss();
                        try {
                            // Parse the JSON response

                            JSONObject jsonResponse = new JSONObject(response);

                            // Extract values from JSON
                            int code = jsonResponse.getInt("code");
                            // getInt and getString throw when code or message is absent or cannot
                            // be converted. Control then jumps to the catch below, which shows the
                            // parsing toast and skips the status refresh.
                            String message = jsonResponse.getString("message");
                            // Returning here skips getKycStatus and finish, so the user stays on
                            // the screen and can submit another image.
                            if (code != 200) {
                                Toast.makeText(context, "Error: " + message, Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                // reason5 holds the signature rejection text that getKycStatus
                                // copies from digitalSignatureReason, so clearing it drops the
                                // previous rejection. isKycInReview is set to inProcess and both
                                // signature-related flags are set to true.
                                SharedPreferenceClass.setValue("reason5", "");
                                SharedPreferenceClass.setValue("isKycInReview", "inProcess");
                                SharedPreferenceClass.setBooleanValue("isReferenceAdded", true);
                                SharedPreferenceClass.setBooleanValue("digitalSignatureStatus",true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Response parsing error", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // getKycStatus only queues a request, so finish runs immediately
                        // afterwards. The status response is written to preferences after the
                        // activity has already closed.
                        try
                        {
                            getKycStatus(NewSignAgreement.this);
                        }
                        catch (Exception e)
                        {e.printStackTrace();}
                        finish();

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Handle the error here
                        progressDialog.dismiss();
                        // On a network or HTTP error nothing is written to preferences and the
                        // activity stays open.
                        error.printStackTrace();
                        Toast.makeText(context, "Request error", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            // Sent with the form so the server can authorise the call; the same header format is
            // used in getKycStatus.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", token);
                return headers;
            }

            // Volley calls this while building the request body, not when the request object is
            // created. It therefore reads data, dataOrigional and editedBitmap as they are at send
            // time.
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                String userMobile = MyApplication.phone_without_plus;
                // If the shared phone number is null or empty, assignPhone is asked to fill it
                // before the value is read on the next lines.
                if(userMobile == null || userMobile.isEmpty()){
                    assignPhone();
                }
                params.put("digital_signature_image",data);
                params.put("userMobile", MyApplication.phone_without_plus);
                // The reference from uploadImageFileOriginal is preferred when it has one.
                // Otherwise the same uploaded image goes into both fields: with dataOrigional
                // empty and data set to a reference R, digital_signature_image and
                // signatureWhitePaper both carry R.
                if(dataOrigional!=null&&dataOrigional.length()>0){
                    params.put("signatureWhitePaper", dataOrigional);
                } else {
                    params.put("signatureWhitePaper", data);
                }

                params.put("source","android");

                // editedWhiteSignature is added only when an edited bitmap exists and the upload
                // produced a non-empty reference. Both conditions must hold.
                if(editedBitmap != null){
                    if(data!=null&&data.length()>0) {
                        params.put("editedWhiteSignature", data);
                    }
                }

                // Fixed values sent with every submission regardless of the image source.
                params.put("AiNew","true");
                params.put("system","DigiKhata");
                params.put("app","digikhata");
                return params;
            }
        };

        // The queue comes from VolleySingleton and is tied to the application context, so the
        // request carries on after this method returns.
        requestQueue.add(postRequest);
    }




    /**
     * Shows a dialog offering three ways to supply the signature image. They are a document picker
     * (request 1100), the camera (request 0, through dispatchTakePictureIntentCNIC) and the
     * gallery chooser (request 100, through pickMultipleImages). The context argument is used only
     * by the camera path.
     */
    private void showPhotoDialogue(Context context) {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.new_upload_file);
        // The window is sized after setContentView so the dialog spans the full screen width. The
        // transparent window background lets the layout's own background show.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RelativeLayout galleryRv = dialog.findViewById(R.id.galleryRv);
        RelativeLayout cameraRv = dialog.findViewById(R.id.cameraRv);
        ImageButton cancelBtn = dialog.findViewById(R.id.cancel_btn);
        RelativeLayout fileRv = dialog.findViewById(R.id.FileRv);
        fileRv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    String[] mimetypes = {"image/*"};
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                    // Request code 1100 is handled by the same branch of onActivityResult as the
                    // gallery's 100.
                    startActivityForResult(Intent.createChooser(intent, "Select Pdf File"), 1100);

                    dialog.dismiss();
                }
                catch (Exception e)
                {e.printStackTrace();}
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // camera intent
        cameraRv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!hasPermissions(NewSignAgreement.this, PERMISSIONS)) {
                        ActivityCompat.requestPermissions(NewSignAgreement.this, PERMISSIONS, PERMISSION_ALL);
                        dispatchTakePictureIntentCNIC(context);
                    } else {
                        dispatchTakePictureIntentCNIC(context);
                    }

                    // The dialog is dismissed only after the camera activity has been started. If
                    // an exception occurs first, it is logged and the dialog stays open.
                    dialog.dismiss();

                }
                catch (Exception e)
                {e.printStackTrace();}

            }
        });

        //gallery intent
        galleryRv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches open the chooser. The difference is that missing permissions are
                // requested first and failures are caught. pickMultipleImages already dismisses
                // the dialog, so the second dismiss has no further effect.
                if (!hasPermissions(NewSignAgreement.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(NewSignAgreement.this, PERMISSIONS, PERMISSION_ALL);

                    try {
                        pickMultipleImages();

                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    pickMultipleImages();

                    dialog.dismiss();
                }


            }
        });
        // The listeners only fire once the dialog is shown. Each listener ends by dismissing it.
        dialog.show();

    }



    /**
     * Uploads one image as a multipart part named imageFile to api/imageFileUpload while a
     * non-cancelable progress dialog is shown. If the response has code 200, a message containing
     * success and a non-empty data value, that value is stored in the data field and the
     * UserSignatureImage preference, and sendPostRequest is started. The value returned is data as
     * it stands when the request is queued; the uploaded reference reaches sendPostRequest through
     * the field.
     */
    private String uploadImageFile(final Context context, Bitmap imageBitmap, final String name) {
        progressDialog = new ProgressDialog(this);
        // Cleared at the start so that a failed upload leaves no reference from an earlier image
        // in the field.
        data = "";
        RequestQueue requestQueue = VolleySingleton.getInstance(context.getApplicationContext()).getRequestQueue();

        String phone = SharedPreferenceClass.getValue("phone", "");
        String cleanedPhone = phone.replaceAll("[^0-9]", "");

        try {
            progressDialog.dismiss();
        }catch (Exception e){e.printStackTrace();}

        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Uploading...");

        progressDialog.show();
        String url = Urls.urls + "api/imageFileUpload";

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        progressDialog.dismiss();
                        // new String(bytes) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String resultResponse = new String(response.data);

                        try {
                            JSONObject jsonObject = new JSONObject(resultResponse);

                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");

                            // Three checks must all pass: code 200, a message containing lowercase
                            // success, and a non-empty data value. The contains test is
                            // case-sensitive, so code 200 with the message Success falls to the
                            // error toast, while code 200, message upload success and data R sets
                            // data to R and starts the form post.
                            if (code == 200) {
                                if (message.contains("success")) {
                                    String image = jsonObject.getString("data");

                                    if (image != null && image.length() > 0) {
                                        data = image;
                                        SharedPreferenceClass.setValue("UserSignatureImage",image);
                                        sendPostRequest(NewSignAgreement.this);
                                    } else {
                                        Toast.makeText(context, "Error: " + message, Toast.LENGTH_SHORT).show();
                                    }


                                } else {
                                    Toast.makeText(context, "Error: " + message, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, "Error: " + message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks code, message or data, is
                            // only logged. The progress dialog is already closed and no toast is
                            // shown.
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        error.printStackTrace();
                        Toast.makeText(context, "Request error", Toast.LENGTH_SHORT).show();
                    }
                }) {


            // Called by the multipart request when it builds the body. The part's file name is
            // name plus .png, and onActivityResult passes an empty name, so the part is called
            // .png. editedBitmap, when set, takes precedence over imageBitmap.
            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                if (editedBitmap != null)
                    params.put("imageFile", new DataPart(name + ".png", getFileDataFromDrawable(editedBitmap)));
                else
                    params.put("imageFile", new DataPart(name + ".png", getFileDataFromDrawable(imageBitmap)));
                return params;
            }
        };

        // Sets a timeout of 300000 ms, which is five minutes, and zero retries. A slow upload is
        // therefore never posted a second time, and a timeout goes to the error listener instead.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The upload response is not cached, so every upload reaches the server.
        volleyMultipartRequest.setShouldCache(false);
        //adding the request to volley
        final RequestQueue rQueue = requestQueue;
        rQueue.add(volleyMultipartRequest);

        return data;
    }

    /**
     * Reference returned by uploadImageFileOriginal. sendPostRequest sends it as
     * signatureWhitePaper when it is non-empty, and sends data in its place otherwise.
     */
    String dataOrigional = "";

    /**
     * Uploads an image to the same endpoint as uploadImageFile, but shows no progress dialog and
     * starts no form post. On success it only records the reference in dataOrigional and in the
     * submittedSignatureOnWhite preference, from which onCreate later loads the preview. It always
     * sends imageBitmap and ignores editedBitmap.
     */
    private String uploadImageFileOriginal(final Context context, Bitmap imageBitmap, final String name) {
        dataOrigional = "";
        RequestQueue requestQueue = VolleySingleton.getInstance(context.getApplicationContext()).getRequestQueue();

        String phone = SharedPreferenceClass.getValue("phone", "");
        String cleanedPhone = phone.replaceAll("[^0-9]", "");


        String url = Urls.urls + "api/imageFileUpload";

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {

                        String resultResponse = new String(response.data);

                        try {
                            JSONObject jsonObject = new JSONObject(resultResponse);

                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");

                            if (code == 200) {
                                if (message.contains("success")) {
                                    String image = jsonObject.getString("data");

                                    if (image != null && image.length() > 0) {
                                        dataOrigional = image;
                                        try
                                        {
                                            // This is the same preference key that getKycStatus
                                            // fills from signatureOnWhitePaper and that onCreate
                                            // reads to load the preview.
                                            SharedPreferenceClass.setValue("submittedSignatureOnWhite", image);
                                        }
                                        catch (Exception e)
                                        {e.printStackTrace();}
                                    } else {
                                        Toast.makeText(context, "Error: " + message, Toast.LENGTH_SHORT).show();
                                    }


                                } else {
                                    Toast.makeText(context, "Error: " + message, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, "Error: " + message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        Toast.makeText(context, "Request error", Toast.LENGTH_SHORT).show();
                    }
                }) {


            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                params.put("imageFile", new DataPart(name + ".png", getFileDataFromDrawable(imageBitmap)));
                return params;
            }
        };

        // Same five-minute, no-retry policy and disabled cache as the main upload.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        volleyMultipartRequest.setShouldCache(false);
        //adding the request to volley
        final RequestQueue rQueue = requestQueue;
        rQueue.add(volleyMultipartRequest);

        return data;
    }

    /**
     * Starts the camera with request code 0 and asks it to write the full-size image into a new
     * file from createImageFile. The file is exposed as a FileProvider content URI, and
     * getUriForFile throws unless the authority string matches a provider the app declares. Camera
     * apps that honour EXTRA_OUTPUT usually return no image in the result intent, so
     * onActivityResult reads the file through MyApplication.cameraPhotoPath.
     */
    public void dispatchTakePictureIntentCNIC(Context context) {
        File photoFile = null;
        try
        {
            photoFile = createImageFile();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", photoFile));
        // These three extras ask for the front camera. They are not part of the
        // ACTION_IMAGE_CAPTURE contract, so whether they take effect depends on the camera app.
        intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);// Camera Front
        intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        startActivityForResult(intent, 0);
    }


    /**
     * Serialises a bitmap to PNG bytes for the multipart body. PNG is lossless, so the quality
     * value 80 is ignored. A null bitmap throws here, inside getByteData, while the request body
     * is being built.
     */
    public byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }


    /**
     * Reads the whole file into memory in 1 KB chunks and returns the bytes. Any IOException,
     * including a file that cannot be opened, is logged and makes it return null, so callers must
     * check for null. The try-with-resources closes the stream on every path.
     */
    public byte[] getFileDataFromFile(File file) {
        byte[] bytes = null;
        try (FileInputStream fis = new FileInputStream(file)) {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;

            while ((len = fis.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }

            bytes = byteBuffer.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Fetches the KYC record for the current phone from api/getKycStatusV2 and mirrors it into
     * SharedPreferenceClass. A non-200 code resets the state to pending and clears the personal,
     * business and bank flags, while a 200 code walks the data object field by field. Each field
     * sits in its own try block, so an absent key skips only that field. Only an absent code,
     * message or data object reaches the parsing toast at the end.
     */
    public void getKycStatus(final Context context) {

        RequestQueue requestQueue = VolleySingleton.getInstance(context.getApplicationContext()).getRequestQueue();
        String phone = MyApplication.phone_without_plus;
        // assignPhone runs only when the shared phone is empty. The value is then read again so
        // the URL uses whatever assignPhone stored.
        if(phone == null || phone.isEmpty()){
            assignPhone();
        }
        phone = MyApplication.phone_without_plus;
        final String atToken = SharedPreferenceClass.getValue("atToken", "");
        final String token = "Bearer " + atToken;
        // The phone is appended to the query string unencoded. With an empty phone, the server
        // receives userMobile with no value.
        String url = Urls.urls + "api/getKycStatusV2?userMobile="+phone;
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, url,  null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        try
                        {

                            // code and message are required: if either is absent, the outer catch
                            // shows the parsing toast and nothing is written.
                            int code = response.getInt("code");

                            String message = response.getString("message");


                            // Any non-200 code counts as no KYC on file. The state goes back to
                            // pending and three section flags are cleared, but the other stored
                            // fields keep their values.
                            if (code != 200) {
                                SharedPreferenceClass.setValue("isKycInReview","pending");
                                SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded", false);
                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", false);
                                SharedPreferenceClass.setBooleanValue("isBankInformation", false);
                            } else {
                                // data is required for a 200 response; without it, the outer catch
                                // handles the whole response.
                                JSONObject data = response.getJSONObject("data");

                                // Read here but stored further down next to the other dates. An
                                // absent gatewayActivationDate stores an empty string there.
                                String activationDate = "";
                                try
                                {
                                    activationDate = data.getString("gatewayActivationDate");
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                // bankSkip and bankOptional share one try, so an absent bankSkip
                                // also skips bankOptional and both preferences keep their old
                                // values.
                                try{

                                    boolean bankSkip = data.getBoolean("bankSkip");
                                    SharedPreferenceClass.setBooleanValue("bankSkip", bankSkip);
                                    boolean bankOptional = data.getBoolean("bankOptional");
                                    SharedPreferenceClass.setBooleanValue("bankOptional", bankOptional);
                                }catch(JSONException e){
                                    e.printStackTrace();
                                }
                                String submitDate = "";

                                try
                                {
                                    submitDate = data.getString("submissionDate");
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                // The read and the write sit in separate try blocks, so an absent
                                // submissionDate overwrites the stored value with an empty string.
                                // Fields read and stored inside a single try, as most later ones
                                // are, keep their previous value when the key is absent.
                                try
                                {
                                    SharedPreferenceClass.setValue("submitDate", submitDate);
                                }
                                catch (Exception e)
                                {e.printStackTrace();}



                                try
                                {
                                    // optString returns an empty string for an absent key instead
                                    // of throwing. The length check then keeps an empty value from
                                    // overwriting the signature reference that
                                    // uploadImageFileOriginal may have stored.
                                    String signature = data.optString("signatureOnWhitePaper");
                                    if (signature != null && signature.length() > 0) {
                                        SharedPreferenceClass.setValue("submittedSignatureOnWhite", signature);
                                    }
                                }
                                catch (Exception e)
                                {e.printStackTrace();}

                                // rejectDate and approveDate follow the submitDate pattern: an
                                // absent key stores an empty string under rejectionDate or
                                // approveDate.
                                String rejectionDate = "";

                                try
                                {
                                    rejectionDate = data.getString("rejectDate");
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                try
                                {
                                    SharedPreferenceClass.setValue("rejectionDate", rejectionDate);
                                }
                                catch (Exception e)
                                {e.printStackTrace();}

                                String approvalDate = "";

                                try
                                {
                                    approvalDate = data.getString("approveDate");
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                try
                                {
                                    SharedPreferenceClass.setValue("approveDate", approvalDate);
                                }
                                catch (Exception e)
                                {e.printStackTrace();}



                                try{
                                    SharedPreferenceClass.setValue("activationDate", activationDate);
                                }catch (Exception e){e.printStackTrace();}

                                // An absent liveStatus defaults to notLive. The contains("not")
                                // test further down turns that into a false gateway-approval flag.
                                String status = "";
                                try {
                                    status = data.getString("liveStatus");
                                }catch (JSONException e)
                                {e.printStackTrace();status = "notLive";}

                                String personalReason = "";
                                try {
                                    personalReason = data.getString("personalReason");
                                }catch (JSONException e)
                                {e.printStackTrace();personalReason = "";}

                                String shopReason = "";
                                try {
                                    shopReason = data.getString("shopReason");
                                }catch (JSONException e)
                                {e.printStackTrace();shopReason = "";}

                                try
                                {
                                    // Any value containing pending, in any letter case, clears
                                    // isLocationAdded, and any other non-empty value sets it. An
                                    // empty value or an absent key leaves the flag as it was. For
                                    // example, Pending Check gives false and approved gives true.
                                    String locationStatus = data.getString("locationStatus");


                                    if (locationStatus != null && locationStatus.length() > 0) {

                                        if (locationStatus.toLowerCase().contains("pending")) {
                                            SharedPreferenceClass.setBooleanValue("isLocationAdded", false);
                                        } else {
                                            SharedPreferenceClass.setBooleanValue("isLocationAdded", true);
                                        }

                                    }

                                }
                                catch (JSONException e)
                                {e.printStackTrace();}





                                String businessReason = "";
                                try {
                                    businessReason = data.getString("businessReason");
                                }catch (JSONException e)
                                {e.printStackTrace();businessReason = "";}

                                String bankReason = "";
                                try {
                                    bankReason = data.getString("bankReason");
                                }catch (JSONException e)
                                {e.printStackTrace();bankReason = "";}

                                String refReason = "";
                                try {
                                    refReason = data.getString("referenceReason");
                                }catch (JSONException e)
                                {e.printStackTrace();refReason = "";}


                                String digitalSignature = "";
                                try {
                                    digitalSignature = data.getString("digitalSignatureReason");
                                }catch (JSONException e)
                                {e.printStackTrace();digitalSignature = "";}


                                // org.json's getString turns a JSON null into the text "null", so
                                // each reason is also compared with "null". reason1 to reason6
                                // are cleared when no real value is given.
                                if (personalReason != null && personalReason.length() > 0) {
                                    if(!personalReason.equals("null")){
                                        SharedPreferenceClass.setValue("reason1", personalReason);
                                    }else {
                                        SharedPreferenceClass.setValue("reason1", "");
                                    }

                                }else {
                                    SharedPreferenceClass.setValue("reason1", "");
                                }

                                // shopReason is stored under reason6, so the key numbers do not
                                // follow the order of the checks. The mapping is personal 1,
                                // business 2, bank 3, reference 4, signature 5 and shop 6.
                                if (shopReason != null && shopReason.length() > 0) {
                                    if(!shopReason.equals("null")){
                                        SharedPreferenceClass.setValue("reason6", shopReason);
                                    }else {
                                        SharedPreferenceClass.setValue("reason6", "");
                                    }

                                }else {
                                    SharedPreferenceClass.setValue("reason6", "");
                                }

                                if (businessReason != null && businessReason.length() > 0) {
                                    if(!businessReason.equals("null")){
                                        SharedPreferenceClass.setValue("reason2", businessReason);
                                    }else {
                                        SharedPreferenceClass.setValue("reason2", "");
                                    }
                                }else {
                                    SharedPreferenceClass.setValue("reason2", "");
                                }

                                if (bankReason != null && bankReason.length() > 0) {
                                    if(!bankReason.equals("null")){
                                        SharedPreferenceClass.setValue("reason3", bankReason);
                                    }else{
                                        SharedPreferenceClass.setValue("reason3", "");
                                    }

                                }else {
                                    SharedPreferenceClass.setValue("reason3", "");
                                }

                                if (refReason != null && refReason.length() > 0) {
                                    if(!refReason.equals("null")){
                                        SharedPreferenceClass.setValue("reason4", refReason);
                                    }else{
                                        SharedPreferenceClass.setValue("reason4", "");
                                    }

                                } else {
                                    SharedPreferenceClass.setValue("reason4", "");
                                }

                                if (digitalSignature != null && digitalSignature.length() > 0) {
                                    if(!digitalSignature.equals("null")){
                                        SharedPreferenceClass.setValue("reason5", digitalSignature);
                                    }else{
                                        SharedPreferenceClass.setValue("reason5", "");
                                    }

                                }else {
                                    SharedPreferenceClass.setValue("reason5", "");
                                }


                                // The status is lowercased before the test. Any value containing
                                // not, such as the notLive default or NotLive, clears the
                                // gateway-approval flag. Every other value sets it, including an
                                // empty liveStatus sent by the server.
                                if (status.toLowerCase().contains("not")) {
                                    SharedPreferenceClass.setBooleanValue("isPaymentGatewayApprovedFromShopify", false);
                                } else {
                                    SharedPreferenceClass.setBooleanValue("isPaymentGatewayApprovedFromShopify", true);
                                }

                            // Read and write share one try, so an absent businessImageInside keeps
                            // the previously stored value. The same holds for businessName,
                            // businessImageOutside, ntnImage, shopOwnership and duration below.
                            try{
                                String urlImage = data.getString("businessImageInside");
                                SharedPreferenceClass.setValue("businessImageInside", urlImage);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // An absent posStatus stores an empty string under newStatusPos,
                            // because the read falls back to "" before the separate write.
                            String statusPos = "";
                                try
                                {
                                    statusPos = data.getString("posStatus");
                                }
                                catch (JSONException e)
                                {e.printStackTrace();statusPos = "";}

                                try
                                {
                                    SharedPreferenceClass.setValue("newStatusPos", statusPos);
                                }
                                catch (Exception e)
                                {e.printStackTrace();}


                            try{
                                String bName = data.getString("businessName");
                                SharedPreferenceClass.setValue("businessName", bName);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try{
                                String urlImage = data.getString("businessImageOutside");
                                SharedPreferenceClass.setValue("businessImageOutside", urlImage);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try{
                                String urlImage = data.getString("ntnImage");
                                SharedPreferenceClass.setValue("ntnImage", urlImage);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try{
                                String urlImage = data.getString("shopOwnership");
                                SharedPreferenceClass.setValue("shopOwnership", urlImage);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try{
                                String urlImage = data.getString("duration");
                                SharedPreferenceClass.setValue("duration", urlImage);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                                // Defaults to Active, so an absent key hides the intro. Only the
                                // exact, case-sensitive value Active hides it; anything else,
                                // including active in lowercase, shows it.
                                String kycActionSettings = "Active";
                                try
                                {
                                    kycActionSettings = data.getString("kycFromSetting");
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                if(kycActionSettings.equals("Active")){
                                    SharedPreferenceClass.setBooleanValue("showUserIntro", false);
                                }else{
                                    SharedPreferenceClass.setBooleanValue("showUserIntro", true);
                                }


                                // Same exact-match rule with the default inActive. Only Active
                                // sets the paymentStatus flag to true, and an absent key stores
                                // false.
                                String pStatus = "inActive";


                                try
                                {
                                    pStatus = data.getString("paymentStatus");
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                if(pStatus.equals("Active")){
                                    SharedPreferenceClass.setBooleanValue("paymentStatus", true);
                                }else{
                                    SharedPreferenceClass.setBooleanValue("paymentStatus", false);
                                }

                                try{
                                    String vsCardImage = data.getString("visitingCardImage");
                                    SharedPreferenceClass.setValue("visitingCardImage", vsCardImage);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                try{
                                    String vsCardImage = data.getString("location");
                                    SharedPreferenceClass.setValue("location", vsCardImage);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            // If the pos_onboard_kyc object or its posKycstatus key is absent, the
                            // whole block is skipped and every POS section flag keeps its stored
                            // value. inProcess and success set every section flag to true. Any
                            // other non-empty status derives each flag from its own section status
                            // below, and an empty status changes nothing.
                            try
                            {
                                JSONObject jsonObject = data.getJSONObject("pos_onboard_kyc");
                                try{

                                    String statusKyc = jsonObject.getString("posKycstatus");

                                    if (statusKyc != null && statusKyc.length() > 0){

                                        if (statusKyc.equals("inProcess")) {
                                            SharedPreferenceClass.setBooleanValue("isNewInfoAddedKyc", true);
                                            SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isShopInfoAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isDocumentsAdded", true);

                                        } else if (statusKyc.equals("success")) {
                                            SharedPreferenceClass.setBooleanValue("isNewInfoAddedKyc", true);
                                            SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isShopInfoAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isDocumentsAdded", true);

                                            SharedPreferenceClass.setBooleanValue("isNewInfoAddedKyc", true);
                                            SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                        }else{
                                            // Each section status starts as pending. The six reads
                                            // share one try, so the first absent key stops the
                                            // later reads. For example, if shopInfoStatus is
                                            // absent, pBusiness keeps the server value and the
                                            // remaining five stay pending, which marks those
                                            // sections as not added.
                                            String pBusiness = "pending";
                                            String pShop = "pending";
                                            String pFinancial = "pending";
                                            String prtnerShips = "pending";
                                            String block = "pending";
                                            String director = "pending";

                                            try{
                                              pBusiness = jsonObject.getString("businessInfoStatus");
                                              pShop = jsonObject.getString("shopInfoStatus");
                                              pFinancial = jsonObject.getString("financialInfoStatus");
                                              prtnerShips = jsonObject.getString("partnershipStatus");
                                              block = jsonObject.getString("businessImagesStatus");
                                              director = jsonObject.getString("directorStatus");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }


                                            if (pBusiness != null && pBusiness.length() > 0) {
                                                // The test is a case-insensitive exact match.
                                                // Pending and PENDING count as not added, while a
                                                // value such as pending_docs counts as added because
                                                // it is not exactly pending.
                                                if(!pBusiness.toLowerCase().equals("pending")){
                                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                                } else {
                                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", false);
                                                }
                                            } else {
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", false);
                                            }

                                            if (pShop != null && pShop.length() > 0) {
                                                if(!pShop.toLowerCase().equals("pending")){
                                                    SharedPreferenceClass.setBooleanValue("isShopInfoAdded", true);
                                                } else {
                                                    SharedPreferenceClass.setBooleanValue("isShopInfoAdded", false);
                                                }
                                            } else {
                                                SharedPreferenceClass.setBooleanValue("isShopInfoAdded", false);
                                            }

                                            if (pFinancial != null && pFinancial.length() > 0) {
                                                if(!pFinancial.toLowerCase().equals("pending")){
                                                    SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded", true);
                                                } else {
                                                    SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded", false);
                                                }
                                            } else {
                                                SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded", false);
                                            }

                                            if (prtnerShips != null && prtnerShips.length() > 0) {
                                                if(!prtnerShips.toLowerCase().equals("pending")){
                                                    SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                                                } else {
                                                    SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", false);
                                                }
                                            } else {
                                                SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", false);
                                            }

                                            // pBusiness is tested a second time to set
                                            // isBusinessDetailsAdded, so in this branch the two
                                            // business flags always end up with the same value.
                                            if (pBusiness != null && pBusiness.length() > 0) {
                                                if(!pBusiness.toLowerCase().equals("pending")){
                                                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", true);
                                                } else {
                                                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", false);
                                                }
                                            } else {
                                                SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", false);
                                            }

                                            if (block != null && block.length() > 0) {
                                                if(!block.toLowerCase().equals("pending")){
                                                    SharedPreferenceClass.setBooleanValue("isDocumentsAdded", true);
                                                } else {
                                                    SharedPreferenceClass.setBooleanValue("isDocumentsAdded", false);
                                                }
                                            } else {
                                                SharedPreferenceClass.setBooleanValue("isDocumentsAdded", false);
                                            }

                                            // directorStatus can only raise
                                            // isPartnersDetailsAdded. A non-pending or empty value
                                            // sets it to true, and a pending value writes back
                                            // whatever the partnership test just stored. So
                                            // partnershipStatus done with directorStatus pending
                                            // gives true, while both pending gives false.
                                            if (director != null && director.length() > 0) {
                                                if(!director.toLowerCase().equals("pending")){
                                                    SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                                                } else {
                                                    if(SharedPreferenceClass.getBooleanValue("isPartnersDetailsAdded", false)){
                                                        SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                                                    }
                                                    else {
                                                        SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", false);
                                                    }
                                                }
                                            } else {
                                                SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                                            }
                                        }
                                    }

                                }catch(JSONException e)
                                {
                                    e.printStackTrace();
                                }

                            }
                            catch (JSONException e)
                            {e.printStackTrace();}


                            try
                            {
                                String paymentGatewayStatus = data.getString("paymentStatus");
                                SharedPreferenceClass.setValue("paymentStatus", paymentGatewayStatus);
                            }
                            catch (JSONException e)
                            {e.printStackTrace();}
                                // From here on, most fields are read and stored in one try, so an
                                // absent key keeps the previously stored value rather than
                                // clearing it.
                                try
                                {
                                    String deadlineDate = "";
                                    deadlineDate = data.getString("deadlineDate");
                                    SharedPreferenceClass.setValue("deadlineDate", deadlineDate);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                try
                                {
                                    String msgAggreement = "";
                                    msgAggreement = data.getString("msg");
                                    SharedPreferenceClass.setValue("msg", msgAggreement);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

		                        String chequeImage = "";

                                try
                                {
                                    chequeImage = data.getString("chequeImage");
                                    SharedPreferenceClass.setValue("chequeImage", chequeImage);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String cnicFather = "";

                                try
                                {
                                    cnicFather = data.getString("cnicFather");
                                    SharedPreferenceClass.setValue("cnicFather", cnicFather);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String ref1_name = "";
                                try
                                {
                                    ref1_name = data.getString("ref_name1");
                                    SharedPreferenceClass.setValue("ref_name1", ref1_name);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String ref1_cnic = "";
                                try
                                {
                                    ref1_cnic = data.getString("ref_CNIC1");
                                    SharedPreferenceClass.setValue("ref_CNIC1", ref1_cnic);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String ref1_phone = "";
                                try
                                {
                                    ref1_phone = data.getString("ref_phone1");
                                    SharedPreferenceClass.setValue("ref_phone1", ref1_phone);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String add_cnic = "";
                                try
                                {
                                    // The server's address field is stored under the key
                                    // address_cnic, not address.
                                    add_cnic = data.getString("address");
                                    SharedPreferenceClass.setValue("address_cnic", add_cnic);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String ref1_relation = "";
                                try
                                {
                                    ref1_relation = data.getString("ref_relation1");
                                    SharedPreferenceClass.setValue("ref_relation1", ref1_relation);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String ref2_name = "";
                                try
                                {
                                    ref2_name = data.getString("ref_name2");
                                    SharedPreferenceClass.setValue("ref_name2", ref2_name);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String ref2_cnic = "";
                                try
                                {
                                    ref2_cnic = data.getString("ref_CNIC2");
                                    SharedPreferenceClass.setValue("ref_CNIC2", ref2_cnic);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String ref2_phone = "";
                                try
                                {
                                    ref2_phone = data.getString("ref_phone2");
                                    SharedPreferenceClass.setValue("ref_phone2", ref2_phone);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String ref2_relation = "";
                                try
                                {
                                    ref2_relation = data.getString("ref_relation2");
                                    SharedPreferenceClass.setValue("ref_relation2", ref2_relation);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String signature_image_url = "";
                                try
                                {
                                    signature_image_url = data.getString("digital_signature_image");
                                    SharedPreferenceClass.setValue("digital_signature_image", signature_image_url);

                                }
                                catch (JSONException e)
                                {e.printStackTrace();}


                                String agr_date = "";
                                try
                                {
                                    agr_date = data.getString("requestDate");
                                    // requestDate is stored under signed_aggreement_date, which is
                                    // spelled as written here.
                                    SharedPreferenceClass.setValue("signed_aggreement_date", agr_date);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String issue_date = "";
                                try
                                {
                                    issue_date = data.getString("issueDate");
                                    SharedPreferenceClass.setValue("issueDate", issue_date);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String expiry_date = "";
                                try
                                {
                                    expiry_date = data.getString("expiryDate");
                                    SharedPreferenceClass.setValue("expiryDate", expiry_date);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String profilePicUrl = "";
                                try
                                {
                                    profilePicUrl = data.getString("profilePicUrl");
                                    SharedPreferenceClass.setValue("profilePicUrl", profilePicUrl);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String frontPicUrl = "";
                                try
                                {
                                    frontPicUrl = data.getString("frontPicUrl");
                                    SharedPreferenceClass.setValue("frontPicUrl", frontPicUrl);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String backPicUrl = "";
                                try
                                {
                                    backPicUrl = data.getString("backPicUrl");
                                    SharedPreferenceClass.setValue("backPicUrl", backPicUrl);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String bankName = "";
                                try
                                {
                                    bankName = data.getString("bankName");
                                    SharedPreferenceClass.setValue("bankName", bankName);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String bankAccount = "";
                                try
                                {
                                    bankAccount = data.getString("bankAccount");
                                    SharedPreferenceClass.setValue("bankAccount", bankAccount);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String accountTitle = "";
                                try
                                {
                                    accountTitle = data.getString("accountTitle");
                                    SharedPreferenceClass.setValue("accountTitle", accountTitle);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String utilityBill = "";
                                try
                                {
                                    utilityBill = data.getString("utilityBill");
                                    SharedPreferenceClass.setValue("utilityBill", utilityBill);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String name = "";
                                try
                                {
                                    name = data.getString("name");
                                    SharedPreferenceClass.setValue("name", name);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String fatherName = "";
                                try
                                {
                                    fatherName = data.getString("fatherName");
                                    SharedPreferenceClass.setValue("fatherName", fatherName);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                String DOB = "";
                                try
                                {
                                    // The date of birth is written under both d_o_b and dob, so
                                    // readers of either key see the same value.
                                    DOB = data.getString("d_o_b");
                                    SharedPreferenceClass.setValue("d_o_b", DOB);
                                    SharedPreferenceClass.setValue("dob", DOB);
                                }
                                catch (JSONException e)
                                {e.printStackTrace();}

                                // An absent status becomes an empty string. The else branch below
                                // then stores pending as the state and leaves isKycDone untouched.
                                String kycStatus = "";
                                try
                                {
                                    kycStatus = data.getString("status");
                                }
                                catch (JSONException e)
                                {e.printStackTrace();kycStatus = "";}

                                // This block runs after the POS block, so for the four known
                                // statuses its writes to isBusinessInformationAdded replace
                                // whatever that block stored. An unknown non-empty status updates
                                // only isKycDone.
                                if (kycStatus != null && kycStatus.length() > 0) {
                                    // read by money out: the wallet's KYC approved
                                    SharedPreferenceClass.setBooleanValue("isKycDone", kycStatus.equals("success"));

                                    // success, inProcess and cancelled all mark the personal,
                                    // business and bank sections as added. They differ only in the
                                    // text stored in isKycInReview.
                                    if (kycStatus.equals("success")) {
                                        SharedPreferenceClass.setValue("isKycInReview", "success");
                                        SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded", true);
                                        SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                        SharedPreferenceClass.setBooleanValue("isBankInformation", true);
                                    } else if (kycStatus.equals("inProcess")) {
                                        SharedPreferenceClass.setValue("isKycInReview", "inProcess");
                                        SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded", true);
                                        SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                        SharedPreferenceClass.setBooleanValue("isBankInformation", true);
                                    } else if (kycStatus.equals("cancelled")) {
                                        SharedPreferenceClass.setValue("isKycInReview", "cancelled");
                                        SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded", true);
                                        SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                        SharedPreferenceClass.setBooleanValue("isBankInformation", true);
                                    } else if (kycStatus.equals("pending")) {
                                        // For pending, each section flag comes from that section's
                                        // own status instead of being set in bulk.
                                        SharedPreferenceClass.setValue("isKycInReview", "pending");

                                        String personalStatus = "";
                                        String businessStatus = "";
                                        String bankStatus = "";
                                        String refStatus = "";

                                        try
                                        {
                                            personalStatus = data.getString("personalStatus");
                                        }
                                        catch (JSONException e)
                                        {e.printStackTrace();personalStatus = "";}

                                        try
                                        {
                                            businessStatus = data.getString("businessStatus");
                                        }
                                        catch (JSONException e)
                                        {e.printStackTrace();businessStatus = "";}

                                        try
                                        {
                                            bankStatus = data.getString("bankStatus");
                                        }
                                        catch (JSONException e)
                                        {e.printStackTrace();bankStatus = "";}

                                        try
                                        {
                                            refStatus = data.getString("referenceStatus");
                                        }
                                        catch (JSONException e)
                                        {e.printStackTrace();refStatus = "";}

                                        // contains is case-sensitive, so only statuses holding
                                        // inProcess in that exact case count as added. Anything
                                        // else, including an absent key, clears the flag:
                                        // personalStatus inProcess gives true, and approved gives
                                        // false.
                                        if (personalStatus != null && personalStatus.contains("inProcess")) {
                                            SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded", true);
                                        } else {
                                            SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded", false);
                                        }

                                        if (businessStatus != null && businessStatus.contains("inProcess")) {
                                            SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                        } else {
                                            SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", false);
                                        }

                                        if (bankStatus != null && bankStatus.contains("inProcess")) {
                                            SharedPreferenceClass.setBooleanValue("isBankInformation", true);
                                        } else {
                                            SharedPreferenceClass.setBooleanValue("isBankInformation", false);
                                        }

                                        // isReferenceAdded is only ever set to true here. Other
                                        // reference states leave the stored value unchanged.
                                        if (refStatus != null && refStatus.contains("inProcess")) {
                                            SharedPreferenceClass.setBooleanValue("isReferenceAdded", true);
                                        }

                                    }


                                } else {
                                    SharedPreferenceClass.setValue("isKycInReview", "pending");
                                }

                            }
                        }
                        catch (JSONException e)
                        {
                            // Reached only when code, message or data is absent or malformed.
                            // Field-level failures are caught inside.
                            e.printStackTrace();
                            Toast.makeText(context, "Response parsing error", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP error writes nothing, so all preferences keep their
                        // last values.
                        error.printStackTrace();
                        Toast.makeText(context, "Request error", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            // Same bearer header as the form post. An empty stored token still sends Bearer
            // followed by a space.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", token);
                return headers;
            }




        };

        requestQueue.add(stringRequest);
    }


    /**
     * Handles request 0 from the camera intent, request 1100 from the image file picker and
     * request 100 from the gallery chooser. All paths end by starting the upload chain.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);


        // Camera result. The image itself is not in the returned intent; it is read back from the
        // file that createImageFile registered.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // The path is set by createImageFile. If it is null or empty the file cannot be
                // located, so the user is asked to pick from the gallery instead and nothing is
                // uploaded.
                String tempImagePath = MyApplication.cameraPhotoPath;
                if (tempImagePath == null || tempImagePath.isEmpty()) {

                    imagePick = false;
                    Toast.makeText(this, "Error!\nSelect image from gallery.", Toast.LENGTH_SHORT).show();
                } else {
                    Uri imageUri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                    Bitmap bitmap2 = null;
                    try {
                        // getBitmap decodes the whole file. scaleDown then receives the decoded
                        // bitmap together with 1024 and the source URI, and its result replaces
                        // bitmap only when decoding succeeded.
                        bitmap2 = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);


                        if (bitmap2 != null) {
                            bitmap = scaleDown(bitmap2, 1024, imageUri, true);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap2 != null) {


                        if (bitmap != null) {

                            // The scaled image is also written as JPEG to didukaantemp.jpg in
                            // internal storage. The gallery branch uses the same name, so each new
                            // image overwrites the last one. Write errors are ignored and do not
                            // stop the upload.
                            File destination = new File(getFilesDir(), "didukaantemp" + ".jpg");
                            OutputStream outputStream = null;

                            try {
                                outputStream = new FileOutputStream(destination);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream); // Adjust quality as needed

                                outputStream.flush();

                                outputStream.close();
                            } catch (Exception e) {
                            }

                            // imagePick becomes true only once both the decoded and the scaled
                            // bitmap exist.
                            imagePick = true;
                        } else {
                            imagePick = false;
                        }

                    } else {
                        imagePick = false;
                    }

                    bitmapHome = bitmap;

                    // Every new capture resets isSignatureMatched to false.
                    isSignatureMatched = false;
                    imvSign.setImageBitmap(bitmap);
                    try{
                        // The empty name makes the multipart file name .png. The upload's success
                        // listener carries the chain on into sendPostRequest and then
                        // getKycStatus.
                        uploadImageFile(this, bitmap, "");
                    }catch (Exception e){e.printStackTrace();}

                }

            } else {
                // A cancelled or failed capture only clears imagePick. Nothing is shown or
                // uploaded.
                imagePick = false;
            }
        } else if ((requestCode == 1100 || requestCode == 100) && (resultCode == RESULT_OK)) {
            // Both pickers return a content URI in data.getData(). A cancelled pick fails the
            // RESULT_OK test above and is ignored without a message.
            Uri uri = data.getData();
            Bitmap bitmap1 = null;
            try {
                bitmap1 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (bitmap1 != null)
            {
                // Unlike the camera branch, the picked image is used at full size without
                // scaleDown. Its temporary copy is also written at JPEG quality 80 rather than
                // 100.
                bitmap = bitmap1;
                File destination = new File(getFilesDir(),
                        "didukaantemp" + ".jpg");
                    try {
                        OutputStream outputStream = new FileOutputStream(destination);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream); // Adjust quality as needed
                        outputStream.flush();
                        outputStream.close();
                    } catch (Exception e) {
                    }
                imvSign.setImageBitmap(bitmap);
                try{
                    // Same upload chain as the camera branch. A decoding failure leaves bitmap1
                    // null, and then nothing is shown or uploaded.
                    uploadImageFile(this, bitmap, "");
                }catch (Exception e){e.printStackTrace();}

            }
        }
    }

   /**
    * Builds the screen. It loads the terms page into the WebView, makes the ScrollView sr visible
    * after a delay, wires rvHead to the view and edit flow, and preloads any signature that was
    * submitted earlier.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sign_agreement);
        // The preference helper receives the application context before the first preference read
        // in this activity, including the one inside assignValues.
        SharedPreferenceClass.getInstance(this.getApplicationContext());
        assignValues();

       rvHead = findViewById(R.id.rvHead);
       webView = findViewById(R.id.webView);
       btnCreate1 = findViewById(R.id.btnCreate1);
       checkbox = findViewById(R.id.checkbox);
       rvCheck = findViewById(R.id.rvCheck);
       tvDate = findViewById(R.id.tvSign);
       back = findViewById(R.id.back);
       bottomRv1 = findViewById(R.id.bottomRv);

       imvSign = findViewById(R.id.imvSign);
       back.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               finish();
           }
       });

       // The edit extra, defaulting to false, decides what rvHead does when no earlier signature
       // is loaded. If it is false and sBitmap is null, a tap does nothing.
       boolean isEdit = getIntent().getBooleanExtra("edit", false);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must stay enabled for the javascript: URL run in onPageFinished. A wide
        // viewport combined with overview mode scales the page to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

       // Set layout algorithm to fit content
       webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

       TextView tvPhone = findViewById(R.id.tvPhone);
        String phone = MyApplication.phone_without_plus;

       // The number is read once here. If it is still null, the TextView simply shows nothing.
       tvPhone.setText(phone);

       // Disable horizontal scrollbar
       webView.setHorizontalScrollBarEnabled(false);
       // Disable horizontal scrolling

       webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
       webView.setWebViewClient(new WebViewClient() {

           @Override
           public void onPageFinished(WebView view, String url) {

               // After each page load, the body's margin and padding are removed and horizontal
               // overflow is hidden, so the terms fit the WebView's width without sideways
               // scrolling.
               view.loadUrl("javascript:(function() {" +
                       "document.body.style.margin='0';" +
                       "document.body.style.padding='0';" +
                       "document.body.style.overflowX='hidden';" +
                       "})()");
           }
       });
        boolean isShow = false;
        try {
            isShow = getIntent().getBooleanExtra("show", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isEditNew = getIntent().getBooleanExtra("edit", true);

        webView.loadUrl(Urls.urls + "posTermsConditions");
        sr = findViewById(R.id.sr);
        Handler handler = new Handler();
        // The ScrollView becomes visible 2500 ms after onCreate, on the main thread, whether or
        // not the terms page has finished loading.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sr.setVisibility(View.VISIBLE);
            }
        }, 2500);

        rvHead.setOnClickListener(v -> {
            if (isEdit) {
                if (sBitmap != null) {
                    showCustomDialog(NewSignAgreement.this, sBitmap, "Sign Image", true, new OnDialogButtonClickListener() {
                        @Override
                        public void onEditClicked() {
                            // Handle edit action
                            if (!hasPermissions(NewSignAgreement.this, PERMISSIONS)) {
                                ActivityCompat.requestPermissions(NewSignAgreement.this, PERMISSIONS, PERMISSION_ALL);
                                // On API 31 (S) and above, the picker opens straight after the
                                // permission request. Below that, a tap with missing permissions
                                // only requests them, and the user must tap again.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    try {
                                        showPhotoDialogue(NewSignAgreement.this);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else
                                showPhotoDialogue(NewSignAgreement.this);

                        }

                        @Override
                        public void onCloseClicked() {
                        }
                    });
                } else {
                    if (!hasPermissions(NewSignAgreement.this, PERMISSIONS)) {
                        ActivityCompat.requestPermissions(NewSignAgreement.this, PERMISSIONS, PERMISSION_ALL);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            try {
                                showPhotoDialogue(NewSignAgreement.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } else
                        showPhotoDialogue(NewSignAgreement.this);
                }
            } else {
                if (sBitmap != null) {
                    // Without the edit extra, a tap still shows the stored signature, and the
                    // dialog's edit callback can still open the picker. The only difference is the
                    // false flag passed to showCustomDialog.
                    showCustomDialog(NewSignAgreement.this, sBitmap, "Sign Image", false, new OnDialogButtonClickListener() {
                        @Override
                        public void onEditClicked() {
                            // Handle edit action

                            if (!hasPermissions(NewSignAgreement.this, PERMISSIONS)) {
                                ActivityCompat.requestPermissions(NewSignAgreement.this, PERMISSIONS, PERMISSION_ALL);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    try {
                                        showPhotoDialogue(NewSignAgreement.this);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                showPhotoDialogue(NewSignAgreement.this);
                            }
                        }

                        @Override
                        public void onCloseClicked() {
                        }
                    });
                }
            }
        });

       try
       {
           // Reads the reference stored by uploadImageFileOriginal or getKycStatus. The length
           // test skips empty or very short values; an empty preference has length 0 and loads
           // nothing.
           String signatureImage = SharedPreferenceClass.getValue("submittedSignatureOnWhite","");

           if(signatureImage.length()>10){
               // The first load decodes the image into sBitmap for rvHead's dialog. onLoadCleared
               // leaves sBitmap unchanged, so the last decoded bitmap stays available.
               Glide.with(this)
                       .asBitmap()
                       .load(signatureImage)
                       .placeholder(R.drawable.load)
                       .into(new CustomTarget<Bitmap>() {
                           @Override
                           public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                sBitmap = resource;
                           }


                           @Override
                           public void onLoadCleared(@Nullable Drawable placeholder) {

                           }
                       });
               try
               {
                   // A separate, independent load shows the same image in imvSign. A failure here
                   // does not affect the sBitmap load above.
                   Glide.with(this)
                           .load(signatureImage)
                           .placeholder(R.drawable.load)
                           .into(imvSign);
               }
               catch (Exception e)
               {e.printStackTrace();}

           }
       }
       catch (Exception e)
       {e.printStackTrace();}






    }


    @Override
    public void onResume()
    {
        super.onResume();
        // assignPhone runs every time the activity comes back to the foreground, keeping
        // MyApplication.phone_without_plus filled for the requests. tvPhone is set only in
        // onCreate, so it is not refreshed here.
        assignPhone();
    }
}
