/*
 * Shows the business's item categories in a bottom sheet, marking the one passed in as selected,
 * with actions to add a category or open the category editor. The selected name survives
 * recreation through the saved-state bundle. onViewCreated reads categories through the shared
 * data access object for the current business, and falls back to a fixed set of names when none
 * come back. It then hands the list, the selected value and the sheet itself to ItemCatAdapter.
 * Add and Edit each open their next screen and then dismiss this sheet.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.inventory.EditItemCatActivity;
import com.eldetec.digikhata.adapter.ItemCatAdapter;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Random;

public class ItemCatBottomSheet extends BottomSheetDialogFragment {
    private RecyclerView recyclerView;
    private LinearLayout linearAdd, linearEdit;
    private ImageView ivClose;
    /**
     * Stays null when the no-argument constructor is used on first creation, and is passed to the
     * adapter as it is.
     */
    private String selected;
    private ItemCatAdapter adapter;

    public ItemCatBottomSheet() {
    }

    public ItemCatBottomSheet(String selected) {
        this.selected = selected;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            selected = savedInstanceState.getString("selected");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("selected", selected);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_cat_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ArrayList<CashCategoryModel> data = new ArrayList<>();
        // Any exception from creating the table or from the query is printed and leaves data as
        // the empty list, which then receives the defaults below.
        try {
            MyApplication.DA.createItemCategoryTable();
            data = MyApplication.DA.getItemCategories(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The defaults only fill the list shown here, with a name and empty other fields; nothing
        // in this method writes them to storage.
        if (data.isEmpty()) {
            data.add(new CashCategoryModel("", "Appliances", "", ""));
            data.add(new CashCategoryModel("", "Clothing", "", ""));
            data.add(new CashCategoryModel("", "Food", "", ""));
            data.add(new CashCategoryModel("", "Hot", "", ""));
            data.add(new CashCategoryModel("", "Mobile", "", ""));
            data.add(new CashCategoryModel("", "Retail", "", ""));
            data.add(new CashCategoryModel("", "Sale", "", ""));
        }
        ivClose = view.findViewById(R.id.ivClose);
        recyclerView = view.findViewById(R.id.recyclerView);
        linearAdd = view.findViewById(R.id.linearAdd);
        linearEdit = view.findViewById(R.id.linearEdit);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        adapter = new ItemCatAdapter(requireActivity(), data, selected, this);
        recyclerView.setAdapter(adapter);

        ivClose.setOnClickListener(this::closeSheet);
        linearAdd.setOnClickListener(this::addCategory);
        linearEdit.setOnClickListener(this::editCategory);

    }

    private void closeSheet(View view) {
        dismiss();
    }

    private void addCategory(View view) {
        // getParentFragmentManager is called before dismiss, while this sheet is still attached to
        // that manager.
        new AddItemCatBottomSheet(false, "", "").show(getParentFragmentManager(), "AddItemCatBottomSheet");
        dismiss();
    }

    private void editCategory(View view) {
        Intent intent = new Intent(requireActivity(), EditItemCatActivity.class);
        startActivity(intent);

        dismiss();
    }

    /**
     * Builds an id from the current time in milliseconds followed by six random digits.
     * nextInt(999999) gives 0 to 999998, and values below 100000 are raised by 100000, so the
     * suffix is always between 100000 and 999998. For example, a clock value of 5000 with a draw
     * of 42 gives n = 100042 and the id "5000100042".
     */
    private String newOfflineId() {
        Random rand = new Random();

        int n = rand.nextInt(999999);
        if (n < 100000) n = n + 100000;
        return String.valueOf(System.currentTimeMillis()) + n;
    }

    // Static entry points of ItemCatClickListener.
    public static void onCloseClick(ItemCatBottomSheet a, View v) { a.closeSheet(v); }
    public static void onAddClick(ItemCatBottomSheet a, View v) { a.addCategory(v); }
    public static void onEditClick(ItemCatBottomSheet a, View v) { a.editCategory(v); }
}
