/*
 * Lets the user add a customer or supplier, either by picking from the phone's contacts or by
 * typing a name and number. Contacts are read once the contacts permission is granted and matched
 * against the business's existing clients by a normalized digits-only number. Typed entries pass
 * through onContinueClicked and then saveClient, which either opens an existing client's ledger or
 * inserts a new client row and opens the new ledger. The three layout modes (contact list, manual
 * entry, permission prompt) are switched by toggling the same group of views from several methods,
 * so those groups must be kept in step.
 */
package com.eldetec.digikhata.clients;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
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
import android.view.View;
import android.view.ViewGroup;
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
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.adapter.ContactsAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.GetPublicIP;
import com.eldetec.digikhata.utilis.GetServerTime;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The cType extra picks the mode: 1 adds a supplier and any other value adds a customer.
 */
public class AddClientActivity extends ParentClass {

    private EditText etSearch;
    private EditText etInvisible;
    private ImageView ivClear;
    private RelativeLayout rlAddNew;
    private RelativeLayout rlNumber;
    private LinearLayout linearContacts;
    private TextView tvAddNew;

    private ImageView ivFlag;
    private TextView tvCountryCode;
    private EditText etNumber;
    private Button btnContinue;
    private RecyclerView recyclerView;

    Intent intent;

    private ContactsAdapter adapter;

    /**
     * Stays -1 when the database read fails, so the first-client events in saveClient fire only
     * when a successful read counted zero clients.
     */
    private int clientCount = -1;
    /**
     * Existing clients of the current business, loaded once in onCreate. Their phone values are
     * compared as digits-only strings against normalized contact and typed numbers.
     */
    private ArrayList<CommonModel> clientsList;

    private RelativeLayout rlOpenBook;
    private ImageView ivDigiKhata;
    /**
     * Built lazily on first use and reused afterwards. getAllPhoneContacts dismisses it once
     * contacts load.
     */
    private Dialog settingsDialog;
    private String cId;
    private RelativeLayout rlnumberotp;
    private String name;
    private String number;
    private int clientType = 0;

    /**
     * Read only in onResume. When it is true, a pending Lock opens the lock screen; otherwise it
     * is reset to true.
     */
    private boolean Minimize = true;
    /**
     * Set by onTrimMemory when the UI is hidden and a passcode or fingerprint is enabled, then
     * consumed by the next onResume.
     */
    private boolean Lock = false;
    /**
     * Once true, holdNumberLayout stops changing the layout so the manual-entry fields stay
     * visible.
     */
    private boolean isAddNewClicked = false;

    private Dialog countryCodeDialog;
    private ArrayList<CurrencyModel> countryCodeList;

