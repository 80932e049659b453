/*
 * Shows deleted records in four tabs (business, customers, suppliers, entries) held in a
 * ViewPager, and handles leaving the screen and locking it. The public setters record the current
 * page in fragment and switch the top bar between normal and selection mode. The Restore, Select
 * and selection-back controls act on whichever page field matches that recorded type. onTrimMemory
 * and onResume work as a pair through Lock and Minimize to show the lock screen after the app is
 * hidden. The sync methods push restored data to Firebase through the shared database helper, and
 * only when online.
 */
package com.eldetec.digikhata.activity.recyclebin;

import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.recyclebin.fragment.BusinessFragment;
import com.eldetec.digikhata.activity.recyclebin.fragment.ClientsFragment;
import com.eldetec.digikhata.activity.recyclebin.fragment.SuppliersBinFragment;
import com.eldetec.digikhata.activity.recyclebin.fragment.TransactionsFragment;
import com.eldetec.digikhata.adapter.TrashViewPagerAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Objects;

public class RecycleBinActivity extends ParentClass {
    /**
     * Replaced in onCreate by restored pages, if any exist, so these four always point at the
     * pages the pager shows.
     */
    private BusinessFragment fragmentBusiness = new BusinessFragment();
    private ClientsFragment fragmentClient = new ClientsFragment();
    private SuppliersBinFragment fragmentSuppliers = new SuppliersBinFragment();
    private TransactionsFragment fragmentTransaction = new TransactionsFragment();
    private Button btnRestore, btnSelect;
    private TextView tv_count;
    private RelativeLayout rl_top, rl_selection;
    /**
     * Last page passed to a visibility setter. While it is null, no instanceof test matches, so
     * Restore, Select and the selection reset do nothing.
     */
    private Fragment fragment;
    /**
     * Replaced in onCreate by the "from" extra, which is null when the extra is absent; each check
     * tests for null first.
     */
    private String from = "";
    private ImageButton ibInfo;
    /**
     * onTrimMemory sets Lock when the UI is hidden and a passcode or fingerprint is enabled. With
     * Minimize true, the next onResume shows the lock screen and clears Lock, so every later hide
     * and resume shows it again.
     */
    private boolean Minimize = true, Lock = false;

