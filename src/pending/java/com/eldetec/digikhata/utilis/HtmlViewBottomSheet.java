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

public class HtmlViewBottomSheet extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {
    RelativeLayout rlEdit;
    TextView tvTop;
    ImageView ibLeft;
    ImageView ibRight;
    TextView tvThermalPrint;
    View view;
    WebView webViewImage;
    WebView htmlWebView;
    /**
     * stDiscount is the label printed on the additional-discount row in the bill.
     */
    String customizedHeader, htmlData, viewType = "basic", stDiscount = "Additional Disc.";
    ImageButton edit, btnClose;
    ImageButton ibEditEntry;
    ImageButton ibDeleteEntry;
    boolean isEditOpen;
    Context context;
    RecyclerView recyclerView;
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
    private File pdfFile;
    double total=0, itemsTotal;
    double amount, amountFromPrev;
    int positonS=0;
    String subTotal;
    double diff = 0d,tax = 0d,advance = 0d, discount =0d, discAmount = 0d;
    boolean boolHeader, boolName, boolAddress, boolEmail, boolLogo, isAuth, isAck, isLogo;
    boolean isImages, isTerms, isNotes,isPhone, isBoolAddress;
    /**
     * Each size string carries its own trailing semicolon, because it is concatenated directly
     * into CSS declarations and style attributes.
     */
    String normalSize="10px;",headingSize="12px;", topHeaserSize="20px;";
    String storage_path;
    String localPath, local_path;
    String businessName, businessPhone, businessAddress, businessBill;
    String customerName, customerPhone, customerAddress;
    String date, entryDate, detail, difference, netAmount, totalAmount, notes, terms;
    String id, fbId, partyId, name, num, from, source, status;
    String selectedColor = "#E74425";
    boolean share;
    int index = 0;
    String   bName, bAddress, bPhone, bSign,bimage;
    boolean bEmail;
    RelativeLayout editRv;
    int totalSize = 4;
    boolean isPrint =false, isSetToTheme=false;
    String previous="";
    List<String> colorList = new ArrayList<>();

