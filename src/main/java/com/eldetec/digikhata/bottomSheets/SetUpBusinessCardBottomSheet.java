/*
 * Shows twelve business-card designs in a swipeable pager inside a bottom sheet, fills them from
 * the stored details of the current business, and can save the current card as an image or send it
 * through WhatsApp. When the view is created, the card fragments go into the pager and loadData
 * reads the business row. loadData calls setTypeCategoryText, which turns the stored type and
 * category codes into text and then calls updateData. updateData fills placeholders and pushes the
 * same fields into every card. The string fields are shared state between these steps, so loadData
 * must run first. downloadCard and sendWhatsapp both pick the card from the pager's current index
 * and capture its layout as a bitmap.
 */
package com.eldetec.digikhata.bottomSheets;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.business.NewCatTypeActivity;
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
import com.eldetec.digikhata.adapter.BusinessCardViewPagerAdapter;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class SetUpBusinessCardBottomSheet extends BottomSheetDialogFragment {
    LinearLayout rvEdit;
    LinearLayout linearShare;
    private boolean Minimize;
    /**
     * Number of the WhatsApp recipient. sendWhatsapp rewrites it in place, so a second send starts
     * from the already normalised value and no second prefix is added.
     */
    private String cPhone;
    /**
     * Passed on as the "bFbId" extra when the edit screen is opened.
     */
    private String fbId;
    /**
     * JPEG written by sendWhatsapp and handed to the share intent. Every send overwrites the same
     * file.
     */
    File file;
    /**
     * preCat and preType hold the stored codes, and preCatValue and preTypeValue hold the custom
     * text after a '-'. Cat and type hold the display text that setTypeCategoryText builds.
     */
    String preCat, Cat, preCatValue, preType, type, preTypeValue;
    Bitmap cardBitmap;
    RelativeLayout cardB;
    boolean sent;
    ViewPager viewPager;

    /**
     * Pager pages in the order added in onCreateView. A page's position here is the index that the
     * capture switches use.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Each card fragment is created once per sheet. The same instance goes into the pager and is
     * addressed directly by the capture switches and by updateData.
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
     * Defaults that remain when no business row is found. BusinessCat is later rebuilt by
     * setTypeCategoryText.
     */
    String BusinessName = " ", OwnerName = "", BusinessCat = "", BusinessType = " ", City = " ", House = " ",
            Phone = " ", Email = " ", Gender = "";

    String Address;

    private String language;

    /**
     * Without WRITE_EXTERNAL_STORAGE, this call only requests that permission with request code 1
     * and saves nothing. The card is saved on a later call, once the permission is granted.
     */
    private void downloadCard() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        } else {
            try {
                Bitmap bitmap=null;
                // Pager index 0 to 11 maps to card_1 through card_12. Any other index leaves
                // bitmap null.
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
                // The host activity is cast to ParentClass, so a different host fails here and
                // reaches the catch below. The preview opens only when a non-empty image name
                // comes back.
                String nameImage = ((ParentClass)requireActivity()).saveImageToGallery(bitmap);
                if(nameImage!=null && !nameImage.isEmpty()){
                    ((ParentClass)requireActivity()).previewImage(requireActivity(),nameImage);
                }

            } catch (Exception e) {
                ViewUtils.showExceptionToastFromActivity(e, requireActivity(), Toast.LENGTH_LONG);

            }
        }
    }

    /**
     * Shares file1 and msg directly with the app named by pakName. No chooser is shown.
     */
    private void sendToWhatsApp(File file1, String cleanNumber, String msg, String pakName) {

        // Wraps the file in a content URI under the app's FileProvider authority. The file must
        // lie in a path that provider exposes.
        Uri uri = FileProvider.getUriForFile((requireActivity()),
                "com.eldetec.digikhata.fileprovider",
                file1);

        // The action is replaced with ACTION_SEND below, so the intent is sent as a share.
        Intent waIntent = new Intent(Intent.ACTION_MAIN);

        ViewUtils.putConcatExtra(cleanNumber, "@s.whatsapp.net", waIntent, "jid");

        waIntent.putExtra(Intent.EXTRA_TEXT, msg);

        waIntent.setAction(Intent.ACTION_SEND);
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI. setPackage
        // routes the intent straight to that one app.
        waIntent.putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setPackage(pakName)
                .setType("image/jpeg");

        startActivity(waIntent);
    }

    /**
     * Captures the current card, writes it to a JPEG in the external cache, normalises the
     * recipient number, and then picks which installed WhatsApp package receives the card. Any
     * failure along the way ends in a long toast.
     */
    private void sendWhatsapp() {
        try {
            Bitmap finalBmp=null;
            // Uses the same index-to-card mapping as downloadCard. An index with no case leaves
            // finalBmp null, and the compress call then fails into the catch.
            switch (viewPager.getCurrentItem()) {
                case 0:
                    finalBmp = card_1.captureLayout();
                    break;
                case 1:
                    finalBmp = card_2.captureLayout();
                    break;
                case 2:
                    finalBmp = card_3.captureLayout();
                    break;
                case 3:
                    finalBmp = card_4.captureLayout();
                    break;
                case 4:
                    finalBmp = card_5.captureLayout();
                    break;
                case 5:
                    finalBmp = card_6.captureLayout();
                    break;
                case 6:
                    finalBmp = card_7.captureLayout();
                    break;
                case 7:
                    finalBmp = card_8.captureLayout();
                    break;
                case 8:
                    finalBmp = card_9.captureLayout();
                    break;
                case 9:
                    finalBmp = card_10.captureLayout();
                    break;
                case 10:
                    finalBmp = card_11.captureLayout();
                    break;
                case 11:
                    finalBmp = card_12.captureLayout();
                    break;
            }


            String appName = "logicchip";
            // Uses a fixed file name in the app's external cache, so only the latest card is kept.
            file = new File((requireActivity()).getExternalCacheDir(), appName + ".jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            finalBmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();


            // Strips '+' and spaces. A leading "0" is then replaced with "92", and a leading "3"
            // gets "92" in front. For example, "+92 300 1234567", "03001234567" and "3001234567"
            // all become "923001234567". Any other first digit is left alone, and a null or empty
            // number becomes "".
            if (cPhone != null && !cPhone.isEmpty()) {
                cPhone = cPhone.replace("+", "").replace(" ", "");
                if (String.valueOf(cPhone.charAt(0)).equals("0")) {
                    cPhone = cPhone.substring(1);
                    cPhone = "92" + cPhone;
                } else if (String.valueOf(cPhone.charAt(0)).equals("3")) {
                    cPhone = "92" + cPhone;
                }
            } else {
                cPhone = "";
            }

            String msg = "Hello, This is my digital business card. Contact us for any enquiries.\n\n" +
                    "Create your own business card in just 1 min with Ledger App - Pakistan's #1 business app.\n\n" +
                    "Create Now! 👇👇👇👇👇👇\n\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger.example/install");
            boolean appInstalled = appInstalledOrNot("com.whatsapp");
            boolean appInstalled2 = appInstalledOrNot("com.whatsapp.w4b");
            boolean appInstalled3 = appInstalledOrNot("com.gbwhatsapp");

            // When both com.whatsapp and com.whatsapp.w4b are installed, a selection sheet lets
            // the user choose. Otherwise the first installed package wins, in this order. The
            // third package is checked only when neither of the first two is installed.
            if (appInstalled && appInstalled2) {
                new WhatsAppSelectionBottomSheet(requireActivity(), file, cPhone, msg).show(getChildFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (appInstalled) {
                sendToWhatsApp(file, cPhone, msg, "com.whatsapp");
            } else if (appInstalled2) {
                sendToWhatsApp(file, cPhone, msg, "com.whatsapp.w4b");
            } else if (appInstalled3) {
                sendToWhatsApp(file, cPhone, msg, "com.gbwhatsapp");
            } else {
                Toast.makeText(requireActivity(), "Whatsapp not installed!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            ViewUtils.showExceptionToastFromActivity(e, requireActivity(), Toast.LENGTH_LONG);
        }

    }

    /**
     * Fills placeholders for blank fields and then passes the same seven values to every card.
     */
    private void updateData() {
        try {
            // A null or blank category shows a prompt instead. For example, when
            // setTypeCategoryText finds neither code and builds " ", the trim leaves "", so the
            // prompt is used.
            if (BusinessCat == null) BusinessCat = "Select Business Category";
            BusinessCat = BusinessCat.trim();
            if (BusinessCat.length() == 0) BusinessCat = "Select Business Category";

            if (OwnerName == null || OwnerName.trim().isEmpty()) {
                OwnerName = "Name";
            }

            // Address is replaced with the placeholder only when City is also null or blank. A
            // blank Address next to a non-blank City stays blank. loadData turns empty values into
            // " ", and trim() treats that as blank here.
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

            // A missing phone falls back to the "phone" preference, keeping digits only. A leading
            // "92" becomes "0", so "+92 300-1234567" gives "923001234567" and then "03001234567".
            if (Phone == null) {
                Phone = SharedPreferenceClass.getValue("phone", "").replaceAll("[^0-9]", "");
                if (Phone.startsWith("92")) {
                    Phone = Phone.replaceFirst("92", "0");
                }
            } else if (Phone.trim().length() == 0) {
                Phone = SharedPreferenceClass.getValue("phone", "").replaceAll("[^0-9]", "");
                if (Phone.startsWith("92")) {
                    Phone = Phone.replaceFirst("92", "0");
                }
            }

            // All cards share one try block, so an exception in one card skips every card after
            // it.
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


            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when PackageManager finds the package name. NameNotFoundException gives false.
     */
    public boolean appInstalledOrNot(String uri) {
        PackageManager pm = requireActivity().getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Scales by the screen's horizontal dpi over the 160 dpi baseline. For example, at xdpi 320,
     * 10 dp gives round(10 × 2) = 20 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * Reads the business row for MyApplication.business_id into the fields. If the cursor is null
     * or has no rows, the defaults stay and no card data is pushed.
     */
    public void loadData() {
        String bId = MyApplication.business_id;
        Cursor cursor = MyApplication.DA.getBusinessDetails(bId);
        if (cursor != null && cursor.getCount() > 0) {
            // Only owner_name and gender are read inside their own try blocks, where a missing
            // column leaves the default. The other columns use getColumnIndexOrThrow with no catch
            // in this method.
            BusinessName = ViewUtils.getCursorString(cursor, "name");
            Phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
            Email = cursor.getString(cursor.getColumnIndexOrThrow("email"));
            try {
                OwnerName = cursor.getString(cursor.getColumnIndexOrThrow("owner_name"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Gender = cursor.getString(cursor.getColumnIndexOrThrow("gender"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Address = cursor.getString(cursor.getColumnIndexOrThrow("address"));
            City = cursor.getString(cursor.getColumnIndexOrThrow("city"));

            // A null or empty Address or City becomes a single space. updateData's trim check
            // still treats that as blank.
            if (Address != null) {
                if (!(Address.length() > 0)) Address = " ";
            } else Address = " ";
            if (City != null) {
                if (!(City.length() > 0)) {
                    City = " ";
                }
            } else City = " ";

            // These raw values are overwritten by the split logic below.
            preCat = cursor.getString(cursor.getColumnIndexOrThrow("category"));
            preType = cursor.getString(cursor.getColumnIndexOrThrow("type"));

            String cityIdTemp = City;
            try {
                cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }


            // A stored value of the form "code-value" splits into its code and custom text.
            // "6-Bakery" gives "6" and "Bakery", while "2" gives "2" and "". Only the first '-'
            // splits, so the custom text may itself contain '-'. A
            // null column throws, and the catch clears both fields.
            try {
                type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                String[] typeValue = type.split("-", 2);
                if (typeValue.length == 2) {
                    preType = typeValue[0];
                    preTypeValue = typeValue[1];
                } else {
                    preType = type;
                    preTypeValue = "";
                }
            } catch (Exception e) {
                preType = "";
                preTypeValue = "";
            }
            // Category gets the same split. Its custom text is used only with code 110.
            try {
                String cat = cursor.getString(cursor.getColumnIndexOrThrow("category"));
                String[] catValue = cat.split("-", 2);
                if (catValue.length == 2) {
                    preCat = catValue[0];
                    preCatValue = catValue[1];
                } else {
                    preCat = cat;
                    preCatValue = "";
                }
            } catch (Exception e) {
                preCat = "";
                preCatValue = "";
            }


            if (OwnerName != null) {
                OwnerName = OwnerName.trim();
            }


            if (BusinessName != null) {
                BusinessName = BusinessName.trim();
            }


            if (Phone != null) {
                Phone = Phone.trim();
            }


            if (cityIdTemp != null && !cityIdTemp.isEmpty()) {
                if (City.equals("Not found")) {

                }
            }
            // Runs only after preType and preCat have been set above. It ends by pushing the data
            // into all cards.
            setTypeCategoryText();

        }
        // The cursor is closed whether or not it had rows.
        if (cursor != null) cursor.close();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_setup_business_card_bottom_sheet, container, false);

        rvEdit = view.findViewById(R.id.rvEdit);
        // Opens BusinessCardsActivity with a "type" extra of "Dash".
        rvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), BusinessCardsActivity.class);
                intent.putExtra("type","Dash");
                startActivity(intent);
            }
        });

        linearShare = view.findViewById(R.id.linearShare);
        // Opens NewCatTypeActivity with extras that mark an existing business being edited, along
        // with its fbId and business id.
        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2 = new Intent(requireActivity(), NewCatTypeActivity.class);
                intent2.putExtra("userType", "existing");
                intent2.putExtra("bEdit", "bEdit");
                intent2.putExtra("screen", "already");
                intent2.putExtra("bFbId", fbId);
                intent2.putExtra("bId", MyApplication.business_id);
                startActivity(intent2);

            }
        });
        // The order here fixes each card's pager index, which the capture switches depend on.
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

        // Uses the child fragment manager, so the card fragments belong to this sheet.
        BusinessCardViewPagerAdapter adapter = new BusinessCardViewPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragments);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);

        viewPager.setPageMargin(dpToPx(10));
        viewPager.setAdapter(adapter);

        // With twelve pages and a limit of 11, every page stays within the kept range of any
        // current page, so ViewPager does not destroy page views while the user swipes.
        viewPager.setOffscreenPageLimit(11);

        // Runs after the adapter is set, so the card fragments already exist when updateData
        // passes data to them.
        loadData();


        return view;
    }



    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

    }


    /**
     * Stores the recipient number and fbId for later sends and edits, and reads the "language"
     * preference once.
     */
    public SetUpBusinessCardBottomSheet(Context context, String cPhone, String fbId) {
        this.cPhone = cPhone;
        this.fbId = fbId;
        language = SharedPreferenceClass.getValue("language", "");
    }

    /**
     * No-arg constructor needed when the framework recreates the fragment. In that case cPhone and
     * fbId stay null, and sendWhatsapp then uses "" for the number.
     */
    public SetUpBusinessCardBottomSheet() {
    }

    /**
     * Type codes "1" to "5" map to string resources and "6" uses the custom text. Category codes
     * "101" to "109" map to resources and "110" uses the custom text. An unlisted type code leaves
     * type holding the raw column value from loadData. For example, type "2" with category
     * "110-Bakery" gives "Bakery" plus the manufacturer string.
     */
    public void setTypeCategoryText() {
        try {
            // preType and preCat are never null here after loadData, because its catch blocks set
            // them to "".
            if (preType.equals("1")) {
                type = getResources().getString(R.string.distributor);
            } else if (preType.equals("2")) {
                type = getResources().getString(R.string.manufacturer);
            } else if (preType.equals("3")) {
                type = getResources().getString(R.string.wholesaler);
            } else if (preType.equals("4")) {
                type = getResources().getString(R.string.retailer_shop);
            } else if (preType.equals("5")) {
                type = getResources().getString(R.string.services);
            } else if (preType.equals("6")) {
                type = preTypeValue;
            }

            if (preCat.equals("101")) {
                Cat = getResources().getString(R.string.kirana);
            } else if (preCat.equals("102")) {
                Cat = getResources().getString(R.string.apparel);
            } else if (preCat.equals("103")) {
                Cat = getResources().getString(R.string.medical);
            } else if (preCat.equals("104")) {
                Cat = getResources().getString(R.string.electronics);
            } else if (preCat.equals("105")) {
                Cat = getResources().getString(R.string.mobile);
            } else if (preCat.equals("106")) {
                Cat = getResources().getString(R.string.automobile);
            } else if (preCat.equals("107")) {
                Cat = getResources().getString(R.string.sports);
            } else if (preCat.equals("108")) {
                Cat = getResources().getString(R.string.kids_toys);
            } else if (preCat.equals("109")) {
                Cat = getResources().getString(R.string.hardware_tools);
            } else if (preCat.equals("110")) {
                Cat = preCatValue;
            }

            // A null part becomes "". For example, an unmatched category with a mapped type gives
            // " " plus the type text, and updateData trims the leading space.
            if (Cat != null && type != null) {
                BusinessCat = Cat + " " + type;
            } else {
                if(Cat ==null) Cat="";
                if(type ==null) type="";
                BusinessCat = Cat + " " + type;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the mapping above fails, so the cards still receive data.
        updateData();
    }


}
