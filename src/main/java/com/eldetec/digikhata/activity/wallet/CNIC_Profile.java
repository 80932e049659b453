/*
 * Lets the user take front and back CNIC pictures and a profile picture with the camera, shows
 * them, and uploads all three with fixed form fields as one multipart POST. Each tap on a frame
 * checks the camera and storage permissions, then starts the camera with request code 0, 1 or 2.
 * createImageFile leaves the target path in MyApplication.cameraPhotoPath, and onActivityResult
 * reads that path back, scales the picture and stores it in the matching static bitmap and view.
 * Pictures saved earlier are shown from URLs kept in shared preferences. The update button fills
 * any empty bitmap from the picture on screen and asks for confirmation, and sendcard then posts
 * the three PNG-encoded bitmaps with the saved user id and bearer token.
 */
package com.eldetec.digikhata.activity.wallet;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CNIC_Profile extends ParentClass {

    /**
     * Request code for the permission request; onRequestPermissionsResult matches on it.
     */
    private static final int PERMISSION_ALL = 1;
    public boolean Minimize = false;
    LinearLayout linearfront, linearback, linaerprofile;
    /**
     * The three bitmaps are static, so within the process they outlive this activity instance.
     * bitmap is the front slot (request code 0), bitmap2 the back (1) and bitmap3 the profile (2),
     * and sendcard reads them when the request body is built.
     */
    private static Bitmap bitmap;
    private static Bitmap bitmap2;
    private static Bitmap bitmap3;
    String atUserId;
    ImageView frontpic, backpic, profilepic;
    Button btnupdate;
    /**
     * Both permissions must be granted before any capture starts; every frame tap checks
     * hasPermissions against this array.
     */
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Creates an empty .jpg in the app's external Pictures directory for the camera to write into.
     * createTempFile adds its own random part to the prefix, so two calls in the same millisecond
     * still get distinct files. Throws IOException if the file cannot be created, which the caller
     * catches.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = ViewUtils.appendCurrentTimeMillis(new StringBuilder("JPEG_"), "_");
        String imageFileName = timeStamp;
        // getExternalFilesDir returns null when shared storage is unavailable, and
        // File.createTempFile then falls back to the default temporary directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save the file path so the photo can be read back after capture
        MyApplication.cameraPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Starts the camera for one slot chosen by imageName: "0" is the front, "1" the back and "2"
     * the profile with front-camera hints, and the same number becomes the request code that
     * onActivityResult switches on. Another value, a missing camera app or a failed file creation
     * starts nothing and shows no message; only an exception reaching the outer catch shows the
     * toast.
     */
    private void dispatchTakePictureIntent(Context context, String imageName) {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The authority must match a FileProvider configured for the app, otherwise
                    // getUriForFile throws and the outer catch shows "Camera Error!".
                    Uri photoURI = FileProvider.getUriForFile(this,
                            "com.eldetec.digikhata.fileprovider",
                            photoFile);

                    if (imageName != null && imageName.equals("0")) {
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, 0);
                    } else if (imageName != null && imageName.equals("1")) {
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, 1);
                    } else if (imageName != null && imageName.equals("2")) {
                        // These extras are not part of the standard capture intent, so a camera
                        // app may ignore them and open its default lens.
                        takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        takePictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                        takePictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, 2);
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(context, "Camera Error!", Toast.LENGTH_SHORT).show();
        }
    }

    ImageView btn_back;

    /**
     * Encodes the front bitmap as PNG. PNG is lossless, so the quality value 80 has no effect and
     * the byte size depends only on the image. A null bitmap throws NullPointerException.
     */
    public byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Same encoding as getFileDataFromDrawable, used for the back picture.
     */
    public byte[] getFileDataFromDrawable2(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Same encoding again, used for the profile picture.
     */
    public byte[] getFileDataFromDrawable3(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Each case reads the photo from MyApplication.cameraPhotoPath, the path of the latest
     * createImageFile call, and not from data, because with EXTRA_OUTPUT the camera writes to that
     * file and may return no Intent. A cancelled capture changes nothing, and a failed read leaves
     * the slot as it was. If scaleDown throws, the old bitmap stays; if it returns null, the
     * static bitmap becomes null while the view keeps its old picture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap imageBitmap = null;
        Uri uri;
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    if (MyApplication.cameraPhotoPath != null && !MyApplication.cameraPhotoPath.isEmpty()) {
                        uri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        try {
                            imageBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (imageBitmap != null) {
                            try {
                                // scaleDown gets 800, the file URI and true, and its result, not
                                // the full-size capture, is what is shown and later uploaded.
                                bitmap = scaleDown(imageBitmap, 800, uri, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bitmap != null) {
                                ImageModel imageModel = new ImageModel();
                                imageModel.setBitmap(bitmap);
                                frontpic.setImageBitmap(bitmap);
                            }
                        }
                    } else {
                        // Reached only when MyApplication.cameraPhotoPath is null or empty after a
                        // successful capture.
                        Toast.makeText(this, "Error!\nSelect image from gallery.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    if (MyApplication.cameraPhotoPath != null && !MyApplication.cameraPhotoPath.isEmpty()) {
                        uri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        try {
                            imageBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (imageBitmap != null) {
                            try {
                                bitmap2 = scaleDown(imageBitmap, 800, uri, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bitmap2 != null) {
                                ImageModel imageModel = new ImageModel();
                                imageModel.setBitmap(bitmap2);
                                backpic.setImageBitmap(bitmap2);
                            }
                        }
                    } else {
                        Toast.makeText(this, "Error!\nSelect image from gallery.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    if (MyApplication.cameraPhotoPath != null && !MyApplication.cameraPhotoPath.isEmpty()) {
                        uri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        try {
                            imageBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (imageBitmap != null) {
                            try {
                                bitmap3 = scaleDown(imageBitmap, 800, uri, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bitmap3 != null) {
                                ImageModel imageModel = new ImageModel();
                                imageModel.setBitmap(bitmap3);
                                profilepic.setImageBitmap(bitmap3);
                            }
                        }
                    } else {
                        Toast.makeText(this, "Error!\nSelect image from gallery.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Shown by sendcard for the whole upload and dismissed in both response listeners.
     */
    ProgressDialog progressDialog;

    /**
     * Binds the views, shows any saved pictures, and wires the back, capture and update handlers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile2);
        progressDialog = new ProgressDialog(this);

        frontpic = findViewById(R.id.frontpic);
        backpic = findViewById(R.id.backpic);
        profilepic = findViewById(R.id.profilepic);

        btn_back = findViewById(R.id.btn_back);

        linearfront = findViewById(R.id.linearfront);
        linearback = findViewById(R.id.linearback);
        btnupdate = findViewById(R.id.btnupdate);
        linaerprofile = findViewById(R.id.linaerprofile);

        // A missing key gives "", and the literal text "null" is skipped as well, so a slot
        // without a saved URL gets no picture loaded.
        String cnicFrontPath = SharedPreferenceClass.getValue("cnic_front", "");
        String cnicBackPath = SharedPreferenceClass.getValue("cnic_back", "");
        String profilePath = SharedPreferenceClass.getValue("profile_pic", "");

        if (cnicFrontPath != null && !cnicFrontPath.isEmpty() && !cnicFrontPath.equals("null")) {
            // Glide loads asynchronously, so frontpic may have no drawable yet if update is
            // pressed before the load finishes.
            Glide.with(this)
                    .load(cnicFrontPath)
                    .into(frontpic);
        }

        if (cnicBackPath != null && !cnicBackPath.isEmpty() && !cnicBackPath.equals("null")) {
            Glide.with(this)
                    .load(cnicBackPath)
                    .into(backpic);
        }

        if (profilePath != null && !profilePath.isEmpty() && !profilePath.equals("null")) {
            Glide.with(this)
                    .load(profilePath)
                    .into(profilepic);
        }


        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        // All three frames follow one rule: without both permissions a tap only requests them, and
        // the user must tap again after granting, because onRequestPermissionsResult does not
        // start the camera.
        linearfront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hasPermissions(CNIC_Profile.this, PERMISSIONS)) {
                    Minimize = false;
                    ActivityCompat.requestPermissions(CNIC_Profile.this, PERMISSIONS, PERMISSION_ALL);
                } else {
                    Minimize = false;
                    dispatchTakePictureIntent(CNIC_Profile.this, "0");
                }
            }
        });
        linearback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hasPermissions(CNIC_Profile.this, PERMISSIONS)) {
                    Minimize = false;
                    ActivityCompat.requestPermissions(CNIC_Profile.this, PERMISSIONS, PERMISSION_ALL);
                } else {
                    Minimize = false;
                    dispatchTakePictureIntent(CNIC_Profile.this, "1");
                }
            }
        });
        linaerprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hasPermissions(CNIC_Profile.this, PERMISSIONS)) {
                    Minimize = false;
                    ActivityCompat.requestPermissions(CNIC_Profile.this, PERMISSIONS, PERMISSION_ALL);
                } else {
                    Minimize = false;
                    dispatchTakePictureIntent(CNIC_Profile.this, "2");
                }


            }
        });

        // Collects the three pictures and asks for confirmation before uploading.
        btnupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable drawable = frontpic.getDrawable();
                Drawable drawable2 = backpic.getDrawable();
                Drawable drawable3 = profilepic.getDrawable();

                // A slot not captured in this process takes a copy of the picture on screen, so the
                // upload always carries three parts; a slot with no picture shown stays empty.
                if (bitmap == null && drawable instanceof BitmapDrawable) {
                    // copy makes an immutable ARGB_8888 bitmap separate from the one the view
                    // draws, so the upload does not depend on what the view shows later;
                    // instanceof is false for a null drawable, so a view with nothing loaded is
                    // skipped.
                    bitmap = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
                }
                if (bitmap2 == null && drawable2 instanceof BitmapDrawable) {
                    bitmap2 = ((BitmapDrawable) drawable2).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
                }
                if (bitmap3 == null && drawable3 instanceof BitmapDrawable) {
                    bitmap3 = ((BitmapDrawable) drawable3).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
                }

                // All three parts are required. If any one is missing, for example a profile slot
                // never captured and with no saved picture, nothing is sent.
                if (bitmap != null && bitmap2 != null && bitmap3 != null) {
                    final Dialog dialog = new Dialog(CNIC_Profile.this);
                    dialog.setContentView(R.layout.dialog_update_confirm);

                    final TextView positiveButton = (TextView) dialog.findViewById(R.id.btnupdate);
                    final TextView negativeButton = (TextView) dialog.findViewById(R.id.btnClose);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The confirmation dialog is dismissed before sendcard shows the
                            // progress dialog.
                            sendcard();
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                } else {
                    Toast.makeText(CNIC_Profile.this, "Select Image", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Checks every permission again instead of reading grantResults, so a partial grant counts as
     * a refusal. The PERMISSION_ALL case has no break and falls into default, which only breaks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_ALL:
                if (!hasPermissions(this, PERMISSIONS)) {
                    Toast.makeText(getApplicationContext(), "You need to allow all " +
                            "permissions", Toast.LENGTH_LONG).show();
                } else {
                    Minimize = false;
                }
            default:
                break;
        }
    }

    /**
     * Posts the three bitmaps and fixed fields as one multipart request. atUserId is read here,
     * before the request is queued, because getParams runs later when Volley builds the body.
     * Precondition: bitmap, bitmap2 and bitmap3 are non-null, which the update button checks.
     */
    public void sendcard() {

        atUserId = SharedPreferenceClass.getValue("atUserId", "");
        String authorizationToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        String url = Urls.urls + "api/updateUserInfo?";
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            // The body is decoded with the platform default charset and must be a
                            // JSON object with an int code and a string message. A missing key
                            // throws JSONException and takes the catch path. Success is judged
                            // only by code equal to 200.
                            JSONObject obj = new JSONObject(new String(response.data));
                            int code = obj.getInt("code");
                            String msg = obj.getString("message");
                            if (code == 200) {
                                Toast.makeText(CNIC_Profile.this, "CNIC information successfully updated", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(CNIC_Profile.this, "Error" + msg, Toast.LENGTH_SHORT).show();
                            }
                            progressDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(CNIC_Profile.this, "Error" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            // Volley sends timeouts, connection failures and HTTP statuses outside
                            // 200–299 here, and all of them get the same toast.
                            Toast.makeText(CNIC_Profile.this, "Volly Server Error", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {

            // Builds the three file parts when the body is serialized. The time offsets +2, +4 and
            // +5 keep the names distinct: if all three calls read millisecond 1000, the values are
            // 1002, 1004 and 1005, and later readings only raise each value as long as the clock
            // does not step back.
            @Override
            public Map<String, DataPart> getByteData() {

                StringBuilder builder = new StringBuilder();
                BusinessUtils.appendParts(builder, MyApplication.phone_without_plus, "_", System.currentTimeMillis() + 2);
                String fileName = builder.append(".png").toString();
                StringBuilder builder2 = new StringBuilder();
                BusinessUtils.appendParts(builder2, MyApplication.phone_without_plus, "_", System.currentTimeMillis() + 4);
                String fileName2 = builder2.append(".png").toString();
                StringBuilder builder3 = new StringBuilder();
                BusinessUtils.appendParts(builder3, MyApplication.phone_without_plus, "_", System.currentTimeMillis() + 5);
                String fileName3 = builder3.append(".png").toString();

                // frontPicUrl, backPicUrl and profilePicUrl are the part names the server
                // receives. A HashMap keeps no order, so the parts may go out in any order.
                Map<String, DataPart> params = new HashMap<>();
                params.put("frontPicUrl", new DataPart(fileName, getFileDataFromDrawable(bitmap)));
                params.put("backPicUrl", new DataPart(fileName2, getFileDataFromDrawable2(bitmap2)));
                params.put("profilePicUrl", new DataPart(fileName3, getFileDataFromDrawable3(bitmap3)));

                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The header name is lower-case, which HTTP accepts because header names are
                // case-insensitive.
                headers.put("authorization", authorizationToken);
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", atUserId);
                params.put("cnicNumber", "");
                params.put("issueDate", "ref");
                params.put("expiryDate", "");
                params.put("system", "Digikhata");
                params.put("source", "android");
                params.put("status", "pending");
                params.put("walletId", "1");
                return params;
            }
        };
        // 150000 ms gives the attempt 150 seconds. DefaultRetryPolicy allows a retry only while
        // its count is at most the maximum, so with -1 a timed-out upload is not sent again.
        int socketTimeout = 150000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        multipartRequest.setRetryPolicy(policy);
        multipartRequest.setShouldCache(false);
        // The app's one request queue takes every upload.
        VolleySingleton.getInstance(getApplicationContext()).getRequestQueue().add(multipartRequest);
    }


}
