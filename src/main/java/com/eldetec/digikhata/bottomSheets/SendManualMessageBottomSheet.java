/*
 * Shows a bottom sheet that sends a customer the message for a transaction, either through the
 * app's own SMS service, the phone's SMS app, or an installed WhatsApp client. The long
 * constructor stores the transaction, customer, message and phone. onCreateView then binds the
 * views, preselects a country code, shows a number field when no phone was given, and wires every
 * click handler. Both send handlers first call readTypedNumber, which joins the code picked in
 * promptCurrencyDialog and currencySelected with the typed digits. The host must be a ParentClass,
 * and the in-app SMS path also casts it to AddEditTransactionActivity. Dismissing the sheet
 * finishes that activity unless MyApplication.goBacks is already true.
 */
package com.eldetec.digikhata.bottomSheets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ScreenHelpers;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.BuyActivity;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * Holds its inputs in fields rather than fragment arguments, so every field read in onCreateView
 * comes from the long constructor.
 */
public class SendManualMessageBottomSheet extends BottomSheetDialogFragment {
    Dialog curDialog;
    RelativeLayout rladdnumber, rlBody, rlnumberotp;
    EditText editText;
    TextView tvcode, tvshortname;
    String shortnames, symbal;
    LinearLayout linearSample, linearDigi, linearMobile, rlCountry;
    RadioButton radioSms, radioWhatsApp;
    private ArrayList<CurrencyModel> list;
    /**
     * Guards onDismiss so the host activity is asked to finish at most once per sheet instance.
     */
    private boolean dismissed = false;
    /**
     * country starts empty and is replaced with "+92" at view creation. phone is null or empty
     * when the customer has no number, and then the number-entry row is shown.
     */
    private String country = "", trxId, cId, cName, bNamePhone, showMessage, phone, entryAmount;
    private double final_balance;
    /**
     * language holds the stored "language" preference; only the value "ur" changes behaviour
     * (message text direction).
     */
    String value, language = "";
    private Context context;
    String cname;
    ImageView ivflag;
    int flag;

    public SendManualMessageBottomSheet() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Most views are locals captured by the listeners below. Views that helper methods also
        // read are stored in fields.
        View v = inflater.inflate(R.layout.bottomsheet_manual_sms, container, false);

                list = new ArrayList<>();
         TextView tvName, tvBusinessName, tvMessage, txtSms, txtWhatsApp, tvSoon;
         RelativeLayout rlBusiness, linearShare, linearWhatsApp;
         LinearLayout linearBuy;
         ImageView iv2;
         CheckBox checkLedger;
        tvName = v.findViewById(R.id.tvName);
        tvBusinessName = v.findViewById(R.id.tvBusinessName);
        tvMessage = v.findViewById(R.id.tvMessage);
        txtSms = v.findViewById(R.id.txtSms);
        txtWhatsApp = v.findViewById(R.id.txtWhatsApp);
        tvSoon = v.findViewById(R.id.tvSoon);
        rlBusiness = v.findViewById(R.id.rlBusiness);
        rlBody = v.findViewById(R.id.rlBody);
        iv2 = v.findViewById(R.id.iv2);
        checkLedger = v.findViewById(R.id.checkLedger);
        linearShare = v.findViewById(R.id.linearShare);
        linearWhatsApp = v.findViewById(R.id.linearWhatsApp);
        linearBuy = v.findViewById(R.id.linearBuy);
        rladdnumber = v.findViewById(R.id.rladdnumber);
        editText = v.findViewById(R.id.editText);
        ivflag = v.findViewById(R.id.ivflag);
        rlnumberotp = v.findViewById(R.id.rlnumberotp);
        rlCountry = v.findViewById(R.id.rl);
        tvshortname = v.findViewById(R.id.tvshortname);
        tvcode = v.findViewById(R.id.tvcode);
        linearSample = v.findViewById(R.id.linearSample);
        linearDigi = v.findViewById(R.id.linearDigi);
        linearMobile = v.findViewById(R.id.linearMobile);
        radioSms = v.findViewById(R.id.r1);
        radioWhatsApp = v.findViewById(R.id.r2);

