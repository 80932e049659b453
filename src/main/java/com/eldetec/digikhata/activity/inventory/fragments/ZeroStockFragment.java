/*
 * Shows the current business's zero-stock items in a list that can be sorted and searched, along
 * with their count and summed value, and can turn the same list into an A4 PDF report. onResume
 * pulls the items from MyApplication.DA into arrayList and calls loadZeroItemsData. That method
 * sorts the list, copies it into the adapter's recyclerList, resets or reapplies the search, then
 * recomputes total and the header labels. The PDF path runs from ibPDF's click through a storage
 * permission check to doWebViewPrint, then createWebPrintJob once the offscreen page has loaded,
 * then previewPdf once the file is written. finalPrint reads arrayList, total and tvAmount, so it
 * relies on loadZeroItemsData having run first.
 */
package com.eldetec.digikhata.activity.inventory.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.AmountFormatUtils;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.inventory.adapters.AllItemsAdapter;
import com.eldetec.digikhata.activity.inventory.bottomSheets.ZeroItemsSortingBottomSheet;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Fragment whose views are bound in onCreateView and whose data is loaded in onResume, so the
 * loading and printing methods assume both have run.
 */
public class ZeroStockFragment extends Fragment {
    private AppBarLayout appBarLayout;
    private RecyclerView recyclerView;
    private TextView tvAmount, tvCount, tvNO;
    private LinearLayout linearNO;
    /**
     * Current sort key passed to loadZeroItemsData; it starts as "recent" and keeps the last
     * choice, so onResume and the clear button reload in the same order.
     */
    private String sorting = "recent";
    /** Holds the print-only WebView so it stays reachable until its page has loaded and printed. */
    private WebView printWebView;
    private AllItemsAdapter adapter;
    private EditText etSearch, etHidden;
    private ImageView ivSearch, ivClear;
    private ImageButton ibFilters;
    private ImageButton ibPDF;
    /**
     * True while the search field has focus and false after the clear button, which decides
     * whether loadZeroItemsData reapplies the query or resets the field to an item count hint.
     */
    private boolean searchEnabled;
    private RelativeLayout rlReport;
    private ProgressDialog progressDialog;
    /**
     * Full sorted item list for the business; the totals, the item count and every PDF row are
     * built from it, never from the filtered rows.
     */
    public ArrayList<ItemModel> arrayList;
    /**
     * The list object handed to the adapter; it is refilled in place so the adapter created on the
     * first load keeps pointing at it.
     */
    public ArrayList<ItemModel> recyclerList;
    /**
     * Sum of getTotalAmount over arrayList, recomputed by calculateTotalStockValue and printed in
     * the PDF's Stock Value box.
     */
    private double total = 0.0;
    /**
     * Permissions checked with ParentClass.hasPermissions before a PDF is made.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public ZeroStockFragment() {
        // Required empty public constructor
    }

    /**
     * Binds every view, creates the backing list through BusinessUtils with a vertical layout
     * manager, and wires the search, clear, sort and PDF controls. No data is loaded here;
     * onResume does that once the view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_zero_stock, container,
                false);
        SharedPreferenceClass.getValue("language", "");
        appBarLayout = view.findViewById(R.id.appBarLayout);
        tvAmount = view.findViewById(R.id.tvAmount);
        tvCount = view.findViewById(R.id.tvCount);
        rlReport = view.findViewById(R.id.rlReport);
        ivSearch = view.findViewById(R.id.ivSearch);
        etSearch = view.findViewById(R.id.etSearch);
        etHidden = view.findViewById(R.id.etHidden);
        ivClear = view.findViewById(R.id.ivClear);
        ibFilters = view.findViewById(R.id.ibFilters);
        ibPDF = view.findViewById(R.id.ibPDF);
        recyclerView = view.findViewById(R.id.recyclerView);
        linearNO = view.findViewById(R.id.linearNO);
        tvNO = view.findViewById(R.id.tvNO);

        // BusinessUtils receives the RecyclerView and its layout manager and returns the list that
        // becomes arrayList; onResume later replaces it with the database result.
        arrayList = BusinessUtils.setLayoutManagerAndCreateList(recyclerView,
                new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        );
        recyclerList = new ArrayList<>();

        // One dialog shared by the print path; it cannot be dismissed by touching outside, and
        // only createWebPrintJob's error branch or previewPdf dismisses it.
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setMessage(getString(R.string.generating_report));
        progressDialog.setCanceledOnTouchOutside(false);


        etSearch.addTextChangedListener(new TextWatcher() {
            // Every keystroke runs the adapter's filter on the typed text. The null check covers
            // typing before the first loadZeroItemsData has created the adapter.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null)
                    adapter.getFilter().filter(s);
            }

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
        });


        // Gaining focus switches the screen into search mode and collapses the app bar to give the
        // list more room. Losing focus does nothing here; search mode only ends through the clear
        // button.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                searchEnabled = true;
                ibFilters.setVisibility(View.VISIBLE);
                ivClear.setVisibility(View.VISIBLE);
                etSearch.setHint(R.string.search_name_address_mobile);
                appBarLayout.setExpanded(false, true);
            }
        });

        // Makes the field focusable again before requesting focus, which fires the focus listener
        // above, and then asks for the soft keyboard. A missing InputMethodManager only prints a
        // stack trace.
        ivSearch.setOnClickListener(v -> {
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();
            try {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });

        // Leaves search mode and expands the app bar. Because searchEnabled is false by then, the
        // reload empties the field, shows the item count hint and hides the keyboard.
        ivClear.setOnClickListener(v -> {
            appBarLayout.setExpanded(true, true);
            searchEnabled = false;
            ibPDF.setVisibility(View.VISIBLE);
            ibFilters.setVisibility(View.VISIBLE);
            ivClear.setVisibility(View.GONE);
            loadZeroItemsData(sorting);
        });

        // The sheet gets the current key and this fragment, so it can call back into
        // loadZeroItemsData with the chosen order.
        ibFilters.setOnClickListener(v -> {
            ZeroItemsSortingBottomSheet sheet = new ZeroItemsSortingBottomSheet(requireActivity(), sorting, this);
            sheet.show(getChildFragmentManager(), "ZeroItemsSortingBottomSheet");
        });

        // The report is only built when arrayList has items; an empty list only shows a toast.
        ibPDF.setOnClickListener(v -> {
            if (arrayList != null && arrayList.size() > 0) {
                // Check if all required permissions are granted to user
                if (!ParentClass.hasPermissions(requireActivity(), PERMISSIONS)) {
                    // When storage permission is missing it is requested with code 200, and no PDF
                    // is made on this tap.
                    ActivityCompat.requestPermissions(requireActivity(), PERMISSIONS, 200);
                } else {
                    doWebViewPrint();
                }
            } else {
                Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

    /**
     * Sorts arrayList in place by the given key, remembers the key, and pushes a copy to the
     * adapter. It then restores the search state and recomputes the totals. Collections.sort is
     * stable, so items that compare equal keep their previous relative order.
     */
    public void loadZeroItemsData(String value) {
        this.sorting = value;
        // Unknown keys fall into the default branch with "recent", i.e. newest updated_at first.
        // Name orders compare lowercased names, so "apple" and "Apple" tie and keep their earlier
        // order.
        switch (sorting) {
            case "recent":
            default:
                Collections.sort(arrayList, (o1, o2) -> o2.getUpdated_at().compareTo(o1.getUpdated_at()));
                break;
            case "z-a":
                Collections.sort(arrayList, (o1, o2) -> o2.getName().toLowerCase().compareTo(o1.getName().toLowerCase()));
                break;
            case "a-z":
                Collections.sort(arrayList, (o1, o2) -> o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase()));
                break;
            case "oldest":
                Collections.sort(arrayList, (o1, o2) -> o1.getUpdated_at().compareTo(o2.getUpdated_at()));
                break;
            case "highest":
                // "highest" and "least" order by each item's total amount, and "highQty" and
                // "lowQty" order by getQty; Double.compare gives a total order even when the value
                // is NaN.
                Collections.sort(arrayList, (o1, o2) -> Double.compare(o2.getTotalAmount(), o1.getTotalAmount()));
                break;
            case "least":
                Collections.sort(arrayList, (o1, o2) -> Double.compare(o1.getTotalAmount(), o2.getTotalAmount()));
                break;
            case "highQty":
                Collections.sort(arrayList, (o1, o2) -> Double.compare(o2.getQty(), o1.getQty()));
                break;
            case "lowQty":
                Collections.sort(arrayList, (o1, o2) -> Double.compare(o1.getQty(), o2.getQty()));
                break;
        }

