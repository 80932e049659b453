/*
 * Shows one month of staff attendance as a searchable list, and exports the same month as an HTML
 * table rendered to a PDF. The month label in txtdate is the single source of the selected month:
 * onCreateView sets it to the current month, the back and next arrows shift it, and every load
 * parses it again. Loading runs either on MyApplication.executorService (GetDataOnExecutor) or
 * directly on the calling thread (getdata), chosen by MyApplication.loadDataOnBG. Both paths fill
 * list and filterdList from MyApplication.DA.getAllStaff and attach a fresh StaffReportAdapter.
 * The PDF button checks size and storage permission, then either builds the HTML on the executor
 * and hands it to makePDF, or loads it into an offscreen WebView that is printed through pdfPrint.
 */
package com.eldetec.digikhata.activity.StaffBook.Fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.Adapter.StaffReportAdapter;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.eldetec.digikhata.utilis.pdfPrint;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Fragment behind the monthly staff attendance screen. It keeps its views, both staff lists and
 * the export progress dialog in fields, so the load, search and export callbacks all work on the
 * same state.
 */
public class SatffReportFragment extends Fragment {
    View view;
    LinearLayout linearNO, linearpdf, linearProgress, linear_bottom;
    RecyclerView recyclerView;
    EditText etSearch;
    ImageView ivDateBack, ivDateNext, ivClear;
    String lan = "";
    TextView txtdate;
    /**
     * yyyy-MM-dd text of the month the arrow handlers move to. It is formatted back into the "MMMM
     * yyyy" label right after being set.
     */
    String yesterdayAsString;
    /**
     * Both lists are filled by two calls to getAllStaff with the same arguments. list backs the
     * adapter and gives the staff count printed in the PDF. filterdList supplies the PDF rows and
     * is what the export guards check for emptiness and size.
     */
    ArrayList<StaffModel> list, filterdList;
    StaffReportAdapter staffReportAdapter;
    /**
     * Requested with request code 200 in onPdfButtonClicked, and onRequestPermissionsResult
     * matches on that same code.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Written on the executor thread in pdfOnBackground and read by the main-thread Runnable
     * posted right after it.
     */
    private String pdfHtml = "";
    RelativeLayout rlSearch;
    /**
     * Created on demand in doWebViewPrint and replaced on every pdfOnBackground call. showSavedPdf
     * dismisses it, and so does the failure branch of createWebPrintJob.
     */
    ProgressDialog progressDialog;
Context context;
    /**
     * Keeps the given Context in the context field. The methods here reach the host through
     * requireActivity() instead.
     */
    public SatffReportFragment(Context context) {
        this.context = context;
    }

