/*
 * Collects a bank choice, account holder name and account number, and registers them with a
 * backend before saving them locally. onCreate builds the spinner's bank list, wires the listeners
 * and then restores any values saved earlier. Picking a bank sets the selectedBank field and a
 * per-bank account number hint. Save checks that all three values are present and POSTs them with
 * Volley. Only a response containing "successfully" leads to a Firebase write under the user's
 * phone number, and only after that write succeeds are the values copied into
 * SharedPreferenceClass and the screen closed.
 */
package com.eldetec.digikhata.activity.referrals;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.activity.referrals.adapter.bankNamesAdapter;
import com.eldetec.digikhata.model.BankModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Screen that registers a payout bank account. It relies on ParentClass for loadLanguage, isOnline
 * and current_date_time.
 */
public class AddBankAccountActivity extends ParentClass {
    EditText etBankName, etAccountHolder, etAccountNumber;
    TextInputLayout tilBankName, tilAccountHolder, tilAccountNumber;
    /**
     * Empty string means no bank is chosen. Only the spinner listener sets it, and the Save
     * handler treats empty as a missing required field.
     */
    private String selectedBank = "";
    ImageButton ibBack;
    Button btnSave;
    Spinner spinner;
    ImageView ivBank;
    TextView tvSpinner;
    TextView tvTo;
    private ProgressDialog progressDialog;
    /**
     * Spinner data, indexed the same way as spinner positions. Index 0 is the placeholder row, and
     * every other index holds a name and a drawable that the listener reads back by position.
     */
    private ArrayList<BankModel> arrayList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is inflated only after the language step has
        // run.
        loadLanguage();
        setContentView(R.layout.activity_add_bank_account);
        // Records this screen's name in a static field that the rest of the app can read.
        MyApplication.screen = "add_bank_account";
        // Called before the static SharedPreferenceClass getValue and setValue calls that the
        // restore code and the success callback make later.
        SharedPreferenceClass.getInstance(getApplicationContext());

        tilBankName = findViewById(R.id.tilBankName);
        tilAccountHolder = findViewById(R.id.tilAccountHolder);
        tilAccountNumber = findViewById(R.id.tilAccountNumber);

        etBankName = findViewById(R.id.etBankName);
        etAccountHolder = findViewById(R.id.etAccountHolder);
        etAccountNumber = findViewById(R.id.etAccountNumber);

        btnSave = findViewById(R.id.btnSave);
        ibBack = findViewById(R.id.ibBack);
        ImageButton ibInfo = findViewById(R.id.ibInfo);

        spinner = findViewById(R.id.spinner);
        ivBank = findViewById(R.id.ivBank);
        tvSpinner = findViewById(R.id.tvSpinner);
        tvTo = findViewById(R.id.tvTo);
        RelativeLayout rlSpinner = findViewById(R.id.rlSpinner);

        // One dialog instance is shared by every save attempt. It is shown before the request and
        // dismissed in the failure paths.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // With cancelling turned off, the back key cannot close the dialog while a request is
        // pending, so only code can dismiss it.
        progressDialog.setCancelable(false);

