package com.eldetec.digikhata.activity.inventory;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.QRCode.BarcodeActivity;
import com.eldetec.digikhata.activity.StaffBook.Fragment.FocusChangeDispatcher;
import com.eldetec.digikhata.activity.inventory.adapters.SelectItemsAdapter;
import com.eldetec.digikhata.databinding.ActivitySelectItemsBinding;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Item picker of transactions, cash, expense, bank entries and bills. Extras: "tType" ("in" or
 * "out": stock coming in or going out, which also picks cost or selling price) and "tMode" (the
 * caller's entry type, "edit" when an entry is edited). The picked items go back in
 * MyApplication.selectedItems (deselected items that already had a stock row are kept, marked
 * deleted) and their sum in MyApplication.totalSelectedAmount; the callers read them on resume.
 */
public class SelectItemsActivity extends ParentClass {
    private ActivitySelectItemsBinding b;
    private final ArrayList<ItemModel> items = new ArrayList<>();
    private SelectItemsAdapter adapter;
    private String tType = "out", tMode = "";
    private double total;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivitySelectItemsBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        if (getIntent().getStringExtra("tType") != null) tType = getIntent().getStringExtra("tType");
        if (getIntent().getStringExtra("tMode") != null) tMode = getIntent().getStringExtra("tMode");
        b.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, WrapContentLinearLayoutManager.VERTICAL, false));
        adapter = new SelectItemsAdapter(this, items, tType);
        b.recyclerView.setAdapter(adapter);
        b.etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int st, int c, int a) { }
            @Override public void afterTextChanged(Editable s) { }
            @Override
            public void onTextChanged(CharSequence s, int st, int bf, int c) {
                adapter.getFilter().filter(s);
                b.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        b.etSearch.setOnFocusChangeListener(new FocusChangeDispatcher(this, 14));
        b.linearSearch.setOnClickListener(new SelectItemsClickListener(this, 0));
        b.ivClear.setOnClickListener(new SelectItemsClickListener(this, 1));
        b.ivScan.setOnClickListener(new SelectItemsClickListener(this, 2));
        b.ibBack.setOnClickListener(v -> finish());
        b.linearAddItem.setOnClickListener(v -> startActivity(new Intent(this, AddNewItemActivity.class)));
        b.btnNext.setOnClickListener(v -> done());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Items are reloaded so one added meanwhile shows; choices made here are kept.
        ArrayList<ItemModel> keep = new ArrayList<>(items);
        items.clear();
        items.addAll(MyApplication.DA.getItemsWithSelected(MyApplication.business_id, tType, tMode));
        for (ItemModel m : items)
            for (ItemModel k : keep)
                if (k.getId().equals(m.getId())) {
                    m.setSelected(k.isSelected());
                    m.setDeleted(k.isDeleted());
                    m.setSelectedQty(k.getSelectedQty());
                    m.setRate(k.getRate());
                    m.setTotalAmount(k.getTotalAmount());
                }
        adapter.notifyDataSetChanged();
        b.linearNO.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        calculateTotal();
        String code = SharedPreferenceClass.getValue("barcodeData", "");
        if (!code.isEmpty()) {
            b.etSearch.setText(code);
            SharedPreferenceClass.setValue("barcodeData", "");
        }
    }

    /** Sum and count of the picked items, shown on the next button. */
    public void calculateTotal() {
        total = 0;
        int count = 0;
        for (ItemModel m : items)
            if (m.isSelected()) {
                total += m.getTotalAmount();
                count++;
            }
        b.btnNext.setText(count == 0 ? getString(R.string.done)
                : count + getString(R.string.items) + " • " + MyApplication.currencySymbol + new DecimalFormat("#,##0.##").format(total));
    }

    /** From QtyBottomSheet: the typed quantity for the row at position. */
    public void setQtyFromBottomSheet(double qty, int position, ItemModel model) {
        model.setSelectedQty(qty);
        model.setTotalAmount(qty * model.getRate());
        model.setSelected(true);
        model.setDeleted(false);
        adapter.notifyItemChanged(position);
        calculateTotal();
    }

    private void done() {
        ArrayList<ItemModel> picked = new ArrayList<>();
        boolean missing = false;
        for (ItemModel m : items) {
            // A picked item needs a quantity and a rate; the row shows what is missing.
            m.setSetError(m.isSelected() && m.getSelectedQty() <= 0);
            m.setSetRateError(m.isSelected() && m.getRate() <= 0);
            missing |= m.isSetError() || m.isSetRateError();
            boolean hadStock = m.getStockId() != null && !m.getStockId().isEmpty();
            if (m.isSelected() || (m.isDeleted() && hadStock)) picked.add(m);
        }
        if (missing) {
            adapter.notifyDataSetChanged();
            return;
        }
        if (MyApplication.selectedItems == null) MyApplication.selectedItems = new ArrayList<>();
        MyApplication.selectedItems.clear();
        MyApplication.selectedItems.addAll(picked);
        MyApplication.totalSelectedAmount = total;
        setResult(RESULT_OK);
        finish();
    }

    public static void focusSearchAndShowKeyboard(SelectItemsActivity a, View v) {
        a.b.etSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(a.b.etSearch, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void clearSearch(SelectItemsActivity a, View v) {
        a.b.etSearch.setText("");
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(a.b.etSearch.getWindowToken(), 0);
        a.b.etHidden.requestFocus();
    }

    /** The scanner leaves the code in "barcodeData"; onResume puts it in the search. */
    public static void openBarcodeScanner(SelectItemsActivity a, View v) {
        if (ContextCompat.checkSelfPermission(a, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            a.startActivity(new Intent(a, BarcodeActivity.class).putExtra("from", "items"));
        } else {
            ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.CAMERA}, 201);
        }
    }

    public static void showClearOnSearchFocus(SelectItemsActivity a, View v, boolean hasFocus) {
        a.b.ivClear.setVisibility(hasFocus && a.b.etSearch.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 201 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            openBarcodeScanner(this, null);
    }
}
