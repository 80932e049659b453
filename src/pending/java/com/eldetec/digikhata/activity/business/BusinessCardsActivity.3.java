package com.eldetec.digikhata.activity.business;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.textfield.TextInputEditText;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BusinessCardsActivity extends ParentClass implements  OnMapReadyCallback, LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener  {

    String Address;
    String area="";
    String city="";
    String addressLine;
    /**
     * These are static, so their values outlive this activity and are shared with every instance.
     */
    public static String category="";
    public static  String  preCat="";
    public static  String  preType="";
    public static  String   preTypeValue="";
    public static  String   preCatValue="";

    private String country = "";
    private String storage_path = null;


    private String bId;
    TextView TxAddress;
    String BusinessName = " ", OwnerName = "" , City = " ", Phone = " ", Email = " ", Gender = "";
    String selectedCity = "";
    Dialog dialog, curDialog;
    TextInputEditText edCity;
    ImageView ivflag;
    TextView tvshortname;
    TextView tvcode;

    TextView tvSpinner;

    RelativeLayout rlBottom;

    RelativeLayout rl_progress;

    RelativeLayout bottomRv;

    RelativeLayout rlAddInfo;

    TextView txName;

    TextView txtadress;

    TextView txMobileNumber;

    TextView txEmail;

    TextView txBuisness;

    TextView txCat;

    LinearLayout linearMale;

    LinearLayout linearFemale;

    /**
     * Stored currencies use the form "name-symbol"; the symbol is taken from the last part.
     */
    private String currency = "Pakistan Rupee-Rs";
    private String cSymbol = "Rs";

    String shortnames;


    ImageView imageView;
    ImageView image_business;

    private PhotoView fullImage;
    private static Bitmap bitmap;

    private ArrayList<CurrencyModel> list;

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

    Boolean isCatFound, isTypeFound, isOwnerNameFound, isCityFound, isAddressFound;

    GoogleApiClient mGoogleApiClient;

    private void updateDataOnTextChange(String category, String type, String name, String address,
                                        String city, String email, String number) {
        // A null address or city throws on trim, the exception is caught and no card is updated.
        try {
            address = address.trim();
            city = city.trim();
            // setCardData takes city last, after email and number, unlike this method's parameter
            // order.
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

    public void citySelect(String city) {
        // dialog must already be created, or this throws.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        tvSpinner.setText(city);
        selectedCity = city;
    }

    public void currencySelected(String name, String curreny, String shortname, int drawableflag) {
        // "PK" is shown as "(PK) ".
        tvshortname.setText("(" + shortname + ") ");
        tvcode.setText(curreny);
        ivflag.setImageResource(drawableflag);
        shortnames = shortname;
        // curDialog must already be created, or this throws.
        curDialog.dismiss();
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Uses the horizontal physical dpi, not the density bucket: at xdpi 320, 10 dp gives 20
        // px.
        int px = Math.round(dp * ((float) displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    public void getAddress(final Context ctx, final Double Latitude, final Double longitude) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Rounds both coordinates to at most seven decimals before the lookup; any failure
                // here or in the geocoder is caught and leaves the address fields unchanged.
                Format formatter = new DecimalFormat("#.#######");
                try {
                    final Double gpsLatitude = Double.valueOf(formatter.format(Latitude));
                    final Double gpsLongitude = Double.valueOf(formatter.format(longitude));
                    Address locationAddress;
                    Geocoder geocoder = new Geocoder(BusinessCardsActivity.this, Locale.getDefault());
                    List<android.location.Address> addresses = geocoder.getFromLocation(gpsLatitude, gpsLongitude, 1);
                    if (addresses != null && addresses.size() > 0) {
                        locationAddress = addresses.get(0);
                        addressLine = locationAddress.getAddressLine(0);
                        city = locationAddress.getLocality();
                        // Fall back to the other results until one has a locality
                        if (city == null || city.length() == 0) {
                            int tot = addresses.size();
                            // Starts at 1 because result 0 was already tried; setting i to tot
                            // ends the loop at the first result with a locality. If none has one,
                            // city keeps the last result's value, which may be null.
                            for (int i = 1; i < tot; i++) {
                                city = addresses.get(i).getLocality();
                                if (!(city != null && city.length() > 0)) continue;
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
                        // selectedCity takes the sub-admin area and may become null.
                        selectedCity = cityName;
                        // area ends as the sub-locality; the admin area read above is overwritten.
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
                // Runs on the UI thread. addressLine is a field, so a value from an earlier lookup
                // is shown again if this one failed; edCity may receive a null area.
                if ((addressLine != null)) {
                    txtadress.setText(addressLine);
                    edCity.setText(area);
                }
                super.onPostExecute(aVoid);
            }
        };
        task.execute();
    }

    public void loadData() {

        // Nothing is loaded or shown when the cursor is null or has no rows.
        Cursor cursor = MyApplication.DA.getBusinessDetails(bId);

        if (cursor != null && cursor.getCount() > 0) {
            // A null name becomes a single space, matching the field's default.
            BusinessName = ViewUtils.getCursorString(cursor, "name");
            if (BusinessName == null) {
                BusinessName = " ";
            }

            Phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));

            if (Phone != null && !Phone.isEmpty()) {
                // The stored phone is "country-number" and is split only on exactly one dash;
                // "92-3001234567" gives country "92" and number "3001234567".
                String parts[] = Phone.split("-");
                if (parts.length == 2) {
                    country = parts[0];
                    Phone = parts[1];
                }
                Phone = remove92(Phone);
            }

            tvcode.setText(country);

            try {
                list = countryCodeList();
                for (int i = 0; i < list.size(); i++) {
                    // The list symbols carry a leading plus and the stored code does not, so "92"
                    // matches "+92"; on a match country takes the plus form.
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
                // If the column is missing, the exception is caught and OwnerName keeps its
                // earlier value.
                OwnerName = cursor.getString(cursor.getColumnIndexOrThrow("owner_name"));
            } catch (Exception e) {
                e.printStackTrace();
            }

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

            // A local image wins over the remote one, and the marker "deleted" counts as no local
            // image. If the local file cannot be read, the progress view is shown only when a
            // remote path exists.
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
                // Reached when localPath is null, empty or "deleted"; progress is shown only for
                // null or empty.
                if (localPath == null || localPath.isEmpty()) {
                    rl_progress.setVisibility(View.VISIBLE);
                }
            } else {
                imageView.setVisibility(View.GONE);
                rl_progress.setVisibility(View.GONE);
                image_business.setVisibility(View.VISIBLE);
            }

            if (Gender != null && Gender.length() > 0) {
                if (Gender.equalsIgnoreCase("male")) {
                    // Clicking the view runs its own click handler, so the gender selection
                    // updates as if tapped. Any non-empty value other than "male" selects female.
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

            // These raw values decide the first visibility and the found flags below; both fields
            // are replaced further down by the part before the dash.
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

            if (preCat != null) {
                if (preCat.length() == 0) {
                    isCatFound = false;
                } else {
                    isCatFound = true;
                }
            } else {
                // A null category counts as found; only an empty string counts as missing. The
                // same holds for type below.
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

            // City cannot be null here; the checks above turn null into a single space.
            String trimmedCity = City.trim();

            try {
                localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                currency = cursor.getString(cursor.getColumnIndexOrThrow("currency"));
            } catch (Exception e) {
                currency = "Pakistan Rupee-Rs";
            }

            try {
                // A null type column makes split throw, and the catch clears both preType and
                // preTypeValue.
                String str = cursor.getString(cursor.getColumnIndexOrThrow("type"));

                String arr[] = str.split("-");

                if(arr.length>=2){
                    preType=arr[0].trim();

                    // The value is everything from index 2 on, trimmed, not the text after the
                    // dash, so it matches the part after the dash only for a one-character prefix;
                    // "1-Shop" gives preType "1" and preTypeValue "Shop".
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
                String str1 = cursor.getString(cursor.getColumnIndexOrThrow("category"));

                String arr[] = str1.split("-");

                if(arr.length>=2){
                    preCat=arr[0].trim();

                    // Same scheme with a fixed offset of 4: "123-Food" gives preCat "123" and
                    // preCatValue "Food"; a prefix of any other length does not line up with the
                    // dash.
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
                String number = Phone;
                if (number != null && !number.isEmpty()) {
                    // Phone was already split above, so this split changes the number only if a
                    // dash is still left in it.
                    String parts[] = number.split("-");
                    if (parts.length == 2) {
                        country = parts[0];
                        number = parts[1];
                    }
                    number = remove92(number);
                }
                txMobileNumber.setText(number);
            } else {

                boolean login_with_google = SharedPreferenceClass.getBooleanValue("login_with_google", false);
                if (login_with_google) {
                    Phone = SharedPreferenceClass.getValue("userPhone", "");
                } else {
                    // Keeps digits only, then turns a leading 92 into 0: "+92 300 1234567" becomes
                    // "923001234567", then "03001234567".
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
                // Stored addresses use ",_," as a separator, which is shown as a space; "Shop
                // 4,_,Main Road" with city "Lahore" shows "Shop 4 Main Road Lahore". The address
                // is not shown when the city is blank or "Not found".
                TxAddress.setText(Address.replace(",_,", " ") + " " + City);
            }

            // Category
            if (category != null && !category.isEmpty()) {
                txCat.setText(category);
            }

            if ((currency != null) && !currency.isEmpty()) {
                String parts[] = currency.split("-");
                // The symbol is the text after the last dash: "Pakistan Rupee-Rs" gives "Rs".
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

            // This is the final visibility decision and overrides the one made from category and
            // type above; bottomRv is shown in both cases.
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

            // Runs on this thread's looper 50 ms later, so both calls happen after loadData has
            // returned and the views set above hold their values.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTypeCategoryText();
                    updateData();
                }
            }, 50);

        }
    }


}
