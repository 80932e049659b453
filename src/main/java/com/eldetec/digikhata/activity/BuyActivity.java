/*
 * Shows SMS subscription packages loaded from a server and lets the user buy the selected one.
 * onCreate finds the views, shows the stored SMS count, reads the airtime balance and disables
 * Buy. When online it calls getSubscriptions, which rebuilds list and the adapter and enables Buy
 * once at least one package arrives. handleBuyClick takes the selected package. If the balance
 * covers the price, activateSubscription posts straight away; otherwise a BanksBottom payment
 * sheet opens, and closeBankSheet dismisses it and starts PayFastTrans. Both requests send the
 * stored token as a Bearer authorization header and answer code 403 by calling otppin.
 */
package com.eldetec.digikhata.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.collections.ReminderHistoryActivity;
import com.eldetec.digikhata.activity.wallet.PayFast.PayFastTrans;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.bottomsheet.BanksBottom;
import com.eldetec.digikhata.adapter.SubscriptionsAdapter;
import com.eldetec.digikhata.model.SubscriptionModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyActivity extends ParentClass {
    private LinearLayout linearProgress;
    private RecyclerView recyclerView;
    /**
     * Assigned only when handleBuyClick opens the bank sheet. closeBankSheet catches the exception
     * thrown if it is still null.
     */
    private BanksBottom banksBottom;
    private SubscriptionsAdapter adapter;
    /**
     * Packages from the latest getSubscriptions response, in server order. The adapter is given
     * this same list, and handleBuyClick reads the selection flags from it.
     */
    private ArrayList<SubscriptionModel> list;
    private ProgressDialog progressDialog;
    private Button btnBuy, btnComing, btnComing2;
    private ImageButton ibBack;
    private TextView tvBalance, tvHistory;
    private int catId;
    private String catName;
    /**
     * Airtime balance from preferences, compared against each package price to choose between
     * direct activation and bank payment.
     */
    private double balance = 0;


    /**
     * Must run after initUI, because it uses the views that initUI looks up.
     */
    private void setupViewsInListeners(){
        btnBuy.setOnClickListener(this::handleBuyClick);
        ibBack.setOnClickListener(this::closeScreen);
        tvHistory.setOnClickListener(this::openReminderHistory);
    }

    /**
     * Runs after setContentView, since findViewById searches the content view set there.
     */
    private void initUI(){
        ibBack = findViewById(R.id.ibBack);
        recyclerView = findViewById(R.id.recyclerView);
        linearProgress = findViewById(R.id.linearProgress);
        btnBuy = findViewById(R.id.btnBuy);
        btnComing = findViewById(R.id.btnComing);
        btnComing2 = findViewById(R.id.btnComing2);
        tvBalance = findViewById(R.id.tvBalance);
        tvHistory = findViewById(R.id.tvHistory);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        loadLanguage();
        MyApplication.screen = "buy";
        initUI();

        catId = getIntent().getIntExtra("catId",0);
        catName = getIntent().getStringExtra("catName");

        progressDialog = new ProgressDialog(this);
        // The user can dismiss the progress dialog with back, so a slow activation does not block
        // the screen.
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));

        list = new ArrayList<>();
        // Packages scroll horizontally.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL,false));

        // This label shows the stored SMS count, defaulting to 0, not the airtime balance.
        tvBalance.setText(String.valueOf(SharedPreferenceClass.getIntegerValue("SMSCount",0)));
        setupViewsInListeners();
        // A stored value that is not a number falls back to 0. Any package with a positive price
        // then goes to the bank sheet.
        try {
            balance = Double.parseDouble(SharedPreferenceClass.getValue("airtimebalance", "0"));
        }catch (Exception e){
            balance = 0;
        }

        // Buy stays disabled and faded (alpha 50 of 255) until getSubscriptions loads at least one
        // package. The two btnComing buttons are never enabled in this class.
        btnBuy.setEnabled(false);
        btnBuy.getBackground().setAlpha(50);
        btnComing.setEnabled(false);
        btnComing2.setEnabled(false);

        // With no connection no request is sent, so Buy stays disabled.
        if (isOnline()) getSubscriptions();

    }

    /**
     * Only the first selected package is used, because of the break. An empty list, or one with
     * nothing selected, does nothing. Example: with a balance of 300, a price of 500 opens the
     * bank sheet, while a price of 300 activates directly, because the test is strictly less than.
     */
    private void handleBuyClick(View view) {
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected()) {
                    if (balance < list.get(i).getPrice()){
                        // Passes "sms" as the type, a title built from the package name, and the
                        // package id and price so the payment can be tied to this package.
                        banksBottom = new BanksBottom(this, "sms", "Buy "+list.get(i).getName()+" SMS", list.get(i).getId(), list.get(i).getPrice());
                        banksBottom.show(this.getSupportFragmentManager(), "BanksBottomSheet");
                    } else {
                        activateSubscription(list.get(i).getId());
                    }
                    break;
                }
            }
        }
    }

    private void openReminderHistory(View view) {
        Intent i = new Intent(this, ReminderHistoryActivity.class);
        startActivity(i);
    }

    private void closeScreen(View view) {
        finish();
    }

    /**
     * Posts an activation for subID. All parameters go in the URL query with a fixed wallet and
     * type. The progress dialog shown here is dismissed on both the success and the error path.
     */
    public void activateSubscription(int subID) {
        progressDialog.show();

        String deviceID = SharedPreferenceClass.getValue("androidId","");
        String userID = SharedPreferenceClass.getValue("atUserId","");
        String at_token = SharedPreferenceClass.getValue("atToken","");
        String access = "Bearer "+at_token;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Urls.urls).append("api/subscriptions/activateSubscriptionUpdate?").append("userId=").append(userID).append("&walletId=1&device_id=");
        stringBuilder.append(deviceID).append("&type=sms-subscriptions&subscriptionID=").append(subID).append("&system=android&source=digikhata");
        String url = stringBuilder.toString();
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    // 200 means activated, 403 sends the user to PIN verification, and any other
                    // code shows the server message.
                    if (code == 200) {
                        JSONObject jsonObjectNew = jsonObject.getJSONObject("data");
                        double availableCash = jsonObjectNew.getDouble("availableCash");
                        String description = jsonObjectNew.getString("description");
                        // Marks the user as subscribed before the success dialog appears.
                        SharedPreferenceClass.setBooleanValue("isSubscribed",true);
                        // availableCash is formatted with US grouping, so 1234.5 becomes "Rs
                        // 1,234.5".
                        dialogSuccess(description, "Rs "+ NumberFormat.getNumberInstance(Locale.US).format(availableCash));
                        airtimeUseralready(BuyActivity.this);
                    } else if (code == 403){
                        // "sms_buy" tells otppin which flow it was called from. No dialog is shown
                        // here.
                        otppin(BuyActivity.this, "sms_buy");
                    } else {
                        dialogerror(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(BuyActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", access);
                return headers;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // 150000 ms gives a 150-second timeout. With a negative retry count, Volley gives up after
        // the first attempt, so a slow POST is not sent twice.
        request.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off so each call reaches the server.
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * Reloads the package list. The category sent is fixed at 1. The list is cleared first so a
     * reload does not append duplicates.
     */
    public void getSubscriptions() {
        list.clear();
        String deviceID = SharedPreferenceClass.getValue("androidId","");
        String userID = SharedPreferenceClass.getValue("atUserId","");
        String at_token = SharedPreferenceClass.getValue("atToken","");
        String access = "Bearer "+at_token;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Urls.urls).append("api/subscriptions/getSubscriptionsV2?").append("userId=").append(userID).append("&walletId=1&device_id=");
        stringBuilder.append(deviceID).append("&categoryID=1&source=digikhata");
        String url = stringBuilder.toString();
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Each array element becomes one SubscriptionModel. itemQty becomes the
                        // display name.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectNew = jsonArray.getJSONObject(i);
                            int id = jsonObjectNew.getInt("id");
                            String itemQty = jsonObjectNew.getString("itemQty");
                            String desc = jsonObjectNew.getString("description");
                            String category = jsonObjectNew.getString("category");
                            double price = jsonObjectNew.getDouble("price");
                            int expireInDays = jsonObjectNew.getInt("expireInDays");
                            String qtyType = jsonObjectNew.getString("qtyType");
                            String activationDate = jsonObjectNew.getString("activationDate");
                            String endDate = jsonObjectNew.getString("endDate");
                            String subIcon = jsonObjectNew.getString("subIcon");
                            boolean activateStatus = jsonObjectNew.getBoolean("activateStatus");
                            int remainingDays = jsonObjectNew.getInt("remainingDays");

                            SubscriptionModel model = new SubscriptionModel();
                            model.setId(id);
                            model.setName(itemQty);
                            model.setDescription(desc);
                            model.setCategory(category);
                            model.setPrice(price);
                            model.setExpireInDays(expireInDays);
                            model.setQtyType(qtyType);
                            model.setIconPath(subIcon);
                            model.setActivationDate(activationDate);
                            // A JSON null read with getString comes back as the text "null", so
                            // that text is treated like an empty end date.
                            if (endDate == null || endDate.isEmpty() || endDate.equalsIgnoreCase("null")){
                                model.setEndDate("");
                            } else {
                                // Converts the server's "yyyy-MM-dd HH:mm:ss" form to day, short
                                // English month and year.
                                String formattedDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", endDate);
                                model.setEndDate(formattedDate);
                            }
                            model.setSubscribed(activateStatus);
                            model.setRemainingDays(remainingDays);
                            // These preferences are overwritten for every package, so after the
                            // loop they hold the last package's values.
                            SharedPreferenceClass.setBooleanValue("isSubscribed",activateStatus);
                            SharedPreferenceClass.setIntegerValue("remainingDays",remainingDays);
                            // The first package starts selected, so handleBuyClick has something
                            // to buy without a tap.
                            if (i == 0) model.setSelected(true);
                            list.add(model);
                        }

                        // A new adapter is built on each load, over the same list object.
                        adapter = new SubscriptionsAdapter(BuyActivity.this, list);
                        recyclerView.setAdapter(adapter);
                        linearProgress.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // An empty data array hides the progress bar but leaves Buy disabled.
                        if (list.size() > 0) {
                            btnBuy.setEnabled(true);
                            btnBuy.getBackground().setAlpha(255);
                        }
                    } else if(String.valueOf(code).equals("403")){
                        otppin(BuyActivity.this, "sms_list");
                    } else {
                        linearProgress.setVisibility(View.GONE);
                        dialogerror(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    linearProgress.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                linearProgress.setVisibility(View.GONE);
                Toast.makeText(BuyActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", access);
                return headers;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * Shows a message in a dialog that only the cross button can close, since it is not
     * cancelable. show is wrapped so a failure to attach the window, for example after the
     * activity has finished, is logged instead of crashing.
     */
    private void dialogerror(String error) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_airtime_error);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tverrorHeading;
        tverrorHeading = dialog.findViewById(R.id.tverrrorHeading);
        dialog.setCancelable(false);

        TextView tverrorDiscription = dialog.findViewById(R.id.tverrorDiscription);
        ImageView btncross = dialog.findViewById(R.id.btncross);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tverrorDiscription.setText(error);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The balance parameter is the preformatted text and hides the field of the same name. Both
     * buttons dismiss the dialog and close the screen.
     */
    private void dialogSuccess(String description, String balance) {
        Dialog dialog2 = new Dialog(this);
        dialog2.setContentView(R.layout.dialog_sub_success);
        dialog2.setCancelable(false);
        TextView tvBal = dialog2.findViewById(R.id.tvBal);
        TextView tvMessage = dialog2.findViewById(R.id.tvMessage);
        ImageView ivCross = dialog2.findViewById(R.id.ivCross);
        LinearLayout linearReminder = dialog2.findViewById(R.id.linearReminder);

        tvMessage.setText(description);
        tvBal.setText(balance);

        ivCross.setOnClickListener(v -> dismissSuccessAndExit(dialog2, v));
        linearReminder.setOnClickListener(v -> dismissSuccessAndQuit(dialog2, v));

        dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog2.show();
    }

    /**
     * Dismisses before finishing so the dialog's window is not left attached to a finished
     * activity.
     */
    private void dismissSuccessAndExit(Dialog dialog2, View view) {
        dialog2.dismiss();
        finish();
    }

    /**
     * Behaves the same as dismissSuccessAndExit.
     */
    private void dismissSuccessAndQuit(Dialog dialog2, View view) {
        dialog2.dismiss();
        finish();
    }

    /**
     * Closes the bank sheet and opens PayFastTrans with the chosen bank, the plan name and
     * bankCharges sent as "subPrice". The dismiss is guarded because the sheet may be null or
     * already gone.
     */
    public void closeBankSheet(String bankLogo, String bankName, String bankCode, String last4digits, int subID, String subPlanName, double bankCharges) {
        try {
            banksBottom.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, PayFastTrans.class);
        intent.putExtra("banklogo", bankLogo);
        intent.putExtra("bankname", bankName);
        intent.putExtra("bankCode", bankCode);
        intent.putExtra("digits", last4digits);
        intent.putExtra("type", "airtime");
        intent.putExtra("subscriptionId", subID);
        intent.putExtra("subText", subPlanName);
        intent.putExtra("subPrice", bankCharges);
        startActivity(intent);
    }

    /**
     * Asks the user to confirm a package, showing its price, its validity and the user's number.
     * Confirm calls activateSubscription with subID; cancel and the cross only dismiss the dialog.
     */
    public void confirmationDialog(int subID, double price, int expireInDays) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_confirm_load);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvconfirm;
        tvconfirm = dialog.findViewById(R.id.tvconfirm);
        TextView txtconfirm, txephone, tvcancek, txteamount, txtpkgpre, txtpkgpostB, tvValidity;
        ImageView btncross, ivnetwork;
        LinearLayout linearphone, linearValidity;
        txtconfirm = dialog.findViewById(R.id.txtconfirm);
        txephone = dialog.findViewById(R.id.tvnumber);
        tvcancek = dialog.findViewById(R.id.tvcancek);
        txteamount = dialog.findViewById(R.id.txteamount);
        btncross = dialog.findViewById(R.id.btncross);
        ivnetwork = dialog.findViewById(R.id.ivnetwork);
        txtpkgpre = dialog.findViewById(R.id.txtphone);
        txtpkgpostB = dialog.findViewById(R.id.txteload);
        tvValidity = dialog.findViewById(R.id.tvValidity);
        linearValidity = dialog.findViewById(R.id.linearValidity);
        linearphone = dialog.findViewById(R.id.linearphone);

        txtpkgpostB.setText(R.string.subscription_amount);
        txtconfirm.setText(R.string.subscriptions);
        // For example, 30 shows as "30 Days".
        tvValidity.setText(expireInDays + " Days");

        linearphone.setVisibility(View.GONE);
        linearValidity.setVisibility(View.VISIBLE);

        try {
            String language = SharedPreferenceClass.getValue("language", "");

            // Amounts are shown right to left for these language codes. The try guards the
            // preference read.
            if (language.equals("ur") || language.equals("ps") || language.equals("fa") || language.equals("sd")) {
                txteamount.setTextDirection(View.TEXT_DIRECTION_RTL);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ivnetwork.setImageResource(R.drawable.ic_mobile_message_2);

        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Price 1500.0 displays as "Rs. 1,500".
        StringBuilder amount = new StringBuilder("Rs. ");
        amount.append(NumberFormat.getNumberInstance(Locale.US).format(price));
        txteamount.setText(amount.toString());
        txtpkgpre.setText(R.string.digi_khata_number);
        // Drops every non-digit, then replaces the first "92" with "0", so 92 followed by ten
        // digits becomes 0 followed by those ten.
        String digitstwo = MyApplication.phone_without_plus.replaceAll("[^0-9]", "");
        String numberone = digitstwo.replaceFirst("92", "0");
        txephone.setText(numberone);

        // Dismisses before starting activation, so the progress dialog is not stacked on this one.
        tvconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activateSubscription(subID);
            }
        });

        tvcancek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // Static entry points of its listeners.
    public static void dismissSuccessAndExit(BuyActivity activity, Dialog dialog2, View view) {
        // Each static method forwards to the private instance method of the same name on the given
        // activity.
        activity.dismissSuccessAndExit(dialog2, view);
    }
    public static void dismissSuccessAndQuit(BuyActivity activity, Dialog dialog2, View view) {
        activity.dismissSuccessAndQuit(dialog2, view);
    }
    public static void openReminderHistory(BuyActivity activity, View view) {
        activity.openReminderHistory(view);
    }
    public static void handleBuyClick(BuyActivity activity, View view) {
        activity.handleBuyClick(view);
    }
    public static void closeScreen(BuyActivity activity, View view) {
        activity.closeScreen(view);
    }
}
