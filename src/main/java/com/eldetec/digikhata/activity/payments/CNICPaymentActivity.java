/*
 * Collects a CNIC-based payment. The user types CNIC, phone, name, amount and notes, or fills name
 * and phone by picking from the device contacts. The pay button packs the fields into a
 * PaymentModel and hands it to the inherited paymentInitiate. Tapping the contacts icon opens the
 * picker only when READ_CONTACTS is granted; otherwise it requests the permission, and
 * onRequestPermissionsResult opens the picker after a grant. The picker dialog is held in
 * curDialog and its list in adapter, and selectContact copies the chosen entry back into the form
 * and closes that dialog.
 */
package com.eldetec.digikhata.activity.payments;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.payments.adapters.ContAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Objects;

public class CNICPaymentActivity extends ParentClass {

    ImageButton back;
    EditText etCnic, etNumber, etName, etAmount, etNotes;
    CheckBox checkbox;
    Button btnPay;
    ImageView ivContacts;

    /**
     * Replaced by promptContactsDialog on every call and dismissed by selectContact, so
     * selectContact relies on the picker having been opened first.
     */
    Dialog curDialog;

    /**
     * Tags the READ_CONTACTS request so onRequestPermissionsResult can match its result; the value
     * matters only in that comparison.
     */
    private static final int PERMISSION_REQUEST_CODE = 202;
    /**
     * Rebuilt each time the picker opens and read by the search field's watcher, which skips
     * filtering while this is still null.
     */
    ContAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnic_payment);

        back = findViewById(R.id.back);
        etCnic = findViewById(R.id.etCnic);
        etNumber = findViewById(R.id.etNumber);
        etName = findViewById(R.id.etName);
        etAmount = findViewById(R.id.etAmount);
        etNotes = findViewById(R.id.etNotes);
        checkbox = findViewById(R.id.checkbox);
        btnPay = findViewById(R.id.btnPay);
        ivContacts = findViewById(R.id.ivContacts);

        // Back button finishes the Activity
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check runs on each tap, so a permission granted or revoked in system
                // settings takes effect on the next tap.
                if (ContextCompat.checkSelfPermission(CNICPaymentActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    promptContactsDialog();
                } else {
                    // Ask for the contacts permission
                    ActivityCompat.requestPermissions(CNICPaymentActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_REQUEST_CODE);
                }
            }
        });

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cnic, number, name, amount, notes;

                cnic = etCnic.getText().toString().trim();
                number = etNumber.getText().toString().trim();
                // The inherited formatPhone runs before the empty check, so both the
                // required-field test and the value sent use its result, not the raw text.
                number = formatPhone(number);
                name = etName.getText().toString().trim();
                amount = etAmount.getText().toString().trim();
                notes = etNotes.getText().toString().trim();

                // Each empty required field gets its own error, so several can be flagged in one
                // tap; notes are optional and never block the payment.
                if (cnic.isEmpty() || number.isEmpty() || name.isEmpty() || amount.isEmpty()) {
                    if (cnic.isEmpty())
                        etCnic.setError("Required!");

                    if (amount.isEmpty())
                        etAmount.setError("Required!");

                    if (name.isEmpty())
                        etName.setError("Required!");
                    if (number.isEmpty())
                        etNumber.setError("Invalid Number!");

                } else {
                    // Bank name, bank short name and request id are left empty for this payment
                    // type. The same formatted number fills both the customer phone and the
                    // recipient, and the checkbox sets the addEntry flag.
                    PaymentModel responseModel = new PaymentModel();
                    responseModel.setAccountNUmber(cnic);
                    responseModel.setPaymentType("cnic");
                    responseModel.setAmount(amount);
                    responseModel.setBankName("");
                    responseModel.setBankShortName("");
                    responseModel.setcPhone(number);
                    responseModel.setTo(number);
                    responseModel.setFrom(MyApplication.phone_without_plus);
                    responseModel.setNotes(notes);
                    responseModel.setcName(name);
                    responseModel.setReqId("");
                    responseModel.setAddEntry(checkbox.isChecked());
                    paymentInitiate(CNICPaymentActivity.this, responseModel);
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handle the contacts permission result
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // This reads the current permission state rather than grantResults. Any request
                // code other than PERMISSION_REQUEST_CODE is ignored.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    promptContactsDialog();
                } else {
                    Toast.makeText(this, "Permission required!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Moves focus to the amount so it can be typed next, then closes the picker; curDialog must
     * already hold the open picker, since it is dismissed here.
     */
    public void selectContact(String name, String number) {
        etName.setText(name);
        etNumber.setText(number);
        etAmount.requestFocus();
        curDialog.dismiss();
    }

    /**
     * Builds a new dialog on each call, reusing the currency picker layout. It reads the device
     * phone numbers sorted by display name and drops repeated numbers. Entries that match a stored
     * customer of the current business are marked, and the rest go into a searchable list.
     */
    private void promptContactsDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);

        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        try {
            ArrayList<CommonModel> alEntries = MyApplication.DA.getCustomersPhone(MyApplication.business_id);
            ArrayList<ContactsModel> al = new ArrayList<>();
            Uri CONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            String DISPLAY_NAME = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
            String NUMBER = ContactsContract.CommonDataKinds.Phone.NUMBER;

            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = contentResolver.query(CONTENT_URI, new String[]{NUMBER, DISPLAY_NAME}, null, null, DISPLAY_NAME + " ASC");

            if (cursor != null) {
                // prvNumber holds the last kept number. Because rows arrive sorted by name, only a
                // number equal to the one directly before it is dropped. One contact saved twice
                // as "12 345" yields one entry, but the same number under two names that sort
                // apart yields two.
                String prvNumber = "", name, number;
                String[] str_arr;
                StringBuilder initials;
                while (cursor.moveToNext()) {
                    try {
                        // Spaces are stripped so "12 345" and "12345" compare equal, both for
                        // de-duplication and for the customer match. Any row that throws here or
                        // below (a null number) is skipped by
                        // the inner catch, and the loop carries on.
                        number = cursor.getString(cursor.getColumnIndexOrThrow(NUMBER)).replace(" ", "");

                        // Fetching name of contact and it's initials.
                        if (!prvNumber.equals(number)) {
                            prvNumber = number;
                            name = cursor.getString(cursor.getColumnIndexOrThrow(DISPLAY_NAME));
                            if (name == null) name = "";
                            // Initials are only the first character of the first word, uppercased:
                            // "ali khan" gives "A", and a blank or null name gives "".
                            str_arr = name.trim().split(" ");
                            initials = new StringBuilder();
                            if (str_arr.length > 0 && !str_arr[0].isEmpty())
                                initials.append(str_arr[0], 0, 1);
                            ContactsModel model = new ContactsModel();

                            model.setExists(false);
                            model.setType(0);
                            model.setSwitchId("");

                            // Checking number with already existing clients exists or not.
                            model.setName(name);
                            model.setNumber(number);
                            model.setInitials(initials.toString().toUpperCase());

                            // Scans the business's customers in a line. The first customer whose
                            // phone equals the space-stripped number replaces the contact's name
                            // and supplies the type and switch id. The initials still come from
                            // the device name.
                            for (int i = 0; i < alEntries.size(); i++) {
                                if (number.equals(alEntries.get(i).getPhone())) {
                                    model.setName(alEntries.get(i).getName());
                                    model.setExists(true);
                                    model.setType(alEntries.get(i).getClientType());
                                    model.setSwitchId(alEntries.get(i).getId());
                                    break;
                                }
                            }
                            al.add(model);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                cursor.close();
            }
            // If anything in the outer try throws, these lines are skipped. adapter keeps its
            // earlier value, and the dialog still opens with no list.
            adapter = new ContAdapter(this, al);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    // On each keystroke, the raw query text goes to ContAdapter's filter.
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // requireNonNull throws at once if the dialog has no window.
        Objects.requireNonNull(curDialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        curDialog.show();
    }
}
