/*
 * Collects an interbank transfer request and hands it to paymentInitiate as a PaymentModel whose
 * payment type is "ibft". The bank spinner is filled from a server list that getBanks fetches at
 * the end of onCreate, and the purpose spinner from a fixed list. The two spinner listeners write
 * selectedBank, selectedShortName and purposeCode, and the pay button reads them, so an empty
 * value means nothing is chosen and blocks payment. The contacts button, or the permission result
 * after a request, opens a dialog that merges device contacts with stored customers, and
 * selectContact copies a picked entry into the form and closes that dialog.
 */
package com.eldetec.digikhata.activity.payments;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.payments.adapters.ContAdapter;
import com.eldetec.digikhata.activity.referrals.adapter.bankNamesAdapter;
import com.eldetec.digikhata.model.BankModel;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankPaymentActivity extends ParentClass {
    EditText etBranchCode, etAccountNumber, etNumber, etName, etAmount, etNotes;
    Spinner spinner,spinnerPurpose;
    TextView tvSpinner,tvSpinnerPurpose;
    ImageView ivBank, ivContacts;
    CheckBox checkbox;
    Button btnPay;
    ImageButton back;
    private Dialog progressDialog;
    /**
     * In both lists, index 0 is a placeholder with an empty short name, so a list index equals its
     * spinner position.
     */
    private ArrayList<BankModel> arrayList,purposeList;
    /**
     * An empty string means "not chosen". The spinner listeners reset these to empty at position
     * 0, and the pay click rejects empty selectedBank or purposeCode.
     */
    private String selectedBank="",selectedShortName="",selectedPurpose = "",purposeCode = "";
    ContAdapter adapter;
    Dialog curDialog;
    /**
     * Matched in onRequestPermissionsResult to tell the contacts permission request apart from
     * other results.
     */
    private static final int PERMISSION_REQUEST_CODE = 202;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_payment);
        back= findViewById(R.id.back);
        etBranchCode = findViewById(R.id.etBranchCode);
        etAccountNumber = findViewById(R.id.etAccountNumber);
        etNumber = findViewById(R.id.etNumber);
        etName = findViewById(R.id.etName);
        etAmount = findViewById(R.id.etAmount);
        etNotes = findViewById(R.id.etNotes);
        checkbox = findViewById(R.id.checkbox);
        btnPay = findViewById(R.id.btnPay);
        ivContacts = findViewById(R.id.ivContacts);
        spinner = findViewById(R.id.spinner);
        spinnerPurpose = findViewById(R.id.spinnerPurpose);
        tvSpinner = findViewById(R.id.tvSpinner);
        tvSpinnerPurpose = findViewById(R.id.tvSpinnerPurpose);
        RelativeLayout rlSpinner = findViewById(R.id.rlSpinner);
        RelativeLayout rlSpinnerPurpose = findViewById(R.id.rlSpinnerPurpose);
        ivBank = findViewById(R.id.ivBank);

        // Created before getBanks runs, because getBanks shows this dialog at once.
        progressDialog = progressBarDialog(this, "Please wait", false, false);

        purposeList = new ArrayList<>();
        // The placeholder's empty code keeps purposeCode empty when position 0 is chosen, so
        // validation fails until a real purpose is picked.
        purposeList.add(new BankModel(R.drawable.white,"--Select Purpose--",""));
        purposeList.add(new BankModel(R.drawable.white,"Family Support","0251"));
        purposeList.add(new BankModel(R.drawable.white,"Education","0336"));
        purposeList.add(new BankModel(R.drawable.white,"Business","0112"));
        purposeList.add(new BankModel(R.drawable.white,"Transport","0358"));
        purposeList.add(new BankModel(R.drawable.white,"Credit Card Payment","0307"));
        purposeList.add(new BankModel(R.drawable.white,"Medical Payment","0252"));
        purposeList.add(new BankModel(R.drawable.white,"Online Purchase","0315"));
        purposeList.add(new BankModel(R.drawable.white,"Miscellaneous Payments","0350"));

        // These labels must stay in the same order as purposeList, because the listener uses the
        // spinner position to index purposeList directly.
        String[] purpose = new String[]{"--Select Purpose--", "Family Support","Education","Business","Transport","Credit Card Payment","Medical Payment","Online Purchase","Miscellaneous Payments"};
        spinnerPurpose.setAdapter(new bankNamesAdapter(BankPaymentActivity.this, R.layout.custom_spinner, purpose,purposeList));
        spinnerPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 clears the selection and greys the label. Any other position copies
                // that entry's name and code, so picking "Business" (position 3) sets purposeCode
                // to "0112".
                if (position == 0){
                    selectedPurpose = "";
                    purposeCode = "";
                    tvSpinnerPurpose.setTextColor(Color.parseColor("#939393"));
                }else {
                    selectedPurpose = purposeList.get(position).getName();
                    purposeCode = purposeList.get(position).getShortName();
                    tvSpinnerPurpose.setTextColor(Color.parseColor("#000000"));
                }
                // Set in both branches, so going back to position 0 shows the placeholder text
                // again.
                tvSpinnerPurpose.setText(purposeList.get(position).getName());
                // Clears the "Required!" error the pay click may have put on this label.
                tvSpinnerPurpose.setError(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the permission granted, the dialog opens at once. Otherwise the request is
                // made and onRequestPermissionsResult opens the dialog once the user has answered.
                if (ContextCompat.checkSelfPermission(BankPaymentActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    promptContactsDialog();
                } else {
                    ActivityCompat.requestPermissions(BankPaymentActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_REQUEST_CODE);
                }
            }
        });
        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the spinner opens. When no view has focus,
                // requireNonNull throws, and the catch still lets performClick below open the
                // spinner.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(),0);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
                spinner.performClick();
            }
        });
        rlSpinnerPurpose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same keyboard handling as the bank spinner, here for the purpose spinner.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(),0);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
                spinnerPurpose.performClick();
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branch code and notes are read but are not among the required fields.
                String branchCode = etBranchCode.getText().toString().trim();
                String accountNumber = etAccountNumber.getText().toString().trim();
                String number = etNumber.getText().toString().trim();
                // The emptiness check below runs on formatPhone's result, not on the raw text,
                // which is why an empty result is reported as "Invalid Number!".
                number = formatPhone(number);
                String name = etName.getText().toString().trim();
                String amount = etAmount.getText().toString().trim();
                String notes = etNotes.getText().toString().trim();

                // There is no early return: every missing field gets its own error, so the user
                // sees all problems in one tap. The bank and purpose checks rely on the spinner
                // listeners having stored non-empty values.
                if (accountNumber.isEmpty() || number.isEmpty() || name.isEmpty() || amount.isEmpty()
                        || selectedBank.isEmpty() || purposeCode.isEmpty()){
                    if (accountNumber.isEmpty())
                        etAccountNumber.setError("Required!");
                    if (amount.isEmpty())
                        etAmount.setError("Required!");
                    if (name.isEmpty())
                        etName.setError("Required!");
                    if (number.isEmpty())
                        etNumber.setError("Invalid Number!");
                    if (selectedBank.isEmpty())
                        tvSpinner.setError("Required!");
                    if (purposeCode.isEmpty())
                        tvSpinnerPurpose.setError("Required!");
                }else {
                    // The same formatted number goes in as both the contact phone and the
                    // recipient. The sender is the app-wide phone_without_plus value, the purpose
                    // code travels in the comment field, and the request id starts empty.
                    PaymentModel paymentModel = new PaymentModel();
                    paymentModel.setAccountNUmber(accountNumber);
                    paymentModel.setPaymentType("ibft");
                    paymentModel.setAmount(amount);
                    paymentModel.setBankName(selectedBank);
                    paymentModel.setBankShortName(selectedShortName);
                    paymentModel.setcPhone(number);
                    paymentModel.setTo(number);
                    paymentModel.setFrom(MyApplication.phone_without_plus);
                    paymentModel.setNotes(notes);
                    paymentModel.setcName(name);
                    paymentModel.setReqId("");
                    paymentModel.setComment(purposeCode);
                    // The checkbox state is passed on as the addEntry flag.
                    paymentModel.setAddEntry(checkbox.isChecked());
                    // The activity itself is passed as the context for paymentInitiate.
                    paymentInitiate(BankPaymentActivity.this,paymentModel);
                }
            }
        });
        getBanks();
    }

    /**
     * Shows the progress dialog, then posts with no body. On success it fills the bank spinner and
     * installs its listener, so until a response arrives the spinner has no adapter and
     * selectedBank stays empty.
     */
    private void getBanks() {
        progressDialog.show();
        StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, "https://payments.example/api/easypaisa/ibft/banklist", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    // Any code other than 200 shows the response's "error" text. If that key is
                    // missing, getString throws and the catch below shows the generic message
                    // instead.
                    if (code == 200) {
                        JSONObject data = object.getJSONObject("data");
                        JSONArray arr = data.getJSONArray("Banks");
                        // Labels and models are built side by side, each with a placeholder at
                        // index 0, so server entry i sits at position i + 1. A reply with two
                        // banks gives arrays of length 3.
                        arrayList = new ArrayList<>();
                        String[] spinnerBankNames = new String[arr.length() + 1];
                        spinnerBankNames[0] = "--Select Bank--";
                        arrayList.add(new BankModel(R.drawable.white,"--Select Bank--",""));
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject jsonObject = arr.getJSONObject(i);
                            String bankName = jsonObject.getString("BankName");
                            String bankTitle = jsonObject.getString("BankTitle");
                            String bankShortName = jsonObject.getString("BankShortName");
                            // The label shows the full name with the short name in brackets. The
                            // model keeps the two apart for selection.
                            spinnerBankNames[i + 1] = bankName+"("+bankShortName+")";
                            // Fallback logo, used when no keyword below matches.
                            int imageResource = R.drawable.ic_group_1;

                            // Pick the bank logo by matching keywords in the bank name
                            String temp = bankName.toLowerCase();

                            // The first branch whose keyword the name contains wins. A longer
                            // keyword tested earlier therefore takes precedence over a shorter
                            // keyword it contains that is tested later. Reordering branches can
                            // change which logo a bank gets, and a name matching no keyword keeps
                            // the fallback.
                            if (temp.contains("allied")){
                                imageResource = R.drawable.allied;
                            }else if (temp.contains("meezan")){
                                imageResource = R.drawable.meezan;
                            }else if (temp.contains("askari")){
                                imageResource = R.drawable.askari;
                            }else if (temp.contains("apna")){
                                imageResource = R.drawable.apnamicro;
                            }else if (temp.contains("baraka")){
                                imageResource = R.drawable.baraka;
                            }else if (temp.contains("alfalah")){
                                imageResource = R.drawable.alfla;
                            }else if (temp.contains("habib metropolitan")){
                                imageResource = R.drawable.habibmetro;
                            }else if (temp.contains("burj")){
                                imageResource = R.drawable.burj;
                            }else if (temp.contains("bankislami")){
                                imageResource = R.drawable.bankislami;
                            }else if (temp.contains("khyber")){
                                imageResource = R.drawable.bankofkhayber;
                            }else if (temp.contains("punjab")){
                                imageResource = R.drawable.bop;
                            }else if (temp.contains("citibank")){
                                imageResource = R.drawable.citi;
                            }else if (temp.contains("dubai")){
                                imageResource = R.drawable.dubai;
                            }else if (temp.contains("faysal")){
                                imageResource = R.drawable.faysal;
                            }else if (temp.contains("habib")){
                                imageResource = R.drawable.bnkalhabib;
                            }else if (temp.contains("habib metropolitan")){
                                imageResource = R.drawable.habibmetro;
                            }else if (temp.contains("js")){
                                imageResource = R.drawable.jsbank;
                            }else if (temp.contains("kasb")){
                                imageResource = R.drawable.ic_group_1;
                            }else if (temp.contains("mcb")){
                                imageResource = R.drawable.mcb;
                            }else if (temp.contains("nib")){
                                imageResource = R.drawable.nib;
                            }else if (temp.contains("samba")){
                                imageResource = R.drawable.samba;
                            }else if (temp.contains("sadapay")){
                                imageResource = R.drawable.sadapay;
                            }else if (temp.contains("soneri")){
                                imageResource = R.drawable.soneri;
                            }else if (temp.contains("silk")){
                                imageResource = R.drawable.silkbank;
                            }else if (temp.contains("chartered")){
                                imageResource = R.drawable.standc;
                            }else if (temp.contains("sindh")){
                                imageResource = R.drawable.sindhi;
                            }else if (temp.contains("summit")){
                                imageResource = R.drawable.summit;
                            }else if (temp.contains("united")){
                                imageResource = R.drawable.ubl;
                            }else if (temp.contains("microfinance")){
                                imageResource = R.drawable.jazzcash;
                            }else if (temp.contains("mobilink")){
                                imageResource = R.drawable.mobilinkmicro;
                            }else if (temp.contains("nrsp")){
                                imageResource = R.drawable.nrsp;
                            }else if (temp.contains("finca")){
                                imageResource = R.drawable.finca;
                            }else if (temp.contains("telenor ") || temp.contains("tameer")){
                                imageResource = R.drawable.telenor;
                            }else if (temp.contains("first women")){
                                imageResource = R.drawable.firstmicrofinance;
                            }else if (temp.contains("national")){

                            }else if (temp.contains("mcb")){
                                imageResource = R.drawable.mcb;
                            }else if (temp.contains("icbc")){
                                imageResource = R.drawable.icbc;
                            }else if (temp.contains("mcb arif")){
                                imageResource = R.drawable.mcbarif;
                            }else if (temp.contains("finja")){
                                imageResource = R.drawable.finja;
                            }else if (temp.contains("nayapay")){
                                imageResource = R.drawable.nayapay;
                            }else if (temp.contains("zarai")){
                                imageResource = R.drawable.zarai;
                            }else if (temp.contains("paymax")){

                            }

                            // Stores the chosen logo, the name and the short name, so the
                            // selection listener can read all three by position.
                            arrayList.add(new BankModel(imageResource,bankName,bankShortName));
                        }
                        // The adapter receives both the label array and the model list, which must
                        // have the same length and order.
                        spinner.setAdapter(new bankNamesAdapter(BankPaymentActivity.this, R.layout.custom_spinner, spinnerBankNames,arrayList));
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Position 0 clears both names and hides the logo. Any other
                                // position stores that bank's name and short name for the pay
                                // click and shows the logo.
                                if (position == 0) {
                                    selectedBank = "";
                                    selectedShortName = "";
                                    ivBank.setVisibility(View.GONE);
                                    tvSpinner.setTextColor(Color.parseColor("#939393"));
                                }else if (position == 1){
                                    selectedBank = arrayList.get(position).getName();
                                    selectedShortName = arrayList.get(position).getShortName();
                                    ivBank.setVisibility(View.VISIBLE);
                                    tvSpinner.setTextColor(Color.parseColor("#000000"));
                                } else {
                                    selectedBank = arrayList.get(position).getName();
                                    selectedShortName = arrayList.get(position).getShortName();
                                    ivBank.setVisibility(View.VISIBLE);
                                    tvSpinner.setTextColor(Color.parseColor("#000000"));
                                }
                                // Runs for every position, including the placeholder, whose white
                                // image is set while the view is hidden.
                                ivBank.setImageResource(arrayList.get(position).getImage());
                                tvSpinner.setText(arrayList.get(position).getName());
                                // Clears the "Required!" error the pay click may have set on this
                                // label.
                                tvSpinner.setError(null);
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    } else {
                        String error = object.getString("error");
                        Toast.makeText(BankPaymentActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(BankPaymentActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
                // Reached after success, a server error and a parse failure alike, since the catch
                // does not rethrow, so the progress dialog never stays open after a response.
                progressDialog.dismiss();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure the spinner stays without banks, so selectedBank remains
                // empty and the pay click keeps reporting it as required.
                try {
                    Toast.makeText(BankPaymentActivity.this, "Network error!", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The app's one request queue, built from the application context, is shared by every call.
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // 30-second timeout with zero retries, so the POST is sent only once. With no retries, the
        // backoff multiplier has no effect.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        // Caching is off, so every call fetches a fresh list.
        request.setShouldCache(false);
        queue.add(request);
    }
    private void promptContactsDialog() {
        // Each call builds a new dialog and stores it in curDialog, which selectContact later
        // dismisses.
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        try{
            // Stored customers for the current business, matched below by phone number.
            ArrayList<CommonModel> dbNames = MyApplication.DA.getCustomersPhone(MyApplication.business_id);
            ArrayList<ContactsModel> contactsModels = new ArrayList<>();
            String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
            // Phone rows come sorted by display name. A null cursor leaves the list empty, but the
            // dialog still opens with an empty adapter.
            Cursor cursor = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, "display_name ASC");
            // Holds the previous row's number. Only adjacent duplicates are dropped, so two rows
            // of one contact with the same number give one entry, while the same number under two
            // separated names gives two.
            String phNo = "";
            if (cursor != null) {
                while (cursor.moveToNext()){
                    try {
                        // Spaces are removed before the duplicate check and the customer match, so
                        // "0300 1234567" and "03001234567" compare equal.
                        String phoneNumber = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ","");
                        if (!phNo.equals(phoneNumber)) {
                            phNo = phoneNumber;
                            String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            if (name == null) name = "";
                            // Only the first character of the first word is kept as the initial,
                            // so "ali khan" gives "A".
                            String[] nInitials = name.trim().split(" ");
                            StringBuilder initials = new StringBuilder();
                            // A missing or empty name leaves the initials empty.
                            if (nInitials.length > 0 && !nInitials[0].isEmpty()) {
                                initials
                                        .append(nInitials[0], 0, 1);
                            }
                            ContactsModel contactModel = new ContactsModel();
                            // Defaults for a contact that matches no stored customer: not
                            // existing, type 0, empty id.
                            contactModel.setExists(false);
                            contactModel.setType(0);
                            contactModel.setSwitchId("");
                            contactModel.setName(name);
                            contactModel.setNumber(phoneNumber);
                            contactModel.setInitials(initials.toString().toUpperCase());
                            // The first stored customer whose phone equals the stripped number
                            // exactly replaces the device name and supplies the type and id. No
                            // normalisation beyond space removal is applied.
                            for (int i = 0;i<dbNames.size();i++){
                                if (phoneNumber.equals(dbNames.get(i).getPhone())) {
                                    contactModel.setName(dbNames.get(i).getName());
                                    contactModel.setExists(true);
                                    contactModel.setType(dbNames.get(i).getClientType());
                                    contactModel.setSwitchId(dbNames.get(i).getId());
                                    break;
                                }
                            }
                            contactsModels.add(contactModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                cursor.close();
            }
            adapter = new ContAdapter(BankPaymentActivity.this, contactsModels);
            recyclerView.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The null check covers a first open in which loading failed before an adapter
                // existed.
                if (adapter != null)
                    adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        Objects.requireNonNull(curDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is checked again rather than read from grantResults, so the dialog opens
        // only if READ_CONTACTS is now granted. A refusal shows a toast.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                promptContactsDialog();
            } else {
                Toast.makeText(this, "Permission required!", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Fills the name and the raw contact number, leaving formatting to the pay click, and moves
     * focus to the amount. curDialog must already have been created by promptContactsDialog, or
     * the dismiss call has no dialog to close.
     */
    public void selectContact(String name, String number) {
        etName.setText(name);
        etNumber.setText(number);
        etAmount.requestFocus();
        curDialog.dismiss();
    }
}
