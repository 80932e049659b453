/*
 * Displays one supplier row from the local database and lets the user edit its fields, its photo
 * and its SMS notification settings. Every onResume runs loadData, which reads the row for the
 * intent's "cId", fills the views, decodes the stored notification string into three switches and
 * a language label, chooses a photo source and calls syncImage. Field rows send edits to
 * SupplierUpdateActivity, and switch or language changes go through saveNotification, which
 * re-encodes the string, writes it and calls sendSingleClientToFirebase. Photo capture runs
 * through permissions, photoDialog, onActivityResult and gallery_path, sharing static bitmap, path
 * and typed-text fields until resetStatic clears them, while the Lock and Minimize flags decide
 * whether coming back shows the lock screen.
 */
package com.eldetec.digikhata.activity.supplier;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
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

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.FullImageActivity;
import com.eldetec.digikhata.activity.StaffBook.BitmapUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.payments.BankAccountActivity;
import com.eldetec.digikhata.bottomSheets.DeleteCustomerBottomSheet;
import com.eldetec.digikhata.bottomSheets.SMSBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most write actions check access the same way: a user whose user_type pref is "subuser" in any
 * case must pass getAccessData with a code, and any other user is refused when getAccessLevel
 * returns "r" or "ra". Deletion instead requires the level "rwd".
 */
public class SupplierProfileActivity extends ParentClass {
    /**
     * id is the row key from the intent extra "cId" and goes to every database call. smsLedger
     * mirrors the feature switches as decoded by loadData, and smsLang holds the decoded language
     * code ("en", "ur" or "as"), which the SMS bottom sheet receives alongside the code derived
     * from the current label.
     */
    private String id, phone, smsLedger = "", smsLang = "as";
    /**
     * Static, so the name, phone and address typed before opening the camera or gallery survive
     * until onActivityResult writes them back; resetStatic sets them to null.
     */
    private static String cName = "", cPhone = "", cAddress = "";
    /**
     * Last status string built by either saveNotification overload, for example "ledger,pay,en,1".
     */
    private static String notificationStatus="";
    private EditText txName, txPhone, etAddress;
    public String name;
    private TextView tvName,tvPhone,tvPhone2,tvCnic,tvLanguage,tvAddress,txtPhone,txtAddress;
    private ImageView ivThumb, ivClient;
    private RelativeLayout fullRv,rlName,rlPhone,rlPhone2,rlId,rlAddress,rlCnic,rlBank,rlPay,linearSwitch,rlLanguage,linearSettings;
    private CheckBox checkbox;
    private PhotoView fullImage;
    private DatabaseReference dbRef;
    /**
     * Scaled photo from the latest successful pick. Being static it outlives this instance until
     * resetStatic; while it is non-null, tapping ivClient opens the full-screen overlay and
     * onActivityResult shows it in ivClient and fullImage.
     */
    private static Bitmap bitmap;
    /**
     * Remote image location read from the row. Glide loads it when no usable local file exists,
     * and syncImage and imageDeleteDialog derive the remote file name from it.
     */
    private static String storage_path;
    /**
     * Local image URI from the row, or the marker "deleted"; goToFullScreen opens the viewer from
     * it only when it is non-empty and not that marker.
     */
    private static String local_path;
    /**
     * Lock becomes true in onTrimMemory when the UI is hidden and a passcode or fingerprint lock
     * is on. Minimize starts true and is set false before this screen's own permission, camera and
     * gallery trips, so the following onResume skips the lock screen once and sets Minimize back
     * to true. imagePick records whether the last picker result was saved.
     */
    private boolean Lock = false, Minimize = true, imagePick = false;
    /**
     * True unless the stored notification string contains "0"; saveNotification writes it as ",1"
     * or ",0" after the language code, and the SMS bottom sheet receives it.
     */
    public boolean smsDetail = true;
    private SwitchCompat switchSms,switchLedger,switchPayment;
    private LinearLayout rlBottom;
    private RelativeLayout rl_body;
    private LinearLayout linearSet,linearBuy,linearBanks;
    /**
     * Request codes that tell onRequestPermissionsResult which flow to resume:
     * PERMISSION_REQUEST_CODE for opening the full-screen image, PERMISSION_ALL for taking or
     * picking a photo.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSION_ALL = 100;
    /**
     * Camera plus storage write, both required before photoDialog is shown.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Storage write alone, checked before reading a local image file or opening the full-screen
     * viewer.
     */
    private final String[] PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * country and country2 hold the prefix before "-" in a stored "prefix-number" phone and are
     * passed to the update screen as "code". add holds the raw stored address, which may be JSON,
     * so the update screen gets that instead of the flattened text shown.
     */
    String country,country2,add="";

