package com.eldetec.digikhata.activity.customer;
import android.app.ProgressDialog;
import android.widget.TextView;

import com.eldetec.digikhata.activity.StaffBook.AmountFormat;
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
 * Customer statement screen. It can also render the visible entries as an Urdu HTML statement with
 * summary boxes, an entry table and a grand total.
 */
public class CustomerReportActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {

    /**
     * The entries currently shown, after any range or type filter. The printed rows come from a
     * reversed copy of this list.
     */
    public ArrayList<CommonModel> arrayList;

    /**
     * An empty value means no range is chosen. When set, both bounds hold "yyyy-MM-dd" text. A
     * range is used only when both are non-empty.
     */
    public String startDate = "";
    public String endDate = "";
    private String name = "";
    private String phone = "";

    private TextView repogot, repogave;
    private TextView tvSpinner;
    /**
     * The complete ledger for this customer, in the same order as the reversed printed rows. It
     * supplies the current balance and the opening balance before the filtered period.
     */
    private ArrayList<CommonModel> fullList;
    /**
     * Passed to reportProgress while rows are built on a background thread.
     */
    private ProgressDialog progressDialog;

    /**
     * Builds the Urdu statement HTML. The layout depends on MyApplication.pdfBold. It reads the
     * TextViews, the spinner label and both lists, so they must be populated before it is called.
     */
    private String urduPrint() {
        // Reverses a copy so the list held in arrayList keeps its own order. After the reversal,
        // index 0 must be the earliest entry of the period, because its date becomes the period
        // start. The last element's running total becomes the closing balance. arrayList must not
        // be empty, since get(0) and get(size - 1) are read without a size check.
        ArrayList<CommonModel> filteredList = new ArrayList<>(arrayList);
        Collections.reverse(filteredList);

        String eDate, sDate;
        // With no range, or a range with only one end set, the period runs from the first entry's
        // timestamp to now. Both of those values use the "yyyy-MM-dd HH:mm:ss" form.
        if (startDate.isEmpty() || endDate.isEmpty()) {
            eDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            sDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate());
        } else {
            // Range bounds are stored as plain "yyyy-MM-dd" dates, so they are parsed with that
            // pattern rather than the timestamp one.
            sDate = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
            eDate = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
        }

