package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.ActionClickListener;
import com.eldetec.digikhata.activity.pos.DialogClickListener;
import com.eldetec.digikhata.activity.referrals.NoInternetBottomSheet;
import com.eldetec.digikhata.activity.wallet.Adapter.WalletDetailModel;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionBottomSheet;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.model.PaymentModel;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base activity holding helpers that subclasses share: payment messages, screenshot sharing,
 * dialogs, salary math, and wallet network calls.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {
    private NoInternetBottomSheet noInternetBottomSheet;
    /**
     * This holds the content URIs passed to the image share. sendWhatsApps refills it on each
     * call.
     */
    private ArrayList<Uri> files = new ArrayList<>();
    private Dialog progressDialog;
    LinearLayout linearSS;
    private PaymentModel model;
    boolean dismiss = false;

    private void sendWhatsApp(Context context, PaymentModel model, String link) {
        try {
            String to = model.getTo();
            String amount = model.getAmount();

            double amountDouble = 0;
            if (amount != null && !amount.isEmpty()) {
                amountDouble = Double.parseDouble(amount);
            }
            // The amount is truncated to whole rupees: "1500.75" shows as 1500. A null or empty
            // amount shows 0, and non-numeric text throws into the catch below.
            String message = "Dear Sir/Madam,\nAp ki taraf Rs. " + (int) amountDouble + " " +
                    "ki payment pending hai." +
                    "\nClick here: " + link +
                    "\nAp ke tawon ka shukriya. " + SharedPreferenceClass.getValue("username", "") +
                    "(" + model.getFrom().replaceFirst("92", "0") + ")" +
                    "\n\nAgr ye link clickable nahi hai tu please iss contact ko save kr ke " +
                    "dobara koshish krein.";

            // Only an exact "sms" goes to SMS apps; every other type takes the WhatsApp route. A
            // null type throws and is reported by the catch.
            if (model.getPaymentType().equals("sms")) {
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                // NEW_TASK lets this start even if the context passed in is not an activity.
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setData(Uri.parse("smsto:" + to));  // This ensures only SMS apps respond
                sendIntent.putExtra("sms_body", message);
                startActivity(sendIntent);
            } else {
                boolean isWhatsAppInstalled = appInstalledOrNot("com.whatsapp");
                boolean isBusinessInstalled = appInstalledOrNot("com.whatsapp.w4b");
                boolean isGBInstalled = appInstalledOrNot("com.gbwhatsapp");

                // When WhatsApp and WhatsApp Business are both installed, the user picks one.
                // Otherwise the order is WhatsApp, then GB, then Business. With none of them
                // installed, a generic text chooser is shown.
                if (isWhatsAppInstalled && isBusinessInstalled) {
                    WhatsAppSelectionBottomSheet whatsAppSelectionBottomSheet = new WhatsAppSelectionBottomSheet(context, null, to, message);
                    whatsAppSelectionBottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
                } else if (isWhatsAppInstalled) {
                    sendToWhatsApp(to, message, "com.whatsapp");
                } else if (isGBInstalled) {
                    sendToWhatsApp(to, message, "com.gbwhatsapp");
                } else if (isBusinessInstalled) {
                    sendToWhatsApp(to, message, "com.whatsapp.w4b");
                } else {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, message);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "Select"));
                }
            }

        } catch (Exception e) {
            ViewUtils.showExceptionToast(e, context, 0);
        }
    }

    private void sendWhatsApps(String phone) {
        Bitmap bitmap = Screenshot.takeScreenshot(linearSS);
        File imagePath;
        try {
            // The fixed file name is overwritten on every call. The list is cleared before the new
            // URI is added, so only the latest screenshot is shared.
            imagePath = new File(getExternalCacheDir(), "logicchip.jpeg");

            FileOutputStream fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            files.clear();
            // This authority string must match the FileProvider declared for the app, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(this,
                    "com.eldetec.digikhata.fileprovider", imagePath);
            files.add(uri);
            // Normalize the number to the international form with the 92 country code
            phone = phone.replace("+", "").replace(" ", "");
            // Examples: "0300 1234567" becomes "923001234567", and "3001234567" becomes
            // "923001234567". A number already starting with 92 is left as is. An empty string
            // throws at charAt and ends up in the toast below.
            if (String.valueOf(phone.charAt(0)).equals("0")) {
                phone = "92" + phone.substring(1);
            } else if (String.valueOf(phone.charAt(0)).equals("3")) {
                phone = "92" + phone;
            }
            boolean isWhatsAppInstalled = appInstalledOrNot("com.whatsapp");
            boolean isBusinessInstalled = appInstalledOrNot("com.whatsapp.w4b");
            if (isWhatsAppInstalled && isBusinessInstalled) {
                String txt = "";
                WhatsAppSelectionToSendImagesBottomSheet whatsAppSelectionBottomSheet =
                        new WhatsAppSelectionToSendImagesBottomSheet(this, files, phone, txt);
                whatsAppSelectionBottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (isWhatsAppInstalled) {
                shareImageToWhatsapps(phone, "com.whatsapp");
            } else if (isBusinessInstalled) {
                shareImageToWhatsapps(phone, "com.whatsapp.w4b");
            } else {
                Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }


    private void setLocale(String lang) {

        // The checks use contains and run in order, so the first code found in lang wins. "as"
        // maps to English (Pakistan), and anything unmatched falls back to en_US.
        if (lang.contains("as")) {
            setLocale2("en", "PK");
        } else if (lang.contains("ur")) {
            setLocale2("ur", "PK");
        } else if (lang.contains("sd")) {
            setLocale2("sd", "PK");
        } else if (lang.contains("ps")) {
            setLocale2("ps", "AF");
        } else if (lang.contains("fa")) {
            setLocale2("fa", "IR");
        } else if (lang.contains("ar")) {
            setLocale2("ar", "SA");
        } else if (lang.contains("bn")) {
            setLocale2("bn", "BD");
        } else if (lang.contains("hi")) {
            setLocale2("hi", "IN");
        } else if (lang.contains("fr")) {
            setLocale2("fr", "FR");
        } else if (lang.contains("tr")) {
            setLocale2("tr", "TR");
        } else if (lang.contains("ms")) {
            setLocale2("ms", "MY");
        } else {
            setLocale2("en", "US");
        }
    }

    private void shareImageToWhatsapps(String phone, String packageName) {
        Intent shareIntent = new Intent(Intent.ACTION_MAIN);
        // The jid points WhatsApp at one chat, so phone must be digits with the country code, as
        // sendWhatsApps normalizes it.
        shareIntent.putExtra("jid", phone + "@s.whatsapp.net");
        // This replaces the ACTION_MAIN action given in the constructor.
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setPackage(packageName);
        shareIntent.setType("image/jpeg");
        // Without this grant, the target app cannot read the content URIs in EXTRA_STREAM.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(shareIntent);
    }

    public interface OnDialogButtonClickListener {
        void onEditClicked();

        void onCloseClicked();
    }


    /**
     * When iType is false, the positive button is disabled and dimmed. The close icon dismisses
     * without calling the listener. The negative button calls onCloseClicked first and then
     * dismisses.
     */
    public static void showCustomDialog(Context context, Bitmap bitmap, String txtDescription, Boolean iType, final OnDialogButtonClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_view_expand_dialog);
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView image = dialog.findViewById(R.id.image);
        TextView txt = dialog.findViewById(R.id.txt);
        Button positive = dialog.findViewById(R.id.positive);
        Button negative = dialog.findViewById(R.id.negative);
        ImageButton cancel = dialog.findViewById(R.id.imbCancel);


        cancel.setOnClickListener(view -> dialog.dismiss());

        if (!iType) {
            positive.setEnabled(false);
            positive.setAlpha(0.7f);
        }


        image.setImageBitmap(bitmap);
        txt.setText(txtDescription);
        positive.setOnClickListener(new DialogClickListener(iType, listener, dialog, context));
        negative.setOnClickListener(view -> {
            listener.onCloseClicked();
            dialog.dismiss();
        });


        dialog.show();


    }


    /**
     * The image and the download text both open the image string with ACTION_VIEW. If no app can
     * handle it, the exception is only logged and the dialog still closes.
     */
    public static void showCustomDialogFileDownload(
            Context context,
            String image,
            boolean iType,
            final OnDialogButtonClickListener listener) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.newfiledownload);
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView images = dialog.findViewById(R.id.image);
        images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                try {
                    i.setData(Uri.parse(image));
                    context.startActivity(i);


                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();


            }
        });
        TextView tv_download = dialog.findViewById(R.id.tvDown);
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                try {
                    i.setData(Uri.parse(image));
                    context.startActivity(i);

                } catch (Exception e) {
                    e.printStackTrace();

                }
                dialog.dismiss();
            }
        });

        TextView txt = dialog.findViewById(R.id.txt);
        Button positive = dialog.findViewById(R.id.positive);
        Button negative = dialog.findViewById(R.id.negative);
        if (!iType) {
            positive.setAlpha(0.7f);
            positive.setEnabled(false);
        }


        positive.setOnClickListener(new ActionClickListener(iType, listener, dialog, context));
        negative.setOnClickListener(view -> {
            listener.onCloseClicked();
            dialog.dismiss();
        });


        dialog.show();


    }

    private void showNoInternetBottomSheet() {
        // A new sheet is built only when none is showing, so repeated calls do not stack copies.
        if (noInternetBottomSheet == null || !noInternetBottomSheet.isVisible()) {
            noInternetBottomSheet = new NoInternetBottomSheet(ParentClass.this);
            // Non-cancelable means back presses and outside taps cannot close the sheet.
            noInternetBottomSheet.setCancelable(false);
            noInternetBottomSheet.show(getSupportFragmentManager(), "NoInternet");
        }
    }

    private void showalert(Context context, WalletDetailModel model) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_alert_);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tvdone = dialog.findViewById(R.id.tvdone);
        TextView txteamount = dialog.findViewById(R.id.txteamount);
        TextView tvcancel = dialog.findViewById(R.id.tvcancel);
        TextView txteload = dialog.findViewById(R.id.txteload);
        TextView txtcharged = dialog.findViewById(R.id.txtchargesd);
        TextView txtcharges = dialog.findViewById(R.id.txtcharges);
        TextView heading = dialog.findViewById(R.id.tvheadings);
        TextView heads = dialog.findViewById(R.id.tvhead);
        // US grouping gives, for example, 12500.5 as "Rs 12,500.5".
        String data = "Rs " + NumberFormat.getNumberInstance(Locale.US).format(model.getValue());
        String sdata = String.format("%.2f", model.getValue());
        txteamount.setText(data);
        txtcharges.setText(data);
        try {
            // Amounts are forced right-to-left for ur, ps, fa, sd and ar. If loadLanguage throws,
            // the direction is left unchanged.
            if (loadLanguage().equals("ur") || loadLanguage().equals("ps") || loadLanguage().equals("fa") || loadLanguage().equals("sd")
                    || loadLanguage().equals("ar")) {
                txteamount.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtcharges.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the reversal call so it is not left on screen behind
                // the request.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                ReverseAPI(context, model);
            }
        });

        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });


        dialog.show();

    }

    public void Banks() {

        // The shared list is replaced before the request is sent. Readers see it empty until a
        // code-200 response arrives, and it stays empty on an error or any other code.
        MyApplication.list = new ArrayList<>();

        String intToken = SharedPreferenceClass.getValue("integrityToken", "");
        String url = Urls.urls + "api/bank/list?phone=" + MyApplication.phone_without_plus + "&intToken=" + intToken + "&source=Android&ip=" + MyApplication.ipAddress + "&bank_source=payFast&walletId=1";
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject respons = new JSONObject(response);

                            int code = respons.getInt("code");
                            String message = respons.getString("message");

                            if (code == 200) {
                                JSONObject datas = respons.getJSONObject("data");
                                JSONArray data = datas.getJSONArray("data");

                                for (int i = 0; i < data.length(); i++) {

                                    // Each entry needs bank_name, icon, code and bank_hint. A
                                    // missing key throws and ends the loop, keeping the banks
                                    // already added in server order.
                                    JSONObject jsonObject = data.getJSONObject(i);
                                    String bank_name = jsonObject.getString("bank_name");
                                    String icon = jsonObject.getString("icon");
                                    String code1 = jsonObject.getString("code");
                                    String bank_hint = jsonObject.getString("bank_hint");

                                    bankModel model = new bankModel();

                                    model.setLogo(icon);
                                    model.setCode(code1);
                                    model.setDigits(bank_hint);
                                    model.setName(bank_name);

                                    MyApplication.list.add(model);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );

        // Each call builds its own queue on the application context, so the queue holds no
        // reference to this activity.
        RequestQueue queue = Volley.newRequestQueue(this.getApplicationContext());
        // A 150-second timeout with a retry count below zero means Volley never retries, so the
        // request is sent once.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        postRequest.setShouldCache(false);
        queue.add(postRequest);
    }

    public double CalculatetodaySalary(String paytype, String wage, String todayAllowance,
                                       String lateValue, String todayPresent, String totalDaysInMonth) {
        // Wage and todayAllowance are parsed before the pay type is checked. Null or empty values
        // therefore throw, even when the pay type does not use the hours.
        double hours = Double.parseDouble(todayAllowance);
        double rat = Double.parseDouble(wage);
        int ttlDaysInMonth = 0;
        // A null or empty day count falls back to 30, and any other text must parse as an int.
        // With "0", a Monthly rate becomes infinite or NaN, and its formatted text cannot be
        // parsed back at the return.
        if (totalDaysInMonth != null && !totalDaysInMonth.isEmpty()) {
            ttlDaysInMonth = Integer.parseInt(totalDaysInMonth);
        } else {
            ttlDaysInMonth = 30;
        }


        double lD = 0;
        // lateValue must not be null, because isEmpty is called on it. Empty text counts as 0.
        if (!lateValue.isEmpty()) {
            lD = Double.parseDouble(lateValue);
        }
        // Daily rate derived from the pay type
        double html;
        // The daily rate is worked out per pay type. Monthly divides by the days in the month,
        // Weekly divides by 7, Hourly multiplies by the hours in todayAllowance, and Per day uses
        // the wage as is. Any other type gives 0.
        if (paytype.equals("Monthly"))
            html = rat / ttlDaysInMonth;
        else if (paytype.equals("Weekly")) {
            html = rat / 7;
        } else if (paytype.equals("Hourly")) {
            html = rat * hours;

        } else if (paytype.equals("Per day")) {

            html = rat;
        } else {
            html = 0;
        }

        // The attendance code decides the day's pay. "addLate" and "addOverTime" replace the rate
        // with lateValue, "a" gives 0, and "isHalf" halves the rate, so 1000 becomes 500. "p",
        // "isPaid" and any unknown code keep the daily rate.
        switch (todayPresent) {
            case "addLate":
                html = lD;

                break;
            case "p":
                html = html;
                break;
            case "a":
                html = 00;
                break;
            case "addOverTime":
                html = lD;
                break;
            case "isPaid":
                html = html;
                break;
            case "isHalf":
                html = html / 2;
                break;
            default:
                html = html;

        }
        DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        String formattedString = decimalFormat.format(html);
        // DecimalFormat "##.##" keeps at most two decimals, rounding half-even by default. The US
        // symbols force a '.' separator so parseDouble can read the text back. For example, 30000
        // / 30 = 1000.0 gives "1000" and 1000.0, and 1000 / 30 = 33.333… gives "33.33".
        return Double.parseDouble(formattedString);

    }

    public void E2EInquiry(Context context, PaymentModel model) {

        // The dialog is kept in a field so both response listeners can dismiss it.
        progressDialog = progressBarDialog(context, "Please wait", false, false);
        progressDialog.show();
        String url = "https://ledger.example/api/easypaisa/p2p/inquiry?amount=" + model.getAmount() +
                "&to=" + model.getTo() + "&from=" + model.getFrom() + "&req_id=" + model.getReqId() +
                "&MSISDN=" + SharedPreferenceClass.getValue("User", "")
                + "&ReceiverMSISDN=" + model.getAccountNUmber()
                + "&hash=" + SharedPreferenceClass.getValue("hash", "") +
                "&notes=" + model.getNotes() + "&cName=" + model.getcName() + "&bName=" +
                model.getSenderName() + "&bNumber=" + model.getBusNumber();
        Request<String> postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                // Payment types containing "inquiry" only read Name. Other types
                                // need all five data fields, and a missing field throws into the
                                // catch.
                                if (model.getPaymentType().contains("inquiry")) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String name = data.getString("Name");
                                } else {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String inId = data.getString("TransactionReference");
                                    String inId2 = data.getString("TransactionPurpose");
                                    String name = data.getString("Name");
                                    String tax = data.getString("Tax");
                                    String fee = data.getString("Fee");

                                    model.setInquiryId(inId);
                                    model.setReceiverName(name);
                                    model.setTax(Double.parseDouble(tax));
                                    model.setFee(Double.parseDouble(fee));

                                    promptInquiryDialog(context, model, inId, SharedPreferenceClass.getValue("User", ""), name,
                                            model.getAccountNUmber(), model.getAmount(),tax, fee, model.getComment());
                                }
                            } else {
                                String msg = jsonObject.getString("error");
                                // For 401 or 403, the message is shown, lastLogin is set to a
                                // fixed value, and the payment is restarted through
                                // paymentInitiate. Any other code goes to promptPaymentDialog with
                                // "09" and the server's error text.
                                if (code == 401 || code == 403) {
                                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                    SharedPreferenceClass.setLongValue("lastLogin", 1623978000000L);
                                    paymentInitiate(context, model);
                                } else {
                                    promptPaymentDialog(context, model, "09", msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This runs after the try/catch, so the dialog closes even when parsing
                        // fails.
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            Toast.makeText(context, "Network error!", Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                String authToken = SharedPreferenceClass.getValue("authToken", "");
                Map<String, String> headers = new HashMap<>();
                headers.put("token", authToken);
                return headers;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(this.getApplicationContext());
        postRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        postRequest.setShouldCache(false);
        queue.add(postRequest);
    }

    public void LastDigiKhataOpen() {
        // The current date-time is saved under this key on every call, replacing the earlier
        // value.
        SharedPreferenceClass.setValue("last_dg_cash_open", current_date_time());
    }

    public void LastDigiTrx() {
        SharedPreferenceClass.setValue("last_dg_cash_trx", current_date_time());
    }

    public void SendMsg(JSONObject jsonObject, String selectedRoute) {
        String url = "https://sms-api.ledger.example/api/" + selectedRoute;
        // A JsonObjectRequest with a non-null body is sent as POST. Both callbacks ignore the
        // outcome, so failures go unreported.
        Request<JSONObject> postRequest = new JsonObjectRequest(url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        RequestQueue queue = Volley.newRequestQueue(this.getApplicationContext());
        // This uses a 30-second timeout, and the negative count means there are no retries.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, -1, 1.0f));
        queue.add(postRequest);
    }
}
