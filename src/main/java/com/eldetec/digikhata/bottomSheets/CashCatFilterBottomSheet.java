/*
 * Shows a bottom sheet for filtering cash entries by entry type (all, out or in) and by cash
 * category, then hands the chosen values to the host OldEntriesActivity. onViewCreated loads the
 * business's categories, fills a horizontal list through CashCatFilterAdapter and marks the
 * starting type. The row handlers, clear and apply then share the entryType, category and catOffId
 * fields. These three values are written to the saved-instance bundle and read back in onCreate,
 * so a recreated sheet keeps the choice made so far.
 */
package com.eldetec.digikhata.bottomSheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.cashRegister.OldEntriesActivity;
import com.eldetec.digikhata.adapter.CashCatFilterAdapter;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class CashCatFilterBottomSheet extends BottomSheetDialogFragment {

    private Button btnResult;
    private ImageView ivClose;
    private RecyclerView recyclerView;
    private LinearLayout linearAll, linearOut, linearIn;
    private ArrayList<CashCategoryModel> list;
    private TextView tvNo, tvAll, tvOut, tvIn, tvClear;
    private int colorOrange, colorGray;
    private CashCatFilterAdapter adapter;
    private RadioButton  rbAll, rbOut, rbIn;
    /**
     * Public, and the adapter is given the sheet itself, so the chosen category and its id travel
     * through these fields; clearFilters resets category to "All" and applyFilters sends both to
     * the host.
     */
    public String category,catOffId;
    /**
     * An empty string stands for all types; "out" and "in" select one direction, matching the
     * three selector rows.
     */
    private String entryType;

    public CashCatFilterBottomSheet() {
    }

    public CashCatFilterBottomSheet(String entryType, String category) {
        this.entryType = entryType;
        this.category = category;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated sheet has a bundle; the values saved in onSaveInstanceState replace
        // what the no-arg constructor left unset.
        if (savedInstanceState != null) {
            entryType = savedInstanceState.getString("entryType");
            category = savedInstanceState.getString("category");
            catOffId = savedInstanceState.getString("catOffId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("entryType", entryType);
        outState.putString("category", category);
        outState.putString("catOffId", catOffId);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cash_cat_filter_bottom_sheet,container,false);
        return v;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        colorOrange = ContextCompat.getColor(requireActivity(), R.color.BtnNewOrange);
        colorGray = ContextCompat.getColor(requireActivity(), R.color.gary);

        list = new ArrayList<>();
        // If the lookup throws, list keeps the empty ArrayList made just above, so the sheet still
        // opens and shows the "no categories" text.
        try {
            list = MyApplication.DA.getCashCategoriesForFilters(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ivClose = view.findViewById(R.id.ivClose);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvClear = view.findViewById(R.id.tvClear);
        btnResult = view.findViewById(R.id.btnResult);
        tvNo = view.findViewById(R.id.tvNo);

        linearAll = view.findViewById(R.id.linearAll);
        rbAll = view.findViewById(R.id.rbAll);
        tvAll = view.findViewById(R.id.tvAll);

        linearOut = view.findViewById(R.id.linearOut);
        rbOut = view.findViewById(R.id.rbOut);
        tvOut = view.findViewById(R.id.tvOut);

        linearIn = view.findViewById(R.id.linearIn);
        rbIn = view.findViewById(R.id.rbIn);
        tvIn = view.findViewById(R.id.tvIn);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));

        // Example: a business with no cash categories gives size 0, so tvNo is shown over the
        // empty horizontal list.
        if (list.size() == 0) {
            tvNo.setVisibility(View.VISIBLE);
        }
        else {
            tvNo.setVisibility(View.GONE);
        }

        // The current category goes to the adapter so it can mark the matching item as selected
        // when the sheet opens.
        adapter = new CashCatFilterAdapter(requireActivity(), list, category,CashCatFilterBottomSheet.this);
        recyclerView.setAdapter(adapter);

        // Any other value, such as "" for all, matches neither branch and leaves the rows as the
        // layout draws them.
        if (entryType.equals("out")) {
            tvAll.setTextColor(colorGray);
            tvOut.setTextColor(colorOrange);
            tvIn.setTextColor(colorGray);
            rbAll.setChecked(false);
            rbOut.setChecked(true);
            rbIn.setChecked(false);
        }
        else if (entryType.equals("in")) {
            tvAll.setTextColor(colorGray);
            tvOut.setTextColor(colorGray);
            tvIn.setTextColor(colorOrange);
            rbAll.setChecked(false);
            rbOut.setChecked(false);
            rbIn.setChecked(true);
        }

        ivClose.setOnClickListener(v -> dismissSheet());
        linearAll.setOnClickListener(v -> selectAllType());
        linearOut.setOnClickListener(v -> selectOutType());
        linearIn.setOnClickListener(v -> selectInType());

        tvClear.setOnClickListener(v -> clearFilters());
        btnResult.setOnClickListener(v -> applyFilters());

    }


    private void dismissSheet() {
        dismiss();
    }


    /**
     * Each selector sets entryType and keeps one row orange and checked with the other two gray
     * and unchecked; the radio buttons are not grouped, so this code alone keeps them exclusive.
     */
    private void selectAllType() {
        entryType = "";
        tvAll.setTextColor(colorOrange);
        tvOut.setTextColor(colorGray);
        tvIn.setTextColor(colorGray);
        rbAll.setChecked(true);
        rbOut.setChecked(false);
        rbIn.setChecked(false);
    }

    private void selectOutType() {
        entryType = "out";
        tvAll.setTextColor(colorGray);
        tvOut.setTextColor(colorOrange);
        tvIn.setTextColor(colorGray);
        rbAll.setChecked(false);
        rbOut.setChecked(true);
        rbIn.setChecked(false);
    }

    private void selectInType() {
        entryType = "in";
        tvAll.setTextColor(colorGray);
        tvOut.setTextColor(colorGray);
        tvIn.setTextColor(colorOrange);
        rbAll.setChecked(false);
        rbOut.setChecked(false);
        rbIn.setChecked(true);
    }


    /**
     * Resets both filters to their widest values without closing the sheet; the host only sees the
     * change when the result button is pressed.
     */
    private void clearFilters() {
        entryType = "";
        category = "All";
        tvAll.setTextColor(colorOrange);
        tvOut.setTextColor(colorGray);
        tvIn.setTextColor(colorGray);
        rbAll.setChecked(true);
        rbOut.setChecked(false);
        rbIn.setChecked(false);
        // A new adapter built with category "All" redraws the list with no category marked; with
        // an empty list there is nothing to redraw.
        if(list.size() > 0){
            adapter = new CashCatFilterAdapter(requireActivity(), list, category,CashCatFilterBottomSheet.this);
            recyclerView.setAdapter(adapter);
        }
    }

    private void applyFilters() {
        // Nulls become empty strings so loadFilteredData never receives null, for example a
        // catOffId that no category click has set.
        if (entryType == null) {
            entryType = "";
        }
        if (category == null) {
            category = "";
        }
        if (catOffId == null) {
            catOffId = "";
        }
        ((OldEntriesActivity) requireActivity()).loadFilteredData(entryType, category, catOffId);
        dismiss();
    }

    // Static entry points of this screen's dispatcher listeners.
    public static void applyFilters(CashCatFilterBottomSheet a, View p1) { a.applyFilters(); }
    public static void clearFilters(CashCatFilterBottomSheet a, View p1) { a.clearFilters(); }
    public static void dismissSheet(CashCatFilterBottomSheet a, View p1) { a.dismissSheet(); }
    public static void selectAllType(CashCatFilterBottomSheet a, View p1) { a.selectAllType(); }
    public static void selectInType(CashCatFilterBottomSheet a, View p1) { a.selectInType(); }
    public static void selectOutType(CashCatFilterBottomSheet a, View p1) { a.selectOutType(); }
}
