/*
 * Shows one client's stored image full screen and keeps a device copy of it. onCreate reads the
 * client id from the launching intent and calls loadImage, which reads local_path and storage_path
 * from the database row and decodes the image from disk when a saved file exists. When no file is
 * found, it shows a Glide thumbnail of storage_path and calls downloadImage. That method fetches
 * the full bitmap and hands it to gallery_path, which writes it to the gallery and records the new
 * local path for the client. The delete button removes the client's stored gallery path after a
 * yes/no dialog and closes the screen.
 */
package com.eldetec.digikhata.activity;

import android.app.Dialog;
import android.content.ContentResolver;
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

public class FullImageActivity extends ParentClass {
    private PhotoView fullImage;
    private ProgressBar progressBar;
    /**
     * cId comes from the "cId" intent extra in onCreate. local_path and storage_path stay null
     * until loadImage reads them from the client's row; downloadImage, gallery_path and the delete
     * dialog all read storage_path afterwards.
     */
    private String cId, local_path = null, storage_path = null;

    private void downloadImage() {
        // gallery_path, or the offline branch below, hides the progress bar again.
        progressBar.setVisibility(View.VISIBLE);
        // When offline no request is made, and the view keeps whatever loadImage already put
        // there, such as the Glide thumbnail.
        if (isOnline()) {
            Glide.with(FullImageActivity.this)
                    .asBitmap()
                    .load(storage_path)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            try {
                                fullImage.setImageBitmap(resource);
                                // Saving runs inside the callback right after display; an
                                // IOException from the write lands in the catch below and is shown
                                // as a toast.
                                gallery_path(resource);
                            } catch (IOException e) {
                                Toast.makeText(FullImageActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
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

    // Saves the downloaded image to the device gallery and stores its local path for the client
    private void gallery_path(Bitmap bitmap) throws IOException {
        String imagePath = "";

        String folderName2 = "Digi Khata";

        // The file name is the 13 characters just before the first ".jpg" in storage_path:
        // "photos/ab1234567890123.jpg" splits to "photos/ab1234567890123", whose last 13
        // characters are "1234567890123". loadImage derives the same name to look for the saved
        // file, so the two derivations must stay in step.
        String str = storage_path.split(".jpg")[0];
        String abc = str.substring(str.length() - 13);

        OutputStream outputStream;
        String fileName = abc;
        // On API level R and above the image goes through MediaStore into Pictures/Digi Khata;
        // below it, files are written directly under the external storage directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String relativeLocation = Environment.DIRECTORY_PICTURES + "/" + folderName2;
            ContentResolver contentResolver = getContentResolver();
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues contentValues = ViewUtils.createContentValues(
                    MediaStore.Images.Media.DISPLAY_NAME, fileName,
                    MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation);

            // insert returns null when no row can be created; then nothing is written, imagePath
            // stays empty and the database is left unchanged.
            Uri uri = contentResolver.insert(contentUri, contentValues);
            if (uri != null) {
                outputStream = contentResolver.openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }

                String path = getRealPathFromURI(uri);
                if (path != null && !path.isEmpty()) {
                    if (!path.contains("file")) {
                        imagePath = "file://" + path;
                    } else {
                        imagePath = path;
                    }
                    MediaScannerConnection.scanFile(this, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            // nothing to do once the scan finishes
                        }
                    });
                }
            }
        } else {
            StringBuilder rootBuilder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(rootBuilder);
            String rootDIR = rootBuilder.append(File.separator).append(folderName2).toString();
            String ImageDIR = rootDIR + "/Thumbnails";
            File newdir = new File(rootDIR);
            if (!newdir.exists()) newdir.mkdir();

            File newDir = new File(rootDIR, fileName + ".jpg");
            // Only the full-size copy's location is recorded; the thumbnail written below is not
            // stored anywhere.
            imagePath = Uri.fromFile(newDir).toString();
            outputStream = new FileOutputStream(newDir);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            File newdir2 = new File(ImageDIR);
            // Thumbnails sits inside rootDIR and mkdir creates one level only, so this has to
            // follow the creation of rootDIR above.
            if (!newdir2.exists()) newdir2.mkdir();
            File newDir2 = new File(ImageDIR, fileName + ".jpg");
            outputStream = new FileOutputStream(newDir2);
            // Same file name, but JPEG quality 10 instead of 100, giving a much smaller copy in
            // Thumbnails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, outputStream);
            outputStream.flush();
            outputStream.close();

            MediaScannerConnection.scanFile(this, new String[]{newDir.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                    // nothing to do once the scan finishes
                }
            });
        }
        // An empty imagePath means no file location was obtained, so the client's existing local
        // path is kept.
        if (!imagePath.isEmpty()) {
            MyApplication.DA.updateClientsLocalPath(cId, imagePath);
        }
        // Hides the bar that downloadImage showed, once the save has finished.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Asks for confirmation with the dialog_yes_no layout. Yes clears the client's gallery path
     * record for storage_path and closes the activity; No only dismisses the dialog.
     */
    private void imageDeleteDialog() {
        final Dialog dialog = new Dialog(FullImageActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the database entry is changed here; files written by gallery_path are left
                // in place by this code.
                MyApplication.DA.deleteClientGalleryPath(cId, storage_path);
                dialog.dismiss();
                finish();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A transparent window background means only the layout's own drawing shows around the
        // dialog content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Reads the first row of the client's image cursor. With no row nothing is shown, and a
     * non-null cursor is still closed at the end.
     */
    public void loadImage() {
        Cursor cursor = MyApplication.DA.getClientImagePath(cId);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                // A failure to read either column is only logged; the branches below then see null
                // and either fall back to a download or do nothing.
                local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // "deleted" is treated like an absent local path, sending control to the
                // fixed-folder lookup below.
                if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                    local_path = local_path.replace(" ", "%20");
                    File fileName = new File(URI.create(local_path).getPath());
                    if (fileName.exists()) {
                        try {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(local_path));
                            fullImage.setImageBitmap(bitmap);
                            fullImage.setVisibility(View.VISIBLE);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (storage_path != null && !storage_path.isEmpty()) {
                            // Shows a tenth-size Glide preview at once while downloadImage fetches
                            // the full bitmap and saves it.
                            Glide.with(FullImageActivity.this).load(storage_path).thumbnail(0.1f).into(fullImage);
                            downloadImage();
                        }
                    }
                } else {
                    if (storage_path != null && !storage_path.isEmpty()) {
                        // Rebuilds the file name gallery_path uses and looks for it in a fixed
                        // Digi Khata folder. That folder matches the older-API write location when
                        // external storage is at /storage/emulated/0.
                        String str = storage_path.split(".jpg")[0];
                        String abc = str.substring(str.length() - 13) + ".jpg";
                        String pathToFile = "file:///storage/emulated/0/Digi%20Khata/" + abc;
                        File fileName = new File(URI.create(pathToFile).getPath());
                        if (fileName.exists()) {
                            try {
                                Uri uri = Uri.parse(pathToFile);
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                                fullImage.setImageBitmap(bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Glide.with(FullImageActivity.this).load(storage_path).thumbnail(0.1f).into(fullImage);
                            downloadImage();
                        }
                    }
                }
            } catch (Exception e) {
                // Any other failure falls back to downloading when storage_path is set. Examples
                // are a storage_path shorter than 13 characters, which makes substring throw, or a
                // local_path that URI.create rejects.
                if (storage_path != null && !storage_path.isEmpty()) {
                    downloadImage();
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        // screen and DA are static fields on MyApplication; DA has to be set before loadImage
        // runs, because every database call here goes through it.
        MyApplication.screen = "full_image";
        MyApplication.DA = DatabaseAssist.getInstance(FullImageActivity.this);

        Intent i = getIntent();
        // A missing extra leaves cId null, and that null is passed unchanged to the database
        // lookups.
        cId = i.getStringExtra("cId");

        progressBar = findViewById(R.id.progressBar);
        ImageButton backButton = findViewById(R.id.backButton);
        ImageButton ibDelete = findViewById(R.id.ib_delete);
        fullImage = findViewById(R.id.fullImage);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ibDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageDeleteDialog();
            }
        });

        // Called last, after fullImage and progressBar are bound, since loading and downloading
        // write to both.
        loadImage();
    }
}
