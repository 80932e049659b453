/*
 * Edits an existing inventory item, or adds a new one when no item id arrives, and keeps its
 * photo, unit, category and barcode in step with the local database. onResume reloads the form and
 * chooses a thumbnail source from the stored row each time the screen returns. Photos come back
 * through onActivityResult from three sources, are scaled, written to shared storage by
 * gallery_path, and have their path stored on the row before a Firebase sync. Category and unit
 * pickers call back into the public setters and change fields that the save button reads later.
 * The save button validates input, may insert a pending category, and then updates or inserts the
 * item and syncs it.
 */
package com.eldetec.digikhata.activity.inventory;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.QRCode.BarcodeActivity;
import com.eldetec.digikhata.activity.inventory.bottomSheets.UnitBottomSheet;
import com.eldetec.digikhata.bottomSheets.AddItemCatBottomSheet;
import com.eldetec.digikhata.bottomSheets.ItemCatBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.util.Objects;

/**
 * A null or empty itemId puts the screen in add mode; any other value makes save update that row.
 * Most input handlers first check the isDokaan, isFarmer and isLivestock preferences and do
 * nothing if any of them is true.
 */
public class EditItemActivity extends ParentClass {
    /**
     * etInventoryValue and etInventoryCost are filled by the price watchers as quantity times
     * price, and save never reads them back.
     */
    private EditText etName, etUnit, etQty, etSellingPrice, etCostPrice, etInventoryValue, etInventoryCost, etLowStock, etBarcode;
    private Button btnSave;
    /**
     * storage_path and local_path are read from the item row on each onResume; a local_path of
     * "deleted" counts as having no local image, the same as null or empty.
     */
    private String itemId, storage_path, local_path;
    private RelativeLayout rlUnit, rlCat;
    /**
     * Holds the short unit code such as "kg", not the label shown in etUnit; save refuses an empty
     * code, and setUnit is the only place that maps it to a label.
     */
    private String unit;
    private LinearLayout linearCat;
    private TextView tvCat, tvChooseCat;
    private ImageView ivClearCat, ivScan;
    private ImageView ivClient, ivThumb;
    ImageButton ibAddImage;
    TextView tvaddphoto;
    /**
     * Holds the last image that was scaled successfully; gallery_path compresses this field, so it
     * must be set before that call, and the preview and full-screen tap both read it.
     */
    private Bitmap bitmap;
    UnitBottomSheet unitBottomSheet;
    private RelativeLayout fullRv;
    private PhotoView fullImage;
    ImageButton fullButton;
    ImageButton ib_delete;
    /**
     * True only after a picked or captured image was scaled and written; every failed or cancelled
     * branch of onActivityResult and the delete dialog set it back to false.
     */
    private boolean imagePick;
    /**
     * Request code for the camera and storage permissions that the add-photo button asks for; the
     * result handler opens the photo dialog once both are held.
     */
    private static final int PERMISSION_ALL = 100;
    /**
     * Both permissions must be held before the photo dialog opens; hasPermissions is checked
     * against this whole array.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Request code for the storage-only permission that is needed before the stored thumbnail can
     * open full screen.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Category selection state: selected is the display name, catId the local row id, catOfflineId
     * the value written onto the item, and catServerId a server id. A non-empty name with no catId
     * and no catServerId tells save to insert the category first.
     */
    private String selected = "", catId = "", catOfflineId = "", catServerId = "";

