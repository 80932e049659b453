package com.eldetec.digikhata.activity.transaction;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.core.app.ActivityCompat;

import com.airbnb.lottie.LottieAnimationView;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class AddEditTransactionActivity extends ParentClass {
    private EditText edAmount, etNote, edtBill;
    private ImageView ivC, ivClear;
    private RelativeLayout rlClient;
    private RelativeLayout rl_history;
    private MediaRecorder recorder;
    private TextView txtDate, tv_history;
    TextView txtTime;
    private String tType = "", tColor = "", date = "", time = "";
    private String tId;
    private String fbId = "";
    String ref = "";
    private String cDate, created_at;
    private boolean saved = false;
    private static String selected_date = "", formatted_date = "", history_string="";
    private ImageView playPauseButton;
    private MediaPlayer player;
    private RelativeLayout playerLayout, rlAudiDownload;
    private ProgressBar audioProgressBar;
    private String audioFilePath, audioStPath;
    private String audioId;
    private boolean isNewAudio;
    private ImageView ivAudioDownload;
    private ProgressBar pbAudio;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private ArrayList<ImageModel> attachmentList;
    private TransactionImagesAdapter attachmentAdapter;
    private boolean isPreviouslyPaid, isPreviouslyUnPaid, paid, unPaid, partySelected;
    private TextView btnPaid, btnUnPaid;
    private String prePartyId, prePartyFbId, partyId, partyPhone, d1, m1;

    int i;
    LottieAnimationView lottieAnimationView;
    private TextView tvParty, tv_result;




    /**
     * Loads the transaction tId into the form: amount, note and bill, date and time, the linked
     * party or cash state, images and audio note. Nothing is filled in when no row matches.
     */
    private void getTransaction() {
        double amount;
        Cursor cursor = MyApplication.DA.singleTradeNew(tId);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                double subAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                cDate = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                ref = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));

                if (ref != null && !ref.isEmpty()) {
                    // Selected items are looked up by fb_id first, and by ref only when that
                    // returns none.
                    MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);
                    if (MyApplication.selectedItems.size() <= 0) {
                        MyApplication.selectedItems = MyApplication.DA.getSelectedItems(ref);
                    }
                    if (ref != null && ref.contains("Transactions")) {
                        // A ref equal to the transaction's own fb_id has no client prefix, so the
                        // party lookup is skipped.
                        if (!ref.equals(fbId)) {
                            // The text before "/Transactions/" is the client's fb_id. For example,
                            // "c1/Transactions/t9" gives "c1". Without that separator the whole
                            // ref is used.
                            String clientFbId = ref.split("/Transactions/")[0];
                            Cursor clientCursor = MyApplication.DA.getClientFromTrxFbId(clientFbId);
                            if (clientCursor != null && clientCursor.getCount() > 0) {
                                prePartyId = ViewUtils.getCursorString(clientCursor, "id");
                                partyId = clientCursor.getString(clientCursor.getColumnIndexOrThrow("id"));
                                String clientType = clientCursor.getString(clientCursor.getColumnIndexOrThrow("type"));
                                String clientName = clientCursor.getString(clientCursor.getColumnIndexOrThrow("name"));
                                partyPhone = clientCursor.getString(clientCursor.getColumnIndexOrThrow("phone"));
                                prePartyFbId = clientCursor.getString(clientCursor.getColumnIndexOrThrow("fb_id"));
                                // Type "2" parties show a bank icon and their phone instead of
                                // their name.
                                if (clientType.equals("2")) {
                                    ivC.setImageResource(getBankIcon(clientName));
                                    tvParty.setText(partyPhone);
                                } else {
                                    tvParty.setText(clientName);
                                    if (tColor.equals("green")) {
                                        ivC.setImageResource(R.drawable.ic_person_green);
                                    } else {
                                        ivC.setImageResource(R.drawable.ic_person_red);
                                    }
                                }
                                ivClear.setVisibility(View.VISIBLE);
                                // A linked client marks the entry as previously unpaid, and
                                // CashRegister marks it as previously paid. Both flags and the
                                // button backgrounds are set only here while loading.
                                isPreviouslyUnPaid = true;
                                unPaid = true;
                                btnUnPaid.setBackground(getDrawable(R.drawable.bg_red_right_12dp));
                                rlClient.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (ref != null && ref.contains("CashRegister")) {
                        isPreviouslyPaid = true;
                        paid = true;
                        btnPaid.setBackground(getDrawable(R.drawable.bg_red_left_12dp));
                    }
                } else {
                    ref = null;
                }

                // A zero amount means the value is kept in subamount, so that one is shown
                // instead.
                if (amount == 0) {
                    // "##.##" with US symbols always uses '.' and no grouping, and keeps at most
                    // two decimals. For example, 1234.567 becomes "1234.57" and 5.0 becomes "5".
                    DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                    String formattedAmount = decimalFormat.format(subAmount);
                    edAmount.setText(formattedAmount);
                    tv_history.setText(formattedAmount);
                    tv_result.setText(formattedAmount);
                    topText(subAmount);
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                    String formattedAmount = decimalFormat.format(amount);
                    edAmount.setText(formattedAmount);
                    tv_history.setText(formattedAmount);
                    tv_result.setText(formattedAmount);
                    topText(amount);
                }

                // Puts the cursor after the loaded amount.
                edAmount.setSelection(edAmount.getText().toString().trim().length());

                // Notes may carry a bill number after the "_bill_" marker
                if (notes != null && !notes.isEmpty()) {
                    if (notes.contains("_bill_")) {
                        // A note that starts with the marker holds only a bill number. For
                        // example, "_bill_42" gives bill "42".
                        if (notes.startsWith("_bill_")) {
                            edtBill.setText(notes.replace("_bill_", ""));
                        } else {
                            try {
                                // For example, "rent_bill_42" gives note "rent" and bill "42".
                                String[] inv = notes.split("_bill_");
                                etNote.setText(inv[0]);
                                edtBill.setText(inv[inv.length - 1]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        etNote.setText(notes);
                    }
                }

                if (cDate != null) {
                    // cDate is read as "yyyy-MM-dd HH:mm:ss". Without a space, date, time and both
                    // labels stay unchanged.
                    String[] dateArray = cDate.split(" ");
                    if (dateArray.length > 1) {
                        date = dateArray[0];
                        time = dateArray[1];
                        txtDate.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy", cDate));
                        txtTime.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "hh:mm aa", cDate));
                    }
                }
            }

            try {
                // An empty ref becomes null, so the image and audio lookups get null and not "".
                if (ref == null || ref.isEmpty()) ref = null;
                imageList = MyApplication.DA.getImages(fbId, ref);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                if (ref == null || ref.isEmpty()) ref = null;
                Cursor cursor2 = MyApplication.DA.getAudioNote(fbId, ref);
                if (cursor2 != null) {
                    if (cursor2.getCount() > 0) {
                        while (cursor2.moveToNext()) {
                            String image = cursor2.getString(cursor2.getColumnIndexOrThrow("local_path"));
                            String storage_path = cursor2.getString(cursor2.getColumnIndexOrThrow("storage_path"));
                            String id = cursor2.getString(cursor2.getColumnIndexOrThrow("id"));
                            if (image == null) image = "";
                            if (storage_path == null) storage_path = "";
                            // Rows with neither a local nor a storage path are skipped.
                            if (image.isEmpty() && storage_path.isEmpty()) continue;

                            // The storage path is matched case-sensitively, but the local path is
                            // lowercased first. When several rows match, the last one wins.
                            if (storage_path.contains(".wav") || storage_path.contains(".m4a")) {
                                audioStPath = storage_path;
                                audioId = id;
                            }
                            if (image.toLowerCase().contains(".wav") || image.toLowerCase().contains(".m4a")) {
                                audioFilePath = image;
                                audioId = id;
                            }
                        }
                    }
                    cursor2.close();
                }
                // A local file can be played at once. A remote-only file shows the download button
                // in place of play.
                if (audioFilePath != null && !audioFilePath.isEmpty()) {
                    playerLayout.setVisibility(View.VISIBLE);
                } else if (audioStPath != null && !audioStPath.isEmpty()) {
                    playerLayout.setVisibility(View.VISIBLE);
                    playPauseButton.setVisibility(View.INVISIBLE);
                    rlAudiDownload.setVisibility(View.VISIBLE);
                } else {
                    playerLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            showSavedImages();
        }
    }

    private void history_visibility() {
        // Shows the history row only if it is not already visible.
        if (rl_history.getVisibility() != View.VISIBLE) {
            rl_history.setVisibility(View.VISIBLE);
        }
    }

    private void audioDeleteDialogPositive(Dialog dialog, View view) {
        try {
            // State is reset and the image count refreshed only when at least one row was deleted.
            if (MyApplication.DA.deleteTransactionImagesPath(audioId, audioStPath) > 0) {
                MyApplication.DA.updateImageCount(tId, "Transactions");
                resetVariables();
            } else {
                Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    private static void audioDeleteDialogNegative(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void confirmationDialogNegative(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void onAudioDownloaded(File local, FileDownloadTask.TaskSnapshot snapshot) {
        String uriString = Uri.fromFile(local).toString();
        try {
            MyApplication.DA.updateTransactionImagesLocalPath(audioId, uriString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        audioFilePath = uriString;
        playPauseButton.setVisibility(View.VISIBLE);
        rlAudiDownload.setVisibility(View.GONE);
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
    }

    private void onAudioDownloadFailed(Exception exception) {
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
        Toast.makeText(AddEditTransactionActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * The PDF row keyed by initialId gets the JSON from setModelPdfDetails as its local path. An
     * initialPosition of -1 means the item is not in imageList.
     */
    private void onPdfDownloaded(File local, ImageModel imageModel, String localPath, int position, int initialPosition, String initialId, FileDownloadTask.TaskSnapshot snapshot) {
        // Handle the successfully downloaded PDF here
        Uri uri = Uri.fromFile(local);
        String json = BusinessUtils.setModelPdfDetails(uri, imageModel, uri, localPath, false);
        imageModel.setDownloaded(true);
        attachmentList.set(position, imageModel);
        attachmentAdapter.notifyItemChanged(position);
        if (initialPosition > -1)
            imageList.set(initialPosition, imageModel);
        try {
            MyApplication.DA.updateTransactionImagesLocalPath(initialId, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPdfDownloadFailed(ImageModel imageModel, int position, int initialPosition, Exception e) {
        imageModel.setDownloading(false);
        imageModel.setDownloaded(false);
        attachmentList.set(position, imageModel);
        attachmentAdapter.notifyItemChanged(position);
        if (initialPosition > -1)
            imageList.set(initialPosition, imageModel);
    }

    private void mediaDeleteDialogPositive(ImageModel imageModel, int position, Dialog dialog, View view) {
        try {
            String id = imageModel.getId();
            // attachmentList positions can differ from imageList ones, so the matching imageList
            // entry is found by id. Entries with a null id are skipped, and -1 means no match.
            int initialPosition = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String v = imageList.get(i).getId();
                if (v == null) continue;
                if (v.equals(id)) {
                    initialPosition = i;
                    break;
                }
            }
            // Database and remote deletion happen only when editing and the item has an id.
            // Otherwise the item is removed from the lists only.
            if (tType.equals("edit")) {
                if (id != null && !id.isEmpty()) {
                    String storage_path = imageModel.getStorage_path();
                    String fb_id = imageModel.getFb_id();
                    if (MyApplication.DA.deleteTransactionImagesPath(id, storage_path) > 0) {
                        attachmentList.remove(position);
                        attachmentAdapter.notifyItemChanged(position);
                        if (initialPosition > -1)
                            imageList.remove(initialPosition);
                        // Remote storage is touched only when online. The local row has already
                        // been deleted by then.
                        if (isOnline())
                            removeImageFromFirebaseStorage(id, storage_path, fb_id);
                    } else {
                        Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    attachmentList.remove(position);
                    attachmentAdapter.notifyItemChanged(position);
                    if (initialPosition > -1)
                        imageList.remove(initialPosition);
                }
            } else {
                attachmentList.remove(position);
                attachmentAdapter.notifyItemChanged(position);
                if (initialPosition > -1)
                    imageList.remove(initialPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    private static void mediaDeleteDialogNegative(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void onRecordClick(View view) {
        // These static fields are shared by all instances of this activity. They keep the date and
        // amount text until onMediaPicked puts them back.
        selected_date = cDate;
        formatted_date = ViewUtils.getTrimmedText(txtDate);
        history_string = ViewUtils.getTrimmedText(tv_history);
        if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 203 identifies this request in the permission result callback.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 203);
        } else
            startRecording();
    }

    private void onClearClick(View view) {
        if (tType.equals("edit")) {
            audioDeleteDialog();
        } else {
            resetVariables();
        }
    }

    private void onPlayPauseClick(View view) {
        togglePlayPause();
    }

    private void onDownloadClick(View view) {
        downloadAudio();
    }

    private void onPositiveClick(View view) {
        positive();
    }

    private void onMediaPicked(List<Uri> list) {
        if (!list.isEmpty()) {
            int size = list.size();
            for (int i = 0; i < list.size(); i++) {
                // Each uri is passed on only while imageList holds fewer than 3 items.
                if (imageList.size() < 3) {
                    Uri uri = list.get(i);
                    String imageName = uri.toString();
                    getBitmapFromUri(uri);
                }
            }
        }
        showSavedImages();
        saved = false;
        // Restores the date and amount text saved in onRecordClick.
        cDate = selected_date;
        txtDate.setText(formatted_date);
        tv_history.setText(history_string);
        calculate_history();
    }

    private void onPdfPicked(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    String uriString = uri.toString();
                    DisplayNameAndSize modelNameAndSize = getFileNameAndSize(uri);
                    String pdf_name = modelNameAndSize.getName();
                    long size = modelNameAndSize.getSize();
                    // The limit is 2,099,999 bytes, so a file of exactly that size is accepted.
                    if (modelNameAndSize.getSize() > 2099999) {
                        Toast.makeText(this, "Max file size should be 2 MB", Toast.LENGTH_SHORT).show();
                    } else {
                        // With 3 attachments already, the PDF is dropped without a message.
                        if (imageList.size() < 3) {
                            ImageModel model = new ImageModel();
                            model.setPdfUir(uri);
                            model.setFileName(modelNameAndSize.getName());
                            model.setFileType("pdf");
                            imageList.add(model);
                            showAttachments();
                        }
                    }
                }
            }
        } else {
            // Only a non-OK result shows this. An OK result without data or a uri does nothing.
            Toast.makeText(this, "No PDF selected", Toast.LENGTH_SHORT).show();
        }
    }

    private void onPartyFocusChange(ImageView ivClose, EditText etSearch, View view, boolean hasFocus) {
        if (hasFocus) {
            ivClose.setVisibility(View.VISIBLE);
            try {
                InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imgr).showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onAddNewCustomerClick(EditText etCustomerName, EditText etSearch, TextView tvTitle, ImageView ivClose, View view) {
        etCustomerName.setText("");
        etCustomerName.clearFocus();
        etSearch.requestFocus();
        tvTitle.setText(getString(R.string.add_new_customer));
        ivClose.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPartyConfirmClick(EditText etSearch, EditText etCustomerName, View view) {
        String partyName = androidx.recyclerview.widget.a_2.f(etSearch);
        String partyPhone = androidx.recyclerview.widget.a_2.f(etCustomerName);
        // Only the name is required, and the phone may be empty.
        if (!partyName.isEmpty())
            partySelected(partyName, "", "", partyPhone, 0);
        else
            etSearch.setError("Name required!");
    }

    private static void onImageRemovedFromStorage(String id, Void unused) {
        try {
            MyApplication.DA.deleteTrxImage(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onImageRemoveFailed(String id, Exception exception) {
        // A "not exist" failure means the remote object is already gone, so the local row is still
        // deleted. Other failures keep the row.
        if (exception.getMessage() != null && exception.getMessage().contains("not exist")) {
            try {
                MyApplication.DA.deleteTrxImage(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onRecordingCancel(View view) {
        try {
            // stop() comes before release(). If either one throws, the remaining resets are
            // skipped, but the dialog is still dismissed.
            if (recorder != null) {
                recorder.stop();
                recorder.release();
            }
            recorder = null;
            audioFilePath = null;
            isNewAudio = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissRecordingDialog();
    }

    private void onRecordingStop(View view) {
        stopRecording();
        dismissRecordingDialog();
    }

    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
        audioProgressBar.setProgress(0);
        // The player is released and nulled after each completed playback, so the next play needs
        // a new instance.
        player.release();
        player = null;
    }

    private void onPlaybackStopped(MediaPlayer mediaPlayer) {
        lottieAnimationView.cancelAnimation();
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }
}
