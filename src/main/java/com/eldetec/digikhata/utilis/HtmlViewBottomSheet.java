/*
 * Previews one bill as an HTML page and exports it. The page is built from intent extras, from
 * business and invoice settings in the database, and from the shared MyApplication.selectedItems
 * list. The basic builder, the premium builder (five themes) and the thermal builder each produce
 * HTML, and the thermal builder also produces plain fixed-width receipt text. onCreate reads the
 * extras and wires the buttons. onResume then loads the settings and calls pdfView, which renders
 * whichever view viewType names. Exports go one of three ways: through pdf() to a PDF file,
 * reported back by the PdfReceiver broadcast; to a system print job; or as raw text sent to a
 * Bluetooth printer. The template builders share and overwrite the size fields and total, so each
 * one must be called fresh for the output it feeds.
 */
package com.eldetec.digikhata.utilis;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.inventory.adapters.CircleColorAdapter;
import com.eldetec.digikhata.activity.inventory.adapters.WebViewAdapter;
import com.eldetec.digikhata.bottomSheets.ShareTransactionBottomSheet;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.MainActivity;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.NotificationAndReceiverHelper;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.ThemesAndPrint;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.pos.CartNewActivity;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.bottomSheets.RequestBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.model.PaymentModel;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the WhatsappBottomSheet listener so that sheet can call back into onWhatsappClicked
 * or onWhatsapp4bClicked. Those callbacks share the PDF that the broadcast receiver last stored in
 * pdfFile.
 */
public class HtmlViewBottomSheet extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {
    RelativeLayout rlEdit;
    TextView tvTop;
    ImageView ibLeft;
    ImageView ibRight;
    TextView tvThermalPrint;
    View view;
    /**
     * Off-screen WebView used only by makeBitmap, which destroys it once its first page has been
     * captured, so it serves a single capture per activity instance.
     */
    WebView webViewImage;
    /**
     * Visible preview. It is assigned in onResume rather than onCreate, so loadHtml and pdfView
     * can only run once onResume has reached findViewById for it.
     */
    WebView htmlWebView;
    /**
     * stDiscount is the label printed on the additional-discount row in the bill.
     *
     * viewType is "basic", "thermal" or "premium". paperWidth is "58mm" or "80mm".
     */
    String customizedHeader, htmlData, viewType = "basic", stDiscount = "Additional Disc.";
    ImageButton edit, btnClose;
    ImageButton ibEditEntry;
    ImageButton ibDeleteEntry;
    boolean isEditOpen;
    Context context;
    RecyclerView recyclerView;
    /**
     * The default 58mm gives 32-character lines. Only the exact value "80mm" selects the
     * 48-character layout.
     *
     * Only the exact value "80mm" selects the wide layout; any other value falls back to 58mm.
     */
    String paperWidth = "58mm";
    private ImageButton ibEdit;
    private RecyclerView colorRecyclerView;
    private CircleColorAdapter adapterC;
    ImageButton ibMenu;
    TextView tvTheame, tvTheme;
    RelativeLayout rlNormal;
    RecyclerView rcvHor;
    ShareTransactionBottomSheet shareTransactionBottomSheet;
    WebViewAdapter adapter;
    TextView tvBasic;
    TextView tvPremium;
    TextView tvThermal;
    TextView tv80mm;
    TextView tv58mm;
    LinearLayout linearBasic, ibThermalSettings, ibSettings;
    LinearLayout linearPremium;
    LinearLayout linearThermal;
    LinearLayout linearDownload;
    /**
     * One dialog is shared by PDF export, print jobs and Bluetooth printing. It is created
     * non-cancelable in onCreate and dismissed by whichever path finishes: the receiver,
     * onPageFinished, or printThermal on the UI thread.
     */
    ProgressDialog progressDialog;
    LinearLayout linearShare;
    LinearLayout linearEdit;
    LinearLayout linearType;
    LinearLayout linearThermalSize;
    LinearLayout ibPrint;
    LinearLayout linearBluetooth;
    LinearLayout linear58mm;
    LinearLayout linear80mm;
    LinearLayout linearCreate;
    LinearLayout linearDone;
    TextView selectC;
    /**
     * Set by PdfReceiver just before a share, from the path and name extras of the success
     * broadcast. shareImageToWhatsapp attaches this file, so it stays null until a share export
     * has completed.
     */
    private File pdfFile;
    /**
     * Each template loop resets total to 0 and adds qty times rate for every item. itemsTotal
     * comes from the "itemTotal" extra and is only used to work out diff in onCreate.
     */
    double total=0, itemsTotal;
    /**
     * amountFromPrev holds the "amount" extra; onCreate compares it with itemsTotal to choose the
     * extra-charges or extra-discount row.
     */
    double amount, amountFromPrev;
    /**
     * Palette position of selectedColor. onResume searches the fixed list for it; if nothing
     * matches, the previous value stays, which is 0 on the first pass.
     */
    int positonS=0;
    /**
     * Printed verbatim in every Total row. None of the builders recompute it from the items.
     */
    String subTotal;
    /**
     * Numeric switch for the extra discount row. The row itself prints the difference string, so
     * diff and difference have to be set together.
     *
     * These are formatted with US grouping at render time, e.g. 1234.5 becomes "1,234.5". A value
     * of zero or below hides its row. discount is printed as a percentage next to the discAmount
     * value, e.g. discount 10 gives "Discount (10%)".
     *
     * tax and discAmount are amounts; discount is only the percentage shown in the discount label.
     *
     * Always non-negative. Its meaning is given by stDiscount.
     */
    double diff = 0d,tax = 0d,advance = 0d, discount =0d, discAmount = 0d;
    /**
     * onResume sets boolName, isAuth and boolLogo from the pdfName, pdfSignature and pdfLogo
     * columns of the invoice row: 0 maps to false and any other value to true. boolAddress is set
     * the same way from pdfAddress.
     */
    boolean boolHeader, boolName, boolAddress, boolEmail, boolLogo, isAuth, isAck, isLogo;
    /**
     * isImages, isNotes and isPhone come from pdfImages, pdfNotes and pdfPhone in onResume.
     * isTerms keeps its default of false unless set elsewhere, and it gates every terms block.
     */
    boolean isImages, isTerms, isNotes,isPhone, isBoolAddress;
    /**
     * Each size string carries its own trailing semicolon, because it is concatenated directly
     * into CSS declarations and style attributes.
     *
     * The sizes carry their own trailing semicolon, so they can be spliced straight into style
     * text. Several styles put another property right after them with no separator, and that only
     * works because of the semicolon. For example "font-size:"+normalSize+"color: grey" gives
     * "font-size:10px;color: grey".
     *
     * Size for the document title line. refreshTemplates overwrites it on every call.
     */
    String normalSize="10px;",headingSize="12px;", topHeaserSize="20px;";
    /**
     * storage_path, localPath and local_path are distinct fields. Only local_path is read here:
     * deletData checks whether it contains "Transactions" or "CashRegister" to choose which linked
     * entry to remove.
     */
    String storage_path;
    String localPath, local_path;
    /**
     * onResume overwrites name, phone and address from the business row, so intent values for
     * these only last until the first resume. businessBill has any "Bill #" prefix stripped in
     * onCreate.
     */
    String businessName, businessPhone, businessAddress, businessBill;
    String customerName, customerPhone, customerAddress;
    /**
     * difference, netAmount, totalAmount and notes arrive as ready-formatted strings from the
     * intent and are spliced into the HTML unchanged. entryDate, when present, replaces today's
     * date in every template.
     */
    String date, entryDate, detail, difference, netAmount, totalAmount, notes, terms;
    /**
     * id keys the invoice row for settings, colour updates, deletion and editing. fbId keys the
     * linked transaction delete. source "pos" forces the thermal view and changes where edit and
     * new-invoice buttons lead.
     */
    String id, fbId, partyId, name, num, from, source, status;
    /**
     * Replaced by the invoice row's pdfColor in onResume. A palette click writes the new value
     * back with updatePdfInvoiceColor, so the choice persists for that invoice.
     */
    String selectedColor = "#E74425";
    /**
     * shareClick sets it to true before export. PdfReceiver reads it to choose between sharing and
     * previewing, then clears it so the next export previews unless share is set again.
     */
    boolean share;
    /**
     * Index of the premium template shown. Thermal and basic views always reset it to 0.
     *
     * Position of the previewed theme, 0 to 4.
     */
    int index = 0;
    /**
     * bimage comes from the "bimage" extra and bSign from the "sign" preference in onResume. Both
     * are pasted unquoted after "src=" in the img tags, so a path containing spaces cuts the
     * attribute short.
     */
    String   bName, bAddress, bPhone, bSign,bimage;
    boolean bEmail;
    RelativeLayout editRv;
    int totalSize = 4;
    /**
     * isPrint is read inside pdf()'s onPageFinished, after the page has loaded, so callers set it
     * before starting the export. When isSetToTheme is true, onResume opens InvoiceDetailActivity
     * and finishes instead of reloading the preview.
     */
    boolean isPrint =false, isSetToTheme=false;
    /**
     * Holds the last non-null bimage extra so a later null can fall back to it. It only lives as
     * long as this instance.
     */
    String previous="";
    List<String> colorList = new ArrayList<>();