    /**
     * Background load. It shows linearProgress, then on the executor works out the selected month
     * and a day-of-month bound, queries the staff rows, and posts the adapter and visibility
     * changes back to the UI thread. Its date logic matches getdata step for step.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
        list.clear();
        // Both values come from the label text in "MMMM yyyy" form. The first keeps that form and
        // the second converts it to yyyy-MM, so a label for March becomes its year followed by
        // "-03".
        String display_monthfull = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "MMMM yyyy");
        String monthyear = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM");

        // Current month in yyyy-MM, taken from the host's current_date_time(), so it can be
        // compared with monthyear as plain strings.
        String current_month = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM"
                , ((ParentClass) requireActivity()).current_date_time());

        String toDay = null;
        long today = System.currentTimeMillis();

        // For the month that is running now, the bound is today's day of month as two digits, so
        // on the 7th it is "07". Any other month is bounded by its last day.
        if (current_month.equals(monthyear)) {
            // [[ time logic is used for case current monh is selected ]]
            toDay = new SimpleDateFormat("dd", Locale.US).format(today);
        } else {
            // last day of the selected month
            try {
                // Parsing uses Locale.US month names. A label that does not parse as US-English
                // "MMMM yyyy" lands in the catch below and leaves toDay empty.
                SimpleDateFormat displayH = new SimpleDateFormat("MMMM yyyy", Locale.US);
                Date newDate = displayH.parse(display_monthfull);

                Calendar cc = Calendar.getInstance();
                cc.setTime(newDate);

                // The calendar is pinned to day 1 of the parsed month before getActualMaximum is
                // asked for that month's length. This gives 30 for April, and 28 or 29 for
                // February depending on leap years.
                cc.set(Calendar.DATE, 1);
                cc.add(Calendar.MONTH, 0);
                newDate = cc.getTime();
                int maxD = cc.getActualMaximum(Calendar.DAY_OF_MONTH);
                cc.set(Calendar.DATE, maxD);
                newDate = cc.getTime();
                // Two-digit last day, for example "31" for a 31-day month, passed to getAllStaff
                // as the upper day.
                toDay = new SimpleDateFormat("dd", Locale.US).format(cc.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                toDay = "";
            }
        }
        String monthValue = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM");
            // Two calls with the same month and day bound fill the two lists. This reassignment
            // replaces the objects that were cleared above.
            list = MyApplication.DA.getAllStaff(MyApplication.business_id, monthValue, toDay);
        filterdList=MyApplication.DA.getAllStaff(MyApplication.business_id, monthValue, toDay);

        // View changes must run on the main thread, so the adapter and visibility updates are
        // posted there. requireActivity() throws IllegalStateException if the fragment has been
        // detached by the time this runs.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String params = "0";
                // The string "0" is parsed to the int 0 and passed as the adapter's third
                // argument. A new adapter is built on every load, so the search box's TextWatcher
                // always filters the latest one.
                staffReportAdapter = new StaffReportAdapter(list, requireActivity(),Integer.parseInt(params));
                recyclerView.setAdapter(staffReportAdapter);

                // No rows: show the empty view and hide the bottom bar and search field. Otherwise
                // show the bottom bar and search field and hide the empty view.
                if (list.size() == 0) {

                    linearNO.setVisibility(View.VISIBLE);
                    linear_bottom.setVisibility(View.GONE);
                    rlSearch.setVisibility(View.GONE);

                } else {
                    linearNO.setVisibility(View.GONE);
                    linear_bottom.setVisibility(View.VISIBLE);
                    rlSearch.setVisibility(View.VISIBLE);

                }
                // The progress bar is hidden after either branch, so it goes away whether or not
                // rows were found.
                linearProgress.setVisibility(View.GONE);
            }
        });
    }});}

    /**
     * The Fragment framework recreates fragments through a public no-argument constructor. An
     * instance built this way leaves the context field null.
     */
    public SatffReportFragment() {
    }
/**
 * Called from the WebView's onPageFinished once the report HTML has been laid out. It prints the
 * page to an A4 PDF at 600 dpi with no margins in the app's external Documents folder, then opens
 * a preview on a fixed 3000 ms timer. Any exception dismisses the dialog and shows a toast.
 */
private void createWebPrintJob(WebView webView) {
        try {
        String jobName = getString(R.string.app_name) + " Document";

        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new
                        PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        // getExternalFilesDir gives an app-specific folder, and mkdirs creates it, including any
        // missing parents, on first use.
        File directory = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
        if (!directory.exists()) {
            //If directory doesn't exist then create
            directory.mkdirs();
        }
        pdfPrint pdfPrint = new pdfPrint(attributes, requireActivity());
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
        // The name carries the current epoch milliseconds, so each export writes a new file
        // instead of replacing an earlier one.
        String pdfFileName = "Customers_List_Report_" + System.currentTimeMillis() + ".pdf";
        // The app cache path is passed along as well. The finished file is expected at directory
        // plus pdfFileName, which is where showSavedPdf looks for it.
        pdfPrint.printNew(printAdapter, directory, pdfFileName, requireActivity().getCacheDir().getPath());

        // new Handler() binds to the looper of the calling thread. This code runs from
        // onPageFinished on the main thread, so the preview opens on the main thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> showSavedPdf(directory, pdfFileName), 3000);
    } catch (
    Exception ex) {
        // progressDialog was created in doWebViewPrint before the page load began, so it is
        // non-null when this branch runs.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ViewUtils.showExceptionToastFromActivity(ex, requireActivity(), Toast.LENGTH_LONG);
    }
}

