package com.eldetec.digikhata.activity.cashRegister;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.adapter.CashRegisterAdapter;
import com.eldetec.digikhata.bottomSheets.SurveyBottomSheet;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashRegisterActivity extends ParentClass {
    private ArrayList<CashModel> recyclerList;
    private CashRegisterAdapter adapter;
    private RelativeLayout rlHead;
    private LinearLayout linearno;
    private String from = "";
    private SurveyBottomSheet surveyBottomSheet;

    //RELATED TO LONG PRESS
    private boolean isMultiSelect = false;
    private List<String> selectedIds;
    private LinearLayout rl_top;
    private RelativeLayout rl_selection;
    private TextView tv_count;
    private ArrayList<CashModel> selectedList;
    private Button btnRestore;
    private RelativeLayout vLayer;
    private LinearLayout linearProgress;
    ProgressDialog progressDialog;
    public ArrayList<ItemModel> selectedItems;
    private String s = "";

    //********************REQUEST CODES*****************************
    private static final int REQUEST_LOCATION_PERMISSION = 193;
    /**
     * Request codes must stay distinct, because onActivityResult tells the two flows apart by
     * these values.
     */
    private static final int REQUEST_LOCATION_ENABLE_SETTINGS = 194;

    // Static entry points used by the request and view listeners
    public static void dispatchCategoryResponse(CashRegisterActivity activity, String s) {
        // These static forwarders let listeners outside the class reach the private handlers with
        // an explicit activity reference.
        activity.onCategoriesResponse(s);
    }

    public static void dispatchPaginationError(CashRegisterActivity activity, String s, VolleyError e) {
        activity.onPaginationError(s, e);
    }

    public static void dispatchTokenRefreshError(CashRegisterActivity activity, VolleyError e) {
        activity.onTokenRefreshError(e);
    }

    public static void dispatchPaginationResponse(CashRegisterActivity activity, String s, String s1) {
        activity.onPaginationResponse(s, s1);
    }

    public static void dispatchFocusChange(CashRegisterActivity activity, View view, boolean z) {
        activity.onSearchFocusChange(view, z);
    }

    /**
     * A size of zero shows the empty-state layout and hides the header. Any other size does the
     * reverse.
     */
    public void Nodata(int size) {
        if (size == 0) {
            linearno.setVisibility(View.VISIBLE);
            rlHead.setVisibility(View.GONE);
        } else {
            rlHead.setVisibility(View.VISIBLE);
            linearno.setVisibility(View.GONE);
        }
    }

    /**
     * Only the count label and the top bars are reset here. isMultiSelect and the selection lists
     * are left as they are.
     */
    public void backSelection() {
        tv_count.setText("0");
        rl_top.setVisibility(View.VISIBLE);
        rl_selection.setVisibility(View.GONE);
    }

    public void deleteTrans(ArrayList<CashModel> selection) {
        // Work from a copy so the loop is unaffected if the caller's selection list changes while
        // deletion runs in the background.
        final ArrayList<CashModel> selectId = new ArrayList<>(selection);
        if (selectId.size() > 0) {
            progressDialog.setMessage("Deleting...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Handler() binds to the calling thread's looper, so the delay runs there and only
            // then starts the worker thread. The dialog is already showing by that point.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < selectId.size(); i++) {
                                CashModel model = selectId.get(i);
                                final String id = model.getId();
                                String fb_id = model.getFb_id();
                                String local_path = model.getLocalPath();

                                if (model.getItemCount() > 0) {
                                    //for deleting items from selected transaction (mapped with some items)
                                    if (fb_id != null) {
                                        selectedItems = new ArrayList<>();
                                        selectedItems = MyApplication.DA.getSelectedItems(fb_id);
                                        if (selectedItems.size() <= 0) {
                                            // Items may be linked by the local path instead of the
                                            // fb_id, so the path is tried when the fb_id lookup
                                            // finds nothing.
                                            selectedItems = MyApplication.DA.getSelectedItems(local_path);
                                        }
                                    }
                                }


                                // This runnable reads the selectedItems field when it runs, not
                                // when it is posted. It sees whatever the worker last assigned to
                                // that field.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // One timestamp is taken per entry so the cash entry,
                                        // stock and source-table writes all carry the same time.
                                        String date_time = current_date_time();
                                        try {
                                            // finally delete transaction
                                            int tstatus = MyApplication.DA.deleteCashEntry(id, date_time);

                                            // Stock and source-table cleanup run only when the
                                            // cash entry delete reports changed rows. The row is
                                            // still removed from the list below either way.
                                            if (tstatus > 0) {

                                                // update items status and stock values
                                                if (selectedItems != null && selectedItems.size() > 0) {
                                                    for (int j = 0; j < selectedItems.size(); j++) {
                                                        String stock_id = selectedItems.get(j).getStockId();
                                                        if (stock_id != null && !stock_id.isEmpty()) {
                                                            String item_id = selectedItems.get(j).getId();

                                                            // Each linked item's stock row is marked deleted
                                                            // first, then the item's balance is recomputed from
                                                            // what remains and written back.
                                                            int sstatus = MyApplication.DA.permanentDeleteStockStatus(stock_id, date_time);
                                                            if (sstatus > 0) {
                                                                try {
                                                                    double balance = MyApplication.DA.calculateStock(item_id);
                                                                    MyApplication.DA.updateStockValueWithTime(item_id, 0, balance, date_time);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                // delete source table row
                                                if (local_path == null || local_path.isEmpty()) {
                                                    //Just update status
                                                } else if (local_path.contains("Transactions")) {
                                                    // delete from transaction's table
                                                    int bstatus = MyApplication.DA.permanentDeleteTrx(fb_id, date_time);
                                                    if (bstatus > 0) {
                                                        String genderName = SharedPreferenceClass.getValue("gender", "");
                                                        // FIREBASE ANALYTICS TRANSACTION FROM REGISTER EVENT
                                                        logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                                        logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                                        if (genderName != null && genderName.equals("female")) {
                                                            logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                                        }
                                                    }

                                                } else if (local_path.contains("Invoices")) {
                                                    // delete invoice through source table and just update status of transaction's table
                                                    MyApplication.DA.deleteBillFromTrans(local_path, date_time);


                                                } else if (local_path.contains("BankTrx")) {
                                                    // delete banktrx through source table and just update status of transaction's table
                                                    MyApplication.DA.deleteBankTrxFromTrans(local_path, date_time);
                                                }


                                                // These events are logged for every entry whose cash
                                                // row was deleted, whatever its source.
                                                String genderName = SharedPreferenceClass.getValue("gender", "");
                                                // FIREBASE ANALYTICS TRANSACTION FROM REGISTER EVENT
                                                logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                                logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                                if (genderName != null && genderName.equals("female")) {
                                                    logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                                }

                                            }

                                            // Only the first row with a matching id is removed
                                            // from the adapter.
                                            for (int j = 0; j < recyclerList.size(); j++) {
                                                if (id.equals(recyclerList.get(j).getId())) {
                                                    adapter.removeItem(j);

                                                    try {
                                                        // The head of the selection is removed for each row
                                                        // deleted, whichever id matched. The count therefore
                                                        // drops by one per deletion.
                                                        selectedIds.remove(0);
                                                        selectedList.remove(0);
                                                        if (selectedIds.size() > 0) {
                                                            tv_count.setText("" + selectedIds.size());
                                                        } else {
                                                            isMultiSelect = false;
                                                            tv_count.setText("0");
                                                            rl_top.setVisibility(View.VISIBLE);
                                                            rl_selection.setVisibility(View.GONE);
                                                            btnRestore.setVisibility(View.GONE);

                                                            selectedIds.clear();
                                                            selectedList.clear();

                                                            // The progress dialog is dismissed only here, when
                                                            // the last selected id has been removed.
                                                            progressDialog.dismiss();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    break;
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                // The 500 ms pause between entries spaces out the UI runnables
                                // posted for each deleted row.
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            // runOnUiThread from a worker thread queues posts in order, so the
                            // totals are recalculated after every per-entry runnable posted above.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setTotals();
                                }
                            });
                        }
                    }).start();
                }
            }, 500);


        }
    }

    public void getCashCategoryPaginatedByBusinessId() {

        vLayer.setVisibility(View.VISIBLE);
        linearProgress.setVisibility(View.VISIBLE);
        try {
            // The local category table is cleared before the request, so a failed request leaves
            // it empty.
            MyApplication.DA.deleteCashCatData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One listener class fills both the success and the error slot. Only the trailing number
        // differs between them.
        StringRequest request = new StringRequest(Request.Method.GET, Urls.baseUrl + "/cashRegisterCategories/getCashRegisterCategories",
                new CashRegisterAdListener(this, 2),
                new CashRegisterAdListener(this, 3)) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                // The token is read when Volley builds the headers for sending, not when this
                // request object is created.
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        VolleySingleton voll = VolleySingleton.getInstance(getApplicationContext());
        RequestQueue rq = voll.getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so each call goes to the network rather than returning a stored
        // response.
        request.setShouldCache(false);
        rq.add(request);
    }

    public void getCashRegisterPaginatedByBusinessId() {
        vLayer.setVisibility(View.VISIBLE);
        linearProgress.setVisibility(View.VISIBLE);
       // The business's server id is used in the path. When no business is stored, local id "1" is
       // looked up.
       String branch_id = MyApplication.DA.getServerId("Business", SharedPreferenceClass.getValue("business_id", "1"));

        // The same pattern applies here: one listener class with the branch id, used for both
        // callbacks and told apart by the number.
        StringRequest request = new StringRequest(Request.Method.GET, Urls.baseUrl2 + "/cash-register/getCashRegisterPaginatedByBusinessId/" + branch_id,
                   new CashRegisterResponseListener(this, branch_id, 2),
                   new CashRegisterResponseListener(this, branch_id, 3)) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        VolleySingleton voll = VolleySingleton.getInstance(getApplicationContext());
        RequestQueue rq = voll.getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        rq.add(request);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                surveyBottomSheet.getSurveyDeviceLocation();
            }

        }
        // Returning from the location settings screen always retries fetching the survey device
        // location.
        if (requestCode == REQUEST_LOCATION_ENABLE_SETTINGS) {
            surveyBottomSheet.getSurveyDeviceLocation();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // unregisterReceiver throws if the receiver is not registered, so failure here is
            // caught and back navigation continues.
            unregisterReceiver(migrationDataReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // When opened from a notification, the dashboard is started before this screen finishes.
        if (from != null && from.equals("notification")) {
            Intent intent = new Intent(CashRegisterActivity.this, DashboardActivity.class);
            startActivity(intent);

        }
        finish();
    }

}
