/*
 * Lets the user add a supplier by name and an optional phone, saving it both to the local database
 * and under the business's "Clients" node in Firebase. A save first reserves a Firebase push key,
 * then either inserts a new record with type 1 or, if the phone already exists for the business,
 * opens that record's ledger instead. New records are written to Firebase in the background; the
 * local status changes only once that write succeeds. Separately, onTrimMemory sets a lock flag
 * when the UI is hidden and a passcode or fingerprint is on, and onResume then shows the lock
 * screen.
 */
package com.eldetec.digikhata.activity.supplier;

import android.Manifest;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

public class AddSupplierActivity extends ParentClass {

    /**
     * Matched in onRequestPermissionsResult to decide between saveToContacts and saveClient.
     */
    private static int PERMISSION_REQUEST_CODE = 201;
    /**
     * Lock is raised by onTrimMemory and cleared in onResume once the lock screen has been
     * started.
     */
    private boolean Minimize=true, Lock = false;
    private EditText etName;
    private EditText etPhone;
    private String cName = "";
    private Button btnSave;
    /**
     * Holds the client count read once in onCreate; -1 means the read failed, and only a value of
     * 0 triggers the "first_client" event.
     */
    private int clientCount = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String lang = loadLanguage();
        setContentView(R.layout.activity_add_supplier);
        SharedPreferenceClass.getInstance(getApplicationContext());

        // Sets the shared database helper that every save and lookup below goes through, so it
        // must run before any save.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        Intent intent = getIntent();
        // An optional "cName" extra pre-fills the name field.
        cName = intent.getStringExtra("cName");

        etName = findViewById(R.id.name);
        etPhone = findViewById(R.id.phone);

        ImageButton back = findViewById(R.id.backB);
        btnSave = findViewById(R.id.btnsave);

