package com.eldetec.digikhata.utilis;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.eldetec.digikhata.activity.MainActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.bottomSheets.RequestBottomSheet;
import com.eldetec.digikhata.model.PaymentModel;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Bill screen that turns the current bill into a saved image, a shared PDF, a payment request, or
 * fixed-width text for a 58mm or 80mm Bluetooth thermal printer.
 */
public class HtmlViewBottomSheet extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {

    private final String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Used on API 31 and above, where scan, connect and advertise are granted separately from the
     * legacy Bluetooth permissions.
     */
    private final String[] PERMISSIONS31 = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION};

    private Bitmap renderWebViewToBitmap(WebView webView) {
        // UNSPECIFIED in both directions makes the WebView report its full content size instead of
        // a screen-bounded size. Layout must run before draw, or the view draws at its old bounds.
        // A zero measured width or height makes createBitmap throw.
        webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);
        return bitmap;
    }

    // Static entry point for the first click handler set up in onCreate
    public static void dispatchOnCreateFirstClick(HtmlViewBottomSheet sheet, View view) {
        sheet.onCreateFirstClick(view);
    }

    private void saveBitmapAsPng(Bitmap bitmap) {
        // Without the storage permission this only requests it with code 1. Nothing is saved, so
        // the user has to start the save again after granting it.
        if (!hasPermissions(this, PERMISSION)) {
            ActivityCompat.requestPermissions(this, PERMISSION, 1);
        } else {
            try {
                String img_path = saveImageToGallery(bitmap);
                if (img_path != null && !img_path.isEmpty()) {
                    previewImage(this, img_path);
                }
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void sendRequest() {
        // The party name is checked first, so a missing name always leads to the entry editor,
        // even when a phone number is present. ibEditEntry must be initialised by this point.
        if (customerName != null && customerName.length() > 0) {
            if (customerPhone != null && !customerPhone.isEmpty()) {
                PaymentModel paymentModel = new PaymentModel();
                paymentModel.setcId(partyId);
                paymentModel.setcName(customerName);
                paymentModel.setcPhone(customerPhone);
                paymentModel.setAmount(totalAmount);
                RequestBottomSheet requestBottomSheet = new RequestBottomSheet(this, paymentModel);
                requestBottomSheet.show(getSupportFragmentManager(), "RequestBottomSheet");
            } else {
                // With no phone number, an existing bank list only prompts for the number. An
                // empty or null list sends the user to add a bank account first.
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
            ibEditEntry.performClick();
        }
    }

    String businessName, businessPhone, businessBill, customerName, customerPhone, customerAddress, partyId;
    private File pdfFile;
    double tax = 0;
    double discount = 0;
    double discAmount = 0;
    String totalAmount;
    ImageButton ibEditEntry;
    /**
     * The default 58mm gives 32-character lines. Only the exact value "80mm" selects the
     * 48-character layout.
     */
    String paperWidth = "58mm";

    private void shareImageToWhatsapp(String packageName) {
        try {
            // The authority must match the FileProvider declared for the app, and pdfFile must be
            // set and lie under one of its paths. Otherwise getUriForFile throws, and the
            // exception is only logged.
            Uri contentUri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", pdfFile);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage(packageName);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // The grant flags let the target app open the content URI without storage permission
            // of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static entry point for the seventh click handler set up in onCreate
    public static void dispatchOnCreateSeventhClick(HtmlViewBottomSheet sheet, View view) {
        sheet.onCreateSeventhClick(view);
    }

    private void thermalPrinterSettings(String mode) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth not supported", Toast.LENGTH_SHORT).show();
            return;
        }
        // From API 31 on, scan and connect are runtime permissions, so the larger set is needed.
        // Below API 31 only the classic Bluetooth permissions and fine location are requested.
        if (Build.VERSION.SDK_INT >= 31) {
            if (!hasPermissions(this, PERMISSIONS31)) {
                // Requesting permission or enabling Bluetooth ends this call without printing. The
                // action has to be started again once the user agrees.
                ActivityCompat.requestPermissions(this, PERMISSIONS31, 1);
            } else {
                if (!bluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 1);
                } else {
                    // Text is sent directly only for "print" mode and only when a printer MAC
                    // address is already stored. Every other case goes to MainActivity with the
                    // mode and the prepared text.
                    if (mode.equals("print") && !SharedPreferenceClass.getValue("printer_mac_address", "").isEmpty()) {
                        // Any paperWidth other than exactly "80mm" falls back to the 58mm layout.
                        if (paperWidth.equals("80mm")) {
                            printThermal(thermalString80mm());
                        } else {
                            printThermal(thermalString58mm());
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
        } else {
            if (!hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
            } else {
                if (!bluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 1);
                } else {
                    if (mode.equals("print") && !SharedPreferenceClass.getValue("printer_mac_address", "").isEmpty()) {
                        if (paperWidth.equals("80mm")) {
                            printThermal(thermalString80mm());
                        } else {
                            printThermal(thermalString58mm());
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
     * At most one trailing newline is removed, so "a\n\n" becomes "a\n". A null input is returned
     * unchanged.
     */
    private static String removeLastNewline(String input) {
        if (input != null && input.endsWith("\n")) {
            return input.substring(0, input.length() - 1);
        }
        return input;
    }

    private String thermalString58mm() {
        // Null fields become empty strings, so the receipt builders accept unset party or business
        // details. Empty phone and address lines are omitted.
        String biz_name = nullStringToEmpty(businessName).trim();
        String biz_phone = nullStringToEmpty(businessPhone).trim();
        String biz_bill = nullStringToEmpty(businessBill).trim();
        String ptr_name = nullStringToEmpty(customerName).trim();
        String ptr_phone = nullStringToEmpty(customerPhone).trim();
        String ptr_address = nullStringToEmpty(customerAddress).trim();

        StringBuilder thermal_string = new StringBuilder();
        //biz name
        thermal_string.append(formatTextCenter(biz_name, 32)).append("\n");
        //biz phone
        if (!biz_phone.isEmpty()) {
            thermal_string.append(formatTextCenter(biz_phone, 32)).append("\n");
        }
        thermal_string.append("\n--------------------------------\n\n");

        //bill number and date time
        thermal_string.append(formatTextLeft("Bill# " + biz_bill, 15)).append(" Date: ").append(current_date_time1()).append("\n");
        //ptr name
        thermal_string.append(formatTextLeft("Party: " + ptr_name, 32)).append("\n");
        //ptr phone
        if (!ptr_phone.isEmpty()) {
            thermal_string.append(formatTextLeft("Phone: " + ptr_phone, 32)).append("\n");
        }
        //ptr address
        if (!ptr_address.isEmpty()) {
            thermal_string.append(formatTextLeft("Address: " + ptr_address, 32)).append("\n");
        }
        double net_amt = 0;

        //Row (ITEM)
        if (!MyApplication.selectedItems.isEmpty()) {
            thermal_string.append("\n--------------------------------\nItem         Qty    Rate  Amount\n--------------------------------\n\n");
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                double qty = MyApplication.selectedItems.get(i).getSelectedQty();
                double rate = MyApplication.selectedItems.get(i).getRate();
                double amount = (qty * rate);
                net_amt += amount;

                // Quantity keeps up to three decimals, while rate and amount keep two.
                // DecimalFormat rounds half-even by default.
                String qty_str = new DecimalFormat("0.###").format(qty);
                String rate_str = new DecimalFormat("0.##").format(rate);
                String amt_str = new DecimalFormat("0.##").format(amount);

                String item_name = MyApplication.selectedItems.get(i).getName().trim();
                //name 1st row
                String row1 = (item_name.length() > 10) ? item_name.substring(0, 10) : item_name;
                row1 = formatTextLeft(row1, 10);
                //name 2nd row
                String row2 = (item_name.length() > 10) ? item_name.substring(10) : "";
                //name 3rd row
                String row3 = "";
                if (!row2.isEmpty()) {
                    row2 = formatTextRight(row2, 10);
                    // The text is split only into three rows. Row 3 is not split further, so
                    // anything past it goes to formatTextRight as a single piece.
                    row3 = (row2.length() > 10) ? row2.substring(10) : "";
                    if (!row3.isEmpty()) {
                        row3 = formatTextRight(row3, 10);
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
                String arow1 = (amt_str.length() > 7) ? amt_str.substring(0, 7) : amt_str;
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

                // The column widths 10 + 5 + 7 + 7, plus three single spaces, fill exactly the 32
                // characters of a 58mm line and match the header above.
                String line = row1 + " " + qrow1 + " " + rrow1 + " " + arow1;
                // Continuation rows are added only if some column overflowed. Each column, even an
                // empty one, is passed through formatTextRight with its own width so the row keeps
                // the layout of the first row.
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
        thermal_string.append("\n--------------------------------\n\n");
        //Sub Total
        thermal_string.append(formatTextRight("Sub Total: ", 20)).append(formatTextRight(new DecimalFormat("0.00").format(net_amt), 12)).append("\n");

        // Only a positive discAmount is subtracted. discount is the percentage shown in the label
        // and takes no part in the arithmetic. A zero or negative discAmount prints "0.00" and
        // leaves the total unchanged.
        if (discAmount > 0) {
            //Discount
            thermal_string.append(formatTextRight("Discount (" + new DecimalFormat("#.##").format(discount) + "%): ", 20)).append(formatTextRight(new DecimalFormat("0.00").format(discAmount), 12)).append("\n");
            net_amt -= discAmount;
        } else {
            thermal_string.append(formatTextRight("Discount (0%): ", 20)).append(formatTextRight("0.00", 12)).append("\n");

        }

        // tax is an absolute amount added to the total, not a rate. For example, a subtotal of 200
        // with discAmount 20 and tax 9 prints a Net Amount of 189.00. A zero or negative tax
        // prints as 0.00 and is not added.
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

                // The widths 2 + 22 + 5 + 7 + 8, plus four single spaces, fill exactly the 48
                // characters of an 80mm line. Serial numbers above 99 overflow their 2-character
                // column.
                String line = serial_number + " " + row1 + " " + qrow1 + " " + rrow1 + " " + arow1;
                if (!row2.isEmpty() || !qrow2.isEmpty() || !rrow2.isEmpty() || !arow2.isEmpty()) {
                    row2 = formatTextRight(row2, 22);
                    qrow2 = formatTextRight(qrow2, 5);
                    rrow2 = formatTextRight(rrow2, 7);
                    arow2 = formatTextRight(arow2, 8);
                    // Three spaces stand in for the serial column and its separator, so overflow
                    // text stays under the Item column.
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

}