    /**
     * Only finds views and wires listeners; the row itself is read by loadData from onResume, so
     * every displayed value is filled after this returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; the convert-to-customer listener captures it to choose its dialog texts.
        String lan=loadLanguage();
        setContentView(R.layout.activity_supplier_profile);
        // Sets the shared database helper that every later MyApplication.DA call in this class
        // uses.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        Intent intent = getIntent();
        id = intent.getStringExtra("cId");
        // name and phone start as the intent values; loadData replaces them with the stored values
        // when those are non-empty.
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
        ImageButton ibAddIamge = findViewById(R.id.ibAddImage);
        fullRv = findViewById(R.id.fullRv);
        fullImage = findViewById(R.id.fullImage);
        ImageButton fullButton = findViewById(R.id.fullButton);
        rl_body = findViewById(R.id.rl_body);
        ImageButton ib_delete = findViewById(R.id.ib_delete);
        switchSms = findViewById(R.id.switchSms);
        switchLedger = findViewById(R.id.switchLedger);
        switchPayment = findViewById(R.id.switchPayment);
        rlBottom = findViewById(R.id.rlBottom);
        linearSwitch = findViewById(R.id.linearSwitch);
        rlLanguage = findViewById(R.id.rlLanguage);
        tvLanguage = findViewById(R.id.tvLanguage);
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
        rlPay = findViewById(R.id.rlPay);
        checkbox = findViewById(R.id.checkbox);
        linearSet = findViewById(R.id.linearSet);
        linearBuy = findViewById(R.id.linearBuy);

        // Offers to move this supplier to the customer section. Title and message follow the app
        // language: each known code ("ur", "as", "sd", "fa", "ps", "ar") has its own text, handed
        // with a builder to BusinessUtils.appendSupplierName, and any other code uses English.
        // Both permission branches build the same texts and call showChangeBottomSheet with 0 and
        // this supplier's id, name and phone.
        linearSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A sub-user who fails getAccessData gets no toast here; the click simply ends.
                if (SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")){
                    if (getAccessData("60")){
                        String tilt="";
                        String msg="";
                        if (lan.equals("ur")){
                            tilt= BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u06a9\u0648 \u06a9\u0633\u0679\u0645\u0631 \u0645\u06cc\u06ba \u0628\u062f\u0644\u06cc\u06ba\u061f ").toString();
                            msg = BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u06a9\u06cc \u0633\u0628\u06be\u06cc \u0627\u0646\u0679\u0631\u06cc\u0632 \u062d\u0641\u0627\u0638\u062a \u06a9\u06d2 \u0633\u0627\u062a\u06be \u0633\u067e\u0644\u0627\u0626\u06cc\u0631 \u0633\u06d2 \u06a9\u0633\u0679\u0645\u0631 \u0633\u06cc\u06a9\u0634\u0646 \u0645\u06cc\u06ba \u0679\u0631\u0627\u0646\u0633\u0641\u0631 \u06a9\u0631 \u062f\u06cc \u062c\u0627\u0626\u06cc\u06ba \u06af\u06cc\u06d4 ").toString();
                        }else if (lan.equals("as")){
                            tilt= BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," ko Customer mein badlein?").toString();
                            msg = BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," ki sabhi entries safely Supplier se Customer section mein transfer kar di jayen gi.").toString();
                        }else if (lan.equals("sd")){
                            tilt= BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u06aa\u0633\u067d\u0645\u0631 \u06a9\u064a \u062a\u0628\u062f\u064a\u0644 \u06aa\u0631\u06bb\u061f ").toString();
                            msg = BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u0633\u0680\u0626\u064a \u062f\u0627\u062e\u0644\u0627 \u0645\u062d\u0641\u0648\u0638 \u0637\u0648\u0631 \u062a\u064a \u0641\u0631\u0627\u0647\u0645 \u06aa\u0646\u062f\u0699 \u06a9\u0627\u0646 \u06aa\u0633\u067d\u0645\u0631 \u0633\u064a\u06aa\u0634\u0646 \u068f\u0627\u0646\u0647\u0646 \u0645\u0646\u062a\u0642\u0644 \u06aa\u064a\u0627 \u0648\u064a\u0646\u062f\u0627. ").toString();
                        }else if (lan.equals("fa")){
                            tilt= BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u062a\u063a\u06cc\u06cc\u0631 \u0628\u0647 \u0645\u0634\u062a\u0631\u06cc\u061f ").toString();
                            msg = BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u062a\u0645\u0627\u0645 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627 \u0628\u0627 \u062e\u06cc\u0627\u0644 \u0631\u0627\u062d\u062a \u0627\u0632 \u0628\u062e\u0634 \u062a\u0627\u0645\u06cc\u0646 \u06a9\u0646\u0646\u062f\u0647 \u0628\u0647 \u0645\u0634\u062a\u0631\u06cc \u0645\u0646\u062a\u0642\u0644 \u0645\u06cc \u0634\u0648\u0646\u062f. ").toString();
                        }else if (lan.equals("ps")){
                            tilt= BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u067e\u06cc\u0631\u0648\u062f\u0648\u0646\u06a9\u064a \u062a\u0647 \u0628\u062f\u0644\u0648\u0646 \u0648\u0631\u06a9\u0693\u0626\u061f ").toString();
                            msg = BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u067c\u0648\u0644\u06d0 \u062f\u0627\u062e\u0644\u06d0 \u0628\u0647 \u067e\u0647 \u062e\u0648\u0646\u062f\u064a \u0689\u0648\u0644 \u0644\u0647 \u0639\u0631\u0636\u0647 \u06a9\u0648\u0646\u06a9\u064a \u0685\u062e\u0647 \u067e\u06cc\u0631\u0648\u062f\u0648\u0646\u06a9\u064a \u0628\u0631\u062e\u06d0 \u062a\u0647 \u0644\u06cc\u0696\u062f\u0648\u0644 \u06a9\u06cc\u0696\u064a. ").toString();
                        }else if (lan.equals("ar")){
                            tilt= BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u0627\u0644\u062a\u063a\u064a\u064a\u0631 \u0625\u0644\u0649 \u0627\u0644\u0632\u0628\u0648\u0646\u061f ").toString();
                            msg = BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u0633\u064a\u062a\u0645 \u0646\u0642\u0644 \u062c\u0645\u064a\u0639 \u0627\u0644\u0625\u062f\u062e\u0627\u0644\u0627\u062a \u0628\u0623\u0645\u0627\u0646 \u0645\u0646 \u0627\u0644\u0645\u0648\u0631\u062f \u0625\u0644\u0649 \u0642\u0633\u0645 \u0627\u0644\u0639\u0645\u0644\u0627\u0621. ").toString();
                        }
                        else{
                            // English case: the builder is seeded with the leading words and
                            // appendSupplierName receives the closing words, unlike the other
                            // languages, whose builders start empty.
                            tilt= BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder("Change ")," to Customer?").toString();
                            msg = BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder("All entries of ")," will be safely transferred from Supplier to Customer section.").toString();
                        }
                        showChangeBottomSheet(SupplierProfileActivity.this,0,id,name,phone,tilt,msg);
                    }
                }else{
                    // Non-sub-users: the read-only levels "r" and "ra" get a toast, and every
                    // other level may convert.
                    String accessLevel = getAccessLevel();
                    if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                        Toast.makeText(SupplierProfileActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    } else {
                        String tilt="";
                        String msg="";
                        if (lan.equals("ur")){
                            tilt= BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u06a9\u0648 \u06a9\u0633\u0679\u0645\u0631 \u0645\u06cc\u06ba \u0628\u062f\u0644\u06cc\u06ba\u061f ").toString();
                            msg = BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u06a9\u06cc \u0633\u0628\u06be\u06cc \u0627\u0646\u0679\u0631\u06cc\u0632 \u062d\u0641\u0627\u0638\u062a \u06a9\u06d2 \u0633\u0627\u062a\u06be \u0633\u067e\u0644\u0627\u0626\u06cc\u0631 \u0633\u06d2 \u06a9\u0633\u0679\u0645\u0631 \u0633\u06cc\u06a9\u0634\u0646 \u0645\u06cc\u06ba \u0679\u0631\u0627\u0646\u0633\u0641\u0631 \u06a9\u0631 \u062f\u06cc \u062c\u0627\u0626\u06cc\u06ba \u06af\u06cc\u06d4 ").toString();
                        }else if (lan.equals("as")){
                            tilt= BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," ko Customer mein badlein?").toString();
                            msg = BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," ki sabhi entries safely Supplier se Customer section mein transfer kar di jayen gi.").toString();
                        }else if (lan.equals("sd")){
                            tilt= BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u06aa\u0633\u067d\u0645\u0631 \u06a9\u064a \u062a\u0628\u062f\u064a\u0644 \u06aa\u0631\u06bb\u061f ").toString();
                            msg = BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u0633\u0680\u0626\u064a \u062f\u0627\u062e\u0644\u0627 \u0645\u062d\u0641\u0648\u0638 \u0637\u0648\u0631 \u062a\u064a \u0641\u0631\u0627\u0647\u0645 \u06aa\u0646\u062f\u0699 \u06a9\u0627\u0646 \u06aa\u0633\u067d\u0645\u0631 \u0633\u064a\u06aa\u0634\u0646 \u068f\u0627\u0646\u0647\u0646 \u0645\u0646\u062a\u0642\u0644 \u06aa\u064a\u0627 \u0648\u064a\u0646\u062f\u0627. ").toString();
                        }else if (lan.equals("fa")){
                            tilt= BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u062a\u063a\u06cc\u06cc\u0631 \u0628\u0647 \u0645\u0634\u062a\u0631\u06cc\u061f ").toString();
                            msg = BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u062a\u0645\u0627\u0645 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627 \u0628\u0627 \u062e\u06cc\u0627\u0644 \u0631\u0627\u062d\u062a \u0627\u0632 \u0628\u062e\u0634 \u062a\u0627\u0645\u06cc\u0646 \u06a9\u0646\u0646\u062f\u0647 \u0628\u0647 \u0645\u0634\u062a\u0631\u06cc \u0645\u0646\u062a\u0642\u0644 \u0645\u06cc \u0634\u0648\u0646\u062f. ").toString();
                        }else if (lan.equals("ps")){
                            tilt= BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u067e\u06cc\u0631\u0648\u062f\u0648\u0646\u06a9\u064a \u062a\u0647 \u0628\u062f\u0644\u0648\u0646 \u0648\u0631\u06a9\u0693\u0626\u061f ").toString();
                            msg = BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u067c\u0648\u0644\u06d0 \u062f\u0627\u062e\u0644\u06d0 \u0628\u0647 \u067e\u0647 \u062e\u0648\u0646\u062f\u064a \u0689\u0648\u0644 \u0644\u0647 \u0639\u0631\u0636\u0647 \u06a9\u0648\u0646\u06a9\u064a \u0685\u062e\u0647 \u067e\u06cc\u0631\u0648\u062f\u0648\u0646\u06a9\u064a \u0628\u0631\u062e\u06d0 \u062a\u0647 \u0644\u06cc\u0696\u062f\u0648\u0644 \u06a9\u06cc\u0696\u064a. ").toString();
                        }else if (lan.equals("ar")){
                            tilt= BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u0627\u0644\u062a\u063a\u064a\u064a\u0631 \u0625\u0644\u0649 \u0627\u0644\u0632\u0628\u0648\u0646\u061f ").toString();
                            msg = BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder()," \u0633\u064a\u062a\u0645 \u0646\u0642\u0644 \u062c\u0645\u064a\u0639 \u0627\u0644\u0625\u062f\u062e\u0627\u0644\u0627\u062a \u0628\u0623\u0645\u0627\u0646 \u0645\u0646 \u0627\u0644\u0645\u0648\u0631\u062f \u0625\u0644\u0649 \u0642\u0633\u0645 \u0627\u0644\u0639\u0645\u0644\u0627\u0621. ").toString();
                        }
                        else{
                            tilt= BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder("Change ")," to Customer?").toString();
                            msg = BusinessUtils.appendSupplierName(SupplierProfileActivity.this,new StringBuilder("All entries of ")," will be safely transferred from Supplier to Customer section.").toString();
                        }
                        showChangeBottomSheet(SupplierProfileActivity.this,0,id,name,phone,tilt,msg);
                    }
                }
            }
        });
        // SMS language picker, behind the same checks as converting.
        rlLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")){
                    if (getAccessData("60")){
                        languageDialog();
                    }
                } else {
                    String accessLevel = getAccessLevel();
                    if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                        Toast.makeText(SupplierProfileActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    } else {
                        languageDialog();
                    }
                }
            }
        });
        // Opens the SMS bottom sheet, only while the SMS switch is on. The language code comes
        // from the label: the script label gives "ur", "english" in any case gives "en", anything
        // else "as". The feature setting follows the switches with payment tested first: payment
        // and ledger give "ledger,pay", payment alone "pay", ledger alone "ledger", neither "sms".
        // Example: ledger on, payment off, label "URDU" sends "ledger" and "as".
        linearSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")){
                   // The sub-user branch repeats the owner branch below, except that a failed
                   // getAccessData is silent.
                   if (getAccessData("60")){
                       if (switchSms.isChecked()) {
                           String tv_language = ViewUtils.getTrimmedText(tvLanguage);
                           String smsLanguage;
                           if (tv_language.equals("\u0627\u0631\u062f\u0648")){
                               smsLanguage="ur";
                           }else if(tv_language.toLowerCase().equals("english")){
                               smsLanguage="en";
                           }else{
                               smsLanguage="as";
                           }
                           String smsSetting;
                           if(switchPayment.isChecked()){
                               if (switchLedger.isChecked()){
                                   smsSetting="ledger,pay";
                               }else{
                                   smsSetting="pay";
                               }
                           }else if(switchLedger.isChecked()){
                               smsSetting="ledger";
                           }else{
                               smsSetting="sms";
                           }
                           // smsLang is the code decoded by loadData, while smsLanguage reflects
                           // the label shown now; both reach the sheet together with smsDetail.
                           new SMSBottomSheet(SupplierProfileActivity.this, id, name, phone,smsSetting,smsLang,smsLanguage, smsDetail).show(getSupportFragmentManager(), "SMSBottomSheet");
                       } else {
                           Toast.makeText(SupplierProfileActivity.this, "Turn on SMS!", Toast.LENGTH_SHORT).show();
                       }
                   }
                }else{
                    String accessLevel = getAccessLevel();
                    if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                        Toast.makeText(SupplierProfileActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    } else {
                        if (switchSms.isChecked()) {
                            String tv_language = ViewUtils.getTrimmedText(tvLanguage);
                            String smsLanguage;
                            if (tv_language.equals("\u0627\u0631\u062f\u0648")){
                                smsLanguage="ur";
                            }else if(tv_language.toLowerCase().equals("english")){
                                smsLanguage="en";
                            }else{
                                smsLanguage="as";
                            }
                            String smsSetting;
                            if(switchPayment.isChecked()){
                                if (switchLedger.isChecked()){
                                    smsSetting="ledger,pay";
                                }else{
                                    smsSetting="pay";
                                }
                            }else if(switchLedger.isChecked()){
                                smsSetting="ledger";
                            }else{
                                smsSetting="sms";
                            }
                            new SMSBottomSheet(SupplierProfileActivity.this, id, name, phone,smsSetting,smsLang,smsLanguage, smsDetail).show(getSupportFragmentManager(), "SMSBottomSheet");
                        } else {
                            Toast.makeText(SupplierProfileActivity.this, "Turn on SMS!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        // Opens the bank accounts screen without an access check, marking the caller as not
        // anonymous and passing the currently displayed name and the stored phone.
        rlBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SupplierProfileActivity.this, BankAccountActivity.class);
                intent.putExtra("cId", id);
                intent.putExtra("anonymous","no");
                intent.putExtra("name",tvName.getText().toString());
                intent.putExtra("phone",phone);
                startActivity(intent);
            }
        });
        // Deletion is the strictest action: a sub-user needs getAccessData("61") and any other
        // user needs access level exactly "rwd". DeleteCustomerBottomSheet receives this activity
        // and the "Supplier" label.
        linearDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")){
                    if (getAccessData("61")){
                        DeleteCustomerBottomSheet bottomSheet = new DeleteCustomerBottomSheet(SupplierProfileActivity.this,"Supplier");
                        bottomSheet.show(getSupportFragmentManager(), "DeleteCustomer");
                    }
                }else{
                    if (getAccessLevel().equals("rwd")) {
                        DeleteCustomerBottomSheet bottomSheet = new DeleteCustomerBottomSheet(SupplierProfileActivity.this,"Supplier");
                        bottomSheet.show(getSupportFragmentManager(), "DeleteCustomer");
                    } else {
                        Toast.makeText(SupplierProfileActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Goes through resetStatic rather than finish alone, so the next instance does not see
        // this supplier's static photo, paths and typed text.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetStatic();
            }
        });

        // Copies the current texts into the static fields before leaving, because onActivityResult
        // writes those fields back into the same views. Minimize is cleared on both paths so that
        // returning from the permission prompt or the picker does not show the lock screen.
        ibAddIamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                cName = txName.getText().toString().trim();
                cPhone = txPhone.getText().toString().trim();
                cAddress = etAddress.getText().toString().trim();
                // Without camera and storage permission the request is made, and
                // onRequestPermissionsResult opens photoDialog once both are granted.
                if (!hasPermissions(SupplierProfileActivity.this, PERMISSIONS)) {
                    Minimize = false;
                    ActivityCompat.requestPermissions(SupplierProfileActivity.this, PERMISSIONS, PERMISSION_ALL);
                } else {
                    Minimize = false;
                    photoDialog(SupplierProfileActivity.this);
                }
            }
        });
        // The full-screen overlay only opens when the static bitmap is set, since fullImage is
        // only given an image from that bitmap.
        ivClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bitmap != null) {
                    rlBottom.setVisibility(View.GONE);
                    rl_body.setVisibility(View.GONE);
                    fullRv.setVisibility(View.VISIBLE);
                }
            }
        });
        // Closes the overlay and restores the body and bottom bar, the same steps as the first
        // back press.
        fullButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fullRv.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                rl_body.setVisibility(View.VISIBLE);
            }
        });
        ib_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageDeleteDialog();
            }
        });
        // Reading the local image file needs storage permission, so without it the request is made
        // and the viewer opens from onRequestPermissionsResult.
        ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hasPermissions(SupplierProfileActivity.this, PERMISSION)) {
                    ActivityCompat.requestPermissions(SupplierProfileActivity.this, PERMISSION, PERMISSION_REQUEST_CODE);
                } else {
                    goToFullScreen();
                }
            }
        });

        // Users who may not change settings see the SMS and ledger switches and the manual-SMS
        // checkbox disabled. The payment switch is not disabled here; its row rlPay checks access
        // on click instead.
        if (SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")){
            if (!getAccessData("60")){
                switchSms.setEnabled(false);
                switchLedger.setEnabled(false);
                checkbox.setEnabled(false);
            }
        }else {
            String accessLevel = getAccessLevel();
            if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                switchSms.setEnabled(false);
                switchLedger.setEnabled(false);
                checkbox.setEnabled(false);
            }
        }

        // By the time onClick runs the switch has already toggled, so isChecked is the new state.
        // Turning SMS off also clears ledger and payment, because saveNotification tests payment
        // and ledger before SMS and would otherwise still store "ledger" or "pay". Example: all
        // on, then SMS off with label "URDU" stores "as,1".
        switchSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Changes are saved only while isOnline is true; otherwise a toast asks for a
                // connection.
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
                    Toast.makeText(SupplierProfileActivity.this, "Please connect to the internet!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Switching ledger on also forces SMS on before saving; switching it off leaves SMS and
        // payment as they are.
        switchLedger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOnline()){
                    if (switchLedger.isChecked()) {
                        switchSms.setChecked(true);
                        switchLedger.setChecked(true);
                    }else{
                        switchLedger.setChecked(false);
                    }
                    saveNotification();
                }else{
                    Toast.makeText(SupplierProfileActivity.this, "Please connect to the internet!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Writes the manual-SMS flag straight to the row; the checkbox is set again only when
        // updateClientManualSms reports at least one affected row. Exceptions are printed and the
        // checkbox keeps its toggled state.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (checkbox.isChecked()) {
                        int affected = MyApplication.DA.updateClientManualSms(id, true);
                        if (affected > 0) {
                            checkbox.setChecked(true);
                        }
                    } else {
                        int affected = MyApplication.DA.updateClientManualSms(id, false);
                        if (affected > 0) {
                            checkbox.setChecked(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Toggles payment notices, which needs a non-empty "atUserId" preference. This row is not
        // disabled for read-only users, so the access check runs here and returns early on
        // refusal. Turning payment on also turns SMS on, then the status is saved.
        rlPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")){
                    if (!getAccessData("60")){
                        return;
                    }
                } else {
                    String accessLevel = getAccessLevel();
                    if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                        Toast.makeText(SupplierProfileActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Both null and empty fall through to the sign-in toast.
                String atUserId = SharedPreferenceClass.getValue("atUserId", "");
                if (atUserId != null && !atUserId.isEmpty()) {
                    if (switchPayment.isChecked()) {
                        switchPayment.setChecked(false);
                    }else{
                        switchSms.setChecked(true);
                        switchPayment.setChecked(true);
                    }
                    saveNotification();
                } else {
                    Toast.makeText(SupplierProfileActivity.this, "Sign in to your Digi Cash Account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Each field row opens SupplierUpdateActivity with "input" naming the field and "value"
        // holding the current text; the new value appears when onResume reruns loadData.
        rlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SupplierProfileActivity.this, SupplierUpdateActivity.class);
                intent.putExtra("cId", id);
                intent.putExtra("input", "name");
                intent.putExtra("value", tvName.getText().toString().trim());
                startActivity(intent);
            }
        });
        // The phone editor also receives the prefix split off by loadData as "code", which stays
        // null until loadData finds a "prefix-number" phone.
        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SupplierProfileActivity.this, SupplierUpdateActivity.class);
                intent.putExtra("cId", id);
                intent.putExtra("input", "phone");
                intent.putExtra("value", tvPhone.getText().toString().trim());
                intent.putExtra("code", country);
                startActivity(intent);
            }
        });
        rlPhone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second number can only be added once a primary one is shown, judged by the
                // displayed primary text.
                if (!tvPhone.getText().toString().trim().isEmpty()) {
                    Intent intent = new Intent(SupplierProfileActivity.this, SupplierUpdateActivity.class);
                    intent.putExtra("cId", id);
                    intent.putExtra("input", "phone2");
                    intent.putExtra("value", tvPhone2.getText().toString().trim());
                    intent.putExtra("code", country2);
                    startActivity(intent);
                }else{
                    Toast.makeText(SupplierProfileActivity.this, "Please add mobile number first!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rlId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SupplierProfileActivity.this, SupplierUpdateActivity.class);
                intent.putExtra("cId", id);
                intent.putExtra("input", "cnic");
                intent.putExtra("value", tvCnic.getText().toString().trim());
                startActivity(intent);
            }
        });
        // Sends the raw stored address in "value", not the flattened text in tvAddress, so a JSON
        // address reaches the editor intact.
        rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SupplierProfileActivity.this, SupplierUpdateActivity.class);
                intent.putExtra("cId", id);
                intent.putExtra("input", "address");
                intent.putExtra("value", add);
                startActivity(intent);
            }
        });
        // The inline edit texts act as buttons for their rows, so edits always go through the
        // update screen.
        txName.setOnClickListener(v -> rlName.performClick());
        txPhone.setOnClickListener(v -> rlPhone.performClick());
        etAddress.setOnClickListener(v -> rlAddress.performClick());

        // The bank accounts section follows the global payments flag; the buy section is always
        // hidden and the settings section always shown.
        if (MyApplication.payments){
            linearBanks.setVisibility(View.VISIBLE);
        }else{
            linearBanks.setVisibility(View.GONE);
        }
        linearBuy.setVisibility(View.GONE);
        linearSet.setVisibility(View.VISIBLE);

        // dbRef points at the "Users" node of Firebase Realtime Database.
        dbRef = FirebaseDatabase.getInstance().getReference("Users");
        // A banner ad is loaded into adContainer only when checkAdsCriteria allows it.
        if (checkAdsCriteria()) {
            ViewGroup adContainer = findViewById(R.id.adContainer);
            ViewGroup adWidth = findViewById(R.id.adWidth);
            AdManager.loadBannerAd(this, adContainer, getString(R.string.profile_banner_ad), adWidth);
        }
    }

    /**
     * Refreshes every view from the stored row and runs on each onResume, so edits made in the
     * update screens show on return. The row's "status" column holds the address and
     * "notification" the encoded SMS settings. Afterwards the cursor is closed and syncImage runs,
     * even when no row was found.
     */
    private void loadData() {
        Cursor cursor = MyApplication.DA.getClientData(id);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            String cname = ViewUtils.getCursorString(cursor, "name");
            String cphone=cursor.getString(cursor.getColumnIndexOrThrow("phone"));
            String address = cursor.getString(cursor.getColumnIndexOrThrow("status"));
            String sms = cursor.getString(cursor.getColumnIndexOrThrow("notification"));

            // An empty stored name keeps the intent name in name and the layout's text in the
            // views.
            if (cname != null && !cname.isEmpty()) {
                txName.setText(cname);
                tvName.setText(cname);
                name=cname;
            }

            // Read in its own try, so a missing manual_sms column skips only the checkbox.
            try {
                int isManual = cursor.getInt(cursor.getColumnIndexOrThrow("manual_sms"));
                boolean smsIsManual = isManual > 0;
                checkbox.setChecked(smsIsManual);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String phone2= cursor.getString(cursor.getColumnIndexOrThrow("phone2"));
                if (phone2 != null && !phone2.isEmpty()) {
                    // A "prefix-number" value is split at "-": "44-7700900123" gives country2 "44"
                    // and the number "7700900123". Values with no "-" or more than one keep their
                    // whole text and leave country2 as it was; the number then goes through
                    // remove92 before display.
                    String[] phones = phone2.split("-");
                    if (phones.length==2){
                        country2=phones[0];
                        phone2=phones[1];
                    }
                    phone2=remove92(phone2);
                    tvPhone2.setText(phone2);
                    // This sets phone to the raw primary value; the primary phone block below sets
                    // it again to the processed number whenever that value is non-empty.
                    tvPhone.setVisibility(View.VISIBLE);
                    phone=cphone;
                }
                String cnic = cursor.getString(cursor.getColumnIndexOrThrow("cnic"));
                if (cnic != null && !cnic.isEmpty()) {
                    // Only values of 13 or more characters are shown. Text before any ":" is
                    // trimmed and cut to 13 characters, then written with a "-" before the 6th and
                    // 13th characters, e.g. "1234512345671" shows "12345-1234567-1".
                    // Character.digit turns a non-digit into -1, appended as "-1". A part before
                    // ":" shorter than 13 characters makes substring throw, caught below, and
                    // tvCnic keeps its previous text.
                    if (cnic.length() >= 13) {
                        String[] n = cnic.split(":");
                        cnic = n[0].trim();
                        cnic = cnic.substring(0, 13);
                        tvCnic.setText("");
                        for (int i = 0; i < cnic.length(); i++) {
                            int num = Character.digit(cnic.charAt(i), 10);
                            if (i == 5) {
                                tvCnic.append("-" + String.valueOf(num));
                            } else if (i == 12) {
                                tvCnic.append("-" + String.valueOf(num));
                            } else {
                                tvCnic.append(String.valueOf(num));
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // The primary number is split like the second one, storing its prefix in country, and
            // the second-number row is shown only when a primary number exists.
            if (cphone != null && !cphone.isEmpty()) {
                String[] phones = cphone.split("-");
                if (phones.length==2){
                    country=phones[0];
                    cphone=phones[1];
                }
                cphone=remove92(cphone);
                txPhone.setText(cphone);
                tvPhone.setText(cphone);
                tvPhone.setVisibility(View.VISIBLE);
                txtPhone.setText(R.string.mobile_number);
                phone=cphone;
                rlPhone2.setVisibility(View.VISIBLE);
            } else {
                rlPhone2.setVisibility(View.GONE);
            }

            // Values containing "you'll" in any case are treated as no address. A JSON value needs
            // all five keys flat, landmark, pincode, city and state, joined with spaces:
            // {"flat":"4","landmark":"Mall","pincode":"54000","city":"X","state":"Y"} shows "4
            // Mall 54000 X Y". A missing key or non-JSON text throws JSONException and the raw
            // value is shown.
            if (address != null && !address.isEmpty() && !address.toLowerCase().contains("you'll")) {
                add = address;
                try {
                    String flat,landmark,pincode,city,state;
                    JSONObject jsonObject = new JSONObject(address);
                    flat=jsonObject.getString("flat");
                    landmark=jsonObject.getString("landmark");
                    pincode=jsonObject.getString("pincode");
                    city=jsonObject.getString("city");
                    state=jsonObject.getString("state");
                    address=flat+" "+landmark+" "+pincode+" "+city+" "+state;
                } catch (JSONException e) {
                    // plain-text address, shown as stored
                }
                address = address.trim();
                tvAddress.setText(address);
                tvAddress.setVisibility(View.VISIBLE);
                txtAddress.setText(R.string.city_or_address);
            }

            // The switches are only usable when the stored user phone, stripped to digits, starts
            // with "92"; any other phone turns all three off and disables them. Matching is by
            // substring, with "sms" tested first, then "pay", then "ledger". Examples:
            // "ledger,pay,en,1" turns all three on and sets smsLedger "ledger,pay"; "sms,ur,1"
            // turns only SMS on; "as,1" turns all off.
            if (sms != null && !sms.isEmpty()) {
                String pno=SharedPreferenceClass.getValue("phone","");
                pno = pno.replaceAll("[^0-9]", "");
                if (pno.contains("+92")||pno.startsWith("92")) {
                    if (sms.contains("sms")) {
                        smsLedger = "sms";
                        switchSms.setChecked(true);
                        switchLedger.setChecked(false);
                        switchPayment.setChecked(false);
                    }else if (sms.contains("pay")){
                        if (sms.contains("ledger")) {
                            smsLedger = "ledger,pay";
                            switchLedger.setChecked(true);
                        }else{
                            smsLedger = "pay";
                            switchLedger.setChecked(false);
                        }
                        switchSms.setChecked(true);
                        switchPayment.setChecked(true);
                    }else if (sms.contains("ledger")) {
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
                    // Any "en" in the value selects ENGLISH and "ur" selects the script label;
                    // every other code shows the URDU label with smsLang "as".
                    if (sms.contains("en")) {
                        smsLang = "en";
                        tvLanguage.setText("ENGLISH");
                    } else if (sms.contains("ur")) {
                        smsLang = "ur";
                        tvLanguage.setText("\u0627\u0631\u062f\u0648");
                    } else {
                        smsLang = "as";
                        tvLanguage.setText("URDU");
                    }
                    // Any "0" anywhere in the string turns detail off: "sms,en,0" gives false and
                    // "sms,en,1" gives true.
                    if (sms.contains("0")) {
                        smsDetail = false;
                    } else {
                        smsDetail = true;
                    }
                }else{
                    smsLedger = "";
                    switchSms.setChecked(false);
                    switchLedger.setChecked(false);
                    switchPayment.setChecked(false);
                    switchSms.setEnabled(false);
                    switchLedger.setEnabled(false);
                    switchPayment.setEnabled(false);
                }
            }else{
                switchSms.setChecked(false);
                switchLedger.setChecked(false);
                switchPayment.setChecked(false);
                tvLanguage.setText("URDU");
                smsLedger = "";
                smsLang = "as";
                smsDetail = true;
            }

            //image
            String as = null;
            // The paths are kept in the static fields so goToFullScreen and imageDeleteDialog can
            // use them later.
            try {
                as = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                local_path = as;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Source order: a local URI that is not "deleted" is shown when storage permission
                // is granted and the file exists; otherwise the remote path loads through Glide
                // with a placeholder and a 10% thumbnail; with neither, ivThumb is hidden and
                // ivClient shown. Spaces become "%20" first because URI.create rejects unencoded
                // spaces.
                if (as != null && !as.isEmpty()) {
                    // With the "deleted" marker nothing is loaded, even if a remote path remains.
                    if (!as.equals("deleted")) {
                        if (hasPermissions(this,PERMISSION)) {
                            as = as.replace(" ", "%20");
                            File file = new File(URI.create(as).getPath());
                            if (file.exists()) {
                                Uri uri = Uri.parse(as);
                                ivThumb.setImageURI(uri);
                            }else{
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    //load from glide
                                    Glide.with(this)
                                            .load(storage_path)
                                            .thumbnail(0.1f)
                                            .placeholder(R.drawable.ic_account_circle_black_24dp)
                                            .into(ivThumb);
                                } else {
                                    ivThumb.setVisibility(View.GONE);
                                    ivClient.setVisibility(View.VISIBLE);
                                }
                            }
                        }else {
                            if (storage_path != null && !storage_path.isEmpty()) {
                                //load from glide
                                Glide.with(this)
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
                        ivThumb.setVisibility(View.GONE);
                        ivClient.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no local path, a local copy is looked for under a name taken from the
                    // remote path: the text before the first ".jpg" match is cut to its last 13
                    // characters. Example: ".../Clients/1700000000000.jpg?x" gives
                    // "1700000000000.jpg" in the app's folder on primary external storage. The
                    // split pattern is a regex, so its "." matches any character.
                    if (storage_path != null && !storage_path.isEmpty()) {
                        // prefer the local copy named after the stored file, if present
                        boolean allowed= hasPermissions(SupplierProfileActivity.this,PERMISSION);
                        if (allowed) {
                            // A part shorter than 13 characters makes substring throw, and the
                            // catch below then loads the remote path.
                            String[] split = storage_path.split(".jpg");
                            String filename = split[0].substring(split[0].length()-13)+".jpg";
                            String uri = "file:///storage/emulated/0/Digi%20Khata/"+filename;
                            File file = new File(URI.create(uri).getPath());
                            if (file.exists()){
                                ivThumb.setImageURI(Uri.parse(uri));
                            }else{
                                Glide.with(this)
                                        .load(storage_path)
                                        .thumbnail(0.1f)
                                        .placeholder(R.drawable.ic_account_circle_black_24dp)
                                        .into(ivThumb);
                            }
                        }else {
                            Glide.with(this)
                                    .load(storage_path)
                                    .thumbnail(0.1f)
                                    .placeholder(R.drawable.ic_account_circle_black_24dp)
                                    .into(ivThumb);
                        }
                    } else {
                        ivThumb.setVisibility(View.GONE);
                        ivClient.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                if (storage_path != null && !storage_path.isEmpty()) {
                    //load from glide
                    Glide.with(this)
                            .load(storage_path)
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.ic_account_circle_black_24dp)
                            .into(ivThumb);
                } else {
                    ivThumb.setVisibility(View.GONE);
                    ivClient.setVisibility(View.VISIBLE);
                }
            }


        }
        // Closed whether or not a row was found; syncImage then opens its own cursor.
        if (cursor != null) {
            cursor.close();
        }
        // Runs after every load, so the remote cleanup in syncImage is tried again on each resume
        // while its conditions hold.
        syncImage();
    }

    /**
     * Same source choice as the image part of loadData, but only when the static bitmap is null,
     * and it does not set local_path. The cursor comes from getClientImagePath and must have
     * local_path and storage_path columns.
     */
    private void loadImage() {

        if (bitmap == null) {
            Cursor cursor = MyApplication.DA.getClientImagePath(id);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                String as = null;
                try {
                    as = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (as != null && !as.isEmpty()) {
                        if (!as.equals("deleted")) {
                            if (hasPermissions(this,PERMISSION)) {
                                as = as.replace(" ", "%20");
                                File file = new File(URI.create(as).getPath());
                                if (file.exists()) {
                                    Uri uri = Uri.parse(as);
                                    ivThumb.setImageURI(uri);
                                }else {
                                    if (storage_path != null && !storage_path.isEmpty()){
                                        //load from glide
                                        Glide.with(this)
                                                .load(storage_path)
                                                .thumbnail(0.1f)
                                                .placeholder(R.drawable.ic_account_circle_black_24dp)
                                                .into(ivThumb);
                                    }else{
                                        ivThumb.setVisibility(View.GONE);
                                        ivClient.setVisibility(View.VISIBLE);
                                    }
                                }
                            }else {
                                if (storage_path != null && !storage_path.isEmpty()){
                                    //load from glide
                                    Glide.with(this)
                                            .load(storage_path)
                                            .thumbnail(0.1f)
                                            .placeholder(R.drawable.ic_account_circle_black_24dp)
                                            .into(ivThumb);
                                }else{
                                    ivThumb.setVisibility(View.GONE);
                                    ivClient.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ivThumb.setVisibility(View.GONE);
                            ivClient.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (storage_path != null && !storage_path.isEmpty()) {
                            boolean allowed= hasPermissions(SupplierProfileActivity.this,PERMISSION);
                            if (allowed) {
                                String[] split = storage_path.split(".jpg");
                                String filename = split[0].substring(split[0].length()-13)+".jpg";
                                String uri = "file:///storage/emulated/0/Digi%20Khata/"+filename;
                                File file = new File(URI.create(uri).getPath());
                                if (file.exists()){
                                    ivThumb.setImageURI(Uri.parse(uri));
                                }else{
                                    Glide.with(this)
                                            .load(storage_path)
                                            .thumbnail(0.1f)
                                            .placeholder(R.drawable.ic_account_circle_black_24dp)
                                            .into(ivThumb);
                                }
                            }else {
                                Glide.with(this)
                                        .load(storage_path)
                                        .thumbnail(0.1f)
                                        .placeholder(R.drawable.ic_account_circle_black_24dp)
                                        .into(ivThumb);
                            }
                        } else {
                            ivThumb.setVisibility(View.GONE);
                            ivClient.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    if (storage_path != null && !storage_path.isEmpty()) {
                        //load from glide
                        Glide.with(this)
                                .load(storage_path)
                                .thumbnail(0.1f)
                                .placeholder(R.drawable.ic_account_circle_black_24dp)
                                .into(ivThumb);
                    } else {
                        ivThumb.setVisibility(View.GONE);
                        ivClient.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    /**
     * Clears every static field this screen shares, including MyApplication.cameraPhotoPath, then
     * finishes, so a later instance starts without the previous photo, paths or typed text. Both
     * the back button and the system back press end here.
     */
    private void resetStatic(){
        bitmap=null;
        storage_path=null;
        local_path=null;
        MyApplication.cameraPhotoPath=null;
        cName=null;
        cPhone=null;
        cAddress=null;
        finish();
    }

    /**
     * A back press while the full-screen photo is open only closes it; otherwise the screen resets
     * and finishes.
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
     * Shows the SMS language picker. The Sindhi button is hidden, the prompt follows the app
     * language ("ur", "sd", else English), and the button matching the current label is
     * highlighted. Each remaining button saves first with its own label and only then updates
     * tvLanguage; if saving throws, the label stays unchanged and the dialog stays open.
     */
    private void languageDialog() {
        final Dialog simple_dialog = new Dialog(SupplierProfileActivity.this);
        simple_dialog.setContentView(R.layout.sms_language_dialog);
        TextView tvSelect = simple_dialog.findViewById(R.id.tvSelect);
        Button btnEnglish = simple_dialog.findViewById(R.id.btnEnglish);
        Button btnRomanUrdu = simple_dialog.findViewById(R.id.btnRomanUrdu);
        Button btnUrdu = simple_dialog.findViewById(R.id.btnUrdu);
        Button btnSindhi = simple_dialog.findViewById(R.id.btnSindhi);
        btnSindhi.setVisibility(View.GONE);
        String lan = SharedPreferenceClass.getValue("language", "");

        try {

            if (lan.equals("ur")){
                tvSelect.setText("\u0627\u06cc\u0633 \u0627\u0645 \u0627\u06cc\u0633 \u06a9\u06cc \u0632\u0628\u0627\u0646 \u0645\u0646\u062a\u062e\u0628 \u06a9\u0631\u06cc\u06ba");
            }  else if (lan.equals("sd")){
                tvSelect.setText("\u0627\u064a\u0633 \u0627\u064a\u0645 \u0627\u064a\u0633 \u067b\u0648\u0644\u064a \u0686\u0648\u0646\u068a\u064a\u0648");
            } else {
                tvSelect.setText("Select SMS Language");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Same mapping as saveNotification: the script label highlights btnUrdu, "english" in any
        // case highlights btnEnglish, anything else btnRomanUrdu.
        String t = ViewUtils.getTrimmedText(tvLanguage);
        if (t.equals("\u0627\u0631\u062f\u0648")) {
            Drawable drawable = getResources().getDrawable(R.drawable.border_language_selection);
            btnUrdu.setBackground(drawable);
            btnUrdu.setTextColor(Color.parseColor("#E74425"));
        } else if (t.toLowerCase().equals("english")) {
            Drawable drawable = getResources().getDrawable(R.drawable.border_language_selection);
            btnEnglish.setBackground(drawable);
            btnEnglish.setTextColor(Color.parseColor("#E74425"));
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.border_language_selection);
            btnRomanUrdu.setBackground(drawable);
            btnRomanUrdu.setTextColor(Color.parseColor("#E74425"));
        }
        btnEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    saveNotification("ENGLISH");
                    tvLanguage.setText("ENGLISH");
                    tvLanguage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    simple_dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnRomanUrdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    saveNotification("URDU");
                    tvLanguage.setText("URDU");
                    tvLanguage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    simple_dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnUrdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    saveNotification("\u0627\u0631\u062f\u0648");
                    tvLanguage.setText("\u0627\u0631\u062f\u0648");
                    simple_dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Transparent window background, so only the layout's own background shows.
        Window window = simple_dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        simple_dialog.show();
    }

    /**
     * Encodes the switches and label into one string and stores it. An optional feature part comes
     * first, then the language code and detail flag: payment with ledger gives "ledger,pay,",
     * payment alone "pay,", ledger alone "ledger,", SMS alone "sms,", none nothing. Example:
     * ledger on, payment off, label "ENGLISH", smsDetail true gives "ledger,en,1". The row is
     * updated, then sendSingleClientToFirebase runs; exceptions are only printed.
     */
    private void saveNotification()  {
        String tv_language = ViewUtils.getTrimmedText(tvLanguage);
        String smsLanguage;
        if (tv_language.equals("\u0627\u0631\u062f\u0648")){
            smsLanguage="ur";
        }else if(tv_language.equalsIgnoreCase("english")){
            smsLanguage="en";
        }else{
            smsLanguage="as";
        }
        // smsDetail false appends ",0", which loadData's "0" test reads back as false.
        if (!smsDetail) {
            smsLanguage=smsLanguage.concat(",0");
        }else{
            smsLanguage=smsLanguage.concat(",1");
        }
        // Payment is tested before ledger and SMS, so these branches give the same priority as the
        // parsing in loadData.
        if (switchPayment.isChecked()){
            if (switchLedger.isChecked()) {
                notificationStatus="ledger,pay,"+smsLanguage;
            }else{
                notificationStatus="pay,"+smsLanguage;
            }
        }else if(switchLedger.isChecked()){
            notificationStatus="ledger,"+smsLanguage;
        }else if(switchSms.isChecked()){
            notificationStatus="sms,"+smsLanguage;
        }else{
            notificationStatus=smsLanguage;
        }
        try {
            MyApplication.DA.updateClientNotification(id, notificationStatus);
            sendSingleClientToFirebase(MyApplication.DA,id);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same encoding, but the language comes from the label passed by the dialog button, because
     * tvLanguage still shows the old choice at that point. Exceptions reach the caller, whose
     * catch keeps the dialog open.
     */
    private void saveNotification(String l)throws Exception  {
        String smsLanguageFinal=l;
        String smsLanguage;
        if(smsLanguageFinal.equals("\u0627\u0631\u062f\u0648")){
            smsLanguage="ur";
        }else if(smsLanguageFinal.equalsIgnoreCase("english")){
            smsLanguage="en";
        }else{
            smsLanguage="as";
        }
        if (!smsDetail) {
            smsLanguage=smsLanguage.concat(",0");
        }else{
            smsLanguage=smsLanguage.concat(",1");
        }
        if (switchPayment.isChecked()){
            if (switchLedger.isChecked()) {
                notificationStatus="ledger,pay,"+smsLanguage;
            }else{
                notificationStatus="pay,"+smsLanguage;
            }
        }else if(switchLedger.isChecked()){
            notificationStatus="ledger,"+smsLanguage;
        }else if(switchSms.isChecked()){
            notificationStatus="sms,"+smsLanguage;
        }else{
            notificationStatus=smsLanguage;
        }

        MyApplication.DA.updateClientNotification(id, notificationStatus);
        sendSingleClientToFirebase(MyApplication.DA,id);
    }


    /**
     * Pushes a photo deletion to Firebase, only when MyApplication.phone_without_plus is set and
     * isOnline is true. For the row it acts only when fb_id is set, isEdited is above 0,
     * local_path is "deleted" and storage_path is non-empty: it clears "sPath" under
     * Users/<phone>/Business/<fb_id> and deletes the stored image and thumbnail.
     */
    private void syncImage() {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && isOnline()) {
            Cursor cursor = MyApplication.DA.getClientData(id);
            if (cursor.getCount() > 0) {
                DatabaseReference customer_node = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                // moveToNext from the initial position starts at the first row and visits each row
                // the query returns.
                while (cursor.moveToNext()) {
                    String clientid = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    String fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                    int isedited = cursor.getInt(cursor.getColumnIndexOrThrow("isEdited"));
                    boolean isEdited = false;
                    if (isedited > 0) {
                        isEdited = true;
                    }
                    String localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    String storagePath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));

                    if (fbId != null && !fbId.isEmpty()) {
                        if (isEdited) {
                            if (localPath != null && !localPath.isEmpty()) {
                                if (localPath.equals("deleted")) {
                                    if (storagePath != null && !storagePath.isEmpty()) {
                                        customer_node.child(fbId).child("sPath").setValue(null);

                                        // Same 13-character rule as loadData: for a storage_path
                                        // ".../1700000000000.jpg?x" the files are
                                        // "Images/<phone>/Clients/1700000000000.jpg" and
                                        // "Images/<phone>/Clients/1700000000000_thumb.jpg".
                                        String[] n = storagePath.split(".jpg");
                                        String name = n[0].substring(n[0].length()-13);
                                        String filePath = "Images/" + MyApplication.phone_without_plus + "/Clients/" + name + ".jpg";
                                        String thumbPath = "Images/" + MyApplication.phone_without_plus + "/Clients/" + name + "_thumb.jpg";
                                        updateClientImagePath(clientid, filePath, thumbPath);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            cursor.close();
        }
    }

    /**
     * Deletes the main image from Firebase Storage and, only on success, calls
     * updateClientsImagePaths for the row; a failure leaves the row unchanged. The thumbnail
     * delete starts without waiting for or checking its result. The id parameter hides the field
     * of the same name.
     */
    private void updateClientImagePath(String id, String filePath, String thumbPath) {

        StorageReference ref = FirebaseStorage.getInstance().getReference().child(filePath);
        ref.delete().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                MyApplication.DA.updateClientsImagePaths(id);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
        StorageReference refThumb = FirebaseStorage.getInstance().getReference().child(thumbPath);
        refThumb.delete();
    }

    /**
     * Confirms deletion in a dialog, then does the same work as deletecustomer.
     */
    private void deleteDialog() {
        final Dialog exitdialog = new Dialog(SupplierProfileActivity.this);
        exitdialog.setContentView(R.layout.dialog_exit);
        TextView msg = exitdialog.findViewById(R.id.tvMsg);
        TextView yes = exitdialog.findViewById(R.id.btnYes);
        TextView no = exitdialog.findViewById(R.id.btnNO);
        msg.setText(R.string.delete_supplier);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String time = current_date_time();
                // deleteClient receives current_date_time as the deletion time; a count above 0
                // means a row was deleted, after which goBack is set, sendSingleClientToFirebase
                // runs and the screen finishes.
                int i = MyApplication.DA.deleteClient(id, time);
                if (i > 0) {
                    MyApplication.goBack = true;
                    sendSingleClientToFirebase(MyApplication.DA,id);
                    Toast.makeText(SupplierProfileActivity.this, "Supplier deleted!",
                            Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(SupplierProfileActivity.this, "Supplier not deleted!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitdialog.dismiss();
            }
        });
        Window window = exitdialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitdialog.show();
    }

    /**
     * Deletes without a dialog; public so that code holding this activity can call it after its
     * own confirmation.
     */
    public void deletecustomer() {
        String time = current_date_time();
        int i = MyApplication.DA.deleteClient(id, time);
        if (i > 0) {
            // goBack is set in MyApplication before the Firebase push and finish; a count of 0
            // only shows a toast and keeps the screen open.
            MyApplication.goBack = true;
            sendSingleClientToFirebase(MyApplication.DA,id);
            Toast.makeText(SupplierProfileActivity.this, "Supplier deleted!",
                    Toast.LENGTH_LONG).show();
            finish();
        } else {
            Toast.makeText(SupplierProfileActivity.this, "Supplier not deleted!",
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Writes the static bitmap as a quality-100 JPEG named with the current time in milliseconds
     * and returns the URI string that onActivityResult stores with updateClientImage; the bitmap
     * must be non-null. On API 30 and above the file goes through MediaStore into the app's folder
     * under Pictures, and "" is returned when insertion or the path lookup fails.
     */
    private String gallery_path() throws IOException {
        String imaged = String.valueOf(System.currentTimeMillis());
        String path = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String relativeLocation = Environment.DIRECTORY_PICTURES + "/Digi Khata";
            Uri imageCollectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues values = ViewUtils.createContentValues("_display_name", imaged, "mime_type", "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation);
            // insert returns null on failure, which leaves path as "".
            Uri uri = getContentResolver().insert(imageCollectionUri, values);
            if (uri != null) {
                OutputStream outputStream = getContentResolver().openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                String realPath = getRealPathFromURI(uri);
                if (realPath != null && !realPath.isEmpty()) {
                    boolean c = realPath.contains("file");
                    if (!c) {
                        path="file://"+realPath;
                    } else {
                        path=realPath;
                    }
                    // The scan callback does nothing; the scan only lets the media store index the
                    // new file.
                    MediaScannerConnection.scanFile(this, new String[]{realPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            // nothing to do once the scan completes
                        }
                    });
                }
            }
        } else {
            // Before API 30 the image is written directly to external storage, with a quality-10
            // copy in the Thumbnails folder beside it. Both folders are created if missing; mkdirs
            // on Thumbnails also makes its parent.
            String root;
            File image;
            StringBuilder s = new StringBuilder();
            // ViewUtils.appendExternalStorageDir fills the builder with the storage root under
            // which the app folder is made.
            ViewUtils.appendExternalStorageDir(s);
            root = s + File.separator + "Digi Khata";
            String thumbRoot = root + "/Thumbnails";

            File mediaStorageDir = new File(thumbRoot);
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }

            File mediaStorageDir1 = new File(root);
            if (!mediaStorageDir1.exists()) {
                mediaStorageDir1.mkdir();
            }
            // The full image and its thumbnail share the millisecond name, so each can be found
            // from the other's name.
            image = new File(root, imaged + ".jpg");
            path = Uri.fromFile(image).toString();
            OutputStream outputStream = new FileOutputStream(image);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            File imageT = new File(thumbRoot, imaged + ".jpg");
            FileOutputStream fileOutputStreamT = new FileOutputStream(imageT);
            // BitmapUtils.saveBitmap writes the quality-10 copy and returns the path handed to the
            // media scanner.
            String scanPath = BitmapUtils.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 10, fileOutputStreamT, image);

            MediaScannerConnection.scanFile(this, new String[]{scanPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    // nothing to do once the scan completes
                }
            });
        }

        return path;
    }

    /**
     * Handles three sources: code 0 is a camera capture at MyApplication.cameraPhotoPath, code 1 a
     * gallery pick in data, code 2 a CameraX capture whose URI string is in the "keyName" extra.
     * Each scales the image with scaleDown at 768, saves it with gallery_path, records it with
     * updateClientImage, calls sendSingleClientToFirebase and then shows the bitmap. Finally the
     * typed texts are restored from the static fields for any request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // Minimize is cleared so the onResume after this result skips the lock screen.
                Minimize=false;
                String cameraPhotoPath = MyApplication.cameraPhotoPath;
                if (cameraPhotoPath != null && !cameraPhotoPath.isEmpty()) {
                    Uri uri = Uri.fromFile(new File(cameraPhotoPath));
                    Bitmap original = null;
                    try {
                        original = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A decode failure leaves original null, so nothing is saved and imagePick
                    // becomes false.
                    if (original != null) {
                        try {
                            bitmap = scaleDown(original, 768.0f, uri, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            try {
                                String path = gallery_path();
                                // The returned URI string is written to the row as given,
                                // including "" when gallery_path could not produce a path.
                                MyApplication.DA.updateClientImage(id,path);
                                sendSingleClientToFirebase(MyApplication.DA,id);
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
                    // Without a camera path the error is recorded in "cameraError" and CameraX
                    // starts with code 2, so its result comes back to the code 2 branch.
                    imagePick = false;
                    SharedPreferenceClass.setBooleanValue("cameraError",true);
                    startActivityForResult(new Intent(SupplierProfileActivity.this, CameraX.class), 2);
                }
            } else {
                imagePick = false;
            }
            // Display runs whenever the static bitmap is set after the branch, whatever the result
            // code was.
            if (bitmap != null) {
                ivClient.setImageBitmap(bitmap);
                fullImage.setImageBitmap(bitmap);
                ivThumb.setVisibility(View.GONE);
                ivClient.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Minimize=false;
                if (data != null) {
                    Uri uri = data.getData();
                    Bitmap bitmap1 = null;
                    try {
                        bitmap1 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap1 != null) {
                        try {
                            // scaleDown gets a URI built from getRealPathFromURI for the picked
                            // content URI rather than the content URI itself.
                            bitmap = scaleDown(bitmap1, 768.0f, Uri.parse(getRealPathFromURI(uri)), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            try {
                                String path = gallery_path();
                                MyApplication.DA.updateClientImage(id,path);
                                sendSingleClientToFirebase(MyApplication.DA,id);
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
            if (bitmap != null) {
                ivClient.setImageBitmap(bitmap);
                fullImage.setImageBitmap(bitmap);
                ivThumb.setVisibility(View.GONE);
                ivClient.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // A successful code 2 result is read as carrying data whose "keyName" extra holds
                // the image URI string.
                Uri sourceUri = Uri.parse(data.getStringExtra("keyName"));
                Minimize=false;
                Bitmap original = null;
                try {
                    original = MediaStore.Images.Media.getBitmap(getContentResolver(), sourceUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (original != null) {
                    try {
                        bitmap = scaleDown(original, 768.0f, sourceUri, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        try {
                            String path = gallery_path();
                            MyApplication.DA.updateClientImage(id,path);
                            sendSingleClientToFirebase(MyApplication.DA,id);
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
            if (bitmap != null) {
                ivClient.setImageBitmap(bitmap);
                fullImage.setImageBitmap(bitmap);
                ivThumb.setVisibility(View.GONE);
                ivClient.setVisibility(View.VISIBLE);
            }
        }
        // Restores the texts saved in the static fields when the photo button was tapped; after
        // resetStatic they are null and the fields show empty.
        txName.setText(cName);
        txPhone.setText(cPhone);
        etAddress.setText(cAddress);
    }

    /**
     * Opens the full image viewer with only the id, when either a local path other than "deleted"
     * or a remote path is known; with neither, nothing happens.
     */
    private void goToFullScreen() {
        if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
            Intent intent = new Intent(SupplierProfileActivity.this, FullImageActivity.class);
            intent.putExtra("cId", id);
            startActivity(intent);
        } else if (storage_path != null && !storage_path.isEmpty()) {
            Intent intent = new Intent(SupplierProfileActivity.this, FullImageActivity.class);
            intent.putExtra("cId", id);
            startActivity(intent);
        }
    }

    /**
     * Confirms photo removal. On yes, deleteClientGalleryPath runs with the remote path, the photo
     * view and overlay are hidden, and syncImage runs afterwards so it reads the updated row when
     * deciding whether to delete the remote files.
     */
    private void imageDeleteDialog() {
        final Dialog exitdialog = new Dialog(SupplierProfileActivity.this);
        exitdialog.setContentView(R.layout.dialog_yes_no);
        TextView msg = exitdialog.findViewById(R.id.tvMsg);
        TextView yes = exitdialog.findViewById(R.id.btnYes);
        TextView no = exitdialog.findViewById(R.id.btnNO);
        msg.setText(R.string.do_you_want_to_delete);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.DA.deleteClientGalleryPath(id, storage_path);
                imagePick = false;
                ivClient.setVisibility(View.GONE);
                fullRv.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                rl_body.setVisibility(View.VISIBLE);
                syncImage();
                exitdialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitdialog.dismiss();
            }
        });
        Window window = exitdialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitdialog.show();
    }

    /**
     * Records "supplier_profile" as the current screen, shows the lock screen when Lock is set and
     * Minimize is still true, and reloads the row every time. When Minimize was cleared by this
     * screen's own flows it is reset to true while Lock stays set, so a later resume still locks.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen="supplier_profile";
        if (Lock) {
            if (Minimize){
                Intent intent = new Intent(this, LockScreenActivty.class);
                // The lock screen receives "UserSettings" as its "call" extra, and Lock is cleared
                // only on this path.
                intent.putExtra("call","UserSettings");
                startActivity(intent);
                Lock=false;
            }else{
                Minimize=true;
            }
        }
        loadData();
    }

    /**
     * TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen; Lock is armed only if the
     * passcode pref reads "true" or the fingerprint pref is on.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String lockf = EnablePassCodeActivty.getPREF_PassCodeEnabled(SupplierProfileActivity.this);
            boolean lockss = SharedPreferenceClass.getBooleanValue("fingerprint",false);
            if (lockf.equals("true")||lockss) {
                Lock = true;
            }
        }
    }

    /**
     * Re-checks the permissions with hasPermissions instead of reading grantResults, then resumes
     * the flow the request code names: photoDialog for PERMISSION_ALL, goToFullScreen for
     * PERMISSION_REQUEST_CODE. A refusal only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_ALL) {
            if (!hasPermissions(this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                Minimize=false;
                photoDialog(SupplierProfileActivity.this);
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            if (!hasPermissions(this, PERMISSION)) {
                Toast.makeText(getApplicationContext(), "Allow permission to proceed", Toast.LENGTH_LONG).show();
            } else {
                Minimize=false;
                goToFullScreen();
            }
        }
    }
}
