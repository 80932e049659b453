package com.eldetec.digikhata.activity.cashRegister;

import android.app.ProgressDialog;
import android.widget.TextView;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the cash register list into an HTML cashbook statement, with print rules for repeating
 * header and footer bars.
 */
public class CashRegisterActivity extends ParentClass {

    /**
     * Passed to reportProgress while rows are built, and only when loadDataOnBG is set.
     */
    ProgressDialog progressDialog;

    /**
     * Entries in the order they are printed. Index 0 also supplies the totals for the summary and
     * grand total.
     */
    private ArrayList<CashModel> recyclerList;

    /**
     * Its trimmed text becomes the subtitle under "Cashbook Statement", so it must be filled
     * before finalPrint runs.
     */
    private TextView tvDate;

    /**
     * Returns the full statement HTML: summary box, one row per entry, grand total, generation
     * time, and fixed header and footer bars. It needs a non-empty recyclerList and a filled
     * tvDate. It reads preferences and the business record on every call.
     */
    private String finalPrint() {
        // Totals come from the first entry only, so that entry must carry the sums for the whole
        // list. An empty list throws IndexOutOfBoundsException here, before any HTML is built.
        double totalCashIN = recyclerList.get(0).getTotalCashIN();
        double totalCashOUT = recyclerList.get(0).getTotalCashOUT();
        // The net balance is OUT minus IN, and its sign is never printed; only colour shows it.
        // For example, IN 1,500 and OUT 2,000 give 500, shown in red. IN 2,000 and OUT 500 give
        // -1,500, shown as 1,500 in green. Zero shows a grey 0.
        double finalBalance = totalCashOUT - totalCashIN;

        // Printed in the header bar. An unset preference gives an empty line.
        String name = SharedPreferenceClass.getValue("username", "");
        // hh with aa gives a 12-hour clock with an AM/PM marker. Locale.US keeps the month
        // abbreviation and the marker in English. The time is taken once, when the HTML is built.
        String date = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());
        String phone = SharedPreferenceClass.getValue("phone", "");
        // The phone for the current business_id falls back to the user's own "phone" preference
        // when it is null or empty. If both are empty, the header prints an empty line.
        String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (businessPhone == null || businessPhone.isEmpty()) {
            businessPhone = phone;
        }
        // Keep digits only and turn the leading 92 country code into a local 0
        businessPhone = businessPhone.replaceAll("[^0-9]", "");
        // For example, "+92 300 0000000" is stripped to "923000000000" and becomes "03000000000".
        // startsWith guarantees the first "92" is at index 0, so only the leading pair is
        // replaced.
        if (businessPhone.startsWith("92")) {
            businessPhone = businessPhone.replaceFirst("92", "0");
        }

