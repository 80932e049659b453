package com.eldetec.digikhata.activity.pos;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.eldetec.digikhata.activity.inventory.ModelSortComparator;
import com.eldetec.digikhata.databinding.FragmentPosTrxBinding;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * POS tab "Transactions": the POS bills (Invoice rows with status "pos") between two dates,
 * searchable and sortable, with their total and a PDF of the list. A bill opens through POSTrxAdapter.
 */
public class TransactionsFragment extends Fragment {
    private FragmentPosTrxBinding b;
    private final ArrayList<ItemModel> all = new ArrayList<>();
    private final ArrayList<ItemModel> shown = new ArrayList<>();
    private POSTrxAdapter adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String startDate = "", endDate = "";
    private int sortKind = 7;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragmentPosTrxBinding.inflate(inflater, container, false);
        b.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), WrapContentLinearLayoutManager.VERTICAL, false));
        b.linearStart.setOnClickListener(new TransactionsClickListener(this, 0));
        b.linearEnd.setOnClickListener(new TransactionsClickListener(this, 1));
        b.ivClear.setOnClickListener(new TransactionsClickListener(this, 2));
        b.ibFilters.setOnClickListener(new TransactionsClickListener(this, 3));
        b.ibPDF.setOnClickListener(new TransactionsClickListener(this, 4));
        b.etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int st, int c, int a) { }
            @Override public void afterTextChanged(Editable s) { }
            @Override
            public void onTextChanged(CharSequence s, int st, int bf, int c) {
                if (adapter != null) adapter.getFilter().filter(s);
                b.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        return b.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (b == null) return;
        // Until the bills are downloaded for the business, POS downloads them (as the Sale tab does its items); the download's end resumes this tab again.
        if (!MyApplication.DA.getDataDownloadStatus("Business", "billDone", SharedPreferenceClass.getValue("business_id", "1"))) ((POSActivity) requireActivity()).checkBillDataStatus();
        else {
            ExecutorService ex = Executors.newSingleThreadExecutor();
            ex.execute(new TransactionsRunnable(this, 0));
            ex.shutdown();
        }
    }

    /** Loads the POS bills off the main thread, then shows them. */
    public static void runFirstTask(TransactionsFragment f) {
        ArrayList<ItemModel> list = new ArrayList<>();
        try (Cursor c = MyApplication.DA.getBillsPOS(MyApplication.business_id)) {
            while (c != null && c.moveToNext()) {
                ItemModel m = new ItemModel();
                m.setId(c.getString(c.getColumnIndexOrThrow("id")));
                m.setBill(c.getString(c.getColumnIndexOrThrow("bill")));
                // A bill keeps its items' total, its discount as a percentage of it and its tax, as the bill book does.
                double amount = c.getDouble(c.getColumnIndexOrThrow("amount"));
                m.setTotalAmount(amount - amount * c.getDouble(c.getColumnIndexOrThrow("discount")) / 100 + c.getDouble(c.getColumnIndexOrThrow("tax")));
                m.setEntryDate(c.getString(c.getColumnIndexOrThrow("entryDate")));
                m.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
                String details = c.getString(c.getColumnIndexOrThrow("details"));
                m.setDetails(details == null ? "" : details);
                m.setLocal_path(c.getString(c.getColumnIndexOrThrow("local_path")));
                String fbId = c.getString(c.getColumnIndexOrThrow("fbId"));
                m.setFbId(fbId);
                m.setItemCount(MyApplication.DA.getItemsCount(fbId));
                String cId = c.getString(c.getColumnIndexOrThrow("cId"));
                m.setName(cId == null || cId.isEmpty() ? "" : MyApplication.DA.getClientName(cId));
                // Paid in cash (2) or online (3), as its payment mode says; a restore brings that back, not is_paid.
                int mode = c.getInt(c.getColumnIndexOrThrow("payment_mode"));
                m.setSelected(mode == 2 || mode == 3);
                list.add(m);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        f.handler.post(() -> {
            f.all.clear();
            f.all.addAll(list);
            runSecondTask(f);
        });
    }

    /** Shows the bills of the date range in the current order, with their total. */
    public static void runSecondTask(TransactionsFragment f) {
        if (f.b == null || !f.isAdded()) return;
        f.shown.clear();
        double total = 0;
        for (ItemModel m : f.all) {
            String d = m.getEntryDate() == null ? "" : m.getEntryDate().substring(0, Math.min(10, m.getEntryDate().length()));
            if (!f.startDate.isEmpty() && d.compareTo(f.startDate) < 0) continue;
            if (!f.endDate.isEmpty() && d.compareTo(f.endDate) > 0) continue;
            f.shown.add(m);
            total += m.getTotalAmount();
        }
        Collections.sort(f.shown, new ModelSortComparator(f.sortKind));
        f.adapter = new POSTrxAdapter(f.requireActivity(), f.shown);
        f.b.recyclerView.setAdapter(f.adapter);
        if (f.b.etSearch.length() > 0) f.adapter.getFilter().filter(f.b.etSearch.getText());
        f.b.tvTotalPurchase.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(total));
        f.b.tvPurchase.setText(String.valueOf(f.shown.size()));
        f.b.linearNO.setVisibility(f.shown.isEmpty() ? View.VISIBLE : View.GONE);
        f.b.recyclerView.setVisibility(f.shown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** After a date was picked: the list is redrawn for the new range. */
    public static void runThirdTask(TransactionsFragment f) {
        f.b.tvStart.setText(f.startDate);
        f.b.tvEnd.setText(f.endDate);
        runSecondTask(f);
    }

    /** Hides the keyboard and takes the focus off the search. */
    public static void runFourthTask(TransactionsFragment f) {
        InputMethodManager imm = (InputMethodManager) f.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(f.b.etSearch.getWindowToken(), 0);
        f.b.etHidden.requestFocus();
    }

    private void pickDate(int which) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(requireActivity(), new DatePickerListener(this, which),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private static String ymd(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }

    public static void onFirstDatePicked(TransactionsFragment f, DatePicker picker, int year, int month, int day) {
        f.startDate = ymd(year, month, day);
        f.handler.post(new TransactionsRunnable(f, 2));
    }

    public static void onSecondDatePicked(TransactionsFragment f, DatePicker picker, int year, int month, int day) {
        f.endDate = ymd(year, month, day);
        f.handler.post(new TransactionsRunnable(f, 2));
    }

    public static void onFirstViewClick(TransactionsFragment f, View v) {
        f.pickDate(0);
    }

    public static void onSecondViewClick(TransactionsFragment f, View v) {
        f.pickDate(1);
    }

    public static void onThirdViewClick(TransactionsFragment f, View v) {
        f.b.etSearch.setText("");
        f.handler.post(new TransactionsRunnable(f, 3));
    }

    /** Sort: latest, name A-Z, name Z-A, amount high-low, items high-low, items low-high, amount low-high, bill date. */
    public static void onFourthViewClick(TransactionsFragment f, View v) {
        String[] names = {"Latest", "Name A-Z", "Name Z-A", "Amount: high to low", "Items: most first",
                "Items: fewest first", "Amount: low to high", "Bill date"};
        new AlertDialog.Builder(f.requireActivity()).setItems(names, (d, which) -> {
            f.sortKind = 7 + which;
            runSecondTask(f);
        }).show();
    }

    /** PDF of the bills shown. */
    public static void onFifthViewClick(TransactionsFragment f, View v) {
        if (f.shown.isEmpty()) return;
        StringBuilder html = new StringBuilder("<html><body><h3>").append(MyApplication.businessName == null ? "" : MyApplication.businessName)
                .append("</h3><table border='1' cellspacing='0' cellpadding='4' width='100%'><tr><th>Bill #</th><th>Date</th><th>Customer</th><th>Items</th><th>Amount</th></tr>");
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        for (ItemModel m : f.shown)
            html.append("<tr><td>").append(m.getBill()).append("</td><td>").append(m.getEntryDate()).append("</td><td>")
                    .append(m.getName() == null ? "" : m.getName()).append("</td><td>").append(m.getItemCount())
                    .append("</td><td>").append(nf.format(m.getTotalAmount())).append("</td></tr>");
        html.append("</table><p>Total: ").append(f.b.tvTotalPurchase.getText()).append("</p></body></html>");
        ParentClass activity = (ParentClass) f.requireActivity();
        activity.makePDF(activity, new ProgressDialog(activity), html.toString(), "POS_Transactions", false);
    }

    private static int cmp(String a, String b) {
        return (a == null ? "" : a).compareTo(b == null ? "" : b);
    }

    public static int compareByUpdatedAt(ItemModel a, ItemModel b) {
        return cmp(b.getUpdated_at(), a.getUpdated_at());
    }

    public static int compareByNameAsc(ItemModel a, ItemModel b) {
        return cmp(lower(a.getName()), lower(b.getName()));
    }

    public static int compareByNameDesc(ItemModel a, ItemModel b) {
        return compareByNameAsc(b, a);
    }

    public static int compareByTotalDesc(ItemModel a, ItemModel b) {
        return Double.compare(b.getTotalAmount(), a.getTotalAmount());
    }

    public static int compareByQtyDesc(ItemModel a, ItemModel b) {
        return Integer.compare(b.getItemCount(), a.getItemCount());
    }

    public static int compareByQtyAsc(ItemModel a, ItemModel b) {
        return Integer.compare(a.getItemCount(), b.getItemCount());
    }

    public static int compareByTotalAsc(ItemModel a, ItemModel b) {
        return Double.compare(a.getTotalAmount(), b.getTotalAmount());
    }

    public static int compareByEntryDateDesc(ItemModel a, ItemModel b) {
        return cmp(b.getEntryDate(), a.getEntryDate());
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase();
    }
}
