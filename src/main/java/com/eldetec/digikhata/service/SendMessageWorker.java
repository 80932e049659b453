/*
 * Runs as a background WorkManager job that reports one ledger transaction to the app's SMS
 * service. doWork reads the transaction from the job's input data and may first ask a
 * URL-shortener service for a short link to the customer's ledger. It then calls sendSmsOrLedger,
 * which writes the message in one of three wordings, packs the transaction into a JSON body and
 * passes it to sendSMS. sendSMS posts the body and marks the local transaction row as sent (1) or
 * failed (3). sendSmsToFirebase then copies that status and the row's fields to the Firebase
 * record. The tId field is set in doWork and read later by sendSmsToFirebase, so doWork must run
 * before any response arrives.
 */
package com.eldetec.digikhata.service;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMessageWorker extends Worker {
    private final Context context;
    private int successCount = 0;
    /**
     * Transaction id of the current job, kept in a field because the network callbacks that reach
     * sendSmsToFirebase can run after doWork has returned and its local variables are gone.
     */
    private String tId = "";

    public SendMessageWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    /**
     * Builds the message text and the JSON record for one transaction, then hands them to sendSMS.
     * The sms flags pick the wording, from picks the point of view, and the signs of amount and
     * balance pick the verbs. A non-empty ledger is the short link from doWork; it adds a details
     * line to the text and a ledger field to the record.
     */
    private void sendSmsOrLedger(String sms, double balance, String amount, String detail, String currency, String name, String phone, String numberToSend, String fbId, String trxId, String from, String ledger) {
        String message;
        String li = "";
        // The currency symbol character is replaced by the letters Rs and trimmed, and rs is used
        // in both the text and the "currency" field.
        String rs = currency.replace("\u20a8", "Rs").trim();

        // A null setting leaves the defaults: details shown and the Roman Urdu wording, because
        // isEnglish stays false.
        if (sms == null) sms = "";

        boolean isDetail = true;
        boolean isUrdu = false;
        boolean isEnglish = false;

        // The flags come from substring tests, so any value containing "en" picks English and any
        // value containing "0" hides details. For example, "sms_en" gives English with details,
        // and "sms_0" gives Roman Urdu without them.
        if (!sms.isEmpty()) {
            if (sms.contains("en")) isEnglish = true;
            else isEnglish = false;

            if (sms.contains("0")) isDetail = false;
            else isDetail = true;
        }

        // A from of "0" uses first-person wording, such as "You gave" and "You got". Any other
        // value describes the contact buying from or paying the user. The same test sets
        // isCustomer below.
        if (from.equals("0")) {
            if (isUrdu) {
                // The isEmpty call relies on doWork having turned a null details value into an
                // empty string; this branch has no null check of its own.
                if (detail.isEmpty() || !isDetail) {
                    detail = "\u06d4";
                } else {
                    detail = " " + detail + " \u062a\u0641\u0635\u06cc\u0644 \u06a9\u06d2 \u0633\u0627\u062a\u06be\u06d4";
                }

                if (balance > 0) {
                    StringBuilder sb = new StringBuilder();

                    // Start of sentence
                    sb.append("\u0627\u0653\u067e \u0679\u0648\u0679\u0644 ");

                    // Formatted amount
                    ViewUtils.appendFormattedNumber(Locale.US, balance, sb, rs);

                    // End of sentence
                    sb.append(" \u062f\u06cc\u06ba \u06af\u06d2\u06d4");

                    // Final string
                    String formatted = sb.toString();

                    li = formatted;

                } else if (balance < 0) {
                    li = "\u0627\u0653\u067e \u06a9\u0648 \u0679\u0648\u0679\u0644 " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)) + rs + " \u0645\u0644\u06cc\u06ba \u06af\u06d2\u06d4";
                } else {
                    li = "\u0628\u06cc\u0644\u0646\u0633 0" + rs;
                }
                if (amount.contains("-")) {
                    message = " \u0627\u0653\u067e \u0646\u06d2 " + name + phone + " \u06a9\u0648 " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Double.parseDouble(amount))) + rs + " \u062f\u06cc\u06d2" + detail + "\n" + li + "\n\n";
                } else {
                    message = " \u0627\u0653\u067e \u06a9\u0648 " + name + phone + " \u0633\u06d2 " + rs + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Double.parseDouble(amount))) + rs + " \u0645\u0644\u06d2" + detail + "\n" + li + "\n\n";
                }

            } else if (isEnglish) {
                // English detail is added as a " with detail X" phrase before the closing period,
                // or dropped entirely when empty or when the "0" flag is set.
                if (detail.isEmpty() || !isDetail) {
                    detail = "";
                } else {
                    detail = " with detail " + detail;
                }
                // The balance sign picks the summary line: positive means "You will give",
                // negative means "You will receive" with the absolute value formatted by
                // BusinessUtils, and zero gives the fixed text "Balance Rs0".
                if (balance > 0) {
                    StringBuilder sb = new StringBuilder();

                    // Prefix text
                    sb.append("You will give ").append(rs);

                    // Formatted number followed by the suffix
                    String formattedNumber = ViewUtils.formatLocalNumberWithSuffix(Locale.US, balance, sb, " in total.");

                    li = formattedNumber;
                } else if (balance < 0) {
                    li = BusinessUtils.formatAbsoluteAmount(
                            balance,
                            NumberFormat.getNumberInstance(Locale.US),
                            new StringBuilder("You will receive ").append(rs),
                            " in total."
                    );
                } else {
                    li = "Balance " + rs + "0";
                }
                // A "-" anywhere in the amount string means money was given. The printed amount is
                // always the absolute value with US grouping; for example, "-1234.5" yields "You
                // gave Rs1,234.5 to " followed by name and phone joined with no space.
                if (amount.contains("-")) {
                    StringBuilder sb = new StringBuilder();

                    // Start of sentence
                    sb.append("You gave ")
                            .append(rs)
                            .append(NumberFormat.getNumberInstance(Locale.US)
                                    .format(Math.abs(Double.parseDouble(amount))))
                            .append(" to ").append(name).append(phone)
                            .append(detail)
                            .append(".")
                            .append("\n")
                            .append(li);

                    // Combine everything
                    message = sb.append("\n\n").toString();
                } else {
                    StringBuilder sb = new StringBuilder();

                    // Start of sentence
                    sb.append("You got ")
                            .append(rs)
                            .append(NumberFormat.getNumberInstance(Locale.US)
                                    .format(Math.abs(Double.parseDouble(amount))))
                            .append(" from ").append(name).append(phone)
                            .append(detail)
                            .append(".")
                            .append("\n")
                            .append(li);

                    // Combine everything
                    message = sb.append("\n\n").toString();
                }

            } else {   //for Roman Urdu
                // Roman Urdu puts the detail before the phrase "detail ke sath", and an empty
                // detail leaves only the spacing around it.
                if (detail.isEmpty() || !isDetail) {
                    detail = "";
                } else {
                    detail = detail + " detail ke sath";
                }
                // The same three-way balance split as the English branch, with the suffixes "
                // denge." and " mile ge." closing the line.
                if (balance > 0) {
                    StringBuilder sb = new StringBuilder();

                    // Start of sentence
                    sb.append("Aap total ").append(rs);

                    // Format the number and append the suffix
                    String formatted = ViewUtils.formatLocalNumberWithSuffix(Locale.US, balance, sb, " denge.");

                    // Assign to li
                    li = formatted;
                } else if (balance < 0) {
                    String formatted = BusinessUtils.formatAbsoluteAmount(
                            balance,
                            NumberFormat.getNumberInstance(Locale.US),
                            new StringBuilder().append("Aapko total ").append(rs),
                            " mile ge."
                    );

                    li = formatted;
                } else {
                    li = "Balance " + rs + "0";
                }
                // The amount sign again picks given versus received, and the name and phone are
                // placed before the amount in this word order.
                if (amount.contains("-")) {
                    StringBuilder sb = new StringBuilder();

                    // Start of sentence
                    sb.append("Aapne ")
                            .append(name)
                            .append(phone)
                            .append(" ko ")
                            .append(rs)
                            .append(NumberFormat.getNumberInstance(Locale.US)
                                    .format(Math.abs(Double.parseDouble(amount))))
                            .append(" diye ")
                            .append(detail)
                            .append(".")
                            .append("\n")
                            .append(li);

                    // Combine everything
                    message = sb.append("\n\n").toString();
                } else {
                    StringBuilder sb = new StringBuilder();

                    // Start of sentence
                    sb.append("Aapko ")
                            .append(name)
                            .append(phone)
                            .append(" se ")
                            .append(rs)
                            .append(NumberFormat.getNumberInstance(Locale.US)
                                    .format(Math.abs(Double.parseDouble(amount))))
                            .append(" mile ")
                            .append(detail)
                            .append(".")
                            .append("\n")
                            .append(li);

                    // Combine everything
                    message = sb.append("\n\n").toString();
                }
            }
        } else {
            // From here on, the text describes what the contact did rather than what the user did.
            if (isUrdu) {    // for Urdu
                // Unlike the first-person branches, this check also allows a null detail.
                if (detail == null || detail.isEmpty() || !isDetail) {
                    detail = "\u06d4";
                } else {
                    detail = " " + detail + " \u062a\u0641\u0635\u06cc\u0644 \u06a9\u06d2 \u0633\u0627\u062a\u06be\u06d4";
                }
                if (balance > 0) {
                    StringBuilder sb = new StringBuilder();

                    // Start of sentence
                    sb.append("\u0645\u0648\u062c\u0648\u062f\u06c1 \u0628\u06cc\u0644\u0646\u0633 \u06c1\u06d2 ");

                    // Formatted amount with rs
                    ViewUtils.appendFormattedNumber(Locale.US, balance, sb, rs);

                    // Assign the result to li
                    li = sb.append(" (\u0627\u06cc\u0688\u0648\u0627\u0646\u0633)\u06d4").toString();

                } else if (balance < 0) {
                    li = "\u0628\u0642\u0627\u06cc\u0627 \u0628\u06cc\u0644\u0646\u0633 \u06c1\u06d2 " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)) + rs + "\u06d4";
                } else {
                    li = "\u0628\u06cc\u0644\u0646\u0633 0" + rs;
                }
                if (amount.contains("-")) {
                    StringBuilder sb = new StringBuilder();

                    // Start of sentence
                    sb.append("\u0627\u0653\u067e \u0633\u06d2 ")
                            .append(name)
                            .append(phone)
                            .append(" \u0646\u06d2 ")
                            .append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Double.parseDouble(amount))))
                            .append(rs)
                            .append(" \u06a9\u06cc \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u06a9\u06d2 \u06c1\u06d2")
                            .append(detail)
                            .append("\n")
                            .append(li);

                    // Combine everything
                    message = sb.append("\n\n").toString();

                } else {
                    StringBuilder sb = new StringBuilder();

                    // Start of sentence
                    sb.append("\u0627\u0653\u067e \u06a9\u0648 ")
                            .append(name)  // name in middle of Urdu sentence string
                            .append(phone)
                            .append(" \u0646\u06d2 ")
                            .append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Double.parseDouble(amount))))
                            .append(rs)
                            .append(" \u06a9\u06cc \u067e\u06cc\u0645\u0646\u0679 \u06a9\u06cc \u06c1\u06d2")
                            .append(detail)
                            .append("\n")
                            .append(li);

                    // Combine everything
                    message = sb.append("\n\n").toString();
                }
            } else if (isEnglish) {    // for English
                // Here the detail carries the sentence's final period. For example, "rice" becomes
                // " with detail rice.", while an empty or hidden detail becomes just ".", so the
                // sentence still ends cleanly.
                if (detail != null && !detail.isEmpty() && isDetail) {
                    detail = " with detail " + detail + ".";
                } else {
                    detail = ".";
                }
                // A positive balance is shown as "(Advance)". A negative one is "Pending balance"
                // with its absolute value, and zero is "Balance Rs0".
                if (balance > 0) {
                    StringBuilder sb = new StringBuilder();

                    // Start of sentence
                    sb.append("Current balance is ").append(rs);

                    // Format the number with the custom formatter
                    String formatted = ViewUtils.formatLocalNumberWithSuffix(Locale.US, balance, sb, " (Advance).");

                    // Assign to li
                    li = formatted;
                } else if (balance < 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Pending balance is ").append(rs);

                    String result = BusinessUtils.formatAbsoluteAmount(
                            balance,
                            NumberFormat.getNumberInstance(Locale.US),
                            sb,
                            "."
                    );

                    li = result;
                } else {
                    li = "Balance " + rs + "0";
                }
                // A "-" amount is worded as a purchase the contact made from the user, and any
                // other amount as a payment the contact made to the user.
                if (amount.contains("-")) {
                    StringBuilder sb = new StringBuilder();

                    // Start of sentence
                    sb.append(name)
                            .append(phone)
                            .append(" made a purchase of ")
                            .append(rs)
                            .append(NumberFormat.getNumberInstance(Locale.US)
                                    .format(Math.abs(Double.parseDouble(amount))))
                            .append(" from you")
                            .append(detail)
                            .append("\n")
                            .append(li);

                    // Combine everything
                    message = sb.append("\n\n").toString();

                } else {
                    StringBuilder sb = new StringBuilder();

                    // Start of sentence
                    sb.append(name)
                            .append(phone)
                            .append(" made a payment of ")
                            .append(rs)
                            .append(NumberFormat.getNumberInstance(Locale.US)
                                    .format(Math.abs(Double.parseDouble(amount))))
                            .append(" to you")
                            .append(detail)
                            .append("\n")
                            .append(li);

                    // Combine everything
                    message = sb.append("\n\n").toString();
                }
            } else {    // for Roman Urdu
                // The Roman Urdu detail also ends with a period, for the same reason as the
                // English branch.
                if (detail == null || detail.isEmpty() || !isDetail) {
                    detail = ".";
                } else {
                    detail = detail + " detail ke sath.";
                }
                // Same balance split as English, worded "Current balance he" for advances and
                // "Bakaya balance he" for amounts owed.
                if (balance > 0) {
                    StringBuilder sb = new StringBuilder();

                    sb.append("Current balance he ").append(rs);

                    String formattedBalance = ViewUtils.formatLocalNumberWithSuffix(
                            Locale.US,
                            balance,
                            sb,
                            " (Advance)."
                    );

                    // Assign the result to li
                    li = formattedBalance;

                } else if (balance < 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Bakaya balance he ").append(rs);

                    String result = BusinessUtils.formatAbsoluteAmount(
                            balance,
                            NumberFormat.getNumberInstance(Locale.US),
                            sb,
                            "."
                    );

                    li = result;
                } else {
                    li = "Balance " + rs + "0";
                }
                // A "-" amount becomes "ki purchase ki he" and any other amount becomes "ki
                // payment ki he", with the amount printed as its absolute value.
                if (amount.contains("-")) {

                    StringBuilder sb = new StringBuilder();

                    // Start of sentence
                    sb.append(name)
                            .append(phone)
                            .append(" ne aapse ")
                            .append(rs)
                            .append(NumberFormat.getNumberInstance(Locale.US)
                                    .format(Math.abs(Double.parseDouble(amount))))
                            .append(" ki purchase ki he ")
                            .append(detail)
                            .append("\n")
                            .append(li);

                    // Combine everything
                    message = sb.append("\n\n").toString();
                } else {
                    StringBuilder sb = new StringBuilder();

                    sb.append(name)                 // name
                            .append(phone)               // phone
                            .append(" ne aapko ")                // Roman Urdu text
                            .append(rs)                 // rs
                            .append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Double.parseDouble(amount)))) // amount
                            .append(" ki payment ki he ") // Roman Urdu text
                            .append(detail)              // detail
                            .append("\n")                // newline
                            .append(li);                 // li

                    message = sb.append("\n\n").toString();
                }
            }
        }
        // trx is the transaction record the server receives; body wraps it under "data".
        JSONObject trx = new JSONObject();
        JSONObject body = new JSONObject();
        try {

            // isCustomer is 0 for first-person messages, when from is "0", and 1 for all others.
            if (from.equals("0"))
                trx.put("isCustomer", 0);
            else
                trx.put("isCustomer", 1);
            // English maps to "en" and Urdu to "ur"; everything else, including the Roman Urdu
            // default, is sent as "as".
            trx.put("lang", isUrdu ? "ur" : isEnglish ? "en" : "as");
            trx.put("currency", rs);
            // Every character but digits and dots is stripped, so the sign and any grouping commas
            // are lost. For example, "-1,200.50" becomes 1200.5, and the sign travels separately
            // in isGreen.
            trx.put("amount", Double.parseDouble(amount.replaceAll("[^0-9.]", "")));
            // isGreen is 1 exactly when the amount string holds a "-", matching the given or
            // purchase wording above.
            if (amount.contains("-"))
                trx.put("isGreen", 1);
            else
                trx.put("isGreen", 0);

            // When details are allowed, the sent detail is the wrapped phrase built above, not the
            // raw input; for example, " with detail rice.".
            if (isDetail)
                trx.put("detail", detail);
            else
                trx.put("detail", "");

            trx.put("balance", balance);
            trx.put("bName", name);
            // Both phone numbers must be plain digit strings. A "+" or a space makes parseLong
            // throw, the catch below absorbs it, nothing is posted, and the transaction row is
            // left unchanged.
            trx.put("bNumber", Long.parseLong(phone));
            trx.put("sendTo", Long.parseLong(numberToSend));
            trx.put("dk_number", Long.parseLong(MyApplication.phone_without_plus));
            if (ledger != null && !ledger.isEmpty())
                trx.put("ledger", ledger);
            else
                trx.put("ledger", "");
            // The version string is sent as a fixed field in every record.
            trx.put("ver", "9.2.0");

            body.put("data", trx);

            // English and Roman Urdu share the same footer text; only Urdu has its own.
            String dkText;
            if (isUrdu) {
                dkText = "\u0641\u0631\u06cc \u0644\u06cc\u062c\u0631\u067e\u0627\u0644 \u0627\u06cc\u067e";
            } else if (isEnglish) {
                dkText = "Free LedgerPal App";
            } else {
                dkText = "Free LedgerPal App";
            }
            // The message already ends with a blank line, so the footer and the install link
            // follow it as a separate block.
            String mmm = message + dkText + "\n" + MyApplication.installUrl;

            // With a ledger link, a "see details" label in the chosen wording and the link are
            // placed between the message and the footer. Both branches then call sendSMS the same
            // way.
            if (ledger != null && !ledger.isEmpty()) {
                if (isUrdu)
                    mmm = message + "\u062a\u0641\u0635\u06cc\u0644 \u062f\u06cc\u06a9\u06be\u06cc\u06ba" + "\n" + ledger + "\n\n" + dkText + "\n" + MyApplication.installUrl;
                else if (isEnglish)
                    mmm = message + "See details" + "\n" + ledger + "\n\n" + dkText + "\n" + MyApplication.installUrl;
                else
                    mmm = message + "Details dekhein" + "\n" + ledger + "\n\n" + dkText + "\n" + MyApplication.installUrl;

                sendSMS(numberToSend, mmm, trxId, body);
            } else
                sendSMS(numberToSend, mmm, trxId, body);

        } catch (Exception e) {
            // Any failure while building the record ends the work for this transaction silently;
            // no status is written.
            e.printStackTrace();
        }
    }

    /**
     * Posts the JSON body to the app's SMS transaction endpoint and records the outcome on the
     * local row identified by trxId, then mirrors it to Firebase.
     */
    private void sendSMS(String numberToSend, String message, String trxId, JSONObject body) {
        final String id = trxId;
        JsonObjectRequest sendMessageReq = new JsonObjectRequest(Request.Method.POST, Urls.urls + "api/sms/transaction", body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Success is read from the "code" field of the response JSON, not the HTTP
                    // status. A missing field throws, lands in the catch, and leaves the row's
                    // status unchanged.
                    int status = response.getInt("code");
                    if (status == 200) {
                        int s = 1;

                        // Status 1 marks the SMS as sent, in both the local database and Firebase.
                        MyApplication.DA.updateTrxSMS(id, s);

                        sendSmsToFirebase(s);

                    } else {
                        // Any other code marks the transaction as failed with status 3.
                        MyApplication.DA.updateTrxSMS(id, 3);
                        sendSmsToFirebase(3);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Network errors and timeouts are also recorded as status 3, so each finished
                    // request leaves the row at 1 or 3.
                    MyApplication.DA.updateTrxSMS(id, 3);
                    sendSmsToFirebase(3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Every call uses the app's shared request queue.
        RequestQueue sendMessageQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Each attempt waits up to 30 seconds, with a backoff multiplier of 1.
        sendMessageReq.setRetryPolicy(new DefaultRetryPolicy(30000, -1, 1.0f));
        sendMessageQueue.add(sendMessageReq);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Every value comes from the job's input data. String values are null when their key is
        // absent, and balance falls back to 0.0, which produces the "Balance Rs0" line.
        Data inputData = getInputData();
        String sms = inputData.getString("smsLedger");
        // tId and trxId hold the same input value: the field serves sendSmsToFirebase, and the
        // local serves the callbacks and sendSmsOrLedger.
        tId = inputData.getString("tId");
        String trxId = inputData.getString("tId");
        String from = inputData.getString("from");
        String numberToSend = inputData.getString("number");
        String name = inputData.getString("cName");
        String phone = inputData.getString("cPhone");
        String amount = inputData.getString("amount");
        double balance = inputData.getDouble("balance", 0.0);
        String details = inputData.getString("details");
        String entryDate = inputData.getString("entryDate");
        String currency = inputData.getString("currency");
        String fbId = inputData.getString("fbId");
        String bId = inputData.getString("bId");
        String cId = inputData.getString("cId");

        // Without a destination number, the job ends at once as a success and sends nothing.
        if (numberToSend == null || numberToSend.isEmpty())
            return Result.success();

        // Details are made non-null here because the first-person branches of sendSmsOrLedger call
        // isEmpty on them without a null check.
        if (details == null) details = "";

        try {

            // The "payLink" preference sends the job down the ledger path even when the sms
            // setting does not mention "ledger".
            boolean isBillWant = SharedPreferenceClass.getBooleanValue("payLink", false);

            // A setting that contains neither "ledger" nor "sms", and has payLink off, sends
            // nothing.
            if ((sms != null && sms.contains("ledger")) || isBillWant) {
                boolean isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);
                // A ledger link is only requested for migrated accounts that have both a business
                // id and a customer id. Otherwise the message goes out without a link.
                if (isMigrated && bId != null && !bId.isEmpty() && cId != null && !cId.isEmpty()) {
                    // The link key is the user's phone, business id and customer id joined by
                    // slashes, such as "923001234567/12/34", then Base64-encoded on a single line.
                    String combined = MyApplication.phone_without_plus + "/" + bId + "/" + cId;
                    String encodedNumber = Base64.encodeToString(combined.getBytes(), Base64.NO_WRAP);
                    String fcmToken = SharedPreferenceClass.getValue("fcmToken", "");

                    // This effectively-final copy lets the anonymous callbacks use the details
                    // value after its null replacement above.
                    String finalDetails = details;
                    StringRequest getCustLedger = new StringRequest(Request.Method.POST, "https://shortener.example/api/url/shorten", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                String ll = "";
                                // The shortened link is taken from the "url" field of the JSON
                                // response. A response without that text sends the message with an
                                // empty link, and a parse failure does the same in the catch.
                                if (response.contains("url")) {
                                    JSONObject obj = new JSONObject(response);
                                    ll = obj.getString("url");
                                    sendSmsOrLedger(sms, balance, amount, finalDetails, currency, name, phone, numberToSend, fbId, trxId, from, ll);
                                } else {
                                    sendSmsOrLedger(sms, balance, amount, finalDetails, currency, name, phone, numberToSend, fbId, trxId, from, ll);
                                }
                            } catch (JSONException e) {
                                sendSmsOrLedger(sms, balance, amount, finalDetails, currency, name, phone, numberToSend, fbId, trxId, from, "");
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed shortener request still sends the message, only without the
                            // ledger link, so a link problem never blocks the SMS.
                            sendSmsOrLedger(sms, balance, amount, finalDetails, currency, name, phone, numberToSend, fbId, trxId, from, "");
                        }
                    }) {
                        @Override
                        public Map<String, String> getParams() {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("link", encodedNumber);
                            map.put("fcm", fcmToken);
                            return map;
                        }
                    };
                    RequestQueue customerLedgerQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                    getCustLedger.setRetryPolicy(new DefaultRetryPolicy(30000, -1, 1.0f));
                    // Caching is turned off so each transaction makes a fresh request to the
                    // shortener.
                    getCustLedger.setShouldCache(false);
                    customerLedgerQueue.add(getCustLedger);

                } else {
                    sendSmsOrLedger(sms, balance, amount, details, currency, name, phone, numberToSend, fbId, trxId, from, "");
                }
            } else if (sms != null && sms.contains("sms")) {
                // A setting that contains "sms" but not "ledger" skips the link step entirely.
                sendSmsOrLedger(sms, balance, amount, details, currency, name, phone, numberToSend, fbId, trxId, from, "");
            }
        } catch (Exception e) {
            // If reading preferences or queuing the shortener request throws, the message is still
            // sent, without a link.
            sendSmsOrLedger(sms, balance, amount, details, currency, name, phone, numberToSend, fbId, trxId, from, "");
        }

        // Success is returned as soon as the requests are queued, so WorkManager does not retry
        // the job. The delivery outcome is recorded only by the callbacks.
        return ListenableWorker.Result.success();
    }

    /**
     * Writes the SMS status and the local transaction's fields to the user's Firebase business
     * data. It applies only to accounts not yet migrated that have a known phone.
     */
    private void sendSmsToFirebase(int status) {
        try {
            boolean isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);
            if (!isMigrated && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {

                // The row is found by the tId field that doWork set, and only its first row is
                // read.
                Cursor cursor = MyApplication.DA.getSingleTrx(tId);
                String id = null;

                // Get data from SQLite table
                if (cursor.getCount() > 0) {

                    // Entries live under Users/<phone>/Business/<fb_id>, using the phone without
                    // its plus sign.
                    DatabaseReference transactionRef = FirebaseDatabase.getInstance()
                            .getReference("Users")
                            .child(MyApplication.phone_without_plus)
                            .child("Business");

                    String amt = null, subAmt = null, notes = null, entryDate = null,
                            bill = null, crtAt = null, updtAt = null;

                    cursor.moveToFirst();

                    amt = cursor.getString(cursor.getColumnIndexOrThrow("amount"));
                    subAmt = cursor.getString(cursor.getColumnIndexOrThrow("subamount"));
                    notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                    entryDate = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                    id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                    crtAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                    updtAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));

                    // The notes column may hold a bill reference after a "_bill_" marker. The
                    // marker is split off so notes and bill are stored as separate fields.
                    if (notes != null && !notes.isEmpty()) {
                        if (notes.contains("_bill_")) {
                            // Notes that start with the marker hold only a bill. For example,
                            // "_bill_img.jpg" gives bill "img.jpg" and null notes.
                            if (notes.startsWith("_bill_")) {    // the notes hold only the bill
                                bill = notes.replace("_bill_", "");
                                notes = null;
                            } else {
                                // For example, "paid_bill_img.jpg" splits into notes "paid" and
                                // bill "img.jpg". Only the first two pieces are used if the marker
                                // appears more than once.
                                String[] str = notes.split("_bill_");

                                if (str.length > 1) {    // the bill is after notes
                                    notes = str[0];
                                    bill = str[1];
                                } else {    // the marker has nothing after it
                                    // For "paid_bill_", split drops the trailing empty piece, so
                                    // only one part remains; the marker is then stripped, leaving
                                    // notes "paid" and no bill.
                                    notes = notes.replace("_bill_", "");
                                }
                            }
                        }
                    } else {
                        // Empty notes are stored as null, as they are when the notes hold only a
                        // bill.
                        notes = null;
                    }

                    // Only an entry that already has a Firebase id is updated; a row without fb_id
                    // causes no Firebase write at all.
                    if (id != null && !id.isEmpty()) {    // update old entry
                        Map<String, Object> updateMap = new HashMap<>();
                        updateMap.put("amount", amt);
                        updateMap.put("subamount", subAmt);
                        updateMap.put("notes", notes);
                        updateMap.put("bill", bill);
                        updateMap.put("date", entryDate);
                        updateMap.put("sms", status);
                        updateMap.put("created_at", crtAt);
                        updateMap.put("updated_at", updtAt);
                        // updateChildren changes only these keys under the entry and leaves its
                        // other children as they are.
                        transactionRef.child(id).updateChildren(updateMap);
                    }

                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
