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
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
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

/**
 * Shows the cash register of business bId for selectedDate. Entries come from the local database,
 * with a Firebase listener matching remote changes against them.
 */
public class CashRegisterActivity extends ParentClass {

    private static final int PERMISSION_REQUEST_CODE = 200;
    private TextView tvInTotal, tvOutTotal, tvBalance, tvTodayBalance, tvCount, tv_count, tvDate, tvTodayDate;
    private LinearLayout linearProgress, rl_top, linearno;

    private RelativeLayout rl_selection, rlOlderEntries;
    private LinearLayout linearNoEntry, linearArrow;
    private LinearLayout btnIn, btnOut;
    RelativeLayout linearSearch;
    private EditText etSearch;

    private RecyclerView recyclerView;//for cash register
    private ArrayList<CashModel> arrayList;
    private ArrayList<CashModel> recyclerList;
    private CashRegisterAdapter adapter;

    private RelativeLayout vLayer;
    private boolean withDetails = false;
    private boolean searchEnabled = false;
    private boolean isMultiSelect = false;
    private ArrayList<CashModel> selectedList;
    private List<String> selectedIds;
    public ArrayList<ItemModel> selectedItems;
    public boolean Minimize = true, Lock = false;
    private boolean cashAdded = false;
    private ImageButton ibPDF;
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Button btnSelect;
    //download from firebase
    private DatabaseReference reference;
    private ChildEventListener childEventListener;
    private CashSync cashSync;
    private boolean isCountDownload;
    private Button btnRestore;
    private ImageView ivAnimation;
    private Animation anim_top_to_bottom;
    private SurveyBottomSheet surveyBottomSheet;
    private ImageButton ibInfo, ibClear;
    private ImageView ivClear;
    private Button btnTutorial;
    private RelativeLayout rlHead;
    ProgressDialog progressDialog;
    private String s = "";

    /**
     * Reloads through onResume only when the broadcast carries refresh=true and this screen is
     * marked current. isChanged is set first so onResume sees that data changed.
     */
    private BroadcastReceiver migrationDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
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

    private String bId = "";
    private String from = "";
    private String selectedDate = "";

    /**
     * Deletes the given entries straight away; no confirmation step runs here.
     */
    private void DeleteConfirmDialog(final ArrayList<CashModel> list) {
        deleteTrans(list);
    }

