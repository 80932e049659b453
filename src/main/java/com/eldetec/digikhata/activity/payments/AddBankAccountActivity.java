/*
 * Screen for entering a bank account for a client: onCreate reads the caller's intent extras into
 * string fields, prefills the form, and locks or hides parts of it depending on which extras were
 * given. The contact picker needs READ_CONTACTS and lists device contacts matched against the
 * business's saved customers, and selectContact writes the chosen one back into cId, name and
 * phone. accountsCount and userExists act on that shared cId, and they read MyApplication.DA,
 * which onCreate assigns first. getBanks fills the bank spinner from a server list and keeps
 * selectedBank and selectedShortName in step with the chosen position. sendToFirebase pushes an
 * account to a remote node and then marks it locally.
 */
package com.eldetec.digikhata.activity.payments;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.payments.adapters.ContAdapter;
import com.eldetec.digikhata.activity.referrals.adapter.bankNamesAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.BankModel;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddBankAccountActivity extends ParentClass {
    private static final int PERMISSION_REQUEST_CODE = 202;
    ImageButton ibBack;
    RelativeLayout rlSpinner;
    ImageView ivBank;
    Spinner spinner;
    TextView tvSpinner;
    Button btnSave;
    /**
     * getStringExtra returns null for any extra the caller did not put, so these "" defaults are
     * overwritten with null in that case, which is why every later check tests for null before
     * isEmpty.
     */
    String cId = "", name = "", selectedBank = "", selectedShortName = "", from = "", phone = "", req_id = "", request_name = "", account = "", amount = "", pType = "";
    Dialog progressDialog,curDialog;
    private ArrayList<BankModel> arrayList;
    EditText etAccountNumber, etConfirmAccountNumber, etName, etMobile;
    LinearLayout linearName;
    ImageView ivContacts;
    ContAdapter adapter;
    /**
     * Number of the client's stored bank rows whose bankName is not "CNIC". It is recomputed from
     * the database by accountsCount.
     */
    private int accCount = 0;
    long howManyDay, howManyTime, showDialogtime;
    String lan = "", amount_limit;
    int amounts_limit = 0;
    private CheckBox checkbox;


    /**
     * The order matters here: MyApplication.DA is set before accountsCount runs further down and
     * reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_account2);
        lan = loadLanguage();
        SharedPreferenceClass.getInstance(getApplicationContext());
        // This static database helper is shared with accountsCount, promptContactsDialog and
        // sendToFirebase.
        MyApplication.DA = DatabaseAssist.getInstance( this);

        cId = getIntent().getStringExtra("cId");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        req_id = getIntent().getStringExtra("req_id");
        request_name = getIntent().getStringExtra("request_name");
        selectedBank = getIntent().getStringExtra("bank");
        selectedShortName = getIntent().getStringExtra("bank_short_name");
        from = getIntent().getStringExtra("from");
        account = getIntent().getStringExtra("account");
        amount = getIntent().getStringExtra("amount");
        pType = getIntent().getStringExtra("pType");

        ibBack = findViewById(R.id.ibBack);
        rlSpinner = findViewById(R.id.rlSpinner);
        ivBank = findViewById(R.id.ivBank);
        tvSpinner = findViewById(R.id.tvSpinner);
        spinner = findViewById(R.id.spinner);
        btnSave = findViewById(R.id.btnSave);
        etAccountNumber = findViewById(R.id.etAccountNumber);
        etConfirmAccountNumber = findViewById(R.id.etConfirmAccountNumber);
        etName = findViewById(R.id.etName);
        ivContacts = findViewById(R.id.ivContacts);
        etMobile = findViewById(R.id.etMobile);
        checkbox = findViewById(R.id.checkbox);
        linearName = findViewById(R.id.linearName);
        TextView txtTop = findViewById(R.id.txtTop);

        // The dialog is built once and reused: getBanks shows it, and it is dismissed on both the
        // success and error paths.
        progressDialog = progressBarDialog( this, "Please wait", false, false);

        // Only the exact value "random" changes the heading. Any other or absent pType keeps the
        // layout's own title.
        if (pType != null && !pType.isEmpty()){
            if (pType.equals("random"))
                txtTop.setText(R.string.send_money);

        }
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        SharedPreferenceClass.getValue("count", "");
        SharedPreferenceClass.getValue("daily_interval", "");
        SharedPreferenceClass.getValue("days_interval", "");

        // A request id means the account details came from an existing request, so all four fields
        // are filled from the extras and disabled to keep them unchanged.
        if (req_id != null && !req_id.isEmpty()) {
            etAccountNumber.setText(account);
            etConfirmAccountNumber.setText(account);
            etName.setText(name);
            etMobile.setText(phone);

            etAccountNumber.setEnabled(false);
            etConfirmAccountNumber.setEnabled(false);
            etName.setEnabled(false);
            etMobile.setEnabled(false);
        }
        etName.setText(name);
        etMobile.setText(phone);
        // The account number is shown in plain text while its own field has focus.
        etAccountNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    etAccountNumber.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });
        // Moving focus to the confirm field masks the first account number field again.
        etConfirmAccountNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    etAccountNumber.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        // With the permission already granted, the picker opens at once. Otherwise the system
        // asks, and onRequestPermissionsResult opens it if the same request code 202 comes back
        // granted.
        ivContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ContextCompat.checkSelfPermission(AddBankAccountActivity.this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    promptContactsDialog();
                } else
                    ActivityCompat.requestPermissions(AddBankAccountActivity.this, new String[]{android.Manifest.permission.READ_CONTACTS}, PERMISSION_REQUEST_CODE);
            }
        });


        // A known client id hides the name row, mobile field and checkbox, since the client is
        // already fixed, and loads that client's account count.
        if (cId != null && !cId.isEmpty()) {
            linearName.setVisibility(View.GONE);
            etMobile.setVisibility(View.GONE);
            checkbox.setVisibility(View.GONE);
            etName.setText(name);
            etMobile.setText(phone);
            accountsCount();
        }


        // The bank shown comes only from the "bank" extra here, since the spinner is filled by
        // getBanks and not from onCreate.
        ivBank.setImageResource(getBankLogo(selectedBank));
        tvSpinner.setText(selectedBank);
        ivBank.setVisibility(View.VISIBLE);
    }

    /**
     * Counts the client's bank rows, skipping rows named "CNIC". Example: rows "HBL", "CNIC",
     * "UBL" give accCount 2. An empty cursor gives 0. A null cursor or empty cId leaves accCount
     * unchanged. getColumnIndexOrThrow throws if the cursor has no bankName column.
     */
    private void accountsCount() {
        if (cId != null && !cId.isEmpty()) {
            Cursor c = MyApplication.DA.getClientBank(cId);
            if (c != null) {
                if (c.getCount() > 0) {
                    accCount = 0;
                    while (c.moveToNext()) {
                        String bankName = c.getString(c.getColumnIndexOrThrow("bankName"));
                        if (!bankName.equals("CNIC"))
                            accCount++;
                    }
                } else
                    accCount = 0;
                c.close();
            }
        }
    }

    /**
     * Posts to the bank list endpoint with the stored auth token. On code 200 it builds the
     * spinner entries and the matching BankModel list, then wires the selection listener.
     */
    private void getBanks() {
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://ledger-app.example/api/easypaisa/ibft/banklist",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            // Any other code is treated as a failure, and the response's "error"
                            // text is shown to the user.
                            if (code == 200) {
                                JSONObject dataObject = object.getJSONObject("data");
                                JSONArray banksArray = dataObject.getJSONArray("Banks");
                                arrayList = new ArrayList<>();
                                // Two slots are added for the fixed leading entries (placeholder
                                // and the wallet option). With 3 banks the array has 5 slots, and
                                // bank i goes to slot i + 2, so allBanks and arrayList stay
                                // index-aligned and spinner position i maps to arrayList.get(i).
                                String[] allBanks = new String[banksArray.length() + 2];
                                allBanks[0] = "--Select Bank--";
                                allBanks[1] = "Easypaisa(EP)";
                                arrayList.add(new BankModel(R.drawable.white, "--Select Bank--", ""));
                                arrayList.add(new BankModel(R.drawable.easypaisa, "Easypaisa", "EP"));
                                for (int i = 0; i < banksArray.length(); i++) {
                                    JSONObject bankObject = banksArray.getJSONObject(i);
                                    String bankName = bankObject.getString("BankName");
                                    String bankShortName = bankObject.getString("BankShortName");

                                    // Each label has the form "Name(Short)" for the spinner text.
                                    allBanks[i + 2] = bankName + "(" + bankShortName + ")";

                                    int bankLogo = getBankLogo(bankName);
                                    arrayList.add(new BankModel(bankLogo, bankName, bankShortName));
                                }


                                bankNamesAdapter adapter = new bankNamesAdapter(AddBankAccountActivity.this, R.layout.custom_spinner, allBanks, arrayList);
                                spinner.setAdapter(adapter);
                                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                        // Position 0 is the placeholder: it clears the selection
                                        // and the typed account number, hides the logo and greys
                                        // the label.
                                        if (i == 0) {
                                            selectedBank = "";
                                            selectedShortName = "";
                                            ivBank.setVisibility(View.GONE);
                                            tvSpinner.setTextColor(Color.parseColor("#939393"));
                                            etAccountNumber.setText("");
                                        } else if (i == 1) {
                                            selectedBank = arrayList.get(i).getName();
                                            selectedShortName = arrayList.get(i).getShortName();
                                            ivBank.setVisibility(View.VISIBLE);
                                            tvSpinner.setTextColor(Color.parseColor("#000000"));
                                        } else {
                                            selectedBank = arrayList.get(i).getName();
                                            selectedShortName = arrayList.get(i).getShortName();
                                            ivBank.setVisibility(View.VISIBLE);
                                            tvSpinner.setTextColor(Color.parseColor("#000000"));
                                        }
                                        // These run for every position, including 0, where they
                                        // show the placeholder's blank drawable and "--Select
                                        // Bank--" text.
                                        ivBank.setImageResource(arrayList.get(i).getImage());
                                        tvSpinner.setText(arrayList.get(i).getName());
                                        tvSpinner.setError(null);
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                            } else {
                                String error = object.getString("error");
                                Toast.makeText(AddBankAccountActivity.this, error, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            Toast.makeText(AddBankAccountActivity.this, "Network error!", Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            // The server reads the auth token from a "token" header. If none is stored, the header
            // carries the empty default.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                SharedPreferenceClass.getValue("authToken", "");
                params.put("token", SharedPreferenceClass.getValue("authToken", ""));
                return params;
            }
        };

        // A fresh queue is created on each call. The request times out after 30000 ms, is not
        // retried, and bypasses Volley's cache.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }


    /**
     * Builds a full-screen picker from the phone's contacts, sorted by display name. Contacts
     * whose number matches a saved customer of the current business take that customer's name,
     * type and id. The search box filters the list through the adapter.
     */
    private void promptContactsDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_contacts_new);

        EditText searchEditText = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        ImageButton backB = curDialog.findViewById(R.id.backB);

        backB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curDialog.dismiss();
            }
        });

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        try {
            // Loaded once per dialog, then scanned linearly for every contact row below.
            ArrayList<CommonModel> all_clients_number = MyApplication.DA.getCustomersPhone(MyApplication.business_id);
            StringBuilder initials;
            ArrayList<ContactsModel> allContacts = new ArrayList<>();

            String phoneNumber, contactName, tempPhone = "";
            String[] names;
            // Only the number and display name columns are read. The ascending name order decides
            // which duplicate numbers end up adjacent.
            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            if (phones != null) {
                while (phones.moveToNext()) {
                    try {
                        // Spaces are stripped so "12 34" and "1234" compare equal, both in the
                        // duplicate check and when matching customers.
                        phoneNumber = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", "");
                        // consecutive duplicate numbers are skipped
                        if (!tempPhone.equals(phoneNumber)) {
                            tempPhone = phoneNumber;
                            contactName = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            if (contactName == null) contactName = "";
                            names = contactName.trim().split(" ");
                            initials = new StringBuilder();
                            if (names.length > 0 && !names[0].isEmpty()) {
                                // The initial is the first character of the first word. A missing
                                // or empty name leaves the initials empty.
                                initials.append(names[0], 0, 1);
                            }
                            ContactsModel model = new ContactsModel();
                            model.setExists(false);
                            model.setType(0);
                            model.setSwitchId("");
                            model.setName(contactName);
                            model.setNumber(phoneNumber);
                            model.setInitials(initials.toString().toUpperCase());
                            // The first customer whose stored phone equals the stripped number
                            // wins. Its name replaces the contact's name, and its client type and
                            // id are copied, with exists set to true. Unmatched contacts keep type
                            // 0 and an empty id.
                            for (int g = 0; g < all_clients_number.size(); g++) {
                                if (phoneNumber.equals(all_clients_number.get(g).getPhone())) {
                                    model.setName(all_clients_number.get(g).getName());
                                    model.setExists(true);
                                    model.setType(all_clients_number.get(g).getClientType());
                                    model.setSwitchId(all_clients_number.get(g).getId());
                                    break;
                                }
                            }
                            allContacts.add(model);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                phones.close();
            }

            // If the cursor was null, the adapter still gets an empty list. If anything above
            // throws, adapter stays as before, which the search listener's null check allows for.
            adapter = new ContAdapter(this, allContacts);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null)
                    adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The window is stretched to full screen with a transparent background, so the layout's
        // own background shows.
        curDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        curDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        curDialog.show();
    }

    /**
     * The permission is checked again directly instead of reading grantResults, and a denial only
     * shows a toast.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (ContextCompat.checkSelfPermission(AddBankAccountActivity.this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                promptContactsDialog();
            } else
                Toast.makeText(this, "Permission required!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returning to this screen while the shared goBack flag is set closes it straight away.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.goBack)
            finish();
    }

    /**
     * Writes bank name, short name, account number and matching created/updated times under child
     * UID, and does nothing when the app's phone number is null or empty. updateChildren changes
     * only these keys. Only on success is the local account accId marked through
     * changeStatusOfClientAccounts, so a failed write leaves the local status unchanged.
     */
    private void sendToFirebase(DatabaseReference mDatabase, String accId, String bankName, String bankShortName, String accountNumber, String UID, String currenTime) {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()){

            Map<String, Object> acc = new HashMap<>();
            acc.put("bankName", bankName);
            acc.put("bankShortName", bankShortName);
            acc.put("accountNumber", accountNumber);
            acc.put("updated_at", currenTime);
            acc.put("created_at", currenTime);

            mDatabase.child(UID).updateChildren(acc).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    try {
                        MyApplication.DA.changeStatusOfClientAccounts(accId);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Takes a chosen contact: stores it in the shared fields, refreshes the form and checkbox
     * through userExists, then closes the picker. curDialog must already exist, which
     * promptContactsDialog ensures.
     */
    public void selectContact(String id, String Name, String Phone) {
        cId = id;
        this.name = Name;
        phone = Phone;
        etName.setText(name);
        etMobile.setText(phone);
        userExists();
        curDialog.dismiss();
    }

    /**
     * A non-empty cId means a saved customer, so the checkbox is forced off, disabled and greyed,
     * and the account count is reloaded. Otherwise a null cId is turned into "" and the checkbox
     * is turned on and enabled in orange.
     */
    private void userExists() {
        if (cId != null && !cId.isEmpty()) {
            checkbox.setChecked(false);
            checkbox.setEnabled(false);
            checkbox.setButtonTintList(ColorStateList.valueOf(getApplication().getColor(R.color.grayTextColor)));
            accountsCount();
        } else {
            cId = "";
            checkbox.setChecked(true);
            checkbox.setEnabled(true);
            checkbox.setButtonTintList(ColorStateList.valueOf(getApplication().getColor(R.color.colorOrange)));
        }
    }

}
