/*
 * Runs the card-payment screen: it builds POS, QR, transaction and report tabs from stored feature
 * flags, wires the bottom navigation, and turns a finished card Transaction into an on-screen
 * receipt. A Transaction arrives through the public cardDone or saveTrx. cardDone fills the
 * receipt views and, for khata-POS merchants, hands the Transaction to sendToServer, which stores
 * it locally, posts it with Volley and, on an error or a non-200 code, pushes the same JSON under
 * the user's DigiPOS node in Firebase. The receipt can be captured as a bitmap and saved, shared
 * to WhatsApp, or printed on a Bluetooth thermal printer once the adapter is on and the
 * permissions for the device's API level are granted. onCreate sets the views, progressDialog,
 * dbRef and fragments that the later handlers read, so it must run before any of them. The public
 * static methods at the end only forward to instance handlers or re-fire clicks that onCreate set.
 */
package com.eldetec.digikhata.activity.pos;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.MainActivity;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.QRCode.BarcodeActivity;
import com.eldetec.digikhata.activity.business.BusinessActivity;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.pos.fragment.DigiPOSTrxHistoryFragment;
import com.eldetec.digikhata.activity.pos.fragment.TrxSummaryFragment;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.adapter.ViewPager2Adapter;
import com.eldetec.digikhata.bottomSheets.CaardSelectionBottomSheet;
import com.eldetec.digikhata.bottomSheets.DataErrorBottomSheet;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.utilis.RalvaTroHelper;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.TelephonyInfo;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;
import com.ralvatro.paymentcard.model.responses.Transaction;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class DigiPOSActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {

    /**
     * rlCardDone is the receipt overlay. cardDone shows it at once, or the Volley callbacks show
     * it after the upload; btnCardDone hides it again.
     */
    private RelativeLayout rlTop, rlCardDone;
    /**
     * linearProgress being visible blocks the history button, and onResume recomputes linearAdd,
     * the add-bank row, on every resume.
     */
    private LinearLayout linearProgress, linearAdd;
    private TextView tvTop, tvBank;
    /**
     * The fragment fields are set only for the tabs onCreate builds. posPaymentFragment stays null
     * unless isDigiPOS was true at creation, and the btnCardDone listener dereferences it.
     */
    private DigiPOSTrxHistoryFragment trxHistoryFragment;
    private TrxSummaryFragment trxSummaryFragment;
    private POSPaymentFragment posPaymentFragment;
    private QRPaymentFragment qrPaymentFragment;
    private Button btnCardDone;
    /**
     * sendToServer shows this dialog, and it is dismissed only by onSendToServerResponse or
     * onSendToServerError.
     */
    private ProgressDialog progressDialog;
    /**
     * Points at DigiPOS/ followed by the phone without plus; sendTransactionToFirebase pushes
     * backup records as new children here.
     */
    private DatabaseReference dbRef;
    /**
     * The content URIs of the latest shared receipt. sendWhatsApp replaces the list, and
     * shareImageToWhatsapp and the image selection sheet then read it.
     */
    private ArrayList<Uri> files;

    /**
     * The service-record UUID that printThermal passes to createRfcommSocketToServiceRecord to
     * open the printer socket.
     */
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Reassigned on every print from the new socket; closing that socket in printThermal's finally
     * block ends its use.
     */
    private OutputStream outputStream;

    /**
     * Used only by onDownloadReceiptClick before the receipt image is saved.
     */
    private static final String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The Bluetooth paths use PERMISSIONS below Build.VERSION_CODES.S and PERMISSIONS31 from S
     * onward. PERMISSIONS31 adds the scan, connect and advertise permissions.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION};
    private static final String[] PERMISSIONS31 = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the closing screen has no enter animation and fades out.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The preference store is set up with the application context before the first getValue or
        // setValue call below.
        SharedPreferenceClass.getInstance(getApplicationContext());
        loadLanguage();
        setContentView(R.layout.activity_digi_pos);

        // Cleared on every creation of this screen, before any SDK initialisation further down can
        // run.
        SharedPreferenceClass.setBooleanValue("sdkInitialized", false);

        assignValues();

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so while a transaction upload is running only the Volley callbacks can
        // close it.
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Generating Receipt");
        progressDialog.setMessage("Please wait...");

        rlTop = findViewById(R.id.rlTop);
        linearProgress = findViewById(R.id.linearProgress);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager2 = findViewById(R.id.viewPager);

        LinearLayout linearPay = findViewById(R.id.linearPay);
        LinearLayout linearHome = findViewById(R.id.linearHome);
        LinearLayout linearMore = findViewById(R.id.linearMore);
        LinearLayout linearPOS = findViewById(R.id.linearPOS);
        LinearLayout ibHistory = findViewById(R.id.ibHistory);
        RelativeLayout linearDigiPOS = findViewById(R.id.linearDigiPOS);
        LinearLayout linearOtherPOS = findViewById(R.id.linearOtherPOS);
        ImageButton ibPayment = findViewById(R.id.ibPayment);
        ImageView ibMenu = findViewById(R.id.ibMenu);

        tvTop = findViewById(R.id.tvTop);
        tvBank = findViewById(R.id.tvBank);
        btnCardDone = findViewById(R.id.btnCardDone);

        rlCardDone = findViewById(R.id.rlCardDone);

        linearAdd = findViewById(R.id.linearAdd);

        // Each phone number gets its own Firebase node, so backup pushes from one user never mix
        // with another's.
        dbRef = FirebaseDatabase.getInstance().getReference("DigiPOS/" + MyApplication.phone_without_plus);

        logFirebaseEvent("digi_pos", MyApplication.phone_without_plus);

        setSupportActionBar(findViewById(R.id.toolbar));

        TextView tvPhone = findViewById(R.id.tvPhone);
        // The shown number is "0" followed by whatever remove92 returns for the stored phone, or
        // by its result for "" when no phone is saved.
        tvPhone.setText("0" + remove92(SharedPreferenceClass.getValue("phone", "")));

        // The two lists stay index-aligned. The adapter takes the fragments, and the mediator
        // below looks up the title at the same position.
        ArrayList<String> tabTitle = new ArrayList<>();
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

        // Tabs are appended in a fixed order. For example, isDigiPOS true with isQR false gives
        // POS, Transactions, Report, while isDigiPOS and isQR both true give POS and QR only.
        if (SharedPreferenceClass.getBooleanValue("isDigiPOS", false)) {
            posPaymentFragment = new POSPaymentFragment();
            tabTitle.add(getString(R.string.pos));
            fragmentArrayList.add(posPaymentFragment);
        }

        // QR users get no Transactions or Report tab, so the history button is shown and opens
        // AllTransactionsActivity instead.
        if (SharedPreferenceClass.getBooleanValue("isQR", false)) {
            qrPaymentFragment = new QRPaymentFragment();
            tabTitle.add("QR");
            fragmentArrayList.add(qrPaymentFragment);

            ibHistory.setVisibility(View.VISIBLE);
        } else {
            trxHistoryFragment = new DigiPOSTrxHistoryFragment();
            trxSummaryFragment = new TrxSummaryFragment();
            tabTitle.add(getString(R.string.transactions));
            tabTitle.add(getString(R.string.report_));
            fragmentArrayList.add(trxHistoryFragment);
            fragmentArrayList.add(trxSummaryFragment);
        }

        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragmentArrayList);
        viewPager2.setAdapter(viewPager2Adapter);

        // attach runs after setAdapter so the mediator creates one tab per fragment, each titled
        // from tabTitle by position.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(tabTitle.get(position))).attach();

        // isDC and the Pay and DigiPOS items stay off for Google-login, farmer and livestock
        // accounts. Other accounts get them when getCountry returns "pk" or the phone starts with
        // "92"; for example, a null country with phone "923..." still sets isDC to true.
        if (!SharedPreferenceClass.getBooleanValue("login_with_google", false) && !SharedPreferenceClass.getBooleanValue("isFarmer", false) && !SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
            String country_code = getCountry();
            if (country_code != null && country_code.equalsIgnoreCase("pk")) {
                SharedPreferenceClass.setBooleanValue("isDC", true);
                linearPay.setVisibility(View.VISIBLE);
                linearDigiPOS.setVisibility(View.VISIBLE);
            } else if (MyApplication.phone_without_plus.startsWith("92")) {
                SharedPreferenceClass.setBooleanValue("isDC", true);
                linearPay.setVisibility(View.VISIBLE);
                linearDigiPOS.setVisibility(View.VISIBLE);
            } else {
                SharedPreferenceClass.setBooleanValue("isDC", false);
                linearPay.setVisibility(View.GONE);
                linearDigiPOS.setVisibility(View.GONE);
            }
        } else {
            SharedPreferenceClass.setBooleanValue("isDC", false);
            linearPay.setVisibility(View.GONE);
            linearDigiPOS.setVisibility(View.GONE);
        }

        // Farmer and livestock accounts swap the sale icon and relabel tvSale as POS. With
        // isDigiPOS set they also show the other-POS entry, whose label names the kissan or
        // livestock card; farmer takes precedence when both flags are set.
        if (SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
            ImageView imageView24 = findViewById(R.id.imageView24);
            ImageView imageView22 = findViewById(R.id.imageView22);
            TextView tvSale = findViewById(R.id.tvSale);
            TextView tvPOS = findViewById(R.id.tvPOS);

            imageView24.setVisibility(View.VISIBLE);
            imageView22.setVisibility(View.GONE);
            tvSale.setText(R.string.pos);

            if (SharedPreferenceClass.getBooleanValue("isDigiPOS", false)) {
                linearOtherPOS.setVisibility(View.VISIBLE);

                if (SharedPreferenceClass.getBooleanValue("isFarmer", false)) {
                    tvPOS.setText(R.string.pos_kissan_card);
                    tvPOS.setVisibility(View.VISIBLE);
                    tvSale.setVisibility(View.GONE);
                } else if (SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
                    tvPOS.setText(R.string.pos_livestock_card);
                    tvPOS.setVisibility(View.VISIBLE);
                    tvSale.setVisibility(View.GONE);
                }
            }
        }

        // Pay, More and the other POS screen replace this activity (finish) rather than stack on
        // top of it, and each fades in.
        linearPay.setOnClickListener(v -> {
            startActivity(new Intent(this, PaymentDashboardActivity.class));
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });

        linearHome.setOnClickListener(v -> {
            finish();
            overridePendingTransition(0, android.R.anim.fade_out);
        });

        linearMore.setOnClickListener(v -> {
            startActivity(new Intent(this, MoreActivity.class));
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });

        linearPOS.setOnClickListener(v -> {
            // Dokaan businesses get a toast and stay on this screen.
            if (SharedPreferenceClass.getBooleanValue("isDokaan", false)) {
                Toast.makeText(this, "POS is not available for this business!", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(this, POSActivity.class));
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        ibMenu.setOnClickListener(v -> {
            openOptionsMenu();
        });

        ibHistory.setOnClickListener(v -> {
            // Taps are ignored while the inline progress row is visible.
            if (linearProgress.getVisibility() != View.VISIBLE) {
                startActivity(new Intent(this, AllTransactionsActivity.class));
            }
        });

        linearAdd.setOnClickListener(v -> {
            // Once kiryanaBankAdded is set the row opens AddPOSBankActivity; before that it opens
            // POSBankActivity.
            if (SharedPreferenceClass.getBooleanValue("kiryanaBankAdded", false)) {
                startActivity(new Intent(this, AddPOSBankActivity.class));
            } else {
                startActivity(new Intent(this, POSBankActivity.class));
            }
        });

        ibPayment.setOnClickListener(v -> {
            startActivity(new Intent(this, POSPaymentActivity.class));
        });

        btnCardDone.setOnClickListener(v -> {
            // Depends on posPaymentFragment, which exists only when isDigiPOS was true in
            // onCreate.
            posPaymentFragment.resetAmount();
            rlCardDone.setVisibility(View.GONE);
        });

        rlTop.setOnClickListener(this::onBusinessClick);
        // Replaces the ibMenu listener set earlier; both open the options menu.
        ibMenu.setOnClickListener(this::onOverflowMenuClick);


        // Ration merchants using DigiPOS must pick a card type first, so the sheet cannot be
        // dismissed by tapping outside or going back.
        if (SharedPreferenceClass.getBooleanValue("isDigiPOS", false) && SharedPreferenceClass.getBooleanValue("isRation", false)) {
            CaardSelectionBottomSheet caardSelectionBottomSheet = new CaardSelectionBottomSheet();
            caardSelectionBottomSheet.setCancelable(false);
            caardSelectionBottomSheet.show(getSupportFragmentManager(), "CaardSelectionBottomSheet");
        }

        // Offline starts skip both the remote softPOS flag refresh and the SDK setup.
        if (isOnline()) {
            checkupdate();

            // RalvaTroHelper.initRalvaTro runs here only when fine location is already granted, an
            // NFC adapter exists and farmerSDKToken is non-empty. Exceptions from the NFC lookup
            // or the init are printed, not rethrown.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                try {

                    NfcManager manager = (NfcManager) getSystemService(Context.NFC_SERVICE);
                    NfcAdapter adapter = manager.getDefaultAdapter();
                    if (adapter != null) {
                        if (!SharedPreferenceClass.getValue("farmerSDKToken", "").isEmpty()) {
                            RalvaTroHelper.initRalvaTro(this, "0");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.pos_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.call:
                callDialog();
                return true;
            case R.id.whatsapp:
                // When both the standard and Business apps are installed the user picks one in
                // WhatsappBottomSheet, whose callbacks are onWhatsappClicked and
                // onWhatsapp4bClicked. Otherwise the first installed app in the order standard,
                // Business, GB is used.
                boolean isWhatsAppInstalled = appInstalledOrNot("com.whatsapp");
                boolean isWhatsAppBusinessInstalled = appInstalledOrNot("com.whatsapp.w4b");
                boolean isWhatsAppGBInstalled = appInstalledOrNot("com.gbwhatsapp");
                mixpanel("More", "btn_whatsapp_clicked_more");
                if (isWhatsAppInstalled && isWhatsAppBusinessInstalled) {
                    WhatsappBottomSheet whatsappBottomSheet = new WhatsappBottomSheet();
                    whatsappBottomSheet.show(getSupportFragmentManager(), "whatsappBottomSheet");
                } else if (isWhatsAppInstalled) {
                    sendToWhatsApp("com.whatsapp");
                } else if (isWhatsAppBusinessInstalled) {
                    sendToWhatsApp("com.whatsapp.w4b");
                } else if (isWhatsAppGBInstalled) {
                    sendToWhatsApp("com.gbwhatsapp");
                } else {
                    Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // No request in this class uses codes 201, 200 or 192. Its own requests use code 1, which
        // none of these branches handles, so those results reach only super.
        if (requestCode == 201) {
            if (grantResults.length > 0) {
                // Only the first grant result is checked, and an empty result array counts as a
                // denial.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, BarcodeActivity.class);
                    intent.putExtra("from", "items");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Camera permission required!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Camera permission required!", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == 200) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, BarcodeActivity.class);
                    intent.putExtra("from", "items");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Storage permission required!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Storage permission required!", Toast.LENGTH_SHORT).show();
            }
        }

        // When location is granted under code 192 the SDK is initialised with the same "0"
        // argument as in onCreate, without the NFC or token checks made there.
        if (requestCode == 192) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    RalvaTroHelper.initRalvaTro(this, "0");
                } else {
                    Toast.makeText(this, "Location permission required!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from the bank screens refreshes the add-bank row.
        // tvBank is relabelled only once a bank is added; nothing here sets it back.
        if (SharedPreferenceClass.getBooleanValue("isKiryanaUser", false)) {
            if (SharedPreferenceClass.getBooleanValue("kiryanaBankAdded", false)) {
                tvBank.setText(R.string.bank_account);
            }
            linearAdd.setVisibility(View.VISIBLE);
        } else {
            linearAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWhatsappClicked() {
        sendToWhatsApp("com.whatsapp");
    }

    @Override
    public void onWhatsapp4bClicked() {
        sendToWhatsApp("com.whatsapp.w4b");
    }

    /**
     * Fills the receipt views inside this layout from a finished Transaction, wires the receipt
     * actions, and then either uploads the record (khata POS) or shows the receipt overlay at
     * once. The Firebase events are logged in both cases.
     */
    public void cardDone(Transaction transaction) {
        // Every field goes through nullStringToEmpty, and the checks below treat an empty string
        // as a missing field.
        String amount = nullStringToEmpty(transaction.getAmount());
        String maskedPAN = nullStringToEmpty(transaction.getCardNumber());
        String createdDate = nullStringToEmpty(transaction.getCreatedDate());
        String location = nullStringToEmpty(transaction.getLocation());
        String transactionNumber = nullStringToEmpty(transaction.getTransactionNumber());
        String rrn = nullStringToEmpty(transaction.getRrn());
        String authCode = nullStringToEmpty(transaction.getAuthCode());
        String operationType = nullStringToEmpty(transaction.getOperationType());
        String status = nullStringToEmpty(transaction.getStatus());
        String schemeId = nullStringToEmpty(transaction.getScheme_id());
        String stan = nullStringToEmpty(transaction.getStan());
        String apkVersion = nullStringToEmpty(transaction.getApkVersionNo());
        String finishDate = nullStringToEmpty(transaction.getFinishDate());
        String cardAcceptor = nullStringToEmpty(transaction.getCardAcceptorBusinessCode());
        String bid = nullStringToEmpty(transaction.getBid());
        String aid = nullStringToEmpty(transaction.getApplicationIdentifier());
        String kernelId = nullStringToEmpty(transaction.getKernelId());
        String mid = nullStringToEmpty(transaction.getAcquirerMerchantId());
        String tid = nullStringToEmpty(transaction.getAcquirerTerminalId());
        String tc = nullStringToEmpty(transaction.getApplicationCryptogram());
        String cInfo = nullStringToEmpty(transaction.getCryptogramInformationData());
        String tvr = nullStringToEmpty(transaction.getTerminalVerificationResult());
        String acquirerBank = nullStringToEmpty(transaction.getAcquirerBank());
        String verificationResult = nullStringToEmpty(transaction.getCardholaderVerficationResult());
        String expirationDate = nullStringToEmpty(transaction.getCardExpirationDate());
        String cardHolderName = nullStringToEmpty(transaction.getCardholderName());
        String responseReason = nullStringToEmpty(transaction.getResponseReason());
        String responseCode = nullStringToEmpty(transaction.getResponseCode());
        String cardNumber = nullStringToEmpty(transaction.formatCreditCardNumber());
        String batchNumber = nullStringToEmpty(transaction.getBatchNumber());
        String appLabel = nullStringToEmpty(transaction.getApplicationLabel());
        String invoiceNumber = nullStringToEmpty(transaction.getInvoiceNumber());
        String posSn = nullStringToEmpty(transaction.getPosSerialNumber());

        // Views are looked up on every call, so repeated transactions overwrite the same receipt
        // rows.
        LinearLayout linearShare = findViewById(R.id.linearShare);
        LinearLayout linearDownload = findViewById(R.id.linearDownload);
        LinearLayout linearPrint = findViewById(R.id.linearPrint);
        LinearLayout linearSettings = findViewById(R.id.linearSettings);
        LinearLayout linearBluetooth = findViewById(R.id.linearBluetooth);

        ScrollView scrollView = findViewById(R.id.scrollView);

        TextView tvBusName = findViewById(R.id.tvBusName);
        TextView tvBusAddress = findViewById(R.id.tvBusAddress);
        TextView tvMID = findViewById(R.id.tvMID);
        TextView tvTID = findViewById(R.id.tvTID);
        TextView tvDateTime = findViewById(R.id.tvDateTime);
        TextView tvInvoice = findViewById(R.id.tvInvoice);
        TextView tvBatch = findViewById(R.id.tvBatch);
        TextView tvRRN = findViewById(R.id.tvRRN);
        TextView tvAuth = findViewById(R.id.tvAuth);
        TextView tvScheme = findViewById(R.id.tvScheme);
        TextView tvTrxType = findViewById(R.id.tvTrxType);
        TextView tvAidTc = findViewById(R.id.tvAID_TC);
        TextView tvLabel = findViewById(R.id.tvLabel);
        TextView tvCardNumber = findViewById(R.id.tvCardNumber);
        TextView tvCartType = findViewById(R.id.tvCardType);
        TextView tvExpiry = findViewById(R.id.tvExpiry);
        TextView tvCardAmount = findViewById(R.id.tvCardAmount);
        TextView tvSN = findViewById(R.id.tvSN);
        TextView tvPin = findViewById(R.id.tvPIN);
        TextView tvVersion = findViewById(R.id.tvVersion);

        tvBusName.setText(SharedPreferenceClass.getValue("farmerBusiness", ""));
        tvBusAddress.setText(SharedPreferenceClass.getValue("farmerAddress", ""));

        // A missing value leaves the bare label and hides the row through textVisibility, so the
        // receipt skips it.
        if (!mid.isEmpty()) {
            tvMID.setText("MID: " + mid);
        } else {
            tvMID.setText("MID:");
            textVisibility(tvMID);
        }

        if (!tid.isEmpty()) {
            tvTID.setText("TID: " + tid);
        } else {
            tvTID.setText("TID:");
            textVisibility(tvTID);
        }

        if (!finishDate.isEmpty()) {
            // The finish time is parsed as yyyy-MM-dd HH:mm:ss and shown five hours later on a
            // 12-hour clock. For example, 21:15:00.450 shows as 02:15 AM of the next day.
            BusinessUtils.setConcatenatedText("Date/Time: ", formatDateTime("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm aa", finishDate), tvDateTime);
        } else {
            tvDateTime.setText("Date/Time:");
            textVisibility(tvDateTime);
        }

        // Invoice falls back to STAN when no invoice number exists, and the row is hidden only
        // when both are empty.
        if (!invoiceNumber.isEmpty()) {
            tvInvoice.setText("Invoice: " + invoiceNumber);
        } else {
            if (!stan.isEmpty()) {
                tvInvoice.setText("Invoice: " + stan);
            } else {
                tvInvoice.setText("Invoice:");
                textVisibility(tvInvoice);
            }
        }

        if (!rrn.isEmpty()) {
            tvRRN.setText("RRN: " + rrn);
        } else {
            tvRRN.setText("RRN:");
            textVisibility(tvRRN);
        }

        if (!batchNumber.isEmpty()) {
            tvBatch.setText("Batch No: " + batchNumber);
        } else {
            tvBatch.setText("Batch No: ");
            textVisibility(tvBatch);
        }

        if (!authCode.isEmpty()) {
            tvAuth.setText("Auth No: " + authCode);
        } else {
            tvAuth.setText("Auth No:");
            textVisibility(tvAuth);
        }

        // Scheme codes "MC" and "VC" are shown as the card brand names, in any letter case; any
        // other code, empty included, is shown as is. A non-empty application label then replaces
        // the label set here.
        if (schemeId.equalsIgnoreCase("MC")) {
            tvScheme.setText("Mastercard");
            tvLabel.setText("APP LABEL: Mastercard");
        } else if (schemeId.equalsIgnoreCase("VC")) {
            tvScheme.setText("VISA");
            tvLabel.setText("APP LABEL: VISA");
        } else {
            tvScheme.setText(schemeId);
            tvLabel.setText("APP LABEL: " + schemeId);
        }

        if (!appLabel.isEmpty()) {
            tvLabel.setText("APP LABEL: " + appLabel);
        }

        tvTrxType.setText(operationType);

        // TC is printed only beside an AID. A TC without an AID hides the whole row.
        if (!aid.isEmpty() && !tc.isEmpty()) {
            tvAidTc.setText("AID: " + aid + "   TC: " + tc);
        } else if (!aid.isEmpty()) {
            tvAidTc.setText("AID: " + aid);
        } else {
            tvAidTc.setText("AID: ");
            textVisibility(tvAidTc);
        }

        if (!cardNumber.isEmpty()) {
            tvCardNumber.setText(cardNumber);
        } else {
            textVisibility(tvCardNumber);
        }

        // The amount gets thousands separators and two decimals, so "1234.5" shows as
        // PKR.1,234.50. An empty amount leaves the previous text in place.
        if (!amount.isEmpty()) {
            double dValue = Double.parseDouble(amount);
            DecimalFormat myFormat = new DecimalFormat("#,##0.00");
            String finalPrice = myFormat.format(dValue);

            BusinessUtils.setConcatenatedText("PKR.", finalPrice, tvCardAmount);
        }

        tvCartType.setText("");

        tvPin.setText("CONTACTLESS/PIN");

        if (!posSn.isEmpty()) {
            tvSN.setText("POS S/N: " + posSn);
        } else {
            tvSN.setText("POS S/N: ");
            textVisibility(tvSN);
        }

        // The version text here is the same literal that sendToServer sends.
        tvVersion.setText("9.2.0");

        linearShare.setOnClickListener(v -> onWhatsAppReceiptClick(scrollView, v));
        linearDownload.setOnClickListener(v -> onDownloadReceiptClick(scrollView, v));
        // The Bluetooth row is passed both as the view to show or hide and as the clicked view.
        linearBluetooth.setOnClickListener(v -> onPermissionRequestClick(linearBluetooth, linearBluetooth));
        linearPrint.setOnClickListener(v -> onCardPrintClick(linearBluetooth, linearBluetooth));
        linearSettings.setOnClickListener(v -> onCardSettingsClick(linearBluetooth, linearBluetooth));

        // When khata POS is on, the overlay appears only once the upload callbacks run; otherwise
        // it appears at once.
        if (SharedPreferenceClass.getBooleanValue("isKhataPOS", false)) {
            sendToServer(transaction);
        } else {
            rlCardDone.setVisibility(View.VISIBLE);
        }

        logFirebaseEvent("digi_pos_trx", MyApplication.phone_without_plus);
        // An empty or non-numeric amount makes parseDouble throw here, which skips only the value
        // event; the count event above has already been logged.
        try {
            logFirebaseValueEvent("digi_pos_trx_v", MyApplication.phone_without_plus, Double.parseDouble(amount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the Transaction without touching the receipt views, and only when isKhataPOS is set.
     */
    public void saveTrx(Transaction transaction) {
        if (SharedPreferenceClass.getBooleanValue("isKhataPOS", false)) {
            sendToServer(transaction);
        }
    }

    private void callDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_call);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.call_digi_khata);

        // Yes may place a call or ask for permission; No only closes the dialog.
        btnYes.setOnClickListener(v -> onCallDialogYesClick(dialog, v));
        btnNo.setOnClickListener(v -> dialog.dismiss());

        // The window background is made transparent so only the dialog_call layout itself is
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void onCallDialogYesClick(Dialog dialog, View v) {
        // Without CALL_PHONE the permission is requested under code 1, which
        // onRequestPermissionsResult does not handle, and no call is made on this tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            Intent callIntent;
            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
            boolean isSIM1Ready = telephonyInfo.isSIM1Ready();
            boolean isSIM2Ready = telephonyInfo.isSIM2Ready();
            // With both SIMs ready the dialer opens with the number filled in, so the user picks a
            // SIM. With fewer ready, ACTION_CALL places the call directly.
            if (isSIM1Ready && isSIM2Ready) {
                callIntent = new Intent(Intent.ACTION_DIAL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                callIntent = new Intent(Intent.ACTION_CALL);
            }
            callIntent.setData(Uri.parse("tel:" + "+921234567890"));
            startActivity(callIntent);
        }
        // Runs in both branches, so the dialog closes whether or not a call was started.
        dialog.dismiss();
    }

    /**
     * Farmers and DigiPOS merchants (whose card sales and refunds need softPOS). Reads App/softPOS
     * once and stores each present child as a boolean that is true only when the value is "1".
     * Flags whose child is absent keep their stored value.
     */
    private void checkupdate() {
        if (SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isDigiPOS", false)) {
            FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
            DatabaseReference databaseReference = firebaseDatabase.getReference("App").child("softPOS");

            databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        if (snapshot.hasChild("status")) {
                            BusinessUtils.saveSnapshotEqualsFlag(snapshot, "status", "1", "softPOS");
                        }

                        if (snapshot.hasChild("canVoid")) {
                            BusinessUtils.saveSnapshotEqualsFlag(snapshot, "canVoid", "1", "canVoid");
                        }

                        if (snapshot.hasChild("canRefund")) {
                            BusinessUtils.saveSnapshotEqualsFlag(snapshot, "canRefund", "1", "canRefund");
                        }

                        if (snapshot.hasChild("khataPOS")) {
                            BusinessUtils.saveSnapshotEqualsFlag(snapshot, "khataPOS", "1", "khataPOS");
                        }

                        if (snapshot.hasChild("onHold")) {
                            BusinessUtils.saveSnapshotEqualsFlag(snapshot, "onHold", "1", "onHold");
                        }
                    }
                }

                // A cancelled read changes no flag.
                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        }
    }

    /**
     * Hides the inline progress row and shows DataErrorBottomSheet with the something_went_wrong
     * string; any exception while showing it is printed.
     */
    private void dismissProgressDialog(String message) {
        try {
            linearProgress.setVisibility(View.GONE);
            new DataErrorBottomSheet(this, getString(R.string.something_went_wrong)).show(getSupportFragmentManager(), "DataErrorBottomSheet");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBusinessClick(View v) {
        // Farmer accounts get no action on the top bar; other accounts have the keyboard hidden
        // before BusinessActivity opens.
        if (!SharedPreferenceClass.getBooleanValue("isFarmer", false)) {
            try {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(this, BusinessActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Shared by print and settings. The steps are: permissions for the API level, then an enabled
     * adapter, then either a direct print or MainActivity. A missing permission or a disabled
     * adapter ends this tap after the request, so the user must tap again.
     */
    private void thermalPrinterSettings(String type) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth not supported", Toast.LENGTH_SHORT).show();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!hasPermissions(this, PERMISSIONS31)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS31, 1);
                } else {
                    if (!bluetoothAdapter.isEnabled()) {
                        Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBluetoothIntent, 1);
                    } else {
                        // A direct background print needs type "print" and a saved printer
                        // address. Settings, or a print with no saved printer, opens MainActivity
                        // with the mode and the receipt text instead.
                        if (type.equals("print") && !SharedPreferenceClass.getValue("printer_mac_address", "").isEmpty()) {
                            // printThermal blocks on the socket connect, so it runs on the shared
                            // executor rather than the UI thread.
                            MyApplication.executorService.execute(() -> printThermal(thermalString58mm()));
                        } else {
                            Intent intent = new Intent(this, MainActivity.class);
                            intent.putExtra("mode", type);
                            intent.putExtra("print_string", thermalString58mm());
                            startActivity(intent);
                        }
                    }
                }
            } else {
                if (!hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
                } else {
                    if (!bluetoothAdapter.isEnabled()) {
                        Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBluetoothIntent, 1);
                    } else {
                        if (type.equals("print") && !SharedPreferenceClass.getValue("printer_mac_address", "").isEmpty()) {
                            MyApplication.executorService.execute(() -> printThermal(thermalString58mm()));
                        } else {
                            Intent intent = new Intent(this, MainActivity.class);
                            intent.putExtra("mode", type);
                            intent.putExtra("print_string", thermalString58mm());
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Behind the Bluetooth row: it requests the missing permissions under code 1, or hides the row
     * once they are all granted.
     */
    private void onPermissionRequestClick(LinearLayout bluetooth, View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!hasPermissions(this, PERMISSIONS31)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS31, 1);
            } else {
                bluetooth.setVisibility(View.GONE);
            }
        } else {
            if (!hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
            } else {
                bluetooth.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With permissions missing, print only reveals the Bluetooth row, and the user grants through
     * that row. With permissions granted, the row is hidden and printing starts.
     */
    private void onCardPrintClick(LinearLayout bluetooth, View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!hasPermissions(this, PERMISSIONS31)) {
                bluetooth.setVisibility(View.VISIBLE);
            } else {
                bluetooth.setVisibility(View.GONE);
                thermalPrinterSettings("print");
            }
        } else {
            if (!hasPermissions(this, PERMISSIONS)) {
                bluetooth.setVisibility(View.VISIBLE);
            } else {
                bluetooth.setVisibility(View.GONE);
                thermalPrinterSettings("print");
            }
        }
    }

    /**
     * Same gate as onCardPrintClick, but thermalPrinterSettings gets "settings", so it always
     * opens MainActivity rather than printing directly.
     */
    private void onCardSettingsClick(LinearLayout bluetooth, View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!hasPermissions(this, PERMISSIONS31)) {
                bluetooth.setVisibility(View.VISIBLE);
            } else {
                bluetooth.setVisibility(View.GONE);
                thermalPrinterSettings("settings");
            }
        } else {
            if (!hasPermissions(this, PERMISSIONS)) {
                bluetooth.setVisibility(View.VISIBLE);
            } else {
                bluetooth.setVisibility(View.GONE);
                thermalPrinterSettings("settings");
            }
        }
    }

    /**
     * Public entry that replaces this screen with RationCardActivity.
     */
    public void openRationCard() {
        Intent intent = new Intent(this, RationCardActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void onOverflowMenuClick(View v) {
        openOptionsMenu();
    }

    /**
     * First opens the app's conversation component with a jid extra built from the support number.
     * If that start throws, it falls back to an smsto intent for the same package; a second
     * failure is only printed.
     */
    private void sendToWhatsApp(String packageName) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_MAIN);
            sendIntent.setComponent(new ComponentName(packageName, "com.whatsapp.Conversation"));
            sendIntent.putExtra("jid", "921234567890" + "@s.whatsapp.net");
            startActivity(sendIntent);
        } catch (Exception e) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse("smsto:" + "921234567890"));
                sendIntent.setPackage(packageName);
                startActivity(sendIntent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Runs on the UI thread after the POST returns a JSON body. The overlay appears in any case; a
     * "code" other than 200 backs the record up to Firebase, while a body without "code" throws,
     * is caught, and is not backed up.
     */
    private void onSendToServerResponse(JSONObject jsonObject, JSONObject jsonObject2) {
        if (progressDialog.isShowing()) progressDialog.dismiss();
        rlCardDone.setVisibility(View.VISIBLE);
        try {
            int code = jsonObject2.getInt("code");
            if (code != 200) {
                sendTransactionToFirebase(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Network errors, timeouts and non-2xx replies all land here, and the record is always backed
     * up to Firebase.
     */
    private void onSendToServerError(JSONObject jsonObject, VolleyError volleyError) {
        if (progressDialog.isShowing()) progressDialog.dismiss();
        rlCardDone.setVisibility(View.VISIBLE);
        sendTransactionToFirebase(jsonObject);
    }

    /**
     * Completion listener for the Firebase push in sendTransactionToFirebase; a failed write is
     * only inspected here.
     */
    public static void onFirebaseWriteComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            task.getException();
        }
    }

    /**
     * Builds the upload JSON and writes it to the local database before the network call, so the
     * local copy exists even if the POST fails. A JSON error before the request is queued skips
     * both, and the progress dialog stays hidden.
     */
    private void sendToServer(Transaction transaction) {
        try {
            String amount = nullStringToEmpty(transaction.getAmount());
            String card_number = nullStringToEmpty(transaction.formatCreditCardNumber());
            String rrn = nullStringToEmpty(transaction.getRrn());
            String auth_code = nullStringToEmpty(transaction.getAuthCode());
            String operationType = nullStringToEmpty(transaction.getOperationType());
            String schemeId = nullStringToEmpty(transaction.getScheme_id());
            String applicationLabel = nullStringToEmpty(transaction.getApplicationLabel());
            String invoiceNumber = nullStringToEmpty(transaction.getInvoiceNumber());
            String stan = nullStringToEmpty(transaction.getStan());
            String aid = nullStringToEmpty(transaction.getApplicationIdentifier());
            String mid = nullStringToEmpty(transaction.getAcquirerMerchantId());
            String tid = nullStringToEmpty(transaction.getAcquirerTerminalId());
            String tc = nullStringToEmpty(transaction.getApplicationCryptogram());
            // The expiry is sent as a fixed masked value; the card's expiration date is not read
            // here.
            String expiry_date = nullStringToEmpty("**/**");
            String responseCode = nullStringToEmpty(transaction.getResponseCode());
            String batchNumber = nullStringToEmpty(transaction.getBatchNumber());
            String posSN = nullStringToEmpty(transaction.getPosSerialNumber());
            String deviceId = SharedPreferenceClass.getValue("androidId", "");
            String userId = SharedPreferenceClass.getValue("atUserId", "");

            String finishDate = nullStringToEmpty(transaction.getFinishDate());

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("mid", mid);
            jsonObject.put("tid", tid);
            jsonObject.put("stan", stan);
            jsonObject.put("invoice_number", invoiceNumber);
            jsonObject.put("rrn", rrn);
            jsonObject.put("auth_number", auth_code);
            // Input and output patterns are the same, so this only drops fractional seconds and
            // adds five hours; for example, 10:30:00.123 is sent as 15:30:00. An unparseable value
            // is sent without the fractional part.
            jsonObject.put("transaction_datetime", formatDateTime("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", finishDate));
            jsonObject.put("card_scheme", schemeId);
            jsonObject.put("trx_type", operationType);
            jsonObject.put("aid", aid);
            jsonObject.put("tc", tc);
            jsonObject.put("app_label", applicationLabel);
            jsonObject.put("card_number", card_number);
            jsonObject.put("expiry_date", expiry_date);
            jsonObject.put("amount", amount);
            jsonObject.put("pos_sn", posSN);
            jsonObject.put("version", "9.2.0");
            jsonObject.put("batch_no", batchNumber);
            jsonObject.put("status_code", responseCode);
            // Every uploaded transaction starts as unsettled.
            jsonObject.put("is_settled", 0);
            // Latitude and longitude are sent as strings built from MyApplication's current
            // values.
            jsonObject.put("lat", MyApplication.latitude + "");
            jsonObject.put("lng", MyApplication.longitude + "");
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            jsonObject.put("userMobile", MyApplication.phone_without_plus);

            // A local insert failure is swallowed so the upload still goes ahead.
            try {
                MyApplication.DA.insertCardTransaction(jsonObject, current_date_time());
            } catch (Exception ex) {
                ex.toString();
            }

            progressDialog.show();

            String url;

            url = Urls.urls + "api/purchases/digiPosTransaction";

            // The same jsonObject goes to both callbacks, so a Firebase backup contains exactly
            // the uploaded fields plus create_at.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, response -> onSendToServerResponse(jsonObject, response), error -> onSendToServerError(jsonObject, error));
            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            // 90000 ms timeout, zero retries, backoff multiplier 1: one attempt, and then
            // onSendToServerError if it times out.
            request.setRetryPolicy(new DefaultRetryPolicy(90000, 0, 1f));
            requestQueue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void textVisibility(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Behind the download button: asks for storage permission under code 1 when it is missing;
     * otherwise it renders the receipt, saves it and previews a non-empty saved path. Any failure
     * shows its message in a toast.
     */
    private void onDownloadReceiptClick(ScrollView scrollView, View v) {
        if (!hasPermissions(this, PERMISSION)) {
            ActivityCompat.requestPermissions(this, PERMISSION, 1);
        } else {
            try {
                // The bitmap is sized from the ScrollView's first child, so the full receipt is
                // captured and not only the visible part.
                Bitmap bitmap = getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());

                String path = saveImageToGallery(bitmap);

                if (path != null && !path.isEmpty()) {
                    previewImage(this, path);
                }
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void onWhatsAppReceiptClick(ScrollView scrollView, View v) {
        sendWhatsApp(scrollView);
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the given size, background first.
     */
    private Bitmap getBitmapFromView(View view, int height, int width) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // With no background a white fill is used, so areas the view leaves transparent do not
        // turn black in the JPEG.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Renders the receipt, writes it as card_receipt.jpeg in the external cache, exposes it
     * through the FileProvider authority and sends it to an installed WhatsApp app. Any exception,
     * including a full cache or an authority the manifest does not declare, shows a toast.
     */
    private void sendWhatsApp(ScrollView scrollView) {
        Bitmap bitmap = getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());

        try {
            // The file name is fixed, so each share overwrites the previous receipt image.
            File file = new File(this.getExternalCacheDir(), "card_receipt.jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }

            // The field is replaced before any share call, because shareImageToWhatsapp and the
            // selection sheet read it rather than taking the URI as a parameter.
            files = new ArrayList<>();
            Uri uri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", file);
            files.add(uri);

            boolean isWhatsAppInstalled = appInstalledOrNot("com.whatsapp");
            boolean isWhatsAppBusinessInstalled = appInstalledOrNot("com.whatsapp.w4b");
            boolean isWhatsAppGBInstalled = appInstalledOrNot("com.gbwhatsapp");

            // With the standard and Business apps both installed, the user picks one in the
            // selection sheet. Otherwise the fallback order here is standard, GB, Business, unlike
            // the Business-before-GB order in onOptionsItemSelected.
            if (isWhatsAppInstalled && isWhatsAppBusinessInstalled) {
                WhatsAppSelectionToSendImagesBottomSheet whatsAppSelectionToSendImagesBottomSheet = new WhatsAppSelectionToSendImagesBottomSheet(this, files, "", "");
                whatsAppSelectionToSendImagesBottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (isWhatsAppInstalled) {
                shareImageToWhatsapp("com.whatsapp");
            } else if (isWhatsAppGBInstalled) {
                shareImageToWhatsapp("com.gbwhatsapp");
            } else if (isWhatsAppBusinessInstalled) {
                shareImageToWhatsapp("com.whatsapp.w4b");
            } else {
                Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void shareImageToWhatsapp(String pkg) {
        Intent share = new Intent(Intent.ACTION_MAIN);
        // The action is replaced by ACTION_SEND_MULTIPLE, so every URI in files is attached,
        // limited to the given package.
        share.setAction(Intent.ACTION_SEND_MULTIPLE);
        share.setPackage(pkg);
        share.setType("image/jpeg");
        // Lets the receiving app read the FileProvider URIs in files.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);

        startActivity(share);
    }

    /**
     * Reparses dateTime from one pattern into another, adding five hours. Both formats use
     * Locale.US, so digits and AM/PM markers do not follow the device language.
     */
    private String formatDateTime(String oldDateFormatString, String newDateFormatString, String dateTime) {
        SimpleDateFormat oldDateFormat = new SimpleDateFormat(oldDateFormatString, Locale.US);
        SimpleDateFormat newDateFormat = new SimpleDateFormat(newDateFormatString, Locale.US);

        // Keeps only the text before the first dot, dropping fractional seconds that the pattern
        // does not accept.
        dateTime = dateTime.split("\\.")[0];

        String formattedDateString = "";

        try {
            Date date = oldDateFormat.parse(dateTime);

            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Adding to HOUR_OF_DAY rolls the day, month and year over when needed; for
                // example, 23:00:00 becomes 04:00:00 of the following day.
                calendar.add(Calendar.HOUR_OF_DAY, 5);

                formattedDateString = newDateFormat.format(calendar.getTime());
            } else {
                formattedDateString = dateTime;
            }
        } catch (ParseException ex) {
            // An unparseable value is returned without its fractional part rather than as an empty
            // string.
            formattedDateString = dateTime;
        }

        return formattedDateString;
    }

    /**
     * Every print and printer-settings path uses this value as the receipt text.
     */
    private String thermalString58mm() {
        return "";
    }

    /**
     * Backs a transaction up to Firebase when the server did not accept it. It adds create_at to
     * the same JSON object and copies each key into a map for setValue; any exception is
     * swallowed.
     */
    private void sendTransactionToFirebase(JSONObject jsonObject) {
        try {
            jsonObject.put("create_at", current_date_time());
            Map<String, Object> jsonObjectMap = new HashMap<>();

            // Only top-level keys are copied; every value here is a string or a number, so the map
            // holds plain values setValue accepts.
            for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                Object key_value = jsonObject.get(key);
                jsonObjectMap.put(key, key_value);
            }

            // push() creates a new unique child under dbRef, so repeated backups of the same
            // transaction add records rather than overwriting one.
            dbRef.push().setValue(jsonObjectMap).addOnCompleteListener(DigiPOSActivity::onFirebaseWriteComplete);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Connects to the saved printer address over RFCOMM, writes the receipt and closes the link.
     * Callers check that the address is non-empty and run this on MyApplication.executorService.
     * A malformed address or a failed connect lands in the catch and shows a toast.
     */
    private void printThermal(String receiptString) {
        BluetoothSocket bluetoothSocket = null;
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            String macAddress = SharedPreferenceClass.getValue("printer_mac_address", "");

            // getRemoteDevice throws for a malformed address, which the catch reports as a failed
            // print.
            BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(macAddress);

            bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(MY_UUID);

            // connect blocks until the link is up or fails; a failure throws into the catch.
            bluetoothSocket.connect();

            if (bluetoothSocket.isConnected()) {
                // The UTF-8 bytes of the receipt text are written in one call and flushed before
                // the socket closes in finally.
                outputStream = bluetoothSocket.getOutputStream();
                outputStream.write(receiptString.getBytes(StandardCharsets.UTF_8));
                outputStream.flush();
            } else {
                // Toasts must be shown on the main thread, because this method runs on the
                // executor.
                runOnUiThread(() -> Toast.makeText(this, "Failed to connect to " + bluetoothDevice.getName(), Toast.LENGTH_SHORT).show());
            }
        } catch (Exception ex) {
            runOnUiThread(() -> Toast.makeText(this, "Failed to print receipt", Toast.LENGTH_SHORT).show());
        } finally {
            // The socket is closed even after a failed connect; errors from close are ignored.
            if (bluetoothSocket != null) {
                try {
                    bluetoothSocket.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    // Static entry points of ArgumentClickDispatcher, DigiPOSClickHandler, DigiPOSResponseListener, PosLayoutClickListener, PosScrollClickListener.
    public static void onBusinessClick(DigiPOSActivity target, View v) {
        target.onBusinessClick(v);
    }

    public static void onCallDialogYesClick(DigiPOSActivity target, Dialog dialog, View v) {
        target.onCallDialogYesClick(dialog, v);
    }

    public static void onCardPrintClick(DigiPOSActivity target, LinearLayout bluetooth, View v) {
        target.onCardPrintClick(bluetooth, v);
    }

    public static void onCardSettingsClick(DigiPOSActivity target, LinearLayout bluetooth, View v) {
        target.onCardSettingsClick(bluetooth, v);
    }

    public static void onDownloadReceiptClick(DigiPOSActivity target, ScrollView scrollView, View v) {
        target.onDownloadReceiptClick(scrollView, v);
    }

    public static void onMenuClick(DigiPOSActivity target, View v) {
        target.onOverflowMenuClick(v);
    }

    public static void onOverflowMenuClick(DigiPOSActivity target, View v) {
        target.onOverflowMenuClick(v);
    }

    public static void onPermissionRequestClick(DigiPOSActivity target, LinearLayout bluetooth, View v) {
        target.onPermissionRequestClick(bluetooth, v);
    }

    public static void onSendToServerError(DigiPOSActivity target, JSONObject jsonObject, VolleyError volleyError) {
        target.onSendToServerError(jsonObject, volleyError);
    }

    public static void onSendToServerResponse(DigiPOSActivity target, JSONObject jsonObject, JSONObject jsonObject2) {
        target.onSendToServerResponse(jsonObject, jsonObject2);
    }

    public static void onWhatsAppReceiptClick(DigiPOSActivity target, ScrollView scrollView, View v) {
        target.onWhatsAppReceiptClick(scrollView, v);
    }

    // Static entry point of TabConfigurator.
    public static void setTabTitle(ArrayList tabTitles, TabLayout.Tab tab, int position) {
        // tabTitles is a raw list, so each element is cast to CharSequence when the tab is titled.
        tab.setText((CharSequence) tabTitles.get(position));
    }

    // Static entry points of the dialog click listeners: each closes its dialog.
    public static void onDialogDismissClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    // Static entry points of DigiPOSClickHandler: each runs the click handler already set on its view.
    public static void onPaymentDashboardClick(DigiPOSActivity target, View v) {
        // performClick runs the listener onCreate set on that view, so these methods do nothing
        // new before onCreate has wired the views.
        target.findViewById(R.id.linearPay).performClick();
    }

    public static void onBackClick(DigiPOSActivity target, View v) {
        target.findViewById(R.id.linearHome).performClick();
    }

    public static void onMoreClick(DigiPOSActivity target, View v) {
        target.findViewById(R.id.linearMore).performClick();
    }

    public static void onOtherPosClick(DigiPOSActivity target, View v) {
        target.findViewById(R.id.linearPOS).performClick();
    }

    public static void onTransactionsClick(DigiPOSActivity target, View v) {
        target.findViewById(R.id.ibHistory).performClick();
    }

    public static void onAddBankClick(DigiPOSActivity target, View v) {
        // Uses the field set in onCreate rather than a lookup by id.
        target.linearAdd.performClick();
    }

    public static void onPosPaymentClick(DigiPOSActivity target, View v) {
        target.findViewById(R.id.ibPayment).performClick();
    }

    public static void onResetAmountClick(DigiPOSActivity target, View v) {
        // Runs the btnCardDone listener, which resets posPaymentFragment and hides the receipt
        // overlay; it therefore needs isDigiPOS to have been true at creation.
        target.btnCardDone.performClick();
    }
}
