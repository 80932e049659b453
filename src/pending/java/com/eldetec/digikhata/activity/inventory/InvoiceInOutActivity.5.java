package com.eldetec.digikhata.activity.inventory;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.core.app.ActivityCompat;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.model.DisplayNameAndSize;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InvoiceInOutActivity extends ParentClass {
    private EditText edAmount, edtAdvance, etNote, edtBill, edtTax, edtDisc;
    private TextView tvParty, txtView, tv_result, tv_history, txtDate, txtTime, tvAddDetails;
    private LinearLayout linearAdvance, linearBottom;
    private RadioButton rbUnpaid, rbCash, rbOnline;
    private Button btnUnPaid, btnPaid, btnSave;
    private RelativeLayout rlNotes, rlClient, rlCustomer, rl_history, playerLayout;
    private CheckBox checkbox;
    private ImageView ivClear, playPauseButton, ivAudioDownload;
    private ProgressBar pbAudio;
    private String tId;
    private String partyId, partyPhone, partyFbId, prePartyId, prePartyFbId, fbId = "", tType = "", partyTrxId;
    private String audioStPath;
    private String audioFilePath;
    private String audioId;
    private boolean paid, unPaid, isPreviouslyPaid, isPreviouslyUnPaid;
    /**
     * Static, so the last scaled image is shared by every instance of this activity.
     */
    private static Bitmap bitmap;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private ArrayList<ImageModel> attachmentList;
    private TransactionImagesAdapter attachmentAdapter;
    private RelativeLayout rlAudiDownload;
    private String cDate, localPath;
    private String date = "", time = "";
    private static String selected_date = "", formatted_date = "", history_string = "";
    private boolean saved = false;
    int i;
    double tax = 0, advance = 0, discount = 0;
    int billNo = 0;
    private String created_at;

    /**
     * If decoding fails, nothing is added. If scaling or the real-path lookup throws, the unscaled
     * bitmap is added instead. A null result from scaleDown adds nothing.
     */
    private void getBitmapFromUri(Uri imageUri) {
        Bitmap bitmapOld = null;
        if (imageUri != null) {
            try {
                bitmapOld = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (bitmapOld != null) {
                bitmap = scaleDown(bitmapOld, 1024, Uri.parse(getRealPathFromURI(imageUri)), true);
                if (bitmap != null) {
                    ImageModel imageModel = new ImageModel();
                    imageModel.setBitmap(bitmap);
                    imageList.add(imageModel);
                }
            }
        } catch (Exception e) {
            ImageModel imageModel = new ImageModel();
            imageModel.setBitmap(bitmapOld);
            imageList.add(imageModel);
        }
    }

    private void getTransaction() {
        Cursor c = MyApplication.DA.getInvoiceDetail(tId);
        if (c.getCount() > 0) {
            // Every row overwrites the same fields, so with several rows the last row's values
            // win. The due balance and the attachment queries below run once, after the loop.
            while (c.moveToNext()) {
                double amount = c.getDouble(c.getColumnIndexOrThrow("amount"));
                String transDetails = c.getString(c.getColumnIndexOrThrow("details"));
                fbId = c.getString(c.getColumnIndexOrThrow("fbId"));
                cDate = c.getString(c.getColumnIndexOrThrow("entryDate"));
                localPath = c.getString(c.getColumnIndexOrThrow("local_path"));
                created_at = c.getString(c.getColumnIndexOrThrow("created_at"));

                // prePartyId and partyId start from the same stored customer id. prePartyId and
                // prePartyFbId keep the loaded values.
                prePartyId = c.getString(c.getColumnIndexOrThrow("customer_id"));
                this.partyId = c.getString(c.getColumnIndexOrThrow("customer_id"));

                partyTrxId = c.getString(c.getColumnIndexOrThrow("tId"));
                billNo = c.getInt(c.getColumnIndexOrThrow("bill"));

                // A linked customer marks the entry as previously unpaid. Without one, a local
                // path containing "CashRegister" marks it as previously paid. If neither holds,
                // both flags stay false and no toggle button is highlighted.
                if (prePartyId != null && !prePartyId.isEmpty()) {
                    String pName = MyApplication.DA.getClientName(prePartyId);
                    partyPhone = MyApplication.DA.getClientPhone(prePartyId);
                    partyFbId = prePartyFbId = MyApplication.DA.getClientFbId(prePartyId);
                    tvParty.setText(pName);
                    ivClear.setVisibility(View.VISIBLE);
                    isPreviouslyUnPaid = true;
                    unPaid = true;

                    btnUnPaid.setBackground(getDrawable(R.drawable.bg_red_right_12dp));
                    rlClient.setVisibility(View.VISIBLE);
                    rlCustomer.setVisibility(View.GONE);
                } else if (localPath != null && localPath.contains("CashRegister")) {
                    isPreviouslyPaid = true;
                    paid = true;
                    btnPaid.setBackground(getDrawable(R.drawable.bg_red_left_12dp));
                }

                MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);

                // The "##.##" pattern keeps at most two decimals and drops trailing zeros, with no
                // grouping. US symbols keep '.' as the separator on any device locale. For example
                // 1234.567 becomes "1234.57" and 10.0 becomes "10".
                String formatString = "##.##";
                DecimalFormat formatter = new DecimalFormat(formatString, new DecimalFormatSymbols(Locale.US));
                String formattedString = formatter.format(amount);

                edAmount.setText(formattedString);
                tv_history.setText(formattedString);
                tv_result.setText(formattedString);
                topText(amount);

                // Places the cursor after the loaded amount.
                edAmount.setSelection(edAmount.getText().toString().trim().length());

                if (transDetails != null && !transDetails.isEmpty()) {

                    // The details column holds an optional bill number after a "_bill_" marker.
                    // "_bill_42" has no note and bill "42". "rent_bill_42" gives note "rent" and
                    // bill "42", which is taken from the last split part.
                    if (transDetails.contains("_bill_")) {
                        if (transDetails.startsWith("_bill_")) {
                            edtBill.setText(transDetails.replace("_bill_", ""));
                            txtView.setText(getString(R.string.bill_num) + transDetails.replace("_bill_", ""));
                        } else {
                            try {
                                String[] array = transDetails.split("_bill_");
                                etNote.setText(array[0]);
                                edtBill.setText(array[array.length - 1]);
                                txtView.setText(getString(R.string.bill_num) + transDetails.replace("_bill_", ""));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        txtView.setText(getString(R.string.bill_num) + String.valueOf(billNo));
                        etNote.setText(transDetails);
                    }
                }

                if (transDetails != null && !transDetails.isEmpty()) {
                    tvAddDetails.setVisibility(View.GONE);
                    rlNotes.setVisibility(View.VISIBLE);
                }
                String dateTime;
                if (cDate != null) {
                    dateTime = cDate;
                    // entryDate is expected as "yyyy-MM-dd HH:mm:ss". A value without a space
                    // leaves date, time and their labels unchanged.
                    String[] dateTimeArray = dateTime.split(" ");
                    if (dateTimeArray.length > 1) {
                        date = dateTimeArray[0];
                        time = dateTimeArray[1];
                        txtDate.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy", cDate));
                        txtTime.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "hh:mm aa", cDate));
                    }
                }

                // getColumnIndexOrThrow throws when the column is absent, so tax, advance and
                // discount fall back to 0 for rows without them.
                try {
                    tax = c.getDouble(c.getColumnIndexOrThrow("tax"));
                } catch (Exception e) {
                    tax = 0;
                }

                try {
                    advance = c.getDouble(c.getColumnIndexOrThrow("advance"));
                } catch (Exception e) {
                    advance = 0;
                }

                try {
                    discount = c.getDouble(c.getColumnIndexOrThrow("discount"));
                } catch (Exception e) {
                    discount = 0;
                }

                // Only positive values are prefilled. The US number format inserts thousands
                // commas and keeps up to three decimals, so the commas are stripped to leave a
                // plain number: 1234.5 goes to "1,234.5" and then "1234.5".
                if (tax > 0) {
                    edtTax.setText(NumberFormat.getNumberInstance(Locale.US).format(tax).replaceAll(",", ""));
                }

                if (advance > 0) {
                    edtAdvance.setText(NumberFormat.getNumberInstance(Locale.US).format(advance).replaceAll(",", ""));
                }

                if (discount > 0) {
                    edtDisc.setText(NumberFormat.getNumberInstance(Locale.US).format(discount).replaceAll(",", ""));
                }

                try {
                    boolean isChecked = c.getInt(c.getColumnIndexOrThrow("is_paid")) > 0;
                    checkbox.setChecked(isChecked);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Mode 1 is unpaid, 2 is cash and 3 is online. Only cash and online show the
                // advance row. Any other value leaves the radios unchecked and the save button as
                // it was.
                try {
                    int paymentMode = c.getInt(c.getColumnIndexOrThrow("payment_mode"));
                    if (paymentMode == 1) {
                        rbUnpaid.setChecked(true);
                        btnSave.setEnabled(true);
                        btnSave.getBackground().setAlpha(255);
                    } else if (paymentMode == 2) {
                        rbCash.setChecked(true);
                        linearAdvance.setVisibility(View.VISIBLE);
                        btnSave.setEnabled(true);
                        btnSave.getBackground().setAlpha(255);
                    } else if (paymentMode == 3) {
                        rbOnline.setChecked(true);
                        linearAdvance.setVisibility(View.VISIBLE);
                        btnSave.setEnabled(true);
                        btnSave.getBackground().setAlpha(255);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs once, with the tax, advance and discount of the last row read.
            calculateDueBalance();

            linearBottom.setVisibility(View.VISIBLE);

            try {
                // An empty local path is passed to the lookups as null, never as "".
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
                // Rows with neither path are skipped. Storage paths are matched on ".wav" or
                // ".m4a" case-sensitively, local paths case-insensitively. A later matching row
                // replaces the audio id and paths of an earlier one.
                Cursor cursor = MyApplication.DA.getAudioNote(fbId, localPath);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                            String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                            String imageId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                            if (local_path == null) {
                                local_path = "";
                            }
                            if (storage_path == null) {
                                storage_path = "";
                            }
                            if (local_path.isEmpty() && storage_path.isEmpty()) {
                                continue;
                            }

                            if (storage_path.contains(".wav") || storage_path.contains(".m4a")) {
                                this.audioStPath = storage_path;
                                audioId = imageId;
                            }
                            if (local_path.toLowerCase().contains(".wav") || local_path.toLowerCase().contains(".m4a")) {
                                this.audioFilePath = local_path;
                                audioId = imageId;
                            }
                        }
                    }
                    cursor.close();
                }
                // A local file lets the player play at once. A storage-only note hides play and
                // shows the download control instead.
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

    private void history_visibility() {
        if (rl_history.getVisibility() != View.VISIBLE) {
            rl_history.setVisibility(View.VISIBLE);
        }
    }

    private void onAudioDeleteConfirm(Dialog dialog, View view) {
        try {
            // res counts deleted rows. The invoice's image count is refreshed only after a
            // successful delete.
            int res = MyApplication.DA.deleteTransactionImagesPath(audioId, audioStPath);
            if (res > 0) {
                MyApplication.DA.updateImageCount(tId, "Invoice");
                resetVariables();
            } else {
                Toast.makeText(InvoiceInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is dismissed in every case, including after an exception.
        dialog.dismiss();
    }

    private static void onAudioDeleteCancel(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void onAudioDownloadSuccess(File file, FileDownloadTask.TaskSnapshot taskSnapshot) {
        String localPath = Uri.fromFile(file).toString();
        try {
            // Storing the file URI as the local path lets the next load find the audio locally
            // instead of offering a download.
            MyApplication.DA.updateTransactionImagesLocalPath(audioId, localPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        audioFilePath = localPath;
        playPauseButton.setVisibility(View.VISIBLE);
        rlAudiDownload.setVisibility(View.GONE);
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
    }

    private void onAudioDownloadFailure(Exception e) {
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
        Toast.makeText(InvoiceInOutActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * An imageIndex of -1 means the model is not in imageList; attachmentList is still updated at
     * currentModelPosition.
     */
    private void onPdfDownloadSuccess(File file, ImageModel model, String storagePath, int currentModelPosition, int imageIndex, String productId, FileDownloadTask.TaskSnapshot taskSnapshot) {
        Uri fileUri = Uri.fromFile(file);
        String localPath = BusinessUtils.setModelPdfDetails(fileUri, model, fileUri, storagePath, false);
        model.setDownloaded(true);
        attachmentList.set(currentModelPosition, model);
        attachmentAdapter.notifyItemChanged(currentModelPosition);
        // Keeps imageList in step with the adapter's list so the downloaded state is not lost.
        if (imageIndex > -1) imageList.set(imageIndex, model);
        try {
            MyApplication.DA.updateTransactionImagesLocalPath(productId, localPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPdfDownloadFailure(ImageModel model, int currentModelPosition, int imageIndex, Exception e) {
        model.setDownloading(false);
        model.setDownloaded(false);
        attachmentList.set(currentModelPosition, model);
        attachmentAdapter.notifyItemChanged(currentModelPosition);
        if (imageIndex > -1) {
            imageList.set(imageIndex, model);
        }
    }

    private void onMediaDeleteConfirm(ImageModel model, int currentModelPosition, Dialog dialog, View view) {
        try {
            String imageId = model.getId();
            // Models without an id, such as attachments not yet saved, never match, so imageIndex
            // stays -1 and only attachmentList changes.
            int imageIndex = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String refImageId = imageList.get(i).getId();
                if (refImageId != null && refImageId.equals(imageId)) {
                    imageIndex = i;
                    break;
                }
            }
            // Only in edit mode does a model with an id have a stored row. That row is deleted
            // first, and the lists change only when at least one row was removed. The remote file
            // is removed only when online.
            if (tType.equals("edit")) {
                if (imageId != null && !imageId.isEmpty()) {
                    String storage_path = model.getStorage_path();
                    String fb_id = model.getFb_id();
                    int res = MyApplication.DA.deleteTransactionImagesPath(imageId, storage_path);
                    if (res > 0) {
                        attachmentList.remove(currentModelPosition);
                        attachmentAdapter.notifyItemChanged(currentModelPosition);
                        if (imageIndex > -1) imageList.remove(imageIndex);
                        if (isOnline()) {
                            removeImageFromFirebaseStorage(imageId, storage_path, fb_id);
                        }
                    } else {
                        Toast.makeText(InvoiceInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    attachmentList.remove(currentModelPosition);
                    attachmentAdapter.notifyItemChanged(currentModelPosition);
                    if (imageIndex > -1) imageList.remove(imageIndex);
                }
            } else {
                attachmentList.remove(currentModelPosition);
                attachmentAdapter.notifyItemChanged(currentModelPosition);
                if (imageIndex > -1) imageList.remove(imageIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    private static void onMediaDeleteCancel(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void onRecordClick(View view) {
        // These static fields carry the current date and history text into onImagesPicked, which
        // restores them.
        selected_date = cDate;
        formatted_date = ViewUtils.getTrimmedText(txtDate);
        history_string = ViewUtils.getTrimmedText(tv_history);

        if (!ParentClass.hasPermissions(InvoiceInOutActivity.this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 203 is the request code that identifies this permission request in the result
            // callback.
            ActivityCompat.requestPermissions(InvoiceInOutActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 203);
        } else {
            startRecording();
        }
    }

    private void onDeleteClick(View view) {
        // Only an edited entry has stored audio that needs a confirmed delete; otherwise the local
        // recording state is just reset.
        if (tType.equals("edit")) {
            audioDeleteDialog();
        } else {
            resetVariables();
        }
    }

    /**
     * imageList holds both images and PDFs and is capped at 3. The size is rechecked on every pick
     * because a failed decode adds nothing. Picks beyond the cap are dropped without notice.
     */
    private void onImagesPicked(List<Uri> list) {
        if (!list.isEmpty()) {
            int ListSize = list.size();
            for (int i = 0; i < list.size(); i++) {
                if (imageList.size() < 3) {
                    getBitmapFromUri(list.get(i));
                }
            }
        }
        showSavedImages();

        // Restores the date and history text stashed in static fields by onRecordClick and marks
        // the entry as unsaved.
        saved = false;
        cDate = selected_date;
        txtDate.setText(formatted_date);
        tv_history.setText(history_string);
        calculate_history();
    }

    private void onPdfPicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent1 = result.getData();
            if (intent1 != null) {
                Uri uri = intent1.getData();

                if (uri != null) {
                    String uriString = uri.toString();
                    DisplayNameAndSize displayNameAndSize = getFileNameAndSize(uri);
                    String displayName = displayNameAndSize.getName();
                    long size = displayNameAndSize.getSize();

                    // Files above 2099999 bytes are rejected. A file within the limit is still
                    // ignored without notice once 3 attachments exist.
                    if (size > 2099999) {
                        Toast.makeText(InvoiceInOutActivity.this, "Max file size should be 2 MB", Toast.LENGTH_SHORT).show();
                    } else {
                        if (imageList.size() < 3) {
                            ImageModel imageModel = new ImageModel();
                            imageModel.setPdfUir(uri);
                            imageModel.setFileName(displayNameAndSize.getName());
                            imageModel.setFileType("pdf");
                            imageList.add(imageModel);
                            showAttachments();
                        }
                    }
                }
            }
        } else {
            // Any result other than OK, including a plain cancel, shows this toast.
            Toast.makeText(InvoiceInOutActivity.this, "No PDF selected", Toast.LENGTH_SHORT).show();
        }
    }

    private void onUnpaidClick(View view) {
        rbUnpaid.setChecked(true);
        rbCash.setChecked(false);
        rbOnline.setChecked(false);
        // Unpaid clears any advance and hides its row before the due balance is recomputed.
        edtAdvance.setText("");
        paid = false;
        calculateDueBalance();
        linearAdvance.setVisibility(View.GONE);
        btnSave.setEnabled(true);
        btnSave.getBackground().setAlpha(255);
    }

    private void onCashClick(View view) {
        rbUnpaid.setChecked(false);
        rbCash.setChecked(true);
        rbOnline.setChecked(false);
        // Cash sets paid to true, while online leaves it false although both show the advance row.
        paid = true;
        calculateAdvance();
        calculateDueBalance();
        linearAdvance.setVisibility(View.VISIBLE);
        btnSave.setEnabled(true);
        btnSave.getBackground().setAlpha(255);
    }

    private void onOnlineClick(View view) {
        rbUnpaid.setChecked(false);
        rbCash.setChecked(false);
        rbOnline.setChecked(true);
        paid = false;
        calculateAdvance();
        calculateDueBalance();
        linearAdvance.setVisibility(View.VISIBLE);
        btnSave.setEnabled(true);
        btnSave.getBackground().setAlpha(255);
    }

    private void onPlayPauseClick(View view) {
        togglePlayPause();
    }

}
