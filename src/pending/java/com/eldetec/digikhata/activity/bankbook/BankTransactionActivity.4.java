package com.eldetec.digikhata.activity.bankbook;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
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

public class BankTransactionActivity extends ParentClass {
    private static String formatted_date = "", selected_date = "", history_string = "";

    private static Bitmap bitmap;
    private RelativeLayout rlClient, rlAddNew;
    private TextView tvParty, tvCode;
    private ImageView ivC, ivClear;
    private TextView tv_history, tv_result;
    private ImageView ivAudioDownload;
    private ProgressBar pbAudio;
    private EditText edtBill, etNote;
    private boolean paid, unPaid;
    private MediaRecorder recorder;
    private String audioFilePath;
    private MediaPlayer player;
    private ImageView playPauseButton;
    LottieAnimationView lottieAnimationView;
    private ArrayList<ContactsModel> phoneList;
    private EditText edAmount;
    private String fbId = "";
    private String tType = "";
    private String tId;
    private String date = "";
    private String time = "";
    private TextView txtDate;
    TextView txtTime;
    private Button btnPaid, btnUnPaid, btnSave;
    private String partyId, partyPhone;
    private RelativeLayout rlNumber;
    private PartySelectionAdapter partySelectionAdapter;
    private RelativeLayout rlAudiDownload;
    private String audioStPath;
    private String audioId;
    String ref = "";
    private boolean saved = false;
    private RelativeLayout playerLayout;
    private String d1, prePartyId, prePartyFbId;
    private boolean isAddNewClicked, isPreviouslyPaid, isPreviouslyUnPaid, partySelected;
    private String cDate, m1;
    private boolean isNewAudio = false;
    private RelativeLayout rl_history;
    private ProgressBar audioProgressBar;
    private ArrayList<ImageModel> imageList = new ArrayList<>();

    private String created_at;
    private ArrayList<CurrencyModel>listt;

    /**
     * Decodes the picked image and appends it to imageList; a null URI or a failed decode adds
     * nothing.
     */
    private void getBitmapFromUri(Uri selectedPhotoUri) {
        Bitmap thumbnail = null;
        if (selectedPhotoUri != null) {
            try {
                thumbnail = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedPhotoUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            if (thumbnail != null) {
                // The scaled copy is kept only when scaleDown returns non-null; it is also left in
                // the static bitmap field.
                bitmap = scaleDown(thumbnail, 1024f, Uri.parse(getRealPathFromURI(selectedPhotoUri)), true);
                if (bitmap != null) {
                    ImageModel model = new ImageModel();
                    model.setBitmap(bitmap);
                    imageList.add(model);
                }
            }
        } catch (Exception e) {
            // If scaling or path resolution throws, the full-size decode is stored instead, so a
            // successfully read image is never dropped.
            ImageModel model = new ImageModel();
            model.setBitmap(thumbnail);
            imageList.add(model);
        }
    }

    /**
     * Fills the form from the stored bank entry for tId. With several rows, each one overwrites
     * the same fields, so the last row wins.
     */
    private void getTransaction() {
        Cursor cursor = MyApplication.DA.getBankEntryDetails(tId);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                double subAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                cDate = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                ref = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));

                // An empty local_path is treated like null, so the image and audio lookups below
                // get a single "no reference" value.
                if (ref != null && !ref.isEmpty()) {
                    // Selected items are looked up by fbId first and only fall back to ref when
                    // that returns nothing.
                    MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);
                    if (MyApplication.selectedItems.size() <= 0)
                        MyApplication.selectedItems = MyApplication.DA.getSelectedItems(ref);
                    // A ref containing "Transactions" resolves a linked party and presets the
                    // unpaid state; one containing "CashRegister" presets paid instead.
                    if (ref != null && ref.contains("Transactions")) {
                        prePartyId = MyApplication.DA.getBankId(ref);
                        if (prePartyId != null && !prePartyId.isEmpty()) {
                            partyId = prePartyId;
                            String name = MyApplication.DA.getClientName(partyId);
                            partyPhone = MyApplication.DA.getClientPhone(prePartyId);
                            prePartyFbId = MyApplication.DA.getClientFbId(prePartyId);
                            // Type "2" parties show a bank icon and their phone rather than their
                            // name.
                            if (MyApplication.DA.getClientType(prePartyId).equals("2")) {
                                ivC.setImageResource(getBankIcon(name));
                                tvParty.setText(partyPhone);
                            } else {
                                tvParty.setText(name);
                            }

                            ivClear.setVisibility(View.VISIBLE);
                            isPreviouslyUnPaid = true;
                            unPaid = true;
                            btnUnPaid.setBackground(getDrawable(R.drawable.bg_red_right_12dp));
                            rlClient.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (ref != null && ref.contains("CashRegister")) {
                            isPreviouslyPaid = true;
                            paid = true;
                            btnPaid.setBackground(getDrawable(R.drawable.bg_red_light));
                        }
                    }
                } else {
                    ref = null;
                }

