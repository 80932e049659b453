/*
 * Shows a paged, filterable history of SMS subscription entries fetched from a remote endpoint.
 * onCreate wires the views and listeners and requests page one. getHistory issues an authenticated
 * Volley GET, parses each row into arrayList and advances page; a scroll listener asks for the
 * next page near the list end, with isLoading and isLastPage preventing repeat requests.
 * loadReminderFiltersData rebuilds the shown list from every loaded row by the current name
 * filter, then re-applies or resets the text search, and changeFilterColors highlights the
 * matching tab. The filter field is shared state: tab clicks set it and each page load reuses it,
 * so the chosen tab survives pagination.
 */
package com.eldetec.digikhata.activity.collections;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen-level state lives in fields because the Volley callbacks, the scroll listener and the tab
 * handlers all run later and must see the same lists and paging counters.
 */
public class ReminderHistoryActivity extends ParentClass {

    private String language="";

    private ImageView ivSearch, ivClear;
    private ImageButton ibBack;
    private EditText etSearch, etHidden;
    private RelativeLayout rlSearch;
    private RecyclerView recyclerView;
    /**
     * clientList holds the rows that pass the current tab filter; recyclerList is the list handed
     * to the adapter, cleared and refilled in place so the adapter keeps the same reference.
     */
    private ArrayList<CommonModel> clientList,recyclerList;
    /**
     * Every row loaded so far, across all pages, in arrival order; filtering always starts from
     * this full list.
     */
    private ArrayList<CommonModel> arrayList;
    private ProgressDialog progressDialog;
    /**
     * True once the search box has gained focus; it decides whether a reload re-applies the typed
     * query or clears it.
     */
    private boolean searchEnabled = false;
    private AllRemindersHistoryAdapter adapter;
    private TextView tvAll, tvPending, tvToday;
    private String sorting = "recent";

    //    pagination
    private int page = 1, lastPage = 1;
    /**
     * page is the next page to request, starting at 1; lastPage comes from the server. isLoading
     * blocks a second request while one is in flight, and isLastPage stops further requests once
     * page passes lastPage.
     */
    private boolean isLoading = false, isLastPage = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = loadLanguage();
        setContentView(R.layout.activity_reminder_history);

        // Stores the database helper in the shared static field on MyApplication before any other
        // setup runs.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        assignValues();

        etHidden = findViewById(R.id.etHidden);
        ivSearch = findViewById(R.id.ivSearch);
        etSearch = findViewById(R.id.etSearch);
        ivClear = findViewById(R.id.ivClear);
        ibBack = findViewById(R.id.ibBack);
        recyclerView = findViewById(R.id.recyclerView);
        rlSearch = findViewById(R.id.rlSearch);
        tvAll = findViewById(R.id.tvAll);
        tvPending = findViewById(R.id.tvPending);
        tvToday = findViewById(R.id.tvToday);

        clientList = new ArrayList<>();
        arrayList = new ArrayList<>();
        recyclerList = new ArrayList<>();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        // A vertical layout manager is required, since the scroll listener below casts it to
        // LinearLayoutManager to read positions.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        ibBack.setOnClickListener(v -> handleBack());

        etSearch.setOnFocusChangeListener((v, hasFocus) -> handleSearchFocus(hasFocus));

        ivSearch.setOnClickListener(v -> showSearchKeyboard());

        ivClear.setOnClickListener(v -> clearSearch());


        // Each keystroke passes the text to the adapter's filter; before the first page arrives
        // the adapter is null, so typing then has no effect.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvAll.setOnClickListener(v -> showAll());

        tvPending.setOnClickListener(v -> showRemainder());

        tvToday.setOnClickListener(v -> showTransactional());


