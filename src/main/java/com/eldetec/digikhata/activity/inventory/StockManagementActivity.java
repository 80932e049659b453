/*
 * Runs the stock screen, which shows all items and low-stock items in two tabs, and keeps the
 * local item, stock and image tables in step with remote copies. For multiDevice businesses that
 * are not migrated, a Firebase child listener and a one-time read of the business's Inventory node
 * feed matchClientWithFirebase and BusinessSync, which insert or update local rows keyed by
 * Firebase paths; itemAdded keeps live events out until the one-time merge has finished. The sync
 * control starts a chain of REST calls instead: categories, inventory pages, stock pages, then
 * reloadData. For isDokaan businesses it fetches product pages, then one ledger request per
 * product, walked through businessList with apiCount. A 401 at any step refreshes the token and
 * repeats that step, failed responses end in dismissProgressDialog, and successful ends redraw the
 * tab fragments through showList.
 */
package com.eldetec.digikhata.activity.inventory;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.expense.ExpenseActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.inventory.fragments.AllItemsFragment;
import com.eldetec.digikhata.activity.inventory.fragments.LowStockFragment;
import com.eldetec.digikhata.activity.inventory.fragments.ZeroStockFragment;
import com.eldetec.digikhata.activity.recyclebin.RecycleBinNewActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.adapter.TrashViewPagerAdapter;
import com.eldetec.digikhata.adapter.ViewPager2Adapter;
import com.eldetec.digikhata.bottomSheets.DataErrorBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the widgets, Firebase listeners and download state for the screen. The REST and ledger
 * downloads are driven entirely by response callbacks, so each handler decides the next request
 * and nothing waits in a loop.
 */
public class StockManagementActivity extends ParentClass {
    /**
     * Language code returned by loadLanguage during onCreate.
     */
    String lan = "";

    /**
     * itemAdded is false from the moment fetchingFB attaches its listeners until the one-time
     * Inventory read has been merged or has failed; while it is false, onChildAdded and
     * onChildChanged skip merging. isCountDownload is read once in onCreate. When it is true, both
     * Firebase paths add the character length of each received snapshot to a preference counter.
     */
    private boolean itemAdded, isCountDownload;
    /**
     * reference keeps the Inventory node that childEventListener is attached to, so onDestroy can
     * detach that same listener. Both stay null when fetchingFB returns early.
     */
    private DatabaseReference reference, deviceRef;
    private ChildEventListener childEventListener, deviceEventListener;
    /**
     * The one bulk merge task in flight. A new snapshot cancels it before another is started, and
     * onDestroy cancels it so that a pending onPostExecute does not run after the screen is gone.
     */
    private BusinessSync businessSync;
    private Button btnCreate, btnInvoice;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private TrashViewPagerAdapter viewPagerAdapter;
    /**
     * vLayer and linearProgress are shown together while a REST download runs. They are hidden
     * together by reloadData, getFarmerItems or dismissProgressDialog, whichever ends the chain.
     */
    private RelativeLayout vLayer;
    private ProgressBar linearProgress;
    private ProgressDialog progressDialog;
    private LinearLayout linearSync, linearValuation;
    /**
     * Fragment instances are kept in fields so showList can ask the same objects the pager
     * displays to reload.
     */
    private AllItemsFragment allItemsFragment;
    private LowStockFragment lowStockFragment;
    private ZeroStockFragment zeroStockFragment;
    /**
     * Items created by the isDokaan download, each holding the new local id, the remote product id
     * and the Firebase-style path. getDokaanStockPaginatedByProductId reads the list by index, and
     * saveDokaanStock reads the entry at apiCount to attach ledger rows to it. Entries are only
     * appended by saveDokaanItems.
     */
    private final ArrayList<CommonModel> businessList = new ArrayList<>();
    /**
     * Index into businessList of the product whose ledger is being fetched. It is set to 0 when
     * the last product page has been saved, and raised by one after each ledger response with code
     * 200 or 404.
     */
    private int apiCount = 0;
    /**
     * Value of the "from" extra, or null when the extra is missing. The value "notification" makes
     * every back path open DashboardActivity before finishing.
     */
    private String from = "";
    /**
     * Request body of the first stock page, kept so that each later page is posted with the same
     * list of inventory ids.
     */
    private JSONArray clientIdList;