                // A zero amount falls back to subamount. Locale.US keeps '.' as the separator so
                // negative() can parse tv_result with Double.parseDouble; "##.##" gives at most
                // two decimals, e.g. 1234.567 becomes "1234.57" and 5.0 becomes "5".
                if (amount == 0) {
                    DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                    String no = format.format(subAmount);
                    edAmount.setText(no);
                    tv_history.setText(no);
                    tv_result.setText(no);


                    topText(subAmount);
                } else {
                    DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                    String no = format.format(amount);
                    edAmount.setText(no);
                    tv_history.setText(no);
                    tv_result.setText(no);


                    topText(amount);
                }

                // Puts the cursor after the loaded amount so typing appends.
                edAmount.setSelection(edAmount.getText().toString().trim().length());

                // Notes may hold "note_bill_bill". For example "lunch_bill_1234" fills the note
                // with "lunch" and the bill with "1234", while "_bill_56" fills only the bill with
                // "56".
                if (notes != null && !notes.isEmpty()) {
                    if (!notes.contains("_bill_")) {
                        etNote.setText(notes);
                    } else {
                        if (notes.startsWith("_bill_")) {
                            edtBill.setText(notes.replace("_bill_", ""));
                        } else {
                            try {
                                String[] ar = notes.split("_bill_");
                                etNote.setText(ar[0]);
                                edtBill.setText(ar[ar.length - 1]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // cDate is expected as "yyyy-MM-dd HH:mm:ss". A value without a space leaves date,
                // time and both labels unchanged.
                if (cDate != null) {
                    String[] dt = cDate.split(" ");
                    if (dt.length > 1) {
                        date = dt[0];
                        time = dt[1];
                        txtDate.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy", cDate));
                        txtTime.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "hh:mm aa", cDate));
                    }
                }
            }

            try {
                if (ref == null || ref.isEmpty())
                    ref = null;
                // This replaces imageList outright, so the images come only from storage here.
                imageList = MyApplication.DA.getImages(fbId, ref);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (ref == null || ref.isEmpty())
                    ref = null;
                // Rows with neither path are skipped. A .wav or .m4a path sets audioId, and when
                // several rows match, the last one wins.
                Cursor c = MyApplication.DA.getAudioNote(fbId, ref);
                if (c != null) {
                    if (c.getCount() > 0) {
                        while (c.moveToNext()) {
                            String localPath = c.getString(c.getColumnIndexOrThrow("local_path"));
                            String storgPath = c.getString(c.getColumnIndexOrThrow("storage_path"));
                            String sId = c.getString(c.getColumnIndexOrThrow("id"));
                            if (localPath == null)
                                localPath = "";
                            if (storgPath == null)
                                storgPath = "";
                            if (localPath.isEmpty() && storgPath.isEmpty())
                                continue;
                            if (storgPath.contains(".wav") || storgPath.contains(".m4a")) {
                                audioStPath = storgPath;
                                audioId = sId;
                            }
                            if (localPath.toLowerCase().contains(".wav") || localPath.toLowerCase().contains(".m4a")) {
                                audioFilePath = localPath;
                                audioId = sId;
                            }
                        }
                    }
                    c.close();
                }

                // A local file can be played at once. A storage-only path shows the download
                // control with play hidden until onAudioDownloaded runs.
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
        if (rl_history.getVisibility() != View.VISIBLE) {
            rl_history.setVisibility(View.VISIBLE);
        }

    }

    private void confirmAudioDelete(Dialog dialog, View v) {
        try {
            // The image count and the reset run only when at least one row was deleted. The dialog
            // closes in every case, including an exception.
            if (MyApplication.DA.deleteTransactionImagesPath(audioId, audioStPath) > 0) {
                MyApplication.DA.updateImageCount(tId, "Transactions");
                resetVariables();
            } else {
                Toast.makeText(BankTransactionActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void onAudioDownloaded(File localFile, FileDownloadTask.TaskSnapshot taskSnapshot) {
// Local temp file has been created
        String path = Uri.fromFile(localFile).toString();
        try {
            MyApplication.DA.updateTransactionImagesLocalPath(audioId, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        audioFilePath = path;
        playPauseButton.setVisibility(View.VISIBLE);
        rlAudiDownload.setVisibility(View.GONE);
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
    }

    private void onAudioDownloadError(Exception exception) {
        // Brings back the download icon so the user can retry.
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
        Toast.makeText(BankTransactionActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void onRecordButtonClick(View view) {
        // These are copied into static fields, which outlive this instance, so onImagesPicked can
        // restore the date and history after the permission or picker round trip.
        selected_date = cDate;
        formatted_date = ViewUtils.getTrimmedText(txtDate);
        history_string = ViewUtils.getTrimmedText(tv_history);
        if (!ParentClass.hasPermissions(BankTransactionActivity.this,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(BankTransactionActivity.this,
                    new String[]{Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 203);

        } else {
            startRecording();
        }
    }

    private void onDeleteButtonClick(View view) {
        // In edit mode the audio has a stored row, so removing it goes through confirmation and a
        // database delete. Otherwise only the in-memory state is reset.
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

    double sub = 0.0,
            sum = 0.0;

    TextView array;
    int i;          /*Use this variable to store current position in Array*/
    ArrayList<Double> list, AllDatalist;
    ArrayList<String> minuslist;
    Button buttql;

    private void onPositiveClick(View view) {
        positive();
    }


    /**
     * At most three images are kept. The size is checked on every pass because getBitmapFromUri
     * may or may not add one, and any extra URIs are ignored.
     */
    private void onImagesPicked(List<Uri> uriList) {

        if (!uriList.isEmpty()) {
            int size = uriList.size();
            for (int i = 0; i < uriList.size(); i++) {
                if (imageList.size() < 3)
                    getBitmapFromUri(uriList.get(i));
            }
        }
        showSavedImages();
        // The form counts as unsaved again and gets back the date and history captured in
        // onRecordButtonClick.
        saved = false;
        cDate = selected_date;

        txtDate.setText(formatted_date);
        tv_history.setText(history_string);
        calculate_history();

    }
    private void onFilePickerResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri pdfUri = data.getData();
                if (pdfUri != null) {
// Get the file path or URI of the selected PDF file
                    String filePath = pdfUri.toString();
// Get the name and size of the selected PDF file
                    DisplayNameAndSize fileNameAndSize = getFileNameAndSize(pdfUri);
                    String fileName = fileNameAndSize.getName();
                    long fileSize = fileNameAndSize.getSize();

                }
            }
        } else {
            Toast.makeText(this, "No PDF selected", Toast.LENGTH_SHORT).show();
        }
    }

    private void showAddNewCustomerFields(RecyclerView recyclerView, EditText etParty, View viewHeader) {
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlNumber.setVisibility(View.VISIBLE);

// Update the adapter with the contact list and set it to the RecyclerView
        partySelectionAdapter = new PartySelectionAdapter(this, phoneList);
        recyclerView.setAdapter(partySelectionAdapter);
        ViewUtils.applyFilterToText(etParty, partySelectionAdapter.getFilter());
    }

    private void onSavePartyClick(EditText etName, EditText etNumber, View viewHeader) {
        String partyName = androidx.recyclerview.widget.a_2.f(etName);
        String number = androidx.recyclerview.widget.a_2.f(etNumber);
        String code = tvCode.getText().toString();
        // A name is required but a number is not. With code "+1" and phone "5550100" the stored
        // number is "+1-5550100". If remove92 yields null or empty, the number is kept as typed.
        if (partyName.isEmpty()) {
            etName.setError("Name required!");
        } else {
            if (!number.isEmpty()) {
                String phone = remove92(number);
                if (phone != null && !phone.isEmpty())
                    number = code + "-" + phone;
            }
            partySelected(partyName, "", "", number, 0);
        }
    }

    private void onCurrencyClick(View view) {
        // The currency list is built only on first use, while it is still empty.
        if (listt.size() == 0) {
            listt = countryCodeList();
        }
        promptCurrencyDialog();
    }

    private static int compareByName(ContactsModel a, ContactsModel b) {

        // Compares without regard to case by lowercasing both names; both names must be non-null.
        return a.getName().toLowerCase().compareTo(b.getName().toLowerCase());
    }

    private void onPartyFocusChanged(ImageView appCompatImageButton, EditText etParty, View viewHeader, boolean b) {
        // The clear button appears only when focus is gained. Failing to show the keyboard is
        // ignored.
        if (b) {
            appCompatImageButton.setVisibility(View.VISIBLE);
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(etParty, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onAddNewCustomer(EditText etParty, EditText etName, TextView tvHint, ImageView viewMobile, View viewHeader) {
        etParty.setText("");

        etParty.clearFocus();
        etName.requestFocus();
        tvHint.setText(getString(R.string.add_new_customer));
        viewMobile.setVisibility(View.GONE);
        try {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etName.getWindowToken(), 0);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void onDiscardRecording(View view) {
        // MediaRecorder.stop throws a RuntimeException when nothing was captured. The catch keeps
        // the dialog dismissal below reachable.
        try {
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

    private void onStopRecordingClick(View view) {
        stopRecording();
        dismissRecordingDialog();
    }

    private void resetPlaybackUi(MediaPlayer mp) {
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
        audioProgressBar.setProgress(0);
        // Releasing and nulling the player makes the next play create a fresh one.
        player.release();
        player = null;
    }

    /**
     * Unlike resetPlaybackUi, this keeps the player so the same clip can be replayed.
     */
    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        lottieAnimationView.cancelAnimation();
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    /**
     * Memory-minus: records the current result as a negative entry and subtracts it from the
     * running sum. For example, with sum 0 and result 25 the sum becomes -25 and the button shows
     * "Mr = -25".
     */
    private void negative() {

        rl_history.setVisibility(View.GONE);

        // Input of 15 or more characters is not logged. Only non-empty results are added to the
        // three lists.
        if (tv_result.getText().length() != 0 && edAmount.getText().length() < 15) {
            list.add(Double.parseDouble(tv_result.getText().toString()));
            minuslist.add(tv_history.getText().toString());
            AllDatalist.add(Double.valueOf("-" + Double.parseDouble(
                    tv_result.getText().toString())));
        }

        int x = AllDatalist.size();

        array.setText("");


        // minuslist and AllDatalist are indexed together here, so they must always grow in step.
        for (i = 0; i < x; i++) {

            array.append("(M) " + minuslist.get(i) + "=" + AllDatalist.get(i) + "\n");
        }
        if (!tv_result.getText().toString().isEmpty() || edAmount.getText().length() >= 15) {
            sub = Double.parseDouble(tv_result.getText().toString());
        }
        sum -= sub;

        if (list.size() > 0) {
            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText("");
            DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
            String no = format.format(sum);
            buttql.setText("Mr = " + no);
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            // list is cut down to just the running sum, so the next memory operation starts from
            // the total.
            list.clear();
            list.add(sum);
            // sub is cleared so a later call without a new result subtracts nothing twice.
            sub = 0.0;
        } else {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }

        // Clears the entry and history so the next number starts fresh.
        edAmount.setText("");
        tv_history.setText("");
    }

    RelativeLayout rl_memory;

}
