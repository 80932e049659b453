/*
 * Shows one day's staff attendance for the current business and keeps the local database in step
 * with a REST backend and a Firebase Realtime Database tree. On resume, staff are pulled page by
 * page from the server until the per-business "staffDone" download flag is set. After that, each
 * refresh (gtDate) reads the staff for the displayed date from DatabaseAssist, drops those who
 * joined after that date and totals their present and absent flags. In multi-device mode a
 * one-shot read of the business's StaffBook node is merged off the main thread, and only then does
 * a live child listener begin merging changes, skipping the key this device last wrote
 * (MyApplication.clientKeyFB). Attendance actions called from the adapter and bottom sheets
 * compute salary figures, write the local row, usually refresh the list, and push the change to
 * Firebase.
 */
package com.eldetec.digikhata.activity.StaffBook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.Adapter.StaffAdapter;
import com.eldetec.digikhata.activity.StaffBook.BottomSheet.OverTimeBottomSheet;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.business.bottomsheet.BusinessBottomSheet;
import com.eldetec.digikhata.activity.business.bottomsheet.BussniesEditBottomseet;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.DataErrorBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The date, salary, access-level, network, logging and Firebase-push helpers called here without a
 * receiver (dateFormat_month_eng, current_date_time, CalculatetodaySalary, UpdatetodaySalary,
 * getAccessLevel, isOnline, sendServerError, api_logs, UpdateFirebaseData and others) are not
 * declared in this class, so they come through ParentClass.
 */
public class StaffBookActivity extends ParentClass {
    ImageButton btnBack;
    LinearLayout linears;
    private RecyclerView recyclerView;
    TextView tvRed;
    private Button btnPresent;
    /**
     * Every staff row returned for the picked date, before the joining-date filter. It is
     * reassigned to a fresh list on each refresh, so no other object should keep a reference to
     * it.
     */
    ArrayList<StaffModel> list;
    /**
     * The rows actually shown. The adapter is built on this exact list object, so refreshes clear
     * and refill it in place; giving this field a new list would leave the adapter showing the old
     * one.
     */
    ArrayList<StaffModel> filterdList;
    private LinearLayout linearReport;
    StaffAdapter staffAdapter;
    EditText etHidden;
    /**
     * Sums of isPresent and isAbsent over list, not filterdList, so staff hidden by the
     * joining-date filter still count. Both are reset to zero at the start of every refresh and
     * shown in tvGreen and tvRed.
     */
    int totalPresent = 0;
    int totalAbsent = 0;
    private LinearLayout linearNO;
    /**
     * bName is the business name read from the local Business row in onResume; newb is the "newB"
     * preference, also read in onResume. onBusinessClick compares both to choose a sheet.
     */
    String bName, newb;
    BusinessBottomSheet businessBottomSheet;
    String lan;
    EditText etSearch;
    TextView tvGreen;
    TextView txtdate;
    TextView txName;
    /**
     * Scratch value for the date arrows in yyyy-MM-dd form; after a forward step it holds the
     * following day, not the previous one.
     */
    String yesterdayAsString;
    private ImageView ivDateBack;
    private ImageView ivDateNext;
    /**
     * Checked first in onBusinessClick; when true, the business name opens the edit sheet.
     */
    boolean bussnies;
    ImageView ivClear;
    LinearLayout linearName, linearAddStaff;
    RelativeLayout vLayer;
    LinearLayout linearProgress;
    private ProgressDialog progressDialog;
    /**
     * Read once in onCreate from the "isCountDownload" preference. When true, the string lengths
     * of Firebase snapshots are added to the "staffData" and "staffChildData" preference counters.
     */
    private boolean isCountDownload;
    /**
     * The StaffBook node and its live child listener are set together in fetchingFB and removed
     * together in onDestroy; both stay null when multi-device sync was never started.
     */
    private DatabaseReference reference;
    private ChildEventListener childEventListener;
    /**
     * Gate for the live listener. It is false until the first full merge (BusinessSync) has
     * finished, so the onChildAdded calls Firebase replays for every existing child right after
     * attaching are ignored instead of merged a second time.
     */
    private boolean itemAdded;
    private AppBarLayout appBarLayout;
    boolean Minimize = false;
    /**
     * The merge task currently tracked, kept so that a newer snapshot or onDestroy can ask it to
     * cancel.
     */
    private BusinessSync businessSync;

