/*
 * Runs the staff book screen: attendance and payroll tabs over a ViewPager2, plus a bottom bar
 * that switches to other screens. Attendance actions write rows through MyApplication.DA, refresh
 * the attendance tab with gtDate, then push the change to Firebase after setting
 * MyApplication.clientKeyFB to the staff member's key, so the live listener can skip this device's
 * own echoes. A paged REST fetch saves staff locally and refreshes the token once on a 401. In
 * multi-device mode, a one-time Firebase read is merged by BusinessSync before live child events
 * are applied, a gate kept in itemAdded.
 */
package com.eldetec.digikhata.activity.StaffBook;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.DataHelper;
import com.eldetec.digikhata.activity.StaffBook.BottomSheet.OverTimeBottomSheet;
import com.eldetec.digikhata.activity.StaffBook.Fragment.PaymentReport;
import com.eldetec.digikhata.activity.StaffBook.Fragment.StaffHomeFragment;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.expense.ExpenseActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.inventory.AddNewItemActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.recyclebin.RecycleBinNewActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.adapter.ViewPager2Adapter;
import com.eldetec.digikhata.bottomSheets.DataErrorBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity state is shared across three threads: the UI thread, MyApplication.executorService for
 * saving API pages, and the BusinessSync background task. Because of this, reloadData and the
 * Firebase callbacks post or run their view work on the UI thread.
 */
