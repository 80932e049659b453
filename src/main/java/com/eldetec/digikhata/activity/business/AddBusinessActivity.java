package com.eldetec.digikhata.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.bottomSheets.TypeCatBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

/**
 * Adds a further business (extra "userType" = "existing") or a first one after every business was
 * deleted ("new"). The new business becomes the current one; its type, category and address are
 * asked next in TypeCatBottomSheet, which calls goToHome when it closes.
 */
public class AddBusinessActivity extends ParentClass {

    private String userType = "existing";
    private String gender = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_add_new_business);
        MyApplication.DA = DatabaseAssist.getInstance(this);
        if (getIntent().getStringExtra("userType") != null) {
            userType = getIntent().getStringExtra("userType");
        }
        EditText eName = findViewById(R.id.eName);
        EditText etOwnerName = findViewById(R.id.etOwnerName);
        RadioButton rbMr = findViewById(R.id.rbMr);
        RadioButton rbMs = findViewById(R.id.rbMs);
        Button btnSave = findViewById(R.id.btnSave);
        rbMr.setOnCheckedChangeListener((b, checked) -> { if (checked) { gender = "male"; rbMs.setChecked(false); } });
        rbMs.setOnCheckedChangeListener((b, checked) -> { if (checked) { gender = "female"; rbMr.setChecked(false); } });
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        btnSave.setOnClickListener(v -> {
            String bName = eName.getText().toString().trim();
            String oName = etOwnerName.getText().toString().trim();
            if (bName.isEmpty()) {
                eName.setError("Required!");
                return;
            }
            String phone = MyApplication.phone_without_plus;
            if (phone == null || phone.isEmpty()) {
                return;
            }
            DatabaseReference user = FirebaseDatabase.getInstance().getReference("Users").child(phone);
            String fbId = user.child("Business").push().getKey();
            String today = current_date_time();
            long id = MyApplication.DA.insertBusiness(MyApplication.user_id, bName, oName, gender, fbId, today, "", null, null);
            if (id == -1) {
                Toast.makeText(this, "Business not added!", Toast.LENGTH_LONG).show();
                return;
            }
            btnSave.setEnabled(false);
            SharedPreferenceClass.setValue("username", bName);
            SharedPreferenceClass.setValue("business_id", String.valueOf(id));
            MyApplication.business_id = String.valueOf(id);
            MyApplication.businessChanged = true;
            if (!MyApplication.isMigrated) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("name", bName);
                map.put("owner", oName);
                map.put("gender", gender);
                map.put("currency", "Pakistan Rupee-Rs");
                map.put("created_at", today);
                map.put("updated_at", today);
                user.child("Business").child(fbId).updateChildren(map)
                        .addOnSuccessListener(unused -> MyApplication.DA.changeStatusOfBusiness(String.valueOf(id)));
            }
            new TypeCatBottomSheet(this, user, String.valueOf(id), userType).show(getSupportFragmentManager(), "TypeCatBottomSheet");
        });
    }

    /** Called by TypeCatBottomSheet when it closes. */
    public void goToHome() {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
