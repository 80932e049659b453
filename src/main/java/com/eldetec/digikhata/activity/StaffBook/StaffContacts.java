/*
 * Lets the user pick or type a staff member's name and phone number, then passes them to AddStaff
 * as the "name" and "number" extras and closes. On creation it loads the current business's saved
 * clients from MyApplication.DA. If contacts permission is granted, it reads the phone book,
 * normalises each number and marks the contacts whose number matches a saved client, then shows
 * them in a filterable StaffContactsAdapter list. Without permission it falls back to a manual
 * name, country code and number form, or a settings dialog that opens the app's system settings
 * page. The name field drives both the list filter and, together with the number field, whether
 * Continue is enabled. Lock and Minimize are set in onTrimMemory and read in onResume to decide
 * whether LockScreenActivty is shown when the screen comes back.
 */
package com.eldetec.digikhata.activity.StaffBook;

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
import android.view.View;
import android.view.Window;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.Adapter.StaffContactsAdapter;
import com.eldetec.digikhata.activity.StaffBook.Fragment.FocusChangeDispatcher;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.utilis.GetPublicIP;
import com.eldetec.digikhata.utilis.GetServerTime;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Objects;

public class StaffContacts extends ParentClass {
    /**
     * One request code serves both the runtime permission request and the settings screen started
     * for a result, so onRequestPermissionsResult and onActivityResult can each retry loading
     * contacts when they see it.
     */
    private static final int PERMISSIONS_REQUEST_READ_CONTACTS = 202;
    private EditText etSearch, etInvisible, etNumber;
    private RecyclerView recyclerView;
    private Dialog settingsDialog;
    private RelativeLayout rlOpenBook, rlAddNew;
    private RelativeLayout rlNumber, rlnumberotp;
    private Button btnContinue;
    /**
     * Region short name passed to phoneValidation in handleContinue; countrySelected sets it, and
     * handleContinue falls back to "PK" when it is still null or empty.
     */
    String shortnames;
    private ImageView ivClear;
    /**
     * Saved clients of MyApplication.business_id, loaded once in onCreate and compared by phone in
     * getAllPhoneContacts and handleContinue; if loading throws it stays the empty list created
     * just before.
     */
    private ArrayList<CommonModel> clientsList;
    private TextView tvAddNew, tvCode;
    private TextView tvParty;
    private ImageView ivDigiKhata, ivFlag;
    private StaffContactsAdapter adapter;
    /**
     * clientCount stays -1 when the database read fails; clientType comes from the "cType" extra
     * (default 0) and is copied into every contact and into the adapter.
     */
    private int clientCount = -1, clientType = 0;

    private LinearLayout linearContacts;
    /**
     * onTrimMemory sets Lock when the UI is hidden and a passcode or fingerprint lock is on;
     * onResume reads it together with Minimize to choose between showing the lock screen and
     * resetting Minimize.
     */
    private boolean Minimize = true, Lock = false;
    private TextView tvCountryCode;
    private Dialog countryCodeDialog;
    /**
     * Filled only when empty, by handleCountryCode, right before the country dialog is first built
     * around it.
     */
    private ArrayList<CurrencyModel> countryCodeList;
    /**
     * Once true, holdNumberLayout stops changing visibility, so the manual number form opened by
     * handleAddNew stays on screen.
     */
    private boolean isAddNewClicked = false;

    /**
     * Value of the "from" extra, which may be null; "notification" makes both back paths open
     * DashboardActivity before finishing.
     */
    private String from = "";

    /**
     * These static methods and the second group at the end let listener objects outside this class
     * reach the private handlers, with interiorObj as the activity to act on.
     */
    public static void clearSearch(StaffContacts interiorObj, View view) {
        interiorObj.handleClearSearch(view);
    }

    public static void onAddNewClicked(StaffContacts interiorObj, View view) {
        interiorObj.handleAddNew(view);
    }

    public static void onSettingsContinueClicked(StaffContacts interiorObj, View view) {
        interiorObj.handleSettingsContinue(view);
    }

    public static void onCountryCodeClicked(StaffContacts interiorObj, View view) {
        interiorObj.handleCountryCode(view);
    }

    public static void openAppSettings(StaffContacts interiorObj, View view) {
        interiorObj.handleOpenAppSettings(view);
    }

    public static void onContinueClicked(StaffContacts interiorObj, View view) {
        interiorObj.handleContinue(view);
    }

    public static void onSearchFocusChanged(StaffContacts interiorObj, View view, boolean b) {
        interiorObj.handleSearchFocus(view, b);
    }

