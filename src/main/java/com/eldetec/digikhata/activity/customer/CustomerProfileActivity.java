/*
 * Shows and edits one customer's profile, chosen by the "cId" extra. It covers name, phones, ID
 * number, address, photo, credit limit, SMS notification settings, an installment plan and an
 * assigned staff member. onCreate wires the listeners. Most field rows open
 * CustomerUpdateActivity; switches and buttons write straight to the DatabaseAssist instance in
 * MyApplication.DA, usually followed by sendSingleClientToFirebase. onResume calls loadData, which
 * rereads the row and refreshes the views, so edits made on other screens show on return. Static
 * fields carry the photo bitmap and the typed text across the camera round trip, and resetStatic
 * runs savePaymentMode to write installment and salesman changes before the screen finishes.
 */
package com.eldetec.digikhata.activity.customer;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.FullImageActivity;
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.payments.BankAccountActivity;
import com.eldetec.digikhata.adapter.StaffSelectionAdapter;
import com.eldetec.digikhata.bottomSheets.DeleteCustomerBottomSheet;
import com.eldetec.digikhata.bottomSheets.SMSBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ParentClass or its ancestors, which supply the helpers called here without a receiver,
 * such as getAccessData, getAccessLevel, hasPermissions, isOnline, remove92, scaleDown,
 * current_date_time and sendSingleClientToFirebase.
 */
public class CustomerProfileActivity extends ParentClass {
    /**
     * Static, so the scaled photo survives this activity being recreated while the camera or
     * gallery is open. onActivityResult sets it, ivClient's click opens the full-size view only
     * while it is non-null, and resetStatic clears it so the next profile starts without it.
     */
    private static Bitmap bitmap;
    private LinearLayout rlBottom, linearBanks, linearSet, linearBuy,linearWeekly,
            linearMonthly,linearPerDay,linearChk,linearLimit,linearPayment,linearSalesman;
    private ImageView ivThumb, ivClient,ivClear;
    /**
     * Image locations read by loadData and loadImage. A local_path equal to "deleted" marks a
     * removed photo, and goToFullScreen opens FullImageActivity only when one of the two names an
     * image.
     */
    private static String storage_path, local_path;
    /**
     * cName, cPhone and cAddress hold the text typed into the edit fields at the moment the camera
     * button is tapped. The end of onActivityResult writes them back, and resetStatic sets all
     * three to null.
     */
    private static String cName = "";
    private static String cPhone = "";
    private static String cAddress = "";
    private EditText txName, txPhone, etAddress,etAmount,edtBill;
    private String id;
    private RelativeLayout rl_body, rlLanguage, linearSettings, linearSwitch,rlDate,
            rlId,rlAddress,rlBank,rlCnic,rlPay,rlPhone2;
    /**
     * switchLedger and switchPayment are only ever turned on together with switchSms, and turning
     * SMS off turns both of them off. The click listeners and loadData both keep this pairing.
     */
    private SwitchCompat switchSms, switchLedger, switchPayment,switchReminder;
    private TextView tvLanguage, tvName, tvPhone, tvAddress,txtAddress,txtPhone,
            tvCreditLimit,tvSalesman,tvCnic,tvMode,tvPhone2,txtdate,tv_rs;
    private PhotoView fullImage;
    private RelativeLayout fullRv, rlName, rlPhone;
    TextView tvaddphoto;
    /**
     * checkbox holds the manual-SMS flag, written as soon as it is clicked. chkBoxInstallment
     * turns the installment plan on and gates the three frequency buttons.
     */
    private CheckBox checkbox,chkBoxInstallment;
    /**
     * Holds the last string built by saveNotification and stored in the database. The SMS settings
     * click in onCreate builds its own local value with the same name instead.
     */
    private static String notificationStatus = "";
    /**
     * Set by loadData to the delivery part of the stored notification string: "sms", "ledger",
     * "pay", "ledger,pay" or empty.
     */
    private String smsLedger = "";
    /**
     * "as" is the fallback SMS language code. loadData() sets "en" when the stored notification
     * string contains "en", and "ur" when it contains "ur".
     */
    private String smsLang = "as";
    private Button btnSaveInstallment;
    /**
     * paymentMode is the frequency the user has picked ("monthly", "weekly", "daily" or empty),
     * and prePaymentMode is the one loaded from the database. When the plan is saved, the start
     * date is reset only if the two differ or no mode was stored.
     */
    private String paymentMode = "", prePaymentMode = "";
    /**
     * salesman_id is the chosen staff member and pre_salesman_id the stored one; savePaymentMode
     * writes only when they differ or a new entry was typed. partyId, partyFbId and partyPhone
     * come from partySelected, and loadData reads clientOfflineId for updateClientAndStaff.
     */
    private String salesman_id, pre_salesman_id, partyId, partyFbId, clientOfflineId,partyPhone,phone,prePartyId;
    private DatabaseReference dbRef;
    /**
     * loadData overwrites this with the plan's "start_date" whenever the stored JSON has that key.
     */
    private long start_date = 1711738800000L;
    String country,country2;
    /**
     * The row's "updated_at", read by loadData. savePaymentMode substitutes the current time when
     * it is empty before calling updateClientAndStaff.
     */
    private String updateAt;
    /**
     * Staff rows offered in partyDialog, loaded only when the "isMigrated" preference is true.
     * Otherwise the list stays empty.
     */
    private ArrayList<ContactsModel> clientsList;
    private StaffSelectionAdapter partySelectionAdapter;
    private ImageView ivFlag;
    private TextView tvCode;
    /**
     * partyDialog is the staff picker, and curDialog is the country-code list opened from it;
     * currencySelected closes curDialog.
     */
    private Dialog partyDialog,curDialog;
    /**
     * partySelected is true only when the last pick had a null or empty id, as with the new name
     * btnContinue passes, and it tells savePaymentMode to insert a staff row. isAddNewClicked
     * stops holdNumberLayout from toggling the rows once the number entry is open.
     */
    public boolean partySelected,isAddNewClicked,partyRemoved;
    private RelativeLayout rlAddNew, rlNumber;



    //smsBottomSheet
    public boolean smsDetail = true;


    /**
     * onRequestPermissionsResult dispatches on these codes. PERMISSION_ALL asks for camera and
     * storage before photoDialog, and PERMISSION_REQUEST_CODE asks for storage alone before
     * goToFullScreen.
     */
    private static final int PERMISSION_ALL = 100, PERMISSION_REQUEST_CODE = 200;
    private final String[] PERMISSIONS = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Country code entries for promptCurrencyDialog, built by countryCodeList the first time the
     * country row in partyDialog is tapped.
     */
    private ArrayList<CurrencyModel> listt;

    /**
     * Lock is set by onTrimMemory when the UI is hidden and a passcode or fingerprint lock is on.
     * Minimize false marks that the next onResume is a return from a screen this activity opened,
     * so the lock screen is skipped once.
     */
    private boolean Lock = false;
    private boolean Minimize = true;
    /**
     * Records whether the last camera or gallery result produced a bitmap; imageDeleteDialog sets
     * it back to false.
     */
    private boolean imagePick = false;

    public String name;
    String add ="";
    /**
     * Storage only. It is checked before showing a local photo file and before opening the
     * full-size view.
     */
    private final String[] PERMISSION = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Installment plan with keys active, payment_mode, amount, total, interval, start_date and
     * last_entry_date. loadData replaces it with the stored JSON and both save paths add to it, so
     * keys not rewritten keep their loaded values.
     */
    private JSONObject jsonObject = new JSONObject();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language code is used only to choose the title and message of the change-to-supplier
        // sheet below.
        String lan = loadLanguage();
        setContentView(R.layout.activity_user_settings);
        // Assigned before any listener or loadData uses MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        Intent intent = getIntent();
        // The customer id keys every database read and write on this screen. The name and phone
        // from the intent are replaced by loadData once the row has been read.
        id = intent.getStringExtra("cId");
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");

        txName = findViewById(R.id.edName);
        txPhone = findViewById(R.id.edPhone);
        ImageButton ibBack = findViewById(R.id.ibBack);
        LinearLayout linearDelete = findViewById(R.id.linearDelete);
        LinearLayout linearSave = findViewById(R.id.linearSave);
        etAddress = findViewById(R.id.etAddress);
        ivThumb = findViewById(R.id.ivThumb);
        ivClient = findViewById(R.id.ivClient);
        ImageButton ibCamera = findViewById(R.id.ibAddImage);
        fullRv = findViewById(R.id.fullRv);
        fullImage = findViewById(R.id.fullImage);
        ImageButton fullButton = findViewById(R.id.fullButton);
        rl_body = findViewById(R.id.rl_body);
        ImageButton ibDelete = findViewById(R.id.ib_delete);

        switchSms = findViewById(R.id.switchSms);
        switchLedger = findViewById(R.id.switchLedger);
        switchPayment = findViewById(R.id.switchPayment);
        switchReminder = findViewById(R.id.switchReminder);
        rlBottom = findViewById(R.id.rlBottom);

        linearSwitch = findViewById(R.id.linearSwitch);
        rlLanguage = findViewById(R.id.rlLanguage);
        tvLanguage = findViewById(R.id.tvLanguage);
        tvaddphoto = findViewById(R.id.tvaddphoto);
        linearSettings = findViewById(R.id.linearSettings);
        tvName = findViewById(R.id.tvName);
        tvPhone = findViewById(R.id.tvPhone);
        tvPhone2 = findViewById(R.id.tvPhone2);
        tvCnic = findViewById(R.id.tvCnic);
        tvAddress = findViewById(R.id.tvAddress);
        rlName = findViewById(R.id.rlName);
        rlPhone = findViewById(R.id.rlPhone);
        rlPhone2 = findViewById(R.id.rlPhone2);
        rlId = findViewById(R.id.rlId);
        rlAddress = findViewById(R.id.rlAddress);
        txtPhone = findViewById(R.id.txtPhone);
        txtAddress = findViewById(R.id.txtAddress);
        rlCnic = findViewById(R.id.rlCnic);
        rlBank = findViewById(R.id.rlBank);
        linearBanks = findViewById(R.id.linearBanks);
        linearSet = findViewById(R.id.linearSet);
        linearBuy = findViewById(R.id.linearBuy);
        rlPay = findViewById(R.id.rlPay);
        checkbox = findViewById(R.id.checkbox);
        linearWeekly = findViewById(R.id.linearWeekly);
        linearMonthly = findViewById(R.id.linearMonthly);
        linearPerDay = findViewById(R.id.linearPerDay);
        tvSalesman = findViewById(R.id.tvSalesman);
        tvCreditLimit = findViewById(R.id.tvCreditLimit);
        linearChk = findViewById(R.id.linearChk);
        chkBoxInstallment = findViewById(R.id.chkBoxInstallment);
        tv_rs = findViewById(R.id.tv_rs);
        etAmount = findViewById(R.id.etAmount);
        tvMode = findViewById(R.id.tvMode);
        ivClear = findViewById(R.id.ivClear);
        linearLimit = findViewById(R.id.linearLimit);
        linearPayment = findViewById(R.id.linearPayment);
        linearSalesman = findViewById(R.id.linearSalesman);
        btnSaveInstallment = findViewById(R.id.btnSaveInstallment);
        edtBill = findViewById(R.id.edtBill);
        rlDate = findViewById(R.id.rlDate);
        txtdate = findViewById(R.id.txtdate);

        mixpanel("CustomerProfile","customer_profile_screen");
        clientsList = new ArrayList<>();

        // The currency symbol is shown next to the installment amount; the stored amount itself is
        // a plain number.
        tv_rs.setText(MyApplication.currencySymbol);

        linearSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Access rule used by several controls below: sub-users need permission "60" from
                // getAccessData, and other users are refused when getAccessLevel returns "r" or
                // "ra".
                if(SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
                    if (getAccessData("60")) {
                        String title;
                        String message;
                        // The app language picks the sheet text. "ur", "sd", "fa", "ps" and "ar"
                        // use fixed non-Latin strings, "as" uses Latin-script text, and any other
                        // code falls back to English.
                        if(lan.equals("ur")){
                            title = name + " \u06a9\u0648 \u0633\u067e\u0644\u0627\u0626\u06cc\u0631 \u0645\u06cc\u06ba \u0628\u062f\u0644\u06cc\u06ba\u061f ";
                            message = name + " \u06a9\u06cc \u0633\u0628\u06be\u06cc \u0627\u0646\u0679\u0631\u06cc\u0632 \u062d\u0641\u0627\u0638\u062a \u06a9\u06d2 \u0633\u0627\u062a\u06be \u06a9\u0633\u0679\u0645\u0631 \u0633\u06d2 \u0633\u067e\u0644\u0627\u0626\u06cc\u0631 \u0633\u06cc\u06a9\u0634\u0646 \u0645\u06cc\u06ba \u0679\u0631\u0627\u0646\u0633\u0641\u0631 \u06a9\u0631 \u062f\u06cc \u062c\u0627\u0626\u06cc\u06ba \u06af\u06cc\u06d4 ";
                        }
                        else if(lan.equals("as")){
                            title = name + " ko Supplier mein badlein?";
                            message = name + " ki sabhi entries safely Customer se Supplier section mein transfer kar di jayen gi.";
                        }
                        else if(lan.equals("sd")){
                            title = name + " \u0633\u067e\u0644\u0627\u0626\u0631 \u06a9\u064a \u062a\u0628\u062f\u064a\u0644 \u06aa\u0631\u064a\u0648\u061f ";
                            message = name + " \u0633\u0680\u0626\u064a \u062f\u0627\u062e\u0644\u0627 \u0645\u062d\u0641\u0648\u0638 \u0637\u0648\u0631 \u062a\u064a \u06aa\u0633\u067d\u0645\u0631 \u06a9\u0627\u0646 \u0633\u067e\u0644\u0627\u0626\u0631 \u0633\u064a\u06aa\u0634\u0646 \u068f\u0627\u0646\u0647\u0646 \u0645\u0646\u062a\u0642\u0644 \u06aa\u064a\u0627 \u0648\u064a\u0646\u062f\u0627. ";
                        }
                        else if(lan.equals("fa")){
                            title = name + " \u062a\u063a\u06cc\u06cc\u0631 \u0628\u0647 \u062a\u0627\u0645\u06cc\u0646 \u06a9\u0646\u0646\u062f\u0647\u061f ";
                            message = name + " \u062a\u0645\u0627\u0645 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627 \u0628\u0627 \u062e\u06cc\u0627\u0644 \u0631\u0627\u062d\u062a \u0627\u0632 \u0628\u062e\u0634 \u0645\u0634\u062a\u0631\u06cc \u0628\u0647 \u062a\u0627\u0645\u06cc\u0646 \u06a9\u0646\u0646\u062f\u0647 \u0645\u0646\u062a\u0642\u0644 \u0645\u06cc \u0634\u0648\u0646\u062f. ";
                        }
                        else if(lan.equals("ps")){
                            title = name + " \u0639\u0631\u0636\u0647 \u06a9\u0648\u0648\u0646\u06a9\u064a \u062a\u0647 \u0628\u062f\u0644\u0648\u0646 \u0648\u0631\u06a9\u0693\u0626\u061f ";
                            message = name + " \u067c\u0648\u0644\u06d0 \u062f\u0627\u062e\u0644\u06d0 \u0628\u0647 \u067e\u0647 \u062e\u0648\u0646\u062f\u064a \u0689\u0648\u0644 \u062f \u067e\u06cc\u0631\u0648\u062f\u0648\u0646\u06a9\u064a \u0685\u062e\u0647 \u0639\u0631\u0636\u0647 \u06a9\u0648\u0646\u06a9\u064a \u0628\u0631\u062e\u06d0 \u062a\u0647 \u0644\u06cc\u0696\u062f\u0648\u0644 \u06a9\u06cc\u0696\u064a. ";
                        }
                        else if(lan.equals("ar")){
                            title = name + " \u0627\u0644\u062a\u063a\u064a\u064a\u0631 \u0625\u0644\u0649 \u0627\u0644\u0645\u0648\u0631\u062f\u061f ";
                            message = name + " \u0633\u064a\u062a\u0645 \u0646\u0642\u0644 \u062c\u0645\u064a\u0639 \u0627\u0644\u0625\u062f\u062e\u0627\u0644\u0627\u062a \u0628\u0623\u0645\u0627\u0646 \u0645\u0646 \u0627\u0644\u0639\u0645\u064a\u0644 \u0625\u0644\u0649 \u0642\u0633\u0645 \u0627\u0644\u0645\u0648\u0631\u062f. ";
                        }
                        else {
                            title = "Change "+name+" to Supplier?";
                            message = "All entries of "+name+" will be safely transferred from Customer to Supplier section.";
                        }
                        // Passes change type 1 with the customer's id, name and phone and the
                        // chosen text to showChangeBottomSheet.
                        showChangeBottomSheet(CustomerProfileActivity.this, 1, id, name,phone, title, message);
                    }
                }else {
                    // The non-sub-user branch repeats the same text choice after the access-level
                    // check, so both branches must be kept in step when a language is added.
                    String accessLevel = getAccessLevel();
                    if(accessLevel.equals("r") || accessLevel.equals("ra")) {
                        Toast.makeText(CustomerProfileActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        String title;
                        String message;
                        if(lan.equals("ur")){
                            title = name + " \u06a9\u0648 \u0633\u067e\u0644\u0627\u0626\u06cc\u0631 \u0645\u06cc\u06ba \u0628\u062f\u0644\u06cc\u06ba\u061f ";
                            message = name + " \u06a9\u06cc \u0633\u0628\u06be\u06cc \u0627\u0646\u0679\u0631\u06cc\u0632 \u062d\u0641\u0627\u0638\u062a \u06a9\u06d2 \u0633\u0627\u062a\u06be \u06a9\u0633\u0679\u0645\u0631 \u0633\u06d2 \u0633\u067e\u0644\u0627\u0626\u06cc\u0631 \u0633\u06cc\u06a9\u0634\u0646 \u0645\u06cc\u06ba \u0679\u0631\u0627\u0646\u0633\u0641\u0631 \u06a9\u0631 \u062f\u06cc \u062c\u0627\u0626\u06cc\u06ba \u06af\u06cc\u06d4 ";
                        }
                        else if(lan.equals("as")){
                            title = name + " ko Supplier mein badlein?";
                            message = name + " ki sabhi entries safely Customer se Supplier section mein transfer kar di jayen gi.";
                        }
                        else if(lan.equals("sd")){
                            title = name + " \u0633\u067e\u0644\u0627\u0626\u0631 \u06a9\u064a \u062a\u0628\u062f\u064a\u0644 \u06aa\u0631\u064a\u0648\u061f ";
                            message = name + " \u0633\u0680\u0626\u064a \u062f\u0627\u062e\u0644\u0627 \u0645\u062d\u0641\u0648\u0638 \u0637\u0648\u0631 \u062a\u064a \u06aa\u0633\u067d\u0645\u0631 \u06a9\u0627\u0646 \u0633\u067e\u0644\u0627\u0626\u0631 \u0633\u064a\u06aa\u0634\u0646 \u068f\u0627\u0646\u0647\u0646 \u0645\u0646\u062a\u0642\u0644 \u06aa\u064a\u0627 \u0648\u064a\u0646\u062f\u0627. ";
                        }
                        else if(lan.equals("fa")){
                            title = name + " \u062a\u063a\u06cc\u06cc\u0631 \u0628\u0647 \u062a\u0627\u0645\u06cc\u0646 \u06a9\u0646\u0646\u062f\u0647\u061f ";
                            message = name + " \u062a\u0645\u0627\u0645 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627 \u0628\u0627 \u062e\u06cc\u0627\u0644 \u0631\u0627\u062d\u062a \u0627\u0632 \u0628\u062e\u0634 \u0645\u0634\u062a\u0631\u06cc \u0628\u0647 \u062a\u0627\u0645\u06cc\u0646 \u06a9\u0646\u0646\u062f\u0647 \u0645\u0646\u062a\u0642\u0644 \u0645\u06cc \u0634\u0648\u0646\u062f. ";
                        }
                        else if(lan.equals("ps")){
                            title = name + " \u0639\u0631\u0636\u0647 \u06a9\u0648\u0648\u0646\u06a9\u064a \u062a\u0647 \u0628\u062f\u0644\u0648\u0646 \u0648\u0631\u06a9\u0693\u0626\u061f ";
                            message = name + " \u067c\u0648\u0644\u06d0 \u062f\u0627\u062e\u0644\u06d0 \u0628\u0647 \u067e\u0647 \u062e\u0648\u0646\u062f\u064a \u0689\u0648\u0644 \u062f \u067e\u06cc\u0631\u0648\u062f\u0648\u0646\u06a9\u064a \u0685\u062e\u0647 \u0639\u0631\u0636\u0647 \u06a9\u0648\u0646\u06a9\u064a \u0628\u0631\u062e\u06d0 \u062a\u0647 \u0644\u06cc\u0696\u062f\u0648\u0644 \u06a9\u06cc\u0696\u064a. ";
                        }
                        else if(lan.equals("ar")){
                            title = name + " \u0627\u0644\u062a\u063a\u064a\u064a\u0631 \u0625\u0644\u0649 \u0627\u0644\u0645\u0648\u0631\u062f\u061f ";
                            message = name + " \u0633\u064a\u062a\u0645 \u0646\u0642\u0644 \u062c\u0645\u064a\u0639 \u0627\u0644\u0625\u062f\u062e\u0627\u0644\u0627\u062a \u0628\u0623\u0645\u0627\u0646 \u0645\u0646 \u0627\u0644\u0639\u0645\u064a\u0644 \u0625\u0644\u0649 \u0642\u0633\u0645 \u0627\u0644\u0645\u0648\u0631\u062f. ";
                        }
                        else {
                            title = "Change "+name+" to Supplier?";
                            message = "All entries of "+name+" will be safely transferred from Customer to Supplier section.";
                        }
                        showChangeBottomSheet(CustomerProfileActivity.this, 1, id, name,phone, title, message);
                    }
                }
            }
        });

        rlLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
                    if (getAccessData("60")) {
                        languageDialog();
                    }
                }else{
                    String accessLevel = getAccessLevel();
                    if(accessLevel.equals("r") || accessLevel.equals("ra")) {
                        Toast.makeText(CustomerProfileActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        languageDialog();
                    }
                }
            }
        });

        linearSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The SMS detail sheet uses the same two-way access check as the supplier switch.
                if(SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
                    if (getAccessData("60")) {
                        // The sheet opens only while SMS is on. smsLang2 comes from the language
                        // label on screen, while smsLang is the value loadData last read, so the
                        // sheet receives both the stored and the displayed language.
                        if (switchSms.isChecked()) {

                            String language = tvLanguage.getText().toString().trim();
                            String smsLang2;
                            if (language.equals("\u0627\u0631\u062f\u0648")) {
                                smsLang2 = "ur";
                            } else if (language.toLowerCase().equals("english")) {
                                smsLang2 = "en";
                            } else {
                                smsLang2 = "as";
                            }
                            // This local value shadows the static field. Payment with ledger gives
                            // "ledger,pay", payment alone "pay", ledger alone "ledger", and
                            // otherwise "sms"; unlike saveNotification, no language, detail or
                            // reminder part is added.
                            String notificationStatus = "sms";
                            if (switchPayment.isChecked()) {
                                if (switchLedger.isChecked()) {
                                    notificationStatus = "ledger,pay";
                                } else {
                                    notificationStatus = "pay";
                                }
                            } else {
                                if (switchLedger.isChecked()) {
                                    notificationStatus = "ledger";
                                }
                            }
                            // The sheet gets the customer's id, name and phone together with the
                            // status and both language values built above.
                            SMSBottomSheet bottomSheetDialog = new SMSBottomSheet(CustomerProfileActivity.this, id, name, phone, notificationStatus, smsLang, smsLang2, smsDetail);
                            bottomSheetDialog.show(getSupportFragmentManager(), "SMSBottomSheet");
                        } else {
                            Toast.makeText(CustomerProfileActivity.this, "Turn on SMS!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    String accessLevel = getAccessLevel();
                    if(accessLevel.equals("r") || accessLevel.equals("ra")) {
                        Toast.makeText(CustomerProfileActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        if (switchSms.isChecked()) {

                            String language = tvLanguage.getText().toString().trim();
                            String smsLang2;
                            if (language.equals("\u0627\u0631\u062f\u0648")) {
                                smsLang2 = "ur";
                            } else if (language.toLowerCase().equals("english")) {
                                smsLang2 = "en";
                            } else {
                                smsLang2 = "as";
                            }
                            String notificationStatus = "sms";
                            if (switchPayment.isChecked()) {
                                if (switchLedger.isChecked()) {
                                    notificationStatus = "ledger,pay";
                                } else {
                                    notificationStatus = "pay";
                                }
                            } else {
                                if (switchLedger.isChecked()) {
                                    notificationStatus = "ledger";
                                }
                            }
                            SMSBottomSheet bottomSheetDialog = new SMSBottomSheet(CustomerProfileActivity.this, id, name, phone, notificationStatus, smsLang, smsLang2, smsDetail);
                            bottomSheetDialog.show(getSupportFragmentManager(), "SMSBottomSheet");
                        } else {
                            Toast.makeText(CustomerProfileActivity.this, "Turn on SMS!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        // Opens the bank account screen for this customer with "anonymous" set to "no". The row's
        // section is shown only when MyApplication.payments is true.
        rlBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerProfileActivity.this, BankAccountActivity.class);
                intent.putExtra("cId", id);
                intent.putExtra("anonymous", "no");
                intent.putExtra("name", tvName.getText().toString());
                intent.putExtra("phone", phone);
                startActivity(intent);
            }
        });

        linearDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting is checked more strictly than editing: sub-users need permission "61",
                // and other users need access level "rwd" exactly.
                if(SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
                    if (getAccessData("61")) {
                        DeleteCustomerBottomSheet bottomSheet = new DeleteCustomerBottomSheet(CustomerProfileActivity.this,"Customer");
                        bottomSheet.show(getSupportFragmentManager(),"DeleteCustomer");
                    }
                }else{
                    String accessLevel = getAccessLevel();
                    // Any level other than "rwd", including "r", "ra" and an empty string, gets
                    // the access-restricted toast.
                    if(accessLevel.equals("rwd")) {
                        DeleteCustomerBottomSheet bottomSheet = new DeleteCustomerBottomSheet(CustomerProfileActivity.this,"Customer");
                        bottomSheet.show(getSupportFragmentManager(),"DeleteCustomer");
                    }
                    else {
                        Toast.makeText(CustomerProfileActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button goes through resetStatic, so installment and salesman changes
                // are saved before the activity finishes.
                resetStatic();
            }
        });

        ibCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed fields are captured before any permission prompt or picker, and
                // onActivityResult writes them back into the edit fields.
                cName = txName.getText().toString().trim();
                cPhone = txPhone.getText().toString().trim();
                cAddress = etAddress.getText().toString().trim();
                if (!hasPermissions(CustomerProfileActivity.this, PERMISSIONS)) {
                    // Minimize is cleared before the permission prompt or photo picker so that the
                    // following onResume does not show the lock screen.
                    Minimize = false;
                    ActivityCompat.requestPermissions(CustomerProfileActivity.this, PERMISSIONS, PERMISSION_ALL);
                } else {
                    Minimize = false;
                    photoDialog(CustomerProfileActivity.this);
                }
            }
        });

        ivClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-size view opens only once this session holds a bitmap; it hides the
                // body and the bottom bar until fullButton or back restores them.
                if (bitmap != null) {
                    rlBottom.setVisibility(View.GONE);
                    rl_body.setVisibility(View.GONE);
                    fullRv.setVisibility(View.VISIBLE);
                }
            }
        });

        fullButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullRv.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                rl_body.setVisibility(View.VISIBLE);
            }
        });

        ibDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageDeleteDialog();
            }
        });

        ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Viewing the stored photo needs only storage permission. After a request, the
                // flow continues in onRequestPermissionsResult.
                if (!hasPermissions(CustomerProfileActivity.this, PERMISSION)) {
                    ActivityCompat.requestPermissions(CustomerProfileActivity.this, PERMISSION,
                            PERMISSION_REQUEST_CODE);
                } else {
                    goToFullScreen();
                }
            }
        });

        // Read-only users still see the notification controls but cannot toggle them. The payment
        // switch is not disabled here; rlPay checks access and sign-in itself.
        if(SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
            if (!getAccessData("60")) {
                switchSms.setEnabled(false);
                switchLedger.setEnabled(false);
                switchReminder.setEnabled(false);
                checkbox.setEnabled(false);
            }
        }else{
            String accessLevel = getAccessLevel();
            if(accessLevel.equals("r") || accessLevel.equals("ra")) {
                switchSms.setEnabled(false);
                switchLedger.setEnabled(false);
                switchReminder.setEnabled(false);
                checkbox.setEnabled(false);
            }
        }

        switchSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SMS changes are saved only when online. Turning SMS off also turns ledger and
                // payment off, keeping the rule that both need SMS. Offline, only a toast is
                // shown.
                if (isOnline()) {
                    if (switchSms.isChecked()) {
                        switchSms.setChecked(true);
                    } else {
                        switchSms.setChecked(false);
                        switchLedger.setChecked(false);
                        switchPayment.setChecked(false);
                    }
                    saveNotification();
                } else {
                    Toast.makeText(CustomerProfileActivity.this, "Please connect to the internet!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        switchLedger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnline()) {
                    // Turning the ledger on also turns SMS on; turning it off leaves SMS and
                    // payment as they are.
                    if (switchLedger.isChecked()) {
                        switchSms.setChecked(true);
                        switchLedger.setChecked(true);
                    } else {
                        switchLedger.setChecked(false);
                    }
                    saveNotification();
                } else {
                    Toast.makeText(CustomerProfileActivity.this, "Please connect to the internet!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        switchReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the SMS and ledger switches, the reminder saves without an online check;
                // saveNotification appends ",reminder" while it is on.
                if (switchReminder.isChecked()) {
                    switchReminder.setChecked(true);
                } else {
                    switchReminder.setChecked(false);
                }
                saveNotification();
            }
        });

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The manual-SMS flag is written as soon as the box is clicked. The box is set
                    // again only when updateClientManualSms reports at least one updated row.
                    if (checkbox.isChecked()) {
                        int UpdateId = MyApplication.DA.updateClientManualSms(id, true);
                        if (UpdateId > 0) {
                            checkbox.setChecked(true);
                        }
                    } else {
                        int UpdateId = MyApplication.DA.updateClientManualSms(id, false);
                        if (UpdateId > 0) {
                            checkbox.setChecked(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rlPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")){
                    if (!getAccessData("60")){
                        return;
                    }
                } else {
                    String accessLevel = getAccessLevel();
                    if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                        Toast.makeText(CustomerProfileActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // A non-empty "atUserId" preference is required to change payment notifications.
                // Because the click reaches the row, the code toggles switchPayment itself, and
                // turning payment on also turns SMS on.
                String aToken = SharedPreferenceClass.getValue("atUserId", "");
                if (aToken != null && !aToken.isEmpty()) {
                    if (switchPayment.isChecked()) {
                        switchPayment.setChecked(false);
                    } else {
                        switchSms.setChecked(true);
                        switchPayment.setChecked(true);
                    }
                    saveNotification();
                } else {
                    Toast.makeText(CustomerProfileActivity.this, "Sign in to your Digi Cash Account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field row opens CustomerUpdateActivity with the customer id, the field key
                // in "input" and the current text in "value". The new value appears when onResume
                // reloads the row.
                Intent intent = new Intent(CustomerProfileActivity.this, CustomerUpdateActivity.class);
                intent.putExtra("cId", id);
                intent.putExtra("input", "name");
                intent.putExtra("value", tvName.getText().toString().trim());
                startActivity(intent);
            }
        });

        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerProfileActivity.this, CustomerUpdateActivity.class);
                intent.putExtra("cId", id);
                intent.putExtra("input", "phone");
                intent.putExtra("value", tvPhone.getText().toString().trim());
                // country is the prefix that loadData split off the stored phone, so the editor
                // receives the code and the number separately.
                intent.putExtra("code",country);
                startActivity(intent);
            }
        });

        rlPhone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second phone can be added only when a first one is shown. It uses the prefix
                // that loadData split off phone2.
                String mobile = tvPhone.getText().toString().trim();
                if(!mobile.isEmpty()) {
                    Intent intent = new Intent(CustomerProfileActivity.this, CustomerUpdateActivity.class);
                    intent.putExtra("cId", id);
                    intent.putExtra("input", "phone2");
                    intent.putExtra("value", tvPhone2.getText().toString().trim());
                    intent.putExtra("code",country2);
                    startActivity(intent);
                }
                else{
                    Toast.makeText(CustomerProfileActivity.this, "Please add mobile number first!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rlId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerProfileActivity.this, CustomerUpdateActivity.class);
                intent.putExtra("cId", id);
                intent.putExtra("input", "cnic");
                intent.putExtra("value", tvCnic.getText().toString().trim());
                startActivity(intent);
            }
        });

        // Only digits and the decimal point are passed to the editor, so the currency symbol and
        // grouping commas are dropped, for example "Rs50,000.5" becomes "50000.5".
        tvCreditLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerProfileActivity.this, CustomerUpdateActivity.class);
                intent.putExtra("cId", id);
                intent.putExtra("input", "credit_limit");
                intent.putExtra("value", tvCreditLimit.getText().toString().trim().replace(MyApplication.currencySymbol.trim(), "").replaceAll("[^0-9.]", ""));
                startActivity(intent);
            }
        });

        rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerProfileActivity.this, CustomerUpdateActivity.class);
                intent.putExtra("cId", id);
                intent.putExtra("input", "address");
                // add is the raw stored address, which may be a JSON object, rather than the
                // flattened text shown in tvAddress.
                intent.putExtra("value", add);
                startActivity(intent);

            }
        });
        // Tapping an edit field acts like tapping its row, so editing always goes through
        // CustomerUpdateActivity.
        txName.setOnClickListener(v -> rlName.performClick());
        txPhone.setOnClickListener(v -> rlPhone.performClick());
        etAddress.setOnClickListener(v -> rlAddress.performClick());

        // The bank section is visible only when MyApplication.payments is true.
        if (MyApplication.payments) {
            linearBanks.setVisibility(View.VISIBLE);
        } else {
            linearBanks.setVisibility(View.GONE);
        }

        linearBuy.setVisibility(View.GONE);
        linearSet.setVisibility(View.VISIBLE);

        // Kept for this screen; syncImage builds its own reference under "Users" instead of using
        // this one.
        dbRef = FirebaseDatabase.getInstance().getReference("Users");

        linearMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A frequency can be picked only while installments are enabled, and
                // setPaymentMode then highlights it. The choice is stored by btnSaveInstallment or
                // by savePaymentMode when the screen is left.
                if(chkBoxInstallment.isChecked()) {
                    paymentMode = "monthly";
                    setPaymentMode(paymentMode);
                }else{
                    Toast.makeText(CustomerProfileActivity.this, "Enable installment first!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        linearWeekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chkBoxInstallment.isChecked()) {
                    paymentMode = "weekly";
                    setPaymentMode(paymentMode);
                }else{
                    Toast.makeText(CustomerProfileActivity.this, "Enable installment first!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        linearPerDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chkBoxInstallment.isChecked()) {
                    paymentMode = "daily";
                    setPaymentMode(paymentMode);
                }else{
                    Toast.makeText(CustomerProfileActivity.this, "Enable installment first!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        linearChk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the installment box and repaints. When the box becomes unchecked, all
                // three frequencies turn grey, but paymentMode keeps its value.
                chkBoxInstallment.setChecked(!chkBoxInstallment.isChecked());
                setPaymentMode(paymentMode);
            }
        });

        tvSalesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                partyDialog();
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a stored salesman exists, it is removed from the database at once, and
                // pre_salesman_id is cleared only if a row was updated. The in-memory choice is
                // cleared in every case, so savePaymentMode then has no salesman change to write.
                if (pre_salesman_id != null && !pre_salesman_id.isEmpty()) {
                    int minicart = MyApplication.DA.removeClientSalesman(id,current_date_time());
                    if (minicart > 0) {
                        pre_salesman_id = null;
                    }
                }
                tvSalesman.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                partyId = null;
                partyFbId = null;
                partyPhone = null;
                salesman_id = null;
                partySelected = false;
            }
        });

        // The credit limit, installment and salesman sections are shown only when "isMigrated" is
        // true. A failed staff read leaves the empty list created earlier.
        if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
            try {
                clientsList = MyApplication.DA.getAllStaff(MyApplication.business_id);
            }catch (Exception e){
                e.printStackTrace();
            }

            linearLimit.setVisibility(View.VISIBLE);
            linearPayment.setVisibility(View.VISIBLE);
            linearSalesman.setVisibility(View.VISIBLE);
        }
        else {
            linearLimit.setVisibility(View.GONE);
            linearPayment.setVisibility(View.GONE);
            linearSalesman.setVisibility(View.GONE);
        }

        rlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDate();
            }
        });

        btnSaveInstallment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same installment save as the first half of savePaymentMode, on demand.
                // Nothing is written while paymentMode is empty, so a frequency must be picked
                // first.
                try {
                    String amount = etAmount.getText().toString().trim();
                    String total = edtBill.getText().toString().trim();
                    String startDate = txtdate.getText().toString().trim();
                    long date = System.currentTimeMillis();
                    // The start date is parsed from the "dd MMM, yyyy" label; an empty or
                    // unparsable label leaves it at the current time.
                    if (!startDate.isEmpty()) {
                        DateFormat format = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
                        try {
                            date = format.parse(startDate).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // last_entry_date is always written together with start_date and is derived
                    // from the same parsed date.
                    long last_entry = date - 2765000000L;
                    if(paymentMode != null && !paymentMode.isEmpty()){
                        if(chkBoxInstallment.isChecked()) {
                            jsonObject.put("active", "1");
                        }else{
                            jsonObject.put("active", "0");
                        }
                        jsonObject.put("payment_mode", nullStringToEmpty(paymentMode));

                        try {
                            // An amount that does not parse is stored as 0.
                            jsonObject.put("amount", Double.parseDouble(amount));
                        }catch (Exception e){
                            jsonObject.put("amount", 0);
                        }

                        try {
                            // The total must be a whole number: "12" is stored as 12, while "12.5"
                            // or "1,200" throws and is stored as 0.
                            jsonObject.put("total", Integer.parseInt(total));
                        }catch (Exception e){
                            jsonObject.put("total", 0);
                        }

                        // interval is in milliseconds: 86400000 is one day, 604800000 is seven
                        // days and 2592000000 is thirty days. An unknown mode leaves any interval
                        // already in jsonObject.
                        if(paymentMode.equals("monthly")){
                            jsonObject.put("interval",2592000000L);
                        }else if(paymentMode.equals("weekly")){
                            jsonObject.put("interval",604800000);
                        }else if(paymentMode.equals("daily")){
                            jsonObject.put("interval",86400000);
                        }

                        // The start and last-entry dates are reset only when the frequency changes
                        // or none was stored before. Resaving the same mode keeps the stored
                        // start_date even if txtdate shows another date.
                        if(prePaymentMode != null && !prePaymentMode.isEmpty()){
                            if(!paymentMode.equals(prePaymentMode)) {
                                jsonObject.put("start_date", date);
                                jsonObject.put("last_entry_date", last_entry);
                            }
                        }else{
                            jsonObject.put("start_date", date);
                            jsonObject.put("last_entry_date", last_entry);
                        }

                        // The whole plan is written as one JSON string together with the current
                        // time.
                        MyApplication.DA.updateClientPaymentMode(id, jsonObject.toString(),current_date_time());
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // A banner is loaded into the ad container only when checkAdsCriteria allows it.
        boolean isAdEnable = checkAdsCriteria();

        if (isAdEnable) {
            ViewGroup view = findViewById(R.id.adContainer);
            ViewGroup view1 = findViewById(R.id.adWidth);
            String Id = getString(R.string.profile_banner_ad);
            AdManager.loadBannerAd(this, view, Id, view1);
        }
    }

    /**
     * Opens a date picker preset to the date shown in txtdate, or to today when the label is empty
     * or unparsable. The picked date comes back through publishDate.
     */
    private void chooseDate() {
        calenderLanguage();
        String startDate = ViewUtils.getTrimmedText(txtdate);
        Calendar cal = Calendar.getInstance();
        if (startDate != null && !startDate.isEmpty()) {
            DateFormat format = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
            try {
                Date date = format.parse(startDate);
                if (date != null) {
                    cal.setTime(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this::publishDate, year, month, day);
        // Dates before the current moment cannot be picked, so an installment start always lies
        // from today onward.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Zero-pads the day and the one-based month into "yyyy-MM-dd", then dateFormat_month_eng turns
     * that into the "dd MMM, yyyy" text the save paths parse. For example, dayOfMonth 5 and month
     * index 2 give day "05" and month "03".
     */
    private void publishDate(DatePicker view, int year, int month, int dayOfMonth) {
        String day;
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        } else {
            day = String.valueOf(dayOfMonth);
        }

        month = month + 1;
        String monthName;
        if (month < 10) {
            monthName = "0" + month;
        } else {
            monthName = String.valueOf(month);
        }

        String date = year + "-" + monthName + "-" + day;
        String result;
        String str = date;
        result = dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", str);
        txtdate.setText(result);
        loadLanguage();
    }

    private void deleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView tvYes = dialog.findViewById(R.id.btnYes);
        TextView tvNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.delete_customer);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }

    /**
     * Saves the static bitmap as a JPEG named after the current time in milliseconds and returns
     * its location as a file URI string. It returns an empty string when MediaStore gives no URI
     * or no real path. bitmap must be set first; onActivityResult calls this after scaleDown and
     * stores the result with updateClientImage.
     */
    private String gallery_path() throws IOException {

        OutputStream out;

        String name = String.valueOf(System.currentTimeMillis());

        Uri uri = null;

        String ext = ".jpg";

        String folder = Environment.DIRECTORY_PICTURES + "/Digi Khata";

        // On API 30 and above, the image is inserted through MediaStore into a subfolder of
        // Pictures at JPEG quality 100; below that, it is written as a plain file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String mime = "image/jpeg";
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues image = ViewUtils.createContentValues(MediaStore.MediaColumns.DISPLAY_NAME, name, MediaStore.MediaColumns.MIME_TYPE, mime);
            // Creates the folder inside Environment.DIRECTORY_PICTURES
            image.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
            Uri imageUri = getContentResolver().insert(uri, image);
            if (imageUri != null) {
                out = getContentResolver().openOutputStream(imageUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                if (out != null) {
                    out.flush();
                    out.close();
                }

                String path = getRealPathFromURI(imageUri);

                // name is reused for the return value; it is reset so that a missing path yields
                // an empty string rather than the timestamp.
                name = "";
                if (path != null && !path.isEmpty()) {
                    if (!path.contains("file")) {
                        name = "file://" + path;
                    } else {
                        name = path;

                    }

                    MediaScannerConnection.scanFile(this, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String s, Uri uri) {
                        }
                    });

                }
            } else {
                name = "";
            }
        } else {

            // Older versions create the folder and its Thumbnails subfolder when missing, under
            // the directory that ViewUtils.appendExternalStorageDir appends, then write the full
            // image at quality 100.
            StringBuilder builder = new StringBuilder();

            ViewUtils.appendExternalStorageDir(builder);

            String filepath = builder.append(File.separator).append("Digi Khata").toString();

            String thumbsPath = filepath + "/Thumbnails";

            File ThumbsFile = new File(thumbsPath);

            if (!ThumbsFile.exists()) {
                ThumbsFile.mkdirs();
            }

            File file = new File(filepath);

            if (!file.exists()) {
                file.mkdir();
            }

            final File f = new File(filepath, name + ext);

            name = android.net.Uri.fromFile(f).toString();

            out = new FileOutputStream(f);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();

            out.close();

            File newPath = new File(thumbsPath, f.getName());

            FileOutputStream outNew = new FileOutputStream(newPath);

            // StaffBookUtils.saveThumbnail gets quality 10, the Thumbnails file stream and the
            // full file, and the path it returns is passed to the media scanner.
            String[] filelist = {StaffBookUtils.saveThumbnail(bitmap, Bitmap.CompressFormat.JPEG, 10, outNew, f)};

            MediaScannerConnection.scanFile(this, filelist, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        }

        return name;
    }

    /**
     * Handles request code 0 for the camera photo path in MyApplication.cameraPhotoPath, 1 for a
     * gallery pick and 2 for the CameraX fallback. On success, each branch decodes the image,
     * scales it with scaleDown and 768, saves it with gallery_path, stores that path for this
     * customer and sends the row to Firebase.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap b = null;

        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                Minimize = false;

                // When the camera left no path, the "cameraError" preference is set and CameraX is
                // started, and its result comes back here with request code 2.
                if (MyApplication.cameraPhotoPath != null && !MyApplication.cameraPhotoPath.isEmpty()) {
                    Uri uri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));

                    try {
                        b = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (b != null) {
                        try {
                            bitmap = scaleDown(b, 768, uri, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // imagePick records whether a scaled bitmap exists. An IOException from
                        // gallery_path is only logged and does not clear imagePick.
                        if (bitmap != null) {
                            try {
                                String path = gallery_path();
                                MyApplication.DA.updateClientImage(id, path);
                                sendSingleClientToFirebase(MyApplication.DA, id);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            imagePick = true;
                        } else {
                            imagePick = false;
                        }
                    } else {
                        imagePick = false;
                    }

                } else {
                    imagePick = false;
                    SharedPreferenceClass.setBooleanValue("cameraError",true);
                    Intent gIntent = new Intent(this, CameraX.class);
                    startActivityForResult(gIntent, 2);
                }

            } else {
                imagePick = false;
            }

        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Minimize = false;

                if (data != null) {
                    Uri selectedImage = data.getData();
                    try {
                        b = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (b != null) {
                        try {
                            // The bitmap is decoded from the picked content URI, while scaleDown
                            // gets a URI parsed from the real file path.
                            String imagePath = getRealPathFromURI(selectedImage);
                            Uri uri = Uri.parse(imagePath);
                            bitmap = scaleDown(b, 768, uri, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            try {
                                String path = gallery_path();
                                MyApplication.DA.updateClientImage(id, path);
                                sendSingleClientToFirebase(MyApplication.DA, id);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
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

        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // CameraX returns the image location as a URI string in the "keyName" extra.
                String imagePath = data.getStringExtra("keyName");
                Uri mImageCaptureUri = Uri.parse(imagePath);
                Minimize = false;
                try {
                    b = MediaStore.Images.Media.getBitmap(getContentResolver(), mImageCaptureUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (b != null) {
                    try {
                        bitmap = scaleDown(b, 768, mImageCaptureUri, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        try {
                            String path = gallery_path();
                            MyApplication.DA.updateClientImage(id, path);
                            sendSingleClientToFirebase(MyApplication.DA, id);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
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
        }

        // For any of the three codes, when a bitmap exists it is shown in both the small and the
        // full-size view. The label check that follows always finds ivClient visible and so writes
        // "Edit photo".
        if ((requestCode == 0 || requestCode == 1 || requestCode == 2) && bitmap != null) {
            ivClient.setImageBitmap(bitmap);
            fullImage.setImageBitmap(bitmap);
            ivThumb.setVisibility(View.GONE);
            ivClient.setVisibility(View.VISIBLE);
            if(ivClient.getVisibility() == View.VISIBLE){
                tvaddphoto.setText("Edit photo");
            }else {
                tvaddphoto.setText("Add photo");
            }
        }
        // Restores the text captured before the picker opened. This runs for every request code,
        // including ones not handled above.
        txName.setText(cName);
        txPhone.setText(cPhone);
        etAddress.setText(cAddress);
    }

    /**
     * Back first closes the full-size photo view if it is open; otherwise the screen saves and
     * finishes through resetStatic.
     */
    @Override
    public void onBackPressed() {
        if (fullRv.getVisibility() == View.VISIBLE) {
            fullRv.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            rl_body.setVisibility(View.VISIBLE);
        } else {
            resetStatic();
        }
    }

    /**
     * Saves pending installment and salesman changes, then clears the static image and text state
     * and MyApplication.cameraPhotoPath. Because these are static, the next profile opened starts
     * without this customer's photo or typed fields. Finally the activity finishes.
     */
    private void resetStatic() {
        savePaymentMode();
        bitmap = null;
        storage_path = null;
        MyApplication.cameraPhotoPath = null;
        cName = null;
        cPhone = null;
        cAddress = null;
        local_path = null;
       finish();
    }

    /**
     * Rechecks the whole permission set rather than reading grantResults. With everything granted,
     * it continues to the action that asked, photoDialog for PERMISSION_ALL or goToFullScreen for
     * PERMISSION_REQUEST_CODE; otherwise it shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_ALL) {

            if (!hasPermissions(CustomerProfileActivity.this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                Minimize = false;
                photoDialog(CustomerProfileActivity.this);
            }

        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            if (!hasPermissions(CustomerProfileActivity.this, PERMISSION)) {
                Toast.makeText(getApplicationContext(), "Allow permission to proceed", Toast.LENGTH_LONG).show();
            } else {
                Minimize = false;
                goToFullScreen();
            }
        }
    }

    // Proceed to full screen view of image
    private void goToFullScreen() {
        // FullImageActivity receives only the customer id. It starts when local_path names
        // something other than "deleted", or else when storage_path is non-empty; with neither,
        // the tap does nothing.
        if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
            Intent intent = new Intent(CustomerProfileActivity.this, FullImageActivity.class);
            intent.putExtra("cId", id);
            startActivity(intent);
        } else {
            if (storage_path != null && !storage_path.isEmpty()) {

                Intent intent = new Intent(CustomerProfileActivity.this, FullImageActivity.class);
                intent.putExtra("cId", id);
                startActivity(intent);
            }
        }
    }

    /**
     * Shows the lock screen when onTrimMemory has set Lock and Minimize is still true. A return
     * from a picker or permission prompt, where Minimize is false, skips it once and sets Minimize
     * back to true, so Lock stays set for the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "customer_profile";
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(this, LockScreenActivty.class);
                intent.putExtra("call", "UserSettings");
                Minimize = false;
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }

        // The profile is reloaded on every resume so that edits made in CustomerUpdateActivity and
        // the bottom sheets appear.
        loadData();
    }

    /**
     * Reads the customer row and fills each section from it: name, phones, ID number, credit
     * limit, salesman, installment plan, address, notification settings and photo. It then closes
     * the cursor and calls syncImage. A null or empty cursor leaves the views unchanged.
     */
    private void loadData() {

        Cursor cursor = MyApplication.DA.getClientData(id);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            String customer_name = ViewUtils.getCursorString(cursor, "name");
            // This local phone shadows the field. The field is set further down, only after the
            // country prefix has been split off.
            String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
            String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));

            clientOfflineId = cursor.getString(cursor.getColumnIndexOrThrow("offlineId"));
            updateAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));

            String notification = cursor.getString(cursor.getColumnIndexOrThrow("notification"));

            if (customer_name != null && !customer_name.isEmpty()) {
                txName.setText(customer_name);
                tvName.setText(customer_name);
                name = customer_name;
            }

            try {
                // A missing manual_sms column is logged and leaves the checkbox as it was.
                int bl = cursor.getInt(cursor.getColumnIndexOrThrow("manual_sms"));
                boolean isManual = bl > 0;
                checkbox.setChecked(isManual);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String phone2 = cursor.getString(cursor.getColumnIndexOrThrow("phone2"));
                if(phone2 != null && !phone2.isEmpty()) {
                    // A stored value of the form "prefix-number", for example "12-345678", is
                    // split into country2 "12" and the number "345678". Any other shape is used
                    // whole.
                    String[] parts2 = phone2.split("-");
                    if(parts2.length == 2){
                        country2 = parts2[0];
                        phone2 = parts2[1];
                    }

                    phone2 = remove92(phone2);
                    tvPhone2.setText(phone2);
                    tvPhone.setVisibility(View.VISIBLE);
                    this.phone = phone;
                }
                else{
                    tvPhone2.setText("");
                }

                String Cnic = cursor.getString(cursor.getColumnIndexOrThrow("cnic"));
                // Takes the first 13 characters before any colon and inserts dashes before
                // positions 5 and 12, so "1234512345671" shows as "12345-1234567-1". If that part
                // has fewer than 13 characters, substring throws and the catch leaves tvCnic
                // unchanged.
                if (Cnic != null && !Cnic.isEmpty() && Cnic.length() >=13) {
                    Cnic = Cnic.split(":")[0].trim().substring(0,13);
                    tvCnic.setText("");
                    for (int i = 0; i < Cnic.length(); i++) {
                        int value = Character.digit(Cnic.charAt(i), 10);
                        if (i == 5) {
                            tvCnic.append("-" + String.valueOf(value));
                        } else if (i == 12){
                            tvCnic.append("-" + String.valueOf(value));
                        }
                        else{
                            tvCnic.append(String.valueOf(value));
                        }

                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // A positive limit is shown with the currency symbol and US grouping, so 50000.5
                // becomes the symbol followed by "50,000.5". Zero, a negative value or an
                // unreadable column shows nothing.
                double credit_limit = cursor.getDouble(cursor.getColumnIndexOrThrow("credit_limit"));
                if(credit_limit > 0.0){
                    tvCreditLimit.setText(MyApplication.currencySymbol+ NumberFormat.getNumberInstance(Locale.US).format(credit_limit));
                }else{
                    tvCreditLimit.setText("");
                }
            }catch (Exception e){
                tvCreditLimit.setText("");
            }

            try {
                // Both fields start from the stored salesman, so savePaymentMode() writes nothing
                // unless the choice changes. A choice not yet saved is kept.
                if (!partySelected && Objects.equals(salesman_id, pre_salesman_id)) {
                    pre_salesman_id = cursor.getString(cursor.getColumnIndexOrThrow("sale_man_id"));
                    salesman_id = cursor.getString(cursor.getColumnIndexOrThrow("sale_man_id"));
                    if (pre_salesman_id != null && !pre_salesman_id.isEmpty()) {
                        String salesman = MyApplication.DA.getStaffName(pre_salesman_id);
                        tvSalesman.setText(salesman);
                        ivClear.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The stored plan JSON becomes jsonObject, so later saves start from it. Each key
                // is optional, and malformed JSON is logged without changing the fields.
                String payment_mode = cursor.getString(cursor.getColumnIndexOrThrow("payment_mode"));
                if (payment_mode != null && !payment_mode.isEmpty()) {
                    jsonObject = new JSONObject(payment_mode);

                    if(jsonObject.has("payment_mode")){
                        prePaymentMode = jsonObject.getString("payment_mode");
                        paymentMode = jsonObject.getString("payment_mode");
                    }

                    if(jsonObject.has("start_date")){
                        start_date = jsonObject.getLong("start_date");
                        DateFormat d_format = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
                        String sDate = d_format.format(new Date(start_date));
                        txtdate.setText(sDate);
                    }

                    if(jsonObject.has("active")){
                        String active = jsonObject.getString("active");
                        if(active.equals("1")){
                            chkBoxInstallment.setChecked(true);
                        }else{
                            chkBoxInstallment.setChecked(false);
                        }
                    }

                    // The amount is shown without grouping: 1234.5 formats as "1,234.5" and
                    // becomes "1234.5" once the comma is stripped. NumberFormat keeps at most
                    // three fraction digits, so 2.34567 shows as "2.346".
                    if(jsonObject.has("amount")){
                        double amount = jsonObject.getDouble("amount");
                        if (amount > 0.0) {
                            etAmount.setText(NumberFormat.getNumberInstance(Locale.US).format(amount).replaceAll("[^0-9.]", ""));
                        }
                    }

                    // A total of zero or less leaves the bill field as it was.
                    if(jsonObject.has("total")){
                        int total = jsonObject.getInt("total");
                        if (total > 0) {
                            edtBill.setText(String.valueOf(total));
                        }
                    }

                    // The frequency buttons are repainted only after the active flag is read,
                    // because setPaymentMode depends on the installment checkbox.
                    setPaymentMode(paymentMode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The main phone is split into country and number in the same way. When there is no
            // phone, the second-phone row is hidden, since a second number needs a first.
            if (phone != null && !phone.isEmpty()) {
                String[] parts = phone.split("-");
                if(parts.length == 2){
                    country = parts[0];
                    phone = parts[1];
                }
                phone = remove92(phone);
                txPhone.setText(phone);
                tvPhone.setText(phone);
                tvPhone.setVisibility(View.VISIBLE);
                txtPhone.setText(R.string.mobile_number);
                this.phone = phone;
                rlPhone2.setVisibility(View.VISIBLE);
            }else{
                rlPhone2.setVisibility(View.GONE);
            }

            // The status column holds the address, and a value containing "you'll" in any case is
            // not treated as one. A JSON address needs all five keys flat, landmark, pincode, city
            // and state; otherwise getString throws and the raw text is shown.
            if (status != null && !status.isEmpty() && !(status.toLowerCase().contains("you'll"))) {
                add = status;
                try {
                    JSONObject jsonObject = new JSONObject(status);
                    String flat = jsonObject.getString("flat");
                    String landmark = jsonObject.getString("landmark");
                    String pincode = jsonObject.getString("pincode");
                    String city = jsonObject.getString("city");
                    String state = jsonObject.getString("state");

                    status = flat+" "+landmark+" "+pincode+" "+city+" "+state;

                } catch (JSONException e) {
                    // Not a structured address; the raw text is shown
                }

                status = status.trim();
                tvAddress.setText(status);
                tvAddress.setVisibility(View.VISIBLE);
                txtAddress.setText(R.string.city_or_address);
            }

            // The stored string, such as "ledger,pay,en,1,reminder", is read with substring
            // checks. The switches follow it only when the digits of the user's own phone start
            // with 92; otherwise all three are unchecked and disabled.
            if (notification != null && !notification.isEmpty()) {
                String mobile = SharedPreferenceClass.getValue("phone", "");
                mobile = mobile.replaceAll("[^0-9]", "");
                if (mobile.contains("+92") || mobile.startsWith("92")) {
                    // A value containing "sms" is read as SMS only. saveNotification writes "sms"
                    // only when neither ledger nor payment is on, so the two stay consistent.
                    if (notification.contains("sms")) {
                        smsLedger = "sms";
                        switchSms.setChecked(true);
                        switchLedger.setChecked(false);
                        switchPayment.setChecked(false);
                    } else {
                        if (notification.contains("pay")) {

                            if (notification.contains("ledger")) {
                                smsLedger = "ledger,pay";
                                switchLedger.setChecked(true);
                            } else {
                                smsLedger = "pay";
                                switchLedger.setChecked(false);
                            }

                            switchSms.setChecked(true);
                            switchPayment.setChecked(true);
                        } else {
                            if (notification.contains("ledger")) {
                                smsLedger = "ledger";
                                switchSms.setChecked(true);
                                switchLedger.setChecked(true);
                                switchPayment.setChecked(false);
                            } else {
                                smsLedger = "";
                                switchSms.setChecked(false);
                                switchLedger.setChecked(false);
                                switchPayment.setChecked(false);
                            }
                        }
                    }
                } else {
                    smsLedger = "";
                    switchSms.setChecked(false);
                    switchLedger.setChecked(false);
                    switchPayment.setChecked(false);
                    switchSms.setEnabled(false);
                    switchLedger.setEnabled(false);
                    switchPayment.setEnabled(false);
                }

                // The label set here is what saveNotification and languageDialog read back:
                // "ENGLISH" maps to "en", the non-Latin label to "ur", and "URDU" to "as".
                if (notification.contains("en")) {
                    smsLang = "en";
                    tvLanguage.setText("ENGLISH");
                    tvLanguage.setTypeface(null);
                } else if (notification.contains("ur")) {
                    smsLang = "ur";
                    tvLanguage.setText("\u0627\u0631\u062f\u0648");
                    tvLanguage.setTypeface(null);
                } else {
                    smsLang = "as";
                    tvLanguage.setText("URDU");
                    tvLanguage.setTypeface(null);
                }

                // saveNotification writes ",0" or ",1" after the language, so any "0" in the
                // string means the detail flag was off.
                if (notification.contains("0")) {
                    smsDetail = false;
                } else {
                    smsDetail = true;
                }

                if (notification.contains("reminder")) {
                    switchReminder.setChecked(true);
                } else {
                    switchReminder.setChecked(false);
                }
            } else {
                // With no stored string, every switch is off and the language defaults to "as",
                // shown as "URDU".
                switchSms.setChecked(false);
                switchLedger.setChecked(false);
                switchPayment.setChecked(false);
                switchReminder.setChecked(false);
                tvLanguage.setText("URDU");
                tvLanguage.setTypeface(null);
                smsLedger = "";
                smsLang = "as";
                smsDetail = true;
            }

            // Both the static local_path and storage_path are updated here for goToFullScreen().
            local_path = null;

            try {
                local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Photo order: first an existing local file, with spaces encoded as %20 for
                // URI.create, when storage permission is granted. Next comes the remote
                // storage_path through Glide with a 10% thumbnail first. Otherwise the thumbnail
                // view is hidden and ivClient is shown. A local_path of "deleted" skips both
                // sources.
                if (local_path != null && !local_path.isEmpty()) {
                    if (!local_path.equals("deleted")) {
                        boolean hasPermissions = hasPermissions(CustomerProfileActivity.this, PERMISSION);

                        if(hasPermissions){
                            String path = local_path.replace(" ","%20");

                            java.io.File file = new java.io.File(URI.create(path).getPath());

                            if (file.exists()) {
                                ivThumb.setImageURI(Uri.parse(path));
                            } else {
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    Glide.with(CustomerProfileActivity.this)
                                            .load(storage_path)
                                            .thumbnail(0.1f)
                                            .placeholder(R.drawable.ic_account_circle_black_24dp)
                                            .into(ivThumb);
                                } else {
                                    ivThumb.setVisibility(View.GONE);
                                    ivClient.setVisibility(View.VISIBLE);

                                    if(ivClient.getVisibility() == View.VISIBLE){
                                        tvaddphoto.setText("Edit photo");
                                    }else {
                                        tvaddphoto.setText("Add photo");
                                    }
                                }
                            }
                        }else{
                            if (storage_path != null && !storage_path.isEmpty()) {
                                Glide.with(CustomerProfileActivity.this)
                                        .load(storage_path)
                                        .thumbnail(0.1f)
                                        .placeholder(R.drawable.ic_account_circle_black_24dp)
                                        .into(ivThumb);
                            } else {
                                ivThumb.setVisibility(View.GONE);
                                ivClient.setVisibility(View.VISIBLE);

                                if(ivClient.getVisibility() == View.VISIBLE){
                                    tvaddphoto.setText("Edit photo");
                                }else {
                                    tvaddphoto.setText("Add photo");
                                }
                            }
                        }
                    } else {
                        ivThumb.setVisibility(View.GONE);
                        ivClient.setVisibility(View.VISIBLE);

                        if(ivClient.getVisibility() == View.VISIBLE){
                            tvaddphoto.setText("Edit photo");
                        }else {
                            tvaddphoto.setText("Add photo");
                        }
                    }
                } else {
                    if (storage_path != null && !storage_path.isEmpty()) {
                        boolean hasPermissions = hasPermissions(CustomerProfileActivity.this, PERMISSION);

                        // Without a local path, the 13 characters before ".jpg" in storage_path
                        // are used as a file name in a fixed external-storage folder. A shorter
                        // name makes substring throw, which falls through to the catch below.
                        String[] parts = storage_path.split(".jpg");

                        if(hasPermissions) {
                            String name = parts[0];
                            name = name.substring(name.length() - 13);
                            String path = "file:///storage/emulated/0/Digi%20Khata/" + name + ".jpg";

                            java.io.File file = new File(URI.create(path).getPath());

                            if (file.exists()) {
                                ivThumb.setImageURI(Uri.parse(path));
                            }else{
                                Glide.with(CustomerProfileActivity.this)
                                        .load(storage_path)
                                        .thumbnail(0.1f)
                                        .placeholder(R.drawable.ic_account_circle_black_24dp)
                                        .into(ivThumb);
                            }
                        }else{
                            Glide.with(CustomerProfileActivity.this)
                                    .load(storage_path)
                                    .thumbnail(0.1f)
                                    .placeholder(R.drawable.ic_account_circle_black_24dp)
                                    .into(ivThumb);
                        }
                    } else {
                        ivThumb.setVisibility(View.GONE);
                        ivClient.setVisibility(View.VISIBLE);

                        if(ivClient.getVisibility() == View.VISIBLE){
                            tvaddphoto.setText("Edit photo");
                        }else {
                            tvaddphoto.setText("Add photo");
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure above, such as a malformed URI, falls back to Glide or to the
                // empty-photo state.
                if (storage_path != null && !storage_path.isEmpty()) {
                    Glide.with(CustomerProfileActivity.this)
                            .load(storage_path)
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.ic_account_circle_black_24dp)
                            .into(ivThumb);
                } else {
                    ivThumb.setVisibility(View.GONE);
                    ivClient.setVisibility(View.VISIBLE);

                    if(ivClient.getVisibility() == View.VISIBLE){
                        tvaddphoto.setText("Edit photo");
                    }else {
                        tvaddphoto.setText("Add photo");
                    }
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        // syncImage runs after every load and pushes a pending photo deletion to Firebase when its
        // conditions hold.
        syncImage();
    }

    /**
     * Applies the same photo rules as the end of loadData, but only while no bitmap is held, and
     * it reads through getClientImagePath. Its local_path is a local variable, so the static field
     * is left alone, while storage_path is updated.
     */
    private void loadImage() {
        if (bitmap == null) {
            Cursor cursor = MyApplication.DA.getClientImagePath(id);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                String local_path = null;

                try {
                    local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (local_path != null && !local_path.isEmpty()) {
                        if (!local_path.equals("deleted")) {
                            if (hasPermissions(CustomerProfileActivity.this, PERMISSION)) {
                                String path = local_path.replace(" ", "%20");

                                if (new File(URI.create(path).getPath()).exists()) {
                                    ivThumb.setImageURI(Uri.parse(path));
                                } else {
                                    if (storage_path != null && !storage_path.isEmpty()) {
                                        Glide.with(CustomerProfileActivity.this)
                                                .load(storage_path)
                                                .thumbnail(0.1f)
                                                .placeholder(R.drawable.ic_account_circle_black_24dp)
                                                .into(ivThumb);
                                    } else {
                                        ivThumb.setVisibility(View.GONE);
                                        ivClient.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    Glide.with(CustomerProfileActivity.this)
                                            .load(storage_path)
                                            .thumbnail(0.1f)
                                            .placeholder(R.drawable.ic_account_circle_black_24dp)
                                            .into(ivThumb);
                                } else {
                                    ivThumb.setVisibility(View.GONE);
                                    ivClient.setVisibility(View.VISIBLE);

                                    if(ivClient.getVisibility() == View.VISIBLE){
                                        tvaddphoto.setText("Edit photo");
                                    }else {
                                        tvaddphoto.setText("Add photo");
                                    }
                                }
                            }
                        } else {
                            ivThumb.setVisibility(View.GONE);
                            ivClient.setVisibility(View.VISIBLE);

                            if(ivClient.getVisibility() == View.VISIBLE){
                                tvaddphoto.setText("Edit photo");
                            }else {
                                tvaddphoto.setText("Add photo");
                            }
                        }
                    } else {
                        if (storage_path != null && !storage_path.isEmpty()) {
                            boolean hasPermissions = hasPermissions(CustomerProfileActivity.this, PERMISSION);

                            String[] parts = storage_path.split(".jpg");

                            if (hasPermissions) {
                                String name = parts[0];
                                name = name.substring(name.length() - 13);
                                String path = "file:///storage/emulated/0/Digi%20Khata/" + name + ".jpg";

                                if (new File(URI.create(path).getPath()).exists()) {
                                    ivThumb.setImageURI(Uri.parse(path));
                                } else {
                                    Glide.with(CustomerProfileActivity.this)
                                            .load(storage_path)
                                            .thumbnail(0.1f)
                                            .placeholder(R.drawable.ic_account_circle_black_24dp)
                                            .into(ivThumb);
                                }
                            } else {
                                Glide.with(CustomerProfileActivity.this)
                                        .load(storage_path)
                                        .thumbnail(0.1f)
                                        .placeholder(R.drawable.ic_account_circle_black_24dp)
                                        .into(ivThumb);
                            }
                        } else {
                            ivThumb.setVisibility(View.GONE);
                            ivClient.setVisibility(View.VISIBLE);

                            if(ivClient.getVisibility() == View.VISIBLE){
                                tvaddphoto.setText("Edit photo");
                            }else {
                                tvaddphoto.setText("Add photo");
                            }
                        }
                    }
                } catch (Exception e) {
                    if (storage_path != null && !storage_path.isEmpty()) {
                        Glide.with(CustomerProfileActivity.this)
                                .load(storage_path)
                                .thumbnail(0.1f)
                                .placeholder(R.drawable.ic_account_circle_black_24dp)
                                .into(ivThumb);
                    } else {
                        ivThumb.setVisibility(View.GONE);
                        ivClient.setVisibility(View.VISIBLE);

                        if(ivClient.getVisibility() == View.VISIBLE){
                            tvaddphoto.setText("Edit photo");
                        }else {
                            tvaddphoto.setText("Add photo");
                        }
                    }
                }
            }
        }
    }

    /**
     * TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen. If a passcode or
     * fingerprint lock is on, Lock makes the next eligible onResume show LockScreenActivty.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            String passcodeEnabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean enableFingerPrint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (passcodeEnabled.equals("true") || enableFingerPrint) {
                Lock = true;
            }
        }
    }

    /**
     * Runs only with a known phone_without_plus and a connection. It acts when this customer's row
     * has a Firebase id, is flagged as edited, has local_path "deleted" and still has a
     * storage_path. It then removes "sPath" under Users/<phone>/Business/<fb_id> and deletes the
     * image and its thumbnail from Firebase Storage.
     */
    private void syncImage() {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            if (isOnline()) {
                Cursor cursor = MyApplication.DA.getClientData(id);
                if (cursor.getCount() > 0) {

                    DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                    while (cursor.moveToNext()) {

                        String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                        int isEdited = cursor.getInt(cursor.getColumnIndexOrThrow("isEdited"));
                        String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));

                        boolean isUpdated = isEdited > 0;

                        if (fb_id != null && !fb_id.isEmpty()) {
                            if (isUpdated) {
                                if (local_path != null && !local_path.isEmpty() && local_path.equals("deleted")) {
                                    if (storage_path != null && !storage_path.isEmpty()) {

                                        dbRef.child(fb_id).child("sPath").setValue(null);

                                        String[] parts = storage_path.split(".jpg");

                                        String filename = parts[0];
                                        // The 13 characters before ".jpg" form the file name, so
                                        // the objects removed are
                                        // Images/<phone>/Clients/<name>.jpg and <name>_thumb.jpg.
                                        filename = filename.substring(filename.length() - 13);

                                        String path = "Images/" + MyApplication.phone_without_plus + "/Clients/" + filename + ".jpg";

                                        String path_thumb = "Images/" + MyApplication.phone_without_plus + "/Clients/" + filename + "_thumb.jpg";

                                        updateClientImagePath(id, path, path_thumb);
                                    }
                                }

                            }
                        }

                    }

                }
                cursor.close();
            }
        }
    }

    /**
     * The two deletes run independently. Only success on the main image clears the stored paths
     * through updateClientsImagePaths; a failure leaves them as they were, and the thumbnail
     * result is not checked.
     */
    private void updateClientImagePath(String cId, String path, String path_thumb) {
        // Delete the image; on success the stored paths are cleared
        StorageReference desertRef = FirebaseStorage.getInstance().getReference().child(path);
        desertRef.delete().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                MyApplication.DA.updateClientsImagePaths(cId);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
            }
        });

        StorageReference desertRef2 = FirebaseStorage.getInstance().getReference().child(path_thumb);
        // Delete the thumbnail
        desertRef2.delete();

    }

    /**
     * Lists the entries of listt with a search box that filters CoutryCodeadapter on every
     * keystroke. currencySelected dismisses this dialog.
     */
    public void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);

        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CoutryCodeadapter codeadapter = new CoutryCodeadapter(this, listt);
        recyclerView.setAdapter(codeadapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                codeadapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(curDialog.getWindow(), 0);
        curDialog.show();
    }

    /**
     * Puts the chosen flag and code into partyDialog's number row, where btnContinue prefixes the
     * code to the typed number, then closes the list. A failure, such as partyDialog's views not
     * yet existing, is logged.
     */
    public void currencySelected(String name, String code, String flagUrl, int res) {
        try {
            ivFlag.setImageResource(res);
            tvCode.setText(code);
            curDialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes the row with the current time. On success it sets MyApplication.goBack, syncs the
     * row to Firebase and finishes directly rather than through resetStatic.
     */
    public void deletecustomer() {
        String time = current_date_time();
        if (MyApplication.DA.deleteClient(id, time) > 0) {
            MyApplication.goBack = true;
            sendSingleClientToFirebase(MyApplication.DA, id);
            Toast.makeText(this, "Customer deleted!", Toast.LENGTH_LONG).show();
            finish();
        } else {
            Toast.makeText(this, "Customer not deleted!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the staff picker: a searchable list of clientsList plus an "add new" row that opens a
     * number field. The search text doubles as the name of a new entry. clientsList is sorted in
     * place by lowercase name each time the dialog opens.
     */
    private void partyDialog() {
        isAddNewClicked = false;
        Collections.sort(clientsList, Comparator.comparing((ContactsModel model) -> model.getName().toLowerCase()));
        partyDialog = new Dialog(this);
        partyDialog.setContentView(R.layout.dialog_staff_selection);

        EditText etSearch = partyDialog.findViewById(R.id.etSearch);
        EditText etInvisible = partyDialog.findViewById(R.id.etInvisible);
        ImageView ivClear = partyDialog.findViewById(R.id.ivClear);
        rlAddNew = partyDialog.findViewById(R.id.rlAddNew);
        TextView tvAddNew = partyDialog.findViewById(R.id.tvAddNew);
        rlNumber = partyDialog.findViewById(R.id.rlNumber);
        RelativeLayout rlCountry = partyDialog.findViewById(R.id.rlCountryCode);
        ivFlag = partyDialog.findViewById(R.id.ivFlag);
        tvCode = partyDialog.findViewById(R.id.tvCode);
        EditText etNumber = partyDialog.findViewById(R.id.etNumber);
        Button btnContinue = partyDialog.findViewById(R.id.btnContinue);
        RecyclerView recyclerView = partyDialog.findViewById(R.id.recyclerView);

        // Continue starts disabled and faded to alpha 50 of 255 until a name is entered.
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        partySelectionAdapter = new StaffSelectionAdapter(this, clientsList);
        recyclerView.setAdapter(partySelectionAdapter);

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");
            }
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enables Continue only when a name has been typed and the number is empty or at
                // least 6 characters long; a 4-digit number keeps it disabled.
                boolean isEmpty = StaffBookUtils.isBlank(etSearch);
                if (!isEmpty) {
                    if(charSequence.length() == 0 || charSequence.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                    else{
                        btnContinue.getBackground().setAlpha(50);
                        btnContinue.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is filtered on every keystroke, and the add-new label is built from the
                // add string and the typed text in quotes.
                partySelectionAdapter.getFilter().filter(s);

                String phone = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etNumber);

                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    androidx.recyclerview.widget.ScreenHelpers.showAppended(new StringBuilder()
                            .append(getString(R.string.add))
                            .append(" '")
                            .append(s), "' ", tvAddNew);

                    ivClear.setVisibility(View.VISIBLE);

                    if(phone.length() == 0 || phone.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
                etSearch.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ivClear.setVisibility(View.VISIBLE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm);
                    imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // This listener replaces the one set earlier, since a view keeps only one click listener.
        // It also moves focus to etInvisible and hides the keyboard.
        ivClear.setOnClickListener(v -> {
            etSearch.setText("");
            etSearch.clearFocus();
            etInvisible.requestFocus();
            tvAddNew.setText(getString(R.string.add_new_customer));
            ivClear.setVisibility(View.INVISIBLE);
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm);
                imm.hideSoftInputFromWindow(etInvisible.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Switches to new-entry mode: the number row is shown, isAddNewClicked stops
        // holdNumberLayout from hiding it again, and a fresh adapter is filtered by the current
        // search text.
        rlAddNew.setOnClickListener(v -> {
            isAddNewClicked = true;
            rlAddNew.setVisibility(View.GONE);
            rlNumber.setVisibility(View.VISIBLE);
            partySelectionAdapter = new StaffSelectionAdapter(this, clientsList);
            recyclerView.setAdapter(partySelectionAdapter);
            ViewUtils.applyFilterToText(etSearch, partySelectionAdapter.getFilter());
        });

        btnContinue.setOnClickListener(v -> {
            String partyName = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etSearch);
            String number = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etNumber);
            String code = tvCode.getText().toString();
            // A new entry goes to partySelected with an empty id and Firebase id, which sets
            // partySelected so that savePaymentMode inserts it. A number is stored as code + "-" +
            // the remove92 result, the prefix-number form that loadData splits.
            if (!partyName.isEmpty()) {
                if (!number.isEmpty()) {
                    String localNumber = remove92(number);
                    if (localNumber != null && !localNumber.isEmpty()) {
                        number = code + "-" + localNumber;
                    }
                }
                partySelected(partyName, "", "", number, null);
            } else {
                etSearch.setError("Name required!");
            }
        });

        // The code list is built once, on first use, and then reused.
        rlCountry.setOnClickListener(v -> {
            if (listt == null || listt.isEmpty()) {
                listt = countryCodeList();
            }
            promptCurrencyDialog();
        });

        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(partyDialog.getWindow(), 0);
        partyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        partyDialog.show();
    }

    /**
     * Stores the pick for savePaymentMode and updates the screen. An empty or null id marks a new
     * entry to insert, and any other id marks an existing staff member whose salesman_id is
     * compared with pre_salesman_id. The name is shown at once and the dialog is closed.
     */
    public void partySelected(String name, String id, String fb_id, String phone, String salesman_id) {
        partyId = id;
        partyFbId = fb_id;
        partyPhone = phone;
        this.salesman_id = salesman_id;
        salesman_id = nullStringToEmpty(salesman_id);
        partySelected = id == null || id.isEmpty();
        tvSalesman.setText(name);
        ivClear.setVisibility(View.VISIBLE);
        partyDialog.dismiss();

    }

    /**
     * Sets the add-new and number rows to the given visibilities unless new-entry mode is already
     * open. A failure, such as the dialog not yet being built, is logged.
     */
    public void holdNumberLayout(int int1, int int2){
        try {
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(int1);
                rlNumber.setVisibility(int2);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Highlights the chosen frequency with the orange border and sets the per-period suffix, so
     * "weekly" gives "/Week". An unchecked installment box or an unknown mode greys all three and
     * clears the suffix. mode must not be null.
     */
    private void setPaymentMode(String mode) {
        if (chkBoxInstallment.isChecked()) {
            if (mode.equals("monthly")) {
                linearMonthly.setBackground(getResources().getDrawable(R.drawable.orange_border2));
                linearWeekly.setBackground(getResources().getDrawable(R.drawable.gray_rounded_border));
                linearPerDay.setBackground(getResources().getDrawable(R.drawable.gray_rounded_border));
                tvMode.setText("/Month");
            }else if (mode.equals("weekly")) {
                linearMonthly.setBackground(getResources().getDrawable(R.drawable.gray_rounded_border));
                linearWeekly.setBackground(getResources().getDrawable(R.drawable.orange_border2));
                linearPerDay.setBackground(getResources().getDrawable(R.drawable.gray_rounded_border));
                tvMode.setText("/Week");
            }else if (mode.equals("daily")) {
                linearMonthly.setBackground(getResources().getDrawable(R.drawable.gray_rounded_border));
                linearWeekly.setBackground(getResources().getDrawable(R.drawable.gray_rounded_border));
                linearPerDay.setBackground(getResources().getDrawable(R.drawable.orange_border2));
                tvMode.setText("/Day");
            }else {
                linearMonthly.setBackground(getResources().getDrawable(R.drawable.gray_rounded_border));
                linearWeekly.setBackground(getResources().getDrawable(R.drawable.gray_rounded_border));
                linearPerDay.setBackground(getResources().getDrawable(R.drawable.gray_rounded_border));
                tvMode.setText("");
            }
        }
        else{
            linearMonthly.setBackground(getResources().getDrawable(R.drawable.gray_rounded_border));
            linearWeekly.setBackground(getResources().getDrawable(R.drawable.gray_rounded_border));
            linearPerDay.setBackground(getResources().getDrawable(R.drawable.gray_rounded_border));
            tvMode.setText("");
        }
    }

    /**
     * Called from resetStatic on every exit through back. It first repeats the installment save
     * from btnSaveInstallment, then writes the salesman. A changed existing pick, or a first pick
     * when none was stored, goes through updateClientAndStaff. With no id but partySelected set, a
     * new staff row is inserted and linked.
     */
    private void savePaymentMode(){
        try {
            String amount = etAmount.getText().toString().trim();
            String total = edtBill.getText().toString().trim();
            String startDate = txtdate.getText().toString().trim();
            long date = System.currentTimeMillis();
            if (!startDate.isEmpty()) {
                DateFormat format = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
                try {
                    date = format.parse(startDate).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            long last_entry = date - 2765000000L;
            if(paymentMode != null && !paymentMode.isEmpty()){
                if(chkBoxInstallment.isChecked()) {
                    jsonObject.put("active", "1");
                }else{
                    jsonObject.put("active", "0");
                }
                jsonObject.put("payment_mode", nullStringToEmpty(paymentMode));

                try {
                    jsonObject.put("amount", Double.parseDouble(amount));
                }catch (Exception e){
                    jsonObject.put("amount", 0);
                }

                try {
                    jsonObject.put("total", Integer.parseInt(total));
                }catch (Exception e){
                    jsonObject.put("total", 0);
                }

                if(paymentMode.equals("monthly")){
                    jsonObject.put("interval",2592000000L);
                }else if(paymentMode.equals("weekly")){
                    jsonObject.put("interval",604800000);
                }else if(paymentMode.equals("daily")){
                    jsonObject.put("interval",86400000);
                }

                if(prePaymentMode != null && !prePaymentMode.isEmpty()){
                    if(!paymentMode.equals(prePaymentMode)) {
                        jsonObject.put("start_date", date);
                        jsonObject.put("last_entry_date", last_entry);
                    }
                }else{
                    jsonObject.put("start_date", date);
                    jsonObject.put("last_entry_date", last_entry);
                }

                MyApplication.DA.updateClientPaymentMode(id, jsonObject.toString(),current_date_time());
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Nothing is written when the chosen salesman equals the stored one.
        if(salesman_id != null && !salesman_id.isEmpty()){
            if(pre_salesman_id != null && !pre_salesman_id.isEmpty()){
                if(!salesman_id.equals(pre_salesman_id)){
                    if(updateAt == null || updateAt.isEmpty()){
                        updateAt= current_date_time();
                    }

                    try {
                        MyApplication.DA.updateClientAndStaff(id,salesman_id,partyId,clientOfflineId,current_date_time(),updateAt,pre_salesman_id);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        e.toString();
                    }
                }
            }
            else{
                if(updateAt == null || updateAt.isEmpty()){
                    updateAt= current_date_time();
                }

                try {
                    MyApplication.DA.updateClientAndStaff(id,salesman_id,partyId,clientOfflineId,current_date_time(),updateAt,pre_salesman_id);
                }
                catch (Exception e){
                    e.printStackTrace();
                    e.toString();
                }
            }
        }
        else{
            if(partySelected){
                try {
                    // A new staff member needs the business's Firebase id. Its fb_id is <business
                    // fb id>/StaffBook/<new offline id>, and it is inserted with today's
                    // "yyyy-MM-dd" date and fixed default values. An insert result of -1 skips the
                    // link; otherwise the returned row id is passed as the staff id.
                    String bId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                    if (bId != null && !bId.isEmpty()) {

                        salesman_id = newOfflineId();
                        String fb_id = bId + "/StaffBook/" + salesman_id;

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        String today = sdf.format(new Date());

                        long inserted = MyApplication.DA.insertStaff(MyApplication.business_id, tvSalesman.getText().toString().trim(), partyPhone, "30000", "8",
                                today, current_date_time(), "Monthly", fb_id, MyApplication.serverTime, today, salesman_id, "");
                        if (inserted != -1) {
                            MyApplication.DA.updateClientAndStaff(id,salesman_id,String.valueOf(inserted),clientOfflineId,current_date_time(),updateAt,pre_salesman_id);
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Alert with the delete-customer message: OK runs the given listener and Cancel only closes
     * it.
     */
    private void showMessageExit(DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.delete_customer)
                .setPositiveButton(R.string.ok, okListener)
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * Confirming calls deleteClientGalleryPath for this customer's storage_path, hides the photo
     * views and runs syncImage at once so that the deletion can reach Firebase. No only dismisses
     * the dialog.
     */
    private void imageDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView tvYes = dialog.findViewById(R.id.btnYes);
        TextView tvNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyApplication.DA.deleteClientGalleryPath(id, storage_path);

                imagePick = false;
                ivClient.setVisibility(View.GONE);
                fullRv.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                rl_body.setVisibility(View.VISIBLE);
                syncImage();

                dialog.dismiss();

            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }

    /**
     * Offers btnEnglish, btnRomanUrdu and btnUrdu for SMS and hides btnSindhi. The title uses
     * fixed non-Latin strings for "ur" and "sd" and English otherwise. A pick saves through
     * saveNotification(String) before updating tvLanguage.
     */
    private void languageDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.sms_language_dialog);
        TextView tvSelect = dialog.findViewById(R.id.tvSelect);
        Button btnEnglish = dialog.findViewById(R.id.btnEnglish);
        Button btnRomanUrdu = dialog.findViewById(R.id.btnRomanUrdu);
        Button btnUrdu = dialog.findViewById(R.id.btnUrdu);
        Button btnSindhi = dialog.findViewById(R.id.btnSindhi);
        btnSindhi.setVisibility(View.GONE);

        String lang = SharedPreferenceClass.getValue("language", "");

        try {
            if (lang.equals("ur")) {
                tvSelect.setText("\u0627\u06cc\u0633 \u0627\u0645 \u0627\u06cc\u0633 \u06a9\u06cc \u0632\u0628\u0627\u0646 \u0645\u0646\u062a\u062e\u0628 \u06a9\u0631\u06cc\u06ba");
            }
            else if(lang.equals("sd")) {
                tvSelect.setText("\u0627\u064a\u0633 \u0627\u064a\u0645 \u0627\u064a\u0633 \u067b\u0648\u0644\u064a \u0686\u0648\u0646\u068a\u064a\u0648");
            }
            else {
                tvSelect.setText("Select SMS Language");
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // The button matching the current label is highlighted; any label other than the two
        // checked here highlights btnRomanUrdu.
        String lg = ViewUtils.getTrimmedText(tvLanguage);

        if (lg.equals("\u0627\u0631\u062f\u0648")) {
            btnUrdu.setBackground(getResources().getDrawable(R.drawable.border_language_selection));
            btnUrdu.setTextColor(Color.parseColor("#E74425"));
        } else if (lg.toLowerCase().equals("english")) {
            btnEnglish.setBackground(getResources().getDrawable(R.drawable.border_language_selection));
            btnEnglish.setTextColor(Color.parseColor("#E74425"));
        } else {
            btnRomanUrdu.setBackground(getResources().getDrawable(R.drawable.border_language_selection));
            btnRomanUrdu.setTextColor(Color.parseColor("#E74425"));
        }


        btnEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Saving first means that if it throws, the label and the dialog stay as they
                    // were.
                    saveNotification("ENGLISH");
                    tvLanguage.setText("ENGLISH");
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnRomanUrdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    saveNotification("URDU");
                    tvLanguage.setText("URDU");
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnUrdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    saveNotification("\u0627\u0631\u062f\u0648");
                    tvLanguage.setText("\u0627\u0631\u062f\u0648");
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }

    /**
     * Builds the stored notification string from the switches and tvLanguage: the delivery part,
     * the language code, the detail flag and an optional reminder. Ledger and payment on, English,
     * detail on and reminder on gives "ledger,pay,en,1,reminder". Errors from the update or the
     * sync are logged.
     */
    private void saveNotification() {
        String lang = ViewUtils.getTrimmedText(tvLanguage);
        String smsLang = "as";
        if (lang.equals("\u0627\u0631\u062f\u0648")) {
            smsLang = "ur";
        } else if (lang.equalsIgnoreCase("english")) {
            smsLang = "en";
        }

        // The detail flag always follows the language code, which is why loadData can test for
        // "0".
        if (smsDetail == false) {
            smsLang = smsLang.concat(",0");
        }else{
            smsLang = smsLang.concat(",1");
        }

        if (switchPayment.isChecked()) {
            if (switchLedger.isChecked()) {
                notificationStatus = "ledger,pay," + smsLang;
            } else {
                notificationStatus = "pay," + smsLang;
            }
        } else {
            if (switchLedger.isChecked()) {
                notificationStatus = "ledger," + smsLang;
            } else {
                if (switchSms.isChecked()) {
                    notificationStatus = "sms," + smsLang;
                }
                else{
                    // With SMS off, only the language and detail flag are kept, so all switches
                    // off with the default language gives "as,1".
                    notificationStatus = smsLang;
                }
            }
        }

        // ",reminder" is always appended last, after the language and detail flag.
        if (switchReminder.isChecked()) {
            notificationStatus = notificationStatus + ",reminder";
        }

        try {
            MyApplication.DA.updateClientNotification(id, notificationStatus);
            sendSingleClientToFirebase(MyApplication.DA, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same string as saveNotification(), but takes the language from the argument
     * instead of tvLanguage, because languageDialog calls it before updating the label. Errors
     * reach the caller.
     */
    private void saveNotification(String lang) throws Exception {
        String smsLang = "as";
        if (lang.equals("\u0627\u0631\u062f\u0648")) {
            smsLang = "ur";
        } else if (lang.equalsIgnoreCase("english")) {
            smsLang = "en";
        }

        if (smsDetail == false) {
            smsLang = smsLang.concat(",0");
        }else{
            smsLang = smsLang.concat(",1");
        }

        if (switchPayment.isChecked()) {
            if (switchLedger.isChecked()) {
                notificationStatus = "ledger,pay," + smsLang;
            } else {
                notificationStatus = "pay," + smsLang;
            }
        } else {
            if (switchLedger.isChecked()) {
                notificationStatus = "ledger," + smsLang;
            } else {
                if (switchSms.isChecked()) {
                    notificationStatus = "sms," + smsLang;
                }
                else{
                    notificationStatus = smsLang;
                }
            }
        }

        if (switchReminder.isChecked()) {
            notificationStatus = notificationStatus + ",reminder";
        }

        MyApplication.DA.updateClientNotification(id, notificationStatus);
        sendSingleClientToFirebase(MyApplication.DA, id);

    }

    // Static entry points of CustomerProfileClickListener and ContactModelMapper.
    static void onCurrencyClick(CustomerProfileActivity a, View v) { a.tvCreditLimit.performClick(); }
    /**
     * Each static entry point clicks the matching view so that the listener set in onCreate, with
     * its checks, runs. The activity passed in must have finished onCreate.
     */
    static void onMonthlyClick(CustomerProfileActivity a, View v) { a.linearMonthly.performClick(); }
    static void onWeeklyClick(CustomerProfileActivity a, View v) { a.linearWeekly.performClick(); }
    static void onDailyClick(CustomerProfileActivity a, View v) { a.linearPerDay.performClick(); }
    static void onInstallmentToggle(CustomerProfileActivity a, View v) { a.linearChk.performClick(); }
    static void onDateClick(CustomerProfileActivity a, View v) { a.rlDate.performClick(); }
    static void onSaveInstallmentClick(CustomerProfileActivity a, View v) { a.btnSaveInstallment.performClick(); }
    /**
     * Same sort key as the comparator in partyDialog; a null name throws.
     */
    static String lowercaseContactName(ContactsModel model) { return model.getName().toLowerCase(); }
}
