/*
 * Runs a survey in a bottom sheet that collects owner name, business name, business type, business
 * category and address, one step at a time. The single btnSave listener advances the steps, and
 * the flags bOwner, bNameBool, bType, bCategory and bAddress record which steps are done so that
 * later presses skip them. onCreateView binds the views, prefills earlier answers for bId into the
 * static preType and preCat fields of BusinessProfileActivity, and wires tiles that record a code
 * and then press btnSave themselves. Each step calls an insert method on MyApplication.DA and,
 * where ids allow, mirrors the answer under the Firebase Users node. For the address step,
 * getSurveyDeviceLocation takes one fused fix, fetchAddressFromLatLng passes it to
 * CardAddressIntentService, and AddressResultReceiver writes the reply into the form.
 */
package com.eldetec.digikhata.bottomSheets;

import static com.eldetec.digikhata.activity.wallet.WalletViewHelpers.setDetailsSheetBackground;
import static com.eldetec.digikhata.activity.wallet.WalletViewHelpers.setDetailsSheetBackgroundColor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessProfileActivity;
import com.eldetec.digikhata.activity.inventory.ModelSortComparator;
import com.eldetec.digikhata.activity.referrals.adapter.bankNamesAdapter;
import com.eldetec.digikhata.model.BankModel;
import com.eldetec.digikhata.service.CardAddressIntentService;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.ProgressBarAnimation;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

/**
 * Bottom-sheet fragment whose stored context is cast to both ParentClass and Activity. Every host
 * must therefore be an Activity that extends ParentClass; otherwise the casts in onCreateView, the
 * Save steps and the location code throw ClassCastException.
 */
public class BDetailsBottomSheet extends BottomSheetDialogFragment {
    LinearLayout linearBName;
    LinearLayout linearMain;
    LinearLayout linearNoPermission;
    EditText etName, etOwnerName;
    LinearLayout linearOwner;
    TextView tvProgress;
    LinearLayout linearProgressLocation;
    Button openSetting;
    RelativeLayout rlProgress;
    LinearProgressIndicator linearProgressIndicator;
    /**
     * True for lookups started by btnGoogle or by a finished category step. It shows the
     * linearProgress indicator and locks the address fields once a result arrives. False means the
     * ivGetLocation icon started the lookup: pLocation spins instead and the fields stay editable.
     */
    private boolean fromGoogle = false;
    /**
     * Set when a geocoded city is written to tvSpinner. The next spinner selection callback then
     * leaves the label and selectedCity alone and clears this flag, so only one callback is
     * skipped.
     */
    private boolean cityFromGoogle = false;
    private EditText tvLocation, etCity;
    private LinearLayout rlLocation;
    private RelativeLayout linearFrom;
    LinearLayout rlSurvey;
    private Button btnGoogle, btnManual;
    private ProgressBar progressBar;
    private ProgressBar pLocation;
    /**
     * Created lazily by the first lookup that reaches the location request and reused afterwards.
     * fetchAddressFromLatLng passes it to the service. It is assigned before updates are
     * requested, so it is non-null by the time a fix arrives.
     */
    private ResultReceiver resultReceiver;
    private Button btnSave;
    private LinearLayout rlThanks;
    private TextView tvEdit;
    /**
     * Owner step done. It starts false in every instance, so each sheet begins at the owner step
     * whatever the constructor flags say.
     */
    private boolean bOwner;
    /**
     * Business name step done. It becomes true only after insertBusiness returns something other
     * than -1.
     */
    private boolean bNameBool = false;

    /**
     * Coordinates of the most recent fix taken by the location callback; 0.0 until a fix arrives.
     */
    private double lat = 0.0;
    private double lng = 0.0;

    /**
     * Type code chosen by the tiles: "1" distributor, "2" manufacturer, "3" wholesale, "4" retail,
     * "5" services, "6" other with typed text. It is null until a tile is tapped or a stored "6"
     * is loaded.
     */
    private String selectedType = null;
    /**
     * Category code from "101" (grocery) to "110" (other with typed text), following the tile
     * listeners below. It is null until a tile is tapped or a stored "110" is loaded.
     */
    private String selectedCat = null;
    /**
     * City taken from the spinner or from the third part of a geocode reply. An empty string means
     * no city is chosen, which blocks the address step and shows an error on tvSpinner.
     */
    private String selectedCity = "";

    private LinearLayout linearProgress;
    private RelativeLayout rlSpinner;
    private TextView tvSpinner;
    private TextInputLayout layout_etLocation;
    private TextInputLayout layout_etCity;
    /**
     * Whether the type, category and address steps are already done. They start from the
     * constructor and each turns true when its step's insert returns a positive value, so btnSave
     * moves past finished steps.
     */
    private boolean bType;
    private boolean bCategory;
    private boolean bAddress;
    String add = "";
    String city = "";
    /**
     * Local id of the business that the stored survey is read for and written to. After the
     * business name step inserts a new business, it is replaced by that new id as a string, so
     * later type, category and address inserts attach to the new row.
     */
    private String bId;
    /**
     * Firebase-side business key. It is replaced by the key made in the name step. The type and
     * category Firebase updates run only while it is non-null and non-empty.
     */
    private String bFbId;
    private boolean feedback;
    String owner_name;
    String bNameAlready;
    /**
     * Starts as "new"; the name step logs the first_business event while it still equals "new".
     */
    private String userType = "new";
    private Context context;
    private String language;
    /**
     * Starts empty. The name step saves it to preferences and to Firebase, and logs a female_users
     * event when it equals "female".
     */
    private String gender = "";

    /**
     * Stores the host context, the three step-done flags, both business ids and the feedback flag.
     * It also reads the saved language preference, with an empty default. Steps passed as true are
     * skipped when btnSave reaches them.
     */
    public BDetailsBottomSheet(final Context context, boolean bType, boolean bCategory, boolean bAddress, String bId, String bFbId, boolean feedback) {
        this.context = context;
        this.bType = bType;
        this.bCategory = bCategory;
        this.bAddress = bAddress;
        this.bId = bId;
        this.bFbId = bFbId;
        this.feedback = feedback;
        language = SharedPreferenceClass.getValue("language", "");
    }

    /**
     * Orders two BankModel values by name, ignoring case by lowercasing both names. For example,
     * "abc" sorts before "Bcd" because "abc" < "bcd". A null name throws NullPointerException.
     */
    public static int compareByName(BankModel o1, BankModel o2) {
        return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
    }

