/*
 * Screen for adding an inventory item, or updating one when itemId holds a value. It collects
 * name, unit, quantity, low-stock limit, prices, barcode, category and an optional photo, writes
 * the row through MyApplication.DA and then calls sendItemsToFirebase. The public methods setUnit,
 * setCat, saveCat and editCat update the unit and category fields that the save handler reads.
 * Picked photos arrive in onActivityResult, and a barcode left in preferences is read in onResume.
 * Permission requests return through onRequestPermissionsResult, which uses the request code to
 * resume the action that asked.
 */
package com.eldetec.digikhata.activity.inventory;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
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
import com.eldetec.digikhata.utilis.GetPublicIP;
import com.eldetec.digikhata.utilis.GetServerTime;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Helpers called here but not defined here, such as photoDialog, hasPermissions, scaleDown,
 * newOfflineId, getRealPathFromURI and current_date_time, come from ParentClass or its ancestors.
 */
public class AddNewItemActivity extends ParentClass {

    private EditText etName, etUnit, etQty, etLowStock, etSellingPrice, etCostPrice, etInventoryValue, etInventoryCost, etBarcode;
    private Button btnSave;
    private RelativeLayout rlUnit, rlCatalogue, rlCat;
    private TextView tvCat, tvChooseCat;
    private ImageView ivClearCat, ivScan, ivThumb, ivClient;
    private RelativeLayout fullRv;
    private PhotoView fullImage;
    private LinearLayout linearCat;
    private ImageButton fullButton, ib_delete;

    private ImageButton ibAddImage;

    /**
     * bitmap holds the scaled picked image and imagePick says whether save should write it;
     * gallery_path compresses this field, so it must be non-null when save reaches that call.
     */
    private Bitmap bitmap;
    private boolean imagePick;

    /**
     * When non-empty, onCreate preloads this item and save updates it instead of inserting a new
     * row.
     */
    private String itemId;
    /**
     * Requested together before photoDialog opens, with request code PERMISSION_ALL; both must be
     * granted.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Requested alone before the full-size image opens, with request code PERMISSION_REQUEST_CODE.
     */
    private final String[] PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * The barcode scanner's camera request uses the literal 201, which differs from both codes
     * here; onRequestPermissionsResult handles all three.
     */
    private static final int PERMISSION_ALL = 100;
    private final static int PERMISSION_REQUEST_CODE = 200;

    /**
     * unit holds the short code chosen in setUnit, for example kg, not the label shown in etUnit;
     * save checks this field rather than the text box.
     */
    private String unit = "";
    /**
     * Intent extra; the value selection makes save return the new item to the caller in a result
     * bundle.
     */
    private String from;
    /**
     * Category state: selected is the shown name, catId the local row id, catOfflineId the id
     * stored on the item, and catServerId the value from the model's getServerId. An empty string
     * means unset, and clearCategory resets all four together.
     */
    String selected = "", catId = "", catOfflineId = "", catServerId = "";

    /**
     * Kept so setUnit can dismiss the sheet once a unit is chosen; it stays null until rlUnit is
     * first clicked.
     */
    UnitBottomSheet unitBottomSheet;


    /**
     * storage_path and local_path only steer goToFullScreen; lan holds what loadLanguage returned.
     */
    String storage_path, local_path, lan;