        // pdfBold selects a layout that styles each text element inline with roboto at weight 600
        // and adds a "#" row-number column and an entry count. Both branches emit a complete
        // document, so a change to the summary, header or footer has to be made in both.
        if (MyApplication.pdfBold) {

            // In print, .header and .footer are position: fixed, so they repeat on every page. The
            // header-space and footer-space cells share their height rules (93px and 70px), so
            // each page reserves exactly the room the bars cover. The .heading class uses display:
            // table-header-group, so column titles also repeat on each printed page.
            String htmlData = "<html><head>" +
                    "    <style>@font-face {" +
                    "    font-family: roboto;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +
                    "        body{" +
                    "            margin: 0px;" +
                    "        }" +
                    "        .footer {" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "        table th {" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        .font-12 td {" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        @media print {" +
                    "            .header {" +
                    "                position: fixed;" +
                    "                top: 0;" +
                    "            }" +
                    "            .footer {" +
                    "                position: fixed;" +
                    "                bottom: 0;" +
                    "            }" +
                    "            @page {" +
                    "                margin: 0px;" +
                    "            }" +
                    "        }" +
                    "        .footer, .footer-space {" +
                    "            height: 70px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 93px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .app-link{" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td{" +
                    "            padding: 10px !important;" +
                    "            border: 1px solid darkgray;" +
                    "            background: #f0f2f5 ;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "                .transaction-table th{" +
                    "            padding: 10px !important;" +
                    "            word-break: break-word;" +
                    "            font-weight: 600;" +
                    "        }" +
                    "        .transaction-table{" +
                    "            border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px; border: 1px solid darkgray" +
                    "        }" +
                    "                .install-btn{" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 11px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "                .call-btn{" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "                .font-10{" +
                    "            font-size: 10px;" +
                    "        }" +
                    "                .amount-td{" +
                    "            padding-top: 10px; " +
                    "            padding-bottom: 7px;" +
                    "            text-align: right;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "                .color-green{" +
                    "            background: #E5FFF2  !important;" +
                    "        }" +
                    "                .color-red{" +
                    "            background: #FFEDED !important;" +
                    "        }" +
                    "                .border-bottom{" +
                    "            border-bottom: 1px solid gainsboro;" +
                    "        }" +
                    "                .grand-total{" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "                .grand-total th{" +
                    "            font-weight: 300 !important;" +
                    "        }" +
                    "                  .total-balance-box table{" +
                    "            width: 100%; " +
                    "            line-height: 1.4;" +
                    "            font-size: 14px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "        }" +
                    "    </style></head><body><table style='width: 100%;'>" +
                    "    <thead>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='header-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </thead>" +
                    "    <tbody>" +
                    "    <tr>" +
                    "        <td style='padding: 25px'>" +
                    "            <div style='text-align: center;'>" +
                    "                <h2 style='margin: 0px; font-family: roboto;'>Cashbook Statement</h2>" +
                    "                <p style='margin-bottom: 40px; font-family: roboto; font-weight:600 !important;'>" +
                    tvDate.getText().toString().trim() +
                    "</p>" +
                    "            </div>" +
                    "            <div style='margin-top: 20px;  width: 100%; margin-bottom: 25px; border: 1px solid darkgray;'>" +
                    "                <table style='padding-bottom: 30px; text-align: center;  width: 100%; line-height: 1.4; font-size: 14px; font-weight: 500; padding: 20px;'>" +
                    "                    <tr>" +
                    "                        <th style='width: 20%; text-align: left'></th>" +
                    "                        <th style='width: 20%; text-align: right'></th>" +
                    "                        <th style='width: 20%; text-align: center'></th>" +
                    "                        <th style='width: 20%; text-align: center'></th>" +
                    "                        <th style='width: 20%; text-align: center'></th>" +
                    "                    </tr>" +
                    "                    <tr>" +
                    "                        <td style='font-family: roboto; font-weight:600 !important;'>Total IN (+)</td>" +
                    "                        <td style='padding-bottom: 15px; font-family: roboto; font-weight:600 !important;'>_</td>" +
                    "                        <td style='font-family: roboto; font-weight:600 !important;'>Total OUT (-)</td>" +
                    "                        <td style='padding-left: 60px; font-family: roboto; font-weight:600 !important;''>=</td>" +
                    "                        <td style='font-family: roboto; font-weight:600 !important;'>Net Balance</td>" +
                    "                    </tr>" +
                    "                    <tr>" +
                    "                        <td style='color: #009900; font-family: roboto; font-weight:600 !important;'>" +
                    MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalCashIN) +
                    "</td>" +
                    "                        <td></td>" +
                    "                        <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" +
                    MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalCashOUT) +
                    "</td>" +
                    "                        <td></td>";

            // Number cells use NumberFormat with Locale.US: comma grouping and at most three
            // decimals, whatever the device locale. For example, 1234567.5 prints as "1,234,567.5"
            // and 1234.56789 as "1,234.568".
            if (finalBalance > 0) {
                htmlData = htmlData + "                        <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" +
                        MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(finalBalance) +
                        "</td>";
            } else if (finalBalance < 0) {
                htmlData = htmlData + "                        <td style='color: #009900; font-family: roboto; font-weight:600 !important;'>" +
                        MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(finalBalance)) +
                        "</td>";
            } else {
                htmlData = htmlData + "                        <td style='color: #9494b8; font-family: roboto; font-weight:600 !important;'>" +
                        MyApplication.currencySymbol +
                        "0" +
                        "</td>";
            }

            // The entry count is the list size, so it always matches the number of rows that
            // follow.
            htmlData = htmlData + "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p style='font-family: roboto; font-weight:600 !important;'>No. of Entries: " + recyclerList.size() +
                    "</p>" +
                    "            <table  class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 6%; text-align: left; font-family: roboto; font-weight:600 !important;'>#</th>" +
                    "                    <th style='width: 29%; text-align: left; font-family: roboto; font-weight:600 !important;'>Time</th>" +
                    "                    <th style='width: 16%; text-align: right; font-family: roboto; font-weight:600 !important;'>Total IN</th>" +
                    "                    <th style='width: 16%; text-align: right; font-family: roboto; font-weight:600 !important;'>Total OUT</th>" +
                    "                    <th style='width: 16%; text-align: right; font-family: roboto; font-weight:600 !important;'>Cash in Hand</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            // Rows follow list order and are numbered i + 1, starting at 1.
            for (int i = 0; i < recyclerList.size(); i++) {

                CashModel s = recyclerList.get(i);

                // The per-entry balance fills "Cash in Hand" with the same colour rule as the net
                // balance, but without the currency symbol.
                double currentBalance = s.getBalance();


                // The IN and OUT cells use CashModel's preformatted strings, so their format is
                // set by the model, not by the NumberFormat used for the balance.
                htmlData = htmlData + "                <tr class='text-right border-bottom'>" +
                        "                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: left; background: white' class='amount-td'>" +
                        (i + 1) +
                        "</td>" +
                        "                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: left; background: white' class='amount-td'>" +
                        "                        <span style='font-size: 14px; font-family: roboto; font-weight:600 !important;'>" +
                        s.getEntryDate() +
                        "</span>" +
                        "                        <br> <span style='color: #4E4E4E; font-size: 14px; font-family: roboto; font-weight:600 !important;'>" +
                        s.getDetails() +
                        "</span></td>" +
                        "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'>" +
                        s.getFormattedCashIN() +
                        "</td>" +
                        "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'>" +
                        s.getFormattedCashOUT() +
                        "</td>";

                // Positive is red, negative is its absolute value in green, and zero is a grey 0.
                if (currentBalance > 0) {
                    htmlData = htmlData + "                    <td class='amount-td' style='color: #F00000; background: white; font-family: roboto; font-weight:600 !important;'>" +
                            NumberFormat.getNumberInstance(Locale.US).format(currentBalance) + "</td>";
                } else if (currentBalance < 0) {
                    htmlData = htmlData + "                    <td class='amount-td' style='color: #009900; background: white; font-family: roboto; font-weight:600 !important;'>" +
                            NumberFormat.getNumberInstance(Locale.US).format(Math.abs(currentBalance)) + "</td>";

                } else {
                    htmlData = htmlData + "                    <td class='amount-td' style='color: gray; background: white; font-family: roboto; font-weight:600 !important;'>0" +
                            "</td>";
                }

                htmlData = htmlData + "                </tr>";

                // Progress is reported as the zero-based index and the total count.
                if(MyApplication.loadDataOnBG)
                    reportProgress(i,recyclerList.size(), progressDialog);

            }

            // The grand total repeats the index-0 totals rather than summing the rows. The header
            // logo and the INSTALL button both link to the "smsLink" preference, with a fixed
            // install address when it is unset.
            htmlData = htmlData + "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total' style='width: 100%'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #f0f2f5 ;'>" +
                    "                    <th style='width: 32%; text-align: left; font-family: roboto; font-weight:600 !important;'>Grand Total</th>" +
                    "                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'>";
            
            // Grand totals carry no currency symbol, unlike the summary box.
            htmlData = htmlData + NumberFormat.getNumberInstance(Locale.US).format(totalCashIN) + "</th>" +
                    "                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'>";
            htmlData = htmlData + NumberFormat.getNumberInstance(Locale.US).format(totalCashOUT) + "</th>" +
                    "                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'></th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : " +
                    date +
                    "</p>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tbody>" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='footer-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot>" +
                    "</table>" +
                    "" +
                    "<div class='header' >" +
                    "    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>" +
                    "        <a class='app-link' href='"+SharedPreferenceClass.getValue("smsLink","https://ledgerapp.example/install")+"'>" +
                    "            <img src='image/logo.png' style='width: 100px; float: right; margin-top: -3px;'>" +
                    "        </a>" +
                    "        <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap; font-family: roboto; font-weight:600 !important;'>" +
                    name +
                    "</p>" +
                    "<p style='margin: 0px !important; font-size: 12px; font-family: roboto; font-weight:600 !important;'>" + businessPhone +
                    "</p>" +
                    "    </div>" +
                    "</div>" +
                    "<div class='footer' style='margin-top: 10px' >" +
                    "    <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>" +
                    "        <a class='call-btn'  style='float: right;  margin-top: 20px; font-family: roboto; font-weight:600 !important;' href='tel:+10000000000'><span><img src='image/phone_call.png' alt=''></span> Help: +1 000 000 0000</a>" +
                    "        <p style='font-family: roboto; font-weight:600 !important;'>Start Using Ledger App Now <a href='"+SharedPreferenceClass.getValue("smsLink","https://ledgerapp.example/install")+"' class='install-btn'>INSTALL</a></p>" +
                    "    </div>" +
                    "</div>" +
                    "</body></html>";
            // Returning here keeps the non-bold layout below from running when pdfBold is set.
            return htmlData;

        }

