/*
 * Runs a two-page request-money screen (customers and contacts) and launches the follow-on screens
 * and bottom sheets for sending money, requesting payment, choosing banks and identity
 * verification. onResume reads the stored verification status and time into cnicverification,
 * which SendMoney checks before any other gate. sendReq and sendReqs each build a query-string
 * POST through the shared Volley queue; a 200 reply saves the returned token, posts a message
 * payload, and senred reads the recipient's devices from Firebase to push notifications. Fields
 * set by one method are read later by another: OpenBanks stores request details for closeShet, and
 * getBanks must be set by SendMoney before BankNext, BankPopUp, deleteBank or MoneyOut dismiss it.
 */
package com.eldetec.digikhata.activity.wallet.RequestMoney;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.payments.ContactsFragments;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.MoneyOut.AddAccount;
import com.eldetec.digikhata.activity.wallet.MoneyOut.MoneyOut;
import com.eldetec.digikhata.activity.wallet.PayFast.PayFastTrans;
import com.eldetec.digikhata.activity.wallet.PayFastBankActivity;
import com.eldetec.digikhata.activity.wallet.RequestMoney.Fragment.PayableFragment;
import com.eldetec.digikhata.activity.wallet.RequestMoney.Fragment.RequestFragment;
import com.eldetec.digikhata.activity.wallet.RequestMoney.Fragment.SendedRequests;
import com.eldetec.digikhata.activity.wallet.RequestMoney.Models.PayableModel;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.bottomsheet.AddBankAccount;
import com.eldetec.digikhata.activity.wallet.bottomsheet.BanksBottom;
import com.eldetec.digikhata.activity.wallet.bottomsheet.BanksbttomSheet;
import com.eldetec.digikhata.activity.wallet.bottomsheet.GetBanks;
import com.eldetec.digikhata.activity.wallet.bottomsheet.KYCBottomsheet;
import com.eldetec.digikhata.adapter.TrashViewPagerAdapter;
import com.eldetec.digikhata.bottomSheets.RequestBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

    /**
     * Activity on ParentClass; helpers called here but not defined in this class, such as
     * loadLanguage, isOnline, remove92, formatPhone, SendMsg, otppin and the notification senders,
     * come from ParentClass or its ancestors.
     */
    public class ReqMoneyHome extends ParentClass {
        private ViewPager viewPager;
        private TrashViewPagerAdapter viewPagerAdapter;
        ImageButton btnBack;
        private TabLayout tabLayout;
        /**
         * First tab page; it is constructed with this activity, so it holds a reference back to
         * this screen.
         */
        private RequestFragment easyLoad;
        SendedRequests sendedRequests;
        private PayableFragment bundelsActivity;
        ContactsFragments contactsFragments;
        String type;

        /**
         * Request details stored by OpenBanks and copied into extras by closeShet; if OpenBanks
         * has not run they stay null and closeShet sends placeholder strings instead.
         */
        String UserMobile,cid,req_from_name,reqMobile,reqAmount,reqId;
        /**
         * The status value passed to OpenBanks, sent by closeShet as the string extra "Id"; it
         * stays 0 if OpenBanks never ran.
         */
        int id;
        RelativeLayout rlOld,rlOld2,rlinfo;
        TextView txtold,txtold2;
        ProgressDialog progressDialog;
        String lan="";
        /**
         * Whole-number amount from the latest sendReq or sendReqs call; it is a field so the
         * response callbacks can read it, and the fraction is dropped, e.g. "150.75" becomes 150.
         */
        int amounts=0;
        /**
         * Created by OpenBanks and dismissed by closeShet, which wraps the dismiss in a try so a
         * null sheet only prints a stack trace.
         */
        BanksBottom bankbottomSheet;
        /**
         * Assigned only in the bank-list branch of SendMoney; BankNext, BankPopUp, deleteBank and
         * MoneyOut call dismiss on it, so they depend on that sheet having been shown first.
         */
        GetBanks getBanks;
        /**
         * atUserId is refreshed on every onResume and read by SendReq; phones holds the normalized
         * recipient number that the request callbacks read; reqID keeps the id passed to Recive.
         */
        String atUserId,phones,reqID;
        /**
         * The stored "time" preference parsed as epoch milliseconds; currentTime is copied from it
         * and later compared with the clock in onResume and AddCnic.
         */
        long firebaseTime;
        long currentTime;
        /**
         * When true, SendMoney opens verification through AddCnic instead of any payment flow; it
         * starts false and is only changed in onResume and AddCnic.
         */
        boolean cnicverification=false;


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_req_money_home);
            // Keeps the language code returned by the inherited loader for this screen.
            lan = loadLanguage();
            btnBack=findViewById(R.id.btnBack);
            tabLayout=findViewById(R.id.tabLayout);
            rlOld=findViewById(R.id.rlOld);
            rlOld2=findViewById(R.id.rlOld2);
            txtold2=findViewById(R.id.txtold2);

            // Optional launch extra; "1" opens the contacts page, anything else or no extra opens
            // the first page.
            type = getIntent().getStringExtra("type");

            viewPager = findViewById(R.id.viewPager);
            rlinfo=findViewById(R.id.rlinfo);
            txtold=findViewById(R.id.txtold);

            progressDialog = new ProgressDialog(this);

            easyLoad = new RequestFragment(ReqMoneyHome.this);
            contactsFragments = new ContactsFragments();
            // Tab titles in display order; the adapter pairs them by position with the fragments
            // in fragmentList.
            ArrayList<String> tabNames = new ArrayList<>();
            tabNames.add(getString(R.string.customers));
            tabNames.add(getString(R.string.contacts));
            tabNames.add(getString(R.string.send_req));

            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            ArrayList<Fragment> fragmentList = new ArrayList<>();
            fragmentList.add(easyLoad);
            fragmentList.add(contactsFragments);


            // The info row shows a dialog inflated from its own layout; the OK label only
            // dismisses it.
            rlinfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog dialog = new Dialog(ReqMoneyHome.this);
                    dialog.setContentView(R.layout.dialog_req_money);
                    // The layout is set after setContentView so the dialog window spans the screen
                    // width and wraps its height.
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    TextView txtok =dialog.findViewById(R.id.txtok);
                    TextView tone =dialog.findViewById(R.id.tone);
                    TextView ttwo =dialog.findViewById(R.id.ttwo);
                    TextView tthree =dialog.findViewById(R.id.tthree);
                    TextView tfour =dialog.findViewById(R.id.tfour);
                    TextView tfive =dialog.findViewById(R.id.tfive);
                    TextView tsix =dialog.findViewById(R.id.tsix);

                    txtok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });


            // The adapter takes the fragment manager, a behavior flag of 0, the titles and the
            // page list.
            viewPagerAdapter = new TrashViewPagerAdapter(
                    getSupportFragmentManager(), 0,tabNames,fragmentList);
            viewPager.setAdapter(viewPagerAdapter);
            // Keeping up to two pages on each side alive stops the fragments being torn down and
            // rebuilt when the user switches tabs.
            viewPager.setOffscreenPageLimit(2);
            tabLayout.setupWithViewPager(viewPager);

            // type is checked for null before equals, so a launch without the extra falls through
            // to page 0; e.g. type "1" selects index 1.
            if (type != null && type.equals("1")) {
                viewPager.setCurrentItem(1);
            }else {
                viewPager.setCurrentItem(0);
            }


            // Opens the send-money screen with type "1".
            rlOld.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(ReqMoneyHome.this,SendMoneyActivity.class);
                    intent.putExtra("type","1");
                    startActivity(intent);
                }
            });

            // Opens the screen listing earlier activity; no extras are passed.
            rlOld2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(ReqMoneyHome.this,SeeOldActivities.class);
                    startActivity(intent);
                }
            });

        }

        @Override
        public void onResume() {
            super.onResume();

            // Several preferences are read here, but only atUserId, prioritys, cnic_status and
            // time affect the verification flag below.
            Boolean is_verified = SharedPreferenceClass.getBooleanValue("isVerified", false);
            String front = SharedPreferenceClass.getValue("cnic_front", "");
            String back = SharedPreferenceClass.getValue("cnic_back", "");
            String proImg = SharedPreferenceClass.getValue("profile_pic", "");
            String name = SharedPreferenceClass.getValue("cnic_title", "");
            String prioritys= SharedPreferenceClass.getValue("prioritys", "");
            String daily_interval = SharedPreferenceClass.getValue("daily_interval", "");
            String days_interval = SharedPreferenceClass.getValue("days_interval", "");
            String cnic_status = SharedPreferenceClass.getValue("cnic_status", "");
            String time = SharedPreferenceClass.getValue("time", "");
            atUserId = SharedPreferenceClass.getValue("atUserId", "");

            // The flag is recomputed only for a signed-in user whose prioritys contains the
            // character 1 and whose status contains "n/a" or "blocked"; in every other case
            // cnicverification keeps its previous value.
            if (atUserId != null && !atUserId.isEmpty()) {
                if (prioritys != null && prioritys.contains("1")) {
                    if (cnic_status.contains("n/a") || cnic_status.contains("blocked")) {
                        // Expects the stored time as epoch milliseconds; an empty or non-numeric
                        // value makes parseLong throw a NumberFormatException.
                        firebaseTime = Long.parseLong(time);
                        currentTime = firebaseTime;
                        // Formats currentTime with the device locale, then passes that text and a
                        // display pattern to the inherited date helper.
                        dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa",
                                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                                        Locale.getDefault()).
                                        format(new Date(currentTime)));
                        // Example: a stored time one minute in the past is less than current, so
                        // verification becomes required; a stored time in the future leaves it
                        // false.
                        Calendar calendar = Calendar.getInstance();
                        long current = calendar.getTimeInMillis();
                        // verification is required once the stored time has passed
                        if (currentTime < current) {
                            cnicverification = true;
                        }else {
                            cnicverification = false;
                        }
                    }

                }

            }

        }
        /**
         * Money-in entry point. Checks run in a fixed order: connectivity, then the pending
         * verification flag, then passcode and sign-in, then the cached bank list, then the
         * verification status. The model parameter is not read.
         */
        public void SendMoney(CommonModel model) {
            if (isOnline()) {
                if (cnicverification) {
                    AddCnic();
                }else {
                    mixpanel("PaymentDashBoard", "btn_money_in_payment_dashboard");
                    String enable_passcode = EnablePassCodeActivty.getPREF_PassCodeEnabled(ReqMoneyHome.this);
                    Boolean fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
                    String atUserId = SharedPreferenceClass.getValue("atUserId", "");
                    String devices_count = SharedPreferenceClass.getValue("devices_count", "");
                    String cnic_status = SharedPreferenceClass.getValue("cnic_status", "");
                    // The passcode preference is a string, so it is matched with contains("true")
                    // rather than parsed as a boolean.
                    if (enable_passcode.contains("true") && atUserId != null && !atUserId.isEmpty()) {
                        // The bank list is a static cache on the application class; when it is
                        // null or empty the user is asked to add a bank account instead.
                        if (MyApplication.getbanksList != null && !MyApplication.getbanksList.isEmpty()) {
                            // Status "n/a" or "blocked" opens the verification sheet, "pending"
                            // only shows a toast, and any other value opens the bank picker, which
                            // is kept in getBanks for later dismissal.
                            if (cnic_status != null && (cnic_status.contains("n/a") || cnic_status.contains("blocked"))) {
                                KYCBottomsheet bottomsheet = new KYCBottomsheet(ReqMoneyHome.this);
                                bottomsheet.show(getSupportFragmentManager(),"KYCBottom");
                            } else if (cnic_status != null && cnic_status.contains("pending")) {
                                Toast.makeText(ReqMoneyHome.this, "Customer Verification in review", Toast.LENGTH_SHORT).show();
                            }else {
                                getBanks= new GetBanks(ReqMoneyHome.this, MyApplication.getbanksList);
                                getBanks.show(getSupportFragmentManager(),"GetBanksbottomSheet");
                            }
                        }else {
                            AddBankAccount bankAccount= new AddBankAccount(ReqMoneyHome.this);
                            bankAccount.show(getSupportFragmentManager(),"PayemtLinkBottomSheet");
                        }
                    }else if (!enable_passcode.contains("true") && atUserId != null && !atUserId.isEmpty()) {
                        Intent intent = new Intent(ReqMoneyHome.this, EnablePassCodeActivty.class);
                        intent.putExtra("pay","pay");
                        startActivity(intent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else {
                        startActivity(new Intent(ReqMoneyHome.this, PaymentDashboardActivity.class));
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                }

                }else {
                Toast.makeText(this, "Please Connect Internet!", Toast.LENGTH_SHORT).show();
            }
            }

        /**
         * Uses the atUserId field set in onResume instead of re-reading preferences. With a phone
         * number it copies id, name, phone and display amount into a PaymentModel and opens the
         * request sheet.
         */
        public void SendReq(CommonModel model){

            if (isOnline()) {
                if (atUserId != null && !atUserId.isEmpty()){
                    if (model.getPhone() != null && !model.getPhone().isEmpty()) {
                        PaymentModel paymentModel=new PaymentModel();
                        paymentModel.setcId(model.getId());
                        paymentModel.setcName(model.getName());
                        paymentModel.setcPhone(model.getPhone());

                        paymentModel.setAmount(model.getShowAmount());

                        RequestBottomSheet bottomSheet= new RequestBottomSheet(this, paymentModel);
                        bottomSheet.show(getSupportFragmentManager(),"RequestBottomSheet");
                    }else {
                        if (MyApplication.getbanksList != null && !MyApplication.getbanksList.isEmpty()) {
                            Toast.makeText(this, "Please Add Phone Number", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(this, "Please Add Bank Account First", Toast.LENGTH_SHORT).show();
                            Intent intent= new Intent(this, PaymentDashboardActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }else {
                    Intent intent= new Intent(this, PaymentDashboardActivity.class);
                    startActivity(intent);
                    finish();

                }
            }else {
                Toast.makeText(this, "Please Connect internet!", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Switches to the contacts page with a smooth scroll.
         */
        public void nextFragment(){
            viewPager.setCurrentItem(1,true);
        }

        /**
         * Passes the stored balance string unchanged, together with the caller's from and type, to
         * the bank screen; a user who is not signed in only sees a toast.
         */
        public void AddBank(String from, String type){
            String airtimebalance = SharedPreferenceClass.getValue("airtimebalance", "");
            String atUserId = SharedPreferenceClass.getValue("atUserId", "");
            if (atUserId != null && !atUserId.isEmpty()){
                Intent intent= new Intent(this, PayFastBankActivity.class);
                intent.putExtra("currentbalance",airtimebalance);
                intent.putExtra("from",from);
                intent.putExtra("type",type);
                startActivity(intent);
            }else {
                Toast.makeText(this, "Sign in first", Toast.LENGTH_SHORT).show();
            }


        }

        /**
         * Recomputes the flag from the currentTime set in onResume: still in the future means
         * false, otherwise true. The verification sheet is shown in every case, whatever the
         * status.
         */
        public void AddCnic(){
            String cnic_status = SharedPreferenceClass.getValue("cnic_status", "");
            if (cnic_status != null && (cnic_status.contains("n/a") || cnic_status.contains("blocked"))) {
                if (currentTime > System.currentTimeMillis()) {
                    cnicverification = false;
                }else {
                    cnicverification = true;
                }
            }
            KYCBottomsheet kycBottomsheet= new KYCBottomsheet(this);
            kycBottomsheet.show(getSupportFragmentManager(),"KYCbottom");
        }

        /**
         * Opens the bank sheet for one incoming request and remembers its id in reqID.
         */
        public void Recive(String amount, String mobile, int id, String reqID, String bankcode, String userName, String cName) {
            DialogFragment dialogFragment= new BanksbttomSheet(this,reqID,id,amount,mobile,bankcode,userName,cName);
            this.reqID=reqID;
            dialogFragment.show(getSupportFragmentManager(),"BanksSheet");

        }

        /**
         * Continues to the money-out screen with the picked account. The stored balance is parsed
         * here, so a non-numeric value throws; the intent receives the raw balance string.
         */
        public void BankNext(int bId, String bname, String mobile, String t_number, String acc_number, double b_tax, String c_number, String c_cnic, ImageButton edit, String bank_code, double charges, int time, String title, bankModel model, String id) {
            String airtimebalance = SharedPreferenceClass.getValue("airtimebalance", "");
            double balance=0;
            if (airtimebalance != null && !airtimebalance.isEmpty()) {
                balance = Double.parseDouble(airtimebalance);
            }

            Intent intent=new Intent(this,MoneyOut.class);
            intent.putExtra("oId",bId);
            intent.putExtra("b_name",bname);
            intent.putExtra("phone",mobile);
            intent.putExtra("bank_a_title",t_number);
            intent.putExtra("bank_bank_charges",b_tax);
            intent.putExtra("account_number",c_number);
            intent.putExtra("iban_number",c_cnic);
            intent.putExtra("currentbalance",String.valueOf(airtimebalance));
            intent.putExtra("charges",charges);
            intent.putExtra("time",time);
            intent.putExtra("icon",model.getIcon());
            intent.putExtra("accountID",model.getAccountID());
            intent.putExtra("bankId",bank_code);
            // The last parameter, id, is sent under the key "from".
            intent.putExtra("from",id);
            // getBanks is dismissed before the next screen starts; it is null unless SendMoney
            // opened the bank picker, and a null value throws here.
            getBanks.dismiss();
            startActivity(intent);
        }
        /**
         * Shows an edit menu anchored on the given button. Delete calls deleteBank; send opens the
         * account screen with the bank name, title, logo and id taken from the model and the other
         * details taken from the parameters.
         */
        public void BankPopUp(int bId, String bname, String mobile, String t_number, String acc_number, double b_tax, String c_number, String c_cnic, ImageButton edit, String bank_code, double charges, int time, bankModel model) {
            PopupMenu popupMenu=new PopupMenu(ReqMoneyHome.this,edit);
            popupMenu.inflate(R.menu.product_item_menu);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int itemId = item.getItemId();
                    // Returning true marks the item as handled; any other item returns false so
                    // the menu leaves it to default handling.
                    if (itemId == R.id.delete) {
                            deleteBank(bId, model);
                            return true;

                    } else if (itemId == R.id.send) {
                            Intent intent=new Intent(ReqMoneyHome.this, AddAccount.class);
                            intent.putExtra("oId", bId);
                            intent.putExtra("b_name", model.getBankName());
                            intent.putExtra("phone", mobile);
                            intent.putExtra("bank_a_title", model.getAccount_title());
                            intent.putExtra("bank_bank_charges", b_tax);
                            intent.putExtra("account_number", c_number);
                            intent.putExtra("iban_number", c_cnic);
                            intent.putExtra("charges", charges);
                            intent.putExtra("time", time);
                            intent.putExtra("bankId", bank_code);
                            intent.putExtra("banklogo",model.getIcon());
                            intent.putExtra("requestID",model.getId());
                            getBanks.dismiss();
                            startActivity(intent);
                            return true;
                    } else {
                            return false;
                    }
                }
            });
            popupMenu.show();

        }
        /**
         * Sends a delete for one saved account. The query string is assembled from the model's id,
         * bank id and account number and the stored user id without URL encoding, and the bearer
         * token goes in the authorization header.
         */
        public void deleteBank(int bId, bankModel model) {
            String atUserId = SharedPreferenceClass.getValue("atUserId", "");

            String url = Urls.urls + "api/bankDetails/deleteBankAccount?id="+model.getId()+"&userId="+atUserId+"&walletId=1&bankId="+model.getBankId()+"&accountNumber="+model.getAccount_number();
            String bearer = SharedPreferenceClass.getValue("atToken", "");
            String authkey = "Bearer " + bearer;

            StringRequest request = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");


                        // On code 200 the bank list is reloaded through getRegisterBanks and the
                        // picker is closed; any other code shows the server message.
                        if (code == 200) {
                            getRegisterBanks();
                            getBanks.dismiss();
                            Toast.makeText(ReqMoneyHome.this, "Success", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(ReqMoneyHome.this, message, Toast.LENGTH_SHORT).show();
                        }


                    }catch (Exception e) {
                        Toast.makeText(ReqMoneyHome.this, ""+e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        Toast.makeText(ReqMoneyHome.this, "Some thing went wrong", Toast.LENGTH_LONG).show();
                    }
                    catch (Exception error2){
                        error2.printStackTrace();
                    }
                }
            })

            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("authorization",authkey);

                    return params;
                }
            };
            // Uses the app-wide request queue rather than creating one per call.
            RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();

            // A 150-second timeout; with a negative retry count Volley does not retry a failed
            // attempt, so a POST is sent at most once.
            request.setRetryPolicy(new DefaultRetryPolicy(150000,
                    -1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Caching is disabled so every call reaches the server.
            request.setShouldCache(false);
            queue.add(request);

        }

        /**
         * The parse and the dismiss share one try, so a bad balance skips the dismiss; either
         * failure only prints a stack trace, and the bank screen still starts with the raw balance
         * string.
         */
        public void MoneyOut(String from) {
            String airtimebalance = SharedPreferenceClass.getValue("airtimebalance", "");
            try {
                double balance = 0;
                if (airtimebalance != null && !airtimebalance.isEmpty()) {
                    balance = Double.parseDouble(airtimebalance);
                }
                getBanks.dismiss();
            }catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(this, PayFastBankActivity.class);
            intent.putExtra("currentbalance", String.valueOf(airtimebalance));
            intent.putExtra("from", from);
            startActivity(intent);

        }
        /**
         * Stores the request details in fields for closeShet and then shows the bank sheet with
         * from; offline it only shows a toast.
         */
        public void OpenBanks(String from, String amount, String mobile, String id, int status, String req_from_name, String userMobile, String cid) {
            if (isOnline()) {
                reqAmount=amount;
                reqMobile=mobile;
                reqId=id;
                this.id=status;
                UserMobile=userMobile;
                this.cid=cid;
                this.req_from_name=req_from_name;

                if (from != null && !from.isEmpty() && from.equals("airtime")) {
                    bankbottomSheet = new BanksBottom(this, from);
                    bankbottomSheet.show(getSupportFragmentManager(), "BanksbottomSheets");
                }else {
                    bankbottomSheet = new BanksBottom(this, from);
                    bankbottomSheet.show(getSupportFragmentManager(), "BanksbottomSheets");

                }
            }else {
                Toast.makeText(this, "Please Unable Internet Connection", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * Called after a bank is picked: closes the sheet, then opens the payment screen for that
         * bank with type "airtime" and the details that OpenBanks stored.
         */
        public void closeShet(String logo, String bankName, String bankCode, double bankCharges, int time) {
            try {
                bankbottomSheet.dismiss();
            }catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent=new Intent(this, PayFastTrans.class);
            intent.putExtra("banklogo",logo);
            intent.putExtra("bankname",bankName);
            intent.putExtra("bankCode",bankCode);
            intent.putExtra("type","airtime");
            // Missing values get placeholders: mobile, amount and id become "0", while name, user
            // mobile and cid become the text "null"; e.g. reqAmount null sends "0".
            if (reqMobile != null && !reqMobile.isEmpty()) {
                intent.putExtra("reqMobileNum", reqMobile);
            }else {
                intent.putExtra("reqMobileNum","0");
            }
            if (reqAmount != null && !reqAmount.isEmpty()) {
                intent.putExtra("reqAmount", reqAmount);
            }else {
                intent.putExtra("reqAmount","0");
            }
            if (reqId != null && !reqId.isEmpty()) {
                intent.putExtra("reqId", reqId);
            }else {
                intent.putExtra("reqId","0");
            }
            if (req_from_name != null && !req_from_name.isEmpty()) {
                intent.putExtra("req_from_name", req_from_name);
            }else {
                intent.putExtra("req_from_name","null");
            }
            if (UserMobile != null && !UserMobile.isEmpty()) {
                intent.putExtra("userMobile", UserMobile);
            }else {
                intent.putExtra("userMobile","null");
            }
            if (cid != null && !cid.isEmpty()) {
                intent.putExtra("cid", cid);
            }else {
                intent.putExtra("cid","null");
            }
            intent.putExtra("Id",String.valueOf(id));
            // finish only marks this screen for closing, so the following startActivity still
            // launches the payment screen.
            finish();
            startActivity(intent);
        }

    public void OpenDebit(String from, String amount, String mobile, String id, int status, String req_from_name, String userMobile, String cid) {
    }
    /**
     * Request-to-pay for a payable entry. Here type is the parameter, which hides the field of the
     * same name, and acc_type decides the client id lookup.
     */
    public void sendReqs(String amount, String mobile, String c_accoount_number, String c_name, String type, String fbId, String acc_type, String clientName, PayableModel model) {
        // Every minus sign is removed, so "-250" becomes "250".
        if (amount != null && amount.contains("-")) {
            amount  = amount.replace("-","");
        }
        // The number has its country prefix removed by remove92 and gets a leading 0, e.g. a
        // result of "3001234567" becomes "03001234567"; formatPhone then normalizes it again
        // before use.
        phones=remove92(mobile);
        if (phones != null && !phones.isEmpty()) {
            phones="0"+phones;
        }

        // The dialog is made non-cancelable and stays up until the response or error listener
        // dismisses it.
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();

        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String deviceModel = Build.MODEL;

        progressDialog.setCancelable(false);
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");

        String atToken = SharedPreferenceClass.getValue("atToken", "");
        String authToken = "Bearer " + atToken;
        String ipAddress = MyApplication.ipAddress;


        if (ipAddress != null && !ipAddress.isEmpty()) {
        }
        if (androidId != null && !androidId.isEmpty()) {

        }
        if (deviceModel != null && !deviceModel.isEmpty()) {

        }
        // parseDouble throws on a non-numeric amount; an empty amount leaves amounts at its
        // previous value.
        if (amount != null && !amount.isEmpty()) {
            double doubleAmount = Double.parseDouble(amount);
            amounts = (int) doubleAmount;
        }
        String client_id = fbId;
        // For acc_type "0" the id is looked up in the local database; a null result sends the
        // literal client_id "Empty".
        if (acc_type != null && acc_type.equals("0")) {
            String fbID = MyApplication.DA.getClientFbId(fbId);
                if (fbID != null) {
                    client_id = fbID;
                }else {
                    client_id="Empty";
                }
        }


        phones=formatPhone(phones);


        String username = SharedPreferenceClass.getValue("username", MyApplication.phone_without_plus);
        // Only the two user names are URL-encoded; the other parameters are appended as they are.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Urls.urls);
        stringBuilder.append("api/requestToPay?").append("walletId=1&userId=");
        stringBuilder.append(atUserId).append("&userMobile=").append(MyApplication.phone_without_plus);
        stringBuilder.append("&req_to_userMobile=").append(phones);
        stringBuilder.append("&req_to_userName=").append(Uri.encode(username));
        stringBuilder.append("&req_from_userName=").append(Uri.encode(c_name));
        stringBuilder.append("&client_id=").append(client_id);
        stringBuilder.append("&requestedAmount=").append(amounts);
        stringBuilder.append("&description=Name Requested To Pay");
        stringBuilder.append("&system=").append("DigiKhata");
        stringBuilder.append("&source=").append("android");

        String urls = stringBuilder.toString();
        StringRequest request = new StringRequest(Request.Method.POST, urls, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    // On success the returned token replaces the stored one, so later calls send
                    // the new bearer token.
                    if (code == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String token = data.getString("token");
                        SharedPreferenceClass.setValue("atToken", token);
                        String requestToPayId = data.getString("requestToPayId");
                        String requestToPayUrl = data.getString("requestToPayUrl");

                        try {
                            logFirebaseValueEvent("req_money", MyApplication.phone_without_plus, amounts);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Message text carrying the amount, the payment link and the sender's name
                        // and number, with the number's first "92" replaced by "0".
                        String msgTxt = "Dear Sir/Madam,\n" +
                                "Ap ki taraf Rs " + amounts + " ki payment pending hai." + "\n" +
                                "Click here: " + requestToPayUrl + "\n" + "Ap ke tawon ka shukriya. " +
                                SharedPreferenceClass.getValue("username","")+"("+MyApplication.phone_without_plus.replaceFirst("92", "0")+")" + "\n\n"
                                + "Agr ye link clickable nahi hai tu please iss contact ko save kr ke dobara koshish krein.";

                        JSONObject object = new JSONObject();
                        JSONObject body = new JSONObject();

                        // "data" is added last, so if any phone fails to parse as a long, object
                        // stays empty and SendMsg receives an empty payload.
                        try {
                            body.put("url", requestToPayUrl);
                            body.put("amount", (double) amounts);
                            body.put("user_name", SharedPreferenceClass.getValue("username",""));
                            body.put("user_phone",Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
                            body.put("sentTo", Long.parseLong(formatPhone(phones)));
                            body.put("number", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
                            body.put("ver","9.2.0");
                            object.put("data", body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        SendMsg(object,"sms/req_money");

                        String username = SharedPreferenceClass.getValue("username", MyApplication.phone_without_plus);
                        // After posting the message, the recipient's registered devices are looked
                        // up so a push notification can also be sent.
                        senred(phones,String.valueOf(amounts),username,msgTxt, requestToPayId);

                        // The success toast shows only when the type argument is "0".
                        if (type != null && type.equals("0")) {
                            Toast.makeText(ReqMoneyHome.this, "Request Sent Successfully", Toast.LENGTH_SHORT).show();
                        }
                    } else if (code == 403) {
                        otppin(ReqMoneyHome.this, "ReqMoney");
                        Toast.makeText(ReqMoneyHome.this, "" + message, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ReqMoneyHome.this, "" + message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Runs after both success and parse failure, so the blocking dialog closes either
                // way.
                progressDialog.dismiss();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors show the Volley error text and close the dialog only if it is
                // still showing.
                try {
                    Toast.makeText(ReqMoneyHome.this, error.toString(), Toast.LENGTH_LONG).show();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("authorization", authToken);
                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();

        request.setRetryPolicy(new DefaultRetryPolicy(150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        queue.add(request);
    }
        /**
         * Request-to-pay for a customer. Compared with sendReqs it also drops an empty local id,
         * appends the FCM token, logs a second analytics event and can share the link; type here
         * is again the parameter.
         */
        public void sendReq(String amount, String mobile, String c_accoount_number, String c_name, String clientName, String fbId, String type, String whatsapp,PaymentModel model) {
            if (amount != null && amount.contains("-")) {
                amount  = amount.replace("-","");
            }
            phones=remove92(mobile);
            if (phones != null && !phones.isEmpty()) {
                phones="0"+phones;
            }

            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.show();

            String androidId = SharedPreferenceClass.getValue("androidId", "");
            String deviceModel = Build.MODEL;

            progressDialog.setCancelable(false);
            String atUserId = SharedPreferenceClass.getValue("atUserId", "");

            String atToken = SharedPreferenceClass.getValue("atToken", "");
            String authToken = "Bearer " + atToken;
            DatabaseAssist dbHelper = MyApplication.DA;
            // The default is null, so a missing token is appended to the URL as the text "null".
            String fcmToken = SharedPreferenceClass.getValue("fcmToken", null);
            String ipAddress = MyApplication.ipAddress;


            if (ipAddress != null && !ipAddress.isEmpty()) {
            }
            if (androidId != null && !androidId.isEmpty()) {

            }
            if (deviceModel != null && !deviceModel.isEmpty()) {

            }
            if (amount != null && !amount.isEmpty()) {
                double doubleAmount = Double.parseDouble(amount);
                amounts = (int) doubleAmount;
            }
            String client_id = fbId;
            // With type "0", a null or empty local id sends "Empty" as client_id.
            if (type != null && type.equals("0")) {
                String fbID = MyApplication.DA.getClientFbId(fbId);
                    if (fbID != null && !fbID.isEmpty()) {
                        client_id = fbID;
                    }else {
                        client_id="Empty";
                    }
            }


            phones=formatPhone(phones);


            String username = SharedPreferenceClass.getValue("username", MyApplication.phone_without_plus);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(Urls.urls);
            stringBuilder.append("api/requestToPay?").append("walletId=1&userId=");
            stringBuilder.append(atUserId).append("&userMobile=").append(MyApplication.phone_without_plus);
            stringBuilder.append("&req_to_userMobile=").append(phones);
            stringBuilder.append("&req_to_userName=").append(Uri.encode(username));
            stringBuilder.append("&req_from_userName=").append(Uri.encode(c_name));
            stringBuilder.append("&client_id=").append(client_id);
            stringBuilder.append("&requestedAmount=").append(amounts);
            stringBuilder.append("&description=Name Requested To Pay");
            stringBuilder.append("&system=").append("DigiKhata");
            stringBuilder.append("&source=").append("android");
            stringBuilder.append("&fcmToken=").append(fcmToken);

            String urls = stringBuilder.toString();
            StringRequest request = new StringRequest(Request.Method.POST, urls, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            String token = data.getString("token");
                            String requestToPayUrl = data.getString("requestToPayUrl");
                            SharedPreferenceClass.setValue("atToken", token);
                            String requestToPayId = data.getString("requestToPayId");

                            try {
                                logFirebaseValueEvent("req_money", MyApplication.phone_without_plus, amounts);
                                logAdjustRealMoneyEvent("g069dg", MyApplication.phone_without_plus,
                                        String.valueOf(amounts));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // When the caller asks for WhatsApp, the inherited requestMoney helper
                            // gets the model and the new payment link.
                            if (whatsapp != null && whatsapp.equals("whatsapp")) {
                                requestMoney(ReqMoneyHome.this,model,requestToPayUrl);
                            }

            // Same message text and payload as in sendReqs; a phone number that fails to parse
            // leaves the payload empty.
            String msgTxt = "Dear Sir/Madam,\n" +
                    "Ap ki taraf Rs " + amounts + " ki payment pending hai." + "\n" +
                    "Click here: " + requestToPayUrl + "\n" + "Ap ke tawon ka shukriya. " +
                    SharedPreferenceClass.getValue("username","")+"("+MyApplication.phone_without_plus.replaceFirst("92", "0")+")" + "\n\n"
                    + "Agr ye link clickable nahi hai tu please iss contact ko save kr ke dobara koshish krein.";

            JSONObject object = new JSONObject();
            JSONObject body = new JSONObject();

            try {
                body.put("url", requestToPayUrl);
                body.put("amount", (double) amounts);
                body.put("user_name", SharedPreferenceClass.getValue("username",""));
                body.put("user_phone",Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
                body.put("sentTo", Long.parseLong(formatPhone(phones)));
                body.put("number", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
                body.put("ver","9.2.0");
                object.put("data", body);
            } catch (Exception e) {
                e.printStackTrace();
            }

            SendMsg(object,"sms/req_money");

            String username = SharedPreferenceClass.getValue("username", MyApplication.phone_without_plus);
            senred(phones,String.valueOf(amounts),username,msgTxt, requestToPayId);

                            // The success toast depends on the type argument, not on the field set
                            // in onCreate.
                            if (type != null && type.equals("0")) {
                                Toast.makeText(ReqMoneyHome.this, "Request Sent Successfully", Toast.LENGTH_SHORT).show();
                            }
                        } else if (code == 403) {
                            otppin(ReqMoneyHome.this, "ReqMoney");
                            Toast.makeText(ReqMoneyHome.this, "" + message, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ReqMoneyHome.this, "" + message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    progressDialog.dismiss();
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        Toast.makeText(ReqMoneyHome.this, error.toString(), Toast.LENGTH_LONG).show();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("authorization", authToken);
                    return params;
                }
            };
            RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();

            request.setRetryPolicy(new DefaultRetryPolicy(150000,
                    -1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request.setShouldCache(false);
            queue.add(request);
    }
        /**
         * Reads Users/<mobile>/Devices once and collects push tokens for sending the request
         * notification; nothing is sent if the node is missing or no token qualifies.
         */
        public void senred(String mobiles,String amount,String senderName,String message,String sendreqIds) {
            DatabaseReference mFirebaseDatabase = FirebaseDatabase.getInstance().getReference("Users")
                    .child(mobiles).child("Devices");
            mFirebaseDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (dataSnapshot.exists()) {
                        // The request time is formatted in a fixed US locale so the timestamp
                        // format does not depend on the device language.
                        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                        ArrayList<String> tokens = new ArrayList<>();
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {

                            if (ds.hasChild("app")) {
                                String appVersion = ds.child("app").getValue().toString();
                                // Takes the leading version number before "(" from the app entry,
                                // e.g. "80(2.1)" gives 80; a non-numeric prefix throws, and that
                                // device is skipped.
                                String[] version = appVersion.split("\\(");
                                try {
                                    int vCode = Integer.parseInt(version[0]);
                                    // Only devices whose number is above 74 and that have a token
                                    // are kept; empty tokens and the value "web" are dropped.
                                    if (vCode > 74 && ds.hasChild("token")) {
                                        String token = ds.child("token").getValue().toString();
                                        if (!token.isEmpty() && !token.equals("web")) {
                                            tokens.add(token);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                        // Notifications are sent once for all collected tokens, with the request
                        // id so the recipient's devices can link to it.
                        if (tokens.size() > 0) {
                            sendRequestNotificationsNew(mobiles, amount, senderName, message, 0, date,
                                    tokens, sendreqIds, ReqMoneyHome.this);
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    // A cancelled read only shows the database error as a toast.
                    Toast.makeText(ReqMoneyHome.this, databaseError.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }
}
