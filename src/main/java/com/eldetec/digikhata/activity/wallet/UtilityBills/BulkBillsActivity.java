/*
 * Lets a user enter or scan bill reference numbers for one biller product in a list of twenty
 * rows, look them all up in one bulk inquiry request, and pay the payable ones in one bulk payment
 * request. The Next button drives a two-stage flow. While the fetched count is zero, it builds a
 * payload of checked references and calls bulkInquiry, which fills each row from the reply and
 * counts payable bills. Once fetched is positive, it opens a confirmation dialog whose confirm
 * action rebuilds the payload with biller ids and amounts and calls bulkPayments. Any row change
 * through selectBill or a scan result in onResume resets fetched to zero, so the next press
 * fetches again; a successful payment reply builds paidList and opens a summary dialog that can be
 * shared as text or captured as a JPEG for WhatsApp.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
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
import com.eldetec.digikhata.activity.QRCode.BarcodeActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter.BulkBillsAdapter;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter.BulkBillsSuccessAdapter;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Relies on inherited helpers called here without qualification: loadLanguage, otppin,
 * nullStringToEmpty, dateFormat_month_eng, appInstalledOrNot and current_date_time.
 */
public class BulkBillsActivity extends ParentClass {

    private RecyclerView recyclerView;
    private BulkBillsAdapter adapter;
    /**
     * arrayList holds the twenty input rows and is handed to the adapter as the same list object.
     * paidList holds one entry per result of the last payment reply and feeds the success dialog.
     */
    private ArrayList<ItemModel> arrayList, selectedList, paidList;
    /**
     * selected counts checked rows. fetched counts payable bills from the last inquiry; while it
     * is positive, the Next button acts as the pay step. paid counts successful payments. position
     * is the row waiting for a scan result, where -1 means no scan is pending.
     */
    private int selected = 0, fetched = 0, paid = 0, position = -1;
    /**
     * A blocking, non-cancelable spinner shown at the start of each request; every response, error
     * and exception path of both requests dismisses it.
     */
    private ProgressDialog progressDialog;
    private TextView tvName, tvCat, tvTop, tvFetch, tvToTalBill, tvToTalAmt;
    private LinearLayout linearTotal;
    private ImageView imageView;
    private Button btnNext;
    private String name, catId, catName, productID, icons;
    /**
     * Request payload shared by fetchBills, dialogConfirm and the two request methods. It is
     * rebuilt before each request: references only for the inquiry, and references with biller ids
     * and amounts for the payment.
     */
    private JSONArray jsonArray;
    /**
     * totalPayable sums the within-due-date amounts of payable bills from the last inquiry;
     * totalPaid sums paidAmount over the successful entries of the last payment reply.
     */
    private double totalPayable = 0, totalPaid = 0;
    /**
     * Reference numbers already handled while walking the current inquiry reply; a later row
     * repeating one of them gets cleared.
     */
    private ArrayList<String> duplicates;
    private boolean scanVisible = false;
    /**
     * Content URIs of the captured summary image handed to the WhatsApp share paths; cleared
     * before each capture, so it holds a single image.
     */
    private ArrayList<Uri> files = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_bills);
        loadLanguage();
        MyApplication.DA = DatabaseAssist.getInstance(this);
        // Intent extras: the product name, the category id and name, the product id and an icon
        // URL. catId and productID go into both request URLs; the names and the icon go into the
        // header views and the dialogs.
        name = getIntent().getStringExtra("product");
        catId = getIntent().getStringExtra("catId");
        catName = getIntent().getStringExtra("catName");
        productID = getIntent().getStringExtra("proId");
        icons = getIntent().getStringExtra("icons");
        scanVisible = true;
        btnNext = findViewById(R.id.btnNext);
        recyclerView = findViewById(R.id.recyclerView);
        imageView = findViewById(R.id.logo);
        tvName = findViewById(R.id.name);
        tvCat = findViewById(R.id.tvCat);
        tvFetch = findViewById(R.id.tvFetch);
        tvToTalBill = findViewById(R.id.tvToTalBill);
        tvToTalAmt = findViewById(R.id.tvToTalAmt);
        linearTotal = findViewById(R.id.linearTotal);
        tvTop = findViewById(R.id.tvTop);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        arrayList = new ArrayList<>();
        selectedList = new ArrayList<>();
        duplicates = new ArrayList<>();
        paidList = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        tvName.setText(name);
        tvCat.setText(catName);

        // Glide loads the biller icon from the URL extra into the header logo; the same URL is
        // reused in the info and success dialogs.
        Glide.with(this).load(icons).into(imageView);

        findViewById(R.id.ibBack).setOnClickListener(v -> finishOnBackClick(this, v));

        // Twenty blank rows are the fixed input slots. selectBill refuses to check a row whose
        // bill is empty, so blank rows stay out of every payload.
        for (int i = 0; i < 20; i++) {
            arrayList.add(new ItemModel());
        }

        btnNext.setOnClickListener(v -> fetchBillsOnClick(this, v));

        // The adapter receives arrayList itself, so rows changed here followed by
        // notifyItemChanged are redrawn without handing over a new list.
        adapter = new BulkBillsAdapter(this, arrayList, scanVisible);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as the user starts dragging the list. getCurrentFocus
                // returns null when no view has focus; the resulting NullPointerException is
                // caught, so scrolling carries on.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    try {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        Objects.requireNonNull(inputManager).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Static entry points used by the listener lambdas; each one forwards to a private instance
     * method on the given activity.
     */
    public static void finishOnBackClick(BulkBillsActivity activity, View v) {
        activity.finishActivity(v);
    }

    private void finishActivity(View v) {
        finish();
    }

    public static void fetchBillsOnClick(BulkBillsActivity activity, View v) {
        activity.fetchBills(v);
    }

    // First press fetches the selected bills; once bills are fetched it asks to confirm payment
    private void fetchBills(View v) {
        // fetched is positive only after an inquiry found at least one payable bill and no row
        // changed since, so this press becomes the payment step instead of a new lookup.
        if (fetched > 0) {
            if (selected > 0) {
                dialogConfirm();
            } else {
                Toast.makeText(this, "Select a bill!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // selected is recounted from the checked rows as the payload is built. For example,
            // three checked rows give three objects holding only referenceNumber, and selected
            // becomes 3.
            selected = 0;
            jsonArray = new JSONArray();
            for (int i = 0; i < arrayList.size(); i++) {
                ItemModel model = arrayList.get(i);
                if (model.isSelected()) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("referenceNumber", model.getBill());
                        jsonArray.put(jsonObject);
                        selected++;
                    } catch (Exception e) {
                        e.printStackTrace();
                        e.toString();
                    }
                }
            }
            if (selected > 0) {
                bulkInquiry();
            } else {
                Toast.makeText(this, "Select a bill!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void dialogConfirm() {
        // Confirmation dialog showing the payable count, the selected count and totalPayable; only
        // its confirm action sends the payment, and cancel just closes it.
        Dialog dialogerror = new Dialog(this);
        dialogerror.setContentView(R.layout.dialog_bulk_confirm);
        Objects.requireNonNull(dialogerror.getWindow()).setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tvFetch = dialogerror.findViewById(R.id.tvFetch);
        TextView tvBill = dialogerror.findViewById(R.id.tvBill);
        TextView tvAmount = dialogerror.findViewById(R.id.tvAmount);
        TextView tvCancel = dialogerror.findViewById(R.id.tvcancek);
        TextView tvConfirm = dialogerror.findViewById(R.id.tvconfirm);
        Objects.requireNonNull(dialogerror.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        tvCancel.setOnClickListener(v -> dismissConfirmDialog(dialogerror, v));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt rather than reusing the inquiry payload. The inquiry unchecked the rows
                // it found unpayable or failed, so those drop out here, and each remaining row now
                // carries the data stored from the reply.
                jsonArray = new JSONArray();
                for (int i = 0; i < arrayList.size(); i++) {
                    ItemModel model = arrayList.get(i);
                    if (model.isSelected()) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("referenceNumber", model.getBill());
                            // billerID comes from imageId, which bulkInquiry set from the reply's
                            // billerID. amount is costPrice, the within-due-date amount parsed for
                            // payable bills.
                            jsonObject.put("billerID", String.valueOf(model.getImageId()));
                            jsonObject.put("amount", String.valueOf(model.getCostPrice()));
                            jsonArray.put(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The payment request is queued before this dialog closes; the progress dialog
                // shown by bulkPayments covers the screen until the reply arrives.
                bulkPayments();
                dialogerror.dismiss();
            }
        });
        tvFetch.setText("" + fetched);
        tvBill.setText("" + selected);
        // Locale.US grouping keeps the format independent of the device locale; for example,
        // 2050.5 is shown as Rs.2,050.5.
        tvAmount.setText("Rs." + NumberFormat.getNumberInstance(Locale.US).format(totalPayable));

        dialogerror.show();
    }

    public static void dismissConfirmDialog(Dialog dialog, View v) {
        hideConfirmDialog(dialog, v);
    }

    private static void hideConfirmDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Summary of the last payment reply: a list built from paidList plus the fetched count, the
     * paid count and totalPaid, with actions to share as text or as an image.
     */
    private void dialogSuccess() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_bulk_success);
        TextView tvFetch = dialog.findViewById(R.id.tvFetch);
        TextView tvBill = dialog.findViewById(R.id.tvBill);
        TextView tvAmount = dialog.findViewById(R.id.tvAmount);
        ImageView ivIcon = dialog.findViewById(R.id.ivIcon);
        ImageView ivCross = dialog.findViewById(R.id.btncross);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        // Kept in a field because sendWhatsApp captures this scroll view, so the image share
        // depends on dialogSuccess having run first.
        nestedScrollViewSS = dialog.findViewById(R.id.nestedScrollView);
        LinearLayout whatsapp = dialog.findViewById(R.id.whatsapp);
        LinearLayout share = dialog.findViewById(R.id.share);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        BulkBillsSuccessAdapter adapter = new BulkBillsSuccessAdapter(this, paidList);
        recyclerView.setAdapter(adapter);
        // The cross closes the dialog and the activity together. Because setCancelable(false)
        // below blocks back presses and outside taps, this is the way out of the summary.
        ivCross.setOnClickListener(v -> dismissAndFinish(this, dialog, v));
        Glide.with(this).load(icons).into(ivIcon);

        tvFetch.setText("" + fetched);
        tvBill.setText("" + paid);
        tvAmount.setText("Rs." + NumberFormat.getNumberInstance(Locale.US).format(totalPaid));
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes an empty number and message; the capture and the choice of WhatsApp app
                // happen in sendWhatsApp.
                sendWhatsApp("", "");
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share();
            }
        });
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    public static void dismissAndFinish(BulkBillsActivity activity, Dialog dialog, View v) {
        activity.dismissAndFinishDialog(dialog, v);
    }

    private void dismissAndFinishDialog(Dialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    /**
     * Shows a server message in a non-cancelable error dialog that only its cross icon closes; the
     * heading view is looked up but keeps its layout text.
     */
    private void dialogerror(String message) {
        final Dialog dialogerror = new Dialog(this);
        dialogerror.setContentView(R.layout.dialog_airtime_error);
        Objects.requireNonNull(dialogerror.getWindow()).setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView heading = dialogerror.findViewById(R.id.tverrrorHeading);
        dialogerror.setCancelable(false);
        TextView Discription = dialogerror.findViewById(R.id.tverrorDiscription);
        ImageView btnOk = dialogerror.findViewById(R.id.btncross);
        Objects.requireNonNull(dialogerror.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogerror.dismiss();
            }
        });
        Discription.setText(message);
        try {
            // show can throw when the activity's window is no longer valid, for example when a
            // late response arrives after the screen closed. The catch keeps that from ending the
            // app.
            dialogerror.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the checked references in one POST. Each reply entry is written back into every
     * checked, not-yet-fetched row whose bill matches its referenceNumber.
     */
    public void bulkInquiry() {
        progressDialog.show();
        // User id, device id and bearer token come from shared preferences and default to empty
        // strings when absent.
        String UserId = SharedPreferenceClass.getValue("atUserId", "");
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String Authorization = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        // The JSON payload travels in the query string, so Uri.encode escapes its quotes, braces,
        // colons and commas.
        String url = Urls.urls + "api/UBP/bulkBillInquiry?userId=" + UserId + "&device_id=" + androidId +
                "&categoryID=" + catId + "&productID=" + productID + "&data=" + Uri.encode(String.valueOf(jsonArray)) + "&walletId=1";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int resCode = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            // A top-level code 200 means per-bill results are in data; each entry
                            // then carries its own code and message.
                            if (resCode == 200) {
                                // Cleared first so the counts, totals and duplicate tracking
                                // reflect only this reply and not an earlier inquiry.
                                duplicates.clear();
                                fetched = 0;
                                totalPayable = 0;
                                JSONArray jsonArray2 = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray2.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray2.getJSONObject(i);
                                    String reference = jsonObject1.getString("referenceNumber");

                                    for (int j = 0; j < arrayList.size(); j++) {
                                        ItemModel model = arrayList.get(j);
                                        // isItemSelected marks rows already filled by this reply,
                                        // so an entry never overwrites a handled row. A matching
                                        // row that follows a handled one with the same bill goes
                                        // to the duplicate branch below.
                                        if (model.isSelected() && reference.equals(model.getBill()) && !model.isItemSelected()) {
                                            // A reference number entered more than once is cleared from the later rows
                                            if (!duplicates.contains(model.getBill())) {
                                                duplicates.add(model.getBill());
                                                int res = jsonObject1.getInt("code");
                                                String mess = nullStringToEmpty(jsonObject1.getString("message"));
                                                // Per-bill code 200 fills the row from the reply.
                                                // Any other code unchecks the row, stores the
                                                // entry's message as details and colors it red.
                                                if (res == 200) {
                                                    String cusName = jsonObject1.getString("CustomerName");
                                                    String billReturned = nullStringToEmpty(jsonObject1.getString("BillStatusReturned"));
                                                    String billingMonth = jsonObject1.getString("BillingMonth");
                                                    String AmountW = jsonObject1.getString("AmountWithinDueDate");
                                                    String AmountA = jsonObject1.getString("AmountAfterDueDate");
                                                    String Due = jsonObject1.getString("DueDate");
                                                    int ID = jsonObject1.getInt("billerID");
                                                    boolean payable = jsonObject1.getBoolean("payable");

                                                    model.setName(cusName);
                                                    model.setcPrice(AmountW);
                                                    model.setsPrice(AmountA);
                                                    model.setEntryDate(Due);
                                                    model.setImageId(ID);
                                                    model.setDetails(billReturned);
                                                    model.setBillHeading(billingMonth);
                                                    // itemSelected true marks the row as fetched.
                                                    // itemCount holds a color that dialogInfo uses for
                                                    // the status text.
                                                    model.setItemSelected(true);
                                                    model.setSetError(true);
                                                    // Unpayable bills are unchecked so dialogConfirm
                                                    // leaves them out. Green marks an already paid bill;
                                                    // red with the after-due amount marks a passed due
                                                    // date; plain red marks anything else.
                                                    if (!payable) {
                                                        model.setSelected(false);
                                                        if (billReturned.equalsIgnoreCase("Bill Already Paid!")) {
                                                            model.setItemCount(getResources().getColor(R.color.colorGreen));
                                                        } else if (billReturned.equalsIgnoreCase("Due Date Passed!") || mess.equalsIgnoreCase("Due Date Passed!")) {
                                                            model.setItemCount(getResources().getColor(R.color.colorRed));
                                                            model.setcPrice(AmountA);
                                                            model.setDetails("Due Date Passed!");
                                                        } else {
                                                            model.setItemCount(getResources().getColor(R.color.colorRed));
                                                        }
                                                    } else {
                                                        // Every character except digits and dots is stripped
                                                        // before parsing; for example, 1,250.00 becomes
                                                        // 1250.00 and adds 1250.0 to totalPayable. Text that
                                                        // still fails to parse throws to the outer catch,
                                                        // which only dismisses the progress dialog and
                                                        // leaves later rows unprocessed.
                                                        String amount = AmountW.replaceAll("[^0-9.]", "");
                                                        double dAmount = Double.parseDouble(amount);
                                                        model.setCostPrice(dAmount);
                                                        totalPayable = totalPayable + dAmount;
                                                        model.setItemCount(getResources().getColor(R.color.headingTxtColor));
                                                        fetched++;
                                                    }
                                                } else {
                                                    model.setSelected(false);
                                                    model.setSetError(false);
                                                    model.setItemSelected(false);
                                                    model.setDetails(mess);
                                                    model.setBillHeading("");
                                                    model.setItemCount(getResources().getColor(R.color.colorRed));
                                                }
                                            } else {
                                                // A later row repeating an already handled reference
                                                // is emptied completely, bill number included.
                                                // selectBill then refuses to check it until a number
                                                // is entered or scanned.
                                                model.setSelected(false);
                                                model.setSetError(false);
                                                model.setItemSelected(false);
                                                model.setBill("");
                                                model.setDetails("");
                                                model.setName("");
                                                model.setcPrice("");
                                                model.setsPrice("");
                                                model.setEntryDate("");
                                                model.setImageId(0);
                                            }
                                            // Writes the same object back and refreshes only that
                                            // row.
                                            arrayList.set(j, model);
                                            adapter.notifyItemChanged(j);
                                        }
                                    }
                                }
                                // With at least one payable bill, the button shows the total and
                                // the next press goes to dialogConfirm. For example, payable
                                // amounts of 1,200 and 850.50 give Total Rs.2,050.5.
                                if (fetched > 0) {
                                    btnNext.setText("Total Rs." + NumberFormat.getNumberInstance(Locale.US).format(totalPayable));
                                    tvFetch.setText("" + fetched);
                                    tvToTalBill.setText("" + selected);
                                    tvToTalAmt.setText(NumberFormat.getNumberInstance(Locale.US).format(totalPayable));
                                } else {
                                    // With no payable bill, the button returns to the fetch label
                                    // and fetched stays zero, so the next press runs a fresh
                                    // inquiry.
                                    btnNext.setText(R.string.fetch);
                                }
                                progressDialog.dismiss();

                            } else if (resCode == 403) {
                                // Code 403 hands over to the inherited otppin, passing this
                                // method's name as a string.
                                otppin(BulkBillsActivity.this, "bulkInquiry");
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                                dialogerror(message);
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a missing field lands here. Only the progress
                            // dialog is cleared; no message is shown to the user.
                            e.toString();
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Network failures and timeouts also only dismiss the progress dialog and
                    // leave the rows as they were.
                    error.toString();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The bearer token goes in an authorization header, built again whenever Volley
                // asks for headers.
                headers.put("authorization", Authorization);
                return headers;
            }
        };


        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // A 150000 ms timeout with a retry count of -1 leaves Volley no retries. The inquiry is
        // sent once and may wait up to two and a half minutes.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so each press reaches the server instead of reusing an earlier reply.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Pays the rows in the payload built by dialogConfirm. Each reply entry becomes a new paidList
     * row in reply order, independent of the input rows.
     */
    public void bulkPayments() {
        progressDialog.show();
        String UserId = SharedPreferenceClass.getValue("atUserId", "");
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String Authorization = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        // An integrity token from preferences is added to the query alongside the same user,
        // device, category and product ids as the inquiry.
        String integrityToken = SharedPreferenceClass.getValue("integrityToken", "");

        String url = Urls.urls + "api/UBP/bulkBillPayment?userId=" + UserId + "&device_id=" + androidId +
                "&intToken=" + integrityToken + "&categoryID=" + catId + "&productID=" + productID + "&data=" +
                Uri.encode(String.valueOf(jsonArray)) + "&system=DigiKhata&source=android&walletId=1";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int resCode = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            if (resCode == 200) {
                                // Cleared so the success dialog lists only this reply; paid and
                                // totalPaid restart at zero.
                                paidList.clear();
                                paid = 0;
                                totalPaid = 0;
                                JSONArray jsonArray2 = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray2.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray2.getJSONObject(i);
                                    String reference = jsonObject1.getString("referenceNumber");
                                    ItemModel model = new ItemModel();
                                    model.setBill(reference);
                                    int res = jsonObject1.getInt("code");
                                    String mess = jsonObject1.getString("message");
                                    // A paid entry stores its date, its stan (kept in fbId) and
                                    // paidAmount. The checked state marks success in the summary
                                    // list, and the amount is added to totalPaid.
                                    if (res == 200) {
                                        String date = jsonObject1.getString("date");
                                        String stan = jsonObject1.getString("stan");
                                        double dAmount = jsonObject1.getDouble("paidAmount");
                                        model.setEntryDate(date);
                                        model.setSelected(true);
                                        model.setFbId(stan);
                                        model.setCostPrice(dAmount);
                                        model.setcPrice(NumberFormat.getNumberInstance(Locale.US).format(dAmount));
                                        paid++;
                                        totalPaid = totalPaid + dAmount;
                                    } else {
                                        model.setSelected(false);
                                        model.setDetails(mess);
                                        try {
                                            double cPrice = Double.parseDouble(jsonObject1.getString("inquiryAmount").replaceAll("[^0-9.]", ""));
                                            model.setcPrice(NumberFormat.getNumberInstance(Locale.US).format(cPrice));
                                        } catch (Exception e) {
                                            model.setcPrice(jsonObject1.getString("inquiryAmount"));
                                        }
                                    }
                                    paidList.add(model);
                                }
                                // The summary opens even when no entry succeeded; paid and
                                // totalPaid then show zero.
                                dialogSuccess();
                                progressDialog.dismiss();
                            } else if (resCode == 403) {
                                // Same 403 handoff as in bulkInquiry, naming this method instead.
                                otppin(BulkBillsActivity.this, "bulkPayments");
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                                dialogerror(message);
                            }
                        } catch (Exception e) {
                            e.toString();
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    error.toString();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", Authorization);
                return headers;
            }
        };


        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Same single-attempt policy as bulkInquiry, so Volley never resends a payment request by
        // itself.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Shows one row's inquiry details. The status text takes the color stored in itemCount by
     * bulkInquiry, and the amount shown is cPrice, which is the after-due amount once the due date
     * has passed.
     */
    public void dialogInfo(ItemModel model) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_bill_info);
        ImageView ivIcon = dialog.findViewById(R.id.ivIcon);
        TextView CatN = dialog.findViewById(R.id.CatN);
        TextView tvCName = dialog.findViewById(R.id.tvCName);
        TextView tvCNumber = dialog.findViewById(R.id.tvCNumber);
        TextView tvnetwork = dialog.findViewById(R.id.tvnetwork);
        TextView amount = dialog.findViewById(R.id.amount);
        TextView tvBillMonth = dialog.findViewById(R.id.tvBillMonth);
        TextView DueDate = dialog.findViewById(R.id.DueDate);
        Button btnOk = dialog.findViewById(R.id.btnOK);

        Glide.with(this).load(icons).into(ivIcon);
        CatN.setText(name);
        tvCName.setText(model.getName());
        tvCNumber.setText(model.getBill());
        tvnetwork.setText(model.getDetails());
        tvnetwork.setTextColor(model.getItemCount());
        amount.setText("Rs " + model.getcPrice());
        tvBillMonth.setText(dateFormat_month_eng("yy-MM", "MMM, yyyy", model.getBillHeading()));
        DueDate.setText("Due Date - " + dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", model.getEntryDate()));

        btnOk.setOnClickListener(v -> dismissInfoDialog(dialog, v));
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public static void dismissInfoDialog(Dialog dialog, View v) {
        hideInfoDialog(dialog, v);
    }

    private static void hideInfoDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Stores the row before the permission check, so both the direct launch and the launch after a
     * grant deliver into it through onResume.
     */
    public void scanBill(int position) {
        this.position = position;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, BarcodeActivity.class);
            intent.putExtra("from", "bill");
            intent.putExtra("catName", catName);
            intent.putExtra("product", name);
            startActivity(intent);
        } else {
            // Request code 201 ties this request to the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 201);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, is treated like a denial and
        // only shows the toast.
        if (requestCode == 201 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent i = new Intent(BulkBillsActivity.this, BarcodeActivity.class);
                i.putExtra("from", "bill");
                i.putExtra("catName", catName);
                i.putExtra("product", name);
                startActivity(i);
            } else {
                Toast.makeText(this, "Camera permission required!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Camera permission required!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts a bill number scanned by BarcodeActivity into the row that started the scan
        if (position > -1 && !SharedPreferenceClass.getValue("barcodeData", "").isEmpty()) {
            // A fresh ItemModel replaces the row, dropping any earlier inquiry data; it starts
            // checked and unfetched.
            ItemModel model = new ItemModel();
            model.setSelected(true);
            model.setItemSelected(false);
            model.setBill(SharedPreferenceClass.getValue("barcodeData", ""));
            arrayList.set(position, model);
            // Recounts the checked rows and clears every row's fetched flag, so the next inquiry
            // queries all of them again.
            selected = 0;

            for (int i = 0; i < arrayList.size(); i++) {
                model = arrayList.get(i);
                if (model.isSelected()) {
                    selected++;
                }
                model.setItemSelected(false);
                arrayList.set(i, model);
            }
            adapter.notifyItemChanged(position);
            // Resets fetched and position and clears the preference, so the same scan is applied
            // only once and the Next button returns to fetch mode.
            fetched = 0;
            position = -1;
            SharedPreferenceClass.setValue("barcodeData", "");
            // The label counts checked rows; for example, 1 gives Fetch 1 Bill and 3 gives Fetch 3
            // Bills.
            if (selected > 0) {
                if (selected == 1) {
                    btnNext.setText("Fetch " + selected + " Bill");
                } else {
                    btnNext.setText("Fetch " + selected + " Bills");
                }
            } else {
                btnNext.setText(R.string.fetch);
            }
        }
    }

    /**
     * Toggles a row's check. A row without a bill number is forced unchecked, so blank rows never
     * enter a payload.
     */
    public void selectBill(int pos, ItemModel model) {
        if (model.getBill() != null && !model.getBill().isEmpty()) {
            model.setSelected(!model.isSelected());
        } else {
            model.setSelected(false);
        }
        model.setItemSelected(false);
        arrayList.set(pos, model);
        // A full recount rather than plus or minus one keeps selected in step with the rows even
        // after an inquiry unchecked some of them.
        selected = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            model = arrayList.get(i);
            if (model.isSelected()) {
                selected++;
            }
            model.setItemSelected(false);
            arrayList.set(i, model);
        }
        adapter.notifyItemChanged(pos);

        // Any toggle cancels a finished inquiry, so the button goes back to fetching until the
        // next inquiry finds payable bills.
        fetched = 0;
        if (selected > 0) {
            if (selected == 1) {
                btnNext.setText("Fetch " + selected + " Bill");
            } else {
                btnNext.setText("Fetch " + selected + " Bills");
            }
        } else {
            btnNext.setText(R.string.fetch);
        }
    }

    /**
     * Fills paidList with twenty sample rows, each with the same reference and an amount of
     * 250,000. Rows 3 and 10 are left unchecked, every row is counted in paid and added to
     * totalPaid, and then the success dialog opens.
     */
    private void showDummySuccess() {
        paidList.clear();
        for (int i = 0; i < 20; i++) {
            ItemModel model = new ItemModel();
            model.setBill("98765437892651");
            model.setCostPrice(250000.0);
            model.setSelected(true);
            if (i == 3) {
                model.setSelected(false);
            }
            if (i == 10) {
                model.setSelected(false);
            }
            model.setcPrice(NumberFormat.getNumberInstance(Locale.US).format(250000.0));
            paid++;
            totalPaid = totalPaid + 250000.0;
            paidList.add(model);
        }
        dialogSuccess();
    }

        /**
         * Scroll view of the success dialog, set in dialogSuccess and captured by sendWhatsApp.
         */
        private NestedScrollView nestedScrollViewSS;


        // Captures the success summary as an image and shares it through WhatsApp
        private void sendWhatsApp(String number, String mesg) {
            // The bitmap takes the full width and height of the scroll view's first child, not
            // just the visible part.
            Bitmap bmp = getBitmapFromView(nestedScrollViewSS, nestedScrollViewSS.getChildAt(0).getHeight(), nestedScrollViewSS.getChildAt(0).getWidth());
            try {
                // The same cache file is overwritten on every capture, written as a JPEG at
                // quality 100.
                File file = new File(getExternalCacheDir(), "logicchip.jpeg");
                FileOutputStream fOut = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
                fOut.close();
                files.clear();
                // FileProvider turns the file into a content URI. The authority must match a
                // provider the app declares, or getUriForFile throws and the catch shows the
                // message.
                Uri uri = FileProvider.getUriForFile(BulkBillsActivity.this, "com.eldetec.digikhata.fileprovider", file);

                files.add(uri);
                boolean isWhatsappInstalled = appInstalledOrNot("com.whatsapp");
                boolean isWhatsapp4BInstalled = appInstalledOrNot("com.whatsapp.w4b");

                // With both WhatsApp apps installed, a bottom sheet lets the user pick one; with
                // one installed, the image goes straight to it; with neither, a toast is shown.
                if (isWhatsappInstalled && isWhatsapp4BInstalled) {
                    WhatsAppSelectionToSendImagesBottomSheet whatsAppSelectionBottomSheet = new WhatsAppSelectionToSendImagesBottomSheet(this, files, number, mesg);
                    whatsAppSelectionBottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
                } else if (isWhatsappInstalled) {
                    shareImageToWhatsapp(number, "com.whatsapp");
                } else if (isWhatsapp4BInstalled) {
                    shareImageToWhatsapp(number, "com.whatsapp.w4b");
                } else {
                    Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * Sends the captured image list to one WhatsApp package. The action ends up
         * ACTION_SEND_MULTIPLE, so EXTRA_STREAM is read as the files list, and the read-URI flag
         * lets the target open the content URIs.
         */
        private void shareImageToWhatsapp(String number, String pkg) {
            // The text is an app link stored in preferences, with a fallback when none is stored;
            // jid is the number followed by the WhatsApp user suffix.
            String smsLink = SharedPreferenceClass.getValue("smsLink", "https://install.example/app");
            Intent sendIntent = new Intent(Intent.ACTION_MAIN);
            sendIntent.putExtra("jid", number + "@s.whatsapp.net");
            sendIntent.putExtra(Intent.EXTRA_TEXT, smsLink);
            sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            sendIntent.setPackage(pkg);

            sendIntent.setType("image/jpeg");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            startActivity(sendIntent);


        }

        /**
         * Shares plain text through the system chooser, containing the paid count and the
         * inherited current_date_time; no image is attached on this path.
         */
        private void Share() {
            try {
                String ex = "You have been successfully paid " + paid + " bill." +
                        "\nDateTime: " + current_date_time();

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, ex);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Select"));
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Paints the view's background, or white when it has none, before the view itself, so the
         * JPEG, which has no alpha channel, gets an opaque backdrop.
         */
        private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
            Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            view.draw(canvas);
            return returnedBitmap;
        }
    }
