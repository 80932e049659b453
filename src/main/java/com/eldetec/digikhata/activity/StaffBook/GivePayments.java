/*
 * Records a salary payment to one staff member, either as a new entry or as an edit of an existing
 * one, in the local database behind MyApplication.DA, and can mirror it as a cash register entry
 * before handing the upload to sendSalarytoFirebase. Intent extras pick the mode and supply the
 * staff and entry keys. onResume loads the staff row, whose joining date bounds the date picker
 * and whose accId is passed to the bank picker. The online pay path checks DigiCash balance,
 * sign-in, KYC and a known location. It then shows a bank bottom sheet, which calls back BankNext,
 * BankNext2, MoneyOut or AddBank to open the transfer screens with staff payment extras. The date
 * label holds the payment day as "dd MMM yy" and is converted back to "yyyy-MM-dd" whenever a save
 * or transfer reads it.
 */
package com.eldetec.digikhata.activity.StaffBook;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.MoneyOut.MoneyOut;
import com.eldetec.digikhata.activity.wallet.PayFastBankActivity;
import com.eldetec.digikhata.activity.wallet.bottomsheet.AddBankAccount;
import com.eldetec.digikhata.activity.wallet.bottomsheet.GetBanks;
import com.eldetec.digikhata.activity.wallet.bottomsheet.KYCBottomsheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.GpsUtils;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class GivePayments extends ParentClass {
    /**
     * Screen state filled from the intent. from is "edit" when an existing entry is opened, id is
     * that salary row, aId the staff row, fbId the key segment under Business, and ref the stored
     * cash-register reference of the edited entry; amount and details are re-read from the inputs
     * on every save.
     */
    String from, id, aId, fbId, amount, date, ref, details, JoiningDate, bankName, accId, accNumber;
    TextView txtjoiningdate;
    EditText etAmount, etDetail;
    /**
     * True when checkPaymentDetailPayment returns at least one payment for this staff member on
     * the selected day; recomputed in onResume and after each date pick.
     */
    boolean already;
    boolean isAlready;
    String number, salary, working_hour, time_period;
    ImageButton btnBack;
    Button save, payonlinele, addcash;
    RelativeLayout rlDate, done;
    ArrayList<StaffModel> list;
    /**
     * Zero-padded day and month parts built in the date picker callback before being joined into
     * "yyyy-MM-dd".
     */
    private String day;
    private String month;
    /**
     * Last date picked, in "yyyy-MM-dd"; when set, the picker reopens on it instead of today.
     */
    private String cDate;
    /**
     * Earliest selectable day in epoch milliseconds, taken from the staff joining date in
     * onResume; it stays 0 if no joining date is stored.
     */
    long miliSecsDate;
    String fb_id;
    /**
     * Pending action name ("send_money" or "send_money_add_bank"); static so the permission result
     * and the location callback can resume the same action after getLocation was interrupted.
     */
    private static String screen = "";
    /**
     * Matched in onRequestPermissionsResult to recognise the location permission request made in
     * getLocation.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * When another screen sets this, the next onResume clears it and closes this screen.
     */
    public static boolean transDone;

    ArrayList<StaffModel> filterdList;
    String amounts, name, atUserId, lan;
    /**
     * Created in getLocation only once location services are on; onDestroy removes updates through
     * it inside a try because it may never have been created.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    LinearLayout linearCash, linearOnline;
    RadioButton rbOnline;
    /**
     * Bank picker sheet kept so BankNext, BankNext2 and MoneyOut can dismiss it before opening the
     * next screen.
     */
    GetBanks getBanks;
    CheckBox rbCash;


    /**
     * Binds views, fills the form from the intent and wires the save, online pay and cash toggle
     * handlers; staff details that depend on the database are loaded later in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_payments);

        lan = loadLanguage();

        // The shared database helper must be set before any DA call below or in onResume.
        MyApplication.DA = DatabaseAssist.getInstance(GivePayments.this);
        list = new ArrayList<>();
        rlDate = findViewById(R.id.rlDate);
        etAmount = findViewById(R.id.etAmount);
        payonlinele = findViewById(R.id.payonline);
        save = findViewById(R.id.save);
        etDetail = findViewById(R.id.etDetail);
        btnBack = findViewById(R.id.btnBack);
        done = findViewById(R.id.done);
        addcash = findViewById(R.id.addcash);
        txtjoiningdate = findViewById(R.id.txtjoiningdate);
        linearCash = findViewById(R.id.linearCash);
        linearOnline = findViewById(R.id.linearOnline);
        rbCash = findViewById(R.id.rbCash);
        rbOnline = findViewById(R.id.rbOnline);

        // The form starts on today's date, converted from the full timestamp to the short label
        // form.
        String todayDate = current_date_time();
        txtjoiningdate.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", todayDate));

        from = getIntent().getStringExtra("from");
        // Edit mode: the plain save button is hidden and addcash becomes the save action, with the
        // stored amount, note and date copied into the inputs.
        if (from != null && from.equals("edit")) {
            save.setVisibility(View.GONE);
            addcash.setText("Save");
            id = getIntent().getStringExtra("id");
            aId = getIntent().getStringExtra("aId");
            amount = getIntent().getStringExtra("amount");
            date = getIntent().getStringExtra("paymentDate");
            fbId = getIntent().getStringExtra("fb_id");
            ref = getIntent().getStringExtra("ref");
            details = getIntent().getStringExtra("detail");
            // The stored amount must be numeric text. It is shown as a whole number when it has no
            // fractional part, e.g. "1500.0" displays as "1500"; otherwise it is shown as stored.
            double amounts = Double.parseDouble(amount);
            etAmount.setText(amounts % 1 == 0 ? String.valueOf((int) amounts) : amount);
            etDetail.setText(details);
            txtjoiningdate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", date));

            // An entry already linked to the cash register starts with the cash box ticked; the
            // save logic compares this box against ref to decide whether to update, delete or
            // create the cash entry.
            if (ref != null && ref.contains("CashRegister")) {
                rbCash.setChecked(true);
            }

        } else {
            // New entry mode reads the staff id from the "id" extra and the Firebase segment from
            // "fbId", which differ from the keys read in edit mode.
            addcash.setText("Save");
            save.setVisibility(View.GONE);
            aId = getIntent().getStringExtra("id");
            fbId = getIntent().getStringExtra("fbId");
            salary = getIntent().getStringExtra("salary");
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDate();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Saves the payment locally; Firebase is reached afterwards through SyncData.
        addcash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount text must parse as a number; empty text leaves dAmount at 0 so the
                // checks below report "Field Required".
                amount = etAmount.getText().toString();
                double dAmount = 0;
                if (!amount.isEmpty()) {
                    dAmount = Double.parseDouble(amount);
                }
                details = etDetail.getText().toString();

                String cTime = current_date_time();

                // Empty input reports "Field Required"; a value below 1, such as "0.5", reports
                // "Enter Valid Amount".
                if (amount != null && !amount.isEmpty()) {
                    if (dAmount >= 1) {
                        // Used here only to mint a push key when the device is not migrated;
                        // nothing is written through this reference in this handler.
                        final DatabaseReference PlaceRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(fbId).child("Salary");

                        if ("edit".equals(from)) {
                            // The label text in "dd MMM yy" is converted back to "yyyy-MM-dd" for
                            // storage.
                            String formattedDate = dateFormat_month_eng("dd MMM yy", "yyyy-MM-dd", txtjoiningdate.getText().toString());

                            // Generate offlineId for cash register entry
                            String cashRegisterOfflineId = "";
                            String uniqueRefForCashRegister = null;
                            // A new cash register key is minted only when the edited entry had no
                            // CashRegister link and the cash box is now ticked.
                            if (ref == null || !ref.contains("CashRegister")) {
                                if (rbCash.isChecked()) {
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        cashRegisterOfflineId = newOfflineId();
                                    } else {
                                        cashRegisterOfflineId = PlaceRef.push().getKey();
                                    }
                                    uniqueRefForCashRegister = MyApplication.DA.getBusinessFbId(MyApplication.business_id) + "/CashRegister/" + cashRegisterOfflineId;
                                }
                            }

                            // Reference stored on the salary row. Linked and still ticked keeps
                            // ref; linked but unticked stores null to unlink; not linked takes the
                            // newly minted cash path when one was made, otherwise the original
                            // ref.
                            String salaryRef = (ref != null && ref.contains("CashRegister"))
                                    ? (rbCash.isChecked() ? ref : null)
                                    : (uniqueRefForCashRegister != null ? uniqueRefForCashRegister : ref);
                            // A positive return means a row was updated; nothing below runs
                            // otherwise, so the screen stays open.
                            long isUpdated = MyApplication.DA.updateSalary(id, amount, details, formattedDate,current_date_time(),salaryRef);
                            if (isUpdated > 0) {
                                // For an already linked entry, a ticked box rewrites the cash
                                // entry with the new amount and note, while an unticked box
                                // deletes that cash entry.
                                if (ref != null && ref.contains("CashRegister")) {
                                    if (rbCash.isChecked()) {
                                        Date d = new Date();
                                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
                                        // The stored cash time joins the chosen day with the
                                        // current clock time, giving "yyyy-MM-dd HH:mm:ss".
                                        String currentDateTime = formattedDate + " " + sdf.format(d);
                                        MyApplication.DA.updateCashEntry(ref, 0, dAmount, details, currentDateTime, current_date_time());
                                    } else {
                                        MyApplication.DA.deleteCashEntryFromTrans(ref, cTime);
                                    }
                                } else {
                                    // A newly ticked box on an unlinked entry creates the cash
                                    // entry under the freshly minted key, linked back through
                                    // fbId.
                                    if (rbCash.isChecked() && uniqueRefForCashRegister != null) {
                                        Date d = new Date();
                                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
                                        String currentDateTime = formattedDate + " " + sdf.format(d);
                                        MyApplication.DA.insertCashEntry(MyApplication.business_id, currentDateTime, 0, dAmount, details, uniqueRefForCashRegister, cTime, fbId, MyApplication.serverTime, cashRegisterOfflineId);
                                    }
                                }
                                hideKeyboard(GivePayments.this);
                                done.setVisibility(View.VISIBLE);

                                // Set clientKeyFB from the staff's Firebase reference
                                try {
                                    // The staff's Firebase path is split on "/" and its last
                                    // segment kept, e.g. "x/y/k1" gives "k1"; any failure, such as
                                    // a null path, leaves an empty key.
                                    String staffRef = MyApplication.DA.getStaffFbId(String.valueOf(aId));
                                    String[] temp = staffRef.split("/");
                                    String clientKeyFB = temp[temp.length - 1];
                                    MyApplication.clientKeyFB = clientKeyFB;
                                } catch (Exception e) {
                                    MyApplication.clientKeyFB = "";
                                }

                                // Upload happens after the local write so the pushed data includes
                                // this change.
                                SyncData(isUpdated, amount, details, formattedDate, cTime, fbId);
                                // The two second delay keeps the done overlay visible before the
                                // screen closes.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        finish();
                                    }
                                }, 2000);
                            }
                        } else {

                            String date = dateFormat_month_eng("dd MMM yy", "yyyy-MM-dd", txtjoiningdate.getText().toString());

                            String b_id = MyApplication.business_id;
                            // A new entry needs a business id that is non-empty and not "0", and a
                            // signed-in phone; if either is missing the handler ends without any
                            // message.
                            if (b_id != null && !b_id.isEmpty() && !b_id.equals("0")) {
                                String userId = MyApplication.phone_without_plus;
                                if (userId != null && !userId.isEmpty()) {

                                    String offlineId = "";
                                    // Migrated devices use a locally generated id; others take a
                                    // Firebase push key. An empty or null id stops the save.
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        offlineId = newOfflineId();
                                    } else {
                                        offlineId = PlaceRef.push().getKey();
                                    }

                                    if (offlineId != null && !offlineId.isEmpty()) {
                                        // Salary path under the business, e.g. fbId "b1" and
                                        // offlineId "k9" give "b1/Salary/k9".
                                        String refSalary = fbId + "/Salary/" + offlineId;

                                        // Only create CashRegister ref if cash is checked
                                        String uniqueRefCashRegister = null;
                                        // The cash register path reuses offlineId, so the salary
                                        // and cash entries share one key.
                                        if (rbCash.isChecked()) {
                                            uniqueRefCashRegister = MyApplication.DA.getBusinessFbId(MyApplication.business_id) + "/CashRegister/" + offlineId;
                                        }

                                        long inserted = MyApplication.DA.insertSalary(MyApplication.business_id, amount,
                                                details, date, cTime, aId, refSalary, MyApplication.serverTime, offlineId, uniqueRefCashRegister);
                                        if (inserted > 0) {
                                            // The cash entry stores refSalary as its link, so it
                                            // can be traced back to this salary row.
                                            if (rbCash.isChecked() && uniqueRefCashRegister != null) {
                                                Date d = new Date();
                                                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
                                                String currentDateTime = date + " " + sdf.format(d);
                                                MyApplication.DA.insertCashEntry(MyApplication.business_id, currentDateTime, 0, dAmount, details, uniqueRefCashRegister, cTime, refSalary, MyApplication.serverTime, offlineId);
                                            }

                                            //*****update device activity date .....
                                            SharedPreferenceClass.setValue("device_activity_date", current_date_time());
                                            hideKeyboard(GivePayments.this);
                                            done.setVisibility(View.VISIBLE);

                                            // Set clientKeyFB from the staff's Firebase reference
                                            try {
                                                String staffRef = MyApplication.DA.getStaffFbId(String.valueOf(aId));
                                                String[] temp = staffRef.split("/");
                                                String clientKeyFB = temp[temp.length - 1];
                                                MyApplication.clientKeyFB = clientKeyFB;
                                            } catch (Exception e) {
                                                MyApplication.clientKeyFB = "";
                                            }

                                            // The salary path, not fbId, is passed here for new
                                            // entries.
                                            SyncData(inserted, amount, details, date, cTime, refSalary);
                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                public void run() {
                                                    finish();
                                                }
                                            }, 2000);


                                        }
                                    }
                                }
                            }

                        }
                    } else {
                        etAmount.setError("Enter Valid Amount");
                        etAmount.requestFocus();
                    }
                } else {
                    etAmount.setError("Field Required");
                    etAmount.requestFocus();
                }

            }
        });


        // Online pay stays enabled only when both isDC and isAdmin are true; every other
        // combination disables it and dims the button to alpha 50 of 255.
        if (SharedPreferenceClass.getBooleanValue("isDC", false)) {
            if (!SharedPreferenceClass.getBooleanValue("isAdmin", false)) {
                payonlinele.setEnabled(false);
                payonlinele.getBackground().setAlpha(50);
            }
        } else {
            payonlinele.setEnabled(false);
            payonlinele.getBackground().setAlpha(50);
        }

        payonlinele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Paying online unticks cash so a later save of the same form does not also book a
                // cash entry.
                rbCash.setChecked(false);

                String atn = SharedPreferenceClass.getValue("atUserId", "");
                // The stored DigiCash balance is parsed only when present; an empty value leaves
                // it at 0, so any valid amount counts as insufficient.
                String airtimebalance = SharedPreferenceClass.getValue("airtimebalance", "");
                double curBal = 0;
                if (airtimebalance != null && !airtimebalance.isEmpty()) {
                    curBal = Double.parseDouble(airtimebalance);
                }

                amount = etAmount.getText().toString();
                double dAmount = 0;
                if (!amount.isEmpty()) {
                    dAmount = Double.parseDouble(amount);
                }
                details = etDetail.getText().toString();

                dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", current_date_time());

                if (amount != null && !amount.isEmpty()) {
                    if (dAmount >= 1) {
                        // Example: a balance of 500 with an amount of 600 shows "Insufficient
                        // DigiCash Balance" and nothing else happens.
                        if (dAmount > curBal) {
                            Toast.makeText(GivePayments.this, "Insufficient DigiCash Balance", Toast.LENGTH_SHORT).show();
                        } else {
                            // Without a stored atUserId the user is sent to the payment dashboard
                            // tagged "staffPayment" instead of starting a transfer.
                            if (atn != null && !atn.isEmpty()) {
                                if (!isAlready) {

                                    SendMoney();

                                }
                            } else {
                                Intent i = new Intent(GivePayments.this, PaymentDashboardActivity.class);
                                i.putExtra("from", "staffPayment");
                                startActivity(i);
                            }
                        }
                    } else {
                        etAmount.setError("Enter Valid Amount");
                        etAmount.requestFocus();
                    }
                } else {
                    etAmount.setError("Field Required");
                    etAmount.requestFocus();
                }
            }
        });

        // Tapping anywhere on the cash row flips the checkbox.
        linearCash.setOnClickListener(v -> toggleCashCheckbox(v));

    }

    private void toggleCashCheckbox(View v) {
        if (rbCash.isChecked()) {
            rbCash.setChecked(false);
        } else {
            rbCash.setChecked(true);
        }
    }

    /**
     * Hands the shared database helper to sendSalarytoFirebase, which does the upload.
     */
    private void SyncData(long generatedId, String amount, String details, String date, String dueTime, String fbId) {
        sendSalarytoFirebase(MyApplication.DA);
    }

    /**
     * Sets deleted to true at Users/<phone>/Business/<ref>; only after Firebase reports success is
     * the local salary row updated with the current time.
     */
    private void SyncDataDelete(String ref) {
        DatabaseReference PlaceRef = FirebaseDatabase.getInstance().getReference().child("Users").child(MyApplication.phone_without_plus).child("Business").child(ref);
        HashMap<String, Object> map = new HashMap<>();
        map.put("deleted", true);
        PlaceRef.updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                MyApplication.DA.updateSalary(String.valueOf(id), current_date_time());
            }
        });
    }


    /**
     * Replaces list with the payments stored for this staff member on the given "yyyy-MM-dd" day
     * and sets already when at least one exists.
     */
    private void checkStatus(String date) {
        list = MyApplication.DA.checkPaymentDetailPayment(MyApplication.business_id, aId, date);
        if (list.size() > 0) {
            list.get(0).getAmount();
            already = true;
        } else {
            already = false;
        }
    }

    /**
     * If nothing has focus, a throwaway View supplies the window token so the call does not
     * dereference null.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens on the last picked day, or today when none was picked or it fails to parse; the chosen
     * day may fall between the joining date and now.
     */
    private void chooseDate() {
        calenderLanguage();
        Calendar cal = Calendar.getInstance();

        if (cDate != null && !cDate.isEmpty()) {
            Date date = null;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                date = dateFormat.parse(cDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                cal.setTime(date);
            }
        }

        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH);
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(GivePayments.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {

                // Pads single digits, e.g. day 7 becomes "07"; the month index is zero-based, so 0
                // becomes "01".
                if (selectedday < 10) {
                    day = String.valueOf(selectedday);
                    day = "0" + day;
                } else {
                    day = String.valueOf(selectedday);
                }
                selectedmonth = selectedmonth + 1;
                if (selectedmonth < 10) {
                    month = String.valueOf(selectedmonth);
                    month = "0" + month;
                } else {
                    month = String.valueOf(selectedmonth);
                }
                // Writes the shared date field, then mirrors it into cDate and the label in short
                // form.
                date = selectedyear + "-" + month + "-" + day;
                cDate = date.trim();
                txtjoiningdate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", date));

                // Re-checks for an existing payment on the newly chosen day.
                checkStatus(date);
                loadLanguage();
            }
        }, currentYear, currentMonth, currentDay);
        // When no joining date was loaded the minimum is 0, the epoch, so earlier days are not
        // blocked; the maximum blocks future days.
        mDatePicker.getDatePicker().setMinDate(miliSecsDate);
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePicker.show();
    }

    // In milliseconds
    @Override
    public long milliseconds(String date) {

        // Parses "yyyy-MM-dd" as midnight in the device time zone; a parse failure returns 0.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        long millis = 0;
        try {
            Date mDate = sdf.parse(date);
            millis = mDate.getTime();
            System.out.println("Date in milli :: " + millis);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return millis;
    }

    /**
     * Stops any pending location updates so the callback does not outlive the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Granted: the saved action resumes through getLocation. Denied with no rationale to show, as
     * after "don't ask again", opens the settings dialog; otherwise a toast asks again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLocation(screen);
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        dialogLocationPermission();
                    } else {
                        Toast.makeText(this, "Location permission required!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Explains that location is needed; the open button leads to app settings, and the cancel and
     * cross buttons only dismiss it.
     */
    private void dialogLocationPermission() {
        final Dialog applyDialog = new Dialog(this);
        applyDialog.setContentView(R.layout.dialogerror_location);
        Objects.requireNonNull(applyDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        applyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView tvHeading = applyDialog.findViewById(R.id.tverrrorHeading);
        TextView tvDiscription = applyDialog.findViewById(R.id.tverrorDiscription);
        ImageView btnCross = applyDialog.findViewById(R.id.btncross);
        LinearLayout linearcancel = applyDialog.findViewById(R.id.linearcancel);
        LinearLayout linearopenset = applyDialog.findViewById(R.id.linearopenset);

        tvHeading.setText("Location Required!");
        tvDiscription.setText("Allow location permission from mobile settings.");

        linearopenset.setOnClickListener(v -> openSettingsFromPermissionDialog(applyDialog, v));
        linearcancel.setOnClickListener(v -> dismissOnCancel(applyDialog, v));
        btnCross.setOnClickListener(v -> dismissOnCross(applyDialog, v));

        applyDialog.show();
    }

    /**
     * Coordinates already stored in MyApplication are reused; a latitude or longitude of exactly 0
     * counts as unknown and triggers a fresh lookup.
     */
    private void getLocation(String get) {
        screen = get;
        if (MyApplication.longitude == 0 || MyApplication.latitude == 0) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
            } else {
                // Each provider check is guarded separately, so a failure on one leaves that
                // provider treated as off.
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = false;
                boolean network_enabled = false;
                try {
                    gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With both providers off, GpsUtils prompts the user to turn location on; the
                // pending action does not run in this branch.
                if (!gps_enabled && !network_enabled) {
                    // notify user
                    new GpsUtils(this).turnGPSOn(isGPSEnable -> {
                    });
                } else {
                    // The callback is prepared here so requestLocationUpdates can use it if no
                    // last location exists.
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
                    createLocationCallback();
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

                    // A cached last location runs the action at once; a null one falls back to
                    // live updates.
                    fusedLocationClient.getLastLocation()
                            .addOnSuccessListener(this, location -> {
                                onLocationFound(get, location);
                            });
                }
            }
        } else {
            performAction(get);
        }
    }

    // Open settings when permission denied
    private void openSettingsFromPermissionDialog(final Dialog dialog, View view) {
        // Opens this app's details page in system settings so the user can grant location there.
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 201);
    }

    public static void dismissOnCancel(final Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissOnCross(final Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Each non-empty batch stops further updates, so the callback acts once. It stores the newest
     * fix and resumes the saved action.
     */
    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                if (!locationResult.getLocations().isEmpty()) {
                    fusedLocationClient.removeLocationUpdates(locationCallback);

                    // The last entry in the batch is the most recent fix.
                    int index = locationResult.getLocations().size() - 1;

                    MyApplication.latitude = locationResult.getLocations().get(index).getLatitude();
                    MyApplication.longitude = locationResult.getLocations().get(index).getLongitude();

                    performAction(screen);
                }
            }
        };
    }

    /**
     * Runs on every return to the screen, so the existing-payment check and staff details reflect
     * changes made elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (transDone) {
            transDone = false;
            finish();
        }
        MyApplication.screen = "give_payments";
        // Reads the label back to "yyyy-MM-dd" to refresh the already flag for the shown day.
        String formattedDate = dateFormat_month_eng("dd MMM yy", "yyyy-MM-dd", txtjoiningdate.getText().toString());
        list = MyApplication.DA.checkPaymentDetailPayment(MyApplication.business_id, aId, formattedDate);
        if (list.size() > 0) {
            list.get(0).getAmount();
            already = true;
        } else {
            already = false;
        }

        // Loads the staff row. accId later preselects the bank in GetBanks, and JoiningDate sets
        // the picker minimum.
        Cursor cursor = MyApplication.DA.getSingleStaff(aId);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                number = cursor.getString(cursor.getColumnIndexOrThrow("number"));
                salary = cursor.getString(cursor.getColumnIndexOrThrow("salary"));
                working_hour = cursor.getString(cursor.getColumnIndexOrThrow("working_hour"));
                time_period = cursor.getString(cursor.getColumnIndexOrThrow("time_period"));
                JoiningDate = cursor.getString(cursor.getColumnIndexOrThrow("joiningDate"));
                fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                bankName = cursor.getString(cursor.getColumnIndexOrThrow("bankName"));
                accId = cursor.getString(cursor.getColumnIndexOrThrow("accId"));
                accNumber = cursor.getString(cursor.getColumnIndexOrThrow("accNumber"));
            }
            cursor.close();
        }
        // Without a stored joining date miliSecsDate keeps its earlier value.
        if (JoiningDate != null && !JoiningDate.isEmpty()) {
            miliSecsDate = milliseconds(JoiningDate);
        }

    }

    /**
     * Needs a connection. A signed-in, KYC-complete user goes to location lookup for bank
     * selection, or adding a bank when no banks are cached. Otherwise KYC status chooses a toast
     * or the KYC sheet, and a user who is not signed in is sent to the payment dashboard.
     */
    public void SendMoney() {
        if (isOnline()) {
            atUserId = SharedPreferenceClass.getValue("atUserId", "");

            mixpanel("PaymentDashBoard", "btn_money_in_payment_dashboard");

            EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            SharedPreferenceClass.getBooleanValue("fingerprint", false);

            atUserId = SharedPreferenceClass.getValue("atUserId", "");

            SharedPreferenceClass.getValue("devices_count", "");
            SharedPreferenceClass.getValue("cnic_status", "");

            if (atUserId != null && !atUserId.isEmpty()) {
                Boolean isKYC = SharedPreferenceClass.getBooleanValue("isKycDone", false);
                if (isKYC) {

                    if (MyApplication.getbanksList != null && !MyApplication.getbanksList.isEmpty()) {
                        getLocation("send_money");
                    } else {
                        getLocation("send_money_add_bank");
                    }
                } else {
                    String s = SharedPreferenceClass.getValue("isKycInReview", "");
                    // The review status compares case-insensitively; any value other than
                    // "inProcess" or "cancelled", including empty, opens the KYC sheet.
                    if (s.equalsIgnoreCase("inProcess")) {
                        Toast.makeText(this, "KYC is in review!", Toast.LENGTH_SHORT).show();
                    } else if (s.equalsIgnoreCase("cancelled")) {
                        Toast.makeText(this, "KYC rejected!", Toast.LENGTH_SHORT).show();
                    } else {
                        KYCBottomsheet bottomSheet = new KYCBottomsheet(this);
                        bottomSheet.show(getSupportFragmentManager(), "KYCBottom");
                    }
                }
            } else {
                startActivity(new Intent(this, PaymentDashboardActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } else {
            Toast.makeText(this, "Please Connect Internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Storing the fix globally lets later getLocation calls skip the lookup; a null location
     * requests live updates.
     */
    private void onLocationFound(String screen, Location location) {
        if (location != null) {
            MyApplication.latitude = location.getLatitude();
            MyApplication.longitude = location.getLongitude();
            performAction(screen);
        } else {
            requestLocationUpdates();
        }
    }

    /**
     * Asks for high-accuracy fixes every 4 seconds, no faster than every 2, on the main looper. It
     * needs fusedLocationClient from getLocation and at least one location permission, and does
     * nothing without one.
     */
    private void requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            createLocationCallback();

            LocationRequest locationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 4000).setMinUpdateIntervalMillis(2000)
                    .build();

            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        }
    }

    /**
     * Unrecognised names fall through without action. Showing a sheet can throw, for example after
     * state is saved, so errors are caught and printed.
     */
    private void performAction(String screen) {
        try {
            switch (screen) {
                case "send_money":
                    // The sheet is told it came from "StaffBook" and given the staff's stored
                    // account id.
                    getBanks = new GetBanks(this, MyApplication.getbanksList,"StaffBook",accId);
                    getBanks.show(getSupportFragmentManager(), "GetBanksbottomSheet");
                    break;
                case "send_money_add_bank":
                    AddBankAccount bottomSheet = new AddBankAccount(this);
                    bottomSheet.show(getSupportFragmentManager(), "PayemtLinkBottomSheet");
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Callback from the bank sheets. A signed-in user goes to PayFastBankActivity with the balance
     * and the given from and type; otherwise "Sign in first" is shown.
     */
    public void AddBank(String from, String type) {
        String airtimebalance = SharedPreferenceClass.getValue("airtimebalance", ""),
                atn = SharedPreferenceClass.getValue("atUserId", "");
        if (atn != null && !atn.isEmpty()) {
            Intent i = new Intent(this, PayFastBankActivity.class);
            i.putExtra("currentbalance", airtimebalance);
            i.putExtra("from", from);
            i.putExtra("type", type);
            startActivity(i);
        } else {
            Toast.makeText(this, "Sign in first", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Opens MoneyOut for the chosen bank with the form's amount, note and date as staff payment
     * extras. Bank name, icon and account id come from bankModel, and bankId from accountID.
     */
    public void BankNext(int oId, String bu_name, String phone, String bank_a_title, String branch_code, double bank_charges,
                         String account_number, String iban_number, ImageButton icon, String accountID, double charges, int time,
                         String imgLink, bankModel bankModel, String from) {
        double curBal = 0;
        String airtimebalance = SharedPreferenceClass.getValue("airtimebalance", "");
        if (airtimebalance != null && !airtimebalance.isEmpty()) {
            curBal = Double.parseDouble(airtimebalance);
        }

        String staffPAymentDate = dateFormat_month_eng("dd MMM yy","yyyy-MM-dd", txtjoiningdate.getText().toString());
        Intent i = new Intent(this, MoneyOut.class);
        i.putExtra("oId", oId);
        i.putExtra("b_name", bankModel.getBankName());
        i.putExtra("phone", phone);
        i.putExtra("bank_a_title", bank_a_title);
        i.putExtra("bank_bank_charges", bank_charges);
        i.putExtra("account_number", account_number);
        i.putExtra("iban_number", iban_number);
        i.putExtra("currentbalance", String.valueOf(airtimebalance));
        i.putExtra("charges", charges);
        i.putExtra("time", time);
        i.putExtra("icon", bankModel.getIcon());
        i.putExtra("accountID", bankModel.getAccountID());
        i.putExtra("accountID", bankModel.getAccountID());

        i.putExtra("staffPayment",true);
        i.putExtra("staffId",aId);
        i.putExtra("staffAmount",etAmount.getText().toString());
        i.putExtra("staffPaymentDate",staffPAymentDate);
        // staffDetails carries the payment date, while staffDetail below carries the trimmed note.
        i.putExtra("staffDetails",staffPAymentDate);
        i.putExtra("staffDetail",etDetail.getText().toString().trim());
        i.putExtra("StafffbId", fbId);
        i.putExtra("bankId",accountID);
        i.putExtra("from",from);
        // getBanks must have been shown through performAction("send_money") before this callback
        // runs.
        getBanks.dismiss();
        startActivity(i);

    }



    /**
     * Same hand-off to MoneyOut as BankNext, but every bank field is read from the selected model;
     * from passes along this screen's own mode.
     */
    public void BankNext2(bankModel selected) {

        double curBal = 0;
        String airtimebalance = SharedPreferenceClass.getValue("airtimebalance", "");
        if (airtimebalance != null && !airtimebalance.isEmpty()) {
            curBal = Double.parseDouble(airtimebalance);
        }

        String staffPAymentDate = dateFormat_month_eng("dd MMM yy","yyyy-MM-dd", txtjoiningdate.getText().toString());
        Intent i = new Intent(this, MoneyOut.class);
        i.putExtra("oId", selected.getOutletId());
        i.putExtra("b_name", selected.getBankName());
        i.putExtra("phone", selected.getPhone());
        i.putExtra("bank_a_title", selected.getAccount_title());
        i.putExtra("bank_bank_charges", selected.getBank_charges());
        i.putExtra("account_number", selected.getAccount_number());
        i.putExtra("iban_number", selected.getIban_number());
        i.putExtra("currentbalance", String.valueOf(airtimebalance));
        i.putExtra("charges", selected.getBank_charges());
        i.putExtra("time", selected.getTransfer_time());
        i.putExtra("icon", selected.getIcon());
        i.putExtra("accountID", selected.getAccountID());
        i.putExtra("accountID", selected.getAccountID());

        i.putExtra("staffPayment",true);
        i.putExtra("staffId",aId);
        i.putExtra("staffAmount",etAmount.getText().toString());
        i.putExtra("staffPaymentDate",staffPAymentDate);
        i.putExtra("staffDetails",staffPAymentDate);
        i.putExtra("staffDetail",etDetail.getText().toString().trim());
        i.putExtra("StafffbId", fbId);
        i.putExtra("bankId",selected.getBankId());
        i.putExtra("from",from);
        getBanks.dismiss();
        startActivity(i);
    }

    /**
     * Opens PayFastBankActivity with the staff payment extras. The balance parse and sheet
     * dismissal sit in a try, so a missing sheet or bad balance text does not stop navigation.
     */
    public void MoneyOut(String from) {
        double curBal = 0;
        String airtimebalance = SharedPreferenceClass.getValue("airtimebalance", "");
        String staffPAymentDate = dateFormat_month_eng("dd MMM yy","yyyy-MM-dd", txtjoiningdate.getText().toString());

try {
    if (airtimebalance != null && !airtimebalance.isEmpty()) {
        curBal = Double.parseDouble(airtimebalance);
    }
    getBanks.dismiss();
}catch (Exception ex){
    ex.printStackTrace();
}

        Intent i = new Intent(this, PayFastBankActivity.class);
        i.putExtra("currentbalance", String.valueOf(airtimebalance));
        i.putExtra("from", from);

        i.putExtra("staffPayment",true);
        i.putExtra("staffId",aId);
        i.putExtra("staffAmount",etAmount.getText().toString());
        i.putExtra("staffPaymentDate",staffPAymentDate);
        i.putExtra("staffDetail",etDetail.getText().toString().trim());
        i.putExtra("StafffbId", fbId);
        startActivity(i);
    }

    // Static entry points of ArgumentClickDispatcher, ClickDispatcher, StorageTaskSuccessDispatcher.
    public static void onLocationFound(GivePayments target, String screen, Location location) {
        target.onLocationFound(screen, location);
    }

    /**
     * Each static method forwards to the private instance method of the same name on target.
     */
    public static void openSettingsFromPermissionDialog(GivePayments target, Dialog dialog, View view) {
        target.openSettingsFromPermissionDialog(dialog, view);
    }

    public static void toggleCashCheckbox(GivePayments target, View v) {
        target.toggleCashCheckbox(v);
    }
}
