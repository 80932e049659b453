/*
 * Lists cash categories from the local database and lets the user add or rename them. onCreate
 * points the shared MyApplication.DA at the DatabaseAssist instance, loads the categories into
 * list and binds them to an EditCashCatAdapter. The add button and row edits open an
 * AddCashCatBottomSheet. saveCat and editCat write to the database and, only when it succeeds,
 * show a toast and update list before notifying the adapter. The static methods at the end let
 * outside code trigger the add and back actions on a given instance.
 */
package com.eldetec.digikhata.activity.cashRegister;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.adapter.EditCashCatAdapter;
import com.eldetec.digikhata.bottomSheets.AddCashCatBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class EditCashCatActivity extends ParentClass {

    private RecyclerView recyclerView;
    private EditCashCatAdapter adapter;
    /**
     * Holds the rows shown by adapter; saveCat and editCat change this object in place rather than
     * replacing it.
     */
    private ArrayList<CashCategoryModel> list;
    private AddCashCatBottomSheet bottomSheet;


    /*==============================================================================================
     *                                   CLICK LISTENERS
     *===============================================================================================*/

    private void showAddCatSheet(View v) {
        // Add mode passes false and two empty strings, unlike showEditSheet, which passes true
        // with the row's position, id and name.
        AddCashCatBottomSheet sheet = new AddCashCatBottomSheet(false, "", "");
        sheet.show(getSupportFragmentManager(), "AddCashCatBottomSheet");

    }

    private void closeScreen(View v){
        finish();
    }

    /*==============================================================================================
     *                                   ***** ACTIVITY LIFECYCLE METHODS *******
     *==============================================================================================*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_category);
        // This must run before getCashCategories below, since every database call in this class
        // goes through this static field.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        // CONTROLS

        final LinearLayout linearCreate = findViewById(R.id.linearCreate);
        final ImageButton btnBack = findViewById(R.id.btnBack);
        recyclerView = findViewById(R.id.recycler_view);
        WrapContentLinearLayoutManager cLayout = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(cLayout);
        list = new ArrayList<>();

        // Listeners
        //add category
        linearCreate.setOnClickListener(v -> showAddCatSheet(v));
        btnBack.setOnClickListener(v -> closeScreen(v));

        //set recyclerview
        list = MyApplication.DA.getCashCategories();
        adapter = new EditCashCatAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    /*==============================================================================================
     *                               ***** OTHER METHODS *******
     *==============================================================================================*/

    public void saveCat(String catName) {
        String offlineId = newOfflineId();
        String currentDate = current_date_time();

        final int position = MyApplication.DA.getCashCatPosition();
        long Id = MyApplication.DA.insertCashCat(catName, offlineId, position, currentDate);
        // A result of -1 leaves the screen unchanged, with no toast and no list reload.
        if (Id != -1) {
            Toast.makeText(this, "New Category Added!", Toast.LENGTH_SHORT).show();
            // The whole list is reloaded from the database instead of being appended to, so the
            // new row appears wherever getCashCategories orders it; notifyDataSetChanged is used
            // because any row may have moved.
            list.clear();
            list.addAll(MyApplication.DA.getCashCategories());
            adapter.notifyDataSetChanged();
        }
    }

    public void editCat(int position, String offlineId, String newCatName) {
        final int isUpdated = MyApplication.DA.updateCashCat(offlineId, newCatName, current_date_time());
        // Only a positive update count changes the screen; zero leaves the old name showing.
        if (isUpdated > 0) {
            Toast.makeText(this, "Category Updated!", Toast.LENGTH_SHORT).show();
            // position must be a valid index into list, or ArrayList.get throws; only this row's
            // model is renamed and redrawn, without reloading from the database.
            CashCategoryModel model = list.get(position);
            model.setName(newCatName);
            list.set(position, model);
            adapter.notifyItemChanged(position);
        }
    }

    public void showEditSheet(int position, String catId, String catName) {
        AddCashCatBottomSheet editSheet = new AddCashCatBottomSheet(true, position, catId, catName);
        bottomSheet = editSheet;
        editSheet.show(getSupportFragmentManager(), "AddCashCatBottomSheet");
    }

    // Static entry points of EditCashCatClickListener.
    public static void onAddCatClicked(EditCashCatActivity target, View v) {
        target.showAddCatSheet(v);
    }

    public static void onBackClicked(EditCashCatActivity target, View v) {
        target.closeScreen(v);
    }
}