public class StaffHome extends ParentClass {
    String lan = "";
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    String bName;
    String newb;
    private Button btnInvoice;
    TextView txName;
    private RelativeLayout vLayer;
    private ProgressBar linearProgress;
    /**
     * Read once in onCreate. When true, the size of each Firebase payload is added to counters in
     * shared preferences: "staffData" for the bulk read and "staffChildData" for changed children.
     */
    private boolean isCountDownload;
    private ProgressDialog progressDialog;
    /**
     * Holds the "from" intent extra and can be null. The back button checks it for "notification"
     * to decide whether to open the dashboard before finishing.
     */
    private String from = "";
    private Button btnCreate;
    /**
     * Live StaffBook reference and its child listener, set up in fetchingFB. onDestroy removes the
     * listener from this reference and clears both, so no callback reaches a destroyed activity.
     */
    private DatabaseReference reference;
    private ChildEventListener childEventListener;
    private DatabaseReference deviceRef;
    private ChildEventListener deviceEventListener;
    /**
     * False while the initial bulk merge is pending. The child listener ignores added children and
     * skips applying changed ones until it turns true, either in BusinessSync.onPostExecute or
     * when the one-time read finds no StaffBook data.
     */
    private boolean itemAdded;
    /**
     * At most one merge task is tracked. matchBusinessWithFirebase cancels the previous task
     * before starting a new one, and onDestroy cancels it as well.
     */
    private BusinessSync businessSync;
    /**
     * The attendance tab. Almost every write path calls its gtDate to redraw, and its txtdate view
     * supplies the date being marked, so its views must exist before those methods run.
     */
    private StaffHomeFragment allItemsFragment;
    private PaymentReport paymentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_staff_home);

        // Init SharedPreferences
        SharedPreferenceClass.getInstance(getApplicationContext());
        // The database helper is stored globally here before any other line uses MyApplication.DA,
        // including the one-off table check just below.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        // The schema check runs until it reports success. The flag stores the returned status, so
        // a false result makes checkAndAlterTables run again on the next launch.
        if (!SharedPreferenceClass.getBooleanValue("colStatus20June2025C", false)) {
            boolean status = MyApplication.DA.checkAndAlterTables();
            SharedPreferenceClass.setBooleanValue("colStatus20June2025C", status);
        }

        isCountDownload = SharedPreferenceClass.getBooleanValue("isCountDownload", false);

        assignValues();
        Intent intent = getIntent();
        from = intent.getStringExtra("from");

        btnCreate = findViewById(R.id.btnCreate);
        btnInvoice = findViewById(R.id.btnInvoice);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        vLayer = findViewById(R.id.vLayer);
        linearProgress = findViewById(R.id.progressBar);
        TextView txTop = findViewById(R.id.tvTop);

        // Create the attendance and payroll fragments
        allItemsFragment = new StaffHomeFragment();
        paymentFragment = new PaymentReport();

        lan = loadLanguage();
        // Title order must match fragmentList order: index 0 is the attendance tab and index 1 is
        // the payroll tab, and the tab configurator maps titles by position.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getString(R.string.attendance));
        arrayList.add(getString(R.string.payroll));

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(allItemsFragment);
        fragmentList.add(paymentFragment);

        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragmentList);

        viewPager.setAdapter(viewPager2Adapter);
        // With a limit of 2, both pages stay created, so the attendance fragment's views stay
        // available while the payroll tab is showing.
        viewPager.setOffscreenPageLimit(2);

        // attach links the tabs to the pager and asks the configurator for each tab's title. Both
        // lists above must already be filled when this runs.
        new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator(arrayList, 0)).attach();

        ImageButton ibBack = findViewById(R.id.ibBack);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A screen opened from a notification may have nothing beneath it, so the
                // dashboard is started first and back still lands inside the app.
                if (from != null && from.equals("notification")) {
                    Intent intent = new Intent(StaffHome.this, DashboardActivity.class);
                    startActivity(intent);
                }
                StaffHome.this.finish();
            }
        });

        // This top area only closes the screen, with no notification check, unlike ibBack.
        View topView = findViewById(R.id.vBack);
        topView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The create button opens AddNewItemActivity without finishing, so returning comes back
        // here.
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StaffHome.this, AddNewItemActivity.class);
                startActivity(intent);
            }
        });

        LinearLayout linearCash = findViewById(R.id.linearCash);
        LinearLayout linearStock = findViewById(R.id.linearStock);
        LinearLayout linearBill = findViewById(R.id.linearBill);
        LinearLayout linearBin = findViewById(R.id.linearBin);
        LinearLayout linearExpense = findViewById(R.id.linearExpense);

        // A migrated account shows the expense entry instead of the recycle bin entry. The same
        // flag also turns off the Firebase sync at the end of onCreate.
        boolean isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);
        if(isMigrated){
            linearBin.setVisibility(View.GONE);
            linearExpense.setVisibility(View.VISIBLE);
        } else {
            linearBin.setVisibility(View.VISIBLE);
            linearExpense.setVisibility(View.GONE);
        }

        // Each bottom-bar entry starts its screen, finishes this one so the two do not stack, and
        // replaces the transition with a fade. The launch* methods below repeat the same three
        // steps.
        linearCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StaffHome.this, CashRegisterActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        linearBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StaffHome.this, InvoiceActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        linearStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StaffHome.this, StockManagementActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        linearBin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StaffHome.this, RecycleBinNewActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        linearExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StaffHome.this, ExpenseActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        // Multi device
        if (MyApplication.multiDevice && !isMigrated && !SharedPreferenceClass.getValue("isAuthRequired", "").equals("2")) {
            // The Firebase sync starts only when multi-device mode is on, the account is not
            // migrated, and the stored "isAuthRequired" value is not "2". fetchingFB has further
            // guards of its own.
            fetchingFB();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the merge task stops its onPostExecute from running after the activity is
        // gone, and removing the child listener stops live Firebase events from reaching it.
        super.onDestroy();
        if (businessSync != null)
            businessSync.cancel(true);
        if (reference != null && childEventListener != null) {
            reference.removeEventListener(childEventListener);
            reference = null;
            childEventListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Marks this screen as current in the shared MyApplication.screen value each time it comes
        // to the front.
        MyApplication.screen = "staff_book";

        hideKeyboard(StaffHome.this);

        newb = SharedPreferenceClass.getValue("newB", "");

        // For business name
        Cursor c = MyApplication.DA.getBusinessDetails(MyApplication.business_id);
        // An empty cursor leaves bName at its previous value. The cursor is closed whether or not
        // it had rows.
        if (c != null && c.getCount() > 0) {
            bName = DataHelper.getCursorString(c, "name");
            if (bName != null) {
                switch (bName){

                }
            }
        }
        if (c != null)
            c.close();
    }

    /**
     * The difference is truncated to whole hours. For example, start 0 and end 9,000,000 ms (2.5
     * h) gives 2. An end before the start gives a negative count.
     */
    public static long getHourDifference(long start, long end) {
        return TimeUnit.MILLISECONDS.toHours(end - start);
    }

    /**
     * The index must be valid for the list, or list.get throws IndexOutOfBoundsException.
     */
    public static void setTabText(ArrayList<String> list, TabLayout.Tab tab, int i) {
        applyTabTitle(list, tab, i);
    }

    /**
     * Hides the dialog if it is showing, hides the progress bar and overlay, then shows a
     * "something went wrong" sheet. Every caller is a failure path, so each call ends with that
     * sheet. Any exception in these steps is printed and swallowed.
     */
    private void dismissProgressDialog(String source) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            linearProgress.setVisibility(View.GONE);
            vLayer.setVisibility(View.GONE);
            DataErrorBottomSheet dataErrorBottomSheet = new DataErrorBottomSheet(this, getString(R.string.something_went_wrong));
            dataErrorBottomSheet.show(getSupportFragmentManager(), "DataErrorBottomSheet");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the staff download only when online. Otherwise it shows the no-internet sheet and
     * leaves the overlay hidden.
     */
    public void checkDataStatus() {
        if (isOnline()) {
            getStaffPaginatedByBusinessId();
        } else {
            DataErrorBottomSheet dataErrorBottomSheet = new DataErrorBottomSheet(this, getString(R.string.no_internet_connection));
            dataErrorBottomSheet.show(getSupportFragmentManager(), "DataErrorBottomSheet");
        }
    }

    /**
     * First step of the paged download. It shows the blocking overlay, which stays up until
     * reloadData or dismissProgressDialog hides it.
     */
    public void getStaffPaginatedByBusinessId() {

        vLayer.setVisibility(View.VISIBLE);
        linearProgress.setVisibility(View.VISIBLE);

        // The local business id defaults to "1" and is then mapped to the server id, which is what
        // the endpoint path takes.
        String businessId = SharedPreferenceClass.getValue("business_id", "1");
        businessId = MyApplication.DA.getServerId("Business", businessId);

        // Two StaffHomeResponseHandler instances serve as the success and error listeners. They
        // differ only in the trailing number, and the business id they carry is reused in the log
        // path.
        Request<String> volleyReq = new StringRequest(Request.Method.GET, Urls.baseUrl2 + "/staff/getStaffPaginatedByBusinessId/" + businessId,
            new StaffHomeResponseHandler(this, businessId, 0),
            new StaffHomeResponseHandler(this, businessId, 1)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();

        // Timeout and retry count come from MyApplication with Volley's default backoff
        // multiplier. Caching is turned off so every page reflects the server state.
        volleyReq.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Prevent caching of the response
        volleyReq.setShouldCache(false);

        // Adding request to volley request queue
        queue.add(volleyReq);
    }

    /**
     * Fetches a later page by the absolute next_page_url taken from the previous response. The
     * overlay is already visible from the first request, so it is not shown again here.
     */
    private void getStaffPaginatedByBusinessIdPagination(String url) {
        Request<String> volleyReq = new StringRequest(Request.Method.GET, url,
            new StaffHomeResponseHandler(this, url, 2),
            new StaffHomeResponseHandler(this, url, 3)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();

        volleyReq.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Prevent caching of the response
        volleyReq.setShouldCache(false);

        // Adding request to volley request queue
        queue.add(volleyReq);
    }

    /**
     * Handles the first page. The body is expected to be a JSON array whose element 0 carries
     * "code" and, for 200, a "data" object holding a "data" array of staff and a "next_page_url".
     */
    private void processStaffFetchResponse(String businessId, String response) {
        try {
            // A body that is not an array, or an empty array, throws here and falls into the
            // catch, which clears multiDeviceInProcess and shows the error sheet.
            JSONObject jsonObject = new JSONArray(response).getJSONObject(0);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                // Save the page in background and load the next one if there is any
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Saving runs on the executor so database inserts for a whole page
                            // stay off the UI thread. The next page request is queued from this
                            // thread too.
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray staffs = data.getJSONArray("data");
                            saveStaff(staffs);
                            String nextPageUrl = data.getString("next_page_url");
                            // org.json returns the text "null" for a JSON null, so both the empty
                            // case and "null" mean this was the last page. Example: next_page_url
                            // null gives "null", which goes to reloadData.
                            if (!nextPageUrl.isEmpty() && !nextPageUrl.equalsIgnoreCase("null")) {
                                getStaffPaginatedByBusinessIdPagination(nextPageUrl);
                            } else {
                                reloadData();
                            }
                        } catch (Exception e) {
                            MyApplication.multiDeviceInProcess = false;
                            runOnUiThread(() -> dismissProgressDialog("getStaffPaginatedByBusinessId"));
                        }
                    }
                });
            } else if (code == 404) {
                // A 404 is treated as "no staff on the server". The screen finishes as if the
                // download completed, marking it done and redrawing.
                reloadData();
            } else if (code == 401) {
                // On 401, a token refresh runs, and its success handler replays this first-page
                // request through the "staff" type.
                tokenRefresh("staff", "");
            } else {
                // Any other code ends the download: the flag is cleared, the error sheet is shown,
                // and the raw response is reported and logged with the endpoint path.
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getStaffPaginatedByBusinessId");
                sendServerError("getStaff", response);
                api_logs("/staff/getStaffPaginatedByBusinessId/" + businessId, response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getStaffPaginatedByBusinessId");
            sendServerError("getStaff", e.toString());
        }
    }

    /**
     * A Volley error on the first page clears the multi-device flag and shows the error sheet
     * before reporting. The reporting is wrapped separately, so a failure there cannot undo those
     * steps.
     */
    private void processStaffFetchError(String businessId, VolleyError error) {
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getStaffPaginatedByBusinessId");
        try {
            sendServerError("getStaff", error.toString());
            api_logs("/staff/getStaffPaginatedByBusinessId/" + businessId, error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as processStaffFetchResponse, but for later pages. A 401 passes the page URL so
     * the "staffPage" replay fetches this same page again.
     */
    private void processStaffPageResponse(String apiUrl, String response) {
        try {
            JSONObject jsonObject = new JSONArray(response).getJSONObject(0);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                // Save the page in background and load the next one if there is any
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray staffs = data.getJSONArray("data");
                            saveStaff(staffs);
                            String nextPageUrl = data.getString("next_page_url");
                            if (!nextPageUrl.isEmpty() && !nextPageUrl.equalsIgnoreCase("null")) {
                                getStaffPaginatedByBusinessIdPagination(nextPageUrl);
                            } else {
                                reloadData();
                            }
                        } catch (Exception e) {
                            MyApplication.multiDeviceInProcess = false;
                            dismissProgressDialog("getStaffPaginatedByBusinessIdPagination");
                        }
                    }
                });
            } else if (code == 404) {
                reloadData();
            } else if (code == 401) {
                // The page URL is passed through the refresh so the replay resumes at this page,
                // not at page one.
                tokenRefresh("staffPage", apiUrl);
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getStaffPaginatedByBusinessIdPagination");
                sendServerError("getStaffPage", response);
                api_logs(apiUrl, response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getStaffPaginatedByBusinessIdPagination");
            sendServerError("getStaffPage", e.toString());
        }
    }

    private void processStaffPageError(String apiUrl, VolleyError error) {
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getStaffPaginatedByBusinessIdPagination");
        try {
            sendServerError("getStaffPage", error.toString());
            api_logs(apiUrl, error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the login token with a POST to baseUrl, not baseUrl2, using the current token as
     * bearer. The type and url say which request to replay afterwards.
     */
    private void tokenRefresh(String type, String url) {
        Request<String> volleyReq = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken",
            response -> handleTokenRefreshResponse(StaffHome.this, type, url, response),
            error -> processTokenRefreshError(StaffHome.this, error)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();

        volleyReq.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Prevent caching of the response
        volleyReq.setShouldCache(false);

        // Adding request to volley request queue
        queue.add(volleyReq);
    }

    /**
     * The response uses the same array-wrapped shape as the staff calls. On 200, the new token
     * replaces the in-memory value and is saved under "LoginToken" before the failed request is
     * replayed.
     */
    private void processTokenRefreshResponse(String type, String url, String response) {
        try {
            JSONObject jsonObject = new JSONArray(response).getJSONObject(0);
            if (jsonObject.getInt("code") == 200) {
                MyApplication.loginToken = nullStringToEmpty(jsonObject.getString("token"));
                SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);
                // Retry the request that failed with 401
                switch (type) {
                    // Only "staff" and "staffPage" are replayed. Any other type stores the new
                    // token and does nothing more, leaving the overlay as it was.
                    case "staff":
                        getStaffPaginatedByBusinessId();
                        break;
                    case "staffPage":
                        getStaffPaginatedByBusinessIdPagination(url);
                        break;
                }
            } else {
                // A refresh that returns a code other than 200 ends the download the same way as a
                // failed staff call: the flag is cleared, the error sheet is shown, and the
                // response is reported.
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

    private void processTokenRefreshError(VolleyError error) {
        try {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("tokenRefresh");
            sendServerError("refreshToken", error.toString());
            api_logs("/auth/refreshToken", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The last page or a 404 ends here. It is called from the executor thread, so all view work
     * and the "staffDone" status update are posted to the UI thread.
     */
    private void reloadData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Records that staff data for the current business has finished downloading, keyed
                // by the local business id read from preferences.
                MyApplication.DA.updateDataDownloadStatus("Business", "staffDone", SharedPreferenceClass.getValue("business_id", "1"));
                linearProgress.setVisibility(View.GONE);
                vLayer.setVisibility(View.GONE);
                allItemsFragment.gtDate();
            }
        });
    }

    /**
     * Inserts or updates each staff object from one API page. It runs on the executor thread and
     * does not touch views.
     */
    private void saveStaff(JSONArray data) {
        String businessId = SharedPreferenceClass.getValue("business_id", "1");
        // A business id that is not numeric throws here, before any row is written. The exception
        // reaches the caller's catch, which clears the flag and shows the error sheet.
        int intBusinessId = Integer.parseInt(businessId);

        String fbBusinessKey = SharedPreferenceClass.getValue("business_id", "1");
        // The Firebase business key is looked up once per page and prefixed to every staff fb_path
        // built below.
        fbBusinessKey = MyApplication.DA.getBusinessFbId(fbBusinessKey);

        // Inserting into local database
        for (int j = 0; j < data.length(); j++) {
            // Each staff entry has its own try, so one malformed entry is printed and skipped and
            // the rest of the page is still saved.
            try {
                JSONObject c = data.getJSONObject(j);

                String fbKey = "";
                // Missing keys keep these defaults. salary, working hour, join date and type
                // default to "0", name defaults to null, and created_at defaults to now.
                String name = null, phone = "", salary = "0", working_hour = "0", join_date = "0", k_type = "0", fbTime = "", bank_name = "", account_numb = "", cnic = "", remarks = "",
                        created_at = current_date_time(), updated_at = "", offline_id = "", id = "", account_id = "";

                if (c.has("name"))
                    name = c.getString("name");
                if (c.has("phone"))
                    phone = c.getString("phone");
                if (c.has("joining_date"))
                    join_date = c.getString("joining_date");
                if (c.has("salary"))
                    salary = c.getString("salary");
                if (c.has("type"))
                    k_type = c.getString("type");
                if (c.has("entry_date"))
                    fbTime = c.getString("entry_date");
                if (c.has("working_hour"))
                    working_hour = c.getString("working_hour");
                if (c.has("offline_id"))
                    offline_id = c.getString("offline_id");
                if (c.has("fb_key"))
                    fbKey = c.getString("fb_key");
                // With no fb_key, the offline_id takes its place in the Firebase path. Example:
                // offline_id "k9" and no fb_key give fbKey "k9".
                if (fbKey == null || fbKey.isEmpty())
                    fbKey = offline_id;
                if (c.has("id"))
                    id = c.getString("id");
                if (c.has("created_at"))
                    created_at = c.getString("created_at");
                // A missing updated_at copies created_at, so the two compare equal against a local
                // row saved the same way.
                if (c.has("updated_at"))
                    updated_at = c.getString("updated_at");
                else
                    updated_at = created_at;
                if (c.has("account_id"))
                    account_id = c.getString("account_id");
                if (c.has("bank_name"))
                    bank_name = c.getString("bank_name");
                if (c.has("account_number"))
                    account_numb = c.getString("account_number");
                if (c.has("cnic"))
                    cnic = c.getString("cnic");
                if (c.has("remarks"))
                    remarks = c.getString("remarks");

                // The stored Firebase path has the form business key, "StaffBook", staff key.
                // Example: "B1" and "k9" give "B1/StaffBook/k9". The live listener rebuilds the
                // same form to find rows.
                String fb_path = fbBusinessKey + "/" + "StaffBook/" + fbKey;
                // A local match is found by offline_id, not by fb_path, so a staff member created
                // on this device is matched even before it has a Firebase key.
                ArrayList<StaffModel> c2 = MyApplication.DA.getStaffWithServerId(offline_id);

                // Insert if item is not already inserted in local database
                if (c2.size() <= 0) {
                    // A new row is inserted with its deleted flag set only when "is_deleted" is
                    // the string "1". Any other value, or a missing key, inserts it as active.
                    if (c.has("is_deleted") && c.getString("is_deleted").equals("1")) {
                        MyApplication.DA.insertStaffFromAPI(intBusinessId, name, phone, join_date, k_type, fbTime, fb_path, created_at, updated_at,
                                true, salary, working_hour, id, offline_id, account_id, bank_name, account_numb, cnic, remarks);
                    } else {
                        MyApplication.DA.insertStaffFromAPI(intBusinessId, name, phone, join_date, k_type, fbTime, fb_path, created_at, updated_at,
                                false, salary, working_hour, id, offline_id, account_id, bank_name, account_numb, cnic, remarks);
                    }
                } else {
                    // Update item if already inserted into local database
                    String staffId = c2.get(0).getId();
                    // Null phone, CNIC and remarks in the local row are turned into empty strings,
                    // so they compare equal to the "" defaults used for missing API keys.
                    String cNumber = c2.get(0).getNumber(), number = "";

                    if (cNumber == null) {
                        number = "";
                    } else {
                        number = nullToEmpty(cNumber);
                    }

                    String nCnic = "";

                    nCnic = nullToEmpty(c2.get(0).getCnic());

                    String nRemarks = "";

                    nRemarks = nullToEmpty(c2.get(0).getRemarks());

                    // An entry with no name never changes an existing row, not even its deleted
                    // flag.
                    if (name != null && !name.isEmpty()) {
                        // When every compared field matches, only the ids and the deleted flag are
                        // written. The joining date is not among the compared fields.
                        if (name.equals(c2.get(0).getName()) && phone.equals(number) && cnic.equals(nCnic) && remarks.equals(nRemarks)
                                && k_type.equals(c2.get(0).getTime_period()) &&
                                salary.equals(c2.get(0).getSalary()) && working_hour.equals(c2.get(0).getWorking_hour())
                                && created_at.equals(c2.get(0).getCreated_at()) && updated_at.equals(c2.get(0).getUpdated_at())) {
                            MyApplication.DA.updateDeletedStaffFromAPI(staffId, offline_id, id,
                                    c.has("is_deleted") && c.getString("is_deleted").equals("1"));
                        } else {
                            // Update only if data is changed
                            try {
                                // Any difference rewrites the row with the API values, including
                                // the deleted flag. A failure here is printed without stopping the
                                // loop.
                                MyApplication.DA.UpdateStaffFromAPI(staffId, name, phone, salary, working_hour, join_date, k_type,
                                        created_at, updated_at, offline_id, id, c.has("is_deleted") && c.getString("is_deleted").equals("1"),
                                        cnic, remarks);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static forwarders let code outside the class reach the private handlers with an explicit
     * StaffHome target.
     */
    public static void processStaffPageResponse(StaffHome staffHome, String apiUrl, String response) {
        staffHome.processStaffPageResponse(apiUrl, response);
    }

    public static void onStaffPageError(StaffHome staffHome, String apiUrl, VolleyError error) {
        staffHome.processStaffPageError(apiUrl, error);
    }

    /**
     * Sets the tab title at position i from the list. It is reached through setTabText.
     */
    private static void applyTabTitle(ArrayList<String> list, TabLayout.Tab tab, int i) {
        tab.setText(list.get(i));
    }

    public static void onStaffFetchResponse(StaffHome staffHome, String businessId, String response) {
        staffHome.processStaffFetchResponse(businessId, response);
    }

    public static void onStaffFetchError(StaffHome staffHome, String businessId, VolleyError error) {
        staffHome.processStaffFetchError(businessId, error);
    }

    public static void handleTokenRefreshResponse(StaffHome staffHome, String type, String url, String response) {
        staffHome.processTokenRefreshResponse(type, url, response);
    }

    public static void processTokenRefreshError(StaffHome staffHome, VolleyError error) {
        staffHome.processTokenRefreshError(error);
    }

    public static void openCashRegister(StaffHome staffHome, View view) {
        staffHome.launchCashRegister(view);
    }

    public static void openInvoice(StaffHome staffHome, View view) {
        staffHome.launchInvoice(view);
    }

    public static void openStockManagement(StaffHome staffHome, View view) {
        staffHome.launchStockManagement(view);
    }

    public static void openRecycleBin(StaffHome staffHome, View view) {
        staffHome.launchRecycleBin(view);
    }

    public static void openExpense(StaffHome staffHome, View view) {
        staffHome.launchExpense(view);
    }

    /**
     * Records a new in-time for the staff member's attendance row. Hours are measured from the new
     * in-time to the existing out-time, so the new time should not be after the out-time.
     */
    public void updateInTime(long millisecond, String own, StaffModel staffModel) {
        // Example: an in-time at 0 ms and an out-time at 32,400,000 ms give 9 hours, which is
        // stored as the text "9".
        long totalWorkingHour = getHourDifference(millisecond, staffModel.getOutTime());
        String str = String.valueOf(totalWorkingHour);

        // The recalculated pay for that hour count is stored as text through String.valueOf on the
        // double, so it reads like "1200.0".
        double N = getChangeTime(staffModel.getTime_period(), "0", staffModel.getWorking_hour(), "0", "changeTime", staffModel, totalWorkingHour);
        String str3 = String.valueOf(N);

        // The attendance id fills both id arguments. A row id of 0 or less skips the Firebase
        // push, but the tab is still redrawn.
        long rowId = MyApplication.DA.addInTIme(staffModel.getAid(), millisecond, staffModel.getAid(), current_date_time(), str3, str);

        if (rowId > 0) {
            allItemsFragment.gtDate();
            try {
                String id = String.valueOf(staffModel.getId());
                String fb_id = MyApplication.DA.getStaffFbId(id);
                // The last path segment is the staff key. Example: "B1/StaffBook/k9" gives "k9".
                // The listener then skips the echo of this write. A null path throws, and the key
                // is cleared to "".
                String[] parts = fb_id.split("/");
                MyApplication.clientKeyFB = parts[parts.length - 1];
            } catch (Exception e) {
                MyApplication.clientKeyFB = "";
            }
            sendStafftoFirebase(MyApplication.DA);
        }
        allItemsFragment.gtDate();
    }

    /**
     * Mirror of updateInTime. Hours run from the stored in-time to the new out-time, and the same
     * recalculation, row write and Firebase push follow.
     */
    public void updateOutTime(long millisecond, String own, StaffModel staffModel) {
        long hourDifference = getHourDifference(staffModel.getInTime(), millisecond);
        String str = String.valueOf(hourDifference);

        double N = getChangeTime(staffModel.getTime_period(), "0", staffModel.getWorking_hour(), "0", "changeTime", staffModel, hourDifference);
        String str3 = String.valueOf(N);

        long rowId = MyApplication.DA.addOutTime(staffModel.getAid(), millisecond, staffModel.getAid(), current_date_time(), str3, str);

        if (rowId > 0) {
            allItemsFragment.gtDate();
            try {
                String id = String.valueOf(staffModel.getId());
                String fb_id = MyApplication.DA.getStaffFbId(id);
                String[] parts = fb_id.split("/");
                MyApplication.clientKeyFB = parts[parts.length - 1];
            } catch (Exception e) {
                MyApplication.clientKeyFB = "";
            }
            sendStafftoFirebase(MyApplication.DA);
        }
        allItemsFragment.gtDate();
    }

    /**
     * Same steps as the bottom-bar listeners in onCreate. The view argument is not read. It is
     * reached through the static click entry points below.
     */
    private void launchCashRegister(View view) {
        Intent intent = new Intent(StaffHome.this, CashRegisterActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void launchInvoice(View view) {
        Intent intent = new Intent(StaffHome.this, InvoiceActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void launchStockManagement(View view) {
        Intent intent = new Intent(StaffHome.this, StockManagementActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void launchRecycleBin(View view) {
        Intent intent = new Intent(StaffHome.this, RecycleBinNewActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void launchExpense(View view) {
        Intent intent = new Intent(StaffHome.this, ExpenseActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Parses text in the form year-month-day, then hours:minutes:seconds on a 24-hour clock, in
     * the device's default time zone, and returns epoch milliseconds.
     */
    public long datetimeToMilliseconds(String datetime) {
        // Create a SimpleDateFormat object with the correct format
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Parse the datetime string to a Date object
            Date date = sdf.parse(datetime);
            // Get the time in milliseconds
            return date.getTime();
        } catch (ParseException e) {
            String message = String.valueOf(e);
        }
        // Input that does not parse returns -1. That value is also a real instant, one millisecond
        // before the epoch, so callers cannot tell the two apart.
        return -1;
    }

    /**
     * Marks a new attendance entry. The date parameter carries the status, such as "a", "p" or
     * "isHalf", while the actual day comes from the attendance tab's date label.
     */
    public void markAttandance(StaffModel staffModel, String date, String sTime, String eTime, String totalOver, String amountOfOver, String overTime, String otSalary) {
        // Working hour of the staff
        Cursor cc = MyApplication.DA.getSingleStaff(staffModel.getId());
        // The working hour comes from the stored staff row. It falls back to "0" when the row is
        // missing, which makes a present mark's out-time equal its in-time.
        String time = "0";
        if (cc != null && cc.getCount() > 0) {
            time = DataHelper.getCursorString(cc, "working_hour");
        }
        if (cc != null)
            cc.close();
        double calculatedSalary;
        double paramDouble;
        double number = 0.0, outTimeToMS = 0.0;
        // Read-only access ("r") stops here with a toast, and nothing is written.
        if (getAccessLevel().equals("r")) {
            Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
        } else {
            // The tab shows dates like "Mon, 05 Feb 24". This turns that into the year-month-day
            // form used as the attendance key.
            String selectedDate = dateFormat_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", allItemsFragment.txtdate.getText().toString());

            String todaySalary = "0";
            // The number of days in the selected month is passed to the salary calculation, so a
            // monthly salary can be split into a daily amount.
            String numberofdays = monthlyDays(selectedDate);
            // For "a" and "p", the day's pay uses eTime and is also saved as todaySalary. Other
            // statuses use totalOver, and todaySalary stays "0".
            if (date.equals("a") || date.equals("p")) {
                calculatedSalary = CalculatetodaySalary(staffModel.getTime_period(), staffModel.getSalary(), staffModel.getWorking_hour(), eTime, date, numberofdays);
                todaySalary = String.valueOf(calculatedSalary);
            } else {
                calculatedSalary = CalculatetodaySalary(staffModel.getTime_period(), staffModel.getSalary(), staffModel.getWorking_hour(), totalOver, date, numberofdays);
            }

            // Present: the in-time is now and the out-time is now plus the working hours. Example:
            // "8" gives 8 × 3,600,000 = 28,800,000 ms later. time must parse as a number.
            if (date.equals("p")) {
                number = System.currentTimeMillis();
                paramDouble = Double.parseDouble(time);
                outTimeToMS = (paramDouble * 3600000) + number;

            } else if (date.equals("isHalf")) {
                // Half day: the hours are half of eTime. Example: eTime "8" gives 4 hours, so the
                // out-time is now plus 14,400,000 ms.
                number = System.currentTimeMillis();
                paramDouble = (Double.parseDouble(eTime)) / 2;
                outTimeToMS = (paramDouble * 3600000) + number;
            } else {
                // Other statuses store 0 hours, and the in-time and out-time stay 0.
                paramDouble = 0;
            }

            // The hours value is written as text from a double, so 8 hours is stored as "8.0".
            long rowIndex = MyApplication.DA.insertStaffAttandance(MyApplication.business_id, String.valueOf(calculatedSalary), totalOver, amountOfOver, String.valueOf(paramDouble), staffModel.getId(),
                    selectedDate, current_date_time(), overTime, MyApplication.serverTime, date, todaySalary, otSalary, number, outTimeToMS);
            // The Firebase sync runs only after a positive row index, which also names the new
            // attendance row in Firebase.
            if (rowIndex > 0) {
                try {
                    String id = String.valueOf(staffModel.getId());
                    String fb_id = MyApplication.DA.getStaffFbId(id);
                    String[] parts = fb_id.split("/");
                    MyApplication.clientKeyFB = parts[parts.length - 1];
                } catch (Exception e) {
                    MyApplication.clientKeyFB = "";
                }
                allItemsFragment.gtDate();
                // The client key is set before this call, so the listener ignores the echo. eTime
                // is passed where the row write had the hours value.
                SyncDataintoFireBase(String.valueOf(calculatedSalary), totalOver, amountOfOver,
                        eTime, staffModel.getId(), selectedDate, current_date_time(), overTime, MyApplication.serverTime, date, todaySalary, current_date_time(), String.valueOf(rowIndex));
            }

            allItemsFragment.gtDate();
        }
    }

    /**
     * Changes today's existing attendance entry to the status in paramString1. Here the working
     * hour falls back to "8" when the staff row cannot be read, not to "0".
     */
    public void markAttandanceUpdate(StaffModel contact, String paramString1, String late_time, String late_fine, String overhr) {
        Cursor cc = MyApplication.DA.getSingleStaff(contact.getId());
        String str = "8";
        if (cc != null && cc.getCount() > 0) {
            str = DataHelper.getCursorString(cc, "working_hour");
        }
        if (cc != null)
            cc.close();
        if (getAccessLevel().equals("r")) {
            Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
        } else {
            String selectedDate = dateFormat_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", allItemsFragment.txtdate.getText().toString());
            String numberofdays = monthlyDays(selectedDate);

            // The total salary is recalculated with status "p" whatever the new status is. The
            // day's pay in l follows the actual status.
            double t_salary = UpdatetodaySalary(contact.getTime_period(), "0", str, "0", "p", contact);

            double number = 0.0, outTimeToMS = 0.0;
            double l = CalculatetodaySalary(contact.getTime_period(), contact.getSalary(), str, overhr, paramString1, numberofdays);

            // The in-time and out-time follow the same rule as in markAttandance, but the half day
            // uses half of the stored working hours, not a passed-in value. Example: "8" gives a
            // 4-hour span.
            if (paramString1.equals("p")) {
                number = System.currentTimeMillis();
                double paramDouble2 = Double.parseDouble(str);
                outTimeToMS = (paramDouble2 * 3600000) + number;

            } else if (paramString1.equals("isHalf")) {
                number = System.currentTimeMillis();
                double paramDouble2 = Double.parseDouble(str) / 2;
                outTimeToMS = (paramDouble2 * 3600000) + number;
            } else {
                number = 0;
                outTimeToMS = 0;
            }

            // The stored overtime salary of the entry is passed through unchanged. Only the
            // status, pay, hours and times are replaced.
            long rowIndex = MyApplication.DA.AttandanceUpdate(MyApplication.business_id, String.valueOf(t_salary), contact.getaOvertime_salary(), str, contact.getId(), current_date_time(),
                    String.valueOf(l), MyApplication.serverTime, paramString1, late_time, number, outTimeToMS);

            // Unlike the other writers, only -1 counts as failure here, so a result of 0 still
            // syncs to Firebase.
            if (rowIndex != -1) {
                try {
                    String id = String.valueOf(contact.getId());
                    String fb_id = MyApplication.DA.getStaffFbId(id);
                    String[] parts = fb_id.split("/");
                    MyApplication.clientKeyFB = parts[parts.length - 1];
                } catch (Exception e) {
                    MyApplication.clientKeyFB = "";
                }
                // The existing Firebase id of the attendance entry is reused, so the update
                // overwrites that node and does not create a new one.
                UpdateFirebaseData(contact.getAfb_id(), String.valueOf(l), contact.getaOvertime_salary(), str, contact.getId(), current_date_time(),
                        String.valueOf(t_salary), MyApplication.serverTime, paramString1, late_time, contact.getUpdated_at(), String.valueOf(rowIndex));
            }
            allItemsFragment.gtDate();
        }
    }

    /**
     * Adds overtime to the staff member's current attendance entry. The hours are stored as the
     * text day and type joined by a colon. Example: "2" and "30" give "2:30".
     */
    public void addOverSalary(StaffModel staffModel, String day, String type, double salary) {

        double todaySalary = UpdatetodaySalary(staffModel.getTime_period(), "0", staffModel.getWorking_hour(), String.valueOf(salary), "addOver", staffModel);
        // The attendance id fills both id arguments. todaySalary holds the recalculated total that
        // includes the added overtime amount.
        long rowIndex = MyApplication.DA.AddOvertime(staffModel.getAid(), day + ":" + type, String.valueOf(salary), staffModel.getAid(),
                current_date_time(), String.valueOf(todaySalary));
        if (rowIndex > 0) {
            allItemsFragment.gtDate();
            try {
                String id = String.valueOf(staffModel.getId());
                String fb_id = MyApplication.DA.getStaffFbId(id);
                String[] parts = fb_id.split("/");
                MyApplication.clientKeyFB = parts[parts.length - 1];
            } catch (Exception e) {
                MyApplication.clientKeyFB = "";
            }
            UpdateFirebaseData(staffModel.getAfb_id(), staffModel.getTodaysalary(), String.valueOf(salary), day + ":" + type, staffModel.getId(),
                    current_date_time(), String.valueOf(todaySalary), MyApplication.serverTime, "addOver", staffModel.getAid(), staffModel.getUpdated_at(), String.valueOf(rowIndex));

        }
        allItemsFragment.gtDate();
    }

    /**
     * Adds a late fine to the current attendance entry. The late time is stored as day and
     * lateTime joined by a colon, as the overtime hours are.
     */
    public void addLateFine(StaffModel staffModel, String day, String lateTime, double lateFine) {
        String numberofdays = monthlyDays(dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", staffModel.getEntryDate()));
        // The fine is passed as text into the salary recalculation, which returns the adjusted
        // total stored with the entry.
        double todaySalary = UpdatetodaySalary(staffModel.getTime_period(), String.valueOf(lateFine), staffModel.getWorking_hour(), "0", "addlatefine", staffModel);
        long rowIndex = MyApplication.DA.AddLateFine(staffModel.getAid(), day + ":" + lateTime, String.valueOf(lateFine), staffModel.getAid(),
                current_date_time(), String.valueOf(todaySalary));
        if (rowIndex > 0) {
            allItemsFragment.gtDate();
            // The same last-segment client key rule as the inline blocks elsewhere, so the
            // listener skips this device's write.
            setOwnClientKey(String.valueOf(staffModel.getId()));
            UpdateFirebaseData(staffModel.getAfb_id(), staffModel.getTodaysalary(), String.valueOf(lateFine), day + ":" + lateTime, staffModel.getId(),
                    current_date_time(), String.valueOf(todaySalary), MyApplication.serverTime, "addlatefine", staffModel.getAid(), staffModel.getUpdated_at(), String.valueOf(rowIndex));
        }
        allItemsFragment.gtDate();
    }

    /**
     * Marks the current attendance entry as a paid leave. The day's pay is calculated with the
     * "isPaid" status and saved as both the entry salary and the Firebase amounts.
     */
    public void PaidLeaves(StaffModel staffModel) {
        String numberofdays = monthlyDays(dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", staffModel.getEntryDate()));
        double todaySalary = CalculatetodaySalary(staffModel.getTime_period(), staffModel.getSalary(), staffModel.getWorking_hour(), staffModel.getaOvertime_salary(), "isPaid", numberofdays);
        long rowIndex = MyApplication.DA.PaidLeave(staffModel.getAid(), current_date_time(), String.valueOf(todaySalary));
        if (rowIndex > 0) {
            allItemsFragment.gtDate();
            setOwnClientKey(String.valueOf(staffModel.getId()));
            // Empty strings stand in for the staff id, server time and attendance id in this
            // Firebase update, with "isPaid" as the change type.
            UpdateFirebaseData(staffModel.getAfb_id(), String.valueOf(todaySalary), staffModel.getaOvertime_salary(), staffModel.getWorking_hour(), "", current_date_time(), String.valueOf(todaySalary), "", "isPaid", "", staffModel.getUpdated_at(), String.valueOf(rowIndex));
        }
        allItemsFragment.gtDate();
    }

    /**
     * Removes the late fine or the overtime from the current attendance entry, depending on
     * removeflag.
     */
    public void DeleteOverTime(StaffModel staffModel, String removeflag) {
        double todysalary = 0, salary = 0;
        // The base day's pay is recalculated only for a present entry, with the working hours as
        // both hour arguments. Otherwise it stays 0.
        if (staffModel.getIsPresent() == 1) {
            String numberofdays = monthlyDays(dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", staffModel.getEntryDate()));
            todysalary = CalculatetodaySalary(staffModel.getTime_period(), staffModel.getSalary(), staffModel.getWorking_hour(), staffModel.getWorking_hour(), "p", numberofdays);
        }
        // "deletelatefine" recalculates with a zero fine. "deleteOverTime" keeps the stored fine
        // and zeroes the overtime. Any other flag leaves salary at 0 but still writes the row.
        if (removeflag.equals("deletelatefine")) {
            salary = UpdatetodaySalary(staffModel.getTime_period(), String.valueOf(0), staffModel.getWorking_hour(), "0", removeflag, staffModel);
        } else if (removeflag.equals("deleteOverTime")) {
            salary = UpdatetodaySalary(staffModel.getTime_period(), staffModel.getLate_fine(), staffModel.getWorking_hour(), String.valueOf(0), removeflag, staffModel);
        }
        // The flag goes to the database so it knows which column to clear. The two recalculated
        // amounts are saved with it.
        long rowIndex = MyApplication.DA.RemoveOverTime(staffModel.getAid(), current_date_time(), removeflag, String.valueOf(todysalary), String.valueOf(salary));
        if (rowIndex > 0) {
            try {
                String id = String.valueOf(staffModel.getId());
                String fb_id = MyApplication.DA.getStaffFbId(id);
                String[] parts = fb_id.split("/");
                MyApplication.clientKeyFB = parts[parts.length - 1];
            } catch (Exception e) {
                MyApplication.clientKeyFB = "";
            }
            allItemsFragment.gtDate();
            UpdateFirebaseData(staffModel.getAfb_id(), String.valueOf(todysalary), "0", "0", staffModel.getId(),
                    current_date_time(), String.valueOf(salary), MyApplication.serverTime, removeflag, staffModel.getAid(), staffModel.getUpdated_at(), String.valueOf(rowIndex));
        }
        allItemsFragment.gtDate();
    }

    /**
     * Opens the overtime sheet for one staff member with the tab's trimmed date text, unless the
     * access level is read-only.
     */
    public void openSheet(StaffModel staffModel) {
        if (getAccessLevel().equals("r")) {
            Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
        } else {
            String ss = DataHelper.getTrimmedText(allItemsFragment.txtdate);
            OverTimeBottomSheet overTimeBottomSheet = new OverTimeBottomSheet(staffModel, StaffHome.this, ss);
            overTimeBottomSheet.show(getSupportFragmentManager(), "OverTimeBottomSheet");
        }
    }

    /**
     * Opens the ledger of one staff member, passing its id, name, pay terms and Firebase path as
     * extras.
     */
    public void Intent(StaffModel staffModel) {
        Intent intent = new Intent(this, StaffLedger.class);
        intent.putExtra("aId", staffModel.getId());
        intent.putExtra("name", staffModel.getName());
        intent.putExtra("working_hour", staffModel.getWorking_hour());
        intent.putExtra("JoiningDate", staffModel.getJoiningDate());
        intent.putExtra("time_period", staffModel.getTime_period());
        intent.putExtra("salary", staffModel.getSalary());
        intent.putExtra("fb_id", staffModel.getFbId());
        String number = staffModel.getNumber();
        // A null or empty phone number is sent as "-", so the ledger always receives a printable
        // value.
        if (number != null && !number.isEmpty()) {
            intent.putExtra("number", staffModel.getNumber());
        } else {
            intent.putExtra("number", "-");
        }
        startActivity(intent);
    }

    /**
     * Marks the current attendance entry as a half day. It reads the working hour from the staff
     * row, or "8" when the row is missing.
     */
    public void HalfLeaves(StaffModel contact) {
        Cursor cc = MyApplication.DA.getSingleStaff(contact.getId());
        String str = "8";// Working hour
        if (cc != null && cc.getCount() > 0) {
            str = DataHelper.getCursorString(cc, "working_hour");
        }
        if (cc != null)
            cc.close();
        String numberofdays = monthlyDays(dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", contact.getEntryDate()));
        double t_salary = CalculatetodaySalary(contact.getTime_period(), contact.getSalary(), str, contact.getaOvertime_salary(), "isHalf", numberofdays);

        // The in-time is now. Example: a working hour of "8" halves to 4, so the out-time is now
        // plus 14,400,000 ms, and 4.0 is stored as the hours.
        double number = System.currentTimeMillis(), outTimeToMS1 = 0.0;

        // The working hour must parse as a number, or this throws before anything is written.
        double paramDouble2 = (Double.parseDouble(str)) / 2;
        outTimeToMS1 = (paramDouble2 * 3600000) + number;
        long rowIndex = MyApplication.DA.halfLeave(contact.getAid(), current_date_time(), String.valueOf(t_salary), number, outTimeToMS1, String.valueOf(paramDouble2));
        if (rowIndex > 0) {
            allItemsFragment.gtDate();
            setOwnClientKey(String.valueOf(contact.getId()));
            UpdateFirebaseData(contact.getAfb_id(), String.valueOf(t_salary), contact.getaOvertime_salary(), str, "",
                    current_date_time(), String.valueOf(t_salary), "", "isHalf", "", contact.getUpdated_at(), String.valueOf(rowIndex));
        }
        allItemsFragment.gtDate();
    }

    /**
     * Sets MyApplication.clientKeyFB to the last segment of the staff member's Firebase path. Any
     * failure, such as a null path, clears it to "". Several writers run this same logic inline.
     */
    private void setOwnClientKey(String staffId) {
        try {
            String fb_id = MyApplication.DA.getStaffFbId(staffId);
            String[] parts = fb_id.split("/");
            MyApplication.clientKeyFB = parts[parts.length - 1];
        } catch (Exception e) {
            MyApplication.clientKeyFB = "";
        }
    }

    /**
     * Hides the soft keyboard for the given activity's window.
     */
    public void hideKeyboard(Activity paramActivity) {
        InputMethodManager inputMethodManager = (InputMethodManager) paramActivity.getSystemService(INPUT_METHOD_SERVICE);
        View view = paramActivity.getCurrentFocus();
        // When nothing has focus, a new View is created so there is still a view to take a window
        // token from.
        if (view == null)
            view = new View(paramActivity);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Starts the two-phase Firebase sync: a live child listener that waits on itemAdded, and a
     * one-time read of all staff that is merged in the background.
     */
    private void fetchingFB() {
        // It needs a phone number, since the data lives under it, a network connection and a
        // Firebase business key. Without any of these it returns before a listener is attached.
        if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty() || !isOnline())
            return;

        String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
        if (businessFbId == null || businessFbId.isEmpty())
            return;

        // Listening to new items added on firebase
        itemAdded = false;
        // The live reference covers the business's StaffBook node under the user's phone number.
        // Clearing itemAdded first makes the initial burst of added children get ignored.
        reference = ViewUtils.childPath(FirebaseDatabase.getInstance()
                .getReference("Users"), MyApplication.phone_without_plus, "Business", businessFbId, "StaffBook");
        // Firebase reports every existing child as added when the listener attaches. With
        // itemAdded still false, those are dropped, and the bulk merge handles them.
        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                if (!snapshot.exists() || !itemAdded)
                    return;

                String clientKey = snapshot.getKey();

                // Skip changes made by this device
                if (clientKey == null || clientKey.equals(MyApplication.clientKeyFB))
                    return;

                // Each live add or change is merged one staff member at a time, on the thread that
                // delivers the Firebase callback.
                String businessId = MyApplication.business_id;
                matchClientWithFirebase(snapshot, businessId);

            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                // The payload size is counted before the itemAdded gate, so changes during the
                // initial merge still add to "staffChildData".
                if (!snapshot.exists())
                    return;

                try {
                    // Setting download data
                    if (isCountDownload) {
                        int prevData = SharedPreferenceClass.getIntegerValue("staffChildData", 0);
                        String strStaffs = snapshot.toString();
                        SharedPreferenceClass.setIntegerValue("staffChildData", prevData + strStaffs.length());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Changes arriving before the bulk merge finishes are not applied here. They are
                // expected to be covered by the one-time read.
                if (!itemAdded)
                    return;

                String clientKey = snapshot.getKey();

                // Skip changes made by this device
                if (clientKey == null || clientKey.equals(MyApplication.clientKeyFB))
                    return;

                String businessId = MyApplication.business_id;
                matchClientWithFirebase(snapshot, businessId);
            }

            // Removals are not mirrored. Deletion reaches the local database only through a
            // "deleted" child inside a staff node.
            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        // The live listener is attached before the one-time read is requested.
        reference.addChildEventListener(childEventListener);

        // One-time read of all staff of the business
        DatabaseReference ref = ViewUtils.childPath(FirebaseDatabase.getInstance()
                .getReference("Users"), MyApplication.phone_without_plus, "Business", businessFbId, "StaffBook");
        // A separate reference to the same path serves the one-time read whose result seeds the
        // local database.
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The listener is removed inside its own callback, which has no further effect
                // since a single-value listener fires only once.
                ref.removeEventListener(this);

                // An empty StaffBook has nothing to merge, so live events are enabled at once.
                if (!snapshot.exists()) {
                    itemAdded = true;
                    return;
                }

                // Merging runs in BusinessSync off the UI thread. itemAdded turns true only when
                // that task completes.
                matchBusinessWithFirebase(snapshot);
            }

            // On a cancelled read, itemAdded stays false, so live adds and changes are ignored for
            // the life of this screen.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /**
     * Applies one staff node from Firebase to the local database: staff fields, then its
     * Attendance and Salary children. It matches rows by their full Firebase path.
     */
    private void matchClientWithFirebase(DataSnapshot snapshot, String businessId) {
        try {
            // The business key rebuilds the path form "business/StaffBook/key" that local rows
            // store as fb_id.
            String businessFbId = MyApplication.DA.getBusinessFbId(businessId);
            if (businessFbId == null || businessFbId.isEmpty())
                return;

            String clientKey = snapshot.getKey();
            String name, phone = "", bankId = "", bankName = "", accNumber = "", salary = "0", workingHour = "0";
            if (clientKey == null || clientKey.isEmpty())
                return;

            // A missing name is kept as null. That blocks both inserting a new staff member and
            // changing the fields of an existing one.
            name = snapshot.hasChild("name") ? snapshot.child("name").getValue().toString() : null;
            phone = snapshot.hasChild("phone") ? snapshot.child("phone").getValue().toString() : "";
            bankId = snapshot.hasChild("accId") ? snapshot.child("accId").getValue().toString() : "";
            bankName = snapshot.hasChild("bankName") ? snapshot.child("bankName").getValue().toString() : "";
            accNumber = snapshot.hasChild("accNumber") ? snapshot.child("accNumber").getValue().toString() : "";
            String entryDate = snapshot.hasChild("joiningDate") ? snapshot.child("joiningDate").getValue().toString() : "";
            salary = snapshot.hasChild("salary") ? snapshot.child("salary").getValue().toString() : "0";
            String timePeriod = snapshot.hasChild("type") ? snapshot.child("type").getValue().toString() : "";
            String cnic = snapshot.hasChild("cnic") ? snapshot.child("cnic").getValue().toString() : "";
            String remarks = snapshot.hasChild("remarks") ? snapshot.child("remarks").getValue().toString() : "";
            workingHour = snapshot.hasChild("workinghour") ? snapshot.child("workinghour").getValue().toString() : "0";
            // A missing created_at becomes now, and a missing updated_at copies created_at, so
            // these fields are never empty in the comparison.
            String createdAt = snapshot.hasChild("created_at") ? snapshot.child("created_at").getValue().toString() : current_date_time();
            String updatedAt = snapshot.hasChild("updated_at") ? snapshot.child("updated_at").getValue().toString() : createdAt;

            String fbId = businessFbId + "/" + "StaffBook" + "/" + clientKey;
            // A non-empty result means the staff member already exists locally. Only the first
            // match is used.
            ArrayList<StaffModel> staffs = MyApplication.DA.getStaffWithFbId(fbId);

            if (staffs != null && staffs.size() > 0) {
                // A "deleted" child marks the local staff row deleted. The field update below
                // still runs for that row.
                if (snapshot.hasChild("deleted")) {
                    try {
                        MyApplication.DA.updateDeletedStaff(fbId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Null phone, CNIC and remarks in the local row become "", so they compare equal
                // to missing Firebase fields.
                String id = staffs.get(0).getId();
                String tmpPhone = staffs.get(0).getNumber();
                if (tmpPhone == null)
                    tmpPhone = "";
                String tmpCnic = staffs.get(0).getCnic();
                if(tmpCnic == null)
                    tmpCnic = "";
                String tmpRemarks = staffs.get(0).getRemarks();
                if(tmpRemarks == null)
                    tmpRemarks = "";

                // Update only if data is changed
                if (name != null && !name.isEmpty()) {
                    // Any single difference in the compared fields rewrites the whole row. The
                    // joining date is written but not compared.
                    if (!name.equals(staffs.get(0).getName()) || !phone.equals(tmpPhone) || !cnic.equals(tmpCnic) || !remarks.equals(tmpRemarks)
                            || !timePeriod.equals(staffs.get(0).getTime_period()) || !salary.equals(staffs.get(0).getSalary())
                            || !workingHour.equals(staffs.get(0).getWorking_hour()) || !createdAt.equals(staffs.get(0).getCreated_at())
                            || !updatedAt.equals(staffs.get(0).getUpdated_at())) {
                        try {
                            MyApplication.DA.UpdateStaffFromFirebase(id, name, phone, salary,
                                    workingHour, entryDate, timePeriod, createdAt, updatedAt, cnic, remarks);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Attendance children are merged against all local attendance rows of this staff
                // member, loaded once before the loop.
                if (snapshot.hasChild("Attendance")) {
                    String entryDate2 = "";
                    double isAbsent = 0, isPresent = 0;
                    String workingHour2 = "0", totalSalary = "0", salary2 = "0",
                            overTimeSalary = "0", overTimeHour = "0", lateFine = "0", lateTime = "0", createdAt2 = "", updatedAt2 = "";
                    // This loaded list is not refreshed inside the loop, so rows inserted during
                    // the loop are not found by later lookups in the same pass.
                    ArrayList<StaffModel> attandance = MyApplication.DA.getStaffAttendance(id);
                    for (DataSnapshot s : snapshot.child("Attendance").getChildren()) {
                        String fbKey = s.getKey();
                        if (fbKey == null || fbKey.isEmpty())
                            continue;

                        // Attendance defaults: a missing entryDate becomes now, created_at falls
                        // back to entryDate, and updated_at falls back to created_at.
                        entryDate2 = s.hasChild("entryDate") ? s.child("entryDate").getValue().toString() : current_date_time();
                        // The presence flags depend only on whether the key exists, not on its
                        // value. A stored false still counts as 1.
                        isAbsent = s.hasChild("isAbsent") ? 1 : 0;
                        isPresent = s.hasChild("isPresent") ? 1 : 0;
                        int isPaid = s.hasChild("isPaid") ? 1 : 0;
                        overTimeHour = s.hasChild("overtime_hour") ? s.child("overtime_hour").getValue().toString() : "0";
                        overTimeSalary = s.hasChild("overtime_salary") ? s.child("overtime_salary").getValue().toString() : "0";
                        salary2 = s.hasChild("todaySalary") ? s.child("todaySalary").getValue().toString() : "0";
                        totalSalary = s.hasChild("totalSalary") ? s.child("totalSalary").getValue().toString() : "0";
                        lateFine = s.hasChild("late_fine") ? s.child("late_fine").getValue().toString() : "0";
                        lateTime = s.hasChild("late_time") ? s.child("late_time").getValue().toString() : "0";
                        workingHour2 = s.hasChild("workingHour") ? s.child("workingHour").getValue().toString() : "0";
                        createdAt2 = s.hasChild("created_at") ? s.child("created_at").getValue().toString() : entryDate2;
                        updatedAt2 = s.hasChild("updated_at") ? s.child("updated_at").getValue().toString() : createdAt2;

                        // Example: "B1/StaffBook/k9" and attendance key "a3" give
                        // "B1/StaffBook/k9/Attendance/a3", the fb_id stored on the local
                        // attendance row.
                        String fbIdAttendance = fbId + "/" + "Attendance" + "/" + fbKey;

                        // A linear search finds the local row with this exact path. -1 means it
                        // does not exist yet.
                        int indexAttendance = -1;
                        for (int i = 0; i < attandance.size(); i++) {
                            if (fbIdAttendance.equals(attandance.get(i).getFbId())) {
                                indexAttendance = i;
                                break;
                            }
                        }

                        if (indexAttendance > -1) {
                            try {
                                // A "deleted" child only sets the deleted flag here. The change
                                // check below still runs and may rewrite the other fields.
                                if (s.hasChild("deleted")) {
                                    MyApplication.DA.updateDeletedAttendance(fbIdAttendance);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String id1 = attandance.get(indexAttendance).getId();
                            // Null working hour, late time and overtime hour become "" so they can
                            // be compared. A Firebase default of "0" then counts as a change
                            // against a null local value.
                            String wHour = attandance.get(indexAttendance).getWorking_hour();
                            wHour = wHour == null ? "" : wHour;
                            String lateTime1 = attandance.get(indexAttendance).getLate_time();
                            lateTime1 = lateTime1 == null ? "" : lateTime1;
                            String ooverTimeHour = attandance.get(indexAttendance).getaOvertime_hour();
                            ooverTimeHour = ooverTimeHour == null ? "" : ooverTimeHour;

                            // Update attendance only if data is changed
                            if (!entryDate2.equals(attandance.get(indexAttendance).getEntryDate()) || isPresent != attandance.get(indexAttendance).getIsPresent()
                                    || isAbsent != attandance.get(indexAttendance).getIsAbsent() || isPaid != attandance.get(indexAttendance).getIsPdid()
                                    || !workingHour2.equals(wHour) || !salary2.equals(attandance.get(indexAttendance).getTodaysalary())
                                    || !totalSalary.equals(attandance.get(indexAttendance).getTotalSalary()) || !lateFine.equals(attandance.get(indexAttendance).getLate_fine())
                                    || !lateTime.equals(lateTime1) || !overTimeSalary.equals(attandance.get(indexAttendance).getaOvertime_salary())
                                    || !overTimeHour.equals(ooverTimeHour) || !createdAt2.equals(attandance.get(indexAttendance).getCreated_at())
                                    || !updatedAt2.equals(attandance.get(indexAttendance).getUpdated_at())) {
                                try {
                                    MyApplication.DA.updateAttendanceFromFirebase(id1,
                                            isPresent > 0, isAbsent > 0, isPaid > 0, workingHour2, totalSalary, salary2,
                                            lateFine, lateTime, overTimeSalary, overTimeHour, entryDate2, createdAt2, updatedAt2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // An attendance entry with no local row is inserted under the local
                            // staff id, with its deleted flag taken from whether a "deleted" child
                            // exists.
                            if (s.hasChild("deleted")) {
                                MyApplication.DA.insertAttandanceFromFirebase(MyApplication.business_id, id, salary2, totalSalary,
                                        workingHour2, overTimeHour, entryDate2, isAbsent > 0, isPresent > 0, isPaid > 0, fbIdAttendance, createdAt2,
                                        updatedAt2, lateFine, overTimeSalary, lateTime, true);
                            } else {
                                MyApplication.DA.insertAttandanceFromFirebase(MyApplication.business_id, id, salary2, totalSalary,
                                        workingHour2, overTimeHour, entryDate2, isAbsent > 0, isPresent > 0, isPaid > 0, fbIdAttendance, createdAt2,
                                        updatedAt2, lateFine, overTimeSalary, lateTime, false);
                            }
                        }
                    }
                }

                // Salary payments are merged the same way as attendance: path match, deleted flag,
                // change check, or insert.
                if (snapshot.hasChild("Salary")) {
                    ArrayList<StaffModel> payment = MyApplication.DA.getStaffPayment(id);
                    for (DataSnapshot s : snapshot.child("Salary").getChildren()) {
                        String fbKey = s.getKey();
                        String amount = s.hasChild("amount") ? s.child("amount").getValue().toString() : "0";
                        String paymentDate = s.hasChild("paymentDate") ? s.child("paymentDate").getValue().toString() : "";
                        String details = s.hasChild("details") ? s.child("details").getValue().toString() : "";
                        // String.valueOf on a missing value gives "null", which parses as false.
                        // Example: no isAdvance key gives 0, and true gives 1.
                        int isAllowance = Boolean.parseBoolean(String.valueOf(s.child("isAdvance").getValue())) ? 1 : 0;
                        String created_at = s.hasChild("created_at") ? s.child("created_at").getValue().toString() : current_date_time();
                        String updated_at = s.hasChild("updated_at") ? s.child("updated_at").getValue().toString() : created_at;

                        // The payment path mirrors the attendance path form with "Salary" as the
                        // middle segment.
                        String fbIdPayment = fbId + "/" + "Salary" + "/" + fbKey;

                        int paymentIndex = -1;
                        for (int i = 0; i < payment.size(); i++) {
                            if (fbIdPayment.equals(payment.get(i).getFbId())) {
                                paymentIndex = i;
                                break;
                            }
                        }

                        // An existing payment is compared on amount, date, details and both
                        // timestamps, and rewritten only when one of them differs.
                        if (paymentIndex > -1) {
                            try {
                                if (s.hasChild("deleted")) {
                                    MyApplication.DA.updateDeletedSalary(fbIdPayment);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            String id2 = payment.get(paymentIndex).getId();
                            String details1 = payment.get(paymentIndex).getDetails();
                            details1 = details1 == null ? "" : details1;

                            // Update only if data is changed
                            if (!amount.equals(payment.get(paymentIndex).getAmount()) || !paymentDate.equals(payment.get(paymentIndex).getPaymentDate())
                                    || !details.equals(details1) || !created_at.equals(payment.get(paymentIndex).getCreated_at())
                                    || !updated_at.equals(payment.get(paymentIndex).getUpdated_at())) {
                                try {
                                    MyApplication.DA.updateSalaryFromFirebase(id2, amount, details,
                                            paymentDate, created_at, updated_at);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // The advance flag is passed as a boolean only when inserting a
                            // payment that is not yet stored locally.
                            if (s.hasChild("deleted")) {
                                MyApplication.DA.insertSalaryFromFirebase(MyApplication.business_id, id, amount, paymentDate,
                                        details, fbIdPayment, created_at, updated_at, true, isAllowance == 1);
                            } else {
                                MyApplication.DA.insertSalaryFromFirebase(MyApplication.business_id, id, amount, paymentDate,
                                        details, fbIdPayment, created_at, updated_at, false, isAllowance == 1);
                            }
                        }
                    }
                }
            } else if (name != null && !name.isEmpty()) {
                // Insert if item is not already inserted in local database
                long dataId;
                // A new staff member is inserted with entryDate filling both date arguments. Its
                // deleted flag follows whether a "deleted" child exists.
                if (snapshot.hasChild("deleted")) {
                    dataId = MyApplication.DA.insertStaffFromFirebase(Integer.parseInt(MyApplication.business_id), name, phone, entryDate,
                            timePeriod, entryDate, fbId, createdAt, updatedAt, true, salary, workingHour,
                            bankId, bankName, accNumber, cnic, remarks);
                } else {
                    dataId = MyApplication.DA.insertStaffFromFirebase(Integer.parseInt(MyApplication.business_id), name, phone, entryDate,
                            timePeriod, entryDate, fbId, createdAt, updatedAt, false, salary, workingHour,
                            bankId, bankName, accNumber, cnic, remarks);
                }

                // Child rows are inserted only after the staff insert returns an id, and they are
                // tied to the new staff member through that id.
                if (dataId > -1) {
                    if (snapshot.hasChild("Attendance")) {
                        String entryDate2 = "";
                        double isAbsent = 0, isPresent = 0;
                        String workingHour2 = "0", totalSalary = "0", todaySalary = "0",
                                overTimeSalary = "0", overTimeHour = "0", lateFine = "0", lateTime = "0", createdAt2 = "", updatedAt2 = "";
                        for (DataSnapshot s : snapshot.child("Attendance").getChildren()) {
                            String fbKey = s.getKey();
                            if (fbKey == null || fbKey.isEmpty())
                                continue;

                            entryDate2 = s.hasChild("entryDate") ? s.child("entryDate").getValue().toString() : current_date_time();
                            isAbsent = s.hasChild("isAbsent") ? 1 : 0;
                            isPresent = s.hasChild("isPresent") ? 1 : 0;
                            int isPaid = s.hasChild("isPaid") ? 1 : 0;
                            overTimeHour = s.hasChild("overtime_hour") ? s.child("overtime_hour").getValue().toString() : "0";
                            overTimeSalary = s.hasChild("overtime_salary") ? s.child("overtime_salary").getValue().toString() : "0";
                            todaySalary = s.hasChild("todaySalary") ? s.child("todaySalary").getValue().toString() : "0";
                            totalSalary = s.hasChild("totalSalary") ? s.child("totalSalary").getValue().toString() : "0";
                            lateFine = s.hasChild("late_fine") ? s.child("late_fine").getValue().toString() : "0";
                            lateTime = s.hasChild("late_time") ? s.child("late_time").getValue().toString() : "0";
                            workingHour2 = s.hasChild("workingHour") ? s.child("workingHour").getValue().toString() : "0";
                            createdAt2 = s.hasChild("created_at") ? s.child("created_at").getValue().toString() : entryDate2;
                            updatedAt2 = s.hasChild("updated_at") ? s.child("updated_at").getValue().toString() : createdAt2;

                            String fbIdAttendance = fbId + "/" + "Attendance" + "/" + fbKey;

                            // Insert into Attendance table
                            if (s.hasChild("deleted")) {
                                MyApplication.DA.insertAttandanceFromFirebase(MyApplication.business_id,
                                        String.valueOf(dataId), todaySalary, totalSalary, workingHour2, overTimeHour,
                                        entryDate2, isAbsent > 0, isPresent > 0, isPaid > 0, fbIdAttendance, createdAt2, updatedAt2,
                                        lateFine, overTimeSalary, lateTime, true);
                            } else {
                                MyApplication.DA.insertAttandanceFromFirebase(MyApplication.business_id,
                                        String.valueOf(dataId), todaySalary, totalSalary, workingHour2, overTimeHour,
                                        entryDate2, isAbsent > 0, isPresent > 0, isPaid > 0, fbIdAttendance, createdAt2, updatedAt2,
                                        lateFine, overTimeSalary, lateTime, false);
                            }
                        }
                    }

                    if (snapshot.hasChild("Salary")) {
                        String amount = "", details = "", paymentDate = "", created_at = "", updated_at = "";
                        for (DataSnapshot s : snapshot.child("Salary").getChildren()) {
                            String fbKey = s.getKey();

                            amount = s.hasChild("amount") ? s.child("amount").getValue().toString() : "0";
                            // Missing paymentDate and details are passed as null in this branch,
                            // while the existing-staff branch uses empty strings.
                            paymentDate = s.hasChild("paymentDate") ? s.child("paymentDate").getValue().toString() : null;
                            details = s.hasChild("details") ? s.child("details").getValue().toString() : null;
                            int isAllowance = Boolean.parseBoolean(String.valueOf(s.child("isAdvance").getValue())) ? 1 : 0;
                            created_at = s.hasChild("created_at") ? s.child("created_at").getValue().toString() : current_date_time();
                            updated_at = s.hasChild("updated_at") ? s.child("updated_at").getValue().toString() : created_at;

                            String fbIdPayment = fbId + "/" + "Salary" + "/" + fbKey;

                            if (s.hasChild("deleted")) {
                                MyApplication.DA.insertSalaryFromFirebase(MyApplication.business_id, String.valueOf(dataId), amount,
                                        paymentDate, details, fbIdPayment, created_at, updated_at, true, isAllowance == 1);
                            } else {
                                MyApplication.DA.insertSalaryFromFirebase(MyApplication.business_id, String.valueOf(dataId), amount,
                                        paymentDate, details, fbIdPayment, created_at, updated_at, false, isAllowance == 1);
                            }
                        }
                    }
                }
            }

            // The tab is redrawn after every merged node. Errors anywhere above are printed, and
            // the redraw is skipped.
            allItemsFragment.gtDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any earlier merge task is cancelled before a new one starts, so its onPostExecute does not
     * fire and only the newest task sets itemAdded.
     */
    private void matchBusinessWithFirebase(DataSnapshot snapshot) {
        if (businessSync != null)
            businessSync.cancel(true);

        businessSync = new BusinessSync(snapshot);
        businessSync.execute();
    }

    /**
     * Background merge of the whole StaffBook snapshot. It uses the same per-staff rules as
     * matchClientWithFirebase, but skips nodes with no name and does not redraw per node.
     */
    public class BusinessSync extends AsyncTask<Void, Void, Void> {

        private final DataSnapshot snapshot;

        public BusinessSync(DataSnapshot snapshot) {
            this.snapshot = snapshot;
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Setting download data
                if (isCountDownload) {
                    // The bulk read's size is counted as twice its text length and added to
                    // "staffData".
                    int prevData = SharedPreferenceClass.getIntegerValue("staffData", 0);
                    String strStaffs = snapshot.toString();
                    SharedPreferenceClass.setIntegerValue("staffData", prevData + (strStaffs.length() * 2));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // If the business has no Firebase key, the task returns early. onPostExecute still
                // runs and opens the itemAdded gate.
                String businessId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                if (businessId == null || businessId.isEmpty())
                    return null;

                // Inside the loop, snapshot refers to one staff child. The loop header reads the
                // task's field before the loop variable comes into scope.
                for (DataSnapshot snapshot : snapshot.getChildren()) {
                    String clientKey = snapshot.getKey();
                    String name, phone = "", bankId = "", bankName = "", accNumber = "", salary = "0", workingHour = "0";

                    // Children with an empty key are skipped without ending the loop. An
                    // exception, however, ends the whole merge, since the try wraps the entire
                    // loop.
                    if (clientKey == null || clientKey.isEmpty())
                        continue;

                    name = snapshot.hasChild("name") ? snapshot.child("name").getValue().toString() : null;
                    phone = snapshot.hasChild("phone") ? snapshot.child("phone").getValue().toString() : "";
                    bankId = snapshot.hasChild("accId") ? snapshot.child("accId").getValue().toString() : "";
                    bankName = snapshot.hasChild("bankName") ? snapshot.child("bankName").getValue().toString() : "";
                    accNumber = snapshot.hasChild("accNumber") ? snapshot.child("accNumber").getValue().toString() : "";
                    String entryDate = snapshot.hasChild("joiningDate") ? snapshot.child("joiningDate").getValue().toString() : "";
                    salary = snapshot.hasChild("salary") ? snapshot.child("salary").getValue().toString() : "0";
                    String timePeriod = snapshot.hasChild("type") ? snapshot.child("type").getValue().toString() : "";
                    String cnic = snapshot.hasChild("cnic") ? snapshot.child("cnic").getValue().toString() : "";
                    String remarks = snapshot.hasChild("remarks") ? snapshot.child("remarks").getValue().toString() : "";
                    workingHour = snapshot.hasChild("workinghour") ? snapshot.child("workinghour").getValue().toString() : "0";
                    String createdAt = snapshot.hasChild("created_at") ? snapshot.child("created_at").getValue().toString() : current_date_time();
                    String updatedAt = snapshot.hasChild("updated_at") ? snapshot.child("updated_at").getValue().toString() : createdAt;

                    String fbId = businessId + "/" + "StaffBook" + "/" + clientKey;
                    ArrayList<StaffModel> staffs = MyApplication.DA.getStaffWithFbId(fbId);

                    // An existing staff member takes the same deleted-flag, change-check and child
                    // merge path as in matchClientWithFirebase.
                    if (staffs != null && staffs.size() > 0) {
                        if (snapshot.hasChild("deleted")) {
                            try {
                                MyApplication.DA.updateDeletedStaff(fbId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        String id = staffs.get(0).getId();
                        String tmpPhone = staffs.get(0).getNumber();
                        if (tmpPhone == null)
                            tmpPhone = "";
                        String tmpCnic = staffs.get(0).getCnic();
                        if(tmpCnic == null)
                            tmpCnic = "";
                        String tmpRemarks = staffs.get(0).getRemarks();
                        if(tmpRemarks == null)
                            tmpRemarks = "";

                        // Update only if data is changed
                        if (name != null && !name.isEmpty()) {
                            if (!name.equals(staffs.get(0).getName()) || !phone.equals(tmpPhone) || !cnic.equals(tmpCnic) || !remarks.equals(tmpRemarks)
                                    || !timePeriod.equals(staffs.get(0).getTime_period()) || !salary.equals(staffs.get(0).getSalary())
                                    || !workingHour.equals(staffs.get(0).getWorking_hour()) || !createdAt.equals(staffs.get(0).getCreated_at())
                                    || !updatedAt.equals(staffs.get(0).getUpdated_at())) {
                                try {
                                    MyApplication.DA.UpdateStaffFromFirebase(id, name, phone, salary,
                                            workingHour, entryDate, timePeriod, createdAt, updatedAt, cnic, remarks);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // The local attendance list is loaded once per staff member and searched
                        // by full path for every Firebase attendance child.
                        if (snapshot.hasChild("Attendance")) {
                            String entryDate2 = "";
                            double isAbsent = 0, isPresent = 0;
                            String workingHour2 = "0", totalSalary = "0", salary2 = "0",
                                    overTimeSalary = "0", overTimeHour = "0", lateFine = "0", lateTime = "0", createdAt2 = "", updatedAt2 = "";
                            ArrayList<StaffModel> attandance = MyApplication.DA.getStaffAttendance(id);
                            for (DataSnapshot s : snapshot.child("Attendance").getChildren()) {
                                String fbKey = s.getKey();
                                if (fbKey == null || fbKey.isEmpty())
                                    continue;

                                entryDate2 = s.hasChild("entryDate") ? s.child("entryDate").getValue().toString() : current_date_time();
                                isAbsent = s.hasChild("isAbsent") ? 1 : 0;
                                isPresent = s.hasChild("isPresent") ? 1 : 0;
                                int isPaid = s.hasChild("isPaid") ? 1 : 0;
                                overTimeHour = s.hasChild("overtime_hour") ? s.child("overtime_hour").getValue().toString() : "0";
                                overTimeSalary = s.hasChild("overtime_salary") ? s.child("overtime_salary").getValue().toString() : "0";
                                salary2 = s.hasChild("todaySalary") ? s.child("todaySalary").getValue().toString() : "0";
                                totalSalary = s.hasChild("totalSalary") ? s.child("totalSalary").getValue().toString() : "0";
                                lateFine = s.hasChild("late_fine") ? s.child("late_fine").getValue().toString() : "0";
                                lateTime = s.hasChild("late_time") ? s.child("late_time").getValue().toString() : "0";
                                workingHour2 = s.hasChild("workingHour") ? s.child("workingHour").getValue().toString() : "0";
                                createdAt2 = s.hasChild("created_at") ? s.child("created_at").getValue().toString() : entryDate2;
                                updatedAt2 = s.hasChild("updated_at") ? s.child("updated_at").getValue().toString() : createdAt2;

                                String fbIdAttendance = fbId + "/" + "Attendance" + "/" + fbKey;

                                int indexAttendance = -1;
                                for (int i = 0; i < attandance.size(); i++) {
                                    if (fbIdAttendance.equals(attandance.get(i).getFbId())) {
                                        indexAttendance = i;
                                        break;
                                    }
                                }

                                if (indexAttendance > -1) {
                                    try {
                                        if (s.hasChild("deleted")) {
                                            MyApplication.DA.updateDeletedAttendance(fbIdAttendance);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    String id1 = attandance.get(indexAttendance).getId();
                                    String wHour = attandance.get(indexAttendance).getWorking_hour();
                                    wHour = wHour == null ? "" : wHour;
                                    String lateTime1 = attandance.get(indexAttendance).getLate_time();
                                    lateTime1 = lateTime1 == null ? "" : lateTime1;
                                    String ooverTimeHour = attandance.get(indexAttendance).getaOvertime_hour();
                                    ooverTimeHour = ooverTimeHour == null ? "" : ooverTimeHour;

                                    // Update attendance only if data is changed
                                    if (!entryDate2.equals(attandance.get(indexAttendance).getEntryDate()) || isPresent != attandance.get(indexAttendance).getIsPresent()
                                            || isAbsent != attandance.get(indexAttendance).getIsAbsent() || isPaid != attandance.get(indexAttendance).getIsPdid()
                                            || !workingHour2.equals(wHour) || !salary2.equals(attandance.get(indexAttendance).getTodaysalary())
                                            || !totalSalary.equals(attandance.get(indexAttendance).getTotalSalary()) || !lateFine.equals(attandance.get(indexAttendance).getLate_fine())
                                            || !lateTime.equals(lateTime1) || !overTimeSalary.equals(attandance.get(indexAttendance).getaOvertime_salary())
                                            || !overTimeHour.equals(ooverTimeHour) || !createdAt2.equals(attandance.get(indexAttendance).getCreated_at())
                                            || !updatedAt2.equals(attandance.get(indexAttendance).getUpdated_at())) {
                                        try {
                                            MyApplication.DA.updateAttendanceFromFirebase(id1,
                                                    isPresent > 0, isAbsent > 0, isPaid > 0, workingHour2, totalSalary, salary2,
                                                    lateFine, lateTime, overTimeSalary, overTimeHour, entryDate2, createdAt2, updatedAt2);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    if (s.hasChild("deleted")) {
                                        MyApplication.DA.insertAttandanceFromFirebase(MyApplication.business_id, id, salary2, totalSalary,
                                                workingHour2, overTimeHour, entryDate2, isAbsent > 0, isPresent > 0, isPaid > 0, fbIdAttendance, createdAt2,
                                                updatedAt2, lateFine, overTimeSalary, lateTime, true);
                                    } else {
                                        MyApplication.DA.insertAttandanceFromFirebase(MyApplication.business_id, id, salary2, totalSalary,
                                                workingHour2, overTimeHour, entryDate2, isAbsent > 0, isPresent > 0, isPaid > 0, fbIdAttendance, createdAt2,
                                                updatedAt2, lateFine, overTimeSalary, lateTime, false);
                                    }
                                }
                            }
                        }

                        // Payments are merged against the local payment list loaded once for this
                        // staff member.
                        if (snapshot.hasChild("Salary")) {
                            ArrayList<StaffModel> payment = MyApplication.DA.getStaffPayment(id);
                            for (DataSnapshot s : snapshot.child("Salary").getChildren()) {
                                String fbKey = s.getKey();
                                String amount = s.hasChild("amount") ? s.child("amount").getValue().toString() : "0";
                                String paymentDate = s.hasChild("paymentDate") ? s.child("paymentDate").getValue().toString() : "";
                                int isAllowance = Boolean.parseBoolean(String.valueOf(s.child("isAdvance").getValue())) ? 1 : 0;
                                String details = s.hasChild("details") ? s.child("details").getValue().toString() : "";
                                String created_at = s.hasChild("created_at") ? s.child("created_at").getValue().toString() : current_date_time();
                                String updated_at = s.hasChild("updated_at") ? s.child("updated_at").getValue().toString() : created_at;

                                String fbIdPayment = fbId + "/" + "Salary" + "/" + fbKey;

                                int paymentIndex = -1;
                                for (int i = 0; i < payment.size(); i++) {
                                    if (fbIdPayment.equals(payment.get(i).getFbId())) {
                                        paymentIndex = i;
                                        break;
                                    }
                                }

                                if (paymentIndex > -1) {
                                    try {
                                        if (s.hasChild("deleted")) {
                                            MyApplication.DA.updateDeletedSalary(fbIdPayment);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    String id2 = payment.get(paymentIndex).getId();
                                    String details1 = payment.get(paymentIndex).getDetails();
                                    details1 = details1 == null ? "" : details1;

                                    // Update only if data is changed
                                    if (!amount.equals(payment.get(paymentIndex).getAmount()) || !paymentDate.equals(payment.get(paymentIndex).getPaymentDate())
                                            || !details.equals(details1) || !created_at.equals(payment.get(paymentIndex).getCreated_at())
                                            || !updated_at.equals(payment.get(paymentIndex).getUpdated_at())) {
                                        try {
                                            MyApplication.DA.updateSalaryFromFirebase(id2, amount, details,
                                                    paymentDate, created_at, updated_at);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    if (s.hasChild("deleted")) {
                                        MyApplication.DA.insertSalaryFromFirebase(MyApplication.business_id, id, amount, paymentDate,
                                                details, fbIdPayment, created_at, updated_at, true, isAllowance == 1);
                                    } else {
                                        MyApplication.DA.insertSalaryFromFirebase(MyApplication.business_id, id, amount, paymentDate,
                                                details, fbIdPayment, created_at, updated_at, false, isAllowance == 1);
                                    }
                                }
                            }
                        }
                    } else {
                        // Insert if item is not already inserted in local database
                        if (name == null || name.isEmpty())
                            continue;

                        // A new staff member is inserted here. Its Attendance and Salary children
                        // are inserted directly, since a new id can have no local children to
                        // match.
                        long dataId;
                        if (snapshot.hasChild("deleted")) {
                            dataId = MyApplication.DA.insertStaffFromFirebase(Integer.parseInt(MyApplication.business_id), name, phone, entryDate,
                                    timePeriod, entryDate, fbId, createdAt, updatedAt, true, salary, workingHour,
                                    bankId, bankName, accNumber, cnic, remarks);
                        } else {
                            dataId = MyApplication.DA.insertStaffFromFirebase(Integer.parseInt(MyApplication.business_id), name, phone, entryDate,
                                    timePeriod, entryDate, fbId, createdAt, updatedAt, false, salary, workingHour,
                                    bankId, bankName, accNumber, cnic, remarks);
                        }

                        // A failed staff insert returns -1, so its attendance and payments are
                        // skipped rather than attached to no staff member.
                        if (dataId > -1) {
                            if (snapshot.hasChild("Attendance")) {
                                String entryDate2 = "";
                                double isAbsent = 0, isPresent = 0;
                                String workingHour2 = "0", totalSalary = "0", todaySalary = "0",
                                        overTimeSalary = "0", overTimeHour = "0", lateFine = "0", lateTime = "0", createdAt2 = "", updatedAt2 = "";
                                for (DataSnapshot s : snapshot.child("Attendance").getChildren()) {
                                    String fbKey = s.getKey();
                                    if (fbKey == null || fbKey.isEmpty())
                                        continue;

                                    entryDate2 = s.hasChild("entryDate") ? s.child("entryDate").getValue().toString() : current_date_time();
                                    isAbsent = s.hasChild("isAbsent") ? 1 : 0;
                                    isPresent = s.hasChild("isPresent") ? 1 : 0;
                                    int isPaid = s.hasChild("isPaid") ? 1 : 0;
                                    overTimeHour = s.hasChild("overtime_hour") ? s.child("overtime_hour").getValue().toString() : "0";
                                    overTimeSalary = s.hasChild("overtime_salary") ? s.child("overtime_salary").getValue().toString() : "0";
                                    todaySalary = s.hasChild("todaySalary") ? s.child("todaySalary").getValue().toString() : "0";
                                    totalSalary = s.hasChild("totalSalary") ? s.child("totalSalary").getValue().toString() : "0";
                                    lateFine = s.hasChild("late_fine") ? s.child("late_fine").getValue().toString() : "0";
                                    lateTime = s.hasChild("late_time") ? s.child("late_time").getValue().toString() : "0";
                                    workingHour2 = s.hasChild("workingHour") ? s.child("workingHour").getValue().toString() : "0";
                                    createdAt2 = s.hasChild("created_at") ? s.child("created_at").getValue().toString() : entryDate2;
                                    updatedAt2 = s.hasChild("updated_at") ? s.child("updated_at").getValue().toString() : createdAt2;

                                    String fbIdAttendance = fbId + "/" + "Attendance" + "/" + fbKey;

                                    // Insert into Attendance table
                                    if (s.hasChild("deleted")) {
                                        MyApplication.DA.insertAttandanceFromFirebase(MyApplication.business_id,
                                                String.valueOf(dataId), todaySalary, totalSalary, workingHour2, overTimeHour,
                                                entryDate2, isAbsent > 0, isPresent > 0, isPaid > 0, fbIdAttendance, createdAt2, updatedAt2,
                                                lateFine, overTimeSalary, lateTime, true);
                                    } else {
                                        MyApplication.DA.insertAttandanceFromFirebase(MyApplication.business_id,
                                                String.valueOf(dataId), todaySalary, totalSalary, workingHour2, overTimeHour,
                                                entryDate2, isAbsent > 0, isPresent > 0, isPaid > 0, fbIdAttendance, createdAt2, updatedAt2,
                                                lateFine, overTimeSalary, lateTime, false);
                                    }
                                }
                            }

                            if (snapshot.hasChild("Salary")) {
                                String amount = "", details = "", paymentDate = "", created_at = "", updated_at = "";
                                for (DataSnapshot s : snapshot.child("Salary").getChildren()) {
                                    String fbKey = s.getKey();

                                    amount = s.hasChild("amount") ? s.child("amount").getValue().toString() : "0";
                                    // As in matchClientWithFirebase, missing paymentDate and
                                    // details reach the insert as null for a newly added staff
                                    // member.
                                    paymentDate = s.hasChild("paymentDate") ? s.child("paymentDate").getValue().toString() : null;
                                    details = s.hasChild("details") ? s.child("details").getValue().toString() : null;
                                    int isAllowance = Boolean.parseBoolean(String.valueOf(s.child("isAdvance").getValue())) ? 1 : 0;
                                    created_at = s.hasChild("created_at") ? s.child("created_at").getValue().toString() : current_date_time();
                                    updated_at = s.hasChild("updated_at") ? s.child("updated_at").getValue().toString() : created_at;

                                    String fbIdPayment = fbId + "/" + "Salary" + "/" + fbKey;

                                    // Payments of a newly inserted staff member keep the advance
                                    // flag read above.
                                    if (s.hasChild("deleted")) {
                                        MyApplication.DA.insertSalaryFromFirebase(MyApplication.business_id, String.valueOf(dataId), amount,
                                                paymentDate, details, fbIdPayment, created_at, updated_at, true, isAllowance == 1);
                                    } else {
                                        MyApplication.DA.insertSalaryFromFirebase(MyApplication.business_id, String.valueOf(dataId), amount,
                                                paymentDate, details, fbIdPayment, created_at, updated_at, false, isAllowance == 1);
                                    }
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Runs on the UI thread after the merge. It redraws the attendance tab and then lets live
         * child events through.
         */
        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            allItemsFragment.gtDate();
            itemAdded = true;
        }
    }

    // Static entry points of StaffHomeClickListener.
    public static void onCashRegisterClick(StaffHome target, View view) {
        // Static click entry points forward to the private launch methods, so an external listener
        // can drive this activity's navigation.
        target.launchCashRegister(view);
    }

    public static void onExpenseClick(StaffHome target, View view) {
        target.launchExpense(view);
    }

    public static void onInvoiceClick(StaffHome target, View view) {
        target.launchInvoice(view);
    }

    public static void onStockClick(StaffHome target, View view) {
        target.launchStockManagement(view);
    }

    // Static entry points of StaffHomeResponseHandler.
    public static void onPagerError(StaffHome target, String apiUrl, VolleyError error) {
        // Static response entry points forward to the same private handlers as the earlier
        // forwarders.
        target.processStaffPageError(apiUrl, error);
    }

    public static void onPagerResponse(StaffHome target, String apiUrl, String response) {
        target.processStaffPageResponse(apiUrl, response);
    }

    public static void onStaffListError(StaffHome target, String businessId, VolleyError error) {
        target.processStaffFetchError(businessId, error);
    }

    public static void onStaffListResponse(StaffHome target, String businessId, String response) {
        target.processStaffFetchResponse(businessId, response);
    }

    // Static entry points of StaffHomeClickListener.
    public static void onDeletedTransactionsClick(StaffHome target, View view) {
        // The deleted-transactions action opens the recycle bin screen and finishes this one.
        target.launchRecycleBin(view);
    }
}
