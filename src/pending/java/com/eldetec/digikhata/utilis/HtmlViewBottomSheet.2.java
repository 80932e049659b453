package com.eldetec.digikhata.utilis;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.NotificationAndReceiverHelper;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.adapters.WebViewAdapter;
import com.eldetec.digikhata.activity.pos.CartNewActivity;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

/**
 * Invoice preview screen that switches between basic, premium and thermal templates, and exports
 * them as a PDF, a system print job or raw text for a Bluetooth thermal printer.
 */
public class HtmlViewBottomSheet extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {
    Context context;
    View view;
    WebView htmlWebView, webViewImage;
    TextView tvThermal, tv58mm, tv80mm, tvBasic, tvPremium;
    LinearLayout linearThermal, linear58mm, linear80mm, linearBasic, linearPremium, linearBluetooth;
    WebViewAdapter adapter;
    /**
     * Permission set for devices below API 31.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * API 31+ set, which adds the runtime Bluetooth scan, connect and advertise permissions.
     */
    private final String[] PERMISSIONS31 = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    ProgressDialog progressDialog;
    ImageView ibLeft, ibRight;
    /**
     * Index of the premium template shown. Thermal and basic views always reset it to 0.
     */
    int index = 0;
    String id, fbId, entryDate, source;
    boolean isPrint = false;
    boolean share;
    /**
     * viewType is "basic", "thermal" or "premium". paperWidth is "58mm" or "80mm".
     */
    String viewType = "basic", paperWidth = "58mm";

    // Serial Port Profile UUID used by Bluetooth receipt printers
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Call only after the page has laid out, as in onPageFinished. A zero width or content height
     * makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    private Bitmap captureWebViewContent(WebView webView) {
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getContentHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Draw the WebView content onto the Bitmap
        webView.draw(canvas);
        return bitmap;
    }

    /**
     * Uses entryDate when it is present; otherwise today's date as dd-MM-yyyy. Locale.US keeps the
     * digits ASCII.
     */
    private String current_date_time1() {
        if (entryDate == null || entryDate.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            return sdf.format(new Date());
        } else {
            return entryDate;
        }
    }

