/*
 * Lets the user turn a phone contact, or a name typed in the search box, into a supplier record.
 * On start it reads the device contacts once READ_CONTACTS is granted, and marks each contact
 * whose number already belongs to a stored client. The contacts then go into a filterable list.
 * When permission is refused, the user is sent to the manual add screen or offered the app
 * settings page; a return from either path reloads the list. saveSupplier inserts a client row
 * locally under a key pushed in Firebase, mirrors it to Firebase, and opens that supplier's
 * ledger. A memory-trim callback and onResume together show the lock screen after the UI was
 * hidden.
 */
package com.eldetec.digikhata.activity.supplier;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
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
import com.eldetec.digikhata.adapter.SuppliersContactsAdapter;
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
import java.util.Objects;

public class AddSupplierFromContactsActivity extends ParentClass
{
    private ImageView ivClear;
    private TextView tvAddNew;
    private EditText etSearch, etInvisible;
    private Button btnAddNew;
    private LinearLayout linearContacts;
    private RelativeLayout rlOpen, rlOpenBook, rlAddNew;
    private RecyclerView recyclerView;
    /**
     * One code serves both the runtime permission request and the settings screen started for a
     * result, so both result callbacks react to it.
     */
    private static final int PERMISSION_REQUEST_CODE=202;
    private SuppliersContactsAdapter adapter;
    /**
     * onTrimMemory sets Lock; onResume reads Lock and Minimize to decide whether to launch the
     * lock screen, then clears Lock.
     */
    private boolean Minimize = true, Lock = false;
    /**
     * Tracks the search text and is sent as the "cName" extra to AddSupplierActivity; it is reset
     * to empty whenever the search box is cleared.
     */
    private String cName="";
    /**
     * Stays -1 when the count cannot be read; saveSupplier logs the "first_client" event only when
     * it is exactly 0.
     */
    private int clientCount=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String lang=loadLanguage();    //language code
        setContentView(R.layout.activity_add_supplier_from_contacts);
        // Both singletons are set up before any database or preference call below;
        // getCountOfClients and getAllPhoneContacts rely on MyApplication.DA.
        SharedPreferenceClass.getInstance(getApplicationContext());
        MyApplication.DA = DatabaseAssist.getInstance(AddSupplierFromContactsActivity.this);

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
        try
        {
            // The Urdu font and larger text sizes apply only when the language code is "ur"; any
            // exception is printed and skipped, so the rest of onCreate still runs.
            if (lang.equals("ur"))
            {
                TextView txtTop = findViewById(R.id.txtTop);
                TextView txtOpen = findViewById(R.id.txtOpen);
                TextView txtAdd = findViewById(R.id.txtAdd);

                txtTop.setTypeface(MyApplication.urduFont);
                txtOpen.setTypeface(MyApplication.urduFont);
                txtAdd.setTypeface(MyApplication.urduFont);
                etSearch.setTypeface(MyApplication.urduFont);
                tvAddNew.setTypeface(MyApplication.urduFont);
                btnAddNew.setTypeface(MyApplication.urduFont);

                txtTop.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);
                txtOpen.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
                txtAdd.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
                etSearch.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
                tvAddNew.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
                btnAddNew.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The layout manager must be in place before getAllPhoneContacts attaches an adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        backB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter stays null until contacts load, so typing before then does not
                // filter, yet cName still follows the text.
                if (adapter!=null)
                    adapter.getFilter().filter(s);

                // Typing "Ali" sets cName to "Ali", shows "Add 'Ali'" and reveals the clear icon;
                // deleting back to empty restores the default label.
                if (s.length()==0)
                {
                    cName = "";
                    tvAddNew.setText(getString(R.string.add_new_supplier));
                    ivClear.setVisibility(View.INVISIBLE);
                }
                else
                {
                    cName = s.toString();
                    tvAddNew.setText("Add '"+s+"'");
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus moves to the hidden field first, so clearing the text leaves no focused
                // search box, and the keyboard is hidden through that field's window token.
                etInvisible.requestFocus();
                cName = "";
                etSearch.setText("");
                tvAddNew.setText(getString(R.string.add_new_supplier));
                ivClear.setVisibility(View.INVISIBLE);
                try
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // requireNonNull throws NullPointerException when no input service is
                    // returned; the catch below absorbs it.
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etInvisible.getWindowToken(), 0);
                }
                catch (NullPointerException e)
                {
                    e.getMessage();
                }
            }
        });

        // This row and the button below do the same thing: open the manual add screen prefilled
        // with whatever the search box holds.
        rlAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddSupplierFromContactsActivity.this, AddSupplierActivity.class);
                intent.putExtra("cName", cName);
                startActivity(intent);
            }
        });

        btnAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddSupplierFromContactsActivity.this, AddSupplierActivity.class);
                intent.putExtra("cName", cName);
                startActivity(intent);
            }
        });

        // Retry path for loading contacts. When permission is already granted the list loads. When
        // the system says a rationale should be shown, the permission is asked for again.
        // Otherwise the system will not show the request, which is the case after the user picked
        // not to be asked again, so the settings dialog is shown instead.
        rlOpenBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    if ((ContextCompat.checkSelfPermission(AddSupplierFromContactsActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED))
                        getAllPhoneContacts();
                    else
                    {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS))
                            ActivityCompat.requestPermissions(AddSupplierFromContactsActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_REQUEST_CODE);
                        else
                            promptDialog();
                    }
                }
                else
                    getAllPhoneContacts();
            }
        });

        try {
            // Read once at creation, so a supplier saved later in this same screen does not change
            // it.
            clientCount = MyApplication.DA.getCountOfClients();
        }catch (Exception e){
            clientCount = -1;
        }

        // First attempt at startup: load now if granted, or else ask; the answer arrives in
        // onRequestPermissionsResult.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if ((ContextCompat.checkSelfPermission(AddSupplierFromContactsActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED))
                getAllPhoneContacts();
            else
                ActivityCompat.requestPermissions(AddSupplierFromContactsActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_REQUEST_CODE);
        }
        else
            getAllPhoneContacts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is consumed here: it is cleared before finishing, so only one screen reacting
        // to it closes.
        if(MyApplication.goBack)
        {
            MyApplication.goBack=false;
            finish();
        }
        else if (Lock) {
            if (Minimize) {
                // NO_HISTORY keeps the lock screen off the back stack, and the "call" extra tells
                // it which screen asked; Lock is reset so the lock appears once per hide.
                Intent intent = new Intent(this, LockScreenActivty.class);
                intent.putExtra("call", "ContactsActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
                Lock = false;
            } else
                Minimize = true;
        }
    }

    /**
     * When the UI is hidden and a passcode or fingerprint lock is enabled,
     * marks the lock screen to be shown on the next resume.
     * @param level The trim memory level.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level==TRIM_MEMORY_UI_HIDDEN) {
            // This local String hides the Lock field, hence the explicit this.Lock; the passcode
            // setting is stored as the text "true", not as a boolean.
            String Lock = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean Lock1 = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (Lock.equals("true") || Lock1) {
                this.Lock = true;
        }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reached on return from the app settings page started by promptDialog; the permission is
        // checked again because the user may have granted it there.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if ((ContextCompat.checkSelfPermission(AddSupplierFromContactsActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED))
                getAllPhoneContacts();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE)
        {
            if ((ContextCompat.checkSelfPermission(AddSupplierFromContactsActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED))
                getAllPhoneContacts();
            else
            {
                Intent intent = new Intent(AddSupplierFromContactsActivity.this, AddSupplierActivity.class);
                intent.putExtra("cName", cName);
                startActivity(intent);
            }
        }
    }

    private void getAllPhoneContacts()
    {
        try
        {
            // Stored client phones for the current business are loaded once, and every contact row
            // is then matched against this list.
            ArrayList<CommonModel> ledgerList = MyApplication.DA.getCustomersPhone(MyApplication.business_id);
            ContactsModel model;
            ArrayList<ContactsModel> contactModel = new ArrayList<>();
            String phone = "", previousPhone = "", name = "", initials = "";
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

            // Only number and display name are fetched, sorted by name, so several numbers of one
            // contact come out as neighbouring rows.
            Cursor phones = getContentResolver().query(uri, new String[]{
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                    null,
                    null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");

            if (phones != null)
            {
                while (phones.moveToNext())
                {
                    try
                    {
                        // Spaces are removed so that "12 34" and "1234" compare equal, both with
                        // the previous row and with stored client phones.
                        phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", "");
                        // skip consecutive duplicate numbers
                        if (!previousPhone.equals(phone))
                        {
                            name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            String[] init = name.trim().split(" ");

                            StringBuilder initialsBuilder = new StringBuilder();
                            // Leading spaces are trimmed first. An empty name leaves init[0]
                            // empty, and that contact is kept with no initials.
                            if (init.length > 0 && !init[0].isEmpty())
                                initialsBuilder.append(init[0], 0, (1));

                            // Defaults for a contact with no stored client: not existing, type 1
                            // and an empty id.
                            model = new ContactsModel();
                            model.setExists(false);
                            model.setType(1);
                            model.setSwitchId("");
                            model.setName(name);
                            model.setNumber(phone);
                            initials = initialsBuilder.toString().toUpperCase();
                            model.setInitials(initials);
                            // The first client whose stored phone equals the stripped number wins.
                            // Its name replaces the contact name, and its type and id are copied
                            // in. initials is reused here only as a temporary; the model already
                            // holds the real initials.
                            for (int i=0; i<ledgerList.size(); i++)
                            {
                                initials = ledgerList.get(i).getPhone();
                                if (phone.equals(initials))
                                {
                                    name = ledgerList.get(i).getName();
                                    model.setName(name);
                                    model.setExists(true);
                                    model.setType(ledgerList.get(i).getClientType());
                                    initials = ledgerList.get(i).getId();
                                    model.setSwitchId(initials);
                                    break;
                                }
                            }
                            contactModel.add(model);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // Updated after every row, so the duplicate check always compares against the
                    // row just read.
                    previousPhone = phone;
                }
                phones.close();
                // The list is revealed and the open-contacts prompt hidden only when the query
                // returned a cursor.
                linearContacts.setVisibility(View.VISIBLE);
                rlOpen.setVisibility(View.GONE);
            }
            // An adapter is built even from an empty list, and it replaces any earlier one, so
            // later search filtering acts on the freshest contacts.
            adapter = new SuppliersContactsAdapter(AddSupplierFromContactsActivity.this, contactModel);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a supplier, or reuses an existing one, and opens its ledger. It does nothing at all
     * unless the user phone is known, the business has a Firebase id and a push key was produced.
     * When a number is given and checkuser reports true, no row is inserted; the stored id and
     * name for that number are used instead. insertClient returns the new row id, or -1 on
     * failure, which shows a toast and stops.
     */
    public void saveSupplier(String name, String number)
    {
        String current_datetime = current_date_time();
        if(MyApplication.phone_without_plus!=null && !MyApplication.phone_without_plus.isEmpty())
        {
            String business_id = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
            if(business_id!=null && !business_id.isEmpty())
            {
                DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                // push().getKey() makes a unique child key on the client without writing anything,
                // so the local row can store its Firebase path before the remote write.
                String cKey = databaseReference.child(business_id).child("Clients").push().getKey();
                if(cKey!=null && !cKey.isEmpty())
                {
                    // With business id "b1" and key "k9" this gives "b1/Clients/k9". The local row
                    // stores it, and syncNewClient writes under it relative to
                    // Users/<phone>/Business.
                    String firebaseId = business_id + "/Clients/" + cKey;
                    if (!number.isEmpty()) {
                        if (!MyApplication.DA.checkuser(MyApplication.business_id, number)) {
                            long success = MyApplication.DA.insertClient(MyApplication.business_id, 1, name, firebaseId, current_datetime, number);
                            if (success == -1) {
                                Toast.makeText(this, "Supplier not added!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (clientCount == 0) {
                                logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                            }
                            // The Firebase write is started but not awaited, so the ledger opens
                            // at once and the local status changes later, on success.
                            syncNewClient(databaseReference, String.valueOf(success), name, firebaseId, number, current_datetime);
                            goToNextScreen(String.valueOf(success), name, number);
                        } else {
                            String id = MyApplication.DA.getid(MyApplication.business_id, number);
                            String getClientName = MyApplication.DA.getNameOfClient(MyApplication.business_id, number);
                            goToNextScreen(String.valueOf(id), getClientName, number);
                        }
                    } else {
                        // With no number there is no duplicate check, so every call inserts a new
                        // row with an empty phone.
                        long success = MyApplication.DA.insertClient(MyApplication.business_id, 1, name, firebaseId, current_datetime, "");
                        if (success == -1) {
                            Toast.makeText(this, "Supplier not added!", Toast.LENGTH_SHORT).show();
                        } else {
                            if (clientCount == 0) {
                                logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                            }
                            syncNewClient(databaseReference, String.valueOf(success), name, firebaseId, number, current_datetime);
                            goToNextScreen(String.valueOf(success), name, number);
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors a new client to Firebase at its pushed path. The phone key is left out when the
     * phone is empty. Only on success is changeStatusOfClient called with the local row id; no
     * failure listener is attached, so on failure the local row is left untouched.
     */
    private void syncNewClient(DatabaseReference databaseReference, final String cId, String name, String firebaseId, String phone, String current_datetime)
    {
        HashMap<String, Object> clientHash = new HashMap<>();
        clientHash.put("name", name);
        // Type 1 matches the type passed to insertClient in saveSupplier.
        clientHash.put("type", 1);
        clientHash.put("created_at", current_datetime);
        clientHash.put("updated_at", current_datetime);
        if (!phone.isEmpty())
            clientHash.put("phone", phone);

        databaseReference.child(firebaseId).updateChildren(clientHash).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                try
                {
                    MyApplication.DA.changeStatusOfClient(cId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * finish() right after starting the ledger takes this picker off the back stack, so Back from
     * the ledger does not return to it.
     */
    private void goToNextScreen(String cId, String name, String phone)
    {
        Intent intent = new Intent(AddSupplierFromContactsActivity.this, SupplierLedgerActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("cId", String.valueOf(cId));
        startActivity(intent); finish();
    }

    /**
     * The dialog cannot be cancelled by Back or by an outside touch; it closes only through one of
     * its two buttons.
     */
    private void promptDialog()
    {
        final Dialog dialog = new Dialog(AddSupplierFromContactsActivity.this);
        dialog.setContentView(R.layout.dialog_supplier_contact_settings);
        dialog.setCancelable(false);

        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView btnSettings = dialog.findViewById(R.id.btnSettings);
        try
        {
            // Reads the language from the "language" preference; onCreate gets its language code
            // from loadLanguage.
            String language = SharedPreferenceClass.getValue("language", "");
            if (language.equals("ur"))
            {
                // dialog_supplier_contact_settings holds only the two buttons; these three are the screen's.
                TextView txtContacts = findViewById(R.id.txtContacts);
                TextView txtSettings = findViewById(R.id.txtSettings);
                TextView txtDoing = findViewById(R.id.txtDoing);

                txtContacts.setTypeface(MyApplication.urduFont);
                txtSettings.setTypeface(MyApplication.urduFont);
                txtDoing.setTypeface(MyApplication.urduFont);
                btnCancel.setTypeface(MyApplication.urduFont);
                btnSettings.setTypeface(MyApplication.urduFont);

                txtContacts.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
                txtSettings.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
                txtDoing.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
                btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
                btnSettings.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's own details page in system settings, where the contacts
                // permission can be granted by hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // Started for a result with the same request code, so onActivityResult checks the
                // permission again when the user comes back.
                startActivityForResult(intent, PERMISSION_REQUEST_CODE);
                dialog.dismiss();
            }
        });
        // A transparent window background lets only the dialog layout's own background show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