        SharedPreferenceClass.getValue("username", "");
        // Locale.US keeps the digits and the AM/PM marker Latin whatever the device locale is. The
        // pattern gives a 12-hour time, then the day, short month and two-digit year.
        String printedBy = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());

        // The business phone takes precedence over the stored account phone whenever it is
        // non-null and non-empty. Afterwards only the digits 0–9 remain, so "+", spaces and dashes
        // are removed.
        String phone = SharedPreferenceClass.getValue("phone", "");

        String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        phone = (businessPhone != null && !businessPhone.isEmpty()) ? businessPhone : phone;
        phone = phone.replaceAll("[^0-9]", "");

        if (phone.startsWith("92")) phone.replaceFirst("92", "0");

        // Bold layout. Every text cell gets font-weight 600, balance rows say "بنام"/"جمع" instead
        // of "dr"/"cr", and a "#" serial column is added. The method returns from this block, so
        // the plain layout below runs only when pdfBold is false.
        if (MyApplication.pdfBold) {
            // The spacer cells in thead and tfoot are repeated on every printed page. Their 85px
            // and 75px heights match .header and .footer, which are fixed to the top and bottom of
            // the page in print media. That keeps table rows from running under them. Changing one
            // height without the other lets rows overlap.
            String html = "<html><head>" +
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
                    "            font-size: 15px;" +
                    "            font-weight: 300;" +
                    "        }" +
                    "        .font-12{" +
                    "            font-size: 16px;" +
                    "        }" +
                    "        " +
                    "        .font-12 td{" +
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
                    "        " +
                    "        .text-right{" +
                    "            text-align: right !important;" +
                    "        }" +
                    "        " +
                    "        .total-balance-box tbody{" +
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
                    "</head><body>" +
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
                    "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>" + name + " سٹیٹمنٹ</h2>";

            // Reads the field this.phone, not the local phone built from the business number
            // above. "+92" becomes "0" and any other "+" is dropped, so "+92xyz" prints as "0xyz".
            // An empty or null number still emits an empty paragraph, which keeps the heading's
            // spacing the same.
            if (this.phone != null && !this.phone.isEmpty()) {
                html += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>فون نمبر : " + this.phone.replace("+92", "0").replace("+", "") + "</p>";
            } else {
                html += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'></p>";
            }
            html += "                <p class='gray-color' style='margin-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + sDate + " - " + eDate + ")</p>" +
                    "            </div>" +
                    "            <div class='total-balance-box'>" +
                    "                <table style='width: 100%; padding: 0px;'>" +
                    "                    <tr>" +
                    "                        <td>" +
                    "                            <table class='text-right'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>موجودہ بیلنس</td>" +
                    "                                </tr>";

            // The current balance comes from fullList, not filteredList. This box shows the whole
            // ledger as of now, whatever range or filter is selected. An empty fullList leaves
            // 0.0, which falls to the zero row.
            double latestBalance = 0.0;
            if (fullList.size() > 0)
                latestBalance = fullList.get(fullList.size() - 1).getTotal_after_each_transaction();

            if (latestBalance > 0) {
                html += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + AmountFormat.appendLocalizedNumber(new StringBuilder(), MyApplication.currencySymbol, Locale.US, latestBalance) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے دینے ہیں)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            } else if (latestBalance < 0) {
                html += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + AmountFormat.appendAbsFormatted(latestBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے لینے ہیں)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            } else {
                html += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(برابر)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            }
            // Each empty-table cell draws a 100px vertical rule between two summary boxes. Its
            // width is forced to 0 so it takes no column space.
            html += "                            </table>" +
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

            //print last balance
            double latestTotalBalance = filteredList.get(filteredList.size() - 1).getTotal_after_each_transaction();
            // The closing balance is the running total after the last entry of the filtered list.
            // It can differ from the current balance above when a range ends before the latest
            // entry. It is dated endDate when a range is set, otherwise the current time.
            if (latestTotalBalance > 0) {
                html += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + AmountFormat.appendLocalizedNumber(new StringBuilder(), MyApplication.currencySymbol, Locale.US, latestTotalBalance) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے دینے ہیں)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate)) + ")</td>" +
                        "                                </tr>";
            } else if (latestTotalBalance < 0) {
                html += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + AmountFormat.appendAbsFormatted(latestTotalBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے لینے ہیں)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate)) + ")</td>" +
                        "                                </tr>";
            } else {
                html += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(برابر)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate)) + ")</td>" +
                        "                                </tr>";

            }

            // The totals are copied from the repogot and repogave TextViews exactly as they are
            // displayed, not recomputed from filteredList. Those views must already hold the
            // totals for the current filter when this method runs.
            html += "                            </table>" +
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
                    "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(+) ٹوٹل جمع </td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='green-color balance-amount font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + repogot.getText().toString() + "</td>" +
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
                    "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(-) ٹوٹل بنام </td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='red-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + repogave.getText().toString() + "</td>" +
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

            //opening balance
            int startIndex = 0;
            // Finds where the filtered period starts inside the full ledger. An entry matches when
            // both its running total and its date string equal those of the first filtered entry,
            // and the first match wins. Example: full-ledger totals [100, 250, 180], and the first
            // filtered entry has total 250 and the same date as index 1, so startIndex is 1 and
            // the opening balance is 100. If nothing matches, startIndex stays 0 and the opening
            // balance prints as zero.
            for (int i = 0; i < fullList.size(); i++) {
                if (filteredList.get(0).getTotal_after_each_transaction() == fullList.get(i).getTotal_after_each_transaction()
                        && filteredList.get(0).getDate().equals(fullList.get(i).getDate())) {
                    startIndex = i;
                    break;
                }
            }

            double openingBalance = 0.0;
            // The startIndex > 0 guard keeps the lookup off index -1. A match on the very first
            // ledger entry therefore means nothing came before it, and the opening balance is
            // zero.
            if (startIndex > 0)
                openingBalance = fullList.get(startIndex - 1).getTotal_after_each_transaction();

            // The opening balance is dated startDate when a range is set. Without a range it takes
            // the date of the first filtered entry, matching the period start in the heading.
            if (openingBalance > 0) {
                html += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + AmountFormat.formatLocalNumber(Locale.US, openingBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12 style='font-family: jameelnoorinastaleeq; font-weight:600 !important;''>(" + name + " نے دینے ہیں)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate)) + ")</td>" +
                        "                                </tr>";
            } else if (openingBalance < 0) {
                html += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + AmountFormat.appendAbsFormatted(openingBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے لینے ہیں)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate)) + ")</td>" +
                        "                                </tr>";
            } else {
                html += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(برابر)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate)) + ")</td>" +
                        "                                </tr>";

            }

            // The entry count pairs the spinner's current label with the number of rows actually
            // printed. The label is trimmed so padding in the view text does not reach the PDF.
            html += "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>تعداد انٹریز (" + tvSpinner.getText().toString().trim() + ") : " + filteredList.size() + " </p>" +
                    "            <table class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 20%; text-align: left; font-family: jameelnoorinastaleeq;'>بقایا</th>" +
                    "                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>(+) جمع</th>" +
                    "                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>(-) بنام</th>" +
                    "                    <th style='width: 25%; text-align: right; font-family: jameelnoorinastaleeq;'>تفصیلات</th>" +
                    "                    <th style='width: 15%; text-align: right; font-family: jameelnoorinastaleeq;'>تاریخ</th>" +
                    "                    <th style='width: 6%; text-align: right; font-family: jameelnoorinastaleeq;'>#</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>" +
                    "                <tr class='text-center border-bottom'>";

            // The opening balance goes into a first body row ahead of all entries. It uses the
            // same sign rule and the same date as the opening box above.
            if (openingBalance > 0) {
                html += "                    <td class='amount-td border-right-zero' style='font-size: 11px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> (<span style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'> اوپننگ بیلنس </span>: " + AmountFormat.formatLocalNumber(Locale.US, openingBalance, new StringBuilder().append(MyApplication.currencySymbol)) + " بنام)</td>";
            } else if (openingBalance < 0) {
                html += "                    <td class='amount-td border-right-zero' style='font-size: 11px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(<span style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'> اوپننگ بیلنس </span>: " + AmountFormat.appendAbsFormatted(openingBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " جمع)</td>";
            } else {
                html += "                    <td class='amount-td border-right-zero' style='font-size: 11px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(<span style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'> اوپننگ بیلنس </span>: " + MyApplication.currencySymbol + "0)</td>";
            }
            html += "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                    "                    <td class='amount-td text-right  border-left-zero padding-left-ten font-10' style='font-family: jameelnoorinastaleeq; font-weight:600 !important; font-size: 11px !important;'>" + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate)) + "</td>" +
                    "                </tr>";

            // Rows are printed in the reversed order, oldest first. sr is the one-based serial
            // shown in the "#" column, so the first row is 1.
            for (int i = 0; i < filteredList.size(); i++) {
                CommonModel model = filteredList.get(i);
                String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", model.getDate());
                // getAmount feeds the red "(-) بنام" column and getSubamount feeds the green "(+)
                // جمع" column. The cells are appended in the header's left-to-right order:
                // balance, then cr, then dr.
                String dr = model.getAmount();
                String cr = model.getSubamount();
                String notes = model.getNotes();
                String billNoStr = model.getBill();
                int sr = i + 1;
                StringBuilder srstrb = new StringBuilder(String.valueOf(sr));
                String srstr = srstrb.toString();
                // When notes are present, the bill number is put on its own line with <br>.
                // Otherwise it stands alone without a break.
                if (billNoStr != null && !billNoStr.isEmpty()) {
                    if (notes != null && !notes.isEmpty())
                        billNoStr = "<br>Bill No. " + billNoStr;
                    else
                        billNoStr = "Bill No. " + billNoStr;
                }
                html += "                <tr class='text-center border-bottom'>";
                // Each row shows the running total after that entry, not the entry's own amount.
                double total = model.getTotal_after_each_transaction();
                // Sign convention used throughout: a positive total prints red with "بنام", a
                // negative total prints green through appendAbsFormatted with "جمع", and zero
                // prints grey as the currency symbol followed by "0". The plain layout uses "dr"
                // and "cr" in the same places.
                if (total > 0) {
                    html += "                    <td class='amount-td red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            AmountFormat.formatLocalNumber(Locale.US, total, new StringBuilder().append(MyApplication.currencySymbol)) + " بنام" +
                            "</td>";
                } else if (total < 0) {
                    html += "                    <td class='amount-td green-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            AmountFormat.appendAbsFormatted(total, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) +
                            " جمع" + "</td>";
                } else {
                    html += "                    <td class='amount-td zero-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            MyApplication.currencySymbol + "0" + "</td>";
                }

                // A null, "0" or "0.0" amount leaves the cell empty but still emitted, so the
                // column count stays fixed. Any other value goes to Double.parseDouble and must
                // parse as a number, or a NumberFormatException ends the method.
                if (cr != null && !cr.equals("0") && !cr.equals("0.0")) {
                    html += "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            AmountFormat.formatLocalNumber(Locale.US, Double.parseDouble(cr), new StringBuilder().append(MyApplication.currencySymbol)) +
                            "</td>";
                } else {
                    html += "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>";
                }
                if (dr != null && !dr.equals("0") && !dr.equals("0.0")) {
                    html += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            AmountFormat.formatLocalNumber(Locale.US, Double.parseDouble(dr), new StringBuilder().append(MyApplication.currencySymbol)) +
                            "</td>";
                } else {
                    html += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>";
                }

                html += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important; font-weight:600 !important;'>" +
                        notes + billNoStr +
                        "                    </td>" +
                        "                    <td class='amount-td text-right border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important; font-weight:600 !important;'>" +
                        date + "</td>" +
                        "                    <td class='amount-td text-right border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important; font-weight:600 !important;'>" +
                        srstr + "</td>" +
                        "                </tr>";

                // Progress is reported after each row only when loading on a background thread. It
                // receives the zero-based row index and the total row count.
                if (MyApplication.loadDataOnBG) reportProgress(i, filteredList.size(), progressDialog);

            }
            // The grand total repeats the closing balance and the two on-screen totals, with
            // column widths matching the summary.
            html += "                </tbody>" +
                    "            </table>" +

                    "            <table class='font-12 transaction-table grand-total'>" +

                    "                <thead>" +
                    "                <tr style='background-color: #f0f2f5;'>";

            if (latestTotalBalance > 0) {
                html += "                    <th style='width: 21%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + AmountFormat.formatLocalNumber(Locale.US, latestTotalBalance, new StringBuilder().append(MyApplication.currencySymbol)) + " بنام</th>";
            } else if (latestTotalBalance < 0) {
                html += "                    <th style='width: 21%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + AmountFormat.appendAbsFormatted(latestTotalBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " جمع</th>";
            } else {
                html += "                    <th style='width: 21%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + MyApplication.currencySymbol + "0</th>";
            }
            html += "                    <th style='width: 18%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + repogot.getText().toString() + "</th>" +
                    "                    <th style='width: 20%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + repogave.getText().toString() + "</th>" +
                    "                    <th style='width: 41%; text-align: right; font-weight: 600; font-family: jameelnoorinastaleeq;'>گرینڈ ٹوٹل</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> " + printedBy + " : تاریخ رپورٹ </p>" +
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
                    "</table>";
            // The header and footer markup from pdfHeaderFooter goes after the main table and
            // inside the body. The fixed .header and .footer rules apply to it there.
            return html +
                    pdfHeaderFooter("ur") +
                    "</body></html>";
        }

        // Plain layout. The body default font is the custom face, no weight is forced, and there
        // is no serial column. The five header widths sum to 100%.
        String html = "<html><head>" +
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
                "            font-size: 15px;" +
                "            font-weight: 300;" +
                "        }" +
                "        .font-12{" +
                "            font-size: 16px;" +
                "        }" +
                "        " +
                "        .font-12 td{" +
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
                "        " +
                "        .text-right{" +
                "            text-align: right !important;" +
                "        }" +
                "        " +
                "        .total-balance-box tbody{" +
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
                "</head><body>" +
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
                "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>" + name + " سٹیٹمنٹ</h2>";

        // Same phone handling as the bold layout: the field this.phone is used, and an empty
        // paragraph is emitted when no number exists.
        if (this.phone != null && !this.phone.isEmpty()) {
            html += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px; font-family: jameelnoorinastaleeq;'>فون نمبر : " + this.phone.replace("+92", "0").replace("+", "") + "</p>";
        } else {
            html += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'></p>";
        }
        html += "                <p class='gray-color' style='margin-top: 5px; font-family: jameelnoorinastaleeq;'>(" + sDate + " - " + eDate + ")</p>" +
                "            </div>" +
                "            <div class='total-balance-box'>" +
                "                <table style='width: 100%; padding: 0px;'>" +
                "                    <tr>" +
                "                        <td>" +
                "                            <table class='text-right'>" +
                "                                <tr>" +
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>موجودہ بیلنس</td>" +
                "                                </tr>";

        // The current balance again comes from the whole ledger, with 0.0 when fullList is empty.
        double latestBalance = 0.0;
        if (fullList.size() > 0)
            latestBalance = fullList.get(fullList.size() - 1).getTotal_after_each_transaction();

        if (latestBalance > 0) {
            html += "                                <tr>" +
                    "                                    <td class='red-color balance-amount'>" + AmountFormat.appendLocalizedNumber(new StringBuilder(), MyApplication.currencySymbol, Locale.US, latestBalance) + "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے دینے ہیں)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                    "                                </tr>";
        } else if (latestBalance < 0) {
            html += "                                <tr>" +
                    "                                    <td class='green-color balance-amount'>" + AmountFormat.appendAbsFormatted(latestBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے لینے ہیں)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                    "                                </tr>";
        } else {
            html += "                                <tr>" +
                    "                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(برابر)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                    "                                </tr>";
        }
        html += "                            </table>" +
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
        //print last balance
        double latestTotalBalance = filteredList.get(filteredList.size() - 1).getTotal_after_each_transaction();
        // The closing balance comes from the filtered list's last entry and is dated endDate when
        // a range is set, otherwise now.
        if (latestTotalBalance > 0) {
            html += "                                <tr>" +
                    "                                    <td class='red-color balance-amount'>" + AmountFormat.appendLocalizedNumber(new StringBuilder(), MyApplication.currencySymbol, Locale.US, latestTotalBalance) + "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے دینے ہیں)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate)) + ")</td>" +
                    "                                </tr>";
        } else if (latestTotalBalance < 0) {
            html += "                                <tr>" +
                    "                                    <td class='green-color balance-amount'>" + AmountFormat.appendAbsFormatted(latestTotalBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے لینے ہیں)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate)) + ")</td>" +
                    "                                </tr>";
        } else {
            html += "                                <tr>" +
                    "                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(برابر)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate)) + ")</td>" +
                    "                                </tr>";
        }
        // These totals are copied from the on-screen TextViews rather than recomputed.
        html += "                            </table>" +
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
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>(+) ٹوٹل جمع </td>" +
                "                                </tr>" +
                "                                <tr>" +
                "                                    <td class='green-color balance-amount font-12'>" + repogot.getText().toString() + "</td>" +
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
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>(-) ٹوٹل بنام </td>" +
                "                                </tr>" +
                "                                <tr>" +
                "                                    <td class='red-color balance-amount'>" + repogave.getText().toString() + "</td>" +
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
        //opening balance
        int startIndex = 0;
        // Opening-balance lookup: the first fullList entry whose running total and date both equal
        // the first filtered entry's. With no match, startIndex stays 0 and the opening balance is
        // zero.
        for (int i = 0; i < fullList.size(); i++) {
            if (filteredList.get(0).getTotal_after_each_transaction() == fullList.get(i).getTotal_after_each_transaction()
                    && filteredList.get(0).getDate().equals(fullList.get(i).getDate())) {
                startIndex = i;
                break;
            }
        }
        double openingBalance = 0.0;
        // Same opening-balance rule as the bold layout. Only an entry that exists before the match
        // can supply a prior balance.
        if (startIndex > 0)
            openingBalance = fullList.get(startIndex - 1).getTotal_after_each_transaction();
        if (openingBalance > 0) {
            html += "                                <tr>" +
                    "                                    <td class='red-color balance-amount'>" + AmountFormat.formatLocalNumber(Locale.US, openingBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12 style='font-family: jameelnoorinastaleeq;''>(" + name + " نے دینے ہیں)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate)) + ")</td>" +
                    "                                </tr>";
        } else if (openingBalance < 0) {
            html += "                                <tr>" +
                    "                                    <td class='green-color balance-amount'>" + AmountFormat.appendAbsFormatted(openingBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے لینے ہیں)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate)) + ")</td>" +
                    "                                </tr>";
        } else {
            html += "                                <tr>" +
                    "                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(برابر)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate)) + ")</td>" +
                    "                                </tr>";
        }
        html += "                            </table>" +
                "                        </td>" +
                "                    </tr>" +
                "                </table>" +
                "            </div>" +
                "            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq;'>تعداد انٹریز (" + tvSpinner.getText().toString().trim() + ") : " + filteredList.size() + " </p>" +
                "            <table class='font-12 transaction-table'>" +
                "                <thead class='heading'>" +
                "                <tr>" +
                "                    <th style='width: 21%; text-align: left; font-family: jameelnoorinastaleeq;'>بقایا</th>" +
                "                    <th style='width: 18%; text-align: left; font-family: jameelnoorinastaleeq;'>(+) جمع</th>" +
                "                    <th style='width: 18%; text-align: left; font-family: jameelnoorinastaleeq;'>(-) بنام</th>" +
                "                    <th style='width: 28%; text-align: right; font-family: jameelnoorinastaleeq;'>تفصیلات</th>" +
                "                    <th style='width: 15%; text-align: right; font-family: jameelnoorinastaleeq;'>تاریخ</th>" +
                "                </tr>" +
                "                </thead>" +
                "                <tbody class=''>" +
                "                <tr class='text-center border-bottom'>";

        if (openingBalance > 0) {
            // Latin "dr"/"cr" suffixes here stand where the bold layout uses "بنام"/"جمع". A
            // positive balance gets "dr", a negative one "cr".
            html += "                    <td class='amount-td border-right-zero' style='font-size: 11px;'> (<span style='font-family: jameelnoorinastaleeq;'> اوپننگ بیلنس </span>: " + AmountFormat.formatLocalNumber(Locale.US, openingBalance, new StringBuilder().append(MyApplication.currencySymbol)) + " dr)</td>";
        } else if (openingBalance < 0) {
            html += "                    <td class='amount-td border-right-zero' style='font-size: 11px;'>(<span style='font-family: jameelnoorinastaleeq;'> اوپننگ بیلنس </span>: " + AmountFormat.appendAbsFormatted(openingBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr)</td>";
        } else {
            html += "                    <td class='amount-td border-right-zero' style='font-size: 11px;'>(<span style='font-family: jameelnoorinastaleeq;'> اوپننگ بیلنس </span>: " + MyApplication.currencySymbol + "0)</td>";
        }
        html += "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                "                    <td class='amount-td text-right  border-left-zero padding-left-ten font-10' style='font-size: 11px !important; font-family: jameelnoorinastaleeq;'>" + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate)) + "</td>" +
                "                </tr>";
        // Rows are printed oldest first, with the same five columns as the header: balance, cr,
        // dr, details, date.
        for (int i = 0; i < filteredList.size(); i++) {
            CommonModel model = filteredList.get(i);
            String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", model.getDate());
            String dr = model.getAmount();
            String cr = model.getSubamount();
            String notes = model.getNotes();
            String billNoStr = model.getBill();
            if (billNoStr != null && !billNoStr.isEmpty()) {
                if (notes != null && !notes.isEmpty())
                    billNoStr = "<br>Bill No. " + billNoStr;
                else
                    billNoStr = "Bill No. " + billNoStr;
            }
            html += "                <tr class='text-center border-bottom'>";
            double total = model.getTotal_after_each_transaction();
            if (total > 0) {
                html += "                    <td class='amount-td red-color'>" +
                        AmountFormat.formatLocalNumber(Locale.US, total, new StringBuilder().append(MyApplication.currencySymbol)) + " dr" +
                        "</td>";
            } else if (total < 0) {
                html += "                    <td class='amount-td green-color'>" +
                        AmountFormat.appendAbsFormatted(total, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) +
                        " cr" + "</td>";
            } else {
                html += "                    <td class='amount-td zero-color'>" +
                        MyApplication.currencySymbol + "0" + "</td>";
            }
            // A null, "0" or "0.0" value leaves the cell empty. Anything else must parse as a
            // double.
            if (cr != null && !cr.equals("0") && !cr.equals("0.0")) {
                html += "                    <td class='amount-td color-green'>" +
                        AmountFormat.formatLocalNumber(Locale.US, Double.parseDouble(cr), new StringBuilder().append(MyApplication.currencySymbol)) +
                        "</td>";
            } else {
                html += "                    <td class='amount-td color-green'></td>";
            }
            if (dr != null && !dr.equals("0") && !dr.equals("0.0")) {
                html += "                    <td class='amount-td color-red'>" +
                        AmountFormat.formatLocalNumber(Locale.US, Double.parseDouble(dr), new StringBuilder().append(MyApplication.currencySymbol)) +
                        "</td>";
            } else {
                html += "                    <td class='amount-td color-red'></td>";
            }
            html += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important;'>" +
                    notes + billNoStr +
                    "                    </td>" +
                    "                    <td class='amount-td text-right border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important;'>" +
                    date + "</td>" +
                    "                </tr>";

            // Progress is reported per row only when the data loads on a background thread.
            if (MyApplication.loadDataOnBG) reportProgress(i, filteredList.size(), progressDialog);

        }
        html += "                </tbody>" +
                "            </table>" +

                "            <table class='font-12 transaction-table grand-total'>" +

                "                <thead>" +
                "                <tr style='background-color: #f0f2f5;'>";
        // Grand-total cells here use weight 300 to match the plain layout's lighter headings.
        if (latestTotalBalance > 0) {
            html += "                    <th style='width: 21%; text-align: left; font-weight: 300;'>" + AmountFormat.formatLocalNumber(Locale.US, latestTotalBalance, new StringBuilder().append(MyApplication.currencySymbol)) + " dr</th>";
        } else if (latestTotalBalance < 0) {
            html += "                    <th style='width: 21%; text-align: left; font-weight: 300;'>" + AmountFormat.appendAbsFormatted(latestTotalBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr</th>";
        } else {
            html += "                    <th style='width: 21%; text-align: left; font-weight: 300;'>" + MyApplication.currencySymbol + "0</th>";
        }
        html += "                    <th style='width: 18%; text-align: left; font-weight: 300'>" + repogot.getText().toString() + "</th>" +
                "                    <th style='width: 20%; text-align: left; font-weight: 300'>" + repogave.getText().toString() + "</th>" +
                "                    <th style='width: 41%; text-align: right; font-weight: 300; font-family: jameelnoorinastaleeq;'>گرینڈ ٹوٹل</th>" +
                "                </tr>" +
                "                </thead>" +
                "            </table>" +
                "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq;'> " + printedBy + " : تاریخ رپورٹ </p>" +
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
                "</table>";

        // Header and footer markup is appended after the table, as in the bold layout.
        return html + pdfHeaderFooter("ur")+ "</body></html>";
    }

}
