package com.eldetec.digikhata.utilis;

import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds the business, customer and amount fields that refreshTemplates turns into five HTML
 * invoice layouts. Every field is read when refreshTemplates runs, so it must be set before the
 * call. The item rows come from MyApplication.selectedItems and the pictures from
 * InvoiceDetailActivity.imageList, as they stand at that moment.
 */
public class HtmlViewBottomSheet extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {
    String businessName;
    String businessPhone;
    String businessAddress;
    boolean isImages;
    boolean isNotes;
    /**
     * boolName is only checked by the second, fourth and fifth layouts. The first and third
     * layouts always print the business name. The other flags switch optional blocks in every
     * layout.
     */
    boolean boolName, boolAddress, boolLogo, isTerms, isPhone, isAuth, isAck;
    String customerName;
    String customizedHeader;
    String businessBill;
    String bimage, bSign;
    String terms;
    String notes;
    /**
     * These strings go into the page exactly as set, with no number formatting applied here. Any
     * grouping or decimals must already be in them. A null one prints as the text "null", because
     * that is what Java string concatenation gives.
     */
    String subTotal, totalAmount, netAmount, difference;
    /**
     * Sum of quantity times rate over the item rows. It is reset before every layout's loop, so
     * each layout starts from zero.
     */
    double total = 0;
    /**
     * Numeric switch for the extra discount row. The row itself prints the difference string, so
     * diff and difference have to be set together.
     */
    double diff = 0;
    /**
     * These are formatted with US grouping at render time, e.g. 1234.5 becomes "1,234.5". A value
     * of zero or below hides its row. discount is printed as a percentage next to the discAmount
     * value, e.g. discount 10 gives "Discount (10%)".
     */
    double tax = 0, advance = 0, discount = 0, discAmount = 0;
    /**
     * Any CSS colour string works here. It is used for header row backgrounds, borders, banners
     * and highlighted totals.
     */
    String selectedColor = "#E74425";
    /**
     * The sizes carry their own trailing semicolon, so they can be spliced straight into style
     * text. Several styles put another property right after them with no separator, and that only
     * works because of the semicolon. For example "font-size:"+normalSize+"color: grey" gives
     * "font-size:10px;color: grey".
     */
    String normalSize = "10px;";
    String headingSize = "12px;";
    /**
     * Size for the document title line. refreshTemplates overwrites it on every call.
     */
    String topHeaserSize = "20px;";
    String stDiscount = "Additional Disc.";

