package com.eldetec.digikhata.activity.pos;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DatabaseReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Cart screen; these methods store a transaction's or cash entry's attached images and PDFs in the
 * shared Pictures area and record each one through MyApplication.DA.
 */
public class CartActivity extends ParentClass {

    //========================== Array =============================//
    private ArrayList<ImageModel> imageList = new ArrayList<>();

    //========================== Variable =============================//
    private static Bitmap bitmap;
    int i = 0;

    //======================= Save Images and PDF =====================//

    private void saveImagesPath(int Tid, String parentKey, String accountID, DatabaseReference root) {

        if (imageList.size() > 0) {

            // Save in Gallery through the external storage folder
            StringBuilder builder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(builder);
            String fullPath = android.support.v4.media.a_2.t(builder, File.separator, "Digi Khata");

            // This loop index shadows the field i, and the error toast below reports it
            // zero-based, so a failure on the first image shows "Image 0 not saved!".
            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id == null || id.isEmpty()) {
                    String key;
                    // After the "isMigrated" preference is set, keys come from newOfflineId()
                    // instead of a Firebase push key. Push keys are generated on the device, so
                    // neither branch needs the network.
                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                        key = newOfflineId();
                    else
                        key = androidx.recyclerview.widget.a_2.h(root, parentKey, "Images");
                    // With no usable key the entry is skipped silently; nothing is written or
                    // recorded.
                    if (key != null && !key.isEmpty()) {
                        String childPath = android.support.v4.media.a_2.D(parentKey, "/Images/", key);
                        String imgFileType = imageList.get(i).getFileType();
                        String getPdfFileName = imageList.get(i).getFileName();
                        Uri getPdfUri = imageList.get(i).getPdfUir();

                        // The type match is exact and case-sensitive, so "PDF" goes down the image
                        // branch. A "pdf" entry without a URI is skipped entirely.
                        if (imgFileType != null && imgFileType.equals("pdf")) {
                            if (getPdfUri != null) {
                                copyPdfToFolder(getPdfUri, getPdfFileName, Tid, childPath, accountID, key);
                            }
                        } else {
                            Bitmap bm = imageList.get(i).getBitmap();
                            String timestamp = String.valueOf(System.currentTimeMillis());
                            File path = new File(fullPath);
                            // mkdir creates only the last folder, so the external storage
                            // directory itself must already exist.
                            if (!path.exists()) {
                                path.mkdir();
                            }
                            // File names are the current time in milliseconds, e.g.
                            // "1700000000000.jpg"; an existing file of that name is deleted before
                            // writing.
                            File f = new File(fullPath, android.support.v4.media.a_2.C(timestamp, ".jpg"));
                            if (f.exists()) {
                                f.delete();
                            }
                            try {
                                Uri fileUrl = Uri.fromFile(f);
                                String uri = fileUrl.toString();
                                // The row is inserted before the file is written, and the file is
                                // written only when the insert does not return -1.
                                long imageStatus = MyApplication.DA.insertTransactionImages(Tid, uri, childPath, accountID, key);
                                if (imageStatus != -1) {
                                    OutputStream outputStream = new FileOutputStream(f);
                                    bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                    outputStream.flush();
                                    outputStream.close();
                                    // Tells the media scanner about the new file so it appears in
                                    // the gallery; nothing happens on completion.
                                    MediaScannerConnection.scanFile(CartActivity.this, new String[]{f.toString()}, null,
                                            new MediaScannerConnection.OnScanCompletedListener() {
                                                @Override
                                                public void onScanCompleted(String path, Uri uri) {
                                                }
                                            });

                                } else {
                                    Toast.makeText(CartActivity.this, "Image " + i + " not saved!", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Android 11 and above: images go through MediaStore into Pictures/Digi Khata instead of a
     * direct file path. On older versions this method does nothing.
     */
    private void saveImagesPathAndroidR(int Tid, String parentKey, String accountID, DatabaseReference root) {

        // This try wraps the whole loop, so any exception, including a null bitmap below, stops
        // every remaining image.
        try {
            if (imageList.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Save in Gallery. in Android 11 and above
                String relativeLocation = Environment.DIRECTORY_PICTURES + "/Digi Khata";
                Uri imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                for (int i = 0; i < imageList.size(); i++) {
                    String id = imageList.get(i).getId();
                    if (id == null || id.isEmpty()) {
                        String key;
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                            key = newOfflineId();
                        else
                            key = root.child(parentKey).child("Images").push().getKey();
                        if (key != null && !key.isEmpty()) {
                            String childPath = parentKey + "/Images/" + key;
                            String imgFileType = imageList.get(i).getFileType();
                            String getPdfFileName = imageList.get(i).getFileName();
                            Uri getPdfUri = imageList.get(i).getPdfUir();

                            if (imgFileType != null && imgFileType.equals("pdf")) {
                                if (getPdfUri != null) {
                                    copyPdfToFolder(getPdfUri, getPdfFileName, Tid, childPath, accountID, key);
                                }
                            } else {
                                Bitmap bm = imageList.get(i).getBitmap();

                                String timestamp = String.valueOf(System.currentTimeMillis());
                                ContentValues contentValues = new ContentValues();
                                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, timestamp);
                                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation);
                                // insert returns null when the media provider cannot create the
                                // entry; that image is then skipped with no row recorded.
                                Uri uri = Objects.requireNonNull(getContentResolver())
                                        .insert(imageCollection, contentValues);
                                if (uri != null) {
                                    OutputStream outputStream = getContentResolver().openOutputStream(uri);
                                    // A null bitmap throws here after the MediaStore entry already
                                    // exists.
                                    Objects.requireNonNull(bm).compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                    if (outputStream != null) {
                                        outputStream.flush();
                                        outputStream.close();
                                    }

                                    // Unlike the file path, the row is recorded after writing, and
                                    // only if a real path can be resolved from the content URI.
                                    String originalUri = getRealPathFromURI(uri);
                                    if (originalUri != null && !originalUri.isEmpty()) {
                                        if (!originalUri.contains("file")) {
                                            originalUri = "file://" + originalUri;
                                        }
                                        MyApplication.DA.insertTransactionImages(Tid, originalUri, childPath, accountID, key);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cash-entry version of saveImagesPath: no PDF branch, no "isMigrated" check, and the stored
     * row carries no key.
     */
    private void saveImagesCashPath(String Tid, String parentKey, String accountID, DatabaseReference root) {

        if (imageList.size() > 0) {

            // Save in Gallery through the external storage folder
            StringBuilder builder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(builder);
            String fullPath = android.support.v4.media.a_2.t(builder, File.separator, "Digi Khata");

            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id == null || id.isEmpty()) {
                    String key = androidx.recyclerview.widget.a_2.h(root, parentKey, "Images");
                    if (key != null && !key.isEmpty()) {
                        String childPath = android.support.v4.media.a_2.D(parentKey, "/Images/", key);
                        Bitmap bm = imageList.get(i).getBitmap();
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        File path = new File(fullPath);
                        if (!path.exists()) {
                            path.mkdir();
                        }
                        File f = new File(fullPath, android.support.v4.media.a_2.C(timestamp, ".jpg"));
                        if (f.exists()) {
                            f.delete();
                        }
                        try {
                            Uri fileUrl = Uri.fromFile(f);
                            String uri = fileUrl.toString();
                            // Tid must be a decimal integer string; otherwise parseInt throws, the
                            // catch below logs it and this image is skipped before any file is
                            // written.
                            long imageStatus = MyApplication.DA.insertCashImages(Integer.parseInt(Tid), uri, childPath, accountID);
                            if (imageStatus != -1) {
                                OutputStream outputStream = new FileOutputStream(f);
                                bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                                MediaScannerConnection.scanFile(CartActivity.this, new String[]{f.toString()}, null,
                                        new MediaScannerConnection.OnScanCompletedListener() {
                                            @Override
                                            public void onScanCompleted(String path, Uri uri) {
                                            }
                                        });

                            } else {
                                Toast.makeText(CartActivity.this, "Image " + i + " not saved!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Cash-entry version of saveImagesPathAndroidR; the key always comes from a Firebase push and
     * only images are handled.
     */
    private void saveCashImagesPathAndroidR(int Tid, String parentKey, String accountID, DatabaseReference root) {

        try {
            if (imageList.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Save in Gallery. in Android 11 and above
                String relativeLocation = Environment.DIRECTORY_PICTURES + "/Digi Khata";
                Uri imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                for (int i = 0; i < imageList.size(); i++) {
                    String id = imageList.get(i).getId();
                    if (id == null || id.isEmpty()) {
                        // Unlike the transaction path, the "isMigrated" preference is not
                        // consulted here.
                        String key = root.child(parentKey).child("Images").push().getKey();
                        if (key != null && !key.isEmpty()) {
                            String childPath = parentKey + "/Images/" + key;

                            Bitmap bm = imageList.get(i).getBitmap();

                            String timestamp = String.valueOf(System.currentTimeMillis());
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, timestamp);
                            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation);
                            Uri uri = Objects.requireNonNull(getContentResolver())
                                    .insert(imageCollection, contentValues);
                            if (uri != null) {
                                OutputStream outputStream = getContentResolver().openOutputStream(uri);
                                Objects.requireNonNull(bm).compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                if (outputStream != null) {
                                    outputStream.flush();
                                    outputStream.close();
                                }

                                String originalUri = getRealPathFromURI(uri);
                                if (originalUri != null && !originalUri.isEmpty()) {
                                    if (!originalUri.contains("file")) {
                                        originalUri = "file://" + originalUri;
                                    }
                                    MyApplication.DA.insertCashImages(Tid, originalUri, childPath, accountID);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===================== End Save Images and PDF ====================//

}
