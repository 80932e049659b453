package com.eldetec.digikhata.activity.cashRegister;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.adapter.CashRegisterAdapter;
import com.eldetec.digikhata.bottomSheets.DataErrorBottomSheet;
import com.eldetec.digikhata.bottomSheets.SurveyBottomSheet;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.pdfPrint;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.media.StringJoins;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.activity.OCR.Interfaces.OnSelectionMadeCallback;
import com.eldetec.digikhata.activity.OCR.bottomsheets.InvoiceBottomSheet;
import com.eldetec.digikhata.activity.OCR.bottomsheets.TransactionTypeSelectBottomSheet;
import com.eldetec.digikhata.activity.OCR.bottomsheets.VoiceBottmSheet;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.NotificationAndReceiverHelper;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.expense.ExpenseActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.recyclebin.RecycleBinNewActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.WebLedger;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.AdManagerPDF;
import com.eldetec.digikhata.utilis.RecyclerViewSelectListener;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Calls helpers such as isOnline, current_date_time, makePDF, reportProgress, getAccessData,
 * getAccessLevel, sendServerError and api_logs without declaring them here, so they come from the
 * superclass chain. List data is built on MyApplication.executorService and handed back to the
 * views through runOnUiThread or a main-looper Handler.
 */
public class CashRegisterActivity extends ParentClass {

    /**
     * Holds 200, the same value the PDF paths pass as a literal to requestPermissions and that
     * onRequestPermissionsResult matches to resume PDF export once storage permission is granted.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * tvTodayBalance shows the selected day's net (out minus in), tvBalance the balance of every
     * entry up to the end of the selected day, tvCount the day's entry count and tv_count the
     * number of rows picked in multi-select; tvDate and tvTodayDate carry the formatted selected
     * date, and tvDate's text also heads both PDF statements.
     */
    private TextView tvInTotal, tvOutTotal, tvBalance, tvTodayBalance, tvCount, tv_count, tvDate, tvTodayDate;
    /**
     * rl_top is the normal toolbar and is swapped with rl_selection while rows are selected;
     * linearProgress is the loading bar shown during loads and downloads; linearno is toggled only
     * by Nodata.
     */
    private LinearLayout linearProgress, rl_top, linearno;

    private RelativeLayout rl_selection, rlOlderEntries;
    /**
     * linearNoEntry and linearArrow make up the empty-day view that setTotals shows in place of
     * the list, header and search bar when arrayList is empty.
     */
    private LinearLayout linearNoEntry, linearArrow;
    /**
     * Start a new red (out) or green (in) entry for selectedDate; their listeners in onCreate
     * apply the sub-user and access-level rules first.
     */
    private LinearLayout btnIn, btnOut;
    RelativeLayout linearSearch;
    private EditText etSearch;

    private RecyclerView recyclerView;//for cash register
    /**
     * Entries of the selected day as last loaded, newest first; setTotals, the PDF button and the
     * PDF size limit read it, and each load replaces it with a new list instead of editing it.
     */
    private ArrayList<CashModel> arrayList;
    /**
     * Backing list handed to CashRegisterAdapter. It is cleared and refilled in place, never
     * reassigned, because the adapter keeps this instance; deleteTrans removes rows from it
     * directly, and both PDF builders take their rows and totals from it.
     */
    private ArrayList<CashModel> recyclerList;
    /**
     * Created on the first load and reused afterwards, so later loads only call
     * notifyDataSetChanged.
     */
    private CashRegisterAdapter adapter;

    /**
     * Layer raised while the server download runs; it is hidden only when GetDataOnExecutor posts
     * its result.
     */
    private RelativeLayout vLayer;
    private boolean withDetails = false;
    /**
     * Set when the search field gains focus and cleared again by onSearchClear.
     */
    private boolean searchEnabled = false;
    //RELATED TO LONG PRESS
    private boolean isMultiSelect = false;
    /**
     * selectedList and selectedIds are grown and shrunk together by multiSelect, so the same index
     * in each names the same row; deleteTrans pops index 0 of both for each deleted entry and
     * depends on that pairing.
     */
    private ArrayList<CashModel> selectedList;
    /**
     * Stays null until the first long press creates it in onCreate's touch listener.
     */
    private List<String> selectedIds;
    /**
     * Items linked to the entry deleteTrans is currently handling; its worker thread fills it and
     * the runnable it then posts reads it on the main thread.
     */
    public ArrayList<ItemModel> selectedItems;
    /**
     * Minimize is cleared just before this screen opens one of its own screens, so the next
     * onResume skips the lock screen; Lock is raised by onTrimMemory when the UI is hidden and
     * passcode or fingerprint lock is on. onResume reads and resets both.
     */
    public boolean Minimize = true, Lock = false;
    /**
     * False while the first full snapshot of the Firebase node is being reconciled. onChildAdded
     * ignores children until CashSync finishes or the node is found empty, because the
     * single-value read already covers every existing child.
     */
    private boolean cashAdded = false;
    private ImageButton ibPDF;
    /**
     * Storage permission that both PDF buttons check with hasPermissions before any export starts.
     */
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Button btnSelect;
    //download from firebase
    private DatabaseReference reference;
    /**
     * reference and childEventListener are kept so onDestroy can detach the listener; only
     * fetchingFB assigns them.
     */
    private ChildEventListener childEventListener;
    /**
     * Reconcile task currently running; matchAllCashRegisterWithFirebase cancels it before
     * starting another, and onDestroy cancels it too.
     */
    private CashSync cashSync;
    /**
     * Read once in onCreate; when true, the size of each received snapshot string is added to
     * preference counters.
     */
    private boolean isCountDownload;
    private Button btnRestore;
    private ImageView ivAnimation;
    /**
     * Loaded only on the first empty-day display; a non-null value tells setTotals the arrow
     * animation has already started.
     */
    private Animation anim_top_to_bottom;
    /**
     * Read only by onActivityResult and onRequestPermissionsResult, which ask it for the device
     * location after location permission or settings change.
     */
    private SurveyBottomSheet surveyBottomSheet;
    private ImageButton ibInfo, ibClear;
    private ImageView ivClear;
    private Button btnTutorial;
    private RelativeLayout rlHead;
    /**
     * Shared by loads, deletes and both PDF paths; created in onCreate before anything can show
     * it.
     */
    ProgressDialog progressDialog;
    // Report content built for the PDF
    private String s = "";