    /**
     * Binds views and click handlers and shows today's date in the label; the staff list itself is
     * loaded in onResume, which runs right after. Firebase listening starts only in multi-device
     * mode, when the "isMigrated" preference is false and "isAuthRequired" is not "2".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_book);
        SharedPreferenceClass.getInstance(getApplicationContext());
        lan = loadLanguage();
        list = new ArrayList<>();
        filterdList = new ArrayList<>();
        // Shared database helper reached through MyApplication.DA by every method here, including
        // the background merge and the executor-thread page saves, so it must be set before
        // onResume runs.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        recyclerView = findViewById(R.id.recyclerView);
        tvRed = findViewById(R.id.tvRed);
        linears = findViewById(R.id.linears);
        btnBack = findViewById(R.id.btnBack);
        View vBack = findViewById(R.id.vBack);
        ivClear = findViewById(R.id.ivClear);
        btnPresent = findViewById(R.id.btnPresent);
        linearReport = findViewById(R.id.linearReport);
        etHidden = findViewById(R.id.etHidden);
        txName = findViewById(R.id.txName);
        linearName = findViewById(R.id.linearName);
        etSearch = findViewById(R.id.etSearch);
        ivDateBack = findViewById(R.id.ivDateBack);
        ivDateNext = findViewById(R.id.ivDateNext);
        linearNO = findViewById(R.id.linearNO);
        txtdate = findViewById(R.id.txtdate);
        tvGreen = findViewById(R.id.tvGreen);
        vLayer = findViewById(R.id.vLayer);
        linearProgress = findViewById(R.id.linearProgress);
        appBarLayout = findViewById(R.id.appBarLayout);
        isCountDownload = SharedPreferenceClass.getBooleanValue("isCountDownload", false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        linearAddStaff = findViewById(R.id.linearAddStaff);
        // Non-cancelable wait dialog; dismissProgressDialog hides it if it is showing.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        linearReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StaffBookActivity.this, StaffReport.class);
                startActivity(intent);
            }
        });
        linearAddStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The access level "r" blocks adding staff. The same check also guards btnPresent,
                // openSheet, markAttandance and markAttandanceUpdate, each showing the same
                // "Access restricted!" toast.
                if (getAccessLevel().equals("r")) {
                    Toast.makeText(StaffBookActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(StaffBookActivity.this, StaffContacts.class);
                    startActivity(intent);
                }
            }
        });

        // These handlers are private methods further down; the static forwarders at the end of the
        // class reach the same ones from outside.
        linearName.setOnClickListener(this::onBusinessClick);

        etSearch.setOnFocusChangeListener(this::onSearchFocusChanged);

        ivClear.setOnClickListener(this::onClearSearchClick);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Guarded because the adapter is created on the first refresh, not here in
                // onCreate; the filter works on the adapter's view of filterdList.
                if (staffAdapter != null)
                    staffAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Steps the displayed date back one day with no lower limit. The label text in "EEE, dd
        // MMM yy" form is converted to yyyy-MM-dd, parsed, moved one day by Calendar, formatted
        // again and written back to the label in its display pattern before gtDate reloads the
        // list for the new day.
        ivDateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pickedDate_string = dateFormat_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", txtdate.getText().toString());
                String today_date_string = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", current_date_time());
                String dateStr = dateFormat_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", txtdate.getText().toString());
                @SuppressLint("SimpleDateFormat") DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date = null;
                try {
                    date = (Date) formatter.parse(dateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // Calendar.DATE arithmetic rolls across month and year ends, so stepping back from
                // the first day of a month gives the last day of the month before.
                cal.add(Calendar.DATE, -1);
                yesterdayAsString = formatter.format(cal.getTime());
                txtdate.setText(dateFormat_month_eng("yyyy-MM-dd", "EEE, dd MMM yy", yesterdayAsString));
                gtDate();
                // After a back step the new date equals today only if the label was ahead of
                // today; the next arrow therefore uses ic_keyyyy when the new date is today and
                // ic_keyyyy_orange otherwise.
                if (today_date_string.equals(yesterdayAsString)) {
                    ivDateNext.setImageResource(R.drawable.ic_keyyyy);
                } else {
                    ivDateNext.setImageResource(R.drawable.ic_keyyyy_orange);
                }
            }
        });
        // Steps forward one day, but only while the label is not already today. Since the label
        // starts at today and only these arrows move it, the arrows never take it past today.
        ivDateNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pickedDate_string = dateFormat_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", txtdate.getText().toString());
                String today_date_string = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", current_date_time());
                String dateStr = dateFormat_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", txtdate.getText().toString());
                if (!pickedDate_string.equals(today_date_string)) {
                    @SuppressLint("SimpleDateFormat") DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date date = null;
                    try {
                        date = (Date) formatter.parse(dateStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    cal.add(Calendar.DATE, 1);
                    yesterdayAsString = formatter.format(cal.getTime());
                    txtdate.setText(dateFormat_month_eng("yyyy-MM-dd", "EEE, dd MMM yy", yesterdayAsString));
                    gtDate();
                    if (today_date_string.equals(yesterdayAsString)) {
                        ivDateNext.setImageResource(R.drawable.ic_keyyyy);
                    } else {
                        ivDateNext.setImageResource(R.drawable.ic_keyyyy_orange);
                    }
                }
            }
        });
        // Marks every staff row for the shown date present in one tap. The loop walks list, not
        // filterdList, so rows hidden by the joining-date filter are marked too, after which the
        // list is refreshed once and attendance is sent to Firebase.
        btnPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAccessLevel().equals("r")) {
                    Toast.makeText(StaffBookActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {
                    String pickedDate_string = dateFormat_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", txtdate.getText().toString());
                    for (int a = 0; a < list.size(); a++) {
                        StaffModel staffModel = list.get(a);
                        // A row with all three flags at zero and null overtime and late time is
                        // taken as having no attendance record for the day, so a new one is
                        // created. Any other row not already present is switched to "p" through
                        // its existing record id (getAid); rows already present are left alone.
                        if (staffModel.getIsAbsent() == 0 && staffModel.getIsPresent() == 0 && staffModel.getIsPdid() == 0 && staffModel.getaOvertime_hour() == null && staffModel.getLate_time() == null) {
                            // This local reference only serves to mint a push key, and it hides
                            // the field of the same name that holds the live listener.
                            DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(staffModel.getFbId()).child("Attendance");
                            // No record is created unless a real business id (non-empty and not
                            // "0") and a phone number are set, since both form part of the
                            // Firebase path.
                            if (MyApplication.business_id != null && !MyApplication.business_id.isEmpty() && !MyApplication.business_id.equals("0")) {
                                if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                                    String fbKey;
                                    // Once migrated, keys come from newOfflineId; before that,
                                    // Firebase's push() generates the key on the client without a
                                    // network round trip.
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        fbKey = newOfflineId();
                                    } else {
                                        fbKey = reference.push().getKey();
                                    }
                                    if (fbKey != null && !fbKey.isEmpty()) {
                                        // The record path is the staff path plus "/Attendance/"
                                        // plus the key, for example b1/StaffBook/s7/Attendance/k3.
                                        // markAttandance receives this full path and the bare key
                                        // as its last two arguments, and the staff's working hour
                                        // as the day's hours.
                                        String fbId = staffModel.getFbId() + "/Attendance/" + fbKey;
                                        markAttandance(staffModel, "p", pickedDate_string, staffModel.getWorking_hour(), "", "", fbId, fbKey);
                                    }
                                }
                            }
                        } else if (staffModel.getIsPresent() != 1) {
                            markAttandanceUpdate(staffModel, "p", staffModel.getAid(), pickedDate_string, staffModel.getWorking_hour());
                        }
                    }
                    // One refresh after the loop covers the update branch, which does not refresh
                    // by itself; then attendance is pushed with the shared DatabaseAssist.
                    gtDate();
                    DatabaseAssist databaseAssist = MyApplication.DA;
                    sendAttendancetoFirebase(databaseAssist);
                }
            }
        });
        // The label starts at today, derived from current_date_time in "yyyy-MM-dd HH:mm:ss" form.
        // Every later date read in this class goes back through this label text, so its display
        // pattern must stay "EEE, dd MMM yy".
        txtdate.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy", current_date_time()));
        String pickedDate_string = dateFormat_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", txtdate.getText().toString());
        String today_date_string = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", current_date_time());
        // Right after the label is set to today this comparison normally holds, so the next arrow
        // starts as ic_keyyyy.
        if (today_date_string.equals(pickedDate_string)) {
            ivDateNext.setImageResource(R.drawable.ic_keyyyy);
        } else {
            ivDateNext.setImageResource(R.drawable.ic_keyyyy_orange);
        }
        // Live Firebase sync runs only for multi-device accounts that have not migrated and whose
        // "isAuthRequired" value is not "2".
        if (MyApplication.multiDevice && !SharedPreferenceClass.getBooleanValue("isMigrated", false) && !SharedPreferenceClass.getValue("isAuthRequired", "").equals("2")) {
            fetchingFB();
        }
    }

    @Override
    public void onDestroy() {
        // Stops work tied to this screen: the pending merge task is asked to cancel and the child
        // listener is detached so later Firebase events no longer reach this activity.
        super.onDestroy();
        if (businessSync != null) {
            businessSync.cancel(true);
        }
        if (reference != null && childEventListener != null) {
            reference.removeEventListener(childEventListener);
            reference = null;
            childEventListener = null;
        }
    }

    @Override
    public void onResume() {
        // Entry point for loading and reloading the list. If the staff download flag is not yet
        // set, it fetches from the server, or shows a no-internet sheet, and leaves the list
        // untouched. reloadData later sets the flag and calls onResume again, which then takes the
        // local branch.
        super.onResume();
        // Stores this screen's name in the shared MyApplication.screen field.
        MyApplication.screen = "staff_book";
        hideKeyboard(this);
        newb = SharedPreferenceClass.getValue("newB", "");
        // The header shows the business name from the local Business row; an empty name falls back
        // to "Staff Book", and a missing row leaves the header as it was. The cursor is closed
        // whenever it is non-null.
        Cursor c = MyApplication.DA.getBusinessDetails(MyApplication.business_id);
        if (c != null && c.getCount() > 0) {
            bName = ViewUtils.getCursorString(c, "name");
            if (bName != null && !bName.isEmpty()) {
                ViewUtils.appendAndSetText(new StringBuilder().append(" "), bName, " ", txName);
            } else {
                txName.setText("Staff Book");
            }
        }
        if (c != null) {
            c.close();
        }
        // The flag is keyed by the "business_id" preference, defaulting to "1", while the local
        // list below is read with MyApplication.business_id.
        if (!MyApplication.DA.getDataDownloadStatus("Business", "staffDone", SharedPreferenceClass.getValue("business_id", "1"))) {
            if (isOnline()) {
                getStaffPaginatedByBusinessId();
            } else {
                new DataErrorBottomSheet(this, getString(R.string.no_internet_connection))
                        .show(getSupportFragmentManager(), "DataErrorBottomSheet");
            }
        } else {
            // This local branch repeats gtDate's work and additionally hides the loading overlay
            // that the server download showed.
            list.clear();
            filterdList.clear();
            String pickedDate_string = dateFormat_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", txtdate.getText().toString());
            // Rows come back for the picked yyyy-MM-dd day, and the totals below sum their
            // isAbsent and isPresent values.
            list = MyApplication.DA.getStaff(MyApplication.business_id, pickedDate_string);

            totalAbsent = 0;
            totalPresent = 0;
            // Locale.US keeps the yyyy-MM-dd parsing independent of the device's locale.
            @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date convertedDate = null;
            Date convertedJoinDate = null;
            try {
                convertedDate = dateFormat.parse(pickedDate_string);
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int a = 0; a < list.size(); a++) {
                totalAbsent = totalAbsent + list.get(a).getIsAbsent();
                totalPresent = totalPresent + list.get(a).getIsPresent();
                StaffModel staffModel = list.get(a);
                convertedJoinDate = null;
                try {
                    convertedJoinDate = dateFormat.parse(staffModel.getJoiningDate());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Staff appear only from their joining day onward. A row whose joining date equals
                // the picked day is kept, one that joins the following day is left out, and a row
                // whose joining date is missing or cannot be parsed is never shown.
                if (convertedDate != null && convertedJoinDate != null && (convertedDate.getTime() >= convertedJoinDate.getTime())) {
                    filterdList.add(staffModel);
                }
            }
            // The empty state swaps linearNO in for the list container when no row passes the
            // filter.
            if (filterdList.size() == 0) {
                linearNO.setVisibility(View.VISIBLE);
                linears.setVisibility(View.GONE);
            } else {
                linearNO.setVisibility(View.GONE);
                linears.setVisibility(View.VISIBLE);
            }

            // The first pass creates the adapter over filterdList with the picked date; later
            // passes only notify, because filterdList is the same object refilled above.
            if (staffAdapter == null) {
                staffAdapter = new StaffAdapter(filterdList, StaffBookActivity.this, pickedDate_string);
                recyclerView.setAdapter(staffAdapter);
            } else {
                staffAdapter.notifyDataSetChanged();
            }

            // The search hint shows the number of listed rows, for example 12 rows give "12 "
            // followed by the staff string resource.
            etSearch.setHint(filterdList.size() + " " + getString(R.string.staff));
            tvRed.setText(String.valueOf(totalAbsent));
            tvGreen.setText(String.valueOf(totalPresent));
            vLayer.setVisibility(View.GONE);
            linearProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the soft keyboard with the focused view's window token; when nothing has focus, a new
     * detached View is created so there is still a view to take a token from.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Starts multi-device sync for the current business with two listeners on
     * Users/<phone>/Business/<businessFbId>/StaffBook: a live child listener and a one-shot read
     * whose result BusinessSync merges. Nothing happens offline, without a phone number, or when
     * the business has no Firebase id. itemAdded is reset before attaching so child events wait
     * for the one-shot merge.
     */
    private void fetchingFB() {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && isOnline()) {
            String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
            if (businessFbId == null || businessFbId.isEmpty()) {
                return;
            }
            itemAdded = false;
            reference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(businessFbId).child("StaffBook");
            childEventListener = new ChildEventListener() {
                @Override
                public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildKey) {
                    // Firebase replays onChildAdded for each existing child right after attach;
                    // while itemAdded is false these are skipped because the one-shot read covers
                    // them. A key equal to clientKeyFB is the staff node this device last wrote,
                    // and it is skipped so that the local change is not imported back.
                    if (snapshot.exists() && itemAdded) {
                        String child = snapshot.getKey();
                        if (child != null && !child.equals(MyApplication.clientKeyFB))
                            matchClientWithFirebase(snapshot, MyApplication.business_id);
                    }
                }

                @Override
                public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildKey) {
                    if (snapshot.exists()) {
                        try {
                            if (isCountDownload) {
                                // Adds the snapshot's string length to the "staffChildData"
                                // counter; a failure here is printed and does not block the merge
                                // below.
                                int value = SharedPreferenceClass.getIntegerValue("staffChildData", 0) + snapshot.toString().length();
                                SharedPreferenceClass.setIntegerValue("staffChildData", value);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Unlike the counting above, merging a changed child waits for the first
                        // full merge to finish.
                        if (itemAdded) {
                            String child = snapshot.getKey();
                            if (child != null && !child.equals(MyApplication.clientKeyFB))
                                matchClientWithFirebase(snapshot, MyApplication.business_id);
                        }
                    }
                }

                @Override
                public void onChildRemoved(@NonNull DataSnapshot snapshot) {

                }

                @Override
                public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildKey) {

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            };
            reference.addChildEventListener(childEventListener);
            // A second reference to the same StaffBook path is used for the one-shot read,
            // separate from the field that holds the live listener.
            DatabaseReference busRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(businessFbId).child("StaffBook");
            busRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    busRef.removeEventListener(this);
                    // When the node does not exist, nothing is merged and itemAdded stays false,
                    // so the live listener does not merge anything for this screen.
                    if (snapshot.exists()) {
                        matchBusinessWithFirebase(snapshot);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        }
    }

    /**
     * Replaces any earlier merge task with one for this snapshot; only one BusinessSync is tracked
     * at a time.
     */
    private void matchBusinessWithFirebase(DataSnapshot snapshot) {
        if (businessSync != null) {
            businessSync.cancel(true);
        }

        businessSync = new BusinessSync(snapshot);
        // AsyncTask.execute runs tasks on a shared serial executor, so a task that was asked to
        // cancel but is still in doInBackground finishes before this new one starts.
        businessSync.execute();
    }

    /**
     * Merges a full StaffBook snapshot into the local database off the main thread, then refreshes
     * the list and opens the gate for live events. Each staff child is matched by its local path
     * businessFbId/StaffBook/<key> and updated or inserted, and its Attendance and Salary children
     * are matched by their full paths in the same way. matchClientWithFirebase applies the same
     * rules to a single staff node.
     */
    public class BusinessSync extends AsyncTask<Void, Void, Void> {
        private final DataSnapshot snapshot;

