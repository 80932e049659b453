package com.eldetec.digikhata.activity.cashRegister;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a_2;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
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

/**
 * Screen for creating or editing a cash register entry. Fields marked static belong to the class,
 * so every instance shares them and their values outlive a single screen. Only a loaded entry
 * overwrites them.
 */
public class CashInOutActivity extends ParentClass {

    private static String client_id = "";

    private static String client_fbId = "";
    private RelativeLayout rlName, rlNumber;
    private static String entryDate = "";

    private static String previousCID = "";
    private static String date = "";
    private static String time = "";
    private static String created_at;
    private static String fbId;
    private static String tType = "";
    private Button btnSave;
    private static String history_string = "";
    private TextView tvHistory, tvResult;

    ArrayList<Double> list;
    ArrayList<Double> AllDatalist;
    ArrayList<String> minuslist;
    int i;
    TextView array;
    double sum = 0.0;
    double sub = 0.0;

    private boolean saved = false;

    private RelativeLayout rlHistory;
    Button buttql;
    RelativeLayout rl_memory;
    private static int cType;
    private static String cPhone = "", eId = "";
    private ArrayList<ImageModel> attachmentList,imageList = new ArrayList<>();
    private TransactionImagesAdapter attachmentAdapter;
    private EditText edtBill;


    // ----------------------------------------------------------------
    // Load existing cash entry data from local DB
    // ----------------------------------------------------------------
    private void getCashEntry() {
        // Loads the entry for eId into the form. A null cursor leaves everything unchanged. An
        // empty cursor skips the entry fields, but attachments, audio and category are still
        // looked up with whatever fbId, client_fbId and catOfflineId already hold.
        Cursor cursor = MyApplication.DA.getSingleCashEntries(eId);

        if (cursor != null) {

            if (cursor.getCount() > 0) {
                double amountIn = a_2.a(cursor, "cashIN");
                double amountOut = cursor.getDouble(cursor.getColumnIndexOrThrow("cashOUT"));
                entryDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                // The local_path column fills both client_fbId and previousCID, and it links this
                // entry to its related record.
                client_fbId = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                previousCID = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                cId = cursor.getString(cursor.getColumnIndexOrThrow("tId"));
                coustmerID = cursor.getString(cursor.getColumnIndexOrThrow("coustmer_id"));

                client_id = cursor.getString(cursor.getColumnIndexOrThrow("coustmer_id"));
                catOfflineId = cursor.getString(cursor.getColumnIndexOrThrow("catId"));

                if (client_fbId != null && !client_fbId.isEmpty()) {
                    // A local_path containing "Salary" marks a staff salary entry. cType becomes 3
                    // and both customer ids are replaced by the staff id found through that path.
                    if (client_fbId.contains("Salary")) {
                        cType = 3;
                        String staffId = MyApplication.DA.getStaffId(client_fbId);

                        client_id = coustmerID = staffId;
                    } else {
                        // Selected items are looked up by the entry's own fb_id first. The
                        // local_path value is used only when that lookup returns none.
                        MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);

                        if (MyApplication.selectedItems.size()<=0){

                            MyApplication.selectedItems = MyApplication.DA.getSelectedItems(client_fbId);


                        }

                    }

                }

                // With cType 3 the name and phone come from the staff tables, otherwise from the
                // client tables. With no customer id, the name row is hidden and shows the
                // pick-a-party prompt.
                if (coustmerID != null && !coustmerID.isEmpty()) {
                    if (cType == 3) {
                        String staffName = MyApplication.DA.getStaffName2(coustmerID);

                        cPhone = MyApplication.DA.getStaffNumber(coustmerID);

                        UserNameTv.setText(staffName);
                        rlName.setVisibility(View.VISIBLE);
                    } else {
                        String customerName = MyApplication.DA.getClientName(coustmerID);

                        cPhone = MyApplication.DA.getClientPhone(coustmerID);

                        UserNameTv.setText(customerName);
                        rlName.setVisibility(View.VISIBLE);
                    }

                } else {
                    UserNameTv.setText(R.string.select_party_bank);
                    rlName.setVisibility(View.GONE);
                }

                // entryDate is expected as "<date> <time>" with the time in HH:mm:ss. For example
                // "14:05:00" is shown as "02:05 PM". Without a space-separated time part, date,
                // time and txtTime are left as they were.
                if (entryDate != null) {
                    String[] split = entryDate.split(" ");
                    if (split.length > 1) {
                        date = split[0];
                        time = split[1];

                        txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));
                    }
                }

