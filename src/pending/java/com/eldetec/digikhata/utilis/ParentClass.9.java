package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.BuyActivity;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.pos.ReceiptActivity;
import com.eldetec.digikhata.activity.wallet.AddAccountNumberActivity;
import com.eldetec.digikhata.activity.wallet.BankDepositActivity;
import com.eldetec.digikhata.activity.wallet.BankDepositHistoryActivity;
import com.eldetec.digikhata.activity.wallet.EasyloadActivity;
import com.eldetec.digikhata.activity.wallet.LoanActivity;
import com.eldetec.digikhata.activity.wallet.MoneyOut.BankAccountActivity;
import com.eldetec.digikhata.activity.wallet.MoneyOut.MoneyOut;
import com.eldetec.digikhata.activity.wallet.OrderDetailActivity;
import com.eldetec.digikhata.activity.wallet.PayFast.PayFastTrans;
import com.eldetec.digikhata.activity.wallet.PromptVertical;
import com.eldetec.digikhata.activity.wallet.RegistrationActivity;
import com.eldetec.digikhata.activity.wallet.RequestMoney.SeeOldActivities;
import com.eldetec.digikhata.activity.wallet.RequestMoney.SendMoneyActivity;
import com.eldetec.digikhata.activity.wallet.TelemartReportActivity;
import com.eldetec.digikhata.activity.wallet.TelenorBunddels.BuyPackageActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.UtilityBills.BillCats;
import com.eldetec.digikhata.activity.wallet.UtilityBills.BillCompany;
import com.eldetec.digikhata.activity.wallet.UtilityBills.BulkBillsActivity;
import com.eldetec.digikhata.activity.wallet.UtilityBills.UBPActivity;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.activity.wallet.WalletReportActivity;
import com.eldetec.digikhata.activity.wallet.Zong.ZongActivity;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import org.json.JSONObject;

