/*
 * Shows the details of one card transaction as a receipt screen and lets the user share it as an
 * image, save it, print it on a Bluetooth thermal printer, or start a void or refund. onCreate
 * reads every value from the launching Intent into string fields, turning absent extras into empty
 * strings. The screen, printReceipt and the share and download paths all work from those fields. A
 * successful void runs in a fixed chain: handleVoidResult, then updateTrx, then stockAPI2, then
 * finish, with the progress dialog shown from updateTrx until the stock request completes.
 * Printing runs on MyApplication.executorService and writes ESC/POS bytes through the shared
 * outputStream field.
 */
package com.eldetec.digikhata.activity.pos;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.MainActivity;
import com.eldetec.digikhata.activity.OCR.bottomsheets.ActivityResultDispatcher;
import com.eldetec.digikhata.activity.OCR.bottomsheets.ArgumentClickDispatcher;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.RalvaTroHelper;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.Screenshot;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.example.l2kernel.Scanner.VoidActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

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
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Most click and network callbacks reach this activity through the public static on... methods,
 * which forward to the private handle... methods; the listener objects built in onCreate,
 * updateTrx and stockAPI2 carry an int selector for that routing.
 */
public class ReceiptActivity extends ParentClass {
    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord when printThermal opens the
     * printer socket.
     */
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Printer control sequences written as raw bytes by sendCommand and setFontSize; the names
     * give their effect on the printout.
     */
    private static final byte[] ESC_ALIGN_CENTER = new byte[]{0x1B, 0x61, 0x01};
    private static final byte[] ESC_ALIGN_LEFT = new byte[]{0x1B, 0x61, 0x00};
    private static final byte[] ESC_ALIGN_RIGHT = new byte[]{0x1B, 0x61, 0x02};
    private static final byte[] BOLD_ON = new byte[]{0x1B, 0x45, 0x01};
    private static final byte[] BOLD_OFF = new byte[]{0x1B, 0x45, 0x00};
    private static final byte[] CUT_PAPER = new byte[]{0x1D, 0x56, 0x00};
    private static final byte[] FONT_HALF_SIZE = new byte[]{0x1B, 0x4D, 0x01};
    private static final byte[] FONT_NORMAL_SIZE = new byte[]{0x1B, 0x4D, 0x00};
    private static final byte[] FONT_THIRD_SIZE = new byte[]{0x1D, 0x21, 0x10};
    /**
     * Checked only by downloadReceipt before it renders and saves the receipt image.
     */
    private final String[] PERMISSION = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Bluetooth permission set used below Android S (API 31); at S and above PERMISSIONS31 is used
     * in its place.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Android S and later also need the runtime scan, connect and advertise permissions, so every
     * printer path picks this array when SDK_INT >= S.
     */
    private final String[] PERMISSIONS31 = new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * All of these are set in onCreate with nullStringToEmpty, so printing and display test
     * isEmpty() and never see null; MID and TID can later be replaced by saved defaults.
     */
    private String operationType, trxId, scheme_id, invoice, batchNumber, rrn, pos, posVersion, finishDate, reconciliationStatus, appLabel, MID, TID, AID, TC, formatCreditCardNumber, authCode, declineReason, stan;
    private String voidDate, updatedAt;
    private double amount;
    private LinearLayout linearLogo, linearProgress;
    /**
     * Set only by printThermal after the socket connects; printText, sendCommand and setFontSize
     * write to it, so they work only during a print run.
     */
    private OutputStream outputStream;
    /**
     * Filled by sendWhatsApp right before shareImageToWhatsapp or the selection sheet reads it; it
     * holds the single receipt image URI.
     */
    private ArrayList<Uri> files;
    /**
     * Comes from the Intent extra "isOtherCard" and picks between the PAYMENT/REFUND labels and
     * flows and the SALE/VOID ones.
     */
    private boolean isDigiPOS = false;
    /**
     * Non-cancelable; updateTrx shows it, and only the stock path (handleStockSuccess,
     * handleStockError or stockAPI2 skipping the request) dismisses it before finish.
     */
    private ProgressDialog progressDialog;
    private Button btnRefund;

