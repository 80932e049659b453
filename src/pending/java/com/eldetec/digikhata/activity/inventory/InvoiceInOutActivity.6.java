package com.eldetec.digikhata.activity.inventory;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.Editable;
import android.text.Spanned;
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

public class InvoiceInOutActivity extends ParentClass {

    private String tType = "";
    private String audioFilePath;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private boolean isNewAudio;
    private ProgressBar audioProgressBar;
    private ImageView playPauseButton;
    private EditText edAmount;
    private RecyclerView recyclerView;
    ArrayList<Double> list,AllDatalist;
    private LinearLayout linear_calculator;
    RelativeLayout rl_memory;
    private RelativeLayout rl_history;
    private TextView tv_history;
    Button buttql;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private ArrayList<CurrencyModel> listt;
    private boolean isAddNewClicked, partySelected;
    private String m1;
    private ArrayList<ContactsModel> clientsList;
    private ArrayList<ContactsModel> phoneList;
    private PartySelectionAdapter partySelectionAdapter;
    int i;
    ArrayList<String> minuslist;
    Dialog partyDialog;
    private ImageView ivClear, ivFlag;
    private TextView tvCode;
    private RelativeLayout rlAddNew, rlNumber;
    TextView array;
    LottieAnimationView lottieAnimationView;
    private Button btnSave;
    private TextView tv_result;

    private void onDownloadClick(View view) {
        downloadAudio();
    }

    private void onPositiveClick(View view) {
        positive();
    }

    // Input filter: up to two integer digits and two decimals
    private static CharSequence filterTwoDigitAmount(CharSequence source, int start, int end, Spanned dest, int dstart,
                                                     int dend) {

        String temp = dest.subSequence(0, dstart) + source.toString()
                + dest.subSequence(dend, dest.length());

        // The filter checks the text as it would look after the edit: the kept prefix, the
        // inserted source, then the kept suffix. Returning null accepts the edit and returning ""
        // rejects it. For example, "12.3" plus a typed "4" gives "12.34", which is accepted, while
        // "123" is rejected.
        if (temp.matches("^\\d{0,2}(\\.\\d{0,2})?$")) {
            return null; }
        return "";

    }
    // Input filter: up to five integer digits and two decimals
    private static CharSequence filterFiveDigitAmount(CharSequence source, int start, int end, Spanned dest, int dstart,
                                                      int dend) {

        String temp = dest.subSequence(0, dstart) + source.toString()
                + dest.subSequence(dend, dest.length());

        // Same rule with up to five integer digits, so "12345.67" passes and "123456" or "1.234"
        // do not.
        if (temp.matches("^\\d{0,5}(\\.\\d{0,2})?$")) {
            return null; }
        return "";

    }
    double sum = 0, sub = 0;
    private void hideCalculatorOnAmountFocus(View view1, boolean hasfocus) {
        // The calculator is hidden only when focus arrives. Losing focus leaves it as it is.
        if (hasfocus) {
            linear_calculator.setVisibility(View.GONE);
        }
    }
    private void hideCalculatorOnPartyFocus(View view1, boolean hasfocus) {
        if (hasfocus)
        {
            linear_calculator.setVisibility(View.GONE);
        }
    }

    private void hideCalculatorOnNumberFocus(View view1, boolean hasfocus) {
        if (hasfocus)
        {
            linear_calculator.setVisibility(View.GONE);
        }
    }
    private static int compareModelNames(ContactsModel c1, ContactsModel c2)
    {
        return (c1.getName().toLowerCase()).compareTo(c2.getName().toLowerCase());
    }

