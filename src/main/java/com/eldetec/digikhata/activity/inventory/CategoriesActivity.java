/*
 * Shows a fixed list of three catalogue categories and puts a lock screen in front of it when the
 * app comes back from the background. onCreate inflates the layout, stores the database helper in
 * MyApplication.DA, builds three ItemModel rows, each from a code, a localized title and a
 * drawable, and hands them to CategoriesAdapter. onTrimMemory sets the two lock flags when a
 * passcode or fingerprint is enabled, and onResume reads them to start LockScreenActivty. onResume
 * also records the screen name and closes the activity when MyApplication.goBack is set.
 */
package com.eldetec.digikhata.activity.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.inventory.adapters.CategoriesAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;

/**
 * Activity for the various categories of the catalogue
 */
public class CategoriesActivity extends ParentClass {

    /**
     * Minimize and Lock together decide whether the next resume shows the lock screen. Both are set
     * in onTrimMemory.
     */
    private boolean Minimize = true;
    private boolean Lock = false;
    private ArrayList<ItemModel> arrayList;

    private CategoriesAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs before setContentView and before the getString calls that read the category titles.
        loadLanguage();
        setContentView(R.layout.activity_catalogue_choose_from_category);

        // Assigns the shared static MyApplication.DA; this class makes no query through it itself.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        ImageButton ibBack = findViewById(R.id.ibBack);
        recyclerView = findViewById(R.id.recyclerView);

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(CategoriesActivity.this));

        // defining data for adapter
        arrayList = new ArrayList<>();
        // Rows reach the adapter in the order they are added here, and the first argument is the
        // category code kept with each row.
        arrayList.add(new ItemModel("101", getString(R.string.KiryanaStore), R.drawable.grocery));
        arrayList.add(new ItemModel("112", getString(R.string.fruitsandvegetable), R.drawable.fruit_vegetables));
        arrayList.add(new ItemModel("117", getString(R.string.FreshChicken), R.drawable.chicken_meat));

        adapter = new CategoriesAdapter(this, arrayList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "categories";
        // The lock screen opens only when both flags are true. Launching clears Lock and Minimize;
        // onTrimMemory sets both again, so every later hide and resume locks again.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(CategoriesActivity.this, LockScreenActivty.class);
                intent.putExtra("call", "More");
                Minimize = false;
                // With FLAG_ACTIVITY_NO_HISTORY the lock screen is not kept in the back stack once
                // the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
        // Checked after the lock step, so one resume can both start the lock screen and finish
        // this activity.
        if (MyApplication.goBack) {
            finish();
        }
    }

    /* TRIM LOCK OBSERVER  */
    @Override
    public void onTrimMemory(int level) {
        // Only TRIM_MEMORY_UI_HIDDEN, which is sent when the app's whole UI goes out of view, sets
        // the lock flags; other trim levels are ignored.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String enabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(CategoriesActivity.this);
            boolean status = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            // Either the passcode setting, stored as the text true, or the fingerprint flag, which
            // defaults to false, is enough; with both off the flags keep whatever values they
            // already had.
            if (enabled.equals("true") || status) {
                Lock = true;
                Minimize = true;
            }
        }
    }
}