    /**
     * Builds the info dialog with its tutorial button shown; the view with id btnYes is the one
     * that closes it.
     */
    private void infoDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_notification);
        TextView about = dialog.findViewById(R.id.txtAbout);
        TextView msg = dialog.findViewById(R.id.tvMsg);
        TextView btnNo = dialog.findViewById(R.id.btnYes);
        Button btnTutorial = dialog.findViewById(R.id.btnTutorial);

        about.setText(R.string.about_recycle);
        msg.setText(R.string.bin_note);
        btnTutorial.setVisibility(View.VISIBLE);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                watchTutorial("https://www.youtube.com/watch?v=gXkAxH5FOuM");
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        // requireNonNull throws if the dialog has no window. The transparent background lets the
        // layout's own shape show.
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Leaves selection mode by zeroing the count text, bringing back the normal top bar and
     * telling the current page's field to clear its selection.
     */
    public void backSelection() {
        tv_count.setText("0");
        rl_top.setVisibility(View.VISIBLE);
        rl_selection.setVisibility(View.GONE);
        if (fragment instanceof BusinessFragment)
            fragmentBusiness.resetSelection();
        else if (fragment instanceof ClientsFragment)
            fragmentClient.resetSelection();
        else if (fragment instanceof SuppliersBinFragment)
            fragmentSuppliers.resetSelection();
        else if (fragment instanceof TransactionsFragment)
            fragmentTransaction.resetSelection();

    }

    @Override
    public void onBackPressed() {
        // While selection mode is showing, back only leaves that mode and keeps the activity open.
        if (rl_selection.getVisibility() == View.VISIBLE)
            backSelection();
        else {
            // When opened with from equal to "notification", the dashboard is started before this
            // activity finishes; the back button does the same.
            if (from != null && from.equals("notification")) {
                Intent intentDash = new Intent(this, DashboardActivity.class);
                startActivity(intentDash);
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is read before the tab titles are built, because it picks their script.
        String language = loadLanguage();
        setContentView(R.layout.activity_trash);

        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        // Sets the app-wide database helper, which the sync methods below pass on.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        assignValues();
        rl_top = this.findViewById(R.id.top);
        rl_selection = this.findViewById(R.id.rl_selection);
        ImageButton ibBack = this.findViewById(R.id.back);
        ImageButton ibBackSelection = this.findViewById(R.id.back_select);
        btnRestore = this.findViewById(R.id.btnRestore);
        btnSelect = this.findViewById(R.id.btnSelect);
        tv_count = this.findViewById(R.id.tv_count);
        ibInfo = this.findViewById(R.id.ibInfo);

        ViewPager pager = this.findViewById(R.id.viewPager);
        TabLayout tabLayout = this.findViewById(R.id.tabLayout);
        ArrayList<String> titles = new ArrayList<>();

        // contains is used, so any language value that includes "ur" gets the Urdu titles.
        if (language.contains("ur")) {
            titles.add("بزنس");
            titles.add("کسٹمرز");
            titles.add("سپلائیرز");
            titles.add("انٹریز");
        } else {
            titles.add("Business");
            titles.add("Customers");
            titles.add("Suppliers");
            titles.add("Entries");
        }

        // After a recreation the pager reuses the restored pages, so the fields are pointed at them.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof BusinessFragment) fragmentBusiness = (BusinessFragment) f;
            else if (f instanceof ClientsFragment) fragmentClient = (ClientsFragment) f;
            else if (f instanceof SuppliersBinFragment) fragmentSuppliers = (SuppliersBinFragment) f;
            else if (f instanceof TransactionsFragment) fragmentTransaction = (TransactionsFragment) f;
        }

        // This order must match the titles list, because the adapter pairs them by index.
        ArrayList<Fragment> tFragments = new ArrayList<>();
        tFragments.add(fragmentBusiness);
        tFragments.add(fragmentClient);
        tFragments.add(fragmentSuppliers);
        tFragments.add(fragmentTransaction);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches resumed; the
        // others stop at started.
        TrashViewPagerAdapter pagerAdapter = new TrashViewPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, titles, tFragments);
        pager.setAdapter(pagerAdapter);
        // A limit of three keeps all four pages alive: the current one plus three off screen.
        pager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(pager);

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (from != null && from.equals("notification")) {
                    Intent intentDash = new Intent(RecycleBinActivity.this, DashboardActivity.class);
                    startActivity(intentDash);
                }
                finish();
            }
        });

        ibBackSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backSelection();
            }
        });

        ibInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoDialog();
            }
        });

        btnRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Restore goes to the page whose type matches fragment; the suppliers page uses
                // its restoreClient method.
                if (fragment instanceof BusinessFragment)
                    fragmentBusiness.restoreBusiness();
                else if (fragment instanceof ClientsFragment)
                    fragmentClient.restoreClient();
                else if (fragment instanceof SuppliersBinFragment)
                    fragmentSuppliers.restoreClient();
                else if (fragment instanceof TransactionsFragment)
                    fragmentTransaction.restoreTransaction();
            }
        });

        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Select goes to the same recorded page to start its selection.
                if (fragment instanceof BusinessFragment)
                    fragmentBusiness.selection();
                else if (fragment instanceof ClientsFragment)
                    fragmentClient.selection();
                else if (fragment instanceof SuppliersBinFragment)
                    fragmentSuppliers.selection();
                else if (fragment instanceof TransactionsFragment)
                    fragmentTransaction.selection();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "recycle_bin";
        // When Lock and Minimize are both true, the lock screen opens and Lock is cleared. When
        // Lock is true and Minimize is false, only Minimize is set back to true, and the lock is
        // left for a later resume.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(this, LockScreenActivty.class);
                intent.putExtra("call", "More");
                // NO_HISTORY keeps the lock screen off the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Only TRIM_MEMORY_UI_HIDDEN arms the lock; other trim levels are ignored.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            String passcodeEnabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerEnabled = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            // The passcode setting is stored as text and must equal "true" exactly; a fingerprint
            // setting of true alone is enough.
            if (passcodeEnabled.equals("true") || fingerEnabled)
                Lock = true;
        }
    }

    public void setCount(int count) {
        // There is no separator, so a count of 3 shows as "3" followed straight away by the
        // selected string.
        tv_count.setText(String.format("%d%s", count, getString(R.string.selected)));
    }

    /**
     * A visible Select button hides the info button, and any other value shows it. The page is
     * recorded as current either way.
     */
    public void setSelectButtonVisibility(int visibility, Fragment fragment) {
        if (visibility == View.VISIBLE)
            ibInfo.setVisibility(View.GONE);
        else
            ibInfo.setVisibility(View.VISIBLE);
        btnSelect.setVisibility(visibility);
        this.fragment = fragment;
    }

    /**
     * The three values are applied in order to the normal top bar, the selection bar and the
     * Restore button.
     */
    public void setSelectionVisibility(int visibility1, int visibility2, int visibility3, Fragment fragment) {
        rl_top.setVisibility(visibility1);
        rl_selection.setVisibility(visibility2);
        btnRestore.setVisibility(visibility3);
        this.fragment = fragment;
    }

    public void syncRestoredClients() {
        if (isOnline())
            sendClientToFirebase(MyApplication.DA);
    }

    /**
     * Transactions are always sent when online. Cash register data is also sent when the restored
     * type contains "CashRegister".
     */
    public void syncRestoredTransaction(String RestoredType) {
        if (isOnline()) {
            sendTransactionToFirebase(MyApplication.DA);
            if (RestoredType != null && !RestoredType.isEmpty() && RestoredType.contains("CashRegister"))
                sendCashRegisterToFirebase(MyApplication.DA);
        }

    }
}
