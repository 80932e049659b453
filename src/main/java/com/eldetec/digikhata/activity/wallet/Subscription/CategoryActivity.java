/*
 * Loads a list of subscription categories from the server and shows them in a searchable list.
 * onCreate wires the views, a non-cancelable progress dialog and click listeners, then calls
 * getCategory, which sends an authorised GET through the shared Volley queue.
 * CategoryResponseListener routes the reply back into parseCategoryResponse, or into
 * handleVolleyError on failure. On success, that method builds SubscriptionModel rows and attaches
 * a CategoryAdapter, whose filter the search box then drives. The public static methods at the end
 * are the entry points the listener classes call, reaching the private instance methods.
 */
package com.eldetec.digikhata.activity.wallet.Subscription;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.pos.DialogActionListener;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.model.SubscriptionModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    /**
     * This list is only appended to and never cleared, so it relies on getCategory running once
     * per activity instance, as onCreate does.
     */
    private ArrayList<SubscriptionModel> subscriptionList;

    private EditText etSearch;
    private ImageView ivSearch, ivClear;

    /**
     * The adapter stays null until a successful response is parsed, which is why the text watcher
     * checks it before filtering.
     */
    private CategoryAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        recyclerView = findViewById(R.id.recyclerView);

        etSearch = findViewById(R.id.etSearch);
        ivClear = findViewById(R.id.ivClear);
        ivSearch = findViewById(R.id.ivSearch);
        ImageButton btnBack = findViewById(R.id.btnBack);

        // The dialog cannot be dismissed by the user; it is closed only by parseCategoryResponse
        // or handleVolleyError once the request finishes.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));

        subscriptionList = new ArrayList<>();

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The integer passed to CategoryClickListener selects the action: 0 closes the screen, 1
        // focuses the search field, and any other value clears it.
        btnBack.setOnClickListener(new CategoryClickListener(this,0));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs through the adapter's Filter on each keystroke; text typed before
                // the list arrives is ignored, since the adapter is still null then.
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivSearch.setOnClickListener(new CategoryClickListener(this,1));
        ivClear.setOnClickListener(new CategoryClickListener(this,2));

        getCategory();
    }

    private void getCategory() {
        progressDialog.show();
        // Missing preferences fall back to empty strings, so the request is still sent, just with
        // blank user, device and token values.
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String atToken = SharedPreferenceClass.getValue("atToken", "");

        // For example, with user id 7 and device id abc, this appends
        // "api/subscriptions/getCategory?userId=7&device_id=abc" to the base address held in
        // Urls.urls.
        String url = Urls.urls + "api/subscriptions/getCategory?userId=" + atUserId + "&device_id=" + androidId;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new CategoryResponseListener(this), new CategoryResponseListener(this)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", "Bearer " + atToken);
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // The timeout is 150000 ms, or 150 seconds. Because the retry count is negative, Volley
        // makes no retry after the first attempt fails, so the backoff multiplier has no effect.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // With caching off, every opening of the screen fetches the categories from the server
        // again.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    private void parseCategoryResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getInt and getString throw JSONException when a key is absent, which skips to the
            // catch block and shows the exception text as a toast.
            int code = jsonObject.getInt("code");
            String message = jsonObject.getString("message");

            // Only code 200 builds the list; 403 and every other code show the server's message in
            // the same error dialog.
            if (code == 200) {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                // Each element must carry id, category_name and icon. If one of them is missing,
                // the exception stops the loop, rows already added stay in the list, and no
                // adapter is attached.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject categoryObject = dataArray.getJSONObject(i);
                    int id = categoryObject.getInt("id");
                    String categoryName = categoryObject.getString("category_name");
                    String activeIcon = categoryObject.getString("icon");

                    SubscriptionModel model = new SubscriptionModel();
                    model.setId(id);
                    model.setName(categoryName);
                    model.setIconPath(activeIcon);

                    subscriptionList.add(model);
                }
                // The adapter receives the same ArrayList instance, which it keeps as its
                // unfiltered source.
                adapter = new CategoryAdapter(CategoryActivity.this, subscriptionList);
                recyclerView.setAdapter(adapter);
            } else if (code == 403) {
                dialogError(message);
            } else {
                dialogError(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
        // This runs after the catch, so malformed JSON still clears the progress dialog after the
        // error toast is shown.
        progressDialog.dismiss();
    }

    private void dialogError(String msg) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_airtime_error);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Because the dialog is non-cancelable, the back key and outside touches do nothing, so
        // the cross button's listener is the only way to close it.
        dialog.setCancelable(false);
        TextView errorDiscription = dialog.findViewById(R.id.tverrorDiscription);
        ImageView btnCross = dialog.findViewById(R.id.btncross);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        btnCross.setOnClickListener(new DialogActionListener(dialog,15));
        errorDiscription.setText(msg);
        dialog.show();
    }

    private static void dismissErrorDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void handleVolleyError(VolleyError error) {
        try {
            // The progress dialog is dismissed before the toast, so a failed request never leaves
            // the screen blocked.
            progressDialog.dismiss();
            Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeScreen(View view) {
        finish();
    }

    private void focusSearchField(View view) {
        // Focusability is switched on before requestFocus, because requesting focus on a
        // non-focusable view has no effect.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // A null input manager becomes a NullPointerException here, which the catch below
            // absorbs, leaving the field focused but with no keyboard shown.
            Objects.requireNonNull(imm);
            imm.showSoftInput(etSearch, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void clearSearchText(View view) {
        // Setting empty text fires the text watcher, whose empty query makes the adapter's filter
        // restore the full category list.
        etSearch.setText("");
        ivClear.setVisibility(View.GONE);
    }

    /**
     * These static bridges let the separate listener classes trigger private behaviour without the
     * activity exposing its instance methods.
     */
    public static void onErrorDialogCloseClicked(Dialog dialog, View view) {
        dismissErrorDialog(dialog, view);
    }

    public static void showVolleyError(CategoryActivity activity, VolleyError error) {
        activity.handleVolleyError(error);
    }

    public static void onBackClicked(CategoryActivity activity, View view) {
        activity.closeScreen(view);
    }

    public static void onClearSearchClicked(CategoryActivity activity, View view) {
        activity.clearSearchText(view);
    }

    public static void handleCategoryResponse(CategoryActivity activity, String response) {
        activity.parseCategoryResponse(response);
    }

    public static void onSearchIconClicked(CategoryActivity activity, View view) {
        activity.focusSearchField(view);
    }
}