    /**
     * Writes the current bitmap as a JPEG at quality 100 and returns a path string for it. On API
     * level R and later the write goes through MediaStore under Pictures/Digi Khata, and an empty
     * string comes back if the insert gives no Uri or no readable path. Earlier levels write
     * straight to external storage and also save a quality-10 copy in a Thumbnails subfolder. The
     * caller stores the result with updateItemImage.
     */
    private String gallery_path() throws IOException {
        // The millisecond clock value names the image: it is the display name on R and later and
        // <millis>.jpg on earlier levels.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String path = "";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            String relativeLocation = Environment.DIRECTORY_PICTURES + "/Digi Khata";

            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, timeStamp);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation);

            // insert creates the MediaStore row; a null Uri skips writing, so path stays empty.
            Uri item = getContentResolver().insert(collection, values);
            if (item != null) {
                OutputStream outputStream = getContentResolver().openOutputStream(item);
                // The stream is flushed and closed only after compress has written the whole JPEG.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                // Converts the content Uri back to a file system path, which is used both for the
                // scanner and for the returned value.
                String file = getRealPathFromURI(item);
                if (file != null && !file.isEmpty()) {
                    // the scanner gets the plain path, the caller gets a file:// path
                    String[] allFiles = {file};
                    if (!file.contains("file")) {
                        file = "file://" + file;
                    }
                    // The callback ignores its result; the scan only registers the new image with
                    // the media database.
                    MediaScannerConnection.scanFile(this, allFiles, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Objects.toString(uri);
                        }
                    });
                    path = file;
                }
            }
        } else {
            // Before R the paths are <external root>/Digi Khata/<millis>.jpg and <external
            // root>/Digi Khata/Thumbnails/<millis>.jpg.
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(Environment.getExternalStorageDirectory());
            File myDir = new File(pathBuilder + File.separator + "Digi Khata");
            String thumbDir = myDir + "/Thumbnails";
            File dir = new File(thumbDir);
            // mkdirs creates the Thumbnails folder together with any missing parent, including
            // myDir.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!myDir.exists()) {
                myDir.mkdir();
            }
            File fileImage = new File(myDir, timeStamp + ".jpg");
            path = Uri.fromFile(fileImage).toString();
            FileOutputStream out = new FileOutputStream(fileImage);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            File fileImageThumb = new File(thumbDir, timeStamp + ".jpg");
            FileOutputStream outStream = new FileOutputStream(fileImageThumb);

            // Quality 10 makes a much smaller copy of the same bitmap; only the full-size file is
            // passed to the scanner below.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, outStream);
            outStream.flush();
            outStream.close();
            String[] paths = {fileImage.getAbsolutePath()};
            MediaScannerConnection.scanFile(this, paths, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Objects.toString(uri);
                }
            });
        }

        return path;
    }

    /**
     * Opens ItemFullImageActivity for itemId when a local path exists that is not marked deleted,
     * or otherwise when a storage path exists. With neither, the tap does nothing. Both branches
     * send the same extra; only the condition differs.
     */
    private void goToFullScreen() {
        if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
            Intent intent = new Intent(AddNewItemActivity.this, ItemFullImageActivity.class);
            intent.putExtra("itemId", itemId);
            startActivity(intent);
        } else if (storage_path != null && !storage_path.isEmpty()) {
            Intent intent = new Intent(AddNewItemActivity.this, ItemFullImageActivity.class);
            intent.putExtra("itemId", itemId);
            startActivity(intent);
        }
    }

    /**
     * Passes the current selected name to the category picker; the View parameter lets this method
     * serve as a click listener reference.
     */
    private void openItemCategorySheet(View v) {
        ItemCatBottomSheet itemCatBottomsheet = new ItemCatBottomSheet(selected);
        itemCatBottomsheet.show(getSupportFragmentManager(), "ItemCatBottomSheet");
    }

    /**
     * Tapping the shown category name opens AddItemCatBottomSheet with true, the current catId and
     * the selected name.
     */
    private void openAddCategorySheet(View v) {
        AddItemCatBottomSheet addItemCatBottomsheet = new AddItemCatBottomSheet(true, catId, selected);
        addItemCatBottomsheet.show(getSupportFragmentManager(), "AddItemCatBottomSheet");
    }

    /**
     * Clears all four category fields at once, so save finds no category and creates none; the UI
     * switches back to the choose prompt.
     */
    private void clearCategory(View v) {
        catId = "";
        selected = "";
        catOfflineId = "";
        catServerId = "";
        tvCat.setText("");
        linearCat.setVisibility(View.GONE);
        tvChooseCat.setVisibility(View.VISIBLE);
    }

    /**
     * Starts BarcodeActivity if camera access is already granted; otherwise it requests access
     * with code 201, and onRequestPermissionsResult starts the scanner once access is granted.
     */
    private void openBarcodeScanner(View v) {
        if (ContextCompat.checkSelfPermission(AddNewItemActivity.this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(AddNewItemActivity.this, BarcodeActivity.class);
            intent.putExtra("from", "items");
            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(AddNewItemActivity.this, new String[]{Manifest.permission.CAMERA}, 201);
        }
    }

    /**
     * Renames the category through updateItemCat. Only when at least one row changed does it take
     * the first argument as catId and cat as the shown name; on failure the fields and UI keep
     * their old values. catOfflineId and catServerId are never touched here.
     */
    public void editCat(String name, String cat) {
        if (MyApplication.DA.updateItemCat(name, cat, current_date_time()) > 0) {
            Toast.makeText(this, "Category Updated!", Toast.LENGTH_SHORT).show();
            catId = String.valueOf(name);
            selected = cat;
            tvCat.setText(cat);
            linearCat.setVisibility(View.VISIBLE);
            tvChooseCat.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lan = loadLanguage();

        setContentView(R.layout.activity_add_new_item);

        // Resizes the layout for the keyboard and shows the keyboard on entry, together with
        // etName.requestFocus further down.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);


        // Every database call on this screen goes through this shared static handle.
        MyApplication.DA = DatabaseAssist.getInstance(AddNewItemActivity.this);
        SharedPreferenceClass.getInstance(getApplicationContext());
        assignValues();


        from = getIntent().getStringExtra("from");
        // The catId extra is an offline category id; null, empty or 0 means there is no preset
        // category, and the else branch below turns all of these into an empty string.
        catOfflineId = getIntent().getStringExtra("catId");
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
        rlCatalogue = findViewById(R.id.rlCatalogue);
        rlCat = findViewById(R.id.rlCat);
        linearCat = findViewById(R.id.linearCat);
        tvCat = findViewById(R.id.tvCat);
        ivClearCat = findViewById(R.id.ivClearCat);
        tvChooseCat = findViewById(R.id.tvChooseCat);
        etBarcode = findViewById(R.id.etBarcode);
        ivScan = findViewById(R.id.ivScan);

        ibAddImage = findViewById(R.id.ibAddImage);
        ivThumb = findViewById(R.id.ivThumb);
        ivClient = findViewById(R.id.ivClient);
        fullRv = findViewById(R.id.fullRv);
        fullImage = findViewById(R.id.fullImage);
        fullButton = findViewById(R.id.fullButton);
        ib_delete = findViewById(R.id.ib_delete);

        // For a preset category, the name and local id are looked up. If the name comes back
        // empty, only catOfflineId stays set and the item is still saved with it; any exception is
        // just logged.
        if (catOfflineId != null && !catOfflineId.isEmpty() && !catOfflineId.equals("0")) {
            try {
                String name = MyApplication.DA.getItemCatName(catOfflineId);
                if (name != null && !name.isEmpty()) {
                    catId = MyApplication.DA.getItemCatId(catOfflineId);
                    selected = name;
                    tvCat.setText(name);
                    linearCat.setVisibility(View.VISIBLE);
                    tvChooseCat.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            catOfflineId = "";
        }

        ImageButton ibBack = findViewById(R.id.ibBack);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Method references adapt the helpers above, each of which takes a View, into click
        // listeners.
        rlCat.setOnClickListener(this::openItemCategorySheet);
        tvCat.setOnClickListener(this::openAddCategorySheet);
        ivClearCat.setOnClickListener(this::clearCategory);
        ivScan.setOnClickListener(this::openBarcodeScanner);

        ibAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera and storage must both be granted before photoDialog opens; otherwise the
                // outcome is handled under PERMISSION_ALL.
                if (!hasPermissions(AddNewItemActivity.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(AddNewItemActivity.this, PERMISSIONS, PERMISSION_ALL);
                } else {
                    photoDialog(AddNewItemActivity.this);
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads every input and validates the name, the unit and the low-stock limit,
                // using 0 for numbers that don't parse, then inserts or updates the item. Only a
                // successful write closes the screen; every failure leaves the form open with a
                // toast or a field error.
                String name = etName.getText().toString().trim();
                String qty = etQty.getText().toString().trim();
                String sellingPrice = etSellingPrice.getText().toString().trim();
                String costPrice = etCostPrice.getText().toString().trim();
                String lowStock = etLowStock.getText().toString().trim();
                String barcode = etBarcode.getText().toString().trim();

                double lowStockQty;
                int quantity = 0;
                double sellingPriceValue = 0;
                double costPriceValue = 0;
                // An empty limit defaults to 5, and text that doesn't parse becomes 0, which the
                // check below rejects. For example, an empty field gives 5 and passes, abc gives 0
                // and shows Enter a valid limit!, and -2 fails the same way.
                if (lowStock.isEmpty()) {
                    lowStockQty = Double.parseDouble("5");
                } else {
                    try {
                        lowStockQty = Double.parseDouble(lowStock);
                    } catch (NumberFormatException e) {
                        lowStockQty = 0;
                    }
                }
                // The check uses the unit field, so only a value set through setUnit satisfies it.
                if (!name.isEmpty() && !unit.isEmpty()) {
                    etName.setError(null);
                    if (lowStockQty > 0) {
                        // Quantity is parsed as an integer, so 2.5 or an empty field quietly
                        // becomes 0; the two prices likewise become 0 when they fail to parse.
                        try {
                            quantity = Integer.parseInt(qty);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            sellingPriceValue = Double.parseDouble(sellingPrice);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            costPriceValue = Double.parseDouble(costPrice);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A category name with neither a local id nor a server id is inserted now,
                        // so the item can refer to its new catOfflineId. If that insert returns
                        // -1, the item is saved with the previous catOfflineId.
                        if (selected != null && !selected.isEmpty() && (catId == null || catId.isEmpty()) && (catServerId == null || catServerId.isEmpty())) {
                            String offline_id = newOfflineId();
                            long id = MyApplication.DA.insertItemCat(MyApplication.business_id, selected, offline_id, current_date_time());
                            if (id != -1) {
                                catId = String.valueOf(id);
                                catOfflineId = offline_id;
                                catServerId = "";
                            }
                        }

                        // An empty itemId means a new item; the else branch updates the existing
                        // row.
                        if (itemId == null || itemId.isEmpty()) {
                            assignPhone();
                            // This reference is used only to produce a push key; nothing is
                            // written through it here.
                            DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                            // Without the business's Firebase id there is no path to build, so
                            // saving stops with an error toast.
                            String parent = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                            if (parent != null && !parent.isEmpty()) {
                                String fbId = parent + "/Inventory/";
                                // After migration the key comes from newOfflineId; before it,
                                // push().getKey() generates a unique key on the device. fbId joins
                                // the business id and the key: parent B1 with key K9 gives
                                // B1/Inventory/K9.
                                String fbNextId = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : mDatabase.child("Business").child("Inventory").push().getKey();
                                fbId += fbNextId;
                                // A returned id of -1 is treated as a failed insert.
                                long id = MyApplication.DA.insertItem(Integer.parseInt(MyApplication.business_id), name, unit, quantity, costPriceValue, sellingPriceValue, fbId, current_date_time(), MyApplication.serverTime, fbNextId, lowStockQty, catOfflineId, barcode);
                                if (id != -1) {
                                    // The image is written only after the insert, because
                                    // updateItemImage needs the new row id. An IOException is
                                    // logged and the item stays saved without a picture.
                                    if (imagePick) {
                                        try {
                                            String picPath = gallery_path();
                                            MyApplication.DA.updateItemImage(String.valueOf(id), picPath);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    sendItemsToFirebase(MyApplication.DA);
                                    Toast.makeText(AddNewItemActivity.this, "Item added!", Toast.LENGTH_SHORT).show();
                                    // When opened for selection, the new item's id, name, unit,
                                    // fbId, timestamp and prices go back to the caller as
                                    // data_bundle with RESULT_OK; other callers get no result.
                                    if (from != null) {
                                        if (from.equals("selection")) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", String.valueOf(id));
                                            bundle.putString("name", name);
                                            bundle.putString("unit", unit);
                                            bundle.putString("fbId", fbId);
                                            bundle.putString("updated_at", current_date_time());
                                            bundle.putDouble("costPrice", costPriceValue);
                                            bundle.putDouble("sellingPrice", sellingPriceValue);
                                            Intent intent = new Intent();
                                            intent.putExtra("data_bundle", bundle);
                                            setResult(RESULT_OK, intent);
                                        }
                                    }
                                    finish();
                                } else {
                                    Toast.makeText(AddNewItemActivity.this, "error", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(AddNewItemActivity.this, "error", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Any returned count above 0 counts as success; 0 shows the error
                            // toast and keeps the form open.
                            long id = MyApplication.DA.updateItem(itemId, name, unit, quantity, costPriceValue, sellingPriceValue, current_date_time(), lowStockQty, catOfflineId, barcode);
                            if (id > 0) {
                                sendItemsToFirebase(MyApplication.DA);
                                Toast.makeText(AddNewItemActivity.this, "updated", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(AddNewItemActivity.this, "error", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // Reached when the limit is unparsable, zero or negative.
                        etLowStock.setError("Enter a valid limit!");
                    }
                } else {
                    // Both field errors can show at the same time.
                    if (name.isEmpty()) {
                        etName.setError("Required!");
                    }
                    if (unit.isEmpty()) {
                        etUnit.setError("Required!");
                    }
                }
            }
        });

        rlUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unit == null) {
                    unit = "";
                }
                // A new sheet is built on each click with the current unit, and the reference is
                // kept so setUnit can dismiss it.
                unitBottomSheet = new UnitBottomSheet(AddNewItemActivity.this, unit);
                unitBottomSheet.show(getSupportFragmentManager(), "UnitBottomSheet");
            }
        });
        // A tap on the unit text box opens the same sheet as a tap on its row.
        etUnit.setOnClickListener(v -> rlUnit.performClick());

        rlCatalogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddNewItemActivity.this, CategoriesActivity.class);
                startActivity(intent);
            }
        });

        ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the full-size image needs only storage permission, and its request is
                // handled under PERMISSION_REQUEST_CODE.
                if (!hasPermissions(AddNewItemActivity.this, PERMISSION)) {
                    ActivityCompat.requestPermissions(AddNewItemActivity.this, PERMISSION, PERMISSION_REQUEST_CODE);
                } else {
                    goToFullScreen();
                }
            }
        });

        fullButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the full-size overlay without discarding the picked image.
                fullRv.setVisibility(View.GONE);
            }
        });

        ib_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing both the flag and the bitmap stops save from writing an image and stops
                // onActivityResult from bringing back the old one after a later cancelled pick.
                imagePick = false;
                bitmap = null;
                ivClient.setVisibility(View.GONE);
                fullRv.setVisibility(View.GONE);
            }
        });

        // Preloads the existing item's name, unit label and prices; quantity, limit, barcode and
        // category are not filled here. This code relies on getSingleItem returning a cursor
        // already positioned on its row.
        if (itemId != null && !itemId.isEmpty()) {
            Cursor cursorOrder = MyApplication.DA.getSingleItem(itemId);
            String name = cursorOrder.getString(cursorOrder.getColumnIndexOrThrow("name"));
            String unitName = cursorOrder.getString(cursorOrder.getColumnIndexOrThrow("unit"));
            String costPrice = cursorOrder.getString(cursorOrder.getColumnIndexOrThrow("costPrice"));
            String sellingPrice = cursorOrder.getString(cursorOrder.getColumnIndexOrThrow("sellingPrice"));
            cursorOrder.getString(cursorOrder.getColumnIndexOrThrow("fbId"));


            etSellingPrice.setText(sellingPrice);
            etCostPrice.setText(costPrice);
            etUnit.setText(unitName);
            etName.setText(name);
        }
        etName.requestFocus();

        try {
            // These lookups run only when online, and any exception is just logged, so a failure
            // never blocks the form. Location is fetched when either coordinate is still 0, and
            // the public IP when none is stored.
            if (isOnline()) {
                new GetServerTime().execute();
                if (MyApplication.latitude == 0 || MyApplication.longitude == 0) {
                    getCurrentLatLng();
                }
                if (MyApplication.ipAddress == null || MyApplication.ipAddress.isEmpty()) {
                    new GetPublicIP().execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_ALL) {
            if (!hasPermissions(this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                photoDialog(AddNewItemActivity.this);
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            if (!hasPermissions(this, PERMISSION)) {
                Toast.makeText(getApplicationContext(), "Allow permission to proceed", Toast.LENGTH_LONG).show();
            } else {
                goToFullScreen();
            }
        } else if (requestCode == 201 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(AddNewItemActivity.this, BarcodeActivity.class);
                intent.putExtra("from", "items");
                startActivity(intent);
            } else {
                Toast.makeText(AddNewItemActivity.this, "Camera permission required!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(AddNewItemActivity.this, "Permission required!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    String photoPath = MyApplication.cameraPhotoPath;
                    if (photoPath != null && !photoPath.isEmpty()) {
                        // The camera path is wrapped as a file Uri so MediaStore can decode it.
                        Uri selectedImage = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(
                                    getContentResolver(), selectedImage);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            //compressImage
                            try {
                                // The local decoded bitmap shadows the field; only the scaled
                                // result is kept in this.bitmap.
                                this.bitmap = scaleDown(bitmap, 768, selectedImage, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (this.bitmap != null) {
                                imagePick = true;
                            } else {
                                imagePick = false;
                            }
                        } else {
                            imagePick = false;
                        }
                    } else {
                        // With no camera path, the cameraError preference is set and CameraX is
                        // started instead; its result arrives here as request code 2.
                        imagePick = false;
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        Intent cameraClass = new Intent(AddNewItemActivity.this, CameraX.class);
                        startActivityForResult(cameraClass, 2);
                    }
                } else {
                    imagePick = false;
                }
                // this.bitmap may still hold an earlier image, so a failed or cancelled pick keeps
                // showing that image and sets imagePick back to true.
                if (this.bitmap != null) {
                    ivClient.setImageBitmap(this.bitmap);
                    fullImage.setImageBitmap(this.bitmap);
                    ivThumb.setVisibility(View.GONE);
                    ivClient.setVisibility(View.VISIBLE);
                    imagePick = true;
                }
                break;

            case 1:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(
                                    getContentResolver(), selectedImage);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            try {
                                // Unlike the camera cases, the Uri passed to scaleDown is parsed
                                // from the real file path of the picked content Uri, and a failure
                                // here also shows a toast.
                                this.bitmap = scaleDown(bitmap, 768, Uri.parse(getRealPathFromURI(selectedImage)), true);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(AddNewItemActivity.this, "Could not load the selected image", Toast.LENGTH_SHORT).show();
                            }
                            if (this.bitmap != null) {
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
                if (this.bitmap != null) {
                    ivClient.setImageBitmap(this.bitmap);
                    fullImage.setImageBitmap(this.bitmap);
                    ivThumb.setVisibility(View.GONE);
                    ivClient.setVisibility(View.VISIBLE);
                    imagePick = true;
                }
                break;

            case 2:
                if (resultCode == RESULT_OK) {
                    // With RESULT_OK this case reads keyName from data without a null check, so a
                    // successful result must carry that extra.
                    String keyName = data.getStringExtra("keyName");
                    Uri selectedImage = Uri.parse(keyName);
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(
                                getContentResolver(), selectedImage);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        try {
                            this.bitmap = scaleDown(bitmap, 768, selectedImage, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (this.bitmap != null) {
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
                if (this.bitmap != null) {
                    ivClient.setImageBitmap(this.bitmap);
                    fullImage.setImageBitmap(this.bitmap);
                    ivThumb.setVisibility(View.GONE);
                    ivClient.setVisibility(View.VISIBLE);
                    imagePick = true;
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // goBack is an app-wide flag that is cleared before finishing, so it takes effect only
        // once.
        if (MyApplication.goBack) {
            MyApplication.goBack = false;
            finish();
        } else {
            MyApplication.screen = "add_new_item";
            // A pending barcodeData value is moved into etBarcode and then cleared, so each stored
            // value fills the field only once.
            String b = SharedPreferenceClass.getValue("barcodeData", "");
            if (!b.isEmpty()) {
                etBarcode.setText(b);
                SharedPreferenceClass.setValue("barcodeData", "");
            }
        }
    }

    /**
     * Creates a category row with a fresh offline id and, on success, makes it the current
     * selection with no server id yet; an insert returning -1 changes nothing.
     */
    public void saveCat(String cat) {
        String offline_id = newOfflineId();
        long id = MyApplication.DA.insertItemCat(MyApplication.business_id, cat, offline_id, current_date_time());
        if (id != -1) {
            Toast.makeText(this, "New Category Added!", Toast.LENGTH_SHORT).show();
            catId = String.valueOf(id);
            selected = cat;
            catOfflineId = offline_id;
            catServerId = "";
            tvCat.setText(cat);
            linearCat.setVisibility(View.VISIBLE);
            tvChooseCat.setVisibility(View.GONE);
        }
    }

    /**
     * Copies all four ids from the chosen model, so save skips creating a category whenever the
     * model has a local id or a server id.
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
     * Stores the unit code and shows its localized label: known short codes map to string
     * resources, such as kg to R.string.kilogram_kg, and any other value is shown as given. value
     * must not be null, since equals is called on it. It also clears the earlier Required! error
     * and closes the unit sheet if one was opened.
     */
    public void setUnit(String value) {
        unit = value;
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
            etUnit.setText(unit);
        }
        etUnit.setError(null);

        if (unitBottomSheet != null) {
            unitBottomSheet.dismiss();
        }
    }
}
