/*
 * Shows a bottom sheet of payment and top-up methods. Each row's visibility, enabled state and
 * charge label comes from string flags that the constructors read through SharedPreferenceClass.
 * onCreateView reads the "From" argument into strtext, applies those flags to each row and wires
 * one click handler per row. When the host reports it is online, it then calls Banks() to fill the
 * shared static Banklist in the background. A row click either starts DebitCard,
 * AddAccountNumberActivity or OneBillActivity with the request details as extras, or passes
 * strtext and, for some hosts, the request details to the host activity's OpenBanks. Several
 * handlers cast context to a specific activity, so the sheet must be shown from the matching host.
 */
package com.eldetec.digikhata.activity.wallet.bottomsheet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.AddAccountNumberActivity;
import com.eldetec.digikhata.activity.wallet.BuyAirtimeActivity;
import com.eldetec.digikhata.activity.wallet.DebitCredit.DebitCard;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.RequestMoney.ReqMoneyHome;
import com.eldetec.digikhata.activity.wallet.RequestMoney.SendMoneyActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.activity.wallet.oneBill.OneBillActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the request details passed in by a caller (reqId, amounts, mobiles, cid, id) and forwards
 * them unchanged, or with "0"/"null" placeholders, to whichever screen the user picks.
 */
public class BanksbttomSheet extends BottomSheetDialogFragment {
    /**
     * Set from the "From" argument in onCreateView. The value "airtime" switches the card and
     * wallet rows to the branch that finishes the host BuyAirtimeActivity; null or any other value
     * takes the general branch.
     */
    String strtext;
    TextView txtcharges, tctcharg, txtchargesbill, txdc, powBy, txtcomingone, pow2, txtcomingdebit,txtcomingonebill, txtcomingSelectbank;
    LinearLayout linearDC, linearBanks, linearpayfastlogo,logoPay,logopayonebill;
    /**
     * Static, so one list is shared by every instance of the sheet. onCreateView replaces it with
     * a new empty list before Banks() fills it asynchronously, so readers elsewhere may see it
     * empty until the response arrives.
     */
    public static ArrayList<bankModel> Banklist;
    View view;
    LinearLayout rLjazz, rleasypaisa,linearOneBill;
    /**
     * Forwarded as the "Id" extra via String.valueOf. It stays 0 unless the eight-argument
     * constructor set it, so a sheet built with only a context sends "0".
     */
    int id = 0;
    /**
     * Null when the framework recreates the sheet through the no-arg constructor; onCreateView
     * then falls back to getActivity().
     */
    Context context;
    /**
     * Flag strings are matched with contains("1") for the *_comming_soon fields and contains("0")
     * for the *_active fields. The *_charges fields are shown as text, and an empty value is
     * displayed as 0%.
     */
    String payfast_banks_active, payfast_banks_comming_soon, debit_credit_active, debit_credit_comming_soon, easypaisa_comming_soon, jazzcash_active,
            easypaisa_active, jazzcash_comming_soon,one_bill_active,one_bill_comming_soon, payfast_banks_charges, debit_credit_charges, jazzcash_charges
            , easypaisa_charges,reqId,reqAmount,reqUserMobile,req_from_name,userMobile,cid;
    /**
     * Full form used when the sheet acts on a money request. It stores the request details and
     * then loads the same flag and charge values as the context-only constructor.
     */
    public BanksbttomSheet(Context context, String reqId, int id, String reqUserMobile, String reqAmount, String req_from_name, String userMobile, String cid){
        this.id = id;
        this.reqId = reqId;
        this.context = context;
        this.reqAmount = reqAmount;
        this.reqUserMobile = reqUserMobile;
        this.req_from_name = req_from_name;
        this.userMobile = userMobile;
        this.cid = cid;
        // Read here rather than in onCreateView, so values saved after construction are not picked
        // up until a new sheet is built. The default "" means a missing key leaves its row
        // visible, enabled and at 0%.
        payfast_banks_active = SharedPreferenceClass.getValue("payfast_banks_active", "");
        payfast_banks_comming_soon = SharedPreferenceClass.getValue("payfast_banks_comming_soon", "");
        debit_credit_active = SharedPreferenceClass.getValue("debit_credit_active", "");
        debit_credit_comming_soon = SharedPreferenceClass.getValue("debit_credit_comming_soon", "");
        easypaisa_comming_soon = SharedPreferenceClass.getValue("easypaisa_comming_soon", "");
        jazzcash_active = SharedPreferenceClass.getValue("jazzcash_active", "");
        easypaisa_active = SharedPreferenceClass.getValue("easypaisa_active", "");
        jazzcash_comming_soon = SharedPreferenceClass.getValue("jazzcash_comming_soon", "");
        one_bill_active = SharedPreferenceClass.getValue("one_bill_active", "");
        one_bill_comming_soon = SharedPreferenceClass.getValue("one_bill_comming_soon", "");
        // The charge keys differ in spelling from the flag keys ("payfast_bankscharges", no
        // underscore before "charges"), so they must be matched exactly when writing the values.
        payfast_banks_charges = SharedPreferenceClass.getValue("payfast_bankscharges", "");
        debit_credit_charges = SharedPreferenceClass.getValue("debitcreditcharges", "");
        jazzcash_charges = SharedPreferenceClass.getValue("jazzcashcharges", "");
        easypaisa_charges = SharedPreferenceClass.getValue("easypaisacharges", "");
    }

