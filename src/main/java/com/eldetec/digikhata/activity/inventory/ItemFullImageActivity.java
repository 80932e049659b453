/*
 * Shows one item's picture full screen and keeps a copy of it on the device. onCreate reads the
 * item id from the intent and calls loadImage, which reads local_path and storage_path from the
 * database into fields that downloadImage, gallery_path and the delete dialog then share. A file
 * already on the device is shown directly. Otherwise a Glide thumbnail of storage_path appears
 * while downloadImage fetches the full bitmap, and gallery_path saves it and stores its file URI
 * as the item's local path, so later opens skip the download.
 */
package com.eldetec.digikhata.activity.inventory;

import android.app.Dialog;
import android.content.ContentValues;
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

public class ItemFullImageActivity extends ParentClass {

    private PhotoView fullImage;
    private ProgressBar progressBar;
    /**
     * local_path and storage_path stay null until loadImage reads the row; cId is the item id from
     * the intent extra "itemId".
     */
    private String local_path = null, storage_path = null, cId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        MyApplication.screen = "item_full_image";
        // Sets the shared database helper that loadImage, gallery_path and the delete dialog all
        // call through.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        cId = getIntent().getStringExtra("itemId");

        //bindView
        progressBar = findViewById(R.id.progressBar);
        ImageButton img_back = findViewById(R.id.backButton);
        ImageButton ib_delete = findViewById(R.id.ib_delete);
        fullImage = findViewById(R.id.fullImage);

        //onClickListener
        img_back.setOnClickListener(view -> finish());

        //Delete
        ib_delete.setOnClickListener(view -> imageDeleteDialog());