    /**
     * Registered in a field initialiser because registerForActivityResult must run before the
     * activity reaches STARTED; launchVoid uses it to start VoidActivity.
     */
    private final ActivityResultLauncher<Intent> voidLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultDispatcher(this, 4)
    );

    /**
     * Closes the stream before the socket and swallows IOException so the finally block in
     * printThermal cannot throw; either argument may be null when the connection never opened.
     */
    private void closePrinterConnection(BluetoothSocket bluetoothSocket, OutputStream outputStream) {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
            if (bluetoothSocket != null) {
                bluetoothSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one GS v 0 raster image command: an 8-byte header followed by width/8 bytes per row,
     * each bit one pixel.
     */
    private byte[] convertBitmapToByteArray(Bitmap bitmap) {
        // Scale the bitmap to the printer's width in pixels
        int printerWidth = 384;
        // Only the width is scaled to 384; the height stays as it was, so a tall logo keeps its
        // row count and the 384 width gives a whole number of bytes per row.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, printerWidth, bitmap.getHeight(), false);
        // Prepare ESC/POS command for printing image
        int width = resizedBitmap.getWidth();
        int height = resizedBitmap.getHeight();
        // For a 384 by 100 bitmap this is 8 + 48 * 100 = 4808 bytes.
        byte[] escCommand = new byte[8 + (width / 8) * height];
        // Initialize ESC/POS command for graphics mode (GS v 0)
        escCommand[0] = 0x1D; // GS
        escCommand[1] = 0x76; // (v)
        escCommand[2] = 0x30; // (0)
        escCommand[3] = 0x00; // (m)
        // With width 384 the byte count per row is 48, which fits xL, so xH stays 0.
        escCommand[4] = (byte) (width / 8); // (xL)
        escCommand[5] = 0x00; // (xH)
        // Height is split into low and high bytes; for 300 rows yL is 44 and yH is 1, since 1 *
        // 256 + 44 = 300.
        escCommand[6] = (byte) (height & 0xFF); // (yL)
        escCommand[7] = (byte) ((height >> 8) & 0xFF); // (yH)
        int index = 8;
        for (int y = 0; y < height; y++) {
            // Packs 8 pixels into one byte, the leftmost pixel in the highest bit; the x + j <
            // width check pads a trailing partial byte with white.
            for (int x = 0; x < width; x += 8) {
                int byteValue = 0;
                for (int j = 0; j < 8; j++) {
                    if (x + j < width) {
                        int pixel = resizedBitmap.getPixel(x + j, y);
                        int red = Color.red(pixel);
                        // Only the red channel is tested, so any pixel whose red value is under
                        // 128 prints as a dot whatever its green and blue values.
                        if (red < 128) { // Threshold for black
                            byteValue |= (1 << (7 - j));
                        }
                    }
                }
                escCommand[index++] = (byte) byteValue;
            }
        }
        return escCommand;
    }

    /**
     * Renders the full receipt, not just the visible part, to a bitmap, saves it with
     * saveImageToGallery and previews it when a non-empty path comes back.
     */
    private void downloadReceipt(ScrollView svReceipt) {
        // When the permission is missing it only requests it and returns; the user has to tap
        // download again after granting.
        if (!ParentClass.hasPermissions(ReceiptActivity.this, PERMISSION)) {
            ActivityCompat.requestPermissions(ReceiptActivity.this, PERMISSION, 1);
        } else {
            try {
                // The size comes from the scroll view's first child, so content scrolled out of
                // view is included; getChildAt(0) needs the layout to have that child.
                Bitmap bitmap = getBitmapFromView(svReceipt, svReceipt.getChildAt(0).getHeight(), svReceipt.getChildAt(0).getWidth());
                String path = saveImageToGallery(bitmap);
                if (path != null && !path.isEmpty()) {
                    previewImage(ReceiptActivity.this, path);
                }
            } catch (Exception e) {
                Toast.makeText(ReceiptActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Parses dateTime with inputFormat and reformats it with outputFormat, adding 5 hours when
     * isVoid is true; on any parse failure it returns the input with the fraction cut off.
     */
    private String formatDateTime(String inputFormat, String outputFormat, String dateTime, boolean isVoid) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputFormat, Locale.US);
        SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputFormat, Locale.US);
        // Drops everything from the first dot, so a value ending in ".123" loses its fractional
        // seconds before parsing; a string with no dot is used whole.
        String date = dateTime.split("\\.")[0];
        try {
            Date parsedDate = inputDateFormat.parse(date);
            if (parsedDate != null) {
                if (isVoid) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(parsedDate);
                    // Void timestamps are shifted by 5 hours; a parsed 22:10 comes out as 03:10 AM
                    // on the next day because Calendar carries the day over.
                    calendar.add(Calendar.HOUR_OF_DAY, 5);
                    return outputDateFormat.format(calendar.getTime());
                } else {
                    return outputDateFormat.format(parsedDate);
                }
            }
        } catch (ParseException ignored) {
        }
        // Reached when parsing fails or returns null, giving the trimmed raw string instead of
        // throwing.
        return date;
    }

    /**
     * Left-aligns text in a column of width characters, breaking longer text into width-sized
     * lines; the result never ends in a newline.
     */
    private static String formatTextLeft(String text, int width) {
        StringBuilder formattedText = new StringBuilder();
        // Empty text still yields a full blank column, so the field to its right keeps its
        // position.
        if (text.isEmpty()) {
            String formattedLine = padRight(text, width);
            formattedText.append(formattedLine);
            formattedText.append("\n");
        } else {
            int length = text.length();
            int startIndex = 0;
            // Split text into parts and format each part, starting from the left
            while (startIndex < length) {
                // With width 20 and a 25-character name, the first pass takes characters 0-19
                // unpadded and the second takes 20-24 padded to 20, with a newline between them.
                int endIndex = Math.min(startIndex + width, length);
                String part = text.substring(startIndex, endIndex);
                // Only the last, shorter part needs padding; full parts are exactly width long.
                String formattedLine = (part.length() < width) ? padRight(part, width) : part;
                formattedText.append(formattedLine);
                formattedText.append("\n");
                startIndex = endIndex;
            }
        }
        // Lets the caller join this column with the next one on the same line, as printReceipt
        // does with the card type and status.
        return removeLastNewline(formattedText.toString());
    }

    /**
     * Same splitting as formatTextLeft but pads on the left, so short text sits against the right
     * edge of its column.
     */
    private static String formatTextRight(String text, int width) {
        StringBuilder formattedText = new StringBuilder();
        if (text.isEmpty()) {
            String formattedLine = padLeft(text, width);
            formattedText.append(formattedLine);
            formattedText.append("\n");
        } else {
            int length = text.length();
            int startIndex = 0;
            // Split text into parts and format each part, starting from the left
            while (startIndex < length) {
                int endIndex = Math.min(startIndex + width, length);
                String part = text.substring(startIndex, endIndex);
                String formattedLine = (part.length() < width) ? padLeft(part, width) : part;
                formattedText.append(formattedLine);
                formattedText.append("\n");
                startIndex = endIndex;
            }
        }
        return removeLastNewline(formattedText.toString());
    }

    /**
     * Draws the view onto a new ARGB_8888 bitmap of the given size, used for the shared and saved
     * receipt images.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap bitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable backgroundDrawable = view.getBackground();
        // The background, or plain white when there is none, gives the image an opaque base before
        // the view draws over it.
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // View.draw paints the whole view at its full laid-out size, which is why callers pass the
        // child's height and not the visible height.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Acts only when VoidActivity returns RESULT_OK with extra "void" equal to "Success" in any
     * case; any other result leaves the receipt as it is.
     */
    private void handleVoidResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null && nullStringToEmpty(result.getData().getStringExtra("void")).equalsIgnoreCase("Success")) {
                // The counter goes up before sendVoidNoToFirebase, which subtracts one again; with
                // a stored 5, launchVoid sent TC "5", the preference becomes 6 and Firebase
                // receives 5.
                int voidNo = SharedPreferenceClass.getIntegerValue("voidNo", 1);
                voidNo = voidNo + 1;
                SharedPreferenceClass.setIntegerValue("voidNo", voidNo);
                // Passes the receipt amount so the terminal's Firebase void total grows by it.
                sendVoidNoToFirebase(amount);
                try {
                    // The local database update keys on finishDate and authCode; any exception
                    // here is swallowed so the server update below still runs.
                    MyApplication.DA.updateVoid(finishDate, authCode, current_date_time());
                } catch (Exception e) {
                    e.toString();
                }
                // Starts the server chain that ends with the activity finishing.
                updateTrx();
            }
        }
    }

    private void handleBackClick(View view) {
        finish();
    }

    private void handleWhatsAppClick(ScrollView svReceipt, View view) {
        sendWhatsApp(svReceipt);
    }

    private void handleDownloadClick(ScrollView svReceipt, View view) {
        downloadReceipt(svReceipt);
    }

    /**
     * Without the Bluetooth permissions it only reveals the linearBluetooth panel, whose click
     * requests them; with them it hides the panel and prints.
     */
    private void handlePrintClick(LinearLayout linearBluetooth, View view) {
        // At S and above PERMISSIONS31 is required; older versions check PERMISSIONS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!ParentClass.hasPermissions(ReceiptActivity.this, PERMISSIONS31)) {
                linearBluetooth.setVisibility(View.VISIBLE);
            } else {
                linearBluetooth.setVisibility(View.GONE);
                thermalPrinterSettings("print");
            }
        } else {
            if (!ParentClass.hasPermissions(ReceiptActivity.this, PERMISSIONS)) {
                linearBluetooth.setVisibility(View.VISIBLE);
            } else {
                linearBluetooth.setVisibility(View.GONE);
                thermalPrinterSettings("print");
            }
        }
    }

    /**
     * Same permission gate as handlePrintClick, but passes "settings" so thermalPrinterSettings
     * always opens the printer settings screen.
     */
    private void handlePrinterSettingsClick(LinearLayout linearBluetooth, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!ParentClass.hasPermissions(ReceiptActivity.this, PERMISSIONS31)) {
                linearBluetooth.setVisibility(View.VISIBLE);
            } else {
                linearBluetooth.setVisibility(View.GONE);
                thermalPrinterSettings("settings");
            }
        } else {
            if (!ParentClass.hasPermissions(ReceiptActivity.this, PERMISSIONS)) {
                linearBluetooth.setVisibility(View.VISIBLE);
            } else {
                linearBluetooth.setVisibility(View.GONE);
                thermalPrinterSettings("settings");
            }
        }
    }

    /**
     * Click handler of the linearBluetooth panel: asks for whichever permission set the SDK level
     * needs, or hides the panel when all are already granted.
     */
    private void handlePrinterPermissionClick(LinearLayout linearBluetooth, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!ParentClass.hasPermissions(ReceiptActivity.this, PERMISSIONS31)) {
                ActivityCompat.requestPermissions(ReceiptActivity.this, PERMISSIONS31, 1);
            } else {
                linearBluetooth.setVisibility(View.GONE);
            }
        } else {
            if (!ParentClass.hasPermissions(ReceiptActivity.this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(ReceiptActivity.this, PERMISSIONS, 1);
            } else {
                linearBluetooth.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing when the softPOS preference is off. DigiPOS refunds by trxId with the amount as
     * two decimals, for example 1500.5 gives "1500.50". If the SDK is not yet initialised, the
     * progress view is shown and initRalvaTro starts instead; startRefund later completes the
     * refund. Other cards go through the void confirmation and OTP.
     */
    private void handleRefundClick(View view) {
        // Everything here needs the network; without it only the toast appears.
        if (isOnline()) {
            if (SharedPreferenceClass.getBooleanValue("softPOS", false)) {
                if (isDigiPOS) {
                    if (!SharedPreferenceClass.getBooleanValue("sdkInitialized", false)) {
                        linearProgress.setVisibility(View.VISIBLE);
                        RalvaTroHelper.initRalvaTro(ReceiptActivity.this, "0");
                    } else {
                        // Refund amount is formatted with a dot and two decimals in any case, for
                        // example 1500 becomes "1500.00".
                        RalvaTroHelper.refund(ReceiptActivity.this, trxId, new DecimalFormat("0.00").format(amount));
                    }
                } else {
                    voidConfirmationDialog();
                }
            }
        } else {
            Toast.makeText(ReceiptActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both outcomes of the stock request end the same way: dismiss the dialog shown by updateTrx
     * and close the receipt.
     */
    private void handleStockSuccess(JSONArray response) {
        response.toString();
        progressDialog.dismiss();
        finish();
    }

    private void handleStockError(VolleyError error) {
        error.toString();
        progressDialog.dismiss();
        finish();
    }

    /**
     * The response content does not change the flow; getInt throws when "code" is missing, and
     * that is caught so stockAPI2 still runs.
     */
    private void handleUpdateTrxResponse(JSONObject response) {
        try {
            response.toString();
            response.getInt("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the response had a code, so the stock record is posted after every
        // update reply.
        stockAPI2();
    }

    /**
     * A failed update still continues to stockAPI2, which is the step that dismisses the dialog
     * and finishes.
     */
    private void handleUpdateTrxError(VolleyError volleyError) {
        volleyError.toString();
        stockAPI2();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The dialog closes before the OTP step starts; otppin is given the "VoidTrx" tag.
     */
    private void confirmVoid(Dialog dialog, View view) {
        dialog.dismiss();
        otppin(ReceiptActivity.this, "VoidTrx");
    }

    /**
     * Static entry points from here down only forward to the matching private handler with the
     * given activity.
     */
    public static void onPrinterSettingsClick(ReceiptActivity activity, LinearLayout linearBluetooth, View v) {
        activity.handlePrinterSettingsClick(linearBluetooth, v);
    }

    public static void onUpdateTrxResponse(ReceiptActivity activity, JSONObject response) {
        activity.handleUpdateTrxResponse(response);
    }

    public static void dismissDialogOnClick(Dialog dialog, View v) {
        dismissDialog(dialog, v);
    }

    public static void onVoidConfirmClick(ReceiptActivity activity, Dialog dialog, View v) {
        activity.confirmVoid(dialog, v);
    }

    /**
     * Builds a format such as "%12s"; text longer than n is returned unchanged, not cut.
     */
    private static String padLeft(String s, int n) {
        return String.format("%" + n + "s", s);
    }

    private static String padRight(String s, int n) {
        return String.format("%-" + n + "s", s);
    }

    /**
     * Writes the receipt to the printer in the same order and with the same fallbacks as the
     * screen built in onCreate; it writes through the outputStream field, so printThermal must set
     * that before calling.
     */
    private void printReceipt(BluetoothSocket bluetoothSocket, OutputStream outputStream) {
        try {
            setFontSize(FONT_NORMAL_SIZE);
            sendCommand(ESC_ALIGN_CENTER);
            // The logo is printed from a screenshot of linearLogo, converted into one raster image
            // command.
            sendCommand(convertBitmapToByteArray(Screenshot.takeScreenshot(linearLogo)));
            sendCommand(ESC_ALIGN_CENTER);
            printText("\n" + SharedPreferenceClass.getValue("farmerBusiness", "") + "\n");
            printText(SharedPreferenceClass.getValue("farmerAddress", "") + "\n\n");
            sendCommand(ESC_ALIGN_LEFT);
            if (!MID.isEmpty()) {
                printText("MID: " + MID + "\n");
            }
            if (!TID.isEmpty()) {
                printText("TID: " + TID + "\n");
            }
            // A void prefers voidDate, then updatedAt, both shifted by 5 hours, and falls back to
            // finishDate without the shift; other types use finishDate only.
            if (operationType.equals("VOID")) {
                if (!voidDate.isEmpty()) {
                    printText("DATE/TIME: " + formatDateTime("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm aa", voidDate, true) + "\n");
                } else if (!updatedAt.isEmpty()) {
                    printText("DATE/TIME: " + formatDateTime("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm aa", updatedAt, true) + "\n");
                } else if (!finishDate.isEmpty()) {
                    printText("DATE/TIME: " + formatDateTime("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm aa", finishDate, false) + "\n");
                }
            } else {
                if (!finishDate.isEmpty()) {
                    printText("DATE/TIME: " + formatDateTime("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm aa", finishDate, false) + "\n");
                }
            }
            // The STAN is printed under the INVOICE label when no invoice number was passed.
            if (!invoice.isEmpty()) {
                printText("INVOICE: " + invoice + "\n");
            } else if (!stan.isEmpty()) {
                printText("INVOICE: " + stan + "\n");
            }
            if (!batchNumber.isEmpty()) {
                printText("BATCH NO: " + batchNumber + "\n");
            }
            if (!rrn.isEmpty()) {
                printText("RRN: " + rrn + "\n");
            }
            if (!authCode.isEmpty()) {
                printText("AUTH NO: " + authCode + "\n");
            }
            String cardType;
            String appLabelText;
            // Scheme codes MC and VC become full names; any other code is printed as given, and a
            // non-empty appLabel replaces the label text in every case.
            if (scheme_id.equalsIgnoreCase("MC")) {
                cardType = "Mastercard";
                appLabelText = "APP LABEL: " + "Mastercard";
            } else if (scheme_id.equalsIgnoreCase("VC")) {
                cardType = "VISA";
                appLabelText = "APP LABEL: " + "VISA";
            } else {
                cardType = scheme_id;
                appLabelText = "APP LABEL: " + cardType;
            }
            // The printed label text is never empty, so the later isEmpty check on appLabelText
            // always prints a label line.
            if (!appLabel.isEmpty()) {
                appLabelText = "APP LABEL: " + appLabel;
            }
            // Builds a 32-character line: card type in a 20-wide left column, operation in a
            // 12-wide right column, for example "VISA" padded to 20 then 8 spaces and "SALE".
            String trxTypeText = formatTextLeft(cardType, 20) + formatTextRight(operationType, 12);
            // A settled sale or payment shows the reconciliation status in place of the operation
            // name.
            if (operationType.equals("SALE") || operationType.equals("PAYMENT")) {
                if (reconciliationStatus.equalsIgnoreCase("Settled")) {
                    trxTypeText = formatTextLeft(cardType, 20) + formatTextRight(reconciliationStatus, 12);
                }
            }
            sendCommand(BOLD_ON);
            printText(trxTypeText + "\n");
            sendCommand(BOLD_OFF);
            sendCommand(ESC_ALIGN_LEFT);
            setFontSize(FONT_HALF_SIZE);
            // AID and TC share one line when both exist; with only one, that one is printed alone.
            if (!AID.isEmpty() && !TC.isEmpty()) {
                printText("AID: " + AID + "  TC: " + TC + "\n");
            } else if (!AID.isEmpty()) {
                printText("AID: " + AID + "\n");
            } else if (!TC.isEmpty()) {
                printText("TC: " + TC + "\n");
            }
            if (!appLabelText.isEmpty()) {
                printText(appLabelText + "\n");
            }
            setFontSize(FONT_NORMAL_SIZE);
            if (!formatCreditCardNumber.isEmpty()) {
                sendCommand(BOLD_ON);
                printText(formatCreditCardNumber + "\n");
                sendCommand(BOLD_OFF);
            }
            // The expiry is always printed masked.
            printText("EXP. DATE: **/**\n");
            printText("TOTAL AMOUNT: ");
            sendCommand(BOLD_ON);
            printText("PKR." + new DecimalFormat("#,##0.00").format(amount) + "\n");
            sendCommand(BOLD_OFF);
            sendCommand(ESC_ALIGN_CENTER);
            setFontSize(FONT_HALF_SIZE);
            printText("CONTACTLESS/PIN\n");
            printText("NO SIGNATURE REQUIRED\n\n\n");
            printText("I AGREE TO PAY THE ABOVE FINAL AMOUNT AGAINST THE GOODS RECEIVED FROM MERCHANT\n\n");
            printText("CUSTOMER COPY\n");
            if (!pos.isEmpty()) {
                printText("POS S/N: " + pos + "\n");
            }
            // Without a version extra the fixed fallback version is printed, matching the screen.
            if (!posVersion.isEmpty()) {
                printText("v" + posVersion + "\n");
            } else {
                printText("v9.2.0\n");
            }
            setFontSize(FONT_NORMAL_SIZE);
            printText("\n\n");
            // The two blank lines before feed the text past the cutter before the cut command.
            sendCommand(CUT_PAPER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes as UTF-8 and flushes at once, so each piece reaches the printer in call order.
     */
    private void printText(String text) throws Exception {
        outputStream.write(text.getBytes(StandardCharsets.UTF_8));
        outputStream.flush();
    }

    /**
     * The caller guarantees a saved MAC address and runs this on MyApplication.executorService, so
     * the blocking connect and writes stay off the UI thread. A malformed address makes
     * getRemoteDevice throw, and connect() throws when the printer is unreachable. Both end in the
     * generic toast. The connection is closed once printing ends or fails.
     */
    private void printThermal() {
        BluetoothSocket bluetoothSocket = null;
        try {
            BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SharedPreferenceClass.getValue("printer_mac_address", ""));
            bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(MY_UUID);
            bluetoothSocket.connect();
            if (bluetoothSocket.isConnected()) {
                outputStream = bluetoothSocket.getOutputStream();
                printReceipt(bluetoothSocket, outputStream);
            } else {
                runOnUiThread(() -> Toast.makeText(ReceiptActivity.this, "Failed to connect to " + bluetoothDevice.getName(), Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            runOnUiThread(() -> Toast.makeText(ReceiptActivity.this, "Failed to print receipt", Toast.LENGTH_SHORT).show());
        } finally {
            closePrinterConnection(bluetoothSocket, outputStream);
        }
    }

    public static void onStockError(ReceiptActivity activity, VolleyError error) {
        activity.handleStockError(error);
    }

    public static void onRefundClick(ReceiptActivity activity, View v) {
        activity.handleRefundClick(v);
    }

    /**
     * Removes only one trailing newline; null and strings without one are returned unchanged.
     */
    private static String removeLastNewline(String text) {
        if (text != null && text.endsWith("\n")) {
            return text.substring(0, text.length() - 1);
        }
        return text;
    }

    public static void onUpdateTrxError(ReceiptActivity activity, VolleyError volleyError) {
        activity.handleUpdateTrxError(volleyError);
    }

    /**
     * Raw byte writer shared by every control sequence; it throws if outputStream was never set by
     * printThermal.
     */
    private void sendCommand(byte[] command) throws Exception {
        outputStream.write(command);
        outputStream.flush();
    }

    /**
     * Does nothing when no terminal id is saved; otherwise writes under Terminal/<tid> in
     * Firebase.
     */
    private void sendVoidNoToFirebase(double amount) {
        String terminalId = SharedPreferenceClass.getValue("farmerTID2", "");
        if (!terminalId.isEmpty()) {
            DatabaseReference firebaseReference = FirebaseDatabase.getInstance().getReference("Terminal").child(terminalId);
            int voidNo = SharedPreferenceClass.getIntegerValue("voidNo", 1);
            // Sends the number before the increment done in handleVoidResult, which is the one
            // launchVoid passed as TC.
            voidNo = voidNo - 1;
            firebaseReference.child("voidNo").setValue(voidNo);
            // ServerValue.increment adds the amount on the server, so concurrent voids from the
            // same terminal add up without a read first.
            firebaseReference.child("void").setValue(ServerValue.increment(amount));
        }
    }

    /**
     * Saves the receipt as a JPEG and hands it to a messaging app, picking the app from which
     * packages are installed.
     */
    private void sendWhatsApp(ScrollView svReceipt) {
        // Rendered outside the try, so a missing first child throws here and is not turned into a
        // toast.
        Bitmap bitmap = getBitmapFromView(svReceipt, svReceipt.getChildAt(0).getHeight(), svReceipt.getChildAt(0).getWidth());
        try {
            // Always the same file name in the external cache, so each share overwrites the
            // previous image.
            File file = new File(getExternalCacheDir(), "card_receipt" + ".jpeg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            files = new ArrayList<>();
            // The authority has to match the app's FileProvider declaration for getUriForFile to
            // succeed; it throws IllegalArgumentException otherwise, which ends in the toast.
            Uri fileUri = FileProvider.getUriForFile(ReceiptActivity.this, "com.eldetec.digikhata.fileprovider", file);
            files.add(fileUri);
            boolean isWhatsAppInstalled = appInstalledOrNot("com.whatsapp");
            boolean isWhatsAppBusinessInstalled = appInstalledOrNot("com.whatsapp.w4b");
            boolean isGbWhatsAppInstalled = appInstalledOrNot("com.gbwhatsapp");
            // Only when both the regular and business packages exist does the user choose;
            // otherwise the first installed one is used, in the order regular, "com.gbwhatsapp",
            // business.
            if (isWhatsAppInstalled && isWhatsAppBusinessInstalled) {
                WhatsAppSelectionToSendImagesBottomSheet whatsAppBottomSheet = new WhatsAppSelectionToSendImagesBottomSheet(ReceiptActivity.this, files, "", "");
                whatsAppBottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (isWhatsAppInstalled) {
                shareImageToWhatsapp("com.whatsapp");
            } else if (isGbWhatsAppInstalled) {
                shareImageToWhatsapp("com.gbwhatsapp");
            } else if (isWhatsAppBusinessInstalled) {
                shareImageToWhatsapp("com.whatsapp.w4b");
            } else {
                Toast.makeText(ReceiptActivity.this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(ReceiptActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void setFontSize(byte[] command) throws Exception {
        outputStream.write(command);
        outputStream.flush();
    }

    /**
     * Sends the files list to the one package named, with read access granted for the content
     * URIs; it needs sendWhatsApp to have filled files first.
     */
    private void shareImageToWhatsapp(String packageName) {
        Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
        // ACTION_SEND_MULTIPLE replaces the ACTION_MAIN given to the constructor, and EXTRA_STREAM
        // must then be a list, which files is.
        whatsappIntent.setAction(android.content.Intent.ACTION_SEND_MULTIPLE);
        whatsappIntent.setPackage(packageName);
        whatsappIntent.setType("image/jpeg");
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        whatsappIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(whatsappIntent);
    }

    /**
     * Posts a void stock record and then closes the screen; only cards whose number, spaces
     * removed, starts with one of two fixed prefixes get the request, others close at once.
     */
    private void stockAPI2() {
        JSONArray mainArray = new JSONArray();
        // Strips the spaces from the displayed, grouped card number so the prefix check sees plain
        // digits.
        String cardNumber = formatCreditCardNumber.replaceAll(" ", "");
        if (cardNumber.startsWith("541975") || cardNumber.startsWith("523821")) {
            String androidId = SharedPreferenceClass.getValue("androidId", "");
            try {
                JSONObject jsonA1 = new JSONObject();
                String current = current_date_time();
                jsonA1.put("user_id", SharedPreferenceClass.getValue("LoginId", ""));
                jsonA1.put("user_phone", nullStringToEmpty(MyApplication.phone_without_plus));
                // Each call builds a new offline id, so retrying the void would create a separate
                // record.
                jsonA1.put("offline_id", newOfflineId());
                jsonA1.put("inventory_id", "0");
                jsonA1.put("amount", amount);
                jsonA1.put("subamount", 0);
                jsonA1.put("stockIN", 0);
                jsonA1.put("stockOUT", 0);
                jsonA1.put("unitPrice", 0);
                jsonA1.put("deleted", 0);
                jsonA1.put("created_at", current);
                jsonA1.put("pst", current);
                jsonA1.put("pst_sync", current);
                jsonA1.put("deviceId", nullToEmpty(androidId));
                jsonA1.put("product_name", "void");
                jsonA1.put("category_name", "void");
                jsonA1.put("MID", MID);
                jsonA1.put("TID", TID);
                jsonA1.put("rrn", rrn);
                jsonA1.put("stan", stan);
                jsonA1.put("notes", "softPOS");
                jsonA1.put("transactionType", "void");
                mainArray.put(jsonA1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mainArray.length() > 0) {
                mainArray.toString();
                String url;
                // Livestock accounts post to their own endpoint; all others use the bulk purchases
                // endpoint.
                if (SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
                    url = "https://api.ledger.example/api/storeLiveStockData";
                } else {
                    url = "https://api.ledger.example/api/purchases/bulkCreateUpdatePurchases";
                }
                JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, url, mainArray,
                        new ReceiptResponseListener(this, 2),
                        new ReceiptResponseListener(this, 3));
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                // Uses the app-wide timeout and retry count, with backoff multiplier 1, so the
                // timeout does not grow between retries.
                request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
                requestQueue.add(request);
            } else {
                progressDialog.dismiss();
                finish();
            }
        } else {
            progressDialog.dismiss();
            finish();
        }
    }

    public static void onPrinterPermissionClick(ReceiptActivity activity, LinearLayout linearBluetooth, View v) {
        activity.handlePrinterPermissionClick(linearBluetooth, v);
    }

    /**
     * Hides the view entirely so an empty receipt row takes no space.
     */
    private void textVisibility(View view) {
        view.setVisibility(View.GONE);
    }

    @SuppressLint("MissingPermission")
    private void thermalPrinterSettings(String printType) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(ReceiptActivity.this, "Bluetooth not supported", Toast.LENGTH_SHORT).show();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!ParentClass.hasPermissions(ReceiptActivity.this, PERMISSIONS31)) {
                    ActivityCompat.requestPermissions(ReceiptActivity.this, PERMISSIONS31, 1);
                } else {
                    // When Bluetooth is off it only asks to enable it; the print is not retried,
                    // so the user taps print again.
                    if (!mBluetoothAdapter.isEnabled()) {
                        Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBluetoothIntent, 1);
                    } else {
                        // Printing needs a saved printer MAC; "print" without one falls through to
                        // the settings screen, where a printer can be chosen.
                        if (printType.equals("print") && !SharedPreferenceClass.getValue("printer_mac_address", "").isEmpty()) {
                            MyApplication.executorService.execute(this::printThermal);
                        } else {
                            Intent intent = new Intent(ReceiptActivity.this, MainActivity.class);
                            intent.putExtra("mode", "settings");
                            intent.putExtra("print_string", "");
                            startActivity(intent);
                        }
                    }
                }
            } else {
                if (!ParentClass.hasPermissions(ReceiptActivity.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(ReceiptActivity.this, PERMISSIONS, 1);
                } else {
                    if (!mBluetoothAdapter.isEnabled()) {
                        Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBluetoothIntent, 1);
                    } else {
                        if (printType.equals("print") && !SharedPreferenceClass.getValue("printer_mac_address", "").isEmpty()) {
                            MyApplication.executorService.execute(this::printThermal);
                        } else {
                            Intent intent = new Intent(ReceiptActivity.this, MainActivity.class);
                            intent.putExtra("mode", "settings");
                            intent.putExtra("print_string", "");
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    public static void onVoidResult(ReceiptActivity activity, ActivityResult result) {
        activity.handleVoidResult(result);
    }

    /**
     * Marks the transaction as voided on the server with its terminal id and trxId; the dialog
     * shown here stays up until the stock step ends.
     */
    private void updateTrx() {
        progressDialog.show();
        JSONObject jsonA = new JSONObject();
        try {
            jsonA.put("tid", SharedPreferenceClass.getValue("farmerTID2", ""));
            jsonA.put("id", trxId);
            jsonA.put("trx_type", "Void");
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonA.toString();
        // Both the success and error listeners lead to stockAPI2, so the stock record is posted
        // whatever this PUT returns.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.PUT, "https://kc-app.ledger.example/api/transactions/update-trx", jsonA,
                new ReceiptResponseListener(this, 0),
                new ReceiptResponseListener(this, 1));
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
        requestQueue.add(request);
    }

    public static void onWhatsAppClick(ReceiptActivity activity, ScrollView svReceipt, View v) {
        activity.handleWhatsAppClick(svReceipt, v);
    }

    /**
     * Builds the yes/no dialog for a void or refund; "Yes" leads through ArgumentClickDispatcher
     * and "No" through DialogActionListener.
     */
    private void voidConfirmationDialog() {
        Dialog dialog = new Dialog(ReceiptActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMessage = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        // The message follows isDigiPOS, the same flag that picks PAYMENT/REFUND naming.
        if (isDigiPOS) {
            tvMessage.setText(R.string.do_you_want_to_refund_this_transaction);
        } else {
            tvMessage.setText(R.string.do_you_want_to_void_this_transaction);
        }
        btnYes.setOnClickListener(new ArgumentClickDispatcher(ReceiptActivity.this, dialog, 27));
        btnNo.setOnClickListener(new DialogActionListener(dialog, 5));
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // The transparent window background lets the dialog layout's own shape and corners show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public static void onPrintClick(ReceiptActivity activity, LinearLayout linearBluetooth, View v) {
        activity.handlePrintClick(linearBluetooth, v);
    }

    public static void onBackClick(ReceiptActivity activity, View v) {
        activity.handleBackClick(v);
    }

    public static void onDownloadClick(ReceiptActivity activity, ScrollView svReceipt, View v) {
        activity.handleDownloadClick(svReceipt, v);
    }

    public static void onStockSuccessResponse(ReceiptActivity activity, JSONArray response) {
        activity.handleStockSuccess(response);
    }

    /**
     * Starts the void for farmer, livestock or ration accounts through VoidActivity; other
     * accounts refund through the SDK only when the "isDigiPOS" preference is set, and do nothing
     * otherwise.
     */
    public void launchVoid() {
        // Any one of the three account preferences is enough for the VoidActivity route.
        if (SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock", false) || SharedPreferenceClass.getBooleanValue("isRation", false)) {
            String pan = formatCreditCardNumber.replaceAll(" ", "");
            Intent intent = new Intent(ReceiptActivity.this, VoidActivity.class);
            // The current void counter goes out as TC; handleVoidResult raises it only after a
            // successful void.
            intent.putExtra("TC", String.valueOf(SharedPreferenceClass.getIntegerValue("voidNo", 1)));
            intent.putExtra("MID", SharedPreferenceClass.getValue("farmerMID", ""));
            intent.putExtra("TID", SharedPreferenceClass.getValue("farmerTID2", ""));
            intent.putExtra("pan", pan);
            intent.putExtra("STAN", stan);
            voidLauncher.launch(intent);
        } else {
            // This reads the "isDigiPOS" preference, not the isDigiPOS field set from the Intent.
            if (SharedPreferenceClass.getBooleanValue("isDigiPOS", false)) {
                if (!SharedPreferenceClass.getBooleanValue("sdkInitialized", false)) {
                    linearProgress.setVisibility(View.VISIBLE);
                    RalvaTroHelper.initRalvaTro(ReceiptActivity.this, "0");
                } else {
                    // This path refunds by rrn, while handleRefundClick and startRefund refund by
                    // trxId.
                    RalvaTroHelper.refund(ReceiptActivity.this, rrn, new DecimalFormat("0.00").format(amount));
                }
            }
        }
    }

    /**
     * Loads the transaction from the Intent, works out its operation type, fills the receipt views
     * with fallbacks for missing values and wires every click listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferenceClass.getInstance(getApplicationContext());
        // The theme must be set before setContentView to take effect on the inflated layout.
        if (!SharedPreferenceClass.getBooleanValue("isOtherCard", false)) {
            setTheme(R.style.TransThemeGreen);
        }
        setContentView(R.layout.layout_pos_receipt);
        // Sets the shared database helper that handleVoidResult uses later.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        Intent intent = getIntent();
        // DigiPOS mode comes from the "isOtherCard" extra, while the theme above reads the
        // preference of the same name.
        isDigiPOS = intent.getBooleanExtra("isOtherCard", false);
        trxId = nullStringToEmpty(intent.getStringExtra("trxId"));
        amount = intent.getDoubleExtra("amount", 0);
        scheme_id = nullStringToEmpty(intent.getStringExtra("cardType"));
        rrn = nullStringToEmpty(intent.getStringExtra("rrn"));
        batchNumber = nullStringToEmpty(intent.getStringExtra("batchNumber"));
        stan = nullStringToEmpty(intent.getStringExtra("stan"));
        invoice = nullStringToEmpty(intent.getStringExtra("invoice"));
        authCode = nullStringToEmpty(intent.getStringExtra("authCode"));
        String opType = nullStringToEmpty(intent.getStringExtra("opType"));
        appLabel = nullStringToEmpty(intent.getStringExtra("appLabel"));
        finishDate = nullStringToEmpty(intent.getStringExtra("finishDate"));
        formatCreditCardNumber = nullStringToEmpty(intent.getStringExtra("formatCreditCardNumber"));
        pos = nullStringToEmpty(intent.getStringExtra("posSN"));
        posVersion = nullStringToEmpty(intent.getStringExtra("posVersion"));
        declineReason = nullStringToEmpty(intent.getStringExtra("declineReason"));
        reconciliationStatus = nullStringToEmpty(intent.getStringExtra("reconciliationStatus"));
        MID = nullStringToEmpty(intent.getStringExtra("mid"));
        TID = nullStringToEmpty(intent.getStringExtra("tid"));
        AID = nullStringToEmpty(intent.getStringExtra("aid"));
        TC = nullStringToEmpty(intent.getStringExtra("tc"));
        voidDate = nullStringToEmpty(intent.getStringExtra("voidDate"));
        updatedAt = nullStringToEmpty(intent.getStringExtra("updatedAt"));
        // A decline reason of "Failure" wins over everything; otherwise the base type depends on
        // isDigiPOS and opType "2" turns it into a reversal, so DigiPOS with "2" gives REFUND and
        // other cards give VOID.
        if (declineReason.equals("Failure")) {
            operationType = "Failed";
        } else {
            if (isDigiPOS) {
                operationType = "PAYMENT";
            } else {
                operationType = "SALE";
            }
            if (opType.equals("2")) {
                if (isDigiPOS) {
                    operationType = "REFUND";
                } else {
                    operationType = "VOID";
                }
            }
        }
        ImageButton ibBack = findViewById(R.id.ibBack);
        btnRefund = findViewById(R.id.btnRefund);
        LinearLayout linearShare = findViewById(R.id.linearShare);
        LinearLayout linearDownload = findViewById(R.id.linearDownload);
        LinearLayout linearPrint = findViewById(R.id.linearPrint);
        LinearLayout linearSettings = findViewById(R.id.linearSettings);
        LinearLayout linearBluetooth = findViewById(R.id.linearBluetooth);
        ScrollView svReceipt = findViewById(R.id.scrollView);
        TextView tvBusinessName = findViewById(R.id.tvBusName);
        TextView tvAddress = findViewById(R.id.tvBusAddress);
        TextView tvMID = findViewById(R.id.tvMID);
        TextView tvTID = findViewById(R.id.tvTID);
        TextView tvDateTime = findViewById(R.id.tvDateTime);
        TextView tvInvoice = findViewById(R.id.tvInvoice);
        TextView tvBatchNo = findViewById(R.id.tvBatch);
        TextView tvRRN = findViewById(R.id.tvRRN);
        TextView tvAuthNo = findViewById(R.id.tvAuth);
        TextView tvScheme = findViewById(R.id.tvScheme);
        TextView tvTrxType = findViewById(R.id.tvTrxType);
        TextView tvAIDTC = findViewById(R.id.tvAID_TC);
        TextView tvLabel = findViewById(R.id.tvLabel);
        TextView tvCardNumber = findViewById(R.id.tvCardNumber);
        TextView tvCardType = findViewById(R.id.tvCardType);
        TextView tvCardAmount = findViewById(R.id.tvCardAmount);
        TextView tvSN = findViewById(R.id.tvSN);
        TextView tvPIN = findViewById(R.id.tvPIN);
        TextView tvVersion = findViewById(R.id.tvVersion);
        linearProgress = findViewById(R.id.linearProgress);
        linearLogo = findViewById(R.id.linearLogo);
        if (!isDigiPOS) {
            RelativeLayout rlTop = findViewById(R.id.rlTop);
            rlTop.setBackgroundResource(R.drawable.top_bar_bg_straight_green);
        }
        TextView tvPhone = findViewById(R.id.tvPhone);
        // Shows a leading "0" followed by whatever remove92 returns for the saved phone.
        tvPhone.setText("0" + remove92(SharedPreferenceClass.getValue("phone", "")));
        progressDialog = new ProgressDialog(ReceiptActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        // The refund or void button appears only for an unsettled SALE or PAYMENT and only when
        // the matching canRefund or canVoid preference allows it.
        if (operationType.equals("SALE") || operationType.equals("PAYMENT")) {
            if (reconciliationStatus.equalsIgnoreCase("Not_Settled")) {
                if (isDigiPOS) {
                    if (SharedPreferenceClass.getBooleanValue("canRefund", false)) {
                        btnRefund.setText(R.string.refund);
                        btnRefund.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (SharedPreferenceClass.getBooleanValue("canVoid", false)) {
                        btnRefund.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        tvBusinessName.setText(SharedPreferenceClass.getValue("farmerBusiness", ""));
        tvAddress.setText(SharedPreferenceClass.getValue("farmerAddress", ""));
        // Missing MID or TID fall back to the saved merchant values before display, and
        // printReceipt then uses the same filled fields.
        if (MID.isEmpty()) {
            MID = SharedPreferenceClass.getValue("farmerMID", "");
        }
        if (TID.isEmpty()) {
            TID = SharedPreferenceClass.getValue("farmerTID2", "");
        }
        if (!MID.isEmpty()) {
            BusinessUtils.setConcatenatedText("MID: ", MID, tvMID);
        } else {
            tvMID.setText("MID:");
            textVisibility(tvMID);
        }
        if (!TID.isEmpty()) {
            BusinessUtils.setConcatenatedText("TID: ", TID, tvTID);
        } else {
            tvTID.setText("TID:");
            textVisibility(tvTID);
        }
        // Uses the same date choice and 5-hour void shift as printReceipt, hiding the row when no
        // date exists.
        if (operationType.equals("VOID")) {
            if (!voidDate.isEmpty()) {
                BusinessUtils.setConcatenatedText("Date/Time: ", formatDateTime("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm aa", voidDate, true), tvDateTime);
            } else if (!updatedAt.isEmpty()) {
                BusinessUtils.setConcatenatedText("Date/Time: ", formatDateTime("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm aa", updatedAt, true), tvDateTime);
            } else if (!finishDate.isEmpty()) {
                BusinessUtils.setConcatenatedText("Date/Time: ", formatDateTime("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm aa", finishDate, false), tvDateTime);
            } else {
                tvDateTime.setText("Date/Time:");
                textVisibility(tvDateTime);
            }
        } else {
            if (!finishDate.isEmpty()) {
                BusinessUtils.setConcatenatedText("Date/Time: ", formatDateTime("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm aa", finishDate, false), tvDateTime);
            } else {
                tvDateTime.setText("Date/Time:");
                textVisibility(tvDateTime);
            }
        }
        if (!invoice.isEmpty()) {
            BusinessUtils.setConcatenatedText("Invoice: ", invoice, tvInvoice);
        } else if (!stan.isEmpty()) {
            BusinessUtils.setConcatenatedText("Invoice: ", stan, tvInvoice);
        } else {
            tvInvoice.setText("Invoice:");
            textVisibility(tvInvoice);
        }
        if (!rrn.isEmpty()) {
            BusinessUtils.setConcatenatedText("RRN: ", rrn, tvRRN);
        } else {
            tvRRN.setText("RRN:");
            textVisibility(tvRRN);
        }
        if (!batchNumber.isEmpty()) {
            BusinessUtils.setConcatenatedText("Batch No: ", batchNumber, tvBatchNo);
        } else {
            tvBatchNo.setText("Batch No: ");
            textVisibility(tvBatchNo);
        }
        if (!authCode.isEmpty()) {
            BusinessUtils.setConcatenatedText("Auth No: ", authCode, tvAuthNo);
        } else {
            tvAuthNo.setText("Auth No:");
            textVisibility(tvAuthNo);
        }
        if (scheme_id.equalsIgnoreCase("MC")) {
            tvScheme.setText("Mastercard");
            tvLabel.setText("APP LABEL: " + "Mastercard");
        } else if (scheme_id.equalsIgnoreCase("VC")) {
            tvScheme.setText("VISA");
            tvLabel.setText("APP LABEL: " + "VISA");
        } else {
            tvScheme.setText(scheme_id);
            BusinessUtils.setConcatenatedText("APP LABEL: ", scheme_id, tvLabel);
        }
        if (!appLabel.isEmpty()) {
            BusinessUtils.setConcatenatedText("APP LABEL: ", appLabel, tvLabel);
        }
        // Failed transactions are shown in red; a settled sale or payment shows "Settled" text in
        // place of its type.
        if (operationType.equals("SALE") || operationType.equals("PAYMENT")) {
            if (reconciliationStatus.equalsIgnoreCase("Settled")) {
                tvTrxType.setText(reconciliationStatus);
            } else {
                tvTrxType.setText(operationType);
            }
        } else if (operationType.equals("Failed")) {
            tvTrxType.setText(operationType);
            tvTrxType.setTextColor(Color.parseColor("#E24C4B"));
        } else {
            tvTrxType.setText(operationType);
        }
        if (!AID.isEmpty() && !TC.isEmpty()) {
            tvAIDTC.setText("AID: " + AID + "   TC: " + TC);
        } else if (!AID.isEmpty()) {
            BusinessUtils.setConcatenatedText("AID: ", AID, tvAIDTC);
        } else if (!TC.isEmpty()) {
            BusinessUtils.setConcatenatedText("TC: ", TC, tvAIDTC);
        } else {
            tvAIDTC.setText("AID:");
            textVisibility(tvAIDTC);
        }
        if (!formatCreditCardNumber.isEmpty()) {
            tvCardNumber.setText(formatCreditCardNumber);
        } else {
            textVisibility(tvCardNumber);
        }
        // The amount uses grouping and two decimals, for example 1500.5 shows as "PKR.1,500.50".
        tvCardAmount.setText("PKR." + new DecimalFormat("#,##0.00").format(amount));
        tvCardType.setText("");
        tvPIN.setText("CONTACTLESS/PIN");
        if (!pos.isEmpty()) {
            BusinessUtils.setConcatenatedText("POS S/N: ", pos, tvSN);
        } else {
            tvSN.setText("POS S/N: ");
            textVisibility(tvSN);
        }
        // Falls back to the same fixed version text as the printed receipt.
        if (!posVersion.isEmpty()) {
            BusinessUtils.setConcatenatedText("v", posVersion, tvVersion);
        } else {
            tvVersion.setText("v9.2.0");
        }
        // Each listener holds this activity and an int selector; the static on...Click methods
        // above are the entry points they call.
        ibBack.setOnClickListener(new ReceiptClickListener(this, 0));
        linearShare.setOnClickListener(new ReceiptScrollClickListener(this, svReceipt, 0));
        linearDownload.setOnClickListener(new ReceiptScrollClickListener(this, svReceipt, 1));
        linearPrint.setOnClickListener(new ReceiptLayoutClickListener(this, linearBluetooth, 0));
        linearSettings.setOnClickListener(new ReceiptLayoutClickListener(this, linearBluetooth, 1));
        linearBluetooth.setOnClickListener(new ReceiptLayoutClickListener(this, linearBluetooth, 2));
        btnRefund.setOnClickListener(new ReceiptClickListener(this, 1));
    }

    /**
     * Continuation after SDK initialisation. It hides the progress view shown before initRalvaTro
     * and refunds by trxId.
     */
    public void startRefund() {
        try {
            linearProgress.setVisibility(View.GONE);
            RalvaTroHelper.refund(ReceiptActivity.this, trxId, new DecimalFormat("0.00").format(amount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static entry points of ReceiptResponseListener.
    public static void onStockErrorResponse(ReceiptActivity target, VolleyError error) {
        // Same outcome as onStockError: dismiss the dialog and finish.
        target.handleStockError(error);
    }
}
