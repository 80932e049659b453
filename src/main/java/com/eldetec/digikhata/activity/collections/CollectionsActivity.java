/*
 * Lists the customers who owe the business money, split into pending, today and upcoming tabs by
 * their pay date, and sends payment requests to them. On each resume, getListsOfData reads the
 * business's rows from the local database. Rows with a positive balance and a pay date are sorted
 * into three lists, which are handed to the three tab fragments. Rows with a positive balance but
 * no pay date are counted and summed into a localised banner that links to the pay-date screen.
 * Tab fragments report selections through setSelectedCount, which stores the reporting fragment so
 * the date, remove and clear actions reach it. sendReqs posts a request-to-pay call to the wallet
 * API and, on success, passes a JSON payload to SendMsg and device tokens read from Firebase to a
 * notification helper.
 */
package com.eldetec.digikhata.activity.collections;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.BuyActivity;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.collections.fragments.FutureFragment;
import com.eldetec.digikhata.activity.collections.fragments.PreviousFragment;
import com.eldetec.digikhata.activity.collections.fragments.TodayFragment;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.adapter.ViewPager2Adapter;
import com.eldetec.digikhata.bottomSheets.RequestBottomSheet;
import com.eldetec.digikhata.clients.AddClientActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.net.URI;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Helpers called here without a receiver, such as loadLanguage, assignValues, isOnline, remove92,
 * formatPhone, otppin, requestMoney, SendMsg, logFirebaseValueEvent, clientAPI and
 * sendClientToFirebase, are not defined in this class, so they resolve through ParentClass and its
 * ancestors.
 */
public  class CollectionsActivity extends ParentClass {

    /*===================================== init views =======================================*/
    private RelativeLayout rlTop, rlSelection, rlSetDates;
    /**
     * linearNoCustomer is shown when the cursor has no rows at all, and linearNoTransaction when
     * rows exist but none is a customer with a positive balance; linearBuy is toggled only by
     * showHideMessage and by nothing else in this class.
     */
    private LinearLayout linearNoCustomer, linearNoTransaction, linearBuy;
    /**
     * Holds the normalised recipient phone for the latest sendReqs call; a later call overwrites
     * it, so the response callback reads its own copy.
     */
    String phones;
    /**
     * tvCount carries the set-dates banner built in getListsOfData and showHideButton,
     * tvSelectCount the selection count written by setSelectedCount and removeSelection, and tvTrx
     * the message inside the no-transaction layout.
     */
    private TextView tvBack, tvAddCustomer, tvCount, tvSelectCount, tvTrx;
    /**
     * The three selection-bar buttons act on whichever fragment was last stored by
     * setSelectedCount, not on the tab currently shown in the pager.
     */
    private ImageButton ibClearSelection, ibDate, ibRemove;

    /*===================================== objects =====================================*/
    private TabLayout tabLayout;
    /**
     * Holds the three tab pages; its current item is set to the today tab in onCreate and may be
     * moved to pending or upcoming on the first list load.
     */
    private ViewPager2 viewPager;
    /**
     * preList holds customers whose pay date is before today, todayList those due today and
     * futureList those due later; each is rebuilt from the database and then handed to its
     * fragment and to that fragment's bottom-sheet and remove-dialog calls.
     */
    private ArrayList<CommonModel> preList, todayList, futureList;
    /**
     * The fragments are created once with the activity and serve both as pager pages and as direct
     * call targets, so list updates reach them without a lookup through the fragment manager.
     */
    private PreviousFragment previousFragment = new PreviousFragment();
    private TodayFragment todayFragment = new TodayFragment();
    private FutureFragment futureFragment = new FutureFragment();

    /*===================================== variables =====================================*/
    private boolean resume = false, hasRedTrx = false, hasGreenTrxOnly = false;
    /**
     * from is compared with the literal notification by all three back paths; a null value is
     * allowed and treated as any other source.
     */
    private String bId = "", language = "", from = "";
    /**
     * Set only by setSelectedCount; while it is null, the date, remove and clear dispatches match
     * no branch and do nothing beyond resetting the selection bar.
     */
    private Fragment fragment;
    /**
     * Set to true by onTrimMemory when a passcode or fingerprint lock is enabled, and read and
     * cleared by onResume.
     */
    private boolean Minimize = true; // app lock variable
    private boolean Lock = false; // app lock variable
    /**
     * Holds the whole-number amount of the latest sendReqs call. It is left unchanged when that
     * call's balance is null or empty, so such a call sends the previous value.
     */
    int amounts = 0;
    private static final int REQUEST_CODE = 1 ;

    /**
     * Setup order matters here: the database helper is stored in MyApplication.DA and the three
     * list fields are created before onResume, whose getListsOfData both queries the helper and
     * clears and fills the lists.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        language = loadLanguage(); // load language

        setContentView(R.layout.activity_collections_new); // set xml

        // bId is replaced by MyApplication.business_id further down, so this extra does not reach
        // any query or intent in this class.
        bId = getIntent().getStringExtra("bId"); // get business id from intent
        from = getIntent().getStringExtra("from"); // get from
        MyApplication.DA = DatabaseAssist.getInstance(this); // init local database

        assignValues(); // assign values

        tvCount = findViewById(R.id.tvCount);
        rlSetDates = findViewById(R.id.rlSetDates);
        tvBack = findViewById(R.id.tvBack);
        tvTrx = findViewById(R.id.tvTrx);
        tvAddCustomer = findViewById(R.id.tvAddCustomer);
        linearNoCustomer = findViewById(R.id.linearNoCustomer);
        linearNoTransaction = findViewById(R.id.linearNoTransaction);
        linearBuy = findViewById(R.id.linearBuy);
        ImageButton ibBack = findViewById(R.id.ibBack);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        rlTop = findViewById(R.id.rlTop);
        rlSelection = findViewById(R.id.rlSelection);
        ibClearSelection = findViewById(R.id.ibClearSelection);
        tvSelectCount = findViewById(R.id.tvSelectCount);
        ibDate = findViewById(R.id.ibDate);
        ibRemove = findViewById(R.id.ibRemove);

        // From here on, bId holds the application-wide business id, which every cursor query and
        // the SetPayDatesActivity intent use.
        bId = MyApplication.business_id; // get business id

        
        // Routing depends on a stored wallet user id: a non-empty atUserId opens BuyActivity,
        // otherwise the payment dashboard opens. In both cases this screen finishes, so pressing
        // back there does not come back to it.
        linearBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                String atToken = SharedPreferenceClass.getValue("atUserId", "");
                if (atToken != null && !atToken.isEmpty()) {
                    intent = new Intent(CollectionsActivity.this, BuyActivity.class);
                } else {
                    intent = new Intent(CollectionsActivity.this, PaymentDashboardActivity.class);
                }
                startActivity(intent);
                finish();
            }
        });

        /*================= viewpager/tablayout =====================*/

        ArrayList<String> titlesList = new ArrayList<>();
        // The title order must match fragmentList below. getListsOfData relies on index 0 being
        // pending, 1 today and 2 upcoming when it calls setCurrentItem.
        titlesList.add(getString(R.string.pending)); // add tab title
        titlesList.add(getString(R.string.today));
        titlesList.add(getString(R.string.upcoming));

        ArrayList<Fragment> fragmentList = new ArrayList<>(); // add fragment
        fragmentList.add(previousFragment);
        fragmentList.add(todayFragment);
        fragmentList.add(futureFragment);