        // Plain labels handed to the adapter together with arrayList. The selection listener and
        // the restore loop read names only from arrayList, never from this array.
        String[] bankNames = {"--Select Bank--", "JazzCash(JC)", "EasyPaisa(EP)", "Advance Microfinance Bank (AMB)", "Al Baraka Islamic Bank Limited(BAB)", "Alfa Pay(Apy)", "Allied Bank Limited(ABL)", "Apna Microfinance Bank(APNA)", "Askari Commercial Bank Limited(ACBL)", "Bank Al Habib Limited(BAH)",

                "Bank AlFalah Limited(BAF)", "Bank Islami Pakistan Limited(BIPL)", "Bank Of Punjab(BOP)", "Bank of khyber(BOK)", "Burj Bank Limited(BBL)", "Citi Bank(CITI)", "Dubai Islamic Bank(DIB)","Faysal Bank Limited(FBL)", "FINCA(FINCA)",
                "FINJA(FINJA)", "First Micro Finance Bank(FMB)", "First Women Bank(FWB)", "Habib Bank Limited Pakistan(HBL)","Habib Metropolitan Bank(HMB)",
                "HBL Konnect(HBLK)", "ICBC(ICBC)", "JS Bank(JSB)", "KASB Bank(KASB)", "khushali microfinance bank(KMB)", "MCB Islamic Bank(MIB)",

                "Meezan Bank(MEZ)", "Mobilink Microfinance Bank(Mobilink)", "Muslim Commercial Bank(MCB)", "National Bank of Pakistan(NBP)", "NIB Bank(NIB)",

                "NRSP Bank(NRSP)", "Nayapay(NAYAPAY)", "Samba Bank(SAMBA)", "Silk Bank(SILK)", "Sadapay(SADAPAY)","SimSim(SimSim)","Sindh Bank(SINDHBANK)", "Soneri Bank Limited(SBL)", "Standard Chartered Bank(SCB)",
                "Summit Bank(SUM)", "Telenor Microfinance Bank(TelenorBank)", "U Microfinance Bank(UBANK)", "United Bank Limited(UBL)",
                "Upaisa(Upaisa)", "Zarai taraqiati bank limited(ZTBL)"};
        // Built fresh on every onCreate. Each addBank call below appends one entry, so the order
        // of these calls fixes the spinner positions.
        arrayList = new ArrayList<>();
        // Placeholder entry at position 0. The listener treats this position as "nothing
        // selected".
        ViewUtils.addBank(R.drawable.white, "--Select Bank--", arrayList);
        ViewUtils.addBank(R.drawable.jazzcash, "JazzCash(JC)", arrayList);
        ViewUtils.addBank(R.drawable.easypaisa, "EasyPaisa(EP)", arrayList);
        ViewUtils.addBank(R.drawable.upaisa, "Upaisa(Upaisa)", arrayList);
        ViewUtils.addBank(R.drawable.alfla, "Alfa Pay(Apy)", arrayList);
        ViewUtils.addBank(R.drawable.allied, "Allied Bank Limited(ABL)", arrayList);
        ViewUtils.addBank(R.drawable.faysal, "Faysal Bank Limited(FBL)", arrayList);

        ViewUtils.addBank(R.drawable.alfla, "Bank AlFalah Limited(BAF)", arrayList);
        ViewUtils.addBank(R.drawable.meezan, "Meezan Bank(MEZ)", arrayList);
        ViewUtils.addBank(R.drawable.mcb, "Muslim Commercial Bank(MCB)", arrayList);
        ViewUtils.addBank(R.drawable.ubl, "United Bank Limited(UBL)", arrayList);

        ViewUtils.addBank(R.drawable.advancemicro, "Advance Microfinance Bank (AMB)", arrayList);
        ViewUtils.addBank(R.drawable.baraka, "Al Baraka Islamic Bank Limited(BAB)", arrayList);
        ViewUtils.addBank(R.drawable.apnamicro, "Apna Microfinance Bank(APNA)", arrayList);
        ViewUtils.addBank(R.drawable.askari, "Askari Commercial Bank Limited(ACBL)", arrayList);
        ViewUtils.addBank(R.drawable.bnkalhabib, "Bank Al Habib Limited(BAH)", arrayList);


        ViewUtils.addBank(R.drawable.bankislami, "Bank Islami Pakistan Limited(BIPL)", arrayList);
        ViewUtils.addBank(R.drawable.bop, "Bank Of Punjab(BOP)", arrayList);
        ViewUtils.addBank(R.drawable.bankofkhayber, "Bank of khyber(BOK)", arrayList);
        ViewUtils.addBank(R.drawable.burj, "Burj Bank Limited(BBL)", arrayList);

        ViewUtils.addBank(R.drawable.citi, "Citi Bank(CITI)", arrayList);
        ViewUtils.addBank(R.drawable.dubai, "Dubai Islamic Bank(DIB)", arrayList);

        ViewUtils.addBank(R.drawable.finca, "FINCA(FINCA)", arrayList);
        ViewUtils.addBank(R.drawable.finja, "FINJA(FINJA)", arrayList);

        ViewUtils.addBank(R.drawable.firstmicrofinance, "First Micro Finance Bank(FMB)", arrayList);
        ViewUtils.addBank(R.drawable.firstwomen, "First Women Bank(FWB)", arrayList);
        ViewUtils.addBank(R.drawable.hbl, "Habib Bank Limited Pakistan(HBL)", arrayList);
        ViewUtils.addBank(R.drawable.habibmetro, "Habib Metropolitan Bank(HMB)", arrayList);

