/*
 * Shows the user's bank accounts in a bottom sheet for sending money out. If the app-wide list
 * MyApplication.getbanksList is non-empty it is shown at once; otherwise getRegisterBanks asks the
 * server for the active accounts and builds its own list from the reply. Either list goes into a
 * GetBanksAdapter with a caller tag, from when non-empty and "other" otherwise. When an account ID
 * is given, that entry's details are copied from the cached list into fields and bound to the
 * staff-bank row. The add-bank, WhatsApp and SMS rows call back into the host activity, and above
 * seven accounts a search field filters the adapter as the user types.
 */
package com.eldetec.digikhata.activity.wallet.bottomsheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.eldetec.digikhata.activity.StaffBook.GivePayments;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.wallet.Adapter.GetBanksAdapter;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.RequestMoney.ReqMoneyHome;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetBanks extends BottomSheetDialogFragment {
ImageView imageView;
    String images;
    TextView tvName, tvHolder, tvAccount;
    String from;
    RelativeLayout staffBnk;
    RecyclerView recyclerView;
    GetBanksAdapter getBanksAdapter;
    /**
     * Fragment-local list. onCreateView shows MyApplication.getbanksList instead, so the
     * constructors' list is not what the adapter displays; getRegisterBanks replaces this list
     * with a fresh one and fills it from the server reply.
     */
    private ArrayList<bankModel> arrayList;
    String accID;

    /**
     * Copied from the cached entry whose account ID equals accID; they stay null when no entry
     * matches.
     */
    String baanId, bankId, bankName, accountNumber, phone, IbanNumber, status;
    private int accCount = 0;
    View view;
    bankModel model;
    /**
     * Set to true only when the lookup in onCreateView finds accID in the cached list. Together
     * with a non-null accID it selects the branch that binds the staff-bank row.
     */
    boolean t = false;
    double bankCharges;
    int time;
    Context context;

    /**
     * Holds the same value as time; both come from the entry's transfer_time, which
     * getRegisterBanks reads from the "transfer_days" key.
     */
    int tranSTimem;
    LinearLayout linearAddBank, linearAddCnic, linearprogress;
    /**
     * Tag passed to the adapter and to MoneyOut: from when non-empty, otherwise "other".
     */
    String from2;
    /**
     * etHidden takes focus when the search is cleared, and its window token is used to hide the
     * keyboard.
     */
    private EditText etHidden, etSearch;
    private ImageView ivClear;
    private ImageView ivSearch;
    RelativeLayout rlSearch;
    /**
     * Leaves from and accID null, so the adapter gets "other" and the account lookup matches
     * nothing.
     */
    public GetBanks(Context context, ArrayList<bankModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

    }

    /**
     * Sets the caller tag but no account ID, so no cached entry is matched.
     */
    public GetBanks(Context context, ArrayList<bankModel> arrayList, String from) {
        this.context = context;
        this.arrayList = arrayList;
        this.from = from;

    }

    /**
     * With accID set, onCreateView looks up this account in the cached list and binds its details.
     */
    public GetBanks(Context context, ArrayList<bankModel> arrayList, String from, String accID) {
        this.context = context;
        this.arrayList = arrayList;
        this.accID = accID;
        this.from = from;

    }

    /**
     * Used when the framework recreates the fragment; on this path arrayList, from and accID stay
     * null, and context is taken from the host activity in onCreateView.
     */
    public GetBanks() {
        // Required empty public constructor
    }




    /**
     * Outlet ID of the matched cached entry; it stays 0 when accID finds no match.
     */
    int outletId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view =  inflater.inflate(R.layout.fragment_get_banks, container, false);
        // On the no-argument path context is null, so the host activity is used for the adapter,
        // Glide, the casts and the toasts.
        if (context == null) {
            context = requireActivity();
        }
        recyclerView = view.findViewById(R.id.recyclerView);
        Button btnAddYourBankAccount = (Button) view.findViewById(R.id.btnAddYourBankAccount);
        linearAddBank = view.findViewById(R.id.linearAddBank);
        LinearLayout linearWhatsApp = (LinearLayout) view.findViewById(R.id.linearWhatsApp);
        imageView = (ImageView) view.findViewById(R.id.imageView);
        linearprogress = (LinearLayout) view.findViewById(R.id.linearprogress);
        staffBnk = (RelativeLayout) view.findViewById(R.id.staffBnk);
        tvHolder = (TextView) view.findViewById(R.id.tvHolder);
        tvAccount = (TextView) view.findViewById(R.id.tvAccount);
        etHidden = view.findViewById(R.id.etHidden);
        etSearch = view.findViewById(R.id.etSearch);
        ivSearch = view.findViewById(R.id.ivSearch);
        ivClear = view.findViewById(R.id.ivClear);
        rlSearch = view.findViewById(R.id.rlSearch);
        LinearLayout linearSms = (LinearLayout) view.findViewById(R.id.linearSms);

        tvName = view.findViewById(R.id.tvName);
        // Linear search: the first entry whose account ID equals accID wins and the loop stops.
        // With accID null nothing matches. model is assigned on every pass, so after a miss it
        // holds the last entry, which is what the staff-bank click passes on.
        if (MyApplication.getbanksList != null && !MyApplication.getbanksList.isEmpty()) {
            for (int i = 0; i < MyApplication.getbanksList.size(); i++) {
                model = MyApplication.getbanksList.get(i);
                if (accID != null && accID.equals(model.getAccountID())) {
                    outletId = model.getOutletId();
                    bankName = model.getBankName();
                    accountTitle = model.getAccount_title();
                    bankCharges = model.getBank_charges();
                    accountNumber = model.getAccount_number();
                    IbanNumber = model.getIban_number();
                    status = model.getStatus();
                    tranSTimem = model.getTransfer_time();
                    bankId = model.getBankId();
                    time = model.getTransfer_time();
                    images = model.getIcon();
                    t = true;
                    break;
                }
            }
        }


        // A non-empty cache is shown at once with no network call; only a null or empty cache
        // triggers getRegisterBanks.
        if (MyApplication.getbanksList != null && MyApplication.getbanksList.size() > 0) {
            linearprogress.setVisibility(View.GONE);
            // With 8 accounts the search bar is shown. With 7 it keeps the visibility the layout
            // gives it.
            if (MyApplication.getbanksList.size() > 7) {
                rlSearch.setVisibility(View.VISIBLE);
            }
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
            // Applies the same tag rule as from2 below, written inline because from2 is not set
            // yet at this point.
            getBanksAdapter = new GetBanksAdapter(MyApplication.getbanksList, context, (from != null && !from.isEmpty()) ? from : "other");
            recyclerView.setAdapter(getBanksAdapter);
        } else {
            getRegisterBanks();
        }

        if (accID == null || !t) {
            staffBnk.setVisibility(View.GONE);
        } else {
            staffBnk.setVisibility(View.GONE);
            // Binds the matched entry's account title and number.
            tvHolder.setText(accountTitle);
            tvAccount.setText(accountNumber);
            // load bank icon if available
            if (images != null && !images.isEmpty() && !images.equals("null")) {
                Glide.with(context).load(images).into(imageView);
            } else {
                // default icon when null
                Glide.with(context).load(context.getDrawable(R.drawable.ic_bank_orange)).into(imageView);
            }
        }


        staffBnk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GivePayments)context).BankNext2(model);
            }
        });

        linearAddCnic = (LinearLayout) view.findViewById(R.id.linearAddCnic);
        TextView tvBankName = (TextView) view.findViewById(R.id.tvBankName);
        TextView tvAddCnic = (TextView) view.findViewById(R.id.tvAddCNIC);
        if (from != null && !from.isEmpty()) {
            from2 = from;
        } else {
            from2 = "other";
        }
        linearAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tests the host against seven activity types in order and calls MoneyOut with
                // from2 on the first match; on any other host the click does nothing.
                if (context instanceof PaymentDashboardActivity) {
                    ((PaymentDashboardActivity) context).MoneyOut(from2);
                } else if (context instanceof WalletDetailActivity) {
                    ((WalletDetailActivity) context).MoneyOut(from2);
                } else if (context instanceof DashboardActivity) {
                    ((DashboardActivity) context).MoneyOut(from2);
                } else if (context instanceof CustomerLedgerActivity) {
                    ((CustomerLedgerActivity) context).MoneyOut(from2);
                } else if (context instanceof SupplierLedgerActivity) {
                    ((SupplierLedgerActivity) context).MoneyOut(from2);
                } else if (context instanceof ReqMoneyHome) {
                    ((ReqMoneyHome) context).MoneyOut(from2);
                } else if (context instanceof GivePayments) {
                    ((GivePayments) context).MoneyOut(from2);
                }
            }
        });



        linearWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ParentClass) context).askAccountWhatsApp(context, "", "whatsapp");
            }
        });
        linearSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ParentClass) context).askAccountWhatsApp(context, "", "sms");
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is null while the server fetch is pending, so text typed before the
                // reply filters nothing.
                if (getBanksAdapter != null) {
                    getBanksAdapter.getFilter().filter(s);
                }
                // Shown on every change, including when the text becomes empty.
                ivClear.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        ivSearch.setOnClickListener(this::showSoftKeyboardOnSearch);
        ivClear.setOnClickListener(this::hideSearchAndClear);

        return view;
    }

    /**
     * Makes the field focusable first, because requestFocus has no effect on a view that cannot
     * take focus, and only then asks for the keyboard.
     */
    private void showSoftKeyboardOnSearch(View view) {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // requireNonNull turns a missing input service into a NullPointerException, which is
            // caught and logged so the tap does not crash the sheet.
            Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
    private void hideSearchAndClear(View ignoredView) {
        // clear text
        etSearch.setText("");
        // give focus back to hidden edit text
        etHidden.requestFocus();
        etSearch.clearFocus();
        // hide clear button
        ivClear.setVisibility(View.GONE);

        // hide keyboard
        try {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses etHidden's token because focus was just moved to that field.
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
String accountTitle;
    /**
     * Fetches the user's active bank accounts and rebuilds the list and the adapter from the
     * reply. The method returns at once; parsing runs later in the Volley callback on the main
     * thread, after onCreateView has returned, so from2 is already set when the adapter is built.
     */
    public void getRegisterBanks() {
        // Starts a new list on each call, so entries from an earlier fetch are dropped.
        arrayList = new ArrayList<>();

        linearprogress.setVisibility(View.VISIBLE);
        arrayList.clear();
        // The device ID, user ID and token all come from shared preferences.
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String userId = SharedPreferenceClass.getValue("atUserId", "");
         // The parameters go in the query string of a POST that has no body, and walletId is fixed
         // at 1.
         String url = Urls.urls + "api/bankDetails/getActiveBankAccountDetails" + "?" + "&userId=" + userId + "&walletId=1" + "&device_id=" + androidId;
        String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // code is read from the JSON body, not from the HTTP status. For any value
                    // other than 200 parsing is skipped, and the adapter is still set, with an
                    // empty list.
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // These keys, through is_active below, are required. A missing one
                            // throws JSONException, and the outer catch shows the toast without
                            // replacing the adapter, so entries parsed before the bad one are not
                            // shown.
                            int id = jsonObject1.getInt("id");
                            String bankName = jsonObject1.getString("bankName");
                            String accountTitle = jsonObject1.getString("accountTitle");
                            String status = jsonObject1.getString("status");
                            // An optional key; when absent the IBAN becomes an empty string.
                            String iban_number = jsonObject1.has("iban_number") ? jsonObject1.getString("iban_number") : "";
                            String account_number = jsonObject1.getString("accountNumber");
                            String accountID;
                            String phone;
                            String created_at;
                            int outletId;
                            String updated_at;
                            String bankId = jsonObject1.getString("bankId");
                            String CNIC = jsonObject1.getString("cnicNumber");
                            String is_active = jsonObject1.getString("is_active");

                            // Optional values: missing strings become "", missing numbers 0, and a
                            // missing icon stays null, which the adapter receives as is.
                            double bank_charges;
                            int transfer_time;
                            int is_verified = 0;
                            int is_banned = 0;
                            String icon = null;

                            String reason= "";
                            if (jsonObject1.has("accountID")) {
                                accountID = jsonObject1.getString("accountID");
                            } else {
                                accountID = "";
                            }
                            if (jsonObject1.has("phone")) {
                                phone = jsonObject1.getString("phone");
                            } else {
                                phone = "";
                            }
                            if (jsonObject1.has("created_at")) {
                                created_at = jsonObject1.getString("created_at");
                            } else {
                                created_at = "";
                            }
                            if (jsonObject1.has("updated_at")) {
                                updated_at = jsonObject1.getString("updated_at");
                            } else {
                                updated_at = "";
                            }

                            if (jsonObject1.has("bank_charges")) {
                                bank_charges = jsonObject1.getDouble("bank_charges");
                            } else {
                                bank_charges = 0;
                            }
                            // The server key transfer_days fills the model's transfer_time.
                            if (jsonObject1.has("transfer_days")) {
                                transfer_time = jsonObject1.getInt("transfer_days");
                            } else {
                                transfer_time = 0;
                            }
                            if (jsonObject1.has("outlet_id")) {
                                outletId = jsonObject1.getInt("outlet_id");
                            } else {
                                outletId = 0;
                            }
                            if (jsonObject1.has("is_verified")) {
                                is_verified = jsonObject1.getInt("is_verified");
                            }
                            if (jsonObject1.has("is_banned")) {
                                is_banned = jsonObject1.getInt("is_banned");
                            }
                            if (jsonObject1.has("reason")) {
                                reason = jsonObject1.getString("reason");
                            }

                            if (jsonObject1.has("bank_icon")) {
                                icon = jsonObject1.getString("bank_icon");
                            }

                            bankModel model = new bankModel();
                            model.setBankName(bankName);
                            model.setId(id);
                            model.setAccount_title(accountTitle);
                            model.setStatus(status);
                            model.setIban_number(iban_number);
                            model.setAccountID(accountID);
                            model.setAccount_number(account_number);
                            model.setPhone(phone);
                            model.setCreated_at(created_at);
                            model.setUpdated_at(updated_at);
                            model.setOutletId(outletId);
                            model.setIs_verified(is_verified);
                            model.setIs_banned(is_banned);

                            model.setBankId(bankId);
                            model.setBank_charges(bank_charges);
                            model.setTransfer_time(transfer_time);
                            model.setIcon(icon);
                            model.setCnicNumber(CNIC);
                            model.setIs_active(is_active);

                            model.setReason(reason);
                            arrayList.add(model);

                            // The spinner is hidden after each element as well as after the loop.
                            linearprogress.setVisibility(View.GONE);
                            if (arrayList.size() > 7) {
                                rlSearch.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Also reached for a non-200 code, so any reply that parses as JSON removes
                    // the spinner.
                    linearprogress.setVisibility(View.GONE);
                    String is_cnic_verified = SharedPreferenceClass.getValue("cnic_status","");

                    recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
                    getBanksAdapter = new GetBanksAdapter(arrayList, context, from2);
                    recyclerView.setAdapter(getBanksAdapter);


                } catch (Exception e) {
                    // A malformed body or a missing required key ends here: the spinner is hidden
                    // and a toast is shown.
                    e.printStackTrace();
                    linearprogress.setVisibility(View.GONE);
                    Toast.makeText(context, "Some thing went wrong", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    // Any network or HTTP error hides the progress and shows a toast.
                    linearprogress.setVisibility(View.GONE);
                    // Uses the fragment's stored context, which is set either by a constructor or
                    // in onCreateView.
                    Toast.makeText(context, "Some thing went wrong", Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The authorization header carries "Bearer " followed by the stored token.
                params.put("authorization", token);
                return params;
            }
        };

        // The app's shared request queue is used, so each fetch starts no new threads.
        RequestQueue requestQueue = VolleySingleton.getInstance(context.getApplicationContext()).getRequestQueue();
        // Each attempt times out after 150000 ms. With a retry count of -1, Volley's default
        // policy makes no further attempt after the first timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Caching is off, so every call goes to the server.
        stringRequest.setShouldCache(false);
        //adding request
        requestQueue.add(stringRequest);
    }

    // Static entry points of its listeners.
    public static void focusSearchField(GetBanks sheet, View view) {
        // Same as tapping ivSearch on the given sheet.
        sheet.showSoftKeyboardOnSearch(view);
    }
    public static void clearSearchField(GetBanks sheet, View ignoredView) {
        // Same as tapping ivClear on the given sheet.
        sheet.hideSearchAndClear(ignoredView);
    }
}
