/*
 * Shows the device's phone contacts in a searchable list for picking or adding a customer of the
 * current business, and marks each contact that matches a customer already stored locally.
 * onCreate wires the search box, the add buttons and the contacts-book button, counts stored
 * clients, then checks READ_CONTACTS. With the permission it loads contacts through
 * getAllPhoneContacts; without it, it asks, and the permission callback and the settings-screen
 * result both retry the load. saveClient stores a new client in the local database under a
 * Firebase push key, mirrors it to Firebase through syncNewClient and opens the ledger through
 * goToNextScreen; a phone already stored skips the insert. The Lock and Minimize flags, set in
 * onTrimMemory and read in onResume, decide when the lock screen appears after the app returns
 * from the background.
 */
package com.eldetec.digikhata.activity.customer;

import android.Manifest;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.adapter.ContactsAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * loadLanguage, current_date_time and logFirebaseEvent are called without a receiver and are not
 * declared in this class, so they come from ParentClass.
 */
public class ContactsActivity extends ParentClass {
    private RelativeLayout rlOpen, rlOpenBook, rlAddNew;
    private TextView tvAddNew;
    private EditText etSearch, etInvisible;
    private ImageView ivClear;
    private Button btnAddNew;
    private RecyclerView recyclerView;
    private ContactsAdapter adapter;
    /**
     * Lock is set by onTrimMemory and cleared by onResume once the lock screen is started.
     * Minimize starts true and is only ever set back to true here, so while it stays true every
     * armed Lock leads to the lock screen.
     */
    private boolean Minimize = true, Lock = false;
    /**
     * Holds the current search text, or empty when the box is cleared; it is sent as the "cName"
     * extra to AddCustomerActivity.
     */
    private String cName = "";
    /**
     * -1 means the count is unknown, either not yet read or the query threw; only a value of
     * exactly 0 makes saveClient log the first_client event.
     */
    private int clientCount = -1;
    private LinearLayout linearContacts;
    /**
     * Shared by the runtime permission request and the settings-screen startActivityForResult, so
     * both onRequestPermissionsResult and onActivityResult test the same value.
     */
    private static final int PERMISSION_REQUEST_CODE = 202;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String lang = loadLanguage();
        setContentView(R.layout.activity_contacts);
        // Called with the application context before onTrimMemory and promptDialog read
        // preferences through its static getters.
        SharedPreferenceClass.getInstance(getApplicationContext());
        // The shared database helper is assigned here, before getCountOfClients,
        // getAllPhoneContacts and saveClient use it through MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        tvAddNew = findViewById(R.id.tvAddNew);
        ImageButton backB = findViewById(R.id.backB);
        btnAddNew = findViewById(R.id.btnAddNew);
        recyclerView = findViewById(R.id.recyclerView);
        ivClear = findViewById(R.id.ivClear);
        etSearch = findViewById(R.id.etSearch);
        etInvisible = findViewById(R.id.etInvisible);
        rlOpen = findViewById(R.id.rlOpen);
        rlOpen = findViewById(R.id.rlOpen);
        rlOpenBook = findViewById(R.id.rlOpenBook);
        rlAddNew = findViewById(R.id.rlAddNew);
        linearContacts = findViewById(R.id.linearContacts);

