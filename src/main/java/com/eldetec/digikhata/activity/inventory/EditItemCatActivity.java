/*
 * Lists the item categories of the current business and lets the user add or rename them through
 * AddItemCatBottomSheet. onCreate loads the rows from MyApplication.DA for
 * MyApplication.business_id, binds them to EditItemCatAdapter and wires the create and back views
 * to EditItemCatClickListener. showEditSheet opens the sheet in edit mode, while saveCat and
 * editCat write to the database and refresh the list. saveCat reloads every row and swaps in a new
 * adapter; editCat changes one row in place.
 */
package com.eldetec.digikhata.activity.inventory;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.adapter.EditItemCatAdapter;
import com.eldetec.digikhata.bottomSheets.AddItemCatBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class EditItemCatActivity extends ParentClass {

    /**
     * Holds the rows the current adapter shows; editCat indexes it by adapter position, so saveCat
     * replaces the list and the adapter together to keep them matched.
     */
    private ArrayList<CashCategoryModel> list;

    /**
     * Set only by showEditSheet; the add sheet is not kept.
     */
    private AddItemCatBottomSheet bottomSheet;

    private EditItemCatAdapter adapter;

    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_item_category);

        MyApplication.DA = DatabaseAssist.getInstance(this);

        LinearLayout linearCreate = findViewById(R.id.linearCreate);
        ImageButton btnBack = findViewById(R.id.btnBack);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(EditItemCatActivity.this, LinearLayoutManager.VERTICAL, false));

        list = new ArrayList<>();

        linearCreate.setOnClickListener(new EditItemCatClickListener(this, 0));
        btnBack.setOnClickListener(new EditItemCatClickListener(this, 1));
        list = MyApplication.DA.getItemCategories(MyApplication.business_id);
        adapter = new EditItemCatAdapter(EditItemCatActivity.this, list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Uses the three-argument sheet constructor with false and two empty strings, whereas
     * showEditSheet passes true along with the row's id, name and uid.
     */
    private void openAddCategorySheet(View v) {
        new AddItemCatBottomSheet(false,
                "",
                "").show(getSupportFragmentManager(), "AddItemCatBottomSheet");
    }

    private void finishScreen(View v) {
        finish();
    }

    public void showEditSheet(int id, String name, String uid) {
        bottomSheet = new AddItemCatBottomSheet(true, id, name, uid);
        bottomSheet.show(getSupportFragmentManager(), "AddItemCatBottomSheet");
    }

    public void saveCat(String name) {
        // The uid is generated locally before the insert, and editCat later updates the row by
        // this key.
        String uid = newOfflineId();
        long id = MyApplication.DA.insertItemCat(MyApplication.business_id, name,uid ,current_date_time());
        // A return of -1 from insertItemCat counts as failure: no toast is shown and the list
        // stays as it was.
        if (id != -1) {
            Toast.makeText(this, "New Category Added!", Toast.LENGTH_SHORT).show();
            // Reloads from the database instead of appending, so the new row appears wherever the
            // category query orders it.
            list = MyApplication.DA.getItemCategories(MyApplication.business_id);
            adapter = new EditItemCatAdapter(EditItemCatActivity.this, list);
            recyclerView.setAdapter(adapter);
        }
    }

    public void editCat(int position, String uid, String name) {
        // The update is keyed by uid, not by position; a result of 0 rows leaves the list
        // untouched.
        int successId = MyApplication.DA.updateItemCat(uid, name, current_date_time());
        if (successId > 0) {
            Toast.makeText(this, "Category Updated!", Toast.LENGTH_SHORT).show();
            // position must be a valid index into list; for position 2 the third model is renamed
            // and only that row is redrawn.
            CashCategoryModel updatedModel = list.get(position);
            updatedModel.setName(name);
            list.set(position, updatedModel);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Static forwarder that lets code outside the class reach the private openAddCategorySheet.
     */
    public static void openAddCategorySheet(EditItemCatActivity editItemCatActivity, View v) {
        editItemCatActivity.openAddCategorySheet(v);
    }

    /**
     * Static forwarder that lets code outside the class reach the private finishScreen.
     */
    public static void finishScreen(EditItemCatActivity editItemCatActivity, View v) {
        editItemCatActivity.finishScreen(v);
    }

    // Static entry points of EditItemCatClickListener (kind 0 add category, other back).
    public static void onAddCategoryClick(EditItemCatActivity activity, View v) {
        activity.openAddCategorySheet(v);
    }

    public static void onBackClick(EditItemCatActivity activity, View v) {
        activity.finishScreen(v);
    }
}