        // Clearing and refilling the same list keeps the adapter's reference valid, so
        // notifyDataSetChanged is enough after the first load.
        if (recyclerList == null)
            recyclerList = new ArrayList<>();
        else
            recyclerList.clear();
        recyclerList.addAll(arrayList);
        // The adapter is created once with mode string "3" and attached here; later calls only
        // notify it of the changed contents.
        if (adapter == null) {
            adapter = new AllItemsAdapter(requireActivity(),
                    recyclerList, this, "3");
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // In search mode the existing query is run again through ViewUtils.applyFilterToText, so
        // the freshly sorted rows are filtered the same way as before the reload.
        if (searchEnabled) {
            if (adapter != null) {
                Filter filter = adapter.getFilter();
                ViewUtils.applyFilterToText(etSearch, filter);
            }
        } else {
            // Outside search mode the query is emptied and the hint shows the count, e.g. 1 row
            // gives "1 Item", 7 rows give "7 Items" and 0 gives "0 Item".
            etSearch.setText("");

            if (adapter != null) {
                int itemCount = adapter.getItemCount();
                if (itemCount > 0) {
                    if (itemCount == 1)
                        etSearch.setHint("1 Item");
                    else
                        etSearch.setHint(itemCount + " Items");
                } else
                    etSearch.setHint("0 Item");
            } else
                etSearch.setHint("0 Item");

            // Moving focus to the hidden field keeps the search field unfocused, and that field's
            // window token is then used to hide the keyboard.
            etSearch.clearFocus();
            etHidden.requestFocus();
        }

        try {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Totals are computed last and from arrayList, so they cover every zero-stock item even
        // when a search hides some rows.
        calculateTotalStockValue();
    }

    /**
     * Adds up getTotalAmount over arrayList, toggles the empty-state layout, and writes the total
     * and the count. For example, amounts 1200.5 and 300 give total 1500.5, shown as "1,500.5"
     * under the US number format. An empty list shows linearNO and "0".
     */
    private void calculateTotalStockValue() {
        // Reset first, because the loop below adds to the field and total would otherwise keep the
        // previous load's sum.
        this.total = 0;
        if (arrayList.size() > 0) {
            linearNO.setVisibility(View.GONE);
            for (int i = 0; i < arrayList.size(); i++) {
                total += arrayList.get(i).getTotalAmount();
            }
        } else linearNO.setVisibility(View.VISIBLE);

        // The US locale fixes comma grouping and dot decimals; finalPrint later copies this exact
        // text into the Grand Total row.
        tvAmount.setText(NumberFormat.getNumberInstance(Locale.US).format(total));
        tvCount.setText(String.valueOf(arrayList.size()));
    }

    /**
     * Reloads the zero-stock items from the database on every resume, so changes made on other
     * screens show up, and keeps the last chosen sort order.
     */
    @Override
    public void onResume() {
        super.onResume();
        arrayList.clear();
        // Replaces the list object entirely with the result for MyApplication.business_id; the
        // adapter is unaffected because it holds recyclerList.
        arrayList = MyApplication.DA.getZeroStockItems(MyApplication.business_id);
        loadZeroItemsData(sorting);
    }

    /**
     * Builds the report HTML and loads it into a WebView that is never added to the layout.
     * Printing waits for onPageFinished, because a print adapter taken before the page has
     * rendered would have nothing to lay out.
     */
    private void doWebViewPrint() {
        if (arrayList != null && arrayList.size() > 0) {
            progressDialog.show();
            // Create a WebView object specifically for printing
            WebView webView = new WebView(requireActivity());
            // The WebView is only referenced locally otherwise, and the field keeps it alive while
            // the asynchronous load and write run.
            printWebView = webView;
            webView.setWebViewClient(new WebViewClient() {

                // Returning false lets the WebView handle every URL itself instead of handing it
                // to another app.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }

                // Starts the PDF write only after the HTML, including the images loaded relative
                // to the asset base URL, has finished loading.
                public void onPageFinished(WebView view, String url) {
                    createWebPrintJob(view);
                }
            });

            String language = SharedPreferenceClass.getValue("language", "");
            if (language.contains("ur")) {
                webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
            } else {
                webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
            }
        } else {
            Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets A4 pages at 600 dpi with no margins, makes sure the app-specific Documents directory
     * exists, and writes the WebView's print output there with PdfPrint. Any exception on the way
     * dismisses the progress dialog and shows a toast, so the dialog never stays on screen after a
     * failure here.
     */
    private void createWebPrintJob(WebView webView) {
        try {
            String jobName = getString(R.string.app_name) + " Document";
            PrintAttributes printAttrs = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            // getExternalFilesDir points into the app's own external storage. mkdirs creates any
            // missing parent folders and is skipped when the directory is already there.
            File path = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
            if (!path.exists()) {
                path.mkdirs();
            }
            PdfPrint pdfPrint = new PdfPrint(printAttrs, requireActivity());
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
            // The millisecond timestamp gives each report its own file name, so an earlier PDF is
            // not overwritten.
            String fileName = "Customers_List_Report_" + System.currentTimeMillis() + ".pdf";
            // Opens the preview from the same directory and name once the file is written.
            pdfPrint.write(printAdapter, path, fileName, (file, error) -> previewPdf(path, fileName));
        } catch (Exception exception) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            ViewUtils.showExceptionToastFromActivity(exception, requireActivity(), Toast.LENGTH_LONG);
        }
    }

    /**
     * Dismisses the progress dialog and hands the written file to the host activity's previewPdf.
     * The cast requires the activity to be a ParentClass; if it is not, the exception is only
     * printed.
     */
    private void previewPdf(File path, String fileName) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Rebuilds the file from the same directory and name that were given to
            // pdfPrint.write, since the callback ignores its own file and error arguments.
            File pdfFile = new File(path.getAbsolutePath(), fileName);
            ((ParentClass) requireActivity()).previewPdf(requireActivity(), pdfFile);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Escapes text for HTML, e.g. "A&B <x>" becomes "A&amp;B &lt;x&gt;". Null stays null.
     */
    private static String escapeHtml(String s) {
        return s == null ? null : TextUtils.htmlEncode(s);
    }

    /**
     * Returns the full report document as one HTML string. It has a summary box with the stock
     * value, a count line, one table row per item of arrayList, a grand-total row and a page-fixed
     * header and footer. It reads total and tvAmount, so it must run after loadZeroItemsData.
     */
    private String finalPrint() {
        // The business name under the "username" preference is placed in the page header.
        String businessName = SharedPreferenceClass.getValue("username", "");
        String logo = "logo.png";
        String currentDate = new SimpleDateFormat("dd MMM yy", Locale.US).format(new Date());
        String paymentDate = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());

        String phone = SharedPreferenceClass.getValue("phone", "");
        // A non-empty phone stored for the business takes priority over the "phone" preference.
        String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (businessPhone != null && !businessPhone.isEmpty()) {
            phone = businessPhone;
        }
        // Keeps digits only, then turns a leading "92" into "0". For example, "+92 300-1234567"
        // becomes "923001234567" and then "03001234567". replaceFirst hits the prefix because
        // startsWith already matched it.
        phone = phone.replaceAll("[^0-9]", "");
        if (phone.startsWith("92")) {
            phone = phone.replaceFirst("92", "0");
        }
        // The count printed as "No. of Items" is taken from arrayList, matching the number of rows
        // the loop below writes.
        int totalRecords = arrayList.size();
        // Under @media print the header and footer divs are fixed to the page edges, and the outer
        // table's thead and tfoot spacer rows reserve their heights. As a result, the body text
        // does not run under them on any page. The heading class uses table-header-group so the
        // column titles repeat when the item table spans pages.
        String htmlStatement = "<html><head>" +
                "    <title>Zero Stock Items Report</title>" +
                "    <style>" +
                "        body{" +
                "            margin: 0px;" +
                "        }" +
                "                .footer {" +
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
                "                @media print {" +
                "            .header {" +
                "                position: fixed;" +
                "                top: 0;" +
                "            }" +
                "            .footer {" +
                "                position: fixed;" +
                "                bottom: 0;" +
                "            }" +
                "                        @page {" +
                "                margin: 0px;" +
                "            }" +
                "                    }" +
                "                .footer, .footer-space {" +
                "            height: 70px;" +
                "            width: 100%;" +
                "        }" +
                "        .header, .header-space {" +
                "            height: 85px;" +
                "            width: 100%;" +
                "        }" +
                "                .app-link{" +
                "            text-decoration: none;" +
                "            color: white;" +
                "        }" +
                "        .transaction-table td{" +
                "            padding: 10px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "                .transaction-table th{" +
                "            padding: 10px !important;" +
                "            background: #f0f2f5 ;" +
                "        }" +
                "        .transaction-table{" +
                "            border-collapse: collapse;" +
                "            width: 100%; border-spacing: 0px;" +
                "            border: 1px solid darkgray;" +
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
                "            background: #E5FFF2 !important;" +
                "        }" +
                "                .color-red{" +
                "            background: #FFEDED  !important;" +
                "        }" +
                "                .text-center{" +
                "            text-align: center;" +
                "        }" +
                "                .border-bottom{" +
                "            border-bottom: 1px solid darkgray;" +
                "        }" +
                "                .grand-total{" +
                "            margin-top: 10px;" +
                "        }" +
                "                .total-balance-box{" +
                "            width: 100%;" +
                "            margin-bottom: 20px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "                 .total-balance-box table{" +
                "            width: 100%; " +
                "            line-height: 1.4;" +
                "            font-size: 15px;" +
                "            font-weight: 500;" +
                "            padding: 20px;" +
                "            text-align: center;" +
                "        }" +
                "                .red-color{" +
                "            color: #F00000;" +
                "        }" +
                "                .green-color{" +
                "            color: #009900;" +
                "        }" +
                "                .zero-color{" +
                "            color: #9494b8;" +
                "        }" +
                "                .padding-zero{" +
                "            padding: 0px !important;" +
                "        }" +
                "                .empty-table{" +
                "            width: 0px !important;" +
                "            padding: 0px;" +
                "        }" +
                "                .td-line{" +
                "            height: 55px;" +
                "            border-right: 1px solid darkgray;" +
                "            padding: 0px;" +
                "        }" +
                "                .text-left{" +
                "            text-align: left !important;" +
                "        }" +
                "                .gray-color{" +
                "            color: gray !important;" +
                "        }" +
                "                .border-left-zero{" +
                "            border-left: 0px !important;" +
                "        }" +
                "                .border-right-zero{" +
                "            border-right: 0px !important;" +
                "        }" +
                "        .padding-left-ten{" +
                "            padding-left: 10px !important;" +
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
                "                <h2 style='margin: 0px'>Zero Stock Items Report</h2>" +
                "                <p class='gray-color'>(As of Today - " + currentDate + ")</p>" +
                "            </div>" +
                "            <div class='total-balance-box'>" +
                "                <table style='width: 100%; padding: 0px;'>" +
                "                    <tr>" +
                "                        <td style='width: 32%'>" +
                "                            <table>" +
                "                            <tr>" +
                "                                <td class='gray-color'></td>" +
                "                            </tr>" +
                "                            <tr>" +
                "                                <td class='red-color'></td>" +
                "                            </tr>" +
                "                        </table>" +
                "                        </td>" +
                "                        <td style='width: 1%'>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td style='width: 32%'>" +
                "                            <table class='padding-zero'>" +
                "                                <tr>" +
                "                                    <td class='gray-color'></td>" +
                "                                </tr>" +
                "                                <tr>" +
                "                                    <td class='green-color'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td style='width:1%'>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td style='width: 33%'>" +
                "                            <table>" +
                "                                <tr>" +
                "                                    <td class='gray-color'>Stock Value</td>" +
                "                                </tr>" +
                "                <tr>" +
                "                    <td class='green-color'>" + AmountFormatUtils.appendAbsFormatted(total, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                "                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                    </tr>" +
                "                </table>" +
                "            </div>" +
                "            <p>No. of Items: " + totalRecords + "</p>" +
                "            <table  class='font-12 transaction-table'>" +
                "" +
                "                <thead class='heading'>" +
                "                <tr>" +
                "                    <th style='width: 30%; text-align: left; font-weight: 600;'>Item</th>" +
                "                    <th style='width: 20%; text-align: left; font-weight: 600;'>Unit</th>" +
                "                    <th style='width: 25%; text-align: right; font-weight: 600;'>Quantity</th>" +
                "                    <th style='width: 25%; text-align: right; font-weight: 600;'>Amount</th>" +
                "                </tr>" +
                "                </thead>" +
                "" +
                "                <tbody class=''>";
        // One row per item in arrayList's current sort order, so the PDF follows the order chosen
        // in the sorting sheet, not any search filter.
        for (int i = 0; i < arrayList.size(); i++) {
            ItemModel model = arrayList.get(i);
            // Name and unit are escaped before being joined through ViewUtils.concatStrings, so
            // characters such as < or & in user-entered names cannot break the table markup.
            htmlStatement = ViewUtils.concatStrings(htmlStatement,
                    "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td text-left  border-right-zero padding-left-ten'>",
                    escapeHtml(model.getName()),
                    "</td>" +
                            "                    <td class='amount-td text-left border-left-zero padding-left-ten'>",
                    escapeHtml(model.getUnit())).toString();
            // The quantity text from getsQty goes in unchanged, while the amount is grouped with
            // the US number format, e.g. 2500 prints as "2,500".
            htmlStatement += "</td>" +
                    "                    <td class='amount-td'>" +
                    model.getsQty() + "</td>" +
                    "                    <td class='amount-td'>" +
                    NumberFormat.getNumberInstance(Locale.US).format(model.getTotalAmount()) +
                    "</td>" +
                    "                </tr>";
        }
        // The grand total reuses tvAmount's text, which calculateTotalStockValue set from the same
        // total. The header and footer links use the "smsLink" preference, with a built-in default
        // when it is unset.
        htmlStatement += "                </tbody>" +
                "            </table>" +
                "" +
                "            <table class='font-12 transaction-table grand-total'>" +
                "" +
                "                <thead class='heading'>" +
                "                <tr style='background-color: #f0f2f5 ;'>" +
                "                    <th style='width: 30%; text-align: left; font-weight: 300;'>Grand Total</th>" +
                "                    <th style='width: 20%; text-align: right; font-weight: 300;'></th>" +
                "                    <th style='width: 25%; font-weight: 300;'></th>" +
                "                    <th style='width: 25%; text-align: right; font-weight: 300;'>" + tvAmount.getText().toString() + "</th>" +
                "                </tr>" +
                "                </thead>" +
                "" +
                "            </table>" +
                "" +
                "            <p class='font-10'>Report Generated : " + paymentDate + "</p>" +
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
                "<div class='header' >" +
                "    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>" +
                "        <a class='app-link' href='" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install") + "'>" +
                "            <img src='image/" + logo + "' style='width: 100px; float: right; margin-top: -3px;'>" +
                "        </a>" +
                "        <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap'>" +
                businessName + "</p>" +
                "<p style='margin: 0px !important; font-size: 12px;'>" + phone + "</p>" +
                "    </div>" +
                "</div>" +
                "<div class='footer' style='margin-top: 10px' >" +
                "    <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>" +
                "        <a class='call-btn'  style='float: right;  margin-top: 20px;' href='tel:+920000000000'><span><img src='image/phone_call.png' alt=''></span> Help: +92 000 000 0000</a>" +
                "        <p>Start Using LedgerApp Now <a href='" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install") + "' class='install-btn'>INSTALL</a></p>" +
                "    </div>" +
                "</div>" +
                "</body>" +
                "</html>";
        // The HTML is returned to doWebViewPrint, which loads it into the offscreen WebView.
        return htmlStatement;
    }

    // Static entry points of LowStockSortComparator (the sort orders used in this fragment).
    public static int compareNewestFirst(ItemModel o1, ItemModel o2) {
        // Newest first, the same order as the "recent" and default branch in loadZeroItemsData. It
        // can be passed as a Comparator, e.g. Collections.sort(list,
        // ZeroStockFragment::compareNewestFirst).
        return o2.getUpdated_at().compareTo(o1.getUpdated_at());
    }

    /**
     * Oldest updated_at first, matching the "oldest" branch.
     */
    public static int compareOldestFirst(ItemModel o1, ItemModel o2) {
        return o1.getUpdated_at().compareTo(o2.getUpdated_at());
    }

    /**
     * Case-insensitive name order A to Z, matching "a-z". A null name would throw on toLowerCase.
     */
    public static int compareByNameAsc(ItemModel o1, ItemModel o2) {
        return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
    }

    /**
     * Case-insensitive name order Z to A, matching "z-a".
     */
    public static int compareByNameDesc(ItemModel o1, ItemModel o2) {
        return o2.getName().toLowerCase().compareTo(o1.getName().toLowerCase());
    }

    /**
     * Highest total amount first, matching "highest".
     */
    public static int compareByAmountDesc(ItemModel o1, ItemModel o2) {
        return Double.compare(o2.getTotalAmount(), o1.getTotalAmount());
    }

    /**
     * Lowest total amount first, matching "least".
     */
    public static int compareByAmountAsc(ItemModel o1, ItemModel o2) {
        return Double.compare(o1.getTotalAmount(), o2.getTotalAmount());
    }

    /**
     * Largest getQty first, matching "highQty".
     */
    public static int compareByQtyDesc(ItemModel o1, ItemModel o2) {
        return Double.compare(o2.getQty(), o1.getQty());
    }

    /**
     * Smallest getQty first, matching "lowQty".
     */
    public static int compareByQtyAsc(ItemModel o1, ItemModel o2) {
        return Double.compare(o1.getQty(), o2.getQty());
    }

    // Static entry point of FocusChangeDispatcher: the search field's focus handling.
    public static void onSearchFocusChanged(ZeroStockFragment target, View v, boolean hasFocus) {
        // Repeats the focus listener set in onCreateView, working on the given fragment's fields,
        // so the views must already be bound.
        if (hasFocus) {
            target.searchEnabled = true;
            target.ibFilters.setVisibility(View.VISIBLE);
            target.ivClear.setVisibility(View.VISIBLE);
            target.etSearch.setHint(R.string.search_name_address_mobile);
            target.appBarLayout.setExpanded(false, true);
        }
    }

    // Static entry points of ZeroStockClickListener: each runs the click handler already set on its view.
    public static void openSearchKeyboard(ZeroStockFragment target, View v) {
        // performClick runs the listener set in onCreateView, so this focuses the search field and
        // asks for the keyboard exactly as a tap on the search icon does.
        target.ivSearch.performClick();
    }

    /**
     * Runs the clear button's handler, leaving search mode and reloading with the current sort
     * key.
     */
    public static void resetSearch(ZeroStockFragment target, View v) {
        target.ivClear.performClick();
    }

    /**
     * Runs the sort button's handler, which opens the sorting bottom sheet for this fragment.
     */
    public static void showSortingSheet(ZeroStockFragment target, View v) {
        target.ibFilters.performClick();
    }

    /**
     * Runs the PDF button's handler, including its empty-list toast and permission check.
     */
    public static void onPrintClick(ZeroStockFragment target, View v) {
        target.ibPDF.performClick();
    }
}
