/*
 * Lets one business's stored details be edited field by field and previews them on twelve card
 * fragments in a ViewPager, whose visible card can be saved as an image or shared. onCreate binds
 * views and listeners, then loadData reads the row for bId into fields and the static pre* codes;
 * 50 ms later setTypeCategoryText and updateData push the values into every card. Each editor sets
 * one is...Opened flag, which saves and back presses clear. The boxed is...Found flags choose
 * between the add-info prompt and the bottom bar. Images arrive in onActivityResult, and addresses
 * come from a one-shot location request or from the map camera.
 */
package com.eldetec.digikhata.activity.business;
import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.eldetec.digikhata.activity.ViewUtils;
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
import com.eldetec.digikhata.model.CitiesModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.service.CardAddressIntentService;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.StaffBook.LayoutBackgroundUtils;
import com.eldetec.digikhata.activity.StaffBook.LayoutHelper;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.referrals.adapter.bankNamesAdapter;
import com.eldetec.digikhata.adapter.BusinessCardViewPagerAdapter;
import com.eldetec.digikhata.adapter.ProvicesAdapter;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.BankModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Implements the map-ready callback and the legacy GoogleApiClient connection and
 * location-listener interfaces alongside the screen logic. onMapReady builds and connects the
 * client only when fine location is granted. onConnected then requests updates for this listener,
 * and onLocationChanged places one marker and unregisters after the first location, so the map
 * follows a single position rather than tracking.
 */
