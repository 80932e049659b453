/*
 * Runs the notifications screen: two ViewPager2 tabs ("Entry" and "Others") holding notification
 * fragments, a search box that filters a NotificationsAdapter, and start and end date pickers that
 * keep a yyyy-MM-dd range in which the start is never after the end. Its public methods open a
 * transaction details dialog, open a bottom sheet, and save a new client through saveClient.
 * saveClient inserts the client into the local database, writes it to Firebase Realtime Database
 * under the user's business, then opens the customer ledger. Other methods mark or delete
 * marketing notification rows. onTrimMemory and onResume share the Lock and Minimize flags to
 * decide when the passcode lock screen is shown.
 */
package com.eldetec.digikhata.activity.notifications;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AppUtils;
import androidx.viewpager2.widget.ViewPager2;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.TabConfigurator;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.notifications.bottomsheet.SelectandAddbottomsheet;
import com.eldetec.digikhata.activity.notifications.fragment.EntryNotification;
import com.eldetec.digikhata.activity.notifications.fragment.MarketingNotification;
import com.eldetec.digikhata.activity.wallet.WebLedger;
import com.eldetec.digikhata.adapter.NotificationsAdapter;
import com.eldetec.digikhata.adapter.ViewPager2Adapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import android.support.v4.media.PathBuilder;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class NotificationsActivity extends ParentClass {
    /**
     * The field names do not match their types: customerFragment holds the "Entry" tab page and
     * supplierFragment holds the "Others" (MarketingNotification) tab page, which dltData asks to
     * refresh after a delete.
     */
    private EntryNotification customerFragment;
    private MarketingNotification supplierFragment;
    private ArrayList<CommonModel> fullList, arrayList, userlist;
    private NotificationsAdapter adapter;
    private RecyclerView recyclerView;
    private TextView tvStart, tvEnd, tvMsg;
    /**
     * startDate and endDate hold "yyyy-MM-dd" text, or "" when no bound is chosen. from holds the
     * "from" launch extra and may be null if the intent did not carry it.
     */
    private String dayText, monthText, startDate = "", endDate = "", from = "";
    private EditText etSearch;
    private Dialog dialog, dialogs;
    private LinearLayout linearStart, linearEnd, linearTop;
    private ImageButton ibInfo;
    private ImageView ivClear;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private RelativeLayout linearNo, rlSearch;
    /**
     * These are the date picker's starting values. Each chooser overwrites them every time it
     * opens, so they never carry state between the two pickers.
     */
    private int mYear, mMonth, mDay;
    boolean campaignActive;
    /**
     * showBottomSheet assigns this and saveClient dismisses it. Until a sheet has been shown it is
     * null, and saveClient's try/catch absorbs the resulting exception.
     */
    SelectandAddbottomsheet bottomSheet;
    int value = 0;
    /**
     * Builds the info dialog, whose only button dismisses it, and hands its window to
     * AppUtils.setupDialogWindow. The language preference is read, but its value is not kept.
     */
    private void infoDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_notification);
        TextView yesBtn = dialog.findViewById(R.id.btnYes);

        try {
            SharedPreferenceClass.getValue("language", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        // Fails fast with a NullPointerException if the dialog has no window, instead of passing
        // null into the window setup.
        Objects.requireNonNull(window);
        AppUtils.setupDialogWindow(0, window, dialog);
    }

    /**
     * Sets the tab's label to the title at the same index. A position beyond the list size throws
     * IndexOutOfBoundsException, so the title list must have one entry per page.
     */
    private static void applyTabTitle(ArrayList tabTitle, TabLayout.Tab tab, int position) {
        tab.setText((CharSequence) tabTitle.get(position));
    }

    public static void configureTabTitle(ArrayList tabTitle, TabLayout.Tab tab, int position) {
        applyTabTitle(tabTitle, tab, position);
    }

    /**
     * Writes the new client's fields (name, type 0, created and updated time both set to
     * createdAt, and phone only when non-empty) under databaseReference/fbId. updateChildren
     * merges these keys, so other existing children at that node stay as they are.
     */
    private void syncNewClient(DatabaseReference databaseReference, final String cId, final String name, String fbId, String phone, String createdAt) {
        HashMap<String, Object> map = AppUtils.singleEntryMap("name", name);
        map.put("type", 0);
        map.put("created_at", createdAt);
        map.put("updated_at", createdAt);
        if (!phone.isEmpty())
            map.put("phone", phone);
        // The local client row is marked through changeStatusOfClient only after the remote write
        // succeeds. There is no failure listener, so on failure the local status is left unchanged
        // and nothing is reported.
        databaseReference.child(fbId).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                try {
                    MyApplication.DA.changeStatusOfClient(cId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    public void showBottomSheet(CommonModel model) {
        // The sheet is kept in a field so that saveClient can dismiss it after the user confirms.
        bottomSheet = new SelectandAddbottomsheet(this, model);
        bottomSheet.show(getSupportFragmentManager(), "SelectandAddbottomsheet");


    }

    /**
     * Opens CustomerLedgerActivity for the given client with the notification's transaction data
     * as extras, then finishes this screen, so Back from the ledger does not return here.
     */
    public void goToNextScreen(String from_id, String name, String phone
            , double amount, String details, String created_at, String campId, String business_id, String fb_id, String trans_type,
                               double total_sale) {
        Intent intent = null;
        // Rounds the amount through US number formatting, which by default keeps at most three
        // fraction digits, then strips the grouping commas and parses the result back. For
        // example, 1234.56789 becomes "1,234.568", then "1234.568", then 1234.568.
        double amo = Double.parseDouble(NumberFormat.getNumberInstance((Locale.US)).format(amount).replace(",", ""));
        intent = new Intent(this, CustomerLedgerActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("type", "notif");
        intent.putExtra("cId", String.valueOf(from_id));
        // "created_at" carries the current time, while the notification's own creation time
        // travels separately in the "date" extra.
        intent.putExtra("created_at", current_date_time());
        intent.putExtra("bid", business_id);
        intent.putExtra("fb_id", fb_id);
        intent.putExtra("amoun", amo);
        intent.putExtra("status", trans_type);
        intent.putExtra("details", details);
        intent.putExtra("date", created_at);
        intent.putExtra("id", campId);
        intent.putExtra("total", total_sale);
        intent.putExtra("from", "notif");
        startActivity(intent);
        finish();
    }


    /**
     * Fills a dialog with one notification's amount, counterpart, running balance, date, notes and
     * optional ledger link, then shows it. The dialog is kept in the dialog field.
     */
    public void showDetails(CommonModel commonModel) {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.notifications_bottom_sheet);

        double existingAmt = commonModel.getLong_amount();
        String notes = commonModel.getNotes();
        String link = commonModel.getStorage_path();

        TextView tvStatus = dialog.findViewById(R.id.tvStatus);
        TextView tvAmount = dialog.findViewById(R.id.tvAmount);
        TextView tvDetails = dialog.findViewById(R.id.tvDetails);
        TextView tvDate = dialog.findViewById(R.id.tvDate);
        ImageView posted = dialog.findViewById(R.id.posted);

        TextView tvBalance = dialog.findViewById(R.id.tvBalance);
        TextView tvBalanceStatus = dialog.findViewById(R.id.tvBalanceStatus);
        TextView tvBusinessName = dialog.findViewById(R.id.tvBusinessName);
        TextView tvPhone = dialog.findViewById(R.id.tvPhone);
        TextView tvLink = dialog.findViewById(R.id.tvLink);
        Button post = dialog.findViewById(R.id.post);
        Button addToContact = dialog.findViewById(R.id.addtocontact);

        try {
            SharedPreferenceClass.getValue("language", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A positive amount is shown in green as "you got". Zero or a negative amount takes the
        // red "you gave" branch, showing the absolute value, so -250 displays as the currency
        // followed by 250.
        if (existingAmt > 0) {
            tvAmount.setTextColor(Color.parseColor("#009900"));
            StringBuilder stringBuilder =
                    new StringBuilder().append(commonModel.getCurrency());
            AppUtils.formatAmountInto(Locale.US, existingAmt, stringBuilder, tvAmount);
            tvStatus.setText(R.string.you_got_small);
        } else {
            tvAmount.setTextColor(Color.parseColor("#F00000"));
            tvAmount.setText(commonModel.getCurrency() + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(existingAmt)));
            tvStatus.setText(R.string.you_gave_small);
        }
        tvBusinessName.setText(commonModel.getName());
        tvPhone.setText(commonModel.getPhone());
        double balanceAmt = commonModel.getLong_balance();
        // Balance uses three cases: positive means "you will give" in green, negative means "you
        // will get" in red with the sign dropped, and exactly zero shows the currency followed by
        // 0 as settled.
        if (balanceAmt > 0) {
            tvBalance.setTextColor(Color.parseColor("#009900"));
            tvBalance.setText(commonModel.getCurrency() + NumberFormat.getNumberInstance(Locale.US).format(balanceAmt));
            tvBalanceStatus.setText("(" + getString(R.string.youwillgive) + ")");
        } else if (balanceAmt < 0) {
            tvBalance.setTextColor(Color.parseColor("#F00000"));
            tvBalance.setText(commonModel.getCurrency() + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balanceAmt)));
            tvBalanceStatus.setText("(" + getString(R.string.youwillget) + ")");
        } else {
            tvBalance.setTextColor(getColor(R.color.headingTxtColor));
            tvBalance.setText(commonModel.getCurrency() + "0");
            tvBalanceStatus.setText("(" + getString(R.string.setteled) + ")");
        }
        // The stored date must match "yyyy-MM-dd HH:mm:ss". It is rewritten as a full weekday,
        // day, short month and year.
        tvDate.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEEE, dd MMM yyyy", commonModel.getDate()));

        if (notes != null && !notes.isEmpty()) {
            tvDetails.setText(notes);
            tvDetails.setVisibility(View.VISIBLE);
        } else
            tvDetails.setVisibility(View.GONE);

        // The link opens WebLedger only when a link exists and the device is online. When offline,
        // only a toast appears. The check on link repeats the visibility rule below, so a hidden
        // view does nothing even if it is clicked.
        tvLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (link != null && !link.isEmpty()) {
                    if (isOnline()) {
                        intent = new Intent(NotificationsActivity.this, WebLedger.class);
                        intent.putExtra("title", "Ledger");
                        intent.putExtra("url", link);
                        startActivity(intent);
                    } else {
                        Toast.makeText(NotificationsActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        if (link != null && !link.isEmpty()) {
            tvLink.setText(R.string.see_details);
            tvLink.setVisibility(View.VISIBLE);
        } else
            tvLink.setVisibility(View.GONE);
        // Window flags are applied before show(), so they are in place when the dialog first
        // appears.
        AppUtils.applyWindowFlags(dialog.getWindow(), 0);
        dialog.show();
    }


    /**
     * When the screen was launched with from = "notification", the dashboard is started before
     * finishing, so Back lands there. Otherwise the screen just finishes and returns to whatever
     * opened it.
     */
    @Override
    public void onBackPressed() {
        if (from != null && from.equals("notification")) {
            Intent intent = new Intent(this, DashboardActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Creates a client for the current business from notification data and opens its ledger. If
     * there is no user phone, business Firebase id or client key, it silently does nothing.
     * msg_type is not read here.
     */
    public void saveClient(String name, String phone, double amount, String details, String created_at, String campId, String msg_type,
                           String trans_type, double total_sale) {
        try {
            bottomSheet.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String date = current_date_time();
        String user_phone = MyApplication.phone_without_plus;
        // Both the user's phone and the business's Firebase id are needed, because the remote path
        // is Users/<phone>/Business/<businessFbId>/Clients/<clientId>.
        if (user_phone != null && !user_phone.isEmpty()) {
            String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);

            if (businessFbId != null && !businessFbId.isEmpty()) {
                final DatabaseReference db = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");

                String clientFbId = "";
                //check if we have migrated data from offline to online
                if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                    clientFbId = newOfflineId();
                else
                    clientFbId = AppUtils.nextChildKey(db, businessFbId, "Clients");
                if (clientFbId != null && !clientFbId.isEmpty()) {
                    final String finalFbId = clientFbId;
                    // fbId is the client's path relative to the Business node. It is stored in the
                    // local row and also used as the child path in syncNewClient.
                    final String fbId = PathBuilder.buildPath(businessFbId, "/Clients/", clientFbId);
                    if (!phone.isEmpty()) {
                        //checking if the user is already present in our local DB
                        MyApplication.DA.checkuser(MyApplication.business_id, phone);
                        // insertClient returns -1 on failure, which only shows a toast. Any other
                        // value becomes the local client id that is passed to both the sync and
                        // the ledger.
                        long id = MyApplication.DA.insertClient(MyApplication.business_id, 0, name, fbId, date, phone, null, finalFbId);
                        if (id == -1)
                            Toast.makeText(NotificationsActivity.this, "Customer not added!", Toast.LENGTH_SHORT).show();
                        else {
                            final String cId = String.valueOf(id);
                            // The remote sync runs asynchronously, and the ledger opens at once
                            // without waiting for it. The local row's status is updated later, in
                            // the success callback.
                            syncNewClient(db, cId, name, fbId, phone, date);
                            goToNextScreen(cId, name, phone, amount, details, created_at, campId, MyApplication.business_id, fbId, trans_type, total_sale);
                        }
                    } else {
                        // This is the same flow as the phone branch, except that an empty phone is
                        // stored and the duplicate-user check is skipped.
                        long id = MyApplication.DA.insertClient(MyApplication.business_id, 0, name, fbId, date, "", null, finalFbId);
                        if (id == -1)
                            Toast.makeText(NotificationsActivity.this, "Customer not added!", Toast.LENGTH_SHORT).show();
                        else {
                            final String cId = String.valueOf(id);
                            syncNewClient(db, cId, name, fbId, phone, date);
                            goToNextScreen(cId, name, phone, amount, details, created_at, campId, MyApplication.business_id, fbId, trans_type, total_sale);
                        }
                    }

                }
            }
        }


    }


    /**
     * Only records the campaign's status in the local database. msg_type is ignored and nothing is
     * navigated to.
     */
    public void nextIntent(String msg_type, String campId) {
        MyApplication.DA.saveMarketingNotificationStatus(campId);

    }

    /**
     * Deletes the marketing notification row. On any result other than -1 it shows a toast and
     * re-runs the marketing tab's onResume. On failure nothing is shown.
     */
    public void dltData(String msg_type, String campId) {

        long id = MyApplication.DA.DeleteMarketingNotification(campId);
        if (id > -1) {
            Toast.makeText(this, "Deleted!", Toast.LENGTH_SHORT).show();
            supplierFragment.onResume();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before the layout is inflated, so the views pick up the chosen
        // locale's strings.
        loadLanguage();
        setContentView(R.layout.activity_notifications);
        from = getIntent().getStringExtra("from");

        MyApplication.DA = DatabaseAssist.getInstance(this);

        // The preference helper is initialised with the application context before any of its
        // static getters are used.
        SharedPreferenceClass.getInstance(getApplicationContext());
        campaignActive = SharedPreferenceClass.getBooleanValue("campaignActive", false);

        assignValues();

        ImageButton ibBack = findViewById(R.id.ibBack);
        recyclerView = findViewById(R.id.recyclerView);
        tvStart = findViewById(R.id.tvStart);
        tvEnd = findViewById(R.id.tvEnd);
        linearStart = findViewById(R.id.linearStart);
        linearEnd = findViewById(R.id.linearEnd);
        etSearch = findViewById(R.id.etSearch);
        ibInfo = findViewById(R.id.ibInfo);
        linearTop = findViewById(R.id.linearTop);
        ivClear = findViewById(R.id.ivClear);
        tvMsg = findViewById(R.id.tvMsg);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        linearNo = findViewById(R.id.linearNo);
        rlSearch = findViewById(R.id.rlSearch);

        fullList = new ArrayList<>();
        arrayList = new ArrayList<>();
        userlist = new ArrayList<>();
        customerFragment = new EntryNotification();
        supplierFragment = new MarketingNotification();
        // tab titles
        ArrayList tabTitle = new ArrayList();
        tabTitle.add("Entry");
        tabTitle.add("Others");

        //added all the fragments in the arraylist
        ArrayList<Fragment> list = new ArrayList<>();

        list.add(customerFragment);
        list.add(supplierFragment);

        // This local adapter feeds the ViewPager2 and shadows the NotificationsAdapter field of
        // the same name. That field is what the search watcher filters, and it is not assigned in
        // this class.
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, list);
        // set adapter to viewpager2
        viewPager.setAdapter(adapter);
        //set the limit
        viewPager.setOffscreenPageLimit(3);
        //setting the to the fragment position 1
        viewPager.setCurrentItem(1);

        // The title list and the fragment list must stay in the same order, because each tab takes
        // its label from tabTitle at the page's index.
        TabLayoutMediator TabLayoutMediator = new TabLayoutMediator(
                tabLayout, viewPager, new TabConfigurator(tabTitle, 4));
        TabLayoutMediator.attach();

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors onBackPressed, so the toolbar back button and the system Back key behave
                // the same.
                if (from != null && from.equals("notification")) {
                    Intent intent = new Intent(NotificationsActivity.this, DashboardActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
        ibInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoDialog();
            }
        });
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        linearStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                chooseDateStart();
            }
        });
        linearEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseEndDate();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The field is checked for null so that typing before a NotificationsAdapter is
                // set does not crash. The filter receives each new text, including an empty
                // string.
                if (NotificationsActivity.this.adapter != null) {
                    NotificationsActivity.this.adapter.getFilter().filter(charSequence);
                }

                // The clear icon is visible only while there is search text.
                if (charSequence.length() == 0) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires onTextChanged, which re-filters with "" and hides the
                // icon. The explicit hide below repeats that.
                etSearch.setText("");
                ivClear.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Minimize and Lock implement the lock-screen gate: onTrimMemory arms Lock, and onResume
     * consumes it. saved is not read in this class.
     */
    private boolean Minimize = true, Lock = false, saved = false;

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "notifications";
        // Trace: with Lock and Minimize both true, the lock screen opens and both flags become
        // false. If Lock is set again while Minimize is false, that resume only sets Minimize back
        // to true and leaves Lock true, so the lock screen opens on the resume after that.
        // NO_HISTORY keeps the lock screen off the back stack once it is left.
        if (Lock) {
            if (Minimize) {
                Intent locker = new Intent(NotificationsActivity.this, LockScreenActivty.class);
                locker.putExtra("call", "More");
                Minimize = false;
                locker.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(locker);
                Lock = false;
            } else
                Minimize = true;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Lock is armed only when the whole UI is hidden and either the passcode preference is
        // "true" or fingerprint is enabled.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String passcode = EnablePassCodeActivty.getPREF_PassCodeEnabled(NotificationsActivity.this);
            boolean Biometric = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (passcode.equals("true") || Biometric) {
                Lock = true;
            }
        }
    }

    /**
     * Opens a date picker seeded with the current start date, or today when none is set or it
     * fails to parse. The pick is stored in startDate as yyyy-MM-dd and shown as "MMM dd, yyyy".
     */
    public void chooseDateStart() {
        // date picker dialog
        Calendar c = Calendar.getInstance();
        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = inputFormatter.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null)
                c.setTime(date);
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(NotificationsActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // Day and month are zero-padded to two digits, so that the text parses
                        // back with "yyyy-MM-dd". DatePicker months are 0-based: month index 8
                        // with day 7 becomes "09" and "07".
                        if ((dayOfMonth) < 10) {
                            dayText = String.valueOf(dayOfMonth);
                            dayText = "0" + dayText;
                        } else {
                            dayText = String.valueOf(dayOfMonth);
                        }

                        monthOfYear = monthOfYear + 1;
                        if ((monthOfYear) < 10) {
                            monthText = String.valueOf(monthOfYear);
                            monthText = "0" + monthText;
                        } else {
                            monthText = String.valueOf(monthOfYear);
                        }

                        // dayText and monthText are fields shared by both pickers. Each pick
                        // overwrites them before building its own date.
                        startDate = AppUtils.yearWithSeparator(year, "-").append(monthText).append("-").append(dayText).toString();

                        tvStart.setText(dateFormat("yyyy-MM-dd", "MMM dd, yyyy", startDate));
                    }
                }, mYear, mMonth, mDay);

        // A chosen end date becomes the picker's maximum, so the start cannot be set after it.
        if (endDate != null && !endDate.isEmpty()) {
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = inputFormatter.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null)
                datePickerDialog.getDatePicker().setMaxDate(date.getTime());
        }

        // The neutral button clears the start bound and restores the placeholder label.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startDate = "";
                tvStart.setText(getString(R.string.start));
            }
        });
        datePickerDialog.setMessage(getString(R.string.start));
        datePickerDialog.show();
    }

    /**
     * Mirrors chooseDateStart for the end bound. It seeds the picker from endDate, and a chosen
     * start date becomes the picker's minimum.
     */
    public void chooseEndDate() {
        // date picker dialog
        Calendar c = Calendar.getInstance();
        if (endDate != null && !endDate.isEmpty()) {
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = inputFormatter.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null)
                c.setTime(date);
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(NotificationsActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        if ((dayOfMonth) < 10) {
                            dayText = String.valueOf(dayOfMonth);
                            dayText = "0" + dayText;
                        } else {
                            dayText = String.valueOf(dayOfMonth);
                        }

                        monthOfYear = monthOfYear + 1;
                        if ((monthOfYear) < 10) {
                            monthText = String.valueOf(monthOfYear);
                            monthText = "0" + monthText;
                        } else {
                            monthText = String.valueOf(monthOfYear);
                        }

                        endDate = AppUtils.yearWithSeparator(year, "-").append(monthText).append("-").append(dayText).toString();

                        tvEnd.setText(dateFormat("yyyy-MM-dd", "MMM dd, yyyy", endDate));
                    }
                }, mYear, mMonth, mDay);
        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = inputFormatter.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null)
                datePickerDialog.getDatePicker().setMinDate(date.getTime());
        }
        // Removing the end bound resets endDate to "" and the label to the "end" placeholder.
        // After that, the start picker has no maximum.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                endDate = "";
                tvEnd.setText(getString(R.string.end));
            }
        });
        datePickerDialog.setMessage(getString(R.string.end));
        datePickerDialog.show();

    }

}
