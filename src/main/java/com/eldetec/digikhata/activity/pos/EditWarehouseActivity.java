/*
 * Shows the business's warehouses in a list and lets the user add or rename them through
 * AddWareHouseBottomSheet, writing each change through the shared MyApplication.DA database
 * helper. onCreate must run first: it sets MyApplication.DA, loads the warehouses for
 * MyApplication.business_id into list and builds the adapter that editCat and saveCat later
 * refresh. A rename updates only the matching entry in memory, while an addition reloads the whole
 * list from the database.
 */
package com.eldetec.digikhata.activity.pos;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class EditWarehouseActivity extends ParentClass {

    private RecyclerView recyclerView;
    private EditWarehouseAdapter adapter;
    private ArrayList<CashCategoryModel> list;

    /**
     * Opens the sheet in add mode with an empty id and name.
     */
    private void onAddClick(View view) {
        new AddWareHouseBottomSheet(false, "", "").show(getSupportFragmentManager(), "AddWareHouseBottomSheet");
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Saves oldWarehouseName as the name for id, with the current time. Only when at least one row
     * changed is the in-memory item at adapterPos renamed and that single row refreshed, so a
     * failed update leaves the list as it was.
     */
    public void editCat(int adapterPos, String id, String oldWarehouseName) {
        String lastTime = current_date_time();

        long affected = MyApplication.DA.updateWarehouse(id, oldWarehouseName,lastTime);
        if (affected > 0) {
            Toast.makeText(this, "Warehouse Updated!", Toast.LENGTH_SHORT).show();

            CashCategoryModel l = list.get(adapterPos);
            l.setName(oldWarehouseName);
            list.set(adapterPos,l);
            adapter.notifyItemChanged(adapterPos);
        }

    }

    public void saveCat(String category_name){
        String lastTime = current_date_time();
        String offlineId = newOfflineId();
        // Any result other than -1 counts as success.
        long id = MyApplication.DA.insertWarehouse(MyApplication.business_id, category_name, offlineId, 0,lastTime);
        if (id != -1){
            Toast.makeText(this, "New Warehouse Added!", Toast.LENGTH_SHORT).show();

            // The list is refilled in place rather than replaced, because the adapter holds this
            // same object and must see the new rows.
            list.clear();
            list.addAll(MyApplication.DA.getWarehouse(MyApplication.business_id));
            adapter.notifyDataSetChanged();
        }
    }

    private AddWareHouseBottomSheet bottomSheet;

    public void showEditSheet(int adapterPos, String id, String oldWarehouseName) {
        // Edit mode takes the row position, the id and the current name.
        bottomSheet = new AddWareHouseBottomSheet(true, adapterPos, id, oldWarehouseName);
        bottomSheet.show(getSupportFragmentManager(), "AddWareHouseBottomSheet");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_warehouse);

        // DA is a shared static field, set here before any database call this activity makes.
        MyApplication.DA = DatabaseAssist.getInstance(EditWarehouseActivity.this);

        LinearLayout linearCreate = findViewById(R.id.linearCreate);
        ImageButton btnBack = findViewById(R.id.btnBack);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(EditWarehouseActivity.this, LinearLayoutManager.VERTICAL, false));

        list = new ArrayList<>();

        //<editor-fold desc="C L I C K.">
        linearCreate.setOnClickListener(view -> onAddClick(view));
        btnBack.setOnClickListener(view -> onBackClick(view));
        //</editor-fold>

        list = MyApplication.DA.getWarehouse(MyApplication.business_id);
        // The adapter gets the same list object that editCat and saveCat change later, so their
        // notify calls match its contents.
        adapter = new EditWarehouseAdapter(EditWarehouseActivity.this, list);
        recyclerView.setAdapter(adapter);

    }

    // Static entry points of EditWarehouseClickHandler.
    public static void onAddClick(EditWarehouseActivity target, View view) {
        // Forwards to the private handler so the add sheet can be opened with an activity
        // instance.
        target.onAddClick(view);
    }

    public static void onBackClick(EditWarehouseActivity target, View view) {
        // Forwards to the private handler, which finishes the activity.
        target.onBackClick(view);
    }
}
