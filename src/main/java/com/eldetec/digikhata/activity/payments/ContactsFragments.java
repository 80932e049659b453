/*
 * Shows the device's phone contacts as a searchable list for payment requests, and opens a request
 * bottom sheet for a chosen contact or for a customer id held in MyApplication. Contacts load from
 * the contacts provider once READ_CONTACTS is granted, either when the view is built or after the
 * permission request raised by the open-book tap. A denial with no rationale to show leads to a
 * dialog that points at the app settings. Each contact is matched by phone number against the
 * business's saved customers to carry their client type. Typing in the search box filters the
 * adapter built from those contacts.
 */
package com.eldetec.digikhata.activity.payments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.customer.AddCustomerActivity;
import com.eldetec.digikhata.adapter.RequestContactAdapter;
import com.eldetec.digikhata.bottomSheets.RequestBottomSheet;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Objects;

public class ContactsFragments extends Fragment {
    /**
     * Tags the READ_CONTACTS request so onRequestPermissionsResult acts only on its own result;
     * the settings screen launch in promptDialog reuses the same code.
     */
    private static final int PERMISSION_REQUEST_CODE = 202;
    private Button btnAddNew;
    private boolean Lock = false;
    private ImageView ivClear;
    private RelativeLayout rlAddNew;
    private RelativeLayout rlOpen;
    private RelativeLayout rlOpenBook;
    private LinearLayout linearContacts;
    private EditText etInvisible;
    private EditText etSearch;
    /**
     * Customer name passed as the cName extra to AddCustomerActivity; the clear icon resets it to
     * empty.
     */
    private String cName = "";
    private TextView tvAddNew;
    private RecyclerView recyclerView;
    private boolean Minimize = true;
    /**
     * Stays null until getAllPhoneContacts builds it, which is why the search watcher checks for
     * null before filtering.
     */
    private RequestContactAdapter adapter;
    /**
     * phone keeps the dash-free number from the last showBottomSheet call; lan holds the stored
     * language setting read in onCreateView.
     */
    String lan = "", phone;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contacts_fragments, container, false);

        // Runs before the static getValue read of the language key below.
        SharedPreferenceClass.getInstance(requireActivity());
        tvAddNew = rootView.findViewById(R.id.tvAddNew);
        TextView txtOpen = rootView.findViewById(R.id.txtOpen);
        TextView txtAdd = rootView.findViewById(R.id.txtAdd);
        btnAddNew = rootView.findViewById(R.id.btnAddNew);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        ivClear = rootView.findViewById(R.id.ivClear);
        etSearch = rootView.findViewById(R.id.etSearch);
        etInvisible = rootView.findViewById(R.id.etInvisible);
        rlOpen = rootView.findViewById(R.id.rlOpen);
        rlOpen = rootView.findViewById(R.id.rlOpen);
        rlOpenBook = rootView.findViewById(R.id.rlOpenBook);
        rlAddNew = rootView.findViewById(R.id.rlAddNew);
        linearContacts = rootView.findViewById(R.id.linearContacts);

        lan = SharedPreferenceClass.getValue("language", "");

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only once contacts have loaded, so typing before that filters
                // nothing; the clear icon shows whenever the box holds any text.
                if (adapter != null) adapter.getFilter().filter(s);
                if (s.length() == 0) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ivClear.setOnClickListener(v -> {
            // Focus moves to the hidden field first so the keyboard is hidden through that field's
            // window token; a null input service makes requireNonNull throw, which the catch
            // absorbs.
            etInvisible.requestFocus();
            cName = "";
            etSearch.setText("");
            tvAddNew.setText(getString(R.string.add_new_customer));
            ivClear.setVisibility(View.INVISIBLE);
            try {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).hideSoftInputFromWindow(etInvisible.getWindowToken(), 0);
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            }
        });

        // Both add-new controls open AddCustomerActivity with the current cName and from set to
        // request; only the button below also applies a fade transition.
        rlAddNew.setOnClickListener(v -> {
            Intent mIntent = new Intent(requireActivity(), AddCustomerActivity.class);
            mIntent.putExtra("cName", cName);
            mIntent.putExtra("from", "request");
            startActivity(mIntent);
        });

        btnAddNew.setOnClickListener(v -> {
            Intent mIntent = new Intent(requireActivity(), AddCustomerActivity.class);
            mIntent.putExtra("cName", cName);
            mIntent.putExtra("from", "request");
            startActivity(mIntent);
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });

        rlOpenBook.setOnClickListener(v -> {
            //get contact from phone contacts
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                getAllPhoneContacts();
            } else {
                // The system dialog appears unless the user chose "don't ask again". Then the
                // result arrives denied at once and the user is sent to the settings dialog. The
                // request goes through this fragment, so the result is delivered here.
                //show permission dialog
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_REQUEST_CODE);
            }
        });

        // With the permission already held, contacts load as soon as the view is built; otherwise
        // the list waits for the open-book tap.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            getAllPhoneContacts();
        }
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this fragment's request code counts, and an empty result array, as from an
        // interrupted request, is ignored. A denial where no rationale should be shown is what the
        // system reports once the user has blocked further prompts, so the settings dialog is
        // offered instead of asking again.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getAllPhoneContacts();
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                promptDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty MyApplication.customerId asks for that customer's request sheet on return.
        // The client row's name and phone fill a PaymentModel with a fixed Rs 0 amount, and a
        // phone such as 0300-1234567 becomes 03001234567.
        try {
            if (MyApplication.customerId != null && !MyApplication.customerId.isEmpty()) {
                Cursor cursor = MyApplication.DA.getClientData(MyApplication.customerId);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        PaymentModel pc = new PaymentModel();
                        pc.setcId(MyApplication.customerId);
                        pc.setcName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                        String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                        if ((phone != null) && (phone.contains("-"))) {
                            phone = phone.replace("-", "");
                        }
                        pc.setcPhone(phone);
                        pc.setAmount("Rs 0");
                        RequestBottomSheet requestBottomSheet = new RequestBottomSheet(requireActivity(), pc);
                        requestBottomSheet.show(getChildFragmentManager(), "RequestBottomSheet");
                    }
                    cursor.close();
                }
                // The id is cleared whether or not a row was found, and also when anything throws,
                // so each id that is set opens the sheet at most once.
                MyApplication.customerId = "";
            }
        } catch (Exception e) {
            MyApplication.customerId = "";
        }
    }

    /**
     * Builds ContactsModel rows from the contacts provider, marking a row as existing and taking
     * the saved name, client type and id when its number equals a saved customer phone, then
     * reattaches the current adapter to the list view.
     */
    private void getAllContactWithIdentifier() {
        try {
            ArrayList<CommonModel> phoneNumbers = MyApplication.DA.getCustomersPhone(MyApplication.business_id);
            ArrayList<ContactsModel> contactList = new ArrayList<>();
            final Uri PhoneContentUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            final String[] Projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};

            StringBuilder Initials;
            String last_number = "";
            String number = "";
            Cursor cursor = getActivity().getContentResolver().query(PhoneContentUri,
                    Projection,
                    null,
                    null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    try {
                        number = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", "");
                        // Rows arrive sorted by display name, so a number is skipped only when it
                        // equals the one on the row directly before, not when repeats are further
                        // apart.
                        if (last_number.equals(number)) {
                            continue;
                        }

                        String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        // Initials take the first character of the first word, e.g. ali khan gives
                        // A; an empty name makes the one-character append throw, and the catch
                        // below drops that row.
                        String[] arrName = name.split(" ");
                        Initials = new StringBuilder();
                        if (arrName.length > 0) {
                            Initials.append(arrName[0], 0, 1);
                        }
                        ContactsModel _model = new ContactsModel();
                        _model.setExists(false);
                        _model.setType(0);
                        _model.setSwitchId("");
                        _model.setName(name);
                        _model.setNumber(number);
                        _model.setInitials(Initials.toString().toUpperCase());
                        for (int i = 0; i < phoneNumbers.size(); i++) {
                            if (number.equals(phoneNumbers.get(i).getPhone())) {
                                _model.setName(phoneNumbers.get(i).getName());
                                _model.setExists(true);
                                _model.setType(phoneNumbers.get(i).getClientType());
                                _model.setSwitchId(phoneNumbers.get(i).getId());
                                break;
                            }
                        }
                        contactList.add(_model);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after a dropped row too, so the next row is still compared with the
                    // latest number read.
                    last_number = number;
                }
                cursor.close();
            }
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every phone contact into CommonModel rows, builds a new adapter from them with this
     * fragment passed in, and attaches it, replacing any earlier adapter so the search filters the
     * fresh list. Each row starts as a Request entry with a zero amount in the current currency
     * symbol, black amount colour, an empty id and no image paths.
     */
    private void getAllPhoneContacts() {
        try {
            ArrayList<CommonModel> phoneNumbers = MyApplication.DA.getCustomersPhone(MyApplication.business_id);
            ArrayList<CommonModel> contactList = new ArrayList<>();
            final Uri PhoneContentUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            final String[] Projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};

            StringBuilder Initials;
            String last_number = "";
            String number = "";
            Cursor cursor = requireActivity().getContentResolver().query(PhoneContentUri,
                    Projection,
                    null,
                    null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    try {
                        // Spaces are stripped before comparing, e.g. 0300 1234567 becomes
                        // 03001234567, so the number can match saved customer phones stored
                        // without spaces. A null number throws here and the row is skipped.
                        number = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", "");
                        if (last_number.equals(number)) {
                            continue;
                        }

                        String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        CommonModel _model = new CommonModel();
                        _model.setId("");
                        _model.setName(name);
                        // 100 marks a contact whose number matches no saved customer; on a match
                        // the customer's client type replaces it, and the value is stored as a
                        // string.
                        int _type = 100;
                        for (int i = 0; i < phoneNumbers.size(); i++) {
                            if (phoneNumbers.get(i).getPhone().equals(number)) {
                                _type = phoneNumbers.get(i).getClientType();
                                break;
                            }
                        }
                        _model.setType(String.valueOf(_type));
                        _model.setPhone(number);
                        _model.setLocal_path(null);
                        _model.setStatus("Request");
                        _model.setAmountColor(Color.parseColor("#000000"));
                        _model.setStorage_path(null);
                        _model.setShowAmount(MyApplication.currencySymbol + "0");

                        try {
                            String[] arrName = name.split(" ");
                            Initials = new StringBuilder();
                            // Takes the upper-cased first letter of the first word; an empty name
                            // throws on the one-character append and falls back to a single space,
                            // so the row is kept.
                            if (arrName.length > 0) {
                                Initials.append(arrName[0], 0, 1);
                            }
                            _model.setFirst(Initials.toString().toUpperCase());
                        } catch (Exception e) {
                            _model.setFirst(" ");
                        }
                        contactList.add(_model);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    last_number = number;
                }
                cursor.close();
                // The contact list replaces the open-book prompt only when the query returned a
                // cursor; a null cursor still yields an adapter over an empty list.
                linearContacts.setVisibility(View.VISIBLE);
                rlOpen.setVisibility(View.GONE);
            }
            adapter = new RequestContactAdapter(requireActivity(), contactList, this);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void promptDialog() {
        // Not cancelable, so the user must choose Cancel or Settings. Settings opens this app's
        // details screen, addressed by a package URI built from the app's own package name, where
        // the contacts permission can be granted by hand.
        final Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_contact_settings);
        dialog.setCancelable(false);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView btnSettings = dialog.findViewById(R.id.btnSettings);
        btnCancel.setOnClickListener(view -> dialog.dismiss());

        btnSettings.setOnClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, PERMISSION_REQUEST_CODE);
            dialog.dismiss();
        });

        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own background show without the
        // default dialog frame; a null window throws here.
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
    /**
     * Opens the request sheet for a selected contact row. Dashes are removed from a non-empty
     * phone, and the row's customer id, name and shown amount carry over into the PaymentModel.
     */
    public void showBottomSheet(CommonModel pr) {
        PaymentModel pc = new PaymentModel();
        pc.setcId(pr.getCustomer_id());
        pc.setcName(pr.getName());
        phone = pr.getPhone();
        if ((pr.getPhone() != null && !pr.getPhone().isEmpty()) && (phone != null && phone.contains("-"))) {
            phone = phone.replaceAll("-", "");
        }
        pc.setcPhone(phone);
        pc.setAmount(pr.getShowAmount());
        // The host activity must be a ParentClass, or this cast throws. The sheet opens only when
        // formatPhone returns a non-empty value; a null or empty result shows a toast instead.
        String num = ((ParentClass) requireActivity()).formatPhone(phone);
        if (num != null && !num.isEmpty()) {
            RequestBottomSheet bottomSheet = new RequestBottomSheet(requireActivity(), pc);
            bottomSheet.show(getChildFragmentManager(), "RequestBottomSheet");
        } else {
            Toast.makeText(requireActivity(), "Number format is incorrect", Toast.LENGTH_SHORT).show();
        }
    }
}
