/*
 * Collects a contact's bank or wallet account details and sends them through the inherited
 * paymentInitiate, either as an account inquiry for a saved contact or, in anonymous mode, as a
 * transfer to a typed phone number. onCreate reads the intent extras, binds views, chooses which
 * controls to show for the mode, wires the click handlers and finally calls getBanks. getBanks
 * either fills the bank spinner from a server list or, for pType "e2e", fixes the wallet choice
 * without a request. The spinner listeners write selectedBank, selectedShortName and purposeCode,
 * and the save and pay handlers read these fields. onResume reloads the contact's stored accounts
 * and, with onTrimMemory, shows a lock screen after the app has been hidden.
 */
package com.eldetec.digikhata.activity.payments;

import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.referrals.adapter.bankNamesAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.BankModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Relies on inherited helpers that are not defined here, such as loadLanguage, progressBarDialog,
 * formatPhone, askAccountWhatsApp, paymentInitiate, getBankLogo, current_date_time and
 * sendClientAccountsToFirebase.
 */
public class BankAccountActivity extends ParentClass {


    ImageButton ibBack;
    EditText etAccountNumber;
    Spinner spinner;
    ImageView ivBank;
    private TextView tvBankName;
    TextView tvSpinner;
    EditText etBankName;
    private Button btnSave;
    TextView tvname;
    private TextView tvSpinnerPurpose;
    EditText etAccountHolder;
    private RecyclerView recyclerView;
    LinearLayout linearAddBank;
    TextInputLayout tilBankName;
    TextInputLayout tilAccountNumber;
    TextInputLayout tilAccountHolder;
    String name;
    /**
     * Starts true, so the first resume after Lock is raised launches the lock screen; the else
     * branch in onResume sets it back to true.
     */
    private boolean Minimize=true;
    /**
     * Raised by onTrimMemory when the UI is hidden and a lock method is on, and cleared in
     * onResume once the lock screen has been started, so the lock screen opens once per hide.
     */
    private boolean Lock=false;
    private Dialog progressDialog;
    /**
     * arrayList holds the contact's stored accounts, filled by getBankAccounts and trimmed by
     * deleteAccount. purposeList is built only in anonymous IBFT mode, and its indexes must match
     * the purpose spinner positions.
     */
    private ArrayList<BankModel> arrayList,purposeList;
    Spinner spinnerPurpose;
     /**
      * cId is the key the database calls use to read, update and delete this contact's accounts.
      */
     private String cId="";
    private String cName="";
    private String cNumber="";
    private String bank="";
    private String anonymous="";
    private String pType="";
    private String epAccount="920000000000";
    private String ibftAccount = "00000000000000000";
    /**
     * An empty string means no bank is chosen. The save handler checks it together with
     * selectedShortName, the pay handler checks it alone, and both refuse to continue while it is
     * empty.
     */
    private String selectedBank="";
    private String selectedShortName="";
    private LinearLayout linearWhatsApp;
    private LinearLayout linearSms;
    private EditText etSelect;
    private TextView tvDont;
    private Button btnProceed;
    private Button btnVerify;
    private TextView txtTop;
    private TextView txtPhone;
    private TextView txtStatus;
    private TextView txtUserName;
    private RelativeLayout rlInputs;
    private EditText etNumber;
    private EditText etPhone;
  private View view;
  private EditText etName;
  private Button btnPay;
    private EditText edAmount;
    private TextInputLayout tilAmount;
    private TextInputLayout tilName;
    private EditText etAmount;
    private TextInputLayout tilPhone;
    ImageView ivArrow;
    ImageView ivArrowPurpose;
    private String accNumber="";
    /**
     * purposeCode is sent as the payment comment for non-wallet transfers, and an empty value
     * blocks the transfer; it is reset to empty when the placeholder row is picked.
     */
    private String selectedPurpose="";
    private String purposeCode="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_bank_account);
        SharedPreferenceClass.getInstance(getApplicationContext());
        // Stores the shared database helper on MyApplication.DA, which getBankAccounts,
        // accountSaved and deleteAccount use later, so this has to happen before onResume runs.
        MyApplication.DA = DatabaseAssist.getInstance(BankAccountActivity.this);
        cId=getIntent().getStringExtra("cId");
        cNumber=getIntent().getStringExtra("phone");
        // anonymous is compared with equals without a null check, here and again in getBanks, so
        // callers must always supply it; pType is null-checked everywhere it is read.
        anonymous=getIntent().getStringExtra("anonymous");
        pType=getIntent().getStringExtra("pType");
       name=getIntent().getStringExtra("name");
       etName=findViewById(R.id.etName);
       txtTop=findViewById(R.id.txtTop);
       tvDont=findViewById(R.id.tvDont);
       etNumber=findViewById(R.id.etNumber);
       etPhone=findViewById(R.id.etPhone);
       linearAddBank=findViewById(R.id.linearAddBank);
       recyclerView=findViewById(R.id.recyclerView);
       linearWhatsApp=findViewById(R.id.linearWhatsApp);
       linearSms=findViewById(R.id.linearSms);
       etSelect=findViewById(R.id.etSelect);
       view=findViewById(R.id.view);
        btnSave=findViewById(R.id.btnSave);
       btnProceed=findViewById(R.id.btnProceed);
       btnVerify=findViewById(R.id.btnVerify);
       rlInputs=findViewById(R.id.rlInputs);
       btnPay=findViewById(R.id.btnPay);
        tvname = findViewById(R.id.tvname);
        tilName = findViewById(R.id.tilName);
        tilAmount = findViewById(R.id.tilAmount);
        etAmount = findViewById(R.id.etAmount);
        tilPhone = findViewById(R.id.tilPhone);
        ivArrow=findViewById(R.id.ivArrow);
        tilBankName=findViewById(R.id.tilBankName);
        tilAccountHolder=findViewById(R.id.tilAccountHolder);
        tilAccountNumber=findViewById(R.id.tilAccountNumber);
        etBankName = findViewById(R.id.etBankName);
        etAccountHolder = findViewById(R.id.etAccountHolder);
        etAccountNumber = findViewById(R.id.etAccountNumber);
        btnSave=findViewById(R.id.btnSave);
        ibBack=findViewById(R.id.ibBack);
        ImageButton ibInfo = findViewById(R.id.ibInfo);
        spinner = findViewById(R.id.spinner);
        ivBank = findViewById(R.id.ivBank);
        tvBankName = findViewById(R.id.tvBankName);
        tvSpinner = findViewById(R.id.tvSpinner);
        RelativeLayout rlSpinner = findViewById(R.id.rlSpinner);
        RelativeLayout rlSpinnerPurpose = findViewById(R.id.rlSpinnerPurpose);
        tvSpinnerPurpose = findViewById(R.id.tvSpinnerPurpose);
        ivArrowPurpose = findViewById(R.id.ivArrowPurpose);
        spinnerPurpose = findViewById(R.id.spinnerPurpose);
         ViewUtils.appendAndSetText(new StringBuilder().append(getString(R.string.ask)),name," via",tvname);
        txtTop.setText(getString(R.string.bank_deatil)+" "+name+" ");
        arrayList=new ArrayList<>();

       recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(BankAccountActivity.this,RecyclerView.VERTICAL,false));
        progressDialog = progressBarDialog(this, "Please wait", false, false);
       // Anonymous mode turns the screen into a transfer form: verify, proceed and save are
       // hidden, and pay, phone and amount are shown.
       if(anonymous.equals("yes")){
           btnVerify.setVisibility(View.GONE);
           btnProceed.setVisibility(View.GONE);
           btnPay.setVisibility(View.VISIBLE);
           btnSave.setVisibility(View.GONE);
           tilPhone.setVisibility(View.VISIBLE);
           tilAmount.setVisibility(View.VISIBLE);
           txtTop.setText("Send Money");
           if (pType != null){
               if (!pType.isEmpty()){
                   if (pType.equals("ibft")){
                       purposeList=new ArrayList<>();
                       // Row 0 is a placeholder with an empty code, so choosing it leaves
                       // purposeCode empty and the pay handler keeps asking for a purpose.
                       purposeList.add(new BankModel(R.drawable.white,"--Select Purpose--",""));
                       purposeList.add(new BankModel(R.drawable.white,"Family Support","0251"));
                       purposeList.add(new BankModel(R.drawable.white,"Education","0336"));
                       purposeList.add(new BankModel(R.drawable.white,"Business","0112"));
                       purposeList.add(new BankModel(R.drawable.white,"Transport","0358"));
                       purposeList.add(new BankModel(R.drawable.white,"Credit Card Payment","0307"));
                       purposeList.add(new BankModel(R.drawable.white,"Medical Payment","0252"));
                       purposeList.add(new BankModel(R.drawable.white,"Online Purchase","0315"));
                       purposeList.add(new BankModel(R.drawable.white,"Miscellaneous Payments","0350"));
                       // The labels must stay in the same order as purposeList, because the
                       // listener looks up the code by spinner position; for example, position 2
                       // ("Education") sets purposeCode to "0336".
                       String[] Bnk = {"--Select Purpose--","Family Support", "Education", "Business",
                            "Transport","Credit Card Payment","Medical Payment", "Online Purchase",
                            "Miscellaneous Payments"};
                       spinnerPurpose.setAdapter(new bankNamesAdapter(BankAccountActivity.this, R.layout.custom_spinner,Bnk,purposeList));

                       spinnerPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                           @Override
                           public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                               // The placeholder clears both purpose fields and greys the label,
                               // while a real row turns the label black; in both cases the label
                               // then shows the row name and any earlier "Required!" error is
                               // cleared.
                               if (position == 0) {
                                   selectedPurpose="";
                                   purposeCode="";
                                   tvSpinnerPurpose.setTextColor(Color.parseColor("#939393"));

                               } else {
                                   selectedPurpose = purposeList.get(position).getName();
                                   purposeCode = purposeList.get(position).getShortName();
                                  tvSpinnerPurpose.setTextColor(Color.parseColor("#000000"));

                               }
                               tvSpinnerPurpose.setText(purposeList.get(position).getName());
                               tvSpinnerPurpose.setError(null);
                           }

                           @Override
                           public void onNothingSelected(AdapterView<?> parentView) {
                           }

                       });
                       // The purpose row is made visible only in anonymous IBFT mode; in every
                       // other mode it keeps its layout default and purposeCode stays empty.
                       rlSpinnerPurpose.setVisibility(View.VISIBLE);
                   }
               }
           }
       }
       else {
           // Outside anonymous mode, pType only changes the heading, and only for "e2e"; the bank
           // choice itself is made in getBanks.
           if (pType != null){
               if (!pType.isEmpty()) {
                   if (pType.equals("e2e")){
                       txtTop.setText("Add Easypaisa Account");
                   }
               }
           }
       }
        linearWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the contact for their account details through a messaging app, using the
                // phone number from the intent; the SMS handler below makes the same call with the
                // "sms" channel.
                askAccountWhatsApp(BankAccountActivity.this,cNumber,"whatsapp");

            }
        });
        linearSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askAccountWhatsApp(BankAccountActivity.this,cNumber,"sms");
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accNumber=etAccountNumber.getText().toString().trim();
                // An inquiry needs a chosen bank with a short name and a typed account number; if
                // any is missing, a single toast is shown and nothing is sent.
                if(selectedBank.isEmpty()||selectedShortName.isEmpty()||accNumber.isEmpty())
                {
                    Toast.makeText(BankAccountActivity.this, "Enter all details!", Toast.LENGTH_SHORT).show();
                }
                else{
                    PaymentModel paymentModel=new PaymentModel();
                    paymentModel.setBankName(selectedBank);
                    paymentModel.setBankShortName(selectedShortName);
                    paymentModel.setAccountNUmber(accNumber);
                    paymentModel.setTo(formatPhone(cNumber));
                    paymentModel.setFrom(MyApplication.phone_without_plus);
                    // An inquiry always carries amount "1", the "Miscellaneous Payments" comment
                    // and an empty request id. The recipient is the contact's phone after
                    // formatPhone, and the sender is the user's own number without a plus sign.
                    paymentModel.setAmount("1");
                    paymentModel.setComment("Miscellaneous Payments");
                    paymentModel.setReqId("");
                  // The wallet is matched by name, ignoring case, and its account number is passed
                  // through formatPhone before an "e2e_inquiry" is sent; every other bank sends
                  // the number as typed with "ibft_inquiry".
                  if (selectedBank.equalsIgnoreCase("easypaisa")){
                      String updatedAccNo=formatPhone(accNumber);
                      paymentModel.setAccountNUmber(updatedAccNo);
                      paymentModel.setPaymentType("e2e_inquiry");
                  }
                  else{
                      paymentModel.setPaymentType("ibft_inquiry");
                  }
                     paymentInitiate(BankAccountActivity.this,paymentModel);
                }
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount=etAmount.getText().toString().trim();
                // The phone is formatted before the check, so a number that formatPhone turns into
                // an empty string is reported as an invalid mobile number, not as a missing one.
                String phone=formatPhone(etPhone.getText().toString().trim());
                String accNo=etAccountNumber.getText().toString().trim();
                // When any field is empty, each missing field gets its own error at the same time,
                // so the user sees every problem at once and nothing is sent.
                if(selectedBank.isEmpty()||accNo.isEmpty()||phone.isEmpty()||amount.isEmpty())
                {
                    if (amount.isEmpty()) {
                        etAmount.setError("Required!");
                    }
                    if (accNo.isEmpty()) {
                        etAccountNumber.setError("Required!");
                    }
                    if (phone.isEmpty()) {
                      etPhone.setError("Mobile # invalid!");
                    }
                    if (selectedBank.isEmpty()) {
                        tvSpinner.setError("Required!");
                    }
                }
                else{

                    PaymentModel paymentModel=new PaymentModel();
                    paymentModel.setAccountNUmber(accNo);
                    paymentModel.setAmount(amount);
                    paymentModel.setBankName(selectedBank);
                    paymentModel.setBankShortName(selectedShortName);
                    // In a transfer, the typed phone is both the recipient and the customer phone,
                    // while the sender is again the user's own number.
                    paymentModel.setcPhone(phone);
                    paymentModel.setTo(phone);
                    paymentModel.setFrom(MyApplication.phone_without_plus);
                    paymentModel.setReqId("");
                    // For the wallet, the account number must also pass formatPhone; an empty
                    // result marks the account as invalid instead of sending the payment.
                    if (selectedBank.toLowerCase().equals("easypaisa")){
                        String updateNo=formatPhone(accNo);
                        if (!updateNo.isEmpty()){
                            paymentModel.setAccountNUmber(updateNo);
                            paymentModel.setPaymentType("e2e");
                         paymentInitiate(BankAccountActivity.this,paymentModel);
                        }
                        else{
                            etAccountNumber.setError("Invalid Account!");
                        }
                    }
                    else{
                            // Any other bank also needs a chosen purpose; its code goes into the
                            // comment field and the payment type is "ibft".
                            if (!purposeCode.isEmpty()){
                                paymentModel.setComment(purposeCode);
                                paymentModel.setPaymentType("ibft");
                                paymentInitiate(BankAccountActivity.this,paymentModel);

                            }
                            else {
                                tvSpinnerPurpose.setError("Required!");
                            }
                    }

                }
            }
        });
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the row hides the soft keyboard and then opens the spinner. getCurrentFocus is
        // null when no view has focus, so requireNonNull throws and the catch lets the spinner
        // open anyway.
        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(inputManager).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
                spinner.performClick();
            }
        });
        // Works like the bank row above, but opens the purpose spinner.
        rlSpinnerPurpose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(inputManager).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
                spinnerPurpose.performClick();
            }
        });
        // Called last so that every view and field getBanks writes to, including the progress
        // dialog, is already set.
        getBanks();



    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared goBack flag whenever this screen comes to the front.
        if(MyApplication.goBack)
            MyApplication.goBack=false;
        if(Lock)
        {
            if(Minimize)
            {
                // The lock screen is started with NO_HISTORY, so it is not kept in the back stack
                // after it closes; the "call" extra names where the request came from.
                Intent intent = new Intent(BankAccountActivity.this, LockScreenActivty.class);
                intent.putExtra("call","AddContactManually");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
                Lock=false;
            }
            else{
                Minimize=true;
            }
        }
        // Runs on every resume, so accounts added or removed while the user was on another screen
        // appear when they return.
        getBankAccounts();


    }
    private void getBankAccounts(){

        // Reads the contact's stored account rows by cId. A null cursor is skipped, and an empty
        // one leaves arrayList as it was, because the clear happens only when there are rows.
        Cursor c=MyApplication.DA.getClientBank(cId);
        if(c!=null)
        {
            if(c.getCount()>0)
            {
                arrayList.clear();
                while (c.moveToNext())
                {
                    BankModel bankModel=new BankModel();
                    String bankName=c.getString(c.getColumnIndexOrThrow("bankName"));
                    // Rows whose bank name is "CNIC" are left out, so only bank and wallet
                    // accounts reach the list; getColumnIndexOrThrow throws if any named column is
                    // missing from the cursor.
                    if(!bankName.equals("CNIC")){
                        bankModel.setId(c.getString(c.getColumnIndexOrThrow("id")));
                        bankModel.setName(bankName);
                        bankModel.setShortName(c.getString(c.getColumnIndexOrThrow("bankShortName")));
                        bankModel.setAccount(c.getString(c.getColumnIndexOrThrow("accountNumber")));
                        bankModel.setImage(getBankLogo(bankName));
                        arrayList.add(bankModel);

                    }
                }
                PaymentModel paymentModel=new PaymentModel();
                paymentModel.setcId(cId);
                paymentModel.setcName(name);
                paymentModel.setcPhone(cNumber);

            }
            // The cursor is closed only in the non-null branch, after all rows have been read.
            c.close();
        }
    }
    // Loads the bank list from the server for IBFT (or when no type is given); for e2e, Easypaisa is preselected.
    private void getBanks() {
        if (pType == null || pType.isEmpty() || pType.equals("ibft")){
                    // The dialog is dismissed after the success handler finishes, even when
                    // parsing throws, and also in the error listener, so it never stays on screen
                    // after a reply.
                    progressDialog.show();
                    StringRequest sr = new StringRequest(Request.Method.POST, "https://ledger.example/api/easypaisa/ibft/banklist", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                // The server reports success with a "code" field of 200; any other
                                // code shows the reply's "error" text as a toast and leaves the
                                // spinner unchanged.
                                if (code == 200) {
                                    JSONObject jsonData = jsonObject.getJSONObject("data");
                                    JSONArray jsonArray = jsonData.getJSONArray("Banks");
                                    // The spinner keeps its own list: getBankAccounts refills the field on every resume.
                                    final ArrayList<BankModel> arrayList = new ArrayList<>();
                                    String[] Bnk;
                                    // IBFT lists a placeholder plus the server banks, so the label
                                    // array has n+1 slots; any other type also puts the wallet at
                                    // index 1, giving n+2 slots. For example, with 3 banks, IBFT
                                    // has 4 entries and the other mode has 5, with server bank i
                                    // at index i+2.
                                    if(pType!=null&&!pType.isEmpty()&&pType.equals("ibft")){
                                            Bnk=new String[jsonArray.length() + 1];
                                            Bnk[0] = "--Select Bank--";
                                            arrayList.add(new BankModel(R.drawable.white, "--Select Bank--",""));
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject banks = jsonArray.getJSONObject(i);
                                                String name = banks.getString("BankName");
                                                String bankTitle = banks.getString("BankTitle");
                                                String shortName = banks.getString("BankShortName");
                                                // Each label reads "name(short name)", while the
                                                // model list keeps the plain name and short name
                                                // that the listener copies into the selection
                                                // fields.
                                                Bnk[i+1] = name + "(" + shortName + ")";
                                                arrayList.add(new BankModel(R.drawable.white, name, shortName));
                                            }
                                    }
                                    else{
                                            Bnk=new String[jsonArray.length() + 2];
                                            Bnk[0] = "--Select Bank--";
                                            Bnk[1] = "Easypaisa(EP)";
                                            arrayList.add(new BankModel(R.drawable.white, "--Select Bank--",""));
                                            arrayList.add(new BankModel(R.drawable.easypaisa, "Easypaisa","EP"));
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject banks = jsonArray.getJSONObject(i);
                                                String name = banks.getString("BankName");
                                                String bankTitle = banks.getString("BankTitle");
                                                String shortName = banks.getString("BankShortName");
                                                Bnk[i+2] = name + "(" + shortName + ")";
                                                arrayList.add(new BankModel(getBankLogo(name), name, shortName));
                                            }
                                    }

                                    spinner.setAdapter(new bankNamesAdapter(BankAccountActivity.this, R.layout.custom_spinner,Bnk,arrayList));

                                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                                            // Position 0 clears the selection, hides the logo and
                                            // empties the account number, so switching back to the
                                            // placeholder also discards a typed number.
                                            if (position == 0) {
                                                selectedBank="";
                                                selectedShortName="";
                                                ivBank.setVisibility(View.GONE);
                                                tvSpinner.setTextColor(Color.parseColor("#939393"));
                                                etAccountNumber.setText("");

                                            } else {
                                                if (position==1){
                                                    selectedBank = arrayList.get(position).getName();
                                                    selectedShortName = arrayList.get(position).getShortName();
                                                    ivBank.setVisibility(View.VISIBLE);
                                                    tvSpinner.setTextColor(Color.parseColor("#000000"));
                                                }
                                                else{
                                                    selectedBank = arrayList.get(position).getName();
                                                    selectedShortName = arrayList.get(position).getShortName();
                                                    ivBank.setVisibility(View.VISIBLE);
                                                    tvSpinner.setTextColor(Color.parseColor("#000000"));
                                                }

                                            }
                                            // The logo and label are read from the same list index
                                            // as the spinner position, which is why the label
                                            // array and the model list must be filled in the same
                                            // order.
                                            ivBank.setImageResource(arrayList.get(position).getImage());

                                            tvSpinner.setText(arrayList.get(position).getName());
                                            tvSpinner.setError(null);
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parentView) {
                                        }

                                    });
                                    // For a saved contact, the first entry whose name equals bank
                                    // is selected and the loop stops there; if none matches, the
                                    // spinner stays on the placeholder. The account field is then
                                    // filled from accNumber.
                                    if(anonymous.equals("no"))
                                    {
                                        for(int i=0;i<arrayList.size();i++)
                                        {
                                            if(bank.equals(arrayList.get(i).getName()))
                                            {
                                                spinner.setSelection(i);
                                                break;
                                            }
                                        }
                                        etAccountNumber.setText(accNumber);

                                    }
                                } else {
                                    String error = jsonObject.getString("error");
                                    Toast.makeText(BankAccountActivity.this, error, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                            progressDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                // Any Volley failure, timeouts included, shows one generic network
                                // toast and closes the dialog.
                                Toast.makeText(BankAccountActivity.this, "Network error!", Toast.LENGTH_LONG).show();
                               progressDialog.dismiss();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }){
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        String key = SharedPreferenceClass.getValue("authToken", "");
                        // Sends the stored auth token in a "token" header; if no token is stored,
                        // an empty string is sent.
                        params.put("token",SharedPreferenceClass.getValue("authToken", ""));
                        return params;
                    }
                };
                    RequestQueue rq = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                    int socketTimeout = 30000;
                    // Uses a 30-second timeout with zero retries, so a slow reply goes straight to
                    // the error listener. Caching is off, so each call fetches a new list.
                    RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 0,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    sr.setRetryPolicy(retryPolicy);
                    sr.setShouldCache(false);
                    rq.add(sr);
        }
        else{
                    // For "e2e", the wallet is fixed without any request, and the dropdown arrow
                    // is made INVISIBLE so its space in the layout is kept. A pType other than
                    // null, empty, "ibft" or "e2e" does nothing, and the spinner stays empty.
                    if (pType.equals("e2e")){
                        selectedBank="Easypaisa";
                        selectedShortName="EP";
                        ivBank.setVisibility(View.VISIBLE);
                        ivArrow.setVisibility(View.INVISIBLE);
                        ivBank.setImageResource(R.drawable.easypaisa);
                        tvSpinner.setText("Easypaisa");
                    }
        }
    }
    public void accountSaved() {
        String bankNumber=etAccountNumber.getText().toString().trim();
        // Writes the current spinner choice and the typed account number for this contact. A
        // positive row count means the update happened, so the screen closes; zero leaves the user
        // on the form with a failure toast.
        int update_row=MyApplication.DA.updateBankDetails(cId,selectedBank,selectedShortName,bankNumber);
        if(update_row>0)
        {
            Toast.makeText(BankAccountActivity.this, "Bank details updated!", Toast.LENGTH_SHORT).show();
            finish();
        }
        else{
            Toast.makeText(BankAccountActivity.this, "Bank details not updated!", Toast.LENGTH_SHORT).show();
        }

    }
    public void deleteAccount(BankModel item, int position) {
        String updated_date_time=current_date_time();
        // Passes the current timestamp with the account id. Only a positive result removes the
        // item from arrayList, matched as an object rather than by position, and pushes the
        // contact accounts to Firebase.
        int getId=MyApplication.DA.deleteClientAccount(item.getId(),updated_date_time);
        if(getId>0)
        {
            arrayList.remove(item);
             sendClientAccountsToFirebase(MyApplication.DA);
        }

    }

    // Requests the lock screen on next resume when the UI was hidden and a passcode or fingerprint is enabled.
    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN is delivered when the app's whole UI leaves the screen. The
        // passcode setting is stored as the string "true" and the fingerprint setting as a
        // boolean, and either one is enough to raise Lock.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            String passcodeType=EnablePassCodeActivty.getPREF_PassCodeEnabled(BankAccountActivity.this);
            boolean finger=SharedPreferenceClass.getBooleanValue("fingerprint",false);
            if(passcodeType.equals("true")||finger){
                Lock=true;
            }
        }

    }
}
