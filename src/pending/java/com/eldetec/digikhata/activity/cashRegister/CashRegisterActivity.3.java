package com.eldetec.digikhata.activity.cashRegister;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.expense.ExpenseActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.recyclebin.RecycleBinNewActivity;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.AdManagerPDF;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.firebase.database.DataSnapshot;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Cash register screen. It pulls categories and paged cash entries from the server into the local
 * database, reconciles entries pushed from Firebase, and handles search, PDF export and navigation
 * to the other books.
 */
public class CashRegisterActivity extends ParentClass {

    ProgressDialog progressDialog;

    private ArrayList<CashModel> arrayList, recyclerList;
    private String bId = "";
    public boolean Minimize = true;
    private ImageView ivClear;
    private EditText etSearch;
    /**
     * Set when the search box gains focus and cleared only by the clear button.
     */
    private boolean searchEnabled = false;

    private final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * At most one Firebase bulk sync runs at a time; a newer snapshot cancels the running one.
     */
    private CashRegisterActivity.CashSync cashSync;

    /**
     * Stands in for a null local path when comparing a stored entry's reference with the Firebase
     * "ref" value.
     */
    private String defaultLocalPath = "";

        /**
         * Fetches one follow-up page by its absolute URL. The chain is started by
         * getCashRegisterPaginatedByBusinessId and continues while responses carry a
         * next_page_url.
         */
        private void getCashRegisterPaginatedByBusinessIdPagination(final String endPoint) {
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, endPoint,
                response -> onCashRegisterPageResponse(endPoint, response),
                error -> onCashRegisterPageError(endPoint, error)) {
            // Volley calls this when it sends the request, so a retry issued after a token refresh
            // carries the new token.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                return headers;
            }
        };

        // Access the RequestQueue through singleton class.
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs,
                MyApplication.maxNumRetries,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off so every page is read fresh from the server during a sync.
        stringRequest.setShouldCache(false);

        queue.add(stringRequest);
    }

    /**
     * Every failure path clears multiDeviceInProcess and dismisses the dialog so the screen does
     * not stay blocked.
     */
    private void onCashCategoryError(VolleyError error) {
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getCashCategoryPaginatedByBusinessId");

        try {
            sendServerError("getCashCat", error.toString());
            api_logs("/cashRegisterCategories/getCashRegisterCategories", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The server wraps each reply in a JSON array, and the status code sits in its first element.
     * Categories are saved before the register fetch, so the chain runs categories, then the
     * register, then its pages, then reloadData.
     */
    private void onCashCategoryResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONArray(response).getJSONObject(0);

            int status = jsonResponse.getInt("code");
            if (status == 200) {
                // Database writes run on the shared executor, off the main thread. The next
                // request is also queued from that worker.
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONArray jsonArray = jsonResponse.getJSONArray("data");

                            saveCashCategory(jsonArray);

                            getCashRegisterPaginatedByBusinessId();
                        } catch (Exception e) {
                            MyApplication.multiDeviceInProcess = false;
                            dismissProgressDialog("getCashCategoryPaginatedByBusinessId");
                        }
                    }
                });
            } else if (status == 404) {
                getCashRegisterPaginatedByBusinessId();
            } else if (status == 401) {
                // The tag tells onTokenRefreshResponse which call to repeat once a new token
                // arrives.
                tokenRefresh("cashCat", "");
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getCashCategoryPaginatedByBusinessId");

                sendServerError("getCashCat", response);
                api_logs("/cashRegisterCategories/getCashRegisterCategories", response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getCashCategoryPaginatedByBusinessId");

            sendServerError("getCashCat", e.toString());
        }
    }

    /**
     * Handles the first page of cash entries. Pages are saved in order, and the list is reloaded
     * only after the last one.
     */
    private void onCashRegisterResponse(String businessId, String response) {
        try {
            JSONObject jsonResponse = new JSONArray(response).getJSONObject(0);

            int status = jsonResponse.getInt("code");
            if (status == 200) {
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = jsonResponse.getJSONObject("data");
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            saveCashRegister(jsonArray);

                            String next_page_url = jsonObject.getString("next_page_url");
                            // org.json's getString turns a JSON null into the text "null", so both
                            // that and an empty string mean there is no further page.
                            if (next_page_url.isEmpty() || next_page_url.equalsIgnoreCase("null")) {
                                reloadData();
                            } else {
                                getCashRegisterPaginatedByBusinessIdPagination(next_page_url);
                            }
                        } catch (Exception e) {
                            MyApplication.multiDeviceInProcess = false;
                            dismissProgressDialog("getCashRegisterPaginatedByBusinessId");
                        }
                    }
                });
            } else if (status == 404) {
                reloadData();
            } else if (status == 401) {
                tokenRefresh("cash", "");
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getCashRegisterPaginatedByBusinessId");

                sendServerError("getCash", response);
                api_logs("/cash-register/getCashRegisterPaginatedByBusinessId/" + businessId, response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getCashRegisterPaginatedByBusinessId");

            sendServerError("getCash", e.toString());
        }
    }

    private void onCashRegisterError(String businessId, VolleyError error) {
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getCashRegisterPaginatedByBusinessId");

        try {
            sendServerError("getCash", error.toString());
            api_logs("/cash-register/getCashRegisterPaginatedByBusinessId/" + businessId, error.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as onCashRegisterResponse, but for follow-up pages. The page URL is kept so an expired
     * token retries this same page, not page one.
     */
    private void onCashRegisterPageResponse(String endPoint, String response) {
        try {
            JSONObject jsonResponse = new JSONArray(response).getJSONObject(0);

            int status = jsonResponse.getInt("code");
            if (status == 200) {
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = jsonResponse.getJSONObject("data");
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            saveCashRegister(jsonArray);

                            String next_page_url = jsonObject.getString("next_page_url");
                            if (next_page_url.isEmpty() || next_page_url.equalsIgnoreCase("null")) {
                                reloadData();
                            } else {
                                getCashRegisterPaginatedByBusinessIdPagination(next_page_url);
                            }
                        } catch (Exception e) {
                            MyApplication.multiDeviceInProcess = false;
                            dismissProgressDialog("getCashRegisterPaginatedByBusinessIdPagination");
                        }
                    }
                });
            } else if (status == 404) {
                reloadData();
            } else if (status == 401) {
                // Passing the endpoint lets the retry resume at this page.
                tokenRefresh("cashPage", endPoint);
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getCashRegisterPaginatedByBusinessIdPagination");

                sendServerError("getCashPage", response);
                api_logs(endPoint, response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getCashRegisterPaginatedByBusinessIdPagination");

            sendServerError("getCashPage", e.toString());
        }
    }

    private void onCashRegisterPageError(String endPoint, VolleyError error) {
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getCashRegisterPaginatedByBusinessIdPagination");

        try {
            sendServerError("getCashPage", error.toString());
            api_logs(endPoint, error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

        private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            searchEnabled = true;
            ivClear.setVisibility(View.VISIBLE);
        }
    }

        /**
         * The view is made focusable first, because requestFocus is ignored on a view that cannot
         * take focus.
         */
        private void onSearchClick(View view) {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        try {
            // getSystemService may return null. The NullPointerException is caught so the keyboard
            // simply does not show.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
        } catch (NullPointerException n) {
            n.printStackTrace();
        }
    }

        /**
         * Export needs a non-empty visible list. The full list size is checked against a
         * configurable cap, 1000 by default. Without storage permission it only asks for it, and
         * the user must tap again to export.
         */
        private void onPdfClick(View view) {
        if (recyclerList != null && recyclerList.size() > 0) {
            if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                if (!hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 200);
                } else {
                    // The report is built only from the ad manager's callback, after the ad step
                    // finishes.
                    AdManagerPDF.loadAndShowAd(CashRegisterActivity.this, progressDialog, new AdManagerPDF.AdManagerListener() {
                        @Override
                        public void callback() {
                            runMakeReport(CashRegisterActivity.this);
                        }
                    }, checkAdsCriteria());
                }
            } else {
                Toast.makeText(CashRegisterActivity.this, "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(CashRegisterActivity.this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onSearchClear(View view) {
        etSearch.setText("");
        etSearch.clearFocus();
        searchEnabled = false;
        ivClear.setVisibility(View.GONE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        } catch (NullPointerException n) {
            n.printStackTrace();
        }
    }

        private void onOpenStockManagement(View view) {
        Minimize = false;
        startActivity(new Intent(CashRegisterActivity.this, StockManagementActivity.class));
        // Finishing after the switch keeps this screen off the back stack.
        // overridePendingTransition then applies a fade in place of the default animation.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

        private void onOpenInvoice(View view) {
        Minimize = false;
        startActivity(new Intent(CashRegisterActivity.this, InvoiceActivity.class));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

        private void onOpenStaff(View view) {
        Minimize = false;
        startActivity(new Intent(CashRegisterActivity.this, StaffHome.class));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

        private void onOpenRecycleBin(View view) {
        Minimize = false;
        startActivity(new Intent(CashRegisterActivity.this, RecycleBinNewActivity.class));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

        private void onOpenExpense(View view) {
        Minimize = false;
        startActivity(new Intent(CashRegisterActivity.this, ExpenseActivity.class));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * The new token goes into memory for later requests and into preferences for later launches,
     * before the failed call is repeated. An unknown tag repeats nothing.
     */
    private void onTokenRefreshResponse(String val, String endUrl, String response) {
        try {
            JSONObject jsonResponse = new JSONArray(response).getJSONObject(0);

            int status = jsonResponse.getInt("code");
            if (status == 200) {
                MyApplication.loginToken = nullStringToEmpty(jsonResponse.getString("token"));
                SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);

                // Retry the request that failed with an expired token
                switch (val) {
                    case "cash":
                        getCashRegisterPaginatedByBusinessId();
                        break;
                    case "cashPage":
                        getCashRegisterPaginatedByBusinessIdPagination(endUrl);
                        break;
                    case "cashCat":
                        getCashCategoryPaginatedByBusinessId();
                        break;
                }
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("tokenRefresh");

                sendServerError("refreshToken", response);
                api_logs("/auth/refreshToken", response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("tokenRefresh");

            sendServerError("refreshToken", e.toString());
        }
    }

    private void onTokenRefreshError(VolleyError error) {
        try {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("tokenRefresh");

            sendServerError("refreshToken", error.toString());
            api_logs("/auth/refreshToken", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void runMakeReport(CashRegisterActivity activity) {
        activity.makeReport();
    }

        /**
         * loadDataOnBG picks the background PDF builder. Otherwise the report goes through the web
         * view print path.
         */
        private void makeReport() {
        if (MyApplication.loadDataOnBG) {
                        pdfOnBackground();
                    } else {
                        doWebViewPrint();
                    }
                }

        private void matchAllCashRegisterWithFirebase(DataSnapshot dataSnapshot) {
        if (cashSync != null) {
            cashSync.cancel(true);
        }
        cashSync = new CashRegisterActivity.CashSync(dataSnapshot);
        cashSync.execute();
    }

        /**
         * Reconciles one Firebase cash entry with the local database. It updates or re-flags an
         * entry it already has and inserts one it lacks. Without a business Firebase id or a
         * snapshot key nothing is touched.
         */
        private void matchCashRegisterWithFirebase(DataSnapshot dataSnapshot) {
        String businessFbId = MyApplication.DA.getBusinessFbId(bId);
        if (businessFbId == null || businessFbId.isEmpty()) {
            return;
        }

        String firebase_id = dataSnapshot.getKey();
        if (firebase_id == null || firebase_id.isEmpty()) {
            return;
        }

        String cashIN = "";
        if (dataSnapshot.hasChild("cashIN")) {
            cashIN = ViewUtils.getValue(dataSnapshot, "cashIN");
        }

        String cashOUT = "";
        if (dataSnapshot.hasChild("cashOUT")) {
            cashOUT = ViewUtils.getValue(dataSnapshot, "cashOUT");
        }

        // Missing dates fall back in a chain: entryDate to now, created_at to entryDate,
        // updated_at to created_at.
        String entryDate = current_date_time();
        if (dataSnapshot.hasChild("entryDate")) {
            entryDate = ViewUtils.getValue(dataSnapshot, "entryDate");
        }

        String notes = "";
        if (dataSnapshot.hasChild("notes")) {
            notes = ViewUtils.getValue(dataSnapshot, "notes");
        }

        String bill = "";
        if (dataSnapshot.hasChild("bill")) {
            bill = ViewUtils.getValue(dataSnapshot, "bill");
        }

        String str_created = entryDate;
        if (dataSnapshot.hasChild("created_at")) {
            str_created = ViewUtils.getValue(dataSnapshot, "created_at");
        }

        String updated_at = str_created;
        if (dataSnapshot.hasChild("updated_at")) {
            updated_at = ViewUtils.getValue(dataSnapshot, "updated_at");
        }

        String reF = "";
        if (dataSnapshot.hasChild("ref")) {
            reF = ViewUtils.getValue(dataSnapshot, "ref");
        }

        // A bill is kept inside the notes after a "_bill_" marker. Notes "rent" with bill "12"
        // become "rent_bill_12"; with no notes they become "_bill_12".
        if (bill != null && !bill.isEmpty()) {
            if (notes != null && !notes.isEmpty()) {
                notes = notes + "_bill_" + bill;
            } else {
                notes = "_bill_" + bill;
            }
        }

        // Local rows are keyed by this full Firebase path, not by the bare key.
        String singleCashPath = businessFbId + "/CashRegister/" + firebase_id;
        ArrayList<CashModel> singleCashEntry = MyApplication.DA.cashRegisterWithFB_ID(singleCashPath);
        if (singleCashEntry != null && singleCashEntry.size() > 0) {
            try {
                // "pDel" outranks "deleted". A snapshot with neither flag restores a locally
                // deleted entry.
                if (dataSnapshot.hasChild("pDel")) {
                    MyApplication.DA.updatePermanentDeleteCashEntry(singleCashPath);
                } else if (dataSnapshot.hasChild("deleted")) {
                    MyApplication.DA.updateDeletedCashEntry(singleCashPath);
                } else {
                    MyApplication.DA.changeDeleteStatusOfCashEntry(singleCashPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Everything but digits and dots is stripped, so "Rs 1,250.50" becomes "1250.50".
            String firebaseCashIN = cashIN.trim().replaceAll("[^0-9.]", "");
            String firebaseCashOUT = cashOUT.trim().replaceAll("[^0-9.]", "");
            // The stored amounts and fields are refreshed only when both amounts survive the
            // stripping.
            if (!firebaseCashIN.isEmpty() && !firebaseCashOUT.isEmpty()) {
                double dbCashIN = singleCashEntry.get(0).getCashIN();
                double dbCashOUT = singleCashEntry.get(0).getCashOUT();

                // Local amounts are rendered with two decimals and no grouping to match the
                // Firebase text: 1250.5 becomes "1250.50". The match is textual, so "1250.5" from
                // Firebase counts as a change.
                String dbCashIN_ = String.format(Locale.US, "%,.2f", dbCashIN).replace(",", "");
                String dbCashOUT_ = String.format(Locale.US, "%,.2f", dbCashOUT).replace(",", "");

                String db_reF = singleCashEntry.get(0).getLocalPath() == null ? defaultLocalPath : singleCashEntry.get(0).getLocalPath();

                // A difference in any single field overwrites all of them with the Firebase
                // values.
                if (!firebaseCashIN.equals(dbCashIN_)
                        || !firebaseCashOUT.equals(dbCashOUT_)
                        || !entryDate.equals(singleCashEntry.get(0).getEntryDate())
                        || !notes.equals(singleCashEntry.get(0).getDetails())
                        || !str_created.equals(singleCashEntry.get(0).getCreated_at())
                        || !reF.equals(db_reF)
                        || !updated_at.equals(singleCashEntry.get(0).getUpdated_at())) {
                    MyApplication.DA.updateCashEntryWithFirebase(singleCashEntry.get(0).getId(), Double.parseDouble(firebaseCashIN), Double.parseDouble(firebaseCashOUT), entryDate, notes, str_created, updated_at, reF);
                }

            }

            try {
                // Images are matched by storage path. A known image flagged deleted is marked
                // deleted locally. An unknown image not flagged deleted is added. Images without
                // "sPath" are ignored.
                if (dataSnapshot.hasChild("Images")) {
                    ArrayList<ImageModel> images_List = MyApplication.DA.getTrxImages(singleCashPath);
                    for (DataSnapshot imageSnapshot : dataSnapshot.child("Images").getChildren()) {
                        String images_firebase_id = singleCashPath + "/Images/" + imageSnapshot.getKey();
                        String sPath = null;
                        if (imageSnapshot.hasChild("sPath")) {
                            sPath = imageSnapshot.child("sPath").getValue().toString();
                        }
                        if (sPath != null && !sPath.isEmpty()) {

                            int index = -1;
                            for (int i = 0; i < images_List.size(); i++) {
                                if (sPath.equals(images_List.get(i).getStorage_path())) {
                                    index = i;
                                    break;
                                }
                            }

                            if (index > -1) {
                                if (imageSnapshot.hasChild("deleted")) {
                                    MyApplication.DA.updateTransactionImagesDelete(images_List.get(index).getId());
                                }
                            } else {
                                if (!imageSnapshot.hasChild("deleted")) {
                                    MyApplication.DA.insertTransactionImagesFromFirebase(Integer.parseInt(singleCashEntry.get(0).getId()), sPath, images_firebase_id, true, str_created);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            String firebaseCashIN = cashIN.trim().replaceAll("[^0-9.]", "");
            String firebaseCashOUT = cashOUT.trim().replaceAll("[^0-9.]", "");

            if (!firebaseCashIN.isEmpty() && !firebaseCashOUT.isEmpty()) {
                // An entry that is permanently deleted in Firebase is never inserted. One that is
                // only soft-deleted is inserted with its deleted flag set.
                if (!dataSnapshot.hasChild("pDel")) {
                    long status;
                    String firebase_path = businessFbId + "/CashRegister/" + firebase_id;
                    if (dataSnapshot.hasChild("deleted")) {
                        status = MyApplication.DA.insertCashEntriesFromFirebase(bId, entryDate, Double.parseDouble(firebaseCashIN), Double.parseDouble(firebaseCashOUT), notes, firebase_path, str_created, updated_at, reF, true);
                    } else {
                        status = MyApplication.DA.insertCashEntriesFromFirebase(bId, entryDate, Double.parseDouble(firebaseCashIN), Double.parseDouble(firebaseCashOUT), notes, firebase_path, str_created, updated_at, reF, false);
                    }
                    // The insert result doubles as the new row id for the images. They are
                    // attached only when it is not -1.
                    if (status > -1 && dataSnapshot.hasChild("Images")) {
                        Iterator<DataSnapshot> listPdct = BusinessUtils.getChildrenIterator(dataSnapshot, "Images");
                        while (listPdct.hasNext()) {
                            DataSnapshot snapshot = listPdct.next();
                            if (snapshot.hasChild("sPath")) {
                                if (!snapshot.hasChild("deleted")) {
                                    String pdctImg_key = snapshot.getKey();
                                    String pdctImg_storage_path = ViewUtils.getValue(snapshot, "sPath");
                                    if (!pdctImg_storage_path.isEmpty()) {
                                        String pdctImg_firebase_path = firebase_path + "/Images/" + pdctImg_key;
                                        try {
                                            MyApplication.DA.insertTransactionImagesFromFirebase((int) status, pdctImg_storage_path, pdctImg_firebase_path, true, str_created);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The list is refreshed after each reconciled snapshot, on the executor or directly
        // depending on loadDataOnBG.
        if (MyApplication.loadDataOnBG) {
            GetDataOnExecutor();
        } else {
            fetchListFromDB();
        }
    }
    }
