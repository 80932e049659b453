package com.eldetec.digikhata.activity.bankbook;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.adapter.BankAccountReportAdapter;
import com.eldetec.digikhata.bottomSheets.ReportsFiltersBottomSheet;
import com.eldetec.digikhata.databinding.ActivityBankAccountReportBinding;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.AdManagerPDF;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Report of one bank account (extras "cId" bank id, "name", "image"): its entries between two
 * dates, searchable, with money in, money out and the balance, as a PDF to save, print or share.
 */
public class BankAccountReportActivity extends ParentClass {
    /** The rows shown; BankAccountReportAdapter's search replaces it. */
    public ArrayList<CommonModel> arrayList = new ArrayList<>();
    private final ArrayList<CommonModel> all = new ArrayList<>();
    private ActivityBankAccountReportBinding b;
    private BankAccountReportAdapter adapter;
    private ProgressDialog progressDialog;
    /** The date range (yyyy-MM-dd, empty: open); ReportsFiltersBottomSheet sets them. */
    public String startDate = "", endDate = "";
    /** The period's key that ReportsFiltersBottomSheet checks its row by; findDateFilter sets it. */
    private String reportFilter = "All";
    /** Cleared before the adapter opens an entry, so coming back does not ask for the lock. */
    public boolean Minimize = true;
    private boolean Lock, isPrint;
    private String bankId, bankName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityBankAccountReportBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        bankId = getIntent().getStringExtra("cId");
        bankName = getIntent().getStringExtra("name");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        b.name.setText(bankName);
        b.repoName.setText(bankName);
        // BankLedgerActivity passes the bank's icon as a drawable id
        b.ivThumb.setImageResource(getIntent().getIntExtra("image", R.drawable.ic_group_1));
        b.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, WrapContentLinearLayoutManager.VERTICAL, false));
        b.backB.setOnClickListener(v -> finish());
        b.linearStart.setOnClickListener(v -> chooseDateRange());
        b.linearEnd.setOnClickListener(v -> chooseDateRange());
        b.rlSpinner.setOnClickListener(v -> new ReportsFiltersBottomSheet(this, reportFilter)
                .show(getSupportFragmentManager(), "ReportsFiltersBottomSheet"));
        b.ibPrint.setOnClickListener(new BankAccountReportClickListener(this, 0));
        b.linearPrint.setOnClickListener(new BankAccountReportClickListener(this, 1));
        b.linearShare.setOnClickListener(new BankAccountReportClickListener(this, 2));
        b.ivClear.setOnClickListener(v -> b.etSearch.setText(""));
        b.etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int st, int c, int a) { }
            @Override public void afterTextChanged(Editable s) { }
            @Override
            public void onTextChanged(CharSequence s, int st, int bf, int c) {
                if (adapter != null) adapter.getFilter().filter(s);
                b.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        LoadData();
    }

    /** Whole history. */
    public void LoadData() {
        startDate = "";
        endDate = "";
        loadDateWiseData();
    }

    /** The entries between startDate and endDate. */
    public void loadDateWiseData() {
        all.clear();
        for (CommonModel m : MyApplication.DA.getBankReportData(bankId)) {
            String d = m.getDate() == null ? "" : m.getDate().substring(0, Math.min(10, m.getDate().length()));
            if (!startDate.isEmpty() && d.compareTo(startDate) < 0) continue;
            if (!endDate.isEmpty() && d.compareTo(endDate) > 0) continue;
            all.add(m);
        }
        arrayList = new ArrayList<>(all);
        adapter = new BankAccountReportAdapter(this, new ArrayList<>(all));
        b.recyclerView.setAdapter(adapter);
        b.linearNoTransaction.setVisibility(all.isEmpty() ? View.VISIBLE : View.GONE);
        b.tvStart.setText(startDate);
        b.tvEnd.setText(endDate);
        findDateFilter();
        calculateBalances();
    }

    /** Names the period that the dates cover, with the sheet's own bounds for each preset. */
    private void findDateFilter() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar week = Calendar.getInstance();
        week.setFirstDayOfWeek(Calendar.MONDAY);
        week.set(Calendar.DAY_OF_WEEK, week.getFirstDayOfWeek());
        week.add(Calendar.DATE, -8);
        String lastWeekFirstDate = f.format(week.getTime());
        week.add(Calendar.DATE, 6);
        int i;
        if (startDate.isEmpty() || endDate.isEmpty()) i = 0;
        else if (startDate.equals(endDate)) i = 1;
        else if (startDate.equals(lastWeekFirstDate) && endDate.equals(f.format(week.getTime()))) i = 2;
        else if (isWholeMonth(f, 0)) i = 3;
        else if (isWholeMonth(f, -1)) i = 4;
        else i = 5;
        reportFilter = new String[]{"All", "Single Day", "Last Week", "This Month", "Last Month", "Date Range"}[i];
        b.tvSpinner.setText(new int[]{R.string.All, R.string.single_day, R.string.LastW, R.string.this_month, R.string.LastM, R.string.date_range}[i]);
    }

    /** Whether the dates run from the first to the last day of the month this many months away. */
    private boolean isWholeMonth(SimpleDateFormat f, int months) {
        Calendar c = ViewUtils.createAdjustedCalendar(Calendar.MONTH, months, Calendar.DATE, 1);
        String first = f.format(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return startDate.equals(first) && endDate.equals(f.format(c.getTime()));
    }

    private void pickDate(DatePickerDialog.OnDateSetListener then) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, then, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private static String ymd(int y, int m, int d) {
        return String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d);
    }

    /** One day: both bounds set to the day picked. */
    public void singleDate() {
        pickDate((p, y, m, d) -> {
            startDate = endDate = ymd(y, m, d);
            loadDateWiseData();
        });
    }

    /** A range: the first day, then the last. */
    public void chooseDateRange() {
        pickDate((p, y, m, d) -> {
            startDate = ymd(y, m, d);
            pickDate((p2, y2, m2, d2) -> {
                endDate = ymd(y2, m2, d2);
                loadDateWiseData();
            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Lock) {
            if (Minimize) {
                Lock = false;
                startActivity(new Intent(this, LockScreenActivty.class).putExtra("call", "Report"));
            } else {
                Minimize = true;
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == TRIM_MEMORY_UI_HIDDEN && (EnablePassCodeActivty.getPREF_PassCodeEnabled(this).equals("true")
                || SharedPreferenceClass.getBooleanValue("fingerprint", false))) Lock = true;
    }

    /** Money in, money out, the balance and the entry count of the rows shown. */
    public void calculateBalances() {
        double in = 0, out = 0;
        for (CommonModel m : arrayList) {
            in += parse(m.getAmount());
            out += parse(m.getSubamount());
        }
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        b.repoggot.setText(MyApplication.currencySymbol + nf.format(in));
        b.repoggave.setText(MyApplication.currencySymbol + nf.format(out));
        b.tvBalance.setText(MyApplication.currencySymbol + nf.format(in - out));
        b.tvTrx.setText(String.valueOf(arrayList.size()));
    }

    private static double parse(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void pdf(boolean print) {
        if (arrayList.isEmpty()) return;
        isPrint = print;
        AdManagerPDF.loadAndShowAd(this, progressDialog, new BankAccountReportAdCallback(this, 0), checkAdsCriteria());
    }

    public static void handleSaveClick(BankAccountReportActivity a, View v) {
        a.pdf(false);
    }

    public static void handlePrintClick(BankAccountReportActivity a, View v) {
        a.pdf(true);
    }

    public static void handleShareClick(BankAccountReportActivity a, View v) {
        a.pdf(false);
    }

    /** After the ad: the report as HTML, made into a PDF file or sent to the printer. */
    public static void runGeneratePdf(BankAccountReportActivity a) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        StringBuilder html = new StringBuilder("<html><body><h3>").append(a.bankName).append("</h3><p>")
                .append(a.startDate).append(" - ").append(a.endDate)
                .append("</p><table border='1' cellspacing='0' cellpadding='4' width='100%'><tr><th>Date</th><th>Details</th><th>In</th><th>Out</th><th>Balance</th></tr>");
        for (CommonModel m : a.arrayList)
            html.append("<tr><td>").append(m.getDate()).append("</td><td>").append(m.getNotes() == null ? "" : m.getNotes())
                    .append("</td><td>").append(nf.format(parse(m.getAmount()))).append("</td><td>")
                    .append(nf.format(parse(m.getSubamount()))).append("</td><td>")
                    .append(nf.format(m.getTotal_after_each_transaction())).append("</td></tr>");   // getBankReportData keeps in - out, the sign the footer shows
        html.append("</table><p>").append(a.b.tvBalance.getText()).append("</p></body></html>");
        a.makePDF(a, a.progressDialog, html.toString(), "Bank_Account_Report_", a.isPrint);
    }
}