    /**
     * This is the standard Bluetooth Serial Port Profile UUID, used when opening an RFCOMM socket
     * to a serial device.
     */
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final String[] PERMISSION = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * This is the permission set for devices below API 31. Location access is included because
     * classic Bluetooth discovery needs it there.
     */
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * BLUETOOTH_SCAN, BLUETOOTH_CONNECT and BLUETOOTH_ADVERTISE exist only from API 31, so this
     * set applies to those devices.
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
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters itself first, so each registration handles exactly one PDF
            // result. A later broadcast is not delivered unless the receiver is registered again.
            HtmlViewBottomSheet.this.unregisterReceiver(HtmlViewBottomSheet.this.PdfReceiver);
            String pdfStatus = intent.getStringExtra("pdf_status");
            // A missing or empty status is ignored entirely, and the progress dialog is left as it
            // is.
            if (pdfStatus != null && !pdfStatus.isEmpty()) {
                if (pdfStatus.equals("success")) {
                    String filePath = intent.getStringExtra("pdf_file_path");
                    String fileName = intent.getStringExtra("pdf_file_name");
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (share) {
                        // The flag is cleared before a share target is chosen, so the next result
                        // previews the file unless share is set to true again.
                        share = false;
                        pdfFile = new File(filePath, fileName);
                        boolean whatsappInstalled = appInstalledOrNot("com.whatsapp");
                        boolean businessInstalled = appInstalledOrNot("com.whatsapp.w4b");
                        boolean gbInstalled = appInstalledOrNot("com.gbwhatsapp");
                        // When both the standard and the business package are installed, the user
                        // picks one from a bottom sheet. This class receives that choice as its
                        // BottomSheetListener. Otherwise the order of preference is standard, then
                        // the com.gbwhatsapp package, then business.
                        if (whatsappInstalled && businessInstalled) {
                            try {
                                // Showing a fragment after the activity state has been saved
                                // throws IllegalStateException. The catch keeps that from ending
                                // the broadcast handling.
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
                        File file = new File(filePath, fileName);
                        previewPdf(getApplicationContext(), file);
                    }
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    String msg = intent.getStringExtra("msg");
                    Toast.makeText(HtmlViewBottomSheet.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    // Static entry points for click handlers set up in onCreate.
    public static void dispatchOnCreateClick10(HtmlViewBottomSheet sheet, View view) {
        sheet.handleOnCreateClick10(view);
    }

    public static void dispatchOnCreateClick11(HtmlViewBottomSheet sheet, View view) {
        sheet.handleOnCreateClick11(view);
    }

    // Builds the basic bill HTML; the flag switches to the larger font sizes.
    private List<String> basicTemplate(boolean isLArge) {
        // Large mode uses 20/24/30 px for normal/heading/title text, and normal mode uses 10/12/20
        // px. Both branches assign all three, so a previous call never leaks its sizes.
        if(isLArge){
            normalSize="20px;";
            headingSize="24px;";
            topHeaserSize="30px;";
        }else{
            normalSize="10px;";
            headingSize="12px;";
            topHeaserSize="20px;";

        }
        // The running total is reset on every call, so rebuilding the bill does not add items
        // twice.
        total = 0;
        List<String> items = new ArrayList<>();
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
        // Business name and phone are always printed, while the address line appears only when
        // boolAddress is set.
        head+="<td style=\"text-align: left;width:1000%;font-weight: bolder;\"><p style=\"margin: 0px;padding:0px;font-size:"+headingSize+";\">\n"
                + this.businessName + "</p>" +
                "<p style=\"margin:0px;padding:0px;font-size:"+headingSize+" \"> "
                + this.businessPhone + "</p>";
        if (boolAddress)
            head+="<p style=\"margin:0px;padding:0px;font-size:"+normalSize+" \"> "
                    + this.businessAddress + "</p>";
        head+="</td><td> </td>\n";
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

        // A null or empty item list produces a bill with the column headers and no item rows.
        if (MyApplication.selectedItems != null && !MyApplication.selectedItems.isEmpty()) {
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {

                // If reading the quantity throws NumberFormatException, the quantity stays 1.
                double qty = 1;
                try {
                    qty = MyApplication.selectedItems.get(i).getQty();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                double rate = 0;
                try {
                    rate = MyApplication.selectedItems.get(i).getRate();
                } catch (Exception e) {
                }
                Double amount = 0.0;
                // An item with rate 0 contributes 0 to the total. For example, qty 2.5 at rate 40
                // gives 100.
                if (rate != 0) {
                    amount = qty * rate;
                }

                // The Amount column prints the item's own stored total with US grouping, so 1234.5
                // becomes "1,234.5". It shows "0" if that fails.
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

                // The pattern "0.#" keeps at most one decimal, so 3.0 becomes "3" and 2.75 becomes
                // "2.8" under the default half-even rounding.
                DecimalFormat df = new DecimalFormat("0.#");
                String sQTy = MyApplication.selectedItems.get(i).getsQty();

                try {
                    sQTy = df.format(qty1);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                String rateFc = String.valueOf(MyApplication.selectedItems.get(i).getRate());

                double rate1 = 0;
                try {
                    rate1 = MyApplication.selectedItems.get(i).getRate();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The US number format replaces the "0.#" result whenever it succeeds. It groups
                // thousands and keeps up to three decimals, so 1500.5 becomes "1,500.5" and
                // 12.3456 becomes "12.346".
                try {
                    rateFc = df.format(rate1);
                    try {
                        rateFc = NumberFormat.getNumberInstance(Locale.US).format(rate1);
                    } catch (Exception e2) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The Qty column prints the item's stored quantity text as-is. If that text is
                // null or contains "null", "0" is printed instead.
                String sqt = MyApplication.selectedItems.get(i).getsQty();
                if (sqt == null || sqt.contains("null")) {
                    sqt = "0";
                }
                head+= "<td class=\"amount-td\" style=\"text-align:left;font-size:"+normalSize+"\">"+ (i + 1) +"</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:left; font-size:"+normalSize+"\">"+ MyApplication.selectedItems.get(i).getName()+"</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:right;width: 40%;font-size:"+normalSize+"\">"+ sqt +"</td>\n" +
                        "<td class=\"amount-td\" style=\"text-align:right;width:45%; font-size:"+normalSize+"\">"+ rateFc +"</td>\n" +
                        "<td class=\"amount-td\"style=\"text-align:right;width:10%; font-size:"+normalSize+"\">"+ amountItem +"</td>\n" +
                        "</tr>\n";
                // Only qty times rate is accumulated here. The item's stored total amount is not
                // added.
                total += amount;
            }
        }

        // The pattern "#.##" rounds to two decimals without grouping, so 1234.567 becomes
        // "1234.57".
        String payAble = new DecimalFormat("#.##").format(total);

        try {
            NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(payAble));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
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
        // The percentage-discount row appears whenever discAmount > 0, in either branch. The
        // additional-discount row, which shows the preformatted difference string, appears only
        // when diff > 0, and it comes after the percentage row.
        if (diff > 0) {
            if (discAmount > 0) {

                head+="<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" +
                        "<tr>\n" +
                        "<td style=\"text-align:left;width: 30%;font-size:"+normalSize+" \">Discount (";
                // The discount field is printed as a percentage and discAmount as the money value,
                // so discount 10 with discAmount 50 prints "Discount (10%)" and "50".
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

            head+="<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:left;width: 30%;font-size:"+normalSize+" \">Discount (";
            head+= NumberFormat.getNumberInstance(Locale.US).format(this.discount) + "%)</td>\n" +
                    "<td style=\"text-align:right;width: 70%; font-size:"+normalSize+"\">";
            head+= NumberFormat.getNumberInstance(Locale.US).format(this.discAmount) + "</td>\n" +
                    "</tr>\n" +
                    "                      </table>\n";
        }   if(tax > 0){
            head+="<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:left;width: 30%;font-size:"+normalSize+" \">Tax</td>\n" +
                    "<td style=\"text-align:right;width: 70%; font-size:"+normalSize+"\">"+ NumberFormat.getNumberInstance(Locale.US).format(tax) + "</td>\n" +
                    "</tr>\n" +
                    "</table>\n";

        }
        // This table is opened once and closed inside whichever branch follows. Both branches must
        // end with a closing table tag.
        head+="<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" ;
        // With a positive advance, the bill shows Grand Total, Received and Net Amount. Otherwise
        // it shows only Grand Total. totalAmount and netAmount are inserted as preformatted
        // strings.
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
            head+="<tr style=\"background:#ffffff;\">\n" +
                    "<td style=\"text-align:left;width:50%; font-size:"+normalSize+";color:#000000\">Grand Total</td>\n" +
                    "<td style=\"width:50%;text-align:right; font-size:"+normalSize+"  color: #000000\">"
                    + this.totalAmount + "</td>\n" +
                    "</tr>\n" +
                    "</table>\n";

        }
        head+="</td>\n" +
                "</tr>\n" +
                "</table>\n" +
                "<table style=\"table-layout: fixed;width:100%;margin-top:10px;border-bottom: 1px solid gray;border-radius:0px;\" class=\"Email-detail\">\n" +
                "<tr>\n" ;

        head += "<tr>\n";

        String noteshtml = "";
        // The Details block is added only when isNotes is set, and it prints the notes text
        // verbatim.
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
        // The closing row, table, body and html tags are appended once, after every optional
        // section, so the page stays a single document.
        tCs += head +"</tr>\n" +
                "</table>\n" +  "\n" +
                "</body>\n" +
                "</html>";


        items.add(tCs);
        return items;
    }


}
