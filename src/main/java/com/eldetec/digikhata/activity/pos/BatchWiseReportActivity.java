/*
 * Builds a settlement report screen from a serialized transaction list. Sales and voids are
 * grouped per card name into BatchModel rows, shown in a RecyclerView with grand totals, and the
 * report can be printed, downloaded or shared. onCreate reads the intent extras and stored
 * merchant settings, fills the header and runs batchList(), which fills batchList and the total
 * fields; printing later reads the same batchList and header fields to rebuild the report as
 * ESC/POS text. Printing runs from the button through a permission check to thermalPrinterSettings
 * and then printThermal, which opens an RFCOMM socket and sets outputStream for printReceipt,
 * whose writes work only while that stream is set. Download and WhatsApp sharing both render the
 * scroll view's content into a bitmap; sharing saves it as a JPEG in the external cache and passes
 * its FileProvider URI to a WhatsApp app or a selection sheet.
 */
package com.eldetec.digikhata.activity.pos;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.MainActivity;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.model.BatchModel;
import com.eldetec.digikhata.model.Transaction;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.Screenshot;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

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

public class BatchWiseReportActivity extends ParentClass {

    /**
     * Grand-total views, assigned in onCreate and written only by batchList(), so that method must
     * run after these lookups.
     */
    private TextView tvSaleCount,tvSale,tvVoidCount,tvVoidSale,tvCount,tvCardAmount;
    private RecyclerView recyclerView;
    private LinearLayout linearLogo;
    private BatchWiseReportAdapter adapter;
    /**
     * Transactions from the intent; never null after onCreate, because a missing extra is replaced
     * by an empty list.
     */
    private ArrayList<Transaction> transactionList;
    /**
     * Content URIs of the images to share, rebuilt on each share and read by shareImageToWhatsapp,
     * so it is only filled after sendWhatsApp has saved the image.
     */
    private ArrayList<Uri> files;
    /**
     * Per-card rows built by batchList(), shown by the adapter and walked again by printReceipt to
     * print the same figures.
     */
    private ArrayList<BatchModel> batchList;
    /**
     * Intent extras passed through nullStringToEmpty; the screen and the receipt call isEmpty on
     * each of them to decide whether a line is shown.
     */
    private String pos, posVersion, batchNumber, settlementDateTime;

    /**
     * Storage permission checked by downloadReceipt before it saves the rendered image.
     */
    private final String[] PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Bluetooth and location set checked below API 31 (Android S) before any printer action.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Set used from API 31 on, adding the scan, connect and advertise permissions that Android S
     * introduced for Bluetooth.
     */
    private final String[] PERMISSIONS31 = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    // Standard Serial UUID
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    // Bluetooth Output Stream
    private OutputStream outputStream;
    // ESC/POS Commands
    private static final byte[] ESC_ALIGN_CENTER = {0x1B, 0x61, 0x01}; // Center alignment
    private static final byte[] ESC_ALIGN_LEFT = {0x1B, 0x61, 0x00}; // Left alignment
    private static final byte[] ESC_ALIGN_RIGHT = {0x1B, 0x61, 0x02}; // Right alignment
    private static final byte[] BOLD_ON = {0x1B, 0x45, 0x01};  // Bold Text Enabled
    private static final byte[] BOLD_OFF = {0x1B, 0x45, 0x00}; // Bold Text Disabled
    private static final byte[] CUT_PAPER = {0x1D, 0x56, 0x00}; // Cut Paper
    private static final byte[] FONT_HALF_SIZE = {0x1B, 0x4D, 0x01}; // Half Size Text
    private static final byte[] FONT_NORMAL_SIZE = {0x1B, 0x4D, 0x00}; // Normal Size Text
    // Custom Font Size
    private static final byte[] FONT_THIRD_SIZE = { (byte) 0x1D, 0x21, 0x10 }; // Width: x2