    /**
     * Inflates the survey layout, prefills stored answers, and attaches every listener. Nothing is
     * saved here. Saving happens only when btnSave's listener runs, either from a direct press or
     * through the performClick calls made by the tiles, rlProgress and the yes/no buttons. It also
     * postpones the next survey prompt by a day whenever the view is built.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_business_survey, container, false);
        TextView tvTop = view.findViewById(R.id.tvTop);
        rlThanks = view.findViewById(R.id.rlThanks);
        tvLocation = view.findViewById(R.id.etLocation);
        layout_etLocation = view.findViewById(R.id.layout_etLocation);

        ImageView ivGetLocation = view.findViewById(R.id.tvGetLocation);
        pLocation = view.findViewById(R.id.pLocation);
        etCity = view.findViewById(R.id.etCity);
        tvEdit = view.findViewById(R.id.tvEdit);
        rlLocation = view.findViewById(R.id.linearAddress);
        linearNoPermission = view.findViewById(R.id.linearNoPermission);

        rlProgress = view.findViewById(R.id.rlProgress);

        etName = view.findViewById(R.id.eName);
        etOwnerName = view.findViewById(R.id.etOwnerName);
        linearOwner = view.findViewById(R.id.linearOwner);
        tvProgress = view.findViewById(R.id.tvProgress);
        linearProgressLocation = view.findViewById(R.id.linearProgressLocation);
        linearBName = view.findViewById(R.id.linearBName);
        openSetting = view.findViewById(R.id.openSetting);

        layout_etLocation = view.findViewById(R.id.layout_etLocation);

        layout_etCity = view.findViewById(R.id.layout_etCity);
        EditText etOtherType = view.findViewById(R.id.etOtherType);
        EditText etOtherCat = view.findViewById(R.id.etOtherCat);
        TextInputLayout layout_etOtherType = view.findViewById(R.id.layout_etOtherType);
        TextInputLayout layout_etOtherCat = view.findViewById(R.id.layout_etOtherCat);

        LinearLayout linearRetail = view.findViewById(R.id.linearRetail);
        LinearLayout linearWhole = view.findViewById(R.id.linearWhole);
        LinearLayout linearDistributor = view.findViewById(R.id.linearDistributor);
        LinearLayout linearManufacturer = view.findViewById(R.id.linearManufacturer);
        LinearLayout linearServices = view.findViewById(R.id.linearServices);
        LinearLayout linearOtherType = view.findViewById(R.id.linearOtherType);

        LinearLayout linearGrocery = view.findViewById(R.id.linearGrocery);
        LinearLayout linearApparel = view.findViewById(R.id.linearApparel);
        LinearLayout linearMedical = view.findViewById(R.id.linearMedical);
        LinearLayout linearElectronics = view.findViewById(R.id.linearElectronics);
        LinearLayout linearMobile = view.findViewById(R.id.linearMobile);
        LinearLayout linearAuto = view.findViewById(R.id.linearAuto);
        LinearLayout linearSports = view.findViewById(R.id.linearSports);
        LinearLayout linearKids = view.findViewById(R.id.linearKids);
        LinearLayout linearHardware = view.findViewById(R.id.linearHardware);
        LinearLayout linearOther = view.findViewById(R.id.linearOther);
        btnSave = view.findViewById(R.id.btnSave);
        Button btnNo = view.findViewById(R.id.btnNo);
        Button btnYes = view.findViewById(R.id.btnYes);
        rlSurvey = view.findViewById(R.id.rlSurvey);
        LinearLayout rlType = view.findViewById(R.id.linearType);
        LinearLayout rlCat = view.findViewById(R.id.linearCat);
        rlLocation = view.findViewById(R.id.linearAddress);

        LinearLayout linearYesNo = view.findViewById(R.id.linearYesNo);

        View v1 = view.findViewById(R.id.v1);
        View v2 = view.findViewById(R.id.v2);
        View v3 = view.findViewById(R.id.v3);
        View v4 = view.findViewById(R.id.v4);
        View v5 = view.findViewById(R.id.v5);

        ImageButton ibCross = view.findViewById(R.id.ibCross);
        final NestedScrollView nestedScrollView = view.findViewById(R.id.nestedScrollView);
        Spinner citySpinner = view.findViewById(R.id.spinner);
        tvSpinner = view.findViewById(R.id.tvSpinner);
        rlSpinner = view.findViewById(R.id.rlSpinner);
        btnGoogle = view.findViewById(R.id.btnGoogle);
        btnManual = view.findViewById(R.id.btnManual);
        linearFrom = view.findViewById(R.id.linearFrom);
        progressBar = view.findViewById(R.id.progressBar);
        linearProgress = view.findViewById(R.id.linearProgress);
        EditText etFeedback = view.findViewById(R.id.etFeedback);

        linearProgressIndicator = view.findViewById(R.id.linearProgressIndicator);
        // Tints the indicator's progress drawable with the parsed colour using SRC_IN, so only the
        // drawable's opaque pixels take the tint.
        linearProgressIndicator.getProgressDrawable().setColorFilter(Color.parseColor("#E74425"), PorterDuff.Mode.SRC_IN);
        // Starts the progress bar animation with 0 and 10 over 1000 ms. Later steps pass the pairs
        // 10/30, 30/50, 40/60 and 60/80 to the same helper.
        ProgressBarAnimation anim = new ProgressBarAnimation(linearProgressIndicator, 0, Math.round(10));
        anim.setDuration(1000);
        linearProgressIndicator.startAnimation(anim);
        // rlProgress forwards taps to btnSave. View.performClick runs the listener even while
        // btnSave is GONE, which is how steps that hide btnSave can still be advanced.
        rlProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnSave.performClick();
            }
        });

        // Moves the next survey time to 24 hours from now (24 × 3,600,000 ms = 86,400,000 ms) and
        // clears showSurvey. This runs every time the view is created, even if the user closes the
        // sheet at once.
        SharedPreferenceClass.setLongValue("nextSurveyTime", System.currentTimeMillis() + 24 * 3600000);
        SharedPreferenceClass.setBooleanValue("showSurvey", false);
        // Collections.sort reorders the list returned by getCitiesModel in place. The adapter and
        // the position lookups in the listener below both use that sorted order.
        final ArrayList<BankModel> cities = ((ParentClass) context).getCitiesModel();
        Collections.sort(cities, new ModelSortComparator(25));

        String[] cryptoNames = new String[cities.size()];

        for (int i = 0; i < cities.size(); i++) {
        }

        // The adapter receives the name array and the sorted city list. The selection listener
        // reads names from the cities list by position, not from the array.
        citySpinner.setAdapter(new bankNamesAdapter(context, R.layout.custom_spinner, cryptoNames, cities));
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // When a geocoded city has just been written to tvSpinner, this single callback is
                // ignored so the spinner cannot overwrite it. The flag is cleared either way.
                if (!cityFromGoogle) {
                    tvSpinner.setText(cities.get(position).getName());
                    // Position 0 acts as the empty choice: it clears selectedCity and greys the
                    // label. Any other position stores that city's name and clears the required
                    // error.
                    if (position == 0) {
                        selectedCity = "";
                        tvSpinner.setTextColor(getResources().getColor(R.color.gary));
                    } else {
                        selectedCity = cities.get(position).getName();
                        tvSpinner.setError(null);
                        tvSpinner.setTextColor(getResources().getColor(R.color.headingTxtColor));
                    }
                }
                cityFromGoogle = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Prefills the form from the stored survey row for bId. Any exception, such as reading
        // from an empty cursor, is printed, and the fields filled before it stay filled.
        Cursor csData = null;
        try {
            csData = MyApplication.DA.getSurveyOfSelectedBusiness(bId);
            // moveToFirst's return value is not checked. With no row, the first getString throws,
            // the catch below prints it, and the form keeps its layout defaults.
            csData.moveToFirst();
            final int colType = csData.getColumnIndexOrThrow("type");
            // preType and preCat are static fields of BusinessProfileActivity. The values written
            // here, including the code-only form set below, stay readable from that class after
            // the sheet closes.
            BusinessProfileActivity.preType = csData.getString(colType);
            final int colCat = csData.getColumnIndexOrThrow("category");
            BusinessProfileActivity.preCat = csData.getString(colCat);
            final int colCity = csData.getColumnIndexOrThrow("city");
            String city = csData.getString(colCity);
            final int colAddress = csData.getColumnIndexOrThrow("address");
            String address = csData.getString(colAddress);
            final int colOName = csData.getColumnIndexOrThrow("owner_name");
            owner_name = csData.getString(colOName);
            final int colName = csData.getColumnIndexOrThrow("name");
            bNameAlready = csData.getString(colName);

            if (owner_name != null && !owner_name.isEmpty()) {
                etOwnerName.setText(owner_name);
            }

            if (bNameAlready != null && !bNameAlready.isEmpty()) {
                etName.setText(bNameAlready);
            }

            if (BusinessProfileActivity.preType != null && !BusinessProfileActivity.preType.isEmpty()) {
                // Splits a stored "code-text" type. For example, "6-Bakery" becomes code "6" and
                // value "Bakery". A plain "4" gives one part and is left as it is. Text with
                // another dash gives three or more parts, so preType keeps the whole string and
                // matches no tile below.
                String[] myType = BusinessProfileActivity.preType.split("-");

                if (myType.length == 2) {
                    BusinessProfileActivity.preType = myType[0];
                    BusinessProfileActivity.preTypeValue = myType[1];

                    // Code 6 with text highlights the "other" tile, puts the text in its field
                    // with the cursor at the end, and shows that field.
                    if (BusinessProfileActivity.preType.equals("6")) {
                        linearOtherType.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                        etOtherType.setText(myType[1]);
                        etOtherType.setSelection(myType[1].length());
                        layout_etOtherType.setVisibility(View.VISIBLE);
                    }
                }

                // Codes 1 to 5 only highlight their tile; selectedType stays null, so a press at
                // the type step saves nothing until a tile is tapped. Code 6 sets selectedType, so
                // the loaded text can be saved by pressing on.
                if (BusinessProfileActivity.preType.equals("1")) {
                    linearDistributor.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preType.equals("2")) {
                    linearManufacturer.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preType.equals("3")) {
                    linearWhole.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preType.equals("4")) {
                    linearRetail.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preType.equals("5")) {
                    linearServices.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preType.equals("6")) {
                    selectedType = "6";
                }
                feedback = true;
            }

            if (BusinessProfileActivity.preCat != null && !BusinessProfileActivity.preCat.isEmpty()) {
                // Same split for the category. For example, "110-Books" becomes code "110" and
                // value "Books", which fills and shows the other-category field.
                String[] myCat = BusinessProfileActivity.preCat.split("-");

                if (myCat.length == 2) {
                    BusinessProfileActivity.preCat = myCat[0];
                    BusinessProfileActivity.preCatValue = myCat[1];

                    if (BusinessProfileActivity.preCat.equals("110")) {
                        linearOther.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                        etOtherCat.setText(myCat[1]);
                        etOtherCat.setSelection(myCat[1].length());
                        layout_etOtherCat.setVisibility(View.VISIBLE);
                    }
                }

                // Codes 101 to 109 only highlight their tile and leave selectedCat null. Only 110
                // sets selectedCat, so its loaded text can be saved with a press.
                if (BusinessProfileActivity.preCat.equals("101")) {
                    linearGrocery.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("102")) {
                    linearApparel.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("103")) {
                    linearMedical.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("104")) {
                    linearElectronics.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("105")) {
                    linearMobile.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("106")) {
                    linearAuto.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("107")) {
                    linearSports.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("108")) {
                    linearKids.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("109")) {
                    linearHardware.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                } else if (BusinessProfileActivity.preCat.equals("110")) {
                    selectedCat = "110";
                }
            }

            if (address != null && !address.isEmpty()) {
                // Stored addresses use ",_," between street and city text. For example, "Shop 3,
                // Main Road,_,Town" gives tvLocation "Shop 3, Main Road" and etCity "Town". The
                // single comma inside the street is kept because the separator is the
                // three-character sequence.
                String[] myAddress = address.split(",_,");

                // With no separator, the whole string goes into tvLocation and etCity is left
                // untouched.
                if (myAddress.length > 1) {
                    tvLocation.setText(myAddress[0]);
                    etCity.setText(myAddress[1]);
                } else {
                    tvLocation.setText(address);
                }
            }

            if (city != null && !city.isEmpty()) {
                // A stored city that contains a comma is not shown. Only the label changes here;
                // selectedCity keeps its value, so saving the address still needs a spinner pick
                // or a geocode result.
                if (!city.contains(",")) {
                    tvSpinner.setText(city);
                    tvSpinner.setError(null);
                    tvSpinner.setTextColor(getResources().getColor(R.color.headingTxtColor));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor whether the prefill finished or threw.
            if (csData != null)
                csData.close();
        }

        // The visible rlSpinner row opens the hidden Spinner's dropdown by clicking it
        // programmatically.
        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                citySpinner.performClick();
            }
        });

        // Unlocks the three address inputs that a geocode from btnGoogle or the category step
        // disabled, and hides this edit link.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvLocation.setEnabled(true);
                etCity.setEnabled(true);
                rlSpinner.setEnabled(true);
                tvEdit.setVisibility(View.GONE);
            }
        });

        // Retail tile: records code "4" and gives only this tile the selector_checkable
        // background, passing white_button for the other five type tiles. It hides the other-type
        // field and the keyboard, then submits.
        linearRetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "4";
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearServices);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.selector_checkable, linearRetail);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearDistributor);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearManufacturer);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearWhole);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
                // Objects.requireNonNull makes a null InputMethodManager throw
                // NullPointerException. The catch prints it, so the tap still reaches the btnSave
                // call below.
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                // Runs btnSave's listener straight away. At the type step this stores code "4" and
                // opens the category step, so the tile is both the choice and the confirmation.
                btnSave.performClick();
            }
        });

        // Wholesale tile: same sequence as retail with code "3".
        linearWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "3";
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearServices);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.selector_checkable, linearWhole);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearRetail);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearManufacturer);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearDistributor);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                btnSave.performClick();
            }
        });

        // Distributor tile: same sequence as retail with code "1".
        linearDistributor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "1";
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.selector_checkable, linearDistributor);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearRetail);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearManufacturer);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearWhole);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearServices);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                btnSave.performClick();
            }
        });

        // Manufacturer tile: same sequence as retail with code "2".
        linearManufacturer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "2";
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearServices);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.selector_checkable, linearManufacturer);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearRetail);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearDistributor);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearWhole);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                btnSave.performClick();
            }
        });

        // Services tile: same sequence as retail with code "5".
        linearServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "5";
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.selector_checkable, linearServices);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearDistributor);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearRetail);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearManufacturer);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearWhole);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                btnSave.performClick();
            }
        });

        // Other-type tile: records code "6" but does not submit. It shows the text field and
        // focuses it, and the user advances by tapping rlProgress once text is entered.
        linearOtherType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "6";
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.selector_checkable, linearOtherType);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearServices);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearRetail);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearDistributor);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearWhole);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearManufacturer);

                layout_etOtherType.setError(null);
                layout_etOtherType.setVisibility(View.VISIBLE);
                // btnSave is hidden while the user types. A forwarded press at the type step
                // stores "6-" plus the trimmed text, or sets the required error on the field if it
                // is empty.
                btnSave.setVisibility(View.GONE);
                etOtherType.requestFocus();

                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).showSoftInput(etOtherType, 0);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                // new Handler() binds to the main looper because onClick runs on the UI thread.
                // After 275 ms it scrolls the sheet to the bottom so the newly shown field can be
                // seen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, 275);
            }
        });

        // Grocery tile: records category "101", gives only this tile the selector_checkable
        // background, hides the other-category field and the keyboard, then submits. With bType
        // true and bCategory false, that press stores the code and starts the location lookup.
        linearGrocery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "101";
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.selector_checkable, linearGrocery);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearApparel);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMedical);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearElectronics);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMobile);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearAuto);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearSports);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearKids);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearHardware);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                btnSave.performClick();
            }
        });

        // Apparel tile: same sequence as grocery with code "102".
        linearApparel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "102";
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.selector_checkable, linearApparel);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearGrocery);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMedical);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearElectronics);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMobile);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearAuto);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearSports);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearKids);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearHardware);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                btnSave.performClick();
            }
        });

        // Medical tile: same sequence as grocery with code "103".
        linearMedical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "103";
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.selector_checkable, linearMedical);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearGrocery);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearApparel);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearElectronics);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMobile);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearAuto);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearSports);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearKids);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearHardware);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                btnSave.performClick();
            }
        });

        // Electronics tile: same sequence as grocery with code "104".
        linearElectronics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "104";
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.selector_checkable, linearElectronics);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearGrocery);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearApparel);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMedical);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMobile);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearAuto);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearSports);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearKids);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearHardware);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                btnSave.performClick();
            }
        });

        // Mobile tile: same sequence as grocery with code "105".
        linearMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "105";
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.selector_checkable, linearMobile);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearGrocery);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearApparel);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearElectronics);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMedical);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearAuto);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearSports);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearKids);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearHardware);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                btnSave.performClick();
            }
        });

        // Auto tile: same sequence as grocery with code "106".
        linearAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "106";
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.selector_checkable, linearAuto);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearGrocery);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearApparel);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearElectronics);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMedical);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMobile);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearSports);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearKids);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearHardware);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                btnSave.performClick();
            }
        });

        // Sports tile: same sequence as grocery with code "107".
        linearSports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "107";
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.selector_checkable, linearSports);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearGrocery);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearApparel);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearElectronics);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMedical);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMobile);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearAuto);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearKids);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearHardware);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                btnSave.performClick();
            }
        });

        // Kids tile: same sequence as grocery with code "108".
        linearKids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "108";
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.selector_checkable, linearKids);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearGrocery);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearApparel);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearElectronics);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMedical);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMobile);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearAuto);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearSports);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearHardware);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                btnSave.performClick();
            }
        });

        // Hardware tile: same sequence as grocery with code "109".
        linearHardware.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "109";
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.selector_checkable, linearHardware);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearGrocery);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearApparel);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearElectronics);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMedical);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMobile);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearAuto);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearSports);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearKids);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                btnSave.performClick();
            }
        });

        // Other-category tile: records "110" but does not submit. It shows and focuses the text
        // field, hides btnSave, and leaves submission to a forwarded press, which stores "110-"
        // plus the trimmed text or sets the required error.
        linearOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "110";
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.selector_checkable, linearOther);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearGrocery);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearApparel);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearElectronics);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMedical);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearMobile);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearAuto);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearSports);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearKids);
                setDetailsSheetBackground(BDetailsBottomSheet.this, R.drawable.white_button, linearHardware);
                layout_etOtherCat.setError(null);
                layout_etOtherCat.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.GONE);
                etOtherCat.requestFocus();

                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).showSoftInput(etOtherCat, 0);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                // Same delayed scroll as the other-type tile: 275 ms on the main looper, then
                // scroll to the bottom.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, 275);
            }
        });

        ibCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Location icon in the address section. It clears fromGoogle first, so the lookup uses the
        // small pLocation indicator and leaves the fields editable when the reply arrives.
        ivGetLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromGoogle = false;
                getSurveyDeviceLocation();
            }
        });

        // Stores "0" for advertise locally, runs btnSave's listener for whatever step is current,
        // and then merges the same value under Users/<phone>/Survey in Firebase.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferenceClass.setValue("advertise", "0");
                btnSave.performClick();
                DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users");
                HashMap hashMap = new HashMap<>();
                hashMap.put("advertise", "0");
                databaseReference.child(MyApplication.phone_without_plus).child("Survey").updateChildren(hashMap);
            }
        });

        // Same as btnNo with "1". The local preference is written before btnSave runs, and the
        // Firebase merge after it.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferenceClass.setValue("advertise", "1");
                btnSave.performClick();
                DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users");
                HashMap hashMap = new HashMap<>();
                hashMap.put("advertise", "1");
                databaseReference.child(MyApplication.phone_without_plus).child("Survey").updateChildren(hashMap);
            }
        });

        // Google option: sets fromGoogle so the lookup hides both choice buttons, shows
        // linearProgress, and locks the fields once an address arrives.
        btnGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromGoogle = true;
                getSurveyDeviceLocation();
            }
        });

        // Manual option: hides the Google/manual choice and shows the empty address fields with
        // btnSave visible, without requesting a location.
        btnManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearFrom.setVisibility(View.GONE);
                rlLocation.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.VISIBLE);
            }
        });

        // Each press moves the survey one step on: owner, business name, type, category, address, then closes.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Owner step. If the owner section is GONE, the first press only reveals it; the
                // next press validates the trimmed owner name.
                if (!bOwner) {
                    if (linearOwner.getVisibility() == View.GONE) {
                        linearOwner.setVisibility(View.VISIBLE);
                        rlSurvey.setVisibility(View.GONE);
                        tvTop.setVisibility(View.GONE);
                        linearBName.setVisibility(View.GONE);
                        rlProgress.setVisibility(View.VISIBLE);
                    } else {
                        String oName = etOwnerName.getText().toString().trim();
                        String bName = etName.getText().toString().trim();
                        // A non-empty owner name animates the bar with 10/30, swaps to the
                        // business name section and focuses it. Only then does bOwner become true.
                        if (!oName.isEmpty()) {
                            ProgressBarAnimation anim = new ProgressBarAnimation(linearProgressIndicator, 10, Math.round(30));
                            anim.setDuration(1000);
                            linearProgressIndicator.startAnimation(anim);
                            linearOwner.setVisibility(View.GONE);
                            rlSurvey.setVisibility(View.GONE);
                            tvTop.setVisibility(View.GONE);
                            linearBName.setVisibility(View.VISIBLE);
                            etName.requestFocus();
                            bOwner = true;
                        } else {
                            if (oName.isEmpty())
                                etOwnerName.setError("Required!");
                        }

                    }
                } else {
                    // Business name step. It needs both trimmed names, a non-empty
                    // phone_without_plus and a non-empty business key. If any is missing, the step
                    // stays open, and only an empty business name gets an error message.
                    if (!bNameBool) {
                        String ownerName = etOwnerName.getText().toString().trim();
                        String bName = etName.getText().toString().trim();
                        if (!ownerName.isEmpty() && !bName.isEmpty()) {
                            String date = ((ParentClass) context).current_date_time();
                            // When phone_without_plus is null or empty, the press does nothing at
                            // all and the sheet stays on this step.
                            if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                                DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                                String b_fbId;
                                // The business key comes from newOfflineId when isMigrated is set;
                                // otherwise it is a fresh push key under Users/<phone>/Business. A
                                // null or empty result skips the insert below.
                                if (MyApplication.isMigrated)
                                    b_fbId = ((ParentClass) context).newOfflineId();
                                else
                                    b_fbId = databaseReference.child("Business").push().getKey();
                                String country = ((ParentClass) context).getCountry();
                                boolean pak = false;

                                // Country "pk", compared without case, selects the "Rs" currency
                                // later; any other or missing country selects "$".
                                if (country != null && !country.isEmpty()) {
                                    if (country.equalsIgnoreCase("pk")) {
                                        pak = true;
                                    }
                                }

                                if (b_fbId != null && !b_fbId.isEmpty()) {
                                    // This local bId hides the field; the field is reached as
                                    // BDetailsBottomSheet.this.bId. A return of -1 shows a toast
                                    // and leaves bNameBool false, so pressing again retries the
                                    // insert with a new key.
                                    long bId = MyApplication.DA.insertBusiness(MyApplication.user_id, bName, ownerName, gender, b_fbId, date, "", null, null);
                                    if (bId == -1) {
                                        Toast.makeText(context, "Business not added!", Toast.LENGTH_LONG).show();
                                    } else {
                                        // On success the sheet moves to the type section and
                                        // animates the bar with 30/50. Hiding the keyboard is
                                        // wrapped in a try because getSystemService may return
                                        // null.
                                        bNameBool = true;
                                        linearOwner.setVisibility(View.GONE);
                                        linearBName.setVisibility(View.GONE);
                                        rlType.setVisibility(View.VISIBLE);
                                        tvTop.setVisibility(View.VISIBLE);
                                        rlSurvey.setVisibility(View.GONE);
                                        ProgressBarAnimation anim = new ProgressBarAnimation(linearProgressIndicator, 30, Math.round(50));
                                        anim.setDuration(1000);
                                        linearProgressIndicator.startAnimation(anim);
                                        try {
                                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        SharedPreferenceClass.setValue("gender", gender);
                                        if (gender.equals("female")) {
                                            ((ParentClass) context).logFirebaseEvent("female_users", MyApplication.phone_without_plus);
                                        }

                                        if (userType != null && userType.equals("new")) {
                                            ((ParentClass) context).logFirebaseEvent("first_business", MyApplication.phone_without_plus);
                                        }

                                        // updateChildren merges only the gender key under
                                        // Users/<phone>, leaving that node's other children as
                                        // they are.
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("gender", gender);
                                        databaseReference.updateChildren(map);
                                        SharedPreferenceClass.setValue("username", bName);

                                        // Stores the new id in preferences, in this sheet's bId
                                        // field and in MyApplication.business_id, and the new key
                                        // in bFbId. The type, category and address inserts that
                                        // follow therefore target the business just created.
                                        SharedPreferenceClass.setValue("business_id", String.valueOf(bId));
                                        BDetailsBottomSheet.this.bId = String.valueOf(bId);
                                        bFbId = b_fbId;

                                        // The preference gets "Rs" or "$", while
                                        // MyApplication.currencySymbol gets the same symbol with a
                                        // trailing space, for example "Rs ".
                                        if (pak)
                                            SharedPreferenceClass.setValue("currency", "Rs");
                                        else
                                            SharedPreferenceClass.setValue("currency", "$");


                                        SharedPreferenceClass.setValue("device_activity_date", date);
                                        SharedPreferenceClass.setBooleanValue("bussniess_check", false);
                                        MyApplication.business_id = String.valueOf(bId);
                                        MyApplication.currencySymbol = pak ? "Rs " : "$ ";
                                        // Both branches call sendBusinessToFirebase with
                                        // MyApplication.DA, so isMigrated does not change this
                                        // call.
                                        if (MyApplication.isMigrated)
                                            ((ParentClass) context).sendBusinessToFirebase(MyApplication.DA);
                                        else
                                            ((ParentClass) context).sendBusinessToFirebase(MyApplication.DA);
                                    }
                                }
                            }
                        } else {
                            if (bName.isEmpty())
                                etName.setError("Required!");
                        }
                    } else {
                        // Type step. Each press first redraws the type section, marks v2 alone
                        // with BtnNewOrange and animates the bar with 40/60. Only when a tile code
                        // is set does it also try to save.
                        if (!bType) {
                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v1);
                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.BtnNewOrange, v2);
                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v3);
                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v4);
                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v5);
                            rlSurvey.setVisibility(View.GONE);
                            tvTop.setVisibility(View.VISIBLE);
                            rlType.setVisibility(View.VISIBLE);
                            // A stored type "6" brings back btnSave so the loaded text can be
                            // confirmed.
                            if (BusinessProfileActivity.preType != null && !BusinessProfileActivity.preType.isEmpty()) {
                                if (BusinessProfileActivity.preType.equals("6")) {
                                    btnSave.setVisibility(View.VISIBLE);
                                }
                            }
                            ProgressBarAnimation anim = new ProgressBarAnimation(linearProgressIndicator, 40, Math.round(60));
                            anim.setDuration(1000);
                            linearProgressIndicator.startAnimation(anim);

                            // With selectedType null or empty, the press stops after redrawing the
                            // section, and nothing is saved.
                            if (selectedType != null && !selectedType.isEmpty()) {
                                if (selectedType.equals("6")) {
                                    String typeValue = etOtherType.getText().toString().trim();
                                    if (typeValue.isEmpty()) {
                                        layout_etOtherType.setError(getString(R.string.req));
                                    } else {
                                        // For example, code "6" with text "Bakery" is saved as
                                        // "6-Bakery", the same form the prefill splits on "-".
                                        String businessType = selectedType + "-" + typeValue;
                                        // Any result above zero counts as success here, unlike the
                                        // -1 check in the name step. On failure, a toast appears
                                        // and bType stays false.
                                        long bId = MyApplication.DA.insertBusinessType(BDetailsBottomSheet.this.bId, businessType, ((ParentClass) context).current_date_time());
                                        if (bId > 0) {
                                            // The Firebase mirror needs both a phone and bFbId;
                                            // without them the local save still moves the sheet
                                            // on.
                                            if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && bFbId != null && !bFbId.isEmpty()) {
                                                DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                                                HashMap hashMap = new HashMap<>();
                                                hashMap.put("type", selectedType);
                                                hashMap.put("typeValue", typeValue);
                                                // Writes type and typeValue under
                                                // Users/<phone>/Survey, not under the business key.
                                                databaseReference.child("Survey").updateChildren(hashMap);
                                            }
                                            // On success the category section opens and btnSave is
                                            // hidden, because category tiles submit themselves. v3
                                            // alone now gets BtnNewOrange.
                                            bType = true;
                                            rlType.setVisibility(View.GONE);
                                            rlCat.setVisibility(View.VISIBLE);
                                            btnSave.setVisibility(View.GONE);
                                            tvTop.setText(R.string.what_is_your_business_category);

                                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v1);
                                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v2);
                                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.BtnNewOrange, v3);
                                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v4);
                                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v5);

                                            try {
                                                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                                            } catch (NullPointerException npe) {
                                                npe.printStackTrace();
                                            }

                                            // A stored category "110" keeps btnSave hidden, the
                                            // same state as just set above.
                                            if (BusinessProfileActivity.preCat != null && !BusinessProfileActivity.preCat.isEmpty()) {
                                                if (BusinessProfileActivity.preCat.equals("110")) {
                                                    btnSave.setVisibility(View.GONE);
                                                }
                                            }
                                        } else {
                                            Toast.makeText(context, "Business type error!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    // Codes 1 to 5 are stored without text. The Firebase update
                                    // puts null for typeValue, and updateChildren removes a key
                                    // whose value is null.
                                    long bId = MyApplication.DA.insertBusinessType(BDetailsBottomSheet.this.bId, selectedType, ((ParentClass) context).current_date_time());
                                    if (bId > 0) {
                                        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && bFbId != null && !bFbId.isEmpty()) {
                                            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                                            HashMap hashMap = new HashMap<>();
                                            hashMap.put("type", selectedType);
                                            hashMap.put("typeValue", null);
                                            databaseReference.child("Survey").updateChildren(hashMap);
                                        }
                                        bType = true;
                                        rlType.setVisibility(View.GONE);
                                        rlCat.setVisibility(View.VISIBLE);
                                        btnSave.setVisibility(View.GONE);
                                        tvTop.setText(R.string.what_is_your_business_category);

                                        setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v1);
                                        setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v2);
                                        setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.BtnNewOrange, v3);
                                        setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v4);
                                        setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v5);

                                        // Here a stored category "110" shows btnSave so the loaded
                                        // other text can be confirmed without retyping.
                                        if (BusinessProfileActivity.preCat != null && !BusinessProfileActivity.preCat.isEmpty()) {
                                            if (BusinessProfileActivity.preCat.equals("110")) {
                                                btnSave.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        btnSave.setVisibility(View.GONE);
                                        Toast.makeText(context, "Business type error!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else {
                            // Category step. Each press redraws the category section with v3 alone
                            // orange, hides btnSave and animates the bar with 60/80. It saves only
                            // when a category code is set.
                            if (!bCategory) {
                                setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v1);
                                setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v2);
                                setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.BtnNewOrange, v3);
                                setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v4);
                                setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v5);
                                rlSurvey.setVisibility(View.GONE);
                                tvTop.setVisibility(View.VISIBLE);
                                rlType.setVisibility(View.GONE);
                                rlCat.setVisibility(View.VISIBLE);

                                // Every branch here hides btnSave. The tiles and the forwarded
                                // rlProgress press are what advance this step.
                                if (BusinessProfileActivity.preCat != null && !BusinessProfileActivity.preCat.isEmpty()) {
                                    if (BusinessProfileActivity.preCat.equals("110")) {
                                        btnSave.setVisibility(View.GONE);
                                    } else {
                                        btnSave.setVisibility(View.GONE);
                                    }
                                } else
                                    btnSave.setVisibility(View.GONE);

                                tvTop.setText(R.string.what_is_your_business_category);
                                ProgressBarAnimation anim = new ProgressBarAnimation(linearProgressIndicator, 60, Math.round(80));
                                anim.setDuration(1000);
                                linearProgressIndicator.startAnimation(anim);

                                if (selectedCat != null && !selectedCat.isEmpty()) {
                                    if (selectedCat.equals("110")) {
                                        String typeValue = etOtherCat.getText().toString().trim();
                                        if (typeValue.isEmpty()) {
                                            btnSave.setVisibility(View.GONE);
                                            layout_etOtherCat.setError(getString(R.string.req));
                                        } else {
                                            // For example, "110" with "Books" is saved as
                                            // "110-Books".
                                            String businessCategory = selectedCat + "-" + typeValue;

                                            long bId = MyApplication.DA.insertBusinessCategory(BDetailsBottomSheet.this.bId, businessCategory, ((ParentClass) context).current_date_time());
                                            if (bId > 0) {
                                                if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && bFbId != null && !bFbId.isEmpty()) {
                                                    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                                                    HashMap hashMap = new HashMap<>();
                                                    hashMap.put("cat", selectedCat);
                                                    hashMap.put("catValue", typeValue);
                                                    databaseReference.child("Survey").updateChildren(hashMap);
                                                }
                                                // On success the address section opens, v4 alone
                                                // gets BtnNewOrange, and a device lookup starts with
                                                // fromGoogle set. A reply therefore fills and locks
                                                // the address fields, and the user can unlock them
                                                // with tvEdit.
                                                bCategory = true;
                                                rlCat.setVisibility(View.GONE);
                                                linearFrom.setVisibility(View.GONE);
                                                btnSave.setVisibility(View.GONE);
                                                tvTop.setText(R.string.bus_located);
                                                rlCat.setVisibility(View.GONE);
                                                fromGoogle = true;
                                                getSurveyDeviceLocation();
                                                rlLocation.setVisibility(View.VISIBLE);
                                                btnSave.setVisibility(View.GONE);
                                                tvTop.setText(R.string.bus_located);

                                                setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v1);
                                                setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v2);
                                                setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v3);
                                                setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.BtnNewOrange, v4);
                                                setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v5);

                                                try {
                                                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                                                } catch (NullPointerException npe) {
                                                    npe.printStackTrace();
                                                }
                                            } else {
                                                btnSave.setVisibility(View.GONE);
                                                Toast.makeText(context, "Business category error!", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } else {
                                        // Codes 101 to 109 are stored without text, and catValue
                                        // is written as null, which removes that key in Firebase.
                                        long bId = MyApplication.DA.insertBusinessCategory(BDetailsBottomSheet.this.bId, selectedCat, ((ParentClass) context).current_date_time());
                                        if (bId > 0) {
                                            if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && bFbId != null && !bFbId.isEmpty()) {
                                                DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                                                HashMap hashMap = new HashMap<>();
                                                hashMap.put("cat", selectedCat);
                                                hashMap.put("catValue", null);
                                                databaseReference.child("Survey").updateChildren(hashMap);
                                            }
                                            bCategory = true;
                                            rlCat.setVisibility(View.GONE);
                                            linearFrom.setVisibility(View.GONE);
                                            btnSave.setVisibility(View.GONE);
                                            tvTop.setText(R.string.bus_located);
                                            rlCat.setVisibility(View.GONE);
                                            fromGoogle = true;
                                            getSurveyDeviceLocation();
                                            rlLocation.setVisibility(View.VISIBLE);
                                            btnSave.setVisibility(View.GONE);
                                            tvTop.setText(R.string.bus_located);

                                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v1);
                                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v2);
                                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v3);
                                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.BtnNewOrange, v4);
                                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v5);
                                        } else {
                                            // Unlike the "110" branch, a failure here does not
                                            // touch btnSave; it only shows the toast.
                                            Toast.makeText(context, "Business category error!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            } else {
                                // Address step. Each press first redraws the address stage with v4
                                // alone orange, then needs a street, a city text and a
                                // selectedCity, all non-empty after trimming.
                                if (!bAddress) {
                                    setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v1);
                                    setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v2);
                                    setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v3);
                                    setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.BtnNewOrange, v4);
                                    setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v5);
                                    rlSurvey.setVisibility(View.GONE);
                                    tvTop.setVisibility(View.VISIBLE);
                                    rlType.setVisibility(View.GONE);
                                    rlCat.setVisibility(View.GONE);
                                    // If the address fields are hidden, for example after a failed
                                    // or pending lookup, the Google/manual choice is shown again.
                                    if (rlLocation.getVisibility() == View.GONE || rlLocation.getVisibility() == View.INVISIBLE) {
                                        linearFrom.setVisibility(View.VISIBLE);
                                    }
                                    tvTop.setText(R.string.bus_located);
                                    String location = tvLocation.getText().toString().trim();
                                    String city = etCity.getText().toString().trim();

                                    if (!location.isEmpty() && !city.isEmpty() && !selectedCity.isEmpty()) {
                                        // Joins street and city with ",_,", the separator the
                                        // prefill splits on. For example, "Shop 3" and "Town" give
                                        // "Shop 3,_,Town". selectedCity is passed separately.
                                        String businessAddress = location + ",_," + city;
                                        long bId = MyApplication.DA.insertBusinessAddress(BDetailsBottomSheet.this.bId, businessAddress.trim(), selectedCity, ((ParentClass) context).current_date_time());
                                        if (bId > 0) {
                                            // On success the thanks panel is shown, v5 alone gets
                                            // BtnNewOrange, and both the button and tvProgress
                                            // read "finish". bAddress is now true, so the next
                                            // press dismisses the sheet.
                                            bAddress = true;
                                            rlSurvey.setVisibility(View.GONE);
                                            tvTop.setVisibility(View.VISIBLE);
                                            rlType.setVisibility(View.GONE);
                                            rlCat.setVisibility(View.GONE);
                                            rlLocation.setVisibility(View.GONE);
                                            rlThanks.setVisibility(View.VISIBLE);
                                            btnSave.setVisibility(View.GONE);
                                            tvTop.setText(R.string.soon_for_you);
                                            tvTop.setVisibility(View.GONE);
                                            btnSave.setText(R.string.finish);
                                            tvProgress.setText(R.string.finish);

                                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v1);
                                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v2);
                                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v3);
                                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.gary, v4);
                                            setDetailsSheetBackgroundColor(BDetailsBottomSheet.this, R.color.BtnNewOrange, v5);
                                        } else {
                                            Toast.makeText(context, "Business address error!", Toast.LENGTH_SHORT).show();

                                        }
                                    } else {
                                        // Each empty input gets its own required error, so two or
                                        // three can show at once.
                                        if (location.isEmpty())
                                            tvLocation.setError(getString(R.string.req));
                                        if (city.isEmpty())
                                            etCity.setError(getString(R.string.req));
                                        if (selectedCity.isEmpty())
                                            tvSpinner.setError(getString(R.string.req));
                                    }
                                } else {
                                    // Every step is done, so a further press, for example the
                                    // forwarded tap on "finish", closes the sheet.
                                    dismiss();
                                }
                            }
                        }
                    }
                }
            }
        });

        return view;
    }

    /**
     * Starts CardAddressIntentService with the shared resultReceiver and the location as extras.
     * The reply arrives later in AddressResultReceiver.onReceiveResult, not as a return value.
     */
    private void fetchAddressFromLatLng(Location m_location) {
        Intent intent = new Intent(context, CardAddressIntentService.class);
        intent.putExtra("com.eldetec.digikhata.RECEIVER", resultReceiver);
        intent.putExtra("com.eldetec.digikhata.LOCATION_DATA_EXTRA", m_location);
        context.startService(intent);
    }

