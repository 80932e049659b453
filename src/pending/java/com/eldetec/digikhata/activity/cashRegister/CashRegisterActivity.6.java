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

public class CashRegisterActivity extends ParentClass {

    private TextView tvDate;
    private ArrayList<CashModel> recyclerList;

    ProgressDialog progressDialog;

    /**
     * Builds the Urdu HTML cash statement; {@code MyApplication.pdfBold} selects the bold layout.
     */
    private String urduPrint() {
        StringBuilder data;
        String html;
        double balance;

        // Both totals are read only from the first element, so every list passed here must carry
        // the overall totals on its first entry. An empty list throws IndexOutOfBoundsException
        // before any HTML is built.
        double totalCashIN = recyclerList.get(0).getTotalCashIN();
        double totalCashOUT = recyclerList.get(0).getTotalCashOUT();
        // positive when more cash went out than came in
        double totalBalance = totalCashOUT - totalCashIN;

        String shopkeeperName = SharedPreferenceClass.getValue("username", "");
        // Locale.US keeps the month abbreviation and the AM/PM marker in English whatever the
        // device language is, giving a form like "03:07 PM | 05 Mar 24". The time is captured
        // once, so the footer shows when the build started.
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US);

        Date date = new Date();
        String reportTime = formatter.format(date);
        String shopkeeperPhone = SharedPreferenceClass.getValue("phone", "");
        //get business phone
        String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        String phone = null;
        // An empty business phone counts as missing, just like null, and the shopkeeper's own
        // phone is used instead.
        if (businessPhone != null && !businessPhone.isEmpty()) {
            phone = businessPhone;
        }else {
            phone = shopkeeperPhone;
        }
        // Every non-digit is dropped, including the plus sign, spaces and dashes, so "+92
        // 300-1234567" becomes "923001234567".
        phone = phone.replaceAll("[^0-9]", "");
        // Only a leading 92 is rewritten, so "923001234567" becomes "03001234567". Because
        // startsWith has already matched, replaceFirst can only hit that leading pair here.
        if (phone.startsWith("92")) {
            phone = phone.replaceFirst("92", "0");
        }
        // Both branches emit the same page structure and must be edited together. The bold layout
        // adds font-weight 600 to the text, an entry-count line and a numbered "#" column. The
        // plain layout has none of these.
        if(MyApplication.pdfBold) {
            // The thead "header-space" and tfoot "footer-space" rows share the fixed header and
            // footer heights of 85px and 70px. On each printed page they reserve room so the
            // position:fixed header and footer do not cover table rows. Changing one height
            // without the other makes them overlap. The "heading" class uses display:
            // table-header-group so the column titles repeat on every printed page.
            data = new StringBuilder("<html><head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body{            margin: 0px;        }                .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;            font-weight: 300;        }        .font-12{            font-size: 14px;        }                .font-12 td {            font-size: 14px;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }                    }                .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }        .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px !important;            border: 1px solid darkgray;            background: #f0f2f5 ;            word-break: break-word;        }                .transaction-table th{            padding: 10px !important;            font-size: 13px !important;            font-weight: 700;        }        .transaction-table{            border-collapse: collapse;            width: 100%; border-spacing: 0px; border: 1px solid darkgray        }                .install-btn{            background: white;            padding: 5px;            font-size: 14px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn{            color: white;            text-decoration: none;        }        .font-10{            font-size: 10px;        }        .amount-td{            padding-top: 10px;            padding-bottom: 7px;            text-align: left;        }        .color-green{            background: #E5FFF2  !important;        }        .color-red{            background: #FFEDED !important;        }        .border-bottom{            border-bottom: 1px solid darkgray;        }        .grand-total{            margin-top: 10px;        }        .total-balance-box{            display: inline-flex;            width: 100%;            margin-bottom: 40px;            border: 1px solid darkgray;        }        .total-balance-box table{            width: 100%;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;        }        .total-balance-box tbody{            text-align: right;            font-size: 17px;        }                 .red-color{            color: red;        }        .green-color{            color: green;        }        .padding-zero{            padding: 0px !important;        }        .text-right{            text-align: right !important;        }        .padding-top{            padding-top: 20px !important;        }                .report-date{            font-size: 15px;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center;'>                <h1 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u06a9\u06cc\u0634 \u0628\u06a9 \u0633\u0679\u06cc\u0679\u0645\u0646\u0679</h1>                <p style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
            // The date range shown under the title is whatever tvDate currently displays, copied
            // as text.
            data.append(tvDate.getText().toString());
            data.append("</p>            </div>            <div style='margin-top: 20px;  width: 100%; margin-bottom: 25px; border: 1px solid darkgray;'>                <table style='padding-bottom: 30px; text-align: center;  width: 100%; line-height: 1.4; font-size: 14px; font-weight: 500; padding: 20px;'>                    <tr>                        <th style='width: 20%; text-align: left'></th>                        <th style='width: 20%; text-align: right'></th>                        <th style='width: 20%; text-align: center'></th>                        <th style='width: 20%; text-align: center'></th>                        <th style='width: 20%; text-align: center'></th>                    </tr>                    <tr>                        <td style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0628\u06cc\u0644\u0646\u0633</td>                        <td style='padding-bottom: 15px'>=</td>                        <td style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(-) \u0679\u0648\u0679\u0644 \u0622\u0648\u0654\u0679</td>                        <td style='padding-left: 60px'>_</td>                        <td style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(+) \u0679\u0648\u0679\u0644 \u0650\u0627\u0646</td>                    </tr>                    <tr>");
            balance = (totalBalance);
            // The colour follows the sign of OUT minus IN: red when more went out, green when more
            // came in, grey when they are equal.
            if (balance > 0) {
                data.append("                        <td style='color: #F00000; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
                data.append(MyApplication.currencySymbol);
                // A Locale.US number format always groups with commas and uses a dot for decimals.
                // It keeps at most three fraction digits, so 1234.5678 prints as "1,234.568". A
                // negative balance keeps its minus sign, so -250 prints as "-250".
                data.append(NumberFormat.getNumberInstance(Locale.US).format(balance));
                data.append("</td>");
            } else if (balance < 0) {
                data.append("                        <td style='color: #009900; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
                data.append(MyApplication.currencySymbol);
                data.append(NumberFormat.getNumberInstance(Locale.US).format(balance));
                data.append("</td>");
            } else {
                data.append("                        <td style='color: #9494b8; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
                // A zero balance prints a literal "0" after the currency symbol rather than going
                // through the formatter. This also catches -0.0, which would otherwise print as
                // "-0".
                data.append(MyApplication.currencySymbol);
                data.append("0");
                data.append("</td>");
            }
            data.append("                        <td></td>                        <td style='color: #F00000; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
            data.append(MyApplication.currencySymbol);
            data.append(NumberFormat.getNumberInstance(Locale.US).format(totalCashOUT));
            data.append("</td>                        <td></td>                        <td style='color: #009900; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
            data.append(MyApplication.currencySymbol);
            data.append(NumberFormat.getNumberInstance(Locale.US).format(totalCashIN));
            data.append("</td>                    </tr>                </table>            </div>            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u0679\u0631\u06cc\u0632 : ");
            // This count is the number of rows in the list, which is also the number of table rows
            // written below.
            data.append(recyclerList.size());
            // The columns run right to left: serial number, time and details, in, out, then
            // running balance on the far left. The widths 20+20+20+34+6 add up to 100%, and each
            // row below must append its cells in this same order.
            data.append(" </p>            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 20%; text-align: left; font-family: jameelnoorinastaleeq;'>\u06a9\u06cc\u0634 \u0628\u06cc\u0644\u0646\u0633</th>                    <th style='width: 20%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0627\u0653\u0624\u0679</th>                    <th style='width: 20%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0650\u0627\u0646</th>                    <th style='width: 34%; text-align: right; font-family: jameelnoorinastaleeq;'>\u0648\u0642\u062a</th>                    <th style='width: 6%; text-align: right; font-family: jameelnoorinastaleeq;'>#</th>                </tr>                </thead>                <tbody class=''>");
            for (int i = 0; i < recyclerList.size(); i++) {
                CashModel cashModel = recyclerList.get(i);

                double dCashIN = cashModel.getCashIN();
                double dCashOUT = cashModel.getCashOUT();
                // The row balance comes from the model, not from this loop. It uses the same
                // colour rule as the summary: positive is red, negative is green.
                double dBalance = cashModel.getBalance();

                // The serial number starts at 1 for the first row shown.
                int seriNo = i + 1;

                data.append("                <tr class='text-right border-bottom'>");
                if (dBalance > 0) {
                    data.append("                    <td class='amount-td' style='color: #F00000; background: white; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
                    data.append(NumberFormat.getNumberInstance(Locale.US).format(dBalance));
                    data.append("</td>");
                } else if (dBalance < 0) {
                    data.append("                    <td class='amount-td' style='color: #009900; background: white; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
                    data.append(NumberFormat.getNumberInstance(Locale.US).format(dBalance));
                    data.append("</td>");
                } else {
                    // Row amounts, unlike the summary cells, never carry the currency symbol, and
                    // the zero case is written straight into the markup.
                    data.append("                    <td class='amount-td' style='color: gray; background: white; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>0</td>");
                }
                data.append("                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
                data.append(NumberFormat.getNumberInstance(Locale.US).format(dCashOUT));
                data.append("</td>                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
                data.append(NumberFormat.getNumberInstance(Locale.US).format(dCashIN));
                data.append("</td>                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: right; background: white'>                        <span style='color: #4E4E4E; font-family: jameelnoorinastaleeq; font-size: 14px; font-weight:600 !important;'>");
                data.append(cashModel.getEntryDate());
                data.append("</span>                        <br> <span style='font-size: 15px; font-family: jameelnoorinastaleeq; font-size: 14px; font-weight:600 !important;'>");
                data.append(cashModel.getDetails());
                data.append("</span></td>                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: right; background: white'>");
                data.append(seriNo);
                data.append("</td>                </tr>");

                // Progress is reported only when loadDataOnBG is set. It receives the zero-based
                // row index and the total row count, once per row.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, recyclerList.size(), progressDialog);
                }
            }

            // The grand-total widths are 20+20+20+40. The last 40% spans the time column (34) and
            // the "#" column (6), so the totals line up under the out and in columns above.
            data.append("                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead>                <tr style='background-color: #f0f2f5;'>                    <th style='width: 20%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'></th>                    <th style='width: 20%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>");
            data.append(NumberFormat.getNumberInstance(Locale.US).format(totalCashOUT));
            data.append("</th>                    <th style='width: 20%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>");
            data.append(NumberFormat.getNumberInstance(Locale.US).format(totalCashIN));
            data.append("</th>                    <th style='width: 40%; text-align: right; font-weight: 600; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>                </tr>                </thead>            </table>            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> ");
            // The report time uses the stamp formatted at the start of the method, not the moment
            // this line runs.
            data.append(reportTime);
            data.append(" : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table><div class='header' >    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>        <span style='word-break: break-word; float: right; margin-top: 3px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
            // The name and the cleaned phone go into the fixed header band, separated by a single
            // space.
            data.append(shopkeeperName);
            data.append(" ");
            data.append(phone);
            data.append(" </span>        <a class='app-link' href='");
            // If no "smsLink" is stored, the built-in install link is used. The same key is read
            // again for the footer button, so both links show the same value unless the preference
            // changes between the two reads.
            data.append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install"));
            data.append("'>            <img src='image/logo.png' style='width: 100px;'>        </a>    </div></div><div class='footer' style='margin-top: 10px' >    <div style='color: white; padding: 26px 25px; background: #e74425; font-size: 20px;'>        <p style='float: right;  margin: 0px; margin-top: -4px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> \u0627\u06cc\u067e \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u06a9\u0631\u0646\u0627 \u0634\u0631\u0648\u0639 \u06a9\u0631\u06cc\u06ba <a href='");
            data.append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install"));
            data.append("' class='install-btn' style='font-family: jameelnoorinastaleeq;'>\u0627\u0646\u0633\u0679\u0627\u0644</a></p>        <a class='call-btn'  href='tel:+15550100100' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>  +1 555 010 0100 : \u06c1\u06cc\u0644\u067e<span style='margin-left: 10px'><img src='image/phone_call.png' alt=''></span></a>    </div></div></body></html>");
            html = data.toString();
        }else {
            // The plain layout sets the custom font on the whole body instead of per element. It
            // leaves out the bold weights, the entry-count line and the serial-number column.
            data = new StringBuilder("<html><head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body {            font-family: 'jameelnoorinastaleeq', serif !important;            margin: 0px;        }                .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;            font-weight: 300;        }        .font-12{            font-size: 14px;        }                .font-12 td {            font-size: 14px;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }                    }                .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }        .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px !important;            border: 1px solid darkgray;            background: #f0f2f5 ;            word-break: break-word;        }                .transaction-table th{            padding: 10px !important;            font-size: 13px !important;            font-weight: 700;        }        .transaction-table{            border-collapse: collapse;            width: 100%; border-spacing: 0px; border: 1px solid darkgray        }                .install-btn{            background: white;            padding: 5px;            font-size: 14px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn{            color: white;            text-decoration: none;        }        .font-10{            font-size: 10px;        }        .amount-td{            padding-top: 10px;            padding-bottom: 7px;            text-align: left;        }        .color-green{            background: #E5FFF2  !important;        }        .color-red{            background: #FFEDED !important;        }        .border-bottom{            border-bottom: 1px solid darkgray;        }        .grand-total{            margin-top: 10px;        }        .total-balance-box{            display: inline-flex;            width: 100%;            margin-bottom: 40px;            border: 1px solid darkgray;        }        .total-balance-box table{            width: 100%;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;        }        .total-balance-box tbody{            text-align: right;            font-size: 17px;        }                 .red-color{            color: red;        }        .green-color{            color: green;        }        .padding-zero{            padding: 0px !important;        }        .padding-top{            padding-top: 20px !important;        }                .report-date{            font-size: 15px;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center;'>                <h1 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u06a9\u06cc\u0634 \u0628\u06a9 \u0633\u0679\u06cc\u0679\u0645\u0646\u0679</h1>                <p style='font-family: jameelnoorinastaleeq;'>");
            data.append(tvDate.getText().toString());
            data.append("</p>            </div>            <div style='margin-top: 20px;  width: 100%; margin-bottom: 25px; border: 1px solid darkgray;'>                <table style='padding-bottom: 30px; text-align: center;  width: 100%; line-height: 1.4; font-size: 14px; font-weight: 500; padding: 20px;'>                    <tr>                        <th style='width: 20%; text-align: left'></th>                        <th style='width: 20%; text-align: right'></th>                        <th style='width: 20%; text-align: center'></th>                        <th style='width: 20%; text-align: center'></th>                        <th style='width: 20%; text-align: center'></th>                    </tr>                    <tr>                        <td style='font-family: jameelnoorinastaleeq;'>\u0628\u06cc\u0644\u0646\u0633</td>                        <td style='padding-bottom: 15px'>=</td>                        <td style='font-family: jameelnoorinastaleeq;'>(-) \u0679\u0648\u0679\u0644 \u0622\u0648\u0654\u0679</td>                        <td style='padding-left: 60px'>_</td>                        <td style='font-family: jameelnoorinastaleeq;'>(+) \u0679\u0648\u0679\u0644 \u0650\u0627\u0646</td>                    </tr>                    <tr>");
            balance = (totalBalance);
            if (balance > 0) {
                data.append("                        <td style='color: #F00000;'>");
                data.append(MyApplication.currencySymbol);
                data.append(NumberFormat.getNumberInstance(Locale.US).format(balance));
                data.append("</td>");
            } else if (balance < 0) {
                data.append("                        <td style='color: #009900;'>");
                data.append(MyApplication.currencySymbol);
                data.append(NumberFormat.getNumberInstance(Locale.US).format(balance));
                data.append("</td>");
            } else {
                data.append("                        <td style='color: #9494b8;'>");
                data.append(MyApplication.currencySymbol);
                data.append("0");
                data.append("</td>");
            }
            data.append("                        <td></td>                        <td style='color: #F00000;'>");
            data.append(MyApplication.currencySymbol);
            data.append(NumberFormat.getNumberInstance(Locale.US).format(totalCashOUT));
            data.append("</td>                        <td></td>                        <td style='color: #009900;'>");
            data.append(MyApplication.currencySymbol);
            data.append(NumberFormat.getNumberInstance(Locale.US).format(totalCashIN));
            // This layout has only four columns, sized 17+17+17+32. Rows in the loop below must
            // append exactly these four cells in this order.
            data.append("</td>                    </tr>                </table>            </div>            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>\u06a9\u06cc\u0634 \u0628\u06cc\u0644\u0646\u0633</th>                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0679\u0648\u0679\u0644 \u0627\u0653\u0624\u0679</th>                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0679\u0648\u0679\u0644 \u0650\u0627\u0646</th>                    <th style='width: 32%; text-align: right; font-family: jameelnoorinastaleeq;'>\u0648\u0642\u062a</th>                </tr>                </thead>                <tbody class=''>");
            for (int i = 0; i < recyclerList.size(); i++) {
                CashModel cashModel = recyclerList.get(i);

                double dCashIN = cashModel.getCashIN();
                double dCashOUT = cashModel.getCashOUT();
                double dBalance = cashModel.getBalance();

                // Each row follows the header order: balance, out, in, then time with details.
                // There is no serial-number cell in this layout.
                data.append("                <tr class='text-right border-bottom'>");
                if (dBalance > 0) {
                    data.append("                    <td class='amount-td' style='color: #F00000; background: white'>");
                    data.append(NumberFormat.getNumberInstance(Locale.US).format(dBalance));
                    data.append("</td>");
                } else if (dBalance < 0) {
                    data.append("                    <td class='amount-td' style='color: #009900; background: white'>");
                    data.append(NumberFormat.getNumberInstance(Locale.US).format(dBalance));
                    data.append("</td>");
                } else {
                    data.append("                    <td class='amount-td' style='color: gray; background: white'>0</td>");
                }
                data.append("                    <td class='amount-td color-red'>");
                data.append(NumberFormat.getNumberInstance(Locale.US).format(dCashOUT));
                data.append("</td>                    <td class='amount-td color-green'>");
                data.append(NumberFormat.getNumberInstance(Locale.US).format(dCashIN));
                data.append("</td>                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: right; background: white'>                        <span style='color: #4E4E4E; font-family: jameelnoorinastaleeq; font-size: 14px;'>");
                data.append(cashModel.getEntryDate());
                data.append("</span>                        <br> <span style='font-size: 15px; font-family: jameelnoorinastaleeq; font-size: 14px;'>");
                data.append(cashModel.getDetails());
                data.append("</span></td>                </tr>");

                // This uses the same progress rule as the bold layout: only when loadDataOnBG is
                // set, once per row, with the zero-based index.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, recyclerList.size(), progressDialog);
                }
            }

            // The totals row has five header cells, and the out and in totals go into the third
            // and fourth. Keep this in mind if the column set above changes.
            data.append("                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead>                <tr style='background-color: #f0f2f5;'>                    <th style='width: 17%; text-align: left; font-weight: 300;'></th>                    <th style='width: 17%; text-align: left; font-weight: 300;'></th>                    <th style='width: 17%; text-align: left; font-weight: 300;'>");
            data.append(NumberFormat.getNumberInstance(Locale.US).format(totalCashOUT));
            data.append("</th>                    <th style='width: 17%; text-align: left; font-weight: 300;'>");
            data.append(NumberFormat.getNumberInstance(Locale.US).format(totalCashIN));
            data.append("</th>                    <th style='width: 32%; text-align: right; font-weight: 300; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>                </tr>                </thead>            </table>            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq;'> ");
            data.append(reportTime);
            data.append(" : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table><div class='header' >    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>        <span style='word-break: break-word; float: right; margin-top: 3px; font-family: jameelnoorinastaleeq;'>");
            data.append(shopkeeperName);
            data.append(" ");
            data.append(phone);
            data.append(" </span>        <a class='app-link' href='");
            data.append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install"));
            data.append("'>            <img src='image/logo.png' style='width: 100px;'>        </a>    </div></div><div class='footer' style='margin-top: 10px' >    <div style='color: white; padding: 26px 25px; background: #e74425; font-size: 20px;'>        <p style='float: right;  margin: 0px; margin-top: -4px; font-family: jameelnoorinastaleeq;'> \u0627\u06cc\u067e \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u06a9\u0631\u0646\u0627 \u0634\u0631\u0648\u0639 \u06a9\u0631\u06cc\u06ba <a href='");
            data.append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install"));
            data.append("' class='install-btn' style='font-family: jameelnoorinastaleeq;'>\u0627\u0646\u0633\u0679\u0627\u0644</a></p>        <a class='call-btn'  href='tel:+15550100100' style='font-family: jameelnoorinastaleeq;'>  +1 555 010 0100 : \u06c1\u06cc\u0644\u067e<span style='margin-left: 10px'><img src='image/phone_call.png' alt=''></span></a>    </div></div></body></html>");
            html = data.toString();
        }
        // Each branch assigns html before reaching here, so the method returns a complete document
        // or throws earlier.
        return html;
    }

}