                String str = "";

                // Only one amount is shown: cashIN when it is above zero, otherwise cashOUT.
                // "##.##" with US symbols gives at most two decimals, '.' as the separator and no
                // grouping. For example 1250.5 gives "1250.5", 10.0 gives "10" and 3.456 gives
                // "3.46". The '.' keeps the text readable by Double.parseDouble in negative().
                if (amountIn > 0) {
                    str = new DecimalFormat(
                            "##.##", new DecimalFormatSymbols(
                                Locale.US)).format(amountIn);
                } else {
                    str = new DecimalFormat(
                            "##.##", new DecimalFormatSymbols(
                                Locale.US)).format(amountOut);
                }


                // The amount, history and result views start out equal, so the calculator state
                // matches the stored amount.
                etAmount.setText(str);
                tvHistory.setText(str);
                tvResult.setText(str);

                // Details are stored as "<details>_bill_<bill number>"
                if (details != null && !details.isEmpty()) {
                    if (details.contains("_bill_")) {
                        // "_bill_45" has no details part, so the whole text after the marker is
                        // the bill number, "45".
                        if (details.startsWith("_bill_")) {
                            details = details.replace("_bill_", "");
                            edtBill.setText(details);
                        } else {
                            // "rent_bill_45" splits into details "rent" and bill "45". The bill is
                            // taken from the last piece, so any extra "_bill_" markers between
                            // them are dropped.
                            try {
                                String[] split = details.split(
                                        "_bill_");
                                details = split[0];
                                String b = split[split.length - 1];
                                etDetails.setText(details);
                                edtBill.setText(b);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        etDetails.setText(details);
                    }

                }
                // Puts the cursor at the end of the amount text.
                etAmount.setSelection(str.length());

            }

            try {
                // An empty local_path is turned into null before the image and audio lookups, and
                // it stays null in the static field afterwards.
                if (client_fbId == null || client_fbId.isEmpty()) {
                    client_fbId = null;
                }

                imageList = MyApplication.DA.getImages(fbId, client_fbId);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // get audio

            try {
                if (client_fbId == null || client_fbId.isEmpty()) {
                    client_fbId = null;
                }

                Cursor allAudioNote =
                        MyApplication.DA.getAudioNote(fbId, client_fbId);

                if (allAudioNote != null) {
                    if (allAudioNote.getCount() > 0) {

                        while (allAudioNote.moveToNext()) {
                            String localPath =
                                    allAudioNote.getString(
                                            allAudioNote.getColumnIndexOrThrow(
                                                    "local_path"));
                            String st_path =
                                    allAudioNote.getString(
                                            allAudioNote.getColumnIndexOrThrow(
                                                    "storage_path"));
                            String aId =
                                    allAudioNote.getString(
                                            allAudioNote.getColumnIndexOrThrow("id"));

                            if (localPath == null) {
                                localPath = "";
                            }

                            if (st_path == null) {
                                st_path = "";
                            }

                            // Only .wav and .m4a paths count. Each matching row overwrites the
                            // previous audioId and path, so the last matching row wins. The local
                            // path is matched case-insensitively, the storage path
                            // case-sensitively.
                            if (!localPath.isEmpty()
                                    || !st_path.isEmpty()) {
                                if (st_path.contains(".wav")) {
                                    audioStPath = st_path;
                                    audioId = aId;
                                } else if (st_path.contains(".m4a")) {
                                    audioStPath = st_path;
                                    audioId = aId;
                                }

                                if (localPath.toLowerCase()
                                        .contains(".wav")) {
                                    audioFilePath = localPath;
                                    audioId = aId;
                                } else if (localPath.toLowerCase()
                                        .contains(".m4a")) {
                                    audioFilePath = localPath;
                                    audioId = aId;
                                }
                            }
                        }

                    }
                    allAudioNote.close();

                }

                // With a local file the full player shows. With only a storage path the player
                // shows a download button in place of play. With neither, the player is hidden.
                if (audioFilePath != null) {
                    if (!audioFilePath.isEmpty()) {
                        playerLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (audioStPath != null
                                && !audioStPath.isEmpty()) {
                            playerLayout.setVisibility(View.VISIBLE);
                            playPauseButton.setVisibility(View.INVISIBLE);
                            rlAudiDownload.setVisibility(View.VISIBLE);
                        } else {
                            playerLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (audioStPath != null
                            && !audioStPath.isEmpty()) {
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


            // category

            if (catOfflineId != null && !catOfflineId.isEmpty()) {

                // Category fields are filled only when the lookup returns a row. Otherwise tvCat
                // and the chooser keep their current state.
                Cursor cashEntryCat = MyApplication.DA.getCashCat(catOfflineId);


                if (cashEntryCat != null) {


                    if (cashEntryCat.getCount() > 0) {
                        catId = ViewUtils.getCursorString(cashEntryCat, "id");
                        selected = cashEntryCat.getString(cashEntryCat.getColumnIndexOrThrow("name"));

                        catServerId = cashEntryCat.getString(cashEntryCat.getColumnIndexOrThrow("serverId"));
                        tvCat.setText(selected);
                        linearCat.setVisibility(View.VISIBLE);
                        tvChooseCat.setVisibility(View.GONE);

                    }
                    cashEntryCat.close();
                }


            }

            showSavedImages();
        }
    }

    private void history_visibility() {
        if (rlHistory.getVisibility() != View.VISIBLE) {
            rlHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The row is deleted by both audioId and audioStPath. The image count for eId under
     * "CashRegister" is refreshed only when a row was actually removed.
     */
    private void confirmAudioDelete(
            Dialog dialog, View dialogView
    ) {
        try {
            int res = MyApplication.DA.deleteTransactionImagesPath(
                    audioId, audioStPath);

            if (res > 0) {
                MyApplication.DA.updateImageCount(
                        eId, "CashRegister");
                resetVariables();
            } else {
                Toast.makeText(CashInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is dismissed on success, on failure and when an exception is thrown.
        dialog.dismiss();
    }

    private static void cancelAudioDelete(
            Dialog dialog, View dialogView
    ) {
        dialog.dismiss();
    }

    private void onAudioDownloaded(
            File file, FileDownloadTask.TaskSnapshot snapshot
    ) {
        Uri file1 = Uri.fromFile(file);

        String localPath = file1.toString();

        try {
            MyApplication.DA.updateTransactionImagesLocalPath(
                    audioId, localPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The player switches to the downloaded file even if saving the path to the database
        // failed.
        audioFilePath = localPath;
        playPauseButton.setVisibility(View.VISIBLE);
        rlAudiDownload.setVisibility(View.GONE);
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
    }

    private void onAudioDownloadFailed(Exception exception) {
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
        Toast.makeText(CashInOutActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * position indexes attachmentList. sIdx indexes imageList and is -1 when the model is not in
     * that list.
     */
    private void onPdfDownloaded(
            File destFile, ImageModel model, String fileName, int position,
            int sIdx, String pdfImagesID, FileDownloadTask.TaskSnapshot ts
    ) {
        Uri localUri = Uri.fromFile(destFile);

        String localPath = BusinessUtils.saveDownloadedFile(
                localUri, model, localUri, fileName, false);

        model.setDownloaded(true);

        attachmentList.set(position, model);

        attachmentAdapter.notifyItemChanged(position);

        if (sIdx > -1) {
            imageList.set(sIdx, model);
        }

        try {
            MyApplication.DA.updateTransactionImagesLocalPath(
                    pdfImagesID, localPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPdfDownloadFailed(
            ImageModel model, int position, int sIdx, Exception exception
    ) {
        model.setDownloading(false);

        model.setDownloaded(false);

        attachmentList.set(position, model);

        attachmentAdapter.notifyItemChanged(position);

        if (sIdx > -1) {
            imageList.set(sIdx, model);
        }
    }

    /**
     * The saved index is found by id before anything is removed, so both lists lose the same item.
     */
    private void confirmMediaDelete(
            ImageModel model, int pos, Dialog dialog, View dialogView
    ) {
        try {
            String pdfId = model.getId();
            // -1 means the item is not in imageList, so only attachmentList changes.
            int savedMatch = -1;
            for (int index = 0; index < imageList.size(); index++) {
                String currentId = imageList.get(index).getId();
                if (currentId != null && currentId.equals(pdfId)) {
                    savedMatch = index;
                    break;
                }
            }
            // When editing, an item with an id is removed from the lists only after the database
            // delete reports affected rows. Items without an id, and every item outside edit mode,
            // exist only in memory and are removed directly.
            if (tType.equals("edit")) {
                if (pdfId != null && !pdfId.isEmpty()) {
                    String storagePdf = model.getStorage_path();
                    String currentFbId = model.getFb_id();
                    int res = MyApplication.DA.deleteTransactionImagesPath(pdfId, storagePdf);
                    if (res > 0) {
                        // Remove from in-memory list and update UI
                        attachmentList.remove(pos);
                        attachmentAdapter.notifyItemChanged(pos);
                        if (savedMatch > -1) {
                            imageList.remove(savedMatch);
                        }
                        // Delete from Firebase storage when online
                        if (isOnline()) {
                            removeImageFromFirebaseStorage(pdfId, storagePdf, currentFbId);
                        }
                    } else {
                        Toast.makeText(CashInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    attachmentList.remove(pos);
                    attachmentAdapter.notifyItemChanged(pos);
                    if (savedMatch > -1) {
                        imageList.remove(savedMatch);
                    }
                }
            } else {
                attachmentList.remove(pos);
                attachmentAdapter.notifyItemChanged(pos);
                if (savedMatch > -1) {
                    imageList.remove(savedMatch);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();

    }

    private static void cancelMediaDelete(
            Dialog dialog, View dialogView
    ) {
        dialog.dismiss();
    }

    /**
     * The history text is saved before recording starts, and onImagesPicked puts it back into
     * tvHistory.
     */
    private void onRecordClick(View v) {
        history_string = ViewUtils.getText(tvHistory);

        // 203 is the request code that identifies this permission request in the result callback.
        if (!ParentClass.hasPermissions(
                CashInOutActivity.this,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(
                    CashInOutActivity.this,
                    new String[]{
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    203
            );
        } else {
            startRecording();
        }
    }

    private void onDeleteClick(View v) {
        if (tType.equals("edit")) {
            audioDeleteDialog();
        } else {
            resetVariables();
        }
    }

    private void onPlayPauseClick(View v) {
        togglePlayPause();
    }

    private void onDownloadClick(View v) {
        downloadAudio();
    }

    private void onSaveClick(View v) {
        positive();
    }

    /**
     * Attachments, images and PDFs together, are capped at 3. The check runs before each picked
     * URI, and extra picks are ignored without a message.
     */
    private void onImagesPicked(List<Uri> imageUris) {
        if (!imageUris.isEmpty()) {
            int countTillOne = imageUris.size() / 1;

            for (int j = 0; j < imageUris.size(); j++) {
                if (imageList.size() < 3) {
                    getBitmapFromUri(imageUris.get(j));
                }
            }
        }
        // Picking marks the entry unsaved and recalculates from the restored history.
        showSavedImages();
        saved = false;
        tvHistory.setText(history_string);
        calculate_history();
    }

    private void onPdfPicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    uri.toString();
                    DisplayNameAndSize dns = getFileNameAndSize(uri);
                    dns.getName();
                    dns.getSize();
                    // The limit is 2,099,999 bytes. A file of 2,100,000 bytes or more is rejected,
                    // even though the message says 2 MB.
                    if (dns.getSize() > 2099999L) {
                        Toast.makeText(CashInOutActivity.this, "Max file size should be 2 MB", Toast.LENGTH_SHORT).show();
                    } else {
                        // When 3 attachments already exist, the PDF is dropped without a message.
                        if (imageList.size() < 3) {
                            ImageModel model = new ImageModel();
                            model.setPdfUir(uri);
                            model.setFileName(dns.getName());
                            model.setFileType("pdf");
                            imageList.add(model);
                            showAttachments();
                        }
                    }
                }
            }
        } else {
            Toast.makeText(CashInOutActivity.this, "No PDF selected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Orders by lowercased name, using the default locale for lowercasing. A null name throws.
     */
    private static int compareContactsByName(ContactsModel phoneNumberA, ContactsModel phoneNumberB) {
        return phoneNumberA.getName().toLowerCase().compareTo(phoneNumberB.getName().toLowerCase());
    }

    private void onSearchFocusChanged(ImageView ivSearchClear, EditText etSearch, View focusView, boolean hasFocus) {
        if (hasFocus) {
            ivSearchClear.setVisibility(View.VISIBLE);
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(inputMethodManager).showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onAddNewCancelled(EditText etName, EditText etSearch, TextView tvTitle, ImageView ivSearchClear, View focusView) {
        etName.setText("");
        etName.clearFocus();
        etSearch.requestFocus();
        tvTitle.setText(getString(R.string.add_new_customer));
        ivSearchClear.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onAddNewClicked(RecyclerView rvPartyList, EditText etName, View addNewView) {
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlNumber.setVisibility(View.VISIBLE);
        partySelectionAdapter = new PartySelectionAdapter(CashInOutActivity.this, phoneList);
        rvPartyList.setAdapter(partySelectionAdapter);
        ViewUtils.addFilterWatcher(etName, partySelectionAdapter.getFilter());
    }

    private void onPartyConfirmed(EditText etName, EditText etNumber, View confirmView) {
        String name = a_2.f(etName);
        String number = a_2.f(etNumber);
        String cCode = tvCode.getText().toString();
        // The name is required and the number is optional.
        if (!name.isEmpty()) {
            if (!number.isEmpty()) {
                String pNumber = remove92(number);
                // The number is rebuilt from the code shown on tvCode, "-" and the result of
                // remove92 only when that result is non-empty. Otherwise the number stays as
                // typed.
                if (pNumber != null && !pNumber.isEmpty()) {
                    number = android.support.v4.media.a_2.D(cCode, "-", pNumber);
                }
            }
            UserSelected(name, "", "", number, 0);
        } else {
            etName.setError("Name required!");
        }
    }

    /**
     * The country code list is built only once, on the first open.
     */
    private void onCurrencyPickerClicked(View currencyView) {
        if (listt.size() == 0) {
            listt = countryCodeList();
        }
        currencyDialog();
    }

    private static void onTrxImageDeleted(String attId, Void aVoid) {
        try {
            MyApplication.DA.deleteTrxImage(attId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A "not exist" failure means the remote file is already gone, so the local row is removed as
     * well. Any other failure keeps the row.
     */
    private static void onTrxImageDeleteFailed(String attId, Exception e) {
        if (e.getMessage() != null && e.getMessage().contains("not exist")) {
            try {
                MyApplication.DA.deleteTrxImage(attId);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Stops and releases the recorder, then forgets the recording path and the new-audio flag.
     */
    private void onRecordingDiscarded(View discardView) {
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
        // The dialog closes even when stopping the recorder throws.
        dismissRecordingDialog();
    }

    private void onRecordingSaved(View saveView) {
        stopRecording();
        dismissRecordingDialog();
    }

    /**
     * The player is released and set to null when playback completes, so that instance is not
     * played again.
     */
    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
        audioProgressBar.setProgress(0);
        player.release();
        player = null;
    }

    private void onPlaybackAnimationEnd(MediaPlayer mediaPlayer) {
        lottieAnimationView.cancelAnimation();
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    // Static entry points that forward to the listener bodies above
    public static void invokeDownloadClick(CashInOutActivity activity, View view) {
        activity.onDownloadClick(view);
    }

    public static void invokePlaybackCompleted(CashInOutActivity activity, MediaPlayer mediaPlayer) {
        activity.onPlaybackCompleted(mediaPlayer);
    }

    /**
     * Memory-minus step. The current result is stored as a negative memory entry and subtracted
     * from the running sum. For example, with sum 0 and result "150", sum becomes -150 and the
     * button shows "Mr = -150".
     */
    private void negative() {
        rlHistory.setVisibility(View.GONE);

        // With an empty result nothing is added to the lists. sub then keeps its last value, which
        // is 0.0 after any earlier subtraction that found a non-empty list.
        if (tvResult.getText().length() != 0) {
            list.add(Double.parseDouble(tvResult.getText().toString()));
            minuslist.add(tvHistory.getText().toString());
            // Negated by putting "-" in front of the value's text. For example 150 becomes
            // "-150.0" and then -150.0.
            AllDatalist.add(Double.valueOf("-" + Double.valueOf(Double.parseDouble(tvResult.getText().toString()))));
        } else {
            String stx = etAmount.getText().toString();
        }

        // minuslist and AllDatalist grow together here, so one index addresses both. Each line
        // reads "(M) <history>=<value>".
        int count = AllDatalist.size();
        array.setText("");
        for (i = 0; i < count; i++) {
            array.append(String.valueOf("(M) " + minuslist.get(i)) + "=" + String.valueOf(AllDatalist.get(i)) + "\n");
        }

        if (!tvResult.getText().toString().isEmpty()) {
            sub = Double.parseDouble(tvResult.getText().toString());
        }
        // sum is a field, so subtractions accumulate across calls until it is reset elsewhere.
        sum -= sub;
        if (list.size() > 0) {
            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText("");

            String str = new DecimalFormat(
                    "##.##", new DecimalFormatSymbols(
                        Locale.US)).format(sum);

            buttql.setText("Mr = " + str);

            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);

            // The list is collapsed to the single running total. It stays non-empty, so later
            // calls keep the memory button showing.
            list.clear();
            list.add(sum);

            // Clears the subtrahend so an empty result on the next call subtracts nothing.
            sub = 0.0;

        } else {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);

        }

        etAmount.setText("");
        tvHistory.setText("");
    }

    public static void invokeConfirmAudioDelete(CashInOutActivity activity, Dialog dialog, View view) {
        activity.confirmAudioDelete(dialog, view);
    }

    public static void invokePlayPauseClick(CashInOutActivity activity, View view) {
        activity.onPlayPauseClick(view);
    }

    private ImageView playPauseButton;

    private MediaPlayer player;

    private String audioFilePath;

    private String audioStPath;

    private String audioId;

    private EditText etAmount;

    TextView UserNameTv;

    private EditText etDetails;

    private ImageView ivAudioDownload;

    private ProgressBar pbAudio;

    private boolean isNewAudio;

    TextView txtTime;
    private TextView tvCode;
    String coustmerID, cId = "";
    private RelativeLayout playerLayout, rlAudiDownload;

    private LinearLayout linearCat;

    private RelativeLayout rlAddNew;

    private ArrayList<ContactsModel> phoneList;

    private ArrayList<CurrencyModel> listt;

    private MediaRecorder recorder;

    private ProgressBar audioProgressBar;

    private TextView tvChooseCat, tvCat;

    LottieAnimationView lottieAnimationView;

    private boolean isAddNewClicked;

    private PartySelectionAdapter partySelectionAdapter;

    String catId = "", catOfflineId = "", catServerId = "";
    String selected = "";
}
