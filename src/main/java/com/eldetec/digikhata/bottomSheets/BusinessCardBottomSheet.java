/*
 * Shows twelve business-card templates in a swipeable pager and lets the user save or share the
 * card on screen. onCreateView builds the pager over twelve card fragments held in fields.
 * loadData then reads the current business row and splits its type and category codes. 100 ms
 * later setTypeCategoryText turns those codes into labels and calls updateData, which fills
 * placeholders and pushes the same seven values into every card. Saving and sharing both pick the
 * card by pager index and call its captureLayout. Saving hands the bitmap to the host's gallery
 * helper; sharing writes a JPEG to the cache and sends it to a WhatsApp variant with a normalised
 * phone number.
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
import android.os.Handler;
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
import androidx.viewpager.widget.ViewPager;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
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

public class BusinessCardBottomSheet extends BottomSheetDialogFragment {
    Context context;
    RelativeLayout cardB;
    LinearLayout linearSave, linearShare;
    ViewPager viewPager;
    private boolean Minimize;
    Bitmap bitmap;
    /**
     * Pager pages in order; position n of this list is card_(n+1), the same mapping that the
     * switch statements in downloadCard and sendWhatsapp rely on.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Each card fragment is created once per sheet and kept in a field, so the instance the pager
     * shows is the same one that is later filled and captured.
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
     * Defaults in force until loadData runs; loadData overwrites them only when the business
     * cursor has rows.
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
    LinearLayout rvEdit;
    /**
     * Target number for sharing; sendWhatsapp rewrites this field in place to its international
     * form.
     */
    private String cPhone;
    /**
     * JPEG written by sendWhatsapp, handed to either the share intent or the selection sheet.
     */
    File file;
    private String language;

    /**
     * The context given here is the one every later call uses: file paths, package lookups,
     * intents and the cast to ParentClass when saving.
     */
    public BusinessCardBottomSheet(Context ctx, String cPhone) {
        this.context = ctx;
        this.cPhone =cPhone;
        language = SharedPreferenceClass.getValue("language","");
    }

    public BusinessCardBottomSheet() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_business_card_bottom_sheet, container, false);

        rvEdit = v.findViewById(R.id.rvEdit);
        rvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BusinessCardsActivity.class);
                intent.putExtra("type", "Dash");
                startActivity(intent);
                dismiss();
            }
        });


        linearSave = v.findViewById(R.id.linearSave);
        linearShare = v.findViewById(R.id.linearShare);


        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendWhatsapp();

            }
        });

        linearSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                downloadCard();


            }
        });

        // The order of these adds fixes the page index that both capture switches map back to a
        // card.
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

        BusinessCardViewPagerAdapter adapter = new BusinessCardViewPagerAdapter(getChildFragmentManager(), 0, fragments);

        viewPager = v.findViewById(R.id.viewPager);
        // 10 dp gap between neighbouring pages, converted with dpToPx.
        viewPager.setPageMargin(dpToPx(10));
        viewPager.setAdapter(adapter);
        // The current page plus eleven offscreen pages keeps all twelve card fragments alive
        // together, instead of only the neighbours of the current page.
        viewPager.setOffscreenPageLimit(11);
        // Runs after the adapter is attached; the delayed callback it posts is what finally fills
        // the cards.
        loadData();
        return v;
    }

    /**
     * Captures the card on screen and saves it through the host's gallery helper, then previews
     * the saved image.
     */
    private void downloadCard() {


        // Without write-storage permission, the request is raised on the host activity with
        // request code 1 and the method returns without saving anything.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }

        try {

            Bitmap bitMap = null;
            // Page index 0 to 11 selects card_1 to card_12; any other index leaves bitMap null.
            switch (viewPager.getCurrentItem()) {
                case 0: {
                    bitMap = card_1.captureLayout();

                    break;

                }
                case 1: {
                    bitMap = card_2.captureLayout();

                    break;

                }
                case 2: {
                    bitMap = card_3.captureLayout();

                    break;

                }
                case 3: {
                    bitMap = card_4.captureLayout();

                    break;

                }
                case 4: {
                    bitMap = card_5.captureLayout();
                    break;

                }
                case 5: {
                    bitMap = card_6.captureLayout();
                    break;

                }
                case 6: {
                    bitMap = card_7.captureLayout();
                    break;

                }
                case 7: {
                    bitMap = card_8.captureLayout();
                    break;

                }
                case 8: {
                    bitMap = card_9.captureLayout();
                    break;

                }
                case 9: {
                    bitMap = card_10.captureLayout();
                    break;

                }
                case 10: {
                    bitMap = card_11.captureLayout();
                    break;

                }
                case 11: {
                    bitMap = card_12.captureLayout();
                    break;

                }
            }


            // The context must be a ParentClass; a failed cast or any error while saving ends in
            // the catch below as a long toast. The preview opens only when a non-empty path comes
            // back.
            String path = ((ParentClass) context).saveImageToGallery(bitMap);
            if (path != null && !path.isEmpty())

                ((ParentClass) context).previewImage(context, path);

        } catch (Exception e) {
            ViewUtils.showExceptionToast(e,context, Toast.LENGTH_LONG);
        }
    }

    /**
     * Sends the file straight to one WhatsApp package, with no chooser. The file is exposed
     * through the app's FileProvider authority, and the read-grant flag lets the target app open
     * that content URI.
     */
    private void sendToWhatsApp(File fil, String cPhone, String msg, String packageName) {
        Uri uri = FileProvider.getUriForFile(context, "com.eldetec.digikhata.fileprovider", fil);
        Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
        // The jid extra is built from the phone digits and the @s.whatsapp.net suffix.
        ViewUtils.putConcatExtra(cPhone, "@s.whatsapp.net", whatsappIntent, "jid");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, msg);
        // This replaces the ACTION_MAIN given to the constructor, so the intent goes out as
        // ACTION_SEND.
        whatsappIntent.setAction(Intent.ACTION_SEND);
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        whatsappIntent.setPackage(packageName);
        // Matches the JPEG format written by sendWhatsapp.
        whatsappIntent.setType("image/jpeg");
        startActivity(whatsappIntent);
    }

    /**
     * Captures the card on screen, stores it as a JPEG and routes it, with a fixed message and the
     * normalised customer number, to whichever WhatsApp app is installed.
     */
    private void sendWhatsapp() {
        try {
            Bitmap bitMap = null;
            switch (viewPager.getCurrentItem()) {
                case 0: {
                    bitMap = card_1.captureLayout();

                    break;

                }
                case 1: {
                    bitMap = card_2.captureLayout();

                    break;

                }
                case 2: {
                    bitMap = card_3.captureLayout();

                    break;

                }
                case 3: {
                    bitMap = card_4.captureLayout();

                    break;

                }
                case 4: {
                    bitMap = card_5.captureLayout();
                    break;

                }
                case 5: {
                    bitMap = card_6.captureLayout();
                    break;

                }
                case 6: {
                    bitMap = card_7.captureLayout();
                    break;

                }
                case 7: {
                    bitMap = card_8.captureLayout();
                    break;

                }
                case 8: {
                    bitMap = card_9.captureLayout();
                    break;

                }
                case 9: {
                    bitMap = card_10.captureLayout();
                    break;

                }
                case 10: {
                    bitMap = card_11.captureLayout();
                    break;

                }
                case 11: {
                    bitMap = card_12.captureLayout();
                    break;

                }
            }
            // The file has a fixed name in the external cache, so each share overwrites the
            // previous image; 100 is the highest JPEG quality. A null bitMap from an unexpected
            // page index fails at compress and is reported by the catch.
            file = new File(context.getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fout = new FileOutputStream(file);
            bitMap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();


            // A null or empty phone becomes an empty string and is still passed on.
            if (cPhone == null || cPhone.isEmpty()) {
                cPhone = "";
            } else {
                // The rewrite gives the same result if run again. For example, "+92 300 1234567"
                // becomes "923001234567" and stays that way on a second share. "0300 1234567"
                // becomes "03001234567" and then "923001234567". "3001234567" just gains the 92
                // prefix.
                cPhone = cPhone.replace("+", "").replace(" ", "");

                // Normalise local numbers to the international 92 prefix
                if (String.valueOf(cPhone.charAt(0)).equals("0")) {
                    cPhone = cPhone.substring(1);
                    cPhone = "92" + cPhone;
                } else if (String.valueOf(cPhone.charAt(0)).equals("3")) {
                    cPhone = "92" + cPhone;
                }
            }

            // The share text ends with the install link from shared preferences, or the built-in
            // default when none is stored.
            String message = "Hello, This is my digital business card. Contact us for any enquiries.\n\n"
                    + "Create your own business card in just 1 min with Smart Ledger - Pakistan's #1 business app.\n\n"
                    + "Create Now! \uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\n\n"
                    + SharedPreferenceClass.getValue("smsLink", "https://smartledger.example/install");

            boolean isWhatsAppInstalled = appInstalledOrNot("com.whatsapp");
            boolean isWhatsAppBInstalled = appInstalledOrNot("com.whatsapp.w4b");
            boolean isGBWhatsAppInstalled = appInstalledOrNot("com.gbwhatsapp");

            // The user chooses, through WhatsAppSelectionBottomSheet with the same file, phone and
            // message, only when both the standard and business apps are present. Otherwise the
            // first installed of standard, business and the third variant is used, in that order.
            // With none installed, a short toast is shown.
            if (isWhatsAppInstalled && isWhatsAppBInstalled) {
                WhatsAppSelectionBottomSheet bottomSheet = new WhatsAppSelectionBottomSheet(context, file, cPhone, message);

                bottomSheet.show(getChildFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else {
                if (isWhatsAppInstalled) {
                    sendToWhatsApp(file, cPhone, message, "com.whatsapp");
                } else {
                    if (isWhatsAppBInstalled) {
                        sendToWhatsApp(file, cPhone, message, "com.whatsapp.w4b");


                    } else if (isGBWhatsAppInstalled) {
                        sendToWhatsApp(file, cPhone, message, "com.gbwhatsapp");
                    } else {
                        Toast.makeText(context, "Whatsapp not installed!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here ends as a long toast: capture, file writing, or launching the
            // intent, such as no activity for the chosen package.
            ViewUtils.showExceptionToastFromActivity(e, requireActivity(), Toast.LENGTH_LONG);
        }
    }


    /**
     * Replaces missing values with placeholders, then pushes the same seven values to all twelve
     * cards. It is called only from setTypeCategoryText, so BusinessCat already holds the combined
     * category and type labels.
     */
    private void updateData() {
        // A null or blank category is replaced by the prompt text. For example, " " when neither
        // label resolved trims to empty and gets the prompt.
        if (BusinessCat == null) BusinessCat = "Select Business Category";
        BusinessCat = BusinessCat.trim();
        if (BusinessCat.length() == 0) BusinessCat = "Select Business Category";


        if (OwnerName == null || OwnerName.trim().isEmpty()) {
            OwnerName = "Name";
        }

        // The address prompt is used only when address and city are both blank; loadData turns
        // missing values into a single space, which the trim treats as blank. A blank address with
        // a real city is left as it is.
        if (Address == null || Address.trim().length() == 0) {
            if (City == null || City.trim().length() == 0) {
                City = " ";
                Address = "Add Business Address";
            }
        }
        // A missing or blank business phone falls back to the stored phone preference, kept to
        // digits only with a leading 92 turned into 0. For example, "+92 300 1234567" becomes
        // "923001234567" and then "03001234567".
        if (Phone == null) {
            Phone = SharedPreferenceClass.getValue("phone", "");
            Phone = Phone.replaceAll("[^0-9]", "");
            if (Phone.startsWith("92")) {
                Phone = Phone.replaceFirst("92", "0");
            }
        } else if (Phone.trim().length() == 0) {
            Phone = SharedPreferenceClass.getValue("phone", "");
            Phone = Phone.replaceAll("[^0-9]", "");
            if (Phone.startsWith("92")) {
                Phone = Phone.replaceFirst("92", "0");
            }
        }

        // Cards are filled in order; an exception from one card is printed, and the cards after it
        // are not filled.
        try{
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

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Relies on getPackageInfo throwing NameNotFoundException when the package cannot be found;
     * that exception is printed and false is returned.
     */
    public boolean appInstalledOrNot(String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            app_installed = false;
        }


        return app_installed;
    }

    /**
     * Scales by the screen's horizontal physical dpi over the 160 dpi baseline. For example, 10 dp
     * at 320 xdpi gives Math.round(10 * 2.0) = 20 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * Reads the row for MyApplication.business_id through MyApplication.DA. When the cursor is
     * null or empty nothing is posted, so this sheet never sends data to the cards.
     */
    public void loadData() {

        Cursor cBusiness = null;
        String business_id = MyApplication.business_id;

        cBusiness =

                MyApplication.DA.getBusinessDetails(business_id);

        if (cBusiness != null && cBusiness.getCount() > 0) {

            BusinessName = ViewUtils.getCursorString(cBusiness,"name");
            // Unlike owner_name and gender below, these columns are read without a guard, so a
            // missing column throws IllegalArgumentException out of loadData and out of
            // onCreateView.
            Phone = cBusiness.getString(cBusiness.getColumnIndexOrThrow("phone"));
            Email = cBusiness.getString(cBusiness.getColumnIndexOrThrow("email"));
            // owner_name and gender are optional: a missing column is only printed, and the field
            // keeps its default.
            try {
                OwnerName = cBusiness.getString(cBusiness.getColumnIndexOrThrow("owner_name"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Gender = cBusiness.getString(cBusiness.getColumnIndexOrThrow("gender"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Address = cBusiness.getString(cBusiness.getColumnIndexOrThrow("address"));
            City = cBusiness.getString(cBusiness.getColumnIndexOrThrow("city"));


            // A null or empty address or city becomes a single space, which updateData still
            // treats as blank.
            if (Address != null) {
                if (Address.length() <= 0) Address = " ";
            } else {
                Address = " ";
            }
            if (City != null) {
                if (City.length() <= 0) City = " ";
            } else City = " ";
            // These are raw codes for now; the try blocks below replace them with the part before
            // a dash.
            preCat = cBusiness.getString(cBusiness.getColumnIndexOrThrow("category"));
            preType = cBusiness.getString(cBusiness.getColumnIndexOrThrow("type"));

            try {
                // The value is read and thrown away; a missing column is only printed.
                cBusiness.getString(cBusiness.getColumnIndexOrThrow("local_path"));
            } catch (Exception e) {
                e.printStackTrace();

            }
            // Type is stored as a code, or as code-dash-text for a custom entry. "6-Tailor" gives
            // preType "6" and preTypeValue "Tailor"; "3" gives "3" and an empty value; a value
            // with two dashes is kept whole as the code. A null column makes split throw, and both
            // become empty. The field type keeps the raw column value.
            try {
                type = cBusiness.getString(cBusiness.getColumnIndexOrThrow("type"));

                String[] typeParts = type.split("-");

                if (typeParts.length == 2) {
                    preType = typeParts[0].toString();
                    preTypeValue = typeParts[1].toString();
                } else {
                    preType = type;
                    preTypeValue = "";
                }
            } catch (Exception e) {
                preType = "";
                preTypeValue = "";

            }
            // Category is split the same way. For example, "110-Bakery" gives preCat "110" and
            // preCatValue "Bakery"; on failure both become empty.
            try {
                String catun = cBusiness.getString(cBusiness.getColumnIndexOrThrow("category"));

                String[] catParts = catun.split("-");

                if (catParts.length == 2) {
                    preCat = catParts[0].toString();
                    preCatValue = catParts[1].toString();
                } else {
                    preCat = catun;
                    preCatValue = "";
                }

            } catch (Exception e) {
                preCat = "";
                preCatValue = "";

            }

            // setTypeCategoryText runs 100 ms later on this thread's looper, after onCreateView
            // has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTypeCategoryText();
                }
            }, 100);

        }

    }


    /**
     * The code part of the category and type columns; the Value fields hold the custom text after
     * the dash.
     */
    String preCat, preType;
    String type;
    String Address;
    String preTypeValue, preCatValue;
    /**
     * Category label resolved by setTypeCategoryText.
     */
    String Cat;
    boolean sent=false;

    /**
     * Maps type codes 1 to 5 and category codes 101 to 109 to string resources, while codes 6 and
     * 110 take the custom text. An unmatched type code leaves the raw column value in type, and an
     * unmatched category leaves Cat unset. Null halves become empty. The result is the category, a
     * space, then the type. For example, "110-Bakery" and "4" give Bakery followed by the retailer
     * label, which updateData then trims and sends to the cards.
     */
    public void setTypeCategoryText() {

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

        if(Cat!=null&&type!=null)
            BusinessCat=Cat+" "+type;
        else {
            if (Cat==null)Cat="";
            if (type==null)type="";
            BusinessCat= Cat+" "+type;
        }
        updateData();

    }


    /**
     * Defers entirely to the default dismissal; no sheet state is cleared here.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

    }
}
