package com.eldetec.digikhata.activity.supplier;

import android.app.ProgressDialog;
import android.widget.TextView;

import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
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

// Supplier report screen: shows the supplier's transactions and builds the printable HTML statement.
public class SupplierReportActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {

    public ArrayList<CommonModel> arrayList;
    private ArrayList<CommonModel> fullList;
    private ProgressDialog progressDialog;
    private TextView repogave, repogot, tvSpinner;
    private String name = "", phone = "";
    public String startDate = "", endDate = "";

    // Builds the HTML statement for the PDF; the bold layout uses the roboto font and adds an entry number column.
    private String finalPrint() {
        // Copy first, because reversing arrayList itself would flip the order of the list the
        // screen holds. After the reverse, index 0 is treated as the first statement row,
        // supplying the start date and the opening lookup. The last index supplies the closing
        // balance.
        ArrayList<CommonModel> fullData = new ArrayList<>(arrayList);
        Collections.reverse(fullData);
        String lastDate = "", startDateString = "";

        // The chosen range is used only when both startDate and endDate are non-empty; a lone
        // start or end date falls back to entry dates. Range dates are parsed with yyyy-MM-dd.
        // Entry dates and current_date_time() are parsed with yyyy-MM-dd HH:mm:ss. The input
        // pattern must follow the source chosen here.
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            lastDate = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
            startDateString = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
        } else {
            lastDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            startDateString = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate());
        }
        SharedPreferenceClass.getValue("username", "");
        // Locale.US keeps the AM/PM marker and month names in English whatever the device locale
        // is.
        final String reportTime = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());


        String userMobile = SharedPreferenceClass.getValue("phone", "");
        String ownerPh = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (ownerPh != null && !ownerPh.isEmpty()) {
            userMobile = ownerPh;
        }
        userMobile = userMobile.replaceAll("[^0-9]", "");
        if (userMobile.startsWith("92")) {
            userMobile = userMobile.replaceFirst("92", "0");
        }
        // pdfBold selects one of two complete layouts. The bold one adds a # column and sets the
        // roboto font with weight 600 on each element. The other builds the same sections without
        // them. A change to the statement has to be made in both branches.
        if (MyApplication.pdfBold) {
            // The header-space (80px) and footer-space (75px) cells match the heights of the fixed
            // .header and .footer classes, so body rows stay clear of them in print. The .heading
            // class uses table-header-group so the column headers repeat on each printed page.
            String print = "<head>    <style>@font-face {    font-family: roboto;    src: url('fonts/roboto.ttf')}        body {            margin: 0px;        }                .footer {            position: fixed;            bottom: 0;            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }                        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 75px;            width: 100%;        }        .header, .header-space {            height: 80px;            width: 100%;        }        .app-link {            text-decoration: none;            color: white;        }        .transaction-table td {            padding: 10px;            border: 1px solid darkgray;        }        .transaction-table th {            padding: 10px !important;            background: #f0f2f5 ;        }        .transaction-table {            border-radius: 5px;            border-collapse: collapse;            width: 100%;            border-spacing: 0px;            border: 1px solid darkgray;        }        .install-btn {            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn {            color: white;            text-decoration: none;        }        .font-10 {            font-size: 10px;        }        .amount-td {            padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;        }        .color-green {            background: #E5FFF2  !important;        }        .color-red {            background: #FFEDED  !important;        }        .text-center {            text-align: center;        }        .border-bottom {            border-bottom: 1px solid darkgray;        }        .grand-total {            margin-top: 10px;        }        .total-balance-box {            width: 100%;            margin-bottom: 15px;            border: 1px solid darkgray;        }        .total-balance-box table {            width: 100%;            line-height: 1.4;            font-size: 12px;            font-weight: 500;            padding-top: 20px;            padding-bottom: 20px;            padding-left: 10px;            padding-right: 10px;            text-align: center;        }        .red-color {            color: #F00000;        }        .green-color {            color: #009900;        }        .zero-color{            color: #9494b8;        }        .black-color{            color: #000000;        }        .empty-table {            width: 0px !important;            padding: 0px !important;            margin-top: 7px !important;        }        .td-line {            height: 100px;            border-right: 1px solid darkgray;            padding: 0px;        }        .text-left {            text-align: left !important;        }        .gray-color {            color: gray !important;        }        .border-left-zero {            border-left: 0px !important;        }        .border-right-zero {            border-right: 0px !important;        }        .padding-left-ten {            padding-left: 10px !important;        }                .padding-right-zero{            padding-right: 0px !important;        }                .padding-left-zero{            padding-left: 0px !important;        }                .balance-amount{            font-size: 13px !important;            font-weight: 700;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px; font-family: roboto;'>" + name + " Statement</h2>";

            // Phone line stays empty when no phone is known
            if (phone == null || phone.isEmpty()) {
                print += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px; font-family: roboto; font-weight:600 !important;'></p>";
            } else {
                // Every "+92" becomes "0" and any remaining "+" is removed, e.g. "+92123" prints
                // as "0123". When phone is null or empty, an empty paragraph keeps the spacing
                // instead.
                print += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px; font-family: roboto; font-weight:600 !important;'>Phone Number: " + phone.replace("+92", "0").replace("+", "") + "</p>";
            }

            print += "                <p class='gray-color' style='margin-top: 5px; font-family: roboto; font-weight:600 !important;'>(" + startDateString + " - " + lastDate + ")</p>            </div>            <div class='total-balance-box'>                <table style='width: 100%; padding: 0px;'>                    <tr>                        <td>                            <table class='text-left'>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Opening Balance</td>                                </tr>";

            // Finds the first statement row inside fullList by matching both its running balance
            // and its date string. The balance test is exact double equality, so both values must
            // come from the same source to match. The first match wins, so two entries with the
            // same date and balance resolve to the earlier index. With no match, indexAt stays 0.
            int indexAt = 0;
            for (int i = 0; i < fullList.size(); i++) {
                if (fullData.get(0).getTotal_after_each_transaction() == fullList.get(i).getTotal_after_each_transaction()
                        && fullData.get(0).getDate().equals(fullList.get(i).getDate())) {
                    indexAt = i;
                    break;
                }
            }

            // Opening balance is the running balance of the fullList entry just before the match.
            // Example: fullList balances are 100, 250, 180 and fullData starts with the 250 entry
            // at index 1, so opening is 100. A match at index 0 and no match both leave opening at
            // 0, which prints as settled.
            double opening = 0;
            if (indexAt > 0) {
                opening = fullList.get(indexAt - 1).getTotal_after_each_transaction();
            }
            // The sign rule used in every balance cell: a positive balance is red and labelled
            // "will give" or "dr". A negative balance is green, labelled "will get" or "cr", and
            // printed as its absolute value through appendAbsFormatted. Exactly 0 prints the
            // currency symbol followed by 0 and is labelled settled.
            if (opening > 0) {
                print += "                                <tr>                                    <td class='red-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + ViewUtils.formatLocalNumber(Locale.US, opening, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will give)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate())) + ")</td>                                </tr>";
            } else if (opening < 0) {
                print += "                                <tr>                                    <td class='green-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + ViewUtils.appendAbsFormatted(opening, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will get)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate())) + ")</td>                                </tr>";
            } else {
                print += "                                <tr>                                    <td class='zero-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(settled)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate())) + ")</td>                                </tr>";
            }

            // Total Purchase and Total Payment are the current text of repogot and repogave, not
            // sums over fullData. The PDF therefore shows whatever those views display when this
            // runs.
            print += "                            </table>                        </td>                        <td>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td>                            <table class='text-left' style='padding-bottom: 42px; padding-top: 0px'>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Total Purchase</td>                                </tr>                                <tr>                                    <td class='black-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + this.repogot.getText().toString() +
                    "</td>                                </tr>                            </table>                        </td>                        <td>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td>                            <table style='padding-bottom: 42px; padding-top: 0px' class='text-left'>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Total Payment</td>                                </tr>                                <tr>                                    <td class='black-color balance-amount font-12' style='font-family: roboto; font-weight:600 !important;'>" + this.repogave.getText().toString() +
                    "</td>                                </tr>                            </table>                        </td>                        <td>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td>                            <table class='text-left'>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Net Balance</td>                                </tr>";

            // Net balance is the running balance after the last shown row. It is dated endDate
            // when a full range is set, otherwise now.
            double closing_amt = fullData.get(fullData.size() - 1).getTotal_after_each_transaction();

            if (closing_amt > 0) {
                print += "                                <tr>                                    <td class='red-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + ViewUtils.formatLocalNumber(Locale.US, closing_amt, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will give)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")</td>                                </tr>";
            } else if (closing_amt < 0) {
                print += "                                <tr>                                    <td class='green-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + ViewUtils.appendAbsFormatted(closing_amt, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will get)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")</td>                                </tr>";
            } else {
                print += "                                <tr>                                    <td class='zero-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(settled)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")</td>                                </tr>";
            }

            print += "                            </table>                        </td>                        <td>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td>                            <table class='text-left'>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Running Balance</td>                                </tr>";

            // Running balance is the last entry of fullList, not of the filtered rows. It can
            // therefore differ from Net Balance when the shown rows stop before the end of
            // fullList. An empty fullList leaves it at 0, shown as settled. It is always dated
            // with the current time, never with endDate.
            double runningBalance = 0;
            if (fullList.size() > 0) {
                runningBalance = fullList.get(fullList.size() - 1).getTotal_after_each_transaction();
            }

            if (runningBalance > 0) {
                print += "                                <tr>                                    <td class='red-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + ViewUtils.formatLocalNumber(Locale.US, runningBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will give)</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>                                </tr>";
            } else if (runningBalance < 0) {
                print += "                                <tr>                                    <td class='green-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + ViewUtils.appendAbsFormatted(runningBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will get)</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>                                </tr>";
            } else {
                print += "                                <tr>                                    <td class='zero-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(settled)</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>                                </tr>";
            }

            String startDateTable = "";
            if (!startDate.isEmpty() && !endDate.isEmpty()) {
                startDateTable = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
            } else {
                startDateTable = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate());
            }

            // The entry count is fullData.size(), followed by the trimmed spinner text in
            // parentheses. The column widths 6+15+25+17+17+20 add up to 100%.
            print += "                            </table>                        </td>                    </tr>                </table>            </div>            <p style='font-family: roboto; font-weight:600 !important;'>No. of Entries: " + fullData.size() + " (" + tvSpinner.getText().toString().trim() +
                    ")</p>            <table class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 6%; text-align: left; font-family: roboto; font-weight:600 !important; font-size: 14px;'>#</th>                    <th style='width: 15%; text-align: left; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Date</th>                    <th style='width: 25%; text-align: left; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Details</th>                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Purchase</th>                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Payment</th>                    <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Balance</th>                </tr>                </thead>                <tbody class=''>                                <tr class='text-center border-bottom'>                    <td class='amount-td text-left  border-right-zero padding-left-ten padding-right-zero' style='font-size: 11px; font-family: roboto; font-weight:600 !important;'>" + startDateTable +
                    "</td>                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px; font-family: roboto; font-weight:600 !important;'></td>                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px; font-family: roboto; font-weight:600 !important;'></td>                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px; font-family: roboto; font-weight:600 !important;'></td>";

            // The first body row carries the start date and the opening balance, using the same
            // dr/cr/settled rule as the summary box.
            if (opening > 0) {
                print += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px; font-family: roboto; font-weight:600 !important;'>(Opening Balance: " + ViewUtils.formatLocalNumber(Locale.US, opening, new StringBuilder().append(MyApplication.currencySymbol)) + " dr)</td>                </tr>";
            } else if (opening < 0) {
                print += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px; font-family: roboto; font-weight:600 !important;'>(Opening Balance: " + ViewUtils.appendAbsFormatted(opening, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr)</td>                </tr>";
            } else {
                print += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px; font-family: roboto; font-weight:600 !important;'>(Opening Balance: " + MyApplication.currencySymbol + "0" + ")</td>                </tr>";
            }

            for (int i = 0; i < fullData.size(); i++) {
                ArrayList<CommonModel> datalistt = fullData;
                String Date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", datalistt.get(i).getDate());
                String amount = datalistt.get(i).getAmount();
                String subamount = datalistt.get(i).getSubamount();
                String notes = datalistt.get(i).getNotes();
                String bill_no = datalistt.get(i).getBill();
                // Entry numbers count from 1 in reversed order, so # 1 is fullData.get(0).
                String entryNo = String.valueOf(i + 1);

                // When notes are present, <br> moves the bill number onto its own line in the
                // Details cell. Without notes it stands alone. An empty bill number adds nothing.
                if (bill_no != null && !bill_no.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        bill_no = "<br>Bill No. " + bill_no;
                    } else {
                        bill_no = "Bill No. " + bill_no;
                    }
                }
                print += "                <tr class='text-center border-bottom'>                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + entryNo +
                        "</td>                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + Date +
                        "</td>                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>                        " + notes + bill_no + "                    </td>";

                // The Purchase column takes subamount. Only null, "0" and "0.0" leave the cell
                // blank. Any other text, e.g. "0.00", is parsed and printed as a formatted amount.
                if (subamount == null || subamount.equals("0") || subamount.equals("0.0")) {
                    print += "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'></td>";
                } else {
                    // Double.parseDouble throws NumberFormatException for text that is not a
                    // number, which ends the whole report build.
                    double subamountnew = Double.parseDouble(subamount);
                    String subamountstr = ViewUtils.formatLocalNumber(Locale.US, subamountnew, new StringBuilder().append(MyApplication.currencySymbol));
                    print += "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'>" + subamountstr + "</td>";
                }
                // Payment column
                if (amount == null || amount.equals("0") || amount.equals("0.0")) {
                    // The Payment column takes amount, with the same blank-cell rule as Purchase.
                    print += "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'></td>";
                } else {
                    // Non-numeric text here throws NumberFormatException, as with subamount.
                    double amount2 = Double.parseDouble(amount);
                    String newAmt = ViewUtils.formatLocalNumber(Locale.US, amount2, new StringBuilder().append(MyApplication.currencySymbol));
                    print += "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'>" + newAmt + "</td>";
                }

                // Balance Column
                double total = datalistt.get(i).getTotal_after_each_transaction();
                // The per-row balance follows the same sign rule, with a dr or cr suffix; zero
                // gets no suffix.
                if (total > 0) {
                    String grandTotal = ViewUtils.formatLocalNumber(Locale.US, total, new StringBuilder().append(MyApplication.currencySymbol));
                    print += "                    <td class='amount-td red-color' style='font-family: roboto; font-weight:600 !important;'>" + grandTotal + " dr</td>                </tr>";
                } else if (total < 0) {
                    String grandTotal = ViewUtils.appendAbsFormatted(total, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol));
                    print += "                    <td class='amount-td green-color' style='font-family: roboto; font-weight:600 !important;'>" + grandTotal + " cr</td>                </tr>";
                } else {
                    print += "                    <td class='amount-td zero-color' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>                </tr>";
                }
                // Progress is reported after every row, and only when data loads in the
                // background.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, fullData.size(), progressDialog);
                }

            }

            // The Grand Total widths 41+20+18+21 add up to 100%. This table has four header cells,
            // independent of the transaction table's column count.
            print += "                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead class='heading'>                <tr style='background-color: #eef1f375;'>                    <th style='width: 41%; text-align: left; padding-left: 10px !important; font-family: roboto; font-weight:600 !important;'>Grand Total</th>                    <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + this.repogot.getText().toString() +
                    "</th>                    <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + this.repogave.getText().toString() + "</th>";

            if (closing_amt > 0) {
                print += "                    <th style='width: 21%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + ViewUtils.formatLocalNumber(Locale.US, closing_amt, new StringBuilder().append(MyApplication.currencySymbol)) + " dr</th>                </tr>";
            } else if (closing_amt < 0) {
                print += "                    <th style='width: 21%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + ViewUtils.appendAbsFormatted(closing_amt, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr</th>                </tr>";
            } else {
                print += "                    <th style='width: 21%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0" + "</th>                </tr>";
            }

            // The report time and the footer spacer close the outer table before the header and
            // footer markup is added.
            print += "                </thead>            </table>            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : " + reportTime +
                    "</p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table>";
            // pdfHeaderFooter output has to precede the closing body tag appended next.
            print += pdfHeaderFooter("en");
            print += "</body></html>";

            return print;
        } else {
            // Same sections as the bold layout, without the # column. The font is set once on body
            // instead of on each element.
            String print = "<head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body {            font-family: 'jameelnoorinastaleeq', serif !important;            margin: 0px;        }                .footer {            position: fixed;            bottom: 0;            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }                        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 75px;            width: 100%;        }        .header, .header-space {            height: 80px;            width: 100%;        }        .app-link {            text-decoration: none;            color: white;        }        .transaction-table td {            padding: 10px;            border: 1px solid darkgray;        }        .transaction-table th {            padding: 10px !important;            background: #f0f2f5 ;        }        .transaction-table {            border-radius: 5px;            border-collapse: collapse;            width: 100%;            border-spacing: 0px;            border: 1px solid darkgray;        }        .install-btn {            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn {            color: white;            text-decoration: none;        }        .font-10 {            font-size: 10px;        }        .amount-td {            padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;        }        .color-green {            background: #E5FFF2  !important;        }        .color-red {            background: #FFEDED  !important;        }        .text-center {            text-align: center;        }        .border-bottom {            border-bottom: 1px solid darkgray;        }        .grand-total {            margin-top: 10px;        }        .total-balance-box {            width: 100%;            margin-bottom: 15px;            border: 1px solid darkgray;        }        .total-balance-box table {            width: 100%;            line-height: 1.4;            font-size: 12px;            font-weight: 500;            padding-top: 20px;            padding-bottom: 20px;            padding-left: 10px;            padding-right: 10px;            text-align: center;        }        .red-color {            color: #F00000;        }        .green-color {            color: #009900;        }        .zero-color{            color: #9494b8;        }        .black-color{            color: #000000;        }        .empty-table {            width: 0px !important;            padding: 0px !important;            margin-top: 7px !important;        }        .td-line {            height: 100px;            border-right: 1px solid darkgray;            padding: 0px;        }        .text-left {            text-align: left !important;        }        .gray-color {            color: gray !important;        }        .border-left-zero {            border-left: 0px !important;        }        .border-right-zero {            border-right: 0px !important;        }        .padding-left-ten {            padding-left: 10px !important;        }                .padding-right-zero{            padding-right: 0px !important;        }                .padding-left-zero{            padding-left: 0px !important;        }                .balance-amount{            font-size: 13px !important;            font-weight: 700;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px'>" + name + " Statement</h2>";

            // As in the bold layout, an unknown phone still adds an empty paragraph.
            if (phone == null || phone.isEmpty()) {
                print += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'></p>";
            } else {
                print += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'>Phone Number: " + phone.replace("+92", "0").replace("+", "") + "</p>";
            }

            print += "                <p class='gray-color' style='margin-top: 5px'>(" + startDateString + " - " + lastDate + ")</p>            </div>            <div class='total-balance-box'>                <table style='width: 100%; padding: 0px;'>                    <tr>                        <td>                            <table class='text-left'>                                <tr>                                    <td class='gray-color font-12'>Opening Balance</td>                                </tr>";
            // Same lookup as the bold layout: the first fullList entry with an equal balance and
            // an equal date. No match, or a match at index 0, gives an opening of 0.
            int indexAt = 0;
            for (int i = 0; i < fullList.size(); i++) {
                if (fullData.get(0).getTotal_after_each_transaction() == fullList.get(i).getTotal_after_each_transaction()
                        && fullData.get(0).getDate().equals(fullList.get(i).getDate())) {
                    indexAt = i;
                    break;
                }
            }

            // Opening is the balance of the fullList entry just before the match.
            double opening = 0;
            if (indexAt > 0) {
                opening = fullList.get(indexAt - 1).getTotal_after_each_transaction();
            }
            if (opening > 0) {
                print += "                                <tr>                                    <td class='red-color balance-amount'>" + ViewUtils.formatLocalNumber(Locale.US, opening, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(" + name + " will give)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate())) + ")</td>                                </tr>";
            } else if (opening < 0) {
                print += "                                <tr>                                    <td class='green-color balance-amount'>" + ViewUtils.appendAbsFormatted(opening, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(" + name + " will get)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate())) + ")</td>                                </tr>";
            } else {
                print += "                                <tr>                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(settled)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate())) + ")</td>                                </tr>";
            }
            print += "                            </table>                        </td>                        <td>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td>                            <table class='text-left' style='padding-bottom: 42px; padding-top: 0px'>                                <tr>                                    <td class='gray-color font-12'>Total Purchase</td>                                </tr>                                <tr>                                    <td class='black-color balance-amount'>" + this.repogot.getText().toString() +
                    "</td>                                </tr>                            </table>                        </td>                        <td>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td>                            <table style='padding-bottom: 42px; padding-top: 0px' class='text-left'>                                <tr>                                    <td class='gray-color font-12'>Total Payment</td>                                </tr>                                <tr>                                    <td class='black-color balance-amount font-12'>" + this.repogave.getText().toString() +
                    "</td>                                </tr>                            </table>                        </td>                        <td>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td>                            <table class='text-left'>                                <tr>                                    <td class='gray-color font-12'>Net Balance</td>                                </tr>";

            // Net balance comes from the last shown row, so fullData must not be empty.
            double closing_amt = fullData.get(fullData.size() - 1).getTotal_after_each_transaction();

            if (closing_amt > 0) {
                print += "                                <tr>                                    <td class='red-color balance-amount'>" + ViewUtils.formatLocalNumber(Locale.US, closing_amt, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(" + name + " will give)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")</td>                                </tr>";
            } else if (closing_amt < 0) {
                print += "                                <tr>                                    <td class='green-color balance-amount'>" + ViewUtils.appendAbsFormatted(closing_amt, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(" + name + " will get)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")</td>                                </tr>";
            } else {
                print += "                                <tr>                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(settled)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")</td>                                </tr>";
            }

            print += "                            </table>                        </td>                        <td>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td>                            <table class='text-left'>                                <tr>                                    <td class='gray-color font-12'>Running Balance</td>                                </tr>";

            // Running balance comes from fullList, not the shown rows, and stays 0 when fullList
            // is empty.
            double runningBalance = 0;
            if (fullList.size() > 0) {
                runningBalance = fullList.get(fullList.size() - 1).getTotal_after_each_transaction();
            }

            // Positive is red and "will give", negative is green, absolute and "will get", zero is
            // settled. Always dated now.
            if (runningBalance > 0) {
                print += "                                <tr>                                    <td class='red-color balance-amount'>" + ViewUtils.formatLocalNumber(Locale.US, runningBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(" + name + " will give)</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>                                </tr>";
            } else if (runningBalance < 0) {
                print += "                                <tr>                                    <td class='green-color balance-amount'>" + ViewUtils.appendAbsFormatted(runningBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(" + name + " will get)</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>                                </tr>";
            } else {
                print += "                                <tr>                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(settled)</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>                                </tr>";
            }

            String startDateTable = "";
            if (!startDate.isEmpty() && !endDate.isEmpty()) {
                startDateTable = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
            } else {
                startDateTable = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate());
            }

            // Five columns here, with widths 15+28+18+18+21 adding up to 100%.
            print += "                            </table>                        </td>                    </tr>                </table>            </div>            <p>No. of Entries: " + fullData.size() + " (" + tvSpinner.getText().toString().trim() +
                    ")</p>            <table class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 15%; text-align: left; font-weight: 600; font-size: 14px;'>Date</th>                    <th style='width: 28%; text-align: left; font-weight: 600; font-size: 14px;'>Details</th>                    <th style='width: 18%; text-align: right; font-weight: 600; font-size: 14px;'>Purchase</th>                    <th style='width: 18%; text-align: right; font-weight: 600; font-size: 14px;'>Payment</th>                    <th style='width: 21%; text-align: right; font-weight: 600; font-size: 14px;'>Balance</th>                </tr>                </thead>                <tbody class=''>                                <tr class='text-center border-bottom'>                    <td class='amount-td text-left  border-right-zero padding-left-ten padding-right-zero' style='font-size: 11px;'>" + startDateTable +
                    "</td>                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px;'></td>                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px;'></td>                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px;'></td>";

            if (opening > 0) {
                print += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px;'>(Opening Balance: " + ViewUtils.formatLocalNumber(Locale.US, opening, new StringBuilder().append(MyApplication.currencySymbol)) + " dr)</td>                </tr>";
            } else if (opening < 0) {
                print += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px;'>(Opening Balance: " + ViewUtils.appendAbsFormatted(opening, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr)</td>                </tr>";
            } else {
                print += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px;'>(Opening Balance: " + MyApplication.currencySymbol + "0" + ")</td>                </tr>";
            }

            // Same row building as the bold layout, minus the entry number cell.
            for (int i = 0; i < fullData.size(); i++) {
                ArrayList<CommonModel> datalistt = fullData;
                String Date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", datalistt.get(i).getDate());
                String amount = datalistt.get(i).getAmount();
                String subamount = datalistt.get(i).getSubamount();
                String notes = datalistt.get(i).getNotes();
                String bill_no = datalistt.get(i).getBill();
                // With notes present, the bill number starts on a new line in the Details cell.
                if (bill_no != null && !bill_no.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        bill_no = "<br>Bill No. " + bill_no;
                    } else {
                        bill_no = "Bill No. " + bill_no;
                    }
                }
                print += "                <tr class='text-center border-bottom'>                    <td class='amount-td text-left  border-right-zero padding-left-ten'>" + Date +
                        "</td>                    <td class='amount-td text-left border-left-zero padding-left-ten'>                        " + notes + bill_no + "                    </td>";


                // Only null, "0" and "0.0" leave the Purchase cell blank; other text is parsed.
                if (subamount == null || subamount.equals("0") || subamount.equals("0.0")) {
                    print += "                    <td class='amount-td color-green'></td>";
                } else {
                    double subamountnew = Double.parseDouble(subamount);
                    String subamountstr = ViewUtils.formatLocalNumber(Locale.US, subamountnew, new StringBuilder().append(MyApplication.currencySymbol));
                    print += "                    <td class='amount-td color-green'>" + subamountstr + "</td>";
                }
                // Payment column
                if (amount == null || amount.equals("0") || amount.equals("0.0")) {
                    print += "                    <td class='amount-td color-red'></td>";
                } else {
                    // Non-numeric amount text throws NumberFormatException and ends the build.
                    double amount2 = Double.parseDouble(amount);
                    String newAmt = ViewUtils.formatLocalNumber(Locale.US, amount2, new StringBuilder().append(MyApplication.currencySymbol));
                    print += "                    <td class='amount-td color-red'>" + newAmt + "</td>";
                }

                // Balance Column
                double total = datalistt.get(i).getTotal_after_each_transaction();
                // Per-row balance: dr when positive, cr with the absolute value when negative, no
                // suffix at zero.
                if (total > 0) {
                    String grandTotal = ViewUtils.formatLocalNumber(Locale.US, total, new StringBuilder().append(MyApplication.currencySymbol));
                    print += "                    <td class='amount-td red-color'>" + grandTotal + " dr</td>                </tr>";
                } else if (total < 0) {
                    String grandTotal = ViewUtils.appendAbsFormatted(total, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol));
                    print += "                    <td class='amount-td green-color'>" + grandTotal + " cr</td>                </tr>";
                } else {
                    print += "                    <td class='amount-td zero-color'>" + MyApplication.currencySymbol + "0</td>                </tr>";
                }

                // Progress is reported per row only when data loads in the background.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, fullData.size(), progressDialog);
                }
            }

            // Grand Total widths 41+20+18+21 add up to 100%. The totals again come from the
            // repogot and repogave text.
            print += "                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead class='heading'>                <tr style='background-color: #eef1f375;'>                    <th style='width: 41%; text-align: left; padding-left: 10px !important; font-weight: 300;'>Grand Total</th>                    <th style='width: 20%; text-align: right; font-weight: 300;'>" + this.repogot.getText().toString() +
                    "</th>                    <th style='width: 18%; text-align: right; font-weight: 300;'>" + this.repogave.getText().toString() + "</th>";

            if (closing_amt > 0) {
                print += "                    <th style='width: 21%; text-align: right; font-weight: 300;'>" + ViewUtils.formatLocalNumber(Locale.US, closing_amt, new StringBuilder().append(MyApplication.currencySymbol)) + " dr</th>                </tr>";
            } else if (closing_amt < 0) {
                print += "                    <th style='width: 21%; text-align: right; font-weight: 300;'>" + ViewUtils.appendAbsFormatted(closing_amt, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr</th>                </tr>";
            } else {
                print += "                    <th style='width: 21%; text-align: right; font-weight: 300;'>" + MyApplication.currencySymbol + "0" + "</th>                </tr>";
            }

            print += "                </thead>            </table>            <p class='font-10'>Report Generated : " + reportTime +
                    "</p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table>";

            // The header and footer markup goes after the main table and before the closing body
            // tag.
            print += pdfHeaderFooter("en");
            print += "</body></html>";

            return print;
        }
    }
}
