package com.eldetec.digikhata.activity.customer;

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
 * Screen that holds a customer's entries and turns them into a printable HTML statement. It
 * implements WhatsappBottomSheet.BottomSheetListener.
 */
public class CustomerReportActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {

    /**
     * Entries in the chosen report range, kept newest first; finalPrint reverses a copy before
     * printing.
     */
    public ArrayList<CommonModel> arrayList;
    /**
     * The customer's complete ledger, oldest first. It is used to find the balance before the
     * range and the current running balance.
     */
    private ArrayList<CommonModel> fullList;

    private String name = "";
    private String phone = "";

    /**
     * These views hold the total debit and total credit text, which is copied unchanged into the
     * statement.
     */
    private TextView repogave, repogot;

    /**
     * Its text labels the entry count in the statement.
     */
    private TextView tvSpinner;


    /**
     * Custom range bounds in "yyyy-MM-dd"; an empty string means no custom range.
     */
    public String startDate = "";
    public String endDate = "";

    /**
     * Passed to reportProgress while rows are built.
     */
    private ProgressDialog progressDialog;


    // final pdf creation
    private String finalPrint() {
        String finalPrintText = "";
        // Works on a copy so that reversing it leaves the order of arrayList unchanged. After the
        // reversal, index 0 is treated as the earliest entry and the last index as the latest. The
        // start date, the opening-balance lookup, the net balance and the row order all depend on
        // that.
        ArrayList<CommonModel> finalList = new ArrayList<>(arrayList);
        Collections.reverse(finalList);

        // Both startDate and endDate must be non-empty for the custom range to apply. If either is
        // empty, the range runs from the earliest shown entry to now.
        String start = "", end = "";
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            // Custom range dates are parsed as "yyyy-MM-dd"; all report dates are printed as "dd
            // MMM yy".
            end = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
            start = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
        } else {
            // Entry dates and current_date_time() are parsed with "yyyy-MM-dd HH:mm:ss", so they
            // must follow that pattern.
            end = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            start = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate());
        }
        SharedPreferenceClass.getValue("username", "");

        // Locale.US keeps the month names and the AM/PM marker in English whatever the device
        // locale is.
        String time = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());
        String n1 = SharedPreferenceClass.getValue("phone", "");
        String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        String number = businessPhone != null && !businessPhone.isEmpty() ? businessPhone : n1;
        number = number.replaceAll("[^0-9]", "");
        if (number.startsWith("92")) {
            number = number.replaceFirst("92", "0");
        }

        // pdfBold selects between two layouts that share the same structure and balance logic.
        // This branch sets the roboto family and weight 600 inline on each element and adds a
        // leading "#" column. The other branch sets the font once on body, has no "#" column, and
        // uses weight 300 in the grand-total row.
        if (MyApplication.pdfBold) {
            finalPrintText += "<head>" +
                    "    <style>@font-face {" +
                    "    font-family: roboto;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +
                    "        body {" +
                    "            margin: 0px;" +
                    "        }" +
                    "        " +
                    "        .footer {" +
                    "            position: fixed;" +
                    "            bottom: 0;" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "        " +
                    "        " +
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
                    "            height: 80px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .app-link {" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td {" +
                    "            padding: 10px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .transaction-table th {" +
                    "            padding: 10px !important;" +
                    "            background: #f0f2f5 ;" +
                    "        }" +
                    "        .transaction-table {" +
                    "            border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .install-btn {" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 11px;" +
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
                    "            text-align: right;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        .color-green {" +
                    "            background: #E5FFF2  !important;" +
                    "        }" +
                    "        .color-red {" +
                    "            background: #FFEDED  !important;" +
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
                    "        .red-color {" +
                    "            color: #F00000;" +
                    "        }" +
                    "        .green-color {" +
                    "            color: #009900;" +
                    "        }" +
                    "        .zero-color{" +
                    "            color: #9494b8;" +
                    "        }" +
                    "        .empty-table {" +
                    "            width: 0px !important;" +
                    "            padding: 0px !important;" +
                    "            margin-top: 7px !important;" +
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
                    "        .padding-right-zero{" +
                    "            padding-right: 0px !important;" +
                    "        }" +
                    "        " +
                    "        .padding-left-zero{" +
                    "            padding-left: 0px !important;" +
                    "        }" +
                    "        " +
                    "        .balance-amount{" +
                    "            font-size: 13px !important;" +
                    "            font-weight: 700;" +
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
                    "                <h2 style='margin: 0px; font-family: roboto;'>" + name + " Statement</h2>";

            // "+92" becomes "0", then any remaining "+" is dropped. Example: "+923001234" prints
            // as "03001234", and "+441234" prints as "441234". An empty phone still emits an empty
            // paragraph, which keeps the spacing above the date range.
            if (phone != null && !phone.isEmpty()) {
                finalPrintText += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px; font-family: roboto; font-weight:600 !important;'>Phone Number: " + phone.replace("+92", "0").replace("+", "") + "</p>";
            } else {
                finalPrintText += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px; font-family: roboto; font-weight:600 !important;'></p>";
            }
            finalPrintText +=
                    "                <p class='gray-color' style='margin-top: 5px; font-family: roboto; font-weight:600 !important;'>(" + start + " - " + end + ")</p>" +
                            "            </div>" +
                            "            <div class='total-balance-box'>" +
                            "                <table style='width: 100%; padding: 0px;'>" +
                            "                    <tr>" +
                            "                        <td>" +
                            "                            <table class='text-left'>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Opening Balance</td>" +
                            "                                </tr>";
            // Finds where the report range starts inside the full ledger. It takes the first
            // fullList entry whose running total and date string both equal those of the earliest
            // shown entry, and the totals are compared with exact double equality. This relies on
            // fullList being ordered oldest first, like finalList after the reversal, so the entry
            // at mergePos - 1 is the last one before the range. If nothing matches, mergePos stays
            // 0.
            int mergePos = 0;
            for (int i = 0; i < fullList.size(); i++) {
                if (finalList.get(0).getTotal_after_each_transaction() == fullList.get(i).getTotal_after_each_transaction()
                        && finalList.get(0).getDate().equals(fullList.get(i).getDate())) {
                    mergePos = i;
                    break;
                }
            }

            // The opening balance is the running total of the entry just before the range.
            // Example: fullList totals are 100, 250 and 200, and the first shown entry matches the
            // third one, so mergePos is 2 and the opening balance is 250. If the match is at index
            // 0 or nothing matched, there is no earlier entry, so this stays 0.0 and prints as
            // settled.
            double openBalance = 0.0;
            if (mergePos > 0) {
                openBalance = fullList.get(mergePos - 1).getTotal_after_each_transaction();
            }

            // Sign convention used for every balance in the report: positive means the customer
            // owes (red, "will give", "dr") and negative means the customer is owed (green, "will
            // get", "cr"). Exactly 0.0 is "settled" and prints as the currency symbol followed by
            // 0. Positive values go through ViewUtils.j and negative ones through ViewUtils.e, and
            // the sign is passed in unchanged. The "on" date is startDate when a custom range is
            // set, otherwise the earliest shown entry's date.
            if (openBalance > 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.j(Locale.US, openBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will give)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate())) +
                        ")</td>" +
                        "                                </tr>";
            } else if (openBalance < 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.e(openBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will get)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate())) +
                        ")</td>" +
                        "                                </tr>";
            } else {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(settled)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate())) +
                        ")</td>" +
                        "                                </tr>";
            }

            // Total debit and total credit are copied from the current text of repogave and
            // repogot rather than recomputed. The PDF therefore shows exactly what those views
            // display when this method runs.
            finalPrintText +=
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
                            "                            <table class='text-left' style='padding-bottom: 42px; padding-top: 0px'>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Total Debit (-)</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='red-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + repogave.getText().toString() + "</td>" +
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
                            "                            <table style='padding-bottom: 42px; padding-top: 0px' class='text-left'>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Total Credit (+)</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='green-color balance-amount font-12' style='font-family: roboto; font-weight:600 !important;'>" + repogot.getText().toString() + "</td>" +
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
                            "                            <table class='text-left'>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Net Balance</td>" +
                            "                                </tr>";
            // The net balance is the running total after the last entry in the range. With a
            // custom range it can therefore differ from the running balance below. Its "on" date
            // is endDate when a range is set, otherwise the current date.
            double finalBalance = finalList.get(finalList.size() - 1).getTotal_after_each_transaction();
            if (finalBalance > 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.j(Locale.US, finalBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will give)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) +
                        ")</td>" +
                        "                                </tr>";
            } else if (finalBalance < 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.e(finalBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will get)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) +
                        ")</td>" +
                        "                                </tr>";
            } else {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(settled)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) +
                        ")</td>" +
                        "                                </tr>";
            }

            finalPrintText += "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='empty-table'>" +
                    "                                <tr>" +
                    "                                    <td class='td-line'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='text-left'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Running Balance</td>" +
                    "                                </tr>";
            // The running balance comes from the last entry of the full ledger, ignores the range,
            // and is always dated today. An empty fullList gives 0.0, which shows as settled.
            double runningBalance = fullList.size() > 0 ? fullList.get(fullList.size() - 1).getTotal_after_each_transaction() : 0.0;
            if (runningBalance > 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.j(Locale.US, runningBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will give)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            } else if (runningBalance < 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.e(runningBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will get)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            } else {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(settled)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            }

            // The date on the opening-balance row is the same as the start of the heading range.
            String date_old = (!startDate.isEmpty() && !endDate.isEmpty()) ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate());

            // The entry count is the size of the shown list, and the bracketed label is
            // tvSpinner's trimmed text, so the two should describe the same selection.
            finalPrintText += "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p style='font-family: roboto; font-weight:600 !important;'>No. of Entries: " + finalList.size() + " (" + tvSpinner.getText().toString().trim() + ")</p>" +
                    "            <table class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 6%; text-align: left; font-size: 14px; font-family: roboto; font-weight:600 !important;'>#</th>" +
                    "                    <th style='width: 15%; text-align: left; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Date</th>" +
                    "                    <th style='width: 25%; text-align: left; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Details</th>" +
                    "                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Debit (-)</th>" +
                    "                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Credit (+)</th>" +
                    "                    <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Balance</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>" +
                    "                " +
                    "                <tr class='text-center border-bottom'>" +
                    "                    <td class='amount-td text-left  border-right-zero padding-left-ten padding-right-zero' style='font-size: 11px; font-family: roboto; font-weight:600 !important;'>" + date_old + "</td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px; font-family: roboto; font-weight:600 !important;'></td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px; font-family: roboto; font-weight:600 !important;'></td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px; font-family: roboto; font-weight:600 !important;'></td>";
            // The opening row shows "dr" for a positive balance and "cr" for a negative one. A
            // zero balance gets no suffix.
            if (openBalance > 0.0) {
                finalPrintText +=
                        "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px; font-family: roboto; font-weight:600 !important;'>(Opening Balance: " + com.eldetec.digikhata.activity.StaffBook.ViewUtils.j(Locale.US, openBalance, new StringBuilder().append(MyApplication.currencySymbol)) + " dr)</td>" +
                                "                </tr>";
            } else if (openBalance < 0.0) {
                finalPrintText += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px; font-family: roboto; font-weight:600 !important;'>(Opening Balance: " + com.eldetec.digikhata.activity.StaffBook.ViewUtils.e(openBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr)</td>" +
                        "                </tr>";
            } else {
                finalPrintText += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px; font-family: roboto; font-weight:600 !important;'>(Opening Balance: " + MyApplication.currencySymbol + "0)</td>" +
                        "                </tr>";
            }


            // Rows print oldest first, in the order of the reversed copy.
            for (int i = 0; i < finalList.size(); i++) {
                CommonModel model = finalList.get(i);

                String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", model.getDate());
                // getAmount fills the debit column and getSubamount fills the credit column.
                String debit = model.getAmount();
                String credit = model.getSubamount();
                String notes = model.getNotes();
                String bill_num = model.getBill();

                // Row numbers start at 1.
                String pos = String.valueOf((i + 1));

                // A bill number gets a leading "<br>" only when there are notes, so it starts on
                // its own line under them. Without notes it prints alone with no leading break.
                if (bill_num != null && !bill_num.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        bill_num = "<br>" + "Bill No. " + bill_num;
                    } else {
                        bill_num = "Bill No. " + bill_num;
                    }
                }

                finalPrintText += "                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + pos + "</td>" +
                        "                    <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + date + "</td>" +
                        "                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" +
                        "                        " + notes + bill_num +
                        "                    </td>";

                // Only null and the exact strings "0" and "0.0" leave the debit cell blank. Any
                // other text, including "0.00", goes through Double.parseDouble, which throws
                // NumberFormatException on non-numeric text. The credit check below follows the
                // same rule.
                if (debit == null || debit.equals("0") || debit.equals("0.0")) {
                    finalPrintText += "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'></td>";
                } else {
                    finalPrintText += "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.j(Locale.US, Double.parseDouble(debit), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>";
                }

                if (credit == null || credit.equals("0") || credit.equals("0.0")) {
                    finalPrintText += "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'></td>";
                } else {
                    finalPrintText += "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.j(Locale.US, Double.parseDouble(credit), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>";
                }


                // Each row shows the running total after its own transaction, using the same
                // colour and dr/cr rule as the summary.
                double finalBalance1 = model.getTotal_after_each_transaction();
                if (finalBalance1 > 0.0) {
                    finalPrintText += "                    <td class='amount-td red-color' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.j(Locale.US, finalBalance1, new StringBuilder().append(MyApplication.currencySymbol)) + " dr</td>" +
                            "                </tr>";
                } else if (finalBalance1 < 0.0) {
                    finalPrintText += "                    <td class='amount-td green-color' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.e(finalBalance1, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr</td>" +
                            "                </tr>";
                } else {
                    finalPrintText += "                    <td class='amount-td zero-color' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>" +
                            "                </tr>";
                }

                // Progress is reported once per row, and only when loadDataOnBG is set.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, finalList.size(), progressDialog);
                }

            }

            // The four grand-total column widths add up to 100%.
            finalPrintText += "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #eef1f375;'>" +
                    "                    <th style='width: 41%; text-align: left; padding-left: 10px !important; font-family: roboto; font-weight:600 !important;'>Grand Total</th>" +
                    "                    <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + repogave.getText().toString() + "</th>" +
                    "                    <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + repogot.getText().toString() + "</th>";

            // The grand-total balance repeats the net balance with a dr/cr suffix. A zero balance
            // prints the currency symbol and 0 with no suffix.
            if (finalBalance > 0.0) {
                finalPrintText += "                    <th style='width: 21%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.j(Locale.US, finalBalance, new StringBuilder().append(MyApplication.currencySymbol)) + " dr</th>" +
                        "                </tr>";
            } else if (finalBalance < 0.0) {
                finalPrintText += "                    <th style='width: 21%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.e(finalBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr</th>" +
                        "                </tr>";
            } else {
                finalPrintText += "                    <th style='width: 21%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</th>" +
                        "                </tr>";
            }

            finalPrintText += "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : " + time + "</p>" +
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

            // The header and footer markup is appended after the main table. The header-space and
            // footer-space spacers in thead and tfoot use the same heights as .header (80px) and
            // .footer (75px), so the content leaves room for those fixed-position blocks.
            String headerFooter = pdfHeaderFooter("en");
            finalPrintText += headerFooter;

            finalPrintText += "</body></html>";
        } else {
            // Here the family name jameelnoorinastaleeq is bound to the same roboto.ttf file, and
            // body uses that name, so text renders in that file's font without per-element styles.
            finalPrintText += "<head>" +
                    "    <title>Customer Statement</title>" +
                    "    <style>@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +
                    "        body {" +
                    "            font-family: 'jameelnoorinastaleeq', serif !important;" +
                    "            margin: 0px;" +
                    "        }" +
                    "        " +
                    "        .footer {" +
                    "            position: fixed;" +
                    "            bottom: 0;" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "        " +
                    "        " +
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
                    "            height: 80px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .app-link {" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td {" +
                    "            padding: 10px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .transaction-table th {" +
                    "            padding: 10px !important;" +
                    "            background: #f0f2f5 ;" +
                    "        }" +
                    "        .transaction-table {" +
                    "            border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .install-btn {" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 11px;" +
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
                    "            text-align: right;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        .color-green {" +
                    "            background: #E5FFF2  !important;" +
                    "        }" +
                    "        .color-red {" +
                    "            background: #FFEDED  !important;" +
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
                    "        .red-color {" +
                    "            color: #F00000;" +
                    "        }" +
                    "        .green-color {" +
                    "            color: #009900;" +
                    "        }" +
                    "        .zero-color{" +
                    "            color: #9494b8;" +
                    "        }" +
                    "        .empty-table {" +
                    "            width: 0px !important;" +
                    "            padding: 0px !important;" +
                    "            margin-top: 7px !important;" +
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
                    "        .padding-right-zero{" +
                    "            padding-right: 0px !important;" +
                    "        }" +
                    "        " +
                    "        .padding-left-zero{" +
                    "            padding-left: 0px !important;" +
                    "        }" +
                    "        " +
                    "        .balance-amount{" +
                    "            font-size: 13px !important;" +
                    "            font-weight: 700;" +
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
                    "                <h2 style='margin: 0px'>" + name + " Statement</h2>";

            // Same phone rewrite as in the bold layout: "+92" becomes "0", then remaining "+"
            // signs are removed.
            if (phone != null && !phone.isEmpty()) {
                finalPrintText += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'>Phone Number: " + phone.replace("+92", "0").replace("+", "") + "</p>";
            } else {
                finalPrintText += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'></p>";
            }
            finalPrintText +=
                    "                <p class='gray-color' style='margin-top: 5px'>(" + start + " - " + end + ")</p>" +
                            "            </div>" +
                            "            <div class='total-balance-box'>" +
                            "                <table style='width: 100%; padding: 0px;'>" +
                            "                    <tr>" +
                            "                        <td>" +
                            "                            <table class='text-left'>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12'>Opening Balance</td>" +
                            "                                </tr>";
            // Same range-start lookup as in the bold layout. Exact total and date equality is
            // required, and mergePos stays 0 when nothing matches.
            int mergePos = 0;
            for (int i = 0; i < fullList.size(); i++) {
                if (finalList.get(0).getTotal_after_each_transaction() == fullList.get(i).getTotal_after_each_transaction()
                        && finalList.get(0).getDate().equals(fullList.get(i).getDate())) {
                    mergePos = i;
                    break;
                }
            }

            // The opening balance is the total of the entry before mergePos, and it stays 0.0 when
            // the range starts at the first ledger entry.
            double openBalance = 0.0;
            if (mergePos > 0) {
                openBalance = fullList.get(mergePos - 1).getTotal_after_each_transaction();
            }

            if (openBalance > 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='red-color balance-amount'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.j(Locale.US, openBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(" + name + " will give)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate())) +
                        ")</td>" +
                        "                                </tr>";
            } else if (openBalance < 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='green-color balance-amount'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.e(openBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(" + name + " will get)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate())) +
                        ")</td>" +
                        "                                </tr>";
            } else {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(settled)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate())) +
                        ")</td>" +
                        "                                </tr>";
            }

            finalPrintText +=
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
                            "                            <table class='text-left' style='padding-bottom: 42px; padding-top: 0px'>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12'>Total Debit (-)</td>" +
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
                            "                            <table style='padding-bottom: 42px; padding-top: 0px' class='text-left'>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12'>Total Credit (+)</td>" +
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
                            "                            <table class='text-left'>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12'>Net Balance</td>" +
                            "                                </tr>";
            // The net balance comes from the last shown entry and is dated endDate, or today when
            // no range is set.
            double finalBalance = finalList.get(finalList.size() - 1).getTotal_after_each_transaction();
            if (finalBalance > 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='red-color balance-amount'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.j(Locale.US, finalBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(" + name + " will give)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) +
                        ")</td>" +
                        "                                </tr>";
            } else if (finalBalance < 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='green-color balance-amount'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.e(finalBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(" + name + " will get)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) +
                        ")</td>" +
                        "                                </tr>";
            } else {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(settled)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) +
                        ")</td>" +
                        "                                </tr>";
            }

            finalPrintText += "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='empty-table'>" +
                    "                                <tr>" +
                    "                                    <td class='td-line'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='text-left'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12'>Running Balance</td>" +
                    "                                </tr>";
            // The running balance comes from the whole ledger and is 0.0 when fullList is empty.
            double runningBalance = fullList.size() > 0 ? fullList.get(fullList.size() - 1).getTotal_after_each_transaction() : 0.0;
            if (runningBalance > 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='red-color balance-amount'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.j(Locale.US, runningBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(" + name + " will give)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            } else if (runningBalance < 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='green-color balance-amount'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.e(runningBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(" + name + " will get)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            } else {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(settled)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            }

            String date_old = (!startDate.isEmpty() && !endDate.isEmpty()) ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate());

            // The count and label come from the shown list and tvSpinner. The debit and credit
            // totals above come from the view text.
            finalPrintText += "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p>No. of Entries: " + finalList.size() + " (" + tvSpinner.getText().toString().trim() + ")</p>" +
                    "            <table class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 15%; text-align: left; font-weight: 600; font-size: 14px;'>Date</th>" +
                    "                    <th style='width: 28%; text-align: left; font-weight: 600; font-size: 14px;'>Details</th>" +
                    "                    <th style='width: 18%; text-align: right; font-weight: 600; font-size: 14px;'>Debit (-)</th>" +
                    "                    <th style='width: 18%; text-align: right; font-weight: 600; font-size: 14px;'>Credit (+)</th>" +
                    "                    <th style='width: 21%; text-align: right; font-weight: 600; font-size: 14px;'>Balance</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>" +
                    "                " +
                    "                <tr class='text-center border-bottom'>" +
                    "                    <td class='amount-td text-left  border-right-zero padding-left-ten padding-right-zero' style='font-size: 11px;'>" + date_old + "</td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px;'></td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px;'></td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px;'></td>";
            // The suffix rule is the same as in the bold layout: "dr" when positive, "cr" when
            // negative, none at zero.
            if (openBalance > 0.0) {
                finalPrintText +=
                        "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px;'>(Opening Balance: " + com.eldetec.digikhata.activity.StaffBook.ViewUtils.j(Locale.US, openBalance, new StringBuilder().append(MyApplication.currencySymbol)) + " dr)</td>" +
                                "                </tr>";
            } else if (openBalance < 0.0) {
                finalPrintText += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px;'>(Opening Balance: " + com.eldetec.digikhata.activity.StaffBook.ViewUtils.e(openBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr)</td>" +
                        "                </tr>";
            } else {
                finalPrintText += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px;'>(Opening Balance: " + MyApplication.currencySymbol + "0)</td>" +
                        "                </tr>";
            }


            // Five cells per row match the five headers of this layout, which has no "#" column.
            for (int i = 0; i < finalList.size(); i++) {
                CommonModel model = finalList.get(i);

                String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", model.getDate());
                String debit = model.getAmount();
                String credit = model.getSubamount();
                String notes = model.getNotes();
                String bill_num = model.getBill();

                // The "<br>" goes before the bill number only when notes precede it.
                if (bill_num != null && !bill_num.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        bill_num = "<br>" + "Bill No. " + bill_num;
                    } else {
                        bill_num = "Bill No. " + bill_num;
                    }
                }

                finalPrintText += "                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td text-left  border-right-zero padding-left-ten'>" + date + "</td>" +
                        "                    <td class='amount-td text-left border-left-zero padding-left-ten'>" +
                        "                        " + notes + bill_num +
                        "                    </td>";

                // Only null, "0" and "0.0" give an empty cell. Anything else is parsed with
                // Double.parseDouble.
                if (debit == null || debit.equals("0") || debit.equals("0.0")) {
                    finalPrintText += "                    <td class='amount-td color-red'></td>";
                } else {
                    finalPrintText += "                    <td class='amount-td color-red'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.j(Locale.US, Double.parseDouble(debit), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>";
                }

                if (credit == null || credit.equals("0") || credit.equals("0.0")) {
                    finalPrintText += "                    <td class='amount-td color-green'></td>";
                } else {
                    finalPrintText += "                    <td class='amount-td color-green'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.j(Locale.US, Double.parseDouble(credit), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>";
                }


                double finalBalance1 = model.getTotal_after_each_transaction();
                if (finalBalance1 > 0.0) {
                    finalPrintText += "                    <td class='amount-td red-color'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.j(Locale.US, finalBalance1, new StringBuilder().append(MyApplication.currencySymbol)) + " dr</td>" +
                            "                </tr>";
                } else if (finalBalance1 < 0.0) {
                    finalPrintText += "                    <td class='amount-td green-color'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.e(finalBalance1, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr</td>" +
                            "                </tr>";
                } else {
                    finalPrintText += "                    <td class='amount-td zero-color'>" + MyApplication.currencySymbol + "0</td>" +
                            "                </tr>";
                }

                // Progress is reported per row only when loadDataOnBG is set.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, finalList.size(), progressDialog);
                }

            }

            finalPrintText += "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #eef1f375;'>" +
                    "                    <th style='width: 41%; text-align: left; padding-left: 10px !important; font-weight: 300;'>Grand Total</th>" +
                    "                    <th style='width: 20%; text-align: right; font-weight: 300;'>" + repogave.getText().toString() + "</th>" +
                    "                    <th style='width: 18%; text-align: right; font-weight: 300;'>" + repogot.getText().toString() + "</th>";

            // The grand-total balance repeats the net balance with a dr/cr suffix.
            if (finalBalance > 0.0) {
                finalPrintText += "                    <th style='width: 21%; text-align: right; font-weight: 300;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.j(Locale.US, finalBalance, new StringBuilder().append(MyApplication.currencySymbol)) + " dr</th>" +
                        "                </tr>";
            } else if (finalBalance < 0.0) {
                finalPrintText += "                    <th style='width: 21%; text-align: right; font-weight: 300;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.e(finalBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr</th>" +
                        "                </tr>";
            } else {
                finalPrintText += "                    <th style='width: 21%; text-align: right; font-weight: 300;'>" + MyApplication.currencySymbol + "0</th>" +
                        "                </tr>";
            }

            finalPrintText += "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10'>Report Generated : " + time + "</p>" +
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

            // The header and footer are appended after the main table, and the spacer rows reserve
            // 80px and 75px for them.
            String headerFooter = pdfHeaderFooter("en");
            finalPrintText += headerFooter;

            finalPrintText += "</body></html>";
        }
        return finalPrintText;
    }

}
