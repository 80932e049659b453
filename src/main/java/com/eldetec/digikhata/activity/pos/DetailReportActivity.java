/*
 * Shows a list of card transactions passed in the launching Intent as a detail or settlement
 * report, and lets the user share it, save it as an image, print it on a Bluetooth receipt
 * printer, or start a settlement. onCreate fills the header views from saved preferences and sums
 * the transaction amounts into the amount field, which later feeds the settlement push to
 * Firebase. Printing passes through thermalPrinterSettings, which checks the adapter, permissions
 * and enabled state, then runs printThermal on a background executor. printThermal opens a socket
 * and sets outputStream before printReceipt writes command bytes and text through the small writer
 * helpers. A successful settlement result resets the unsettled count, records the settlement
 * locally and remotely, then sends a PUT whose reply, success or error, closes the screen.
 */
package com.eldetec.digikhata.activity.pos;

import static com.eldetec.digikhata.utilis.SharedPreferenceClass.getBooleanValue;
import static com.eldetec.digikhata.utilis.SharedPreferenceClass.getIntegerValue;
import static com.eldetec.digikhata.utilis.SharedPreferenceClass.getValue;
import static com.eldetec.digikhata.utilis.SharedPreferenceClass.setIntegerValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.MainActivity;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.Transaction;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.Screenshot;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.example.l2kernel.Scanner.StartStellment;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Helpers called unqualified here, such as hasPermissions, isOnline, nullStringToEmpty,
 * current_date_time, saveImageToGallery, previewImage and appInstalledOrNot, are not defined in
 * this class and are inherited through ParentClass.
 */