    /**
     * Writes the current bitmap as a JPEG named by the current time in milliseconds and returns a
     * string that is stored as the item's image path. On Android 11 and later it goes through
     * MediaStore; on older versions it writes to fixed external storage folders and also saves a
     * thumbnail.
     */
    private String gallery_path() throws IOException {

        String times = String.valueOf(System.currentTimeMillis());

        // From API 30 the image is written through a MediaStore insert into Pictures/Digi Khata
        // instead of by a direct file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){


            String folder_main = "Digi Khata";

            String file_path = Environment.DIRECTORY_PICTURES +"/" + folder_main;

            Uri folder = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME,times);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE,"image/jpeg");
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, file_path);

            // insert returns null when the row cannot be created; in that case nothing is written
            // and the method falls through to return an empty string.
            Uri file = getContentResolver().insert(folder,contentValues);

            if(file != null)
            {
                OutputStream outputStream = getContentResolver().openOutputStream(file);
                // Quality 100 keeps the full image here; the stream is flushed and closed only
                // when openOutputStream returned a stream.
                bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);

                if(outputStream != null)
                {
                    outputStream.flush();
                    outputStream.close();
                }

                // Turns the content uri into a file path so it can be scanned and stored like the
                // paths from the older branch.
                String path = getRealPathFromURI(file);

                if(path != null && !path.isEmpty()){
                    String[] filePath = new String[1];
                    filePath[0] = path;

                    if(!path.contains("file")){
                        path = "file://"+path;
                    }

                    // Asks the media scanner to index the new file so galleries can see it; the
                    // completion callback is empty, so nothing waits for the scan.
                    MediaScannerConnection.scanFile(EditItemActivity.this, filePath, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri)
                        {
                        }
                    });

                    return path;
                }
            }

            // Reached when the insert failed or no file path could be resolved; callers still
            // store this empty string as the item's image path.
            return "";
        }else{

            OutputStream outputStream;

            final String folder_main = "Digi Khata";
            final String thumbpath = folder_main + "/Thumbnails";

            // The Thumbnails folder sits inside "Digi Khata". mkdirs also creates the parent
            // folder when it is missing.
            File tcreate = new File("/storage/emulated/0/" + thumbpath);
            if(!tcreate.exists()){
                tcreate.mkdirs();
            }

            // The Digi Khata folder already exists after the mkdirs call above, so this check only
            // creates it in the case where that call did not.
            File create = new File("/storage/emulated/0/" + folder_main);
            if(!create.exists()){
                create.mkdir();
            }

            // The timestamp name lets onResume rebuild this file path later from a stored name
            // that ends in these same 13 characters.
            File file = new File("/storage/emulated/0/" + folder_main, times+".jpg");
            String file_final = Uri.fromFile(file).toString();

            outputStream = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            // The thumbnail shares the full image's file name but sits in the Thumbnails
            // subfolder, so the two can be paired by name.
            File thumfile = new File("/storage/emulated/0/" + thumbpath, times+".jpg");

            FileOutputStream fileOutputStream = new FileOutputStream(thumfile);

            // low-quality copy as thumbnail
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Only the full-size image is passed to the media scanner; the thumbnail is not
            // scanned.
            String compress = file.getAbsolutePath();


            String[] filePath = new String[1];
            filePath[0] = compress;
            MediaScannerConnection.scanFile(EditItemActivity.this, filePath, null,  new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri)
                {
                }

            });
            // For example, a millisecond time of 1700000000000 gives a file uri string ending in
            // Digi Khata/1700000000000.jpg.
            return  file_final;

        }
    }

    /**
     * Opens the full-image screen for this item when there is a usable local_path (not empty and
     * not "deleted"), or failing that a non-empty storage_path. With neither, the tap does
     * nothing. The image is not passed along; the next screen gets only the item id.
     */
    private void goToFullScreen(){
        if (local_path == null || local_path.isEmpty() || local_path.equals("deleted")) {
            if (storage_path != null && !storage_path.isEmpty()) {
                Intent intent = new Intent(this, ItemFullImageActivity.class);
                intent.putExtra("itemId", itemId);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, ItemFullImageActivity.class);
            intent.putExtra("itemId", itemId);
            startActivity(intent);
        }
    }

    /**
     * Asks for confirmation before removing the item's image; only "yes" touches the database, and
     * "no" just closes the dialog.
     */
    private void imageDeleteDialog(){
        Dialog dialog = new Dialog(EditItemActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the image path from the row for this item and storage path, then hides
                // both the preview and the full-screen overlay so they cannot show the removed
                // image.
                MyApplication.DA.deleteItemGalleryPath(itemId, storage_path);
                imagePick = false;
                ivClient.setVisibility(View.GONE);
                fullRv.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // requireNonNull fails fast if the dialog has no window; the transparent background leaves
        // only the dialog_yes_no layout's own drawing visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Shows the category chooser with the current name so it can mark the selection; the chosen
     * category comes back through setCat.
     */
    private void openCategorySheet(View v) {
        if (!SharedPreferenceClass.getBooleanValue("isDokaan", false) && !SharedPreferenceClass.getBooleanValue("isFarmer", false) && !SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
            //open bottom sheet
            ItemCatBottomSheet bottomSheet = new ItemCatBottomSheet(selected);
            bottomSheet.show(getSupportFragmentManager(), "ItemCatBottomSheet");
        }
    }
    /**
     * Opens the add or edit category sheet with the current id and name; results arrive through
     * saveCat or editCat.
     */
    private void openAddCategorySheet(View v) {
        if (!SharedPreferenceClass.getBooleanValue("isDokaan", false) && !SharedPreferenceClass.getBooleanValue("isFarmer", false) && !SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
            //open bottom sheet
            AddItemCatBottomSheet addBottomSheet = new AddItemCatBottomSheet(true, catId, selected);
            addBottomSheet.show(getSupportFragmentManager(), "AddItemCatBottomSheet");
        }
    }

    /**
     * Clears all four category fields together. Leaving catId or catServerId set would stop save
     * from inserting a category, and an empty catOfflineId saves the item with no category.
     */
    private void clearCategory(View v) {
        if (!SharedPreferenceClass.getBooleanValue("isDokaan", false) && !SharedPreferenceClass.getBooleanValue("isFarmer", false) && !SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
            catId = "";
            selected = "";
            catOfflineId = "";
            catServerId = "";
            tvCat.setText("");
            linearCat.setVisibility(View.GONE);
            tvChooseCat.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Starts the barcode scanner when the camera is already allowed; otherwise it asks for the
     * camera with request code 201, and onRequestPermissionsResult starts the scanner if that is
     * granted.
     */
    private void openBarcodeScanner(View v){
        if (!SharedPreferenceClass.getBooleanValue("isDokaan", false) && !SharedPreferenceClass.getBooleanValue("isFarmer", false) && !SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent i = new Intent(EditItemActivity.this, BarcodeActivity.class);
                i.putExtra("from", "items");
                startActivity(i);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA}, 201);
            }
        }
    }

    /**
     * Renames category strID to s; the local fields and the label change only when the database
     * reports at least one updated row, so a failed update leaves the screen as it was.
     */
    public void editCat(String strID, String s) {
        if(MyApplication.DA.updateItemCat(strID, s, current_date_time()) > 0) {
            Toast.makeText(EditItemActivity.this, "Category Updated!", Toast.LENGTH_SHORT).show();

            catId = String.valueOf(strID);
            selected = s;

            tvCat.setText(s);
            linearCat.setVisibility(View.VISIBLE);
            tvChooseCat.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bm;
        Uri fileUri = null;
        switch (requestCode) {
            // Camera capture: the photo was written to the path recorded in MyApplication before
            // the camera started, so the returned intent is not read.
            case 0:
                if (resultCode == RESULT_OK) {
                    // A missing path sends the user to the in-app camera instead of failing.
                    if (MyApplication.cameraPhotoPath != null && !MyApplication.cameraPhotoPath.isEmpty()) {
                        fileUri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        try {
                            bm = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                            bm = null;
                        }
                        if (bm != null) {
                            try {
                                // scaleDown gets the file uri as well as the bitmap, and the image
                                // is resized against 768 before it is written.
                                bitmap = scaleDown(bm, 768, fileUri, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bitmap != null) {
                                //when bitmap is successfully created
                                try {
                                    String path = gallery_path();

                                    // The new path is written to the item row before
                                    // sendItemsToFirebase, so the sync reads the updated row. On
                                    // IOException neither step runs, and the bitmap is dropped so
                                    // imagePick stays false and the preview is not refreshed.
                                    MyApplication.DA.updateItemImage(itemId, path);
                                    // Syncs the whole item set from the database rather than just
                                    // this item.
                                    sendItemsToFirebase(MyApplication.DA);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    bitmap = null;
                                }

                                // imagePick ends true only when gallery_path succeeded, because
                                // its IOException branch clears the bitmap.
                                imagePick = bitmap != null;
                            } else {
                                imagePick = false;
                            }
                        } else {
                            imagePick = false;
                        }
                    } else {
                        // no photo path from the camera, fall back to the in-app camera
                        imagePick = false;
                        // Sets the cameraError preference and starts CameraX with request code 2,
                        // so its result is handled by case 2 below.
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        startActivityForResult(new Intent(this, CameraX.class), 2);
                    }
                } else {
                    imagePick = false;
                }
                // The preview reads the bitmap field, so after a cancel or failure it shows the
                // last image that succeeded, if any, and otherwise stays unchanged.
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
            // Gallery pick: the chosen image's uri arrives as the intent data.
            case 1:
                if (resultCode == RESULT_OK) {
                    String path;

                    if (data != null) {
                        fileUri = data.getData();
                        try {
                            bm = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                            bm = null;
                        }
                        if (bm != null) {

                            try {
                                // The resolved file path is what scaleDown receives; if it cannot
                                // be resolved or scaling throws, the user sees a toast and no
                                // image is stored.
                                path = getRealPathFromURI(fileUri);
                                bitmap = scaleDown(bm, 768, Uri.parse(path), true);
                            } catch (Exception e) {
                                e.printStackTrace();
                                bitmap = null;
                                Toast.makeText(EditItemActivity.this, "Could not load the selected image", Toast.LENGTH_SHORT).show();
                            }
                            if (bitmap != null) {
                                //when bitmap is successfully created
                                try {
                                    String paths = gallery_path();

                                    MyApplication.DA.updateItemImage(itemId, paths);
                                    sendItemsToFirebase(MyApplication.DA);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    bitmap = null;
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
            // CameraX result: the uri comes back as a string in the "keyName" extra and is parsed
            // before loading.
            case 2:
                if (resultCode == RESULT_OK) {
                    String fileuris = data.getStringExtra("keyName");
                    fileUri = Uri.parse(fileuris);
                    try {
                        bm = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                        bm = null;
                    }
                    if (bm != null) {
                        try {
                            bitmap = scaleDown(bm, 768, fileUri, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            //when bitmap is successfully created
                            try {
                                String path = gallery_path();

                                MyApplication.DA.updateItemImage(itemId, path);
                                sendItemsToFirebase(MyApplication.DA);
                            } catch (IOException e) {
                                e.printStackTrace();
                                bitmap = null;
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
     * A back press first closes the full-screen overlay and only finishes the screen if the
     * overlay was not showing.
     */
    @Override
    public void onBackPressed() {
        if (fullRv.getVisibility() == View.VISIBLE) {
            fullRv.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_item);
        loadLanguage();

        // Stores the shared database helper on MyApplication, which every database call in this
        // screen goes through.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        SharedPreferenceClass.getInstance(getApplicationContext());

        // A missing extra leaves itemId null, so save inserts a new item instead of updating one.
        itemId = getIntent().getStringExtra("itemId");

        etName = findViewById(R.id.etName);
        etUnit = findViewById(R.id.etUnit);
        etQty = findViewById(R.id.etQty);
        etLowStock = findViewById(R.id.etLowStock);
        etSellingPrice = findViewById(R.id.etSellingPrice);
        etCostPrice = findViewById(R.id.etCostPrice);
        etInventoryValue = findViewById(R.id.etInventoryValue);
        etInventoryCost = findViewById(R.id.etInventoryCost);
        btnSave = findViewById(R.id.btnSave);
        rlUnit = findViewById(R.id.rlUnit);
        ibAddImage = findViewById(R.id.ibAddImage);
        tvaddphoto = findViewById(R.id.tvaddphoto);
        ivThumb = findViewById(R.id.ivThumb);
        ivClient = findViewById(R.id.ivClient);
        fullRv = findViewById(R.id.fullRv);
        fullImage = findViewById(R.id.fullImage);
        fullButton = findViewById(R.id.fullButton);
        ib_delete = findViewById(R.id.ib_delete);
        rlCat = findViewById(R.id.rlCat);
        linearCat = findViewById(R.id.linearCat);
        tvCat = findViewById(R.id.tvCat);
        ivClearCat = findViewById(R.id.ivClearCat);
        tvChooseCat = findViewById(R.id.tvChooseCat);
        etBarcode = findViewById(R.id.etBarcode);
        ivScan = findViewById((R.id.ivScan));

        ImageView ivCat = findViewById(R.id.ivCat);

        // isDokaan makes the screen view-only by hiding save, add-image and the category icon.
        // isFarmer or isLivestock still allow saving but lock the name and selling price and hide
        // the image and category controls.
        if (SharedPreferenceClass.getBooleanValue("isDokaan", false)) {
            //dokaan
            btnSave.setVisibility(View.INVISIBLE);
            ibAddImage.setVisibility(View.INVISIBLE);
            ivCat.setVisibility(View.INVISIBLE);
            ivClearCat.setVisibility(View.GONE);
        } else if (SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
            //crop => no name and selling price can be changed
            etName.setEnabled(false);
            etSellingPrice.setEnabled(false);
            ibAddImage.setVisibility(View.INVISIBLE);
            ivCat.setVisibility(View.INVISIBLE);
            ivClearCat.setVisibility(View.GONE);
        }

        // Needs both the camera and storage permissions; without them it asks with PERMISSION_ALL,
        // and the result handler opens the same photo dialog.
        ibAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SharedPreferenceClass.getBooleanValue("isDokaan", false) && !SharedPreferenceClass.getBooleanValue("isFarmer", false) && !SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
                    if (!hasPermissions(EditItemActivity.this, PERMISSIONS)) {
                        ActivityCompat.requestPermissions(EditItemActivity.this, PERMISSIONS, PERMISSION_ALL);
                    } else {
                        photoDialog(EditItemActivity.this);
                    }
                }
            }
        });
        // The overlay opens only when an image was picked in this session; fullImage already holds
        // the same bitmap, set in onActivityResult.
        ivClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitmap != null) {
                    //full screen
                    fullRv.setVisibility(View.VISIBLE);
                }
            }
        });

        // The stored thumbnail needs only the storage permission before it can open full screen.
        ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SharedPreferenceClass.getBooleanValue("isDokaan", false) && !SharedPreferenceClass.getBooleanValue("isFarmer", false) && !SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
                    if (!hasPermissions(EditItemActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(EditItemActivity.this, PERMISSION, PERMISSION_REQUEST_CODE);
                    } else {
                        goToFullScreen();
                    }
                }
            }
        });
        fullButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fullRv.setVisibility(View.GONE);
            }
        });
        ib_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageDeleteDialog();
            }
        });

        // Recomputes the inventory value as quantity times selling price on every change to the
        // price. Changing only the quantity does not rerun it. For example, qty "4" and price
        // "12.5" give 50.0; an empty or unparseable field counts as 0, and a product of 0 or less
        // clears the field.
        etSellingPrice.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                String aQuant = etQty.getText().toString().trim();
                double quantity = 0;
                try {
                    // Quantity is read with Integer.parseInt, so a decimal such as "2.5" falls to
                    // 0 and the derived value is cleared.
                    quantity = Integer.parseInt(aQuant);
                } catch (Exception ignored) {
                }

                String aPrice = etSellingPrice.getText().toString().trim();
                double price = 0;
                try {
                    price = Double.parseDouble(aPrice);
                } catch (Exception ignored) {
                }

                double aIS = quantity * price;
                if (aIS > 0) {
                    etInventoryValue.setText(String.valueOf(aIS));
                } else {
                    etInventoryValue.setText("");
                }
            }
        });
        // Same calculation for cost: quantity times cost price goes into etInventoryCost; for
        // example qty "3" and cost "10" give 30.0.
        etCostPrice.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                String aQuant = etQty.getText().toString().trim();
                double quantity = 0;
                try {
                    quantity = Integer.parseInt(aQuant);
                } catch (Exception ignored) {
                }

                String aPrice = etCostPrice.getText().toString().trim();
                double price = 0;
                try {
                    price = Double.parseDouble(aPrice);
                } catch (Exception ignored) {
                }

                double aIS = quantity * price;
                if (aIS > 0) {
                    etInventoryCost.setText(String.valueOf(aIS));
                } else {
                    etInventoryCost.setText("");
                }
            }
        });

        ImageButton ibBack = findViewById(R.id.ibBack);
        ibBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // These method references and the static on*Click helpers at the end of the class reach
        // the same four handlers, so both paths keep the same role checks.
        rlCat.setOnClickListener(this::openCategorySheet);
        tvCat.setOnClickListener(this::openAddCategorySheet);
        ivClearCat.setOnClickListener(this::clearCategory);
        ivScan.setOnClickListener(this::openBarcodeScanner);

        // Sub-users are gated by getAccessData("5"), and other users by their access level; after
        // that both branches run the same validation and save steps.
        btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    // When getAccessData returns false the click ends with no message or change.
                    if (getAccessData("5")) {
                        String strName = etName.getText().toString().trim();
                        String aQuantity = etQty.getText().toString().trim();
                        String aSellingPrice = etSellingPrice.getText().toString().trim();
                        String aCostPrice = etCostPrice.getText().toString().trim();
                        String aLowStock = etLowStock.getText().toString().trim();
                        String barcode = etBarcode.getText().toString().trim();
                        // An empty low-stock field defaults to 5. Non-numeric text counts as 0.
                        // Zero or negative values are rejected below with a field error.
                        if (aLowStock.isEmpty()) {
                            aLowStock = "5";
                        }
                        double lowStock;
                        try {
                            // For example, an empty field becomes "5" and parses to 5.0, while
                            // "abc" parses to 0 and is refused below.
                            lowStock = Double.parseDouble(aLowStock);
                        } catch (NumberFormatException e) {
                            lowStock = 0;
                        }
                        // unit stays null until setUnit runs, for example on a new item; it is
                        // turned into "" here so the emptiness check below cannot throw.
                        if (unit == null) {
                            unit = "";
                        }
                        // Name and unit must both be present; each empty one gets its own field
                        // error in the else branch, so both can be flagged at once.
                        if ((!strName.isEmpty()) && (!unit.isEmpty())) {
                            etName.setError(null);
                            if (lowStock > 0) {
                                int quantity;
                                try {
                                    // Quantity, selling price and cost each default to 0 when
                                    // their text does not parse, so a blank price saves as 0
                                    // rather than blocking the save.
                                    quantity = Integer.parseInt(aQuantity);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    quantity = 0;
                                }
                                double sellingPrice;
                                try {
                                    sellingPrice = Double.parseDouble(aSellingPrice);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    sellingPrice = 0;
                                }
                                double costPrice;
                                try {
                                    costPrice = Double.parseDouble(aCostPrice);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    costPrice = 0;
                                }

                                // A name typed in the category sheet but not yet stored is
                                // inserted here, before the item, so its offline id can go on the
                                // item row. If the insert returns -1 the item saves with the
                                // previous catOfflineId.
                                if (selected != null && !selected.isEmpty() && (catId == null || catId.isEmpty()) && (catServerId == null || catServerId.isEmpty())) {
                                    //new cat
                                    String offlineId = newOfflineId();
                                    long id = MyApplication.DA.insertItemCat(MyApplication.business_id, selected, offlineId, current_date_time());

                                    if (id != -1) {
                                        catId = String.valueOf(id);
                                        catOfflineId = offlineId;
                                        catServerId = "";
                                    }
                                }

                                if ((itemId != null) && (!itemId.isEmpty())) {
                                    //edit
                                    int i = MyApplication.DA.updateItem(itemId, strName, unit, quantity, costPrice, sellingPrice, current_date_time(), lowStock, catOfflineId, barcode);
                                    if (i > 0) {
                                        sendItemsToFirebase(MyApplication.DA);
                                        Toast.makeText(EditItemActivity.this, "updated", Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(EditItemActivity.this, "error", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    //add item
                                    DatabaseReference userNode = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                                    // The item's Firebase id is the business's Firebase id plus
                                    // "/Inventory/" plus a key from push(), which creates a new
                                    // unique key locally without writing anything.
                                    String fbID = MyApplication.DA.getBusinessFbId(MyApplication.business_id) + "/Inventory/" + userNode.child("Business").child("Inventory").child("Items").push().getKey();
                                    // The two null arguments are passed for fields this screen
                                    // does not set. insertItem returns -1 on failure, and the new
                                    // row id otherwise.
                                    long id = MyApplication.DA.insertItem(Integer.parseInt(MyApplication.business_id), strName, unit, quantity, costPrice, sellingPrice, fbID, current_date_time(), null, null, lowStock, catOfflineId, barcode);
                                    if (id == -1) {
                                        Toast.makeText(EditItemActivity.this, "error", Toast.LENGTH_SHORT).show();
                                    } else {
                                        //item added
                                        sendItemsToFirebase(MyApplication.DA);
                                        Toast.makeText(EditItemActivity.this, "added", Toast.LENGTH_SHORT).show();
                                        // A new item opens its ledger screen with the new row id,
                                        // and this screen then finishes.
                                        Intent intent = new Intent(EditItemActivity.this, ItemLedgerActivity.class);
                                        intent.putExtra("itemId", String.valueOf(id));
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            } else {
                                etLowStock.setError("Enter a valid limit!");
                            }
                        } else {
                            if (strName.isEmpty()) {
                                etName.setError("Required!");
                            }
                            if (unit.isEmpty()) {
                                etUnit.setError("Required!");
                            }
                        }
                    }
                } else {
                    // Non-sub-users may save unless their access level is "r" or "ra", which gets
                    // an "Access restricted!" toast.
                    String level = getAccessLevel();
                    if (!(level.equals("r") || level.equals("ra"))) {
                        String strName = etName.getText().toString().trim();
                        String aQuantity = etQty.getText().toString().trim();
                        String aSellingPrice = etSellingPrice.getText().toString().trim();
                        String aCostPrice = etCostPrice.getText().toString().trim();
                        String aLowStock = etLowStock.getText().toString().trim();
                        String barcode = etBarcode.getText().toString().trim();
                        if (aLowStock.isEmpty()) {
                            aLowStock = "5";
                        }
                        double lowStock;
                        try {
                            lowStock = Double.parseDouble(aLowStock);
                        } catch (NumberFormatException e) {
                            lowStock = 0;
                        }
                        if (unit == null) {
                            unit = "";
                        }
                        if ((!strName.isEmpty()) && (!unit.isEmpty())) {
                            etName.setError(null);
                            if (lowStock > 0) {
                                int quantity;
                                try {
                                    quantity = Integer.parseInt(aQuantity);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    quantity = 0;
                                }
                                double sellingPrice;
                                try {
                                    sellingPrice = Double.parseDouble(aSellingPrice);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    sellingPrice = 0;
                                }
                                double costPrice;
                                try {
                                    costPrice = Double.parseDouble(aCostPrice);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    costPrice = 0;
                                }

                                // Same pending-category insert as in the sub-user branch.
                                if (selected != null && !selected.isEmpty() && (catId == null || catId.isEmpty()) && (catServerId == null || catServerId.isEmpty())) {
                                    //new cat
                                    String offlineId = newOfflineId();
                                    long id = MyApplication.DA.insertItemCat(MyApplication.business_id, selected, offlineId, current_date_time());

                                    if (id != -1) {
                                        catId = String.valueOf(id);
                                        catOfflineId = offlineId;
                                        catServerId = "";
                                    }
                                }

                                if ((itemId != null) && (!itemId.isEmpty())) {
                                    //edit
                                    int i = MyApplication.DA.updateItem(itemId, strName, unit, quantity, costPrice, sellingPrice, current_date_time(), lowStock, catOfflineId, barcode);
                                    if (i > 0) {
                                        sendItemsToFirebase(MyApplication.DA);
                                        Toast.makeText(EditItemActivity.this, "updated", Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(EditItemActivity.this, "error", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    //add item
                                    DatabaseReference userNode = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                                    String fbID = MyApplication.DA.getBusinessFbId(MyApplication.business_id) + "/Inventory/" + userNode.child("Business").child("Inventory").child("Items").push().getKey();
                                    long id = MyApplication.DA.insertItem(Integer.parseInt(MyApplication.business_id), strName, unit, quantity, costPrice, sellingPrice, fbID, current_date_time(), null, null, lowStock, catOfflineId, barcode);
                                    if (id == -1) {
                                        Toast.makeText(EditItemActivity.this, "error", Toast.LENGTH_SHORT).show();
                                    } else {
                                        //item added
                                        sendItemsToFirebase(MyApplication.DA);
                                        Toast.makeText(EditItemActivity.this, "added", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(EditItemActivity.this, ItemLedgerActivity.class);
                                        intent.putExtra("itemId", String.valueOf(id));
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            } else {
                                etLowStock.setError("Enter a valid limit!");
                            }
                        } else {
                            if (strName.isEmpty()) {
                                etName.setError("Required!");
                            }
                            if (unit.isEmpty()) {
                                etUnit.setError("Required!");
                            }
                        }
                    } else {
                        Toast.makeText(EditItemActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The unit sheet gets the current code, with null turned into "", and reports the choice
        // back through setUnit, which also closes it.
        rlUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SharedPreferenceClass.getBooleanValue("isDokaan", false) && !SharedPreferenceClass.getBooleanValue("isFarmer", false) && !SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
                    if (unit == null) {
                        unit = "";
                    }
                    unitBottomSheet = new UnitBottomSheet(EditItemActivity.this, unit);
                    unitBottomSheet.show(getSupportFragmentManager(), "UnitBottomSheet");
                }
            }
        });
        // Tapping the unit text acts as a tap on its row, so the same role check and sheet apply.
        etUnit.setOnClickListener(v -> rlUnit.performClick());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_ALL) {
            if (!hasPermissions(EditItemActivity.this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                photoDialog(EditItemActivity.this);
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            if (!hasPermissions(EditItemActivity.this, PERMISSION)) {
                Toast.makeText(getApplicationContext(), "Allow permission to proceed", Toast.LENGTH_LONG).show();
            } else {
                goToFullScreen();
            }
        } else if (requestCode == 201) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, BarcodeActivity.class);
                    intent.putExtra("from", "items");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Camera permission required!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Camera permission required!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any other request code also shows the camera message.
            Toast.makeText(this, "Camera permission required!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Declared after the methods that use it, but instance field initializers run when the object
     * is built, so it is set before onCreate or any listener reads it.
     */
    private final String[] PERMISSION = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "edit_item";

        if (itemId != null && !itemId.isEmpty()) {
            // Reads each column by name; getColumnIndexOrThrow throws if a column is missing, and
            // only the category and barcode reads below are wrapped to survive that.
            Cursor c = MyApplication.DA.getSingleItem(itemId);
            String strName = c.getString(c.getColumnIndexOrThrow("name"));
            unit = c.getString(c.getColumnIndexOrThrow("unit"));
            String costPrice = c.getString(c.getColumnIndexOrThrow("costPrice"));
            String sellingPrice = c.getString(c.getColumnIndexOrThrow("sellingPrice"));
            int lowStock = c.getInt(c.getColumnIndexOrThrow("lowStock"));
            storage_path = c.getString(c.getColumnIndexOrThrow("storage_path"));
            local_path = c.getString(c.getColumnIndexOrThrow("local_path"));
            // Quantity is read as an int and shown without decimals.
            etQty.setText(String.valueOf(c.getInt(c.getColumnIndexOrThrow("qty"))));
            etSellingPrice.setText(sellingPrice);
            etCostPrice.setText(costPrice);
            if (unit != null) {
                setUnit(unit);
            }
            etName.setText(strName);
            etLowStock.setText(String.valueOf(lowStock));

            // Thumbnail source: an existing local file is tried first, then a file rebuilt from
            // the storage name, then loading storage_path with Glide. With no path at all the
            // thumbnail is hidden and ivClient is shown instead.
            try {
                if (local_path == null || local_path.isEmpty()) {
                    if (storage_path != null && !storage_path.isEmpty()) {
                        boolean per = hasPermissions(this, PERMISSION);

                        // split takes a regex, so ".jpg" also matches any character followed by
                        // "jpg"; element 0 is the text before the first match.
                        String[] arrayLine = storage_path.split(".jpg");

                        if (per) {
                            // The last 13 characters are taken as the timestamp file name that
                            // gallery_path writes. A shorter string makes substring throw, and the
                            // catch below then falls back to Glide.
                            String imageName = arrayLine[0].substring(arrayLine[0].length() - 13);

                            imageName = imageName +".jpg";
                            // %20 stands for the space in the folder name, because URI.create
                            // rejects a raw space.
                            String path = "file://" + "/storage/emulated/0/Digi%20Khata/" + imageName;

                            File imgFile = new File(URI.create(path).getPath());

                            if (imgFile.exists()) {
                                ivThumb.setImageURI(Uri.parse(path));
                                tvaddphoto.setText("Edit photo");
                            } else {
                                // The file is not on this device, so the remote image is loaded,
                                // with a 0.1 thumbnail pass and a placeholder icon until it
                                // arrives.
                                Glide.with(this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_account_circle_black_24dp).into(ivThumb);
                                tvaddphoto.setText("Edit photo");
                            }
                        } else {
                            Glide.with(this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_account_circle_black_24dp).into(ivThumb);
                            tvaddphoto.setText("Edit photo");
                        }
                    } else {
                        // No image anywhere: ivClient is shown, and the final label step below
                        // sets the text to "Add photo".
                        ivThumb.setVisibility(View.GONE);
                        ivClient.setVisibility(View.VISIBLE);
                        if (ivClient.getVisibility() == View.VISIBLE) {
                            tvaddphoto.setText("Edit photo");
                        } else {
                            tvaddphoto.setText("Add photo");
                        }
                    }
                } else if (local_path.equals("deleted")) {
                    ivThumb.setVisibility(View.GONE);
                    ivClient.setVisibility(View.VISIBLE);
                    if (ivClient.getVisibility() == View.VISIBLE) {
                        tvaddphoto.setText("Edit photo");
                    } else {
                        tvaddphoto.setText("Add photo");
                    }
                } else {
                    if (hasPermissions(this, PERMISSION)) {
                        // Spaces become %20 for the same reason as above, and the encoded value is
                        // also what setImageURI receives.
                        local_path = local_path.replace(" ", "%20");
                        File imgFile = new File(URI.create(local_path).getPath());
                        if (imgFile.exists()) {
                            ivThumb.setImageURI(Uri.parse(local_path));
                            tvaddphoto.setText("Edit photo");
                        } else {
                            if (storage_path != null && !storage_path.isEmpty()) {
                                Glide.with(this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_account_circle_black_24dp).into(ivThumb);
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
                        if (storage_path != null && !storage_path.isEmpty()) {
                            Glide.with(this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_account_circle_black_24dp).into(ivThumb);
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
                }

            } catch (Exception e) {
                // Any failure while choosing the thumbnail, such as a bad uri or a short name,
                // falls back to storage_path or to the empty state.
                if (storage_path != null && !storage_path.isEmpty()) {
                    Glide.with(this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_account_circle_black_24dp).into(ivThumb);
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

            // Sets the label last so it always matches the stored paths, whatever the branches
            // above wrote: "Edit photo" when any usable path exists, otherwise "Add photo".
            if (local_path == null || local_path.isEmpty() || local_path.equals("deleted")) {
                if (storage_path != null && !storage_path.isEmpty()) {
                    tvaddphoto.setText("Edit photo");
                } else {
                    tvaddphoto.setText("Add photo");
                }
            } else {
                tvaddphoto.setText("Edit photo");
            }

            try {
                // The item's catId column holds the category's offline id, the same value save
                // writes back, not the local row id.
                catOfflineId = c.getString(c.getColumnIndexOrThrow("catId"));
                if (catOfflineId != null && !catOfflineId.isEmpty()) {
                    // For isDokaan the offline id itself is shown as the label, and no lookup is
                    // done.
                    if (SharedPreferenceClass.getBooleanValue("isDokaan", false)) {
                        //dokaan
                        tvCat.setText(catOfflineId);
                        ivClearCat.setVisibility(View.GONE);
                        linearCat.setVisibility(View.VISIBLE);
                        tvChooseCat.setVisibility(View.GONE);
                    } else {
                        String catName = MyApplication.DA.getItemCatName(catOfflineId);
                        if (catName != null && !catName.isEmpty()) {
                            // catId and selected are taken from the stored category, so save sees
                            // an existing category and does not insert it again.
                            catId = MyApplication.DA.getItemCatId(catOfflineId);
                            selected = catName;
                            tvCat.setText(selected);

                            linearCat.setVisibility(View.VISIBLE);
                            tvChooseCat.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Read in its own try so a missing barcode column does not stop the cursor from
                // closing.
                String barcode = c.getString(c.getColumnIndexOrThrow("barcode"));
                etBarcode.setText(barcode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Closed only after every read; an exception outside the inner try blocks would leave
            // it open.
            c.close();
        }
        // A non-empty "barcodeData" preference goes into the barcode field and is then cleared, so
        // each scan is used once; it runs after the row is loaded, so it overrides the stored
        // barcode.
        if (!SharedPreferenceClass.getValue("barcodeData", "").isEmpty()) {
            String barcodeData = SharedPreferenceClass.getValue("barcodeData", "");
            etBarcode.setText(barcodeData);
            SharedPreferenceClass.setValue("barcodeData", "");
        }
    }

    /**
     * Inserts the new category at once and selects it. catServerId is set to "" and catId to the
     * new row id, so save will not insert it a second time; on -1 nothing changes.
     */
    public void saveCat(String s) {
        String offlineId = newOfflineId();
        long id = MyApplication.DA.insertItemCat(MyApplication.business_id, s, offlineId, current_date_time());

        if (id != -1) {
            Toast.makeText(EditItemActivity.this, "New Category Added!", Toast.LENGTH_SHORT).show();

            catId = String.valueOf(id);
            selected = s;
            catOfflineId = offlineId;
            catServerId = "";

            tvCat.setText(s);
            linearCat.setVisibility(View.VISIBLE);
            tvChooseCat.setVisibility(View.GONE);
        }
    }

    /**
     * Takes all four category values from the chosen model; a non-empty id or server id stops save
     * from inserting the category again.
     */
    public void setCat(CashCategoryModel model) {
        catId = model.getId();
        selected = model.getName();
        catOfflineId = model.getOfflineId();
        catServerId = model.getServerId();
        tvCat.setText(selected);

        linearCat.setVisibility(View.VISIBLE);
        tvChooseCat.setVisibility(View.GONE);
    }

    /**
     * Stores the code and shows its localized label; for example "kg" shows R.string.kilogram_kg.
     * It assumes strUnit is not null, which onResume checks before calling.
     */
    public void setUnit(String strUnit) {
        this.unit = strUnit;
        if (unit.equals("pcs")) {
            etUnit.setText(R.string.pieces_pcs);
        } else if (unit.equals("bags")) {
            etUnit.setText(R.string.bags_bags);
        } else if (unit.equals("kg")) {
            etUnit.setText(R.string.kilogram_kg);
        } else if (unit.equals("gm")) {
            etUnit.setText(R.string.gram_gm);
        } else if (unit.equals("ltr")) {
            etUnit.setText(R.string.litre_ltr);
        } else if (unit.equals("m")) {
            etUnit.setText(R.string.meter_m);
        } else if (unit.equals("tola")) {
            etUnit.setText(R.string.tola_tola);
        } else if (unit.equals("ft")) {
            etUnit.setText(R.string.foot_ft);
        } else if (unit.equals("box")) {
            etUnit.setText(R.string.box);
        } else if (unit.equals("pkt")) {
            etUnit.setText(R.string.packet);
        } else if (unit.equals("ctn")) {
            etUnit.setText(R.string.carton);
        } else if (unit.equals("dzn")) {
            etUnit.setText(R.string.dozen);
        } else if (unit.equals("bdl")) {
            etUnit.setText(R.string.bundle);
        } else if (unit.equals("rim")) {
            etUnit.setText(R.string.rim);
        } else if (unit.equals("qtr")) {
            etUnit.setText(R.string.quarter);
        } else if (unit.equals("can")) {
            etUnit.setText(R.string.can);
        } else if (unit.equals("btl")) {
            etUnit.setText(R.string.bottles);
        } else if (unit.equals("lbs")) {
            etUnit.setText(R.string.pound);
        } else if (unit.equals("roll")) {
            etUnit.setText(R.string.roll);
        } else if (unit.equals("gln")) {
            etUnit.setText(R.string.gallon);
        } else if (unit.equals("than")) {
            etUnit.setText(R.string.than);
        } else if (unit.equals("mann")) {
            etUnit.setText(R.string.mann);
        } else if (unit.equals("ton")) {
            etUnit.setText(R.string.ton);
        } else if (unit.equals("crt")) {
            etUnit.setText(R.string.crate);
        } else if (unit.equals("yd")) {
            etUnit.setText(R.string.yards);
        } else if (unit.equals("hrs")) {
            etUnit.setText(R.string.hours);
        } else if (unit.equals("qtl")) {
            etUnit.setText(R.string.quintal);
        } else if (unit.equals("mg")) {
            etUnit.setText(R.string.milligram);
        } else {
            // An unknown code, for example a custom unit, is shown as typed.
            etUnit.setText(unit);
        }
        etUnit.setError(null);

        // The unit sheet is null until the unit row is tapped, so calls from onResume skip the
        // dismiss.
        if (unitBottomSheet != null) {
            unitBottomSheet.dismiss();
        }
    }

    // Static entry points of EditItemClickListener (the four category/scan buttons, in the order they are set).
    public static void onCategoryClick(EditItemActivity activity, View v) {
        // Each helper calls the instance method, so the role check inside it still applies; for a
        // restricted role the call does nothing.
        activity.openCategorySheet(v);
    }

    public static void onAddCategoryClick(EditItemActivity activity, View v) {
        activity.openAddCategorySheet(v);
    }

    public static void onClearCategoryClick(EditItemActivity activity, View v) {
        activity.clearCategory(v);
    }

    public static void onScanBarcodeClick(EditItemActivity activity, View v) {
        // Without camera permission this sends request 201, handled in onRequestPermissionsResult.
        activity.openBarcodeScanner(v);
    }
}