    private void onSearchFocusChange(ImageView ivClear, EditText etSearch, View view, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // A missing input service throws here and is caught, so the keyboard simply isn't
                // shown.
                Objects.requireNonNull(imm);
                imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onClearSearchClick(EditText etSearch, EditText etInvisible, TextView tvAddNew, ImageView ivClear, View view) {
        etSearch.setText("");
        etSearch.clearFocus();
        // Moving focus to the hidden field takes it away from the search box, so the keyboard can
        // be hidden and the focus listener does not show the clear icon again.
        etInvisible.requestFocus();
        tvAddNew.setText(getString(R.string.add_new_customer));
        ivClear.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm);
            imm.hideSoftInputFromWindow(etInvisible.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onAddNewClick(RecyclerView rvParties, EditText etSearch, View view) {
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlNumber.setVisibility(View.VISIBLE);
        // Rebinding the search box here makes typed text filter the phone list instead of the
        // client list.
        partySelectionAdapter = new PartySelectionAdapter(this, phoneList);
        rvParties.setAdapter(partySelectionAdapter);
        ViewUtils.bindSearchFilter(etSearch, partySelectionAdapter.getFilter());
    }

    private void onContinueClick(EditText etSearch, EditText etNumber, View view) {
        String name = androidx.recyclerview.widget.a_2.f(etSearch);
        String number = androidx.recyclerview.widget.a_2.f(etNumber);
        String code = tvCode.getText().toString();
        // A name is required. The number is optional.
        if (!name.isEmpty()) {
            if (!number.isEmpty()) {
                String localNumber = remove92(number);
                // The country code is prefixed only when remove92 returns a non-empty value.
                // Otherwise the number is passed on exactly as typed, and an empty number stays
                // empty.
                if (localNumber != null && !localNumber.isEmpty()) {
                    number = android.support.v4.media.a_2.D(code, "-", localNumber);
                }
            }
            partySelected(name, "", "", number, 0);
        } else {
            etSearch.setError("Name required!");
        }
    }

    private void onCountryCodeClick(View view) {
        // Country codes are loaded on first use only. listt must not be null here.
        if (listt.size() == 0) {
            listt = countryCodeList();
        }
        promptCurrencyDialog();
    }

    private void onCancelRecordingClick(View view) {
        try {
            // If stop() throws, the release and the field resets are skipped. The dialog is
            // dismissed either way.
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

    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
        audioProgressBar.setProgress(0);
        // The player is released and set to null so the released instance is never used again.
        player.release();
        player = null;
    }

    private void stopPlaybackAnimation(MediaPlayer mediaPlayer) {
        lottieAnimationView.cancelAnimation();
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    private void negative() {

        rl_history.setVisibility(View.GONE);

        // Nothing is recorded when there is no result or the amount has 15 or more characters. The
        // running sum still changes below by whatever sub holds.
        if (tv_result.getText().length() == 0 || edAmount.getText().length() >= 15) {

        }
        else {
            // list keeps the positive value while AllDatalist keeps it negated. minuslist gets one
            // label for each AllDatalist entry, so both lists stay the same length and can be read
            // with the same index in the loop below.
            list.add(Double.valueOf(Double.parseDouble(tv_result.getText().toString())));

            minuslist.add(tv_history.getText().toString());

            AllDatalist.add(Double.valueOf(-Double.parseDouble(tv_result.getText().toString())));
        }

        int sizee=AllDatalist.size();
        array.setText("");
        for ( i = 0; i < sizee  ; i++) {

            array.append(String.valueOf("(M) "+minuslist.get(i)) + "="+String.valueOf(AllDatalist.get(i)) + "\n");
        }
        if (!tv_result.getText().toString().isEmpty() && edAmount.getText().length() < 15) {
            sub = Double.parseDouble(tv_result.getText().toString());
        }

        // The memory total goes down by the current result. For example, sum 0 with result 12.5
        // gives -12.5, shown as "Mr = -12.5".
        sum = sum - sub;
        if(list.size()>0)
        {
            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText("");

            // The US symbols force '.' as the decimal separator whatever the device locale is. The
            // pattern has no grouping and keeps at most two decimals, so 3.456 prints as "3.46".
            DecimalFormat df_amount = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));

            String formated_amount = df_amount.format(sum);
            buttql.setText(String.valueOf("Mr = "+formated_amount));
            // While a memory total is shown, the memory button takes the place of Save.
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            // After the first entry, list holds only the running total, so list.size() stays above
            // zero and the memory row stays visible. Resetting sub means a later call with no
            // result subtracts nothing.
            list.clear();
            list.add(sum);
            sub=0;
        }
        else
        {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }

        edAmount.setText("");
        tv_history.setText("");

    }

    private void partyDialog() {
        // Phone contacts are loaded only while phoneList is empty, so later dialogs reuse the
        // first result.
        if (phoneList.size() == 0) {
            phoneList = getPhoneContacts(clientsList);
        }
        // The sort ignores case, so "alice" and "Bob" sort as a, b. A null name throws
        // NullPointerException and the sort stops.
        Collections.sort(phoneList, InvoiceInOutActivity::compareModelNames);

        isAddNewClicked = false;
        partyDialog = new Dialog(this);
        partyDialog.setContentView(R.layout.dialog_party_selection);
        EditText etSearch, etNumber, etInvisible;
        Button btnContinue;
        RecyclerView rvParties;
        etSearch = partyDialog.findViewById(R.id.etSearch);
        etInvisible = partyDialog.findViewById(R.id.etInvisible);
        ImageView ivClear = partyDialog.findViewById(R.id.ivClear);
        rlAddNew = partyDialog.findViewById(R.id.rlAddNew);
        TextView tvAddNew = partyDialog.findViewById(R.id.tvAddNew);
        rlNumber = partyDialog.findViewById(R.id.rlNumber);
        RelativeLayout rlCountryCode = partyDialog.findViewById(R.id.rlCountryCode);
        ivFlag = partyDialog.findViewById(R.id.ivFlag);
        tvCode = partyDialog.findViewById(R.id.tvCode);
        etNumber = partyDialog.findViewById(R.id.etNumber);
        btnContinue = partyDialog.findViewById(R.id.btnContinue);
        rvParties = partyDialog.findViewById(R.id.recyclerView);
        SharedPreferenceClass.getValue("language","");

        // Continue starts disabled and dimmed until the text watchers enable it.
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);

        rvParties.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The dialog opens on clientsList. "Add new" later swaps the adapter to phoneList.
        partySelectionAdapter = new PartySelectionAdapter(this, clientsList);
        rvParties.setAdapter(partySelectionAdapter);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) InvoiceInOutActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");
            }
        });
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(!StaffBookUtils.isBlank(etSearch)){
                    // Continue is enabled only when a name is present and the number is empty or
                    // has at least six characters. A number of 1 to 5 characters disables it.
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
            public void afterTextChanged(Editable editable) {

            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                partySelectionAdapter.getFilter().filter(s);
                String num = androidx.recyclerview.widget.a_2.f(etNumber);
                // An empty name always disables Continue. A non-empty name enables it only when
                // the number rule also holds.
                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    androidx.recyclerview.widget.a_2.A(new StringBuilder().append(getString(R.string.add)).append(" '").append((Object) s), "' ", tvAddNew);
                    ivClear.setVisibility(View.VISIBLE);
                    if (num.length() == 0 || num.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
                etSearch.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        etSearch.addTextChangedListener(textWatcher);
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                onSearchFocusChange(ivClear, etSearch, view, b);
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClearSearchClick(etSearch, etInvisible, tvAddNew, ivClear, view);
            }
        });
        rlAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddNewClick(rvParties, etSearch, view);
            }
        });
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onContinueClick(etSearch, etNumber, view);
            }
        });
        rlCountryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCountryCodeClick(view);
            }
        });
        androidx.recyclerview.widget.a_2.w(partyDialog.getWindow(), 0);
        partyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        partyDialog.show();
    }

    private void picOneDeleteDialog() {
        final Dialog dialog = new Dialog(InvoiceInOutActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnDeleteComment = dialog.findViewById(R.id.btnYes);
        TextView btnNoDeleteComment = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);
        btnDeleteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // In edit mode, an image with a stored id is removed from the list only after
                    // the database reports at least one deleted row. If that fails, the list is
                    // left unchanged and a toast is shown. Images without an id, or any image
                    // outside edit mode, are only dropped from the list.
                    if(tType.equals("edit")){
                        String imgId = imageList.get(0).getId();
                        if(imgId!=null && !imgId.isEmpty()) {
                            String path = imageList.get(0).getStorage_path();
                            imageList.get(0).getFb_id();
                            int delete_status = MyApplication.DA.deleteTransactionImagesPath(imgId, path);
                            if (delete_status > 0) {
                                imageList.remove(0);
                                showSavedImages();

                                isOnline();
                            } else {
                                Toast.makeText(InvoiceInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            imageList.remove(0);
                            showSavedImages();
                        }
                    }else {
                        imageList.remove(0);
                        showSavedImages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        btnNoDeleteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.a_2.u(0, window, dialog);
    }

    private void picThreeDeleteDialog() {
        final Dialog dialog = new Dialog(InvoiceInOutActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnDeleteComment = dialog.findViewById(R.id.btnYes);
        TextView btnNoDeleteComment = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);
        btnDeleteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(tType.equals("edit")){
                        // Index 2 needs at least three images. Removing it leaves the earlier two
                        // in place.
                        String imgId = imageList.get(2).getId();
                        if(imgId!=null && !imgId.isEmpty()) {
                            String path = imageList.get(2).getStorage_path();
                            imageList.get(2).getFb_id();
                            int delete_status = MyApplication.DA.deleteTransactionImagesPath(imgId, path);
                            if (delete_status > 0) {
                                imageList.remove(2);
                                showSavedImages();
                                isOnline();
                            } else {
                                Toast.makeText(InvoiceInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            imageList.remove(2);
                            showSavedImages();
                        }
                    }else {
                        imageList.remove(2);
                        showSavedImages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        btnNoDeleteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.a_2.u(0, window, dialog);
    }

}