    /**
     * Registered in onCreate only for migrated multi-device accounts, for the "Cash-Data-Refresh"
     * action.
     */
    private BroadcastReceiver migrationDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Acts only when the broadcast asks for a refresh and this screen is the one
                // onResume last recorded in MyApplication.screen. isChanged is set first because
                // onResume's background load path runs only when it is true; calling onResume
                // directly also reruns its lock and download-status checks.
                boolean refresh = intent.getBooleanExtra("refresh", false);
                if (refresh && MyApplication.screen.equals("cash_register")) {
                    MyApplication.isChanged = true;
                    onResume();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Overwritten in onCreate with MyApplication.business_id; the activity finishes if that is
     * null or empty.
     */
    private String bId = "";
    private String from = "";
    /**
     * Today as "yyyy-MM-dd", set in onCreate; it picks which entries load, sets the end-of-day
     * cut-off in setTotals, and is passed as entryDate whenever a new entry is started.
     */
    private String selectedDate = "";

    /**
     * Hands the selection straight to deleteTrans; no confirmation dialog is shown on this path.
     */
    private void DeleteConfirmDialog(final ArrayList<CashModel> list) {
        deleteTrans(list);
    }

    /**
     * Closes a failed load or sync step: hides the progress dialog if it is showing and the
     * progress bar, then shows the generic error bottom sheet. Any exception here is logged so it
     * does not escape into the caller's own error handling.
     */
    private void dismissProgressDialog(String s) {
        try {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            linearProgress.setVisibility(View.GONE);

            String msg = getString(R.string.something_went_wrong);
            new DataErrorBottomSheet(this, msg).show(getSupportFragmentManager(), "DataErrorBottomSheet");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronous load used when MyApplication.loadDataOnBG is false. It reads the day's entries
     * on the calling thread and updates views, so it must run on the main thread.
     */
    private void fetchListFromDB() {
        try {
            String date = selectedDate;

            arrayList.clear();
            // clear empties the previous list first; the assignment then swaps in the list read
            // for bId and selectedDate.
            arrayList = MyApplication.DA.getCashRegisterEntries(bId, date);
            // Reversed, as GetDataOnExecutor reverses its list, before setTotals reads the day's
            // totals from index 0.
            Collections.reverse(arrayList);
            setTotals();

            // Refilled in place so the adapter keeps the same list instance.
            recyclerList.clear();
            recyclerList.addAll(arrayList);

            // The first load creates and attaches the adapter; later loads only notify it.
            if (adapter == null) {
                adapter = new CashRegisterAdapter(this, recyclerList);
                recyclerView.setAdapter(adapter);
            } else
                adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts live sync of this business's Firebase CashRegister node. It returns without listening
     * when the phone number or the business's Firebase key is missing, or when the device is
     * offline; within this screen it is called only from onCreate.
     */
    private void fetchingFB() {
        String phoneNumber = MyApplication.phone_without_plus;
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return;
        }

        if (isOnline()) {
            String businessFbId = MyApplication.DA.getBusinessFbId(bId);
            if (businessFbId == null || businessFbId.isEmpty()) {
                return;
            }

            // Reset so the child listener attached next skips the burst of onChildAdded calls
            // Firebase delivers for every existing child; the single-value read below handles
            // those in bulk.
            cashAdded = false;

            // Path segments, in order: Users, the phone number without plus, Business, the
            // business key, then CashRegister.
            reference = com.eldetec.digikhata.activity.StaffBook.ViewUtils.childPath(
                    FirebaseDatabase.getInstance().getReference("Users"),
                    MyApplication.phone_without_plus,
                    "Business",
                    businessFbId,
                    "CashRegister");

            childEventListener = new ChildEventListener() {
                @Override
                public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                    // Added children are reconciled one at a time, and only after the bulk pass
                    // has set cashAdded.
                    if (snapshot.exists()) {
                        if (cashAdded) {

                            matchCashRegisterWithFirebase(snapshot);
                        }
                    }
                }

                @Override
                public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String s) {
                    if (snapshot.exists()) {
                        try {
                            // When download counting is on, adds the length of the changed
                            // snapshot's string form to the "cashChildData" counter; a failure is
                            // logged and reconciling still goes ahead.
                            if (isCountDownload) {
                                SharedPreferenceClass.setIntegerValue("cashChildData",
                                        SharedPreferenceClass.getIntegerValue("cashChildData", 0) + snapshot.toString().length());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Changed children are reconciled whatever cashAdded holds, since the bulk
                        // pass only sees the state at the moment of its read.
                        matchCashRegisterWithFirebase(snapshot);
                    }
                }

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

            // Attached before the one-time read, so changes to existing children are not missed
            // while that read runs; children added before cashAdded is set are still skipped by
            // onChildAdded.
            reference.addChildEventListener(childEventListener);

            // Second reference to the same node, used only for the one-time full read.
            DatabaseReference ref = com.eldetec.digikhata.activity.StaffBook.ViewUtils.childPath(
                    FirebaseDatabase.getInstance().getReference("Users"),
                    MyApplication.phone_without_plus,
                    "Business",
                    businessFbId,
                    "CashRegister");

            ref.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    ref.removeEventListener(this);

                    // A non-empty node goes to CashSync, which sets cashAdded when it finishes; an
                    // empty node has nothing to reconcile, so later additions are let through at
                    // once.
                    if (snapshot.exists()) {
                        matchAllCashRegisterWithFirebase(snapshot);
                    } else {
                        cashAdded = true;
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        }
    }

    /**
     * Background load used when MyApplication.loadDataOnBG is true. It shows the progress bar,
     * builds the day's CashModel list on the shared executor from a cursor plus several lookups,
     * then posts one runnable that swaps the list in, refreshes the totals and hides the progress
     * views. It must be called on the main thread because it touches linearProgress first;
     * reloadData wraps it in runOnUiThread for that reason.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // When the "removeDuplicates" preference is on, duplicate cash rows are
                    // deleted before reading; a failure is logged and the load continues.
                    if (SharedPreferenceClass.getBooleanValue("removeDuplicates", false)) {
                        MyApplication.DA.deleteDuplicateCash();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                final ArrayList<CashModel> newList = new ArrayList<>();

                // A null cursor, or one with no rows, leaves newList empty, and setTotals turns
                // that into the empty-day view.
                Cursor allTodayItems = MyApplication.DA.getCashRegisterEntriesBG(bId, selectedDate);
                if (allTodayItems != null) {
                    if (allTodayItems.getCount() > 0) {
                        // sdf1 parses stored entry dates and sdf2 turns them into the 12-hour time
                        // shown on each row, so a stored time of 14:30:00 becomes "02:30 PM"; a
                        // value that fails to parse is shown as stored.
                        DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        DateFormat sdf2 = new SimpleDateFormat("hh:mm aa", Locale.US);

                        ArrayList<String> images = new ArrayList<>();
                        try {
                            // Image URLs of the current business, used below to flag rows that
                            // have an attachment; a failed lookup leaves the list empty and keeps
                            // the cursor's image counts.
                            images = MyApplication.DA.getBusinessImages(MyApplication.DA.getBusinessFbId(MyApplication.business_id));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        Calendar cal = Calendar.getInstance();
                        // tillDate is the last second of yesterday by the device clock, not of
                        // selectedDate; onCreate sets selectedDate to today, so the two agree.
                        cal.add(Calendar.DATE, -1);
                        String tillDate = sdf.format(cal.getTime()) + " 23:59:59";

                        // Starting balance: the database balance up to the end of yesterday,
                        // carried forward row by row below.
                        double prev_balance = MyApplication.DA.getBalanceTillDate(bId, tillDate);
                        Date date;
                        String date_final;

                        double outTotal = 0;
                        double inTotal = 0;
                        // Totals and the running balance build up over every cursor row in cursor
                        // order, while only rows whose entryDate holds the selected date become
                        // list items, so each item carries the sums up to and including itself.
                        while (allTodayItems.moveToNext()) {
                            CashModel cashModel = new CashModel();

                            String entry_date = allTodayItems.getString(allTodayItems.getColumnIndexOrThrow("entryDate"));
                            double cashIN = allTodayItems.getDouble(allTodayItems.getColumnIndexOrThrow("cashIN"));
                            double cashOUT = allTodayItems.getDouble(allTodayItems.getColumnIndexOrThrow("cashOUT"));

                            cashModel.setCashIN(cashIN);
                            cashModel.setCashOUT(cashOUT);

                            inTotal += cashIN;
                            outTotal += cashOUT;
                            // Balance grows with cash out and shrinks with cash in, so a positive
                            // value means more went out than came in. Example: a starting balance
                            // of -500 and IN 200 give -700, then OUT 50 gives -650.
                            prev_balance = prev_balance + cashOUT - cashIN;

                            cashModel.setTotalCashIN(inTotal);
                            cashModel.setTotalCashOUT(outTotal);

                            cashModel.setBalance(prev_balance);
                            // The daily balance leaves out the starting balance: with the rows
                            // above it is 50 - 200 = -150. setTotals shows the value on index 0,
                            // which after the final reverse is the last row and carries the whole
                            // day's sums.
                            cashModel.setDailyBalance(outTotal - inTotal);
                            // Only the first ten characters of selectedDate are matched, which is
                            // its "yyyy-MM-dd" part.
                            if (entry_date.contains(selectedDate.substring(0, 10))) {
                                cashModel.setId(allTodayItems.getString(allTodayItems.getColumnIndexOrThrow("id")));

                                cashModel.setDetails(allTodayItems.getString(allTodayItems.getColumnIndexOrThrow("details")));
                                cashModel.setCreated_at(allTodayItems.getString(allTodayItems.getColumnIndexOrThrow("created_at")));

                                String localPath = allTodayItems.getString(allTodayItems.getColumnIndexOrThrow("local_path"));
                                String fbId = allTodayItems.getString(allTodayItems.getColumnIndexOrThrow("fb_id"));

                                // A zero amount is left blank, so each row shows a figure only on
                                // its own side, both in the list and in the English PDF columns.
                                if (cashIN > 0) {
                                    cashModel.setFormattedCashIN(NumberFormat.getNumberInstance(Locale.US).format(cashIN));
                                } else {
                                    cashModel.setFormattedCashIN("");
                                }

                                if (cashOUT > 0) {
                                    cashModel.setFormattedCashOUT(NumberFormat.getNumberInstance(Locale.US).format(cashOUT));
                                } else {
                                    cashModel.setFormattedCashOUT("");
                                }

                                try {
                                    date = sdf1.parse(entry_date);
                                    if (date != null)
                                        date_final = sdf2.format(date);
                                    else
                                        date_final = entry_date;
                                } catch (ParseException ignored) {
                                    date_final = entry_date;
                                }

                                cashModel.setEntryDate(date_final);

                                cashModel.setImagesCount(allTodayItems.getInt(allTodayItems.getColumnIndexOrThrow("imagesCount")));
                                cashModel.setLocalPath(localPath);
                                // The raw, possibly null path is stored on the model first; the
                                // local copy is then made non-null for the string checks below.
                                if (localPath == null) {
                                    localPath = "";
                                }
                                // Any business image URL that contains the entry's Firebase id, or
                                // its non-empty local path, marks the row as having an image. A
                                // null fbId makes contains throw, the catch absorbs it, and the
                                // cursor's count stays.
                                try {
                                    for (String url : images) {
                                        if (url.contains(fbId)) {
                                            cashModel.setImagesCount(1);
                                            break;
                                        } else if (!localPath.isEmpty() && url.contains(localPath)) {
                                            cashModel.setImagesCount(1);
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                cashModel.setFb_id(fbId);
                                String details = allTodayItems.getString(allTodayItems.getColumnIndexOrThrow("details"));
                                // Details may carry a bill number after a "_bill_" marker, the
                                // form saveCashRegister and the Firebase paths store.
                                // "rent_bill_42" gives details "rent" and bill "42"; "_bill_42"
                                // gives empty details and bill "42"; "rent_bill_" splits into one
                                // part, giving "rent" and an empty bill.
                                if (details != null && !details.isEmpty()) {
                                    if (details.contains("_bill_")) {
                                        if (details.startsWith("_bill_")) {
                                            cashModel.setDetails("");
                                            cashModel.setBill(details.replace("_bill_", ""));
                                        } else {
                                            try {
                                                String[] split_bill = details.split("_bill_");
                                                if (split_bill.length > 1) {
                                                    cashModel.setDetails(split_bill[0]);
                                                    cashModel.setBill(split_bill[1]);
                                                } else {
                                                    cashModel.setDetails(details.replace("_bill_", ""));
                                                    cashModel.setBill("");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        cashModel.setDetails(details);
                                        cashModel.setBill("");
                                    }
                                } else {
                                    cashModel.setDetails("");
                                    cashModel.setBill("");
                                }
                                // Name and status start empty and are filled only for paths that
                                // point at another record.
                                cashModel.setName("");
                                cashModel.setStatus("");
                                try {
                                    if (localPath.isEmpty()) {
                                        cashModel.setName("");
                                    } else {
                                        // The path's kind is tested in this order, so a path
                                        // matching several keywords takes the first branch. A
                                        // Transactions path looks up its client by the part before
                                        // "/Transactions/"; a client of type "2" is shown as a
                                        // bank, with its phone as the name and an icon picked from
                                        // its name.
                                        if (localPath.contains("Transactions")) {
                                            try {
                                                Cursor getClient = MyApplication.DA.getClientFromTrxFbId(localPath.split("/Transactions/")[0]);
                                                if (getClient != null && getClient.getCount() > 0) {
                                                    getClient.moveToFirst();
                                                    String client_type = getClient.getString(getClient.getColumnIndexOrThrow("type"));
                                                    String client_name = getClient.getString(getClient.getColumnIndexOrThrow("name"));
                                                    String client_phone = getClient.getString(getClient.getColumnIndexOrThrow("phone"));
                                                    if (client_type.equals("2")) {
                                                        cashModel.setBank(true);
                                                        cashModel.setName(client_phone);
                                                        cashModel.setImageResource(getBankIcon(client_name));
                                                    } else {
                                                        cashModel.setBank(false);
                                                        cashModel.setName(client_name);
                                                    }
                                                }
                                                if (getClient != null) getClient.close();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (localPath.contains("Stock")) {
                                            // stock entries carry no name
                                        } else if (localPath.contains("Invoices")) {
                                            // For invoice paths the bill row's "id" column is
                                            // stored as customer_id and its status as the row
                                            // status, with a null status turned into empty text.
                                            Cursor getBill = MyApplication.DA.getBillFromFbId(localPath);
                                            if (getBill != null && getBill.getCount() > 0) {
                                                getBill.moveToFirst();
                                                String customer_id = getBill.getString(getBill.getColumnIndexOrThrow("id"));
                                                String db_status = getBill.getString(getBill.getColumnIndexOrThrow("status"));
                                                cashModel.setCustomer_id(customer_id);
                                                cashModel.setStatus(nullStringToEmpty(db_status));
                                            }
                                            if (getBill != null) getBill.close();
                                        } else if (localPath.contains("Entries")) {
                                            // Expense paths use the third "/" segment as the
                                            // expense key, so "a/Entries/xyz" looks up "xyz"; the
                                            // row is flagged like a bank row and shows the expense
                                            // name with the expense icon.
                                            Cursor getExpense = MyApplication.DA.getExpenseFromTrxFbId(localPath.split("/")[2]);
                                            if (getExpense != null && getExpense.getCount() > 0) {
                                                getExpense.moveToFirst();
                                                String name = getExpense.getString(getExpense.getColumnIndexOrThrow("name"));
                                                cashModel.setBank(true);
                                                cashModel.setName(name);
                                                cashModel.setImageResource(R.drawable.ic_exxpense);
                                            }
                                            if (getExpense != null) getExpense.close();
                                        }

                                        // The linked item count is looked up by Firebase id first
                                        // and by local path when that finds none; this runs only
                                        // for entries with a non-empty path.
                                        int itemCount = MyApplication.DA.getItemsCount(fbId);
                                        if (itemCount <= 0) {
                                            itemCount = MyApplication.DA.getItemsCount(localPath);
                                        }
                                        cashModel.setItemCount(itemCount);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                cashModel.setCategory("");
                                try {
                                    // A category id, when present, is turned into its name; any
                                    // failure leaves the category empty.
                                    String catId = allTodayItems.getString(allTodayItems.getColumnIndexOrThrow("catId"));

                                    if (catId != null && !catId.isEmpty()) {
                                        String catName = MyApplication.DA.getCashCatName(catId);

                                        cashModel.setCategory(catName);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                newList.add(cashModel);
                            }
                        }

                        // Reversed so the newest row comes first in the list and index 0 carries
                        // the day's complete totals.
                        Collections.reverse(newList);
                    }
                    allTodayItems.close();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Swapped in on the main thread: arrayList is replaced whole, while
                        // recyclerList is refilled so the adapter keeps its instance.
                        arrayList = newList;
                        setTotals();
                        recyclerList.clear();
                        recyclerList.addAll(arrayList);

                        if (adapter == null) {
                            adapter = new CashRegisterAdapter(CashRegisterActivity.this, recyclerList);
                            recyclerView.setAdapter(adapter);
                        } else
                            adapter.notifyDataSetChanged();

                        // Also hides the download layer, which ends the server download sequence
                        // started in onResume.
                        vLayer.setVisibility(View.GONE);
                        linearProgress.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Foreground PDF path used when MyApplication.loadDataOnBG is false: the statement HTML is
     * built on the main thread and loaded into an offscreen WebView, and printing starts only once
     * that page has finished loading.
     */
    private void doWebViewPrint() {
        progressDialog.show();
        WebView webView = new WebView(getApplicationContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps any navigation inside this WebView.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Printing waits for the page load to finish, since the print adapter renders
                // whatever the WebView holds.
                createWebPrintJob(view);
            }
        });

        // A language preference containing "ur" picks the Urdu statement. The asset base URL lets
        // the HTML's relative "fonts/..." and "image/..." references load from the app's assets.
        String language = SharedPreferenceClass.getValue("language", "");
        if (language.contains("ur")) {
            webView.loadDataWithBaseURL("file:///android_asset/", urduPrint(), "text/HTML", "UTF-8", null);
        }else {
            webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        }
    }

    /**
     * Writes the loaded page to an A4 PDF in the app's external Documents folder and then previews
     * it. The preview opens after a fixed 3000 ms delay and expects printNew to have written the
     * file by then; any exception instead closes the dialog and shows its message.
     */
    private void createWebPrintJob(WebView webView) {
        try {
            String jobName = getString(R.string.app_name) + " Document";

            // A4 at 600 by 600 dpi with no minimum margins; the statement's CSS also sets a zero
            // page margin.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            // getExternalFilesDir is the app's own external storage; the folder is created when
            // absent.
            File docFolder = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");

            if (!docFolder.exists()) {
                docFolder.mkdirs();
            }

            pdfPrint pdfWriter = new pdfPrint(attributes, this);
            PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter(jobName);
            // The file name is "Cash_Report_" plus the current epoch milliseconds and ".pdf", so
            // each export gets a new file.
            String fileName = "Cash_Report_" + String.valueOf(System.currentTimeMillis()) + ".pdf";

            // The cache directory path is passed to printNew along with the target folder and
            // name.
            pdfWriter.printNew(adapter, docFolder, fileName, this.getCacheDir().getPath());// Save the Data to the PDF File

            new Handler()
                    .postDelayed(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            File file = new File(docFolder.getAbsolutePath(), fileName);
                            previewPdf(CashRegisterActivity.this, file);
                        }
                    }, 3000L);
        } catch (Exception exception) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(this, exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /*
     * Builds the cash register list into an HTML cashbook statement, with print rules for repeating
     * header and footer bars.
     *
     * Returns the full statement HTML: summary box, one row per entry, grand total, generation
     * time, and fixed header and footer bars. It needs a non-empty recyclerList and a filled
     * tvDate. It reads preferences and the business record on every call.
     */
    private String finalPrint() {
        // Both totals come from index 0, which carries the day's full sums because the list is
        // newest first; an empty list throws here, so callers check for entries first.
        double totalCashIN = recyclerList.get(0).getTotalCashIN();
        double totalCashOUT = recyclerList.get(0).getTotalCashOUT();
        // Net balance uses the same sign as the row balances, out minus in: IN 1,000 and OUT 400
        // give -600, shown green as 600, while OUT above IN is shown red.
        double finalBalance = totalCashOUT - totalCashIN;

        String name = SharedPreferenceClass.getValue("username", "");
        // Generation stamp as hour:minute AM/PM, then day, short month and two-digit year, in US
        // format.
        String date = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());
        String phone = SharedPreferenceClass.getValue("phone", "");
        String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        // Falls back to the user's own phone preference when the business has no phone.
        if (businessPhone == null || businessPhone.isEmpty()) {
            businessPhone = phone;
        }
        // Keep digits only and turn the leading 92 country code into a local 0
        businessPhone = businessPhone.replaceAll("[^0-9]", "");
        // Example: "+92 300" becomes "92300", then "0300".
        if (businessPhone.startsWith("92")) {
            businessPhone = businessPhone.replaceFirst("92", "0");
        }

        // MyApplication.pdfBold picks the layout; the bold Roboto variant adds a # column and an
        // entry count line, and the plain variant below has neither.
        if (MyApplication.pdfBold) {

            String htmlData = "<html><head>" +
                    "    <style>@font-face {" +
                    "    font-family: roboto;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +
                    "        body{" +
                    "            margin: 0px;" +
                    "        }" +
                    "        .footer {" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "        table th {" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        .font-12 td {" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        @media print {" +
                    "            .header {" +
                    "                position: fixed;" +
                    "                top: 0;" +
                    "            }" +
                    "            .footer {" +
                    "                position: fixed;" +
                    "                bottom: 0;" +
                    "            }" +
                    "            @page {" +
                    "                margin: 0px;" +
                    "            }" +
                    "        }" +
                    "        .footer, .footer-space {" +
                    "            height: 70px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 93px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .app-link{" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td{" +
                    "            padding: 10px !important;" +
                    "            border: 1px solid darkgray;" +
                    "            background: #f0f2f5 ;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "                .transaction-table th{" +
                    "            padding: 10px !important;" +
                    "            word-break: break-word;" +
                    "            font-weight: 600;" +
                    "        }" +
                    "        .transaction-table{" +
                    "            border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px; border: 1px solid darkgray" +
                    "        }" +
                    "                .install-btn{" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 11px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "                .call-btn{" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "                .font-10{" +
                    "            font-size: 10px;" +
                    "        }" +
                    "                .amount-td{" +
                    "            padding-top: 10px; " +
                    "            padding-bottom: 7px;" +
                    "            text-align: right;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "                .color-green{" +
                    "            background: #E5FFF2  !important;" +
                    "        }" +
                    "                .color-red{" +
                    "            background: #FFEDED !important;" +
                    "        }" +
                    "                .border-bottom{" +
                    "            border-bottom: 1px solid gainsboro;" +
                    "        }" +
                    "                .grand-total{" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "                .grand-total th{" +
                    "            font-weight: 300 !important;" +
                    "        }" +
                    "                  .total-balance-box table{" +
                    "            width: 100%; " +
                    "            line-height: 1.4;" +
                    "            font-size: 14px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "        }" +
                    "    </style></head><body><table style='width: 100%;'>" +
                    "    <thead>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='header-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </thead>" +
                    "    <tbody>" +
                    "    <tr>" +
                    "        <td style='padding: 25px'>" +
                    "            <div style='text-align: center;'>" +
                    "                <h2 style='margin: 0px; font-family: roboto;'>Cashbook Statement</h2>" +
                    "                <p style='margin-bottom: 40px; font-family: roboto; font-weight:600 !important;'>" +
                    tvDate.getText().toString().trim() +
                    "</p>" +
                    "            </div>" +
                    "            <div style='margin-top: 20px;  width: 100%; margin-bottom: 25px; border: 1px solid darkgray;'>" +
                    "                <table style='padding-bottom: 30px; text-align: center;  width: 100%; line-height: 1.4; font-size: 14px; font-weight: 500; padding: 20px;'>" +
                    "                    <tr>" +
                    "                        <th style='width: 20%; text-align: left'></th>" +
                    "                        <th style='width: 20%; text-align: right'></th>" +
                    "                        <th style='width: 20%; text-align: center'></th>" +
                    "                        <th style='width: 20%; text-align: center'></th>" +
                    "                        <th style='width: 20%; text-align: center'></th>" +
                    "                    </tr>" +
                    "                    <tr>" +
                    "                        <td style='font-family: roboto; font-weight:600 !important;'>Total IN (+)</td>" +
                    "                        <td style='padding-bottom: 15px; font-family: roboto; font-weight:600 !important;'>_</td>" +
                    "                        <td style='font-family: roboto; font-weight:600 !important;'>Total OUT (-)</td>" +
                    "                        <td style='padding-left: 60px; font-family: roboto; font-weight:600 !important;''>=</td>" +
                    "                        <td style='font-family: roboto; font-weight:600 !important;'>Net Balance</td>" +
                    "                    </tr>" +
                    "                    <tr>" +
                    "                        <td style='color: #009900; font-family: roboto; font-weight:600 !important;'>" +
                    MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalCashIN) +
                    "</td>" +
                    "                        <td></td>" +
                    "                        <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" +
                    MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalCashOUT) +
                    "</td>" +
                    "                        <td></td>";

            // A positive net (more out) is red, a negative one green by magnitude, and exactly
            // zero prints the currency symbol and 0 in grey.
            if (finalBalance > 0) {
                htmlData = htmlData + "                        <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" +
                        MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(finalBalance) +
                        "</td>";
            } else if (finalBalance < 0) {
                htmlData = htmlData + "                        <td style='color: #009900; font-family: roboto; font-weight:600 !important;'>" +
                        MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(finalBalance)) +
                        "</td>";
            } else {
                htmlData = htmlData + "                        <td style='color: #9494b8; font-family: roboto; font-weight:600 !important;'>" +
                        MyApplication.currencySymbol +
                        "0" +
                        "</td>";
            }

            htmlData = htmlData + "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p style='font-family: roboto; font-weight:600 !important;'>No. of Entries: " + recyclerList.size() +
                    "</p>" +
                    "            <table  class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 6%; text-align: left; font-family: roboto; font-weight:600 !important;'>#</th>" +
                    "                    <th style='width: 29%; text-align: left; font-family: roboto; font-weight:600 !important;'>Time</th>" +
                    "                    <th style='width: 16%; text-align: right; font-family: roboto; font-weight:600 !important;'>Total IN</th>" +
                    "                    <th style='width: 16%; text-align: right; font-family: roboto; font-weight:600 !important;'>Total OUT</th>" +
                    "                    <th style='width: 16%; text-align: right; font-family: roboto; font-weight:600 !important;'>Cash in Hand</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            // One table row per list entry in list order; the last cell shows that entry's running
            // balance, coloured by the same rule as the net figure.
            for (int i = 0; i < recyclerList.size(); i++) {

                CashModel s = recyclerList.get(i);

                double currentBalance = s.getBalance();


                htmlData = htmlData + "                <tr class='text-right border-bottom'>" +
                        "                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: left; background: white' class='amount-td'>" +
                        (i + 1) +
                        "</td>" +
                        "                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: left; background: white' class='amount-td'>" +
                        "                        <span style='font-size: 14px; font-family: roboto; font-weight:600 !important;'>" +
                        s.getEntryDate() +
                        "</span>" +
                        "                        <br> <span style='color: #4E4E4E; font-size: 14px; font-family: roboto; font-weight:600 !important;'>" +
                        s.getDetails() +
                        "</span></td>" +
                        "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'>" +
                        s.getFormattedCashIN() +
                        "</td>" +
                        "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'>" +
                        s.getFormattedCashOUT() +
                        "</td>";

                if (currentBalance > 0) {
                    htmlData = htmlData + "                    <td class='amount-td' style='color: #F00000; background: white; font-family: roboto; font-weight:600 !important;'>" +
                            NumberFormat.getNumberInstance(Locale.US).format(currentBalance) + "</td>";
                } else if (currentBalance < 0) {
                    htmlData = htmlData + "                    <td class='amount-td' style='color: #009900; background: white; font-family: roboto; font-weight:600 !important;'>" +
                            NumberFormat.getNumberInstance(Locale.US).format(Math.abs(currentBalance)) + "</td>";

                } else {
                    htmlData = htmlData + "                    <td class='amount-td' style='color: gray; background: white; font-family: roboto; font-weight:600 !important;'>0" +
                            "</td>";
                }

                htmlData = htmlData + "                </tr>";

                // Progress is reported only on the background path, where this runs on the
                // executor and the dialog is already showing.
                if(MyApplication.loadDataOnBG)
                    reportProgress(i,recyclerList.size(), progressDialog);

            }

            htmlData = htmlData + "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total' style='width: 100%'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #f0f2f5 ;'>" +
                    "                    <th style='width: 32%; text-align: left; font-family: roboto; font-weight:600 !important;'>Grand Total</th>" +
                    "                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'>";
            
            // The grand total repeats the day's IN and OUT sums; its balance cell is left empty.
            htmlData = htmlData + NumberFormat.getNumberInstance(Locale.US).format(totalCashIN) + "</th>" +
                    "                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'>";
            htmlData = htmlData + NumberFormat.getNumberInstance(Locale.US).format(totalCashOUT) + "</th>" +
                    "                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'></th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : " +
                    date +
                    "</p>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tbody>" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='footer-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot>" +
                    "</table>" +
                    "" +
                    "<div class='header' >" +
                    "    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>" +
                    "        <a class='app-link' href='"+SharedPreferenceClass.getValue("smsLink","https://ledgerapp.example/install")+"'>" +
                    "            <img src='image/logo.png' style='width: 100px; float: right; margin-top: -3px;'>" +
                    "        </a>" +
                    "        <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap; font-family: roboto; font-weight:600 !important;'>" +
                    name +
                    "</p>" +
                    "<p style='margin: 0px !important; font-size: 12px; font-family: roboto; font-weight:600 !important;'>" + businessPhone +
                    "</p>" +
                    "    </div>" +
                    "</div>" +
                    "<div class='footer' style='margin-top: 10px' >" +
                    "    <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>" +
                    "        <a class='call-btn'  style='float: right;  margin-top: 20px; font-family: roboto; font-weight:600 !important;' href='tel:+10000000000'><span><img src='image/phone_call.png' alt=''></span> Help: +1 000 000 0000</a>" +
                    "        <p style='font-family: roboto; font-weight:600 !important;'>Start Using Ledger App Now <a href='"+SharedPreferenceClass.getValue("smsLink","https://ledgerapp.example/install")+"' class='install-btn'>INSTALL</a></p>" +
                    "    </div>" +
                    "</div>" +
                    "</body></html>";
            return htmlData;

        }

        // Plain layout: a serif body font, no # column and no entry count line, otherwise the same
        // sections as the bold layout.
        String htmlData = "<html><head>" +
                "    <style>@font-face {" +
                "    font-family: jameelnoorinastaleeq;" +
                "    src: url('fonts/roboto.ttf')" +
                "}" +
                "        body {" +
                "            font-family: 'jameelnoorinastaleeq', serif !important;" +
                "            margin: 0px;" +
                "        }" +
                "        .footer {" +
                "            background: #e74425;" +
                "            color: white;" +
                "        }" +
                "        .heading {" +
                "            display: table-header-group;" +
                "        }" +
                "        table th {" +
                "            font-size: 14px;" +
                "        }" +
                "        .font-12 td {" +
                "            font-size: 14px;" +
                "        }" +
                "        @media print {" +
                "            .header {" +
                "                position: fixed;" +
                "                top: 0;" +
                "            }" +
                "            .footer {" +
                "                position: fixed;" +
                "                bottom: 0;" +
                "            }" +
                "            @page {" +
                "                margin: 0px;" +
                "            }" +
                "        }" +
                "        .footer, .footer-space {" +
                "            height: 70px;" +
                "            width: 100%;" +
                "        }" +
                "        .header, .header-space {" +
                "            height: 93px;" +
                "            width: 100%;" +
                "        }" +
                "        .app-link{" +
                "            text-decoration: none;" +
                "            color: white;" +
                "        }" +
                "        .transaction-table td{" +
                "            padding: 10px !important;" +
                "            border: 1px solid darkgray;" +
                "            background: #f0f2f5 ;" +
                "            word-break: break-word;" +
                "        }" +
                "                .transaction-table th{" +
                "            padding: 10px !important;" +
                "            word-break: break-word;" +
                "            font-weight: 600;" +
                "        }" +
                "        .transaction-table{" +
                "            border-radius: 5px;" +
                "            border-collapse: collapse;" +
                "            width: 100%;" +
                "            border-spacing: 0px; border: 1px solid darkgray" +
                "        }" +
                "                .install-btn{" +
                "            background: white;" +
                "            padding: 5px;" +
                "            font-size: 11px;" +
                "            text-decoration: none;" +
                "            font-weight: 700;" +
                "            margin-left: 15px;" +
                "            border-radius: 4px;" +
                "        }" +
                "                .call-btn{" +
                "            color: white;" +
                "            text-decoration: none;" +
                "        }" +
                "                .font-10{" +
                "            font-size: 10px;" +
                "        }" +
                "                .amount-td{" +
                "            padding-top: 10px; " +
                "            padding-bottom: 7px;" +
                "            text-align: right;" +
                "            word-break: break-word;" +
                "        }" +
                "                .color-green{" +
                "            background: #E5FFF2  !important;" +
                "        }" +
                "                .color-red{" +
                "            background: #FFEDED !important;" +
                "        }" +
                "                .border-bottom{" +
                "            border-bottom: 1px solid gainsboro;" +
                "        }" +
                "                .grand-total{" +
                "            margin-top: 10px;" +
                "        }" +
                "                .grand-total th{" +
                "            font-weight: 300 !important;" +
                "        }" +
                "                  .total-balance-box table{" +
                "            width: 100%; " +
                "            line-height: 1.4;" +
                "            font-size: 14px;" +
                "            font-weight: 500;" +
                "            padding: 20px;" +
                "        }" +
                "    </style></head><body><table style='width: 100%;'>" +
                "    <thead>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='header-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </thead>" +
                "    <tbody>" +
                "    <tr>" +
                "        <td style='padding: 25px'>" +
                "            <div style='text-align: center;'>" +
                "                <h2 style='margin: 0px'>Cashbook Statement</h2>" +
                "                <p style='margin-bottom: 40px'>" +
                tvDate.getText().toString().trim() +
                "</p>" +
                "            </div>" +
                "            <div style='margin-top: 20px;  width: 100%; margin-bottom: 25px; border: 1px solid darkgray;'>" +
                "                <table style='padding-bottom: 30px; text-align: center;  width: 100%; line-height: 1.4; font-size: 14px; font-weight: 500; padding: 20px;'>" +
                "                    <tr>" +
                "                        <th style='width: 20%; text-align: left'></th>" +
                "                        <th style='width: 20%; text-align: right'></th>" +
                "                        <th style='width: 20%; text-align: center'></th>" +
                "                        <th style='width: 20%; text-align: center'></th>" +
                "                        <th style='width: 20%; text-align: center'></th>" +
                "                    </tr>" +
                "                    <tr>" +
                "                        <td>Total IN (+)</td>" +
                "                        <td style='padding-bottom: 15px'>_</td>" +
                "                        <td>Total OUT (-)</td>" +
                "                        <td style='padding-left: 60px'>=</td>" +
                "                        <td>Net Balance</td>" +
                "                    </tr>" +
                "                    <tr>" +
                "                        <td style='color: #009900;'>" +
                MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalCashIN) +
                "</td>" +
                "                        <td></td>" +
                "                        <td style='color: #F00000;'>" +
                MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalCashOUT) +
                "</td>" +
                "                        <td></td>";

        // Same sign and colour rule as the bold layout's net cell.
        if (finalBalance > 0) {
            htmlData = htmlData + "                        <td style='color: #F00000;'>" +
                    MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(finalBalance) +
                    "</td>";
        } else if (finalBalance < 0) {
            htmlData = htmlData + "                        <td style='color: #009900;'>" +
                    MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(finalBalance)) +
                    "</td>";
        } else {
            htmlData = htmlData + "                        <td style='color: #9494b8;'>" +
                    MyApplication.currencySymbol +
                    "0" +
                    "</td>";
        }

        htmlData = htmlData + "                    </tr>" +
                "                </table>" +
                "            </div>" +
                "            <table  class='font-12 transaction-table'>" +
                "                <thead class='heading'>" +
                "                <tr>" +
                "                    <th style='width: 32%; text-align: left'>Time</th>" +
                "                    <th style='width: 17%; text-align: right'>Total IN</th>" +
                "                    <th style='width: 17%; text-align: right'>Total OUT</th>" +
                "                    <th style='width: 17%; text-align: right'>Cash in Hand</th>" +
                "                </tr>" +
                "                </thead>" +
                "                <tbody class=''>";

        // Rows follow list order; amount cells take the formatted fields, blank on a zero side.
        for (int i = 0; i < recyclerList.size(); i++) {

            CashModel s = recyclerList.get(i);

            double currentBalance = s.getBalance();


            htmlData = htmlData + "                <tr class='text-right border-bottom'>" +
                    "                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: left; background: white' class='amount-td'>" +
                    "                        <span style='font-size: 14px;'>" +
                    s.getEntryDate() +
                    "</span>" +
                    "                        <br> <span style='color: #4E4E4E; font-size: 14px;'>" +
                    s.getDetails() +
                    "</span></td>" +
                    "                    <td class='amount-td color-green'>" +
                    s.getFormattedCashIN() +
                    "</td>" +
                    "                    <td class='amount-td color-red'>" +
                    s.getFormattedCashOUT() +
                    "</td>";

            if (currentBalance > 0) {
                htmlData = htmlData + "                    <td class='amount-td' style='color: #F00000; background: white'>" +
                        NumberFormat.getNumberInstance(Locale.US).format(currentBalance) + "</td>";
            } else if (currentBalance < 0) {
                htmlData = htmlData + "                    <td class='amount-td' style='color: #009900; background: white'>" +
                        NumberFormat.getNumberInstance(Locale.US).format(Math.abs(currentBalance)) + "</td>";

            } else {
                htmlData = htmlData + "                    <td class='amount-td' style='color: gray; background: white'>0" +
                        "</td>";
            }

            htmlData = htmlData + "                </tr>";

            if(MyApplication.loadDataOnBG)
                reportProgress(i,recyclerList.size(), progressDialog);

        }

        htmlData = htmlData + "                </tbody>" +
                "            </table>" +
                "            <table class='font-12 transaction-table grand-total' style='width: 100%'>" +
                "                <thead class='heading'>" +
                "                <tr style='background-color: #f0f2f5 ;'>" +
                "                    <th style='width: 32%; text-align: left'>Grand Total</th>" +
                "                    <th style='width: 17%; text-align: right'>";

        htmlData = htmlData + NumberFormat.getNumberInstance(Locale.US).format(totalCashIN) + "</th>" +
                "                    <th style='width: 17%; text-align: right'>";
        htmlData = htmlData + NumberFormat.getNumberInstance(Locale.US).format(totalCashOUT) + "</th>" +
                "                    <th style='width: 17%; text-align: right'></th>" +
                "                </tr>" +
                "                </thead>" +
                "            </table>" +
                "            <p class='font-10'>Report Generated : " +
                date +
                "</p>" +
                "        </td>" +
                "    </tr>" +
                "    </tbody>" +
                "    <tfoot>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='footer-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </tfoot>" +
                "</table>" +
                "" +
                "<div class='header' >" +
                "    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>" +
                "        <a class='app-link' href='"+SharedPreferenceClass.getValue("smsLink","https://ledgerapp.example/install")+"'>" +
                "            <img src='image/logo.png' style='width: 100px; float: right; margin-top: -3px;'>" +
                "        </a>" +
                "        <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap'>" +
                name +
                "</p>" +
                "<p style='margin: 0px !important; font-size: 12px;'>" + businessPhone +
                "</p>" +
                "    </div>" +
                "</div>" +
                "<div class='footer' style='margin-top: 10px' >" +
                "    <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>" +
                "        <a class='call-btn'  style='float: right;  margin-top: 20px;' href='tel:+10000000000'><span><img src='image/phone_call.png' alt=''></span> Help: +1 000 000 0000</a>" +
                "        <p>Start Using Ledger App Now <a href='"+SharedPreferenceClass.getValue("smsLink","https://ledgerapp.example/install")+"' class='install-btn'>INSTALL</a></p>" +
                "    </div>" +
                "</div>" +
                "</body></html>";
        return htmlData;
    }

