/*
 * Shows the current business's suppliers as a list that can be filtered, sorted and searched, with
 * running totals, a row of shortcut tiles and an optional campaign banner, and exports that list
 * as a PDF built from HTML. Supplier rows come from a cursor, read either on
 * MyApplication.executorService or on the main thread, and become CommonModel objects kept in
 * arrayList. loadSupplierFiltersData copies the rows that match filter into clientList and sorts
 * them, then copies them again into recyclerList with pinned rows first; calculateSuppliers then
 * sums the balances shown in the header. A report runs through onPdfClicked, an optional
 * permission request and dialog, an ad step in AdManagerPDF, and then generatePDF, which builds
 * HTML from clientList (or from the reportRows copy off the main thread) and prints it through a
 * WebView or hands it to makePDF. Selection state lives in selectedIds, which SuppliersAdapter
 * shares, and archiveSupplier and pinCustomer act on it before reloading the list.
 */
package com.eldetec.digikhata.activity.home.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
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
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.business.BusinessSuppliersActivity;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.home.ArchivedActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.adapters.SuppliersAdapter;
import com.eldetec.digikhata.activity.home.bottomSheets.SupplierFiltersBottomSheet;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.pos.DigiPOSActivity;
import com.eldetec.digikhata.activity.pos.POSBankActivity;
import com.eldetec.digikhata.activity.recyclebin.RecycleBinNewActivity;
import com.eldetec.digikhata.activity.wallet.LoanActivity;
import com.eldetec.digikhata.activity.wallet.PromptVertical;
import com.eldetec.digikhata.activity.wallet.WebLedger;
import com.eldetec.digikhata.clients.AddClientActivity;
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
import java.net.URI;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Lifecycle order matters here. onCreateView only inflates the layout. onViewCreated binds every
 * view field, builds the lists and the progress dialog, and wires the listeners. onResume then
 * loads the supplier rows each time the fragment becomes visible, so the load relies on
 * onViewCreated having run first. Several methods are public: the adapter and the filter sheet
 * both receive a reference to this fragment, and resetPendingSelection, archiveSupplier and
 * pinCustomer act on its selection state.
 */
public class SupplierFragment extends Fragment {
    /**
     * Report progress dialog shared by the report paths. onViewCreated creates it once, as
     * non-cancelable and with the report title. doWebViewPrint and pdfOnBackground show it; it is
     * also passed to AdManagerPDF, makePDF and reportProgress; showPrintedPdf or the catch in
     * createWebPrintJob dismisses it. archiveSupplier and pinCustomer declare local dialogs with
     * the same name, so they never touch this field.
     */
    private ProgressDialog progressDialog;
    /**
     * The list object SuppliersAdapter receives when it is first created. loadSupplierFiltersData
     * clears and refills this same instance rather than assigning a new one, because the adapter
     * keeps the reference it was given and notifyDataSetChanged only redraws that list. It holds
     * clientList's rows reordered so that pinned rows come first, and multiSelect relies on that
     * order to count the leading pinned rows.
     */
    private ArrayList<CommonModel> recyclerList;
    /**
     * Created on the first loadSupplierFiltersData call and reused from then on. It stays null
     * until the first load finishes, which is why the text watcher and the search-hint code check
     * it before use.
     */
    private SuppliersAdapter suppliersAdapter;
    /**
     * Empty-state and list views. calculateSuppliers switches among them: the list, the
     * archived-only layout, or linearNO with linearAnimation when there is nothing at all.
     */
    private LinearLayout linearNO, linearAddSupplier, linearAnimation;
    LinearLayout linearProgress;
    private RecyclerView recyclerView;
    private Button btnTutorial, btnClear;
    /**
     * Year and month in yyyy-MM form, set once in onViewCreated. loadSupplierFiltersData passes it
     * to totalPurchaseOfMonth on every list refresh to fill the purchase heading's amount.
     */
    private String currentMonth = "";
    /**
     * The active list filter. "green" keeps rows with a negative balance, "red" keeps rows with a
     * positive balance, "zero" keeps settled rows, and any other value, normally "all", keeps
     * every row. Each loadSupplierFiltersData call overwrites it, and the report builders use it
     * for their count label.
     */
    String filter = "all";
    /**
     * The active sort. "oldest", "a-z", "z-a", "highest" and "least" each pick a comparator, and
     * any other value, normally "recent", sorts newest first. It is stored together with filter so
     * that later reloads repeat the same order.
     */
    String sorting = "recent";

    private TextView tvStatus, tvGet, tvTotal, tvRs, tvTotalPurchase, txAddSup, tvShow, tvHide;
    private LinearLayout linearCashRegister, linearBusinessCard, linearArchived;
    LinearLayout linearBill, linearloan, linearstaff, linearCalculator, linearExpense;
    LinearLayout linearStock, linearInvoice, linearMoney, linearAdd;
    private ImageView ivSearch, ivClear, ivAnimation, ivDigiPOS, ivKYC;
    private EditText etSearch, etHidden;
    private ImageButton ibFilters, ibPDF;
    private RelativeLayout rlSearch, rlBackup;
    /**
     * Whether the permissions in PERMISSIONS are granted, refreshed at the start of each load. The
     * attachment checks probe the local file system only when it is true; without it, a row keeps
     * its remote storage_path and no local path is looked up.
     */
    boolean storagePermission = false;
    /**
     * True from the moment the search box gains focus until closeSearch runs. While it is true,
     * loadSupplierFiltersData reapplies the typed query to the refreshed adapter instead of
     * clearing the box and writing the row-count hint.
     */
    private boolean searchEnabled = false;
    /**
     * Whether settled rows (no amount and no subamount) appear in the next report. The report
     * dialog and the zero filter set it before generatePDF. supplierPrint and urduSupplierPrint
     * set it back to false once their HTML is built, so after the first export it stays false
     * until something sets it again.
     */
    private boolean zero_customers = true;
    /**
     * Loaded the first time the empty state appears. Because it is checked for null, the slide
     * animation starts on ivAnimation only once per fragment instance, not on every refresh that
     * shows the empty view.
     */
    private Animation anim_left_to_right;
    /**
     * Totals of the rows currently in clientList. total_amount sums the positive balances
     * (advance), total_subAmount sums the magnitudes of the negative balances, and final_balance
     * is their difference. calculateSuppliers and calculateSuppliersSearchBalances overwrite them,
     * and the report builders read them as they stand, so a report shows the totals from whichever
     * of those two ran last.
     */
    private double final_balance = 0, total_amount = 0, total_subAmount = 0;
    private View vHide, vReport;
    TextView txtMoney;
    /**
     * The permissions checked before attachment lookups and before a report export. onPdfClicked
     * requests them with request code 200, and onRequestPermissionsResult matches that code.
     */
    final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The rows of arrayList that pass the current filter, in the chosen sort order, without the
     * pinned-first reordering. calculateSuppliers sums it and onPdfClicked checks its size. The
     * report builders read it directly on the main thread, or through the reportRows copy on the
     * executor.
     */
    public ArrayList<CommonModel> clientList;
    /**
     * Every supplier row of the current business, meaning the cursor rows whose type column is 1.
     * Every filter pass starts from it, and multiSelect, archiveSupplier and pinCustomer search it
     * by id. The executor load replaces its contents only inside a block posted to the main
     * thread.
     */
    ArrayList<CommonModel> arrayList;
    /**
     * Ids of the rows picked in multi-select mode. The list comes from
     * BusinessUtils.setLayoutManagerAndCreateList and is also handed to SuppliersAdapter, so
     * whatever changes here is what the adapter sees after notifyDataSetChanged.
     */
    private ArrayList<String> selectedIds;
    /**
     * Set by a long press. It is cleared when the last selected id is removed or when
     * resetPendingSelection runs. While it is true, a plain tap toggles a row instead of being
     * ignored by the selection listener.
     */
    public boolean isMultiSelect = false;
    /**
     * Collapsed when search gains focus and expanded again by closeSearch, so the search box gets
     * more room while a query is being typed.
     */
    private AppBarLayout appBarLayout;
    RelativeLayout rlLoan;
    /**
     * Card that holds the campaign banner and the DigiPOS image. onViewCreated hides it first;
     * showBanner or the non-POS DC branch makes it visible again.
     */
    private CardView cardView;
    ViewGroup adContainer;
    boolean adLoaded = false;
    /**
     * Which banner showBanner last loaded into ivKYC: "nfc", "bank" or "kyc".
     * onDigiPosBannerClicked routes on this value, and the empty default falls through to the KYC
     * screen.
     */
    private String activeCampaign = "";
    /**
     * HTML built on the executor in pdfOnBackground and read by the main-thread makePDF call that
     * it posts. It is reset to empty before each background build.
     */
    private String pdfHtml = "";

