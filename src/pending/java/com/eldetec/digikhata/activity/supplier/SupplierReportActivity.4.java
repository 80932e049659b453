package com.eldetec.digikhata.activity.supplier;

import android.app.ProgressDialog;
import android.widget.TextView;

import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Supplier report screen. In this part it turns the supplier's entries into an Urdu HTML
 * statement. arrayList gives the printed rows, and fullList gives the current balance and the
 * balance before the first printed row.
 */
public class SupplierReportActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {
    private TextView repogave, repogot, tvSpinner;
    private String name = "", phone = "";
    /**
     * Range bounds in yyyy-MM-dd. An empty string means unset, and a range applies only when both
     * are set.
     */
    public String startDate = "", endDate = "";
    private ProgressDialog progressDialog;
    /**
     * Rows printed by urduPrint, in reverse order. It must not be empty when a report is built.
     */
    public ArrayList<CommonModel> arrayList;
    /**
     * Used for the current balance (its last entry) and for the opening balance (the entry before
     * the first printed row). The code relies on it being in order with the latest entry last.
     */
    private ArrayList<CommonModel> fullList;

    // Builds the Urdu HTML statement of the supplier; MyApplication.pdfBold selects the bold variant.
    private String urduPrint() {
        // The reversal works on a copy, so arrayList keeps its own order.
        ArrayList<CommonModel> list = new ArrayList<>(arrayList);
        // After the reversal, list.get(0) is arrayList's last element and list's last element is
        // arrayList's first. arrayList must hold at least one entry. On an empty list,
        // list.get(list.size() - 1) at 343 and 944 throws IndexOutOfBoundsException, and so does
        // list.get(0) at 37 when no range is set.
        Collections.reverse(list);
        String date1, date2;
        // A range applies only when both startDate and endDate are non-empty. With only one of
        // them set, the report falls back to the no-range dates. Both fields must stay non-null,
        // because isEmpty() is called on them throughout the method.
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            // startDate and endDate are parsed with yyyy-MM-dd. Entry dates and
            // current_date_time() are parsed with yyyy-MM-dd HH:mm:ss, so each value must match
            // the pattern passed with it. date1 is the end and date2 the start, and the heading
            // prints date2 first.
            date1 = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
            date2 = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
        } else {
            // Without a range, the span runs from the date of list's first row up to now.
            date1 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            date2 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", list.get(0).getDate());
        }
        SharedPreferenceClass.getValue("username", "");
        // Generation time for the line at the end of the report, on a 12-hour clock with an AM/PM
        // marker. Locale.US keeps the marker and the month abbreviation in English.
        String time = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());

        String mobile = SharedPreferenceClass.getValue("phone", "");

        String shopP = MyApplication.DA.getBusinessPhone(MyApplication.business_id);

        String shopphone1 = shopP != null && !shopP.isEmpty() ? shopP : mobile;
        String shopphone = shopphone1.replaceAll("[^0-9]", "");
        // Replace a leading 92 country code with 0
        if (shopphone.startsWith("92")) {
            shopphone = shopphone.replaceFirst("92", "0");
        }
        // bold stays empty unless MyApplication.pdfBold is set. That branch returns the finished
        // page at 650, so everything from 654 on runs only for the non-bold page. Any change to
        // the statement's layout, labels or balance rules has to be made in both branches.
        String bold = "";
        if (MyApplication.pdfBold) {
            // The bold page sets the font family and font-weight 600 inline on almost every text
            // element instead of once on body, and its transaction table has a sixth column for
            // the row number. The header-space and footer-space rows in thead and tfoot are 85px
            // and 75px high, matching .header and .footer, which are fixed to the page top and
            // bottom when printing. Those spacer rows repeat on each printed page, so table
            // content is not drawn under the fixed bands. A non-empty supplier phone has +92
            // replaced by 0 and any other + removed. An empty or null phone gets an empty
            // placeholder paragraph instead.
            bold = "<html><head>" +
                    "    <style>" +
                    "@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +
                    "        body {" +
                    "            margin: 0px;" +
                    "        }" +
                    "        .footer {" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "            font-weight: 700 !important;" +
                    "        }" +
                    "        .heading th{" +
                    "            font-weight: 700 !important;" +
                    "        }" +
                    "        table th {" +
                    "            font-size: 13px;" +
                    "            font-weight: 300;" +
                    "        }" +

                    "        .font-12{" +
                    "            font-size: 16px;" +
                    "        }" +
                    "                .font-12 td{" +
                    "            font-size: 16px;" +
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
                    "            height: 75px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 85px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .app-link {" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td {" +
                    "            padding: 10px;" +
                    "            border: 1px solid darkgray;" +
                    "            font-size: 12px !important;" +
                    "        }" +
                    "        .transaction-table th {" +
                    "            padding: 10px !important;" +
                    "            background: #f0f2f5;" +
                    "            font-size: 13px !important;" +
                    "            font-weight: 600;" +
                    "        }" +
                    "        .transaction-table {" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .install-btn {" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 14px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "        .call-btn {" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "        .font-10 {" +
                    "            font-size: 10px;" +
                    "        }" +
                    "        .amount-td {" +
                    "            padding-top: 10px;" +
                    "            padding-bottom: 7px;" +
                    "            text-align: left;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        .color-green{" +
                    "            background: #E5FFF2  !important;" +
                    "        }" +
                    "        .color-red{" +
                    "            background: #FFEDED !important;" +
                    "        }" +
                    "        .text-center {" +
                    "            text-align: center;" +
                    "        }" +
                    "        .border-bottom {" +
                    "            border-bottom: 1px solid darkgray;" +
                    "        }" +
                    "        .grand-total {" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "        .total-balance-box {" +
                    "            display: inline-flex;" +
                    "            width: 100%;" +
                    "            margin-bottom: 15px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .total-balance-box table {" +
                    "            width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 12px;" +
                    "            font-weight: 500;" +
                    "            padding-top: 20px;" +
                    "            padding-bottom: 20px;" +
                    "            padding-left: 10px;" +
                    "            padding-right: 10px;" +
                    "            text-align: center;" +
                    "        }" +
                    "                 .total-balance-box td {" +
                    "            font-size: 12px;" +
                    "        }" +
                    "        .balance-amount {" +
                    "            font-size: 13px !important;" +
                    "            font-weight: 700;" +
                    "        }" +
                    "                .red-color {" +
                    "            color: #F00000;" +
                    "        }" +
                    "        .green-color {" +
                    "            color: #009900;" +
                    "        }" +
                    "        .zero-color {" +
                    "            color: #9494b8;" +
                    "        }" +
                    "        .black-color {" +
                    "            color: #000000;" +
                    "        }" +
                    "        .padding-top {" +
                    "            padding-top: 20px !important;" +
                    "        }" +
                    "        .empty-table {" +
                    "            width: 0px !important;" +
                    "            padding: 0px !important;" +
                    "            margin-top: 20px !important;" +
                    "        }" +
                    "        .td-line {" +
                    "            height: 100px;" +
                    "            border-right: 1px solid darkgray;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        .text-left {" +
                    "            text-align: left !important;" +
                    "        }" +
                    "        .gray-color {" +
                    "            color: gray !important;" +
                    "        }" +
                    "        .border-left-zero {" +
                    "            border-left: 0px !important;" +
                    "        }" +
                    "        .border-right-zero {" +
                    "            border-right: 0px !important;" +
                    "        }" +
                    "        .padding-left-ten {" +
                    "            padding-left: 10px !important;" +
                    "        }" +

                    "                .text-right{" +
                    "            text-align: right !important;" +
                    "        }" +

                    "                .total-balance-box tbody{" +
                    "            font-size: 17px;" +
                    "        }" +
                    "        .font-14{" +
                    "            font-size: 14px !important;" +
                    "        }" +
                    "        .report-date{" +
                    "            font-size: 15px;" +
                    "        }" +
                    "        .text-right{" +
                    "            text-align: right !important;" +
                    "        }" +
                    "    </style>" +

                    "</head>" +
                    "<body>" +
                    "<table style='width: 100%;'>" +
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
                    "            <div style='text-align: center'>" +
                    "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>" + name + " سٹیٹمنٹ</h2>"+
                    (phone!=null && !phone.isEmpty() ? "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>فون نمبر : "+ phone.replace("+92","0").replace("+","")+"</p>":"                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'></p>") + "                <p class='gray-color' style='margin-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + date2 + " - " + date1 + ")</p>" +
                    "            </div>" +
                    "            <div class='total-balance-box'>" +
                    "                <table style='width: 100%; padding: 0px;'>" +
                    "                    <tr>" +
                    "                        <td>" +
                    "                            <table class='text-right'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>موجودہ بیلنس</td>" +
                    "                                </tr>";

            // The current balance is the running total of fullList's last entry, so the code
            // relies on fullList ending with the latest entry. An empty fullList leaves 0 and
            // takes the zero branch below. fullList itself must not be null.
            double amount = 0;
            if (fullList.size() > 0)
                amount = fullList.get(fullList.size() - 1).getTotal_after_each_transaction();

            // This sign rule applies to every balance in the method. Above zero is shown in red
            // with the first label. Below zero is shown in green as its absolute value with the
            // second label. Exactly zero is shown as the currency symbol followed by 0 with the
            // third label. A NaN balance also takes the zero branch, because both comparisons are
            // false.
            if (amount > 0) {
                // Locale.US keeps ASCII digits, a comma grouping separator and a dot decimal
                // separator whatever the device locale. The default number instance keeps at most
                // three fraction digits, so 1234567.891 prints as 1,234,567.891 and 2.0 prints as
                // 2.
                String formattedAmount = new StringBuilder().append(MyApplication.currencySymbol)
                        .append(NumberFormat.getNumberInstance(Locale.US).format(amount))
                        .toString();
                // The current balance is always stamped with today's date, even when a range is
                // set.
                String amountDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy",
                        current_date_time());
                bold += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        formattedAmount +
                        "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے دینے ہیں)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + amountDate + ")" + "</td>" +
                        "                                </tr>";
            } else if (amount < 0) {
                StringBuilder builder = new StringBuilder();
                builder.append(MyApplication.currencySymbol);
                String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount))).toString();
                String amountDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy",
                        current_date_time());
                bold += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        formatted +
                        "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے لینے ہیں)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + amountDate + ")" + "</td>" +
                        "                                </tr>";
            } else {
                String amountDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy",
                        current_date_time());
                bold += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        MyApplication.currencySymbol +
                        "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(برابر)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + amountDate + ")" + "</td>" +
                        "                                </tr>";
            }

            // Each box in the summary row is separated from the next by an empty-table cell. That
            // cell's 100px right border draws the vertical divider.
            bold += "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='empty-table'>" +
                    "                                <tr>" +
                    "                                    <td class='td-line'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='text-right'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>بقایا</td>" +
                    "                                </tr>";

            // amount is overwritten here with the running total of list's last row, which is
            // arrayList's first element. The grand-total row at 611 reuses this value, so the
            // current balance computed above is gone after this line.
            amount = list.get(list.size() - 1).getTotal_after_each_transaction();
            if (amount > 0) {
                String formattedAmount = new StringBuilder().append(MyApplication.currencySymbol)
                        .append(NumberFormat.getNumberInstance(Locale.US).format(amount))
                        .toString();
                bold += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        formattedAmount +
                        "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے دینے ہیں)</td>" +
                        "                                </tr>";
                // The closing balance is dated with the end of the range, or with now when no
                // range is set.
                bold += "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")" + "</td>" +
                        "                                </tr>";
            } else if (amount < 0) {
                StringBuilder builder = new StringBuilder();
                builder.append(MyApplication.currencySymbol);
                String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount))).toString();
                bold += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        formatted +
                        "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے لینے ہیں)</td>" +
                        "                                </tr>";
                bold += "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")" + "</td>" +
                        "                                </tr>";
            } else {
                bold += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        MyApplication.currencySymbol +
                        "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(برابر)</td>" +
                        "                                </tr>";
                bold += "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")" + "</td>" +
                        "                                </tr>";
            }

            bold += "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='empty-table'>" +
                    "                                <tr>" +
                    "                                    <td class='td-line'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table style='padding-bottom: 42px; padding-top: 0px' class='text-right'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>ٹوٹل پیمنٹ</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='black-color balance-amount font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>";

            // The total-payment figure is copied verbatim from the repogave TextView, with no
            // formatting applied here. That view must already show the total for the same entries
            // when this runs, and the same text is reused in the grand-total row.
            bold += repogave.getText().toString() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='empty-table'>" +
                    "                                <tr>" +
                    "                                    <td class='td-line'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='text-right' style='padding-bottom: 42px; padding-top: 0px'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>ٹوٹل خرید</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='red-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>";
            // Likewise, the total-purchase figure is the current text of repogot, copied as-is and
            // reused in the grand-total row.
            bold += repogot.getText().toString() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='empty-table'>" +
                    "                                <tr>" +
                    "                                    <td class='td-line'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='text-right'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>اوپننگ بیلنس</td>" +
                    "                                </tr>";

            // This finds the first printed row inside fullList by exact double equality of the
            // running total and exact string equality of the date, and the first index matching
            // both wins. The entry just before that index supplies the opening balance. For
            // example, fullList totals 100, 250, 180 with the printed rows starting at the 250
            // entry give pos 1 and an opening balance of 100.
            int pos = 0;
            for (int j = 0; j < fullList.size(); j++) {
                if (list.get(0).getTotal_after_each_transaction() == fullList.get(j).getTotal_after_each_transaction() && list.get(0).getDate().equals(fullList.get(j).getDate())) {
                    pos = j;
                    break;
                }
            }
            double previous = 0.0;
            // pos stays 0 in two cases: when the first printed row is fullList's first entry, and
            // when no entry matches at all. Both cases give an opening balance of 0.
            if (pos > 0)
                previous = fullList.get(pos - 1).getTotal_after_each_transaction();

            // The opening balance follows the same sign rule as the two boxes before it.
            if (previous > 0) {
                bold += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(previous)).toString() +
                        "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے دینے ہیں)</td>" +
                        "                                </tr>";
                // The opening balance is dated with the start of the range, or with the date of
                // list's first row when no range is set.
                bold += "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", list.get(0).getDate())) + ")" + "</td>" +
                        "                                </tr>";
            } else if (previous < 0) {
                StringBuilder builder = new StringBuilder();
                builder.append(MyApplication.currencySymbol);
                String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(previous))).toString();
                bold += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        formatted +
                        "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے لینے ہیں)</td>" +
                        "                                </tr>";
                bold += "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", list.get(0).getDate())) + ")" + "</td>" +
                        "                                </tr>";
            } else {
                bold += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        MyApplication.currencySymbol +
                        "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(برابر)</td>" +
                        "                                </tr>";
                bold += "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", list.get(0).getDate())) + ")" + "</td>" +
                        "                                </tr>";
            }

            // The entry count is list.size(), the number of rows printed below, shown with the
            // trimmed text of tvSpinner.
            bold += "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>تعداد انٹریز (" + tvSpinner.getText().toString().trim() + ") : " + list.size() + " </p>" +
                    "            <table class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 20%; text-align: left; font-family: jameelnoorinastaleeq;'>بقایا</th>" +
                    "                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>پیمنٹ</th>" +
                    "                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>خرید</th>" +
                    "                    <th style='width: 25%; text-align: right; font-family: jameelnoorinastaleeq;'>تفصیلات</th>" +
                    "                    <th style='width: 15%; text-align: right; font-family: jameelnoorinastaleeq;'>تاریخ</th>" +
                    "                    <th style='width: 6%; text-align: right; font-family: jameelnoorinastaleeq;'>#</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>" +
                    "                <tr class='text-center border-bottom'>";

            // The first table row repeats the opening balance in the balance column. A positive
            // value gets a dr suffix, and a negative value is shown as its absolute value with cr.
            // For example, -250 prints as the currency symbol, 250 and cr. Zero carries no suffix.
            if (previous > 0) {
                bold += "                    <td class='amount-td border-right-zero' style='font-size: 11px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> (<span style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'> اوپننگ بیلنس </span>: " +
                        new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(previous)).toString() +
                        " dr)</td>";
            } else if (previous < 0) {
                StringBuilder builder = new StringBuilder();
                builder.append(MyApplication.currencySymbol);
                String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(previous))).toString();
                bold += "                    <td class='amount-td border-right-zero' style='font-size: 11px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(<span style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'> اوپننگ بیلنس </span>: " +
                        formatted +
                        " cr)</td>";
            } else{
                bold += "                    <td class='amount-td border-right-zero' style='font-size: 11px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(<span style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'> اوپننگ بیلنس </span>: " +
                        MyApplication.currencySymbol +
                        "0)</td>";
            }

            // The three blank cells fill the second to fourth columns, so the start date lands
            // under the date heading.
            bold += "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                    "                    <td class='amount-td text-right  border-left-zero padding-left-ten font-10' style='font-family: jameelnoorinastaleeq; font-weight:600 !important; font-size: 11px !important;'>" +
                    (!startDate.isEmpty()&&!endDate.isEmpty()?dateFormat_month_eng("yyyy-MM-dd","dd MMM yy",startDate):dateFormat_month_eng("yyyy-MM-dd HH:mm:ss","dd MMM yy",list.get(0).getDate())) +
                    "</td>" +
                    "                </tr>";

            // Rows are printed in list order, the reverse of arrayList. Each cell must follow the
            // heading order above: running balance, getAmount, getSubamount, notes with bill,
            // date, and in this variant the row number.
            for (int i = 0; i < list.size(); i++) {
                CommonModel cm = list.get(i);
                String newDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", cm.getDate());
                String item_price = cm.getAmount();
                String purchase = cm.getSubamount();
                String item_name = cm.getNotes();
                // billno is only the 1-based position in list and goes in the last column. It is
                // unrelated to the bill field.
                String billno = String.valueOf(i + 1);
                String bill = cm.getBill();
                // A bill reference is prefixed with "Bill No. ". When notes are present, the
                // leading <br> puts it on its own line below them.
                if (bill != null && !bill.isEmpty()) {
                    if (item_name != null && !item_name.isEmpty()) {
                        bill = "<br>Bill No. " + bill;
                    } else {
                        bill = "Bill No. " + bill;
                    }
                }

                bold += "                <tr class='text-center border-bottom'>";

                // The running-balance cell uses the same sign rule as the summary, with dr for
                // positive values and cr for the absolute value of negative ones.
                double amount1 = cm.getTotal_after_each_transaction();
                if (amount1 > 0) {
                    bold += "                    <td class='amount-td red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(amount1)).toString() +
                            " dr</td>";
                } else if (amount1 < 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(MyApplication.currencySymbol);
                    String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount1))).toString();
                    bold += "                    <td class='amount-td green-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            formatted +
                            " cr</td>";
                } else {
                    bold += "                    <td class='amount-td zero-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>";
                }

                // Only null, "0" and "0.0" leave the cell empty. Any other value goes through
                // Double.parseDouble, so it must be a parseable number. "0.00" is not caught and
                // prints as the symbol followed by 0, and an empty or non-numeric string throws
                // NumberFormatException.
                if (item_price != null && !item_price.equals("0") && !item_price.equals("0.0")) {
                    double parsedAmount = Double.parseDouble(item_price);
                    bold += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(parsedAmount)).toString() +
                            "</td>";
                } else {
                    bold += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>";
                }

                // getSubamount follows the same rules as getAmount in the previous cell.
                if (purchase != null && !purchase.equals("0") && !purchase.equals("0.0")) {
                    double parsedAmount = Double.parseDouble(purchase);
                    bold += "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(parsedAmount)).toString() +
                            "</td>";
                } else {
                    bold += "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>";
                }

                bold += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important; font-weight:600 !important;'>" +
                        item_name +
                        bill +
                        "                    </td>" +
                        "                    <td class='amount-td text-right border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important; font-weight:600 !important;'>" +
                        newDate +
                        "</td>" +
                        "                    <td class='amount-td text-right border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important; font-weight:600 !important;'>" +
                        billno +
                        "</td>" +
                        "                </tr>";

                // Progress is reported once per row, with the zero-based index and the row count,
                // and only when MyApplication.loadDataOnBG is set.
                if (MyApplication.loadDataOnBG)
                    reportProgress(i, list.size(), progressDialog);
            }

            bold += "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total'>" +
                    "                <thead>" +
                    "                <tr style='background-color: #f0f2f5;'>";

            // amount still holds the closing balance set at 343, not the fullList balance shown as
            // the current balance. The grand total therefore equals the last running balance
            // printed in the table.
            if (amount > 0) {
                bold += "                    <th style='width: 21%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" +
                        new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(amount)).toString() +
                        " dr</th>";
            } else if (amount < 0) {
                StringBuilder builder = new StringBuilder();
                builder.append(MyApplication.currencySymbol);
                String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount))).toString();
                bold += "                    <th style='width: 21%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" +
                        formatted +
                        " cr</th>";
            } else {
                bold += "                    <th style='width: 21%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + MyApplication.currencySymbol + "0</th>";
            }

            // The remaining grand-total columns reuse the repogave and repogot text from the
            // summary box, so both places show the same totals.
            StringBuilder report = new StringBuilder().append(bold).append("                    <th style='width: 18%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>");
            report.append(repogave.getText().toString()).append("</th>" +
                    "                    <th style='width: 20%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>");

            report.append(repogot.getText().toString()).append("</th>" +
                    "                    <th style='width: 41%; text-align: right; font-weight: 600; font-family: jameelnoorinastaleeq;'>\u06AF\u0631\u06CC\u0646\u0688 \u0679\u0648\u0679\u0644</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> " + time + " : تاریخ رپورٹ </p>" +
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
                    "</table>");
            // The markup from pdfHeaderFooter goes after the main table but still inside body.
            report.append(pdfHeaderFooter("ur"));
            bold = report.toString() + "</body>" +
                    "</html>";
            return bold;
        }


        // This is the non-bold page. The font family is set once on body, most cells keep the
        // stylesheet's weights, and the transaction table has five columns with no row number. Its
        // balance, date and spacer logic mirror the bold branch.
        String andFont = "<html><head>" +
                "    <style>" +
                "@font-face {" +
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
                "            font-weight: 700 !important;" +
                "        }" +
                "        .heading th{" +
                "            font-weight: 700 !important;" +
                "        }" +
                "        table th {" +
                "            font-size: 13px;" +
                "            font-weight: 300;" +
                "        }" +

                "        .font-12{" +
                "            font-size: 16px;" +
                "        }" +
                "                .font-12 td{" +
                "            font-size: 16px;" +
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
                "            height: 75px;" +
                "            width: 100%;" +
                "        }" +
                "        .header, .header-space {" +
                "            height: 85px;" +
                "            width: 100%;" +
                "        }" +
                "        .app-link {" +
                "            text-decoration: none;" +
                "            color: white;" +
                "        }" +
                "        .transaction-table td {" +
                "            padding: 10px;" +
                "            border: 1px solid darkgray;" +
                "            font-size: 12px !important;" +
                "        }" +
                "        .transaction-table th {" +
                "            padding: 10px !important;" +
                "            background: #f0f2f5;" +
                "            font-size: 13px !important;" +
                "            font-weight: 600;" +
                "        }" +
                "        .transaction-table {" +
                "            border-collapse: collapse;" +
                "            width: 100%;" +
                "            border-spacing: 0px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "        .install-btn {" +
                "            background: white;" +
                "            padding: 5px;" +
                "            font-size: 14px;" +
                "            text-decoration: none;" +
                "            font-weight: 700;" +
                "            margin-left: 15px;" +
                "            border-radius: 4px;" +
                "        }" +
                "        .call-btn {" +
                "            color: white;" +
                "            text-decoration: none;" +
                "        }" +
                "        .font-10 {" +
                "            font-size: 10px;" +
                "        }" +
                "        .amount-td {" +
                "            padding-top: 10px;" +
                "            padding-bottom: 7px;" +
                "            text-align: left;" +
                "            word-break: break-word;" +
                "        }" +
                "        .color-green{" +
                "            background: #E5FFF2  !important;" +
                "        }" +
                "        .color-red{" +
                "            background: #FFEDED !important;" +
                "        }" +
                "        .text-center {" +
                "            text-align: center;" +
                "        }" +
                "        .border-bottom {" +
                "            border-bottom: 1px solid darkgray;" +
                "        }" +
                "        .grand-total {" +
                "            margin-top: 10px;" +
                "        }" +
                "        .total-balance-box {" +
                "            display: inline-flex;" +
                "            width: 100%;" +
                "            margin-bottom: 15px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "        .total-balance-box table {" +
                "            width: 100%;" +
                "            line-height: 1.4;" +
                "            font-size: 12px;" +
                "            font-weight: 500;" +
                "            padding-top: 20px;" +
                "            padding-bottom: 20px;" +
                "            padding-left: 10px;" +
                "            padding-right: 10px;" +
                "            text-align: center;" +
                "        }" +
                "                 .total-balance-box td {" +
                "            font-size: 12px;" +
                "        }" +
                "        .balance-amount {" +
                "            font-size: 13px !important;" +
                "            font-weight: 700;" +
                "        }" +
                "                .red-color {" +
                "            color: #F00000;" +
                "        }" +
                "        .green-color {" +
                "            color: #009900;" +
                "        }" +
                "        .zero-color {" +
                "            color: #9494b8;" +
                "        }" +
                "        .black-color {" +
                "            color: #000000;" +
                "        }" +
                "        .padding-top {" +
                "            padding-top: 20px !important;" +
                "        }" +
                "        .empty-table {" +
                "            width: 0px !important;" +
                "            padding: 0px !important;" +
                "            margin-top: 20px !important;" +
                "        }" +
                "        .td-line {" +
                "            height: 100px;" +
                "            border-right: 1px solid darkgray;" +
                "            padding: 0px;" +
                "        }" +
                "        .text-left {" +
                "            text-align: left !important;" +
                "        }" +
                "        .gray-color {" +
                "            color: gray !important;" +
                "        }" +
                "        .border-left-zero {" +
                "            border-left: 0px !important;" +
                "        }" +
                "        .border-right-zero {" +
                "            border-right: 0px !important;" +
                "        }" +
                "        .padding-left-ten {" +
                "            padding-left: 10px !important;" +
                "        }" +

                "                .text-right{" +
                "            text-align: right !important;" +
                "        }" +

                "                .total-balance-box tbody{" +
                "            font-size: 17px;" +
                "        }" +
                "        .font-14{" +
                "            font-size: 14px !important;" +
                "        }" +
                "        .report-date{" +
                "            font-size: 15px;" +
                "        }" +
                "        .text-right{" +
                "            text-align: right !important;" +
                "        }" +
                "    </style>" +

                "</head>" +
                "<body>" +
                "<table style='width: 100%;'>" +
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
                "            <div style='text-align: center'>" +
                "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>" + name + " سٹیٹمنٹ</h2>"+
                (phone!=null && !phone.isEmpty() ? "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px; font-family: jameelnoorinastaleeq;'>فون نمبر : "+ phone.replace("+92","0").replace("+","")+"</p>":"                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'></p>") + "                <p class='gray-color' style='margin-top: 5px; font-family: jameelnoorinastaleeq;'>(" + date2 + " - " + date1 + ")</p>" +
                "            </div>" +
                "            <div class='total-balance-box'>" +
                "                <table style='width: 100%; padding: 0px;'>" +
                "                    <tr>" +
                "                        <td>" +
                "                            <table class='text-right'>" +
                "                                <tr>" +
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>موجودہ بیلنس</td>" +
                "                                </tr>";

        // As in the bold branch, the current balance is fullList's last running total, and it is 0
        // when fullList is empty.
        double amount = 0;
        if (fullList.size() > 0)
            amount = fullList.get(fullList.size() - 1).getTotal_after_each_transaction();

        // The same sign rule and Locale.US formatting apply as in the bold branch.
        if (amount > 0) {
            String formattedAmount = new StringBuilder().append(MyApplication.currencySymbol)
                    .append(NumberFormat.getNumberInstance(Locale.US).format(amount))
                    .toString();
            String amountDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy",
                    current_date_time());
            andFont += "                                <tr>" +
                    "                                    <td class='red-color balance-amount'>" +
                    formattedAmount +
                    "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے دینے ہیں)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + amountDate + ")" + "</td>" +
                    "                                </tr>";
        } else if (amount < 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(MyApplication.currencySymbol);
            String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount))).toString();
            String amountDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy",
                    current_date_time());
            andFont += "                                <tr>" +
                    "                                    <td class='green-color balance-amount'>" +
                    formatted +
                    "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے لینے ہیں)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + amountDate + ")" + "</td>" +
                    "                                </tr>";
        } else {
            String amountDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy",
                    current_date_time());
            andFont += "                                <tr>" +
                    "                                    <td class='zero-color balance-amount'>" +
                    MyApplication.currencySymbol +
                    "0</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(برابر)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + amountDate + ")" + "</td>" +
                    "                                </tr>";
        }

        andFont += "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='text-right'>" +
                "                                <tr>" +
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>بقایا</td>" +
                "                                </tr>";

        // amount is reused for list's closing balance and feeds the grand-total row at 1205.
        amount = list.get(list.size() - 1).getTotal_after_each_transaction();
        if (amount > 0) {
            String formattedAmount = new StringBuilder().append(MyApplication.currencySymbol)
                    .append(NumberFormat.getNumberInstance(Locale.US).format(amount))
                    .toString();
            andFont += "                                <tr>" +
                    "                                    <td class='red-color balance-amount'>" +
                    formattedAmount +
                    "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے دینے ہیں)</td>" +
                    "                                </tr>";
            andFont += "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")" + "</td>" +
                    "                                </tr>";
        } else if (amount < 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(MyApplication.currencySymbol);
            String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount))).toString();
            andFont += "                                <tr>" +
                    "                                    <td class='green-color balance-amount'>" +
                    formatted +
                    "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے لینے ہیں)</td>" +
                    "                                </tr>";
            andFont += "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")" + "</td>" +
                    "                                </tr>";
        } else {
            andFont += "                                <tr>" +
                    "                                    <td class='zero-color balance-amount'>" +
                    MyApplication.currencySymbol +
                    "0</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(برابر)</td>" +
                    "                                </tr>";
            andFont += "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")" + "</td>" +
                    "                                </tr>";
        }

        andFont += "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table style='padding-bottom: 42px; padding-top: 0px' class='text-right'>" +
                "                                <tr>" +
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>ٹوٹل پیمنٹ</td>" +
                "                                </tr>" +
                "                                <tr>" +
                "                                    <td class='black-color balance-amount font-12'>";

        // The payment and purchase figures are the current TextView texts, inserted unchanged.
        andFont += repogave.getText().toString() + "</td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='text-right' style='padding-bottom: 42px; padding-top: 0px'>" +
                "                                <tr>" +
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>ٹوٹل خرید</td>" +
                "                                </tr>" +
                "                                <tr>" +
                "                                    <td class='red-color balance-amount'>";
        andFont += repogot.getText().toString() + "</td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='text-right'>" +
                "                                <tr>" +
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>اوپننگ بیلنس</td>" +
                "                                </tr>";

        // This is the same lookup as in the bold branch: the first fullList entry matching the
        // first printed row's total and date. The entry before it gives the opening balance, or 0
        // when pos is 0.
        int pos = 0;
        for (int j = 0; j < fullList.size(); j++) {
            if (list.get(0).getTotal_after_each_transaction() == fullList.get(j).getTotal_after_each_transaction() && list.get(0).getDate().equals(fullList.get(j).getDate())) {
                pos = j;
                break;
            }
        }
        double previous = 0.0;
        if (pos > 0)
            previous = fullList.get(pos - 1).getTotal_after_each_transaction();

        if (previous > 0) {
            andFont += "                                <tr>" +
                    "                                    <td class='red-color balance-amount'>" +
                    new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(previous)).toString() +
                    "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12 style='font-family: jameelnoorinastaleeq;''>(" + name + " نے دینے ہیں)</td>" +
                    "                                </tr>";
            andFont += "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", list.get(0).getDate())) + ")" + "</td>" +
                    "                                </tr>";
        } else if (previous < 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(MyApplication.currencySymbol);
            String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(previous))).toString();
            andFont += "                                <tr>" +
                    "                                    <td class='green-color balance-amount'>" +
                    formatted +
                    "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے لینے ہیں)</td>" +
                    "                                </tr>";
            andFont += "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", list.get(0).getDate())) + ")" + "</td>" +
                    "                                </tr>";
        } else {
            andFont += "                                <tr>" +
                    "                                    <td class='zero-color balance-amount'>" +
                    MyApplication.currencySymbol +
                    "0</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(برابر)</td>" +
                    "                                </tr>";
            andFont += "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", list.get(0).getDate())) + ")" + "</td>" +
                    "                                </tr>";
        }

        andFont += "                            </table>" +
                "                        </td>" +
                "                    </tr>" +
                "                </table>" +
                "            </div>" +
                "            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq;'>تعداد انٹریز (" + tvSpinner.getText().toString().trim() + ") : " + list.size() + " </p>" +
                "            <table class='font-12 transaction-table'>" +
                "                <thead class='heading'>" +
                "                <tr>" +
                "                    <th style='width: 21%; text-align: left; font-family: jameelnoorinastaleeq;'>بقایا</th>" +
                "                    <th style='width: 18%; text-align: left; font-family: jameelnoorinastaleeq;'>پیمنٹ</th>" +
                "                    <th style='width: 18%; text-align: left; font-family: jameelnoorinastaleeq;'>خرید</th>" +
                "                    <th style='width: 28%; text-align: right; font-family: jameelnoorinastaleeq;'>تفصیلات</th>" +
                "                    <th style='width: 15%; text-align: right; font-family: jameelnoorinastaleeq;'>تاریخ</th>" +
                "                </tr>" +
                "                </thead>" +
                "                <tbody class=''>" +
                "                <tr class='text-center border-bottom'>";

        // The first table row carries the opening balance with the same dr/cr suffix rule.
        if (previous > 0) {
            andFont += "                    <td class='amount-td border-right-zero' style='font-size: 11px;'> (<span style='font-family: jameelnoorinastaleeq;'> اوپننگ بیلنس </span>: " +
                    new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(previous)).toString() +
                    " dr)</td>";
        } else if (previous < 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(MyApplication.currencySymbol);
            String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(previous))).toString();
            andFont += "                    <td class='amount-td border-right-zero' style='font-size: 11px;'>(<span style='font-family: jameelnoorinastaleeq;'> اوپننگ بیلنس </span>: " +
                    formatted +
                    " cr)</td>";
        } else {
            andFont += "                    <td class='amount-td border-right-zero' style='font-size: 11px;'>(<span style='font-family: jameelnoorinastaleeq;'> اوپننگ بیلنس </span>: " +
                    MyApplication.currencySymbol +
                    "0)</td>";
        }

        andFont += "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                "                    <td class='amount-td text-right  border-left-zero padding-left-ten font-10' style='font-size: 11px !important; font-family: jameelnoorinastaleeq;'>" +
                (!startDate.isEmpty()&&!endDate.isEmpty()?dateFormat_month_eng("yyyy-MM-dd","dd MMM yy",startDate):dateFormat_month_eng("yyyy-MM-dd HH:mm:ss","dd MMM yy",list.get(0).getDate())) +
                "</td>" +
                "                </tr>";

        // Rows follow list order and the five headings above. There is no row-number cell in this
        // variant.
        for (int i = 0; i < list.size(); i++) {
            CommonModel cm = list.get(i);
            String newDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", cm.getDate());
            String item_price = cm.getAmount();
            String purchase = cm.getSubamount();
            String item_name = cm.getNotes();
            // A bill reference is prefixed the same way and goes on its own line when notes are
            // present.
            String bill = cm.getBill();
            if (bill != null && !bill.isEmpty()) {
                if (item_name != null && !item_name.isEmpty()) {
                    bill = "<br>Bill No. " + bill;
                } else {
                    bill = "Bill No. " + bill;
                }
            }
            andFont += "                <tr class='text-center border-bottom'>";
            double amount1 = cm.getTotal_after_each_transaction();
            if (amount1 > 0) {
                andFont += "                    <td class='amount-td red-color'>" +
                        new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(amount1)).toString() +
                        " dr</td>";
            } else if (amount1 < 0) {
                StringBuilder builder = new StringBuilder();
                builder.append(MyApplication.currencySymbol);
                String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount1))).toString();
                andFont += "                    <td class='amount-td green-color'>" +
                        formatted +
                        " cr</td>";
            } else {
                andFont += "                    <td class='amount-td zero-color'>" + MyApplication.currencySymbol + "0</td>";
            }

            // Only null, "0" and "0.0" give an empty cell. Anything else must parse as a double.
            if (item_price != null && !item_price.equals("0") && !item_price.equals("0.0")) {
                double parsedAmount = Double.parseDouble(item_price);
                andFont += "                    <td class='amount-td color-red'>" +
                        new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(parsedAmount)).toString() +
                        "</td>";
            } else {
                andFont += "                    <td class='amount-td color-red'></td>";
            }

            if (purchase != null && !purchase.equals("0") && !purchase.equals("0.0")) {
                double parsedAmount = Double.parseDouble(purchase);
                andFont += "                    <td class='amount-td color-green'>" +
                        new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(parsedAmount)).toString() +
                        "</td>";
            } else {
                andFont += "                    <td class='amount-td color-green'></td>";
            }

            andFont += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important;'>" +
                    item_name +
                    bill +
                    "                    </td>" +
                    "                    <td class='amount-td text-right border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important;'>" +
                    newDate +
                    "</td>" +
                    "                </tr>";

            // Progress is reported per row only when MyApplication.loadDataOnBG is set.
            if (MyApplication.loadDataOnBG)
                reportProgress(i, list.size(), progressDialog);
        }

        andFont += "                </tbody>" +
                "            </table>" +
                "            <table class='font-12 transaction-table grand-total'>" +
                "                <thead>" +
                "                <tr style='background-color: #f0f2f5;'>";

        // The grand total uses the closing balance set at 944. Its headings use weight 300 here,
        // compared with 600 in the bold branch.
        if (amount > 0) {
            andFont += "                    <th style='width: 21%; text-align: left; font-weight: 300;'>" +
                    new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(amount)).toString() +
                    " dr</th>";
        } else if (amount < 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(MyApplication.currencySymbol);
            String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount))).toString();
            andFont += "                    <th style='width: 21%; text-align: left; font-weight: 300;'>" +
                    formatted +
                    " cr</th>";
        } else {
            andFont += "                    <th style='width: 21%; text-align: left; font-weight: 300;'>" + MyApplication.currencySymbol + "0</th>";
        }

        StringBuilder report = new StringBuilder().append(andFont).append("                    <th style='width: 18%; text-align: left; font-weight: 300'>");
        report.append(repogave.getText().toString()).append("</th>" +
                "                    <th style='width: 20%; text-align: left; font-weight: 300'>");

        report.append(repogot.getText().toString()).append("</th>" +
                "                    <th style='width: 41%; text-align: right; font-weight: 300; font-family: jameelnoorinastaleeq;'>\u06AF\u0631\u06CC\u0646\u0688 \u0679\u0648\u0679\u0644</th>" +
                "                </tr>" +
                "                </thead>" +
                "            </table>" +
                "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq;'> " + time + " : تاریخ رپورٹ </p>" +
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
                "</table>");
        // The header and footer markup is appended inside body, after the main table.
        report.append(pdfHeaderFooter("ur"));
        String htmlAnd = report.toString() + "</body>" +
                "</html>";
        return htmlAnd;
    }

}