    /**
     * This is the standard Bluetooth Serial Port Profile UUID, used when opening an RFCOMM socket
     * to a serial device.
     */
    // Serial Port Profile UUID used by Bluetooth receipt printers
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Storage permission set. saveBitmapAsPng checks it before writing, and onResume checks it
     * before resolving the logo paths.
     */
    private final String[] PERMISSION = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * This is the permission set for devices below API 31. Location access is included because
     * classic Bluetooth discovery needs it there.
     *
     * Permission set for devices below API 31.
     *
     * Permission set checked below API 31.
     */
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * BLUETOOTH_SCAN, BLUETOOTH_CONNECT and BLUETOOTH_ADVERTISE exist only from API 31, so this
     * set applies to those devices.
     *
     * API 31+ set, which adds the runtime Bluetooth scan, connect and advertise permissions.
     *
     * Used on API 31 and above, where scan, connect and advertise are granted separately from the
     * legacy Bluetooth permissions.
     *
     * Permission set checked on API 31 and above.
     */
    private final String[] PERMISSIONS31 = new String[]{
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    // Receives the result of PDF generation and either shares or previews the file.
    private BroadcastReceiver PdfReceiver = new BroadcastReceiver() {
        // Handles the single "PDF-STATUS" broadcast that follows each file export started by
        // pdf(). Success either shares or previews the file; failure shows the message extra.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters first, because pdf() registers this receiver again on every export.
            // Pairing each registration with one broadcast keeps the receiver from lingering
            // between exports.
            HtmlViewBottomSheet.this.unregisterReceiver(HtmlViewBottomSheet.this.PdfReceiver);
            String pdfStatus = intent.getStringExtra("pdf_status");
            // A missing or empty "pdf_status" leaves everything as it is, including the progress
            // dialog. Any status other than "success" takes the error branch.
            if (pdfStatus != null && !pdfStatus.isEmpty()) {
                if (pdfStatus.equals("success")) {
                    String filePath = intent.getStringExtra("pdf_file_path");
                    String fileName = intent.getStringExtra("pdf_file_name");
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // share is cleared before the share attempt, so the share flag affects only
                    // this one broadcast even if sharing fails.
                    if (share) {
                        share = false;
                        // The file must sit where FileProvider can map it, because
                        // shareImageToWhatsapp builds a content URI from this field rather than
                        // from the extras.
                        pdfFile = new File(filePath, fileName);
                        // Three package names are probed through appInstalledOrNot. The order of
                        // the checks below decides which one is used when only some are present.
                        boolean whatsappInstalled = appInstalledOrNot("com.whatsapp");
                        boolean businessInstalled = appInstalledOrNot("com.whatsapp.w4b");
                        boolean gbInstalled = appInstalledOrNot("com.gbwhatsapp");
                        // When both the first and second packages are installed, the user picks
                        // one in WhatsappBottomSheet. Otherwise the first installed package is
                        // used, in the order first, third, second; with none installed a toast is
                        // shown.
                        if (whatsappInstalled && businessInstalled) {
                            try {
                                new WhatsappBottomSheet().show(getSupportFragmentManager(), "whatsappBottomSheet");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (whatsappInstalled) {
                            shareImageToWhatsapp("com.whatsapp");
                        } else if (gbInstalled) {
                            shareImageToWhatsapp("com.gbwhatsapp");
                        } else if (businessInstalled) {
                            shareImageToWhatsapp("com.whatsapp.w4b");
                        } else {
                            Toast.makeText(HtmlViewBottomSheet.this, "Whatsapp not installed!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Not sharing means the export came from the download button, so the new
                        // file is handed to previewPdf with the application context.
                        File file = new File(filePath, fileName);
                        previewPdf(getApplicationContext(), file);
                    }
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The failure text comes from the broadcast's "msg" extra. If that extra is
                    // absent, the toast is built from a null text.
                    String msg = intent.getStringExtra("msg");
                    Toast.makeText(HtmlViewBottomSheet.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    // Static entry points for click handlers set up in onCreate.
    public static void onCreateClick10(HtmlViewBottomSheet sheet, View view) {
        // Goes to generatePdfClick, which clears share and isPrint before the export so a download
        // never turns into a share or a print job.
        sheet.generatePdfClick(view);
    }

    public static void onCreateClick11(HtmlViewBottomSheet sheet, View view) {
        // Goes to printPdfClick, which sets isPrint so pdf() sends the page to PrintManager
        // instead of writing a file.
        sheet.printPdfClick(view);
    }

    public static void onCreateClick13(HtmlViewBottomSheet sheet, View view) {
        // Goes to editInvoiceClick, which checks access before opening an editor.
        sheet.editInvoiceClick(view);
    }

    public static void onCreateClick16(HtmlViewBottomSheet sheet, View view) {
        // Goes to selectBasic, which restyles the type buttons and re-renders.
        sheet.selectBasic(view);
    }

    public static void onCreateClick17(HtmlViewBottomSheet sheet, View view) {
        // Goes to select58mm, which also forces viewType to "thermal".
        sheet.select58mm(view);
    }

    public static void onCreateClick18(HtmlViewBottomSheet sheet, View view) {
        // Goes to select80mm, which also forces viewType to "thermal".
        sheet.select80mm(view);
    }

    public static void onCreateClick19(HtmlViewBottomSheet sheet, View view) {
        // Goes to requestBluetoothPermission, which asks for the API-level permission set or hides
        // the Bluetooth prompt if it is already granted.
        sheet.requestBluetoothPermission(view);
    }

    public static void invokeDeleteDialog13(Dialog dialog, View view) {
        // Only closes the dialog; it does not touch any screen state.
        dismissDialog(dialog, view);
    }

    // Builds the basic bill HTML; the flag switches to the larger font sizes.
    private List<String> basicTemplate(boolean isLArge) {
        // The sizes are fields shared with refreshTemplates, so every builder call sets all three
        // before any HTML is written. With true the body text is 20px and headings 24px, for the
        // PDF and print pages; with false they are 10px and 12px, for the on-screen preview.
        if(isLArge){
            normalSize="20px;";
            headingSize="24px;";
            topHeaserSize="30px;";
        }else{
            normalSize="10px;";
            headingSize="12px;";
            topHeaserSize="20px;";

        }
        // Reset so a second build does not add to the sums from the previous call.
        total = 0;
        List<String> items = new ArrayList<>();
        // The print media block fixes a 35px page margin. The header-space row in the outer
        // table's thead reserves space at the top of the page.
        String head = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Bill</title>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=-1\">\n" +
                "<style>\n" +
                "        body{\n" +
                "            margin: 0px;\n" +
                "            padding: 10px;\n" +
                "            font-family:\"Times New Roman\",\"serif\",\"Times\";\n" +
                "\n" +
                "        }\n" +
                "        .footer{\n" +
                "            color: white;\n" +
                "        }\n" +
                "        .heading{\n" +
                "            display: table-header-group;\n" +
                "        }\n" +
                "        table th{\n" +
                "            font-size: "+ headingSize +"\n" +
                "        }\n"+
                "page[size=\"A4\"][layout=\"portrait\"] {\n" +
                "  width: 29.7cm;\n" +
                "  height: 21cm;  }\n" +
                "  @media print {\n" +
                "  body, page {\n" +
                "    margin: 0;\n" +
                "    box-shadow: 0;\n" +
                "  }"+
                "        @media print{\n" +
                "            .header{\n" +
                "                position: fixed;\n" +
                "                top: 0px;\n" +
                "            }\n" +
                "            .footer{\n" +
                "                position: fixed;\n" +
                "                bottom: 0;\n" +
                "            }\n" +
                "           @page{\n" +
                "               margin: 35px;\n" +
                "\n" +
                " \n" +
                "\n" +
                "           }\n" +
                "        }\n" +
                "        .header,.header-space{\n" +
                "            height: 20%;\n" +
                "            width: 100%;\n" +
                "        }\n" +
                "        .Email-detail table td,th{\n" +
                "            font-size: "+ headingSize +" !important;\n" +
                "\n" +
                "        }\n" +
                "        .Customer-detail table td,th{\n" +
                "            font-size: "+headingSize +" !important;\n" +
                "        }\n" +
                "\n" +
                "</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<table style=\"width: 100%;\">\n" +
                "<thead>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<div class=\"header-space\">&nbsp;</div>\n" +
                "</td>\n" +
                "</tr>\n" +
                "</thead>\n" +
                "<tbody>\n" +
                "\n" +
                " \n" +
                "\n" +
                "              <table style=\"table-layout: fixed;width:100%;padding:0px;margin:0px;\" class=\"Email-detail\">\n" +
                "<tr>\n" ;
        // The name and phone are always printed here, whatever isPhone says. Only the address
        // depends on a flag, boolAddress.
        head+="<td style=\"text-align: left;width:1000%;font-weight: bolder;\"><p style=\"margin: 0px;padding:0px;font-size:"+headingSize+";\">\n"
                + this.businessName + "</p>" +
                "<p style=\"margin:0px;padding:0px;font-size:"+headingSize+" \"> "
                + this.businessPhone + "</p>";
        if (boolAddress)
            head+="<p style=\"margin:0px;padding:0px;font-size:"+normalSize+" \"> "
                    + this.businessAddress + "</p>";
        head+="</td><td> </td>\n";
        // The title is the fixed word "Bill" rather than customizedHeader. The right-hand cell
        // shows entryDate, or today's date through current_date_time1.
        head+="</tr>\n" +
                "</table>\n" +
                "<p style=\"font-size: "+topHeaserSize+" text-align:center;margin-top: "+topHeaserSize+"" +
                ";color:#000000;\">Bill</p>\n" +
                "<table style=\"table-layout:fixed;width: 100%\" class=\"Customer-detail\">\n" +
                "<tr>\n" +
                "<td style=\"text-align:left;width: 50%; font-size:"+headingSize+";\">Bill To:</td>\n" +
                "<td style=\"text-align:right;width: 50%; font-size:"+headingSize+"\">Bill No. "+ this.businessBill+"</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td style=\"text-align:left;font-size:"+headingSize+";margin-top: 15px;\">"+ this.customerName+"</td>\n" +
                "<td style=\"text-align:right; font-size:"+headingSize+" ;\">"+current_date_time1()+"</td>\n" +
                "</tr>\n" +
                "</table>\n" +
                "<table class=\"font-12 transaction-table\" style=\"margin-top:15px;\">\n" +
                "<tr style=\"background:#ffffff;\">\n" +
                "<td style=\"width:8%;color:#A9A9A9;text-align:left; font-size:"+normalSize+"\">#</td>\n" +
                "<td style=\"width:25%;color:#A9A9A9; text-align:left ; font-size:"+normalSize+"\">Name</td>\n" +
                "<td style=\"width:9%;color:#A9A9A9;text-align:right; font-size:"+normalSize+"\">Qty</td>\n" +
                "<td style=\"width:17%; color:#A9A9A9;text-align:right; font-size:"+normalSize+"\">Price</td>\n" +
                "<td style=\"width:40%; color:#A9A9A9;text-align:right; font-size:"+normalSize+"\">Amount</td>\n" +
                "</tr>\n" +
                "</thead>\n" +
                "<tbody class=\"\">\n" +
                "<tr class=\"text-right border-bottom\">\n" ;

        // A null or empty selection yields a table with a header row and no item rows.
        if (MyApplication.selectedItems != null && !MyApplication.selectedItems.isEmpty()) {
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {

                // qty falls back to 1 only when the getter throws NumberFormatException; any other
                // exception propagates out of the builder.
                double qty = 1;
                try {
                    qty = MyApplication.selectedItems.get(i).getQty();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // A rate that cannot be read stays 0, and an item with rate 0 adds nothing to
                // total.
                double rate = 0;
                try {
                    rate = MyApplication.selectedItems.get(i).getRate();
                } catch (Exception e) {
                }
                // Row value for total: for example qty 2 at rate 150 adds 300. The Amount cell
                // does not use it; that cell shows getTotalAmount instead.
                Double amount = 0.0;
                if (rate != 0) {
                    amount = qty * rate;
                }

                // US grouping with up to three fraction digits: 2500 prints as "2,500" and 12.3456
                // as "12.346". A failure leaves the cell as "0".
                String amountItem = "0";
                try {
                    amountItem = NumberFormat.getNumberInstance(Locale.US).format(MyApplication.selectedItems.get(i).getTotalAmount());
                } catch (Exception e) {
                }

                double qty1 = 1;
                try {
                    qty1 = MyApplication.selectedItems.get(i).getQty();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // "0.#" drops a trailing ".0" and keeps one decimal: 3.0 gives "3" and 2.75 gives
                // "2.8". The Qty cell prints sqt, taken from getsQty.
                DecimalFormat df = new DecimalFormat("0.#");
                String sQTy = MyApplication.selectedItems.get(i).getsQty();

                try {
                    sQTy = df.format(qty1);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // String.valueOf is only a seed. The df format is replaced straight away by the US
                // NumberFormat, so 1500.5 shows as "1,500.5".
                String rateFc = String.valueOf(MyApplication.selectedItems.get(i).getRate());

                double rate1 = 0;
                try {
                    rate1 = MyApplication.selectedItems.get(i).getRate();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    rateFc = df.format(rate1);
                    try {
                        rateFc = NumberFormat.getNumberInstance(Locale.US).format(rate1);
                    } catch (Exception e2) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The Qty column prints the item's own quantity text. A null value, or any text
                // containing "null", is shown as "0".
                String sqt = MyApplication.selectedItems.get(i).getsQty();
                if (sqt == null || sqt.contains("null")) {
                    sqt = "0";
                }
                // Each row ends with "</tr>" and no matching "<tr>" is opened. The browser closes
                // and reopens rows implicitly.
                head+= "<td class=\"amount-td\" style=\"text-align:left;font-size:"+normalSize+"\">"+ (i + 1) +"</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:left; font-size:"+normalSize+"\">"+ MyApplication.selectedItems.get(i).getName()+"</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:right;width: 40%;font-size:"+normalSize+"\">"+ sqt +"</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:right;width:45%; font-size:"+normalSize+"\">"+ rateFc +"</td>\n" +
                        "<td class=\"amount-td\"style=\"text-align:right;width:10%; font-size:"+normalSize+"\">"+ amountItem +"</td>\n" +
                        "</tr>\n";
                // total collects qty times rate across items, starting from the 0 set at the top
                // of the method.
                total += amount;
            }
        }

        String payAble = new DecimalFormat("#.##").format(total);

        try {
            NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(payAble));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The Total row shows the subTotal extra as passed in, not the total summed above.
        head += "</tbody>\n" +
                "</table>\n" +
                "</tbody>\n" +
                "</table>\n" +
                "<table class=\"transaction-table\" style=\"width:100%;border-bottom:1px solid #ddd;border-top: 1px solid #ddd;margin-top:70px;\">\n" +
                "<tr>\n" +
                "<th style=\"width:50%;text-align:left;\">Total</th>\n" +
                "<th style=\"width:50%;text-align:right;\">"+ this.subTotal+"</th>\n" +
                "</tr>\n" +
                "</table>\n" +
                "<table>\n" +
                "<tr>\n" +
                "<td style=\"width:50%;\">\n" +
                "<table style=\"width:100%;table-layout: fixed;\"class=\"detail\">\n" +
                "\n" +
                "</table  style=\"width:100%;\" >\n" +
                "\n" +
                "</td>\n" +
                "<td style=\"width:100%;\">\n";
        // diff above 0 means the passed amount differed from the items total. In that case the
        // percentage discount row is printed when discAmount is positive, followed by a stDiscount
        // row carrying the difference string. For example, diff 50 with discAmount 0 prints only
        // the stDiscount row with whatever difference says.
        if (diff > 0) {
            if (discAmount > 0) {

                head+="<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" +
                        "<tr>\n" +
                        "<td style=\"text-align:left;width: 30%;font-size:"+normalSize+" \">Discount (";
                head+= NumberFormat.getNumberInstance(Locale.US).format(this.discount) + "%)</td>\n" +
                        "<td style=\"text-align:right;width: 70%; font-size:"+normalSize+"\">";
                head+= NumberFormat.getNumberInstance(Locale.US).format(this.discAmount) + "</td>\n" +
                        "</tr>\n" +
                        "                      </table>\n";
            }
            head+="<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:left;width: 30%;font-size:"+normalSize+" \">"+ stDiscount +"</td>\n" +
                    "<td style=\"text-align:right;width: 70%; font-size:"+normalSize+"\">"+ difference +"</td>\n" +
                    "</tr>\n" +
                    "                      </table>\n";
        } else if (discAmount > 0) {

            // With no diff, only the percentage row can appear: discount 10 with discAmount 100
            // gives "Discount (10%)" and "100".
            head+="<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:left;width: 30%;font-size:"+normalSize+" \">Discount (";
            head+= NumberFormat.getNumberInstance(Locale.US).format(this.discount) + "%)</td>\n" +
                    "<td style=\"text-align:right;width: 70%; font-size:"+normalSize+"\">";
            head+= NumberFormat.getNumberInstance(Locale.US).format(this.discAmount) + "</td>\n" +
                    "</tr>\n" +
                    "                      </table>\n";
        }   if(tax > 0){
            // The tax row depends only on tax being positive, independent of both discount
            // branches above.
            head+="<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:left;width: 30%;font-size:"+normalSize+" \">Tax</td>\n" +
                    "<td style=\"text-align:right;width: 70%; font-size:"+normalSize+"\">"+ NumberFormat.getNumberInstance(Locale.US).format(tax) + "</td>\n" +
                    "</tr>\n" +
                    "</table>\n";

        }
        // Opens the table that holds the Grand Total row. Both branches below close it.
        head+="<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" ;
        // A positive advance adds Received and Net Amount rows after Grand Total. For example,
        // totalAmount "1,000" with advance 400 prints Received "400" and then the netAmount
        // string. Net Amount is not computed here.
        if (advance > 0) {

            head+="<tr>\n" +
                    "<td style=\"text-align:left;width:50%; font-size:"+normalSize+";color:#000000\">Grand Total</td>\n" +
                    "<td style=\"width:50%;text-align:right; font-size:"+normalSize+"  color: #000000\">" + this.totalAmount + "</td>\n" +
                    "</tr>\n" +
                    "</table>\n" +
                    "<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:left;width: 30%;font-size:"+normalSize+" \">Received</td>\n" +
                    "<td style=\"text-align:right;width: 70%; font-size:"+normalSize+"\">"+ NumberFormat.getNumberInstance(Locale.US).format(advance) + "</td>\n" +
                    "</tr>\n" +
                    "</table>\n";

            head+="<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" +
                    "<tr style=\"background:#ffffff;\">\n" +
                    "<td style=\"text-align:left;width:50%; font-size:"+normalSize+";color:#000000\">Net Amount</td>\n" +
                    "<td style=\"width:50%;text-align:right; font-size:"+normalSize+"  color: #000000\">"+
                    this.netAmount + "</td>\n" +
                    "</tr>\n" +
                    "</table>\n";

        } else {
            // Without an advance, the Grand Total row stands alone and totalAmount is printed as
            // passed.
            head+="<tr style=\"background:#ffffff;\">\n" +
                    "<td style=\"text-align:left;width:50%; font-size:"+normalSize+";color:#000000\">Grand Total</td>\n" +
                    "<td style=\"width:50%;text-align:right; font-size:"+normalSize+"  color: #000000\">"
                    + this.totalAmount + "</td>\n" +
                    "</tr>\n" +
                    "</table>\n";

        }
        // Closes the summary layout and opens the details table that the notes section fills.
        head+="</td>\n" +
                "</tr>\n" +
                "</table>\n" +
                "<table style=\"table-layout: fixed;width:100%;margin-top:10px;border-bottom: 1px solid gray;border-radius:0px;\" class=\"Email-detail\">\n" +
                "<tr>\n" ;

        head += "<tr>\n";

        // The notes section closes the open table and starts a new one, so the "</tr>" and
        // "</table>" after it close the new table instead.
        String noteshtml = "";
        if (isNotes) {
            noteshtml+="<td style=\"text-align:left;width:50%;font-size:"+headingSize+"  padding-bottom:5px; \">Details</td>\n" +
                    "</tr>\n" +
                    "</table>\n"+
                    "<table style=\"table-layout:fixed;width:100%;margin-top:7px;border-bottom: 1px solid gray;border-radius:0px;\" class=\"Email-detail\">\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:left;width:50%;  padding-bottom:10px; font-size: "+normalSize+";\">"+ this.notes+"</td>\n" +
                    "</tr>\n" +
                    "<tr style=\" padding-top:7px;\" >\n" ;
        }
        head += noteshtml;

        head += "</tr>";


        head += "</table>\n";
        String tCs = "";
        // Appends the closing tags to the whole accumulated head, so tCs is the complete document.
        tCs += head +"</tr>\n" +
                "</table>\n" +  "\n" +
                "</body>\n" +
                "</html>";


        // One page only; callers read element 0 and force index to 0 for basic.
        items.add(tCs);
        return items;
    }


    /*
     * Invoice preview screen that switches between basic, premium and thermal templates, and exports
     * them as a PDF, a system print job or raw text for a Bluetooth thermal printer.
     *
     * Call only after the page has laid out, as in onPageFinished. A zero width or content height
     * makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    private Bitmap captureWebViewContent(WebView webView) {
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getContentHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap is sized from the view width and the content height reported by WebView, and
        // the WebView then draws into it through this Canvas.
        Canvas canvas = new Canvas(bitmap);

        // Draw the WebView content onto the Bitmap
        webView.draw(canvas);
        return bitmap;
    }

    /**
     * Returns the entry date as passed in when there is one. Otherwise it formats today with
     * pattern dd-MM-yyyy in the US locale, giving a ten-character value that fits the thermal
     * receipt's date slot exactly.
     */
    private String current_date_time1() {
        if (entryDate == null || entryDate.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            return sdf.format(new Date());
        } else {
            return entryDate;
        }
    }

    /**
     * Builds the confirmation dialog. Yes runs confirmDelete and No only dismisses. The Yes path
     * does not dismiss the dialog itself; it relies on deletData finishing the activity on
     * success.
     */
    private void deleteDialog() {
        final Dialog dialog = new Dialog(this);
        // loadLanguage is called before the layout is inflated so the dialog picks up the current
        // language.
        loadLanguage();
        dialog.setContentView(R.layout.dialog_exit);
        TextView descriptionTextView = dialog.findViewById(R.id.tvMsg);
        TextView btnYES = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        descriptionTextView.setText(R.string.delete_this_entry);
        btnYES.setOnClickListener(v -> confirmDelete(v));
        btnNO.setOnClickListener(v -> dismissDialog(dialog, v));
        // A transparent window background lets the dialog layout's own shape show. requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Removes the transaction keyed by fbId, stamped with the deletion time. A positive row count
     * is the only case that triggers sendTransactionToFirebase; exceptions are printed and
     * ignored.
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
     * Cuts the input into chunks of lineLength characters and centres only the last, shorter
     * chunk. Lines are joined with newlines and the final newline is dropped. For example,
     * "ABCDEFG" at width 4 gives "ABCD\nEFG ", because padCenter puts the odd space on the right.
     * An empty input returns "", not a line of spaces.
     */
    public static String formatTextCenter(String input, int lineLength) {
        StringBuilder formattedText = new StringBuilder();
        int index = 0;

        // lineLength must be positive: with 0 the index never advances and the loop does not end.
        while (index < input.length()) {
            int endIndex = Math.min(index + lineLength, input.length());
            String line = input.substring(index, endIndex);

            // Full chunks are left as they are; only a shorter final chunk is padded to the full
            // width.
            if (line.length() < lineLength) {
                line = padCenter(line, lineLength);
            }

            formattedText.append(line).append("\n");
            index += lineLength;
        }

        // Removes only the newline appended after the last chunk, so callers add their own line
        // breaks.
        return removeLastNewline(formattedText.toString());
    }

    /**
     * Same chunking as formatTextCenter but pads on the right. For example, "Bill# 12" at width 15
     * gets seven trailing spaces, while "Bill# 1234567890" (16 characters) becomes "Bill#
     * 123456789" and a second line holding "0" plus 14 spaces.
     */
    public static String formatTextLeft(String input, int lineLength) {
        StringBuilder formattedText = new StringBuilder();
        // Unlike formatTextCenter, an empty input still yields one line of lineLength spaces. The
        // thermal builders rely on this to fill empty continuation cells.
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
     * Mirror of formatTextLeft that pads on the left. "Tax: " at width 20 becomes 15 spaces
     * followed by the label, which right-aligns the total labels on the receipt.
     */
    public static String formatTextRight(String input, int lineLength) {
        StringBuilder formattedText = new StringBuilder();
        // Empty input gives a full-width blank, so an empty column still takes its width on
        // continuation lines.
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
     * Download and share path. It always builds the large-font versions (true). Premium keeps the
     * current theme index, while thermal and basic reset it to 0. Any other viewType does nothing.
     */
    private void generatePDF() {
        if (viewType.equals("premium")) {
            pdf(this,refreshTemplates(true).get(index), "Bill_");
        } else if (viewType.equals("thermal")) {
            // The thermal PDF is the HTML wrapper around the receipt text, not the Bluetooth byte
            // stream.
            index = 0;
            pdf(this,thermalTemplate(true).get(index), "Bill_");
        } else if (viewType.equals("basic")) {
            index = 0;
            pdf(this,basicTemplate(true).get(index), "Bill_");
        }
    }

    /**
     * Print path. It matches generatePDF, except that thermal goes to the Bluetooth printer
     * through thermalPrinterSettings("print") rather than to pdf().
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

    /**
     * Calls deletData directly. The dialog's view argument is not used.
     */
    private void confirmDelete(View view) {
        deletData();
    }

    /**
     * Static so both the dialog lambda and invokeDeleteDialog13 can close a dialog without an
     * instance.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Clears the shared item list before leaving, so the next screen that reads
     * MyApplication.selectedItems does not see this bill's items.
     */
    private void closeClick(View view) {
        if (MyApplication.selectedItems != null) {
            MyApplication.selectedItems.clear();
        }
        finish();
    }

    /**
     * Sub-users need the access entry "7"; without it the click does nothing and shows no message.
     * Other users are blocked with a toast when getAccessLevel returns "r" or "ra".
     */
    private void newInvoiceClick(View view) {
        if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
            if (getAccessData("7")) {
                // Coming from the point-of-sale flow, "new" means going back: the items are
                // cleared and the activity finishes. Otherwise an empty invoice editor opens and
                // this screen finishes.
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
     * Both flags are set before the callback is handed to AdManagerPDF.loadAndShowAd, because
     * pdf() and the receiver read them later, after the page has loaded.
     */
    private void generatePdfClick(View view) {
        share = false;
        isPrint = false;
        AdManagerPDF.loadAndShowAd(this, progressDialog, () -> generatePDF(), checkAdsCriteria());
    }

    /**
     * Same as generatePdfClick with isPrint true, and generatePDF2 as the callback so thermal
     * bills go to Bluetooth.
     */
    private void printPdfClick(View view) {
        share = false;
        isPrint = true;
        AdManagerPDF.loadAndShowAd(this, progressDialog, () -> generatePDF2(), checkAdsCriteria());
    }

    /**
     * Sub-users need access entry "8", and others are blocked on level "r" or "ra", as in
     * newInvoiceClick. The id extra tells the editor which invoice to open.
     */
    private void editInvoiceClick(View view) {
        if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
            if (getAccessData("8")) {
                if (source != null && source.equals("pos")) {
                    // The point-of-sale editor replaces this screen, so the activity finishes.
                    Intent intent = new Intent(this, CartNewActivity.class);
                    intent.putExtra("iId", id);
                    intent.putExtra("type", "edit");
                    startActivity(intent);
                    finish();
                } else {
                    // The invoice editor opens on top without finishing this screen; on return,
                    // onResume reloads the settings and re-renders.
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
     * When applyLimit returns true, showPopUp is shown and the view is not switched. Otherwise the
     * premium button is highlighted, the other two are greyed, and the current theme index is
     * rendered.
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

    /**
     * Highlights thermal and re-renders. paperWidth keeps its last value, so the receipt shows at
     * 58mm unless 80mm was chosen before.
     */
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

    /**
     * Highlights basic and re-renders. pdfView then forces index to 0.
     */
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
     * Switches to the 32-column receipt and re-renders. viewType is forced to thermal even when
     * another type was shown, but the type buttons keep their old styling.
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

    /**
     * Switches to the 48-column receipt. Any paperWidth value other than "80mm" falls back to
     * 58mm, so this is the only setter for the wide layout.
     */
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
     * Asks only for what is missing. The request uses code 1, which onRequestPermissionsResult
     * handles by re-checking the same set.
     */
    private void requestBluetoothPermission(View view) {
        // VERSION_CODES.S is API 31, where the scan, connect and advertise permissions exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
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
     * Same export as the download button, but share true makes PdfReceiver share the file rather
     * than preview it.
     */
    private void shareClick(View view) {
        share = true;
        isPrint = false;
        AdManagerPDF.loadAndShowAd(this, progressDialog, () -> generatePDF(), checkAdsCriteria());
    }

    /**
     * Uses a null base URL, unlike pdf(), which uses the asset base. Any resource the preview
     * loads must come from an absolute src.
     */
    private void loadHtml(@NonNull String html) {
        htmlWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public static void onCreateClick5(HtmlViewBottomSheet activity, View v) {
        activity.confirmDelete(v);
    }

    /**
     * Renders the current premium theme at small size into webViewImage. When the page finishes
     * loading, it captures it, saves it as an image and destroys the WebView, so it can only be
     * used once per activity instance.
     */
    private void makeBitmap() {
        webViewImage.getSettings().setJavaScriptEnabled(true);
        // The capture has to wait for onPageFinished; captureWebViewContent needs a laid-out view
        // with content height.
        webViewImage.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Bitmap bitmap = captureWebViewContent(view);
                saveBitmapAsPng(bitmap);
                // Destroyed immediately after use, so a second makeBitmap call would operate on a
                // destroyed view.
                webViewImage.destroy();
            }
        });
        // Always uses refreshTemplates(false), whatever viewType currently is.
        webViewImage.loadDataWithBaseURL(null, refreshTemplates(false).get(index), "text/html", "UTF-8", null);
    }

    public static void generatePdfCallback25(HtmlViewBottomSheet activity) {
       // Static callback that starts the print path on the given activity.
       activity.generatePDF2();
    }

    public static void onCreateClick14(HtmlViewBottomSheet activity, View v) {
        // Static entry that goes to selectPremium, where applyLimit may block the switch.
        activity.selectPremium(v);
    }

    public static void onCreateClick3(HtmlViewBottomSheet activity, View v) {
        // Static entry that goes to shareClick.
        activity.shareClick(v);
    }

    /**
     * Splits the free space so any odd space goes to the right. For example, "abc" at width 6
     * gives one space before and two after. Input at or beyond the width comes back unchanged,
     * because both loops run zero times.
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
     * A "%Ns" format right-aligns the text in N columns; longer input is returned whole, not cut.
     */
    private static String padLeft(String input, int totalLength) {
        return String.format("%" + totalLength + "s", input);
    }

    /**
     * "%-Ns" left-aligns the text in N columns.
     */
    private static String padRight(String input, int totalLength) {
        return String.format("%-" + totalLength + "s", input);
    }

    /**
     * Loads htmlText into a new off-screen WebView and acts once the page has loaded. The context
     * parameter shadows the field of the same name.
     */
    private void pdf(Context context, String htmlText, String pdfName) {
        // Shown here and dismissed by the print branch, by the catch block, or by PdfReceiver.
        progressDialog.show();
        // The application context is used so the off-screen view does not hold this activity.
        WebView wv = new WebView(getApplicationContext());
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                int versionCode = Build.VERSION.SDK_INT;
                // isPrint was set by the click handler before the ad callback ran. The page has to
                // finish loading before createPrintDocumentAdapter can lay it out.
                if (isPrint) {
                    PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
                    // Job names are pdfName followed by the epoch milliseconds, so repeated prints
                    // get distinct names.
                    String jobName = pdfName + System.currentTimeMillis();
                    PrintDocumentAdapter printAdapter = view.createPrintDocumentAdapter(jobName);
                    if (printManager != null) {
                        PrintAttributes.Builder builder = new PrintAttributes.Builder();
                        // A4 is set as the initial media size; the system print dialog can still
                        // change it.
                        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                        printManager.print(jobName, printAdapter, builder.build());
                    } else {
                        Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed once the job is handed over, not when printing ends.
                    progressDialog.dismiss();
                } else {
                    try {
                        // API 34 and above registers through NotificationAndReceiverHelper; older
                        // versions call registerReceiver directly. Either way the receiver is
                        // registered before the export starts, so the result broadcast cannot
                        // arrive first.
                        if (versionCode >= 34) {
                            NotificationAndReceiverHelper.registerHtmlSheetReceiver(HtmlViewBottomSheet.this, PdfReceiver, new IntentFilter("PDF-STATUS"));
                        } else {
                            registerReceiver(PdfReceiver, new IntentFilter("PDF-STATUS"));
                        }
                        // A4 at 600 dpi with no margins. The page's own CSS margins set the
                        // visible border.
                        PrintAttributes printAttributes = new PrintAttributes.Builder()
                                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                                .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                        // The app-specific Documents folder under external files is created if
                        // missing. The file name is pdfName plus epoch milliseconds plus ".pdf",
                        // so exports never overwrite each other.
                        File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
                        if (!pdfFile.exists()) {
                            pdfFile.mkdirs();
                        }
                        PrintDocumentAdapter printAdapter = view.createPrintDocumentAdapter("PDF Document");
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        String fileName = pdfName + timestamp + ".pdf";
                        PdfPrint pdfPrint = new PdfPrint(printAttributes, context);
                        // PdfPrint writes the file; the outcome comes back through the PDF-STATUS
                        // broadcast handled by PdfReceiver.
                        pdfPrint.print(printAdapter, pdfFile, fileName);
                    } catch (Exception e) {
                        // Any failure while setting up hides the dialog and shows the exception
                        // text in a long toast.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ViewUtils.showExceptionToast(e, context, Toast.LENGTH_LONG);
                    }
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle any navigation itself.
                return false;
            }
        });
        // The asset base URL lets relative paths in the HTML resolve against the app's asset
        // folder.
        wv.loadDataWithBaseURL("file:///android_asset/", htmlText, "text/HTML", "UTF-8", null);
    }

    /**
     * Renders the current viewType into the preview and sets the theme arrows and the Bluetooth
     * prompt to match.
     */
    private void pdfView() {
        // The point-of-sale flow always shows the thermal receipt, whatever view was selected.
        if(source!=null && source.equals("pos")){
            viewType = "thermal";
        }
        if (viewType.equals("premium")) {
            loadHtml(refreshTemplates(false).get(index));
            // At theme 0 only the right arrow shows. The arrow click handlers in onCreate keep the
            // visibility right while stepping through themes.
            if (index <= 0) {
                ibRight.setVisibility(View.VISIBLE);
                ibLeft.setVisibility(View.GONE);
            } else {
                ibRight.setVisibility(View.VISIBLE);
                ibLeft.setVisibility(View.VISIBLE);
            }
            linearBluetooth.setVisibility(View.GONE);
        } else if (viewType.equals("thermal")) {
            // Thermal has one page, so index is reset and both arrows are hidden. The Bluetooth
            // prompt stays visible while the API-level permission set is incomplete.
            index = 0;
            loadHtml(thermalTemplate(false).get(index));
            ibRight.setVisibility(View.GONE);
            ibLeft.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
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
            // Any value that is neither premium nor thermal falls back to the basic bill.
            index=0;
            loadHtml(basicTemplate(false).get(index));
            ibRight.setVisibility(View.GONE);
            ibLeft.setVisibility(View.GONE);
            linearBluetooth.setVisibility(View.GONE);

        }
    }

    /**
     * The printer MAC comes from preferences. An empty or invalid address makes getRemoteDevice
     * throw, which ends in the "Failed to print receipt" toast. Callers run this on
     * MyApplication.executorService, so the blocking connect and write stay off the UI thread.
     */
    private void printThermal(String receiptData) {
        // Held outside the try so the finally block can close it whether connecting or writing
        // failed.
        BluetoothSocket socket = null;
        try {
            // Adds two blank lines before the receipt and four after it.
            receiptData = "\n\n" + receiptData + "\n\n\n\n";
            // This runs on a background executor, so every dialog and toast call goes through
            // runOnUiThread.
            runOnUiThread(progressDialog::show);
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // getDefaultAdapter is not null-checked here; thermalPrinterSettings returns early
            // when it is null, before any call to this method.
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(SharedPreferenceClass.getValue("printer_mac_address", ""));
            socket = device.createRfcommSocketToServiceRecord(MY_UUID);
            // Blocks until the RFCOMM connection opens or throws; a throw leads to the failure
            // toast.
            socket.connect();

            if (socket.isConnected()) {
                OutputStream outputStream = socket.getOutputStream();

                // Sent as UTF-8 bytes, so each non-ASCII character takes more than one byte.
                outputStream.write(receiptData.getBytes(StandardCharsets.UTF_8));
                outputStream.flush();
                runOnUiThread(progressDialog::dismiss);

            } else {
                runOnUiThread(progressDialog::dismiss);
                runOnUiThread(() -> Toast.makeText(this, "Failed to connect to " + device.getName(), Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            runOnUiThread(progressDialog::dismiss);
            runOnUiThread(() -> Toast.makeText(this, "Failed to print receipt", Toast.LENGTH_SHORT).show());
        } finally {
            // The socket is closed even after a successful write; each receipt opens its own
            // connection.
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void generatePdfCallback24(HtmlViewBottomSheet activity) {
        // Static callback that starts the download or share path on the given activity.
        activity.generatePDF();
    }

    public static void onCreateClick15(HtmlViewBottomSheet activity, View v) {
        // Static entry that goes to selectThermal.
        activity.selectThermal(v);
    }

    /*
     * Holds the business, customer and amount fields that refreshTemplates turns into five HTML
     * invoice layouts. Every field is read when refreshTemplates runs, so it must be set before the
     * call. The item rows come from MyApplication.selectedItems and the pictures from
     * InvoiceDetailActivity.imageList, as they stand at that moment.
     */
    // Builds the HTML of every invoice template; isFull switches to the larger font sizes.
    private List<String> refreshTemplates(boolean isFull) {
        // Sets the shared sizes before any template uses them: true gives 20, 24 and 30 pixels for
        // the PDF, and false gives 10, 12 and 20 for the preview.
        if (isFull) {
            normalSize = "20px;";
            headingSize = "24px;";
            topHeaserSize = "30px;";
        } else {
            normalSize = "10px;";
            headingSize = "12px;";
            topHeaserSize = "20px;";
        }

        // Zeroed here and again before each later template, so each loop sums only its own pass.
        total = 0;
        List<String> htmlList = new ArrayList<>();
        // These locals shadow the fields, so every template below prints the escaped text while
        // the thermal builders keep reading the raw fields. difference, subTotal, totalAmount,
        // netAmount and the image paths are used without this step.
        String businessName = escapeHtml(this.businessName);
        String businessPhone = escapeHtml(this.businessPhone);
        String businessAddress = escapeHtml(this.businessAddress);
        String customerName = escapeHtml(this.customerName);
        String customizedHeader = escapeHtml(this.customizedHeader);
        String businessBill = escapeHtml(this.businessBill);
        String terms = escapeHtml(this.terms);
        String notes = escapeHtml(this.notes);
        // Template 0: the business block on the left, the logo on the right, the heading in
        // selectedColor, and an item table whose header row uses the colour as background.
        String header1 = "" +
                "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>"+customizedHeader+"</title>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=-1\">\n" +
                "<style>\n" +
                "        body{\n" +
                "            margin: 0px;\n" +
                "            padding: 10px;\n" +
                "            font-family:\"Times New Roman\",\"serif\",\"Times\";\n" +
                "\n" +
                "        }\n" +
                "        .footer{\n" +
                "            color: white;\n" +
                "        }\n" +
                "        .heading{\n" +
                "            display: table-header-group;\n" +
                "        }\n" +
                "        table th{\n" +
                "            font-size: "+headingSize+"\n" +
                "        }\n" +
                "page[size=\"A4\"][layout=\"portrait\"] {\n" +
                "  width: 29.7cm;\n" +
                "  height: 21cm;  }\n" +
                "  @media print {\n" +
                "  body, page {\n" +
                "    margin: 0;\n" +
                "    box-shadow: 0;\n" +
                "  }" +
                "        @media print{\n" +
                "            .header{\n" +
                "                position: fixed;\n" +
                "                top: 0px;\n" +
                "            }\n" +
                "            .footer{\n" +
                "                position: fixed;\n" +
                "                bottom: 0;\n" +
                "            }\n" +
                "           @page{\n" +
                "               margin: 35px;\n" +
                "\n" +
                " \n" +
                "\n" +
                "           }\n" +
                "        }\n" +
                "        .header,.header-space{\n" +
                "            height: 20%;\n" +
                "            width: 100%;\n" +
                "        }\n" +
                "        .Email-detail table td,th{\n" +
                "            font-size: "+headingSize+" !important;\n" +
                "\n" +
                "        }\n" +
                "        .Customer-detail table td,th{\n" +
                "            font-size: "+headingSize+" !important;\n" +
                "        }\n" +
                "\n" +
                "</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<table style=\"width: 100%;\">\n" +
                "<thead>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<div class=\"header-space\">&nbsp;</div>\n" +
                "</td>\n" +
                "</tr>\n" +
                "</thead>\n" +
                "<tbody>\n" +
                "\n" +
                " \n" +
                "\n"
                +"              <table style=\"table-layout: fixed;width:100%;padding:0px;margin:0px;\" class=\"Email-detail\">\n" +
                "<tr>\n" +
                "<td style=\"text-align: left;width:90%;font-weight: bolder;\"><p style=\"margin: 0px;padding:0px;font-size:"+headingSize+";\">\n" +businessName+"</p>"
                ;
        // Here the phone follows isPhone, unlike basicTemplate, which always prints it.
        if (isPhone) {
            header1 += "<p style=\"margin:0px;padding:0px;font-size:"+normalSize+" \"> "+businessPhone+"</p>";
        }
        if (boolAddress) {
            header1 += "<p style=\"margin:0px;padding:0px;font-size:"+normalSize+" \"> "+businessAddress+"</p>";
        }
        header1 += "</td>";
        // Without a logo, an img with no source still fills the second cell, so the column layout
        // stays the same.
        if (boolLogo) {
            header1 += "<td> <img src= "+bimage+"  style=\" height:40px;\" ></td>\n";
        }
        else{
            header1 += "<td> <img  style=\" height:40px;\" ></td>\n";
        }
        // customizedHeader serves as the title, the "To:" label and the number prefix. With
        // heading "Invoice" and bill "12" the right cell reads "Invoice No. 12".
        header1 += "</tr>\n" +
                "</table>\n" +
                "<p style=\"font-size: "+topHeaserSize+" text-align:center;margin-top: "+topHeaserSize+";color:"+selectedColor+";\">"+customizedHeader+"</p>\n" +
                "<table style=\"table-layout:fixed;width: 100%\" class=\"Customer-detail\">\n" +
                "<tr>\n" +
                "<td style=\"text-align:left;width: 50%; font-size:"+headingSize+";\">"+customizedHeader+" To:</td>\n" +
                "<td style=\"text-align:right;width: 50%; font-size:"+headingSize+"\">"+customizedHeader+" No. "+businessBill+"</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td style=\"text-align:left;font-size:"+headingSize+";margin-top: 15px;\">"+customerName+"</td>\n" +
                "<td style=\"text-align:right; font-size:"+headingSize+" ;\">"+current_date_time1()+"</td>\n" +
                "</tr>\n" +
                "</table>\n" +
                "<table class=\"font-12 transaction-table\" style=\"margin-top:15px;\">\n" +
                "<tr style=\"background:"+selectedColor+";\">\n" +
                "<td style=\"width:8%;color:#ffffff;text-align:left; font-size:"+normalSize+"\">#</td>\n" +
                "<td style=\"width:25%;color:#ffffff; text-align:left ; font-size:"+normalSize+"\">Name</td>\n" +
                "<td style=\"width:9%;color:#ffffff;text-align:right; font-size:"+normalSize+"\">Qty</td>\n" +
                "<td style=\"width:17%; color:#ffffff;text-align:right; font-size:"+normalSize+"\">Price</td>\n" +
                "<td style=\"width:40%; color:#ffffff;text-align:right; font-size:"+normalSize+"\">Amount</td>\n" +
                "</tr>\n" +
                "</thead>\n" +
                "<tbody class=\"\">\n" +
                "<tr class=\"text-right border-bottom\">\n" ;

        // Same item pass as basicTemplate, except that the item name is escaped.
        if (MyApplication.selectedItems != null && !MyApplication.selectedItems.isEmpty()) {
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                // qty is not initialised here; the catch assigns 1, so it is always set before
                // use.
                double qty, rate = 0.0, tAmount = 0.0;

                try {
                    qty = (MyApplication.selectedItems.get(i).getQty());
                } catch (NumberFormatException e) {
                    qty = 1;
                    e.printStackTrace();
                }
                try {
                    rate = (MyApplication.selectedItems.get(i).getRate());
                } catch (Exception e) {
                }
                if (rate != 0) {
                    tAmount = qty * rate;
                }
                // The Amount cell comes from getTotalAmount, independent of the qty-times-rate
                // value added to total.
                String amount="0";
                try {
                    amount = NumberFormat.getNumberInstance(Locale.US).format(MyApplication.selectedItems.get(i).getTotalAmount());
                } catch (Exception e) {

                }
                try {
                    qty = (MyApplication.selectedItems.get(i).getQty());
                } catch (Exception e) {
                    e.printStackTrace();
                    qty = 1;
                }
                DecimalFormat df = new DecimalFormat("0.#");
                String stock = MyApplication.selectedItems.get(i).getsQty();
                try {
                    stock = df.format(qty);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    rate =MyApplication.selectedItems.get(i).getRate();
                } catch (Exception e) {
                    e.printStackTrace();
                    rate = 0;
                }
                String sRate = String.valueOf(MyApplication.selectedItems.get(i).getRate());
                try {
                    sRate = df.format(rate);
                    try {
                        sRate = NumberFormat.getNumberInstance(Locale.US).format(rate);
                    } catch (Exception ignored) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The Qty column shows the item's quantity text, with "0" for null or any text
                // containing "null".
                String sName = MyApplication.selectedItems.get(i).getsQty();

                if(sName==null || sName.contains("null")){
                    sName = "0";
                }
                header1 += "<td class=\"amount-td\" style=\"text-align:left;font-size:"+normalSize+"\">"+ (i + 1) + "</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:left; font-size:"+normalSize+"\">" +escapeHtml(MyApplication.selectedItems.get(i).getName()) + "</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:right;width: 40%;font-size:"+normalSize+"\">" +sName+ "</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:right;width:45%; font-size:"+normalSize+"\">" +sRate + "</td>\n" +
                        "<td class=\"amount-td\"style=\"text-align:right;width:10%; font-size:"+normalSize+"\">" +amount + "</td>\n" +
                        "</tr>\n";

                // ADD AMOUNT IN TOTAL
                total += tAmount;

            }
        }

        String formattedTotal = new DecimalFormat("#.##").format(total);

        try {
            formattedTotal = NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(formattedTotal));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // As in every template, the Total row shows subTotal as passed.
        header1 += "</tbody>\n" +
                "</table>\n" +
                "</tbody>\n" +
                "</table>\n" +
                "<table class=\"transaction-table\" style=\"width:100%;border-bottom:1px solid #ddd;border-top: 1px solid #ddd;margin-top:70px;\">\n" +
                "<tr>\n" +
                "<th style=\"width:50%;text-align:left;\">Total</th>\n" +
                "<th style=\"width:50%;text-align:right;\">"+subTotal+"</th>\n" +
                "</tr>\n" +
                "</table>\n" +
                "<table>\n" +
                "<tr>\n" +
                "<td style=\"width:50%;\">\n" +
                "<table style=\"width:100%;table-layout: fixed;\"class=\"detail\">\n"
        ;
        header1 += "\n" +
                "</table  style=\"width:100%;\" >\n" +
                "\n" +
                "</td>\n" +
                "<td style=\"width:100%;\">\n";

        // Same rule as basicTemplate: with a positive diff the percentage row (if any) is followed
        // by the stDiscount row; otherwise only the percentage row can appear.
        if(diff > 0){
            if (discAmount > 0) {
                header1 += "<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" +
                        "<tr>\n" +
                        "<td style=\"text-align:left;width: 30%;font-size:"+normalSize+" \">Discount (" + NumberFormat.getNumberInstance(Locale.US).format(discount) + "%)</td>\n" +
                        "<td style=\"text-align:right;width: 70%; font-size:"+normalSize+"\">" + NumberFormat.getNumberInstance(Locale.US).format(discAmount) + "</td>\n" +
                        "</tr>\n" +
                        "                      </table>\n";
            }
            header1 += "<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:left;width: 30%;font-size:"+normalSize+" \">"+ stDiscount +"</td>\n" +
                    "<td style=\"text-align:right;width: 70%; font-size:"+normalSize+"\">" + difference + "</td>\n" +
                    "</tr>\n" +
                    "                      </table>\n";
        }else {
            if (discAmount > 0) {
                header1 += "<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" +
                        "<tr>\n" +
                        "<td style=\"text-align:left;width: 30%;font-size:"+normalSize+" \">Discount (" + NumberFormat.getNumberInstance(Locale.US).format(discount) + "%)</td>\n" +
                        "<td style=\"text-align:right;width: 70%; font-size:"+normalSize+"\">" + NumberFormat.getNumberInstance(Locale.US).format(discAmount) + "</td>\n" +
                        "</tr>\n" +
                        "                      </table>\n";
            }
        }

        if(tax > 0) {
            header1 += "<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:left;width: 30%;font-size:"+normalSize+" \">Tax</td>\n" +
                    "<td style=\"text-align:right;width: 70%; font-size:"+normalSize+"\">" + NumberFormat.getNumberInstance(Locale.US).format(tax) + "</td>\n" +
                    "</tr>\n" +
                    "</table>\n";
        }

        header1 += "<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n";
        // With an advance, the Net Amount row gets the theme colour as background. Without one,
        // the Grand Total row gets it instead.
        if (advance > 0) {
            header1 += "<tr>\n" +
                    "<td style=\"text-align:left;width:50%; font-size:"+normalSize+";color:#000000\">Grand Total</td>\n" +
                    "<td style=\"width:50%;text-align:right; font-size:"+normalSize+"  color: #000000\">" + totalAmount + "</td>\n" +
                    "</tr>\n" +
                    "</table>\n" +
                    "<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:left;width: 30%;font-size:"+normalSize+" \">Received</td>\n" +
                    "<td style=\"text-align:right;width: 70%; font-size:"+normalSize+"\">" + NumberFormat.getNumberInstance(Locale.US).format(advance) + "</td>\n" +
                    "</tr>\n" +
                    "</table>\n" +
                    "<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" +
                    "<tr style=\"background:"+selectedColor+";\">\n" +
                    "<td style=\"text-align:left;width:50%; font-size:"+normalSize+";color:#ffffff\">Net Amount</td>\n" +
                    "<td style=\"width:50%;text-align:right; font-size:"+normalSize+"  color: #ffffff\">" + netAmount + "</td>\n" +
                    "</tr>\n" +
                    "</table>\n";
        }
        else{
            header1 += "<tr style=\"background:"+selectedColor+";\">\n" +
                    "<td style=\"text-align:left;width:50%; font-size:"+normalSize+";color:#ffffff\">Grand Total</td>\n" +
                    "<td style=\"width:50%;text-align:right; font-size:"+normalSize+"  color: #ffffff\">" + totalAmount + "</td>\n" +
                    "</tr>\n" +
                    "</table>\n";

        }
        header1+="</td>\n" +
                "</tr>\n" +
                "</table>\n" +
                "<table style=\"table-layout: fixed;width:100%;margin-top:10px;border-bottom: 1px solid gray;border-radius:0px;\" class=\"Email-detail\">\n" +
                "<tr>\n";
        header1+="<tr>\n";

        // Terms print under a fixed heading only when isTerms is true.
        if (isTerms) {
            header1+= "<tr>\n" +
                    "<td style=\"text-align:left;width:50%;  padding-top:10px; font-size:"+headingSize+";  \">TERMS AND CONDITIONS</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:left;width:50%; padding-bottom:10px; font-size:"+normalSize+"\"background-color: lightgrey;color: gray;\">"+terms+"</td>\n" +
                    "</tr>\n";
        }

        if(isNotes){
            header1+= "<td style=\"text-align:left;width:50%;font-size:"+headingSize+"  padding-bottom:5px; \">Details</td>\n" +
                    "</tr>\n" +
                    "</table>\n" +
                    "<table style=\"table-layout:fixed;width:100%;margin-top:7px;border-bottom: 1px solid gray;border-radius:0px;\" class=\"Email-detail\">\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:left;width:50%;  padding-bottom:10px; font-size: "+normalSize+";\">"+notes+"</td>\n" +
                    "</tr>\n" +
                    "<tr style=\" padding-top:7px;\" >\n";
        }
        // Images come from the static InvoiceDetailActivity.imageList, as it stands at this
        // moment, one 80px-high cell per entry. The list must not be null when isImages is set,
        // because its size is read directly.
        if(isImages){
            header1+= "<td style=\"text-align:left;width: 50%; margin-top:7px;font-size: "+headingSize+";\">Images</td>\n" +
                    "</tr>\n" +
                    "\n" +
                    "</table>\n" +
                    "<table style=\"table-layout:fixed; margin-top:7px;\" class=\"Email-detail\">\n" +
                    "<tr>\n";
            int im_size = InvoiceDetailActivity.imageList.size();
            if(im_size>0){
                for(int i=0;i<im_size;i++){
                    header1+="<td style=\"text-align:left;\"><img style=\"height:80px\" src= "+InvoiceDetailActivity.imageList.get(i).getStorage_path()+"></td>\n";
                }
            }
        }
        header1+="</tr>";
        header1+= "</table>\n";
        // The signature image comes from bSign; the label box under it uses selectedColor.
        if(isAuth){
            header1+= "<table style=\"width:100%;table-layout:fixed;\"><tr><td style\"width:70% !important;\"></td><td style=\"width:30%; text-align: center; font-size:"+normalSize+";font-weight:bolder; padding-top:30px;\"><img src= "+bSign+" style=\" height:40px;\" ><div class=\"border-section\" style=\"text-align: center;border:1px dashed;font-size:5px !important; padding:5px;background-color: "+selectedColor+";color:#ffffff\">\n" +
                    "Authorized Signatory</div></td></tr></table>\n";
        }
        // The acknowledgment block repeats the customer name, address, number, date and
        // totalAmount for a tear-off slip.
        if(isAck){
            header1+="<table style=\"width:100%;border:1px dashed;margin-top: 20px;\"></table> \n" +
                    "                <table style=\"width:100%;margin-top:7px; \"> <tr> \n" +
                    "<td style=\"text-align:center;width:15% ;font-size:"+headingSize+";font-weight: bolder;\">Acknowledgment</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:center;width:15%;color: blue;font-size:"+normalSize+";\">"+customerName+"</td>\n" +
                    "</tr>\n" +
                    "</table>\n" +
                    "<table style=\"width:100%;margin-top:5px;\">\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:left;width: 50%; font-size:"+normalSize+" \">"+businessAddress+"</td>\n" +
                    "<td style=\"text-align:right;width: 50%; font-size:"+normalSize+";\">"+customizedHeader+" No. "+businessBill+"</td>\n" +
                    "</tr>\n" +
                    "</table>\n" +
                    "<table style=\"width:100%\">\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:right;width: 50%; font-size:"+normalSize+"\"> Date :"+current_date_time1()+"</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:right;width: 50%; font-size:"+normalSize+"\"> Amount : "+totalAmount+"</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "  <td style=\"text-align:center; width:15%; font-size:"+headingSize+" padding-top:50px !important;\">Receiver's Seal & Sign</td>\n" +
                    "</tr>\n" +
                    "<tfoot>\n" +
                    "<tr>\n" +
                    "<td>\n" +
                    "<div class=\"footer-space\">&nbsp;</div>\n" +
                    "</td>\n" +
                    "</tr>\n" +
                    "</tfoot>\n" +
                    "</table>\n" +
                    "<table style=\"width:100%;margin-top:20px\">\n" +
                    "<tr>\n" +
                    "<td style=\"width:90%;text-align:left;\"><img src=  style=\" height:40px;\" ></td>\n";
        }

        header1+=    "</tr>\n" +
                "</table>\n" +
                "\n" +
                "</body>\n" +
                "</html>";
        // Element 0 of the returned list; the arrow handlers and the colour picker index into this
        // list.
        htmlList.add(header1);
        total = 0;
        // Template 1: a grey business block, a black title, and the pricing rows inside one
        // rounded bordered table.
        String header = "" +
                "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "<title>"+customizedHeader+"</title>\n" +
                "<style>\n" +
                "        body{\n" +
                "            margin: 0px;\n" +
                "            padding: 10px;\n" +
                "            font-family: \"Times New Roman\";\n" +
                "        }\n" +
                "        .heading{\n" +
                "            display: table-header-group;\n" +
                "        }\n" +
                "        table th{\n" +
                "            font-size: "+headingSize+"\n" +
                "        }\n" +
                "        .font-12 td{\n" +
                "            font-size: "+headingSize+"\n" +
                "        }\n" +
                "        .footer{\n" +
                "            color: white;\n" +
                "        }\n" +
                "        @media print{\n" +
                "            .header{\n" +
                "                position: fixed;\n" +
                "                top: 0px;\n" +
                "            }\n" +
                "            .footer{\n" +
                "                position: fixed;\n" +
                "                bottom: 0;\n" +
                "            }\n" +
                "           @page{\n" +
                "               margin: 35px;\n" +
                "\n" +
                " \n" +
                "\n" +
                "           }\n" +
                "        }\n" +
                "         .transaction-table {\n" +
                "/*            border-radius: 5px;*/\n" +
                "            border-collapse: collapse;\n" +
                "            width: 100%;\n" +
                "            border-spacing: 50px;\n" +
                "/*            border: 1px solid darkgray*/\n" +
                "        }\n" +
                "\n" +
                " \n" +
                "\n" +
                "        .amount-td {\n" +
                "            padding-top: 10px;\n" +
                "            padding-bottom: 7px;\n" +
                "            text-align: right;\n" +
                "            word-break: break-word;\n" +
                "        }\n" +
                "        .header,.header-space{\n" +
                "            height: 20%;\n" +
                "            width: 100%;\n" +
                "        }\n" +
                "        .Email-detail table td,th{\n" +
                "            font-size: "+headingSize+" !important;\n" +
                "\n" +
                "        }\n" +
                "        .Customer-detail table td,th{\n" +
                "            font-size: "+headingSize+" !important;\n" +
                "        }\n" +
                "\n" +
                " \n" +
                "\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<table style=\"width:100%\">\n" +
                "<thead>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<div class=\"header-space\">&nbsp;</div>\n" +
                "</td>\n" +
                "</tr>\n" +
                "</thead>\n" +
                "<tbody>\n" +
                "<table style=\"table-layout: fixed;width:100%\" class=\"Email-detail\">\n" +
                "<tr>\n" +
                "<td style=\"text-align: left;width: 90%;\">";
        // This template prints the business name only when boolName is set; template 0 always
        // prints it.
        if (boolName) {
            header += "        <p style=\"margin: 0px;padding:0px;font-size: "+headingSize+"\">"+businessName+"</p>\n";
        }
        if (isPhone) {
            header += "<p style=\"margin:0px;padding:0px;font-size:"+normalSize+"color: grey \"> "+businessPhone+"</p>";
        }
        if (boolAddress) {
            header += "<p style=\"margin:0px;padding:0px;font-size:"+normalSize+"color: grey \"> "+businessAddress+"</p>";
        }
        header += "</td>";
        if (boolLogo) {
            header += "<td> <img src= "+bimage+"  style=\" height:40px;\" ></td>\n";
        }
        else{
            header += "<td> <img  style=\" height:40px;\" ></td>\n";
        }
        header += "</tr>\n" +
                "\n" +
                "</table>\n" +
                "<p style=\"font-size: "+topHeaserSize+";text-align: center;margin-top: 20px;color:black;\">"+customizedHeader+"</p>\n" +
                "<table style=\"width:100%;table-layout: fixed\" class=\"customer-detail\">\n" +
                "<tr>\n" +
                "<td style=\"text-align:left;width: 50%;font-weight: bold;font-size: "+headingSize+"color: grey;\">"+customizedHeader+" To:</td>\n" +
                "<td style=\"text-align:right;width: 50%;font-weight: bold;font-size: "+headingSize+"color:grey;\">"+customizedHeader+" No."+businessBill+"</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td style=\"text-align:left;width:5%;font-weight: bold;font-size: "+headingSize+"\">"+customerName+"</td>\n" +
                "<td style=\"width:10%;text-align:right;font-weight: bold;font-size: "+headingSize+"\">"+current_date_time1()+"</td>\n" +
                "</tr>\n" +
                "</table>\n" +
                "<table class=\"font-12 transaction-table\" style=\"margin-top:12px;width:100%\">\n" +
                "<thead class=\"heading\">\n" +
                "<tr style=\"background:"+selectedColor+";font-size:"+normalSize+"  color: white; \">\n" +
                "<th style=\"width:5%;text-align:left;\">#</th>\n" +
                "<th style=\"width:19%;text-align:left ;\">Name</th>\n" +
                "<th style=\"width:19%;text-align:right;\">Qty</th>\n" +
                "<th style=\"width:19%;text-align:right;\">Price</th>\n" +
                "<th style=\"width:19%;text-align:right;\">Amount</th>\n" +
                "</tr>\n" +
                "</thead>\n" +
                "<tbody class=\"\">\n";
        // Reset again even though it was just reset above, so this template's sum never includes
        // template 0's.
        total = 0;
        if (MyApplication.selectedItems != null && !MyApplication.selectedItems.isEmpty()) {
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                double qty, rate = 0.0, tAmount = 0.0;

                try {
                    qty = (MyApplication.selectedItems.get(i).getQty());
                } catch (NumberFormatException e) {
                    qty = 1;
                    e.printStackTrace();
                }
                try {
                    rate = (MyApplication.selectedItems.get(i).getRate());
                } catch (Exception e) {
                }
                if (rate != 0) {
                    tAmount = qty * rate;
                }
                String amount="0";
                try {
                    amount = NumberFormat.getNumberInstance(Locale.US).format(MyApplication.selectedItems.get(i).getTotalAmount());
                } catch (Exception e) {

                }
                try {
                    qty = (MyApplication.selectedItems.get(i).getQty());
                } catch (Exception e) {
                    e.printStackTrace();
                    qty = 1;
                }
                DecimalFormat df = new DecimalFormat("0.#");
                String stock = MyApplication.selectedItems.get(i).getsQty();
                try {
                    stock = df.format(qty);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    rate =MyApplication.selectedItems.get(i).getRate();
                } catch (Exception e) {
                    e.printStackTrace();
                    rate = 0;
                }
                String sRate = String.valueOf(MyApplication.selectedItems.get(i).getRate());
                try {
                    sRate = df.format(rate);
                    try {
                        sRate = NumberFormat.getNumberInstance(Locale.US).format(rate);
                    } catch (Exception ignored) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String sName = MyApplication.selectedItems.get(i).getsQty();

                if(sName==null || sName.contains("null")){
                    sName = "0";
                }

                // Widths here total 100 percent: 10, 20, 15, 25 and 30.
                header += "<td class=\"amount-td\" style=\"text-align:left;width: 10%; font-size:"+normalSize+" \">"+ (i + 1) + "</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:left;width: 20%; font-size:"+normalSize+" \">" +escapeHtml(MyApplication.selectedItems.get(i).getName()) + "</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:right;width: 15%;font-size:"+normalSize+" \">" +sName+ "</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:right;width:25%; font-size:"+normalSize+" \">" +sRate + "</td>\n" +
                        "<td class=\"amount-td\"style=\"text-align:right;width:30%; font-size:"+normalSize+" \">" +amount + "</td>\n" +
                        "</tr>\n";

                // ADD AMOUNT IN TOTAL
                total += tAmount;

            }
        }

        String formattedTotal1 = new DecimalFormat("#.##").format(total);

        try {
            formattedTotal1 = NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(formattedTotal1));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        header += "</tbody>\n" +
                "</table>\n" +
                "</tbody>    \n" +
                "</table>\n" +
                "<table class=\"transaction-table\" style=\"width:100%;border-bottom:1px solid #ddd;border-top: 1px solid #ddd;margin-top:70px;\">\n" +
                "<tr>\n" +
                "<th style=\"width:50%;text-align:left;font-size: "+headingSize+"\">Total</th>\n" +
                "<!-- <th style=\"text-align: center;\">10</th> -->\n" +
                "<th style=\"width:50%;text-align:right;font-size: "+headingSize+"\">"+subTotal+"</th>\n" +
                "</tr>\n" +
                "</table>\n" +
                "<table style=\"margin-top:20px;border: 1px solid #ddd;border-radius: 20px;width:100%; padding:10px !important;\">\n" +
                "<!-- <tr>\n" +
                "<th style=\"text-align: left;width:50%;font-size:25px;padding: 10px;\">Pricing / Breaking</th>\n" +
                "</tr> -->\n";

        // The discount, tax and total rows are plain rows of the single bordered table opened
        // above.
        if(diff > 0){
            if (discAmount > 0) {
                header += "<tr>\n" +
                        "<td style=\"text-align:left;width: 50%;font-size:"+normalSize+" \">Discount (" + NumberFormat.getNumberInstance(Locale.US).format(discount) + "%)</td>\n" +
                        "<td style=\"text-align:right;width: 50%;font-size:"+normalSize+" \">" + NumberFormat.getNumberInstance(Locale.US).format(discAmount) + "</td>\n" +
                        "</tr>\n";
            }
            header += "<tr>\n" +
                    "<td style=\"text-align:left;width: 50%;font-size:"+normalSize+" \">"+ stDiscount +"</td>\n" +
                    "<td style=\"text-align:right;width: 50%;font-size:"+normalSize+" \">" + difference + "</td>\n" +
                    "</tr>\n";
        }else {
            if (discAmount > 0) {
                header += "<tr>\n" +
                        "<td style=\"text-align:left;width: 50%;font-size:"+normalSize+" \">Discount (" + NumberFormat.getNumberInstance(Locale.US).format(discount) + "%)</td>\n" +
                        "<td style=\"text-align:right;width: 50%;font-size:"+normalSize+" \">" + NumberFormat.getNumberInstance(Locale.US).format(discAmount) + "</td>\n" +
                        "</tr>\n";
            }
        }

        if(tax > 0) {
            header += "<tr>\n" +
                    "<td style=\"text-align:left;width: 50%;font-size:"+normalSize+" \">Tax</td>\n" +
                    "<td style=\"text-align:right;width: 50%;font-size:"+normalSize+" \">" + NumberFormat.getNumberInstance(Locale.US).format(tax) + "</td>\n" +
                    "</tr>\n";
        }
        // With an advance, Total Amount, Received and a coloured bold Net Amount are printed.
        // Without one, only Total Amount is printed, in the theme colour.
        if (advance > 0) {
            header += "<tr style=\"margin-top:10px\">\n" +
                    "<td style=\"text-align:left;width: 50%;font-size: "+headingSize+"\">Total Amount</td>\n" +
                    "<td style=\"text-align:right;width: 50%;font-size: "+headingSize+"\">" + totalAmount + "</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:left;width: 50%;font-size:"+normalSize+" \">Received</td>\n" +
                    "<td style=\"text-align:right;width: 50%;font-size:"+normalSize+" \">" + NumberFormat.getNumberInstance(Locale.US).format(advance) + "</td>\n" +
                    "</tr>\n" +
                    "<tr style=\"margin-top:10px\">\n" +
                    "<td style=\"text-align:left;width: 50%;color: "+selectedColor+";font-size: "+headingSize+"\"><b>Net Amount</b></td>\n" +
                    "<td style=\"text-align:right;width: 50%;color: "+selectedColor+";font-size: "+headingSize+"\"><b>" + netAmount + "</b></td>\n" +
                    "</tr>\n";
        } else {
            header += "<tr style=\"margin-top:10px\">\n" +
                    "<td style=\"text-align:left;width: 50%;color: "+selectedColor+";font-size: "+headingSize+"\">Total Amount</td>\n" +
                    "<td style=\"text-align:right;width: 50%;color: "+selectedColor+";font-size: "+headingSize+"\">" + totalAmount + "</td>\n" +
                    "</tr>\n";
        }
        header += "</table>\n" +
                "<table style=\"width: 100%;margin-top: 15px;\">\n" +
                "<tr>\n";

        // Terms sit in a single inline cell after the pricing box.
        if (isTerms) {
            header += "<td style=\"text-align:left;width:10%;font-size:"+normalSize+"  !important;\">TERMS & CONDITIONS: "+terms+"</td>\n";
        }
        header += "</tr>\n" +
                "</table>\n" +
                "<table style=\"table-layout:fixed;width:100%;margin-top:7px;border-bottom: 1px solid gray;\" class=\"Email-detail\">\n";

        // The notes row closes the details table itself, so the tables after it open fresh.
        if(isNotes) {
            header += "<tr>\n" +
                    "<td style=\"text-align:left;width:50%;font-size:"+normalSize+" padding-bottom: 10px;\">Details:         "+notes+"</td>\n" +
                    "</tr>\n" +
                    "</table>\n";
        }
        // Image cells are appended without a surrounding row.
        if(isImages){
            header += " <table style=\"table-layout:fixed;width:100%;  \" class=\"Email-detail\"><tr>\n" +
                    "<td style=\"text-align:left; margin-top:7px;font-size: "+normalSize+" !important \" >Images</td>\n" +
                    "</tr>\n" +
                    "\n" +
                    "</table>\n" +
                    "<table style=\"table-layout:fixed;margin-top:7px;\" class=\"Email-detail\">\n";
            int im_size = InvoiceDetailActivity.imageList.size();
            if(im_size>0){
                for(int i=0;i<im_size;i++){
                    header+="<td style=\"text-align:left;\"><img style=\"height:80px\" src= "+InvoiceDetailActivity.imageList.get(i).getStorage_path()+"></td>\n";
                }
            }
        }
        header += "\n</table>\n";
        // The signature is floated right in a fixed table.
        if(isAuth){
            header+= "<table style=\"table-layout: fixed;width:100%;margin-top:25px;\" class=\"Email-detail\">\n" +
                    "  <tr>\n" +
                    "    <td style=\"text-align: center;width:30%;font-weight:bolder;float: right;\"><img src= "+bSign+" style=\" height:40px;\" ><div class=\"border-section\" style=\"border:1px dashed;background-color:"+selectedColor+";  color: white;  font-size: "+normalSize+"\">\n" +
                    "      Authorized Signatory</div></td>\n" +
                    "  </tr>\n" +
                    "</table>\n";
        }
        // Unlike template 0, this slip names the business rather than the customer.
        if(isAck){
            header+="<table style=\"width:100%;border:1px dashed;margin-top: 10px;\"></table>\n" +
                    "<table style=\"width:100%;margin-top:5px\">\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:center;width:15% ;font-size: "+headingSize+"font-weight: bolder;\">Acknowledgment</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:center;width:15%;color: "+selectedColor+";font-size: "+headingSize+"\">"+businessName+"</td>\n" +
                    "</tr>\n" +
                    "</table>\n" +
                    "<table style=\"width:100%;margin-top:4px;\">\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:left;width: 50%; font-size:"+normalSize+" \">"+businessAddress+"</td>\n" +
                    "<td style=\"text-align:right;width: 50%; font-size:"+normalSize+" \">"+customizedHeader+" No. "+businessBill+"</td>\n" +
                    "</tr>\n" +
                    "</table>\n" +
                    "<table style=\"width:100%\">\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:right;width: 50%;font-size:"+normalSize+" \"> Date : "+current_date_time1()+"</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:right;width: 50%;font-size:"+normalSize+" \"> Amount : "+totalAmount+"</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:center;width: 15%;font-size:"+normalSize+" padding-top:25px;\">Receiver's Seal & Sign</td>\n" +
                    "\n" +
                    "</tr>\n" +
                    "\n" +
                    "<tfoot>\n" +
                    "<tr>\n" +
                    "<td>\n" +
                    "<div class=\"footer-space\">&nbsp;</div>\n" +
                    "</td>\n" +
                    "</tr>\n" +
                    "</tfoot>\n" +
                    "</table>\n";
        }

        header+=    "<table style=\"width:100%;margin-top:2px\">\n" +
                "<tr>\n" +
                "</tr>\n" +
                "</table>\n" +
                "\n" +
                " \n" +
                "\n" +
                "</body>\n" +
                "</html>";
        // Element 1.
        htmlList.add(header);
        // Template 2: the logo on the left and the business block right-aligned, with the business
        // name fixed at 11px; the heading sits between two rules in selectedColor.
        String header2 = "" +
                "<!DOCTYPE html>\n" +
                "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "  <meta charset=\"utf-8\">\n" +
                "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "  <title>"+customizedHeader+"</title>\n" +
                "  <style>\n" +
                "    body{\n" +
                "      margin: 0px;\n" +
                "      padding: 10px;\n" +
                "      font-family: \"Times New Roman\";\n" +
                "    }\n" +
                "    .heading{\n" +
                "      display: table-header-group;\n" +
                "    }\n" +
                "    table th{\n" +
                "      font-size: "+headingSize+"\n" +
                "    }\n" +
                "    table td{\n" +
                "      font-size:"+normalSize+"  !important;\n" +
                "    }\n" +
                "    .font-12 td{\n" +
                "      font-size: "+headingSize+"\n" +
                "    }\n" +
                "    .footer{\n" +
                "      color: white;\n" +
                "    }\n" +
                "    @media print{\n" +
                "      .header{\n" +
                "        position: fixed;\n" +
                "        top: 0px;\n" +
                "      }\n" +
                "      .footer{\n" +
                "        position: fixed;\n" +
                "        bottom: 0;\n" +
                "      }\n" +
                "      @page{\n" +
                "        margin: 35px;\n" +
                "\n" +
                "\n" +
                "\n" +
                "      }\n" +
                "    }\n" +
                "    .amount-td {\n" +
                "      padding-top: 10px;\n" +
                "      padding-bottom: 7px;\n" +
                "      text-align: right;\n" +
                "      word-break: break-word;\n" +
                "    }\n" +
                "    .header,.header-space{\n" +
                "      height: 2%;\n" +
                "      width: 100%;\n" +
                "    }\n" +
                "    .Email-detail table td,th{\n" +
                "      font-size:"+headingSize+"  !important;\n" +
                "\n" +
                "    }\n" +
                "    .Customer-detail table td,th{\n" +
                "      font-size:"+headingSize+"  !important;\n" +
                "    }\n" +
                "\n" +
                "\n" +
                "\n" +
                "  </style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<table style=\"width:100%\">\n" +
                "  <thead>\n" +
                "  <tr>\n" +
                "    <td>\n" +
                "      <div class=\"header-space\">&nbsp;</div>\n" +
                "    </td>\n" +
                "  </tr>\n" +
                "  </thead>\n" +
                "  <tbody>\n" +
                "  <table style=\"width:100%;padding:0px;margin:0px;\" class=\"Email-detail\">\n" +
                "    <tr>\n";

        // With no logo, an empty src keeps the left cell in place.
        if(boolLogo) {
            header2+=  "      <td style=\"text-align:left;font-weight:bold;\"><img src= " + bimage + " style=\"height:40px \">\n";
        }
        else{
            header2+=  "      <td style=\"text-align:left;font-weight:bold;\"><img src= style=\"height:50px \">\n";
        }
        header2+=    "      <td style=\"width:90%;font-weight: bolder;text-align: right;\"><p style=\"margin: 0px;padding:0px;font-size:11px;\">"+businessName+"</p>";
        if(isPhone){
            header2+= "<p style=\"margin:0px;padding:0px;font-size:"+normalSize+" \">"+businessPhone+"</p>";
        }
        if(boolAddress){
            header2+= "<p style=\"margin:0px;padding:0px;font-size:"+normalSize+" \"> "+businessAddress+"</p>";
        }
        header2+="</td>" +
                "    </tr>\n" +
                "  </table>\n" +
                "  <table style=\"width:100%;table-layout:fixed;border-top: 2px solid "+selectedColor+";border-bottom: 2px solid "+selectedColor+";margin-top: 10px;\">\n" +
                "    <tr>\n" +
                "      <td style=\"text-align:center;width:100%;color: "+selectedColor+";font-size:"+topHeaserSize+"\">"+customizedHeader+"</td>\n" +
                "    </tr>\n" +
                "  </table>\n" +
                "  <table style=\"table-layout:fixed;width: 100%;margin-top:15px\" class=\"Customer-detail\">\n" +
                "    <tr>\n" +
                "      <td style=\"text-align:left;width: 50%;font-weight: bold;font-size: "+headingSize+"\">"+customizedHeader+" To:</td>\n" +
                "      <td style=\"text-align:right;width: 50%;font-weight: bold;font-size: "+headingSize+"color: "+selectedColor+";\">"+customizedHeader+" No."+businessBill+"</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td style=\"text-align:left;width:5%;font-weight: bold;font-size: "+headingSize+"margin-top: 15px;\">"+customerName+"</td>\n" +
                "      <td style=\"width:10%;text-align:right;font-weight: bold;font-size: "+headingSize+"color: "+selectedColor+";\">"+current_date_time1()+"</td>\n" +
                "    </tr>\n" +
                "  </table>\n" +
                "  <table class=\"font-12 transaction-table\" style=\"margin-top:7px; table-layout: fixed; width: 100%\">\n" +
                "    <thead class=\"heading\">\n" +
                "    <tr style=\"background:"+selectedColor+";color: white;\">\n" +
                "      <th style=\"width:5%;text-align:left; font-size: "+headingSize+" \">#</th>\n" +
                "      <th style=\"width:19%;text-align:left ;  font-size: "+headingSize+" \">Item</th>\n" +
                "      <th style=\"width:19%;text-align:right;  font-size: "+headingSize+" \">Qty</th>\n" +
                "      <th style=\"width:19%;text-align:right;  font-size: "+headingSize+" \">Price</th>\n" +
                "      <th style=\"width:19%;text-align:right;  font-size: "+headingSize+" \">Amount</th>\n" +
                "    </tr>\n" +
                "    </thead>\n" +
                "    <tbody class=\"\">\n" ;
        // Item pass identical to template 1.
        total = 0;
        if (MyApplication.selectedItems != null && !MyApplication.selectedItems.isEmpty()) {
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                double qty, rate = 0.0, tAmount = 0.0;

                try {
                    qty = (MyApplication.selectedItems.get(i).getQty());
                } catch (NumberFormatException e) {
                    qty = 1;
                    e.printStackTrace();
                }
                try {
                    rate = (MyApplication.selectedItems.get(i).getRate());
                } catch (Exception e) {
                }
                if (rate != 0) {
                    tAmount = qty * rate;
                }
                String amount="0";
                try {
                    amount = NumberFormat.getNumberInstance(Locale.US).format(MyApplication.selectedItems.get(i).getTotalAmount());
                } catch (Exception e) {

                }
                try {
                    qty = (MyApplication.selectedItems.get(i).getQty());
                } catch (Exception e) {
                    e.printStackTrace();
                    qty = 1;
                }
                DecimalFormat df = new DecimalFormat("0.#");
                String stock = MyApplication.selectedItems.get(i).getsQty();
                try {
                    stock = df.format(qty);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    rate =MyApplication.selectedItems.get(i).getRate();
                } catch (Exception e) {
                    e.printStackTrace();
                    rate = 0;
                }
                String sRate = String.valueOf(MyApplication.selectedItems.get(i).getRate());
                try {
                    sRate = df.format(rate);
                    try {
                        sRate = NumberFormat.getNumberInstance(Locale.US).format(rate);
                    } catch (Exception ignored) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String sName = MyApplication.selectedItems.get(i).getsQty();

                if(sName==null || sName.contains("null")){
                    sName = "0";
                }

                header2 += "<td class=\"amount-td\" style=\"text-align:left;width: 10%; font-size:"+normalSize+" \">"+ (i + 1) + "</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:left;width: 20%; font-size:"+normalSize+" \">" +escapeHtml(MyApplication.selectedItems.get(i).getName()) + "</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:right;width: 15%;font-size:"+normalSize+" \">" +sName+ "</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:right;width:25%; font-size:"+normalSize+" \">" +sRate + "</td>\n" +
                        "<td class=\"amount-td\"style=\"text-align:right;width:30%; font-size:"+normalSize+" \">" +amount + "</td>\n" +
                        "</tr>\n";
                // ADD AMOUNT IN TOTAL
                total += tAmount;
            }
        }

        String totalAmount1 = new DecimalFormat("#.##").format(total);

        try {
            totalAmount1 = NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(totalAmount1));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        header2 += "    </tbody>\n" +
                "  </table>\n" +
                "  </tbody>\n" +
                "</table>\n" +
                "<table class=\"transaction-table\" style=\"width:100%;border-bottom:1px solid #000;border-top: 1px solid #000;margin-top:70px;\">\n" +
                "  <tr>\n" +
                "    <th style=\"width:50%;text-align:left;\">Total</th>\n" +
                "    <th style=\"width:50%;text-align:right;\">"+subTotal+"</th>\n" +
                "  </tr>\n" +
                "</table>\n" +
                "<table>\n";
        // With terms enabled, the terms table fills the left half of the summary row, beside the
        // pricing table.
        if (isTerms) {
            header2+= "  <tr>\n" +
                    "    <td style=\"width:50%;\">\n" +
                    "      <table style=\"width:100%;table-layout: fixed;\"class=\"detail\">\n" +
                    "        <tr>\n" +
                    "          <td style=\"text-align:left;width:50%;background-color:"+selectedColor+";color: white;font-size: "+headingSize+"padding-left: 2px;\">Terms and Conditions:</td>\n" +
                    "        </tr>\n" +
                    "        <tr>\n" +
                    "          <td style=\"text-align:left;width:50%; font-size:"+normalSize+" \">"+terms+"</td>\n" +
                    "        </tr>\n";
        }
        // These closing tags are always written, even when the terms block that opens them was
        // skipped.
        header2+= "\n" +
                "      </table>\n" +
                "\n" +
                "    </td>\n" +
                "    <td style=\"width:50%;\">\n" +
                "      <table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n";

        // The pricing rows use heading size here, not body size.
        if(diff > 0){
           if (discAmount > 0) {
                header2 += "        <tr>\n" +
                        "          <td style=\"text-align:left;width: 30%; font-size: "+headingSize+" \">Discount (" + NumberFormat.getNumberInstance(Locale.US).format(discount) + "%)</td>\n" +
                        "          <td style=\"text-align:right;width: 70%;  font-size: "+headingSize+" \">" + NumberFormat.getNumberInstance(Locale.US).format(discAmount) + "</td>\n" +
                        "        </tr>\n";
            }
            header2 += "        <tr>\n" +
                    "          <td style=\"text-align:left;width: 30%; font-size: "+headingSize+" \">"+ stDiscount+"</td>\n" +
                    "          <td style=\"text-align:right;width: 70%;  font-size: "+headingSize+" \">" + difference + "</td>\n" +
                    "        </tr>\n";
        }else {
            if (discAmount>0) {
                header2 += "        <tr>\n" +
                        "          <td style=\"text-align:left;width: 30%; font-size: "+headingSize+" \">Discount (" + NumberFormat.getNumberInstance(Locale.US).format(discount) + "%)</td>\n" +
                        "          <td style=\"text-align:right;width: 70%;  font-size: "+headingSize+" \">" + NumberFormat.getNumberInstance(Locale.US).format(discAmount) + "</td>\n" +
                        "        </tr>\n";
            }
        }
        if(tax > 0) {
            header2 += "        <tr>\n" +
                    "          <td style=\"text-align:left;width: 30%; font-size: "+headingSize+" \">Tax</td>\n" +
                    "          <td style=\"text-align:right;width: 70%;  font-size: "+headingSize+" \">" + NumberFormat.getNumberInstance(Locale.US).format(tax) + "</td>\n" +
                    "        </tr>\n";
        }
        // The coloured background goes on Net Amount when there is an advance, otherwise on Grand
        // Total.
        if (advance > 0) {
            header2 += "        <tr>\n" +
                    "          <td style=\"text-align:left;width:50%;font-weight: bold;  font-size: "+headingSize+" \">Grand Total</td>\n" +
                    "          <td style=\"width:50%;text-align:right;font-weight:bold;  font-size: "+headingSize+" \">" + totalAmount + "</td>\n" +
                    "        </tr>\n" +
                    "        <tr>\n" +
                    "          <td style=\"text-align:left;width: 30%; font-size: "+headingSize+" \">Received</td>\n" +
                    "          <td style=\"text-align:right;width: 70%;  font-size: "+headingSize+" \">" + NumberFormat.getNumberInstance(Locale.US).format(advance) + "</td>\n" +
                    "        </tr>\n" +
                    "        <tr style=\"background:"+selectedColor+";color: white;\">\n" +
                    "          <td style=\"text-align:left;width:50%;font-weight: bold;  font-size: "+headingSize+" \">Net Amount</td>\n" +
                    "          <td style=\"width:50%;text-align:right;font-weight:bold;  font-size: "+headingSize+" \">" + netAmount + "</td>\n" +
                    "        </tr>\n";
        } else {
            header2 += "        <tr style=\"background:"+selectedColor+";color: white;\">\n" +
                    "          <td style=\"text-align:left;width:50%;font-weight: bold;  font-size: "+headingSize+" \">Grand Total</td>\n" +
                    "          <td style=\"width:50%;text-align:right;font-weight:bold;  font-size: "+headingSize+" \">" + totalAmount + "</td>\n" +
                    "        </tr>\n";
        }
        header2+= "      </table>\n" +
                "    </td>\n" +
                "  </tr>\n" +
                "</table>\n";

        // Notes go in their own bordered table.
        if(isNotes) {
            header2 +=
                    "<table style=\"table-layout:fixed;width:100%;margin-top:7px;border-bottom: 1px solid gray;border-radius:0px;\"  >" +
                            "   <tr>\n" +
                            "    <td style=\"text-align:left;width:50%;font-size: " + headingSize + "\">Details</td>\n" +
                            "  </tr>\n" +
                            "</table>\n" +
                            "<table style=\"table-layout:fixed;width:100%;margin-top:0px;border-bottom: 1px solid gray;border-radius:0px;\" class=\"Email-detail\">\n" +
                            "  <tr>\n"+
                            "    <td style=\"text-align:left;width:50%;font-size: " + headingSize + "\">" + notes + "</td>\n" +
                            "  </tr>\n";
        }
        // The Images heading closes the table before opening a new image row.
        if(isImages){
            header2+= "  <tr style=\"padding-top: 7px\">\n" +
                    "    <td style=\"text-align:left; font-size: "+headingSize+"\">Images</td>\n" +
                    "  </tr>\n" +
                    "\n" +
                    "</table>\n"
                    +"<table style=\"table-layout:fixed;margin-top:10px;\" class=\"Email-detail\">\n" +
                    "  <tr>\n";
            int im_size = InvoiceDetailActivity.imageList.size();
            if(im_size>0){
                for(int i=0;i<im_size;i++){
                    header2+="<td style=\"text-align:left;\"><img style=\"height:80px\" src= "+InvoiceDetailActivity.imageList.get(i).getStorage_path()+"></td>\n";
                }
            }
            header2+=  "  </tr>\n" +
                    "</table>\n";
        }

        // Same signature block as template 1.
        if(isAuth){
            header2+= "<table style=\"table-layout: fixed;width:100%;margin-top:25px;\" class=\"Email-detail\">\n" +
                    "  <tr>\n" +
                    "    <td style=\"text-align: center;width:30%;font-weight:bolder;float: right;\"><img src= "+bSign+" style=\" height:40px;\" ><div class=\"border-section\" style=\"border:1px dashed;background-color:"+selectedColor+";  color: white;  font-size: "+normalSize+"\">\n" +
                    "      Authorized Signatory</div></td>\n" +
                    "  </tr>\n" +
                    "</table>\n" ;
        }

        // The slip here shows the business name and omits the address.
        if(isAck){
            header2+= "<table style=\"width:100%;border:1px dashed;margin-top: 15px;\"></table>\n" +
                    "<table style=\"width:100%;margin-top:7px\">\n" +
                    "  <tr>\n" +
                    "    <td style=\"text-align:center;width:15% ;font-size:14px;font-weight: bolder;\">Acknowledgment</td>\n" +
                    "  </tr>\n" +
                    "  <tr>\n" +
                    "    <td style=\"text-align:center;width:15%;color: blue;font-size: "+headingSize+"\">"+businessName+"</td>\n" +
                    "  </tr>\n" +
                    "</table>\n" +
                    "<table style=\"width:100%;margin-top:5px;\">\n" +
                    "  <tr>\n" +
                    "    <td style=\"text-align:right;width: 50%;   font-size: "+headingSize+"\">"+customizedHeader+" No."+businessBill+"</td>\n" +
                    "  </tr>\n" +
                    "</table>\n" +
                    "<table style=\"width:100%\">\n" +
                    "  <tr>\n" +
                    "    <td style=\"text-align:right;width: 50%;  font-size: "+headingSize+" \"> Date :"+current_date_time1()+"</td>\n" +
                    "  </tr>\n" +
                    "  <tr>\n" +
                    "    <td style=\"text-align:right;width: 50%;  font-size: "+headingSize+" \"> Amount :"+totalAmount+"</td>\n" +
                    "  </tr>\n" +
                    "  <tr style=\"margin-top:20px; padding-top:20px; !important\">\n" +
                    "    <td style=\"text-align:center; margin-top:20px; padding-top:20px;  width: 15%;font-size: "+headingSize+" \">Receiver's Seal & Sign</td>\n"+
                    "\n" +
                    "  </tr>\n" +
                    "  <tfoot>\n" +
                    "  <tr>\n" +
                    "    <td>\n" +
                    "      <div class=\"footer-space\">&nbsp;</div>\n" +
                    "    </td>\n" +
                    "  </tr>\n" +
                    "  </tfoot>\n" +
                    "</table>\n";
        }
        header2+=   "<table style=\"width:100%;margin:5px\">\n" +
                "  <tr>\n"+
                "    <td style=\"width:100%;text-align:right;\"><img src=   style=\"height:50px;text-align:right;\"></td>\n";


        header2+=    "  </tr>\n" +
                "</table>\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "</body>\n" +
                "</html>";
        // Element 2.
        htmlList.add(header2);

        // Template 3: a header band filled with selectedColor and white business text; the item
        // table has per-cell borders from the table-border class.
        String header3 = "" +
                "<!DOCTYPE html>\n" +
                "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "  <meta charset=\"utf-8\">\n" +
                "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "  <title>"+customizedHeader+"</title>\n" +
                "  <style>\n" +
                "    body{\n" +
                "      margin: 0px;\n" +
                "      padding: 10px;\n" +
                "      font-family: \"Times New Roman\";\n" +
                "    }\n" +
                "    .heading{\n" +
                "      display: table-header-group;\n" +
                "    }\n" +
                "    table th{\n" +
                "      font-size:"+normalSize+" \n" +
                "    }\n" +
                "    table td{\n" +
                "      font-size:"+normalSize+" \n" +
                "    }\n" +
                "    .font-12 td{\n" +
                "      font-size:"+normalSize+" \n" +
                "    }\n" +
                "    .footer{\n" +
                "      color: white;\n" +
                "    }\n" +
                "    @media print{\n" +
                "      .header{\n" +
                "        position: fixed;\n" +
                "        top: 0px;\n" +
                "      }\n" +
                "      .footer{\n" +
                "        position: fixed;\n" +
                "        bottom: 0;\n" +
                "      }\n" +
                "      @page{\n" +
                "        margin: 35px;\n" +
                "\n" +
                "\n" +
                "\n" +
                "      }\n" +
                "    }\n" +
                "    .amount-td {\n" +
                "      padding-top: 10px;\n" +
                "      padding-bottom: 7px;\n" +
                "      text-align: right;\n" +
                "      word-break: break-word;\n" +
                "    }\n" +
                "    .header,.header-space{\n" +
                "      height: 20%;\n" +
                "      width: 100%;\n" +
                "    }\n" +
                "    .Email-detail table td,th{\n" +
                "      font-size:"+normalSize+"  !important;\n" +
                "\n" +
                "    }\n" +
                "    .Customer-detail table td,th{\n" +
                "      font-size:"+normalSize+"  !important;\n" +
                "    }\n" +
                "\n" +
                "\n" +
                "    .table-border td{\n" +
                "      border: 1px solid black;\n" +
                "    }\n" +
                "    .table-border th{\n" +
                "      border: 1px solid "+selectedColor+";\n" +
                "    }\n" +
                "  </style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<table style=\"width:100%\">\n" +
                "  <thead>\n" +
                "  <tr>\n" +
                "    <td>\n" +
                "      <div class=\"header-space\">&nbsp;</div>\n" +
                "    </td>\n" +
                "  </tr>\n" +
                "  </thead>\n" +
                "  <tbody>\n" +
                "  <table style=\"width:100%;padding:0px;margin:0px; background-color: "+selectedColor+"; padding: 1px\" class=\"Email-detail\">\n" +
                "    <tr>\n" +
                "      <td style=\"width:90%;font-weight: bolder;text-align: left;\">\n";

        // The business lines are white on the coloured band.
        if(boolName) {
            header3 +=
                    "        <p style=\"margin: 0px;padding:0px;font-size: " + headingSize + " color: white\">" + businessName + "</p>\n";
        }
        if(isPhone){
            header3+= "        <p style=\"margin:0px;padding:0px;font-size: "+normalSize+" color: white\">"+businessPhone+"</p>";
        }
        if(boolAddress){
            header3+= "        <p style=\"margin:0px;padding:0px;font-size: "+normalSize+" color: white\">"+businessAddress+"</p>";
        }
        header3+= "</td>\n";
        if(boolLogo) {
            header3+= "<td> <img src= "+bimage+"  style=\" height:40px;\" ></td>\n";
        }
        else{
            header3+= "<td> <img  style=\" height:40px;\" ></td>\n";
        }
        // The customer line is a coloured pill holding both the "To:" label and the name.
        header3+= "</tr>\n" +
                "  </table>\n" +
                "  <table style=\"width:100%;table-layout:fixed;margin-top: 10px;\">\n" +
                "    <tr>\n" +
                "      <td style=\"text-align:center;width:50%;color: "+selectedColor+";font-size:"+headingSize+";\">"+customizedHeader+"</td>\n" +
                "    </tr>\n" +
                "  </table>\n" +
                "  <table style=\"table-layout:fixed;width: 100%;margin-top:15px\" class=\"Customer-detail\">\n" +
                "    <tr>\n" +
                "      <td style=\"text-align:left;width: 50%;font-weight: bold;\">"+customizedHeader+" No."+businessBill+"</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "   <td style=\"text-align:left;width: 50%;font-weight: bold; background-color: "+selectedColor+"; color: white; padding: 5px\">"+customizedHeader+" To: "+customerName+"</td>\n" +
                "      <td style=\"width:10%;text-align:right; font-size: "+headingSize+"\">"+current_date_time1()+"</td>\n" +
                "    </tr>\n" +
                "  </table>\n" +
                "  <table class=\"font-12 transaction-table table-border\" style=\"margin-top:7px; table-layout: fixed; width: 100%; border-collapse: collapse\">\n" +
                "    <thead class=\"heading\">\n" +
                "    <tr style=\"background:"+selectedColor+";color: white;\">\n" +
                "      <th style=\"width:5%;text-align:left;\">#</th>\n"+
                "      <th style=\"width:19%;text-align:left ;\">Item</th>\n"+
                "      <th style=\"width:19%;text-align:right;\">Qty</th>\n"+
                "      <th style=\"width:19%;text-align:right;\">Price</th>\n"+
                "      <th style=\"width:19%;text-align:right;\">Amount</th>\n"+
                "    </tr>\n" +
                "    </thead>\n" +
                "    <tbody class=\"\">\n" ;
        // Same item pass as the earlier premium templates.
        total = 0;
        if(MyApplication.selectedItems != null && !MyApplication.selectedItems.isEmpty()) {
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                double qty, rate = 0.0, tAmount = 0.0;

                try {
                    qty = (MyApplication.selectedItems.get(i).getQty());
                } catch (NumberFormatException e) {
                    qty = 1;
                    e.printStackTrace();
                }
                try {
                    rate = (MyApplication.selectedItems.get(i).getRate());
                } catch (Exception e) {
                }
                if(rate != 0) {
                    tAmount = qty * rate;
                }
                String amount="0";
                try {
                    amount = NumberFormat.getNumberInstance(Locale.US).format(MyApplication.selectedItems.get(i).getTotalAmount());
                } catch (Exception e) {

                }
                try {
                    qty = (MyApplication.selectedItems.get(i).getQty());
                } catch (Exception e) {
                    e.printStackTrace();
                    qty = 1;
                }
                DecimalFormat df = new DecimalFormat("0.#");
                String stock = MyApplication.selectedItems.get(i).getsQty();
                try {
                    stock = df.format(qty);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    rate =MyApplication.selectedItems.get(i).getRate();
                } catch (Exception e) {
                    e.printStackTrace();
                    rate = 0;
                }
                String sRate = String.valueOf(MyApplication.selectedItems.get(i).getRate());
                try {
                    sRate = df.format(rate);
                    try {
                        sRate = NumberFormat.getNumberInstance(Locale.US).format(rate);
                    } catch (Exception ignored) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String sName = MyApplication.selectedItems.get(i).getsQty();

                if(sName==null || sName.contains("null")){
                    sName = "0";
                }

                header3 += "<td class=\"amount-td\" style=\"text-align:left;width: 10%; font-size:"+normalSize+" \">" + (i + 1) + "</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:left;width: 20%; font-size:"+normalSize+" \">" + escapeHtml(MyApplication.selectedItems.get(i).getName()) + "</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:right;width: 15%;font-size:"+normalSize+" \">" +sName+ "</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:right;width:25%; font-size:"+normalSize+" \">" +sRate + "</td>\n" +
                        "<td class=\"amount-td\"style=\"text-align:right;width:30%; font-size:"+normalSize+" \">" +amount + "</td>\n" +
                        "</tr>\n" ;
                // ADD AMOUNT IN TOTAL
                total += tAmount;
            }
        }

        String totalAmount2 = new DecimalFormat("#.##").format(total);

        try {
            totalAmount2 = NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(totalAmount2));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        header3 += "    </tbody>\n" +
                "  </table>\n" +
                "  </tbody>\n" +
                "</table>\n" +
                "<table>\n";

        // Terms take the left column, under a coloured caption.
        if(isTerms) {
            header3 += "  <tr>\n" +
                    "    <td style=\"width:50%; vertical-align: top;\">\n" +
                    "      <table style=\"width:100%;table-layout: fixed;\"class=\"detail\">\n" +
                    "        <tr>\n" +
                    "          <td>\n" +
                    "            <p style=\"background-color: " + selectedColor + "; color: white; padding: 5px; margin-bottom: 0px; margin-top: 10px\">Terms and Conditions:</p>\n" +
                    "          </td>\n" +
                    "        </tr>\n" +
                    "        <tr>\n" +
                    "          <td style=\"text-align:left;width:50%;\">" + terms + "</td>\n" +
                    "        </tr>\n";
        }
        // The Amounts panel starts with the Total row, so subTotal appears here rather than in a
        // separate table.
        header3+= "\n" +
                "      </table>\n" +
                "\n" +
                "    </td>\n" +
                "    <td style=\"width:50%;\">\n" +
                "      <p style=\"background-color: "+selectedColor+"; color: white; padding: 5px; margin-bottom: 0px; margin-top: 12px\">Amounts</p>\n" +
                "      <table style=\"table-layout:fixed;width:100%;margin-top: 0px;\" class=\"detail\">\n" +
                "        <tr>\n" +
                "          <td style=\"text-align:left;width:30%;font-weight: bold;\">Total</td>\n" +
                "          <td style=\"width:70%;text-align:right;font-weight:bold;\">"+subTotal+"</td>\n" +
                "        </tr>\n";
        if(diff > 0){
            if (discAmount > 0) {
                header3 += "        <tr>\n" +
                        "          <td style=\"width:30%;text-align:left;\">Discount (" + NumberFormat.getNumberInstance(Locale.US).format(discount) + "%)</td>\n" +
                        "          <td style=\"width:60%;text-align:right;\">" + NumberFormat.getNumberInstance(Locale.US).format(discAmount) + "</td>\n" +
                        "        </tr>\n";
            }
            header3 += "        <tr>\n" +
                    "          <td style=\"width:30%;text-align:left;\">"+ stDiscount +"</td>\n" +
                    "          <td style=\"width:60%;text-align:right;\">" + difference + "</td>\n" +
                    "        </tr>\n";
        }else if(discAmount > 0){
            header3+= "        <tr>\n" +
                    "          <td style=\"width:30%;text-align:left;\">Discount (" + NumberFormat.getNumberInstance(Locale.US).format(discount)+ "%)</td>\n" +
                    "          <td style=\"width:60%;text-align:right;\">" + NumberFormat.getNumberInstance(Locale.US).format(discAmount) + "</td>\n" +
                    "        </tr>\n";}

        if(tax > 0) {
            header3+= "        <tr>\n" +
                    "          <td style=\"width:30%;text-align:left;\">Tax</td>\n" +
                    "          <td style=\"width:60%;text-align:right;\">" + NumberFormat.getNumberInstance(Locale.US).format(tax) + "</td>\n" +
                    "        </tr>\n";
        }
        // Grand Total is always printed between rules. Received and Net Amount follow only when
        // there is an advance.
        header3+= "      </table>\n" +
                "      <table style=\"width:100%;table-layout:fixed;border-top: 1px solid black;border-bottom: 1px solid black;\">\n" +
                "        <tr>\n" +
                "          <td style=\"text-align:left;width:30%;\">Grand Total</td>\n" +
                "          <td style=\"text-align:right;width:70%;\">"+totalAmount+"</td>\n" +
                "        </tr>\n" +
                "      </table>\n";

        if(advance > 0){
            header3+= "      <table style=\"table-layout:fixed;width:100%;margin-top: 0px;\" class=\"detail\">\n" +
                    "        <tr>\n" +
                    "          <td style=\"width:30%;text-align:left;\">Received</td>\n" +
                    "          <td style=\"width:60%;text-align:right;\">" + NumberFormat.getNumberInstance(Locale.US).format(advance) +"</td>\n" +
                    "        </tr>\n" +
                    "      </table>\n" +
                    "      <table style=\"width:100%;table-layout:fixed;border-top: 1px solid black;border-bottom: 1px solid black;\">\n" +
                    "        <tr>\n" +
                    "          <td style=\"text-align:left;width:30%;color: "+selectedColor+";\"><b>Net Amount</b></td>\n" +
                    "          <td style=\"text-align:right;width:70%;color: "+selectedColor+";\"><b>" + netAmount + "</b></td>\n" +
                    "        </tr>\n" +
                    "      </table>\n";
        }
        header3+= "    </td>\n" +
                "  </tr>\n" +
                "</table>\n" +
                "\n" +
                "<table style=\"table-layout: fixed;width:100%;margin-top:25px;\" class=\"Email-detail\">\n";

        // Signature and notes share the table opened just above.
        if(isAuth){
            header3+= "  <tr>\n" +
                    "    <td style=\"text-align: center;width:30%;font-weight:bolder;float: right;\"><img src= "+bSign+" style=\" height:40px;\" ><div class=\"border-section\" style=\"border:1px dashed;background-color: "+selectedColor+"; color:white;\">\n" +
                    "      Authorized Signatory</div></td>\n" +
                    "  </tr>\n";
        }

        if(isNotes) {
            header3+= "  <tr>\n" +
                    "    <td style=\"text-align:left;width:50%;font-size: "+headingSize+"\">Details</td>\n" +
                    "  </tr>\n" +
                    "</table>\n"+
                    "<table style=\"table-layout:fixed;width:100%;margin-top:7px;border-bottom: 1px solid gray;border-radius:0px;\" class=\"Email-detail\">\n" +
                    "  <tr>\n"+
                    "    <td style=\"text-align:left;width:50%;font-size: "+headingSize+"\">"+notes+"</td>\n" +
                    "  </tr>\n";
        }
        if(isImages){
            header3+= "  <tr style=\"padding-top: 7px; margin-top:7px; \">\n" +
                    "    <td style=\"text-align:left;margin-top:7px;width:50%;font-size: "+headingSize+"\">Images</td>\n" +
                    "  </tr>\n" +
                    "\n" +
                    "</table>\n"
                    +"<table style=\"table-layout:fixed;margin-top:10px;\" class=\"Email-detail\">\n" +
                    "  <tr>\n";
            int im_size = InvoiceDetailActivity.imageList.size();
            if(im_size>0){
                for(int i=0;i<im_size;i++){
                    header3+="<td style=\"text-align:left;\"><img style=\"height:80px\" src= "+InvoiceDetailActivity.imageList.get(i).getStorage_path()+"></td>\n";
                }
            }
            header3+=  "  </tr>\n" +
                    "</table>\n";
        }
        // The acknowledgment first closes the table left open by the sections above.
        if(isAck) {
            header3+="</table>\n" +
                    "<table style=\"width:100%;border:1px dashed;margin-top: 15px;\"></table>\n" +
                    "<table style=\"width:100%;margin-top:7px\">\n" +
                    "  <tr>\n" +
                    "    <td style=\"text-align:center;width:15% ;font-size:"+topHeaserSize+";font-weight: bolder;\">Acknowledgment</td>\n" +
                    "  </tr>\n" +
                    "  <tr>\n" +
                    "    <td style=\"text-align:center;width:15%;color: blue;font-size: "+headingSize+"\">"+customerName+"</td>\n" +
                    "  </tr>\n" +
                    "</table>\n" +
                    "<table style=\"width:100%;margin-top:5px;\">\n" +
                    "  <tr>\n" +
                    "    <td style=\"text-align:left;width: 50%;\">"+businessAddress+"</td>\n" +
                    "    <td style=\"text-align:right;width: 50%;\">"+customizedHeader+" No."+businessBill+"</td>\n" +
                    "  </tr>\n" +
                    "</table>\n" +
                    "<table style=\"width:100%\">\n" +
                    "  <tr>\n" +
                    "    <td style=\"text-align:right;width: 50%;\"> Date :"+current_date_time1()+"</td>\n" +
                    "  </tr>\n" +
                    "  <tr>\n" +
                    "    <td style=\"text-align:right;width: 50%;\"> Amount :"+totalAmount+"</td>\n" +
                    "  </tr>\n" +
                    "  <tr style=\"margin-top:20px;\">\n" +
                    "    <td style=\"text-align:center;width: 15%;font-size: "+headingSize+"\">Receiver's Seal & Sign</td>\n" +
                    "\n" +
                    "  </tr>\n" ;}
        header3+=   "  <tfoot>\n" +
                "  <tr>\n" +
                "    <td>\n" +
                "      <div class=\"footer-space\">&nbsp;</div>\n" +
                "    </td>\n" +
                "  </tr>\n" +
                "  </tfoot>\n" +
                "</table>\n" +
                "<table style=\"width:100%;margin-top:20px\">\n" +
                "  <tr>\n" +
                "  <tr>\n" +
                "    <td style=\"width:50%;text-align:left;\"><img src=    style=\"height:50px;text-align:left;\"></td>\n" ;


        header3+= "  </tr>\n" +
                "</table>\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "</body>\n" +
                "</html>";
        // Element 3.
        htmlList.add(header3);

        // Template 4: a half-width title band in selectedColor. The item header and the item rows
        // are separate tables with matching 5 and 19 percent column widths.
        String header5 = "" +
                "<!DOCTYPE html>\n" +
                "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "  <meta charset=\"utf-8\">\n" +
                "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "  <title>"+customizedHeader+"</title>\n" +
                "  <style>\n" +
                "    body{\n" +
                "      margin: 0px;\n" +
                "      padding: 10px;\n" +
                "      font-family: \"Times New Roman\";\n" +
                "    }\n" +
                "    .heading{\n" +
                "      display: table-header-group;\n" +
                "    }\n" +
                "    table th{\n" +
                "      font-size:"+normalSize+" \n" +
                "    }\n" +
                "    table td{\n" +
                "      font-size:"+normalSize+" \n" +
                "    }\n" +
                "    .font-12 td{\n" +
                "      font-size:"+normalSize+" \n" +
                "    }\n" +
                "    .footer{\n" +
                "      color: white;\n" +
                "    }\n" +
                "    @media print{\n" +
                "      .header{\n" +
                "        position: fixed;\n" +
                "        top: 0px;\n" +
                "      }\n" +
                "      .footer{\n" +
                "        position: fixed;\n" +
                "        bottom: 0;\n" +
                "      }\n" +
                "      @page{\n" +
                "        margin: 35px;\n" +
                "\n" +
                "\n" +
                "\n" +
                "      }\n" +
                "    }\n" +
                "    .amount-td {\n" +
                "      padding-top: 10px;\n" +
                "      padding-bottom: 7px;\n" +
                "      text-align: right;\n" +
                "      word-break: break-word;\n" +
                "    }\n" +
                "    .header,.header-space{\n" +
                "      height: 20%;\n" +
                "      width: 100%;\n" +
                "    }\n" +
                "    .Email-detail table td,th{\n" +
                "      font-size:"+normalSize+"  !important;\n" +
                "\n" +
                "    }\n" +
                "    .Customer-detail table td,th{\n" +
                "      font-size:"+normalSize+"  !important;\n" +
                "    }\n" +
                "\n" +
                "\n" +
                "    .table-border td{\n" +
                "      border: 1px solid black;\n" +
                "    }\n" +
                "    .table-border th{\n" +
                "      border: 1px solid "+selectedColor+" ;\n" +
                "    }\n" +
                "  </style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<table style=\"width:100%\">\n" +
                "  <thead>\n" +
                "  <tr>\n" +
                "    <td>\n" +
                "      <div class=\"header-space\">&nbsp;</div>\n" +
                "    </td>\n" +
                "  </tr>\n" +
                "  </thead>\n" +
                "  <tbody>\n" +
                "  <table style=\"width:50%;table-layout:fixed;margin-top: 0px; color: white; background-color: "+selectedColor+"; padding: 1px\">\n" +
                "    <tr>\n" +
                "      <td style=\"text-align:center;width:50%;color: white;font-size:"+topHeaserSize+" !important \">"+customizedHeader+"</td>\n" +
                "    </tr>\n" +
                "  </table>\n" +
                "\n" ;


        header5+=
                "  <table style=\"width:100%;\" class=\"Email-detail\">\n" +
                        "    <tr>\n" +
                        "      <td style=\"width:90%;font-weight: bolder;text-align: left;\">\n";
        if (boolName) {
            header5 +=
                    "        <p style=\"padding:0px; margin:2px;font-size:" + headingSize + " \">" + businessName + "</p>\n";
        }
        if (isPhone) {
            header5 +=
                    "        <p style=\"padding:0px; margin:2px;font-size:" + normalSize + " \">" + businessPhone + "</p>\n";
        }
        if(boolAddress){
            header5+= "        <p style=\" padding:0px; margin:2px;font-size: "+normalSize+"  \">"+businessAddress+"</p>\n";
        }

        header5+= " </td>";

        if(boolLogo) {
            header5+= "<td> <img src= "+bimage+"  style=\" height:40px;\" ></td>\n";
        }
        else{
            header5+= "<td> <img  style=\" height:40px;\" ></td>\n";
        }
        header5+= "</tr>\n" +
                "  </table>\n" +
                "\n" +
                "  <table style=\"table-layout:fixed;width: 100%;margin-top:15px\" class=\"Customer-detail\">\n" +
                "    <tr>\n" +
                "      <td style=\"text-align:left;width: 30%;font-weight: bold;\">"+customizedHeader+" No."+businessBill+"</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td style=\"text-align:left;font-weight: bold;font-size:"+normalSize+" \">"+current_date_time1()+"</td>\n" +
                "      <td style=\"text-align:right;width: 70%;font-weight: bold;\">"+customizedHeader+" To: "+customerName+" </td>\n" +
                "    </tr>\n" +
                "  </table>\n" +

                "  <table class=\"font-12 transaction-table table-border\" style=\"margin-top:7px; table-layout: fixed; width: 100%; border-collapse: collapse\">\n" +
                "    <thead class=\"heading\">\n" +
                "    <tr style=\"background:"+selectedColor+" ;color: white;\">\n" +
                "      <th style=\"width:5%;text-align:left;\">#</th>\n"+
                "      <th style=\"width:19%;text-align:left ;\">Item</th>\n"+
                "      <th style=\"width:19%;text-align:right;\">Qty</th>\n"+
                "      <th style=\"width:19%;text-align:right;\">Price</th>\n"+
                "      <th style=\"width:19%;text-align:right;\">Amount</th>\n"+
                "    </tr>\n" +
                "    </thead>\n" +
                "  </table>\n" +
                "  </tbody>\n" +
                "</table>\n" ;
        // The item rows get their own bordered table, separate from the header table above.
        header5+="<table class=\"transaction-table table-border\" style=\"table-layout: fixed; width: 100%;border-bottom:1px solid #000;border-top: 1px solid #000;margin-top:10px; border-collapse: collapse\">\n";
        total = 0;
        if(MyApplication.selectedItems != null && !MyApplication.selectedItems.isEmpty()) {
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                double qty, rate = 0.0, tAmount = 0.0;

                try {
                    qty = (MyApplication.selectedItems.get(i).getQty());
                } catch (NumberFormatException e) {
                    qty = 1;
                    e.printStackTrace();
                }
                try {
                    rate = (MyApplication.selectedItems.get(i).getRate());
                } catch (Exception e) {
                }
                if(rate != 0) {
                    tAmount = qty * rate;
                }
                String amount="0";
                try {
                    amount = NumberFormat.getNumberInstance(Locale.US).format(MyApplication.selectedItems.get(i).getTotalAmount());
                } catch (Exception e) {

                }
                try {
                    qty = (MyApplication.selectedItems.get(i).getQty());
                } catch (Exception e) {
                    e.printStackTrace();
                    qty = 1;
                }
                DecimalFormat df = new DecimalFormat("0.#");
                String stock = MyApplication.selectedItems.get(i).getsQty();
                try {
                    stock = df.format(qty);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    rate =MyApplication.selectedItems.get(i).getRate();
                } catch (Exception e) {
                    e.printStackTrace();
                    rate = 0;
                }
                String sRate = String.valueOf(MyApplication.selectedItems.get(i).getRate());
                try {
                    sRate = df.format(rate);
                    try {
                        sRate = NumberFormat.getNumberInstance(Locale.US).format(rate);
                    } catch (Exception ignored) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String sName = MyApplication.selectedItems.get(i).getsQty();

                if(sName==null || sName.contains("null")){
                    sName = "0";
                }

                // Here each row opens its own <tr>, unlike the other templates.
                header5 += "<tr><td class=\"amount-td\" style=\"text-align:left;width: 5%; font-size:"+normalSize+" \">" + (i + 1) + "</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:left;width: 19%; font-size:"+normalSize+" \">" + escapeHtml(MyApplication.selectedItems.get(i).getName()) + "</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:right;width: 19%;font-size:"+normalSize+" \">" +sName+ "</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:right;width:19%; font-size:"+normalSize+" \">" +sRate + "</td>\n" +
                        "<td class=\"amount-td\"style=\"text-align:right;width:19%; font-size:"+normalSize+" \">" +amount + "</td>\n" +
                        "</tr>\n" ;
                // ADD AMOUNT IN TOTAL
                total += tAmount;
            }
        }

        String totalAmount3 = new DecimalFormat("#.##").format(total);

        try {
            totalAmount3 = NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(totalAmount3));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        header5+= "</table>\n";

        // Terms take the left 30 percent, beside the bordered pricing table.
        if(isTerms) {
            header5+= "<table>\n" +
                    "  <tr>\n" +
                    "    <td style=\"width:30%; vertical-align: top;\">\n" +
                    "      <table style=\"width:100%;table-layout: fixed;\"class=\"detail\">\n" +
                    "        <tr>\n" +
                    "          <td>\n" +
                    "            <p style=\"background-color: "+selectedColor+" ; color: white; padding: 5px; margin-bottom: 0px; margin-top: 10px\">Terms and Conditions:</p>\n" +
                    "          </td>\n" +
                    "        </tr>\n" +
                    "        <tr>\n" +
                    "          <td style=\"text-align:left;width:50%;\">"+terms+"</td>\n" +
                    "        </tr>\n" +
                    "\n" +
                    "      </table>\n";
        }
        // The pricing table starts with a coloured Total row showing subTotal.
        header5+= "\n" +
                "    </td>\n" +
                "    <td style=\"width:70%;\">\n" +
                "      <table style=\"table-layout:fixed;width:100%;margin-top: 0px; border-collapse: collapse\" class=\"detail table-border\">\n" +
                "        <tr style=\"background-color: "+selectedColor+" ; color: white; \">\n" +
                "          <td style=\"text-align:left;width:50%;font-weight: bold;\">Total</td>\n" +
                "          <td style=\"width:50%;text-align:right;font-weight:bold;\">"+subTotal+"</td>\n" +
                "        </tr>\n";
        if(diff > 0){
            if (discAmount > 0) {
                header5 += "        <tr>\n" +
                        "          <td style=\"width:100%;text-align:left;\">Discount (" + NumberFormat.getNumberInstance(Locale.US).format(discount) + "%)</td>\n" +
                        "          <td style=\"width:50%;text-align:right;\">" + NumberFormat.getNumberInstance(Locale.US).format(discAmount) + "</td>\n" +
                        "        </tr>\n";
            }
            header5 += "        <tr>\n" +
                    "          <td style=\"width:100%;text-align:left;\">"+ stDiscount +"</td>\n" +
                    "          <td style=\"width:50%;text-align:right;\">" + difference + "</td>\n" +
                    "        </tr>\n";
        }else if(discAmount > 0){
            header5+= "        <tr>\n" +
                    "          <td style=\"width:100%;text-align:left;\">Discount (" + NumberFormat.getNumberInstance(Locale.US).format(discount)+ "%)</td>\n" +
                    "          <td style=\"width:50%;text-align:right;\">" + NumberFormat.getNumberInstance(Locale.US).format(discAmount) + "</td>\n" +
                    "        </tr>\n";}

        if(tax > 0) {
            header5+= "        <tr>\n" +
                    "          <td style=\"width:100%;text-align:left;\">Tax</td>\n" +
                    "          <td style=\"width:50%;text-align:right;\">" + NumberFormat.getNumberInstance(Locale.US).format(tax) + "</td>\n" +
                    "        </tr>\n";
        }
        // Grand Total is printed unconditionally. Received and the coloured Net Amount follow only
        // with an advance.
        header5+= "        <tr>\n" +
                "          <td style=\"text-align:left;width:50%;\">Grand Total</td>\n" +
                "          <td style=\"text-align:right;width:50%;\">"+totalAmount+"</td>\n" +
                "        </tr>\n";

        if(advance > 0){
            header5+= "        <tr>\n" +
                    "          <td style=\"width:100%;text-align:left;\">Received</td>\n" +
                    "          <td style=\"width:50%;text-align:right;\">" + NumberFormat.getNumberInstance(Locale.US).format(advance) +"</td>\n" +
                    "        </tr>\n" +
                    "        <tr>\n" +
                    "          <td style=\"text-align:left;width:50%;color:"+selectedColor+";\"><b>Net Amount</b></td>\n" +
                    "          <td style=\"text-align:right;width:50%;color:"+selectedColor+";\"><b>" + netAmount + "</b></td>\n" +
                    "        </tr>\n";
        }
        header5+= "      </table>\n" +
                "    </td>\n" +
                "  </tr>\n" +
                "</table>\n" + "\n" ;

        // The signature block is 30 percent wide, so it sits at the left.
        if(isAuth){
            header5+= "<table style=\"table-layout: fixed;width:30%;margin-top:25px;   \" class=\"Email-detail\">\n" +
                    "  <tr>\n" +
                    "    <td style=\"text-align: center;width:30%;\"><img src= "+bSign+" style=\" height:40px;\" ><div class=\"border-section\" style=\"border:1px dashed;color:white; background-color: "+selectedColor+";\">\n" +
                    "      Authorized Signatory</div></td>\n" +
                    "  </tr>\n" +
                    "</table>\n";
        }

        if(isNotes) {
            header5+=
                    " <table style=\"table-layout: fixed;width:30%;margin-top:25px;   \" >" +
                            "  <tr>\n" +
                            "    <td style=\"text-align:left;width:50%;font-size: "+headingSize+"\">Details</td>\n" +
                            "  </tr>\n" +
                            "</table>\n"+
                            "<table style=\"table-layout:fixed;width:100%;margin-top:1px;border-bottom: 1px solid gray;border-radius:0px;\" class=\"Email-detail\">\n" +
                            "  <tr>\n"+
                            "    <td style=\"text-align:left;width:50%;font-size: "+headingSize+"\">"+notes+"</td>\n";
            header5+= "  </tr>\n";
        }
        if(isImages){
            header5+= "  <tr style=\"padding-top: 17px; !important margin-top:7px; \">\n" +
                    "    <td style=\"text-align:left;width:50%;margin-top:7px;font-size: "+headingSize+"\">Images</td>\n" +
                    "  </tr>\n" +
                    "\n" +
                    "</table>\n"
                    +"<table style=\"table-layout:fixed;margin-top:10px;\" class=\"Email-detail\">\n" +
                    "  <tr>\n";
            int im_size = InvoiceDetailActivity.imageList.size();
            if(im_size>0){
                for(int i=0;i<im_size;i++){
                    header5+="<td style=\"text-align:left;\"><img style=\"height:80px\" src= "+InvoiceDetailActivity.imageList.get(i).getStorage_path()+"></td>\n";
                }
            }
            header5+=  "  </tr>\n" +
                    "</table>\n";
        }
        // The slip lays out the customer on the left and the number, date and amount on the right.
        if(isAck) {
            header5+="<table style=\"width:100%;border:1px dashed;margin-top: 15px;\"></table>\n" +
                    "<table style=\"width:100%;margin-top:7px\">\n" +
                    "  <tr>\n" +
                    "    <td style=\"text-align:center;width:15% ;font-size:14px;font-weight: bolder; color:white; background-color: "+selectedColor+" \">Acknowledgment</td>\n" +
                    "    <td style=\"text-align:right;width:15%;color: blue;font-size:14px;\">"+businessName+"</td>\n" +
                    "  </tr>\n" +
                    "  <tr>\n" +
                    "\n" +
                    "  </tr>\n" +
                    "</table>\n" +
                    "<table style=\"width:100%;margin-top:5px;\">\n" +
                    "  <tr>\n" +
                    "     <td style=\"text-align:left;width: 50%;font-weight: bold;\">"+customizedHeader+" to</td>\n" +
                    "    <td style=\"text-align:right;width: 50%;\"> Detail</td>\n" +
                    "  </tr>\n" +
                    "  <tr>\n" +
                    "    <th style=\"text-align: left\">"+customerName+"</th>\n" +
                    "    <td style=\"text-align:right;width: 50%;\"> "+customizedHeader+businessBill+"</td>\n" +
                    "  </tr>\n" +
                    "  <tr>\n" +
                    "    <th></th>\n" +
                    "    <td style=\"text-align:right;width: 50%;\"> Date :"+current_date_time1()+"</td>\n" +
                    "  </tr>\n" +
                    "  <tr>\n" +
                    "    <th></th>\n" +
                    "    <td style=\"text-align:right;width: 50%;\"> Amount: "+totalAmount+"</td>\n" +
                    "  </tr>\n" +
                    "</table>\n" +
                    "<table style=\"width:100%\">\n" +
                    "  <tr style=\"margin-top:20px;\">\n" +
                    "    <td style=\"text-align:center;width: 15%; padding-top:15px; font-size:"+ headingSize+";\">Receiver's Seal & Sign</td>\n" +
                    "\n" +
                    "  </tr>\n" +
                    "  <tfoot>\n" +
                    "  <tr>\n" +
                    "    <td>\n" +
                    "      <div class=\"footer-space\">&nbsp;</div>\n" +
                    "    </td>\n" +
                    "  </tr>\n" +
                    "  </tfoot>\n" +
                    "</table>\n";
        }
        header5+=   " <table style=\"width:100%;margin-top:20px\">\n" +
                "                       <tr>" +
                "  <td style=\"width:50%;text-align:left;\"><img src=  style=\"height:50px;text-align:left;\"></td>\n"
                + "  </tr>\n" +
                "</table>\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "</body>\n" +
                "</html>";
        // Element 4. The list always has five entries, matching the 0 to 4 range the arrow
        // handlers allow for index.
        htmlList.add(header5);
        return htmlList;
    }

    /**
     * Replaces the five characters that carry meaning in HTML text and quoted attributes, and
     * copies every other character unchanged. Each character is handled once, so text that is
     * already escaped is escaped again: "&lt;" becomes "&amp;lt;".
     */
    private static String escapeHtml(String text) {
        // A null input comes back as null, and string concatenation then prints the word "null"
        // into the page.
        if (text == null) {
            return null;
        }
        // The builder starts at the input length and grows when entities make the output longer.
        // For example, Tom & "Co" becomes Tom &amp; &quot;Co&quot;.
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Measures with UNSPECIFIED in both directions so the WebView takes its natural size, then
     * lays it out and draws it at that size. A measured width or height of 0 makes createBitmap
     * throw.
     */
    private Bitmap renderWebViewToBitmap(WebView webView) {
        webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);
        return bitmap;
    }

    // Static entry point for the first click handler set up in onCreate
    public static void onCreateClick1(HtmlViewBottomSheet sheet, View view) {
        // Goes to closeClick, which clears the shared items before finishing.
        sheet.closeClick(view);
    }

    /**
     * Saves through saveImageToGallery and previews the result when a path comes back. Without
     * storage permission it only requests it, and this bitmap is not saved.
     */
    private void saveBitmapAsPng(Bitmap bitmap) {
        if (!hasPermissions(this, PERMISSION)) {
            ActivityCompat.requestPermissions(this, PERMISSION, 1);
        } else {
            try {
                String img_path = saveImageToGallery(bitmap);
                if (img_path != null && !img_path.isEmpty()) {
                    previewImage(this, img_path);
                }
            } catch (Exception e) {
                // Failures show the exception message in a long toast.
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Starts a payment request for this bill. A customer name is required; then either a phone
     * number or, failing that, a bank account.
     */
    private void sendRequest() {
        if (customerName != null && customerName.length() > 0) {
            if (customerPhone != null && !customerPhone.isEmpty()) {
                // The request carries partyId, name, phone and the totalAmount string as shown on
                // the bill.
                PaymentModel paymentModel = new PaymentModel();
                paymentModel.setcId(partyId);
                paymentModel.setcName(customerName);
                paymentModel.setcPhone(customerPhone);
                paymentModel.setAmount(totalAmount);
                RequestBottomSheet requestBottomSheet = new RequestBottomSheet(this, paymentModel);
                requestBottomSheet.show(getSupportFragmentManager(), "RequestBottomSheet");
            } else {
                // With no phone, the bank list decides the message: if accounts exist the user is
                // asked for a phone; otherwise the user is sent to PaymentDashboardActivity to add
                // one.
                ArrayList<bankModel> directory = MyApplication.getbanksList;
                if (directory != null && !directory.isEmpty()) {
                    Toast.makeText(this, "Please Add Phone Number", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Please Add Bank Account First", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, PaymentDashboardActivity.class);
                    startActivity(intent);
                }
            }
        } else {
            Toast.makeText(this, "Please Add Party Info", Toast.LENGTH_SHORT).show();
            // With no party, the edit button is clicked programmatically, which opens the invoice
            // editor.
            ibEditEntry.performClick();
        }
    }

    /**
     * Sends pdfFile straight to the given package. pdfFile must already be set by a successful
     * share export.
     */
    private void shareImageToWhatsapp(String packageName) {
        try {
            // The authority string must match the FileProvider declared for the app; any failure
            // here or in startActivity is printed and ignored.
            Uri contentUri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", pdfFile);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // setPackage restricts the send to that one app, so no chooser appears.
            shareIntent.setPackage(packageName);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // The grant flags let the receiving app open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static entry point for the seventh click handler set up in onCreate
    public static void onCreateClick12(HtmlViewBottomSheet sheet, View view) {
        // Goes to newInvoiceClick.
        sheet.newInvoiceClick(view);
    }

    /**
     * Checks Bluetooth availability, permissions and adapter state, then prints directly or opens
     * MainActivity. mode "print" prints directly only when a printer MAC is saved; "settings", or
     * "print" with no saved MAC, goes to MainActivity carrying the receipt text.
     */
    private void thermalPrinterSettings(String mode) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth stops here with a toast.
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth not supported", Toast.LENGTH_SHORT).show();
            return;
        }
        // From API 31 the newer permission set is checked; below it the legacy set. Either branch
        // stops after requesting permissions, so the user has to press again once they are
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!hasPermissions(this, PERMISSIONS31)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS31, 1);
            } else {
                // A disabled adapter triggers the system enable request with request code 1;
                // nothing prints on this press.
                if (!bluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 1);
                } else {
                    // The receipt text is built inside the lambda, so it reads the fields on the
                    // executor thread at the moment it runs.
                    if (mode.equals("print") && !SharedPreferenceClass.getValue("printer_mac_address", "").isEmpty()) {
                        if (paperWidth.equals("80mm")) {
                            MyApplication.executorService.execute(() -> printThermal(thermalString80mm()));
                        } else {
                            MyApplication.executorService.execute(() -> printThermal(thermalString58mm()));
                        }
                    } else {
                        // MainActivity receives the mode and the receipt for the current paper
                        // width in "print_string".
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("mode", mode);
                        if (paperWidth.equals("80mm")) {
                            intent.putExtra("print_string", thermalString80mm());
                        } else {
                            intent.putExtra("print_string", thermalString58mm());
                        }
                        startActivity(intent);
                    }

                }
            }
        } else {
            // Legacy branch, identical in behaviour, using the pre-31 permission set.
            if (!hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
            } else {
                if (!bluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 1);
                } else {
                    if (mode.equals("print") && !SharedPreferenceClass.getValue("printer_mac_address", "").isEmpty()) {
                        if (paperWidth.equals("80mm")) {
                            MyApplication.executorService.execute(() -> printThermal(thermalString80mm()));
                        } else {
                            MyApplication.executorService.execute(() -> printThermal(thermalString58mm()));
                        }
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("mode", mode);
                        if (paperWidth.equals("80mm")) {
                            intent.putExtra("print_string", thermalString80mm());
                        } else {
                            intent.putExtra("print_string", thermalString58mm());
                        }
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Drops at most one trailing newline. Null and text without one are returned unchanged.
     */
    private static String removeLastNewline(String input) {
        if (input != null && input.endsWith("\n")) {
            return input.substring(0, input.length() - 1);
        }
        return input;
    }

    /**
     * Builds the 32-column receipt text from the raw fields. The totals are recomputed from each
     * item's getSelectedQty times getRate, not taken from the bill strings.
     */
    private String thermalString58mm() {
        // nullStringToEmpty and trim make a missing value print as an empty field instead of
        // "null".
        String biz_name = nullStringToEmpty(businessName).trim();
        String biz_phone = nullStringToEmpty(businessPhone).trim();
        String biz_bill = nullStringToEmpty(businessBill).trim();
        String ptr_name = nullStringToEmpty(customerName).trim();
        String ptr_phone = nullStringToEmpty(customerPhone).trim();
        String ptr_address = nullStringToEmpty(customerAddress).trim();

        // Each line is padded to exactly 32 characters so the columns line up on the monospace
        // printer.
        StringBuilder thermal_string = new StringBuilder();
        //biz name
        thermal_string.append(formatTextCenter(biz_name, 32)).append("\n");
        //biz phone
        if (!biz_phone.isEmpty()) {
            // The business phone line is skipped when empty; the name line always prints, even
            // when blank.
            thermal_string.append(formatTextCenter(biz_phone, 32)).append("\n");
        }
        // The dash rule is 32 characters, one full line.
        thermal_string.append("\n--------------------------------\n\n");

        //bill number and date time
        thermal_string.append(formatTextLeft("Bill# " + biz_bill, 15)).append(" Date: ").append(current_date_time1()).append("\n");
        //ptr name
        thermal_string.append(formatTextLeft("Party: " + ptr_name, 32)).append("\n");
        //ptr phone
        if (!ptr_phone.isEmpty()) {
            // Party phone and address lines only print when non-empty; longer values wrap onto
            // further 32-character lines.
            thermal_string.append(formatTextLeft("Phone: " + ptr_phone, 32)).append("\n");
        }
        //ptr address
        if (!ptr_address.isEmpty()) {
            thermal_string.append(formatTextLeft("Address: " + ptr_address, 32)).append("\n");
        }
        double net_amt = 0;

        //Row (ITEM)
        if (!MyApplication.selectedItems.isEmpty()) {
            // The column heading matches the item widths: 10 for name, 5 for quantity, 7 for rate
            // and 7 for amount, plus three separating spaces, for 32.
            thermal_string.append("\n--------------------------------\nItem         Qty    Rate  Amount\n--------------------------------\n\n");
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                double qty = MyApplication.selectedItems.get(i).getSelectedQty();
                double rate = MyApplication.selectedItems.get(i).getRate();
                // net_amt adds qty times rate for each item; for example 2 at 150 plus 1 at 700
                // gives 1000.
                double amount = (qty * rate);
                net_amt += amount;

                // Quantity keeps up to three decimals and rate and amount up to two, without
                // grouping: 1234.5 prints as "1234.5".
                String qty_str = new DecimalFormat("0.###").format(qty);
                String rate_str = new DecimalFormat("0.##").format(rate);
                String amt_str = new DecimalFormat("0.##").format(amount);

                // The name must not be null, because trim is called on it directly.
                String item_name = MyApplication.selectedItems.get(i).getName().trim();
                //name 1st row
                String row1 = (item_name.length() > 10) ? item_name.substring(0, 10) : item_name;
                // The first ten characters of the name sit left-aligned in the first line. A
                // longer name such as "Basmati Rice 5kg" gives "Basmati Ri" here and "ce 5kg" on
                // the next line.
                row1 = formatTextLeft(row1, 10);
                //name 2nd row
                String row2 = (item_name.length() > 10) ? item_name.substring(10) : "";
                //name 3rd row
                String row3 = "";
                if (!row2.isEmpty()) {
                    row2 = formatTextRight(row2, 10);
                    row3 = (row2.length() > 10) ? row2.substring(10) : "";
                    if (!row3.isEmpty()) {
                        row3 = formatTextRight(row3, 10);
                    }
                }
                //qty 1st row
                String qrow1 = (qty_str.length() > 5) ? qty_str.substring(0, 5) : qty_str;
                // A quantity over five characters splits the same way: "12.375" shows "12.37" and
                // then "5" right-aligned below.
                qrow1 = formatTextRight(qrow1, 5);
                //qty 2nd row
                String qrow2 = (qty_str.length() > 5) ? qty_str.substring(5) : "";
                //qty 3rd row
                String qrow3 = "";
                if (!qrow2.isEmpty()) {
                    qrow2 = formatTextRight(qrow2, 5);
                    qrow3 = (qrow2.length() > 5) ? qrow2.substring(5) : "";
                    if (!qrow3.isEmpty()) {
                        qrow3 = formatTextRight(qrow3, 5);
                    }
                }
                //rate 1st row
                String rrow1 = (rate_str.length() > 7) ? rate_str.substring(0, 7) : rate_str;
                rrow1 = formatTextRight(rrow1, 7);
                //rate 2nd row
                String rrow2 = (rate_str.length() > 7) ? rate_str.substring(7) : "";
                //rate 3rd row
                String rrow3 = "";
                if (!rrow2.isEmpty()) {
                    rrow2 = formatTextRight(rrow2, 7);
                    rrow3 = (rrow2.length() > 7) ? rrow2.substring(7) : "";
                    if (!rrow3.isEmpty()) {
                        rrow3 = formatTextRight(rrow3, 7);
                    }
                }
                //amt 1st row
                String arow1 = (amt_str.length() > 7) ? amt_str.substring(0, 7) : amt_str;
                // An amount over seven characters continues below: "12345.67" shows "12345.6" and
                // then "7".
                arow1 = formatTextRight(arow1, 7);
                //amt 2nd row
                String arow2 = (amt_str.length() > 7) ? amt_str.substring(7) : "";
                //amt 3rd row
                String arow3 = "";
                if (!arow2.isEmpty()) {
                    arow2 = formatTextRight(arow2, 7);
                    arow3 = (arow2.length() > 7) ? arow2.substring(7) : "";
                    if (!arow3.isEmpty()) {
                        arow3 = formatTextRight(arow3, 7);
                    }
                }

                // The first line always prints. The continuation lines below only appear when at
                // least one column has an overflow piece, and empty columns are filled with spaces
                // so the cells stay aligned.
                String line = row1 + " " + qrow1 + " " + rrow1 + " " + arow1;
                if (!row2.isEmpty() || !qrow2.isEmpty() || !rrow2.isEmpty() || !arow2.isEmpty()) {
                    row2 = formatTextRight(row2, 10);
                    qrow2 = formatTextRight(qrow2, 5);
                    rrow2 = formatTextRight(rrow2, 7);
                    arow2 = formatTextRight(arow2, 7);
                    line += "\n" + row2 + " " + qrow2 + " " + rrow2 + " " + arow2;
                }
                if (!row3.isEmpty() || !qrow3.isEmpty() || !rrow3.isEmpty() || !arow3.isEmpty()) {
                    row3 = formatTextRight(row3, 10);
                    qrow3 = formatTextRight(qrow3, 5);
                    rrow3 = formatTextRight(rrow3, 7);
                    arow3 = formatTextRight(arow3, 7);
                    line += "\n" + row3 + " " + qrow3 + " " + rrow3 + " " + arow3;
                }

                thermal_string.append(line).append("\n");
            }

        }
        // The totals block uses 20 columns for the label and 12 for the value, for 32.
        thermal_string.append("\n--------------------------------\n\n");
        //Sub Total
        thermal_string.append(formatTextRight("Sub Total: ", 20)).append(formatTextRight(new DecimalFormat("0.00").format(net_amt), 12)).append("\n");

        // The discount reduces the running total: 1000 less a discAmount of 100 gives 900. With no
        // discount, a "Discount (0%)" row with 0.00 is still printed.
        if (discAmount > 0) {
            //Discount
            thermal_string.append(formatTextRight("Discount (" + new DecimalFormat("#.##").format(discount) + "%): ", 20)).append(formatTextRight(new DecimalFormat("0.00").format(discAmount), 12)).append("\n");
            net_amt -= discAmount;
        } else {
            thermal_string.append(formatTextRight("Discount (0%): ", 20)).append(formatTextRight("0.00", 12)).append("\n");

        }

        // Tax is added after the discount, so 900 plus 50 tax ends at a Net Amount of 950.00. A
        // zero tax still prints a 0.00 row.
        if (tax > 0) {
            //Tax
            thermal_string.append(formatTextRight("Tax: ", 20)).append(formatTextRight(new DecimalFormat("0.00").format(tax), 12)).append("\n");
            net_amt += tax;
        } else {
            thermal_string.append(formatTextRight("Tax: ", 20)).append(formatTextRight("0.00", 12)).append("\n");
        }
        //Net Amount
        thermal_string.append(formatTextRight("Net Amount: ", 20)).append(formatTextRight(new DecimalFormat("0.00").format(net_amt), 12));

        //last line
        thermal_string.append("\n\n\n").append(formatTextCenter("Powered by: DigiKhata", 32));

        return thermal_string.toString();
    }

    /**
     * The 48-column version of the receipt. It adds a two-character serial number and widens the
     * name to 22 and the amount to 8 characters.
     */
    private String thermalString80mm() {
        String biz_name = nullStringToEmpty(businessName).trim();
        String biz_phone = nullStringToEmpty(businessPhone).trim();
        String biz_bill = nullStringToEmpty(businessBill).trim();
        String ptr_name = nullStringToEmpty(customerName).trim();
        String ptr_phone = nullStringToEmpty(customerPhone).trim();
        String ptr_address = nullStringToEmpty(customerAddress).trim();

        StringBuilder thermal_string = new StringBuilder();
        //biz name
        thermal_string.append(formatTextCenter(biz_name, 48)).append("\n");
        //biz phone
        if (!biz_phone.isEmpty()) {
            thermal_string.append(formatTextCenter(biz_phone, 48)).append("\n");
        }
        thermal_string.append("\n------------------------------------------------\n\n");

        //bill number and date time
        thermal_string.append(formatTextLeft("Bill# " + biz_bill, 31)).append(" Date: ").append(current_date_time1()).append("\n");
        //ptr name
        thermal_string.append(formatTextLeft("Party: " + ptr_name, 48)).append("\n");
        //ptr phone
        if (!ptr_phone.isEmpty()) {
            thermal_string.append(formatTextLeft("Phone: " + ptr_phone, 48)).append("\n");
        }
        //ptr address
        if (!ptr_address.isEmpty()) {
            thermal_string.append(formatTextLeft("Address: " + ptr_address, 48)).append("\n");
        }
        double net_amt = 0;

        //Row (ITEM)
        if (!MyApplication.selectedItems.isEmpty()) {
            // Widths: serial 2, name 22, quantity 5, rate 7, amount 8, plus four spaces, for 48.
            thermal_string.append("\n------------------------------------------------\n#  Item                     Qty    Rate   Amount\n------------------------------------------------\n");
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                double qty = MyApplication.selectedItems.get(i).getSelectedQty();
                double rate = MyApplication.selectedItems.get(i).getRate();
                double amount = (qty * rate);
                net_amt += amount;

                String qty_str = new DecimalFormat("0.###").format(qty);
                String rate_str = new DecimalFormat("0.##").format(rate);
                String amt_str = new DecimalFormat("0.##").format(amount);

                //serial number
                String serial_number = formatTextLeft(String.valueOf((i + 1)), 2);

                String item_name = MyApplication.selectedItems.get(i).getName().trim();
                //name 1st row
                String row1 = (item_name.length() > 22) ? item_name.substring(0, 22) : item_name;
                // Names up to 22 characters fit on one line; the rest continues on the next line.
                row1 = formatTextLeft(row1, 22);
                //name 2nd row
                String row2 = (item_name.length() > 22) ? item_name.substring(22) : "";
                //name 3rd row
                String row3 = "";
                if (!row2.isEmpty()) {
                    row2 = formatTextRight(row2, 22);
                    row3 = (row2.length() > 22) ? row2.substring(22) : "";
                    if (!row3.isEmpty()) {
                        row3 = formatTextRight(row3, 22);
                    }
                }
                //qty 1st row
                String qrow1 = (qty_str.length() > 5) ? qty_str.substring(0, 5) : qty_str;
                qrow1 = formatTextRight(qrow1, 5);
                //qty 2nd row
                String qrow2 = (qty_str.length() > 5) ? qty_str.substring(5) : "";
                //qty 3rd row
                String qrow3 = "";
                if (!qrow2.isEmpty()) {
                    qrow2 = formatTextRight(qrow2, 5);
                    qrow3 = (qrow2.length() > 5) ? qrow2.substring(5) : "";
                    if (!qrow3.isEmpty()) {
                        qrow3 = formatTextRight(qrow3, 5);
                    }
                }
                //rate 1st row
                String rrow1 = (rate_str.length() > 7) ? rate_str.substring(0, 7) : rate_str;
                rrow1 = formatTextRight(rrow1, 7);
                //rate 2nd row
                String rrow2 = (rate_str.length() > 7) ? rate_str.substring(7) : "";
                //rate 3rd row
                String rrow3 = "";
                if (!rrow2.isEmpty()) {
                    rrow2 = formatTextRight(rrow2, 7);
                    rrow3 = (rrow2.length() > 7) ? rrow2.substring(7) : "";
                    if (!rrow3.isEmpty()) {
                        rrow3 = formatTextRight(rrow3, 7);
                    }
                }
                //amt 1st row
                String arow1 = (amt_str.length() > 8) ? amt_str.substring(0, 8) : amt_str;
                // The amount gets 8 columns here, so values up to "99999.99" fit on one line.
                arow1 = formatTextRight(arow1, 8);
                //amt 2nd row
                String arow2 = (amt_str.length() > 8) ? amt_str.substring(8) : "";
                //amt 3rd row
                String arow3 = "";
                if (!arow2.isEmpty()) {
                    arow2 = formatTextRight(arow2, 8);
                    arow3 = (arow2.length() > 8) ? arow2.substring(8) : "";
                    if (!arow3.isEmpty()) {
                        arow3 = formatTextRight(arow3, 8);
                    }
                }

                String line = serial_number + " " + row1 + " " + qrow1 + " " + rrow1 + " " + arow1;
                if (!row2.isEmpty() || !qrow2.isEmpty() || !rrow2.isEmpty() || !arow2.isEmpty()) {
                    row2 = formatTextRight(row2, 22);
                    qrow2 = formatTextRight(qrow2, 5);
                    rrow2 = formatTextRight(rrow2, 7);
                    arow2 = formatTextRight(arow2, 8);
                    // The three leading spaces cover the serial column and its separator, so
                    // continuation text sits under the name.
                    line += "\n" + "   " + row2 + " " + qrow2 + " " + rrow2 + " " + arow2;
                }
                if (!row3.isEmpty() || !qrow3.isEmpty() || !rrow3.isEmpty() || !arow3.isEmpty()) {
                    row3 = formatTextRight(row3, 22);
                    qrow3 = formatTextRight(qrow3, 5);
                    rrow3 = formatTextRight(rrow3, 7);
                    arow3 = formatTextRight(arow3, 8);
                    line += "\n" + "   " + row3 + " " + qrow3 + " " + rrow3 + " " + arow3;
                }

                thermal_string.append(line).append("\n");
            }

        }
        thermal_string.append("\n------------------------------------------------\n\n");
        //Sub Total
        thermal_string.append(formatTextRight("Sub Total: ", 31)).append(formatTextRight(new DecimalFormat("0.00").format(net_amt), 17)).append("\n");

        if (discAmount > 0) {
            //Discount
            thermal_string.append(formatTextRight("Discount (" + new DecimalFormat("#.##").format(discount) + "%): ", 31)).append(formatTextRight(new DecimalFormat("0.00").format(discAmount), 17)).append("\n");
            net_amt -= discAmount;
        } else {
            thermal_string.append(formatTextRight("Discount (0%): ", 31)).append(formatTextRight("0.00", 17)).append("\n");

        }

        if (tax > 0) {
            //Tax
            thermal_string.append(formatTextRight("Tax: ", 31)).append(formatTextRight(new DecimalFormat("0.00").format(tax), 17)).append("\n");
            net_amt += tax;
        } else {
            thermal_string.append(formatTextRight("Tax: ", 31)).append(formatTextRight("0.00", 17)).append("\n");
        }
        //Net Amount
        thermal_string.append(formatTextRight("Net Amount: ", 31)).append(formatTextRight(new DecimalFormat("0.00").format(net_amt), 17));

        //last line
        thermal_string.append("\n\n\n").append(formatTextCenter("Powered by: DigiKhata", 48));

        return thermal_string.toString();
    }


    // Wraps the thermal receipt text in an HTML page sized to the selected paper width
    private List<String> thermalTemplate(boolean flag) {
        // Wraps the receipt text for the current paperWidth in a monospace pre-formatted box. The
        // box is 108mm wide for 80mm paper and 73mm otherwise, so the preview shows the same line
        // breaks the printer gets. The flag does not change the output.
        List<String> pages = new ArrayList<>();
        String header = (paperWidth.equals("80mm")
                ? "<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n    <meta charset=\"UTF-8\">\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n    <title>Formatted Text</title>\n    <style>\n        body {\n            margin: 0;\n            padding: 0;\n            font-family: monospace; /* Use a monospaced font to align the text correctly */\n            text-align: left;            direction: ltr;        }\n        .container {\n            border: 1px solid black;\n            width: 108mm;\n"
                : "<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n    <meta charset=\"UTF-8\">\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n    <title>Formatted Text</title>\n    <style>\n        body {\n            margin: 0;\n            padding: 0;\n            font-family: monospace; /* Use a monospaced font to align the text correctly */\n            text-align: left;            direction: ltr;        }\n        .container {\n            border: 1px solid black;\n            width: 73mm;\n")
                + "            margin-left: auto; /* Margin around the container */\n            margin-right: auto; /* Margin around the container */\n            margin-top: 2mm;\n            margin-bottom: 2mm;\n            padding: 3mm;\n        }\n        .content {\n            white-space: pre; /* Preserve the whitespace and newlines in the string */\n        }\n    </style>\n</head>\n<body>\n    <div class=\"container\">\n        <div class=\"content\">\n";
        // The body is the exact text that printThermal would send, so the preview and the printed
        // receipt come from the same builder.
        String body = paperWidth.equals("80mm") ? thermalString80mm() : thermalString58mm();
        pages.add(header + body + "        </div>\n    </div>\n</body>\n</html>\n");
        return pages;
    }

    /**
     * Builds a 32-column receipt with the column order reversed: amount, rate, quantity and then
     * item. It also has its own footer text.
     */
    private String urdu58mm(){
        StringBuilder alignedText = new StringBuilder();
        alignedText.append(formatTextCenter((nullStringToEmpty(businessName)).trim(), 32)).append("\n");
        if(!(nullStringToEmpty(businessPhone)).trim().isEmpty()) {
            alignedText.append(formatTextCenter((nullStringToEmpty(businessPhone)).trim(), 32)).append("\n");
        }
        alignedText.append("\n").append("--------------------------------").append("\n").append("\n");
        alignedText.append(formatTextLeft("Bill# "+(nullStringToEmpty(businessBill)).trim(), 15)).append(" Date: ").append(current_date_time1()).append("\n");
        alignedText.append(formatTextLeft("Party: "+(nullStringToEmpty(customerName)).trim(), 32)).append("\n");
        if(!(nullStringToEmpty(customerPhone)).trim().isEmpty()) {
            alignedText.append(formatTextLeft("Phone: " + (nullStringToEmpty(customerPhone)).trim(), 32)).append("\n");
        }
        if(!(nullStringToEmpty(customerAddress)).trim().isEmpty()) {
            alignedText.append(formatTextLeft("Address: "+(nullStringToEmpty(customerAddress)).trim(), 32)).append("\n");
        }
        // This local subTotal shadows the field and holds the summed item values, then the
        // discount and tax adjustments.
        double subTotal = 0.00;
        if(!MyApplication.selectedItems.isEmpty()) {
            alignedText.append("\n");
            alignedText.append("--------------------------------");
            alignedText.append("\n").append("Amount     Rate   Qty       Item");
            alignedText.append("\n").append("--------------------------------");
            alignedText.append("\n").append("\n");
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                double qty = MyApplication.selectedItems.get(i).getSelectedQty();
                double rate = MyApplication.selectedItems.get(i).getRate();
                double totalAmount = qty*rate;
                subTotal = subTotal+totalAmount;
                String qtyFormat = new DecimalFormat("0.###").format(qty);
                // Rate and amount always show two decimals in US format here, for example 150 as
                // "150.00", unlike the "0.##" used by the other receipts.
                String rateFormat = String.format(Locale.US,"%.2f", rate);
                String totalFormat = String.format(Locale.US,"%.2f", totalAmount);
                String itemName = (MyApplication.selectedItems.get(i).getName()).trim();

                // The amount takes 8 columns, and longer values continue below left-aligned.
                String par1Total = formatTextLeft(totalFormat.length() > 8 ? totalFormat.substring(0, 8):totalFormat, 8);
                String par2Total = totalFormat.length() > 8 ? totalFormat.substring(8):"";
                String par3Total = "";
                if(!par2Total.isEmpty()) {
                    par2Total = formatTextLeft(par2Total, 8);
                    par3Total = par2Total.length() > 8 ? par2Total.substring(8):"";
                    if(!par3Total.isEmpty()) {
                        par3Total = formatTextLeft(par3Total, 8);
                    }
                }

                // The item name is cut into up to three ten-character pieces: characters 0 to 9,
                // 10 to 19, and from 20 on.
                String par1Item = formatTextLeft(itemName.length() > 10 ? itemName.substring(0, 10):itemName, 10);
                String par2Item = itemName.length() > 20 ? itemName.substring(10, 20):"";
                if(par2Item.isEmpty()) {
                    par2Item = itemName.length() > 10 ? itemName.substring(10):"";
                }
                String par3Item = "";
                if(!par2Item.isEmpty()) {
                    par2Item = formatTextLeft(par2Item, 10);
                    par3Item = itemName.length() > 30 ? itemName.substring(20, 30):"";
                    if(par3Item.isEmpty()) {
                        par3Item = itemName.length() > 20 ? itemName.substring(20):"";
                    }
                    if(!par3Item.isEmpty()) {
                        par3Item = formatTextLeft(par3Item, 10);
                    }
                }

                String par1Qty = formatTextRight(qtyFormat.length() > 5 ? qtyFormat.substring(0, 5):qtyFormat, 5);
                String par2Qty = qtyFormat.length() > 5 ? qtyFormat.substring(5):"";
                String par3Qty = "";
                if(!par2Qty.isEmpty()) {
                    par2Qty = formatTextLeft(par2Qty, 5);
                    par3Qty = par2Qty.length() > 5 ? par2Qty.substring(5):"";
                    if(!par3Qty.isEmpty()) {
                        par3Qty = formatTextLeft(par3Qty, 5);
                    }
                }

                String par1Rate = formatTextRight(rateFormat.length() > 6 ? rateFormat.substring(0, 6):rateFormat, 6);
                String par2Rate = rateFormat.length() > 6 ? rateFormat.substring(6):"";
                String par3Rate = "";
                if(!par2Rate.isEmpty()) {
                    par2Rate = formatTextLeft(par2Rate, 6);
                    par3Rate = par2Rate.length() > 6 ? par2Rate.substring(6):"";
                    if(!par3Rate.isEmpty()) {
                        par3Rate = formatTextLeft(par3Rate, 6);
                    }
                }
                // Widths: amount 8, rate 6, quantity 5, item 10, plus three spaces, for 32.
                String itemDetail = par1Total + " " + par1Rate + " " + par1Qty + " " + par1Item;
                if(!par2Item.isEmpty() || !par2Qty.isEmpty() || !par2Rate.isEmpty() || !par2Total.isEmpty()) {
                    itemDetail += "\n" +
                            formatTextLeft(par2Total, 8) + " " +
                                    formatTextLeft(par2Rate, 6) + " " +
                                    formatTextLeft(par2Qty, 5) +
                            " "+formatTextLeft(par2Item, 10);
                }
                if(!par3Item.isEmpty() || !par3Qty.isEmpty() || !par3Rate.isEmpty() || !par3Total.isEmpty()) {
                    itemDetail += "\n" +
                            formatTextLeft(par3Total, 8) + " " +
                                    formatTextLeft(par3Rate, 6) + " " +
                                    formatTextLeft(par3Qty, 5) +
                            " "+formatTextLeft(par3Item, 10);
                }
                alignedText.append(itemDetail);
                alignedText.append("\n");
            }
        }
        alignedText.append("\n");
        alignedText.append("--------------------------------");
        alignedText.append("\n").append("\n");
        // The totals arithmetic matches the other receipts: the discount is subtracted, then tax
        // added.
        alignedText.append(formatTextRight("Sub Total: ", 20)).append(formatTextRight(new DecimalFormat("0.00").format(subTotal), 12)).append("\n");
        if(discAmount > 0) {
            alignedText.append(formatTextRight("Discount (" + new DecimalFormat("#.##").format(discount) + "%): ", 20)).append(formatTextRight(new DecimalFormat("0.00").format(discAmount), 12)).append("\n");
            subTotal = subTotal - discAmount;
        }else {
            alignedText.append(formatTextRight("Discount (0%): ", 20)).append(formatTextRight("0.00", 12)).append("\n");
        }
        if(tax > 0) {
            alignedText.append(formatTextRight("Tax: ", 20)).append(formatTextRight(new DecimalFormat("0.00").format(tax), 12)).append("\n");
            subTotal += tax;
        }else {
            alignedText.append(formatTextRight("Tax: ", 20)).append(formatTextRight("0.00", 12)).append("\n");
        }
        alignedText.append(formatTextRight("Net Amount: ", 20)).append(formatTextRight(new DecimalFormat("0.00").format(subTotal), 12));
        alignedText.append("\n").append("\n").append("\n").append(formatTextCenter("Powered by: LedgerPad", 32));

        return alignedText.toString();
    }

    /**
     * Deletes the bill, rolls back the stock entries of its items, syncs, and removes the linked
     * transaction or cash entry. Every change carries the same timestamp.
     */
    public void deletData() {
        String delTime = current_date_time();
        // Nothing else runs unless deleteBill reports at least one row; otherwise only the failure
        // toast shows.
        if(MyApplication.DA.deleteBill(id, delTime) > 0) {
            if(MyApplication.selectedItems != null && !MyApplication.selectedItems.isEmpty()) {
                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                    String stockId = MyApplication.selectedItems.get(i).getStockId();
                    // Only items with a stock entry are touched. The product's stock is recomputed
                    // and stored only when that entry's delete reports a row.
                    if(stockId != null && !(stockId).isEmpty()) {
                        String prodId = MyApplication.selectedItems.get(i).getId();
                        int u = MyApplication.DA.permanentDeleteStockStatus(stockId, delTime);
                        if (u > 0) {
                            try{
                                double stock = MyApplication.DA.calculateStock(prodId);
                                // calculateStock and the update run inside a try, so a failure for
                                // one product does not stop the rest of the loop.
                                MyApplication.DA.updateStockValueWithTime(prodId, 0.0, stock, delTime);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
                //sync stock to cloud
                sendStockToFirebase(MyApplication.DA);
            }
            // Records the deletion time in preferences and sets MyApplication.isChanged before the
            // invoice sync.
            SharedPreferenceClass.setValue("device_activity_date", delTime);
            MyApplication.isChanged=true;
            sendInvoiceToFirebase(MyApplication.DA);
            // local_path decides which linked record goes with the bill: paths containing
            // "Transactions" use dltTrans with fbId, and paths containing "CashRegister" delete
            // the cash entry by path.
            if (local_path != null && !local_path.isEmpty() && local_path.contains("Transactions")) {
                dltTrans();
            } else if (local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister")) {
                if (MyApplication.DA.deleteCashEntryFromTrans(local_path, delTime) > 0) {
                    //sync cash entry to cloud
                    sendCashRegisterToFirebase(MyApplication.DA);
                }
            }
            // The selection is cleared before finishing so it does not leak into the next screen.
            if(MyApplication.selectedItems != null) {
                MyApplication.selectedItems.clear();
            }
            Toast.makeText(HtmlViewBottomSheet.this, "Bill deleted!", Toast.LENGTH_SHORT).show();
            finish();
        }else {
            Toast.makeText(HtmlViewBottomSheet.this, "Bill not deleted!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back also clears the shared item list before the default back handling.
     */
    @Override
    public void onBackPressed() {
        if(MyApplication.selectedItems != null) {
            MyApplication.selectedItems.clear();
        }
        super.onBackPressed();
    }

    /*
     * Previews a document rendered from HTML templates, wires up its buttons and theme navigation,
     * and reads the values passed in by the launching intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the bill out of screenshots and non-secure displays.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_html_preview_new);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        linearEdit = findViewById(R.id.linearEdit);

        // Sets MyApplication.DA before any database call in this class; onResume and deletData
        // both read it.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        // Called before any SharedPreferenceClass.getValue in this activity.
        SharedPreferenceClass.getInstance(getApplicationContext());
        context = this;
        recyclerView = findViewById(R.id.rcv);
        rcvHor = findViewById(R.id.rcvHor);
        btnClose = findViewById(R.id.ibBack);
        colorRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tvThermalPrint = findViewById(R.id.tvThermalPrint);
        rlNormal = findViewById(R.id.rlNormal);
        webViewImage = findViewById(R.id.webViewImage);
        ibMenu = findViewById(R.id.ibMenu);
        ibSettings = findViewById(R.id.ibSettings);
        ibThermalSettings = findViewById(R.id.ibThermalSettings);
        ibDeleteEntry = findViewById(R.id.ibDeleteEntry);
        ibEditEntry = findViewById(R.id.ibEditEntry);
        ibPrint = findViewById(R.id.ibPrint);

        linearCreate = findViewById(R.id.linearCreate);
        linearDone = findViewById(R.id.linearDone);
        tvTop = findViewById(R.id.tvTop);
        ibEdit = findViewById(R.id.ibEdit);
        linearPremium = findViewById(R.id.linearPremium);
        tvPremium = findViewById(R.id.tvPremium);
        linearThermal = findViewById(R.id.linearThermal);
        tvThermal = findViewById(R.id.tvThermal);
        linearBasic = findViewById(R.id.linearBasic);
        tvBasic = findViewById(R.id.tvBasic);
        linearBluetooth = findViewById(R.id.linearBluetooth);
        linearType = findViewById(R.id.linearType);
        linearThermalSize = findViewById(R.id.linearThermalSize);
        linear58mm = findViewById(R.id.linear58mm);
        linear80mm = findViewById(R.id.linear80mm);
        tv58mm = findViewById(R.id.tv58mm);
        tv80mm = findViewById(R.id.tv80mm);


        // Non-cancelable, so the user cannot dismiss it while an export or print is running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);


        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        colorRecyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        // Either of the two preference flags hides the edit button, leaving its space in the
        // layout.
        if (SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
            ibEdit.setVisibility(View.INVISIBLE);
        }

        // Opens ThemesAndPrint for this bill; when the user returns, onResume reloads the saved
        // invoice settings.
        ibSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HtmlViewBottomSheet.this, ThemesAndPrint.class);
                intent.putExtra("bId", id);
                startActivity(intent);
            }
        });

        // Each HtmlViewClickListener gets this activity and a number that identifies the button.
        linearDone.setOnClickListener(new HtmlViewClickListener(this,1));
        linearCreate.setOnClickListener(new HtmlViewClickListener(this,4));
        ibEdit.setOnClickListener(new HtmlViewClickListener(this,5));
        linearPremium.setOnClickListener(new HtmlViewClickListener(this,6));
        linearThermal.setOnClickListener(new HtmlViewClickListener(this,7));
        linearBasic.setOnClickListener(new HtmlViewClickListener(this,8));
        linear58mm.setOnClickListener(new HtmlViewClickListener(this,9));
        linear80mm.setOnClickListener(new HtmlViewClickListener(this,10));
        linearBluetooth.setOnClickListener(new HtmlViewClickListener(this,11));


        // Deletion always goes through the confirmation dialog.
        ibDeleteEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog();
            }
        });

        // Opens the invoice editor for this id, without the access checks that editInvoiceClick
        // applies.
        ibEditEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HtmlViewBottomSheet.this, InvoiceInOutActivity.class);
                intent.putExtra("iId", id);
                intent.putExtra("type", "edit");
                intent.putExtra("color", "red");
                startActivity(intent);
            }
        });


        rlEdit = findViewById(R.id.rlEdit);
        ibLeft = findViewById(R.id.ibLeft);
        editRv = findViewById(R.id.editRv);
        ibRight = findViewById(R.id.ibRight);
        tvTheame = findViewById(R.id.tvTheame);
        selectC = findViewById(R.id.selectC);
        tvTheme = findViewById(R.id.tvTheme);

        ibRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward through themes 0 to 4 and hides the right arrow at 4. The title
                // shows the one-based number, so index 2 reads "Theme 3".
                if (index < 4) {
                    index += 1;
                    try {
                        // A failure to rebuild the template is ignored, leaving the old page on
                        // screen while index and the title move on.
                        loadHtml(refreshTemplates(false).get(index));
                    } catch (Exception ignored) {
                    }
                    if(index == 4){
                        ibRight.setVisibility(View.GONE);
                    }
                    ibLeft.setVisibility(View.VISIBLE);
                }
                tvTheme.setText("Theme " + (index + 1));
            }
        });

        linearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit bar starts a payment request rather than opening the editor.
                sendRequest();
            }
        });

        ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back and hides the left arrow at theme 0.
                if (index > 0) {
                    index -= 1;
                    try {
                        loadHtml(refreshTemplates(false).get(index));
                    } catch (Exception ignored) {
                    }
                    if(index == 0){
                        ibLeft.setVisibility(View.GONE);
                    }
                    ibRight.setVisibility(View.VISIBLE);
                }
                tvTheme.setText("Theme " + (index + 1));
            }
        });


        try {
            // getStringExtra returns null when the extra is absent, so these fields may be null;
            // the builders and formatters treat null in different ways.
            partyId = getIntent().getStringExtra("partyId");
        }catch (Exception e) { }

        try {
            from = getIntent().getStringExtra("from");
        }catch (Exception e) { }

        try {
            source = getIntent().getStringExtra("source");
        }catch (Exception e) { }
        try {
            // Missing numeric extras default to 0.0, and a zero disables the matching row: tax,
            // advance or discount.
            itemsTotal = getIntent().getDoubleExtra("itemTotal", 0.0);
        } catch (Exception e) {
        }
        try {
            amountFromPrev = getIntent().getDoubleExtra("amount", 0.0);
        } catch (Exception e) {
        }
        try {
            tax = getIntent().getDoubleExtra("tax", 0.0);
        } catch (Exception e) {
        }

        try {
            advance = getIntent().getDoubleExtra("advance", 0.0);
        } catch (Exception e) {
        }

        try {
            discount = getIntent().getDoubleExtra("discount", 0.0);
        } catch (Exception e) {
        }

        try {
            discAmount = getIntent().getDoubleExtra("discAmount", 0.0);
        } catch (Exception e) {
        }

        try {
            netAmount = getIntent().getStringExtra("netAmount");
        } catch (Exception e) {
        }

        try {
            subTotal = getIntent().getStringExtra("subTotal");
        } catch (Exception e) {
        }

        // A positive gap between the passed amount and the items total is shown as charges, a negative one as discount
        double diff = amountFromPrev - itemsTotal;
        if(diff > 0.0){
            this.diff = diff;
            this.stDiscount = "Other Charges";
        }else if(diff < 0.0){
            this.diff = Math.abs(diff);
            this.stDiscount = "Additional Disc.";
        }else{
            // An exact match leaves stDiscount at its default and diff at 0, so no extra row
            // prints.
            this.diff = 0.0;
        }

        try {
                id = getIntent().getStringExtra("id");
        } catch (Exception ignored) {
        }

        try {
            businessName = getIntent().getStringExtra("businessName");
        } catch (Exception ignored) {
        }

        try {
            fbId = getIntent().getStringExtra("fbId");
            local_path = getIntent().getStringExtra("local_path");
        } catch (Exception ignored) {
        }

        try {
            // A non-null logo path is remembered in previous; a null one falls back to it when it
            // holds a value.
            bimage = getIntent().getStringExtra("bimage");
            if (bimage != null) previous = bimage;
            else if (previous != null && !previous.isEmpty()) bimage = previous;
        } catch (Exception ignored) {
        }

        try {
            businessPhone = getIntent().getStringExtra("businessPhone");
            // Any phone text containing "add" in any case is blanked, for example "Add number". A
            // null phone throws inside the try, so the field stays null.
            if (businessPhone.toLowerCase().contains("add")) businessPhone = "";
        } catch (Exception ignored) {
        }

        try {
            businessAddress = getIntent().getStringExtra("businessAddress");
            // The address gets the same "add" check, but only when it is non-empty.
            if (businessAddress != null && businessAddress.length() > 0)

                if (businessAddress.toLowerCase().contains("add")) businessAddress = "";
        } catch (Exception ignored) {
        }

        try {
            businessBill = getIntent().getStringExtra("businessBill");
            // Strips the prefix so the templates can add their own label: "Bill #12" becomes "12",
            // and "Bill # 12" becomes " 12".
            if (businessBill.contains("Bill #")) businessBill = businessBill.replace("Bill #", "");
        } catch (Exception ignored) {
        }

        try {
            customerName = getIntent().getStringExtra("customerName");
        } catch (Exception ignored) {
        }

        try {
            customerAddress = getIntent().getStringExtra("customerAddress");
            // Addresses are treated as JSON unless they contain "you'll". The five parts are
            // joined with spaces. If any key is missing, getString throws JSONException and the
            // raw text is kept.
            if (customerAddress != null && !customerAddress.isEmpty() && !customerAddress.toLowerCase().contains("you'll")) {
                try {
                    JSONObject jsonObject = new JSONObject(customerAddress);
                    String flat = jsonObject.getString("flat");
                    String pic = jsonObject.getString("landmark");
                    String pinCode = jsonObject.getString("pincode");
                    String city = jsonObject.getString("city");
                    String state = jsonObject.getString("state");
                    customerAddress = flat + " " + pic + " " + pinCode + " " + city + " " + state;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ignored) {
        }

        try {
            customerPhone = getIntent().getStringExtra("customerPhone");
        } catch (Exception ignored) {
        }

        try {
            difference = getIntent().getStringExtra("difference");
        } catch (Exception ignored) {
        }

        try {
            totalAmount = getIntent().getStringExtra("totalAmount");
        } catch (Exception ignored) {
        }

        try {
            notes = getIntent().getStringExtra("notes");
        } catch (Exception ignored) {
        }

        try {
            entryDate = getIntent().getStringExtra("entryDate");
        } catch (Exception ignored) {
        }

        // The point-of-sale layout shows the paper-size picker and printer settings and hides the
        // theme settings and the type buttons.
        if (source != null && source.equals("pos")) {
            linearThermalSize.setVisibility(View.VISIBLE);
            ibThermalSettings.setVisibility(View.VISIBLE);
            ibSettings.setVisibility(View.GONE);
            linearType.setVisibility(View.GONE);
        }

        linearShare = findViewById(R.id.linearShare);
        linearDownload = findViewById(R.id.linearDownload);

        // The share and download buttons go through numbered listeners like the rest of the button
        // row.
        linearShare.setOnClickListener(new HtmlViewClickListener(this,12));
        linearDownload.setOnClickListener(new HtmlViewClickListener(this,2));

        ibPrint.setOnClickListener(new HtmlViewClickListener(this,3));

        ibThermalSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "settings" always opens MainActivity, even when a printer MAC is saved.
                thermalPrinterSettings("settings");
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManagerHor = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false);
        rcvHor.setLayoutManager(layoutManagerHor);

        // Closing clears the shared items and calls saveData before finishing.
        btnClose.setOnClickListener(v -> {
            ArrayList<ItemModel> selectedItems = MyApplication.selectedItems;
            if(selectedItems !=null)
                selectedItems.clear();

            saveData();
            finish();
        });


        // The adapter gets small templates built before onResume loads the invoice settings, so it
        // uses the defaults: the initial colour and all flags false.
        adapter = new WebViewAdapter(context, refreshTemplates(false), 1);
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 is shared by the Bluetooth and storage requests. The handler re-checks
        // the whole Bluetooth set for the running API level instead of reading grantResults.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1: {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!hasPermissions(this, PERMISSIONS31)) {
                        // Still missing after the dialog: a toast, and the prompt stays visible.
                        Toast.makeText(this, "Bluetooth & Location permissions required!", Toast.LENGTH_SHORT).show();
                    } else {
                        linearBluetooth.setVisibility(View.GONE);
                    }
                } else {
                    if (!hasPermissions(this, PERMISSIONS)) {
                        Toast.makeText(this, "Bluetooth & Location permissions required!", Toast.LENGTH_SHORT).show();
                    } else {
                        linearBluetooth.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    /*
     * Loads the business and invoice settings, sets up the colour picker and the
     * web view, and handles the WhatsApp share options.
     */
    @Override
    public void onResume() {
        // The bill book's Edit, saved, sets goBack for the screen it was opened from to close.
        if (MyApplication.goBack) {
            // The flag is cleared before finishing so only one return consumes it. super.onResume
            // still runs, as the framework requires.
            MyApplication.goBack = false;
            super.onResume();
            finish();
            return;
        }
        // When isSetToTheme is true, the detail screen opens with this bill's id, from and fbId
        // and with source blank, and this activity finishes. The code below still runs.
        if (isSetToTheme) {
            Intent intent = new Intent(HtmlViewBottomSheet.this, InvoiceDetailActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("from", from);
            intent.putExtra("source", "");
            intent.putExtra("fbId", fbId);
            startActivity(intent);
            finish();


        } else {
            // Business details override the intent values. Empty name or phone fall back to the
            // "username" and "phone" preferences.
            Cursor c = MyApplication.DA.getBusinessDetails(MyApplication.business_id);
            if (c != null && c.getCount() > 0) {
                businessName = ViewUtils.getCursorString(c, "name");
                businessPhone = c.getString(c.getColumnIndexOrThrow("phone"));
                businessAddress = c.getString(c.getColumnIndexOrThrow("address"));

                if (businessName == null || businessName.isEmpty()) {
                    businessName = SharedPreferenceClass.getValue("username", "");
                }

                if (businessPhone == null || businessPhone.isEmpty()) {
                    businessPhone = SharedPreferenceClass.getValue("phone", "");
                }
                // Keeps digits only and turns a leading country code 92 into 0: "+92 300 111 2222"
                // becomes "03001112222".
                businessPhone = businessPhone.replaceAll("[^0-9]", "");
                if (businessPhone.startsWith("92")) {
                    businessPhone = businessPhone.replaceFirst("92", "0");
                }

                if (businessAddress != null && !businessAddress.isEmpty()) {
                    // The stored address uses ",_," between parts: "Shop 4,_,Main Road" becomes
                    // "Shop 4 Main Road".
                    businessAddress = businessAddress.replace(",_,", " ");
                }

                String image = null;
                String storagePath = null;

                try {
                    image = c.getString(c.getColumnIndexOrThrow("local_path"));
                    storagePath = c.getString(c.getColumnIndexOrThrow("storage_path"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    if (image != null && !image.isEmpty()) {
                        if (!image.equals("deleted") && hasPermissions(this, PERMISSION)) {
                            // Spaces are encoded as %20 so URI.create accepts the path.
                            image = image.replace(" ", "%20");

                            File file = new File(URI.create(image).getPath());

                            if (!file.exists()) {

                            }

                        }

                    } else {
                        if (storagePath != null && !storagePath.isEmpty()) {
                            if (hasPermissions(this, PERMISSION)) {
                                // The stored path is split at ".jpg" and its last 13 characters
                                // kept to name a file under a fixed folder. A path shorter than 13
                                // characters before ".jpg" throws, which the outer catch swallows.
                                String str[] = storagePath.split(".jpg");
                                String result = str[0].substring(str[0].length() - 13);
                                String newPath = "file:///storage/emulated/0/Digi%20Khata/" + result + ".jpg";

                                File file = new File(URI.create(newPath).getPath());

                                if (!file.exists()) {

                                }

                            }
                        }
                    }

                } catch (Exception e) {
                }

            }
            // The invoice row supplies the colour, heading and flags. With no row these keep their
            // earlier values, on a first resume the field defaults.
            Cursor cursor = MyApplication.DA.getInvoiceDetail(String.valueOf(id));
            if (cursor != null && cursor.getCount() > 0) {
                selectedColor = ViewUtils.getCursorString(cursor, "pdfColor");

                customizedHeader = cursor.getString(cursor.getColumnIndexOrThrow("pdfHeading"));

                int name = cursor.getInt(cursor.getColumnIndexOrThrow("pdfName"));
                int logo = cursor.getInt(cursor.getColumnIndexOrThrow("pdfLogo"));
                int phone = cursor.getInt(cursor.getColumnIndexOrThrow("pdfPhone"));
                int notes = cursor.getInt(cursor.getColumnIndexOrThrow("pdfNotes"));
                int address = cursor.getInt(cursor.getColumnIndexOrThrow("pdfAddress"));
                int images = cursor.getInt(cursor.getColumnIndexOrThrow("pdfImages"));
                int signature = cursor.getInt(cursor.getColumnIndexOrThrow("pdfSignature"));

                // The top bar shows the custom heading with the bill number, for example "Invoice
                // # 12", or "Bill # 12" when the heading is empty.
                if (customizedHeader != null && !customizedHeader.isEmpty()) {
                    tvTop.setText(customizedHeader + " # " + businessBill);
                } else {
                    tvTop.setText("Bill # " + businessBill);
                }


                // Each pdf column is an int where 0 turns its section off and any other value
                // turns it on.
                if (name == 0) {
                    boolName = false;
                } else {
                    boolName = true;
                }
                if (signature == 0) {
                    isAuth = false;
                } else {
                    isAuth = true;
                }
                if (logo == 0) {
                    boolLogo = false;
                } else {
                    boolLogo = true;
                }

                if (phone == 0) {
                    isPhone = false;
                } else {
                    isPhone = true;
                }
                if (notes == 0) {
                    isNotes = false;
                } else {
                    isNotes = true;
                }
                if (address == 0) {
                    boolAddress = false;
                } else {
                    boolAddress = true;
                }
                if (images == 0) {
                    isImages = false;
                } else {
                    isImages = true;
                }
            }
        }


        // The fixed palette of fifteen colours; its first entry matches the selectedColor default.
        ArrayList<String> lst = new ArrayList<>();
        lst.add("#E74425");
        lst.add("#000000");
        lst.add("#FF0000");
        lst.add("#0000FF");
        lst.add("#800080");
        lst.add("#FFA500");
        lst.add("#008080");
        lst.add("#FF6347");
        lst.add("#9400D3");
        lst.add("#FF4500");
        lst.add("#4682B4");
        lst.add("#00CED1");
        lst.add("#8B0000");
        lst.add("#556B2F");
        lst.add("#6A5ACD");

        // Finds the saved colour so the picker opens on it; the first match wins.
        for (int i = 0; i < lst.size(); i++) {
            if (selectedColor.equals(lst.get(i))) {
                positonS = i;
                break;
            }
        }


        htmlWebView = findViewById(R.id.webview);
        WebSettings webSettings = htmlWebView.getSettings();
        // Pinch zoom stays available without on-screen zoom buttons. An initial scale of 0 leaves
        // the zoom level to the WebView's default.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        htmlWebView.setInitialScale(0);

        adapterC = new CircleColorAdapter(context, lst, positonS);

        adapterC.setOnColorItemClickListener(new CircleColorAdapter.OnColorItemClickListener() {
            @Override
            public void onColorItemClick(int position, String color) {
                // A colour pick updates the field and position, saves the colour on the invoice
                // row, and reloads the current theme index with the new colour.
                selectedColor = color;
                positonS = position;
                MyApplication.DA.updatePdfInvoiceColor(id, selectedColor);
                loadHtml(refreshTemplates(false).get(index));
            }
        });
        rcvHor.setAdapter(adapterC);
        // Scrolls the picker so the saved colour is visible.
        rcvHor.smoothScrollToPosition(positonS);

        String sign = SharedPreferenceClass.getValue("sign", "");
        BitmapFactory.decodeFile(sign);

        // The saved signature path goes straight into the img tags of the signature blocks.
        bSign = sign;

        // Renders last, after all the settings above have been loaded, so the first preview
        // reflects them.
        pdfView();


        // In this branch super.onResume comes after the UI work; the goBack branch calls it before
        // finishing.
        super.onResume();
    }

    private void saveData() {

    }

    @Override
    public void onWhatsappClicked() {
        // Chooser callback: shares pdfFile with the main package.
        String packageName = "com.whatsapp";
        shareImageToWhatsapp(packageName);
    }

    @Override
    public void onWhatsapp4bClicked() {
        // Chooser callback: shares pdfFile with the business package.
        String packageName = "com.whatsapp.w4b";
        shareImageToWhatsapp(packageName);
    }
}