    /*
     * Cash register screen. It pulls categories and paged cash entries from the server into the local
     * database, reconciles entries pushed from Firebase, and handles search, PDF export and navigation
     * to the other books.
     *
     * Stands in for a null local path when comparing a stored entry's reference with the Firebase
     * "ref" value.
     */
    private String defaultLocalPath = "";

        /**
         * Fetches one follow-on page of cash entries from a next_page_url the server gave, with
         * the current bearer token. The endpoint goes to both handlers so a token refresh can
         * retry the exact page and errors can log it; caching is off so every page is read fresh.
         */
        private void getCashRegisterPaginatedByBusinessIdPagination(final String endPoint) {
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, endPoint,
                response -> onCashRegisterPageResponse(endPoint, response),
                error -> onCashRegisterPageError(endPoint, error)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                return headers;
            }
        };

        // Access the RequestQueue through singleton class.
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Timeout and retry count come from MyApplication, the same settings the other requests
        // here use.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs,
                MyApplication.maxNumRetries,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);

        queue.add(stringRequest);
    }

    /**
     * The category request failed at network level: clears the multi-device flag, shows the error
     * sheet and reports the failure; the download chain stops here.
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

    private void onCashCategoryResponse(String response) {
        try {
            // The body is a JSON array whose first object carries a numeric "code" and the
            // payload.
            JSONObject jsonResponse = new JSONArray(response).getJSONObject(0);

            int status = jsonResponse.getInt("code");
            // 200 saves the categories on the executor and then asks for the register from there;
            // 404 means no categories and goes straight to the register; 401 refreshes the token,
            // tagged "cashCat" so the category request is repeated; anything else ends the chain
            // with an error.
            if (status == 200) {
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONArray jsonArray = jsonResponse.getJSONArray("data");

                            saveCashCategory(jsonArray);

                            // Issued from the executor thread only after saving has finished.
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
     * First-page handler of the register download; businessId is used only in the error log.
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

                            // org.json returns the text "null" for a JSON null, so an empty string
                            // or "null" both mean the last page has been saved and reloadData
                            // runs; otherwise the next page is requested, continuing the chain one
                            // page at a time.
                            String next_page_url = jsonObject.getString("next_page_url");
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
                // A 404 counts as no entries: the download is still marked done and the list
                // reloads.
                reloadData();
            } else if (status == 401) {
                // The refresh is tagged "cash" so the first-page request is repeated with the new
                // token.
                tokenRefresh("cash", "");
            } else {
                // Other codes end the chain: the flag clears, the error sheet shows, and the raw
                // body is reported and logged.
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
     * Same handling as the first-page response, for follow-on pages; a 401 passes the endpoint
     * with the "cashPage" tag so that exact page is retried.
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

    /**
     * Network failure on a follow-on page: pages saved so far stay in the database, but reloadData
     * does not run, so the download stays unmarked and the next onResume starts it again from the
     * categories.
     */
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

        /**
         * Reached through the static bridges dispatchFocusChange and handleViewFocusChange; losing
         * focus changes nothing here.
         */
        private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            searchEnabled = true;
            ivClear.setVisibility(View.VISIBLE);
        }
    }

        /**
         * Makes the field focusable again, focuses it and asks for the soft keyboard; a missing
         * input manager is only logged.
         */
        private void onSearchClick(View view) {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
        } catch (NullPointerException n) {
            n.printStackTrace();
        }
    }

        /**
         * Reached through invokeOnCreateLambda2. It needs visible rows and a day of at most
         * "pdfListSize" entries (1000 by default, so 1,001 entries get the limit toast). With
         * permission granted an ad may run first and its callback starts runMakeReport; without
         * it, permission is requested under code 200 and onRequestPermissionsResult resumes the
         * export.
         */
        private void onPdfClick(View view) {
        if (recyclerList != null && recyclerList.size() > 0) {
            if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                if (!hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 200);
                } else {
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

    /**
     * Reached through invokeOnCreateLambda3: empties the search, drops focus, hides the clear icon
     * and the keyboard.
     */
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

        /**
         * These navigation handlers, reached through static bridges, clear Minimize so the lock
         * check on return is skipped, open the target screen and finish this one with a fade; the
         * quick links set up in onCreate open the same screens without finishing.
         */
        private void onOpenStockManagement(View view) {
        Minimize = false;
        startActivity(new Intent(CashRegisterActivity.this, StockManagementActivity.class));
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
     * Stores the refreshed token in MyApplication and the "LoginToken" preference, then repeats
     * the request named by val: "cash" the first register page, "cashPage" the page at endUrl,
     * "cashCat" the category request. Any other val stores the token and repeats nothing; a
     * non-200 code ends the chain with an error.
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

    /**
     * Static entry so the PDF ad callback can start the report on a given activity.
     */
    public static void runMakeReport(CashRegisterActivity activity) {
        activity.makeReport();
    }

        /**
         * The background path builds the HTML on the executor and renders it with makePDF;
         * otherwise the WebView print path runs on the main thread.
         */
        private void makeReport() {
        if (MyApplication.loadDataOnBG) {
                        pdfOnBackground();
                    } else {
                        doWebViewPrint();
                    }
                }

        /**
         * Starts a bulk reconcile of a full CashRegister snapshot. Any earlier task is cancelled
         * first; a cancelled AsyncTask does not reach onPostExecute, so only the latest task
         * reloads the list and sets cashAdded.
         */
        private void matchAllCashRegisterWithFirebase(DataSnapshot dataSnapshot) {
        if (cashSync != null) {
            cashSync.cancel(true);
        }
        cashSync = new CashRegisterActivity.CashSync(dataSnapshot);
        cashSync.execute();
    }

        /**
         * Reconciles one Firebase cash child with the local table, then reloads the list. A child
         * is found locally under "<business key>/CashRegister/<child key>": an existing row gets
         * its delete state, fields and images brought in line, while an unknown child is inserted
         * unless it is marked pDel. Both cashIN and cashOUT must be present, or the amounts are
         * neither updated nor inserted.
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
            cashIN = ViewUtils.getSnapshotValue(dataSnapshot, "cashIN");
        }

        String cashOUT = "";
        if (dataSnapshot.hasChild("cashOUT")) {
            cashOUT = ViewUtils.getSnapshotValue(dataSnapshot, "cashOUT");
        }

        // Missing dates cascade: entryDate defaults to now, created_at to entryDate, and
        // updated_at to created_at.
        String entryDate = current_date_time();
        if (dataSnapshot.hasChild("entryDate")) {
            entryDate = ViewUtils.getSnapshotValue(dataSnapshot, "entryDate");
        }

        String notes = "";
        if (dataSnapshot.hasChild("notes")) {
            notes = ViewUtils.getSnapshotValue(dataSnapshot, "notes");
        }

        String bill = "";
        if (dataSnapshot.hasChild("bill")) {
            bill = ViewUtils.getSnapshotValue(dataSnapshot, "bill");
        }

        String str_created = entryDate;
        if (dataSnapshot.hasChild("created_at")) {
            str_created = ViewUtils.getSnapshotValue(dataSnapshot, "created_at");
        }

        String updated_at = str_created;
        if (dataSnapshot.hasChild("updated_at")) {
            updated_at = ViewUtils.getSnapshotValue(dataSnapshot, "updated_at");
        }

        String reF = "";
        if (dataSnapshot.hasChild("ref")) {
            reF = ViewUtils.getSnapshotValue(dataSnapshot, "ref");
        }

        // A bill number is folded into the notes with the "_bill_" marker, the form the list
        // loader splits apart, so notes "rent" and bill "42" become "rent_bill_42".
        if (bill != null && !bill.isEmpty()) {
            if (notes != null && !notes.isEmpty()) {
                notes = notes + "_bill_" + bill;
            } else {
                notes = "_bill_" + bill;
            }
        }

        String singleCashPath = businessFbId + "/CashRegister/" + firebase_id;
        // Rows stored under that path; only the first one is compared and updated.
        ArrayList<CashModel> singleCashEntry = MyApplication.DA.cashRegisterWithFB_ID(singleCashPath);
        if (singleCashEntry != null && singleCashEntry.size() > 0) {
            try {
                // Delete state follows the child: pDel wins over deleted, and a child with neither
                // goes through changeDeleteStatusOfCashEntry.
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

            // Only digits and dots are kept, so "1,250.50" becomes "1250.50", and a minus sign is
            // dropped.
            String firebaseCashIN = cashIN.trim().replaceAll("[^0-9.]", "");
            String firebaseCashOUT = cashOUT.trim().replaceAll("[^0-9.]", "");
            if (!firebaseCashIN.isEmpty() && !firebaseCashOUT.isEmpty()) {
                double dbCashIN = singleCashEntry.get(0).getCashIN();
                double dbCashOUT = singleCashEntry.get(0).getCashOUT();

                // Stored amounts are printed with two decimals and no grouping for a text
                // comparison, so 1250.5 becomes "1250.50"; Firebase text such as "1250.5"
                // therefore counts as changed and rewrites the row with the same amount.
                String dbCashIN_ = String.format(Locale.US, "%,.2f", dbCashIN).replace(",", "");
                String dbCashOUT_ = String.format(Locale.US, "%,.2f", dbCashOUT).replace(",", "");

                String db_reF = singleCashEntry.get(0).getLocalPath() == null ? defaultLocalPath : singleCashEntry.get(0).getLocalPath();

                // The row is rewritten only when some compared field differs; a null stored path
                // is compared as defaultLocalPath.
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
                if (dataSnapshot.hasChild("Images")) {
                    // Firebase images are matched to local ones by storage path. A matched image
                    // marked deleted is flagged deleted locally; an unmatched one that is not
                    // deleted is inserted for the local entry, whose id is parsed as an int.
                    ArrayList<ImageModel> images_List = MyApplication.DA.getTrxImages(singleCashPath);
                    for (DataSnapshot imageSnapshot : dataSnapshot.child("Images").getChildren()) {
                        String images_firebase_id = singleCashPath + "/Images/" + imageSnapshot.getKey();
                        String sPath = null;
                        if (imageSnapshot.hasChild("sPath")) {
                            sPath = imageSnapshot.child("sPath").getValue().toString();
                        }
                        // Image children without a non-empty sPath are ignored.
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
                // A pDel child is never inserted; a deleted one is inserted carrying its deleted
                // flag.
                if (!dataSnapshot.hasChild("pDel")) {
                    long status;
                    String firebase_path = businessFbId + "/CashRegister/" + firebase_id;
                    if (dataSnapshot.hasChild("deleted")) {
                        status = MyApplication.DA.insertCashEntriesFromFirebase(bId, entryDate, Double.parseDouble(firebaseCashIN), Double.parseDouble(firebaseCashOUT), notes, firebase_path, str_created, updated_at, reF, true);
                    } else {
                        status = MyApplication.DA.insertCashEntriesFromFirebase(bId, entryDate, Double.parseDouble(firebaseCashIN), Double.parseDouble(firebaseCashOUT), notes, firebase_path, str_created, updated_at, reF, false);
                    }
                    // insertCashEntriesFromFirebase returns the new row id, and images are
                    // attached only when that id is not negative; each image needs a non-empty
                    // sPath and no deleted flag.
                    if (status > -1 && dataSnapshot.hasChild("Images")) {
                        Iterator<DataSnapshot> listPdct = BusinessUtils.getChildrenIterator(dataSnapshot, "Images");
                        while (listPdct.hasNext()) {
                            DataSnapshot snapshot = listPdct.next();
                            if (snapshot.hasChild("sPath")) {
                                if (!snapshot.hasChild("deleted")) {
                                    String pdctImg_key = snapshot.getKey();
                                    String pdctImg_storage_path = ViewUtils.getSnapshotValue(snapshot, "sPath");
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
        // Reloads after every single-child reconcile, through whichever load path is configured.
        if (MyApplication.loadDataOnBG) {
            GetDataOnExecutor();
        } else {
            fetchListFromDB();
        }
    }

    // The cash register screen: multi-select handling, the cash in and cash out entry points,
    // PDF generation and the sync of cash register and cash category data from the server.
    private void multiSelect(int position) {
        // Toggles the row at position in both selection lists, keyed by entry id; a null item
        // changes nothing.
        CashModel data = adapter.getItem(position);
        if (data != null) {
            if (selectedIds.contains(data.getId())) {
                selectedIds.remove(data.getId());
                selectedList.remove(data);
            } else {
                selectedIds.add(data.getId());
                selectedList.add(data);
            }

            // While anything is selected, the selection bar and delete button replace the toolbar;
            // deselecting the last row leaves multi-select mode and brings the toolbar back.
            if (selectedIds.size() > 0) {
                tv_count.setText(String.valueOf(selectedIds.size()));
                rl_top.setVisibility(View.GONE);
                rl_selection.setVisibility(View.VISIBLE);
                btnRestore.setVisibility(View.VISIBLE);
            } else {
                isMultiSelect = false;
                tv_count.setText("0");
                rl_top.setVisibility(View.VISIBLE);
                rl_selection.setVisibility(View.GONE);
                btnRestore.setVisibility(View.GONE);
            }

            // The adapter gets the id list so it can mark the selected rows.
            adapter.setSelectedIds(selectedIds);
        }
    }

    /**
     * Opens the green cash-in flow. With OCR enabled, a sheet offers manual entry (0), invoice
     * image (1) or voice (2); without it the manual CashInOutActivity opens directly. Every route
     * carries bId, an empty eId, type "new", colour "green" and selectedDate.
     */
    private void onCashInClicked() {
        if (MyApplication.isOcrEnabled) {
            TransactionTypeSelectBottomSheet transactionTypeSelectBottomSheet = new TransactionTypeSelectBottomSheet(this, "green", getString(R.string.cash_in), new OnSelectionMadeCallback() {
                @Override
                public void onSelection(int selectedOption) {
                    // 0 for Manually
                    // 1 for Image
                    // 2 for Voice
                    if (selectedOption == 0) {
                        Intent intent = new Intent(CashRegisterActivity.this, CashInOutActivity.class);
                        intent.putExtra("bId", bId);
                        intent.putExtra("eId", "");
                        intent.putExtra("type", "new");
                        intent.putExtra("color", "green");
                        intent.putExtra("entryDate", selectedDate);
                        startActivity(intent);
                    } else if (selectedOption == 1) {
                        String bId = CashRegisterActivity.this.bId;
                        String eId = "";
                        String type = "new";
                        String color = "green";
                        String entryDate = CashRegisterActivity.this.selectedDate;
                        InvoiceBottomSheet invoiceBottomSheet = new InvoiceBottomSheet(CashRegisterActivity.this, bId, eId, type, color, entryDate);
                        invoiceBottomSheet.show(getSupportFragmentManager(), "invoiceBottomSheet");
                    } else if (selectedOption == 2) {
                        VoiceBottmSheet voiceBottmSheet = new VoiceBottmSheet(CashRegisterActivity.this, bId, "", "new", "green", selectedDate);
                        voiceBottmSheet.show(getSupportFragmentManager(), "voiceBottmSheet");
                    }
                }
            });
            transactionTypeSelectBottomSheet.show(getSupportFragmentManager(), "transactionTypeSelectBottomSheet");
        } else {
            Intent intent = new Intent(CashRegisterActivity.this, CashInOutActivity.class);
            intent.putExtra("bId", bId);
            intent.putExtra("eId", "");
            intent.putExtra("type", "new");
            intent.putExtra("color", "green");
            intent.putExtra("entryDate", selectedDate);
            startActivity(intent);
        }
        // Cleared after the screen or sheet is requested, so returning here does not show the lock
        // screen.
        Minimize = false;
    }

    /**
     * Mirror of onCashInClicked for cash out, using the colour "red" and the cash-out title.
     */
    private void onCashOutClicked() {
        if (MyApplication.isOcrEnabled) {
            TransactionTypeSelectBottomSheet transactionTypeSelectBottomSheet = new TransactionTypeSelectBottomSheet(this, "red", getString(R.string.cash_out), new OnSelectionMadeCallback() {
                @Override
                public void onSelection(int selectedOption) {
                    // 0 for Manually
                    // 1 for Image
                    // 2 for Voice
                    if (selectedOption == 0) {
                        Intent intent = new Intent(CashRegisterActivity.this, CashInOutActivity.class);
                        intent.putExtra("bId", bId);
                        intent.putExtra("eId", "");
                        intent.putExtra("type", "new");
                        intent.putExtra("color", "red");
                        intent.putExtra("entryDate", selectedDate);
                        startActivity(intent);
                    } else if (selectedOption == 1) {
                        String bId = CashRegisterActivity.this.bId;
                        String eId = "";
                        String type = "new";
                        String color = "red";
                        String entryDate = CashRegisterActivity.this.selectedDate;
                        InvoiceBottomSheet invoiceBottomSheet = new InvoiceBottomSheet(CashRegisterActivity.this, bId, eId, type, color, entryDate);
                        invoiceBottomSheet.show(getSupportFragmentManager(), "invoiceBottomSheet");
                    } else if (selectedOption == 2) {
                        VoiceBottmSheet voiceBottmSheet = new VoiceBottmSheet(CashRegisterActivity.this, bId, "", "new", "red", selectedDate);
                        voiceBottmSheet.show(getSupportFragmentManager(), "voiceBottmSheet");
                    }
                }
            });
            transactionTypeSelectBottomSheet.show(getSupportFragmentManager(), "transactionTypeSelectBottomSheet");
        } else {
            Intent intent = new Intent(CashRegisterActivity.this, CashInOutActivity.class);
            intent.putExtra("bId", bId);
            intent.putExtra("eId", "");
            intent.putExtra("type", "new");
            intent.putExtra("color", "red");
            intent.putExtra("entryDate", selectedDate);
            startActivity(intent);
        }
        Minimize = false;
    }

    /**
     * Background PDF path: the HTML is built on the shared executor and makePDF runs on the main
     * looper with the result.
     */
    private void pdfOnBackground() {
        progressDialog.show();

        Runnable pdfRunnable = new Runnable() {
            @Override
            public void run() {
                //Background work

                if (arrayList.size() > 500) {
                    MyApplication.reportDelay = arrayList.size() / 100 * 1000;
                }

                // Same language choice as doWebViewPrint.
                if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                    s = urduPrint();
                } else {
                    s = finalPrint();
                }

                //UI Thread work here
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main looper, after the field s has been assigned on the
                        // executor.
                        makePDF(CashRegisterActivity.this, progressDialog, s, "Cash_Report_");
                    }
                };
                mainHandler.post(myRunnable);
            }
        };

        MyApplication.executorService.execute(pdfRunnable);
    }

    /**
     * Last step of the server download, called from executor threads: on the main thread it marks
     * "cashDone" for the stored business id so onResume skips the download next time, then loads
     * the list.
     */
    private void reloadData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The business id falls back to "1" when the preference is unset, the same default
                // onResume uses when it reads the flag.
                MyApplication.DA.updateDataDownloadStatus("Business", "cashDone", SharedPreferenceClass.getValue("business_id", "1"));
                GetDataOnExecutor();
            }
        });
    }

    /**
     * Replaces the local category table with the server's list. Every category is deleted first,
     * so a failure part-way leaves only the categories saved so far.
     */
    private void saveCashCategory(JSONArray jsonArray) {
        try {
            MyApplication.DA.deleteCashCatData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String name = null;
                String offline_id = "";
                String fb_key = "";
                String created_at = "";
                String updated_at = "";
                int position = 0;

                if (jsonObject.has("name")) {
                    name = jsonObject.getString("name");
                }

                if (jsonObject.has("offline_id")) {
                    offline_id = jsonObject.getString("offline_id");
                }

                if (jsonObject.has("id")) {
                    fb_key = jsonObject.getString("id");
                }

                try {
                    // A missing or non-numeric position leaves 0.
                    position = Integer.parseInt(jsonObject.getString("position"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (jsonObject.has("created_at")) {
                    created_at = jsonObject.getString("created_at");
                } else {
                    created_at = current_date_time();
                }

                if (jsonObject.has("updated_at")) {
                    updated_at = jsonObject.getString("updated_at");
                } else {
                    updated_at = created_at;
                }

                // Categories without a name are skipped; a malformed entry is dropped by the outer
                // catch without stopping the loop.
                if (name != null && !name.isEmpty()) {
                    MyApplication.DA.insertCashCatFromAPI(name, created_at, updated_at, fb_key, offline_id, position);
                }

            } catch (Exception e) {
                // Entries that fail to parse are skipped
            }
        }
    }

    /**
     * Upserts one page of server cash entries. Each entry is matched to a local row by its
     * offline_id: unknown ids are inserted, while known ids are compared field by field and then
     * either fully updated or only given their delete state and server ids. A malformed entry is
     * logged and skipped.
     */
    private void saveCashRegister(JSONArray jsonArray) {
        String businessId = SharedPreferenceClass.getValue("business_id", "1");
        // Key of the stored business, used to build each entry's Firebase id path and to re-root
        // refs.
        String fbKey = MyApplication.DA.getBusinessFbId(businessId);

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String detail = "";
                String imageKey = "";
                String cashIn = "0";
                String cashOut = "0";
                String offline_id = "";
                String fb_id = "";
                String entry_date = "";
                String created_at = "";
                String updated_at = "";
                String localPath = "";
                String billNo = "";
                String ai_invoice_id = "";
                int imagesCount = -1;

                String pst = "";
                String cashCatId = "";

                String data = jsonObject.toString();

                if (jsonObject.has("cash_in")) {
                    cashIn = jsonObject.getString("cash_in");
                }

                if (jsonObject.has("cash_out")) {
                    cashOut = jsonObject.getString("cash_out");
                }

                if (jsonObject.has("entry_date")) {
                    entry_date = jsonObject.getString("entry_date");
                } else {
                    entry_date = current_date_time();
                }

                if (jsonObject.has("notes")) {
                    detail = jsonObject.getString("notes");
                }

                if (jsonObject.has("bill")) {
                    billNo = jsonObject.getString("bill");
                }

                if (jsonObject.has("offline_id")) {
                    offline_id = jsonObject.getString("offline_id");
                }

                if (jsonObject.has("fb_key")) {
                    fb_id = jsonObject.getString("fb_key");
                }

                // An entry without fb_key uses its offline_id as its Firebase id.
                if (fb_id == null || fb_id.isEmpty()) {
                    fb_id = offline_id;
                }

                // The server's own id is kept as imageKey and stored with the row.
                if (jsonObject.has("id")) {
                    imageKey = jsonObject.getString("id");
                }

                if (jsonObject.has("pst")) {
                    jsonObject.getString("pst");
                }

                if (jsonObject.has("cash_category_id")) {
                    cashCatId = nullStringToEmpty(jsonObject.getString("cash_category_id"));
                }

                // Bill numbers are folded into the details with the "_bill_" marker, the form the
                // list loader splits apart.
                if (billNo != null && !billNo.isEmpty()) {
                    if (detail != null && !detail.isEmpty()) {
                        detail = detail + "_bill_" + billNo;//saving bill no in details
                    } else {
                        detail = "_bill_" + billNo;//saving bill no in details
                    }
                }

                try {
                    // imagesCount stays -1 when the count is absent or not an integer.
                    if (jsonObject.has("cash_register_images_count")) {
                        imagesCount = Integer.parseInt(jsonObject.getString("cash_register_images_count"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A missing created_at falls back to the entry date, and a missing updated_at to
                // created_at.
                if (jsonObject.has("created_at")) {
                    created_at = jsonObject.getString("created_at");
                } else {
                    created_at = entry_date;
                }

                if (jsonObject.has("updated_at")) {
                    updated_at = jsonObject.getString("updated_at");
                } else {
                    updated_at = created_at;
                }

                if (jsonObject.has("ref")) {
                    localPath = jsonObject.getString("ref");
                }

                if (jsonObject.has("ai_invoice_id")) {
                    ai_invoice_id = nullStringToEmpty(jsonObject.getString("ai_invoice_id"));
                }

                // Stored as the row's Firebase id path, the same "<key>/CashRegister/<id>" layout
                // matchCashRegisterWithFirebase builds.
                String fbImageKey = fbKey + "/CashRegister/" + fb_id;

                //check by Id
                ArrayList<CashModel> entries = MyApplication.DA.cashRegisterWithServerId(offline_id);
                // An empty result from the offline_id lookup means the entry is new.
                int catSize = entries.size();

                //New case
                if (catSize <= 0) {
                    // Amount fields default to "0" when absent. A JSON null arrives as the text
                    // "null", which parseDouble rejects, so such an entry is skipped.
                    if (!cashIn.isEmpty() && !cashOut.isEmpty()) {
                        if (localPath != null && !localPath.isEmpty()) {
                            // Re-root the image path under this business's key
                            if (!(localPath.contains("EasyLoad") || localPath.startsWith(fbKey))) {
                                String[] array = localPath.split("/");
                                localPath = fbKey;
                                try {
                                    for (int j = 1; j < array.length; j++) {
                                        localPath = localPath + "/" + array[j];
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // An entry with is_deleted "1" is inserted as deleted and tagged "pDel"
                        // when p_del is also "1"; other entries are inserted live.
                        if (jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1")) {
                            if (jsonObject.has("p_del") && jsonObject.getString("p_del").equals("1")) {
                                pst = "pDel";
                            }
                            MyApplication.DA.insertCashEntriesFromAPI(businessId, entry_date, Double.parseDouble(cashIn), Double.parseDouble(cashOut), detail, fbImageKey, created_at, updated_at, localPath, pst, true, imageKey, offline_id, imagesCount, cashCatId, ai_invoice_id);
                        } else {
                            MyApplication.DA.insertCashEntriesFromAPI(businessId, entry_date, Double.parseDouble(cashIn), Double.parseDouble(cashOut), detail, fbImageKey, created_at, updated_at, localPath, "", false, imageKey, offline_id, imagesCount, cashCatId, ai_invoice_id);
                        }

                    }
                } else {
                    //update Difference
                    cashIn = cashIn.trim().replaceAll("[^0-9.]", "");
                    // Amounts are reduced to digits and dots before comparing, as in the Firebase
                    // path.
                    String s = cashOut.trim();
                    cashOut = s.replaceAll("[^0-9.]", "");

                    if (!cashIn.isEmpty() && !cashOut.isEmpty()) {
                        double mip = entries.get(0).getCashIN();
                        double mop = entries.get(0).getCashOUT();

                        // Stored amounts are printed with US grouping, which by default keeps at
                        // most three decimals, and the commas are removed, so 1250.5 becomes
                        // "1250.5"; server text "1250.50" therefore differs and takes the
                        // full-update branch.
                        String dbLocalIp = NumberFormat.getNumberInstance(Locale.US).format(mip).replace(",", "");
                        String s1 = NumberFormat.getNumberInstance(Locale.US).format(mop);
                        String dbLocalOp = s1.replace(",", "");
                        String dbLocalPath = nullToEmpty(entries.get(0).getLocalPath());

                        String dbPst = "";
                        // p_del "1" is passed on as "pDel" whichever update branch is taken.
                        if (jsonObject.has("p_del") && jsonObject.getString("p_del").equals("1")) {
                            dbPst = "pDel";
                        }

                        // When every compared field matches, only the delete state, pDel tag and
                        // server ids are written; any difference rewrites the whole row.
                        if (cashIn.equals(dbLocalIp) && cashOut.equals(dbLocalOp) && detail.equals(entries.get(0).getDetails()) &&
                                entry_date.equals(entries.get(0).getEntryDate()) && localPath.equals(dbLocalPath) && created_at.equals(entries.get(0).getCreated_at()) &&
                                updated_at.equals(entries.get(0).getUpdated_at()) && imagesCount == entries.get(0).getImagesCount()) {
                            MyApplication.DA.updateDeletedCashEntryFromAPI(entries.get(0).getId(), offline_id, imageKey, jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1"), dbPst);
                        } else {
                            MyApplication.DA.updateCashEntryFromAPI(entries.get(0).getId(), Double.parseDouble(cashIn), Double.parseDouble(cashOut), entry_date, detail, created_at, updated_at, localPath, dbPst, offline_id, imageKey, jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1"), imagesCount);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Refreshes the summary views from arrayList and the database. The day's net and totals come
     * from arrayList's first item; an empty list shows the empty-day view with zero amounts
     * instead.
     */
    private void setTotals() {
        if (arrayList.size() > 0) {
            double bal = arrayList.get(0).getDailyBalance();
            String balance = "";
            // A positive daily balance (more out than in) is red, a negative one green, and zero
            // uses the neutral colour with the currency symbol and 0.
            if (bal > 0) {
                balance = com.eldetec.digikhata.activity.StaffBook.AmountFormatUtils.formatLocalNumber(Locale.US, bal, new StringBuilder()
                        .append(MyApplication.currencySymbol));
                tvTodayBalance.setTextColor(getResources().getColor(R.color.colorRed));
            } else if (bal < 0) {
                balance = com.eldetec.digikhata.activity.StaffBook.AmountFormatUtils.appendAbsFormatted(bal, NumberFormat.getNumberInstance(Locale.US), new StringBuilder()
                        .append(MyApplication.currencySymbol));
                tvTodayBalance.setTextColor(getResources().getColor(R.color.colorGreen));
            } else {
                balance = MyApplication.currencySymbol + "0";
                tvTodayBalance.setTextColor(getResources().getColor(R.color.Rscolor));
            }
            String inTotal = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(arrayList.get(0).getTotalCashIN());
            String outTotal = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(arrayList.get(0).getTotalCashOUT());
            int countt = arrayList.size();
            String countEntries = "";
            // Exactly one entry uses the singular string; any other count is the number followed
            // by the plural string.
            if (countt == 1) {
                countEntries = getString(R.string.one_entry);
            } else {
                countEntries = countt + getString(R.string.emtries);
            }

            linearArrow.setVisibility(View.GONE);
            rlHead.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            linearNoEntry.setVisibility(View.GONE);
            linearSearch.setVisibility(View.VISIBLE);
            tvTodayBalance.setText(balance);
            tvCount.setText(countEntries);
            tvInTotal.setText(inTotal);
            tvOutTotal.setText(outTotal);


        } else {

            // The arrow animation starts only the first time the empty view appears.
            if (anim_top_to_bottom == null) {
                anim_top_to_bottom = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom);
                ivAnimation.startAnimation(anim_top_to_bottom);
            }
            linearArrow.setVisibility(View.VISIBLE);
            rlHead.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            linearNoEntry.setVisibility(View.VISIBLE);
            linearSearch.setVisibility(View.GONE);
            tvTodayBalance.setTextColor(getResources().getColor(R.color.Rscolor));

            ViewUtils.appendAndSetText(new StringBuilder(), MyApplication.currencySymbol, "0", tvTodayBalance);

            tvCount.setText(R.string.zero_entries);

            ViewUtils.appendAndSetText(new StringBuilder(), MyApplication.currencySymbol, "0", tvInTotal);

            ViewUtils.appendAndSetText(new StringBuilder(), MyApplication.currencySymbol, "0", tvOutTotal);
        }
        // tvBalance shows the database balance of all entries up to the last second of
        // selectedDate, not just the day's rows, with the same colour rule; a zero balance prints
        // the symbol and 0.
        String dateTime = selectedDate + " 23:59:59";
        double bal = MyApplication.DA.getBalanceTillDate(bId, dateTime);
        String currentMonth = "";
        currentMonth = MyApplication.currencySymbol + "0";
        if (bal > 0) {
            currentMonth = com.eldetec.digikhata.activity.StaffBook.AmountFormatUtils.formatLocalNumber(Locale.US, bal, new StringBuilder()
                    .append(MyApplication.currencySymbol));
            tvBalance.setTextColor(getResources().getColor(R.color.colorRed));
        } else if (bal < 0) {
            currentMonth = com.eldetec.digikhata.activity.StaffBook.AmountFormatUtils.appendAbsFormatted(bal, NumberFormat.getNumberInstance(Locale.US), new StringBuilder()
                    .append(MyApplication.currencySymbol));
            tvBalance.setTextColor(getResources().getColor(R.color.colorGreen));
        } else {
            tvBalance.setTextColor(getResources().getColor(R.color.Rscolor));
        }
        tvBalance.setText(currentMonth);


    }

    // Static bridge to a click handler registered in onCreate.
    public static void onPrimaryViewClick(CashRegisterActivity activity, View view) {
        activity.onSearchClick(view);
    }

    /**
     * Asks the server for a new token using the current one. Callers pass the retry tag as bName
     * and, for "cashPage", the page URL as mobile (otherwise an empty string), and both go to
     * ResponseDispatcher with the response.
     */
    private void tokenRefresh(final String bName, final String mobile) {
        Request<String> stringRequest = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken", new androidx.camera.core.processing.ResponseDispatcher(this, 8, bName, mobile), new CashRegisterAdListener(this, 4)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    // Static bridge to a click handler registered in onCreate.
    public static void onSecondaryViewClick(CashRegisterActivity activity, View view) {
        activity.onOpenStaff(view);
    }


    /**
     * Builds the Urdu HTML cash statement; {@code MyApplication.pdfBold} selects the bold layout.
     */
    private String urduPrint() {
        StringBuilder data;
        String html;
        double balance;

        // Totals come from index 0, as in finalPrint; callers check for entries first.
        double totalCashIN = recyclerList.get(0).getTotalCashIN();
        double totalCashOUT = recyclerList.get(0).getTotalCashOUT();
        // positive when more cash went out than came in
        double totalBalance = totalCashOUT - totalCashIN;

        String shopkeeperName = SharedPreferenceClass.getValue("username", "");
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US);

        Date date = new Date();
        String reportTime = formatter.format(date);
        String shopkeeperPhone = SharedPreferenceClass.getValue("phone", "");
        //get business phone
        String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        // The business phone is preferred over the user's phone; either one is then reduced to
        // digits and a leading 92 becomes 0, as in finalPrint.
        String phone = null;
        if (businessPhone != null && !businessPhone.isEmpty()) {
            phone = businessPhone;
        }else {
            phone = shopkeeperPhone;
        }
        phone = phone.replaceAll("[^0-9]", "");
        if (phone.startsWith("92")) {
            phone = phone.replaceFirst("92", "0");
        }
        // Both layouts put the summary and table columns in mirrored order to finalPrint: balance,
        // out, in, then time, with a trailing # column and an entry count line in the bold layout
        // only.
        if(MyApplication.pdfBold) {
            data = new StringBuilder("<html><head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body{            margin: 0px;        }                .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;            font-weight: 300;        }        .font-12{            font-size: 14px;        }                .font-12 td {            font-size: 14px;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }                    }                .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }        .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px !important;            border: 1px solid darkgray;            background: #f0f2f5 ;            word-break: break-word;        }                .transaction-table th{            padding: 10px !important;            font-size: 13px !important;            font-weight: 700;        }        .transaction-table{            border-collapse: collapse;            width: 100%; border-spacing: 0px; border: 1px solid darkgray        }                .install-btn{            background: white;            padding: 5px;            font-size: 14px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn{            color: white;            text-decoration: none;        }        .font-10{            font-size: 10px;        }        .amount-td{            padding-top: 10px;            padding-bottom: 7px;            text-align: left;        }        .color-green{            background: #E5FFF2  !important;        }        .color-red{            background: #FFEDED !important;        }        .border-bottom{            border-bottom: 1px solid darkgray;        }        .grand-total{            margin-top: 10px;        }        .total-balance-box{            display: inline-flex;            width: 100%;            margin-bottom: 40px;            border: 1px solid darkgray;        }        .total-balance-box table{            width: 100%;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;        }        .total-balance-box tbody{            text-align: right;            font-size: 17px;        }                 .red-color{            color: red;        }        .green-color{            color: green;        }        .padding-zero{            padding: 0px !important;        }        .text-right{            text-align: right !important;        }        .padding-top{            padding-top: 20px !important;        }                .report-date{            font-size: 15px;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center;'>                <h1 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u06a9\u06cc\u0634 \u0628\u06a9 \u0633\u0679\u06cc\u0679\u0645\u0646\u0679</h1>                <p style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
            data.append(tvDate.getText().toString());
            data.append("</p>            </div>            <div style='margin-top: 20px;  width: 100%; margin-bottom: 25px; border: 1px solid darkgray;'>                <table style='padding-bottom: 30px; text-align: center;  width: 100%; line-height: 1.4; font-size: 14px; font-weight: 500; padding: 20px;'>                    <tr>                        <th style='width: 20%; text-align: left'></th>                        <th style='width: 20%; text-align: right'></th>                        <th style='width: 20%; text-align: center'></th>                        <th style='width: 20%; text-align: center'></th>                        <th style='width: 20%; text-align: center'></th>                    </tr>                    <tr>                        <td style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0628\u06cc\u0644\u0646\u0633</td>                        <td style='padding-bottom: 15px'>=</td>                        <td style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(-) \u0679\u0648\u0679\u0644 \u0622\u0648\u0654\u0679</td>                        <td style='padding-left: 60px'>_</td>                        <td style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(+) \u0679\u0648\u0679\u0644 \u0650\u0627\u0646</td>                    </tr>                    <tr>");
            // The net balance uses finalPrint's sign, out minus in: red when positive, green when
            // negative, grey at zero.
            balance = (totalBalance);
            if (balance > 0) {
                data.append("                        <td style='color: #F00000; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
                data.append(MyApplication.currencySymbol);
                data.append(NumberFormat.getNumberInstance(Locale.US).format(balance));
                data.append("</td>");
            } else if (balance < 0) {
                data.append("                        <td style='color: #009900; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
                data.append(MyApplication.currencySymbol);
                data.append(NumberFormat.getNumberInstance(Locale.US).format(balance));
                data.append("</td>");
            } else {
                data.append("                        <td style='color: #9494b8; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
                data.append(MyApplication.currencySymbol);
                data.append("0");
                data.append("</td>");
            }
            data.append("                        <td></td>                        <td style='color: #F00000; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
            data.append(MyApplication.currencySymbol);
            data.append(NumberFormat.getNumberInstance(Locale.US).format(totalCashOUT));
            data.append("</td>                        <td></td>                        <td style='color: #009900; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
            data.append(MyApplication.currencySymbol);
            data.append(NumberFormat.getNumberInstance(Locale.US).format(totalCashIN));
            data.append("</td>                    </tr>                </table>            </div>            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u0679\u0631\u06cc\u0632 : ");
            data.append(recyclerList.size());
            data.append(" </p>            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 20%; text-align: left; font-family: jameelnoorinastaleeq;'>\u06a9\u06cc\u0634 \u0628\u06cc\u0644\u0646\u0633</th>                    <th style='width: 20%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0627\u0653\u0624\u0679</th>                    <th style='width: 20%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0650\u0627\u0646</th>                    <th style='width: 34%; text-align: right; font-family: jameelnoorinastaleeq;'>\u0648\u0642\u062a</th>                    <th style='width: 6%; text-align: right; font-family: jameelnoorinastaleeq;'>#</th>                </tr>                </thead>                <tbody class=''>");
            // One row per entry in list order; amounts here format the raw doubles rather than the
            // blanked formatted fields, so a zero side prints as 0.
            for (int i = 0; i < recyclerList.size(); i++) {
                CashModel cashModel = recyclerList.get(i);

                double dCashIN = cashModel.getCashIN();
                double dCashOUT = cashModel.getCashOUT();
                double dBalance = cashModel.getBalance();

                int seriNo = i + 1;

                data.append("                <tr class='text-right border-bottom'>");
                if (dBalance > 0) {
                    data.append("                    <td class='amount-td' style='color: #F00000; background: white; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
                    data.append(NumberFormat.getNumberInstance(Locale.US).format(dBalance));
                    data.append("</td>");
                } else if (dBalance < 0) {
                    data.append("                    <td class='amount-td' style='color: #009900; background: white; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
                    data.append(NumberFormat.getNumberInstance(Locale.US).format(dBalance));
                    data.append("</td>");
                } else {
                    data.append("                    <td class='amount-td' style='color: gray; background: white; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>0</td>");
                }
                data.append("                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
                data.append(NumberFormat.getNumberInstance(Locale.US).format(dCashOUT));
                data.append("</td>                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
                data.append(NumberFormat.getNumberInstance(Locale.US).format(dCashIN));
                data.append("</td>                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: right; background: white'>                        <span style='color: #4E4E4E; font-family: jameelnoorinastaleeq; font-size: 14px; font-weight:600 !important;'>");
                data.append(cashModel.getEntryDate());
                data.append("</span>                        <br> <span style='font-size: 15px; font-family: jameelnoorinastaleeq; font-size: 14px; font-weight:600 !important;'>");
                data.append(cashModel.getDetails());
                data.append("</span></td>                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: right; background: white'>");
                data.append(seriNo);
                data.append("</td>                </tr>");

                // Progress is reported only on the background path, as in finalPrint.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, recyclerList.size(), progressDialog);
                }
            }

            // The grand total row puts the out and in sums under their columns; its first cell is
            // empty.
            data.append("                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead>                <tr style='background-color: #f0f2f5;'>                    <th style='width: 20%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'></th>                    <th style='width: 20%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>");
            data.append(NumberFormat.getNumberInstance(Locale.US).format(totalCashOUT));
            data.append("</th>                    <th style='width: 20%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>");
            data.append(NumberFormat.getNumberInstance(Locale.US).format(totalCashIN));
            data.append("</th>                    <th style='width: 40%; text-align: right; font-weight: 600; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>                </tr>                </thead>            </table>            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> ");
            data.append(reportTime);
            data.append(" : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table><div class='header' >    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>        <span style='word-break: break-word; float: right; margin-top: 3px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
            data.append(shopkeeperName);
            data.append(" ");
            data.append(phone);
            data.append(" </span>        <a class='app-link' href='");
            data.append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install"));
            data.append("'>            <img src='image/logo.png' style='width: 100px;'>        </a>    </div></div><div class='footer' style='margin-top: 10px' >    <div style='color: white; padding: 26px 25px; background: #e74425; font-size: 20px;'>        <p style='float: right;  margin: 0px; margin-top: -4px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> \u0627\u06cc\u067e \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u06a9\u0631\u0646\u0627 \u0634\u0631\u0648\u0639 \u06a9\u0631\u06cc\u06ba <a href='");
            data.append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install"));
            data.append("' class='install-btn' style='font-family: jameelnoorinastaleeq;'>\u0627\u0646\u0633\u0679\u0627\u0644</a></p>        <a class='call-btn'  href='tel:+15550100100' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>  +1 555 010 0100 : \u06c1\u06cc\u0644\u067e<span style='margin-left: 10px'><img src='image/phone_call.png' alt=''></span></a>    </div></div></body></html>");
            html = data.toString();
        }else {
            // Plain layout: serif body font, no # column and no entry count line.
            data = new StringBuilder("<html><head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body {            font-family: 'jameelnoorinastaleeq', serif !important;            margin: 0px;        }                .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;            font-weight: 300;        }        .font-12{            font-size: 14px;        }                .font-12 td {            font-size: 14px;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }                    }                .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }        .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px !important;            border: 1px solid darkgray;            background: #f0f2f5 ;            word-break: break-word;        }                .transaction-table th{            padding: 10px !important;            font-size: 13px !important;            font-weight: 700;        }        .transaction-table{            border-collapse: collapse;            width: 100%; border-spacing: 0px; border: 1px solid darkgray        }                .install-btn{            background: white;            padding: 5px;            font-size: 14px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn{            color: white;            text-decoration: none;        }        .font-10{            font-size: 10px;        }        .amount-td{            padding-top: 10px;            padding-bottom: 7px;            text-align: left;        }        .color-green{            background: #E5FFF2  !important;        }        .color-red{            background: #FFEDED !important;        }        .border-bottom{            border-bottom: 1px solid darkgray;        }        .grand-total{            margin-top: 10px;        }        .total-balance-box{            display: inline-flex;            width: 100%;            margin-bottom: 40px;            border: 1px solid darkgray;        }        .total-balance-box table{            width: 100%;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;        }        .total-balance-box tbody{            text-align: right;            font-size: 17px;        }                 .red-color{            color: red;        }        .green-color{            color: green;        }        .padding-zero{            padding: 0px !important;        }        .padding-top{            padding-top: 20px !important;        }                .report-date{            font-size: 15px;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center;'>                <h1 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u06a9\u06cc\u0634 \u0628\u06a9 \u0633\u0679\u06cc\u0679\u0645\u0646\u0679</h1>                <p style='font-family: jameelnoorinastaleeq;'>");
            data.append(tvDate.getText().toString());
            data.append("</p>            </div>            <div style='margin-top: 20px;  width: 100%; margin-bottom: 25px; border: 1px solid darkgray;'>                <table style='padding-bottom: 30px; text-align: center;  width: 100%; line-height: 1.4; font-size: 14px; font-weight: 500; padding: 20px;'>                    <tr>                        <th style='width: 20%; text-align: left'></th>                        <th style='width: 20%; text-align: right'></th>                        <th style='width: 20%; text-align: center'></th>                        <th style='width: 20%; text-align: center'></th>                        <th style='width: 20%; text-align: center'></th>                    </tr>                    <tr>                        <td style='font-family: jameelnoorinastaleeq;'>\u0628\u06cc\u0644\u0646\u0633</td>                        <td style='padding-bottom: 15px'>=</td>                        <td style='font-family: jameelnoorinastaleeq;'>(-) \u0679\u0648\u0679\u0644 \u0622\u0648\u0654\u0679</td>                        <td style='padding-left: 60px'>_</td>                        <td style='font-family: jameelnoorinastaleeq;'>(+) \u0679\u0648\u0679\u0644 \u0650\u0627\u0646</td>                    </tr>                    <tr>");
            balance = (totalBalance);
            if (balance > 0) {
                data.append("                        <td style='color: #F00000;'>");
                data.append(MyApplication.currencySymbol);
                data.append(NumberFormat.getNumberInstance(Locale.US).format(balance));
                data.append("</td>");
            } else if (balance < 0) {
                data.append("                        <td style='color: #009900;'>");
                data.append(MyApplication.currencySymbol);
                data.append(NumberFormat.getNumberInstance(Locale.US).format(balance));
                data.append("</td>");
            } else {
                data.append("                        <td style='color: #9494b8;'>");
                data.append(MyApplication.currencySymbol);
                data.append("0");
                data.append("</td>");
            }
            data.append("                        <td></td>                        <td style='color: #F00000;'>");
            data.append(MyApplication.currencySymbol);
            data.append(NumberFormat.getNumberInstance(Locale.US).format(totalCashOUT));
            data.append("</td>                        <td></td>                        <td style='color: #009900;'>");
            data.append(MyApplication.currencySymbol);
            data.append(NumberFormat.getNumberInstance(Locale.US).format(totalCashIN));
            data.append("</td>                    </tr>                </table>            </div>            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>\u06a9\u06cc\u0634 \u0628\u06cc\u0644\u0646\u0633</th>                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0679\u0648\u0679\u0644 \u0627\u0653\u0624\u0679</th>                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0679\u0648\u0679\u0644 \u0650\u0627\u0646</th>                    <th style='width: 32%; text-align: right; font-family: jameelnoorinastaleeq;'>\u0648\u0642\u062a</th>                </tr>                </thead>                <tbody class=''>");
            // Same rows as the bold layout without the serial number cell.
            for (int i = 0; i < recyclerList.size(); i++) {
                CashModel cashModel = recyclerList.get(i);

                double dCashIN = cashModel.getCashIN();
                double dCashOUT = cashModel.getCashOUT();
                double dBalance = cashModel.getBalance();

                data.append("                <tr class='text-right border-bottom'>");
                if (dBalance > 0) {
                    data.append("                    <td class='amount-td' style='color: #F00000; background: white'>");
                    data.append(NumberFormat.getNumberInstance(Locale.US).format(dBalance));
                    data.append("</td>");
                } else if (dBalance < 0) {
                    data.append("                    <td class='amount-td' style='color: #009900; background: white'>");
                    data.append(NumberFormat.getNumberInstance(Locale.US).format(dBalance));
                    data.append("</td>");
                } else {
                    data.append("                    <td class='amount-td' style='color: gray; background: white'>0</td>");
                }
                data.append("                    <td class='amount-td color-red'>");
                data.append(NumberFormat.getNumberInstance(Locale.US).format(dCashOUT));
                data.append("</td>                    <td class='amount-td color-green'>");
                data.append(NumberFormat.getNumberInstance(Locale.US).format(dCashIN));
                data.append("</td>                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: right; background: white'>                        <span style='color: #4E4E4E; font-family: jameelnoorinastaleeq; font-size: 14px;'>");
                data.append(cashModel.getEntryDate());
                data.append("</span>                        <br> <span style='font-size: 15px; font-family: jameelnoorinastaleeq; font-size: 14px;'>");
                data.append(cashModel.getDetails());
                data.append("</span></td>                </tr>");

                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, recyclerList.size(), progressDialog);
                }
            }

            // The totals row has four header cells, and the out and in totals go into the second
            // and third. Keep this in mind if the column set above changes.
            data.append("                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead>                <tr style='background-color: #f0f2f5;'>                    <th style='width: 17%; text-align: left; font-weight: 300;'></th>                    <th style='width: 17%; text-align: left; font-weight: 300;'>");
            data.append(NumberFormat.getNumberInstance(Locale.US).format(totalCashOUT));
            data.append("</th>                    <th style='width: 17%; text-align: left; font-weight: 300;'>");
            data.append(NumberFormat.getNumberInstance(Locale.US).format(totalCashIN));
            data.append("</th>                    <th style='width: 32%; text-align: right; font-weight: 300; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>                </tr>                </thead>            </table>            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq;'> ");
            data.append(reportTime);
            data.append(" : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table><div class='header' >    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>        <span style='word-break: break-word; float: right; margin-top: 3px; font-family: jameelnoorinastaleeq;'>");
            data.append(shopkeeperName);
            data.append(" ");
            data.append(phone);
            data.append(" </span>        <a class='app-link' href='");
            data.append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install"));
            data.append("'>            <img src='image/logo.png' style='width: 100px;'>        </a>    </div></div><div class='footer' style='margin-top: 10px' >    <div style='color: white; padding: 26px 25px; background: #e74425; font-size: 20px;'>        <p style='float: right;  margin: 0px; margin-top: -4px; font-family: jameelnoorinastaleeq;'> \u0627\u06cc\u067e \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u06a9\u0631\u0646\u0627 \u0634\u0631\u0648\u0639 \u06a9\u0631\u06cc\u06ba <a href='");
            data.append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install"));
            data.append("' class='install-btn' style='font-family: jameelnoorinastaleeq;'>\u0627\u0646\u0633\u0679\u0627\u0644</a></p>        <a class='call-btn'  href='tel:+15550100100' style='font-family: jameelnoorinastaleeq;'>  +1 555 010 0100 : \u06c1\u06cc\u0644\u067e<span style='margin-left: 10px'><img src='image/phone_call.png' alt=''></span></a>    </div></div></body></html>");
            html = data.toString();
        }
        return html;
    }


    //********************REQUEST CODES*****************************
    private static final int REQUEST_LOCATION_PERMISSION = 193;
    /**
     * onActivityResult treats 193 as the return from the app settings screen that
     * onRequestPermissionsResult opens for location permission, and 194 as a return from location
     * settings; both then ask the survey sheet for the device location.
     */
    private static final int REQUEST_LOCATION_ENABLE_SETTINGS = 194;

    // Static entry points used by the request and view listeners
    public static void dispatchCategoryResponse(CashRegisterActivity activity, String s) {
        // Static entry points that let request and view listener objects reach the private
        // handlers; each one only forwards its arguments.
        activity.onCashCategoryResponse(s);
    }

    public static void dispatchPaginationError(CashRegisterActivity activity, String s, VolleyError e) {
        activity.onCashRegisterPageError(s, e);
    }

    public static void dispatchTokenRefreshError(CashRegisterActivity activity, VolleyError e) {
        activity.onTokenRefreshError(e);
    }

    public static void dispatchPaginationResponse(CashRegisterActivity activity, String s, String s1) {
        activity.onCashRegisterPageResponse(s, s1);
    }

    public static void dispatchFocusChange(CashRegisterActivity activity, View view, boolean z) {
        activity.onSearchFocusChanged(view, z);
    }

    /**
     * Size 0 shows the no-data view and hides the header; any other size brings the header back
     * and hides the view.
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
     * Brings the toolbar back and zeroes the shown count; the selection lists and isMultiSelect
     * keep their values.
     */
    public void backSelection() {
        tv_count.setText("0");
        rl_top.setVisibility(View.VISIBLE);
        rl_selection.setVisibility(View.GONE);
    }

    /**
     * Deletes the given entries one at a time. A copy of the selection is taken so later changes
     * to the caller's list do not affect the run. After a 500 ms delay, a worker thread gathers
     * each entry's linked items and posts a main-thread runnable that deletes the entry and its
     * dependents, pausing 500 ms between entries; a final runnable reloads the list.
     */
    public void deleteTrans(ArrayList<CashModel> selection) {
        final ArrayList<CashModel> selectId = new ArrayList<>(selection);
        if (selectId.size() > 0) {
            progressDialog.setMessage("Deleting...");
            progressDialog.setCancelable(false);
            progressDialog.show();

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

                                // Only entries with linked items look them up: by Firebase id
                                // first, then by local path when none are found.
                                if (model.getItemCount() > 0) {
                                    //for deleting items from selected transaction (mapped with some items)
                                    if (fb_id != null) {
                                        selectedItems = new ArrayList<>();
                                        selectedItems = MyApplication.DA.getSelectedItems(fb_id);
                                        if (selectedItems.size() <= 0) {
                                            selectedItems = MyApplication.DA.getSelectedItems(local_path);
                                        }
                                    }
                                }


                                // The database writes for each entry run on the main thread inside
                                // this runnable, with one timestamp shared by the entry, its stock
                                // records and its source row.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String date_time = current_date_time();
                                        try {
                                            // finally delete transaction
                                            int tstatus = MyApplication.DA.deleteCashEntry(id, date_time);

                                            // Dependents are handled only when the entry row was
                                            // actually deleted; a count of 0 skips straight to
                                            // removing the row from the list.
                                            if (tstatus > 0) {

                                                // update items status and stock values
                                                if (selectedItems != null && selectedItems.size() > 0) {
                                                    for (int j = 0; j < selectedItems.size(); j++) {
                                                        String stock_id = selectedItems.get(j).getStockId();
                                                        // Each linked item with a stock record has that
                                                        // record permanently deleted, after which the item's
                                                        // stock is recalculated and stored with the same
                                                        // timestamp.
                                                        if (stock_id != null && !stock_id.isEmpty()) {
                                                            String item_id = selectedItems.get(j).getId();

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
                                                    // Transaction-linked entries delete their
                                                    // transaction row by Firebase id and log the
                                                    // analytics events when that succeeds; invoice and
                                                    // bank-transaction paths are removed through their
                                                    // own tables by path, and an empty path leaves only
                                                    // the cash entry deleted.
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


                                                String genderName = SharedPreferenceClass.getValue("gender", "");
                                                // FIREBASE ANALYTICS TRANSACTION FROM REGISTER EVENT
                                                logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                                logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                                if (genderName != null && genderName.equals("female")) {
                                                    logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                                }

                                            }

                                            // Removes the row from the adapter's list and
                                            // reapplies the current search text, then pops the
                                            // first selection pair, which matches this entry
                                            // because the copy keeps the selection's order; the
                                            // dialog closes once the selection is empty.
                                            for (int j = 0; j < recyclerList.size(); j++) {
                                                if (id.equals(recyclerList.get(j).getId())) {
                                                    recyclerList.remove(j);
                                                    adapter.getFilter().filter(etSearch.getText());

                                                    try {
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

                                try {
                                    // Pause between entries; it also gives the posted runnable
                                    // time to read selectedItems before the next entry's lookup
                                    // overwrites it.
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            // runOnUiThread from a worker thread queues posts in order, so the
                            // list and its totals are reread after every per-entry runnable posted above.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    fetchListFromDB();
                                }
                            });
                        }
                    }).start();
                }
            }, 500);


        }
    }

    /**
     * First request of the server download, started by onResume: raises the layer and progress
     * bar, clears local categories, and fetches the category list, whose response and error go to
     * CashRegisterAdListener objects.
     */
    public void getCashCategoryPaginatedByBusinessId() {

        vLayer.setVisibility(View.VISIBLE);
        linearProgress.setVisibility(View.VISIBLE);
        try {
            MyApplication.DA.deleteCashCatData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringRequest request = new StringRequest(Request.Method.GET, Urls.baseUrl + "/cashRegisterCategories/getCashRegisterCategories",
                new CashRegisterAdListener(this, 2),
                new CashRegisterAdListener(this, 3)) {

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

    /**
     * Requests the first page of cash entries for this business's server id, looked up from the
     * local Business table by the stored business id; the server id also goes to both listeners
     * for their error logs.
     */
    public void getCashRegisterPaginatedByBusinessId() {
        vLayer.setVisibility(View.VISIBLE);
        linearProgress.setVisibility(View.VISIBLE);
       String branch_id = MyApplication.DA.getServerId("Business", SharedPreferenceClass.getValue("business_id", "1"));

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


    /**
     * 193 needs an existing survey sheet and either location permission before asking for the
     * location; 194 asks the sheet directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            if (surveyBottomSheet != null && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
                surveyBottomSheet.getSurveyDeviceLocation();
            }

        }
        if (requestCode == REQUEST_LOCATION_ENABLE_SETTINGS) {
            surveyBottomSheet.getSurveyDeviceLocation();
        }
    }

    /**
     * Unregistering throws when the receiver was never registered, as happens for accounts that
     * are not migrated, and the catch absorbs that; a screen opened from a notification returns to
     * the dashboard first.
     */
    @Override
    public void onBackPressed() {
        try {
            unregisterReceiver(migrationDataReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (from != null && from.equals("notification")) {
            Intent intent = new Intent(CashRegisterActivity.this, DashboardActivity.class);
            startActivity(intent);

        }
        finish();
    }


    /**
     * Sets up the screen and sync in a fixed order: language before inflating, the business id
     * check before any database use, schema steps, views and listeners, then the Firebase or
     * broadcast sync. The first list load happens in the onResume that follows.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_cash_register);
        assignValues();

        bId = getIntent().getStringExtra("bId");
        from = getIntent().getStringExtra("from");

        // The intent's bId is overridden by the app-wide current business; the screen closes when
        // none is set.
        bId = MyApplication.business_id;

        if(bId == null || bId.isEmpty()) {
            finish();
            return;
        }

        // The database helper is bound before the table creation and column checks that follow.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        try {
            MyApplication.DA.createCashCategoryTable();  // create cash category table
        }catch (Exception e){
            e.printStackTrace();
        }
        // add new columns to tables
        boolean status = SharedPreferenceClass.getBooleanValue("colStatus20June2025A", false);
        // Column additions run until they succeed once: the preference stores the result, so a
        // false outcome tries again on the next open.
        if (!status) {
            boolean alterStatus = MyApplication.DA.checkAndAlterTables();
            SharedPreferenceClass.setBooleanValue("colStatus20June2025A", alterStatus);
        }
        SharedPreferenceClass sharedPreferenceClass = SharedPreferenceClass.getInstance(getApplicationContext());
        isCountDownload = SharedPreferenceClass.getBooleanValue("isCountDownload", false);
        // Forces the first onResume on the background path to load the list.
        MyApplication.isChanged = true;

        // Created before any path that can show it, including the load in onResume.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        ImageButton ibBack = findViewById(R.id.ibBack);
        View vBack = findViewById(R.id.vBack);
        tvBalance = findViewById(R.id.tvBalance);
        ivClear = findViewById(R.id.ivClear);
        linearno = findViewById(R.id.linearno);
        linearSearch = findViewById(R.id.linearSearch);
        tvTodayBalance = findViewById(R.id.tvTodayBalance);
        etSearch = findViewById(R.id.etSearch);
        tvDate = findViewById(R.id.tvDate);
        tvCount = findViewById(R.id.tvCount);
        tvOutTotal = findViewById(R.id.tvOutTotal);
        tvInTotal = findViewById(R.id.tvInTotal);
        recyclerView = findViewById(R.id.recyclerView);
        btnOut = findViewById(R.id.linearOUT);
        btnIn = findViewById(R.id.linearIN);
        rlOlderEntries = findViewById(R.id.rlOlderEntries);
        rlHead = findViewById(R.id.rlHead);
        linearNoEntry = findViewById(R.id.linearNoEntry);
        tvTodayDate = findViewById(R.id.tvTodayDate);
        btnTutorial = findViewById(R.id.btnTutorial);
        ibPDF = findViewById(R.id.ibPDF);
        linearProgress = findViewById(R.id.linearProgress);
        ivAnimation = findViewById(R.id.ivAnimation);
        linearArrow = findViewById(R.id.linearArrow);
        vLayer = findViewById(R.id.vLayer);

        rl_selection = findViewById(R.id.rl_selection);
        btnRestore = findViewById(R.id.btnRestore);
        tv_count = findViewById(R.id.tv_count);
        rl_top = findViewById(R.id.rl_toolbar);
        ibClear = findViewById(R.id.ibClear);

        // The restore button passes the current selection on for deletion.
        btnRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeleteConfirmDialog(selectedList);
            }
        });
        // Leaves multi-select: brings the toolbar back, empties both selection lists and redraws
        // the rows.
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_count.setText("0");
                rl_top.setVisibility(View.VISIBLE);
                rl_selection.setVisibility(View.GONE);
                btnRestore.setVisibility(View.GONE);
                isMultiSelect = false;
                selectedIds.clear();
                selectedList.clear();
                adapter.notifyDataSetChanged();
            }
        });

        // Lists are created here; selectedIds waits for the first long press.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        arrayList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        selectedList = new ArrayList<>();

        // click listeners on each item of recycler view
        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(CashRegisterActivity.this, recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {
            // Taps toggle rows only once multi-select is on; sub-users need access "3", other
            // users the "rwd" level.
            @Override
            public void onItemClick(View view, int position) {
                if(SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
                    if(getAccessData("3")) {
                        if(isMultiSelect) {
                            multiSelect(position);
                        }
                    }
                } else {
                    if(getAccessLevel().equals("rwd")) {
                        if(isMultiSelect) {
                            multiSelect(position);
                        }
                    }
                }
            }
            // A long press starts multi-select with a fresh id list and then toggles the pressed
            // row; the same access rules apply.
            @Override
            public void onItemLongClick(View view, int position) {
                if(SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
                    if(getAccessData("3")) {
                        if (!isMultiSelect) {
                            selectedIds = new ArrayList<>();
                            isMultiSelect = true;
                        }
                        multiSelect(position);
                    }
                } else {
                    if (getAccessLevel().equals("rwd")) {
                        if (!isMultiSelect) {
                            selectedIds = new ArrayList<>();
                            isMultiSelect = true;
                        }
                        multiSelect(position);
                    }
                }
            }
        }));

        // set current date
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // selectedDate is today's date in "yyyy-MM-dd" with US formatting.
        selectedDate = dateFormat.format(new Date());

        // Both back controls do what onBackPressed does.
        vBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    unregisterReceiver(migrationDataReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (from != null) {
                    if(from.equals("notification")) {
                        Intent intent = new Intent(CashRegisterActivity.this, DashboardActivity.class);
                        startActivity(intent);
                    }
                }
                finish();
            }
        });

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    unregisterReceiver(migrationDataReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (from != null) {
                    if(from.equals("notification")) {
                        Intent intent = new Intent(CashRegisterActivity.this, DashboardActivity.class);
                        startActivity(intent);
                    }
                }
                finish();
            }
        });

        // Any focus change, gained or lost, shows the clear icon and hides the date line.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            ivClear.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.GONE);
        });

        etSearch.setOnClickListener(view1 -> {
            ivClear.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.GONE);
        });

        // Checks arrayList for entries and storage permission, then may show an ad before export;
        // without permission it asks under code 200.
        ibPDF.setOnClickListener(view2 -> {
            if(arrayList.size()>0) {
                if (ParentClass.hasPermissions(this, PERMISSIONS)) {
                    AdManagerPDF.loadAndShowAd(this, progressDialog, new CashRegisterAdListener(this, 0), checkAdsCriteria());
                } else {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 200);
                }
            } else {
                Toast.makeText(this, R.string.no_entries, Toast.LENGTH_SHORT).show();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change filters the adapter's rows; nothing is filtered before the
                // first load creates the adapter.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Emptying the text also resets the filter through the watcher above.
        ivClear.setOnClickListener(view -> {
            etSearch.setText("");
            hideKeyBoard(this, view);
        });

        // Older entries open for the same business; Minimize is cleared so the return skips the
        // lock screen.
        rlOlderEntries.setOnClickListener(view -> {
            Minimize = false;
            Intent i4 = new Intent(CashRegisterActivity.this,com.eldetec.digikhata.activity.cashRegister.OldEntriesActivity.class);
            i4.putExtra("bId", bId);
            startActivity(i4);
        });

        // Sub-users with access "1" go straight to the manual out screen, without the OCR choice;
        // other users with level "r" are refused, and all others go through onCashOutClicked.
        btnOut.setOnClickListener(view -> {
            if(SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
                if (getAccessData("1")) {
                    Minimize = false;
                    Intent i = new Intent(CashRegisterActivity.this, CashInOutActivity.class);
                    i.putExtra("bId", bId);
                    i.putExtra("eId", "");
                    i.putExtra("type", "new");
                    i.putExtra("color", "red");
                    i.putExtra("entryDate", selectedDate);
                    startActivity(i);
                }
            } else {
                if (getAccessLevel().equals("r")) {
                    Toast.makeText(CashRegisterActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {
                    Minimize = false;
                    onCashOutClicked();
                }
            }
        });

        // Same rules as the out button, for cash in.
        btnIn.setOnClickListener(view -> {
            if(SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
                if (getAccessData("1")) {
                    Minimize = false;
                    Intent i = new Intent(CashRegisterActivity.this, CashInOutActivity.class);
                    i.putExtra("bId", bId);
                    i.putExtra("eId", "");
                    i.putExtra("type", "new");
                    i.putExtra("color", "green");
                    i.putExtra("entryDate", selectedDate);
                    startActivity(i);
                }
            } else {
                if (getAccessLevel().equals("r")) {
                    Toast.makeText(CashRegisterActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {
                    Minimize = false;
                    onCashInClicked();
                }
            }
        });

        // Reformats selectedDate from "yyyy-MM-dd" to the "EEE, dd MMM yyyy" pattern for both date
        // labels; tvDate also heads the PDF.
        String tempDate = dateFormat_month_eng("yyyy-MM-dd", "EEE, dd MMM yyyy", selectedDate);
        tvDate.setText(tempDate);
        tvTodayDate.setText(tempDate);

        // migrated accounts refresh through a broadcast, others sync from Firebase
        if(MyApplication.multiDevice) {
            // Only multi-device accounts sync. Migrated accounts listen for the
            // "Cash-Data-Refresh" broadcast, and Android 14 (UPSIDE_DOWN_CAKE) and later register
            // through a helper; other accounts attach Firebase listeners unless "isAuthRequired"
            // is "2".
            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    NotificationAndReceiverHelper.registerCashRegisterReceiver(this, migrationDataReceiver, new IntentFilter("Cash-Data-Refresh"));
                } else {
                    registerReceiver(migrationDataReceiver, new IntentFilter("Cash-Data-Refresh"));
                }
            } else {
                if(!SharedPreferenceClass.getValue("isAuthRequired","").equals("2")) {
                    fetchingFB();
                }
            }
        }

        btnTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tutorial opens in the in-app web screen with a fixed title.
                Intent intent = new Intent(CashRegisterActivity.this, WebLedger.class);
                intent.putExtra("url", "https://www.youtube.com/watch?v=8ImomTjPTvU");
                intent.putExtra("title", "Tutorial");
                startActivity(intent);
            }
        });

        LinearLayout linearStock = findViewById(R.id.linearStock);
        LinearLayout linearBill = findViewById(R.id.linearBill);
        LinearLayout linearStaff = findViewById(R.id.linearStaff);
        LinearLayout linearBin = findViewById(R.id.linearBin);
        LinearLayout linearExpense = findViewById(R.id.linearExpense);

        // Migrated accounts show the expense link in place of the recycle bin.
        if(SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            linearBin.setVisibility(View.GONE);
            linearExpense.setVisibility(View.VISIBLE);
        } else {
            linearBin.setVisibility(View.VISIBLE);
            linearExpense.setVisibility(View.GONE);
        }

        // Quick links keep this screen in the back stack, unlike the onOpen handlers.
        linearStock.setOnClickListener(view -> {
            Minimize = false;
            startActivity(new Intent(CashRegisterActivity.this, com.eldetec.digikhata.activity.inventory.StockManagementActivity.class));
        });
        linearBill.setOnClickListener(view -> {
            Minimize = false;
            startActivity(new Intent(CashRegisterActivity.this, com.eldetec.digikhata.activity.inventory.InvoiceActivity.class));
        });
        linearStaff.setOnClickListener(view -> {
            Minimize = false;
            startActivity(new Intent(CashRegisterActivity.this, com.eldetec.digikhata.activity.StaffBook.StaffHome.class));
        });
        linearBin.setOnClickListener(view -> {
            Minimize = false;
            startActivity(new Intent(CashRegisterActivity.this, com.eldetec.digikhata.activity.recyclebin.RecycleBinNewActivity.class));
        });
        linearExpense.setOnClickListener(view -> {
            Minimize = false;
            startActivity(new Intent(CashRegisterActivity.this, com.eldetec.digikhata.activity.expense.ExpenseActivity.class));
        });

        // A banner ad loads only when checkAdsCriteria allows it.
        if(checkAdsCriteria()) {
            ViewGroup AdContainer = findViewById(R.id.adContainer);
            AdManager.loadBannerAd(this, AdContainer, getString(R.string.cash_banner_ad));
        }
    }
    /**
     * Undoes onCreate's sync: unregisters the receiver, absorbing the error when it was never
     * registered, cancels any running CashSync and detaches the child listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(migrationDataReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cashSync != null) {
            cashSync.cancel(true);
        }
        // remove listener
        if (reference != null && childEventListener != null) {
            reference.removeEventListener(childEventListener);
            reference = null;
            childEventListener = null;
        }
    }
    /**
     * Location results use code 192 and storage results code 200; any other code, and a 192 with
     * no results, shows a generic toast.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 192 && grantResults.length>0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                surveyBottomSheet.getSurveyDeviceLocation();
            } else {
                // After a denial with "don't ask again", shouldShowRequestPermissionRationale
                // returns false, so a dialog sends the user to app settings under code 193;
                // otherwise a short toast explains the need.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(CashRegisterActivity.this,
                        android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CashRegisterActivity.this);
                    builder.setTitle(R.string.req);
                    builder.setCancelable(false);
                    builder.setMessage(R.string.enable_location_permission);
                    builder.setPositiveButton(R.string.open_settings, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, 193);
                        }
                    })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    Toast.makeText(this, "Permission required to get location!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 200) {
            // Storage granted resumes the PDF export through the ad flow.
            if (ParentClass.hasPermissions(this, PERMISSIONS)) {
                AdManagerPDF.loadAndShowAd(this,progressDialog, new CashRegisterAdListener(this, 0), checkAdsCriteria());
            } else {
                Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Allow permission to proceed.", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Runs the lock check, then either starts the server download or reloads the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "cash_register";
        // Showing the lock screen clears Lock only, so the next hide and resume locks again, also
        // when the lock screen itself was left without unlocking.
        if (Lock) {
            // Lock with Minimize still true means the app came back from the background, so the
            // lock screen opens without history; Lock with Minimize false means the user is coming
            // back from one of this screen's own screens.
            if (Minimize) {
                Intent i = new Intent(this, LockScreenActivty.class);
                i.putExtra("call", "More");
                i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
                Lock = false;
            } else {
                Minimize = true;
            }
        } else {
            Minimize = true;
        }
        // A business whose "cashDone" flag is unset downloads from the server first; when offline
        // only the error sheet shows and the list is not loaded.
        boolean ischeck = MyApplication.DA.getDataDownloadStatus("Business","cashDone",SharedPreferenceClass.getValue("business_id", "1"));
        if (!ischeck) {
            if (isOnline()) {
                getCashCategoryPaginatedByBusinessId();
            } else {
                new DataErrorBottomSheet(this, getString(R.string.no_internet_connection)).show(getSupportFragmentManager(),"DataErrorBottomSheet");
            }
        } else {
            // The background path reloads only when isChanged is set; the synchronous path reloads
            // on every resume.
            if(MyApplication.loadDataOnBG) {
                if (MyApplication.isChanged) {
                    MyApplication.isChanged = false;
                    GetDataOnExecutor();
                }
            } else {
                fetchListFromDB();
            }
        }
    }

    /**
     * Raises Lock when the whole UI is hidden and the passcode setting is "true" or fingerprint is
     * on; onResume then shows the lock screen.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String LockScreen = EnablePassCodeActivty.getPREF_PassCodeEnabled(CashRegisterActivity.this);
            boolean isFp_enable = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (LockScreen.equals("true") || isFp_enable) {
                Lock = true;
            }
        }
    }


    /**
     * Reconciles a full CashRegister snapshot with the local table on an AsyncTask background
     * thread, child by child, with the same rules as matchCashRegisterWithFirebase, then reloads
     * the list and sets cashAdded on the main thread.
     */
    public class CashSync extends AsyncTask<Void, Void, Void> {

        private DataSnapshot snapshot;

        public CashSync(DataSnapshot dSnapshot) {
            snapshot = dSnapshot;
        }

        @Override
        public Void doInBackground(Void... unused) {
            try {
                if (isCountDownload) {
                    // When counting is on, adds twice the snapshot string's length to the
                    // "cashData" counter.
                    int cashDataBytes = SharedPreferenceClass.getIntegerValue("cashData", 0);
                    cashDataBytes = cashDataBytes + (snapshot.toString().length() * 2);
                    SharedPreferenceClass.setIntegerValue("cashData", cashDataBytes);
                }
            } catch (Exception w) {
                w.printStackTrace();
            }


            String synchBusinessFBID = MyApplication.DA.getBusinessFbId(bId);

            // Nothing is reconciled when the business has no Firebase key; onPostExecute still
            // reloads and sets cashAdded.
            if (synchBusinessFBID != null) {
                if (!synchBusinessFBID.isEmpty()) {
                    for (DataSnapshot cash : snapshot.getChildren()) {

                        String cashKeyFB = cash.getKey();

                        // Children with a null or empty key are skipped.
                        if (cashKeyFB != null) {
                            if (!cashKeyFB.isEmpty()) {

                                String cashINstr = "", cashOUTstr = "", notes = "", bill = "", imageStoragePath = "";
                                String entryDate = "", createdAt = "", updatedAt = "";
                                if (cash.hasChild("cashIN")) {
                                    cashINstr = ViewUtils.getSnapshotValue(cash, "cashIN");
                                }
                                if (cash.hasChild("cashOUT")) {
                                    cashOUTstr = ViewUtils.getSnapshotValue(cash, "cashOUT");
                                }
                                if (cash.hasChild("entryDate")) {
                                    entryDate = ViewUtils.getSnapshotValue(cash, "entryDate");
                                } else {
                                    entryDate = current_date_time();
                                }
                                if (cash.hasChild("notes")) {
                                    notes = ViewUtils.getSnapshotValue(cash, "notes");
                                }
                                if (cash.hasChild("bill")) {
                                    bill = ViewUtils.getSnapshotValue(cash, "bill");
                                }
                                // Here a missing created_at defaults to the current time, whereas
                                // the single-child path defaults it to entryDate.
                                if (cash.hasChild("created_at")) {
                                    createdAt = ViewUtils.getSnapshotValue(cash, "created_at");
                                } else {
                                    createdAt = current_date_time();
                                }
                                if (cash.hasChild("updated_at")) {
                                    updatedAt = ViewUtils.getSnapshotValue(cash, "updated_at");
                                } else {
                                    updatedAt = createdAt;
                                }
                                if (cash.hasChild("ref")) {
                                    imageStoragePath = ViewUtils.getSnapshotValue(cash, "ref");
                                }
                                // Bill numbers join the notes with the "_bill_" marker.
                                if (bill != null) {
                                    if (!bill.isEmpty()) {
                                        if (notes != null) {
                                            if (!notes.isEmpty()) {
                                                notes = StringJoins.concat(notes, "_bill_", bill);
                                            } else {
                                                notes = "_bill_".concat(bill);
                                            }
                                        } else {
                                            notes = "_bill_".concat(bill);
                                        }
                                    }
                                }

                                // Local rows are found by the path built from the business key,
                                // "/CashRegister/" and the child key.
                                String FirebaseId = StringJoins.concat(synchBusinessFBID, "/CashRegister/", cashKeyFB);
                                ArrayList<CashModel> updateTransactionModels = MyApplication.DA.cashRegisterWithFB_ID(FirebaseId);
                                // update transaction
                                if (updateTransactionModels != null && updateTransactionModels.size() > 0) {

                                    try {
                                        // Delete state: pDel first, then deleted, otherwise
                                        // changeDeleteStatusOfCashEntry.
                                        if (cash.hasChild("pDel")) {
                                            MyApplication.DA.updatePermanentDeleteCashEntry(FirebaseId);
                                        } else if (cash.hasChild("deleted")) {
                                            MyApplication.DA.updateDeletedCashEntry(FirebaseId);
                                        } else {
                                            MyApplication.DA.changeDeleteStatusOfCashEntry(FirebaseId);
                                        }
                                    } catch (Exception k) {
                                        k.printStackTrace();
                                    }


                                    cashINstr = cashINstr.trim();
                                    cashINstr = cashINstr.replaceAll("[^0-9.]", "");

                                    cashOUTstr = cashOUTstr.trim();
                                    cashOUTstr = cashOUTstr.replaceAll("[^0-9.]", "");

                                    // Both amounts must survive the digit filter for any update,
                                    // and the row is rewritten only when a compared field differs,
                                    // with a null stored path compared as empty.
                                    if (!cashINstr.isEmpty() && !cashOUTstr.isEmpty()) {

                                        double cashInOld = updateTransactionModels.get(0).getCashIN();
                                        double cashOutOld = updateTransactionModels.get(0).getCashOUT();
                                        String cashIN_str = androidx.recyclerview.widget.ScreenHelpers.formatAmountReplacing(Locale.US, cashInOld, ",", "");
                                        String cashOUT_str = androidx.recyclerview.widget.ScreenHelpers.formatAmountReplacing(Locale.US, cashOutOld, ",", "");

                                        String localStoragePath = "";
                                        if (updateTransactionModels.get(0).getLocalPath() != null) {
                                            localStoragePath = updateTransactionModels.get(0).getLocalPath();
                                        }

                                        //update transaction entry only when it has modification
                                        if (!cashINstr.equals(cashIN_str) || !cashOUTstr.equals(cashOUT_str)
                                                || !notes.equals(updateTransactionModels.get(0).getDetails())
                                                || !entryDate.equals(updateTransactionModels.get(0).getEntryDate())
                                                || !imageStoragePath.equals(localStoragePath)
                                                || !createdAt.equals(updateTransactionModels.get(0).getCreated_at())
                                                || !updatedAt.equals(updateTransactionModels.get(0).getUpdated_at())) {

                                            double cashIN = Double.parseDouble(cashINstr);
                                            double cashOUT = Double.parseDouble(cashOUTstr);

                                            MyApplication.DA.updateCashEntryWithFirebase(updateTransactionModels.get(0).getId(), cashIN, cashOUT, entryDate, notes, createdAt, updatedAt, imageStoragePath);

                                        }
                                    }

                                    //part of images
                                    try {
                                        // Images follow the single-child rules: matched by storage
                                        // path, deleted ones flagged, new live ones inserted under
                                        // the local entry id.
                                        if (cash.hasChild("Images")) {
                                            ArrayList<ImageModel> imagesList = MyApplication.DA.getTrxImages(FirebaseId);
                                            for (DataSnapshot issueSnapshot : cash.child("Images").getChildren()) {

                                                String imagePath = FirebaseId + "/Images/" + issueSnapshot.getKey();
                                                String storagePath = null;
                                                if (issueSnapshot.hasChild("sPath")) {
                                                    storagePath = issueSnapshot.child("sPath").getValue().toString();
                                                }
                                                if (storagePath != null) {
                                                    if (!storagePath.isEmpty()) {
                                                        int index = -1;

                                                        for (int i = 0; i < imagesList.size(); i++) {
                                                            if (storagePath.equals(imagesList.get(i).getStorage_path())) {
                                                                index = i;
                                                                break;
                                                            }
                                                        }
                                                        if (index > -1) {                           // delete images
                                                            if (issueSnapshot.hasChild("deleted")) {
                                                                MyApplication.DA.updateTransactionImagesDelete(imagesList.get(index).getId());
                                                            }
                                                        } else {
                                                            if (!issueSnapshot.hasChild("deleted")) {
                                                                MyApplication.DA.insertTransactionImagesFromFirebase(Integer.parseInt(updateTransactionModels.get(0).getId()), storagePath, imagePath, true, createdAt);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    //add transaction
                                } else {
                                    // check deleted trans or not
                                    String pDeletion = "false";
                                    // A pDel child is never inserted; other children with both
                                    // amounts are inserted with their deleted flag.
                                    if (cash.hasChild("pDel")) {
                                        pDeletion = "true";
                                    }

                                    cashINstr = cashINstr.trim();
                                    cashINstr = cashINstr.replaceAll("[^0-9.]", "");

                                    cashOUTstr = cashOUTstr.trim();
                                    cashOUTstr = cashOUTstr.replaceAll("[^0-9.]", "");

                                    if (!cashINstr.isEmpty() && !cashOUTstr.isEmpty() && pDeletion.equals("false")) {

                                        String fbaseId = StringJoins.concat(synchBusinessFBID, "/CashRegister/", cashKeyFB);

                                        double cashIN = Double.parseDouble(cashINstr);
                                        double cashOUT = Double.parseDouble(cashOUTstr);
                                        long entry_id;
                                        if (cash.hasChild("deleted")) {
                                            entry_id = MyApplication.DA.insertCashEntriesFromFirebase(bId, entryDate, cashIN, cashOUT, notes, fbaseId, createdAt, updatedAt, imageStoragePath, true);
                                        } else {
                                            entry_id = MyApplication.DA.insertCashEntriesFromFirebase(bId, entryDate, cashIN, cashOUT, notes, fbaseId, createdAt, updatedAt, imageStoragePath, false);
                                        }

                                        // Images attach only when the insert returned a
                                        // non-negative id.
                                        if (entry_id > -1 && cash.hasChild("Images")) {
                                            Iterator iterator = BusinessUtils.getChildrenIterator(cash, "Images");
                                            while (iterator.hasNext()) {
                                                DataSnapshot i = (DataSnapshot) iterator.next();
                                                if (i.hasChild("sPath") && !i.hasChild("deleted")) {
                                                    String keyUploaded = i.getKey();

                                                    String storagePath = ViewUtils.getSnapshotValue(i, "sPath");
                                                    if (!storagePath.isEmpty()) {
                                                        String firebase_path = StringJoins.concat(fbaseId, "/Images/", keyUploaded);

                                                        try {
                                                            MyApplication.DA.insertTransactionImagesFromFirebase((int) entry_id, storagePath, firebase_path, true, createdAt);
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

                    }

                }
            }
            return null;
        }

        /**
         * Runs on the main thread after the whole snapshot is processed: the list reloads first,
         * and then cashAdded lets onChildAdded events through.
         */
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (MyApplication.loadDataOnBG) {
                GetDataOnExecutor();
            } else {
                fetchListFromDB();
            }

            cashAdded = true;
        }
    }

    // Static entry points of ActivityFocusChangeListener, CashRegisterAdListener, f.
    public static void handleApiResponse(CashRegisterActivity target, String response) {
        target.onCashCategoryResponse(response);
    }

    public static void handleCashCategoryError(CashRegisterActivity target, VolleyError error) {
        target.onCashCategoryError(error);
    }

    public static void handleTokenRefresh(CashRegisterActivity target, String val, String endUrl, String response) {
        target.onTokenRefreshResponse(val, endUrl, response);
    }

    public static void handleTokenRefreshError(CashRegisterActivity target, VolleyError error) {
        target.onTokenRefreshError(error);
    }

    public static void handleViewFocusChange(CashRegisterActivity target, View view, boolean hasFocus) {
        target.onSearchFocusChanged(view, hasFocus);
    }

    // Static entry points of CashRegisterResponseListener.
    public static void handlePaginationError(CashRegisterActivity target, String endPoint, VolleyError error) {
        target.onCashRegisterPageError(endPoint, error);
    }

    public static void handlePaginationResponse(CashRegisterActivity target, String endPoint, String response) {
        target.onCashRegisterPageResponse(endPoint, response);
    }

    public static void handleRequestError(CashRegisterActivity target, String businessId, VolleyError error) {
        target.onCashRegisterError(businessId, error);
    }

    public static void invokeGetCashRegisterPaginatedLambda(CashRegisterActivity target, String businessId, String response) {
        target.onCashRegisterResponse(businessId, response);
    }

    /**
     * These bridges forward click events to the private handlers; each one only delegates.
     */
    public static void invokeOnCreateLambda2(CashRegisterActivity activity, View view) {
        activity.onPdfClick(view);
    }

    public static void invokeOnCreateLambda3(CashRegisterActivity activity, View view) {
        activity.onSearchClear(view);
    }

    public static void invokeOnCreateLambda4(CashRegisterActivity activity, View view) {
        activity.onOpenStockManagement(view);
    }

    public static void handleOnCreateClick(CashRegisterActivity activity, View view) {
        activity.onOpenInvoice(view);
    }

    public static void invokeOnCreateLambda7(CashRegisterActivity activity, View view) {
        activity.onOpenRecycleBin(view);
    }

    public static void invokeOnCreateLambda8(CashRegisterActivity activity, View view) {
        activity.onOpenExpense(view);
    }

    /**
     * Hides the soft keyboard for the window that holds view.
     */
    private static void hideKeyBoard(CashRegisterActivity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
