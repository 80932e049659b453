package com.eldetec.digikhata.activity.bankbook;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Screen for entering a bank transaction, with a party picker, up to three attached images, an
 * audio note and a calculator memory that keeps past results.
 */
public class BankTransactionActivity extends ParentClass {

    private EditText edAmount;
    private ImageView ivClear;
    private Button btnSave;
    Button buttql;
    private RelativeLayout rlAddNew,rlNumber;
    private ImageView ivFlag;
    private TextView tvCode;
    private Dialog partyDialog;
    private PartySelectionAdapter partySelectionAdapter;
    private ArrayList<ContactsModel> clientsList, phoneList;
    private boolean isAddNewClicked;
    private String tType = "";
    private Handler progressHandler;
    private Runnable progressRunnable;
    private ArrayList<ImageModel> imageList = new ArrayList<>();




    private RelativeLayout playerLayout;
    private ImageView playPauseButton;
    private ProgressBar audioProgressBar;
    private MediaPlayer player;
    private MediaRecorder recorder;
    private RecyclerView recyclerView;
    private boolean isNewAudio;
    private String audioFilePath;
    RelativeLayout rl_memory;
    private RelativeLayout rl_history;
    private TextView tv_history;
    private TextView tv_result;
    int i;
    TextView array;
    /**
     * Values added to the calculator memory; their total is shown as "Mr = ...".
     */
    ArrayList<Double> list;
    /**
     * Expressions matching each memory entry, kept at the same indexes as AllDatalist.
     */
    ArrayList<String> minuslist;
    /**
     * Values shown in the memory history, one per entry in minuslist.
     */
    ArrayList<Double> AllDatalist;
    double sum = 0;
    double sub = 0;