    /**
     * Registered in onCreate only for multiDevice businesses that are migrated, listening for
     * "Item-Data-Refresh" broadcasts. It redraws the lists only when the extra "refresh" is true.
     */
    private final BroadcastReceiver migrationDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                boolean refresh = intent.getBooleanExtra("refresh", false);
                if (refresh) {
                    // MyApplication.screen is set to "stock_book" in onResume. When another screen
                    // has set its own value since then, the broadcast is ignored, so the lists are
                    // redrawn only while this screen is the one last resumed.
                    if (MyApplication.screen.equals("stock_book")) {
                        showList();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds the tabs, wires the buttons and bottom bar, and then picks how data reaches the
     * screen. Migrated multiDevice businesses get a local broadcast, other multiDevice businesses
     * get Firebase listeners unless isAuthRequired is "2", and nothing automatic runs when
     * multiDevice is off. The preference helper and the database are set up first, because later
     * steps here and in fetchingFB read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_management);

        // The returned instance is discarded. The call is made so that the shared preference
        // helper is set up before the static reads below, beginning with isCountDownload.
        SharedPreferenceClass.getInstance(getApplicationContext());

        // Every database access in this class, including the background BusinessSync and executor
        // tasks, goes through MyApplication.DA, so it is assigned before anything can reach it.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        // Read once; a later change to this preference is not seen until the activity is created
        // again.
        isCountDownload = SharedPreferenceClass.getBooleanValue("isCountDownload", false);

        assignValues();
        // getStringExtra returns null when the extra is absent, which is why every comparison of
        // from checks for null first.
        from = getIntent().getStringExtra("from");
        btnCreate = findViewById(R.id.btnCreate);
        btnInvoice = findViewById(R.id.btnInvoice);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        vLayer = findViewById(R.id.vLayer);
        linearProgress = findViewById(R.id.progressBar);
        linearSync = findViewById(R.id.linearSync);
        linearValuation = findViewById(R.id.linearValuation);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        allItemsFragment = new AllItemsFragment();
        lowStockFragment = new LowStockFragment();
        zeroStockFragment = new ZeroStockFragment();
        lan = loadLanguage();

        // tabTitles and fragmentArrayList must stay in the same order, because setTabTitle looks
        // up the title by pager position: position 0 gets all_items and position 1 gets low_stock.
        // A fragment added without a matching title would make setTabTitle throw
        // IndexOutOfBoundsException.
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.all_items));
        tabTitles.add(getString(R.string.low_stock));
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(allItemsFragment);
        fragmentArrayList.add(lowStockFragment);
        ViewPager2Adapter sectionsAdapter = new ViewPager2Adapter(StockManagementActivity.this, fragmentArrayList);
        viewPager.setAdapter(sectionsAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs, rather than recreating the off-screen one.
        viewPager.setOffscreenPageLimit(2);
        // attach links the tab strip and the pager. The lambda is called once per tab to set its
        // text.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> setTabTitle(tabTitles, tab, position)).attach();
        View vBack = findViewById(R.id.vBack);
        ImageButton ibBack = findViewById(R.id.ibBack);
        // Both on-screen back controls repeat onBackPressed. The receiver is unregistered inside
        // try because it was registered only on the migrated multiDevice path, and unregistering a
        // receiver that is not registered throws IllegalArgumentException. A screen opened from a
        // notification then starts DashboardActivity before finishing, so back lands on the
        // dashboard.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    unregisterReceiver(migrationDataReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (from != null && from.equals("notification")) {
                    Intent intent = new Intent(StockManagementActivity.this, DashboardActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
        // vBack takes the same path as ibBack.
        vBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    unregisterReceiver(migrationDataReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (from != null && from.equals("notification")) {
                    Intent intent = new Intent(StockManagementActivity.this, DashboardActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
        // Opens item creation without finishing this screen. Returning therefore runs onResume
        // again, including its sendItemsToFirebase and sendStockToFirebase calls.
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StockManagementActivity.this, AddNewItemActivity.class);
                startActivity(intent);
            }
        });
        btnInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StockManagementActivity.this, InvoiceActivity.class);
                startActivity(intent);
            }
        });
        // The sync control runs checkDataStatus. The valuation control opens StockValueActivity
        // without finishing this one.
        linearSync.setOnClickListener(this::onCheckDataClick);
        linearValuation.setOnClickListener(this::openStockValue);
        LinearLayout linearCash = findViewById(R.id.linearCash);
        LinearLayout linearBill = findViewById(R.id.linearBill);
        LinearLayout linearStaff = findViewById(R.id.linearStaff);
        LinearLayout linearBin = findViewById(R.id.linearBin);
        LinearLayout linearExpense = findViewById(R.id.linearExpense);
        // Migrated businesses see the expense entry in place of the recycle bin; exactly one of
        // the two is visible.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            linearBin.setVisibility(View.GONE);
            linearExpense.setVisibility(View.VISIBLE);
        }else {
            linearBin.setVisibility(View.VISIBLE);
            linearExpense.setVisibility(View.GONE);
        }
        // Each bottom-bar entry replaces this screen: its handler starts the target activity,
        // finishes this one and fades between them.
        linearCash.setOnClickListener(this::openCashRegister);
        linearBill.setOnClickListener(this::openInvoice);
        linearStaff.setOnClickListener(this::openStaffHome);
        linearBin.setOnClickListener(this::openRecycleBin);
        linearExpense.setOnClickListener(this::openExpense);

        // Only multiDevice businesses sync automatically. Migrated ones wait for the
        // "Item-Data-Refresh" broadcast, and unmigrated ones attach Firebase listeners unless
        // isAuthRequired is "2". In that last case, and when multiDevice is off, no receiver is
        // registered, so the unregister attempts in the back handlers and onDestroy throw and are
        // caught.
        if (MyApplication.multiDevice) {
            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // From Android 14, a receiver registered at run time must state whether it is
                    // exported. RECEIVER_NOT_EXPORTED limits it to broadcasts sent from this app,
                    // and older versions use the two-argument form.
                    registerReceiver(migrationDataReceiver, new IntentFilter("Item-Data-Refresh"), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    registerReceiver(migrationDataReceiver, new IntentFilter("Item-Data-Refresh"));
                }

            }
            else if (!SharedPreferenceClass.getValue("isAuthRequired", "").equals("2")){
                fetchingFB();
            }
        }
    }

    /**
     * Does nothing unless a phone number is known, the device is online and the current business
     * has a Firebase id. Otherwise it attaches a live child listener and a one-time read to the
     * same Inventory node. The one-time read hands the full existing data to BusinessSync, and the
     * child listener then hands later single-item changes to matchClientWithFirebase.
     */
    private void fetchingFB() {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            if (isOnline()) {
                String fbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                if (fbId != null && !fbId.isEmpty()) {
                    // itemAdded is cleared before the child listener is attached because Firebase
                    // first calls onChildAdded once for every child already under Inventory. Those
                    // first calls are ignored. The single-value read below passes the whole node
                    // to BusinessSync, whose onPostExecute sets itemAdded back to true; an empty
                    // or cancelled read sets it at once.
                    itemAdded = false;
                    // The path is Users/<phone without plus>/Business/<business fb id>/Inventory,
                    // and each child key under it is an item key. The same path is built again
                    // below for the one-time read.
                    reference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(fbId).child("Inventory");
                    childEventListener = new ChildEventListener() {
                        // Skips events while the initial merge runs, and skips the child whose key
                        // equals MyApplication.clientKeyFB. For a new child "k1" arriving after
                        // the merge, matchClientWithFirebase looks up the local row with fb id
                        // "<business fb id>/Inventory/k1" and inserts the item if no row is found.
                        @Override
                        public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                            if (snapshot.exists()) {
                                if (itemAdded) {
                                    String key = snapshot.getKey();
                                    if (key != null && !key.equals(MyApplication.clientKeyFB)) {
                                        String business_id = MyApplication.business_id;
                                        matchClientWithFirebase(snapshot, business_id);
                                    }
                                }
                            }
                        }

                        // The size counter is updated before the itemAdded check, so changes
                        // arriving during the initial merge are counted even though they are not
                        // merged. The count is the length of snapshot.toString() in characters. A
                        // changed child goes through the same merge as an added one, which is also
                        // how a "deleted" flag set remotely is applied.
                        @Override
                        public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                            if (snapshot.exists()) {
                                try {
                                    if (isCountDownload) {
                                        int data = SharedPreferenceClass.getIntegerValue("inventoryChildData", 0);
                                        SharedPreferenceClass.setIntegerValue("inventoryChildData", data + snapshot.toString().length());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (itemAdded) {
                                    String key = snapshot.getKey();
                                    if (key != null && !key.equals(MyApplication.clientKeyFB)) {
                                        String business_id = MyApplication.business_id;
                                        matchClientWithFirebase(snapshot, business_id);
                                    }
                                }
                            }
                        }

                        // Removal of an item node is not acted on. Remote deletions reach this
                        // screen as a "deleted" child inside the item, which the merge reads.
                        @Override
                        public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                        }

                        @Override
                        public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                        }

                        // A cancelled listener leaves itemAdded and the local data as they are.
                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                        }
                    };
                    reference.addChildEventListener(childEventListener);
                    DatabaseReference itemReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(fbId).child("Inventory");
                    // addListenerForSingleValueEvent delivers one onDataChange or onCancelled.
                    // Either outcome ends with itemAdded set to true, directly here or later
                    // through BusinessSync.onPostExecute.
                    itemReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            itemReference.removeEventListener(this);
                            // An empty node means there is nothing to merge, so live events are
                            // let through at once.
                            if (snapshot.exists()) {
                                matchBusinessWithFirebase(snapshot);
                            } else {
                                itemAdded = true;
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                            itemAdded = true;
                        }
                    });
                }
            }
        }
    }

    /**
     * Tears down what onCreate and fetchingFB set up. The receiver may never have been registered,
     * or may already have been unregistered by a back handler, hence the try. Cancelling
     * BusinessSync stops a pending onPostExecute from calling showList and setting itemAdded after
     * destruction. Detaching the child listener stops later Firebase events from reaching
     * matchClientWithFirebase.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(migrationDataReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessSync != null)
            businessSync.cancel(true);
        /*Detach the Firebase child listener*/
        if (reference != null && childEventListener != null) {
            reference.removeEventListener(childEventListener);
            reference = null;
            childEventListener = null;
        }
    }

    /**
     * Marks this screen as current for the broadcast check and sets the sync control for isDokaan
     * businesses. It then calls sendItemsToFirebase and sendStockToFirebase on every resume,
     * including the first.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "stock_book";
        // The sync control is shown only once the stored next-allowed time has passed. If the key
        // is missing, the default equals current_time, which is not less than itself, so the
        // control stays hidden. After a ledger download at time T stores T + 3600000, the control
        // is hidden until one hour after T and shown after that.
        if (SharedPreferenceClass.getBooleanValue("isDokaan", false)) {
            long current_time = System.currentTimeMillis();
            long last_sync_dokaan_inventory = SharedPreferenceClass.getLongValue("syncDokaanInventory", current_time);
            if (last_sync_dokaan_inventory < current_time) {
                linearSync.setVisibility(View.VISIBLE);
            } else {
                linearSync.setVisibility(View.GONE);
            }
        } else {
            linearSync.setVisibility(View.GONE);
        }
        sendItemsToFirebase(MyApplication.DA);
        sendStockToFirebase(MyApplication.DA);
    }

    /**
     * Same steps as the two on-screen back controls.
     */
    @Override
    public void onBackPressed() {
        try {
            unregisterReceiver(migrationDataReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (from != null && from.equals("notification")) {
            Intent intent = new Intent(StockManagementActivity.this, DashboardActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Only one BusinessSync runs at a time; the older task is cancelled before the new snapshot is
     * handed over.
     */
    private void matchBusinessWithFirebase(DataSnapshot snapshot) {
        if (businessSync != null)
            businessSync.cancel(true);
        businessSync = new BusinessSync(snapshot);
        businessSync.execute();
    }

    /**
     * Merges one Inventory child into the local tables on the thread Firebase calls back on, which
     * is the main thread. A new item, meaning no local row has this fb id, is inserted together
     * with every Stock child and its images. An existing item gets, in order, the deletion flag,
     * the storage path, changed fields and per-stock updates. Any exception, such as a non-numeric
     * lowStock, ends the whole item at the outer catch and skips showList.
     */
    private void matchClientWithFirebase(DataSnapshot snapshot, String business_id) {
        try {
            String business_fb_id = MyApplication.DA.getBusinessFbId(business_id);
            if (business_fb_id == null || business_fb_id.isEmpty())
                return;
            String client_fb_key = snapshot.getKey();
            if (client_fb_key == null || client_fb_key.isEmpty())
                return;
            // Missing remote fields get defaults: qty and both prices become "0", lowStock 5.0,
            // sPath, cat_id and barcode empty, created_at the current time, and updated_at a copy
            // of created_at. These defaults take part in the change comparisons below, so a
            // missing field differs from a stored non-default value and causes an update.
            String name = "", unit = "", qty, costPrice, sellingPrice, sPath, catId, barcode, created_at, updated_at;
            double lowStock;
            if (snapshot.hasChild("name"))
                name = snapshot.child("name").getValue().toString();
            if (snapshot.hasChild("unit"))
                unit = snapshot.child("unit").getValue().toString();
            if (snapshot.hasChild("qty"))
                qty = snapshot.child("qty").getValue().toString();
            else
                qty = "0";
            // Double.parseDouble throws NumberFormatException on text such as "abc". That jumps to
            // the outer catch and abandons this item.
            if (snapshot.hasChild("lowStock"))
                lowStock = Double.parseDouble(snapshot.child("lowStock").getValue().toString());
            else
                lowStock = 5.0;
            if (snapshot.hasChild("costPrice"))
                costPrice = snapshot.child("costPrice").getValue().toString();
            else
                costPrice = "0";
            if (snapshot.hasChild("sellingPrice"))
                sellingPrice = snapshot.child("sellingPrice").getValue().toString();
            else
                sellingPrice = "0";
            if (snapshot.hasChild("sPath"))
                sPath = snapshot.child("sPath").getValue().toString();
            else
                sPath = "";
            // Only cat_id and barcode pass through nullStringToEmpty before use.
            if (snapshot.hasChild("cat_id"))
                catId = nullStringToEmpty(snapshot.child("cat_id").getValue().toString());
            else
                catId = "";
            if (snapshot.hasChild("barcode"))
                barcode = nullStringToEmpty(snapshot.child("barcode").getValue().toString());
            else
                barcode = "";
            if (snapshot.hasChild("created_at"))
                created_at = snapshot.child("created_at").getValue().toString();
            else
                created_at = current_date_time();
            if (snapshot.hasChild("updated_at"))
                updated_at = snapshot.child("updated_at").getValue().toString();
            else
                updated_at = created_at;
            boolean itemDeleted = false;
            // Local rows are keyed by Firebase paths. With business fb id "B" and key "k1", this
            // is "B/Inventory/k1"; its stock rows are "B/Inventory/k1/Stock/<trx key>", and their
            // images add "/Images/<image key>".
            String item_fb_id = business_fb_id + "/Inventory/" + client_fb_key;
            ArrayList<ItemModel> itemModelArrayList = MyApplication.DA.getItemDataWithFbId(item_fb_id);
            // For an existing row, deletion is only noted here and applied after this if/else. A
            // node without any local row goes to the insert branch.
            if (itemModelArrayList != null && itemModelArrayList.size() > 0) {
                if (snapshot.hasChild("deleted"))
                    itemDeleted = true;
            } else {
                // Nameless nodes are not inserted, yet showList still runs and the method returns.
                if (name != null && !name.isEmpty()) {
                    long item_id;
                    // A node carrying a "deleted" child is still inserted, with the deleted flag
                    // true, so its stock rows below are stored as well.
                    if (snapshot.hasChild("deleted"))
                        item_id = MyApplication.DA.insertItemsFromFirebase(Integer.parseInt(MyApplication.business_id), name, unit, qty, costPrice, sellingPrice, business_fb_id + "/Inventory/" + client_fb_key, sPath, created_at, updated_at, true, lowStock, catId, barcode);
                    else
                        item_id = MyApplication.DA.insertItemsFromFirebase(Integer.parseInt(MyApplication.business_id), name, unit, qty, costPrice, sellingPrice, business_fb_id + "/Inventory/" + client_fb_key, sPath, created_at, updated_at, false, lowStock, catId, barcode);
                    // A negative id means the insert produced no row, and then no stock or images
                    // are added.
                    if (item_id > -1) {
                        // Once an item has arrived from Firebase, showItemDialog is turned off.
                        SharedPreferenceClass.setBooleanValue("showItemDialog", false);
                        if (snapshot.hasChild("Stock")) {
                            // The item row is new, so every Stock child is inserted without
                            // looking for an existing one.
                            for (DataSnapshot trxSnapshot : snapshot.child("Stock").getChildren()) {
                                String trx_fb_key = trxSnapshot.getKey();
                                String stockIN;
                                if (trxSnapshot.hasChild("stockIN"))
                                    stockIN = trxSnapshot.child("stockIN").getValue().toString();
                                else
                                    stockIN = "0";
                                String stockOUT;
                                if (trxSnapshot.hasChild("stockOUT"))
                                    stockOUT = trxSnapshot.child("stockOUT").getValue().toString();
                                else
                                    stockOUT = "0";
                                String unitPrice;
                                if (trxSnapshot.hasChild("unitPrice"))
                                    unitPrice = trxSnapshot.child("unitPrice").getValue().toString();
                                else
                                    unitPrice = "0";
                                String amount;
                                if (trxSnapshot.hasChild("amount"))
                                    amount = trxSnapshot.child("amount").getValue().toString();
                                else
                                    amount = "0";
                                String subamount;
                                if (trxSnapshot.hasChild("subamount"))
                                    subamount = trxSnapshot.child("subamount").getValue().toString();
                                else
                                    subamount = "0";
                                String date;
                                if (trxSnapshot.hasChild("date"))
                                    date = trxSnapshot.child("date").getValue().toString();
                                else
                                    date = current_date_time();
                                String notes;
                                if (trxSnapshot.hasChild("notes"))
                                    notes = trxSnapshot.child("notes").getValue().toString();
                                else
                                    notes = "";
                                String bill;
                                if (trxSnapshot.hasChild("bill"))
                                    bill = trxSnapshot.child("bill").getValue().toString();
                                else
                                    bill = "";
                                // A bill number is folded into notes after the marker "_bill_".
                                // Notes "paid" with bill "B7" give "paid_bill_B7", and empty notes
                                // with bill "B7" give "_bill_B7". Stored notes therefore include
                                // the bill whenever one exists remotely.
                                if (bill != null && !bill.isEmpty()) {
                                    if (notes != null && !notes.isEmpty())
                                        notes = notes + "_bill_" + bill;
                                    else
                                        notes = "_bill_" + bill;
                                }
                                String stock_created_at;
                                // Stock timestamps fall back step by step: created_at falls back
                                // to the stock date, and updated_at falls back to created_at.
                                if (trxSnapshot.hasChild("created_at"))
                                    stock_created_at = trxSnapshot.child("created_at").getValue().toString();
                                else
                                    stock_created_at = date;
                                String stock_updated_at;
                                if (trxSnapshot.hasChild("updated_at"))
                                    stock_updated_at = trxSnapshot.child("updated_at").getValue().toString();
                                else
                                    stock_updated_at = stock_created_at;
                                // ref and source stay null when absent on this insert path. The
                                // existing-item path starts ref at "" because it later calls
                                // ref.equals.
                                String ref = null;
                                if (trxSnapshot.hasChild("ref"))
                                    ref = trxSnapshot.child("ref").getValue().toString();
                                String source = null;
                                if (trxSnapshot.hasChild("source"))
                                    source = trxSnapshot.child("source").getValue().toString();
                                long tran_id;
                                String stock_fb_id = item_fb_id + "/Stock/" + trx_fb_key;
                                if (trxSnapshot.hasChild("deleted"))
                                    tran_id = MyApplication.DA.insertStockFromFirebase(String.valueOf(item_id), stockIN, stockOUT, unitPrice, amount, subamount, notes, date, stock_fb_id, stock_created_at, stock_updated_at, ref, source, true);
                                else
                                    tran_id = MyApplication.DA.insertStockFromFirebase(String.valueOf(item_id), stockIN, stockOUT, unitPrice, amount, subamount, notes, date, stock_fb_id, stock_created_at, stock_updated_at, ref, source, false);
                                if (tran_id > -1) {
                                    // Images are stored only for stock rows that were inserted,
                                    // and only when an image has a non-empty sPath and no
                                    // "deleted" child. Each image is given the item's created_at,
                                    // not the stock row's.
                                    if (trxSnapshot.hasChild("Images")) {
                                        for (DataSnapshot imgSnapshot : trxSnapshot.child("Images").getChildren()) {
                                            if (imgSnapshot.hasChild("sPath") && !imgSnapshot.hasChild("deleted")) {
                                                String image_fb_key = imgSnapshot.getKey();
                                                String storage_path = imgSnapshot.child("sPath").getValue().toString();
                                                if (!storage_path.isEmpty()) {
                                                    String image_fb_id = stock_fb_id + "/Images/" + image_fb_key;
                                                    try {
                                                        // tran_id is narrowed from long to int for the image
                                                        // insert.
                                                        MyApplication.DA.insertTransactionImagesFromFirebase((int) tran_id, storage_path, image_fb_id, true, created_at);
                                                    } catch (Exception exe) {
                                                        exe.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The new item and its stock are in place, so the lists are redrawn and the update
                // steps below are skipped.
                showList();
                return;
            }
            // The deletion flag is applied before the field comparison, so the same pass can both
            // delete and update a row.
            if (itemDeleted) {
                try {
                    MyApplication.DA.updateDeletedItem(item_fb_id);
                } catch (Exception exe) {
                    exe.printStackTrace();
                }
            }
            // Only the first local row with this fb id is used. getDetails() holds the stored
            // storage path that is compared with the remote sPath, and a differing path is written
            // even when name is empty.
            String item_id = itemModelArrayList.get(0).getId();
            String local_path = itemModelArrayList.get(0).getDetails();
            if (!sPath.equals(local_path))
                MyApplication.DA.updateItemStoragePath(item_id, sPath);
            if (name != null && !name.isEmpty()) {
                // Every field except lowStock is compared as a string, so "10" and "10.0" count as
                // different and cause a write. lowStock is compared as a double, so 5 and 5.0
                // match. When the remote name is empty, the item's fields are not rewritten here.
                if (!name.equals(itemModelArrayList.get(0).getName()) || !costPrice.equals(itemModelArrayList.get(0).getcPrice()) || !sellingPrice.equals(itemModelArrayList.get(0).getsPrice()) || !unit.equals(itemModelArrayList.get(0).getUnit()) || !qty.equals(itemModelArrayList.get(0).getsQty()) || lowStock != itemModelArrayList.get(0).getLowStock() || !catId.equals(itemModelArrayList.get(0).getCategory()) || !barcode.equals(itemModelArrayList.get(0).getBarcode()) || !created_at.equals(itemModelArrayList.get(0).getCreated_at()) || !updated_at.equals(itemModelArrayList.get(0).getUpdated_at())) {
                    try {
                        MyApplication.DA.updateItemFromFirebase(item_id, name, unit, qty, costPrice, sellingPrice, created_at, updated_at, lowStock, catId, barcode);
                    } catch (Exception exe) {
                        exe.printStackTrace();
                    }
                }
            }
            // Stock for an existing item: the local stock list is loaded once, and each remote
            // Stock child is matched against it by its full fb id, for example
            // "B/Inventory/k1/Stock/s1".
            if (snapshot.hasChild("Stock")) {
                item_id = itemModelArrayList.get(0).getId();
                ArrayList<CommonModel> stockModelArrayList = MyApplication.DA.getStockOfItem(itemModelArrayList.get(0).getId());
                for (DataSnapshot trxSnapshot : snapshot.child("Stock").getChildren()) {
                    String trx_fb_key = trxSnapshot.getKey();
                    // Stock children without a key are skipped.
                    if (trx_fb_key == null || trx_fb_key.isEmpty())
                        continue;
                    String stockIN;
                    if (trxSnapshot.hasChild("stockIN"))
                        stockIN = trxSnapshot.child("stockIN").getValue().toString();
                    else
                        stockIN = "0";
                    String stockOUT;
                    if (trxSnapshot.hasChild("stockOUT"))
                        stockOUT = trxSnapshot.child("stockOUT").getValue().toString();
                    else
                        stockOUT = "0";
                    String unitPrice;
                    if (trxSnapshot.hasChild("unitPrice"))
                        unitPrice = trxSnapshot.child("unitPrice").getValue().toString();
                    else
                        unitPrice = "0";
                    String amount;
                    if (trxSnapshot.hasChild("amount"))
                        amount = trxSnapshot.child("amount").getValue().toString();
                    else
                        amount = "0";
                    String subamount;
                    if (trxSnapshot.hasChild("subamount"))
                        subamount = trxSnapshot.child("subamount").getValue().toString();
                    else
                        subamount = "0";
                    String date;
                    if (trxSnapshot.hasChild("date"))
                        date = trxSnapshot.child("date").getValue().toString();
                    else
                        date = current_date_time();
                    String notes;
                    if (trxSnapshot.hasChild("notes"))
                        notes = trxSnapshot.child("notes").getValue().toString();
                    else
                        notes = "";
                    String bill;
                    if (trxSnapshot.hasChild("bill"))
                        bill = trxSnapshot.child("bill").getValue().toString();
                    else
                        bill = "";
                    if (bill != null && !bill.isEmpty()) {
                        if (notes != null && !notes.isEmpty())
                            notes = notes + "_bill_" + bill;
                        else
                            notes = "_bill_" + bill;
                    }
                    String stock_created_at;
                    if (trxSnapshot.hasChild("created_at"))
                        stock_created_at = trxSnapshot.child("created_at").getValue().toString();
                    else
                        stock_created_at = date;
                    String stock_updated_at;
                    if (trxSnapshot.hasChild("updated_at"))
                        stock_updated_at = trxSnapshot.child("updated_at").getValue().toString();
                    else
                        stock_updated_at = stock_created_at;
                    // ref starts at "" here, not null, because it is compared with
                    // ref.equals(lPath) further down.
                    String ref = "";
                    if (trxSnapshot.hasChild("ref"))
                        ref = trxSnapshot.child("ref").getValue().toString();
                    String source = null;
                    if (trxSnapshot.hasChild("source"))
                        source = trxSnapshot.child("source").getValue().toString();

                    String stock_fb_id = item_fb_id + "/Stock/" + trx_fb_key;
                    // Linear search of the local stock list; position stays -1 when this stock
                    // child has no local row.
                    int position = -1;
                    for (int st = 0; st < stockModelArrayList.size(); st++) {
                        if (stock_fb_id.equals(stockModelArrayList.get(st).getFb_id())) {
                            position = st;
                            break;
                        }
                    }
                    // stockIN and stockOUT always hold a value at this point because of their "0"
                    // defaults, so an unmatched child is always inserted, with the deleted flag
                    // copied from the node.
                    if (position <= -1) {
                        if (stockIN != null && stockOUT != null) {
                            long tran_id;
                            if (trxSnapshot.hasChild("deleted"))
                                tran_id = MyApplication.DA.insertStockFromFirebase(String.valueOf(item_id), stockIN, stockOUT, unitPrice, amount, subamount, notes, date, stock_fb_id, stock_created_at, stock_updated_at, ref, source, true);
                            else
                                tran_id = MyApplication.DA.insertStockFromFirebase(String.valueOf(item_id), stockIN, stockOUT, unitPrice, amount, subamount, notes, date, stock_fb_id, stock_created_at, stock_updated_at, ref, source, false);
                            if (tran_id > -1) {
                                if (trxSnapshot.hasChild("Images")) {
                                    for (DataSnapshot imgSnapshot : trxSnapshot.child("Images").getChildren()) {
                                        if (imgSnapshot.hasChild("sPath") && !imgSnapshot.hasChild("deleted")) {
                                            String image_fb_key = imgSnapshot.getKey();
                                            String storage_path = imgSnapshot.child("sPath").getValue().toString();
                                            if (!storage_path.isEmpty()) {
                                                String image_fb_id = stock_fb_id + "/Images/" + image_fb_key;
                                                try {
                                                    MyApplication.DA.insertTransactionImagesFromFirebase((int) tran_id, storage_path, image_fb_id, true, created_at);
                                                } catch (Exception exe) {
                                                    exe.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Matched row: the deletion flag is applied first, then a field update if
                        // anything differs, then images.
                        try {
                            if (trxSnapshot.hasChild("deleted"))
                                MyApplication.DA.updateDeletedStock(stock_fb_id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String stock_id = stockModelArrayList.get(position).getId();
                        // The local path column is what the remote ref is compared with. null is
                        // mapped to "" so that comparison cannot throw.
                        String lPath = stockModelArrayList.get(position).getLocal_path();
                        if (lPath == null)
                            lPath = "";
                        if (stockIN != null) {
                            // Any difference in quantities, amounts, notes, dates, ref or unit
                            // price rewrites the row. unitPrice is compared with
                            // String.valueOf(getUnitPrice()); if that getter returns a double, a
                            // stored 5 reads "5.0" and a remote "5" counts as different. source is
                            // not passed to the update.
                            if (!stockIN.equals(stockModelArrayList.get(position).getStockIN()) || !stockOUT.equals(stockModelArrayList.get(position).getStockOUT()) || !amount.equals(stockModelArrayList.get(position).getAmount()) || !subamount.equals(stockModelArrayList.get(position).getSubamount()) || !notes.equals(stockModelArrayList.get(position).getNotes()) || !date.equals(stockModelArrayList.get(position).getDate()) || !stock_created_at.equals(stockModelArrayList.get(position).getCreated_at()) || !stock_updated_at.equals(stockModelArrayList.get(position).getUpdated_at()) || !ref.equals(lPath) || !unitPrice.equals(String.valueOf(stockModelArrayList.get(position).getUnitPrice()))) {
                                try {
                                    MyApplication.DA.updateStockFromFirebase(stock_id, stockIN, stockOUT, unitPrice, amount, subamount, notes, date, stock_created_at, stock_updated_at, ref);
                                } catch (Exception exe) {
                                    exe.printStackTrace();
                                }
                            }
                        }
                        try {
                            // Images of an existing stock row are matched by storage path, not by
                            // fb id. A known image with "deleted" is marked deleted, and an
                            // unknown image without "deleted" is inserted; other combinations
                            // change nothing. Images without an sPath are skipped.
                            if (trxSnapshot.hasChild("Images")) {
                                ArrayList<ImageModel> imageModelArrayList = MyApplication.DA.getTrxImages(stock_fb_id);
                                for (DataSnapshot imgSnapshot : trxSnapshot.child("Images").getChildren()) {
                                    String image_fb_key = imgSnapshot.getKey();
                                    String image_fb_id = stock_fb_id + "/Images/" + image_fb_key;
                                    String storage_path = null;
                                    if (imgSnapshot.hasChild("sPath"))
                                        storage_path = imgSnapshot.child("sPath").getValue().toString();
                                    if (storage_path == null || storage_path.isEmpty())
                                        continue;
                                    int index = -1;
                                    for (int imgIndex = 0; imgIndex < imageModelArrayList.size(); imgIndex++) {
                                        if (storage_path.equals(imageModelArrayList.get(imgIndex).getStorage_path())) {
                                            index = imgIndex;
                                            break;
                                        }
                                    }
                                    if (index > -1) {
                                        if (imgSnapshot.hasChild("deleted"))
                                            MyApplication.DA.updateTransactionImagesDelete(imageModelArrayList.get(index).getId());
                                    } else {
                                        // Integer.parseInt on the stock id throws for non-numeric
                                        // text. That ends the image loop for this stock row at the
                                        // catch below, while later stock rows still run.
                                        if (!imgSnapshot.hasChild("deleted"))
                                            MyApplication.DA.insertTransactionImagesFromFirebase(Integer.parseInt(stock_id), storage_path, image_fb_id, true, stock_created_at);
                                    }
                                }
                            }
                        } catch (Exception exe) {
                            exe.printStackTrace();
                        }
                    }
                }
            }
            // Runs after every existing item, whether or not anything was written.
            showList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AsyncTask that applies the same per-item merge as matchClientWithFirebase to every child of
     * the one-time Inventory snapshot, off the main thread. The whole loop sits in one try, so an
     * exception on one item stops the items after it. onPostExecute still runs, redraws the lists
     * and sets itemAdded, so live events are merged from then on.
     */
    public class BusinessSync extends AsyncTask<Void, Void, Void> {
        /**
         * The snapshot is fixed at construction, so a newer snapshot needs a new task.
         */
        private final DataSnapshot snapshot;

        public BusinessSync(DataSnapshot snapshot) {
            this.snapshot = snapshot;
        }

        @Override
        public Void doInBackground(Void... unused) {
            try {
                // Adds twice the character length of the snapshot's text to inventoryData; a
                // 1,000-character snapshot adds 2,000.
                if (isCountDownload) {
                    int data = SharedPreferenceClass.getIntegerValue("inventoryData", 0);
                    SharedPreferenceClass.setIntegerValue("inventoryData", data + snapshot.toString().length() * 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String business_fb_id = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                // Without a business fb id there is no path to match, so nothing is merged.
                // onPostExecute still sets itemAdded.
                if (business_fb_id == null || business_fb_id.isEmpty())
                    return null;

                // Each child key is an item key, handled as one item exactly as in
                // matchClientWithFirebase.
                for (DataSnapshot itemSnapshot : this.snapshot.getChildren()) {
                    String client_fb_key = itemSnapshot.getKey();
                    if(client_fb_key==null || client_fb_key.isEmpty())
                        continue;
                    // Same field defaults as matchClientWithFirebase; they feed the same
                    // comparisons.
                    String name = "", unit = "", qty, costPrice, sellingPrice, sPath, catId, barcode, created_at, updated_at;
                    double lowStock;
                    if (itemSnapshot.hasChild("name"))
                        name = itemSnapshot.child("name").getValue().toString();
                    if (itemSnapshot.hasChild("unit"))
                        unit = itemSnapshot.child("unit").getValue().toString();
                    if (itemSnapshot.hasChild("qty"))
                        qty = itemSnapshot.child("qty").getValue().toString();
                    else
                        qty = "0";
                    if (itemSnapshot.hasChild("lowStock"))
                        lowStock = Double.parseDouble(itemSnapshot.child("lowStock").getValue().toString());
                    else
                        lowStock = 5.0;
                    if (itemSnapshot.hasChild("costPrice"))
                        costPrice = itemSnapshot.child("costPrice").getValue().toString();
                    else
                        costPrice = "0";
                    if (itemSnapshot.hasChild("sellingPrice"))
                        sellingPrice = itemSnapshot.child("sellingPrice").getValue().toString();
                    else
                        sellingPrice = "0";
                    if (itemSnapshot.hasChild("sPath"))
                        sPath = itemSnapshot.child("sPath").getValue().toString();
                    else
                        sPath = "";
                    if (itemSnapshot.hasChild("cat_id"))
                        catId = nullStringToEmpty(itemSnapshot.child("cat_id").getValue().toString());
                    else
                        catId = "";
                    if (itemSnapshot.hasChild("barcode"))
                        barcode = nullStringToEmpty(itemSnapshot.child("barcode").getValue().toString());
                    else
                        barcode = "";
                    if (itemSnapshot.hasChild("created_at"))
                        created_at = itemSnapshot.child("created_at").getValue().toString();
                    else
                        created_at = current_date_time();
                    if (itemSnapshot.hasChild("updated_at"))
                        updated_at = itemSnapshot.child("updated_at").getValue().toString();
                    else
                        updated_at = created_at;
                    boolean itemDeleted = false;
                    String item_fb_id = business_fb_id + "/Inventory/" + client_fb_key;
                    // Lookup by the full item fb id, as in the single-item merge. A match sends
                    // the item to the update steps after this if/else.
                    ArrayList<ItemModel> itemModelArrayList = MyApplication.DA.getItemDataWithFbId(item_fb_id);
                    if (itemModelArrayList != null && itemModelArrayList.size() > 0) {
                        if (itemSnapshot.hasChild("deleted"))
                            itemDeleted = true;
                    } else {
                        // Nameless new nodes are skipped without an insert.
                        if (name != null && !name.isEmpty()) {
                            long item_id;
                            if (itemSnapshot.hasChild("deleted"))
                                item_id = MyApplication.DA.insertItemsFromFirebase(Integer.parseInt(MyApplication.business_id), name, unit, qty, costPrice, sellingPrice, business_fb_id + "/Inventory/" + client_fb_key, sPath, created_at, updated_at, true, lowStock, catId, barcode);
                            else
                                item_id = MyApplication.DA.insertItemsFromFirebase(Integer.parseInt(MyApplication.business_id), name, unit, qty, costPrice, sellingPrice, business_fb_id + "/Inventory/" + client_fb_key, sPath, created_at, updated_at, false, lowStock, catId, barcode);
                            if (item_id > -1) {
                                SharedPreferenceClass.setBooleanValue("showItemDialog", false);
                                if (itemSnapshot.hasChild("Stock")) {
                                    for (DataSnapshot trxSnapshot : itemSnapshot.child("Stock").getChildren()) {
                                        String trx_fb_key = trxSnapshot.getKey();
                                        String stockIN;
                                        if (trxSnapshot.hasChild("stockIN"))
                                            stockIN = trxSnapshot.child("stockIN").getValue().toString();
                                        else
                                            stockIN = "0";
                                        String stockOUT;
                                        if (trxSnapshot.hasChild("stockOUT"))
                                            stockOUT = trxSnapshot.child("stockOUT").getValue().toString();
                                        else
                                            stockOUT = "0";
                                        String unitPrice;
                                        if (trxSnapshot.hasChild("unitPrice"))
                                            unitPrice = trxSnapshot.child("unitPrice").getValue().toString();
                                        else
                                            unitPrice = "0";
                                        String amount;
                                        if (trxSnapshot.hasChild("amount"))
                                            amount = trxSnapshot.child("amount").getValue().toString();
                                        else
                                            amount = "0";
                                        String subamount;
                                        if (trxSnapshot.hasChild("subamount"))
                                            subamount = trxSnapshot.child("subamount").getValue().toString();
                                        else
                                            subamount = "0";
                                        String date;
                                        if (trxSnapshot.hasChild("date"))
                                            date = trxSnapshot.child("date").getValue().toString();
                                        else
                                            date = current_date_time();
                                        String notes;
                                        if (trxSnapshot.hasChild("notes"))
                                            notes = trxSnapshot.child("notes").getValue().toString();
                                        else
                                            notes = "";
                                        String bill;
                                        if (trxSnapshot.hasChild("bill"))
                                            bill = trxSnapshot.child("bill").getValue().toString();
                                        else
                                            bill = "";
                                        if (bill != null && !bill.isEmpty()) {
                                            if (notes != null && !notes.isEmpty())
                                                notes = notes + "_bill_" + bill;
                                            else
                                                notes = "_bill_" + bill;
                                        }
                                        String stock_created_at;
                                        if (trxSnapshot.hasChild("created_at"))
                                            stock_created_at = trxSnapshot.child("created_at").getValue().toString();
                                        else
                                            stock_created_at = date;
                                        String stock_updated_at;
                                        if (trxSnapshot.hasChild("updated_at"))
                                            stock_updated_at = trxSnapshot.child("updated_at").getValue().toString();
                                        else
                                            stock_updated_at = stock_created_at;
                                        String ref = null;
                                        if (trxSnapshot.hasChild("ref"))
                                            ref = trxSnapshot.child("ref").getValue().toString();
                                        String source = null;
                                        if (trxSnapshot.hasChild("source"))
                                            source = trxSnapshot.child("source").getValue().toString();
                                        long tran_id;
                                        String stock_fb_id = item_fb_id + "/Stock/" + trx_fb_key;
                                        if (trxSnapshot.hasChild("deleted"))
                                            tran_id = MyApplication.DA.insertStockFromFirebase(String.valueOf(item_id), stockIN, stockOUT, unitPrice, amount, subamount, notes, date, stock_fb_id, stock_created_at, stock_updated_at, ref, source, true);
                                        else
                                            tran_id = MyApplication.DA.insertStockFromFirebase(String.valueOf(item_id), stockIN, stockOUT, unitPrice, amount, subamount, notes, date, stock_fb_id, stock_created_at, stock_updated_at, ref, source, false);
                                        if (tran_id > -1) {
                                            if (trxSnapshot.hasChild("Images")) {
                                                for (DataSnapshot imgSnapshot : trxSnapshot.child("Images").getChildren()) {
                                                    if (imgSnapshot.hasChild("sPath") && !imgSnapshot.hasChild("deleted")) {
                                                        String image_fb_key = imgSnapshot.getKey();
                                                        String storage_path = imgSnapshot.child("sPath").getValue().toString();
                                                        if (!storage_path.isEmpty()) {
                                                            String image_fb_id = stock_fb_id + "/Images/" + image_fb_key;
                                                            try {
                                                                MyApplication.DA.insertTransactionImagesFromFirebase((int) tran_id, storage_path, image_fb_id, true, created_at);
                                                            } catch (Exception exe) {
                                                                exe.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // continue takes the place of the single-item path's showList and return;
                        // the lists are redrawn once, in onPostExecute.
                        continue;
                    }
                    // Applied before the field comparison, as in the single-item merge.
                    if (itemDeleted) {
                        try {
                            MyApplication.DA.updateDeletedItem(item_fb_id);
                        } catch (Exception exe) {
                            exe.printStackTrace();
                        }
                    }
                    String item_id = itemModelArrayList.get(0).getId();
                    String local_path = itemModelArrayList.get(0).getDetails();
                    if (!sPath.equals(local_path))
                        MyApplication.DA.updateItemStoragePath(item_id, sPath);
                    if (name != null && !name.isEmpty()) {
                        // Same string-wise comparison as the single-item merge; any difference
                        // rewrites the whole row.
                        if (!name.equals(itemModelArrayList.get(0).getName()) || !costPrice.equals(itemModelArrayList.get(0).getcPrice()) || !sellingPrice.equals(itemModelArrayList.get(0).getsPrice()) || !unit.equals(itemModelArrayList.get(0).getUnit()) || !qty.equals(itemModelArrayList.get(0).getsQty()) || lowStock != itemModelArrayList.get(0).getLowStock() || !catId.equals(itemModelArrayList.get(0).getCategory()) || !barcode.equals(itemModelArrayList.get(0).getBarcode()) || !created_at.equals(itemModelArrayList.get(0).getCreated_at()) || !updated_at.equals(itemModelArrayList.get(0).getUpdated_at())) {
                            try {
                                MyApplication.DA.updateItemFromFirebase(item_id, name, unit, qty, costPrice, sellingPrice, created_at, updated_at, lowStock, catId, barcode);
                            } catch (Exception exe) {
                                exe.printStackTrace();
                            }
                        }
                    }
                    if (itemSnapshot.hasChild("Stock")) {
                        item_id = itemModelArrayList.get(0).getId();
                        ArrayList<CommonModel> stockModelArrayList = MyApplication.DA.getStockOfItem(itemModelArrayList.get(0).getId());
                        // Each remote stock child is matched by its full fb id against the list
                        // loaded once above.
                        for (DataSnapshot trxSnapshot : itemSnapshot.child("Stock").getChildren()) {
                            String trx_fb_key = trxSnapshot.getKey();
                            if (trx_fb_key == null || trx_fb_key.isEmpty())
                                continue;
                            String stockIN;
                            if (trxSnapshot.hasChild("stockIN"))
                                stockIN = trxSnapshot.child("stockIN").getValue().toString();
                            else
                                stockIN = "0";
                            String stockOUT;
                            if (trxSnapshot.hasChild("stockOUT"))
                                stockOUT = trxSnapshot.child("stockOUT").getValue().toString();
                            else
                                stockOUT = "0";
                            String unitPrice;
                            if (trxSnapshot.hasChild("unitPrice"))
                                unitPrice = trxSnapshot.child("unitPrice").getValue().toString();
                            else
                                unitPrice = "0";
                            String amount;
                            if (trxSnapshot.hasChild("amount"))
                                amount = trxSnapshot.child("amount").getValue().toString();
                            else
                                amount = "0";
                            String subamount;
                            if (trxSnapshot.hasChild("subamount"))
                                subamount = trxSnapshot.child("subamount").getValue().toString();
                            else
                                subamount = "0";
                            String date;
                            if (trxSnapshot.hasChild("date"))
                                date = trxSnapshot.child("date").getValue().toString();
                            else
                                date = current_date_time();
                            String notes;
                            if (trxSnapshot.hasChild("notes"))
                                notes = trxSnapshot.child("notes").getValue().toString();
                            else
                                notes = "";
                            String bill;
                            if (trxSnapshot.hasChild("bill"))
                                bill = trxSnapshot.child("bill").getValue().toString();
                            else
                                bill = "";
                            if (bill != null && !bill.isEmpty()) {
                                if (notes != null && !notes.isEmpty())
                                    notes = notes + "_bill_" + bill;
                                else
                                    notes = "_bill_" + bill;
                            }
                            String stock_created_at;
                            if (trxSnapshot.hasChild("created_at"))
                                stock_created_at = trxSnapshot.child("created_at").getValue().toString();
                            else
                                stock_created_at = date;
                            String stock_updated_at;
                            if (trxSnapshot.hasChild("updated_at"))
                                stock_updated_at = trxSnapshot.child("updated_at").getValue().toString();
                            else
                                stock_updated_at = stock_created_at;
                            // Starts at "" for the ref.equals(lPath) comparison below.
                            String ref = "";
                            if (trxSnapshot.hasChild("ref"))
                                ref = trxSnapshot.child("ref").getValue().toString();
                            String source = null;
                            if (trxSnapshot.hasChild("source"))
                                source = trxSnapshot.child("source").getValue().toString();
                            String stock_fb_id = item_fb_id + "/Stock/" + trx_fb_key;
                            int position = -1;
                            for (int st = 0; st < stockModelArrayList.size(); st++) {
                                if (stock_fb_id.equals(stockModelArrayList.get(st).getFb_id())) {
                                    position = st;
                                    break;
                                }
                            }
                            if (position <= -1) {
                                if (stockIN != null && stockOUT != null) {
                                    long tran_id;
                                    if (trxSnapshot.hasChild("deleted"))
                                        tran_id = MyApplication.DA.insertStockFromFirebase(String.valueOf(item_id), stockIN, stockOUT, unitPrice, amount, subamount, notes, date, stock_fb_id, stock_created_at, stock_updated_at, ref, source, true);
                                    else
                                        tran_id = MyApplication.DA.insertStockFromFirebase(String.valueOf(item_id), stockIN, stockOUT, unitPrice, amount, subamount, notes, date, stock_fb_id, stock_created_at, stock_updated_at, ref, source, false);
                                    if (tran_id > -1) {
                                        if (trxSnapshot.hasChild("Images")) {
                                            for (DataSnapshot imgSnapshot : trxSnapshot.child("Images").getChildren()) {
                                                if (imgSnapshot.hasChild("sPath") && !imgSnapshot.hasChild("deleted")) {
                                                    String image_fb_key = imgSnapshot.getKey();
                                                    String storage_path = imgSnapshot.child("sPath").getValue().toString();
                                                    if (!storage_path.isEmpty()) {
                                                        String image_fb_id = stock_fb_id + "/Images/" + image_fb_key;
                                                        try {
                                                            MyApplication.DA.insertTransactionImagesFromFirebase((int) tran_id, storage_path, image_fb_id, true, created_at);
                                                        } catch (Exception exe) {
                                                            exe.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                try {
                                    if (trxSnapshot.hasChild("deleted"))
                                        MyApplication.DA.updateDeletedStock(stock_fb_id);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String stock_id = stockModelArrayList.get(position).getId();
                                String lPath = stockModelArrayList.get(position).getLocal_path();
                                if (lPath == null)
                                    lPath = "";
                                if (stockIN != null) {
                                    // Same field comparison as the single-item merge, including
                                    // the string form of the stored unit price.
                                    if (!stockIN.equals(stockModelArrayList.get(position).getStockIN()) || !stockOUT.equals(stockModelArrayList.get(position).getStockOUT()) || !amount.equals(stockModelArrayList.get(position).getAmount()) || !subamount.equals(stockModelArrayList.get(position).getSubamount()) || !notes.equals(stockModelArrayList.get(position).getNotes()) || !date.equals(stockModelArrayList.get(position).getDate()) || !stock_created_at.equals(stockModelArrayList.get(position).getCreated_at()) || !stock_updated_at.equals(stockModelArrayList.get(position).getUpdated_at()) || !ref.equals(lPath) || !unitPrice.equals(String.valueOf(stockModelArrayList.get(position).getUnitPrice()))) {
                                        try {
                                            MyApplication.DA.updateStockFromFirebase(stock_id, stockIN, stockOUT, unitPrice, amount, subamount, notes, date, stock_created_at, stock_updated_at, ref);
                                        } catch (Exception exe) {
                                            exe.printStackTrace();
                                        }
                                    }
                                }
                                try {
                                    // Images are matched by storage path. A failure here only
                                    // skips the rest of this stock row's images.
                                    if (trxSnapshot.hasChild("Images")) {
                                        ArrayList<ImageModel> imageModelArrayList = MyApplication.DA.getTrxImages(stock_fb_id);
                                        for (DataSnapshot imgSnapshot : trxSnapshot.child("Images").getChildren()) {
                                            String image_fb_key = imgSnapshot.getKey();
                                            String image_fb_id = stock_fb_id + "/Images/" + image_fb_key;
                                            String storage_path = null;
                                            if (imgSnapshot.hasChild("sPath"))
                                                storage_path = imgSnapshot.child("sPath").getValue().toString();
                                            if (storage_path == null || storage_path.isEmpty())
                                                continue;
                                            int index = -1;
                                            for (int imgIndex = 0; imgIndex < imageModelArrayList.size(); imgIndex++) {
                                                if (storage_path.equals(imageModelArrayList.get(imgIndex).getStorage_path())) {
                                                    index = imgIndex;
                                                    break;
                                                }
                                            }
                                            if (index > -1) {
                                                if (imgSnapshot.hasChild("deleted"))
                                                    MyApplication.DA.updateTransactionImagesDelete(imageModelArrayList.get(index).getId());
                                            } else {
                                                if (!imgSnapshot.hasChild("deleted"))
                                                    MyApplication.DA.insertTransactionImagesFromFirebase(Integer.parseInt(stock_id), storage_path, image_fb_id, true, stock_created_at);
                                            }
                                        }
                                    }
                                } catch (Exception exe) {
                                    exe.printStackTrace();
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
         * Runs on the main thread after doInBackground returns, including after an early return or
         * a caught exception, but not after cancel. It ends the period in which live events are
         * skipped.
         */
        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            showList();
            itemAdded = true;
        }
    }

    /**
     * Static so that it can serve as the TabLayoutMediator callback. position comes from the pager
     * and must be below tabTitles.size().
     */
    public static void setTabTitle(ArrayList<String> tabTitles, TabLayout.Tab tab, int position) {
        tab.setText(tabTitles.get(position));
    }

    /**
     * Adapter from the click-listener signature to checkDataStatus; the view is ignored.
     */
    private void onCheckDataClick(View view) {
        checkDataStatus();
    }

    private void openStockValue(View view) {
        Intent intent = new Intent(StockManagementActivity.this, StockValueActivity.class);
        startActivity(intent);
    }

    /**
     * Starts the cash register and finishes this screen. overridePendingTransition is called right
     * after finish so that the switch fades.
     */
    private void openCashRegister(View view) {
        Intent intent = new Intent(StockManagementActivity.this, CashRegisterActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Same replace-and-fade switch, to the invoice screen.
     */
    private void openInvoice(View view) {
        Intent intent = new Intent(StockManagementActivity.this, InvoiceActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Same replace-and-fade switch, to the staff screen.
     */
    private void openStaffHome(View view) {
        Intent intent = new Intent(StockManagementActivity.this, StaffHome.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Same replace-and-fade switch, to the recycle bin, which is reachable only when the business
     * is not migrated.
     */
    private void openRecycleBin(View view) {
        Intent intent = new Intent(StockManagementActivity.this, RecycleBinNewActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Same replace-and-fade switch, to expenses, which is reachable only when the business is
     * migrated.
     */
    private void openExpense(View view) {
        Intent intent = new Intent(StockManagementActivity.this, ExpenseActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Entry point for a manual sync. When offline, it only shows the no-internet sheet. When
     * online, isDokaan businesses download from the dokaanUrl service, and all others start the
     * server chain with categories, which leads on to inventory and stock pages.
     */
    public void checkDataStatus() {
        if (isOnline()) {
            if (SharedPreferenceClass.getBooleanValue("isDokaan", false)) {
                getDokaanInventoryPaginatedByBusinessId();
            } else {
                getItemCategoryPaginatedByBusinessId();
            }
        } else {
            DataErrorBottomSheet dataErrorBottomSheet = new DataErrorBottomSheet(this, getString(R.string.no_internet_connection));
            dataErrorBottomSheet.show(getSupportFragmentManager(), "DataErrorBottomSheet");
        }
    }

    /**
     * First step of the server chain. It shows the busy overlay and calls deleteItemCatData for
     * the business before sending, so local categories are already gone if the request then fails.
     * offlineId is the server id looked up from the local business id, with "1" used when no id is
     * stored. This is one GET; no paging is followed.
     */
    public void getItemCategoryPaginatedByBusinessId() {
        vLayer.setVisibility(View.VISIBLE);
        linearProgress.setVisibility(View.VISIBLE);
        try {
            MyApplication.DA.deleteItemCatData(SharedPreferenceClass.getValue("business_id", "1"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String offlineId = MyApplication.DA.getServerId("Business", SharedPreferenceClass.getValue("business_id", "1"));
        // Volley calls the response and error lambdas on the main thread. offlineId is passed
        // along only to build the log path.
        StringRequest getItemCat = new StringRequest(Request.Method.GET, Urls.baseUrl + "/categories/getCategoriesByBusinessId/" + offlineId, response -> handleItemCategoryResponse(offlineId, response), error -> handleItemCategoryError(offlineId, error)) {
            // getHeaders reads MyApplication.loginToken when the request is sent, so a request
            // built after tokenRefresh carries the new token.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("Authorization", "Bearer " + MyApplication.loginToken);
                return hashMap;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Timeout and retry count come from MyApplication, with Volley's default backoff
        // multiplier between tries. setShouldCache(false) keeps responses out of Volley's cache,
        // so each sync reads from the server.
        getItemCat.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getItemCat.setShouldCache(false);
        requestQueue.add(getItemCat);
    }

    /**
     * The body is a JSON array whose first object carries code and data. On 200, categories are
     * saved on the executor and then inventory is requested; 404 means there are no categories and
     * goes straight to inventory. On 401, the token is refreshed with type "itemCat", which
     * re-runs the category request. Any other code, or a parse error, stops the chain with the
     * error sheet.
     */
    private void handleItemCategoryResponse(String offlineId,String response){
        try {
            JSONArray jArray = new JSONArray(response);
            JSONObject jsonObj = jArray.getJSONObject(0);
            int responseCode = jsonObj.getInt("code");
            if (responseCode == 200) {
                // Saving runs on MyApplication.executorService, off the main thread. The inventory
                // request starts only after every category has been written.
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONArray jsonArray = jsonObj.getJSONArray("data");
                            saveItemCategory(jsonArray);
                            getInventoryPaginatedByBusinessId();
                        } catch (Exception e) {
                            // Clears the shared multiDeviceInProcess flag. dismissProgressDialog
                            // then hides the overlay and shows the error sheet; it posts to the UI
                            // thread, so it can be called from this worker.
                            MyApplication.multiDeviceInProcess = false;
                            dismissProgressDialog("getItemCategoryPaginatedByBusinessId");
                        }
                    }
                });
            } else if (responseCode == 404) {
                getInventoryPaginatedByBusinessId();
            } else if (responseCode == 401) {
                tokenRefresh("itemCat", "");
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getItemCategoryPaginatedByBusinessId");
                sendServerError("getItemCat",response);
                api_logs("/categories/getCategoriesByBusinessId/" + offlineId, response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getItemCategoryPaginatedByBusinessId");
            sendServerError("getItemCat",e.toString());
        }
    }

    /**
     * A network failure after Volley's retries stops the chain, clears the flag and reports the
     * error together with the endpoint path.
     */
    private void handleItemCategoryError(String offlineId, VolleyError error){
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getItemCategoryPaginatedByBusinessId");
        try {
            sendServerError("getItemCat",error.toString());
            api_logs("/categories/getCategoriesByBusinessId/" + offlineId, error.toString());
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Second step: the first inventory page, requested from baseUrl2 rather than the category
     * host; later pages follow next_page_url. The overlay is shown again because this step can
     * also be entered directly after a token refresh.
     */
    public void getInventoryPaginatedByBusinessId() {
        vLayer.setVisibility(View.VISIBLE);
        linearProgress.setVisibility(View.VISIBLE);
        String offlineId = MyApplication.DA.getServerId("Business", SharedPreferenceClass.getValue("business_id", "1"));
        StringRequest getInventory = new StringRequest(Request.Method.GET, Urls.baseUrl2 + "/inventory/getInventoryPaginatedByBusinessId/" + offlineId, response -> handleInventoryResponse(offlineId, response), error -> handleInventoryError(offlineId, error)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("Authorization", "Bearer " + MyApplication.loginToken);
                return hashMap;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        getInventory.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getInventory.setShouldCache(false);
        requestQueue.add(getInventory);
    }

    /**
     * Same envelope as the category response. A 200 page is saved on the executor, and the chain
     * then follows next_page_url or moves on to stock. A 404 on the first page means the business
     * has no items, so stock is skipped and reloadData ends the chain. A 401 refreshes the token
     * with type "item".
     */
    private void handleInventoryResponse(String offlineId,String response){
        try {
            JSONArray jArray = new JSONArray(response);
            JSONObject jsonObj = jArray.getJSONObject(0);
            int responseCode = jsonObj.getInt("code");
            if (responseCode == 200) {
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject data = jsonObj.getJSONObject("data");

                            JSONArray jsonArray = data.getJSONArray("data");

                            saveItems(jsonArray);

                            // org.json returns the text "null" for a JSON null, so both an empty
                            // string and "null" mark the last page. With two pages, page 1 gives a
                            // URL and page 2 gives "null", so two inventory requests are made
                            // before the stock step.
                            String next_page_url = data.getString("next_page_url");

                            if (!next_page_url.isEmpty() && !next_page_url.equalsIgnoreCase("null")) {
                                getInventoryPaginatedByBusinessIdPagination(next_page_url);
                            } else {
                                getStockPaginatedByMultipleInventoryId();
                            }
                        } catch (Exception e) {
                            MyApplication.multiDeviceInProcess = false;
                            dismissProgressDialog("getInventoryPaginatedByBusinessId");
                        }
                    }
                });
            } else if (responseCode == 404) {
                // Nothing to download for this business, so stock is skipped.
                reloadData();
            } else if (responseCode == 401) {
                tokenRefresh("item", "");
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getInventoryPaginatedByBusinessId");
                sendServerError("getInventory",response);
                api_logs("/inventory/getInventoryPaginatedByBusinessId/" + offlineId, response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getInventoryPaginatedByBusinessId");
            sendServerError("getInventory",e.toString());
        }
    }

    private void handleInventoryError(String offlineId,VolleyError error){
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getInventoryPaginatedByBusinessId");
        try {
            sendServerError("getInventory",error.toString());
            api_logs("/inventory/getInventoryPaginatedByBusinessId/" + offlineId, error.toString());
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * next_page_url is requested as given, already carrying its page parameter, with the same auth
     * header, retry and cache settings.
     */
    private void getInventoryPaginatedByBusinessIdPagination(String next_page_url) {
        StringRequest getInventory = new StringRequest(Request.Method.GET, next_page_url, response -> handleInventoryPageResponse(next_page_url, response), error -> handleInventoryPageError(next_page_url, error)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("Authorization", "Bearer " + MyApplication.loginToken);
                return hashMap;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        getInventory.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getInventory.setShouldCache(false);
        requestQueue.add(getInventory);
    }

    /**
     * Handles later inventory pages. Unlike the first page, a 404 here moves on to stock with the
     * items saved so far. A 401 refreshes with type "itemPage" and the URL, so the same page is
     * fetched again.
     */
    private void handleInventoryPageResponse(String url,String response){
        try {
            JSONArray jArray = new JSONArray(response);
            JSONObject jsonObj = jArray.getJSONObject(0);
            int responseCode = jsonObj.getInt("code");
            if (responseCode == 200) {
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject data = jsonObj.getJSONObject("data");

                            JSONArray jsonArray = data.getJSONArray("data");

                            saveItems(jsonArray);

                            String next_page_url = data.getString("next_page_url");

                            if (!next_page_url.isEmpty() && !next_page_url.equalsIgnoreCase("null")) {
                                getInventoryPaginatedByBusinessIdPagination(next_page_url);
                            } else {
                                getStockPaginatedByMultipleInventoryId();
                            }
                        } catch (Exception e) {
                            MyApplication.multiDeviceInProcess = false;
                            dismissProgressDialog("getInventoryPaginatedByBusinessIdPagination");
                        }
                    }
                });
            } else if (responseCode == 404) {
                getStockPaginatedByMultipleInventoryId();
            } else if (responseCode == 401) {
                tokenRefresh("itemPage", url);
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getInventoryPaginatedByBusinessIdPagination");
                sendServerError("getInventoryPage",response);
                api_logs(url, response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getInventoryPaginatedByBusinessIdPagination");
            sendServerError("getInventoryPage",e.toString());
        }
    }

    private void handleInventoryPageError(String url,VolleyError error){
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getInventoryPaginatedByBusinessIdPagination");
        try {
            sendServerError("getInventoryPage",error.toString());
            api_logs(url, error.toString());
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Asks /auth/refreshToken for a new token, sending the current one. type names the step to
     * repeat on success, and url is the page to repeat for the paged types; it is empty for the
     * others.
     */
    private void tokenRefresh(String type, String url) {
        StringRequest getInventory = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken", response -> handleTokenRefreshResponse(type, url, response), this::handleTokenRefreshError) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("Authorization", "Bearer " + MyApplication.loginToken);
                return hashMap;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        getInventory.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getInventory.setShouldCache(false);
        requestQueue.add(getInventory);
    }

    /**
     * On 200, the new token is written both to the LoginToken preference and to
     * MyApplication.loginToken, which every getHeaders reads. The interrupted step is then sent
     * again: "itemCat", "item", "itemPage", "stock" or "stockPage". Any other code stops the chain
     * with the error sheet.
     */
    private void handleTokenRefreshResponse(String type,String url,String response){
        try {
            JSONArray jArray = new JSONArray(response);
            JSONObject jsonObj = jArray.getJSONObject(0);
            int responseCode = jsonObj.getInt("code");
            if (responseCode == 200) {
                String token = nullStringToEmpty(jsonObj.getString("token"));
                SharedPreferenceClass.setValue("LoginToken", token);
                MyApplication.loginToken = token;
                switch (type) {
                    case "itemCat":
                        getItemCategoryPaginatedByBusinessId();
                        break;
                    case "item":
                        getInventoryPaginatedByBusinessId();
                        break;
                    case "itemPage":
                        getInventoryPaginatedByBusinessIdPagination(url);
                        break;
                    case "stock":
                        getStockPaginatedByMultipleInventoryId();
                        break;
                    case "stockPage":
                        getStockPaginatedByMultipleInventoryIdPagination(url);
                        break;
                }
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("tokenRefresh");
                sendServerError("refreshToken",response);
                api_logs("/auth/refreshToken", response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("tokenRefresh");
            sendServerError("refreshToken",e.toString());
        }
    }

    private void handleTokenRefreshError(VolleyError error){
        try {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("tokenRefresh");
            sendServerError("refreshToken",error.toString());
            api_logs("/auth/refreshToken", error.toString());
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Replaces the business's categories with the server list. deleteItemCatData runs again here,
     * and then each named row is inserted with its server id and offline id. Each row has its own
     * try, so a bad row is skipped and the rest are saved; rows without a name are also skipped. A
     * missing created_at becomes the current time, and a missing updated_at copies created_at.
     */
    private void saveItemCategory(JSONArray jsonArray) {
        try {
            MyApplication.DA.deleteItemCatData(SharedPreferenceClass.getValue("business_id", "1"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int j = 0; j < jsonArray.length(); j++) {
            try {
                JSONObject itemCat = jsonArray.getJSONObject(j);
                String name = null;
                String offline_id = "";
                String id = "";
                String created_at;
                String updated_at;
                if (itemCat.has("name"))
                    name = itemCat.getString("name");
                if (itemCat.has("offline_id"))
                    offline_id = itemCat.getString("offline_id");
                if (itemCat.has("id"))
                    id = itemCat.getString("id");
                if (itemCat.has("created_at"))
                    created_at = itemCat.getString("created_at");
                else
                    created_at = current_date_time();
                if (itemCat.has("updated_at"))
                    updated_at = itemCat.getString("updated_at");
                else
                    updated_at = created_at;
                if (name == null || name.isEmpty())
                    continue;
                MyApplication.DA.insertItemCatFromAPI(SharedPreferenceClass.getValue("business_id", "1"), name, created_at, updated_at, id, offline_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Third step: posts the server ids of all local items of the business as one body and asks for
     * their stock. The body is stored in clientIdList so that later pages are posted with the same
     * ids.
     */
    private void getStockPaginatedByMultipleInventoryId() {
        String offlineId = MyApplication.DA.getServerId("Business", SharedPreferenceClass.getValue("business_id", "1"));
        ArrayList<Integer> inventory_id = MyApplication.DA.getItemsServerIdList(SharedPreferenceClass.getValue("business_id", "1"));
        try {
            JSONObject jsonObject = new JSONObject();
            clientIdList = new JSONArray();
            jsonObject.put("inventory_id", inventory_id);
            clientIdList.put(jsonObject);
            // Every double quote is stripped, and then only the key is quoted again. However the
            // id list was written during serialisation, the text comes out as a bare number array:
            // for ids 12 and 15 it parses as [{"inventory_id":[12, 15]}], spacing aside. An empty
            // list gives an empty array.
            String clientIds = clientIdList.toString().replaceAll("\"", "").replace("inventory_id", "\"inventory_id\"");
            clientIdList = new JSONArray(clientIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // JsonArrayRequest sends clientIdList as the JSON body of the POST and parses the reply as
        // a JSON array.
        JsonArrayRequest getStock = new JsonArrayRequest(Request.Method.POST, Urls.baseUrl2 + "/stock/getStockPaginatedByMultipleInventoryId/" + offlineId, clientIdList, response -> handleStockResponse(offlineId, response), error -> handleStockError(offlineId, error)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("Authorization", "Bearer " + MyApplication.loginToken);
                return hashMap;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        getStock.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getStock.setShouldCache(false);
        requestQueue.add(getStock);
    }

    /**
     * Same pattern as the inventory pages, except that the reply is already a JSONArray. After the
     * last stock page, or on 404, reloadData ends the chain; a 401 refreshes the token with type
     * "stock".
     */
    private void handleStockResponse(String offlineId,JSONArray response){
        try {
            JSONObject jsonObj = response.getJSONObject(0);
            int responseCode = jsonObj.getInt("code");
            if (responseCode == 200) {
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject data = jsonObj.getJSONObject("data");

                            JSONArray jsonArray = data.getJSONArray("data");

                            saveStock(jsonArray);

                            String next_page_url = data.getString("next_page_url");

                            if (!next_page_url.isEmpty() && !next_page_url.equalsIgnoreCase("null")) {
                                getStockPaginatedByMultipleInventoryIdPagination(next_page_url);
                            } else {
                                reloadData();
                            }
                        } catch (Exception e) {
                            MyApplication.multiDeviceInProcess = false;
                            dismissProgressDialog("getStockPaginatedByMultipleInventoryId");
                        }
                    }
                });
            } else if (responseCode == 404) {
                reloadData();
            } else if (responseCode == 401) {
                tokenRefresh("stock", "");
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getStockPaginatedByMultipleInventoryId");
                sendServerError("getStock",response.toString());
                api_logs("/stock/getStockPaginatedByMultipleInventoryId/" + offlineId, response.toString());
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getStockPaginatedByMultipleInventoryId");
            sendServerError("getStock",e.toString());
        }
    }

    private void handleStockError(String offlineId,VolleyError error){
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getStockPaginatedByMultipleInventoryId");
        try {
            sendServerError("getStock",error.toString());
            api_logs("/stock/getStockPaginatedByMultipleInventoryId/" + offlineId, error.toString());
            error.toString();
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Later stock pages are posted with the stored clientIdList, the same body as the first page.
     */
    private void getStockPaginatedByMultipleInventoryIdPagination(String next_page_url) {
        JsonArrayRequest getStock = new JsonArrayRequest(Request.Method.POST, next_page_url, clientIdList, response -> handleStockPageResponse(next_page_url, response), error -> handleStockPageError(next_page_url, error)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("Authorization", "Bearer " + MyApplication.loginToken);
                return hashMap;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        getStock.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getStock.setShouldCache(false);
        requestQueue.add(getStock);
    }

    /**
     * A 404 on a later page ends the chain with the stock saved so far. A 401 repeats this page
     * after a token refresh.
     */
    private void handleStockPageResponse(String url,JSONArray response){
        try {
            JSONObject jsonObj = response.getJSONObject(0);
            int responseCode = jsonObj.getInt("code");
            if (responseCode == 200) {
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject data = jsonObj.getJSONObject("data");

                            JSONArray jsonArray = data.getJSONArray("data");

                            saveStock(jsonArray);

                            String next_page_url = data.getString("next_page_url");

                            if (!next_page_url.isEmpty() && !next_page_url.equalsIgnoreCase("null")) {
                                getStockPaginatedByMultipleInventoryIdPagination(next_page_url);
                            } else {
                                reloadData();
                            }
                        } catch (Exception e) {
                            MyApplication.multiDeviceInProcess = false;
                            dismissProgressDialog("getStockPaginatedByMultipleInventoryIdPagination");
                        }
                    }
                });
            } else if (responseCode == 404) {
                reloadData();
            } else if (responseCode == 401) {
                tokenRefresh("stockPage", url);
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getStockPaginatedByMultipleInventoryIdPagination");
                sendServerError("getStockPage",response.toString());
                api_logs(url, response.toString());
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getStockPaginatedByMultipleInventoryIdPagination");
            sendServerError("getStockPage",e.toString());
        }
    }

    /**
     * Ends the chain after a failed later stock page, in the same way as the first-page error
     * handler.
     */
    private void handleStockPageError(String url, VolleyError error) {
        dismissProgressDialog("getStockPaginatedByMultipleInventoryIdPagination");
        try {
            MyApplication.multiDeviceInProcess = false;
            sendServerError("getStockPage",error.toString());
            api_logs(url, error.toString());
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Redraws both tabs by calling each fragment's onResume directly. It is reached from the
     * Firebase merges, the broadcast and the end of every download.
     */
    private void showList() {
        allItemsFragment.onResume();
        lowStockFragment.onResume();
    }

    /**
     * Writes one page of server stock rows. A row already known locally, matched by offline_id, is
     * updated. A new row is attached to the local item whose server id equals its inventory_id,
     * and inserted with an fb id built from that item's path. Rows whose item is not found locally
     * are dropped, and each row has its own try, so one bad row does not stop the page.
     */
    private void saveStock(JSONArray jsonArray) {
        String business_fb_id = MyApplication.DA.getBusinessFbId(SharedPreferenceClass.getValue("business_id", "1"));
        Cursor fbId = null;
        String inventory_id;
        String lastInvId = "";
        for (int j = 0; j < jsonArray.length(); j++) {
            try {
                JSONObject stock = jsonArray.getJSONObject(j);
                String stockIN;
                if (stock.has("stock_in"))
                    stockIN = stock.getString("stock_in");
                else
                    stockIN = "0";
                String stockOUT;
                if (stock.has("stock_out"))
                    stockOUT = stock.getString("stock_out");
                else
                    stockOUT = "0";
                String unitPrice;
                if (stock.has("unit_price"))
                    unitPrice = stock.getString("unit_price");
                else
                    unitPrice = "0";
                String amount;
                if (stock.has("amount"))
                    amount = stock.getString("amount");
                else
                    amount = "0";
                String subamount;
                if (stock.has("subamount"))
                    subamount = stock.getString("subamount");
                else
                    subamount = "0";
                String offline_id;
                String stock_id;
                if (stock.has("id"))
                    stock_id = stock.getString("id");
                else
                    stock_id = "";
                if (stock.has("inventory_id"))
                    inventory_id = stock.getString("inventory_id");
                else
                    inventory_id = "";
                if (stock.has("offline_id"))
                    offline_id = stock.getString("offline_id");
                else
                    offline_id = "";
                String fb_key;
                // fb_key falls back to offline_id, so a stock row with offline id "o5" under item
                // path "B/Inventory/k1" gets "B/Inventory/k1/Stock/o5".
                if (stock.has("fb_key"))
                    fb_key = stock.getString("fb_key");
                else
                    fb_key = "";
                if (fb_key == null || fb_key.isEmpty())
                    fb_key = offline_id;
                String date;
                if (stock.has("date"))
                    date = stock.getString("date");
                else
                    date = current_date_time();
                String notes;
                if (stock.has("notes"))
                    notes = stock.getString("notes");
                else
                    notes = "";
                String bill;
                if (stock.has("bill")) {
                    bill = stock.getString("bill");
                } else {
                    bill = "";
                }
                // Same "_bill_" folding as the Firebase paths, so notes compare on equal terms
                // with rows stored from Firebase.
                if (bill != null && !bill.isEmpty()) {
                    if (notes != null && !notes.isEmpty())
                        notes = notes + "_bill_" + bill;
                    else
                        notes = "_bill_" + bill;
                }
                // -1 when the count is missing or is not an integer. It still takes part in the
                // comparison below, so a stored count other than -1 then triggers a full update.
                int stock_images_count = -1;
                if (stock.has("stock_images_count")) {
                    try {
                        stock_images_count = Integer.parseInt(stock.getString("stock_images_count"));
                    } catch (Exception exe) {
                        exe.printStackTrace();
                    }
                }
                String created_at;
                if (stock.has("created_at"))
                    created_at = stock.getString("created_at");
                else
                    created_at = date;
                String updated_at;
                if (stock.has("updated_at"))
                    updated_at = stock.getString("updated_at");
                else
                    updated_at = created_at;
                String ref = "";
                if (stock.has("ref")) {
                    ref = stock.getString("ref");
                }
                String source = null;
                if (stock.has("source")) {
                    source = stock.getString("source");
                }
                // Local rows are matched by offline_id; when there are several matches, the first
                // is used.
                ArrayList<CommonModel> stockApiModelArrayList = MyApplication.DA.getStockOfItemAPI(offline_id);
                if (stockApiModelArrayList.size() > 0) {
                    // is_del becomes "pDel" only when p_del is "1". Otherwise it is "" on this
                    // path and null on the insert path.
                    String is_del = "";
                    if (stock.has("p_del")) {
                        if (stock.getString("p_del").equals("1"))
                            is_del = "pDel";
                    }
                    String tran_id = stockApiModelArrayList.get(0).getId();
                    String lPath = nullToEmpty(stockApiModelArrayList.get(0).getLocal_path());
                    if (stockIN != null) {
                        // Any changed field, ref, unit price or image count rewrites the whole row
                        // along with its ids and deletion state; otherwise only the ids and
                        // deletion state are written. An is_deleted value of "1" sets the deleted
                        // flag.
                        if (!stockIN.equals(stockApiModelArrayList.get(0).getStockIN()) || !stockOUT.equals(stockApiModelArrayList.get(0).getStockOUT()) || !amount.equals(stockApiModelArrayList.get(0).getAmount()) || !subamount.equals(stockApiModelArrayList.get(0).getSubamount()) || !notes.equals(stockApiModelArrayList.get(0).getNotes()) || !date.equals(stockApiModelArrayList.get(0).getDate()) || !created_at.equals(stockApiModelArrayList.get(0).getCreated_at()) || !updated_at.equals(stockApiModelArrayList.get(0).getUpdated_at()) || !ref.equals(lPath) || !unitPrice.equals(String.valueOf(stockApiModelArrayList.get(0).getUnitPrice())) || stock_images_count != stockApiModelArrayList.get(0).getImageCount())
                            MyApplication.DA.updateStockFromAPI(tran_id, stockIN, stockOUT, unitPrice, amount, subamount, notes, date, created_at, updated_at, ref, is_del, offline_id, stock_id, stock.has("is_deleted") && stock.getString("is_deleted").equals("1"), stock_images_count);
                        else
                            MyApplication.DA.updateDeletedStockFromAPI(tran_id, offline_id, stock_id, is_del, stock.has("is_deleted") && stock.getString("is_deleted").equals("1"));
                    }
                } else {
                    // Consecutive rows with the same inventory_id reuse one cursor lookup.
                    // lastInvId is updated after every lookup.
                    if (!lastInvId.equals(inventory_id)) {
                        if (fbId != null) fbId.close();
                        fbId = null;
                        fbId = MyApplication.DA.getItemIdFbId(inventory_id);
                        lastInvId = inventory_id;
                    }
                    // The cursor's column 0 is used as the local item id and column 1 as the
                    // item's fb path. An empty cursor means no local item has this server id, and
                    // the row is skipped.
                    if (fbId != null) {
                        if (fbId.getCount() > 0) {
                            fbId.moveToFirst();
                            String stock_fb_id = fbId.getString(1) + "/Stock/" + fb_key;
                            // A ref that does not start with this business's fb id has its first
                            // segment replaced. With business fb id "B2", ref
                            // "B1/Inventory/k/Stock/s" splits into five parts and becomes
                            // "B2/Inventory/k/Stock/s". A ref that already starts with "B2" is
                            // kept as it is.
                            if (ref != null) {
                                if (!ref.isEmpty()) {
                                    try {
                                        if (!ref.startsWith(business_fb_id)) {
                                            String[] split = ref.split("/");
                                            ref = business_fb_id;
                                            for (int i = 1; i < split.length; i++) {
                                                ref = ref + "/" + split[i];
                                            }
                                        }
                                    } catch (Exception exe) {
                                        exe.printStackTrace();
                                    }
                                }
                            }
                            // The deleted flag follows is_deleted "1", and is_del is set to "pDel"
                            // only for deleted rows whose p_del is "1".
                            if (stock.has("is_deleted")) {
                                if (stock.getString("is_deleted").equals("1")) {
                                    String is_del = null;
                                    if (stock.has("p_del")) {
                                        if (stock.getString("p_del").equals("1"))
                                            is_del = "pDel";
                                    }
                                    MyApplication.DA.insertStockFromAPI(fbId.getString(0), stockIN, stockOUT, unitPrice, amount, subamount, notes, date, stock_fb_id, created_at, updated_at, ref, is_del, source, true, stock_id, offline_id, stock_images_count);
                                } else
                                    MyApplication.DA.insertStockFromAPI(fbId.getString(0), stockIN, stockOUT, unitPrice, amount, subamount, notes, date, stock_fb_id, created_at, updated_at, ref, null, source, false, stock_id, offline_id, stock_images_count);
                            } else
                                MyApplication.DA.insertStockFromAPI(fbId.getString(0), stockIN, stockOUT, unitPrice, amount, subamount, notes, date, stock_fb_id, created_at, updated_at, ref, null, source, false, stock_id, offline_id, stock_images_count);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Closes the cursor left from the last lookup.
        if (fbId != null) fbId.close();
    }

    /**
     * Writes one page of server items. A row known locally by offline_id is updated in full when
     * any field differs; otherwise only its ids and deletion state are written. A new row is
     * inserted with an fb path built from fb_key, falling back to offline_id. showItemDialog is
     * turned off as soon as a page has any rows.
     */
    private void saveItems(JSONArray jsonArray) {
        // A business_id preference that is not an integer makes parseInt throw out of this method,
        // into the caller's catch, which stops the chain.
        int business_id = Integer.parseInt(SharedPreferenceClass.getValue("business_id", "1"));
        String business_fb_id = MyApplication.DA.getBusinessFbId(SharedPreferenceClass.getValue("business_id", "1"));
        if (jsonArray.length() > 0) {
            SharedPreferenceClass.setBooleanValue("showItemDialog", false);
        }
        for (int j = 0; j < jsonArray.length(); j++) {
            try {
                JSONObject item = jsonArray.getJSONObject(j);
                String name = "", unit = "", qty, costPrice, sellingPrice, created_at, updated_at, offline_id, server_id, sPath, fb_key, catId, barcode, sku;
                if (item.has("name"))
                    name = item.getString("name");
                if (item.has("unit"))
                    unit = item.getString("unit");
                if (item.has("sku"))
                    sku = nullStringToEmpty(item.getString("sku"));
                else
                    sku = "";
                if (item.has("qty"))
                    qty = item.getString("qty");
                else
                    qty = "0";
                double lowStock;
                // A lowStock that is not a number falls back to 5.0 instead of dropping the row.
                if (item.has("lowStock")) {
                    try {
                        lowStock = item.getDouble("lowStock");
                    } catch (Exception e) {
                        e.printStackTrace();
                        lowStock = 5.0;
                    }
                } else
                    lowStock = 5.0;
                if (item.has("id"))
                    server_id = item.getString("id");
                else
                    server_id = "";
                if (item.has("offline_id"))
                    offline_id = item.getString("offline_id");
                else
                    offline_id = "";
                if (item.has("fb_key"))
                    fb_key = item.getString("fb_key");
                else
                    fb_key = "";
                if (fb_key == null || fb_key.isEmpty())
                    fb_key = offline_id;
                if (item.has("pst"))
                    item.getString("pst");
                if (item.has("cat_id"))
                    catId = nullStringToEmpty(item.getString("cat_id"));
                else
                    catId = "";
                if (item.has("barcode"))
                    barcode = nullStringToEmpty(item.getString("barcode"));
                else
                    barcode = "";
                if (item.has("cost_price"))
                    costPrice = item.getString("cost_price");
                else
                    costPrice = "0";
                if (item.has("selling_price"))
                    sellingPrice = item.getString("selling_price");
                else
                    sellingPrice = "0";
                if (item.has("sPath"))
                    sPath = item.getString("sPath");
                else
                    sPath = "";
                if (item.has("created_at"))
                    created_at = item.getString("created_at");
                else
                    created_at = current_date_time();
                if (item.has("updated_at"))
                    updated_at = item.getString("updated_at");
                else
                    updated_at = created_at;
                // With business fb id "B", no fb_key and offline_id "o9", the path is
                // "B/Inventory/o9".
                String item_fb_id = business_fb_id + "/Inventory/" + fb_key;
                ArrayList<ItemModel> itemApiModelArrayList = MyApplication.DA.getItemDataAPI(offline_id);
                if (itemApiModelArrayList.size() > 0) {
                    String item_id = itemApiModelArrayList.get(0).getId();
                    // Existing rows whose server name is empty are left untouched, while new rows
                    // are inserted even without a name.
                    if (name != null && !name.isEmpty()) {
                        // This comparison also checks sPath against getDetails(), which the
                        // Firebase merge handles as a separate step.
                        if (!name.equals(itemApiModelArrayList.get(0).getName()) || !costPrice.equals(itemApiModelArrayList.get(0).getcPrice()) || !sellingPrice.equals(itemApiModelArrayList.get(0).getsPrice()) || !unit.equals(itemApiModelArrayList.get(0).getUnit()) || !qty.equals(itemApiModelArrayList.get(0).getsQty()) || lowStock != itemApiModelArrayList.get(0).getLowStock() || !catId.equals(itemApiModelArrayList.get(0).getCategory()) || !barcode.equals(itemApiModelArrayList.get(0).getBarcode()) || !created_at.equals(itemApiModelArrayList.get(0).getCreated_at()) || !updated_at.equals(itemApiModelArrayList.get(0).getUpdated_at()) || !sPath.equals(itemApiModelArrayList.get(0).getDetails()))
                            MyApplication.DA.updateItemFromAPI(item_id, name, unit, qty, costPrice, sellingPrice, created_at, updated_at, sPath, offline_id, server_id, item.has("is_deleted") && item.getString("is_deleted").equals("1"), lowStock, catId, barcode, sku);
                        else
                            MyApplication.DA.updateDeletedItemFromAPI(item_id, offline_id, server_id, item.has("is_deleted") && item.getString("is_deleted").equals("1"));
                    }
                } else {
                    if (item.has("is_deleted") && item.getString("is_deleted").equals("1"))
                        MyApplication.DA.insertItemsFromAPI(business_id, name, unit, qty, costPrice, sellingPrice, item_fb_id, sPath, created_at, updated_at, true, server_id, offline_id, lowStock, catId, barcode, sku);
                    else
                        MyApplication.DA.insertItemsFromAPI(business_id, name, unit, qty, costPrice, sellingPrice, item_fb_id, sPath, created_at, updated_at, false, server_id, offline_id, lowStock, catId, barcode, sku);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ends a successful download. It can be called from executor threads, so the work is posted to
     * the UI thread. Farmer and livestock businesses first load catalog items from Firebase; the
     * others mark the item download done for the business, hide the overlay and redraw the lists.
     */
    private void reloadData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isFarmer = SharedPreferenceClass.getBooleanValue("isFarmer", false);
                boolean isLivestock = SharedPreferenceClass.getBooleanValue("isLivestock", false);
                if (isFarmer || isLivestock) {
                    getFarmerItems();
                } else {
                    MyApplication.DA.updateDataDownloadStatus("Business", "itemDone", SharedPreferenceClass.getValue("business_id", "1"));
                    linearProgress.setVisibility(View.GONE);
                    vLayer.setVisibility(View.GONE);
                    showList();
                }
            }
        });

    }

    /**
     * Reads one of two shared Firebase nodes once, chosen by isLivestock, and merges its
     * categories and items into the current business. Categories are matched by their catalog id
     * and items by sku. Both the data outcome and the cancel outcome end as reloadData does: items
     * are marked done, the overlay is hidden and the lists are redrawn.
     */
    private void getFarmerItems() {
        DatabaseReference productsRef;
        if (SharedPreferenceClass.getBooleanValue("isLivestock", false))
            productsRef = FirebaseDatabase.getInstance().getReference("Livestock");
        else
            productsRef = FirebaseDatabase.getInstance().getReference("KissanCardProducts");
        productsRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    long item_catId;
                    for (DataSnapshot catSnapshot : snapshot.getChildren()) {
                        if (catSnapshot.hasChild("name")) {
                            String catName = nullStringToEmpty(catSnapshot.child("name").getValue().toString());
                            if (!catName.isEmpty()) {
                                // Existing categories are updated with the catalog name and the
                                // current time, and missing ones are inserted. A resulting id of 0
                                // or less stops that category's items from being processed.
                                String catId = nullStringToEmpty(catSnapshot.child("id").getValue().toString());
                                item_catId = MyApplication.DA.itemCatExists(MyApplication.business_id, catId);
                                if (item_catId > 0) {
                                    MyApplication.DA.updateItemCatFarmer(String.valueOf(item_catId), catName, current_date_time());
                                } else {
                                    item_catId = MyApplication.DA.insertItemCat(MyApplication.business_id, catName, catId, current_date_time());
                                }
                                if (item_catId > 0) {
                                    if (catSnapshot.hasChild("Inventory")) {
                                        for (DataSnapshot itemSnapshot : catSnapshot.child("Inventory").getChildren()) {
                                            String item_fb_key = itemSnapshot.getKey();
                                            String name = null;
                                            if (itemSnapshot.hasChild("name"))
                                                name = itemSnapshot.child("name").getValue().toString();
                                            String unit = null;
                                            if (itemSnapshot.hasChild("unit"))
                                                unit = itemSnapshot.child("unit").getValue().toString();
                                            String sku = null;
                                            if (itemSnapshot.hasChild("sku"))
                                                sku = itemSnapshot.child("sku").getValue().toString();
                                            String sPath = "";
                                            if (itemSnapshot.hasChild("sPath"))
                                                sPath = itemSnapshot.child("sPath").getValue().toString();
                                            String minPrice = "0";
                                            if (itemSnapshot.hasChild("minPrice"))
                                                minPrice = itemSnapshot.child("minPrice").getValue().toString();
                                            String maxPrice = "0";
                                            if (itemSnapshot.hasChild("maxPrice"))
                                                maxPrice = itemSnapshot.child("maxPrice").getValue().toString();
                                            String lowerCap = "0";
                                            if (itemSnapshot.hasChild("lowerCap"))
                                                lowerCap = itemSnapshot.child("lowerCap").getValue().toString();
                                            boolean itemDeleted = false;
                                            if (itemSnapshot.hasChild("deleted"))
                                                itemDeleted = true;
                                            String created_at = current_date_time();
                                            // A positive id means an item with this sku exists. It
                                            // is updated with the deleted flag as received, so
                                            // remote deletions are applied. New items are inserted
                                            // only when they are not deleted, with path "<business
                                            // fb id>/Inventory/<catalog key>" and a fresh offline
                                            // id.
                                            long item_id = MyApplication.DA.itemExists(MyApplication.business_id, sku);
                                            if (item_id > 0) {
                                                MyApplication.DA.updateKissanItem((int) item_id, name, unit, sPath, minPrice, maxPrice, lowerCap, catId, itemDeleted);
                                            } else {
                                                if (!itemDeleted) {
                                                    MyApplication.DA.insertKissanItem(Integer.parseInt(MyApplication.business_id), name, unit, sku, sPath, minPrice, maxPrice, lowerCap, MyApplication.DA.getBusinessFbId(MyApplication.business_id) + "/Inventory/" + item_fb_key, created_at, newOfflineId(), catId);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                MyApplication.DA.updateDataDownloadStatus("Business", "itemDone", SharedPreferenceClass.getValue("business_id", "1"));
                linearProgress.setVisibility(View.GONE);
                vLayer.setVisibility(View.GONE);
                showList();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                MyApplication.DA.updateDataDownloadStatus("Business", "itemDone", SharedPreferenceClass.getValue("business_id", "1"));
                linearProgress.setVisibility(View.GONE);
                vLayer.setVisibility(View.GONE);
                showList();
            }
        });
    }

    /**
     * Starts the isDokaan download. The sync control is hidden while it runs and reappears only
     * through onResume, once the next-allowed time has passed. Requests use the DokaanToken
     * preference and expect a plain JSON object, not the array envelope of the main server.
     */
    public void getDokaanInventoryPaginatedByBusinessId() {
        vLayer.setVisibility(View.VISIBLE);
        linearProgress.setVisibility(View.VISIBLE);
        linearSync.setVisibility(View.GONE);
        StringRequest getInventory = new StringRequest(Request.Method.GET, Urls.dokaanUrl + "/seller/product/get_products", this::handleDokaanInventoryText, this::handleDokaanInventoryError) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("Authorization", "Bearer " + SharedPreferenceClass.getValue("DokaanToken", ""));
                return hashMap;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        getInventory.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getInventory.setShouldCache(false);
        requestQueue.add(getInventory);
    }

    /**
     * On 200, deleteDokaanData runs for the business on the main thread, and only then is the page
     * parsed and saved on the executor. A 404 ends the download through reloadData, and a 401
     * refreshes the token and requests the first page again.
     */
    private void handleDokaanInventoryText(String response){
        try {
            JSONObject jsonObj = new JSONObject(response);
            int responseCode = jsonObj.getInt("code");
            if (responseCode == 200) {
                try {
                    MyApplication.DA.deleteDokaanData(SharedPreferenceClass.getValue("business_id", "1"));
                } catch (Exception exe) {
                    exe.printStackTrace();
                }
                MyApplication.executorService.execute(() -> handleDokaanInventoryResponse(jsonObj));
            } else if (responseCode == 404) {
                reloadData();
            } else if (responseCode == 401) {
                dokaanTokenRefresh("item", "");
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getDokaanInventoryPaginatedByBusinessId");
                sendServerError("getDokaanInventory",response);
                api_logs("/seller/product/get_products", response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getDokaanInventoryPaginatedByBusinessId");
            sendServerError("getDokaanInventory",e.toString());
        }
    }

    private void handleDokaanInventoryError(VolleyError error){
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getDokaanInventoryPaginatedByBusinessId");
        try {
            sendServerError("getDokaanInventory",error.toString());
            api_logs("/seller/product/get_products", error.toString());
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Saves a product page and follows next_page_url. After the last page, apiCount is reset to 0
     * so the ledger walk starts from the first collected product.
     */
    private void handleDokaanInventoryResponse(JSONObject jsonObject){
        try {
            JSONObject dataObj = jsonObject.getJSONObject("data");
            JSONArray jsonArray = dataObj.getJSONArray("data");
            saveDokaanItems(jsonArray);
            String next_page_url = dataObj.getString("next_page_url");
            if (!next_page_url.isEmpty() && !next_page_url.equalsIgnoreCase("null")) {
                getDokaanInventoryPaginatedByBusinessIdPagination(next_page_url);
            } else {
                apiCount = 0;
                getDokaanStockPaginatedByProductId();
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getDokaanInventoryPaginatedByBusinessId");
        }
    }

    /**
     * Refreshes DokaanToken, sending the current one. Only that preference is updated;
     * MyApplication.loginToken is left as it is.
     */
    private void dokaanTokenRefresh(String type, String url) {
        StringRequest getInventory = new StringRequest(Request.Method.POST, Urls.dokaanUrl + "/auth/refresh_token", response -> handleDokaanTokenResponse(type, url, response), this::handleDokaanTokenError) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("Authorization", "Bearer "+SharedPreferenceClass.getValue("DokaanToken",""));
                return hashMap;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        getInventory.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getInventory.setShouldCache(false);
        requestQueue.add(getInventory);
    }

    /**
     * On success, repeats "item", "itemPage" with its url, or "stock". A "stock" retry requests
     * the ledger of the product at the current apiCount.
     */
    private void handleDokaanTokenResponse(String type,String url,String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                String token = nullStringToEmpty(jsonObject.getString("token"));
                SharedPreferenceClass.setValue("DokaanToken", token);
                switch (type){
                    case "item":
                        getDokaanInventoryPaginatedByBusinessId();
                        break;
                    case "itemPage":
                        getDokaanInventoryPaginatedByBusinessIdPagination(url);
                        break;
                    case "stock":
                        getDokaanStockPaginatedByProductId();
                        break;
                }
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("dokaanTokenRefresh");
                sendServerError("dokaanTokenRefresh",response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("dokaanTokenRefresh");
            sendServerError("dokaanTokenRefresh",e.toString());
        }
    }

    private void handleDokaanTokenError(VolleyError error){
        try {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("dokaanTokenRefresh");
            sendServerError("dokaanTokenRefresh",error.toString());
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Every product becomes a new local item with a fresh offline id, which is passed for both id
     * arguments and used in its fb path. category_name is stored where the other paths store a
     * category id. Each inserted item is added to businessList with its local id, product_id and
     * path for the ledger walk; an item whose insert fails is left out of the walk.
     */
    private void saveDokaanItems(JSONArray jsonArray) {
        int business_id = Integer.parseInt(SharedPreferenceClass.getValue("business_id", "1"));
        String business_fb_id = MyApplication.DA.getBusinessFbId(SharedPreferenceClass.getValue("business_id", "1"));
        if (jsonArray.length() > 0) {
            SharedPreferenceClass.setBooleanValue("showItemDialog", false);
        }
        for (int j = 0; j < jsonArray.length(); j++) {
            try {
                JSONObject item = jsonArray.getJSONObject(j);
                item.toString();
                String server_id;
                if (item.has("product_id"))
                    server_id = item.getString("product_id");
                else
                    server_id = "";
                String name = "";
                if (item.has("product_name"))
                    name = item.getString("product_name");
                String unit = "";
                if (item.has("unit"))
                    unit = item.getString("unit");
                String sellingPrice = "0";
                if (item.has("srp"))
                    sellingPrice = item.getString("srp");
                String costPrice = "0";
                if (item.has("purchase_price"))
                    costPrice = item.getString("purchase_price");
                String catId = "";
                if (item.has("category_name"))
                    catId = nullStringToEmpty(item.getString("category_name"));
                String created_at;
                if (item.has("created_at"))
                    created_at = item.getString("created_at");
                else
                    created_at = current_date_time();
                String updated_at;
                if (item.has("updated_at"))
                    updated_at = item.getString("updated_at");
                else
                    updated_at = created_at;
                String offline_id = newOfflineId();
                String fb_path = business_fb_id + "/Inventory/" + offline_id;
                long itemId = MyApplication.DA.insertDokaanItemsFromAPI(business_id, name, unit, costPrice, sellingPrice, fb_path, "", created_at, updated_at, offline_id, offline_id, catId);
                if (itemId > -1) {
                    /*Keep the item for the stock download that follows*/
                    CommonModel commonModel = new CommonModel();
                    commonModel.setId(String.valueOf(itemId));
                    commonModel.setServerId(server_id);
                    commonModel.setFb_id(fb_path);
                    businessList.add(commonModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests ledgers one product at a time. The request for businessList[apiCount] is sent, and
     * its response handler advances apiCount and calls back here. With three products, requests go
     * out for indexes 0, 1 and 2, and the walk ends at apiCount 3; with no products, it ends at
     * once.
     */
    private void getDokaanStockPaginatedByProductId() {
        if (apiCount < businessList.size()) {
            String inventory_id = businessList.get(apiCount).getServerId();
            // The report is requested over a fixed date range and filtered by the product's remote
            // id.
            String url = Urls.dokaanUrl + "/seller/product/inventoryLedgerReport?start_date=2020-01-01&end_date=2030-01-01&inventory_id=" + inventory_id;
            StringRequest getStock = new StringRequest(Request.Method.POST, url, this::handleDokaanStockResponse, this::handleDokaanStockError) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("Authorization", "Bearer " + SharedPreferenceClass.getValue("DokaanToken", ""));
                    return hashMap;
                }
            };
            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            getStock.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            getStock.setShouldCache(false);
            requestQueue.add(getStock);
        } else {
            // Finishing stores now + 3600000 ms, one hour ahead, as the time before which onResume
            // keeps the sync control hidden.
            linearSync.setVisibility(View.GONE);
            long sync_dokaan_inventory = System.currentTimeMillis() + 3600000;
            SharedPreferenceClass.setLongValue("syncDokaanInventory", sync_dokaan_inventory);
            reloadData();
        }
    }

    /**
     * Runs on the executor. saveDokaanStock reads businessList[apiCount], so apiCount is raised
     * only after the ledger has been saved, and then the next product is requested.
     */
    private void handleDokaanStockPage(JSONObject jsonObject){
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            JSONArray ledger = data.getJSONArray("ledger");
            saveDokaanStock(ledger);
            apiCount++;
            getDokaanStockPaginatedByProductId();
        } catch (Exception exe) {
            sendServerError("getClient",exe.toString());
            dismissProgressDialog("getDokaanStockPaginatedByProductId");
        }
    }

    /**
     * A 404 means the product has no ledger, and the walk moves on. A 401 refreshes the token and
     * repeats the same product, since apiCount is unchanged. Other codes end the walk with the
     * error sheet.
     */
    private void handleDokaanStockResponse(String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            int responseCode = jsonObject.getInt("code");
            if (responseCode == 200) {
                MyApplication.executorService.execute(() -> handleDokaanStockPage(jsonObject));
            } else if (responseCode == 404) {
                apiCount++;
                getDokaanStockPaginatedByProductId();
            } else if (responseCode == 401) {
                dokaanTokenRefresh("stock", "");
            } else {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                sendServerError("getClient",response);
                dismissProgressDialog("getDokaanStockPaginatedByProductId");
            }
        } catch (Exception ex) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            sendServerError("getClient",ex.toString());
            dismissProgressDialog("getDokaanStockPaginatedByProductId");
        }
    }

    private void handleDokaanStockError(VolleyError error){
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        try {
            dismissProgressDialog("getDokaanStockPaginatedByProductId");
            sendServerError("getClient",error.toString());
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Inserts each ledger row as a new stock row of the product at apiCount. Each row gets a fresh
     * offline id, used as both the offline and the server id, and an fb id made from the local
     * item id. A row that throws is skipped.
     */
    private void saveDokaanStock(JSONArray jsonArray) {
        for (int j = 0; j < jsonArray.length(); j++) {
            try {
                JSONObject object = jsonArray.getJSONObject(j);
                object.toString();
                String stockIN = "0";
                if (object.has("stock_in"))
                    stockIN = object.getString("stock_in");
                String stockOut = "0";
                if (object.has("stock_out"))
                    stockOut = object.getString("stock_out");
                String unit_price = "0";
                if (object.has("unit_price"))
                    unit_price = object.getString("unit_price");
                String amount = "0";
                if (object.has("amount"))
                    amount = object.getString("amount");
                String subamount = "0";
                if (object.has("subamount"))
                    subamount = object.getString("subamount");
                String offline_id = newOfflineId();
                String date;
                if (object.has("date")) {
                    String created_at = object.getString("date");
                    // The ledger date goes through dateFormat_month_eng with the two patterns
                    // shown; without a date, the current time is used. The result also serves as
                    // the created_at fallback.
                    date = dateFormat_month_eng("dd, MMM yyyy", "yyyy-MM-dd HH:mm:ss", created_at);
                } else
                    date = current_date_time();
                String notes = "";
                if (object.has("notes"))
                    notes = nullStringToEmpty(object.getString("notes"));
                String bill = "";
                if (object.has("bill"))
                    bill = nullStringToEmpty(object.getString("bill"));
                if (bill != null && !bill.isEmpty()) {
                    if (notes != null && !notes.isEmpty())
                        notes = notes + "_bill_" + bill;
                    else
                        notes = "_bill_" + bill;
                }
                String created_at;
                if (object.has("created_at"))
                    created_at = object.getString("created_at");
                else
                    created_at = date;
                String updated_at;
                if (object.has("updated_at"))
                    updated_at = object.getString("updated_at");
                else
                    updated_at = created_at;
                // The fb id begins with the local item id taken from businessList.
                String stock_fb_id = businessList.get(apiCount).getId() + "/Stock/" + offline_id;
                MyApplication.DA.insertStockFromAPI(businessList.get(apiCount).getId(), stockIN, stockOut, unit_price, amount, subamount, notes, date, stock_fb_id, created_at, updated_at, "", "", "", false, offline_id, offline_id, -1);
            } catch (Exception exe) {
                exe.toString();
            }
        }
    }

    /**
     * Later product pages, sent with the same token, retry and cache settings as the first.
     */
    private void getDokaanInventoryPaginatedByBusinessIdPagination(String next_page_url) {
        StringRequest getInventory = new StringRequest(Request.Method.GET, next_page_url, response -> handleDokaanInventoryPageResponse(next_page_url, response), error -> handleDokaanInventoryPageError(next_page_url, error)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("Authorization", "Bearer " + SharedPreferenceClass.getValue("DokaanToken", ""));
                return hashMap;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        getInventory.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getInventory.setShouldCache(false);
        requestQueue.add(getInventory);
    }

    /**
     * A 404 on a later page starts the ledger walk with the products collected so far. A 401
     * repeats this page after a token refresh.
     */
    private void handleDokaanInventoryPageResponse(String url,String response){
        try {
            JSONObject jsonObj = new JSONObject(response);
            int responseCode = jsonObj.getInt("code");
            if (responseCode == 200) {
                MyApplication.executorService.execute(() -> handleDokaanInventoryPageData(jsonObj));
            } else if (responseCode == 404) {
                apiCount = 0;
                getDokaanStockPaginatedByProductId();
            } else if (responseCode == 401) {
                dokaanTokenRefresh("itemPage", url);
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getDokaanInventoryPaginatedByBusinessIdPagination");
                sendServerError("getDokaanInventoryPage",response);
                api_logs(url, response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getDokaanInventoryPaginatedByBusinessIdPagination");
            sendServerError("getDokaanInventoryPage",e.toString());
        }
    }
    private void handleDokaanInventoryPageError(String url,VolleyError error){
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getDokaanInventoryPaginatedByBusinessIdPagination");
        try {
            sendServerError("getDokaanInventoryPage",error.toString());
            api_logs(url, error.toString());
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Same as the first-page handler: save the page, then follow next_page_url or reset apiCount
     * and start the ledger walk.
     */
    private void handleDokaanInventoryPageData(JSONObject jsonObject){
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            JSONArray jsonArray = data.getJSONArray("data");
            saveDokaanItems(jsonArray);
            String next_page_url = data.getString("next_page_url");
            if (!next_page_url.isEmpty() && !next_page_url.equalsIgnoreCase("null")) {
                getDokaanInventoryPaginatedByBusinessIdPagination(next_page_url);
            } else {
                apiCount = 0;
                getDokaanStockPaginatedByProductId();
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getDokaanInventoryPaginatedByBusinessIdPagination");
        }
    }

    /**
     * Common end of a failed step. It posts to the UI thread so that executor tasks can call it,
     * then dismisses the dialog if it is showing, hides the overlay and shows the generic error
     * sheet.
     */
    private void dismissProgressDialog(String from) {
        runOnUiThread(() -> {
            try {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                linearProgress.setVisibility(View.GONE);
                vLayer.setVisibility(View.GONE);
                DataErrorBottomSheet dataErrorBottomSheet = new DataErrorBottomSheet(this, getString(R.string.something_went_wrong));
                dataErrorBottomSheet.show(getSupportFragmentManager(), "DataErrorBottomSheet");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    // Static entry points of StockManagementClickListener, StockManagementListener, StockManagementResponseListener, StockManagementRunnable, StockManagementTwoStringListener.
    public static void handleDokaanInventoryError(StockManagementActivity target, VolleyError error) {
        // Each static method forwards to the instance method of the same name on target, so
        // private handlers can be reached with an explicit activity.
        target.handleDokaanInventoryError(error);
    }

    public static void handleDokaanInventoryPageData(StockManagementActivity target, JSONObject jsonObject) {
        target.handleDokaanInventoryPageData(jsonObject);
    }

    public static void handleDokaanInventoryPageError(StockManagementActivity target, String url, VolleyError error) {
        target.handleDokaanInventoryPageError(url, error);
    }

    public static void handleDokaanInventoryPageResponse(StockManagementActivity target, String url, String response) {
        target.handleDokaanInventoryPageResponse(url, response);
    }

    public static void handleDokaanInventoryResponse(StockManagementActivity target, JSONObject jsonObject) {
        target.handleDokaanInventoryResponse(jsonObject);
    }

    public static void handleDokaanInventoryText(StockManagementActivity target, String response) {
        target.handleDokaanInventoryText(response);
    }

    public static void handleDokaanStockError(StockManagementActivity target, VolleyError error) {
        target.handleDokaanStockError(error);
    }

    /**
     * Forwards to the ledger step, which saves and then advances target's apiCount, so each ledger
     * response must reach it exactly once.
     */
    public static void handleDokaanStockPage(StockManagementActivity target, JSONObject jsonObject) {
        target.handleDokaanStockPage(jsonObject);
    }

    public static void handleDokaanStockResponse(StockManagementActivity target, String response) {
        target.handleDokaanStockResponse(response);
    }

    public static void handleDokaanTokenError(StockManagementActivity target, VolleyError error) {
        target.handleDokaanTokenError(error);
    }

    public static void handleDokaanTokenResponse(StockManagementActivity target, String type, String url, String response) {
        target.handleDokaanTokenResponse(type, url, response);
    }

    public static void handleInventoryError(StockManagementActivity target, String offlineId, VolleyError error) {
        target.handleInventoryError(offlineId, error);
    }

    public static void handleInventoryPageError(StockManagementActivity target, String url, VolleyError error) {
        target.handleInventoryPageError(url, error);
    }

    public static void handleInventoryPageResponse(StockManagementActivity target, String url, String response) {
        target.handleInventoryPageResponse(url, response);
    }

    public static void handleInventoryResponse(StockManagementActivity target, String offlineId, String response) {
        target.handleInventoryResponse(offlineId, response);
    }

    public static void handleItemCategoryError(StockManagementActivity target, String offlineId, VolleyError error) {
        target.handleItemCategoryError(offlineId, error);
    }

    public static void handleItemCategoryResponse(StockManagementActivity target, String offlineId, String response) {
        target.handleItemCategoryResponse(offlineId, response);
    }

    public static void handleStockError(StockManagementActivity target, String offlineId, VolleyError error) {
        target.handleStockError(offlineId, error);
    }

    public static void handleStockPageError(StockManagementActivity target, String url, VolleyError error) {
        target.handleStockPageError(url, error);
    }

    /**
     * Forwards a later stock page. The instance handler expects the array envelope with code in
     * its first object.
     */
    public static void handleStockPageResponse(StockManagementActivity target, String url, JSONArray response) {
        target.handleStockPageResponse(url, response);
    }

    /**
     * Forwards the first stock page reply. offlineId is used only in the logged endpoint path.
     */
    public static void handleStockResponse(StockManagementActivity target, String offlineId, JSONArray response) {
        target.handleStockResponse(offlineId, response);
    }

    public static void handleTokenRefreshError(StockManagementActivity target, VolleyError error) {
        target.handleTokenRefreshError(error);
    }

    public static void handleTokenRefreshResponse(StockManagementActivity target, String type, String url, String response) {
        target.handleTokenRefreshResponse(type, url, response);
    }

    /**
     * Forwards a click to target's sync check; the view is ignored.
     */
    public static void onCheckDataClick(StockManagementActivity target, View view) {
        target.onCheckDataClick(view);
    }

    public static void openCashRegister(StockManagementActivity target, View view) {
        target.openCashRegister(view);
    }

    public static void openExpense(StockManagementActivity target, View view) {
        target.openExpense(view);
    }

    public static void openInvoice(StockManagementActivity target, View view) {
        target.openInvoice(view);
    }

    public static void openRecycleBin(StockManagementActivity target, View view) {
        target.openRecycleBin(view);
    }

    public static void openStaffHome(StockManagementActivity target, View view) {
        target.openStaffHome(view);
    }

    public static void openStockValue(StockManagementActivity target, View view) {
        target.openStockValue(view);
    }
}