    /**
     * Region short name from the last country picked in countrySelected. onContinueClicked falls
     * back to "PK" when it is null or empty.
     */
    String shortnames;
    /**
     * Holds the "from" extra. The value "notification" makes back navigation open the dashboard
     * before finishing, and the value is forwarded to the ledger screen.
     */
    private String from = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_add_customer_supplier);
        // Initializes the preference helper before the static SharedPreferenceClass getters used
        // later in this screen.
        SharedPreferenceClass.getInstance(getApplicationContext());

        // The shared database helper is stored on MyApplication, and every database call in this
        // screen goes through it.
        MyApplication.DA = DatabaseAssist.getInstance(AddClientActivity.this);

        assignValues();

        clientType = getIntent().getIntExtra("cType", 0);
        from = getIntent().getStringExtra("from");

        ImageButton ibBack = findViewById(R.id.ibBack);
        TextView tvTop = findViewById(R.id.tvTop);
        etInvisible = findViewById(R.id.etInvisible);
        linearContacts = findViewById(R.id.linearContacts);
        etSearch = findViewById(R.id.etSearch);
        ivClear = findViewById(R.id.ivClear);
        rlAddNew = findViewById(R.id.rlAddNew);
        tvAddNew = findViewById(R.id.tvAddNew);

        rlNumber = findViewById(R.id.rlNumber);
        LinearLayout rlCountryCode = findViewById(R.id.rlCountryCode);
        ivFlag = findViewById(R.id.ivFlag);
        tvCountryCode = findViewById(R.id.tvCode);
        etNumber = findViewById(R.id.etNumber);
        btnContinue = findViewById(R.id.btnContinue);
        recyclerView = findViewById(R.id.recyclerView);
        rlOpenBook = findViewById(R.id.rlOpenBook);
        ivDigiKhata = findViewById(R.id.ivDigiKhata);
        rlnumberotp = findViewById(R.id.rlnumberotp);


        // Only the supplier mode changes the header texts; the customer texts come from the
        // layout.
        if (clientType == 1) {
            tvTop.setText(R.string.add_supplier_contacts);
            etSearch.setHint(R.string.type_supplier_name);
            if (clientType == 1
            ) {
                tvAddNew.setText(getString(R.string.add_new_supplier));
            } else {
                tvAddNew.setText(getString(R.string.add_new_customer));
            }
        }

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(AddClientActivity.this, RecyclerView.VERTICAL, false));
        clientsList = new ArrayList<>();
        countryCodeList = new ArrayList<>();

        // Continue starts dimmed and disabled until the name watcher below sees a non-empty name.
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);

        try {
            // Both reads share one try, so a failure in either resets clientCount to -1 while
            // keeping whatever list was already assigned.
            clientsList = MyApplication.DA.getCustomersPhone(MyApplication.business_id);
            clientCount = MyApplication.DA.getCountOfClients();
        } catch (Exception e) {
            clientCount = -1;
        }

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opened from a notification, this screen may have no dashboard beneath it, so one
                // is started before finishing.
                if(from!=null && from.equals("notification")){
                    Intent intent=new Intent(AddClientActivity.this,DashboardActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Changes the button state only while a name is present, so an empty name keeps
                // Continue as it is. The number may be empty or have at least six characters:
                // "12345" disables Continue, while "" or "123456" enables it.
                if (!etSearch.getText().toString().trim().isEmpty()) {

                    if (charSequence.length() == 0 || charSequence.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    } else {
                        btnContinue.getBackground().setAlpha(50);
                        btnContinue.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The adapter exists only after contacts were loaded, so with manual entry alone
                // the search box only drives the Add label and the button.
                if (adapter != null) {
                    adapter.getFilter().filter(charSequence);
                }

                String newNumber = etNumber.getText().toString().trim();

                // Clearing the name restores the default Add label and always disables Continue,
                // whatever the number holds.
                if (charSequence.length() == 0) {
                    if (clientType == 1) {
                        tvAddNew.setText(getString(R.string.add_new_supplier));
                    } else {
                        tvAddNew.setText(getString(R.string.add_new_customer));
                    }

                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    // For example, typing "Ali" makes the row read the add string followed by
                    // 'Ali', which lets the user add the typed name as a new client.
                    tvAddNew.setText(getString(R.string.add) + " '" + charSequence + "' ");
                    ivClear.setVisibility(View.VISIBLE);

                    // This repeats the number rule from the number watcher, so the button reacts
                    // to whichever field changes last.
                    if (newNumber.length() == 0 || newNumber.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }

                etSearch.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etSearch.setOnFocusChangeListener(this::handleSearchFocus);

        ivClear.setOnClickListener(this::onClearSearchClicked);

        rlAddNew.setOnClickListener(this::onAddNewClicked);

        btnContinue.setOnClickListener(this::onContinueClicked);

        rlCountryCode.setOnClickListener(this::onCountryCodeClicked);

        rlOpenBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three cases: granted loads contacts, a rationale case asks again, and otherwise
                // (for example a permanent denial) the dialog pointing to app settings is shown.
                if (ContextCompat.checkSelfPermission(AddClientActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    getAllPhoneContacts();
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    // Request code 202 is shared with loadContacts and openAppSettings. Both
                    // result callbacks check for it and re-check the permission.
                    ActivityCompat.requestPermissions(AddClientActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                } else {
                    promptSettingsDialog();
                }
            }
        });

        // Either loads contacts at once or asks for the permission, whose answer arrives in
        // onRequestPermissionsResult.
        loadContacts();

        //Check the server time
        try {
            // Fetches server time on every online start. Location and public IP are fetched only
            // when MyApplication does not hold them yet (zero coordinates or an empty address).
            if (isOnline()) {
                GetServerTime getServerTime = new GetServerTime();
                getServerTime.execute();
                if (MyApplication.latitude == 0 || MyApplication.longitude == 0)
                    getCurrentLatLng();
                if (MyApplication.ipAddress == null || MyApplication.ipAddress.isEmpty()) {
                    GetPublicIP getPublicIP = new GetPublicIP();
                    getPublicIP.execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Load Ads
        if (checkAdsCriteria()) {
            ViewGroup adContainer = findViewById(R.id.adContainer);
            ViewGroup adWidth = findViewById(R.id.adWidth);
            AdManager.loadBannerAd(AddClientActivity.this, adContainer, getString(R.string.add_party_banner_ad), adWidth);
        }
    }

    private void getAllPhoneContacts() {

        try {
            ArrayList<ContactsModel> contactsList = new ArrayList<>();
            String phoneNumber;
            Uri CONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

            // Reads only number and display name, sorted by name, so rows for the same contact are
            // adjacent, which the duplicate check below relies on.
            Cursor phones = getContentResolver().query(CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");

            // With no cursor, the screen falls back to manual entry with the phone-book button
            // still offered.
            if (phones == null) {
                rlAddNew.setVisibility(View.GONE);
                rlnumberotp.setVisibility(View.VISIBLE);
                btnContinue.setVisibility(View.VISIBLE);
                linearContacts.setVisibility(View.VISIBLE);
                rlOpenBook.setVisibility(View.VISIBLE);
                ivDigiKhata.setVisibility(View.GONE);
                etSearch.requestFocus();
                return;
            }

            String lastnumber = "";

            // Each row is wrapped in its own try, so a bad row is skipped and the loop goes on
            // with the rest.
            while (phones.moveToNext()) {
                try {
                    phoneNumber = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String rawNumber = phoneNumber;

                    String cleanNumber = rawNumber.replaceAll("[^0-9]", "");

                    // Only consecutive rows with the same raw number are dropped. The same number
                    // written in a different format, or appearing again later, is kept.
                    if (lastnumber.equals(phoneNumber))
                        continue;
                    else
                        lastnumber = phoneNumber;

                    String name = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String shortName = "";
                    // An empty or null name makes the first-letter extraction throw, so that row
                    // is skipped by the per-row catch.
                    String[] splitspaces = name.split(" ");
                    if (splitspaces.length > 0) {
                        shortName = splitspaces[0].substring(0, 1);
                    }

                    // Numbers with three or fewer digits are not normalized and keep their raw
                    // text, so they will not match stored digit-only phones.
                    if (cleanNumber.isEmpty() || cleanNumber.length() <= 3) {
                        cleanNumber = rawNumber;
                    } else {
                        String digit = cleanNumber.substring(0, 1);
                        String digit2 = cleanNumber.substring(0, 3);
                        String digit3 = cleanNumber.substring(0, 2);

                        // For example, "0300 1234567" becomes "03001234567", then the leading 0 is
                        // replaced to give "923001234567". A number like "0044..." loses its two
                        // leading zeros, and "3001234567" gets "92" put in front.
                        if (digit3.equals("03")) {
                            cleanNumber = "92" + cleanNumber.substring(1);
                        } else if (digit3.equals("00")) {
                            cleanNumber = cleanNumber.substring(2);
                        } else if (digit.equals("3")) {
                            cleanNumber = "92" + cleanNumber;
                        } else if (digit2.equals("+92")) {
                            cleanNumber = cleanNumber.substring(1);
                        }
                    }

                    //We have the phone number and name at this point. Now we add to the contacts list as a Contacts Model
                    ContactsModel contacts = new ContactsModel();
                    contacts.setExists(false);
                    contacts.setType(clientType);
                    contacts.setSwitchId("");
                    contacts.setName(name);
                    // The adapter shows and uses the raw number as written in the phone book,
                    // while the normalized form is used only for matching.
                    contacts.setNumber(phoneNumber);
                    contacts.setInitials(shortName.toUpperCase());

                    // On a match, the stored client's name, type and id replace the contact's, so
                    // the list can mark the contact as already added and switch to the existing
                    // record.
                    if (clientsList != null && clientsList.size() > 0) {
                        for (int i = 0; i < clientsList.size(); i++) {
                            if (cleanNumber.equals(clientsList.get(i).getPhone())) {
                                contacts.setName(clientsList.get(i).getName());
                                contacts.setExists(true);
                                contacts.setType(clientsList.get(i).getClientType());
                                contacts.setSwitchId(clientsList.get(i).getId());
                                break;
                            }
                        }
                    }
                    contactsList.add(contacts);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            phones.close();

            // The list mode shows the Add row and hides the manual number entry, Continue and the
            // phone-book button.
            rlAddNew.setVisibility(View.VISIBLE);
            rlnumberotp.setVisibility(View.GONE);
            btnContinue.setVisibility(View.GONE);
            linearContacts.setVisibility(View.VISIBLE);
            rlOpenBook.setVisibility(View.GONE);
            ivDigiKhata.setVisibility(View.GONE);

            adapter = new ContactsAdapter(AddClientActivity.this, contactsList, clientType);
            recyclerView.setAdapter(adapter);
            etSearch.requestFocus();

            try {
                // This closes the settings prompt when contacts load after the user returns from
                // app settings with the permission granted.
                if (settingsDialog != null) {
                    settingsDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Any failure in the query or the adapter setup falls back to the same manual-entry
            // layout used for a null cursor.
            rlAddNew.setVisibility(View.GONE);
            rlnumberotp.setVisibility(View.VISIBLE);
            btnContinue.setVisibility(View.VISIBLE);
            linearContacts.setVisibility(View.VISIBLE);
            rlOpenBook.setVisibility(View.VISIBLE);
            ivDigiKhata.setVisibility(View.GONE);
            etSearch.requestFocus();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open country picker and only leaves the screen when no picker is
        // showing.
        if (countryCodeDialog != null && countryCodeDialog.isShowing()) {
            countryCodeDialog.dismiss();
        } else {
            if(from!=null && from.equals("notification")){
                Intent intent = new Intent(this, DashboardActivity.class);
                this.startActivity(intent);
            }
            finish();
        }
    }

    /**
     * Opens the supplier ledger when cType is 1 and the customer ledger otherwise, then finishes
     * so back does not return to this screen.
     */
    private void goToNextScreen(String cId, int cType, String name, String number) {
        intent = new Intent(this, CustomerLedgerActivity.class);
        if (cType == 1)
            intent = new Intent(this, SupplierLedgerActivity.class);

        intent.putExtra("cId", cId);
        intent.putExtra("name", name);
        intent.putExtra("phone", number);
        intent.putExtra("from",from);

        this.startActivity(intent);
        finish();
    }

    //  For listening the Focus Change for Edit Text
    private void handleSearchFocus(View view, boolean hasFocus) {

        // Only gaining focus matters here; losing focus leaves the clear icon and keyboard alone.
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //  Clear Button
    private void onClearSearchClicked(View view) {
        // Setting empty text triggers the search watcher, which disables Continue and resets the
        // adapter filter. Focus then moves to the hidden field so the keyboard can be dismissed
        // from its window token.
        etSearch.setText("");
        etSearch.clearFocus();
        etInvisible.requestFocus();
        if (clientType == 1) {
            tvAddNew.setText(getString(R.string.add_new_supplier));
        } else {
            tvAddNew.setText(getString(R.string.add_new_customer));
        }

        ivClear.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etInvisible.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //  Add New Button
    private void onAddNewClicked(View view) {

        // The flag locks this layout against later holdNumberLayout calls for the rest of the
        // screen's life.
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlnumberotp.setVisibility(View.VISIBLE);
        btnContinue.setVisibility(View.VISIBLE);
    }

    //  Continue Button
    private void onContinueClicked(View view) {

        // Starts as this screen's mode and is replaced by the stored client's type when the
        // entered number matches an existing client.
        int clientType2 = clientType;

        String newName = etSearch.getText().toString().trim();
        String newClient2 = etNumber.getText().toString().trim();
        String countryCode = tvCountryCode.getText().toString();

        String newClient3 = "";
        String cId2 = "";

        // Only one leading zero is dropped, for example "0300..." becomes "300..." before the
        // country code is added.
        if (!newClient2.isEmpty() && newClient2.charAt(0) == '0') {
            newClient2 = newClient2.substring(1);
        }

        if (shortnames == null || shortnames.isEmpty())
            shortnames = "PK";

        if (newClient2 != null && !newClient2.isEmpty()) {

            // The validation result is read from MyApplication.isValid and
            // MyApplication.ispossible right after this call. Country code, number and the region
            // short name go in together.
            phoneValidation(countryCode + newClient2, shortnames);

            if (MyApplication.isValid && MyApplication.ispossible) {

                if (!newName.isEmpty()) {
                    if (!newClient2.isEmpty()) {

                        // When remove92 returns a non-empty value, the stored number takes the
                        // form code-dash-number. For example, code "+44" with "7700900123" is
                        // stored as "+44-7700900123" and looked up as "447700900123".
                        newClient3 = remove92(newClient2);
                        if (newClient3 != null && !newClient3.isEmpty()) {
                            newClient2 = countryCode + "-" + newClient3;
                            String newphoneSearchId2 = (countryCode + newClient3).replaceAll("[^0-9]", "");

                            // A match against an existing client supplies its id, which makes
                            // saveClient open that client instead of inserting a duplicate.
                            if (clientsList != null && clientsList.size() > 0) {
                                for (int j = 0; j < clientsList.size(); j++) {
                                    if (clientsList.get(j).getPhone().equals(newphoneSearchId2)) {
                                        clientType2 = clientsList.get(j).getClientType();
                                        cId2 = clientsList.get(j).getId();
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    saveClient(cId2, clientType2, newName, newClient2);

                } else {
                    etSearch.setError("Name required!");
                }
            } else {
                Toast.makeText(this, "Invalid Number!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached only when the number is empty. The inner number branch is then skipped, so a
            // client is saved with an empty number and no duplicate lookup.
            if (!newName.isEmpty()) {
                if (!newClient2.isEmpty()) {

                    newClient3 = remove92(newClient2);
                    if (newClient3 != null && !newClient3.isEmpty()) {
                        newClient2 = countryCode + "-" + newClient3;
                        String newphoneSearchId2 = (countryCode + newClient3).replaceAll("[^0-9]", "");

                        if (clientsList != null && clientsList.size() > 0) {
                            for (int j = 0; j < clientsList.size(); j++) {
                                if (clientsList.get(j).getPhone().equals(newphoneSearchId2)) {
                                    clientType2 = clientsList.get(j).getClientType();
                                    cId2 = clientsList.get(j).getId();
                                    break;
                                }
                            }
                        }
                    }
                }

                saveClient(cId2, clientType2, newName, newClient2);

            } else {
                etSearch.setError("Name required!");
            }
        }

    }

    //  Country Code Button
    private void onCountryCodeClicked(View view) {
        // The country list is built on first use only; the picker dialog keeps the list it was
        // created with.
        if (countryCodeList.size() == 0) {
            countryCodeList = countryCodeList();
        }
        promptCurrencyDialog();
    }

    /**
     * A non-empty id means the client already exists. The user is told whether it belongs to the
     * other type, and that client's ledger opens with its own type.
     */
    public void saveClient(String id, int clientType2, String newName, String newClient2) {

        if (id != null && !id.isEmpty()) {
            if (clientType != clientType2) {
                if (clientType2 == 1) {
                    Toast.makeText(this, newName + " is already added as Supplier.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, newName + " is already added as Customer.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, newName + " is already added.", Toast.LENGTH_SHORT).show();
            }

            goToNextScreen(id, clientType2, newName, newClient2);

        } else if (newName != null && !newName.isEmpty()) {
            // A new client is created only when the user's phone and the business's remote id are
            // both present and a new client id can be produced; otherwise the method returns
            // without inserting.
            String dateTime = current_date_time();
            if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                String myId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                if (myId != null && !myId.isEmpty()) {
                    String newCustomerId = "";

                    // Once the isMigrated preference is set, ids come from newOfflineId; before
                    // that, a push key under this business's Clients node in the Firebase Realtime
                    // Database is used.
                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                        newCustomerId = newOfflineId();
                    } else {
                        newCustomerId = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(myId).child("Clients").push().getKey();
                    }

                    if (newCustomerId != null && !newCustomerId.isEmpty()) {
                        // The stored reference path takes the form businessId/Clients/newClientId,
                        // and insertClient returns the new row id or -1 on failure.
                        myId = myId + "/Clients/" + newCustomerId;
                        long la = MyApplication.DA.insertClient(MyApplication.business_id, clientType, newName, myId, dateTime, newClient2, MyApplication.serverTime, newCustomerId);
                        if (la == -1) {
                            if (clientType == 1) {
                                Toast.makeText(this, "Supplier not added!", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this, "Customer not added!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            SharedPreferenceClass.setValue("device_activity_date", dateTime);
                            // The local row id is what is sent to the remote sync and passed to
                            // the ledger as cId.
                            sendSingleClientToFirebase(MyApplication.DA, String.valueOf(la));
                            // Uses the count taken in onCreate, so these events fire only when the
                            // first client of all is added from this screen.
                            if (clientCount == 0) {
                                logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                            }
                            goToNextScreen(String.valueOf(la), clientType, newName, newClient2);
                        }
                    }
                }
            }
        } else {
            Toast.makeText(this, "Name required!", Toast.LENGTH_SHORT).show();
        }
    }

    //  Cancel Button
    private void onSettingsCancelClicked(View view) {

        // Cancelling the contacts prompt leaves manual entry in place and keeps the phone-book
        // button so the user can try again later.
        rlAddNew.setVisibility(View.GONE);
        rlnumberotp.setVisibility(View.VISIBLE);
        btnContinue.setVisibility(View.VISIBLE);
        linearContacts.setVisibility(View.VISIBLE);
        rlOpenBook.setVisibility(View.VISIBLE);
        ivDigiKhata.setVisibility(View.GONE);
        settingsDialog.dismiss();
        etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //  Settings Button
    private void openAppSettings(View view) {

        // Opens this app's system details page. Its result comes back with code 202, and
        // onActivityResult then re-checks the contacts permission.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 202);
    }

    @Override
    public void onTrimMemory(int level) {

        switch (level) {
            // Only the UI_HIDDEN level is handled, which marks the screen for locking when it next
            // resumes.
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:

                String lock = EnablePassCodeActivty.getPREF_PassCodeEnabled(AddClientActivity.this);
                boolean isFingerPrintRequired = SharedPreferenceClass.getBooleanValue("fingerprint", false);
                // The passcode setting is stored as the string "true", so any other value (such as
                // "false") leaves the lock off unless fingerprint is enabled.
                if (lock.equals("true") || isFingerPrintRequired) {
                    Lock = true;
                }

                break;
        }
    }

    private void loadContacts() {
        //Check whether READ_CONTACTS permission has been granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            getAllPhoneContacts();
        } else {
            //If contacts access is not granted then we request Manifest.permission.READ_CONTACTS.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from app settings does not report a grant, so the permission is checked again
        // here directly.
        if (requestCode == 202) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                getAllPhoneContacts();
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 202) {
            // The permission is checked again rather than read from grantResults. A denial shows
            // the manual-entry layout together with the phone-book button.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                getAllPhoneContacts();
            } else {
                rlAddNew.setVisibility(View.GONE);
                rlnumberotp.setVisibility(View.VISIBLE);
                btnContinue.setVisibility(View.VISIBLE);
                linearContacts.setVisibility(View.VISIBLE);
                rlOpenBook.setVisibility(View.VISIBLE);
                ivDigiKhata.setVisibility(View.GONE);
                etSearch.requestFocus();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Records this screen as current in the shared MyApplication state each time it comes to
        // the front.
        MyApplication.screen = "add_client";

        if (Lock) {
            if (Minimize) {
                // NO_HISTORY keeps the lock screen off the back stack, and Lock is cleared so the
                // screen locks only once per time it is hidden.
                Intent intent2 = new Intent(this, LockScreenActivty.class);
                intent2.putExtra("call", "ContactsActivity");
                intent2.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                this.startActivity(intent2);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
    }

    private void promptSettingsDialog() {

        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hides every entry layout and shows only the logo while the prompt is up, since the
        // dialog cannot be cancelled with back or an outside tap.
        rlAddNew.setVisibility(View.GONE);
        rlnumberotp.setVisibility(View.GONE);
        btnContinue.setVisibility(View.GONE);
        linearContacts.setVisibility(View.GONE);
        rlOpenBook.setVisibility(View.GONE);
        ivDigiKhata.setVisibility(View.VISIBLE);

        if (settingsDialog == null) {
            settingsDialog = new Dialog(AddClientActivity.this);
            settingsDialog.setContentView(R.layout.dialog_contact_settings);
            settingsDialog.setCancelable(false);

            TextView btnCancel = settingsDialog.findViewById(R.id.btnCancel);
            TextView btnSettings = settingsDialog.findViewById(R.id.btnSettings);
            TextView textView1 = settingsDialog.findViewById(R.id.txtDoing);

            try {

                String mLanguage = SharedPreferenceClass.getValue("language", "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the supplier mode changes the explanation text; the customer text comes from
            // the dialog layout.
            if(clientType == 1) {
                textView1.setText(R.string.by_doing_this_you_can_add_suppliers_directly_from_your_phonebook);
            }
            btnCancel.setOnClickListener(this::onSettingsCancelClicked);

            btnSettings.setOnClickListener(this::openAppSettings);

            Objects.requireNonNull(settingsDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        settingsDialog.show();
    }

    private void promptCurrencyDialog() {
        // The picker dialog and its adapter are created once. Later opens reuse them with any
        // filter text still entered.
        if (countryCodeDialog == null) {
            countryCodeDialog = new Dialog(AddClientActivity.this);
            countryCodeDialog.setContentView(R.layout.dialog_country_code);

            EditText etSearch = countryCodeDialog.findViewById(R.id.etSearch);

            RecyclerView recyclerView = countryCodeDialog.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(AddClientActivity.this, RecyclerView.VERTICAL, false));

            ImageButton iBback = countryCodeDialog.findViewById(R.id.ibBack);

            iBback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    countryCodeDialog.dismiss();
                }
            });

            CoutryCodeadapter rv = new CoutryCodeadapter(AddClientActivity.this, countryCodeList);
            recyclerView.setAdapter(rv);

            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Filters the country adapter as the user types in the dialog's own search
                    // box, separate from the screen's search box.
                    rv.getFilter().filter(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            Objects.requireNonNull(countryCodeDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            countryCodeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
        countryCodeDialog.show();
    }

    /**
     * Public callback for choosing a country. It updates the code and flag shown beside the number
     * field and sets the region used by the next validation in onContinueClicked.
     */
    public void countrySelected(String code, int image, String sname) {

        tvCountryCode.setText(code);
        ivFlag.setImageResource(image);
        if (countryCodeDialog != null) {
            countryCodeDialog.dismiss();
        }
        shortnames = sname;

    }

    /**
     * Public hook that sets the Add row and the manual-entry fields to the given visibility
     * constants, but only until Add New has been pressed.
     */
    public void holdNumberLayout(int holdtext, int holdnumber) {

        try {

            if (!isAddNewClicked) {
                rlAddNew.setVisibility(holdtext);
                rlnumberotp.setVisibility(holdnumber);
                btnContinue.setVisibility(holdnumber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static entry points of this screen's dispatcher listeners.
    public static void onAddNewClicked(AddClientActivity a, View p1) { a.onAddNewClicked(p1); }
    /**
     * Each static method forwards to the matching private handler on the given activity instance,
     * so callers must pass the live screen.
     */
    public static void onClearSearchClicked(AddClientActivity a, View p1) { a.onClearSearchClicked(p1); }
    public static void onContinueClicked(AddClientActivity a, View p1) { a.onContinueClicked(p1); }
    public static void onCountryCodeClicked(AddClientActivity a, View p1) { a.onCountryCodeClicked(p1); }
    public static void onSettingsCancelClicked(AddClientActivity a, View p1) { a.onSettingsCancelClicked(p1); }
    public static void openAppSettings(AddClientActivity a, View p1) { a.openAppSettings(p1); }
}
