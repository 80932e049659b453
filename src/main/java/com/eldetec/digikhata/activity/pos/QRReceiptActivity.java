/*
 * Displays the receipt for one QR payment, built from the amount, fee, transaction id and finish
 * time in the launching intent and from business details kept in shared preferences. Each click
 * listener goes through a public static entry point to a private handler. Share and save render
 * the scroll view's content into a bitmap. Print checks Bluetooth permissions for the running API
 * level and whether the adapter is on, then either prints on the shared executor or opens
 * MainActivity in settings mode. printThermal stores the socket's stream in a field that every
 * print helper writes to, so that connection must be open before they run.
 */
package com.eldetec.digikhata.activity.pos;

import android.Manifest;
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
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.MainActivity;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.Screenshot;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Activity whose receipt is rendered three ways: as a JPEG for sharing, as an image for saving,
 * and as a byte stream for a Bluetooth thermal printer.
 */
public class QRReceiptActivity extends ParentClass {
    private ProgressDialog progressDialog;
    /**
     * Both come from intent extras and default to 0, so a missing extra shows "Rs. 0".
     */
    private double amount, fee;
    /**
     * Both are passed through nullStringToEmpty right after they are read, before being shown or
     * printed.
     */
    private String trxId, finishDate;
    /**
     * Storage permission checked only by downloadReceipt before it writes the image.
     */
    private final String[] PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Bluetooth set used below API 31; the permission, print and settings handlers choose between
     * this array and PERMISSIONS31 by Build.VERSION.SDK_INT.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Bluetooth set for API 31 (Build.VERSION_CODES.S) and above, which adds the scan, connect and
     * advertise permissions.
     */
    private final String[] PERMISSIONS31 = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private LinearLayout linearLogo;
    /**
     * Shared by printText, sendCommand and setFontSize. printThermal assigns it after the socket
     * connects, and closePrinterConnection closes it.
     */
    private OutputStream outputStream;
    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord when opening the printer
     * socket.
     */
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Three-byte alignment commands; only the last byte differs between center, left and right.
     */
    private static final byte[] ESC_ALIGN_CENTER = {0x1B, 'a', 0x01};
    private static final byte[] ESC_ALIGN_LEFT = {0x1B, 'a', 0x00};
    private static final byte[] ESC_ALIGN_RIGHT = {0x1B, 'a', 0x02};
    private static final byte[] BOLD_ON = {0x1B, 'E', 0x01}; // bold on command
    private static final byte[] BOLD_OFF = {0x1B, 'E', 0x00}; // bold off command
    private static final byte[] CUT_PAPER = {0x1D, 'V', 0x00}; // cut paper command
    /**
     * Set by sendWhatsApp and read by shareImageToWhatsapp, so the share call only works after
     * sendWhatsApp has filled it.
     */
    private ArrayList<Uri> files;
    /**
     * Holds the intent's "isOtherCard" extra; the theme choice in onCreate reads the preference of
     * the same name instead.
     */
    private boolean isDigiPOS = false;
    private static final byte[] FONT_HALF_SIZE = {0x1B, 'M', 0x01}; // small font
    private static final byte[] FONT_NORMAL_SIZE = {0x1B, 'M', 0x00}; // normal size
    private static final byte[] FONT_THIRD_SIZE = {0x1D, '!', 0x10}; // medium font
    /**
     * Row that addHalfCirclesDynamically fills with half-circle views once its width is known.
     */
    private LinearLayout circleContainer;

