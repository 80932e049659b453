/*
 * Bottom sheet that lists the business's warehouses through WarehouseAdapter and offers close, add
 * and edit actions. It keeps the selected warehouse name across recreation through its saved state
 * and loads the rows once its view exists. When no rows load, it shows an empty-state panel
 * instead of the list. Add opens an AddWareHouseBottomSheet and edit opens EditWarehouseActivity;
 * both then dismiss this sheet.
 */
package com.eldetec.digikhata.activity.pos;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class WarehouseBottomSheet extends BottomSheetDialogFragment {
    private ImageView ivClose;
    private RecyclerView recyclerView;
    private WarehouseAdapter adapter;
    private LinearLayout linearAdd;
    private LinearLayout linearEdit;
    private LinearLayout linearNO;

    /**
     * Name of the row to show as checked. Null leaves every row unchecked.
     */
    private String selected;

    /**
     * The framework recreates fragments through the public no-argument constructor, so it must
     * stay. selected then comes back from the saved Bundle.
     */
    public WarehouseBottomSheet() {
    }

    public WarehouseBottomSheet(String selected) {
        this.selected = selected;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores only on recreation. On first creation the value from the constructor is
            // kept.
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
        return inflater.inflate(R.layout.warehouse_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Starts empty, so a failure in either call below still leaves a list to size-check.
        ArrayList<CashCategoryModel> arrayList = new ArrayList<>();
        try {
            MyApplication.DA.createWarehouseTable();
            // Both calls share one try. An exception from either is printed, and the sheet falls
            // to the empty state.
            arrayList = MyApplication.DA.getWarehouse(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ivClose = v.findViewById(R.id.ivClose);
        recyclerView = v.findViewById(R.id.recyclerView);
        linearAdd = v.findViewById(R.id.linearAdd);
        linearEdit = v.findViewById(R.id.linearEdit);
        linearNO = v.findViewById(R.id.linearNO);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));

        // With no rows the adapter is never set and the edit action is hidden. The add action
        // stays available.
        if (arrayList.size() == 0) {
            linearNO.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            linearEdit.setVisibility(View.GONE);
        } else {
            // The sheet passes itself so the adapter can dismiss it once a row is chosen.
            adapter = new WarehouseAdapter(requireActivity(), arrayList, selected, this);
            recyclerView.setAdapter(adapter);
        }

        ivClose.setOnClickListener(view -> handleCloseClick(view));

        linearAdd.setOnClickListener(view -> handleAddClick(view));

        linearEdit.setOnClickListener(view -> handleEditClick(view));
    }

    private void handleCloseClick(View view) {
        dismiss();
    }

    private void handleAddClick(View view) {
        // getParentFragmentManager is called before dismiss, while this sheet is still attached.
        // The new sheet is opened with false and two empty strings.
        AddWareHouseBottomSheet addWareHouseBottomSheet = new AddWareHouseBottomSheet(false, "", "");
        addWareHouseBottomSheet.show(getParentFragmentManager(), "AddWareHouseBottomSheet");
        dismiss();
    }

    private void handleEditClick(View view) {
        Intent intent = new Intent(requireActivity(), EditWarehouseActivity.class);
        // The activity starts first and the sheet closes afterwards, because requireActivity needs
        // the sheet to still be attached.
        startActivity(intent);
        dismiss();
    }

    // Static entry points of WarehouseClickListener.
    public static void onFirstViewClick(WarehouseBottomSheet target, View view) {
        // Static forwarders let a shared listener class reach the private handlers; each one just
        // calls the matching handler on target.
        target.handleCloseClick(view);
    }

    public static void onSecondViewClick(WarehouseBottomSheet target, View view) {
        target.handleAddClick(view);
    }

    public static void onThirdViewClick(WarehouseBottomSheet target, View view) {
        target.handleEditClick(view);
    }
}
