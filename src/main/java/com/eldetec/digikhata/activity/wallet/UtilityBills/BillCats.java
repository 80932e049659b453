/*
 * Shows bill categories as a three-column icon grid loaded from the products endpoint, then opens
 * the company list for the category the user picks. onCreate reads the caller's "from" value and
 * consumer numbers, sets up the grid spacing and calls getdata. The response fills typelist from
 * the "CategoriesWIcon" array and binds it to a TypesAdapter. next hands the category name, the
 * consumer numbers and "from" to BillCompany. onResume closes the screen whenever the shared
 * MyApplication.goBack flag is set, opening UBPActivity first when the screen was reached from
 * home.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter.TypesAdapter;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Models.BillTypeModel;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillCats extends ParentClass {

    RecyclerView recyclerView;
    ArrayList<BillTypeModel> list,fullList;
    TypesAdapter billTypes;

    ProgressDialog progressDialog;
    String catId;
    String from="";
    RecyclerView typerecycelr;
    public ArrayList<BillTypeModel> typelist;
    public  ArrayList<CommonModel> typedata;
    private ArrayList<String> consumerNumbersList;
    private EditText etSearch,etHidden;
    private ImageView ivSearch,ivClear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_cats);
        SharedPreferenceClass.getInstance(getApplicationContext());

        recyclerView = findViewById(R.id.recycler_view);
        ImageButton btnBack = findViewById(R.id.btnBack);
        progressDialog = new ProgressDialog(this);
        // getStringExtra returns null when the caller sent no "from" extra, so every later
        // comparison must check for null first, as onResume does.
        from = getIntent().getStringExtra("from");
        list = new ArrayList<>();
        fullList = new ArrayList<>();
        typelist = new ArrayList<>();
        consumerNumbersList = new ArrayList<>();
        // The value is whatever list the caller supplied, or null when the extra is absent; next
        // forwards it unchanged.
        consumerNumbersList = getIntent().getStringArrayListExtra("consumerNumbersList");

        int spanCount = 3; // 3 columns
        int spacing = 20;
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        // Splits a fixed 20-pixel gap across each row so the outer edges and the gaps between
        // items are all equal and every column keeps the same width.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view); // item position
                if (position >= 0) {
                    // With spacing 20 and 3 columns, the left offsets for columns 0, 1 and 2 are
                    // 20, 14 and 7, and the right offsets are 6, 13 and 20, because of integer
                    // division. Each inner gap is therefore 6+14 or 13+7, which is 20 in both
                    // cases.
                    int column = position % spanCount; // item column
                    outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                    outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
                    // Only the first row gets a top offset, and every item gets a bottom offset,
                    // so each gap between rows is a single 20 rather than 40.
                    if (position < spanCount) { // top edge
                        outRect.top = spacing;
                    }
                    outRect.bottom = spacing; // item bottom
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = 0;
                    outRect.bottom = 0;
                }
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getdata();
    }
    @Override
    public void onResume() {

        super.onResume();
        // onResume also runs right after onCreate, so a flag that is already set closes this
        // screen as soon as it opens.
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
     * Shows a blocking progress dialog, then sends an authenticated GET for the user's products.
     * On success it turns each "CategoriesWIcon" entry into a BillTypeModel and binds the grid.
     * The dialog is closed in both the success and the error listener.
     */
    public void getdata() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        list.clear();
        fullList.clear();
        final String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        final String androidId = SharedPreferenceClass.getValue("androidId", "");
        final String accessToken = SharedPreferenceClass.getValue("atToken", "");
        // Preferences that are missing give empty strings rather than null, so the header and the
        // URL are always built; the header just carries an empty token.
        final String token = "Bearer " + accessToken;
        final String Url = Urls.urls + "api/UBP/products?userId=" + atUserId + "&device_id=" + androidId;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String status = jsonObject.getString("status");
                            // "code" and "data" are read from the JSON body, not the HTTP status,
                            // before the branch runs. A body without a "data" object therefore
                            // throws into the catch even when the code is 403.
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (code == 200) {
                                JSONArray array = data.getJSONArray("CategoriesWIcon");
                                for (int j = 0; j < array.length(); j++) {

                                    JSONObject jsonObject1 = array.getJSONObject(j);
                                    String icon = jsonObject1.getString("icon");
                                    String name = jsonObject1.getString("name");
                                    BillTypeModel data1 = new BillTypeModel();
                                    data1.setIcons(icon);
                                    data1.setProductName(name);
                                    typelist.add(data1);
                                }
                                // A new adapter is built on every successful response and replaces
                                // the one already on the grid.
                                billTypes = new TypesAdapter(BillCats.this, typelist);
                                recyclerView.setAdapter(billTypes);
                            } else if (code == 403) {
                                otppin(BillCats.this,"bill_cat");
                            } else {
                                Toast.makeText(BillCats.this, status, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This sits after the try/catch, so a response that fails to parse still
                        // closes the dialog.
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            progressDialog.dismiss();
                            Toast.makeText(BillCats.this, error.toString(), Toast.LENGTH_LONG).show();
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
        // 150000 ms gives a 150-second timeout. With a negative retry count, Volley's
        // DefaultRetryPolicy has no attempt left after the first failure, so the request is sent
        // only once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1f));
        // Turning the cache off makes each getdata call go to the network instead of replaying an
        // earlier response.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }
    /**
     * Only the category name is forwarded. BillCompany fetches all products again and keeps those
     * whose category matches this name.
     */
    public void next(BillTypeModel model) {

        Intent intent = new Intent(BillCats.this, BillCompany.class);
        intent.putExtra("catName", model.getProductName());
        intent.putExtra("consumerNumbersList",consumerNumbersList);
        intent.putExtra("from",from);
        startActivity(intent);
    }


}
