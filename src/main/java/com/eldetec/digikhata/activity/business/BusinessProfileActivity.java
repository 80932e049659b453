/*
 * Shows and edits the profile of one business, whose id arrives as the "bId" intent extra.
 * onCreate binds views and listeners, then loadData fills them from the business row, splitting
 * the stored "code-value" type and category strings and the "name-symbol" currency string. Edits
 * stay in fields and in public static strings until Save calls updateBusiness, which writes any
 * picked image and the profile, updates shared preferences and calls resetStatic before finish.
 * The logo comes from camera or gallery through onActivityResult, can be downloaded from
 * storage_path into the device gallery with Glide, or removed, after which syncImage clears its
 * Firebase copies. A one-shot fused location fix becomes an address through
 * FetchAddressIntentService and AddressResultReceiver, and onTrimMemory and onResume decide when
 * the lock screen is shown.
 */
package com.eldetec.digikhata.activity.business;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.BitmapFileUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.adapter.CurrencyPickerAdapter;
import com.eldetec.digikhata.bottomSheets.CategoriesBottomSheet;
import com.eldetec.digikhata.bottomSheets.TypeBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.service.FetchAddressIntentService;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Activity built on ParentClass, whose helpers (hasPermissions, photoDialog, scaleDown,
 * saveImageToGallery, isOnline and others) it calls without defining them here.
 */
