/*
 * Lists card products for one category that the launching Intent passes in, with a search box that
 * filters them. onCreate reads the category and image extras, binds the views, and loads the
 * header icon with Glide. It calls getdata only when isOnline reports a connection; otherwise it
 * shows the no-data layout. getdata sends one authenticated GET with the category as getType and
 * maps each data entry to a CardsWallaModel in the shared list. On the first non-empty result it
 * attaches a CardWallaAdapter. Once that adapter exists, typing in the search box forwards the
 * text to the adapter's filter.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter.CardWallaAdapter;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Models.CardsWallaModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardWallaHome  extends ParentClass {
    RecyclerView recyclerView;
    /**
     * Stays null until a response brings at least one product; the search watcher checks for this
     * before filtering.
     */
    CardWallaAdapter billTypes;
    ProgressDialog progressDialog;
    ArrayList<CardsWallaModel> list;
    EditText etSearch;
    /**
     * No-data layout, shown on a network error, on a non-200 code other than 403, or when offline.
     */
    LinearLayout linearNO;
    /**
     * Set from the Intent in onCreate; it feeds both the getType query value and the title text.
     */
    String category="";
    /**
     * Set from the Intent in onCreate; it is used for the header icon and is passed to the
     * adapter.
     */
    String imageUrl="";
    ImageView ivIcon;
    TextView txtTop;

    /**
     * Shows the progress dialog, clears the list, and queues a GET for this category's products;
     * both callbacks dismiss the dialog.
     */
    public void getdata() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.clear();
        // Session values come from shared preferences, with an empty string when a key is absent;
        // the token gets a Bearer prefix for the authorization header.
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        // category is appended to the query as it is.
        String url = Urls.urls + "api/CardWalla/getProductList?" + "userId=" + userId + "&device_id=" + androidId + "&getType=" + category;

        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url, 
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int responseCode = jsonObject.getInt("code");
                        String status = jsonObject.getString("status");
                        // Only a body code of 200 fills the list; a missing key in any entry
                        // throws and skips the adapter step below.
                        if (responseCode == 200) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                String code = json.getString("code");
                                String description = json.getString("description");
                                String currencyCode = json.getString("currencyCode");
                                String denominations = json.getString("denominations");
                                String sellMinValue = json.getString("sellMinValue");
                                String sellMaxValue = json.getString("sellMaxValue");
                                String sellCurrencyCode = json.getString("sellCurrencyCode");
                                String serviceCode = json.getString("serviceCode");
                                String serviceName = json.getString("serviceName");
                                // org.json's getBoolean also accepts the strings true and false,
                                // and throws for any other value.
                                boolean outOfStock = json.getBoolean("outOfStock");


                                CardsWallaModel model = new CardsWallaModel();
                                model.setCode(code);
                                model.setDescription(description);
                                model.setCurrencyCode(currencyCode);
                                model.setDenominations(denominations);
                                model.setSellMinValue(sellMinValue);
                                model.setSellMaxValue(sellMaxValue);
                                model.setSellCurrencyCode(sellCurrencyCode);
                                model.setServiceCode(serviceCode);
                                model.setServiceName(serviceName);
                                model.setOutOfStock(outOfStock);

                                list.add(model);

                            }
                            // An empty data array leaves the adapter unset, and the no-data layout
                            // stays hidden.
                            if (list.size() > 0) {
                                if (billTypes == null) {
                                    // The first non-empty result creates the adapter with the list
                                    // and the Intent's image URL; later calls only notify it of
                                    // the change.
                                    billTypes = new CardWallaAdapter(CardWallaHome.this, list,imageUrl);
                                    recyclerView.setAdapter(billTypes);
                                } else {
                                    billTypes.notifyDataSetChanged();
                                }
                            }


                        }
                        else if(responseCode!=403)
                        {
                            linearNO.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after the try block, so the dialog is dismissed even when parsing
                    // throws.
                    progressDialog.dismiss();
                },  
                error -> {
                    try {
// Every network error shows the no-data layout and then a toast with the error text.
linearNO.setVisibility(View.VISIBLE);
error.toString();
                        progressDialog.dismiss();
                        Toast.makeText(CardWallaHome.this, error.toString(), Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })

         {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", token);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Sets a 150000 ms timeout per attempt; with a negative retry count Volley makes no second
        // attempt after a timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        // Caching is off, so each call goes to the server rather than reusing an earlier response.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_walla_home);
// getStringExtra returns null when the launching Intent lacks the extra, and that null then
// reaches the query, the title and Glide.
category=getIntent().getStringExtra("category");
        imageUrl=getIntent().getStringExtra("image");
        recyclerView=(RecyclerView)findViewById(R.id.recycler_view);
        linearNO=(LinearLayout) findViewById(R.id.linearNO);
        ivIcon=(ImageView) findViewById(R.id.ivIcon);
        etSearch=(EditText)findViewById(R.id.etSearch);
        txtTop=(TextView)findViewById(R.id.txtTop);
        progressDialog=new ProgressDialog(this);
        ImageButton btnBack=(ImageButton)findViewById(R.id.btnBack);
// The category string is also used as the screen title.
txtTop.setText(category);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button only finishes this activity.
                finish();
            }
        });
        list=new ArrayList<>();
        // Only onTextChanged acts; the other two callbacks are required by TextWatcher and are
        // left empty.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                // Before the first non-empty response there is no adapter, so text typed then is
                // not applied, even after the adapter is later created.
                if (billTypes != null) {
                    billTypes.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The placeholder drawable is shown until Glide has loaded the image.
        Glide.with(this).load(imageUrl).placeholder(R.drawable.baseline_image_24).into(ivIcon);
// isOnline is inherited from ParentClass; when it reports no connection, no request is sent and
// only the no-data layout is shown.
if(isOnline())
{
    getdata();
}
else
{
    linearNO.setVisibility(View.VISIBLE);
}

    }
}
