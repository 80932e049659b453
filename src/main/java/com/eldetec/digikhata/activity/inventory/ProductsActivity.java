/*
 * Shows the products of one catalogue category fetched from a web endpoint, lets the user pick
 * items one by one or by whole sub-category, and saves the picks. getProducts posts the category
 * id from the intent, flattens the JSON into arrayList as one header row per sub-category followed
 * by its items, and only then creates the adapter that the search box filters. Public selection
 * methods called from the adapters keep selectedProducts and each row's flags in step and refresh
 * the Add button. Pressing that button runs saveItems, which walks selectedProducts one position
 * at a time, inserting each item through MyApplication.DA and writing it under the user's Firebase
 * node before moving on, then closes the activity.
 */
package com.eldetec.digikhata.activity.inventory;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.inventory.adapters.ProductsAdapter;
import com.eldetec.digikhata.activity.inventory.adapters.SubCatAdapter;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductsActivity extends ParentClass {
    private ImageView ivSearch, ivClear;
    private LinearLayout linearNO;
    private ImageButton ibCategories;
    private Button btnNext;
    private EditText etSearch, etHidden;
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    /**
     * arrayList is the flat list shown by the RecyclerView; subCatList holds the same header-row
     * instances that sit in arrayList; selectedProducts holds references to picked rows of
     * arrayList, so flag changes on either side are seen by both.
     */
    private ArrayList<ItemModel> arrayList, subCatList, selectedProducts;
    private Dialog dialog;
    private DatabaseReference reference;
    private String Bfb_id, date_time;
    /**
     * Count of items whose Firebase write succeeded in the current save run; reset to 0 each time
     * the Add button starts a run, so the final toast counts only that run.
     */
    private int success = 0;
    private ProductsAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private String productId, productName;

    /**
     * INVISIBLE rather than GONE keeps the button's layout space, so the list does not shift when
     * the first item is picked or the last one removed; e.g. three picks show "Add Items (3)".
     */
    private void buttonVisibility() {
        if (selectedProducts.size() > 0) {
            btnNext.setVisibility(View.VISIBLE);
            btnNext.setText("Add Items (" + selectedProducts.size() + ")");
        } else {
            btnNext.setVisibility(View.INVISIBLE);
            btnNext.setText("Add Item");
        }
    }

    /**
     * The clear icon is shown only when the search box gains focus; losing focus does not hide it,
     * only clearSearch does.
     */
    private void onSearchFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Focusable flags are set before requestFocus because the box may not take focus otherwise; a
     * null InputMethodManager is caught and logged instead of crashing.
     */
    private void showSearchKeyboard(View v) {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting the text to "" fires the TextWatcher, so the adapter filter runs with an empty query
     * and the full list comes back.
     */
    private void clearSearch(View v) {
        etSearch.setText("");
        ivClear.setVisibility(View.GONE);
        etSearch.clearFocus();
        // Focus is handed to the hidden field so the search box really loses it; the keyboard is
        // then hidden using the search box's window token.
        etHidden.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Processes selectedProducts sequentially: the next position is started only from the Firebase
     * success or failure callback, or directly when an item is skipped, so writes happen one at a
     * time in list order. When pos passes the end, the run is wrapped up once.
     */
    private void saveItems(int pos) {
        if (pos < selectedProducts.size()) {
            setDialogProgress(pos);
            // Without a Bfb_id no path can be built, so every item is skipped and success stays 0.
            if (Bfb_id == null || Bfb_id.isEmpty()) {
                saveItems(pos + 1);
            } else {

                // push() generates a fresh unique key on the client; the key alone is used to
                // build the item's path under Bfb_id.
                String key = reference.child("Business").child("Inventory").push().getKey();
                String business_path = "/Inventory/" + key;
                String client_path = Bfb_id + business_path;
                final ItemModel model = selectedProducts.get(pos);
                String name = model.getName();
                String sPath = model.getImagePath();
                double retailPrice = model.getSellingPrice();
                double costPrice = model.getCostPrice();
                int unit = 0;
                // Unit is always 0 and the unit label always "pcs" for catalogue items; the
                // client_path built above is stored with the row.
                long id = MyApplication.DA.insertItemFromCatalogue(Integer.parseInt(MyApplication.business_id), name, "pcs", unit, costPrice, retailPrice, client_path, date_time, sPath);
                // A result of -1 is taken as a failed insert: the item is neither written to
                // Firebase nor counted, and the run moves on.
                if (id == -1) {
                    saveItems(pos + 1);
                } else {
                    HashMap<String, Object> entry = new HashMap<>();
                    // Rounds the retail price to a whole number and strips grouping separators,
                    // e.g. 1234.6 becomes "1,235" and then "1235"; Locale.US keeps the comma as
                    // the separator being stripped. The same string is stored in both price
                    // fields.
                    String cost_price = String.format(Locale.US, "%,.0f", retailPrice);
                    cost_price = cost_price.replace(",", "");
                    entry.put("name", name);
                    entry.put("unit", "pcs");
                    entry.put("qty", 0);
                    entry.put("sPath", sPath);
                    entry.put("costPrice", cost_price);
                    entry.put("sellingPrice", cost_price);
                    entry.put("created_at", date_time);
                    entry.put("updated_at", date_time);
                    entry.put("app", MyApplication.app_version);
                    String deviceId = SharedPreferenceClass.getValue("androidId", null);
                    entry.put("deviceId", deviceId);
                    entry.put("platform", "1");
                    reference
                            .child("Business")
                            .child(client_path)
                            .updateChildren(entry)
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    try {
                                        // Only after Firebase accepts the write is the inserted
                                        // row's status changed, using the id returned by the
                                        // insert; a failure there is logged and the item still
                                        // counts as a success.
                                        MyApplication.DA.changeStatusOfItem(String.valueOf(id));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    success++;
                                    saveItems(pos + 1);
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // A failed write leaves the inserted row without the status change and
                            // is not counted; the run continues.
                            saveItems(pos + 1);
                        }
                    });
                }
            }
        } else {
            // Reached once after the last position; goBack is set before the activity finishes,
            // and the toast reports how many writes succeeded out of the run.
            MyApplication.goBack = true;
            sendItemsToFirebase(MyApplication.DA);
            progressDialog.dismiss();
            Toast.makeText(this, success + " items added", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void setDialogProgress(int pos) {
        // Positions are shown 1-based, e.g. pos 0 of 5 reads "Adding 1 of 5".
        String message = "Adding " + (pos + 1) + " of " + selectedProducts.size();
        progressDialog.setMessage(message);
    }

    /**
     * Does nothing until getProducts has filled subCatList, so tapping the button before the data
     * arrives opens no dialog.
     */
    private void showSubCats() {
        if (subCatList.size() > 0) {
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.sub_category_pop_up_dialogue);
            RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Returns -1 when no row is fully visible, which makes the get below throw.
            int pos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            String currentCat = "";
            try {
                currentCat = arrayList.get(pos).getSubCategory();
            } catch (Exception e) {
                // no fully visible row: nothing is preselected
            }
            // The sub-category of the top fully visible row is passed so that dialog can tell
            // which group the list is currently showing.
            SubCatAdapter subCatAdapter = new SubCatAdapter(this, this.subCatList, currentCat);
            recyclerView.setAdapter(subCatAdapter);
            Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Objects.requireNonNull(dialog.getWindow().getAttributes()).windowAnimations = R.style.DialogAnimation;
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_products);
        MyApplication.screen = "products";
        productId = getIntent().getStringExtra("productId");
        productName = getIntent().getStringExtra("productName");
        TextView tvTop = findViewById(R.id.tvTop);
        tvTop.setText(productName);
        ivSearch = findViewById(R.id.ivSearch);
        etSearch = findViewById(R.id.etSearch);
        etHidden = findViewById(R.id.etHidden);
        ivClear = findViewById(R.id.ivClear);
        btnNext = findViewById(R.id.btnNext);
        recyclerView = findViewById(R.id.recyclerView);
        linearNO = findViewById(R.id.linearNO);
        ibCategories = findViewById(R.id.ibCategories);

        linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // arrayList comes from BusinessUtils together with the layout manager set-up; getProducts
        // later appends to this same list.
        this.arrayList = BusinessUtils.setLayoutManagerAndCreateList(recyclerView, (WrapContentLinearLayoutManager) linearLayoutManager);
        subCatList = new ArrayList<>();
        selectedProducts = new ArrayList<>();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        // All Firebase writes of this screen go under Users/<phone without plus>, so this
        // reference must be set before saveItems runs.
        reference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
        Bfb_id = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only after getProducts succeeds, so typing before then
                // filters nothing.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnFocusChangeListener((v, hasFocus) -> onSearchFocus(v, hasFocus));
        ivSearch.setOnClickListener(v -> showSearchKeyboard(v));
        ivClear.setOnClickListener(v -> clearSearch(v));
        ImageButton ibBack = findViewById(R.id.ibBack);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ibCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubCats();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks with an empty selection are ignored; the online check happens before the
                // progress dialog so offline clicks only show a toast.
                if (selectedProducts.size() > 0) {
                    if (isOnline()) {
                        progressDialog.show();
                        success = 0;
                        // A single timestamp is taken per save run and shared by every item
                        // inserted in it, both locally and as created_at and updated_at in
                        // Firebase.
                        date_time = current_date_time();
                        saveItems(0);
                    } else {
                        Toast.makeText(ProductsActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        date_time = current_date_time();
        getProducts();
    }

    /**
     * Scrolls to the first row whose sub-category matches, offset 0 puts it at the top; in
     * getProducts order that is the group's header row. The dialog from showSubCats is dismissed
     * only when a match is found, so an unknown name leaves it open.
     */
    public void scrollTo(String category) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (category.equals(arrayList.get(i).getSubCategory())) {
                dialog.dismiss();
                linearLayoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }

    /**
     * Rows already selected are skipped so none is added to selectedProducts twice. Header rows
     * have an empty name, so they are flagged as selected but never added to selectedProducts.
     */
    public void addAllSubCat(String category) {
        ItemModel model;
        for (int i = 0; i < arrayList.size(); i++) {
            model = arrayList.get(i);
            if (category.equals(arrayList.get(i).getSubCategory()) && !model.isItemSelected()) {
                model.setSubCatSelected(true);
                model.setItemSelected(true);
                arrayList.set(i, model);
                if (!arrayList.get(i).getName().isEmpty())
                    selectedProducts.add(arrayList.get(i));
            }
        }
        // A whole-list refresh is used because any number of rows may have changed.
        adapter.notifyDataSetChanged();
        buttonVisibility();
    }

    /**
     * Every matching row is cleared, header included; selectedProducts.remove drops the first
     * element equal to the row, per ItemModel's equals.
     */
    public void removeAllSubCat(String category) {
        ItemModel model;
        for (int i = 0; i < arrayList.size(); i++) {
            model = arrayList.get(i);
            if (category.equals(arrayList.get(i).getSubCategory())) {
                if (!arrayList.get(i).getName().isEmpty())
                    selectedProducts.remove(arrayList.get(i));
                model.setSubCatSelected(false);
                model.setItemSelected(false);
                arrayList.set(i, model);
            }
        }
        adapter.notifyDataSetChanged();
        buttonVisibility();
    }

    /**
     * pos must be the row's index in arrayList, since it is both replaced there and refreshed by
     * that index.
     */
    public void addProduct(ItemModel model, int pos) {
        model.setItemSelected(true);
        arrayList.set(pos, model);
        adapter.notifyItemChanged(pos);
        selectedProducts.add(model);
        buttonVisibility();
    }

    /**
     * Removal from selectedProducts uses ItemModel's equals and drops only the first equal
     * element.
     */
    public void removeProduct(ItemModel model, int pos) {
        selectedProducts.remove(model);
        model.setItemSelected(false);
        arrayList.set(pos, model);
        adapter.notifyItemChanged(pos);
        buttonVisibility();
    }

    /**
     * Rows are appended to arrayList, so calling this twice would list every row twice.
     */
    public void getProducts() {
        progressDialog.show();
        // The category id from the intent is sent as a query parameter even though the request is
        // a POST.
        String URL = "https://backend.example/api/cat_pro?cat=" + productId;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Any code other than 200 shows the server's "error" text; a missing key
                    // throws, which is caught below.
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String subCatName = jsonArray.getJSONObject(i).getString("name");
                            int count = jsonArray.getJSONObject(i).getInt("count");
                            // Header row for a sub-category: empty name, subCat flag set and the
                            // item count from the server, e.g. a group with count 12 is shown
                            // before its 12 item rows if the server sends that many.
                            ItemModel model = new ItemModel();
                            model.setSubCategory(subCatName);
                            model.setItemCount(count);
                            model.setName("");
                            model.setSubCat(true);
                            arrayList.add(model);
                            subCatList.add(model);
                            JSONArray itemJsonArray = jsonArray.getJSONObject(i).getJSONArray("items");
                            for (int j = 0; j < itemJsonArray.length(); j++) {
                                ItemModel obj = new ItemModel();
                                obj.setName(itemJsonArray.getJSONObject(j).getString("name"));
                                obj.setImagePath(itemJsonArray.getJSONObject(j).getString("image"));
                                obj.setCategory(itemJsonArray.getJSONObject(j).getString("category"));
                                obj.setSellingPrice(itemJsonArray.getJSONObject(j).getDouble("price"));
                                // The single "price" value fills both selling and cost price.
                                obj.setCostPrice(itemJsonArray.getJSONObject(j).getDouble("price"));
                                obj.setSubCategory(itemJsonArray.getJSONObject(j).getString("subcategory"));
                                obj.setSubCat(false);
                                obj.setItemCount(0);
                                arrayList.add(obj);
                            }
                        }
                        // The adapter is set only after the whole response is parsed; if parsing
                        // throws midway, rows already appended stay in arrayList but no adapter is
                        // attached.
                        adapter = new ProductsAdapter(ProductsActivity.this, arrayList);
                        recyclerView.setAdapter(adapter);
                    } else {
                        String message = jsonObject.getString("error");
                        Toast.makeText(ProductsActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dismissed after the try block so the dialog closes on success, server error and
                // parse failure alike.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Toast.makeText(ProductsActivity.this, "Network error!", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // 150000 ms timeout per attempt; with a max retry count of -1 Volley makes no retry, so a
        // timeout goes straight to the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off so a stale catalogue is never served from Volley's cache.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    // Static entry points of FocusChangeDispatcher.
    public static void onSearchFocusChanged(ProductsActivity target, View v, boolean hasFocus) {
        // Same handler as the lambda set in onCreate, reachable without an instance method
        // reference.
        target.onSearchFocus(v, hasFocus);
    }

    // Static entry points of ProductsClickListener (kind 0 search, other clear search).
    public static void onSearchClick(ProductsActivity activity, View v) {
        // Forwards to the private handler bound to the search icon in onCreate.
        activity.showSearchKeyboard(v);
    }

    public static void onClearSearchClick(ProductsActivity activity, View v) {
        // Forwards to the private handler bound to the clear icon in onCreate.
        activity.clearSearch(v);
    }
}
