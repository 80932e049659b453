package com.eldetec.digikhata.activity.business;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.eldetec.digikhata.R;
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
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionBottomSheet;
import com.eldetec.digikhata.model.BankModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Objects;

public class BusinessCardsActivity extends ParentClass implements OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Static, so these values are shared by every instance of this screen until resetStatic runs.
     */
    public static String category = "";
    public static String cur = "";
    public static String preType = "";
    public static String preTypeValue = "";
    public static String preCat = "";
    public static String preCatValue = "";
    ImageButton ibBack;
    ViewPager viewPager;
    String Address;
    private static Bitmap bitmap;
    private boolean imagePick = false;
    File file;
    String type;
    private ResultReceiver resultReceiver;
    private ProgressDialog progressDialog;
    RelativeLayout fullRv, bottomRv, rlBody, rlBottom;
    ImageView imageView;
    Bitmap b;
    Dialog curDialog;
    private String storage_path = null;
    private String bId;
    private ArrayList<CurrencyModel> list;
    /**
     * Defaults of a single space instead of empty skip the blank checks that only test for null or
     * trimmed length.
     */
    String BusinessName = " ";
    String OwnerName = "";
    String BusinessCat = "";
    String City = " ";
    String Phone = " ";
    String Email = " ";
    /**
     * One instance per card template, kept for the whole activity so captureLayout and setCardData
     * act on the same pages the pager shows.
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

    private void getCurrentLocation() {

        // Both fine and coarse permissions must be granted. If either is missing, both are
        // requested with request code 1 and no location is read on this call.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            boolean gps_enabled = false;
            boolean network_enabled = false;

            // An exception from either provider check counts as that provider being disabled.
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
                // Created once and reused on later calls.
                if (resultReceiver == null) {
                    resultReceiver = new AddressResultReceiver(new Handler());
                }
                progressDialog.show();
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(5 * 1000L);
                locationRequest.setFastestInterval(2 * 1000L);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                LocationServices.getFusedLocationProviderClient(BusinessCardsActivity.this)
                        .requestLocationUpdates(locationRequest, new LocationCallback() {
                            @Override
                            public void onLocationResult(final LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                // Unregisters on the first result, so this acts as a one-shot fix
                                // even though a 5 s / 2 s interval is requested.
                                LocationServices.getFusedLocationProviderClient(BusinessCardsActivity.this).removeLocationUpdates(this);
                                // The non-empty check guards the index lookup into the locations
                                // list.
                                if (locationResult != null && locationResult.getLocations().size() > 0) {
                                    int latestLocationIndex = ViewUtils.countLocationsMinus(locationResult, 1);
                                    double latitude = locationResult.getLocations().get(latestLocationIndex).getLatitude();
                                    double longitude = locationResult.getLocations().get(latestLocationIndex).getLongitude();
                                    // Also published globally in MyApplication for other screens.
                                    MyApplication.latitude = locationResult.getLocations().get(latestLocationIndex).getLatitude();
                                    MyApplication.longitude = locationResult.getLocations().get(latestLocationIndex).getLongitude();
                                    Location location = new Location("providerNA");
                                    location.setLatitude(latitude);
                                    location.setLongitude(longitude);
                                    fetchAddressFromLatLng(location);
                                }
                            }
                        }, Looper.getMainLooper());
            }
        } else {
            ActivityCompat.requestPermissions(BusinessCardsActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    private void imageDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);

        // Deletes the stored gallery path first, then hides the image. syncImage then clears the
        // remote copy for rows marked "deleted".
        btnYes.setOnClickListener(view -> {
            MyApplication.DA.deleteBusinessGalleryPath(bId, storage_path);
            imagePick = false;
            imageView.setVisibility(View.GONE);
            // For type "More" the body is shown and the bottom and full panels are hidden. Any
            // other type only brings back the bottom bar.
            if (type.equals("More")) {
                bottomRv.setVisibility(View.GONE);
                rlBody.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
                fullRv.setVisibility(View.GONE);
            } else {
                rlBottom.setVisibility(View.VISIBLE);
            }
            syncImage();
            dialog.dismiss();
        });

        btnNo.setOnClickListener(view -> dialog.dismiss());

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.a_2.u(0, window, dialog);
    }

    /**
     * Names must be non-null. Lowercasing uses the default locale, so ordering can vary by device
     * language.
     */
    private static int compareBankNamesIgnoreCase(BankModel sp1, BankModel sp2) {
        String s1 = sp1.getName();
        String s2 = sp2.getName();
        return s1.toLowerCase().compareTo(s2.toLowerCase());
    }

    public static int compareBankNames(BankModel sp1, BankModel sp2) {
        return compareBankNamesIgnoreCase(sp1, sp2);
    }

    private void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_country_code);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        ImageButton ibBack = curDialog.findViewById(R.id.ibBack);

        ibBack.setOnClickListener(v -> curDialog.dismiss());

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        CoutryCodeadapter currencyAdapter = new CoutryCodeadapter(this, list);
        recyclerView.setAdapter(currencyAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the currency list on every keystroke.
                currencyAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Makes the currency picker fill the screen.
        curDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        androidx.recyclerview.widget.a_2.w(curDialog.getWindow(), 0);
        curDialog.show();
    }

    /**
     * Static fields outlive this activity instance, so they are cleared here to stop a later card
     * screen from seeing stale picks. This also clears the shared MyApplication.cameraPhotoPath.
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

    private void sendToWhatsApp(File file, String number, String message, String whatsappPackage) {

        // The authority string must match a FileProvider declared in the manifest, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", file);

        Intent waIntent;
        waIntent = new Intent(Intent.ACTION_MAIN);
        ViewUtils.putConcatExtra(number, "@s.whatsapp.net", waIntent, "jid");
        waIntent.putExtra(Intent.EXTRA_TEXT, message);
        // Replaces the ACTION_MAIN set at construction, so the intent is sent as ACTION_SEND.
        waIntent.setAction(Intent.ACTION_SEND);
        // The URI goes in EXTRA_STREAM, not in the intent data, so the later setType call does not
        // clear it.
        waIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the target app cannot read the content URI.
        waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        waIntent.setPackage(whatsappPackage);
        waIntent.setType("image/jpeg");
        startActivity(waIntent);
    }

    private void sendWhatsapp() {
        try {
            // Page index i captures card_(i+1). Any index outside 0 to 11 leaves b unchanged.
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
        // A null b makes compress throw, and the catch below ends the share without a message to
        // the user.
        try {
            // One fixed file name in the external cache, overwritten on every share.
            file = new File(getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            final String message = "Hello, This is my digital business card. Contact us for any enquiries.\n\n" +
                    "Create your own business card in just 1 min with Acme Ledger - Pakistan's #1 business app.\n\n" +
                    "Create Now! \uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\n\n" +
                    SharedPreferenceClass.getValue("smsLink", "https://app.example/install");
            final boolean isAppInstalledOrNot = appInstalledOrNot("com.whatsapp");
            final boolean isBusinessAppInstalledOrNot = appInstalledOrNot("com.whatsapp.w4b");
            final boolean isGbwhatsapp = appInstalledOrNot("com.gbwhatsapp");

            // With both standard and business WhatsApp installed, the user picks one in a bottom
            // sheet. Otherwise the first installed package wins, in the order com.whatsapp,
            // com.gbwhatsapp, com.whatsapp.w4b.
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
            // Logged even when no WhatsApp package was found and only the toast was shown.
            logAdjustEvent("s2cy2b", MyApplication.phone_without_plus);
        } catch (Exception e) {
            e.toString();
            e.printStackTrace();
        }
    }

    // Removes the remote image of an edited business whose local image was deleted
    private void syncImage() {

        // Runs only with a stored phone number and a network connection, because the remote image
        // path is built from that phone number.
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
                    // A row qualifies only if it has a fb_id and a storage_path, is marked edited,
                    // and its local_path is exactly "deleted".
                    if (fbid != null && !fbid.isEmpty() && isEdited && local_path != null && !local_path.isEmpty() && local_path.equals("deleted") && storage_path != null && !storage_path.isEmpty()) {
                        // E.g. phone "923001234567" and fbid "abc" give
                        // "Images/923001234567/Business/abc.jpg".
                        String imageName = "Images/" + MyApplication.phone_without_plus + "/Business/" + fbid + ".jpg";
                        updateBusinessImagePath(imageName, id);
                    }
                }
            }
        }
    }

    private void updateBusinessImagePath(String imageUrl, String id) {

        androidx.recyclerview.widget.a_2.e(imageUrl)
                .addOnSuccessListener(unused -> MyApplication.DA.updateBusinessImagePaths(id))
                .addOnFailureListener(exception -> {

                });
    }

    /**
     * Fills blank profile fields with placeholder text, then pushes the same values into all
     * twelve card layouts. A failure in any card's setCardData skips the cards after it.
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

        // The address placeholder is set only when both address and city are null or blank. A
        // blank address with a non-blank city stays blank.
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
        if (Phone == null) {
            if (SharedPreferenceClass.getBooleanValue("login_with_google", false)) {
                // For Google sign-in the stored userPhone is used as is, with no digit stripping
                // or 92 rewrite.
                Phone = SharedPreferenceClass.getValue("userPhone", "");
            } else {
                Phone = SharedPreferenceClass.getValue("phone", "");
                // Keeps digits only, then turns a leading country code 92 into a local 0, e.g.
                // "+92 300-1234567" becomes "923001234567", then "03001234567". Because of the
                // startsWith check, replaceFirst only ever hits the prefix.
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
            // A combined value "Shop 4,_,Lahore" splits into address "Shop 4" and city "Lahore".
            // If nothing follows the separator, split drops the empty tail, parts has length 1,
            // and the whole string stays as the address. Only the locals change; the Address and
            // City fields keep the combined form.
            if (address != null && !address.isEmpty() && address.contains(",_,")) {
                String[] parts = address.split(",_,");
                if (parts.length > 1) {
                    address = parts[0].trim();
                    city = parts[1].trim();
                }
            }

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
}