        // The adapter receives the same fragment instances held in the fields, so the calls made
        // on previousFragment, todayFragment and futureFragment reach the pages the user sees.
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2); // keep the other two fragments alive
        // The mediator labels each tab with titlesList.get(position); attach must come after
        // setAdapter, so the tab count comes from the three-page adapter.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titlesList.get(position))).attach();
        viewPager.setCurrentItem(1); // 1 is for today tab

        // The lists are created empty here and first filled by getListsOfData during onResume,
        // which always runs after onCreate.
        preList = new ArrayList<>();
        todayList = new ArrayList<>();
        futureList = new ArrayList<>();

        // Same exit rule as onBackPressed without a selection: when opened from a notification,
        // the dashboard is started first, and the activity then finishes either way.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (from != null && from.equals("notification")) {
                    Intent intent = new Intent(CollectionsActivity.this, DashboardActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });

        // Clears the selection state for the stored fragment and restores the top bar.
        ibClearSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeSelection();
            }
        });

        // Opens the pay-date screen for the current business; the lists are re-read in onResume
        // when the user returns.
        rlSetDates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CollectionsActivity.this, SetPayDatesActivity.class);
                intent.putExtra("bId", bId);
                startActivity(intent);
            }
        });

        // Opens the add-client screen with client type 0, the same type value that the cursor
        // loops keep as customers.
        tvAddCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(CollectionsActivity.this, AddClientActivity.class);
                i.putExtra("cType", 0);
                startActivity(i);
            }
        });

        // Text twin of the back arrow, with identical notification handling.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (from != null && from.equals("notification")) {
                    Intent intent = new Intent(CollectionsActivity.this, DashboardActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });

        // Opens the pay-date sheet of the stored fragment, passing that tab's current list.
        ibDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheet();
            }
        });

        // Opens the remove dialog of the stored fragment, passing that tab's current list.
        ibRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRemoveDialog();
            }
        });
    }

    /*===================================== end on create =====================================*/

    // walks the child views of each tab
    private void changeTabsFont() {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
            }
        }
    }

    // open pay date bottom sheet
    private void showBottomSheet() {
        // Dispatch depends on the runtime type of the stored fragment, but the call goes to the
        // matching field instance. Example: a stored TodayFragment leads to
        // todayFragment.todayPayDateBottomSheet(todayList).
        if (fragment instanceof PreviousFragment) {
            previousFragment.pendingPayDateBottomSheet(preList);
        } else if (fragment instanceof TodayFragment) {
            todayFragment.todayPayDateBottomSheet(todayList);
        } else if (fragment instanceof FutureFragment) {
            futureFragment.upcomingPayDateBottomSheet(futureList);
        }
    }

    // show buy layout only when subscriptions are offered and user is not subscribed
    private void showHideMessage() {
        // The defaults apply when a key was never saved: subscriptions count as offered and the
        // user as not subscribed, so on a fresh install linearBuy is visible.
        boolean dgCashSubscriptions = SharedPreferenceClass.getBooleanValue("dg_cash_subscriptions", true);
        boolean isSubscribed = SharedPreferenceClass.getBooleanValue("isSubscribed", false);
        if (dgCashSubscriptions) {
            if (isSubscribed) {
                linearBuy.setVisibility(View.GONE);
            } else {
                linearBuy.setVisibility(View.VISIBLE);
            }
        } else {
            linearBuy.setVisibility(View.GONE);
        }
    }

    // open remove dialog
    private void showRemoveDialog() {
        // Uses the same type-based dispatch as showBottomSheet, with each tab's remove dialog
        // getting that tab's list.
        if (fragment instanceof PreviousFragment) {
            previousFragment.pendingRemoveDialog(preList);
        } else if (fragment instanceof TodayFragment) {
            todayFragment.todayRemoveDialog(todayList);
        } else if (fragment instanceof FutureFragment) {
            futureFragment.upcomingRemoveDialog(futureList);
        }
    }

    // pushes a new client record and updates its local status on success
    private void syncNewClient(DatabaseReference reference, String cId, String name, String clientKey, String timestamp) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("created_at", timestamp);
        map.put("updated_at", timestamp);
        reference.child(clientKey).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                try {
                    MyApplication.DA.changeStatusOfClient(cId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first cancels an active selection. Only when the selection bar is not visible does
        // it leave the screen, opening the dashboard first when the screen was opened from a
        // notification.
        if (rlSelection.getVisibility() == View.VISIBLE) {
            removeSelection();
        } else {
            if (from != null && from.equals("notification")) {
                Intent intent = new Intent(CollectionsActivity.this, DashboardActivity.class);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Records which screen is in front in the shared application state before any other work
        // is done.
        MyApplication.screen = "collections";
        // The lock screen appears only if onTrimMemory flagged a hidden UI since the last resume;
        // Minimize starts true, and the else branch only sets it back to true.
        if (Lock) {
            if (Minimize) {
                Intent i = new Intent(this, LockScreenActivty.class);
                i.putExtra("call", "More");
                i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY); // lock screen is not kept in the back stack
                startActivity(i);
                // Clearing Lock means later resumes skip the lock screen until another UI-hidden
                // trim sets it again.
                Lock = false;
            } else {
                Minimize = true;
            }
        }

        // Runs on the main thread on every resume, so changes made on the pay-date or add-client
        // screens show up when the user comes back.
        getListsOfData(); // get collections lists

        // sync clients through the API when migrated, otherwise to Firebase
        boolean isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);
        if (isMigrated) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    clientAPI(false);
                }
            });
        } else {
            sendClientToFirebase(MyApplication.DA);
        }
    }

    // a function to get lists of customers with balance and after checking paydate
    @SuppressLint("SetTextI18n")
    public void getListsOfData() {

        // Checked once per call and passed to every adapter. Without it, the image choice below
        // never probes local files and relies on storage_path alone.
        boolean storage_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        // Each row must carry total_amount, total_subamount, paydate, name, id, phone and bPhone,
        // since getColumnIndexOrThrow throws IllegalArgumentException on a missing column. type,
        // local_path and storage_path are read inside try blocks and may be missing.
        Cursor c = MyApplication.DA.getCollectionsOfBusiness(bId);// get data from database
        if (c != null) {
            int countCollect = c.getCount(); // get data count
            // A non-null cursor with zero rows skips all list work and shows the no-customer
            // layout instead.
            if (countCollect > 0) {
                preList.clear();
                hasRedTrx = false;
                hasGreenTrxOnly = false;
                todayList.clear();
                futureList.clear();
                // Today and the pay date are parsed with the same yyyy-MM-dd pattern, so both
                // become local midnights and are equal exactly when the calendar days match. Any
                // text after the date part of paydate is ignored by parse.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String today = sdf.format(Calendar.getInstance().getTime());
                Date d1 = null, d2 = null;
                int ii = 0; // to count total pending balance records
                double dd = 0; // variable which hold to calculate total pending amount of all customers
                while (c.moveToNext()) {
                    double total = c.getDouble(c.getColumnIndexOrThrow("total_amount"));
                    double paid = c.getDouble(c.getColumnIndexOrThrow("total_subamount"));
                    // Example: total 1500 and paid 500 give pending 1000, a red balance. Total 200
                    // and paid 350 give -150, which only sets hasGreenTrxOnly and adds nothing to
                    // any list.
                    double pending = total - paid;

                    try {
                        // Rows of any non-zero type are skipped entirely. If the type column is
                        // missing, the exception is swallowed and the row is kept as a customer.
                        int type = c.getInt(c.getColumnIndexOrThrow("type"));
                        if (type != 0) continue; // only add customers to list
                    } catch (Exception ignored) {

                    }

                    if (pending < 0) {
                        hasGreenTrxOnly = true; // means user has some customers with green balance
                    }
                    if (pending > 0) {
                        hasRedTrx = true; // means user has some customers with red balance
                        String payDate = c.getString(c.getColumnIndexOrThrow("paydate")); // get paydate
                        // Only rows with a pay date reach the lists; a null or empty paydate falls
                        // to the else branch and only feeds the banner counters ii and dd.
                        if (payDate != null && !payDate.isEmpty()) {
                            try {
                                d1 = sdf.parse(today); // today date
                                d2 = sdf.parse(payDate); // pay date of customer
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            if (d2 != null && d1 != null) {
                                if (pending > 0) {
                                    CommonModel model = new CommonModel();

                                    String name = c.getString(c.getColumnIndexOrThrow("name"));

                                    model.setId(c.getString(c.getColumnIndexOrThrow("id")));
                                    model.setName(name);
                                    model.setPhone(c.getString(c.getColumnIndexOrThrow("phone")));
                                    // The business phone column is stored in the model's notes
                                    // field, which is how it reaches the fragments.
                                    model.setNotes(c.getString(c.getColumnIndexOrThrow("bPhone")));
                                    // NumberFormat for Locale.US adds grouping and keeps at most
                                    // three fraction digits: a pending of 1234.5 becomes the
                                    // currency symbol followed by 1,234.5, and 1000.1234 becomes
                                    // 1,000.123.
                                    model.setAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(pending));
                                    model.setPaydate(payDate);

                                    String local_path = null, storage_path = null;
                                    try {
                                        local_path = c.getString(c.getColumnIndexOrThrow("local_path"));
                                    } catch (Exception ignored) {
                                    }
                                    try {
                                        storage_path = c.getString(c.getColumnIndexOrThrow("storage_path"));
                                    } catch (Exception ignored) {
                                    }
                                    // The image source is chosen in order: an existing local file,
                                    // then storage_path, then none. A local_path with the value
                                    // deleted counts as absent, and each branch leaves exactly one
                                    // path set, or neither.
                                    if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                                        if (storage_permission) {
                                            // Spaces are turned into %20 so URI.create accepts the
                                            // string. Any other character that URI.create rejects
                                            // throws into the catch, which falls back to
                                            // storage_path.
                                            local_path = local_path.replace(" ", "%20");
                                            try {
                                                // getPath decodes the %20 back to spaces and drops
                                                // the file scheme, so File receives a plain
                                                // filesystem path for the exists check.
                                                File check_files = new File(URI.create(local_path).getPath());
                                                if (check_files.exists()) {
                                                    model.setLocal_path(local_path);
                                                    model.setStorage_path(null);
                                                } else {
                                                    if (storage_path != null && !storage_path.isEmpty()) {
                                                        model.setStorage_path(storage_path);
                                                        model.setLocal_path(null);
                                                    } else {
                                                        model.setLocal_path(null);
                                                        model.setStorage_path(null);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                if (storage_path != null && !storage_path.isEmpty()) {
                                                    model.setStorage_path(storage_path);
                                                    model.setLocal_path(null);
                                                } else {
                                                    model.setLocal_path(null);
                                                    model.setStorage_path(null);
                                                }
                                            }
                                        } else {
                                            // Without storage permission the local file is not
                                            // probed at all, and the remote storage_path is used
                                            // whenever present.
                                            if (storage_path != null && !storage_path.isEmpty()) {
                                                model.setStorage_path(storage_path);
                                                model.setLocal_path(null);
                                            } else {
                                                model.setLocal_path(null);
                                                model.setStorage_path(null);
                                            }
                                        }
                                    } else if (storage_path != null && !storage_path.isEmpty()) {
                                        // With no local path, a local copy is rebuilt from the
                                        // stored name: for example, 12345.jpg splits to 12345 and
                                        // is rebuilt as that number plus .jpg in the fixed
                                        // shared-storage folder. Long.parseLong runs outside the
                                        // try, so with permission granted the text before .jpg
                                        // must be a plain integer.
                                        String[] cut_time = storage_path.split(".jpg");
                                        if (storage_permission) {
                                            long l = Long.parseLong(cut_time[0]);
                                            String local = "file:///storage/emulated/0/Digi%20Khata/" + l + ".jpg";
                                            try {
                                                File check_files = new File(URI.create(local).getPath());
                                                if (check_files.exists()) {
                                                    model.setLocal_path(local);
                                                    model.setStorage_path(null);
                                                } else {
                                                    model.setStorage_path(storage_path);
                                                    model.setLocal_path(null);
                                                }
                                            } catch (Exception e) {
                                                model.setStorage_path(storage_path);
                                                model.setLocal_path(null);
                                            }
                                        } else {
                                            model.setStorage_path(storage_path);
                                            model.setLocal_path(null);
                                        }
                                    } else {
                                        // With neither path present, the model carries no image
                                        // and the fragment adapter receives both fields as null.
                                        model.setLocal_path(null);
                                        model.setStorage_path(null);
                                    }

                                    // Initials come from the first and last words. Example: ali
                                    // raza khan gives A and K, so AK; a single word ali gives A.
                                    try {
                                        name = name.trim();
                                        String[] myWords = name.split(" ");
                                        StringBuilder newLabel = new StringBuilder();
                                        if (myWords.length > 0) {
                                            try {
                                                // An empty word, such as the only element of an
                                                // empty name, makes append throw, so a space is used
                                                // instead. A null name fails at trim and the outer
                                                // catch sets a single space.
                                                newLabel.append(myWords[0], 0, 1);
                                            } catch (Exception ignored) {
                                                newLabel.append(" ");
                                            }

                                        }
                                        if (myWords.length > 1) {
                                            try {
                                                newLabel.append(myWords[myWords.length - 1], 0, 1);
                                            } catch (Exception ignored) {
                                                newLabel.append(" ");
                                            }

                                        }
                                        model.setFirst(newLabel.toString().toUpperCase());
                                    } catch (Exception e) {
                                        model.setFirst(" ");
                                    }
                                    // The pay date is compared with today as millisecond
                                    // timestamps. A pay date one day before today goes to preList,
                                    // the same day to todayList, and a later day to futureList.
                                    if (d2.getTime() < d1.getTime()) {
                                        preList.add(model);
                                    } else if (d2.getTime() == d1.getTime()) {
                                        todayList.add(model);
                                    } else if (d2.getTime() > d1.getTime()) {
                                        futureList.add(model);
                                    }
                                }
                            }
                        } else {
                            // Each positive balance without a pay date adds 1 to ii and its amount
                            // to dd. Example: balances of 300 and 700 with no dates give ii 2 and
                            // dd 1000 for the banner.
                            ii = ii + 1;
                            dd = dd + pending;
                        }
                    }
                }

                // With no red balance, tvTrx explains the state: the you_can_set text when some
                // customer has a negative balance, otherwise the add_trx text.
                if (!hasRedTrx) {
                    if (hasGreenTrxOnly) {
                        tvTrx.setText(R.string.you_can_set);
                    } else {
                        tvTrx.setText(R.string.add_trx);
                    }
                    linearNoTransaction.setVisibility(View.VISIBLE);
                } else {
                    linearNoTransaction.setVisibility(View.GONE);
                    // The buy banner is shown or hidden only when at least one customer owes
                    // money; in the no-transaction case its visibility is left as it was.
                    showHideMessage();
                    if (ii > 0) { // means user have some customers to set dates
                        // Each non-English branch builds a count prefix, using a fixed 1 when ii
                        // is 1. It appends the currency symbol and passes that builder, dd and a
                        // closing phrase to ViewUtils.formatLocalNumberWithSuffix, whose result
                        // becomes the banner.
                        if (language.equals("ur")) { // for setting appearance in urdu
                            String sts;
                            if (ii <= 1) {
                                sts = "1 \u06a9\u0633\u0679\u0645\u0631 \u06a9\u06d2 \u067e\u0627\u0633 ";
                            } else {
                                sts = ii + " \u06a9\u0633\u0679\u0645\u0631\u0632 \u06a9\u06d2 \u067e\u0627\u0633 ";
                            }
                            sts = ViewUtils.formatLocalNumberWithSuffix(Locale.US, dd, new StringBuilder(sts).append(MyApplication.currencySymbol), " \u06c1\u06cc\u06ba\n\u0627\u0628\u06be\u06cc \u062a\u0627\u0631\u06cc\u062e \u062f\u06cc\u06ba"); // set text to textview
                            tvCount.setText(sts);
                        } else if (language.equals("ar")) { // for setting appearance in Arabic
                            String sts;
                            if (ii <= 1) {
                                sts = "1 \u0639\u0645\u064a\u0644 \u0645\u0639 ";
                            } else {
                                sts = ii + " \u0639\u0645\u0644\u0627\u0621 \u0645\u0639 ";
                            }
                            sts = ViewUtils.formatLocalNumberWithSuffix(Locale.US, dd, new StringBuilder(sts).append(MyApplication.currencySymbol), " \u064a\u0643\u0648\u0646\n\u062d\u062f\u062f \u0627\u0644\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u0622\u0646"); // set text to textview
                            tvCount.setText(sts);
                        } else if (language.equals("fa")) { // for setting appearance in Persian
                            String sts;
                            if (ii <= 1) {
                                sts = "1 \u06af\u0627\u06c1\u06a9 \u0646\u0632\u062f\u06cc\u06a9 ";
                            } else {
                                sts = ii + " \u06af\u0627\u06c1\u06a9 \u0646\u0632\u062f\u06cc\u06a9 ";
                            }
                            sts = ViewUtils.formatLocalNumberWithSuffix(Locale.US, dd, new StringBuilder(sts).append(MyApplication.currencySymbol), " \u0647\u0633\u062a\u0646\u062f\n\u0627\u06a9\u0646\u0648\u0646 \u062a\u0627\u0631\u06cc\u062e \u0631\u0627 \u062a\u0639\u06cc\u06cc\u0646 \u06a9\u0646\u06cc\u062f"); // set text to textview
                            tvCount.setText(sts);
                        } else if (language.equals("ps")) { // for setting appearance in Pashto
                            String sts;
                            if (ii <= 1) {
                                sts = "1 \u06ab\u0627\u0647\u06a9 \u0633\u0631\u0647 ";
                            } else {
                                sts = ii + " \u06ab\u0627\u0647\u06a9 \u0633\u0631\u0647 ";
                            }
                            sts = ViewUtils.formatLocalNumberWithSuffix(Locale.US, dd, new StringBuilder(sts).append(MyApplication.currencySymbol), " \u062f\u064a\n\u0627\u0648\u0633 \u062a\u0627\u0631\u064a\u062e \u0648\u0631\u06a9\u0693\u0647"); // set text to textview
                            tvCount.setText(sts);
                        } else if (language.equals("sd")) { // for setting appearance in Sindhi
                            String sts;
                            if (ii <= 1) {
                                sts = "1 \u06aa\u0633\u067d\u0645\u0631 \u0648\u064a\u062c\u06be\u0648 ";
                            } else {
                                sts = ii + " \u06aa\u0633\u067d\u0645\u0631\u0632 \u0648\u064a\u062c\u06be\u0648 ";
                            }
                            sts = ViewUtils.formatLocalNumberWithSuffix(Locale.US, dd, new StringBuilder(sts).append(MyApplication.currencySymbol), " \u0622\u0647\u0646\n\u062a\u0627\u0631\u06cc\u062e \u0645\u0642\u0631\u0631 \u06aa\u0631\u064a\u0648"); // set text to textview
                            tvCount.setText(sts);
                        } else if (language.equals("as")) { // for setting appearance in Roman Urdu
                            String sts;
                            if (ii <= 1) {
                                sts = " 1 Customer ke paas ";
                            } else {
                                sts = " " + ii + " Customers ke paas ";
                            }
                            sts = ViewUtils.formatLocalNumberWithSuffix(Locale.US, dd, new StringBuilder(sts).append(MyApplication.currencySymbol), " hein\nAbhi Tareekh dein"); // set text to textview
                            tvCount.setText(sts);
                        } else { // for setting appearance in English
                            // For English, the banner is symbol, amount, is_with text, count text
                            // and set_date_now text. Example: dd 2500 and ii 3 give the symbol,
                            // 2,500, the is_with text, " 3 Customers " and the set_date_now text.
                            String sts;
                            if (ii <= 1) {
                                sts = " 1 Customer ";
                            } else {
                                sts = " " + ii + " Customers ";
                            }
                            sts = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(dd) +
                                    getString(R.string.is_with) +
                                    sts +
                                    getString(R.string.set_date_now); // set text to textview
                            tvCount.setText(sts);
                        }
                        // The set-dates row is visible exactly when some customer with a positive
                        // balance still lacks a pay date.
                        rlSetDates.setVisibility(View.VISIBLE);
                    } else {
                        tvCount.setText(getString(R.string.well_done_collection_date_is_set_for_everyone));
                        rlSetDates.setVisibility(View.GONE);
                    }


                    // On later resumes the adapters are refreshed at once, and the user's current
                    // tab is kept.
                    if (resume) { // check we have to set viewpager adapter or not
                        previousFragment.setPreviousAdapter(preList, storage_permission, previousFragment); // set previous fragment adapter
                        todayFragment.setTodayAdapter(todayList, storage_permission, todayFragment); // set today fragment adapter
                        futureFragment.setFutureAdapter(futureList, storage_permission, futureFragment); // set future fragment adapter
                    } else {
                        // On the first load, if no customer with a positive balance has a pay
                        // date, the pay-date screen opens instead of showing three empty tabs.
                        if (todayList.size() == 0 && futureList.size() == 0 && preList.size() == 0) {
                            Intent i = new Intent(this, SetPayDatesActivity.class); // open set pay dates activity
                            i.putExtra("bId", bId);
                            startActivity(i);
                        } else {
                            // switching viewpager tab based on size of today and future list
                            if (todayList.size() == 0 && futureList.size() > 0) {
                                viewPager.setCurrentItem(2);
                            } else if (todayList.size() == 0) {
                                viewPager.setCurrentItem(0);
                            }
                            // A Handler made without arguments posts to the main looper, so the
                            // adapters are set 100 ms later, after onResume has returned.
                            // storage_permission and the list fields are read when the runnable
                            // runs.
                            new Handler().postDelayed(new Runnable() { // set adapters after a short delay
                                @Override
                                public void run() {
                                    previousFragment.setPreviousAdapter(preList, storage_permission, previousFragment); // set previous fragment adapter
                                    todayFragment.setTodayAdapter(todayList, storage_permission, todayFragment); // set today fragment adapter
                                    futureFragment.setFutureAdapter(futureList, storage_permission, futureFragment);

                                }
                            }, 100);
                        }
                        // resume becomes true on the first load even when the pay-date screen was
                        // launched, so returning from that screen refreshes adapters instead of
                        // launching it again.
                        resume = true; // set resume means on second resume of activity assign adapter to viewpager
                    }
                }
                linearNoCustomer.setVisibility(View.GONE);
            } else {
                linearNoTransaction.setVisibility(View.GONE);
                linearNoCustomer.setVisibility(View.VISIBLE);
            }
            // The cursor is closed on both the empty and non-empty paths, but only when the query
            // returned a non-null cursor.
            c.close();
        }
    }




    /**
     * Entry point for requesting money from one customer. It needs a connection and a stored
     * wallet user id. With a customer phone it opens RequestBottomSheet with a PaymentModel built
     * from the list model; without one it asks for a phone number, or for a bank account when
     * MyApplication.getbanksList is empty.
     */
    public  void SendReq(CommonModel model){


        if(isOnline()) {
            String atToken = SharedPreferenceClass.getValue("atUserId", "");
            if (atToken != null && !atToken.isEmpty()) {



                if(model.getPhone()!=null&&!model.getPhone().isEmpty()){
                    // The amount copied here is the already formatted string, currency symbol and
                    // grouping included, that getListsOfData put into the model.
                    PaymentModel paymentModel=new PaymentModel();
                    paymentModel.setcId(model.getId());
                    paymentModel.setcName(model.getName());
                    paymentModel.setcPhone(model.getPhone());
                    paymentModel.setAmount(model.getAmount());
                    RequestBottomSheet sheet=new RequestBottomSheet(this,paymentModel);
                    sheet.show(getSupportFragmentManager(),"RequestBottomSheet");
                }else{
                    // MyApplication.getbanksList only decides which message to show: with banks
                    // present the user is asked for the missing phone and stays here; with none,
                    // the payment dashboard opens as well.
                    ArrayList<bankModel>  getbanksList=MyApplication.getbanksList;
                    if(getbanksList!=null&&!getbanksList.isEmpty()){
                        Toast.makeText(this, "Please Add Phone Number", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(this, "Please Add Bank Account First", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(this, PaymentDashboardActivity.class));
                    }

                }

            } else {
                // With no wallet user id stored, the user is sent to the payment dashboard instead
                // of getting a request sheet.
                startActivity(new Intent(this, PaymentDashboardActivity.class));
            }
        } else{
            Toast.makeText(this, "Please Connect internet!", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN is delivered when every UI of the app has gone to the background,
        // so Lock marks that the next onResume must show the lock screen.
        if (level == TRIM_MEMORY_UI_HIDDEN) { // work for passcode/fingerprint lock
            String passcodeEnable = EnablePassCodeActivty.getPREF_PassCodeEnabled(CollectionsActivity.this); // getting passcode
            /*=======================
             * passcode work
             * ===========================*/
            boolean fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false); // getting fingerprint
            // The passcode flag is stored as a string and compared with the literal true; either
            // it or the fingerprint flag is enough to arm the lock.
            if (passcodeEnable.equals("true") || fingerprint) {
                Lock = true;
            }
        }
    }

    // remove selection from adapters
    public void removeSelection() {
        // The count text is reset to 0 before the fragment reset, and onBackPressed uses the
        // selection bar's visibility to tell whether a selection is active.
        tvSelectCount.setText("0");
        rlTop.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the selection bar's space in the layout while it is
        // hidden.
        rlSelection.setVisibility(View.INVISIBLE);
        if (fragment instanceof PreviousFragment) {
            previousFragment.resetPendingSelection();
        } else if (fragment instanceof TodayFragment) {
            todayFragment.resetTodaySelection();
        } else if (fragment instanceof FutureFragment) {
            futureFragment.resetUpcomingSelection();
        }
    }





    /**
     * Sends one request-to-pay call. account_balance gives the amount, body the recipient phone,
     * business_Id the requester name sent as req_from_userName, and Id with mmm the client id. The
     * last two arguments are used only for the share call on success. The progress dialog shown
     * here is dismissed by whichever Volley callback runs.
     */
    public void sendReqs(String account_balance, String body, String pathEmpty, String business_Id, String transaction_Id, String Id, String mmm, String whatsapp, PaymentModel model) {




        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getText(R.string.please_wait));
        // replace removes every dash, so a balance of -1500.75 becomes 1500.75 before it is
        // parsed.
        if(account_balance!=null&&account_balance.contains("-")){
            account_balance=account_balance.replace("-","");
        }
        // A non-empty result of remove92 gets a leading 0 here and is then passed through
        // formatPhone further down. A null or empty result skips the prefix.
        phones=remove92(body);
        if(phones!=null&&!phones.isEmpty()){
            phones="0"+phones;
        }
        dialog.show();
        String useridss = SharedPreferenceClass.getValue("androidId", "");
        String modelNumber =  Build.MODEL;
        String atId = SharedPreferenceClass.getValue("atUserId", "");
        // The bearer value is captured now, so the header carries this token even though a
        // successful response stores a replacement for the next call.
        String atToken =  "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        DatabaseAssist da = MyApplication.DA;

        String fcmToken=   SharedPreferenceClass.getValue("fcmToken",null);
        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty()) {     }
        if (useridss == null || useridss.isEmpty()) {    }
        if (modelNumber == null || modelNumber.isEmpty()) {}

        // The cast truncates toward zero: 1500.75 becomes 1500 and 0.5 becomes 0. A non-numeric
        // balance makes parseDouble throw here, before the dialog could be dismissed by any
        // callback.
        if(account_balance!=null&&!account_balance.isEmpty()){
            double am= Double.parseDouble(account_balance);
            amounts= (int) am;
        }

        String cid=Id;

        // When mmm is 0, Id is treated as a local client id and mapped through getClientFbId. A
        // missing mapping is sent as the literal Empty; for other values, Id is sent unchanged.
        if(mmm!=null&&mmm.equals("0")) {
            cid = MyApplication.DA.getClientFbId(Id);
            if (cid == null || cid.isEmpty()) {
                cid = "Empty";
            }
        }



        phones=formatPhone(phones);
        // Final copies are taken because phones and amounts are fields that a later sendReqs call
        // can overwrite before this response arrives; the callbacks read only these copies.
        final String reqPhones = phones;
        final int reqAmount = amounts;
        // The stored username falls back to the account phone without a plus sign when none was
        // saved.
        String username = SharedPreferenceClass.getValue("username",MyApplication.phone_without_plus);


        // Every text parameter goes through Uri.encode; requestedAmount is the truncated integer
        // and is appended as-is.
        String urlss=Urls.urls+"api/requestToPay?walletId=1&userId="+Uri.encode(atId)+"&userMobile="+Uri.encode(MyApplication.phone_without_plus)+"&req_to_userMobile="+Uri.encode(phones)+"&req_to_userName="+Uri.encode(username)+"&req_from_userName="+Uri.encode(business_Id)+"&client_id="+Uri.encode(cid)+"&requestedAmount="+amounts+"&description="+Uri.encode("Name Requested To Pay")+"&system=DigiKhata&source=android&fcmToken="+Uri.encode(fcmToken);
        // The request is a POST whose parameters all travel in the query string; no body is
        // overridden, so the body is empty.
        Request<String> request = new StringRequest(Request.Method.POST, urlss, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject respoonce = new JSONObject(response);

                    // The API's own code field, not the HTTP status, picks the outcome. A missing
                    // code or message throws into the outer catch, which leaves only the dialog
                    // dismissal.
                    int code = respoonce.getInt("code");
                    String message = respoonce.getString("message");
                    if (code == 200) {
                        JSONObject dataObj = respoonce.getJSONObject("data");
                        // The token returned by the server replaces the stored atToken, which
                        // later calls send in their authorization header.
                        SharedPreferenceClass.setValue("atToken", dataObj.getString("token"));
                        String requestToPayId = dataObj.getString("requestToPayId");
                        String requestToPayUrl = dataObj.getString("requestToPayUrl");
                        try {
                            // A failure in event logging is printed and swallowed, so it cannot
                            // stop the messaging steps that follow.
                            logFirebaseValueEvent("req_money",MyApplication.phone_without_plus,reqAmount);
                        }catch (Exception ed){
                            ed.printStackTrace();
                        }

                        // The share step runs only when that argument holds its exact literal, and
                        // uses the model and the new request URL.
                        if(whatsapp!=null&&whatsapp.equals("whatsapp")){
                            requestMoney(CollectionsActivity.this,model,requestToPayUrl);
                        }

                        String fUserName=SharedPreferenceClass.getValue("username","");
                        // replaceFirst swaps the first 92 anywhere in the string, not only at the
                        // start: 92xyz becomes 0xyz, while 1923 would become 103.
                        String upperPhone=MyApplication.phone_without_plus.replaceFirst("92","0");
                        // The message carries the truncated amount, the returned request URL and
                        // the sender's name and local-format phone, and is passed on to senred for
                        // the notification.
                        String MsgReq="Dear Sir/Madam,\n" +
                                "Ap ki taraf Rs "+reqAmount+" ki payment pending hai.\n" +
                                "Click here: "+requestToPayUrl+"\n" +
                                "Ap ke tawon ka shukriya. "+fUserName+"("+upperPhone+")\n" +
                                "\n" +
                                "Agr ye link clickable nahi hai tu please iss contact ko save kr ke dobara koshish krein.";


                        // The three phone fields must format to plain digits for Long.parseLong.
                        // If any put throws, jsonReq never receives its data object and SendMsg is
                        // still called with the empty object.
                        JSONObject jsonReq=new JSONObject();
                        JSONObject dataObjReq=new JSONObject();
                        try{
                            dataObjReq.put("url",requestToPayUrl);
                            dataObjReq.put("amount",(double)reqAmount);
                            dataObjReq.put("user_name",SharedPreferenceClass.getValue("username",""));
                            dataObjReq.put("user_phone",Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
                            dataObjReq.put("sentTo",Long.parseLong(formatPhone(reqPhones)));
                            dataObjReq.put("number",Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
                            dataObjReq.put("ver","9.2.0");
                            jsonReq.put("data",dataObjReq);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        SendMsg(jsonReq,"sms/req_money");

                        String userName = SharedPreferenceClass.getValue("username",MyApplication.phone_without_plus);
                        String finalPhones = reqPhones;
                        // Notifications go to the recipient's registered devices, keyed by the
                        // same formatted phone used in the request.
                        senred(finalPhones, String.valueOf(reqAmount), userName, MsgReq, requestToPayId);



                        // The success toast shows only when mmm is 0; for other callers only the
                        // dialog closes.
                        if(mmm!=null&&mmm.equals("0")) {
                            Toast.makeText(CollectionsActivity.this, "Request Sent Successfully", Toast.LENGTH_SHORT).show();
                        }

                    }else if (code == 403) {

                        // A 403 code starts the one-time PIN flow tagged ReqMoney and also shows
                        // the server message.
                        otppin(CollectionsActivity.this,"ReqMoney");

                        Toast.makeText(CollectionsActivity.this, ""+message, Toast.LENGTH_SHORT).show();
                    }

                    else {
                        Toast.makeText(CollectionsActivity.this, ""+message, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dismissal sits outside the try, so the dialog closes after every parsed or
                // unparsed response.
                dialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network or timeout error the user sees a generic toast; the dialog is
                // dismissed only if it is still showing.
                try {
                    Toast.makeText(CollectionsActivity.this, "Some thing went wrong", Toast.LENGTH_LONG).show();
                    if (dialog.isShowing()) dialog.dismiss();
                } catch ( Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", atToken);
                return headers;
            }

        };
        // The app's shared request queue is used.
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        int socketTimeout = 150000;
        // The timeout is 150000 ms, that is 150 s. In Volley's DefaultRetryPolicy a retry is
        // allowed only while the retry count stays at or below the maximum, so a maximum of -1
        // permits no retry.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(retryPolicy);
        // Caching is disabled, so Volley never serves a stored response for this request.
        request.setShouldCache(false);
        queue.add(request);



    }


    /**
     * Reads Users, then the given phone, then Devices once from Firebase, collects the push tokens
     * of qualifying devices and, if any are found, hands them with a timestamp to
     * sendRequestNotificationsNew. finalPhones must be a valid Firebase key, since child rejects
     * paths with dot, hash, dollar or square brackets.
     */
    public  void senred(final String finalPhones, String value, String username, String sms, String id){

        FirebaseDatabase db = FirebaseDatabase.getInstance();
        DatabaseReference db2 = db.getReference("Users").child(finalPhones).child("Devices");
        db2.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snap) {
                // A phone with no device records ends here silently; nothing is sent and no
                // message is shown.
                if (snap.exists()) {
                    Date currentTime = Calendar.getInstance().getTime();
                    // The timestamp is taken once when the snapshot arrives and shared by every
                    // token in this batch.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    String format = sdf.format(currentTime);
                    ArrayList<String> tokens = new ArrayList<>();
                    for ( DataSnapshot ds : snap.getChildren()) {
                        if (ds.hasChild("app")) {
                            String version = ds.child("app").getValue().toString();
                            // The app value is cut at the first opening parenthesis and its
                            // leading part must parse as an integer. Example: 80(x) gives 80 and
                            // qualifies, 70(x) gives 70 and does not, and a value such as 8.1
                            // throws into the catch and is skipped.
                            String[] versionApp = version.split("\\(");
                            try {
                                if (Integer.parseInt(versionApp[0]) > 74) {
                                    if (ds.hasChild("token")) {
                                        String token = ds.child("token").getValue().toString();
                                        // A token with the literal value web is left out, together
                                        // with empty ones.
                                        if (token != null && !token.isEmpty() && !token.equals("web")) {
                                            tokens.add(token);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    // The helper is called only when at least one device qualified, with an amount
                    // offset of 0 and this activity as context.
                    if (tokens.size() > 0) {
                        sendRequestNotificationsNew(finalPhones, value, username, sms, 0, format, tokens, id, CollectionsActivity.this);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A cancelled read, such as one denied by database rules, is shown to the user as
                // the raw error text.
                Toast.makeText(CollectionsActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        });



    }
    // set selected count for selection and also highlight the views on basis of selected position
    public void setSelectedCount(int size, Fragment fragment, int visibilityTop, int visibilityBottom) {
        // Stores the reporting fragment so the date, remove and clear actions reach its list; the
        // top bar and selection bar visibilities come from the caller.
        this.fragment = fragment; // store fragment
        // No separator is added: size 3 shows as 3 directly followed by the selected string
        // resource.
        tvSelectCount.setText(size + getString(R.string.selected)); // set selected count to textview
        rlTop.setVisibility(visibilityTop); // set top layout visibility
        rlSelection.setVisibility(visibilityBottom); // set top selection layout visibility
    }


    // updates the set-dates text and button for customers with pending balance and no pay date
    @SuppressLint("SetTextI18n")
    public void showHideButton() {
        // Runs the same cursor scan as getListsOfData but only counts positive balances without a
        // pay date; it leaves the lists, fragments and tabs alone and refreshes only the banner
        // and the set-dates row.
        Cursor c = MyApplication.DA.getCollectionsOfBusiness(bId);// get data from database
        if (c != null) {
            int countCollect = c.getCount(); // get data count
            if (countCollect > 0) {
                int ii = 0;
                double dd = 0;
                while (c.moveToNext()) {
                    double total = c.getDouble(c.getColumnIndexOrThrow("total_amount"));
                    double paid = c.getDouble(c.getColumnIndexOrThrow("total_subamount"));
                    double pending = total - paid;
                    try {
                        int type = c.getInt(c.getColumnIndexOrThrow("type"));
                        // A missing type column is swallowed, so the row counts as a customer, as
                        // in getListsOfData.
                        if (type != 0) continue; // only add customers to list
                    } catch (Exception ignored) {
                    }
                    if (pending > 0) {
                        String payDate = c.getString(c.getColumnIndexOrThrow("paydate")); // get paydate
                        // Example: one customer owing 400 with no pay date and another owing 600
                        // with a pay date give ii 1 and dd 400.
                        if (payDate == null || payDate.isEmpty()) {
                            if (pending > 0) {
                                ii = ii + 1;
                                dd = dd + pending;
                            }
                        }
                    }
                }

                // The banner text follows the same language branches as getListsOfData.
                if (ii > 0) { // means user have some customers to set dates
                    if (language.equals("ur")) { // for setting appearance in urdu
                        String sts;
                        if (ii <= 1) {
                            sts = "1 \u06a9\u0633\u0679\u0645\u0631 \u06a9\u06d2 \u067e\u0627\u0633 ";
                        } else {
                            sts = ii + " \u06a9\u0633\u0679\u0645\u0631\u0632 \u06a9\u06d2 \u067e\u0627\u0633 ";
                        }
                        sts = ViewUtils.formatLocalNumberWithSuffix(Locale.US, dd, new StringBuilder(sts).append(MyApplication.currencySymbol), " \u06c1\u06cc\u06ba\n\u0627\u0628\u06be\u06cc \u062a\u0627\u0631\u06cc\u062e \u062f\u06cc\u06ba"); // set text to textview
                        tvCount.setText(sts);
                    } else if (language.equals("ar")) { // for setting appearance in Arabic
                        String sts;
                        if (ii <= 1) {
                            sts = "1 \u0639\u0645\u064a\u0644 \u0645\u0639 ";
                        } else {
                            sts = ii + " \u0639\u0645\u0644\u0627\u0621 \u0645\u0639 ";
                        }
                        sts = ViewUtils.formatLocalNumberWithSuffix(Locale.US, dd, new StringBuilder(sts).append(MyApplication.currencySymbol), " \u064a\u0643\u0648\u0646\n\u062d\u062f\u062f \u0627\u0644\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u0622\u0646"); // set text to textview
                        tvCount.setText(sts);
                    } else if (language.equals("fa")) { // for setting appearance in Persian
                        String sts;
                        if (ii <= 1) {
                            sts = "1 \u06af\u0627\u06c1\u06a9 \u0646\u0632\u062f\u06cc\u06a9 ";
                        } else {
                            sts = ii + " \u06af\u0627\u06c1\u06a9 \u0646\u0632\u062f\u06cc\u06a9 ";
                        }
                        sts = ViewUtils.formatLocalNumberWithSuffix(Locale.US, dd, new StringBuilder(sts).append(MyApplication.currencySymbol), " \u0631\u0627\n\u0627\u0644\u0627\u0646 \u062a\u0627\u0631\u06cc\u062e \u062a\u0639\u06cc\u0646 \u06a9\u0646\u06cc\u062f"); // set text to textview
                        tvCount.setText(sts);
                    } else if (language.equals("ps")) { // for setting appearance in Pashto
                        String sts;
                        if (ii <= 1) {
                            sts = "1 \u06ab\u0627\u0647\u06a9 \u0633\u0631\u0647 ";
                        } else {
                            sts = ii + " \u06ab\u0627\u0647\u06a9 \u0633\u0631\u0647 ";
                        }
                        sts = ViewUtils.formatLocalNumberWithSuffix(Locale.US, dd, new StringBuilder(sts).append(MyApplication.currencySymbol), " \u062f\u064a\n\u0627\u0648\u0633 \u062a\u0627\u0631\u064a\u062e \u0648\u0631\u06a9\u0693\u0647"); // set text to textview
                        tvCount.setText(sts);
                    } else if (language.equals("sd")) { // for setting appearance in Sindhi
                        String sts;
                        if (ii <= 1) {
                            sts = "1 \u06aa\u0633\u067d\u0645\u0631 \u0648\u064a\u062c\u06be\u0648 ";
                        } else {
                            sts = ii + " \u06aa\u0633\u067d\u0645\u0631\u0632 \u0648\u064a\u062c\u06be\u0648 ";
                        }
                        sts = ViewUtils.formatLocalNumberWithSuffix(Locale.US, dd, new StringBuilder(sts).append(MyApplication.currencySymbol), " \u0622\u0647\u0646\n\u062a\u0627\u0631\u06cc\u062e \u0645\u0642\u0631\u0631 \u06aa\u0631\u064a\u0648"); // set text to textview
                        tvCount.setText(sts);
                    } else if (language.equals("as")) { // for setting appearance in Roman Urdu
                        String sts;
                        if (ii <= 1) {
                            sts = " 1 Customer ke paas ";
                        } else {
                            sts = " " + ii + " Customers ke paas ";
                        }
                        sts = ViewUtils.formatLocalNumberWithSuffix(Locale.US, dd, new StringBuilder(sts).append(MyApplication.currencySymbol), " hein\nAbhi Tareekh dein"); // set text to textview
                        tvCount.setText(sts);
                    } else { // for setting appearance in English
                        String sts;
                        if (ii <= 1) {
                            sts = "1 Customer";
                        } else {
                            sts = " " + ii + " Customers ";
                        }
                        sts = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(dd) +
                                getString(R.string.is_with) +
                                sts +
                                getString(R.string.set_date_now); // set text to textview
                        tvCount.setText(sts);
                    }
                    rlSetDates.setVisibility(View.VISIBLE);
                } else {
                    // With every owing customer dated, the well-done text replaces the count and
                    // the set-dates row is hidden.
                    tvCount.setText(getString(R.string.well_done_collection_date_is_set_for_everyone));
                    rlSetDates.setVisibility(View.GONE);
                }

            } else {
                // An empty cursor gives the same well-done state, since no customer is left
                // without a date.
                tvCount.setText(getString(R.string.well_done_collection_date_is_set_for_everyone));
                rlSetDates.setVisibility(View.GONE);
            }
            c.close();
        }
    }


    // a function to update todayList when something changes on it
    public void updateTodayList() {

        // Rebuilds only todayList from the database and refreshes the today adapter; the pending
        // and upcoming lists and the banner keep their current values.
        boolean storage_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        Cursor c = MyApplication.DA.getCollectionsOfBusiness(bId);// get data from database
        if (c != null) {
            int countCollect = c.getCount(); // get data count
            if (countCollect > 0) {
                // Clearing happens only when the cursor has rows. With zero rows, todayList keeps
                // its previous entries and the adapter is not refreshed.
                todayList.clear();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String today = sdf.format(Calendar.getInstance().getTime());
                Date d1 = null, d2 = null;
                while (c.moveToNext()) {
                    double total = c.getDouble(c.getColumnIndexOrThrow("total_amount"));
                    double paid = c.getDouble(c.getColumnIndexOrThrow("total_subamount"));
                    double pending = total - paid;
                    try {
                        int type = c.getInt(c.getColumnIndexOrThrow("type"));
                        if (type != 0) continue; // only add customers to list
                    } catch (Exception ignored) {
                    }
                    if (pending > 0) {
                        String payDate = c.getString(c.getColumnIndexOrThrow("paydate")); // get paydate
                        if (payDate != null && !payDate.isEmpty()) {
                            try {
                                d1 = sdf.parse(today); // today date

                                d2 = sdf.parse(payDate); // pay date of customer
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            if (d2 != null && d1 != null) {
                                // Only equal midnight timestamps are kept, meaning the pay date's
                                // calendar day equals today's under the yyyy-MM-dd pattern.
                                if (d2.getTime() == d1.getTime()) {
                                    if (pending > 0) {
                                        CommonModel model = new CommonModel();

                                        String name = c.getString(c.getColumnIndexOrThrow("name"));

                                        model.setId(c.getString(c.getColumnIndexOrThrow("id")));
                                        model.setName(name);
                                        model.setPhone(c.getString(c.getColumnIndexOrThrow("phone")));
                                        model.setNotes(c.getString(c.getColumnIndexOrThrow("bPhone")));
                                        model.setAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(pending));
                                        model.setPaydate(payDate);

                                        // Initials are computed before the image paths here, the
                                        // reverse of getListsOfData; neither step reads what the
                                        // other writes, so the model ends up the same.
                                        try {
                                            name = name.trim();
                                            String[] myWords = name.split(" ");
                                            StringBuilder newLabel = new StringBuilder();
                                            if (myWords.length > 0) {
                                                try {
                                                    newLabel.append(myWords[0], 0, 1);
                                                } catch (Exception ignored) {
                                                    newLabel.append(" ");
                                                }

                                            }
                                            if (myWords.length > 1) {
                                                try {
                                                    newLabel.append(myWords[myWords.length - 1], 0, 1);
                                                } catch (Exception ignored) {
                                                    newLabel.append(" ");
                                                }

                                            }
                                            model.setFirst(newLabel.toString().toUpperCase());
                                        } catch (Exception e) {
                                            model.setFirst(" ");
                                        }

                                        String local_path = null, storage_path = null;
                                        try {
                                            local_path = c.getString(c.getColumnIndexOrThrow("local_path"));
                                        } catch (Exception ignored) {
                                        }
                                        try {
                                            storage_path = c.getString(c.getColumnIndexOrThrow("storage_path"));
                                        } catch (Exception ignored) {
                                        }
                                        // Image resolution follows getListsOfData: an existing
                                        // local file first, then storage_path, then neither, with
                                        // local files probed only when storage permission is
                                        // granted.
                                        if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                                            if (storage_permission) {
                                                local_path = local_path.replace(" ", "%20");
                                                try {
                                                    File check_files = new File(URI.create(local_path).getPath());
                                                    if (check_files.exists()) {
                                                        model.setLocal_path(local_path);
                                                        model.setStorage_path(null);
                                                    } else {
                                                        if (storage_path != null && !storage_path.isEmpty()) {
                                                            model.setStorage_path(storage_path);
                                                            model.setLocal_path(null);
                                                        } else {
                                                            model.setLocal_path(null);
                                                            model.setStorage_path(null);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    if (storage_path != null && !storage_path.isEmpty()) {
                                                        model.setStorage_path(storage_path);
                                                        model.setLocal_path(null);
                                                    } else {
                                                        model.setLocal_path(null);
                                                        model.setStorage_path(null);
                                                    }
                                                }
                                            } else {
                                                if (storage_path != null && !storage_path.isEmpty()) {
                                                    model.setStorage_path(storage_path);
                                                    model.setLocal_path(null);
                                                } else {
                                                    model.setLocal_path(null);
                                                    model.setStorage_path(null);
                                                }
                                            }
                                        } else if (storage_path != null && !storage_path.isEmpty()) {
                                            String[] cut_time = storage_path.split(".jpg");
                                            if (storage_permission) {
                                                // As in getListsOfData, parseLong runs outside the
                                                // try, so the name before .jpg must be a plain
                                                // integer once permission is granted.
                                                long l = Long.parseLong(cut_time[0]);
                                                String local = "file:///storage/emulated/0/Digi%20Khata/" + l + ".jpg";
                                                try {
                                                    File check_files = new File(URI.create(local).getPath());
                                                    if (check_files.exists()) {
                                                        model.setLocal_path(local);
                                                        model.setStorage_path(null);
                                                    } else {
                                                        model.setStorage_path(storage_path);
                                                        model.setLocal_path(null);
                                                    }
                                                } catch (Exception e) {
                                                    model.setStorage_path(storage_path);
                                                    model.setLocal_path(null);
                                                }
                                            } else {
                                                model.setStorage_path(storage_path);
                                                model.setLocal_path(null);
                                            }
                                        } else {
                                            model.setLocal_path(null);
                                            model.setStorage_path(null);
                                        }

                                        todayList.add(model);
                                    }
                                }
                            }
                        }
                    }
                }
                // The adapter is refreshed only when the cursor had rows, and after the whole
                // scan, so it always receives the complete rebuilt list.
                todayFragment.setTodayAdapter(todayList, storage_permission, todayFragment); // set today fragment adapter
            }
            c.close();
        }
    }

    // a function to update futureList when something changes on it
    public void updateUpcomingList() {

        // Rebuilds only futureList, for pay dates strictly after today, and refreshes the upcoming
        // adapter; todayList, preList and the banner are not touched.
        boolean storage_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        Cursor c = MyApplication.DA.getCollectionsOfBusiness(bId);// get data from database
        if (c != null) {
            int countCollect = c.getCount(); // get data count
            if (countCollect > 0) {
                // As in updateTodayList, a cursor with no rows leaves futureList and its adapter
                // as they were.
                futureList.clear();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String today = sdf.format(Calendar.getInstance().getTime());
                Date d1 = null, d2 = null;
                while (c.moveToNext()) {
                    double total = c.getDouble(c.getColumnIndexOrThrow("total_amount"));
                    double paid = c.getDouble(c.getColumnIndexOrThrow("total_subamount"));
                    double pending = total - paid;
                    try {
                        int type = c.getInt(c.getColumnIndexOrThrow("type"));
                        if (type != 0) continue; // only add customers to list
                    } catch (Exception ignored) {
                    }
                    if (pending > 0) {
                        String payDate = c.getString(c.getColumnIndexOrThrow("paydate")); // get paydate
                        if (payDate != null && !payDate.isEmpty()) {
                            try {
                                d1 = sdf.parse(today); // today date
                                d2 = sdf.parse(payDate); // pay date of customer
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            if (d2 != null && d1 != null) {
                                // A later timestamp means a later calendar day. A pay date equal
                                // to today belongs to todayList and is excluded here.
                                if (d2.getTime() > d1.getTime()) {
                                    if (pending > 0) {
                                        CommonModel model = new CommonModel();

                                        String name = c.getString(c.getColumnIndexOrThrow("name"));

                                        model.setId(c.getString(c.getColumnIndexOrThrow("id")));
                                        model.setName(name);
                                        model.setPhone(c.getString(c.getColumnIndexOrThrow("phone")));
                                        model.setNotes(c.getString(c.getColumnIndexOrThrow("bPhone")));
                                        model.setAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(pending));
                                        model.setPaydate(payDate);

                                        try {
                                            name = name.trim();
                                            String[] myWords = name.split(" ");
                                            StringBuilder newLabel = new StringBuilder();
                                            if (myWords.length > 0) {
                                                try {
                                                    newLabel.append(myWords[0], 0, 1);
                                                } catch (Exception ignored) {
                                                    newLabel.append(" ");
                                                }

                                            }
                                            if (myWords.length > 1) {
                                                try {
                                                    newLabel.append(myWords[myWords.length - 1], 0, 1);
                                                } catch (Exception ignored) {
                                                    newLabel.append(" ");
                                                }

                                            }
                                            model.setFirst(newLabel.toString().toUpperCase());
                                        } catch (Exception e) {
                                            model.setFirst(" ");
                                        }

                                        String local_path = null, storage_path = null;
                                        try {
                                            local_path = c.getString(c.getColumnIndexOrThrow("local_path"));
                                        } catch (Exception ignored) {
                                        }
                                        try {
                                            storage_path = c.getString(c.getColumnIndexOrThrow("storage_path"));
                                        } catch (Exception ignored) {
                                        }
                                        if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                                            if (storage_permission) {
                                                local_path = local_path.replace(" ", "%20");
                                                try {
                                                    File check_files = new File(URI.create(local_path).getPath());
                                                    if (check_files.exists()) {
                                                        model.setLocal_path(local_path);
                                                        model.setStorage_path(null);
                                                    } else {
                                                        if (storage_path != null && !storage_path.isEmpty()) {
                                                            model.setStorage_path(storage_path);
                                                            model.setLocal_path(null);
                                                        } else {
                                                            model.setLocal_path(null);
                                                            model.setStorage_path(null);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    if (storage_path != null && !storage_path.isEmpty()) {
                                                        model.setStorage_path(storage_path);
                                                        model.setLocal_path(null);
                                                    } else {
                                                        model.setLocal_path(null);
                                                        model.setStorage_path(null);
                                                    }
                                                }
                                            } else {
                                                if (storage_path != null && !storage_path.isEmpty()) {
                                                    model.setStorage_path(storage_path);
                                                    model.setLocal_path(null);
                                                } else {
                                                    model.setLocal_path(null);
                                                    model.setStorage_path(null);
                                                }
                                            }
                                        } else if (storage_path != null && !storage_path.isEmpty()) {
                                            String[] cut_time = storage_path.split(".jpg");
                                            if (storage_permission) {
                                                // With permission, the same local path is rebuilt
                                                // from the stored name as in the other two scans,
                                                // under the same integer precondition.
                                                long l = Long.parseLong(cut_time[0]);
                                                String local = "file:///storage/emulated/0/Digi%20Khata/" + l + ".jpg";
                                                try {
                                                    File check_files = new File(URI.create(local).getPath());
                                                    if (check_files.exists()) {
                                                        model.setLocal_path(local);
                                                        model.setStorage_path(null);
                                                    } else {
                                                        model.setStorage_path(storage_path);
                                                        model.setLocal_path(null);
                                                    }
                                                } catch (Exception e) {
                                                    model.setStorage_path(storage_path);
                                                    model.setLocal_path(null);
                                                }
                                            } else {
                                                model.setStorage_path(storage_path);
                                                model.setLocal_path(null);
                                            }
                                        } else {
                                            model.setLocal_path(null);
                                            model.setStorage_path(null);
                                        }

                                        futureList.add(model);
                                    }
                                }
                            }
                        }
                    }
                }
                // The upcoming adapter is refreshed once after the scan, with the same storage
                // permission flag used to choose the image paths.
                futureFragment.setFutureAdapter(futureList, storage_permission, futureFragment); // set future fragment adapter
            }
            c.close();
        }
    }

}
