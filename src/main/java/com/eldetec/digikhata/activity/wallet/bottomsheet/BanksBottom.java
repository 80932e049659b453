/*
 * Presents a bottom sheet of ways to pay in (bank deposit, two mobile-wallet account entries,
 * debit card, a bill-payment option, a bank list and a card-terminal option), plus a list of
 * recently used banks. The constructors copy availability flags, charges and limits from
 * SharedPreferenceClass into fields, so the sheet shows the stored values as they were when it was
 * constructed. onCreateView reads those fields to show, hide, enable or label each row. It must
 * create the recycler list before Banks() runs, because Banks() clears that list and refills it
 * from a POST to the history API. limitText() runs last and writes the per-source limit sentences.
 * Each row's click either starts an activity with subscription extras or calls bankDeposit() on
 * the host activity, and then dismisses the sheet.
 */
package com.eldetec.digikhata.activity.wallet.bottomsheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.pos.DigiPOSActivity;
import com.eldetec.digikhata.activity.pos.POSIntroActivity;
import com.eldetec.digikhata.activity.wallet.Adapter.MoneyInHistoryBanksAdapter;
import com.eldetec.digikhata.activity.wallet.AddAccountNumberActivity;
import com.eldetec.digikhata.activity.wallet.BuyAirtimeActivity;
import com.eldetec.digikhata.activity.wallet.DebitCredit.DebitCard;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.MoneyInBanksActivity;
import com.eldetec.digikhata.activity.wallet.PromptActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.activity.wallet.oneBill.OneBillHomeActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BanksBottom extends BottomSheetDialogFragment {
    TextView pow2, powBy;
    View view;
    String lan = "";
    RecyclerView recyclerView;
    MoneyInHistoryBanksAdapter walletDetailAdapter;
    ArrayList<bankModel> list;
    /**
     * Stays 0 with the shorter constructors and is passed on as the "subscriptionId" extra and to
     * the history adapter, together with text and price.
     */
    int subscriptionId;
    String type,cid;
    RelativeLayout rLjazz,rleasypaisa;
    /**
     * Starts empty. The debit-card click compares it with "airtime" to choose the branch that
     * finishes a BuyAirtimeActivity host, and passes it on as "type2".
     */
    String strtext="";
    /**
     * These request values go out as debit-card extras. When one is null or empty it is replaced
     * by "0" (amount, mobile number) or by the literal string "null" (names, user mobile, cid).
     */
    String reqAmount;
    String reqUserMobile;
    String req_from_name;
    String userMobile;
    Context context;
    /**
     * Flags are read as strings. An "active" flag hides its row when it contains "0", and a
     * "comming_soon" flag disables its row when it contains "1". A null flag (no-arg constructor)
     * or an empty one (preference default) leaves the row shown and enabled.
     */
    String payfast_banks_active,payfast_banks_comming_soon,debit_credit_active,debit_credit_comming_soon,easypaisa_comming_soon,jazzcash_active,easypaisa_active,jazzcash_comming_soon,one_bill_active,one_bill_comming_soon;
    String payfast_banks_charges,debit_credit_charges,jazzcash_charges,easypaisa_charges,bank_deposit_active;
    private TextView txtcomingCard;
    String bank_deposit_comming_soon;
    LinearLayout banks,linearDC;
    private TextView txtCSBD,tvFreeBD,tvFreeCard,tvFreeJC,tvFreeEP;
    TextView tvFreeOneBill;
    RelativeLayout linearBankDeposit,linearOneBill,linearCards;
    /**
     * Subscription price, forwarded as the "subPrice" extra and to the adapter. It is 0.0 unless
     * the five-argument constructor sets it.
     */
    double price;
    TextView tvDeposit,tv1Bill,tvJC,tvEP,tvCard;

    /**
     * A value above 0 replaces the free label on the bank-deposit row with a "Charges N%" label.
     * 0, the default when the key is unset, shows the free label.
     */
    private double bank_depositcharges;
    LinearLayout linearProgress;
    LinearLayout linearBanks;
    /**
     * For each source, a value above 0 puts the source's stored message in its charge label. A
     * value of 0 puts the message in its free label instead.
     */
    private double jazzCash_in, easyPaisa_in, BankAPI_in, CardAPI_in;
    LinearLayout logopayonebill,linearpayfastlogo;
    TextView top,topChoose; TextView tvRecent;
    TextView tctcharg,txtcharges,txtchargesbil, txtchargesbill;
    TextView txdc;
    TextView txtcomingone,txtcomingonebill;
    TextView txtcomingdebit, txtcomingSelectbank;
    /**
     * The framework calls this constructor when it recreates the fragment. All flags then stay
     * null, every charge stays 0, and type and text are null, so every row shows as enabled and
     * free.
     */
    public BanksBottom() {
    }

    /**
     * With this constructor the subscription fields keep their defaults, so rows forward
     * subscriptionId 0, subText null and subPrice 0.0.
     */
    @SuppressLint("ValidFragment")
    public BanksBottom(Context context, String type) {
        this.context=context;
        this.type=type;
        payfast_banks_active=SharedPreferenceClass.getValue("payfast_banks_active","");
        payfast_banks_comming_soon=SharedPreferenceClass.getValue("payfast_banks_comming_soon","");
        debit_credit_active=SharedPreferenceClass.getValue("debit_credit_active","");
        debit_credit_comming_soon=SharedPreferenceClass.getValue("debit_credit_comming_soon","");
        easypaisa_comming_soon=SharedPreferenceClass.getValue("easypaisa_comming_soon","");
        jazzcash_active=SharedPreferenceClass.getValue("jazzcash_active","");
        easypaisa_active=SharedPreferenceClass.getValue("easypaisa_active","");
        jazzcash_comming_soon=SharedPreferenceClass.getValue("jazzcash_comming_soon","");
        one_bill_active=SharedPreferenceClass.getValue("1Bill_active","");
        one_bill_comming_soon=SharedPreferenceClass.getValue("one_bill_comming_soon","");
        payfast_banks_charges=SharedPreferenceClass.getValue("payfast_bankscharges","");
        debit_credit_charges=SharedPreferenceClass.getValue("debitcreditcharges","");
        jazzcash_charges=SharedPreferenceClass.getValue("jazzcashcharges","");
        easypaisa_charges=SharedPreferenceClass.getValue("easypaisacharges","");
        bank_deposit_active=SharedPreferenceClass.getValue("bank_deposit_active","");
        // A missing key falls back to "0". A stored value that is not a number makes
        // Double.parseDouble throw NumberFormatException during construction.
        bank_depositcharges=Double.parseDouble(SharedPreferenceClass.getValue("bank_depositcharges","0"));
        bank_deposit_comming_soon=SharedPreferenceClass.getValue("bank_deposit_comming_soon","");
        jazzCash_in=Double.parseDouble(SharedPreferenceClass.getValue("jazzCash_in","0"));
        easyPaisa_in=Double.parseDouble(SharedPreferenceClass.getValue("easyPaisa_in","0"));
        BankAPI_in=Double.parseDouble(SharedPreferenceClass.getValue("BankAPI_in","0"));
        CardAPI_in=Double.parseDouble(SharedPreferenceClass.getValue("CardAPI_in","0"));
    }
    /**
     * Shown as the sheet header when type is "sms", and forwarded as the "subText" extra.
     */
    String text;
    /**
     * Reads the same preferences as the two-argument constructor and also keeps the subscription
     * values that rows and the adapter forward.
     */
    public BanksBottom(Context context, String type, String text, int subscriptionId, double price) {
        this.context=context;
        this.type=type;
        this.text=text;
        this.price=price;
        this.subscriptionId=subscriptionId;
        payfast_banks_active=SharedPreferenceClass.getValue("payfast_banks_active","");
        payfast_banks_comming_soon=SharedPreferenceClass.getValue("payfast_banks_comming_soon","");
        debit_credit_active=SharedPreferenceClass.getValue("debit_credit_active","");
        debit_credit_comming_soon=SharedPreferenceClass.getValue("debit_credit_comming_soon","");
        easypaisa_comming_soon=SharedPreferenceClass.getValue("easypaisa_comming_soon","");
        jazzcash_active=SharedPreferenceClass.getValue("jazzcash_active","");
        easypaisa_active=SharedPreferenceClass.getValue("easypaisa_active","");
        jazzcash_comming_soon=SharedPreferenceClass.getValue("jazzcash_comming_soon","");
        one_bill_active=SharedPreferenceClass.getValue("1Bill_active","");
        one_bill_comming_soon=SharedPreferenceClass.getValue("one_bill_comming_soon","");
        payfast_banks_charges=SharedPreferenceClass.getValue("payfast_bankscharges","");
        debit_credit_charges=SharedPreferenceClass.getValue("debitcreditcharges","");
        jazzcash_charges=SharedPreferenceClass.getValue("jazzcashcharges","");
        easypaisa_charges=SharedPreferenceClass.getValue("easypaisacharges","");
        bank_deposit_active=SharedPreferenceClass.getValue("bank_deposit_active","");
        bank_depositcharges=Double.parseDouble(SharedPreferenceClass.getValue("bank_depositcharges","0"));
        bank_deposit_comming_soon=SharedPreferenceClass.getValue("bank_deposit_comming_soon","");
        jazzCash_in=Double.parseDouble(SharedPreferenceClass.getValue("jazzCash_in","0"));
        easyPaisa_in=Double.parseDouble(SharedPreferenceClass.getValue("easyPaisa_in","0"));
        BankAPI_in=Double.parseDouble(SharedPreferenceClass.getValue("BankAPI_in","0"));
        CardAPI_in=Double.parseDouble(SharedPreferenceClass.getValue("CardAPI_in","0"));
    }

    /**
     * For each of five sources, a non-empty stored text is split at ";" and "Rs." plus the
     * formatted limit is inserted between the first two parts. For example, the text "Up to ;per
     * day" with a limit of 10000 becomes "Up to Rs.10,000per day". The text must contain at least
     * one ';' so that split[1] exists, and anything after a second ';' is dropped. An empty text
     * hides the label.
     */
    private void limitText() {
        String oneBill=SharedPreferenceClass.getValue("one_bill_text","");
        String debitCredit=SharedPreferenceClass.getValue("debit_credit_text","");
        String jazzcash=SharedPreferenceClass.getValue("jazzcash_text","");
        String easypaisa=SharedPreferenceClass.getValue("easypaisa_text","");
        String bankdeposit=SharedPreferenceClass.getValue("bank_deposit_text","");
        if (!bankdeposit.isEmpty()){
            String[] split=bankdeposit.split(";");
            // Every limit has its own key. Every default is 10000 except the 1Bill limit, whose
            // default is 250000.
            double disCodAmount= Double.parseDouble(SharedPreferenceClass.getValue("bank_deposit_maxAmt","10000"));
            // The parts are joined with no spaces added, so any spacing must be in the stored
            // text. Locale.US groups thousands with commas, so 2500.5 prints as "2,500.5".
            tvDeposit.setText(""+split[0]+"Rs."+ NumberFormat.getNumberInstance(Locale.US).format(disCodAmount)+""+split[1]);
            tvDeposit.setVisibility(View.VISIBLE);
        }else {
            tvDeposit.setVisibility(View.GONE);
        }

        if (!oneBill.isEmpty()){
            String[] split=oneBill.split(";");
            double disCodAmount= Double.parseDouble(SharedPreferenceClass.getValue("oneBill_maxLimit","250000"));
            tv1Bill.setText(""+split[0]+"Rs."+ NumberFormat.getNumberInstance(Locale.US).format(disCodAmount)+""+split[1]);
            tv1Bill.setVisibility(View.VISIBLE);
        }else {
            tv1Bill.setVisibility(View.GONE);
        }
        if (!jazzcash.isEmpty()){
            String[] split=jazzcash.split(";");
            double disCodAmount= Double.parseDouble(SharedPreferenceClass.getValue("jazzcash_maxAmt","10000"));
            tvJC.setText(""+split[0]+"Rs."+ NumberFormat.getNumberInstance(Locale.US).format(disCodAmount)+""+split[1]);
            tvJC.setVisibility(View.VISIBLE);
        }else {
            tvJC.setVisibility(View.GONE);
        }
        if (!easypaisa.isEmpty()){
            String[] split=easypaisa.split(";");
            double disCodAmount= Double.parseDouble(SharedPreferenceClass.getValue("easypaisa_maxAmt","10000"));
            tvEP.setText(""+split[0]+"Rs."+ NumberFormat.getNumberInstance(Locale.US).format(disCodAmount)+""+split[1]);
            tvEP.setVisibility(View.VISIBLE);
        }else {
            tvEP.setVisibility(View.GONE);
        }
        if (!debitCredit.isEmpty()){
            String[] split=debitCredit.split(";");
            double disCodAmount= Double.parseDouble(SharedPreferenceClass.getValue("debit_credit_maxAmt","10000"));
            tvCard.setText(""+split[0]+"Rs."+ NumberFormat.getNumberInstance(Locale.US).format(disCodAmount)+""+split[1]);
            tvCard.setVisibility(View.VISIBLE);
        }else {
            tvCard.setVisibility(View.GONE);
        }
    }

    /**
     * Runs asynchronously: it queues the request and returns at once, and the handlers below
     * update the views later. The list is cleared first so that a second call does not duplicate
     * entries.
     */
    public void Banks() {
        list.clear();
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String clientToken = SharedPreferenceClass.getValue("atToken", "");
        String auth = "Bearer " + clientToken;
        // All parameters travel in the query string with walletId fixed at 1, and the POST body is
        // empty.
        String wallethistory = Urls.urls + "api/historyApi?userId=" + userId + "&userMobile=" + MyApplication.phone_without_plus + "&source=digikhata&walletId=1&device_id=" + androidId + "";
        StringRequest getData = new StringRequest(Request.Method.POST, wallethistory, new Response.Listener<String>() {
            @Override
            public void onResponse(String responses) {
                try {
                    JSONObject jsonObject = new JSONObject(responses);
                    int code = jsonObject.getInt("code");
                    // The value is discarded. If the "message" key is missing, JSONException is
                    // thrown and the catch below leaves the list unshown.
                    jsonObject.getString("message");
                    // Any code other than 200 changes nothing, so the progress view stays visible
                    // and the recent list stays hidden.
                    if (code == 200) {
                        banks.setVisibility(View.VISIBLE);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Each entry becomes one bankModel. A missing field throws JSONException
                        // and ends the loop; entries added before it stay in the list, but no
                        // adapter is set.
                        for (int m = 0; m < jsonArray.length(); m++) {
                            JSONObject object = jsonArray.getJSONObject(m);
                            String bankName = object.getString("BankName");
                            String accountNumber = object.getString("accountNumber");
                            String bankIcon = object.getString("bankIcon");
                            String bankid = object.getString("bank_id");
                            // bank_id is read twice because the same value fills both the code and
                            // the bankId of the model.
                            String bank_id = object.getString("bank_id");
                            String paymentSource = object.getString("paymentSource");
                            bankModel myList = new bankModel();
                            myList.setLogo(bankIcon);
                            myList.setCode(bank_id);
                            myList.setName(bankName);
                            myList.setAccount_number(accountNumber);
                            myList.setBankId(bankid);
                            myList.setStatus(paymentSource);
                            list.add(myList);
                        }
                        // A new adapter is built on each successful response and receives the
                        // subscription values so its rows can forward them. If the fragment is
                        // detached, requireActivity throws and the catch below absorbs it.
                        walletDetailAdapter = new MoneyInHistoryBanksAdapter(requireActivity(), list,subscriptionId,text,price);
                        recyclerView.setAdapter(walletDetailAdapter);
                        tvRecent.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // This is the only place the progress view is hidden.
                        linearProgress.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // requireActivity throws IllegalStateException once the fragment is no longer
                    // attached, for example after the sheet was dismissed before the error
                    // arrived. The try block stops that from crashing the app.
                    Toast.makeText(requireActivity(), error.toString(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The header name is lower-case "authorization" and its value is the Bearer token
                // built above.
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("authorization", auth);
                return params;
            }
        };
        // The app's shared request queue is used, so opening the sheet starts no new threads.
        RequestQueue cartRequest = VolleySingleton.getInstance(requireActivity().getApplicationContext()).getRequestQueue();
        // Sets a 150000 ms (150 s) timeout. A max-retry count of -1 fails Volley's attempt check
        // on the first retry, so a timeout fails without resending and the 1.0 backoff multiplier
        // has no effect.
        getData.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        // Caching is off, so each opening of the sheet fetches fresh history.
        getData.setShouldCache(false);
        cartRequest.add(getData);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Every view used later in onCreateView, in limitText() and in the Banks() response
        // handler is bound here. Those methods must therefore run after this block.
        view = inflater.inflate(R.layout.fragment_banks_bottom_new, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        rLjazz = view.findViewById(R.id.rLjazz);
        rleasypaisa = view.findViewById(R.id.linearEasypaisa);
        tvFreeOneBill=view.findViewById(R.id.tvFreeOneBill);
        txtcomingone=view.findViewById(R.id.txtcomingone);
        linearProgress=view.findViewById(R.id.linearProgress);
        banks=view.findViewById(R.id.banks);
        linearDC=view.findViewById(R.id.linearDC);
        linearBankDeposit=view.findViewById(R.id.linearBankDeposit);
        tvFreeBD=view.findViewById(R.id.tvFreeBD);
        tvFreeJC=view.findViewById(R.id.tvFreeJC);
        tvFreeEP=view.findViewById(R.id.tvFreeEP);
        linearOneBill=view.findViewById(R.id.linearOneBill);
        linearCards=view.findViewById(R.id.linearCards);
        txtcomingonebill=view.findViewById(R.id.txtcomingOneBill);
        txtCSBD=view.findViewById(R.id.txtCSBD);
        txtcomingCard=view.findViewById(R.id.txtcomingCard);
        tvFreeCard=view.findViewById(R.id.tvFreeCard);
        tvDeposit=view.findViewById(R.id.tvDeposit);
        tv1Bill=view.findViewById(R.id.tv1Bill);
        tvJC=view.findViewById(R.id.tvJC);
        tvEP=view.findViewById(R.id.tvEP);
        tvCard=view.findViewById(R.id.tvCard);
        top=view.findViewById(R.id.top);
        topChoose=view.findViewById(R.id.topChoose);
        linearBanks=view.findViewById(R.id.linearBanks);
        tvRecent=view.findViewById(R.id.tvRecent);

        // The bill-payment row is hidden when its flag contains "0". The "sms" check at the end
        // can also hide it.
        if (one_bill_active!=null&& one_bill_active.contains("0")){
            linearOneBill.setVisibility(View.GONE);
        }else {
            linearOneBill.setVisibility(View.VISIBLE);
        }

        linearOneBill.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireActivity(), OneBillHomeActivity.class);
            startActivity(intent);
        });
        linearCards.setOnClickListener(v -> {
            dismiss();
            // A missing "isDigiPOS" flag counts as false and opens the intro screen rather than
            // the terminal screen.
            Boolean getValue = SharedPreferenceClass.getBooleanValue("isDigiPOS", false);
            if (getValue){
                Intent intent = new Intent(requireActivity(), DigiPOSActivity.class);
                startActivity(intent);
            }else {
                Intent intent = new Intent(requireActivity(), POSIntroActivity.class);
                startActivity(intent);
            }

        });
        lan = SharedPreferenceClass.getValue("language", "");

        TextView txtcomingBank = view.findViewById(R.id.txtcoming);
        // Creates the list that Banks() clears and fills, and attaches it to recyclerView with a
        // wrap-content vertical manager. Banks() is called only after this line.
        list= BusinessUtils.initRecyclerList(recyclerView, new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));

        // The coming-soon check comes first, so a coming-soon row never shows charges even when
        // bank_depositcharges is above 0.
        if (bank_deposit_comming_soon!=null&&bank_deposit_comming_soon.contains("1")) {
            txtCSBD.setText("Coming Soon");
            tvFreeBD.setVisibility(View.GONE);
            txtCSBD.setVisibility(View.VISIBLE);
            // setEnabled(false) is what blocks the click. setOnClickListener later makes the view
            // clickable again, but a disabled view does not deliver clicks.
            linearBankDeposit.setEnabled(false);
            linearBankDeposit.setClickable(false);
        } else if (bank_depositcharges>0) {
            // For example, a charge of 2.5 shows "Charges 2.5%", and 1500 shows "Charges 1,500%".
            txtCSBD.setText("Charges "+ (NumberFormat.getNumberInstance(Locale.US).format(bank_depositcharges))+ "%");
            tvFreeBD.setVisibility(View.GONE);
            txtCSBD.setVisibility(View.VISIBLE);
            linearBankDeposit.setEnabled(true);
            linearBankDeposit.setClickable(true);
        } else {
            tvFreeBD.setVisibility(View.VISIBLE);
            txtCSBD.setVisibility(View.GONE);
            linearBankDeposit.setEnabled(true);
            linearBankDeposit.setClickable(true);
        }
        if (jazzcash_comming_soon!=null&&jazzcash_comming_soon.contains("1")) {
            txtcomingone.setText("Coming Soon");
            tvFreeJC.setVisibility(View.GONE);
            txtcomingone.setVisibility(View.VISIBLE);
            rLjazz.setEnabled(false);
            rLjazz.setClickable(false);
        } else if (jazzCash_in>0) {
            txtcomingone.setText(SharedPreferenceClass.getValue("jazzCash_Msg",""));
            tvFreeJC.setVisibility(View.GONE);
            txtcomingone.setVisibility(View.VISIBLE);
            rLjazz.setEnabled(true);
            rLjazz.setClickable(true);
        } else {
            tvFreeJC.setText(SharedPreferenceClass.getValue("jazzCash_Msg",""));
            tvFreeJC.setVisibility(View.VISIBLE);
            txtcomingone.setVisibility(View.GONE);
            rLjazz.setEnabled(true);
            rLjazz.setClickable(true);
        }
        // Both values are read once here and used by the bill-payment block further down.
        String oneBill_Msg=SharedPreferenceClass.getValue("oneBill_Msg","");
        String oneBill_charges=SharedPreferenceClass.getValue("oneBill_charges","");
        // For EasyPaisa, txtcomingBank (R.id.txtcoming) serves as the charge label.
        if (easypaisa_comming_soon!=null&&easypaisa_comming_soon.contains("1")) {
            txtcomingBank.setText("Coming Soon");
            tvFreeEP.setVisibility(View.GONE);
            txtcomingBank.setVisibility(View.VISIBLE);
            rleasypaisa.setEnabled(false);
            rleasypaisa.setClickable(false);
        } else if (easyPaisa_in>0) {
            txtcomingBank.setText(SharedPreferenceClass.getValue("easyPaisa_Msg",""));
            tvFreeEP.setVisibility(View.GONE);
            txtcomingBank.setVisibility(View.VISIBLE);
            rleasypaisa.setEnabled(true);
            rleasypaisa.setClickable(true);
        } else {
            tvFreeEP.setText(SharedPreferenceClass.getValue("easyPaisa_Msg",""));
            tvFreeEP.setVisibility(View.VISIBLE);
            txtcomingBank.setVisibility(View.GONE);
            rleasypaisa.setEnabled(true);
            rleasypaisa.setClickable(true);
        }

        if (debit_credit_comming_soon!=null&&debit_credit_comming_soon.contains("1")) {
            txtcomingCard.setText("Coming Soon");
            tvFreeCard.setVisibility(View.GONE);
            txtcomingCard.setVisibility(View.VISIBLE);
            linearDC.setEnabled(false);
            linearDC.setClickable(false);
        } else if (CardAPI_in>0) {
            txtcomingCard.setText(SharedPreferenceClass.getValue("CardAPI_Msg",""));
            tvFreeCard.setVisibility(View.GONE);
            txtcomingCard.setVisibility(View.VISIBLE);
            linearDC.setEnabled(true);
            linearDC.setClickable(true);
        } else {
            tvFreeCard.setText(SharedPreferenceClass.getValue("CardAPI_Msg",""));
            tvFreeCard.setVisibility(View.VISIBLE);
            txtcomingCard.setVisibility(View.GONE);
            linearDC.setEnabled(true);
            linearDC.setClickable(true);
        }

        // Visibility is decided apart from the enabled state set above, so a row can be hidden
        // while enabled, or shown while disabled as coming soon.
        if (payfast_banks_active!=null&&payfast_banks_active.contains("0")){
            linearBanks.setVisibility(View.GONE);
        }else {
            linearBanks.setVisibility(View.VISIBLE);
        }
        if (jazzcash_active!=null&&jazzcash_active.contains("0")){
            rLjazz.setVisibility(View.GONE);
        }else {
            rLjazz.setVisibility(View.VISIBLE);
        }
        if (easypaisa_active!=null&&easypaisa_active.contains("0")){
            rleasypaisa.setVisibility(View.GONE);
        }else {
            rleasypaisa.setVisibility(View.VISIBLE);
        }
        if (debit_credit_active!=null&&debit_credit_active.contains("0")){
            linearDC.setVisibility(View.GONE);
        }else {
            linearDC.setVisibility(View.VISIBLE);
        }
        if (bank_deposit_active!=null&&bank_deposit_active.contains("0")){
            linearBankDeposit.setVisibility(View.GONE);
        }else {
            linearBankDeposit.setVisibility(View.VISIBLE);
        }

        // Calls bankDeposit() on the host only if it is one of three known activity classes. With
        // any other host the click only dismisses the sheet.
        linearBankDeposit.setOnClickListener(v -> {
            if (requireActivity() instanceof PaymentDashboardActivity){
                ((PaymentDashboardActivity)requireActivity()).bankDeposit();
            }else if (requireActivity() instanceof WalletDetailActivity){
                ((WalletDetailActivity)requireActivity()).bankDeposit();
            }else if (requireActivity() instanceof PromptActivity){
                ((PromptActivity)requireActivity()).bankDeposit();
            }
            dismiss();
        });
        try {
            // A positive charge puts the message in the charge label and hides the free label;
            // zero or a negative value does the reverse. An empty or non-numeric charge string
            // throws NumberFormatException, which is caught, so both labels keep their layout
            // state.
            if (Double.parseDouble(oneBill_charges)>0) {
                txtcomingonebill.setText(oneBill_Msg);
                tvFreeOneBill.setVisibility(View.GONE);
            } else {
                txtcomingonebill.setVisibility(View.GONE);
                tvFreeOneBill.setText(oneBill_Msg);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Both branches start DebitCard with type "j" and the same five extras, each with its
        // default. The airtime branch also finishes the host activity, which must be a
        // BuyAirtimeActivity, or the cast throws ClassCastException.
        linearDC.setOnClickListener(v -> {
            dismiss();
            if (strtext!=null&&!strtext.isEmpty()&&strtext.equals("airtime")){
                Intent intent = new Intent(requireActivity(), DebitCard.class);
                intent.putExtra("type","j");
                intent.putExtra("type2",strtext);
                if (reqUserMobile!=null&&!reqUserMobile.isEmpty()){
                    intent.putExtra("reqMobileNum",reqUserMobile);
                }else {
                    intent.putExtra("reqMobileNum","0");
                }

                if (reqAmount!=null&&!reqAmount.isEmpty()){
                    intent.putExtra("reqAmount",reqAmount);
                }else {
                    intent.putExtra("reqAmount","0");
                }
                if (req_from_name!=null&&!req_from_name.isEmpty()){
                    intent.putExtra("req_from_name",req_from_name);
                }else {
                    intent.putExtra("req_from_name","null");
                }
                if (userMobile!=null&&!userMobile.isEmpty()){
                    intent.putExtra("userMobile",userMobile);
                }else {
                    intent.putExtra("userMobile","null");
                }
                if (cid!=null&&!cid.isEmpty()){
                    intent.putExtra("cid",cid);
                }else {
                    intent.putExtra("cid","null");
                }
                ((BuyAirtimeActivity)requireActivity()).finish();
                startActivity(intent);
                dismiss();
            }else {
                Intent intent = new Intent(requireActivity(), DebitCard.class);
                intent.putExtra("type","j");
                intent.putExtra("type2",strtext);
                if (reqUserMobile!=null&&!reqUserMobile.isEmpty()){
                    intent.putExtra("reqMobileNum",reqUserMobile);
                }else {
                    intent.putExtra("reqMobileNum","0");
                }

                if (reqAmount!=null&&!reqAmount.isEmpty()){
                    intent.putExtra("reqAmount",reqAmount);
                }else {
                    intent.putExtra("reqAmount","0");
                }
                if (cid!=null&&!cid.isEmpty()){
                    intent.putExtra("cid",cid);
                }else {
                    intent.putExtra("cid","null");
                }
                if (req_from_name!=null&&!req_from_name.isEmpty()){
                    intent.putExtra("req_from_name",req_from_name);
                }else {
                    intent.putExtra("req_from_name","null");
                }
                if (userMobile!=null&&!userMobile.isEmpty()){
                    intent.putExtra("userMobile",userMobile);
                }else {
                    intent.putExtra("userMobile","null");
                }
                startActivity(intent);
                dismiss();
            }

        });

        // Type "j" selects JazzCash in AddAccountNumberActivity, and the EasyPaisa row below sends
        // "e". Both rows send an empty type2 and the subscription extras.
        rLjazz.setOnClickListener(view -> {
            Intent intent = new Intent(requireActivity(), AddAccountNumberActivity.class);
            intent.putExtra("type", "j");
            intent.putExtra("type2",  "");
            intent.putExtra("subscriptionId",subscriptionId);
            intent.putExtra("subText",text);
            intent.putExtra("subPrice",price);
            startActivity(intent);
            dismiss();
        });
        rleasypaisa.setOnClickListener(view -> {
            Intent intent = new Intent(requireActivity(), AddAccountNumberActivity.class);
            intent.putExtra("type", "e");
            intent.putExtra("type2",  "");
            intent.putExtra("subscriptionId",subscriptionId);
            intent.putExtra("subText",text);
            intent.putExtra("subPrice",price);
            startActivity(intent);
            dismiss();
        });

        // The history request is sent only after the list is created and every view its response
        // handler touches has been bound.
        Banks();
        // Unlike the wallet rows, the bank-list row also forwards the sheet's own type.
        linearBanks.setOnClickListener(v -> {
            Intent intent=new Intent(requireActivity(), MoneyInBanksActivity.class);
            intent.putExtra("subscriptionId",subscriptionId);
            intent.putExtra("subText",text);
            intent.putExtra("subPrice",price);
            intent.putExtra("type",type);
            startActivity(intent);
            dismiss();
        });
        // This runs after all visibility decisions above, so for "sms" it always hides bank
        // deposit, bill payment and debit card, whatever their flags say, and shows text as the
        // header.
        if (type!=null&&type.equals("sms")){
            top.setText(text);
            topChoose.setVisibility(View.VISIBLE);
            linearBankDeposit.setVisibility(View.GONE);
            linearOneBill.setVisibility(View.GONE);
            linearDC.setVisibility(View.GONE);

        }
        // Runs last because it writes the limit labels bound above. It changes only those labels,
        // never the visibility of the rows themselves.
        limitText();
        return view;
    }
}