        // For Urdu, the screen's texts switch to the Urdu font at larger sizes; any exception is
        // only logged, so onCreate still finishes with default styling.
        try {
            if (lang.equals("ur")) {
                TextView txtTop = findViewById(R.id.txtTop);
                TextView txtOpen = findViewById(R.id.txtOpen);
                TextView txtAdd = findViewById(R.id.txtAdd);

                txtTop.setTypeface(MyApplication.urduFont);
                txtOpen.setTypeface(MyApplication.urduFont);
                txtAdd.setTypeface(MyApplication.urduFont);
                etSearch.setTypeface(MyApplication.urduFont);
                tvAddNew.setTypeface(MyApplication.urduFont);
                btnAddNew.setTypeface(MyApplication.urduFont);

                txtTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                txtOpen.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                txtAdd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                etSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvAddNew.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                btnAddNew.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        backB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each keystroke filters the list and updates the add label; typing "Ali" shows "Add
            // 'Ali'", and tapping add then passes "Ali" on as the customer name.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is null until getAllPhoneContacts has run, for example while the
                // permission request is pending; the text is still kept in cName.
                if (adapter != null)
                    adapter.getFilter().filter(s);
                if (s.length() == 0) {
                    cName = "";
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    cName = s.toString();
                    tvAddNew.setText("Add '" + s + "'");
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focus moves to the hidden etInvisible first, so the keyboard can then be
                // dismissed with that view's window token.
                etInvisible.requestFocus();
                cName = "";
                // Setting empty text also fires onTextChanged with length 0, which clears the
                // adapter filter.
                etSearch.setText("");
                tvAddNew.setText(getString(R.string.add_new_customer));
                ivClear.setVisibility(View.INVISIBLE);

                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                    // If the input service is missing, requireNonNull throws NullPointerException,
                    // which is caught and ignored.
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etInvisible.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.getMessage();
                }
            }
        });

        // rlAddNew and btnAddNew do the same thing: open AddCustomerActivity with the current
        // search text as the prefilled name.
        rlAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent r = new Intent(ContactsActivity.this, AddCustomerActivity.class);
                r.putExtra("cName", cName);
                startActivity(r);
            }
        });

        btnAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent r = new Intent(ContactsActivity.this, AddCustomerActivity.class);
                r.putExtra("cName", cName);
                startActivity(r);
            }
        });

        rlOpenBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runtime permissions exist only from API 23 (M); on older versions the permission
                // comes with installation, so contacts load directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(ContactsActivity.this, Manifest.permission.READ_CONTACTS)
                            == PackageManager.PERMISSION_GRANTED) {
                        getAllPhoneContacts();
                    } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)){
                        ActivityCompat.requestPermissions(ContactsActivity.this,
                                new String[]{Manifest.permission.READ_CONTACTS},
                                PERMISSION_REQUEST_CODE);
                    }else{
                        promptDialog();
                    }
                }else{
                    getAllPhoneContacts();
                }
            }
        });

        try {
            // The count is read once, at creation; saveClient compares it with 0 to detect the
            // business's first client.
            clientCount = MyApplication.DA.getCountOfClients();
        } catch (Exception e) {
            clientCount = -1;
        }

        // On first open the permission is requested without a rationale check; the answer arrives
        // in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(ContactsActivity.this, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                getAllPhoneContacts();
            } else {
                ActivityCompat.requestPermissions(ContactsActivity.this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        PERMISSION_REQUEST_CODE);
            }
        }else{
            getAllPhoneContacts();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MyApplication.goBack is cleared before finishing, so one raised flag closes this screen
        // once.
        if (MyApplication.goBack) {
            MyApplication.goBack = false;
            finish();
        } else if (Lock) {
            if (Minimize) {
                Intent mIntent = new Intent(this, LockScreenActivty.class);
                mIntent.putExtra("call", "ContactsActivity");
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(mIntent);
                Lock = false;
            } else
                Minimize = true;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen, which is when the
        // lock is armed.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String passcodeEnabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean isFingerPrint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            // The passcode preference is a string, so it is compared with "true"; either that or
            // the fingerprint flag arms the lock.
            if (passcodeEnabled.equals("true") || isFingerPrint)
                Lock = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the app settings screen opened by promptDialog gives no grant result, so
        // the permission is checked again directly.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (ContextCompat.checkSelfPermission(ContactsActivity.this, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                getAllPhoneContacts();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {
            // The current permission state is queried instead of reading grantResults. On denial
            // the user goes straight to AddCustomerActivity to enter a customer by hand with the
            // search text, and this screen stays open behind it.
            if (ContextCompat.checkSelfPermission(ContactsActivity.this, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                getAllPhoneContacts();
            } else {
                Intent r = new Intent(ContactsActivity.this, AddCustomerActivity.class);
                r.putExtra("cName", cName);
                startActivity(r);
            }
        }
    }

    private void getAllPhoneContacts() {
        try {
            // Stored customers of the current business are fetched once, and every contact row is
            // compared against all of them, so the work grows with contacts times customers.
            ArrayList<CommonModel> allCustomers = MyApplication.DA.getCustomersPhone(MyApplication.business_id);
            String phoneNumber;
            String phoneName;
            String lastNumber = "";
            ArrayList<ContactsModel> listContacts = new ArrayList<>();

            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

            String[] projection = new String[]{
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME

            };

            // Sorting by display name groups each contact's numbers together, which the
            // consecutive-number check depends on. The same number in rows that are not next to
            // each other is listed more than once.
            String sortOreder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC";

            Cursor phones = getContentResolver().query(uri, projection, null, null, sortOreder);
            if (phones != null) {
                while (phones.moveToNext()) {
                    try {
                        // Only spaces are removed, so "0300 1234567" becomes "03001234567"; dashes
                        // and a leading "+" stay. A null number throws, the outer catch logs it,
                        // and the row is skipped.
                        phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", "");

                        // skip consecutive rows with the same number
                        if (lastNumber.equals(phoneNumber)) {
                            continue;
                        }
                        // lastNumber is updated before the name is read, so a row whose name fails
                        // still counts for the duplicate check.
                        lastNumber = phoneNumber;

                        try {
                            phoneName = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            String[] name = phoneName.trim().split(" ");

                            StringBuilder sb = new StringBuilder();
                            if (name.length > 0 && !name[0].isEmpty()) {
                                // The initial is the first character of the first space-separated
                                // word, e.g. "ali khan" gives "A". Leading spaces are trimmed, and
                                // an empty name is kept with no initial.
                                sb.append(name[0], 0, 1);
                            }

                            // Defaults describe a contact that is not yet a customer: not
                            // existing, type 0, empty switch id. A match in the loop below
                            // overwrites them.
                            ContactsModel contactsModel = new ContactsModel();
                            contactsModel.setExists(false);
                            contactsModel.setType(0);
                            contactsModel.setSwitchId("");
                            contactsModel.setName(phoneName);
                            contactsModel.setNumber(phoneNumber);
                            contactsModel.setInitials(sb.toString().toUpperCase());

                            // Matching is exact string equality with the stored phone, and the
                            // first match wins. "03001234567" matches a stored "03001234567" but
                            // not "+923001234567". On a match, the stored customer's name replaces
                            // the phone-book name.
                            for (int i = 0; i < allCustomers.size(); i++) {
                                phoneNumber = allCustomers.get(i).getPhone();
                                if (contactsModel.getNumber().equals(phoneNumber)) {
                                    phoneName = allCustomers.get(i).getName();
                                    contactsModel.setName(phoneName);
                                    contactsModel.setExists(true);
                                    int cType = allCustomers.get(i).getClientType();
                                    contactsModel.setType(cType);
                                    // phoneNumber is reused to carry the customer id. lastNumber
                                    // already holds its own copy, and the next row reassigns
                                    // phoneNumber from the cursor.
                                    phoneNumber = allCustomers.get(i).getId();
                                    contactsModel.setSwitchId(phoneNumber);
                                    break;
                                }
                            }
                            listContacts.add(contactsModel);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The views swap only when the query returned a cursor. With a null cursor an
                // empty adapter is still set, but rlOpen stays visible.
                phones.close();
                linearContacts.setVisibility(View.VISIBLE);
                rlOpen.setVisibility(View.GONE);
            }
            // Each call builds a new adapter that replaces the previous one, so loads from
            // onCreate and from the permission callbacks rebuild the whole list.
            adapter = new ContactsAdapter(this, listContacts);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * It returns without any message when the user's phone is empty, the business has no Firebase
     * id, or no push key is produced. Otherwise it ends in the ledger screen, for either a new or
     * an existing client.
     */
    public void saveClient(String cName, String cPhone) {
        String mFormattedDate = current_date_time();
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            String fbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);

            if (fbId != null && !fbId.isEmpty()) {
                DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                // push() creates a unique key on the device. The same key forms both the Firebase
                // child and the local location string "fbId/Clients/key".
                String cFbId = databaseReference.child(fbId).child("Clients").push().getKey();
                if (cFbId != null && !cFbId.isEmpty()) {
                    String cLocation = fbId + "/Clients/" + cFbId;
                    long r;

                    if (!cPhone.isEmpty()) {
                        // When checkuser reports the phone as already stored for this business,
                        // the stored id and name are used, with no insert or sync.
                        if (!MyApplication.DA.checkuser(MyApplication.business_id, cPhone)) {
                            r = MyApplication.DA.insertClient(MyApplication.business_id, 0, cName, cLocation, mFormattedDate, cPhone);
                            // insertClient signals failure with -1; any other value is the new row
                            // id, which becomes the client id passed on.
                            if (r == -1) {
                                Toast.makeText(ContactsActivity.this, "Customer not added!", Toast.LENGTH_SHORT).show();
                            } else {
                                if (clientCount == 0) {
                                    logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                }
                                // The Firebase write is asynchronous, and goToNextScreen runs at
                                // once without waiting for it.
                                syncNewClient(databaseReference, String.valueOf(r), cName, cLocation, cPhone, mFormattedDate);
                                goToNextScreen(String.valueOf(r), cName, cPhone);
                            }
                        } else {
                            String id = MyApplication.DA.getid(MyApplication.business_id, cPhone);
                            cName = MyApplication.DA.getNameOfClient(MyApplication.business_id, cPhone);
                            goToNextScreen(String.valueOf(id), cName, cPhone);
                        }
                    } else {
                        // A client without a phone skips the duplicate check, because an empty
                        // phone cannot identify an existing customer; each such save inserts a new
                        // row.
                        r = MyApplication.DA.insertClient(MyApplication.business_id, 0, cName, cLocation, mFormattedDate, "");
                        if (r == -1) {
                            Toast.makeText(ContactsActivity.this, "Customer not added!", Toast.LENGTH_SHORT).show();
                        } else {
                            if (clientCount == 0) {
                                logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                            }
                            syncNewClient(databaseReference, String.valueOf(r), cName, cLocation, cPhone, mFormattedDate);
                            goToNextScreen(String.valueOf(r), cName, cPhone);
                        }
                    }
                }
            }
        }
    }

    /**
     * It writes the client's fields under Users/<phone>/Business/<fbId>/Clients/<key>.
     * updateChildren merges them, leaving other children in place. Only success has a listener: it
     * calls changeStatusOfClient for the local row, and on failure the row is left as inserted.
     */
    private void syncNewClient(DatabaseReference databaseReference, final String cId, String cName, String cLocation, String cPhone, String mFormattedDate) {
        Map<String, Object> clientsR = new HashMap<>();
        clientsR.put("name", cName);
        // Type 0 matches the client type that saveClient passes to insertClient.
        clientsR.put("type", 0);
        clientsR.put("created_at", mFormattedDate);
        clientsR.put("updated_at", mFormattedDate);
        if (!cPhone.isEmpty())
            clientsR.put("phone", cPhone);
        databaseReference
                .child(cLocation)
                .updateChildren(clientsR)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        try {
                            MyApplication.DA.changeStatusOfClient(cId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void goToNextScreen(String cId, String cName, String cPhone) {
        Intent r = new Intent(ContactsActivity.this, CustomerLedgerActivity.class);
        r.putExtra("name", cName);
        r.putExtra("phone", cPhone);
        r.putExtra("cId", String.valueOf(cId));
        startActivity(r);
        // Finishing after the start means Back from the ledger skips the contacts list.
        finish();
    }

    private void promptDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_contact_settings);
        // Not cancelable, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView btnSettings = dialog.findViewById(R.id.btnSettings);

        try {
            String lang = SharedPreferenceClass.getValue("language", "");
            if (lang.equals("ur")) {
                // Of these three, dialog_contact_settings holds only txtDoing; the other two are the screen's.
                TextView txtContactsP = findViewById(R.id.txtContacts);
                TextView txtSettings = findViewById(R.id.txtSettings);
                TextView txtDoing = dialog.findViewById(R.id.txtDoing);

                txtContactsP.setTypeface(MyApplication.urduFont);
                txtSettings.setTypeface(MyApplication.urduFont);
                txtDoing.setTypeface(MyApplication.urduFont);
                btnCancel.setTypeface(MyApplication.urduFont);
                btnSettings.setTypeface(MyApplication.urduFont);

                txtContactsP.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                txtSettings.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                txtDoing.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                btnSettings.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this app's details page in system settings. The request code lets
                // onActivityResult check the permission again when the user comes back.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, PERMISSION_REQUEST_CODE);
                dialog.dismiss();
            }
        });
        // A transparent window background lets only the dialog layout's own drawn background show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