@SuppressLint("NonConstantResourceId")
public class DetailReportActivity extends ParentClass {
    /**
     * Service record UUID that printThermal passes to createRfcommSocketToServiceRecord when it
     * opens the printer socket.
     */
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Checked by downloadReceipt before it saves the image. If the grant is missing, that tap only
     * requests it and saves nothing, so the user has to tap again.
     */
    private final String[] PERMISSION = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Used below API level S. Each click handler picks this array or PERMISSIONS31 by SDK_INT, and
     * any missing entry counts as not granted.
     */
    private final String[] PERMISSIONS = {
            android.Manifest.permission.BLUETOOTH,
            android.Manifest.permission.BLUETOOTH_ADMIN,
            android.Manifest.permission.ACCESS_FINE_LOCATION
    };
    private final String[] PERMISSIONS31 = {
            android.Manifest.permission.BLUETOOTH,
            android.Manifest.permission.BLUETOOTH_ADMIN,
            android.Manifest.permission.BLUETOOTH_SCAN,
            android.Manifest.permission.BLUETOOTH_CONNECT,
            android.Manifest.permission.BLUETOOTH_ADVERTISE,
            android.Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Set only in printThermal once the socket reports connected, and written by sendCommand,
     * setFontSize and printText. It is null until the first print, and afterwards still refers to
     * the stream of a socket that printThermal's finally block has closed.
     */
    private OutputStream outputStream;
    /**
     * Never null after onCreate, because each value passes through nullStringToEmpty. Only the
     * exact value "settled" for screen changes the titles and hides the refund button. batchNumber
     * and pos are shown and printed only when non-empty.
     */
    private String screen, batchNumber, pos;
    private LinearLayout linearProgress, linearLogo;
    private Button btnRefund;
    private ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    private DetailReportAdapter adapter;
    /**
     * Replaced by an empty list when the extra is missing, so the adapter, the on-screen sum and
     * printReceipt's loop all work with zero rows.
     */
    private ArrayList<Transaction> transactionList;
    /**
     * Rebuilt on each share in sendWhatsApp, then read by shareImageToWhatsapp or handed to the
     * bottom sheet.
     */
    private ArrayList<Uri> files;
    /**
     * Computed once in onCreate. handleSettlementResult pushes this stored sum, not a fresh one.
     */
    private double amount = 0;
    private static final byte[] ESC_ALIGN_CENTER = { 0x1B, 0x61, 0x01 }; // Center alignment
    private static final byte[] ESC_ALIGN_LEFT = { 0x1B, 0x61, 0x00 };   // Left alignment
    private static final byte[] ESC_ALIGN_RIGHT = {0x1B, 0x61, 0x02};    // Right alignment
    /**
     * Written raw to the printer by sendCommand or setFontSize. printReceipt pairs BOLD_ON with
     * BOLD_OFF around the title and headers, and returns to FONT_NORMAL_SIZE after the half-size
     * footer.
     */
    private static final byte[] BOLD_ON = { 0x1B, 0x45, 0x01 };
    private static final byte[] BOLD_OFF = { 0x1B, 0x45, 0x00 };
    private static final byte[] CUT_PAPER = {0x1D, 0x56, 0x00};
    private static final byte[] FONT_HALF_SIZE = {0x1B, 0x4D, 0x01};
    private static final byte[] FONT_NORMAL_SIZE = {0x1B, 0x4D, 0x00};
    private static final byte[] FONT_THIRD_SIZE = {0x1D, 0x21, 0x10};

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. Every result is routed to handleSettlementResult.
     */
    private final ActivityResultLauncher<Intent> settlementLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleSettlementResult(result));

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate but before setContentView, so the inflated layout picks up
        // this theme.
        setTheme(R.style.TransThemeGreen);
        setContentView(R.layout.activity_detail_report);
        // Runs before any of the getValue reads below, all of which go through this preference
        // class.
        SharedPreferenceClass.getInstance(getApplicationContext());
        // Sets the shared database helper that handleSettlementResult later uses for
        // updateSettlement.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        Intent intent = getIntent();
        screen = nullStringToEmpty(intent.getStringExtra("screen"));
        batchNumber = nullStringToEmpty(intent.getStringExtra("batchNumber"));
        pos = nullStringToEmpty(intent.getStringExtra("pos"));
        // A missing extra yields null here. The list is then empty and the total shows "PKR.0.00".
        transactionList = (ArrayList<Transaction>) intent.getSerializableExtra("transactionList");
        if(transactionList == null) {
            transactionList = new ArrayList<>();
        }
        ImageButton ibBack = findViewById(R.id.ibBack);
        btnRefund = findViewById(R.id.btnRefund);
        LinearLayout linearShare = findViewById(R.id.linearShare), linearDownload = findViewById(R.id.linearDownload), linearPrint = findViewById(R.id.linearPrint),
                linearSettings = findViewById(R.id.linearSettings), linearBluetooth = findViewById(R.id.linearBluetooth);
        NestedScrollView scrollView = findViewById(R.id.scrollView);
        TextView tvBusName = findViewById(R.id.tvBusName), tvBusAddress = findViewById(R.id.tvBusAddress), tvMID = findViewById(R.id.tvMID),
                tvTID = findViewById(R.id.tvTID), tvDateTime = findViewById(R.id.tvDateTime), tvBatchNo = findViewById(R.id.tvBatch),
                tvTotalAmount = findViewById(R.id.tvCardAmount), tvSN = findViewById(R.id.tvSN), tvActivity = findViewById(R.id.tvReport),
                txtTop = findViewById(R.id.txtTop), tvVersion = findViewById(R.id.tvVersion);
        TextView tvPhone = findViewById(R.id.tvPhone);
        linearProgress = findViewById(R.id.linearProgress);
        recyclerView = findViewById(R.id.recyclerView);
        linearLogo = findViewById(R.id.linearLogo);
        tvPhone.setText("0" + remove92(getValue("phone", "")));
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Any other screen value keeps the titles from the layout and leaves the refund button
        // visible.
        if (screen.equals("settled")) {
            tvActivity.setText("Settlement Report");
            txtTop.setText("Settlement Report");
            btnRefund.setVisibility(View.GONE);
        }
        tvBusName.setText(getValue("farmerBusiness", ""));
        tvBusAddress.setText(getValue("farmerAddress", ""));
        String tmID = getValue("farmerMID", "");
        String tID = getValue("farmerTID2", "");
        // An empty MID hides the row instead of showing a bare label. TID, batch number and POS
        // S/N below follow the same rule.
        if (!tmID.isEmpty()) {
            tvMID.setText("MID: " + tmID);
        } else {
            tvMID.setText("MID:");
            textVisibility(tvMID);
        }
        if (!tID.isEmpty()) {
            tvTID.setText("TID: " + tID);
        } else {
            tvTID.setText("TID:");
            textVisibility(tvTID);
        }
        // Shows the moment the screen opened, not any transaction time. "hh" with "aa" gives
        // 12-hour time with an AM/PM marker, kept in English by Locale.US.
        String currentDate = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US).format(new Date());
        tvDateTime.setText("DATE/TIME: " + currentDate);
        if (!batchNumber.isEmpty()) {
            tvBatchNo.setText("Batch No: " + batchNumber);
        } else {
            tvBatchNo.setText("Batch No: ");
            textVisibility(tvBatchNo);
        }
        adapter = new DetailReportAdapter(this, transactionList);
        recyclerView.setAdapter(adapter);
        // Sums every row regardless of its operation type, as printReceipt does. For example, rows
        // of 1500.0 and 250.5 give 1750.5, which "#,##0.00" shows as "PKR.1,750.50".
        amount = 0;
        for (int i = 0; i < transactionList.size(); i++) {
            amount = amount + transactionList.get(i).getAmount();
        }
        DecimalFormat df2 = new DecimalFormat("#,##0.00");
        tvTotalAmount.setText("PKR." + df2.format(amount));
        if (!pos.isEmpty()) {
            tvSN.setText("POS S/N: " + pos);
        } else {
            tvSN.setText("POS S/N: ");
            textVisibility(tvSN);
        }
        tvVersion.setText("v9.2.0");
        ibBack.setOnClickListener(v -> closeActivity(v));
        linearShare.setOnClickListener(v -> shareReceiptClick(scrollView, v));
        linearDownload.setOnClickListener(v -> downloadReceiptClick(scrollView, v));
        // Print and settings taps both check permissions first and only reveal the Bluetooth row
        // when a grant is missing. The Bluetooth row's own tap is what requests the grants.
        linearPrint.setOnClickListener(v -> printClick(linearBluetooth, v));
        linearSettings.setOnClickListener(v -> settingsClick(linearBluetooth, v));
        linearBluetooth.setOnClickListener(v -> bluetoothPermissionClick(linearBluetooth, v));
        btnRefund.setOnClickListener(v -> softPosClick(v));
    }

    private void closeActivity(View v) {
        finish();
    }

    private void shareReceiptClick(NestedScrollView scrollView, View v) {
        sendWhatsApp(scrollView);
    }

    private void downloadReceiptClick(NestedScrollView scrollView, View v) {
        downloadReceipt(scrollView);
    }

    /**
     * Missing grants only reveal linearBluetooth so the user can tap it to request them. With the
     * grants in place, "settings" mode always ends in MainActivity, because only "print" mode can
     * reach printThermal.
     */
    private void settingsClick(LinearLayout linearBluetooth, View v) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            if (!hasPermissions(this, PERMISSIONS31)) {
                linearBluetooth.setVisibility(View.VISIBLE);
            } else {
                linearBluetooth.setVisibility(View.GONE);
                thermalPrinterSettings("settings");
            }
        } else {
            if (!hasPermissions(this, PERMISSIONS)) {
                linearBluetooth.setVisibility(View.VISIBLE);
            } else {
                linearBluetooth.setVisibility(View.GONE);
                thermalPrinterSettings("settings");
            }
        }
    }

    /**
     * Same permission gate as settingsClick. In "print" mode, thermalPrinterSettings prints only
     * when a printer address is saved and otherwise opens the settings screen.
     */
    private void printClick(LinearLayout linearBluetooth, View v) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            if (!hasPermissions(this, PERMISSIONS31)) {
                linearBluetooth.setVisibility(View.VISIBLE);
            } else {
                linearBluetooth.setVisibility(View.GONE);
                thermalPrinterSettings("print");
            }
        } else {
            if (!hasPermissions(this, PERMISSIONS)) {
                linearBluetooth.setVisibility(View.VISIBLE);
            } else {
                linearBluetooth.setVisibility(View.GONE);
                thermalPrinterSettings("print");
            }
        }
    }

    /**
     * Requests the array that matches the API level with request code 1. When everything is
     * already granted, the tap just hides the row.
     */
    private void bluetoothPermissionClick(LinearLayout linearBluetooth, View v) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            if (!hasPermissions(this, PERMISSIONS31)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS31, 1);
            } else {
                linearBluetooth.setVisibility(View.GONE);
            }
        } else {
            if (!hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
            } else {
                linearBluetooth.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Offline shows a toast. Online with the softPOS flag false does nothing. The TC extra is the
     * stored invNo as a string, defaulting to "1".
     */
    private void softPosClick(View v) {
        if(isOnline()) {
            if (getBooleanValue("softPOS", false)) {
                Intent in = new Intent(this, StartStellment.class);
                in.putExtra("TC", String.valueOf(getIntegerValue("invNo", 1)));
                in.putExtra("MID", getValue("farmerMID", ""));
                in.putExtra("TID", getValue("farmerTID2", ""));
                settlementLauncher.launch(in);
            }
        } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Proceeds only for RESULT_OK with non-null data whose sResponse equals "Success", ignoring
     * case. The count reset and the Firebase push happen even without a batch number. The local
     * update and updateBatch need a non-empty sBatch, and only updateBatch's callbacks finish the
     * activity.
     */
    private void handleSettlementResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String sResponse = nullStringToEmpty(data.getStringExtra("sResponse"));
                if (sResponse.equalsIgnoreCase("Success")) {
                    setIntegerValue("unsettledCount", 0);
                    sendSettlementToFirebase(amount);
                    String batchNo = nullStringToEmpty(data.getStringExtra("sBatch"));
                    if (!batchNo.isEmpty()) {
                        try {
                            // A failure of the local update is swallowed here, so updateBatch
                            // still runs afterwards.
                            MyApplication.DA.updateSettlement(batchNo, current_date_time());
                        } catch (Exception e) {
                            e.toString();
                        }
                        updateBatch(batchNo);
                    }
                }
            }
        }
    }

    /**
     * Both this and the error handler dismiss the dialog that updateBatch showed and then close
     * the screen, so the outcome of the PUT does not change what the user sees.
     */
    private void handleUpdateBatchSuccess(JSONObject jsonObject) {
        try {
            jsonObject.toString();
            int code = jsonObject.getInt("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog.dismiss();
        finish();
    }

    private void handleUpdateBatchError(VolleyError error) {
        error.toString();
        progressDialog.dismiss();
        finish();
    }

    /**
     * Captures the full height of the scroll view's first child, not just the visible part. Any
     * exception while drawing or saving is shown as a toast, and a null or empty path skips the
     * preview.
     */
    private void downloadReceipt(NestedScrollView scrollView) {
        if (!hasPermissions(this, PERMISSION)) {
            ActivityCompat.requestPermissions(this, PERMISSION, 1);
        } else {
            try {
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

    /**
     * Callers pass height before width, and createBitmap takes them in the opposite order. A new
     * ARGB bitmap starts transparent, so the background, or a white fill when there is none, is
     * drawn first to give the saved image an opaque base under the view.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * The dialog stays up until one of the Volley callbacks dismisses it. It is not cancelable, so
     * the user waits for the reply or for the retries to run out.
     */
    private void updateBatch(String batchNo) {
        progressDialog.show();
        JSONObject params = new JSONObject();
        try {
            params.put("tid", getValue("farmerTID2", ""));
            params.put("batch_no", batchNo);
            params.put("is_settled", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.toString();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT,
                "https://pos-api.example/api/transactions/update-settled", params, response -> handleUpdateBatchSuccess(response),
                error -> handleUpdateBatchError(error));
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Timeout and retry count come from MyApplication, and the backoff multiplier is Volley's
        // default.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjReq);
    }

    /**
     * Must run after printThermal has set outputStream. Lines are laid out for 32 columns: a
     * 12-character left field plus a 20-character right field, with 32-character rule lines. Any
     * exception stops printing partway and is only logged, after which printThermal closes the
     * socket.
     */
    private void printReceipt() {
        try {
            // Print normal-sized text
            setFontSize(FONT_NORMAL_SIZE);
            sendCommand(ESC_ALIGN_CENTER);
            // Renders linearLogo to a bitmap and sends it as one raster block built by
            // convertBitmapToByteArray.
            sendCommand(convertBitmapToByteArray(Screenshot.takeScreenshot(linearLogo)));
            sendCommand(ESC_ALIGN_CENTER);
            printText("\n" + getValue("farmerBusiness", "") + "\n");
            printText(getValue("farmerAddress", "")+ "\n\n");
            String mid = getValue("farmerMID", "");
            String tid = getValue("farmerTID2", "");
            sendCommand(ESC_ALIGN_LEFT);
            if (!mid.isEmpty()) {
                printText("MID: " + mid + "\n");
            }
            if (!tid.isEmpty()) {
                printText("TID: " + tid + "\n");
            }
            // Expects current_date_time in "yyyy-MM-dd HH:mm:ss", with any fractional part after a
            // dot dropped. If parsing fails, the raw string without the fraction is printed.
            String formattedReportDateTime = formatDateTime("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm aa", current_date_time());
            printText("DATE/TIME: " + formattedReportDateTime + "\n");
            if(!batchNumber.isEmpty()) {
                printText("BATCH NO: " + batchNumber + "\n");
            }
            printText("********************************\n");
            sendCommand(ESC_ALIGN_CENTER);
            sendCommand(BOLD_ON);
            if(screen.equals("settled")) {
                printText("\nSettlement Report\n");
            } else {
                printText("\nDetail Report\n");
            }
            sendCommand(ESC_ALIGN_LEFT);
            // For example, "CARD NAME" (9 characters) is right-padded to 12 and "CARD NUMBER" (11)
            // is left-padded to 20, giving a 32-character line.
            String header1 = formatTextLeft("CARD NAME", 12) + formatTextRight("CARD NUMBER", 20);
            printText(header1 + "\n");
            String header2 = formatTextLeft("EXP. DATE", 12) + formatTextRight("INVOICE NUMBER", 20);
            printText(header2 + "\n");
            String header3 = formatTextLeft("TRANSACTION", 12) + formatTextRight("AMOUNT", 20);
            printText(header3 + "\n");
            String header4 = formatTextLeft("RRN", 12) + formatTextRight("DATE/TIME", 20);
            printText(header4 + "\n");
            sendCommand(BOLD_OFF);
            printText("--------------------------------\n");
            double totalAmount = 0;
            for (int i = 0; i < transactionList.size(); i++) {
                Transaction model = transactionList.get(i);
                String opType = "SALE";
                // Only operationType "2" prints as VOID. Every other value prints as SALE.
                if (model.getOperationType().equals("2")) {
                    opType = "VOID";
                }
                totalAmount = totalAmount + transactionList.get(i).getAmount();
                String row1 = formatTextLeft(model.getCardName(), 12) + formatTextRight(model.getCardNumber(), 20);
                printText(row1 + "\n");
                // The second row prints a fixed masked expiry and the stan under the INVOICE
                // NUMBER header.
                String row2 = formatTextLeft("**/**", 12) + formatTextRight(model.getStan(), 20);
                printText(row2 + "\n");
                String row3 = formatTextLeft(opType, 12) + formatTextRight(new DecimalFormat("0.00").format(model.getAmount()), 20);
                printText(row3 + "\n");
                // A value longer than its field wraps onto extra lines inside formatTextLeft or
                // formatTextRight before the two parts are joined.
                String row4 = formatTextLeft(model.getRrn(), 12) + formatTextRight(convertTimestampToDate(model.getFinishTimestamp()), 20);
                printText(row4 + "\n");
                printText("--------------------------------\n");
            }
            // "GRAND TOTAL:" is exactly 12 characters, so it gets no padding. For example, a total
            // of 1750.5 formats as "PKR.1,750.50" (12 characters) and is left-padded with 8
            // spaces.
            String row35 = formatTextLeft("GRAND TOTAL:", 12) + formatTextRight("PKR." + new DecimalFormat("#,##0.00").format(totalAmount), 20);
            printText(row35 + "\n\n");
            sendCommand(ESC_ALIGN_CENTER);
            setFontSize(FONT_HALF_SIZE);
            if(!pos.isEmpty()) {
                printText("POS S/N: " + pos + "\n");
            }
            printText("v9.2.0\n");
            setFontSize(FONT_NORMAL_SIZE);
            printText("\n\n");
            sendCommand(CUT_PAPER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flushes after each write, so each piece goes out on the socket right away. This and
     * setFontSize behave the same way and throw if outputStream is still null, which
     * printReceipt's catch absorbs.
     */
    private void sendCommand(byte[] command) throws Exception {
        outputStream.write(command);
        outputStream.flush();
    }

    private void setFontSize(byte[] fontCommand) throws Exception {
        outputStream.write(fontCommand);
        outputStream.flush();
    }

    private void printText(String text) throws Exception {
        // ASCII characters take one byte each, but any other character becomes several bytes, so
        // the 12 and 20 column counts no longer match the bytes sent.
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        outputStream.write(data);
        outputStream.flush();
    }

    /**
     * connect() blocks until the socket connects or throws, so this runs on
     * MyApplication.executorService. An invalid or unknown saved address or a failed connect lands
     * in the catch and shows "Failed to print receipt".
     */
    private void printThermal(){
        BluetoothSocket socket = null;
        try {
            // Toasts in this method are posted through runOnUiThread because it runs on the
            // executor thread, not the UI thread.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(getValue("printer_mac_address", ""));
            socket = device.createRfcommSocketToServiceRecord(MY_UUID);
            socket.connect();
            if (socket.isConnected()) {
                outputStream = socket.getOutputStream();
                printReceipt();
            } else {
                runOnUiThread(() -> Toast.makeText(this, "Failed to connect to " + device.getName(), Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            runOnUiThread(() -> Toast.makeText(this, "Failed to print receipt", Toast.LENGTH_SHORT).show());
        } finally {
            // Closes the socket once printReceipt returns, whether or not it succeeded, so each
            // print opens a new connection.
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Checks in order: the adapter exists, the grants are held, Bluetooth is on, then the mode.
     * When Bluetooth is off, this tap ends after starting the enable prompt with request code 1.
     */
    private void thermalPrinterSettings(String mode) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth not supported", Toast.LENGTH_SHORT).show();
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                if (!hasPermissions(this, PERMISSIONS31)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS31, 1);
                } else {
                    if (!bluetoothAdapter.isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, 1);
                    } else {
                        // Prints in the background only in "print" mode with a saved printer
                        // address. Otherwise MainActivity opens in "settings" mode with an empty
                        // print_string, so a print tap with no saved printer leads to the settings
                        // screen.
                        if(mode.equals("print") && !getValue("printer_mac_address", "").isEmpty()) {
                            MyApplication.executorService.execute(this::printThermal);
                        } else {
                            Intent in = new Intent(this, MainActivity.class);
                            in.putExtra("mode", "settings");
                            in.putExtra("print_string", "");
                            startActivity(in);
                        }
                    }
                }
            } else {
                if (!hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
                } else {
                    if (!bluetoothAdapter.isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, 1);
                    } else {
                        if(mode.equals("print") && !getValue("printer_mac_address", "").isEmpty()) {
                            MyApplication.executorService.execute(this::printThermal);
                        } else {
                            Intent in = new Intent(this, MainActivity.class);
                            in.putExtra("mode", "settings");
                            in.putExtra("print_string", "");
                            startActivity(in);
                        }
                    }
                }
            }
        }
    }

    private void textVisibility(TextView tv) {
        tv.setVisibility(View.GONE);
    }

    /**
     * Cuts the text into chunks of width characters, left-pads the short last chunk, joins the
     * chunks with newlines and drops the final newline. For example, "INVOICE NUMBER" (14) at
     * width 20 becomes 6 spaces plus the text, a 22-character value becomes a 20-character line
     * and a 2-character line padded to 20, and empty text becomes 20 spaces.
     */
    private static String formatTextRight(String text, int width) {
        StringBuilder formattedText = new StringBuilder();
        if (text.isEmpty()) {
            // If the text is empty, pad left and append a newline
            String paddedLeft = padLeft(text, width);
            formattedText.append(paddedLeft).append("\n");
        } else {
            for (int i = 0; i < text.length(); i += width) {
                int endIndex = Math.min(i + width, text.length());
                String line = text.substring(i, endIndex);
                // Pad left if the line is shorter than the specified width
                if (line.length() < width) {
                    line = padLeft(line, width);
                }
                formattedText.append(line).append("\n");
            }
        }
        return removeLastNewline(formattedText.toString());
    }

    /**
     * Mirror of formatTextRight, but padding on the right. For example, "TRANSACTION" (11) at
     * width 12 becomes the text plus one space.
     */
    private static String formatTextLeft(String text, int width) {
        StringBuilder formattedText = new StringBuilder();
        if (text.isEmpty()) {
            // If the text is empty, pad right and append a newline
            String paddedRight = padRight(text, width);
            formattedText.append(paddedRight).append("\n");
        } else {
            for (int i = 0; i < text.length(); i += width) {
                int endIndex = Math.min(i + width, text.length());
                String line = text.substring(i, endIndex);
                // Pad right if the line is shorter than the specified width
                if (line.length() < width) {
                    line = padRight(line, width);
                }
                formattedText.append(line).append("\n");
            }
        }
        return removeLastNewline(formattedText.toString());
    }

    /**
     * Removes at most one trailing newline, and returns null unchanged.
     */
    private static String removeLastNewline(String text) {
        if (text != null && text.endsWith("\n")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    private static String padRight(String text, int width) {
        // Callers only pass text no longer than width. The format pads short text and never
        // truncates.
        return String.format("%-" + width + "s", text);
    }

    private static String padLeft(String text, int width) {
        return String.format("%" + width + "s", text);
    }

    /**
     * Treats the timestamp as milliseconds since the epoch and formats it in the device's default
     * time zone.
     */
    private String convertTimestampToDate(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US);
        return sdf.format(date);
    }

    private String formatDateTime(String pattern, String defaultPattern, String dateTime) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat originalFormat = new SimpleDateFormat(pattern, Locale.US);
        SimpleDateFormat desiredFormat = new SimpleDateFormat(defaultPattern, Locale.US);
        // Keeps everything before the first dot. Input without a dot passes through whole.
        String formattedDateTime = dateTime.split("\\.")[0]; // Remove milliseconds
        try {
            Date date = originalFormat.parse(formattedDateTime);
            if (date != null) {
                return desiredFormat.format(date);
            }
        } catch (ParseException ignored) {
        }
        return formattedDateTime; // Return the date-time string without milliseconds if parsing fails
    }

    private byte[] convertBitmapToByteArray(Bitmap bitmap) {
        // Forces the width to 384 pixels and keeps the original height, so the logo is stretched
        // or squeezed horizontally. That gives 384 / 8 = 48 bytes per row.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 384, bitmap.getHeight(), false);
        int width = scaledBitmap.getWidth();
        int height = scaledBitmap.getHeight();

        // Calculate the number of bytes needed to represent the image
        int bytesPerRow = width / 8;
        // 8 header bytes, then one bit per pixel, packed 8 pixels to a byte, row by row.
        byte[] data = new byte[bytesPerRow * height + 8];

        // Set the header
        data[0] = 0x1D; // GS
        data[1] = 0x76; // v
        data[2] = 0x30; // 0
        data[3] = 0x00; // m

        // Row width in bytes and row count are each stored low byte first. For example, a height
        // of 300 is stored as 44 then 1, since 300 = 1 × 256 + 44.
        data[4] = (byte) (bytesPerRow & 0xFF);
        data[5] = (byte) ((bytesPerRow >> 8) & 0xFF);

        data[6] = (byte) (height & 0xFF);
        data[7] = (byte) ((height >> 8) & 0xFF);

        int index = 8;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x += 8) {
                byte rowData = 0;
                for (int b = 0; b < 8; b++) {
                    if (x + b < width) {
                        int pixel = scaledBitmap.getPixel(x + b, y);
                        int red = Color.red(pixel);
                        // Only the red channel decides. Values below 128 set the bit, and the
                        // leftmost pixel of each group goes in bit 7.
                        boolean isBlack = red < 128;
                        rowData |= (isBlack ? 1 : 0) << (7 - b);
                    }
                }
                data[index++] = rowData;
            }
        }

        return data;
    }

    private void sendWhatsApp(NestedScrollView layout) {
        // The capture happens outside the try, so only the file, URI and share steps below have
        // their failures shown as a toast.
        Bitmap bitmap = getBitmapFromView(layout, layout.getChildAt(0).getHeight(), layout.getChildAt(0).getWidth());
        try {
            // Uses a fixed file name in the external cache, so each share overwrites the previous
            // image.
            File imagePath = new File(this.getExternalCacheDir(), "card_receipt.jpeg");
            FileOutputStream fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            files = new ArrayList<>();
            Uri photoURI = FileProvider.getUriForFile(
                    this,
                    "com.eldetec.digikhata.fileprovider",
                    imagePath);
            files.add(photoURI);
            boolean whatsAppInstalledOrNot = appInstalledOrNot("com.whatsapp");
            boolean whatsAppBusinessInstalledOrNot = appInstalledOrNot("com.whatsapp.w4b");
            boolean gbWhatsAppInstalledOrNot = appInstalledOrNot("com.gbwhatsapp");
            // With both "com.whatsapp" and "com.whatsapp.w4b" installed, the bottom sheet lets the
            // user choose. Otherwise the first installed of "com.whatsapp", "com.gbwhatsapp" and
            // "com.whatsapp.w4b", in that order, receives the image directly.
            if (whatsAppInstalledOrNot && whatsAppBusinessInstalledOrNot) {
                WhatsAppSelectionToSendImagesBottomSheet bottomSheet =
                        new WhatsAppSelectionToSendImagesBottomSheet(this, files, "", "");
                bottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (whatsAppInstalledOrNot) {
                shareImageToWhatsapp("com.whatsapp");
            } else if (gbWhatsAppInstalledOrNot) {
                shareImageToWhatsapp("com.gbwhatsapp");
            } else if (whatsAppBusinessInstalledOrNot) {
                shareImageToWhatsapp("com.whatsapp.w4b");
            } else {
                Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void shareImageToWhatsapp(String packageName) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_MAIN);
        // This second setAction replaces the first, so the intent is sent as ACTION_SEND_MULTIPLE.
        share.setAction(Intent.ACTION_SEND_MULTIPLE);
        share.setPackage(packageName);
        share.setType("image/jpeg");
        // Lets the target app read the FileProvider URIs in files. If no activity in that package
        // handles the intent, startActivity throws, and sendWhatsApp's catch shows it as a toast.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(share);
    }

    public void closeScreen() {
        // Public, so code outside this class that holds the activity can finish it.
        finish();
    }

    public void startSettlement() {
        try {
            linearProgress.setVisibility(View.GONE);
            // performClick runs the listener even when btnRefund is GONE, so the settlement flow
            // still goes through softPosClick's online and softPOS checks.
            btnRefund.performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendSettlementToFirebase(double amount) {
        String tID = getValue("farmerTID2", "");
        // Skipped when no TID is saved. ServerValue.increment is applied on the server, so the
        // count rises by 1 and the amount is added to the stored total rather than replacing it.
        if(!tID.isEmpty()) {
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Terminal").child(tID);
            databaseReference.child("settlementNo").setValue(ServerValue.increment(1));
            databaseReference.child("settlement").setValue(ServerValue.increment(amount));
        }
    }

    // Static entry points of ActivityResultDispatcher, DetailReportClickListener.
    public static void onBluetoothPermissionClick(DetailReportActivity target, LinearLayout linearBluetooth, View v) {
        // Forwards to the private handler without extra checks. This and the other static methods
        // below give outside classes the same paths that the lambdas in onCreate use.
        target.bluetoothPermissionClick(linearBluetooth, v);
    }

    public static void onPrintClick(DetailReportActivity target, LinearLayout linearBluetooth, View v) {
        target.printClick(linearBluetooth, v);
    }

    public static void onSettingsButtonClick(DetailReportActivity target, LinearLayout linearBluetooth, View v) {
        target.settingsClick(linearBluetooth, v);
    }

    public static void onSettlementResult(DetailReportActivity target, ActivityResult result) {
        // Same path as the settlementLauncher callback, including its RESULT_OK and "Success"
        // checks.
        target.handleSettlementResult(result);
    }

    // Static entry points of DetailReportButtonClickListener, DetailReportResponseListener, DetailReportScrollClickListener.
    public static void onFirstScrollViewClick(DetailReportActivity target, NestedScrollView scrollView, View v) {
        target.shareReceiptClick(scrollView, v);
    }

    public static void onFirstViewClick(DetailReportActivity target, View v) {
        target.closeActivity(v);
    }

    public static void onReportError(DetailReportActivity target, VolleyError error) {
        // Like onReportResponse, ends by dismissing the progress dialog and finishing the target
        // activity.
        target.handleUpdateBatchError(error);
    }

    public static void onReportResponse(DetailReportActivity target, JSONObject jsonObject) {
        target.handleUpdateBatchSuccess(jsonObject);
    }

    public static void onSecondScrollViewClick(DetailReportActivity target, NestedScrollView scrollView, View v) {
        target.downloadReceiptClick(scrollView, v);
    }

    public static void onSecondViewClick(DetailReportActivity target, View v) {
        // Still subject to softPosClick's network and softPOS preference checks before anything is
        // launched.
        target.softPosClick(v);
    }
}