public class BusinessCardsActivity extends ParentClass implements OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Holds the same value as the literal request code 100 that the add-image button passes with
     * PERMISSIONS. onRequestPermissionsResult matches that code before opening the photo dialog.
     */
    private static final int PERMISSION_ALL = 100;
    /**
     * Holds the same value as the literal request code 200 that the image download button passes
     * with PERMISSION; onRequestPermissionsResult calls downloadImage again when that request is
     * granted.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * This is static, so every instance of this activity shares it and it outlives any single
     * instance. In onBackPressed the plain name refers to this field, because no local shadows it
     * there.
     *
     * Static, so a picked image outlives the activity instance. Save and Back write it out only
     * while imagePick is true.
     */
    private static Bitmap bitmap;
    /**
     * Static, so these values are shared by every instance of this screen until resetStatic runs.
     *
     * These are static, so their values outlive this activity and are shared with every instance.
     *
     * category, cur and the pre* fields below are static and are cleared at the start of onCreate.
     *
     * These fields are static, so their values are shared by every instance of this activity in
     * the process. preCat and preType hold codes that setTypeCategoryText maps to labels.
     */
    public static String category = "";
    public static String cur = "";
    public static String preCat = "";
    public static String preCatValue = "";
    public static String preType = "";
    public static String preTypeValue = "";
    /**
     * Business address as read from the row or as last saved. The address editors store it as the
     * house text, then ",_,", then the typed or geocoded city. updateData and the rvBaddress
     * handler split on that marker to get the two parts back.
     */
    String Address;
    Button BackColor;
    LinearLayout CatLayout;
    ArrayList<CitiesModel> Citieslist;
    LinearLayout SaveAddress;
    LinearLayout SaveBname;
    LinearLayout SaveEmail;
    LinearLayout SaveOwnerName;
    LinearLayout SavePhoneNumber;
    TextView TxAddress;
    LinearLayout TypeBackLayout;
    String addressLine;
    /**
     * Last bitmap captured by sendWhatsapp from the visible card. Because it is a field, a
     * captureLayout call that throws leaves the previous capture in place for the compression
     * step.
     */
    Bitmap b;
    /**
     * Row id of the business on screen: the "bId" extra when the "screen" extra is "business",
     * otherwise MyApplication.business_id. Every DA read and update in this class is keyed on it.
     */
    private String bId;
    RelativeLayout bottomRv;
    ImageButton btm;
    LinearLayout btnAddressMAp;
    private Button btnCatList;
    LinearLayout btnDone;
    private Button btnType;
    RelativeLayout capture;
    RelativeLayout cardB;
    String completeAddress;
    private Context context;
    CountryCodePicker countryCodePicker;
    Dialog curDialog;
    Dialog dialog;
    EditText edAddress;
    EditText edBuisness;
    TextInputEditText edBusinessName;
    TextInputEditText edCity;
    EditText edEmail;
    TextInputEditText edHouse;
    EditText edName;
    EditText edNumber;
    EditText edPhone;
    EditText edTag;
    TextInputEditText edbEmail;
    TextInputEditText edbName;
    Button editBut;
    EditText editText;
    EditText etOtherCat;
    EditText etOtherType;
    File file;
    Button frontColor;
    private PhotoView fullImage;
    RelativeLayout fullRv;
    Spinner genderSpinner;
    TextView heading;
    ImageButton ibAddImage;
    ImageButton ibBack;
    private ImageButton ibTutorial;
    ImageButton ib_delete;
    ImageButton ib_download;
    Button iconEMail;
    Button iconPerson;
    Button iconPhone;
    ImageView imAddressBottom;
    ImageView imBuismessNameBottom;
    ImageView imEmailBottom;
    ImageView imOwnerNameBotton;
    ImageView imPhonNumberBottom;
    ImageView imageView;
    ImageView image_business;
    ImageView imgSaveBCat;
    ImageView imgSaveBType;
    LinearLayout infolayout;
    ImageView ivflag;
    private String language;
    LinearLayout layoutEditAddress;
    LinearLayout layoutEditBname;
    LinearLayout layoutEditEmail;
    LinearLayout layoutEditOwnerName;
    LinearLayout layoutEditPhoneNumber;
    TextInputLayout layout_etOtherCat;
    TextInputLayout layout_etOtherType;
    LinearLayout linearAddInfo;
    LinearLayout linearApparel;
    LinearLayout linearAuto;
    private LinearLayout linearCity;
    LinearLayout linearDistributor;
    LinearLayout linearElectronics;
    LinearLayout linearFemale;
    LinearLayout linearGrocery;
    LinearLayout linearHardware;
    LinearLayout linearKids;
    LinearLayout linearMale;
    LinearLayout linearManufacturer;
    LinearLayout linearMedical;
    LinearLayout linearMobile;
    LinearLayout linearOther;
    LinearLayout linearOtherType;
    LinearLayout linearRetail;
    LinearLayout linearServices;
    LinearLayout linearSports;
    LinearLayout linearWhole;
    RelativeLayout linearmap;
    LinearLayout linearview;
    private ArrayList<CurrencyModel> list;
    /**
     * True only if both the GPS and network providers reported enabled while onCreate ran. The
     * rvBaddress handler requires it, on top of a fresh provider check, before showing the map
     * picker.
     */
    boolean loc;
    Marker mCurrLocationMarker;
    GoogleApiClient mGoogleApiClient;
    Location mLastLocation;
    LocationRequest mLocationRequest;
    /**
     * Set in onMapReady. Updates reach onLocationChanged only after onMapReady has built the
     * client, so the map is set before that callback adds its marker.
     */
    private GoogleMap mMap;
    ProgressBar progressBar;
    private ProgressDialog progressDialog;
    private ArrayList<CitiesModel> provicelists;
    /**
     * Created on the first getCurrentLocation call that gets past the permission and provider
     * checks, then reused. fetchAddressFromLatLng puts it in the service intent so that replies
     * land in AddressResultReceiver.
     */
    private ResultReceiver resultReceiver;
    LinearLayout rl;
    RelativeLayout rlAddInfo;
    RelativeLayout rlBody;
    RelativeLayout rlBottom;
    RelativeLayout rlSpinner;
    RelativeLayout rl_progress;
    RelativeLayout rlprofile;
    RelativeLayout rv;
    LinearLayout rvBEmail;
    LinearLayout rvBaddress;
    LinearLayout rvBcat;
    LinearLayout rvBname;
    LinearLayout rvBnumber;
    LinearLayout rvBowenerName;
    LinearLayout rvBtype;
    LinearLayout rvRegisternum;
    LinearLayout rvSelectCat;
    ScrollView rvSlectCat;
    LinearLayout save;
    LinearLayout saveBut;
    private String selectedCat;
    private String selectedCategoryValue;
    private String selectedType;
    private String selectedValue;
    LinearLayout shareButton;
    String shortnames;
    private Spinner spinner;
    TextView tvCity;
    private TextView tvGetLocation;
    TextView tvSpinner;
    TextView tvcode;
    TextView tvshortname;
    TextView txAddressBottom;
    TextView txBuisness;
    TextView txBuisnessNameBottom;
    TextView txCat;
    TextView txEmail;
    TextView txEmailBottom;
    TextView txMobileNumber;
    TextView txName;
    TextView txOwnerNameBottom;
    TextView txPhoneNumberBottom;
    TextView txType;
    TextView txtAddmore;
    TextView txtMobile;
    TextView txtOwnerMobile;
    TextView txtSaveBottomBCat;
    TextView txtSaveBottomBType;
    TextView txtadress;
    String type;
    LinearLayout typeLayout;
    ViewPager viewPager;
    /**
     * Latest city typed in edCity, starting as a single space. Both address watchers send
     * tempHouse and tempCity together to updateDataOnTextChange, so the cards preview the pair
     * being typed rather than the saved Address and City.
     */
    String tempCity = " ";
    /**
     * Works with Lock in onResume. The image and permission flows set it false so that coming back
     * from them is not treated as the app returning from the background. onResume sets it back to
     * true when it skips the lock screen.
     */
    private boolean Minimize = true;
    /**
     * Set by onTrimMemory when the UI is hidden and a passcode or fingerprint lock is enabled;
     * onResume clears it after launching LockScreenActivty.
     */
    private boolean Lock = false;
    /**
     * True after a successful image pick in onActivityResult. A failed pick, the delete dialog, or
     * a successful save during a "More"-screen back press set it false. The Save button, ibBack
     * and onBackPressed write the static bitmap only while it is true.
     */
    private boolean imagePick = false;
    /**
     * Written on getAddress's background thread. area ends as the sub-locality that onPostExecute
     * puts into edCity, and city holds the first non-empty locality found across the returned
     * addresses.
     */
    String area = "";
    String city = "";
    private String country = "";
    /**
     * Raw "screen" extra; only the value "business" makes the "bId" extra the business id.
     */
    String ids = "";
    /**
     * Remote image location read from the row. loadData uses a non-empty value to show the
     * progress placeholder, downloadImage loads it through Glide, and the delete dialog passes it
     * to deleteBusinessGalleryPath.
     */
    private String storage_path = null;
    /**
     * Requested before the photo dialog opens; the image flow does not start until both are
     * granted.
     *
     * Camera and storage are needed for the photo dialog (request 100). PERMISSION, below, asks
     * only for storage and is used for downloads.
     */
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Latest house text typed in edHouse, starting as a single space; the address watchers pair it
     * with tempCity in their previews.
     */
    String tempHouse = " ";
    /**
     * Lets setTypeCategoryText skip its own updateData on the first call. That call comes from
     * loadData's delayed runnable, which calls updateData right after anyway.
     */
    boolean isFirstOpen = true;
    /**
     * True after the add-info prompt is tapped. While it is true, the business-name, phone and
     * email Save handlers call linearAddInfo.performClick to open the next missing field. The row
     * editors clear it, so their saves return to the summary instead.
     */
    boolean isAddInfoButtonClicked = false;
    /**
     * Values shown on the cards. Several start as a single space rather than empty. updateData
     * replaces a blank category, owner, address-and-city pair or phone with placeholders or the
     * login phone before pushing them out.
     */
    String BusinessName = " ";
    String OwnerName = "";
    String BusinessCat = "";
    String BusinessType = " ";
    String City = " ";
    String House = " ";
    String Phone = " ";
    String Email = " ";
    String Gender = "";
    /**
     * City chosen by the spinner, citySelect, getAddress or AddressResultReceiver. Both address
     * saves copy it into City, so City can differ from the city text typed into edCity.
     */
    String selectedCity = "";
    String newPhone = "";
    /**
     * Stored as "name-symbol". loadData reads it from the row and keeps the part after the last
     * '-' as cSymbol, so "Pakistan Rupee-Rs" gives "Rs".
     */
    private String currency = "Pakistan Rupee-Rs";
    private String cSymbol = "Rs";
    /**
     * Launch extra; the value "notification" makes the final back step open DashboardActivity.
     */
    private String from = "";
    /**
     * Filled in onCreate in the order card_1 to card_12, so pager positions 0 to 11 match the
     * switch cases in downloadCard and sendWhatsapp.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The twelve card fragments are created with the activity and kept as fields. The capture
     * switches and the setCardData fan-outs reach each one by name rather than through the pager
     * adapter.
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

    boolean sent = false;

    private final String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set by the gender toggles and by loadData's performClick on them. SaveOwnerName stores
     * "male" only when isMaleChecked is true, so an owner saved with neither toggle chosen is
     * stored as "female".
     */
    boolean isMaleChecked = false;
    boolean isFemaleChecked = false;
    /**
     * Each editor opener sets its own flag and clears the other six. onBackPressed and ibBack test
     * the flags in a fixed order and close only the first one that is true, so one press closes at
     * most one panel.
     */
    boolean isBusinessNameOpened = false;
    boolean isCatOpen = false;
    boolean isTypeOpened = false;
    boolean isAddressOpened = false;
    boolean isMobileOpened = false;
    boolean isOwnerNameOpened = false;
    boolean isEmailOpend = false;
    /**
     * Record whether each stored field was present. loadData sets them from the row, and the saves
     * and setTypeCategoryText set some to true. Together they decide between rlAddInfo and
     * rlBottom and choose the editor linearAddInfo opens.
     */
    Boolean isCatFound;
    Boolean isTypeFound;
    Boolean isOwnerNameFound;
    Boolean isEmailFound;
    Boolean isCityFound;
    Boolean isAddressFound;

    /**
     * Gives the six boxed found-flags a non-null value before any method reads them. Expressions
     * like !isOwnerNameFound unbox and would throw NullPointerException on null.
     */
    public BusinessCardsActivity() {
        Boolean b = Boolean.FALSE;
        isCatFound = b;
        isTypeFound = b;
        isOwnerNameFound = b;
        isEmailFound = b;
        isCityFound = b;
        isAddressFound = b;
    }

    /**
     * Without storage permission this only requests it with code 2, and onRequestPermissionsResult
     * calls back here once it is granted. With permission it captures the page the pager is on,
     * saves it through saveImageToGallery, previews the saved path if one comes back non-empty,
     * and logs the event. Any exception is shown as a long toast carrying the exception's message.
     */
    private void downloadCard() {
        if (!hasPermissions(this, PERMISSION))
            ActivityCompat.requestPermissions(this, PERMISSION, 2);
        else {
            try {
                Bitmap b = null;
                // Positions 0 to 11 select card_1 to card_12 in the order they were added to
                // fragments; a position outside that range leaves b null.
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        b = card_1.captureLayout();
                        break;
                    case 1:
                        b = card_2.captureLayout();
                        break;
                    case 2:
                        b = card_3.captureLayout();
                        break;
                    case 3:
                        b = card_4.captureLayout();
                        break;
                    case 4:
                        b = card_5.captureLayout();
                        break;
                    case 5:
                        b = card_6.captureLayout();
                        break;
                    case 6:
                        b = card_7.captureLayout();
                        break;
                    case 7:
                        b = card_8.captureLayout();
                        break;
                    case 8:
                        b = card_9.captureLayout();
                        break;
                    case 9:
                        b = card_10.captureLayout();
                        break;
                    case 10:
                        b = card_11.captureLayout();
                        break;
                    case 11:
                        b = card_12.captureLayout();
                        break;
                }
                String s = saveImageToGallery(b);
                if (s != null && !s.isEmpty()) {
                    previewImage(this, s);
                }
                // Logs the same event name as sendWhatsapp, tagged with the phone number without
                // the plus sign.
                logAdjustEvent("s2cy2b", MyApplication.phone_without_plus);
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs only when online and storage_path is non-empty. It hides the download button, shows the
     * progress bar and has Glide decode the remote image to a bitmap. On arrival the image fills
     * the thumbnail and the full-screen view, and gallery_path writes it out and records the new
     * local path. Offline it only toasts; with no storage_path it does nothing.
     */
    private void downloadImage() {
        if (isOnline()) {
            if (storage_path != null && !storage_path.isEmpty()) {
                ib_download.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                Glide.with(this).asBitmap().load(storage_path).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                        fullImage.setImageBitmap(resource);
                        rl_progress.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        try {
                            // gallery_path can throw IOException while writing. The exception is
                            // logged, and the image stays on screen without a local copy being
                            // recorded.
                            gallery_path(resource);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Packs resultReceiver and the location under the two extra keys and starts
     * CardAddressIntentService. The reply comes back through AddressResultReceiver.onReceiveResult
     * on the Handler the receiver was built with. getCurrentLocation creates resultReceiver before
     * any request that can reach this method.
     */
    private void fetchAddressFromLatLng(Location location) {
        Intent intent = new Intent(this, CardAddressIntentService.class);
        intent.putExtra("com.eldetec.digikhata.RECEIVER", resultReceiver);
        intent.putExtra("com.eldetec.digikhata.LOCATION_DATA_EXTRA", location);
        startService(intent);
    }

    // Saves the bitmap as a JPEG under "Digi Khata" in the pictures folder and stores its path for the business
    private void gallery_path(Bitmap bitmap) throws IOException {
        // s collects the URI string to record. It stays empty whenever no file could be written or
        // located, and then the database is left unchanged.
        String s = "";
        // The millisecond timestamp gives each save its own file name, as long as two saves do not
        // land in the same millisecond.
        String filename = "IMG_" + System.currentTimeMillis();
        // From API 30 (R) the image goes through a MediaStore insert into Pictures/Digi Khata.
        // Earlier versions write a file directly into a Digi Khata folder under the path built by
        // ViewUtils.appendExternalStorageDir.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String str = Environment.DIRECTORY_PICTURES + "/Digi Khata";
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues contentValues = ViewUtils.createContentValues(MediaStore.MediaColumns.DISPLAY_NAME, filename, MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, str);
            // insert returns null when the row cannot be created; then nothing is written and s
            // stays empty.
            Uri imageUri = getContentResolver().insert(uri, contentValues);
            if (imageUri != null) {
                OutputStream stream = getContentResolver().openOutputStream(imageUri);
                // Quality 100 keeps the JPEG at its highest setting, and compress writes straight
                // into the MediaStore output stream.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                if (null != stream) {
                    stream.flush();
                    stream.close();
                }
                String realPath = getRealPathFromURI(imageUri);
                if (realPath != null && !realPath.isEmpty()) {
                    if (!realPath.contains("file")) {
                        s = "file://" + realPath;
                    } else {
                        s = realPath;
                    }
                    // The scan callback only stringifies the URI, so the scan runs without
                    // anything waiting on its result.
                    MediaScannerConnection.scanFile(this, new String[]{realPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Objects.toString(uri);
                        }
                    });
                }
            }
        } else {
            StringBuilder imageLocation = new StringBuilder();
            ViewUtils.appendExternalStorageDir(imageLocation);
            imageLocation.append(File.separator);
            imageLocation.append("Digi Khata");
            File file = new File(imageLocation.toString());
            // mkdir creates only the last folder level, so this path depends on the storage root
            // already existing.
            if (!file.exists()) {
                file.mkdir();
            }
            File savedImage = new File(imageLocation.toString(), filename + ".jpg");
            // An existing file with the same name is removed first, so the save starts from an
            // empty file.
            if (savedImage.exists()) {
                savedImage.delete();
            }
            // s is set from savedImage before the write. If opening the FileOutputStream throws
            // FileNotFoundException, gallery_path exits before the database update.
            s = Uri.fromFile(savedImage).toString();
            // The value BitmapFileUtils.saveBitmap returns is the single path handed to the media
            // scanner.
            String[] arrays = new String[]{
                    com.eldetec.digikhata.activity.StaffBook.BitmapFileUtils.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(savedImage), savedImage)
            };
            MediaScannerConnection.scanFile(this, arrays, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Objects.toString(uri);
                }
            });
        }
        // Records the new location against bId; this line is reached only with a non-empty s.
        if (!s.isEmpty()) {
            MyApplication.DA.updateBusinessLocalPath(bId, s);
        }
    }


    /**
     * Needs both fine and coarse location. Without them it requests both with code 1, and a grant
     * calls this method again when online. With neither the GPS nor the network provider enabled,
     * it offers the system location settings. Otherwise it shows progressDialog, requests
     * high-accuracy fused updates, takes only the first result and passes it to
     * fetchAddressFromLatLng.
     */
    private void getCurrentLocation() {

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            boolean gps_enabled = false;
            boolean network_enabled = false;

            // Each provider query is wrapped separately, so one that throws counts as disabled
            // without affecting the other.
            try {
                gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!gps_enabled && !network_enabled) {
                new AlertDialog.Builder(BusinessCardsActivity.this)
                        .setMessage("Please enable location in your settings")
                        .setPositiveButton("Open Settings", (paramDialogInterface, paramInt) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                        .show();
            } else {
                // Created lazily with a Handler on the calling main thread, so replies are
                // delivered on the UI thread where the edit fields are changed.
                if (resultReceiver == null) {
                    resultReceiver = new AddressResultReceiver(new Handler());
                }
                // AddressResultReceiver dismisses this once the service replies, whether with an
                // address or with an error.
                progressDialog.show();
                LocationRequest locationRequest = new LocationRequest();
                // The intervals are 5 s, with a 2 s fastest interval. The callback unregisters
                // itself on the first result, so in practice one location is used.
                locationRequest.setInterval(5 * 1000L);
                locationRequest.setFastestInterval(2 * 1000L);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                // Passing the main looper means onLocationResult runs on the UI thread, which is
                // also where resultReceiver's Handler lives.
                LocationServices.getFusedLocationProviderClient(BusinessCardsActivity.this)
                        .requestLocationUpdates(locationRequest, new LocationCallback() {
                            @Override
                            public void onLocationResult(final LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                // Removes this callback before reading the result, so later
                                // deliveries cannot start another service call.
                                LocationServices.getFusedLocationProviderClient(BusinessCardsActivity.this).removeLocationUpdates(this);
                                if (locationResult != null && locationResult.getLocations().size() > 0) {
                                    // The index comes from ViewUtils.countLocationsMinus with 1.
                                    // That location's coordinates are used for the request and are
                                    // also copied into MyApplication's shared latitude and
                                    // longitude.
                                    int latestLocationIndex = ViewUtils.countLocationsMinus(locationResult, 1);
                                    double latitude = locationResult.getLocations().get(latestLocationIndex).getLatitude();
                                    double longitude = locationResult.getLocations().get(latestLocationIndex).getLongitude();
                                    MyApplication.latitude = locationResult.getLocations().get(latestLocationIndex).getLatitude();
                                    MyApplication.longitude = locationResult.getLocations().get(latestLocationIndex).getLongitude();
                                    // Only latitude and longitude are copied into a fresh Location
                                    // under a placeholder provider name. Accuracy, time and other
                                    // fields of the result are not passed on.
                                    Location location = new Location("providerNA");
                                    location.setLatitude(latitude);
                                    location.setLongitude(longitude);
                                    fetchAddressFromLatLng(location);
                                }
                            }
                        }, Looper.getMainLooper());
            }
        } else {
            // Code 1 is handled in onRequestPermissionsResult, which looks only at the first grant
            // result.
            ActivityCompat.requestPermissions(BusinessCardsActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    /**
     * Shows a yes/no dialog. On yes it removes the stored gallery path through DA, clears
     * imagePick, hides the thumbnail and restores the layout for the current mode. It then calls
     * syncImage, so an edited business that was already synced also loses its remote image.
     */
    private void imageDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);

        btnYes.setOnClickListener(view -> {
            MyApplication.DA.deleteBusinessGalleryPath(bId, storage_path);
            imagePick = false;
            imageView.setVisibility(View.GONE);
            // On the "More" screen the full-image view and both bottom bars are hidden and the
            // body returns; elsewhere only the bottom bar is shown again.
            if (type.equals("More")) {
                bottomRv.setVisibility(View.GONE);
                rlBody.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
                fullRv.setVisibility(View.GONE);
            } else {
                rlBottom.setVisibility(View.VISIBLE);
            }
            // Runs after the DA call because syncImage reads the row back and acts only when
            // local_path reads "deleted".
            syncImage();
            dialog.dismiss();
        });

        btnNo.setOnClickListener(view -> dialog.dismiss());

        Window window = dialog.getWindow();
        // Throws NullPointerException before the dialog is shown if it has no window.
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }

    /**
     * Orders two BankModel entries by name after lowercasing both with the default locale; a null
     * name throws. For "lahore" against "Karachi" the compared strings are "lahore" and "karachi",
     * giving a positive result, so Karachi sorts first.
     */
    private static int compareBankNamesIgnoreCase(BankModel sp1, BankModel sp2) {
        String s1 = sp1.getName();
        String s2 = sp2.getName();
        return s1.toLowerCase().compareTo(s2.toLowerCase());
    }

    /**
     * Public entry point to the same case-insensitive name order.
     */
    public static int compareBankNames(BankModel sp1, BankModel sp2) {
        return compareBankNamesIgnoreCase(sp1, sp2);
    }

    /**
     * Builds a full-screen dialog over list with a CoutryCodeadapter and filters it on each search
     * keystroke. currencySelected dismisses curDialog, so this field must hold the dialog being
     * shown when a choice comes back.
     */
    private void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_country_code);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        ImageButton ibBack = curDialog.findViewById(R.id.ibBack);

        ibBack.setOnClickListener(v -> curDialog.dismiss());

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // list is filled by loadData from countryCodeList once a row is found. Until then it is
        // the empty list made in onCreate, and the dialog shows no rows.
        CoutryCodeadapter currencyAdapter = new CoutryCodeadapter(this, list);
        recyclerView.setAdapter(currencyAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change, including deletions, so clearing the search
                // shows the whole list again through the adapter's filter.
                currencyAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        curDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(curDialog.getWindow(), 0);
        curDialog.show();
    }

    /**
     * Clears the shared static image and selection state and MyApplication.cameraPhotoPath.
     * onCreate clears the same strings itself, but not bitmap or the camera path.
     */
    private void resetStatic() {
        bitmap = null;
        MyApplication.cameraPhotoPath = null;
        category = "";
        cur = "";
        preType = "";
        preTypeValue = "";
        preCat = "";
        preCatValue = "";
    }

    /**
     * Shares file as a JPEG stream, with message as text, to one chosen package and grants read
     * permission on the content URI. getUriForFile throws IllegalArgumentException when the file
     * lies outside the paths configured for that authority; the catch in sendWhatsapp logs it.
     */
    private void sendToWhatsApp(File file, String number, String message, String whatsappPackage) {

        Uri uri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", file);

        Intent waIntent;
        // The intent starts as ACTION_MAIN but is switched to ACTION_SEND before launch, so only
        // SEND takes effect.
        waIntent = new Intent(Intent.ACTION_MAIN);
        // ViewUtils.putConcatExtra joins the number and the suffix into the "jid" extra; every
        // caller here passes an empty number.
        ViewUtils.putConcatExtra(number, "@s.whatsapp.net", waIntent, "jid");
        waIntent.putExtra(Intent.EXTRA_TEXT, message);
        waIntent.setAction(Intent.ACTION_SEND);
        waIntent.putExtra(Intent.EXTRA_STREAM, uri);
        waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        waIntent.setPackage(whatsappPackage);
        waIntent.setType("image/jpeg");
        // startActivity throws ActivityNotFoundException if the package has no matching activity.
        // sendWhatsapp calls this only for packages appInstalledOrNot reported as installed.
        startActivity(waIntent);
    }

    /**
     * Captures the page the pager shows into b, writes it as a JPEG to a fixed file in the
     * external cache dir, and shares it with a promotional message. When both the main and the
     * business package are installed, a bottom sheet lets the user choose. Otherwise the first
     * installed of the main package, com.gbwhatsapp and the business package is used; with none
     * installed a toast appears.
     */
    private void sendWhatsapp() {
        try {
            switch (viewPager.getCurrentItem()) {
                case 0:
                    b = card_1.captureLayout();
                    break;
                case 1:
                    b = card_2.captureLayout();
                    break;
                case 2:
                    b = card_3.captureLayout();
                    break;
                case 3:
                    b = card_4.captureLayout();
                    break;
                case 4:
                    b = card_5.captureLayout();
                    break;
                case 5:
                    b = card_6.captureLayout();
                    break;
                case 6:
                    b = card_7.captureLayout();
                    break;
                case 7:
                    b = card_8.captureLayout();
                    break;
                case 8:
                    b = card_9.captureLayout();
                    break;
                case 9:
                    b = card_10.captureLayout();
                    break;
                case 10:
                    b = card_11.captureLayout();
                    break;
                case 11:
                    b = card_12.captureLayout();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the capture above failed. A null b makes compress throw, and the catch
        // below logs it.
        try {
            // The same file name is reused, so each share overwrites the previous image in the
            // cache dir.
            file = new File(getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            // The closing link comes from the "smsLink" preference, with the built-in default used
            // when none is stored.
            final String message = "Hello, This is my digital business card. Contact us for any enquiries.\n\n" +
                    "Create your own business card in just 1 min with Acme Ledger - Pakistan's #1 business app.\n\n" +
                    "Create Now! \uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\n\n" +
                    SharedPreferenceClass.getValue("smsLink", "https://app.example/install");
            final boolean isAppInstalledOrNot = appInstalledOrNot("com.whatsapp");
            final boolean isBusinessAppInstalledOrNot = appInstalledOrNot("com.whatsapp.w4b");
            final boolean isGbwhatsapp = appInstalledOrNot("com.gbwhatsapp");

            // The order matters: both packages installed gives the chooser; otherwise the main
            // package is tried, then com.gbwhatsapp, then the business package.
            if (isAppInstalledOrNot && isBusinessAppInstalledOrNot) {
                WhatsAppSelectionBottomSheet whatsAppSelectionBottomSheet = new WhatsAppSelectionBottomSheet(BusinessCardsActivity.this, file, "", message);
                whatsAppSelectionBottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (isAppInstalledOrNot) {
                sendToWhatsApp(file, "", message, "com.whatsapp");
            } else if (isGbwhatsapp) {
                sendToWhatsApp(file, "", message, "com.gbwhatsapp");
            } else if (isBusinessAppInstalledOrNot) {
                sendToWhatsApp(file, "", message, "com.whatsapp.w4b");
            } else {
                Toast.makeText(BusinessCardsActivity.this, "Whatsapp not installed!", Toast.LENGTH_SHORT).show();
            }
            logAdjustEvent("s2cy2b", MyApplication.phone_without_plus);
        } catch (Exception e) {
            e.toString();
            e.printStackTrace();
        }
    }

    // Removes the remote image of an edited business whose local image was deleted
    private void syncImage() {

        // Needs a stored phone and connectivity. A row of bId qualifies when it has an fb_id, is
        // edited, has local_path "deleted" and still has a storage_path. For each such row the
        // remote key "Images/" + phone + "/Business/" + fb_id + ".jpg" is handed to
        // updateBusinessImagePath.
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && isOnline()) {
            Cursor cursor = MyApplication.DA.getBusinessDetails(bId);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    String fbid = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                    boolean isEdited;
                    isEdited = cursor.getInt(cursor.getColumnIndexOrThrow("isEdited")) > 0;
                    String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    if (fbid != null && !fbid.isEmpty() && isEdited && local_path != null && !local_path.isEmpty() && local_path.equals("deleted") && storage_path != null && !storage_path.isEmpty()) {
                        String imageName = "Images/" + MyApplication.phone_without_plus + "/Business/" + fbid + ".jpg";
                        updateBusinessImagePath(imageName, id);
                    }
                }
            }
            // Closed inside the guarded block, after every row has been read.
            cursor.close();
        }
    }

    /**
     * Deletes the stored file at imageUrl through ScreenHelpers.deleteStorageFile, and only on
     * success calls DA.updateBusinessImagePaths for id. A failure is swallowed and the row keeps
     * matching syncImage's conditions, so a later syncImage call tries the delete again.
     */
    private void updateBusinessImagePath(String imageUrl, String id) {

        androidx.recyclerview.widget.ScreenHelpers.deleteStorageFile(imageUrl)
                .addOnSuccessListener(unused -> MyApplication.DA.updateBusinessImagePaths(id))
                .addOnFailureListener(exception -> {

                });
    }

    /**
     * Normalises the card fields in place, then pushes them into all twelve cards. A null or blank
     * category becomes "Select Business Category" and a blank owner becomes "Name". The address
     * becomes "Add Business Address", with City set to a single space, only when the city is blank
     * too. A null or blank phone is refilled from the login preferences.
     */
    private void updateData() {
        if (BusinessCat == null)
            BusinessCat = "Select Business Category";
        BusinessCat = BusinessCat.trim();
        if (BusinessCat.length() == 0)
            BusinessCat = "Select Business Category";

        if (OwnerName != null) {
            if (OwnerName.trim().length() == 0)
                OwnerName = "Name";
        } else {
            OwnerName = "Name";
        }

        // Trace: Address "" with City "Lahore" stays as it is, because the placeholder needs both
        // to be blank. Address null with City " " becomes "Add Business Address" and City " ".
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
        // The null and the blank case use the same fallback: "userPhone" after a Google login,
        // otherwise the "phone" preference. A stored "+92 300 1234567" becomes "923001234567" and
        // then "03001234567", because only the leading "92" is replaced.
        if (Phone == null) {
            if (SharedPreferenceClass.getBooleanValue("login_with_google", false)) {
                Phone = SharedPreferenceClass.getValue("userPhone", "");
            } else {
                Phone = SharedPreferenceClass.getValue("phone", "");
                Phone = Phone.replaceAll("[^0-9]", "");
                if (Phone.startsWith("92")) {
                    Phone = Phone.replaceFirst("92", "0");
                }
            }
        } else if (Phone.trim().length() == 0) {
            if (SharedPreferenceClass.getBooleanValue("login_with_google", false)) {
                Phone = SharedPreferenceClass.getValue("userPhone", "");
            } else {
                Phone = SharedPreferenceClass.getValue("phone", "");
                Phone = Phone.replaceAll("[^0-9]", "");
                if (Phone.startsWith("92"))
                    Phone = Phone.replaceFirst("92", "0");
            }
        }
        try {
            String address = Address;
            String city = City;
            // Splits a saved address back into house and city for the cards, so "Shop 5,_,Lahore"
            // gives address "Shop 5" and city "Lahore". The locals shadow the fields, so Address
            // and the city fields keep their stored form.
            if (address != null && !address.isEmpty() && address.contains(",_,")) {
                String[] parts = address.split(",_,");
                if (parts.length > 1) {
                    address = parts[0].trim();
                    city = parts[1].trim();
                }
            }

            // setCardData takes name, category, owner, address, phone, email and city in that
            // order. An exception from one card is logged and the cards after it are skipped.
            card_1.setCardData(BusinessName, BusinessCat, OwnerName, address, Phone, Email, city);
            card_2.setCardData(BusinessName, BusinessCat, OwnerName, address, Phone, Email, city);
            card_3.setCardData(BusinessName, BusinessCat, OwnerName, address, Phone, Email, city);
            card_4.setCardData(BusinessName, BusinessCat, OwnerName, address, Phone, Email, city);
            card_5.setCardData(BusinessName, BusinessCat, OwnerName, address, Phone, Email, city);
            card_6.setCardData(BusinessName, BusinessCat, OwnerName, address, Phone, Email, city);
            card_7.setCardData(BusinessName, BusinessCat, OwnerName, address, Phone, Email, city);
            card_8.setCardData(BusinessName, BusinessCat, OwnerName, address, Phone, Email, city);
            card_9.setCardData(BusinessName, BusinessCat, OwnerName, address, Phone, Email, city);
            card_10.setCardData(BusinessName, BusinessCat, OwnerName, address, Phone, Email, city);
            card_11.setCardData(BusinessName, BusinessCat, OwnerName, address, Phone, Email, city);
            card_12.setCardData(BusinessName, BusinessCat, OwnerName, address, Phone, Email, city);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter names are positional only. Every caller passes business name,
     * category-and-type text, owner, address, city, phone and email in that order, and the body
     * forwards them to setCardData in the same positions updateData uses. Address and city are
     * trimmed first, so a null in either throws, is logged, and no card is updated.
     */
    private void updateDataOnTextChange(String category, String type, String name, String address,
                                        String city, String email, String number) {
        try {
            address = address.trim();
            city = city.trim();
            card_1.setCardData(category, type, name, address, email, number, city);
            card_2.setCardData(category, type, name, address, email, number, city);
            card_3.setCardData(category, type, name, address, email, number, city);
            card_4.setCardData(category, type, name, address, email, number, city);
            card_5.setCardData(category, type, name, address, email, number, city);
            card_6.setCardData(category, type, name, address, email, number, city);
            card_7.setCardData(category, type, name, address, email, number, city);
            card_8.setCardData(category, type, name, address, email, number, city);
            card_9.setCardData(category, type, name, address, email, number, city);
            card_10.setCardData(category, type, name, address, email, number, city);
            card_11.setCardData(category, type, name, address, email, number, city);
            card_12.setCardData(category, type, name, address, email, number, city);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the client with this activity as connection and failure listener, then connects.
     * onConnected then requests location updates.
     */
    public synchronized void buildGoogleApiClient() {

        // Building the API client
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        //Connecting Google API client
        mGoogleApiClient.connect();
    }

    /**
     * Dismisses the city dialog held in dialog and records the pick in tvSpinner and selectedCity.
     * Only the rlSpinner handler assigns the dialog field, so a call before that handler has run
     * throws NullPointerException.
     */
    public void citySelect(String city) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        tvSpinner.setText(city);
        selectedCity = city;
    }

    /**
     * Applies a currency or country choice. It shows the code and flag, keeps shortname in
     * shortnames, which SavePhoneNumber passes to phoneValidation, and then closes curDialog.
     */
    public void currencySelected(String name, String curreny, String shortname, int drawableflag) {
        tvshortname.setText("(" + shortname + ") ");
        tvcode.setText(curreny);
        ivflag.setImageResource(drawableflag);
        shortnames = shortname;
        curDialog.dismiss();
    }

    /**
     * Scales by the screen's measured horizontal dpi over 160 and rounds, so 10 dp at an xdpi of
     * 320 gives 20 px. Because xdpi is the physical density rather than the density bucket, the
     * result can differ slightly from the framework's own dp conversion.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = Math.round(dp * ((float) displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * Reverse-geocodes on an AsyncTask background thread, writing addressLine, city, area and
     * selectedCity there. onPostExecute on the main thread copies addressLine to txtadress and
     * area to edCity when a line exists. Only the first result's fields are used, except for the
     * city fallback.
     */
    public void getAddress(final Context ctx, final Double Latitude, final Double longitude) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Rounds to at most seven decimals with US symbols so the text always uses '.' and
                // parses back; 31.52036981 becomes 31.5203698.
                Format formatter = new DecimalFormat("#.#######", DecimalFormatSymbols.getInstance(Locale.US));
                try {
                    final Double gpsLatitude = Double.valueOf(formatter.format(Latitude));
                    final Double gpsLongitude = Double.valueOf(formatter.format(longitude));
                    Address locationAddress;
                    // The Geocoder gets the default locale, so the returned lines follow the
                    // device language. Any exception from the lookup is caught and leaves the
                    // fields as they were.
                    Geocoder geocoder = new Geocoder(BusinessCardsActivity.this, Locale.getDefault());
                    List<android.location.Address> addresses = geocoder.getFromLocation(gpsLatitude, gpsLongitude, 1);
                    if (addresses != null && addresses.size() > 0) {
                        locationAddress = addresses.get(0);
                        addressLine = locationAddress.getAddressLine(0);
                        city = locationAddress.getLocality();
                        // Fall back to the other results until one has a locality
                        if (city == null || city.length() == 0) {
                            int tot = addresses.size();
                            for (int i = 1; i < tot; i++) {
                                city = addresses.get(i).getLocality();
                                if (!(city != null && city.length() > 0)) continue;
                                // Setting i to tot ends the loop at the first result with a
                                // non-empty locality. If none has one, city keeps the last value
                                // read, which may be null.
                                i = tot;
                            }
                        }
                        locationAddress = addresses.get(0);
                        area = locationAddress.getAdminArea();
                        String country = locationAddress.getCountryName();
                        String PostalCode = locationAddress.getPostalCode();
                        String knowName = addresses.get(0).getFeatureName();
                        String featureName = addresses.get(0).getFeatureName();
                        String premises = locationAddress.getPremises();
                        String cityName = addresses.get(0).getSubAdminArea();
                        // selectedCity takes the sub-admin area. btnAddressMAp saves that as City,
                        // while the geocoded line goes into Address.
                        selectedCity = cityName;
                        // area ends as the sub-locality, and this is the value onPostExecute
                        // writes into edCity.
                        area = locationAddress.getSubLocality();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public void onPostExecute(Void aVoid) {
                // addressLine is a field, so a lookup that finds nothing leaves the previous line
                // in place, and that line is shown again.
                if ((addressLine != null)) {
                    txtadress.setText(addressLine);
                    edCity.setText(area);
                }
                super.onPostExecute(aVoid);
            }
        };
        // execute runs AsyncTasks one at a time on the serial executor, so rapid camera moves are
        // geocoded in order and the last one finishing wins the shared fields.
        task.execute();
    }

    /**
     * Reads the row for bId and spreads it over fields, views and the static pre* codes, then
     * posts setTypeCategoryText and updateData to run 50 ms later. onCreate calls it last, and
     * both Done handlers call it again after saving, re-reading what they just wrote.
     */
    public void loadData() {

        Cursor cursor = MyApplication.DA.getBusinessDetails(bId);

        if (cursor != null && cursor.getCount() > 0) {
            // The name falls back to a single space so the later checks and the cards never see
            // null.
            BusinessName = ViewUtils.getCursorString(cursor, "name");
            if (BusinessName == null) {
                BusinessName = " ";
            }

            Phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));

            if (Phone != null && !Phone.isEmpty()) {
                // Phones are stored as country-number, for example "92-3001234567". With exactly
                // two parts the country code is kept and the number goes through remove92.
                String parts[] = Phone.split("-");
                if (parts.length == 2) {
                    country = parts[0];
                    Phone = parts[1];
                }
                Phone = remove92(Phone);
            }

            // Shows the raw code first. If the list lookup below finds "+" + country, the code,
            // flag and shortnames are replaced with that entry.
            tvcode.setText(country);

            try {
                list = countryCodeList();
                for (int i = 0; i < list.size(); i++) {
                    // On a match, country takes the list symbol with its plus, so "92" becomes
                    // "+92".
                    if (list.get(i).getSymbol().equals("+" + country)) {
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
            Email = cursor.getString(cursor.getColumnIndexOrThrow("email"));


            // if owner name is null or empty
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent;
                // the try lets loading continue without it.
                OwnerName = cursor.getString(cursor.getColumnIndexOrThrow("owner_name"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // isOwnerNameFound needs a non-empty name. A null or empty one keeps the add-info flow
            // pointed at the owner editor first.
            if (OwnerName != null) {
                if (OwnerName.length() > 0) {
                    isOwnerNameFound = true;
                } else {
                    isOwnerNameFound = false;
                }
            } else {
                isOwnerNameFound = false;
            }

            try {
                Gender = cursor.getString(cursor.getColumnIndexOrThrow("gender"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            String localPath = null;
            try {
                localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // "deleted" marks a removed local image. A readable local file is shown directly. If
            // it cannot be opened and a remote copy exists, the progress placeholder appears
            // instead.
            if ((localPath != null) && !localPath.isEmpty() && !localPath.equals("deleted")) {
                Uri localUri = Uri.parse(localPath);
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), localUri);
                    imageView.setImageBitmap(bitmap);
                    fullImage.setImageBitmap(bitmap);
                    imageView.setVisibility(View.VISIBLE);
                } catch (IOException el) {
                    if ((storage_path != null) && !storage_path.isEmpty()) {
                        rl_progress.setVisibility(View.VISIBLE);
                    }
                }
            } else if ((storage_path != null) && !storage_path.isEmpty()) {
                // With only a remote copy, the placeholder is shown; with neither, the default
                // business image is shown.
                if (localPath == null || localPath.isEmpty()) {
                    rl_progress.setVisibility(View.VISIBLE);
                }
            } else {
                imageView.setVisibility(View.GONE);
                rl_progress.setVisibility(View.GONE);
                image_business.setVisibility(View.VISIBLE);
            }

            // performClick runs the gender toggles' own listeners, so the flags and highlights
            // match the stored value. Any value other than "male", compared case-insensitively,
            // selects female.
            if (Gender != null && Gender.length() > 0) {
                if (Gender.equalsIgnoreCase("male")) {
                    linearMale.performClick();
                } else {
                    linearFemale.performClick();
                }
            }

            if (Email != null) {
                txEmail.setText(Email);
            }

            Address = (cursor.getString(cursor.getColumnIndexOrThrow("address")));
            City = (cursor.getString(cursor.getColumnIndexOrThrow("city")));

            // A missing address or city becomes a single space, and its found-flag is set only
            // when real text was stored.
            if (Address != null) {
                if (Address.length() > 0) {
                    isAddressFound = true;
                } else {
                    Address = " ";
                }
            } else {
                Address = " ";
            }

            if (City != null) {
                if (City.length() > 0) {
                    isCityFound = true;
                } else {
                    City = " ";
                }
            } else {
                City = " ";
            }

            // The split below replaces these values with bare codes. Here they only drive the
            // first rlAddInfo/rlBottom choice and the found-flags.
            preCat = cursor.getString(cursor.getColumnIndexOrThrow("category"));
            preType = cursor.getString(cursor.getColumnIndexOrThrow("type"));

            if (preCat != null && preType != null) {
                if (preCat.length() == 0 || preType.length() == 0) {
                    rlAddInfo.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                } else {
                    rlBottom.setVisibility(View.VISIBLE);
                }
            } else {
                rlAddInfo.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
            }

            // A null column counts as found, while an empty string does not.
            if (preCat != null) {
                if (preCat.length() == 0) {
                    isCatFound = false;
                } else {
                    isCatFound = true;
                }
            } else {
                isCatFound = true;
            }

            if (preType != null) {
                if (preType.length() == 0) {
                    isTypeFound = false;
                } else {
                    isTypeFound = true;
                }
            } else {
                isTypeFound = true;
            }

            String trimmedCity = City.trim();

            try {
                localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Falls back to the default currency only when the column is absent. A null value
            // passes through and is handled at the cSymbol step.
            try {
                currency = cursor.getString(cursor.getColumnIndexOrThrow("currency"));
            } catch (Exception e) {
                currency = "Pakistan Rupee-Rs";
            }

            try {
                // Splits the stored type into code and free text: "6-Catering" gives preType "6"
                // and preTypeValue "Catering" from substring(2), which assumes a one-character
                // code. A value without '-' is taken as a bare code. A null value throws, and the
                // catch clears both.
                String str = cursor.getString(cursor.getColumnIndexOrThrow("type"));

                String arr[] = str.split("-");

                if(arr.length>=2){
                    preType=arr[0].trim();

                    String catName=str.substring(2).trim();
                    preTypeValue=catName;

                }
                else {
                    preType=str;
                    preTypeValue="";
                }


            } catch (Exception e) {
                preType="";
                preTypeValue="";
            }

            // already saved values
            try {
                // Same split for the category, whose codes are three digits plus '-': "110-Bakery"
                // gives preCat "110" and preCatValue "Bakery" from substring(4).
                String str1 = cursor.getString(cursor.getColumnIndexOrThrow("category"));

                String arr[] = str1.split("-");

                if(arr.length>=2){
                    preCat=arr[0].trim();

                    String catName=str1.substring(4).trim();
                    preCatValue=catName;

                }
                else {
                    preCat=str1;
                    preCatValue="";
                }


            } catch (Exception e) {
                preCat="";
                preCatValue="";
            }

            // Owner Name
            if (OwnerName != null && OwnerName.length() > 0) {
                txName.setText(OwnerName);
            }


            // Business Name
            if (BusinessName != null && !BusinessName.isEmpty()) {
                txBuisness.setText(BusinessName);
            }

            // Mobile
            if (Phone != null && !Phone.isEmpty()) {
                // Phone was already split above, so this second split finds a '-' only if the
                // number part itself contains one.
                String number = Phone;
                if (number != null && !number.isEmpty()) {
                    String parts[] = number.split("-");
                    if (parts.length == 2) {
                        country = parts[0];
                        number = parts[1];
                    }
                    number = remove92(number);
                }
                txMobileNumber.setText(number);
            } else {

                // With no stored phone, the login phone is shown instead: "userPhone" after a
                // Google login, otherwise the "phone" preference reduced to digits with a leading
                // 92 turned into 0.
                boolean login_with_google = SharedPreferenceClass.getBooleanValue("login_with_google", false);
                if (login_with_google) {
                    Phone = SharedPreferenceClass.getValue("userPhone", "");
                } else {
                    Phone = SharedPreferenceClass.getValue("phone", "").replaceAll("[^0-9]", "");
                    if (Phone.startsWith("92")) {
                        Phone = Phone.replaceFirst("92", "0");
                    }
                }
                txMobileNumber.setText(Phone);
            }

            // City and Address
            if (trimmedCity != null && !trimmedCity.isEmpty() && !City.equals("Not found")
                    && !City.isEmpty() && !City.equals(" ")) {
                // The address header is set only for a real city, one that is neither blank nor
                // "Not found". The ",_," marker becomes a space, so "Shop 5,_,Lahore" with City
                // "Lahore" shows "Shop 5 Lahore Lahore".
                TxAddress.setText(Address.replace(",_,", " ") + " " + City);
            }

            // Category
            if (category != null && !category.isEmpty()) {
                // category is the static string saveBuisenssCat builds, such as "101" or
                // "110-Bakery". After a category save, txCat shows that raw string until the
                // delayed setTypeCategoryText replaces it with the label.
                txCat.setText(category);
            }

            if ((currency != null) && !currency.isEmpty()) {
                // Takes the text after the last '-', so "Pakistan Rupee-Rs" gives "Rs", and a
                // value with no '-' is used whole.
                String parts[] = currency.split("-");
                cSymbol = parts[(parts.length - 1)];
            } else {
                cSymbol = "Rs";
            }

            if ((localPath != null) && !localPath.isEmpty() && !localPath.equals("deleted")) {
                Uri localUri = Uri.parse(localPath);
                try {
                    MediaStore.Images.Media.getBitmap(getContentResolver(), localUri);
                } catch (IOException el) {
                    if (storage_path != null) {
                        if (!storage_path.isEmpty()) {

                        }
                    }
                }
            } else {
                if (storage_path != null) {
                    if (!storage_path.isEmpty()) {

                    }
                }
            }

            // The four checks leave out isCityFound, so a stored address with a blank city still
            // shows the bottom bar here.
            if (isTypeFound && isCatFound && isOwnerNameFound && isAddressFound) {
                rlAddInfo.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                bottomRv.setVisibility(View.VISIBLE);
            }
            else {
                rlAddInfo.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
                bottomRv.setVisibility(View.VISIBLE);
            }

            // new Handler() binds to the calling thread's looper, the main thread here. The label
            // and card refresh therefore run after loadData and the current callback have
            // returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTypeCategoryText();
                    updateData();
                }
            }, 50);

        }
        // Closed on both paths, including a result with no rows.
        if (cursor != null) {
            cursor.close();
        }
    }


    // Business cards screen: handles picking and capturing the business image, back navigation
    // between the edit panels, and location updates once the API client is connected.
    @Override

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles three image sources: 0 is the camera writing to MyApplication.cameraPhotoPath, 1
        // is a gallery URI in data, and 2 is CameraX returning a URI string under "keyName". Each
        // source is decoded, scaled through scaleDown with 1024 and stored in the static bitmap.
        // imagePick is set only when that result is non-null. A pick is saved at once; when DA
        // reports an updated row, the activity date is stamped and sendBusinessToFirebase runs.
        super.onActivityResult(requestCode, resultCode, data);
        // Local decode target. The static field of the same name is always written with the class
        // prefix in this method.
        Bitmap bitmap = null;
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // Keeps onResume from showing the lock screen on the return from the camera.
                    Minimize = false;
                    String photopath = MyApplication.cameraPhotoPath;
                    if (photopath != null && !photopath.isEmpty()) {
                        // Reads the file the camera wrote at the path stored before launch.
                        Uri mUri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), mUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            try {
                                BusinessCardsActivity.bitmap = scaleDown(bitmap, 1024, mUri, true);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (BusinessCardsActivity.bitmap != null) {
                                image_business.setVisibility(View.GONE);
                                rl_progress.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);

                                imagePick = true;

                            } else
                                imagePick = false;
                        } else
                            imagePick = false;

                    } else {
                        // With no stored camera path, the capture is retried through CameraX with
                        // request code 2, whose result comes back into case 2. "cameraError" is
                        // recorded in preferences.
                        imagePick = false;
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        Intent intent = new Intent(BusinessCardsActivity.this, CameraX.class);
                        startActivityForResult(intent, 2);
                    }

                } else {
                    imagePick = false;
                }
                // Shows whatever static bitmap exists, which can be an earlier pick when this one
                // failed.
                if (BusinessCardsActivity.bitmap != null) {
                    imageView.setImageBitmap(BusinessCardsActivity.bitmap);
                    fullImage.setImageBitmap(BusinessCardsActivity.bitmap);
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    if (data != null) {
                        Uri selectedImageUri = data.getData();
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            try {
                                // scaleDown receives the path from getRealPathFromURI parsed as a
                                // URI. An exception there is logged and leaves the static bitmap
                                // as it was, so the check below then sees the previous image, if
                                // any.
                                BusinessCardsActivity.bitmap = scaleDown(bitmap, 1024,
                                        Uri.parse(getRealPathFromURI(selectedImageUri)), true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (BusinessCardsActivity.bitmap != null) {
                                image_business.setVisibility(View.GONE);
                                rl_progress.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);

                                imagePick = true;

                            } else
                                imagePick = false;
                        } else
                            imagePick = false;

                    } else
                        imagePick = false;
                } else
                    imagePick = false;
                if (BusinessCardsActivity.bitmap != null) {
                    imageView.setImageBitmap(BusinessCardsActivity.bitmap);
                    fullImage.setImageBitmap(BusinessCardsActivity.bitmap);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    // data is dereferenced directly here, so a RESULT_OK without data would throw
                    // NullPointerException.
                    Uri path = Uri.parse(data.getStringExtra("keyName"));


                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        try {
                            BusinessCardsActivity.bitmap = scaleDown(bitmap, 1024, path, true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (BusinessCardsActivity.bitmap != null) {
                            image_business.setVisibility(View.GONE);
                            rl_progress.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            imagePick = true;

                        } else
                            imagePick = false;
                    } else
                        imagePick = false;
                } else {
                    imagePick = false;
                }

                if (BusinessCardsActivity.bitmap != null) {
                    imageView.setImageBitmap(BusinessCardsActivity.bitmap);
                    fullImage.setImageBitmap(BusinessCardsActivity.bitmap);
                }
                break;
        }

        // The picked image is written out straight away rather than waiting for Save.
        // saveImageToGallery returns the path that updateBusinessImage records for bId.
        if (imagePick) {
            if (BusinessCardsActivity.bitmap != null) {
                try {
                    String path = saveImageToGallery(BusinessCardsActivity.bitmap);
                    if (!path.isEmpty()) {
                        // The return value is treated as a count of updated rows, and the remote
                        // sync happens only when it is positive.
                        if (MyApplication.DA.updateBusinessImage(bId, path) > 0) {
                            SharedPreferenceClass.setValue("device_activity_date", current_date_time());
                            sendBusinessToFirebase(MyApplication.DA);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Closes the first open editor in the order name, address, mobile, owner, email, type,
     * category. Each branch refreshes the cards with updateData and shows the add-info prompt
     * instead of the bottom bar while category, type, owner or address is missing. With no editor
     * open, it closes the full-image view on the "More" screen or finishes, starting
     * DashboardActivity first when launched from a notification.
     */
    @Override
    public void onBackPressed() {


        // On the "More" screen, a back press saves the image again while imagePick is true, then
        // clears imagePick. This happens before any panel is closed, and there is no remote sync
        // and no row-count check here.
        if (type.equals("More")) {
            try {
                if (imagePick) {
                    if (bitmap != null) {
                        try {
                            String path = saveImageToGallery(bitmap);
                            if (!path.isEmpty()) {
                                    MyApplication.DA.updateBusinessImage(bId, path);
                                    SharedPreferenceClass.setValue("device_activity_date", current_date_time());
                                    // imagePick is cleared only after a non-empty path, so a
                                    // failed save keeps the image pending for the next attempt.
                                    imagePick = false;

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (isBusinessNameOpened) {
            isBusinessNameOpened = false;
            infolayout.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            rlprofile.setVisibility(View.VISIBLE);
            bottomRv.setVisibility(View.VISIBLE);
            updateData();
            layoutEditBname.setVisibility(View.GONE);
            if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                rlAddInfo.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
            }
        } else if (isAddressOpened) {
            updateData();
            infolayout.setVisibility(View.VISIBLE);
            isAddressOpened = false;
            infolayout.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            rlprofile.setVisibility(View.VISIBLE);
            bottomRv.setVisibility(View.VISIBLE);
            layoutEditAddress.setVisibility(View.GONE);
            if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                rlAddInfo.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
            }
        } else if (isMobileOpened) {
            updateData();
            infolayout.setVisibility(View.VISIBLE);
            isMobileOpened = false;
            infolayout.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            rlprofile.setVisibility(View.VISIBLE);
            bottomRv.setVisibility(View.VISIBLE);
            layoutEditPhoneNumber.setVisibility(View.GONE);
            if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                rlAddInfo.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
            }
        } else if (isOwnerNameOpened) {
            updateData();
            isOwnerNameOpened = false;
            infolayout.setVisibility(View.VISIBLE);
            infolayout.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            rlprofile.setVisibility(View.VISIBLE);
            bottomRv.setVisibility(View.VISIBLE);
            layoutEditOwnerName.setVisibility(View.GONE);
            if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                rlAddInfo.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
            }
        } else if (isEmailOpend) {
            updateData();
            isEmailOpend = false;
            infolayout.setVisibility(View.VISIBLE);
            infolayout.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            rlprofile.setVisibility(View.VISIBLE);
            bottomRv.setVisibility(View.VISIBLE);
            layoutEditEmail.setVisibility(View.GONE);
            if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                rlAddInfo.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
            }
        } else if (isTypeOpened) {
            updateData();
            // Clears the highlight of an unsaved tile, then selectedType falls back to preType,
            // discarding the pick. The "6" free-text tile is not in this list and keeps its look.
            if (selectedType.equals("1")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearDistributor);
            } else if (selectedType.equals("2")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearManufacturer);
            } else if (selectedType.equals("3")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearWhole);
            } else if (selectedType.equals("4")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearRetail);
            } else if (selectedType.equals("5")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearServices);
            }
            selectedType = preType;
            isTypeOpened = false;
            etOtherType.setText("");
            typeLayout.setVisibility(View.VISIBLE);
            layout_etOtherType.setVisibility(View.GONE);
            infolayout.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            rlprofile.setVisibility(View.VISIBLE);
            bottomRv.setVisibility(View.VISIBLE);
            TypeBackLayout.setVisibility(View.GONE);
            if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                rlAddInfo.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
            }
        } else if (isCatOpen) {
            updateData();
            isCatOpen = false;
            // Same for categories; "110" is not in this list.
            if (selectedCat.equals("101")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearGrocery);
            } else if (selectedCat.equals("102")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearApparel);
            } else if (selectedCat.equals("103")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearMedical);
            } else if (selectedCat.equals("104")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearElectronics);
            } else if (selectedCat.equals("105")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearMobile);
            } else if (selectedCat.equals("106")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearAuto);
            } else if (selectedCat.equals("107")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearSports);
            } else if (selectedCat.equals("108")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearKids);
            } else if (selectedCat.equals("109")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearHardware);
            }
            selectedCat = preCat;
            infolayout.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            rlprofile.setVisibility(View.VISIBLE);
            bottomRv.setVisibility(View.VISIBLE);
            rvSlectCat.setVisibility(View.GONE);
            if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                rlAddInfo.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
            }
        } else {
            // Starting DashboardActivity does not end this branch; the "More" check below still
            // runs and may finish.
            if (from != null && from.equals("notification")) {
                startActivity(new Intent(BusinessCardsActivity.this, DashboardActivity.class));
            }

            if (type.equals("More")) {

                // On the "More" screen an open full-image view is closed first, so a second press
                // is needed to leave.
                if (fullRv.getVisibility() == View.VISIBLE) {
                    fullRv.setVisibility(View.GONE);
                    rlBody.setVisibility(View.VISIBLE);
                    isAddressOpened = false;
                    rlBottom.setVisibility(View.VISIBLE);
                    rlprofile.setVisibility(View.VISIBLE);
                    bottomRv.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Runs once buildGoogleApiClient's client connects. It asks for balanced-power updates every
     * second, delivered to onLocationChanged, but only when fine location is granted; otherwise no
     * updates are requested.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000); // Update location every second

        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);


        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this);
        }
    }

    /*
     * Screen where the user fills in business details (name, owner, phone, email, address, category,
     * type, picture) and previews them on twelve swipeable card designs. It implements the map and
     * location callbacks used by the address step.
     *
     * Builds the whole business-card screen. It binds views, restores selection highlights,
     * registers every editor, save and navigation listener, then loads the card data. The static
     * selection state is cleared first, so a new instance never starts with the previous
     * instance's pick.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_business_cards);

        assignValues();

        // from may be null; onBackPressed and ibBack null-check it before comparing.
        from = getIntent().getStringExtra("from");

        // DA must be set before loadData and the Save handlers, which all go through
        // MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(BusinessCardsActivity.this);
        // The static codes are cleared here, and loadData runs only at the end of onCreate. So the
        // preCat and preType highlight checks below see empty strings, and selectedCat and
        // selectedType start empty.
        category = "";
        cur = "";
        preType = "";
        preTypeValue = "";
        preCat = "";
        preCatValue = "";
        image_business = findViewById(R.id.image_business);
        ibAddImage = (ImageButton) findViewById(R.id.ibAddImage);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        ib_download = findViewById(R.id.ib_download);
        rl_progress = (RelativeLayout) findViewById(R.id.rl_progress);
        imageView = (ImageView) findViewById(R.id.image);
        txtAddmore = findViewById(R.id.txtAddmore);
        tvGetLocation = findViewById(R.id.tvGetLocation);
        btnType = (Button) findViewById(R.id.btnType);
        btnCatList = (Button) findViewById(R.id.btnCatList);
        rl = (LinearLayout) findViewById(R.id.rl);
        tvshortname = (TextView) findViewById(R.id.tvshortname);
        tvcode = (TextView) findViewById(R.id.tvcode);
        ivflag = (ImageView) findViewById(R.id.ivflag);
        list = new ArrayList<>();
        rvBname = (LinearLayout) findViewById(R.id.rvBname);
        rlAddInfo = (RelativeLayout) findViewById(R.id.rlAddInfo);
        imEmailBottom = (ImageView) findViewById(R.id.imgSaveEmail);
        txEmailBottom = (TextView) findViewById(R.id.txtSaveBottomEmail);
        imBuismessNameBottom = (ImageView) findViewById(R.id.imgSaveBname);
        txBuisnessNameBottom = (TextView) findViewById(R.id.txtSaveBottomBname);
        rvSlectCat = (ScrollView) findViewById(R.id.rvSlectCat);
        rvBaddress = (LinearLayout) findViewById(R.id.rvBaddress);
        linearmap = (RelativeLayout) findViewById(R.id.linearmap);
        rlBottom = (RelativeLayout) findViewById(R.id.rlBottom);
        rvBcat = (LinearLayout) findViewById(R.id.rvBcat);
        TxAddress = findViewById(R.id.txAddress);
        TypeBackLayout = (LinearLayout) findViewById(R.id.typeBacklayout);
        genderSpinner = (Spinner) findViewById(R.id.genderSpinner);
        txEmail = (TextView) findViewById(R.id.txEmail);
        CatLayout = (LinearLayout) findViewById(R.id.typeLayout);
        linearAddInfo = (LinearLayout) findViewById(R.id.linearAddInfo);
        fullImage = findViewById(R.id.fullImage);
        ib_delete = findViewById(R.id.ib_delete);
        // Local only: the close button of the full-image view, whose listener is set below.
        ImageButton fullButton = findViewById(R.id.fullButton);
        fullRv = findViewById(R.id.fullRv);
        txtMobile = (TextView) findViewById(R.id.txtMobile);
        rvRegisternum = (LinearLayout) findViewById(R.id.rvRegisternum);
        btnAddressMAp = (LinearLayout) findViewById(R.id.btnAddressMAp);
        btm = (ImageButton) findViewById(R.id.btm);
        txType = (TextView) findViewById(R.id.txtType);
        txCat = (TextView) findViewById(R.id.txtCat);
        txName = (TextView) findViewById(R.id.txtname);
        txMobileNumber = (TextView) findViewById(R.id.txtnumber);
        imPhonNumberBottom = (ImageView) findViewById(R.id.imgSavePhone);
        linearMale = (LinearLayout) findViewById(R.id.male);
        linearFemale = findViewById(R.id.female);
        imAddressBottom = (ImageView) findViewById(R.id.imgSaveAddress);
        txAddressBottom = (TextView) findViewById(R.id.txtSaveBottomAddress);
        txPhoneNumberBottom = (TextView) findViewById(R.id.txtSaveBottom);
        txOwnerNameBottom = (TextView) findViewById(R.id.txtSaveBottomOwnerName);
        imOwnerNameBotton = (ImageView) findViewById(R.id.imheadingOwner);
        heading = (TextView) findViewById(R.id.heading);
        rvBtype = (LinearLayout) findViewById(R.id.rvBtype);
        linearview = (LinearLayout) findViewById(R.id.rlview);
        infolayout = (LinearLayout) findViewById(R.id.infoyout);
        rvBowenerName = (LinearLayout) findViewById(R.id.rvBowner);
        rvBEmail = (LinearLayout) findViewById(R.id.rvBemail);
        layoutEditOwnerName = (LinearLayout) findViewById(R.id.layoutEditOwnerName);
        rvBnumber = (LinearLayout) findViewById(R.id.rvBmobile);
        edName = (EditText) findViewById(R.id.edName);
        edBusinessName = (TextInputEditText) findViewById(R.id.edBusinessName);
        edCity = (TextInputEditText) findViewById(R.id.edCity);
        edHouse = (TextInputEditText) findViewById(R.id.edHouse);
        edbEmail = (TextInputEditText) findViewById(R.id.edEmail);
        bottomRv = findViewById(R.id.bottomRv);
        edNumber = (EditText) findViewById(R.id.number);
        rlBody = (RelativeLayout) findViewById(R.id.rlBody);
        txtSaveBottomBType = (TextView) findViewById(R.id.txtSaveBottomBType);
        imgSaveBType = (ImageView) findViewById(R.id.imgSaveBType);
        txtSaveBottomBCat = (TextView) findViewById(R.id.txtSaveBottomBCat);
        imgSaveBCat = (ImageView) findViewById(R.id.imgSaveBCat);
        capture = (RelativeLayout) findViewById(R.id.capture);

        rlSpinner = (RelativeLayout) findViewById(R.id.rlSpinner);
        spinner = (Spinner) findViewById(R.id.spinner);
        linearCity = (LinearLayout) findViewById(R.id.linearCity);
        tvCity = (TextView) findViewById(R.id.tvCity);
        tvSpinner = (TextView) findViewById(R.id.tvSpinner);
        txtadress = (TextView) findViewById(R.id.txtadress);

        final SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later on the main thread, once the map is ready.
        mapFragment.getMapAsync(this);

        SharedPreferenceClass.getInstance(getApplicationContext());

        SaveBname = (LinearLayout) findViewById(R.id.saveBname);
        // getCurrentLocation shows it and AddressResultReceiver dismisses it.
        progressDialog = new ProgressDialog(BusinessCardsActivity.this);
        progressDialog.setMessage(getString(R.string.getting_location));

        selectedCat = "";
        selectedCategoryValue = "";
        language = SharedPreferenceClass.getValue("language", "");


        linearGrocery = findViewById(R.id.linearGrocery);
        linearApparel = (LinearLayout) findViewById(R.id.linearApparel);
        linearMedical = (LinearLayout) findViewById(R.id.linearMedical);
        linearElectronics = (LinearLayout) findViewById(R.id.linearElectronics);
        linearMobile = (LinearLayout) findViewById(R.id.linearMobile);
        linearAuto = (LinearLayout) findViewById(R.id.linearAuto);
        linearSports = (LinearLayout) findViewById(R.id.linearSports);
        linearKids = (LinearLayout) findViewById(R.id.linearKids);
        linearHardware = (LinearLayout) findViewById(R.id.linearHardware);
        linearOther = (LinearLayout) findViewById(R.id.linearOther);
        etOtherCat = (EditText) findViewById(R.id.etOtherCat);
        layout_etOtherCat = (TextInputLayout) findViewById(R.id.layout_etOtherCat);
        btnDone = (LinearLayout) findViewById(R.id.btnDone);
        ibTutorial = findViewById(R.id.ibTutorial);
        save = findViewById(R.id.linearSave);
        txtOwnerMobile = (TextView) findViewById(R.id.txtOwnerMobile);
        list = new ArrayList<>();


        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // loc needs both providers. If either one is off, rvBaddress skips the map picker for the
        // life of this instance.
        if (gps_enabled && network_enabled) {
            loc = true;
        } else {
            loc = false;
        }

        rlprofile = (RelativeLayout) findViewById(R.id.rlprofile);
        // type drives the "More" layout. Many handlers call type.equals without a null check, so
        // the activity expects this extra.
        type = getIntent().getStringExtra("type");
        ids = getIntent().getStringExtra("screen");
        String id = getIntent().getStringExtra("bId");
        // Only the "business" screen passes its own id; every other entry edits
        // MyApplication.business_id.
        if(ids!=null && ids.equals("business")){
            bId = id;
        }else {

            bId = MyApplication.business_id;
        }


        // The add-info prompt starts visible; loadData's found-flag checks hide it when nothing is
        // missing.
        rlAddInfo.setVisibility(View.VISIBLE);
        linearview.setVisibility(View.VISIBLE);
        rvRegisternum.setVisibility(View.VISIBLE);

        heading.setText(getString(R.string.Business));
        txtAddmore.setText(getString(R.string.add_details_to_share_business_card));
        rvBEmail.setVisibility(View.VISIBLE);

        ibTutorial.setVisibility(View.VISIBLE);

        ibTutorial.setOnClickListener(view -> {
            String url = "https://www.youtube.com/watch?v=m5h4GtH6Ja4";
            watchTutorial(url);
        });

        // Opens the currency picker over the shared list.
        rl.setOnClickListener(v -> promptCurrencyDialog());

        // Closing the full image restores the body on the "More" screen and the bottom bar
        // elsewhere.
        fullButton.setOnClickListener(view -> {
            fullRv.setVisibility(View.GONE);

            if (type.equals("More")) {

                rlBottom.setVisibility(View.GONE);
                fullRv.setVisibility(View.GONE);
                rlBody.setVisibility(View.VISIBLE);
            } else {
                rlBottom.setVisibility(View.VISIBLE);
            }
        });

        // The list comes from getCitiesModel and is sorted with a BankModelComparator before it
        // backs the spinner. bank is an array of the same length passed alongside it.
        final ArrayList<BankModel> cities = getCitiesModel();
        Collections.sort(cities, new BankModelComparator(1));
        String[] bank = new String[cities.size()];
        bankNamesAdapter bankNamesAdapter = new bankNamesAdapter(BusinessCardsActivity.this, R.layout.custom_spinner, bank, cities);
        spinner.setAdapter(bankNamesAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int position, long arg3) {
                tvSpinner.setText(cities.get(position).getName());
                // Position 0 acts as the placeholder entry: it clears selectedCity and greys the
                // text.
                if (position == 0) {
                    selectedCity = "";
                    tvSpinner.setTextColor(getResources().getColor(R.color.gary));
                } else {
                    selectedCity = cities.get(position).getName();
                    tvSpinner.setError(null);
                    tvSpinner.setTextColor(getResources().getColor(R.color.headingTxtColor));

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btm.setOnClickListener(v -> openOptionsMenu());

        // Tapping the thumbnail swaps the body and bottom bar for the full-screen PhotoView.
        imageView.setOnClickListener(view -> {

            rlBottom.setVisibility(View.GONE);
            rlBody.setVisibility(View.GONE);
            fullRv.setVisibility(View.VISIBLE);
        });

        ib_delete.setOnClickListener(view -> imageDeleteDialog());

        // Writes a freshly picked image and records its path, then shows the bottom bar and hides
        // the add-info row and this button. With no pending pick it does nothing.
        save.setOnClickListener(view -> {
            try {
                if (imagePick && bitmap != null) {
                    try {
                        String path = saveImageToGallery(bitmap);
                        if (!path.isEmpty()) {
                            MyApplication.DA.updateBusinessImage(bId, path);
                            SharedPreferenceClass.setValue("device_activity_date", current_date_time());
                            rlBottom.setVisibility(View.VISIBLE);
                            linearAddInfo.setVisibility(View.GONE);
                            save.setVisibility(View.GONE);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Re-applies the saved category highlight; code "110" also reopens the free-text field
        // with its value and the cursor at the end.
        if (preCat.equals("101")) {
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearGrocery);

        } else if (preCat.equals("102")) {
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearApparel);
        } else if (preCat.equals("103")) {
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearMedical);

        } else if (preCat.equals("104")) {
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearElectronics);

        } else if (preCat.equals("105")) {
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearMobile);

        } else if (preCat.equals("106")) {
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearAuto);

        } else if (preCat.equals("107")) {
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearSports);

        } else if (preCat.equals("108")) {
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearKids);

        } else if (preCat.equals("109")) {
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearHardware);

        } else if (preCat.equals("110")) {
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearOther);
            etOtherCat.setText(preCatValue);
            etOtherCat.setSelection(preCatValue.length());
            layout_etOtherCat.setVisibility(View.VISIBLE);
            btnCatList.setVisibility(View.VISIBLE);
        }
        // selectedCat holds the working choice in the picker and preCat the saved one; back
        // presses copy preCat back over an unsaved choice.
        selectedCat = preCat;

        // Each category tile stores its code, previews the cards with its label plus the current
        // type text, turns Done active, and highlights itself while resetting the other tiles.
        // Nothing reaches the database until btnDone. This tile uses code "101".
        linearGrocery.setOnClickListener(view -> {

            selectedCat = "101";
            String type = ViewUtils.getTrimmedText(txType);
            if (type == null || type.trim().length() == 0) {
                type = " ";
            }
            // The category line sent to the cards is the kirana label, a space, then the trimmed
            // type text, or a single space when that text is blank.
            updateDataOnTextChange(BusinessName, getResources().getString(R.string.kirana) + " " + type, OwnerName, Address, City, Phone, Email);
            selectedCategoryValue = "";

            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
            txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
            imgSaveBCat.setVisibility(View.VISIBLE);

            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearGrocery);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearApparel);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMedical);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearElectronics);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMobile);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearAuto);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearSports);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearKids);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearHardware);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearOther);

        });
        // Code "102": the same steps as the "101" tile, with the apparel label.
        linearApparel.setOnClickListener(view -> {
            selectedCat = "102";
            selectedCategoryValue = "";
            String type = ViewUtils.getTrimmedText(txType);
            if (type == null && type.trim().length() == 0) {
                type = " ";
            }
            updateDataOnTextChange(BusinessName, getResources().getString(R.string.apparel) + " " + type, OwnerName, Address, City, Phone, Email);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
            txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
            imgSaveBCat.setVisibility(View.VISIBLE);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearApparel);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearGrocery);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMedical);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearElectronics);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMobile);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearAuto);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearSports);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearKids);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearHardware);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearOther);


        });
        // Code "103" with the medical label. It reads txType directly rather than through
        // ViewUtils.getTrimmedText, so the type text is passed untrimmed.
        linearMedical.setOnClickListener(view -> {
            selectedCat = "103";
            selectedCategoryValue = "";

            String type = txType.getText().toString();
            if (type == null && type.trim().length() == 0) {
                type = " ";
            }

            updateDataOnTextChange(BusinessName, getResources().getString(R.string.medical) + " " + type, OwnerName, Address, City, Phone, Email);

            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
            txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
            imgSaveBCat.setVisibility(View.VISIBLE);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearMedical);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearGrocery);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearApparel);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearElectronics);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMobile);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearAuto);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearSports);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearKids);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearHardware);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearOther);


        });
        // Code "104" with the electronics label.
        linearElectronics.setOnClickListener(view -> {

            selectedCat = "104";
            selectedCategoryValue = "";
            String type = ViewUtils.getTrimmedText(txType);
            if (type == null && type.trim().length() == 0) {
                type = " ";
            }
            updateDataOnTextChange(BusinessName, getResources().getString(R.string.electronics) + " " + type, OwnerName, Address, City, Phone, Email);

            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
            txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
            imgSaveBCat.setVisibility(View.VISIBLE);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearElectronics);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearGrocery);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearApparel);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMedical);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMobile);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearAuto);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearSports);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearKids);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearHardware);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearOther);

        });
        // Code "105" with the mobile label.
        linearMobile.setOnClickListener(view -> {
            selectedCat = "105";
            selectedCategoryValue = "";

            String type = ViewUtils.getTrimmedText(txType);
            if (type == null && type.trim().length() == 0) {
                type = " ";
            }

            updateDataOnTextChange(BusinessName, getResources().getString(R.string.mobile) + " " + type, OwnerName, Address, City, Phone, Email);

            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
            txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
            imgSaveBCat.setVisibility(View.VISIBLE);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearMobile);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearGrocery);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearApparel);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearElectronics);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMedical);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearAuto);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearSports);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearKids);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearHardware);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearOther);

        });
        // Code "106" with the automobile label.
        linearAuto.setOnClickListener(view -> {
            selectedCat = "106";
            selectedCategoryValue = "";

            String type = ViewUtils.getTrimmedText(txType);
            if (type == null && type.trim().length() == 0) {
                type = " ";
            }

            updateDataOnTextChange(BusinessName, getResources().getString(R.string.automobile) + " " + type, OwnerName, Address, City, Phone, Email);

            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
            txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
            imgSaveBCat.setVisibility(View.VISIBLE);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearAuto);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearGrocery);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearApparel);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearElectronics);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMedical);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMobile);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearSports);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearKids);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearHardware);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearOther);

        });
        // Code "107" with the sports label; it also logs a tap event through mixpanel.
        linearSports.setOnClickListener(view -> {

            selectedCat = "107";
            selectedCategoryValue = "";

            String type = ViewUtils.getTrimmedText(txType);

            if (type == null && type.trim().length() == 0) {
                type = " ";
            }

            mixpanel("BusinessCards", "btn_sports_business_card");
            updateDataOnTextChange(BusinessName, getResources().getString(R.string.sports) + " " + type, OwnerName, Address, City, Phone, Email);

            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
            txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
            imgSaveBCat.setVisibility(View.VISIBLE);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearSports);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearGrocery);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearApparel);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearElectronics);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMedical);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMobile);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearAuto);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearKids);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearHardware);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearOther);

        });
        // Code "108" with the kids-toys label; like "103", it passes the type text untrimmed.
        linearKids.setOnClickListener(view -> {

            selectedCat = "108";
            selectedCategoryValue = "";

            String type = txType.getText().toString();

            if (type == null && type.trim().length() == 0) {
                type = " ";
            }

            updateDataOnTextChange(BusinessName, getResources().getString(R.string.kids_toys) + " " + type, OwnerName, Address, City, Phone, Email);

            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
            txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
            imgSaveBCat.setVisibility(View.VISIBLE);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearKids);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearGrocery);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearApparel);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearElectronics);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMedical);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMobile);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearAuto);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearSports);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearHardware);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearOther);
        });
        // Code "109" with the hardware label.
        linearHardware.setOnClickListener(view -> {
            selectedCat = "109";
            selectedCategoryValue = "";

            String type = txType.getText().toString();
            if (type == null && type.trim().length() == 0) {
                type = " ";
            }
            updateDataOnTextChange(BusinessName, getResources().getString(R.string.hardware_tools) + " " + type, OwnerName, Address, City, Phone, Email);

            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
            txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
            imgSaveBCat.setVisibility(View.VISIBLE);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearHardware);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearGrocery);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearApparel);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearElectronics);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMedical);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMobile);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearAuto);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearSports);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearKids);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearOther);


        });
        // Code "110" switches to free text. The tile grid hides, etOtherCat and the back-to-list
        // button show, the keyboard opens, and Done turns grey until etOtherCat holds text. The
        // cards are not previewed until something is typed.
        linearOther.setOnClickListener(view -> {

            selectedCat = "110";
            btnCatList.setVisibility(View.VISIBLE);
            CatLayout.setVisibility(View.GONE);

            String type = txType.getText().toString();
            if (type != null) {
                if (type.trim().length() == 0) {
                    type = " ";
                }
            } else {
                type = " ";
            }
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_round_corner_grey, (View) btnDone);
            txtSaveBottomBCat.setTextColor(Color.parseColor("#e74425"));
            imgSaveBCat.setVisibility(View.GONE);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearGrocery);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearApparel);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearElectronics);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMedical);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMobile);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearAuto);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearSports);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearKids);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearHardware);
            layout_etOtherCat.setError(null);
            etOtherCat.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etOtherCat, InputMethodManager.SHOW_IMPLICIT);
            layout_etOtherCat.setVisibility(View.VISIBLE);
            btnCatList.setVisibility(View.VISIBLE);
        });


        // Returns to the tile grid and clears selectedCat, so Done refuses until a tile is chosen
        // again.
        btnCatList.setOnClickListener(view -> {

            btnCatList.setVisibility(View.GONE);
            CatLayout.setVisibility(View.VISIBLE);
            layout_etOtherCat.setVisibility(View.GONE);
            selectedCat = "";
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);

        });

        etOtherCat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etOthersText = s.toString();
                // Non-blank text previews the cards with the text followed by the type text, and
                // turns Done active; clearing the text greys Done again.
                if (etOthersText.trim().length() > 0) {

                    String type = ViewUtils.getTrimmedText(txType);
                    if (type == null || type.length() == 0) {
                        type = " ";
                    }
                    updateDataOnTextChange(BusinessName, etOthersText + " " + type, OwnerName, Address, City, Phone, Email);

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                } else {

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_round_corner_grey, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#e74425"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The two gender tiles act as a pair: each sets its own flag, clears the other and swaps
        // the highlights.
        linearMale.setOnClickListener(view -> {

            isMaleChecked = true;
            isFemaleChecked = false;
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearMale);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearFemale);

        });
        linearFemale.setOnClickListener(view -> {

            isMaleChecked = false;
            isFemaleChecked = true;
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearFemale);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMale);

        });


        // An empty selectedCat only toasts. Code "110" with blank text clears the saved category;
        // otherwise the code, with the free text for "110", becomes the saved one. Each path sets
        // the static preCat and preCatValue before saveBuisenssCat, which builds the stored string
        // from them. Then updateData and loadData refresh from the database, and
        // linearAddInfo.performClick opens the next missing field.
        btnDone.setOnClickListener(view -> {
            if (selectedCat.isEmpty()) {
                Toast.makeText(BusinessCardsActivity.this, "Select business category", Toast.LENGTH_SHORT).show();
            } else {
                // "110" is the free-text "other" category
                if (selectedCat.equals("110")) {
                    String etOtherValue = etOtherCat.getText().toString().trim();
                    if (etOtherValue.isEmpty()) {
                        // Cleared before saving, so the stored category becomes an empty string
                        // and the reload sets isCatFound to false.
                        BusinessCardsActivity.preCat = "";
                        selectedCat = "";
                        BusinessCardsActivity.preCatValue = "";
                        selectedCategoryValue = "";
                        saveBuisenssCat();
                        setTypeCategoryText();
                        LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, linearOther);
                        // txCat is blanked by hand, because setTypeCategoryText leaves it alone
                        // for an empty code.
                        txCat.setText("");
                        rvSlectCat.setVisibility(View.GONE);
                        infolayout.setVisibility(View.VISIBLE);
                        bottomRv.setVisibility(View.VISIBLE);
                        LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, linearOtherType);
                        try {
                            InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm1.hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Typed "Bakery" gives preCat "110" and preCatValue "Bakery", stored as
                        // "110-Bakery".
                        BusinessCardsActivity.preCat = selectedCat;
                        BusinessCardsActivity.preCatValue = etOtherValue;
                        selectedCategoryValue = etOtherValue;
                        saveBuisenssCat();
                        setTypeCategoryText();
                        rvSlectCat.setVisibility(View.GONE);
                        infolayout.setVisibility(View.VISIBLE);
                        bottomRv.setVisibility(View.VISIBLE);
                        // Only the "More" screen shows the profile header again here.
                        if (type.equals("More")) {
                            rlprofile.setVisibility(View.VISIBLE);
                        }
                        try {
                            InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm1.hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    BusinessCardsActivity.preCat = selectedCat;
                    BusinessCardsActivity.preCatValue = "";
                    selectedCategoryValue = "";
                    saveBuisenssCat();
                    setTypeCategoryText();
                    rvSlectCat.setVisibility(View.GONE);
                    infolayout.setVisibility(View.VISIBLE);
                    bottomRv.setVisibility(View.VISIBLE);
                    rvSlectCat.setVisibility(View.GONE);
                    try {
                        InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm1.hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // loadData re-reads the row, so the static codes and labels come back from what
                // was just written.
                updateData();
                loadData();
                etOtherCat.setText(null);
                try {
                    InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Moves straight on to the next missing field; when none is missing, the tap only
                // hides the prompt.
                linearAddInfo.performClick();


            }
        });


        // The type views are bound only here, after the category listeners. Those listeners read
        // linearOtherType when clicked, by which point it is set.
        linearRetail = (LinearLayout) findViewById(R.id.linearRetail);
        linearWhole = (LinearLayout) findViewById(R.id.linearWhole);
        linearDistributor = (LinearLayout) findViewById(R.id.linearDistributor);
        linearManufacturer = (LinearLayout) findViewById(R.id.linearManufacturer);
        linearServices = (LinearLayout) findViewById(R.id.linearServices);
        linearOtherType = (LinearLayout) findViewById(R.id.linearOtherType);
        etOtherType = (EditText) findViewById(R.id.etOtherType);
        layout_etOtherType = (TextInputLayout) findViewById(R.id.layout_etOtherType);
        LinearLayout btnDoneType = (LinearLayout) findViewById(R.id.btnDoneType);
        typeLayout = (LinearLayout) findViewById(R.id.typeLayoutC);

        // Re-applies the saved type highlight; "6" also reopens the free-text field with its
        // value.
        if (preType.equals("1")) {
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearDistributor);

        } else if (preType.equals("2")) {
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearManufacturer);
        } else if (preType.equals("3")) {
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearWhole);

        } else if (preType.equals("4")) {
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearRetail);

        } else if (preType.equals("5")) {
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearServices);

        } else if (preType.equals("6")) {
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearOtherType);
            etOtherType.setText(preTypeValue);
            etOtherType.setSelection(preTypeValue.length());
            layout_etOtherType.setVisibility(View.VISIBLE);
            btnType.setVisibility(View.VISIBLE);
        }

        // Same split as for categories: selectedType is the working choice and preType the saved
        // one.
        selectedType = preType;

        // Type tiles mirror the category tiles with codes 1 to 5, and the preview puts the
        // category text first, then the type label. This tile uses "4".
        linearRetail.setOnClickListener(view -> {
            selectedType = "4";
            String category = ViewUtils.getTrimmedText(txCat);

            if (category == null && category.trim().length() == 0) {
                category = " ";
            }
            mixpanel("BusinessCards", "btn_retailer_business_card");

            updateDataOnTextChange(BusinessName, category + " " + getResources().getString(R.string.retailer_shop), OwnerName, Address, City, Phone, Email);

            selectedValue = "";
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
            imgSaveBType.setVisibility(View.VISIBLE);
            txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearServices);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearRetail);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearDistributor);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearManufacturer);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearWhole);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearOtherType);


        });
        // Code "3" with the wholesaler label.
        linearWhole.setOnClickListener(view -> {
            mixpanel("BusinessCards", "btn_whole_business_card");
            selectedType = "3";
            selectedValue = "";
            String category = ViewUtils.getTrimmedText(txCat);
            if (category == null && category.trim().length() == 0) {
                category = " ";
            }
            updateDataOnTextChange(BusinessName, category + " " + getResources().getString(R.string.wholesaler), OwnerName, Address, City, Phone, Email);

            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
            imgSaveBType.setVisibility(View.VISIBLE);
            txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearServices);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearWhole);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearRetail);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearManufacturer);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearDistributor);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearOtherType);


        });
        // Code "1" with the distributor label; it reads txCat untrimmed.
        linearDistributor.setOnClickListener(view -> {
            selectedType = "1";
            selectedValue = "";

            String category = txCat.getText().toString();
            if (category == null && category.trim().length() == 0) {
                category = " ";
            }

            updateDataOnTextChange(BusinessName, category + " " + getResources().getString(R.string.distributor), OwnerName, Address, City, Phone, Email);

            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
            txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));
            imgSaveBType.setVisibility(View.VISIBLE);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearDistributor);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearRetail);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearManufacturer);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearWhole);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearServices);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearOtherType);


        });
        // Code "2" with the manufacturer label.
        linearManufacturer.setOnClickListener(view -> {
            selectedType = "2";
            selectedValue = "";

            String category = txCat.getText().toString();
            if (category == null && category.trim().length() == 0) {
                category = " ";
            }

            updateDataOnTextChange(BusinessName, category + " " + getResources().getString(R.string.manufacturer), OwnerName, Address, City, Phone, Email);

            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
            imgSaveBType.setVisibility(View.VISIBLE);
            txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearServices);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearManufacturer);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearRetail);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearDistributor);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearWhole);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearOtherType);


        });
        // Code "5" with the services label.
        linearServices.setOnClickListener(view -> {
            selectedType = "5";
            selectedValue = "";
            mixpanel("BusinessCards", "btn_service_business_card");
            String category = txCat.getText().toString();
            if (category == null && category.trim().length() == 0) {
                category = " ";
            }
            updateDataOnTextChange(BusinessName, category + " " + getResources().getString(R.string.services), OwnerName, Address, City, Phone, Email);

            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
            txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));
            imgSaveBType.setVisibility(View.VISIBLE);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearServices);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearDistributor);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearRetail);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearManufacturer);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearWhole);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearOtherType);

        });
        // Code "6" switches to free text like the "110" category tile: the grid hides, etOtherType
        // shows with the keyboard, and Done stays grey until text is typed.
        linearOtherType.setOnClickListener(view -> {
            btnType.setVisibility(View.VISIBLE);
            typeLayout.setVisibility(View.GONE);
            layout_etOtherType.setVisibility(View.VISIBLE);

            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_round_corner_grey, (View) btnDoneType);
            txtSaveBottomBType.setTextColor(Color.parseColor("#e74425"));
            imgSaveBType.setVisibility(View.GONE);

            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearServices);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearRetail);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearDistributor);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearWhole);
            LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearManufacturer);

            layout_etOtherType.setError(null);
            etOtherType.requestFocus();
            selectedType = "6";
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etOtherType, InputMethodManager.SHOW_IMPLICIT);
        });
        // Back to the tile grid; clears selectedType so Done refuses until a tile is picked. The
        // button becomes INVISIBLE, not GONE, so it keeps its space.
        btnType.setOnClickListener(view -> {

            btnType.setVisibility(View.INVISIBLE);
            typeLayout.setVisibility(View.VISIBLE);
            layout_etOtherType.setVisibility(View.GONE);
            selectedType = "";
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
        });
        etOtherType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etOthersText = s.toString();
                // Non-blank text previews the category text plus the typed type and activates
                // Done; blank text greys Done and hides its icon.
                if (etOthersText.trim().length() > 0) {
                    String category = ViewUtils.getTrimmedText(txCat);
                    if (category == null || category.length() == 0) {
                        category = " ";
                    }
                    updateDataOnTextChange(BusinessName, category + " " + etOthersText, OwnerName, Address, City, Phone, Email);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
                    imgSaveBType.setVisibility(View.VISIBLE);
                    txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_round_corner_grey, (View) btnDoneType);
                    txtSaveBottomBType.setTextColor(Color.parseColor("#e74425"));
                    imgSaveBType.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // An empty selectedType only toasts. "6" with blank text clears the saved type; otherwise
        // the code, with its text for "6", becomes the saved one. saveBusinessType builds the
        // stored string from the static preType and preTypeValue, so they are set first. The
        // handler then refreshes with updateData and loadData and moves to the next missing field.
        btnDoneType.setOnClickListener(view -> {

            if (selectedType.isEmpty()) {
                Toast.makeText(BusinessCardsActivity.this, "Select business type", Toast.LENGTH_SHORT).show();
            } else {
                // "6" is the free-text "other" type
                if (selectedType.equals("6")) {
                    String etOtherValue = etOtherType.getText().toString().trim();
                    if (etOtherValue.isEmpty()) {
                        LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearOtherType);
                        // The saved type becomes empty, so the reload sets isTypeFound to false
                        // and the prompt returns to the type editor.
                        BusinessCardsActivity.preType = "";
                        BusinessCardsActivity.preTypeValue = "";
                        selectedType = "";
                        selectedValue = "";
                        txType.setText("");
                        infolayout.setVisibility(View.VISIBLE);
                        // setTypeCategoryText is not called on this path; txType is blanked
                        // directly above.
                        saveBusinessType();
                        TypeBackLayout.setVisibility(View.GONE);

                        try {
                            InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm1.hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Typed "Catering" is stored as "6-Catering", which loadData later splits
                        // with substring(2).
                        BusinessCardsActivity.preType = selectedType;
                        BusinessCardsActivity.preTypeValue = etOtherValue;
                        selectedValue = etOtherValue;
                        setTypeCategoryText();
                        infolayout.setVisibility(View.VISIBLE);
                        saveBusinessType();

                        try {
                            InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm1.hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        TypeBackLayout.setVisibility(View.GONE);
                        if (type.equals("More")) {
                            rlprofile.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A fixed tile stores just its code, such as "4".
                    BusinessCardsActivity.preType = selectedType;
                    BusinessCardsActivity.preTypeValue = "";
                    selectedValue = "";
                    saveBusinessType();
                    setTypeCategoryText();
                    infolayout.setVisibility(View.VISIBLE);
                    TypeBackLayout.setVisibility(View.GONE);
                    if (type.equals("More")) {
                        rlprofile.setVisibility(View.VISIBLE);
                    }
                }
                updateData();
                loadData();
                etOtherType.setText(null);
                try {
                    InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.hideSoftInputFromWindow(etOtherType.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                linearAddInfo.performClick();

            }

        });

        // Fetches the current location into the address fields when online, and logs the tap.
        tvGetLocation.setOnClickListener(v -> {
            mixpanel("BusinessCards", "btn_get_location_business_card");
            if (isOnline()) {
                getCurrentLocation();
            } else {
                Toast.makeText(BusinessCardsActivity.this, "Connect to internet.", Toast.LENGTH_SHORT).show();
            }
        });

        // Opens the editor for the first piece of business info that is still missing
        linearAddInfo.setOnClickListener(view -> {
            // Checks run in the order owner name, type, category, then address or city, and only
            // the first missing field opens. With everything present, the tap just hides the
            // prompt and leaves isAddInfoButtonClicked true.
            rlAddInfo.setVisibility(View.GONE);
            isAddInfoButtonClicked = true;
            mixpanel("BusinessCards", "btn_add_info_business_card");

            if (!isOwnerNameFound) {
                // Only this branch clears isAddInfoButtonClicked; SaveOwnerName chains to
                // linearAddInfo regardless.
                isAddInfoButtonClicked = false;
                isBusinessNameOpened = false;
                isCatOpen = false;
                isTypeOpened = false;
                isAddressOpened = false;
                isMobileOpened = false;
                isOwnerNameOpened = true;
                isEmailOpend = false;


                bottomRv.setVisibility(View.GONE);
                // Prefill is skipped when the text contains "Name". That covers the placeholder
                // updateData writes, and also any owner name containing that word.
                if (!OwnerName.contains("Name")) {
                    edName.setText(OwnerName);
                }
                edName.requestFocus();
                InputMethodManager imm5 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm5.showSoftInput(edName, InputMethodManager.SHOW_IMPLICIT);
                layoutEditOwnerName.setVisibility(View.VISIBLE);
                layoutEditAddress.setVisibility(View.GONE);
                layoutEditEmail.setVisibility(View.GONE);
                infolayout.setVisibility(View.GONE);
                layoutEditAddress.setVisibility(View.GONE);
                layoutEditPhoneNumber.setVisibility(View.GONE);
                rlAddInfo.setVisibility(View.GONE);
                rlBottom.setVisibility(View.GONE);
                infolayout.setVisibility(View.GONE);
                layoutEditPhoneNumber.setVisibility(View.GONE);
                layoutEditOwnerName.setVisibility(View.VISIBLE);

                rlBottom.setVisibility(View.GONE);
                if (type.equals("More")) {
                    rlprofile.setVisibility(View.INVISIBLE);
                }

            } else if (!isTypeFound) {

                isBusinessNameOpened = false;
                isCatOpen = false;
                isTypeOpened = true;
                isAddressOpened = false;
                isMobileOpened = false;
                isOwnerNameOpened = false;
                isEmailOpend = false;
                // In the add-info flow the Done label reads "next"; the row editor sets "save"
                // instead.
                txtSaveBottomBType.setText(getResources().getString(R.string.next));

                // With nothing picked in this session, the saved code is used to restore the
                // highlight.
                if (selectedType == null || selectedType.trim().isEmpty()) {
                    selectedType = preType;
                }
                if (selectedType.equals("1")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
                    imgSaveBType.setVisibility(View.VISIBLE);
                    txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearDistributor);
                    typeLayout.setVisibility(View.VISIBLE);
                    layout_etOtherType.setVisibility(View.GONE);
                } else if (selectedType.equals("2")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
                    txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBType.setVisibility(View.VISIBLE);
                    typeLayout.setVisibility(View.VISIBLE);
                    layout_etOtherType.setVisibility(View.GONE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearManufacturer);


                } else if (selectedType.equals("3")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
                    txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));
                    typeLayout.setVisibility(View.VISIBLE);
                    imgSaveBType.setVisibility(View.VISIBLE);
                    layout_etOtherType.setVisibility(View.GONE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearWhole);


                } else if (selectedType.equals("4")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
                    txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));
                    typeLayout.setVisibility(View.VISIBLE);
                    imgSaveBType.setVisibility(View.VISIBLE);
                    layout_etOtherType.setVisibility(View.GONE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearRetail);


                } else if (selectedType.equals("5")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
                    txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));
                    typeLayout.setVisibility(View.VISIBLE);
                    imgSaveBType.setVisibility(View.VISIBLE);
                    layout_etOtherType.setVisibility(View.GONE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearServices);


                } else if (selectedType.equals("6")) {
                    // For free text, a blank working value falls back to the saved text, so the
                    // field reopens with it.
                    if (selectedValue == null || selectedValue.trim().isEmpty()) {

                        LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
                        txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));
                        imgSaveBType.setVisibility(View.VISIBLE);
                        selectedValue = preTypeValue;
                        etOtherType.setText(selectedValue);
                        etOtherType.requestFocus();
                        typeLayout.setVisibility(View.GONE);
                        layout_etOtherType.setVisibility(View.VISIBLE);
                        btnType.setVisibility(View.VISIBLE);
                    } else {
                        etOtherType.setText(selectedValue);
                        etOtherType.requestFocus();
                        typeLayout.setVisibility(View.GONE);
                        layout_etOtherType.setVisibility(View.VISIBLE);
                        btnType.setVisibility(View.VISIBLE);
                    }

                } else {
                    // For an unknown code, the tile grid shows with nothing highlighted.
                    typeLayout.setVisibility(View.VISIBLE);
                    layout_etOtherType.setVisibility(View.GONE);

                }
                TypeBackLayout.setVisibility(View.VISIBLE);
                infolayout.setVisibility(View.GONE);

                bottomRv.setVisibility(View.GONE);
                if (type.equals("More")) {
                    rlprofile.setVisibility(View.INVISIBLE);
                }

            } else if (!isCatFound) {
                isBusinessNameOpened = false;
                isCatOpen = true;
                isTypeOpened = false;
                isAddressOpened = false;
                isMobileOpened = false;
                isOwnerNameOpened = false;
                isEmailOpend = false;
                txtSaveBottomBCat.setText(getResources().getString(R.string.next));

                // Same restore for the category, falling back to preCat.
                if (selectedCat == null || selectedCat.trim().isEmpty()) {

                    selectedCat = preCat;
                }

                if (selectedCat.equals("101")) {

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearGrocery);
                } else if (selectedCat.equals("102")) {

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearApparel);

                } else if (selectedCat.equals("103")) {

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearMedical);

                } else if (selectedCat.equals("104")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearElectronics);

                } else if (selectedCat.equals("105")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearMobile);

                } else if (selectedCat.equals("106")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearAuto);

                } else if (selectedCat.equals("107")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearSports);

                } else if (selectedCat.equals("108")) {

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    CatLayout.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearKids);

                } else if (selectedCat.equals("109")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearHardware);

                } else if (selectedCat.equals("110")) {
                    // For "110", a typed but unsaved value wins over the saved one.
                    if (selectedCategoryValue != null && !selectedCategoryValue.trim().isEmpty()) {
                        etOtherCat.setText(selectedCategoryValue);
                        etOtherCat.requestFocus();
                        CatLayout.setVisibility(View.GONE);
                        layout_etOtherCat.setVisibility(View.VISIBLE);
                        btnCatList.setVisibility(View.VISIBLE);
                    } else {
                        selectedCategoryValue = preCatValue;
                        LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                        txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                        imgSaveBCat.setVisibility(View.VISIBLE);
                        etOtherCat.setText(selectedCategoryValue);
                        etOtherCat.requestFocus();
                        CatLayout.setVisibility(View.GONE);
                        layout_etOtherCat.setVisibility(View.VISIBLE);
                        btnCatList.setVisibility(View.VISIBLE);
                    }

                } else {
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);
                }
                rvSlectCat.setVisibility(View.VISIBLE);
                infolayout.setVisibility(View.GONE);
                bottomRv.setVisibility(View.GONE);
                if (type.equals("More")) {
                    rlprofile.setVisibility(View.INVISIBLE);
                }
            } else if (!isAddressFound || !isCityFound) {
                // This branch also runs when the address is present but the city is missing; the
                // bottom-bar checks elsewhere look only at the address.
                isBusinessNameOpened = false;
                isCatOpen = false;
                isTypeOpened = false;
                isAddressOpened = true;
                isMobileOpened = false;
                isOwnerNameOpened = false;
                isEmailOpend = false;
                txAddressBottom.setText(getString(R.string.next));
                bottomRv.setVisibility(View.GONE);
                // The placeholder "Add Business Address" is not copied into the editors.
                if (!Address.contains("Add Business")) {
                    edCity.setText(City);
                    edHouse.setText(Address);
                }
                edHouse.requestFocus();

                // Starts a location request at once when online, so a reply can overwrite the
                // fields with the geocoded address.
                if (isOnline()) {
                    getCurrentLocation();
                } else {
                    Toast.makeText(BusinessCardsActivity.this, "Connect to internet.", Toast.LENGTH_SHORT).show();
                }
                InputMethodManager imm6 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm6.showSoftInput(edCity, InputMethodManager.SHOW_IMPLICIT);
                infolayout.setVisibility(View.GONE);
                rlBottom.setVisibility(View.GONE);
                layoutEditAddress.setVisibility(View.VISIBLE);
                layoutEditEmail.setVisibility(View.GONE);
                layoutEditOwnerName.setVisibility(View.GONE);
                layoutEditPhoneNumber.setVisibility(View.GONE);
                layoutEditBname.setVisibility(View.GONE);
                if (type.equals("More")) {
                    rlprofile.setVisibility(View.INVISIBLE);
                }

            }
        });
        SavePhoneNumber = (LinearLayout) findViewById(R.id.savePhonenumber);
        SaveOwnerName = (LinearLayout) findViewById(R.id.saveOwnerName);
        SaveEmail = (LinearLayout) findViewById(R.id.saveEmail);
        SaveAddress = (LinearLayout) findViewById(R.id.saveAddress);

        // Defaults the country code when nothing has set it yet.
        if (country == null || country.isEmpty()) {
            country = "+92";
        }

        rvBtype.setOnClickListener(v -> {

            // The "r" and "ra" access levels block every edit entry; any other value opens the
            // editor.
            String accessLevel = getAccessLevel();

            if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {
                isAddInfoButtonClicked = false;
                isBusinessNameOpened = false;
                isCatOpen = false;
                isTypeOpened = true;
                isAddressOpened = false;
                isMobileOpened = false;
                isOwnerNameOpened = false;
                isEmailOpend = false;

                if (selectedType == null || selectedType.trim().isEmpty()) {
                    selectedType = preType;
                }

                // Opened from the row, Done reads "save"; from the add-info flow it reads "next".
                txtSaveBottomBType.setText(getString(R.string.save));

                if (selectedType.equals("1")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
                    txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBType.setVisibility(View.VISIBLE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearDistributor);
                    typeLayout.setVisibility(View.VISIBLE);
                    layout_etOtherType.setVisibility(View.GONE);
                } else if (selectedType.equals("2")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
                    txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBType.setVisibility(View.VISIBLE);
                    typeLayout.setVisibility(View.VISIBLE);
                    layout_etOtherType.setVisibility(View.GONE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearManufacturer);

                } else if (selectedType.equals("3")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
                    txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));
                    typeLayout.setVisibility(View.VISIBLE);
                    imgSaveBType.setVisibility(View.VISIBLE);
                    layout_etOtherType.setVisibility(View.GONE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearWhole);

                } else if (selectedType.equals("4")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
                    txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));
                    typeLayout.setVisibility(View.VISIBLE);
                    imgSaveBType.setVisibility(View.VISIBLE);
                    layout_etOtherType.setVisibility(View.GONE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearRetail);


                } else if (selectedType.equals("5")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
                    txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));
                    typeLayout.setVisibility(View.VISIBLE);
                    imgSaveBType.setVisibility(View.VISIBLE);
                    layout_etOtherType.setVisibility(View.GONE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearServices);

                } else if (selectedType.equals("6")) {
                    if (selectedValue == null || selectedValue.trim().isEmpty()) {
                        LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDoneType);
                        txtSaveBottomBType.setTextColor(Color.parseColor("#ffffff"));
                        imgSaveBType.setVisibility(View.VISIBLE);
                        imgSaveBType.setVisibility(View.VISIBLE);
                        selectedValue = preTypeValue;
                        etOtherType.setText(selectedValue);
                        etOtherType.requestFocus();
                        typeLayout.setVisibility(View.GONE);
                        layout_etOtherType.setVisibility(View.VISIBLE);
                        btnType.setVisibility(View.VISIBLE);
                    } else {
                        etOtherType.setText(selectedValue);
                        etOtherType.requestFocus();
                        typeLayout.setVisibility(View.GONE);
                        layout_etOtherType.setVisibility(View.VISIBLE);
                        btnType.setVisibility(View.VISIBLE);
                    }

                } else {
                    typeLayout.setVisibility(View.VISIBLE);
                    layout_etOtherType.setVisibility(View.GONE);

                }
                TypeBackLayout.setVisibility(View.VISIBLE);
                infolayout.setVisibility(View.GONE);

                bottomRv.setVisibility(View.GONE);
                if (type.equals("More")) {
                    rlprofile.setVisibility(View.INVISIBLE);
                }


            }


        });

        ibAddImage.setOnClickListener(view -> {

            String accessLevel = getAccessLevel();

            if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {
                // Camera and storage must both be granted. Otherwise request code 100 is used, and
                // onRequestPermissionsResult opens the photo dialog after a full grant.
                if (!hasPermissions(BusinessCardsActivity.this, PERMISSIONS)) {
                    Minimize = false;
                    ActivityCompat.requestPermissions(BusinessCardsActivity.this, PERMISSIONS, 100);
                } else {
                    Minimize = false;
                    photoDialog(BusinessCardsActivity.this);
                }
            }

        });

        ib_download.setOnClickListener(view -> {

            // Storage permission only; request code 200 leads back to downloadImage.
            if (!hasPermissions(BusinessCardsActivity.this, PERMISSION)) {
                ActivityCompat.requestPermissions(BusinessCardsActivity.this, PERMISSION, 200);
            } else {
                downloadImage();
            }
        });

        rvBcat.setOnClickListener(v -> {
            String accessLevel = getAccessLevel();

            if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {
                isAddInfoButtonClicked = false;
                isBusinessNameOpened = false;
                isCatOpen = true;
                isTypeOpened = false;
                isAddressOpened = false;
                isMobileOpened = false;
                isOwnerNameOpened = false;
                isEmailOpend = false;

                txtSaveBottomBCat.setText(getString(R.string.save));
                // With no working choice, the saved code is restored and Done starts grey; a tile
                // match below turns it active again.
                if (selectedCat == null || selectedCat.trim().isEmpty()) {
                    selectedCat = preCat;
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_round_corner_grey, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#e74425"));
                }
                if (selectedCat.equals("101")) {

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearGrocery);

                } else if (selectedCat.equals("102")) {

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearApparel);

                } else if (selectedCat.equals("103")) {

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearMedical);

                } else if (selectedCat.equals("104")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearElectronics);

                } else if (selectedCat.equals("105")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearMobile);

                } else if (selectedCat.equals("106")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearAuto);

                } else if (selectedCat.equals("107")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearSports);

                } else if (selectedCat.equals("108")) {

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    CatLayout.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearKids);

                } else if (selectedCat.equals("109")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                    txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                    imgSaveBCat.setVisibility(View.VISIBLE);
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.selector_checkable, linearHardware);

                } else if (selectedCat.equals("110")) {
                    if (selectedCategoryValue != null && !selectedCategoryValue.trim().isEmpty()) {
                        etOtherCat.setText(selectedCategoryValue);
                        etOtherCat.requestFocus();
                        CatLayout.setVisibility(View.GONE);
                        layout_etOtherCat.setVisibility(View.VISIBLE);
                        btnCatList.setVisibility(View.VISIBLE);
                    } else {
                        selectedCategoryValue = preCatValue;
                        LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.bg_round, (View) btnDone);
                        txtSaveBottomBCat.setTextColor(Color.parseColor("#ffffff"));
                        imgSaveBCat.setVisibility(View.VISIBLE);
                        etOtherCat.setText(selectedCategoryValue);
                        etOtherCat.requestFocus();
                        CatLayout.setVisibility(View.GONE);
                        layout_etOtherCat.setVisibility(View.VISIBLE);
                        btnCatList.setVisibility(View.VISIBLE);
                    }

                } else {
                    layout_etOtherCat.setVisibility(View.GONE);
                    CatLayout.setVisibility(View.VISIBLE);
                }
                rvSlectCat.setVisibility(View.VISIBLE);
                infolayout.setVisibility(View.GONE);
                bottomRv.setVisibility(View.GONE);
                if (type.equals("More")) {
                    rlprofile.setVisibility(View.INVISIBLE);
                }

            }
        });

        // Saves a non-empty trimmed business name to the database and to the "username"
        // preference, clears "bussniess_check", refreshes the cards and closes the editor. Outside
        // the add-info flow, the found-flags choose between the summary and the prompt; inside it,
        // the next missing field opens.
        SaveBname.setOnClickListener(v -> {

            String businessName = ViewUtils.getTrimmedInputText(edBusinessName);

            if (businessName != null) {
                if (businessName.length() > 0) {
                    if (edBusinessName.hasFocus()) {
                        InputMethodManager imm6 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm6.hideSoftInputFromWindow(edBusinessName.getWindowToken(), 0);
                    }
                    SharedPreferenceClass.setValue("username", businessName);
                    SharedPreferenceClass.setBooleanValue("bussniess_check", false);
                    MyApplication.DA.updateBusinessName(bId, businessName, current_date_time());
                    SharedPreferenceClass.setValue("device_activity_date", current_date_time());
                    BusinessName = businessName;
                    txBuisness.setText(BusinessName);
                    updateData();
                    // On the "More" screen the bottom bars stay hidden and the profile header
                    // returns; elsewhere the bottom bar shows.
                    if (type.equals("More")) {

                        rlBottom.setVisibility(View.GONE);
                        bottomRv.setVisibility(View.GONE);
                        rlprofile.setVisibility(View.VISIBLE);
                    } else {
                        rlBottom.setVisibility(View.VISIBLE);

                    }
                    isBusinessNameOpened = false;
                    isCatOpen = false;
                    isTypeOpened = false;
                    isAddressOpened = false;
                    isMobileOpened = false;
                    isOwnerNameOpened = false;
                    isEmailOpend = false;
                    infolayout.setVisibility(View.VISIBLE);
                    layoutEditBname.setVisibility(View.GONE);
                    if (!isAddInfoButtonClicked) {
                        if (isTypeFound && isCatFound && isOwnerNameFound && isAddressFound) {
                            rlAddInfo.setVisibility(View.GONE);
                            if (type.equals("More")) {

                                rlBottom.setVisibility(View.GONE);
                                bottomRv.setVisibility(View.GONE);
                                rlprofile.setVisibility(View.VISIBLE);
                            } else {
                                rlBottom.setVisibility(View.VISIBLE);
                                bottomRv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rlAddInfo.setVisibility(View.VISIBLE);
                            rlBottom.setVisibility(View.GONE);
                            bottomRv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        linearAddInfo.performClick();
                    }
                } else {
                    // Blank and null input end in the same field error.
                    edBusinessName.setError("Business Name cannot be empty!");
                }


            } else {
                edBusinessName.setError("Business Name cannot be empty!");
            }
        });
        // Drops one leading '0', strips '+' from the shown code, and validates code plus number
        // with phoneValidation and shortnames. Code "+92" and input "03001234567" give mobileno
        // "923001234567" and the stored value "92-3001234567". After saving, the display value is
        // split back and passed through remove92.
        SavePhoneNumber.setOnClickListener(v -> {
            String number = "";
            String country = "";

            number = edNumber.getText().toString().trim();
            country = tvcode.getText().toString();

            if (!number.isEmpty()) {

                if (number.charAt(0) == '0') {
                    number = number.substring(1);
                }

                if (country.contains("+")) {
                    country = country.replace("+", "");
                }


                String finalNumber = country + "-" + number;
                String mobileno = country + number;

                if (finalNumber != null && number != null) {
                    phoneValidation(mobileno, shortnames);
                    // phoneValidation reports through MyApplication.isValid and
                    // MyApplication.ispossible, and both must be true.
                    if (MyApplication.isValid && MyApplication.ispossible) {

                        // A value of six characters or fewer, such as "92-12", is refused even
                        // after validation passes.
                        if (finalNumber.length() > 6) {

                            if (edNumber.hasFocus()) {
                                InputMethodManager imm6 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm6.hideSoftInputFromWindow(edNumber.getWindowToken(), 0);
                            }
                            MyApplication.DA.updateBusinessPhone(bId, finalNumber, current_date_time());
                            SharedPreferenceClass.setValue("device_activity_date", current_date_time());
                            if (!finalNumber.isEmpty()) {
                                String[] c = finalNumber.split("-");
                                if (c.length == 2) {
                                    // this.country updates the field, because the handler's own
                                    // country local shadows it.
                                    this.country = c[0];
                                    finalNumber = c[1];
                                }
                                finalNumber = remove92(finalNumber);
                            }
                            Phone = finalNumber;
                            txMobileNumber.setText(Phone);

                            updateData();
                            isBusinessNameOpened = false;
                            isCatOpen = false;
                            isTypeOpened = false;
                            isAddressOpened = false;
                            isMobileOpened = false;
                            isOwnerNameOpened = false;
                            isEmailOpend = false;

                            infolayout.setVisibility(View.VISIBLE);
                            if (type.equals("More")) {
                                rlBottom.setVisibility(View.GONE);
                                bottomRv.setVisibility(View.GONE);
                                rlprofile.setVisibility(View.VISIBLE);
                            } else {
                                rlBottom.setVisibility(View.VISIBLE);

                            }
                            layoutEditPhoneNumber.setVisibility(View.GONE);
                            // bottomRv ends visible in both modes, because this line follows the
                            // "More" branch that hid it.
                            bottomRv.setVisibility(View.VISIBLE);
                            if (!isAddInfoButtonClicked) {
                                if (isTypeFound && isCatFound && isOwnerNameFound && isAddressFound) {
                                    rlAddInfo.setVisibility(View.GONE);
                                    if (type.equals("More")) {

                                        rlBottom.setVisibility(View.GONE);
                                        bottomRv.setVisibility(View.GONE);
                                        rlprofile.setVisibility(View.VISIBLE);
                                    } else {
                                        rlBottom.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    rlAddInfo.setVisibility(View.VISIBLE);
                                    rlBottom.setVisibility(View.GONE);
                                    bottomRv.setVisibility(View.VISIBLE);
                                }
                            } else {
                                linearAddInfo.performClick();
                            }

                        } else {
                            edNumber.setError("Enter valid phone number!");
                        }

                    } else {
                        Toast.makeText(this, "Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                Toast.makeText(this, "Enter Number", Toast.LENGTH_SHORT).show();
            }
        });

        // City watcher: while edCity holds text, the address Save turns active and the cards
        // preview tempHouse with the new city; when it is empty, Save turns grey.
        edCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String tempCiry = s.toString();
                String CaptureCity = ViewUtils.getTrimmedInputText(edCity);
                if ((CaptureCity == null || CaptureCity.trim().isEmpty()) && (tempCiry == null || tempCiry.trim().length() == 0)) {
                    txAddressBottom.setTextColor(Color.parseColor("#e74425"));
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_round_corner_grey, (View) SaveAddress);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tempCiry = s.toString();
                String CaptureCity = ViewUtils.getTrimmedInputText(edCity);
                if (CaptureCity != null && !CaptureCity.trim().isEmpty()) {
                    if (tempCiry != null || tempCiry.trim().length() > 0) {
                        txAddressBottom.setTextColor(Color.parseColor("#ffffff"));
                        imAddressBottom.setVisibility(View.GONE);
                        imAddressBottom.setImageDrawable(getResources().getDrawable(R.drawable.key_white));
                        LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.orange_ripple_round, (View) SaveAddress);
                        // tempCity keeps the trimmed text so the house watcher can preview the
                        // latest city as well.
                        tempCity = ViewUtils.getTrimmedInputText(edCity);
                        updateDataOnTextChange(BusinessName, BusinessCat, OwnerName, tempHouse, tempCity, Phone, Email);

                    }

                } else {
                    if (tempCiry == null || tempCiry.trim().length() == 0) {
                        txAddressBottom.setTextColor(Color.parseColor("#e74425"));
                        imAddressBottom.setVisibility(View.GONE);
                        LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_round_corner_grey, (View) SaveAddress);
                    } else {
                        txAddressBottom.setTextColor(Color.parseColor("#ffffff"));
                        imAddressBottom.setVisibility(View.GONE);
                        imAddressBottom.setImageDrawable(getResources().getDrawable(R.drawable.key_white));
                        LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.orange_ripple_round, (View) SaveAddress);
                        tempCity = ViewUtils.getTrimmedInputText(edCity);
                        updateDataOnTextChange(BusinessName, BusinessCat, OwnerName, tempHouse, tempCity, Phone, Email);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // House watcher mirroring the city one; it updates tempHouse and previews it with
        // tempCity.
        edHouse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String tempCiry = s.toString();
                String CaptureCity = ViewUtils.getTrimmedInputText(edHouse);
                if ((CaptureCity == null || CaptureCity.trim().isEmpty()) && (tempCiry == null || tempCiry.trim().length() == 0)) {
                    txAddressBottom.setTextColor(Color.parseColor("#e74425"));
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_round_corner_grey, (View) SaveAddress);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tempCiry = s.toString();
                String CaptureCity = ViewUtils.getTrimmedInputText(edHouse);
                if (CaptureCity != null && !CaptureCity.trim().isEmpty()) {
                    if (tempCiry != null || tempCiry.trim().length() > 0) {
                        txAddressBottom.setTextColor(Color.parseColor("#ffffff"));
                        imAddressBottom.setVisibility(View.GONE);
                        imAddressBottom.setImageDrawable(getResources().getDrawable(R.drawable.key_white));
                        LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.orange_ripple_round, (View) SaveAddress);
                        tempHouse = ViewUtils.getTrimmedInputText(edHouse);
                        updateDataOnTextChange(BusinessName, BusinessCat, OwnerName, tempHouse, tempCity, Phone, Email);

                    }

                } else {
                    if (tempCiry == null || tempCiry.trim().length() == 0) {
                        txAddressBottom.setTextColor(Color.parseColor("#e74425"));
                        imAddressBottom.setVisibility(View.GONE);
                        LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_round_corner_grey, (View) SaveAddress);
                    } else {
                        txAddressBottom.setTextColor(Color.parseColor("#ffffff"));
                        imAddressBottom.setVisibility(View.GONE);
                        imAddressBottom.setImageDrawable(getResources().getDrawable(R.drawable.key_white));
                        LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.orange_ripple_round, (View) SaveAddress);
                        tempHouse = ViewUtils.getTrimmedInputText(edHouse);
                        updateDataOnTextChange(BusinessName, BusinessCat, OwnerName, tempHouse, tempCity, Phone, Email);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Trims the owner name and, when it is non-empty, saves it with a gender taken from the
        // male toggle. It then refreshes the cards, marks the owner as found and moves to the next
        // missing field through linearAddInfo.performClick.
        SaveOwnerName.setOnClickListener(v -> {
            String owneNname = edName.getText().toString().trim();

            if (owneNname != null) {
                if (owneNname.length() > 0) {
                    OwnerName = owneNname;
                    if (edName.hasFocus()) {
                        InputMethodManager imm6 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm6.hideSoftInputFromWindow(edName.getWindowToken(), 0);
                    }
                    // Anything but an explicit male choice records "female", and the female case
                    // also logs an event.
                    if (isMaleChecked) {
                        Gender = "male";
                        txName.setText(OwnerName);

                    } else {
                        Gender = "female";
                        txName.setText(OwnerName);

                    }
                    if (Gender.equals("female")) {
                        logFirebaseEvent("female_users", MyApplication.phone_without_plus);
                    }

                    infolayout.setVisibility(View.VISIBLE);
                    if (type.equals("More")) {
                        rlBottom.setVisibility(View.GONE);
                        bottomRv.setVisibility(View.GONE);
                        rlprofile.setVisibility(View.VISIBLE);
                    } else {
                        rlBottom.setVisibility(View.VISIBLE);
                    }

                    bottomRv.setVisibility(View.VISIBLE);
                    layoutEditOwnerName.setVisibility(View.GONE);

                    bottomRv.setVisibility(View.VISIBLE);

                    MyApplication.DA.updateOwnerName(bId, OwnerName, "", current_date_time());
                    SharedPreferenceClass.setValue("device_activity_date", current_date_time());

                    isBusinessNameOpened = false;
                    isCatOpen = false;
                    isTypeOpened = false;
                    isAddressOpened = false;
                    isMobileOpened = false;
                    isOwnerNameOpened = false;
                    isEmailOpend = false;

                    updateData();
                    // Set after updateData so that the chained add-info tap skips the owner
                    // editor.
                    isOwnerNameFound = true;
                    linearAddInfo.performClick();
                } else {
                    edName.setError("Required");
                }

            } else {
                edName.setError("Required");
            }
        });
        SaveEmail.setOnClickListener(view -> {

            String email = ViewUtils.getTrimmedInputText(edbEmail);
            if (email.matches("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {

                if (email.contains("@")) {
                    if (email.length() > 0) {
                        if (edbEmail.hasFocus()) {
                            InputMethodManager imm6 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm6.hideSoftInputFromWindow(edbEmail.getWindowToken(), 0);
                        }
                        bottomRv.setVisibility(View.VISIBLE);
                        MyApplication.DA.updateBusinessEmail(bId, email, current_date_time());
                        SharedPreferenceClass.setValue("device_activity_date", current_date_time());
                        Email = email;
                        txEmail.setText(Email);
                        updateData();
                        isBusinessNameOpened = false;
                        isCatOpen = false;
                        isTypeOpened = false;
                        isAddressOpened = false;
                        isMobileOpened = false;
                        isOwnerNameOpened = false;
                        isEmailOpend = false;
                        if (type.equals("More")) {
                            rlBottom.setVisibility(View.GONE);
                            bottomRv.setVisibility(View.GONE);
                            rlprofile.setVisibility(View.VISIBLE);
                        } else {
                            rlBottom.setVisibility(View.VISIBLE);
                        }

                        bottomRv.setVisibility(View.VISIBLE);
                        layoutEditEmail.setVisibility(View.GONE);

                        infolayout.setVisibility(View.VISIBLE);
                        // Unlike the other field saves, the email save also syncs the business
                        // remotely.
                        sendBusinessToFirebase(MyApplication.DA);

                        if (type.equals("More")) {
                            rlBottom.setVisibility(View.GONE);
                            bottomRv.setVisibility(View.GONE);
                            rlprofile.setVisibility(View.VISIBLE);
                        } else {
                            rlBottom.setVisibility(View.VISIBLE);
                        }

                        infolayout.setVisibility(View.VISIBLE);
                        if (!isAddInfoButtonClicked) {
                            if (isTypeFound && isCatFound && isOwnerNameFound && isAddressFound) {
                                rlAddInfo.setVisibility(View.GONE);
                                if (type.equals("More")) {
                                    rlBottom.setVisibility(View.GONE);
                                    bottomRv.setVisibility(View.GONE);

                                } else {
                                    rlBottom.setVisibility(View.VISIBLE);
                                }
                            } else {
                                rlAddInfo.setVisibility(View.VISIBLE);
                                rlBottom.setVisibility(View.GONE);
                                bottomRv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            linearAddInfo.performClick();
                        }

                    } else {
                        edbEmail.setError("Email  cannot be empty!");
                    }
                } else {
                    edbEmail.setError("Please Enter a valid email");

                }


            } else {
                edbEmail.setError("Please Enter a valid email");
            }

        });


        // Saves the address picked on the map. It needs a non-empty selectedCity, set by the
        // geocoder or spinner, and non-empty text in txtadress. Address becomes that text plus
        // ",_," plus selectedCity, and City becomes selectedCity; both go through
        // updateBusinessAddress. Then the map closes and the next missing field opens.
        btnAddressMAp.setOnClickListener(v -> {
            String cityName = selectedCity;
            String adress = ViewUtils.getTrimmedText(txtadress);
            if (cityName != null && !cityName.isEmpty() && !adress.isEmpty() && !selectedCity.isEmpty()) {
                bottomRv.setVisibility(View.VISIBLE);
                isBusinessNameOpened = false;
                isCatOpen = false;
                isTypeOpened = false;
                isAddressOpened = false;
                isMobileOpened = false;
                isOwnerNameOpened = false;
                isEmailOpend = false;

                City = selectedCity;
                // "Main Boulevard" with selectedCity "Lahore" is stored as "Main
                // Boulevard,_,Lahore", and the header shows "Main Boulevard Lahore Lahore".
                Address = adress + ",_," + cityName;
                MyApplication.DA.updateBusinessAddress(bId, Address.trim(), selectedCity, current_date_time());

                SharedPreferenceClass.setValue("device_activity_date", current_date_time());
                TxAddress.setText(Address.replace(",_,", " ") + " " + City);
                // The chained assignment sets both boxed flags to true.
                isCityFound = isAddressFound = true;
                layoutEditAddress.setVisibility(View.GONE);
                linearmap.setVisibility(View.GONE);

                if (type.equals("More")) {
                    rlBottom.setVisibility(View.GONE);
                    bottomRv.setVisibility(View.GONE);
                    rlprofile.setVisibility(View.VISIBLE);
                } else {
                    rlBottom.setVisibility(View.VISIBLE);
                }
                infolayout.setVisibility(View.VISIBLE);
                updateData();
                linearAddInfo.performClick();
            } else {
                Toast.makeText(BusinessCardsActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        });
        // Both fields must be non-blank, and each blank one gets its own error. Address becomes
        // the house text plus ",_," plus the typed city, while City takes selectedCity, so the two
        // city values can differ. House "Shop 5", city "Lahore" and an empty selectedCity give
        // Address "Shop 5,_,Lahore" and City "".
        SaveAddress.setOnClickListener(v -> {
            String cityName = ViewUtils.getTrimmedInputText(edCity);
            String houseAddress = ViewUtils.getTrimmedInputText(edHouse);
            if (cityName.isEmpty() || houseAddress.isEmpty()) {
                if (cityName.isEmpty()) {
                    edCity.setError("Required");
                }
                if (houseAddress.isEmpty()) {
                    edHouse.setError("Required");
                }
            } else {
                bottomRv.setVisibility(View.VISIBLE);
                isBusinessNameOpened = false;
                isCatOpen = false;
                isTypeOpened = false;
                isAddressOpened = false;
                isMobileOpened = false;
                isOwnerNameOpened = false;
                isEmailOpend = false;

                City = selectedCity;
                Address = houseAddress + ",_," + cityName;
                MyApplication.DA.updateBusinessAddress(bId, Address.trim(), selectedCity, current_date_time());

                SharedPreferenceClass.setValue("device_activity_date", current_date_time());
                TxAddress.setText(Address.replace(",_,", " ") + " " + City);
                isCityFound = isAddressFound = true;
                layoutEditAddress.setVisibility(View.GONE);

                if (type.equals("More")) {
                    rlBottom.setVisibility(View.GONE);
                    bottomRv.setVisibility(View.GONE);
                    rlprofile.setVisibility(View.VISIBLE);
                } else {
                    rlBottom.setVisibility(View.VISIBLE);
                }
                infolayout.setVisibility(View.VISIBLE);
                updateData();
                try {
                    InputMethodManager imm6 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm6.hideSoftInputFromWindow(v.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Always moves on to the next missing field after an address save.
                linearAddInfo.performClick();
            }

        });

        // Live preview of the owner name; blank text greys the Save button.
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String ownerName1 = s.toString();

                if (ownerName1 == null || ownerName1.trim().length() == 0) {
                    txOwnerNameBottom.setTextColor(Color.parseColor("#e74425"));
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_round_corner_grey, (View) SaveOwnerName);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String ownerName = s.toString();

                if (ownerName == null || ownerName.trim().length() == 0) {
                    txOwnerNameBottom.setTextColor(Color.parseColor("#e74425"));

                    imOwnerNameBotton.setVisibility(View.GONE);

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_round_corner_grey, (View) SaveOwnerName);
                } else {
                    txOwnerNameBottom.setTextColor(Color.parseColor("#ffffff"));
                    imOwnerNameBotton.setVisibility(View.GONE);

                    imOwnerNameBotton.setImageDrawable(getResources().getDrawable(R.drawable.key_white));
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.orange_ripple_round, (View) SaveOwnerName);
                    updateDataOnTextChange(BusinessName, BusinessCat, ownerName, Address, City, Phone, Email);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Live preview of the phone as typed; the text goes into the phone position of
        // updateDataOnTextChange.
        edNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                String tempMobile1 = s.toString();

                if (tempMobile1 == null || tempMobile1.trim().length() == 0) {
                    txPhoneNumberBottom.setTextColor(Color.parseColor("#e74425"));

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_round_corner_grey, (View) SavePhoneNumber);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tempMobile = s.toString();

                if (tempMobile == null || tempMobile.trim().length() == 0) {
                    txPhoneNumberBottom.setTextColor(Color.parseColor("#e74425"));

                    imPhonNumberBottom.setVisibility(View.GONE);

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_round_corner_grey, (View) SavePhoneNumber);
                } else {
                    txPhoneNumberBottom.setTextColor(Color.parseColor("#ffffff"));
                    imPhonNumberBottom.setVisibility(View.GONE);

                    imPhonNumberBottom.setImageDrawable(getResources().getDrawable(R.drawable.key_white));
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.orange_ripple_round, (View) SavePhoneNumber);
                    updateDataOnTextChange(BusinessName, BusinessCat, OwnerName, Address, City, tempMobile, Email);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The local BusinessName shadows the field, so the preview sends the typed text while the
        // saved name stays unchanged until SaveBname.
        edBusinessName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                String BusinessName = s.toString();

                if (BusinessName == null || BusinessName.trim().length() == 0) {
                    txBuisnessNameBottom.setTextColor(Color.parseColor("#e74425"));

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_round_corner_grey, (View) SaveBname);
                }


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String BusinessName = s.toString();

                if (BusinessName == null || BusinessName.trim().length() == 0) {
                    txBuisnessNameBottom.setTextColor(Color.parseColor("#e74425"));

                    imBuismessNameBottom.setVisibility(View.GONE);

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_round_corner_grey, (View) SaveBname);
                } else {
                    txBuisnessNameBottom.setTextColor(Color.parseColor("#ffffff"));
                    imBuismessNameBottom.setVisibility(View.GONE);

                    imBuismessNameBottom.setImageDrawable(getResources().getDrawable(R.drawable.key_white));
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.orange_ripple_round, (View) SaveBname);
                    updateDataOnTextChange(BusinessName, BusinessCat, OwnerName, Address, City, Phone, Email);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Live preview of the email as typed.
        edbEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String email = s.toString();

                if (email == null || email.trim().length() == 0) {
                    txEmailBottom.setTextColor(Color.parseColor("#e74425"));

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_round_corner_grey, (View) SaveEmail);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String email = s.toString();
                if (email == null || email.trim().length() == 0) {
                    txEmailBottom.setTextColor(Color.parseColor("#e74425"));

                    imEmailBottom.setVisibility(View.GONE);

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_round_corner_grey, (View) SaveEmail);
                } else {
                    txEmailBottom.setTextColor(Color.parseColor("#ffffff"));
                    imEmailBottom.setVisibility(View.GONE);

                    imEmailBottom.setImageDrawable(getResources().getDrawable(R.drawable.key_white));
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.orange_ripple_round, (View) SaveEmail);
                    updateDataOnTextChange(BusinessName, BusinessCat, OwnerName, Address, City, Phone, email);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Opens the business-name editor prefilled with the current name, shows the keyboard and
        // hides every other panel.
        rvBname.setOnClickListener(v -> {
            String accessLevel = getAccessLevel();

            if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {

                isBusinessNameOpened = true;
                isCatOpen = false;
                isTypeOpened = false;
                isAddressOpened = false;
                isMobileOpened = false;
                isOwnerNameOpened = false;
                isEmailOpend = false;

                bottomRv.setVisibility(View.GONE);
                isAddInfoButtonClicked = false;

                edBusinessName.setText(BusinessName);
                edBusinessName.requestFocus();

                InputMethodManager imm6 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm6.showSoftInput(edBusinessName, InputMethodManager.SHOW_IMPLICIT);

                layoutEditBname.setVisibility(View.VISIBLE);
                layoutEditAddress.setVisibility(View.GONE);
                layoutEditEmail.setVisibility(View.GONE);
                rlAddInfo.setVisibility(View.GONE);
                infolayout.setVisibility(View.GONE);
                layoutEditOwnerName.setVisibility(View.GONE);
                layoutEditPhoneNumber.setVisibility(View.GONE);
                rlBottom.setVisibility(View.GONE);

                if (type.equals("More")) {
                    rlprofile.setVisibility(View.INVISIBLE);
                }

            }

        });


        // Opens the owner editor, prefilled unless the text contains "Name", with the cursor at
        // the end.
        rvBowenerName.setOnClickListener(v -> {

            String accessLevel = getAccessLevel();

            if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {

                isAddInfoButtonClicked = false;
                isBusinessNameOpened = false;
                isCatOpen = false;
                isTypeOpened = false;
                isAddressOpened = false;
                isMobileOpened = false;
                isOwnerNameOpened = true;
                isEmailOpend = false;

                bottomRv.setVisibility(View.GONE);
                if (!OwnerName.contains("Name")) {
                    edName.setText(OwnerName);
                    String tempOwnerName = edName.getText().toString().trim();
                    if (tempOwnerName != null && !tempOwnerName.isEmpty()) {
                        edName.setSelection(tempOwnerName.length());
                    }
                }

                edName.requestFocus();

                InputMethodManager imm5 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm5.showSoftInput(edName, InputMethodManager.SHOW_IMPLICIT);
                layoutEditOwnerName.setVisibility(View.VISIBLE);
                layoutEditAddress.setVisibility(View.GONE);
                layoutEditEmail.setVisibility(View.GONE);
                infolayout.setVisibility(View.GONE);
                layoutEditAddress.setVisibility(View.GONE);
                layoutEditPhoneNumber.setVisibility(View.GONE);
                rlAddInfo.setVisibility(View.GONE);
                rlBottom.setVisibility(View.GONE);
                infolayout.setVisibility(View.GONE);
                layoutEditPhoneNumber.setVisibility(View.GONE);
                layoutEditOwnerName.setVisibility(View.VISIBLE);

                rlBottom.setVisibility(View.GONE);
                if (type.equals("More")) {
                    rlprofile.setVisibility(View.INVISIBLE);
                }

            }


        });
        // Splits Phone back into code and number before prefilling, writing the code into the
        // country field; the number goes through remove92 first.
        rvBnumber.setOnClickListener(v -> {

            String accessLevel = getAccessLevel();

            if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {

                isAddInfoButtonClicked = false;
                bottomRv.setVisibility(View.GONE);

                String tempNumber = Phone;
                if (tempNumber != null && !tempNumber.isEmpty()) {
                    String[] c = tempNumber.split("-");
                    if (c.length == 2) {
                        country = c[0];
                        tempNumber = c[1];
                    }
                    tempNumber = remove92(tempNumber);
                }

                edNumber.setText(tempNumber);
                edNumber.requestFocus();

                InputMethodManager imm6 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm6.showSoftInput(edNumber, InputMethodManager.SHOW_IMPLICIT);

                isBusinessNameOpened = false;
                isCatOpen = false;
                isTypeOpened = false;
                isAddressOpened = false;
                isMobileOpened = true;
                isOwnerNameOpened = false;
                isEmailOpend = false;

                rlBottom.setVisibility(View.GONE);
                layoutEditOwnerName.setVisibility(View.GONE);
                infolayout.setVisibility(View.GONE);
                layoutEditPhoneNumber.setVisibility(View.VISIBLE);
                layoutEditAddress.setVisibility(View.GONE);
                layoutEditEmail.setVisibility(View.GONE);
                layoutEditBname.setVisibility(View.GONE);

                if (type.equals("More")) {
                    rlprofile.setVisibility(View.INVISIBLE);
                }


            }


        });
        // Opens the email editor prefilled with the current email, with the cursor at the end.
        rvBEmail.setOnClickListener(v -> {

            String accessLevel = getAccessLevel();

            if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {

                edbEmail.requestFocus();
                edbEmail.setText(Email);
                if (Email != null && !Email.isEmpty()) {
                    edbEmail.setSelection(Email.length());
                }

                bottomRv.setVisibility(View.GONE);
                isAddInfoButtonClicked = false;

                isBusinessNameOpened = false;
                isCatOpen = false;
                isTypeOpened = false;
                isAddressOpened = false;
                isMobileOpened = false;
                isOwnerNameOpened = false;
                isEmailOpend = true;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edbEmail, InputMethodManager.SHOW_IMPLICIT);
                infolayout.setVisibility(View.GONE);
                rlBottom.setVisibility(View.GONE);
                layoutEditEmail.setVisibility(View.VISIBLE);
                layoutEditOwnerName.setVisibility(View.GONE);
                layoutEditAddress.setVisibility(View.GONE);
                layoutEditPhoneNumber.setVisibility(View.GONE);
                layoutEditBname.setVisibility(View.GONE);

                rlAddInfo.setVisibility(View.GONE);
                if (type.equals("More")) {
                    rlprofile.setVisibility(View.INVISIBLE);
                }
            }


        });

        Citieslist = new ArrayList<>();


        // The province list feeds ProvicesAdapter in the rlSpinner dialog; LayoutHelper.addCity
        // appends each name.
        provicelists = new ArrayList<>();
        LayoutHelper.addCity("Punjab", provicelists);
        LayoutHelper.addCity("Sindh", provicelists);
        LayoutHelper.addCity("Balochistan", provicelists);
        LayoutHelper.addCity("Islamabad", provicelists);
        LayoutHelper.addCity("Khyber Pakhtunkhwa", provicelists);
        LayoutHelper.addCity("Azad Kashmir", provicelists);
        LayoutHelper.addCity("Gilgit Baltistan", provicelists);


        // Builds the city dialog and stores it in the field dialog, which citySelect dismisses.
        // Inside this handler, the local ProgressDialog also named dialog shadows that field.
        rlSpinner.setOnClickListener(v -> {

            final Dialog cityDialog = dialog = new Dialog(BusinessCardsActivity.this);
            cityDialog.setContentView(R.layout.dailog_select_city);
            cityDialog.setCancelable(true);
            RecyclerView city_recyclerview = (RecyclerView) cityDialog.findViewById(R.id.city_recyclerview);
            city_recyclerview.setLayoutManager(new LinearLayoutManager(BusinessCardsActivity.this));

            ProgressDialog dialog = ProgressDialog.show(BusinessCardsActivity.this, "", "Please wait...", true);
            Runnable progressRunnable = dialog::dismiss;

            Handler pdCanceller = new Handler();
            // The delayed runnable dismisses the "Please wait" dialog 3000 ms after the tap. It is
            // normally already dismissed right after cityDialog.show().
            pdCanceller.postDelayed(progressRunnable, 3000);


            // The adapter is attached before show, and the progress dialog is dismissed right
            // after, so it appears only briefly.
            ProvicesAdapter provicesAdapter = new ProvicesAdapter(BusinessCardsActivity.this, provicelists);
            city_recyclerview.setAdapter(provicesAdapter);
            cityDialog.show();
            dialog.dismiss();

        });
        // Re-checks providers and permission. With everything available, including loc from
        // onCreate and connectivity, only the map picker opens, and isAddressOpened is not set.
        // Otherwise the manual address editor opens, filled from the stored "house,_,city" value,
        // and requests a location when the address or city is missing.
        rvBaddress.setOnClickListener(v -> {

            String accessLevel = getAccessLevel();

            if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {

                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean locationPermissionGranted = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                boolean networkEnabled = false;
                boolean gpsEnabled = false;
                try {
                    gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                }

                try {
                    networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                } catch (Exception ex) {
                }
                // The map picker is used only when location and network are available
                if (gpsEnabled && networkEnabled && locationPermissionGranted && loc && isOnline()) {
                    linearmap.setVisibility(View.VISIBLE);
                } else {


                    isBusinessNameOpened = false;
                    isCatOpen = false;
                    isTypeOpened = false;
                    isAddressOpened = true;
                    isMobileOpened = false;
                    isOwnerNameOpened = false;
                    isEmailOpend = false;

                    bottomRv.setVisibility(View.GONE);
                    if (Address != null && !Address.isEmpty()) {
                        if (!Address.contains("Add Business")) {
                            // "Shop 5,_,Lahore" fills edHouse with "Shop 5" and edCity with
                            // "Lahore", and also overwrites the Address and City fields with those
                            // parts.
                            String[] cityAddress = Address.split(",_,");
                            if (cityAddress.length > 1) {
                                edHouse.setText(cityAddress[0]);
                                edCity.setText(cityAddress[1]);
                                Address = cityAddress[0];
                                City = cityAddress[1];
                            } else {
                                edHouse.setText(Address);
                            }
                        }
                    }
                    // Opened from the row, the button reads "save".
                    txAddressBottom.setText(getString(R.string.save));

                    edHouse.requestFocus();

                    if (Address == null || Address.isEmpty() || Address.contains("Add Business") || City == null || City.isEmpty()) {
                        if (isOnline()) {
                            getCurrentLocation();
                        }
                    }

                    InputMethodManager imm6 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm6.showSoftInput(edCity, InputMethodManager.SHOW_IMPLICIT);
                    infolayout.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    layoutEditAddress.setVisibility(View.VISIBLE);
                    layoutEditEmail.setVisibility(View.GONE);
                    layoutEditOwnerName.setVisibility(View.GONE);
                    layoutEditPhoneNumber.setVisibility(View.GONE);
                    layoutEditBname.setVisibility(View.GONE);
                    if (type.equals("More")) {
                        rlprofile.setVisibility(View.INVISIBLE);
                    }
                }
            }

        });
        // The editor panels are bound here, after the listeners that show and hide them. The
        // lambdas read the fields when clicked, so they see these views.
        layoutEditBname = (LinearLayout) findViewById(R.id.layoutEditBname);
        layoutEditPhoneNumber = (LinearLayout) findViewById(R.id.layoutEditPhoneNumber);
        layoutEditEmail = (LinearLayout) findViewById(R.id.layoutEditEmail);
        layoutEditAddress = (LinearLayout) findViewById(R.id.layoutEditAddress);

        viewPager = findViewById(R.id.viewPager);
        txBuisness = (TextView) findViewById(R.id.businessName);
        shareButton = findViewById(R.id.linearShare);
        ibBack = (ImageButton) findViewById(R.id.ibBack);
        saveBut = (LinearLayout) findViewById(R.id.linearSaveNew);
        // Added in the same order as the switch cases in the capture methods.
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

        BusinessCardViewPagerAdapter businessCardViewPagerAdapter = new BusinessCardViewPagerAdapter(getSupportFragmentManager(), 0, fragments);
        // A 10 dp gap between pages, converted by dpToPx.
        viewPager.setPageMargin(dpToPx(10));
        viewPager.setAdapter(businessCardViewPagerAdapter);
        // With twelve pages, a limit of 11 keeps every page alive from position 0, so no card
        // fragment is torn down while swiping.
        viewPager.setOffscreenPageLimit(11);

        TabLayout tabLayout = findViewById(R.id.tabDots);
        // The dots follow the pager, and autoRefresh true rebuilds them if the adapter's data
        // changes.
        tabLayout.setupWithViewPager(viewPager, true);

        shareButton.setOnClickListener(view -> sendWhatsapp());

        // Mirrors onBackPressed with two differences: a pending image is saved without clearing
        // imagePick, and a launch from a notification finishes right after starting
        // DashboardActivity. The category keyboard is hidden first.
        ibBack.setOnClickListener(v -> {
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etOtherCat.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (type.equals("More")) {
                try {
                    if (imagePick && bitmap != null) {

                        try {
                            String path = saveImageToGallery(bitmap);
                            if (!path.isEmpty()) {
                                MyApplication.DA.updateBusinessImage(bId, path);
                                SharedPreferenceClass.setValue("device_activity_date", current_date_time());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (isBusinessNameOpened) {
                isBusinessNameOpened = false;
                infolayout.setVisibility(View.VISIBLE);

                rlBottom.setVisibility(View.VISIBLE);
                rlprofile.setVisibility(View.VISIBLE);

                bottomRv.setVisibility(View.VISIBLE);
                updateData();
                layoutEditBname.setVisibility(View.GONE);

                if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                    rlAddInfo.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                }
            } else if (isAddressOpened) {
                updateData();
                infolayout.setVisibility(View.VISIBLE);
                isAddressOpened = false;
                infolayout.setVisibility(View.VISIBLE);

                rlBottom.setVisibility(View.VISIBLE);
                rlprofile.setVisibility(View.VISIBLE);

                bottomRv.setVisibility(View.VISIBLE);
                layoutEditAddress.setVisibility(View.GONE);
                if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                    rlAddInfo.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                }
            } else if (isMobileOpened) {
                updateData();
                infolayout.setVisibility(View.VISIBLE);
                isMobileOpened = false;
                infolayout.setVisibility(View.VISIBLE);

                rlBottom.setVisibility(View.VISIBLE);
                rlprofile.setVisibility(View.VISIBLE);

                bottomRv.setVisibility(View.VISIBLE);
                layoutEditPhoneNumber.setVisibility(View.GONE);
                if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                    rlAddInfo.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                }

            } else if (isOwnerNameOpened) {
                updateData();
                isOwnerNameOpened = false;
                infolayout.setVisibility(View.VISIBLE);
                infolayout.setVisibility(View.VISIBLE);

                rlBottom.setVisibility(View.VISIBLE);
                rlprofile.setVisibility(View.VISIBLE);

                bottomRv.setVisibility(View.VISIBLE);
                layoutEditOwnerName.setVisibility(View.GONE);

                if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                    rlAddInfo.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                }

            } else if (isEmailOpend) {
                updateData();
                isEmailOpend = false;
                infolayout.setVisibility(View.VISIBLE);
                infolayout.setVisibility(View.VISIBLE);

                rlBottom.setVisibility(View.VISIBLE);
                rlprofile.setVisibility(View.VISIBLE);

                bottomRv.setVisibility(View.VISIBLE);
                layoutEditEmail.setVisibility(View.GONE);

                if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                    rlAddInfo.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                }
            } else if (isTypeOpened) {
                updateData();

                if (selectedType.equals("1")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearDistributor);
                } else if (selectedType.equals("2")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearManufacturer);

                } else if (selectedType.equals("3")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearWhole);

                } else if (selectedType.equals("4")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearRetail);


                } else if (selectedType.equals("5")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearServices);
                }
                selectedType = preType;
                isTypeOpened = false;
                etOtherType.setText("");
                typeLayout.setVisibility(View.VISIBLE);
                layout_etOtherType.setVisibility(View.GONE);

                infolayout.setVisibility(View.VISIBLE);

                rlBottom.setVisibility(View.VISIBLE);
                rlprofile.setVisibility(View.VISIBLE);

                bottomRv.setVisibility(View.VISIBLE);
                TypeBackLayout.setVisibility(View.GONE);
                if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                    rlAddInfo.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                }
            } else if (isCatOpen) {
                updateData();
                isCatOpen = false;

                if (selectedCat.equals("101")) {

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearGrocery);
                } else if (selectedCat.equals("102")) {

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearApparel);
                } else if (selectedCat.equals("103")) {

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMedical);

                } else if (selectedCat.equals("104")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearElectronics);

                } else if (selectedCat.equals("105")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearMobile);


                } else if (selectedCat.equals("106")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearAuto);

                } else if (selectedCat.equals("107")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearSports);

                } else if (selectedCat.equals("108")) {

                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearKids);

                } else if (selectedCat.equals("109")) {
                    LayoutHelper.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button, (View) linearHardware);

                }

                selectedCat = preCat;

                infolayout.setVisibility(View.VISIBLE);

                rlBottom.setVisibility(View.VISIBLE);
                rlprofile.setVisibility(View.VISIBLE);

                bottomRv.setVisibility(View.VISIBLE);
                rvSlectCat.setVisibility(View.GONE);
                if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                    rlAddInfo.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                }
            } else {
                if (from != null && from.equals("notification")) {
                    startActivity(new Intent(BusinessCardsActivity.this, DashboardActivity.class));
                    finish();
                }
                if (type.equals("More")) {
                    if (fullRv.getVisibility() == View.VISIBLE) {
                        fullRv.setVisibility(View.GONE);
                        rlBody.setVisibility(View.VISIBLE);

                        isAddressOpened = false;
                        rlBottom.setVisibility(View.VISIBLE);
                        rlprofile.setVisibility(View.VISIBLE);

                        bottomRv.setVisibility(View.VISIBLE);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }

        });
        saveBut.setOnClickListener(view -> downloadCard());
        // Runs last, so every view that loadData and its delayed refresh touch has been bound.
        loadData();

    }


    /**
     * Replaces the marker with a green one at the new location, centres the map and zooms to level
     * 11, then unregisters, so only the first update moves the map.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        mLastLocation = location;
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();
        }
        LatLng  latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("Current Position");
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
        mCurrLocationMarker = mMap.addMarker(markerOptions);
        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        mMap.animateCamera(CameraUpdateFactory.zoomTo(11));
        if (mGoogleApiClient != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * Stores the map and, with fine location granted, builds the client and shows the my-location
     * layer. The camera listener keeps one draggable marker at the camera target and
     * reverse-geocodes it through getAddress whenever the target moves away from the marker.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            buildGoogleApiClient();
            mMap.setMyLocationEnabled(true);
        }
        mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition arg0) {
                if (mCurrLocationMarker != null) {
                    // Coordinates are compared exactly, so any camera move, however small,
                    // replaces the marker and starts another geocode.
                    if (mCurrLocationMarker.getPosition().latitude != arg0.target.latitude || mCurrLocationMarker.getPosition().longitude != arg0.target.longitude) {
                        mCurrLocationMarker.remove();
                        mCurrLocationMarker = mMap.addMarker(new MarkerOptions().position(arg0.target).draggable(true).title("Your Location"));
                        Location location = new Location("providerNA");
                        location.setLatitude(arg0.target.latitude);
                        location.setLongitude(arg0.target.longitude);
                        getAddress(BusinessCardsActivity.this, arg0.target.latitude, arg0.target.longitude);
                    }
                } else {
                    try {
                        // The first camera change creates the marker at the target and geocodes
                        // it.
                        if (mCurrLocationMarker == null) {
                            mCurrLocationMarker = mMap.addMarker(new MarkerOptions()
                                    .position(arg0.target)
                                    .draggable(true)
                                    .title("")
                                    .snippet("Marker Description")
                            );
                            getAddress(BusinessCardsActivity.this, arg0.target.latitude, arg0.target.longitude);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Routes permission results by request code: 2 retries downloadCard, 1 retries the location
     * request when the first result is granted and the device is online, 100 opens the photo
     * dialog once camera and storage are both granted, and 200 retries downloadImage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) { // download card
            if (hasPermissions(this, PERMISSION)) {
                downloadCard();
            } else {
                Toast.makeText(this, "Permission required to download!", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isOnline()) {
                    getCurrentLocation();
                } else {

                    Toast.makeText(this, "Connect to internet.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Permission required to get location!", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == 100) {
            // hasPermissions checks the current grant state rather than the grantResults array.
            if (!hasPermissions(this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                Minimize = false;
                photoDialog(BusinessCardsActivity.this);
            }
        } else if (requestCode == 200) { // download image
            if (hasPermissions(this, PERMISSION)) {
                downloadImage();
            } else {
                Toast.makeText(this, "Permission required to download image!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Receives CardAddressIntentService's reply on the main-thread Handler. Result code 1 carries
     * text with ",," between parts. With at least three parts, the first fills edHouse, the second
     * edCity, and the third becomes selectedCity, so "a,,b,,c" gives house "a", city "b" and
     * selectedCity "c". Other codes show the text as a location error, and progressDialog is
     * dismissed either way.
     */
    public class AddressResultReceiver extends ResultReceiver {

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == 1) {
                String address = resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY");
                String[] addressWithDiffColumns = address.split(",,"); // from fetch address
                // Replies with two or fewer parts change nothing except closing the progress
                // dialog.
                if (addressWithDiffColumns.length > 2) {
                    String house = addressWithDiffColumns[0];
                    String city = addressWithDiffColumns[1];
                    edHouse.setText(house);
                    edCity.setText(city);
                    // completeAddress is the text with every ",," removed, so the parts run
                    // together.
                    completeAddress = address.replace(",,", "");
                    selectedCity = addressWithDiffColumns[2].trim();
                    tvSpinner.setText(selectedCity);
                    tvSpinner.setError(null);
                    tvSpinner.setTextColor(getResources().getColor(R.color.headingTxtColor));
                }
            } else {
                Toast.makeText(BusinessCardsActivity.this, "Location Error:\n" + resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY"), Toast.LENGTH_LONG).show();
            }
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    /**
     * Marks the current screen and shows the login phone, or the email after a Google login. Lock
     * true with Minimize true shows LockScreenActivty and resets both. Lock true with Minimize
     * false, as after a picker, only sets Minimize true, so Lock stays set and the next resume
     * locks.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "business_cards";
        String num;
        boolean b = SharedPreferenceClass.getBooleanValue("login_with_google", false);
        if (b) {
            num = SharedPreferenceClass.getValue("userEmail", "");
            txtOwnerMobile.setText(R.string.registered_email);
        } else {
            // A stored "+92 300 1234567" shows as "03001234567".
            num = SharedPreferenceClass.getValue("phone", "").replaceAll("[^0-9]", "");
            if (num.startsWith("92")) {
                num = num.replaceFirst("92", "0");
            }
        }

        txtMobile.setText(num);
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(BusinessCardsActivity.this, LockScreenActivty.class);
                intent.putExtra("call", "BusinessCard");
                Minimize = false;
                startActivity(intent);
                Lock = false;
            } else Minimize = true;
        }
    }

    /**
     * When the UI is hidden, arms Lock if the passcode preference reads "true" or fingerprint is
     * enabled; onResume acts on it.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String passcode = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean b = SharedPreferenceClass.getBooleanValue("fingerprint", false);

            if (passcode.equals("true") || b) {
                Lock = true;
            }
        }
    }

    /**
     * Closes every editor flag and builds the static category from preCat and preCatValue, giving
     * "110-Bakery", or just "101" without a value. It writes the result with the current time and
     * stamps the activity-date preference.
     */
    public void saveBuisenssCat() {
        isBusinessNameOpened = false;
        isCatOpen = false;
        isTypeOpened = false;
        isAddressOpened = false;
        isMobileOpened = false;
        isOwnerNameOpened = false;
        isEmailOpend = false;
        if (!preCatValue.isEmpty()) {
            category = preCat + "-" + preCatValue;
        } else category = preCat;
        MyApplication.DA.updateBusinessCategory(bId, category, current_date_time());
        SharedPreferenceClass.setValue("device_activity_date", current_date_time());
    }

    /**
     * Same as saveBuisenssCat for the type, using a local instead of a static: "6-Catering", or a
     * bare code such as "4".
     */
    public void saveBusinessType() {
        String businessType = "";
        if (!preTypeValue.isEmpty()) {
            businessType = preType + "-" + preTypeValue;
        } else businessType = preType;
        MyApplication.DA.updateBusinessType(bId, businessType, current_date_time());
        SharedPreferenceClass.setValue("device_activity_date", current_date_time());
        isBusinessNameOpened = false;
        isCatOpen = false;
        isTypeOpened = false;
        isAddressOpened = false;
        isMobileOpened = false;
        isOwnerNameOpened = false;
        isEmailOpend = false;
    }

    /**
     * Sets the found-flags for non-empty codes and maps codes to labels, using the free text for
     * "6" and "110"; unknown codes leave the text unchanged. It rebuilds BusinessCat from the
     * category text and the type text, and on every call except the first it refreshes the cards.
     */
    public void setTypeCategoryText() {
        if (preType.length() > 0) {
            isTypeFound = true;
        }
        if (preCat.length() > 0) {
            isCatFound = true;
        }
        if (preType.equals("1")) {
            txType.setText(R.string.distributor);
        } else if (preType.equals("2")) {
            txType.setText(R.string.manufacturer);
        } else if (preType.equals("3")) {
            txType.setText(R.string.wholesaler);
        } else if (preType.equals("4")) {
            txType.setText(R.string.retailer_shop);
        } else if (preType.equals("5")) {
            txType.setText(R.string.services);
        } else if (preType.equals("6")) {
            txType.setText(preTypeValue);
        }
        if (preCat.equals("101")) {
            txCat.setText(R.string.kirana);
        } else if (preCat.equals("102")) {
            txCat.setText(R.string.apparel);
        } else if (preCat.equals("103")) {
            txCat.setText(R.string.medical);
        } else if (preCat.equals("104")) {
            txCat.setText(R.string.electronics);
        } else if (preCat.equals("105")) {
            txCat.setText(R.string.mobile);
        } else if (preCat.equals("106")) {
            txCat.setText(R.string.automobile);
        } else if (preCat.equals("107")) {
            txCat.setText(R.string.sports);
        } else if (preCat.equals("108")) {
            txCat.setText(R.string.kids_toys);
        } else if (preCat.equals("109")) {
            txCat.setText(R.string.hardware_tools);
        } else if (preCat.equals("110")) {
            txCat.setText(preCatValue);
        }
        StringBuilder builder = new StringBuilder();
        com.eldetec.digikhata.activity.StaffBook.ViewUtils.appendTrimmedText(txCat, builder, " ");
        // ViewUtils.appendTrimmedText is given txCat, the builder and " ", and the trimmed type
        // text is appended after that, giving the combined line the cards show.
        BusinessCat = builder.append(txType.getText().toString().trim()).toString();
        if (isFirstOpen) {
            isFirstOpen = false;
        } else {
            if (isAddInfoButtonClicked) {
                if (preType != null) {
                    if (preType.length() > 0) {
                        isTypeFound = true;
                    }
                }
                if (preCat != null) {
                    if (preCat.length() > 0) {
                        isCatFound = true;
                    }
                }
            }
            // updateData rewrites all twelve cards with the new BusinessCat.
            updateData();
        }
    }

}
