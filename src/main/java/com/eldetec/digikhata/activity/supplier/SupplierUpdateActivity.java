/*
 * Edits one field of a supplier record and saves it through the shared database helper. The
 * "input" extra picks the field: name, cnic, phone, phone2 or address. "cId" names the record and
 * "value" carries its current text. onCreate shows only that field's widgets, pre-fills them, and
 * wires three pickers: country code, city and province. Each picker is a dialog whose choice comes
 * back through citySelect, provinceSelect or currencySelected, which fill the form and close the
 * dialog. The save handler checks access, builds one string from the form, validates it per field
 * and writes it. After a positive write it stamps the activity time, sends the client onward and
 * closes.
 */
package com.eldetec.digikhata.activity.supplier;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.FourDigitCardFormatWatcher;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierUpdateActivity extends ParentClass {

    /**
     * editText holds the phone number without its country code and editText1 holds the name. The
     * address is saved from building, landmark, pincode and the two spinner labels; the city box
     * mirrors the city label and state is not read on save.
     */
    EditText editText, editText1, building, landmark, pincode, city, state;
    RelativeLayout rladdnumber, rlName, rlCnic, rladressnew;
    Button btnSave;
    TextView tvTop, tvshortname, tvcode;
    ImageButton ibBack;
    ImageView ivflag;
    /**
     * Set from the intent extras in onCreate. input decides which widgets show and which update
     * call the save button makes.
     */
    private String cId = "", input = "", value = "";
    /**
     * Short country name for the chosen dial code, passed to phoneValidation. The save handler
     * falls back to "PK" when it is still null or empty.
     */
    String shortnames;
    TextInputLayout textInputLayout, textInputLayoutlandmark, textInputLayoutbuilding, txtinpicode, txtinstate, txtpincity;
    /**
     * Dial code normalised in onCreate to "+" followed by its digits, for example "(+44)" becomes
     * "+44". It defaults to "+92" when the extra is absent or empty.
     */
    private String country = "";
    /**
     * curDialog is the country-code picker. dialog holds whichever city or province picker was
     * opened last, so the select callbacks know which one to dismiss.
     */
    Dialog curDialog;
    Dialog dialog;
    /**
     * Rebuilt from getCitiesModel each time the city picker opens. It is used only when
     * DashboardActivity.Citylist is null or empty.
     */
    ArrayList<CitiesModel> Citieslist;
    /**
     * Seven fixed provinces added in onCreate, used only when DashboardActivity.provicelist is
     * empty.
     */
    private ArrayList<CitiesModel> provicelists;
    /**
     * Country codes for the picker. It is filled only in phone modes; otherwise it stays empty,
     * and the row that opens the picker is hidden.
     */
    private ArrayList<CurrencyModel> list;
    RelativeLayout rlSpinner;
    TextView tvSpinner;

    /**
     * Tapping this row opens the country-code picker. It is visible only in the phone modes.
     */
    LinearLayout rl;
    EditText etCnic;
    RelativeLayout rlSpinnerProvince;
    TextView tvSpinnerProvince;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_supplier_update);


        MyApplication.screen = "supplier_update";

        // The save handler makes every read and write through MyApplication.DA, so it is set here
        // before any listener can run.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        Intent intent = getIntent();
        cId = intent.getStringExtra("cId");
        input = intent.getStringExtra("input");
        value = intent.getStringExtra("value");
        country = intent.getStringExtra("code");

        // Non-digits are stripped and a single "+" is added back, so "92", "+92" and "92-" all
        // become "+92". A code with no digits at all ends up as a lone "+".
        if (country != null && !country.equals("") && !country.isEmpty()) {
            country = country.replaceAll("[^0-9]", "");
            country = "+" + country;

        } else {
            country = "+92";
        }
        list = new ArrayList<>();

        textInputLayoutbuilding = findViewById(R.id.textInputLayoutbuilding);
        txtinpicode = findViewById(R.id.textInputLayoutpincode);
        txtinstate = findViewById(R.id.textInputLayoutstate);
        txtpincity = findViewById(R.id.textInputLayoutcity);
        textInputLayoutlandmark = findViewById(R.id.textInputLayoutlandmark);
        textInputLayout = findViewById(R.id.textInputLayout);
        rladressnew = findViewById(R.id.rladressnew);
        landmark = findViewById(R.id.etlandmark);
        building = findViewById(R.id.etBuilding);
        pincode = findViewById(R.id.etpincode);
        city = findViewById(R.id.etcity);
        state = findViewById(R.id.etstate);

        rlName = findViewById(R.id.rlName);
        rlCnic = findViewById(R.id.rlCnic);
        etCnic = findViewById(R.id.etCnic);

        rladdnumber = findViewById(R.id.rladdnumber);
        rl = findViewById(R.id.rl);

        editText1 = findViewById(R.id.editText1);
        tvshortname = findViewById(R.id.tvshortname);
        tvcode = findViewById(R.id.tvcode);
        ivflag = findViewById(R.id.ivflag);
        ibBack = findViewById(R.id.ibBack);
        tvTop = findViewById(R.id.tvTop);
        editText = findViewById(R.id.editText);
        btnSave = findViewById(R.id.btnSave);
        rlSpinner = findViewById(R.id.rlSpinner);
        tvSpinner = findViewById(R.id.tvSpinner);
        rlSpinnerProvince = findViewById(R.id.rlSpinnerProvince);
        tvSpinnerProvince = findViewById(R.id.tvSpinnerProvince);
        Citieslist = new ArrayList<>();

        provicelists = new ArrayList<>();

        // Local fallback list of provinces, shown by the province picker when the dashboard's
        // shared list is empty.
        com.eldetec.digikhata.activity.StaffBook.FormUtils.addCity("Punjab", provicelists);
        com.eldetec.digikhata.activity.StaffBook.FormUtils.addCity("Sindh", provicelists);
        com.eldetec.digikhata.activity.StaffBook.FormUtils.addCity("Balochistan", provicelists);
        com.eldetec.digikhata.activity.StaffBook.FormUtils.addCity("Islamabad", provicelists);
        com.eldetec.digikhata.activity.StaffBook.FormUtils.addCity("Khyber Pakhtunkhwa", provicelists);
        com.eldetec.digikhata.activity.StaffBook.FormUtils.addCity("Azad Kashmir", provicelists);
        com.eldetec.digikhata.activity.StaffBook.FormUtils.addCity("Gilgit Baltistan", provicelists);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                promptCurrencyDialog();
            }
        });


        // Each mode branch hides the other groups, shows its own input and sets the title. An
        // input value outside these five leaves the layout's default visibility, and save only
        // shows no error.
        if (input.equals("name")) {
            editText1.setText(value);
            rladdnumber.setVisibility(View.GONE);
            rlCnic.setVisibility(View.GONE);
            rladressnew.setVisibility(View.GONE);
            editText.setVisibility(View.GONE);
            editText1.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);
            rlName.setVisibility(View.VISIBLE);
            textInputLayout.setHint(R.string.name);
            tvTop.setText(R.string.supplier_name);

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
            // The cnic mode reuses the same shared TextInputLayout as the name mode and only
            // changes its hint.
            textInputLayout.setHint(R.string.cnic);

        } else if (input.equals("phone") || input.equals("phone2")) {
            // Finds the first country entry whose symbol equals the normalised code and copies its
            // flag, symbol and short name, stopping at that match. If the lookup throws, the error
            // is logged and the plain code is still shown by the setText below.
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
            } catch (Exception w) {
                w.printStackTrace();

            }
            tvcode.setText(country);
            // The stored number goes through remove92, the same helper the save handler applies to
            // the typed text, so the shown and saved numbers are handled alike.
            value = remove92(value);
            editText.setText(value);

            rladdnumber.setVisibility(View.VISIBLE);
            rladressnew.setVisibility(View.GONE);
            rlName.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
            editText1.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            tvTop.setText(R.string.supplier_mobile_number);

        } else if (input.equals("address")) {

            try {
                // Reads the same five keys that save writes: flat, landmark, pincode, city and
                // state. Every getString runs before any setText, so one missing key leaves all
                // fields blank and the raw value goes to the catch block.
                JSONObject jsonObject = new JSONObject(value);
                String building1 = jsonObject.getString("flat");
                String landmark1 = jsonObject.getString("landmark");
                String pincode1 = jsonObject.getString("pincode");
                String city1 = jsonObject.getString("city");
                String state1 = jsonObject.getString("state");
                building.setText(building1);
                landmark.setText(landmark1);
                pincode.setText(pincode1);
                tvSpinner.setText(city1);
                city.setText(city1);
                tvSpinnerProvince.setText(state1);

            } catch (JSONException e) {
                // Not a JSON address: show the raw value as the province
                tvSpinnerProvince.setText(value);

            }

            rlName.setVisibility(View.GONE);
            editText.setVisibility(View.GONE);
            editText1.setVisibility(View.GONE);

            rl.setVisibility(View.GONE);
            rladdnumber.setVisibility(View.GONE);
            rladressnew.setVisibility(View.VISIBLE);
            tvTop.setText(R.string.supplier_address);
            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        }


        // Non-empty text shorter than 6 characters disables save and dims it to alpha 50; for
        // example "12345" disables it and "123456" enables it. Empty text keeps save enabled so
        // phone2 can be cleared. The watcher is added after the prefill above, so that setText
        // does not change the button's state.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString().trim();
                if (!value.isEmpty()) {
                    if (value.length() < 6) {
                        btnSave.getBackground().setAlpha(50);
                        btnSave.setEnabled(false);
                    } else {
                        btnSave.getBackground().setAlpha(255);
                        btnSave.setEnabled(true);
                    }
                } else {
                    btnSave.getBackground().setAlpha(255);
                    btnSave.setEnabled(true);


                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // etCnic is formatted as the user types. The save handler strips any "-" before checking
        // the length.
        etCnic.addTextChangedListener(new FourDigitCardFormatWatcher());

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Builds a name-only city list, sorted without regard to case; for example "lahore" and
        // "Karachi" sort as Karachi, lahore. The adapter uses DashboardActivity.Citylist instead
        // when that list is non-null and non-empty.
        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<BankModel> bankModel = getCitiesModel();
                Collections.sort(bankModel, new Comparator<BankModel>() {
                    @Override
                    public int compare(BankModel site, BankModel site2) {

                        return site.getName().toLowerCase().compareTo(site2.getName().toLowerCase());

                    }
                });
                // Cleared first so that opening the picker again does not add the same cities
                // twice.
                Citieslist.clear();
                for (int i = 0; i < bankModel.size(); i++) {
                    CitiesModel citiesModel = new CitiesModel();
                    citiesModel.setName(bankModel.get(i).getName());
                    Citieslist.add(citiesModel);
                }

                // Stored in the dialog field so citySelect can dismiss it after a city is picked.
                dialog = new Dialog(SupplierUpdateActivity.this);
                dialog.setContentView(R.layout.dialog_cities);
                RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
                EditText searchView = dialog.findViewById(R.id.etSearch);
                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(SupplierUpdateActivity.this, LinearLayoutManager.VERTICAL, false));
                CitiesAdapter citiesAdapter;
                if (DashboardActivity.Citylist != null && DashboardActivity.Citylist.size() > 0) {
                    citiesAdapter = new CitiesAdapter(DashboardActivity.Citylist, SupplierUpdateActivity.this);
                } else {
                    citiesAdapter = new CitiesAdapter(Citieslist, SupplierUpdateActivity.this);
                }
                recyclerView.setAdapter(citiesAdapter);

                // Each keystroke in the search box runs the adapter's filter on the typed text.
                searchView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        citiesAdapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                dialog.show();

            }
        });
        // Tapping the city box opens the same picker as the spinner row.
        city.setOnClickListener(v -> rlSpinner.performClick());

        // Province picker with its search box hidden. The list comes from the dashboard when that
        // list is non-empty, or else from the seven local provinces.
        rlSpinnerProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(SupplierUpdateActivity.this);
                dialog.setContentView(R.layout.dialog_province);
                RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
                EditText searchView = dialog.findViewById(R.id.etSearch);
                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(SupplierUpdateActivity.this, LinearLayoutManager.VERTICAL, false));
                searchView.setVisibility(View.GONE);
                ProvinceAdater citiesAdapter;
                if (DashboardActivity.provicelist.size() > 0) {
                    citiesAdapter = new ProvinceAdater(DashboardActivity.provicelist, SupplierUpdateActivity.this);
                } else {
                    citiesAdapter = new ProvinceAdater(provicelists, SupplierUpdateActivity.this);
                }
                recyclerView.setAdapter(citiesAdapter);

                searchView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        citiesAdapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                dialog.show();

            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Access levels "r" and "ra" stop the save before anything is read from the form.
                String accessLevel = getAccessLevel();
                if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                    Toast.makeText(SupplierUpdateActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // An empty code label falls back to "+92" so the phone string always has a prefix.
                String input_code = ViewUtils.getTrimmedText(tvcode);
                if (input_code.isEmpty()) input_code = "+92";

                // Computed in every mode but used only in the phone branches.
                final String input_phone = remove92(editText.getText().toString().trim());

                String cell1 = "";

                if (input.equals("name")) {
                    cell1 = editText1.getText().toString().trim();
                } else if (input.equals("cnic")) {
                    cell1 = etCnic.getText().toString().trim();
                    // Dashes are removed so the length check counts characters without separators,
                    // for example "1234-5678-9012-3" becomes "1234567890123" (13).
                    if (cell1.contains("-")) {
                        cell1 = cell1.replaceAll("-", "");
                    }
                } else if (input.equals("phone") || input.equals("phone2")) {
                    // Joins the parts as "code-number", for example "+92" and "3001234567" give
                    // "+92-3001234567". phoneValidation gets them joined without the dash. The
                    // save step below reads MyApplication.isValid and ispossible as its verdict.
                    if (input_phone != null && !input_phone.isEmpty()) {
                        cell1 = input_code + "-" + input_phone;
                        if (shortnames == null || shortnames.isEmpty())
                            shortnames = "PK";
                        phoneValidation(input_code + input_phone, shortnames);

                    } else {
                        cell1 = "";
                    }
                } else if (input.equals("address")) {
                    // City and state come from the spinner labels, not the edit boxes. Because the
                    // JSON text always has braces, cell1 is never empty in address mode, so the
                    // write always runs.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("flat", building.getText().toString().trim());
                        jsonObject.put("landmark", landmark.getText().toString().trim());
                        jsonObject.put("pincode", pincode.getText().toString().trim());
                        jsonObject.put("city", tvSpinner.getText().toString().trim());
                        jsonObject.put("state", tvSpinnerProvince.getText().toString().trim());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    cell1 = jsonObject.toString();
                }

                // Proceeds when there is a value, or when phone2's box is blank so the second
                // number can be cleared.
                if (!cell1.isEmpty() || (input.equals("phone2") && com.eldetec.digikhata.activity.StaffBook.FormUtils.isBlank(editText))) {
                    int n;
                    if (input.equals("name")) {

                        n = MyApplication.DA.updateClientName(cId, cell1);
                    } else if (input.equals("cnic")) {
                        // Fewer than 13 characters after dash removal is rejected with an inline
                        // error. Any remaining non-digits are stripped only when the value is
                        // written.
                        if (cell1.length() < 13) {
                            etCnic.setError("Enter 13 digits CNIC number");
                            Toast.makeText(SupplierUpdateActivity.this, "Changes not saved!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        n = MyApplication.DA.updateClientCnic(cId, cell1.replaceAll("[^0-9]", ""));


                    } else if (input.equals("phone")) {
                        if (!MyApplication.isValid || !MyApplication.ispossible) {
                            Toast.makeText(SupplierUpdateActivity.this, "Invalid Number", Toast.LENGTH_SHORT).show();
                            Toast.makeText(SupplierUpdateActivity.this, "Changes not saved!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Rejects a number equal to the other stored phone, comparing both with
                        // only digits and dashes kept. For example "+92-300 1234567" and
                        // "+92-3001234567" both reduce to "92-3001234567". The stored value also
                        // loses its "+".
                        String ph2 = MyApplication.DA.getClientPhone2(cId);
                        String ph = cell1.replaceAll("[^0-9-]", "");
                        if (ph2 != null && !ph2.isEmpty()) {
                            if (ph2.replaceAll("[^0-9-]", "").equals(ph)) {
                                Toast.makeText(SupplierUpdateActivity.this, "Phone number can't be same!", Toast.LENGTH_SHORT).show();
                                Toast.makeText(SupplierUpdateActivity.this, "Changes not saved!", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                n = MyApplication.DA.updateClientPhone(cId, cell1.replaceAll("[^0-9-]", ""));
                            }
                        } else {
                            n = MyApplication.DA.updateClientPhone(cId, cell1.replaceAll("[^0-9-]", ""));
                        }
                    } else if (input.equals("phone2")) {
                        // A blank box writes null to clear the second phone. That path skips
                        // validation and the duplicate check.
                        if (com.eldetec.digikhata.activity.StaffBook.FormUtils.isBlank(editText)) {
                            n = MyApplication.DA.updateClientPhone2(cId, null);
                        } else {
                            if (!MyApplication.isValid || !MyApplication.ispossible) {
                                Toast.makeText(SupplierUpdateActivity.this, "Invalid phone!", Toast.LENGTH_SHORT).show();
                                Toast.makeText(SupplierUpdateActivity.this, "Changes not saved!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String ph1 = MyApplication.DA.getClientPhone(cId);
                            String ph = cell1.replaceAll("[^0-9-]", "");
                            if (ph1 != null && !ph1.isEmpty()) {
                                if (ph1.replaceAll("[^0-9-]", "").equals(ph)) {
                                    Toast.makeText(SupplierUpdateActivity.this, "Phone number can't be same!", Toast.LENGTH_SHORT).show();
                                    Toast.makeText(SupplierUpdateActivity.this, "Changes not saved!", Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    n = MyApplication.DA.updateClientPhone2(cId, cell1.replaceAll("[^0-9-]", ""));
                                }
                            } else {
                                n = MyApplication.DA.updateClientPhone2(cId, cell1.replaceAll("[^0-9-]", ""));
                            }
                        }
                    } else if (input.equals("address")) {
                        n = MyApplication.DA.updateClientAddress(cId, cell1);
                    } else {
                        n = -1;
                    }


                    // Only a positive return from the update call counts as saved; zero or less
                    // leaves the screen open with a "not saved" toast.
                    if (n > 0) {
                        try {
                            // Hiding the keyboard needs a focused view. With none focused,
                            // requireNonNull throws, the exception is caught and logged, and the
                            // save still completes.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            Objects.requireNonNull(imm).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        // The activity time is recorded and the client is sent out before finish,
                        // so both happen while this activity is still alive.
                        SharedPreferenceClass.setValue("device_activity_date", current_date_time());
                        sendSingleClientToFirebase(MyApplication.DA, cId);

                        Toast.makeText(SupplierUpdateActivity.this, "Changes Saved!", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(SupplierUpdateActivity.this, "Changes not saved!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Empty-value errors for the remaining modes. Address never reaches here
                    // because its JSON is never empty.
                    if (input.equals("name")) {
                        editText1.setError("Required!");
                    } else if (input.equals("cnic")) {
                        etCnic.setError("Required!");
                    } else if (input.contains("phone")) {
                        editText.setError("Required!");
                    }
                }
            }
        });

        // The banner ad loads only when checkAdsCriteria allows it; otherwise the ad container is
        // left as laid out.
        if (checkAdsCriteria()) {
            ViewGroup adContainer = findViewById(R.id.adContainer);
            ViewGroup adWidth = findViewById(R.id.adWidth);
            AdManager.loadBannerAd(this, adContainer, getString(R.string.profile_banner_ad), adWidth);
        }
    }

    /**
     * Opens a full-screen picker over the country list, with a search box that filters the adapter
     * and a back button that only dismisses. A pick reaches currencySelected, which closes
     * curDialog.
     */
    private void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_country_code);

        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        ImageButton ibBack = curDialog.findViewById(R.id.ibBack);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curDialog.dismiss();
            }
        });

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        CoutryCodeadapter codeadapter = new CoutryCodeadapter(this, list);
        recyclerView.setAdapter(codeadapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                codeadapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Matches the window to the screen in both directions and clears its background so the
        // dialog layout's own background shows.
        Window window = curDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        curDialog.show();
    }

    /**
     * Closes the city picker and writes the name to both the city box and the spinner label, which
     * is what save reads. The cursor moves to the end of the text. dialog must already be set by
     * opening a picker.
     */
    public void citySelect(String selected) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        city.setText(selected);
        tvSpinner.setText(selected);

        city.setSelection(selected.length());

    }

    /**
     * Closes the province picker and puts the choice in the label that save reads as "state".
     */
    public void provinceSelect(String selected) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        tvSpinnerProvince.setText(selected);

    }

    /**
     * Updates the code label, flag and short name, shown as "(PK) " for "PK". It keeps the short
     * name for phoneValidation on save, then closes the country-code dialog.
     */
    public void currencySelected(String currency, String code, String shortname, int countryFlag) {
        tvshortname.setText("(" + shortname + ") ");
        tvcode.setText(code);
        ivflag.setImageResource(countryFlag);
        shortnames = shortname;
        curDialog.dismiss();
    }
}