    private void partyDialog() {

        // Phone contacts are read only while the cached list is empty; later openings reuse the
        // same list.
        if (phoneList.size() == 0)
            phoneList = getPhoneContacts(clientsList);

        ViewUtils.sortList(2, phoneList);

        // Cleared on every opening so an earlier dialog's state does not carry over.
        isAddNewClicked = false;

        partyDialog = new Dialog(this);
        partyDialog.setContentView(R.layout.dialog_party_selection);

        EditText etSearch = partyDialog.findViewById(R.id.etSearch);
        EditText etInvisible = partyDialog.findViewById(R.id.etInvisible);
        ImageView ivClear = partyDialog.findViewById(R.id.ivClear);
        rlAddNew = partyDialog.findViewById(R.id.rlAddNew);
        TextView tvAddNew = partyDialog.findViewById(R.id.tvAddNew);
        rlNumber = partyDialog.findViewById(R.id.rlNumber);
        RelativeLayout countryCode = partyDialog.findViewById(R.id.rlCountryCode);
        ivFlag = partyDialog.findViewById(R.id.ivFlag);
        tvCode = partyDialog.findViewById(R.id.tvCode);
        EditText etNumber = partyDialog.findViewById(R.id.etNumber);
        Button btnContinue = partyDialog.findViewById(R.id.btnContinue);
        RecyclerView recyclerView = partyDialog.findViewById(R.id.recyclerView);

        // Alpha 50 of 255 makes Continue look disabled. It stays off until a name is typed.
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        partySelectionAdapter = new PartySelectionAdapter(this, clientsList);
        recyclerView.setAdapter(partySelectionAdapter);

        ivClear.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            etSearch.setText("");
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The number field changes Continue only while a name is present. An empty number
                // or one of at least 6 characters is accepted.
                if (!ViewUtils.isBlank(etSearch)) {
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

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The party list is filtered again on every keystroke in the search field.
                partySelectionAdapter.getFilter().filter(s);

               String number = androidx.recyclerview.widget.a_2.f(etNumber);

                // With an empty name, Continue is always turned off, whatever the number holds.
                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    androidx.recyclerview.widget.a_2.A(new StringBuilder().append(getString(R.string.add)).append(" '").append((Object) s), "' ", tvAddNew);
                    ivClear.setVisibility(View.VISIBLE);
                    // Same length rule as the number watcher: empty or at least 6 characters.
                    if (number.length() == 0 || number.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
                etSearch.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        etSearch.addTextChangedListener(textWatcher);

        etSearch.setOnFocusChangeListener((view, b) -> {
            if (etSearch.getText().length() != 0) {
                rlAddNew.setVisibility(View.GONE);
                ivClear.setVisibility(View.VISIBLE);
            } else {
                rlAddNew.setVisibility(View.VISIBLE);
                rlNumber.setVisibility(View.GONE);
                ivClear.setVisibility(View.GONE);
            }
        });

        ivClear.setOnClickListener(view -> {
            etSearch.setText("");
            etInvisible.setText("");
            tvAddNew.setText(R.string.add_new_customer);
            ivClear.setVisibility(View.GONE);
        });

        rlAddNew.setOnClickListener(view -> dispatchAddNewClick(this, recyclerView, etSearch, view));

        btnContinue.setOnClickListener(view -> {
            etSearch.setError(null);
            etNumber.setError(null);

            until.hideKeyboard(etSearch, BankTransactionActivity.this);
            String name = etSearch.getText().toString().trim();
            String number = etNumber.getText().toString().trim();
            // A true result shows the already-exists error on the name field. The callback builds
            // the contact from the entered name and number.
            if (validation(name, number, viewModel, () -> {
                double balance = 0;
                ClientBalanceModel cBModel = viewModel.getRecentBalanceOfSingleClient(name);
                if (cBModel != null) {
                    // Balance stays 0 when the party has no recent balance record.
                    balance = MandatoryExtraUtils.nullSafeDouble(cBModel.getTotal());
                }
                if (number.isEmpty()) {
                    setUpContact(name, "", balance, "");
                } else {
                    // An empty country code label falls back to the app default. The stored number
                    // is code followed by digits, for example "+92" and "3001234567" give
                    // "+923001234567".
                    String code = tvCode.getText().toString();
                    if (code.equals(""))
                        code = MyApplication.defaultCountryCode;
                    setUpContact(name, code + number, balance, "");
                }

                // Runs 100 ms later on the main thread. The audio views change only when tType is
                // non-empty and the audio flag is set; the dialog is dismissed either way.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (!tType.equalsIgnoreCase("") && MyApplication.AUdio) {
                        binding.imgOne.setVisibility(View.GONE);
                        binding.imgTwo.setVisibility(View.GONE);
                        binding.imgThree.setVisibility(View.GONE);
                        binding.playView.setVisibility(View.VISIBLE);
                        binding.recView.setVisibility(View.GONE);
                        btnText.setText("Edit");
                        btnSave.setVisibility(View.VISIBLE);
                    }
                    partyDialog.dismiss();
                }, 100);
            })) {
                etSearch.setError(getString(R.string.already_exist));
            }
        });

        countryCode.setOnClickListener(view -> {
            // The client list is reloaded before the country picker opens, so it is current when
            // the dialog is used again.
            clientsList = (ArrayList<ContactsModel>) viewModel.getAllClientList();
            launcher.launch(new Intent(this, SelectCountryActivity.class));
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        });

