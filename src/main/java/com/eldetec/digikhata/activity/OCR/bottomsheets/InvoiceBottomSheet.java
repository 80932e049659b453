/*
 * Lets the user photograph an invoice or pick one from the gallery, then runs it through three
 * steps: compress it and upload it to Firebase Storage, send the download URL to an
 * invoice-reading service, and post that service's JSON result to the app server. Which
 * constructor was used decides where the parsed invoice goes: back through a
 * ProductsModelInterface callback, or as extras to CashInOutActivity or
 * AddEditTransactionActivity. The steps share instance state. sourceFile holds the local copy that
 * becomes the attachment, compressedFile holds the file that was uploaded, and
 * progressDialogCustom is the progress dialog each step updates and the failure paths dismiss.
 * Camera photos return through onActivityResult request code 0, gallery picks through 1 and the
 * CameraX screen through 2. PDFs picked through the launcher registered in onCreateView are only
 * recorded in imageList.
 */
package com.eldetec.digikhata.activity.OCR.bottomsheets;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.android.volley.VolleyError;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.OCR.Interfaces.ProductsModelInterface;
import com.eldetec.digikhata.activity.OCR.Model.InvoiceItem;
import com.eldetec.digikhata.activity.OCR.ProgressDialogCustom;
import com.eldetec.digikhata.activity.OCR.Repository.InvoiceUploadRepository;
import com.eldetec.digikhata.activity.OCR.Repository.ServerUploadRepository;
import com.eldetec.digikhata.activity.bankbook.BankTransactionActivity;
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.wallet.LimitsActivity;
import com.eldetec.digikhata.activity.wallet.UpgradeKYC;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.model.DisplayNameAndSize;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceBottomSheet extends BottomSheetDialogFragment implements ProductsModelInterface {

    /**
     * Views inflated in onCreateView; mainRl takes the color-themed background. lrGallery and
     * lrCamera are also clicked again by onRequestPermissionsResult after a permission is granted.
     */
    LinearLayout lrCamera, lrGallery, lrPdf, mainRl;
    /**
     * Its value, 100, matches the literal request code used by the camera row and handled in
     * onRequestPermissionsResult, so changing one without the other stops the re-click after a
     * grant.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_MIC = 101;
    /**
     * Handled in onRequestPermissionsResult, where a grant clicks the gallery row again; the
     * gallery row itself starts the picker without asking for any permission.
     */
    private static final int REQUEST_GALLERY = 102;
    /**
     * Set only by the first constructor. When isFromBill is false, it picks CashInOutActivity over
     * AddEditTransactionActivity as the screen that receives a read invoice.
     */
    boolean fromCash = false;
    /**
     * color defaults to empty, so a sheet built without one gets the gray background and a hidden
     * ticker; the value is also sent to the server request and passed to the next screen as an
     * extra.
     */
    String bId = "", eId, type, date, color = "";
    ImageView topTicker;
    Context context;
    /**
     * Set only by the third constructor, which also supplies productsModelInterface; when true,
     * results go back through that callback instead of starting a new screen.
     */
    boolean isFromBill = false;
    String cPhone, name, sId;
    /**
     * Passed through unchanged as the "entryCount" extra to AddEditTransactionActivity.
     */
    int entryCount;
    ProductsModelInterface productsModelInterface;
    /**
     * Collects both the scaled photos from getBitmapFromUri and the PDF entries from onPdfPicked.
     * onPdfPicked only adds while the list holds fewer than three entries, so photos count toward
     * that cap.
     */
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    Bitmap bitmap;
    /**
     * sourceFile is the local copy later attached to the new entry as "attachmentDoc".
     * compressedFile is the file actually uploaded, and its path becomes the local path handed on.
     * Both are overwritten on every upload.
     */
    File sourceFile = null, compressedFile = null;
    /**
     * Created fresh in uploadInvoice and shared by every later step; each step either updates its
     * status text and step animation or dismisses it on failure.
     */
    ProgressDialogCustom progressDialogCustom;
    String imageUrl = "";
    /**
     * Registered in onCreateView, so openPdfPicker may only run after the view has been created.
     */
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ArrayList<ImageModel> attachmentList;

    /**
     * For the framework's re-creation (the phone turned, the app restored). The host's context,
     * entry details and callback are not kept, so the re-created sheet closes itself in
     * onCreateView.
     */
    public InvoiceBottomSheet() {
    }

    /**
     * Stores eId and type as given, but the cash screen later receives an empty eId and type
     * "new"; bId and date are forwarded. Sets fromCash so results open CashInOutActivity.
     */
    public InvoiceBottomSheet(Context context, String bId, String eId, String type, String color, String date) {
        this.context = context;
        this.bId = bId;
        this.eId = eId;
        this.type = type;
        this.color = color;
        this.date = date;
        fromCash = true;
    }

    /**
     * Leaves fromCash and isFromBill false, so results open AddEditTransactionActivity with
     * cPhone, name, sId and entryCount carried as extras.
     */
    public InvoiceBottomSheet(Context context, String cPhone, String name, String sId, String color, int entryCount) {
        this.context = context;
        this.cPhone = cPhone;
        this.name = name;
        this.sId = sId;
        this.color = color;
        this.entryCount = entryCount;
    }

    /**
     * For callers that want the parsed invoice returned directly: results go to
     * productsModelInterface.onSelection instead of a new screen. color stays empty, so the sheet
     * is drawn gray.
     */
    public InvoiceBottomSheet(Context context, ProductsModelInterface productsModelInterface) {
        this.context = context;
        isFromBill = true;
        fromCash = false;
        this.productsModelInterface = productsModelInterface;
    }

    /**
     * When the permission is already held, it only shows a toast and starts nothing. Otherwise the
     * answer to the system prompt arrives in onRequestPermissionsResult under requestCode.
     */
    private void checkAndRequestPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(requireContext(), permission)
                == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(requireContext(), "Permission already granted", Toast.LENGTH_SHORT).show();
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /**
     * Decodes the whole image at full resolution, because the default options set no sampling, and
     * re-encodes it as JPEG at quality 70 into the cache directory.
     */
    private File compressImageFile(File imageFile) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // decodeFile returns null for data it cannot decode; the compress call then throws a
        // NullPointerException, which is not an IOException, so it reaches the outer catch in
        // uploadInvoice instead of its fallback.
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int quality = 70;

        // For example, "scan.jpg" becomes "compressed_scan.jpg" in the cache directory, and a file
        // of that name from an earlier upload is overwritten.
        File compressedFile = new File(context.getCacheDir(), "compressed_" + imageFile.getName());
        // The close in the finally block runs even when compress or flush throws, so the stream is
        // closed on every path.
        FileOutputStream fos = new FileOutputStream(compressedFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
        } finally {
            fos.close();
        }

        return compressedFile;
    }

    private File createImageFile() throws IOException {
        String imageFileName = ViewUtils.buildFileName(new StringBuilder("JPEG_"), "_");
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // File.createTempFile puts random characters between the prefix and ".jpg", so repeated
        // captures get distinct names in the app's external pictures folder.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        // The path is kept in a static field on MyApplication rather than on this instance;
        // onActivityResult request code 0 reads it back from there after the camera app returns.
        MyApplication.cameraPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Receives the three picker results. Code 0 is the system camera, which wrote into the file
     * from createImageFile; code 1 is the gallery pick; code 2 is the CameraX screen, which
     * returns its image location as a string extra. Each successful result ends in uploadInvoice,
     * and a cancelled result does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0: {
                if (resultCode == Activity.RESULT_OK) {
                    String path = MyApplication.cameraPhotoPath;
                    // If no capture path was stored, a toast points to the gallery, yet
                    // uploadInvoice below still runs with whatever sourceFile holds already; when
                    // that is null, uploadInvoice shows its own "File not found" message.
                    if (path == null || path.isEmpty()) {
                        Toast.makeText(context, "Error!\nSelect image from gallery.", Toast.LENGTH_SHORT).show();
                    } else {
                        File file = new File(MyApplication.cameraPhotoPath);
                        sourceFile = new File(MyApplication.cameraPhotoPath);
                        // Adds a scaled, rotation-corrected copy of the photo to imageList; the
                        // upload itself uses sourceFile, not this bitmap.
                        getBitmapFromUri(Uri.fromFile(sourceFile));
                    }
                    try {
                        uploadInvoice(sourceFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            case 1: {
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery returns a content Uri, and uriToFile copies its bytes into the
                    // cache directory because the upload works from a local file. uriToFile also
                    // stores the copy in the sourceFile field, which this local variable only
                    // shadows. A failed copy leaves the local variable null, and uploadInvoice
                    // then reports "File not found".
                    Uri imageUri = data.getData();

                    File sourceFile = null;
                    try {
                        sourceFile = uriToFile(imageUri, context);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    uploadInvoice(sourceFile);
                }
                break;
            }
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // The CameraX screen returns its image location under the "keyName" extra. It
                    // is parsed as a Uri, added to imageList and copied into the cache the same
                    // way as a gallery pick.
                    String path = data.getStringExtra("keyName");

                    Uri imageUri = Uri.parse(path);
                    getBitmapFromUri(imageUri);
                    try {
                        File sourceFile = uriToFile(imageUri, context);
                        uploadInvoice(sourceFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Loads the full bitmap, shrinks it so its longer side is at most 728 pixels, applies the EXIF
     * rotation, keeps it in the bitmap field and appends it to imageList. If scaling or the path
     * lookup throws, the unscaled bitmap is appended instead; if loading fails, nothing is
     * appended.
     */
    private void getBitmapFromUri(Uri passedImageUri) {
        Bitmap bitmapX = null;
        try {
            if (passedImageUri != null) {
                bitmapX = MediaStore.Images.Media.getBitmap(context.getContentResolver(), passedImageUri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmapX != null) {
            try {
                // getRealPathFromURI supplies the file-system path whose EXIF data decides the
                // rotation. A Uri without the DATA column makes that lookup throw, which lands in
                // the catch below.
                Bitmap bitmapX1 = scaleDown(bitmapX, 728, Uri.parse(getRealPathFromURI(passedImageUri)), true);
                if (bitmapX1 != null) {
                    this.bitmap = bitmapX1;
                    ImageModel imageModel = new ImageModel();
                    imageModel.setBitmap(bitmap);
                    imageList.add(imageModel);
                }
            } catch (Exception e) {
                ImageModel imageModel = new ImageModel();
                imageModel.setBitmap(bitmapX);
                imageList.add(imageModel);
            }
        }
    }

    private String getFileName(Uri uri, Context context) {
        String result = null;
        // Content Uris are asked for their display name. Any other scheme, or a provider without
        // that column, falls back to the last path segment; for example, a Uri ending in
        // "/images/42" yields "42".
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                // moveToFirst returns false on an empty cursor, which leaves result null for the
                // fallback below; the finally block closes the cursor on every path.
                if (cursor != null && cursor.moveToFirst()) {
                    int displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (displayNameIndex != -1) {
                        result = cursor.getString(displayNameIndex);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    /**
     * Checks each permission in order and stops at the first one that counts as missing.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    // A missing permission returns false, unless it is WRITE_EXTERNAL_STORAGE on
                    // Android 13 or later, where that permission has no effect and is skipped.
                    // A null context or a null array returns true.
                    if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Inflates the sheet, themes it by color, registers the PDF launcher and wires the row clicks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.invoice_bottomsheet, container, false);
        // dismiss only requests closing; the rest of this method still runs and returns the
        // inflated view.
        if (context == null) {
            dismiss();
        }

        lrCamera = v.findViewById(R.id.lrCamera);
        lrPdf = v.findViewById(R.id.lrPdf);
        lrGallery = v.findViewById(R.id.lrGallery);
        mainRl = v.findViewById(R.id.mainRl);
        topTicker = v.findViewById(R.id.topTicker);

        // "green" selects the green drawables and any other non-empty value selects the red ones;
        // null or empty gives the gray background with the ticker hidden, which is always the case
        // for the third constructor.
        if (color != null && color.length() > 0) {
            if (color.equals("green")) {
                mainRl.setBackground(getResources().getDrawable(R.drawable.greenish_top_round));
                topTicker.setImageDrawable(getResources().getDrawable(R.drawable.green_conren_ticker));
            } else {
                mainRl.setBackground(getResources().getDrawable(R.drawable.redish_top_round));
                topTicker.setImageDrawable(getResources().getDrawable(R.drawable.red_conren_ticker));
            }
        } else {
            mainRl.setBackground(getResources().getDrawable(R.drawable.top_gray_rounded));
            topTicker.setVisibility(View.GONE);
        }

        // Picked PDFs arrive in onPdfPicked through this launcher; openPdfPicker uses it, so it
        // must exist before that call.
        pdfPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPdfPicked
        );

        lrGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK on the external images collection returns a content Uri, which
                // onActivityResult handles under request code 1.
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent, 1);
            }
        });

        lrCamera.setOnClickListener(view -> {
            // With the camera permission held, a true "cameraError" preference sends the user to
            // the CameraX screen (result code 2); otherwise the system camera app is used (result
            // code 0). Without the permission, the request uses code 100, and a grant clicks this
            // row again.
            if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                // Permission already granted
                if (SharedPreferenceClass.getBooleanValue("cameraError", false)) {
                    Intent intnt = new Intent(context, CameraX.class);
                    startActivityForResult(intnt, 2);
                } else {
                    dispatchTakePictureIntent(context);
                }
            } else {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 100);
            }
        });

        lrPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return v;
    }

    /**
     * Only the first entry of grantResults is read, because every request made here asks for a
     * single permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A grant runs the matching row's click again so the user need not tap twice; a denial
        // under any request code shows the same toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case REQUEST_GALLERY:
                    try {
                        lrGallery.performClick();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 100:
                    try {
                        lrCamera.performClick();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            Toast.makeText(requireContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the system document picker filtered to PDFs, and the choice returns through
     * pdfPickerLauncher to onPdfPicked. Calling it before onCreateView has registered the launcher
     * would use a null field.
     */
    public void openPdfPicker() {
        Intent intent = ViewUtils.createTypedIntent(Intent.ACTION_OPEN_DOCUMENT, "application/pdf");
        pdfPickerLauncher.launch(intent);
    }

    /**
     * Static forwarder into the private onPdfPicked, reached from onActivityResultReceived at the
     * end of the class.
     */
    public static void handlePdfPickerResult(InvoiceBottomSheet invoiceBottomSheet, ActivityResult activityResult) {
        invoiceBottomSheet.onPdfPicked(activityResult);
    }

    /**
     * A picked PDF is recorded in imageList by its Uri, display name and the type "pdf"; nothing
     * is uploaded from here. A cancelled pick shows "No PDF selected".
     */
    private void onPdfPicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    String uriString = uri.toString();
                    DisplayNameAndSize nameAndSize = getFileNameAndSize(uri);
                    String pdfName = nameAndSize.getName();
                    Long pdfSize = nameAndSize.getSize();
                    // Sizes above 2,099,999 bytes are refused: 2,100,000 is rejected and 2,099,999
                    // is accepted. An unknown size stays -1 from getFileNameAndSize and therefore
                    // passes.
                    if (nameAndSize.getSize() > 2099999) {
                        Toast.makeText(context, "Max file size should be 2 MB", Toast.LENGTH_SHORT).show();
                    } else if (imageList.size() < 3) {
                        ImageModel imageModel = new ImageModel();
                        imageModel.setPdfUir(uri);
                        imageModel.setFileName(nameAndSize.getName());
                        imageModel.setFileType("pdf");
                        imageList.add(imageModel);
                    }
                }
            }
        } else {
            Toast.makeText(context, "No PDF selected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Size starts at -1 to mean unknown. For content Uris, the name comes from DISPLAY_NAME, then
     * from the DATA column, and otherwise from the Uri's last path segment; other schemes only get
     * the last segment.
     */
    public DisplayNameAndSize getFileNameAndSize(Uri uri) {
        DisplayNameAndSize result = new DisplayNameAndSize();
        result.setSize(-1L);

        if (uri.getScheme().equals("content")) {
            String[] projection = {
                    MediaStore.Images.Media.DATA,
                    OpenableColumns.DISPLAY_NAME,
                    OpenableColumns.SIZE
            };

            // try-with-resources closes the cursor even if a column read throws, and skips closing
            // when the query returns null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (sizeIndex != -1) {
                        result.setSize(cursor.getLong(sizeIndex));
                    }

                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    String fileName = nameIndex != -1 ? cursor.getString(nameIndex) : null;

                    // A provider may list DISPLAY_NAME yet return null for it, so the DATA column
                    // is tried in both of those cases.
                    if (nameIndex == -1 || fileName == null) {
                        int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        if (dataIndex != -1) {
                            fileName = cursor.getString(dataIndex);
                        }
                    }

                    result.setName(fileName);
                }
            }
        }

        if (result.getName() == null) {
            result.setName(uri.getLastPathSegment());
        }

        return result;
    }

    /**
     * Shows an alternative picker dialog whose camera option follows the same "cameraError" rule
     * as the sheet's camera row. Each tap dismisses the dialog after starting its action.
     */
    public void photoDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_pic);
        LinearLayout llGallery = (LinearLayout) dialog.findViewById(R.id.linearGallery);
        LinearLayout llCamera = (LinearLayout) dialog.findViewById(R.id.linearCamera);

        LinearLayout linearPDF = (LinearLayout) dialog.findViewById(R.id.linearPDF);

        llGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof checks run in order and the first match wins; only these activity
                // types use their own openPhotoPicker, and any other context falls back to this
                // fragment's result path.
                if (context instanceof AddEditTransactionActivity) {
                    ((AddEditTransactionActivity) context).openPhotoPicker();
                } else if (context instanceof BankTransactionActivity) {
                    ((BankTransactionActivity) context).openPhotoPicker();
                } else if (context instanceof CashInOutActivity) {
                    ((CashInOutActivity) context).openPhotoPicker();
                } else if (context instanceof InvoiceInOutActivity) {
                    ((InvoiceInOutActivity) context).openPhotoPicker();
                } else if (context instanceof StockInOutActivity) {
                    ((StockInOutActivity) context).openPhotoPicker();
                } else if (context instanceof LimitsActivity) {
                    ((LimitsActivity) context).openPhotoPicker();
                } else if (context instanceof UpgradeKYC) {
                    ((UpgradeKYC) context).openPhotoPicker();
                } else {
                    // The result arrives in onActivityResult under request code 1, so this
                    // fallback needs the fragment to be attached when the tap happens.
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, 1);
                }
                dialog.dismiss();
            }
        });
        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferenceClass.getBooleanValue("cameraError", false)) {
                    Intent intnt = new Intent(context, CameraX.class);
                    startActivityForResult(intnt, 2);
                } else {
                    dispatchTakePictureIntent(context);
                }
                dialog.dismiss();
            }
        });
        linearPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        Window window = dialog.getWindow();
        // Throws a NullPointerException at once when the dialog has no window, before the window
        // is used.
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }

    public void sendImagesToStorage(String imageUrl) {

    }

    /**
     * Asks the system to show the image at primaryPath through a chooser, granting the viewer read
     * and write access to the Uri. Any failure, including the absence of a viewer, is reported
     * through ViewUtils.showExceptionToast.
     */
    public void previewImage(Context activity, String primaryPath) {
        Intent intent = null;
        try {
            Uri path = Uri.parse(primaryPath);

            intent = new Intent(Intent.ACTION_VIEW).setType("image/jpeg");
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(path, "image/jpeg");
            startActivity(Intent.createChooser(shareIntent, "View"));
        } catch (Exception e) {
            ViewUtils.showExceptionToast(e, activity, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shares the file through the app's FileProvider authority and opens a chooser when any
     * activity handles the PDF type; otherwise it targets one fixed package directly. FileProvider
     * throws for files outside its configured paths, and that exception lands in the catch.
     */
    public void previewPdf(Context activity, File file) {
        Intent intent = null;
        try {

            MyApplication.reportDelay = 5000;
            Uri path = FileProvider.getUriForFile(activity, "com.eldetec.digikhata.fileprovider", file);

            PackageManager packageManager = activity.getPackageManager();
            Intent testIntent = new Intent(Intent.ACTION_VIEW);
            testIntent.setType("application/pdf");
            // The probe intent has a type but no data, so it finds apps that handle PDFs in
            // general rather than this particular file.
            List list = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setDataAndType(path, "application/pdf");
                Intent intent1 = Intent.createChooser(shareIntent, "View Report With:");
                startActivity(intent1);
            } else {
                // Viewer is not present
                intent = new Intent(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .setDataAndType(path, "application/pdf")
                        .setPackage("com.google.android.apps.docs");
                // If that package is not installed, startActivity throws
                // ActivityNotFoundException, which the catch turns into the "Download a PDF
                // Viewer" toast.
                startActivity(intent);
            }

        } catch (Exception e) {
            if (e instanceof ActivityNotFoundException) {
                Toast.makeText(activity, "Download a PDF Viewer to see the generated PDF", Toast.LENGTH_SHORT).show();
            } else ViewUtils.showExceptionToast(e, activity, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Scales proportionally so neither side exceeds maxImageSize, then applies the EXIF rotation.
     * With 728, a 1456 by 2184 image gives ratio min(0.5, 0.333) = 0.333, so it becomes 485 by
     * 728. An image already within the limit is returned unchanged and skips the rotation step.
     */
    public Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                            Uri surl, boolean filter) throws IOException {
        float ratio = Math.min(
                maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        if (ratio >= 1.0) {
            return realImage;
        }
        // Both sides use the same smaller ratio, so the aspect ratio holds to within a pixel and
        // the longer side lands on the limit.
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
                height, filter);

        // The scaled width and height are passed on so that rotateImage covers the whole new
        // bitmap.
        newBitmap = rotateImageIfRequired(newBitmap, surl, width, height);

        return newBitmap;
    }

    /**
     * Same pattern as previewPdf, but for a Uri given by the caller without going through
     * FileProvider; it uses the stored context for the package manager and the toasts.
     */
    public void viewAttachedPDF(Uri path) {
        Intent intent = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent testIntent = new Intent(Intent.ACTION_VIEW);
            testIntent.setType("application/pdf");
            List list = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
            intent = new Intent(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(path, "application/pdf");
            // With a PDF handler present, the chooser is shown; otherwise the same intent is
            // pinned to a fixed package, and if that package is absent the result is the "Download
            // a PDF Viewer!" toast.
            if (!list.isEmpty()) {
                Intent intent1 = Intent.createChooser(intent, "View PDF With:");
                startActivity(intent1);
            } else {
                intent.setPackage("com.google.android.apps.docs");
                startActivity(intent);
            }

        } catch (Exception e) {
            if (e instanceof ActivityNotFoundException) {
                Toast.makeText(context, "Download a PDF Viewer!", Toast.LENGTH_SHORT).show();
            } else {
                ViewUtils.showExceptionToast(e, context, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Reads the DATA column for a content Uri, and falls back to the Uri's own path when the query
     * returns a null cursor. A missing DATA column makes getColumnIndexOrThrow throw
     * IllegalArgumentException, which callers have to catch.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String result = "";
        if (cursor == null) {
            result = uri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                result = cursor.getString(idx);
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Reads the EXIF orientation from the file path and turns the bitmap by 90, 180 or 270 degrees
     * to match. Flipped or transposed orientations, and any read error, return the bitmap
     * untouched.
     */
    private Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage, int width, int height) throws IOException {
        String path;
        if (selectedImage != null && (path = selectedImage.getPath()) != null && !path.isEmpty()) {
            try {
                // The Uri's path must be a real file path for ExifInterface; in getBitmapFromUri
                // it comes from getRealPathFromURI.
                ExifInterface ei = new ExifInterface(path);
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return rotateImage(img, width, height, 90);
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return rotateImage(img, width, height, 180);
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return rotateImage(img, width, height, 270);
                    default:
                        return img;
                }
            } catch (Exception e) {

            }
        }
        return img;
    }

    /**
     * Returns a new rotated bitmap and recycles the input, so callers must not use img afterwards.
     * For 90 or 270 degrees, the result swaps width and height.
     */
    private Bitmap rotateImage(Bitmap img, int width, int height, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, width, height, matrix, true);
        img.recycle();
        return rotatedImg;
    }

    /**
     * Launches the system camera so it writes into a fresh file from createImageFile, shared
     * through FileProvider because other apps cannot be given a plain file Uri on newer Android
     * versions. The result comes back under request code 0. If no camera app resolves, nothing
     * happens; any thrown exception shows "Camera Error!".
     */
    public void dispatchTakePictureIntent(Context pContext) {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(pContext.getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    Uri photoURI = FileProvider.getUriForFile(pContext, "com.eldetec.digikhata.fileprovider",
                            photoFile);
                    // EXTRA_OUTPUT makes the camera app save the full-size photo into that file
                    // instead of returning a thumbnail in the result, which is why case 0 reads
                    // the file from cameraPhotoPath.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, 0);
                }
            }
        } catch (Exception e) {
            Toast.makeText(pContext, "Camera Error!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSelection(ArrayList<InvoiceItem> modelClassList, String customerName, String invoiceDate, String discount, String tax, String invoiceNo, String invoiceTotalPrice, String localPath, String cloudPath, String serverId) {
    }

    /**
     * Second hop of the upload: once the file is stored, the download URL is fetched and passed to
     * sendUploadedInvoice, or any failure goes to showUploadFailure. The task snapshot is not
     * used.
     */
    private void resolveDownloadUrl(StorageReference storageRef, UploadTask.TaskSnapshot taskSnapshot) {
        storageRef.getDownloadUrl()
                .addOnSuccessListener(this::sendUploadedInvoice)
                .addOnFailureListener(this::showUploadFailure);
    }

    /**
     * Static forwarder, used by uploadInvoice's success listener and by onUploadSuccess.
     */
    public static void handleUploadSuccess(InvoiceBottomSheet invoiceBottomSheet, StorageReference storageReference, UploadTask.TaskSnapshot taskSnapshot) {
        invoiceBottomSheet.resolveDownloadUrl(storageReference, taskSnapshot);
    }

    /**
     * Static forwarder into sendUploadedInvoice.
     */
    public static void handleUploadedUri(InvoiceBottomSheet invoiceBottomSheet, Uri uri) {
        invoiceBottomSheet.sendUploadedInvoice(uri);
    }

    /**
     * Static forwarder into showUploadFailure, used by the upload failure listener.
     */
    public static void handleUploadFailure(InvoiceBottomSheet invoiceBottomSheet, Exception exception) {
        invoiceBottomSheet.showUploadFailure(exception);
    }

    /**
     * Ends the pipeline on a Storage failure by closing the progress dialog and showing the
     * exception message; it needs the dialog that uploadInvoice created.
     */
    private void showUploadFailure(Exception e) {
        progressDialogCustom.dismiss();
        Toast.makeText(context, "Upload Failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Marks step two of three and sends the download URL to the invoice-reading service, together
     * with the local path of the file that was uploaded.
     */
    private void sendUploadedInvoice(Uri downloadUrl) {
        String url = downloadUrl.toString();
        progressDialogCustom.updateStatus(getString(R.string.analyzing_invoice_2_3));
        progressDialogCustom.setAnimation(2);
        // compressedFile is the field set by uploadInvoice: either the compressed copy or the
        // original when compression failed.
        sendInvoiceToAI(url, compressedFile.getAbsolutePath(), compressedFile, progressDialogCustom);
    }

    /**
     * First step: shows the progress dialog, compresses the file and uploads it to Firebase
     * Storage; the later steps run from the Storage listeners. A null or missing file stops here
     * with a toast and the dialog dismissed.
     */
    private void uploadInvoice(File fileInvoice) {

        // The dialog is created before the file check, so every later step and failure path has a
        // dialog to update or dismiss.
        progressDialogCustom = new ProgressDialogCustom(context, getString(R.string.uploading_invoice_1_3), 1);
        progressDialogCustom.show();

        if (fileInvoice == null || !fileInvoice.exists()) {
            progressDialogCustom.dismiss();
            Toast.makeText(context, "File not found or is null", Toast.LENGTH_LONG).show();
            return;
        }

        // compressedFile first points at the original, so a failed compression still leaves a file
        // to upload. The stored object is named "invoice_" plus the current time in milliseconds
        // plus ".jpg" under the OcrInvoices folder; for example, a clock reading of 123 gives
        // "OcrInvoices/invoice_123.jpg". Any other exception, such as a failed decode, dismisses
        // the dialog with an "Unexpected error" toast.
        try {
            compressedFile = fileInvoice;

            // Compress the image before uploading
            try {
                // On success, both the local variable and the field point at the compressed copy,
                // so that copy is what gets uploaded.
                fileInvoice = compressImageFile(fileInvoice);
                compressedFile = fileInvoice;
            } catch (IOException e) {
                // An IOException from compression, such as a cache file that cannot be opened,
                // keeps the original file as the upload.
                compressedFile = fileInvoice;
                e.printStackTrace();
            }

            // Create a unique file name
            String fileName = "invoice_" + System.currentTimeMillis() + ".jpg";

            // Create a reference to Firebase Storage
            StorageReference storageRef = FirebaseStorage.getInstance().getReference("OcrInvoices/" + fileName);

            // Upload the file
            storageRef.putFile(Uri.fromFile(fileInvoice))
                    .addOnSuccessListener(taskSnapshot -> handleUploadSuccess(InvoiceBottomSheet.this, storageRef, taskSnapshot))
                    .addOnFailureListener(exception -> handleUploadFailure(InvoiceBottomSheet.this, exception));

        } catch (Exception e) {
            progressDialogCustom.dismiss();
            e.printStackTrace();
            Toast.makeText(context, "Unexpected error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies a content Uri's bytes into the cache directory under its display name. As a side
     * effect, it stores the copy in the sourceFile field, which later becomes the "attachmentDoc"
     * extra.
     */
    private File uriToFile(Uri uri, Context context) throws IOException {
        String fileName = getFileName(uri, context);
        if (fileName == null) {
            fileName = "temp_file"; // Default name if file name is null
        }
        // Keep only the last path segment so the copy stays inside the cache directory
        File tempFile = new File(context.getCacheDir(), new File(fileName).getName());
        // createNewFile returns false for an existing file, and the FileOutputStream below then
        // truncates it, so a second pick with the same display name replaces the first copy.
        tempFile.createNewFile();

        sourceFile = tempFile;

        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(tempFile)) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            // The loop ends when read returns -1 at the end of the stream; each pass writes
            // exactly the bytes read, so the last partial chunk is not padded.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        }
        return tempFile;
    }

    /**
     * Sends the stored phone number and the uploaded file's URL to InvoiceUploadRepository. A JSON
     * result moves on to uploadDatatoServer; errors close the dialog and show a message.
     */
    private void sendInvoiceToAI(String url, String localPath, File compressedFile, ProgressDialogCustom progressDialogCustom) {
        InvoiceUploadRepository invoiceUploadRepository = new InvoiceUploadRepository(context);
        invoiceUploadRepository.uploadInvoiceFile(MyApplication.phone_without_plus, url, new InvoiceUploadRepository.UploadCallback() {
            @Override
            public void onSuccess(JSONObject imageUrl) {
                // The service result, the Storage URL and the local path move on to step three
                // with a starting server id of 0 and the sheet's color.
                uploadDatatoServer(imageUrl, url, 0, localPath, progressDialogCustom, color);
            }

            @Override
            public void onError(Exception e) {
                try {
                    progressDialogCustom.dismiss();
                } catch (Exception ee) {
                    e.printStackTrace();
                }
                String outError = null;
                try {
                    // The error message is first read as a JSON body carrying Transaction.Message;
                    // if it is not such JSON, a generic toast is followed by the raw message.
                    JSONObject resp = new JSONObject(e.getMessage());
                    JSONObject json = resp.getJSONObject("Transaction");
                    outError = json.getString("Message");
                    Toast.makeText(context, outError, Toast.LENGTH_LONG).show();
                } catch (JSONException e2) {
                    Toast.makeText(context, "Something went wrong please try again later", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                    try {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    } catch (Exception ee) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onVolleyError(VolleyError e) {
                // Volley failures show only the generic message before the dialog is closed.
                try {
                    Toast.makeText(context, "Something went wrong please try again later", Toast.LENGTH_LONG).show();
                    e.toString();
                    progressDialogCustom.dismiss();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * Third step: posts the service's JSON result to the app server's bulkCreateUpdateInvoice
     * endpoint, then builds the item list and hands the invoice on. A server error still hands the
     * invoice on, with serverId "0" instead of a returned id.
     */
    private void uploadDatatoServer(JSONObject response, String url, int serverId, String localPath, ProgressDialogCustom progressDialogCustom, String color) {
        progressDialogCustom.setAnimation(3);
        progressDialogCustom.updateStatus(getString(R.string.finalizing_result_3_3));
        boolean isExpense = false;
        if (color.equals("red")) {
            isExpense = true;
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer your_token");

        ServerUploadRepository repository = new ServerUploadRepository(context);
        // The check is a plain substring test on the whole serialized JSON, so "Invalid Image"
        // anywhere in the result, even inside an item name, counts as an invalid image.
        if (!response.toString().contains("Invalid Image")) {
            // The "androidId" preference is sent as an empty string when unset, and the starting
            // server id is sent as its decimal string, "0" here.
            repository.sendInvoiceRequest(
                    Urls.baseUrl + "/ai-invoices/bulkCreateUpdateInvoice",
                    MyApplication.business_id,
                    url,
                    String.valueOf(serverId),
                    response,
                    MyApplication.app_version,
                    SharedPreferenceClass.getValue("androidId", ""),
                    "1",
                    color,
                    headers,
                    new ServerUploadRepository.ServerIdCallback() {
                        @Override
                        public void onSuccess(int serverId) {
                            if (!response.toString().contains("Invalid Image")) {
                                response.toString();
                                JSONArray jsonArray = null;
                                try {
                                    // A result without Transaction.items leaves jsonArray null;
                                    // the loop below then throws inside the outer try, and the
                                    // invoice goes on with an empty item list.
                                    jsonArray = response.getJSONObject("Transaction").getJSONArray("items");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ArrayList<InvoiceItem> invoiceItemArrayList = new ArrayList<>();
                                try {
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        // A single malformed item, such as one missing item_price,
                                        // is skipped on its own and the others are kept; getDouble
                                        // also accepts numbers sent as strings.
                                        try {
                                            JSONObject itemObjxx = jsonArray.getJSONObject(i);
                                            InvoiceItem invoiceItem = new InvoiceItem(
                                                    itemObjxx.getString("item_name"),
                                                    itemObjxx.getDouble("item_quantity"),
                                                    itemObjxx.getDouble("item_price"),
                                                    itemObjxx.getDouble("total_item_price"),
                                                    itemObjxx.getDouble("total_item_price")
                                            );
                                            invoiceItemArrayList.add(invoiceItem);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // When the invoice returns to a caller, each header field defaults
                                // to an empty string if it is absent, so one missing field does
                                // not block the others.
                                if (isFromBill) {
                                    String invoiceNo = "";
                                    try {
                                        invoiceNo = response.getJSONObject("Transaction").getString("InvoiceNo");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    String customerName = "";
                                    try {
                                        customerName = response.getJSONObject("Transaction").getString("CustomerName");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    String tax = "";
                                    try {
                                        tax = response.getJSONObject("Transaction").getString("Tax");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    String discount = "";
                                    try {
                                        discount = response.getJSONObject("Transaction").getString("Discount");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    String invoiceDate = "";
                                    try {
                                        invoiceDate = response.getJSONObject("Transaction").getString("InvoiceDate");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    String totalPrice = "";
                                    try {
                                        totalPrice = response.getJSONObject("Transaction").getString("TotalPrice");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        invoiceNo = response.getJSONObject("Transaction").getString("InvoiceNo");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // Passes the items, the header fields, the local path of the
                                    // uploaded file, the Storage URL and the id the server
                                    // returned, as a string.
                                    productsModelInterface.onSelection(invoiceItemArrayList, customerName, invoiceDate, discount, tax, invoiceNo, totalPrice, localPath, url, String.valueOf(serverId));
                                } else {

                                    // For screen hand-offs, the sheet and the dialog are dismissed
                                    // first, and the host context stored at construction starts
                                    // the next activity.
                                    if (fromCash) {
                                        Intent intent;
                                        intent = new Intent(context, CashInOutActivity.class);
                                        intent.putExtra("bId", bId);
                                        intent.putExtra("eId", "");
                                        intent.putExtra("type", "new");
                                        intent.putExtra("color", color);
                                        intent.putExtra("entryDate", date);
                                        intent.putExtra("serverId", String.valueOf(serverId));
                                        String billNo = "";
                                        try {
                                            billNo = response.getJSONObject("Transaction").getString("InvoiceNo");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // All of these extras sit in one try, so the first missing
                                        // field stops the ones after it: with no MerchantName,
                                        // "fromAi" and "userId" are set but customerName,
                                        // TotalPrice, InvoiceDate and billNo are not.
                                        try {
                                            intent.putExtra("fromAi", "true");
                                            intent.putExtra("userId", response.getJSONObject("Transaction").getString("UserId"));
                                            intent.putExtra("merchantName", response.getJSONObject("Transaction").getString("MerchantName"));
                                            intent.putExtra("customerName", response.getJSONObject("Transaction").getString("CustomerName"));
                                            intent.putExtra("TotalPrice", response.getJSONObject("Transaction").getString("TotalPrice"));
                                            intent.putExtra("InvoiceDate", response.getJSONObject("Transaction").getString("InvoiceDate"));
                                            intent.putExtra("billNo", billNo);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            intent.putParcelableArrayListExtra("itemsList", invoiceItemArrayList);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            // sourceFile is the uncompressed local copy, unlike
                                            // compressedFile; if it is null, the extra is left
                                            // out.
                                            intent.putExtra("attachmentDoc", sourceFile.getAbsolutePath());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            intent.putExtra("attachmentUrl", url);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        dismiss();

                                        progressDialogCustom.dismiss();
                                        context.startActivity(intent);
                                    } else {
                                        // Opens AddEditTransactionActivity with the ledger details
                                        // from the second constructor, an empty tId and type
                                        // "new".
                                        Intent intent = new Intent(context, AddEditTransactionActivity.class);
                                        intent.putExtra("serverId", String.valueOf(serverId));
                                        intent.putExtra("phone", cPhone);
                                        intent.putExtra("name", name);
                                        intent.putExtra("cId", sId);
                                        intent.putExtra("tId", "");
                                        intent.putExtra("from", "0");
                                        intent.putExtra("type", "new");
                                        intent.putExtra("color", color);
                                        intent.putExtra("entryCount", entryCount);
                                        String billNo = "";
                                        try {
                                            billNo = response.getJSONObject("Transaction").getString("InvoiceNo");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            intent.putExtra("fromAi", "true");
                                            intent.putExtra("userId", response.getJSONObject("Transaction").getString("UserId"));
                                            intent.putExtra("merchantName", response.getJSONObject("Transaction").getString("MerchantName"));
                                            intent.putExtra("customerName", response.getJSONObject("Transaction").getString("CustomerName"));
                                            intent.putExtra("TotalPrice", response.getJSONObject("Transaction").getString("TotalPrice"));
                                            intent.putExtra("InvoiceDate", response.getJSONObject("Transaction").getString("InvoiceDate"));
                                            intent.putExtra("billNo", billNo);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            intent.putParcelableArrayListExtra("itemsList", invoiceItemArrayList);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            intent.putExtra("attachmentDoc", sourceFile.getAbsolutePath());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            intent.putExtra("attachmentUrl", url);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        dismiss();

                                        progressDialogCustom.dismiss();
                                        context.startActivity(intent);
                                    }
                                }
                                // For the isFromBill branch, this is the only place the dialog
                                // closes; the screen branches already closed it, and the try keeps
                                // a repeated dismiss from throwing out of the callback.
                                try {
                                    progressDialogCustom.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                Toast.makeText(context, "Please enter a valid image & try again", Toast.LENGTH_LONG).show();
                                try {
                                    progressDialogCustom.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Runs when the server call fails: the invoice is still handed on exactly
                        // as in onSuccess, but with the literal "0" in place of a returned server
                        // id.
                        @Override
                        public void onError(String error) {
                            if (!response.toString().contains("Invalid Image")) {
                                JSONArray jsonArray = null;
                                try {
                                    jsonArray = response.getJSONObject("Transaction").getJSONArray("items");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ArrayList<InvoiceItem> invoiceItemArrayList = new ArrayList<>();
                                try {
                                    // A null jsonArray throws here and is caught below, which
                                    // leaves the item list empty as in onSuccess.
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        try {
                                            JSONObject itemObjxx = jsonArray.getJSONObject(i);
                                            InvoiceItem invoiceItem = new InvoiceItem(
                                                    itemObjxx.getString("item_name"),
                                                    itemObjxx.getDouble("item_quantity"),
                                                    itemObjxx.getDouble("item_price"),
                                                    itemObjxx.getDouble("total_item_price"),
                                                    itemObjxx.getDouble("total_item_price")
                                            );
                                            invoiceItemArrayList.add(invoiceItem);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (isFromBill) {
                                    String invoiceNo = "";
                                    try {
                                        invoiceNo = response.getJSONObject("Transaction").getString("InvoiceNo");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    String customerName = "";
                                    try {
                                        customerName = response.getJSONObject("Transaction").getString("CustomerName");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    String tax = "";
                                    try {
                                        tax = response.getJSONObject("Transaction").getString("Tax");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    String discount = "";
                                    try {
                                        discount = response.getJSONObject("Transaction").getString("Discount");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    String invoiceDate = "";
                                    try {
                                        invoiceDate = response.getJSONObject("Transaction").getString("InvoiceDate");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    String totalPrice = "";
                                    try {
                                        totalPrice = response.getJSONObject("Transaction").getString("TotalPrice");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        invoiceNo = response.getJSONObject("Transaction").getString("InvoiceNo");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // The server id is the literal "0" here because no id came
                                    // back from the server.
                                    productsModelInterface.onSelection(invoiceItemArrayList, customerName, invoiceDate, discount, tax, invoiceNo, totalPrice, localPath, url, "0");
                                } else {
                                    // Same hand-off as in onSuccess, except that the serverId
                                    // extra is "0".
                                    if (fromCash) {
                                        Intent intent = new Intent(context, CashInOutActivity.class);
                                        intent.putExtra("bId", bId);
                                        intent.putExtra("eId", "");
                                        intent.putExtra("type", "new");
                                        intent.putExtra("color", color);
                                        intent.putExtra("entryDate", date);
                                        intent.putExtra("serverId", "0");
                                        String billNo = "";
                                        try {
                                            billNo = response.getJSONObject("Transaction").getString("InvoiceNo");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            intent.putExtra("fromAi", "true");
                                            intent.putExtra("userId", response.getJSONObject("Transaction").getString("UserId"));
                                            intent.putExtra("merchantName", response.getJSONObject("Transaction").getString("MerchantName"));
                                            intent.putExtra("customerName", response.getJSONObject("Transaction").getString("CustomerName"));
                                            intent.putExtra("TotalPrice", response.getJSONObject("Transaction").getString("TotalPrice"));
                                            intent.putExtra("InvoiceDate", response.getJSONObject("Transaction").getString("InvoiceDate"));
                                            intent.putExtra("billNo", billNo);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            intent.putParcelableArrayListExtra("itemsList", invoiceItemArrayList);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            intent.putExtra("attachmentDoc", sourceFile.getAbsolutePath());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            intent.putExtra("attachmentUrl", url);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        dismiss();

                                        progressDialogCustom.dismiss();
                                        context.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(context, AddEditTransactionActivity.class);
                                        intent.putExtra("serverId", "0");
                                        intent.putExtra("phone", cPhone);
                                        intent.putExtra("name", name);
                                        intent.putExtra("cId", sId);
                                        intent.putExtra("tId", "");
                                        intent.putExtra("from", "0");
                                        intent.putExtra("type", "new");
                                        intent.putExtra("color", color);
                                        intent.putExtra("entryCount", entryCount);
                                        String billNo = "";
                                        try {
                                            billNo = response.getJSONObject("Transaction").getString("InvoiceNo");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            intent.putExtra("fromAi", "true");
                                            intent.putExtra("userId", response.getJSONObject("Transaction").getString("UserId"));
                                            intent.putExtra("merchantName", response.getJSONObject("Transaction").getString("MerchantName"));
                                            intent.putExtra("customerName", response.getJSONObject("Transaction").getString("CustomerName"));
                                            intent.putExtra("TotalPrice", response.getJSONObject("Transaction").getString("TotalPrice"));
                                            intent.putExtra("InvoiceDate", response.getJSONObject("Transaction").getString("InvoiceDate"));
                                            intent.putExtra("billNo", billNo);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            intent.putParcelableArrayListExtra("itemsList", invoiceItemArrayList);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            intent.putExtra("attachmentDoc", sourceFile.getAbsolutePath());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            intent.putExtra("attachmentUrl", url);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        dismiss();

                                        progressDialogCustom.dismiss();
                                        context.startActivity(intent);
                                    }
                                }

                                try {
                                    progressDialogCustom.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        } else {
            // Results flagged as invalid never reach the server; the dialog is closed and nothing
            // is handed on.
            Toast.makeText(context, "Invalid Invoice Image", Toast.LENGTH_LONG).show();
            progressDialogCustom.dismiss();
        }

    }

    // Static entry points of FailureDispatcher.
    public static void onTaskFailure(InvoiceBottomSheet target, Exception e) {
        // Forwards to showUploadFailure, so the progress dialog must already exist when this runs.
        target.showUploadFailure(e);
    }

    // Static entry points of ActivityResultDispatcher, StorageTaskSuccessDispatcher.
    public static void onActivityResultReceived(InvoiceBottomSheet invoiceBottomSheet, ActivityResult activityResult) {
        // Routes a document picker result through handlePdfPickerResult to onPdfPicked.
        handlePdfPickerResult(invoiceBottomSheet, activityResult);
    }

    public static void onUploadSuccess(InvoiceBottomSheet invoiceBottomSheet, StorageReference storageReference, UploadTask.TaskSnapshot taskSnapshot) {
        // Routes a Storage upload success through handleUploadSuccess, which then fetches the
        // download URL.
        handleUploadSuccess(invoiceBottomSheet, storageReference, taskSnapshot);
    }
}
