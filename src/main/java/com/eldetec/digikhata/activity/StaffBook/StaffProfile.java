/*
 * Loads one staff record from the local database by the id in the Intent, fills an edit form with
 * it and lets the user pick a pay period from four tiles. Save checks name, salary, period and
 * working hours in that order, writes the row through UpdateStaff and closes the screen on
 * success. DeleteStaff removes the local row and marks the matching Firebase node as deleted. The
 * chosen period lives in the time field: the loaded record and the tiles both set it, and save
 * copies it into type.
 */
package com.eldetec.digikhata.activity.StaffBook;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.TextFields;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public class StaffProfile extends ParentClass {

    EditText etOwnerNumber, etPhone, etSalary, etWorkingHour, etType, etcnic , etRemarks, edCnic;
    ImageButton btnBack;
    Button save,btndlt;
    ArrayList<StaffModel> list;
    /**
     * The tiles set time to "Weekly", "Monthly", "Per day" or "Hourly", while the loaded record
     * may hold any stored value. fb_id is the record's key under the Business node in Firebase.
     */
    String id, name, num, salary, workinghour, type, time , lan, fb_id;
    LinearLayout linearWeekly , linearMonthly , linearPerDay , linearHourly;


    public void DeleteStaff(){

        // The Firebase flag is written and the screen closed only when the local delete removes at
        // least one row; otherwise the form stays open unchanged.
        if(MyApplication.DA.DeleteStaff(id)>0){
            SyncFirebase();
            finish();
            // finish does not end the method, so the app-wide goBack flag and the toast still run
            // after it.
            MyApplication.goBack = true;
            Toast.makeText(this, "Staff Deleted", Toast.LENGTH_SHORT).show();
        }
    }

    public void SyncFirebase(){
        HashMap<String, Object> map = new HashMap<>();
        // updateChildren writes only this key, so the node's other fields are kept and the record
        // is flagged rather than removed remotely.
        map.put("deleted", true);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // The path is Users, then the phone number without its plus sign, then Business, then this
        // staff member's fb_id.
        database.getReference().child("Users").child(MyApplication.phone_without_plus).child("Business").child(fb_id).updateChildren(map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_profile);

        MyApplication.screen = "staff_profile";

        lan = loadLanguage();
        etOwnerNumber = findViewById(R.id.etOwnerNumber);
        etPhone = findViewById(R.id.etPhone);
        save = findViewById(R.id.save);
        etType = findViewById(R.id.etType);
        btnBack = findViewById(R.id.btnBack);
        linearWeekly = findViewById(R.id.linearWeekly);
        etcnic = findViewById(R.id.etcnic);
        edCnic = findViewById(R.id.edCnic);
        etRemarks = findViewById(R.id.etRemarks);
        linearMonthly = findViewById(R.id.linearMonthly);
        linearPerDay = findViewById(R.id.linearPerDay);
        linearHourly = findViewById(R.id.linearHourly);


        // The four tiles act as one choice: each click gives its own tile the orange border,
        // resets the other three to gray and stores its label in time.
        linearWeekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.orange_border2,linearWeekly);
                BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.gray_rounded_border,linearMonthly);
                BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.gray_rounded_border,linearPerDay);
                BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.gray_rounded_border,linearHourly);
                // These labels must match the strings compared when the record loads, or a saved
                // period will not be highlighted on the next visit.
                time = "Weekly";
            }
        });

        linearMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.orange_border2,linearMonthly);
                BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.gray_rounded_border,linearWeekly);
                BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.gray_rounded_border,linearPerDay);
                BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.gray_rounded_border,linearHourly);
                time = "Monthly";
            }
        });

        linearPerDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.gray_rounded_border,linearMonthly);
                BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.gray_rounded_border,linearWeekly);
                BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.orange_border2,linearPerDay);
                BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.gray_rounded_border,linearHourly);
                time = "Per day";
            }
        });

        linearHourly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.gray_rounded_border,linearMonthly);
                BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.gray_rounded_border,linearWeekly);
                BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.gray_rounded_border,linearPerDay);
                BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.orange_border2,linearHourly);
                time = "Hourly";
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        etWorkingHour = findViewById(R.id.etWorkingHour);
        etSalary = findViewById(R.id.etSalary);

        list = new ArrayList<>();



        // Sets the shared MyApplication.DA before the query below; DeleteStaff and the save
        // handler use the same field.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        id = getIntent().getStringExtra("id");
        // Replaces the empty list created above with the rows for this business and staff id.
        list = MyApplication.DA.getStaffData(MyApplication.business_id , id);

        // Requires the query to return at least one row; only the first row is shown.
        StaffModel staffModel = list.get(0);
        etOwnerNumber.setText(staffModel.getName());
        etPhone.setText(staffModel.getNumber());
        etSalary.setText(staffModel.getSalary());
        etType.setText(staffModel.getTime_period());

        // The joining date, stored as yyyy-MM-dd, is shown in etcnic in month, day and year form,
        // while the CNIC value goes into edCnic.
        String staffCnic = dateFormat_month_eng("yyyy-MM-dd","MMM, dd yyyy",staffModel.getJoiningDate());
        etcnic.setText(staffCnic);
        edCnic.setText(staffModel.getCnic());
        etRemarks.setText(staffModel.getRemarks());
        etWorkingHour.setText(staffModel.getWorking_hour());

        // Starting time from the stored period means that saving without tapping a tile keeps the
        // current period.
        this.time = staffModel.getTime_period();
        fb_id = staffModel.getFbId();

        // Only the matching tile gets the orange border; a null or unknown period leaves all four
        // tiles with their layout backgrounds.
        if(time != null && time.equals("Monthly")){
            BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.orange_border2,linearMonthly);

        }else if(time != null && time.equals("Weekly")){
            BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.orange_border2,linearWeekly);

        }else if(time != null && time.equals("Per day")) {
            BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.orange_border2,linearPerDay);

        }else if(time != null && time.equals("Hourly")) {
            BackgroundUtils.setLayoutBackground(StaffProfile.this, R.drawable.orange_border2,linearHourly);

        }

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String value = getAccessLevel();
                // The read-only levels "r" and "ra" cannot save; every other level may.
                if(value.equals("r")||value.equals("ra")){
                    Toast.makeText(StaffProfile.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                }else{
                    type = time;
                    // The button is disabled while the fields are checked and re-enabled on every
                    // path out, so a failed check lets the user try again.
                    save.setEnabled(false);
                    save.setClickable(false);

                    name = TextFields.getText(etOwnerNumber);
                    num = TextFields.getText(etPhone);
                    salary = TextFields.getText(etSalary);
                    workinghour = TextFields.getText(etWorkingHour);
                    // Reduces the current date-time to its yyyy-MM year and month, which is handed
                    // to SyncData as extra_date.
                    String extra_date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss","yyyy-MM",current_date_time());

                    // Checks run in the order name, salary, period, working hours, and only the
                    // first empty field gets focus and an error. Phone, CNIC and remarks are not
                    // checked.
                    if (name == null || name.isEmpty()) {
                        etOwnerNumber.requestFocus();
                        etOwnerNumber.setError("Field is Empty");
                        save.setEnabled(true);
                        save.setClickable(true);

                    } else {

                        if (salary == null || salary.isEmpty()) {
                            save.setEnabled(true);
                            save.setClickable(true);
                            etSalary.requestFocus();
                            etSalary.setError("Field is Empty");

                        } else {
                            if(type ==null|| type.isEmpty()){
                                save.setEnabled(true);
                                save.setClickable(true);
                                etType.requestFocus();
                                // The period error is shown on etType, the field filled with the
                                // stored period, since the tiles have no error display.
                                etType.setError("Field is Empty");
                            }else {
                                if(workinghour ==null|| workinghour.isEmpty()){

                                    save.setEnabled(true);
                                    save.setClickable(true);
                                    etWorkingHour.requestFocus();
                                    etWorkingHour.setError("Field is Empty");

                                }else {

                                    // goBack is set and the button re-enabled before the update,
                                    // so both hold even when UpdateStaff changes no row and the
                                    // screen stays open.
                                    MyApplication.goBack = true;
                                    save.setEnabled(true);
                                    save.setClickable(true);
                                    // An empty string is passed as the fifth argument and
                                    // current_date_time() supplies the timestamp. A result above
                                    // zero means a row was updated.
                                    if (MyApplication.DA.UpdateStaff(name, num, salary, workinghour, "", current_date_time(), type , id, TextFields.getText(edCnic), TextFields.getText(etRemarks)) > 0) {
                                        // Only after a successful update does the code record the
                                        // device activity time, call SyncData with the local id
                                        // and close the screen.
                                        SharedPreferenceClass.setValue("device_activity_date",current_date_time());
                                        SyncData(name, num, salary, workinghour, "", extra_date, type,id);
                                        finish();

                                    }
                                }

                            }
                        }


                    }

                }
            }
        });


    }


    private void SyncData(String name, String num, String salary, String workinghour, String extra, String extra_date , String type , String fb_id) {

    }

}