    /**
     * Closes both progress indicators, then shows the generic error sheet. Any exception, such as
     * a null progressDialog, is printed and swallowed.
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
     * Synchronous reload on the calling thread. arrayList is replaced by the query result and
     * reversed from database order.
     */
    private void fetchListFromDB() {
        try {
            String date = selectedDate;

            arrayList.clear();
            arrayList = MyApplication.DA.getCashRegisterEntries(bId, date);
            Collections.reverse(arrayList);
            setTotals();

            // The adapter holds recyclerList itself, so it is refilled in place rather than
            // reassigned; notifyDataSetChanged then sees the new rows.
            recyclerList.clear();
            recyclerList.addAll(arrayList);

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
     * Returns without attaching anything when there is no phone number, no connection, or no
     * Firebase id for the business.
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

            // onChildAdded fires once for every existing child when the listener attaches. Those
            // calls are ignored while cashAdded is false, because the single-value read below
            // handles existing children in one pass.
            cashAdded = false;

            reference = ViewUtils.childPath(
                    FirebaseDatabase.getInstance().getReference("Users"),
                    MyApplication.phone_without_plus,
                    "Business",
                    businessFbId,
                    "CashRegister");

            childEventListener = new ChildEventListener() {
                @Override
                public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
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
                            // Adds the length of the snapshot's string form to the "cashChildData"
                            // counter. This is a character count, not a byte count.
                            if (isCountDownload) {
                                SharedPreferenceClass.setIntegerValue("cashChildData",
                                        SharedPreferenceClass.getIntegerValue("cashChildData", 0) + snapshot.toString().length());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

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

            reference.addChildEventListener(childEventListener);

            DatabaseReference ref = ViewUtils.childPath(
                    FirebaseDatabase.getInstance().getReference("Users"),
                    MyApplication.phone_without_plus,
                    "Business",
                    businessFbId,
                    "CashRegister");

            // One-off read of the whole CashRegister node. When the node is missing, cashAdded is
            // set true here so later additions get matched. If the read is cancelled, cashAdded
            // stays false.
            ref.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    ref.removeEventListener(this);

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
     * Builds the list on the executor and posts the result to the UI thread. The progress bar
     * stays visible until that post runs.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Duplicates are removed before reading so the totals below do not count them
                    // twice.
                    if (SharedPreferenceClass.getBooleanValue("removeDuplicates", false)) {
                        MyApplication.DA.deleteDuplicateCash();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                arrayList.clear();

                Cursor allTodayItems = MyApplication.DA.getCashRegisterEntriesBG(bId, selectedDate);
                if (allTodayItems != null) {
                    if (allTodayItems.getCount() > 0) {
                        DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        DateFormat sdf2 = new SimpleDateFormat("hh:mm aa", Locale.US);

                        ArrayList<String> images = new ArrayList<>();
                        try {
                            images = MyApplication.DA.getBusinessImages(MyApplication.DA.getBusinessFbId(MyApplication.business_id));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // tillDate is yesterday's yyyy-MM-dd plus " 23:59:59", taken from the
                        // device clock, not from selectedDate. prev_balance therefore covers
                        // everything up to the end of yesterday.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        Calendar cal = Calendar.getInstance();
                        cal.add(Calendar.DATE, -1);
                        String tillDate = sdf.format(cal.getTime()) + " 23:59:59";

                        double prev_balance = MyApplication.DA.getBalanceTillDate(bId, tillDate);
                        Date date;
                        String date_final;

                        double outTotal = 0;
                        double inTotal = 0;
                        while (allTodayItems.moveToNext()) {
                            CashModel cashModel = new CashModel();

                            String entry_date = allTodayItems.getString(allTodayItems.getColumnIndexOrThrow("entryDate"));
                            double cashIN = allTodayItems.getDouble(allTodayItems.getColumnIndexOrThrow("cashIN"));
                            double cashOUT = allTodayItems.getDouble(allTodayItems.getColumnIndexOrThrow("cashOUT"));

                            cashModel.setCashIN(cashIN);
                            cashModel.setCashOUT(cashOUT);

                            // Running totals advance for every cursor row, including rows later
                            // dropped by the date check. A shown row can therefore carry totals
                            // from earlier rows that are not shown.
                            inTotal += cashIN;
                            outTotal += cashOUT;
                            // Balance rises with cash out and falls with cash in. For example,
                            // prev_balance 100, in 30, out 50 gives 120.
                            prev_balance = prev_balance + cashOUT - cashIN;

                            cashModel.setTotalCashIN(inTotal);
                            cashModel.setTotalCashOUT(outTotal);

                            cashModel.setBalance(prev_balance);
                            // Daily balance uses the same sign convention over the rows read so
                            // far. For example, out totals 80 and in totals 30 give 50.
                            cashModel.setDailyBalance(outTotal - inTotal);
                            // selectedDate must be at least 10 characters (yyyy-MM-dd). A shorter
                            // value throws outside any try, so the UI update never runs. Only rows
                            // whose entryDate contains that day are kept.
                            if (entry_date.contains(selectedDate.substring(0, 10))) {
                                cashModel.setId(allTodayItems.getString(allTodayItems.getColumnIndexOrThrow("id")));

                                cashModel.setDetails(allTodayItems.getString(allTodayItems.getColumnIndexOrThrow("details")));
                                cashModel.setCreated_at(allTodayItems.getString(allTodayItems.getColumnIndexOrThrow("created_at")));

                                String localPath = allTodayItems.getString(allTodayItems.getColumnIndexOrThrow("local_path"));
                                String fbId = allTodayItems.getString(allTodayItems.getColumnIndexOrThrow("fb_id"));

                                if (cashIN > 0) {
                                    // US grouping, so 1234.5 becomes "1,234.5". Zero or negative
                                    // amounts show as blank.
                                    cashModel.setFormattedCashIN(NumberFormat.getNumberInstance(Locale.US).format(cashIN));
                                } else {
                                    cashModel.setFormattedCashIN("");
                                }

                                if (cashOUT > 0) {
                                    cashModel.setFormattedCashOUT(NumberFormat.getNumberInstance(Locale.US).format(cashOUT));
                                } else {
                                    cashModel.setFormattedCashOUT("");
                                }

                                // "yyyy-MM-dd HH:mm:ss" is shown as "hh:mm aa", so "14:05:00"
                                // becomes "02:05 PM". Any other format is shown raw.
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
                                // The model keeps the original (possibly null) path; only the
                                // local copy becomes "" for the checks below.
                                if (localPath == null) {
                                    localPath = "";
                                }
                                // imagesCount becomes 1 when any business image URL contains fbId,
                                // or the non-empty localPath. A null fbId throws inside the loop;
                                // this is caught, and the column value stays.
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
                                // "_bill_" separates details from a bill reference, overriding the
                                // details set above. "Rent_bill_42" gives details "Rent" and bill
                                // "42". "_bill_42" gives empty details and bill "42". "Rent_bill_"
                                // splits to one part, giving details "Rent" and an empty bill.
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
                                // Name and status default to empty so branches that find nothing
                                // leave them blank.
                                cashModel.setName("");
                                cashModel.setStatus("");
                                try {
                                    if (localPath.isEmpty()) {
                                        cashModel.setName("");
                                    } else {
                                        // The path kind is picked by the first substring that
                                        // matches, in the order Transactions, Stock, Invoices,
                                        // Entries.
                                        if (localPath.contains("Transactions")) {
                                            try {
                                                // The client is looked up by the part of the path
                                                // before "/Transactions/".
                                                Cursor getClient = MyApplication.DA.getClientFromTrxFbId(localPath.split("/Transactions/")[0]);
                                                if (getClient != null && getClient.getCount() > 0) {
                                                    getClient.moveToFirst();
                                                    String client_type = getClient.getString(getClient.getColumnIndexOrThrow("type"));
                                                    String client_name = getClient.getString(getClient.getColumnIndexOrThrow("name"));
                                                    String client_phone = getClient.getString(getClient.getColumnIndexOrThrow("phone"));
                                                    // Type "2" marks a bank. The row then shows the
                                                    // client's phone, and the icon is chosen from the
                                                    // client's name.
                                                    if (client_type.equals("2")) {
                                                        cashModel.setBank(true);
                                                        cashModel.setName(client_phone);
                                                        cashModel.setImageResource(getBankIcon(client_name));
                                                    } else {
                                                        cashModel.setBank(false);
                                                        cashModel.setName(client_name);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (localPath.contains("Stock")) {
                                            // stock entries carry no name
                                        } else if (localPath.contains("Invoices")) {
                                            Cursor getBill = MyApplication.DA.getBillFromFbId(localPath);
                                            if (getBill != null && getBill.getCount() > 0) {
                                                getBill.moveToFirst();
                                                String customer_id = getBill.getString(getBill.getColumnIndexOrThrow("id"));
                                                String db_status = getBill.getString(getBill.getColumnIndexOrThrow("status"));
                                                cashModel.setCustomer_id(customer_id);
                                                cashModel.setStatus(nullStringToEmpty(db_status));
                                            }
                                        } else if (localPath.contains("Entries")) {
                                            // Takes the third "/" segment, so "a/b/c/d" gives "c".
                                            // A path with fewer segments throws and skips the item
                                            // count as well.
                                            Cursor getExpense = MyApplication.DA.getExpenseFromTrxFbId(localPath.split("/")[2]);
                                            if (getExpense != null && getExpense.getCount() > 0) {
                                                getExpense.moveToFirst();
                                                String name = getExpense.getString(getExpense.getColumnIndexOrThrow("name"));
                                                cashModel.setBank(true);
                                                cashModel.setName(name);
                                                cashModel.setImageResource(R.drawable.ic_exxpense);
                                            }
                                        }

                                        // Item count is looked up by fbId first, then by localPath
                                        // when that gives zero or less. It is only computed when
                                        // localPath is non-empty.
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
                                    // An empty or missing catId leaves the category as "".
                                    String catId = allTodayItems.getString(allTodayItems.getColumnIndexOrThrow("catId"));

                                    if (catId != null && !catId.isEmpty()) {
                                        String catName = MyApplication.DA.getCashCatName(catId);

                                        cashModel.setCategory(catName);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                arrayList.add(cashModel);
                            }
                        }

                        // Reversed from cursor order after filtering, matching the order used by
                        // fetchListFromDB.
                        Collections.reverse(arrayList);
                    }
                    allTodayItems.close();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTotals();
                        recyclerList.clear();
                        recyclerList.addAll(arrayList);

                        if (adapter == null) {
                            adapter = new CashRegisterAdapter(CashRegisterActivity.this, recyclerList);
                            recyclerView.setAdapter(adapter);
                        } else
                            adapter.notifyDataSetChanged();

                        vLayer.setVisibility(View.GONE);
                        linearProgress.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Renders report HTML off-screen, then turns it into a PDF once the page has loaded. The Urdu
     * layout is used when the saved language contains "ur". The asset base URL lets relative
     * references in the HTML load from app assets.
     */
    private void doWebViewPrint() {
        progressDialog.show();
        WebView webView = new WebView(getApplicationContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                createWebPrintJob(view);
            }
        });

        String language = SharedPreferenceClass.getValue("language", "");
        if (language.contains("ur")) {
            webView.loadDataWithBaseURL("file:///android_asset/", urduPrint(), "text/HTML", "UTF-8", null);
        }else {
            webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        }
    }

    private void createWebPrintJob(WebView webView) {
        try {
            String jobName = getString(R.string.app_name) + " Document";

            // A4 at 600x600 dpi with no minimum margins.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            // App-specific documents folder, created on first use. The file name carries the
            // current millisecond time so each report gets a new file.
            File docFolder = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");

            if (!docFolder.exists()) {
                docFolder.mkdirs();
            }

            pdfPrint pdfWriter = new pdfPrint(attributes, this);
            PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter(jobName);
            String fileName = "Cash_Report_" + String.valueOf(System.currentTimeMillis()) + ".pdf";

            pdfWriter.printNew(adapter, docFolder, fileName, this.getCacheDir().getPath());// Save the Data to the PDF File

            // The preview opens after a fixed 3000 ms. printNew must have written the file by
            // then, because no completion signal is awaited here.
            new Handler()
                    .postDelayed(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            File file = new File(docFolder.getAbsolutePath(), fileName);
                            previewPdf(CashRegisterActivity.this, file);
                        }
                    }, 3000L);
        } catch (Exception exception) {
            // On failure the dialog shown by doWebViewPrint is closed and the exception message is
            // toasted.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(this, exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

}
