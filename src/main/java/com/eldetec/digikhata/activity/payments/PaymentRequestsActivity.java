/*
 * Lists the payment requests the user's phone number has received, fetched from a server with a
 * Volley POST, and shows their summed amount and count. onCreate copies the saved phone and
 * business id into MyApplication statics, binds the views, builds the progress dialog and then
 * calls getReceivedRequests. Each response rebuilds arrayList and installs a new
 * ReceivedRequestAdapter, which the search box filters. onResume fetches again only when
 * MyApplication.goBack is set. selectionSheet and goToLedger open the customer ledger, either at
 * once or through a SelectionBottomSheet. Back navigation returns to the dashboard when the screen
 * was opened with "from" set to "notification".
 */
package com.eldetec.digikhata.activity.payments;

import android.app.Activity;
import android.app.Dialog;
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

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.payments.bottomsheets.SelectionBottomSheet;
import com.eldetec.digikhata.adapter.ReceivedRequestAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentRequestsActivity extends ParentClass {
  TextView tvPaymentRequest, tvTotalAmount;
  RecyclerView recyclerView;
  ImageView ivClear;
  ImageButton back;
  EditText etSearch;
  SelectionBottomSheet bottomSheet;
  /**
   * Built in onCreate before the first fetch, because getReceivedRequests calls isShowing on it;
   * every response path dismisses it.
   */
  private Dialog progressDialog;
  private ReceivedRequestAdapter adapter;
  private ArrayList<PaymentModel> arrayList = new ArrayList<>();
  private boolean getAuth = true;
  /**
   * Running totals reset at the start of each response. The count is a Double, so it is shown
   * through DecimalFormat("#"), e.g. 3.0 as "3".
   */
  Double TotaCount = 0.0, TotalAmount = 0.0;
  /**
   * Taken from the launching intent's "from" extra, so it is null when the extra is absent.
   */
  String from = "";

  /**
   * Sends a POST with no body, the number in the query string and the saved token as a header,
   * then shows the parsed requests, count and total on the main thread.
   */
  public void getReceivedRequests() {
    if (!progressDialog.isShowing()) progressDialog.show();
    String url = "https://ledger.example/api/payment/request/receive?number=" + MyApplication.phone_without_plus;
    StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        try {
          // Clearing the list and totals first keeps a second fetch from appending duplicates. A
          // non-200 code leaves them empty and zero.
          arrayList.clear();
          TotaCount = 0.0;
          TotalAmount = 0.0;
          JSONObject jsonObject = new JSONObject(response);
          int code = jsonObject.getInt("code");
          if (code == 200) {
            JSONArray dataArr = jsonObject.getJSONArray("data");
            String date = "";
            for (int i = 0; i < dataArr.length(); i++) {
              JSONObject dataObj = dataArr.getJSONObject(i);
              String req_id = dataObj.getString("req_id");
              String from = dataObj.getString("from");
              String amount = dataObj.getString("amount");
              // A non-numeric amount throws here. The outer catch then shows only the items parsed
              // before it and their partial totals.
              TotalAmount += Double.parseDouble(amount);
              TotaCount++;
              String accountNumber = dataObj.getString("account");
              String bank_name = dataObj.getString("bank_name");
              String bank_short_name = dataObj.getString("bank_short_name");
              String comment = dataObj.getString("comment");
              String date_time = dataObj.getString("time");
              String receiverName = dataObj.getString("receiverName");
              String senderName = dataObj.getString("senderName");
              String busNumber = dataObj.getString("bNumber");
              // The first ten characters of "time" are the day key. A shorter value throws and
              // goes to the outer catch.
              String date2 = date_time.substring(0, 10);

              PaymentModel model = new PaymentModel();
              model.setReqId(req_id);
              model.setFrom(from);
              model.setAmount(amount);
              model.setAccountNUmber(accountNumber);
              model.setBankName(bank_name);
              model.setBankShortName(bank_short_name);
              model.setComment(comment);
              model.setDate_time(date_time);
              model.setReceiverName(receiverName);
              model.setSenderName(senderName);
              model.setBusNumber(busNumber);
              model.setDateForCount(date2);

              // Only the first item of each run of equal day keys gets its full time as a header;
              // the rest get "". Day keys A, A, B give a header, a blank, a header. This relies on
              // the server's order: a day that shows up again later gets a second header.
              if (!date.equals(date2)) {
                date = date2;
                model.setLast_login(date_time);
              } else {
                model.setLast_login("");
              }

              // Initials are the first letters of the first and last words, e.g. "ab cd ef" gives
              // "AE" and "ab" gives "A". An empty name splits to one empty word, so the append
              // throws and a space is used.
              try {
                String string = receiverName;
                string = string.trim();
                String names[] = string.split(" ");
                StringBuilder initialName = new StringBuilder();
                if (names.length > 0) {
                  try {
                    initialName.append(names[0], 0, 1);
                  } catch (Exception e) {
                    initialName.append(" ");
                  }
                }
                if (names.length > 1) {
                  try {
                    initialName.append(names[names.length - 1], 0, 1);//getting last index of array and extract the first character
                  } catch (Exception e) {
                    initialName.append(" ");
                  }
                }
                model.setInitials(initialName.toString().toUpperCase());
              } catch (Exception e) {
                model.setInitials(" ");
              }

              arrayList.add(model);
            }
            tvTotalAmount.setText(String.valueOf(NumberFormat.getNumberInstance(Locale.US).format(TotalAmount)));
            tvPaymentRequest.setText(String.valueOf(getString(R.string.total) + " " + new DecimalFormat("#").format(TotaCount) + " " + getString(R.string.reqs)));

            progressDialog.dismiss();
          } else if (code == 401) {
            if (getAuth) {
              getAuth = false;
            }
            progressDialog.dismiss();
          } else {
            String error = jsonObject.getString("error");
            Toast.makeText(PaymentRequestsActivity.this, error, Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
          }

          // Runs for every code, so a 401 or error response also resets the views to zero and an
          // empty list.
          tvTotalAmount.setText(String.valueOf(NumberFormat.getNumberInstance(Locale.US).format(TotalAmount)));
          tvPaymentRequest.setText(String.valueOf(getString(R.string.total) + " " + new DecimalFormat("#").format(TotaCount) + " " + getString(R.string.reqs)));
          adapter = new ReceivedRequestAdapter(PaymentRequestsActivity.this, arrayList);
          recyclerView.setAdapter(adapter);
        } catch (Exception e) {
          e.printStackTrace();
          progressDialog.dismiss();
          Toast.makeText(PaymentRequestsActivity.this, "Something went wrong!", Toast.LENGTH_LONG).show();
          tvTotalAmount.setText(String.valueOf(NumberFormat.getNumberInstance(Locale.US).format(TotalAmount)));
          tvPaymentRequest.setText(String.valueOf(getString(R.string.total) + " " + new DecimalFormat("#").format(TotaCount) + " " + getString(R.string.reqs)));
          adapter = new ReceivedRequestAdapter(PaymentRequestsActivity.this, arrayList);
          recyclerView.setAdapter(adapter);
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        // A network failure keeps the earlier adapter and totals on screen.
        try {
          Toast.makeText(PaymentRequestsActivity.this, "Network error!", Toast.LENGTH_LONG).show();
          progressDialog.dismiss();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }) {
      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        // Sent as the "token" header. It is empty when nothing was saved.
        String auth = SharedPreferenceClass.getValue("authToken", "");
        HashMap<String, String> authToken = new HashMap<>();
        authToken.put("token", auth);
        return authToken;
      }
    };

    RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
    // 150000 ms timeout. With -1 as the retry count, Volley makes no retries. Caching is off, so
    // each call goes to the network.
    request.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    request.setShouldCache(false);
    requestQueue.add(request);
  }

  /**
   * Uses the first entry, so the list must be non-empty. bottomSheet is only set in
   * selectionSheet's multi-entry branch, so this must follow that sheet being shown.
   */
  public void goToLedger(ArrayList<CommonModel> arrayList) {
    Intent intent = new Intent(PaymentRequestsActivity.this, CustomerLedgerActivity.class);
    intent.putExtra("name", arrayList.get(0).getName());
    intent.putExtra("phone", arrayList.get(0).getPhone());
    intent.putExtra("cId", arrayList.get(0).getId());
    startActivity(intent);

    bottomSheet.dismiss();
  }

  @Override
  public void onBackPressed() {
    // from is null when the intent had no extra, so it is checked before equals.
    if (from != null && !from.isEmpty()) {
      if (from.equals("notification")) {
        Intent intent = new Intent(PaymentRequestsActivity.this, DashboardActivity.class);
        startActivity(intent);
      }
    }
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    loadLanguage();
    setContentView(R.layout.activity_payment_requests);

    // Stored in a static so that other classes can reach the same database helper.
    MyApplication.DA = DatabaseAssist.getInstance(PaymentRequestsActivity.this);

    SharedPreferenceClass.getInstance(getApplicationContext());
    String username = SharedPreferenceClass.getValue("phone", "");
    // Falls back to "1" when no business id was saved.
    MyApplication.business_id = SharedPreferenceClass.getValue("business_id", "1");
    // Drops the first character whenever the number contains a '+'. This assumes the plus leads,
    // e.g. "+15" becomes "15".
    if (username.contains("+")) MyApplication.phone_without_plus = username.substring(1);
    else MyApplication.phone_without_plus = username;

    from = getIntent().getStringExtra("from");

    recyclerView = findViewById(R.id.recyclerView);
    etSearch = findViewById(R.id.etSearch);
    etSearch.clearFocus();
    ivClear = findViewById(R.id.ivClear);
    back = findViewById(R.id.back);
    tvPaymentRequest = findViewById(R.id.tvPaymentRequest);
    tvTotalAmount = findViewById(R.id.tvTotalAmount);

    RecyclerView.LayoutManager manager = new WrapContentLinearLayoutManager(PaymentRequestsActivity.this, RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(manager);
    // Replaces the field's initial list. The response handler later clears and fills this one.
    arrayList = new ArrayList<>();

    progressDialog = progressBarDialog(PaymentRequestsActivity.this, "Please wait", false, false);

    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (from != null && !from.isEmpty()) {
          if (from.equals("notification")) {
            Intent intent = new Intent(PaymentRequestsActivity.this, DashboardActivity.class);
            startActivity(intent);
          }
        }
        finish();
      }
    });

    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // adapter stays null until the first response arrives, so typing before that filters
        // nothing.
        if (adapter != null) adapter.getFilter().filter(s);
        ivClear.setVisibility(View.VISIBLE);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    ivClear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing the text fires onTextChanged, which makes ivClear visible again. The hide below
        // must therefore come after this line.
        etSearch.setText("");
        ivClear.setVisibility(View.INVISIBLE);
        final InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        etSearch.clearFocus();
      }
    });

    getReceivedRequests();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The flag is cleared before fetching so that it triggers only one refetch. requestPaid is set
    // for code that reads it elsewhere.
    if (MyApplication.goBack) {
      MyApplication.goBack = false;
      MyApplication.requestPaid = true;
      getReceivedRequests();
    }
  }

  /**
   * Exactly one match opens the ledger directly. Any other size, including zero, opens the bottom
   * sheet, which is kept in bottomSheet for goToLedger to dismiss.
   */
  public void selectionSheet(ArrayList<CommonModel> arrayList, String phoneNumber, PaymentModel model) {
    if (arrayList.size() == 1) {
      Intent intent = new Intent(PaymentRequestsActivity.this, CustomerLedgerActivity.class);
      intent.putExtra("name", arrayList.get(0).getName());
      intent.putExtra("phone", arrayList.get(0).getPhone());
      intent.putExtra("cId", arrayList.get(0).getId());
      startActivity(intent);
    } else {
      bottomSheet = new SelectionBottomSheet(PaymentRequestsActivity.this, arrayList, phoneNumber, model);
      bottomSheet.show(getSupportFragmentManager(), "SelectionBottomSheet");
    }
  }
}
