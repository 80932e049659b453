/*
 * Lets the user edit one bank record, picked by the "bankId" intent extra, and attach, replace or
 * delete its photo. onResume reloads the record from MyApplication.DA each time the screen
 * returns. It then chooses a photo source in order: an existing local file, then a local file name
 * rebuilt from the remote storage path, then the remote path loaded through Glide. Adding a photo
 * goes from the permission check to photoDialog, and onActivityResult handles request codes 0 (a
 * camera file at MyApplication.cameraPhotoPath) and 1 (an image URI in the result intent). Each
 * result scales the image into the bitmap field, writes it out with gallery_path, stores the
 * returned path and calls sendClientToFirebase. Saving text edits and deleting the photo also
 * update the database first and sync afterwards, and saving is gated by the user's access rights.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.ImageStorage;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.inventory.bottomSheets.UnitBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.util.Objects;

public class EditBankActivity extends ParentClass {
    /**
     * The quantity, price and inventory fields are used only by the two price watchers; save and
     * onResume read and write just etName and etUnit.
     */
    private EditText etName, etUnit, etQty, etSellingPrice, etCostPrice, etInventoryValue, etInventoryCost;
    private Button btnSave;
    UnitBottomSheet unitBottomSheet;
    private RelativeLayout rlUnit;
    /**
     * itemId is the record key from the intent, and onResume and the save handler skip their
     * database work while it is null or empty. unit holds the value of the "phone" column loaded
     * in onResume.
     */
    private String itemId, unit;
    /**
     * Drawable passed in the "image" extra, defaulting to ic_group_1; onResume shows the add-image
     * button only when it equals that default.
     */
    private int imageResource;
    ImageButton ibAddImage;
    TextView tvaddphoto,tvBankName;
    private ImageView ivThumb, ivClient;
    private RelativeLayout fullRv;
    private PhotoView fullImage;
    ImageButton fullButton, ib_delete;
    /**
     * Scaled image from the latest pick. gallery_path compresses this field rather than a
     * parameter, so it must be assigned before gallery_path runs. It is kept across results, so a
     * later cancelled or failed pick still shows it again.
     */
    private Bitmap bitmap;
    /**
     * Loaded in onResume from the local_path and storage_path columns. local_path may hold the
     * text "deleted", which every check in this class treats as having no local image.
     */
    private String local_path, storage_path;
    /**
     * PERMISSION_ALL tags the camera and storage request made from the add-image button; a result
     * with PERMISSION_REQUEST_CODE only produces a toast in onRequestPermissionsResult.
     */
    private static final int PERMISSION_ALL = 100;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * True after a picked image has been both scaled and saved; set false on every failed or
     * cancelled result and when the photo is deleted.
     */
    private boolean imagePick;
    /**
     * Both permissions must be granted before photoDialog opens; granting only one counts as a
     * refusal.
     */
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_bank);

        loadLanguage();

        // Stores the shared database helper in MyApplication.DA, which every later database call
        // in this activity reads, so it must be set before onResume runs.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        // Called only for its side effect, since the return value is dropped; the save handler
        // later reads "user_type" through the static getValue.
        SharedPreferenceClass.getInstance(getApplicationContext());

        // Both extras are read once here, and onResume relies on itemId and imageResource having
        // been set at this point.
        itemId = getIntent().getStringExtra("bankId");
        imageResource = getIntent().getIntExtra("image", R.drawable.ic_group_1);

        etName = (EditText) findViewById(R.id.etName);
        etUnit = (EditText) findViewById(R.id.etUnit);
        etQty = (EditText) findViewById(R.id.etQty);
        etSellingPrice = (EditText) findViewById(R.id.etSellingPrice);
        etCostPrice = (EditText) findViewById(R.id.etCostPrice);
        etInventoryValue = (EditText) findViewById(R.id.etInventoryValue);
        etInventoryCost = (EditText) findViewById(R.id.etInventoryCost);
        btnSave = (Button) findViewById(R.id.btnSave);
        rlUnit = (RelativeLayout) findViewById(R.id.rlUnit);
        ibAddImage = findViewById(R.id.ibAddImage);
        tvaddphoto = findViewById(R.id.tvaddphoto);
        ivThumb = findViewById(R.id.ivThumb);
        ivClient = findViewById(R.id.ivClient);
        fullRv = findViewById(R.id.fullRv);
        fullImage = findViewById(R.id.fullImage);
        fullButton = findViewById(R.id.fullButton);
        ib_delete = findViewById(R.id.ib_delete);
        tvBankName = findViewById(R.id.tvBankName);

        ibAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If everything is already granted the dialog opens at once; otherwise it opens
                // from onRequestPermissionsResult once the user answers.
                if (!hasPermissions(EditBankActivity.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(EditBankActivity.this, PERMISSIONS, PERMISSION_ALL);
                } else {
                    photoDialog(EditBankActivity.this);
                }
            }
        });

        // Hides the full-screen image overlay, the same thing the first back press does.
        fullButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fullRv.setVisibility(View.GONE);
            }
        });

        // Deletion waits for the user to confirm in imageDeleteDialog.
        ib_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageDeleteDialog();
            }
        });

        // Recomputes inventory value as quantity times selling price whenever the selling price
        // changes; editing only the quantity field does not trigger it.
        etSellingPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String qtyStr = etQty.getText().toString().trim();
                double qty = 0.0;
                try {
                    // Quantity must be a whole number: "2.5" or an empty field makes
                    // Integer.parseInt throw, the exception is swallowed and qty stays 0.
                    qty = Integer.parseInt(qtyStr);
                } catch (Exception e) {

                }
                String priceStr = etSellingPrice.getText().toString().trim();
                double price = 0.0;
                try {
                    // An empty or unparsable price likewise falls back to 0.
                    price = Double.parseDouble(priceStr);
                } catch (Exception e) {

                }
                double total = (qty * price);
                // Example: qty "3" and price "2.5" give 7.5, shown as "7.5". A zero or negative
                // product, such as qty "-2" with price "3", empties the field instead of showing a
                // number.
                if (total > 0.0) {
                    etInventoryValue.setText(String.valueOf(total));
                } else {
                    etInventoryValue.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same calculation as the selling-price watcher, using the cost price and writing to the
        // inventory cost field.
        etCostPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String qtyStr = etQty.getText().toString().trim();
                double qty = 0.0;
                try {
                    qty = Integer.parseInt(qtyStr);
                } catch (Exception e) {

                }
                String priceStr = etCostPrice.getText().toString().trim();
                double price = 0.0;
                try {
                    price = Double.parseDouble(priceStr);
                } catch (Exception e) {

                }
                double total = (qty * price);
                if (total > 0.0) {
                    etInventoryCost.setText(String.valueOf(total));
                } else {
                    etInventoryCost.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ((ImageButton) findViewById(R.id.ibBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sub-users need getAccessData("60") to be true, and when it is false the click
                // ends without any message from this handler. Other users are blocked only when
                // getAccessLevel returns "r" or "ra".
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (getAccessData("60")) {
                        String pName = etName.getText().toString().trim();
                        String pUnit = etUnit.getText().toString().trim();
                        // pQty stays empty, so updateClient always receives "" as the quantity.
                        String pQty = "";
                        // Only the unit field is required; the name may be empty, and any error
                        // shown on it is cleared.
                        if (!pUnit.isEmpty()) {
                            etName.setError(null);
                            // Without an itemId nothing is saved and the screen stays open.
                            if (itemId != null && !itemId.isEmpty()) {
                                // Arguments in order: record id, the bank name shown in
                                // tvBankName, unit, quantity, name and the current timestamp.
                                int result = MyApplication.DA.updateClient(itemId, ViewUtils.getTrimmedText(tvBankName), pUnit, pQty, pName, current_date_time());
                                // Only a result above 0 leads to the sync and closes the screen; 0
                                // or less keeps the edits on screen with an "error" toast.
                                if (result > 0) {
                                    //update to firebase
                                    sendClientToFirebase(MyApplication.DA);
                                    Toast.makeText(EditBankActivity.this, "updated", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(EditBankActivity.this, "error", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            if (pUnit.isEmpty()) {
                                etUnit.setError("Required!");
                            }
                        }
                    }
                } else {
                    String perSt = getAccessLevel();
                    if (perSt.equals("r") || perSt.equals("ra")) {
                        Toast.makeText(EditBankActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Same save path as the sub-user branch above, reached once the access
                        // level allows writing.
                        String pName = etName.getText().toString().trim();
                        String pUnit = etUnit.getText().toString().trim();
                        String pQty = "";
                        if (!pUnit.isEmpty()) {
                            etName.setError(null);
                            if (itemId != null && !itemId.isEmpty()) {
                                int result = MyApplication.DA.updateClient(itemId, ViewUtils.getTrimmedText(tvBankName), pUnit, pQty, pName, current_date_time());
                                if (result > 0) {
                                    //update to firebase
                                    sendClientToFirebase(MyApplication.DA);
                                    Toast.makeText(EditBankActivity.this, "updated", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(EditBankActivity.this, "error", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            if (pUnit.isEmpty()) {
                                etUnit.setError("Required!");
                            }
                        }
                    }
                }
            }
        });
        // The banner loads only when checkAdsCriteria allows it, into adContainer, with adWidth
        // passed alongside.
        if (checkAdsCriteria()) {
            ViewGroup adContainer = (ViewGroup) findViewById(R.id.adContainer);
            ViewGroup adWidth = (ViewGroup) findViewById(R.id.adWidth);
            AdManager.loadBannerAd(EditBankActivity.this, adContainer, getString(R.string.profile_banner_ad), adWidth);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The two permissions are checked again rather than reading grantResults, so permissions
        // granted earlier also count; any denial shows a toast and the dialog stays closed.
        if (requestCode == PERMISSION_ALL) {
            if (!hasPermissions(EditBankActivity.this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                photoDialog(EditBankActivity.this);
            }

        }
        // Only warns the user; nothing is retried here.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (ContextCompat.checkSelfPermission(EditBankActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "Allow permission to proceed", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the current screen name in shared application state.
        MyApplication.screen = "edit_bank";
        // Runs on every resume, including right after onActivityResult, so the fields and image
        // paths are read again from the database each time.
        if (itemId != null && !itemId.isEmpty()) {
            Cursor cursor = MyApplication.DA.getSingleBank(itemId);
            // Column mapping: "name" fills the bank title, "notification" fills the name field and
            // "phone" fills the unit field.
            String mName = ViewUtils.getCursorString(cursor, "name");
            String pName = cursor.getString(cursor.getColumnIndexOrThrow("notification"));
            unit = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
            cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
            storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
            local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
            // Closed before any view work, since every value needed is now held in fields or
            // locals.
            cursor.close();

            tvBankName.setText(mName);
            etUnit.setText(unit);
            etName.setText(pName);
            // The passed drawable is shown first, and the branches below may replace or hide it.
            ivThumb.setImageResource(imageResource);
            if (imageResource == R.drawable.ic_group_1) {
                ibAddImage.setVisibility(View.VISIBLE);
            } else {
                ibAddImage.setVisibility(View.GONE);
            }
            try {
                // First case, a usable local path. With storage permission and an existing file,
                // that file is shown directly. Otherwise the remote storage_path is loaded through
                // Glide, and when there is neither, the ivClient view is shown in place of the
                // thumbnail.
                if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                    int writePermission = ContextCompat.checkSelfPermission(EditBankActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (writePermission == PackageManager.PERMISSION_GRANTED) {
                        local_path = local_path.replace(" ", "%20");
                        File f = new File(URI.create(local_path).getPath());
                        if (f.exists()) {
                            Uri uri = Uri.parse(local_path);
                            ivThumb.setImageURI(uri);
                            tvaddphoto.setText("Edit photo");
                        } else {
                            if (storage_path != null && !storage_path.isEmpty()) {
                                Glide.with(EditBankActivity.this)
                                        .load(storage_path)
                                        .thumbnail(0.1f)
                                        .placeholder(R.drawable.ic_group_1)
                                        .into(ivThumb);
                                tvaddphoto.setText("Edit photo");
                            } else {
                                ivThumb.setVisibility(View.GONE);
                                ivClient.setVisibility(View.VISIBLE);
                                if (ivClient.getVisibility() == View.VISIBLE) {
                                    tvaddphoto.setText("Edit photo");
                                } else {
                                    tvaddphoto.setText("Add photo");
                                }
                            }
                        }
                    } else {
                        // Without storage permission the local file is not checked, and the remote
                        // copy is used when one exists.
                        if (storage_path != null && !storage_path.isEmpty()) {
                            Glide.with(EditBankActivity.this)
                                    .load(storage_path)
                                    .thumbnail(0.1f)
                                    .placeholder(R.drawable.ic_group_1)
                                    .into(ivThumb);
                            tvaddphoto.setText("Edit photo");
                        } else {
                            ivThumb.setVisibility(View.GONE);
                            ivClient.setVisibility(View.VISIBLE);
                            if (ivClient.getVisibility() == View.VISIBLE) {
                                tvaddphoto.setText("Edit photo");
                            } else {
                                tvaddphoto.setText("Add photo");
                            }
                        }
                    }
                } else if (local_path != null && !local_path.isEmpty() && local_path.equals("deleted")) {
                    ivThumb.setVisibility(View.GONE);
                    ivClient.setVisibility(View.VISIBLE);
                    if (ivClient.getVisibility() == View.VISIBLE) {
                        tvaddphoto.setText("Edit photo");
                    } else {
                        tvaddphoto.setText("Add photo");
                    }
                } else {
                    // Third case: no local path, but a remote one exists. With storage permission,
                    // a local copy is looked for first under a name rebuilt from storage_path.
                    if (storage_path != null && !storage_path.isEmpty()) {
                        boolean writePermission = ContextCompat.checkSelfPermission(EditBankActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED;
                        // The name is rebuilt by taking the text before the first ".jpg", keeping
                        // its last 13 characters and appending ".jpg". Thirteen characters matches
                        // a name built from System.currentTimeMillis, as gallery_path does, for
                        // present-day times.
                        String[] explode = storage_path.split(".jpg");
                        if (writePermission) {
                            String s = explode[0];
                            // Example: if the text before ".jpg" ends in "/photos/1234567890123",
                            // s becomes "1234567890123.jpg". A prefix shorter than 13 characters
                            // makes substring throw, and the catch below then loads the remote
                            // path instead.
                            s = s.substring(s.length() - 13);
                            s = s + ".jpg";
                            // Fixed folder on primary external storage, with the space already
                            // encoded so URI.create accepts it.
                            String lName = "file:///storage/emulated/0/Digi%20Khata/" + s;
                            File f = new File(URI.create(lName).getPath());
                            if (f.exists()) {
                                Uri uri = Uri.parse(lName);
                                ivThumb.setImageURI(uri);
                                tvaddphoto.setText("Edit photo");
                            } else {
                                Glide.with(EditBankActivity.this)
                                        .load(storage_path)
                                        .thumbnail(0.1f)
                                        .placeholder(R.drawable.ic_group_1)
                                        .into(ivThumb);
                                tvaddphoto.setText("Edit photo");
                            }
                        } else {
                            Glide.with(EditBankActivity.this)
                                    .load(storage_path)
                                    .thumbnail(0.1f)
                                    .placeholder(R.drawable.ic_group_1)
                                    .into(ivThumb);
                            tvaddphoto.setText("Edit photo");
                        }
                    }
                }
            } catch (Exception e) {
                if (storage_path != null && !storage_path.isEmpty()) {
                    Glide.with(EditBankActivity.this)
                            .load(storage_path)
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.ic_group_1)
                            .into(ivThumb);
                    tvaddphoto.setText("Edit photo");
                } else {
                    ivThumb.setVisibility(View.GONE);
                    ivClient.setVisibility(View.VISIBLE);
                    if (ivClient.getVisibility() == View.VISIBLE) {
                        tvaddphoto.setText("Edit photo");
                    } else {
                        tvaddphoto.setText("Add photo");
                    }
                }
            }

            // Final pass that overrides whatever label the branches set: "Edit photo" whenever
            // there is a non-deleted local path or any storage path, otherwise "Add photo".
            if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                tvaddphoto.setText("Edit photo");
            } else {
                if (storage_path != null && !storage_path.isEmpty()) {
                    tvaddphoto.setText("Edit photo");
                } else {
                    tvaddphoto.setText("Add photo");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes the full-screen overlay; the activity finishes on a
        // later press.
        if (fullRv.getVisibility() == View.VISIBLE) {
            fullRv.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // the freshly loaded image; the field keeps its previous value if loading fails
        Bitmap selectedBitmap = null;
        // Code 0 reads the camera file and code 1 reads the URI returned in data. Both pass 768 to
        // scaleDown, save through gallery_path, store the path with updateClientImage and sync.
        // Any other request code is ignored.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // An empty camera path shows a toast pointing the user to the gallery instead.
                    if (MyApplication.cameraPhotoPath != null && !MyApplication.cameraPhotoPath.isEmpty()) {
                        Uri fileUri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        try {
                            selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (selectedBitmap != null) {
                            try {
                                // The scaled image goes into the field because gallery_path writes
                                // the field, not the local selectedBitmap.
                                bitmap = scaleDown(selectedBitmap, 768, fileUri, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                                bitmap = null;
                            }

                            if (bitmap != null) {

                                String path = null;
                                try {
                                    // An IOException skips the database update and the sync, and
                                    // clears the bitmap so it is not shown as picked below.
                                    path = gallery_path(); //File Path
                                    MyApplication.DA.updateClientImage(itemId, path); //update to local db
                                    sendClientToFirebase(MyApplication.DA);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    bitmap = null;
                                    Toast.makeText(EditBankActivity.this, "Error! Image not saved.", Toast.LENGTH_SHORT).show();
                                }
                                // imagePick is true only when scaling and saving both succeeded.
                                imagePick = bitmap != null;
                            } else {
                                imagePick = false;
                            }

                        } else {
                            imagePick = false;
                        }

                    } else {
                        imagePick = false;
                        Toast.makeText(EditBankActivity.this, "Error!\nSelect image from gallery.", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    imagePick = false;
                }
                // This also shows a bitmap kept from an earlier pick when this result was
                // cancelled or its image could not be loaded.
                if (bitmap != null) {
                    // Shows the image in both the ivClient view and the full-screen viewer, and
                    // hides the thumbnail.
                    ivClient.setImageBitmap(bitmap);
                    fullImage.setImageBitmap(bitmap);
                    ivThumb.setVisibility(View.GONE);
                    ivClient.setVisibility(View.VISIBLE);
                    if (ivClient.getVisibility() == View.VISIBLE) {
                        tvaddphoto.setText("Edit photo");
                    } else {
                        tvaddphoto.setText("Add photo");
                    }
                }
                break;
            // Gallery result: the content URI is converted with getRealPathFromURI and parsed
            // again before scaleDown, whereas the camera case passes its file URI directly.
            case 1:
                if (resultCode == RESULT_OK) {
                    // A null result intent counts as a failed pick.
                    if (data != null) {
                        Uri selectedImageUri = data.getData();
                        try {
                            selectedBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (selectedBitmap != null) {
                            try {
                                // If the real-path lookup or scaling throws, bitmap becomes null,
                                // so nothing is saved and no sync happens.
                                String r = getRealPathFromURI(selectedImageUri);
                                Uri c = Uri.parse(r);
                                bitmap = scaleDown(selectedBitmap, 768, c, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                                bitmap = null;
                            }

                            if (bitmap != null) {

                                String path = null;
                                try {
                                    path = gallery_path();
                                    MyApplication.DA.updateClientImage(itemId, path);
                                    sendClientToFirebase(MyApplication.DA);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // Same failure handling as the camera case: no stored path, no
                                    // sync, and an error toast.
                                    bitmap = null;
                                    Toast.makeText(EditBankActivity.this, "Error! Image not saved.", Toast.LENGTH_SHORT).show();
                                }
                                imagePick = bitmap != null;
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
                // As with the camera result, a bitmap left from an earlier pick is shown again
                // when this result failed.
                if (bitmap != null) {
                    ivClient.setImageBitmap(bitmap);
                    fullImage.setImageBitmap(bitmap);
                    ivThumb.setVisibility(View.GONE);
                    ivClient.setVisibility(View.VISIBLE);
                    if (ivClient.getVisibility() == View.VISIBLE) {
                        tvaddphoto.setText("Edit photo");
                    } else {
                        tvaddphoto.setText("Add photo");
                    }
                }
                break;
        }
    }

    /**
     * Writes the bitmap field as a quality-100 JPEG named after the current time in milliseconds,
     * and returns a path string to store in the database. On Android 11 and later it returns an
     * empty string if the MediaStore insert gives null or the real path cannot be found.
     * IOExceptions go to the caller, which then skips the database update.
     */
    private String gallery_path() throws IOException {
        long pic_id = System.currentTimeMillis();
        String path = "";
        String imagePath = String.valueOf(pic_id);

        // Android 11 and later write through MediaStore into Pictures/Digi Khata; earlier versions
        // write files directly on external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String relativeLocation = Environment.DIRECTORY_PICTURES + "/" + "Digi Khata";
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues values = ViewUtils.createContentValues(MediaStore.MediaColumns.DISPLAY_NAME, imagePath, MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
            // insert creates the media entry, and the image bytes are then written through the
            // output stream it opens.
            Uri insertedUri = getContentResolver().insert(collection, values);
            if (insertedUri != null) {
                OutputStream fos = getContentResolver().openOutputStream(insertedUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
                String pickedImagePath = getRealPathFromURI(insertedUri);
                if (pickedImagePath != null && !pickedImagePath.isEmpty()) {
                    path = pickedImagePath;
                    if (!pickedImagePath.contains("file")) {
                        path = "file://" + pickedImagePath;
                    }
                    // Asks the media scanner to index the new file; the completion callback does
                    // nothing.
                    MediaScannerConnection.scanFile(EditBankActivity.this, new String[]{pickedImagePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
                }
            }
        } else {
            // Before Android 11 the folder is the external storage directory appended by ViewUtils
            // plus "/Digi Khata", with a "Thumbnails" subfolder.
            StringBuilder stringBuilder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(stringBuilder);
            String myDirectory = stringBuilder.append(File.separator).append("Digi Khata").toString();
            String thumbnailDirectory = myDirectory + "/Thumbnails";
            File thumbnails = new File(thumbnailDirectory);
            // mkdirs on the thumbnail folder also creates its parent, so the folder check below
            // normally finds it already present.
            if (!thumbnails.exists()) {
                thumbnails.mkdirs();
            }
            File folder = new File(myDirectory);
            if (!folder.exists()) {
                folder.mkdir();
            }
            // The full image and its thumbnail share the same millisecond file name in the two
            // folders.
            File file = new File(myDirectory, imagePath + ".jpg");
            File thumb = new File(thumbnailDirectory, imagePath + ".jpg");

            Uri imageUri = Uri.fromFile(file);
            path = imageUri.toString();

            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            FileOutputStream outputThumbStream = new FileOutputStream(thumb);
            // The thumbnail is written at quality 10 and given the full-image file, and its
            // returned path is the one that gets scanned.
            String getThumbPath = ImageStorage.saveThumbnail(bitmap, Bitmap.CompressFormat.JPEG, 10, outputThumbStream, file);

            String[] Paths = new String[1];
            Paths[0] = getThumbPath;
            // Only the thumbnail path is scanned on this branch.
            MediaScannerConnection.scanFile(EditBankActivity.this, Paths, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        }

        return path;
    }

    /**
     * Opens BankFullImageActivity for this record when there is a non-deleted local path or any
     * storage path; with neither, nothing happens.
     */
    private void goToFullScreen() {
        if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
            Intent intent = new Intent(EditBankActivity.this, BankFullImageActivity.class);
            intent.putExtra("bankId", itemId);
            startActivity(intent);
        } else {
            if (storage_path != null && !storage_path.isEmpty()) {
                Intent intent = new Intent(EditBankActivity.this, BankFullImageActivity.class);
                intent.putExtra("bankId", itemId);
                startActivity(intent);
            }
        }
    }

    /**
     * Asks for confirmation before removing the photo. Confirming clears the stored path through
     * deleteBankGalleryPath, hides the image views, closes the dialog and then syncs; cancelling
     * only closes the dialog.
     */
    private void imageDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        TextView tvYes = (TextView) dialog.findViewById(R.id.btnYes);
        TextView tvNo = (TextView) dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes storage_path as loaded by the last onResume, together with the record id.
                MyApplication.DA.deleteBankGalleryPath(itemId, storage_path);
                imagePick = false;
                ivClient.setVisibility(View.GONE);
                fullRv.setVisibility(View.GONE);
                dialog.dismiss();
                //update to firebase
                sendClientToFirebase(MyApplication.DA);
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        // Sets a full-width, content-height window with a transparent background; requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(window).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