    /**
     * Builds the screen, loads saved clients, wires listeners and then tries to load phone
     * contacts, with network lookups last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_add_customer_supplier);
        // The preferences singleton and MyApplication.DA must be ready before the client query
        // below and before onTrimMemory reads the fingerprint flag.
        SharedPreferenceClass.getInstance(getApplicationContext());
        MyApplication.DA = DatabaseAssist.getInstance(StaffContacts.this);

        assignValues();

        clientType = getIntent().getIntExtra("cType", 0);
        from = getIntent().getStringExtra("from");

        ImageButton ibBack = findViewById(R.id.ibBack);
        TextView tvTop = findViewById(R.id.tvTop);
        tvTop.setText(getString(R.string.add_staff));
        etInvisible = findViewById(R.id.etInvisible);
        linearContacts = findViewById(R.id.linearContacts);
        etSearch = findViewById(R.id.etSearch);
        etSearch.setHint(R.string.type_staff_name);
        ivClear = findViewById(R.id.ivClear);
        rlAddNew = findViewById(R.id.rlAddNew);
        tvAddNew = findViewById(R.id.tvAddNew);
        tvAddNew.setText(R.string.add_new_staff);
        rlNumber = findViewById(R.id.rlNumber);
        rlnumberotp = findViewById(R.id.rlnumberotp);
        LinearLayout rlCountryCode = findViewById(R.id.rlCountryCode);
        ivFlag = findViewById(R.id.ivFlag);
        tvCountryCode = findViewById(R.id.tvCode);
        etNumber = findViewById(R.id.etNumber);
        btnContinue = findViewById(R.id.btnContinue);
        recyclerView = findViewById(R.id.recyclerView);
        rlOpenBook = findViewById(R.id.rlOpenBook);
        ivDigiKhata = findViewById(R.id.ivDigiKhata);

        // The same wrap-content manager is used for the contact list and the country list in
        // promptCurrencyDialog.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        clientsList = new ArrayList<>();
        countryCodeList = new ArrayList<>();

        // Continue starts dimmed (alpha 50 of 255) and disabled; the two text watchers turn it on
        // only once a name is present.
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);

        // Both reads share one try. If getCustomersPhone throws, the list stays empty and the
        // count is -1. If only the count fails, the loaded list is kept.
        try {
            clientsList = MyApplication.DA.getCustomersPhone(MyApplication.business_id);
            clientCount = MyApplication.DA.getCountOfClients();
        } catch (Exception e) {
            clientCount = -1;
        }

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (from != null && from.equals("notification")) {
                    Intent i = new Intent(StaffContacts.this, DashboardActivity.class);
                    startActivity(i);
                }
                finish();
            }
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                String name = etSearch.getText().toString().trim();

                if (!name.isEmpty()) {
                    if (arg0.length() == 0 || arg0.length() >= 6) {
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
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            // Filters the contact list by the typed text, then updates the add-row label and the
            // Continue button. Empty text resets the label and disables the button. Non-empty text
            // shows "Add 'text'" and enables the button if the number is empty or at least 6
            // characters; a shorter number leaves the button state to the number watcher.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                String phone = etNumber.getText().toString().trim();

                if (s.length() == 0) {
                    if (clientType == 1) {
                        tvAddNew.setText(R.string.add_new_staff);
                    } else {
                        tvAddNew.setText(R.string.add_new_staff);
                    }
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    tvAddNew.setText(getString(R.string.add) + " '" + s + "' ");
                    ivClear.setVisibility(View.VISIBLE);

                    if (phone.length() == 0 || phone.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
                // Any "Name required!" error set by handleContinue disappears as soon as the name
                // is edited.
                etSearch.setError(null);
            }
        });

        etSearch.setOnFocusChangeListener(new FocusChangeDispatcher(this, 6));

        ivClear.setOnClickListener(new StaffContactsClickListener(this, 2));

        rlAddNew.setOnClickListener(new StaffContactsClickListener(this, 3));

        btnContinue.setOnClickListener(new StaffContactsClickListener(this, 4));

        rlCountryCode.setOnClickListener(new StaffContactsClickListener(this, 5));

        // With permission it reloads contacts. If the system reports that a rationale should be
        // shown, it asks again. Otherwise it opens the settings dialog, since
        // shouldShowRequestPermissionRationale is false both before the first request and after a
        // denial with "don't ask again".
        rlOpenBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(StaffContacts.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    getAllPhoneContacts();
                } else {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                        ActivityCompat.requestPermissions(StaffContacts.this, new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
                    } else
                        promptSettingsDialog();
                }
            }
        });

        // Runs after every view above is found, because getAllPhoneContacts and the permission
        // callback toggle those views directly.
        loadContacts();

        // Server time, location and public IP are only fetched when online; any failure here is
        // logged and does not stop the screen from opening.
        try {
            if (isOnline()) {
                /*Get Server Time*/
                new GetServerTime().execute();