    /**
     * Fills the receipt views, then wires every button through the static entry points below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the static getBooleanValue and getValue reads that follow.
        SharedPreferenceClass.getInstance(getApplicationContext());
        boolean isOtherCard = SharedPreferenceClass.getBooleanValue("isOtherCard", false);
        // The theme has to be set before setContentView, or the layout inflates with the default
        // theme.
        if (!isOtherCard) this.setTheme(R.style.TransThemeGreen);
        setContentView(R.layout.layout_qr_receipt_new);
        MyApplication.DA = DatabaseAssist.getInstance(this);

        ImageButton ibBack = findViewById(R.id.ibBack);
        LinearLayout share = findViewById(R.id.linearShare);
        LinearLayout save = findViewById(R.id.linearDownload);
        LinearLayout print = findViewById(R.id.linearPrint);
        LinearLayout settings = findViewById(R.id.linearSettings);
        LinearLayout linearBluetooth = findViewById(R.id.linearBluetooth);

        TextView business = findViewById(R.id.tvBusName);
        TextView address = findViewById(R.id.tvBusAddress);
        TextView tvAmount = findViewById(R.id.tvAmount);
        TextView tvFee = findViewById(R.id.tvFee);
        TextView net = findViewById(R.id.tvNet);
        TextView trxIdTV = findViewById(R.id.tvSN);
        TextView dateTV = findViewById(R.id.tvDate);

        linearLogo = findViewById(R.id.linearLogo);


        circleContainer = findViewById(R.id.circleContainer);

        ScrollView scrollView = findViewById(R.id.scrollView);

        TextView phone = findViewById(R.id.tvPhone);
        // Prefixes "0" to whatever remove92 returns for the stored phone value.
        phone.setText("0" + remove92(SharedPreferenceClass.getValue("phone", "")));
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));

        Intent intent = getIntent();

        // The print and share paths read only the fields set here, so they show the values passed
        // when the activity was started.
        isDigiPOS = intent.getBooleanExtra("isOtherCard", false);
        trxId = intent.getStringExtra("trxId");
        trxId = nullStringToEmpty(trxId);
        amount = intent.getDoubleExtra("amount", 0D);
        fee = intent.getDoubleExtra("fee", 0D);
        finishDate = intent.getStringExtra("finishDate");
        finishDate = nullStringToEmpty(finishDate);

        business.setText(SharedPreferenceClass.getValue("farmerBusiness", ""));
        address.setText(SharedPreferenceClass.getValue("farmerAddress", ""));
        // "#,##0.##" groups thousands and keeps at most two decimals, e.g. 1234.5 becomes "Rs.
        // 1,234.5".
        tvAmount.setText("Rs. " + new DecimalFormat("#,##0.##").format(amount));
        tvFee.setText("Rs. " + new DecimalFormat("#,##0.##").format(fee));
        // Net is derived rather than passed in: amount 1000 and fee 15 give "Rs. 985".
        BusinessUtils.setConcatenatedText("Rs. ", new DecimalFormat("#,##0.##").format(amount - fee), net);
        // utcToLocal is false here, so the time is only reformatted and never shifted.
        dateTV.setText(formatDateTime("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", finishDate, false));
        trxIdTV.setText(trxId);

        // Only registers a layout listener; the circles are added after the container has been
        // measured.
        addHalfCirclesDynamically(circleContainer);

        // The print, settings and Bluetooth buttons all receive linearBluetooth, the row that
        // prompts for Bluetooth permission.
        ibBack.setOnClickListener(v -> onBackClicked(this, v));
        share.setOnClickListener(v -> onShareClicked(this, scrollView, v));
        save.setOnClickListener(v -> onDownloadClicked(this, scrollView, v));
        print.setOnClickListener(v -> onPrintClicked(this, linearBluetooth, v));
        settings.setOnClickListener(v -> onSettingsClicked(this, linearBluetooth, v));
        linearBluetooth.setOnClickListener(v -> onBluetoothPermissionClicked(this, linearBluetooth, v));
    }

    /**
     * Static entry points that only forward to the private handlers; each receives the clicked
     * view but does not use it.
     */
    public static void onBackClicked(QRReceiptActivity instance, View view) {
        instance.handleBackClick(view);
    }

    public static void onPrintClicked(QRReceiptActivity instance, LinearLayout settingsLayout, View view) {
        instance.handlePrintClick(settingsLayout, view);
    }

    public static void onSettingsClicked(QRReceiptActivity instance, LinearLayout settingsLayout, View view) {
        instance.handleSettingsClick(settingsLayout, view);
    }