    // Builds the HTML of every invoice template; isFull switches to the larger font sizes.
    private List<String> refreshTemplates(boolean isFull) {
        // The sizes are fields, so the mode chosen here stays in place after the call. With isFull
        // the sizes double or grow: normal text goes from 10px to 20px, headings from 12px to
        // 24px, and the title from 20px to 30px.
        if (isFull) {
            normalSize = "20px;";
            headingSize = "24px;";
            topHeaserSize = "30px;";
        } else {
            normalSize = "10px;";
            headingSize = "12px;";
            topHeaserSize = "20px;";
        }

        // total is a field, and every item loop adds into it. It is cleared here so nothing
        // carries over from an earlier call.
        total = 0;
        List<String> htmlList = new ArrayList<>();
        // These locals shadow the fields of the same name, so every later use in this method gets
        // the escaped text. Values read straight from fields, such as the amount strings, the
        // colour and the picture paths, are not passed through escapeHtml. A null field stays null
        // and prints as "null".
        String businessName = escapeHtml(this.businessName);
        String businessPhone = escapeHtml(this.businessPhone);
        String businessAddress = escapeHtml(this.businessAddress);
        String customerName = escapeHtml(this.customerName);
        String customizedHeader = escapeHtml(this.customizedHeader);
        String businessBill = escapeHtml(this.businessBill);
        String terms = escapeHtml(this.terms);
        String notes = escapeHtml(this.notes);
        // First layout (list index 0). The business name is always printed here, whatever boolName
        // says. Phone and address follow only when their flags are set.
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
        // The phone line only appears when isPhone is set. A null businessPhone with the flag on
        // prints "null".
        if (isPhone) {
            header1 += "<p style=\"margin:0px;padding:0px;font-size:"+normalSize+" \"> "+businessPhone+"</p>";
        }
        // The address line only appears when boolAddress is set.
        if (boolAddress) {
            header1 += "<p style=\"margin:0px;padding:0px;font-size:"+normalSize+" \"> "+businessAddress+"</p>";
        }
        header1 += "</td>";
        // When there is no logo, an img without a source is still written. This keeps the row at
        // two cells in both cases.
        if (boolLogo) {
            header1 += "<td> <img src= "+bimage+"  style=\" height:40px;\" ></td>\n";
        }
        else{
            header1 += "<td> <img  style=\" height:40px;\" ></td>\n";
        }
        // The title line, the "To:" line and the bill-number line all reuse customizedHeader. If
        // it is empty, those labels read just " To:" and " No.".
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

        // A null or empty selectedItems list produces no item rows, and total stays 0. The row
        // number is i + 1, so the first row shows 1.
        if (MyApplication.selectedItems != null && !MyApplication.selectedItems.isEmpty()) {
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                double qty, rate = 0.0, tAmount = 0.0;

                // If reading the quantity throws NumberFormatException, the line counts as
                // quantity 1. Any other exception type is not caught here.
                try {
                    qty = (MyApplication.selectedItems.get(i).getQty());
                } catch (NumberFormatException e) {
                    qty = 1;
                    e.printStackTrace();
                }
                // If getRate() throws, rate keeps its starting value of 0, and the line adds
                // nothing to total.
                try {
                    rate = (MyApplication.selectedItems.get(i).getRate());
                } catch (Exception e) {
                }
                // Only lines with a non-zero rate add to total. For example, qty 3 at rate 12.5
                // adds 37.5.
                if (rate != 0) {
                    tAmount = qty * rate;
                }
                String amount="0";
                // The Amount column shows getTotalAmount() rather than qty times rate, so the two
                // can differ. It uses US grouping with at most three decimals, e.g. 1234.5678
                // shows "1,234.568". If the call throws, the cell shows "0".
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
                // The price cell ends up with the US-grouped rate, e.g. 1500.25 shows "1,500.25".
                // The String.valueOf text only remains if formatting throws.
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
                // The Qty column prints the text returned by getsQty(), not the numeric qty read
                // above.
                String sName = MyApplication.selectedItems.get(i).getsQty();

                // A null getsQty() value, or any text containing "null", is shown as "0".
                if(sName==null || sName.contains("null")){
                    sName = "0";
                }
                // Only the item name goes through escapeHtml here. The other cells are numbers
                // formatted above, or the getsQty() text as returned.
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

        // The Total row prints the subTotal field as supplied by the caller. It does not print the
        // sum built up in the loop.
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

        // With diff above zero, the extra-discount row (stDiscount label, difference text) is
        // shown. It comes after the percentage discount row when that row is present. Otherwise
        // only the percentage row can appear.
        if(diff > 0){
            // The percentage discount row only appears when discAmount is above zero, whatever
            // discount holds.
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

        // A zero or negative tax hides the Tax row completely.
        if(tax > 0) {
            header1 += "<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:left;width: 30%;font-size:"+normalSize+" \">Tax</td>\n" +
                    "<td style=\"text-align:right;width: 70%; font-size:"+normalSize+"\">" + NumberFormat.getNumberInstance(Locale.US).format(tax) + "</td>\n" +
                    "</tr>\n" +
                    "</table>\n";
        }

        // Opens the table that holds the grand total and, when something was received, the
        // received and net rows.
        header1 += "<table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n";
        // When an advance was received, Grand Total is printed plain, followed by Received and
        // then Net Amount on the coloured band. Without one, Grand Total itself gets the band.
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
            // No advance, so Grand Total is the last figure and sits on the selectedColor band in
            // white.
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

        // The terms text is escaped above, so markup typed into it shows as plain text.
        if (isTerms) {
            header1+= "<tr>\n" +
                    "<td style=\"text-align:left;width:50%;  padding-top:10px; font-size:"+headingSize+";  \">TERMS AND CONDITIONS</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td style=\"text-align:left;width:50%; padding-bottom:10px; font-size:"+normalSize+"\"background-color: lightgrey;color: gray;\">"+terms+"</td>\n" +
                    "</tr>\n";
        }

        // The notes block only appears with isNotes, and it uses the escaped notes text.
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
        // The pictures are laid out side by side in one row, each 80px high.
        if(isImages){
            header1+= "<td style=\"text-align:left;width: 50%; margin-top:7px;font-size: "+headingSize+";\">Images</td>\n" +
                    "</tr>\n" +
                    "\n" +
                    "</table>\n" +
                    "<table style=\"table-layout:fixed; margin-top:7px;\" class=\"Email-detail\">\n" +
                    "<tr>\n";
            // With isImages set, InvoiceDetailActivity.imageList must not be null. An empty list
            // leaves just the "Images" label.
            int im_size = InvoiceDetailActivity.imageList.size();
            if(im_size>0){
                for(int i=0;i<im_size;i++){
                    header1+="<td style=\"text-align:left;\"><img style=\"height:80px\" src= "+InvoiceDetailActivity.imageList.get(i).getStorage_path()+"></td>\n";
                }
            }
        }
        header1+="</tr>";
        header1+= "</table>\n";
        // bSign is used as the image source for the signature, above the "Authorized Signatory"
        // band.
        if(isAuth){
            header1+= "<table style=\"width:100%;table-layout:fixed;\"><tr><td style\"width:70% !important;\"></td><td style=\"width:30%; text-align: center; font-size:"+normalSize+";font-weight:bolder; padding-top:30px;\"><img src= "+bSign+" style=\" height:40px;\" ><div class=\"border-section\" style=\"text-align: center;border:1px dashed;font-size:5px !important; padding:5px;background-color: "+selectedColor+";color:#ffffff\">\n" +
                    "Authorized Signatory</div></td></tr></table>\n";
        }
        // The acknowledgment slip repeats the customer name, address, bill number, date and grand
        // total under a dashed rule. This layout and the fourth one name the customer here, while
        // the others name the business.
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
        // The order of the add calls fixes each layout's index in the returned list. Callers that
        // pick a layout by position depend on that order.
        htmlList.add(header1);
        // Cleared again so the second layout's loop sums only its own rows.
        total = 0;
        // Second layout (list index 1). The item table uses border-collapse, and the business
        // details are grey. The business name here depends on boolName.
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
        // In this layout the business name is shown only when boolName is set.
        if (boolName) {
            header += "        <p style=\"margin: 0px;padding:0px;font-size: "+headingSize+"\">"+businessName+"</p>\n";
        }
        if (isPhone) {
            // The grey colour relies on normalSize ending in a semicolon, which gives
            // "font-size:10px;color: grey".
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
        // In this layout the title is always black, not selectedColor. It is also pushed down a
        // fixed 20px, whatever the size mode.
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
        // Cleared so this layout's loop sums only its own rows.
        total = 0;
        // The row rules are the same as in the first layout. Quantity falls back to 1 on
        // NumberFormatException, a zero rate adds nothing, and the Amount cell comes from
        // getTotalAmount().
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

                // A null getsQty() value, or text containing "null", shows as "0" in the Qty
                // column.
                if(sName==null || sName.contains("null")){
                    sName = "0";
                }

                // The item name is the only escaped cell. The row number starts at 1.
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

        // The Total row shows subTotal as supplied. The pricing rows below it share one bordered,
        // rounded table.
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

        // Same rule as the first layout: diff above zero adds the stDiscount row with the
        // difference text. The percentage row still needs discAmount above zero.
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

        // The Tax row only appears for a positive tax.
        if(tax > 0) {
            header += "<tr>\n" +
                    "<td style=\"text-align:left;width: 50%;font-size:"+normalSize+" \">Tax</td>\n" +
                    "<td style=\"text-align:right;width: 50%;font-size:"+normalSize+" \">" + NumberFormat.getNumberInstance(Locale.US).format(tax) + "</td>\n" +
                    "</tr>\n";
        }
        // An advance above zero adds the Received and Net Amount rows. Net Amount is drawn bold in
        // selectedColor.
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
            // Without an advance, Total Amount takes the highlight colour instead.
            header += "<tr style=\"margin-top:10px\">\n" +
                    "<td style=\"text-align:left;width: 50%;color: "+selectedColor+";font-size: "+headingSize+"\">Total Amount</td>\n" +
                    "<td style=\"text-align:right;width: 50%;color: "+selectedColor+";font-size: "+headingSize+"\">" + totalAmount + "</td>\n" +
                    "</tr>\n";
        }
        header += "</table>\n" +
                "<table style=\"width: 100%;margin-top: 15px;\">\n" +
                "<tr>\n";

        // Terms sit in one cell after the "TERMS & CONDITIONS:" label. The row is opened and
        // closed even when the flag is off.
        if (isTerms) {
            header += "<td style=\"text-align:left;width:10%;font-size:"+normalSize+"  !important;\">TERMS & CONDITIONS: "+terms+"</td>\n";
        }
        header += "</tr>\n" +
                "</table>\n" +
                "<table style=\"table-layout:fixed;width:100%;margin-top:7px;border-bottom: 1px solid gray;\" class=\"Email-detail\">\n";

        // The notes share one cell with the "Details:" label.
        if(isNotes) {
            header += "<tr>\n" +
                    "<td style=\"text-align:left;width:50%;font-size:"+normalSize+" padding-bottom: 10px;\">Details:         "+notes+"</td>\n" +
                    "</tr>\n" +
                    "</table>\n";
        }
        // Same precondition as before: with isImages, imageList must not be null. An empty list
        // shows only the label.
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
        // The signature cell floats right at 30% width, with bSign as its image source.
        if(isAuth){
            header+= "<table style=\"table-layout: fixed;width:100%;margin-top:25px;\" class=\"Email-detail\">\n" +
                    "  <tr>\n" +
                    "    <td style=\"text-align: center;width:30%;font-weight:bolder;float: right;\"><img src= "+bSign+" style=\" height:40px;\" ><div class=\"border-section\" style=\"border:1px dashed;background-color:"+selectedColor+";  color: white;  font-size: "+normalSize+"\">\n" +
                    "      Authorized Signatory</div></td>\n" +
                    "  </tr>\n" +
                    "</table>\n";
        }
        // This slip names the business, not the customer, in the highlight colour.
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
        // Second entry in the returned list.
        htmlList.add(header);
        // Third layout (list index 2). The logo sits on the left, and the business name is
        // right-aligned at a fixed 11px that the size mode does not change. The name is printed
        // whether or not boolName is set.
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

        // Without a logo, the empty image is given 50px rather than 40px.
        if(boolLogo) {
            header2+=  "      <td style=\"text-align:left;font-weight:bold;\"><img src= " + bimage + " style=\"height:40px \">\n";
        }
        else{
            header2+=  "      <td style=\"text-align:left;font-weight:bold;\"><img src= style=\"height:50px \">\n";
        }
        // The business name is printed unconditionally in this layout.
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
        // Cleared so this layout's loop sums only its own rows.
        total = 0;
        // The row rules are the same as in the first layout: quantity 1 on NumberFormatException,
        // zero-rate lines add nothing, and the Amount cell comes from getTotalAmount().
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

                // A null getsQty() value, or text containing "null", prints "0".
                if(sName==null || sName.contains("null")){
                    sName = "0";
                }

                // Only the item name is escaped. Rows are numbered from 1.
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

        // After the Total row, a two-column table follows, with terms on the left and the pricing
        // breakdown on the right.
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
        // The terms label sits on a selectedColor band, and the escaped terms text is below it.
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
        // The right-hand column always holds the pricing table, whether or not terms are shown.
        header2+= "\n" +
                "      </table>\n" +
                "\n" +
                "    </td>\n" +
                "    <td style=\"width:50%;\">\n" +
                "      <table style=\"table-layout:fixed;width:100%;margin-top: 15px;\" class=\"detail\">\n";

        // diff above zero adds the stDiscount row, and discAmount above zero adds the percentage
        // row ahead of it. This layout uses headingSize for these rows.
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
        // The Tax row only appears for a positive tax.
        if(tax > 0) {
            header2 += "        <tr>\n" +
                    "          <td style=\"text-align:left;width: 30%; font-size: "+headingSize+" \">Tax</td>\n" +
                    "          <td style=\"text-align:right;width: 70%;  font-size: "+headingSize+" \">" + NumberFormat.getNumberInstance(Locale.US).format(tax) + "</td>\n" +
                    "        </tr>\n";
        }
        // With an advance, Grand Total is bold and plain, and Net Amount gets the coloured band.
        // Without one, Grand Total gets the band.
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

        // Notes get a "Details" heading table, followed by a table holding the text.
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
        // Pictures go in one row at 80px height each.
        if(isImages){
            header2+= "  <tr style=\"padding-top: 7px\">\n" +
                    "    <td style=\"text-align:left; font-size: "+headingSize+"\">Images</td>\n" +
                    "  </tr>\n" +
                    "\n" +
                    "</table>\n"
                    +"<table style=\"table-layout:fixed;margin-top:10px;\" class=\"Email-detail\">\n" +
                    "  <tr>\n";
            // imageList must not be null when isImages is set. An empty list leaves only the
            // label.
            int im_size = InvoiceDetailActivity.imageList.size();
            if(im_size>0){
                for(int i=0;i<im_size;i++){
                    header2+="<td style=\"text-align:left;\"><img style=\"height:80px\" src= "+InvoiceDetailActivity.imageList.get(i).getStorage_path()+"></td>\n";
                }
            }
            header2+=  "  </tr>\n" +
                    "</table>\n";
        }

        // bSign is the source of the signature image above the "Authorized Signatory" band.
        if(isAuth){
            header2+= "<table style=\"table-layout: fixed;width:100%;margin-top:25px;\" class=\"Email-detail\">\n" +
                    "  <tr>\n" +
                    "    <td style=\"text-align: center;width:30%;font-weight:bolder;float: right;\"><img src= "+bSign+" style=\" height:40px;\" ><div class=\"border-section\" style=\"border:1px dashed;background-color:"+selectedColor+";  color: white;  font-size: "+normalSize+"\">\n" +
                    "      Authorized Signatory</div></td>\n" +
                    "  </tr>\n" +
                    "</table>\n" ;
        }

        // The slip heading uses a fixed 14px, so isFull does not enlarge it. The slip names the
        // business.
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
        // Third entry in the returned list.
        htmlList.add(header2);

        // Fourth layout (list index 3). The table-border class gives body cells black borders and
        // header cells selectedColor borders. The business block sits on a selectedColor
        // background.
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

        // The name, phone and address are white, so that they read against the coloured band. Each
        // one relies on the size strings ending in a semicolon.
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
        // The title is in selectedColor at headingSize. The bill number gets its own row, and
        // "To:" with the customer name sits on a coloured cell.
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
        // Cleared so this layout's loop sums only its own rows.
        total = 0;
        // The row rules are the same as in the first layout: quantity 1 on NumberFormatException,
        // zero-rate lines add nothing, and the Amount cell comes from getTotalAmount().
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

                // A null getsQty() value, or text containing "null", prints "0".
                if(sName==null || sName.contains("null")){
                    sName = "0";
                }

                // Only the item name is escaped. Rows are numbered from 1.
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

        // Terms go in a top-aligned left column, under a coloured "Terms and Conditions:" label.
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
        // The right-hand "Amounts" column always starts with a Total row showing subTotal.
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
        // diff above zero adds the stDiscount row with the difference text. The percentage row
        // needs discAmount above zero in either branch.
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

        // The Tax row only appears for a positive tax.
        if(tax > 0) {
            header3+= "        <tr>\n" +
                    "          <td style=\"width:30%;text-align:left;\">Tax</td>\n" +
                    "          <td style=\"width:60%;text-align:right;\">" + NumberFormat.getNumberInstance(Locale.US).format(tax) + "</td>\n" +
                    "        </tr>\n";
        }
        // Grand Total is always shown between two black rules, whether or not an advance exists.
        header3+= "      </table>\n" +
                "      <table style=\"width:100%;table-layout:fixed;border-top: 1px solid black;border-bottom: 1px solid black;\">\n" +
                "        <tr>\n" +
                "          <td style=\"text-align:left;width:30%;\">Grand Total</td>\n" +
                "          <td style=\"text-align:right;width:70%;\">"+totalAmount+"</td>\n" +
                "        </tr>\n" +
                "      </table>\n";

        // Received and the bold Net Amount only follow when advance is above zero.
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

        // The signature row is written into the Email-detail table opened just above.
        if(isAuth){
            header3+= "  <tr>\n" +
                    "    <td style=\"text-align: center;width:30%;font-weight:bolder;float: right;\"><img src= "+bSign+" style=\" height:40px;\" ><div class=\"border-section\" style=\"border:1px dashed;background-color: "+selectedColor+"; color:white;\">\n" +
                    "      Authorized Signatory</div></td>\n" +
                    "  </tr>\n";
        }

        // The notes heading and text follow the signature in this layout.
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
        // imageList must not be null when isImages is set. An empty list shows only the label.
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
        // The slip heading uses topHeaserSize, so it scales with isFull. The slip names the
        // customer.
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
        // Fourth entry in the returned list.
        htmlList.add(header3);

        // Fifth layout (list index 4). The title sits on a half-width selectedColor banner above
        // the business block, and cell borders come from table-border as in the fourth layout.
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


        // The business block comes after the title banner in this layout.
        header5+=
                "  <table style=\"width:100%;\" class=\"Email-detail\">\n" +
                        "    <tr>\n" +
                        "      <td style=\"width:90%;font-weight: bolder;text-align: left;\">\n";
        // The name needs boolName. Phone and address need their own flags.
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
        // The bill number is on the first row. The date sits on the left and "To:" with the
        // customer on the right.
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
        // Item rows go in a separate table from the header row. Both use table-layout fixed with
        // the same widths (5% and then four of 19%), so their columns line up.
        header5+="<table class=\"transaction-table table-border\" style=\"table-layout: fixed; width: 100%;border-bottom:1px solid #000;border-top: 1px solid #000;margin-top:10px; border-collapse: collapse\">\n";
        // Cleared so this layout's loop sums only its own rows.
        total = 0;
        // The row rules are the same as in the first layout: quantity 1 on NumberFormatException,
        // zero-rate lines add nothing, and the Amount cell comes from getTotalAmount().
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

                // A null getsQty() value, or text containing "null", prints "0".
                if(sName==null || sName.contains("null")){
                    sName = "0";
                }

                // Each row opens its own tr here. The name is the only escaped cell, and rows are
                // numbered from 1.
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

        // Terms take a 30% top-aligned column, under a coloured label.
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
        // The amounts column is 70% wide and opens with a Total row showing subTotal on the
        // selectedColor band.
        header5+= "\n" +
                "    </td>\n" +
                "    <td style=\"width:70%;\">\n" +
                "      <table style=\"table-layout:fixed;width:100%;margin-top: 0px; border-collapse: collapse\" class=\"detail table-border\">\n" +
                "        <tr style=\"background-color: "+selectedColor+" ; color: white; \">\n" +
                "          <td style=\"text-align:left;width:50%;font-weight: bold;\">Total</td>\n" +
                "          <td style=\"width:50%;text-align:right;font-weight:bold;\">"+subTotal+"</td>\n" +
                "        </tr>\n";
        // diff above zero adds the stDiscount row with the difference text. The percentage row
        // needs discAmount above zero.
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

        // The Tax row only appears for a positive tax.
        if(tax > 0) {
            header5+= "        <tr>\n" +
                    "          <td style=\"width:100%;text-align:left;\">Tax</td>\n" +
                    "          <td style=\"width:50%;text-align:right;\">" + NumberFormat.getNumberInstance(Locale.US).format(tax) + "</td>\n" +
                    "        </tr>\n";
        }
        // Grand Total is always printed, whether or not an advance exists.
        header5+= "        <tr>\n" +
                "          <td style=\"text-align:left;width:50%;\">Grand Total</td>\n" +
                "          <td style=\"text-align:right;width:50%;\">"+totalAmount+"</td>\n" +
                "        </tr>\n";

        // Received and the coloured bold Net Amount only appear when advance is above zero.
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

        // The signature block is 30% wide, with bSign as its image source.
        if(isAuth){
            header5+= "<table style=\"table-layout: fixed;width:30%;margin-top:25px;   \" class=\"Email-detail\">\n" +
                    "  <tr>\n" +
                    "    <td style=\"text-align: center;width:30%;\"><img src= "+bSign+" style=\" height:40px;\" ><div class=\"border-section\" style=\"border:1px dashed;color:white; background-color: "+selectedColor+";\">\n" +
                    "      Authorized Signatory</div></td>\n" +
                    "  </tr>\n" +
                    "</table>\n";
        }

        // The notes heading is 30% wide, and the text table below it is full width.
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
        // imageList must not be null when isImages is set. An empty list shows only the label.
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
        // The slip puts the business name next to a coloured heading at a fixed 14px. The bill
        // line joins customizedHeader and businessBill with no space, so "Invoice" and "42" print
        // as "Invoice42".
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
        // Fifth and last entry. The list always holds these five layouts in this order.
        htmlList.add(header5);
        return htmlList;
    }

    /**
     * Replaces the five characters that carry meaning in HTML text and quoted attributes, and
     * copies every other character unchanged. Each character is handled once, so text that is
     * already escaped is escaped again: "&lt;" becomes "&amp;lt;".
     */
    private static String escapeHtml(String text) {
        // Null passes through as null, and later concatenation turns it into the text "null".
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
                // Single quotes are escaped too, so the text also holds inside attributes quoted
                // with ' rather than ".
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
