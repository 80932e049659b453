/*
 * Hosts the 1Bill screen, which has two swipeable tabs, a back button and a help dialog. onCreate
 * sets up shared preferences and the database helper and runs assignValues. It then places a fixed
 * list of two fragments in a ViewPager2 and takes the tab titles from a name list in the same
 * order. The settings button opens a new help dialog on each tap.
 */
package com.eldetec.digikhata.activity.wallet.oneBill;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.adapter.ViewPager2Adapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class OneBillHomeActivity extends ParentClass {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private OneBillFragment oneBillFragment;
    private ExistingFragment existingFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_bill_home);
        // Preferences and the shared database helper are both set before assignValues runs and
        // before either fragment is created.
        SharedPreferenceClass.getInstance(getApplicationContext());
        MyApplication.DA = DatabaseAssist.getInstance(this);
        assignValues();

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        oneBillFragment = new OneBillFragment();
        existingFragment = new ExistingFragment();
        // Titles and fragments are matched by index: position 0 is "1Bill" with OneBillFragment,
        // and position 1 is "History" with ExistingFragment.
        final ArrayList<String> names = new ArrayList<>();
        names.add("1Bill");
        names.add("History");
        final ArrayList<Fragment> fragments = new ArrayList<>();

        fragments.add(oneBillFragment);
        fragments.add(existingFragment);

        final ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild the other page.
        viewPager.setOffscreenPageLimit(2);
        // attach() links the tabs to the pager and labels each tab from names; without it the
        // TabLayout stays empty and does not follow swipes.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(names.get(position))).attach();

        final ImageButton back;
        back = findViewById(R.id.ibBack);
        // Back simply closes this activity.
        back.setOnClickListener(v -> finish());
        ImageButton ibSettings = findViewById(R.id.ibSettings);
        ibSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Dialog is built on every tap, so no dialog state carries over from an
                // earlier opening.
                Dialog dialog = new Dialog(OneBillHomeActivity.this);
                dialog.setContentView(R.layout.dialog_onebill_use);
                // The width is set after setContentView so the dialog spans the full screen width
                // and is only as tall as its content.
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView txtOk = dialog.findViewById(R.id.txtok);

                TextView tOne, tTwo, tThree, tFour, tFive, tSix;
                tOne = dialog.findViewById(R.id.tone);
                tTwo = dialog.findViewById(R.id.ttwo);
                tThree = dialog.findViewById(R.id.tthree);
                tFour = dialog.findViewById(R.id.tfour);
                tFive = dialog.findViewById(R.id.tfive);
                tSix = dialog.findViewById(R.id.tsix);

                txtOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // OK only dismisses the dialog.
                        dialog.dismiss();
                    }
                });
                //Show the dialog
                dialog.show();
            }
        });
    }
}