        // country is still "" here in the shown code, so the lookup below always searches for
        // "+92".
        if (country == null || country.isEmpty()) {
            country = "+92";
        }
        try {

            // Takes the first entry whose symbol contains the code and copies its flag and symbol
            // into the header. Any failure, including a host that is not a ParentClass, is only
            // logged and leaves tvcode empty for the fallback below.
            list = ((ParentClass) requireActivity()).countryCodeList();
            for (int i = 0; i < list.size(); i++) {
                String symbol = list.get(i).getSymbol();
                if (symbol.contains(country)) {
                    try {
                        ivflag.setImageResource((list.get(i).getCountryFlag()));
                        tvcode.setText((list.get(i).getSymbol()));
                        country = symbol;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        language = SharedPreferenceClass.getValue("language", "");
        try {
            // For every language except "ur" the message is forced left-to-right. Urdu keeps the
            // layout's default direction.
            if (!language.equals("ur")){
                tvMessage.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
       } catch (Exception e) {
            e.printStackTrace();
        }
  // Number entry and the country picker are shown only when no phone was passed in.
  // readTypedNumber relies on this visibility to decide whether to overwrite phone.
  if (phone == null || phone.isEmpty()) {
            rlnumberotp.setVisibility(View.VISIBLE);
            rlCountry.setVisibility(View.VISIBLE);

        } else {
            rlCountry.setVisibility(View.GONE);
            rlnumberotp.setVisibility(View.GONE);
        }
        rlCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                promptCurrencyDialog();
            }
        });
        // Fallback for when the list lookup set nothing, so the sheet always shows a dialing code,
        // with +92 as the default.
        if (tvcode.getText().toString().trim().isEmpty()) {
            tvcode.setText("+92");
            ivflag.setImageDrawable(getResources().getDrawable(R.drawable.flag_pakistan));
        }
        String message = "";
        try {
            // Both branches yield showMessage; the try only logs if language is null.
            message = language.equals("ur") ? showMessage : showMessage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvMessage.setText(message);
        // The flag is stored inverted for the customer. Ticking the box saves false with
        // updateClientManualSms for cId and true under the global "DoNotShowSMS" preference.
        checkLedger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    MyApplication.DA.updateClientManualSms(cId, false);
                } else {
                    MyApplication.DA.updateClientManualSms(cId, true);
                }
                SharedPreferenceClass.setBooleanValue("DoNotShowSMS", b);
            }
        });

       linearSample.setOnClickListener(view -> toggleRlBody(view));

        linearDigi.setOnClickListener(view -> selectSmsOption(tvSoon, view));

        linearMobile.setOnClickListener(view -> selectWhatsAppOption(tvSoon, view));

        tvName.setText(cName);
        tvBusinessName.setText(bNamePhone);
        rlBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv2.setVisibility(View.INVISIBLE);
                rlBody.setVisibility(View.VISIBLE);
            }
        });
        // The buy row is hidden from the start; its handler only runs if something else makes it
        // visible again.
        linearBuy.setVisibility(View.GONE);
        linearBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String atUserId = SharedPreferenceClass.getValue("atUserId", "");
                Intent intent;
                // Users with a stored "atUserId" go to BuyActivity; everyone else goes to the
                // payment dashboard.
                if (atUserId != null && !atUserId.isEmpty()) {
                    intent = new Intent(requireActivity(), BuyActivity.class);
                } else {
                    intent = new Intent(requireActivity(), PaymentDashboardActivity.class);
                }
                startActivity(intent);
                dismiss();
            }
        });

   linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks up a typed number before either branch. Null is turned into "" so the
                // replaceAll and concatenation below cannot throw.
                readTypedNumber();
                if (phone == null) {
                    phone = "";
                }
                // SMS radio means in-app sending, which needs a connection and a positive
                // "SMSCount" balance. Otherwise the device's SMS app is opened with the message
                // prefilled.
                if (radioSms.isChecked()) {

                    if (((AddEditTransactionActivity) requireActivity()).isOnline()) {
                        int smsCount = SharedPreferenceClass.getIntegerValue("SMSCount", 0);
                        // Passes the transaction, the customer's notify state, balance, amount and
                        // a digits-only number to the host. goBacks is not set here, so the
                        // dismiss that follows also finishes the host activity unless goBacks was
                        // already true.
                        if (smsCount > 0) {
                            ((AddEditTransactionActivity) requireActivity()).sendNotification(trxId, MyApplication.DA.getNotifyState(cId),
                                    final_balance, entryAmount, phone.replaceAll("[^0-9]", ""));
                            dismiss();
                        } else if (SharedPreferenceClass.getBooleanValue("isDC", false)) {
                            String country = ((ParentClass) requireActivity()).getCountry();
                            if (country != null && country.equalsIgnoreCase("pk")) {
                                String atUserId = SharedPreferenceClass.getValue("atUserId", "");
                                if (atUserId != null && !atUserId.isEmpty()) {
                                    LowBalanceBottomSheet fragment = new LowBalanceBottomSheet();
                                    fragment.show(getChildFragmentManager(), "LowBalanceBottomSheet");
                                } else {
                                    Intent intent = new Intent(requireActivity(), PaymentDashboardActivity.class);
                                    startActivity(intent);
                                }
                            } else if (MyApplication.phone_without_plus.startsWith("92")) {
                                String atUserId = SharedPreferenceClass.getValue("atUserId", "");
                                if (atUserId != null && !atUserId.isEmpty()) {
                                    LowBalanceBottomSheet fragment = new LowBalanceBottomSheet();
                                    fragment.show(getChildFragmentManager(), "LowBalanceBottomSheet");
                                } else {
                                    Intent intent = new Intent(requireActivity(), PaymentDashboardActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                Toast.makeText(requireActivity(), "Currently, Not available!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            Toast.makeText(requireActivity(), "Currently, Not available!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(requireActivity(), "No internet!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Adds "+" so a typed "923001234567" becomes "smsto:+923001234567". An empty
                    // phone opens the SMS app with no recipient.
                    if (phone == null || phone.isEmpty()) {
                        phone = "";
                    } else {
                      phone = "+" + phone;
                    }
                    // Setting goBacks before launching the external app stops onDismiss from
                    // finishing the transaction screen behind it.
                    MyApplication.goBacks = true;
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sendIntent.setData(Uri.parse("smsto:" + phone));
                    sendIntent.putExtra("sms_body", tvMessage.getText().toString());

                    startActivity(sendIntent);
                    dismiss();
                }
            }
        });

        linearWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WhatsApp row only acts while the SMS radio is unchecked; otherwise a tap
                // does nothing.
                if (!radioSms.isChecked()) {
                    readTypedNumber();
                    if (phone == null || phone.isEmpty()) {
                        phone = "";
                    }
                    boolean appByPackageName = ((ParentClass) requireActivity()).appInstalledOrNot("com.whatsapp");
                    boolean appByPackageName2 = ((ParentClass) requireActivity()).appInstalledOrNot("com.whatsapp.w4b");
                    boolean appByPackageName3 = ((ParentClass) requireActivity()).appInstalledOrNot("com.gbwhatsapp");
                    // Check order matters. When both com.whatsapp and com.whatsapp.w4b exist, the
                    // user chooses in WhatsAppSelectionBottomSheet. Otherwise standard WhatsApp is
                    // preferred, then com.gbwhatsapp, then the business app.
                    if (appByPackageName && appByPackageName2) {
                        MyApplication.goBacks = true;
                        new WhatsAppSelectionBottomSheet(requireActivity(), null, phone, tvMessage.getText().toString())
                                .show(getParentFragmentManager(), "WhatsAppSelectionBottomSheet");
                    } else if (appByPackageName) {
                        MyApplication.goBacks = true;
                        Intent waIntent = new Intent(Intent.ACTION_MAIN);
                        waIntent.putExtra("jid", phone + "@s.whatsapp.net");
                        waIntent.putExtra(Intent.EXTRA_TEXT, tvMessage.getText().toString());
                        waIntent.setAction(Intent.ACTION_SEND);
                        waIntent.setPackage("com.whatsapp");
                        waIntent.setType("text/plain");
                        startActivity(waIntent);
                    } else if (appByPackageName3) {
                        MyApplication.goBacks = true;
                        Intent waIntent = new Intent(Intent.ACTION_MAIN);
                        waIntent.putExtra("jid", phone + "@s.whatsapp.net");
                        waIntent.putExtra(Intent.EXTRA_TEXT, tvMessage.getText().toString());
                        waIntent.setAction(Intent.ACTION_SEND);
                        waIntent.setPackage("com.gbwhatsapp");
                        waIntent.setType("text/plain");
                        startActivity(waIntent);
                    } else if (appByPackageName2) {
                        MyApplication.goBacks = true;
                        Intent waIntent = new Intent(Intent.ACTION_MAIN);
                        waIntent.putExtra("jid", phone + "@s.whatsapp.net");
                        waIntent.putExtra(Intent.EXTRA_TEXT, tvMessage.getText().toString());
                        waIntent.setAction(Intent.ACTION_SEND);
                        waIntent.setPackage("com.whatsapp.w4b");
                        waIntent.setType("text/plain");
                        startActivity(waIntent);
                    } else {
                        // Returning here skips dismiss, so the sheet stays open when no client is
                        // found.
                        Toast.makeText(requireActivity(), "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dismiss();
                }
            }
        });

        return v;
    }

        @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Finishing the host is skipped whenever goBacks was set by an external launch. Any error,
        // such as the host not being an AddEditTransactionActivity or the fragment being detached,
        // is only logged.
        if (!MyApplication.goBacks) {
            if (!dismissed) {
                try {
                    dismissed = true;
                    ((AddEditTransactionActivity) requireActivity()).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Only this constructor fills the transaction and customer fields. A fragment rebuilt by the
     * framework goes through the no-arg constructor, so these fields are then null.
     */
    public SendManualMessageBottomSheet(Context context, String trxId, String cId, String cName, String bNamePhone, String showMessage, double final_balance, String entryAmount, String phone) {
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
    /**
     * Strips a leading 0, 00 or 92 to leave the local part of a number. Traces: "03001234567" →
     * "3001234567"; "00923001234567" → "923001234567" → "3001234567"; "+923001234567" → digits
     * "923001234567" → "3001234567". Input of three characters or fewer, or null, is returned
     * unchanged.
     */
    public String remove92(String number) {
        if (number != null && !number.isEmpty() && number.length() > 3) {
            number = number.trim().replaceAll("[^0-9]", "");
            String cff = number.substring(0, 1);
            String cpp = number.substring(0, 3);
            String cffs = number.substring(0, 2);
            if (cffs.equals("03")) {
                number = number.substring(1);
            } else if (cffs.equals("00")) {
                number = number.substring(2);
            } else if (!cff.equals("3")) {
                if (cpp.equals("+92")) {
                    number = number.substring(1);
                }
            }
            // startsWith guarantees the first "92" found by replaceFirst is the leading one.
            if (number.startsWith("92")) {
                number = number.replaceFirst("92", "");
            }
        }
        return number;
    }
    /**
     * Opens a full-screen dialog over the same list used for the initial lookup. curDialog is
     * stored so currencySelected can close it.
     */
    public void promptCurrencyDialog() {
        curDialog = new Dialog(requireActivity());
        curDialog.setContentView(R.layout.dialog_country_code);

        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        ImageButton ibBack = curDialog.findViewById(R.id.ibBack);

        curDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curDialog.dismiss();
            }
        });

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity()));
        // The adapter receives this fragment itself along with the list.
        CoutryCodeadapter adapter = new CoutryCodeadapter(requireActivity(), this, list);
        recyclerView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-runs the adapter's filter on the current search text.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ScreenHelpers.setBackgroundColor(curDialog.getWindow(), 0);
        curDialog.show();
    }

    /**
     * Tapping the sample row toggles the message body between shown and gone. The business row's
     * handler above only ever shows it.
     */
    private void toggleRlBody(View view) {
        if (rlBody.getVisibility() == View.VISIBLE) {
            rlBody.setVisibility(View.GONE);
        } else {
            rlBody.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The two radios are set by hand so only one stays checked. tvSoon is shown only while SMS is
     * selected.
     */
    private void selectSmsOption(TextView tvn, View view) {
        radioSms.setChecked(true);
        radioWhatsApp.setChecked(false);
        tvn.setVisibility(View.VISIBLE);
    }

    private void selectWhatsAppOption(TextView tvn, View view) {
        radioSms.setChecked(false);
        radioWhatsApp.setChecked(true);
        tvn.setVisibility(View.GONE);
    }

    /**
     * Only overwrites phone while the entry row is visible, so a phone from the constructor is
     * kept as given. Leading zeros are dropped before the code is prefixed: code "+92" and typed
     * "0300-1234567" give "923001234567". Blank input gives "".
     */
    private void readTypedNumber() {
        if (rlnumberotp.getVisibility() == View.VISIBLE) {
            String typed = editText.getText().toString().replaceAll("[^0-9]", "").replaceFirst("^0+", "");
            phone = typed.isEmpty() ? "" : tvcode.getText().toString().replaceAll("[^0-9]", "") + typed;
        }
    }

    /**
     * Puts name, not currency, into tvcode, and readTypedNumber later reduces that text to digits
     * to form the prefix. Calls curDialog.dismiss, so it requires promptCurrencyDialog to have run
     * first.
     */
    public void currencySelected(String currency, String name, String shortname, int currencyflag) {

        tvshortname.setText("(" + shortname + ") ");
        tvcode.setText(name);
        ivflag.setImageResource(currencyflag);
        shortnames = shortname;
        curDialog.dismiss();

    }

    // Static entry points of this screen's dispatcher listeners.
    public static void selectSmsOption(SendManualMessageBottomSheet a, TextView p1, View p2) { a.selectSmsOption(p1, p2); }
    /**
     * Forward straight to the private instance methods, so listener code outside this class
     * reaches them through the instance passed as a.
     */
    public static void selectWhatsAppOption(SendManualMessageBottomSheet a, TextView p1, View p2) { a.selectWhatsAppOption(p1, p2); }
    public static void toggleRlBody(SendManualMessageBottomSheet a, View p1) { a.toggleRlBody(p1); }
}
