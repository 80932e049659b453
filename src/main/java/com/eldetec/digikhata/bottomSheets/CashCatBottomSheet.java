/*
 * Shows a bottom sheet that lists cash categories from the local database through CashCatAdapter,
 * and seeds seven default categories when the stored list comes back empty. The selected value
 * given to the constructor is passed to the adapter, and it survives re-creation through the
 * saved-instance bundle. The close, add and edit actions each dismiss the sheet. Add first shows
 * AddCashCatBottomSheet, and edit first starts EditCashCatActivity.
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
import com.eldetec.digikhata.activity.cashRegister.EditCashCatActivity;
import com.eldetec.digikhata.adapter.CashCatAdapter;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class CashCatBottomSheet  extends BottomSheetDialogFragment {
    private LinearLayout linearEdit,linearAdd;
    private RecyclerView recyclerView;
    private ImageView ivClose;
    private CashCatAdapter adapter;
    private String selected;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cash_cat_bottom_sheet, container, false);
    }

    /**
     * nextInt(999999) gives 0 to 999998, and values below 100000 are raised by 100000, so the
     * suffix always has six digits: 4321 becomes 104321. The suffix is appended to the current
     * millisecond count, for example "12345" + "104321" gives "12345104321".
     */
    private String newOfflineId() {
        int n = new Random().nextInt(999999);
        if (n < 100000) n += 100000;
        return String.valueOf(System.currentTimeMillis()) + n;
    }
    /**
     * Used when the framework re-creates the sheet; selected stays null until onCreate restores it
     * from the bundle.
     */
    public CashCatBottomSheet() {
    }

    public CashCatBottomSheet(String selected) {
        this.selected = selected;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with onSaveInstanceState below, which stores selected under the same "selected"
        // key.
        if (savedInstanceState != null) {
            selected = savedInstanceState.getString("selected");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("selected", selected);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ArrayList<CashCategoryModel> itemList= new ArrayList<>();
        // The table is created before it is read. If either call throws, itemList stays the empty
        // list built above, so the defaults are seeded.
        try {
            MyApplication.DA.createCashCategoryTable();
            itemList = MyApplication.DA.getCashCategories();
        }
        catch (Exception e){
            e.printStackTrace();
        }
            // Each default is inserted with its 1-based position, so "petrol" gets 1 and "sale"
            // gets 7. A returned id replaces the model's empty id, and a result of -1 leaves that
            // id as "".
            if (itemList.size() == 0) {
                itemList.add(new CashCategoryModel("", "petrol", newOfflineId(), ""));
                itemList.add(new CashCategoryModel("", "food", newOfflineId(), ""));
                itemList.add(new CashCategoryModel("", "salary", newOfflineId(), ""));
                itemList.add(new CashCategoryModel("", "expense", newOfflineId(), ""));
                itemList.add(new CashCategoryModel("", "cash received", newOfflineId(), ""));
                itemList.add(new CashCategoryModel("", "rent", newOfflineId(), ""));
                itemList.add(new CashCategoryModel("", "sale", newOfflineId(), ""));
                for (int i = 0; i < itemList.size(); i++) {
                    CashCategoryModel model = itemList.get(i);
                    final long dbId = MyApplication.DA.insertCashCatPreDefined(model.getName(), model.getOfflineId(), i + 1, "2024-02-28 14:35:29");
                    if (dbId != -1) {
                        model.setId("" + dbId);
                        itemList.set(i, model);
                    }
                }
                // Reversing puts the last inserted default first, so the list opens with "sale"
                // and ends with "petrol".
                Collections.reverse(itemList);
            }
        ivClose = view.findViewById(R.id.ivClose);
        recyclerView = view.findViewById(R.id.recyclerView);
        linearAdd = view.findViewById(R.id.linearAdd);
        linearEdit = view.findViewById(R.id.linearEdit);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), WrapContentLinearLayoutManager.VERTICAL, false));
        // The adapter receives this fragment as well as the list and selected, so it holds a
        // reference to this sheet.
        adapter = new CashCatAdapter(requireActivity(), itemList,selected,CashCatBottomSheet.this);
        recyclerView.setAdapter(adapter);
        ivClose.setOnClickListener(this::dismissSheet);
        linearAdd.setOnClickListener(this::showAddCategory);
        linearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), EditCashCatActivity.class);
                startActivity(intent);
                dismiss();
            }
        });
    }
    private void dismissSheet(View view) {
        dismiss();
    }
    private void showAddCategory(View view) {
        // The add sheet is shown on the parent fragment manager, so it does not depend on this
        // sheet, which is dismissed right after.
        AddCashCatBottomSheet bottomSheet = new AddCashCatBottomSheet(false, "", "");
        bottomSheet.show(getParentFragmentManager(), "AddCashCatBottomSheet");
        dismiss();
    }

    // Static entry points of CashCatClickListener.
    public static void handleCloseClick(CashCatBottomSheet a, View v) { a.dismissSheet(v); }
    public static void handleAddClick(CashCatBottomSheet a, View v) { a.showAddCategory(v); }
}