        // Urdu styling sits inside try, so any failure here, including a null language, leaves the
        // default fonts in place.
        try{
            if(lang.equals("ur")){
                TextView txtTop = findViewById(R.id.txtTop);
                TextInputLayout tilName = findViewById(R.id.tilName);
                TextInputLayout tilPhone = findViewById(R.id.tilPhone);
                txtTop.setTypeface(MyApplication.urduFont);
                tilName.setTypeface(MyApplication.urduFont);
                etName.setTypeface(MyApplication.urduFont);
                tilPhone.setTypeface(MyApplication.urduFont);
                btnSave.setTypeface(MyApplication.urduFont);
                txtTop.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                etName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                btnSave.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString().trim();
                // An empty or all-space name blocks saving and puts an error on the field.
                if(name.isEmpty()){
                    etName.setError("Name can't be empty!");
                }else{
                    saveClient(name);
                }
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString().trim();
                // Save is allowed for an empty phone or one longer than 5 characters after
                // trimming; for example, "12345" dims and disables the button, while "123456"
                // enables it again.
                if(text.isEmpty() || text.length()>5){
                    btnSave.getBackground().setAlpha(255);
                    btnSave.setEnabled(true);
                }else{
                    btnSave.getBackground().setAlpha(50);
                    btnSave.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        if(cName != null && !cName.isEmpty()){
            etName.setText(cName);
            // Puts the cursor at the end of the pre-filled name.
            etName.setSelection(cName.length());
        }
        etName.requestFocus();

        try{
            // Read once at creation, so clients added later in this session do not change it.
            clientCount = MyApplication.DA.getCountOfClients();
        }catch (Exception e){
            clientCount = -1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(Lock){
            if(Minimize){
                Intent intent = new Intent(AddSupplierActivity.this, LockScreenActivty.class);
                intent.putExtra("call", "AddContactManually");
                // NO_HISTORY keeps the lock screen out of the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
                Lock = false;
            }
            else{
                Minimize = true;
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen and serves as the
        // signal to lock on return.
        if(level==ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            String isenableStr = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean isFingerPrintEnabled = SharedPreferenceClass.getBooleanValue("fingerprint",false);
            if(isenableStr.equals("true" ) || isFingerPrintEnabled) Lock = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 201 with WRITE_CONTACTS granted goes to saveToContacts; every other outcome
        // falls back to saveClient.
        if(requestCode == PERMISSION_REQUEST_CODE){
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                saveToContacts(etName.getText().toString().trim());
            }
            else{
                saveClient(etName.getText().toString().trim());
            }
        }
        else{
            saveClient(etName.getText().toString().trim());
        }
    }

    /**
     * Writes nothing to the device contacts. It follows saveClient except that it logs no
     * "first_client" event and, for a known phone, always opens the supplier ledger whatever the
     * stored type.
     */
    private void saveToContacts(String cName){
        String cPhone = etPhone.getText().toString().trim();
        String createdAt = current_date_time();

        // If the own phone, the business Firebase id or the push key is missing, the method
        // returns without any message.
        if(MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()){
            String bFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
            if(bFbId != null && !bFbId.isEmpty()){
                DatabaseReference mRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                // push() creates a unique key on the client; it only names the new child and
                // writes no data.
                String cFbId = mRef.child(bFbId).child("Clients").push().getKey();
                if(cFbId != null && !cFbId.isEmpty()){
                    // The stored id is relative to the Business node: bFbId "B1" and key "K9" give
                    // "B1/Clients/K9", which syncNewClient resolves through mRef.child.
                    cFbId = bFbId + "/Clients/" + cFbId;
                    if(!cPhone.isEmpty()){
                        // When checkuser reports the phone as already present, nothing is inserted
                        // and the reserved key is simply dropped.
                        if(!MyApplication.DA.checkuser(MyApplication.business_id, cPhone)){
                            long cId = MyApplication.DA.insertClient(MyApplication.business_id, 1, cName, cFbId, createdAt, cPhone);
                            // The result -1 is treated as a failed insert; the user stays on the
                            // form.
                            if(cId == -1L)
                                Toast.makeText(AddSupplierActivity.this, "Supplier not added!", Toast.LENGTH_SHORT).show();
                            else{
                                syncNewClient(mRef, String.valueOf(cId), cName, cFbId, cPhone, createdAt);
                                goToNextScreen(String.valueOf(cId), cName, cPhone);
                            }
                        }
                        else{
                            String cId = MyApplication.DA.getid(MyApplication.business_id, cPhone);
                            cName = MyApplication.DA.getNameOfClient(MyApplication.business_id, cPhone);
                            goToNextScreen(String.valueOf(cId), cName, cPhone);
                        }
                    }
                    else{
                        // Without a phone there is no duplicate check, so each save inserts a new
                        // record with an empty phone.
                        long cId = MyApplication.DA.insertClient(MyApplication.business_id, 1, cName, cFbId, createdAt, "");
                        if(cId == -1L)
                            Toast.makeText(AddSupplierActivity.this, "Supplier not added!", Toast.LENGTH_SHORT).show();
                        else{
                            syncNewClient(mRef, String.valueOf(cId), cName, cFbId, cPhone, createdAt);
                            goToNextScreen(String.valueOf(cId), cName, cPhone);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each save reserves a fresh push key. A known phone opens the existing record's ledger by its
     * stored type, while a new record is inserted, synced and opened in the supplier ledger.
     */
    private void saveClient(String cName){
        String cPhone = etPhone.getText().toString().trim();
        String createdAt = current_date_time();

        if(MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()){
            String bFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
            if(bFbId != null && !bFbId.isEmpty()){
                DatabaseReference mRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                String cFbId = mRef.child(bFbId).child("Clients").push().getKey();
                if(cFbId != null && !cFbId.isEmpty()){
                    cFbId = bFbId + "/Clients/" + cFbId;
                    if(!cPhone.isEmpty()){
                        if(!MyApplication.DA.checkuser(MyApplication.business_id, cPhone)){
                            long cId = MyApplication.DA.insertClient(MyApplication.business_id, 1, cName, cFbId, createdAt, cPhone);
                            if(cId == -1L)
                                Toast.makeText(AddSupplierActivity.this, "Supplier not added!", Toast.LENGTH_SHORT).show();
                            else{
                                // Logged only if the count read in onCreate was exactly 0.
                                if(clientCount == 0) logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                syncNewClient(mRef, String.valueOf(cId), cName, cFbId, cPhone, createdAt);
                                goToNextScreen(String.valueOf(cId), cName, cPhone);
                            }
                        }
                        else{
                            String cId = MyApplication.DA.getid(MyApplication.business_id, cPhone);
                            cName = MyApplication.DA.getNameOfClient(MyApplication.business_id, cPhone);
                            String type = MyApplication.DA.getTypeOfClient(MyApplication.business_id, cPhone);
                            // The stored type decides which ledger opens, so a phone already saved
                            // as a customer leads to the customer ledger.
                            goToNextScreenExist(String.valueOf(cId), type,cName, cPhone);
                        }
                    }
                    else{
                        long cId = MyApplication.DA.insertClient(MyApplication.business_id, 1, cName, cFbId, createdAt, "");
                        if(cId == -1L)
                            Toast.makeText(AddSupplierActivity.this, "Supplier not added!", Toast.LENGTH_SHORT).show();
                        else{
                            if(clientCount == 0) logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                            syncNewClient(mRef, String.valueOf(cId), cName, cFbId, cPhone, createdAt);
                            goToNextScreen(String.valueOf(cId), cName, cPhone);
                        }
                    }
                }
            }
        }
    }

    /**
     * updateChildren merges these fields at the client path without replacing its other children.
     * The ledger opens without waiting for the write, and on failure the local status stays
     * unchanged.
     */
    private void syncNewClient(DatabaseReference mRef, final String cId, String cName, String cFbId, String cPhone, String createdAt){
        HashMap clientMap = new HashMap();
        clientMap.put("name", cName);
        // Matches the type 1 passed to insertClient, keeping Firebase and the local record in
        // step.
        clientMap.put("type", 1);
        clientMap.put("created_at", createdAt);
        clientMap.put("updated_at", createdAt);
        // The phone field is left out entirely when empty rather than stored as an empty string.
        if(!cPhone.isEmpty()) clientMap.put("phone", cPhone);
        mRef.child(cFbId).updateChildren(clientMap).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                try {
                    // Goes through the shared static helper, so it still works after this activity
                    // has finished.
                    MyApplication.DA.changeStatusOfClient(cId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void goToNextScreen(String cId, String cName, String cPhone){
        MyApplication.goBack = true;
        Intent intent = new Intent(AddSupplierActivity.this, SupplierLedgerActivity.class);
        intent.putExtra("name", cName);
        intent.putExtra("phone", cPhone);
        intent.putExtra("cId", String.valueOf(cId));
        startActivity(intent);
        // Finishing removes the form, so going back from the ledger skips it.
        finish();
    }
    private void goToNextScreenExist(String cId,String type, String cName, String cPhone){
        Intent intent=null;
        try{
            // "0" opens the customer ledger and "1" the supplier ledger. Any other value leaves
            // intent null and keeps the form open, and a null type throws into the catch below.
            if(type.equals("0")) {
                Toast.makeText(this,cName+" is Customer now!",Toast.LENGTH_LONG).show();
                intent = new Intent(AddSupplierActivity.this, CustomerLedgerActivity.class);
            }else if(type.equals("1")) {
                Toast.makeText(this, cName + " is Supplier now!", Toast.LENGTH_LONG).show();
                intent = new Intent(AddSupplierActivity.this, SupplierLedgerActivity.class);
            }
            if(intent!=null){
                MyApplication.goBack = true;
                intent.putExtra("name",cName);
                intent.putExtra("phone",cPhone);
                intent.putExtra("cId",String.valueOf(cId));
                startActivity(intent);
                finish();

            }
        }catch (Exception 	ex){
            ex.printStackTrace();
        }

    }
}
