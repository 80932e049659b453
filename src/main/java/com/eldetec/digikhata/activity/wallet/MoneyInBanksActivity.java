/*
 * Shows the list of banks for adding money, together with a debit/credit card option whose label,
 * enabled state and visibility come from stored preference values. onCreate reads the intent
 * extras and preferences, sets up the search box and card row, then either builds the bank adapter
 * from the list already held in MyApplication.list or, when that list is null or empty, calls
 * getBanks to fetch it. getBanks refills the same shared list and creates the adapter when the
 * server answers with code 200. The search box filters through the adapter only once one exists.
 */
package com.eldetec.digikhata.activity.wallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Adapter.BanksAdapter;
import com.eldetec.digikhata.activity.wallet.DebitCredit.DebitCard;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoneyInBanksActivity extends ParentClass {
    RecyclerView recyclerView;
    EditText etSearch;
    ImageView ivClear;
    ProgressDialog progressDialog;
    BanksAdapter banksAdapter;
    ImageButton back;
    TextView tvCard;
    String debit_credit_comming_soon;
    LinearLayout linearDC;
    TextView txtcomingCard;
    String debit_credit_active;
    String bank_deposit_active;
    LinearLayout linearBankDeposit;
    TextView tvFreeCard;
    String lan = "";
    /**
     * Parsed from the CardAPI_in preference in onCreate; a value above zero moves CardAPI_Msg from
     * tvFreeCard to txtcomingCard while keeping the card row clickable.
     */
    double CardAPI_in = 0;
    TextView tvTop;
    String type;
    /**
     * subscriptionId, subText and subPrice come from the intent and are only forwarded to
     * BanksAdapter; subText also becomes the title when type is "sms".
     */
    int subscriptionId;
    String subText;
    double subPrice;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lan=loadLanguage();

        setContentView(R.layout.activity_pay_fast_bank);
        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        etSearch=(EditText)findViewById(R.id.etSearch);
        ivClear=(ImageView)findViewById(R.id.ivClear);
        back=(ImageButton)findViewById(R.id.back);
        tvTop=(TextView)findViewById(R.id.tvTop);
        linearDC=(LinearLayout) findViewById(R.id.linearDC);
        linearBankDeposit=(LinearLayout) findViewById(R.id.linearBankDeposit);
        txtcomingCard=(TextView) findViewById(R.id.txtcomingCard);
        tvFreeCard=(TextView) findViewById(R.id.tvFreeCard);
        tvCard=(TextView)findViewById(R.id.tvCard);
        // Missing extras fall back to 0 for the numbers and null for the strings; a null type
        // later selects the default money_in title.
        try {
            subscriptionId=getIntent().getIntExtra("subscriptionId",0);
            type=getIntent().getStringExtra("type");
            subText=getIntent().getStringExtra("subText");
            subPrice=getIntent().getDoubleExtra("subPrice",0);

        } catch (Exception e) {
            // If reading the extras throws, only the id and price are reset; type and subText keep
            // whatever was assigned before the failure.
            subscriptionId=0;
            subPrice=0;

        }

        debit_credit_comming_soon=SharedPreferenceClass.getValue("debit_credit_comming_soon","");
        // Double.parseDouble throws on a non-numeric stored value and nothing here catches it, so
        // CardAPI_in must hold a number.
        CardAPI_in = Double.parseDouble(SharedPreferenceClass.getValue("CardAPI_in","0"));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(MoneyInBanksActivity.this, LinearLayoutManager.VERTICAL, false));

        progressDialog = new ProgressDialog(MoneyInBanksActivity.this);

        etSearch.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Until getBanks has created an adapter, typing only changes the clear
                        // icon and no filtering happens.
                        if (banksAdapter != null) {
                            banksAdapter.getFilter().filter(s);
                        }

                        if (s.length() == 0) {
                            ivClear.setVisibility(View.INVISIBLE);
                        }
                        else {
                            ivClear.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                }
        );

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Setting the text to empty fires onTextChanged with length 0, which sets the icon
                // to INVISIBLE, so it ends INVISIBLE rather than GONE and the adapter is filtered
                // with an empty string.
                ivClear.setVisibility(View.GONE);
                etSearch.setText("");
            }
        });

        linearDC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card screen is opened with placeholder extras: type "j", an empty type2, "0"
                // for mobile and amount, and the literal string "null" for the other three.
                Intent intent = new Intent(MoneyInBanksActivity.this, DebitCard.class);
                intent.putExtra("type", "j");
                intent.putExtra("type2", "");
                intent.putExtra("reqMobileNum", "0");
                intent.putExtra("reqAmount", "0");
                intent.putExtra("cid", "null");
                intent.putExtra("req_from_name", "null");
                intent.putExtra("userMobile", "null");
                startActivity(intent);
            }
        });

        // Checked first: a value containing the character '1' anywhere, so "10" as well, shows
        // "Coming Soon" and disables the row whatever CardAPI_in holds.
        if (debit_credit_comming_soon!=null&&debit_credit_comming_soon.contains("1")){
            txtcomingCard.setText("Coming Soon");
            tvFreeCard.setVisibility(View.GONE);
            txtcomingCard.setVisibility(View.VISIBLE);
            linearDC.setEnabled(false);
            linearDC.setClickable(false);
        }else if (CardAPI_in>0){
            txtcomingCard.setText(SharedPreferenceClass.getValue("CardAPI_Msg",""));
            tvFreeCard.setVisibility(View.GONE);
            txtcomingCard.setVisibility(View.VISIBLE);
            linearDC.setEnabled(true);
            linearDC.setClickable(true);


        }else{
            tvFreeCard.setText(SharedPreferenceClass.getValue("CardAPI_Msg",""));
            tvFreeCard.setVisibility(View.VISIBLE);
            txtcomingCard.setVisibility(View.GONE);
            linearDC.setEnabled(true);
            linearDC.setClickable(true);
        }

        String debit_credit_text=SharedPreferenceClass.getValue("debit_credit_text","");
        if (!debit_credit_text.isEmpty()){
            // The stored text is split on ';' and the formatted limit is placed between the first
            // two parts, e.g. "A;B" with no debit_credit_maxAmt stored gives "ARs.10,000B". The
            // text needs a non-empty part after the ';' because debitCredit[1] is read and split
            // drops a trailing empty part.
            String[] debitCredit=debit_credit_text.split(";");
            double maxAMount=Double.parseDouble(SharedPreferenceClass.getValue("debit_credit_maxAmt","10000"));
            // Locale.US grouping: 25000.0 formats as "25,000" and 1500.5 as "1,500.5".
            String num=NumberFormat.getNumberInstance(Locale.US).format(maxAMount);
            tvCard.setText(debitCredit[0]+"Rs."+num+debitCredit[1]);
            tvCard.setVisibility(View.VISIBLE);
        }
        else{
            tvCard.setVisibility(View.GONE);
        }

        debit_credit_active=SharedPreferenceClass.getValue("debit_credit_active","");
        bank_deposit_active=SharedPreferenceClass.getValue("bank_deposit_active","");

        // Any debit_credit_active value containing '0' hides the card row.
        if (debit_credit_active!=null&&debit_credit_active.contains("0")){
            linearDC.setVisibility(View.GONE);
        }
        else{
            linearDC.setVisibility(View.VISIBLE);
        }

        if (bank_deposit_active!=null&&bank_deposit_active.contains("0")){
            linearBankDeposit.setVisibility(View.GONE);
        }
        else{
            linearBankDeposit.setVisibility(View.GONE);
        }

        // Runs after the visibility checks above, so for type "sms" the card row is hidden
        // whatever debit_credit_active says.
        if (type!=null&&type.equals("sms")){
            tvTop.setText(subText);
            linearDC.setVisibility(View.GONE);
        }else{
            tvTop.setText(R.string.money_in);
        }

        // MyApplication.list is shared across screens; when it already holds banks they are reused
        // and no request is made.
        if (MyApplication.list!=null&&MyApplication.list.size()!=0) {
            String payfast_banks_text=SharedPreferenceClass.getValue("payfast_banks_text","");
            String payFastText="";
            // Same ';' rule as the card text: payfast_banks_text needs a non-empty second part,
            // with the payfast_banks_maxAmt limit (default 10000) inserted between the two parts.
            if (!payfast_banks_text.isEmpty()){
                String[] bankText=payfast_banks_text.split(";");
                double maxAMount=Double.parseDouble(SharedPreferenceClass.getValue("payfast_banks_maxAmt","10000"));
                String num=NumberFormat.getNumberInstance(Locale.US).format(maxAMount);
                payFastText=bankText[0]+"Rs."+num+bankText[1];
            }

            // The adapter takes the shared list itself, BankAPI_in parsed as a number (non-numeric
            // text throws), BankAPI_Msg, the payFast text and the subscription extras from the
            // intent.
            banksAdapter = new BanksAdapter(MoneyInBanksActivity.this, MyApplication.list, Double.parseDouble(SharedPreferenceClass.getValue("BankAPI_in","0")), SharedPreferenceClass.getValue("BankAPI_Msg",""), true, payFastText,subscriptionId,subText,subPrice);
            recyclerView.setAdapter(banksAdapter);
        }else {
            getBanks();
        }
    }
    /**
     * Fetches the PayFast bank list for wallet 1 into MyApplication.list and then builds the
     * adapter; the progress dialog stays up until a response or error arrives.
     */
    private void getBanks() {
        // Clearing rather than replacing keeps one shared list instance and stops a repeated call
        // from adding duplicate banks.
        if (MyApplication.list==null) {
            MyApplication.list = new ArrayList<>();
        }else {
            MyApplication.list.clear();
        }
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        String integrityToken=SharedPreferenceClass.getValue("integrityToken","");
        // All parameters go in the query string even though the request is a POST; phone,
        // integrity token and IP are inserted as they are, without URL encoding.
        String url =Urls.urls+"api/bank/list?phone="+ MyApplication.phone_without_plus+"&intToken="+integrityToken+"&source=Android&ip="+MyApplication.ipAddress+"&bank_source=payFast&walletId=1";
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST , url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");

                    // Any other code only dismisses the dialog: the list stays empty, no adapter
                    // is set and no message is shown.
                    if (code==200){
                        JSONObject dataObject=jsonObject.getJSONObject("data");
                        JSONArray jsonArray=dataObject.getJSONArray("data");
                        // Each entry needs bank_name, icon, code and bank_hint. A missing key
                        // throws into the catch below, which dismisses the dialog and keeps the
                        // entries added so far.
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject object = jsonArray.getJSONObject(i);
                            String name= object.getString("bank_name");
                            String logo= object.getString("icon");
                            String code2= object.getString("code");
                            String bank_hint= object.getString("bank_hint");
                            bankModel bankModel = new bankModel();
                            bankModel.setLogo(logo);
                            bankModel.setCode(code2);
                            bankModel.setDigits(bank_hint);
                            bankModel.setName(name);
                            MyApplication.list.add(bankModel);
                        }
                        // Built the same way as in onCreate; a missing second ';' part throws into
                        // the catch below after the banks were already added to the list.
                        String payfast_banks_text=SharedPreferenceClass.getValue("payfast_banks_text","");
                        String payFastText="";
                        if (!payfast_banks_text.isEmpty()){
                            String[] bankText=payfast_banks_text.split(";");
                            double maxAMount=Double.parseDouble(SharedPreferenceClass.getValue("payfast_banks_maxAmt","10000"));
                            String num=NumberFormat.getNumberInstance(Locale.US).format(maxAMount);
                            payFastText=bankText[0]+"Rs."+num+bankText[1];
                        }
                        banksAdapter = new BanksAdapter(MoneyInBanksActivity.this, MyApplication.list, Double.parseDouble(SharedPreferenceClass.getValue("BankAPI_in","0")), SharedPreferenceClass.getValue("BankAPI_Msg",""), true, payFastText,subscriptionId,subText,subPrice);
                        recyclerView.setAdapter(banksAdapter);
                    }

                    // Placed after the adapter is set so the dialog covers both parsing and list
                    // creation.
                    progressDialog.dismiss();

                } catch (Exception e) {
                    // Parsing failures reach the user as the raw exception text in a long toast.
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(MoneyInBanksActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors dismiss the dialog first, then show the Volley error
                // text.
                progressDialog.dismiss();
                try {
                    Toast.makeText(MoneyInBanksActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // The timeout is in milliseconds, so 150 seconds; with a retry count of -1 Volley makes no
        // retry, and the first timeout or failure goes straight to the error listener.
        int DefaultTimeout = 150000;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off so each visit that reaches getBanks asks the server again.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }
}