@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    private ProgressBar progressBar;

    TextView box1, box2, box3, box4;

    Dialog dialogtwos;
    String name = "";
    TextView txtLocked;
    boolean dismiss = false;
    String EnterdNumber = "";

    // Update today's salary of a staff member
    public double UpdatetodaySalary(String staffTime, String LateFine, String sMinute, String OverTime, String btnHit, StaffModel model) {

        String salary = model.getSalary();
        double minute = Double.parseDouble(sMinute);
        double apresent = Double.parseDouble(salary);
        double aOverTime;
        double aLateFine;


        if (OverTime.equals("0")) {
            aOverTime = Double.parseDouble(model.getaOvertime_salary());
        } else {
            aOverTime = Double.parseDouble(OverTime);
        }

        if (LateFine.equals("0")) {
            aLateFine = Double.parseDouble(model.getLate_fine());
        } else {
            aLateFine = Double.parseDouble(LateFine);
        }


        double ttodaysalary = Double.parseDouble(model.getTodaysalary());

        String monthly = dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", model.getEntryDate());
        String monthDays = monthlyDays(monthly);
        int month = 30;
        if (monthDays != null && !monthDays.isEmpty()) {
            month = Integer.parseInt(monthDays);
        }

        if (model.getTime_period().equals("Monthly")) {
            apresent = (apresent / month);
        } else if (staffTime.equals("Weekly")) {
            apresent = apresent / 7;
        } else if (staffTime.equals("Hourly")) {
            apresent = apresent * minute;
        } else if (staffTime.equals("Per day")) {
            // Per-day salary is used as it is
        } else {
            apresent = 0;
        }


        if (btnHit.equals("addOver")) {
            ttodaysalary = ttodaysalary + aOverTime - aLateFine;
        }

        if (btnHit.equals("addlatefine")) {
            ttodaysalary =   ttodaysalary + aOverTime - aLateFine;
        }

        if (btnHit.equals("p")) {
            ttodaysalary = ttodaysalary + apresent + aOverTime- aLateFine;
        }
        if (btnHit.equals("isHalf")) {
            ttodaysalary = (ttodaysalary + apresent) / 2 + aOverTime- aLateFine;
        }

        if (btnHit.equals("deleteOverTime")) {
            ttodaysalary = ttodaysalary + 0 - aLateFine;
        }

        if (btnHit.equals("deletelatefine")) {
            ttodaysalary = ttodaysalary + aOverTime - 0;
        }
        String formatString;

        formatString = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(ttodaysalary);

        double data = Double.parseDouble(formatString);

        return data;
    }

    public int accountsCount(String id) {
        int count = 0;
        try {

            if (id != null && !id.isEmpty()) {

                Cursor cursor;

                cursor = MyApplication.DA.getClientBank(id);

                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            if (!cursor.getString(cursor.getColumnIndexOrThrow("bankName")).equals("CNIC")) {
                                count = count + 1;
                            }
                        }
                    }
                    cursor.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public void airtimeLogin(Context context, String a, String s) {
        String Token = SharedPreferenceClass.getValue("androidId", "");
        String pnumber = SharedPreferenceClass.getValue("phone", "");
        pnumber = pnumber.replaceAll("[^0-9]", "");
        String device_name = Build.MODEL;

        name = s;

        StringBuilder builder = new StringBuilder();
        builder.append(Urls.urls);
        builder.append("api/");
        builder.append("login");
        builder.append("?mobile=");
        builder.append(pnumber);
        builder.append("&password=");
        builder.append(pnumber);
        builder.append("&device_id=");
        builder.append(Token);
        builder.append("&device_name=");
        builder.append(device_name);

        String url = builder.toString();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            jsonObject.getString("message");

                            if (dialogtwos != null) {
                                if (dialogtwos.isShowing()) {
                                    dismiss = true;
                                    dialogtwos.dismiss();
                                }
                            }
                            if (code == 200) {
                                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                                String token = jsonObjectData.getString("token");
                                String userId = jsonObjectData.getString("userId");

                                SharedPreferenceClass.setValue("atToken", token);
                                SharedPreferenceClass.setValue("atUserId", userId);
                                logFirebaseEvent("digicash_login", MyApplication.phone_without_plus);
                                SharedPreferenceClass.setBooleanValue("revoke", false);
                                SharedPreferenceClass.getBooleanValue("otpchecks", true);

                                sendToken();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are ignored here
            }
        });
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);


    }

    public void airtimeLoginagain(Context context, String number, String s) {
        String Token = SharedPreferenceClass.getValue("androidId", "");
        String device_name = Build.MODEL;

        name = s;
        progressBar.setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        builder.append(Urls.baseurlNew);
        builder.append("/otp/verifyOTP?number=");
        builder.append(MyApplication.phone_without_plus);
        builder.append("&password=");
        builder.append(MyApplication.phone_without_plus);
        builder.append("&otp=");
        builder.append(number);
        builder.append("&deviceId=");
        builder.append(Token);
        builder.append("&source=digikhata");
        builder.append("&os=1");
        builder.append("&recover_account=false");
        String url = builder.toString();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                progressBar.setVisibility(View.GONE);

                                if (dialogtwos != null) {
                                    if (dialogtwos.isShowing()) {
                                        dismiss = true;
                                        dialogtwos.dismiss();
                                    }
                                }
                                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                                String azure = jsonObjectData.getString("azureToken");
                                MyApplication.loginToken = nullStringToEmpty(azure);
                                SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);
                                SharedPreferenceClass.setValue("LoginId", jsonObjectData.getString("serverId"));

                                try {
                                    String dcToken = nullStringToEmpty(jsonObjectData.getString("dcToken"));
                                    String dcUserId = nullStringToEmpty(jsonObjectData.getString("dcUserId"));
                                    if (!dcToken.isEmpty() && !dcUserId.isEmpty()) {
                                        SharedPreferenceClass.setValue("atToken", dcToken);
                                        SharedPreferenceClass.setValue("atUserId", dcUserId);
                                        SharedPreferenceClass.setBooleanValue("revoke", false);
                                        SharedPreferenceClass.setBooleanValue("otpchecks", true);
                                        SharedPreferenceClass.setBooleanValue("deviceStatus", true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                sendToken();
                                // Repeat the request that was waiting for the login on the calling screen
                                if (name != null && !name.isEmpty()) {

                                    if (context instanceof EasyloadActivity && name != null && name.contains("telenorEasyLoad")) {
                                        ((EasyloadActivity) context).telenorEasyLoadApi();
                                    } else if (context instanceof WalletDetailActivity && name != null && name.contains("wd")) {
                                        ((WalletDetailActivity) context).walletDetails();
                                    } else if (context instanceof WalletReportActivity && name != null && name.contains("wr")) {
                                        ((WalletReportActivity) context).walletDetails();
                                    } else if (context instanceof RegistrationActivity && name != null && name.contains("all")) {
                                        ((RegistrationActivity) context).revokeAllDevice(0);
                                    } else if (context instanceof BankDepositHistoryActivity && name != null && name.contains("getTransactionDetails")) {
                                        ((BankDepositHistoryActivity) context).getTransactionDetails();
                                    } else if (context instanceof BankDepositActivity && name != null && name.contains("bankPaymentRequest")) {
                                        ((BankDepositActivity) context).bankPaymentRequest();
                                    } else if (context instanceof PayFastTrans) {
                                        if (name != null && name.equals("trans1")) {
                                            ((PayFastTrans) context).Transaction();
                                        } else if (name != null && name.equals("trans2")) {

                                            ((PayFastTrans) context).TransactionSuccess();

                                        }
                                    } else if (context instanceof BuyPackageActivity) {
                                        // Nothing to repeat on this screen

                                    } else if (context instanceof ZongActivity && name != null && name.contains("Zongs")) {
                                        if (name != null && name.equals("Zongs")) {
                                            ((ZongActivity) context).telenorEasyLoadApi();
                                        }
                                    } else if (context instanceof BankAccountActivity) {

                                        if (name != null && name.equals("bankAccount")) {
                                            ((BankAccountActivity) context).getRegisterBanks();
                                        }

                                    } else if (context instanceof PaymentDashboardActivity) {
                                        if (name != null && name.equals("balance")) {
                                            ((PaymentDashboardActivity) context).walletBalance();
                                            ((PaymentDashboardActivity) context).onResume();
                                        } else if (name.contains("cnic")) {
                                            ((PaymentDashboardActivity) context).sendcard();
                                        } else if (name.contains("GetRegBank")) {
                                            ((PaymentDashboardActivity) context).getRegisterBanks();
                                        }
                                    } else if (context instanceof MoneyOut) {
                                        if (name.equals("moneyOut")) {
                                            // Nothing to repeat on this screen
                                        }
                                    } else if (context instanceof LoanActivity) {
                                        if (name.equals("Kunda")) {
                                            ((LoanActivity) context).CheckEligibility();
                                        }
                                    } else if (context instanceof UfoneActivity) {
                                        if (name.equals("KundaUfoneAvail")) {
                                            ((UfoneActivity) context).AvailOffer();
                                        } else if (name.equals("UfoneBundels")) {
                                            ((UfoneActivity) context).GetUfoneBundle();
                                        }
                                    } else if (context instanceof SendMoneyActivity) {
                                        if (name.equals("SendMoney")) {
                                            ((SendMoneyActivity) context).getData();
                                        }
                                    } else if (context instanceof SeeOldActivities) {
                                        if (name != null && name.equals("seeOldMoney")) {
                                            ((SeeOldActivities) context).getData();


                                        }
                                    } else if (context instanceof PromptVertical) {

                                        if (name != null && name.equals("prompt")) {
                                            ((PromptVertical) context).Marketingadds();
                                        }
                                    } else if (context instanceof ZongActivity) {

                                        if (name != null && name.equals("GetZongBundle")) {
                                            ((ZongActivity) context).GetZongBundle();
                                        }

                                    } else if (context instanceof EasyloadActivity) {
                                        if (name != null && name.equals("TelenorBundels")) {
                                            ((EasyloadActivity) context).GetTelenorBundle();

                                        }

                                    } else if (context instanceof AddAccountNumberActivity) {
                                        if (name != null && name.equals("e")) {
                                            ((AddAccountNumberActivity) context).easyPaisa();
                                        } else if (name != null && name.equals("j")) {
                                            ((AddAccountNumberActivity) context).jazzCash();

                                        }
                                    } else if (context instanceof BuyActivity) {
                                        if (name.equals("sms_list")) {
                                            ((BuyActivity) context).getSubscriptions();
                                        }
                                    } else if (context instanceof UBPActivity) {
                                        if (name.equals("consumer_list")) {
                                            ((UBPActivity) context).getdata();
                                        }
                                    } else if (context instanceof BillCats) {
                                        if (name.equals("bill_cat")) {
                                            ((BillCats) context).getdata();
                                        }
                                    } else if (context instanceof BillCompany) {
                                        if (name.equals("bill_company")) {
                                            ((BillCompany) context).getdata();
                                        }
                                    } else if (context instanceof BulkBillsActivity) {
                                        if (name.equals("bulkInquiry")) {
                                            ((BulkBillsActivity) context).bulkInquiry();
                                        } else if (name.equals("bulkPayments")) {
                                            ((BulkBillsActivity) context).bulkPayments();
                                        }
                                    } else if (context instanceof TelemartReportActivity) {
                                        if (name.equals("telemart_report")) {
                                            ((TelemartReportActivity) context).telemartReport();
                                        }
                                    } else if (context instanceof OrderDetailActivity) {
                                        if (name.equals("order_detail")) {
                                            ((OrderDetailActivity) context).orderDetail();
                                        }
                                    } else if (context instanceof ReceiptActivity) {
                                        if (name.equals("VoidTrx")) {
                                            ((ReceiptActivity) context).launchVoid();
                                        }
                                    }

                                }
                                name = "";

                                LastDigiKhataOpen();

                            } else if (code == 449) {
                                progressBar.setVisibility(View.GONE);
                                String msg = "Your account is blocked. Please contact Customer Support.";
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                txtLocked.setText(msg);

                            } else {
                                EnterdNumber = "";
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                box1.setBackground(getResources().getDrawable(R.drawable.gray_edit_border2));
                                box2.setBackground(getResources().getDrawable(R.drawable.gray_edit_border2));
                                box3.setBackground(getResources().getDrawable(R.drawable.gray_edit_border2));
                                box4.setBackground(getResources().getDrawable(R.drawable.gray_edit_border2));

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    progressBar.setVisibility(View.GONE);
                    if (error.toString().toLowerCase().contains("servererror")) {
                        Toast.makeText(context, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                        Toast.makeText(context, "No internet!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, "Something went wrong.", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }
}
