/*
 * Creates a customer from a name and an optional phone number, saving it to the local database
 * first and then copying it to Firebase. The launching intent decides which path the Save button
 * takes. The normal path is saveClient. The request path is saveClientForRequestMoney, which
 * requires a phone number that passes validation. Both paths drop a leading zero, add the country
 * code chosen in the picker dialog, reuse an existing client with the same number or insert a new
 * row, then call syncNewClient and leave through goToNextScreen or goToNextScreenExist.
 * onTrimMemory sets the lock flag and onResume later acts on it to show the lock screen.
 */
package com.eldetec.digikhata.activity.customer;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public class AddCustomerActivity extends ParentClass {
    /**
     * Checked in onRequestPermissionsResult; a result with any other request code goes straight to
     * saveClient.
     */
    private static int PERMISSION_REQUEST_CODE = 201;
    private EditText etName, etPhone;
    private Button btnSave;
    TextView tvshortname;
    /**
     * shortnames holds the region code picked in the dialog and becomes "PK" during validation if
     * nothing was picked; validNumber is the code and the number joined without a dash, and it is
     * passed to phoneValidation.
     */
    String shortnames,validNumber;
    RelativeLayout rl;
    private ArrayList<CurrencyModel> list;
    Dialog curDialog;
    TextView tvcode;
    ImageView ivflag;
    private boolean Minimize = true;
    /**
     * onTrimMemory sets this flag and onResume clears it once the lock screen has been started.
     */
    private boolean Lock = false;
    /**
     * Set to true only when the "from" extra contains "request"; it sends Save to the validated
     * path and makes goToNextScreen hand back the id instead of opening a ledger.
     */
    boolean isFromPayment;
    /**
     * Optional name to prefill, read from the "cName" extra.
     */
    private String cName = "";
    /**
     * Stays -1 if the count query throws, so the first-client events fire only after a real count
     * of 0 was read.
     */
    private int clientCount = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_add_contact_manually);
        SharedPreferenceClass.getInstance(getApplicationContext());
        // Stored on MyApplication; every save method below reads and writes clients through
        // MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(AddCustomerActivity.this);
        cName = getIntent().getStringExtra("cName");
        String from = getIntent().getStringExtra("from");
        // Without a "from" extra, isFromPayment keeps its default of false.
        if (from != null && from.length() > 0) {
            if (from.contains("request")) {
                isFromPayment = true;
            } else {
                isFromPayment = false;
            }
        }

        etName = findViewById(R.id.name);
        ivflag = findViewById(R.id.ivflag);
        tvshortname = findViewById(R.id.tvshortname);
        tvcode = findViewById(R.id.tvcode);
        etPhone = findViewById(R.id.phone);
        rl = findViewById(R.id.rl);
        list = new ArrayList<>();
        etName = findViewById(R.id.name);
        etPhone = findViewById(R.id.phone);
        ImageButton backB = findViewById(R.id.backB);
        btnSave = findViewById(R.id.btnsave);

        backB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The country list is built on the first tap and reused after that, so
                // countryCodeList runs again only if it returned an empty list.
                if (list.size() == 0) {
                    list = countryCodeList();
                }
                promptCurrencyDialog();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String cdn = etName.getText().toString().trim();
                // Trimming first means a name made only of spaces also counts as empty.
                if (cdn.isEmpty()) {
                    etName.setError("Name can't be empty!");
                } else {
                    if (isFromPayment) {
                        saveClientForRequestMoney(cdn);
                    } else {
                        saveClient(cdn);
                    }
                }
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = s.toString().trim();
                // Phone is optional, so an empty field keeps Save enabled, while 1 to 5 characters
                // disable it: "12345" fades the button to alpha 50, "123456" restores 255. The
                // state changes only on edits, so the button starts out enabled.
                if (!phone.isEmpty() && phone.length() < 6) {
                    btnSave.getBackground().setAlpha(50);
                    btnSave.setEnabled(false);
                } else {
                    btnSave.getBackground().setAlpha(255);
                    btnSave.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Puts the cursor after the prefilled name so the user can keep typing.
        if (cName != null && !cName.isEmpty()) {
            etName.setText(cName);
            etName.setSelection(cName.length());
        }
        etName.requestFocus();

        try {
            // Read once at creation; clients added elsewhere while this screen is open do not
            // change it.
            clientCount = MyApplication.DA.getCountOfClients();
        } catch (Exception e) {
            clientCount = -1;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // When permission is granted the number is saved without a country code through
            // saveToContacts; when it is denied, saveClient runs so the customer is still saved.
            if (ContextCompat.checkSelfPermission(AddCustomerActivity.this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                saveToContacts(etName.getText().toString().trim());
            } else {
                saveClient(etName.getText().toString().trim());
            }
        } else {
            saveClient(etName.getText().toString().trim());
        }
    }

    /**
     * Same flow as saveClient, but it uses the raw phone text with no country code and no zero
     * stripping, fires no first-client events, and on a duplicate calls goToNextScreen with the
     * stored id and name.
     */
    private void saveToContacts(String name) {
        String phone = etPhone.getText().toString().trim();
        String date = current_date_time();
        String userPhone = MyApplication.phone_without_plus;
        // This guard and the two below return without a toast, so Save appears to do nothing and
        // the screen stays open.
        if (userPhone == null || userPhone.isEmpty()) {
            return;
        }

        String businessId = MyApplication.business_id;
        String fb_b_id = MyApplication.DA.getBusinessFbId(businessId);
        if (fb_b_id == null || fb_b_id.isEmpty()) {
            return;
        }

        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
        // The offline id both names the Firebase child and is stored with the local row, so both
        // records share one key.
        String offClientId = newOfflineId();
        if (offClientId == null || offClientId.isEmpty()) {
            return;
        }
        String childPath = fb_b_id + "/Clients/" + offClientId;

        if (!phone.isEmpty()) {
            boolean isExist = MyApplication.DA.checkuser(MyApplication.business_id, phone);
            if (!isExist) {
                long id = MyApplication.DA.insertClient(MyApplication.business_id, 0, name,
                        childPath, date, phone, null, offClientId);
                if (id == -1) {
                    Toast.makeText(AddCustomerActivity.this, "Customer not added!", Toast.LENGTH_SHORT).show();
                } else {
                    syncNewClient(ref, id + "", name, childPath, phone, date);
                    goToNextScreen(id + "", name, phone);
                }
            } else {
                String id = MyApplication.DA.getid(MyApplication.business_id, phone);
                String customerName = MyApplication.DA.getNameOfClient(MyApplication.business_id, phone);
                goToNextScreen(id + "", customerName, phone);
            }
        } else {
            long id = MyApplication.DA.insertClient(MyApplication.business_id, 0, name,
                    childPath, date, "", null, offClientId);
            if (id == -1) {
                Toast.makeText(AddCustomerActivity.this, "Customer not added!", Toast.LENGTH_SHORT).show();
            } else {
                syncNewClient(ref, id + "", name, childPath, phone, date);
                goToNextScreen(id + "", name, phone);
            }
        }
    }

    private void saveClient(String name) {
        String phone = etPhone.getText().toString().trim();
        String shortName = tvcode.getText().toString().trim();
        // For example, "0123456" with tvcode showing "+1" becomes "123456" and then phoneWithCode
        // "+1-123456".
        if (!phone.isEmpty() && phone.charAt(0) == '0') {
            phone = phone.substring(1);
        }
        String phoneWithCode = "";
        if (phone.isEmpty()) {
            phoneWithCode = "";
        } else {
            phoneWithCode = shortName + "-" + phone;
        }

        String date = current_date_time();

        String userPhone = MyApplication.phone_without_plus;
        // These three guards return silently: nothing is inserted or synced, and the screen stays
        // open.
        if (userPhone == null || userPhone.isEmpty()) {
            return;
        }

        String businessId = MyApplication.business_id;
        String fb_b_id = MyApplication.DA.getBusinessFbId(businessId);
        if (fb_b_id == null || fb_b_id.isEmpty()) {
            return;
        }

        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
        String offClientId = newOfflineId();
        if (offClientId == null || offClientId.isEmpty()) {
            return;
        }
        // Relative to Users/<user phone>/Business, giving <fb_b_id>/Clients/<offClientId> as the
        // client's node.
        String childPath = fb_b_id + "/Clients/" + offClientId;

        // Duplicates are checked only by the coded phone; a client without a phone is always
        // inserted as a new row, even if the name repeats.
        if (!phoneWithCode.isEmpty()) {
            boolean isExist = MyApplication.DA.checkuser(MyApplication.business_id, phoneWithCode);
            if (!isExist) {
                long id = MyApplication.DA.insertClient(MyApplication.business_id, 0, name,
                        childPath, date, phoneWithCode, null, offClientId);
                // insertClient returns -1 when the row was not written; then nothing is synced and
                // the screen stays open.
                if (id == -1) {
                    Toast.makeText(AddCustomerActivity.this, "Customer not added!", Toast.LENGTH_SHORT).show();
                } else {
                    // A count of 0 taken at creation means this is the business's first client, so
                    // the two first-client analytics events are logged.
                    if (clientCount == 0) {
                        logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                        logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                    }
                    // The local row already exists; the sync only updates its status later, and
                    // navigation does not wait for it.
                    syncNewClient(ref, id + "", name, childPath, phoneWithCode, date);
                    goToNextScreen(id + "", name, phoneWithCode);
                }
            } else {
                // No insert and no sync: the existing row's id, stored name and type choose which
                // ledger opens.
                String id = MyApplication.DA.getid(MyApplication.business_id, phoneWithCode);
                String customerName = MyApplication.DA.getNameOfClient(MyApplication.business_id, phoneWithCode);
                String type = MyApplication.DA.getTypeOfClient(MyApplication.business_id, phoneWithCode);
                goToNextScreenExist(id + "", type, customerName, phoneWithCode);
            }
        } else {
            long id = MyApplication.DA.insertClient(MyApplication.business_id, 0, name,
                    childPath, date, "", null, offClientId);
            if (id == -1) {
                Toast.makeText(AddCustomerActivity.this, "Customer not added!", Toast.LENGTH_SHORT).show();
            } else {
                if (clientCount == 0) {
                    logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                    logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                }
                // phoneWithCode is empty here, so syncNewClient leaves out the phone key.
                syncNewClient(ref, id + "", name, childPath, phoneWithCode, date);
                goToNextScreen(id + "", name, phoneWithCode);
            }
        }
    }
    /**
     * Path used when the screen was opened from a request flow: the phone is required and must
     * pass phoneValidation before the shared insert-or-reuse logic runs.
     */
    private void saveClientForRequestMoney(String name) {
        String phone = etPhone.getText().toString().trim();

        String shortName = tvcode.getText().toString().trim();
        if(!phone.isEmpty() && phone.charAt(0)=='0'){
            phone = phone.substring(1);
        }

        String phoneWithCode = "";
        if (phone.isEmpty()) {
            phoneWithCode = "";
        } else {
            phoneWithCode = shortName + "-" + phone;
            // For example, code "+1" and phone "234567" give validNumber "+1234567" and
            // phoneWithCode "+1-234567".
            validNumber = shortName + phone;
        }

        String date = current_date_time();

        if(!phoneWithCode.isEmpty()) {
            // If no country was chosen in the dialog, validation falls back to region "PK".
            if(shortnames == null || shortnames.isEmpty()){
                shortnames = "PK";
            }
            phoneValidation(validNumber,shortnames);
            // Both flags on MyApplication are read right after phoneValidation runs; if either is
            // false, an "Invalid number!" toast shows and nothing is saved.
            if (MyApplication.ispossible && MyApplication.isValid) {
                String userPhone = MyApplication.phone_without_plus;
                if (userPhone == null || userPhone.isEmpty()) {
                    return;
                }

                String businessId = MyApplication.business_id;
                String fb_b_id = MyApplication.DA.getBusinessFbId(businessId);
                if (fb_b_id == null || fb_b_id.isEmpty()) {
                    return;
                }

                DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                String offClientId = newOfflineId();
                if (offClientId == null || offClientId.isEmpty()) {
                    return;
                }
                String childPath = fb_b_id + "/Clients/" + offClientId;

                if (!phoneWithCode.isEmpty()) {
                    boolean isExist = MyApplication.DA.checkuser(MyApplication.business_id, phoneWithCode);
                    if (!isExist) {
                        long id = MyApplication.DA.insertClient(MyApplication.business_id, 0, name,
                                childPath, date, phoneWithCode, null, offClientId);
                        if (id == -1) {
                            Toast.makeText(AddCustomerActivity.this, "Customer not added!", Toast.LENGTH_SHORT).show();
                        } else {
                            if (clientCount == 0) {
                                logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                            }
                            syncNewClient(ref, id + "", name, childPath, phoneWithCode, date);
                            goToNextScreen(id + "", name, phoneWithCode);
                        }
                    } else {
                        String id = MyApplication.DA.getid(MyApplication.business_id, phoneWithCode);
                        String customerName = MyApplication.DA.getNameOfClient(MyApplication.business_id, phoneWithCode);
                        String type = MyApplication.DA.getTypeOfClient(MyApplication.business_id, phoneWithCode);
                        goToNextScreenExist(id + "", type, customerName, phoneWithCode);
                    }
                } else {
                    long id = MyApplication.DA.insertClient(MyApplication.business_id, 0, name,
                            childPath, date, "", null, offClientId);
                    if (id == -1) {
                        Toast.makeText(AddCustomerActivity.this, "Customer not added!", Toast.LENGTH_SHORT).show();
                    } else {
                        if (clientCount == 0) {
                            logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                            logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                        }
                        syncNewClient(ref, id + "", name, childPath, phoneWithCode, date);
                        goToNextScreen(id + "", name, phoneWithCode);
                    }
                }
            } else {
                Toast.makeText(AddCustomerActivity.this, "Invalid number!", Toast.LENGTH_SHORT).show();
            }
        }else{
            // An empty phone shows an error on the field and saves nothing.
            etPhone.setError("Required!");
        }

    }

    // Inserts the customer into the device contacts, then opens the next screen
    private void addContact(String id, String name, String phone) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Operation 0 creates a raw contact with no account; the next two rows link to it through
        // withValueBackReference to index 0, so the batch order matters.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue("account_type", null).withValue("account_name", null).build());
        Uri dataUri = ContactsContract.Data.CONTENT_URI;
        ops.add(ContentProviderOperation.newInsert(dataUri).withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", "vnd.android.cursor.item/name").withValue("data2", name).build());
        // In ContactsContract, data2 on the name row is the given name, and data2 = 2 on the phone
        // row is Phone.TYPE_MOBILE.
        ops.add(ContentProviderOperation.newInsert(dataUri).withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", "vnd.android.cursor.item/phone_v2").withValue("data1", phone)
                .withValue("data2", Integer.valueOf(2)).build());
        try {
            getContentResolver().applyBatch("com.android.contacts", ops);
        } catch (Exception e) {
            e.printStackTrace();
        }
        goToNextScreen(String.valueOf(id), name, phone);
    }

    private void goToNextScreen(String id,String name,String phone){
        // In request mode, the id is left in MyApplication.customerId and the screen closes with a
        // fade-out, without starting another activity.
        if(isFromPayment){
            MyApplication.customerId = id;
            finish();
            overridePendingTransition(0, android.R.anim.fade_out);
        }else {
            Intent intent = new Intent(AddCustomerActivity.this, CustomerLedgerActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("phone", phone);
            intent.putExtra("cId",String.valueOf(id));
            // Calling finish after startActivity removes this form, so Back from the ledger skips
            // it.
            startActivity(intent);
            finish();
        }
    }

    private void goToNextScreenExist(String id,String type,String name,String phone){
        try{
            Intent intent = null;
            // Type "0" opens the customer ledger and "1" opens the supplier ledger with a toast.
            // Any other type leaves intent null, so nothing happens and the screen stays open; a
            // null type throws, and the catch below handles it.
            if(type.equals("0")){
                intent = new Intent(AddCustomerActivity.this, CustomerLedgerActivity.class);
            }else if(type.equals("1")){
                Toast.makeText(AddCustomerActivity.this, name + " is Supplier now!", Toast.LENGTH_LONG).show();
                intent = new Intent(AddCustomerActivity.this, SupplierLedgerActivity.class);
            }
            if(intent != null){
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("cId",String.valueOf(id));
                startActivity(intent);
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void promptCurrencyDialog() {
        // A new dialog is built on every call, and curDialog always points to the latest one,
        // which currencySelected dismisses.
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);


        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter shows the shared country list, and each keystroke in the search box runs its
        // filter.
        final CoutryCodeadapter uAdp = new CoutryCodeadapter(AddCustomerActivity.this, list);
        recyclerView.setAdapter(uAdp);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Filter filter = uAdp.getFilter();
                filter.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // transparent dialog background
        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();
    }

    /**
     * Called with the chosen country. tvcode's text becomes the prefix in phoneWithCode, and
     * shortnames becomes the region used for validation. It dismisses curDialog, so it needs
     * promptCurrencyDialog to have run first.
     */
    public void currencySelected(String countryName, String countryCode, String shortName, int flagId) {
        tvshortname.setText("(" + shortName + ") ");
        tvcode.setText(countryCode);
        ivflag.setImageResource(flagId);
        shortnames = shortName;

        curDialog.dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the current screen name on MyApplication.
        MyApplication.screen = "add_customer";
        // When Lock and Minimize are both set, the lock screen opens and Lock clears.
        // Otherwise Minimize is set, so a later resume shows it. NO_HISTORY keeps the lock screen
        // off the back stack.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(AddCustomerActivity.this, LockScreenActivty.class);
                intent.putExtra("call", "AddContactManually");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                Lock = false;
                Minimize = true;
                startActivity(intent);
            } else {
                Minimize = true;
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen; the lock is set only
        // if the passcode preference is the string "true" or fingerprint is enabled.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String isPassCodeEnable = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean isFingerPrintEnable = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (isPassCodeEnable.equals("true") || isFingerPrintEnable) {
                Lock = true;
            }
        }
    }

    private void syncNewClient(DatabaseReference ref, String cId, String name, String childPath, String phone, String date) {
        // Type 0 marks the node as a customer; created_at and updated_at both get the local insert
        // time.
        HashMap<String, Object> values = new HashMap<>();
        values.put("name", name);
        values.put("type", 0);
        values.put("created_at", date);
        values.put("updated_at", date);
        if (!phone.isEmpty()) {
            values.put("phone", phone);
        }

        // updateChildren merges only these keys into the client's node. Only success is handled,
        // so after a failure the local row keeps its earlier status.
        ref.child(childPath).updateChildren(values).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                try {
                    // Changes the local row's status by its id once Firebase confirms the write.
                    MyApplication.DA.changeStatusOfClient(cId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
