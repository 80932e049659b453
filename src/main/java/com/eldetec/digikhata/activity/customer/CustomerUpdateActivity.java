/*
 * Lets the user edit one stored customer field, chosen by the "input" extra: name, CNIC, credit
 * limit, primary phone, second phone or address. onCreate reads the customer id, field and current
 * value from the intent and shows only the matching input group. It also wires picker dialogs for
 * country code, city and province, whose choices come back through currencySelected, citySelect
 * and provinceSelect. The Save handler builds a normalized value, checks it and writes it through
 * MyApplication.DA; on a positive row count it records the activity time, calls
 * sendSingleClientToFirebase for this customer and closes. A credit limit that is not above the
 * current balance goes through confirmationDialog before it is written.
 */
package com.eldetec.digikhata.activity.customer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.TextHelper;
import com.eldetec.digikhata.activity.StaffBook.FourDigitCardFormatWatcher;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.Fragment.DialogClickListener;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.adapter.CitiesAdapter;
import com.eldetec.digikhata.adapter.ProvinceAdater;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.BankModel;
import com.eldetec.digikhata.model.CitiesModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound to fields once in onCreate, before any listener is set; the click handlers and
 * the select callbacks below read and write these same fields.
 */
public class CustomerUpdateActivity extends ParentClass {
    ImageButton ibBack;
    TextView tvTop;
    Button btnSave;
    EditText editText, landmark, building, pincode, state;
    EditText editText1, city;
    TextInputLayout txtinstate, txtinpicode, txtpincity, textInputLayoutlandmark, textInputLayoutbuilding, textInputLayout;
    EditText etCnic, etCreditLimit;
    RelativeLayout rlName, rlCnic, rlCreditLimit, rladressnew;
    RelativeLayout rladdnumber;
    LinearLayout rl;
    /**
     * cId identifies the customer in every database call, input names the field being edited, and
     * value holds that field's current text as passed in the intent; the Save handler declares its
     * own local value that hides this one.
     */
    private String cId = "", input = "", value = "";
    TextView tvcode, tvshortname;
    ImageView ivflag;
    /**
     * Holds the open country-code picker so currencySelected can dismiss it.
     */
    Dialog curDialog;
    /**
     * Entries for the country-code picker; only the phone modes fill this list from
     * countryCodeList, so in other modes it stays empty.
     */
    private ArrayList<CurrencyModel> list;
    CountryCodePicker countryCodePicker;
    /**
     * Dialling prefix in "+digits" form, built in onCreate and matched against each entry's
     * symbol.
     */
    private String country = "";
    /**
     * Region short name of the chosen code, passed to phoneValidation; Save falls back to "PK"
     * while it is null or empty.
     */
    String shortnames;
    TextView tvSpinner;
    LinearLayout linearCity;
    /**
     * Shared by the city and province pickers; citySelect and provinceSelect dismiss whichever
     * picker was opened last, so they need one of those click handlers to have assigned it first.
     */
    Dialog dialog;
    /**
     * Fallback city names, cleared and rebuilt each time the city picker opens.
     */
    ArrayList<CitiesModel> Citieslist;
    /**
     * Fallback province entries, used only when DashboardActivity.provicelist is empty.
     */
    private ArrayList<CitiesModel> provicelists;
    RelativeLayout rlSpinnerProvince;
    TextView tvSpinnerProvince;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_customer_update);
        // For screen name
        MyApplication.screen = "customer_update";

        // The database helper is kept on MyApplication.DA, and every read and update in this
        // activity and its dialogs goes through that reference.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        Intent intent = getIntent();
        cId = intent.getStringExtra("cId");
        input = intent.getStringExtra("input");
        value = intent.getStringExtra("value");
        String code = intent.getStringExtra("code");
        country = code;
        // Non-digits are stripped and a plus is put back, so "92" or "+92 " both become "+92"; a
        // null or empty code falls back to "+92".
        if (code != null && !code.isEmpty()) {
            country = "+" + country.replaceAll("[^0-9]", "");
        } else {
            country = "+92";
        }
        // A null value becomes empty so the prefill, remove92 and the address parsing below never
        // receive null.
        if (value == null) {
            value = "";
        }
        list = new ArrayList<>();
        Citieslist = new ArrayList<>();
        provicelists = new ArrayList<CitiesModel>();
        ViewUtils.addCity("Punjab", provicelists);
        ViewUtils.addCity("Sindh", provicelists);
        ViewUtils.addCity("Balochistan", provicelists);
        ViewUtils.addCity("Islamabad", provicelists);
        ViewUtils.addCity("Khyber Pakhtunkhwa", provicelists);
        ViewUtils.addCity("Azad Kashmir", provicelists);
        provicelists.add(new CitiesModel("Gilgit Baltistan"));
        rl = findViewById(R.id.rl);
        textInputLayoutbuilding = findViewById(R.id.textInputLayoutbuilding);
        txtinpicode = findViewById(R.id.textInputLayoutpincode);
        txtinstate = findViewById(R.id.textInputLayoutstate);
        txtpincity = findViewById(R.id.textInputLayoutcity);
        textInputLayoutlandmark = findViewById(R.id.textInputLayoutlandmark);
        textInputLayout = findViewById(R.id.textInputLayout);
        rlName = findViewById(R.id.rlName);
        rlCnic = findViewById(R.id.rlCnic);
        rlCreditLimit = findViewById(R.id.rlCreditLimit);
        rladressnew = findViewById(R.id.rladressnew);
        landmark = (EditText) findViewById(R.id.etlandmark);
        building = (EditText) findViewById(R.id.etBuilding);
        pincode = (EditText) findViewById(R.id.etpincode);
        city = (EditText) findViewById(R.id.etcity);
        state = (EditText) findViewById(R.id.etstate);
        rladdnumber = findViewById(R.id.rladdnumber);
        editText1 = findViewById(R.id.editText1);
        etCnic = findViewById(R.id.etCnic);
        etCreditLimit = findViewById(R.id.etCreditLimit);
        tvshortname = (TextView) findViewById(R.id.tvshortname);
        tvcode = (TextView) findViewById(R.id.tvcode);
        ivflag = (ImageView) findViewById(R.id.ivflag);
        countryCodePicker = findViewById(R.id.countryCodePicker);
        ibBack = findViewById(R.id.ibBack);
        tvTop = findViewById(R.id.tvTop);
        editText = findViewById(R.id.editText);
        tvSpinner = findViewById(R.id.tvSpinner);
        btnSave = findViewById(R.id.btnSave);
        linearCity = findViewById(R.id.linearCity);
        rlSpinnerProvince = findViewById(R.id.rlSpinnerProvince);
        tvSpinnerProvince = findViewById(R.id.tvSpinnerProvince);
        // Save removes dashes and later every non-digit from this field, so formatting added while
        // typing never reaches the database.
        etCnic.addTextChangedListener(new FourDigitCardFormatWatcher());

        // Opens the country-code picker; the row is made visible only in the phone modes.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                promptCurrencyDialog();
            }
        });

        // Each branch shows the group for one field, hides the others and prefills it with value;
        // an input that matches no branch keeps the layout's default visibility.
        if (input.equals("name")) {

            rlName.setVisibility(View.VISIBLE);
            editText1.setText(value);
            rladdnumber.setVisibility(View.GONE);
            rlCnic.setVisibility(View.GONE);
            rladressnew.setVisibility(View.GONE);
            editText.setVisibility(View.GONE);

            editText1.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);

            tvTop.setText(R.string.customer_name);
            textInputLayout.setHint(R.string.name);
        } else if (input.equals("cnic")) {

            rlCnic.setVisibility(View.VISIBLE);
            rlName.setVisibility(View.GONE);
            etCnic.setText(value);
            rladdnumber.setVisibility(View.GONE);
            rladressnew.setVisibility(View.GONE);
            editText.setVisibility(View.GONE);

            editText1.setVisibility(View.GONE);
            etCnic.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);


            tvTop.setText(R.string.cnic_number);
            textInputLayout.setHint(R.string.cnic);
        } else if (input.equals("credit_limit")) {

            rlCreditLimit.setVisibility(View.VISIBLE);
            rlCnic.setVisibility(View.GONE);
            rlName.setVisibility(View.GONE);
            etCreditLimit.setText(value);
            rladdnumber.setVisibility(View.GONE);
            rladressnew.setVisibility(View.GONE);
            editText.setVisibility(View.GONE);

            editText1.setVisibility(View.GONE);
            etCreditLimit.setVisibility(View.VISIBLE);
            etCreditLimit.requestFocus();
            etCnic.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);

            tvTop.setText("Credit Limit");
            textInputLayout.setHint("Credit Limit");
        } else if (input.equals("phone") || input.equals("phone2")) {

            // The first entry whose symbol equals the normalized prefix sets the flag, code text
            // and short name, and the loop stops there. An exception while building the list is
            // only logged, which leaves the default flag in place.
            try {
                list = countryCodeList();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSymbol().equals(country)) {
                        ivflag.setImageResource(list.get(i).getCountryFlag());
                        tvcode.setText(list.get(i).getSymbol());
                        country = list.get(i).getSymbol();
                        shortnames = list.get(i).getShortName();
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The code text is set from country even when no entry matched, so Save always has a
            // prefix to read.
            tvcode.setText(country);
            // The stored number goes through remove92 before it is shown, and Save sends the typed
            // number through the same call, so both sides see the same form.
            value = remove92(value);
            editText.setText(value);

            rladdnumber.setVisibility(View.VISIBLE);
            rlName.setVisibility(View.GONE);
            rlCnic.setVisibility(View.GONE);
            rladressnew.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);

            editText1.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);


            tvTop.setText(R.string.customer_mobile_number);
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (input.equals("address")) {

            try {
                // Addresses are stored as JSON with keys flat, landmark, pincode, city and state.
                // All five reads run before any field is filled, so a missing key or non-JSON text
                // fills nothing. The catch then puts the raw value in the province text: a plain
                // "Main Road" shows as the province, and an empty value shows as an empty
                // province.
                JSONObject obj = new JSONObject(value);
                String flat = obj.getString("flat");
                String landmarks = obj.getString("landmark");
                String pincodes = obj.getString("pincode");
                String citi = obj.getString("city");
                String states = obj.getString("state");

                building.setText(flat);
                landmark.setText(landmarks);
                pincode.setText(pincodes);
                // The city appears both in the picker label and in the edit field; Save reads only
                // the label.
                tvSpinner.setText(citi);
                city.setText(citi);
                tvSpinnerProvince.setText(states);

            } catch (JSONException e) {
                tvSpinnerProvince.setText(value);
            }


            rladdnumber.setVisibility(View.GONE);
            rladressnew.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);

            editText1.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);

            tvTop.setText(R.string.customer_address);
        }

        // Only the phone field is watched. Save is dimmed to alpha 50 and disabled when the
        // trimmed text is non-empty but shorter than six characters: "12345" disables it, while
        // "123456" or an empty field enables it, so an empty second phone can still be saved as a
        // removal.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = charSequence.toString().trim();
                if (!s.isEmpty() && s.length() < 6) {
                    btnSave.getBackground().setAlpha(50);
                    btnSave.setEnabled(false);
                } else {
                    btnSave.getBackground().setAlpha(255);
                    btnSave.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Rebuilds the fallback city list on each open. Names from getCitiesModel are sorted with
        // BankModelComparator and copied into Citieslist after it is cleared, so repeated opens do
        // not add duplicates. DashboardActivity.Citylist is used instead whenever it is non-null
        // and non-empty.
        linearCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<BankModel> bankModelArrayList = getCitiesModel();
                Collections.sort(bankModelArrayList, new BankModelComparator());
                Citieslist.clear();

                for (int i = 0; i < bankModelArrayList.size(); i++) {

                    CitiesModel citiesModel = new CitiesModel();
                    citiesModel.setName(bankModelArrayList.get(i).getName());
                    Citieslist.add(citiesModel);
                }

                dialog = new Dialog(CustomerUpdateActivity.this);
                dialog.setContentView(R.layout.dialog_cities);
                RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
                EditText editText = dialog.findViewById(R.id.etSearch);

                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(CustomerUpdateActivity.this, LinearLayoutManager.VERTICAL, false));
                CitiesAdapter adapter;
                if (DashboardActivity.Citylist != null && DashboardActivity.Citylist.size() > 0) {
                    adapter = new CitiesAdapter(DashboardActivity.Citylist, CustomerUpdateActivity.this);
                } else {
                    adapter = new CitiesAdapter(Citieslist, CustomerUpdateActivity.this);
                }
                recyclerView.setAdapter(adapter);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Each keystroke in the search box filters the adapter's list again.
                        adapter.getFilter().filter(charSequence);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                dialog.show();
            }
        });
        // Tapping the city field opens the same picker as the city row.
        city.setOnClickListener(v -> linearCity.performClick());


        // The province picker prefers DashboardActivity.provicelist when it has entries and falls
        // back to the local list; its search box is hidden, so the user has no visible field to
        // filter with.
        rlSpinnerProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog = new Dialog(CustomerUpdateActivity.this);
                dialog.setContentView(R.layout.dialog_province);
                RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
                EditText editText = dialog.findViewById(R.id.etSearch);

                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(CustomerUpdateActivity.this, LinearLayoutManager.VERTICAL, false));
                ProvinceAdater adapter;
                editText.setVisibility(View.GONE);
                if (DashboardActivity.provicelist.size() > 0) {
                    adapter = new ProvinceAdater(DashboardActivity.provicelist, CustomerUpdateActivity.this);
                } else {
                    adapter = new ProvinceAdater(provicelists, CustomerUpdateActivity.this);
                }
                recyclerView.setAdapter(adapter);
                ProvinceAdater finalAdapter = adapter;
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        finalAdapter.getFilter().filter(charSequence);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                dialog.show();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Access levels "r" and "ra" are refused with a toast before any field is read or
                // any update is made.
                String a = getAccessLevel();
                if (a.equals("r") || a.equals("ra")) {
                    Toast.makeText(CustomerUpdateActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {

                    // The prefix is read from tvcode, which currencySelected may have changed
                    // since onCreate; an empty label falls back to "+92".
                    String code = TextHelper.textOf(tvcode);
                    if (code.isEmpty()) {
                        code = "+92";
                    }
                    String phone = remove92(editText.getText().toString().trim());


                    // This local value holds the normalized text to save. It stays empty when a
                    // phone field is blank, which sends control to the branch further down that
                    // reports "Required!" or clears the second phone.
                    String value = "";
                    if (input.equals("name")) {
                        value = androidx.recyclerview.widget.ScreenHelpers.trimmedText(editText1);
                    } else if (input.equals("cnic")) {
                        value = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etCnic);

                        // All dashes are removed before the length check, so "12345-1234567-1"
                        // becomes "1234512345671", 13 characters.
                        if (value.contains("-")) {
                            value = value.replaceAll("-", "");
                        }
                    } else if (input.equals("credit_limit")) {
                        value = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etCreditLimit);
                    } else if (input.equals("phone") || input.equals("phone2")) {
                        if (phone != null && !phone.isEmpty()) {

                            // Joins code and number with a dash, so "+92" and "3001234567" give
                            // "+92-3001234567".
                            value = android.support.v4.media.StringJoins.concat(code, "-", phone);

                            if (shortnames == null || shortnames.isEmpty()) {
                                shortnames = "PK";
                            }

                            // phoneValidation receives the code and number with no dash, as
                            // "+923001234567", together with the region short name. The phone
                            // branches below read MyApplication.isValid and ispossible after this
                            // call on the same click.
                            phoneValidation(code + phone, shortnames);
                        }
                    } else if (input.equals("address")) {

                        // Each part is trimmed before it is put into the object. The object's text
                        // always contains the keys, so it is never empty and an address always
                        // reaches the update further down.
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("flat", building.getText().toString().trim());
                            obj.put("landmark", landmark.getText().toString().trim());
                            obj.put("pincode", pincode.getText().toString().trim());
                            obj.put("city", tvSpinner.getText().toString().trim());
                            obj.put("state", tvSpinnerProvince.getText().toString().trim());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        value = obj.toString();
                    }

                    // Row count returned by the update; any value above zero counts as saved. It
                    // stays 0 when a check below rejects the input.
                    int rw = 0;
                    if (!value.isEmpty()) {
                        if (input.equals("name")) {
                            rw = MyApplication.DA.updateClientName(cId, value);
                        } else if (input.equals("cnic")) {
                            // The length check runs on the dash-free text, so 13 characters are
                            // needed: "12345-123456" leaves 11 and sets the error. Only then is
                            // every non-digit stripped for storage.
                            if (value.length() < 13) {
                                etCnic.setError("Enter 13 digits CNIC number");
                            } else {
                                value = value.replaceAll("[^0-9]", "");
                                rw = MyApplication.DA.updateClientCnic(cId, value);
                            }
                        } else if (input.equals("credit_limit")) {
                            // The current balance decides the path. With a balance of 8000, a
                            // limit of 10000 is written at once, while a limit of 5000 or exactly
                            // 8000 opens confirmationDialog instead.
                            double balance = MyApplication.DA.getTotalBalance(cId);
                            // Every character other than a digit or decimal point is dropped before
                            // parsing, so "5,000" is read as 5000.0.
                            double creditLimit;
                            try {
                                // Anything that still fails to parse, such as "1.2.3", sets an
                                // error on the field and ends the click without writing.
                                creditLimit = Double.parseDouble(value.replaceAll("[^0-9.]", ""));
                            } catch (NumberFormatException e) {
                                etCreditLimit.setError("Enter a valid amount");
                                return;
                            }
                            if (balance < creditLimit) {
                                rw = MyApplication.DA.updateCL(cId, creditLimit);
                            } else {
                                confirmationDialog(balance, creditLimit);
                            }
                        } else if (input.equals("phone")) {
                            // If either flag is false, the save is refused with "Invalid phone!".
                            if (!MyApplication.isValid || !MyApplication.ispossible) {
                                Toast.makeText(CustomerUpdateActivity.this, "Invalid phone!", Toast.LENGTH_SHORT).show();
                            } else {
                                // Both numbers are reduced to digits and dashes before they are
                                // compared, so a stored "92-3001234567" matches the typed
                                // "+92-3001234567" and is refused as a duplicate. The new number
                                // is stored in that same reduced form.
                                String phone2 = MyApplication.DA.getClientPhone2(cId);
                                String replace = value.replaceAll("[^0-9-]", "");
                                if (phone2 != null && !phone2.isEmpty()) {
                                    if (!phone2.replaceAll("[^0-9-]", "").equals(replace)) {
                                        rw = MyApplication.DA.updateClientPhone(cId, value.replaceAll("[^0-9-]", ""));
                                    } else {
                                        Toast.makeText(CustomerUpdateActivity.this, "Phone number can't be same!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    rw = MyApplication.DA.updateClientPhone(cId, value.replaceAll("[^0-9-]", ""));
                                }
                            }
                        } else if (input.equals("phone2")) {
                            // When ViewUtils.isBlank reports the field blank, the second number is
                            // written as null with no phone check.
                            if (ViewUtils.isBlank(editText)) {
                                rw = MyApplication.DA.updateClientPhone2(cId, null);
                            } else {
                                if (!MyApplication.isValid || !MyApplication.ispossible) {
                                    Toast.makeText(CustomerUpdateActivity.this, "Invalid phone!", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Mirrors the primary-phone branch: the new second number is
                                    // compared with the primary number in the same
                                    // digits-and-dashes form and refused if they match.
                                    String clientPhone = MyApplication.DA.getClientPhone(cId);
                                    String replace = value.replaceAll("[^0-9-]", "");
                                    if (clientPhone != null && !clientPhone.isEmpty()) {
                                        if (!clientPhone.replaceAll("[^0-9-]", "").equals(replace)) {
                                            rw = MyApplication.DA.updateClientPhone2(cId, value.replaceAll("[^0-9-]", ""));
                                        } else {
                                            Toast.makeText(CustomerUpdateActivity.this, "Phone number can't be same!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        rw = MyApplication.DA.updateClientPhone2(cId, value.replaceAll("[^0-9-]", ""));
                                    }
                                }
                            }
                        } else if (input.equals("address")) {

                            // The address JSON built above is written unchanged.
                            rw = MyApplication.DA.updateClientAddress(cId, value);
                        }
                        if (rw > 0) {
                            // getCurrentFocus can be null, in which case requireNonNull throws
                            // NullPointerException; the catch only logs it, so the save still
                            // finishes.
                            try {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }

                            // The activity time is recorded and this customer is passed to
                            // sendSingleClientToFirebase only after the local update has reported
                            // a changed row.
                            SharedPreferenceClass.setValue("device_activity_date", current_date_time());
                            sendSingleClientToFirebase(MyApplication.DA, cId);
                            Toast.makeText(CustomerUpdateActivity.this, "Changes Saved!", Toast.LENGTH_SHORT).show();

                            finish();
                        } else {
                            Toast.makeText(CustomerUpdateActivity.this, "Changes not saved!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // An empty value marks the field for name, CNIC and credit limit with
                        // "Required!".
                        if (input.equals("name")) {
                            editText1.setError("Required!");
                        } else if (input.equals("cnic")) {
                            etCnic.setError("Required!");
                        } else if (input.equals("credit_limit")) {
                            etCreditLimit.setError("Required!");
                        } else if (input.equals("phone2")) {
                            // An empty second phone means removing it: null is written, and
                            // success follows the same keyboard, timestamp, sync and finish steps
                            // as a normal save.
                            int res = MyApplication.DA.updateClientPhone2(cId, null);
                            if (res > 0) {
                                try {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }

                                SharedPreferenceClass.setValue("device_activity_date", current_date_time());
                                sendSingleClientToFirebase(MyApplication.DA, cId);
                                Toast.makeText(CustomerUpdateActivity.this, "Changes Saved!", Toast.LENGTH_SHORT).show();

                                finish();
                            } else {
                                Toast.makeText(CustomerUpdateActivity.this, "Changes not saved!", Toast.LENGTH_SHORT).show();
                            }
                        } else if (input.contains("phone")) {
                            editText.setError("Required!");
                        }
                    }
                }
            }
        });


        // A banner ad is loaded only when checkAdsCriteria allows it, after all listeners are in
        // place.
        if (checkAdsCriteria()) {
            ViewGroup adContainer = findViewById(R.id.adContainer);
            ViewGroup adWidth = findViewById(R.id.adWidth);
            AdManager.loadBannerAd(this, adContainer, getString(R.string.profile_banner_ad), adWidth);
        }
    }

    /**
     * Asks before saving a credit limit that is not above the balance. Both amounts use US
     * grouping after MyApplication.currencySymbol, so 12500.5 shows as "12,500.5". Yes writes the
     * limit and, when a row changed, repeats the keyboard, timestamp, sync and finish steps of
     * Save. No is handed to DialogClickListener.
     */
    private void confirmationDialog(double balance, double creditLimit) {

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);

        tvMsg.setText("Customer balance " + MyApplication.currencySymbol + NumberFormat.getInstance(Locale.US).format(balance) + " is already greter than " + MyApplication.currencySymbol + NumberFormat.getInstance(Locale.US).format(creditLimit) + " credit limit.\nAre you sure you want to continue?");

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int rw = MyApplication.DA.updateCL(cId, creditLimit);

                if (rw > 0) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    SharedPreferenceClass.setValue("device_activity_date", current_date_time());
                    sendSingleClientToFirebase(MyApplication.DA, cId);

                    Toast.makeText(CustomerUpdateActivity.this, "Changes Saved!", Toast.LENGTH_SHORT).show();
                    // The dialog is dismissed before finish so it is not left attached to the
                    // closing activity.
                    dialog.dismiss();
                    finish();
                } else {
                    Toast.makeText(CustomerUpdateActivity.this, "Changes not saved!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        });
        btnNO.setOnClickListener(new DialogClickListener(dialog, 7));
        Window window = dialog.getWindow();
        // Fails at once if the dialog has no window, before the window is passed to
        // showWithBackground.
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }

    /**
     * Static helper that dismisses the dialog it is given.
     */
    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Builds the full-screen country-code picker over list, which holds entries only in the phone
     * modes. Typed text filters the adapter, and the dialog's back button closes it without
     * changing the code; currencySelected closes it after a choice.
     */
    private void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_country_code);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        ImageButton ibBack = curDialog.findViewById(R.id.ibBack);

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                curDialog.dismiss();
            }
        });
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CoutryCodeadapter Coutryadapter = new CoutryCodeadapter(this, list);
        recyclerView.setAdapter(Coutryadapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Coutryadapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The window fills the screen in both directions and gets its background color before show
        // is called.
        curDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(curDialog.getWindow(), 0);
        curDialog.show();
    }

    /**
     * Closes the city picker if it is still open, puts the name in both the edit field and the
     * label that Save reads, and moves the cursor to the end of the name. It needs dialog to have
     * been assigned by a picker click first.
     */
    public void citySelect(String mcity) {

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        city.setText(mcity);
        tvSpinner.setText(mcity);
        city.setSelection(mcity.length());
    }


    public void provinceSelect(String mcity) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Save stores this label as the "state" part of the address.
        tvSpinnerProvince.setText(mcity);

    }

    /**
     * Applies a picker choice: the short name is shown in brackets, as "(PK) ", the code text that
     * Save reads is replaced, the flag changes, and shortnames is updated for phoneValidation. It
     * then dismisses curDialog, so promptCurrencyDialog must have run first.
     */
    public void currencySelected(String name, String code, String shortname, int flage) {
        tvshortname.setText("(" + shortname + ") ");
        tvcode.setText(code);
        ivflag.setImageResource(flage);
        shortnames = shortname;
        curDialog.dismiss();
    }

    // Ordering of BankModelComparator: bank names, case ignored.
    static final class BankListSorter {
        /**
         * Both names are lowercased before comparing, so "apple" sorts before "Banana", although a
         * plain compareTo would put "Banana" first because uppercase letters have lower character
         * codes.
         */
        static int compareByName(BankModel a, BankModel b) { return a.getName().toLowerCase().compareTo(b.getName().toLowerCase()); }
    }
}