    private void deleteDialog() {
        final Dialog dialog = new Dialog(this);
        loadLanguage();
        dialog.setContentView(R.layout.dialog_exit);
        TextView descriptionTextView = dialog.findViewById(R.id.tvMsg);
        TextView btnYES = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        descriptionTextView.setText(R.string.delete_this_entry);
        btnYES.setOnClickListener(v -> confirmDelete(v));
        btnNO.setOnClickListener(v -> dismissDialog(dialog, v));
        // A transparent window background lets only the layout's own background show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Changes are pushed to Firebase only when the local delete affected at least one row.
     * Exceptions are printed and go no further.
     */
    private void dltTrans() {
        String currentDate = current_date_time();
        try {
            int result = MyApplication.DA.permanentDeleteTrx(fbId, currentDate);
            if (result > 0) {
                sendTransactionToFirebase(MyApplication.DA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits input into rows of exactly lineLength characters; only the last, shorter row is
     * centred. Example: ("ABCDE", 4) gives "ABCD" and " E  ". Empty input appends nothing.
     * lineLength must be at least 1, because index advances by lineLength on each pass.
     */
    public static String formatTextCenter(String input, int lineLength) {
        StringBuilder formattedText = new StringBuilder();
        int index = 0;

        while (index < input.length()) {
            int endIndex = Math.min(index + lineLength, input.length());
            String line = input.substring(index, endIndex);

            if (line.length() < lineLength) {
                line = padCenter(line, lineLength);
            }

            formattedText.append(line).append("\n");
            index += lineLength;
        }

        return removeLastNewline(formattedText.toString());
    }

    /**
     * Same row splitting as formatTextCenter, but the short last row is padded on the right. Empty
     * input still produces one row of lineLength spaces, so a blank field keeps its place in the
     * layout.
     */
    public static String formatTextLeft(String input, int lineLength) {
        StringBuilder formattedText = new StringBuilder();
        if (input.isEmpty()) {
            String line = padRight(input, lineLength);
            formattedText.append(line).append("\n");
        } else {
            int index = 0;
            while (index < input.length()) {
                int endIndex = Math.min(index + lineLength, input.length());
                String line = input.substring(index, endIndex);

                if (line.length() < lineLength) {
                    line = padRight(line, lineLength); // Pad with spaces on the right side
                }

                formattedText.append(line).append("\n");
                index += lineLength;
            }
        }

        return removeLastNewline(formattedText.toString());
    }

    /**
     * Right-aligned counterpart of formatTextLeft. Empty input becomes one all-space row of
     * lineLength characters.
     */
    public static String formatTextRight(String input, int lineLength) {
        StringBuilder formattedText = new StringBuilder();
        if (input.isEmpty()) {
            String line = padLeft(input, lineLength);
            formattedText.append(line).append("\n");
        } else {
            int index = 0;
            while (index < input.length()) {
                int endIndex = Math.min(index + lineLength, input.length());
                String line = input.substring(index, endIndex);

                if (line.length() < lineLength) {
                    line = padLeft(line, lineLength);
                }

                formattedText.append(line).append("\n");
                index += lineLength;
            }
        }

        return removeLastNewline(formattedText.toString());
    }

    /**
     * Premium uses the template currently chosen with index. Thermal and basic always reset index
     * to 0 because they use the first template only.
     */
    private void generatePDF() {
        if (viewType.equals("premium")) {
            pdf(this,refreshTemplates(true).get(index), "Bill_");
        } else if (viewType.equals("thermal")) {
            index = 0;
            pdf(this,thermalTemplate(true).get(index), "Bill_");
        } else if (viewType.equals("basic")) {
            index = 0;
            pdf(this,basicTemplate(true).get(index), "Bill_");
        }
    }

    /**
     * Same as generatePDF, except that thermal goes to thermalPrinterSettings("print") instead of
     * producing a PDF.
     */
    private void generatePDF2() {
        if (viewType.equals("premium")) {
            pdf(this,refreshTemplates(true).get(index), "Bill_");
        } else if (viewType.equals("thermal")) {
            index = 0;
            thermalPrinterSettings("print");
        } else if (viewType.equals("basic")) {
            index = 0;
            pdf(this,basicTemplate(true).get(index), "Bill_");
        }
    }

    private void confirmDelete(View view) {
        deletData();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Clears the shared item selection so the next cart starts empty.
     */
    private void closeClick(View view) {
        if (MyApplication.selectedItems != null) {
            MyApplication.selectedItems.clear();
        }
        finish();
    }

    /**
     * Subusers need access item "7" and get no feedback without it. Other users are blocked when
     * the access level is "r" or "ra". From POS, finishing returns to the cart; otherwise a new
     * invoice screen opens.
     */
    private void newInvoiceClick(View view) {
        if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
            if (getAccessData("7")) {
                if (source != null && source.equals("pos")) {
                    if (MyApplication.selectedItems != null) {
                        MyApplication.selectedItems.clear();
                    }
                    finish();
                } else {
                    Intent intent = new Intent(this, InvoiceInOutActivity.class);
                    intent.putExtra("iId", "");
                    intent.putExtra("type", "new");
                    intent.putExtra("color", "red");
                    startActivity(intent);
                    finish();
                }
            }
        } else {
            String accessLvl = getAccessLevel();
            if (accessLvl.equals("r") || accessLvl.equals("ra")) {
                Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {
                if (source != null && source.equals("pos")) {
                    if (MyApplication.selectedItems != null) {
                        MyApplication.selectedItems.clear();
                    }
                    finish();
                } else {
                    Intent intent = new Intent(this, InvoiceInOutActivity.class);
                    intent.putExtra("iId", "");
                    intent.putExtra("type", "new");
                    intent.putExtra("color", "red");
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * share and isPrint are set before the ad runs, because pdf() reads them when the page
     * finishes loading.
     */
    private void generatePdfClick(View view) {
        share = false;
        isPrint = false;
        AdManagerPDF.loadAndShowAd(this, progressDialog, () -> generatePDF(), checkAdsCriteria());
    }

    private void printPdfClick(View view) {
        share = false;
        isPrint = true;
        AdManagerPDF.loadAndShowAd(this, progressDialog, () -> generatePDF2(), checkAdsCriteria());
    }

    /**
     * Subusers need access item "8". A POS edit finishes this screen, but an invoice edit leaves
     * it on the back stack.
     */
    private void editInvoiceClick(View view) {
        if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
            if (getAccessData("8")) {
                if (source != null && source.equals("pos")) {
                    Intent intent = new Intent(this, CartNewActivity.class);
                    intent.putExtra("iId", id);
                    intent.putExtra("type", "edit");
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, InvoiceInOutActivity.class);
                    intent.putExtra("iId", id);
                    intent.putExtra("type", "edit");
                    intent.putExtra("color", "red");
                    startActivity(intent);
                }
            }
        } else {
            String accessLvl = getAccessLevel();
            if (accessLvl.equals("r") || accessLvl.equals("ra")) {
                Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {
                if (source != null && source.equals("pos")) {
                    Intent intent = new Intent(this, CartNewActivity.class);
                    intent.putExtra("iId", id);
                    intent.putExtra("type", "edit");
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, InvoiceInOutActivity.class);
                    intent.putExtra("iId", id);
                    intent.putExtra("type", "edit");
                    intent.putExtra("color", "red");
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * When applyLimit() is true, a popup appears and the current selection and view type stay as
     * they were.
     */
    private void selectPremium(View view) {
        if (applyLimit()) {
            showPopUp(this, "premium");
        } else {
            linearPremium.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
            linearThermal.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
            linearBasic.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
            tvPremium.setTextColor(getResources().getColor(R.color.BtnNewOrange));
            tvThermal.setTextColor(getResources().getColor(R.color.grayTextColor));
            tvBasic.setTextColor(getResources().getColor(R.color.grayTextColor));
            viewType = "premium";
            pdfView();
        }
    }

    private void selectThermal(View view) {
        linearPremium.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
        linearThermal.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
        linearBasic.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
        tvPremium.setTextColor(getResources().getColor(R.color.grayTextColor));
        tvThermal.setTextColor(getResources().getColor(R.color.BtnNewOrange));
        tvBasic.setTextColor(getResources().getColor(R.color.grayTextColor));
        viewType = "thermal";
        pdfView();
    }

    private void selectBasic(View view) {
        linearPremium.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
        linearThermal.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
        linearBasic.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
        tvPremium.setTextColor(getResources().getColor(R.color.grayTextColor));
        tvThermal.setTextColor(getResources().getColor(R.color.grayTextColor));
        tvBasic.setTextColor(getResources().getColor(R.color.BtnNewOrange));
        viewType = "basic";
        pdfView();
    }

    /**
     * Paper width applies only to thermal, so choosing a width also switches viewType to thermal.
     */
    private void select58mm(View view) {
        linear80mm.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
        linear58mm.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
        tv80mm.setTextColor(getResources().getColor(R.color.grayTextColor));
        tv58mm.setTextColor(getResources().getColor(R.color.BtnNewOrange));
        paperWidth = "58mm";
        viewType = "thermal";
        pdfView();
    }

    private void select80mm(View view) {
        linear58mm.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
        linear80mm.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
        tv58mm.setTextColor(getResources().getColor(R.color.grayTextColor));
        tv80mm.setTextColor(getResources().getColor(R.color.BtnNewOrange));
        paperWidth = "80mm";
        viewType = "thermal";
        pdfView();
    }

    /**
     * Uses the API 31+ list when needed, since scan and connect must then be granted at runtime.
     * Once everything is granted, the prompt row is hidden. The request code is 1.
     */
    private void requestBluetoothPermission(View view) {
        if (Build.VERSION.SDK_INT >= 31) {
            if (!ParentClass.hasPermissions(this, PERMISSIONS31)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS31, 1);
            } else {
                linearBluetooth.setVisibility(View.GONE);
            }
        } else {
            if (!ParentClass.hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
            } else {
                linearBluetooth.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets share to true so the generated PDF is used for sharing, not printing.
     */
    private void shareClick(View view) {
        share = true;
        isPrint = false;
        AdManagerPDF.loadAndShowAd(this, progressDialog, () -> generatePDF(), checkAdsCriteria());
    }

    private void loadHtml(@NonNull String html) {
        htmlWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Static forwarders let other classes reach these private handlers.
     */
    public static void forwardDeleteData(HtmlViewBottomSheet activity, View v) {
        activity.confirmDelete(v);
    }

    /**
     * The bitmap is captured only after onPageFinished. webViewImage is then destroyed, so this
     * can run only once per WebView instance.
     */
    private void makeBitmap() {
        webViewImage.getSettings().setJavaScriptEnabled(true);
        webViewImage.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Bitmap bitmap = captureWebViewContent(view);
                saveBitmapAsPng(bitmap);
                webViewImage.destroy();
            }
        });
        webViewImage.loadDataWithBaseURL(null, refreshTemplates(false).get(index), "text/html", "UTF-8", null);
    }

    public static void runGeneratePdf2(HtmlViewBottomSheet activity) {
       activity.generatePDF2();
    }

    public static void onPremiumClick(HtmlViewBottomSheet activity, View v) {
        activity.selectPremium(v);
    }

    public static void onShareClick(HtmlViewBottomSheet activity, View v) {
        activity.shareClick(v);
    }

    /**
     * When the spare width is odd, the extra space goes on the right. Example: "E" in 4 gives 3
     * spaces, 1 before and 2 after.
     */
    private static String padCenter(String input, int totalLength) {
        int totalSpaces = totalLength - input.length();
        int padStart = totalSpaces / 2;
        int padEnd = totalSpaces - padStart;

        StringBuilder centeredText = new StringBuilder();
        for (int i = 0; i < padStart; i++) {
            centeredText.append(' ');
        }
        centeredText.append(input);
        for (int i = 0; i < padEnd; i++) {
            centeredText.append(' ');
        }

        return centeredText.toString();
    }

    /**
     * "%Ns" right-justifies within N columns. Example: ("ab", 5) gives "   ab".
     */
    private static String padLeft(String input, int totalLength) {
        return String.format("%" + totalLength + "s", input);
    }

    /**
     * "%-Ns" left-justifies within N columns. Example: ("ab", 5) gives "ab   ". Input longer than
     * N is returned unchanged, not cut.
     */
    private static String padRight(String input, int totalLength) {
        return String.format("%-" + totalLength + "s", input);
    }

    /**
     * Renders htmlText in an off-screen WebView and acts once loading finishes. isPrint and share
     * must already be set, because they are read inside onPageFinished.
     */
    private void pdf(Context context, String htmlText, String pdfName) {
        progressDialog.show();
        // Built on the application context so it does not hold a reference to this activity.
        WebView wv = new WebView(getApplicationContext());
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                int versionCode = Build.VERSION.SDK_INT;
                // The print branch hands the page to the system print dialog at A4 and closes the
                // progress dialog straight away. The PDF branch leaves the progress dialog open
                // unless an exception occurs.
                if (isPrint) {
                    PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
                    String jobName = pdfName + System.currentTimeMillis();
                    PrintDocumentAdapter printAdapter = view.createPrintDocumentAdapter(jobName);
                    if (printManager != null) {
                        PrintAttributes.Builder builder = new PrintAttributes.Builder();
                        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                        printManager.print(jobName, printAdapter, builder.build());
                    } else {
                        Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                } else {
                    // The "PDF-STATUS" receiver is registered before printing starts, so a status
                    // broadcast sent during the write cannot be missed.
                    try {
                        // On API 34 and above, a runtime-registered receiver needs an explicit
                        // export flag, so registration goes through the helper.
                        if (versionCode >= 34) {
                            NotificationAndReceiverHelper.registerHtmlSheetReceiver(HtmlViewBottomSheet.this, PdfReceiver, new IntentFilter("PDF-STATUS"));
                        } else {
                            registerReceiver(PdfReceiver, new IntentFilter("PDF-STATUS"));
                        }
                        PrintAttributes printAttributes = new PrintAttributes.Builder()
                                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                                .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                        File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
                        if (!pdfFile.exists()) {
                            pdfFile.mkdirs();
                        }
                        PrintDocumentAdapter printAdapter = view.createPrintDocumentAdapter("PDF Document");
                        // The millisecond timestamp makes each file name distinct, so repeated
                        // exports do not overwrite each other.
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        String fileName = pdfName + timestamp + ".pdf";
                        PdfPrint pdfPrint = new PdfPrint(printAttributes, context);
                        pdfPrint.print(printAdapter, pdfFile, fileName);
                    } catch (Exception e) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ViewUtils.showExceptionToast(e, context, 1);
                    }
                }
            }


            // Returning false keeps any link navigation inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // The asset base URL lets templates refer to bundled files by relative path. loadHtml
        // passes a null base, so it has no such resolution.
        wv.loadDataWithBaseURL("file:///android_asset/", htmlText, "text/HTML", "UTF-8", null);
    }

    /**
     * A POS source always shows the thermal view, whatever was selected. Only premium keeps index,
     * so the left arrow is hidden on the first template.
     */
    private void pdfView() {
        if(source!=null && source.equals("pos")){
            viewType = "thermal";
        }
        if (viewType.equals("premium")) {
            loadHtml(refreshTemplates(false).get(index));
            if (index <= 0) {
                ibRight.setVisibility(View.VISIBLE);
                ibLeft.setVisibility(View.GONE);
            } else {
                ibRight.setVisibility(View.VISIBLE);
                ibLeft.setVisibility(View.VISIBLE);
            }
            linearBluetooth.setVisibility(View.GONE);
        } else if (viewType.equals("thermal")) {
            index = 0;
            loadHtml(thermalTemplate(false).get(index));
            ibRight.setVisibility(View.GONE);
            ibLeft.setVisibility(View.GONE);
            // The Bluetooth prompt appears only in thermal view, and only while the permission set
            // for this API level is incomplete.
            if (Build.VERSION.SDK_INT >= 31) {
                if (!ParentClass.hasPermissions(this, PERMISSIONS31)) {
                    linearBluetooth.setVisibility(View.VISIBLE);
                } else {
                    linearBluetooth.setVisibility(View.GONE);

                }
            } else {
                if (!ParentClass.hasPermissions(this, PERMISSIONS)) {
                    linearBluetooth.setVisibility(View.VISIBLE);
                } else {
                    linearBluetooth.setVisibility(View.GONE);

                }
            }
        } else  {
            index=0;
            loadHtml(basicTemplate(false).get(index));
            ibRight.setVisibility(View.GONE);
            ibLeft.setVisibility(View.GONE);
            linearBluetooth.setVisibility(View.GONE);

        }
    }

    /**
     * The printer MAC comes from preferences. An empty or invalid address makes getRemoteDevice
     * throw, which ends in the "Failed to print receipt" toast.
     */
    private void printThermal(String receiptData) {
        try {
            // Blank lines are fed before and after the receipt text.
            receiptData = "\n\n" + receiptData + "\n\n\n\n";
            progressDialog.show();
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(SharedPreferenceClass.getValue("printer_mac_address", ""));
            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(MY_UUID);
            // connect() blocks until the link is up or fails. Failure throws and reaches the catch
            // block.
            socket.connect();

            if (socket.isConnected()) {
                OutputStream outputStream = socket.getOutputStream();

                outputStream.write(receiptData.getBytes(StandardCharsets.UTF_8));
                outputStream.flush();
                progressDialog.dismiss();

            } else {
                progressDialog.dismiss();
                Toast.makeText(this, "Failed to connect to " + device.getName(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this, "Failed to print receipt", Toast.LENGTH_SHORT).show();
        }
    }

    public static void runGeneratePdf(HtmlViewBottomSheet activity) {
        activity.generatePDF();
    }

    public static void onThermalClick(HtmlViewBottomSheet activity, View v) {
        activity.selectThermal(v);
    }
}