    public static void onBluetoothPermissionClicked(QRReceiptActivity instance, LinearLayout bluetoothPermission, View linearBluetooth) {
        instance.handleBluetoothPermissionClick(bluetoothPermission, linearBluetooth);
    }

    public static void onShareClicked(QRReceiptActivity instance, ScrollView scrollView, View view) {
        instance.handleShareClick(scrollView, view);
    }

    public static void onDownloadClicked(QRReceiptActivity instance, ScrollView scrollView, View view) {
        instance.handleDownloadClick(scrollView, view);
    }

    private void handleBackClick(View view) {
        finish();
    }

    private void handleShareClick(ScrollView scrollView, View view) {
        sendWhatsApp(scrollView);
    }

    private void handleDownloadClick(ScrollView scrollView, View view) {
        downloadReceipt(scrollView);
    }

    /**
     * If permissions are missing, it shows the permission row and stops; the user must tap that
     * row to request them. Otherwise it hides the row and prints.
     */
    private void handlePrintClick(LinearLayout settingsLayout, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!hasPermissions(this, PERMISSIONS31)) {
                settingsLayout.setVisibility(View.VISIBLE);
            } else {
                settingsLayout.setVisibility(View.GONE);
                thermalPrinterSettings("print");
            }
        } else {
            if (!hasPermissions(this, PERMISSIONS)) {
                settingsLayout.setVisibility(View.VISIBLE);
            } else {
                settingsLayout.setVisibility(View.GONE);
                thermalPrinterSettings("print");
            }
        }
    }

    /**
     * Same permission gate as handlePrintClick, but thermalPrinterSettings receives "settings", so
     * it always opens the printer settings screen.
     */
    private void handleSettingsClick(LinearLayout settingsLayout, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!hasPermissions(this, PERMISSIONS31)) {
                settingsLayout.setVisibility(View.VISIBLE);
            } else {
                settingsLayout.setVisibility(View.GONE);
                thermalPrinterSettings("settings");
            }
        } else {
            if (!hasPermissions(this, PERMISSIONS)) {
                settingsLayout.setVisibility(View.VISIBLE);
            } else {
                settingsLayout.setVisibility(View.GONE);
                thermalPrinterSettings("settings");
            }
        }
    }

    /**
     * Requests the missing permissions with request code 1, or hides the row when they are already
     * granted.
     */
    private void handleBluetoothPermissionClick(LinearLayout bluetoothPermission, View linearBluetooth) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!hasPermissions(this, PERMISSIONS31)) {
                ActivityCompat.requestPermissions(
                        this, PERMISSIONS31, 1
                );
            } else {
                bluetoothPermission.setVisibility(View.GONE);
            }
        } else {
            if (!hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(
                        this, PERMISSIONS, 1
                );
            } else {
                bluetoothPermission.setVisibility(View.GONE);
            }
        }
    }

    /**
     * On the first tap without storage permission it only asks for it, so the user has to tap
     * again to save.
     */
    private void downloadReceipt(ScrollView scrollView) {
        if (!hasPermissions(this, PERMISSION)) {
            ActivityCompat.requestPermissions(
                    this, PERMISSION, 1
            );
        } else {
            try {
                // Uses the scroll view's single child, so the image covers the whole receipt and
                // not only the visible part.
                int totalHeight = scrollView.getChildAt(0).getHeight();
                int totalWidth = scrollView.getChildAt(0).getWidth();
                // A width or height of 0 makes createBitmap throw, which the catch below turns
                // into a toast.
                Bitmap bitmap = getBitmapFromView(scrollView, totalHeight, totalWidth);
                String path = saveImageToGallery(bitmap);
                // An empty or null path from saveImageToGallery skips the preview and shows no
                // message.
                if (path != null && !path.isEmpty()) {
                    previewImage(this, path);
                }
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Paints the background first, or white when there is none, so the image has an opaque
     * backdrop under the view's own drawing.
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
     * Writes the receipt as a JPEG at quality 100 to "card_receipt.jpeg" in the external cache,
     * replacing the previous file, then hands a content URI to a WhatsApp app.
     */
    private void sendWhatsApp(ScrollView scrollView) {
        int totalHeight = scrollView.getChildAt(0).getHeight();
        int totalWidth = scrollView.getChildAt(0).getWidth();
        Bitmap bitmap = getBitmapFromView(scrollView, totalHeight, totalWidth);
        try {
            File cachePath = new File(getExternalCacheDir(), "card_receipt.jpeg");
            FileOutputStream stream = new FileOutputStream(cachePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
            files = new ArrayList<>();
            // The authority string has to match a FileProvider declared for the app, or
            // getUriForFile throws and the catch shows its message.
            Uri imageToSend = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", cachePath);
            files.add(imageToSend);
            boolean isWhatsappInstalled = appInstalledOrNot("com.whatsapp");
            boolean isBusinessWhatsappInstalled = appInstalledOrNot("com.whatsapp.w4b");
            boolean isGBInstalled = appInstalledOrNot("com.gbwhatsapp");
            // The chooser sheet appears only when both the standard and business apps are
            // installed. Otherwise the order is standard, then "com.gbwhatsapp", then business.
            if (isWhatsappInstalled && isBusinessWhatsappInstalled) {
                new WhatsAppSelectionToSendImagesBottomSheet(this, files, "", "").show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else {
                if (isWhatsappInstalled) {
                    shareImageToWhatsapp("com.whatsapp");
                } else if (isGBInstalled) {
                    shareImageToWhatsapp("com.gbwhatsapp");
                } else if (isBusinessWhatsappInstalled) {
                    shareImageToWhatsapp("com.whatsapp.w4b");
                } else {
                    Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the URIs in files to the given package; the read-URI grant lets that app open the
     * content URI from the FileProvider.
     */
    private void shareImageToWhatsapp(String whatsAppPackage) {
        Intent shareIntent = new Intent(Intent.ACTION_MAIN);
        // The action given to the constructor is replaced here, so the intent is sent as
        // ACTION_SEND_MULTIPLE.
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setPackage(whatsAppPackage);
        shareIntent.setType("image/jpeg");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(shareIntent);
    }

    /**
     * Goes through four gates in order: adapter present, permissions granted, Bluetooth enabled,
     * printer address saved. Failing one of the first three shows a toast, a permission request or
     * the enable-Bluetooth prompt and returns without printing.
     */
    private void thermalPrinterSettings(String mode) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth not supported", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!hasPermissions(this, PERMISSIONS31)) {
                ActivityCompat.requestPermissions(
                        this, PERMISSIONS31, 1
                );
            } else {
                // Returns after the enable-Bluetooth request, so the user has to tap print again
                // once Bluetooth is on.
                if (!bluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 1);
                } else {
                    String address = SharedPreferenceClass.getValue("printer_mac_address", "");
                    // Prints only in "print" mode when a printer address is saved. Settings mode,
                    // or no saved address, opens MainActivity with mode "settings" and an empty
                    // print string.
                    if (mode.equals("print") && !address.isEmpty()) {
                        MyApplication.executorService.execute(this::printThermal);
                    } else {
                        Intent printReceipt = new Intent(this, MainActivity.class);
                        printReceipt.putExtra("mode", "settings");
                        printReceipt.putExtra("print_string", "");
                        startActivity(printReceipt);
                    }
                }
            }
        } else {
            if (!hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(
                        this, PERMISSIONS, 1
                );
            } else {
                if (!bluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 1);
                } else {
                    String address = SharedPreferenceClass.getValue("printer_mac_address", "");
                    if (mode.equals("print") && !address.isEmpty()) {
                        MyApplication.executorService.execute(this::printThermal);
                    } else {
                        Intent printReceipt = new Intent(this, MainActivity.class);
                        printReceipt.putExtra("mode", "settings");
                        printReceipt.putExtra("print_string", "");
                        startActivity(printReceipt);
                    }
                }
            }
        }
    }

    /**
     * Runs on MyApplication.executorService, so the blocking connect and writes stay off the UI
     * thread. The connection is closed once printing ends or fails.
     */
    private void printThermal() {
        BluetoothSocket socket = null;
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            String address = SharedPreferenceClass.getValue("printer_mac_address", "");
            // getRemoteDevice throws IllegalArgumentException for an invalid address, and the
            // catch turns that into the failure toast.
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
            socket = device.createRfcommSocketToServiceRecord(MY_UUID);
            // connect() blocks until the socket connects or throws, which is why this method runs
            // on the executor.
            socket.connect();
            if (socket.isConnected()) {
                outputStream = socket.getOutputStream();
                printReceipt(socket, outputStream);
            } else {
                runOnUiThread(() -> Toast.makeText(this, "Failed to connect to " + device.getName(), Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            runOnUiThread(() -> Toast.makeText(this, "Failed to print receipt", Toast.LENGTH_SHORT).show());
        } finally {
            // Runs after success and after failure alike, closing the stream field and then the
            // socket.
            closePrinterConnection(socket, outputStream);
        }
    }

    /**
     * Each close is skipped when its reference is null, and an IOException is only logged.
     */
    private void closePrinterConnection(BluetoothSocket socket, OutputStream stream) {
        try {
            if (stream != null) {
                stream.close();
            }
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Byte order sent: normal font, centered logo raster, business name and address, bold "QR
     * Payment" title, reference and finish time in half font, line feeds, then the cut command.
     * Exceptions are caught and logged here, so a write failure shows no toast.
     */
    private void printReceipt(BluetoothSocket socket, OutputStream outputStream) {
        try {
            setFontSize(FONT_NORMAL_SIZE);
            sendCommand(ESC_ALIGN_CENTER);
            // Captures the logo view as it is currently drawn and prints it as the raster image
            // built by convertBitmapToByteArray.
            Bitmap screenshot = Screenshot.takeScreenshot(linearLogo);
            byte[] bitmapBytes = convertBitmapToByteArray(screenshot);
            sendCommand(bitmapBytes);
            sendCommand(ESC_ALIGN_CENTER);
            printText("\n" + SharedPreferenceClass.getValue("farmerBusiness", "") + "\n");
            printText(SharedPreferenceClass.getValue("farmerAddress", "") + "\n\n");
            sendCommand(BOLD_ON);
            printText("QR Payment\n\n");
            sendCommand(BOLD_OFF);
            sendCommand(ESC_ALIGN_LEFT);
            sendCommand(ESC_ALIGN_CENTER);
            setFontSize(FONT_HALF_SIZE);
            printText("Ref: " + trxId + "\n");
            printText(finishDate + "\n");
            setFontSize(FONT_NORMAL_SIZE);
            printText("\n\n");
            // The two blank lines sent before this feed the printed text past the cutter before
            // the paper is cut.
            sendCommand(CUT_PAPER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Text is encoded as UTF-8, so non-ASCII characters reach the printer as multi-byte sequences.
     */
    private void printText(String text) throws Exception {
        outputStream.write(text.getBytes(StandardCharsets.UTF_8));
        outputStream.flush();
    }

    /**
     * Flushes after every write, so each command is pushed to the socket before the next is
     * written.
     */
    private void sendCommand(byte[] command) throws Exception {
        outputStream.write(command);
        outputStream.flush();
    }

    /**
     * Scales the bitmap to 384 pixels wide, keeping its height, and packs it one bit per pixel
     * behind an 8-byte raster header.
     */
    private byte[] convertBitmapToByteArray(Bitmap bitmap) {
        int bitmapWidth = 384; // Adjust for your printer width
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmap.getHeight(), false);
        int width = resizedBitmap.getWidth();
        int height = resizedBitmap.getHeight();
        // Each row takes width/8 bytes: 384/8 = 48, so a 100-pixel-tall logo needs 48*100 + 8 =
        // 4808 bytes.
        byte[] bytes = new byte[(width / 8) * height + 8];
        int index = 0;
        bytes[index++] = 0x1D; // GS v 0
        bytes[index++] = 0x76;
        bytes[index++] = 0x30;
        bytes[index++] = 0x00; // m
        bytes[index++] = (byte) (width / 8); // xL
        bytes[index++] = 0x00; // xH
        // The height is split into low and high bytes, e.g. 300 gives yL 44 and yH 1.
        bytes[index++] = (byte) (height & 0xFF); // yL
        bytes[index++] = (byte) ((height >> 8) & 0xFF); // yH
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j += 8) {
                byte b = 0;
                for (int k = 0; k < 8; k++) {
                    if (j + k < width) {
                        int pixel = resizedBitmap.getPixel(j + k, i);
                        // Only the red channel is read as brightness. A value below 128 sets the
                        // bit, meaning a printed dot.
                        int gray = Color.red(pixel);
                        // Bits fill from the most significant down: a dark pixel only at j+1 gives
                        // 0x40 for that byte.
                        b |= (gray < 128 ? 1 : 0) << (7 - k);
                    }
                }
                bytes[index++] = b;
            }
        }
        return bytes;
    }

    /**
     * Same write-and-flush as sendCommand, used for the font size commands.
     */
    private void setFontSize(byte[] sizeCommand) throws Exception {
        outputStream.write(sizeCommand);
        outputStream.flush();
    }

    /**
     * Parses inputString with inputPattern and rewrites it with outputPattern; both use Locale.US,
     * so month and day names stay in English.
     */
    private String formatDateTime(String inputPattern, String outputPattern, String inputString, boolean utcToLocal) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.US);
        // Drops everything from the first dot, so a fractional-seconds suffix such as ".123" does
        // not break the parse.
        String bolRem = inputString.split("\\.")[0];
        try {
            Date date = inputFormat.parse(bolRem);
            if (date != null) {
                // When true, the parsed time is moved forward by 5 hours before formatting.
                if (utcToLocal) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.HOUR_OF_DAY, 5);
                    return outputFormat.format(calendar.getTime());
                } else {
                    return outputFormat.format(date);
                }
            }
        } catch (ParseException e) {
            // On a parse failure the text is returned without its fractional part, so an empty
            // input comes back as "".
            return bolRem;
        }
        return bolRem;
    }

    /**
     * Uses a "%ns" format width, e.g. padLeft("7", 3) gives "  7"; strings already n long or
     * longer are returned unchanged.
     */
    private static String padLeft(String s, int n) {
        return String.format("%" + n + "s", s);
    }

    private static String padRight(String s, int n) {
        return String.format("%-" + n + "s", s);
    }

    /**
     * Splits text into chunks of width characters, one per line, and pads only the last chunk with
     * trailing spaces. For example "abcde" with width 3 gives "abc\nde ".
     */
    private static String formatTextLeft(String text, int width) {
        StringBuilder formattedText = new StringBuilder();
        // Empty text still yields one line of width spaces, not an empty string.
        if (text.isEmpty()) {
            formattedText.append(padRight(text, width));
            formattedText.append("\n");
        } else {
            for (int i = 0; i < text.length(); i += width) {
                int end = Math.min(i + width, text.length());
                String substring = text.substring(i, end);
                if (substring.length() < width) {
                    substring = padRight(substring, width); // Pad with spaces to make the total length equal to 'width'
                }
                formattedText.append(substring);
                formattedText.append("\n");
            }
        }
        return removeLastNewline(formattedText.toString());
    }

    /**
     * Same chunking as formatTextLeft, but the short last chunk is padded on the left so it lines
     * up on the right edge.
     */
    private static String formatTextRight(String text, int width) {
        StringBuilder formattedText = new StringBuilder();
        if (text.isEmpty()) {
            formattedText.append(padLeft(text, width));
            formattedText.append("\n");
        } else {
            for (int i = 0; i < text.length(); i += width) {
                int end = Math.min(i + width, text.length());
                String substring = text.substring(i, end);
                if (substring.length() < width) {
                    substring = padLeft(substring, width); // Pad with spaces to make the total length equal to 'width'
                }
                formattedText.append(substring);
                formattedText.append("\n");
            }
        }
        return removeLastNewline(formattedText.toString());
    }

    /**
     * Removes only one trailing newline; null is returned as is.
     */
    private static String removeLastNewline(String input) {
        if (input != null && input.endsWith("\n")) {
            return input.substring(0, input.length() - 1);
        }
        return input;
    }

    /**
     * Spreads half-circle views evenly across the container, keeping each gap between circles
     * above 20 pixels.
     */
    private void addHalfCirclesDynamically(LinearLayout container) {
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the rebuild runs once; otherwise adding the circles would
                // trigger another layout pass and another rebuild.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int containerWidth = container.getWidth();
                container.removeAllViews();

                // The dp sizes are turned into pixels: at density 2 a circle is 60 by 30 pixels.
                int circleWidth = (int) (30 * getResources().getDisplayMetrics().density); // width 30dp
                int circleHeight = (int) (15 * getResources().getDisplayMetrics().density); // height 15dp

                int usableWidth = containerWidth;

                // Use the largest circle count (10 down to 2) that still leaves more than 20px between circles
                int numberOfCircles = 0;
                int spaceBetweenCircles = 0;
                for (int i = 10; i > 1; i--) {
                    int totalCircleWidth = circleWidth * i;
                    // The gap divides the leftover width among i+1 spaces. At 60-pixel circles a
                    // 1080-pixel row gives (1080-600)/11 = 43, so 10 circles are used, while a
                    // 700-pixel row first passes at 8 circles with (700-480)/9 = 24.
                    spaceBetweenCircles = (usableWidth - totalCircleWidth) / (i + 1);
                    if (spaceBetweenCircles > 20) {
                        numberOfCircles = i;
                        break;
                    }
                }

                // When no count from 10 to 2 passes, numberOfCircles stays 0 and the container
                // stays empty after removeAllViews.
                for (int i = 0; i < numberOfCircles; i++) {
                    View circle = new View(QRReceiptActivity.this);
                    LinearLayout.MarginLayoutParams params = new LinearLayout.LayoutParams(circleWidth, circleHeight);
                    // Each circle gets only a left margin, so the last gap before the right edge
                    // is whatever width is left over.
                    params.setMargins(spaceBetweenCircles, 0, 0, 0);
                    circle.setLayoutParams(params);


                    Drawable halfCircleDrawable = ContextCompat.getDrawable(QRReceiptActivity.this, R.drawable.half_circle);
                    circle.setBackground(halfCircleDrawable);

                    container.addView(circle);
                }
            }
        });
    }

    // Static entry points of QRReceiptLinearClickListener, QRReceiptScrollClickListener.
    public static void onDownloadQrReceiptClick(QRReceiptActivity target, ScrollView scrollView, View view) {
        // Forwards to the same private handlers as the entry points above, so both sets behave the
        // same.
        target.handleDownloadClick(scrollView, view);
    }

    public static void onPrintQrReceiptLayoutClick(QRReceiptActivity target, LinearLayout settingsLayout, View view) {
        target.handlePrintClick(settingsLayout, view);
    }

    public static void onShareQrReceiptClick(QRReceiptActivity target, ScrollView scrollView, View view) {
        target.handleShareClick(scrollView, view);
    }

    // Static entry points of QRReceiptLinearClickListener.
    public static void onDownloadQrReceiptLayoutClick(QRReceiptActivity target, LinearLayout bluetoothPermission, View linearBluetooth) {
        // Routes to the Bluetooth permission handler, not to the download handler.
        target.handleBluetoothPermissionClick(bluetoothPermission, linearBluetooth);
    }

    /**
     * Routes to the printer settings handler.
     */
    public static void onShareQrReceiptLayoutClick(QRReceiptActivity target, LinearLayout settingsLayout, View view) {
        target.handleSettingsClick(settingsLayout, view);
    }
}