        // Requests the next page when the last item is visible. Example: 10 items, 6 visible,
        // first visible at 4, so 6 + 4 >= 10 triggers getHistory. The firstVisibleItemPosition >=
        // 0 check skips the case where no item is laid out yet.
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any exception from the cast or the position lookups is printed and the scroll
                // event is ignored.
                try {
                    if (!isLoading && !isLastPage) {

                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                                && firstVisibleItemPosition >= 0) {
//                            Reached End..

                            getHistory();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Initial load of page 1; later pages come only from the scroll listener.
        getHistory();

    }

    /**
     * Fetches one page of history for the stored user, device and phone. isLoading is set before
     * sending and reset in every response branch, including the parse-failure and network-error
     * paths, so scrolling can request again.
     */
    private void getHistory() {

        isLoading = true;

        progressDialog.show();

        String android_id = SharedPreferenceClass.getValue("androidId", "");

        String user_id = SharedPreferenceClass.getValue("atUserId", "");

        String token = SharedPreferenceClass.getValue("atToken", "");

        // The token from preferences is sent as a Bearer value in the authorization header.
        token = "Bearer " + token;

        // walletId and categoryId are fixed in the query, and only page changes from one call to
        // the next.
        String url = Urls.urls + "api/subscriptions/subscriptionHistory?userId=" + user_id + "&walletId=1&device_id=" + android_id + "&categoryId=1&mobile=" + MyApplication.phone_without_plus + "&page=" + page;


        // The anonymous request class can only capture an effectively final local, and token is
        // reassigned above, so the finished value is copied here.
        String finalToken = token;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int code = jsonObject.getInt("code");

                    String message = jsonObject.getString("message");

                    if (code == 200) {

                        JSONObject dataObject = jsonObject.getJSONObject("data");

                        try {
                            // If last_page is absent or not an int, lastPage falls back to 1, so
                            // the first page is treated as the only one.
                            lastPage = dataObject.getInt("last_page");
                        } catch (Exception ex) {
                            lastPage = 1;
                        }

                        JSONArray jsonArray = dataObject.getJSONArray("data");

                        for (int j = 0; j < jsonArray.length(); j++) {

                            JSONObject jsonObject1 = jsonArray.getJSONObject(j);

                            // A missing key in any row throws, skipping the rest of this page and
                            // the page increment, so the same page is requested again on the next
                            // scroll.
                            String name = jsonObject1.getString("name");
                            String sentNumber = jsonObject1.getString("sentNumber");
                            int numberOfSms = jsonObject1.getInt("numberOfSms");
                            double dbalance = jsonObject1.getDouble("balance");

                            String type = jsonObject1.getString("type");

                            String status = jsonObject1.getString("status");

                            CommonModel commonModel2 = new CommonModel();
                            commonModel2.setName(name);
                            // The shown phone is "0" followed by whatever remove92 returns for
                            // sentNumber.
                            commonModel2.setPhone("0" + remove92(sentNumber));
                            commonModel2.setStatus(status);

                            // Only type "credit" gets a plus sign and the first colour; every
                            // other type gets a minus. Example: numberOfSms 12 shows "+12" for
                            // credit and "-12" otherwise.
                            if (type.equals("credit")) {
                                commonModel2.setShowAmount("+" + numberOfSms);
                                commonModel2.setAmountColor(Color.parseColor("#009900"));
                            } else {
                                commonModel2.setShowAmount("-" + numberOfSms);
                                commonModel2.setAmountColor(Color.parseColor("#F00000"));

                            }

                            commonModel2.setLong_balance(dbalance);

                            // US grouping is used regardless of device locale, so 1234.5 shows as
                            // "Balance: 1,234.5".
                            commonModel2.setBankName("Balance: " + NumberFormat.getNumberInstance(Locale.US).format(dbalance));

                            arrayList.add(commonModel2);

                        }

                        // Example with lastPage 3: after pages 1, 2 and 3 the counter reaches 4,
                        // which is above 3, so isLastPage becomes true and scrolling stops
                        // requesting.
                        page = page + 1;

                        isLoading = false;

                        if (page > lastPage) {
                            isLastPage = true;
                        }


                        // The list is rebuilt from all loaded rows using the current tab filter.
                        // With no rows at all the adapter is never created and the hint is left
                        // unchanged.
                        if (arrayList.size() > 0) {
                            loadReminderFiltersData(filter);
                        }


                    } else if (code == 403) {

                        isLoading = false;

                        dialogerror(message);
                    } else {

                        isLoading = false;

                        dialogerror(message);
                    }

                    // The progress dialog is dismissed only after the list and hint updates are
                    // done.
                    progressDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                    isLoading = false;
                    progressDialog.dismiss();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                isLoading = false;

                progressDialog.dismiss();

                // Network and HTTP failures show Volley's error text in a short toast.
                Toast.makeText(ReminderHistoryActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params1 = new HashMap<String, String>();

                params1.put("authorization", finalToken);
                return params1;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // 150-second socket timeout; with a retry count below zero, Volley's remaining-attempt
        // check fails at once, so a timed-out request is not resent.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is turned off so each page is fetched from the server instead of Volley's cache.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);



    }

    /**
     * Shows msg in a custom dialog that cannot be cancelled by back or outside touch; only the
     * cross image closes it.
     */
    private void dialogerror(String msg) {
        final Dialog dialogerror = new Dialog(this);
        dialogerror.setContentView(R.layout.dialog_airtime_error);
        dialogerror.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tverrrorHeading = (TextView) dialogerror.findViewById(R.id.tverrrorHeading);
        dialogerror.setCancelable(false);
        TextView tverrorDiscription = (TextView) dialogerror.findViewById(R.id.tverrorDiscription);
        ImageView btncross = (ImageView) dialogerror.findViewById(R.id.btncross);

        dialogerror.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogerror.dismiss();

            }
        });