    /**
     * Foreground export path. It needs a non-empty filterdList, shows a non-cancelable wait dialog
     * (reused across calls), and loads the report HTML into a WebView that is never attached to
     * the layout. Printing starts from onPageFinished.
     */
    private void doWebViewPrint() {
        if (filterdList != null && filterdList.size() > 0) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(requireActivity());
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
            WebView webView = new WebView(requireActivity());

            webView.setWebViewClient(new WebViewClient() {
                // Returning false lets the WebView load every requested URL itself rather than
                // handing it to another app.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }

                // The print job is triggered here and not right after loading because the page has
                // to finish rendering before it can be printed.
                public void onPageFinished(WebView view, String url) {
                    createWebPrintJob(view);
                }
            });
            {
                if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                    webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
                } else {
                    webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
                }
            }
        } else Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
    }
    /**
     * Synchronous version of GetDataOnExecutor. It runs on the calling thread and sets the adapter
     * and visibility directly. The arrow handlers always use it, and onResume uses it when
     * loadDataOnBG is false. It does not touch linearProgress.
     */
    private void getdata() {

        list.clear();
        String display_monthfull = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "MMMM yyyy");
        String monthyear = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM");

        String current_month = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM"
                , ((ParentClass) requireActivity()).current_date_time());

        String toDay = null;
        long today = System.currentTimeMillis();

        // Same bound rule as the background load: today's day of month for the current month,
        // otherwise the last day of the selected month.
        if (current_month.equals(monthyear)) {
            // [[ time logic is used for case current monh is selected ]]
            toDay = new SimpleDateFormat("dd", Locale.US).format(today);
        } else {
            // last day of the selected month
            try {
                SimpleDateFormat displayH = new SimpleDateFormat("MMMM yyyy", Locale.US);
                Date newDate = displayH.parse(display_monthfull);

                Calendar cc = Calendar.getInstance();
                cc.setTime(newDate);

                cc.set(Calendar.DATE, 1);
                cc.add(Calendar.MONTH, 0);
                newDate = cc.getTime();
                int maxD = cc.getActualMaximum(Calendar.DAY_OF_MONTH);
                cc.set(Calendar.DATE, maxD);
                newDate = cc.getTime();
                toDay = new SimpleDateFormat("dd", Locale.US).format(cc.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                toDay = "";
            }
        }
        String monthValue = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM");
   // As in GetDataOnExecutor, two identical queries give list and filterdList their own result
   // objects.
   list = MyApplication.DA.getAllStaff(MyApplication.business_id, monthValue, toDay);
        filterdList=MyApplication.DA.getAllStaff(MyApplication.business_id, monthValue, toDay);

        String params = "0";
                staffReportAdapter = new StaffReportAdapter(list, requireActivity(),Integer.parseInt(params));
                recyclerView.setAdapter(staffReportAdapter);

                // Empty results show linearNO and hide the search field and bottom bar. Any rows
                // reverse this.
                if (list.size() == 0) {

                    linearNO.setVisibility(View.VISIBLE);
                    linear_bottom.setVisibility(View.GONE);
                    rlSearch.setVisibility(View.GONE);

                } else {
                    linearNO.setVisibility(View.GONE);
                    linear_bottom.setVisibility(View.VISIBLE);
                    rlSearch.setVisibility(View.VISIBLE);

                }
    }
    /**
     * Builds the complete report page as one HTML string. MyApplication.pdfBold picks one of two
     * templates. They differ in the font declared for the body and in where the inner table is
     * closed. In both, the staff count comes from list.size() and one table row is added per
     * filterdList entry. Header and footer bands carry the business name and phone.
     */
    private String finalPrint() {
        // Business name and fallback phone come from SharedPreferences. An empty string is used
        // when a key is missing.
        String businessName = SharedPreferenceClass.getValue("username", "");
        String date = new SimpleDateFormat("dd MMM yy", Locale.US).format(new Date());
        String savedTime = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());
        String myNumber = SharedPreferenceClass.getValue("phone", "");
        String phone = "";
        // A stored business phone takes priority. The phone saved in preferences is used only when
        // the business phone is null or empty.
        String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (businessPhone != null && !businessPhone.isEmpty()) phone = businessPhone;
        else phone = myNumber;
        // All non-digits are stripped first, so a leading "92" is checked on digits only.
        // "+92-3xx…" becomes "923xx…", and the replaceFirst below turns it into "03xx…".
        phone = phone.replaceAll("[^0-9]", "");
        if (phone != null && phone.startsWith("92")) {
            phone = phone.replaceFirst("92", "0");
        }

        for (int i = 0; i < filterdList.size(); i++) {

            StaffModel model = filterdList.get(i);
        }

        // Running total across all rows, not reset per row. Each present row adds its overtime and
        // subtracts its late fine. For example, overtime "200" on one row and late fine "50" on
        // another leaves 150.
        double TotalNetAdjustment = 0;

        // Bold template: declares a roboto @font-face and sets the body to weight 600.
        if (MyApplication.pdfBold) {
                String header = "<html><head>        <style>    @font-face {        font-family: roboto;        src: url('fonts/roboto.ttf')    }            body{                font-family: 'robotoboldand', serif !important;                font-weight: 600 !important;                margin: 0px;            }            .footer {                background: #e74425;                color: white;            }            .heading {                display: table-header-group;            }            table th {                font-size: 14px;            }            .font-12 td {                font-size: 14px;            }            @media print {                .header {                    position: fixed;                    top: 0;                }                .footer {                    position: fixed;                    bottom: 0;                }                @page {                    margin: 0px;                }            }            .footer, .footer-space {                height: 70px;                width: 100%;            }            .header, .header-space {                height: 85px;                width: 100%;            }            .app-link{                text-decoration: none;                color: white;            }            .transaction-table td{                padding: 10px;                border: 1px solid darkgray;            }            .transaction-table th{                padding: 10px !important;                background: #f0f2f5 ;            }            .transaction-table{                border-collapse: collapse;                width: 100%; border-spacing: 0px;                border: 1px solid darkgray;            }            .install-btn{                background: white;                padding: 5px;                font-size: 11px;                text-decoration: none;                font-weight: 700;                margin-left: 15px;                border-radius: 4px;            }            .call-btn{                color: white;                text-decoration: none;            }            .font-10{                font-size: 10px;            }            .amount-td{                padding-top: 10px;                padding-bottom: 7px;                text-align: right;                word-break: break-word;            }            .color-green{                background: #E5FFF2 !important;            }            .color-red{                background: #FFEDED  !important;            }            .text-center{                text-align: center;            }            .border-bottom{                border-bottom: 1px solid darkgray;            }            .grand-total{                margin-top: 10px;            }            .total-balance-box{                width: 100%;                margin-bottom: 20px;                border: 1px solid darkgray;            }            .total-balance-box table{                width: 100%;                line-height: 1.4;                font-size: 15px;                font-weight: 500;                padding: 20px;                text-align: center;            }            .red-color{                color: #F00000;            }            .green-color{                color: #009900;            }            .zero-color{                color: #9494b8;            }            .padding-zero{                padding: 0px !important;            }            .empty-table{                width: 0px !important;                padding: 0px;            }            .td-line{                height: 55px;                border-right: 1px solid darkgray;                padding: 0px;            }            .text-left{                text-align: left !important;            }            .gray-color{                color: gray !important;            }            .border-left-zero{                border-left: 0px !important;            }            .border-right-zero{                border-right: 0px !important;            }            .padding-left-ten{                padding-left: 10px !important;            }        </style>    </head><body><table style='width: 100%;'>        <thead>        <tr>                <td>                        <div class='header-space'>&nbsp;</div>                    </td>            </tr>        </thead>        <tbody>        <tr>                <td style='padding: 25px'>                                <h2 style='font-family: roboto;' class=\"text-center\">Monthly Attendance Report</h2>                                <p style='font-family: roboto;' class=\"text-center\">"
                        + ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "dd, MMMM-yyyy", txtdate.getText().toString())
                        + "</p>            <p style='font-family: roboto; font-weight:600 !important;'>No. of Staff: "
                        + String.valueOf(list.size())
                        + "</p>                        <table  class='font-12 transaction-table'>                                <thead class='heading'>                                <tr>                                        <th style='width: 20%; text-align: left; font-family: roboto; font-weight:600 !important;'>Name</th>                                        <th style='width: 20%; text-align: left; font-family: roboto; font-weight:600 !important;'>Total Present</th>                                        <th style='width: 20%; text-align: center; font-family: roboto; font-weight:600 !important;'>Total Absent</th>                                        <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>Total Paid</th>                                        <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>Total Not Marked</th>                                    </tr>                                </thead>                                <tbody class=''>";

                // One <tr> per filterdList entry, in list order. The locals below are reset on
                // each pass.
                for (int i = 0; i <= filterdList.size() - 1; i++) {

                    Double TotalSalary = 0.0;
                    Double aOvertime_salary = 0.0;
                    Double late_fine = 0.0;
                    Double pAmount = 0.0;
                    Double TotalPresentPaid = 0.0;
                    Double TotalAbsentPaid = 0.0;
                    Double TotalPresentPaidByadvance = 0.0;

                    // Salary is read only for rows marked present or paid. Double.parseDouble
                    // throws NumberFormatException on non-numeric text, which aborts the whole
                    // HTML build.
                    if ((filterdList.get(i).getIsPresent() == 1 || (filterdList.get(i).getIsPdid() == 1))) {
                        if ((null != filterdList.get(i).getTotalSalary()) && !filterdList.get(i).getTotalSalary().isEmpty()) {

                            TotalSalary = Double.parseDouble(filterdList.get(i).getTotalSalary());
                        }

                        filterdList.get(i).getTotalGiveAmount();
                    }
                    if (null != filterdList.get(i).getpAmount() && !filterdList.get(i).getpAmount().isEmpty()) {
                        pAmount = Double.parseDouble(filterdList.get(i).getpAmount());
                    }
                    // Only the first matching flag counts, in the order present, absent, paid. A
                    // row with both present and paid set to 1 only sets TotalPresentPaid to 1.0.
                    if (filterdList.get(i).getIsPresent() == 1) {

                        TotalPresentPaid = Double.parseDouble(filterdList.get(i).getIsPresent() + "");
                    } else if (filterdList.get(i).getIsAbsent() == 1) {

                        TotalAbsentPaid = Double.parseDouble(filterdList.get(i).getIsAbsent() + "");
                    } else if (filterdList.get(i).getIsPdid() == 1) {

                        TotalPresentPaidByadvance = Double.parseDouble(filterdList.get(i).getIsPdid() + "");
                    }


                    // Overtime counts only for present rows, and only when the text is non-null
                    // and not exactly "0". "0.0" still passes and adds 0.
                    if (filterdList.get(i).getIsPresent() == 1 && (filterdList.get(i).getaOvertime_salary() != null && !filterdList.get(i).getaOvertime_salary().equals("0"))) {
                        aOvertime_salary = Double.parseDouble(filterdList.get(i).getaOvertime_salary());
                        TotalNetAdjustment = TotalNetAdjustment + aOvertime_salary;
                    }
                    String net = "0";

                    // Late fine is subtracted under the same rule, and net takes the running total
                    // as text at that point.
                    if (filterdList.get(i).getIsPresent() == 1 && (filterdList.get(i).getLate_fine() != null && !filterdList.get(i).getLate_fine().equals("0"))) {
                        late_fine = Double.parseDouble(filterdList.get(i).getLate_fine());
                        TotalNetAdjustment = TotalNetAdjustment - late_fine;
                        net = String.valueOf(TotalNetAdjustment);

                    }

                    // p1 follows the same precedence as above: "1" for the first flag set, or "0"
                    // when none is.
                    String p1 = "0";

                    if (filterdList.get(i).getIsPresent() == 1 ) {

                        p1 = "" + filterdList.get(i).getIsPresent();

                    }else if (filterdList.get(i).getIsAbsent() == 1 ) {

                        p1 = "" + filterdList.get(i).getIsAbsent();

                    }else if (filterdList.get(i).getIsPdid() == 1 ) {

                        p1 = "" + filterdList.get(i).getIsPdid();

                    }

                    // Cell order matches the header columns: name, present, absent, paid, not
                    // marked. Each value is concatenated straight into the markup.
                    header += "                         <tr class='text-center border-bottom'>                                        <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> "
                            + filterdList.get(i).getName()
                            + "</td>                                        <td class='amount-td text-left border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> "
                            + filterdList.get(i).getIsPresent()
                            + " </td>                                        <td class='amount-td text-center border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>"
                            + filterdList.get(i).getIsAbsent()
                            + "  </td>                                        <td class='amount-td border-left-zero border-right-zero' style='font-family: roboto; font-weight:600 !important;'>"
                            + filterdList.get(i).getIsPdid()
                            + "</td>                                        <td class='amount-td border-left-zero' style='font-family: roboto; font-weight:600 !important;'>"
                            + filterdList.get(i).getNoMarked() + "</td>                                    </tr>";
                    // In background mode the dialog is updated after every row with the index and
                    // the total row count. That dialog is the one pdfOnBackground created.
                    if (MyApplication.loadDataOnBG) {
                        ((ParentClass) requireActivity()).reportProgress(i, filterdList.size(), progressDialog);
                    }

                }

                // The timestamp paragraph comes after the row body. Under @media print the .header
                // and .footer bands are position:fixed, so they repeat on every printed page. The
                // 85px header-space in thead and the 70px footer-space in tfoot keep rows from
                // sliding under those bands.
                String body = "                           </tbody>                        <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : "
                        + savedTime
                        + " </p>                    </td>            </tr>        </tbody>        <tfoot>        <tr>                <td>                        <div class='footer-space'>&nbsp;</div>                    </td>            </tr>        </tfoot>    </table><div class='header' >        <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>                <a class='app-link' href=' SharedPreferenceClass.getValue(smsLink, https://ledgerapp.example/install) + '>                        <img src='image/logo.png' style='width: 100px; float: right; margin-top: -3px;'>                    </a>                <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap; font-family: roboto; font-weight:600 !important;'> "
                        + businessName
                        + "  </p>        <p style='margin: 0px !important; font-size: 12px; font-family: roboto; font-weight:600 !important;'>  "
                        + phone
                        + " </p>            </div>    </div><div class='footer' style='margin-top: 10px' >        <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>                <a class='call-btn'  style='float: right;  margin-top: 20px; font-family: roboto; font-weight:600 !important;' href='tel:+923000000000'><span><img src='image/phone_call.png' alt=''></span> Help: +92 300 000 0000</a>                <p style='font-family: roboto; font-weight:600 !important;'>Start Using LedgerApp Now <a href=' SharedPreferenceClass.getValue(smsLink, https://ledgerapp.example/install) + ' class='install-btn'>INSTALL</a></p>            </div>    </div></body></html>";

                return header + body;
            } else {
                // Non-bold template: declares a different font-family name over the same
                // roboto.ttf file and sets no body font weight. The row-building loop below
                // repeats the bold branch's logic exactly.
                String header = "<html><head>        <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body {            font-family: 'jameelnoorinastaleeq', serif !important;            margin: 0px;        }            .footer {                background: #e74425;                color: white;            }            .heading {                display: table-header-group;            }            table th {                font-size: 14px;            }            .font-12 td {                font-size: 14px;            }            @media print {                .header {                    position: fixed;                    top: 0;                }                .footer {                    position: fixed;                    bottom: 0;                }                @page {                    margin: 0px;                }            }            .footer, .footer-space {                height: 70px;                width: 100%;            }            .header, .header-space {                height: 85px;                width: 100%;            }            .app-link{                text-decoration: none;                color: white;            }            .transaction-table td{                padding: 10px;                border: 1px solid darkgray;            }            .transaction-table th{                padding: 10px !important;                background: #f0f2f5 ;            }            .transaction-table{                border-collapse: collapse;                width: 100%; border-spacing: 0px;                border: 1px solid darkgray;            }            .install-btn{                background: white;                padding: 5px;                font-size: 11px;                text-decoration: none;                font-weight: 700;                margin-left: 15px;                border-radius: 4px;            }            .call-btn{                color: white;                text-decoration: none;            }            .font-10{                font-size: 10px;            }            .amount-td{                padding-top: 10px;                padding-bottom: 7px;                text-align: right;                word-break: break-word;            }            .color-green{                background: #E5FFF2 !important;            }            .color-red{                background: #FFEDED  !important;            }            .text-center{                text-align: center;            }            .border-bottom{                border-bottom: 1px solid darkgray;            }            .grand-total{                margin-top: 10px;            }            .total-balance-box{                width: 100%;                margin-bottom: 20px;                border: 1px solid darkgray;            }            .total-balance-box table{                width: 100%;                line-height: 1.4;                font-size: 15px;                font-weight: 500;                padding: 20px;                text-align: center;            }            .red-color{                color: #F00000;            }            .green-color{                color: #009900;            }            .zero-color{                color: #9494b8;            }            .padding-zero{                padding: 0px !important;            }            .empty-table{                width: 0px !important;                padding: 0px;            }            .td-line{                height: 55px;                border-right: 1px solid darkgray;                padding: 0px;            }            .text-left{                text-align: left !important;            }            .gray-color{                color: gray !important;            }            .border-left-zero{                border-left: 0px !important;            }            .border-right-zero{                border-right: 0px !important;            }            .padding-left-ten{                padding-left: 10px !important;            }        </style>    </head><body><table style='width: 100%;'>        <thead>        <tr>                <td>                        <div class='header-space'>&nbsp;</div>                    </td>            </tr>        </thead>        <tbody>        <tr>                <td style='padding: 25px'>                                <h2 style='font-family: roboto;' class=\"text-center\">Monthly Attendance Report</h2>                                <p style='font-family: roboto;' class=\"text-center\">"
                        + ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "dd, MMMM-yyyy", txtdate.getText().toString())
                        + "</p>            <p style='font-family: roboto; font-weight:600 !important;'>No. of Staff: "
                        + String.valueOf(list.size())
                        + "</p>                        <table  class='font-12 transaction-table'>                                <thead class='heading'>                                <tr>                                        <th style='width: 20%; text-align: left; font-family: roboto; font-weight:600 !important;'>Name</th>                                        <th style='width: 20%; text-align: left; font-family: roboto; font-weight:600 !important;'>Total Present</th>                                        <th style='width: 20%; text-align: center; font-family: roboto; font-weight:600 !important;'>Total Absent</th>                                        <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>Total Paid</th>                                        <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>Total Not Marked</th>                                    </tr>                                </thead>                                <tbody class=''>";

                // Same per-row rules as the bold branch: first-flag precedence, overtime and late
                // fine only on present rows, and a running TotalNetAdjustment.
                for (int i = 0; i <= filterdList.size() - 1; i++) {

                    Double TotalSalary = 0.0;
                    Double aOvertime_salary = 0.0;
                    Double late_fine = 0.0;
                    Double pAmount = 0.0;
                    Double TotalPresentPaid = 0.0;
                    Double TotalAbsentPaid = 0.0;
                    Double TotalPresentPaidByadvance = 0.0;

                    if ((filterdList.get(i).getIsPresent() == 1 || (filterdList.get(i).getIsPdid() == 1))) {
                        if ((null != filterdList.get(i).getTotalSalary()) && !filterdList.get(i).getTotalSalary().isEmpty()) {

                            TotalSalary = Double.parseDouble(filterdList.get(i).getTotalSalary());
                        }

                        filterdList.get(i).getTotalGiveAmount();
                    }
                    if (null != filterdList.get(i).getpAmount() && !filterdList.get(i).getpAmount().isEmpty()) {
                        pAmount = Double.parseDouble(filterdList.get(i).getpAmount());
                    }
                    if (filterdList.get(i).getIsPresent() == 1) {

                        TotalPresentPaid = Double.parseDouble(filterdList.get(i).getIsPresent() + "");
                    } else if (filterdList.get(i).getIsAbsent() == 1) {

                        TotalAbsentPaid = Double.parseDouble(filterdList.get(i).getIsAbsent() + "");
                    } else if (filterdList.get(i).getIsPdid() == 1) {

                        TotalPresentPaidByadvance = Double.parseDouble(filterdList.get(i).getIsPdid() + "");
                    }


                    if (filterdList.get(i).getIsPresent() == 1 && (filterdList.get(i).getaOvertime_salary() != null && !filterdList.get(i).getaOvertime_salary().equals("0"))) {
                        aOvertime_salary = Double.parseDouble(filterdList.get(i).getaOvertime_salary());
                        TotalNetAdjustment = TotalNetAdjustment + aOvertime_salary;
                    }
                    String net = "0";

                    if (filterdList.get(i).getIsPresent() == 1 && (filterdList.get(i).getLate_fine() != null && !filterdList.get(i).getLate_fine().equals("0"))) {
                        late_fine = Double.parseDouble(filterdList.get(i).getLate_fine());
                        TotalNetAdjustment = TotalNetAdjustment - late_fine;
                        net = String.valueOf(TotalNetAdjustment);

                    }

                    String p1 = "0";

                    if (filterdList.get(i).getIsPresent() == 1 ) {

                        p1 = "" + filterdList.get(i).getIsPresent();

                    }else if (filterdList.get(i).getIsAbsent() == 1 ) {

                        p1 = "" + filterdList.get(i).getIsAbsent();

                    }else if (filterdList.get(i).getIsPdid() == 1 ) {

                        p1 = "" + filterdList.get(i).getIsPdid();

                    }

                    header += "                         <tr class='text-center border-bottom'>                                        <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> "
                            + filterdList.get(i).getName()
                            + "</td>                                        <td class='amount-td text-left border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> "
                            + filterdList.get(i).getIsPresent()
                            + " </td>                                        <td class='amount-td text-center border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>"
                            + filterdList.get(i).getIsAbsent()
                            + "  </td>                                        <td class='amount-td border-left-zero border-right-zero' style='font-family: roboto; font-weight:600 !important;'>"
                            + filterdList.get(i).getIsPdid()
                            + "</td>                                        <td class='amount-td border-left-zero' style='font-family: roboto; font-weight:600 !important;'>"
                            + filterdList.get(i).getNoMarked() + "</td>                                    </tr>";
                    // Progress is reported per row only when the HTML is built on the executor.
                    if (MyApplication.loadDataOnBG) {
                        ((ParentClass) requireActivity()).reportProgress(i, filterdList.size(), progressDialog);
                    }

                }

                // Unlike the bold template, this body closes the inner table before the "Report
                // Generated" paragraph, so the timestamp sits outside the table.
                String body = "                           </tbody>                    </table>                        <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : "
                        + savedTime
                        + " </p>                    </td>            </tr>        </tbody>        <tfoot>        <tr>                <td>                        <div class='footer-space'>&nbsp;</div>                    </td>            </tr>        </tfoot>    </table><div class='header' >        <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>                <a class='app-link' href=' SharedPreferenceClass.getValue(smsLink, https://ledgerapp.example/install) + '>                        <img src='image/logo.png' style='width: 100px; float: right; margin-top: -3px;'>                    </a>                <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap; font-family: roboto; font-weight:600 !important;'> "
                        + businessName
                        + "  </p>        <p style='margin: 0px !important; font-size: 12px; font-family: roboto; font-weight:600 !important;'>  "
                        + phone
                        + " </p>            </div>    </div><div class='footer' style='margin-top: 10px' >        <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>                <a class='call-btn'  style='float: right;  margin-top: 20px; font-family: roboto; font-weight:600 !important;' href='tel:+923000000000'><span><img src='image/phone_call.png' alt=''></span> Help: +92 300 000 0000</a>                <p style='font-family: roboto; font-weight:600 !important;'>Start Using LedgerApp Now <a href=' SharedPreferenceClass.getValue(smsLink, https://ledgerapp.example/install) + ' class='install-btn'>INSTALL</a></p>            </div>    </div></body></html>";

                return header + body;
    }
    }

    /**
     * Dismisses the wait dialog, then hands the expected file to the host's previewPdf. It runs on
     * a fixed timer, and any exception, such as the fragment being detached, is only printed.
     */
    private void showSavedPdf(File directory, String pdfFileName) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            File file = new File(directory.getAbsolutePath(), pdfFileName);
            ((ParentClass) requireActivity()).previewPdf(requireActivity(), file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gaining focus shows the clear icon and resets the hint. Losing focus changes nothing, so the
     * icon stays until it is clicked.
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
            etSearch.setHint(R.string.search);
        }
    }

    /**
     * Clearing the text fires the TextWatcher, so the adapter is filtered with an empty query.
     */
    private void onClearSearchClicked(View v) {
        ivClear.setVisibility(View.GONE);
        etSearch.setText("");
        etSearch.setText("");
    }

    /**
     * Export entry point. It needs a non-empty filterdList and a row count no larger than the
     * "pdfListSize" preference (default 1000). With the default, 1200 rows give the toast "Limit:
     * Max 1000 entries". Without permission it only asks for it, and export continues from
     * onRequestPermissionsResult.
     */
    private void onPdfButtonClicked(View v) {
        if (filterdList != null && filterdList.size() > 0) {
            if (filterdList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                if (!ParentClass.hasPermissions(requireActivity(), PERMISSIONS)) {
                    // Request code 200 is the value onRequestPermissionsResult checks before
                    // resuming the export.
                    ActivityCompat.requestPermissions(requireActivity(), PERMISSIONS, 200);
                } else {
                    // loadDataOnBG picks the export path as well as the load path: HTML built on
                    // the executor, or WebView printing on the main thread.
                    if (MyApplication.loadDataOnBG) {
                        pdfOnBackground();
                    }
                    else doWebViewPrint();
                }
            } else
                Toast.makeText(requireActivity(), "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
        } else Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Background export path. It shows a fresh titled dialog, builds the HTML on the executor (so
     * per-row progress can update the dialog), then posts makePDF to the main thread with the
     * finished string and a "Staff_Attandence_List_Report_" file prefix.
     */
    private void pdfOnBackground() {
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        pdfHtml = "";
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Lists over 500 rows set MyApplication.reportDelay to a value scaled by
                // ViewUtils.scaleListSize between 100 and 1000. Smaller lists leave reportDelay
                // unchanged.
                if (filterdList.size() > 500) {
                    int count = ViewUtils.scaleListSize(filterdList, 100, 1000);
                    MyApplication.reportDelay = count;
                }
                if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                    pdfHtml = finalPrint();
                } else {
                    pdfHtml = finalPrint();
                }
                // Posting to the main looper puts makePDF and its dialog handling on the UI
                // thread, after pdfHtml has been assigned on this thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ((ParentClass) requireActivity()).makePDF(requireActivity(), progressDialog, pdfHtml, "Staff_Attandence_List_Report_");
                    }
                });
            }
        });


    }
    /**
     * Inflates the layout, creates both lists, looks up the views, sets the label to the current
     * month and wires every listener. It loads no data; onResume does.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_satff_report, container, false);

        lan = SharedPreferenceClass.getValue("language", "");

        // Creating the lists here keeps list.clear() in the loaders from hitting null on the first
        // load.
        list = new ArrayList<>();
        filterdList = new ArrayList<>();

        recyclerView = view.findViewById(R.id.recyclerView);
        linearNO = view.findViewById(R.id.linearNO);
        linearProgress = view.findViewById(R.id.linearProgress);
        txtdate = view.findViewById(R.id.txtdate);
        // WrapContentLinearLayoutManager from the app's utilities lays rows out vertically.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));

        //DateChange
        ivDateBack = view.findViewById(R.id.ivDateBack);
        ivDateNext = view.findViewById(R.id.ivDateNext);
        linearpdf = view.findViewById(R.id.linearpdf);
         linear_bottom = view.findViewById(R.id.linear_bottom);
        etSearch = view.findViewById(R.id.etSearch);
        ivClear = view.findViewById(R.id.ivClear);
        rlSearch = view.findViewById(R.id.rlSearch);
        // Setting isChanged makes the next onResume in background mode run one load and then clear
        // the flag.
        MyApplication.isChanged=true;
        // The label is set to the current month in "MMMM yyyy". The loaders and arrow handlers all
        // parse this text back.
        txtdate.setText(((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss",
                "MMMM yyyy", ((ParentClass) requireActivity()).current_date_time()));
        String monthyear = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM");

        String current_month = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM"
                , ((ParentClass) requireActivity()).current_date_time());

        // The plain ic_keyyyy icon marks that the current month is shown, which is also when the
        // next arrow refuses to advance. Any earlier month shows the orange variant.
        if (current_month.equals(monthyear)) {
            ivDateNext.setImageResource(R.drawable.ic_keyyyy);

        } else {
            ivDateNext.setImageResource(R.drawable.ic_keyyyy_orange);


        }

        etSearch.setOnFocusChangeListener(this::onSearchFocusChanged);
        ivClear.setOnClickListener(this::onClearSearchClicked);
        // Each text change passes the whole current query to the adapter's Filter. Filtering goes
        // through staffReportAdapter, which a load must have created first.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                staffReportAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Moves the label back one month and reloads synchronously through getdata, even when
        // loadDataOnBG is set.
        ivDateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read as yyyy-MM-dd, which yields the first day of the shown month,
                // so adding months never spills over a short month's end.
                String date = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM-dd");
                String monthyear = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM");

                String current_month = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
                        , ((ParentClass) requireActivity()).current_date_time());

                DateFormat parser = new SimpleDateFormat("yyyy-MM-dd", Locale.US);  // yyyy-MM-dd
                Date date_yester = null;
                try {
                    date_yester = parser.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar cal = Calendar.getInstance();
                cal.setTime(date_yester);
                // Calendar carries the year across the boundary, so stepping back from January
                // lands on December of the year before.
                cal.add(Calendar.MONTH, -1);

                yesterdayAsString = parser.format(cal.getTime());

                // The new month is written back to the label in "MMMM yyyy" before getdata runs,
                // because getdata reads the label.
                txtdate.setText(((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "MMMM yyyy"
                        , yesterdayAsString));

                getdata();

                if (current_month.equals(monthyear)) {
                    ivDateNext.setImageResource(R.drawable.ic_keyyyy);

                } else {
                    ivDateNext.setImageResource(R.drawable.ic_keyyyy_orange);
                }
            }
        });

        // Moves the label forward one month only when the shown month is not the current one, so
        // it never goes past the current month.
        ivDateNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String date = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM-dd");
                String monthyear = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM");

                String current_month = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM"
                        , ((ParentClass) requireActivity()).current_date_time());

                if (!current_month.equals(monthyear)) {
                    DateFormat parser = new SimpleDateFormat("yyyy-MM-dd", Locale.US);  // yyyy-MM-dd
                    Date date_yester = null;
                    try {
                        date_yester = parser.parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date_yester);
                    // Adding one month to December gives January of the next year.
                    cal.add(Calendar.MONTH, 1);

                    yesterdayAsString = parser.format(cal.getTime());

                    txtdate.setText(((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "MMMM yyyy"
                            , yesterdayAsString));

                    // Reloads synchronously for the new month before the icon is updated.
                    getdata();

                    // month now shown
                    monthyear = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM");

                    // monthyear is read again after the move, so reaching the current month
                    // switches the icon to ic_keyyyy.
                    if (current_month.equals(monthyear)) {
                        ivDateNext.setImageResource(R.drawable.ic_keyyyy);

                    } else {
                        ivDateNext.setImageResource(R.drawable.ic_keyyyy_orange);

                    }
                }
            }
        });

        linearpdf.setOnClickListener(this::onPdfButtonClicked);

        return view;
    }

    /**
     * Handles the reply to the storage request. It checks the permissions again rather than
     * reading grantResults. If they are granted, export continues down the same loadDataOnBG
     * branch as the button; otherwise a toast asks for the permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (ParentClass.hasPermissions(requireActivity(), PERMISSIONS)) {
            if (MyApplication.loadDataOnBG) {
                    pdfOnBackground();
                }
                else doWebViewPrint();
            } else
                Toast.makeText(requireActivity(), "Allow storage permission to generate report!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Background mode reloads only when isChanged is set, and clears it first so repeat resumes
     * skip the load. Synchronous mode reloads on every resume once the view exists and only prints
     * any exception.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.loadDataOnBG) {
            if (MyApplication.isChanged) {
                MyApplication.isChanged = false;
                GetDataOnExecutor();
            }

        } else {
            // recyclerView is set in onCreateView, so this skips loading before the view exists.
            if (recyclerView != null) {
                try {
                    getdata();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Static entry points of FocusChangeDispatcher, StaffReportClickListener.
    public static void handleClearSearchClick(SatffReportFragment target, View v) {
        // Passes the click to the private handler of the given fragment instance.
        target.onClearSearchClicked(v);
    }

    public static void handlePdfButtonClick(SatffReportFragment target, View v) {
        // Runs the given fragment's private export handler, with all its guards.
        target.onPdfButtonClicked(v);
    }

    public static void handleSearchFocusChange(SatffReportFragment target, View v, boolean hasFocus) {
        // Passes the focus change to the given fragment's private handler.
        target.onSearchFocusChanged(v, hasFocus);
    }
}
