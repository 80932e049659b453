/*
 * Shows where the user's identity (KYC) documents stand in review, and holds helpers for capturing
 * new photos of them. onCreate reads three per-document status strings and an overall cnic_status
 * from SharedPreferenceClass. When cnic_status contains "blocked", it shows the resubmission texts
 * and the CNIC section, and the done button opens LiveFeed; otherwise it shows the steps section
 * and the button only closes the screen. Photo capture works as a chain: dispatchTakePictureIntent
 * creates a file through createImageFile, which records its path in MyApplication.cameraPhotoPath,
 * then launches the camera with request code 0, 1 or 2; onActivityResult reads the photo back from
 * that shared path and scales it into a static bitmap.
 */
package com.eldetec.digikhata.activity.wallet;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;

import java.io.File;
import java.io.IOException;

public class KYCReview extends ParentClass {

    ImageButton btnBack;
    ImageView frontpic,backpic,profilepic;
    LinearLayout linearfront,linearsteps,linearcnic,linearback,linearselfie,whatsapp;
    String atUserId,lan,cnicFrontStatus, profileStatus,cnicBackStatus;
    TextView txtheading,txtdescription,tvfrontstatus,tvslfiestatus,tvbackstatus;
    /**
     * These are static, so they belong to the class rather than to one screen instance.
     * onActivityResult assigns exactly one of them per request code: 0 for frontBitmap, 1 for
     * backBitmap and 2 for profileBitmap.
     */
    private static Bitmap frontBitmap, backBitmap, profileBitmap;
    ProgressDialog progressDialog;
    Button btndone,btnupdate;
    /**
     * Set back to false after any capture that returns RESULT_OK, and when every requested
     * permission turns out to be granted.
     */
    public boolean Minimize = false;
    /**
     * Request code that onRequestPermissionsResult compares against; PERMISSIONS is the set it
     * then checks as a whole.
     */
    private static final int PERMISSION_ALL = 1;
    private final String[] PERMISSIONS = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };




    /**
     * File.createTempFile adds random characters between the prefix from ViewUtils.buildFileName
     * and ".jpg", so each call gets a new empty file. It throws IOException if the file cannot be
     * created.
     */
    private File createImageFile() throws IOException {
        String imageFileName = ViewUtils.buildFileName(new StringBuilder("JPEG_"), "_");
        // getExternalFilesDir may return null when external storage is unavailable, and
        // createTempFile then falls back to the default temporary directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Remember the path so onActivityResult can load the captured photo
        MyApplication.cameraPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * param picks the request code, "0", "1" or "2", which onActivityResult maps to the CNIC
     * front, the CNIC back and the selfie. A null or any other value builds the file but launches
     * nothing, and mContext is used only for the error toast.
     */
    private void dispatchTakePictureIntent(Context mContext, String param) {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE, and
            // in that case the method returns without any message.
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
                    // The authority string must match a FileProvider declared by the app.
                    // Otherwise getUriForFile throws IllegalArgumentException, which the outer
                    // catch turns into the "Camera Error!" toast.
                    Uri photoURI = FileProvider.getUriForFile(this,"com.eldetec.digikhata.fileprovider",photoFile);
                    if (param!= null && param.equals("0")) {
                        // With EXTRA_OUTPUT set, the camera app writes the full-size photo to this
                        // URI and usually returns no image data in the result Intent, which is why
                        // onActivityResult reads the saved path instead.
                        takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, 0);
                    } else if (param!= null && param.equals("1")) {
                        takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, 1);
                    } else if (param!=null && param.equals("2")) {
                        // These extras are informal hints that only some camera apps read to open
                        // the front lens; apps that ignore them open their default camera.
                        takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING",1);
                        takePictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT",1);
                        takePictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA",true);
                        takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,photoURI);
                        startActivityForResult(takePictureIntent,2);
                    }
                }
            }
        }catch (Exception e){
            // Any exception while building or starting the capture intent ends here with a short
            // toast and no further handling.
            Toast.makeText(mContext,"Camera Error!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the conversation screen inside the given package through an explicit component,
     * passing the chat identifier in the "jid" extra. If that component does not exist,
     * startActivity throws and the exception is only logged.
     */
    private void sendToWhatsApp(String whatsAppPackage) {
        try {
            Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
            whatsappIntent.setComponent(new ComponentName(whatsAppPackage, "com.whatsapp.Conversation"));
            whatsappIntent.putExtra("jid", "920000000000@s.whatsapp.net");
            startActivity(whatsappIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Each case acts only on RESULT_OK, so a cancelled capture leaves every bitmap as it was. Each
     * case rebuilds a file URI from MyApplication.cameraPhotoPath rather than using
     * imageReturnedIntent, and scales the photo with scaleDown using 800 and that URI.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        Bitmap getBitmap = null;
        File cameraPhotofile;
        Uri selectedImage;
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    // A null or empty path means no capture file was recorded, so the user is told
                    // to pick an image from the gallery instead.
                    if (MyApplication.cameraPhotoPath != null && !MyApplication.cameraPhotoPath.isEmpty()) {
                        cameraPhotofile = new File(MyApplication.cameraPhotoPath);
                        selectedImage = Uri.fromFile(cameraPhotofile);
                        try {
                            // If decoding fails, getBitmap stays null and the scaling step is
                            // skipped.
                            getBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(getBitmap != null) {
                            try {
                                // When scaleDown throws, the assignment never happens, so
                                // frontBitmap keeps whatever value it held from an earlier
                                // capture.
                                frontBitmap = scaleDown(getBitmap, (float) 800.0, selectedImage, true);
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (frontBitmap != null) {
                                // Wraps the scaled bitmap in an ImageModel, then sets the same
                                // bitmap on frontpic.
                                ImageModel imageModel = new ImageModel();
                                imageModel.setBitmap(frontBitmap);
                                frontpic.setImageBitmap(frontBitmap);
                            }
                        }
                    } else {
                        Toast.makeText(this, "Error!\nSelect image from gallery.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    if (MyApplication.cameraPhotoPath != null && !MyApplication.cameraPhotoPath.isEmpty()) {
                        cameraPhotofile = new File(MyApplication.cameraPhotoPath);
                        selectedImage = Uri.fromFile(cameraPhotofile);
                        try {
                            getBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(getBitmap != null) {
                            try {
                                // Unlike cases 0 and 2, this result is stored only in backBitmap;
                                // no view is given the image here.
                                backBitmap = scaleDown(getBitmap, (float) 800.0, selectedImage, true);
                            }catch (Exception e) {
                                e.printStackTrace();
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
                        cameraPhotofile = new File(MyApplication.cameraPhotoPath);
                        selectedImage = Uri.fromFile(cameraPhotofile);
                        try {
                            getBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(getBitmap != null) {
                            try {
                                // The selfie result follows the same decode, scale and display
                                // steps as case 0, but targets profileBitmap and profilepic.
                                profileBitmap = scaleDown(getBitmap, (float) 800.0, selectedImage, true);
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (profileBitmap != null) {
                                ImageModel imageModel = new ImageModel();
                                imageModel.setBitmap(profileBitmap);
                                profilepic.setImageBitmap(profileBitmap);
                            }
                        }
                    } else {
                        Toast.makeText(this, "Error!\nSelect image from gallery.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is loaded before setContentView, and every findViewById below must run
        // after the layout is inflated.
        lan = loadLanguage();
        setContentView(R.layout.activity_kycreview);
        btnBack = findViewById(R.id.btnBack);
        // Missing keys default to "", and an empty status fails every contains check. Its row is
        // then disabled and its status text set to the empty string.
        cnicFrontStatus = SharedPreferenceClass.getValue("cnicFrontStatus", "");
        profileStatus = SharedPreferenceClass.getValue("profileStatus", "");
        cnicBackStatus = SharedPreferenceClass.getValue("cnicBackStatus","");
        // A local variable, captured by the done button's listener below, so the listener uses the
        // value read at creation.
        String cnic_status = SharedPreferenceClass.getValue("cnic_status", "");
        txtdescription = findViewById(R.id.txtdescription);
        txtheading = findViewById(R.id.txtheading);
        txtdescription = findViewById(R.id.txtdescription);
        linearfront = findViewById(R.id.linearfront);
        linearselfie = findViewById(R.id.linearselfie);
        whatsapp = findViewById(R.id.whatsapp);
        linearback = findViewById(R.id.linearback);
        linearcnic = findViewById(R.id.linearcnic);
        linearsteps = findViewById(R.id.linearsteps);
        tvfrontstatus = findViewById(R.id.tvfrontstatus);
        tvbackstatus = findViewById(R.id.tvbackstatus);
        tvslfiestatus = findViewById(R.id.tvslfiestatus);
        btndone = findViewById(R.id.btndone);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This is a substring test, so any cnic_status containing "blocked" takes the resubmission
        // texts; the same test later sets the button label and what the button does.
        if(cnic_status != null && cnic_status.contains("blocked")){
            txtheading.setText(getString(R.string.kyc_re));
            txtdescription.setText(getString(R.string.kyc_rev_details));
        }else {
            txtheading.setText(getString(R.string.kyc_d_review));
            txtdescription.setText(getString(R.string.we_are_cur));
        }

        btndone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only marks the screen to close, so startActivity still launches LiveFeed
                // from this activity afterwards.
                if(cnic_status!=null && cnic_status.contains("blocked")){
                    Intent intent = new Intent(KYCReview.this, LiveFeed.class);
                    finish();
                    startActivity(intent);
                }

                else {
                    finish();
                }
            }
        });

        if(cnic_status!=null && cnic_status.contains("blocked")){
            btndone.setText(getString(R.string.complete_kyc));
            // The blocked state shows the CNIC section and hides the steps section; the other
            // state does the reverse.
            linearcnic.setVisibility(View.VISIBLE);
            linearsteps.setVisibility(View.GONE);
        }else {
            btndone.setText(getString(R.string.done));
            linearcnic.setVisibility(View.GONE);
            linearsteps.setVisibility(View.VISIBLE);

        }

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both WhatsApp packages are checked. With both installed, a bottom sheet lets the
                // user choose; with one, it opens directly; with neither, a toast is shown. A
                // mixpanel event is logged before the choice.
                boolean isWhatsappInstalled = appInstalledOrNot("com.whatsapp");
                boolean isWhatsappBusinessInstalled = appInstalledOrNot("com.whatsapp.w4b");
                mixpanel("More","btn_whatsapp_clicked_more");
                if (isWhatsappInstalled && isWhatsappBusinessInstalled) {
                    WhatsappBottomSheet whatsappBottomSheet = new WhatsappBottomSheet();
                    whatsappBottomSheet.show(getSupportFragmentManager(), "whatsappBottomSheet");
                } else if (isWhatsappInstalled) {
                    sendToWhatsApp("com.whatsapp");
                } else if (isWhatsappBusinessInstalled) {
                    sendToWhatsApp("com.whatsapp.w4b");
                } else {
                    Toast.makeText(KYCReview.this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The three document rows forward taps to btndone, so a rejected document follows the done
        // path: LiveFeed when blocked, otherwise closing. The status checks below decide whether
        // each row can be tapped at all.
        linearfront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btndone.performClick();
            }
        });
        linearback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btndone.performClick();
            }
        });
        linearselfie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btndone.performClick();

            }
        });



        // For each document: a status containing "unVerified" shows the rejected text in red and
        // enables the row; one containing "pending" shows the pending text in green with the row
        // disabled; anything else is shown verbatim, also disabled. The check is case-sensitive,
        // so "verified" does not contain "unVerified" and is displayed as the raw text "verified".
        if (cnicFrontStatus != null && cnicFrontStatus.contains("unVerified")) {
            linearfront.setEnabled(true);
            linearfront.setClickable(true);
            tvfrontstatus.setText(getString(R.string.rejected));
            tvfrontstatus.setTextColor(getResources().getColor(R.color.colorRed));
        } else {
            linearfront.setEnabled(false);
            linearfront.setClickable(false);
            if (cnicFrontStatus.contains("pending")) {
                tvfrontstatus.setText(getString(R.string.pending));
                tvfrontstatus.setTextColor(getResources().getColor(R.color.colorGreen));
            }
            else {
                tvfrontstatus.setText(cnicFrontStatus);
            }
        }

        // The back and selfie checks also require that the status not contain "null". For example,
        // a stored "null" goes to the else branch, fails the "pending" test, and is shown verbatim
        // as "null" with the row disabled.
        if (cnicBackStatus!= null && !cnicBackStatus.contains("null") && cnicBackStatus.contains("unVerified")) {
            linearback.setEnabled(true);
            linearback.setClickable(true);
            tvbackstatus.setText(getString(R.string.rejected));
            tvbackstatus.setTextColor(getResources().getColor(R.color.colorRed));
        } else {
            linearback.setEnabled(false);
            linearback.setClickable(false);
            if (cnicBackStatus.contains("pending")) {
                tvbackstatus.setText(getString(R.string.pending));
                tvbackstatus.setTextColor(getResources().getColor(R.color.colorGreen));
            }
            else {
                tvbackstatus.setText(cnicBackStatus);
            }
        }

        // Same three-way rule as the CNIC back, applied to the selfie row and its status text.
        if (profileStatus!= null&&!profileStatus.contains("null") && profileStatus.contains("unVerified")) {
            linearselfie.setEnabled(true);
            linearselfie.setClickable(true);
            tvslfiestatus.setText(getString(R.string.rejected));
            tvslfiestatus.setTextColor(getResources().getColor(R.color.colorRed));
        } else {
            linearselfie.setEnabled(false);
            linearselfie.setClickable(false);
            if (profileStatus.contains("pending")) {
                tvslfiestatus.setText(getString(R.string.pending));
                tvslfiestatus.setTextColor(getResources().getColor(R.color.colorGreen));

            }
            else {
                tvslfiestatus.setText(profileStatus);
            }
        }


    }

    /**
     * Ignores grantResults and checks the whole PERMISSIONS set again with hasPermissions. If any
     * one is missing, a long toast appears; only when all are granted is Minimize reset.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_ALL) {
            if (!hasPermissions(this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            }else {
                Minimize = false;
            }
        }
    }

}
