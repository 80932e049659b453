/*
 * Shows transaction history as four tabs, All, Success, Refund and Cancelled, each a fragment in a
 * ViewPager2 tied to a TabLayout. The title list and the fragment list are matched by index, and
 * TabConfigurator supplies each tab's title through the static setTabTitle. The back button and
 * the purchase row use TransactionHistoryClickListener kinds 0 and 1, which reach goBack and
 * openNewPayment through the static entry points.
 */
package com.eldetec.digikhata.activity.pos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.TabConfigurator;
import com.eldetec.digikhata.activity.pos.fragment.AllFragment;
import com.eldetec.digikhata.activity.pos.fragment.CancelFragment;
import com.eldetec.digikhata.activity.pos.fragment.RefundFragment;
import com.eldetec.digikhata.activity.pos.fragment.SuccessFragment;
import com.eldetec.digikhata.adapter.ViewPager2Adapter;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class TransactionHistoryActivity extends ParentClass {

    private AllFragment allFragment;
    private SuccessFragment successFragment;
    private RefundFragment refundFragment;
    private CancelFragment cancelFragment;
    /**
     * Sets the tab text from the title list at the tab's position, cast to CharSequence.
     */
    public static void applyTabTitle(ArrayList list, com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        tab.setText((CharSequence) list.get(position));
    }

    void goBack(View view) {
        finish();
    }

    /**
     * Finishes after starting the payment screen, so this history screen leaves the back stack,
     * then applies a fade transition.
     */
    void openNewPayment(View view) {
        startActivity(new Intent(this, POSPaymentActivity.class));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set and before getString reads the first tab title.
        loadLanguage();

        setContentView(R.layout.activity_transaction_history);

        ImageButton ibBack = (ImageButton) findViewById(R.id.ibBack);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        LinearLayout linearPurchase = (LinearLayout) findViewById(R.id.linearPurchase);

        allFragment = new AllFragment();
        successFragment = new SuccessFragment();
        refundFragment = new RefundFragment();
        cancelFragment = new CancelFragment();

        // Only the first title comes from resources; the rest are literals. The order must match
        // fragmentList, since both are indexed by tab position.
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.All));
        tabTitles.add("Success");
        tabTitles.add("Refund");
        tabTitles.add("Cancelled");

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(allFragment);
        fragmentList.add(successFragment);
        fragmentList.add(refundFragment);
        fragmentList.add(cancelFragment);

        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragmentList);
        viewPager.setAdapter(viewPager2Adapter);

        // attach comes after setAdapter because TabLayoutMediator needs the pager's adapter; the
        // title list and 8 are passed to TabConfigurator.
        new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator(tabTitles, 8)).attach();

        // Kind 0 is back and kind 1 starts a new payment.
        ibBack.setOnClickListener(new TransactionHistoryClickListener(this, 0));
        linearPurchase.setOnClickListener(new TransactionHistoryClickListener(this, 1));

    }

    // Static entry points of TransactionHistoryClickListener.
    public static void onBackClick(TransactionHistoryActivity target, View view) {
        target.goBack(view);
    }

    public static void onNewPaymentClick(TransactionHistoryActivity target, View view) {
        target.openNewPayment(view);
    }

    // Static entry point of TabConfigurator.
    public static void setTabTitle(ArrayList tabTitles, TabLayout.Tab tab, int position) {
        // Title lookup is by position, so the title list must have at least as many entries as the
        // pager has pages.
        tab.setText((CharSequence) tabTitles.get(position));
    }
}
