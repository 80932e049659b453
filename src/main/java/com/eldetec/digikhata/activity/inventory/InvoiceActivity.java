package com.eldetec.digikhata.activity.inventory;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.core.processing.ResponseDispatcher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.expense.ExpenseActivity;
import com.eldetec.digikhata.activity.home.fragments.SupplierInvoiceItemComparator;
import com.eldetec.digikhata.activity.inventory.adapters.InvoicesAdapter;
import com.eldetec.digikhata.activity.inventory.bottomSheets.InvoiceSortingBottomSheet;
import com.eldetec.digikhata.activity.recyclebin.RecycleBinNewActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.DataErrorBottomSheet;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.AdManagerPDF;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Bill book: the business's bills (newest first by default), search, sorting, a PDF of the list,
 * "create bill", and the books bar. Extras (read by the bill fragments): id, source, from, partyId, bId.
 */
public class InvoiceActivity extends ParentClass {

    public boolean Minimize = true;
    public String id, source, from, partyId, bId;
    public ArrayList<ItemModel> arrayList = new ArrayList<>();
    private final ArrayList<ItemModel> recyclerList = new ArrayList<>();
    private InvoicesAdapter adapter;
    private LinearLayout linearNO;
    private TextView tvTotalPurchase;
    private EditText etSearch;
    private ProgressDialog progressDialog;
    private String sorting = "recent";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        source = intent.getStringExtra("source");
        from = intent.getStringExtra("from");
        partyId = intent.getStringExtra("partyId");
        bId = intent.getStringExtra("bId") == null ? MyApplication.business_id : intent.getStringExtra("bId");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));

        linearNO = findViewById(R.id.linearNO);
        tvTotalPurchase = findViewById(R.id.tvTotalPurchase);
        etSearch = findViewById(R.id.etSearch);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoicesAdapter(this, recyclerList, "1");
        recyclerView.setAdapter(adapter);

        findViewById(R.id.ibBack).setOnClickListener(new InvoiceClickListener(this, 0));
        findViewById(R.id.linearCreate).setOnClickListener(new InvoiceClickListener(this, 1));
        findViewById(R.id.ibFilters).setOnClickListener(new InvoiceClickListener(this, 2));
        findViewById(R.id.ibPDF).setOnClickListener(new InvoiceClickListener(this, 3));
        findViewById(R.id.linearCash).setOnClickListener(new InvoiceClickListener(this, 4));
        findViewById(R.id.linearBin).setOnClickListener(new InvoiceClickListener(this, 5));
        findViewById(R.id.ivClear).setOnClickListener(new InvoiceClickListener(this, 6));
        findViewById(R.id.linearStock).setOnClickListener(view -> openBook(StockManagementActivity.class));
        findViewById(R.id.linearStaff).setOnClickListener(view -> openBook(StaffHome.class));
        findViewById(R.id.linearExpense).setOnClickListener(view -> openBook(ExpenseActivity.class));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Minimize = true;
        // A business that came from the server (billDone unset) downloads its bills first.
        if (MyApplication.DA.getDataDownloadStatus("Business", "billDone", SharedPreferenceClass.getValue("business_id", "1"))) loadAllInvoiceData(sorting);
        else if (isOnline()) getInvoicesPaginatedByBusinessId();
        else new DataErrorBottomSheet(this, getString(R.string.no_internet_connection)).show(getSupportFragmentManager(), "DataErrorBottomSheet");
    }

    private void openBook(Class<?> screen) {
        startActivity(new Intent(this, screen));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** Reads the bills from the database and shows them in the given order. */
    public void loadAllInvoiceData(String sorting) {
        this.sorting = sorting == null ? "recent" : sorting;
        MyApplication.executorService.execute(() -> {
            ArrayList<ItemModel> bills = MyApplication.DA.getInvoices(bId);
            runOnUiThread(() -> {
                arrayList.clear();
                if (bills != null) arrayList.addAll(bills);
                Collections.sort(arrayList, new SupplierInvoiceItemComparator(comparatorId(this.sorting)));
                recyclerList.clear();
                recyclerList.addAll(arrayList);
                adapter.notifyDataSetChanged();
                linearNO.setVisibility(recyclerList.isEmpty() ? View.VISIBLE : View.GONE);
                double total = 0;
                for (ItemModel model : recyclerList) total += model.getTotalAmount();
                tvTotalPurchase.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(total));
            });
        });
    }

    private static int comparatorId(String sorting) {
        switch (sorting) {
            case "a-z": return 22;
            case "z-a": return 23;
            case "highest": return 24;
            case "oldest": return 26;
            case "least": return 27;
            case "highQty": return 28;
            case "lowQty": return 29;
            default: return 25;
        }
    }

    public static int compareItemModelsAscending(ItemModel a, ItemModel b) {
        return text(a.getName()).compareToIgnoreCase(text(b.getName()));
    }

    public static int compareItemModelsDescending(ItemModel a, ItemModel b) {
        return text(b.getName()).compareToIgnoreCase(text(a.getName()));
    }

    public static int compareItemModelsThird(ItemModel a, ItemModel b) {
        return Double.compare(b.getTotalAmount(), a.getTotalAmount());
    }

    public static int compareItemModelsPrimary(ItemModel a, ItemModel b) {
        return text(b.getEntryDate()).compareTo(text(a.getEntryDate()));
    }

    public static int compareItemModelsSecondary(ItemModel a, ItemModel b) {
        return text(a.getEntryDate()).compareTo(text(b.getEntryDate()));
    }

    public static int compareItemModelsFourth(ItemModel a, ItemModel b) {
        return Double.compare(a.getTotalAmount(), b.getTotalAmount());
    }

    public static int compareItemModelsFifth(ItemModel a, ItemModel b) {
        return Integer.compare(b.getItemCount(), a.getItemCount());
    }

    public static int compareItemModelsSixth(ItemModel a, ItemModel b) {
        return Integer.compare(a.getItemCount(), b.getItemCount());
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /** Downloads the business's bills from the server, page by page; the data-error sheet's Try again starts it again. */
    public void getInvoicesPaginatedByBusinessId() {
        String businessId = MyApplication.DA.getServerId("Business", SharedPreferenceClass.getValue("business_id", "1"));
        String url = Urls.baseUrl2 + "/invoices/getInvoicesPaginatedByBusinessId/" + businessId;
        progressDialog.show();
        getInvoicesPage(url, 0);
    }

    /** One page; its answer or failure comes back through InvoiceVolleyListener (action 0: the first page, 1: the next ones). */
    private void getInvoicesPage(String url, int action) {
        InvoiceVolleyListener listener = new InvoiceVolleyListener(this, url, action);
        send(Request.Method.GET, url, listener, listener);
    }

    private void send(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        StringRequest request = new StringRequest(method, url, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
        request.setShouldCache(false);
        VolleySingleton.getInstance(getApplicationContext()).getRequestQueue().add(request);
    }

    // ---- click relays (InvoiceClickListener)

    public static void onBackClick(InvoiceActivity activity, View v) {
        activity.finish();
    }

    public static void onCreateInvoiceClick(InvoiceActivity activity, View v) {
        Intent intent = new Intent(activity, InvoiceInOutActivity.class);
        intent.putExtra("iId", "");
        intent.putExtra("type", "new");
        intent.putExtra("color", "red");
        activity.Minimize = false;
        activity.startActivity(intent);
    }

    public static void onSortClick(InvoiceActivity activity, View v) {
        new InvoiceSortingBottomSheet(activity, activity.sorting).show(activity.getSupportFragmentManager(), "InvoiceSortingBottomSheet");
    }

    public static void onPdfClick(InvoiceActivity activity, View v) {
        if (activity.recyclerList.isEmpty()) {
            Toast.makeText(activity, R.string.no_entries, Toast.LENGTH_SHORT).show();
            return;
        }
        AdManagerPDF.loadAndShowAd(activity, activity.progressDialog, new InvoiceAdResultListener(activity, 0), activity.checkAdsCriteria());
    }

    public static void onCashRegisterClick(InvoiceActivity activity, View v) {
        activity.openBook(CashRegisterActivity.class);
    }

    public static void onRecycleBinClick(InvoiceActivity activity, View v) {
        activity.openBook(RecycleBinNewActivity.class);
    }

    public static void onClearSearchClick(InvoiceActivity activity, View v) {
        activity.etSearch.setText("");
        activity.etSearch.clearFocus();
    }

    /** The PDF of the listed bills, made after the ad. */
    public static void makeBillsPdf(InvoiceActivity activity) {
        StringBuilder html = new StringBuilder("<html><body><h3>Bills</h3><table border=\"1\" width=\"100%\"><tr><th>Date</th><th>Name</th><th>Bill</th><th>Amount</th></tr>");
        for (ItemModel model : activity.recyclerList) {
            html.append("<tr><td>").append(text(model.getEntryDate())).append("</td><td>").append(text(model.getName()))
                    .append("</td><td>").append(text(model.getBill())).append("</td><td>")
                    .append(MyApplication.currencySymbol).append(model.getTotalAmount()).append("</td></tr>");
        }
        html.append("</table></body></html>");
        activity.makePDF(activity, activity.progressDialog, html.toString(), "Bills_");
    }

    // ---- server responses (InvoiceVolleyListener / InvoiceAdResultListener / token refresh)

    public static void onNextInvoicesPageResponse(InvoiceActivity activity, String label, String response) {
        activity.onInvoicesResponse(response);
    }

    public static void onFirstInvoicesPageResponse(InvoiceActivity activity, String label, String response) {
        activity.onInvoicesResponse(response);
    }

    public static void onNextInvoicesPageError(InvoiceActivity activity, String label, VolleyError error) {
        activity.onInvoicesError();
    }

    public static void onFirstInvoicesPageError(InvoiceActivity activity, String label, VolleyError error) {
        activity.onInvoicesError();
    }

    public static void onTokenRefreshError(InvoiceActivity activity, VolleyError error) {
        activity.onInvoicesError();
    }

    /** A page's answer: its bills are merged on the app's executor; 404 (none on the server) ends the download, 401 refreshes the token. */
    private void onInvoicesResponse(String response) {
        try {
            JSONObject answer = new JSONArray(response).getJSONObject(0);
            int code = answer.getInt("code");
            if (code == 200) MyApplication.executorService.execute(() -> saveInvoicesPage(answer));
            else if (code == 404) invoicesDownloaded();
            else if (code == 401) send(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken", new ResponseDispatcher(this, 10, "", ""), new InvoiceAdResultListener(this, 1));
            else onInvoicesError();
        } catch (Exception e) {
            onInvoicesError();
        }
    }

    /** Merges the page into the phone's bills, then asks for the next page or ends the download. */
    private void saveInvoicesPage(JSONObject answer) {
        try {
            JSONObject page = answer.getJSONObject("data");
            saveInvoices(page.getJSONArray("data"));
            String next = page.getString("next_page_url");
            runOnUiThread(() -> {
                if (next.isEmpty() || next.equalsIgnoreCase("null")) invoicesDownloaded();
                else getInvoicesPage(next, 1);
            });
        } catch (Exception e) {
            runOnUiThread(this::onInvoicesError);
        }
    }

    private void invoicesDownloaded() {
        MyApplication.DA.updateDataDownloadStatus("Business", "billDone", SharedPreferenceClass.getValue("business_id", "1"));
        if (progressDialog.isShowing()) progressDialog.dismiss();
        loadAllInvoiceData(sorting);
    }

    private void onInvoicesError() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
        new DataErrorBottomSheet(this, getString(R.string.something_went_wrong)).show(getSupportFragmentManager(), "DataErrorBottomSheet");
    }

    /** A refreshed login token is kept and the bills are downloaded again; a refused refresh shows the data-error sheet. */
    public static void runTokenRefresh(InvoiceActivity activity, String bName, String mobile, String response) {
        try {
            JSONObject object = new JSONArray(response).getJSONObject(0);
            String token = object.optString("token", "");
            if (object.optInt("code") == 200 && !token.isEmpty()) {
                MyApplication.loginToken = token;
                SharedPreferenceClass.setValue("LoginToken", token);
                activity.getInvoicesPaginatedByBusinessId();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.onInvoicesError();
    }
}