public class BusinessProfileActivity extends ParentClass {
    private EditText name;
    private EditText phone, etOwnerName, etAddress;
    private LinearLayout rlBottom;
    private RelativeLayout rl_body, rl_progress, fullRv;
    private Dialog curDialog;
    private ArrayList<CurrencyModel> list;
    /**
     * currency always has the form "name-symbol", for example "Pakistan Rupee-Rs"; cSymbol holds
     * only the part after the last "-", and both start on the Rs default until loadData or
     * currencySelected replaces them.
     */
    private String bId, currency = "Pakistan Rupee-Rs", cSymbol = "Rs";
    private ImageView imageView, image_business;
    /**
     * Public static, so these values outlive this instance and any class can read or write them;
     * resetStatic empties them on Back and after a successful save so the next opening starts
     * blank.
     */
    public static String gender = "", category = "", cur = "", preType = "", preCat = "";
    public static String preTypeValue = "", preCatValue = "";
    private ImageButton ib_download;
    private PhotoView fullImage;
    private ProgressBar progressImage, pLocation;
    /**
     * Remote image location read from the business row; downloadImage uses it as the Glide source,
     * and a non-empty value shows the download panel when no local copy can be read.
     */
    private String storage_path = null;
    /**
     * Static picked and scaled image; it is reset to null only in resetStatic, so until then a
     * later failed pick still leaves the earlier image on screen and saved by updateBusiness.
     */
    private static Bitmap bitmap = null;
    /**
     * Minimize true means the next resume is a return from outside, Lock is set by onTrimMemory
     * when a passcode or fingerprint is on, and imagePick tells updateBusiness whether bitmap must
     * be saved.
     */
    private boolean Minimize = true, Lock = false, imagePick = false;
    /**
     * The three request codes route onRequestPermissionsResult: PERMISSION_ALL for the camera and
     * storage pair, PERMISSION_REQUEST_CODE for storage before a download, and a literal 1 used
     * for location.
     */
    private static final int PERMISSION_ALL = 100;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Both entries must be granted before photoDialog opens; hasPermissions is checked again in
     * onRequestPermissionsResult rather than reading grantResults.
     */
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Created once on the first location request and passed to FetchAddressIntentService, so every
     * address result comes back through the same AddressResultReceiver.
     */
    private ResultReceiver resultReceiver;
    /**
     * Kept so a repeated request and onDestroy can remove the previous location callback.
     */
    private LocationCallback locationCallback;
    private TextView tvPhone, tvCategory, tvCurrency, tvType;
    private RadioButton rbMr, rbMs;
    private TextInputLayout tilOName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // loadLanguage runs before setContentView so the layout is inflated with the chosen
        // language's strings.
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_profile);
        // Every read, update and delete below uses this id; without the extra it is null and
        // loadData finds no row, leaving the form empty.
        bId = getIntent().getStringExtra("bId");

        // Assigned here because loadData, called at the end of onCreate, and every click handler
        // read business data through MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        SharedPreferenceClass.getInstance(this);

        ImageButton btnBack = findViewById(R.id.btnBack);
        name = findViewById(R.id.lbname);
        etOwnerName = findViewById(R.id.etOwnerName);
        phone = findViewById(R.id.edLregphone);
        tvPhone = findViewById(R.id.tvPhone);
        LinearLayout linearDelete = findViewById(R.id.linearDelete);
        imageView = findViewById(R.id.image);
        LinearLayout linearSave = findViewById(R.id.linearSave);
        TextView tvGetLocation = findViewById(R.id.tvGetLocation);
        ImageButton ibAddImage = findViewById(R.id.ibAddImage);
        etAddress = findViewById(R.id.etAddress);
        LinearLayout linearCategory = findViewById(R.id.linear_category);
        LinearLayout linearType = findViewById(R.id.linear_type);
        tvType = findViewById(R.id.tvType);
        tvCategory = findViewById(R.id.tvCategory);
        fullRv = findViewById(R.id.fullRv);
        fullImage = findViewById(R.id.fullImage);
        ImageButton fullButton = findViewById(R.id.fullButton);
        rl_body = findViewById(R.id.rl_body);
        rl_progress = findViewById(R.id.rl_progress);
        progressImage = findViewById(R.id.progressBar);
        pLocation = findViewById(R.id.pLocation);
        ib_download = findViewById(R.id.ib_download);
        ImageButton ibDelete = findViewById(R.id.ib_delete);
        image_business = findViewById(R.id.image_business);
        rlBottom = findViewById(R.id.rlBottom);
        LinearLayout linearCurrency = findViewById(R.id.linear_currency);
        tvCurrency = findViewById(R.id.tvCurrency);
        tilOName = findViewById(R.id.tilOName);
        rbMr = findViewById(R.id.rbMr);
        rbMs = findViewById(R.id.rbMs);
        // Stays empty until the currency row is first tapped, then filled once and reused for each
        // later picker.
        list = new ArrayList<>();

        // Checks run in order and only the first failure is shown: business name, Mr/Ms choice,
        // owner name, then phone. The phone test counts characters after trimming, so a 10
        // character entry is rejected and an 11 character one accepted, whatever the characters
        // are.
        linearSave.setOnClickListener(view -> {
            String business_name = name.getText().toString().trim();
            if (!business_name.isEmpty()) {
                if (gender != null && !gender.isEmpty()) {
                    String oName = etOwnerName.getText().toString().trim();
                    if (!oName.isEmpty()) {
                        String p = phone.getText().toString().trim();
                        if (p.length() >= 11) {
                            updateBusiness(business_name, oName, p);
                        } else
                            Toast.makeText(BusinessProfileActivity.this, "Please enter a valid Business Phone", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(BusinessProfileActivity.this, "Please enter an Owner Name", Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(BusinessProfileActivity.this, "Please select Mr/Ms", Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(BusinessProfileActivity.this, "Please enter a Business Name", Toast.LENGTH_LONG).show();
        });

        btnBack.setOnClickListener(view -> {
            // Minimize false stops onResume from treating the next resume as a return from
            // background while the activity closes.
            Minimize = false;
            resetStatic();
            finish();
        });

        linearDelete.setOnClickListener(view -> promptDialog());

        // The sheet receives this activity so it can report the chosen type back; its choice lands
        // in the static preType fields read by setTypeCategoryText.
        linearType.setOnClickListener(v ->
                new TypeBottomSheet(this).show(getSupportFragmentManager(), "TypeBottomSheet"));

        linearCategory.setOnClickListener(v ->
                new CategoriesBottomSheet(BusinessProfileActivity.this).show(getSupportFragmentManager(), "CategoriesBottomSheet"));

        // Current currency and category labels are copied into the statics first because
        // onActivityResult writes cur and category back into those views once the picker returns.
        ibAddImage.setOnClickListener(view -> {
            cur = tvCurrency.getText().toString().trim();
            category = tvCategory.getText().toString().trim();
            if (hasPermissions(BusinessProfileActivity.this, PERMISSIONS)) {
                // Both branches clear Minimize, since the camera, gallery or permission screen
                // resumes this activity without it having been minimised by the user.
                Minimize = false;
                photoDialog(BusinessProfileActivity.this);
            } else {
                Minimize = false;
                ActivityCompat.requestPermissions(BusinessProfileActivity.this, PERMISSIONS, PERMISSION_ALL);
            }
        });

        // The two radio buttons are kept exclusive by hand: checking one unchecks the other, sets
        // gender to "male" or "female" and changes the owner name prefix; an uncheck event does
        // nothing.
        rbMr.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                gender = "male";
                rbMs.setChecked(false);
                tilOName.setPrefixText(getString(R.string.mr));
            }
        });

        rbMs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                gender = "female";
                rbMr.setChecked(false);
                tilOName.setPrefixText(getString(R.string.ms));
            }
        });

        // Tapping the thumbnail hides the form and bottom bar and shows the full-size PhotoView;
        // fullButton and onBackPressed reverse this.
        imageView.setOnClickListener(view -> {
            rlBottom.setVisibility(View.GONE);
            rl_body.setVisibility(View.GONE);
            fullRv.setVisibility(View.VISIBLE);
        });

        fullButton.setOnClickListener(view -> {
            fullRv.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            rl_body.setVisibility(View.VISIBLE);
        });

        ib_download.setOnClickListener(view -> {
            // Storage permission is requested only when missing; onRequestPermissionsResult then
            // calls downloadImage after a grant with PERMISSION_REQUEST_CODE.
            if (ContextCompat.checkSelfPermission(BusinessProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(BusinessProfileActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            } else
                downloadImage();
        });

        ibDelete.setOnClickListener(view -> imageDeleteDialog());

        tvGetLocation.setOnClickListener(view -> getCurrentLocation());

        linearCurrency.setOnClickListener(v -> {
            // Filled only on the first tap, so the list is never duplicated; each entry holds a
            // flag drawable, display name and symbol, and several entries share a symbol such as
            // "$".
            if (list.size() == 0) {
                ViewUtils.addCurrencyModel(R.drawable.flag_pakistan, "Pakistan Rupee", "Rs", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_afghanistan, "Afghanistan Afghani", "؋", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_argentina, "Argentine Peso", "$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_australia, "Australian Dollar", "$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_bahrain, "Bahraini Dinar", "BD", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_bangladesh, "Bangladeshi Taka", "Tk", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_barbados, "Barbados Dollar", "$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_belize, "Belize Dollar", "BZ$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_bhutan, "Bhutanese Ngultrum", "Nu.", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_bolivia, "Bolivia Bolíviano", "$b", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_brazil, "Brazil Real", "R$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_united_kingdom, "British Pound", "£", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_brunei, "Brunei Darussalam Dollar", "$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_bulgaria, "Bulgarian Lev", "лв", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_canada, "Canada Dollar", "$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_cayman_islands, "Cayman Islands Dollar", "$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_chile, "Chile Peso", "$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_china, "China Yuan Renminbi", "¥", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_colombia, "Colombia Peso", "$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_costa_rica, "Costa Rica Colon", "₡", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_cote_divoire, "Côte d'Ivoire franc", "CFA", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_croatia, "Croatia Kuna", "kn", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_czech_republic, "Czech Koruna", "Kč", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_denmark, "Denmark Krone", "kr", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_dominican_republic, "Dominican Republic Peso", "RD$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_egypt, "Egypt Pound", "£", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_uae, "UAE Dirham", "د.إ", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_ethiopia, "Ethiopian Birr", "Br", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_france, "Euro", "€", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_gambia, "Gambian dalasi", "D", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_georgia, "Georgian Lari", "₾", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_ghana, "Ghana Cedi", "¢", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_guyana, "Guyana Dollar", "$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_hong_kong, "Hong Kong Dollar", "$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_hungary, "Hungary Forint", "Ft", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_iceland, "Iceland Krona", "kr", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_indonesia, "Indonesia Rupiah", "Rp", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_iran, "Iranian Rial", "﷼", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_india, "Indian Rupee", "₹", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_jamaica, "Jamaica Dollar", "J$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_japan, "Japanese Yen", "¥", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_kazakhstan, "Kazakhstan Tenge", "лв", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_kenya, "Kenyan Shilling", "KSh", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_south_korea, "Korea (South) Won", "₩", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_kuwait, "Kuwaiti Dinar", "د.ك", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_laos, "Laos Kip", "₭", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_liberia, "Liberia Dollar", "$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_lithuania, "Lithuanian Litas", "Lt", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_lithuania, "Lesotho loti", "L", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_macedonia, "Macedonia Denar", "ден", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_madagascar, "Malagasy Ariary", "Ar", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_malawi, "Malawian Kwacha", "MK", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_malaysia, "Malaysia Ringgit", "RM", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_mauritius, "Mauritius Rupee", "Rs", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_mexico, "Mexico Peso", "$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_moldova, "Moldovan Leu", "MDL", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_mongolia, "Mongolia Tughrik", "₮", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_morocco, "Moroccan Dirham", "MAD", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_mozambique, "Mozambique Metical", "MT", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_namibia, "Namibia Dollar", "$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_nepal, "Nepal Rupee", "Rs", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_new_zealand, "New Zealand Dollar", "$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_nicaragua, "Nicaragua Cordoba", "C$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_nigeria, "Nigeria Naira", "₦", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_norway, "Norway Krone", "kr", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_oman, "Omani Rial", "﷼", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_papua_new_guinea, "Papua New Guinean Kina", "K", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_paraguay, "Paraguay Guarani", "Gs", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_peru, "Peru Sol", "S/.", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_philippines, "Philippines Peso", "₱", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_poland, "Poland Zloty", "zł", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_qatar, "Qatar Riyal", "﷼", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_rwanda, "Rwandan Franc", "RF", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_romania, "Romania Leu", "lei", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_russian_federation, "Russia Ruble", "₽", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_saudi_arabia, "Saudi Arabia Riyal", "﷼", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_serbia, "Serbia Dinar", "Дин.", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_singapore, "Singapore Dollar", "$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_somalia, "Somalia Shilling", "S", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_south_africa, "South Africa Rand", "R", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_sri_lanka, "Sri Lanka Rupee", "Rs", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_suriname, "Suriname Dollar", "$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_sweden, "Sweden Krona", "kr", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_switzerland, "Switzerland Franc", "CHF", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_taiwan, "Taiwan New Dollar", "NT$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_tanzania, "Tanzanian Shilling", "TSh", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_thailand, "Thailand Baht", "฿", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_trinidad_and_tobago, "Trinidad and Tobago Dollar", "TT$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_turkey, "Turkish Lira", "₺", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_uganda, "Ugandan Shilling", "USh", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_ukraine, "Ukraine Hryvnia", "₴", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_united_states_of_america, "United States Dollar", "$", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_uruguay, "Uruguay Peso", "$U", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_uzbekistan, "Uzbekistani sum", "so'm", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_venezuela, "Venezuela Bolívar", "Bs", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_vietnam, "Vietnamese Dong", "₫", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_yemen, "Yemeni Rial", "﷼", list);
                ViewUtils.addCurrencyModel(R.drawable.flag_zambia, "Zambian Kwacha", "K", list);
            }
            // Runs on every tap, building a new dialog over the same list.
            promptCurrencyDialog();
        });

        // Called last so that every view and listener above exists before the stored values are
        // written into them.
        loadData();
    }

    /**
     * Called with a name and symbol such as "Indian Rupee" and "₹": currency becomes "Indian
     * Rupee-₹" and the label "Indian Rupee (₹)", with "₨" shown as "Rs". curDialog must already
     * exist, so this only works after promptCurrencyDialog has opened it.
     */
    public void currencySelected(String cur, String symbol) {
        currency = cur + "-" + symbol;
        cSymbol = symbol;
        tvCurrency.setText(cur + " (" + symbol.replace("₨", "Rs") + ")");
        curDialog.dismiss();
    }

    /**
     * Reads one business row and fills the form; when the cursor is null or empty nothing is set,
     * so fields keep their layout defaults and the statics keep whatever they held.
     */
    public void loadData() {
        Cursor business_cursor = MyApplication.DA.getBusinessDetails(bId);
        if (business_cursor != null && business_cursor.getCount() > 0) {
            // Name comes through ViewUtils.getCursorString, while phone, address and tagline are
            // read with getColumnIndexOrThrow outside any try, so a row missing one of those
            // columns throws out of loadData.
            String nm = ViewUtils.getCursorString(business_cursor, "name");
            String ph = business_cursor.getString(business_cursor.getColumnIndexOrThrow("phone"));
            String addr = business_cursor.getString(business_cursor.getColumnIndexOrThrow("address"));
            String user_stats = business_cursor.getString(business_cursor.getColumnIndexOrThrow("tagline"));
            String imagepath = null;
            // Both paths share one try, so if local_path is missing storage_path is never read and
            // keeps its previous value.
            try {
                imagepath = business_cursor.getString(business_cursor.getColumnIndexOrThrow("local_path"));
                storage_path = business_cursor.getString(business_cursor.getColumnIndexOrThrow("storage_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A missing currency column falls back to the Rs default; a null value is handled
                // further down, where the label falls back to "Pakistan Rupee (Rs)".
                currency = business_cursor.getString(business_cursor.getColumnIndexOrThrow("currency"));
            } catch (Exception e) {
                currency = "Pakistan Rupee-Rs";
            }

            try {
                String type = business_cursor.getString(business_cursor.getColumnIndexOrThrow("type"));
                // Type is stored as "code-value". "6-Bakery" gives preType "6" and preTypeValue
                // "Bakery". Only the first "-" splits, so the custom text may itself contain "-".
                // A null column makes split throw, and the catch then clears both fields.
                String[] arr = type.split("-", 2);
                if (arr.length == 2) {
                    preType = arr[0];
                    preTypeValue = arr[1];
                } else {
                    preType = type;
                    preTypeValue = "";
                }
            } catch (Exception e) {
                preType = "";
                preTypeValue = "";
            }
            try {
                // Category is stored in the same "code-value" form as type, for example
                // "110-Bakery" giving preCat "110" and preCatValue "Bakery"; a null column ends in
                // the catch with both cleared.
                String type = business_cursor.getString(business_cursor.getColumnIndexOrThrow("category"));
                String[] arr = type.split("-", 2);
                if (arr.length == 2) {
                    preCat = arr[0];
                    preCatValue = arr[1];
                } else {
                    preCat = type;
                    preCatValue = "";
                }
            } catch (Exception e) {
                preCat = "";
                preCatValue = "";
            }

            // A missing owner_name column leaves the default empty string, so the owner field is
            // not filled.
            String oName = "";
            try {
                oName = business_cursor.getString(business_cursor.getColumnIndexOrThrow("owner_name"));
            } catch (Exception ignore) {
            }
            try {
                gender = business_cursor.getString(business_cursor.getColumnIndexOrThrow("gender"));
            } catch (Exception e) {
                gender = "";
            }
            if (nm != null && !nm.isEmpty()) {
                name.setText(nm);
            }
            if (oName != null && !oName.isEmpty()) {
                etOwnerName.setText(oName);
            }
            // Any stored gender other than "male" checks Ms; checking a button fires its listener,
            // which sets gender again and the owner name prefix.
            if (gender != null && !gender.isEmpty()) {
                if (gender.equals("male"))
                    rbMr.setChecked(true);
                else
                    rbMs.setChecked(true);
            }

            // When the business has no phone of its own, the signed-in phone from preferences
            // fills the editable field.
            if (ph != null && !ph.isEmpty()) {
                phone.setText(ph);
            } else {
                phone.setText(SharedPreferenceClass.getValue("phone", ""));
            }

            // The header phone always shows the preference value, whatever the business row holds.
            tvPhone.setText(SharedPreferenceClass.getValue("phone", ""));

            if (addr != null && !addr.isEmpty()) {
                etAddress.setText(addr);
            }
            // Tagline is shown in the category label first; setTypeCategoryText at the end
            // overwrites it whenever preCat is one of the known codes.
            if (user_stats != null && !user_stats.isEmpty()) {
                tvCategory.setText(user_stats);
            }

            if (currency != null && !currency.isEmpty()) {
                // Splits on every "-" and takes the last piece as the symbol: "Pakistan Rupee-₨"
                // gives cSymbol "₨" and the label "Pakistan Rupee (Rs)", with arr[0] as the name.
                String[] arr = currency.split("-");
                cSymbol = arr[arr.length - 1];
                tvCurrency.setText(arr[0] + " (" + cSymbol.replace("₨", "Rs") + ")");
            } else {
                cSymbol = "Rs";
                tvCurrency.setText("Pakistan Rupee (Rs)");
            }

            // The local copy is tried first; "deleted" marks an image removed through
            // imageDeleteDialog and is treated as no image. If the local file cannot be read and a
            // remote copy exists, the download panel is shown instead.
            if (imagepath != null && !imagepath.isEmpty() && !imagepath.equals("deleted")) {
                Uri targetUri = Uri.parse(imagepath);
                try {
                    Bitmap image_bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), targetUri);
                    imageView.setImageBitmap(image_bitmap);
                    fullImage.setImageBitmap(image_bitmap);
                    imageView.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    if (storage_path != null && !storage_path.isEmpty()) {
                        rl_progress.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With a remote copy but no local path the download panel appears; with no remote
                // copy the placeholder business icon replaces the image views.
                if (storage_path != null && !storage_path.isEmpty()) {
                    if (imagepath == null || imagepath.isEmpty()) {
                        rl_progress.setVisibility(View.VISIBLE);
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                    rl_progress.setVisibility(View.GONE);
                    image_business.setVisibility(View.VISIBLE);
                }
            }
            // Runs last so the type and category labels reflect preType and preCat just parsed
            // above.
            setTypeCategoryText();
        }
        // Closed on both the empty and filled paths.
        if (business_cursor != null)
            business_cursor.close();
    }

    /**
     * The adapter is given the current "name-symbol" string, and each keystroke in the search box
     * is passed to its filter; the chosen currency is expected to come back through
     * currencySelected, which also dismisses curDialog.
     */
    private void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        CurrencyPickerAdapter adapter = new CurrencyPickerAdapter(BusinessProfileActivity.this, list, currency);
        recyclerView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Transparent window background lets the rounded layout of the dialog show without the
        // default frame.
        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();
    }

    /**
     * Delete requires typing the saved username exactly: the button stays disabled at alpha 50
     * until the text equals it, case-sensitive and untrimmed, then becomes enabled at alpha 200.
     */
    private void promptDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_delete);

        String s = SharedPreferenceClass.getValue("username", "");
        Button btnDelete = dialog.findViewById(R.id.btnDelete);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView tvB = dialog.findViewById(R.id.tv_b);
        EditText etName = dialog.findViewById(R.id.etName);
        btnDelete.getBackground().setAlpha(50);
        btnDelete.setEnabled(false);

        // Messages are built by wrapping the username between two string resources each, so the
        // resources must carry their own spacing and quotes.
        String message = getResources().getString(R.string.you_are_going_to) + s + getResources().getString(R.string.you_will_loose);
        String message2 = getResources().getString(R.string.to_delete) + s + getResources().getString(R.string.and_press);
        String h = getResources().getString(R.string.type) + s + getResources().getString(R.string.single_cot);
        tvMsg.setText(message);
        tvB.setText(message2);
        etName.setHint(h);

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().equals(s)) {
                    btnDelete.getBackground().setAlpha(200);
                    btnDelete.setEnabled(true);
                } else {
                    btnDelete.getBackground().setAlpha(50);
                    btnDelete.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        btnDelete.setOnClickListener(v -> {
            // Deletion is passed the current time; rows counts how many business rows were
            // affected, and only a positive count goes on to sync and switch.
            String date = current_date_time();
            int rows = MyApplication.DA.deleteBusiness(bId, date);
            if (rows > 0) {
                sendBusinessToFirebase(MyApplication.DA);
                ArrayList<CommonModel> list = MyApplication.DA.getAllBusiness();
                // If other businesses remain, the first one returned becomes the active business
                // in preferences and MyApplication, and businessChanged flags the switch for other
                // screens.
                if (list.size() > 0) {
                    SharedPreferenceClass.setValue("username", list.get(0).getName());
                    SharedPreferenceClass.setValue("business_id", list.get(0).getId());
                    MyApplication.business_id = list.get(0).getId();
                    MyApplication.businessChanged = true;
                    Toast.makeText(BusinessProfileActivity.this, "Business deleted.", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } else {
                    SharedPreferenceClass.setValue("username", "");
                    SharedPreferenceClass.setValue("business_id", "");
                    MyApplication.business_id = "";
                    Toast.makeText(BusinessProfileActivity.this, "Business deleted.", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    Intent intent = new Intent(BusinessProfileActivity.this, AddBusinessActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("userType", "new");
                    startActivity(intent);
                }
                // Reached on both branches after a successful delete, so this profile never stays
                // open for a removed business.
                finish();
            } else
                Toast.makeText(BusinessProfileActivity.this, "Business not deleted.", Toast.LENGTH_SHORT).show();
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void imageDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);

        btnYes.setOnClickListener(v -> {
            // The row's gallery path is cleared before syncImage, which then looks for rows whose
            // local_path is "deleted" and still have a storage_path to remove their remote copies.
            MyApplication.DA.deleteBusinessGalleryPath(bId, storage_path);
            imagePick = false;
            imageView.setVisibility(View.GONE);
            fullRv.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            rl_body.setVisibility(View.VISIBLE);
            syncImage();
            dialog.dismiss();
        });
        btnNo.setOnClickListener(v -> dialog.dismiss());

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    getCurrentLocation();
                else
                    Toast.makeText(this, "Permission required to get location!", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PERMISSION_ALL) {
            if (!hasPermissions(BusinessProfileActivity.this, PERMISSIONS))
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            else {
                Minimize = false;
                photoDialog(BusinessProfileActivity.this);
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    downloadImage();
                else
                    Toast.makeText(this, "Permission required to download image!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Type codes "1" to "5" map to fixed string resources and "6" shows the custom text in
     * preTypeValue; category codes "101" to "109" map to resources and "110" shows preCatValue.
     * Any other code, including "", leaves the current label unchanged. preType and preCat must be
     * non-null, which loadData and resetStatic keep by writing "" on failure.
     */
    public void setTypeCategoryText() {
        if (preType.equals("1")) {
            tvType.setText(R.string.distributor);
        } else if (preType.equals("2")) {
            tvType.setText(R.string.manufacturer);
        } else if (preType.equals("3")) {
            tvType.setText(R.string.wholesaler);
        } else if (preType.equals("4")) {
            tvType.setText(R.string.retailer_shop);
        } else if (preType.equals("5")) {
            tvType.setText(R.string.services);
        } else if (preType.equals("6")) {
            tvType.setText(preTypeValue);
        }

        if (preCat.equals("101")) {
            tvCategory.setText(R.string.kirana);
        } else if (preCat.equals("102")) {
            tvCategory.setText(R.string.apparel);
        } else if (preCat.equals("103")) {
            tvCategory.setText(R.string.medical);
        } else if (preCat.equals("104")) {
            tvCategory.setText(R.string.electronics);
        } else if (preCat.equals("105")) {
            tvCategory.setText(R.string.mobile);
        } else if (preCat.equals("106")) {
            tvCategory.setText(R.string.automobile);
        } else if (preCat.equals("107")) {
            tvCategory.setText(R.string.sports);
        } else if (preCat.equals("108")) {
            tvCategory.setText(R.string.kids_toys);
        } else if (preCat.equals("109")) {
            tvCategory.setText(R.string.hardware_tools);
        } else if (preCat.equals("110")) {
            tvCategory.setText(preCatValue);
        }
    }

    private void getCurrentLocation() {
        // Both fine and coarse location must be granted; otherwise both are requested with code 1,
        // and a grant comes back into this method through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = false;
            boolean network_enabled = false;
            // Each provider check has its own try so an exception from one does not hide the
            // other's state.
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

            // Only when neither GPS nor network location is enabled is the user sent to the system
            // location settings; no request is made in that case.
            if (!gps_enabled && !network_enabled) {
                new AlertDialog.Builder(this)
                        .setMessage("Please enable location in your settings")
                        .setPositiveButton("Open Settings", (paramDialogInterface, paramInt) ->
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                        .show();
            } else {
                if (resultReceiver == null)
                    resultReceiver = new AddressResultReceiver(new Handler());
                // The spinner stays visible until AddressResultReceiver gets a result from the
                // address service.
                pLocation.setVisibility(View.VISIBLE);
                // Asks for high accuracy fixes every 5000 ms, or as often as every 2000 ms, but
                // the callback removes itself on the first result, so only one fix is used.
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(5000);
                locationRequest.setFastestInterval(2000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                // Removing the earlier callback first means repeated taps never leave more than
                // one active request.
                if (locationCallback != null)
                    LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
                LocationServices.getFusedLocationProviderClient(this)
                        .requestLocationUpdates(locationRequest, locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                LocationServices.getFusedLocationProviderClient(BusinessProfileActivity.this)
                                        .removeLocationUpdates(this);
                                if (locationResult != null && locationResult.getLocations().size() > 0) {
                                    // The index comes from ViewUtils.countLocationsMinus, and only
                                    // the latitude and longitude of that entry are copied into a
                                    // new Location passed to the address service.
                                    int index = ViewUtils.countLocationsMinus(locationResult, 1);
                                    double latitude = locationResult.getLocations().get(index).getLatitude();
                                    double longitude = locationResult.getLocations().get(index).getLongitude();
                                    Location location = new Location("providerNA");
                                    location.setLatitude(latitude);
                                    location.setLongitude(longitude);
                                    fetchAddressFromLatLng(location);
                                }
                            }
                        }, Looper.getMainLooper());
            }
        } else {
            ActivityCompat.requestPermissions(BusinessProfileActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    private void downloadImage() {
        // Needs a connection and a non-empty storage_path; with no storage_path nothing happens
        // and the download button stays visible.
        if (isOnline()) {
            if (storage_path != null && !storage_path.isEmpty()) {
                ib_download.setVisibility(View.GONE);
                progressImage.setVisibility(View.VISIBLE);

                // Glide loads storage_path as a bitmap; when it arrives it is shown in both image
                // views and saved to the gallery, whose saved path becomes the local_path that
                // loadData reads next time.
                Glide.with(this)
                        .asBitmap()
                        .load(storage_path)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                imageView.setImageBitmap(bitmap);
                                fullImage.setImageBitmap(bitmap);
                                rl_progress.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);
                                try {
                                    gallery_path(bitmap);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        } else
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
    }

    /**
     * The extra keys must match those FetchAddressIntentService reads; the service reports back to
     * resultReceiver, so getCurrentLocation must have created it first.
     */
    private void fetchAddressFromLatLng(Location location) {
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        intent.putExtra("com.eldetec.digikhata.RECEIVER", resultReceiver);
        intent.putExtra("com.eldetec.digikhata.LOCATION_DATA_EXTRA", location);
        startService(intent);
    }

    /**
     * Saves the bitmap as a full-quality JPEG named "IMG_" plus the current milliseconds and
     * stores a file URI string as the business local_path. Android 11 and later insert a
     * MediaStore entry under a subfolder of Pictures; earlier versions write a file directly into
     * a folder under external storage. An empty path means nothing was saved and the row is left
     * unchanged.
     */
    private void gallery_path(Bitmap bitmap) throws IOException {
        String path = "";
        String user_date_time = "IMG_" + System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String relativePath = Environment.DIRECTORY_PICTURES + "/Digi Khata";
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues values = ViewUtils.createContentValues(MediaStore.Images.Media.DISPLAY_NAME, user_date_time,
                    MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
            Uri item = getContentResolver().insert(collection, values);
            // A null item means MediaStore refused the insert, so nothing is written and path
            // stays empty.
            if (item != null) {
                OutputStream outputStream = getContentResolver().openOutputStream(item);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                String gallery_path = getRealPathFromURI(item);
                if (gallery_path != null && !gallery_path.isEmpty()) {
                    if (!gallery_path.contains("file"))
                        path = "file://" + gallery_path;
                    else
                        path = gallery_path;
                    // The scan makes the new image visible to gallery apps; its callback result is
                    // discarded.
                    MediaScannerConnection.scanFile(this, new String[]{gallery_path}, null,
                            (path1, uri) -> Objects.toString(uri));
                }
            }
        } else {
            StringBuilder gallery_path = new StringBuilder();
            ViewUtils.appendExternalStorageDir(gallery_path);
            gallery_path.append(File.separator).append("Digi Khata");
            String galleryPath = gallery_path.toString();
            // mkdir creates only the last folder, so this relies on the external storage directory
            // already existing.
            File folder = new File(galleryPath);
            if (!folder.exists()) {
                folder.mkdir();
            }
            File file = new File(galleryPath, user_date_time + ".jpg");
            // A file with the same name is removed first so the new image replaces it.
            if (file.exists()) {
                file.delete();
            }
            Uri filePath = Uri.fromFile(file);
            path = filePath.toString();
            FileOutputStream fos = new FileOutputStream(file);
            String[] allPaths = new String[]{BitmapFileUtils.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, fos, file)};
            MediaScannerConnection.scanFile(this, allPaths, null,
                    (path12, uri) -> Objects.toString(uri));
        }
        if (!path.isEmpty()) {
            MyApplication.DA.updateBusinessLocalPath(bId, path);
        }
    }

    /**
     * Deletes the remote object at sPath and, only on success, calls updateBusinessImagePaths for
     * the row; a failure is ignored and leaves local data unchanged.
     */
    private void updateBusinessImagePath(String sPath, String bid) {
        FirebaseStorage.getInstance().getReference().child(sPath).delete().addOnSuccessListener(aVoid ->
                MyApplication.DA.updateBusinessImagePaths(bid)).addOnFailureListener(e -> {
        });
    }

    /**
     * Runs only with a known phone and a connection. Each row that has a remote id, is marked
     * edited, has local_path "deleted" and still has a storage_path gets its "sPath" removed under
     * Users/phone/Business and Users/phone/B_Details, and its stored image
     * Images/phone/Business/fb_id.jpg deleted. The local storage_path in the loop shadows the
     * field.
     */
    private void syncImage() {
        String phone = MyApplication.phone_without_plus;
        if (phone != null && !phone.isEmpty()) {
            if (isOnline()) {
                Cursor cursor = MyApplication.DA.getBusinessDetails(bId);
                if (cursor.getCount() > 0) {
                    DatabaseReference bRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus)
                            .child("Business");
                    DatabaseReference bdRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus)
                            .child("B_Details");
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                        int isEdited = cursor.getInt(cursor.getColumnIndexOrThrow("isEdited"));
                        String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        if (fb_id != null && !fb_id.isEmpty() && isEdited > 0 && local_path != null && !local_path.isEmpty()
                                && local_path.equals("deleted") && storage_path != null && !storage_path.isEmpty()) {
                            // Setting a Realtime Database value to null deletes that child node.
                            bRef.child(fb_id).child("sPath").setValue(null);
                            bdRef.child(fb_id).child("sPath").setValue(null);
                            updateBusinessImagePath("Images/" + MyApplication.phone_without_plus + "/Business/" + fb_id + ".jpg", id);
                        }
                    }
                }
                cursor.close();
            }
        }
    }

    /**
     * When a new image was picked it is saved and recorded first, then the profile is updated with
     * the current time. On success gender, username and currency symbol go to preferences and
     * MyApplication, the data is synced and the statics are cleared before closing; on zero rows
     * the screen stays open. Any exception is printed and the screen stays open.
     */
    private void updateBusiness(String bName, String ownerName, String bp) {
        try {
            if (imagePick) {
                if (bitmap != null) {
                    try {
                        String path = saveImageToGallery(bitmap);
                        if (!path.isEmpty()) {
                            MyApplication.DA.updateBusinessImage(bId, path);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            int rows = MyApplication.DA.updateBusinessProfile(bId, bName, ownerName, gender, bp, currency, current_date_time());
            if (rows > 0) {
                SharedPreferenceClass.setValue("gender", gender);
                // Only a female owner triggers the extra analytics event, tagged with the phone
                // without "+".
                if (gender.equals("female"))
                    logFirebaseEvent("female_users", MyApplication.phone_without_plus);

                Toast.makeText(BusinessProfileActivity.this, "Business info updated!", Toast.LENGTH_SHORT).show();
                SharedPreferenceClass.setValue("username", bName);
                SharedPreferenceClass.setValue("currency", cSymbol);
                // The app-wide symbol gets "₨" replaced by "Rs" and a trailing space, so "₨"
                // becomes "Rs " ready to put before an amount.
                MyApplication.currencySymbol = cSymbol.replace("₨", "Rs") + " ";
                sendBusinessToFirebase(MyApplication.DA);
                resetStatic();
                finish();
            } else {
                Toast.makeText(BusinessProfileActivity.this, "Business info not updated!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the full-size image view; only a second Back clears the statics and
        // closes the screen.
        if (fullRv.getVisibility() == View.VISIBLE) {
            fullRv.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            rl_body.setVisibility(View.VISIBLE);
        } else {
            Minimize = false;
            resetStatic();
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "business_profile";
        // Lock is set by onTrimMemory when the UI was hidden. With Minimize true the lock screen
        // opens and both flags are cleared. With Minimize false, as after the camera or a
        // permission prompt, Minimize is re-armed to true and Lock stays set, so the next resume
        // with Minimize still true shows the lock screen.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(BusinessProfileActivity.this, LockScreenActivty.class);
                intent.putExtra("call", "Profile");
                Minimize = false;
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any pending location request so its callback does not run after the activity is
        // gone.
        if (locationCallback != null)
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when this app's whole UI leaves the screen, which marks a
        // return from background for onResume. The passcode setting is compared with the string
        // "true", while fingerprint is a boolean preference.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String SAVED_PASSCODE = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean ENABLED_FINGERPRINT = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (SAVED_PASSCODE.equals("true") || ENABLED_FINGERPRINT) {
                Lock = true;
            }
        }
    }

    /**
     * Clears the static picked image, the camera photo path and every static text field so the
     * next profile opening does not see this session's values.
     */
    private void resetStatic() {
        bitmap = null;
        MyApplication.cameraPhotoPath = null;
        category = "";
        gender = "";
        cur = "";
        preType = "";
        preTypeValue = "";
        preCat = "";
        preCatValue = "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap2 = null;
        Uri targetUri;
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    Minimize = false;
                    String optionString = MyApplication.cameraPhotoPath;
                    // A missing camera path clears imagePick and asks the user to pick from the
                    // gallery instead.
                    if (optionString != null && !optionString.isEmpty()) {
                        targetUri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        try {
                            bitmap2 = MediaStore.Images.Media.getBitmap(getContentResolver(), targetUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bitmap2 != null) {
                            try {
                                bitmap = scaleDown(bitmap2, 1024, targetUri, true);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (bitmap != null) {
                                image_business.setVisibility(View.GONE);
                                rl_progress.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);
                                imagePick = true;
                            } else {
                                imagePick = false;
                            }
                        } else {
                            imagePick = false;
                        }
                    } else {
                        imagePick = false;
                        Toast.makeText(this, "Error!\nSelect image from gallery.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    imagePick = false;
                }
                // Shows whatever bitmap holds, which after a failed or cancelled pick can still be
                // an image picked earlier in this session.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    fullImage.setImageBitmap(bitmap);
                }
                break;

            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Minimize = false;
                    if (data != null) {
                        targetUri = data.getData();
                        try {
                            bitmap2 = MediaStore.Images.Media.getBitmap(getContentResolver(), targetUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bitmap2 != null) {
                            try {
                                // The scaling call is given a URI built from the resolved file
                                // path of the gallery item rather than the content URI itself.
                                bitmap = scaleDown(bitmap2, 1024, Uri.parse(getRealPathFromURI(targetUri)), true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bitmap != null) {
                                image_business.setVisibility(View.GONE);
                                rl_progress.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);
                                imagePick = true;
                            } else {
                                imagePick = false;
                            }
                        } else {
                            imagePick = false;
                        }
                    } else {
                        imagePick = false;
                    }
                } else {
                    imagePick = false;
                }
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    fullImage.setImageBitmap(bitmap);
                }
                break;
        }

        // Writes back the currency and category labels saved when the image button was tapped;
        // this runs for every request code, so for other codes it writes whatever cur and category
        // hold.
        tvCurrency.setText(cur);
        tvCategory.setText(category);
    }

    /**
     * Receives the address service result on the Handler created in getCurrentLocation, which runs
     * on the main thread.
     */
    public class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // Display the address string or an error message sent from the intent service.
            if (resultCode == 1) {
                etAddress.setText(resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY"));
            } else {
                Toast.makeText(BusinessProfileActivity.this, "Location Error:\n" + resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY"), Toast.LENGTH_LONG).show();
            }
            pLocation.setVisibility(View.GONE);
        }
    }
}
