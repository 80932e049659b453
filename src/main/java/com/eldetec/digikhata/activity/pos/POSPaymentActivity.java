/*
 * Runs a card-payment screen: a keypad builds the sale amount as a string of minor-unit digits,
 * shows it with a small grey PKR suffix, and hands the bare number to RalvaTroHelper to pay, or to
 * initialise the SDK first when the shared-preference flag sdkInitialized is false. When a
 * Transaction arrives through cardDone, its fields fill a receipt layout, and cardDone also wires
 * the share, download, print, settings and Bluetooth controls, so those only work after it has
 * run. The receipt can be rendered to a JPEG for a messaging app, saved to the gallery, or sent as
 * bytes to a Bluetooth printer whose address is stored under printer_mac_address. The state the
 * handlers share is the amount buffer, the list of file URIs for sharing, and several
 * shared-preference keys.
 */
package com.eldetec.digikhata.activity.pos;

import android.Manifest;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.MainActivity;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.utilis.RalvaTroHelper;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.ralvatro.paymentcard.model.responses.Transaction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Permission requests use two request codes: 192 for location, which onRequestPermissionsResult
 * acts on, and 1 for storage and Bluetooth, which it passes to super only, so after granting those
 * the user has to tap the control again.
 */
public class POSPaymentActivity extends ParentClass {
    private TextView tvPurchaseAmount;
    private Button btnContinue, btnCardDone;
    /**
     * Digit buffer in minor units (the last two characters are the decimals). It starts as "000"
     * and removeLastDigit pads it back to at least three characters, which formatAmount relies on
     * when it splits off the last two.
     */
    private final StringBuilder amount = new StringBuilder("000");
    private RelativeLayout rlCardDone;
    /**
     * Storage permission checked before saving the receipt image in downloadReceipt.
     */
    private final String[] PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Bluetooth and location permissions required below API 31.
     */
    private final String[] PERMISSIONS = {
            android.Manifest.permission.BLUETOOTH,
            android.Manifest.permission.BLUETOOTH_ADMIN,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * Set used on API 31 and above, where scan, connect and advertise are separate runtime
     * permissions; it also keeps the legacy ones and fine location.
     */
    private final String[] PERMISSIONS31 = {
            android.Manifest.permission.BLUETOOTH,
            android.Manifest.permission.BLUETOOTH_ADMIN,
            android.Manifest.permission.BLUETOOTH_SCAN,
            android.Manifest.permission.BLUETOOTH_CONNECT,
            android.Manifest.permission.BLUETOOTH_ADVERTISE,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord when printThermal opens the
     * printer socket.
     */
    private static final UUID MY_UUID = UUID.fromString(
            "00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Holds the stream of the most recent printer socket; each printThermal call replaces it.
     */
    private OutputStream outputStream;

    /**
     * URIs of the rendered receipt; filled by sendWhatsApp and read by shareImageToWhatsapp, so it
     * is null until a share has been attempted.
     */
    private ArrayList<Uri> files;
    private ProgressDialog progressDialog;

    /**
     * Taken from the launching intent's extras; userId defaults to 0 and userPhone to null when
     * the extras are missing. Both are sent in stockAPI2's request body.
     */
    private int userId;
    private String userPhone;

    /**
     * Reads the user extras and the stored merchant values, shows them in the header rows, wires
     * the keypad and buttons, then draws the initial amount so Continue starts disabled at 0.00.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_payment);

        userId = getIntent().getIntExtra("userId", 0);
        userPhone = getIntent().getStringExtra("userPhone");
        tvPurchaseAmount = findViewById(R.id.tvPurchaseAmount);
        btnContinue = findViewById(R.id.btnContinue);
        ImageButton ibBack = findViewById(R.id.ibBack);
        LinearLayout linearTransactions = findViewById(R.id.linearTransactions);
        btnCardDone = findViewById(R.id.btnCardDone);
        rlCardDone = findViewById(R.id.rlCardDone);

        String farmerSDKToken = SharedPreferenceClass.getValue("farmerSDKToken", "");
        String farmerMID = SharedPreferenceClass.getValue("farmerMID", "");
        String farmerTID2 = SharedPreferenceClass.getValue("farmerTID2", "");
        String farmerAddress = SharedPreferenceClass.getValue("farmerAddress", "");
        String farmerBusiness = SharedPreferenceClass.getValue("farmerBusiness", "");

        TextView tvUserId = findViewById(R.id.tvUserId);
        tvUserId.setText("User ID: " + userId + "    Phone: " + userPhone);
        TextView tvToken = findViewById(R.id.tvFarmerSDKToken);
        tvToken.setText("Token: " + farmerSDKToken);
        TextView tvMID = findViewById(R.id.tvFarmerMID);
        tvMID.setText("MID: " + farmerMID);
        TextView tvTID = findViewById(R.id.tvFarmerTID);
        tvTID.setText("TID: " + farmerTID2);
        TextView tvFarmerAddress = findViewById(R.id.tvFarmerAddress);
        tvFarmerAddress.setText("Address: " + farmerAddress);
        TextView tvFarmerBusiness = findViewById(R.id.tvFarmerBusiness);
        tvFarmerBusiness.setText("Business: " + farmerBusiness);

        ibBack.setOnClickListener(view -> handleBackClick(view));
        btnContinue.setOnClickListener(view -> handlePaymentClick(view));
        btnCardDone.setOnClickListener(view -> handleReconcileClick(view));
        linearTransactions.setOnClickListener(view -> handleTransactionsClick(view));

        // The SDK is initialised up front with amount "0" only when fine location is already
        // granted; otherwise initialisation waits for the first Continue tap and the permission
        // prompt it triggers.
        if (ContextCompat.checkSelfPermission(POSPaymentActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            RalvaTroHelper.initRalvaTro(POSPaymentActivity.this, "0");
        }

        // Listeners must exist before updateAmountDisplay so the first render and every later
        // keypress go through the same path.
        setNumericButtonListeners();
        updateAmountDisplay();
    }

    /**
     * Every keypad button shares one handler, which appends the button's visible label, so a
     * button labelled with two digits appends both of them.
     */
    private void setNumericButtonListeners() {
        int[] buttonIDs = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn00};
        for (int buttonID : buttonIDs) {
            Button button = findViewById(buttonID);
            button.setOnClickListener(view -> handleDigitClick(view));
        }
        findViewById(R.id.btnBackspace).setOnClickListener(view -> handleBackspaceClick(view));
    }

    /**
     * Needs both fine and coarse location. When either is missing, the tap only requests them with
     * code 192 and nothing is charged on this tap.
     */
    private void handlePaymentClick(View view) {
        if (ContextCompat.checkSelfPermission(POSPaymentActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(POSPaymentActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            boolean sdkInitialized = SharedPreferenceClass.getBooleanValue("sdkInitialized", false);
            if (!sdkInitialized) {
                // The first tap before the SDK reports itself initialised calls initRalvaTro with
                // the amount instead of pay. The flag is read from shared preferences on every
                // tap.
                RalvaTroHelper.initRalvaTro(POSPaymentActivity.this, tvPurchaseAmount.getText().toString().trim().replaceAll("[^0-9.]", ""));
            } else {
                // The amount comes from the displayed text, not the buffer: "12.34 PKR" loses
                // everything except digits and dots, so "12.34" is passed.
                RalvaTroHelper.pay(POSPaymentActivity.this, tvPurchaseAmount.getText().toString().trim().replaceAll("[^0-9.]", ""));
            }
        } else {
            // Request code 192 is the only code onRequestPermissionsResult handles.
            ActivityCompat.requestPermissions(POSPaymentActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 192);
        }
    }

    /**
     * Only the first result, fine location, is checked. On a grant the SDK is initialised with the
     * current amount rather than paid, so the user still has to tap Continue again to pay.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 192) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    RalvaTroHelper.initRalvaTro(POSPaymentActivity.this, tvPurchaseAmount.getText().toString().trim().replaceAll("[^0-9.]", ""));
                else
                    Toast.makeText(POSPaymentActivity.this, "Location permission required!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Renders the buffer and gates Continue: the formatted string, without the PKR suffix, is
     * parsed as a double, and any value above zero enables the button. The button background alpha
     * of 255 versus 50 gives the disabled look.
     */
    private void updateAmountDisplay() {
        String formattedAmount = formatAmount(amount.toString());
        setAmountAndCurrency(formattedAmount);

        // formattedAmount is always digits around one dot, so parseDouble receives a plain number;
        // "0.00" gives 0 and disables Continue.
        double amountValue = Double.parseDouble(formattedAmount);
        btnContinue.setEnabled(amountValue > 0);
        if (btnContinue.isEnabled())
            btnContinue.getBackground().setAlpha(255);
        else
            btnContinue.getBackground().setAlpha(50);
    }

    /**
     * Digits are appended at the right, so each keypress shifts the existing value one decimal
     * place left: from 0.05, typing 3 gives 0.53.
     */
    private void appendAmount(String digit) {
        amount.append(digit);
        updateAmountDisplay();
    }

    /**
     * Deletes the rightmost character, then left-pads with zeros back to three characters;
     * backspacing "005" gives "00", which becomes "000" and shows 0.00.
     */
    private void removeLastDigit() {
        if (amount.length() > 0) {
            amount.deleteCharAt(amount.length() - 1);
        }

        // The padding keeps the buffer at three characters or more so formatAmount can always take
        // the last two as decimals, even after backspacing an empty value.
        if (amount.length() < 3) {
            while (amount.length() < 3) {
                amount.insert(0, '0');
            }
        }

        updateAmountDisplay();
    }

    /**
     * Works on a copy: leading zeros are stripped only while more than three characters remain, so
     * "0001234" becomes "1234" while "005" stays as it is. The string is then split before its
     * last two characters.
     */
    private String formatAmount(String amount) {
        while (amount.length() > 3 && amount.charAt(0) == '0') {
            amount = amount.substring(1);
        }
        // Left-pads to width three with spaces, then turns the spaces into zeros, so a short value
        // such as "5" becomes "005".
        amount = String.format("%1$3s", amount).replace(' ', '0');
        StringBuilder sb = new StringBuilder();
        // Everything but the last two characters forms the integer part followed by the dot; for
        // "1234" that is "12.", and ViewUtils.appendSubstring then receives the string and index 2
        // to complete the value.
        sb.append(amount.substring(0, amount.length() - 2)).append(".");
        return ViewUtils.appendSubstring(amount, amount.length() - 2, sb);
    }

    /**
     * The span range starts at the old length, so the leading space before PKR is shrunk and
     * greyed together with the code.
     */
    private void setAmountAndCurrency(String amount) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(amount);

        int amountLength = sb.length();
        sb.append(" PKR");

        // Make "PKR" smaller
        sb.setSpan(new RelativeSizeSpan(0.5f), amountLength, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Make "PKR" gray
        int grayColor = Color.GRAY;
        sb.setSpan(new ForegroundColorSpan(grayColor), amountLength, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPurchaseAmount.setText(sb);
    }

    /**
     * Parses dateTime with inputPattern and reformats it with outputPattern, adding five hours to
     * the wall-clock value. Both formats use the default time zone and Locale.US, so the shift is
     * exactly five hours whatever the device zone. If parsing fails, the trimmed input string is
     * returned unformatted.
     */
    private String formatDateTime(String inputPattern, String outputPattern, String dateTime) {
        Locale locale = Locale.US;
        DateFormat inputFormat = new SimpleDateFormat(inputPattern, locale);
        DateFormat outputFormat = new SimpleDateFormat(outputPattern, locale);
        // Drop the fractional seconds part
        String trimmedDateTime = dateTime.split("\\.")[0];
        try {
            Date date = inputFormat.parse(trimmedDateTime);
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Apply a fixed five-hour offset
                calendar.add(Calendar.HOUR_OF_DAY, 5);
                return outputFormat.format(calendar.getTime());
            }
        } catch (ParseException e) {
            // fall back to the unparsed value
        }
        return trimmedDateTime;
    }

    /**
     * Fills the receipt from a finished Transaction and reveals it. Every field goes through
     * nullStringToEmpty, so the checks below only test for empty strings. A row with no value
     * keeps its bare label and is hidden with GONE. Click listeners are attached here, and calling
     * it again simply replaces them.
     */
    public void cardDone(Transaction tData) {
        String amount = nullStringToEmpty(tData.getAmount());

        String cardNumber = nullStringToEmpty(tData.getCardNumber());
        String createdDate = nullStringToEmpty(tData.getCreatedDate());
        String location = nullStringToEmpty(tData.getLocation());
        String transactionNumber = nullStringToEmpty(tData.getTransactionNumber());
        String rrn = nullStringToEmpty(tData.getRrn());
        String authCode = nullStringToEmpty(tData.getAuthCode());
        String operationType = nullStringToEmpty(tData.getOperationType());
        String status = nullStringToEmpty(tData.getStatus());
        String schemeId = nullStringToEmpty(tData.getScheme_id());
        String stan = nullStringToEmpty(tData.getStan());
        String merchant = nullStringToEmpty(tData.getApkVersionNo());
        String finishDate = nullStringToEmpty(tData.getFinishDate());
        String cardAcceptorBusinessCode = nullStringToEmpty(tData.getCardAcceptorBusinessCode());
        String bid = nullStringToEmpty(tData.getBid());
        String applicationIdentifier = nullStringToEmpty(tData.getApplicationIdentifier());
        String kernelId = nullStringToEmpty(tData.getKernelId());
        String acquirerMerchantId = nullStringToEmpty(tData.getAcquirerMerchantId());
        String acquirerTerminalId = nullStringToEmpty(tData.getAcquirerTerminalId());
        String applicationCryptogram = nullStringToEmpty(tData.getApplicationCryptogram());
        String cryptogramInformationData = nullStringToEmpty(tData.getCryptogramInformationData());
        String terminalVerificationResult = nullStringToEmpty(tData.getTerminalVerificationResult());
        String acquirerBank = nullStringToEmpty(tData.getAcquirerBank());
        String cardholaderVerficationResult = nullStringToEmpty(tData.getCardholaderVerficationResult());
        String cardExpirationDate = nullStringToEmpty(tData.getCardExpirationDate());
        String cardholderName = nullStringToEmpty(tData.getCardholderName());
        String responseReason = nullStringToEmpty(tData.getResponseReason());
        String responseCode = nullStringToEmpty(tData.getResponseCode());
        String formatCreditCardNumber = nullStringToEmpty(tData.formatCreditCardNumber());
        String batchNumber = nullStringToEmpty(tData.getBatchNumber());
        String applicationLabel = nullStringToEmpty(tData.getApplicationLabel());
        String invoiceNumber = nullStringToEmpty(tData.getInvoiceNumber());
        String posSerialNumber = nullStringToEmpty(tData.getPosSerialNumber());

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
        TextView tvAID = findViewById(R.id.tvAID_TC);
        TextView tvLabel = findViewById(R.id.tvLabel);
        TextView tvCardNumber = findViewById(R.id.tvCardNumber);
        TextView tvCardType = findViewById(R.id.tvCardType);
        TextView tvExpiry = findViewById(R.id.tvExpiry);
        TextView tvAmount = findViewById(R.id.tvCardAmount);
        TextView tvSN = findViewById(R.id.tvSN);
        TextView tvPIN = findViewById(R.id.tvPIN);
        TextView tvVersion = findViewById(R.id.tvVersion);

        // Business name and address come from the same preference keys that onCreate shows, not
        // from the transaction.
        tvBusName.setText(SharedPreferenceClass.getValue("farmerBusiness", ""));
        tvBusAddress.setText(SharedPreferenceClass.getValue("farmerAddress", ""));
        // When a merchant ID exists, the terminal ID is printed on the same line as the MID.
        if (!acquirerMerchantId.isEmpty()) {
            tvMID.setText("MID: " + acquirerMerchantId + "   TID: " + acquirerTerminalId);
        } else {
            tvMID.setText("MID:");
            textVisibility(tvMID);
        }
        if (!acquirerTerminalId.isEmpty()) {
            tvTID.setText("TID: " + acquirerTerminalId);
            tvTID.setVisibility(View.GONE);
        } else {
            tvTID.setText("TID:");
            textVisibility(tvTID);
        }
        // finishDate is expected in yyyy-MM-dd HH:mm:ss, with any fractional seconds removed by
        // formatDateTime, and is shown five hours later in 12-hour form with AM/PM.
        if (!finishDate.isEmpty()) {
            String date = formatDateTime("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm aa", finishDate);
            BusinessUtils.setConcatenatedText("Date/Time: ", date, tvDateTime);
        } else {
            tvDateTime.setText("Date/Time:");
            textVisibility(tvDateTime);
        }
        // The invoice row falls back to the STAN when no invoice number is present; it is hidden
        // only when both are empty.
        if (!invoiceNumber.isEmpty())
            tvInvoice.setText("Invoice: " + invoiceNumber);
        else if (!stan.isEmpty())
            tvInvoice.setText("Invoice: " + stan);
        else {
            tvInvoice.setText("Invoice:");
            textVisibility(tvInvoice);
        }
        if (!rrn.isEmpty())
            tvRRN.setText("RRN: " + rrn);
        else {
            tvRRN.setText("RRN:");
            textVisibility(tvRRN);
        }
        if (!batchNumber.isEmpty())
            tvBatch.setText("Batch No: " + batchNumber);
        else {
            tvBatch.setText("Batch No: ");
            textVisibility(tvBatch);
        }
        if (!authCode.isEmpty())
            tvAuth.setText("Auth No: " + authCode);
        else {
            tvAuth.setText("Auth No:");
            textVisibility(tvAuth);
        }

        // The two scheme codes MC and VC, in any letter case, are shown by name; any other code is
        // shown as received.
        if (schemeId.equalsIgnoreCase("MC"))
            tvScheme.setText("Mastercard");
        else if (schemeId.equalsIgnoreCase("VC"))
            tvScheme.setText("VISA");
        else
            tvScheme.setText(schemeId);
        if (schemeId.equalsIgnoreCase("MC"))
            tvLabel.setText("APP LABEL: Mastercard");
        else if (schemeId.equalsIgnoreCase("VC"))
            tvLabel.setText("APP LABEL: VISA");
        else
            tvLabel.setText("APP LABEL: " + schemeId);
        // A non-empty applicationLabel overrides the label derived from the scheme just above.
        if (!applicationLabel.isEmpty())
            tvLabel.setText("APP LABEL: " + applicationLabel);

        tvTrxType.setText(operationType);
        // TC is printed only next to an AID; a cryptogram without an AID leaves the row hidden.
        if (!applicationIdentifier.isEmpty() && !applicationCryptogram.isEmpty())
            tvAID.setText("AID: " + applicationIdentifier + "   TC: " + applicationCryptogram);
        else if (!applicationIdentifier.isEmpty())
            tvAID.setText("AID: " + applicationIdentifier);
        else {
            tvAID.setText("AID: ");
            textVisibility(tvAID);
        }
        if (!formatCreditCardNumber.isEmpty())
            tvCardNumber.setText(formatCreditCardNumber);
        else
            textVisibility(tvCardNumber);

        // The amount string is parsed as a double and grouped with two decimals, so "1234.5" shows
        // as "1,234.50". When it is empty, tvAmount keeps whatever text it already had.
        if (!amount.isEmpty()) {
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
            String formattedAmount = decimalFormat.format(Double.parseDouble(amount));
            BusinessUtils.setConcatenatedText("PKR.", formattedAmount, tvAmount);
        }

        tvCardType.setText("");
        tvPIN.setText("CONTACTLESS/PIN");
        if (!posSerialNumber.isEmpty())
            tvSN.setText("POS S/N: " + posSerialNumber);
        else {
            tvSN.setText("POS S/N: ");
            textVisibility(tvSN);
        }
        tvVersion.setText("9.2.0");

        // The handlers capture the scroll view and the Bluetooth banner layout found here, so the
        // receipt image and the permission banner refer to this layout.
        linearShare.setOnClickListener(view -> handleWhatsAppClick(scrollView, view));
        linearDownload.setOnClickListener(view -> handleDownloadClick(scrollView, view));
        linearPrint.setOnClickListener(view -> handlePrintClick(linearBluetooth, view));
        linearSettings.setOnClickListener(view -> handleSettingsClick(linearBluetooth, view));
        linearBluetooth.setOnClickListener(view -> handleBluetoothPermissionClick(linearBluetooth, view));

        // Revealed last, after every row is filled, so the receipt is never shown half-populated.
        rlCardDone.setVisibility(View.VISIBLE);
    }

    /**
     * Targets a single package with ACTION_SEND_MULTIPLE and the URIs in files. The read-URI grant
     * lets the receiving app open the FileProvider content.
     */
    private void shareImageToWhatsapp(String whatsappPackageName) {
        Intent share = new Intent(Intent.ACTION_MAIN);
        share.setAction(Intent.ACTION_SEND_MULTIPLE);
        share.setPackage(whatsappPackageName);
        share.setType("image/jpeg");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(share);
    }

    /**
     * Renders the receipt, writes it as card_receipt.jpeg in the external cache (overwriting the
     * previous one), wraps it in a FileProvider URI and picks a target app. The authority string
     * must match a provider declared for it, or getUriForFile throws and the catch shows that
     * message.
     */
    private void sendWhatsApp(ScrollView scrollView) {
        Bitmap bitmap = getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());
        try {
            File file = new File(this.getExternalCacheDir(), "card_receipt.jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }

            files = new ArrayList<>();
            Uri uri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", file);
            files.add(uri);

            boolean installedWhatsapp = appInstalledOrNot("com.whatsapp");
            boolean installedBusiness = appInstalledOrNot("com.whatsapp.w4b");
            boolean installedGBWhats = appInstalledOrNot("com.gbwhatsapp");

            // When both com.whatsapp and com.whatsapp.w4b are present, the user chooses in a
            // bottom sheet. Otherwise the first installed one wins, in the order com.whatsapp,
            // com.gbwhatsapp, com.whatsapp.w4b.
            if (installedWhatsapp && installedBusiness) {
                new WhatsAppSelectionToSendImagesBottomSheet(this, files, "", "").show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (installedWhatsapp) {
                shareImageToWhatsapp("com.whatsapp");
            } else if (installedGBWhats) {
                shareImageToWhatsapp("com.gbwhatsapp");
            } else if (installedBusiness) {
                shareImageToWhatsapp("com.whatsapp.w4b");
            } else {
                Toast.makeText(POSPaymentActivity.this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the storage permission with code 1 and returns. Since that code is not handled on
     * the result, the user taps Download again once it is granted, and the image is then saved and
     * previewed.
     */
    private void downloadReceipt(ScrollView scrollView) {
        if (!hasPermissions(this, PERMISSION)) {
            ActivityCompat.requestPermissions(this, PERMISSION, 1);
        } else {
            try {
                Bitmap bitmap = getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());
                String savedImageURL = saveImageToGallery(bitmap); // After saving image, we are getting it's path
                // The preview opens only when saveImageToGallery returned a non-empty path.
                if (savedImageURL != null && !savedImageURL.isEmpty()) {
                    previewImage(POSPaymentActivity.this, savedImageURL);
                }
            } catch (Exception ex) {
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sizes the bitmap from the arguments; both callers pass the scroll view's content child, so
     * the image covers the full receipt height rather than just the visible viewport. A zero width
     * or height makes createBitmap throw. White is painted first when the view has no background,
     * so the JPEG has no black transparent areas.
     */
    private Bitmap getBitmapFromView(View view, int height, int width) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    private void handleWhatsAppClick(ScrollView scrollView, View view) {
        sendWhatsApp(scrollView);
    }

    private void handleDownloadClick(ScrollView scrollView, View view) {
        downloadReceipt(scrollView);
    }

    /**
     * Handler of the Bluetooth banner: it requests the permission set for the running API level,
     * and once everything is already granted it hides the banner.
     */
    private void handleBluetoothPermissionClick(LinearLayout linearLayout, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!hasPermissions(this, PERMISSIONS31)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS31, 1);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            if (!hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With permissions missing, it only shows the Bluetooth banner instead of prompting; the
     * banner's own click makes the request. Otherwise it hides the banner and goes to the printer
     * flow in print mode.
     */
    private void handlePrintClick(LinearLayout linearLayout, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!hasPermissions(this, PERMISSIONS31)) {
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
                thermalPrinterSettings("print");
            }
        } else {
            if (!hasPermissions(this, PERMISSIONS)) {
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
                thermalPrinterSettings("print");
            }
        }
    }

    /**
     * Supplies the text that printThermal writes and that MainActivity receives as the
     * print_string extra.
     */
    private String thermalString58mm() {
        return "";
    }

    /**
     * Same permission gating as handlePrintClick, but it goes to the printer flow in settings
     * mode, which always opens MainActivity.
     */
    private void handleSettingsClick(LinearLayout linearLayout, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!hasPermissions(this, PERMISSIONS31)) {
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
                thermalPrinterSettings("settings");
            }
        } else {
            if (!hasPermissions(this, PERMISSIONS)) {
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
                thermalPrinterSettings("settings");
            }
        }
    }

    /**
     * Checks in turn for an adapter, the permissions and an enabled adapter. Each failing step
     * shows a toast, a permission request or the enable prompt, and stops there without printing.
     * Print mode with a saved printer address prints directly; settings mode, or print mode with
     * no saved address, hands off to MainActivity with the mode and print text as extras.
     */
    private void thermalPrinterSettings(String mode) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            // Device doesn't support Bluetooth
            Toast.makeText(POSPaymentActivity.this, "Bluetooth not supported", Toast.LENGTH_SHORT).show();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!hasPermissions(this, PERMISSIONS31)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS31, 1);
                } else {
                    if (!mBluetoothAdapter.isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, 1);
                    } else {
                        // An empty printer_mac_address means no printer is saved yet, so even a
                        // print request goes to MainActivity.
                        if (mode.equals("print") && !SharedPreferenceClass.getValue("printer_mac_address", "").isEmpty()) {
                            printThermal(thermalString58mm());
                        } else {
                            Intent intent = new Intent(POSPaymentActivity.this, MainActivity.class);
                            intent.putExtra("mode", mode);
                            intent.putExtra("print_string", thermalString58mm());
                            startActivity(intent);
                        }
                    }
                }
            } else {
                if (!hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
                } else {
                    if (!mBluetoothAdapter.isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, 1);
                    } else {
                        if (mode.equals("print") && !SharedPreferenceClass.getValue("printer_mac_address", "").isEmpty()) {
                            printThermal(thermalString58mm());
                        } else {
                            Intent intent = new Intent(POSPaymentActivity.this, MainActivity.class);
                            intent.putExtra("mode", mode);
                            intent.putExtra("print_string", thermalString58mm());
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens an RFCOMM socket to the saved printer address and writes the text as UTF-8. Any
     * failure, including an address getRemoteDevice rejects or a failed connect, ends in the
     * generic failure toast.
     */
    private void printThermal(String text) {
        try {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            String macAddress = SharedPreferenceClass.getValue("printer_mac_address", "");
            BluetoothDevice mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(macAddress);
            BluetoothSocket mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(MY_UUID);
            mBluetoothSocket.connect();
            if (mBluetoothSocket.isConnected()) {
                outputStream = mBluetoothSocket.getOutputStream();
                outputStream.write(text.getBytes(StandardCharsets.UTF_8));
                outputStream.flush();
            } else {
                Toast.makeText(POSPaymentActivity.this, "Failed to connect to " + mBluetoothDevice.getName(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(POSPaymentActivity.this, "Failed to print receipt", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleBackClick(View view) {
        finish();
    }

    /**
     * Finishes this screen after starting the history activity, so Back from history does not
     * return here. The fade transition is applied right after the switch.
     */
    private void handleTransactionsClick(View view) {
        Intent i = new Intent(this, TransactionHistoryActivity.class);
        startActivity(i);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Reconciliation needs connectivity. If the SDK is not initialised yet, this tap only
     * initialises it with amount "0", and reconcile runs on a later tap.
     */
    private void handleReconcileClick(View view) {
        if (isOnline()) {
            boolean sdkInitialized = SharedPreferenceClass.getBooleanValue("sdkInitialized", false);
            if (!sdkInitialized) {
                RalvaTroHelper.initRalvaTro(POSPaymentActivity.this, "0");
            } else {
                RalvaTroHelper.reconcile(POSPaymentActivity.this);
            }
        } else
            Toast.makeText(POSPaymentActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts a one-element array describing the sale as a stock-out of saleAmount, with a unit
     * price of 1 and the merchant and terminal IDs. The object is added to the array last, so if
     * any put throws, the array stays empty and no request is sent.
     */
    private void stockAPI2(String merchantId, String terminalId, double saleAmount) {
        JSONArray jsonArray = new JSONArray();
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        JSONObject jsonObject = new JSONObject();
        try {
            String dateTime = current_date_time();
            jsonObject.put("user_id", userId);
            jsonObject.put("user_phone", userPhone);
            jsonObject.put("offline_id", newOfflineId());
            jsonObject.put("inventory_id", 1);
            jsonObject.put("amount", saleAmount);
            jsonObject.put("subamount", 0);
            jsonObject.put("stockIN", 0);
            jsonObject.put("stockOUT", saleAmount);
            jsonObject.put("unitPrice", 1);
            jsonObject.put("deleted", 0);
            jsonObject.put("created_at", dateTime);
            jsonObject.put("pst", dateTime);
            jsonObject.put("pst_sync", dateTime);
            jsonObject.put("deviceId", nullToEmpty(androidId));
            jsonObject.put("product_name", "Testing");
            jsonObject.put("category_name", "Test");
            jsonObject.put("MID", merchantId);
            jsonObject.put("TID", terminalId);
            jsonArray.put(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonArray.length() > 0) {
            jsonArray.toString();
            Request<JSONArray> request = new JsonArrayRequest(Request.Method.POST,
                    "https://api.ledgerapp.example/api/purchases/bulkCreateUpdatePurchases", jsonArray,
                    response -> response.toString(), error -> error.toString());
            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            // A backoff multiplier of 1.0 keeps the same timeout on every retry instead of growing
            // it.
            request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
            requestQueue.add(request);
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden receipt rows take no space and the rendered image has
     * no gaps.
     */
    private void textVisibility(View view) {
        view.setVisibility(View.GONE);
    }

    private void handleDigitClick(View view) {
        Button button = (Button) view;
        String input = button.getText().toString();
        appendAmount(input);
    }

    private void handleBackspaceClick(View view) {
        removeLastDigit();
    }

    // Static entry points of POSPaymentLinearClickListener, POSPaymentScrollClickListener, PosPaymentClickListener.
    public static void invokePaymentClick(POSPaymentActivity target, View view) {
        target.handlePaymentClick(view);
    }

    public static void onBackClick(POSPaymentActivity target, View view) {
        target.handleBackClick(view);
    }

    public static void onBackspaceClick(POSPaymentActivity target, View view) {
        target.handleBackspaceClick(view);
    }

    public static void onDigitClick(POSPaymentActivity target, View view) {
        target.handleDigitClick(view);
    }

    public static void onDownloadPaymentClick(POSPaymentActivity target, ScrollView scrollView, View view) {
        target.handleDownloadClick(scrollView, view);
    }

    public static void onPrintPaymentLayoutClick(POSPaymentActivity target, LinearLayout linearLayout, View view) {
        target.handlePrintClick(linearLayout, view);
    }

    public static void onReconcileClick(POSPaymentActivity target, View view) {
        target.handleReconcileClick(view);
    }

    public static void onTransactionsClick(POSPaymentActivity target, View view) {
        target.handleTransactionsClick(view);
    }

    // Static entry points of POSPaymentLinearClickListener, POSPaymentScrollClickListener.
    public static void onDownloadPaymentLayoutClick(POSPaymentActivity target, LinearLayout linearLayout, View view) {
        target.handleBluetoothPermissionClick(linearLayout, view);
    }

    public static void onSharePaymentClick(POSPaymentActivity target, ScrollView scrollView, View view) {
        target.handleWhatsAppClick(scrollView, view);
    }

    /**
     * Forwards to handleSettingsClick, the printer-settings flow, not a share.
     */
    public static void onSharePaymentLayoutClick(POSPaymentActivity target, LinearLayout linearLayout, View view) {
        target.handleSettingsClick(linearLayout, view);
    }
}