    /**
     * Reads the extras, fills the header from stored merchant values, builds the per-card rows,
     * then wires the buttons. Print and settings only go further when the permission set for the
     * running API level is granted; otherwise they show the Bluetooth banner, whose own tap
     * requests the permissions.
     */
    @SuppressLint({"NotifyDataSetChanged", "ResourceAsColor", "MissingInflatedId"})
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.TransThemeGreen);
        setContentView(R.layout.activity_batch_wise_report);

        SharedPreferenceClass.getInstance(getApplicationContext());

        Intent intent = getIntent();
        batchNumber = nullStringToEmpty(intent.getStringExtra("batchNumber"));
        settlementDateTime = nullStringToEmpty(intent.getStringExtra("settlementDateTime"));
        pos = nullStringToEmpty(intent.getStringExtra("pos"));
        posVersion = nullStringToEmpty(intent.getStringExtra("posVersion"));
        // Unchecked cast: the extra must be an ArrayList of Transaction or absent.
        transactionList = (ArrayList<Transaction>) intent.getSerializableExtra("transactionList");

        // Keeps the isEmpty and size calls in the date fallback and in batchList() from failing
        // when no list was passed.
        if (transactionList==null) {
            transactionList = new ArrayList<>();
        }

        batchList = new ArrayList<>();

        ImageButton ibBack = findViewById(R.id.ibBack);

        LinearLayout linearShare = findViewById(R.id.linearShare);
        LinearLayout linearDownload = findViewById(R.id.linearDownload);
        LinearLayout linearPrint = findViewById(R.id.linearPrint);
        LinearLayout linearSettings = findViewById(R.id.linearSettings);
        LinearLayout linearBluetooth = findViewById(R.id.linearBluetooth);
        NestedScrollView scrollView = findViewById(R.id.scrollView);

        TextView tvBusName = findViewById(R.id.tvBusName);
        TextView tvBusAddress = findViewById(R.id.tvBusAddress);
        TextView tvMID = findViewById(R.id.tvMID);
        TextView tvTID = findViewById(R.id.tvTID);
        TextView tvDateTime = findViewById(R.id.tvDateTime);
        TextView tvBatch = findViewById(R.id.tvBatch);
        tvCardAmount = findViewById(R.id.tvCardAmount);
        TextView tvSN = findViewById(R.id.tvSN);
        TextView tvReport = findViewById(R.id.tvReport);
        TextView txtTop = findViewById(R.id.txtTop);
        TextView tvVersion = findViewById(R.id.tvVersion);
        recyclerView = findViewById(R.id.recyclerView);
        linearLogo = findViewById(R.id.linearLogo);

        tvSaleCount = findViewById(R.id.tvSaleCount);
        tvSale = findViewById(R.id.tvSale);
        tvVoidCount = findViewById(R.id.tvVoidCount);
        tvVoidSale = findViewById(R.id.tvVoidSale);
        tvCount = findViewById(R.id.tvCount);
        TextView tvPhone = findViewById(R.id.tvPhone);

        tvPhone.setText("0" + remove92(SharedPreferenceClass.getValue("phone", "")));

        // set layout manager
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // set data
        String farmerBusiness = SharedPreferenceClass.getValue("farmerBusiness", "");
        String storeAddress = SharedPreferenceClass.getValue("farmerAddress", "");
        String farmerMID = SharedPreferenceClass.getValue("farmerMID", "");
        String farmerTID2 = SharedPreferenceClass.getValue("farmerTID2", "");

        tvBusName.setText(farmerBusiness);
        tvBusAddress.setText(storeAddress);

        // An empty MID hides the line with GONE, so it takes no space; printReceipt likewise skips
        // the MID line.
        if(!farmerMID.isEmpty()) {
            tvMID.setText("MID: "+farmerMID);
        }
        else {
            tvMID.setText("MID:");
            textVisibility(tvMID);
        }

        if(!farmerTID2.isEmpty()) {
            tvTID.setText("TID: "+farmerTID2);
        }
        else {
            tvTID.setText("TID:");
            textVisibility(tvTID);
        }

        // Date priority: the settlement time, then the first transaction's updated_at, then the
        // current time. The first two go through formatDateTime with a five-hour shift; the
        // current-time branch does not.
        if (!settlementDateTime.isEmpty()) {
            String datetime = formatDateTime("yyyy-MM-dd HH:mm:ss",
                    "dd/MM/yyyy hh:mm aa", settlementDateTime, true);

            tvDateTime.setText("DATE/TIME: " + datetime);
        }
        else {
            if (!transactionList.isEmpty()) {
                String datetime = formatDateTime("yyyy-MM-dd HH:mm:ss",
                        "dd/MM/yyyy hh:mm aa", transactionList.get(0).getUpdated_at(), true);

                tvDateTime.setText("DATE/TIME: " + datetime);
            }
            else {
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US);
                String datetime = df.format(new Date());

                tvDateTime.setText("DATE/TIME: " + datetime);
            }
        }

        // Like MID and TID, a missing batch number removes the line from the screen and from the
        // printed receipt.
        if (!batchNumber.isEmpty()) {
            tvBatch.setText("Batch No: " + batchNumber);
        }
        else {
            tvBatch.setText("Batch No: ");
            textVisibility(tvBatch);
        }



        // Batch Wise Report
        batchList();



        if (!pos.isEmpty()) {
            tvSN.setText("POS S/N: " + pos);
        }
        else {
            tvSN.setText("POS S/N: ");
            textVisibility(tvSN);
        }

        // Without a version extra, a fixed version string is shown; printReceipt prints the same
        // fallback.
        if (!posVersion.isEmpty()) {
            tvVersion.setText("v" + posVersion);
        }
        else {
            tvVersion.setText("v9.2.0");
        }

        ibBack.setOnClickListener(v -> finish());

        linearShare.setOnClickListener(view -> {
            sendWhatsApp(scrollView);
        });

        linearDownload.setOnClickListener(view -> {
            downloadReceipt(scrollView);
        });

        linearPrint.setOnClickListener(view -> {
            // The same permission check that gates the banner also chooses the path: granted
            // permissions hide the banner and go on to thermalPrinterSettings in print mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!hasPermissions(BatchWiseReportActivity.this, PERMISSIONS31)) {
                    linearBluetooth.setVisibility(View.VISIBLE);
                }
                else {
                    linearBluetooth.setVisibility(View.GONE);
                    thermalPrinterSettings("print");
                }
            }
            else {
                if (!hasPermissions(BatchWiseReportActivity.this, PERMISSIONS)) {
                    linearBluetooth.setVisibility(View.VISIBLE);
                }
                else {
                    linearBluetooth.setVisibility(View.GONE);
                    thermalPrinterSettings("print");
                }
            }
        });

        // Same gate as print, but "settings" mode always opens the printer settings in
        // MainActivity, whether or not a printer is saved.
        linearSettings.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!hasPermissions(BatchWiseReportActivity.this, PERMISSIONS31)) {
                    linearBluetooth.setVisibility(View.VISIBLE);
                }
                else {
                    linearBluetooth.setVisibility(View.GONE);
                    thermalPrinterSettings("settings");
                }
            }
            else {
                if (!hasPermissions(BatchWiseReportActivity.this, PERMISSIONS)) {
                    linearBluetooth.setVisibility(View.VISIBLE);
                }
                else {
                    linearBluetooth.setVisibility(View.GONE);
                    thermalPrinterSettings("settings");
                }
            }
        });

        // The banner requests the missing permissions with request code 1; if all are granted
        // already, tapping it just hides it.
        linearBluetooth.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!hasPermissions(BatchWiseReportActivity.this, PERMISSIONS31)) {
                    ActivityCompat.requestPermissions(BatchWiseReportActivity.this, PERMISSIONS31, 1);
                }
                else {
                    linearBluetooth.setVisibility(View.GONE);
                }
            }
            else {
                if (!hasPermissions(BatchWiseReportActivity.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(BatchWiseReportActivity.this, PERMISSIONS, 1);
                }
                else {
                    linearBluetooth.setVisibility(View.GONE);
                }
            }
        });
    }

    // Text Styling
    // Padding (Adds Spaces) //
    private static String padRight(String s, int length) {
        // Left-justifies into at least length characters: padRight("SALE", 14) gives SALE followed
        // by 10 spaces. Longer strings come back whole and are not cut.
        return String.format("%-" + length + "s", s);
    }

    private static String padLeft(String s, int length) {
        // Right-justifies: padLeft("2", 5) gives four spaces then 2.
        return String.format("%" + length + "s", s);
    }

    // Text Truncate (Removes Texts) & Padding (Adds Spaces) //
    private static String formatTextRight(String text, int width) {
        // Splits text into lines of width characters, right-aligns only the last, shorter slice,
        // and joins them with newlines. Text must be non-null. A value that fits gives one line of
        // exactly width characters, which the receipt rows rely on to keep their 32-character
        // columns.
        StringBuilder sb = new StringBuilder();

        // Empty text still yields one line of width spaces: formatTextRight("", 18) is 18 spaces,
        // used to fill the GRAND TOTALS header line.
        if (text.isEmpty()) {
            sb.append(padLeft(text, width));
            sb.append("\n"); // Add newline for each slice
        } else {
            int length = text.length();
            int start = 0;

            while (start < length) {
                // Example with width 13: "12345678.00 PKR" (15 chars) becomes "12345678.00 P", a
                // newline, then 11 spaces and "KR".
                int end = Math.min(start + width, length); // Get next slice
                String slice = text.substring(start, end);
                slice = slice.length() < width ? padLeft(slice, width) : slice; // Pad if needed
                sb.append(slice).append("\n"); // Add newline for each slice
                start = end; // Move to the next slice
            }
        }

        // Remove last newline character
        return removeLastNewline(sb.toString());
    }

    /**
     * Mirror of formatTextRight that pads on the right, so labels sit at the left of their column;
     * slicing and the empty case behave the same.
     */
    private static String formatTextLeft(String text, int width) {
        StringBuilder sb = new StringBuilder();

        if (text.isEmpty()) {
            sb.append(padRight(text, width));
            sb.append("\n"); // Add newline for each slice
        } else {
            int length = text.length();
            int start = 0;

            while (start < length) {
                int end = Math.min(start + width, length); // Get next slice
                String slice = text.substring(start, end);
                slice = slice.length() < width ? padRight(slice, width) : slice; // Pad if needed
                sb.append(slice).append("\n"); // Add newline for each slice
                start = end; // Move to the next slice
            }
        }

        // Remove last newline character
        return removeLastNewline(sb.toString());
    }

    /**
     * Removes only one trailing newline, so the breaks between slices stay; a null or
     * non-terminated string is returned as is.
     */
    private static String removeLastNewline(String str) {
        if (str != null && str.endsWith("\n")) {
            return str.substring(0, str.length() - 1);
        }
        return str;
    }

    // Groups the transactions passed in the intent by card name
    private void batchList() {
        // For each transaction, adds it to the entry returned by findBatch or starts a new entry.
        // It then sets the adapter and writes the grand totals to the views. Example with an empty
        // settlementDateTime: Visa 1000 (type 1), Visa 500 (type 2) and Master 200 (type 1) give
        // Visa sale 1500/2, void 500/1, net 1000/1 and Master 200/1, with grand totals sale
        // 1700/3, void 500/1 and net 1200/2.
        for (int i = 0; i < transactionList.size(); i++) {
            Transaction transaction = transactionList.get(i);

            String cardName = transaction.getCardName();
            double cardAmount = transaction.getAmount();
            String status = transaction.getOperationType();
            String settlement = nullStringToEmpty(transaction.getSettlementDateTime());

            // Matching uses the card name together with the activity's settlementDateTime, not the
            // transaction's own. A transaction whose stored settlement text differs from that
            // value never matches, so it starts another entry for the same card name.
            BatchModel existingBatch = findBatch(batchList, cardName);

            if (existingBatch != null) {
                existingBatch.setSale(existingBatch.getSale() + cardAmount);
                existingBatch.setSaleCount(existingBatch.getSaleCount() + 1);
                if (status.equals("2")) {
                    existingBatch.setVoidSale(existingBatch.getVoidSale() + cardAmount);
                    existingBatch.setVoidCount(existingBatch.getVoidCount() + 1);
                }
                // Net amount and net count are recomputed from the running totals after every
                // addition, so they always equal sale minus void.
                existingBatch.setAmount(existingBatch.getSale() - existingBatch.getVoidSale());
                existingBatch.setTotalCount(existingBatch.getSaleCount() - existingBatch.getVoidCount());
            }
            else {
                // A new entry starts from this one transaction alone, counted as an existing entry
                // counts it: every status as a sale, and "2" also as a void, so a first void gives
                // a net of 0.00, count 0, whatever the order. The operation type must be non-null,
                // because equals is called on it.
                double sale = cardAmount;
                double voidSale = status.equals("2") ? cardAmount : 0.0;
                int saleCount = 1;
                int voidCount = status.equals("2") ? 1 : 0;

                BatchModel newBatch = new BatchModel(cardName, sale - voidSale, sale, voidSale, saleCount, voidCount, saleCount - voidCount, settlement);
                batchList.add(newBatch);
            }
        }

        // Adapter
        adapter = new BatchWiseReportAdapter(this, batchList);
        // The adapter gets the same list instance that printReceipt reads later, so both show
        // identical rows.
        recyclerView.setAdapter(adapter);

        // Update UI Vars
        int totalSaleCount = 0, totalVoidCount = 0, totalTotalCount = 0;
        // totalVoidAmount adds each entry's net amount (getAmount), not its void sale; it feeds
        // tvCardAmount. totalVoidSale holds the voids.
        double totalVoidSale = 0.0, totalVoidAmount = 0.0, totalSaleAmount = 0.0;
        for (int i=0; i<batchList.size(); i++) {
            BatchModel currentBatch = batchList.get(i);

            totalTotalCount += currentBatch.getTotalCount();
            totalVoidAmount += currentBatch.getAmount();
            totalSaleAmount += currentBatch.getSale();
            totalSaleCount += currentBatch.getSaleCount();
            totalVoidSale += currentBatch.getVoidSale();
            totalVoidCount += currentBatch.getVoidCount();
        }

        tvSaleCount.setText(String.valueOf(totalSaleCount));
        // Sale and void totals use "0.00" without grouping (1700.00 PKR), while the net total
        // below uses "#,##0.00" (1,200.00 PKR); the receipt uses the same two formats.
        tvSale.setText(new DecimalFormat("0.00").format(totalSaleAmount) + " PKR");
        tvVoidCount.setText(String.valueOf(totalVoidCount));
        tvVoidSale.setText(new DecimalFormat("0.00").format(totalVoidSale) + " PKR");
        tvCount.setText(String.valueOf(totalTotalCount));
        tvCardAmount.setText(new DecimalFormat("#,##0.00").format(totalVoidAmount) + " PKR");
    }

    /**
     * Linear scan that returns the first match or null. With no settlement time, an entry matches
     * on card name plus an empty stored settlement; otherwise on card name plus a stored
     * settlement equal to the activity's settlementDateTime. Entries are compared through
     * getBatchNumber, whose value printReceipt prints as the card name.
     */
    private BatchModel findBatch(ArrayList<BatchModel> batches, String batchCardName) {
        for (BatchModel batch : batches) {
            if(settlementDateTime.isEmpty()) {
                if (batch.getBatchNumber().equals(batchCardName) &&
                        batch.getSettlementDateTime().isEmpty()) {
                    return batch;
                }
            }
            else {
                if ((batch.getBatchNumber().equals(batchCardName)) &&
                        (batch.getSettlementDateTime().equals(settlementDateTime))) {
                    return batch;
                }
            }
        }
        return null;
    }

    /**
     *
     * @param inputFormat pattern of the given value
     * @param outputFormat pattern of the returned value
     * @param value date/time text to convert
     * @param isTimed = provide true to add 5 hours to the parsed time
     * @return formatted date and time, or the value without fractional seconds if it cannot be parsed
     */
    private String formatDateTime(String inputFormat, String outputFormat, String value, boolean isTimed) {
        // New formatter instances per call, with Locale.US so the output carries AM/PM markers
        // independent of the device language.
        DateFormat inputDateFormat = new SimpleDateFormat(inputFormat, Locale.US);
        DateFormat outputDateFormat = new SimpleDateFormat(outputFormat, Locale.US);
        // Keeps the text before the first dot, so "13:30:00.000" is parsed as "13:30:00"; text
        // without a dot passes unchanged. The value must be non-null, because split is called on
        // it.
        value = value.split("\\.")[0]; // Drop fractional seconds
        try {
            Date date = inputDateFormat.parse(value);
            if (date != null) {
                if (isTimed) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Calendar.add carries across midnight: 23:30:00 becomes 04:30 AM on the next
                    // day.
                    calendar.add(Calendar.HOUR_OF_DAY, 5);
                    return outputDateFormat.format(calendar.getTime());
                }
                else {
                    return outputDateFormat.format(date);
                }
            }
        } catch (ParseException e) {
            // A parse failure returns the input without its fractional part, in the raw input
            // pattern rather than the output pattern.
            return value;
        }
        return value;
    }

    /**
     * Formats epoch milliseconds with the same day/month/year 12-hour pattern as the header, in
     * the device's default time zone.
     */
    private String convertTimestampToDate(long timestamp) {
        Date date = new Date(timestamp);
        return new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US).format(date);
    }



    /* Printing */

    // Convert Bitmap to Byte Array
    private byte[] convertBitmapToByteArray(Bitmap bitmap) {
        // Forces a width of 384 while keeping the height, so a wider or narrower source is
        // stretched horizontally; no filtering is applied.
        bitmap = Bitmap.createScaledBitmap(bitmap, 384, bitmap.getHeight(), false); // 384px width
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int byteWidth = width / 8;
        // Every row packs 8 pixels into a byte: 384 / 8 = 48 bytes per row, plus an 8-byte command
        // header. A 120-pixel-high logo needs 48 × 120 + 8 = 5768 bytes.
        byte[] imageData = new byte[byteWidth * height + 8];

        int offset = 0;
        imageData[offset++] = 0x1D; // GS
        imageData[offset++] = 0x76; // v
        imageData[offset++] = 0x30; // 0
        imageData[offset++] = 0x00; // m=0
        imageData[offset++] = (byte) (byteWidth);
        imageData[offset++] = 0x00; // Width high byte
        // Height goes out low byte first: 120 gives 0x78 then 0x00, and 300 gives 44 then 1.
        // byteWidth 48 fits in the low byte, so the width's high byte stays 0.
        imageData[offset++] = (byte) (height & 0xFF);
        imageData[offset++] = (byte) ((height >> 8) & 0xFF);

        for (int y = 0; y < height; y++) {
            // Walks each row in steps of 8; the (x + i) < width guard leaves trailing bits clear
            // when the width is not a multiple of 8, though 384 always is.
            for (int x = 0; x < width; x += 8) {
                byte b = 0;
                for (int i = 0; i < 8; i++) {
                    if ((x + i) < width) {
                        int pixel = bitmap.getPixel(x + i, y);
                        // Only the red channel is compared, so a pixel with red below 128 prints
                        // as a dot regardless of its green and blue.
                        int gray = Color.red(pixel);
                        if (gray < 128) {
                            // The leftmost of the 8 pixels sets the highest bit: a dark pixel at i
                            // = 0 gives 0x80 and at i = 7 gives 0x01.
                            b |= (1 << (7 - i));
                        }
                    }
                }
                imageData[offset++] = b;
            }
        }

        return imageData;
    }

    // Function to check runtime permissions
    private void thermalPrinterSettings(String mode) {
        // Check if the device supports Bluetooth
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Runs its checks in order and stops at the first one that fails: no adapter gives a
        // toast; missing permissions trigger a request; Bluetooth switched off triggers the system
        // enable prompt. The user must tap again after granting or enabling, since nothing here
        // resumes the action.
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth not supported", Toast.LENGTH_SHORT).show();
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Check Bluetooth permissions
                if (!hasPermissions(BatchWiseReportActivity.this, PERMISSIONS31)) {
                    // Request permissions
                    ActivityCompat.requestPermissions(BatchWiseReportActivity.this, PERMISSIONS31, 1);
                }
                else {
                    // Ensure Bluetooth is enabled
                    if (!bluetoothAdapter.isEnabled()) {
                        // Request code 1 is also the code used for the permission requests.
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, 1);
                    }
                    else {
                        if (mode.equals("print")) {
                            // Printing needs a saved printer address; without one, print mode
                            // falls through to the same settings screen that "settings" mode
                            // opens.
                            if (!SharedPreferenceClass.getValue("printer_mac_address", "").isEmpty()) {
                                printThermal();
                            }
                            else {
                                // MainActivity is started with mode "settings" and an empty
                                // print_string, so it opens for printer setup with nothing queued
                                // to print.
                                Intent intent = new Intent(BatchWiseReportActivity.this, MainActivity.class);
                                intent.putExtra("mode", "settings");
                                intent.putExtra("print_string", "");
                                startActivity(intent);
                            }
                        }
                        else {
                            Intent intent = new Intent(BatchWiseReportActivity.this, MainActivity.class);
                            intent.putExtra("mode", "settings");
                            intent.putExtra("print_string", "");
                            startActivity(intent);
                        }
                    }
                }
            }
            else {
                // Check Bluetooth permissions
                if (!hasPermissions(BatchWiseReportActivity.this, PERMISSIONS)) {
                    // Request permissions
                    ActivityCompat.requestPermissions(BatchWiseReportActivity.this, PERMISSIONS, 1);
                }
                else {
                    // Ensure Bluetooth is enabled
                    if (!bluetoothAdapter.isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, 1);
                    }
                    else {
                        if (mode.equals("print")) {
                            if (!SharedPreferenceClass.getValue("printer_mac_address", "").isEmpty()) {
                                printThermal();
                            }
                            else {
                                Intent intent = new Intent(BatchWiseReportActivity.this, MainActivity.class);
                                intent.putExtra("mode", "settings");
                                intent.putExtra("print_string", "");
                                startActivity(intent);
                            }
                        }
                        else {
                            Intent intent = new Intent(BatchWiseReportActivity.this, MainActivity.class);
                            intent.putExtra("mode", "settings");
                            intent.putExtra("print_string", "");
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    // Printing Steps
    @SuppressLint("MissingPermission")
    private void printThermal() { // Step 1
        // The socket is local so that the finally block can close it on every path, including a
        // failed connect.
        BluetoothSocket bluetoothSocket = null;
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            String printerMac = SharedPreferenceClass.getValue("printer_mac_address", "");
            // getRemoteDevice throws for an address that is not a valid MAC; the throw lands in
            // the catch and shows the failure toast.
            BluetoothDevice printerDevice = bluetoothAdapter.getRemoteDevice(printerMac);
            bluetoothSocket = printerDevice.createRfcommSocketToServiceRecord(MY_UUID);
            // connect blocks until the link is up or throws, and a throw shows the generic failure
            // toast.
            bluetoothSocket.connect();

            if (bluetoothSocket.isConnected()) {
                // outputStream is shared through the field with setFontSize, printText and
                // sendCommand, so it must be set before printReceipt runs. It belongs to this
                // socket, so writes after the finally block closes it fail.
                outputStream = bluetoothSocket.getOutputStream();
                printReceipt();
            }
            else {
                Toast.makeText(this, "Failed to connect to " + printerDevice.getName(), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e) {
            Toast.makeText(this, "Failed to print receipt", Toast.LENGTH_SHORT).show();
        }
        finally {
            // Closes after printReceipt returns, which ends the stream for the next print; close
            // errors are ignored so they cannot replace an earlier toast.
            if (bluetoothSocket != null) {
                try {
                    bluetoothSocket.close();
                }
                catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Rebuilds the on-screen report as ESC/POS output: logo, centered header, left-aligned
     * merchant lines, one block per card, grand totals, footer and cut. Alignment, bold and size
     * commands stay in effect until the next one, so each section sets its own before printing
     * text.
     */
    private void printReceipt() { // Step 2
        try {
            // LOGO
            setFontSize(FONT_NORMAL_SIZE); // Set font size to NORMAL
            sendCommand(ESC_ALIGN_CENTER); // Align center
            // Get Logo
            byte[] bitmapdata = convertBitmapToByteArray(Screenshot.takeScreenshot(linearLogo));
            sendCommand(bitmapdata);

            sendCommand(ESC_ALIGN_CENTER); // Align center

            String storeName = SharedPreferenceClass.getValue("farmerBusiness", "");
            printText("\n" + storeName + "\n");
            String merchantAddress = SharedPreferenceClass.getValue("farmerAddress", "");
            printText(merchantAddress + "\n\n");

            String merchantID = SharedPreferenceClass.getValue("farmerMID", "");
            String terminalID = SharedPreferenceClass.getValue("farmerTID2", "");

            sendCommand(ESC_ALIGN_LEFT); // Align left

            // Empty merchant fields are left out, matching the hidden lines on screen.
            if (!merchantID.isEmpty()) {
                printText("MID: " + merchantID + "\n");
            }
            if (!terminalID.isEmpty()) printText("TID: " + terminalID + "\n");

            // Uses the same date priority and five-hour shift as the screen, so both show the same
            // time.
            if (!settlementDateTime.isEmpty()) {
                String datetime = formatDateTime("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm aa",
                        settlementDateTime, true);

                printText("DATE/TIME: " + datetime + "\n");
            }
            else {
                if (!transactionList.isEmpty()) {
                    String datetime = formatDateTime("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm aa",
                            transactionList.get(0).getUpdated_at(), true);

                    printText("DATE/TIME: " + datetime + "\n");
                }
                else {
                    SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US);
                    String datetime = df.format(new Date());

                    printText("DATE/TIME: " + datetime + "\n");
                }
            }

            if (!batchNumber.isEmpty()) printText("BATCH NO: " + batchNumber + "\n");



            // Separator lines are 32 characters, the line width the column layout below is built
            // for.
            printText("********************************\n");

            sendCommand(ESC_ALIGN_CENTER); // Align center
            sendCommand(BOLD_ON); // Set font style to BOLD_ON
            printText("\nSettlement Report\n");
            sendCommand(BOLD_OFF); // Set font style to BOLD_OFF

            sendCommand(ESC_ALIGN_LEFT); // Align Left

            int totalSaleCount = 0, totalVoidCount = 0, totalTotalCount = 0;
            double totalVoidSale = 0.0, totalVoidAmount = 0.0, totalSaleAmount = 0.0;

            for (int i = 0; i < batchList.size(); i++) {
                BatchModel currentBatch = batchList.get(i);
                sendCommand(BOLD_ON); // Set font style to BOLD_ON
                printText("CARD NAME: " + currentBatch.getBatchNumber() + "\n"); // BatchNumber is retrieved by CardName
                // 19 + 13 = 32 puts COUNT at the right edge of the 14 + 5 count column and TOTAL
                // at the right edge of the 13-character amount column.
                String header = formatTextRight("COUNT", 19) + formatTextRight("TOTAL", 13);
                printText(header + "\n");
                sendCommand(BOLD_OFF); // Set font style to BOLD_OFF
                // Rows are 14 + 5 + 13 = 32 characters: a Visa sale of 1500 from 2 transactions
                // prints SALE, 10 spaces, "    2" and "  1500.00 PKR". Amounts over 13 characters
                // wrap onto a second line.
                String sale = formatTextLeft("SALE", 14) + formatTextRight(String.valueOf(currentBatch.getSaleCount()), 5) + formatTextRight(new DecimalFormat("0.00").format(currentBatch.getSale()) + " PKR", 13);
                printText(sale + "\n");
                String vo = formatTextLeft("VOID", 14) + formatTextRight(String.valueOf(currentBatch.getVoidCount()), 5) + formatTextRight(new DecimalFormat("0.00").format(currentBatch.getVoidSale()) + " PKR", 13);
                printText(vo + "\n");
                printText("--------------------------------\n");
                sendCommand(BOLD_ON); // Set font style to BOLD_ON
                String total;
                total = formatTextLeft("CARD TOTALS:", 14) + formatTextRight(String.valueOf(currentBatch.getTotalCount()), 5) + formatTextRight(new DecimalFormat("0.00").format(currentBatch.getAmount()) + " PKR", 13);
                printText(total + "\n");
                sendCommand(BOLD_OFF); // Set font style to BOLD_OFF

                // Adds up the same fields as batchList(), so the printed grand totals equal the
                // on-screen ones.
                totalTotalCount = totalTotalCount + currentBatch.getTotalCount();
                totalVoidAmount = totalVoidAmount + currentBatch.getAmount();
                totalSaleAmount = totalSaleAmount + currentBatch.getSale();
                totalSaleCount = totalSaleCount + currentBatch.getSaleCount();
                totalVoidSale = totalVoidSale + currentBatch.getVoidSale();
                totalVoidCount = totalVoidCount + currentBatch.getVoidCount();
            }

            printText("================================\n");
            sendCommand(BOLD_ON); // Set font style to BOLD_ON
            // 14 + 18 = 32 keeps this bold header line at full width with no values.
            String total = formatTextLeft("GRAND TOTALS:", 14) + formatTextRight("", 18);
            printText(total + "\n");
            sendCommand(BOLD_OFF); // Set font style to BOLD_OFF
            String sale = formatTextLeft("SALE", 14) + formatTextRight(String.valueOf(totalSaleCount), 5) + formatTextRight(new DecimalFormat("0.00").format(totalSaleAmount) + " PKR", 13);
            printText(sale + "\n");
            String vo = formatTextLeft("VOID", 14) + formatTextRight(String.valueOf(totalVoidCount), 5) + formatTextRight(new DecimalFormat("0.00").format(totalVoidSale) + " PKR", 13);
            printText(vo + "\n");
            printText("--------------------------------\n");
            sendCommand(BOLD_ON); // Set font style to BOLD_ON
            // totalVoidAmount holds the net total and is printed with grouping, like tvCardAmount;
            // the sale and void lines above use "0.00".
            String gt = formatTextLeft("TOTAL:", 14) + formatTextRight(String.valueOf(totalTotalCount), 5) + formatTextRight(new DecimalFormat("#,##0.00").format(totalVoidAmount) + " PKR", 13);
            printText(gt + "\n\n");
            sendCommand(BOLD_OFF); // Set font style to BOLD_OFF

            sendCommand(ESC_ALIGN_CENTER); // Align center
            setFontSize(FONT_HALF_SIZE); // Set font size to HALF

            // The footer is printed at half size and the size is reset afterward so later text is
            // not affected.
            if (!pos.isEmpty()) printText("POS S/N: " + pos + "\n");

            if (!posVersion.isEmpty()) {
                printText("v" + posVersion + "\n");
            }
            else {
                printText("v9.2.0" + "\n");
            }

            setFontSize(FONT_NORMAL_SIZE); // Set font size to NORMAL

            printText("\n\n");
            sendCommand(CUT_PAPER); // Cut paper
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of these three helpers writes and flushes immediately and needs outputStream set by
     * printThermal; used at any other time, the write throws.
     */
    private void setFontSize(byte[] sizeCommand) throws Exception { // Step 3
        outputStream.write(sizeCommand);
        outputStream.flush();
    }

    private void printText(String text) throws Exception { // Step 4
        // Text is encoded as UTF-8; the padding counts characters, not the encoded bytes.
        outputStream.write(text.getBytes(StandardCharsets.UTF_8));
        outputStream.flush();
    }

    private void sendCommand(byte[] command) throws Exception { // Step 5
        outputStream.write(command);
        outputStream.flush();
    }

    // Render the view into a bitmap of the given size
    private Bitmap getBitmapFromView(View view, int height, int width) {
        // The bitmap is sized to the scroll view's first child, the full content size rather than
        // the visible area. createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        // Without a background drawable the canvas is filled white, so the saved JPEG and the
        // preview get a white ground instead of transparent pixels.
        if (background != null) {
            background.draw(canvas);
        }
        else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    // Download Image
    private void downloadReceipt(NestedScrollView scrollView) {
        // Without the storage permission this only requests it (code 1); the user must tap
        // download again after granting.
        if (!hasPermissions(this, PERMISSION)) {
            // Request storage permissions
            ActivityCompat.requestPermissions(this, PERMISSION, 1);
        }
        else {
            try {
                // The size is read at tap time, after layout, and the try covers bitmap creation,
                // so a failure there ends in a toast with the exception message.
                int height = scrollView.getChildAt(0).getHeight();
                int width = scrollView.getChildAt(0).getWidth();
                String image = saveImageToGallery(getBitmapFromView(scrollView, height, width));
                // The preview opens only when saveImageToGallery returns a non-empty result.
                if (image != null && !image.isEmpty()) {
                    previewImage(BatchWiseReportActivity.this, image);
                }
            }
            catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    // Share Image via Whatsapp
    private void sendWhatsApp(NestedScrollView scrollView) {
        // Renders the report, saves it as a JPEG and chooses the WhatsApp variant: both official
        // apps installed show a selection sheet; otherwise the first installed of com.whatsapp,
        // com.gbwhatsapp and com.whatsapp.w4b is used.
        int height = scrollView.getChildAt(0).getHeight();
        int width = scrollView.getChildAt(0).getWidth();
        Bitmap bitmap = getBitmapFromView(scrollView, height, width);

        try {
            // Customize the file name receipt
            String imageName = "card_receipt.jpeg";

            // Save the bitmap to a file
            File file = new File(getExternalCacheDir(), imageName);
            // The fixed file name means each share replaces the previous image in the external
            // cache.
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // Add the image to the list
            files = new ArrayList<>();
            // The authority must match the FileProvider declared for the app, or getUriForFile
            // throws and the catch shows its message.
            Uri fileUri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", file);
            files.add(fileUri);

            // check if whatsapp and gb whatsapp is installed or not
            boolean isAppInstalled = appInstalledOrNot("com.whatsapp");
            boolean isWhatsappBusinessInstalled = appInstalledOrNot("com.whatsapp.w4b");
            boolean gbWhatsApp = appInstalledOrNot("com.gbwhatsapp");
            // Only the two official apps together bring up the sheet; when one of them is
            // installed together with GB WhatsApp, the else-if order decides which one is used.
            if (isAppInstalled && isWhatsappBusinessInstalled) {
                new WhatsAppSelectionToSendImagesBottomSheet(this, files,"", "")
                        .show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            }
            else if (isAppInstalled) {
                shareImageToWhatsapp("com.whatsapp");
            } else if (gbWhatsApp) {
                shareImageToWhatsapp("com.gbwhatsapp");
            }  else if (isWhatsappBusinessInstalled) {
                shareImageToWhatsapp("com.whatsapp.w4b");
            }
            else {
                Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // Send the saved images to the given WhatsApp package
    private void shareImageToWhatsapp(String packageName) {
        // ACTION_MAIN is replaced right away by ACTION_SEND_MULTIPLE, which carries the files list
        // in EXTRA_STREAM. If the package has no matching activity, startActivity throws and the
        // caller's catch shows the message.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setPackage(packageName);
        intent.setType("image/jpeg");
        // Grants the target app read access to the content URIs, which it could not open
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(intent);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden header line also gives up its space and the bitmap
     * has no gap.
     */
    private void textVisibility(View text) {
        text.setVisibility(View.GONE);
    }

    // Static entry point of ClickDispatcher: the back button.
    public static void backClick(BatchWiseReportActivity target, View v) {
        // Finishes the given activity, the same as the ibBack listener set in onCreate.
        target.finish();
    }

    // Static entry points of BatchWiseReportLinearClickListener and BatchWiseReportScrollClickListener: each runs the click handler already set on its view.
    public static void onShareReportLayoutClick(BatchWiseReportActivity target, LinearLayout layout, View v) {
        // performClick runs the listener registered in onCreate, so each of these entry points
        // takes the same path as a tap, with the same checks, and only works after onCreate has
        // set it.
        target.findViewById(R.id.linearShare).performClick();
    }

    public static void onDownloadReportLayoutClick(BatchWiseReportActivity target, LinearLayout layout, View v) {
        target.findViewById(R.id.linearDownload).performClick();
    }

    public static void onPrintReportLayoutClick(BatchWiseReportActivity target, LinearLayout layout, View v) {
        target.findViewById(R.id.linearPrint).performClick();
    }

    public static void onShareReportClick(BatchWiseReportActivity target, NestedScrollView scrollView, View v) {
        target.findViewById(R.id.linearShare).performClick();
    }

    public static void onDownloadReportClick(BatchWiseReportActivity target, NestedScrollView scrollView, View v) {
        target.findViewById(R.id.linearDownload).performClick();
    }
}