        public BusinessSync(DataSnapshot snapshot) {
            this.snapshot = snapshot;
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                if (isCountDownload) {
                    // Adds twice the snapshot's string length to the "staffData" counter when
                    // counting is on; failures are printed and ignored.
                    int value = SharedPreferenceClass.getIntegerValue("staffData", 0) + (snapshot.toString().length() * 2);
                    SharedPreferenceClass.setIntegerValue("staffData", value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The business's Firebase id is read again here; without it no local paths can be
                // built, so the whole merge is skipped.
                String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                if (businessFbId == null || businessFbId.isEmpty()) {
                    return null;
                }
                for (DataSnapshot data : snapshot.getChildren()) {
                    String staffFbId = data.getKey();
                    if (staffFbId != null && !staffFbId.isEmpty()) {
                        // Staff details
                        String staffName = null;
                        // Each field keeps its default when its child is absent: empty text for
                        // most, "0" for salary and working hour. A missing name stays null, and
                        // such a node is never inserted and never used to update an existing row.
                        // Values are read through toString, so a number stored as 15000 becomes
                        // "15000".
                        if (data.hasChild("name")) {
                            staffName = data.child("name").getValue().toString();
                        }
                        String phone = "";
                        if (data.hasChild("phone")) {
                            phone = data.child("phone").getValue().toString();
                        }
                        String account_id = "";
                        if (data.hasChild("accId")) {
                            account_id = data.child("accId").getValue().toString();
                        }
                        String bank_name = "";
                        if (data.hasChild("bankName")) {
                            bank_name = data.child("bankName").getValue().toString();
                        }
                        String account_number = "";
                        if (data.hasChild("accNumber")) {
                            account_number = data.child("accNumber").getValue().toString();
                        }
                        String joining_date = "";
                        if (data.hasChild("joiningDate")) {
                            joining_date = data.child("joiningDate").getValue().toString();
                        }
                        String salary = "0";
                        if (data.hasChild("salary")) {
                            salary = data.child("salary").getValue().toString();
                        }
                        String time_period = "";
                        if (data.hasChild("type")) {
                            time_period = data.child("type").getValue().toString();
                        }
                        String cnic = "";
                        if (data.hasChild("cnic")) {
                            cnic = data.child("cnic").getValue().toString();
                        }
                        String remarks = "";
                        if (data.hasChild("remarks")) {
                            remarks = data.child("remarks").getValue().toString();
                        }
                        String working_hour = "0";
                        if (data.hasChild("workinghour")) {
                            working_hour = data.child("workinghour").getValue().toString();
                        }
                        // created_at falls back to the current time and updated_at to created_at,
                        // so a node without timestamps gets equal values.
                        String created_at = current_date_time();
                        if (data.hasChild("created_at")) {
                            created_at = data.child("created_at").getValue().toString();
                        }
                        String updated_at = created_at;
                        if (data.hasChild("updated_at")) {
                            updated_at = data.child("updated_at").getValue().toString();
                        }
                        // Turns the bare child key into the path stored locally, for example key
                        // s7 under business b1 becomes b1/StaffBook/s7; every lookup and child
                        // path below starts from this.
                        staffFbId = businessFbId + "/StaffBook/" + staffFbId;
                        ArrayList<StaffModel> staff = MyApplication.DA.getStaffWithFbId(staffFbId);
                        // An existing row is updated in place; otherwise the staff row and all its
                        // attendance and salary children are inserted fresh.
                        if (staff != null && staff.size() > 0) {
                            try {
                                // A "deleted" child, whatever its value, flags the local row as
                                // deleted before the field comparison below, which may still
                                // rewrite the other fields.
                                if (data.hasChild("deleted")) {
                                    MyApplication.DA.updateDeletedStaff(staffFbId);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String staffId = staff.get(0).getId();
                            String staff_phone = staff.get(0).getNumber();
                            // Local nulls become empty text so that they compare equal to absent
                            // remote fields, which also default to empty.
                            if (staff_phone == null) {
                                staff_phone = "";
                            }
                            String staff_cnic = staff.get(0).getCnic();
                            if (staff_cnic == null) {
                                staff_cnic = "";
                            }
                            String staff_remarks = staff.get(0).getRemarks();
                            if (staff_remarks == null) {
                                staff_remarks = "";
                            }
                            // Writes only when the remote node has a name and at least one
                            // compared field differs. Name, phone, cnic, remarks, type, salary,
                            // working hour and both timestamps are compared; the joining date is
                            // not compared but is rewritten along with the rest whenever an update
                            // happens.
                            if (staffName != null && !staffName.isEmpty() &&
                                    (!(staffName.equals(staff.get(0).getName()) &&
                                            phone.equals(staff_phone) && cnic.equals(staff_cnic) &&
                                            remarks.equals(staff_remarks) && time_period.equals(staff.get(0).getTime_period()) &&
                                            salary.equals(staff.get(0).getSalary()) && working_hour.equals(staff.get(0).getWorking_hour()) &&
                                            created_at.equals(staff.get(0).getCreated_at()) && updated_at.equals(staff.get(0).getUpdated_at())))) {
                                try {
                                    MyApplication.DA.UpdateStaffFromFirebase(staffId, staffName, phone, salary,
                                            working_hour, joining_date, time_period, created_at, updated_at, cnic, remarks);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Staff attendance
                            if (data.hasChild("Attendance")) {
                                // Local attendance for this staff row is loaded once, then
                                // searched linearly by full Firebase path for each remote record.
                                ArrayList<StaffModel> staffAttendance = MyApplication.DA.getStaffAttendance(staffId);
                                for (DataSnapshot attendanceData : data.child("Attendance").getChildren()) {
                                    String attId = attendanceData.getKey();
                                    if (attId != null && !attId.isEmpty()) {
                                        // Each attendance record gets the same defaults: the
                                        // current time for the entry date and "0" for every amount
                                        // and hour field.
                                        String entryDate = current_date_time();
                                        if (attendanceData.hasChild("entryDate")) {
                                            entryDate = attendanceData.child("entryDate").getValue().toString();
                                        }
                                        // The flags depend only on whether the child exists, so an
                                        // isAbsent child holding false still yields 1.
                                        int isAbsent = 0;
                                        if (attendanceData.hasChild("isAbsent")) {
                                            isAbsent = 1;
                                        }
                                        int isPresent = 0;
                                        if (attendanceData.hasChild("isPresent")) {
                                            isPresent = 1;
                                        }
                                        int isPaid = 0;
                                        if (attendanceData.hasChild("isPaid")) {
                                            isPaid = 1;
                                        }
                                        String overtime_hour = "0";
                                        if (attendanceData.hasChild("overtime_hour")) {
                                            overtime_hour = attendanceData.child("overtime_hour").getValue().toString();
                                        }
                                        String overtime_salary = "0";
                                        if (attendanceData.hasChild("overtime_salary")) {
                                            overtime_salary = attendanceData.child("overtime_salary").getValue().toString();
                                        }
                                        String todaysalary = "0";
                                        if (attendanceData.hasChild("todaySalary")) {
                                            todaysalary = attendanceData.child("todaySalary").getValue().toString();
                                        }
                                        String totalSalary = "0";
                                        if (attendanceData.hasChild("totalSalary")) {
                                            totalSalary = attendanceData.child("totalSalary").getValue().toString();
                                        }
                                        String late_fine = "0";
                                        if (attendanceData.hasChild("late_fine")) {
                                            late_fine = attendanceData.child("late_fine").getValue().toString();
                                        }
                                        String late_time = "0";
                                        if (attendanceData.hasChild("late_time")) {
                                            late_time = attendanceData.child("late_time").getValue().toString();
                                        }
                                        String workingHour = "0";
                                        if (attendanceData.hasChild("workingHour")) {
                                            workingHour = attendanceData.child("workingHour").getValue().toString();
                                        }
                                        // created_at and updated_at are reused from the staff
                                        // fields and reassigned per record: created_at falls back
                                        // to the entry date and updated_at to created_at.
                                        created_at = entryDate;
                                        if (attendanceData.hasChild("created_at")) {
                                            created_at = attendanceData.child("created_at").getValue().toString();
                                        }
                                        updated_at = created_at;
                                        if (attendanceData.hasChild("updated_at")) {
                                            updated_at = attendanceData.child("updated_at").getValue().toString();
                                        }
                                        // The full path, for example
                                        // b1/StaffBook/s7/Attendance/a2, is the form getFbId holds
                                        // locally, so the search below compares like with like.
                                        attId = staffFbId + "/Attendance/" + attId;
                                        int position = -1;
                                        for (int j = 0; j < staffAttendance.size(); j++) {
                                            if (attId.equals(staffAttendance.get(j).getFbId())) {
                                                position = j;
                                                break;
                                            }
                                        }
                                        // A matched record first gets its deleted flag if the node
                                        // has a "deleted" child, then is rewritten only when
                                        // something differs.
                                        if (position > -1) {
                                            try {
                                                if (attendanceData.hasChild("deleted")) {
                                                    MyApplication.DA.updateDeletedAttendance(attId);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            String did = staffAttendance.get(position).getId();
                                            String old_working_hour = staffAttendance.get(position).getWorking_hour();
                                            if (old_working_hour == null) {
                                                old_working_hour = "";
                                            }
                                            String old_late_time = staffAttendance.get(position).getLate_time();
                                            if (old_late_time == null) {
                                                old_late_time = "";
                                            }
                                            String old_overtime_hour = staffAttendance.get(position).getaOvertime_hour();
                                            if (old_overtime_hour == null) {
                                                old_overtime_hour = "";
                                            }
                                            // The update runs only if at least one field differs
                                            // from the local record. The old working hour, late
                                            // time and overtime hour were turned from null into
                                            // empty text above; the other local getters are
                                            // compared as they come back.
                                            if (!(entryDate.equals(staffAttendance.get(position).getEntryDate()) && isPresent == staffAttendance.get(position).getIsPresent() &&
                                                    isAbsent == staffAttendance.get(position).getIsAbsent() && isPaid == staffAttendance.get(position).getIsPdid() &&
                                                    workingHour.equals(old_working_hour) && todaysalary.equals(staffAttendance.get(position).getTodaysalary()) &&
                                                    totalSalary.equals(staffAttendance.get(position).getTotalSalary()) && late_fine.equals(staffAttendance.get(position).getLate_fine()) &&
                                                    late_time.equals(old_late_time) && overtime_salary.equals(staffAttendance.get(position).getaOvertime_salary()) &&
                                                    overtime_hour.equals(old_overtime_hour) && (created_at.equals(staffAttendance.get(position).getCreated_at()) && updated_at.equals(staffAttendance.get(position).getUpdated_at())))) {
                                                try {
                                                    MyApplication.DA.updateAttendanceFromFirebase(did, isPresent > 0, isAbsent > 0, isPaid > 0, workingHour,
                                                            totalSalary, todaysalary, late_fine, late_time, overtime_salary, overtime_hour, entryDate, created_at, updated_at);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            // A remote record with no local match is inserted
                                            // under this staff row's id, with the deleted argument
                                            // true when the node has a "deleted" child.
                                            if (attendanceData.hasChild("deleted")) {
                                                MyApplication.DA.insertAttandanceFromFirebase(MyApplication.business_id, staffId,
                                                        todaysalary, totalSalary, workingHour, overtime_hour, entryDate, isAbsent > 0,
                                                        isPresent > 0, isPaid > 0, attId, created_at, updated_at, late_fine, overtime_salary, late_time, true);
                                            } else {
                                                MyApplication.DA.insertAttandanceFromFirebase(MyApplication.business_id, staffId,
                                                        todaysalary, totalSalary, workingHour, overtime_hour, entryDate, isAbsent > 0,
                                                        isPresent > 0, isPaid > 0, attId, created_at, updated_at, late_fine, overtime_salary, late_time, false);
                                            }
                                        }
                                    }
                                }
                            }
                            // Staff payment
                            if (data.hasChild("Salary")) {
                                // Salary records are matched the same way, by their full path
                                // under /Salary/.
                                ArrayList<StaffModel> staffPayment = MyApplication.DA.getStaffPayment(staffId);
                                for (DataSnapshot paymentData : data.child("Salary").getChildren()) {
                                    String paymentFbId = paymentData.getKey();

                                    String amount = "0";
                                    if (paymentData.hasChild("amount")) {
                                        amount = paymentData.child("amount").getValue().toString();
                                    }
                                    String paymentDate = "";
                                    if (paymentData.hasChild("paymentDate")) {
                                        paymentDate = paymentData.child("paymentDate").getValue().toString();
                                    }
                                    String details = "";
                                    if (paymentData.hasChild("details")) {
                                        details = paymentData.child("details").getValue().toString();
                                    }
                                    // isAdvance is true only when its value's text is "true" in
                                    // any letter case; a missing child gives the text "null" and
                                    // so false.
                                    boolean isAdvance = Boolean.parseBoolean(String.valueOf(paymentData.child("isAdvance").getValue()));
                                    created_at = current_date_time();
                                    if (paymentData.hasChild("created_at")) {
                                        created_at = paymentData.child("created_at").getValue().toString();
                                    }
                                    updated_at = created_at;
                                    if (paymentData.hasChild("updated_at")) {
                                        updated_at = paymentData.child("updated_at").getValue().toString();
                                    }
                                    paymentFbId = staffFbId + "/Salary/" + paymentFbId;
                                    int position = -1;
                                    for (int j = 0; j < staffPayment.size(); j++) {
                                        if (paymentFbId.equals(staffPayment.get(j).getFbId())) {
                                            position = j;
                                            break;
                                        }
                                    }
                                    if (position > -1) {
                                        try {
                                            if (paymentData.hasChild("deleted")) {
                                                MyApplication.DA.updateDeletedSalary(paymentFbId);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        String did = staffPayment.get(position).getId();
                                        String old_details = staffPayment.get(position).getDetails();
                                        if (old_details == null) {
                                            old_details = "";
                                        }
                                        // Payment updates compare amount, payment date, details
                                        // and both timestamps; isAdvance is applied only when a
                                        // payment is inserted.
                                        if (!(amount.equals(staffPayment.get(position).getAmount()) && paymentDate.equals(staffPayment.get(position).getPaymentDate()) &&
                                                details.equals(old_details) && (created_at.equals(staffPayment.get(position).getCreated_at()) && updated_at.equals(staffPayment.get(position).getUpdated_at())))) {
                                            try {
                                                MyApplication.DA.updateSalaryFromFirebase(did, amount, details, paymentDate, created_at, updated_at);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        if (paymentData.hasChild("deleted")) {
                                            MyApplication.DA.insertSalaryFromFirebase(MyApplication.business_id, staffId,
                                                    amount, paymentDate, details, paymentFbId, created_at, updated_at, true, isAdvance);
                                        } else {
                                            MyApplication.DA.insertSalaryFromFirebase(MyApplication.business_id, staffId,
                                                    amount, paymentDate, details, paymentFbId, created_at, updated_at, false, isAdvance);
                                        }
                                    }
                                }
                            }
                        } else {
                            // New staff are inserted only when the node has a name; joining_date
                            // fills both the fourth and the sixth argument, and the deleted
                            // argument follows the "deleted" child.
                            if (staffName != null && !staffName.isEmpty()) {
                                long staffId;
                                if (data.hasChild("deleted")) {
                                    // MyApplication.business_id must be numeric text; a
                                    // NumberFormatException here is caught by the outer handler
                                    // and ends the merge for all remaining staff.
                                    staffId = MyApplication.DA.insertStaffFromFirebase((Integer.parseInt(MyApplication.business_id)), staffName, phone, joining_date, time_period, joining_date, staffFbId, created_at, updated_at,
                                            true, salary, working_hour, account_id, bank_name, account_number, cnic, remarks);
                                } else {
                                    staffId = MyApplication.DA.insertStaffFromFirebase(Integer.parseInt(MyApplication.business_id), staffName, phone, joining_date, time_period, joining_date, staffFbId, created_at, updated_at,
                                            false, salary, working_hour, account_id, bank_name, account_number, cnic, remarks);
                                }
                                // Children are inserted only when the staff insert returned a
                                // non-negative row id, which then serves, as text, as their staff
                                // id.
                                if (staffId > -1) {
                                    // Staff attendance
                                    if (data.hasChild("Attendance")) {
                                        // No local lookup is needed here because a freshly
                                        // inserted staff row cannot already have attendance or
                                        // salary records.
                                        for (DataSnapshot attendanceData : data.child("Attendance").getChildren()) {
                                            String attId = attendanceData.getKey();
                                            if (attId != null && !attId.isEmpty()) {
                                                String entryDate = current_date_time();
                                                if (attendanceData.hasChild("entryDate")) {
                                                    entryDate = attendanceData.child("entryDate").getValue().toString();
                                                }
                                                int isAbsent = 0;
                                                if (attendanceData.hasChild("isAbsent")) {
                                                    isAbsent = 1;
                                                }
                                                int isPresent = 0;
                                                if (attendanceData.hasChild("isPresent")) {
                                                    isPresent = 1;
                                                }
                                                int isPaid = 0;
                                                if (attendanceData.hasChild("isPaid")) {
                                                    isPaid = 1;
                                                }
                                                String overtime_hour = "0";
                                                if (attendanceData.hasChild("overtime_hour")) {
                                                    overtime_hour = attendanceData.child("overtime_hour").getValue().toString();
                                                }
                                                String overtime_salary = "0";
                                                if (attendanceData.hasChild("overtime_salary")) {
                                                    overtime_salary = attendanceData.child("overtime_salary").getValue().toString();
                                                }
                                                String todaysalary = "0";
                                                if (attendanceData.hasChild("todaySalary")) {
                                                    todaysalary = attendanceData.child("todaySalary").getValue().toString();
                                                }
                                                String totalSalary = "0";
                                                if (attendanceData.hasChild("totalSalary")) {
                                                    totalSalary = attendanceData.child("totalSalary").getValue().toString();
                                                }
                                                String late_fine = "0";
                                                if (attendanceData.hasChild("late_fine")) {
                                                    late_fine = attendanceData.child("late_fine").getValue().toString();
                                                }
                                                String late_time = "0";
                                                if (attendanceData.hasChild("late_time")) {
                                                    late_time = attendanceData.child("late_time").getValue().toString();
                                                }
                                                String workingHour = "0";
                                                if (attendanceData.hasChild("workingHour")) {
                                                    workingHour = attendanceData.child("workingHour").getValue().toString();
                                                }
                                                created_at = entryDate;
                                                if (attendanceData.hasChild("created_at")) {
                                                    created_at = attendanceData.child("created_at").getValue().toString();
                                                }
                                                updated_at = created_at;
                                                if (attendanceData.hasChild("updated_at")) {
                                                    updated_at = attendanceData.child("updated_at").getValue().toString();
                                                }
                                                attId = staffFbId + "/Attendance/" + attId;
                                                if (attendanceData.hasChild("deleted")) {
                                                    MyApplication.DA.insertAttandanceFromFirebase(MyApplication.business_id, String.valueOf(staffId),
                                                            todaysalary, totalSalary, workingHour, overtime_hour, entryDate, isAbsent > 0,
                                                            isPresent > 0, isPaid > 0, attId, created_at, updated_at, late_fine, overtime_salary, late_time, true);
                                                } else {
                                                    MyApplication.DA.insertAttandanceFromFirebase(MyApplication.business_id, String.valueOf(staffId),
                                                            todaysalary, totalSalary, workingHour, overtime_hour, entryDate, isAbsent > 0,
                                                            isPresent > 0, isPaid > 0, attId, created_at, updated_at, late_fine, overtime_salary, late_time, false);
                                                }
                                            }
                                        }
                                    }
                                    // Staff payment
                                    if (data.hasChild("Salary")) {
                                        for (DataSnapshot paymentData : data.child("Salary").getChildren()) {
                                            String paymentFbId = paymentData.getKey();

                                            String amount = "0";
                                            if (paymentData.hasChild("amount")) {
                                                amount = paymentData.child("amount").getValue().toString();
                                            }
                                            // In this new-staff branch a missing paymentDate or
                                            // details stays null, while the existing-staff branch
                                            // defaults both to empty text.
                                            String paymentDate = null;
                                            if (paymentData.hasChild("paymentDate")) {
                                                paymentDate = paymentData.child("paymentDate").getValue().toString();
                                            }
                                            String details = null;
                                            if (paymentData.hasChild("details")) {
                                                details = paymentData.child("details").getValue().toString();
                                            }
                                            created_at = current_date_time();
                                            if (paymentData.hasChild("created_at")) {
                                                created_at = paymentData.child("created_at").getValue().toString();
                                            }
                                            updated_at = created_at;
                                            if (paymentData.hasChild("updated_at")) {
                                                updated_at = paymentData.child("updated_at").getValue().toString();
                                            }
                                            boolean isAdvance = Boolean.parseBoolean(String.valueOf(paymentData.child("isAdvance").getValue()));
                                            paymentFbId = staffFbId + "/Salary/" + paymentFbId;
                                            if (paymentData.hasChild("deleted")) {
                                                MyApplication.DA.insertSalaryFromFirebase(MyApplication.business_id, String.valueOf(staffId),
                                                        amount, paymentDate, details, paymentFbId, created_at, updated_at, true, isAdvance);
                                            } else {
                                                MyApplication.DA.insertSalaryFromFirebase(MyApplication.business_id, String.valueOf(staffId),
                                                        amount, paymentDate, details, paymentFbId, created_at, updated_at, false, isAdvance);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception inside the loop stops the merge for the staff not yet processed;
                // onPostExecute still runs afterwards unless the task was cancelled.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            // Runs on the main thread once doInBackground returns. The list is reloaded from the
            // merged database first, and only then may the live listener start merging; a
            // cancelled task gets onCancelled instead, so itemAdded keeps its value.
            super.onPostExecute(unused);
            gtDate();
            itemAdded = true;
        }
    }

    /**
     * Merges one staff node delivered by the live listener, using the same matching, defaults and
     * change tests as BusinessSync, and then reloads the list. It runs on the main thread inside
     * the Firebase callback, so all database work for the node happens there.
     */
    private void matchClientWithFirebase(DataSnapshot snapshot, String business_id) {
        try {
            // Without the business's Firebase id no local path can be built, so the node is
            // dropped and the list is not refreshed.
            String businessFbId = MyApplication.DA.getBusinessFbId(business_id);
            if (businessFbId == null || businessFbId.isEmpty()) {
                return;
            }
            String staffFbId = snapshot.getKey();
            if (staffFbId != null && !staffFbId.isEmpty()) {
                // Staff details
                String staffName = null;
                if (snapshot.hasChild("name")) {
                    staffName = snapshot.child("name").getValue().toString();
                }
                String phone = "";
                if (snapshot.hasChild("phone")) {
                    phone = snapshot.child("phone").getValue().toString();
                }
                String account_id = "";
                if (snapshot.hasChild("accId")) {
                    account_id = snapshot.child("accId").getValue().toString();
                }
                String bank_name = "";
                if (snapshot.hasChild("bankName")) {
                    bank_name = snapshot.child("bankName").getValue().toString();
                }
                String account_number = "";
                if (snapshot.hasChild("accNumber")) {
                    account_number = snapshot.child("accNumber").getValue().toString();
                }
                String joining_date = "";
                if (snapshot.hasChild("joiningDate")) {
                    joining_date = snapshot.child("joiningDate").getValue().toString();
                }
                String salary = "0";
                if (snapshot.hasChild("salary")) {
                    salary = snapshot.child("salary").getValue().toString();
                }
                String time_period = "";
                if (snapshot.hasChild("type")) {
                    time_period = snapshot.child("type").getValue().toString();
                }
                String cnic = "";
                if (snapshot.hasChild("cnic")) {
                    cnic = snapshot.child("cnic").getValue().toString();
                }
                String remarks = "";
                if (snapshot.hasChild("remarks")) {
                    remarks = snapshot.child("remarks").getValue().toString();
                }
                String working_hour = "0";
                if (snapshot.hasChild("workinghour")) {
                    working_hour = snapshot.child("workinghour").getValue().toString();
                }
                String created_at = current_date_time();
                if (snapshot.hasChild("created_at")) {
                    created_at = snapshot.child("created_at").getValue().toString();
                }
                String updated_at = created_at;
                if (snapshot.hasChild("updated_at")) {
                    updated_at = snapshot.child("updated_at").getValue().toString();
                }
                // Same path form as the full merge, for example key s7 under business b1 becomes
                // b1/StaffBook/s7.
                staffFbId = businessFbId + "/StaffBook/" + staffFbId;
                ArrayList<StaffModel> staff = MyApplication.DA.getStaffWithFbId(staffFbId);
                if (staff != null && staff.size() > 0) {
                    try {
                        if (snapshot.hasChild("deleted")) {
                            MyApplication.DA.updateDeletedStaff(staffFbId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String staffId = staff.get(0).getId();
                    String staff_phone = staff.get(0).getNumber();
                    if (staff_phone == null) {
                        staff_phone = "";
                    }
                    String staff_cnic = staff.get(0).getCnic();
                    if (staff_cnic == null) {
                        staff_cnic = "";
                    }
                    String staff_remarks = staff.get(0).getRemarks();
                    if (staff_remarks == null) {
                        staff_remarks = "";
                    }
                    // Same change test as the full merge: name, phone, cnic, remarks, type,
                    // salary, working hour and both timestamps; a node without a name never
                    // updates the row.
                    if (staffName != null && !staffName.isEmpty() &&
                            (!(staffName.equals(staff.get(0).getName()) &&
                                    phone.equals(staff_phone) && cnic.equals(staff_cnic) &&
                                    remarks.equals(staff_remarks) && time_period.equals(staff.get(0).getTime_period()) &&
                                    salary.equals(staff.get(0).getSalary()) && working_hour.equals(staff.get(0).getWorking_hour()) &&
                                    created_at.equals(staff.get(0).getCreated_at()) && updated_at.equals(staff.get(0).getUpdated_at())))) {
                        try {
                            MyApplication.DA.UpdateStaffFromFirebase(staffId, staffName, phone, salary,
                                    working_hour, joining_date, time_period, created_at, updated_at, cnic, remarks);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Staff attendance
                    if (snapshot.hasChild("Attendance")) {
                        // Local attendance is loaded once for this staff row and searched linearly
                        // by full path for each remote record.
                        ArrayList<StaffModel> staffAttendance = MyApplication.DA.getStaffAttendance(staffId);
                        for (DataSnapshot attendanceData : snapshot.child("Attendance").getChildren()) {
                            String attId = attendanceData.getKey();
                            if (attId != null && !attId.isEmpty()) {
                                String entryDate = current_date_time();
                                if (attendanceData.hasChild("entryDate")) {
                                    entryDate = attendanceData.child("entryDate").getValue().toString();
                                }
                                int isAbsent = 0;
                                // As in the full merge, the flags depend only on whether the child
                                // exists, not on its value.
                                if (attendanceData.hasChild("isAbsent")) {
                                    isAbsent = 1;
                                }
                                int isPresent = 0;
                                if (attendanceData.hasChild("isPresent")) {
                                    isPresent = 1;
                                }
                                int isPaid = 0;
                                if (attendanceData.hasChild("isPaid")) {
                                    isPaid = 1;
                                }
                                String overtime_hour = "0";
                                if (attendanceData.hasChild("overtime_hour")) {
                                    overtime_hour = attendanceData.child("overtime_hour").getValue().toString();
                                }
                                String overtime_salary = "0";
                                if (attendanceData.hasChild("overtime_salary")) {
                                    overtime_salary = attendanceData.child("overtime_salary").getValue().toString();
                                }
                                String todaysalary = "0";
                                if (attendanceData.hasChild("todaySalary")) {
                                    todaysalary = attendanceData.child("todaySalary").getValue().toString();
                                }
                                String totalSalary = "0";
                                if (attendanceData.hasChild("totalSalary")) {
                                    totalSalary = attendanceData.child("totalSalary").getValue().toString();
                                }
                                String late_fine = "0";
                                if (attendanceData.hasChild("late_fine")) {
                                    late_fine = attendanceData.child("late_fine").getValue().toString();
                                }
                                String late_time = "0";
                                if (attendanceData.hasChild("late_time")) {
                                    late_time = attendanceData.child("late_time").getValue().toString();
                                }
                                String workingHour = "0";
                                if (attendanceData.hasChild("workingHour")) {
                                    workingHour = attendanceData.child("workingHour").getValue().toString();
                                }
                                created_at = entryDate;
                                if (attendanceData.hasChild("created_at")) {
                                    created_at = attendanceData.child("created_at").getValue().toString();
                                }
                                updated_at = created_at;
                                if (attendanceData.hasChild("updated_at")) {
                                    updated_at = attendanceData.child("updated_at").getValue().toString();
                                }
                                // The full attendance path, for example
                                // b1/StaffBook/s7/Attendance/a2, is what the local records store.
                                attId = staffFbId + "/Attendance/" + attId;
                                int position = -1;
                                for (int j = 0; j < staffAttendance.size(); j++) {
                                    if (attId.equals(staffAttendance.get(j).getFbId())) {
                                        position = j;
                                        break;
                                    }
                                }
                                if (position > -1) {
                                    try {
                                        if (attendanceData.hasChild("deleted")) {
                                            MyApplication.DA.updateDeletedAttendance(attId);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    String did = staffAttendance.get(position).getId();
                                    String old_working_hour = staffAttendance.get(position).getWorking_hour();
                                    if (old_working_hour == null) {
                                        old_working_hour = "";
                                    }
                                    String old_late_time = staffAttendance.get(position).getLate_time();
                                    if (old_late_time == null) {
                                        old_late_time = "";
                                    }
                                    String old_overtime_hour = staffAttendance.get(position).getaOvertime_hour();
                                    if (old_overtime_hour == null) {
                                        old_overtime_hour = "";
                                    }
                                    if (!(entryDate.equals(staffAttendance.get(position).getEntryDate()) && isPresent == staffAttendance.get(position).getIsPresent() &&
                                            isAbsent == staffAttendance.get(position).getIsAbsent() && isPaid == staffAttendance.get(position).getIsPdid() &&
                                            workingHour.equals(old_working_hour) && todaysalary.equals(staffAttendance.get(position).getTodaysalary()) &&
                                            totalSalary.equals(staffAttendance.get(position).getTotalSalary()) && late_fine.equals(staffAttendance.get(position).getLate_fine()) &&
                                            late_time.equals(old_late_time) && overtime_salary.equals(staffAttendance.get(position).getaOvertime_salary()) &&
                                            overtime_hour.equals(old_overtime_hour) && (created_at.equals(staffAttendance.get(position).getCreated_at()) && updated_at.equals(staffAttendance.get(position).getUpdated_at())))) {
                                        try {
                                            MyApplication.DA.updateAttendanceFromFirebase(did, isPresent > 0, isAbsent > 0, isPaid > 0, workingHour,
                                                    totalSalary, todaysalary, late_fine, late_time, overtime_salary, overtime_hour, entryDate, created_at, updated_at);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    // An unmatched attendance record is inserted under the
                                    // existing staff id, with the deleted argument taken from the
                                    // "deleted" child.
                                    if (attendanceData.hasChild("deleted")) {
                                        MyApplication.DA.insertAttandanceFromFirebase(MyApplication.business_id, staffId,
                                                todaysalary, totalSalary, workingHour, overtime_hour, entryDate, isAbsent > 0,
                                                isPresent > 0, isPaid > 0, attId, created_at, updated_at, late_fine, overtime_salary, late_time, true);
                                    } else {
                                        MyApplication.DA.insertAttandanceFromFirebase(MyApplication.business_id, staffId,
                                                todaysalary, totalSalary, workingHour, overtime_hour, entryDate, isAbsent > 0,
                                                isPresent > 0, isPaid > 0, attId, created_at, updated_at, late_fine, overtime_salary, late_time, false);
                                    }
                                }
                            }
                        }
                    }
                    // Staff payment
                    if (snapshot.hasChild("Salary")) {
                        ArrayList<StaffModel> staffPayment = MyApplication.DA.getStaffPayment(staffId);
                        for (DataSnapshot paymentData : snapshot.child("Salary").getChildren()) {
                            String paymentFbId = paymentData.getKey();

                            String amount = "0";
                            if (paymentData.hasChild("amount")) {
                                amount = paymentData.child("amount").getValue().toString();
                            }
                            String paymentDate = "";
                            if (paymentData.hasChild("paymentDate")) {
                                paymentDate = paymentData.child("paymentDate").getValue().toString();
                            }
                            String details = "";
                            if (paymentData.hasChild("details")) {
                                details = paymentData.child("details").getValue().toString();
                            }
                            // Here isAdvance is read as text and stays null when absent;
                            // Boolean.parseBoolean of null gives false, and only "true" in any
                            // letter case gives true.
                            String advance = null;
                            if (paymentData.hasChild("isAdvance")) {
                                advance = paymentData.child("isAdvance").getValue().toString();
                            }
                            created_at = current_date_time();
                            if (paymentData.hasChild("created_at")) {
                                created_at = paymentData.child("created_at").getValue().toString();
                            }
                            updated_at = created_at;
                            if (paymentData.hasChild("updated_at")) {
                                updated_at = paymentData.child("updated_at").getValue().toString();
                            }
                            paymentFbId = staffFbId + "/Salary/" + paymentFbId;
                            int position = -1;
                            for (int j = 0; j < staffPayment.size(); j++) {
                                if (paymentFbId.equals(staffPayment.get(j).getFbId())) {
                                    position = j;
                                    break;
                                }
                            }
                            if (position > -1) {
                                try {
                                    if (paymentData.hasChild("deleted")) {
                                        MyApplication.DA.updateDeletedSalary(paymentFbId);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String did = staffPayment.get(position).getId();
                                String old_details = staffPayment.get(position).getDetails();
                                if (old_details == null) {
                                    old_details = "";
                                }
                                // Payment updates compare amount, payment date, details and both
                                // timestamps; the advance value is used only on insert.
                                if (!(amount.equals(staffPayment.get(position).getAmount()) && paymentDate.equals(staffPayment.get(position).getPaymentDate()) &&
                                        details.equals(old_details) && (created_at.equals(staffPayment.get(position).getCreated_at()) && updated_at.equals(staffPayment.get(position).getUpdated_at())))) {
                                    try {
                                        MyApplication.DA.updateSalaryFromFirebase(did, amount, details, paymentDate, created_at, updated_at);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                if (paymentData.hasChild("deleted")) {
                                    MyApplication.DA.insertSalaryFromFirebase(MyApplication.business_id, staffId,
                                            amount, paymentDate, details, paymentFbId, created_at, updated_at, true, Boolean.parseBoolean(advance));
                                } else {
                                    MyApplication.DA.insertSalaryFromFirebase(MyApplication.business_id, staffId,
                                            amount, paymentDate, details, paymentFbId, created_at, updated_at, false, Boolean.parseBoolean(advance));
                                }
                            }
                        }
                    }
                } else {
                    // A new staff node is inserted only with a name, and its children follow only
                    // when the insert returns a non-negative row id.
                    if (staffName != null && !staffName.isEmpty()) {
                        long staffId;
                        if (snapshot.hasChild("deleted")) {
                            staffId = MyApplication.DA.insertStaffFromFirebase((Integer.parseInt(MyApplication.business_id)), staffName, phone, joining_date, time_period, joining_date, staffFbId, created_at, updated_at,
                                    true, salary, working_hour, account_id, bank_name, account_number, cnic, remarks);
                        } else {
                            staffId = MyApplication.DA.insertStaffFromFirebase(Integer.parseInt(MyApplication.business_id), staffName, phone, joining_date, time_period, joining_date, staffFbId, created_at, updated_at,
                                    false, salary, working_hour, account_id, bank_name, account_number, cnic, remarks);
                        }
                        if (staffId > -1) {
                            // Staff attendance
                            if (snapshot.hasChild("Attendance")) {
                                for (DataSnapshot attendanceData : snapshot.child("Attendance").getChildren()) {
                                    String attId = attendanceData.getKey();
                                    if (attId != null && !attId.isEmpty()) {
                                        String entryDate = current_date_time();
                                        if (attendanceData.hasChild("entryDate")) {
                                            entryDate = attendanceData.child("entryDate").getValue().toString();
                                        }
                                        int isAbsent = 0;
                                        if (attendanceData.hasChild("isAbsent")) {
                                            isAbsent = 1;
                                        }
                                        int isPresent = 0;
                                        if (attendanceData.hasChild("isPresent")) {
                                            isPresent = 1;
                                        }
                                        int isPaid = 0;
                                        if (attendanceData.hasChild("isPaid")) {
                                            isPaid = 1;
                                        }
                                        String overtime_hour = "0";
                                        if (attendanceData.hasChild("overtime_hour")) {
                                            overtime_hour = attendanceData.child("overtime_hour").getValue().toString();
                                        }
                                        String overtime_salary = "0";
                                        if (attendanceData.hasChild("overtime_salary")) {
                                            overtime_salary = attendanceData.child("overtime_salary").getValue().toString();
                                        }
                                        String todaysalary = "0";
                                        if (attendanceData.hasChild("todaySalary")) {
                                            todaysalary = attendanceData.child("todaySalary").getValue().toString();
                                        }
                                        String totalSalary = "0";
                                        if (attendanceData.hasChild("totalSalary")) {
                                            totalSalary = attendanceData.child("totalSalary").getValue().toString();
                                        }
                                        String late_fine = "0";
                                        if (attendanceData.hasChild("late_fine")) {
                                            late_fine = attendanceData.child("late_fine").getValue().toString();
                                        }
                                        String late_time = "0";
                                        if (attendanceData.hasChild("late_time")) {
                                            late_time = attendanceData.child("late_time").getValue().toString();
                                        }
                                        String workingHour = "0";
                                        if (attendanceData.hasChild("workingHour")) {
                                            workingHour = attendanceData.child("workingHour").getValue().toString();
                                        }
                                        created_at = entryDate;
                                        if (attendanceData.hasChild("created_at")) {
                                            created_at = attendanceData.child("created_at").getValue().toString();
                                        }
                                        updated_at = created_at;
                                        if (attendanceData.hasChild("updated_at")) {
                                            updated_at = attendanceData.child("updated_at").getValue().toString();
                                        }
                                        attId = staffFbId + "/Attendance/" + attId;
                                        if (attendanceData.hasChild("deleted")) {
                                            MyApplication.DA.insertAttandanceFromFirebase(MyApplication.business_id, String.valueOf(staffId),
                                                    todaysalary, totalSalary, workingHour, overtime_hour, entryDate, isAbsent > 0,
                                                    isPresent > 0, isPaid > 0, attId, created_at, updated_at, late_fine, overtime_salary, late_time, true);
                                        } else {
                                            MyApplication.DA.insertAttandanceFromFirebase(MyApplication.business_id, String.valueOf(staffId),
                                                    todaysalary, totalSalary, workingHour, overtime_hour, entryDate, isAbsent > 0,
                                                    isPresent > 0, isPaid > 0, attId, created_at, updated_at, late_fine, overtime_salary, late_time, false);
                                        }
                                    }
                                }
                            }
                            // Staff payment
                            if (snapshot.hasChild("Salary")) {
                                for (DataSnapshot paymentData : snapshot.child("Salary").getChildren()) {
                                    String paymentFbId = paymentData.getKey();

                                    String amount = "0";
                                    if (paymentData.hasChild("amount")) {
                                        amount = paymentData.child("amount").getValue().toString();
                                    }
                                    // As in the full merge, a new staff member's missing
                                    // paymentDate or details stays null rather than empty text.
                                    String paymentDate = null;
                                    if (paymentData.hasChild("paymentDate")) {
                                        paymentDate = paymentData.child("paymentDate").getValue().toString();
                                    }
                                    String details = null;
                                    if (paymentData.hasChild("details")) {
                                        details = paymentData.child("details").getValue().toString();
                                    }
                                    boolean isAdvance = Boolean.parseBoolean(String.valueOf(paymentData.child("isAdvance").getValue()));
                                    created_at = current_date_time();
                                    if (paymentData.hasChild("created_at")) {
                                        created_at = paymentData.child("created_at").getValue().toString();
                                    }
                                    updated_at = created_at;
                                    if (paymentData.hasChild("updated_at")) {
                                        updated_at = paymentData.child("updated_at").getValue().toString();
                                    }
                                    paymentFbId = staffFbId + "/Salary/" + paymentFbId;
                                    if (paymentData.hasChild("deleted")) {
                                        MyApplication.DA.insertSalaryFromFirebase(MyApplication.business_id, String.valueOf(staffId),
                                                amount, paymentDate, details, paymentFbId, created_at, updated_at, true, isAdvance);
                                    } else {
                                        MyApplication.DA.insertSalaryFromFirebase(MyApplication.business_id, String.valueOf(staffId),
                                                amount, paymentDate, details, paymentFbId, created_at, updated_at, false, isAdvance);
                                    }
                                }
                            }
                        }
                    }
                }
                // The refresh runs whenever the node had a key and no exception occurred, whether
                // or not anything was written.
                gtDate();
            }
        } catch (Exception e) {
            // Any error, including a non-numeric business id, abandons the node without refreshing
            // the list.
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the visible list for the date in txtdate from the local database. It reads all
     * staff rows for that day, sums their present and absent flags, keeps those who had joined by
     * that day in filterdList, and updates the empty state, adapter, counters and search hint. It
     * touches views, so it must run on the main thread; background work reaches it through
     * onPostExecute or reloadData.
     */
    public void gtDate() {
        list.clear();
        filterdList.clear();
        String pickedDate_string = dateFormat_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", txtdate.getText().toString());

        // list gets a new object while filterdList is cleared and refilled in place, which is what
        // keeps the adapter's reference valid.
        list = MyApplication.DA.getStaff(MyApplication.business_id, pickedDate_string);
        totalAbsent = 0;
        totalPresent = 0;
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date convertedDate = null;
        Date convertedJoinDate = null;
        try {
            convertedDate = dateFormat.parse(pickedDate_string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int a = 0; a < list.size(); a++) {
            // Worked example: three rows with isAbsent 1, 0, 0 and isPresent 0, 1, 1 give tvRed
            // "1" and tvGreen "2", even if one of them is later filtered out by joining date.
            totalAbsent = totalAbsent + list.get(a).getIsAbsent();
            totalPresent = totalPresent + list.get(a).getIsPresent();
            StaffModel staffModel = list.get(a);
            convertedJoinDate = null;
            try {
                convertedJoinDate = dateFormat.parse(staffModel.getJoiningDate());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The day is kept when picked time is at or after joining time; both dates are parsed
            // at midnight, so a joining date equal to the picked date passes.
            if (convertedDate != null && convertedJoinDate != null && (convertedDate.getTime() >= convertedJoinDate.getTime())) {
                filterdList.add(staffModel);
            }
        }
        if (filterdList.size() == 0) {
            linearNO.setVisibility(View.VISIBLE);
            linears.setVisibility(View.GONE);
        } else {
            linearNO.setVisibility(View.GONE);
            linears.setVisibility(View.VISIBLE);
        }

        // The adapter gets the picked date only when first created; later refreshes only notify
        // it.
        if (staffAdapter == null) {
            staffAdapter = new StaffAdapter(filterdList, StaffBookActivity.this, pickedDate_string);
            recyclerView.setAdapter(staffAdapter);
        } else {
            staffAdapter.notifyDataSetChanged();
        }
        tvRed.setText(String.valueOf(totalAbsent));
        tvGreen.setText(String.valueOf(totalPresent));
        etSearch.setHint(filterdList.size() + " " + getString(R.string.staff));
    }

    public void getStaffPaginatedByBusinessId() {
        // The loading overlay shown here stays up until onResume's local branch or an error path
        // hides it.
        vLayer.setVisibility(View.VISIBLE);
        linearProgress.setVisibility(View.VISIBLE);
        // The request path ends in the business's server id, looked up from the local Business row
        // for the "business_id" preference.
        String business_server_id = MyApplication.DA.getServerId("Business", SharedPreferenceClass.getValue("business_id", "1"));
        final String url = Urls.baseUrl2 + "/staff/getStaffPaginatedByBusinessId/" + business_server_id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> onStaffListResponse(business_server_id, response),
                error -> onStaffListError(business_server_id, error)) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The header is built when Volley sends the request, so a request issued after
                // tokenRefresh carries the new token.
                headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                return headers;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Timeout and retry count come from MyApplication; caching is off so each download reads
        // fresh data.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Expects a JSON array whose first object holds a numeric code. 200 saves the page and follows
     * next_page_url; 404 means there is nothing to download, so the flag is set and the local list
     * shown; 401 refreshes the token and restarts from the first page; any other code, or
     * unparseable text, shows the error sheet and reports it.
     */
    private void onStaffListResponse(String serverId, String response) {
        try {
            JSONArray array = new JSONArray(response);
            JSONObject jsonObject = array.getJSONObject(0);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                // Parsing and saving run on the shared executor so that database inserts stay off
                // the main thread; reloadData and the error sheet get back to the main thread
                // through runOnUiThread.
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONArray arrayData = dataObject.getJSONArray("data");
                            saveStaff(arrayData);

                            // next_page_url is either empty, the text "null" that org.json's
                            // getString returns for a JSON null, or the next page's URL; the first
                            // two end paging and show the local list.
                            String next_page_url = dataObject.getString("next_page_url");
                            if (!next_page_url.isEmpty() && !next_page_url.equalsIgnoreCase("null")) {
                                // Called from the executor thread; Volley accepts requests from
                                // any thread and still delivers their callbacks on the main
                                // thread.
                                getStaffPaginatedByBusinessIdPagination(next_page_url);
                            } else {
                                reloadData();
                            }
                        } catch (Exception e) {
                            // multiDeviceInProcess is cleared on each failure path of this
                            // download.
                            MyApplication.multiDeviceInProcess = false;
                            runOnUiThread(() -> dismissProgressDialog("getStaffPaginatedByBusinessId"));
                        }
                    }
                });
            } else if (code == 404) {
                reloadData();

            } else if (code == 401) {
                tokenRefresh("staff", "");

            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getStaffPaginatedByBusinessId");

                sendServerError("getStaff", response);
                // The log entry names the request path with the server id, and carries the raw
                // response.
                api_logs("/staff/getStaffPaginatedByBusinessId/" + serverId, response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getStaffPaginatedByBusinessId");

            sendServerError("getStaff", e.toString());
        }
    }

    /**
     * Handles transport and HTTP failures: clears multiDeviceInProcess, hides the overlay behind
     * an error sheet, and reports and logs the error text against the request path.
     */
    private void onStaffListError(String serverId, VolleyError error) {
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getStaffPaginatedByBusinessId");

        try {
            sendServerError("getStaff", error.toString());
            api_logs("/staff/getStaffPaginatedByBusinessId/" + serverId, error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the wait dialog and both overlays and then shows the generic error sheet, so every
     * caller of this method is a failure path. Exceptions while doing so, such as showing a sheet
     * after the activity has saved its state, are printed instead of thrown.
     */
    private void dismissProgressDialog(String errorMsg) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            linearProgress.setVisibility(View.GONE);
            vLayer.setVisibility(View.GONE);
            new DataErrorBottomSheet(this, getString(R.string.something_went_wrong))
                    .show(getSupportFragmentManager(), "DataErrorBottomSheet");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the staff download done for the "business_id" preference and then calls onResume
     * directly on the main thread, which now takes the local branch and hides the overlay. It is
     * called from both the executor thread and the main thread.
     */
    private void reloadData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyApplication.DA.updateDataDownloadStatus("Business", "staffDone", SharedPreferenceClass.getValue("business_id", "1"));
                onResume();
            }
        });
    }

    /**
     * Writes one page of server staff into the local database; each item has its own try, so a bad
     * item is skipped without losing the rest. Existing rows are looked up by the item's
     * offline_id, and new rows are inserted with a Firebase path built from fb_key. Runs on the
     * executor thread.
     */
    private void saveStaff(JSONArray array) {
        // Both reads use the "business_id" preference with default "1"; a non-numeric value throws
        // before the loop, and the caller's catch turns that into the error sheet.
        int business_id = Integer.parseInt(SharedPreferenceClass.getValue("business_id", "1"));
        String businessFbId = MyApplication.DA.getBusinessFbId(SharedPreferenceClass.getValue("business_id", "1"));
        for (int i = 0; i < array.length(); i++) {
            String staffFbId;
            try {
                JSONObject object = array.getJSONObject(i);

                String name = null;
                if (object.has("name")) {
                    name = object.getString("name");
                }
                String phone = "";
                if (object.has("phone")) {
                    phone = object.getString("phone");
                }
                // Unlike the Firebase merges, a missing joining date or type defaults to "0"
                // rather than empty text.
                String joiningDate = "0";
                if (object.has("joining_date")) {
                    joiningDate = object.getString("joining_date");
                }
                String salary = "0";
                if (object.has("salary")) {
                    salary = object.getString("salary");
                }
                String type = "0";
                if (object.has("type")) {
                    type = object.getString("type");
                }
                String entryDate = "";
                if (object.has("entry_date")) {
                    entryDate = object.getString("entry_date");
                }
                String workingHour = "0";
                if (object.has("working_hour")) {
                    workingHour = object.getString("working_hour");
                }
                String id;
                if (object.has("offline_id")) {
                    id = object.getString("offline_id");
                } else {
                    id = "";
                }
                String fbId = "";
                if (object.has("fb_key")) {
                    fbId = object.getString("fb_key");
                }
                // When fb_key is missing or empty, offline_id stands in, so an item with
                // offline_id 42 and no fb_key gets the path <businessFbId>/StaffBook/42.
                if (fbId == null || fbId.isEmpty()) {
                    fbId = id;
                }
                String serverId = "";
                if (object.has("id")) {
                    serverId = object.getString("id");
                }
                String created_at = current_date_time();
                if (object.has("created_at")) {
                    created_at = object.getString("created_at");
                }
                String updated_at = created_at;
                if (object.has("updated_at")) {
                    updated_at = object.getString("updated_at");
                }
                String account_id = "";
                if (object.has("account_id")) {
                    account_id = object.getString("account_id");
                }
                String bank_name = "";
                if (object.has("bank_name")) {
                    bank_name = object.getString("bank_name");
                }
                String account_number = "";
                if (object.has("account_number")) {
                    account_number = object.getString("account_number");
                }
                String cnic = "";
                if (object.has("cnic")) {
                    cnic = object.getString("cnic");
                }
                String remarks = "";
                if (object.has("remarks")) {
                    remarks = object.getString("remarks");
                }
                staffFbId = businessFbId + "/StaffBook/" + fbId;
                // The lookup uses offline_id; an item with no offline_id searches with empty text.
                ArrayList<StaffModel> staff = MyApplication.DA.getStaffWithServerId(id);
                if (staff.size() > 0) {
                    String staff_id = staff.get(0).getId();
                    String staff_phone = staff.get(0).getNumber();
                    String staff_cnic = staff.get(0).getCnic();
                    String staff_remarks = staff.get(0).getRemarks();
                    // Items without a name leave an existing row untouched. With a name, any
                    // difference in a compared field triggers a full update including ids and the
                    // deleted flag; otherwise only the offline id, server id and deleted flag are
                    // written, so is_deleted "1" is applied in both branches.
                    if (name != null && !name.isEmpty()) {
                        if (!(name.equals(staff.get(0).getName()) && phone.equals(nullToEmpty(staff_phone)) &&
                                cnic.equals(nullToEmpty(staff_cnic)) && remarks.equals(nullToEmpty(staff_remarks)) && type.equals(staff.get(0).getTime_period()) &&
                                salary.equals(staff.get(0).getSalary()) && workingHour.equals(staff.get(0).getWorking_hour()) &&
                                created_at.equals(staff.get(0).getCreated_at()) && updated_at.equals(staff.get(0).getUpdated_at()))) {
                            try {
                                MyApplication.DA.UpdateStaffFromAPI(staff_id, name, phone, salary,
                                        workingHour, joiningDate, type, created_at, updated_at, id, serverId,
                                        (object.has("is_deleted") && object.getString("is_deleted").equals("1")), cnic, remarks);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                MyApplication.DA.updateDeletedStaffFromAPI(staff_id, id, serverId,
                                        (object.has("is_deleted") && object.getString("is_deleted").equals("1")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Unmatched items are inserted even without a name; is_deleted "1" inserts
                    // them with the deleted flag set, and entry_date fills the entry-date
                    // argument.
                    if (object.has("is_deleted") && object.getString("is_deleted").equals("1")) {
                        MyApplication.DA.insertStaffFromAPI(business_id, name, phone, joiningDate, type, entryDate,
                                staffFbId, created_at, updated_at, true, salary, workingHour, serverId, id, account_id, bank_name, account_number, cnic, remarks);
                    } else {
                        MyApplication.DA.insertStaffFromAPI(business_id, name, phone, joiningDate, type, entryDate, staffFbId,
                                created_at, updated_at, false, salary, workingHour, serverId, id, account_id, bank_name, account_number, cnic, remarks);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches a later page from the full URL the server returned, with the same bearer header,
     * retry policy and no caching as the first page.
     */
    private void getStaffPaginatedByBusinessIdPagination(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> onStaffPageResponse(url, response),
                error -> onStaffPageError(url, error)) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                return headers;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Same code handling as the first page, except that a 401 retries this page's URL rather than
     * restarting the download from page one.
     */
    private void onStaffPageResponse(String url, String response) {
        try {
            JSONArray array = new JSONArray(response);
            JSONObject jsonObject = array.getJSONObject(0);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONArray arrayData = dataObject.getJSONArray("data");

                            saveStaff(arrayData);
                            String next_page_url = dataObject.getString("next_page_url");
                            if (!next_page_url.isEmpty() && !next_page_url.equalsIgnoreCase("null")) {
                                getStaffPaginatedByBusinessIdPagination(next_page_url);
                            } else {
                                reloadData();
                            }
                        } catch (Exception e) {
                            MyApplication.multiDeviceInProcess = false;
                            runOnUiThread(() -> dismissProgressDialog("getStaffPaginatedByBusinessIdPagination"));
                        }
                    }
                });
            } else if (code == 404) {
                reloadData();
            } else if (code == 401) {
                tokenRefresh("staffPage", url);

            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getStaffPaginatedByBusinessIdPagination");

                sendServerError("getStaffPage", response);
                api_logs(url, response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getStaffPaginatedByBusinessIdPagination");

            sendServerError("getStaffPage", e.toString());
        }
    }

    /**
     * Same failure handling as the first page, reported as "getStaffPage" and logged against this
     * page's full URL.
     */
    private void onStaffPageError(String url, VolleyError error) {
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getStaffPaginatedByBusinessIdPagination");

        try {
            sendServerError("getStaffPage", error.toString());
            api_logs(url, error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the auth endpoint for a new token, sending the current one as the bearer; calling and
     * url say which request to repeat once it succeeds.
     */
    private void tokenRefresh(String calling, String url) {
        StringRequest request = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken",
                response -> onTokenRefreshResponse(calling, url, response),
                this::onTokenRefreshError) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                return headers;
            }
        };
        RequestQueue newRequestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        newRequestQueue.add(request);

    }

    /**
     * On code 200 the new token is stored in memory and in the "LoginToken" preference before the
     * repeat, so the repeated request's getHeaders picks it up. "staff" restarts from the first
     * page, "staffPage" repeats the given URL, and any other calling value only stores the token.
     * Other codes clear multiDeviceInProcess, show the error sheet and log the response.
     */
    private void onTokenRefreshResponse(String calling, String url, String response) {
        try {
            JSONArray array = new JSONArray(response);
            JSONObject jsonObject = array.getJSONObject(0);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                String token = nullStringToEmpty(jsonObject.getString("token"));
                MyApplication.loginToken = token;
                SharedPreferenceClass.setValue("LoginToken", token);
                switch (calling) {
                    case "staff":
                        getStaffPaginatedByBusinessId();
                        break;
                    case "staffPage":
                        getStaffPaginatedByBusinessIdPagination(url);
                        break;
                }
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("tokenRefresh");

                sendServerError("refreshToken", response);

                api_logs("/auth/refreshToken", response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("tokenRefresh");

            sendServerError("refreshToken", e.toString());
        }
    }

    /**
     * A failed refresh ends the download: the overlay is replaced by the error sheet and the error
     * is reported and logged.
     */
    private void onTokenRefreshError(VolleyError error) {
        try {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("tokenRefresh");
            sendServerError("refreshToken", error.toString());

            api_logs("/auth/refreshToken", error.toString());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens StaffLedger for the tapped staff row, passing its id, name, hours, joining date, type,
     * salary and Firebase path as extras; a missing or empty phone number is passed as "-".
     */
    public void Intent(StaffModel staffModel) {
        Intent i = new Intent(StaffBookActivity.this, StaffLedger.class);
        i.putExtra("aId", staffModel.getId());
        i.putExtra("name", staffModel.getName());
        i.putExtra("working_hour", staffModel.getWorking_hour());
        i.putExtra("JoiningDate", staffModel.getJoiningDate());
        i.putExtra("time_period", staffModel.getTime_period());
        i.putExtra("salary", staffModel.getSalary());
        i.putExtra("fb_id", staffModel.getFbId());
        if (staffModel.getNumber() != null && !staffModel.getNumber().isEmpty()) {
            i.putExtra("number", staffModel.getNumber());
        } else {
            i.putExtra("number", "-");
        }
        startActivity(i);
    }

    /**
     * Opens the overtime and late-fine sheet for a staff row with the displayed date text, after
     * the same "r" access check as the other write paths.
     */
    public void openSheet(StaffModel staffModel) {
        if (getAccessLevel().equals("r")) {
            Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
        } else {
            OverTimeBottomSheet addBottomSheet = new OverTimeBottomSheet(staffModel, StaffBookActivity.this, ViewUtils.getTrimmedText(txtdate));

            addBottomSheet.show(getSupportFragmentManager(), "OverTimeBottomSheet");
        }
    }

    /**
     * Turns the row's attendance record into a paid leave. The day's pay comes from
     * CalculatetodaySalary with status "isPaid" and the month length from monthlyDays, and is
     * written through PaidLeave on the record id (getAid). A positive result refreshes the list
     * and pushes that figure to Firebase as both today's and total salary.
     */
    public void PaidLeaves(StaffModel staffModel) {
        String pickedDate_string;

        // The same pattern is used on both sides, so the entry date is parsed and formatted back
        // as yyyy-MM-dd before it feeds monthlyDays.
        pickedDate_string = dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", staffModel.getEntryDate());

        String month = monthlyDays(pickedDate_string);
        double todaySalary = CalculatetodaySalary(staffModel.getTime_period(), staffModel.getSalary(), staffModel.getWorking_hour(), staffModel.getaOvertime_salary(), "isPaid", month);

        long aId = MyApplication.DA.PaidLeave(staffModel.getAid(), current_date_time(), String.valueOf(todaySalary));
        if (aId > 0) {
            gtDate();
            UpdateFirebaseData(staffModel.getAfb_id(), String.valueOf(todaySalary), staffModel.getaOvertime_salary(), staffModel.getWorking_hour(), "", current_date_time(), String.valueOf(todaySalary), "", "isPaid", "", staffModel.getUpdated_at(), String.valueOf(aId));
        }
    }

    /**
     * Removes a late fine ("deletelatefine") or overtime ("deleteOverTime") from the row's
     * attendance record. Today's pay is recomputed only for a present row and is 0 otherwise; the
     * total comes from UpdatetodaySalary with the removed amount set to zero. Any other type
     * leaves the total at 0. A successful RemoveOverTime sets clientKeyFB, refreshes and pushes to
     * Firebase.
     */
    public void DeleteOverTime(StaffModel staffModel, String type) {

        double todaySalary = 0, totalSalary = 0;
        if (staffModel.getIsPresent() == 1) {
            String month = monthlyDays(dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", staffModel.getEntryDate()));
            todaySalary = CalculatetodaySalary(staffModel.getTime_period(), staffModel.getSalary(), staffModel.getWorking_hour(), staffModel.getWorking_hour(), "p", month);
        }
        if (type.equals("deletelatefine")) {
            totalSalary = UpdatetodaySalary(staffModel.getTime_period(), String.valueOf(0), staffModel.getWorking_hour(), "0", type, staffModel);
        } else if (type.equals("deleteOverTime")) {
            totalSalary = UpdatetodaySalary(staffModel.getTime_period(), staffModel.getLate_fine(), staffModel.getWorking_hour(), String.valueOf(0), type, staffModel);
        }
        long aId = MyApplication.DA.RemoveOverTime(staffModel.getAid(), current_date_time(), type, String.valueOf(todaySalary), String.valueOf(totalSalary));
        if (aId > 0) {
            try {
                String fb_id = MyApplication.DA.getStaffFbId(String.valueOf(staffModel.getId()));
                // The last path segment is the staff member's own key, so b1/StaffBook/s7 gives
                // s7, which the live listener compares with incoming keys to skip this device's
                // own write. If the lookup or split fails, clientKeyFB becomes empty and no
                // incoming key is skipped.
                String[] arr = fb_id.split("/");
                MyApplication.clientKeyFB = arr[(arr.length - 1)];
            } catch (Exception ignored) {
                MyApplication.clientKeyFB = "";
            }
            gtDate();
            UpdateFirebaseData(staffModel.getAfb_id(), String.valueOf(todaySalary), "0", "0", staffModel.getId(), current_date_time(), String.valueOf(totalSalary), MyApplication.serverTime, type, staffModel.getAid(), staffModel.getUpdated_at(), String.valueOf(aId));
        }
    }

    /**
     * Records a late fine of the given amount and a late time written as hours:minutes, so "1" and
     * "30" give "1:30". The new total comes from UpdatetodaySalary with type "addlatefine",
     * AddLateFine writes it, and a positive result refreshes and pushes the change. clientKeyFB is
     * left as it was.
     */
    public void addLateFine(StaffModel staffModel, String hours, String minutes, double fine) {
        String pickedDate_string;

        pickedDate_string = dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", staffModel.getEntryDate());

        monthlyDays(pickedDate_string);
        double totalSalary = UpdatetodaySalary(staffModel.getTime_period(), String.valueOf(fine), staffModel.getWorking_hour(), "0", "addlatefine", staffModel);
        String working_hour = hours + ":" + minutes;
        long aId = MyApplication.DA.AddLateFine(staffModel.getAid(), working_hour, String.valueOf(fine), staffModel.getAid(), current_date_time(), String.valueOf(totalSalary));

        if (aId > 0) {
            gtDate();
            UpdateFirebaseData(staffModel.getAfb_id(), staffModel.getTodaysalary(), String.valueOf(fine), working_hour, staffModel.getId(), current_date_time(), String.valueOf(totalSalary), MyApplication.serverTime, "addlatefine", staffModel.getAid(), staffModel.getUpdated_at(), String.valueOf(aId));
        }
    }

    /**
     * Records overtime pay and hours written as hours:minutes, with the total from
     * UpdatetodaySalary of type "addOver". After a positive AddOvertime result the list is
     * refreshed, clientKeyFB is set from the staff path as in DeleteOverTime, and the change is
     * pushed to Firebase.
     */
    public void addOverSalary(StaffModel staffModel, String hours, String minutes, double overtime) {
        double totalSalary = UpdatetodaySalary(staffModel.getTime_period(), "0", staffModel.getWorking_hour(), String.valueOf(overtime), "addOver", staffModel);
        String working_hour = hours + ":" + minutes;
        long aID = MyApplication.DA.AddOvertime(staffModel.getAid(), working_hour, String.valueOf(overtime), staffModel.getAid(), current_date_time(), String.valueOf(totalSalary));
        if (aID > 0) {
            gtDate();
            try {
                String fb_id = MyApplication.DA.getStaffFbId(String.valueOf(staffModel.getId()));
                String[] arr = fb_id.split("/");
                MyApplication.clientKeyFB = arr[(arr.length - 1)];
            } catch (Exception ignored) {
                MyApplication.clientKeyFB = "";
            }
            UpdateFirebaseData(staffModel.getAfb_id(), staffModel.getTodaysalary(), String.valueOf(overtime), working_hour, staffModel.getId(), current_date_time(), String.valueOf(totalSalary), MyApplication.serverTime, "addOver", staffModel.getAid(), staffModel.getUpdated_at(), String.valueOf(aID));
        }
    }

    /**
     * Changes an existing attendance record (aId) to aStatus for the displayed date, recomputing
     * today's pay with UpdatetodaySalary and the total with CalculatetodaySalary, then pushes the
     * change to Firebase. The list is not refreshed here; btnPresent refreshes once after its
     * loop.
     */
    public void markAttandanceUpdate(StaffModel staff, String aStatus, String aId, String currentDay, String workingHour) {
        double todaySalary, totalSalary;

        if (getAccessLevel().equals("r")) {
            Toast.makeText(StaffBookActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
        } else {
            String monthly = monthlyDays(dateFormat_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", txtdate.getText().toString()));
            todaySalary = UpdatetodaySalary(staff.getTime_period(), "0", staff.getWorking_hour(), "0", aStatus, staff);
            totalSalary = CalculatetodaySalary(staff.getTime_period(), staff.getSalary(), staff.getWorking_hour(), workingHour, aStatus, monthly);
            long sTimer = 0, eTimer = 0;
            if (aStatus.equals("p")) {
                sTimer = System.currentTimeMillis();
                // For "p" a timer window starts now and ends a whole number of working hours
                // later, for example "8" gives 8 × 3,600,000 = 28,800,000 ms; workingHour must be
                // integer text, or parseInt throws. Other statuses store 0 for both ends.
                int hours = Integer.parseInt(workingHour);
                long duration = TimeUnit.HOURS.toMillis(hours);
                eTimer = sTimer + duration;
            }
            long attID = MyApplication.DA.AttandanceUpdate(MyApplication.business_id, String.valueOf(todaySalary), staff.getaOvertime_salary(), workingHour, staff.getId(),
                    current_date_time(), String.valueOf(totalSalary), MyApplication.serverTime, aStatus, aId, sTimer, eTimer);
            // Only a result other than -1 counts as written, and only then are clientKeyFB and
            // Firebase updated.
            if (attID != -1) {
                try {
                    String fb_id = MyApplication.DA.getStaffFbId(String.valueOf(staff.getId()));
                    String[] arr = fb_id.split("/");
                    MyApplication.clientKeyFB = arr[(arr.length - 1)];
                } catch (Exception ignored) {
                    MyApplication.clientKeyFB = "";
                }
                UpdateFirebaseData(staff.getAfb_id(), String.valueOf(totalSalary), staff.getaOvertime_salary(), workingHour, staff.getId(), current_date_time(), String.valueOf(todaySalary), MyApplication.serverTime, aStatus, aId, staff.getUpdated_at(), String.valueOf(attID));
            }
        }
    }

    /**
     * Variant without an access check that uses a fixed month length of "30" and takes the entry
     * date from currentDay in "yyyy-MM-dd HH:mm:ss" form instead of the label. Today's and total
     * pay are the same figure. It neither refreshes the list nor sets clientKeyFB.
     */
    public void markAttandanceUpdate2(StaffModel staff, String aStatus, String aId, String currentDay, String workingHour) {
        double todaySalary, totalSalary;
        String month = "30";
        totalSalary = CalculatetodaySalary(staff.getTime_period(), staff.getSalary(), staff.getWorking_hour(), workingHour, aStatus, month);
        todaySalary = totalSalary;
        long sTimer = 0, eTimer = 0;
        if (aStatus.equals("p")) {
            sTimer = System.currentTimeMillis();
            int hours = Integer.parseInt(workingHour);
            long duration = TimeUnit.HOURS.toMillis(hours);
            eTimer = sTimer + duration;
        }

        String EntryDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", currentDay);
        long attID = MyApplication.DA.AttandanceUpdate(MyApplication.business_id, String.valueOf(todaySalary), staff.getaOvertime_salary(), workingHour, staff.getId(),
                EntryDate, String.valueOf(todaySalary), MyApplication.serverTime, aStatus, aId, sTimer, eTimer);

        if (attID != -1) {
            UpdateFirebaseData(staff.getAfb_id(), String.valueOf(todaySalary), staff.getaOvertime_salary(), workingHour, staff.getId(), EntryDate, String.valueOf(todaySalary), MyApplication.serverTime, aStatus, aId, staff.getUpdated_at(), String.valueOf(attID));
        }
    }

    /**
     * Creates a new attendance record for the displayed date. For "p" and "a" the pay comes from
     * daily_working_hour and the total equals it; other statuses compute from overTimeHour and
     * store a total of "0". A positive row id sets clientKeyFB, refreshes the list and sends the
     * same values to Firebase through SyncDataintoFireBase.
     */
    public void markAttandance(StaffModel staff, String aStatus, String EntryDate, String daily_working_hour, String overTimeHour, String overTimeSalary, String createdAt, String sFbId) {
        if (getAccessLevel().equals("r")) {
            Toast.makeText(StaffBookActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
        } else {
            String currentDay = dateFormat_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", txtdate.getText().toString());
            String monthly = monthlyDays(currentDay);
            double todaySalary;
            String totalSalary;
            if (aStatus.equals("p") || aStatus.equals("a")) {
                todaySalary = CalculatetodaySalary(staff.getTime_period(), staff.getSalary(), staff.getWorking_hour(), daily_working_hour, aStatus, monthly);
                totalSalary = String.valueOf(todaySalary);
            } else {
                todaySalary = CalculatetodaySalary(staff.getTime_period(), staff.getSalary(), staff.getWorking_hour(), overTimeHour, aStatus, monthly);
                totalSalary = "0";
            }
            long sTimer = 0, eTimer = 0;
            // As in markAttandanceUpdate, only "p" gets a timer window, and daily_working_hour
            // must then be integer text.
            if (aStatus.equals("p")) {
                sTimer = System.currentTimeMillis();
                int hours = Integer.parseInt(daily_working_hour);
                long duration = TimeUnit.HOURS.toMillis(hours);
                eTimer = sTimer + duration;
            }
            long attID = MyApplication.DA.insertStaffAttandance(MyApplication.business_id, String.valueOf(todaySalary), overTimeHour, overTimeSalary,
                    daily_working_hour, staff.getId(), currentDay, current_date_time(), createdAt, MyApplication.serverTime, aStatus, totalSalary, sFbId, sTimer, eTimer);
            if (attID > 0) {
                try {
                    String fb_id = MyApplication.DA.getStaffFbId(String.valueOf(staff.getId()));
                    String[] arr = fb_id.split("/");
                    MyApplication.clientKeyFB = arr[(arr.length - 1)];
                } catch (Exception ignored) {
                    MyApplication.clientKeyFB = "";
                }
                gtDate();
                SyncDataintoFireBase(String.valueOf(todaySalary), overTimeHour, overTimeSalary, daily_working_hour, staff.getId(), currentDay, current_date_time(), createdAt, MyApplication.serverTime, aStatus, totalSalary, current_date_time(), String.valueOf(attID));
            }
        }
    }

    /**
     * Chooses the business sheet: the edit sheet when bussnies is set, or when the business is
     * still named "Business 1" and the "newB" preference is "new"; otherwise the business
     * switcher. newb is read in onResume, which runs before any click can arrive.
     */
    private void onBusinessClick(View view) {
        // Resize mode lets the sheet's input fields stay visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (bussnies) {
            BussniesEditBottomseet businessBottomSheet = new BussniesEditBottomseet(this);
            businessBottomSheet.show(getSupportFragmentManager(), "Dashboard");
        } else if (bName != null && bName.equals("Business 1") && newb.equals("new")) {
            BussniesEditBottomseet editbisuness = new BussniesEditBottomseet(this);
            editbisuness.show(getSupportFragmentManager(), "Dashboard");
        } else {
            Minimize = false;
            businessBottomSheet = new BusinessBottomSheet(StaffBookActivity.this);
            businessBottomSheet.show(getSupportFragmentManager(), "Business");
        }
    }

    /**
     * Gaining focus collapses the app bar to give the list more room and shows the clear icon;
     * losing focus changes nothing.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
            etSearch.setHint(filterdList.size() + " Staff");
            appBarLayout.setExpanded(false, true);
        }
    }

    /**
     * Clearing the text fires the TextWatcher with empty text, which resets the adapter's filter.
     * Focus moves to the hidden etHidden field so the search box no longer holds it, the app bar
     * expands, and the keyboard is hidden with that field's window token.
     */
    private void onClearSearchClick(View view) {
        ivClear.setVisibility(View.GONE);
        etSearch.setText("");
        etSearch.setHint(filterdList.size() + " Staff");
        etSearch.clearFocus();
        etHidden.requestFocus();
        appBarLayout.setExpanded(true, true);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static entry points of FocusChangeDispatcher, StaffBookClickListener, f.
    public static void onBusinessClick(StaffBookActivity target, View view) {
        // Forwards to the private business-name handler on the given activity, which must be
        // non-null.
        target.onBusinessClick(view);
    }

    public static void onClearSearchClick(StaffBookActivity target, View view) {
        // Forwards to the private clear-search handler on the given activity.
        target.onClearSearchClick(view);
    }

    public static void onSearchFocusChanged(StaffBookActivity target, View view, boolean hasFocus) {
        // Forwards to the private search focus handler on the given activity.
        target.onSearchFocusChanged(view, hasFocus);
    }

    public static void onTokenRefreshResponse(StaffBookActivity target, String calling, String url, String response) {
        // Forwards a token-refresh response to the given activity's handler, which repeats the
        // request named by calling.
        target.onTokenRefreshResponse(calling, url, response);
    }

    // Static entry points of StaffBookResponseHandler.
    public static void onAddStaffError(StaffBookActivity target, String url, VolleyError error) {
        // Forwards to onStaffPageError, the failure handler for pages after the first.
        target.onStaffPageError(url, error);
    }

    public static void onAddStaffResponse(StaffBookActivity target, String url, String response) {
        // Forwards to onStaffPageResponse, the response handler for pages after the first.
        target.onStaffPageResponse(url, response);
    }

    public static void onOpenStaffBookError(StaffBookActivity target, String serverId, VolleyError error) {
        // Forwards to onStaffListError, the failure handler for the first page.
        target.onStaffListError(serverId, error);
    }

    public static void onOpenStaffBookResponse(StaffBookActivity target, String serverId, String response) {
        // Forwards to onStaffListResponse, the response handler for the first page.
        target.onStaffListResponse(serverId, response);
    }
}
