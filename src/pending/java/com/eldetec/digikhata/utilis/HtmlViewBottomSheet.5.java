package com.eldetec.digikhata.utilis;

import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HtmlViewBottomSheet extends ParentClass implements WhatsappBottomSheet.BottomSheetListener{
    String businessName, businessPhone, businessBill, customerName, customerPhone, customerAddress, id;
    /**
     * tax and discAmount are amounts; discount is only the percentage shown in the discount label.
     */
    double tax = 0, discount = 0, discAmount = 0;
    String local_path;
    /**
     * Only the exact value "80mm" selects the wide layout; any other value falls back to 58mm.
     */
    String paperWidth = "58mm";

    // Wraps the thermal receipt text in an HTML page sized to the selected paper width
    private List<String> thermalTemplate(boolean flag) {
        List<String> pages = new ArrayList<>();
        // The container width follows paperWidth: 108mm for 80mm paper, 73mm otherwise.
        String header = (paperWidth.equals("80mm")
                ? "<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n    <meta charset=\"UTF-8\">\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n    <title>Formatted Text</title>\n    <style>\n        body {\n            margin: 0;\n            padding: 0;\n            font-family: monospace; /* Use a monospaced font to align the text correctly */\n            text-align: left;            direction: ltr;        }\n        .container {\n            border: 1px solid black;\n            width: 108mm;\n"
                : "<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n    <meta charset=\"UTF-8\">\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n    <title>Formatted Text</title>\n    <style>\n        body {\n            margin: 0;\n            padding: 0;\n            font-family: monospace; /* Use a monospaced font to align the text correctly */\n            text-align: left;            direction: ltr;        }\n        .container {\n            border: 1px solid black;\n            width: 73mm;\n")
                + "            margin-left: auto; /* Margin around the container */\n            margin-right: auto; /* Margin around the container */\n            margin-top: 2mm;\n            margin-bottom: 2mm;\n            padding: 3mm;\n        }\n        .content {\n            white-space: pre; /* Preserve the whitespace and newlines in the string */\n        }\n    </style>\n</head>\n<body>\n    <div class=\"container\">\n        <div class=\"content\">\n";
        String body = paperWidth.equals("80mm") ? thermalString80mm() : thermalString58mm();
        // The whole receipt is always a single page.
        pages.add(header + body + "        </div>\n    </div>\n</body>\n</html>\n");
        return pages;
    }

    private String urdu58mm(){
        StringBuilder alignedText = new StringBuilder();
        alignedText.append(formatTextCenter((nullStringToEmpty(businessName)).trim(), 32)).append("\n");
        // An empty phone prints no line at all, rather than a blank one.
        if(!(nullStringToEmpty(businessPhone)).trim().isEmpty()) {
            alignedText.append(formatTextCenter((nullStringToEmpty(businessPhone)).trim(), 32)).append("\n");
        }
        alignedText.append("\n").append("--------------------------------").append("\n").append("\n");
        // The bill label is padded to 15 characters, so the date starts at a fixed column.
        alignedText.append(formatTextLeft("Bill# "+(nullStringToEmpty(businessBill)).trim(), 15)).append(" Date: ").append(current_date_time1()).append("\n");
        alignedText.append(formatTextLeft("Party: "+(nullStringToEmpty(customerName)).trim(), 32)).append("\n");
        if(!(nullStringToEmpty(customerPhone)).trim().isEmpty()) {
            alignedText.append(formatTextLeft("Phone: " + (nullStringToEmpty(customerPhone)).trim(), 32)).append("\n");
        }
        if(!(nullStringToEmpty(customerAddress)).trim().isEmpty()) {
            alignedText.append(formatTextLeft("Address: "+(nullStringToEmpty(customerAddress)).trim(), 32)).append("\n");
        }
        double subTotal = 0.00;
        if(!MyApplication.selectedItems.isEmpty()) {
            alignedText.append("\n");
            alignedText.append("--------------------------------");
            // Header order matches the row layout below: total first, item name last.
            alignedText.append("\n").append("Amount     Rate   Qty       Item");
            alignedText.append("\n").append("--------------------------------");
            alignedText.append("\n").append("\n");
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                double qty = MyApplication.selectedItems.get(i).getSelectedQty();
                double rate = MyApplication.selectedItems.get(i).getRate();
                double totalAmount = qty*rate;
                subTotal = subTotal+totalAmount;
                // Drops trailing zeros, so 3.0 prints "3" and 2.5 prints "2.5". This keeps most
                // quantities within the 5-character column.
                String qtyFormat = new DecimalFormat("0.###").format(qty);
                // Rates over 6 characters wrap. For example, 1234.5 becomes "1234.50", which
                // prints "1234.5" then "0" on the next row.
                String rateFormat = String.format(Locale.US,"%.2f", rate);
                String totalFormat = String.format(Locale.US,"%.2f", totalAmount);
                String itemName = (MyApplication.selectedItems.get(i).getName()).trim();

                // Amounts longer than 8 characters spill onto the next rows. For example,
                // "123456.78" prints "123456.7" on the first row and "8" on the second.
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

                // Item names wrap over at most three 10-character rows, so only the first 30
                // characters ever print. A 25-character name splits 10/10/5; a 40-character name
                // loses its last 10.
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
                // Each row is 8 + 1 + 6 + 1 + 5 + 1 + 10 = 32 characters. That matches the
                // 32-character dashes and the 58mm width; change one column and the others must
                // shrink to keep it.
                String itemDetail = par1Total + " " + par1Rate + " " + par1Qty + " " + par1Item;
                // A continuation row is written if any column overflowed. Columns that did not
                // overflow are padded blank to keep alignment.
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
        // Summary lines are a 20-character label plus a 12-character value, filling the
        // 32-character line.
        alignedText.append(formatTextRight("Sub Total: ", 20)).append(formatTextRight(new DecimalFormat("0.00").format(subTotal), 12)).append("\n");
        // Discount is shown as a percentage but the stored discAmount is subtracted. Tax is added
        // as an absolute amount, not a rate. For example, items 100.00, discAmount 10.00 and tax
        // 5.00 give Net Amount 95.00.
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

    public void deletData() {
        // One timestamp is reused for the bill, stock, cash entry and activity date, so every
        // change from this delete carries the same time.
        String delTime = current_date_time();
        // Nothing else is touched unless the bill row itself was deleted.
        if(MyApplication.DA.deleteBill(id, delTime) > 0) {
            if(MyApplication.selectedItems != null && !MyApplication.selectedItems.isEmpty()) {
                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                    String stockId = MyApplication.selectedItems.get(i).getStockId();
                    if(stockId != null && !(stockId).isEmpty()) {
                        String prodId = MyApplication.selectedItems.get(i).getId();
                        int u = MyApplication.DA.permanentDeleteStockStatus(stockId, delTime);
                        if (u > 0) {
                            try{
                                // Stock is recalculated only after its status row is deleted, so
                                // the deleted movement is excluded. A failure here is logged and
                                // the remaining items are still processed.
                                double stock = MyApplication.DA.calculateStock(prodId);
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
            SharedPreferenceClass.setValue("device_activity_date", delTime);
            MyApplication.isChanged=true;
            sendInvoiceToFirebase(MyApplication.DA);
            // "Transactions" is checked first, so a path containing both words is handled as a
            // transaction.
            if (local_path != null && !local_path.isEmpty() && local_path.contains("Transactions")) {
                dltTrans();
            } else if (local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister")) {
                if (MyApplication.DA.deleteCashEntryFromTrans(local_path, delTime) > 0) {
                    //sync cash entry to cloud
                    sendCashRegisterToFirebase(MyApplication.DA);
                }
            }
            // selectedItems is shared application state. It is cleared so the next bill does not
            // start with these items.
            if(MyApplication.selectedItems != null) {
                MyApplication.selectedItems.clear();
            }
            Toast.makeText(HtmlViewBottomSheet.this, "Bill deleted!", Toast.LENGTH_SHORT).show();
            finish();
        }else {
            Toast.makeText(HtmlViewBottomSheet.this, "Bill not deleted!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the shared selection on back as well, so leaving without deleting does not carry
        // items into another screen.
        if(MyApplication.selectedItems != null) {
            MyApplication.selectedItems.clear();
        }
        super.onBackPressed();
    }
}