    /**
     * Copy of clientList taken on the main thread before the report is built on the executor.
     */
    private ArrayList<CommonModel> reportRows = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment framework adds the
        // returned view to the container itself.
        return inflater.inflate(R.layout.fragment_supplier, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 200, the code onPdfClicked uses, is handled; results for any other
        // code are ignored here.
        if (requestCode == 200) {
            // The permission is checked again with hasPermissions instead of reading grantResults.
            // Once it is granted, the flow matches onPdfClicked: the all filter asks whether to
            // include settled rows, and the other filters go straight to the ad step and then the
            // report.
            if (ParentClass.hasPermissions(requireActivity(), PERMISSIONS)) {
                if (filter.equals("all")) {
                    promptReportDialog();
                } else {
                    // Rows under the zero filter have neither an amount nor a subamount marker, so
                    // the report builders would skip every one of them unless zero_customers is
                    // true.
                    if (filter.equals("zero"))
                        zero_customers = true;
                    // AdManagerPDF receives the shared progress dialog and the result of
                    // checkAdsCriteria. On this branch generatePDF runs only from the
                    // onAdCompleted callback, so the report is built once the ad step has
                    // finished.
                    AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog, new AdManagerPDF.AdCompletedListener() {
                        @Override
                        public void onAdCompleted() {

                            generatePDF();
                        }
                    }, ((ParentClass) requireActivity()).checkAdsCriteria());
                }

            } else {
                // A refusal ends the flow with a toast; the next tap on ibPDF asks again.
                Toast.makeText(requireActivity(), "Allow storage permission to generate report!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The whole body of onResume runs inside one try block. An exception from any step is
        // printed, and the remaining steps for this resume, including the data load, are skipped.
        try {
            // Tile click handlers disable their own view when they launch another screen.
            // Re-enabling them all here makes them tappable again when the user comes back.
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
            if (SharedPreferenceClass.getBooleanValue("login_with_google", false)) {
                rlLoan.setVisibility(View.GONE);
            } else {
                String status = SharedPreferenceClass.getValue("loan_status", "");
                if (status != null && status.equals("1")) {
                    String country = ((ParentClass) requireActivity()).getCountry();
                    if (country != null && country.equalsIgnoreCase("pk")) {
                        rlLoan.setVisibility(View.VISIBLE);
                    } else if (MyApplication.phone_without_plus.startsWith("92")) {
                        rlLoan.setVisibility(View.VISIBLE);
                    } else {
                        rlLoan.setVisibility(View.GONE);
                    }
                } else {
                    rlLoan.setVisibility(View.GONE);
                }
            }
            // Loan entry is always hidden
            rlLoan.setVisibility(View.GONE);

            // When MyApplication.businessChanged is set, the previous filter and sort are dropped,
            // so the new business's list opens unfiltered and newest first. The flag itself is not
            // cleared here.
            if (MyApplication.businessChanged) {
                filter = "all";
                sorting = "recent";
            }
            // MyApplication.loadDataOnBG chooses between reading the cursor on the shared executor
            // and reading it on the main thread. Both paths end in loadSupplierFiltersData with
            // the stored filter and sorting.
            if (MyApplication.loadDataOnBG)
                GetDataOnExecutor();
            else
                getSuppliersData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The app bar is kept in a field because search focus collapses it and closeSearch expands
        // it again.
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appBarLayout);
        TextView tvPurchase = view.findViewById(R.id.tvPurchase);
        tvRs = view.findViewById(R.id.tvRs);
        linearloan = view.findViewById(R.id.linearloan);
        tvTotalPurchase = view.findViewById(R.id.tvTotalPurchase);
        tvStatus = view.findViewById(R.id.tvStatus);
        linearstaff = view.findViewById(R.id.linearstaff);
        linearCalculator = view.findViewById(R.id.linearCalculator);
        linearExpense = view.findViewById(R.id.linearExpense);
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


        // linearAdd is hidden for users who logged in with Google. For everyone else it is shown
        // when getCountry equals "pk" ignoring case, or when MyApplication.phone_without_plus
        // starts with "92". For example, a null country with a number starting 92 still shows it,
        // while country "IN" with a number starting 91 hides it.
        if (SharedPreferenceClass.getBooleanValue("login_with_google", false)) {
            linearAdd.setVisibility(View.GONE);
        } else {
            String country = ((ParentClass) requireActivity()).getCountry();
            if (country != null && country.equalsIgnoreCase("pk")) {
                linearAdd.setVisibility(View.VISIBLE);
            } else if (MyApplication.phone_without_plus.startsWith("92")) {
                linearAdd.setVisibility(View.VISIBLE);
            } else {
                linearAdd.setVisibility(View.GONE);
            }
        }
        // Exactly one of the calculator and expense tiles is visible: migrated users get the
        // expense tile, and all others get the calculator tile.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            linearCalculator.setVisibility(View.GONE);
            linearExpense.setVisibility(View.VISIBLE);
        } else {
            linearCalculator.setVisibility(View.VISIBLE);
            linearExpense.setVisibility(View.GONE);
        }

        cardView = view.findViewById(R.id.cardView);
        // These flags and the online state are read once, when the view is created. A preference
        // changed elsewhere therefore takes effect only on the next view creation, and showBanner
        // uses this captured online state.
        boolean isDigiPOS = SharedPreferenceClass.getBooleanValue("isDigiPOS", false);
        boolean isDC = SharedPreferenceClass.getBooleanValue("isDC", false);
        boolean isFarmer = SharedPreferenceClass.getBooleanValue("isFarmer", false);
        boolean isLivestock = SharedPreferenceClass.getBooleanValue("isLivestock", false);
        boolean network_Status = ((ParentClass) requireActivity()).isOnline();
        // cardView starts hidden; only showBanner or the non-POS DC branch below makes it visible.
        cardView.setVisibility(View.GONE);
        // DigiPOS users can get a banner only when isDC is also set. With the NFC campaign on, a
        // device without an NFC adapter gets the nfc banner, while a device with one goes on to
        // the bank check. With the NFC campaign off, the bank check runs directly.
        if (isDigiPOS) {
            if (isDC) {
                boolean nfcCampaign = SharedPreferenceClass.getBooleanValue("nfc_campaign", false);
                if (nfcCampaign) {
                    try {
                        NfcManager manager = (NfcManager) requireActivity().getSystemService(Context.NFC_SERVICE);
                        // getDefaultAdapter returns null on a device with no NFC hardware, and
                        // that null is the case that selects the nfc banner.
                        NfcAdapter adapter = manager.getDefaultAdapter();
                        if (adapter == null)
                            showBanner("nfc_banner", network_Status, "nfc");
                        else {
                            // The bank banner needs all three conditions: bank_campaign is on, the
                            // user is flagged isKiryanaUser, and kiryanaBankAdded is still false.
                            // If any one is missing, nothing is shown.
                            boolean isBankCampaign = SharedPreferenceClass.getBooleanValue("bank_campaign", false);
                            if (isBankCampaign) {
                                boolean iskiryana = SharedPreferenceClass.getBooleanValue("isKiryanaUser", false);
                                if (iskiryana) {
                                    boolean isKiryanaBankAdded = SharedPreferenceClass.getBooleanValue("kiryanaBankAdded", false);
                                    if (!isKiryanaBankAdded)
                                        showBanner("bank_banner", network_Status, "bank");
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The same bank-banner rule as above, used when the NFC campaign is off, so
                    // NFC hardware is never checked on this path.
                    boolean isBankCampaign = SharedPreferenceClass.getBooleanValue("bank_campaign", false);
                    if (isBankCampaign) {
                        boolean iskiryana = SharedPreferenceClass.getBooleanValue("isKiryanaUser", false);
                        if (iskiryana) {
                            boolean isKiryanaBankAdded = SharedPreferenceClass.getBooleanValue("kiryanaBankAdded", false);
                            if (!isKiryanaBankAdded)
                                showBanner("bank_banner", network_Status, "bank");
                        }
                    }
                }
            }
        } else if (!isFarmer && !isLivestock && isDC) {

            boolean isKyc = SharedPreferenceClass.getBooleanValue("kyc_campaign", false);
            if (isKyc) {
                String kycStatus = SharedPreferenceClass.getValue("isKycInReview", "");
                // An empty isKycInReview value means no banner. "success" and "inProcess" also
                // mean no banner, and any other non-empty value shows it.
                if (!kycStatus.isEmpty()) {
                    if (!kycStatus.equals("success") && !kycStatus.equals("inProcess"))
                        showBanner("kyc_banner", network_Status, "kyc");
                }
            }
            // This runs after the KYC check, so on this branch the card is visible whether or not
            // showBanner loaded an image into it.
            cardView.setVisibility(View.VISIBLE);
        }

        // currentMonth is the string ScreenHelpers.formatNow returns for a yyyy-MM pattern in
        // Locale.US. It is later used as the month key for totalPurchaseOfMonth.
        currentMonth = androidx.recyclerview.widget.ScreenHelpers.formatNow(new SimpleDateFormat("yyyy-MM", Locale.US));
        // The three lists start empty. arrayList and clientList must exist before onResume runs a
        // load, and recyclerList before the adapter is created.
        arrayList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        clientList = new ArrayList<>();
        // setLayoutManagerAndCreateList receives recyclerView and a vertical
        // WrapContentLinearLayoutManager. The list it returns becomes selectedIds, which is later
        // handed to the adapter as well.
        selectedIds = BusinessUtils.setLayoutManagerAndCreateList(recyclerView, new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        // Made non-cancelable so the back key cannot dismiss it while a report is being built.
        // Every export reuses this one instance.
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        // vReport and several other tiles are wired through lambdas to private methods further
        // down, each of which disables its tile before navigating.
        vReport.setOnClickListener(v -> openBusinessSuppliers(v));

        String isLoanActive = SharedPreferenceClass.getValue("loan_status", "");
        // Opens LoanActivity.
        linearloan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferenceClass.getValue("atUserId", "");
                EnablePassCodeActivty.getPREF_PassCodeEnabled(requireActivity());
                Intent i = new Intent(requireActivity(), LoanActivity.class);
                startActivity(i);
            }
        });
        // Disables the tile, then asks DashboardActivity to switch to the "staff" screen; onResume
        // re-enables it.
        linearstaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearstaff.setEnabled(false);
                ((DashboardActivity) requireActivity()).goToTheScreen("staff");
            }
        });
        // Starts RecycleBinNewActivity after disabling the tile and clearing DashboardActivity's
        // Minimize flag. The other tiles that start a separate activity follow the same sequence.
        linearCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearCalculator.setEnabled(false);
                ((DashboardActivity) requireActivity()).Minimize = false;
                Intent intent = new Intent(requireActivity(), RecycleBinNewActivity.class);
                startActivity(intent);
            }
        });
        // Opens ArchivedActivity with type 1. That is the same value that selects rows into
        // arrayList and that calculateSuppliers passes to getArchivedCount when deciding whether
        // this tile is shown.
        linearArchived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearArchived.setEnabled(false);
                ((DashboardActivity) requireActivity()).Minimize = false;
                Intent intent = new Intent(requireActivity(), ArchivedActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);

            }
        });
        // The expense tile, visible only for migrated users, switches DashboardActivity to the
        // "expense" screen.
        linearExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearExpense.setEnabled(false);
                ((DashboardActivity) requireActivity()).goToTheScreen("expense");
            }
        });
        // The lambdas here forward to private methods. Each of those methods also has a public
        // static wrapper at the end of the class.
        ivDigiPOS.setOnClickListener(v -> showPosIntro(v));

        // ivKYC shows whichever campaign image showBanner loaded, so its click is routed on
        // activeCampaign.
        ivKYC.setOnClickListener(v -> onDigiPosBannerClicked(v));
        linearCashRegister.setOnClickListener(v -> openCashRegister(v));

        linearBill.setOnClickListener(v -> openBills(v));
        linearBusinessCard.setOnClickListener(v -> openBusinessCards(v));

        // Users with a stored atUserId go to PromptVertical; users without one go to
        // PaymentDashboardActivity.
        linearAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = SharedPreferenceClass.getValue("atUserId", "");
                if (userId != null && !userId.isEmpty()) {
                    Intent i = new Intent(requireActivity(), PromptVertical.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(requireActivity(), PaymentDashboardActivity.class);
                    startActivity(i);
                }

            }
        });
        // linearStock and linearInvoice are bound to the linearEarnMoney and linearNotifications
        // layout ids. They open the "stock" and "bills" screens through DashboardActivity.
        linearStock.setOnClickListener(v -> openStock(v));
        linearInvoice.setOnClickListener(v -> openInvoice(v));

        // Gaining focus on the search field switches the fragment into search mode. Tapping
        // ivSearch gives the field focus and opens the keyboard.
        ibFilters.setOnClickListener(v -> showFiltersSheet(v));
        ibPDF.setOnClickListener(v -> onPdfClicked(v));
        etSearch.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
        ivSearch.setOnClickListener(v -> showSearchKeyboard(v));
        // The money tile needs a connection. When online, every branch below opens
        // PaymentDashboardActivity with a fade transition, whatever atUserId or the passcode
        // setting holds. When offline, it shows a toast instead.
        linearMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String atUserId = SharedPreferenceClass.getValue("atUserId", "");
                EnablePassCodeActivty.getPREF_PassCodeEnabled(getActivity());
                boolean fingerPref = SharedPreferenceClass.getBooleanValue("fingerprint", false);
                boolean digiPinPref = SharedPreferenceClass.getBooleanValue("digipin", false);
                int status = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                if (status != PackageManager.PERMISSION_GRANTED)
                    ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
                String passcodeEnabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(getActivity());
                // getContext is cast to ParentClass, so this handler relies on the host context
                // being that activity type.
                if (((ParentClass) getContext()).isOnline()) {
                    if (atUserId != null && !atUserId.isEmpty()) {
                        if (passcodeEnabled.contains("true")) {
                            Intent i = new Intent(getActivity(), PaymentDashboardActivity.class);
                            startActivity(i);
                            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } else {
                            Intent i = new Intent(getActivity(), PaymentDashboardActivity.class);
                            startActivity(i);
                            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    } else {
                        Intent i = new Intent(getActivity(), PaymentDashboardActivity.class);
                        startActivity(i);
                        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }

                } else {
                    Toast.makeText(getActivity(), "Check internet", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // ivClear leaves search mode and rebuilds the list. The rebuild clears the query because
        // searchEnabled is false by then.
        ivClear.setOnClickListener(v -> closeSearch(v));
        // Every change passes the whole current text to the adapter's Filter.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The null check covers typing before the first load has created the adapter; in
                // that case the keystroke changes nothing.
                if (suppliersAdapter != null)
                    suppliersAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Adding a supplier goes through the plan-limit and access checks in onAddSupplierClicked.
        linearAddSupplier.setOnClickListener(v -> onAddSupplierClicked(v));
        // btnClear is visible only while a filter other than all, or a sort other than the
        // default, is active. Tapping it restores all and recent.
        btnClear.setOnClickListener(v -> resetFilters(v));
        // The backup tile disables itself, clears Minimize and starts BackupActivity; onResume
        // re-enables it.
        rlBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlBackup.setEnabled(false);
                ((DashboardActivity) requireActivity()).Minimize = false;
                startActivity(new Intent(requireActivity(), BackupActivity.class));
            }
        });
        // The tutorial button starts invisible. Its listener opens WebLedger with a fixed URL and
        // the title "Tutorial" whenever the button is shown and tapped.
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

        // The purchase heading is built for the app language. Each case wraps a label in bold tags
        // around a month abbreviation that ScreenHelpers.appendNow formats with the MMM pattern,
        // and Html.fromHtml renders the tags. The heading only labels the month; the amount comes
        // from totalPurchaseOfMonth on each refresh.
        String language = SharedPreferenceClass.getValue("language", "");
        switch (language) {
            case "ar":
                // The ar and sd cases format the month with the "ur" locale tag; every other case
                // uses the device's default locale.
                tvPurchase.setText(Html.fromHtml(androidx.recyclerview.widget.ScreenHelpers.appendNow(new SimpleDateFormat("MMM", Locale.forLanguageTag("ur")), new StringBuilder("<b>"), " \u0625\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0634\u0631\u0627\u0621 \u0644\u0640 </b>")));
                break;
            case "as":
                tvPurchase.setText(Html.fromHtml(androidx.recyclerview.widget.ScreenHelpers.appendNow(new SimpleDateFormat("MMM", Locale.getDefault()), new StringBuilder("<b>"), " ke liye total purchase</b>")));
                break;
            case "fa":
                tvPurchase.setText(Html.fromHtml(androidx.recyclerview.widget.ScreenHelpers.appendNow(new SimpleDateFormat("MMM", Locale.getDefault()), new StringBuilder("<b>"), " \u0627\u0632 \u06a9\u0644 \u062e\u0631\u06cc\u062f </b>")));
                break;
            case "ps":
                tvPurchase.setText(Html.fromHtml(androidx.recyclerview.widget.ScreenHelpers.appendNow(new SimpleDateFormat("MMM", Locale.getDefault()), new StringBuilder("<b>"), " \u062f\u067e\u0627\u0631\u0647 \u067c\u0648\u0644 \u0627\u062e\u0633\u062a\u06c0 </b>")));
                break;
            case "sd":
                tvPurchase.setText(Html.fromHtml(androidx.recyclerview.widget.ScreenHelpers.appendNow(new SimpleDateFormat("MMM", Locale.forLanguageTag("ur")), new StringBuilder("<b>"), " \u0644\u0627\u0621\u0650 \u06aa\u0644 \u062e\u0631\u064a\u062f </b>")));
                break;
            case "ur":
                tvPurchase.setText(Html.fromHtml(androidx.recyclerview.widget.ScreenHelpers.appendNow(new SimpleDateFormat("MMM", Locale.getDefault()), new StringBuilder("<b>"), " \u06a9\u06d2 \u0644\u06cc\u06d2 \u0679\u0648\u0679\u0644 \u062e\u0631\u06cc\u062f </b>")));
                break;
            default:
                // Any language without its own case, including an empty setting, gets the English
                // heading, with the month placed after the label.
                tvPurchase.setText(Html.fromHtml(androidx.recyclerview.widget.ScreenHelpers.appendNow(new SimpleDateFormat("MMM", Locale.getDefault()), new StringBuilder("<b>Total purchase for "), "</b>")));

        }

        // tvShow and vHide toggle each other. Tapping tvShow reveals tvHide and hides tvShow;
        // tapping vHide does the reverse.
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvHide.setVisibility(View.VISIBLE);
                tvShow.setVisibility(View.GONE);
            }
        });
        vHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvShow.setVisibility(View.VISIBLE);
                tvHide.setVisibility(View.GONE);
            }
        });



        // Row taps and long presses are caught here only for selection. Both apply the same access
        // rule before multiSelect runs.
        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(getActivity(), recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Subusers need access entry "60". Without it, taps and long presses do nothing
                // and no message is shown.
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (((ParentClass) requireActivity()).getAccessData("60")) {
                        if (isMultiSelect)
                            multiSelect(position);
                    }
                } else {
                    // Other users with access level "r" or "ra" get a restriction toast; any other
                    // level may select rows.
                    String accessLevel = ((ParentClass) requireActivity()).getAccessLevel();
                    if (accessLevel.equals("r") || accessLevel.equals("ra"))
                        Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
                    else {
                        // A plain tap toggles a row only while multi-select mode is on; otherwise
                        // this listener ignores it.
                        if (isMultiSelect)
                            multiSelect(position);
                    }
                }
            }

            // A long press turns multi-select mode on if it is off, then toggles the pressed row.
            @Override
            public void onItemLongClick(View view, int position) {
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (((ParentClass) requireActivity()).getAccessData("60")) {
                        if (!isMultiSelect) {
                            // Entering the mode drops ids left over from an earlier selection, so
                            // the count starts from the pressed row.
                            selectedIds.clear();
                            isMultiSelect = true;
                        }
                        multiSelect(position);
                    }
                } else {
                    String accessLevel = ((ParentClass) requireActivity()).getAccessLevel();
                    if (accessLevel.equals("r") || accessLevel.equals("ra"))
                        Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
                    else {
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
     * The background version of getSuppliersData. It uses the same cursor, the same per-row
     * mapping and the same type 1 filter, but the parsing runs on MyApplication.executorService
     * into a local list. Only the step posted to the main thread replaces arrayList and rebuilds
     * the view.
     */
    private void GetDataOnExecutor() {
        // The progress bar stays visible until calculateSuppliers, at the end of the posted
        // reload, hides it.
        linearProgress.setVisibility(View.VISIBLE);
        // Runs the database read on the shared executor. Rows are read into a new list on that
        // thread, and arrayList, the list and views are rebuilt on the main looper afterwards.
        MyApplication.executorService.execute(() -> {
            try {
                // Read on the worker thread before the loop, so every row in this pass uses the
                // same permission state.
                storagePermission = ParentClass.hasPermissions(requireActivity(), PERMISSIONS);
                // getSuppliersData returns a cursor for MyApplication.business_id. The cursor is
                // closed on this thread before the results are posted.
                Cursor cursor = MyApplication.DA.getSuppliersData(MyApplication.business_id);
                if (cursor != null) {
                    // A fresh list is started before the count check, so an empty cursor leaves an
                    // empty list and loadSupplierFiltersData shows the empty state.
                    ArrayList<CommonModel> loaded = new ArrayList<>();
                    if (cursor.getCount() > 0) {

                        // The formatters are created for each load and used only on this worker
                        // thread. SimpleDateFormat is not meant for concurrent use, so each loader
                        // keeps its own instances.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        SimpleDateFormat simpleDateFormat_ = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        SimpleDateFormat simpleDateFormat_time = new SimpleDateFormat("hh:mm aa", Locale.US);
                        SimpleDateFormat simpleDateFormat_date = new SimpleDateFormat("EEE, dd MMM yy \u2022 hh:mm aa", Locale.US);
                        String todayDate = simpleDateFormat_.format(new Date());
                        // todayDate and yesterdayDate are yyyy-MM-dd strings that are matched as
                        // substrings of the raw timestamps. Yesterday is the current instant minus
                        // 24 hours in milliseconds.
                        String yesterdayDate = simpleDateFormat_.format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));


                        while (cursor.moveToNext()) {
                            CommonModel model = new CommonModel();
                            // These required columns are read outside the per-row try. If a column
                            // is missing, getColumnIndexOrThrow throws out of the loop into the
                            // outer catch; that leaves arrayList as it was and toasts the
                            // exception message.
                            String client_name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                            String stringTime = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                            String clientTime = cursor.getString(cursor.getColumnIndexOrThrow("tUpdate"));
                            String clientPhone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                            String clientAddress = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                            String paydate = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));
                            String client_id = cursor.getString(cursor.getColumnIndexOrThrow("id"));

                            // The cursor's id becomes the key that selectedIds, multiSelect,
                            // archiveSupplier and pinCustomer match on.
                            model.setId(client_id);
                            model.setName(client_name);

                            // Per-row try. Any exception from here on drops only this row, because
                            // loaded.add sits at the end of the same block, and the catch just
                            // sets a blank initial on a model that is then discarded.
                            try {
                                // Initials from the first and last word of the name
                                String[] nameArray = client_name.trim().split(" ");
                                StringBuilder stringBuilder = new StringBuilder();
                                try {
                                    if (nameArray.length > 0)
                                        stringBuilder.append(nameArray[0], 0, 1);
                                    else
                                        stringBuilder.append(" ");
                                    if (nameArray.length > 1)
                                        stringBuilder.append(nameArray[nameArray.length - 1], 0, 1);
                                    else
                                        stringBuilder.append(" ");
                                    model.setFirst(stringBuilder.toString().toUpperCase());
                                } catch (Exception e) {
                                    model.setFirst(" ");
                                }

                                // type defaults to 0 when the column is missing or unreadable,
                                // which keeps the row out of loaded at the type check.
                                int type = 0;

                                try {
                                    type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                                } catch (Exception e) {
                                }
                                // The row's type is stored on the model before the balance and
                                // time steps, which both branch on it.
                                model.setClientType(type);


                                // Null phone, address and paydate values become empty strings. The
                                // report builders rely on this when they call isEmpty on phone and
                                // address.
                                if (clientPhone == null)
                                    model.setPhone("");
                                else
                                    model.setPhone(clientPhone);


                                // The status column fills the address field, and any value that
                                // contains "you'll", in any letter case, is treated as no address.
                                if (clientAddress == null || clientAddress.toLowerCase().contains("you'll"))
                                    model.setAddress("");
                                else
                                    model.setAddress(clientAddress);

                                if (paydate == null)
                                    model.setPaydate("");
                                else
                                    model.setPaydate(paydate);


                                //Balances
                                double total_amount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                                // The balance is total_amount minus total_subamount. With 500 and
                                // 200 the row has +300: amount marker "1", red text, long_amount
                                // 300. With 100 and 400 it has -300: subamount marker "1", green
                                // text, long_subAmount 300. Equal totals give 0 and no marker at
                                // all.
                                double total_subamount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));

                                try {
                                    model.setdAmount(total_amount);
                                    model.setdSubAmount(total_subamount);

                                    // Only whether a marker is null matters, not its value.
                                    // loadSupplierFiltersData and the report builders test amount
                                    // and subamount only for null, so a positive row has amount
                                    // set, a negative row has subamount set, and a settled row has
                                    // both null.
                                    double new_balance = (total_amount - total_subamount);
                                    if (new_balance > 0) {
                                        model.setAmount("1");
                                        model.setSubamount(null);
                                        model.setLong_balance(new_balance);
                                        model.setLong_amount(new_balance);
                                        // NumberFormat.getNumberInstance(Locale.US) groups
                                        // thousands and keeps at most three fraction digits, so
                                        // 1234.5 shows as the currency symbol followed by
                                        // "1,234.5".
                                        model.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(new_balance));
                                        model.setAmountColor(Color.parseColor("#F00000"));
                                        // A positive balance gets the youwillget label for type 0
                                        // and the advance label for any other type.
                                        if (type == 0)
                                            model.setBalanceStatus(R.string.youwillget);
                                        else
                                            model.setBalanceStatus(R.string.advance);
                                    } else if (new_balance < 0) {
                                        model.setAmount(null);
                                        model.setSubamount("1");
                                        // long_balance and long_subAmount store the magnitude, so
                                        // balance sorting compares sizes regardless of sign.
                                        new_balance = Math.abs(new_balance);
                                        model.setLong_balance(new_balance);
                                        model.setLong_subAmount(new_balance);
                                        model.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(new_balance));
                                        model.setAmountColor(Color.parseColor("#009900"));
                                        model.setBalanceStatus(R.string.you_ll_give);
                                    } else {
                                        // A balance of exactly 0 sets neither marker. That is what
                                        // places the row under the zero filter and makes it
                                        // optional in reports.
                                        model.setAmount(null);
                                        model.setSubamount(null);
                                        model.setLong_balance(new_balance);
                                        model.setShowAmount(MyApplication.currencySymbol + "0");
                                        try {
                                            // requireActivity throws when the fragment is no
                                            // longer attached, which can happen while this worker
                                            // is running; the catch falls back to black.
                                            model.setAmountColor(requireActivity().getColor(R.color.Rscolor));
                                        } catch (Exception e) {
                                            model.setAmountColor(Color.parseColor("#000000"));
                                        }
                                        model.setBalanceStatus(R.string.empty);
                                    }
                                } catch (Exception e) {
                                }

                                //TIME Management
                                try {
                                    // Type 0 rows compare two timestamps, while rows of any other
                                    // type use tUpdate alone.
                                    if (type == 0) {
                                        Date date = simpleDateFormat.parse(stringTime);
                                        Date clientDate = simpleDateFormat.parse(clientTime);

                                        if (date != null && clientDate != null) {
                                            // The later of updated_at and tUpdate becomes
                                            // clientDate, the value that date sorting uses. If
                                            // updated_at is later and its text contains today's
                                            // yyyy-MM-dd, created_at reads "Today •" followed by a
                                            // 12-hour time such as 03:45 PM. An older day uses the
                                            // full EEE, dd MMM yy pattern.
                                            if (date.getTime() > clientDate.getTime()) {
                                                model.setClientDate(date);
                                                if (stringTime.contains(todayDate))
                                                    model.setCreated_at("Today \u2022 " + simpleDateFormat_time.format(date));
                                                else if (stringTime.contains(yesterdayDate))
                                                    model.setCreated_at("Yesterday \u2022 " + simpleDateFormat_time.format(date));
                                                else
                                                    model.setCreated_at(simpleDateFormat_date.format(date));
                                            } else {
                                                // When tUpdate is the same or later, it supplies
                                                // both clientDate and the label, using the same
                                                // Today, Yesterday or full-date rule.
                                                model.setClientDate(clientDate);
                                                if (clientTime.contains(todayDate))
                                                    model.setCreated_at("Today \u2022 " + simpleDateFormat_time.format(clientDate));
                                                else if (clientTime.contains(yesterdayDate))
                                                    model.setCreated_at("Yesterday \u2022 " + simpleDateFormat_time.format(clientDate));
                                                else
                                                    model.setCreated_at(simpleDateFormat_date.format(clientDate));
                                            }
                                        } else {
                                            // parse throws on bad text rather than returning null,
                                            // so an unparsable or null timestamp reaches the
                                            // catch. The catch shows the raw tUpdate string and
                                            // leaves clientDate unset.
                                            model.setCreated_at(clientTime);
                                        }

                                    } else {
                                        // For rows of type 1, the only ones kept, tUpdate alone
                                        // decides clientDate and the Today, Yesterday or full-date
                                        // label.
                                        Date clientDate = simpleDateFormat.parse(clientTime);
                                        if (clientDate != null) {
                                            model.setClientDate(clientDate);
                                            if (clientTime.contains(todayDate))
                                                model.setCreated_at("Today \u2022 " + simpleDateFormat_time.format(clientDate));
                                            else if (clientTime.contains(yesterdayDate))
                                                model.setCreated_at("Yesterday \u2022 " + simpleDateFormat_time.format(clientDate));
                                            else
                                                model.setCreated_at(simpleDateFormat_date.format(clientDate));
                                        } else {
                                            // If parsing yields no date, the label falls back to
                                            // the raw tUpdate text.
                                            model.setCreated_at(clientTime);
                                        }

                                    }
                                } catch (Exception e) {
                                    model.setCreated_at(clientTime);
                                }

                                //Attachment checks
                                String local_path = null;
                                try {
                                    // local_path and storage_path are optional columns; if one is
                                    // missing it simply stays null.
                                    local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                                } catch (Exception e) {
                                }
                                String storage_path = null;
                                try {
                                    storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                                } catch (Exception e) {
                                }

                                try {
                                    // A non-empty local_path other than the literal "deleted" is
                                    // preferred when storage permission allows checking that the
                                    // file exists. Otherwise the remote storage_path is used if
                                    // present, and both are cleared when neither is usable. At
                                    // most one of the two ends up non-null.
                                    if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                                        if (storagePermission) {
                                            // Spaces become %20 before URI.create, which rejects
                                            // an unescaped space. The escaped form is also what
                                            // gets stored in local_path.
                                            local_path = local_path.replace(" ", "%20");
                                            if (new File(URI.create(local_path).getPath()).exists()) {
                                                model.setLocal_path(local_path);
                                                model.setStorage_path(null);
                                            } else {
                                                if (storage_path != null && !storage_path.isEmpty()) {
                                                    model.setStorage_path(storage_path);
                                                    model.setLocal_path(null);
                                                } else {
                                                    model.setLocal_path(null);
                                                    model.setStorage_path(null);
                                                }
                                            }
                                        } else {
                                            // Without storage permission the local file cannot be
                                            // checked, so a present storage_path wins.
                                            if (storage_path != null && !storage_path.isEmpty()) {
                                                model.setStorage_path(storage_path);
                                                model.setLocal_path(null);
                                            } else {
                                                model.setLocal_path(null);
                                                model.setStorage_path(null);
                                            }
                                        }
                                    } else if (storage_path != null && !storage_path.isEmpty()) {
                                        if (storagePermission) {
                                            String[] jpgPath = storage_path.split(".jpg");
                                            String path = jpgPath[0];
                                            // A prefix shorter than 13 characters makes substring
                                            // throw, and the catch below keeps storage_path.
                                            path = path.substring(path.length() - 13) + ".jpg";
                                            path = "file:///storage/emulated/0/Digi%20Khata/" + path;
                                            // If the local copy exists, the row switches to that
                                            // file and drops the remote path.
                                            if (new File(URI.create(path).getPath()).exists()) {
                                                model.setLocal_path(path);
                                                model.setStorage_path(null);
                                            } else {
                                                model.setStorage_path(storage_path);
                                                model.setLocal_path(null);
                                            }
                                        } else {
                                            model.setStorage_path(storage_path);
                                            model.setLocal_path(null);
                                        }
                                    } else {
                                        model.setLocal_path(null);
                                        model.setStorage_path(null);
                                    }


                                } catch (Exception e) {
                                    if (storage_path != null && !storage_path.isEmpty()) {
                                        model.setStorage_path(storage_path);
                                        model.setLocal_path(null);
                                    } else {
                                        model.setLocal_path(null);
                                        model.setStorage_path(null);
                                    }
                                }

                                //Type handling
                                if (type == 1)
                                    loaded.add(model);
                            } catch (Exception e) {
                                model.setFirst(" ");
                            }

                        }
                    }
                    // The cursor is closed on the worker before the results are handed to the main
                    // thread.
                    cursor.close();
                    // arrayList, clientList and the adapter are touched only inside this posted
                    // block, so the list never shows a half-filled result. filter and sorting are
                    // read when the block runs, not when it is posted.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        arrayList.clear();
                        // The contents are replaced rather than the list object, so references to
                        // arrayList held elsewhere stay valid.
                        arrayList.addAll(loaded);
                        loadSupplierFiltersData(filter, sorting);
                    });
                } else {
                    // A null cursor keeps the current arrayList and still refreshes the views,
                    // which also hides the progress bar through calculateSuppliers.
                    new Handler(Looper.getMainLooper()).post(() -> loadSupplierFiltersData(filter, sorting));
                }

            } catch (Exception e) {
                // On any exception, the list is redrawn from whatever arrayList held before, and
                // the exception text is toasted if the fragment still has an activity.
                new Handler(Looper.getMainLooper()).post(() -> loadSupplierFiltersData(filter, sorting));
                new Handler(Looper.getMainLooper()).post(() -> {
                    Context context = getActivity();
                    if (context != null)
                        Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * The main-thread loader, used when loadDataOnBG is off. It clears arrayList up front, appends
     * type 1 rows directly, and then calls loadSupplierFiltersData no matter what happened, so a
     * failure partway through leaves the rows read so far on screen.
     */
    private void getSuppliersData() {
        Cursor cursor = null;
        try {
            storagePermission = ParentClass.hasPermissions(requireActivity(), PERMISSIONS);
            cursor = MyApplication.DA.getSuppliersData(MyApplication.business_id);
            if (cursor != null) {
                // arrayList is cleared only when a cursor came back; a null cursor leaves the
                // previous rows in place.
                arrayList.clear();
                if (cursor.getCount() > 0) {
                    // The same date patterns as the executor loader; these instances live only for
                    // this call.
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    DateFormat simpleDateFormat_ = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    DateFormat simpleDateFormat_time = new SimpleDateFormat("hh:mm aa", Locale.US);
                    DateFormat simpleDateFormat_date = new SimpleDateFormat("EEE, dd MMM yy \u2022 hh:mm aa", Locale.US);
                    String todayDate = simpleDateFormat_.format(new Date());
                    // 86400000L is 24 hours in milliseconds, so yesterdayDate is the calendar day
                    // of the instant exactly one day earlier.
                    String yesterdayDate = simpleDateFormat_.format(new Date(System.currentTimeMillis() - 86400000L));

                    while (cursor.moveToNext()) {
                        CommonModel model = new CommonModel();
                        String client_name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        String stringTime = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                        String clientTime = cursor.getString(cursor.getColumnIndexOrThrow("tUpdate"));
                        String clientPhone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                        String clientAddress = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                        String paydate = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));
                        // Required columns are read outside any inner try, so a missing one throws
                        // to the outer catch. The finally block then closes the cursor, and
                        // loadSupplierFiltersData still runs with the rows added so far.
                        model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                        model.setName(client_name);

                        // Initials from the first and last word of the name
                        try {
                            String[] nameArray = client_name.trim().split(" ");
                            StringBuilder stringBuilder = new StringBuilder();
                            if (nameArray.length > 0) {
                                try {
                                    stringBuilder.append(nameArray[0], 0, 1);
                                } catch (Exception e) {
                                    stringBuilder.append(" ");
                                }
                            }
                            if (nameArray.length > 1) {
                                try {
                                    stringBuilder.append(nameArray[nameArray.length - 1], 0, 1);
                                } catch (Exception e) {
                                    stringBuilder.append(" ");
                                }
                            }
                            // Initials are upper-cased after joining, so "ali khan" and "Ali Khan"
                            // both give "AK".
                            model.setFirst(stringBuilder.toString().toUpperCase());
                        } catch (Exception e) {
                            model.setFirst(" ");
                        }

                        int type = 0;
                        try {
                            type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                        } catch (Exception e) {
                        }
                        // In this loader a missing type column also yields 0, which excludes the
                        // row at the end.
                        model.setClientType(type);

                        if (clientPhone == null)
                            model.setPhone("");
                        else
                            model.setPhone(clientPhone);

                        // The same address rule, written the other way round: status is kept only
                        // when it is non-null and does not contain "you'll".
                        if (clientAddress != null && !clientAddress.toLowerCase().contains("you'll"))
                            model.setAddress(clientAddress);
                        else
                            model.setAddress("");

                        if (paydate == null)
                            model.setPaydate("");
                        else
                            model.setPaydate(paydate);

                        //Balances
                        double total_amount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                        double total_subamount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                        model.setdAmount(total_amount);
                        model.setdSubAmount(total_subamount);
                        // The balance mapping is identical to the executor loader. Only the sign
                        // of total_amount minus total_subamount picks the branch.
                        double new_balance = total_amount - total_subamount;
                        // A positive balance sets the amount marker and long_amount, which the red
                        // filter and the total_amount sum rely on.
                        if (new_balance > 0) {
                            model.setAmount("1");
                            model.setSubamount(null);
                            model.setLong_balance(new_balance);
                            model.setLong_amount(new_balance);
                            model.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(new_balance));
                            model.setAmountColor(Color.parseColor("#F00000"));
                            if (type == 0)
                                model.setBalanceStatus(R.string.youwillget);
                            else
                                model.setBalanceStatus(R.string.advance);
                        } else if (new_balance < 0) {
                            // A negative balance stores its magnitude: -300 becomes long_balance
                            // and long_subAmount 300, and the displayed amount shows 300 without a
                            // minus sign.
                            model.setAmount(null);
                            model.setSubamount("1");
                            model.setLong_balance(Math.abs(new_balance));
                            model.setLong_subAmount(Math.abs(new_balance));
                            model.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(new_balance)));
                            model.setAmountColor(Color.parseColor("#009900"));
                            model.setBalanceStatus(R.string.you_ll_give);
                        } else {
                            // A balance of exactly 0 gets the Rscolor colour, falling back to
                            // black if the activity is gone, and the empty label.
                            model.setAmount(null);
                            model.setSubamount(null);
                            model.setLong_balance(new_balance);
                            model.setShowAmount(MyApplication.currencySymbol + "0");
                            try {
                                model.setAmountColor(requireActivity().getColor(R.color.Rscolor));
                            } catch (Exception e) {
                                model.setAmountColor(Color.parseColor("#000000"));
                            }
                            model.setBalanceStatus(R.string.empty);
                        }

                        //TIME Management
                        try {
                            Date date = simpleDateFormat.parse(stringTime);
                            Date clientDate = simpleDateFormat.parse(clientTime);
                            if (date != null && clientDate != null) {
                                if (date.getTime() > clientDate.getTime()) {
                                    // updated_at wins only when it is strictly later; equal times
                                    // take the tUpdate branch.
                                    model.setClientDate(date);
                                    if (stringTime.contains(todayDate))
                                        model.setCreated_at("Today \u2022 " + simpleDateFormat_time.format(date));
                                    else if (stringTime.contains(yesterdayDate))
                                        model.setCreated_at("Yesterday \u2022 " + simpleDateFormat_time.format(date));
                                    else
                                        model.setCreated_at(simpleDateFormat_date.format(date));
                                } else {
                                    model.setClientDate(clientDate);
                                    if (clientTime.contains(todayDate))
                                        model.setCreated_at("Today \u2022 " + simpleDateFormat_time.format(clientDate));
                                    else if (clientTime.contains(yesterdayDate))
                                        model.setCreated_at("Yesterday \u2022 " + simpleDateFormat_time.format(clientDate));
                                    else
                                        model.setCreated_at(simpleDateFormat_date.format(clientDate));
                                }
                            } else {
                                // Dates that cannot be parsed show the raw tUpdate string, and
                                // clientDate stays unset.
                                model.setCreated_at(clientTime);
                            }
                        } catch (Exception e) {
                            model.setCreated_at(clientTime);
                        }

                        //Attachment checks
                        String local_path = null;
                        try {
                            local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        } catch (Exception e) {
                        }
                        String storage_path = null;
                        try {
                            storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        } catch (Exception e) {
                        }

                        // Attachment handling matches the executor version, but here the try
                        // blocks wrap only the file checks, so each branch spells out its own
                        // fallback.
                        if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                            if (storagePermission) {
                                // Spaces are escaped for URI.create, and the escaped text is the
                                // form that gets stored.
                                local_path = local_path.replace(" ", "%20");
                                try {
                                    if (new File(URI.create(local_path).getPath()).exists()) {
                                        model.setLocal_path(local_path);
                                        model.setStorage_path(null);
                                    } else if (storage_path != null && !storage_path.isEmpty()) {
                                        model.setStorage_path(storage_path);
                                        model.setLocal_path(null);
                                    } else {
                                        model.setLocal_path(null);
                                        model.setStorage_path(null);
                                    }
                                } catch (Exception e) {
                                    if (storage_path != null && !storage_path.isEmpty()) {
                                        model.setStorage_path(storage_path);
                                        model.setLocal_path(null);
                                    } else {
                                        model.setLocal_path(null);
                                        model.setStorage_path(null);
                                    }
                                }
                            } else {
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    model.setStorage_path(storage_path);
                                    model.setLocal_path(null);
                                } else {
                                    model.setLocal_path(null);
                                    model.setStorage_path(null);
                                }
                            }
                        } else if (storage_path != null && !storage_path.isEmpty()) {
                            // split runs before the permission check. With permission, the last 13
                            // characters before .jpg name a candidate local file; a prefix that is
                            // too short throws inside the try, and storage_path is kept.
                            String[] jpgPath = storage_path.split(".jpg");
                            if (storagePermission) {
                                try {
                                    String path = jpgPath[0];
                                    path = path.substring(path.length() - 13) + ".jpg";
                                    path = "file:///storage/emulated/0/Digi%20Khata/" + path;
                                    // Finding the derived file under the external folder switches
                                    // the row to the local path.
                                    if (new File(URI.create(path).getPath()).exists()) {
                                        model.setLocal_path(path);
                                        model.setStorage_path(null);
                                    } else {
                                        model.setStorage_path(storage_path);
                                        model.setLocal_path(null);
                                    }
                                } catch (Exception e) {
                                    model.setStorage_path(storage_path);
                                    model.setLocal_path(null);
                                }
                            } else {
                                model.setStorage_path(storage_path);
                                model.setLocal_path(null);
                            }
                        } else {
                            model.setLocal_path(null);
                            model.setStorage_path(null);
                        }

                        //Type handling
                        if (type == 1)
                            arrayList.add(model);
                    }
                }
                // Closed here on the normal path; the finally block covers the exception path.
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        // Runs after every outcome, including a null cursor or an exception, so the list, the
        // totals and the progress bar are refreshed each time.
        loadSupplierFiltersData(filter, sorting);
    }

    /**
     * The report tile disables itself, clears Minimize and opens BusinessSuppliersActivity;
     * onResume re-enables vReport.
     */
    private void openBusinessSuppliers(View view) {
        vReport.setEnabled(false);
        ((DashboardActivity) requireActivity()).Minimize = false;
        startActivity(new Intent(requireActivity(), BusinessSuppliersActivity.class));
    }

    /**
     * Delegates to DashboardActivity.showPOSIntro.
     */
    private void showPosIntro(View view) {
        ((DashboardActivity) requireActivity()).showPOSIntro();
    }

    /**
     * The cash-register tile switches DashboardActivity to the "cash" screen after disabling
     * itself.
     */
    private void openCashRegister(View view) {
        linearCashRegister.setEnabled(false);
        ((DashboardActivity) requireActivity()).goToTheScreen("cash");
    }

    /**
     * Recomputes the header totals from clientList and chooses between the list, the archived-only
     * layout and the empty state. For example, an advance row of 300 and a payable row of 300 give
     * total_amount 300, total_subAmount 300 and final_balance 0, which shows as you_ll_give in
     * green with the amount 0. It runs at the end of every loadSupplierFiltersData call.
     */
    @SuppressLint("SetTextI18n")
    public void calculateSuppliers() {
        try {
            final_balance = 0;
            total_amount = 0;
            total_subAmount = 0;
            // Hiding the progress bar here ends the loading state that GetDataOnExecutor starts.
            linearProgress.setVisibility(View.GONE);
            int archivedHere = 0;
            try {
                // The archived supplier count for this business. A failure counts as 0, which
                // hides the archived tile.
                archivedHere = MyApplication.DA.getArchivedCount(MyApplication.business_id, 1);
            } catch (Exception e) {
            }
            // A non-empty filtered list shows the search bar and the list and hides both
            // empty-state views.
            if (clientList.size() > 0) {
                rlSearch.setVisibility(View.VISIBLE);
                linearNO.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                linearAnimation.setVisibility(View.GONE);
                for (int i = 0; i < clientList.size(); i++) {
                    // The loaders set long_amount only for positive rows and long_subAmount only
                    // for negative rows, so each sum collects one side of the ledger.
                    total_amount += clientList.get(i).getLong_amount();

                    total_subAmount += clientList.get(i).getLong_subAmount();
                }

                // The archived tile follows the archived count, whatever the list holds.
                if (archivedHere > 0)
                    linearArchived.setVisibility(View.VISIBLE);
                else
                    linearArchived.setVisibility(View.GONE);
            } else {
                // If the filtered list is empty but archived suppliers exist, the search bar, list
                // area and archived tile stay visible, so archived rows remain reachable instead
                // of the add-supplier empty state appearing.
                if(archivedHere>0) {
                    rlSearch.setVisibility(View.VISIBLE);
                    linearArchived.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    linearNO.setVisibility(View.GONE);
                    linearAnimation.setVisibility(View.GONE);
                }else {
                    // Empty state with nothing archived: the animation is loaded and started once,
                    // then the list and search bar give way to linearNO and linearAnimation.
                    if (anim_left_to_right == null) {
                        anim_left_to_right  = AnimationUtils.loadAnimation(requireActivity(),R.anim.left_to_right);
                        ivAnimation.startAnimation(anim_left_to_right);
                    }
                    rlSearch.setVisibility(View.GONE);
                    linearNO.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    linearAnimation.setVisibility(View.VISIBLE);
                    linearArchived.setVisibility(View.GONE);
                }
            }
            // A positive net means more advance than payable across the listed rows.
            final_balance = (total_amount - total_subAmount);
            // The header shows only the magnitude, with the sign conveyed by colour and label. A
            // final_balance of -1250.5 displays as the currency symbol followed by "1,250.5" in
            // green.
            String balance = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(final_balance));

            // A positive net shows advance in red; zero and negative both show you_ll_give in
            // green.
            if (final_balance > 0) {
                tvStatus.setTextColor(Color.parseColor("#F00000"));
                tvTotal.setTextColor(Color.parseColor("#F00000"));
                tvStatus.setText(R.string.advance);
                tvGet.setText(R.string.advance);
            } else {
                tvStatus.setTextColor(Color.parseColor("#009900"));
                tvTotal.setTextColor(Color.parseColor("#009900"));
                tvStatus.setText(R.string.you_ll_give);
                tvGet.setText(R.string.you_ll_give);
            }

            // tvRs gets the trimmed currency symbol on its own, while tvTotal keeps the untrimmed
            // symbol in front of the number.
            tvRs.setText(MyApplication.currencySymbol.trim());
            tvTotal.setText(balance);
            // The business totals are written back to the database only for migrated users, and
            // only from the unfiltered list. The on-screen totals are the same either way.
            if (SharedPreferenceClass.getBooleanValue("isMigrated", false) && filter.equals("all")) {
                MyApplication.DA.updateBusinessTotal(MyApplication.business_id, "supplier_payment", "supplier_purchase", total_amount, total_subAmount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A variant of the totals pass that leaves the search bar, list, archived tile and progress
     * bar alone and never writes totals back. It only toggles the empty views and rewrites the
     * header amount and labels from clientList.
     */
    @SuppressLint("SetTextI18n")
    public void calculateSuppliersSearchBalances() {
        try {
            total_amount = 0;
            total_subAmount = 0;
            // A non-empty list hides both empty views before summing, just as calculateSuppliers
            // does.
            if (clientList.size() > 0) {
                linearNO.setVisibility(View.GONE);
                linearAnimation.setVisibility(View.GONE);
                for (int i = 0; i < clientList.size(); i++) {
                    total_amount += clientList.get(i).getLong_amount();
                    total_subAmount += clientList.get(i).getLong_subAmount();
                }
            } else {
                // An empty clientList shows linearNO but leaves linearAnimation in whatever state
                // it already had.
                linearNO.setVisibility(View.VISIBLE);
            }
            // The net and its colour rules match calculateSuppliers, so the header reads the same
            // whichever method ran last.
            final_balance = (total_amount - total_subAmount);
            String balance = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(final_balance));
            if (final_balance > 0) {
                tvStatus.setTextColor(Color.parseColor("#F00000"));
                tvTotal.setTextColor(Color.parseColor("#F00000"));
                tvStatus.setText(R.string.advance);
                tvGet.setText(R.string.advance);
            } else {
                tvStatus.setTextColor(Color.parseColor("#009900"));
                tvTotal.setTextColor(Color.parseColor("#009900"));
                tvStatus.setText(R.string.you_ll_give);
                tvGet.setText(R.string.you_ll_give);
            }
            tvRs.setText(MyApplication.currencySymbol.trim());
            tvTotal.setText(balance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the visible list from arrayList. It stores filter and sorting, refills clientList
     * with the matching rows in the chosen order, and copies them into recyclerList with pinned
     * rows first. It then refreshes or creates the adapter, resets or reapplies the search,
     * updates the month total, hides the keyboard and finally recalculates the totals. Any
     * exception is printed and leaves the view partly updated.
     */
    public void loadSupplierFiltersData(String filter, String sorting) {
        try {
            // Stored first, so later reloads from onResume, closeSearch, archiveSupplier and
            // pinCustomer reuse the same choice.
            this.filter = filter;
            this.sorting = sorting;
            // clientList is refilled in place when it already exists, so the public field and the
            // report builders see the new contents through the same reference.
            if (clientList == null)
                clientList = new ArrayList<>();
            else
                clientList.clear();
            // Each case adds the matching rows from arrayList and then sorts only that subset.
            switch (filter) {
                // green keeps rows that carry a subamount marker, meaning negative balances shown
                // as you_ll_give.
                case "green":
                    for (int i = 0; i < arrayList.size(); i++)
                        if (arrayList.get(i).getSubamount() != null) {
                            CommonModel model = arrayList.get(i);
                            clientList.add(model);
                        }
                    // Any filter other than all shows btnClear, whatever the sort.
                    btnClear.setVisibility(View.VISIBLE);
                    // The green, red and zero cases each use their own set of comparators, but
                    // each set maps the sorts the same way: oldest by ascending date, a-z and z-a
                    // through StaffBookUtils name comparison, highest and least by absolute
                    // balance, and anything else by newest date first.
                    switch (sorting) {
                        case "oldest":
                            Collections.sort(clientList, SupplierFragment::compareDateAscImpl);
                            break;
                        case "a-z":
                            Collections.sort(clientList, SupplierFragment::compareNameAscImpl);
                            break;
                        case "z-a":
                            Collections.sort(clientList, SupplierFragment::compareNameDescImpl);
                            break;
                        case "highest":
                            Collections.sort(clientList, SupplierFragment::compareBalanceDescImpl);
                            break;
                        case "least":
                            Collections.sort(clientList, SupplierFragment::compareBalanceAscImpl);
                            break;
                        default:
                            Collections.sort(clientList, SupplierFragment::compareDateDescImpl);
                            break;
                    }
                    break;
                // red keeps rows that carry an amount marker, meaning positive balances labelled
                // advance.
                case "red":
                    for (int i = 0; i < arrayList.size(); i++)
                        if (arrayList.get(i).getAmount() != null) {
                            CommonModel model = arrayList.get(i);
                            clientList.add(model);
                        }
                    btnClear.setVisibility(View.VISIBLE);
                    switch (sorting) {
                        case "oldest":
                            Collections.sort(clientList, SupplierFragment::compareDateAscFilteredImpl);
                            break;
                        case "a-z":
                            Collections.sort(clientList, SupplierFragment::compareNameAscFilteredImpl);
                            break;
                        case "z-a":
                            Collections.sort(clientList, SupplierFragment::compareNameDescFilteredImpl);
                            break;
                        case "highest":
                            Collections.sort(clientList, SupplierFragment::compareBalanceDescFilteredImpl);
                            break;
                        case "least":
                            Collections.sort(clientList, SupplierFragment::compareBalanceAscFilteredImpl);
                            break;
                        default:
                            Collections.sort(clientList, SupplierFragment::compareDateDescFilteredImpl);
                            break;
                    }
                    break;
                // zero keeps rows where both markers are null, the settled rows whose balance came
                // out at exactly 0.
                case "zero":
                    for (int i = 0; i < arrayList.size(); i++) {
                        String amount = arrayList.get(i).getAmount();
                        String subamount = arrayList.get(i).getSubamount();
                        if (amount == null && subamount == null) {
                            CommonModel model = arrayList.get(i);
                            clientList.add(model);
                        }
                    }
                    // The zero filter shows btnClear just as the other named filters do.
                    btnClear.setVisibility(View.VISIBLE);
                    switch (sorting) {
                        case "oldest":
                            Collections.sort(clientList, SupplierFragment::compareDateAscSearchImpl);
                            break;
                        case "a-z":
                            Collections.sort(clientList, SupplierFragment::compareNameAscSearchImpl);
                            break;
                        case "z-a":
                            Collections.sort(clientList, SupplierFragment::compareNameDescSearchImpl);
                            break;
                        case "highest":
                            Collections.sort(clientList, SupplierFragment::compareBalanceDescSearchImpl);
                            break;
                        case "least":
                            Collections.sort(clientList, SupplierFragment::compareBalanceAscSearchImpl);
                            break;
                        default:
                            Collections.sort(clientList, SupplierFragment::compareDateDescSearchImpl);
                            break;
                    }
                    break;
                // Any unrecognised filter is handled as all: every row is copied, and btnClear
                // shows only when the sort is not the default newest-first.
                default:
                    clientList.addAll(arrayList);
                    switch (sorting) {
                        case "oldest":
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, SupplierFragment::compareDateAscAllImpl);
                            break;
                        case "a-z":
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, SupplierFragment::compareNameAscAllImpl);
                            break;
                        case "z-a":
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, SupplierFragment::compareNameDescAllImpl);
                            break;
                        case "highest":
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, SupplierFragment::compareBalanceDescAllImpl);
                            break;
                        case "least":
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, SupplierFragment::compareBalanceAscAllImpl);
                            break;
                        default:
                            // The all filter with the default sort is the only state that hides
                            // btnClear.
                            btnClear.setVisibility(View.GONE);
                            Collections.sort(clientList, SupplierFragment::compareDateDescAllImpl);
                            break;
                    }
                    break;
            }

            // recyclerList takes clientList's order and is then re-sorted with
            // comparePinnedFirstImpl. Collections.sort is stable, so pinned rows rise to the top
            // while each group keeps the filter's order: a newest-first list U1, P1, U2, P2
            // becomes P1, P2, U1, U2.
            if (recyclerList == null)
                recyclerList = new ArrayList<>();
            else
                recyclerList.clear();
            recyclerList.addAll(clientList);
            Collections.sort(recyclerList, SupplierFragment::comparePinnedFirstImpl);
            // The adapter is created once, with recyclerList, selectedIds and this fragment, and
            // after that it is only notified.
            if (suppliersAdapter == null) {
                suppliersAdapter = new SuppliersAdapter(requireActivity(), recyclerList, selectedIds, this);
                recyclerView.setAdapter(suppliersAdapter);
            } else {
                // notifyDataSetChanged redraws the refilled recyclerList that the adapter already
                // holds.
                suppliersAdapter.notifyDataSetChanged();
            }
            // In search mode the trimmed query text is passed to the adapter's Filter again, so
            // the refreshed rows are narrowed to the query.
            if (searchEnabled) {
                if (suppliersAdapter != null) {
                    suppliersAdapter.getFilter().filter(etSearch.getText().toString().trim());
                }
            } else {
                // Outside search mode the box is emptied, and its hint shows the row count for the
                // active filter.
                etSearch.setText("");

                if (suppliersAdapter != null) {
                    // The count comes from the adapter, not from clientList. For example, 1 gives
                    // one_supplier or its filter variant, 12 gives "12 " followed by the suppliers
                    // string, and 0 gives zero_supplier.
                    int count = suppliersAdapter.getItemCount();
                    if (count > 0) {
                        if (count == 1) {
                            // The generic hint is set first and then replaced when the filter is
                            // red, green or zero.
                            etSearch.setHint(R.string.one_supplier);
                            if (filter.equals("red"))
                                etSearch.setHint(R.string.one_supplier_advance);
                            else if (filter.equals("green"))
                                etSearch.setHint(R.string.one_supplier_payable);
                            else if (filter.equals("zero"))
                                etSearch.setHint(R.string.one_supplier_settled);
                        } else {
                            // The plain count puts a space before the suppliers string, while the
                            // filter variants append their strings directly after the number.
                            etSearch.setHint(count + " " + getString(R.string.suppliers));
                            if (filter.equals("red"))
                                etSearch.setHint(count + getString(R.string.suppliers_advance));
                            else if (filter.equals("green"))
                                etSearch.setHint(count + getString(R.string.suppliers_payable));
                            else if (filter.equals("zero"))
                                etSearch.setHint(count + getString(R.string.suppliers_settled));
                        }
                    } else {
                        // Zero rows in the adapter use the zero hints, with the same per-filter
                        // overrides.
                        etSearch.setHint(R.string.zero_supplier);
                        if (filter.equals("red"))
                            etSearch.setHint(R.string.zero_supplier_advance);
                        else if (filter.equals("green"))
                            etSearch.setHint(R.string.zero_supplier_payable);
                        else if (filter.equals("zero"))
                            etSearch.setHint(R.string.zero_supplier_settled);
                    }

                } else {
                    // With no adapter yet, the hint falls back to the zero-supplier text for the
                    // filter.
                    etSearch.setHint(R.string.zero_supplier);
                    if (filter.equals("red"))
                        etSearch.setHint(R.string.zero_supplier_advance);
                    else if (filter.equals("green"))
                        etSearch.setHint(R.string.zero_supplier_payable);
                    else if (filter.equals("zero"))
                        etSearch.setHint(R.string.zero_supplier_settled);
                }

                // Focus moves from etSearch to the hidden etHidden field after the box is cleared,
                // and the keyboard is then hidden using etHidden's window token.
                etSearch.clearFocus();
                etHidden.requestFocus();
            }
            try {
                // totalPurchaseOfMonth returns the month's purchase total for currentMonth as
                // display text; any failure shows "0".
                String totalOfMonth = MyApplication.DA.totalPurchaseOfMonth(MyApplication.business_id, currentMonth);
                tvTotalPurchase.setText(totalOfMonth);
            } catch (Exception e) {
                tvTotalPurchase.setText("0");
            }
            try {
                // Hiding the soft keyboard is best effort; a failure is printed and the refresh
                // continues.
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Totals are computed last, from the clientList built above.
            calculateSuppliers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * linearBill and linearInvoice both switch DashboardActivity to "bills"; each one disables
     * only its own tile.
     */
    private void openBills(View view) {
        linearBill.setEnabled(false);
        ((DashboardActivity) requireActivity()).goToTheScreen("bills");
    }

    /**
     * Passes the business id and type "Dash" to BusinessCardsActivity after disabling the tile.
     */
    private void openBusinessCards(View view) {
        linearBusinessCard.setEnabled(false);
        ((DashboardActivity) requireActivity()).Minimize = false;
        Intent intent = new Intent(requireActivity(), BusinessCardsActivity.class);
        intent.putExtra("bId", MyApplication.business_id);
        intent.putExtra("type", "Dash");
        startActivity(intent);
    }

    private void openStock(View view) {
        linearStock.setEnabled(false);
        ((DashboardActivity) requireActivity()).goToTheScreen("stock");
    }

    private void openInvoice(View view) {
        linearInvoice.setEnabled(false);
        ((DashboardActivity) requireActivity()).goToTheScreen("bills");
    }

    /**
     * The sheet receives the current filter and sorting together with this fragment.
     */
    private void showFiltersSheet(View view) {
        SupplierFiltersBottomSheet cit = new SupplierFiltersBottomSheet(requireActivity(), filter, sorting, SupplierFragment.this);
        cit.show(getChildFragmentManager(), "SupplierFiltersBottomSheet");
    }

    /**
     * The report entry point. It needs a non-empty clientList no larger than pdfListSize (default
     * 1000): with the default, 1000 rows proceed and 1001 show the limit toast. Without storage
     * permission it requests it and stops, and onRequestPermissionsResult picks up from there.
     * With permission, the all filter asks about settled rows, and other filters go through the ad
     * step to generatePDF.
     */
    private void onPdfClicked(View view) {
        if (clientList != null && clientList.size() > 0) {
            int size = SharedPreferenceClass.getIntegerValue("pdfListSize", 1000);
            if (clientList.size() <= size) {
                if (!ParentClass.hasPermissions(requireActivity(), PERMISSIONS))
                    requestPermissions(PERMISSIONS, 200);
                else {
                    // Only the all filter can mix settled and unsettled rows, so only it asks the
                    // user about them.
                    if (filter.equals("all"))
                        promptReportDialog();
                    else {
                        // Only the zero filter needs zero_customers forced to true. Red and green
                        // lists contain no settled rows, so the flag changes neither their rows
                        // nor their count.
                        if (filter.equals("zero"))
                            zero_customers = true;
                        // generatePDF runs from the ad callback, after AdManagerPDF has handled
                        // the dialog and the ad criteria.
                        AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog, new AdManagerPDF.AdCompletedListener() {
                            @Override
                            public void onAdCompleted() {
                                generatePDF();
                            }
                        }, ((ParentClass) requireActivity()).checkAdsCriteria());
                    }
                }
            } else {
                // The toast reads pdfListSize again, so it shows the same limit used in the check.
                Toast.makeText(requireActivity(), "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks whether settled suppliers belong in the all-suppliers report. Yes and no set
     * zero_customers accordingly, then run the ad step and generatePDF.
     */
    private void promptReportDialog() {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_report);
        TextView txDownload = (TextView) dialog.findViewById(R.id.txDownload);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        TextView btnYes = (TextView) dialog.findViewById(R.id.btnYes);
        TextView btnNO = (TextView) dialog.findViewById(R.id.btnNO);

        // The shared dialog_report layout gets supplier-specific title and message strings here.
        txDownload.setText(R.string.download_suppliers_list);
        tvMsg.setText(R.string.zero_bal_suppliers);
        // Each button dismisses the dialog itself before starting the ad step.
        btnYes.setOnClickListener(v -> onReportIncludeZeroClicked(dialog, v));
        btnNO.setOnClickListener(v -> onReportExcludeZeroClicked(dialog, v));

        Window window = dialog.getWindow();
        // requireNonNull fails at once if the dialog has no window, before
        // ScreenHelpers.showWithBackground receives it.
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);

    }

    /**
     * Includes settled rows: every clientList row is listed and counted.
     */
    private void onReportIncludeZeroClicked(Dialog dialog, View view) {
        zero_customers = true;
        dialog.dismiss();
        AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog, new AdManagerPDF.AdCompletedListener() {
            @Override
            public void onAdCompleted() {
                generatePDF();
            }
        }, ((ParentClass) requireActivity()).checkAdsCriteria());
    }

    /**
     * Excludes settled rows: they are skipped in the table and left out of the supplier count.
     */
    private void onReportExcludeZeroClicked(Dialog dialog, View view) {
        zero_customers = false;
        dialog.dismiss();
        AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog, new AdManagerPDF.AdCompletedListener() {
            @Override
            public void onAdCompleted() {
                generatePDF();
            }
        }, ((ParentClass) requireActivity()).checkAdsCriteria());
    }

    /**
     * When applyLimit is true, adding is blocked once getPartyLimitCount(1) exceeds
     * countOfSuppliers (default 9). A count of 10 opens the suppliers popup, while 9 still
     * proceeds. A failure reading the count is printed and does not block.
     */
    private void onAddSupplierClicked(View view) {
        if (((ParentClass) requireActivity()).applyLimit()) {
            try {
                int count = MyApplication.DA.getPartyLimitCount(1);
                int max = SharedPreferenceClass.getIntegerValue("countOfSuppliers", 9);
                // The comparison is strictly greater, so the limit value itself is still allowed.
                if (count > max) {
                    ((ParentClass) requireActivity()).showPopUp(requireActivity(), "suppliers");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Subusers need access entry "59"; without it the tap does nothing.
        if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
            if (((ParentClass) requireActivity()).getAccessData("59")) {
                linearAddSupplier.setEnabled(false);
                ((DashboardActivity) requireActivity()).Minimize = false;
                Intent intent = new Intent(requireActivity(), AddClientActivity.class);
                intent.putExtra("cType", 1);
                startActivity(intent);
            }
        } else {
            String accessLevel = ((ParentClass) requireActivity()).getAccessLevel();
            // Only access level "r" is refused here. Unlike row selection, "ra" may add suppliers.
            if (accessLevel.equals("r"))
                Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
            else {
                // Opens AddClientActivity with cType 1 after disabling the tile, which onResume
                // re-enables.
                linearAddSupplier.setEnabled(false);
                ((DashboardActivity) requireActivity()).Minimize = false;
                Intent intent = new Intent(requireActivity(), AddClientActivity.class);
                intent.putExtra("cType", 1);
                startActivity(intent);
            }
        }
    }


    /**
     * Makes etSearch focusable before requesting focus, since requestFocus has no effect on a view
     * that cannot take focus. It then asks the input method to show the keyboard, and taking focus
     * also fires onSearchFocusChanged.
     */
    private void showSearchKeyboard(View view) {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves search mode. It expands the app bar again, restores the PDF and filter buttons, hides
     * ivClear and reloads, and the reload clears the query text because searchEnabled is false.
     */
    private void closeSearch(View view) {
        // The app bar is expanded with animation, undoing the collapse done when search gained
        // focus.
        appBarLayout.setExpanded(true, true);
        searchEnabled = false;
        ibPDF.setVisibility(View.VISIBLE);
        ibFilters.setVisibility(View.VISIBLE);
        ivClear.setVisibility(View.GONE);
        loadSupplierFiltersData(filter, sorting);
    }

    /**
     * Sets the fields and also passes the same values, so the stored state and the applied state
     * agree.
     */
    private void resetFilters(View view) {
        filter = "all";
        sorting = "recent";
        loadSupplierFiltersData("all", "recent");
    }

    /**
     * Only gaining focus is handled. Losing focus does not leave search mode; only closeSearch
     * does that.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            searchEnabled = true;
            ibFilters.setVisibility(View.VISIBLE);
            ivClear.setVisibility(View.VISIBLE);
            etSearch.setHint(R.string.search_name_address_mobile);
            // Collapsing the app bar gives the list more room while searching; the hint switches
            // to the search prompt.
            appBarLayout.setExpanded(false, true);
        }
    }

    // Sorting comparators
    private static int compareNameAscAllImpl(CommonModel left, CommonModel right) {
        // The name comparators delegate to StaffBookUtils.compareNameIgnoreCase, with the
        // arguments in swapped roles for ascending and descending. The All, Filtered and Search
        // variants have identical bodies.
        return StaffBookUtils.compareNameIgnoreCase(right, left.getName().toLowerCase());
    }

    private static int compareNameDescAllImpl(CommonModel left, CommonModel right) {
        return StaffBookUtils.compareNameIgnoreCase(left, right.getName().toLowerCase());
    }

    private static int compareNameAscFilteredImpl(CommonModel left, CommonModel right) {
        return StaffBookUtils.compareNameIgnoreCase(right, left.getName().toLowerCase());
    }

    private static int compareNameDescFilteredImpl(CommonModel left, CommonModel right) {
        return StaffBookUtils.compareNameIgnoreCase(left, right.getName().toLowerCase());
    }

    private static int compareNameAscSearchImpl(CommonModel left, CommonModel right) {
        return StaffBookUtils.compareNameIgnoreCase(right, left.getName().toLowerCase());
    }

    private static int compareNameDescSearchImpl(CommonModel left, CommonModel right) {
        return StaffBookUtils.compareNameIgnoreCase(left, right.getName().toLowerCase());
    }

    /**
     * The date comparators compare the clientDate values set by the loaders. Asc puts older rows
     * first, and Desc swaps the arguments.
     */
    private static int compareDateAscAllImpl(CommonModel left, CommonModel right) { return left.getClientDate().compareTo(right.getClientDate()); }
    private static int compareDateDescAllImpl(CommonModel left, CommonModel right) { return right.getClientDate().compareTo(left.getClientDate()); }
    /**
     * The balance comparators use long_balance, the absolute balance, so the sign is ignored: with
     * an advance of 300 and a payable of 500, highest lists the payable first and least lists the
     * advance first.
     */
    private static int compareBalanceAscAllImpl(CommonModel left, CommonModel right) { return Double.compare(left.getLong_balance(), right.getLong_balance()); }
    private static int compareBalanceDescAllImpl(CommonModel left, CommonModel right) { return Double.compare(right.getLong_balance(), left.getLong_balance()); }
    private static int compareDateAscFilteredImpl(CommonModel left, CommonModel right) { return left.getClientDate().compareTo(right.getClientDate()); }
    private static int compareDateDescFilteredImpl(CommonModel left, CommonModel right) { return right.getClientDate().compareTo(left.getClientDate()); }
    private static int compareBalanceAscFilteredImpl(CommonModel left, CommonModel right) { return Double.compare(left.getLong_balance(), right.getLong_balance()); }
    private static int compareBalanceDescFilteredImpl(CommonModel left, CommonModel right) { return Double.compare(right.getLong_balance(), left.getLong_balance()); }
    private static int compareDateAscSearchImpl(CommonModel left, CommonModel right) { return left.getClientDate().compareTo(right.getClientDate()); }
    private static int compareDateDescSearchImpl(CommonModel left, CommonModel right) { return right.getClientDate().compareTo(left.getClientDate()); }
    private static int compareBalanceAscSearchImpl(CommonModel left, CommonModel right) { return Double.compare(left.getLong_balance(), right.getLong_balance()); }
    private static int compareBalanceDescSearchImpl(CommonModel left, CommonModel right) { return Double.compare(right.getLong_balance(), left.getLong_balance()); }
    /**
     * Boolean.compare(right, left) orders true before false, which puts pinned rows first.
     */
    private static int comparePinnedFirstImpl(CommonModel left, CommonModel right) { return Boolean.compare(right.isPinned(), left.isPinned()); }
    /**
     * These unsuffixed variants serve the green filter; their bodies match the suffixed ones.
     */
    private static int compareDateAscImpl(CommonModel left, CommonModel right) { return left.getClientDate().compareTo(right.getClientDate()); }
    private static int compareDateDescImpl(CommonModel left, CommonModel right) { return right.getClientDate().compareTo(left.getClientDate()); }
    private static int compareNameAscImpl(CommonModel left, CommonModel right) { return StaffBookUtils.compareNameIgnoreCase(right, left.getName().toLowerCase()); }
    private static int compareNameDescImpl(CommonModel left, CommonModel right) { return StaffBookUtils.compareNameIgnoreCase(left, right.getName().toLowerCase()); }
    private static int compareBalanceAscImpl(CommonModel left, CommonModel right) { return Double.compare(left.getLong_balance(), right.getLong_balance()); }
    private static int compareBalanceDescImpl(CommonModel left, CommonModel right) { return Double.compare(right.getLong_balance(), left.getLong_balance()); }

    /**
     * Toggles the id of the row at the given adapter position, refreshes the adapter, and then
     * reports the selection size and two derived counts to DashboardActivity. If getItem returns
     * null, nothing happens.
     */
    private void multiSelect(int pos) {
        CommonModel model = suppliersAdapter.getItem(pos);
        if (model != null) {
            // An id already present is removed and a new one is appended, so selectedIds keeps the
            // order in which rows were picked.
            if (selectedIds.contains(model.getId())) {
                // remove
                selectedIds.remove(model.getId());
            } else {
                // add
                selectedIds.add(model.getId());
            }
            // The adapter holds selectedIds as well, so a full redraw updates the selection marks.
            suppliersAdapter.notifyDataSetChanged();
            // Counts the selected ids whose row in arrayList is not pinned; an id with no matching
            // row is not counted.
            int unpinnedCount = 0;
            for (int i = 0; i < selectedIds.size(); i++) {
                for (int j = 0; j < arrayList.size(); j++) {
                    if (selectedIds.get(i).equals(arrayList.get(j).getId())) {
                        if (!arrayList.get(j).isPinned())
                            unpinnedCount++;
                        break;
                    }
                }
            }
            // Counts the leading run of pinned rows in recyclerList. Because recyclerList is
            // sorted pinned first, this equals the number of pinned rows: pinned, pinned, unpinned
            // gives 2.
            int pinnedCount = 0;
            for (int i=0;i<recyclerList.size();i++){
                if(!recyclerList.get(i).isPinned())
                    break;
                pinnedCount++;
            }
            // A non-empty selection passes its size and the counts.
            if (selectedIds.size() > 0)
                ((DashboardActivity) requireActivity()).setSelectedCount(selectedIds.size(), SupplierFragment.this, 4,0,unpinnedCount,pinnedCount);
            else {
                // Removing the last id also ends multi-select mode, so the next plain tap is
                // ignored again.
                isMultiSelect = false;
                ((DashboardActivity) requireActivity()).setSelectedCount(0, SupplierFragment.this, 0,4,1,0);
            }
        }
    }

    /**
     * Prints the finished WebView to a PDF. The page is A4 at 600 dpi with no margins, saved in
     * the app's external Documents directory under a name made unique by the current time in
     * milliseconds, through pdfPrint.printNew with the cache directory. The preview is scheduled
     * 3000 ms later rather than from a completion callback, and a failure dismisses the progress
     * dialog and shows the exception.
     */
    private void createWebPrintJob(WebView webView) {
        try {
            final String jobName = getString(R.string.app_name) + " Document";
            // 600 by 600 dpi and zero minimum margins are passed to pdfPrint as the print
            // attributes.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();

            File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
            if (!file.exists())
                file.mkdirs();
            // mkdirs, just above, creates the whole directory chain when it is missing, so
            // printNew gets an existing directory.
            pdfPrint printAdapter = new pdfPrint(attributes, requireActivity());

            PrintDocumentAdapter documentAdapter = webView.createPrintDocumentAdapter(jobName);
            // The millisecond suffix keeps repeated exports from reusing one file name.
            String fileName = "Suppliers_List_Report_" + System.currentTimeMillis() + ".pdf";
            printAdapter.printNew(documentAdapter, file, fileName, requireActivity().getCacheDir().getPath());

            // new Handler() binds to the calling thread's looper. onPageFinished runs on the main
            // thread, so the preview runs there too.
            new Handler().postDelayed(() -> {
                showPrintedPdf(file, fileName);
            }, 3000);
        } catch (Exception e) {
            // On failure the dialog is dismissed here, because showPrintedPdf will never be
            // scheduled.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            ViewUtils.showExceptionToastFromActivity(e, requireActivity(), Toast.LENGTH_LONG);
        }
    }

    /**
     * Dismisses the progress dialog and opens the file formed from the directory and name used for
     * printing; errors are only printed.
     */
    private void showPrintedPdf(File file, String fileName) {
        try {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // The path is rebuilt from the same directory and file name that printNew received.
            File pdfFile = new File(file.getAbsolutePath(), fileName);
            ((ParentClass) requireActivity()).previewPdf(requireActivity(), pdfFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The main-thread report path. It shows the dialog, loads the report HTML into an offscreen
     * WebView, and starts printing from onPageFinished. The HTML is built synchronously from
     * clientList before the WebView receives it.
     */
    private void doWebViewPrint() {

        // An empty list shows a toast and never shows the dialog.
        if (clientList != null && clientList.size() > 0) {

            progressDialog.show();
            WebView webView = new WebView(requireActivity());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {

                    // Printing starts only after the page has finished loading, so the print
                    // adapter sees the fully laid-out report.
                    createWebPrintJob(view);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load any URL itself instead of handing it
                    // to another app.
                    return false;
                }
            });
            // Any language setting that contains "ur" selects the right-to-left builder.
            if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                // The asset base URL lets url('fonts/roboto.ttf') in the style block resolve
                // against the app's assets.
                webView.loadDataWithBaseURL("file:///android_asset/", urduSupplierPrint(), "text/HTML", "UTF-8", null);
            } else
                webView.loadDataWithBaseURL("file:///android_asset/", supplierPrint(), "text/HTML", "UTF-8", null);
        } else
            Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
    }

    /**
     * The background report path. It copies clientList into reportRows on the main thread, builds
     * the HTML on the executor, and posts makePDF back to the main thread with the shared progress
     * dialog.
     */
    private void pdfOnBackground() {
        progressDialog.show();
        // pdfHtml is cleared first, so a build that fails cannot leave a previous report's HTML
        // waiting.
        pdfHtml = "";
        // The copy is taken on the main thread, so later changes to clientList cannot affect the
        // report being built.
        reportRows = new ArrayList<>(clientList);
        MyApplication.executorService.execute(() -> {
            // reportDelay is set from scaleListSize only for lists above 500 rows; smaller lists
            // keep whatever value it already had.
            if (reportRows.size() > 500) {
                MyApplication.reportDelay = ViewUtils.scaleListSize(reportRows, 100, 1000);
            }
            // The same language choice as doWebViewPrint; on this thread the builders read
            // reportRows instead of clientList.
            if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                pdfHtml = urduSupplierPrint();
            } else
                pdfHtml = supplierPrint();
            // makePDF runs on the main thread with pdfHtml, which is written before this post.
            new Handler(Looper.getMainLooper()).post(() -> ((ParentClass) requireActivity()).makePDF(requireActivity(), progressDialog, pdfHtml, "Suppliers_List_Report_"));
        });
    }

    /**
     * Picks the report path with the same loadDataOnBG flag that picks the data loader.
     */
    private void generatePDF() {
        if (MyApplication.loadDataOnBG) {
            pdfOnBackground();
        } else
            doWebViewPrint();
    }

    /**
     * Builds the left-to-right report HTML: a summary box with total_subAmount, total_amount and
     * the signed net balance, a count line, one table row per supplier, a grand total, then
     * pdfHeaderFooter("en") and the closing tags. The bold variant adds a numbered # column and
     * roboto font styles. It uses the field totals as last computed instead of summing the rows
     * again.
     */
    private String supplierPrint() {
        // Off the main thread the report reads the copy taken in pdfOnBackground.
        ArrayList<CommonModel> clientList = Looper.myLooper() == Looper.getMainLooper() ? this.clientList : reportRows;
        String businessName = SharedPreferenceClass.getValue("username", "");
        String date = androidx.recyclerview.widget.ScreenHelpers.formatNow(new SimpleDateFormat("dd MMM yy", Locale.US));
        String showDate = androidx.recyclerview.widget.ScreenHelpers.formatNow(new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US));
        String businessNumber = SharedPreferenceClass.getValue("phone", "");
        String number = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (!(number == null || number.isEmpty())) {
            businessNumber = number;
        }
        String digits = businessNumber.replaceAll("[^0-9]", "");
        if (digits.startsWith("92")) {
            digits = digits.replaceFirst("92", "0");
        }

        // When settled rows are excluded, only rows with a marker are counted: 5 rows with 2
        // settled give 3. When they are included, the count is the list size.
        int customers = 0;
        if (!zero_customers) {
            for (int i = 0; i < clientList.size(); i++) {
                CommonModel model = clientList.get(i);
                String amount = model.getAmount();
                String subamount = model.getSubamount();
                if (amount != null || subamount != null) {
                    customers++;
                }
            }
        } else
            customers = clientList.size();
        // filterName and message are filled inside whichever template branch runs; message is the
        // method's result.
        String filterName = "";
        String message = "";
        // MyApplication.pdfBold chooses between two complete templates that differ in font styling
        // and in the # column.
        if (MyApplication.pdfBold) {
            StringBuilder stringBuilder = android.support.v4.media.StringJoins.builderOf("<html><head>    <style>@font-face {    font-family: roboto;    src: url('fonts/roboto.ttf')}        body{            margin: 0px;        }                .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;        }        .font-12 td {            font-size: 14px;        }                @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }                        @page {                margin: 0px;            }                    }                .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }                .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px;            border: 1px solid darkgray;        }                .transaction-table th{            padding: 10px !important;            background: #f0f2f5 ;        }        .transaction-table{            border-collapse: collapse;            width: 100%; border-spacing: 0px;            border: 1px solid darkgray;        }                .install-btn{            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }                .call-btn{            color: white;            text-decoration: none;        }                .font-10{            font-size: 10px;        }                .amount-td{            padding-top: 10px;             padding-bottom: 7px;            text-align: right;            word-break: break-word;        }                .color-green{            background: #E5FFF2 !important;        }                .color-red{            background: #FFEDED  !important;        }                .text-center{            text-align: center;        }                .border-bottom{            border-bottom: 1px solid darkgray;        }                .grand-total{            margin-top: 10px;        }                .total-balance-box{            width: 100%;            margin-bottom: 20px;            border: 1px solid darkgray;        }                 .total-balance-box table{            width: 100%;             line-height: 1.4;            font-size: 15px;            font-weight: 500;            padding: 20px;            text-align: center;        }                .red-color{            color: #F00000;        }                .green-color{            color: #009900;        }                .zero-color{            color: #9494b8;        }                .black-color{            color: #000000;        }                .padding-zero{            padding: 0px !important;        }                .empty-table{            width: 0px !important;            padding: 0px;        }                .td-line{            height: 55px;            border-right: 1px solid darkgray;            padding: 0px;        }                .text-left{            text-align: left !important;        }                .gray-color{            color: gray !important;        }                .border-left-zero{            border-left: 0px !important;        }                .border-right-zero{            border-right: 0px !important;        }        .padding-left-ten{            padding-left: 10px !important;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px; font-family: roboto;'>Suppliers List Report</h2>                <p class='gray-color' style='font-family: roboto; font-weight:600 !important;'>(As of Today - ",
                    date,
                    ")</p>            </div>            <div class='total-balance-box'>                <table style='width: 100%; padding: 0px;'>                    <tr>                        <td style='width: 32%'>                            <table>                            <tr>                                <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>You'll Give</td>                            </tr>                            <tr>                                <td class='black-color' style='font-family: roboto; font-weight:600 !important;'>");
            // The first summary cell shows total_subAmount under "You'll Give", prefixed with the
            // currency symbol and formatted with US grouping.
            stringBuilder.append(MyApplication.currencySymbol);
            BusinessUtils.appendFormatted(NumberFormat.getNumberInstance(Locale.US), total_subAmount, stringBuilder,
                    "</td>                            </tr>                        </table>                        </td>                        <td style='width: 1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 32%'>                            <table class='padding-zero'>                                <tr>                                    <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>Total Advance</td>                                </tr>                                <tr>                                    <td class='black-color' style='font-family: roboto; font-weight:600 !important;'>");
            StringBuilder advanceBuilder = stringBuilder.append(MyApplication.currencySymbol);
            String balance = BusinessUtils.appendFormattedToString(NumberFormat.getNumberInstance(Locale.US), total_amount, advanceBuilder,
                    "</td>                                </tr>                            </table>                        </td>                        <td style='width:1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 33%'>                            <table>                                <tr>                                    <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>Net Balance</td>                                </tr>");

            // The net balance follows the header colours: a negative net in green as its
            // magnitude, a positive net in red, and zero as the currency symbol and 0 in green.
            if (final_balance < 0) {
                balance = androidx.recyclerview.widget.ScreenHelpers.concat(balance, "                <tr>                    <td class='green-color' style='font-family: roboto; font-weight:600 !important;'>", StaffBookUtils.appendAbsFormatted(final_balance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)), "</td>                </tr>");
            } else if (final_balance > 0) {
                balance = androidx.recyclerview.widget.ScreenHelpers.concat(balance, "                <tr>                    <td class='red-color' style='font-family: roboto; font-weight:600 !important;'>", StaffBookUtils.formatNumberToString(NumberFormat.getNumberInstance(Locale.US), final_balance, new StringBuilder().append(MyApplication.currencySymbol)), "</td>                </tr>");
            } else
                balance = androidx.recyclerview.widget.ScreenHelpers.concat(balance, "                <tr>                    <td class='green-color' style='font-family: roboto; font-weight:600 !important;'>", android.support.v4.media.StringJoins.appendToString(new StringBuilder(), MyApplication.currencySymbol, "0"), "</td>                </tr>");

            // Closes the summary box before the count line and the table are appended.
            balance = android.support.v4.media.StringJoins.concat(balance, "                            </table>                        </td>                    </tr>                </table>            </div>");

            // filterName labels the count line; unknown filters read "All".
            switch (filter) {
                case "green":
                    filterName = "You'll Give";
                    break;
                case "red":
                    filterName = "Advance";
                    break;
                case "zero":
                    filterName = "Settled";
                    break;
                default:
                    filterName = "All";
                    break;
            }
            // Composing the list
            balance = balance + "            <p style='font-family: roboto; font-weight:600 !important;'>No. of Suppliers: " + customers + " (" + filterName
                    + ")</p>            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 6%; text-align: left; font-family: roboto; font-weight:600 !important;'>#</th>                    <th style='width: 20%; text-align: left; font-family: roboto; font-weight:600 !important;'>Customer</th>                    <th style='width: 44%; text-align: left; font-family: roboto; font-weight:600 !important;'>Details</th>                    <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>You'll Give</th>                    <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>Advance</th>                </tr>                </thead>                <tbody class=''>";

            // Rows keep clientList's order, so the report follows the on-screen sort but without
            // pinned rows moved up, since that ordering exists only in recyclerList.
            for (int i = 0; i < clientList.size(); i++) {
                CommonModel model = clientList.get(i);
                String name = model.getName();
                String amount = model.getAmount();
                String subamount = model.getSubamount();
                String phone = model.getPhone();
                String address = model.getAddress();
                // The # column shows the position in clientList counted from 1.
                String index = String.valueOf(i + 1);

                // A JSON address with flat, landmark, pincode, city and state is joined with
                // spaces and trimmed. Anything else, including JSON that lacks one of those keys,
                // throws and keeps the raw text.
                if (!address.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(address);
                        String flat = jsonObject.getString("flat");
                        String landmark = jsonObject.getString("landmark");
                        String pincode = jsonObject.getString("pincode");
                        String city = jsonObject.getString("city");
                        String state = jsonObject.getString("state");
                        address = flat + " " + landmark + " " + pincode + " " + city + " " + state;
                        address = address.trim();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A non-empty address goes in front of the phone, separated by a newline, or
                    // replaces an empty phone in the details cell.
                    if (!address.isEmpty()) {
                        if (!phone.isEmpty())
                            phone = android.support.v4.media.StringJoins.concat(address, "\n", phone);
                        else
                            phone = address;
                    }
                }

                // Advance rows put long_amount in the right-hand red-classed column, and payable
                // rows put long_subAmount in the green-classed column. Settled rows appear with
                // both empty only when zero_customers is true; otherwise they are skipped while
                // the # index still advances, so the numbering can skip values.
                if (amount != null) {
                    StringBuilder rowBuilder = ViewUtils.concatStrings(balance,
                            "                <tr class='text-center border-bottom'>                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>",
                            index,
                            "</td>                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>",
                            name);
                    androidx.camera.core.processing.util.SubstringHelpers.appendAll(rowBuilder,
                            "</td>                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>",
                            phone,
                            "</td>                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'></td>                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'>");
                    // Amounts in the table carry no currency symbol; only the summary and
                    // grand-total cells add it.
                    balance = rowBuilder.append(NumberFormat.getNumberInstance(Locale.US).format(model.getLong_amount()))
                            .append("</td>                </tr>").toString();
                } else if (subamount != null) {
                    StringBuilder rowBuilder = ViewUtils.concatStrings(balance,
                            "                <tr class='text-center border-bottom'>                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>",
                            index,
                            "</td>                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>",
                            name);
                    androidx.camera.core.processing.util.SubstringHelpers.appendAll(rowBuilder,
                            "</td>                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>",
                            phone,
                            "</td>                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'>");
                    // Payable rows fill the green-classed cell and leave the red-classed one
                    // empty.
                    balance = rowBuilder.append(NumberFormat.getNumberInstance(Locale.US).format(model.getLong_subAmount()))
                            .append("</td>                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'></td>                </tr>")
                            .toString();
                } else if (zero_customers) {
                    // Settled rows reach the table only through this branch, with both amount
                    // cells empty.
                    balance = android.support.v4.media.StringJoins.appendToString(ViewUtils.concatStrings(balance,
                            "                <tr class='text-center border-bottom'>                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>",
                            index,
                            "</td>                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>",
                            name),
                            "</td>                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>",
                            phone,
                            "</td>                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'></td>                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'></td>                </tr>");
                }
                // Progress is reported per row only on the background path, where the dialog is
                // showing during the loop.
                if (MyApplication.loadDataOnBG)
                    ((ParentClass) requireActivity()).reportProgress(i, clientList.size(), progressDialog);
            } // end of loop

            // Total
            StringBuilder totalBuilder = android.support.v4.media.StringJoins.builderOf(balance,
                    "                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead class='heading'>                <tr style='background-color: #f0f2f5 ;'>                    <th style='width: 64%; text-align: left; font-family: roboto; font-weight:600 !important;'>Grand Total</th>                    <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>");
            // The grand-total row repeats the summary totals in the same column order as the
            // table: total_subAmount, then total_amount.
            totalBuilder.append(MyApplication.currencySymbol);
            BusinessUtils.appendFormatted(NumberFormat.getNumberInstance(Locale.US), total_subAmount, totalBuilder,
                    "</th>                    <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>");
            totalBuilder.append(MyApplication.currencySymbol);
            BusinessUtils.appendFormatted(NumberFormat.getNumberInstance(Locale.US), total_amount, totalBuilder,
                    "</th>                </tr>                </thead>            </table>            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : ");
            // The footer adds the report time from showDate, then pdfHeaderFooter("en"), then the
            // closing body and html tags.
            message = android.support.v4.media.StringJoins.concat(androidx.camera.core.processing.util.SubstringHelpers.builderOf(android.support.v4.media.StringJoins.appendToString(totalBuilder,
                    showDate,
                    "</p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table>"))
                    .append(((DashboardActivity) requireActivity()).pdfHeaderFooter("en")).toString(), "</body></html>");
            // Reset, so the next export does not inherit this choice.
            zero_customers = false;
        } else {
            // The non-bold template: the same data and order, without the # column and with the
            // body font set in CSS.
            StringBuilder stringBuilder = android.support.v4.media.StringJoins.builderOf("<html><head>    <title>Suppliers list Report</title>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body {            font-family: 'jameelnoorinastaleeq', serif !important;            margin: 0px;        }                .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;        }        .font-12 td {            font-size: 14px;        }                @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }                        @page {                margin: 0px;            }                    }                .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }                .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px;            border: 1px solid darkgray;        }                .transaction-table th{            padding: 10px !important;            background: #f0f2f5 ;        }        .transaction-table{            border-collapse: collapse;            width: 100%; border-spacing: 0px;            border: 1px solid darkgray;        }                .install-btn{            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }                .call-btn{            color: white;            text-decoration: none;        }                .font-10{            font-size: 10px;        }                .amount-td{            padding-top: 10px;             padding-bottom: 7px;            text-align: right;            word-break: break-word;        }                .color-green{            background: #E5FFF2 !important;        }                .color-red{            background: #FFEDED  !important;        }                .text-center{            text-align: center;        }                .border-bottom{            border-bottom: 1px solid darkgray;        }                .grand-total{            margin-top: 10px;        }                .total-balance-box{            width: 100%;            margin-bottom: 20px;            border: 1px solid darkgray;        }                 .total-balance-box table{            width: 100%;             line-height: 1.4;            font-size: 15px;            font-weight: 500;            padding: 20px;            text-align: center;        }                .red-color{            color: #F00000;        }                .green-color{            color: #009900;        }                .zero-color{            color: #9494b8;        }                .black-color{            color: #000000;        }                .padding-zero{            padding: 0px !important;        }                .empty-table{            width: 0px !important;            padding: 0px;        }                .td-line{            height: 55px;            border-right: 1px solid darkgray;            padding: 0px;        }                .text-left{            text-align: left !important;        }                .gray-color{            color: gray !important;        }                .border-left-zero{            border-left: 0px !important;        }                .border-right-zero{            border-right: 0px !important;        }        .padding-left-ten{            padding-left: 10px !important;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px'>Suppliers List Report</h2>                <p class='gray-color'>(As of Today - ",
                    date,
                    ")</p>            </div>            <div class='total-balance-box'>                <table style='width: 100%; padding: 0px;'>                    <tr>                        <td style='width: 32%'>                            <table>                            <tr>                                <td class='gray-color'>You'll Give</td>                            </tr>                            <tr>                                <td class='black-color'>");
            stringBuilder.append(MyApplication.currencySymbol);
            // The summary cells match the bold template, with plain cell styling.
            BusinessUtils.appendFormatted(NumberFormat.getNumberInstance(Locale.US), total_subAmount, stringBuilder,
                    "</td>                            </tr>                        </table>                        </td>                        <td style='width: 1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 32%'>                            <table class='padding-zero'>                                <tr>                                    <td class='gray-color'>Total Advance</td>                                </tr>                                <tr>                                    <td class='black-color'>");
            StringBuilder advanceBuilder = stringBuilder.append(MyApplication.currencySymbol);
            String balance = BusinessUtils.appendFormattedToString(NumberFormat.getNumberInstance(Locale.US), total_amount, advanceBuilder,
                    "</td>                                </tr>                            </table>                        </td>                        <td style='width:1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 33%'>                            <table>                                <tr>                                    <td class='gray-color'>Net Balance</td>                                </tr>");

            // The same net-balance colour rule as the bold template.
            if (final_balance < 0) {
                balance = androidx.recyclerview.widget.ScreenHelpers.concat(balance, "                <tr>                    <td class='green-color'>", StaffBookUtils.appendAbsFormatted(final_balance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)), "</td>                </tr>");
            } else if (final_balance > 0) {
                balance = androidx.recyclerview.widget.ScreenHelpers.concat(balance, "                <tr>                    <td class='red-color'>", StaffBookUtils.formatNumberToString(NumberFormat.getNumberInstance(Locale.US), final_balance, new StringBuilder().append(MyApplication.currencySymbol)), "</td>                </tr>");
            } else
                balance = androidx.recyclerview.widget.ScreenHelpers.concat(balance, "                <tr>                    <td class='green-color'>", android.support.v4.media.StringJoins.appendToString(new StringBuilder(), MyApplication.currencySymbol, "0"), "</td>                </tr>");

            balance = android.support.v4.media.StringJoins.concat(balance, "                            </table>                        </td>                    </tr>                </table>            </div>");

            // The same filter labels as the bold template.
            switch (filter) {
                case "green":
                    filterName = "You'll Give";
                    break;
                case "red":
                    filterName = "Advance";
                    break;
                case "zero":
                    filterName = "Settled";
                    break;
                default:
                    filterName = "All";
                    break;
            }
            // Composing the list
            balance = balance + "            <p>No. of Suppliers: " + customers + " (" + filterName
                    + ")</p>            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 20%; text-align: left; font-weight: 600;'>Customer</th>                    <th style='width: 44%; text-align: left; font-weight: 600;'>Details</th>                    <th style='width: 18%; text-align: right; font-weight: 600;'>You'll Give</th>                    <th style='width: 18%; text-align: right; font-weight: 600;'>Advance</th>                </tr>                </thead>                <tbody class=''>";

            for (int i = 0; i < clientList.size(); i++) {
                CommonModel model = clientList.get(i);
                String name = model.getName();
                String amount = model.getAmount();
                String subamount = model.getSubamount();
                String phone = model.getPhone();
                String address = model.getAddress();
                String paydate = model.getPaydate();

                // The same address joining as the bold loop: JSON fields become one line, and
                // non-JSON text is kept as it is.
                if (!address.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(address);
                        String flat = jsonObject.getString("flat");
                        String landmark = jsonObject.getString("landmark");
                        String pincode = jsonObject.getString("pincode");
                        address = flat + " " + landmark + " " + pincode + " " + jsonObject.getString("city") + " " + jsonObject.getString("state");
                        address = address.trim();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!address.isEmpty()) {
                        if (!phone.isEmpty())
                            phone = android.support.v4.media.StringJoins.concat(address, "\n", phone);
                        else
                            phone = address;
                    }
                }

                // The same row rules as the bold loop, without the index cell.
                if (amount != null) {
                    balance = ViewUtils.concatStrings(balance,
                            "                <tr class='text-center border-bottom'>                    <td class='amount-td text-left  border-right-zero padding-left-ten'>",
                            name,
                            "</td>                    <td class='amount-td text-left border-left-zero padding-left-ten'>",
                            phone)
                            .append("</td>                    <td class='amount-td color-green'></td>                    <td class='amount-td color-red'>")
                            .append(NumberFormat.getNumberInstance(Locale.US).format(model.getLong_amount()))
                            .append("</td>                </tr>").toString();
                } else if (subamount != null) {
                    balance = ViewUtils.concatStrings(balance,
                            "                <tr class='text-center border-bottom'>                    <td class='amount-td text-left  border-right-zero padding-left-ten'>",
                            name,
                            "</td>                    <td class='amount-td text-left border-left-zero padding-left-ten'>",
                            phone).append("</td>                    <td class='amount-td color-green'>")
                            .append(NumberFormat.getNumberInstance(Locale.US).format(model.getLong_subAmount()))
                            .append("</td>                    <td class='amount-td color-red'></td>                </tr>")
                            .toString();
                } else if (zero_customers) {
                    balance = ViewUtils.concatStrings(balance,
                            "                <tr class='text-center border-bottom'>                    <td class='amount-td text-left  border-right-zero padding-left-ten'>",
                            name,
                            "</td>                    <td class='amount-td text-left border-left-zero padding-left-ten'>",
                            phone)
                            .append("</td>                    <td class='amount-td color-green'></td>                    <td class='amount-td color-red'></td>                </tr>")
                            .toString();
                }
                if (MyApplication.loadDataOnBG)
                    ((ParentClass) requireActivity()).reportProgress(i, clientList.size(), progressDialog);
            } // end of loop

            // Total
            StringBuilder totalBuilder = android.support.v4.media.StringJoins.builderOf(balance,
                    "                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead class='heading'>                <tr style='background-color: #f0f2f5 ;'>                    <th style='width: 64%; text-align: left; font-weight: 300;'>Grand Total</th>                    <th style='width: 18%; text-align: right; font-weight: 300;'>");
            totalBuilder.append(MyApplication.currencySymbol);
            BusinessUtils.appendFormatted(NumberFormat.getNumberInstance(Locale.US), total_subAmount, totalBuilder,
                    "</th>                    <th style='width: 18%; text-align: right; font-weight: 300;'>");
            totalBuilder.append(MyApplication.currencySymbol);
            // Grand totals again list total_subAmount before total_amount, matching the column
            // headers.
            BusinessUtils.appendFormatted(NumberFormat.getNumberInstance(Locale.US), total_amount, totalBuilder,
                    "</th>                </tr>                </thead>            </table>            <p class='font-10'>Report Generated : ");
            // The closing section is the same as the bold template, with pdfHeaderFooter("en").
            message = android.support.v4.media.StringJoins.concat(androidx.camera.core.processing.util.SubstringHelpers.builderOf(android.support.v4.media.StringJoins.appendToString(totalBuilder,
                    showDate,
                    "</p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table>"))
                    .append(((DashboardActivity) requireActivity()).pdfHeaderFooter("en")).toString(), "</body></html>");
            zero_customers = false;
        }
        return message;
    }

    /**
     * The right-to-left counterpart of supplierPrint, used for languages containing "ur". Its
     * summary box holds the net balance, then total_amount, then total_subAmount. Table columns
     * run from the amounts on the left through the details and name to, in the bold variant, the #
     * index on the right, and the footer comes from pdfHeaderFooter("ur"). Like supplierPrint, it
     * reads the shared totals and resets zero_customers.
     */
    private String urduSupplierPrint() {
        // Uses the live list on the main thread and the reportRows copy on the executor.
        ArrayList<CommonModel> clientList = Looper.myLooper() == Looper.getMainLooper() ? this.clientList : reportRows;
        String businessName = SharedPreferenceClass.getValue("username", "");
        String date = androidx.recyclerview.widget.ScreenHelpers.formatNow(new SimpleDateFormat("dd MMM yy", Locale.US));
        String showDate = androidx.recyclerview.widget.ScreenHelpers.formatNow(new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US));
        String businessNumber = SharedPreferenceClass.getValue("phone", "");
        String number = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (!(number == null || number.isEmpty())) {
            businessNumber = number;
        }
        String digits = businessNumber.replaceAll("[^0-9]", "");
        if (digits.startsWith("92")) {
            digits = digits.replaceFirst("92", "0");
        }

        int customers = 0;
        // The count follows the same rule as the English report: marked rows only, unless settled
        // rows are included.
        if (!zero_customers) {
            for (int i = 0; i < clientList.size(); i++) {
                CommonModel model = clientList.get(i);
                String amount = model.getAmount();
                String subamount = model.getSubamount();
                if (amount != null || subamount != null) {
                    customers++;
                }
            }
        } else
            customers = clientList.size();
        String filterLabel = "";
        String message = "";
        // The same bold and plain split as supplierPrint; the label text is fixed escaped strings.
        if (MyApplication.pdfBold){
            message = android.support.v4.media.StringJoins.concat("<head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body{            margin: 0px;        }        .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;            font-weight: 300;        }        .font-12{            font-size: 14px;        }                .font-12 td {            font-size: 14px;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 75px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }        .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px;            border: 1px solid darkgray;            font-size: 12px !important;        }        .transaction-table th{            padding: 10px !important;            background: #f0f2f5;            font-size: 13px !important;            font-weight: 600;        }        .transaction-table{            border-collapse: collapse;            width: 100%;             order-spacing: 0px;            border: 1px solid darkgray;        }        .total-balance-box tbody{            font-size: 17px;        }                .install-btn{            background: white;            padding: 5px;            font-size: 14px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn{            color: white;            text-decoration: none;        }        .font-10{            font-size: 10px;        }        .amount-td{            padding-top: 10px;            padding-bottom: 7px;            text-align: left;            word-break: break-word;        }        .color-green{            background: #E5FFF2  !important;        }        .color-red{            background: #FFEDED !important;        }        .text-center{            text-align: center;        }        .border-bottom{            border-bottom: 1px solid darkgray;        }        .grand-total{            margin-top: 10px;        }        .total-balance-box{            display: inline-flex;            width: 100%;            margin-bottom: 20px;            border: 1px solid darkgray;        }                .total-balance-box table{            width: 100%;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;            text-align: center;        }        .red-color {            color: #F00000;        }        .green-color {            color: #009900;        }        .zero-color {            color: #9494b8;        }        .black-color {            color: #000000;        }        .padding-zero{            padding: 0px !important;        }        .padding-top{            padding-top: 20px !important;        }        .empty-table{            width: 0px !important;            padding: 0px;        }        .td-line{            height: 55px;            border-right: 1px solid darkgray;            padding: 0px;        }                .gray-color{            color: gray !important;        }        .border-left-zero{            border-left: 0px !important;        }        .border-right-zero{            border-right: 0px !important;        }        .padding-left-ten{            padding-left: 10px !important;        }        .report-date{            font-size: 15px;        }                .text-right{            text-align: right !important;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u0633\u067e\u0644\u0627\u0626\u06cc\u0631 \u0644\u0650\u0633\u0679 \u0631\u067e\u0648\u0631\u0679</h2>                <p class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(",
                    date,
                    " - \u0627\u0653\u062c \u062a\u06a9)</p>            </div>                        <div class='total-balance-box'>                <table style='width: 100%; padding: 0px;'>                    <tr>                        <td style='width: 32%'>                            <table>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0628\u0642\u0627\u06cc\u0627</td>                                </tr>");
            if (final_balance < 0) {
                message = androidx.recyclerview.widget.ScreenHelpers.concat(message, "                <tr>                    <td class='green-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>", StaffBookUtils.appendAbsFormatted(final_balance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)), "</td>                </tr>");
            } else if (final_balance > 0) {
                message = androidx.recyclerview.widget.ScreenHelpers.concat(message, "                <tr>                    <td class='red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>", StaffBookUtils.formatNumberToString(NumberFormat.getNumberInstance(Locale.US), final_balance, new StringBuilder().append(MyApplication.currencySymbol)), "</td>                </tr>");
            } else
                message = androidx.recyclerview.widget.ScreenHelpers.concat(message, "                <tr>                    <td class='green-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>", android.support.v4.media.StringJoins.appendToString(new StringBuilder(), MyApplication.currencySymbol, "0"), "</td>                </tr>");
            // total_amount goes in the second summary cell and total_subAmount in the third, the
            // reverse of the English box.
            StringBuilder summaryBuilder = android.support.v4.media.StringJoins.builderOf(message, "                            </table>                        </td>                        <td style='width: 1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 32%'>                            <table class='padding-zero'>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0627\u06cc\u0688\u0648\u0627\u0646\u0633</td>                                </tr>                                <tr>                                    <td class='black-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
            summaryBuilder.append(MyApplication.currencySymbol);
            BusinessUtils.appendFormatted(NumberFormat.getNumberInstance(Locale.US), total_amount, summaryBuilder,
                    "</td>                                </tr>                            </table>                        </td>                        <td style='width:1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 33%'>                            <table>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0622\u067e \u0646\u06d2 \u062f\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba</td>                                </tr>                                <tr>                                    <td class='black-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
            StringBuilder payableBuilder = summaryBuilder.append(MyApplication.currencySymbol);
            message = BusinessUtils.appendFormattedToString(NumberFormat.getNumberInstance(Locale.US), total_subAmount, payableBuilder,
                    "</td>                                </tr>                            </table>                        </td>                    </tr>                </table>            </div>");
            // The filter label comes from the same four cases as the English report.
            switch (filter) {
                case "red":
                    filterLabel = "\u0627\u06cc\u0688\u0648\u0627\u0646\u0633";
                    break;
                case "zero":
                    filterLabel = "\u0628\u0631\u0627\u0628\u0631";
                    break;
                case "green":
                    filterLabel = "\u0622\u067e \u0646\u06d2 \u062f\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba";
                    break;
                default:
                    filterLabel = "\u062a\u0645\u0627\u0645";
                    break;
            }
            // Composing the list
            message = message
                    + "            <p style='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u0679\u0631\u06cc\u0632 ("
                    + filterLabel + ") : " + customers
                    + " </p>            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 18%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0627\u06cc\u0688\u0648\u0627\u0646\u0633</th>                    <th style='width: 18%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0622\u067e \u0646\u06d2 \u062f\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba</th>                    <th style='width: 44%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0641\u0635\u06cc\u0644\u0627\u062a</th>                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq;'>\u06a9\u0633\u0679\u0645\u0631</th>                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq;'>#</th>                </tr>                </thead>                <tbody class=''>";

            // Same iteration and address handling as the English loops, with cells emitted in
            // mirrored order.
            for (int i = 0; i < clientList.size(); i++) {
                CommonModel model = clientList.get(i);
                String name = model.getName();
                String amount = model.getAmount();
                String subamount = model.getSubamount();
                String phone = model.getPhone();
                String address = model.getAddress();
                String paydate = model.getPaydate();
                String index = String.valueOf(i + 1);

                // The address JSON is flattened exactly as in supplierPrint before being joined
                // with the phone.
                if (!address.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(address);
                        String flat = jsonObject.getString("flat");
                        String landmark = jsonObject.getString("landmark");
                        String pincode = jsonObject.getString("pincode");
                        String city = jsonObject.getString("city");
                        address = flat + " " + landmark + " " + pincode + " " + city + " " + jsonObject.getString("state");
                        address = address.trim();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!address.isEmpty()) {
                        if (!phone.isEmpty())
                            phone = android.support.v4.media.StringJoins.concat(address, "\n", phone);
                        else
                            phone = address;
                    }
                }

                // Advance amounts go in the first, red-classed cell and payable amounts in the
                // second, green-classed cell, followed by the details, the name and the index.
                if (amount != null) {
                    StringBuilder rowBuilder = android.support.v4.media.StringJoins.builderOf(message,
                            "                <tr class='text-center border-bottom'>                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
                    rowBuilder.append(NumberFormat.getNumberInstance(Locale.US).format(model.getLong_amount()));
                    rowBuilder.append("</td>                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
                    rowBuilder.append(phone);
                    androidx.camera.core.processing.util.SubstringHelpers.appendAll(rowBuilder,
                            "</td>                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>",
                            name,
                            "</td>                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>",
                            index);
                    // Each row ends after the index cell, which sits at the right-hand end in this
                    // layout.
                    message = rowBuilder.append("</td>                </tr>").toString();
                } else if (subamount != null) {
                    StringBuilder rowBuilder = android.support.v4.media.StringJoins.builderOf(message,
                            "                <tr class='text-center border-bottom'>                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>                    <td class='amount-td color-green'>");
                    rowBuilder.append(NumberFormat.getNumberInstance(Locale.US).format(model.getLong_subAmount()));
                    rowBuilder.append("</td>                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>");
                    rowBuilder.append(phone);
                    androidx.camera.core.processing.util.SubstringHelpers.appendAll(rowBuilder,
                            "</td>                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>",
                            name,
                            "</td>                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>",
                            index);
                    message = rowBuilder.append("</td>                </tr>").toString();
                } else if (zero_customers) {
                    // Settled rows are included only when zero_customers is true, with both amount
                    // cells empty.
                    message = android.support.v4.media.StringJoins.appendToString(ViewUtils.concatStrings(message,
                            "                <tr class='text-center border-bottom'>                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>",
                            phone,
                            "</td>                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>",
                            name),
                            "</td>                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>",
                            index, "</td>                </tr>");
                }
                // The same per-row progress reporting on the background path.
                if (MyApplication.loadDataOnBG)
                    ((ParentClass) requireActivity()).reportProgress(i, clientList.size(), progressDialog);
            } // end of loop

            // Total
            StringBuilder totalBuilder = android.support.v4.media.StringJoins.builderOf(message,
                    "                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead>                <tr style='background-color: #f0f2f5;'>                    <th style='width: 18%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>");
            totalBuilder.append(MyApplication.currencySymbol);
            // The grand total lists total_amount first and total_subAmount second, matching the
            // mirrored column headers.
            BusinessUtils.appendFormatted(NumberFormat.getNumberInstance(Locale.US), total_amount, totalBuilder,
                    "</th>                    <th style='width: 18%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>");
            totalBuilder.append(MyApplication.currencySymbol);
            BusinessUtils.appendFormatted(NumberFormat.getNumberInstance(Locale.US), total_subAmount, totalBuilder,
                    "</th>                    <th style='width: 64%; text-align: right; font-weight: 600; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>                </tr>                </thead>            </table>            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> ");
            // The report time is placed before the fixed label, and the header and footer come
            // from pdfHeaderFooter("ur").
            message = android.support.v4.media.StringJoins.concat(androidx.camera.core.processing.util.SubstringHelpers.builderOf(android.support.v4.media.StringJoins.appendToString(totalBuilder,
                    showDate,
                    " : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table>"))
                    .append(((DashboardActivity) requireActivity()).pdfHeaderFooter("ur")).toString(), "</body></html>");
            // Reset after building, just as in supplierPrint.
            zero_customers = false;
        } else {
            // The non-bold right-to-left template, without the # column.
            message = android.support.v4.media.StringJoins.concat("<head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body {            font-family: 'jameelnoorinastaleeq', serif !important;            margin: 0px;        }        .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;            font-weight: 300;        }        .font-12{            font-size: 14px;        }                .font-12 td {            font-size: 14px;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 75px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }        .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px;            border: 1px solid darkgray;            font-size: 12px !important;        }        .transaction-table th{            padding: 10px !important;            background: #f0f2f5;            font-size: 13px !important;            font-weight: 600;        }        .transaction-table{            border-collapse: collapse;            width: 100%;             order-spacing: 0px;            border: 1px solid darkgray;        }        .total-balance-box tbody{            font-size: 17px;        }                .install-btn{            background: white;            padding: 5px;            font-size: 14px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn{            color: white;            text-decoration: none;        }        .font-10{            font-size: 10px;        }        .amount-td{            padding-top: 10px;            padding-bottom: 7px;            text-align: left;            word-break: break-word;        }        .color-green{            background: #E5FFF2  !important;        }        .color-red{            background: #FFEDED !important;        }        .text-center{            text-align: center;        }        .border-bottom{            border-bottom: 1px solid darkgray;        }        .grand-total{            margin-top: 10px;        }        .total-balance-box{            display: inline-flex;            width: 100%;            margin-bottom: 20px;            border: 1px solid darkgray;        }                .total-balance-box table{            width: 100%;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;            text-align: center;        }        .red-color {            color: #F00000;        }        .green-color {            color: #009900;        }        .zero-color {            color: #9494b8;        }        .black-color {            color: #000000;        }        .padding-zero{            padding: 0px !important;        }        .padding-top{            padding-top: 20px !important;        }        .empty-table{            width: 0px !important;            padding: 0px;        }        .td-line{            height: 55px;            border-right: 1px solid darkgray;            padding: 0px;        }                .gray-color{            color: gray !important;        }        .border-left-zero{            border-left: 0px !important;        }        .border-right-zero{            border-right: 0px !important;        }        .padding-left-ten{            padding-left: 10px !important;        }        .report-date{            font-size: 15px;        }                .text-right{            text-align: right !important;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u0633\u067e\u0644\u0627\u0626\u06cc\u0631 \u0644\u0650\u0633\u0679 \u0631\u067e\u0648\u0631\u0679</h2>                <p class='gray-color' style='font-family: jameelnoorinastaleeq;'>(",
                    date,
                    " - \u0627\u0653\u062c \u062a\u06a9)</p>            </div>                        <div class='total-balance-box'>                <table style='width: 100%; padding: 0px;'>                    <tr>                        <td style='width: 32%'>                            <table>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>\u0628\u0642\u0627\u06cc\u0627</td>                                </tr>");

            // The same net-balance colour rule as the bold variant.
            if (final_balance < 0) {
                message = androidx.recyclerview.widget.ScreenHelpers.concat(message, "                <tr>                    <td class='green-color'>", StaffBookUtils.appendAbsFormatted(final_balance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)), "</td>                </tr>");
            } else if (final_balance > 0) {
                message = androidx.recyclerview.widget.ScreenHelpers.concat(message, "                <tr>                    <td class='red-color'>", StaffBookUtils.formatNumberToString(NumberFormat.getNumberInstance(Locale.US), final_balance, new StringBuilder().append(MyApplication.currencySymbol)), "</td>                </tr>");
            } else
                message = androidx.recyclerview.widget.ScreenHelpers.concat(message, "                <tr>                    <td class='green-color'>", android.support.v4.media.StringJoins.appendToString(new StringBuilder(), MyApplication.currencySymbol, "0"), "</td>                </tr>");

            // As in the bold variant, total_amount fills the second cell and total_subAmount the
            // third.
            StringBuilder summaryBuilder = android.support.v4.media.StringJoins.builderOf(message, "                            </table>                        </td>                        <td style='width: 1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 32%'>                            <table class='padding-zero'>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>\u0627\u06cc\u0688\u0648\u0627\u0646\u0633</td>                                </tr>                                <tr>                                    <td class='black-color'>");
            summaryBuilder.append(MyApplication.currencySymbol);
            BusinessUtils.appendFormatted(NumberFormat.getNumberInstance(Locale.US), total_amount, summaryBuilder,
                    "</td>                                </tr>                            </table>                        </td>                        <td style='width:1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 33%'>                            <table>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>\u0622\u067e \u0646\u06d2 \u062f\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba</td>                                </tr>                                <tr>                                    <td class='black-color'>");
            StringBuilder payableBuilder = summaryBuilder.append(MyApplication.currencySymbol);
            message = BusinessUtils.appendFormattedToString(NumberFormat.getNumberInstance(Locale.US), total_subAmount, payableBuilder,
                    "</td>                                </tr>                            </table>                        </td>                    </tr>                </table>            </div>");
            // The same filter labels as the bold variant.
            switch (filter) {
                case "red":
                    filterLabel = "\u0627\u06cc\u0688\u0648\u0627\u0646\u0633";
                    break;
                case "zero":
                    filterLabel = "\u0628\u0631\u0627\u0628\u0631";
                    break;
                case "green":
                    filterLabel = "\u0622\u067e \u0646\u06d2 \u062f\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba";
                    break;
                default:
                    filterLabel = "\u062a\u0645\u0627\u0645";
                    break;
            }
            // Composing the list
            message = message
                    + "            <p style='text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u0679\u0631\u06cc\u0632 ("
                    + filterLabel + ") : " + customers
                    + " </p>            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 18%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0627\u06cc\u0688\u0648\u0627\u0646\u0633</th>                    <th style='width: 18%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0622\u067e \u0646\u06d2 \u062f\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba</th>                    <th style='width: 44%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0641\u0635\u06cc\u0644\u0627\u062a</th>                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq;'>\u06a9\u0633\u0679\u0645\u0631</th>                </tr>                </thead>                <tbody class=''>";

            // The same row rules without an index cell.
            for (int i = 0; i < clientList.size(); i++) {
                CommonModel model = clientList.get(i);
                String name = model.getName();
                String amount = model.getAmount();
                String subamount = model.getSubamount();
                String phone = model.getPhone();
                String address = model.getAddress();
                String paydate = model.getPaydate();

                if (!address.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(address);
                        String flat = jsonObject.getString("flat");
                        String landmark = jsonObject.getString("landmark");
                        String pincode = jsonObject.getString("pincode");
                        address = flat + " " + landmark + " " + pincode + " " + jsonObject.getString("city") + " " + jsonObject.getString("state");
                        address = address.trim();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!address.isEmpty()) {
                        if (!phone.isEmpty())
                            phone = android.support.v4.media.StringJoins.concat(address, "\n", phone);
                        else
                            phone = address;
                    }
                }

                if (amount != null) {
                    message = android.support.v4.media.StringJoins.appendToString(android.support.v4.media.StringJoins.builderOf(message,
                            "                <tr class='text-center border-bottom'>                    <td class='amount-td color-red'>")
                            .append(NumberFormat.getNumberInstance(Locale.US).format(model.getLong_amount()))
                            .append("</td>                    <td class='amount-td color-green'></td>                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>")
                            .append(phone),
                            "</td>                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>",
                            name, "</td>                </tr>");
                } else if (subamount != null) {
                    // Payable rows leave the red-classed cell empty and fill the green-classed
                    // one.
                    message = android.support.v4.media.StringJoins.appendToString(android.support.v4.media.StringJoins.builderOf(message,
                            "                <tr class='text-center border-bottom'>                    <td class='amount-td color-red'></td>                    <td class='amount-td color-green'>")
                            .append(NumberFormat.getNumberInstance(Locale.US).format(model.getLong_subAmount()))
                            .append("</td>                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>")
                            .append(phone),
                            "</td>                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>",
                            name, "</td>                </tr>");
                } else if (zero_customers) {
                    // Settled rows appear only when zero_customers is true.
                    message = ViewUtils.concatStrings(message,
                            "                <tr class='text-center border-bottom'>                    <td class='amount-td color-red'></td>                    <td class='amount-td color-green'></td>                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>",
                            phone,
                            "</td>                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>",
                            name).append("</td>                </tr>").toString();
                }
                // Progress is reported per row on the background path.
                if (MyApplication.loadDataOnBG)
                    ((ParentClass) requireActivity()).reportProgress(i, clientList.size(), progressDialog);
            } // end of loop

            // Total
            StringBuilder totalBuilder = android.support.v4.media.StringJoins.builderOf(message,
                    "                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead>                <tr style='background-color: #f0f2f5;'>                    <th style='width: 18%; text-align: left; font-weight: 300;'>");
            // The grand-total order matches the bold variant: total_amount, then total_subAmount.
            totalBuilder.append(MyApplication.currencySymbol);
            BusinessUtils.appendFormatted(NumberFormat.getNumberInstance(Locale.US), total_amount, totalBuilder,
                    "</th>                    <th style='width: 18%; text-align: left; font-weight: 300;'>");
            totalBuilder.append(MyApplication.currencySymbol);
            BusinessUtils.appendFormatted(NumberFormat.getNumberInstance(Locale.US), total_subAmount, totalBuilder,
                    "</th>                    <th style='width: 64%; text-align: right; font-weight: 300; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>                </tr>                </thead>            </table>            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq;'> ");
            // The closing section matches the bold variant, with pdfHeaderFooter("ur").
            message = android.support.v4.media.StringJoins.concat(androidx.camera.core.processing.util.SubstringHelpers.builderOf(android.support.v4.media.StringJoins.appendToString(totalBuilder,
                    showDate,
                    " : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table>"))
                    .append(((DashboardActivity) requireActivity()).pdfHeaderFooter("ur")).toString(), "</body></html>");
            // Reset so the next export starts from the default.
            zero_customers = false;
        }
        return message;
    }


    /**
     * Loads the banner image stored under bannerKey into ivKYC with Glide, hides ivDigiPOS, shows
     * the card and records type in activeCampaign. Nothing happens when the stored URL is empty or
     * when the device was offline at the time onViewCreated checked. A later call replaces both
     * the image and the campaign.
     */
    private void showBanner(String bannerKey, boolean network_Status, String type) {
        String banner_url = SharedPreferenceClass.getValue(bannerKey, "");
        if (!banner_url.isEmpty()) {
            // network_Status is the value captured in onViewCreated, not a fresh check.
            if (network_Status) {
                activeCampaign = type;
                // Glide loads the URL asynchronously into ivKYC, so the card becomes visible
                // before the image arrives.
                Glide.with(requireActivity()).load(banner_url).into(ivKYC);
                ivDigiPOS.setVisibility(View.GONE);
                ivKYC.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * "bank" opens POSBankActivity, "nfc" opens DigiPOSActivity, and "kyc" or no banner at all
     * falls through to DashboardActivity.showKYC.
     */
    private void onDigiPosBannerClicked(View view) {
        switch (activeCampaign) {
            case "bank": {
                Intent intent = new Intent(requireActivity(), POSBankActivity.class);
                startActivity(intent);
                break;
            }

            case "nfc": {
                Intent intent = new Intent(requireActivity(), DigiPOSActivity.class);
                startActivity(intent);
                break;
            }

            default:
                ((DashboardActivity) requireActivity()).showKYC();
                break;
        }


    }

    /**
     * Archives or unarchives every selected row after a 500 ms delay, removing a row from
     * arrayList when the update reports at least one changed row. It then reloads the list and
     * clears the selection. The toast reports how many ids were selected.
     */
    public void archiveSupplier(boolean isArchived) {
        ProgressDialog progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The work runs 500 ms after the dialog is shown, on the Handler of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selectedIds.size() > 0) {
                    // Iterates over a copy, because successful updates remove ids from selectedIds
                    // inside the loop.
                    ArrayList<String> selectedCustomerIds = new ArrayList<>(selectedIds);
                    if (selectedCustomerIds.size() > 0) {
                        for (int i = 0; i < selectedCustomerIds.size(); i++) {
                            String id = selectedCustomerIds.get(i);
                            for (int j = 0; j < arrayList.size(); j++) {
                                if (id.equals(arrayList.get(j).getId())) {
                                    // setArchived returns a row count; 0 leaves the row listed and
                                    // its id still selected.
                                    int row = MyApplication.DA.setArchived(isArchived, id);
                                    if (row > 0) {
                                        // Removing index j is followed by break, so the shifted
                                        // indexes are never read.
                                        arrayList.remove(j);
                                        selectedIds.remove(id);
                                    }
                                    break;
                                }
                            }
                        }
                        // The dialog is dismissed before the reload, so the refreshed list appears
                        // without it.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        // The reload uses the stored filter and sorting, and DashboardActivity
                        // then clears its selection UI.
                        loadSupplierFiltersData(filter, sorting);
                        ((DashboardActivity) requireActivity()).removeSelection();
                        // The count comes from the copy taken before the loop.
                        Toast.makeText(requireActivity(), selectedCustomerIds.size() + " supplier archived!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, 500);
    }
    /**
     * Pins or unpins every selected row after 500 ms. On success it updates the in-memory flag, so
     * the reload's pinned-first sort moves the row without reading the cursor again.
     */
    public void pinCustomer(boolean isPinned) {
        ProgressDialog progressDialog=new ProgressDialog(requireActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty selection skips all the work but leaves the dialog showing.
                if (selectedIds.size() > 0) {
                    ArrayList<String> selectedCustomerIds = new ArrayList<>(selectedIds);
                    if (selectedCustomerIds.size() > 0) {
                        for (int i = 0; i < selectedCustomerIds.size(); i++) {
                            String id = selectedCustomerIds.get(i);
                            for (int j = 0; j < arrayList.size(); j++) {
                                if (id.equals(arrayList.get(j).getId())) {
                                    // changePinned returns a row count; 0 leaves the flag and the
                                    // selection unchanged.
                                    int row = MyApplication.DA.changePinned(isPinned, id);
                                    if (row > 0) {
                                        // Updating the model in arrayList is enough, because
                                        // loadSupplierFiltersData copies these same objects into
                                        // clientList and recyclerList.
                                        arrayList.get(j).setPinned(isPinned);
                                        selectedIds.remove(id);
                                    }
                                    break;
                                }
                            }
                        }
                        // Dismissed before the reload and before the selection UI is cleared.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        // The reload re-sorts with the updated pinned flags and recounts the
                        // totals.
                        loadSupplierFiltersData(filter,sorting);
                        ((DashboardActivity) requireActivity()).removeSelection();

                    }
                }
            }
        }, 500);
    }

    /**
     * Leaves multi-select mode and clears the ids without touching DashboardActivity. The null
     * checks allow calls before onViewCreated has created selectedIds or before the adapter
     * exists.
     */
    public void resetPendingSelection() {
        isMultiSelect = false;
        if (selectedIds != null)
            selectedIds.clear();
        // The adapter shares selectedIds, so redrawing it removes every selection mark.
        if (suppliersAdapter != null)
            suppliersAdapter.notifyDataSetChanged();
    }

    // Static entry points of the dispatcher listeners, runnables and comparators of this package.
    public static void onAddSupplierClicked(SupplierFragment a, View p1) { a.onAddSupplierClicked(p1); }
    /**
     * Each static wrapper forwards to the private method of the same name with the same arguments.
     */
    public static void onDigiPosBannerClicked(SupplierFragment a, View p1) { a.onDigiPosBannerClicked(p1); }
    public static void onPdfClicked(SupplierFragment a, View p1) { a.onPdfClicked(p1); }
    public static void onReportExcludeZeroClicked(SupplierFragment a, Dialog p1, View p2) { a.onReportExcludeZeroClicked(p1, p2); }
    public static void onReportIncludeZeroClicked(SupplierFragment a, Dialog p1, View p2) { a.onReportIncludeZeroClicked(p1, p2); }
    public static void onSearchFocusChanged(SupplierFragment a, View p1, boolean p2) { a.onSearchFocusChanged(p1, p2); }
    public static void openBills(SupplierFragment a, View p1) { a.openBills(p1); }
    public static void openBusinessCards(SupplierFragment a, View p1) { a.openBusinessCards(p1); }
    public static void openBusinessSuppliers(SupplierFragment a, View p1) { a.openBusinessSuppliers(p1); }
    public static void openCashRegister(SupplierFragment a, View p1) { a.openCashRegister(p1); }
    public static void openInvoice(SupplierFragment a, View p1) { a.openInvoice(p1); }
    public static void openStock(SupplierFragment a, View p1) { a.openStock(p1); }
    public static void resetFilters(SupplierFragment a, View p1) { a.resetFilters(p1); }
    public static void showFiltersSheet(SupplierFragment a, View p1) { a.showFiltersSheet(p1); }
    public static void showPosIntro(SupplierFragment a, View p1) { a.showPosIntro(p1); }
    public static void showSearchKeyboard(SupplierFragment a, View p1) { a.showSearchKeyboard(p1); }
    /**
     * The public comparators mirror the private ones for dates, balances and pinning. The name
     * variants instead compare String.valueOf(getName()) ignoring case, so a null name compares as
     * the text "null".
     */
    public static int compareBalanceAsc(CommonModel l, CommonModel r) { return Double.compare(l.getLong_balance(), r.getLong_balance()); }
    public static int compareBalanceAscAll(CommonModel l, CommonModel r) { return Double.compare(l.getLong_balance(), r.getLong_balance()); }
    public static int compareBalanceAscFiltered(CommonModel l, CommonModel r) { return Double.compare(l.getLong_balance(), r.getLong_balance()); }
    public static int compareBalanceAscSearch(CommonModel l, CommonModel r) { return Double.compare(l.getLong_balance(), r.getLong_balance()); }
    public static int compareBalanceDesc(CommonModel l, CommonModel r) { return Double.compare(r.getLong_balance(), l.getLong_balance()); }
    public static int compareBalanceDescAll(CommonModel l, CommonModel r) { return Double.compare(r.getLong_balance(), l.getLong_balance()); }
    public static int compareBalanceDescFiltered(CommonModel l, CommonModel r) { return Double.compare(r.getLong_balance(), l.getLong_balance()); }
    public static int compareBalanceDescSearch(CommonModel l, CommonModel r) { return Double.compare(r.getLong_balance(), l.getLong_balance()); }
    public static int compareDateAsc(CommonModel l, CommonModel r) { return l.getClientDate().compareTo(r.getClientDate()); }
    public static int compareDateAscAll(CommonModel l, CommonModel r) { return l.getClientDate().compareTo(r.getClientDate()); }
    public static int compareDateAscFiltered(CommonModel l, CommonModel r) { return l.getClientDate().compareTo(r.getClientDate()); }
    public static int compareDateAscSearch(CommonModel l, CommonModel r) { return l.getClientDate().compareTo(r.getClientDate()); }
    public static int compareDateDesc(CommonModel l, CommonModel r) { return r.getClientDate().compareTo(l.getClientDate()); }
    public static int compareDateDescAll(CommonModel l, CommonModel r) { return r.getClientDate().compareTo(l.getClientDate()); }
    public static int compareDateDescFiltered(CommonModel l, CommonModel r) { return r.getClientDate().compareTo(l.getClientDate()); }
    public static int compareDateDescSearch(CommonModel l, CommonModel r) { return r.getClientDate().compareTo(l.getClientDate()); }
    public static int compareNameAsc(CommonModel l, CommonModel r) { return String.valueOf(l.getName()).compareToIgnoreCase(String.valueOf(r.getName())); }
    public static int compareNameAscAll(CommonModel l, CommonModel r) { return String.valueOf(l.getName()).compareToIgnoreCase(String.valueOf(r.getName())); }
    public static int compareNameAscFiltered(CommonModel l, CommonModel r) { return String.valueOf(l.getName()).compareToIgnoreCase(String.valueOf(r.getName())); }
    public static int compareNameAscSearch(CommonModel l, CommonModel r) { return String.valueOf(l.getName()).compareToIgnoreCase(String.valueOf(r.getName())); }
    public static int compareNameDesc(CommonModel l, CommonModel r) { return String.valueOf(r.getName()).compareToIgnoreCase(String.valueOf(l.getName())); }
    public static int compareNameDescAll(CommonModel l, CommonModel r) { return String.valueOf(r.getName()).compareToIgnoreCase(String.valueOf(l.getName())); }
    public static int compareNameDescFiltered(CommonModel l, CommonModel r) { return String.valueOf(r.getName()).compareToIgnoreCase(String.valueOf(l.getName())); }
    public static int compareNameDescSearch(CommonModel l, CommonModel r) { return String.valueOf(r.getName()).compareToIgnoreCase(String.valueOf(l.getName())); }
    /**
     * True before false, so pinned rows come first.
     */
    public static int comparePinnedFirst(CommonModel l, CommonModel r) { return Boolean.compare(r.isPinned(), l.isPinned()); }
    /**
     * Same as showSearchKeyboard.
     */
    public static void openSearchOverlay(SupplierFragment a, View v) { a.showSearchKeyboard(v); }
    /**
     * Calls generatePDF directly, without the size limit, permission request, settled-row dialog
     * or ad step that onPdfClicked goes through.
     */
    public static void generatePdfReport(SupplierFragment a) { a.generatePDF(); }
}
