package com.eldetec.digikhata.activity.inventory;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class StockInOutActivity extends ParentClass {

    private String date = "", time = "", localPath, created_at;
    private TextView txtDate, tvCat;
    TextView txtTime;
    double remainingQty = 0;


    private TextView tvParty, tvChooseCat;
    private RelativeLayout rlName;
    private LinearLayout linearCat;

    private EditText edtQty, edtBill, etTotal, edAmount, etNote;
    private ImageView imageView1, imageView2, imageView3, ivAudioDownload;
    private ProgressBar progressBar1, progressBar2, progressBar3, pbAudio;

    private RelativeLayout rlProgress1, rlProgress2, rlProgress3, rlAudiDownload;
    private ImageButton ibDownload1, ibDownload2, ibDownload3;

    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private String fbId = "", cDate, selected = "";
    private String catId = "", partyId;

    private static Bitmap bitmap;

    private String catOfflineId = "", catServerId = "";
    private ArrayList<ImageModel> attachmentList;
    private TransactionImagesAdapter attachmentAdapter;
    private String partyTrxId, partyPhone, prePartyId, prePartyFbId;

    private RelativeLayout playerLayout;
    private ImageView playPauseButton;

    private String audioFilePath, audioStPath, audioId;

    private String tId, d1;

    private void downloadImageOne(ImageModel model) {
        // When offline, nothing is requested and only a toast is shown. An empty storage path does
        // nothing at all.
        if (isOnline()) {
            final String imageUrl = model.getStorage_path();
            final String attachmentId = model.getId();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                ibDownload1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);

                Glide.with(StockInOutActivity.this)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView1.setImageBitmap(resource);
                                rlProgress1.setVisibility(View.GONE);

                                model.setBitmap(resource);
                                // Slot 0 is the first image. imageList must already hold an entry
                                // here, or set() throws.
                                imageList.set(0, model);

                                // The file name is cut from the URL-encoded storage path, where
                                // "%2F" stands for "/". For ".../o/images%2Fabc123.jpg?alt=media",
                                // the text before ".jpg" is ".../o/images%2Fabc123", and its last
                                // "2F" piece is "abc123".
                                final String[] urlsArr = imageUrl.split(".jpg")[0].split("2F");
                                final String imageName = urlsArr[urlsArr.length - 1];
                                try {
                                    String imagePath = gallery_path(resource, imageName);
                                    MyApplication.DA.updateTransactionImagesLocalPath(attachmentId, imagePath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        } else {
            Toast.makeText(StockInOutActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadImageThree(ImageModel model) {
        if (isOnline()) {
            final String imageUrl = model.getStorage_path();
            final String attachmentId = model.getId();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);

                Glide.with(StockInOutActivity.this)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView3.setImageBitmap(resource);
                                rlProgress3.setVisibility(View.GONE);

                                model.setBitmap(resource);
                                // Slot 2 is the third image. imageList must already hold three
                                // entries, or set() throws.
                                imageList.set(2, model);


                                final String[] urlsArr = imageUrl.split(".jpg")[0].split("2F");
                                final String imageName = urlsArr[urlsArr.length - 1];
                                try {
                                    String imagePath = gallery_path(resource, imageName);
                                    MyApplication.DA.updateTransactionImagesLocalPath(attachmentId, imagePath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        } else {
            Toast.makeText(StockInOutActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadImageTwo(ImageModel model) {

        if (isOnline()) {
            final String imageUrl = model.getStorage_path();
            final String attachmentId = model.getId();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);

                Glide.with(StockInOutActivity.this)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView2.setImageBitmap(resource);
                                rlProgress2.setVisibility(View.GONE);

                                model.setBitmap(resource);
                                // Slot 1 is the second image. imageList must already hold two
                                // entries, or set() throws.
                                imageList.set(1, model);

                                final String[] urlsArr = imageUrl.split(".jpg")[0].split("2F");
                                final String imageName = urlsArr[urlsArr.length - 1];
                                try {
                                    String imagePath = gallery_path(resource, imageName);
                                    MyApplication.DA.updateTransactionImagesLocalPath(attachmentId, imagePath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        } else {
            Toast.makeText(StockInOutActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    private void exitDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit_without_saving);
        TextView download = dialog.findViewById(R.id.txDownload);
        TextView msg = dialog.findViewById(R.id.tvMsg);

        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        btnYes.setOnClickListener(v -> {
            // The static bitmap is recycled and the camera photo path is cleared only when a
            // bitmap exists. The screen closes either way.
            if (bitmap != null) {
                bitmap.recycle();
                MyApplication.cameraPhotoPath = null;
            }
            finish();
            dialog.dismiss();
        });

        btnNO.setOnClickListener(v -> dialog.dismiss());
        Window window = dialog.getWindow();
        // A null window throws here rather than being passed on.
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.a_2.u(0, window, dialog);
    }

    /**
     * Minutes are not capped at 59, so 125 gives "02:05" and 3700 gives "61:40".
     */
    private String formatTime(int seconds) {
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }

    private String gallery_path(Bitmap b, String fileName) throws IOException {
        String gPath;
        // From Android 11 (API 30) the image is written through MediaStore into Pictures/Digi
        // Khata. Older versions write the file directly under the external storage directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String relativeLocation = Environment.DIRECTORY_PICTURES + "/Digi Khata";

            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            ContentValues contentValues = ViewUtils.createContentValues(MediaStore.Images.Media.DISPLAY_NAME, fileName, MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
            Uri uri = getContentResolver().insert(contentUri, contentValues);

            if (uri != null) {
                OutputStream imageOut = getContentResolver().openOutputStream(uri);
                // Quality 100 keeps the highest JPEG quality.
                b.compress(Bitmap.CompressFormat.JPEG, 100, imageOut);
                if (imageOut != null) {
                    imageOut.flush();
                    imageOut.close();
                }
                String rPath = getRealPathFromURI(uri);
                // An empty string is returned when no file path can be resolved for the new
                // MediaStore entry, and also when the insert itself returns null.
                if (rPath == null || rPath.isEmpty())
                    gPath = "";
                else {
                    if (!rPath.contains("file"))
                        gPath = "file://" + rPath;
                    else
                        gPath = rPath;

                    MediaScannerConnection.scanFile(this, new String[]{rPath},
                            null, new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });
                }
            } else
                gPath = "";
        } else {
            StringBuilder outstringbuilder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(outstringbuilder);
            String root = outstringbuilder + File.separator + "Digi Khata";
            File newFolder = new File(root);
            if (!newFolder.exists()) {
                newFolder.mkdir();
            }

            File myFile = new File(root, fileName + ".jpg");
            // An existing file with the same name is deleted first, so a repeated download
            // replaces it.
            if (myFile.exists()) {
                myFile.delete();
            }

            gPath = Uri.fromFile(myFile).toString();
            MediaScannerConnection.scanFile(this, new String[]{com.eldetec.digikhata.activity.StaffBook.ViewUtils.saveBitmap(b, Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(myFile), myFile)}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        }
        return gPath;
    }

    private void getBitmapFromUri(Uri uri) {
        Bitmap bit = null;
        try {
            // A null uri, or a decode failure, leaves bit null, and nothing is added to imageList.
            if (uri != null) {
                bit = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (bit != null) {
                // The decoded image is scaled down against 1024 and kept in the static bitmap
                // field, which exitDialog recycles.
                bitmap = scaleDown(bit, 1024f, Uri.parse(getRealPathFromURI(uri)), true);

                if (bitmap != null) {
                    ImageModel imageModel = new ImageModel();
                    imageModel.setBitmap(bitmap);
                    imageList.add(imageModel);
                }
            }
        } catch (Exception e) {
            ImageModel imageModel = new ImageModel();
            imageModel.setBitmap(bit);
            imageList.add(imageModel);
        }
    }

    private void getTransaction() {
        final Cursor cursor = MyApplication.DA.getStockDetail(tId);
        if (cursor.getCount() > 0) {
            // Every field is overwritten on each row, so with several rows the text fields keep
            // the values of the last row.
            while (cursor.moveToNext()) {
                final double qty = cursor.getDouble(cursor.getColumnIndexOrThrow("stockOUT"));
                final double qtyIn = cursor.getDouble(cursor.getColumnIndexOrThrow("stockIN"));
                final double price = cursor.getDouble(cursor.getColumnIndexOrThrow("unitPrice"));
                final String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                fbId = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                cDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                //Set Party Details
                prePartyId = cursor.getString(cursor.getColumnIndexOrThrow("customer_id"));
                partyId = cursor.getString(cursor.getColumnIndexOrThrow("customer_id"));
                partyTrxId = cursor.getString(cursor.getColumnIndexOrThrow("tId"));

                // A linked client row found through local_path replaces the customer_id and tId
                // read above, for both partyId and prePartyId.
                if (localPath != null && !localPath.isEmpty()) {
                    final Cursor partyCursor = MyApplication.DA.getClientDataFromLocalPath(localPath);
                    if (partyCursor != null) {
                        if (partyCursor.getCount() > 0) {
                            partyTrxId = ViewUtils.getCursorString(partyCursor, "id");
                            partyId = partyCursor.getString(partyCursor.getColumnIndexOrThrow("clientId"));
                            prePartyId = partyCursor.getString(partyCursor.getColumnIndexOrThrow("clientId"));
                            String name = partyCursor.getString(partyCursor.getColumnIndexOrThrow("name"));
                            partyPhone = partyCursor.getString(partyCursor.getColumnIndexOrThrow("phone"));
                            prePartyFbId = partyCursor.getString(partyCursor.getColumnIndexOrThrow("clientFbId"));

                            tvParty.setText(name);
                            rlName.setVisibility(View.VISIBLE);
                        }
                        partyCursor.close();
                    }
                }
                //Set Trx Data
                if (qty == 0) {
                    // Locale.US keeps "." as the decimal mark on any device locale. "##.##" keeps
                    // at most two decimals and no grouping, so 1234.567 becomes "1234.57" and 10.0
                    // becomes "10".
                    String qtyTx = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(qtyIn);
                    edtQty.setText(qtyTx);
                    String amountTx = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(cursor.getDouble(cursor.getColumnIndexOrThrow("subamount")));
                    etTotal.setText(amountTx);
                } else {
                    // Only stock-out rows add to remainingQty, so it holds the total quantity
                    // taken out across every row the cursor returns.
                    remainingQty += qty;
                    String qtyTx = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(qty);
                    edtQty.setText(qtyTx);
                    String amountTx = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(cursor.getDouble(cursor.getColumnIndexOrThrow("amount")));
                    etTotal.setText(amountTx);
                }
                edtQty.setSelection(edtQty.getText().length());
                String priceTx = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(price);
                edAmount.setText(priceTx);
                topText(price);

                if (details != null && !details.isEmpty()) {
                    if (details.contains("_bill_")) {
                        // A leading "_bill_" means there is no note, and every "_bill_" is removed
                        // to get the bill. For "rice_bill_42", the note is "rice" and the bill is
                        // "42".
                        if (details.startsWith("_bill_")) {
                            edtBill.setText(details.replace("_bill_", ""));
                        } else {
                            try {
                                String[] strArr = details.split("_bill_");
                                etNote.setText(strArr[0]);
                                edtBill.setText(strArr[strArr.length - 1]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        etNote.setText(details);
                    }
                }

                if (cDate != null) {
                    String[] strArr = cDate.split(" ");
                    // cDate must look like "yyyy-MM-dd HH:mm:ss". Without a space, date, time and
                    // both labels keep their earlier values.
                    if (strArr.length > 1) {
                        date = strArr[0];
                        time = strArr[1];

                        txtDate.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy", cDate));
                        txtTime.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "hh:mm aa", cDate));
                    }
                }

                //set category data
                try {
                    catOfflineId = cursor.getString(cursor.getColumnIndexOrThrow("warehouse_id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (catOfflineId != null && !catOfflineId.isEmpty()) {
                    Cursor cursor1 = MyApplication.DA.getWarehouseDetail(catOfflineId);
                    if (cursor1 != null) {
                        if (cursor1.getCount() > 0) {
                            catId = ViewUtils.getCursorString(cursor1, "id");
                            selected = cursor1.getString(cursor1.getColumnIndexOrThrow("name"));
                            catServerId = cursor1.getString(cursor1.getColumnIndexOrThrow("serverId"));

                            tvCat.setText(selected);
                            linearCat.setVisibility(View.VISIBLE);
                            tvChooseCat.setVisibility(View.GONE);
                        }
                        cursor1.close();
                    }
                }
            }

            try {
                // A blank local path is passed on as null, so the image and audio lookups never
                // receive an empty string.
                if (localPath == null || localPath.isEmpty()) {
                    localPath = null;
                }
                imageList = MyApplication.DA.getImages(fbId, localPath);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (localPath == null || localPath.isEmpty()) {
                    localPath = null;
                }

                final Cursor attachmentCursor = MyApplication.DA.getAudioNote(fbId, localPath);
                if (attachmentCursor != null) {
                    if (attachmentCursor.getCount() > 0) {
                        while (attachmentCursor.moveToNext()) {
                            // This localPath is local to the loop and hides the field, so the
                            // field keeps the transaction's own path.
                            String localPath = attachmentCursor.getString(attachmentCursor.getColumnIndexOrThrow("local_path"));
                            String imageUrl = attachmentCursor.getString(attachmentCursor.getColumnIndexOrThrow("storage_path"));
                            String attachmentId = attachmentCursor.getString(attachmentCursor.getColumnIndexOrThrow("id"));
                            if (localPath == null) {
                                localPath = "";
                            }
                            if (imageUrl == null) {
                                imageUrl = "";
                            }

                            // Rows with neither a local path nor a storage path are skipped before
                            // the audio checks.
                            if (localPath.isEmpty() && imageUrl.isEmpty()) {
                                continue;
                            }

                            // A row may set both audio paths. audioId ends up as the id of the
                            // last row that matched either check.
                            if (imageUrl.contains(".wav") || imageUrl.contains(".m4a")) {
                                audioStPath = imageUrl;
                                audioId = attachmentId;
                            }

                            if (localPath.toLowerCase().contains(".wav") || localPath.toLowerCase().contains(".m4a")) {
                                audioFilePath = localPath;
                                audioId = attachmentId;
                            }
                        }
                    }
                    attachmentCursor.close();
                }

                // A local audio file can be played at once. A storage path alone shows the player
                // with play hidden, since INVISIBLE keeps its space, and shows the download
                // control until the file arrives.
                if (audioFilePath != null && !audioFilePath.isEmpty()) {
                    playerLayout.setVisibility(View.VISIBLE);
                } else {
                    if (audioStPath != null && !audioStPath.isEmpty()) {
                        playerLayout.setVisibility(View.VISIBLE);
                        playPauseButton.setVisibility(View.INVISIBLE);
                        rlAudiDownload.setVisibility(View.VISIBLE);
                    } else {
                        playerLayout.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            showSavedImages();
        }
    }

    private void _lambda$audioDeleteDialog$25(Dialog dialog, View view) {
        try {
            int audioDeleted = MyApplication.DA.deleteTransactionImagesPath(audioId, audioStPath);
            // Only a positive delete count resets the audio state. The dialog is dismissed on
            // success, on failure and on exceptions alike.
            if (audioDeleted > 0) {

                MyApplication.DA.updateImageCount(tId, "ItemsDetail");

                resetVariables();
            } else {
                Toast.makeText(StockInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    private static void _lambda$audioDeleteDialog$26(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void _lambda$downloadAudio$27(File localFile, FileDownloadTask.TaskSnapshot taskSnapshot) {
        String audioPath = Uri.fromFile(localFile).toString();
        try {
            MyApplication.DA.updateTransactionImagesLocalPath(audioId, audioPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The file URI is kept in memory even if storing the path throws, so playback still works
        // in this session.
        audioFilePath = audioPath;
        playPauseButton.setVisibility(View.VISIBLE);
        rlAudiDownload.setVisibility(View.GONE);
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
    }

    /**
     * On failure the download icon comes back so the user can try again, and the message of the
     * exception is shown.
     */
    private void _lambda$downloadAudio$28(Exception exception) {
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
        Toast.makeText(StockInOutActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void _lambda$downloadPdf$17(File downMyFile, ImageModel pdfModel, String pdfName, int position, int imagePos, String imgId, FileDownloadTask.TaskSnapshot taskSnapshot) {
        Uri localPdfUri = Uri.fromFile(downMyFile);
        String filePath = BusinessUtils.setModelPdfDetails(localPdfUri, pdfModel, localPdfUri, pdfName, false);

        pdfModel.setDownloaded(true);
        attachmentList.set(position, pdfModel);
        attachmentAdapter.notifyItemChanged(position);

        // An imagePos of -1 means the PDF has no entry in imageList. position must be a valid
        // index in attachmentList.
        if (imagePos > -1) {
            imageList.set(imagePos, pdfModel);
        }

        try {
            MyApplication.DA.updateTransactionImagesLocalPath(imgId, filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On failure both flags are cleared so the row shows as not downloaded again.
     */
    private void _lambda$downloadPdf$18(ImageModel pdfModel, int position, int imagePos, Exception exception) {
        pdfModel.setDownloading(false);
        pdfModel.setDownloaded(false);
        attachmentList.set(position, pdfModel);
        attachmentAdapter.notifyItemChanged(position);

        if (imagePos > -1) {
            imageList.set(imagePos, pdfModel);
        }
    }

}
