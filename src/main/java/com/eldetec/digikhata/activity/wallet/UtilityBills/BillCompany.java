/*
 * Lists the billers for one category, with a horizontal strip of category names and a text search,
 * and opens PayBill for the biller the user picks. getdata fetches the same products endpoint and
 * keeps every product in fullList. It copies into list only the products whose "filters" value
 * equals the catName passed in, or all of them when catName is "all". The list adapter holds that
 * same list object, so filterData and later reloads change its contents and only notify the
 * adapter. Typing in etSearch runs the adapter's own filter, and next sends the chosen product's
 * ids, names and icon, plus the consumer numbers, to PayBill.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.eldetec.digikhata.activity.wallet.Models.BundleTypeModel;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter.BillCompanyAdapter;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter.UtilityBillAdapter;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Models.BillTypeModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillCompany extends ParentClass {
    RecyclerView recyclerView;
    /**
     * list is the visible subset and the same object the adapter was built with, so it is cleared
     * and refilled rather than replaced; fullList holds every parsed product.
     */
    ArrayList<BillTypeModel> list,fullList;
    BillCompanyAdapter billTypes;

    ProgressDialog progressDialog;
    String catId;
    String catName;
    String from="";
    RecyclerView typerecycelr;
    /**
     * typelist holds one entry per name in the response's "Categories" array and feeds the
     * horizontal strip.
     */
    public ArrayList<BundleTypeModel> typelist;
    private ArrayList<String> consumerNumbersList;
    private EditText etSearch,etHidden;
    private ImageView ivSearch,ivClear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_company);
        SharedPreferenceClass.getInstance(getApplicationContext());

        typerecycelr = findViewById(R.id.typerecycelr);
        recyclerView = findViewById(R.id.recycler_view);
        etHidden = findViewById(R.id.etHidden);
        etSearch = findViewById(R.id.etSearch);
        ivSearch = findViewById(R.id.ivSearch);
        ivClear = findViewById(R.id.ivClear);
        TextView txtTop = findViewById(R.id.txtTop);

        ImageButton btnBack = findViewById(R.id.btnBack);
        progressDialog = new ProgressDialog(this);
        catName = nullToEmpty(getIntent().getStringExtra("catName"));
        catId = getIntent().getStringExtra("catId");
        from = getIntent().getStringExtra("from");
        list = new ArrayList<>();
        fullList = new ArrayList<>();
        typelist = new ArrayList<>();
        consumerNumbersList = new ArrayList<>();
        // This is null when the caller did not send the extra; next passes it on as is.
        consumerNumbersList = getIntent().getStringArrayListExtra("consumerNumbersList");
        typerecycelr.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        txtTop.setText(catName);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // billTypes stays null until a response with at least one product has been bound,
                // so text typed before then filters nothing.
                if (billTypes != null) {
                    billTypes.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivSearch.setOnClickListener(view -> showSearchField(view));
        ivClear.setOnClickListener(view -> clearSearch(view));
        getdata();
    }
    /**
     * The field is made focusable before focus is requested because requestFocus has no effect on
     * a view that cannot take focus. The keyboard is then shown for it.
     */
    private void showSearchField(View view) {

        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // requireNonNull turns a missing input service into a NullPointerException, which the
            // catch absorbs, so the only effect is that no keyboard appears.
            Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void clearSearch(View view) {

        // Clearing the text fires onTextChanged with an empty sequence, which passes the empty
        // query to the adapter's filter.
        etSearch.setText("");
        ivClear.setVisibility(View.GONE);
    }
    @Override
    public void onResume() {

        super.onResume();
        // The same goBack check as in the category screen runs on every resume, including the
        // first one after onCreate.
        if (MyApplication.goBack) {
            if (from != null && from.equals("home")) {
                Intent intent = new Intent(this, UBPActivity.class);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
    }
    /**
     * Builds the same authenticated products request as the category screen. It parses both the
     * category names and the full product list, then shows the products that match catName.
     */
    public void getdata() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        // The vertical layout manager is set again on every call, before any data arrives.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.clear();
        fullList.clear();
        final String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        final String androidId = SharedPreferenceClass.getValue("androidId", "");
        final String accessToken = SharedPreferenceClass.getValue("atToken", "");
        final String token = "Bearer " +  accessToken;
        final String Url = Urls.urls + "api/UBP/products?userId=" + atUserId + "&device_id=" + androidId;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String status = jsonObject.getString("status");
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (code == 200) {
                                JSONArray array0 = data.getJSONArray("Categories");
                                for (int j = 0; j < array0.length(); j++) {
                                    // Each "Categories" entry is turned into text with toString,
                                    // so non-string entries are stored as their JSON text.
                                    String Main = array0.get(j).toString();
                                    BundleTypeModel data1 = new BundleTypeModel(Main);
                                    typelist.add(data1);
                                }
                                JSONArray array1 = data.getJSONArray("products");
                                for (int j = 0; j < array1.length(); j++) {
                                    // Every getString throws if its key is missing. One incomplete
                                    // product aborts the whole loop: the catch shows the error and
                                    // nothing is bound.
                                    JSONObject jsonObject1 = array1.getJSONObject(j);
                                    String id = jsonObject1.getString("id");
                                    String categoryID = jsonObject1.getString("categoryID");
                                    String productName = jsonObject1.getString("productName");
                                    String platform = jsonObject1.getString("platform");
                                    String billingPartnerName = jsonObject1.getString("billingPartnerName");
                                    String billingType = jsonObject1.getString("billingType");
                                    String status1 = jsonObject1.getString("status");
                                    String filters = jsonObject1.getString("filters");
                                    String icon = jsonObject1.getString("icon");
                                    String used = jsonObject1.getString("used");

                                    BillTypeModel billingTypeModel = new BillTypeModel();
                                    billingTypeModel.setId(id);
                                    billingTypeModel.setIcons(icon);
                                    billingTypeModel.setStatus(status1);
                                    billingTypeModel.setCategoryID(categoryID);
                                    // The product's "filters" value is stored as its category
                                    // name, and both the catName check and filterData compare
                                    // against this value.
                                    billingTypeModel.setCategoryName(filters);
                                    billingTypeModel.setProductName(productName);
                                    billingTypeModel.setPlatform(platform);
                                    billingTypeModel.setBillingType(billingType);
                                    billingTypeModel.setBillingPartnerName(billingPartnerName);
                                    billingTypeModel.setUsed(used);
                                    fullList.add(billingTypeModel);
                                }
                                // When the response has no products, neither the list nor the
                                // category strip gets an adapter, and the screen stays empty.
                                if (fullList.size() > 0) {
                                    list.clear();
                                    // "all" matches in any case, but other names must match
                                    // exactly. With catName "Electricity", a product whose filters
                                    // is "Electricity" is kept, while one with "electricity" is
                                    // dropped.
                                    if (catName.equalsIgnoreCase("all")) {
                                        list.addAll(fullList);
                                    } else {
                                        for (int i = 0; i < fullList.size(); i++) {
                                            if (catName.equals(fullList.get(i).getCategoryName())) {
                                                list.add(fullList.get(i));
                                            }
                                        }
                                    }
                                    // Building the adapter only once keeps it tied to this same
                                    // list, so later reloads only need a notify.
                                    if (billTypes == null) {
                                        billTypes = new BillCompanyAdapter(BillCompany.this, list);
                                        recyclerView.setAdapter(billTypes);
                                    } else {
                                        billTypes.notifyDataSetChanged();
                                    }
                                    // The strip gets a new adapter on each successful response.
                                    UtilityBillAdapter adapter1 = new UtilityBillAdapter(BillCompany.this, typelist);
                                    typerecycelr.setAdapter(adapter1);
                                }
                            } else if (code == 403) {
                                otppin(BillCompany.this, "bill_company");
                            } else {
                                Toast.makeText(BillCompany.this, status, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse errors are shown to the user as the raw exception text as well
                            // as being logged.
                            Toast.makeText(BillCompany.this, e.toString(), Toast.LENGTH_LONG).show();
                        }
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            progressDialog.dismiss();
                            Toast.makeText(BillCompany.this, error.toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        )
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", token);
                return headers;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // The timeout is 150 seconds. A negative retry count means Volley makes a single attempt
        // with no retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1f));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }
    /**
     * The catName sent here is the product's own "filters" value, not the one this screen
     * received. Unlike BillCats.next, "from" is not forwarded.
     */
    public void next(BillTypeModel model) {
        Intent intent = new Intent(BillCompany.this, PayBill.class);
        intent.putExtra("catId", model.getCategoryID());
        intent.putExtra("catName", model.getCategoryName());
        intent.putExtra("proId", model.getId());
        intent.putExtra("product", model.getProductName());
        intent.putExtra("icons", model.getIcons());
        intent.putStringArrayListExtra("consumerNumbersList",consumerNumbersList);
        startActivity(intent);

    }

    /**
     * This static wrapper lets code that holds a BillCompany call the private showSearchField.
     */
    public static void showSearchField(BillCompany billCompany, View view) {
        billCompany.showSearchField(view);
    }

    /**
     * This static wrapper exposes the private clearSearch in the same way.
     */
    public static void clearSearch(BillCompany billCompany, View view) {
        billCompany.clearSearch(view);
    }

    /**
     * Applies the same matching rule as getdata: "all" in any case keeps every product, and any
     * other value keeps products whose category name equals it exactly. Before any products have
     * loaded, the call does nothing.
     */
    public  void  filterData(String widthFilter){
        if (fullList.size() > 0) {
            list.clear();
            if (widthFilter.equalsIgnoreCase("all")) {
                list.addAll(fullList);
            } else {
                for (int i = 0; i < fullList.size(); i++) {
                    if (widthFilter.equals(fullList.get(i).getCategoryName())) {
                        list.add(fullList.get(i));
                    }
                }
            }
            // billTypes is non-null here because fullList only gains items in onResponse, which
            // binds the adapter in the same step.
            billTypes.notifyDataSetChanged();
        }
    }
}
