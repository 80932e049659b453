/*
 * Lists the current business's bank rows with filters, sorting, pinning, archiving and debit and
 * credit totals, and exports them as a PDF report. getSuppliersData fills arrayList from the
 * cursor and keeps only type 2 rows. loadSupplierFiltersData copies the matching rows into
 * clientList, sorts them, and hands a pinned-first copy, recyclerList, to BanksAdapter;
 * calculateSuppliers then sums clientList into the shared totals. Reports are built as English or
 * Urdu HTML from clientList and those totals, then printed through a WebView or built on
 * MyApplication.executorService. onViewCreated must run before onResume, since it creates the
 * lists, dialog and views every loader uses.
 */
package com.eldetec.digikhata.activity.home.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.BackupActivity;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.bankbook.AddBankActivity;
import com.eldetec.digikhata.activity.bankbook.BanksReportActivity;
import com.eldetec.digikhata.activity.bankbook.adapter.BanksAdapter;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.home.ArchivedActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.bottomSheets.BanksFiltersBottomSheet;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.pos.DigiPOSActivity;
import com.eldetec.digikhata.activity.pos.POSBankActivity;
import com.eldetec.digikhata.activity.recyclebin.RecycleBinNewActivity;
import com.eldetec.digikhata.activity.wallet.LoanActivity;
import com.eldetec.digikhata.activity.wallet.PromptVertical;
import com.eldetec.digikhata.activity.wallet.WebLedger;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.AdManagerPDF;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.RecyclerViewSelectListener;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.eldetec.digikhata.utilis.pdfPrint;
import com.bumptech.glide.Glide;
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
 * Keeps three lists of the same CommonModel objects. arrayList holds every loaded row, clientList
 * the filtered and sorted subset that the totals and reports read, and recyclerList the
 * pinned-first order the adapter shows. Pin and archive changes edit arrayList and then re-run
 * loadSupplierFiltersData, so the other two lists follow.
 */
public class BankFragment extends Fragment {

    /**
     * Totals from the last calculateSuppliers or calculateSuppliersSearchBalances run over
     * clientList. total_amount adds long_amount, which getSuppliersData sets only on
     * positive-balance rows; total_subAmount adds long_subAmount, set only on negative-balance
     * rows as the magnitude. With rows of +500 and -200, 500 and 200 are added, and final_balance
     * = 500 - 200 = 300, shown red. The report builders read these fields as they stand, so a
     * report describes whatever list was last summed.
     */
    private double final_balance = 0, total_amount = 0,
            total_subAmount = 0;
    private Button btnTutorial;

    /**
     * Set once in onViewCreated with the yyyy-MM pattern, so a fragment kept alive past a month
     * boundary keeps asking for the month it was created in.
     */
    private String currentMonth = "";
    /**
     * filter takes "all", "green", "red" or "zero"; sorting takes "recent", "oldest", "a-z",
     * "z-a", "highest" or "least". Any sorting string without its own case, "recent" included,
     * falls to the newest-first default branch, and any filter without a case keeps every row.
     * Both are overwritten by each loadSupplierFiltersData call and reset when
     * MyApplication.businessChanged is set.
     */
    String filter = "all", sorting = "recent";
    /**
     * Every type 2 row from the last cursor read, in cursor order. It is the source list for
     * filtering, and it is the list that pinCustomer, archiveBank and multiSelect search by id.
     */
    ArrayList<CommonModel> arrayList;
    /**
     * The list object BanksAdapter was built with. loadSupplierFiltersData clears and refills it
     * in place, so the adapter sees the current contents after notifyDataSetChanged.
     */
    private ArrayList<CommonModel> recyclerList;

    LinearLayout linearBill, linearProgress, linearInvoice, linearStock, linearloan,
            linearAdd, linearMoney;

    /**
     * Report dialog shared by the PDF paths. doWebViewPrint and pdfOnBackground show it, it is
     * passed to AdManagerPDF, reportProgress and makePDF, and openGeneratedPdf or the print error
     * handler dismisses it. It is not cancelable, so it stays up until one of those closes it.
     */
    private ProgressDialog progressDialog;
    /**
     * Created on the first loadSupplierFiltersData run with recyclerList and selectedIds; later
     * runs only notify it. Several places null-check it because a first load that throws before
     * creation leaves it null.
     */
    private BanksAdapter suppliersAdapter;
    private RecyclerView recyclerView;
    private TextView tvStatus, tvTotalPurchase, tvGet, tvTotal, tvRs, tvShow, tvHide;
    TextView txtMoney;
    private Button btnClear;
    private ImageButton ibFilters, ibPDF;
    private EditText etHidden, etSearch;
    /**
     * Ids of the rows picked in multi-select mode. The same list object goes to BanksAdapter, so
     * edits made here show after a notify call. pinCustomer and archiveBank remove each id whose
     * update succeeds.
     */
    private ArrayList<String> selectedIds;
    private ImageView ivSearch, ivClear, ivAnimation, ivDigiPOS, ivKYC;
    /**
     * Refreshed on each getSuppliersData run. The download path checks permissions again itself
     * instead of reading this flag.
     */
    boolean storagePermission = false;
    private LinearLayout linearAddSupplier, linearNO, linearAnimation, linearstaff, linearArchived,
            linearCashRegister, linearExpense, linearCalculator, linearBusinessCard;
    private RelativeLayout rlBackup, rlSearch;
    ViewGroup adContainer;
    private View vHide, vReport;
    private TextView txAddSup;
    private Animation anim_left_to_right;
    /**
     * True while the search box is in use. It makes loadSupplierFiltersData re-apply the current
     * query instead of clearing it and rewriting the count hint.
     */
    private boolean searchEnabled = false;
    /**
     * Whether settled rows, which carry neither marker, are written into the next report and
     * counted in its heading. Callers set it before generatePDF, and each HTML builder sets it
     * back to false when done. A caller that does not set it therefore gets a report without
     * settled rows.
     */
    private boolean zero_customers = true;

    private AppBarLayout appBarLayout;

    RelativeLayout rlLoan;

    private CardView cardView;
    public ArrayList<CommonModel> clientList;

    /**
     * Storage permission checked before a report. onDownloadClicked requests it with code 200, and
     * onRequestPermissionsResult continues the report once it is held.
     */
    final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Set by a long press, and cleared when the selection empties or resetPendingSelection runs.
     * While it is false, single taps on rows change nothing here.
     */
    public boolean isMultiSelect = false;
    boolean adLoaded = false;

    /**
     * Which campaign image ivKYC currently shows. showBanner sets "nfc", "bank" or "kyc", and
     * onCampaignBannerClicked routes on this value; when it is left empty, a tap takes the KYC
     * default branch.
     */
    private String activeCampaign = "";

    /**
     * HTML built by pdfOnBackground on the executor thread and read in the main-thread post that
     * follows. doWebViewPrint uses a local variable of the same name instead.
     */
    private String printHtml = "";

    /**
     * reportBuilding is true from the start of pdfOnBackground until its main-thread post. A
     * loadSupplierFiltersData call in that window only sets reloadPending, so clientList does not
     * change while the builder iterates it. The post then replays the rebuild once with the stored
     * filter and sorting.
     */
    private boolean reportBuilding = false, reloadPending = false;

