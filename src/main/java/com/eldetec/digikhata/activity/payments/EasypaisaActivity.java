/*
 * Screen for sending an Easypaisa payment: the user types or picks a phone number, name, amount
 * and note. The pay button packs these into a PaymentModel and passes it to the inherited
 * paymentInitiate. The contacts icon opens a searchable dialog built from the device's phone
 * contacts, but only once READ_CONTACTS is granted, either at once or through the permission
 * callback. Each contact row is matched against the business's stored customers, so a known number
 * carries the stored name, type and id. selectContact copies a name and number into the form and
 * closes the dialog held in curDialog.
 */
package com.eldetec.digikhata.activity.payments;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

public class EasypaisaActivity extends ParentClass {
    ImageButton back;
    EditText etNumber, etName, etAmount, etNotes;
    CheckBox checkbox;
    Button btnPay;
    /**
     * The open contacts dialog. promptContactsDialog sets it and selectContact dismisses it, so
     * selectContact must not run before a dialog has been created.
     */
    Dialog curDialog;
    /**
     * Request code checked in onRequestPermissionsResult to pick out the contacts permission
     * request.
     */
    private static final int PERMISSION_REQUEST_CODE = 202;
    ImageView ivContacts;
    /**
     * Adapter of the most recently built contacts dialog. The search watcher reads this field, so
     * it filters whichever list was built last.
     */
    ContAdapter adapter;


    /**
     * Builds and shows the contacts dialog. It reads device contacts sorted by display name and
     * strips spaces from each number. Each contact becomes a ContactsModel row whose defaults (not
     * existing, type 0, empty switch id) are overwritten when a stored customer has the same
     * number.
     */
    private void promptContactsDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        final EditText etSearch = (EditText) curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = (RecyclerView) curDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        try {
            // Stored customers of the current business, used below to mark contacts that are
            // already customers.
            ArrayList<CommonModel> commonModelArrayList = MyApplication.DA.getCustomersPhone(MyApplication.business_id);
            ArrayList<ContactsModel> contacts = new ArrayList<>();
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            String[] projection = new String[]{
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            };
            String sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC";
            Cursor cursor = getContentResolver().query(uri, projection, null, null, sortOrder);

            if (cursor != null) {
                // prePhone remembers the last kept number. Because rows come sorted by name,
                // repeated numbers of one contact usually sit next to each other. Only adjacent
                // repeats are dropped, so a number seen earlier under another name is kept again.
                String prePhone = "", preName = "";
                while (cursor.moveToNext()) {
                    try {
                        String phNumberVal = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Spaces are removed before comparing, so "0300 1234567" and "03001234567"
                        // count as the same number, both here and when matching customers.
                        phNumberVal = phNumberVal.replace(" ", "");
                        // Skip the same number repeated in consecutive rows
                        if (!prePhone.equals(phNumberVal)) {
                            prePhone = phNumberVal;
                            preName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            // A missing or empty name leaves the initials empty.
                            if (preName == null) preName = "";
                            // The initials are only the first letter of the first word,
                            // upper-cased; for example "ali khan" gives "A".
                            String[] result = preName.trim().split(" ");
                            StringBuilder sb = new StringBuilder();
                            if (result.length > 0 && !result[0].isEmpty()) {
                                sb.append(result[0], 0, 1);
                            }

                            ContactsModel model = new ContactsModel();
                            model.setExists(false);
                            model.setType(0);
                            model.setSwitchId("");
                            model.setName(preName);
                            model.setNumber(phNumberVal);
                            model.setInitials(sb.toString().toUpperCase());
                            // Use the stored customer's details if this number is already known
                            for (int i = 0; i < commonModelArrayList.size(); i++) {
                                if (phNumberVal.equals(commonModelArrayList.get(i).getPhone())) {
                                    model.setName(commonModelArrayList.get(i).getName());
                                    model.setExists(true);
                                    model.setType(commonModelArrayList.get(i).getClientType());
                                    model.setSwitchId(commonModelArrayList.get(i).getId());
                                    break;
                                }
                            }
                            contacts.add(model);
                        }

                    } catch (Exception ee) {
                        // A failing row is logged and skipped, and the loop goes on with the next
                        // row.
                        ee.printStackTrace();
                    }
                }
                cursor.close();
            }
            adapter = new ContAdapter(this, contacts);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            // If the customer lookup or the query fails, no new adapter is set and the dialog
            // still opens with an empty list.
            e.printStackTrace();
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (adapter != null) {
                    // Filtering is delegated to ContAdapter's Filter on every keystroke.
                    adapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Clears the dialog window's default background.
        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easypaisa);
        back = (ImageButton) findViewById(R.id.back);
        etNumber = (EditText) findViewById(R.id.etNumber);
        etName = (EditText) findViewById(R.id.etName);
        etAmount = (EditText) findViewById(R.id.etAmount);
        etNotes = (EditText) findViewById(R.id.etNotes);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        btnPay = (Button) findViewById(R.id.btnPay);
        ivContacts = (ImageView) findViewById(R.id.ivContacts);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the permission is already granted the dialog opens at once. Otherwise the
                // system prompt is shown and onRequestPermissionsResult opens the dialog later.
                if (ContextCompat.checkSelfPermission(EasypaisaActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    promptContactsDialog();
                } else {
                    ActivityCompat.requestPermissions(EasypaisaActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_REQUEST_CODE);
                }
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etNumber.getText().toString().trim();
                // formatPhone runs before validation, so an input it turns into an empty string is
                // reported as an invalid number.
                phone = formatPhone(phone);
                String name = etName.getText().toString().trim();
                String amount = etAmount.getText().toString().trim();
                String note = etNotes.getText().toString().trim();
                // Every empty required field gets its error at once rather than stopping at the
                // first one. The note is optional.
                if (phone.isEmpty() || name.isEmpty() || amount.isEmpty()) {
                    if (amount.isEmpty()) {
                        etAmount.setError("Required!");
                    }
                    if (name.isEmpty()) {
                        etName.setError("Required!");
                    }
                    if (phone.isEmpty()) {
                        etNumber.setError("Invalid Number!");
                    }
                } else {
                    // The same formatted phone fills the account number, the customer phone and
                    // the recipient. The sender is the app's own phone without the plus, and the
                    // checkbox state goes into addEntry.
                    PaymentModel paymentModel = new PaymentModel();
                    paymentModel.setAccountNUmber(phone);
                    paymentModel.setPaymentType("e2e");
                    paymentModel.setAmount(amount);
                    paymentModel.setBankName("Easypaisa");
                    paymentModel.setBankShortName("EP");
                    paymentModel.setcPhone(phone);
                    paymentModel.setTo(phone);
                    paymentModel.setFrom(MyApplication.phone_without_plus);
                    paymentModel.setNotes(note);
                    paymentModel.setcName(name);
                    paymentModel.setReqId("");
                    paymentModel.setAddEntry(checkbox.isChecked());
                    paymentInitiate(EasypaisaActivity.this, paymentModel);
                }
            }
        });
    }

    /**
     * Rechecks the permission directly instead of reading grantResults, then opens the dialog if
     * it is granted or shows a toast if not. Other request codes are only passed to super.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    promptContactsDialog();
                } else {
                    Toast.makeText(EasypaisaActivity.this, "Permission required!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Fills in the name and number, moves focus to the amount field and closes curDialog, which
     * must already exist.
     */
    public void selectContact(String name, String number) {
        etName.setText(name);
        etNumber.setText(number);
        etAmount.requestFocus();
        curDialog.dismiss();
    }
}