        Window window = partyDialog.getWindow();
        androidx.recyclerview.widget.a_2.w(window, 0);

        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        window.setLayout(-1, -2);
        partyDialog.show();
    }


    private void picOneDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tv_msg = dialog.findViewById(R.id.tvMsg);
        TextView yes = dialog.findViewById(R.id.btnYes);
        TextView no = dialog.findViewById(R.id.btnNO);

        tv_msg.setText(R.string.do_you_want_to_delete);

        yes.setOnClickListener(view -> {
            try {
                if (tType.equals("edit")) {
                    // Index 0 is the first image slot. An entry with no id has no stored record
                    // yet, so it is only dropped from the list.
                    String imagesId      = imageList.get(0).getId();
                    if (imagesId == null || imagesId.isEmpty()) {
                        imageList.remove(0);
                        showSavedImages();
                    }
                    else {
                        String storagePath   = imageList.get(0).getStorage_path();
                        String imageFirebaseId = imageList.get(0).getFb_id();
                        // The entry leaves the list only if the local delete reports at least one
                        // row. Remote cleanup is tried only when online.
                        if (MyApplication.DA.deleteTransactionImagesPath(imagesId, storagePath) > 0) {
                            imageList.remove(0);
                            showSavedImages();
                            if (isOnline())
                                removeImageFromFirebaseStorage(imagesId, storagePath, imageFirebaseId);
                        }
                        else
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    // Outside edit mode, images live only in the list. Removing one moves the
                    // later images down a slot before the redraw.
                    imageList.remove(0);
                    showSavedImages();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.dismiss();
        });

        no.setOnClickListener(view -> dialog.dismiss());

        Window window = dialog.getWindow();
        androidx.recyclerview.widget.a_2.u(0, Objects.requireNonNull(window), dialog);
    }
    private void picThreeDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tv_msg = dialog.findViewById(R.id.tvMsg);
        TextView yes = dialog.findViewById(R.id.btnYes);
        TextView no = dialog.findViewById(R.id.btnNO);

        tv_msg.setText(R.string.do_you_want_to_delete);

        yes.setOnClickListener(view -> {
            try {
                if (tType.equals("edit")){
                    // Index 2 is the third image slot; the same rules apply as for the first slot.
                    String imagesId      = imageList.get(2).getId();
                    if (imagesId == null || imagesId.isEmpty()) {
                        imageList.remove(2);
                        showSavedImages();
                    }
                    else {
                        String storagePath   = imageList.get(2).getStorage_path();
                        String imageFirebaseId = imageList.get(2).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(imagesId, storagePath) > 0) {
                            imageList.remove(2);
                            showSavedImages();
                            if (isOnline())
                                removeImageFromFirebaseStorage(imagesId, storagePath, imageFirebaseId);
                        }
                        else
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    imageList.remove(2);
                    showSavedImages();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.dismiss();
        });

        no.setOnClickListener(view -> dialog.dismiss());

        Window window = dialog.getWindow();
        androidx.recyclerview.widget.a_2.u(0, Objects.requireNonNull(window), dialog);
    }
    private void picTwoDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tv_msg = dialog.findViewById(R.id.tvMsg);
        TextView yes = dialog.findViewById(R.id.btnYes);
        TextView no = dialog.findViewById(R.id.btnNO);

        tv_msg.setText(R.string.do_you_want_to_delete);

        yes.setOnClickListener(view -> {
            try {
                if (tType.equals("edit")){
                    // Index 1 is the second image slot; the same rules apply as for the first
                    // slot.
                    String imagesId      = imageList.get(1).getId();
                    if (imagesId == null || imagesId.isEmpty()) {
                        imageList.remove(1);
                        showSavedImages();
                    }
                    else {
                        String storagePath   = imageList.get(1).getStorage_path();
                        String imageFirebaseId = imageList.get(1).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(imagesId, storagePath) > 0) {
                            imageList.remove(1);
                            showSavedImages();
                            if (isOnline())
                                removeImageFromFirebaseStorage(imagesId, storagePath, imageFirebaseId);
                        }
                        else
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    imageList.remove(1);
                    showSavedImages();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.dismiss();
        });

        no.setOnClickListener(view -> dialog.dismiss());

        Window window = dialog.getWindow();
        androidx.recyclerview.widget.a_2.u(0, Objects.requireNonNull(window), dialog);
    }



    private void positive() {
        rl_history.setVisibility(View.GONE);
        //is for display current calculation in memory.
        if (tv_result.getText().length() != 0 && edAmount.getText().length() < 15) {
            // The value and its expression are appended together so the three lists keep matching
            // indexes.
            list.add(Double.parseDouble(tv_result.getText().toString()));
            minuslist.add(tv_history.getText().toString());
            AllDatalist.add(Double.parseDouble(tv_result.getText().toString()));
        }
        int size = AllDatalist.size();

        array.setText("");
        // Rebuilds the whole history each time, one line per entry, for example "(M) 5+3=8.0".
        for (int k=0; k < size; k++) {
            array.append(String.valueOf("(M) " + minuslist.get(k))+"="+String.valueOf(AllDatalist.get(k)) + "\n");
        }

        // The total is summed again from the full list on every call, not updated incrementally.
        sum = 0;
        for (i = 0; i < list.size(); i++) {
            sum += (list.get(i));

        }
        if (list.size()>0){
           // US symbols always give '.' as the decimal separator. At most two decimals are kept
           // and a zero fraction is dropped: 8.0 shows as "8" and 3.14159 as "3.14".
           DecimalFormat d = new DecimalFormat(
                    "##.##", new DecimalFormatSymbols(Locale.US));//here ##.## is decimal format
            String output = d.format(sum);

            // While the memory holds values, the memory button replaces Save.
            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText(String.valueOf("Mr = " + output));
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            sub = 0;
        }
        else {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }

        // Both input and expression are cleared so the next calculation starts empty.
        edAmount.setText("");
        tv_history.setText("");



    }

    public static void callCreateClickTwo(BankTransactionActivity activity, View view) {
        activity.onCreateClickTwo(view);
    }

    public static void callCreateClickThree(BankTransactionActivity activity, View view) {
        activity.onCreateClickThree(view);
    }


    /**
     * Marks the image deleted in the Realtime Database, then deletes the file from Storage. The
     * local row is removed only after that outcome is known.
     */
    private void removeImageFromFirebaseStorage(String imageId, String imagePath, String imageFirebaseId) {
        String phone = MyApplication.phone_without_plus;
        // Without a phone or an image path, nothing is changed remotely or locally.
        if (phone == null || phone.isEmpty() || imagePath == null || imagePath.isEmpty()) return;

        // The deleted flag is written only when a Firebase id exists. It is set before, and
        // regardless of, the Storage result.
        if (imageFirebaseId != null && !imageFirebaseId.isEmpty()) {
            DatabaseReference reference = ViewUtils.childPath(FirebaseDatabase.getInstance().getReference("Users"), MyApplication.phone_without_plus, "Business", imageFirebaseId, "deleted");
            reference.setValue(true);
        }

        // Takes the text after the last "2F" (an encoded '/') and before ".jpg". For example
        // ".../Transactions%2Fabc.jpg?alt=media" gives "abc.jpg".
        String[] split = imagePath.split(".jpg")[0].split("2F");
        String fileName = split[split.length - 1] + ".jpg";

        androidx.recyclerview.widget.a_2.e("Images/" + MyApplication.phone_without_plus + "/Transactions/" + fileName)
                .addOnSuccessListener(aVoid -> {
                    try {
                        MyApplication.DA.deleteTrxImage(imageId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).addOnFailureListener(e -> {
                    // A file that no longer exists still counts as deleted, so the local row is
                    // removed. Any other failure leaves the row in place.
                    if (e.getMessage() != null && e.getMessage().contains("not exist")) {
                        try {
                            MyApplication.DA.deleteTrxImage(imageId);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Stops and releases the audio player and recorder and returns the audio views to their empty
     * state. progressHandler must be non-null here.
     */
    private void resetVariables() {
        isNewAudio = false;
        playerLayout.setVisibility(View.GONE);

        if (player != null) {
            // Playback is paused before release.
            if (player.isPlaying())
                player.pause();
            player.release();
        }
        if (recorder != null)
            recorder.release();
        // Pending progress updates are removed before the handler is replaced, so the old runnable
        // does not keep moving the bar.
        progressHandler.removeCallbacks(progressRunnable);

        // Null references let later checks see that no player or recorder exists.
        player = null;
        recorder = null;
        audioFilePath = null;
        // A new Handler is bound to the looper of the calling thread.
        progressHandler = new Handler();
        audioProgressBar.setProgress(0);
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    public static void dispatchAddNewClick(BankTransactionActivity activity, RecyclerView view, EditText text, View view1) {
        activity.onAddNewClick(view, text, view1);
    }

}