        loadImage();
    }

    /**
     * Picks the picture's source in order: the local file, then the gallery copy named after
     * storage_path, then a download. If there is no row, nothing is shown and no download starts.
     */
    public void loadImage() {
        Cursor cursor = MyApplication.DA.getItemImagePath(cId);
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) cursor.close();
            return;
        }

        // A missing column is logged and leaves the paths null; the finally block closes the
        // cursor either way.
        cursor.moveToFirst();
        try {
            local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
            storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        try{
            // The value "deleted" counts as no local copy, the same as null or empty.
            if (local_path == null || local_path.isEmpty() || local_path.equals("deleted")) {
                // No local path: look for the image in the gallery folder, else download it
                if(storage_path != null && !storage_path.isEmpty()){
                    // split takes a regex, so '.' matches any character, and the text before the
                    // first match is cut to its last 13 characters. For
                    // "items/img_1234567890123.jpg?x" this gives "1234567890123.jpg".
                    String filename = storage_path.split(".jpg")[0];
                    filename = filename.substring(filename.length()-13) + ".jpg";
                    // The space in the folder name is written as %20 because URI.create rejects a
                    // raw space.
                    String galleryPath = "file:///storage/emulated/0/"+"Digi%20Khata/"+filename;
                    // Only the file's existence is checked here; if reading it later fails, the
                    // error is logged and no download starts.
                    if(new File(URI.create(galleryPath).getPath()).exists()) {
                        try {
                            Uri uri = Uri.parse(galleryPath);
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),uri);
                            fullImage.setImageBitmap(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The low-resolution thumbnail fills the view until downloadImage replaces
                        // it with the full bitmap.
                        Glide.with(this).load(storage_path).thumbnail(0.1f).into(fullImage);
                        downloadImage();
                    }
                }
            } else {
                // Local path exists: load it, else download the image
                local_path = local_path.replace(" ","%20");
                // Spaces were encoded as %20 just above so URI.create can parse the stored path.
                // If the file is missing, the code falls back to a thumbnail plus download, but
                // only when storage_path is set.
                if(new File(URI.create(local_path).getPath()).exists()){
                    try {
                        Uri uri = Uri.parse(local_path);
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),uri);
                        fullImage.setImageBitmap(bitmap);
                        fullImage.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if(storage_path != null && !storage_path.isEmpty()) {
                        Glide.with(this).load(storage_path).thumbnail(0.1f).into(fullImage);
                        downloadImage();
                    }
                }
            }
        } catch (Exception e){
            // Any runtime failure above ends up here and falls back to a download when
            // storage_path is set. Examples are a path URI.create cannot parse or a storage name
            // shorter than 13 characters.
            if(storage_path != null && !storage_path.isEmpty())
                downloadImage();
        }
    }

    /**
     * Shows the spinner and fetches storage_path as a full bitmap. The spinner is hidden again
     * once saving finishes or the fetch or save fails.
     */
    private void downloadImage() {
        progressBar.setVisibility(View.VISIBLE);
        // When offline, a toast shows and the spinner hides at once, so nothing is saved and the
        // stored local path stays as it was.
        if (isOnline()) {
            Glide.with(this)
                    .asBitmap()
                    .load(storage_path)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            try {
                                fullImage.setImageBitmap(bitmap);
                                // The bitmap is shown before it is saved. An IOException while
                                // saving becomes a toast and hides the spinner, and the view keeps
                                // the downloaded image.
                                gallery_path(bitmap);
                            } catch (IOException e) {
                                Toast.makeText(ItemFullImageActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                                progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {}
                    });
        } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the bitmap as a JPEG named from the last 13 characters before the first ".jpg" match
     * in storage_path. It then records the file's URI as the item's local path and hides the
     * spinner. Write errors reach the caller as IOException.
     */
    private void gallery_path(Bitmap downloadBitmap) throws IOException {
        String path, thumbnail_path, savedPath;
        OutputStream outputStream;
        String filename = storage_path.split(".jpg")[0];
        filename = filename.substring(filename.length()-13);

        // From Android 11 the file goes through MediaStore into Pictures/Digi Khata. Older
        // versions write straight into a Digi Khata folder under external storage and add a small
        // copy in Thumbnails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            path = Environment.DIRECTORY_PICTURES + "/Digi Khata";
            Uri imageCollections = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues contentValues = ViewUtils.createContentValues(MediaStore.MediaColumns.DISPLAY_NAME, filename, MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
            Uri imageUri = getContentResolver().insert(imageCollections, contentValues);

            if (imageUri != null) {
                outputStream = getContentResolver().openOutputStream(imageUri);
                // Quality 100 keeps the full image for the gallery copy.
                downloadBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }

                String realPath = getRealPathFromURI(imageUri);
                if (realPath != null && !realPath.isEmpty()) {
                    if (!realPath.contains("file")) {
                        savedPath = "file://" + realPath;
                    } else {
                        savedPath = realPath;
                    }

                    MediaScannerConnection.scanFile(this, new String[]{realPath}, null, (path1, uri) -> {
                        //nothing to do
                    });
                } else {
                    savedPath = "";
                }
            } else {
                savedPath = "";
            }
        } else {
            StringBuilder localPath = new StringBuilder();
            ViewUtils.appendExternalStorageDir(localPath);
            localPath.append(File.separator).append("Digi Khata");

            thumbnail_path = localPath + "/Thumbnails";
            path = localPath.toString();

            File dir = new File(path);
            if (!dir.exists())
                dir.mkdir();

            File imgFile = new File(path, (filename + ".jpg"));
            savedPath = Uri.fromFile(imgFile).toString();

            outputStream = new FileOutputStream(imgFile);
            downloadBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            // Generate Thumbnail
            File thumbnail_dir = new File(thumbnail_path);
            if (!thumbnail_dir.exists())
                thumbnail_dir.mkdir();

            File thumbnail_imgFile = new File(thumbnail_path, (filename + ".jpg"));
            outputStream = new FileOutputStream(thumbnail_imgFile);
            // Quality 10 makes the thumbnail copy far smaller than the full image.
            downloadBitmap.compress(Bitmap.CompressFormat.JPEG, 10, outputStream);
            outputStream.flush();
            outputStream.close();

            MediaScannerConnection.scanFile(this, new String[]{imgFile.toString()}, null, (path1, uri) -> {
                // nothing to do
            });
        }
        // An empty savedPath means the MediaStore insert or the path lookup gave nothing. The
        // stored local path is then left as it was, so the next open downloads again.
        if (!savedPath.isEmpty())
            MyApplication.DA.updateItemLocalPath(cId, savedPath);

        progressBar.setVisibility(View.GONE);
    }

    /**
     * Asks for confirmation. Yes removes the item's gallery path through the database helper and
     * closes the screen; no only dismisses the dialog.
     */
    private void imageDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tv = dialog.findViewById(R.id.tvMsg);
        TextView tvYes = dialog.findViewById(R.id.btnYes);
        TextView tvNo = dialog.findViewById(R.id.btnNO);

        tv.setText(R.string.do_you_want_to_delete);

        tvYes.setOnClickListener(view -> {
            MyApplication.DA.deleteItemGalleryPath(cId, storage_path);
            finish();
        });

        tvNo.setOnClickListener(view -> dialog.dismiss());

        // A transparent window background means only the dialog layout's own drawing shows.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
