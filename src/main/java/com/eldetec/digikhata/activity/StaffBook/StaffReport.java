/*
 * Hosts a staff report screen: on creation it records the current screen, loads the language
 * setting, wires a back button that closes the activity and fills a ViewPager2 with report
 * fragments whose tab labels come from a parallel title list. TabLayoutMediator ties the tab strip
 * to the pager, and the static configureTab lets TabConfigurator label tabs from such a title
 * list.
 */
package com.eldetec.digikhata.activity.StaffBook;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.Fragment.PaymentReport;
import com.eldetec.digikhata.activity.StaffBook.Fragment.SatffReportFragment;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.adapter.TrashViewPagerAdapter;
import com.eldetec.digikhata.adapter.ViewPager2Adapter;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class StaffReport extends ParentClass {

    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private TrashViewPagerAdapter viewPagerAdapter;

    private SatffReportFragment attandanceFragment;
    private PaymentReport paymentFragment;
    ImageButton btnBack;
    String name;
    String number;
    String aId;
    ArrayList<StaffModel> list;
    String salary;
    String working_hour;
    String JoiningDate;
    String time_period;
    String lan;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_customer);
        // Records this screen's name in the shared static MyApplication.screen field, overwriting
        // whatever the previous screen stored there.
        MyApplication.screen = "staff_report";

        lan=loadLanguage();

        list = new ArrayList<>();

        tabLayout = findViewById(R.id.tabLayout);
        btnBack = findViewById(R.id.btnBack);

        // Handle back button click
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        attandanceFragment = new SatffReportFragment(this);
        paymentFragment = new PaymentReport(this);

        viewPager = findViewById(R.id.viewPager);

        // Titles and fragments are parallel lists: the tab at position i shows title i, so each
        // fragment added needs a title at the same index, or tab setup throws
        // IndexOutOfBoundsException.
        ArrayList<String> listOfTitles = new ArrayList<>();
        listOfTitles.add(getString(R.string.payments));
        ArrayList<Fragment> listOfFragments = new ArrayList<>();
        listOfFragments.add(paymentFragment);

        // in below line we are providing
        // adapter for our view pager.
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, listOfFragments);

        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive off-screen instead of
        // recreating them on every swipe.
        viewPager.setOffscreenPageLimit(2);
        // attach() must come after setAdapter, because the mediator reads the pager's adapter to
        // build one tab per page.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                tab.setText(listOfTitles.get(position));
            }
        }).attach();
    }


    // Method for configuring tabs dynamically
    public static void configureTab(ArrayList listOfTitles, TabLayout.Tab tab, int pos) {

        tab.setText((CharSequence) listOfTitles.get(pos));
    }
}
