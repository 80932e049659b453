/*
 * Runs a step-by-step setup flow for one business. The steps are owner name, business name, type,
 * category and address, and the flow ends on a thank-you panel or a business-card preview. A
 * single btnSave click handler works as a state machine: it tests bOwner, bNameBool, bType,
 * bCategory, bAddress and feedback in that order, and the first false flag decides what the press
 * does. Most steps write through MyApplication.DA and then call a sync helper. A fused location
 * fix goes to NewCardAddressIntentService, and AddressResultReceiver fills the address fields from
 * the result. Text watchers and setTypeCategoryText push current values into twelve card
 * fragments, which sendWhatsapp and downloadCard capture as images.
 */
package com.eldetec.digikhata.activity.business;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.cards.card_1;
import com.eldetec.digikhata.activity.business.cards.card_10;
import com.eldetec.digikhata.activity.business.cards.card_11;
import com.eldetec.digikhata.activity.business.cards.card_12;
import com.eldetec.digikhata.activity.business.cards.card_2;
import com.eldetec.digikhata.activity.business.cards.card_3;
import com.eldetec.digikhata.activity.business.cards.card_4;
import com.eldetec.digikhata.activity.business.cards.card_5;
import com.eldetec.digikhata.activity.business.cards.card_6;
import com.eldetec.digikhata.activity.business.cards.card_7;
import com.eldetec.digikhata.activity.business.cards.card_8;
import com.eldetec.digikhata.activity.business.cards.card_9;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.referrals.adapter.bankNamesAdapter;
import com.eldetec.digikhata.adapter.BusinessCardViewPagerAdapter;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.BankModel;
import com.eldetec.digikhata.service.NewCardAddressIntentService;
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
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCatTypeActivity extends ParentClass {
    /**
     * ProgressBarAnimation moves this indicator in stages. It goes 0 to 20 shortly after launch,
     * 20 to 40 after the owner step, and 40 to 60 after an existing business is renamed (30 to 50
     * for a newly inserted one). It goes 60 to 80 after a custom type is saved and 80 to 100 after
     * a category is saved. Its drawables are tinted #E74425 while location permission is usable
     * and 0xFF939393 after it is denied.
     */
    LinearProgressIndicator linearProgressIndicator;
    Button openSetting;
    TextView txtTop;
    LinearLayout linearShowAll;
    RelativeLayout rlThanks;
    Button btnStart;
    private ProgressBar pLocation;
    private LinearLayout linearProgress;
    private TextView tvEdit;
    TextInputLayout layout_etOtherCat;
    private ProgressBar progressBar;
    LinearLayout btnShare,linearSave;
    private EditText etCity;
    TextView txCat,txType;
    TextView txtCreated;
    private Button btnGoogle,btnManual,btnSave;
    /**
     * onCreate replaces this default with the "userType" intent extra, which can leave it null.
     * Each use checks for null before comparing it with "new".
     */
    private String userType="new";
    /**
     * Passed to insertBusiness and stored under the "gender" preference. It is also compared with
     * "female" to decide whether the female_users event is logged.
     */
    private String gender="";
    EditText etName, etOwnerName;
    TextView tvProgress;
    LinearLayout linearOwner, linearBName, bCard;
    /**
     * Latest owner name shown on the cards. Both the owner watcher and the business-name watcher
     * refresh it, and updateData replaces it with "Name" when it is blank.
     */
    String OwnerName = "";
    String fillJsonAddress;
    String Cat;
    LinearLayout linearNoPermission;
    /**
     * loadData reads this from the business row and turns null or empty into a single space.
     * updateData sets it to "Add Business Address" only when City is blank as well.
     */
    String Address;
    String screen;
    /**
     * Owner and business names read from the stored row in onCreate. bNameAlready also decides
     * where the cursor is placed in etName when the business-name step opens.
     */
    String owner_name,bNameAlready;
    LinearLayout linearShowAllCat;
    RelativeLayout cardB;
    String Email = "";
    String Gender = "";
    private EditText tvLocation;
    private boolean bNameBool = false;
    TextInputLayout layout_etOtherType;
    RelativeLayout rlProgress;
    String City = "";
    /**
     * Set by nothing shown in this class; the flow relies on the step flags below instead.
     */
    boolean sent;
    String Phone = "";
    File file;
    /**
     * Makes the city spinner's next onItemSelected call skip updating tvSpinner and selectedCity.
     * The listener clears it again, so exactly one selection callback is suppressed after
     * AddressResultReceiver sets it.
     */
    private boolean cityFromGoogle = false;
    LinearLayout linearServices, linearAuto, linearDistributor, linearRetail, linearGrocery, linearApparel, linearMedical, linearElectronics, linearMobile, linearSports, linearKids, linearHardware, linearOther, linearMain, linearManufacturer, linearOtherType, linearWhole;
    private RelativeLayout editCard;
    /**
     * City the address step needs before it can save. It is empty while the spinner is on position
     * 0, otherwise the chosen list entry, or the geocoded locality written by
     * AddressResultReceiver.
     */
    String selectedCity = "";
    private RelativeLayout linearFrom;
    String newPhone = "";
    /**
     * Filled in onCreate with card_1 to card_12 in order, so pager index n is card_(n+1).
     * downloadCard and sendWhatsapp rely on this order when they map getCurrentItem back to a card
     * field.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Step flags checked by btnSave after bOwner and bNameBool. bType, bCategory and bAddress
     * become true only after their step's insert returns a positive id. onCreate sets feedback to
     * true whenever a stored type is found, which keeps such businesses out of the feedback
     * branch.
     */
    private boolean bType = false, bCategory = false, bAddress = false, feedback = false;
    private boolean bOwner;
    /**
     * Picks the progress view and the layout behaviour for a location request. When true,
     * btnGoogle and btnManual are hidden, linearProgress is shown, and AddressResultReceiver opens
     * rlLocation. When false, only pLocation spins. The category step sets it to true before it
     * fetches a location automatically.
     */
    private boolean fromGoogle = false;
    /**
     * Category code: "101" to "109" for the fixed tiles, or "110" for a custom entry taken from
     * etOtherCat. When a stored custom category is prefilled, it may instead hold the custom text.
     */
    private String selectedCat = null;
    LinearLayout linearShare;
    /**
     * Created on the first location request in getSurveyDeviceLocation and reused afterwards.
     * Every address lookup started by fetchAddressFromLatLng reports back to this one receiver.
     */
    private ResultReceiver resultReceiver;
    /**
     * Coordinates of the last fix, written in the location callback. The address step adds them to
     * its map only when both are non-zero, so the 0.0 defaults mean no fix.
     */
    private double lat = 0.0;
    private double lng = 0.0;
    ViewPager viewPager;
    /**
     * Local row id of the business. It starts from the "bId" extra, is replaced by the "id" column
     * of the stored row, or is set to the new row id after insertBusiness. The type, category and
     * address inserts are keyed by it.
     */
    private String bId;
    /**
     * Remote key of the business. It comes from the extra, the "fb_id" column, or the key
     * generated for a new business. The type, category and address steps sync only when it is
     * non-empty.
     */
    private String bFbId;
    String bEdit;
    String BusinessName = "", BusinessCat = "", BusinessType = "", House = "";

    private LinearLayout rlLocation;
    private RelativeLayout rlSpinner;
    Bitmap b;
    /**
     * Type code: "1" distributor, "2" manufacturer, "3" wholesale, "4" retail, "5" services, or
     * "6" for a custom entry typed into etOtherType.
     */
    private String selectedType = null;
    private TextView tvSpinner;
    ProgressDialog progressDialog;
    private String language;
    private TextInputLayout layout_etCity;
    private TextInputLayout layout_etLocation;

    /**
     * Held as fields so that setCardData and captureLayout reach the same fragment instances the
     * pager displays. The fragments list is built from these fields.
     */
    card_1 card_1 = new card_1();
    card_2 card_2 = new card_2();
    card_3 card_3 = new card_3();
    card_4 card_4 = new card_4();
    card_5 card_5 = new card_5();
    card_6 card_6 = new card_6();
    card_7 card_7 = new card_7();
    card_8 card_8 = new card_8();
    card_9 card_9 = new card_9();
    card_10 card_10 = new card_10();
    card_11 card_11 = new card_11();
    card_12 card_12 = new card_12();

    /**
     * add tracks the address line typed into tvLocation or loaded from the stored row. Both are
     * passed to updateDataOnTextChange as the card address and city.
     */
    String add = "", city = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not read here, so the location request is retried whether the settings
        // dialog was accepted or dismissed. If the providers are still off,
        // getSurveyDeviceLocation takes its disabled branch again.
        if (requestCode == 194) {
            linearMain.setVisibility(View.VISIBLE);
            linearNoPermission.setVisibility(View.GONE);
            tvProgress.setText(R.string.next);
            rlProgress.setClickable(true);
            rlProgress.setEnabled(true);

            // Restores the #E74425 tint that the denied branch of onRequestPermissionsResult
            // replaced, on both the indeterminate and the progress drawables.
            Drawable indeterminateDrawable = linearProgressIndicator.getIndeterminateDrawable();
            indeterminateDrawable.setColorFilter(Color.parseColor("#E74425"), PorterDuff.Mode.SRC_IN);

            linearProgressIndicator.getProgressDrawable().setColorFilter(Color.parseColor("#E74425"), PorterDuff.Mode.SRC_IN);

            getSurveyDeviceLocation();
        }
        if (requestCode == 193) {
            // The user may have changed permissions in system settings, so both are checked again.
            // Without both grants the no-permission panel stays and only a toast is shown.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // Permission granted
                linearMain.setVisibility(View.VISIBLE);
                linearNoPermission.setVisibility(View.GONE);
                rlProgress.setClickable(true);
                rlProgress.setEnabled(true);

                Drawable indeterminateDrawable = linearProgressIndicator.getIndeterminateDrawable();
                indeterminateDrawable.setColorFilter(Color.parseColor("#E74425"), PorterDuff.Mode.SRC_IN);
                linearProgressIndicator.getProgressDrawable().setColorFilter(Color.parseColor("#E74425"), PorterDuff.Mode.SRC_IN);
                tvProgress.setText(R.string.next);

                getSurveyDeviceLocation();
            } else {
                // Permission denied
                Toast.makeText(NewCatTypeActivity.this, "Permission required to get location!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 192 comes from the permission request in getSurveyDeviceLocation. Only
        // grantResults[0], the fine-location result, is inspected. An empty array, as when the
        // dialog is dismissed, leaves the screen unchanged.
        if (requestCode == 192 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                linearMain.setVisibility(View.VISIBLE);
                linearNoPermission.setVisibility(View.GONE);
                rlLocation.setVisibility(View.VISIBLE);
                tvProgress.setText(R.string.next);
                rlProgress.setClickable(true);
                rlProgress.setEnabled(true);

                Drawable indeterminateDrawable = linearProgressIndicator.getIndeterminateDrawable();
                indeterminateDrawable.setColorFilter(Color.parseColor("#E74425"), PorterDuff.Mode.SRC_IN);
                linearProgressIndicator.getProgressDrawable().setColorFilter(Color.parseColor("#E74425"), PorterDuff.Mode.SRC_IN);

                getSurveyDeviceLocation();
            } else {
                // On denial, rlProgress is disabled and linearNoPermission is shown. That
                // visibility is what makes the next btnSave press open the app settings screen
                // with code 193.
                Drawable indeterminateDrawable = linearProgressIndicator.getIndeterminateDrawable();
                indeterminateDrawable.setColorFilter(0xFF939393, PorterDuff.Mode.SRC_IN);
                linearProgressIndicator.getProgressDrawable().setColorFilter(0xFF939393, PorterDuff.Mode.SRC_IN);
                linearMain.setVisibility(View.VISIBLE);
                rlLocation.setVisibility(View.GONE);
                linearNoPermission.setVisibility(View.VISIBLE);
                rlProgress.setClickable(false);
                rlProgress.setEnabled(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_cat_type);

        progressDialog = new ProgressDialog(this);

        // These extras decide the flow. bId and bFbId pick the stored business to prefill,
        // userType "new" loads the phone and user id, and screen picks the title and the finishing
        // panel. Any of them may be null.
        bId = getIntent().getStringExtra("bId");
        bFbId = getIntent().getStringExtra("bFbId");
        userType = getIntent().getStringExtra("userType");
        bEdit = getIntent().getStringExtra("bEdit");
        screen = getIntent().getStringExtra("screen");

        assignValues();

        TextView tvTop = findViewById(R.id.tvTop);

        SharedPreferenceClass.getInstance(getApplicationContext());
        // Every later database call in this activity goes through MyApplication.DA, so it is
        // assigned here, before the prefill query and before any click handler can run.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        linearProgressIndicator = findViewById(R.id.linearProgressIndicator);

        rlThanks = findViewById(R.id.rlThanks);
        txType = findViewById(R.id.txType);
        txCat = findViewById(R.id.txCat);
        tvProgress = findViewById(R.id.tvProgress);
        btnStart = findViewById(R.id.btnStart);
        txtCreated = findViewById(R.id.txtCreated);
        tvLocation = findViewById(R.id.etLocation);
        // The share and save buttons stay hidden until the address step finishes with screen equal
        // to "already".
        btnShare = findViewById(R.id.linearShare);
        linearSave=findViewById(R.id.linearSave);
        btnShare.setVisibility(View.GONE);
        linearSave.setVisibility(View.GONE);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWhatsapp();
            }
        });
        linearSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHome();
            }
        });

        linearMain = findViewById(R.id.linearMain);
        openSetting = findViewById(R.id.openSetting);
        editCard = findViewById(R.id.editCard);
        editCard.setVisibility(View.GONE);
        // Opens BusinessCardsActivity with type "Dash" and finishes this activity, so back
        // navigation does not return to the setup flow.
        editCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewCatTypeActivity.this, BusinessCardsActivity.class);
                intent.putExtra("type","Dash");
                startActivity(intent);
                finish();
            }
        });

        linearShowAll = findViewById(R.id.linearShowAll);
        layout_etLocation = findViewById(R.id.layout_etLocation);
        linearOwner = findViewById(R.id.linearOwner);
        linearBName = findViewById(R.id.linearBName);
        bCard = findViewById(R.id.bCard);
        LottieAnimationView animation_view2 = findViewById(R.id.animation_view2);
        TextView gettingLocation = findViewById(R.id.tvGetLocation);
        pLocation = findViewById(R.id.pLocation);
        linearShowAllCat = findViewById(R.id.linearShowAllCat);
        linearNoPermission = findViewById(R.id.linearNoPermission);

        etCity = findViewById(R.id.etCity);
        tvEdit = findViewById(R.id.tvEdit);
        layout_etCity = findViewById(R.id.layout_etCity);

        EditText etOtherType = findViewById(R.id.etOtherType);
        EditText etOtherCat = findViewById(R.id.etOtherCat);
        layout_etOtherType = findViewById(R.id.layout_etOtherType);
        layout_etOtherCat = findViewById(R.id.layout_etOtherCat);
        linearRetail = findViewById(R.id.linearRetail);
        linearWhole = findViewById(R.id.linearWhole);
        linearDistributor = findViewById(R.id.linearDistributor);
        linearManufacturer = findViewById(R.id.linearManufacturer);
        linearServices = findViewById(R.id.linearServices);
        linearOtherType = findViewById(R.id.linearOtherType);
        linearGrocery = findViewById(R.id.linearGrocery);
        linearApparel = findViewById(R.id.linearApparel);
        linearMedical = findViewById(R.id.linearMedical);
        linearElectronics = findViewById(R.id.linearElectronics);
        linearMobile = findViewById(R.id.linearMobile);
        linearAuto = findViewById(R.id.linearAuto);
        linearSports = findViewById(R.id.linearSports);
        linearKids = findViewById(R.id.linearKids);
        linearHardware = findViewById(R.id.linearHardware);
        linearOther = findViewById(R.id.linearOther);
        btnSave = findViewById(R.id.btnSave);
        etName = findViewById(R.id.eName);
        etOwnerName = findViewById(R.id.etOwnerName);
        Button btnNo = findViewById(R.id.btnNo);
        Button btnYes = findViewById(R.id.btnYes);
        LinearLayout rlSurvey = findViewById(R.id.rlSurvey);
        LinearLayout rlType = findViewById(R.id.linearType);
        LinearLayout rlCat = findViewById(R.id.linearCat);
        rlLocation = findViewById(R.id.linearAddress);
        LinearLayout linearYesNo = findViewById(R.id.linearYesNo);
        View v1 = findViewById(R.id.v1);
        View v2 = findViewById(R.id.v2);
        View v3 = findViewById(R.id.v3);
        View v4 = findViewById(R.id.v4);
        View v5 = findViewById(R.id.v5);
        ImageButton ibCross = findViewById(R.id.ibCross);
        NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView);
        Spinner spinner = findViewById(R.id.spinner);
        tvSpinner = findViewById(R.id.tvSpinner);
        rlProgress = findViewById(R.id.rlProgress);
        rlSpinner = findViewById(R.id.rlSpinner);
        txtTop = findViewById(R.id.txtTop);

        btnGoogle = findViewById(R.id.btnGoogle);
        btnManual = findViewById(R.id.btnManual);
        linearFrom = findViewById(R.id.linearFrom);
        progressBar = findViewById(R.id.progressBar);
        linearProgress = findViewById(R.id.linearProgress);
        EditText etFeed = findViewById(R.id.etFeedback);

        // The screen extra picks the heading. "already" also chooses the card-preview ending after
        // the address step, while any other value gets the thank-you panel.
        if (screen != null && !screen.isEmpty() && screen.equals("already")) {
            txtTop.setText("Set up Business Card");
        }
        else if (screen != null && !screen.isEmpty() && screen.equals("device")) {
            txtTop.setText("Set up LedgerBook");
        }
        else {
            txtTop.setText("Set up New Business");
        }

        // For a new user, the stored phone has "+" removed to form the Firebase path key, so
        // "+12345" becomes "12345". The user id is read as a long with default 1 and narrowed to
        // int for insertBusiness.
        if (userType != null && userType.equals("new")) {
            SharedPreferenceClass.getInstance(getApplicationContext());
            String phone = SharedPreferenceClass.getValue("phone", "");
            if (phone.contains("+")) {
                MyApplication.phone_without_plus = phone.replace("+", "");
            } else {
                MyApplication.phone_without_plus = phone;
            }
            MyApplication.user_id = (int) SharedPreferenceClass.getLongValue("user_id", 1);
        }

        // The bottom progress bar and the settings button both forward to btnSave, so each of them
        // advances the same state machine.
        rlProgress.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {
               btnSave.performClick();
            }
        });

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHome();
            }
        });

        openSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSave.performClick();
            }
        });

        viewPager = findViewById(R.id.viewPager);
        fragments.add(card_1);
        fragments.add(card_2);
        fragments.add(card_3);
        fragments.add(card_4);
        fragments.add(card_5);
        fragments.add(card_6);
        fragments.add(card_7);
        fragments.add(card_8);
        fragments.add(card_9);
        fragments.add(card_10);
        fragments.add(card_11);
        fragments.add(card_12);
        // Creates the adapter with behaviour flag 0 and the twelve card fragments in pager order.
        BusinessCardViewPagerAdapter businessCardViewPagerAdapter = new BusinessCardViewPagerAdapter(getSupportFragmentManager(), 0, fragments);
        // A 10 dp gap between pages, converted by dpToPx from xdpi. On a screen with xdpi 320 this
        // gives 20 px.
        viewPager.setPageMargin(dpToPx(10));
        viewPager.setAdapter(businessCardViewPagerAdapter);
        // With twelve pages, a limit of 11 keeps every created page alive while the user swipes.
        // captureLayout and setCardData therefore work on fragments that still have their views.
        viewPager.setOffscreenPageLimit(11);
        System.currentTimeMillis();
        // After 200 ms this tints the indicator, animates it from 0 to 20 over one second, links
        // the tab dots to the pager, and starts the Lottie view looping at double speed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                linearProgressIndicator.getProgressDrawable().setColorFilter(Color.parseColor("#E74425"), PorterDuff.Mode.SRC_IN);

                Animation progressAnimation = new ProgressBarAnimation(linearProgressIndicator, 0, Math.round(20));
                progressAnimation.setDuration(1000);
                linearProgressIndicator.startAnimation(progressAnimation);
                TabLayout viewPagerCircleIndicator = findViewById(R.id.tabDots);
                viewPagerCircleIndicator.setupWithViewPager(viewPager, true);
                animation_view2.playAnimation();
                animation_view2.setSpeed(2);
                animation_view2.loop(true);
            }
        }, 200);

        // The owner-name step is the first one btnSave handles, so its field gets focus at start.
        etOwnerName.requestFocus();

        ArrayList<BankModel> cities = getCitiesModel();
        // Sorted case-insensitively by name. The spinner listener treats position 0 as no
        // selection, so whichever entry sorts first acts as the placeholder.
        Collections.sort(cities, NewCatTypeActivity::compareByName);
        String[] bankNamesStringsSpinner = new String[cities.size()];
        // Refreshes all cards on each keystroke, but only while the field is non-empty. Clearing
        // it leaves the cards showing the last non-empty name.
        etOwnerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                OwnerName = etOwnerName.getText().toString();
                if (!OwnerName.isEmpty()) {
                    updateDataOnTextChange(BusinessName, BusinessCat, OwnerName, add, city, Phone, Email);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Reads both fields, so the cards get the current owner name as well as the business name.
        // As with the owner watcher, an empty business name leaves the cards unchanged.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                OwnerName = etOwnerName.getText().toString();
                BusinessName = etName.getText().toString();

                if (!BusinessName.isEmpty()) {
                    updateDataOnTextChange(BusinessName, BusinessCat, OwnerName, add, city, Phone, Email);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        for (int i = 0; i < cities.size(); i++) {
        }

        final bankNamesAdapter bankNamesAdapter = new bankNamesAdapter(this, R.layout.custom_spinner, bankNamesStringsSpinner, cities);
        spinner.setAdapter(bankNamesAdapter);

        // Position 0 clears selectedCity and shows tvSpinner in R.color.gary. Any other position
        // stores that city, clears the error and uses the heading colour. The whole update is
        // skipped once after a geocoded city, because cityFromGoogle is reset at the end of every
        // call.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (!cityFromGoogle) {
                    tvSpinner.setText(cities.get(i).getName());
                    if (i == 0) {
                        selectedCity = "";
                        tvSpinner.setTextColor(getResources().getColor(R.color.gary));
                    } else {
                        selectedCity = cities.get(i).getName();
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

        // Runs even when bId is null. The try-with-resources closes the cursor. The moveToFirst
        // result is not checked, so with no row the first getString throws, the catch prints the
        // trace, and the rest of the prefill is skipped, including the tvLocation watcher below.
        try (Cursor cursor = MyApplication.DA.getSurveyOfSelectedBusiness(bId)) {
            cursor.moveToFirst();
            // Replaces the intent ids with the stored ones, so later steps write against the row
            // actually found.
            bId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
            bFbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));

            Phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
            BusinessProfileActivity.preType = cursor.getString(cursor.getColumnIndexOrThrow("type"));
            BusinessProfileActivity.preCat = cursor.getString(cursor.getColumnIndexOrThrow("category"));
            String mCity = cursor.getString(cursor.getColumnIndexOrThrow("city"));
            String mAddress = cursor.getString(cursor.getColumnIndexOrThrow("address"));
            owner_name = cursor.getString(cursor.getColumnIndexOrThrow("owner_name"));
            bNameAlready = cursor.getString(cursor.getColumnIndexOrThrow("name"));

            // A row without a phone falls back to the current user's phone without "+", which then
            // goes onto the cards.
            if (Phone == null || Phone.isEmpty()) {
                Phone = MyApplication.phone_without_plus;
            }
            // Prefills the owner name and places the cursor after its last character, so typing
            // continues at the end.
            if (owner_name != null && !owner_name.isEmpty()) {
                etOwnerName.setText(owner_name);
                etOwnerName.setSelection(owner_name.length());
            }

            if (bNameAlready != null && !bNameAlready.isEmpty()) {
                etName.setText(bNameAlready);
            }

            // A stored type is either a bare code "1" to "5" or a custom entry saved as code,
            // dash, text. For example, "6-Tailoring" gives preType "6" and preTypeValue
            // "Tailoring". Only the first "-" splits, so the custom text may itself contain "-".
            if (BusinessProfileActivity.preType != null && !BusinessProfileActivity.preType.isEmpty()) {
                final String[] type = BusinessProfileActivity.preType.split("-", 2);
                if (type.length == 2) {
                    BusinessProfileActivity.preType = type[0];
                    BusinessProfileActivity.preTypeValue = type[1];
                    selectedType = BusinessProfileActivity.preTypeValue;
                    // Code 6 is the custom type. Its text is restored into etOtherType, and the
                    // input is shown with the custom tile highlighted.
                    if (BusinessProfileActivity.preType.equals("6")) {
                        linearOtherType.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                        etOtherType.setText(type[1]);
                        etOtherType.setSelection(type[1].length());
                        layout_etOtherType.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    if (!BusinessProfileActivity.preType.isEmpty()) {
                        selectedType = BusinessProfileActivity.preType;
                    }
                }
                // Highlights the tile that matches the bare code, so a reopened business shows its
                // saved choice. For "6", selectedType becomes the code itself, replacing the
                // custom text that was stored just above.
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
                // Placed inside the stored-type check, so only businesses that already have a type
                // are marked as having given feedback.
                feedback = true;
            }
            // Categories use the same code-dash-text format as types, with 110 as the custom code.
            // For example "110-Bakery" gives preCat "110" and preCatValue "Bakery". A bare "103"
            // only highlights linearMedical.
            if (BusinessProfileActivity.preCat != null && !BusinessProfileActivity.preCat.isEmpty()) {
                final String[] cat = BusinessProfileActivity.preCat.split("-", 2);
                if (cat.length == 2) {
                    BusinessProfileActivity.preCat = cat[0];
                    BusinessProfileActivity.preCatValue = cat[1];
                    selectedCat = BusinessProfileActivity.preCatValue;
                    if (BusinessProfileActivity.preCat.equals("110")) {
                        linearOther.setBackground(getResources().getDrawable(R.drawable.selector_checkable));
                        etOtherCat.setText(cat[1]);
                        etOtherCat.setSelection(cat[1].length());
                        layout_etOtherCat.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    if (!BusinessProfileActivity.preCat.isEmpty()) {
                        selectedCat = BusinessProfileActivity.preCat;
                    }
                }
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
                    selectedCat = BusinessProfileActivity.preCat;
                }
            }
            // This watcher passes mCity, the city read from the stored row, and not selectedCity.
            // The card city therefore stays at the stored value while the address line is edited.
            tvLocation.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    add = tvLocation.getText().toString();
                    if (!add.isEmpty()) {
                        updateDataOnTextChange(BusinessName, BusinessCat, OwnerName, add, mCity, Phone, Email);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Stored addresses join the line and the city with ",_,", as the address step does
            // when it saves. "12 Main St,_,North Town" puts "12 Main St" in tvLocation and "North
            // Town" in etCity. A value without the separator goes entirely into tvLocation.
            if (mAddress != null && !mAddress.isEmpty()) {
                String[] loc = mAddress.split(",_,");
                if (loc.length > 1) {
                    tvLocation.setText(loc[0]);
                    add = loc[0];
                    updateDataOnTextChange(BusinessName, BusinessCat, OwnerName, add, mCity, Phone, Email);
                    etCity.setText(loc[1]);
                }
                else {
                    add = mAddress;
                    updateDataOnTextChange(BusinessName, BusinessCat, OwnerName, add, mCity, Phone, Email);
                    tvLocation.setText(mAddress);
                }
            }
            // A stored city is shown in tvSpinner only when it has no comma. selectedCity is not
            // set here, so the address step still needs a fresh spinner choice or a geocoded city.
            if (mCity != null && !mCity.isEmpty() && !mCity.contains(",")) {
                tvSpinner.setText(mCity);
                tvSpinner.setError(null);
                tvSpinner.setTextColor(getResources().getColor(R.color.headingTxtColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        rlSpinner.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinner.performClick();
            }
        });


        // Re-enables the address line, the city field and the spinner row, then hides the edit
        // link itself.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvLocation.setEnabled(true);
                etCity.setEnabled(true);
                rlSpinner.setEnabled(true);
                tvEdit.setVisibility(View.GONE);
            }
        });


        // The type tiles follow one pattern. Each sets its code, highlights its own tile, resets
        // the other five to white_button, hides the custom-type input and closes the keyboard
        // opened for it.
        linearRetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "4";
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearServices);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearRetail);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearDistributor);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearManufacturer);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearWhole);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
                // requireNonNull turns a missing input service into a NullPointerException that
                // the catch prints, so the selection still stands.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });


        linearWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "3";
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearServices);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearWhole);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearRetail);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearManufacturer);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearDistributor);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        // Distributor is code "1". Codes 1 to 5 must stay in step with the preload in onCreate and
        // with setTypeCategoryText, which turn them back into tiles and labels.
        linearDistributor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "1";
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearDistributor);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearRetail);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearManufacturer);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearWhole);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearServices);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        linearManufacturer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "2";
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearServices);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearManufacturer);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearRetail);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearDistributor);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearWhole);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        linearServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "5";
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearServices);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearDistributor);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearRetail);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearManufacturer);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearWhole);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        // The custom type collapses the five fixed tiles through typeVisibilityGone and shows the
        // text input with the keyboard. After 275 ms it scrolls to the bottom so the input is
        // visible. btnSave is hidden, so the step continues from rlProgress.
        linearOtherType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "6";
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearOtherType);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearServices);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearRetail);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearDistributor);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearWhole);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearManufacturer);
                layout_etOtherType.setError(null);
                layout_etOtherType.setVisibility(View.VISIBLE);
                typeVisibilityGone();
                btnSave.setVisibility(View.GONE);
                etOtherType.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).showSoftInput(etOtherType, 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, 275);
            }
        });

        // Brings the five fixed tiles back and hides the custom input. selectedType keeps its
        // value until another tile is tapped.
        linearShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_etOtherType.setError(null);
                typeVisibilityVisible();
            }
        });


        // The category tiles follow the type pattern. Each sets a code from "101" to "109",
        // highlights itself, resets the others and hides the custom-category input.
        linearGrocery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "101";
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearGrocery);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearApparel);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMedical);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearElectronics);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMobile);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearAuto);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearSports);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearKids);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearHardware);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        linearApparel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "102";
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearApparel);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearGrocery);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMedical);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearElectronics);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMobile);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearAuto);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearSports);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearKids);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearHardware);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });


        linearMedical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "103";
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearMedical);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearGrocery);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearApparel);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearElectronics);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMobile);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearAuto);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearSports);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearKids);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearHardware);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        linearElectronics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "104";
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearElectronics);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearGrocery);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearApparel);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMedical);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMobile);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearAuto);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearSports);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearKids);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearHardware);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        linearMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "105";
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearMobile);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearGrocery);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearApparel);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearElectronics);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMedical);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearAuto);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearSports);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearKids);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearHardware);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        linearAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "106";
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearAuto);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearGrocery);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearApparel);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearElectronics);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMedical);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMobile);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearSports);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearKids);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearHardware);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        linearSports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "107";
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearSports);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearGrocery);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearApparel);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearElectronics);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMedical);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMobile);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearAuto);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearKids);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearHardware);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        linearKids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "108";
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearKids);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearGrocery);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearApparel);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearElectronics);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMedical);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMobile);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearAuto);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearSports);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearHardware);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        linearHardware.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "109";
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearHardware);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearGrocery);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearApparel);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearElectronics);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMedical);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMobile);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearAuto);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearSports);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearKids);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearOther);
                layout_etOtherCat.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        // Restores the nine fixed category tiles and clears the highlight on linearOther, hiding
        // the show-all row again.
        linearShowAllCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAllCategoriesHide();
            }
        });
        // Category "110" shows the custom input, keeps only linearOther visible through
        // showAllCategories, focuses the field and scrolls down after 275 ms.
        linearOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCat = "110";
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearOther);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearGrocery);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearApparel);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearElectronics);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMedical);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearMobile);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearAuto);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearSports);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearKids);
                BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearHardware);
                layout_etOtherCat.setError(null);
                layout_etOtherCat.setVisibility(View.VISIBLE);
                linearShowAllCat.setVisibility(View.VISIBLE);
                showAllCategories();
                btnSave.setVisibility(View.GONE);
                etOtherCat.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).showSoftInput(etOtherCat, 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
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

            }
        });
        // This path leaves fromGoogle false, so only pLocation spins and the receiver does not
        // switch layouts.
        gettingLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromGoogle = false;
                getSurveyDeviceLocation();
            }
        });

        // The preference is stored first. performClick then runs the current btnSave step
        // synchronously, and afterwards the choice is written under Users, the phone key and
        // Survey.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferenceClass.setValue("advertise","0");
                btnSave.performClick();
                DatabaseReference users = FirebaseDatabase.getInstance().getReference("Users");
                Map<String, Object> updates = new HashMap<>();
                updates.put("advertise", "0");
                users.child(MyApplication.phone_without_plus).child("Survey").updateChildren(updates);
            }
        });

        // Same sequence as btnNo with the value "1". If phone_without_plus is null, the child call
        // throws after the step has already run.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferenceClass.setValue("advertise","1");
                btnSave.performClick();
                DatabaseReference users = FirebaseDatabase.getInstance().getReference("Users");
                Map<String, Object> updates = new HashMap<>();
                updates.put("advertise", "1");
                users.child(MyApplication.phone_without_plus).child("Survey").updateChildren(updates);
            }
        });

        btnGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromGoogle = true;
                getSurveyDeviceLocation();
            }
        });
        // Opens the address form directly without a location request, hiding the chooser.
        btnManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearFrom.setVisibility(View.GONE);
                rlLocation.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.GONE);
            }
        });


        // Only the first unfinished step runs on each press, because the branches form an else-if
        // chain. A failed insert leaves its flag false, so pressing again retries the same step.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While permission is denied, a press opens this app's details screen.
                // onActivityResult checks the grant again for code 193.
                if (linearNoPermission.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 193);
                }
                else if (!bOwner) {
                    String oName = etOwnerName.getText().toString().trim();
                    String bName1 = etName.getText().toString();
                    if(!oName.isEmpty()){
                        Animation progressAnimation = new ProgressBarAnimation(linearProgressIndicator, 20, Math.round(40));
                        progressAnimation.setDuration(1000);
                        linearProgressIndicator.startAnimation(progressAnimation);

                        linearOwner.setVisibility(View.GONE);
                        linearBName.setVisibility(View.VISIBLE);
                        if (bNameAlready != null && !bNameAlready.isEmpty()) {
                            etName.setSelection(bNameAlready.length());
                        }
                        etName.requestFocus();
                        bOwner = true;
                    }else if (oName.isEmpty()) {
                        etOwnerName.setError("Required!");
                    }
                }
                else if (!bNameBool) {

                    String oName = etOwnerName.getText().toString().trim();
                    String bName = etName.getText().toString().trim();
                    if(!oName.isEmpty() && !bName.isEmpty()) {
                        final String current_date_time = current_date_time();
                        if (bId != null && !bId.isEmpty()) {
                            if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                                // A return of -1 is treated as failure. The toast appears,
                                // bNameBool stays false, and the step can be retried.
                                long id = MyApplication.DA.updateBusinessOwnerName(bId, bName, oName , current_date_time);
                                if (id == -1) {
                                    Toast.makeText(NewCatTypeActivity.this, "Business not added!", Toast.LENGTH_LONG).show();
                                } else {
                                    bNameBool = true;
                                    linearOwner.setVisibility(View.GONE);
                                    linearBName.setVisibility(View.GONE);
                                    rlType.setVisibility(View.VISIBLE);
                                    SharedPreferenceClass.setValue("username", bName);
                                    final Animation progressAnimation = new ProgressBarAnimation(linearProgressIndicator, 40, Math.round(60));
                                    progressAnimation.setDuration(1000);
                                    linearProgressIndicator.startAnimation(progressAnimation);
                                    try {
                                        InputMethodManager inputMethodManager = (InputMethodManager) NewCatTypeActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                        inputMethodManager.hideSoftInputFromWindow(etName.getWindowToken(), 0);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    SharedPreferenceClass.setValue("gender", gender);

                                    if (gender.equals("female")) {
                                        logFirebaseEvent("female_users", MyApplication.phone_without_plus);
                                    }

                                    if (userType != null && userType.equals("new")) {
                                        logFirebaseEvent("first_business", MyApplication.phone_without_plus);
                                    }

                                    // Both branches of the isMigrated check make the same call.
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        sendBusinessToFirebase(MyApplication.DA);
                                    }
                                    else {
                                        sendBusinessToFirebase(MyApplication.DA);
                                    }

                                }
                            }
                        } else {
                            // If phone_without_plus is null or empty, neither branch runs and the
                            // press changes nothing.
                            if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {

                                DatabaseReference refPhone = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                                String fb_id = "";

                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    fb_id = newOfflineId();
                                }
                                else {
                                    // push().getKey() generates a unique child key on the client
                                    // and writes nothing. In migrated mode the key comes from
                                    // newOfflineId instead.
                                    fb_id =refPhone.child("Business").push().getKey();
                                }

                                // The currency depends on the country code. "pk" in any case gives
                                // Rs, while "us", an empty value or null gives $.
                                String country = getCountry();
                                boolean flag = true;
                                if (country == null || country.isEmpty()) {
                                    flag = false;
                                } else if (!country.equalsIgnoreCase("pk")) {
                                    flag = false;
                                }

                                if (fb_id != null && !fb_id.isEmpty()) {
                                    // fb_id is passed twice, in the fifth and last positions. An
                                    // empty key skips the insert entirely.
                                    long id = MyApplication.DA.insertBusiness(MyApplication.user_id, bName, oName, gender, fb_id, current_date_time, "", null, fb_id);

                                    if (id == -1) {
                                        Toast.makeText(NewCatTypeActivity.this, "Business not added!", Toast.LENGTH_LONG).show();
                                    } else {
                                        bNameBool = true;
                                        linearOwner.setVisibility(View.GONE);
                                        linearBName.setVisibility(View.GONE);
                                        rlType.setVisibility(View.VISIBLE);
                                        final Animation progressAnimation = new ProgressBarAnimation(linearProgressIndicator, 30, Math.round(50));
                                        progressAnimation.setDuration(1000);
                                        linearProgressIndicator.startAnimation(progressAnimation);
                                        try {
                                            InputMethodManager inputMethodManager = (InputMethodManager) NewCatTypeActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                            inputMethodManager.hideSoftInputFromWindow(etName.getWindowToken(), 0);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        SharedPreferenceClass.setValue("gender", gender);

                                        if (gender.equals("female")) {
                                            logFirebaseEvent("female_users", MyApplication.phone_without_plus);
                                        }

                                        if (userType != null && userType.equals("new")) {
                                            logFirebaseEvent("first_business", MyApplication.phone_without_plus);
                                        }

                                        SharedPreferenceClass.setValue("username", bName);

                                        // The new row id is saved to preferences, bId and
                                        // MyApplication.business_id. The type, category and
                                        // address inserts that follow are keyed by it.
                                        SharedPreferenceClass.setValue("business_id", String.valueOf(id));
                                        bId = String.valueOf(id);
                                        bFbId = fb_id;

                                        if (flag) {
                                            SharedPreferenceClass.setValue("currency", "Rs");
                                        } else {
                                            SharedPreferenceClass.setValue("currency", "$");
                                        }
                                        SharedPreferenceClass.setValue("device_activity_date", current_date_time);
                                        SharedPreferenceClass.setBooleanValue("bussniess_check", false);
                                        MyApplication.business_id = String.valueOf(id);

                                        MyApplication.currencySymbol = flag ? "Rs " : "$ ";

                                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                            sendBusinessToFirebase(MyApplication.DA);
                                        }
                                        else {
                                            // Without migration, the new business is pushed
                                            // through syncNewBusiness with the Firebase reference
                                            // for this phone.
                                            syncNewBusiness(refPhone, String.valueOf(id), bName, oName, gender, fb_id, current_date_time);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Only the business-name error is shown. An empty owner name, possible if
                        // the field was cleared after the owner step, shows no error.
                        if (bName.isEmpty()) {
                            etName.setError("Required!");
                        }
                    }
                } else if(!bType) {
                    // With no type chosen, the press does nothing.
                    if (selectedType == null || selectedType.isEmpty()) {
                    }
                    else {
                        // Safe to call here because selectedType was just checked for null.
                        // setTypeCategoryText also refreshes BusinessCat on every card.
                        setTypeCategoryText();
                        BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v1);
                        BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.BtnNewOrange, v2);
                        BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v3);
                        BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v4);
                        BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v5);
                        rlSurvey.setVisibility(View.GONE);
                        tvTop.setVisibility(View.VISIBLE);
                        rlType.setVisibility(View.VISIBLE);
                        // v1 to v5 are recoloured so that only one uses R.color.BtnNewOrange. It
                        // moves from v2 to v3, v4 and v5 as the steps advance.
                        if (BusinessProfileActivity.preType != null && !BusinessProfileActivity.preType.isEmpty() && BusinessProfileActivity.preType.equals("6")) {
                            btnSave.setVisibility(View.GONE);
                        }

                        if (selectedType != null && !selectedType.isEmpty()) {
                            // The custom type needs text in etOtherType. Without it the field
                            // shows the required error and the step stays open.
                            if (selectedType.equals("6")) {
                                String typeValue = etOtherType.getText().toString().trim();
                                if (typeValue.isEmpty()) {
                                    layout_etOtherType.setError(getString(R.string.req));
                                } else {
                                    Animation progressAnimation = new ProgressBarAnimation(linearProgressIndicator, 60, Math.round(80));
                                    progressAnimation.setDuration(1000);
                                    linearProgressIndicator.startAnimation(progressAnimation);

                                    // type is stored as (selectedTypeCode + "-" + "type_value")
                                    String typeCodeValue = selectedType + "-" + typeValue;

                                    // A result of 0 or less counts as failure. bType then stays
                                    // false, so the next press retries the insert.
                                    int queryId = MyApplication.DA.insertBusinessType(bId, typeCodeValue, current_date_time());
                                    if (queryId <= 0) {
                                        Toast.makeText(NewCatTypeActivity.this, "Business type error!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                if (bFbId != null && !bFbId.isEmpty()) {
                                                    sendBusinessToFirebase(MyApplication.DA);
                                                }
                                            }
                                            else {
                                                if (bFbId != null && !bFbId.isEmpty()) {
                                                    sendBusinessToFirebase(MyApplication.DA);
                                                }
                                            }
                                        }
                                        bType = true;
                                        rlType.setVisibility(View.GONE);
                                        rlCat.setVisibility(View.VISIBLE);
                                        btnSave.setVisibility(View.GONE);
                                        tvTop.setText(R.string.what_is_your_business_category);
                                        BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v1);
                                        BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v2);
                                        BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.BtnNewOrange, v3);
                                        BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v4);
                                        BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v5);
                                        try {
                                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                        }

                                        if (BusinessProfileActivity.preCat != null && !BusinessProfileActivity.preCat.isEmpty() && BusinessProfileActivity.preCat.equals("110")) {
                                            btnSave.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {

                                // A fixed type stores its bare code, for example "4". This branch
                                // does not animate the progress indicator.
                                int queryId = MyApplication.DA.insertBusinessType(bId, selectedType, current_date_time());
                                if (queryId <= 0) {
                                    btnSave.setVisibility(View.GONE);
                                    Toast.makeText(NewCatTypeActivity.this, "Business type error!", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                                        if (bFbId != null && !bFbId.isEmpty()) {
                                            DatabaseReference refBid = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("type", selectedType);
                                            map.put("typeValue", null);
                                            sendBusinessToFirebase(MyApplication.DA);
                                        }
                                    }
                                    bType = true;
                                    rlType.setVisibility(View.GONE);
                                    rlCat.setVisibility(View.VISIBLE);
                                    btnSave.setVisibility(View.GONE);
                                    tvTop.setText(R.string.what_is_your_business_category);
                                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v1);
                                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v2);
                                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.BtnNewOrange, v3);
                                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v4);
                                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v5);

                                    if (BusinessProfileActivity.preCat != null && !BusinessProfileActivity.preCat.isEmpty() && BusinessProfileActivity.preCat.equals("110")) {
                                        btnSave.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }
                else if(!bCategory) {

                    setTypeCategoryText();

                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v1);
                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v2);
                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.BtnNewOrange, v3);
                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v4);
                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v5);
                    rlSurvey.setVisibility(View.GONE);
                    tvTop.setVisibility(View.GONE);
                    rlType.setVisibility(View.GONE);
                    rlCat.setVisibility(View.VISIBLE);
                    if (BusinessProfileActivity.preCat != null && !BusinessProfileActivity.preCat.isEmpty()) {
                        if (BusinessProfileActivity.preCat.equals("110")) {
                            btnSave.setVisibility(View.GONE);
                        } else {
                            btnSave.setVisibility(View.GONE);
                        }
                    } else {
                        btnSave.setVisibility(View.GONE);
                    }
                    tvTop.setText(R.string.what_is_your_business_category);
                    if (selectedCat != null && !selectedCat.isEmpty()) {
                        // Custom category "110" needs etOtherCat text and is stored as
                        // code-dash-text, like custom types.
                        if (selectedCat.equals("110")) {
                            String mselectedCat = etOtherCat.getText().toString().trim();
                            if (mselectedCat.isEmpty()) {
                                btnSave.setVisibility(View.GONE);
                                layout_etOtherCat.setError(getString(R.string.req));
                            } else {
                                // category is stored as (selectedCategoryCode + "-" + "category_value")
                                String categoryCodeValue = selectedCat + "-" + mselectedCat;
                                int queryId = MyApplication.DA.insertBusinessCategory(bId, categoryCodeValue, current_date_time());

                                if (queryId <= 0) {
                                    btnSave.setVisibility(View.GONE);
                                    Toast.makeText(NewCatTypeActivity.this, "Business category error!", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                                        Animation progressAnimation = new ProgressBarAnimation(linearProgressIndicator, 80, Math.round(100));
                                        progressAnimation.setDuration(1000);
                                        linearProgressIndicator.startAnimation(progressAnimation);


                                        if (bFbId != null && !bFbId.isEmpty()) {
                                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                sendBusinessToFirebase(MyApplication.DA);
                                            }
                                            else {
                                                sendBusinessToFirebase(MyApplication.DA);
                                            }
                                        }
                                    }
                                    // Saving a category starts a location request at once with
                                    // fromGoogle true. The address form is then shown and later
                                    // filled by AddressResultReceiver.
                                    bCategory = true;
                                    rlCat.setVisibility(View.GONE);
                                    fromGoogle = true;
                                    getSurveyDeviceLocation();
                                    rlLocation.setVisibility(View.VISIBLE);
                                    btnSave.setVisibility(View.GONE);
                                    tvTop.setText(R.string.bus_located);
                                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v1);
                                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v2);
                                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v3);
                                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.BtnNewOrange, v4);
                                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v5);
                                    try {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        Objects.requireNonNull(imm).hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            // A fixed category stores its bare code, for example "103".
                            int queryId = MyApplication.DA.insertBusinessCategory(bId, selectedCat, current_date_time());

                            if (queryId <= 0) {
                                Toast.makeText(NewCatTypeActivity.this, "Business category error!", Toast.LENGTH_SHORT).show();
                            } else {
                                Animation progressAnimation = new ProgressBarAnimation(linearProgressIndicator, 80, Math.round(100));
                                progressAnimation.setDuration(1000);
                                linearProgressIndicator.startAnimation(progressAnimation);
                                if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                                    if (bFbId != null && !bFbId.isEmpty()) {
                                        DatabaseReference refBid = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("cat", selectedCat);
                                        map.put("catValue", null);
                                        sendBusinessToFirebase(MyApplication.DA);
                                    }
                                }
                                bCategory = true;
                                rlCat.setVisibility(View.GONE);
                                rlLocation.setVisibility(View.VISIBLE);
                                fromGoogle = true;
                                getSurveyDeviceLocation();
                                btnSave.setVisibility(View.GONE);
                                tvTop.setText(R.string.bus_located);
                                tvProgress.setText(R.string.next);
                                BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v1);
                                BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v2);
                                BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v3);
                                BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.BtnNewOrange, v4);
                                BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v5);
                            }
                        }
                    }
                }
                else if(!bAddress) {

                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v1);
                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v2);
                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v3);
                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.BtnNewOrange, v4);
                    BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v5);
                    rlSurvey.setVisibility(View.GONE);
                    tvTop.setVisibility(View.GONE);
                    rlType.setVisibility(View.GONE);
                    rlCat.setVisibility(View.GONE);
                    // If no address form is showing, the chooser between a location lookup and
                    // manual entry appears instead.
                    if (rlLocation.getVisibility() == View.GONE || rlLocation.getVisibility() == View.INVISIBLE) {
                        linearFrom.setVisibility(View.VISIBLE);
                    }
                    tvTop.setText(R.string.bus_located);
                    String location = tvLocation.getText().toString().trim();
                    String cityText = etCity.getText().toString().trim();

                    // All three parts are required. If any is empty, the matching field gets a
                    // required error and nothing is saved.
                    if (!location.isEmpty() && !cityText.isEmpty() && !selectedCity.isEmpty()) {
                        // The line and the city text are joined with ",_,", the separator onCreate
                        // splits on. "12 Main St" and "North Town" give "12 Main St,_,North Town".
                        String address = location + ",_," + cityText;
                        // fillJsonAddress holds the last geocoder JSON and stays null when no
                        // lookup succeeded in this session.
                        int queryId = MyApplication.DA.insertBusinessAddressWithFull(bId, address.trim(), selectedCity, current_date_time(), fillJsonAddress);

                        if (queryId <= 0) {
                            Toast.makeText(NewCatTypeActivity.this, "Business address error!", Toast.LENGTH_SHORT).show();
                        } else {
                            if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                                SharedPreferenceClass.setBooleanValue("showLocationBottom2", true);
                                Animation progressAnimation = new ProgressBarAnimation(linearProgressIndicator, 100, Math.round(100));
                                progressAnimation.setDuration(1000);
                                linearProgressIndicator.startAnimation(progressAnimation);

                                if (bFbId != null && !bFbId.isEmpty()) {
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        sendBusinessToFirebase(MyApplication.DA);
                                    }
                                    else {
                                        DatabaseReference refBid = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                                        String addressLine = "";
                                        String adminArea = "";
                                        String featureName = "";
                                        String subAdminArea = "";
                                        String countryName = "";
                                        String locality = "";
                                        String subLocality = "";

                                        // Each known key is copied only if present. A parse error
                                        // keeps the empty defaults, and a payload containing
                                        // "null" is not parsed at all.
                                        if (fillJsonAddress != null && !fillJsonAddress.isEmpty() && !fillJsonAddress.toLowerCase().contains("null")) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(fillJsonAddress);
                                                if (jsonObject.has("addressLine")) {
                                                    addressLine = jsonObject.getString("addressLine");
                                                }
                                                if (jsonObject.has("adminArea")) {
                                                    adminArea = jsonObject.getString("adminArea");
                                                }
                                                if (jsonObject.has("featureName")) {
                                                    featureName = jsonObject.getString("featureName");
                                                }
                                                if (jsonObject.has("subAdminArea")) {
                                                    subAdminArea = jsonObject.getString("subAdminArea");
                                                }
                                                if (jsonObject.has("countryName")) {
                                                    countryName = jsonObject.getString("countryName");
                                                }
                                                if (jsonObject.has("locality")) {
                                                    locality = jsonObject.getString("locality");
                                                }
                                                if (jsonObject.has("subLocality")) {
                                                    subLocality = jsonObject.getString("subLocality");
                                                }

                                            } catch (JSONException e) {

                                            }
                                        }

                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("address", address);
                                        map.put("city", selectedCity);
                                        map.put("address_line", addressLine);
                                        map.put("admin_area", adminArea);
                                        map.put("feature_name", featureName);
                                        map.put("sub_admin_area", subAdminArea);
                                        map.put("country_name", countryName);
                                        map.put("locality", locality);
                                        map.put("sub_locality", subLocality);
                                        try {
                                            if (lat != 0 && lng != 0) {
                                                map.put("lat", lat);
                                                map.put("lng", lng);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        sendBusinessToFirebase(MyApplication.DA);
                                    }
                                }
                            }

                            bAddress = true;
                            rlSurvey.setVisibility(View.GONE);
                            tvTop.setVisibility(View.GONE);
                            rlType.setVisibility(View.GONE);
                            rlCat.setVisibility(View.GONE);
                            rlLocation.setVisibility(View.GONE);
                            tvProgress.setText(R.string.finish);
                            // "already" ends on the card preview with share and save buttons.
                            // Other screens end on the thank-you panel, which shows the business
                            // name.
                            if (screen != null && !screen.isEmpty() && screen.equals("already")) {
                                editCard.setVisibility(View.GONE);
                                bCard.setVisibility(View.VISIBLE);
                                rlProgress.setVisibility(View.GONE);
                                btnShare.setVisibility(View.VISIBLE);
                                linearSave.setVisibility(View.VISIBLE);
                            }
                            else {
                                editCard.setVisibility(View.GONE);
                                rlThanks.setVisibility(View.VISIBLE);
                                btnShare.setVisibility(View.GONE);
                                linearSave.setVisibility(View.GONE);
                                txtCreated.setText(etName.getText().toString() + " is ready for use");
                            }

                            btnSave.setVisibility(View.GONE);
                            tvTop.setText(R.string.soon_for_you);
                            btnSave.setText(R.string.finish);
                            tvProgress.setText(R.string.next);
                            BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v1);
                            BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v2);
                            BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v3);
                            BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.gary, v4);
                            BusinessUtils.setViewBackgroundColorFromResource(NewCatTypeActivity.this, R.color.BtnNewOrange, v5);
                        }
                    } else {
                        if (location.isEmpty()) {
                            tvLocation.setError(getString(R.string.req));
                        }
                        if (cityText.isEmpty()) {
                            etCity.setError(getString(R.string.req));
                        }
                        if (selectedCity.isEmpty()) {
                            tvSpinner.setError(getString(R.string.req));
                        }
                    }
                }
                else if(!feedback) {
                    String msg = etFeed.getText().toString().trim();
                    if (!msg.isEmpty()) {

                        DatabaseReference mref = FirebaseDatabase.getInstance().getReference("Users");
                        Map<String, Object> updates = new HashMap<>();
                        updates.put("done", "1");
                        updates.put("feedback", msg);

                        updates.put("created_at", current_date_time());

                        mref.child(MyApplication.phone_without_plus).child("Survey").updateChildren(updates);

                        SharedPreferenceClass.setBooleanValue("surveyDone", true);
                    }
                    else {
                        etFeed.setError(getString(R.string.req));
                    }
                }
            }
        });
    }

    /**
     * Without write-storage permission this only requests it with code 1. Otherwise it captures
     * the card on the current pager page and previews the saved image.
     */
    private void downloadCard() {

        // Check for the permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            try {
                Bitmap bitmap = null;
                // Pager indices 0 to 11 map to card_1 to card_12 in the order the fragments list
                // was built. Another index leaves bitmap null.
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        bitmap = card_1.captureLayout();
                        break;

                    case 1:
                        bitmap = card_2.captureLayout();
                        break;

                    case 2:
                        bitmap = card_3.captureLayout();
                        break;

                    case 3:
                        bitmap = card_4.captureLayout();
                        break;

                    case 4:
                        bitmap = card_5.captureLayout();
                        break;

                    case 5:
                        bitmap = card_6.captureLayout();
                        break;

                    case 6:
                        bitmap = card_7.captureLayout();
                        break;

                    case 7:
                        bitmap = card_8.captureLayout();
                        break;

                    case 8:
                        bitmap = card_9.captureLayout();
                        break;

                    case 9:
                        bitmap = card_10.captureLayout();
                        break;

                    case 10:
                        bitmap = card_11.captureLayout();
                        break;

                    case 11:
                        bitmap = card_12.captureLayout();
                        break;
                }
                String path = saveImageToGallery(bitmap);
                if (path != null && !path.isEmpty()) {
                    previewImage(this, path);
                }
            } catch (Exception ex) {
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Dismisses the "Getting Location..." dialog, then passes resultReceiver and the fix to
     * NewCardAddressIntentService. Its answer arrives in AddressResultReceiver.onReceiveResult
     * through the receiver's handler.
     */
    private void fetchAddressFromLatLng(Location location) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent intent = new Intent(NewCatTypeActivity.this, NewCardAddressIntentService.class);
        intent.putExtra("com.eldetec.digikhata.RECEIVER", resultReceiver);
        intent.putExtra("com.eldetec.digikhata.LOCATION_DATA_EXTRA", location);
        startService(intent);
    }

    /**
     * Asks for a single location fix. Missing permission leads to request 192, and disabled
     * providers lead to the settings check with resolution code 194. Otherwise one fused update is
     * taken and handed to fetchAddressFromLatLng.
     */
    public void getSurveyDeviceLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            progressDialog.setMessage("Getting Location...");
            progressDialog.show();

            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = false;
            boolean network_enabled = false;

            try {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With both the GPS and network providers off, no fix is requested. The settings
            // client checks a high-accuracy request with a 10 s interval and a 2 s fastest
            // interval, and setAlwaysShow asks for the dialog to be shown.
            if (!gps_enabled && !network_enabled) {
                progressDialog.dismiss();
                Toast.makeText(NewCatTypeActivity.this, "Enable location services!", Toast.LENGTH_SHORT).show();
                final SettingsClient client = LocationServices.getSettingsClient(NewCatTypeActivity.this);
                LocationRequest mLocationRequest = LocationRequest.create();
                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                mLocationRequest.setInterval(10000);
                mLocationRequest.setFastestInterval(2000);
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
                builder.setAlwaysShow(true);
                LocationSettingsRequest settingsRequest = builder.build();
                client.checkLocationSettings(settingsRequest).addOnSuccessListener(NewCatTypeActivity.this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Toast.makeText(NewCatTypeActivity.this,"is on",Toast.LENGTH_SHORT).show();
                    }
                }).addOnFailureListener(NewCatTypeActivity.this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                // Location settings are not satisfied, but this can be fixed  by showing the user a dialog.
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                                    ResolvableApiException resolvable = (ResolvableApiException) e;
                                    // The user's answer comes back to onActivityResult with code
                                    // 194, which retries the location request.
                                    resolvable.startResolutionForResult(NewCatTypeActivity.this, 194);
                                } catch (IntentSender.SendIntentException e1) {
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                // Location settings are not satisfied but no way to fix the settings so we won't show the dialog.
                                Toast.makeText(NewCatTypeActivity.this, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                });

            } else {

                // fromGoogle chooses the visible progress view. AddressResultReceiver later hides
                // the same view using the same flag.
                if (fromGoogle) {
                    btnGoogle.setVisibility(View.INVISIBLE);
                    btnManual.setVisibility(View.INVISIBLE);
                    linearProgress.setVisibility(View.VISIBLE);
                } else {
                    pLocation.setVisibility(View.VISIBLE);
                }

                if (resultReceiver == null) {
                    resultReceiver = new AddressResultReceiver(new Handler());
                }
                // High accuracy with a 2 s interval and a 1 s fastest interval. The callback
                // removes itself after its first result, so in practice one fix is taken.
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(2000);
                locationRequest.setFastestInterval(1000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                LocationServices.getFusedLocationProviderClient(NewCatTypeActivity.this).requestLocationUpdates(locationRequest, new LocationCallback() {
                    @Override
                    public void onLocationResult(@NonNull LocationResult locationResult) {
                        super.onLocationResult(locationResult);

                        // Uses the newest location in the batch. Only latitude and longitude are
                        // copied into a fresh Location, and that is what the address service
                        // receives.
                        if (locationResult.getLocations().size() > 0) {
                            int index = locationResult.getLocations().size() - 1;
                            lat = locationResult.getLocations().get(index).getLatitude();
                            lng = locationResult.getLocations().get(index).getLongitude();
                            Location location = new Location("providerNA");
                            location.setLatitude(lat);
                            location.setLongitude(lng);
                            fetchAddressFromLatLng(location);
                        }
                        // Unregistering the callback stops further updates. If that throws, the
                        // progress dialog is dismissed.
                        try {
                            LocationServices.getFusedLocationProviderClient(NewCatTypeActivity.this).removeLocationUpdates(this);
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            e.toString();
                            e.printStackTrace();
                        }
                    }
                }, Looper.getMainLooper());
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 192);
        }
    }

    public void goToHome() {
        Intent intent = new Intent(this, DashboardActivity.class);
        // CLEAR_TASK with NEW_TASK starts DashboardActivity as the only activity in a fresh task.
        // finish also closes this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Despite its name, this hides the nine fixed category tiles, so only linearOther,
     * highlighted, and the show-all row remain.
     */
    private void showAllCategories() {
        BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearOther);
        linearGrocery.setVisibility(View.GONE);
        linearApparel.setVisibility(View.GONE);
        linearElectronics.setVisibility(View.GONE);
        linearMedical.setVisibility(View.GONE);
        linearMobile.setVisibility(View.GONE);
        linearAuto.setVisibility(View.GONE);
        linearSports.setVisibility(View.GONE);
        linearKids.setVisibility(View.GONE);
        linearHardware.setVisibility(View.GONE);
        linearShowAllCat.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes showAllCategories: the nine tiles return, linearOther goes back to white_button, the
     * show-all row is hidden and the keyboard is closed.
     */
    private void showAllCategoriesHide() {
        BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearOther);
        linearGrocery.setVisibility(View.VISIBLE);
        linearApparel.setVisibility(View.VISIBLE);
        linearElectronics.setVisibility(View.VISIBLE);
        linearMedical.setVisibility(View.VISIBLE);
        linearMobile.setVisibility(View.VISIBLE);
        linearAuto.setVisibility(View.VISIBLE);
        linearSports.setVisibility(View.VISIBLE);
        linearKids.setVisibility(View.VISIBLE);
        linearHardware.setVisibility(View.VISIBLE);
        linearShowAllCat.setVisibility(View.GONE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(layout_etOtherCat.getWindowToken(), 0);
        } catch (Exception ex) {
        }
    }

    /**
     * Writes the business fields under Business and fb_id with a fixed "Pakistan Rupee-Rs"
     * currency, whatever currency the caller chose. Only after that write succeeds is the same map
     * written under B_Details and the local row's status changed for id.
     */
    private void syncNewBusiness(DatabaseReference refPhone, String id, String bName, String oName, String gender, String fb_id, String created) {
        Map<String, Object> updateBusiness = new HashMap<>();
        updateBusiness.put("name", bName);
        updateBusiness.put("owner", oName);
        updateBusiness.put("gender", gender);
        updateBusiness.put("currency", "Pakistan Rupee-Rs");
        updateBusiness.put("created_at", created);
        updateBusiness.put("updated_at", created);

        refPhone.child("Business").child(fb_id).updateChildren(updateBusiness).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                refPhone.child("B_Details").child(fb_id).updateChildren(updateBusiness);
                MyApplication.DA.changeStatusOfBusiness(id);
            }
        });
    }

    /**
     * Fills blank card fields with placeholders, then pushes the fields to all twelve cards. A
     * null or blank category becomes "Select Business Category", and a blank owner becomes "Name".
     */
    private void updateData() {

        if (BusinessCat == null) {
            BusinessCat = "Select Business Category";
        }
        if ((BusinessCat = BusinessCat.trim()).length() == 0) {
            BusinessCat = "Select Business Category";
        }

        if (OwnerName == null || OwnerName.trim().isEmpty()) {
            OwnerName = "Name";
        }

        // The address placeholder is used only when Address and City are both null or blank. A
        // blank Address with a non-blank City is passed through unchanged.
        if (Address != null) {
            if (Address.trim().length() == 0) {
                if (City != null) {
                    if (City.trim().length() == 0) {
                        City = " ";
                        Address = "Add Business Address";
                    }
                } else {
                    City = " ";
                    Address = "Add Business Address";
                }
            }
        } else {
            if (City != null) {
                if (City.trim().length() == 0) {
                    City = " ";
                    Address = "Add Business Address";
                }
            } else {
                City = " ";
                Address = "Add Business Address";
            }
        }

        // A missing phone is rebuilt from the stored one: "+92 300 1112223" keeps the digits
        // "923001112223", and the leading 92 becomes 0, giving "03001112223".
        if (Phone == null) {
            Phone = SharedPreferenceClass.getValue("phone", "");
            Phone = Phone.replaceAll("[^0-9]", "");
            if (Phone.startsWith("92")) {
                Phone = Phone.replaceFirst("92", "0");
            }
        } else {
            if (Phone.trim().length() == 0) {
                Phone = SharedPreferenceClass.getValue("phone", "");
                Phone = Phone.replaceAll("[^0-9]", "");
                if (Phone.startsWith("92")) {
                    Phone = Phone.replaceFirst("92", "0");
                }
            }
        }

        try {
            card_1.setCardData(BusinessName, BusinessCat, OwnerName, Address, Phone, Email, City);
            card_2.setCardData(BusinessName, BusinessCat, OwnerName, Address, Phone, Email, City);
            card_3.setCardData(BusinessName, BusinessCat, OwnerName, Address, Phone, Email, City);
            card_4.setCardData(BusinessName, BusinessCat, OwnerName, Address, Phone, Email, City);
            card_5.setCardData(BusinessName, BusinessCat, OwnerName, Address, Phone, Email, City);
            card_6.setCardData(BusinessName, BusinessCat, OwnerName, Address, Phone, Email, City);
            card_7.setCardData(BusinessName, BusinessCat, OwnerName, Address, Phone, Email, City);
            card_8.setCardData(BusinessName, BusinessCat, OwnerName, Address, Phone, Email, City);
            card_9.setCardData(BusinessName, BusinessCat, OwnerName, Address, Phone, Email, City);
            card_10.setCardData(BusinessName, BusinessCat, OwnerName, Address, Phone, Email, City);
            card_11.setCardData(BusinessName, BusinessCat, OwnerName, Address, Phone, Email, City);
            card_12.setCardData(BusinessName, BusinessCat, OwnerName, Address, Phone, Email, City);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Trims the address and city, then calls setCardData on each card in pager order. A null
     * Address or City throws before the first card, and the catch leaves all cards unchanged. A
     * throw partway through leaves the earlier cards updated.
     */
    private void updateDataOnTextChange(String BusinessName, String Cat, String OwnerName, String Address, String City, String Phone, String Email) {
        try {
            String address = Address.trim();
            String city = City.trim();
            card_1.setCardData(BusinessName, Cat, OwnerName, address, Phone, Email, city);
            card_2.setCardData(BusinessName, Cat, OwnerName, address, Phone, Email, city);
            card_3.setCardData(BusinessName, Cat, OwnerName, address, Phone, Email, city);
            card_4.setCardData(BusinessName, Cat, OwnerName, address, Phone, Email, city);
            card_5.setCardData(BusinessName, Cat, OwnerName, address, Phone, Email, city);
            card_6.setCardData(BusinessName, Cat, OwnerName, address, Phone, Email, city);
            card_7.setCardData(BusinessName, Cat, OwnerName, address, Phone, Email, city);
            card_8.setCardData(BusinessName, Cat, OwnerName, address, Phone, Email, city);
            card_9.setCardData(BusinessName, Cat, OwnerName, address, Phone, Email, city);
            card_10.setCardData(BusinessName, Cat, OwnerName, address, Phone, Email, city);
            card_11.setCardData(BusinessName, Cat, OwnerName, address, Phone, Email, city);
            card_12.setCardData(BusinessName, Cat, OwnerName, address, Phone, Email, city);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Receives the geocoder result on the handler passed in by getSurveyDeviceLocation, a Handler
     * created on the main thread, so it can update views directly.
     */
    public class AddressResultReceiver extends ResultReceiver {

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            try {
                // resultCode 1 carries the address JSON, and any other code carries an error text
                // under the same key. Both cases then hide the progress view.
                if (resultCode == 1) {
                    String locationAddress = resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY");
                    if (locationAddress == null || locationAddress.isEmpty()) {

                    } else {
                        try {
                            // The raw JSON is kept even when it contains "null", and the address
                            // step checks it again before reading it. Payloads containing "null"
                            // are not applied to the form.
                            fillJsonAddress = locationAddress;
                            if (!locationAddress.isEmpty()) {
                                if (locationAddress.toLowerCase().contains("null")) {

                                } else {
                                    try {
                                        JSONObject jsonObject = new JSONObject(locationAddress);
                                        String addressLine = "";
                                        if (jsonObject.has("addressLine")) {
                                            addressLine = jsonObject.getString("addressLine");
                                        }
                                        String adminArea = "";
                                        if (jsonObject.has("adminArea")) {
                                            adminArea = jsonObject.getString("adminArea");
                                        }
                                        String featureName = "";
                                        if (jsonObject.has("featureName")) {
                                            featureName = jsonObject.getString("featureName");
                                        }
                                        String subAdminArea = "";
                                        if (jsonObject.has("subAdminArea")) {
                                            subAdminArea = jsonObject.getString("subAdminArea");
                                        }
                                        String countryName = "";
                                        if (jsonObject.has("countryName")) {
                                            countryName = jsonObject.getString("countryName");
                                        }
                                        String locality = "";
                                        if (jsonObject.has("locality")) {
                                            locality = jsonObject.getString("locality");
                                        }
                                        String subLocality = "";
                                        if (jsonObject.has("subLocality")) {
                                            subLocality = jsonObject.getString("subLocality");
                                        }
                                        layout_etLocation.setError(null);
                                        layout_etCity.setError(null);
                                        tvLocation.setText(addressLine);
                                        tvLocation.setSelection(addressLine.length());
                                        // The city field combines sub-admin and admin areas, while
                                        // selectedCity and the spinner text take the locality. The
                                        // card city comes from the locality as well.
                                        etCity.setText(subAdminArea + " " + adminArea);
                                        selectedCity = locality;
                                        updateDataOnTextChange(BusinessName, BusinessCat, OwnerName, addressLine, locality, Phone, Email);
                                        tvSpinner.setText(selectedCity);
                                        tvSpinner.setError(null);
                                        tvSpinner.setTextColor(getResources().getColor(R.color.headingTxtColor));

                                        // For a lookup started from the chooser or the category
                                        // step, the chooser is replaced by the address form.
                                        // cityFromGoogle is set so that the spinner's next
                                        // callback keeps the geocoded city.
                                        if (fromGoogle) {
                                            cityFromGoogle = true;
                                            linearFrom.setVisibility(View.GONE);
                                            rlLocation.setVisibility(View.VISIBLE);
                                            btnSave.setVisibility(View.GONE);
                                            tvEdit.setVisibility(View.GONE);
                                        }
                                    } catch (JSONException e) {
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(NewCatTypeActivity.this, "Location Error:" + resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY"), Toast.LENGTH_LONG).show();
                    // A failed lookup started with fromGoogle still opens the address form, so the
                    // user can type the address manually.
                    if (fromGoogle) {
                        linearFrom.setVisibility(View.GONE);
                        rlLocation.setVisibility(View.VISIBLE);
                        btnSave.setVisibility(View.GONE);
                    }
                }

                try {
                    if (fromGoogle) {
                        linearProgress.setVisibility(View.GONE);
                    } else {
                        pLocation.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns selectedType and selectedCat into the labels txType and txCat. For codes 6 and 110 the
     * labels come from the custom text fields. BusinessCat becomes txCat text, a space, then
     * txType text, and it is pushed to every card. selectedType must be non-null.
     */
    public void setTypeCategoryText() {
        if (selectedType.equals("1")) {
            txType.setText(R.string.distributor);
        } else if (selectedType.equals("2")) {
            txType.setText(R.string.manufacturer);
        } else if (selectedType.equals("3")) {
            txType.setText(R.string.wholesaler);
        } else if (selectedType.equals("4")) {
            txType.setText(R.string.retailer_shop);
        } else if (selectedType.equals("5")) {
            txType.setText(R.string.services);
        } else if (selectedType.equals("6")) {
            // The custom type label comes from the text field.
            txType.setText(((EditText) findViewById(R.id.etOtherType)).getText().toString().trim());
        }

        // A null category keeps txCat's previous text, which still goes into BusinessCat.
        if (selectedCat != null) {
            if (selectedCat.equals("101")) {
                txCat.setText(R.string.kirana);
            } else if (selectedCat.equals("102")) {
                txCat.setText(R.string.apparel);
            } else if (selectedCat.equals("103")) {
                txCat.setText(R.string.medical);
            } else if (selectedCat.equals("104")) {
                txCat.setText(R.string.electronics);
            } else if (selectedCat.equals("105")) {
                txCat.setText(R.string.mobile);
            } else if (selectedCat.equals("106")) {
                txCat.setText(R.string.automobile);
            } else if (selectedCat.equals("107")) {
                txCat.setText(R.string.sports);
            } else if (selectedCat.equals("108")) {
                txCat.setText(R.string.kids_toys);
            } else if (selectedCat.equals("109")) {
                txCat.setText(R.string.hardware_tools);
            } else if (selectedCat.equals("110")) {
                // The custom category label comes from the text field.
                txCat.setText(((EditText) findViewById(R.id.etOtherCat)).getText().toString().trim());
            }
        }

        StringBuilder business_cat = new StringBuilder();
        business_cat.append(txCat.getText().toString().trim()).append(" ");
        business_cat.append(txType.getText().toString().trim());
        BusinessCat = business_cat.toString();
        updateDataOnTextChange(BusinessName, BusinessCat, OwnerName, add, city, Phone, Email);
    }

    /**
     * Shows only the custom-type tile, highlighted, plus the show-all row. typeVisibilityVisible
     * reverses this.
     */
    public void typeVisibilityGone() {
        BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.selector_checkable, linearOtherType);
        linearServices.setVisibility(View.GONE);
        linearRetail.setVisibility(View.GONE);
        linearDistributor.setVisibility(View.GONE);
        linearWhole.setVisibility(View.GONE);
        linearManufacturer.setVisibility(View.GONE);
        linearShowAll.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the five fixed type tiles, hides the custom input and show-all row, and closes the
     * keyboard. Input-service errors are ignored.
     */
    public void typeVisibilityVisible() {
        BusinessUtils.setLayoutBackgroundDrawable(NewCatTypeActivity.this, R.drawable.white_button, linearOtherType);
        linearServices.setVisibility(View.VISIBLE);
        linearRetail.setVisibility(View.VISIBLE);
        linearDistributor.setVisibility(View.VISIBLE);
        linearShowAll.setVisibility(View.GONE);
        linearWhole.setVisibility(View.VISIBLE);
        layout_etOtherType.setVisibility(View.GONE);
        linearManufacturer.setVisibility(View.VISIBLE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(layout_etOtherType.getWindowToken(), 0);
        } catch (Exception ex) {
        }
    }

    /**
     * Scales by the horizontal xdpi instead of the density bucket: px = round(dp × xdpi / 160).
     * For example, 10 dp at xdpi 320 gives 20, and at xdpi 401 gives round(25.06) = 25.
     */
    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().xdpi;
        return Math.round((float) dp * (density / 160));
    }

    /**
     * Orders entries by lower-cased name using the default locale. A null name throws inside the
     * sort.
     */
    private static int compareByNameIgnoreCase(BankModel a, BankModel b) {
        return a.getName().toLowerCase().compareTo(b.getName().toLowerCase());
    }

    public static int compareByName(BankModel a, BankModel b) {
        return compareByNameIgnoreCase(a, b);
    }

    /**
     * Returns true when getPackageInfo finds the package, and false when it throws
     * NameNotFoundException. sendWhatsapp uses it to pick a target app.
     */
    @Override
    public boolean appInstalledOrNot(String url) {
        PackageManager packageManager = getPackageManager();
        boolean app_installed = false;
        try {
            packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Loads the business named by MyApplication.business_id into the card fields and the shared
     * preType and preCat values. Missing address and city become a single space.
     */
    public void loadData() {

        String busiess_id = MyApplication.business_id;

        Cursor busCursor = MyApplication.DA.getBusinessDetails(busiess_id);

        if (busCursor != null && busCursor.moveToFirst()) {

            BusinessName = busCursor.getString(busCursor.getColumnIndexOrThrow("name"));
            Phone = busCursor.getString(busCursor.getColumnIndexOrThrow("phone"));
            Email = busCursor.getString(busCursor.getColumnIndexOrThrow("email"));
            try {
                OwnerName = busCursor.getString(busCursor.getColumnIndexOrThrow("owner_name"));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            try {
                Gender = busCursor.getString(busCursor.getColumnIndexOrThrow("gender"));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            Address = busCursor.getString(busCursor.getColumnIndexOrThrow("address"));
            City = busCursor.getString(busCursor.getColumnIndexOrThrow("city"));

            if (Address != null) {
                if (Address.length() <= 0) {
                    Address = " ";
                }
            } else {
                Address = " ";
            }

            if (City != null) {
                if (City.length() <= 0) {
                    City = " ";
                }
            } else {
                City = " ";
            }

            BusinessProfileActivity.preCat = busCursor.getString(busCursor.getColumnIndexOrThrow("category"));
            BusinessProfileActivity.preType = busCursor.getString(busCursor.getColumnIndexOrThrow("type"));

            String currentCity = City;


            try {
                busCursor.getString(busCursor.getColumnIndexOrThrow("local_path"));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // Splits the stored type like onCreate does, but stores an empty preTypeValue for bare
            // codes. A null type throws in split, and both values are then reset to empty.
            try {
                final String type = busCursor.getString(busCursor.getColumnIndexOrThrow("type"));
                final String[] separate = type.split("-", 2);
                if (separate.length == 2) {
                    BusinessProfileActivity.preType = separate[0];
                    BusinessProfileActivity.preTypeValue = separate[1];
                }
                else {
                    BusinessProfileActivity.preType = type;
                    BusinessProfileActivity.preTypeValue = "";
                }
            } catch (Exception e) {
                BusinessProfileActivity.preType = "";
                BusinessProfileActivity.preTypeValue = "";
            }

            try {
                final String cat = busCursor.getString(busCursor.getColumnIndexOrThrow("category"));
                final String[] separate = cat.split("-", 2);
                if (separate.length == 2) {
                    BusinessProfileActivity.preCat = separate[0];
                    BusinessProfileActivity.preCatValue = separate[1];
                }
                else {
                    BusinessProfileActivity.preCat = cat;
                    BusinessProfileActivity.preCatValue = "";
                }
            } catch (Exception e) {
                BusinessProfileActivity.preCat = "";
                BusinessProfileActivity.preCatValue = "";
            }

            if (null == OwnerName || OwnerName.isEmpty()) {
            }
            if (null == BusinessName || BusinessName.isEmpty()) {
            }
            if (null == Phone || Phone.isEmpty()) {
            }

            if (currentCity != null && !currentCity.isEmpty()) {
                if (!City.equals("Not found")) {
                }
            }

            final Handler handlerTimer = new Handler();
            handlerTimer.postDelayed(new Runnable() {
                @Override
                public void run() {

                }
            }, 100);
        }
        // Closed whether or not a row was found. A cursor whose moveToFirst fails is still closed
        // here.
        if (busCursor != null) {
            busCursor.close();
        }
    }

    /**
     * Captures the card on the current page and writes it as a JPEG at quality 100 to a fixed file
     * in the external cache, overwriting it on each share. It then hands the file to an installed
     * messaging app, and any failure becomes a toast.
     */
    private void sendWhatsapp() {
        try {

            Bitmap bitmap = null;
            switch (viewPager.getCurrentItem()) {
                case 0:
                    bitmap = card_1.captureLayout();
                    break;

                case 1:
                    bitmap = card_2.captureLayout();
                    break;

                case 2:
                    bitmap = card_3.captureLayout();
                    break;

                case 3:
                    bitmap = card_4.captureLayout();
                    break;

                case 4:
                    bitmap = card_5.captureLayout();
                    break;

                case 5:
                    bitmap = card_6.captureLayout();
                    break;

                case 6:
                    bitmap = card_7.captureLayout();
                    break;

                case 7:
                    bitmap = card_8.captureLayout();
                    break;

                case 8:
                    bitmap = card_9.captureLayout();
                    break;

                case 9:
                    bitmap = card_10.captureLayout();
                    break;

                case 10:
                    bitmap = card_11.captureLayout();
                    break;

                case 11:
                    bitmap = card_12.captureLayout();
                    break;
            }

            file = new File(getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            // If the pager index matched no card, bitmap is null. compress then throws, and the
            // outer catch shows the exception message.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();


            String p = "";
            String txt = "Hello, This is my digital business card. Contact us for any enquiries.\n\nCreate your own business card in just 1 min with LedgerBook - Pakistan's #1 business app.\n\nCreate Now! \uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\n\n" + SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install");

            boolean whatsAppInstalled = appInstalledOrNot("com.whatsapp");
            boolean whatsAppW4bInstalled = appInstalledOrNot("com.whatsapp.w4b");
            boolean gbWhatsAppInstalled = appInstalledOrNot("com.gbwhatsapp");

            // With both the standard and business apps installed, the user chooses in a bottom
            // sheet. Otherwise the first installed package in the order shown gets the image
            // directly.
            if (whatsAppInstalled && whatsAppW4bInstalled) {
                WhatsAppSelectionBottomSheet whatsAppSelectionBottomSheet = new WhatsAppSelectionBottomSheet(this, file, p, txt);
                whatsAppSelectionBottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (whatsAppInstalled) {
                sendToWhatsApp(file, p, txt, "com.whatsapp");
            } else if (whatsAppW4bInstalled) {
                sendToWhatsApp(file, p, txt, "com.whatsapp.w4b");
            } else if (gbWhatsAppInstalled) {
                sendToWhatsApp(file, p, txt, "com.gbwhatsapp");
            } else {
                Toast.makeText(NewCatTypeActivity.this, "Whatsapp not installed!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts the file to a content URI through the app's FileProvider authority and grants the
     * target read access. setPackage sends the share to that package only. The action set at
     * creation is replaced by ACTION_SEND before startActivity.
     */
    private void sendToWhatsApp(File file, String p, String txt, String packageName) {
        Uri uri = FileProvider.getUriForFile(NewCatTypeActivity.this, "com.eldetec.digikhata.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.putExtra("jid", p + "@s.whatsapp.net");
        intent.putExtra(Intent.EXTRA_TEXT, txt);
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(packageName);
        intent.setType("image/jpeg");
        startActivity(intent);
    }
}
