/*
 * Shows a bottom sheet after a transaction entry that lets the user send the customer a notice by
 * SMS or as a ledger link. It previews the message, built from showMessage plus an app label and a
 * link. When no phone number was passed in, it also shows a country-code picker and a number
 * field; that number is cleaned up, checked through the host, and saved with the chosen mode
 * before the host sends the notice. The host activity is cast both to ParentClass (country list,
 * number cleanup, validation) and to AddEditTransactionActivity (sending and finishing), so it
 * must be both. Closing the sheet in any way finishes that activity once.
 */
package com.eldetec.digikhata.bottomSheets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class SendMessageBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set by the constructor, or from requireActivity after recreation; every cast to ParentClass
     * or AddEditTransactionActivity goes through it.
     */
    private Context context;
    /**
     * Transaction and customer values handed to the host's sendNotification; saved and restored
     * across recreation under the same key names.
     */
    private String trxId, cId, cName, bNamePhone, showMessage, entryAmount;
    private double final_balance;
    String phone;
    /*..for Number Send SMS.....*/
    private boolean dismissed = false;
    TextView tvshortname, tvcode, editText;
    /**
     * Country entries from the host; starts as an empty list, so the picker still has a list to
     * show if loading fails.
     */
    private ArrayList<CurrencyModel> list;
    ImageView ivflag;
    Dialog curDialog;
    LinearLayout rl;
    RelativeLayout rlnumberotp, rladdnumber;
    /**
     * shortnames holds the region code from the picker and is passed to phone validation, falling
     * back to "PK" when none was chosen.
     */
    String symbal, shortnames, cname, value;
    int flag;
    /**
     * Dialing code shown in tvcode; onCreateView sets it to "+92" when empty, then replaces it
     * with the first country symbol that contains that text.
     */
    private String country = "";
    String language = "";


    /**
     * Leaves every field unset; a sheet the system makes again through it gets the entry's values
     * back in onCreate.
     */
    public SendMessageBottomSheet() {
    }

    /**
     * Stores the values the sheet shows and sends; context must be an activity that is both a
     * ParentClass and an AddEditTransactionActivity for the send and dismiss paths to work.
     */
    public SendMessageBottomSheet(Context context, String trxId, String cId, String cName, String bNamePhone, String showMessage, double final_balance, String entryAmount, String phone) {
        this.context = context;
        this.trxId = trxId;
        this.cId = cId;
        this.cName = cName;
        this.bNamePhone = bNamePhone;
        this.showMessage = showMessage;
        this.final_balance = final_balance;
        this.entryAmount = entryAmount;
        this.phone = phone;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on recreation: the constructor arguments are gone, so values come from the bundle
        // written by onSaveInstanceState, and the context is taken from the hosting activity.
        if (savedInstanceState != null) {
            trxId = savedInstanceState.getString("trxId");
            cId = savedInstanceState.getString("cId");
            cName = savedInstanceState.getString("cName");
            bNamePhone = savedInstanceState.getString("bNamePhone");
            showMessage = savedInstanceState.getString("showMessage");
            final_balance = savedInstanceState.getDouble("final_balance");
            entryAmount = savedInstanceState.getString("entryAmount");
            phone = savedInstanceState.getString("phone");
            context = requireActivity();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys here must match the ones read in onCreate; country, shortnames and the typed number
        // are not kept.
        outState.putString("trxId", trxId);
        outState.putString("cId", cId);
        outState.putString("cName", cName);
        outState.putString("bNamePhone", bNamePhone);
        outState.putString("showMessage", showMessage);
        outState.putDouble("final_balance", final_balance);
        outState.putString("entryAmount", entryAmount);
        outState.putString("phone", phone);
    }

    // method to select currency.

    public void currencySelected(String symbal, String cname, String shortnames, int flag) {
        // Takes the picked country: tvcode's text becomes the dialing prefix that btnSend uses,
        // and shortnames becomes the region for validation. curDialog must already exist, so this
        // only works after promptCurrencyDialog has opened it.
        tvshortname.setText("(" + shortnames + ") ");
        tvcode.setText(cname);
        ivflag.setImageResource(flag);
        this.shortnames = shortnames;
        curDialog.dismiss();
    }


    /**
     * Builds the sheet: fills in the country code, picks the message text by language, shows the
     * number entry only when no phone was given, and wires the send and close buttons.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottomsheet_for_sms, container, false);
        list = new ArrayList<>();
        TextView tvName = v.findViewById(R.id.tvName);
        TextView tvBusinessName = v.findViewById(R.id.tvBusinessName);
        TextView tvMessage = v.findViewById(R.id.tvMessage);
        RelativeLayout rlBusiness = v.findViewById(R.id.rlBusiness);
        RelativeLayout rlBody = v.findViewById(R.id.rlBody);
        ImageView iv2 = v.findViewById(R.id.iv2);
        CheckBox checkLedger = v.findViewById(R.id.checkLedger);
        Button btnSend = v.findViewById(R.id.btnSend);
        Button btnNotNow = v.findViewById(R.id.btnNotNow);
        rladdnumber = v.findViewById(R.id.rladdnumber);
        editText = v.findViewById(R.id.editText);
        ivflag = v.findViewById(R.id.ivflag);
        rlnumberotp = v.findViewById(R.id.rlnumberotp);
        rl = v.findViewById(R.id.rl);
        tvshortname = v.findViewById(R.id.tvshortname);
        tvcode = v.findViewById(R.id.tvcode);

        if (country == null || country.isEmpty()) {
            country = "+92";
        }

        // The loop stops at the first entry whose symbol contains country, so "+92" matches a
        // symbol "+92". A failed cast or lookup is only printed, and tvcode is still set just
        // below.
        try {
            list = ((ParentClass) context).countryCodeList();
            for (int i = 0; i < list.size(); i++) {
                String symbol = list.get(i).getSymbol();
                if (symbol.contains(country)) {
                    ivflag.setImageResource(list.get(i).getCountryFlag());
                    tvcode.setText(list.get(i).getSymbol());
                    country = symbol;
                    break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvcode.setText(country);

        // remove92 returns null, or any string of three or fewer characters, unchanged.
        value = remove92(value);

        editText.setText(value);

        language = SharedPreferenceClass.getValue("language", "");

        try {
            // Only Urdu keeps the layout's own direction for the preview; every other language
            // forces left-to-right.
            if (!language.equals("ur")) {
                tvMessage.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // With no known phone, this shows the code picker and number field. btnSend tests
        // rladdnumber's visibility, so this also sends it down the validation path.
        if (phone == null || phone.isEmpty()) {
            rladdnumber.setVisibility(View.VISIBLE);
            rlnumberotp.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
        } else {
            rladdnumber.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
            rlnumberotp.setVisibility(View.GONE);
        }
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptCurrencyDialog();
            }
        });

        // Falls back to +92 with the flag_pakistan drawable if no code text is set.
        if (tvcode.getText().toString().trim().isEmpty()) {
            tvcode.setText("+92");
            ivflag.setImageDrawable(getResources().getDrawable(R.drawable.flag_pakistan));
        }

        String msg = "";

        // The preview is showMessage, then a label in Urdu or English, a line break, and the link
        // stored under smsLink or its default.
        try {
            if (language.equals("ur")) {
                msg = showMessage + " فری لیجر بک ایپ \n" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install");
            } else {
                msg = showMessage + "Free LedgerBook App\n" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvMessage.setText(msg);
        checkLedger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String msg = "";
                // Checked switches the preview to a fixed ledger link; unchecked restores the
                // smsLink one. On send, the same checkbox picks "ledger,as,1" or "sms,as,1".
                if (isChecked)
                    try {
                        if (language.equals("ur")) {
                            msg = showMessage + " فری لیجر بک ایپ \n" + "https://app.example/ledger";
                        } else {
                            msg = showMessage + "Free LedgerBook App\n" + "https://app.example/ledger";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                else {
                    try {
                        if (language.equals("ur")) {
                            msg = showMessage + " فری لیجر بک ایپ \n" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install");
                        } else {
                            msg = showMessage + "Free LedgerBook App\n" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                tvMessage.setText(msg);
            }
        });

        tvName.setText(cName);
        tvBusinessName.setText(bNamePhone);
        // Tapping the business row hides iv2 and shows the body.
        rlBusiness.setOnClickListener(view -> {
            iv2.setVisibility(View.INVISIBLE);
            rlBody.setVisibility(View.VISIBLE);
        });
        btnSend.setOnClickListener(v1 -> {

            if (rladdnumber.getVisibility() == View.VISIBLE) {

                // After the host's cleanup, a number of fewer than six characters is rejected
                // before validation.
                String number = ((ParentClass) context).remove92(editText.getText().toString().trim());
                String newcode = ViewUtils.getTrimmedText(tvcode);
                if (number.length() < 6) {
                    Toast.makeText(context, "Invalid Number", Toast.LENGTH_SHORT).show();
                    editText.requestFocus();
                } else {
                    if (shortnames == null || shortnames.isEmpty()) {
                        shortnames = "PK";
                    }
                    // With code "+92" and number "3001234567", nm is "+92-3001234567" and number1
                    // is "+923001234567".
                    String nm = newcode + "-" + number;
                    String number1 = newcode + number;
                    ((ParentClass) context).phoneValidation(number1, shortnames);

                    // Reads the static flags MyApplication.isValid and ispossible after
                    // phoneValidation; both must be true to save and send.
                    if (MyApplication.isValid && MyApplication.ispossible) {
                        if (checkLedger.isChecked()) {
                            // The saved number keeps digits and the dash ("92-3001234567"), while
                            // sendNotification gets digits only ("923001234567").
                            MyApplication.DA.saveNotificationStatusAndNumber(cId, nm.replaceAll("[^0-9-]", ""), "ledger,as,1");
                            (((AddEditTransactionActivity) context)).sendStatusToFB(nm);
                            (((AddEditTransactionActivity) context)).sendNotification(trxId, "ledger,as,1", final_balance, entryAmount, nm.replaceAll("[^0-9]", ""));
                        } else {
                            MyApplication.DA.saveNotificationStatusAndNumber(cId, nm.replaceAll("[^0-9-]", ""), "sms,as,1");
                            (((AddEditTransactionActivity) context)).sendStatusToFB(nm);
                            (((AddEditTransactionActivity) context)).sendNotification(trxId, "sms,as,1", final_balance, entryAmount, nm.replaceAll("[^0-9]", ""));
                        }
                    } else {
                        editText.requestFocus();
                        Toast.makeText(context, "Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                    // The sheet stays open on an invalid number so the user can correct it.
                    if (MyApplication.isValid && MyApplication.ispossible) {
                        dismiss();
                    }
                }

            } else {
                // Phone already known: saves only the mode and passes an empty number to both host
                // calls.
                if (checkLedger.isChecked()) {
                    MyApplication.DA.saveNotificationStatus(cId, "ledger,as,1");
                    (((AddEditTransactionActivity) context)).sendStatusToFB("");
                    (((AddEditTransactionActivity) context)).sendNotification(trxId, "ledger,as,1", final_balance, entryAmount, "");
                } else {
                    MyApplication.DA.saveNotificationStatus(cId, "sms,as,1");
                    (((AddEditTransactionActivity) context)).sendStatusToFB("");
                    (((AddEditTransactionActivity) context)).sendNotification(trxId, "sms,as,1", final_balance, entryAmount, "");
                }
                dismiss();
            }
        });
        // Closing without sending still runs onDismiss, which finishes the host activity.
        btnNotNow.setOnClickListener(v12 -> dismiss());
        return v;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Finishes the host whether the sheet closed after sending, through "not now", or by
        // swipe. A host that is not an AddEditTransactionActivity only gets a printed stack trace.
        if (!dismissed) {
            try {
                dismissed = true;
                ((AddEditTransactionActivity) context).finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void promptCurrencyDialog() {
        // Opens a full-screen picker that lists list. The adapter is given this sheet, and each
        // keystroke in etSearch reruns the adapter's filter.
        curDialog = new Dialog(context);
        curDialog.setContentView(R.layout.dialog_country_code);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        ImageButton ibBack = curDialog.findViewById(R.id.ibBack);

        curDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curDialog.dismiss();
            }
        });

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        // Uses list as filled in onCreateView, so the picker must open after the view exists.
        CoutryCodeadapter coutryCodeadapter = new CoutryCodeadapter(context, this, list);
        recyclerView.setAdapter(coutryCodeadapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                coutryCodeadapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(curDialog.getWindow(), 0);
        curDialog.show();
    }

    //for removing 92 at start of a phone number
    public String remove92(String number) {
        // Null, or input of three or fewer characters, comes back untouched.
        if (number != null && !number.isEmpty() && number.length() > 3) {
            number = number.trim();
            number = number.replaceAll("[^0-9]", "");

            // Non-digits are stripped first, so "+92 300 1234567" becomes "923001234567". A
            // leading "03" loses its 0, a leading "00" is cut, and a remaining leading "92" is
            // removed. "03001234567", "00923001234567" and "+92 300 1234567" all end as
            // "3001234567".
            String three = number.substring(0, 3);
            String two = number.substring(0, 2);
            String one = number.substring(0, 1);
            if (two.equals("03")) {
                number = number.substring(1);
            } else if (two.equals("00")) {
                number = number.substring(2);
            } else if (!one.equals("3")) {
                if (three.equals("+92")) {
                    number = number.substring(1);
                }
            }
            if (number.startsWith("92")) {
                number = number.replaceFirst("92", "");
            }
        }
        return number;

    }


}
