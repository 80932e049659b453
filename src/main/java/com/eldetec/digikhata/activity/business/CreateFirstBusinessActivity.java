/*
 * Onboarding screen where a user enters an owner name, an optional title and a business name, may
 * attach a photo, and saves a first business. The owner step is validated by btnOwner, which
 * animates the progress bar and swaps in the business-name step; btnSave then inserts the business
 * into SQLite, writes gender and business data to Firebase, stores preferences, saves any picked
 * image and opens NewCatTypeActivity. Photos come back through onActivityResult, where request
 * code 0 reads a file path kept in MyApplication, 1 a Uri in the returned Intent, and 2 a path
 * returned by CameraX; the scaled result waits in the static bitmap until save. Lock, Minimize,
 * onTrimMemory and onResume together decide when returning from the background shows the lock
 * screen.
 */
package com.eldetec.digikhata.activity.business;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.ProgressBarAnimation;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class CreateFirstBusinessActivity extends ParentClass {
    // lock when activity goes to background
    private boolean Minimize = true;
    /**
     * Armed by onTrimMemory when the UI is hidden and a passcode or fingerprint lock is on;
     * onResume reads it, and clears it only when it actually opens the lock screen.
     */
    private boolean Lock = false;

    /**
     * Both must be granted, as checked by hasPermissions in the add-image listener, before the
     * photo dialog opens; otherwise they are requested together with PERMISSION_ALL.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private Button btnSave, btnBName, btnOwner;
    private EditText etOwnerName, etName;
    /**
     * Placeholder picture, hidden once a result leaves a usable bitmap and imageView takes its
     * place.
     */
    ImageView image_business;
    private TextInputLayout tilOName;
    private RadioButton rbMr, rbMs;
    /**
     * userType is set to "new" in onCreate and never changed in this class, so save always logs
     * first_business; gender stays empty until a radio button is checked, and save still proceeds
     * with it empty.
     */
    private String userType = "new", gender = "";
    /**
     * Request code passed to requestPermissions for PERMISSIONS.
     */
    private static final int PERMISSION_ALL = 100;

    ImageButton ibAddImage;    // select image button
    ImageView imageView;
    RelativeLayout fullRv;
    private RelativeLayout rlDone;
    RelativeLayout rlprofile;
    private PhotoView fullImage;
    /**
     * Static, so a picked image outlives this instance and is still visible to a later instance of
     * this activity; onActivityResult replaces it with the scaled image, and save reads it only
     * when imagePick is true.
     */
    private static Bitmap bitmap = null;
    private String storage_path = null;

    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Set true when a result leaves the static bitmap non-null and false on any cancelled or
     * failed result; save writes the image only while it is true.
     */
    private boolean imagePick = false;
    private ResultReceiver resultReceiver;
    LinearProgressIndicator linearProgressIndicator;
    private LinearLayout linearOwner, linearBName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is inflated after the language has been
        // applied.
        loadLanguage();
        setContentView(R.layout.activity_create_first_business);

        userType = "new";
        gender = "";
        // Called for its side effect before the static getValue reads below; the returned instance
        // is not kept.
        SharedPreferenceClass.getInstance(getApplicationContext());
        String phone = SharedPreferenceClass.getValue("phone", "");

        // replace strips every plus sign, e.g. "+123456" becomes "123456"; this form is the child
        // key under Users in Firebase at save time.
        if (phone.contains("+")) {
            phone = phone.replace("+", "");
        }
        MyApplication.phone_without_plus = phone;
        // The id is stored as a long and narrowed to int, defaulting to 1 when the key is absent.
        MyApplication.user_id = (int) SharedPreferenceClass.getLongValue("user_id", 1);
        // Shared DatabaseAssist kept in MyApplication; save uses it for the business insert, the
        // image update and the sync-status change.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        linearProgressIndicator = findViewById(R.id.linearProgressIndicator);
        // SRC_IN tints the progress drawable with the given colour while keeping its own shape and
        // transparency.
        linearProgressIndicator.getProgressDrawable().setColorFilter(
                Color.parseColor("#E74425"), PorterDuff.Mode.SRC_IN);

        // Getting buttons
        ImageButton btnBack = findViewById(R.id.btnBack);
        btnSave = (Button) findViewById(R.id.btnSave);
        fullRv = findViewById(R.id.fullRv);
        btnOwner = (Button) findViewById(R.id.btnOwner);
        image_business = findViewById(R.id.image_business);
        rbMr = (RadioButton) findViewById(R.id.rbMr);
        rbMs = (RadioButton) findViewById(R.id.rbMs);
        etName = (EditText) findViewById(R.id.eName);
        etOwnerName = (EditText) findViewById(R.id.etOwnerName);

        tilOName = (TextInputLayout) findViewById(R.id.tilOName);
        rlprofile = findViewById(R.id.rlprofile);
        fullImage = findViewById(R.id.fullImage);
        btnBName = (Button) findViewById(R.id.btnBName);
        rlDone = findViewById(R.id.rlDone);
        linearOwner = findViewById(R.id.linearOwner);
        linearBName = findViewById(R.id.linearBName);

        // image
        ibAddImage = findViewById(R.id.ibAddImage);
        imageView = findViewById(R.id.image);

        // Minimize is cleared on both paths because the permission prompt or the picker sends this
        // screen to the background, and onResume must not treat that return as a reason to lock.
        ibAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hasPermissions(CreateFirstBusinessActivity.this, PERMISSIONS)) {
                    Minimize = false;
                    ActivityCompat.requestPermissions(
                            CreateFirstBusinessActivity.this, PERMISSIONS, PERMISSION_ALL);
                } else {
                    Minimize = false;
                    photoDialog(CreateFirstBusinessActivity.this);
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping the thumbnail opens the full-screen view, whose PhotoView gets the same
                // bitmap in onActivityResult.
                fullRv.setVisibility(View.VISIBLE);
            }
        });

        btnSave.setEnabled(true);

        // First step: only the owner name is required here; the business name is read but not
        // checked until save.
        btnOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String oName = etOwnerName.getText().toString().trim();
                String bName = etName.getText().toString().trim();

                if (!oName.isEmpty()) {
                    // The one-element array only holds the animation object; it animates the bar
                    // from 0 to Math.round(20f) = 20 over 1000 ms.
                    final ProgressBarAnimation[] anim1 = new ProgressBarAnimation[1];
                    float progress = 20f;
                    anim1[0] = new ProgressBarAnimation(linearProgressIndicator, 0, Math.round(progress));
                    anim1[0].setDuration(1000);
                    linearProgressIndicator.startAnimation(anim1[0]);
                    // Hides the owner section and its button, then shows the business-name section
                    // with the save button, keeping btnBName hidden.
                    btnOwner.setVisibility(View.GONE);
                    linearOwner.setVisibility(View.GONE);
                    linearBName.setVisibility(View.VISIBLE);
                    btnBName.setVisibility(View.GONE);
                    btnSave.setVisibility(View.VISIBLE);

                } else if (oName.isEmpty()) {
                    etOwnerName.setError("Required!");
                }
            }
        });

        // Each listener unchecks the other, so at most one title is selected; the resulting call
        // with isChecked false is ignored by the if, and the checked one sets gender and the
        // prefix of the owner field.
        rbMr.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked) {
                gender = "male";
                rbMs.setChecked(false);

                tilOName.setPrefixText("Mr");

            }
        });
        rbMs.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked) {
                gender = "female";
                rbMr.setChecked(false);

                tilOName.setPrefixText("Ms");
            }
        });

        // Set on click listeners
        btnBack.setOnClickListener(view -> finish());
        // Both names must be non-empty to save; an empty business name shows an error, while an
        // empty owner name with a filled business name does nothing visible.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception in the save flow is caught and printed, so steps that already ran,
                // such as the SQLite insert, stay in place.
                try {
                    String oName = etOwnerName.getText().toString().trim();
                    String bName = etName.getText().toString().trim();

                    if (!oName.isEmpty() && !bName.isEmpty()) {
                        String today = current_date_time();
                        String phn = MyApplication.phone_without_plus;
                        long id = 0;
                        // With no stored phone number nothing is saved, since the number is the
                        // Firebase path key.
                        if (phn != null && !phn.isEmpty()) {

                            // Reference to Users/<phone without plus>; gender and, through
                            // syncNewBusiness, the business record are written beneath it.
                            final DatabaseReference[] databaseReference = {FirebaseDatabase.getInstance().getReference("Users").
                                    child(MyApplication.phone_without_plus)};

                            // get random fb id
                            String fb_id = databaseReference[0].child("Business").push().getKey();
                            // push().getKey() makes a unique key on the client without writing
                            // anything; the same key names the business in SQLite and under
                            // Business and B_Details in Firebase.
                            if (fb_id != null && !fb_id.isEmpty()) {
                                // save to sqlite
                                id = MyApplication.DA.insertBusiness(MyApplication.user_id,
                                        bName, oName, gender, fb_id, today, "", null, null);

                                // A result of -1 is treated as a failed insert: only the toast is
                                // shown and the screen stays as it was.
                                if (id == -1) {
                                    Toast.makeText(CreateFirstBusinessActivity.this, "Business not added!", Toast.LENGTH_LONG).show();
                                } else {
                                    btnOwner.setVisibility(View.GONE);
                                    btnBName.setVisibility(View.GONE);
                                    // Hiding the keyboard is best-effort; a failure is printed and
                                    // the save continues.
                                    try {
                                        InputMethodManager inputManager = (InputMethodManager) getSystemService(
                                                INPUT_METHOD_SERVICE);
                                        inputManager.hideSoftInputFromWindow(etName.getWindowToken(),
                                                0);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Stored even when empty, i.e. when no title was chosen.
                                    SharedPreferenceClass.setValue("gender", gender);

                                    // female_users is logged only for the female title;
                                    // first_business is logged whenever userType is "new".
                                    if (gender.equals("female")) {
                                        logFirebaseEvent("female_users", MyApplication.phone_without_plus);
                                    }
                                    if (userType != null && userType.equals("new")) {
                                        logFirebaseEvent("first_business", MyApplication.phone_without_plus);
                                    }

                                    // update gender in firebase
                                    final HashMap<String, Object> hashMap = new HashMap<>();
                                    // updateChildren on Users/<phone> changes only the gender key
                                    // and leaves the user's other children untouched.
                                    hashMap.put("gender", gender);

                                    databaseReference[0].updateChildren(hashMap);

                                    // Disabling save after a successful insert keeps a second tap
                                    // from inserting another business.
                                    rlDone.setVisibility(View.GONE);
                                    btnSave.setEnabled(false);

                                    // The business name goes under the username key, business_id
                                    // holds the SQLite row id as text, and currency starts as Rs.
                                    SharedPreferenceClass.setValue("username", bName);
                                    SharedPreferenceClass.setValue("business_id", String.valueOf(id));
                                    SharedPreferenceClass.setValue("currency", "Rs");

                                    // In-memory copies for other screens; the symbol carries a
                                    // trailing space, e.g. "Rs " before an amount.
                                    MyApplication.business_id = String.valueOf(id);
                                    MyApplication.currencySymbol = "Rs ";

                                    // When isMigrated is false the business is written to Firebase
                                    // right away; otherwise this explicit sync is skipped.
                                    if (!MyApplication.isMigrated) {
                                        // save to firebase
                                        DatabaseReference finalDatabaseReference = databaseReference[0];
                                        syncNewBusiness(finalDatabaseReference, String.valueOf(id), bName, oName,
                                                gender, fb_id, today);
                                    }

                                    // The picked image is saved to the gallery and its path stored
                                    // on the new row; only when a row was updated is the activity
                                    // date refreshed and sendBusinessToFirebase called, and an
                                    // IOException is printed without stopping navigation.
                                    if (imagePick) {
                                        if (bitmap != null) {
                                            try {
                                                String imgPath = saveImageToGallery(bitmap);
                                                if (!imgPath.isEmpty()) {
                                                    int rows = MyApplication.DA.updateBusinessImage(String.valueOf(id), imgPath);
                                                    if (rows > 0) {
                                                        SharedPreferenceClass.setValue("device_activity_date", current_date_time());
                                                        // save image to firebase
                                                        sendBusinessToFirebase(MyApplication.DA);
                                                    }
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    // Moves on to category setup with both the SQLite id and the
                                    // Firebase key; unlike goToHome, this screen is not finished.
                                    Intent intent = new Intent(CreateFirstBusinessActivity.this, NewCatTypeActivity.class);
                                    intent.putExtra("bId", String.valueOf(id));
                                    intent.putExtra("bFbId", fb_id);
                                    startActivity(intent);

                                }
                            }

                        }


                    } else if (bName.isEmpty()) {
                        etName.setError("Required!");
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }
        });
    }

    /**
     * Writes the new business under Users/<phone>/Business/<fbId>; only after that write succeeds
     * does it copy the same map to B_Details/<fbId> and mark the SQLite row synced through
     * changeStatusOfBusiness, so on failure the status call is never made.
     */
    private void syncNewBusiness(DatabaseReference databaseReference, String bId, String bName,
                                 String oName, String gender, String fbId, String today) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name", bName);
        hashMap.put("owner", oName);
        hashMap.put("gender", gender);
        // Stored as a label-symbol pair whose symbol part matches the "Rs" saved to preferences.
        hashMap.put("currency", "Pakistan Rupee-Rs");

        hashMap.put("created_at", today);
        hashMap.put("updated_at", today);

        databaseReference.child("Business").child(fbId).updateChildren(hashMap).addOnSuccessListener(new OnSuccessListener<Void>() {

            @Override
            public void onSuccess(Void unused) {
                databaseReference.child("B_Details").child(fbId).updateChildren(hashMap);

                // update sqlite sync status
                MyApplication.DA.changeStatusOfBusiness(bId);
            }
        });
    }

    /**
     * Opens the dashboard and finishes this screen so Back does not return to it.
     */
    public void goToHome() {
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Uri uri;
        Bitmap b = null;
        switch (requestCode) {
            // Camera capture read from the file at MyApplication.cameraPhotoPath; when no path is
            // set, cameraError is flagged and CameraX is started as a fallback under request code
            // 2.
            case 0:
                // if camera is on
                if (resultCode == RESULT_OK) {
                    Minimize = false;

                    if (MyApplication.cameraPhotoPath != null && !MyApplication.cameraPhotoPath.isEmpty()) {
                        File imageFile = new File(MyApplication.cameraPhotoPath);
                        uri = Uri.fromFile(imageFile);
                        try {
                            b = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (b != null) {
                            try {
                                // If scaleDown throws here, bitmap keeps its earlier value, so the
                                // check below can still find it non-null.
                                CreateFirstBusinessActivity.bitmap = scaleDown(b, 1024, uri, true);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if(CreateFirstBusinessActivity.bitmap!=null){
                                image_business.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);
                                imagePick = true;
                            } else {
                                imagePick = false;
                            }
                        } else {
                            imagePick = false;
                        }
                    } else {
                        imagePick = false;
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        // The fallback's result returns as request code 2, where the path is read
                        // from the keyName extra.
                        startActivityForResult(new Intent(CreateFirstBusinessActivity.this, CameraX.class), 2);
                    }
                } else {
                    imagePick = false;
                }

                // Refreshes both the thumbnail and the full-screen PhotoView from the static
                // bitmap, even when this result failed.
                if (CreateFirstBusinessActivity.bitmap != null) {
                    imageView.setImageBitmap(CreateFirstBusinessActivity.bitmap);
                    fullImage.setImageBitmap(CreateFirstBusinessActivity.bitmap);


                }

                break;
            // Image Uri from the returned Intent: the content Uri is decoded, while scaleDown gets
            // a Uri built from getRealPathFromURI.
            case 1:

                if (resultCode == RESULT_OK) {
                    Minimize = false;

                    if (data != null) {
                        uri = data.getData();

                        try {
                            b = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (b != null) {
                            try {
                                CreateFirstBusinessActivity.bitmap = scaleDown(b, 1024, Uri.parse(getRealPathFromURI(uri)), true);
                            } catch (Exception e) {
                                // Unlike the camera branches, a failed scale here clears bitmap,
                                // so an earlier image is not taken as this result.
                                CreateFirstBusinessActivity.bitmap = null;
                                e.printStackTrace();
                            }
                            if(CreateFirstBusinessActivity.bitmap!=null){
                                image_business.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);
                                imagePick = true;

                            } else {
                                imagePick = false;
                            }
                        } else {
                            imagePick = false;
                        }
                    } else {
                        imagePick = false;
                    }

                } else {
                    imagePick = false;
                }

                if (CreateFirstBusinessActivity.bitmap != null) {
                    imageView.setImageBitmap(CreateFirstBusinessActivity.bitmap);
                    fullImage.setImageBitmap(CreateFirstBusinessActivity.bitmap);

                }

                break;
            // Result of the CameraX fallback started in case 0.
            case 2:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    // A RESULT_OK here needs a non-null Intent carrying the keyName extra, since
                    // neither is checked before use.
                    String imgPath = data.getStringExtra("keyName");
                    uri = Uri.parse(imgPath);
                    try {
                        b = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (b != null) {
                        try {
                            CreateFirstBusinessActivity.bitmap = scaleDown(b, 1024, uri, true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if(CreateFirstBusinessActivity.bitmap!=null){
                            image_business.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            imagePick = true;

                        } else {
                            imagePick = false;
                        }
                    } else {
                        imagePick = false;
                    }

                } else {
                    imagePick = false;
                }

                if (CreateFirstBusinessActivity.bitmap != null) {
                    imageView.setImageBitmap(CreateFirstBusinessActivity.bitmap);
                    fullImage.setImageBitmap(CreateFirstBusinessActivity.bitmap);

                }
                break;
        }
    }

    /**
     * When Lock is set and Minimize is still true, the lock screen opens tagged AddNewBusiness and
     * Lock is cleared; when an in-app action cleared Minimize, Minimize is reset and Lock stays
     * set, so the next return from the background locks.
     */
    @Override
    public void onResume() {
        super.onResume();

        MyApplication.screen = "create_business";
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(this, LockScreenActivty.class);
                intent.putExtra("call", "AddNewBusiness");
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when this app's UI leaves the screen; Lock is armed only
        // if the passcode preference reads "true" or fingerprint is enabled.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String enabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerprintEnabled = SharedPreferenceClass.getBooleanValue("fingerprint", false);

            if (enabled.equals("true") || fingerprintEnabled) {
                Lock = true;
            }
        }
    }
}
