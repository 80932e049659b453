package com.eldetec.digikhata.activity.StaffBook;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.databinding.ActivityAddStaffBinding;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.Calendar;
import java.util.Locale;

/**
 * New staff member (from StaffContacts, extras "name" and "number"): name, number, CNIC, salary
 * with its period (Monthly, Weekly, Per day, Hourly), working hours and joining date.
 */
public class AddStaff extends ParentClass {
    private ActivityAddStaffBinding b;
    private String period = "Monthly";
    private String joiningDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityAddStaffBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        b.etsName.setText(getIntent().getStringExtra("name"));
        b.etsNum.setText(getIntent().getStringExtra("number"));
        joiningDate = current_date_time().substring(0, 10);
        b.txtjoiningdate.setText(joiningDate);
        LinearLayout[] tiles = {b.linearMonthly, b.linearWeekly, b.linearPerDay, b.linearHourly};
        String[] periods = {"Monthly", "Weekly", "Per day", "Hourly"};
        for (int i = 0; i < tiles.length; i++) {
            int k = i;
            tiles[i].setOnClickListener(v -> {
                period = periods[k];
                for (int j = 0; j < tiles.length; j++)
                    tiles[j].setBackgroundResource(j == k ? R.drawable.orange_border2 : R.drawable.gray_rounded_border);
            });
        }
        b.linearMonthly.setBackgroundResource(R.drawable.orange_border2);
        b.rlDate.setOnClickListener(v -> pickDate());
        b.back.setOnClickListener(v -> finish());
        b.btnadd.setOnClickListener(v -> save());
    }

    private void pickDate() {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, (p, y, m, d) -> {
            joiningDate = String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d);
            b.txtjoiningdate.setText(joiningDate);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void save() {
        String name = b.etsName.getText().toString().trim();
        String salary = b.etsSallery.getText().toString().trim();
        String hours = b.etsWorkingHour.getText().toString().trim();
        if (name.isEmpty()) {
            b.etsName.setError("Field is Empty");
            b.etsName.requestFocus();
            return;
        }
        if (salary.isEmpty()) {
            b.etsSallery.setError("Field is Empty");
            b.etsSallery.requestFocus();
            return;
        }
        if (hours.isEmpty()) {
            b.etsWorkingHour.setError("Field is Empty");
            b.etsWorkingHour.requestFocus();
            return;
        }
        String offlineId = newOfflineId();
        String fbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id) + "/StaffBook/" + offlineId;
        long id = MyApplication.DA.insertStaff(MyApplication.business_id, name, b.etsNum.getText().toString().trim(), salary, hours,
                joiningDate, current_date_time(), period, fbId, MyApplication.serverTime, joiningDate, offlineId,
                b.etCnic.getText().toString().trim());
        if (id == -1) {
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferenceClass.setValue("device_activity_date", current_date_time());
        MyApplication.goBack = true;
        b.done.setVisibility(View.VISIBLE);
        finish();
    }
}