    /**
     * Requests one location fix and, through the service, an address for it. It needs both fine
     * and coarse permission and at least one enabled provider; otherwise it asks for permission or
     * for location settings. The UI switches to a progress state before the request and back when
     * the reply or an error arrives.
     */
    public void getSurveyDeviceLocation() {
        // Both permissions must be granted; if either is missing, the else branch requests the two
        // together.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Shows the lookup progress and hides the address fields before checking the
            // providers. The branch below reverses this when both providers are off.
            linearProgressLocation.setVisibility(View.VISIBLE);
            rlLocation.setVisibility(View.GONE);

            // requireActivity throws IllegalStateException if the fragment is no longer attached,
            // for example when a late callback calls this method.
            LocationManager locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = false;
            boolean network_enabled = false;
            // Each provider check has its own try, so a failure in one leaves only that flag
            // false.
            try {
                gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // With both providers off, the form returns to manual entry and a settings check runs.
            // That check asks for high accuracy, a 10000 ms interval and a fastest interval of
            // 2000 ms.
            if (!gps_enabled && !network_enabled) {
                linearProgressLocation.setVisibility(View.GONE);
                rlLocation.setVisibility(View.VISIBLE);
                Toast.makeText(context, "Enable location services!", Toast.LENGTH_SHORT).show();

                SettingsClient client = LocationServices.getSettingsClient(context);
                final LocationRequest mLocationRequest = LocationRequest.create();
                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                mLocationRequest.setInterval(10000);
                mLocationRequest.setFastestInterval(2000);
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                        .addLocationRequest(mLocationRequest);

                // setAlwaysShow asks Play services to show the enable-location dialog even when
                // the user has turned it down before.
                builder.setAlwaysShow(true);
                LocationSettingsRequest mSettings = builder.build();
                com.google.android.gms.tasks.Task<LocationSettingsResponse> task = client.checkLocationSettings(mSettings);

                // Both listeners are registered with the activity, so they are dropped when that
                // activity stops.
                task.addOnSuccessListener((Activity) context, new OnSuccessListener<LocationSettingsResponse>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Toast.makeText(context, "is on", Toast.LENGTH_SHORT).show();
                    }
                });
                task.addOnFailureListener((Activity) context, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The exception is cast to ApiException to read its status code.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                // Location settings are not satisfied, but this can be fixed
                                // by showing the user a dialog.
                                try {
                                    // Show the dialog by calling startResolutionForResult().
                                    ResolvableApiException resolvable = (ResolvableApiException) e;
                                    // The activity receives the dialog's outcome in
                                    // onActivityResult with request code 194. This method does not
                                    // retry by itself.
                                    resolvable.startResolutionForResult((Activity) context, 194);
                                } catch (IntentSender.SendIntentException sendEx) {
                                    // Ignore the error.
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                // Location settings are not satisfied. However, we have no way to fix the
                                // settings so we won't show the dialog.
                                Toast.makeText((Activity) context, "Location settings are inadequate, and cannot be " + "fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                });

            } else {
                // At least one provider is on, so the lookup goes ahead. fromGoogle decides which
                // indicator is shown.
                linearProgressLocation.setVisibility(View.VISIBLE);
                rlLocation.setVisibility(View.GONE);

                if (fromGoogle) {
                    // INVISIBLE rather than GONE keeps the two buttons' space in the layout while
                    // linearProgress is shown.
                    btnGoogle.setVisibility(View.INVISIBLE);
                    btnManual.setVisibility(View.INVISIBLE);
                    linearProgress.setVisibility(View.VISIBLE);
                } else
                    pLocation.setVisibility(View.VISIBLE);

                if (resultReceiver == null)
                    resultReceiver = new AddressResultReceiver(new Handler());

                // High-accuracy updates every 2000 ms, and no faster than every 1000 ms. The
                // callback below stops them after the first result.
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(2000);
                locationRequest.setFastestInterval(1000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                LocationCallback locationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(@NonNull LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        // The coordinates come from the location at the index that
                        // ViewUtils.countLocationsMinus returns for this result and 1. A result
                        // with no locations skips the address lookup.
                        if (locationResult.getLocations().size() > 0) {
                            int index = ViewUtils.countLocationsMinus(locationResult, 1);
                            lat = locationResult.getLocations().get(index).getLatitude();
                            lng = locationResult.getLocations().get(index).getLongitude();
                            // A fresh Location with the provider name "providerNA" carries only
                            // the latitude and longitude to the service, not accuracy or time.
                            Location location = new Location("providerNA");
                            location.setLatitude(lat);
                            location.setLongitude(lng);
                            fetchAddressFromLatLng(location);
                        }
                        // Removing this callback after its first result makes the request
                        // one-shot. Updates stop even when the result held no locations.
                        try {
                            LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                };

                // The main looper delivers the callback on the UI thread, so
                // fetchAddressFromLatLng and the field updates can run directly.
                LocationServices.getFusedLocationProviderClient(requireActivity()).requestLocationUpdates(locationRequest,
                        locationCallback, Looper.getMainLooper());
            }
        } else {
            // The answer goes to the activity's onRequestPermissionsResult with request code 192.
            // No lookup happens in this call.
            ActivityCompat.requestPermissions(requireActivity(), new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            }, 192);
        }
    }

    /**
     * Hides the no-permission panel, resets tvProgress to "next" and retries the lookup.
     */
    public void locationCheck() {
        linearNoPermission.setVisibility(View.GONE);
        tvProgress.setText(R.string.next);
        getSurveyDeviceLocation();
    }

    /**
     * Does the same as locationCheck: hides the no-permission panel, resets tvProgress to "next"
     * and retries the lookup.
     */
    public void locationOn() {
        linearNoPermission.setVisibility(View.GONE);
        tvProgress.setText(R.string.next);
        getSurveyDeviceLocation();
    }

    /**
     * Shows the no-permission panel and disables rlProgress. Since rlProgress is what forwards
     * presses to btnSave, the survey cannot advance until requestP2 enables it again.
     */
    public void requestP() {
        rlSurvey.setVisibility(View.GONE);
        linearNoPermission.setVisibility(View.VISIBLE);
        rlProgress.setClickable(false);
        rlProgress.setEnabled(false);
    }

    /**
     * Undoes requestP: hides the panel, enables rlProgress, resets its label, and retints both
     * drawables of the indicator. It then retries the lookup.
     */
    public void requestP2() {
        rlSurvey.setVisibility(View.GONE);
        linearNoPermission.setVisibility(View.GONE);
        tvProgress.setText(R.string.next);
        rlProgress.setClickable(true);
        rlProgress.setEnabled(true);
        linearProgressIndicator.getIndeterminateDrawable().setColorFilter(Color.parseColor("#E74425"), PorterDuff.Mode.SRC_IN);
        linearProgressIndicator.getProgressDrawable().setColorFilter(Color.parseColor("#E74425"), PorterDuff.Mode.SRC_IN);
        getSurveyDeviceLocation();
    }

    /**
     * Receives the address service's reply. It runs on the Handler passed in, which
     * getSurveyDeviceLocation creates on the UI thread, so it can update views directly.
     */
    public class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            try {
                // Result code 1 counts as success. Any other code shows the message text in a
                // toast instead.
                if (resultCode == 1) {
                    String location = resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY");
                    if (location != null && !location.isEmpty()) {
                        try {
                            // Expects three parts separated by ",,". For example, "Street
                            // 5,,Town,,Area" fills tvLocation with "Street 5", etCity with "Town",
                            // and selectedCity with "Area". With fewer parts, an index past the
                            // end throws, the catch below prints it, and the updates after that
                            // point are skipped.
                            String[] fullAddress = location.split(",,");
                            if (fullAddress.length > 0) {
                                String tvAddress = fullAddress[0].trim();
                                String tvLocationCity = fullAddress[1].trim();
                                layout_etLocation.setError(null);
                                layout_etCity.setError(null);

                                tvLocation.setText(tvAddress);
                                tvLocation.setSelection(tvAddress.length());
                                etCity.setText(tvLocationCity);
                                // The third part becomes selectedCity and the spinner label, so
                                // the address step can pass without a spinner pick.
                                selectedCity = fullAddress[2].trim();
                                linearProgressLocation.setVisibility(View.GONE);

                                tvSpinner.setText(selectedCity);
                                tvSpinner.setError(null);
                                tvSpinner.setTextColor(getResources().getColor(R.color.headingTxtColor));

                                // For Google lookups, cityFromGoogle protects the label from the
                                // next spinner callback. The fields are locked until tvEdit is
                                // tapped, and btnSave is hidden while rlProgress still submits.
                                if (fromGoogle) {
                                    cityFromGoogle = true;
                                    linearFrom.setVisibility(View.GONE);
                                    rlLocation.setVisibility(View.VISIBLE);
                                    btnSave.setVisibility(View.GONE);
                                    tvLocation.setEnabled(false);
                                    etCity.setEnabled(false);
                                    rlSpinner.setEnabled(false);
                                    tvEdit.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    // On error, Google lookups reveal the empty address fields for manual entry.
                    // Other lookups leave the form as it was.
                    Toast.makeText(context, "Location Error:" + resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY"), Toast.LENGTH_LONG).show();
                    if (fromGoogle) {
                        linearFrom.setVisibility(View.GONE);
                        rlLocation.setVisibility(View.VISIBLE);
                        btnSave.setVisibility(View.GONE);
                    }
                }

                // Hides whichever indicator getSurveyDeviceLocation showed, chosen by the same
                // fromGoogle value. If fromGoogle changed during the lookup, the other indicator
                // is hidden instead.
                if (fromGoogle) {
                    linearProgress.setVisibility(View.GONE);
                } else
                    pLocation.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
