/*
 * Shows one expense account's ledger, with its entries, running total, search, and the actions
 * that add entries, edit or delete the account, or open its report. onCreate binds the views and
 * listeners and sets MyApplication.isChanged, so the first onResume starts loadTransactions on the
 * shared executor. That method reads the account's rows, builds ExpenseModel items with cumulative
 * totals, and posts updateRecyclerList to the UI thread. updateRecyclerList fills the adapter list
 * and calls setTotal, which switches layouts, shows the total and stores it. The Minimize and Lock
 * flags decide in onResume whether the lock screen opens, and every in-app navigation clears
 * Minimize first.
 */
package com.eldetec.digikhata.activity.expense;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.inventory.EditItemActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.payments.bottomsheets.AddPaymentsBankBottomSheet;
import com.eldetec.digikhata.bottomSheets.AddExpenseBottomSheet;
import com.eldetec.digikhata.bottomSheets.RequestBottomSheet;
import com.eldetec.digikhata.bottomSheets.SurveyBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ExpenseModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.net.URI;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ExpenseLedgerActivity extends ParentClass {
    /**
     * Static, so all instances share one field; it holds the view assigned by the most recently
     * created activity.
     */
    public static RecyclerView recyclerView;
    /**
     * Request code for the CALL_PHONE permission; onRequestPermissionsResult matches it and
     * retries call() once the permission is granted.
     */
    private static final int Request_Call = 1;
    TextView txtName;
    ImageButton btm;
    private TextView txtPhone, tvStock, tvStockValue, tvOnly, tvRate, tvRedCurrency, tvGreenCurrency, tv_count;
    private Button btnRequest, btnPay, btnSelect, btnRestore;

    private RelativeLayout rlAnimation, rlHeading, linearTop, rlBalance, rlSearch, rl_selection, rl_top;
    private ImageView ivThumb, ivAnimation, ivSearch, ivClear;
    private CardView cvThumb;

    /**
     * sId comes from the "eId" extra and keys every database call here. name comes from the "name"
     * extra and feeds the toolbar label and the extras sent to other screens. cPhone starts empty.
     */
    private String name = "", cPhone = "", sId = "", storage_path = null;
    /**
     * Minimize true means the next resume counts as a return from outside the app, which with Lock
     * set opens the lock screen. searchEnabled is true while the search box owns the list's
     * filtering.
     */
    public boolean Minimize = true, Lock = false, searchEnabled = false;
    ProgressDialog progressDialog;
    private String currentMonth = "";
    private Animation anim_top_to_bottom;
    /**
     * transactionList is filled on the executor from the cursor. recyclerList is the adapter's
     * backing list and is refilled from it on the UI thread. selectedList holds rows picked in
     * multi-select mode.
     */
    private ArrayList<ExpenseModel> transactionList, recyclerList, selectedList;
    private ExpenseLedgerAdapter adapter;
    private LinearLayout linearProgress;
    private EditText etSearch, etHidden;
    private AppBarLayout appBarLayout;
    LinearLayout linearNO;
    private String lan = "";
    private SurveyBottomSheet surveyBottomSheet;
    /**
     * adLoaded keeps the banner from being requested more than once per activity instance.
     */
    private boolean isMultiSelect, adLoaded;
    private List<String> selectedIds;
    public ArrayList<ItemModel> selectedItems;

    private ViewGroup adContainer;
    private ImageButton ibClear;
    private ImageButton ibInfo;

    /*Loads the ledger entries on the executor*/
    private void GetDataOnExecutor() {
        // The spinner is shown on the UI thread before the work starts; updateRecyclerList hides
        // it after the load posts back.
        linearProgress.setVisibility(View.VISIBLE);
        // loadTransactions does the cursor read off the UI thread and posts its own UI update when
        // done.
        MyApplication.executorService.execute(() -> loadTransactions());
    }

    /**
     * A flag rather than a count: setTotal sets it to 1 when at least one entry is loaded and to 0
     * otherwise.
     */
    private int entryCount = 0;

    private void call() {

        // formatPhone from the parent class normalises cPhone; a null or empty result ends in the
        // "not valid" toast.
        String pn = formatPhone(cPhone);
        if (pn != null && !pn.isEmpty()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Without the permission, this asks for it and returns; onRequestPermissionsResult
                // calls call() again after a grant.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, Request_Call);
            } else {
                // Clearing Minimize and the screen marker keeps the return from the dialer from
                // opening the lock screen.
                Minimize = false;
                MyApplication.screen = "";
                // The "+" is added here in front of the formatted digits, e.g. "12345" becomes
                // "tel:+12345".
                String dial = "tel:+" + pn;
                // ACTION_CALL places the call at once instead of opening the dialer, which is why
                // CALL_PHONE is checked first.
                Intent intent =new Intent(Intent.ACTION_CALL, Uri.parse(dial))   ;
                startActivity(intent);
            }
        } else {
            Toast.makeText(this, "Phone number is not valid!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A value of 0 shows the empty-state layout; any other value hides it.
     */
    public void Nodata(int i) {

        if (i == 0) {
            linearNO.setVisibility(View.VISIBLE);
        } else {
            linearNO.setVisibility(View.GONE);
        }
    }


    public void editCat(String expenseId, String newName) {
        // name takes newName before the update, so it holds the new name whatever updateExpense
        // returns. The label is only refreshed when at least one row changed.
        name = newName;

        // The change is stamped with current_date_time from the parent class.
        int m = MyApplication.DA.updateExpense(expenseId, newName, current_date_time());
        if (m > 0) {

            Toast.makeText(this, "Expense Account Updated!", Toast.LENGTH_SHORT).show();

            txtName.setText(" " + name + " ");
        }
    }

    private void deleteDialog() {
        final Dialog dialog = new Dialog(this);
        // Reuses the dialog_exit layout with its message text replaced.
        dialog.setContentView(R.layout.dialog_exit);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg), btnNo = dialog.findViewById(R.id.btnNO);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        tvMsg.setText("Delete expense account?");

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String date_time = current_date_time();
                // A positive return means a row was affected; the timestamp is passed along with
                // the account id.
                int i = MyApplication.DA.deleteExpense(sId, date_time);
                if (i > 0) {
                    Toast.makeText(ExpenseLedgerActivity.this, "Expense account deleted!", Toast.LENGTH_LONG).show();
                    // After the local delete, sendClientToFirebase is called and the activity
                    // finishes, so the deleted account's ledger is no longer shown.
                    sendClientToFirebase(MyApplication.DA);
                    finish();
                } else {
                    // On failure only a toast appears and the dialog stays open.
                    Toast.makeText(ExpenseLedgerActivity.this, "not deleted!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Static entry point that rebuilds the list from the current transactionList. It touches the
     * adapter and views, so it must run on the UI thread.
     */
    public static void refreshListOnUi(ExpenseLedgerActivity activity) {
        activity.updateRecyclerList();
    }

    /**
     * Opens EditItemActivity with sId under "itemId"; Minimize is cleared so coming back does not
     * trigger the lock screen.
     */
    private void goToUserSettings() {

        MyApplication.screen = "";
        Minimize = false;
        Intent intent = new Intent(this, EditItemActivity.class);

        intent.putExtra("itemId", sId);
        startActivity(intent);

    }

    /**
     * Copies the loaded models into the adapter list in reverse order. It then re-applies the
     * search filter or creates or notifies the adapter, and refreshes the header through setTotal.
     */
    private void updateRecyclerList() {
        try {
            recyclerList.clear();
            // Reverses transactionList in place, e.g. loaded A, B, C becomes C, B, A. Each call
            // flips it again; loadTransactions refills it in cursor order before every post here.
            Collections.reverse(transactionList);
            recyclerList.addAll(transactionList);

            // While searching, the current query is run again over the new data so the visible
            // rows stay filtered.
            if (searchEnabled) {
                if (adapter != null) {
                    adapter.getFilter().filter(etSearch.getText().toString().trim());
                }
            } else {
                // The first load creates the adapter over recyclerList. Later loads mutate that
                // same list object, so notifying is enough.
                if (adapter == null) {

                    adapter = new ExpenseLedgerAdapter(ExpenseLedgerActivity.this, recyclerList);
                    recyclerView.setAdapter(adapter);

                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            setTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a caught exception, so the spinner never stays up.
        linearProgress.setVisibility(View.GONE);
    }

    /**
     * Set only when entries exist, so it keeps its previous value when the ledger becomes empty.
     */
    private double total_purchase=0.0;

    /**
     * Runs the load on the caller's thread; calling it from the UI thread does the database read
     * there.
     */
    public static void loadTransactionsInBackground(ExpenseLedgerActivity activity) {
        activity.loadTransactions();
    }

    private String unit="";

    /**
     * Builds one ExpenseModel per cursor row with cumulative amounts, marks rows whose image
     * appears in the business's cloud list, and skips consecutive rows that share an image path.
     * It then hands the result to the UI thread.
     */
    private void loadTransactions() {
        // Cleared on this worker thread; the UI thread only reads the list after the post at the
        // end.
        transactionList.clear();

        // getCount is called directly on the result, so the cursor must not be null.
        Cursor cursor = MyApplication.DA.getSingleExpenseDataBG(sId);
        if (cursor.getCount() > 0) {

            // total and balance accumulate over every row, including rows that are later skipped
            // as repeated paths.
            double amount, subAmount, total = 0, balance = 0;
            String local_path, date, pre_path = "";

            // If the lookup throws, the list stays empty and no row is marked from the cloud.
            ArrayList<String> cloudMedia = new ArrayList<>();
            try {
                String bizF = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                cloudMedia = MyApplication.DA.getBusinessImages(bizF);
            } catch (Exception e) {
                e.printStackTrace();
            }

            while (cursor.moveToNext()) {
                ExpenseModel issue = new ExpenseModel();

                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                date = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));


                issue.setId(id);
                issue.setEntryDate(date);
                issue.setLocalPath(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                issue.setStoragePath(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                issue.setImageCount(cursor.getInt(cursor.getColumnIndexOrThrow("imagesCount")));
                issue.setDetail(cursor.getString(cursor.getColumnIndexOrThrow("details")));
                issue.setBill(cursor.getString(cursor.getColumnIndexOrThrow("bill")));

                amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                subAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("subAmount"));

                issue.setAmount(amount);
                issue.setSubAmount(subAmount);

                // Running sum, e.g. amounts 100, 40 and 60 give totals 100, 140 and 200. The last
                // row carries the full sum that setTotal later shows.
                total += amount;
                issue.setTotalAmount(total);

                // Example: amount 100 with subAmount 0 gives -100; then amount 40 with subAmount
                // 50 gives -90.
                balance = balance - amount + subAmount;
                issue.setTotal_after_each_transaction(balance);

                // Sets the image count to 1 when any cloud entry contains the row's fbId, or its
                // non-empty local path; the first match ends the loop. Errors are caught, so the
                // row keeps the count read from its column.
                try {
                    String fId = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                    String local = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    if (local == null) {
                        local = "";
                    }
                    for (String cloud : cloudMedia) {
                        if (cloud.contains(fId)) {
                            issue.setImageCount(1);
                            break;
                        }
                        if (!local.isEmpty()) {
                            if (cloud.contains(local)) {
                                issue.setImageCount(1);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // A row whose non-empty path equals the last stored path is skipped. For paths A,
                // A, B the rows kept are the first A and B. Rows without a path are always added
                // and do not reset pre_path, so A, empty, A keeps only the first A and the empty
                // row.
                local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));

                if (local_path != null && !local_path.isEmpty()) {

                    if (!local_path.equals(pre_path)) {

                        try {
                            // The text before "/Transactions/" is looked up as a transaction fbId
                            // to name the client, e.g. "x/Transactions/y.jpg" looks up "x".
                            if (local_path.contains("Transactions")) {
                                String[] splitPath = local_path.split("/Transactions/");
                                String cFbId = splitPath[0];
                                String cName = MyApplication.DA.getClientNameFromTrxFbId(cFbId);
                                issue.setName(cName);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        transactionList.add(issue);
                    }
                    pre_path = local_path;
                } else {
                    //put the transaction without image
                    transactionList.add(issue);

                }

            }
        }
        // The cursor is closed before the post because nothing reads it afterwards.
        cursor.close();

        // The adapter and views are only touched on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateRecyclerList();

            }
        });
    }


    /**
     * System back just finishes and leaves Minimize unchanged, unlike the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lan = loadLanguage();
        setContentView(R.layout.activity_expense_ledger);
        // The shared database helper is refreshed from this context before any query runs.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        Intent intent = getIntent();

        sId = intent.getStringExtra("eId");
        name = intent.getStringExtra("name");

        // Makes the first onResume load the ledger.
        MyApplication.isChanged = true;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Year and month formatted with the US locale, giving a four-digit year, a dash and a
        // two-digit month.
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM", Locale.US);
        currentMonth = myFormat.format(new Date());

        ImageView call = findViewById(R.id.call);
        linearGave = findViewById(R.id.linearGave);
        recyclerView = findViewById(R.id.recycler_view);

        LinearLayout linearMain = findViewById(R.id.linearMain);
        ImageButton back = findViewById(R.id.back);
        TextView tvPurchase = findViewById(R.id.tvPurchase);
        linearClick = findViewById(R.id.linearClick);
        ivThumb = findViewById(R.id.ivThumb);
        btm = findViewById(R.id.btm);
        txtName = findViewById(R.id.txtname);
        txtPhone = findViewById(R.id.txtnumber);
        linearGot = findViewById(R.id.linearGot);
        cvThumb = findViewById(R.id.cvThumb);
        tvStock = findViewById(R.id.tvStock);
        tvStockValue = findViewById(R.id.tvStockValue);
        rlAnimation = findViewById(R.id.rlAnimation);
        ivAnimation = findViewById(R.id.ivAnimation);
        TextView tvFirst = findViewById(R.id.tvFirst);
        rlHeading = findViewById(R.id.rlHeading);
        tvOnly = findViewById(R.id.tvOnly);
        LinearLayout linearReport = findViewById(R.id.linearReport);
        linearTop = findViewById(R.id.linearTop);
        rlBalance = findViewById(R.id.rlBalance);
        btnPay = findViewById(R.id.btnPay);
        btnRequest = findViewById(R.id.btnRequest);

        tvRedCurrency = findViewById(R.id.tvRedCurrency);
        tvGreenCurrency = findViewById(R.id.tvGreenCurrency);
        tvRate = findViewById(R.id.tvRate);
        linearProgress = findViewById(R.id.linearProgress);
        etHidden = findViewById(R.id.etHidden);
        etSearch = findViewById(R.id.etSearch);
        ivSearch = findViewById(R.id.ivSearch);
        ivClear = findViewById(R.id.ivClear);
        appBarLayout = findViewById(R.id.appBarLayout);
        linearNO = findViewById(R.id.linearNO);
        rlSearch = findViewById(R.id.rlSearch);
        rl_selection = findViewById(R.id.rl_selection);
        btnRestore = findViewById(R.id.btnRestore);
        tv_count = findViewById(R.id.tv_count);
        rl_top = findViewById(R.id.rl_toolbar);
        ibClear = findViewById(R.id.ibClear);
        adContainer = findViewById(R.id.adContainer);

        // adLoaded is reset on every creation, so each new instance may request one banner.
        adLoaded = false;
        // A non-cancelable progress dialog that shows the please_wait string.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        // Leaves multi-select mode: zeroes the counter, brings back the normal toolbar, hides the
        // selection bar and restore button, empties both selection lists and redraws the rows.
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

        // These lists must exist before onResume starts the load, which fills them.
        transactionList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        selectedList = new ArrayList<>();
        // The layout manager is vertical and not reversed; newest-first order comes from reversing
        // the data instead.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));


        // Turns a null phone into "" so the later isEmpty checks can be made directly.
        if (cPhone == null || cPhone.isEmpty()) {
            cPhone = "";
        }

        // Without a stored "epAccount" value, the payment-account sheet opens first. Otherwise a
        // missing phone opens the phone dialog, and a known phone opens RequestBottomSheet with
        // the account id, name and phone.
        btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNo = SharedPreferenceClass.getValue("epAccount", "");

                if (phoneNo.isEmpty()) {
                    AddPaymentsBankBottomSheet addPaymentMobileBottomSheet = new AddPaymentsBankBottomSheet(ExpenseLedgerActivity.this);
                    addPaymentMobileBottomSheet.show(getSupportFragmentManager(), "AddPaymentsBankBottomSheet");

                } else {
                    if (cPhone == null || cPhone.isEmpty()) {
                        showPhoneDialog("request");
                    } else {
                        PaymentModel paymentModel = new PaymentModel();
                        paymentModel.setcId(sId);
                        paymentModel.setcName(name);
                        paymentModel.setcPhone(cPhone);

                        RequestBottomSheet requestBottomSheet = new RequestBottomSheet(ExpenseLedgerActivity.this, paymentModel);
                        requestBottomSheet.show(getSupportFragmentManager(), "RequestBottomSheet");
                    }
                }
            }
        });

        // Opens the same options menu as the toolbar overflow, with its setting and delete items.
        btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOptionsMenu();
            }
        });

        // Access levels "r" and "ra" are blocked; any other level opens AddExpenseBottomSheet for
        // this account id and name.
        linearClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String pick = getAccessLevel();

                if (pick.equals("r") || pick.equals("ra")) {
                    Toast.makeText(ExpenseLedgerActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {

                    AddExpenseBottomSheet addExpenseBottomSheet = new AddExpenseBottomSheet(true, sId, name);
                    addExpenseBottomSheet.show(getSupportFragmentManager(), "AddExpenseBottomSheet");
                }


            }
        });

        linearGot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Subusers need getAccessData("4"), and nothing happens here when it is false.
                // Other users are blocked only at level "r". The row is disabled before launching
                // to prevent double taps, and onResume enables it again.
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {

                    if (getAccessData("4")) {
                        linearGot.setEnabled(false);
                        MyApplication.screen = "";
                        Intent intent = new Intent(ExpenseLedgerActivity.this, StockInOutActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("itemId", sId);
                        intent.putExtra("tId", "");
                        intent.putExtra("type", "new");
                        intent.putExtra("color", "green");
                        Minimize = false;
                        startActivity(intent);
                    }

                } else {
                    if (getAccessLevel().equals("r")) {
                        Toast.makeText(ExpenseLedgerActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    } else {
                        linearGot.setEnabled(false);
                        MyApplication.screen = "";
                        Intent intent = new Intent(ExpenseLedgerActivity.this, StockInOutActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("itemId", sId);
                        intent.putExtra("tId", "");
                        intent.putExtra("type", "new");
                        intent.putExtra("color", "green");
                        Minimize = false;
                        startActivity(intent);
                    }
                }


            }
        });


        // The toolbar back clears Minimize before finishing.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Minimize = false;
                finish();
            }
        });

        linearGave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Subusers are sent to StockInOutActivity with "red" and the current
                // formattedRate. Other users go to ExpenseTrxActivity with the business id, an
                // empty "eId" for a new entry and this account as "exId".
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {

                    if (getAccessData("4")) {
                        linearGave.setEnabled(false);
                        MyApplication.screen = "";
                        Minimize = false;
                        Intent intent = new Intent(ExpenseLedgerActivity.this, StockInOutActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("itemId", sId);
                        intent.putExtra("tId", "");
                        intent.putExtra("type", "new");
                        intent.putExtra("color", "red");
                        intent.putExtra("rate", formattedRate);
                        startActivity(intent);
                    }
                } else {
                    if (getAccessLevel().equals("r")) {
                        Toast.makeText(ExpenseLedgerActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    } else {
                        linearGave.setEnabled(false);
                        MyApplication.screen = "";
                        Minimize = false;
                        Intent intent = new Intent(ExpenseLedgerActivity.this, ExpenseTrxActivity.class);
                        intent.putExtra("bId", MyApplication.business_id);
                        intent.putExtra("eId", "");
                        intent.putExtra("exId", sId);
                        intent.putExtra("name", name);
                        intent.putExtra("type", "new");
                        intent.putExtra("color", "red");
                        startActivity(intent);
                    }
                }


            }
        });

        // Opens the report screen, passing this account's id under "cId".
        linearReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.screen = "";
                Minimize = false;
                Intent intent = new Intent(ExpenseLedgerActivity.this, ExpenseLedgerReportActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("cId", sId);
                startActivity(intent);
            }
        });

        // Attaching a listener makes linearMain clickable, so it consumes taps even though the
        // handler does nothing.
        linearMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Gaining focus turns on search mode, shows the clear icon and collapses the app bar.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                searchEnabled = true;
                ivClear.setVisibility(View.VISIBLE);
                appBarLayout.setExpanded(false, true);
            }
        });

        ivSearch.setOnClickListener(view -> {
            // The field is made focusable before requestFocus, which has no effect on a view that
            // cannot take focus.
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });

        ivClear.setOnClickListener(view -> {
            etSearch.setText("");
            etSearch.clearFocus();
            // Focus moves to the hidden field so etSearch does not take it back and turn search
            // mode on again. The keyboard is then hidden using etHidden's window token.
            etHidden.requestFocus();
            appBarLayout.setExpanded(true, true);
            searchEnabled = false;
            ivClear.setVisibility(View.GONE);
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters the rows; before the first load the adapter is null and
                // typing has no effect.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Switches between the list and empty-state layouts, shows the ledger total, requests the
     * banner once, and writes the total back to the database.
     */
    private void setTotal() {
        if (transactionList.size() > 0) {
            entryCount = 1;
            tvOnly.setVisibility(View.GONE);
            linearTop.setVisibility(View.VISIBLE);
            rlHeading.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(View.VISIBLE);
            rlAnimation.setVisibility(View.GONE);

            // After the reversal, index 0 is the last row loaded, whose running total is the sum
            // of all amounts, e.g. totals 100, 140, 200 give 200.
            total_purchase = transactionList.get(0).getTotalAmount();

            // The banner is requested only when checkAdsCriteria allows it, and only once per
            // instance.
            if (checkAdsCriteria()) {
                if (!adLoaded) {
                    adLoaded = true;
                    AdManager.loadBannerAd(this, adContainer, getString(R.string.item_ledger_banner_ad));
                }
            }

        } else {
            entryCount = 0;
            // The animation is loaded and started only the first time the empty state appears in
            // this instance.
            if (anim_top_to_bottom == null) {
                anim_top_to_bottom = AnimationUtils.loadAnimation(this,
                        R.anim.top_to_bottom);
                ivAnimation.startAnimation(anim_top_to_bottom);
            }

            rlAnimation.setVisibility(View.VISIBLE);

            tvOnly.setVisibility(View.VISIBLE);
            linearTop.setVisibility(View.GONE);
            rlBalance.setVisibility(View.GONE);
            rlHeading.setVisibility(View.GONE);
            rlSearch.setVisibility(View.GONE);

        }

        // Uses US grouping, e.g. 1234.5 becomes the currency symbol followed by "1,234.5"; the
        // default number instance keeps up to three decimals.
        String vl = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(total_purchase);
        tvStock.setText(vl);

        String s = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(Math.abs(0.0));
        double s_v = Double.parseDouble(s);
        String s_value = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(s_v));
        tvStockValue.setText(s_value);

        //rate calculation
        double rate_value = 0.0;
        if (total_purchase > 0)
            rate_value = 0.0 / total_purchase;

        if (rate_value == 0) {

            ViewUtils.appendAndSetText(new StringBuilder(), MyApplication.currencySymbol, "0", tvRate);
        } else {

            formattedRate = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(Math.abs(rate_value));

            double f = Double.parseDouble(formattedRate);
            String value = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(f));

            tvRate.setText(value);
        }

        if (total_purchase > 5) {

            tvStock.setTextColor(getResources().getColor(R.color.colorGreen));
        } else if (total_purchase > 0) {

            tvStock.setTextColor(getResources().getColor(R.color.low_stock));
        } else {

            tvStock.setTextColor(getResources().getColor(R.color.colorRed));
        }


        tvStock.setTextColor(getResources().getColor(R.color.colorRed));
        tvStockValue.setTextColor(getResources().getColor(R.color.colorRed));


        /*Storing on db*/
        try {
            // Stores the total against sId; a failure is only logged.
            MyApplication.DA.updateStockValue(sId, 0.0, total_purchase);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String formattedRate="0";

    /**
     * Shows the phone entry dialog with the supplier mobile prompt; cancel dismisses it.
     */
    private void showPhoneDialog(String screen) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_phone);

        TextView txt = dialog.findViewById(R.id.txtEnter);
        EditText et = dialog.findViewById(R.id.etNumber);
        TextInputLayout til = dialog.findViewById(R.id.layout_etNumber);
        final Button btnCancel = dialog.findViewById(R.id.btnCancel);
        final Button btnSave = dialog.findViewById(R.id.btnSave);

        txt.setText(R.string.enter_supplier_mobile_number);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    @Override
    public void onResume() {

        super.onResume();
        // The goBack flag is cleared before finishing, so this screen alone consumes it.
        if (MyApplication.goBack) {

            MyApplication.goBack = false;
            finish();
        } else {

            // Enables the rows that their click handlers disabled before launching another screen.
            linearClick.setEnabled(true);
            linearGave.setEnabled(true);
            linearGot.setEnabled(true);

            MyApplication.screen = "expense_ledger";
            ViewUtils.appendAndSetText(new StringBuilder(" "), name, " ", txtName);
            // Reloads only when another screen has set isChanged; the flag is cleared first so the
            // next resume does not reload again.
            if (MyApplication.isChanged) {
                MyApplication.isChanged = false;
                GetDataOnExecutor();
            }
            // With Lock set, a resume that still counts as external (Minimize true) opens the lock
            // screen once and clears Lock. An in-app return only restores Minimize to true.
            if (Lock) {
                if (Minimize) {
                    MyApplication.screen = "";
                    Intent intent = new Intent(ExpenseLedgerActivity.this, LockScreenActivty.class);
                    intent.putExtra("call", "SingleUser");
                    startActivity(intent);
                    Lock = false;

                } else {
                    Minimize = true;
                }

            }
            // Overwrites the "expense_ledger" value set above, so the screen marker ends up as the
            // account id.
            MyApplication.screen = sId;

            try {
                //show survey dialog
                if (SharedPreferenceClass.getBooleanValue("surveyStatus", false)
                        && !SharedPreferenceClass.getBooleanValue("surveyDone", false)
                        && SharedPreferenceClass.getBooleanValue("showSurvey", false)
                        && isOnline()) {
                    try {
                        if (surveyBottomSheet == null) {
                            String bFId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                            surveyBottomSheet = new SurveyBottomSheet(ExpenseLedgerActivity.this, false,
                                    false, false, MyApplication.business_id, bFId);

                            surveyBottomSheet.show(getSupportFragmentManager(), "SurveyBottomSheet");
                            surveyBottomSheet.setCancelable(false);

                        } else {
                            if (!surveyBottomSheet.isAdded()) {
                                String bFId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                surveyBottomSheet = new SurveyBottomSheet(ExpenseLedgerActivity.this,
                                        false, false, false, MyApplication.business_id, bFId);
                                surveyBottomSheet.show(getSupportFragmentManager(), "SurveyBottomSheet");
                                surveyBottomSheet.setCancelable(false);

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            /* show survey dialog ends here*/

        }


    }

    /**
     * These rows are disabled when tapped and enabled again in onResume.
     */
    private LinearLayout linearClick, linearGave, linearGot;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.expense_menu, menu);
        try {
            SharedPreferenceClass.getValue("language", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.setting:

                // Uses the same access rule as linearClick: levels "r" and "ra" cannot open the
                // edit sheet.
                String pick = getAccessLevel();
                if (pick.equals("r") || pick.equals("ra")) {
                    Toast.makeText(ExpenseLedgerActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {

                    AddExpenseBottomSheet addExpenseBottomSheet = new AddExpenseBottomSheet(true, sId, name);
                    addExpenseBottomSheet.show(getSupportFragmentManager(), "AddExpenseBottomSheet");
                }

                return true;

            case R.id.delete:

                // Deleting needs getAccessData("6") for subusers and exactly the "rwd" level for
                // everyone else.
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (getAccessData("6")) {
                        deleteDialog();
                    }

                } else {
                    String permission = getAccessLevel();

                    if (permission.equals("rwd")) {

                        deleteDialog();
                    } else {
                        Toast.makeText(ExpenseLedgerActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    }
                }


                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 retries the call if CALL_PHONE is now granted. Request code 192 handles
        // the survey's location permission.
        if (requestCode == Request_Call) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                call();

            } else {
                Toast.makeText(this, "Permission required to call!", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 192) {
            // An empty result array, as on a cancelled request, is ignored.
            if (grantResults.length > 0) {

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    surveyBottomSheet.getSurveyDeviceLocation();
                } else {

                    // When the system gives no rationale after a denial, a dialog offers the app's
                    // settings page with request code 193; otherwise only a toast is shown.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(ExpenseLedgerActivity.this,
                            Manifest.permission.ACCESS_FINE_LOCATION)) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ExpenseLedgerActivity.this);
                        alertDialog.setTitle(R.string.req);
                        alertDialog.setCancelable(false);
                        alertDialog.setMessage(R.string.enable_location_permission);

                        alertDialog.setPositiveButton(R.string.open_settings, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getPackageName(), null));
                                ExpenseLedgerActivity.this.startActivityForResult(intent, 193);
                            }
                        });

                        alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                        AlertDialog alert = alertDialog.create();
                        alert.show();
                    } else {
                        Toast.makeText(ExpenseLedgerActivity.this, "Permission required to get location!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from settings, the location lookup is retried only if either fine or
        // coarse location is now granted. Request code 194 calls it without a check.
        if (requestCode == 193) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                surveyBottomSheet.getSurveyDeviceLocation();
            }
        }
        if (requestCode == 194) {

            surveyBottomSheet.getSurveyDeviceLocation();
        }


    }


    /**
     * Repeats btnRequest's branch for when a payment account is already stored: a missing phone
     * opens the dialog, otherwise RequestBottomSheet opens.
     */
    public void supplierRequest() {
        if (cPhone == null || cPhone.isEmpty()) {
            showPhoneDialog("request");
        } else {
            PaymentModel paymentModel = new PaymentModel();
            paymentModel.setcId(sId);
            paymentModel.setcName(name);
            paymentModel.setcPhone(cPhone);

            RequestBottomSheet requestBottomSheet = new RequestBottomSheet(ExpenseLedgerActivity.this, paymentModel);
            requestBottomSheet.show(getSupportFragmentManager(), "RequestBottomSheet");
        }
    }

    /**
     * Picks the thumbnail source: a local file when it exists and storage permission is granted,
     * else the remote storage_path through Glide. The card is hidden when neither is available or
     * the local path is "deleted".
     */
    private void loadImage() {
        Cursor cursor = MyApplication.DA.getItemImagePath(sId);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                String local_path = null;
                try {
                    local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (local_path != null && !local_path.isEmpty()) {
                        if (!local_path.equals("deleted")) {
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                local_path = local_path.replace(" ", "%20");
                                File file = new File(URI.create(local_path).getPath());

                                if (file.exists()) {
                                    ivThumb.setImageURI(Uri.parse(local_path));
                                    cvThumb.setVisibility(View.VISIBLE);
                                } else {
                                    //check the storage path
                                    if (storage_path != null && !storage_path.isEmpty()) {
                                        Glide.with(this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_box).into(ivThumb);
                                        cvThumb.setVisibility(View.VISIBLE);
                                    } else {
                                        cvThumb.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                //check the storage path
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    Glide.with(this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_box).into(ivThumb);
                                    cvThumb.setVisibility(View.VISIBLE);
                                } else {
                                    cvThumb.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            cvThumb.setVisibility(View.GONE);
                        }
                    } else {
                        //check the storage path
                        if (storage_path != null && !storage_path.isEmpty()) {
                            boolean storage = false;
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                storage = true;
                            }

                            // With no local path, a file name is built from the last 13 characters
                            // before the first ".jpg" plus ".jpg", e.g. a prefix ending
                            // "abcdefghijklm" gives "abcdefghijklm.jpg". A prefix shorter than 13
                            // characters throws and falls to the catch.
                            String[] parts = storage_path.split(".jpg");

                            if (storage) {
                                String pathOnly = parts[0];
                                String name = pathOnly.substring(pathOnly.length() - 13);
                                name += ".jpg";
                                local_path = "file:///storage/emulated/0/Digi%20Khata/" + name;

                                File file = new File(URI.create(local_path).getPath());

                                if (file.exists()) {
                                    ivThumb.setImageURI(Uri.parse(local_path));
                                    cvThumb.setVisibility(View.VISIBLE);
                                } else {
                                    Glide.with(this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_box).into(ivThumb);
                                    cvThumb.setVisibility(View.VISIBLE);
                                }

                            } else {
                                Glide.with(this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_box).into(ivThumb);
                                cvThumb.setVisibility(View.VISIBLE);
                            }

                        } else {
                            cvThumb.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {

                    // Any failure above falls back to the remote image, or hides the card when
                    // there is no storage path.
                    if (storage_path != null && !storage_path.isEmpty()) {
                        Glide.with(this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_box).into(ivThumb);
                        cvThumb.setVisibility(View.VISIBLE);
                    } else {
                        cvThumb.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Static wrappers like this one let code outside the class reach the private search helpers.
     */
    public static void showSearchKeyboard(ExpenseLedgerActivity activity, View view) {
        activity.openSearch(view);

    }

    private void openSearch(View view) {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void clearSearch(ExpenseLedgerActivity activity, View view) {
        activity.closeSearch(view);
    }

    /**
     * Same steps as the ivClear listener: clear the text, move focus to the hidden field, expand
     * the app bar and hide the keyboard.
     */
    private void closeSearch(View view) {
        etSearch.setText("");
        etSearch.clearFocus();
        etHidden.requestFocus();
        appBarLayout.setExpanded(true, true);
        searchEnabled = false;
        ivClear.setVisibility(View.GONE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void onSearchFocusChanged(ExpenseLedgerActivity activity, View view, boolean hasFocus) {
        activity.handleSearchFocus(view, hasFocus);
    }
    /**
     * Same as the etSearch focus listener; losing focus changes nothing, and only closeSearch
     * turns search mode off.
     */
    private void handleSearchFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            searchEnabled = true;
            ivClear.setVisibility(View.VISIBLE);
            appBarLayout.setExpanded(false, true);
        }
    }

}