    /**
     * Used when no request is involved. Every request field stays null and id stays 0, so each
     * click handler sends the "0"/"null" placeholders.
     */
    public BanksbttomSheet(Context context){
        this.context = context;
        payfast_banks_active = SharedPreferenceClass.getValue("payfast_banks_active", "");
        payfast_banks_comming_soon = SharedPreferenceClass.getValue("payfast_banks_comming_soon", "");
        debit_credit_active = SharedPreferenceClass.getValue("debit_credit_active", "");
        debit_credit_comming_soon = SharedPreferenceClass.getValue("debit_credit_comming_soon", "");
        easypaisa_comming_soon = SharedPreferenceClass.getValue("easypaisa_comming_soon", "");
        jazzcash_active = SharedPreferenceClass.getValue("jazzcash_active", "");
        easypaisa_active = SharedPreferenceClass.getValue("easypaisa_active", "");
        jazzcash_comming_soon = SharedPreferenceClass.getValue("jazzcash_comming_soon", "");
        one_bill_active = SharedPreferenceClass.getValue("one_bill_active", "");
        one_bill_comming_soon = SharedPreferenceClass.getValue("one_bill_comming_soon", "");
        payfast_banks_charges = SharedPreferenceClass.getValue("payfast_bankscharges", "");
        debit_credit_charges = SharedPreferenceClass.getValue("debitcreditcharges", "");
        jazzcash_charges = SharedPreferenceClass.getValue("jazzcashcharges", "");
        easypaisa_charges = SharedPreferenceClass.getValue("easypaisacharges", "");
    }
    /**
     * Requests the bank list and appends one bankModel per returned entry to Banklist. Banklist
     * must already exist, since clear() runs first; onCreateView creates it just before calling
     * this method.
     */
    public void Banks() {

        // Cleared up front, so a non-200 code, a parse error or a network error leaves the list
        // empty, or partly filled, instead of holding stale banks.
        Banklist.clear();

        String intToken = SharedPreferenceClass.getValue("integrityToken", "");

        // The resulting URL has the shape Urls.urls +
        // "api/bank/list?phone=<phone>&intToken=<token>&source=Android&ip=<ip>" followed by a
        // fixed bank_source and walletId=1. All parameters travel in the query string even though
        // the request is a POST.
        StringBuilder builder2 = new StringBuilder();
        builder2.append(Urls.urls);
        builder2.append("api/bank/list?phone=");
        builder2.append(MyApplication.phone_without_plus);
        builder2.append("&intToken=");
        builder2.append(intToken);
        builder2.append("&source=Android&ip=");
        builder2.append(MyApplication.ipAddress);
        builder2.append("&bank_source=payFast&walletId=1");
        String url = builder2.toString();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The response is expected as {"code":…, "message":…,
                            // "data":{"data":[…]}}, with the banks in the nested "data" array.
                            JSONObject jobj = new JSONObject(response);
                            int code = jobj.getInt("code");
                            // The value is unused, but getString throws if "message" is absent, so
                            // such a response goes to the catch block and adds no banks.
                            jobj.getString("message");
                            // Any code other than 200 adds nothing, and the list stays empty from
                            // the earlier clear().
                            if (code == 200) {
                                JSONObject object = jobj.getJSONObject("data");
                                JSONArray arr = object.getJSONArray("data");
                                // Entries are added one at a time. If entry 3 lacks a required
                                // key, entries 0 to 2 stay in Banklist and the rest are skipped by
                                // the exception.
                                for (int j = 0; j < arr.length(); j++) {
                                    JSONObject jbj = arr.getJSONObject(j);
                                    String bank_name = jbj.getString("bank_name");
                                    String icon = jbj.getString("icon");
                                    String code2 = jbj.getString("code");
                                    String digits = jbj.getString("allowed_digits");

                                    bankModel objList = new bankModel();
                                    objList.setLogo(icon);
                                    objList.setCode(code2);
                                    objList.setName(bank_name);
                                    objList.setDigits(digits);

                                    Banklist.add(objList);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The toast shows the raw VolleyError text. The try guards against the sheet's
                    // context no longer being usable when the error arrives.
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The app's shared request queue is used, so opening the sheet starts no new threads.
        RequestQueue requestQueue = VolleySingleton.getInstance(context.getApplicationContext()).getRequestQueue();
        // The first argument is the initial socket timeout in milliseconds, here 150000 ms, which
        // is 150 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is turned off, so every time the sheet opens it fetches the list again instead
        // of reusing a cached response.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Needed so the framework can recreate the fragment. Fields set by the other constructors are
     * not restored this way, so they come back null, and the null checks below then treat every
     * flag as unset.
     */
    public BanksbttomSheet() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Covers the no-arg constructor path. Every later cast and Intent relies on context being
        // the host activity.
        if (context == null) context = getActivity();
        try {
            // With no arguments bundle, getArguments() returns null and the call throws. The catch
            // leaves strtext null, which routes every click to the non-"airtime" branch.
            Bundle arguments = getArguments();
            strtext = arguments.getString("From");
        } catch (Exception e) {
            e.printStackTrace();
        }

        view = inflater.inflate(R.layout.fragment_banksbttom_sheet, container, false);
        rLjazz = view.findViewById(R.id.rLjazz);
        rleasypaisa = view.findViewById(R.id.linearEasypaisa);
        linearBanks = view.findViewById(R.id.linearBanks);
        linearpayfastlogo = view.findViewById(R.id.linearpayfastlogo);
        txtcomingonebill = view.findViewById(R.id.txtcomingonebill);
        txtcharges = view.findViewById(R.id.txtcharges);
        txtcomingSelectbank = view.findViewById(R.id.txtcomingSelectbank);
        logoPay = view.findViewById(R.id.logoPay);
        tctcharg = view.findViewById(R.id.tctcharg);
        logopayonebill = view.findViewById(R.id.logopayonebill);
        linearDC = view.findViewById(R.id.linearDC);
        txtcomingdebit = view.findViewById(R.id.txtcomingdebit);
        powBy = view.findViewById(R.id.powBy);
        txdc = view.findViewById(R.id.txdc);
        pow2 = view.findViewById(R.id.pow2);
        txtcomingone = view.findViewById(R.id.txtcomingone);
        txtchargesbill = view.findViewById(R.id.txtchargesbill);
        TextView tt = view.findViewById(R.id.txtc);
        TextView txtcharge = view.findViewById(R.id.txtservicw);
        txtchargesbill.setPaintFlags(txtchargesbill.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        linearOneBill = view.findViewById(R.id.linearOneBill);
        // A fresh list is created on each view creation before Banks() runs at the end of this
        // method, and it replaces any list another instance left in the static field.
        Banklist = new ArrayList<>();
        txtchargesbill.setText(R.string.view_charges);
        // The result later decides whether rLjazz is enabled, overriding the enabled state set by
        // the jazzcash_comming_soon block.
        boolean check = SharedPreferenceClass.getBooleanValue("checkjazzcash", false);
        SharedPreferenceClass.getBooleanValue("checkeasyPaisa", false);
        txtchargesbill.setPaintFlags(txtchargesbill.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Unlike the other charge labels, no "%" is appended here. A stored value of "2.5" shows
        // as "<service_charges_3> 2.5", while an empty value shows "0%".
        if (debit_credit_charges != null && !debit_credit_charges.isEmpty()) {
            txtcharges.setText(getString(R.string.service_charges_3) + " " + debit_credit_charges);
        } else {
            txtcharges.setText(getString(R.string.service_charges_3) + " 0%");
        }
        TextView comming = view.findViewById(R.id.txtcoming);
        TextView topface = view.findViewById(R.id.top);
        SharedPreferenceClass.getValue("language", "");
        // A "coming soon" value containing "1" shows the badge and disables the row. For example
        // "1" disables it, while "" or null leaves it enabled.
        if (jazzcash_comming_soon != null && jazzcash_comming_soon.contains("1")) {
            txtcomingone.setVisibility(View.VISIBLE);
            rLjazz.setEnabled(false);
            rLjazz.setClickable(false);
        } else {
            txtcomingone.setVisibility(View.GONE);
            rLjazz.setEnabled(true);
            rLjazz.setClickable(true);
        }
        if (easypaisa_comming_soon != null && easypaisa_comming_soon.contains("1")) {
            comming.setVisibility(View.VISIBLE);
            rleasypaisa.setEnabled(false);
            rleasypaisa.setClickable(false);
        } else {
            comming.setVisibility(View.GONE);
            rleasypaisa.setEnabled(true);
            rleasypaisa.setClickable(true);
        }
        // For the card and bill rows, the provider logo is hidden while the coming-soon badge is
        // shown, and the two swap back when the flag is off.
        if (debit_credit_comming_soon != null && debit_credit_comming_soon.contains("1")) {
            txtcomingdebit.setVisibility(View.VISIBLE);
            logoPay.setVisibility(View.GONE);
            linearDC.setEnabled(false);
            linearDC.setClickable(false);
        } else {
            txtcomingdebit.setVisibility(View.GONE);
            logoPay.setVisibility(View.VISIBLE);
            linearDC.setEnabled(true);
            linearDC.setClickable(true);
        }
        if (one_bill_comming_soon != null && one_bill_comming_soon.contains("1")) {
            txtcomingonebill.setVisibility(View.VISIBLE);
            logopayonebill.setVisibility(View.GONE);
            linearOneBill.setEnabled(false);
            linearOneBill.setClickable(false);
        } else {
            txtcomingonebill.setVisibility(View.GONE);
            logopayonebill.setVisibility(View.VISIBLE);
            linearOneBill.setEnabled(true);
            linearOneBill.setClickable(true);
        }
        if (payfast_banks_comming_soon != null && payfast_banks_comming_soon.contains("1")) {
            txtcomingSelectbank.setVisibility(View.VISIBLE);
            linearpayfastlogo.setVisibility(View.GONE);
            linearBanks.setEnabled(false);
            linearBanks.setClickable(false);
        } else {
            txtcomingSelectbank.setVisibility(View.GONE);
            linearpayfastlogo.setVisibility(View.VISIBLE);
            linearBanks.setEnabled(true);
            linearBanks.setClickable(true);
        }
        // The *_active checks run after the coming-soon checks and only control visibility. A row
        // can therefore be enabled yet hidden, or shown with its badge. A value such as "10"
        // matches both contains("1") and contains("0").
        if (jazzcash_active != null && jazzcash_active.contains("0")){
            rLjazz.setVisibility(View.GONE);
        } else {
            rLjazz.setVisibility(View.VISIBLE);
        }
        if (easypaisa_active != null && easypaisa_active.contains("0")){
            rleasypaisa.setVisibility(View.GONE);
        } else {
            rleasypaisa.setVisibility(View.VISIBLE);
        }
        if (payfast_banks_active != null && payfast_banks_active.contains("0")){
            linearBanks.setVisibility(View.GONE);
        } else {
            linearBanks.setVisibility(View.VISIBLE);
        }
        if (debit_credit_active != null && debit_credit_active.contains("0")){
            linearDC.setVisibility(View.GONE);
        } else {
            linearDC.setVisibility(View.VISIBLE);
        }
        if (one_bill_active != null && one_bill_active.contains("0")){
            linearOneBill.setVisibility(View.GONE);
        } else {
            linearOneBill.setVisibility(View.VISIBLE);
        }
        // With a request, the heading reads "Send Money to " plus the raw amount, for example
        // "Send Money to 500". Otherwise the localized add-balance text is used.
        if (reqId != null && !reqId.isEmpty()){
            topface.setText("Send Money to "+reqAmount);
        }else {
            topface.setText(getString(R.string.add_balance_to_digicash_account));
        }
        // Assumes the host is PaymentDashboardActivity; from any other host this cast throws when
        // the label is tapped.
        txtchargesbill.setOnClickListener(v -> {
            ((PaymentDashboardActivity) context).showDialogSlab();
        });
        linearOneBill.setOnClickListener(v -> {
            dismiss();
            Intent intent =new Intent(context,OneBillActivity.class);
            startActivity(intent);
        });

        // Opens DebitCard with type "j" and the request extras. Missing phone, amount and reqId
        // are sent as "0"; missing name, userMobile and cid are sent as the string "null".
        linearDC.setOnClickListener(v -> {
            dismiss();
            // The "airtime" branch finishes the host before starting DebitCard, so it requires
            // context to be BuyAirtimeActivity; any other host would make the cast throw.
            if (strtext != null && !strtext.isEmpty() && strtext.equals("airtime")){
                Intent intent = new Intent(context, DebitCard.class);
                intent.putExtra("type", "j");
                intent.putExtra("type2", strtext);
                if (reqUserMobile != null && !reqUserMobile.isEmpty()){
                    intent.putExtra("reqMobileNum", reqUserMobile);
                }else {
                    intent.putExtra("reqMobileNum", "0");
                }if (reqAmount != null && !reqAmount.isEmpty()){
                    intent.putExtra("reqAmount", reqAmount);
                }else {
                    intent.putExtra("reqAmount", "0");
                }if (reqId != null && !reqId.isEmpty()){
                    intent.putExtra("reqId", reqId);
                }else {
                    intent.putExtra("reqId", "0");
                }if (req_from_name != null && !req_from_name.isEmpty()){
                    intent.putExtra("req_from_name", req_from_name);
                }else {
                    intent.putExtra("req_from_name", "null");
                }if (userMobile != null && !userMobile.isEmpty()){
                    intent.putExtra("userMobile", userMobile);
                }else {
                    intent.putExtra("userMobile", "null");
                }if (cid != null && !cid.isEmpty()){
                    intent.putExtra("cid", cid);
                }else {
                    intent.putExtra("cid", "null");
                }
                intent.putExtra("Id", String.valueOf(id));
                ((BuyAirtimeActivity)context).finish();
                startActivity(intent);
                dismiss();
            } else {
                // Same extras as the airtime branch, but the host activity stays open underneath
                // DebitCard.
                Intent intent = new Intent(context, DebitCard.class);
                intent.putExtra("type", "j");
                intent.putExtra("type2", strtext);
                if (reqUserMobile != null && !reqUserMobile.isEmpty()){
                    intent.putExtra("reqMobileNum", reqUserMobile);
                }else {
                    intent.putExtra("reqMobileNum", "0");
                }if (reqAmount != null && !reqAmount.isEmpty()){
                    intent.putExtra("reqAmount", reqAmount);
                }else {
                    intent.putExtra("reqAmount", "0");
                }if (reqId != null && !reqId.isEmpty()){
                    intent.putExtra("reqId", reqId);
                }else {
                    intent.putExtra("reqId", "0");
                }if (cid != null && !cid.isEmpty()){
                    intent.putExtra("cid", cid);
                }else {
                    intent.putExtra("cid", "null");
                }if (req_from_name != null && !req_from_name.isEmpty()){
                    intent.putExtra("req_from_name", req_from_name);
                }else {
                    intent.putExtra("req_from_name", "null");
                }if (userMobile != null && !userMobile.isEmpty()){
                    intent.putExtra("userMobile", userMobile);
                }else {
                    intent.putExtra("userMobile", "null");
                }
                intent.putExtra("Id", String.valueOf(id));
                startActivity(intent);
                dismiss();
            }
        });
        // Delegates the bank flow to the host. The instanceof checks are tried in order, and only
        // the last three hosts receive the full request details. If the host matches none of them,
        // the tap only dismisses the sheet.
        linearBanks.setOnClickListener(v -> {
            dismiss();
            if (context instanceof PaymentDashboardActivity) {
                ((PaymentDashboardActivity) context).OpenBanks(strtext);
            } else if (context instanceof WalletDetailActivity) {
                ((WalletDetailActivity) context).OpenBanks(strtext);
            }
            else if (context instanceof ReqMoneyHome){
                ((ReqMoneyHome)context).OpenBanks(strtext, reqUserMobile, reqAmount, reqId, id, req_from_name, userMobile, cid);
            }
            else if (context instanceof SendMoneyActivity){
                ((SendMoneyActivity)context).OpenBanks(strtext, reqUserMobile, reqAmount, reqId, id, req_from_name, userMobile, cid);
            }
            else if (context instanceof BuyAirtimeActivity){
                ((BuyAirtimeActivity)context).OpenBanks(strtext, reqUserMobile, reqAmount, reqId, id, req_from_name, userMobile, cid);
            }
        });
        // Runs after the coming-soon block, so the stored checkjazzcash boolean, default false,
        // has the final say on whether rLjazz is enabled.
        if (!check) {
            rLjazz.setEnabled(false);
        } else {
            rLjazz.setEnabled(true);
        }
        // These three labels append "%" to the stored value. For example, jazzcash_charges "1.5"
        // shows "<service_charges> 1.5%", and an empty or null value shows "<service_charges> 0%".
        if (jazzcash_charges != null && !jazzcash_charges.isEmpty()) {
            tctcharg.setText(getString(R.string.service_charges) + " " + jazzcash_charges +"%");
        } else {
            tctcharg.setText(getString(R.string.service_charges) + " 0%");
        }
        if (easypaisa_charges != null && !easypaisa_charges.isEmpty()){
            tt.setText(getString(R.string.service_charges) + " " + easypaisa_charges +"%");
        } else {
            tt.setText(getString(R.string.service_charges) + " 0%");
        }
        if (payfast_banks_charges != null && !payfast_banks_charges.isEmpty()){
            txtcharge.setText(getString(R.string.service_charges) + " " + payfast_banks_charges +"%");
        } else {
            txtcharge.setText(getString(R.string.service_charges) + " 0%");
        }
        // Opens AddAccountNumberActivity with type "j". The extras and placeholders are the same
        // as for the card row, but in the airtime case the logFirebaseEvent call on ParentClass
        // runs first.
        rLjazz.setOnClickListener(v -> {
            // As with the card row, this branch casts context to ParentClass and
            // BuyAirtimeActivity and finishes the host, so it applies only when the sheet was
            // opened from BuyAirtimeActivity.
            if (strtext != null && !strtext.isEmpty() && strtext.equals("airtime")){
                ((ParentClass) context).logFirebaseEvent("dg_cash_jazzcash_screen",
                        MyApplication.phone_without_plus);
                Intent intent = new Intent(context, AddAccountNumberActivity.class);
                intent.putExtra("type", "j");
                intent.putExtra("type2", strtext);
                if (reqUserMobile != null && !reqUserMobile.isEmpty()){
                    intent.putExtra("reqMobileNum", reqUserMobile);
                }else {
                    intent.putExtra("reqMobileNum", "0");
                }if (reqAmount != null && !reqAmount.isEmpty()){
                    intent.putExtra("reqAmount", reqAmount);
                }else {
                    intent.putExtra("reqAmount", "0");
                }if (reqId != null && !reqId.isEmpty()){
                    intent.putExtra("reqId", reqId);
                }else {
                    intent.putExtra("reqId", "0");
                }if (req_from_name != null && !req_from_name.isEmpty()){
                    intent.putExtra("req_from_name", req_from_name);
                }else {
                    intent.putExtra("req_from_name", "null");
                }if (userMobile != null && !userMobile.isEmpty()){
                    intent.putExtra("userMobile", userMobile);
                }else {
                    intent.putExtra("userMobile", "null");
                }if (cid != null && !cid.isEmpty()){
                    intent.putExtra("cid", cid);
                }else {
                    intent.putExtra("cid", "null");
                }
                intent.putExtra("Id", String.valueOf(id));
                ((BuyAirtimeActivity)context).finish();
                startActivity(intent);
                dismiss();
            } else {
                // Non-airtime path: the host stays open, and the same request extras are sent with
                // strtext as "type2", which may be null.
                Intent intent = new Intent(context, AddAccountNumberActivity.class);
                intent.putExtra("type", "j");
                intent.putExtra("type2", strtext);
                if (reqUserMobile != null && !reqUserMobile.isEmpty()){
                    intent.putExtra("reqMobileNum", reqUserMobile);
                }else {
                    intent.putExtra("reqMobileNum", "0");
                }if (reqAmount != null && !reqAmount.isEmpty()){
                    intent.putExtra("reqAmount", reqAmount);
                }else {
                    intent.putExtra("reqAmount", "0");
                }if (reqId != null && !reqId.isEmpty()){
                    intent.putExtra("reqId", reqId);
                }else {
                    intent.putExtra("reqId", "0");
                }if (cid != null && !cid.isEmpty()){
                    intent.putExtra("cid", cid);
                }else {
                    intent.putExtra("cid", "null");
                }if (req_from_name != null && !req_from_name.isEmpty()){
                    intent.putExtra("req_from_name", req_from_name);
                }else {
                    intent.putExtra("req_from_name", "null");
                }if (userMobile != null && !userMobile.isEmpty()){
                    intent.putExtra("userMobile", userMobile);
                }else {
                    intent.putExtra("userMobile", "null");
                }
                intent.putExtra("Id", String.valueOf(id));
                startActivity(intent);
                dismiss();
            }
        });
        // Same as the rLjazz handler but with type "e" and no event logging. The airtime branch
        // returns early instead of using an else block.
        rleasypaisa.setOnClickListener(v -> {
            if (strtext != null && !strtext.isEmpty() && strtext.equals("airtime")){
                Intent intent = new Intent(context, AddAccountNumberActivity.class);
                intent.putExtra("type", "e");
                intent.putExtra("type2", strtext);
                if (reqUserMobile != null && !reqUserMobile.isEmpty()){
                    intent.putExtra("reqMobileNum", reqUserMobile);
                }else {
                    intent.putExtra("reqMobileNum", "0");
                }if (reqAmount != null && !reqAmount.isEmpty()){
                    intent.putExtra("reqAmount", reqAmount);
                }else {
                    intent.putExtra("reqAmount", "0");
                }if (reqId != null && !reqId.isEmpty()){
                    intent.putExtra("reqId", reqId);
                }else {
                    intent.putExtra("reqId", "0");
                }if (req_from_name != null && !req_from_name.isEmpty()){
                    intent.putExtra("req_from_name", req_from_name);
                }else {
                    intent.putExtra("req_from_name", "null");
                }if (cid != null && !cid.isEmpty()){
                    intent.putExtra("cid", cid);
                }else {
                    intent.putExtra("cid", "null");
                }if (userMobile != null && !userMobile.isEmpty()){
                    intent.putExtra("userMobile", userMobile);
                }else {
                    intent.putExtra("userMobile", "null");
                }
                intent.putExtra("Id", String.valueOf(id));
                ((BuyAirtimeActivity)context).finish();
                startActivity(intent);
                dismiss();
                return;
            }
            Intent intent = new Intent(context, AddAccountNumberActivity.class);
            intent.putExtra("type", "e");
            intent.putExtra("type2", strtext);
            if (reqUserMobile != null && !reqUserMobile.isEmpty()){
                intent.putExtra("reqMobileNum", reqUserMobile);
            }else {
                intent.putExtra("reqMobileNum", "0");
            }if (reqAmount != null && !reqAmount.isEmpty()){
                intent.putExtra("reqAmount", reqAmount);
            }else {
                intent.putExtra("reqAmount", "0");
            }if (cid != null && !cid.isEmpty()){
                intent.putExtra("cid", cid);
            }else {
                intent.putExtra("cid", "null");
            }if (reqId != null && !reqId.isEmpty()){
                intent.putExtra("reqId", reqId);
            }else {
                intent.putExtra("reqId", "0");
            }if (req_from_name != null && !req_from_name.isEmpty()){
                intent.putExtra("req_from_name", req_from_name);
            }else {
                intent.putExtra("req_from_name", "null");
            }if (userMobile != null && !userMobile.isEmpty()){
                intent.putExtra("userMobile", userMobile);
            }else {
                intent.putExtra("userMobile", "null");
            }
            intent.putExtra("Id", String.valueOf(id));
            startActivity(intent);
            dismiss();
        });
        // The bank list is fetched only after every view and listener is set up, and only when the
        // host, cast to ParentClass, reports it is online. Otherwise the user sees a toast and
        // Banklist stays empty.
        if (((ParentClass) context).isOnline()) {
            Banks();
        } else {
            Toast.makeText(context, "Please Connect Internet!", Toast.LENGTH_SHORT).show();
        }
        return view;
    }
}