        ViewUtils.addBank(R.drawable.connect, "HBL Konnect(HBLK)", arrayList);
        ViewUtils.addBank(R.drawable.icbc, "ICBC(ICBC)", arrayList);
        ViewUtils.addBank(R.drawable.jsbank, "JS Bank(JSB)", arrayList);
        ViewUtils.addBank(R.drawable.kssb, "KASB Bank(KASB)", arrayList);

        ViewUtils.addBank(R.drawable.khushalimicr, "Khushali Microfinance Bank(KMB)", arrayList);
        ViewUtils.addBank(R.drawable.mib, "MCB Islamic Bank(MIB)", arrayList);
        ViewUtils.addBank(R.drawable.mobilinkmicro, "Mobilink Microfinance Bank(Mobilink)", arrayList);
        ViewUtils.addBank(R.drawable.nbp, "National Bank of Pakistan(NBP)", arrayList);
        ViewUtils.addBank(R.drawable.nib, "NIB Bank(NIB)", arrayList);

        ViewUtils.addBank(R.drawable.nrsp, "NRSP Bank(NRSP)", arrayList);
        ViewUtils.addBank(R.drawable.nayapay, "Nayapay(NAYAPAY)", arrayList);
        ViewUtils.addBank(R.drawable.samba, "Samba Bank(SAMBA)", arrayList);
        ViewUtils.addBank(R.drawable.silkbank, "Silk Bank(SILK)", arrayList);
        ViewUtils.addBank(R.drawable.sadapay, "Sadapay(SADAPAY)", arrayList);
        ViewUtils.addBank(R.drawable.simsim, "SimSim(SimSim)", arrayList);
        ViewUtils.addBank(R.drawable.sindhi, "Sindh Bank(SINDHBANK)", arrayList);


        ViewUtils.addBank(R.drawable.soneri, "Soneri Bank Limited(SBL)", arrayList);
        ViewUtils.addBank(R.drawable.standc, "Standard Chartered Bank(SCB)", arrayList);
        ViewUtils.addBank(R.drawable.summit, "Summit Bank(SUM)", arrayList);
        ViewUtils.addBank(R.drawable.telenor, "Telenor Microfinance Bank(TelenorBank)", arrayList);
        ViewUtils.addBank(R.drawable.ubank, "U Microfinance Bank(UBANK)", arrayList);

        ViewUtils.addBank(R.drawable.zarai, "Zarai Taraqiati Bank Limited(ZTBL)", arrayList);