        tverrorDiscription.setText(msg);

        // An exception from show is printed rather than allowed to crash the response callback.
        try {
            dialogerror.show();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void handleBack() {
        finish();
    }


    /**
     * Runs only when the box gains focus; losing focus does not reset searchEnabled, which only
     * clearSearch does.
     */
    private void handleSearchFocus(boolean hasFocus) {
        if (hasFocus) {
            searchEnabled = true;
            ivClear.setVisibility(View.VISIBLE);
            etSearch.setHint(R.string.search_name_address_mobile);
        }
    }

    /**
     * Making the box focusable and requesting focus fires handleSearchFocus through the focus
     * listener before the soft keyboard is shown.
     */
    private void showSearchKeyboard() {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // If the input service is missing, requireNonNull throws NullPointerException, which
            // is caught so the tap does nothing further.
            Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turning off searchEnabled before reloading makes loadReminderFiltersData empty the box and
     * show the row count as the hint.
     */
    private void clearSearch() {
        searchEnabled = false;
        ivClear.setVisibility(View.GONE);
        loadReminderFiltersData(filter);
    }

    /**
     * Current tab: "all", "Remainder" or "Transactional". It is read by getHistory after each page
     * and by changeFilterColors.
     */
    private String filter = "all";

    private void showAll() {
        filter = "all";
        loadReminderFiltersData("all");
    }

    private void showRemainder() {
        filter = "Remainder";
        loadReminderFiltersData("Remainder");
    }

    private void showTransactional() {
        filter = "Transactional";
        loadReminderFiltersData("Transactional");
    }

    /**
     * Rebuilds recyclerList from arrayList for filterString, then either re-runs the typed search
     * or resets the box and hint, hides the keyboard and recolours the tabs. Any exception is
     * printed and the screen keeps its previous state.
     */
    public void loadReminderFiltersData(String filterString) {

        try {
            filter = filterString;


            if (clientList == null) {
                clientList = new ArrayList<>();
            } else {
                clientList.clear();
            }

            // Tabs match by case-sensitive substring of the row name, so "Remainder" matches only
            // names containing that exact text. Any other value, including "all", falls through to
            // default and shows every row.
            switch (filterString) {
                case "Remainder":


                    for (int i = 0; i < arrayList.size(); i++) {
                        if (arrayList.get(i).getName().contains("Remainder")) {
                            clientList.add(arrayList.get(i));
                        }
                    }

                    break;
                case "Transactional": {

                    for (int i = 0; i < arrayList.size(); i++) {

                        if (arrayList.get(i).getName().contains("Transactional")) {
                            clientList.add(arrayList.get(i));
                        }
                    }

                    break;
                }
                default:
                    clientList.addAll(arrayList);

            }


            if (recyclerList == null) {
                recyclerList = new ArrayList<>();
            } else {
                recyclerList.clear();
            }

            recyclerList.addAll(clientList);

            // The adapter is created once, on the first non-empty load, and later loads only
            // notify it because it holds recyclerList itself.
            if (adapter == null) {

                adapter = new AllRemindersHistoryAdapter(this, recyclerList);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }


            // While searching, the hint set on focus stays and the current query is applied again
            // to the rebuilt list.
            if (searchEnabled) {
//                    we already have a hint...
                if (adapter != null) {
                    adapter.getFilter().filter(etSearch.getText().toString().trim());
                }
            } else {

                // Clearing the text fires the TextWatcher, which passes an empty query to the
                // adapter's filter.
                etSearch.setText("");
                if (adapter != null) {
                    // Hint shows the adapter's item count: 1 uses one_customer, 5 gives "5"
                    // followed by customes_dashboard, and 0 uses zero_customer.
                    int clientSize = adapter.getItemCount();
                    if (clientSize > 0) {
                        if (clientSize == 1) {
                            etSearch.setHint(R.string.one_customer);
                        } else {
                            etSearch.setHint(clientSize + getString(R.string.customes_dashboard));
                        }
                    } else {
                        etSearch.setHint(R.string.zero_customer);
                    }
                } else {
                    etSearch.setHint(R.string.zero_customer);
                }
//careful use of hidden when you search a list and need go back to original list this will help...
                etSearch.clearFocus();
                // Moving focus to the hidden field lets the search box gain focus again later, so
                // the focus listener fires on the next tap.
                etHidden.requestFocus();

            }
//                        this code is only for hiding the keyboard
            try {
                // Hiding uses the hidden field's window token; failures are printed and do not
                // stop the tab recolouring.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            changeFilterColors();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The selected tab gets the graybutton background and BtnNewOrange text; the other two get
     * gray_25dp_rounded and headingTxtColor. The default branch covers "all" and any value not
     * matched above.
     */
    private void changeFilterColors() {
        switch (filter) {
            case "Remainder":

                tvAll.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvPending.setBackground(ContextCompat.getDrawable(this, R.drawable.graybutton));
                tvToday.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));


                tvAll.setTextColor(getColor(R.color.headingTxtColor));
                tvPending.setTextColor(getColor(R.color.BtnNewOrange));
                tvToday.setTextColor(getColor(R.color.headingTxtColor));

                break;


            case "Transactional":

                tvAll.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvPending.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvToday.setBackground(ContextCompat.getDrawable(this, R.drawable.graybutton));


                tvAll.setTextColor(getColor(R.color.headingTxtColor));
                tvPending.setTextColor(getColor(R.color.headingTxtColor));
                tvToday.setTextColor(getColor(R.color.BtnNewOrange));


                break;
            default:
                tvAll.setBackground(ContextCompat.getDrawable(this, R.drawable.graybutton));
                tvPending.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvToday.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));


                tvAll.setTextColor(getColor(R.color.BtnNewOrange));
                tvPending.setTextColor(getColor(R.color.headingTxtColor));
                tvToday.setTextColor(getColor(R.color.headingTxtColor));

                break;

        }
    }

    // Static entry points of ReminderHistoryClickListener, in the order onCreate sets them.
    public static void onCreateLambda0(ReminderHistoryActivity a, View v) { a.handleBack(); }
    /**
     * Each of these forwards to the private handler of the same click that onCreate wires, passing
     * the activity explicitly.
     */
    public static void onCreateLambda1(ReminderHistoryActivity a, View v) { a.showSearchKeyboard(); }
    public static void onCreateLambda2(ReminderHistoryActivity a, View v) { a.clearSearch(); }
    public static void onCreateLambda3(ReminderHistoryActivity a, View v) { a.showAll(); }
    public static void onCreateLambda4(ReminderHistoryActivity a, View v) { a.showRemainder(); }
    public static void onCreateLambda5(ReminderHistoryActivity a, View v) { a.showTransactional(); }
}