                /*Get Current Location If Not Found*/
                if (MyApplication.latitude == 0 || MyApplication.longitude == 0) {
                    getCurrentLatLng();
                }
                /*Get Public IP If Not Found*/
                if (MyApplication.ipAddress == null || MyApplication.ipAddress.isEmpty()) {
                    new GetPublicIP().execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the open-book row, this asks for permission directly without a rationale check; the
     * answer arrives in onRequestPermissionsResult.
     */
    private void loadContacts() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            getAllPhoneContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
        }
    }

    /**
     * Queries phone numbers with display names sorted A to Z. It builds one ContactsModel per kept
     * row, normalises the number to compare against clientsList, then switches the layout to the
     * list view. A null cursor or any outer exception shows the manual form instead.
     */
    private void getAllPhoneContacts() {
        try {
            ArrayList<ContactsModel> phoneContacts = new ArrayList<>();
            // Rows whose raw number equals the previous row's are skipped. Because rows are sorted
            // by name, only back-to-back duplicates collapse, such as one contact saving the same
            // number twice.
            String lastNumber = "";
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
            String sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC";
            Cursor phoneCursor = getContentResolver().query(uri, projection, null, null, sortOrder);
            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    try {
                        // Only the digits are used for matching; the raw string read on the next
                        // line is what the contact displays and passes on.
                        final String holderContactNo = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll("[^0-9]", "");
                        String holderNumber = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        if (!lastNumber.equals(holderNumber)) {
                            lastNumber = holderNumber;
                            final String name = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                            String initials = "";
                            // The initial is the first character of the first word. An empty or
                            // null name throws here, and the inner catch skips that row.
                            String str[] = name.split(" ");
                            if (str.length > 0) {
                                char c = str[0].charAt(0);
                                initials += c;
                            }
                            String finalToNumber;
                            // Numbers with more than 3 digits are rewritten before matching.
                            // "0300-1234567" gives digits "03001234567", which becomes
                            // "923001234567". "00441234" becomes "441234". "3001234567" becomes
                            // "923001234567". Anything else keeps its digits. Three digits or
                            // fewer fall back to the raw number, formatting included.
                            if (!holderContactNo.isEmpty() && holderContactNo.length() > 3) {
                                final String firstCharPhone = holderContactNo.substring(0, 1);
                                final String firstThreeCharPhone = holderContactNo.substring(0, 3);
                                final String firstTwoCharPhone = holderContactNo.substring(0, 2);
                                if (firstTwoCharPhone.equals("03")) {
                                    finalToNumber = "92" + holderContactNo.substring(1);
                                } else if (firstTwoCharPhone.equals("00")) {
                                    finalToNumber = holderContactNo.substring(2);
                                } else if (firstCharPhone.equals("3")) {
                                    finalToNumber = "92" + holderContactNo;
                                } else if (firstThreeCharPhone.equals("+92")) {
                                    finalToNumber = holderContactNo.substring(1);
                                } else {
                                    finalToNumber = holderContactNo;
                                }
                            } else {
                                finalToNumber = holderNumber;
                            }
                            ContactsModel obj = new ContactsModel();
                            obj.setExists(false);
                            obj.setType(clientType);
                            obj.setSwitchId("");
                            obj.setName(name);
                            obj.setNumber(holderNumber);
                            obj.setInitials(initials.toUpperCase());
                            // The first saved client whose stored phone equals the normalised
                            // number wins. Its name, client type and id replace the phone-book
                            // values, and the contact is flagged as existing.
                            if (clientsList != null && clientsList.size() > 0) {
                                for (int i = 0; i < clientsList.size(); i++) {
                                    final String phone = clientsList.get(i).getPhone();
                                    if (finalToNumber.equals(phone)) {
                                        obj.setName(clientsList.get(i).getName());
                                        obj.setExists(true);
                                        obj.setType(clientsList.get(i).getClientType());
                                        obj.setSwitchId(clientsList.get(i).getId());
                                        break;
                                    }
                                }
                            }
                            phoneContacts.add(obj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                phoneCursor.close();

                // Success layout: the list and add-new row are shown, and the manual form and
                // open-book row are hidden until holdNumberLayout or handleAddNew changes them.
                rlAddNew.setVisibility(View.VISIBLE);
                rlnumberotp.setVisibility(View.GONE);
                btnContinue.setVisibility(View.GONE);
                linearContacts.setVisibility(View.VISIBLE);
                rlOpenBook.setVisibility(View.GONE);
                ivDigiKhata.setVisibility(View.GONE);
                adapter = new StaffContactsAdapter(this, phoneContacts, clientType);
                recyclerView.setAdapter(adapter);
                etSearch.requestFocus();
                // Closes the settings dialog if it was shown earlier and contacts became readable
                // after returning from system settings.
                try {
                    if (settingsDialog != null)
                        settingsDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                rlAddNew.setVisibility(View.GONE);
                rlnumberotp.setVisibility(View.VISIBLE);
                btnContinue.setVisibility(View.VISIBLE);
                linearContacts.setVisibility(View.VISIBLE);
                rlOpenBook.setVisibility(View.VISIBLE);
                ivDigiKhata.setVisibility(View.GONE);
                etSearch.requestFocus();
            }
        } catch (Exception e) {
            rlAddNew.setVisibility(View.GONE);
            rlnumberotp.setVisibility(View.VISIBLE);
            btnContinue.setVisibility(View.VISIBLE);
            linearContacts.setVisibility(View.VISIBLE);
            rlOpenBook.setVisibility(View.VISIBLE);
            ivDigiKhata.setVisibility(View.GONE);
            etSearch.requestFocus();
        }
    }

    /**
     * Public so classes holding this activity can hand on a chosen contact; finishing means back
     * from AddStaff does not return here.
     */
    public void PassIntent(String name, String number) {
        Intent intent = new Intent(StaffContacts.this, AddStaff.class);
        intent.putExtra("name", name);
        intent.putExtra("number", number);
        startActivity(intent);
        finish();
    }

    /**
     * Checks the permission again with checkSelfPermission instead of reading grantResults. A
     * refusal leaves the manual form and open-book row showing.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_CONTACTS:
                //If permission is granted load the contacts
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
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
            default:
                break;
        }
    }

    /**
     * Fires when the user comes back from the app settings page; contacts are reloaded only if the
     * permission is now granted, otherwise the layout stays as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS)  //If Contacts Permission Granted
        {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                getAllPhoneContacts();
            }
        }
    }

    /**
     * Back closes the country dialog first if it is showing; only a second press leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        //Close the country code dialog if it is showing
        if (countryCodeDialog != null && countryCodeDialog.isShowing()) {
            countryCodeDialog.dismiss();
        } else {
            if (from != null && from.equals("notification")) {
                Intent i = new Intent(StaffContacts.this, DashboardActivity.class);
                startActivity(i);
            }

            finish();
        }
    }

    /**
     * Records this screen in MyApplication.screen. When Lock is set and Minimize is true it opens
     * the lock screen and clears Lock, so returning from that screen does not open it again. If
     * Minimize is false, it only resets Minimize.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "staff_contacts";
        if (Lock) {
            if (Minimize) {
                Intent objIndent = new Intent(StaffContacts.this, LockScreenActivty.class);
                objIndent.putExtra("call", "ContactsActivity");
                // FLAG_ACTIVITY_NO_HISTORY keeps the lock screen out of the back stack once the
                // user leaves it.
                objIndent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(objIndent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
    }

    /**
     * TRIM_MEMORY_UI_HIDDEN arrives when this app's UI goes to the background. The passcode
     * preference is compared as the string "true", and either that or the fingerprint flag arms
     * the lock for the next onResume.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String passcodeLock = EnablePassCodeActivty.getPREF_PassCodeEnabled(StaffContacts.this);
            boolean fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (passcodeLock.equals("true") || fingerprint) {
                Lock = true;
            }
        }
    }

    /**
     * Only gaining focus does anything: it shows the clear icon and asks for the soft keyboard.
     * Losing focus changes nothing.
     */
    private void handleSearchFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Setting empty text fires the name watcher, which refilters the list and disables Continue.
     * Focus then moves to etInvisible, whose window token is used to hide the keyboard.
     */
    private void handleClearSearch(View view) {
        etSearch.setText("");
        etSearch.clearFocus();
        etInvisible.requestFocus();
        if (clientType == 1) {
            tvAddNew.setText(R.string.add_new_staff);
        } else {
            tvAddNew.setText(R.string.add_new_staff);
        }
        ivClear.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etInvisible.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Started for a result with the contacts request code, so coming back from the settings page
     * re-checks the permission in onActivityResult.
     */
    private void handleOpenAppSettings(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, PERMISSIONS_REQUEST_READ_CONTACTS);
    }

    /**
     * Shows the manual form and sets isAddNewClicked, so holdNumberLayout can no longer hide it
     * again.
     */
    private void handleAddNew(View view) {
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlnumberotp.setVisibility(View.VISIBLE);
        btnContinue.setVisibility(View.VISIBLE);
    }

    /**
     * Public visibility setter: i goes to the add-new row, and visible goes to both the number
     * form and Continue. It does nothing after the user has chosen to add a new staff member.
     */
    public void holdNumberLayout(int i, int visible) {
        try {
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(i);
                rlnumberotp.setVisibility(visible);
                btnContinue.setVisibility(visible);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the number extra and opens AddStaff. A non-empty number must pass phoneValidation; an
     * empty number skips validation and passes an empty string. Either way an empty name only sets
     * "Name required!" on the search field.
     */
    private void handleContinue(View view) {
        String phone = "";
        String code = tvCountryCode.getText().toString();
        String number = etNumber.getText().toString().trim();
        String name = etSearch.getText().toString().trim();
        // One leading zero is dropped before validation, so "03001234567" becomes "3001234567".
        if (number != null && !number.isEmpty() && number.charAt(0) == '0') {
            number = number.substring(1);
        }

        if (shortnames == null || shortnames.isEmpty()) {
            shortnames = "PK";
        }

        if (number != null && !number.isEmpty()) {
            // Validation sees the country code text joined directly to the number, and the region
            // from shortnames.
            String Phone = code + number;
            phoneValidation(Phone, shortnames);
            // Only when both flags read after phoneValidation are true does the name check run;
            // otherwise an "Invalid Number!" toast is shown and nothing else happens.
            if (MyApplication.isValid && MyApplication.ispossible) {
                if (!name.isEmpty()) {
                    if (!number.isEmpty()) {
                        String num = remove92(number);
                        if (num != null && !num.isEmpty()) {
                            // The extra becomes code + "-" + num, while phone keeps digits only.
                            // With code "+1" and num "5551234", phone is "15551234" and the extra
                            // is "+1-5551234". If remove92 returns null or empty, the extra stays
                            // the bare number.
                            String realPhone = code + num;
                            phone = realPhone.replaceAll("[^0-9]", "");
                            number = code + "-" + num;

                            if (clientsList != null && clientsList.size() > 0) {
                                for (int i = 0; i < clientsList.size(); i++) {
                                    final String Ph = clientsList.get(i).getPhone();
                                    if (Ph.equals(phone)) {
                                        String partyid = clientsList.get(i).getId();
                                        final int type = clientsList.get(i).getClientType();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    Intent intent = new Intent(this, AddStaff.class);
                    intent.putExtra("name", name);
                    intent.putExtra("number", number);
                    startActivity(intent);
                    finish();
                } else {
                    etSearch.setError("Name required!");
                }
            } else {
                Toast.makeText(this, "Invalid Number!", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (!name.isEmpty()) {
                if (!number.isEmpty()) {
                    String num = remove92(number);
                    if (num != null && !num.isEmpty()) {
                        String realPhone = code + num;
                        phone = realPhone.replaceAll("[^0-9]", "");
                        number = code + "-" + num;

                        if (clientsList != null && clientsList.size() > 0) {
                            for (int i = 0; i < clientsList.size(); i++) {
                                final String Ph = clientsList.get(i).getPhone();
                                if (Ph.equals(phone)) {
                                    String partyid = clientsList.get(i).getId();
                                    final int type = clientsList.get(i).getClientType();
                                    break;
                                }
                            }
                        }
                    }
                }
                Intent intent = new Intent(this, AddStaff.class);
                intent.putExtra("name", name);
                intent.putExtra("number", number);
                startActivity(intent);
                finish();
            } else {
                etSearch.setError("Name required!");
            }
        }
    }

    /**
     * Hides the keyboard and every section except ivDigiKhata, then shows the dialog. The dialog
     * is built once and reused. It is not cancelable, so only its two buttons close it.
     */
    private void promptSettingsDialog() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        rlAddNew.setVisibility(View.GONE);
        rlnumberotp.setVisibility(View.GONE);
        btnContinue.setVisibility(View.GONE);
        linearContacts.setVisibility(View.GONE);
        rlOpenBook.setVisibility(View.GONE);
        ivDigiKhata.setVisibility(View.VISIBLE);
        if (settingsDialog == null) {
            settingsDialog = new Dialog(this);
            settingsDialog.setContentView(R.layout.dialog_contact_settings);
            settingsDialog.setCancelable(false);
            TextView btnCancel = settingsDialog.findViewById(R.id.btnCancel);
            TextView btnSettings = settingsDialog.findViewById(R.id.btnSettings);
            TextView txtDoing = settingsDialog.findViewById(R.id.txtDoing);

            try {
                SharedPreferenceClass.getValue("language", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // clientType 1 swaps the dialog's explanation text; other types keep the layout's own
            // text.
            if (clientType == 1) {
                txtDoing.setText(R.string.by_doing_this_you_can_add_suppliers_directly_from_your_phonebook);
            }

            btnCancel.setOnClickListener(new StaffContactsClickListener(this, 0));
            btnSettings.setOnClickListener(new StaffContactsClickListener(this, 1));

            Window window = settingsDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        settingsDialog.show();
    }

    /**
     * Builds the full-screen country list dialog once and reuses it. Its adapter is bound to
     * countryCodeList at build time, which is why handleCountryCode fills the list before the
     * first call.
     */
    private void promptCurrencyDialog() {
        if (countryCodeDialog == null) {
            countryCodeDialog = new Dialog(this);
            countryCodeDialog.setContentView(R.layout.dialog_country_code);
            // This local etSearch belongs to the dialog and filters only the country adapter; it
            // hides the activity's name field.
            EditText etSearch = countryCodeDialog.findViewById(R.id.etSearch);
            final RecyclerView rvCurrency = countryCodeDialog.findViewById(R.id.recyclerView);
            rvCurrency.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            ImageButton imageButton = countryCodeDialog.findViewById(R.id.ibBack);

            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    countryCodeDialog.dismiss();
                }
            });

            final CoutryCodeadapter adapter = new CoutryCodeadapter(this, countryCodeList);
            rvCurrency.setAdapter(adapter);
            etSearch.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adapter.getFilter().filter(s);
                }
            });

            Window window = countryCodeDialog.getWindow();
            countryCodeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        countryCodeDialog.show();
    }

    /**
     * Public entry point for a country choice: it shows the chosen code and flag, closes the
     * dialog, and stores shortnames for the next phoneValidation in handleContinue.
     */
    public void countrySelected(String countryName, int flagId, String shortnames) {
        tvCountryCode.setText(countryName);
        ivFlag.setImageResource(flagId);
        if (countryCodeDialog != null) {
            countryCodeDialog.dismiss();
        }
        this.shortnames = shortnames;
    }

    /**
     * The list is loaded only while empty, so repeat taps reuse it and the dialog's adapter keeps
     * the same data.
     */
    private void handleCountryCode(View view) {
        if (countryCodeList.size() == 0) {
            countryCodeList = countryCodeList();
        }
        promptCurrencyDialog();
    }

    /**
     * Closes the settings dialog and returns to the manual form with the open-book row showing,
     * then focuses the name field and raises the keyboard. It expects promptSettingsDialog to have
     * created settingsDialog already.
     */
    private void handleSettingsContinue(View view) {
        rlAddNew.setVisibility(View.GONE);
        rlnumberotp.setVisibility(View.VISIBLE);
        btnContinue.setVisibility(View.VISIBLE);
        linearContacts.setVisibility(View.VISIBLE);
        rlOpenBook.setVisibility(View.VISIBLE);
        ivDigiKhata.setVisibility(View.GONE);
        settingsDialog.dismiss();
        etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static entry points of StaffContactsClickListener.
    public static void onAddStaffDetailsClick(StaffContacts target, View view) {
        target.handleAddNew(view);
    }

    /**
     * Each method in this group reaches the same private handler as one of the static methods near
     * the top of the class, under a different name.
     */
    public static void onClearSearchClick(StaffContacts target, View view) {
        target.handleClearSearch(view);
    }

    public static void onShowCodesClick(StaffContacts target, View view) {
        target.handleCountryCode(view);
    }

    public static void onCloseBusinessDialogClick(StaffContacts target, View view) {
        target.handleSettingsContinue(view);
    }

    public static void onPermissionDialogDismissClick(StaffContacts target, View view) {
        target.handleOpenAppSettings(view);
    }

    public static void onConfirmSelectionClick(StaffContacts target, View view) {
        target.handleContinue(view);
    }
}