        // This is the non-bold layout, reached only when pdfBold is false. The @font-face
        // registers the family name jameelnoorinastaleeq but points it at fonts/roboto.ttf, so
        // body text uses that file and falls back to serif if it fails to load. Relative paths
        // under fonts/ and image/ resolve against the base URL the page is loaded with.
        String htmlData = "<html><head>" +
                "    <style>@font-face {" +
                "    font-family: jameelnoorinastaleeq;" +
                "    src: url('fonts/roboto.ttf')" +
                "}" +
                "        body {" +
                "            font-family: 'jameelnoorinastaleeq', serif !important;" +
                "            margin: 0px;" +
                "        }" +
                "        .footer {" +
                "            background: #e74425;" +
                "            color: white;" +
                "        }" +
                "        .heading {" +
                "            display: table-header-group;" +
                "        }" +
                "        table th {" +
                "            font-size: 14px;" +
                "        }" +
                "        .font-12 td {" +
                "            font-size: 14px;" +
                "        }" +
                "        @media print {" +
                "            .header {" +
                "                position: fixed;" +
                "                top: 0;" +
                "            }" +
                "            .footer {" +
                "                position: fixed;" +
                "                bottom: 0;" +
                "            }" +
                "            @page {" +
                "                margin: 0px;" +
                "            }" +
                "        }" +
                "        .footer, .footer-space {" +
                "            height: 70px;" +
                "            width: 100%;" +
                "        }" +
                "        .header, .header-space {" +
                "            height: 93px;" +
                "            width: 100%;" +
                "        }" +
                "        .app-link{" +
                "            text-decoration: none;" +
                "            color: white;" +
                "        }" +
                "        .transaction-table td{" +
                "            padding: 10px !important;" +
                "            border: 1px solid darkgray;" +
                "            background: #f0f2f5 ;" +
                "            word-break: break-word;" +
                "        }" +
                "                .transaction-table th{" +
                "            padding: 10px !important;" +
                "            word-break: break-word;" +
                "            font-weight: 600;" +
                "        }" +
                "        .transaction-table{" +
                "            border-radius: 5px;" +
                "            border-collapse: collapse;" +
                "            width: 100%;" +
                "            border-spacing: 0px; border: 1px solid darkgray" +
                "        }" +
                "                .install-btn{" +
                "            background: white;" +
                "            padding: 5px;" +
                "            font-size: 11px;" +
                "            text-decoration: none;" +
                "            font-weight: 700;" +
                "            margin-left: 15px;" +
                "            border-radius: 4px;" +
                "        }" +
                "                .call-btn{" +
                "            color: white;" +
                "            text-decoration: none;" +
                "        }" +
                "                .font-10{" +
                "            font-size: 10px;" +
                "        }" +
                "                .amount-td{" +
                "            padding-top: 10px; " +
                "            padding-bottom: 7px;" +
                "            text-align: right;" +
                "            word-break: break-word;" +
                "        }" +
                "                .color-green{" +
                "            background: #E5FFF2  !important;" +
                "        }" +
                "                .color-red{" +
                "            background: #FFEDED !important;" +
                "        }" +
                "                .border-bottom{" +
                "            border-bottom: 1px solid gainsboro;" +
                "        }" +
                "                .grand-total{" +
                "            margin-top: 10px;" +
                "        }" +
                "                .grand-total th{" +
                "            font-weight: 300 !important;" +
                "        }" +
                "                  .total-balance-box table{" +
                "            width: 100%; " +
                "            line-height: 1.4;" +
                "            font-size: 14px;" +
                "            font-weight: 500;" +
                "            padding: 20px;" +
                "        }" +
                "    </style></head><body><table style='width: 100%;'>" +
                "    <thead>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='header-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </thead>" +
                "    <tbody>" +
                "    <tr>" +
                "        <td style='padding: 25px'>" +
                "            <div style='text-align: center;'>" +
                "                <h2 style='margin: 0px'>Cashbook Statement</h2>" +
                "                <p style='margin-bottom: 40px'>" +
                tvDate.getText().toString().trim() +
                "</p>" +
                "            </div>" +
                "            <div style='margin-top: 20px;  width: 100%; margin-bottom: 25px; border: 1px solid darkgray;'>" +
                "                <table style='padding-bottom: 30px; text-align: center;  width: 100%; line-height: 1.4; font-size: 14px; font-weight: 500; padding: 20px;'>" +
                "                    <tr>" +
                "                        <th style='width: 20%; text-align: left'></th>" +
                "                        <th style='width: 20%; text-align: right'></th>" +
                "                        <th style='width: 20%; text-align: center'></th>" +
                "                        <th style='width: 20%; text-align: center'></th>" +
                "                        <th style='width: 20%; text-align: center'></th>" +
                "                    </tr>" +
                "                    <tr>" +
                "                        <td>Total IN (+)</td>" +
                "                        <td style='padding-bottom: 15px'>_</td>" +
                "                        <td>Total OUT (-)</td>" +
                "                        <td style='padding-left: 60px'>=</td>" +
                "                        <td>Net Balance</td>" +
                "                    </tr>" +
                "                    <tr>" +
                "                        <td style='color: #009900;'>" +
                MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalCashIN) +
                "</td>" +
                "                        <td></td>" +
                "                        <td style='color: #F00000;'>" +
                MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalCashOUT) +
                "</td>" +
                "                        <td></td>";

        // Same sign and colour rule as the bold layout, with plain inline styles.
        if (finalBalance > 0) {
            htmlData = htmlData + "                        <td style='color: #F00000;'>" +
                    MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(finalBalance) +
                    "</td>";
        } else if (finalBalance < 0) {
            htmlData = htmlData + "                        <td style='color: #009900;'>" +
                    MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(finalBalance)) +
                    "</td>";
        } else {
            htmlData = htmlData + "                        <td style='color: #9494b8;'>" +
                    MyApplication.currencySymbol +
                    "0" +
                    "</td>";
        }

        // This layout has no row-number column or entry count. Its four columns (32/17/17/17) line
        // up with the grand total table below.
        htmlData = htmlData + "                    </tr>" +
                "                </table>" +
                "            </div>" +
                "            <table  class='font-12 transaction-table'>" +
                "                <thead class='heading'>" +
                "                <tr>" +
                "                    <th style='width: 32%; text-align: left'>Time</th>" +
                "                    <th style='width: 17%; text-align: right'>Total IN</th>" +
                "                    <th style='width: 17%; text-align: right'>Total OUT</th>" +
                "                    <th style='width: 17%; text-align: right'>Cash in Hand</th>" +
                "                </tr>" +
                "                </thead>" +
                "                <tbody class=''>";

        // Rows follow list order.
        for (int i = 0; i < recyclerList.size(); i++) {

            CashModel s = recyclerList.get(i);

            double currentBalance = s.getBalance();


            htmlData = htmlData + "                <tr class='text-right border-bottom'>" +
                    "                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: left; background: white' class='amount-td'>" +
                    "                        <span style='font-size: 14px;'>" +
                    s.getEntryDate() +
                    "</span>" +
                    "                        <br> <span style='color: #4E4E4E; font-size: 14px;'>" +
                    s.getDetails() +
                    "</span></td>" +
                    "                    <td class='amount-td color-green'>" +
                    s.getFormattedCashIN() +
                    "</td>" +
                    "                    <td class='amount-td color-red'>" +
                    s.getFormattedCashOUT() +
                    "</td>";

            // Positive is red, negative is its absolute value in green, and zero is a grey 0.
            if (currentBalance > 0) {
                htmlData = htmlData + "                    <td class='amount-td' style='color: #F00000; background: white'>" +
                        NumberFormat.getNumberInstance(Locale.US).format(currentBalance) + "</td>";
            } else if (currentBalance < 0) {
                htmlData = htmlData + "                    <td class='amount-td' style='color: #009900; background: white'>" +
                        NumberFormat.getNumberInstance(Locale.US).format(Math.abs(currentBalance)) + "</td>";

            } else {
                htmlData = htmlData + "                    <td class='amount-td' style='color: gray; background: white'>0" +
                        "</td>";
            }

            htmlData = htmlData + "                </tr>";

            // Progress is reported only when loadDataOnBG is set.
            if(MyApplication.loadDataOnBG)
                reportProgress(i,recyclerList.size(), progressDialog);

        }

        // The grand total uses the index-0 totals, without a currency symbol.
        htmlData = htmlData + "                </tbody>" +
                "            </table>" +
                "            <table class='font-12 transaction-table grand-total' style='width: 100%'>" +
                "                <thead class='heading'>" +
                "                <tr style='background-color: #f0f2f5 ;'>" +
                "                    <th style='width: 32%; text-align: left'>Grand Total</th>" +
                "                    <th style='width: 17%; text-align: right'>";

        htmlData = htmlData + NumberFormat.getNumberInstance(Locale.US).format(totalCashIN) + "</th>" +
                "                    <th style='width: 17%; text-align: right'>";
        htmlData = htmlData + NumberFormat.getNumberInstance(Locale.US).format(totalCashOUT) + "</th>" +
                "                    <th style='width: 17%; text-align: right'></th>" +
                "                </tr>" +
                "                </thead>" +
                "            </table>" +
                "            <p class='font-10'>Report Generated : " +
                date +
                "</p>" +
                "        </td>" +
                "    </tr>" +
                "    </tbody>" +
                "    <tfoot>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='footer-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </tfoot>" +
                "</table>" +
                "" +
                "<div class='header' >" +
                "    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>" +
                "        <a class='app-link' href='"+SharedPreferenceClass.getValue("smsLink","https://ledgerapp.example/install")+"'>" +
                "            <img src='image/logo.png' style='width: 100px; float: right; margin-top: -3px;'>" +
                "        </a>" +
                "        <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap'>" +
                name +
                "</p>" +
                "<p style='margin: 0px !important; font-size: 12px;'>" + businessPhone +
                "</p>" +
                "    </div>" +
                "</div>" +
                "<div class='footer' style='margin-top: 10px' >" +
                "    <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>" +
                "        <a class='call-btn'  style='float: right;  margin-top: 20px;' href='tel:+10000000000'><span><img src='image/phone_call.png' alt=''></span> Help: +1 000 000 0000</a>" +
                "        <p>Start Using Ledger App Now <a href='"+SharedPreferenceClass.getValue("smsLink","https://ledgerapp.example/install")+"' class='install-btn'>INSTALL</a></p>" +
                "    </div>" +
                "</div>" +
                "</body></html>";
        // The header and footer divs come after the main table. In print their fixed position puts
        // them at the top and bottom of every page.
        return htmlData;
    }
}
