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

/**
 * Screen that shows the twelve business card designs in a ViewPager and saves or previews them. It
 * also takes map, location and Play services connection callbacks.
 */
public class BusinessCardsActivity extends ParentClass implements OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final int PERMISSION_ALL = 100;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static Bitmap bitmap;
    public static String category = "";
    public static String cur = "";
    public static String preCat = "";
    public static String preCatValue = "";
    public static String preType = "";
    public static String preTypeValue = "";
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
    Bitmap b;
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
    boolean loc;
    Marker mCurrLocationMarker;
    GoogleApiClient mGoogleApiClient;
    Location mLastLocation;
    LocationRequest mLocationRequest;
    private GoogleMap mMap;
    ProgressBar progressBar;
    private ProgressDialog progressDialog;
    private ArrayList<CitiesModel> provicelists;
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
    String tempCity = " ";
    private boolean Minimize = true;
    private boolean Lock = false;
    private boolean imagePick = false;
    String area = "";
    String city = "";
    private String country = "";
    String ids = "";
    private String storage_path = null;
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String tempHouse = " ";
    boolean isFirstOpen = true;
    boolean isAddInfoButtonClicked = false;
    String BusinessName = " ";
    String OwnerName = "";
    String BusinessCat = "";
    String BusinessType = " ";
    String City = " ";
    String House = " ";
    String Phone = " ";
    String Email = " ";
    String Gender = "";
    String selectedCity = "";
    String newPhone = "";
    private String currency = "Pakistan Rupee-Rs";
    private String cSymbol = "Rs";
    private String from = "";
    ArrayList<Fragment> fragments = new ArrayList<>();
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

    /**
     * Only storage permission is needed to save a card. The camera permission appears only in
     * PERMISSIONS.
     */
    private final String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    boolean isMaleChecked = false;
    boolean isFemaleChecked = false;
    boolean isBusinessNameOpened = false;
    boolean isCatOpen = false;
    boolean isTypeOpened = false;
    boolean isAddressOpened = false;
    boolean isMobileOpened = false;
    boolean isOwnerNameOpened = false;
    boolean isEmailOpend = false;
    Boolean isCatFound;
    Boolean isTypeFound;
    Boolean isOwnerNameFound;
    Boolean isEmailFound;
    Boolean isCityFound;
    Boolean isAddressFound;

    /**
     * The found flags are boxed Booleans, so without this they would start as null and unboxing
     * them would throw. All six share the same FALSE value.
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
     * Without storage permission this call saves nothing. It only requests the permission with
     * request code 2, and the user has to trigger it again to save.
     */
    private void downloadCard() {
        if (!hasPermissions(this, PERMISSION))
            ActivityCompat.requestPermissions(this, PERMISSION, 2);
        else {
            try {
                Bitmap b = null;
                // Pager position n captures card_(n+1), so position 3 captures card_4. A new card
                // needs a new case here at the same position it has in the pager. Any other
                // position leaves b null when it reaches saveImageToGallery.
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
                // The preview opens only when a non-empty path comes back.
                if (s != null && !s.isEmpty()) {
                    previewImage(this, s);
                }
                // This event is logged whenever saving did not throw, even if no path came back.
                logAdjustEvent("s2cy2b", MyApplication.phone_without_plus);
            } catch (Exception e) {
                // Any failure during capture or save is shown to the user as a toast instead of
                // escaping.
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs only when online and storage_path is set. With an empty path it does nothing and shows
     * no message.
     */
    private void downloadImage() {
        if (isOnline()) {
            if (storage_path != null && !storage_path.isEmpty()) {
                ib_download.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // A CustomTarget receives the decoded bitmap directly. The same bitmap then fills
                // the thumbnail and the full-screen viewer, and is written to the gallery.
                Glide.with(this).asBitmap().load(storage_path).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                        fullImage.setImageBitmap(resource);
                        rl_progress.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        try {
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
     * The address lookup runs in CardAddressIntentService, which gets the receiver and the
     * location as extras. These key strings must match the ones the service reads.
     */
    private void fetchAddressFromLatLng(Location location) {
        Intent intent = new Intent(this, CardAddressIntentService.class);
        intent.putExtra("com.eldetec.digikhata.RECEIVER", resultReceiver);
        intent.putExtra("com.eldetec.digikhata.LOCATION_DATA_EXTRA", location);
        startService(intent);
    }

    // Saves the bitmap as a JPEG under "Digi Khata" in the pictures folder and stores its path for the business
    private void gallery_path(Bitmap bitmap) throws IOException {
        String s = "";
        String filename = "IMG_" + System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String str = Environment.DIRECTORY_PICTURES + "/Digi Khata";
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues contentValues = ViewUtils.createContentValues(MediaStore.MediaColumns.DISPLAY_NAME, filename, MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH makes MediaStore place the image in Pictures/Digi Khata rather than
            // straight in Pictures.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, str);
            Uri imageUri = getContentResolver().insert(uri, contentValues);
            if (imageUri != null) {
                OutputStream stream = getContentResolver().openOutputStream(imageUri);
                // A quality of 100 is the highest JPEG quality, so this keeps the most detail at
                // the largest size.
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
                    // The scan lets the gallery list the new image. Its completion callback does
                    // nothing with the result.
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
            if (!file.exists()) {
                // mkdir creates only the last folder, so the external storage folder must already
                // exist.
                file.mkdir();
            }
            File savedImage = new File(imageLocation.toString(), filename + ".jpg");
            // Names differ by millisecond, so a clash means two saves within the same millisecond.
            // The older file is replaced.
            if (savedImage.exists()) {
                savedImage.delete();
            }
            // s is set before the write. If the write throws, the exception leaves this method
            // before the path update below.
            s = Uri.fromFile(savedImage).toString();
            // The value returned by saveBitmap is the path handed to the media scanner.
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
        // On API 30 and above, s stays empty when the insert returns null or no real path is
        // found. In that case nothing is stored for bId.
        if (!s.isEmpty()) {
            MyApplication.DA.updateBusinessLocalPath(bId, s);
        }
    }

}
