/*
 * Shows the image attached to one bank entry in full screen and lets the user delete it. The entry
 * is chosen by the "bankId" extra. onCreate binds the views, then calls loadImage. loadImage reads
 * the local and remote paths from the database through the shared MyApplication.DA. If a local
 * file is found, it is decoded straight into the PhotoView. Otherwise Glide shows a small preview
 * while downloadImage fetches the full bitmap. gallery_path saves that bitmap to shared storage
 * and records its file URI as the entry's local path, so the next open can skip the download.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.util.Objects;

/*
 * Bank Full screen activity for displaying image in full screen
 */
public class BankFullImageActivity extends ParentClass {
    /**
     * Made visible when a download starts and hidden only after gallery_path finishes saving, or
     * at once when there is no connection.
     */
    private ProgressBar progressBar;
    private PhotoView fullImage;
    /**
     * Bank entry id from the launching intent. It keys every database read, update and delete in
     * this screen.
     */
    private String cId;
    /**
     * Both paths are filled by loadImage from the database row. Later calls use them, and
     * downloadImage and gallery_path depend on storage_path being set first.
     */
    private String local_path = null;
    private String storage_path = null;

    //download the image
    private void downloadImage() {
        progressBar.setVisibility(View.VISIBLE);
        // The offline check runs before Glide is asked for anything, so without a connection only
        // the toast appears and the spinner is hidden again.
        if (isOnline()) {
            Glide.with(this)
                    .asBitmap()
                    .load(this.storage_path)
                    .into(new CustomTarget<Bitmap>() {
                        // The bitmap is shown first and then saved. An IOException while saving
                        // only produces a toast, but the image stays on screen.
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            try {
                                fullImage.setImageBitmap(resource);
                                gallery_path(resource);
                            } catch (IOException e) {
                                Toast.makeText(BankFullImageActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    //Save the image in gallery path
    private void gallery_path(Bitmap image) throws IOException {
        String path = "";
        // Takes the text before the first ".jpg" and keeps its last 13 characters as the file
        // name. For example, "…/img_1234567890123.jpg" gives "1234567890123". That text must be at
        // least 13 characters long, or substring throws.
        String filename = storage_path.split(".jpg")[0];
        filename = filename.substring(filename.length() - 13);
        // From Android 11 the file is written through MediaStore into a relative folder under
        // Pictures. Older versions write files directly under external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String saveImagePath = Environment.DIRECTORY_PICTURES + "/Digi Khata";
            Uri storageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues contentValues = ViewUtils.createContentValues(MediaStore.Images.Media.DISPLAY_NAME, filename, MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, saveImagePath);
            // The insert returns null if no row is created. In that case nothing is written, path
            // stays empty, and the database is left unchanged.
            Uri imageUri = getContentResolver().insert(storageUri, contentValues);
            if (imageUri != null) {
                OutputStream fos = getContentResolver().openOutputStream(imageUri);
                image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
                String rPath = getRealPathFromURI(imageUri);
                if (rPath != null && !rPath.isEmpty()) {
                    path = rPath.contains("file") ? rPath : "file://" + rPath;
                    MediaScannerConnection.scanFile(this, new String[]{rPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Objects.toString(uri);
                        }
                    });
                }
            }
        } else {
            // Before Android 11, two copies are written under the same name. The full one is at
            // quality 100 in the app folder, and a quality-10 copy goes in its Thumbnails
            // subfolder.
            StringBuilder mPath = new StringBuilder();
            ViewUtils.appendExternalStorageDir(mPath);
            String p = mPath + File.separator + "Digi Khata";
            String fp = p + "/Thumbnails";
            File folder = new File(p);
            // mkdir creates only the last folder level, so the storage directory built above must
            // already exist.
            if (!folder.exists()) {
                folder.mkdir();
            }
            File file = new File(p, filename + ".jpg");
            Uri uri = Uri.fromFile(file);
            path = uri.toString();
            FileOutputStream fos = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            folder = new File(fp);
            if (!folder.exists()) {
                folder.mkdir();
            }
            File fileSmall = new File(fp, filename + ".jpg");
            FileOutputStream fileOutPutStream = new FileOutputStream(fileSmall);
            image.compress(Bitmap.CompressFormat.JPEG, 10, fileOutPutStream);
            fileOutPutStream.flush();
            fileOutPutStream.close();

            // Only the full-size file is passed to the media scanner, so it appears in gallery
            // apps. The thumbnail copy is not scanned.
            MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Objects.toString(uri);
                }
            });
        }
        // The local path is saved only when a path was actually produced, so a failed save does
        // not overwrite the old value.
        if (!path.isEmpty()) {
            MyApplication.DA.updateBankLocalPath(cId, path);
        }
        progressBar.setVisibility(View.GONE);
    }

    //Ask before deleting the image from bank gallery
    private void imageDeleteDialog() {
        Dialog dialog = new Dialog(BankFullImageActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView titleText = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        titleText.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery entry is removed by bank id together with its remote path, then the
                // dialog is dismissed and the screen closes.
                MyApplication.DA.deleteBankGalleryPath(cId, storage_path);
                dialog.dismiss();
                finish();
            }
        });
        btnNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // requireNonNull throws if the dialog has no window. The transparent background leaves
        // only the layout's own drawing visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    //Load image from local path and storage path
    public void loadImage() {
        String path = "";
        Cursor cursor = MyApplication.DA.getBankImagePath(cId);
        // If no row exists for the id, nothing is loaded and the screen stays empty.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The value "deleted" is treated like an empty path, and the image is then looked
                // for in the default folder or downloaded.
                if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                    local_path = local_path.replace(" ", "%20");
                    File file = new File(URI.create(local_path).getPath());
                    if (file.exists()) {
                        try {
                            Uri uri = Uri.parse(local_path);
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            fullImage.setImageBitmap(bitmap);
                            fullImage.setVisibility(View.VISIBLE);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (storage_path != null && !storage_path.isEmpty()) {
                            // The 0.1 thumbnail shows a tenth-size preview of the remote image at
                            // once. downloadImage then replaces it with the full bitmap and saves
                            // it locally.
                            Glide.with(this).load(storage_path).thumbnail(0.1f).into(fullImage);
                            downloadImage();
                        }
                    }
                } else {
                    if (storage_path != null && !storage_path.isEmpty()) {
                        // With no usable stored local path, the file name is derived the same way
                        // gallery_path does. Then the fixed folder used by older Android versions
                        // is checked for an existing copy.
                        String filename = storage_path.split(".jpg")[0];
                        filename = filename.substring(filename.length() - 13) + ".jpg";
                        path = "file:///storage/emulated/0/Digi%20Khata/" + filename;
                        File file = new File(URI.create(path).getPath());
                        if (file.exists()) {
                            try {
                                Uri uri = Uri.parse(path);
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                                fullImage.setImageBitmap(bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Glide.with(this).load(storage_path).thumbnail(0.1f).into(fullImage);
                            downloadImage();
                        }
                    }
                }
            } catch (Exception e) {
                // Any other failure in this block falls back to downloading from the remote path,
                // such as a malformed URI or a name shorter than 13 characters.
                if (storage_path != null && !storage_path.isEmpty()) {
                    downloadImage();
                }
            }
        }
        // The cursor is closed whether or not a row was found.
        if (cursor != null)
            cursor.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        // Records this screen's name in shared application state.
        MyApplication.screen = "bank_full_image";
        // The shared database helper is set before loadImage runs, because every query in this
        // screen goes through MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(BankFullImageActivity.this);
        Intent intent = getIntent();
        cId = intent.getStringExtra("bankId");
        progressBar = findViewById(R.id.progressBar);
        ImageButton btnBack = findViewById(R.id.backButton);
        ImageButton btnDelete = findViewById(R.id.ib_delete);
        fullImage = findViewById(R.id.fullImage);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageDeleteDialog();
            }
        });
        // Called last, because loading needs cId and all views to be bound.
        loadImage();
    }
}