    /**
     * Inflates the bank layout without attaching it, because the fragment manager adds the
     * returned view itself. Views are looked up later, in onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bank, container, false);
    }

    /**
     * Continues a report request after the storage prompt. Request code 200 is the one
     * onDownloadClicked passes to requestPermissions; results for other codes are ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 200) {
            // The permission is checked again through ParentClass.hasPermissions instead of
            // reading grantResults.
            if (ParentClass.hasPermissions(requireActivity(), PERMISSIONS)) {
                // Mirrors onDownloadClicked. The unfiltered list first asks whether to include
                // settled rows; a filtered list goes straight to the ad and report step.
                if (filter.equals("all")) {
                    promptReportDialog();
                } else {
                    // Only the zero filter forces settled rows in. Under red or green, clientList
                    // holds no settled rows, so the flag changes neither the rows nor the count in
                    // those reports.
                    if (filter.equals("zero"))
                        zero_customers = true;
                    // generatePDF is handed to AdManagerPDF together with the shared report dialog
                    // and the activity's ad check, and the report starts from that callback.
                    AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog,
                            this::generatePDF,
                            ((ParentClass) requireActivity()).checkAdsCriteria());
                }
            } else
                Toast.makeText(requireActivity(), "Allow storage permission to generate report!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Refreshes the screen each time it becomes visible. It re-enables the tiles, reloads the
     * language, clears the dashboard selection, decides the loan row, resets the filters after a
     * business switch, then reloads the list. An exception, such as a view that was not bound, is
     * printed and skips every later step, the reload included.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {

            // Each tile's click handler disables it before opening another screen, which blocks
            // repeat taps during the transition; enabling them all here makes them usable again on
            // return.
            vReport.setEnabled(true);
            linearCashRegister.setEnabled(true);
            linearBusinessCard.setEnabled(true);
            linearAddSupplier.setEnabled(true);
            rlBackup.setEnabled(true);
            linearStock.setEnabled(true);
            linearInvoice.setEnabled(true);
            linearBill.setEnabled(true);
            linearstaff.setEnabled(true);
            linearCalculator.setEnabled(true);
            linearExpense.setEnabled(true);
            linearArchived.setEnabled(true);
            ((ParentClass) requireActivity()).loadLanguage();
            ((DashboardActivity) requireActivity()).removeSelection();

            // Loan row rules: hidden for Google sign-in; otherwise shown only when loan_status is
            // "1" and either the country is "pk" or the stored phone begins with "92". A null
            // loan_status or country counts as not matching.
            if (SharedPreferenceClass.getBooleanValue("login_with_google", false)) {
                rlLoan.setVisibility(View.GONE);
            } else {
                String loan_status = SharedPreferenceClass.getValue("loan_status", "");
                if (loan_status != null && loan_status.equals("1")) {
                    String country = ((ParentClass) requireActivity()).getCountry();
                    if (country != null && country.equalsIgnoreCase("pk")) {
                        rlLoan.setVisibility(View.VISIBLE);
                    } else {
                        if (MyApplication.phone_without_plus.startsWith("92")) {
                            rlLoan.setVisibility(View.VISIBLE);
                        } else rlLoan.setVisibility(View.GONE);
                    }
                } else rlLoan.setVisibility(View.GONE);
            }


            // Runs after the branches above, so the loan row ends hidden on every resume whatever
            // they decided.
            rlLoan.setVisibility(View.GONE);


            //reset the filters when the business was switched
            if (MyApplication.businessChanged) {
                filter = "all";
                sorting = "recent";
            }

            // With loadDataOnBG the load goes through GetDataOnExecutor, which shows the progress
            // row first; otherwise it runs inline. Both paths end in getSuppliersData on the main
            // thread.
            if (MyApplication.loadDataOnBG)
                GetDataOnExecutor();
            else
                getSuppliersData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress row, then hops through the executor and back to the main looper before
     * loading. The load therefore runs in a later main-thread message than this call, after the
     * progress row was set visible, and calculateSuppliers hides it again at the end.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);
        // The executor task does no work of its own; it only posts the load back to the main
        // looper.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                //the list and its views are filled on the main thread
                new Handler(Looper.getMainLooper()).post(() -> getSuppliersData());
            }
        });
    }

    /**
     * Rebuilds arrayList from the cursor for the current business_id, then calls
     * loadSupplierFiltersData with the stored filter and sorting. An exception anywhere in the
     * read is printed and stops the loop, leaving arrayList with the rows added so far, and the
     * filter step still runs on those rows.
     */
    private void getSuppliersData() {

        try {

            // Refreshed on every load, so storagePermission follows permission changes made in
            // system settings while the fragment was away.
            storagePermission = ParentClass.hasPermissions(requireActivity(), PERMISSIONS);

            Cursor cursor = MyApplication.DA.getBanks(MyApplication.business_id);
            // A null cursor leaves arrayList untouched, so the previous rows are shown again
            // instead of an empty list.
            if (cursor != null) {

                arrayList.clear();

                // An empty cursor leaves arrayList empty, and calculateSuppliers then shows the
                // archive-only layout or the empty state.
                if (cursor.getCount() > 0) {

                    // Locale.US fixes the parsing and the AM/PM, day and month names whatever the
                    // device language. dateFormat must match the start of the stored updated_at
                    // and tUpdate text, or parse throws and the raw tUpdate text is shown as the
                    // label.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US),
                            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US),
                            timeFormat = new SimpleDateFormat("hh:mm aa", Locale.US),
                            wholeDate = new SimpleDateFormat("EEE, dd MMM yy \u2022 hh:mm aa", Locale.US);
                    // Today and yesterday as yyyy-MM-dd text; the label step tests whether a
                    // stored timestamp contains them. Yesterday is now minus 86,400,000 ms (1000 ×
                    // 60 × 60 × 24), which fits in an int, so the product does not overflow.
                    String todayDate = simpleDateFormat.format(new Date());
                    String yesterDayDate = simpleDateFormat.format(new Date(System.currentTimeMillis() - (1000 * 60 * 60 * 24)));
                    while (cursor.moveToNext()) {

                        CommonModel commonModel = new CommonModel();

                        // The status column is read into address. A missing column name makes
                        // getColumnIndexOrThrow throw, which ends the whole read through the outer
                        // catch.
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("name")),
                                updatedDate = cursor.getString(cursor.getColumnIndexOrThrow("updated_at")),
                                tUpdate = cursor.getString(cursor.getColumnIndexOrThrow("tUpdate")),
                                phone = cursor.getString(cursor.getColumnIndexOrThrow("phone")),
                                address = cursor.getString(cursor.getColumnIndexOrThrow("status")),
                                payDate = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));

                        commonModel.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                        commonModel.setName(name);

                        try {
                            // Builds up to two initials: the first letter of the first word and
                            // the first letter of the last word. "city savings bank" splits into
                            // three words and gives "CB"; a one-word name gives one letter.
                            // Repeated inner spaces produce empty words in the middle, but only
                            // the first and last words are used.
                            String[] names = name.trim().split(" ");
                            StringBuilder tag = new StringBuilder();
                            try {
                                if (names.length > 0) {
                                    // An empty name splits into one empty word, so append over the
                                    // range 0 to 1 throws IndexOutOfBoundsException and a space is
                                    // used instead. A null name fails at trim and falls to the
                                    // outer catch, which also sets a single space.
                                    tag.append(names[0], 0, 1);
                                }
                            } catch (Exception e) {
                                tag.append(" ");
                            }
                            try {
                                if (names.length > 1) {
                                    // A second letter is added only for names of two or more
                                    // words. The last word is never empty, because trim has
                                    // already removed any trailing spaces.
                                    tag.append(names[names.length - 1], 0, 1);
                                }
                            } catch (Exception e) {
                                tag.append(" ");
                            }

                            commonModel.setFirst(tag.toString().toUpperCase());
                        } catch (Exception e) {
                            commonModel.setFirst(" ");
                        }

                        // A missing or unreadable type column leaves 0, and such rows are dropped
                        // by the type 2 check at the end of the loop.
                        int type = 0;
                        try {
                            type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                        } catch (Exception ignored) {
                        }

                        commonModel.setClientType(type);

                        // Null phone, status and paydate values become empty strings, so later
                        // string use sees empty text instead of null.
                        if (phone == null) {
                            commonModel.setPhone("");
                        } else {
                            commonModel.setPhone(phone);
                        }

                        // Status text containing "you'll" in any letter case is stored as empty;
                        // lowercasing first makes "You'll" match as well.
                        if (address == null || address.toLowerCase().contains("you'll")) {
                            commonModel.setAddress("");
                        } else {
                            commonModel.setAddress(address);
                        }

                        if (payDate == null) {
                            commonModel.setPaydate("");
                        } else {
                            commonModel.setPaydate(payDate);
                        }

                        // The row's two raw amounts are kept on the model unchanged; the balance
                        // computed below decides the markers, the colour and the display text.
                        double totalAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount")),
                                totalSubAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                        commonModel.setdAmount(totalAmount);
                        commonModel.setdSubAmount(totalSubAmount);

                        // The sign of the balance picks one of three outcomes. 1500 - 400 = 1100
                        // is a debit row: amount marker "1", long_amount 1100, and red text
                        // "1,100" after the currency symbol. 300 - 1000 = -700 is a credit row:
                        // subamount marker "1", long_subAmount 700, green. Exactly 0 leaves both
                        // markers null, which is how the zero filter and the reports recognise a
                        // settled row.
                        double balance = totalAmount - totalSubAmount;

                        if (balance > 0) {
                            commonModel.setAmount("1");
                            commonModel.setSubamount(null);
                            commonModel.setLong_balance(balance);
                            commonModel.setLong_amount(balance);
                            // NumberFormat for Locale.US groups thousands with commas and keeps at
                            // most three fraction digits, so 1234.5 shows as "1,234.5".
                            commonModel.setShowAmount(MyApplication.currencySymbol +
                                    NumberFormat.getNumberInstance(Locale.US).format(balance));
                            commonModel.setAmountColor(Color.parseColor("#F00000"));
                            commonModel.setBalanceStatus(R.string.balance);
                        } else if (balance < 0) {
                            commonModel.setAmount(null);
                            commonModel.setSubamount("1");
                            commonModel.setLong_balance(Math.abs(balance));
                            commonModel.setLong_subAmount(Math.abs(balance));
                            commonModel.setShowAmount(MyApplication.currencySymbol +
                                    NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)));
                            commonModel.setAmountColor(Color.parseColor("#009900"));
                            commonModel.setBalanceStatus(R.string.balance);
                        } else {
                            commonModel.setAmount(null);
                            commonModel.setSubamount(null);
                            // long_balance is still written as 0, so settled rows sort as 0 under
                            // the highest and least orders; long_amount and long_subAmount are not
                            // set on this path.
                            commonModel.setLong_balance(balance);
                            commonModel.setShowAmount(MyApplication.currencySymbol + "0");

                            try {
                                // requireActivity throws once the fragment is detached; the catch
                                // then uses black for the zero amount.
                                commonModel.setAmountColor(requireActivity().getColor(R.color.Rscolor));
                            } catch (Exception e) {
                                commonModel.setAmountColor(Color.parseColor("#000000"));
                            }

                            // Settled rows get R.string.empty as their status resource, and rows
                            // with a balance get R.string.balance.
                            commonModel.setBalanceStatus(R.string.empty);
                        }

                        // A row whose dates can't be read sorts as the oldest.
                        commonModel.setClientDate(new Date(0));
                        try {

                            // Both stored timestamps are parsed. If either text is unparseable,
                            // parse throws and the catch below shows the raw tUpdate text, leaving
                            // the epoch date set above.
                            Date convertedDate = dateFormat.parse(updatedDate);
                            Date tUpdateDate = dateFormat.parse(tUpdate);

                            if (convertedDate != null && tUpdateDate != null) {
                                // The later of the two timestamps decides both the sort date and
                                // the label, and equal times pick tUpdate. The label is "Today •
                                // 03:15 PM" when the chosen text contains today's yyyy-MM-dd,
                                // "Yesterday •" plus the time for yesterday, and otherwise the
                                // full EEE, dd MMM yy • hh:mm aa form.
                                if (convertedDate.getTime() > tUpdateDate.getTime()) {
                                    commonModel.setClientDate(convertedDate);
                                    if (updatedDate.contains(todayDate)) {
                                        commonModel.setCreated_at("Today \u2022 " + timeFormat.format(convertedDate));
                                    } else if (updatedDate.contains(yesterDayDate)) {
                                        commonModel.setCreated_at("Yesterday \u2022 " + timeFormat.format(convertedDate));
                                    } else {
                                        commonModel.setCreated_at(wholeDate.format(convertedDate));
                                    }
                                } else {
                                    commonModel.setClientDate(tUpdateDate);
                                    if (tUpdate.contains(todayDate)) {
                                        commonModel.setCreated_at("Today \u2022 " + timeFormat.format(tUpdateDate));
                                    } else if (tUpdate.contains(yesterDayDate)) {
                                        commonModel.setCreated_at("Yesterday \u2022 " + timeFormat.format(tUpdateDate));
                                    } else {
                                        commonModel.setCreated_at(wholeDate.format(tUpdateDate));
                                    }
                                }
                            } else {
                                // If either date fails to parse, the raw tUpdate text is shown and
                                // clientDate keeps the epoch value set above.
                                commonModel.setCreated_at(tUpdate);
                            }

                        } catch (Exception e) {
                            commonModel.setCreated_at(tUpdate);
                        }

                        // Every row is parsed, but only type 2 rows are kept; rows of other types
                        // are built and then discarded.
                        if (type == 2)
                            arrayList.add(commonModel);

                    }

                }
                cursor.close();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the catch, so even a failed read refreshes the filtered list, the adapter and
        // the totals from whatever arrayList holds.
        loadSupplierFiltersData(filter, sorting);
    }

    /**
     * Runs 3000 ms after the print job is started. It closes the report dialog and asks
     * ParentClass.previewPdf to open the file at dest and fileName; an exception, such as the
     * activity being gone, is printed.
     */
    private void openGeneratedPdf(File dest, String fileName) {
        try {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            // dest and fileName are the values createWebPrintJob used, so this is the file
            // printNew was asked to write.
            File newBill = new File(dest.getAbsolutePath(), fileName);
            ((ParentClass) requireActivity()).previewPdf(requireActivity(), newBill);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //PDF created through a WebView
    private void doWebViewPrint() {

        // A null or empty clientList shows a toast and builds nothing, so no WebView is created.
        if (clientList != null && clientList.size() > 0) {

            progressDialog.show();

            // Create a WebView object specifically for printing
            WebView webView = new WebView(requireActivity());

            // Returning false from shouldOverrideUrlLoading keeps any navigation inside this
            // WebView. onPageFinished fires once the HTML has loaded, and only then is the print
            // adapter created, so printing starts from the loaded content.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    createWebPrintJob(view);
                }
            });

            String printHtml;

            // A language value containing "ur" picks the right-to-left Urdu layout; any other
            // value, an empty one included, gets the English layout.
            if (SharedPreferenceClass.getValue("language", "").contains("ur"))
                printHtml = urduSupplierPrint();
            else printHtml = supplierPrint();

            // Load HTML content into the WebView
            webView.loadDataWithBaseURL("file:///android_asset/", printHtml, "text/HTML", "UTF-8", null);
        } else {
            Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

    //Creates a web print job that writes the PDF in the background
    private void createWebPrintJob(WebView webView) {
        try {

            // Prints the loaded page as an A4 PDF with no margins. The Resolution has id and label
            // "application/pdf" and 600 dpi both horizontally and vertically. The file goes to the
            // app-specific Documents folder on external storage.
            String jobName = getString(R.string.app_name) + " Document";

            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution(
                            "application/pdf",
                            "application/pdf",
                            600,
                            600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();

            File dest = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");

            // The folder is created on first use; mkdirs also creates any missing parent folders.
            if (!dest.exists()) dest.mkdirs();

            pdfPrint printer = new pdfPrint(attributes, requireActivity());
            // The print adapter comes from the WebView whose page has finished loading, and
            // jobName is the app name followed by " Document".
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
            // currentTimeMillis in the name gives each report its own file, so a new report never
            // replaces an older one unless two start in the same millisecond.
            String fileName = "Suppliers_List_Report_" + System.currentTimeMillis() + ".pdf";
            printer.printNew(printAdapter, dest, fileName, requireActivity().getCacheDir()
                    .getPath());

            // The preview is opened after a fixed 3000 ms delay on the current thread's looper;
            // onPageFinished runs on the main thread, so openGeneratedPdf runs there too.
            new Handler().postDelayed(() -> openGeneratedPdf(dest, fileName), 3000);

        } catch (Exception e) {
            // On failure the dialog is closed and the exception is shown in a long toast.
            if (progressDialog.isShowing()) progressDialog.dismiss();
            ViewUtils.showExceptionToastFromActivity(e, requireActivity(), Toast.LENGTH_LONG);
        }
    }

    /**
     * The report callback handed to AdManagerPDF lands here. With loadDataOnBG the HTML is built
     * on the executor and passed to makePDF; otherwise it is rendered in a WebView and printed.
     */
    private void generatePDF() {

        if (MyApplication.loadDataOnBG)
            pdfOnBackground();
        else
            doWebViewPrint();

    }

    /**
     * Rebuilds clientList from arrayList under the given filter and sorts it, then refreshes the
     * adapter, the search hint, the month total and the balance totals. The arguments are stored
     * in the fields first, so later reloads and the report builders use the same choice. Any
     * exception is printed and ends the rebuild at that point.
     */
    public void loadSupplierFiltersData(String filter, String sorting) {

        // A background report reads clientList, so a rebuild during it runs once the HTML is
        // built.
        if (reportBuilding) {
            reloadPending = true;
            return;
        }

        try {

            this.filter = filter;
            this.sorting = sorting;

            // clientList is public and read by the report builders, so it is cleared in place
            // instead of being replaced.
            if (clientList == null) clientList = new ArrayList<>();
            else clientList.clear();

            // The green filter keeps rows with the subamount marker (negative balance, credit),
            // red keeps rows with the amount marker (positive balance, debit), zero keeps rows
            // with neither, and any other filter keeps every row. Each case then sorts by sorting
            // and shows btnClear.
            switch (filter) {
                case "green":

                    switch (sorting) {
                        case "oldest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (!(arrayList.get(i).getSubamount() == null)) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            // Oldest first by clientDate. Rows whose dates failed to parse hold
                            // the epoch, so they come first here and last in the newest-first
                            // default.
                            Collections.sort(clientList, (o1, o2) -> o1.getClientDate().compareTo(o2.getClientDate()));
                            break;
                        case "a-z":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (!(arrayList.get(i).getSubamount() == null)) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            // Names are compared after lowercasing. A row with a null name makes
                            // toLowerCase throw, and the outer catch then stops the rebuild.
                            Collections.sort(clientList, (o1, o2) -> o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase()));
                            break;
                        case "z-a":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (!(arrayList.get(i).getSubamount() == null)) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> o2.getName().toLowerCase().compareTo(o1.getName().toLowerCase()));
                            break;
                        case "highest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (!(arrayList.get(i).getSubamount() == null)) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            // long_balance is the absolute balance, so debit and credit rows mix
                            // by size: a +500 row and a -800 row sort as 800, then 500.
                            // Collections.sort is stable, so rows with equal balances keep their
                            // arrayList order.
                            Collections.sort(clientList, (o1, o2) -> Double.compare(o2.getLong_balance(), o1.getLong_balance()));
                            break;
                        case "least":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (!(arrayList.get(i).getSubamount() == null)) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> Double.compare(o1.getLong_balance(), o2.getLong_balance()));
                            break;
                        default:
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (!(arrayList.get(i).getSubamount() == null)) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            // A sorting value without its own case means newest first by
                            // clientDate.
                            Collections.sort(clientList, (o1, o2) -> o2.getClientDate().compareTo(o1.getClientDate()));
                            break;
                    }
                    break;
                // The red cases repeat the green ones with the amount marker as the test, so they
                // hold debit rows.
                case "red":

                    switch (sorting) {
                        case "oldest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (!(arrayList.get(i).getAmount() == null)) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> o1.getClientDate().compareTo(o2.getClientDate()));
                            break;
                        case "a-z":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (!(arrayList.get(i).getAmount() == null)) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase()));
                            break;
                        case "z-a":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (!(arrayList.get(i).getAmount() == null)) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> o2.getName().toLowerCase().compareTo(o1.getName().toLowerCase()));
                            break;
                        case "highest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (!(arrayList.get(i).getAmount() == null)) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> Double.compare(o2.getLong_balance(), o1.getLong_balance()));
                            break;
                        case "least":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (!(arrayList.get(i).getAmount() == null)) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> Double.compare(o1.getLong_balance(), o2.getLong_balance()));
                            break;
                        default:
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (!(arrayList.get(i).getAmount() == null)) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> o2.getClientDate().compareTo(o1.getClientDate()));
                            break;
                    }
                    break;
                // Settled rows are those where getSuppliersData left both markers null, which
                // happens only when the balance was exactly 0.
                case "zero":

                    switch (sorting) {
                        case "oldest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                String amt = arrayList.get(i).getAmount(),
                                        subAmount = arrayList.get(i).getSubamount();
                                if (amt == null && subAmount == null) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> o1.getClientDate().compareTo(o2.getClientDate()));
                            break;
                        case "a-z":
                            for (int i = 0; i < arrayList.size(); i++) {
                                String amt = arrayList.get(i).getAmount(),
                                        subAmount = arrayList.get(i).getSubamount();
                                if (amt == null && subAmount == null) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase()));
                            break;
                        case "z-a":
                            for (int i = 0; i < arrayList.size(); i++) {
                                String amt = arrayList.get(i).getAmount(),
                                        subAmount = arrayList.get(i).getSubamount();
                                if (amt == null && subAmount == null) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> o2.getName().toLowerCase().compareTo(o1.getName().toLowerCase()));
                            break;
                        case "highest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                String amt = arrayList.get(i).getAmount(),
                                        subAmount = arrayList.get(i).getSubamount();
                                if (amt == null && subAmount == null) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> Double.compare(o2.getLong_balance(), o1.getLong_balance()));
                            break;
                        case "least":
                            for (int i = 0; i < arrayList.size(); i++) {
                                String amt = arrayList.get(i).getAmount(),
                                        subAmount = arrayList.get(i).getSubamount();
                                if (amt == null && subAmount == null) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> Double.compare(o1.getLong_balance(), o2.getLong_balance()));
                            break;
                        default:
                            for (int i = 0; i < arrayList.size(); i++) {
                                String amt = arrayList.get(i).getAmount(),
                                        subAmount = arrayList.get(i).getSubamount();
                                if (amt == null && subAmount == null) {
                                    CommonModel d = arrayList.get(i);
                                    clientList.add(d);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> o2.getClientDate().compareTo(o1.getClientDate()));
                            break;
                    }
                    break;
                default:

                    switch (sorting) {
                        case "oldest":
                            clientList.addAll(arrayList);
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> o1.getClientDate().compareTo(o2.getClientDate()));
                            break;
                        case "a-z":
                            clientList.addAll(arrayList);
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase()));
                            break;
                        case "z-a":
                            clientList.addAll(arrayList);
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> o2.getName().toLowerCase().compareTo(o1.getName().toLowerCase()));
                            break;
                        case "highest":
                            clientList.addAll(arrayList);
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> Double.compare(o2.getLong_balance(), o1.getLong_balance()));
                            break;
                        case "least":
                            clientList.addAll(arrayList);
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (o1, o2) -> Double.compare(o1.getLong_balance(), o2.getLong_balance()));
                            break;
                        default:
                            clientList.addAll(arrayList);
                            // Only the all-rows filter with the default sort hides btnClear, since
                            // there is nothing to reset.
                            btnClear.setVisibility(View.GONE);
                            Collections.sort(clientList, (o1, o2) -> o2.getClientDate().compareTo(o1.getClientDate()));
                            break;
                    }
                    break;
            }

            if (recyclerList == null) recyclerList = new ArrayList<>();
            else recyclerList.clear();

            // recyclerList holds the same objects as clientList, and the second sort moves pinned
            // rows to the top. Because the sort is stable, the filter's order is kept inside each
            // group: pinned rows sorted a-z stay a-z above the unpinned rows.
            recyclerList.addAll(clientList);
            //pinned banks first
            Collections.sort(recyclerList, (o1, o2) -> Boolean.compare(o2.isPinned(), o1.isPinned()));

            // The adapter is built once and keeps references to recyclerList and selectedIds;
            // later reloads only notify it, because those lists are refilled in place.
            if (suppliersAdapter == null) {
                suppliersAdapter = new BanksAdapter(requireActivity(), recyclerList, selectedIds, this);
                recyclerView.setAdapter(suppliersAdapter);
            } else suppliersAdapter.notifyDataSetChanged();

            // While searching, the current query is run again over the new rows, so a reload keeps
            // the search. Otherwise the text is cleared, which fires the TextWatcher with an empty
            // query, and the hint shows the row count.
            if (searchEnabled) {
                if (suppliersAdapter != null)
                    suppliersAdapter.getFilter().filter(etSearch.getText().toString().trim());
            } else {
                etSearch.setText("");
                if (suppliersAdapter != null) {
                    // The hint counts adapter items. One item uses the singular strings; more
                    // items put the number before the plural strings, so 3 rows under red show "3"
                    // followed by banks_debit; zero items use the zero strings. The plain string
                    // is set first and replaced when filter is red, green or zero.
                    int i = suppliersAdapter.getItemCount();
                    if (i > 0) {
                        if (i == 1) {
                            etSearch.setHint(R.string.one_bank);
                            if (filter.equals("red"))
                                etSearch.setHint(R.string.one_bank_debit);
                            else if (filter.equals("green"))
                                etSearch.setHint(R.string.one_bank_credit);
                            else if (filter.equals("zero"))
                                etSearch.setHint(R.string.one_bank_settled);
                        } else {
                            etSearch.setHint(i + getString(R.string._banks));
                            if (filter.equals("red"))
                                etSearch.setHint(i + getString(R.string.banks_debit));
                            else if (filter.equals("green"))
                                etSearch.setHint(i + getString(R.string.banks_credit));
                            else if (filter.equals("zero"))
                                etSearch.setHint(i + getString(R.string.banks_settled));
                        }
                    } else {
                        etSearch.setHint(R.string.zero_bank);
                        if (filter.equals("red"))
                            etSearch.setHint(R.string.zero_bank_debit);
                        else if (filter.equals("green"))
                            etSearch.setHint(R.string.zero_bank_credit);
                        else if (filter.equals("zero"))
                            etSearch.setHint(R.string.zero_bank_settled);
                    }
                } else {
                    etSearch.setHint(R.string.zero_bank);
                    if (filter.equals("red"))
                        etSearch.setHint(R.string.zero_bank_debit);
                    else if (filter.equals("green"))
                        etSearch.setHint(R.string.zero_bank_credit);
                    else if (filter.equals("zero"))
                        etSearch.setHint(R.string.zero_bank_settled);
                }

                // Focus moves to the hidden field, so the search box loses focus and the keyboard
                // can be hidden below.
                etSearch.clearFocus();
                etHidden.requestFocus();
            }

            try {
                // The text totalBankInOfMonth returns for currentMonth is shown as it is; an
                // exception shows "0".
                tvTotalPurchase.setText(MyApplication.DA.totalBankInOfMonth(MyApplication.business_id, currentMonth));
            } catch (Exception e) {
                tvTotalPurchase.setText("0");
            }

            try {
                // Hides the keyboard through etHidden's window token; failures are printed and
                // ignored.
                InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The totals are computed last, so they reflect the clientList just built.
            calculateSuppliers();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sums clientList into the totals, hides the progress row, and picks one of three layouts:
     * rows present; no rows but archived banks exist; nothing at all. It then shows the net
     * balance and, for migrated users on the all filter, writes the totals back. It is public, so
     * code outside the fragment can call it.
     */
    public void calculateSuppliers() {

        try {

            final_balance = 0;
            total_amount = 0;
            total_subAmount = 0;

            linearProgress.setVisibility(View.GONE);

            // The archived count asks for type 2, the same type getSuppliersData keeps; a failure
            // counts as none.
            int isArchived = 0;
            try {
                isArchived = MyApplication.DA.getArchivedCount(MyApplication.business_id, 2);
            } catch (Exception ignored) {
            }

            if (clientList.size() > 0) {

                rlSearch.setVisibility(View.VISIBLE);
                linearNO.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                linearAnimation.setVisibility(View.GONE);

                // Debit rows were given long_amount and credit rows long_subAmount in
                // getSuppliersData, so each field collects its own side of the balance.
                for (int i = 0; i < clientList.size(); i++) {
                    total_amount += clientList.get(i).getLong_amount();
                    total_subAmount += clientList.get(i).getLong_subAmount();
                }

                if (isArchived > 0)
                    linearArchived.setVisibility(View.VISIBLE);
                else linearArchived.setVisibility(View.GONE);

            } else {

                // With no visible rows but some archived, the search bar and the empty list stay
                // visible so the archive link can be reached. With neither, the empty-state block
                // and its animation replace the list.
                if (isArchived > 0) {
                    rlSearch.setVisibility(View.VISIBLE);
                    linearArchived.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    linearNO.setVisibility(View.GONE);
                    linearAnimation.setVisibility(View.GONE);
                } else {

                    // The slide animation is loaded and started only the first time the empty
                    // state appears, because anim_left_to_right stays set afterwards.
                    if (anim_left_to_right == null) {
                        anim_left_to_right = AnimationUtils.loadAnimation(requireActivity(), R.anim.left_to_right);
                        ivAnimation.startAnimation(anim_left_to_right);
                    }

                    rlSearch.setVisibility(View.GONE);
                    linearNO.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    linearAnimation.setVisibility(View.VISIBLE);
                    linearArchived.setVisibility(View.GONE);
                }

            }

            // The net balance is debit minus credit. 500 debit and 800 credit give -300, shown as
            // "300" in green; a positive result is red; exactly zero also shows green.
            final_balance = total_amount - total_subAmount;

            String balance = MyApplication.currencySymbol + NumberFormat
                    .getNumberInstance(Locale.US).format(Math.abs(final_balance));

            if (final_balance > 0) tvTotal.setTextColor(Color.parseColor("#F00000"));
            else tvTotal.setTextColor(Color.parseColor("#009900"));

            tvRs.setText(MyApplication.currencySymbol.trim());
            tvTotal.setText(balance);

            // Only migrated users have the totals written back, and only from the unfiltered
            // list.
            if (SharedPreferenceClass.getBooleanValue("isMigrated", false) && filter.equals("all"))
                MyApplication.DA.updateBusinessTotal(MyApplication.business_id, "bank_in",
                        "bank_out", total_amount, total_subAmount);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Recomputes the totals over clientList and updates the balance text, without changing the
     * layout beyond the no-results row. Unlike calculateSuppliers, it neither hides the progress
     * row nor writes the totals back.
     */
    public void calculateSuppliersSearchBalances() {

        try {

            total_amount = 0;
            total_subAmount = 0;

            if (clientList.size() > 0) {
                linearNO.setVisibility(View.GONE);
                linearAnimation.setVisibility(View.GONE);

                for (int i = 0; i < clientList.size(); i++) {
                    total_amount += clientList.get(i).getLong_amount();
                    total_subAmount += clientList.get(i).getLong_subAmount();
                }

            } else linearNO.setVisibility(View.VISIBLE);

            final_balance = total_amount - total_subAmount;

            String balance = MyApplication.currencySymbol + NumberFormat
                    .getNumberInstance(Locale.US).format(Math.abs(final_balance));

            if (final_balance > 0) tvTotal.setTextColor(Color.parseColor("#F00000"));
            else tvTotal.setTextColor(Color.parseColor("#009900"));

            tvRs.setText(MyApplication.currencySymbol.trim());
            tvTotal.setText(balance);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds every view, decides which tiles and banners show, creates the lists, the selection
     * list and the report dialog, and wires all click, text and row-touch handlers. The list
     * itself is first loaded later, in onResume.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        appBarLayout = view.findViewById(R.id.appBarLayout);

        TextView tvPurchase = view.findViewById(R.id.tvPurchase);
        tvRs = view.findViewById(R.id.tvRs);
        linearloan = view.findViewById(R.id.linearloan);
        linearstaff = view.findViewById(R.id.linearstaff);
        linearCalculator = view.findViewById(R.id.linearCalculator);
        linearExpense = view.findViewById(R.id.linearExpense);
        tvTotalPurchase = view.findViewById(R.id.tvTotalPurchase);
        tvStatus = view.findViewById(R.id.tvStatus);
        tvGet = view.findViewById(R.id.tvGet);
        tvTotal = view.findViewById(R.id.tvTotal);
        linearAdd = view.findViewById(R.id.linearAdd);
        rlLoan = view.findViewById(R.id.rlLoan);
        linearCashRegister = view.findViewById(R.id.linearCashRegister);
        linearBusinessCard = view.findViewById(R.id.linearBusinessCard);
        linearBill = view.findViewById(R.id.linearBill);
        rlBackup = view.findViewById(R.id.rlBackup);
        etHidden = view.findViewById(R.id.etHidden);
        ivSearch = view.findViewById(R.id.ivSearch);
        etSearch = view.findViewById(R.id.etSearch);
        ivClear = view.findViewById(R.id.ivClear);
        ibFilters = view.findViewById(R.id.ibFilters);
        ibPDF = view.findViewById(R.id.ibPDF);
        recyclerView = view.findViewById(R.id.recyclerView);
        linearNO = view.findViewById(R.id.linearNO);
        btnTutorial = view.findViewById(R.id.btnTutorial);
        btnClear = view.findViewById(R.id.btnClear);
        linearAnimation = view.findViewById(R.id.linearAnimation);
        ivAnimation = view.findViewById(R.id.ivAnimation);
        linearAddSupplier = view.findViewById(R.id.linearAddSupplier);
        txtMoney = view.findViewById(R.id.txtMoney);
        linearMoney = view.findViewById(R.id.linearMoney);
        linearStock = view.findViewById(R.id.linearEarnMoney);
        linearInvoice = view.findViewById(R.id.linearNotifications);
        rlSearch = view.findViewById(R.id.rlSearch);
        txAddSup = view.findViewById(R.id.txAddSup);
        linearProgress = view.findViewById(R.id.linearProgress);
        tvShow = view.findViewById(R.id.tvShow);
        tvHide = view.findViewById(R.id.tvHide);
        vHide = view.findViewById(R.id.vHide);
        vReport = view.findViewById(R.id.vReport);
        adContainer = view.findViewById(R.id.adContainer);

        linearArchived = view.findViewById(R.id.linearArchived);

        ivDigiPOS = view.findViewById(R.id.ivDigiPOS);
        ivKYC = view.findViewById(R.id.ivKYC);

        adLoaded = false;

        // The add tile follows the loan row's rule without the loan_status check: hidden for
        // Google sign-in, shown for country "pk" or a phone beginning with "92".
        if (SharedPreferenceClass.getBooleanValue("login_with_google", false))
            linearAdd.setVisibility(View.GONE);
        else {
            String country = ((ParentClass) requireActivity()).getCountry();
            if (country != null && country.equalsIgnoreCase("pk"))
                linearAdd.setVisibility(View.VISIBLE);
            else {
                if (MyApplication.phone_without_plus.startsWith("92"))
                    linearAdd.setVisibility(View.VISIBLE);
                else linearAdd.setVisibility(View.GONE);
            }
        }

        // Migrated users see the expense tile in place of the calculator tile.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            linearCalculator.setVisibility(View.GONE);
            linearExpense.setVisibility(View.VISIBLE);
        } else {
            linearCalculator.setVisibility(View.VISIBLE);
            linearExpense.setVisibility(View.GONE);
        }

        cardView = view.findViewById(R.id.cardView);
        // isDigiPOS, isDC, isFarmer and isLivestock choose the banner branch below, and isOnline
        // gates every image load in showBanner.
        boolean isDigi = SharedPreferenceClass.getBooleanValue("isDigiPOS", false),
                isDC = SharedPreferenceClass.getBooleanValue("isDC", false),
                isFarmer = SharedPreferenceClass.getBooleanValue("isFarmer", false),
                isLive = SharedPreferenceClass.getBooleanValue("isLivestock", false),
                isOnline = ((ParentClass) requireActivity()).isOnline();

        // The banner card starts hidden; showBanner, or the DC branch for non-POS users, makes it
        // visible.
        cardView.setVisibility(View.GONE);

        // For POS users with isDC: under the NFC campaign, a device without an NFC adapter gets
        // the nfc banner, and one with an adapter may get the bank banner; without the NFC
        // campaign only the bank banner is considered. The bank banner needs the bank campaign on,
        // a kiryana user, and no kiryana bank added yet.
        if (isDigi) {

            if (isDC) {

                if (SharedPreferenceClass.getBooleanValue("nfc_campaign", false)) {

                    try {

                        // An absent NfcManager makes getDefaultAdapter throw, and the catch prints
                        // it, so no banner shows in that case.
                        NfcManager manager = (NfcManager) requireActivity().getSystemService(Context.NFC_SERVICE);
                        NfcAdapter adapter = manager.getDefaultAdapter();

                        if (adapter == null)
                            showBanner("nfc_banner", isOnline, "nfc");
                        else {
                            if (SharedPreferenceClass.getBooleanValue("bank_campaign", false)
                                    && SharedPreferenceClass.getBooleanValue("isKiryanaUser", false)
                                    && !SharedPreferenceClass.getBooleanValue("kiryanaBankAdded", false)) {
                                showBanner("bank_banner", isOnline, "bank");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    if (SharedPreferenceClass.getBooleanValue("bank_campaign", false)
                            && SharedPreferenceClass.getBooleanValue("isKiryanaUser", false)
                            && !SharedPreferenceClass.getBooleanValue("kiryanaBankAdded", false)) {
                        showBanner("bank_banner", isOnline, "bank");
                    }
                }

            }
        } else if (!isFarmer && !isLive) {
            // Non-POS users who are neither farmer nor livestock and have isDC always get the card
            // shown. The KYC image loads only when the KYC campaign is on and the stored status is
            // non-empty and neither "success" nor "inProcess".
            if (isDC) {

                if (SharedPreferenceClass.getBooleanValue("kyc_campaign", false)) {
                    String kycStatus = SharedPreferenceClass.getValue("isKycInReview", "");
                    if (!kycStatus.isEmpty()) {
                        if (!kycStatus.equals("success") && !kycStatus.equals("inProcess")) {
                            showBanner("kyc_banner", isOnline, "kyc");
                        }
                    }
                }

                cardView.setVisibility(View.VISIBLE);

            }
        }

        // Month key for the total shown above the list, fixed when the view is created.
        currentMonth = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());

        // The lists are created here, before any load, because getSuppliersData and
        // loadSupplierFiltersData use arrayList without a null check.
        arrayList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        clientList = new ArrayList<>();

        // The helper sets the layout manager and returns the id list that the adapter later shares
        // as selectedIds.
        selectedIds = BusinessUtils.setLayoutManagerAndCreateList(recyclerView, new WrapContentLinearLayoutManager(requireActivity(),
                RecyclerView.VERTICAL, false));

        // One report dialog is made per view. It cannot be cancelled, so it stays up until the PDF
        // step dismisses it.
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        vReport.setOnClickListener(this::onReportClicked);

        // Reads the user id and the passcode preference, then opens the loan screen whatever they
        // hold.
        linearloan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferenceClass.getValue("atUserId", "");
                EnablePassCodeActivty.getPREF_PassCodeEnabled(requireActivity());

                Intent intent = new Intent(requireActivity(), LoanActivity.class);
                startActivity(intent);

            }
        });

        // Navigation tiles disable themselves before leaving, and onResume enables them again.
        linearstaff.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                linearstaff.setEnabled(false);
                ((DashboardActivity) requireActivity()).goToTheScreen("staff");
            }
        });

        // The calculator tile opens RecycleBinNewActivity.
        linearCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearCalculator.setEnabled(false);
                ((DashboardActivity) requireActivity()).Minimize = false;
                Intent intent = new Intent(requireActivity(), RecycleBinNewActivity.class);
                startActivity(intent);
            }
        });

        // Opens the archive list for type 2, the type this screen loads.
        linearArchived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearArchived.setEnabled(false);
                ((DashboardActivity) requireActivity()).Minimize = false;
                Intent intent = new Intent(requireActivity(), ArchivedActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        linearExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearExpense.setEnabled(false);
                ((DashboardActivity) requireActivity()).goToTheScreen("expense");
            }
        });

        linearCashRegister.setOnClickListener(this::onCashRegisterClicked);

        linearBill.setOnClickListener(this::onBillClicked);

        linearBusinessCard.setOnClickListener(this::onBusinessCardClicked);

        // A stored, non-empty atUserId sends the user to PromptVertical; without one, to
        // PaymentDashboardActivity.
        linearAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String userID = SharedPreferenceClass.getValue("atUserId", "");
                if (userID != null && !userID.isEmpty()) {
                    Intent intent = new Intent(requireActivity(), PromptVertical.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(requireActivity(), PaymentDashboardActivity.class);
                    startActivity(intent);
                }

            }
        });

        linearStock.setOnClickListener(this::onStockClicked);

        linearInvoice.setOnClickListener(this::onInvoiceClicked);

        ibFilters.setOnClickListener(this::onFiltersClicked);

        ibPDF.setOnClickListener(this::onDownloadClicked);

        etSearch.setOnFocusChangeListener(this::onSearchFocusChanged);

        ivDigiPOS.setOnClickListener(this::onPosIntroClicked);

        ivKYC.setOnClickListener(this::onCampaignBannerClicked);

        ivSearch.setOnClickListener(this::onSearchFieldFocused);

        // Online, every branch opens PaymentDashboardActivity with a fade transition, so only
        // connectivity changes the outcome; offline shows a toast.
        linearMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String userID = SharedPreferenceClass.getValue("atUserId", "");

                EnablePassCodeActivty.getPREF_PassCodeEnabled(getActivity());

                SharedPreferenceClass.getBooleanValue("fingerprint", false);
                SharedPreferenceClass.getBooleanValue("digipin", false);

                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
                }

                String passVerified = EnablePassCodeActivty.getPREF_PassCodeEnabled(getActivity());

                // getContext is cast to ParentClass, so the host must be a ParentClass, as with
                // the other casts here.
                if (((ParentClass) getContext()).isOnline()) {

                    if (userID != null && !userID.isEmpty() && passVerified.contains("true")) {
                        Intent intent = new Intent(getActivity(), PaymentDashboardActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else if (userID != null && !userID.isEmpty()) {
                        Intent intent = new Intent(getActivity(), PaymentDashboardActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else {
                        Intent intent = new Intent(getActivity(), PaymentDashboardActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                } else
                    Toast.makeText(getActivity(), "Check internet", Toast.LENGTH_SHORT).show();
            }
        });

        ivClear.setOnClickListener(this::onSearchClosed);

        // Every text change, including the setText("") in loadSupplierFiltersData, passes the new
        // text to the adapter's filter.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppliersAdapter != null)
                    suppliersAdapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        linearAddSupplier.setOnClickListener(this::onAddBankClicked);

        btnClear.setOnClickListener(this::onResetFiltersClicked);

        rlBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlBackup.setEnabled(false);
                ((DashboardActivity) requireActivity()).Minimize = false;
                Intent intent = new Intent(requireActivity(), BackupActivity.class);
                startActivity(intent);
            }
        });

        // The tutorial button is hidden but keeps its click handler, which opens WebLedger with a
        // url extra and a title extra.
        btnTutorial.setVisibility(View.INVISIBLE);

        btnTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(requireActivity(), WebLedger.class);
                intent.putExtra("url", "https://www.youtube.com/watch?v=VDfegtt_iEs");
                intent.putExtra("title", "Tutorial");
                startActivity(intent);

            }
        });

        StringBuilder purchaseHead;
        // Heading for the month total: the language codes ar, as, fa, ps, sd and ur each have
        // their own wording, and any other code uses English. The month abbreviation uses the
        // device locale, and the bold HTML is rendered through Html.fromHtml.
        switch (SharedPreferenceClass.getValue("language", "")) {
            case "ar":
                purchaseHead = new StringBuilder("<b>" + new SimpleDateFormat("MMM", Locale.getDefault())
                        .format(new Date()) + " \u0625\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0634\u0631\u0627\u0621 \u0644\u0640 </b>");
                break;
            case "as":
                purchaseHead = new StringBuilder("<b>" + new SimpleDateFormat("MMM", Locale.getDefault())
                        .format(new Date()) + " ke liye total in</b>");
                break;
            case "fa":
                purchaseHead = new StringBuilder("<b>" + new SimpleDateFormat("MMM", Locale.getDefault())
                        .format(new Date()) + " \u0627\u0632 \u06a9\u0644 \u0627\u0646 </b>");
                break;
            case "ps":
                purchaseHead = new StringBuilder("<b>" + new SimpleDateFormat("MMM", Locale.getDefault())
                        .format(new Date()) + " \u062f\u067e\u0627\u0631\u0647 \u067c\u0648\u0644 \u0627\u062e\u0633\u062a\u06c0 </b>");
                break;
            case "sd":
                purchaseHead = new StringBuilder("<b>" + new SimpleDateFormat("MMM", Locale.getDefault())
                        .format(new Date()) + " \u0644\u0627\u0621\u0650 \u06aa\u0644 \u0627\u0646 </b>");
                break;
            case "ur":
                purchaseHead = new StringBuilder("<b>" + new SimpleDateFormat("MMM", Locale.getDefault())
                        .format(new Date()) + " \u06a9\u06d2 \u0644\u06cc\u06d2 \u0679\u0648\u0679\u0644 \u0627\u0646 </b>");
                break;
            default:
                purchaseHead = new StringBuilder("<b>Total in for " + new SimpleDateFormat("MMM", Locale.getDefault()).format(new Date()) + "</b>");
                break;
        }
        tvPurchase.setText(Html.fromHtml(purchaseHead.toString()));

        // tvShow and tvHide swap visibility; vHide is the control that brings tvShow back.
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvHide.setVisibility(View.VISIBLE);
                tvShow.setVisibility(View.GONE);
            }
        });

        vHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvShow.setVisibility(View.VISIBLE);
                tvHide.setVisibility(View.GONE);
            }
        });

        // Row touch rules: a tap toggles a row only while multi-select is on; a long press turns
        // multi-select on and toggles the row. Sub-users need a true result from
        // getAccessData("60"); other users are refused when their access level is "r" or "ra".
        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(getActivity(),
                recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {

                    if (((ParentClass) requireActivity())
                            .getAccessData("60")) {
                        if (isMultiSelect) multiSelect(position);
                    }

                } else {

                    String accLvl = ((ParentClass) requireActivity())
                            .getAccessLevel();

                    if (accLvl.equals("r") || accLvl.equals("ra")) {
                        Toast.makeText(requireActivity(), "Access restricted!",
                                Toast.LENGTH_SHORT).show();
                    } else if (isMultiSelect) multiSelect(position);

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {

                    if (((ParentClass) requireActivity())
                            .getAccessData("60")) {
                        // Entering multi-select clears ids left over from before, so only the
                        // pressed row starts selected.
                        if (!isMultiSelect) {
                            selectedIds.clear();
                            isMultiSelect = true;
                        }
                        multiSelect(position);
                    }

                } else {

                    String accLvl = ((ParentClass) requireActivity())
                            .getAccessLevel();

                    if (accLvl.equals("r") || accLvl.equals("ra")) {
                        Toast.makeText(requireActivity(), "Access restricted!",
                                Toast.LENGTH_SHORT).show();
                    } else {

                        if (!isMultiSelect) {
                            selectedIds.clear();
                            isMultiSelect = true;
                        }
                        multiSelect(position);

                    }

                }
            }
        }));

    }

    /**
     * Loads the campaign image whose address is stored under pictureType into ivKYC and shows the
     * card, but only when that preference is non-empty and the device is online. pos is saved as
     * activeCampaign so a tap opens the matching screen, and the POS intro image is hidden in
     * favour of the banner.
     */
    private void showBanner(String pictureType, boolean isOnline, String pos) {

        String url = SharedPreferenceClass.getValue(pictureType, "");
        if (!url.isEmpty()) {
            if (isOnline) {
                activeCampaign = pos;
                Glide.with(requireActivity()).load(url).into(ivKYC);
                ivDigiPOS.setVisibility(View.GONE);
                ivKYC.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Toggles the tapped row's id, refreshes the adapter, then sends the dashboard the selected
     * count, the count of unpinned selected rows, and the number of pinned rows leading the list.
     * When no row is left selected, it leaves multi-select and sends the reset values instead.
     */
    private void multiSelect(int position) {

        // A null item ends the call without any change.
        CommonModel data = suppliersAdapter.getItem(position);

        if (data != null) {

            if (selectedIds.contains(data.getId())) selectedIds.remove(data.getId());
            else selectedIds.add(data.getId());

            suppliersAdapter.notifyDataSetChanged();

            //find unpinned selected items
            int unPinnedDataExists = 0;
            // Counts selected ids whose arrayList row is unpinned; an id not found in arrayList is
            // not counted. Selecting one pinned and two unpinned rows gives 2.
            for (int i = 0; i < selectedIds.size(); i++) {
                for (int j = 0; j < arrayList.size(); j++) {
                    if (selectedIds.get(i).equals(arrayList.get(j).getId())) {
                        if (!arrayList.get(j).isPinned())
                            unPinnedDataExists++;
                        break;
                    }
                }
            }

            //find how many items are pinned at top
            int pinnedItems = 0;
            // Counts the run of pinned rows at the top of recyclerList and stops at the first
            // unpinned one. It relies on loadSupplierFiltersData having sorted pinned rows first:
            // pinned, pinned, unpinned gives 2.
            for (int i = 0; i < recyclerList.size(); i++) {
                if (recyclerList.get(i).isPinned()) pinnedItems++;
                else break;
            }

            if (selectedIds.size() > 0) {
                ((DashboardActivity) requireActivity()).setSelectedCount(selectedIds.size(), this,
                        4, 0,
                        unPinnedDataExists, pinnedItems);
            } else {
                isMultiSelect = false;
                ((DashboardActivity) requireActivity()).setSelectedCount(0, this,
                        0, 4, 1, 0);
            }

        }

    }

    /**
     * Sets the pinned flag for every selected id after a 500 ms delay on the calling thread's
     * looper, with its own wait dialog shown meanwhile. The ids are copied first, so removing them
     * from selectedIds inside the loop does not disturb the iteration. A row is updated and
     * unselected only when changePinned returns more than zero; other rows stay selected. The list
     * is then rebuilt, so pinned rows move to the top.
     */
    public void pinCustomer(boolean isPinned) {

        ProgressDialog progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selectedIds.size() > 0) {

                    ArrayList<String> data = new ArrayList<>(selectedIds);
                    if (data.size() > 0) {

                        for (int i = 0; i < data.size(); i++) {
                            for (int j = 0; j < arrayList.size(); j++) {
                                if (data.get(i).equals(arrayList.get(j).getId())) {
                                    if (MyApplication.DA.changePinned(isPinned, data.get(i)) > 0) {
                                        arrayList.get(j).setPinned(isPinned);
                                        selectedIds.remove(data.get(i));
                                    }
                                    break;
                                }
                            }
                        }

                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        loadSupplierFiltersData(filter, sorting);
                        ((DashboardActivity) requireActivity()).removeSelection();

                    }

                }
            }
        }, 500);

    }

    /**
     * Same flow as pinCustomer, but a successful setArchived removes the row from arrayList. The
     * removal at index j is followed at once by break, so the inner loop never reads past the
     * removed element. The toast counts the ids selected before the loop.
     */
    public void archiveBank(boolean archive) {

        ProgressDialog progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selectedIds.size() > 0) {

                    ArrayList<String> data = new ArrayList<>(selectedIds);
                    if (data.size() > 0) {

                        for (int i = 0; i < data.size(); i++) {
                            for (int j = 0; j < arrayList.size(); j++) {
                                if (data.get(i).equals(arrayList.get(j).getId())) {
                                    if (MyApplication.DA.setArchived(archive, data.get(i)) > 0) {
                                        arrayList.remove(j);
                                        selectedIds.remove(data.get(i));
                                    }
                                    break;
                                }
                            }
                        }

                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        loadSupplierFiltersData(filter, sorting);
                        ((DashboardActivity) requireActivity()).removeSelection();
                        Toast.makeText(requireActivity(), data.size() + " bank archived!", Toast.LENGTH_SHORT).show();

                    }

                }
            }
        }, 500);

    }

    /**
     * Ends multi-select from outside the fragment: clears the flag and the ids, then notifies the
     * adapter so the rows redraw.
     */
    public void resetPendingSelection() {

        isMultiSelect = false;

        if (selectedIds != null) selectedIds.clear();

        if (suppliersAdapter != null) suppliersAdapter.notifyDataSetChanged();

    }

    /**
     * On focus, turns search mode on, shows the filter and clear buttons, sets the search hint and
     * collapses the app bar. Losing focus changes nothing; search mode ends only through
     * onSearchClosed.
     */
    private void onSearchFocusChanged(@NonNull View v, boolean hasFocus) {

        if (hasFocus) {

            searchEnabled = true;
            ibFilters.setVisibility(View.VISIBLE);
            ivClear.setVisibility(View.VISIBLE);
            etSearch.setHint(R.string.search_name_address_mobile);
            appBarLayout.setExpanded(false, true);

        }
    }

    private void onPosIntroClicked(@NonNull View v) {

        ((DashboardActivity) requireActivity()).showPOSIntro();

    }

    /**
     * Opens the filter sheet with the current filter, the current sorting and this fragment.
     */
    private void onFiltersClicked(@NonNull View v) {

        BanksFiltersBottomSheet banksFiltersBottomSheet = new BanksFiltersBottomSheet(requireActivity(), filter, sorting, this);
        banksFiltersBottomSheet.show(getChildFragmentManager(), "BanksFiltersBottomSheet");

    }

    /**
     * Report gate: it needs rows, at most pdfListSize rows (1000 unless changed), and storage
     * permission. With 1200 rows and the default limit, the toast reads "Limit: Max 1000 entries".
     * Missing permission triggers a request with code 200, and onRequestPermissionsResult resumes
     * from there; the all filter first asks about settled rows.
     */
    private void onDownloadClicked(@NonNull View v) {

        if (clientList != null && clientList.size() > 0) {

            if (clientList.size() <=
                    SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {

                if (!ParentClass.hasPermissions(requireActivity(), PERMISSIONS)) {

                    // Calling requestPermissions on the fragment routes the result to this
                    // fragment's onRequestPermissionsResult.
                    requestPermissions(PERMISSIONS, 200);

                } else {
                    if (filter.equals("all"))
                        promptReportDialog();
                    else {
                        if (filter.equals("zero"))
                            zero_customers = true;
                        AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog,
                                this::generatePDF,
                                ((ParentClass) requireActivity()).checkAdsCriteria());
                    }
                }
            } else
                Toast.makeText(requireActivity(), "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)
                        + " entries", Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks whether settled rows go into the report: btnYes includes them, and btnNO leaves them
     * out. Both dismiss the dialog and continue to the ad and PDF step. The window background is
     * made transparent, so only the layout's own background shows.
     */
    private void promptReportDialog() {

        final Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_report);

        TextView txDownload = dialog.findViewById(R.id.txDownload),
                tvMsg = dialog.findViewById(R.id.tvMsg),
                btnYes = dialog.findViewById(R.id.btnYes),
                btnNO = dialog.findViewById(R.id.btnNO);

        txDownload.setText(R.string.download_banks_list);
        tvMsg.setText(R.string.zero_bal_banks);

        btnYes.setOnClickListener(v -> onDownloadAllClicked(dialog, v));

        btnNO.setOnClickListener(v -> onNonZeroDownloadClicked(dialog, v));

        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Leaves search: expands the app bar, turns search mode off and reloads, which clears the
     * query and restores the count hint.
     */
    private void onSearchClosed(@NonNull View v) {

        appBarLayout.setExpanded(true, true);

        searchEnabled = false;
        ibPDF.setVisibility(View.VISIBLE);
        ibFilters.setVisibility(View.VISIBLE);
        ivClear.setVisibility(View.GONE);

        loadSupplierFiltersData(filter, sorting);

    }

    /**
     * Returns to all rows, newest first, which also hides btnClear.
     */
    private void onResetFiltersClicked(@NonNull View v) {

        filter = "all";
        sorting = "recent";
        loadSupplierFiltersData("all", "recent");

    }

    /**
     * When applyLimit is true, a type 2 party count above countOfBanks (4 unless changed) shows
     * the limit pop-up and stops; with the default, a count of 5 blocks and 4 passes. A failure
     * while reading the count is printed, and the add continues. Sub-users need
     * getAccessData("59"); other users are refused only at level "r", while row selection also
     * refuses "ra".
     */
    private void onAddBankClicked(@NonNull View v) {

        if (((ParentClass) requireActivity()).applyLimit()) {
            try {
                if (MyApplication.DA.getPartyLimitCount(2) >
                        SharedPreferenceClass.getIntegerValue("countOfBanks", 4)) {
                    ((ParentClass) requireActivity()).showPopUp(requireActivity(), "banks");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {

            if (((ParentClass) requireActivity()).getAccessData("59")) {

                linearAddSupplier.setEnabled(false);
                ((DashboardActivity) requireActivity()).Minimize = false;
                Intent intent = new Intent(requireActivity(), AddBankActivity.class);
                intent.putExtra("cType", 1);
                startActivity(intent);
            }

        } else {

            String accessLevel = ((ParentClass) requireActivity()).getAccessLevel();

            if (accessLevel.equals("r"))
                Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
            else {
                linearAddSupplier.setEnabled(false);
                ((DashboardActivity) requireActivity()).Minimize = false;
                Intent intent = new Intent(requireActivity(), AddBankActivity.class);
                intent.putExtra("cType", 1);
                startActivity(intent);
            }

        }

    }

    /**
     * requestFocus here triggers onSearchFocusChanged, which switches the screen into search mode;
     * the keyboard is then asked for explicitly.
     */
    private void onSearchFieldFocused(@NonNull View v) {

        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens business cards for the current business with type "Dash".
     */
    private void onBusinessCardClicked(@NonNull View v) {

        linearBusinessCard.setEnabled(false);
        ((DashboardActivity) requireActivity()).Minimize = false;
        Intent ch = new Intent(requireActivity(), BusinessCardsActivity.class);
        ch.putExtra("bId", MyApplication.business_id);
        ch.putExtra("type", "Dash");
        startActivity(ch);

    }

    /**
     * The cash register, bill, invoice and stock tiles hand navigation to
     * DashboardActivity.goToTheScreen with a screen key.
     */
    private void onCashRegisterClicked(@NonNull View v) {

        linearCashRegister.setEnabled(false);
        ((DashboardActivity) requireActivity()).goToTheScreen("cash");

    }

    /**
     * Routes the banner tap by activeCampaign: bank goes to POSBankActivity, nfc to
     * DigiPOSActivity, and anything else, including kyc and the empty default, to the dashboard's
     * KYC screen.
     */
    private void onCampaignBannerClicked(@NonNull View v) {

        switch (activeCampaign) {
            case "bank":
                Intent intent = new Intent(requireActivity(), POSBankActivity.class);
                startActivity(intent);
                break;
            case "nfc":
                Intent intentD = new Intent(requireActivity(), DigiPOSActivity.class);
                startActivity(intentD);
                break;
            default:
                ((DashboardActivity) requireActivity()).showKYC();
                break;
        }

    }

    /**
     * Opens the bank report screen; onResume enables the tile again.
     */
    private void onReportClicked(@NonNull View v) {

        vReport.setEnabled(false);
        ((DashboardActivity) requireActivity()).Minimize = false;
        Intent intent = new Intent(requireActivity(), BanksReportActivity.class);
        startActivity(intent);

    }

    private void onBillClicked(@NonNull View v) {

        linearBill.setEnabled(false);
        ((DashboardActivity) requireActivity()).goToTheScreen("bills");

    }

    /**
     * The invoice tile uses the same "bills" key as the bill tile.
     */
    private void onInvoiceClicked(@NonNull View v) {

        linearInvoice.setEnabled(false);
        ((DashboardActivity) requireActivity()).goToTheScreen("bills");

    }

    private void onStockClicked(@NonNull View v) {

        linearStock.setEnabled(false);
        ((DashboardActivity) requireActivity()).goToTheScreen("stock");

    }

    /**
     * Includes settled rows, then runs the ad step with generatePDF as its callback.
     */
    private void onDownloadAllClicked(@NonNull Dialog dialog, @NonNull View v) {

        zero_customers = true;
        dialog.dismiss();
        AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog,
                this::generatePDF,
                ((ParentClass) requireActivity()).checkAdsCriteria());

    }

    /**
     * Leaves settled rows out of this report, then runs the same ad and PDF step.
     */
    private void onNonZeroDownloadClicked(@NonNull Dialog dialog, @NonNull View v) {

        zero_customers = false;
        dialog.dismiss();
        AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog,
                this::generatePDF,
                ((ParentClass) requireActivity()).checkAdsCriteria());

    }

    /**
     * Background report path: shows the dialog, marks a build as running, builds the HTML on the
     * executor, then on the main thread clears the mark, replays any held-back reload and hands
     * the HTML to makePDF. The replayed reload runs before makePDF but after the HTML was built,
     * so the report shows the list as it was when building began.
     */
    private void pdfOnBackground() {

        progressDialog.show();

        printHtml = "";
        // Set before the executor task is queued, so any reload requested from this point on is
        // held back.
        reportBuilding = true;

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {

                // slows report generation down for lists longer than 500 items
                if (clientList.size() > 500) {

                    MyApplication.reportDelay = ViewUtils.scaleListSize(clientList, 100, 1000);

                }

                // Same language rule as doWebViewPrint: "ur" anywhere in the language value picks
                // the Urdu builder.
                if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                    printHtml = urduSupplierPrint();
                } else printHtml = supplierPrint();

                // Posting to the main looper brings the flag reset, the deferred reload and
                // makePDF onto the thread that owns the views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        reportBuilding = false;
                        if (reloadPending) {
                            reloadPending = false;
                            loadSupplierFiltersData(filter, sorting);
                        }
                        ((ParentClass) requireActivity()).makePDF(requireActivity(), progressDialog, printHtml, "Banks_List_Report_");
                    }
                });

            }
        });

    }

    /**
     * Builds the English report HTML from clientList and the current totals. pdfBold picks a
     * variant with the roboto font, weight 600 and a row-number column; the other variant has four
     * columns. Rows with the amount marker fill the Debit column, rows with the subamount marker
     * the Credit column, and settled rows appear only when zero_customers is set. zero_customers
     * is reset to false before returning.
     */
    private String supplierPrint() {

        SharedPreferenceClass.getValue("username", "");
        // The heading and footer use fixed English date formats: dd MMM yy for the as-of date, and
        // hh:mm aa | dd MMM yy for the generation time.
        String currentDate = new SimpleDateFormat("dd MMM yy", Locale.US).format(new Date());
        String currentTime = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());
        String userPhone = SharedPreferenceClass.getValue("phone", "");
        String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (businessPhone != null && !businessPhone.isEmpty()) userPhone = businessPhone;

        userPhone = userPhone.replaceAll("[^0-9]", "");
        if (userPhone.startsWith("92")) userPhone.replaceFirst("92", "0");

        // Row count for the heading. Without zero_customers only rows with a marker count, so 5
        // rows with 2 settled report 3; with it, every row in clientList counts.
        int totalSuppliers = 0;
        if (!zero_customers) {
            for (int i = 0; i < clientList.size(); i++) {
                String amt = clientList.get(i).getAmount(),
                        subAmt = clientList.get(i).getSubamount();
                if (amt != null || subAmt != null) totalSuppliers++;
            }
        } else totalSuppliers = clientList.size();

        StringBuilder test;

        // pdfBold chooses between the two HTML variants; both use the same stylesheet classes and
        // the same row rules.
        if (MyApplication.pdfBold) {

            test = new StringBuilder("<html><head>    <style>@font-face {    font-family: roboto;    src: url('fonts/roboto.ttf')}        body{            margin: 0px;        }                .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;        }        .font-12 td {            font-size: 14px;        }                @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }                        @page {                margin: 0px;            }                    }                .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }                .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px;            border: 1px solid darkgray;        }                .transaction-table th{            padding: 10px !important;            background: #f0f2f5 ;        }        .transaction-table{            border-collapse: collapse;            width: 100%; border-spacing: 0px;            border: 1px solid darkgray;        }                .install-btn{            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }                .call-btn{            color: white;            text-decoration: none;        }                .font-10{            font-size: 10px;        }                .amount-td{            padding-top: 10px;             padding-bottom: 7px;            text-align: right;            word-break: break-word;        }                .color-green{            background: #E5FFF2 !important;        }                .color-red{            background: #FFEDED  !important;        }                .text-center{            text-align: center;        }                .border-bottom{            border-bottom: 1px solid darkgray;        }                .grand-total{            margin-top: 10px;        }                .total-balance-box{            width: 100%;            margin-bottom: 20px;            border: 1px solid darkgray;        }                 .total-balance-box table{            width: 100%;             line-height: 1.4;            font-size: 15px;            font-weight: 500;            padding: 20px;            text-align: center;        }                .red-color{            color: #F00000;        }                .green-color{            color: #009900;        }                .zero-color{            color: #9494b8;        }                .black-color{            color: #000000;        }                .padding-zero{            padding: 0px !important;        }                .empty-table{            width: 0px !important;            padding: 0px;        }                .td-line{            height: 55px;            border-right: 1px solid darkgray;            padding: 0px;        }                .text-left{            text-align: left !important;        }                .gray-color{            color: gray !important;        }                .border-left-zero{            border-left: 0px !important;        }                .border-right-zero{            border-right: 0px !important;        }        .padding-left-ten{            padding-left: 10px !important;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px; font-family: roboto;'>Banks List Report</h2>                <p class='gray-color' style='font-family: roboto; font-weight:600 !important;'>(As of Today - ");

            test.append(currentDate).append(")</p>            </div>            <div class='total-balance-box'>                <table style='width: 100%; padding: 0px;'>                    <tr>                        <td style='width: 32%'>                            <table>                            <tr>                                <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>Total Credit</td>                            </tr>                            <tr>                                <td class='black-color' style='font-family: roboto; font-weight:600 !important;'>");

            // Total Credit is total_subAmount and Total Debit is total_amount, both from the last
            // calculateSuppliers run.
            test.append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(total_subAmount))
                    .append("</td>                            </tr>                        </table>                        </td>                        <td style='width: 1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 32%'>                            <table class='padding-zero'>                                <tr>                                    <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>Total Debit</td>                                </tr>                                <tr>                                    <td class='black-color' style='font-family: roboto; font-weight:600 !important;'>");

            test.append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(total_amount))
                    .append("</td>                                </tr>                            </table>                        </td>                        <td style='width:1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 33%'>                            <table>                                <tr>                                    <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>Bank Balance</td>                                </tr>");

            // Balance cell: a negative balance shows its magnitude in green, a positive one shows
            // in red, and zero shows the currency symbol and 0 in green.
            if (final_balance < 0) {
                test.append("                <tr>                    <td class='green-color' style='font-family: roboto; font-weight:600 !important;'>")
                        .append(MyApplication.currencySymbol)
                        .append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(final_balance)))
                        .append("</td>                </tr>");

            } else if (final_balance > 0) {
                test.append("                <tr>                    <td class='red-color' style='font-family: roboto; font-weight:600 !important;'>")
                        .append(MyApplication.currencySymbol)
                        .append(NumberFormat.getNumberInstance(Locale.US).format(final_balance))
                        .append("</td>                </tr>");

            } else {
                test.append("                <tr>                    <td class='green-color' style='font-family: roboto; font-weight:600 !important;'>")
                        .append(MyApplication.currencySymbol).append("0")
                        .append("</td>                </tr>");

            }

            test.append("                            </table>                        </td>                    </tr>                </table>            </div>");

            // Filter label after the count: red gives Debit, green Credit, zero Settled, and
            // anything else All.
            test.append("            <p style='font-family: roboto; font-weight:600 !important;'>No. of Banks: ").append(totalSuppliers).append(" (")
                    .append(filter.equals("red") ?
                            "Debit" : (filter.equals("green") ? "Credit" : (filter.equals("zero") ?
                            "Settled" : "All"))).append(")</p>");

            test.append("            <table  class='font-12 transaction-table'>").append("                <thead class='heading'>").append("                <tr>").append("                    <th style='width: 6%; text-align: left; font-family: roboto; font-weight:600 !important;'>#</th>").append("                    <th style='width: 20%; text-align: left; font-family: roboto; font-weight:600 !important;'>Bank</th>").append("                    <th style='width: 40%; text-align: left; font-family: roboto; font-weight:600 !important;'>Details</th>").append("                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'>Credit</th>").append("                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'>Debit</th>").append("                </tr>").append("                </thead>").append("                <tbody class=''>");

            // Rows are written in clientList order, which is the filter and sort order without the
            // pinned-first step the screen applies.
            for (int i = 0; i < clientList.size(); i++) {
                // Names and phones are escaped, so characters like < or & print as text instead of
                // markup; String.valueOf turns a null into the text "null".
                String name = Html.escapeHtml(String.valueOf(clientList.get(i).getName())),
                        amt = clientList.get(i).getAmount(),
                        subAmount = clientList.get(i).getSubamount(),
                        phn = Html.escapeHtml(String.valueOf(clientList.get(i).getPhone()));
                if (amt != null) {

                    // The row number is the clientList index plus one, so skipped settled rows
                    // leave gaps: debit, settled, credit with zero_customers false prints numbers
                    // 1 and 3.
                    test.append("                <tr class='text-center border-bottom'>")
                            .append("                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>")
                            .append((i + 1))
                            .append("</td>").append("                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>")
                            .append(name)
                            .append("</td>").append("                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>").append(phn)
                            .append("</td>").append("                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'></td>").append("                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'>")
                            .append(NumberFormat.getNumberInstance(Locale.US).format(clientList.get(i).getLong_amount()))
                            .append("</td>").append("                </tr>");

                } else if (subAmount != null) {

                    test.append("                <tr class='text-center border-bottom'>")
                            .append("                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>")
                            .append((i + 1))
                            .append("</td>").append("                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>")
                            .append(name)
                            .append("</td>").append("                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>").append(phn)
                            .append("</td>").append("                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'>")
                            .append(NumberFormat.getNumberInstance(Locale.US).format(clientList.get(i).getLong_subAmount()))
                            .append("</td>").append("                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'></td>").append("                </tr>");

                } else if (zero_customers) {

                    test.append("                <tr class='text-center border-bottom'>")
                            .append("                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>")
                            .append((i + 1))
                            .append("</td>").append("                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>")
                            .append(name)
                            .append("</td>").append("                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>").append(phn)
                            .append("</td>").append("                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'></td>").append("                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'></td>").append("                </tr>");

                }

                // On the background path, each row calls reportProgress with its index and the
                // list size, using the shared dialog.
                if (MyApplication.loadDataOnBG)
                    ((ParentClass) requireActivity()).reportProgress(i, clientList.size(), progressDialog);

            }

            test.append("                </tbody>")
                    .append("            </table>");

            // Grand total row: the credit total comes first, then the debit total, matching the
            // column order above.
            test.append("            <table class='font-12 transaction-table grand-total'>")
                    .append("                <thead class='heading'>")
                    .append("                <tr style='background-color: #f0f2f5 ;'>")
                    .append("                    <th style='width: 64%; text-align: left; font-family: roboto; font-weight:600 !important;'>Grand Total</th>")
                    .append("                    <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>")
                    .append(MyApplication.currencySymbol)
                    .append(NumberFormat.getNumberInstance(Locale.US).format(total_subAmount))
                    .append("</th>")
                    .append("                    <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>")
                    .append(MyApplication.currencySymbol)
                    .append(NumberFormat.getNumberInstance(Locale.US).format(total_amount))
                    .append("</th>")
                    .append("                </tr>")
                    .append("                </thead>")
                    .append("            </table>")
                    .append("            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : ")
                    .append(currentTime).append("</p>")
                    .append("        </td>")
                    .append("    </tr>")
                    .append("    </tbody>")
                    .append("    <tfoot>")
                    .append("    <tr>")
                    .append("        <td>")
                    .append("            <div class='footer-space'>&nbsp;</div>")
                    .append("        </td>")
                    .append("    </tr>")
                    .append("    </tfoot>")
                    .append("</table>")
                    .append(((DashboardActivity) requireActivity()).pdfHeaderFooter("en"))
                    .append("</body>")
                    .append("</html>");
            // Reset so the next report includes settled rows only if its caller sets the flag
            // again.
            zero_customers = false;
        } else {

            // Non-bold variant: the same content without the row-number column and without the
            // per-cell font styles.
            test = new StringBuilder("<html><head>    <title>Suppliers list Report</title>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body {            font-family: 'jameelnoorinastaleeq', serif !important;            margin: 0px;        }                .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;        }        .font-12 td {            font-size: 14px;        }                @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }                        @page {                margin: 0px;            }                    }                .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }                .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px;            border: 1px solid darkgray;        }                .transaction-table th{            padding: 10px !important;            background: #f0f2f5 ;        }        .transaction-table{            border-collapse: collapse;            width: 100%; border-spacing: 0px;            border: 1px solid darkgray;        }                .install-btn{            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }                .call-btn{            color: white;            text-decoration: none;        }                .font-10{            font-size: 10px;        }                .amount-td{            padding-top: 10px;             padding-bottom: 7px;            text-align: right;            word-break: break-word;        }                .color-green{            background: #E5FFF2 !important;        }                .color-red{            background: #FFEDED  !important;        }                .text-center{            text-align: center;        }                .border-bottom{            border-bottom: 1px solid darkgray;        }                .grand-total{            margin-top: 10px;        }                .total-balance-box{            width: 100%;            margin-bottom: 20px;            border: 1px solid darkgray;        }                 .total-balance-box table{            width: 100%;             line-height: 1.4;            font-size: 15px;            font-weight: 500;            padding: 20px;            text-align: center;        }                .red-color{            color: #F00000;        }                .green-color{            color: #009900;        }                .zero-color{            color: #9494b8;        }                .black-color{            color: #000000;        }                .padding-zero{            padding: 0px !important;        }                .empty-table{            width: 0px !important;            padding: 0px;        }                .td-line{            height: 55px;            border-right: 1px solid darkgray;            padding: 0px;        }                .text-left{            text-align: left !important;        }                .gray-color{            color: gray !important;        }                .border-left-zero{            border-left: 0px !important;        }                .border-right-zero{            border-right: 0px !important;        }        .padding-left-ten{            padding-left: 10px !important;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px'>Banks List Report</h2>                <p class='gray-color'>(As of Today - ");

            test.append(currentDate).append(")</p>            </div>            <div class='total-balance-box'>                <table style='width: 100%; padding: 0px;'>                    <tr>                        <td style='width: 32%'>                            <table>                            <tr>                                <td class='gray-color'>Total Credit</td>                            </tr>                            <tr>                                <td class='black-color'>");

            test.append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(total_subAmount))
                    .append("</td>                            </tr>                        </table>                        </td>                        <td style='width: 1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 32%'>                            <table class='padding-zero'>                                <tr>                                    <td class='gray-color'>Total Debit</td>                                </tr>                                <tr>                                    <td class='black-color'>");

            test.append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(total_amount))
                    .append("</td>                                </tr>                            </table>                        </td>                        <td style='width:1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 33%'>                            <table>                                <tr>                                    <td class='gray-color'>Bank Balance</td>                                </tr>");

            if (final_balance < 0) {
                test.append("                <tr>                    <td class='green-color'>")
                        .append(MyApplication.currencySymbol)
                        .append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(final_balance)))
                        .append("</td>                </tr>");

            } else if (final_balance > 0) {
                test.append("                <tr>                    <td class='red-color'>")
                        .append(MyApplication.currencySymbol)
                        .append(NumberFormat.getNumberInstance(Locale.US).format(final_balance))
                        .append("</td>                </tr>");

            } else {
                test.append("                <tr>                    <td class='green-color'>")
                        .append(MyApplication.currencySymbol).append("0")
                        .append("</td>                </tr>");

            }

            test.append("                            </table>                        </td>                    </tr>                </table>            </div>");
            test.append("            <p>No. of Banks: ").append(totalSuppliers).append(" (")
                    .append(filter.equals("red") ?
                            "Debit" : (filter.equals("green") ? "Credit" : (filter.equals("zero") ?
                            "Settled" : "All"))).append(")</p>");

            // Plain header: Bank, Details, Credit and Debit, with no number column.
            test.append("            <table  class='font-12 transaction-table'>").append("                <thead class='heading'>").append("                <tr>").append("                    <th style='width: 20%; text-align: left; font-weight: 600;'>Bank</th>").append("                    <th style='width: 44%; text-align: left; font-weight: 600;'>Details</th>").append("                    <th style='width: 18%; text-align: right; font-weight: 600;'>Credit</th>").append("                    <th style='width: 18%; text-align: right; font-weight: 600;'>Debit</th>").append("                </tr>").append("                </thead>").append("                <tbody class=''>");

            for (int i = 0; i < clientList.size(); i++) {
                String name = Html.escapeHtml(String.valueOf(clientList.get(i).getName())),
                        amt = clientList.get(i).getAmount(),
                        subAmount = clientList.get(i).getSubamount(),
                        phn = Html.escapeHtml(String.valueOf(clientList.get(i).getPhone()));
                if (amt != null) {

                    test.append("                <tr class='text-center border-bottom'>")
                            .append("                    <td class='amount-td text-left  border-right-zero padding-left-ten'>")
                            .append(name)
                            .append("</td>").append("                    <td class='amount-td text-left border-left-zero padding-left-ten'>").append(phn)
                            .append("</td>").append("                    <td class='amount-td color-green'></td>").append("                    <td class='amount-td color-red'>")
                            .append(NumberFormat.getNumberInstance(Locale.US).format(clientList.get(i).getLong_amount()))
                            .append("</td>").append("                </tr>");

                } else if (subAmount != null) {

                    test.append("                <tr class='text-center border-bottom'>")
                            .append("                    <td class='amount-td text-left  border-right-zero padding-left-ten'>")
                            .append(name)
                            .append("</td>").append("                    <td class='amount-td text-left border-left-zero padding-left-ten'>").append(phn)
                            .append("</td>").append("                    <td class='amount-td color-green'>")
                            .append(NumberFormat.getNumberInstance(Locale.US).format(clientList.get(i).getLong_subAmount()))
                            .append("</td>").append("                    <td class='amount-td color-red'></td>").append("                </tr>");

                } else if (zero_customers) {

                    test.append("                <tr class='text-center border-bottom'>")
                            .append("                    <td class='amount-td text-left  border-right-zero padding-left-ten'>")
                            .append(name)
                            .append("</td>").append("                    <td class='amount-td text-left border-left-zero padding-left-ten'>").append(phn)
                            .append("</td>").append("                    <td class='amount-td color-green'></td>").append("                    <td class='amount-td color-red'></td>").append("                </tr>");

                }

                if (MyApplication.loadDataOnBG)
                    ((ParentClass) requireActivity()).reportProgress(i, clientList.size(), progressDialog);

            }

            test.append("                </tbody>").append("            </table>");
            test.append("            <table class='font-12 transaction-table grand-total'>").append("                <thead class='heading'>").append("                <tr style='background-color: #f0f2f5 ;'>").append("                    <th style='width: 64%; text-align: left; font-weight: 300;'>Grand Total</th>").append("                    <th style='width: 18%; text-align: right; font-weight: 300;'>").append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(total_subAmount)).append("</th>").append("                    <th style='width: 18%; text-align: right; font-weight: 300;'>").append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(total_amount))
                    .append("</th>").append("                </tr>").append("                </thead>").append("            </table>").append("            <p class='font-10'>Report Generated : ")
                    .append(currentTime).append("</p>").append("        </td>").append("    </tr>").append("    </tbody>").append("    <tfoot>").append("    <tr>").append("        <td>").append("            <div class='footer-space'>&nbsp;</div>").append("        </td>").append("    </tr>").append("    </tfoot>").append("</table>").append(((DashboardActivity) requireActivity()).pdfHeaderFooter("en"))
                    .append("</body></html>");

            zero_customers = false;
        }

        return test.toString();
    }

    /**
     * Builds the Urdu report with its columns in right-to-left order: debit, credit, details, bank
     * name, and, in the bold variant only, the row number. The summary box lists the balance
     * first, then debit and credit. Labels are fixed Urdu strings, the filter label comes from a
     * switch on filter, and the footer comes from pdfHeaderFooter("ur"). Like supplierPrint, it
     * resets zero_customers at the end.
     */
    private String urduSupplierPrint() {

        SharedPreferenceClass.getValue("username", "");
        String currentDate = new SimpleDateFormat("dd MMM yy", Locale.US).format(new Date());
        String currentTime = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());
        String userPhone = SharedPreferenceClass.getValue("phone", ""),
                businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);

        if (businessPhone != null && !businessPhone.isEmpty())
            userPhone = businessPhone;

        userPhone = userPhone.replaceAll("[^0-9]", "");
        if (userPhone.startsWith("92")) userPhone.replaceFirst("92", "0");

        // Same settled-row counting as supplierPrint.
        int totalSuppliers = 0;
        if (!zero_customers) {
            for (int i = 0; i < clientList.size(); i++) {
                String amt = clientList.get(i).getAmount(),
                        subAmt = clientList.get(i).getSubamount();
                if (amt != null || subAmt != null) totalSuppliers++;
            }
        } else totalSuppliers = clientList.size();

        StringBuilder test;
        if (MyApplication.pdfBold) {
            test = new StringBuilder("<head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body{            margin: 0px;        }        .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;            font-weight: 300;        }        .font-12{            font-size: 14px;        }                .font-12 td {            font-size: 14px;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 75px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }        .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px;            border: 1px solid darkgray;            font-size: 12px !important;        }        .transaction-table th{            padding: 10px !important;            background: #f0f2f5;            font-size: 13px !important;            font-weight: 600;        }        .transaction-table{            border-collapse: collapse;            width: 100%;             order-spacing: 0px;            border: 1px solid darkgray;        }        .total-balance-box tbody{            font-size: 17px;        }                .install-btn{            background: white;            padding: 5px;            font-size: 14px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn{            color: white;            text-decoration: none;        }        .font-10{            font-size: 10px;        }        .amount-td{            padding-top: 10px;            padding-bottom: 7px;            text-align: left;            word-break: break-word;        }        .color-green{            background: #E5FFF2  !important;        }        .color-red{            background: #FFEDED !important;        }        .text-center{            text-align: center;        }        .border-bottom{            border-bottom: 1px solid darkgray;        }        .grand-total{            margin-top: 10px;        }        .total-balance-box{            display: inline-flex;            width: 100%;            margin-bottom: 20px;            border: 1px solid darkgray;        }                .total-balance-box table{            width: 100%;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;            text-align: center;        }        .red-color {            color: #F00000;        }        .green-color {            color: #009900;        }        .zero-color {            color: #9494b8;        }        .black-color {            color: #000000;        }        .padding-zero{            padding: 0px !important;        }        .padding-top{            padding-top: 20px !important;        }        .empty-table{            width: 0px !important;            padding: 0px;        }        .td-line{            height: 55px;            border-right: 1px solid darkgray;            padding: 0px;        }                .gray-color{            color: gray !important;        }        .border-left-zero{            border-left: 0px !important;        }        .border-right-zero{            border-right: 0px !important;        }        .padding-left-ten{            padding-left: 10px !important;        }        .report-date{            font-size: 15px;        }                .text-right{            text-align: right !important;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u0628\u06cc\u0646\u06a9 \u0644\u0650\u0633\u0679 \u0631\u067e\u0648\u0631\u0679</h2>                <p class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(");

            test.append(currentDate).append(" - \u0627\u0653\u062c \u062a\u06a9)</p>            </div>                        <div class='total-balance-box'>                <table style='width: 100%; padding: 0px;'>                    <tr>                        <td style='width: 32%'>                            <table>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0628\u06cc\u0646\u06a9 \u0628\u06cc\u0644\u0646\u0633</td>                                </tr>");

            // Balance colours follow the English report: a negative balance shows its magnitude in
            // green, a positive one shows in red, and zero shows 0 in green.
            if (final_balance < 0) {
                test.append("                <tr>                    <td class='green-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>")
                        .append(MyApplication.currencySymbol)
                        .append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(final_balance)))
                        .append("</td>                </tr>");

            } else if (final_balance > 0) {
                test.append("                <tr>                    <td class='red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>")
                        .append(MyApplication.currencySymbol)
                        .append(NumberFormat.getNumberInstance(Locale.US).format(final_balance))
                        .append("</td>                </tr>");

            } else {
                test.append("                <tr>                    <td class='green-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>")
                        .append(MyApplication.currencySymbol)
                        .append("0")
                        .append("</td>                </tr>");

            }

            test.append("                            </table>                        </td>                        <td style='width: 1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 32%'>                            <table class='padding-zero'>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0688\u06cc\u0628\u0679</td>                                </tr>                                <tr>                                    <td class='black-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");

            test.append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(total_amount))
                    .append("</td>                                </tr>                            </table>                        </td>                        <td style='width:1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 33%'>                            <table>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u06a9\u0631\u06cc\u0688\u0679</td>                                </tr>                                <tr>                                    <td class='black-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");

            test.append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(total_subAmount))
                    .append("</td>                                </tr>                            </table>                        </td>                    </tr>                </table>            </div>");

            String filterStatus;

            // One fixed label each for red, green and zero, and a default label for every other
            // filter.
            switch (filter) {
                case "red":
                    filterStatus = "\u0688\u06cc\u0628\u0679";
                    break;
                case "green":
                    filterStatus = "\u06a9\u0631\u06cc\u0688\u0679";
                    break;
                case "zero":
                    filterStatus = "\u0628\u0631\u0627\u0628\u0631";
                    break;
                default:
                    filterStatus = "\u062a\u0645\u0627\u0645";
                    break;
            }

            // The count line is right aligned and puts the filter label in brackets before the
            // number.
            test.append("            <p style='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u0679\u0631\u06cc\u0632 (")
                    .append(filterStatus)
                    .append(") : ").append(totalSuppliers).append(" </p>");

            test.append("            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0688\u06cc\u0628\u0679</th>                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>\u06a9\u0631\u06cc\u0688\u0679</th>                    <th style='width: 40%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0641\u0635\u06cc\u0644\u0627\u062a</th>                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq;'>\u0628\u06cc\u0646\u06a9</th>                    <th style='width: 6%; text-align: right; font-family: jameelnoorinastaleeq;'>#</th>                </tr>                </thead>                <tbody class=''>");

            for (int i = 0; i < clientList.size(); i++) {
                String name = Html.escapeHtml(String.valueOf(clientList.get(i).getName())),
                        amt = clientList.get(i).getAmount(),
                        subAmount = clientList.get(i).getSubamount(),
                        phn = Html.escapeHtml(String.valueOf(clientList.get(i).getPhone()));
                clientList.get(i).getAddress();
                clientList.get(i).getPaydate();

                // Cells are appended in the reverse of the English order so the table reads right
                // to left; the amount rules are the same.
                if (amt != null) {

                    test.append("                <tr class='text-center border-bottom'>")
                            .append("                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>").append(NumberFormat.getNumberInstance(Locale.US).format(clientList.get(i).getLong_amount()))
                            .append("</td>").append("                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>")
                            .append("                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>").append(phn)
                            .append("</td>").append("                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>")
                            .append(name)
                            .append("</td>").append("                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>")
                            .append((i + 1))
                            .append("</td>").append("                </tr>");

                } else if (subAmount != null) {

                    test.append("                <tr class='text-center border-bottom'>")
                            .append("                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>").append("                    <td class='amount-td color-green'>").append(NumberFormat.getNumberInstance(Locale.US).format(clientList.get(i).getLong_subAmount()))
                            .append("</td>").append("                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>").append(phn)
                            .append("</td>").append("                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>")
                            .append(name)
                            .append("</td>").append("                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>")
                            .append((i + 1)).append("</td>").append("                </tr>");

                } else if (zero_customers) {

                    test.append("                <tr class='text-center border-bottom'>")
                            .append("                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>").append("                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>").append("                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>").append(phn)
                            .append("</td>").append("                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>")
                            .append(name)
                            .append("</td>").append("                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>")
                            .append((i + 1)).append("</td>").append("                </tr>");

                }

                if (MyApplication.loadDataOnBG)
                    ((ParentClass) requireActivity()).reportProgress(i, clientList.size(), progressDialog);

            }

            test.append("                </tbody>").append("            </table>");
            // Grand totals here put debit before credit, matching the Urdu column order.
            test.append("            <table class='font-12 transaction-table grand-total'>").append("                <thead>").append("                <tr style='background-color: #f0f2f5;'>").append("                    <th style='width: 18%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>").append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(total_amount))
                    .append("</th>").append("                    <th style='width: 18%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>").append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(total_subAmount))
                    .append("</th>").append("                    <th style='width: 64%; text-align: right; font-weight: 600; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>").append("                </tr>").append("                </thead>").append("            </table>").append("            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> ");
            test.append(currentTime).append(" : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 ").append("</p>").append("        </td>").append("    </tr>").append("    </tbody>").append("    <tfoot>").append("    <tr>").append("        <td>").append("            <div class='footer-space'>&nbsp;</div>").append("        </td>").append("    </tr>").append("    </tfoot>").append("</table>").append(((DashboardActivity) requireActivity()).pdfHeaderFooter("ur")).append("</body></html>");
            zero_customers = false;
        } else {
            // Non-bold Urdu variant: the same columns without the row number, and with fewer
            // per-cell font styles.
            test = new StringBuilder("<head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body {            font-family: 'jameelnoorinastaleeq', serif !important;            margin: 0px;        }        .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;            font-weight: 300;        }        .font-12{            font-size: 14px;        }                .font-12 td {            font-size: 14px;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 75px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }        .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px;            border: 1px solid darkgray;            font-size: 12px !important;        }        .transaction-table th{            padding: 10px !important;            background: #f0f2f5;            font-size: 13px !important;            font-weight: 600;        }        .transaction-table{            border-collapse: collapse;            width: 100%;             order-spacing: 0px;            border: 1px solid darkgray;        }        .total-balance-box tbody{            font-size: 17px;        }                .install-btn{            background: white;            padding: 5px;            font-size: 14px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn{            color: white;            text-decoration: none;        }        .font-10{            font-size: 10px;        }        .amount-td{            padding-top: 10px;            padding-bottom: 7px;            text-align: left;            word-break: break-word;        }        .color-green{            background: #E5FFF2  !important;        }        .color-red{            background: #FFEDED !important;        }        .text-center{            text-align: center;        }        .border-bottom{            border-bottom: 1px solid darkgray;        }        .grand-total{            margin-top: 10px;        }        .total-balance-box{            display: inline-flex;            width: 100%;            margin-bottom: 20px;            border: 1px solid darkgray;        }                .total-balance-box table{            width: 100%;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;            text-align: center;        }        .red-color {            color: #F00000;        }        .green-color {            color: #009900;        }        .zero-color {            color: #9494b8;        }        .black-color {            color: #000000;        }        .padding-zero{            padding: 0px !important;        }        .padding-top{            padding-top: 20px !important;        }        .empty-table{            width: 0px !important;            padding: 0px;        }        .td-line{            height: 55px;            border-right: 1px solid darkgray;            padding: 0px;        }                .gray-color{            color: gray !important;        }        .border-left-zero{            border-left: 0px !important;        }        .border-right-zero{            border-right: 0px !important;        }        .padding-left-ten{            padding-left: 10px !important;        }        .report-date{            font-size: 15px;        }                .text-right{            text-align: right !important;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u0628\u06cc\u0646\u06a9 \u0644\u0650\u0633\u0679 \u0631\u067e\u0648\u0631\u0679</h2>                <p class='gray-color' style='font-family: jameelnoorinastaleeq;'>(");

            test.append(currentDate).append(" - \u0627\u0653\u062c \u062a\u06a9)</p>            </div>                        <div class='total-balance-box'>                <table style='width: 100%; padding: 0px;'>                    <tr>                        <td style='width: 32%'>                            <table>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>\u0628\u06cc\u0646\u06a9 \u0628\u06cc\u0644\u0646\u0633</td>                                </tr>");

            if (final_balance < 0) {
                test.append("                <tr>                    <td class='green-color'>")
                        .append(MyApplication.currencySymbol)
                        .append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(final_balance)))
                        .append("</td>                </tr>");

            } else if (final_balance > 0) {
                test.append("                <tr>                    <td class='red-color'>")
                        .append(MyApplication.currencySymbol)
                        .append(NumberFormat.getNumberInstance(Locale.US).format(final_balance))
                        .append("</td>                </tr>");

            } else {
                test.append("                <tr>                    <td class='green-color'>")
                        .append(MyApplication.currencySymbol)
                        .append("0")
                        .append("</td>                </tr>");

            }

            test.append("                            </table>                        </td>                        <td style='width: 1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 32%'>                            <table class='padding-zero'>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>\u0688\u06cc\u0628\u0679</td>                                </tr>                                <tr>                                    <td class='black-color'>");

            test.append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(total_amount))
                    .append("</td>                                </tr>                            </table>                        </td>                        <td style='width:1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 33%'>                            <table>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>\u06a9\u0631\u06cc\u0688\u0679</td>                                </tr>                                <tr>                                    <td class='black-color'>");

            test.append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(total_subAmount))
                    .append("</td>                                </tr>                            </table>                        </td>                    </tr>                </table>            </div>");

            String filterStatus;

            switch (filter) {
                case "red":
                    filterStatus = "\u0688\u06cc\u0628\u0679";
                    break;
                case "green":
                    filterStatus = "\u06a9\u0631\u06cc\u0688\u0679";
                    break;
                case "zero":
                    filterStatus = "\u0628\u0631\u0627\u0628\u0631";
                    break;
                default:
                    filterStatus = "\u062a\u0645\u0627\u0645";
                    break;
            }

            test.append("            <p style='text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u0679\u0631\u06cc\u0632 (")
                    .append(filterStatus)
                    .append(") : ").append(totalSuppliers).append(" </p>");

            test.append("            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 18%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0688\u06cc\u0628\u0679</th>                    <th style='width: 18%; text-align: left; font-family: jameelnoorinastaleeq;'>\u06a9\u0631\u06cc\u0688\u0679</th>                    <th style='width: 44%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0641\u0635\u06cc\u0644\u0627\u062a</th>                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq;'>\u0628\u06cc\u0646\u06a9</th>                </tr>                </thead>                <tbody class=''>");

            for (int i = 0; i < clientList.size(); i++) {
                String name = Html.escapeHtml(String.valueOf(clientList.get(i).getName())),
                        amt = clientList.get(i).getAmount(),
                        subAmount = clientList.get(i).getSubamount(),
                        phn = Html.escapeHtml(String.valueOf(clientList.get(i).getPhone()));

                if (amt != null) {

                    test.append("                <tr class='text-center border-bottom'>")
                            .append("                    <td class='amount-td color-red'>").append(NumberFormat.getNumberInstance(Locale.US).format(clientList.get(i).getLong_amount()))
                            .append("</td>").append("                    <td class='amount-td color-green'></td>")
                            .append("                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>").append(phn)
                            .append("</td>").append("                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>")
                            .append(name)
                            .append("</td>").append("                </tr>");

                } else if (subAmount != null) {

                    test.append("                <tr class='text-center border-bottom'>")
                            .append("                    <td class='amount-td color-red'></td>").append("                    <td class='amount-td color-green'>").append(NumberFormat.getNumberInstance(Locale.US).format(clientList.get(i).getLong_subAmount()))
                            .append("</td>").append("                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>").append(phn)
                            .append("</td>").append("                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>")
                            .append(name)
                            .append("</td>").append("                </tr>");

                } else if (zero_customers) {

                    test.append("                <tr class='text-center border-bottom'>")
                            .append("                    <td class='amount-td color-red'></td>").append("                    <td class='amount-td color-green'></td>").append("                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>").append(phn)
                            .append("</td>").append("                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>")
                            .append(name)
                            .append("</td>").append("                </tr>");

                }

                if (MyApplication.loadDataOnBG)
                    ((ParentClass) requireActivity()).reportProgress(i, clientList.size(), progressDialog);

            }

            test.append("                </tbody>").append("            </table>");
            test.append("            <table class='font-12 transaction-table grand-total'>").append("                <thead>").append("                <tr style='background-color: #f0f2f5;'>").append("                    <th style='width: 18%; text-align: left; font-weight: 300;'>").append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(total_amount))
                    .append("</th>").append("                    <th style='width: 18%; text-align: left; font-weight: 300;'>").append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(total_subAmount))
                    .append("</th>").append("                    <th style='width: 64%; text-align: right; font-weight: 300; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>").append("                </tr>").append("                </thead>").append("            </table>").append("            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq;'> ");
            test.append(currentTime).append(" : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 ").append("</p>").append("        </td>").append("    </tr>").append("    </tbody>").append("    <tfoot>").append("    <tr>").append("        <td>").append("            <div class='footer-space'>&nbsp;</div>").append("        </td>").append("    </tr>").append("    </tfoot>").append("</table>").append(((DashboardActivity) requireActivity()).pdfHeaderFooter("ur")).append("</body></html>");
            zero_customers = false;
        }

        return test.toString();
    }

    // Static entry points of the dispatcher listeners, runnables and comparators of this package.
    public static void onBillClicked(BankFragment a, View p1) { a.onBillClicked(p1); }
    /**
     * Each wrapper forwards to the private instance method of the same name with the same
     * arguments, so calling one has the same effect as the matching lambda set in onViewCreated.
     */
    public static void onBusinessCardClicked(BankFragment a, View p1) { a.onBusinessCardClicked(p1); }
    public static void onCampaignBannerClicked(BankFragment a, View p1) { a.onCampaignBannerClicked(p1); }
    public static void onCashRegisterClicked(BankFragment a, View p1) { a.onCashRegisterClicked(p1); }
    public static void onDownloadAllClicked(BankFragment a, Dialog p1, View p2) { a.onDownloadAllClicked(p1, p2); }
    public static void onDownloadClicked(BankFragment a, View p1) { a.onDownloadClicked(p1); }
    public static void onFiltersClicked(BankFragment a, View p1) { a.onFiltersClicked(p1); }
    public static void onInvoiceClicked(BankFragment a, View p1) { a.onInvoiceClicked(p1); }
    public static void onNonZeroDownloadClicked(BankFragment a, Dialog p1, View p2) { a.onNonZeroDownloadClicked(p1, p2); }
    public static void onPosIntroClicked(BankFragment a, View p1) { a.onPosIntroClicked(p1); }
    public static void onReportClicked(BankFragment a, View p1) { a.onReportClicked(p1); }
    public static void onResetFiltersClicked(BankFragment a, View p1) { a.onResetFiltersClicked(p1); }
    public static void onSearchClosed(BankFragment a, View p1) { a.onSearchClosed(p1); }
    public static void onSearchFieldFocused(BankFragment a, View p1) { a.onSearchFieldFocused(p1); }
    public static void onSearchFocusChanged(BankFragment a, View p1, boolean p2) { a.onSearchFocusChanged(p1, p2); }
    public static void onStockClicked(BankFragment a, View p1) { a.onStockClicked(p1); }
    /**
     * Balance comparators order by long_balance, the absolute balance. All Ascending variants
     * share one body, and all Descending variants share one body.
     */
    public static int compareBalanceAscending(CommonModel l, CommonModel r) { return Double.compare(l.getLong_balance(), r.getLong_balance()); }
    public static int compareBalanceAscendingIgnoreCase(CommonModel l, CommonModel r) { return Double.compare(l.getLong_balance(), r.getLong_balance()); }
    public static int compareBalanceAscendingOrdered(CommonModel l, CommonModel r) { return Double.compare(l.getLong_balance(), r.getLong_balance()); }
    public static int compareBalanceAscendingSorted(CommonModel l, CommonModel r) { return Double.compare(l.getLong_balance(), r.getLong_balance()); }
    public static int compareBalanceDescending(CommonModel l, CommonModel r) { return Double.compare(r.getLong_balance(), l.getLong_balance()); }
    public static int compareBalanceDescendingIgnoreCase(CommonModel l, CommonModel r) { return Double.compare(r.getLong_balance(), l.getLong_balance()); }
    public static int compareBalanceDescendingOrdered(CommonModel l, CommonModel r) { return Double.compare(r.getLong_balance(), l.getLong_balance()); }
    public static int compareBalanceDescendingSorted(CommonModel l, CommonModel r) { return Double.compare(r.getLong_balance(), l.getLong_balance()); }
    /**
     * Date comparators order by clientDate, which getSuppliersData always sets; a null date would
     * make compareTo throw.
     */
    public static int compareDateAscending(CommonModel l, CommonModel r) { return l.getClientDate().compareTo(r.getClientDate()); }
    public static int compareDateAscendingIgnoreCase(CommonModel l, CommonModel r) { return l.getClientDate().compareTo(r.getClientDate()); }
    public static int compareDateAscendingSorted(CommonModel l, CommonModel r) { return l.getClientDate().compareTo(r.getClientDate()); }
    public static int compareDateDescendingFourth(CommonModel l, CommonModel r) { return r.getClientDate().compareTo(l.getClientDate()); }
    public static int compareDateDescendingIgnoreCase(CommonModel l, CommonModel r) { return r.getClientDate().compareTo(l.getClientDate()); }
    public static int compareDateDescendingOrdered(CommonModel l, CommonModel r) { return r.getClientDate().compareTo(l.getClientDate()); }
    public static int compareDateDescendingSecond(CommonModel l, CommonModel r) { return r.getClientDate().compareTo(l.getClientDate()); }
    public static int compareDateDescendingSorted(CommonModel l, CommonModel r) { return r.getClientDate().compareTo(l.getClientDate()); }
    /**
     * Name comparators apply compareToIgnoreCase to String.valueOf, so a null name compares as the
     * text "null" instead of throwing, unlike the toLowerCase lambdas in loadSupplierFiltersData.
     */
    public static int compareNameAscending(CommonModel l, CommonModel r) { return String.valueOf(l.getName()).compareToIgnoreCase(String.valueOf(r.getName())); }
    public static int compareNameAscendingIgnoreCase(CommonModel l, CommonModel r) { return String.valueOf(l.getName()).compareToIgnoreCase(String.valueOf(r.getName())); }
    public static int compareNameAscendingOrdered(CommonModel l, CommonModel r) { return String.valueOf(l.getName()).compareToIgnoreCase(String.valueOf(r.getName())); }
    public static int compareNameAscendingSorted(CommonModel l, CommonModel r) { return String.valueOf(l.getName()).compareToIgnoreCase(String.valueOf(r.getName())); }
    public static int compareNameDescending(CommonModel l, CommonModel r) { return String.valueOf(r.getName()).compareToIgnoreCase(String.valueOf(l.getName())); }
    public static int compareNameDescendingIgnoreCase(CommonModel l, CommonModel r) { return String.valueOf(r.getName()).compareToIgnoreCase(String.valueOf(l.getName())); }
    public static int compareNameDescendingOrdered(CommonModel l, CommonModel r) { return String.valueOf(r.getName()).compareToIgnoreCase(String.valueOf(l.getName())); }
    public static int compareNameDescendingSorted(CommonModel l, CommonModel r) { return String.valueOf(r.getName()).compareToIgnoreCase(String.valueOf(l.getName())); }
    /**
     * Pinned rows first: comparing r before l puts true ahead of false.
     */
    public static int comparePinnedFirst(CommonModel l, CommonModel r) { return Boolean.compare(r.isPinned(), l.isPinned()); }
    /**
     * Routes to the same handler as the click on ivDigiPOS.
     */
    public static void onDigiPosClicked(BankFragment a, View v) { a.onPosIntroClicked(v); }
    /**
     * Runs the same report step as the AdManagerPDF callback.
     */
    public static void runGeneratePdf(BankFragment a) { a.generatePDF(); }
}