        // The adapter gets both the label array and arrayList. The spinner's item count and row
        // views come from it.
        bankNamesAdapter adapter = new bankNamesAdapter(this, R.layout.custom_spinner, bankNames, arrayList);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder. Clearing selectedBank here makes Save flag the
                // bank as required, and the grey text colour marks the prompt as unselected.
                if (position == 0) {
                    selectedBank = "";
                    ivBank.setVisibility(View.GONE);
                    tvSpinner.setTextColor(Color.parseColor("#939393"));
                } else {
                    // Stores the display name exactly as it appears in arrayList. That same string
                    // is sent to the server, written to Firebase and saved to preferences, and the
                    // restore loop later matches on it.
                    selectedBank = arrayList.get(position).getName();
                    ivBank.setVisibility(View.VISIBLE);
                    tvSpinner.setTextColor(Color.parseColor("#000000"));
                    // The name is lower-cased with Locale.ROOT so the literal substrings below
                    // match no matter what the device locale is.
                    String name = arrayList.get(position).getName().toLowerCase(Locale.ROOT);
                    String bank_name = arrayList.get(position).getName();
                    // Account number format hint for the selected bank
                    String tvText;
                    // The branches are tested top to bottom and the first substring found in the
                    // name wins, so order matters. For example, the two-word "national bank" test
                    // comes before the one-word "national" test, so a name containing both gets
                    // the 10-digit hint. A new, broader substring placed higher would take over
                    // names that later branches expect.
                    if (name.contains("allied")) {
                        tvText = "Enter 13 or 26 or 20 digits Allied Bank Account Number: BBBBAAAAAAAAAAAAA";

                    }
                    else if (name.contains("meezan")) {
                        tvText = "Enter 11 or 14  digits Meezan Bank Account Number: BBBBAAAAAAAAAAAAAA";

                    }

                    else if (name.contains("askari")) {
                        tvText = "Enter  14  digits Askari Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("apna")) {
                        tvText = "Enter  16  digits Apna Microfinance Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("baraka")) {
                        tvText = "Enter 13 digits Al Baraka Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("alfalah")) {
                        tvText = "Enter 11 or 14 or 18 digits Alfalah Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("(hmb)")) {
                        tvText = "Enter 19 digits Habib Metro Bank  Account Number: CZZBBSSSSSCCCAAAAAA";

                    }
                    else if (name.contains("burj")) {
                        tvText = "Enter 16 digits Burj Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("bank islami")) {
                        tvText = "Enter 15 digits  Bank Islami  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("khyber")) {
                        tvText = "Enter 12 or 16  digits  Bank of khayber  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("punjab")) {
                        tvText = "Enter 16 or 17 digits  Bank of punjab  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("citi bank")) {
                        tvText = "Enter 10 digits citi Bank  Account Number: BBBBAAAAAAAAAA";

                    }

                    else if (name.contains("dubai")) {
                        tvText = "Enter 10 digits Dubai islamic Bank  Account Number: BBBBAAAAAAAAAA";

                    }

                    else if (name.contains("faysal")) {
                        tvText = "Enter 14 or 16 digits Faysal Bank  Account Number: BBBBAAAAAAAAAA";

                    }

                    else if (name.contains("bank al habib")) {
                        tvText = "Enter 17 digits  Bank Al habib  Account Number: BBBBTTTTBBBBBBRRC";

                    }

                    else if (name.contains("habib bank limited")) {
                        // Some hints splice in the full display name, including its bracketed
                        // code, instead of a fixed label.
                        tvText = "Enter 14 digits  " + bank_name + "  Account Number: BBBBTTTTBBBBBBRRC";

                    }

                    else if (name.contains("js")) {
                        tvText = "Enter 6  digits JS Bank  Account Number or 11 digit mobile wallat Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("kasb")) {
                        tvText = "Enter 13 Digit   " + bank_name + "  Account Number:BBBBAAAAAASSS";

                    }
                    else if (name.contains("mcb")) {
                        tvText = "Enter 16 digits MCB Bank  Account Number or 11 digit MCB Mobile Number: BBBBAAAAAAAAAA";

                    }


                    else if (name.contains("nib")) {
                        tvText = "Enter 15 Digit  NIB Account Number: BBBBAAAAAAASSSS";

                    }
                    else if (name.contains("samba")) {
                        tvText = "Enter 10 digits Samba Bank  Account Number: BBBBAAAAAAAAAA";

                    }

                    else if (name.contains("sadapay")) {
                        tvText = "Enter 11 digits Sada pay Bank  Account Number: BBBBAAAAAAAAAA";

                    }

                    else if (name.contains("soneri")) {
                        tvText = "Enter 15  digits " + bank_name + " Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("silk")) {
                        tvText = "Enter 14 digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("chartered")) {
                        tvText = "Enter 11 or 16  digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("sindh")) {
                        tvText = "Enter 14 digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("summit")) {
                        tvText = "Enter 14 digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("united bank limited")) {
                        tvText = "Enter 14 digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("u microfinance bank")) {
                        tvText = "Enter 14  digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("mobilink microfinance")) {
                        tvText = "Enter 14 digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("nrsp microfinance")) {
                        tvText = "Enter 14 digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }

                    else if (name.contains("finca microfinance")) {
                        tvText = "Enter 14 digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }

                    else if (name.contains("telenor microfinance")) {
                        tvText = "Enter 14 digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("tameer microfinance")) {
                        tvText = "Enter 14 digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("first women")) {
                        tvText = "Enter 14 digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }

                    else if (name.contains("first microfinance")) {
                        tvText = "Enter " + bank_name + " Account Number: AAAAAAAAAA";

                    }

                    else if (name.contains("national bank")) {
                        tvText = "Enter 10 digit  " + bank_name + " Account Number: AAAAAAAAAA";

                    }
                    else if (name.contains("national")) {
                        tvText = "Enter 14 digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }

                    else if (name.contains("mcb")) {
                        tvText = "Enter 14 digit " + bank_name + " Account Number: BBBBAAAAAAAAAA";

                    }

                    else if (name.contains("icbc")) {
                        tvText = "Enter 14 digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("mcb arif habib")) {
                        tvText = "Enter 14 digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("finja")) {
                        tvText = "Enter 14 digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }

                    else if (name.contains("nayapay")) {
                        tvText = "Enter 14 digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    else if (name.contains("zarai")) {
                        tvText = "Enter 14 digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }

                    else if (name.contains("paymax")) {
                        tvText = "Enter 14 digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }

                    else if (name.contains("easypaisa")) {
                        tvText = "Enter 11 digits Easypaisa Account Number: AAAAAAAAAAA";

                    }


                    else if (name.contains("cnic")) {
                        tvText = "Enter  13  digits CNIC Number: AAAAAAAAAAAAA";

                    }
                    else if (name.contains("jazzcash")) {
                        tvText = "Enter " + bank_name + " Account Number";

                    }

                    else if (name.contains("mobilink microfinance")) {
                        tvText = "Enter " + bank_name + " Account Number";

                    }

                    else if (name.contains("EasyPaisa")) {
                        tvText = "Enter " + bank_name + " Account Number";

                    }

                    else if (name.contains("(TelenorBank)")) {
                        tvText = "Enter " + bank_name + " Account Number";

                    }
                    else {

                        // Fallback for any name that no branch matched: a 14-digit hint built
                        // around the display name.
                        tvText = "Enter 14  digits " + bank_name + " Bank  Account Number: BBBBAAAAAAAAAA";

                    }
                    // Passes the chosen hint and the " or IBAN" suffix to ViewUtils.setTextConcat
                    // for tvTo. This runs only for real banks, so choosing the placeholder leaves
                    // the previous hint in place.
                    ViewUtils.setTextConcat(tvText, " or IBAN", tvTo);



                }
                // Runs for every position, including 0. The placeholder shows its own drawable and
                // its "--Select Bank--" name in tvSpinner, although ivBank was hidden just above.
                ivBank.setImageResource(arrayList.get(position).getImage());
                tvSpinner.setText(arrayList.get(position).getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the terms screen on top of this one without finishing it, so Back returns here
        // with the form intact.
        ibInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AddBankAccountActivity.this, ReferEarnTermsActivity.class);
                startActivity(i);
            }
        });
        // The whole row acts as the spinner's touch target. It closes the keyboard first so the
        // dropdown is not drawn over it.
        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

                    // If no view has focus, getCurrentFocus returns null and requireNonNull
                    // throws. The catch swallows that, so the spinner still opens on the next
                    // line.
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.getMessage();
                }
                spinner.performClick();
            }
        });
        // Validates the three inputs, then runs a chain: server POST, then Firebase update, then
        // local preferences. Each later step runs only if the earlier one succeeded.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are read once into final locals, so the request body and the
                // Firebase map use the text as it was at the moment of the click.
                final String holderName = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etAccountHolder);
                final String accountNumber = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etAccountNumber);
                // All three must be non-empty to send. If any is empty, the else branch below
                // marks the missing fields instead.
                if ((!selectedBank.isEmpty() && !holderName.isEmpty() && !accountNumber.isEmpty())) {
                    // With no connection nothing is sent and the dialog is never shown, so the
                    // user can simply tap Save again.
                    if (isOnline()) {
                        progressDialog.show();
                        // The response listener, the error listener and getParams are all
                        // callbacks that Volley calls later, after this click handler has
                        // returned.
                        StringRequest request = new StringRequest(Request.Method.POST, "https://ledger-app.example/api/pay/onboarding", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Success is decided by a case-insensitive substring test on the
                                // raw body. Any body without "successfully", for example an empty
                                // string, goes to the error toast.
                                if (response.toLowerCase().contains("successfully")) {
                                    // Writes under Users, then the user's phone number without the
                                    // plus sign, then Bank. updateChildren merges only the four
                                    // keys in the map, so other children under Bank stay as they
                                    // are.
                                    DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users");
                                    String current_date_time = current_date_time();
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("bank_name", selectedBank);
                                    map.put("account_title", holderName);
                                    map.put("account_number", accountNumber);
                                    // The timestamp comes from ParentClass at the moment of the
                                    // response, not from the click.
                                    map.put("created_at", current_date_time);
                                    // The Firebase write starts only after the server reported
                                    // success, so a server rejection never reaches Firebase or
                                    // local storage.
                                    reference.child(MyApplication.phone_without_plus).child("Bank").updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void unused) {
                                            // The values are cached locally only after Firebase
                                            // confirms the write. The restore code at the end of
                                            // onCreate reads these same keys back.
                                            SharedPreferenceClass.setValue("bank_name", selectedBank);
                                            SharedPreferenceClass.setValue("account_title", holderName);
                                            SharedPreferenceClass.setValue("account_number", accountNumber);
                                            // Flag that other screens can read to know an account
                                            // has been saved.
                                            SharedPreferenceClass.setBooleanValue("isBankAdded", true);
                                            // The dialog is left open here, and the screen closes
                                            // once Firebase reports success.
                                            finish();

                                        }
                                    }).addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            // The toast and dismiss are wrapped in try, so an
                                            // exception from them, for example if the window is
                                            // already gone, is only logged.
                                            try {
                                                Toast.makeText(AddBankAccountActivity.this, "error!", Toast.LENGTH_SHORT).show();
                                                progressDialog.dismiss();
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    });

                                } else {
                                    // Reached when the server answered but the body lacked
                                    // "successfully". Dismissing the dialog re-enables the form
                                    // for another try.
                                    try {
                                        Toast.makeText(AddBankAccountActivity.this, "error!", Toast.LENGTH_SHORT).show();
                                        progressDialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network, timeout or HTTP errors from Volley end up here with the
                                // same generic toast as a server-side rejection.
                                try {
                                    Toast.makeText(AddBankAccountActivity.this, "error!", Toast.LENGTH_SHORT).show();
                                    progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }) {
                            // Volley calls this when it builds the POST body, sending the map as
                            // form fields. holderName and accountNumber are the values captured at
                            // click time, and selectedBank is read from the field at that call.
                            @Override
                            public Map<String, String> getParams() {
                                HashMap<String, String> params = new HashMap<String, String>();
                                // The user's phone number without the plus sign, the same value
                                // that keys the Firebase node.
                                params.put("number", MyApplication.phone_without_plus);
                                params.put("bank_name", selectedBank);
                                params.put("account_title", holderName);
                                params.put("account_number", accountNumber);
                                return params;
                            }
                        };
                        // Uses the app-wide queue from VolleySingleton, built with the application
                        // context so the queue does not hold a reference to this activity.
                        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();

                        //Disable caching
                        request.setShouldCache(false);

                        //Add the request to request queue
                        requestQueue.add(request);
                    } else {
                        Toast.makeText(AddBankAccountActivity.this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Each field is checked on its own, so every empty field is flagged at once
                    // and errors left from an earlier attempt are cleared on fields that are now
                    // filled.
                    if (selectedBank.isEmpty()) {
                        tvSpinner.setError("Required!");
                    } else {
                        tvSpinner.setError(null);
                    }
                    if (holderName.isEmpty()) {
                        tilAccountHolder.setError("Required!");
                    } else {
                        tilAccountHolder.setError(null);
                    }
                    if (accountNumber.isEmpty()) {
                        tilAccountNumber.setError("Required!");
                    } else {
                        tilAccountNumber.setError(null);
                    }
                }
            }
        });
        // Restores the bank saved earlier by finding the entry whose name is exactly equal to it.
        // If no bank was saved, the default "" matches no entry and the spinner stays at the
        // placeholder.
        String selected_bank = SharedPreferenceClass.getValue("bank_name", "");
        for (int i = 0; i < arrayList.size(); i++) {
            if (selected_bank.equals(arrayList.get(i).getName())) {
                // The listener is already attached, so this selection goes through onItemSelected
                // and sets selectedBank, the icon and the hint, just as a tap would. The loop
                // stops at the first equal name.
                spinner.setSelection(i);
                break;
            }
        }
        // Pre-fills the fields from the values the success callback saved. With nothing saved,
        // each one gets the "" default and stays empty.
        etBankName.setText(SharedPreferenceClass.getValue("bank_name", ""));
        etAccountHolder.setText(SharedPreferenceClass.getValue("account_title", ""));
        etAccountNumber.setText(SharedPreferenceClass.getValue("account_number", ""));
    }


}
