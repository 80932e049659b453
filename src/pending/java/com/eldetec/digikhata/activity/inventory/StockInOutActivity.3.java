package com.eldetec.digikhata.activity.inventory;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.EditTextUtils;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.ActivityClickListener;
import com.eldetec.digikhata.activity.bankbook.ActivityFocusChangeListener;
import com.eldetec.digikhata.activity.bankbook.ActivityRecyclerClickListener;
import com.eldetec.digikhata.activity.pos.AddWareHouseBottomSheet;
import com.eldetec.digikhata.activity.pos.WarehouseBottomSheet;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.DisplayNameAndSize;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class StockInOutActivity extends ParentClass {

    LottieAnimationView lottieAnimationView;
    /**
     * These are static, so every instance shares them and they outlive a recreated activity.
     */
    private static String formatted_date = "", selected_date = "";
    Dialog partyDialog;
    private boolean isAddNewClicked;
    private RelativeLayout rlDetails;
    private TextView txtDate;
    private EditText edtQty;
    private TransactionImagesAdapter attachmentAdapter;
    private ArrayList<ImageModel> imageList = new ArrayList<>(),
            attachmentList;
    private String tType = "";
    private PartySelectionAdapter partySelectionAdapter;
    private ArrayList<ContactsModel> phoneList, clientsList;
    private String audioFilePath,monthText,cDate;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private ImageView playPauseButton;
    private boolean isNewAudio,
            partySelected,
            saved = false;
    private ProgressBar audioProgressBar;
    private String selected = "";
    private LinearLayout linearCat;
    private TextView tvCat;
    private TextView tvChooseCat;
    private ImageView ivClear;
    private String catId = "";
    private String catOfflineId = "";
    private String catServerId = "";
    private RelativeLayout rlAddNew,
            rlNumber;
    private ImageView ivFlag;
    private TextView tvCode;
    private ArrayList<CurrencyModel> listt;

    /**
     * At most three images are kept. The size is checked again before each URI, so later URIs are
     * skipped once imageList holds three. After picking, the date text is restored from the static
     * fields, and the details panel shows only when a quantity has been typed.
     */
    private void onImagesPicked(List<Uri> result) {
        if (!result.isEmpty()) {
            for (int i = 0; i < result.size(); i++) {
                if (imageList.size() < 3) {
                    Uri uri = result.get(i);
                    getBitmapFromUri(uri);
                }
            }
        }
        showSavedImages();
        saved = false;
        cDate = selected_date;
        txtDate.setText(formatted_date);
        String s = edtQty.getText().toString();
        if (s.isEmpty()) {
            rlDetails.setVisibility(View.INVISIBLE);
        } else {
            rlDetails.setVisibility(View.VISIBLE);
        }
    }

    private void onPdfPicked(ActivityResult result) {
        String name;
        // Only a cancelled or failed pick shows "No PDF selected"; an OK result with no data or no
        // URI does nothing.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri pdfUri = data.getData();
                if (pdfUri != null) {
                    DisplayNameAndSize info = getFileNameAndSize(pdfUri);
                    name = info.getName();

                    // Files larger than 2,099,999 bytes are rejected with the 2 MB message; a
                    // 2,100,000-byte file fails and 2,099,999 passes.
                    if (info.getSize() > 2099999) {
                        Toast.makeText(this, "Max file size should be 2 MB", Toast.LENGTH_SHORT).show();
                    } else {
                        // With three items already attached, the PDF is dropped without any
                        // message.
                        if (imageList.size() < 3) {
                            ImageModel imageModel = new ImageModel();
                            imageModel.setPdfUir(pdfUri);
                            imageModel.setFileName(name);
                            imageModel.setFileType("pdf");
                            imageList.add(imageModel);
                            showAttachments();
                        }
                    }
                }
            }
        } else {
            Toast.makeText(this, "No PDF selected", Toast.LENGTH_SHORT).show();
        }
    }

    private void onWarehouseClick(View view) {
        new WarehouseBottomSheet(selected).show(getSupportFragmentManager(), "WarehouseBottomSheet");
    }

    /**
     * Clearing resets every category id and the selection together, so no stale id stays paired
     * with an empty label.
     */
    private void onClearCategoryClick(View view) {
        catId = "";
        selected = "";
        catOfflineId = "";
        catServerId = "";
        tvCat.setText("");
        linearCat.setVisibility(View.GONE);
        tvChooseCat.setVisibility(View.VISIBLE);
    }

    private void onAddWarehouseClick(View view) {
        new AddWareHouseBottomSheet(true, catId, selected).show(getSupportFragmentManager(), "AddWareHouseBottomSheet");
    }

    /**
     * Names are compared in lower case so sorting ignores case; both names must be non-null.
     */
    private static int compareByName(ContactsModel customerModel, ContactsModel t1) {
        return customerModel.getName().toLowerCase().compareTo(t1.getName().toLowerCase());
    }

    /**
     * Only gaining focus acts: it shows the clear icon and the keyboard. Losing focus changes
     * nothing.
     */
    private void onSearchFocusChanged(ImageView ivClear, EditText etSearch, View view, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
            try {
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(etSearch, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Focus moves to the hidden field before the keyboard is hidden using its window token. A
     * missing input service is caught and only logged.
     */
    private void onAddNewCancelled(EditText etSearch, EditText etInvisible, TextView tvAddNew, ImageView ivClear, View view) {
        etSearch.setText("");
        etSearch.clearFocus();
        etInvisible.requestFocus();
        tvAddNew.setText(getString(R.string.add_new_customer));
        ivClear.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etInvisible.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list switches to phone contacts, and the search filter is rebound to the new adapter so
     * typing filters that list rather than the clients list.
     */
    private void onAddNewClicked(RecyclerView rvCustomers, EditText etSearch, View view) {
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlNumber.setVisibility(View.VISIBLE);
        rvCustomers.setAdapter(partySelectionAdapter = new PartySelectionAdapter(StockInOutActivity.this, phoneList));
        ViewUtils.applyFilterToText(etSearch, partySelectionAdapter.getFilter());
    }

    /**
     * The number is stored as the code, a hyphen and the remove92 result only when that result is
     * non-empty. For example, code "X" and result "123456" give "X-123456". Otherwise the number
     * goes through unchanged, and an empty number stays "". A blank name stops here with a field
     * error and no party is selected.
     */
    private void onContinueClicked(EditText etSearch, EditText etNumber, View view) {
        String partyName = androidx.recyclerview.widget.a_2.f(etSearch);
        String number = androidx.recyclerview.widget.a_2.f(etNumber);
        String code = tvCode.getText().toString();
        if (!partyName.isEmpty()) {
            if (!number.isEmpty()) {
                String rNumber = remove92(number);
                if (rNumber != null && !rNumber.isEmpty()) {
                    number = code + "-" + rNumber;
                }
            }
            partySelected(partyName, "", "", number);
        } else {
            etSearch.setError("Name required!");
        }
    }

    private void onCountryCodeClicked(View view) {
        if (listt.size() == 0) listt = countryCodeList();
        (this).promptCurrencyDialog();
    }

    /**
     * This deletes the first image. Saved edit-mode images are removed from the list only after
     * the local delete affects at least one row. Any exception, including a list shorter than
     * expected, is swallowed, and the dialog still closes.
     */
    private void picOneDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView message = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        message.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (tType.equals("edit")) {
                        String id = imageList.get(0).getId();
                        if (id != null && !id.isEmpty()) {
                            String storagePath = imageList.get(0).getStorage_path();
                            String imageID = imageList.get(0).getFb_id();
                            if (MyApplication.DA.deleteTransactionImagesPath(id, storagePath) > 0) {
                                imageList.remove(0);
                                showSavedImages();
                                if (isOnline()) {
                                    removeImageFromFirebaseStorage(id, storagePath, imageID);
                                }
                            } else {
                                Toast.makeText(StockInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            imageList.remove(0);
                            showSavedImages();
                        }
                    } else {
                        imageList.remove(0);
                        showSavedImages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        btnNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.a_2.u(0, window, dialog);
    }

    /**
     * Same rules as the first-image dialog, applied to index 2, the third image.
     */
    private void picThreeDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView message = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        message.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (tType.equals("edit")) {
                        String id = imageList.get(2).getId();
                        if (id != null && !id.isEmpty()) {
                            String storagePath = imageList.get(2).getStorage_path();
                            String imageID = imageList.get(2).getFb_id();
                            if (MyApplication.DA.deleteTransactionImagesPath(id, storagePath) > 0) {
                                imageList.remove(2);
                                showSavedImages();
                                if (isOnline()) {
                                    removeImageFromFirebaseStorage(id, storagePath, imageID);
                                }
                            } else {
                                Toast.makeText(StockInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            imageList.remove(2);
                            showSavedImages();
                        }
                    } else {
                        imageList.remove(2);
                        showSavedImages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        btnNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.a_2.u(0, window, dialog);
    }

    /**
     * The position indexes attachmentList, but the matching imageList entry is found by id. When
     * the id is null or absent, po stays -1 and imageList is left untouched. In edit mode with a
     * stored id, both lists change only after the local delete reports at least one row. Remote
     * removal is attempted only while online.
     */
    private void onMediaDeleteConfirmed(ImageModel imageModel, int position, Dialog dialog, View view) {
        try {
            String id = imageModel.getId();
            int po = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String iId = imageList.get(i).getId();
                if (iId != null && iId.equals(id)) {
                    po = i;
                    break;
                }
            }
            if (tType.equals("edit")) {
                if (id != null && !id.isEmpty()) {
                    String storagePath = imageModel.getStorage_path();
                    String imageID = imageModel.getFb_id();
                    if (MyApplication.DA.deleteTransactionImagesPath(id, storagePath) > 0) {
                        attachmentList.remove(position);
                        attachmentAdapter.notifyItemRemoved(position);
                        if (po > -1) {
                            imageList.remove(po);
                        }
                        if (isOnline()) {
                            removeImageFromFirebaseStorage(id, storagePath, imageID);
                        }
                    } else {
                        Toast.makeText(StockInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    attachmentList.remove(position);
                    attachmentAdapter.notifyItemRemoved(position);
                    if (po > -1) {
                        imageList.remove(po);
                    }
                }
            } else {
                attachmentList.remove(position);
                attachmentAdapter.notifyItemRemoved(position);
                if (po > -1) {
                    imageList.remove(po);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    private static void onMediaDeleteCancelled(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Recording starts only when both permissions are held; otherwise they are requested with code
     * 203, and recording does not start here.
     */
    private void onRecordClick(View view) {
        if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 203);
        } else {
            startRecording();
        }
    }

    /**
     * In edit mode, deleting audio asks for confirmation first; a new entry is reset at once.
     */
    private void onDeleteClick(View view) {
        if (tType.equals("edit")) {
            audioDeleteDialog();
        } else {
            resetVariables();
        }
    }

    private void onPlayPauseClick(View view) {
        (this).togglePlayPause();
    }

    private void onDownloadClick(View view) {
        downloadAudio();
    }

    /**
     * The local image record is removed only after the storage delete succeeds; errors from the
     * removal are only logged.
     */
    private static void onStorageDeleteSuccess(String imageId, Void unUse) {
        try {
            MyApplication.DA.deleteTrxImage(imageId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The local record is also removed when the storage error message contains "not exist", so a
     * file already gone remotely still clears locally. Other failures, or a null message, keep the
     * record.
     */
    private static void onStorageDeleteFailure(String imageId, Exception e) {
        if (e.getMessage() != null) {
            if (e.getMessage().contains("not exist"))
                try {
                    MyApplication.DA.deleteTrxImage(imageId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
    }

    /**
     * The recorder is stopped before it is released. If stopping throws, the remaining fields keep
     * their values, but the dialog is still dismissed.
     */
    private void onRecordingCancelled(View view) {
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

    private void onRecordingStopped(View view) {
        stopRecording();
        dismissRecordingDialog();
    }

    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
        audioProgressBar.setProgress(0);
        // The player is released and set to null after completion so a finished instance is not
        // reused.
        player.release();
        player = null;
    }

    private void onPlaybackStopped(MediaPlayer mediaPlayer) {
        lottieAnimationView.cancelAnimation();
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    // Static bridges that let listener classes reach the private handlers.
    public static void dispatchPlaybackCompleted(StockInOutActivity activity, MediaPlayer player) {
        activity.onPlaybackCompleted(player);
    }

    public static void dispatchAudioDeleteConfirmed(StockInOutActivity activity, Dialog dialog, View view) {
        activity.onAudioDeleteConfirmed(dialog, view);
    }

    public static void dispatchImagesPicked(StockInOutActivity activity, List<Uri> list) {
        activity.onImagesPicked(list);
    }

    public static void dispatchMediaDeleteConfirmed(StockInOutActivity activity, ImageModel imageModel, int position, Dialog dialog, View view) {
        activity.onMediaDeleteConfirmed(imageModel, position, dialog, view);
    }

    private void partyDialog() {
        // Phone contacts are built only while the list is empty, then re-sorted every time the
        // dialog opens.
        if (phoneList.size() == 0) phoneList = getPhoneContacts(clientsList);
        Collections.sort(phoneList, new ModelSortComparator(1));

        isAddNewClicked = false;
        partyDialog = new Dialog(StockInOutActivity.this);
        partyDialog.setContentView(R.layout.dialog_party_selection);
        EditText etSearch = partyDialog.findViewById(R.id.etSearch);
        EditText etInvisible = partyDialog.findViewById(R.id.etInvisible);
        ImageView ivClear = partyDialog.findViewById(R.id.ivClear);
        rlAddNew = partyDialog.findViewById(R.id.rlAddNew);
        TextView tvAddNew = partyDialog.findViewById(R.id.tvAddNew);
        rlNumber = partyDialog.findViewById(R.id.rlNumber);
        RelativeLayout rlCountryCode = partyDialog.findViewById(R.id.rlCountryCode);
        ivFlag = partyDialog.findViewById(R.id.ivFlag);
        tvCode = partyDialog.findViewById(R.id.tvCode);
        EditText etNumber = partyDialog.findViewById(R.id.etNumber);
        Button btnContinue = partyDialog.findViewById(R.id.btnContinue);
        RecyclerView rvCustomers = partyDialog.findViewById(R.id.recyclerView);

        SharedPreferenceClass.getValue("language", "");
        // Continue starts disabled and dimmed to alpha 50 of 255 until the text watchers enable
        // it.
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);
        rvCustomers.setLayoutManager(new WrapContentLinearLayoutManager(StockInOutActivity.this, LinearLayoutManager.VERTICAL, false));
        // The dialog opens on the clients list; "add new" later swaps in phone contacts.
        rvCustomers.setAdapter(partySelectionAdapter = new PartySelectionAdapter(this, clientsList));
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");

            }
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!EditTextUtils.isBlank(etSearch)) {
                    // Continue turns on only when the number is empty or at least six characters
                    // long: "12345" disables it and "123456" enables it. While the name field is
                    // blank this watcher leaves the button as it is.
                    if (s.length() == 0 || s.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    } else {
                        btnContinue.getBackground().setAlpha(50);
                        btnContinue.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                partySelectionAdapter.getFilter().filter(s);
                String number = androidx.recyclerview.widget.a_2.f(etNumber);
                // An empty name always disables Continue. A non-empty name enables it only when
                // the number passes the same empty-or-six rule; otherwise the current state is
                // kept.
                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    tvAddNew.setText(getString(R.string.add) + " '" + s + "' ");
                    ivClear.setVisibility(View.VISIBLE);
                    if (number.length() == 0 || number.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
                etSearch.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        etSearch.setOnFocusChangeListener(new ActivityFocusChangeListener(this, ivClear, etSearch, 5));

        // This replaces the click listener set on ivClear earlier, so only this one runs.
        ivClear.setOnClickListener(new ActivityClickListener(this, etSearch, etInvisible, tvAddNew, ivClear, 6));

        rlAddNew.setOnClickListener(new ActivityRecyclerClickListener(this, rvCustomers, etSearch, 10));

        btnContinue.setOnClickListener(new ActivityRecyclerClickListener(this, etSearch, etNumber, 11));

        rlCountryCode.setOnClickListener(new StockInOutClickListener(this, 0));

        // A transparent window background lets the layout's own shape show, and the dialog spans
        // the full screen width.
        partyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        partyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        partyDialog.show();
    }
}
