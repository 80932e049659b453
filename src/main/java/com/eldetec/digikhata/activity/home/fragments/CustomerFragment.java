/*
 * Shows the current business's customers on the dashboard, with the totals owed each way, filters,
 * sorting, search, multi-select pin and archive, and a PDF report of the listed customers. On
 * resume, getCustomersData reads the customers of MyApplication.business_id from the database into
 * arrayList, either on the main thread or on the shared executor as MyApplication.loadDataOnBG
 * decides, and then runs loadCustomerFiltersData on the main thread. That method derives
 * clientList by filter and sort, copies it into recyclerList with pinned rows first for the
 * adapter, and calls calculateCustomersBalances to refresh the two total labels and final_balance.
 * The report builders finalPrint and urduPrint read clientList (or the reportRows snapshot when
 * they run off the main thread), those labels and final_balance, so a list must be loaded and
 * totalled before a report is made. Each dashboard tile disables itself when tapped and opens
 * another screen, and onResume turns all of them back on.
 */
package com.eldetec.digikhata.activity.home.fragments;

import android.Manifest;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.BackupActivity;
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.ZakatCalculator.ZakatActivity;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.bankbook.BanksActivity;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.business.BusinessReportActivity;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.home.ArchivedActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.adapters.CustomersAdapter;
import com.eldetec.digikhata.activity.home.bottomSheets.CustomerFiltersBottomSheet;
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
import java.util.Random;

import org.json.JSONObject;

/**
 * The fragment keeps three lists that share the same CommonModel objects. arrayList holds every
 * type-0 customer read from the database. clientList holds the subset chosen by filter, in the
 * order chosen by sorting. recyclerList is clientList reordered with pinned rows first, and it is
 * the list the adapter shows. Pin and archive changes are made on arrayList and then pushed down
 * by calling loadCustomerFiltersData again.
 */
public class CustomerFragment extends Fragment {
    /**
     * Every customer loaded by getCustomersData. It is the only source loadCustomerFiltersData
     * filters from, and pin and archive updates change it in place before each rebuild.
     */
    ArrayList<CommonModel> arrayList;
    private ImageView ivSearch, ivClear, ivKYC, ivDigiPOS;
    private EditText etSearch, etHidden;
    private ImageButton ibFilters, ibPDF;
    private RelativeLayout rlSearch, rlLoan, rlBackup;
    private LinearLayout linearAddCustomer, linearNO, linearAnimation, linearReport, linearCashRegister, linearBusinessCard, linearBill, linearBank;
    LinearLayout linearloan, linearCalculator, linearExpense, linearArchived, linearEasypaisa, linearstaff, linearInvoice, linearMoney, linearStock, linearAdd, linearProgress, lin, linearBottomDai;
    ConstraintLayout bottolcontrain;
    private TextView txAddCus;
    private Button btnClear, btnTutorial;
    private ImageView ivAnimation;
    private RecyclerView recyclerView;
    private AppBarLayout appBarLayout;
    private CardView cardView;
    private CustomersAdapter customerAdapter;
    private TextView textView3, tvGreen, tvRed;
    private View vHide, vReport;
    private TextView tvShow, tvHide;
    /**
     * filter takes "all", "green" (rows with a subamount, the payable side), "red" (rows with an
     * amount, the receivable side) or "zero" (neither). sorting takes "recent", "oldest", "a-z",
     * "z-a", "highest" or "least". An unknown value falls into the all-customers or newest-first
     * default branch of loadCustomerFiltersData. btnClear resets both, and so does
     * MyApplication.businessChanged on resume.
     */
    String filter = "all", sorting = "recent";

    /**
     * Refreshed at the start of each getCustomersData run. While false, no row points at a local
     * image file; each row keeps its remote storage_path instead.
     */
    boolean storagePermission = false;
    private boolean searchEnabled = false;
    /**
     * Whether settled (zero-balance) customers go into the next report. It starts true; the dialog
     * buttons and the "zero" filter set it, and finalPrint and urduPrint set it back to false
     * after every report. A later report started under "red" or "green" therefore uses false,
     * unless something has set it again.
     */
    private boolean zero_customers = true;
    /**
     * Sum of the amounts you will get minus the sum you will give, over clientList.
     * calculateCustomersBalances and calculateCustomersSearchBalances write it, and the report
     * builders read it to pick the colour and text of the net balance cell.
     */
    private double final_balance = 0.00;
    private Animation anim_left_to_right;
    /**
     * progressDialog covers report generation and is handed to the ad manager, makePDF and
     * reportProgress. progressDialog2 covers the pin and archive batch updates.
     */
    private ProgressDialog progressDialog, progressDialog2;
    /**
     * Checked with ParentClass.hasPermissions before each report and on every data load. Request
     * code 200, handled in onRequestPermissionsResult, answers the request made with this array.
     */
    final String[] PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Holds exactly clientList's rows, stably re-sorted with pinned rows first. The adapter is
     * built over this same list object, so the list is cleared and refilled rather than replaced.
     */
    private ArrayList<CommonModel> recyclerList;
    /**
     * Rebuilt on every loadCustomerFiltersData call. It is what the header totals sum and what the
     * reports print, in the order of the on-screen filter and sort.
     */
    public ArrayList<CommonModel> clientList;
    /**
     * Ids of rows picked in multi-select mode. The list object comes from
     * BusinessUtils.setLayoutManagerAndCreateList and is passed to the adapter, so the fragment
     * and the adapter see one shared selection.
     */
    private ArrayList<String> selectedIds;
    /**
     * Once true, a plain tap toggles a row. A long press turns it on, and it returns to false when
     * the last id is deselected or resetPendingSelection runs.
     */
    public boolean isMultiSelect = false;
    public int pinCount = 0;
    boolean adLoaded = false;
    /**
     * Which banner showBanner last placed on ivKYC: "nfc", "bank", "kyc" or empty. The ivKYC click
     * handler switches on it, and any value other than "nfc" or "bank" opens the KYC screen.
     */
    private String activeCampaign = "";

    ViewGroup adContainer;

    /**
     * HTML built on the executor by pdfOnBackground and read on the main thread by the posted
     * makePDF call. It is reset to empty before each background run.
     */
    private String pdfHtml = "";

    /**
     * Copy of clientList taken on the main thread before the report is built on the executor.
     */
    private ArrayList<CommonModel> reportRows = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ParentClass) requireActivity()).loadLanguage();
        return inflater.inflate(R.layout.fragment_customer, container, false);
    }

    /**
     * Binds every view, decides which tiles and banners are visible from stored preferences, and
     * wires all click, focus, text and touch listeners. It loads no data; the first load happens
     * in onResume, which the fragment lifecycle runs after this method.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        tvGreen = view.findViewById(R.id.tvGreen);
        tvRed = view.findViewById(R.id.tvRed);
        linearReport = view.findViewById(R.id.linearReport);
        rlLoan = view.findViewById(R.id.rlLoan);
        linearCalculator = view.findViewById(R.id.linearCalculator);
        linearExpense = view.findViewById(R.id.linearExpense);
        linearloan = view.findViewById(R.id.linearloan);
        linearCashRegister = view.findViewById(R.id.linearCashRegister);
        linearBusinessCard = view.findViewById(R.id.linearBusinessCard);
        rlBackup = view.findViewById(R.id.rlBackup);
        etHidden = view.findViewById(R.id.etHidden);
        ivSearch = view.findViewById(R.id.ivSearch);
        linearstaff = view.findViewById(R.id.linearstaff);
        etSearch = view.findViewById(R.id.etSearch);
        ivClear = view.findViewById(R.id.ivClear);
        ibFilters = view.findViewById(R.id.ibFilters);
        ibPDF = view.findViewById(R.id.ibPDF);
        recyclerView = view.findViewById(R.id.recyclerView);
        linearAdd = view.findViewById(R.id.linearAdd);
        linearNO = view.findViewById(R.id.linearNO);
        btnTutorial = view.findViewById(R.id.btnTutorial);
        btnClear = view.findViewById(R.id.btnClear);
        linearAnimation = view.findViewById(R.id.linearAnimation);
        ivAnimation = view.findViewById(R.id.ivAnimation);
        linearAddCustomer = view.findViewById(R.id.linearAddCustomer);
        lin = view.findViewById(R.id.lin);
        bottolcontrain = view.findViewById(R.id.bottolcontrain);
        linearBottomDai = view.findViewById(R.id.linearBottomDai);
        textView3 = view.findViewById(R.id.textView3);
        linearMoney = view.findViewById(R.id.linearMoney);
        linearStock = view.findViewById(R.id.linearEarnMoney);
        linearEasypaisa = view.findViewById(R.id.linearEasypaisa);
        linearInvoice = view.findViewById(R.id.linearNotifications);
        rlSearch = view.findViewById(R.id.rlSearch);
        txAddCus = view.findViewById(R.id.txAddCus);
        linearBill = view.findViewById(R.id.linearBill);
        linearProgress = view.findViewById(R.id.linearProgress);
        linearBank = view.findViewById(R.id.linearBank);
        tvShow = view.findViewById(R.id.tvShow);
        tvHide = view.findViewById(R.id.tvHide);
        vHide = view.findViewById(R.id.vHide);
        vReport = view.findViewById(R.id.vReport);
        adContainer = view.findViewById(R.id.adContainer);
        ivDigiPOS = view.findViewById(R.id.ivDigiPOS);
        ivKYC = view.findViewById(R.id.ivKYC);
        linearArchived = view.findViewById(R.id.linearArchived);
        // Cleared each time a new view is created.
        adLoaded = false;

        // linearAdd is hidden for Google sign-in. Otherwise it shows when the country reported by
        // ParentClass is "pk", or when MyApplication.phone_without_plus starts with "92"; in any
        // other case it stays hidden.
        if (SharedPreferenceClass.getBooleanValue("login_with_google", false)) {
            linearAdd.setVisibility(View.GONE);
        } else {

            // getCountry may return null, and the null check lets the phone-prefix test decide in
            // that case.
            String country = ((ParentClass)requireActivity()).getCountry();
            if (country != null && country.equalsIgnoreCase("pk")) {
                linearAdd.setVisibility(View.VISIBLE);
            } else if (MyApplication.phone_without_plus.startsWith("92")) {
                linearAdd.setVisibility(View.VISIBLE);
            } else {
                linearAdd.setVisibility(View.GONE);
            }

        }
        // Migrated users see linearExpense in place of linearCalculator. Exactly one of the two
        // tiles is visible after this block.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {

            linearCalculator.setVisibility(View.GONE);
            linearExpense.setVisibility(View.VISIBLE);
        } else {
            linearCalculator.setVisibility(View.VISIBLE);
            linearExpense.setVisibility(View.GONE);
        }
        cardView = view.findViewById(R.id.cardView);

        // These flags are read once here; changes made to them while this view exists take effect
        // only when the view is created again.
        boolean isDigiPOS = SharedPreferenceClass.getBooleanValue("isDigiPOS", false);
        boolean isDC = SharedPreferenceClass.getBooleanValue("isDC", false);
        boolean isFarmer = SharedPreferenceClass.getBooleanValue("isFarmer", false);
        boolean isLivestock = SharedPreferenceClass.getBooleanValue("isLivestock", false);
        boolean isOnline = ((ParentClass) requireActivity()).isOnline();

        // cardView starts hidden. Only showBanner, or the DC branch for users who are not DigiPOS,
        // farmer or livestock, makes it visible.
        cardView.setVisibility(View.GONE);

        // DigiPOS users with isDC can get a campaign banner. With the NFC campaign on, a device
        // with no NFC adapter gets the NFC banner, and a device with one goes on to the bank
        // banner check. With the NFC campaign off, only the bank banner is possible. The bank
        // banner needs both the bank campaign and the kiryana user flag, and is skipped once
        // kiryanaBankAdded is set.
        if (isDigiPOS) {
            if (isDC) {

                if (SharedPreferenceClass.getBooleanValue("nfc_campaign", false)) {

                    // getSystemService returns null on devices with no NFC service, so the call
                    // chain throws there. This catch logs it and the fragment shows no banner.
                    try {
                        NfcAdapter mnfcAdapter = ((NfcManager) requireActivity().getSystemService(Context.NFC_SERVICE)).getDefaultAdapter();
                        if (mnfcAdapter == null) {
                            // NFC is not available on this device
                            showBanner("nfc_banner", isOnline, "nfc");
                        } else if (SharedPreferenceClass.getBooleanValue("bank_campaign", false) &&
                                SharedPreferenceClass.getBooleanValue("isKiryanaUser", false)) {
                            // The banner stays hidden once kiryanaBankAdded is true.
                            boolean kiryanaBankAdded = SharedPreferenceClass.getBooleanValue("kiryanaBankAdded", false);
                            if (!kiryanaBankAdded) {
                                showBanner("bank_banner", isOnline, "bank");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    if (SharedPreferenceClass.getBooleanValue("bank_campaign", false) &&
                            SharedPreferenceClass.getBooleanValue("isKiryanaUser", false)) {
                        boolean kiryanaBankAdded = SharedPreferenceClass.getBooleanValue("kiryanaBankAdded", false);
                        if (!kiryanaBankAdded) {
                            showBanner("bank_banner", isOnline, "bank");
                        }
                    }
                }
            }
        } else if (!isFarmer && !isLivestock) {


            // Every DC user in this branch gets a visible cardView, even when no KYC banner loads.
            // In that case ivDigiPOS stays the visible image, because only showBanner swaps it for
            // ivKYC.
            if (isDC) {

                if (SharedPreferenceClass.getBooleanValue("kyc_campaign", false)) {

                    // An empty isKycInReview value means no KYC state is stored, and no banner is
                    // shown. Any stored state other than "success" or "inProcess" shows the KYC
                    // banner.
                    String kycInReivew = SharedPreferenceClass.getValue("isKycInReview", "");
                    if (!kycInReivew.isEmpty()) {
                        if (!kycInReivew.equals("success") && !kycInReivew.equals("inProcess")) {
                            showBanner("kyc_banner", isOnline, "kyc");
                        }
                    }

                }
                cardView.setVisibility(View.VISIBLE);
            }

        }

        // All three online branches open PaymentDashboardActivity with a fade transition, so the
        // user id and pass code checks do not change where the tap leads. Offline, the tap only
        // shows a toast.
        linearMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_id = SharedPreferenceClass.getValue("atUserId", "");
                String passCodePref = EnablePassCodeActivty.getPREF_PassCodeEnabled(getActivity());
                boolean fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
                boolean pinEnable = SharedPreferenceClass.getBooleanValue("digipin", false);
                int checkSelfPermission = ContextCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION);
                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                    ContextCompat.checkSelfPermission(requireActivity(),
                            Manifest.permission.ACCESS_COARSE_LOCATION);
                }
                String passCodePref1 = EnablePassCodeActivty.getPREF_PassCodeEnabled(getActivity());
                // requireNonNull throws if the fragment has been detached by the time of the tap,
                // ending the handler before anything opens.
                if (((ParentClass) Objects.requireNonNull(getContext())).isOnline()) {
                    if (user_id != null && !user_id.isEmpty() && passCodePref1.contains("true")) {
                        Intent intent = new Intent(getActivity(), PaymentDashboardActivity.class);
                        startActivity(intent);
                        Objects.requireNonNull(getActivity()).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else if (user_id != null && !user_id.isEmpty()) {
                        Intent intent = new Intent(getActivity(), PaymentDashboardActivity.class);
                        startActivity(intent);
                        Objects.requireNonNull(getActivity()).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else {
                        Intent intent = new Intent(getActivity(), PaymentDashboardActivity.class);
                        startActivity(intent);
                        Objects.requireNonNull(getActivity()).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                } else {
                    // Nothing is queued for later; the user has to tap again once connected.
                    Toast.makeText(getActivity(), "Check internet", Toast.LENGTH_SHORT).show();
                }

            }
        });


        // Each tile handler below disables its view before navigating, so a second quick tap
        // cannot start the same screen twice. onResume re-enables all of them.
        linearstaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // goToTheScreen on DashboardActivity takes a screen key; this tile passes "staff".
                linearstaff.setEnabled(false);
                ((DashboardActivity) requireActivity()).goToTheScreen("staff");
            }
        });

        // linearCalculator opens RecycleBinNewActivity. Minimize on DashboardActivity is set to
        // false before every screen this fragment starts itself, as opposed to the ones reached
        // through goToTheScreen.
        linearCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearCalculator.setEnabled(false);
                ((DashboardActivity) requireActivity()).Minimize = false;
                Intent intent = new Intent(requireActivity(), RecycleBinNewActivity.class);
                startActivity(intent);
            }
        });

        // The type extra 0 is the same customer type code that getCustomersData keeps and that
        // calculateCustomersBalances passes to getArchivedCount.
        linearArchived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearArchived.setEnabled(false);
                ((DashboardActivity) requireActivity()).Minimize = false;
                Intent intent = new Intent(requireActivity(), ArchivedActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });

        linearExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "expense" is the screen key for this tile, used only while linearExpense is
                // visible for migrated users.
                linearExpense.setEnabled(false);
                ((DashboardActivity) requireActivity()).goToTheScreen("expense");
            }
        });
        // The lists are made fresh each time the view is created. The adapter itself is created
        // lazily by the first loadCustomerFiltersData call, over recyclerList.
        arrayList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        clientList = new ArrayList<>();

        // BusinessUtils sets the layout manager on recyclerView and returns the selection list
        // that is later handed to CustomersAdapter.
        selectedIds = BusinessUtils.setLayoutManagerAndCreateList(recyclerView, new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));

        // Neither dialog can be cancelled by the user. Each path that shows one dismisses it on
        // its own success or failure branch.
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        progressDialog2 = new ProgressDialog(requireActivity());
        progressDialog2.setMessage(getString(R.string.please_wait));
        progressDialog2.setCancelable(false);


        // The report tile passes the extra "Clinet" as 0, the same customer type code used
        // elsewhere in this fragment.
        vReport.setOnClickListener(v -> {
            vReport.setEnabled(false);
            ((DashboardActivity) requireActivity()).Minimize = false;
            Intent intent = new Intent(requireActivity(), BusinessReportActivity.class);
            intent.putExtra("Clinet", 0);
            startActivity(intent);
        });


        // linearStock is bound to the view with id linearEarnMoney, and it routes to the "stock"
        // screen.
        linearStock.setOnClickListener(v -> {
            linearStock.setEnabled(false);
            ((DashboardActivity) requireActivity()).goToTheScreen("stock");

        });
        // Users with a stored atUserId go to PromptVertical; users without one go to the payment
        // dashboard first.
        linearAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_id = SharedPreferenceClass.getValue("atUserId", "");
                if (user_id != null && !user_id.isEmpty()) {
                    Intent intent = new Intent(requireActivity(), PromptVertical.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(requireActivity(), PaymentDashboardActivity.class);
                    startActivity(intent);
                }
            }
        });
        // linearInvoice is bound to the view with id linearNotifications and leads to the same
        // "bills" screen as linearBill.
        linearInvoice.setOnClickListener(v -> {
            linearInvoice.setEnabled(false);
            ((DashboardActivity) requireActivity()).goToTheScreen("bills");

        });
        // ZakatActivity opens on every tap. The account value read first does not affect what
        // opens.
        linearEasypaisa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String epAccount = SharedPreferenceClass.getValue("epAccount", "");

                Intent intent = new Intent(getActivity(), ZakatActivity.class);
                startActivity(intent);
            }
        });

        // LoanActivity opens on every tap, whatever the stored user id or pass code setting.
        linearloan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String user_id = SharedPreferenceClass.getValue("atUserId", "");
                String passCodePref = EnablePassCodeActivty.getPREF_PassCodeEnabled(requireActivity());

                Intent intent = new Intent(requireActivity(), LoanActivity.class);
                startActivity(intent);

            }
        });

        linearCashRegister.setOnClickListener(v -> {
            linearCashRegister.setEnabled(false);
            ((DashboardActivity) requireActivity()).goToTheScreen("cash");
        });

        linearBill.setOnClickListener(v -> {
            linearBill.setEnabled(false);
            ((DashboardActivity) requireActivity()).goToTheScreen("bills");
        });

        // Both bank and business-card screens receive the current MyApplication.business_id as
        // "bId"; the card screen also gets "Dash" as its type.
        linearBank.setOnClickListener(v -> {
            linearBank.setEnabled(false);
            ((DashboardActivity) requireActivity()).Minimize = false;
            Intent intent = new Intent(requireActivity(), BanksActivity.class);
            intent.putExtra("bId", MyApplication.business_id);
            startActivity(intent);
        });

        linearBusinessCard.setOnClickListener(v -> {
            linearBusinessCard.setEnabled(false);
            ((DashboardActivity) requireActivity()).Minimize = false;
            Intent intent = new Intent(requireActivity(), BusinessCardsActivity.class);
            intent.putExtra("bId", MyApplication.business_id);
            intent.putExtra("type", "Dash");
            startActivity(intent);
        });

        // The bottom sheet receives the current filter and sorting plus this fragment, so it can
        // call loadCustomerFiltersData with the user's new choice.
        ibFilters.setOnClickListener(v -> new CustomerFiltersBottomSheet(requireActivity(), filter, sorting, CustomerFragment.this).show(getChildFragmentManager(), "CustomerFiltersBottomSheet"));

        // The checks run in this order: a non-empty list, the size cap, storage permission, then
        // the filter. With filter "all" the user is asked whether to include settled customers.
        // With "zero" the report must include settled rows, so zero_customers is forced true.
        // "red" and "green" keep whatever value zero_customers already has.
        ibPDF.setOnClickListener(v -> {
            if (clientList != null && clientList.size() > 0) {
                // The cap comes from pdfListSize, default 1000. Worked example: with the default,
                // 1000 listed rows pass and 1001 show the limit toast.
                if (clientList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                    // Without permission, a request is made with code 200, and the report
                    // continues from onRequestPermissionsResult once the user answers.
                    if (!ParentClass.hasPermissions(requireActivity(), PERMISSIONS)) {
                        requestPermissions(PERMISSIONS, 200);
                    } else {

                        if (filter.equals("all")) {
                            promptReportDialog();
                        } else {
                            if (filter.equals("zero")) {
                                zero_customers = true;
                            }
                            // AdManagerPDF is given generatePDF as its callback, plus the ads
                            // criteria from ParentClass; the report is built when it calls back.
                            AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog, this::generatePDF,
                                    ((ParentClass) requireActivity()).checkAdsCriteria());
                        }
                    }
                } else {
                    Toast.makeText(requireActivity(), "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
                }

            } else {
                // Reached when the current filter leaves clientList empty, even if other customers
                // exist under another filter.
                Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
            }

        });

        // Dismissing the bottom prompt sets showDialog to true, the same flag that adding a
        // customer sets, and shows the empty-list panel linearNO.
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceClass.setBooleanValue("showDialog", true);
                bottolcontrain.setVisibility(View.GONE);
                lin.setVisibility(View.GONE);
                linearBottomDai.setVisibility(View.GONE);
                linearNO.setVisibility(View.VISIBLE);
            }
        });

        // Gaining focus puts the fragment into search mode. searchEnabled tells
        // loadCustomerFiltersData to re-apply the typed text rather than clear it, and the app bar
        // collapses to make room. Losing focus changes nothing here; ivClear ends search mode.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                searchEnabled = true;
                ibFilters.setVisibility(View.VISIBLE);
                ivClear.setVisibility(View.VISIBLE);
                etSearch.setHint(R.string.search_name_address_mobile);
                appBarLayout.setExpanded(false, true);
            }
        });

        ivSearch.setOnClickListener(v -> {

            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            // Focusable flags are set before requestFocus so the field can take focus even if the
            // layout starts it unfocusable.
            etSearch.requestFocus();
            try {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });

        // Leaves search mode. With searchEnabled false, the reload clears etSearch, resets the
        // hint to the current count, and hides the keyboard.
        ivClear.setOnClickListener(v -> {
            appBarLayout.setExpanded(true, true);
            searchEnabled = false;
            ibPDF.setVisibility(View.VISIBLE);
            ibFilters.setVisibility(View.VISIBLE);
            ivClear.setVisibility(View.GONE);
            // The reload keeps the current filter and sort, so only the text search is dropped.
            loadCustomerFiltersData(filter, sorting);
        });

        ivDigiPOS.setOnClickListener(v -> ((DashboardActivity) requireActivity()).showPOSIntro());

        ivKYC.setOnClickListener(v -> {

            // "kyc" and an empty activeCampaign both reach the default branch and open the KYC
            // screen.
            switch (activeCampaign) {
                case "nfc":
                    startActivity(new Intent(requireActivity(), DigiPOSActivity.class));
                    break;

                case "bank":
                    startActivity(new Intent(requireActivity(), POSBankActivity.class));
                    break;

                default:
                    ((DashboardActivity) requireActivity()).showKYC();
                    break;
            }

        });

        // Each keystroke hands the whole text to the adapter's filter. Until the first load has
        // created the adapter, typing filters nothing.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (customerAdapter != null) {
                    customerAdapter.getFilter().filter(s);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Adding a customer first checks the plan limit. When applyLimit is true and
        // getPartyLimitCount(0) exceeds countOfCustomers (default 9), a popup appears instead of
        // the add screen. Worked example: with the default, a count of 9 still allows adding and a
        // count of 10 blocks it. A failed count lookup is only logged, and adding goes ahead.
        linearAddCustomer.setOnClickListener(v -> {

            if (((ParentClass) requireActivity()).applyLimit()) {

                try {

                    if (MyApplication.DA.getPartyLimitCount(0) > SharedPreferenceClass.getIntegerValue("countOfCustomers", 9)) {

                        ((ParentClass) requireActivity()).showPopUp(requireActivity(), "customers");
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Sub-users need access right "59"; without it the tap does nothing visible. Other
            // users are blocked only when their access level is "r". Both allowed paths open
            // AddClientActivity with cType 0, set showDialog, and hide the bottom prompt views.
            if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {

                boolean supplierAdd = ((ParentClass) requireActivity()).getAccessData("59");
                if (supplierAdd) {
                    linearAddCustomer.setEnabled(false);
                    SharedPreferenceClass.setBooleanValue("showDialog",true);
                    ((DashboardActivity) requireActivity()).Minimize = false;
                    Intent intent = new Intent(requireActivity(), AddClientActivity.class);
                    intent.putExtra("cType", 0);
                    startActivity(intent);
                    bottolcontrain.setVisibility(View.GONE);
                    lin.setVisibility(View.GONE);
                    linearBottomDai.setVisibility(View.GONE);
                }

            } else {

                // Only "r" blocks adding here; the row touch handlers also block "ra".
                String mthdName = ((ParentClass) requireActivity()).getAccessLevel();
                if (mthdName.equals("r")) {
                    Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {

                    linearAddCustomer.setEnabled(false);
                    SharedPreferenceClass.setBooleanValue("showDialog",true);
                    ((DashboardActivity) requireActivity()).Minimize = false;
                    Intent intent = new Intent(requireActivity(), AddClientActivity.class);
                    intent.putExtra("cType", 0);
                    startActivity(intent);

                    bottolcontrain.setVisibility(View.GONE);
                    lin.setVisibility(View.GONE);
                    linearBottomDai.setVisibility(View.GONE);

                }

            }

        });

        // Resets both settings. loadCustomerFiltersData then hides btnClear, because "all" with
        // "recent" falls into the default branch.
        btnClear.setOnClickListener(v -> {
            filter = "all";
            sorting = "recent";
            loadCustomerFiltersData("all", "recent");
        });

        // Like the other tiles, the backup row is disabled on tap and re-enabled in onResume.
        rlBackup.setOnClickListener(v -> {
            rlBackup.setEnabled(false);
            ((DashboardActivity) requireActivity()).Minimize = false;
            Intent intent = new Intent(requireActivity(), BackupActivity.class);
            startActivity(intent);

        });

        // btnTutorial starts invisible, so its listener runs only after something makes it visible
        // or clicks it.
        btnTutorial.setVisibility(View.INVISIBLE);
        btnTutorial.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), WebLedger.class);
            intent.putExtra("url", "https://www.youtube.com/watch?v=xUUSUQgVKQU");
            intent.putExtra("title", "Tutorial");
            startActivity(intent);
        });

        // tvShow and tvHide swap visibility; vHide, a separate view, restores tvShow.
        tvShow.setOnClickListener(v -> {
            tvHide.setVisibility(View.VISIBLE);
            tvShow.setVisibility(View.GONE);
        });
        vHide.setOnClickListener(v -> {
            tvShow.setVisibility(View.VISIBLE);
            tvHide.setVisibility(View.GONE);
        });

        // Row touch handling. A tap acts only once multi-select is on, and a long press starts
        // multi-select. Both check the same permissions before touching selectedIds.
        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(getActivity(),
                recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // Sub-users need access right "60" and get no message without it. Other users with
                // access level "r" or "ra" get a restricted toast.
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {

                    boolean supplierEdit = ((ParentClass) requireActivity()).getAccessData("60");

                    if (supplierEdit) {
                        if (isMultiSelect)
                            multiSelect(position);
                    }

                } else {

                    String mthdName = ((ParentClass) requireActivity()).getAccessLevel();
                    if (mthdName.equals("r") || mthdName.equals("ra")) {
                        Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
                    } else {

                        if (isMultiSelect)
                            multiSelect(position);

                    }

                }


            }

            @Override
            public void onItemLongClick(View view, int position) {

                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {

                    boolean supplierEdit = ((ParentClass) requireActivity()).getAccessData("60");

                    if (supplierEdit) {
                        // The first long press clears ids left from an earlier selection before
                        // turning multi-select on, so a new selection always starts empty.
                        if (!isMultiSelect) {
                            selectedIds.clear();
                            isMultiSelect = true;
                        }
                        multiSelect(position);

                    }

                } else {

                    String mthdName = ((ParentClass) requireActivity()).getAccessLevel();
                    if (mthdName.equals("r") || mthdName.equals("ra")) {
                        Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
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
     * Resumes the report flow after the storage request. The branch copies the one in the ibPDF
     * handler, including forcing zero_customers for the "zero" filter.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (ParentClass.hasPermissions(requireActivity(), PERMISSIONS)) {

                if (filter.equals("all")) {
                    promptReportDialog();
                } else {
                    if (filter.equals("zero")) {
                        zero_customers = true;
                    }
                    AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog, this::generatePDF,
                            ((ParentClass) requireActivity()).checkAdsCriteria());
                }
            } else {
                // With permission refused, no report is built and the user must tap the PDF button
                // again.
                Toast.makeText(requireActivity(), "Allow storage permission to generate report!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Re-enables every tile that a click handler disabled, then reloads the customers so edits
     * made on other screens appear on return. The whole body sits in one try, so a failure
     * partway, for example in an activity call, skips the rest of it, including the reload, and is
     * only logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            vReport.setEnabled(true);
            linearCashRegister.setEnabled(true);
            linearBusinessCard.setEnabled(true);
            linearAddCustomer.setEnabled(true);
            rlBackup.setEnabled(true);
            linearStock.setEnabled(true);
            linearInvoice.setEnabled(true);
            linearBill.setEnabled(true);
            linearBank.setEnabled(true);
            linearstaff.setEnabled(true);
            linearCalculator.setEnabled(true);
            linearExpense.setEnabled(true);
            linearArchived.setEnabled(true);
            ((ParentClass) requireActivity()).loadLanguage();
            ((DashboardActivity) requireActivity()).removeSelection();

            if (SharedPreferenceClass.getBooleanValue("login_with_google", false)) {
                rlLoan.setVisibility(View.GONE);
            } else {
                String loanStatus = SharedPreferenceClass.getValue("loan_status", "");
                if (loanStatus != null && loanStatus.equals("1")) {

                    String country = ((ParentClass) requireActivity()).getCountry();
                    if (country != null && country.equalsIgnoreCase("pk")) {
                        rlLoan.setVisibility(View.VISIBLE);
                    } else {
                        if (MyApplication.phone_without_plus.startsWith("92")) {
                            rlLoan.setVisibility(View.VISIBLE);
                        } else {
                            rlLoan.setVisibility(View.GONE);
                        }

                    }
                } else {
                    rlLoan.setVisibility(View.GONE);
                }
            }
            rlLoan.setVisibility(View.GONE);
            // A business switch resets filter and sorting before the reload, so the new business
            // opens on all customers, newest first.
            if (MyApplication.businessChanged) {

                filter = "all";
                sorting = "recent";

            }
            // loadDataOnBG chooses the executor path. Either way, getCustomersData ends by running
            // loadCustomerFiltersData on the main thread.
            if (MyApplication.loadDataOnBG) {
                GetDataOnExecutor();
            } else {
                getCustomersData();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows linearProgress on the main thread before queuing the read. The Runnable built at the
     * end of getCustomersData hides it again.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {

                getCustomersData();


            }
        });

    }

    /**
     * Reads the customers cursor for MyApplication.business_id and turns each row into a
     * CommonModel. Each model gets initials, phone, address text, a balance side and colour, a
     * display date and an image location. Only type-0 rows are kept. It can run on either thread,
     * and uses requireActivity and the database from whichever thread calls it.
     */
    private void getCustomersData() {
        ArrayList<CommonModel> loaded = null;
        try {
            // Read once per load; it decides below whether local image files may be checked.
            storagePermission = ParentClass.hasPermissions(requireActivity(), PERMISSIONS);
            Cursor customersData = MyApplication.DA.getCustomersData(MyApplication.business_id);

            // A null cursor leaves loaded null, and the Runnable at the end then keeps arrayList
            // as it was.
            if (customersData != null) {

                // arrayList is refilled only when a cursor came back. A null cursor keeps the
                // previous rows.
                loaded = new ArrayList<>();

                if (customersData.getCount() > 0) {

                    // These formatters are created inside the method, so each load has its own
                    // SimpleDateFormat instances, which are not thread-safe, while this may run on
                    // the executor. Locale.US keeps digits and month names fixed whatever the
                    // device language.
                    DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    DateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
                    DateFormat fullDateFormat = new SimpleDateFormat("EEE, dd MMM yy \u2022 hh:mm aa", Locale.US);
                    // today and yesterday are matched below as substrings of the raw stored
                    // timestamps, so any stored text containing today's yyyy-MM-dd day gets the
                    // "Today" label. yesterday is the day part of now minus 24 hours.
                    String today = dayFormat.format(new Date());
                    String yesterday = dayFormat.format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000L));

                    while (customersData.moveToNext()) {

                        CommonModel c = new CommonModel();
                        // getColumnIndexOrThrow throws for a missing column. For these required
                        // columns, that ends the whole read in the outer catch.
                        String name = customersData.getString(customersData.getColumnIndexOrThrow("name"));
                        String updated_at = customersData.getString(customersData.getColumnIndexOrThrow("updated_at"));
                        String tUpdate = customersData.getString(customersData.getColumnIndexOrThrow("tUpdate"));
                        String phone = customersData.getString(customersData.getColumnIndexOrThrow("phone"));
                        String status = customersData.getString(customersData.getColumnIndexOrThrow("status"));
                        String paydate = customersData.getString(customersData.getColumnIndexOrThrow("paydate"));
                        c.setId(customersData.getString(customersData.getColumnIndexOrThrow("id")));
                        c.setName(name);

                        // Initials from the first and last word of the name
                        try {
                            // Worked example: "alpha beta gamma" gives "a" + "g", uppercased to
                            // "AG"; a single word "alpha" gives "A". A blank name splits into one
                            // empty word, so taking its first character throws and a space is used
                            // instead. A null name throws at trim, and the outer catch stores a
                            // single space.
                            String[] words = name.trim().split(" ");
                            StringBuilder initials = new StringBuilder();
                            if (words.length > 0) {
                                try {
                                    initials.append(words[0], 0, 1);
                                } catch (Exception e) {
                                    initials.append(" ");
                                }
                            }
                            if (words.length > 1) {
                                try {
                                    initials.append(words[words.length - 1], 0, 1);
                                } catch (Exception e) {
                                    initials.append(" ");
                                }
                            }
                            c.setFirst(initials.toString().toUpperCase());
                        } catch (Exception e) {
                            c.setFirst(" ");
                        }

                        // The type column is optional. If it is missing or unreadable, type stays
                        // 0, so the row is treated as a customer and kept.
                        int type = 0;
                        try {
                            type = customersData.getInt(customersData.getColumnIndexOrThrow("type"));
                        } catch (Exception ignored) {
                        }

                        c.setClientType(type);
                        // Null phone and paydate become empty strings, so the report code can call
                        // isEmpty on them.
                        if (phone == null)
                            c.setPhone("");
                        else
                            c.setPhone(phone);

                        // The status column feeds the address field. Any value containing
                        // "you'll", in any case, is replaced by an empty string. The report later
                        // tries to read this text as JSON.
                        if (status != null && !status.toLowerCase().contains("you'll"))
                            c.setAddress(status);
                        else
                            c.setAddress("");

                        if (paydate == null)
                            c.setPaydate("");
                        else
                            c.setPaydate(paydate);

                        // Worked example: total_amount 1500 and total_subamount 400 give balance
                        // 1100. The row then gets the marker amount "1", long_balance and
                        // long_amount 1100, the display "symbol1,100" in red, and for type 0 the
                        // "you will get" status. The filters and report rows test the marker
                        // strings, not these numbers.
                        double totalAmount = customersData.getDouble(customersData.getColumnIndexOrThrow("total_amount"));
                        double totalSubAmount = customersData.getDouble(customersData.getColumnIndexOrThrow("total_subamount"));
                        c.setdAmount(totalAmount);
                        c.setdSubAmount(totalSubAmount);
                        double balance = totalAmount - totalSubAmount;

                        if (balance > 0) {
                            c.setAmount("1");
                            c.setSubamount(null);
                            c.setLong_balance(balance);
                            c.setLong_amount(balance);
                            c.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balance));
                            c.setAmountColor(Color.parseColor("#F00000"));
                            if (type == 0)
                                c.setBalanceStatus(R.string.youwillget);
                            else
                                c.setBalanceStatus(R.string.advance);
                        } else if (balance < 0) {
                            c.setAmount(null);
                            c.setSubamount("1");
                            c.setLong_balance(Math.abs(balance));
                            c.setLong_subAmount(Math.abs(balance));
                            c.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)));
                            c.setAmountColor(Color.parseColor("#009900"));
                            c.setBalanceStatus(R.string.you_ll_give);
                        } else {
                            c.setAmount(null);
                            c.setSubamount(null);
                            c.setLong_balance(balance);
                            c.setShowAmount(MyApplication.currencySymbol + "0");
                            try {
                                // requireActivity throws when the fragment is not attached, for
                                // example during an executor run after leaving the screen; black
                                // is then used.
                                c.setAmountColor(requireActivity().getColor(R.color.Rscolor));
                            } catch (Exception e) {
                                c.setAmountColor(Color.parseColor("#000000"));
                            }
                            c.setBalanceStatus(R.string.empty);
                        }

                        // Show the later of the two update dates
                        try {
                            Date updatedDate = dateTimeFormat.parse(updated_at);
                            Date transactionDate = dateTimeFormat.parse(tUpdate);
                            if (updatedDate != null && transactionDate != null) {
                                if (updatedDate.getTime() > transactionDate.getTime()) {
                                    c.setClientDate(updatedDate);
                                    // The label is chosen by matching the raw string against today
                                    // and yesterday; older dates use the full "EEE, dd MMM yy"
                                    // form with the time.
                                    if (updated_at.contains(today)) {
                                        c.setCreated_at("Today \u2022 " + timeFormat.format(updatedDate));
                                    } else if (updated_at.contains(yesterday)) {
                                        c.setCreated_at("Yesterday \u2022 " + timeFormat.format(updatedDate));
                                    } else {
                                        c.setCreated_at(fullDateFormat.format(updatedDate));
                                    }
                                } else {
                                    c.setClientDate(transactionDate);
                                    if (tUpdate.contains(today)) {
                                        c.setCreated_at("Today \u2022 " + timeFormat.format(transactionDate));
                                    } else if (tUpdate.contains(yesterday)) {
                                        c.setCreated_at("Yesterday \u2022 " + timeFormat.format(transactionDate));
                                    } else {
                                        c.setCreated_at(fullDateFormat.format(transactionDate));
                                    }
                                }
                            } else {
                                c.setCreated_at(tUpdate);
                            }
                        } catch (Exception e) {
                            c.setCreated_at(tUpdate);
                        }

                        String localPath = null;
                        try {
                            localPath = customersData.getString(customersData.getColumnIndexOrThrow("local_path"));
                        } catch (Exception ignored) {
                        }
                        String storagePath = null;
                        try {
                            storagePath = customersData.getString(customersData.getColumnIndexOrThrow("storage_path"));
                        } catch (Exception ignored) {
                        }

                        // A usable local path wins only when storage permission is held and the
                        // file exists. Otherwise the remote storage_path is used when non-empty,
                        // and both are null if it is not. Exactly one of local_path and
                        // storage_path, or neither, ends up set. The value "deleted" marks a local
                        // path as unusable.
                        if (localPath != null && !localPath.isEmpty() && !localPath.equals("deleted")) {
                            if (!storagePermission) {
                                if (storagePath != null && !storagePath.isEmpty()) {
                                    c.setStorage_path(storagePath);
                                    c.setLocal_path(null);
                                } else {
                                    c.setLocal_path(null);
                                    c.setStorage_path(null);
                                }
                            } else {
                                // Spaces are escaped so URI.create accepts the path, and getPath
                                // decodes them back for the File check. Example: a path ending
                                // "/my pic.jpg" is stored as "/my%20pic.jpg", while the existence
                                // check looks at "/my pic.jpg". An invalid URI throws and falls
                                // back to the remote path.
                                String localUri = localPath.replace(" ", "%20");
                                try {
                                    if (new File(URI.create(localUri).getPath()).exists()) {
                                        c.setLocal_path(localUri);
                                        c.setStorage_path(null);
                                    } else if (storagePath != null && !storagePath.isEmpty()) {
                                        c.setStorage_path(storagePath);
                                        c.setLocal_path(null);
                                    } else {
                                        c.setLocal_path(null);
                                        c.setStorage_path(null);
                                    }
                                } catch (Exception e) {
                                    if (storagePath != null && !storagePath.isEmpty()) {
                                        c.setStorage_path(storagePath);
                                        c.setLocal_path(null);
                                    } else {
                                        c.setLocal_path(null);
                                        c.setStorage_path(null);
                                    }
                                }
                            }
                        } else if (storagePath != null && !storagePath.isEmpty()) {
                            // With no usable local path, a local copy is looked for by name in a
                            // fixed shared-storage folder. split treats ".jpg" as a regular
                            // expression, and basePath is the text before its first match.
                            String[] pathParts = storagePath.split(".jpg");
                            if (!storagePermission) {
                                // Without permission, the remote path is used without looking for
                                // the local file.
                                c.setStorage_path(storagePath);
                                c.setLocal_path(null);
                            } else {
                                // Local copy is named after the last 13 characters of the stored image path
                                String basePath = pathParts[0];
                                // Worked example: a basePath ending "1234567890123" gives
                                // imageName "1234567890123.jpg". A basePath shorter than 13
                                // characters makes substring throw outside the inner try, which
                                // ends the read in the outer catch.
                                String imageName = basePath.substring(basePath.length() - 13) + ".jpg";
                                String localUri = "file:///storage/emulated/0/Digi%20Khata/" + imageName;
                                try {
                                    if (new File(URI.create(localUri).getPath()).exists()) {
                                        c.setLocal_path(localUri);
                                        c.setStorage_path(null);
                                    } else {
                                        c.setStorage_path(storagePath);
                                        c.setLocal_path(null);
                                    }
                                } catch (Exception e) {
                                    c.setStorage_path(storagePath);
                                    c.setLocal_path(null);
                                }
                            }
                        } else {
                            c.setLocal_path(null);
                            c.setStorage_path(null);
                        }

                        // Rows of other types are built above but dropped here, so arrayList holds
                        // customers only.
                        if (type == 0) {
                            loaded.add(c);
                        }
                    }
                }

                customersData.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list is re-filtered even when the cursor was null or the read failed. In that case
        // the previous arrayList contents are what gets filtered and shown. Filtering changes the
        // views, so from the executor (GetDataOnExecutor) it runs on the main thread.
        final ArrayList<CommonModel> loadedRows = loaded;
        // If the read throws after a cursor came back, loaded holds the rows built so far, and
        // those replace arrayList here. A null loaded leaves arrayList untouched.
        Runnable apply = () -> {
            if (loadedRows != null) {
                arrayList.clear();
                arrayList.addAll(loadedRows);
            }
            linearProgress.setVisibility(View.GONE);
            loadCustomerFiltersData(filter, sorting);
        };
        // The direct call on the main looper keeps the foreground path synchronous, so onResume's
        // reload is finished when it returns. From the executor, the same work is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) apply.run();
        else new Handler(Looper.getMainLooper()).post(apply);
    }


    /**
     * For each client returned by getClientsPaymentMode, reads the payment_mode JSON. When an
     * installment is due, it inserts one "Installment" transaction and advances the schedule. A
     * client is due when active is "1", amount and total are positive, start_date has passed,
     * interval is at least one day, last_entry_date exists, and at least interval has passed since
     * it. One call adds at most one entry per client, however many intervals have passed. A JSON
     * error skips that client only.
     */
    final void autoEntryInLedgers() {

        try {

            Cursor recurringParty = MyApplication.DA.getClientsPaymentMode();

            if (recurringParty != null) {

                if (recurringParty.getCount() > 0) {

                    // currentDate stamps both the transaction and the payment-mode update, in the
                    // same pattern getCustomersData parses.
                    String dateFormat = "yyyy-MM-dd HH:mm:ss";

                    SimpleDateFormat simpleDateLocale = new SimpleDateFormat(dateFormat, Locale.US);

                    String currentDate = simpleDateLocale.format(new Date());

                    while (recurringParty.moveToNext()) {

                        String paymentModeString = recurringParty.getString(recurringParty.getColumnIndexOrThrow("payment_mode"));

                        if (paymentModeString != null) {

                            try {

                                if (!paymentModeString.isEmpty()) {

                                    // A missing "total" or "start_date" key makes getInt or
                                    // getLong throw, and the per-client catch skips that client.
                                    JSONObject jsonObject = new JSONObject(paymentModeString);
                                    if (jsonObject.has("active")) {

                                        if (jsonObject.getString("active").equals("1")) {
                                            if (jsonObject.has("amount")) {

                                                double amount = jsonObject.getDouble("amount");

                                                if (amount > 0) {

                                                    int total = jsonObject.getInt("total");

                                                    if (total > 0) {

                                                        // start_date and last_entry_date are epoch
                                                        // milliseconds, compared with
                                                        // System.currentTimeMillis.
                                                        if (jsonObject.getLong("start_date") <= System.currentTimeMillis()) {

                                                            if (jsonObject.has("interval")) {

                                                                long interval = jsonObject.getLong("interval");

                                                                // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, and
                                                                // fits in an int. Schedules with shorter intervals
                                                                // never produce an entry.
                                                                if (interval >= 24 * 60 * 60 * 1000) {

                                                                    if (jsonObject.has("last_entry_date")) {

                                                                        long last_entry_date = jsonObject.getLong("last_entry_date");

                                                                        // Worked example: interval 86,400,000 with the last
                                                                        // entry three days ago gives a gap of 259,200,000,
                                                                        // which passes. One entry is added and
                                                                        // last_entry_date becomes now, so the next entry
                                                                        // waits a full day again.
                                                                        if (((System.currentTimeMillis() - last_entry_date)) >= interval) {

                                                                            String client_id = recurringParty.getString(recurringParty.getColumnIndexOrThrow("id"));

                                                                            NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                                                                            // The amount is formatted with US grouping, then
                                                                            // stripped of everything but digits and dots: 1234.5
                                                                            // becomes "1,234.5", then "1234.5". NumberFormat's
                                                                            // default limit of three fraction digits turns
                                                                            // 10.12345 into "10.123".
                                                                            String amountString = format.format(amount).replaceAll("[^0-9.]", "");

                                                                            Random random = new Random();
                                                                            // nextInt(999999) gives 0 to 999998. Values below
                                                                            // 100000 are raised by 100000, so transaction_id
                                                                            // always has six digits, from 100000 to 999998.
                                                                            // Example: 4321 becomes 104321.
                                                                            int transaction_id = random.nextInt(999999);
                                                                            if (transaction_id < 100000) {
                                                                                transaction_id = transaction_id + 100000;
                                                                            }
                                                                            // The unique id is the current millisecond count
                                                                            // with the six digits appended as text. fbID joins
                                                                            // the client's fb_id, "/Transactions/" and that id.
                                                                            String uTransactionId = String.valueOf(System.currentTimeMillis()) + transaction_id;

                                                                            String message = "Installment";

                                                                            String fbID = recurringParty.getString(recurringParty.getColumnIndexOrThrow("fb_id")) + "/Transactions/" + uTransactionId;

                                                                            // The amount goes in as the first amount argument
                                                                            // with "0" as the second, the same field order that
                                                                            // total_amount and total_subamount are read back in.
                                                                            long transactionRowId = MyApplication.DA.insertTransaction(client_id, amountString, "0", "",
                                                                                    currentDate, fbID, message, currentDate, null, uTransactionId, "");

                                                                            // -1 from insertTransaction means the insert failed.
                                                                            // The schedule is then left unchanged, so the same
                                                                            // entry is tried again on the next call.
                                                                            if (transactionRowId != -1) {

                                                                                jsonObject.put("last_entry_date", System.currentTimeMillis());
                                                                                // Each successful entry uses one installment: total
                                                                                // 3 becomes 2, and at 0 the total check stops
                                                                                // further entries.
                                                                                jsonObject.put("total", total - 1);

                                                                                int result = MyApplication.DA.updateClientPaymentMode(client_id, jsonObject.toString(), currentDate);
                                                                                // If the schedule cannot be saved, the new
                                                                                // transaction is deleted by its row id, so no entry
                                                                                // remains without its matching schedule update.
                                                                                if (result <= 0) {
                                                                                    MyApplication.DA.deleteAutoEntry(String.valueOf(transactionRowId));
                                                                                }


                                                                            }
                                                                        }


                                                                    }
                                                                }
                                                            }
                                                        }

                                                    }

                                                }


                                            }
                                        }

                                    }


                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }

                recurringParty.close();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sets the empty state, search row, list and archived tile from clientList's size and the
     * archived count. It then sums long_amount and long_subAmount over clientList into the header
     * totals and final_balance. With an empty list but archived customers, the list area stays
     * visible so the archived tile can be reached. Worked example: rows summing to long_amount
     * 1500 and long_subAmount 400 give final_balance 1100.
     */
    private void calculateCustomersBalances() {
        int archivedSize;
        try {
            // A failed archived count is treated as 0, which hides the archived tile.
            archivedSize = MyApplication.DA.getArchivedCount(MyApplication.business_id, 0);
        } catch (Exception ignored) {
            archivedSize = 0;

        }
        try {

            String final_green = "0", final_red = "0";
            double totalGiven = 0.0, totalTaken = 0.0;
            // The filtered list decides visibility, so a filter that matches nothing still hides
            // the empty-state animation when archived customers exist.
            if (clientList.size() > 0) {
                rlSearch.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                linearNO.setVisibility(View.GONE);
                linearAnimation.setVisibility(View.GONE);

                for (int i = 0; i < clientList.size(); i++) {
                    totalGiven += clientList.get(i).getLong_amount();
                    totalTaken += clientList.get(i).getLong_subAmount();
                }

                if (archivedSize > 0) {
                    linearArchived.setVisibility(View.VISIBLE);
                } else {
                    linearArchived.setVisibility(View.GONE);
                }


            } else {

                if (archivedSize > 0) {
                    rlSearch.setVisibility(View.VISIBLE);
                    linearArchived.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    linearNO.setVisibility(View.GONE);
                    linearAnimation.setVisibility(View.GONE);

                } else {

                    // The slide animation is loaded and started once per fragment instance. Later
                    // empty states show the same view without restarting it.
                    if (anim_left_to_right == null) {
                        anim_left_to_right = AnimationUtils.loadAnimation(requireActivity(), R.anim.left_to_right);
                        ivAnimation.startAnimation(anim_left_to_right);
                    }

                    linearNO.setVisibility(View.VISIBLE);
                    rlSearch.setVisibility(View.GONE);
                    linearArchived.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    linearAnimation.setVisibility(View.VISIBLE);
                }

            }
            final_balance = totalGiven - totalTaken;

            // NumberFormat with Locale.US groups thousands and keeps up to three decimals;
            // 1234567.5 shows as "1,234,567.5".
            final_green = NumberFormat.getNumberInstance(Locale.US).format(totalGiven);
            final_red = NumberFormat.getNumberInstance(Locale.US).format(totalTaken);

            if (totalGiven == 0)
                final_green = "0";
            if (totalTaken == 0)
                final_red = "0";
            // tvGreen receives the sum of what you will give (totalTaken), and tvRed the sum of
            // what you will get (totalGiven). The report builders copy these label texts into the
            // PDF, so they must be set before a report is built.
            tvGreen.setText(MyApplication.currencySymbol + final_red);
            tvRed.setText(MyApplication.currencySymbol + final_green);


            // The business totals are stored only for migrated users, and only from the unfiltered
            // list.
            if (SharedPreferenceClass.getBooleanValue("isMigrated", false) && filter.equals("all")) {
                // The business totals are written under the "customer_gave" and "customer_got"
                // keys, with the sum of amounts first and the sum of subamounts second.
                MyApplication.DA.updateBusinessTotal(MyApplication.business_id, "customer_gave", "customer_got", totalGiven, totalTaken);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Main-thread report path. It loads the built HTML into an off-screen WebView, with the asset
     * folder as base URL so "fonts/roboto.ttf" resolves to the bundled font, and starts the print
     * job once the page finishes loading. progressDialog stays up until showCreatedPdf or a
     * failure dismisses it.
     */
    private void doWebViewPrint() {
        if (clientList != null && clientList.size() > 0) {
            progressDialog.show();
            WebView webView = new WebView(requireActivity());

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false keeps any navigation inside this WebView instead of handing
                    // it to another app.
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    createWebPrintJob(view);
                }

            });

            // The stored language picks the builder; any value containing "ur" chooses the Urdu
            // report.
            if (SharedPreferenceClass.getValue("language", "").contains("ur"))
                webView.loadDataWithBaseURL("file:///android_asset/", urduPrint(), "text/HTML", "UTF-8", null);
            else
                webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        } else {
            Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Prints the loaded page to an A4 PDF at 600 dpi with no margins, in the app's external
     * Documents folder. The file is named "Customers_List_Report_" plus the current milliseconds
     * plus ".pdf". pdfPrint.printNew writes the file, using the cache directory path it is given.
     */
    private void createWebPrintJob(WebView webView) {
        try {
            String jobName = getString(R.string.app_name) + " Document";
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            // mkdirs creates the Documents folder, and any missing parents, on the first report.
            File filePathFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
            if (!filePathFile.exists()) {
                filePathFile.mkdirs();
            }
            pdfPrint pdfPrint = new pdfPrint(attributes, requireActivity());
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
            String fileName = "Customers_List_Report_" + System.currentTimeMillis() + ".pdf";
            pdfPrint.printNew(printAdapter, filePathFile, fileName, requireActivity().getCacheDir().getPath());
            // The preview opens 3000 ms after printNew returns. showCreatedPdf then dismisses the
            // dialog and hands the file to previewPdf.
            new Handler().postDelayed(() -> showCreatedPdf(filePathFile, fileName), 3000);
        } catch (Exception e) {
            // On failure the dialog is closed here, because showCreatedPdf is never scheduled.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            ViewUtils.showExceptionToastFromActivity(e, requireActivity(), Toast.LENGTH_LONG);
        }
    }


    private void showCreatedPdf(File filePath, String fileName) {

        try {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // The file is rebuilt from the same folder and name that createWebPrintJob passed to
            // printNew.
            File file = new File(filePath.getAbsolutePath(), fileName);
            ((ParentClass) requireActivity()).previewPdf(requireActivity(), file);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the English report as one HTML string. It holds a summary box with the two header
     * totals and the net balance, a count line, one table row per included customer, and a grand
     * total row, followed by pdfHeaderFooter("en"). MyApplication.pdfBold picks the variant with
     * roboto and bold cells and a "#" column; the other variant has no serial column. It ends by
     * clearing zero_customers, so each report needs that flag set again.
     */
    private String finalPrint() {
        // Off the main thread the report reads the copy taken in pdfOnBackground.
        ArrayList<CommonModel> clientList = Looper.myLooper() == Looper.getMainLooper() ? this.clientList : reportRows;
        String app_user_name = SharedPreferenceClass.getValue("username", "");
        String date = new SimpleDateFormat("dd MMM yy", Locale.US).format(new Date());
        String time = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());

        String loc_phone = SharedPreferenceClass.getValue("phone", "");
        String bPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (bPhone != null && !bPhone.isEmpty()) {
            loc_phone = bPhone;
        }

        loc_phone = loc_phone.replaceAll("[^0-9]", "");

        if (loc_phone.startsWith("92")) {
            String phone_without_plus = loc_phone.replaceFirst("92", "0");
        }

        // Worked example: 5 rows with 2 settled and zero_customers false give entries 3. With
        // zero_customers true, entries is 5 and the settled rows also get table rows.
        int entries = 0;
        if (!zero_customers) {
            for (int j = 0; j < clientList.size(); j++) {
                CommonModel c = clientList.get(j);
                String positive = c.getAmount();
                String negative = c.getSubamount();
                if (positive != null || negative != null) {
                    entries++;
                }
            }
        } else {
            entries = clientList.size();
        }

        String result,
                resultTable, title = "Settled";

        if (MyApplication.pdfBold) {

            result = "<html><head>";
            // In print, the thead and tfoot spacer rows repeat on each page. They reserve the 85px
            // and 70px heights given to the fixed .header and .footer classes in the print rules,
            // so table text stays clear of them.
            result = result + "    <style>@font-face {" +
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
                    "                <h2 style='margin: 0px; " + "font-family: roboto;'>Customers List Report</h2>" +
                    "                <p class='gray-color' style='font-family: roboto; font-weight:600 !important;'>(" + "As of Today - " + date + ")</p>" +
                    "            </div>" +
                    "            <div class='total-balance-box'>" +
                    "                <table style='width: 100%; padding: 0px;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 32%'>" +
                    "                            <table>" +
                    "                            <tr>" +
                    "                                <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>You'll Get</td>" +
                    "                            </tr>" +
                    "                            <tr>" +
                    "                                <td class='red-color' style='font-family: roboto; font-weight:600 !important;'>" + tvRed.getText().toString() + "</td>" +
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
                    "                                    <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>You'll Give</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='green-color' style='font-family: roboto; font-weight:600 !important;'>" + tvGreen.getText().toString() + "</td>" +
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
                    "                                    <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>Net Balance</td>" +
                    "                                </tr>";
            // Net balance cell. A negative final_balance (more to give) is green and goes through
            // appendAbsFormatted. A positive one is red and goes through formatNumberToString.
            // Exactly zero shows the symbol and "0" in the zero colour.
            if (final_balance < 0) {

                result = result + "                <tr>" +
                        "                    <td class='green-color' style='font-family: roboto; font-weight:600 !important;'>" + StaffBookUtils.appendAbsFormatted(final_balance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                </tr>";

            } else if (final_balance > 0) {

                result = result + "                <tr>" +
                        "                    <td class='red-color' style='font-family: roboto; font-weight:600 !important;'>" + StaffBookUtils.formatNumberToString(NumberFormat.getNumberInstance(Locale.US), final_balance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                </tr>";
            } else {
                result = result + "                <tr>" +
                        "                    <td class='zero-color' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0" + "</td>" +
                        "                </tr>";
            }

            result = result + "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>";

            // The count label follows the active filter: "zero" is Settled, "green" Payable, "red"
            // Receivable, and anything else All.
            switch (filter) {
                case "zero":
                    title = "Settled";
                    break;
                case "green":
                    title = "Payable";
                    break;
                case "red":
                    title = "Receivable";
                    break;
                default:
                    title = "All";
                    break;
            }

            result = result + "            <p style='font-family: roboto; font-weight:600 !important;'>No. of Customer: " + entries + " (" + title + ")</p>" +
                    "            <table  class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 6%; text-align: left; font-family: roboto; font-weight:600 !important;'>#</th>" +
                    "                    <th style='width: 15%; text-align: left; font-family: roboto; font-weight:600 !important;'>Customer</th>" +
                    "                    <th style='width: 28%; text-align: left; font-family: roboto; font-weight:600 !important;'>Details</th>" +
                    "                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'>You'll Get</th>" +
                    "                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'>You'll Give</th>" +
                    "                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'>Collection Date</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            // Rows are emitted in clientList order, which is the on-screen filter and sort without
            // the pinned-first reordering the list uses. s_n is the list index plus one, so a
            // settled row that is left out still uses its number: with the third row skipped, the
            // serials read 1, 2, 4.
            for (int i = 0; i < clientList.size(); i++) {
                CommonModel c = clientList.get(i);
                String name = c.getName();
                String amount = c.getAmount();
                String subamount = c.getSubamount();
                String mobile = c.getPhone();
                String address = c.getAddress();
                String date1 = c.getPaydate();
                String s_n = String.valueOf(i + 1);

                // A JSON address with all five keys (flat, landmark, pincode, city, state) is
                // flattened to one space-separated line. A missing key leaves the raw JSON text,
                // and non-JSON text is used as typed. A non-empty result becomes the Details cell
                // with the phone after it; otherwise Details shows only the phone.
                if (!address.isEmpty()) {

                    try {

                        JSONObject jsonObject = new JSONObject(address);
                        try {
                            String floor = jsonObject.getString("flat");
                            String landmark = jsonObject.getString("landmark");
                            String pincode = jsonObject.getString("pincode");
                            String city = jsonObject.getString("city");
                            String state = jsonObject.getString("state");
                            address = floor + " " + landmark + " " + pincode + " " + city + " " + state;
                            address = address.trim();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!address.isEmpty()) {
                        if (!mobile.isEmpty())
                            address = address + "\n" + mobile;

                        // mobile now carries the combined address and phone into the Details
                        // column.
                        mobile = address;
                    }

                }

                // A non-null amount marks a receivable row, shown in the You'll Get column from
                // long_amount. A non-null subamount marks a payable row, shown in You'll Give from
                // long_subAmount. Rows with neither marker appear only when zero_customers is
                // true.
                if (amount != null) { // YouWillGet
                    result = result + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + s_n + "</td>" +
                            "                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + name + "</td>" +
                            "                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + mobile + "</td>" +
                            "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(c.getLong_amount()) + "</td>" +
                            "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'></td>" +
                            "                    <td class='amount-td' style='font-family: roboto; font-weight:600 !important;'>" + ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", date1) + "</td>" +
                            "                </tr>";
                } else if (subamount != null) { // YouWillGive

                    result = result + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + s_n + "</td>" +
                            "                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + name + "</td>" +
                            "                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + mobile + "</td>" +
                            "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'></td>" +
                            "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(c.getLong_subAmount()) + "</td>" +
                            "                    <td class='amount-td' style='font-family: roboto; font-weight:600 !important;'>" + ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", date1) + "</td>" +
                            "                </tr>";
                } else if (zero_customers) {

                    // Zero

                    result = result + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + s_n + "</td>" +
                            "                    <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + name + "</td>" +
                            "                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + mobile + "</td>" +
                            "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'></td>" +
                            "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'></td>" +
                            "                    <td class='amount-td' style='font-family: roboto; font-weight:600 !important;'>" + ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", date1) + "</td>" +
                            "                </tr>";
                }

                // On the background path, progress is reported through progressDialog after each
                // row, as index out of list size.
                if (MyApplication.loadDataOnBG) {
                    ((ParentClass) requireActivity()).reportProgress(i, clientList.size(), progressDialog);
                }
            }

            // The grand total repeats the header label texts: tvRed under You'll Get and tvGreen
            // under You'll Give.
            resultTable = result + "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #f0f2f5 ;'>" +
                    "                    <th style='width: 46%; text-align: left; font-family: roboto; font-weight:600 !important;'>Grand Total</th>" +
                    "                    <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + tvRed.getText().toString() + "</th>" +
                    "                    <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + tvGreen.getText().toString() + "</th>" +
                    "                    <th style='width: 18%; font-family: roboto; font-weight:600 !important;'></th>" +
                    "                </tr>" +
                    "                </thead>" +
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

            // The markup from pdfHeaderFooter("en") goes after the main table and before the
            // closing body tag.
            result = resultTable + ((DashboardActivity) requireActivity()).pdfHeaderFooter("en") +
                    "</body>" +
                    "</html>";


        } else {
            // The @font-face here registers the roboto.ttf asset under the family name
            // jameelnoorinastaleeq, and the body uses that family. Cells get no per-cell font
            // styling in this variant.
            result = "<html><head>";
            result = result + "    <title>Customer list Report</title>" +
                    "    <style>@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +
                    "        body {" +
                    "            font-family: 'jameelnoorinastaleeq', serif !important;" +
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
                    "                <h2 style='margin: 0px'>Customers List Report</h2>" +
                    "                <p class='gray-color'>(" + "As of Today - " + date + ")</p>" +
                    "            </div>" +
                    "            <div class='total-balance-box'>" +
                    "                <table style='width: 100%; padding: 0px;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 32%'>" +
                    "                            <table>" +
                    "                            <tr>" +
                    "                                <td class='gray-color'>You'll Get</td>" +
                    "                            </tr>" +
                    "                            <tr>" +
                    "                                <td class='red-color'>" + tvRed.getText().toString() + "</td>" +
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
                    "                                    <td class='gray-color'>You'll Give</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='green-color'>" + tvGreen.getText().toString() + "</td>" +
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
                    "                                    <td class='gray-color'>Net Balance</td>" +
                    "                                </tr>";
            // Same net balance rules as the bold variant, without the inline font styling.
            if (final_balance < 0) {

                result = result + "                <tr>" +
                        "                    <td class='green-color'>" + StaffBookUtils.appendAbsFormatted(final_balance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                </tr>";

            } else if (final_balance > 0) {

                result = result + "                <tr>" +
                        "                    <td class='red-color'>" + StaffBookUtils.formatNumberToString(NumberFormat.getNumberInstance(Locale.US), final_balance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                </tr>";
            } else {
                result = result + "                <tr>" +
                        "                    <td class='zero-color'>" + MyApplication.currencySymbol + "0" + "</td>" +
                        "                </tr>";
            }

            result = result + "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>";

            // Same filter-to-title mapping as the bold variant.
            switch (filter) {
                case "zero":
                    title = "Settled";
                    break;
                case "green":
                    title = "Payable";
                    break;
                case "red":
                    title = "Receivable";
                    break;
                default:
                    title = "All";
                    break;
            }

            // The header row has five columns here; the serial column of the bold variant is left
            // out.
            result = result + "            <p>No. of Customer: " + entries + " (" + title + ")</p>" +
                    "            <table  class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 15%; text-align: left; font-weight: 600;'>Customer</th>" +
                    "                    <th style='width: 31%; text-align: left; font-weight: 600;'>Details</th>" +
                    "                    <th style='width: 18%; text-align: right; font-weight: 600;'>You'll Get</th>" +
                    "                    <th style='width: 18%; text-align: right; font-weight: 600;'>You'll Give</th>" +
                    "                    <th style='width: 18%; text-align: right; font-weight: 600;'>Collection Date</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            // Same address flattening and row selection as the bold variant, but no s_n is
            // computed because there is no serial column.
            for (int i = 0; i < clientList.size(); i++) {
                CommonModel c = clientList.get(i);
                String name = c.getName();
                String amount = c.getAmount();
                String subamount = c.getSubamount();
                String mobile = c.getPhone();
                String address = c.getAddress();
                String date1 = c.getPaydate();

                if (!address.isEmpty()) {

                    try {

                        JSONObject jsonObject = new JSONObject(address);
                        try {
                            String floor = jsonObject.getString("flat");
                            String landmark = jsonObject.getString("landmark");
                            String pincode = jsonObject.getString("pincode");
                            String city = jsonObject.getString("city");
                            String state = jsonObject.getString("state");
                            address = floor + " " + landmark + " " + pincode + " " + city + " " + state;
                            address = address.trim();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!address.isEmpty()) {
                        if (!mobile.isEmpty())
                            address = address + "\n" + mobile;

                        mobile = address;
                    }

                }
                if (amount != null) { // YouWillGet
                    result = result + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td text-left  border-right-zero padding-left-ten'>" + name + "</td>" +
                            "                    <td class='amount-td text-left border-left-zero padding-left-ten'>" + mobile + "</td>" +
                            "                    <td class='amount-td color-red'>" + NumberFormat.getNumberInstance(Locale.US).format(c.getLong_amount()) + "</td>" +
                            "                    <td class='amount-td color-green'></td>" +
                            "                    <td class='amount-td'>" + ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", date1) + "</td>" +
                            "                </tr>";
                } else if (subamount != null) { // YouWillGive

                    result = result + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td text-left  border-right-zero padding-left-ten'>" + name + "</td>" +
                            "                    <td class='amount-td text-left border-left-zero padding-left-ten'>" + mobile + "</td>" +
                            "                    <td class='amount-td color-red'></td>" +
                            "                    <td class='amount-td color-green'>" + NumberFormat.getNumberInstance(Locale.US).format(c.getLong_subAmount()) + "</td>" +
                            "                    <td class='amount-td'>" + ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", date1) + "</td>" +
                            "                </tr>";
                } else if (zero_customers) {

                    // Zero

                    result = result + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td text-left  border-right-zero padding-left-ten'>" + name + "</td>" +
                            "                    <td class='amount-td text-left border-left-zero padding-left-ten'>" + mobile + "</td>" +
                            "                    <td class='amount-td color-red'></td>" +
                            "                    <td class='amount-td color-green'></td>" +
                            "                    <td class='amount-td'>" + ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", date1) + "</td>" +
                            "                </tr>";
                }

                // Progress is reported per row on the background path, as in the bold variant.
                if (MyApplication.loadDataOnBG) {
                    ((ParentClass) requireActivity()).reportProgress(i, clientList.size(), progressDialog);
                }

            }

            resultTable = result + "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #f0f2f5 ;'>" +
                    "                    <th style='width: 46%; text-align: left; font-weight: 300;'>Grand Total</th>" +
                    "                    <th style='width: 18%; text-align: right; font-weight: 300;'>" + tvRed.getText().toString() + "</th>" +
                    "                    <th style='width: 18%; text-align: right; font-weight: 300;'>" + tvGreen.getText().toString() + "</th>" +
                    "                    <th style='width: 18%; font-weight: 300;'></th>" +
                    "                </tr>" +
                    "                </thead>" +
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

            result = resultTable + ((DashboardActivity) requireActivity()).pdfHeaderFooter("en") +
                    "</body>" +
                    "</html>";

        }
        // Clearing the flag here means the next report under "red" or "green" omits settled rows,
        // unless the dialog or the "zero" filter sets the flag again.
        zero_customers = false;
        return result;
    }

    /**
     * Background report path. It snapshots clientList into reportRows on the main thread, builds
     * the HTML on MyApplication.executorService, then posts makePDF with the result back to the
     * main looper. The builders running on the executor read reportRows, which stays fixed even if
     * the main thread refills clientList in the meantime.
     */
    private void pdfOnBackground() {
        progressDialog.show();
        pdfHtml = "";
        reportRows = new ArrayList<>(clientList);

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {

                // Lists over 500 rows set MyApplication.reportDelay from ViewUtils.scaleListSize
                // with bounds 100 and 1000. Smaller lists leave the previous value in place.
                if (reportRows.size() > 500) {
                    MyApplication.reportDelay = ViewUtils.scaleListSize(reportRows, 100, 1000);
                }

                if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                    pdfHtml = urduPrint();
                } else {
                    pdfHtml = finalPrint();
                }

                // makePDF needs the activity and dialog on the main thread, so the finished HTML
                // crosses back through pdfHtml.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ((ParentClass) requireActivity()).makePDF(requireActivity(), progressDialog, pdfHtml, "Customers_List_Report_");
                    }
                });

            }
        });
    }


    /**
     * Urdu counterpart of finalPrint, with the same inputs, counting rule and zero_customers
     * reset. Its columns run in reverse for right-to-left reading: collection date first, name and
     * serial last. Its summary box also differs, with the net balance first, then tvGreen, then
     * tvRed. The markup starts at the head element and passes "ur" to pdfHeaderFooter.
     */
    private String urduPrint() {
        ArrayList<CommonModel> clientList = Looper.myLooper() == Looper.getMainLooper() ? this.clientList : reportRows;
        String app_user_name = SharedPreferenceClass.getValue("username", "");

        String date = new SimpleDateFormat("dd MMM yy", Locale.US).format(new Date());
        String time = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());

        String loc_phone = SharedPreferenceClass.getValue("phone", "");
        String bPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (bPhone != null && !bPhone.isEmpty()) {
            loc_phone = bPhone;
        }

        loc_phone = loc_phone.replaceAll("[^0-9]", "");

        if (loc_phone.startsWith("92")) {
            String phone_without_plus = loc_phone.replaceFirst("92", "0");
        }

        int entries = 0;
        if (!zero_customers) {
            for (int j = 0; j < clientList.size(); j++) {
                CommonModel c = clientList.get(j);
                String positive = c.getAmount();
                String negative = c.getSubamount();
                if (positive != null || negative != null) {
                    entries++;
                }
            }
        } else {
            entries = clientList.size();
        }

        // The initial title equals the switch's default branch, used for "all" and any unknown
        // filter.
        String result, resultTable, title = "\u062a\u0645\u0627\u0645";

        // pdfBold again picks the variant with per-cell font styling and a serial column. The
        // other variant relies on the body font rule and has no serial column.
        if (MyApplication.pdfBold) {

            result = "<head>";
            result = result + "    <style>@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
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
                    "            font-weight: 300;" +
                    "        }" +
                    "        .font-12{" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        " +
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
                    "            height: 75px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 85px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .app-link{" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td{" +
                    "            padding: 10px;" +
                    "            border: 1px solid darkgray;" +
                    "            font-size: 12px !important;" +
                    "        }" +
                    "        .transaction-table th{" +
                    "            padding: 10px !important;" +
                    "            background: #f0f2f5;" +
                    "            font-size: 13px !important;" +
                    "            font-weight: 600;" +
                    "        }" +
                    "        .transaction-table{" +
                    "            border-collapse: collapse;" +
                    "            width: 100%; " +
                    "            order-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .total-balance-box tbody{" +
                    "            font-size: 17px;" +
                    "        }" +
                    "        " +
                    "        .install-btn{" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 14px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "        .call-btn{" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "        .font-10{" +
                    "            font-size: 10px;" +
                    "        }" +
                    "        .amount-td{" +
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
                    "        .text-center{" +
                    "            text-align: center;" +
                    "        }" +
                    "        .border-bottom{" +
                    "            border-bottom: 1px solid darkgray;" +
                    "        }" +
                    "        .grand-total{" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "        .total-balance-box{" +
                    "            display: inline-flex;" +
                    "            width: 100%;" +
                    "            margin-bottom: 20px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        " +
                    "        .total-balance-box table{" +
                    "            width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;" +
                    "        }" +
                    "        .red-color {" +
                    "            color: #F00000;" +
                    "        }" +
                    "        .green-color {" +
                    "            color: #009900;" +
                    "        }" +
                    "        .zero-color {" +
                    "            color: #9494b8;" +
                    "        }" +
                    "        .padding-zero{" +
                    "            padding: 0px !important;" +
                    "        }" +
                    "        .padding-top{" +
                    "            padding-top: 20px !important;" +
                    "        }" +
                    "        .empty-table{" +
                    "            width: 0px !important;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        .td-line{" +
                    "            height: 55px;" +
                    "            border-right: 1px solid darkgray;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        " +
                    "        .gray-color{" +
                    "            color: gray !important;" +
                    "        }" +
                    "        .border-left-zero{" +
                    "            border-left: 0px !important;" +
                    "        }" +
                    "        .border-right-zero{" +
                    "            border-right: 0px !important;" +
                    "        }" +
                    "        .padding-left-ten{" +
                    "            padding-left: 10px !important;" +
                    "        }" +
                    "        .report-date{" +
                    "            font-size: 15px;" +
                    "        }" +
                    "        " +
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
                    "                <h2 style='margin: 0px; " + "font-family: jameelnoorinastaleeq;'>\u06a9\u0633\u0679\u0645\u0631 \u0644\u0650\u0633\u0679 \u0631\u067e\u0648\u0631\u0679</h2>" +
                    "                <p class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + date + " - \u0627\u0653\u062c \u062a\u06a9)</p>" +
                    "            </div>" +
                    "            " +
                    "            <div class='total-balance-box'>" +
                    "                <table style='width: 100%; padding: 0px;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 32%'>" +
                    "                            <table>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0628\u0642\u0627\u06cc\u0627</td>" +
                    "                                </tr>";
            // In this layout the net balance sits in the first summary cell, with the same sign
            // rules as in finalPrint.
            if (final_balance < 0) {

                result = result + "                <tr>" +
                        "                    <td class='green-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + StaffBookUtils.appendAbsFormatted(final_balance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                </tr>";

            } else if (final_balance > 0) {

                result = result + "                <tr>" +
                        "                    <td class='red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + StaffBookUtils.formatNumberToString(NumberFormat.getNumberInstance(Locale.US), final_balance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                </tr>";
            } else {
                result = result + "                <tr>" +
                        "                    <td class='zero-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0" + "</td>" +
                        "                </tr>";
            }

            result = result + "                            </table>" +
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
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0622\u067e \u0646\u06d2 \u062f\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='green-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + tvGreen.getText().toString() + "</td>" +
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
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0622\u067e \u0646\u06d2 \u0644\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + tvRed.getText().toString() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>";

            // Same filter keys as in finalPrint, mapped to Urdu titles.
            switch (filter) {
                case "zero":
                    title = "\u0628\u0631\u0627\u0628\u0631";
                    break;
                case "green":
                    title = "\u062f\u06cc\u0646\u06d2 \u0648\u0627\u0644\u06d2";
                    break;
                case "red":
                    title = "\u0644\u06cc\u0646\u06d2 \u0648\u0627\u0644\u06d2";
                    break;
                default:
                    title = "\u062a\u0645\u0627\u0645";
                    break;
            }

            // The count line puts the filter title in parentheses before the entry count, aligned
            // right.
            result = result + "            <p style='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u0679\u0631\u06cc\u0632 (" + title + ") : " + entries + " </p>" +
                    "            <table  class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 15%; text-align: left; font-family: jameelnoorinastaleeq;'>\u062a\u0627\u0631\u06cc\u062e \u06a9\u0648\u0644\u06cc\u06a9\u0634\u0646</th>" +
                    "                    <th style='width: 15%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0622\u067e \u0646\u06d2 \u062f\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba</th>" +
                    "                    <th style='width: 15%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0622\u067e \u0646\u06d2 \u0644\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba</th>" +
                    "                    <th style='width: 31%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0641\u0635\u06cc\u0644\u0627\u062a</th>" +
                    "                    <th style='width: 18%; text-align: right; font-family: jameelnoorinastaleeq;'>\u06a9\u0633\u0679\u0645\u0631</th>" +
                    "                    <th style='width: 6%; text-align: right; font-family: jameelnoorinastaleeq;'>#</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            // The same row selection and s_n numbering as in finalPrint, written right to left.
            for (int i = 0; i < clientList.size(); i++) {
                CommonModel c = clientList.get(i);
                String name = c.getName();
                String amount = c.getAmount();
                String subamount = c.getSubamount();
                String mobile = c.getPhone();
                String address = c.getAddress();
                String date1 = c.getPaydate();
                String s_n = String.valueOf(i + 1);

                if (!address.isEmpty()) {

                    try {

                        JSONObject jsonObject = new JSONObject(address);
                        try {
                            String floor = jsonObject.getString("flat");
                            String landmark = jsonObject.getString("landmark");
                            String pincode = jsonObject.getString("pincode");
                            String city = jsonObject.getString("city");
                            String state = jsonObject.getString("state");
                            address = floor + " " + landmark + " " + pincode + " " + city + " " + state;
                            address = address.trim();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!address.isEmpty()) {
                        if (!mobile.isEmpty())
                            address = address + "\n" + mobile;

                        mobile = address;
                    }

                }
                // Receivable rows put long_amount in the red column, and payable rows put
                // long_subAmount in the green column, matching the English report's colours.
                if (amount != null) { // YouWillGet
                    result = result + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", date1) + "</td>" +
                            "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>" +
                            "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(c.getLong_amount()) + "</td>" +
                            "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + mobile + "</td>" +
                            "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + name + "</td>" +
                            "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + s_n + "</td>" +
                            "                </tr>";
                } else if (subamount != null) { // YouWillGive

                    result = result + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", date1) + "</td>" +
                            "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(c.getLong_subAmount()) + "</td>" +
                            "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>" +
                            "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + mobile + "</td>" +
                            "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + name + "</td>" +
                            "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + s_n + "</td>" +
                            "                </tr>";
                } else if (zero_customers) {

                    // Zero

                    result = result + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", date1) + "</td>" +
                            "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>" +
                            "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>" +
                            "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + mobile + "</td>" +
                            "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + name + "</td>" +
                            "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + s_n + "</td>" +
                            "                </tr>";
                }

                if (MyApplication.loadDataOnBG) {
                    ((ParentClass) requireActivity()).reportProgress(i, clientList.size(), progressDialog);
                }
            }

            // The grand total row lists tvGreen first and tvRed second, matching the reversed
            // column order.
            resultTable = result + "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total'>" +
                    "                <thead>" +
                    "                <tr style='background-color: #f0f2f5;'>" +
                    "                    <th style='width: 15%; font-weight: 600; font-family: jameelnoorinastaleeq;'></th>" +
                    "                    <th style='width: 15%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + tvGreen.getText().toString() + "</th>" +
                    "                    <th style='width: 15%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + tvRed.getText().toString() + "</th>" +
                    "                    <th style='width: 55%; text-align: right; font-weight: 600; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> " + time + " : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>" +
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

            result = resultTable + ((DashboardActivity) requireActivity()).pdfHeaderFooter("ur") +
                    "</body>" +
                    "</html>";

        } else {

            // Non-bold Urdu variant: five columns, no serial, and no inline font-weight on cells.
            result = "<head>";
            result = result + "    <style>@font-face {" +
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
                    "            font-weight: 300;" +
                    "        }" +
                    "        .font-12{" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        " +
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
                    "            height: 75px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 85px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .app-link{" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td{" +
                    "            padding: 10px;" +
                    "            border: 1px solid darkgray;" +
                    "            font-size: 12px !important;" +
                    "        }" +
                    "        .transaction-table th{" +
                    "            padding: 10px !important;" +
                    "            background: #f0f2f5;" +
                    "            font-size: 13px !important;" +
                    "            font-weight: 600;" +
                    "        }" +
                    "        .transaction-table{" +
                    "            border-collapse: collapse;" +
                    "            width: 100%; " +
                    "            order-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .total-balance-box tbody{" +
                    "            font-size: 17px;" +
                    "        }" +
                    "        " +
                    "        .install-btn{" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 14px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "        .call-btn{" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "        .font-10{" +
                    "            font-size: 10px;" +
                    "        }" +
                    "        .amount-td{" +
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
                    "        .text-center{" +
                    "            text-align: center;" +
                    "        }" +
                    "        .border-bottom{" +
                    "            border-bottom: 1px solid darkgray;" +
                    "        }" +
                    "        .grand-total{" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "        .total-balance-box{" +
                    "            display: inline-flex;" +
                    "            width: 100%;" +
                    "            margin-bottom: 20px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        " +
                    "        .total-balance-box table{" +
                    "            width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;" +
                    "        }" +
                    "        .red-color {" +
                    "            color: #F00000;" +
                    "        }" +
                    "        .green-color {" +
                    "            color: #009900;" +
                    "        }" +
                    "        .zero-color {" +
                    "            color: #9494b8;" +
                    "        }" +
                    "        .padding-zero{" +
                    "            padding: 0px !important;" +
                    "        }" +
                    "        .padding-top{" +
                    "            padding-top: 20px !important;" +
                    "        }" +
                    "        .empty-table{" +
                    "            width: 0px !important;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        .td-line{" +
                    "            height: 55px;" +
                    "            border-right: 1px solid darkgray;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        " +
                    "        .gray-color{" +
                    "            color: gray !important;" +
                    "        }" +
                    "        .border-left-zero{" +
                    "            border-left: 0px !important;" +
                    "        }" +
                    "        .border-right-zero{" +
                    "            border-right: 0px !important;" +
                    "        }" +
                    "        .padding-left-ten{" +
                    "            padding-left: 10px !important;" +
                    "        }" +
                    "        .report-date{" +
                    "            font-size: 15px;" +
                    "        }" +
                    "        " +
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
                    "                <h2 style='margin: 0px; " + "font-family: jameelnoorinastaleeq;'>\u06a9\u0633\u0679\u0645\u0631 \u0644\u0650\u0633\u0679 \u0631\u067e\u0648\u0631\u0679</h2>" +
                    "                <p class='gray-color' style='font-family: jameelnoorinastaleeq;'>(" + date + " - \u0627\u0653\u062c \u062a\u06a9)</p>" +
                    "            </div>" +
                    "            " +
                    "            <div class='total-balance-box'>" +
                    "                <table style='width: 100%; padding: 0px;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 32%'>" +
                    "                            <table>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>\u0628\u0642\u0627\u06cc\u0627</td>" +
                    "                                </tr>";
            // Same net balance rules as the bold Urdu variant.
            if (final_balance < 0) {

                result = result + "                <tr>" +
                        "                    <td class='green-color'>" + StaffBookUtils.appendAbsFormatted(final_balance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                </tr>";

            } else if (final_balance > 0) {

                result = result + "                <tr>" +
                        "                    <td class='red-color'>" + StaffBookUtils.formatNumberToString(NumberFormat.getNumberInstance(Locale.US), final_balance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                </tr>";
            } else {
                result = result + "                <tr>" +
                        "                    <td class='zero-color'>" + MyApplication.currencySymbol + "0" + "</td>" +
                        "                </tr>";
            }

            result = result + "                            </table>" +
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
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>\u0622\u067e \u0646\u06d2 \u062f\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='green-color'>" + tvGreen.getText().toString() + "</td>" +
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
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>\u0622\u067e \u0646\u06d2 \u0644\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='red-color'>" + tvRed.getText().toString() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>";
            // Same filter-to-title mapping as the bold Urdu variant.
            switch (filter) {
                case "zero":
                    title = "\u0628\u0631\u0627\u0628\u0631";
                    break;
                case "green":
                    title = "\u062f\u06cc\u0646\u06d2 \u0648\u0627\u0644\u06d2";
                    break;
                case "red":
                    title = "\u0644\u06cc\u0646\u06d2 \u0648\u0627\u0644\u06d2";
                    break;
                default:
                    title = "\u062a\u0645\u0627\u0645";
                    break;
            }

            result = result + "            <p style='text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u0679\u0631\u06cc\u0632 (" + title + ") : " + entries + " </p>" +
                    "            <table  class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 15%; text-align: left; font-family: jameelnoorinastaleeq;'>\u062a\u0627\u0631\u06cc\u062e \u06a9\u0648\u0644\u06cc\u06a9\u0634\u0646</th>" +
                    "                    <th style='width: 15%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0622\u067e \u0646\u06d2 \u062f\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba</th>" +
                    "                    <th style='width: 15%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0622\u067e \u0646\u06d2 \u0644\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba</th>" +
                    "                    <th style='width: 35%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0641\u0635\u06cc\u0644\u0627\u062a</th>" +
                    "                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq;'>\u06a9\u0633\u0679\u0645\u0631</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            // Rows follow clientList order, and settled rows are skipped unless zero_customers is
            // true.
            for (int i = 0; i < clientList.size(); i++) {
                CommonModel c = clientList.get(i);
                String name = c.getName();
                String amount = c.getAmount();
                String subamount = c.getSubamount();
                String mobile = c.getPhone();
                String address = c.getAddress();
                String date1 = c.getPaydate();

                if (!address.isEmpty()) {

                    try {

                        JSONObject jsonObject = new JSONObject(address);
                        try {
                            String floor = jsonObject.getString("flat");
                            String landmark = jsonObject.getString("landmark");
                            String pincode = jsonObject.getString("pincode");
                            String city = jsonObject.getString("city");
                            String state = jsonObject.getString("state");
                            address = floor + " " + landmark + " " + pincode + " " + city + " " + state;
                            address = address.trim();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!address.isEmpty()) {
                        if (!mobile.isEmpty())
                            address = address + "\n" + mobile;

                        mobile = address;
                    }

                }
                // Same marker tests and column colours as the bold Urdu rows, without the serial
                // cell.
                if (amount != null) { // YouWillGet
                    result = result + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td' style='font-family: jameelnoorinastaleeq;'>" + ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", date1) + "</td>" +
                            "                    <td class='amount-td color-green'></td>" +
                            "                    <td class='amount-td color-red'>" + NumberFormat.getNumberInstance(Locale.US).format(c.getLong_amount()) + "</td>" +
                            "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + mobile + "</td>" +
                            "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + name + "</td>" +
                            "                </tr>";
                } else if (subamount != null) { // YouWillGive

                    result = result + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td' style='font-family: jameelnoorinastaleeq;'>" + ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", date1) + "</td>" +
                            "                    <td class='amount-td color-green'>" + NumberFormat.getNumberInstance(Locale.US).format(c.getLong_subAmount()) + "</td>" +
                            "                    <td class='amount-td color-red'></td>" +
                            "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + mobile + "</td>" +
                            "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + name + "</td>" +
                            "                </tr>";
                } else if (zero_customers) {

                    // Zero

                    result = result + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td' style='font-family: jameelnoorinastaleeq;'>" + ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", date1) + "</td>" +
                            "                    <td class='amount-td color-green'></td>" +
                            "                    <td class='amount-td color-red'></td>" +
                            "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + mobile + "</td>" +
                            "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + name + "</td>" +
                            "                </tr>";
                }

                if (MyApplication.loadDataOnBG) {
                    ((ParentClass) requireActivity()).reportProgress(i, clientList.size(), progressDialog);
                }
            }

            // Grand totals in the reversed order, tvGreen then tvRed.
            resultTable = result + "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total'>" +
                    "                <thead>" +
                    "                <tr style='background-color: #f0f2f5;'>" +
                    "                    <th style='width: 15%; font-weight: 300;'></th>" +
                    "                    <th style='width: 15%; text-align: left; font-weight: 300;'>" + tvGreen.getText().toString() + "</th>" +
                    "                    <th style='width: 15%; text-align: left; font-weight: 300;'>" + tvRed.getText().toString() + "</th>" +
                    "                    <th style='width: 55%; text-align: right; font-weight: 300; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq;'> " + time + " : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>" +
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

            result = resultTable + ((DashboardActivity) requireActivity()).pdfHeaderFooter("ur") +
                    "</body>" +
                    "</html>";
        }
        zero_customers = false;
        return result;
    }

    /**
     * Toggles the tapped row's id in selectedIds and redraws the list. It then reports to
     * DashboardActivity how many rows are selected, how many of those are unpinned, and how many
     * rows lead the list pinned. The remaining fixed arguments are passed as they stand.
     */
    private void multiSelect(int position) {
        // position indexes the adapter's own items; a null item ignores the tap.
        CommonModel c = customerAdapter.getItem(position);
        if (c != null) {

            if (selectedIds.contains(c.getId())) {
                selectedIds.remove(c.getId());
            } else {
                selectedIds.add(c.getId());
            }

            // notifyDataSetChanged redraws every row, so the adapter, which shares selectedIds,
            // can show the new marks.
            customerAdapter.notifyDataSetChanged();

            // unPinCount looks each selected id up in arrayList. Example: one pinned and two
            // unpinned selected rows give 3 selected and unPinCount 2. Ids not found in arrayList
            // are not counted.
            int unPinCount = 0;
            for (int i = 0; i < selectedIds.size(); i++) {
                for (int j = 0; j < arrayList.size(); j++) {

                    if (selectedIds.get(i).equals(arrayList.get(j).getId())) {

                        if (!arrayList.get(j).isPinned()) {
                            unPinCount++;
                        }
                        break;
                    }

                }
            }
            // recyclerList is sorted pinned first, so counting until the first unpinned row gives
            // the number of pinned rows: [pinned, pinned, unpinned] gives 2.
            int myCount = 0;
            for (int i = 0; i < recyclerList.size(); i++) {

                if (recyclerList.get(i).isPinned())
                    myCount++;
                else
                    break;

            }

            if (selectedIds.size() > 0)
                ((DashboardActivity) requireActivity()).setSelectedCount(selectedIds.size(), CustomerFragment.this, 4, 0, unPinCount, myCount);
            else {
                // Deselecting the last row leaves multi-select mode.
                isMultiSelect = false;
                ((DashboardActivity) requireActivity()).setSelectedCount(0, CustomerFragment.this, 0, 4, 1, 0);
            }

        }
    }

    /**
     * Clears the selection without touching the data. The null checks allow calling it before the
     * view has created the list or the adapter.
     */
    public void resetPendingSelection() {
        isMultiSelect = false;

        if (selectedIds != null)
            selectedIds.clear();

        if (customerAdapter != null) customerAdapter.notifyDataSetChanged();
    }

    /**
     * Asks whether settled customers belong in the report. Yes sets zero_customers true and No
     * sets it false, and both continue through the ad manager to generatePDF.
     */
    private void promptReportDialog() {

        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_report);
        TextView txStatement, tvMsg, btnYes, btnNo;

        txStatement = dialog.findViewById(R.id.txDownload);
        tvMsg = dialog.findViewById(R.id.tvMsg);
        btnYes = dialog.findViewById(R.id.btnYes);
        btnNo = dialog.findViewById(R.id.btnNO);

        txStatement.setText(R.string.download_customers_list);
        tvMsg.setText(R.string.include_zero_balance_customers);

        btnYes.setOnClickListener(v -> {
            zero_customers = true;
            dialog.dismiss();
            AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog, this::generatePDF,
                    ((ParentClass) requireActivity()).checkAdsCriteria());
        });

        btnNo.setOnClickListener(v -> {
            zero_customers = false;
            dialog.dismiss();
            AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog, this::generatePDF,
                    ((ParentClass) requireActivity()).checkAdsCriteria());
        });

        Window window = dialog.getWindow();
        // requireNonNull throws if the dialog has no window, before show is reached.
        Objects.requireNonNull(window);
        // A transparent window background leaves only the layout's own shape visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
    }


    /**
     * The same loadDataOnBG flag that chooses how the list loads also chooses the report path: the
     * executor with makePDF, or the main-thread WebView print.
     */
    private void generatePDF() {

        if (MyApplication.loadDataOnBG) {
            pdfOnBackground();

        } else {
            doWebViewPrint();
        }
    }


    /**
     * Shows the batch dialog, then runs applyPinToSelected 250 ms later through a Handler on the
     * calling thread's looper. The delay gives the dialog a chance to draw before the database
     * updates run on that same thread.
     */
    public void pinCustomer(boolean value) {
        try {
            if (!progressDialog2.isShowing()) progressDialog2.show();
            new Handler().postDelayed(() -> applyPinToSelected(value), 250);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as pinCustomer, with a 500 ms delay before applyArchiveToSelected.
     */
    public void archiveCustomer(boolean value) {
        try {
            if (!progressDialog2.isShowing()) progressDialog2.show();
            new Handler().postDelayed(() -> applyArchiveToSelected(value), 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * For each selected id found in arrayList, writes the pin state with changePinned. A result
     * above 0 updates the model and deselects the id; ids whose update returned 0 stay in
     * selectedIds. Afterwards the list is rebuilt, which moves newly pinned rows to the top, and
     * DashboardActivity.removeSelection runs.
     */
    private void applyPinToSelected(boolean value) {
        if (selectedIds.size() > 0) {
            // Copy so that selectedIds can be modified while iterating
            ArrayList<String> duplicates = new ArrayList<>(selectedIds);

            if (duplicates.size() > 0) {

                for (int i = 0; i < duplicates.size(); i++) {
                    String id = duplicates.get(i);

                    for (int j = 0; j < arrayList.size(); j++) {
                        if (id.equals(arrayList.get(j).getId())) {
                            int result = MyApplication.DA.changePinned(value, id);
                            if (result > 0) {
                                arrayList.get(j).setPinned(value);
                                selectedIds.remove(id);
                            }
                            // Ids are unique in arrayList, so the scan stops at the first match.
                            break;
                        }
                    }

                }

                if (progressDialog2.isShowing())
                    progressDialog2.dismiss();

                // The rebuild applies the new pin flags through the pinned-first sort in
                // loadCustomerFiltersData.
                loadCustomerFiltersData(filter, sorting);

                ((DashboardActivity) requireActivity()).removeSelection();

            }

        }

    }

    /**
     * Same batch pattern as applyPinToSelected, but a successful setArchived removes the row from
     * arrayList, so it drops out of every list on the rebuild. Removing at j and breaking at once
     * keeps the index scan valid.
     */
    private void applyArchiveToSelected(boolean value) {
        if (selectedIds.size() > 0) {
            // Copy so that selectedIds can be modified while iterating
            ArrayList<String> duplicates = new ArrayList<>(selectedIds);

            if (duplicates.size() > 0) {

                for (int i = 0; i < duplicates.size(); i++) {
                    String id = duplicates.get(i);

                    for (int j = 0; j < arrayList.size(); j++) {
                        if (id.equals(arrayList.get(j).getId())) {
                            int result = MyApplication.DA.setArchived(value, id);
                            if (result > 0) {
                                arrayList.remove(j);
                                selectedIds.remove(id);
                            }
                            break;
                        }
                    }

                }

                if (progressDialog2.isShowing())
                    progressDialog2.dismiss();

                loadCustomerFiltersData(filter, sorting);
                ((DashboardActivity) requireActivity()).removeSelection();
                // The toast counts every id that was selected when the run began.
                Toast.makeText(requireActivity(), duplicates.size() + " customer archived!", Toast.LENGTH_SHORT).show();

            }

        }

    }


    /**
     * Rebuilds clientList from arrayList for the given filter and sort, and stores both as the
     * current settings. It then refreshes recyclerList, the adapter, the search hint and the
     * totals. The filters test the marker fields set in getCustomersData: "green" keeps rows with
     * a subamount, "red" rows with an amount, "zero" rows with neither, and anything else keeps
     * all rows. It touches views, so callers off the main thread post to it.
     */
    public void loadCustomerFiltersData(String status, String sort) {

        try {
            filter = status;
            sorting = sort;

            // clientList is null only before onViewCreated has run; it is otherwise reused and
            // cleared.
            if (clientList == null)
                clientList = new ArrayList<>();
            else
                clientList.clear();

            switch (status) {
                case "green":
                    // Payable
                    switch (sort) {
                        case "oldest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getSubamount() != null) {
                                    clientList.add(arrayList.get(i));
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            // Oldest first by clientDate through compareClientDates, so rows whose
                            // dates failed to parse come first.
                            Collections.sort(clientList, (c1, c2) -> compareClientDates(c1.getClientDate(), c2.getClientDate())); // Date ascending
                            break;

                        case "a-z":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getSubamount() != null) {
                                    clientList.add(arrayList.get(i));
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            // a-z passes (c2, c1's lower-cased name) to
                            // StaffBookUtils.compareNameIgnoreCase, and z-a passes (c1, c2's); the
                            // two orders differ only by this swap.
                            Collections.sort(clientList, (c1, c2) -> StaffBookUtils.compareNameIgnoreCase(c2, c1.getName().toLowerCase()));
                            break;

                        case "z-a":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getSubamount() != null) {
                                    clientList.add(arrayList.get(i));
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> StaffBookUtils.compareNameIgnoreCase(c1, c2.getName().toLowerCase()));
                            break;

                        case "highest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getSubamount() != null) {
                                    clientList.add(arrayList.get(i));
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            // Highest balance first. long_balance holds the absolute balance, so
                            // 900 owed either way sorts above 300.
                            Collections.sort(clientList, (c1, c2) -> Double.compare(c2.getLong_balance(), c1.getLong_balance())); // Balance descending
                            break;

                        case "least":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getSubamount() != null) {
                                    clientList.add(arrayList.get(i));
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> Double.compare(c1.getLong_balance(), c2.getLong_balance())); // Balance ascending
                            break;

                        default:
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getSubamount() != null) {
                                    clientList.add(arrayList.get(i));
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            // Newest first. Swapping the arguments puts rows with no clientDate
                            // last.
                            Collections.sort(clientList, (c1, c2) -> compareClientDates(c2.getClientDate(), c1.getClientDate())); // Date descending
                            break;
                    }

                    break;


                case "red":
                    // Receivable
                    switch (sort) {
                        case "oldest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getAmount() != null) {
                                    clientList.add(arrayList.get(i));
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> compareClientDates(c1.getClientDate(), c2.getClientDate())); // Date ascending
                            break;

                        case "a-z":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getAmount() != null) {
                                    clientList.add(arrayList.get(i));
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> StaffBookUtils.compareNameIgnoreCase(c2, c1.getName().toLowerCase()));
                            break;

                        case "z-a":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getAmount() != null) {
                                    clientList.add(arrayList.get(i));
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> StaffBookUtils.compareNameIgnoreCase(c1, c2.getName().toLowerCase()));
                            break;

                        case "highest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getAmount() != null) {
                                    clientList.add(arrayList.get(i));
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> Double.compare(c2.getLong_balance(), c1.getLong_balance())); // Balance descending
                            break;

                        case "least":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getAmount() != null) {
                                    clientList.add(arrayList.get(i));
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> Double.compare(c1.getLong_balance(), c2.getLong_balance())); // Balance ascending
                            break;

                        default:
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getAmount() != null) {
                                    clientList.add(arrayList.get(i));
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> compareClientDates(c2.getClientDate(), c1.getClientDate())); // Date descending
                            break;
                    }

                    break;

                case "zero":
                    //Settled
                    switch (sort) {
                        case "oldest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                String positive1 = arrayList.get(i).getAmount();
                                String negative1 = arrayList.get(i).getSubamount();
                                if (positive1 == null && negative1 == null) {
                                    CommonModel c = arrayList.get(i);
                                    clientList.add(c);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> compareClientDates(c1.getClientDate(), c2.getClientDate())); // Date ascending
                            break;

                        case "a-z":
                            for (int i = 0; i < arrayList.size(); i++) {
                                String positive1 = arrayList.get(i).getAmount();
                                String negative1 = arrayList.get(i).getSubamount();
                                if (positive1 == null && negative1 == null) {
                                    CommonModel c = arrayList.get(i);
                                    clientList.add(c);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> StaffBookUtils.compareNameIgnoreCase(c2, c1.getName().toLowerCase()));
                            break;

                        case "z-a":
                            for (int i = 0; i < arrayList.size(); i++) {
                                String positive1 = arrayList.get(i).getAmount();
                                String negative1 = arrayList.get(i).getSubamount();
                                if (positive1 == null && negative1 == null) {
                                    CommonModel c = arrayList.get(i);
                                    clientList.add(c);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> StaffBookUtils.compareNameIgnoreCase(c1, c2.getName().toLowerCase()));
                            break;

                        case "highest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                String positive1 = arrayList.get(i).getAmount();
                                String negative1 = arrayList.get(i).getSubamount();
                                if (positive1 == null && negative1 == null) {
                                    CommonModel c = arrayList.get(i);
                                    clientList.add(c);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> Double.compare(c2.getLong_balance(), c1.getLong_balance())); // Balance descending
                            break;

                        case "least":
                            for (int i = 0; i < arrayList.size(); i++) {
                                String positive1 = arrayList.get(i).getAmount();
                                String negative1 = arrayList.get(i).getSubamount();
                                if (positive1 == null && negative1 == null) {
                                    CommonModel c = arrayList.get(i);
                                    clientList.add(c);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> Double.compare(c1.getLong_balance(), c2.getLong_balance())); // Balance ascending
                            break;

                        default:
                            for (int i = 0; i < arrayList.size(); i++) {
                                String positive1 = arrayList.get(i).getAmount();
                                String negative1 = arrayList.get(i).getSubamount();
                                if (positive1 == null && negative1 == null) {
                                    CommonModel c = arrayList.get(i);
                                    clientList.add(c);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> compareClientDates(c2.getClientDate(), c1.getClientDate())); // Date descending
                            break;
                    }

                    break;

                default:
                    // All customers
                    switch (sort) {
                        case "oldest":
                            clientList.addAll(arrayList);
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> compareClientDates(c1.getClientDate(), c2.getClientDate())); // Date ascending
                            break;

                        case "a-z":
                            clientList.addAll(arrayList);
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> StaffBookUtils.compareNameIgnoreCase(c2, c1.getName().toLowerCase()));
                            break;

                        case "z-a":
                            clientList.addAll(arrayList);
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> StaffBookUtils.compareNameIgnoreCase(c1, c2.getName().toLowerCase()));
                            break;

                        case "highest":
                            clientList.addAll(arrayList);
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> Double.compare(c2.getLong_balance(), c1.getLong_balance())); // Balance descending
                            break;

                        case "least":
                            clientList.addAll(arrayList);
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, (c1, c2) -> Double.compare(c1.getLong_balance(), c2.getLong_balance())); // Balance ascending
                            break;

                        default:
                            clientList.addAll(arrayList);
                            // Only the all-customers filter with "recent" or an unknown sort hides
                            // btnClear; every other combination shows it.
                            btnClear.setVisibility(View.GONE);
                            Collections.sort(clientList, (c1, c2) -> compareClientDates(c2.getClientDate(), c1.getClientDate())); // Date descending
                            break;
                    }

                    break;

            }

            if (recyclerList == null)
                recyclerList = new ArrayList<>();
            else
                recyclerList.clear();
            // recyclerList copies clientList's references, so pin changes on a model show in both
            // lists.
            recyclerList.addAll(clientList);

            // Collections.sort is stable, so pinned rows move to the front while each group keeps
            // the chosen order: [A unpinned, B pinned, C unpinned, D pinned] becomes [B, D, A, C].
            Collections.sort(recyclerList, (c1, c2) -> Boolean.compare(c2.isPinned(), c1.isPinned())); // Show Pinned customer first

            // The adapter is created once over recyclerList and afterwards only told to redraw.
            // This works because recyclerList is the same object, refilled in place.
            if (customerAdapter == null) {
                customerAdapter = new CustomersAdapter(requireActivity(), recyclerList, selectedIds, CustomerFragment.this);
                recyclerView.setAdapter(customerAdapter);
            } else
                customerAdapter.notifyDataSetChanged();


            // In search mode, the adapter's filter runs again on the trimmed text, and the hint
            // and focus are left alone.
            if (searchEnabled) { // if true means filtering with name already happened.

                if (customerAdapter != null)
                    customerAdapter.getFilter().filter(etSearch.getText().toString().trim());

            } else {
                // Outside search mode, the text is cleared and the hint shows the count under the
                // current filter. A count of 1 uses the single-customer strings, a larger count is
                // prefixed to the plural strings, and 0 uses the zero strings.
                etSearch.setText("");
                if (customerAdapter != null) {
                    int customersCount = customerAdapter.getItemCount();
                    if (customersCount > 0) {

                        if (customersCount == 1) {
                            etSearch.setHint(R.string.one_customer);
                            if (filter.equals("red")) {
                                etSearch.setHint(R.string.one_customer_receivable);
                            } else if (filter.equals("green")) {
                                etSearch.setHint(R.string.one_customer_payable);
                            } else if (filter.equals("zero")) {
                                etSearch.setHint(R.string.one_customer_settled);
                            }

                        } else {
                            // The count is concatenated in front of the localized string, for
                            // example "12" followed by the customers text.
                            etSearch.setHint(customersCount + getString(R.string.customes_dashboard));

                            if (filter.equals("red")) {
                                etSearch.setHint(customersCount + getString(R.string.customers_receivable));
                            } else if (filter.equals("green")) {
                                etSearch.setHint(customersCount + getString(R.string.customers_payable));
                            } else if (filter.equals("zero")) {
                                etSearch.setHint(customersCount + getString(R.string.customers_settled));
                            }
                        }

                    } else {
                        etSearch.setHint(R.string.zero_customer);

                        if (filter.equals("red")) {
                            etSearch.setHint(R.string.zero_customer_receivable);
                        } else if (filter.equals("green")) {
                            etSearch.setHint(R.string.zero_customer_payable);
                        } else if (filter.equals("zero")) {
                            etSearch.setHint(R.string.zero_customer_settled);
                        }
                    }
                } else {
                    etSearch.setHint(R.string.zero_customer);

                    if (filter.equals("red")) {
                        etSearch.setHint(R.string.zero_customer_receivable);
                    } else if (filter.equals("green")) {
                        etSearch.setHint(R.string.zero_customer_payable);
                    } else if (filter.equals("zero")) {
                        etSearch.setHint(R.string.zero_customer_settled);
                    }
                }

                // Focus moves to etHidden, so the search field loses focus and the keyboard can be
                // hidden through etHidden's window token.
                etSearch.clearFocus();
                etHidden.requestFocus();

            }

            try {
                // Hiding keyboard.
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden on both branches, including after a search re-filter.
                Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Totals come last, so they match the rebuilt clientList.
            calculateCustomersBalances();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Lighter form of calculateCustomersBalances. It sums clientList into the same labels and
     * final_balance, and only toggles the empty-state views. The search row, list, archived tile
     * and stored business totals are left alone. It sums clientList, not the adapter's
     * text-filtered rows.
     */
    public void calculateCustomersSearchBalances() {

        try {

            String final_green = "0", final_red = "0";
            double totalGiven = 0.0, totalTaken = 0.0;
            if (clientList.size() > 0) {
                linearNO.setVisibility(View.GONE);
                linearAnimation.setVisibility(View.GONE);
                for (int i = 0; i < clientList.size(); i++) {
                    totalGiven += clientList.get(i).getLong_amount();
                    totalTaken += clientList.get(i).getLong_subAmount();
                }

            } else {
                linearNO.setVisibility(View.VISIBLE);
            }
            final_balance = totalGiven - totalTaken;

            final_green = NumberFormat.getNumberInstance(Locale.US).format(totalGiven);
            final_red = NumberFormat.getNumberInstance(Locale.US).format(totalTaken);

            if (totalGiven == 0)
                final_green = "0";
            if (totalTaken == 0)
                final_red = "0";
            tvGreen.setText(MyApplication.currencySymbol + final_red);
            tvRed.setText(MyApplication.currencySymbol + final_green);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the banner image stored under preference key s, loaded by Glide into ivKYC, and
     * records s2 as activeCampaign for the click handler. Nothing changes when the stored value is
     * empty or the device is offline, so the card keeps its earlier state.
     */
    private void showBanner(String s, boolean isOnline, String s2) {
        String value = SharedPreferenceClass.getValue(s, "");
        if (!value.isEmpty() && isOnline) {
            activeCampaign = s2;
            Glide.with(requireActivity()).load(value).into(ivKYC);
            ivDigiPOS.setVisibility(View.GONE);
            ivKYC.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares two client dates, ordering a missing date before any present one.
     */
    private static int compareClientDates(Date d1, Date d2) {
        // Worked example: (null, someDate) returns -1 and (someDate, null) returns 1. An ascending
        // sort therefore puts undated rows first, and a descending sort, which swaps the
        // arguments, puts them last. Two nulls compare equal.
        if (d1 == null || d2 == null) return d1 == d2 ? 0 : (d1 == null ? -1 : 1);
        return d1.compareTo(d2);
    }

    // Static entry points of the dispatcher listeners, runnables and comparators of this package.
    public static void applyArchiveToSelected(CustomerFragment a, boolean p1) { a.applyArchiveToSelected(p1); }
    /**
     * Forwards to the private instance method, which still needs selectedIds and arrayList set up
     * by onViewCreated.
     */
    public static void applyPinToSelected(CustomerFragment a, boolean p1) { a.applyPinToSelected(p1); }
    /**
     * Each compareBalance variant orders by long_balance. The Ascending ones put the smaller value
     * first, and the Descending ones swap the operands to put the larger first. The suffixes add
     * no behaviour; each body matches the others in its group.
     */
    public static int compareBalanceAscending(CommonModel l, CommonModel r) { return Double.compare(l.getLong_balance(), r.getLong_balance()); }
    public static int compareBalanceAscendingAlt(CommonModel l, CommonModel r) { return Double.compare(l.getLong_balance(), r.getLong_balance()); }
    public static int compareBalanceAscendingSecond(CommonModel l, CommonModel r) { return Double.compare(l.getLong_balance(), r.getLong_balance()); }
    public static int compareBalanceAscendingThird(CommonModel l, CommonModel r) { return Double.compare(l.getLong_balance(), r.getLong_balance()); }
    public static int compareBalanceDescending(CommonModel l, CommonModel r) { return Double.compare(r.getLong_balance(), l.getLong_balance()); }
    public static int compareBalanceDescendingAlt(CommonModel l, CommonModel r) { return Double.compare(r.getLong_balance(), l.getLong_balance()); }
    public static int compareBalanceDescendingSecond(CommonModel l, CommonModel r) { return Double.compare(r.getLong_balance(), l.getLong_balance()); }
    public static int compareBalanceDescendingThird(CommonModel l, CommonModel r) { return Double.compare(r.getLong_balance(), l.getLong_balance()); }
    /**
     * These call Date.compareTo on getClientDate directly, without compareClientDates' handling of
     * missing dates.
     */
    public static int compareDateAscending(CommonModel l, CommonModel r) { return l.getClientDate().compareTo(r.getClientDate()); }
    public static int compareDateAscendingAlt(CommonModel l, CommonModel r) { return l.getClientDate().compareTo(r.getClientDate()); }
    public static int compareDateAscendingFourth(CommonModel l, CommonModel r) { return l.getClientDate().compareTo(r.getClientDate()); }
    public static int compareDateAscendingSecond(CommonModel l, CommonModel r) { return l.getClientDate().compareTo(r.getClientDate()); }
    public static int compareDateAscendingThird(CommonModel l, CommonModel r) { return l.getClientDate().compareTo(r.getClientDate()); }
    public static int compareDateDescending(CommonModel l, CommonModel r) { return r.getClientDate().compareTo(l.getClientDate()); }
    public static int compareDateDescendingAlt(CommonModel l, CommonModel r) { return r.getClientDate().compareTo(l.getClientDate()); }
    public static int compareDateDescendingSecond(CommonModel l, CommonModel r) { return r.getClientDate().compareTo(l.getClientDate()); }
    public static int compareDateDescendingThird(CommonModel l, CommonModel r) { return r.getClientDate().compareTo(l.getClientDate()); }
    /**
     * String.valueOf turns a null name into the text "null", which then sorts as that word. The
     * comparison ignores case, so "abc" and "ABC" compare equal.
     */
    public static int compareNameAscending(CommonModel l, CommonModel r) { return String.valueOf(l.getName()).compareToIgnoreCase(String.valueOf(r.getName())); }
    public static int compareNameAscendingAlt(CommonModel l, CommonModel r) { return String.valueOf(l.getName()).compareToIgnoreCase(String.valueOf(r.getName())); }
    public static int compareNameAscendingFourth(CommonModel l, CommonModel r) { return String.valueOf(l.getName()).compareToIgnoreCase(String.valueOf(r.getName())); }
    public static int compareNameAscendingSecond(CommonModel l, CommonModel r) { return String.valueOf(l.getName()).compareToIgnoreCase(String.valueOf(r.getName())); }
    public static int compareNameAscendingThird(CommonModel l, CommonModel r) { return String.valueOf(l.getName()).compareToIgnoreCase(String.valueOf(r.getName())); }
    public static int compareNameDescending(CommonModel l, CommonModel r) { return String.valueOf(r.getName()).compareToIgnoreCase(String.valueOf(l.getName())); }
    public static int compareNameDescendingSecond(CommonModel l, CommonModel r) { return String.valueOf(r.getName()).compareToIgnoreCase(String.valueOf(l.getName())); }
    /**
     * The same pinned-first order as the sort in loadCustomerFiltersData: true before false.
     */
    public static int comparePinnedFirst(CommonModel l, CommonModel r) { return Boolean.compare(r.isPinned(), l.isPinned()); }
    /**
     * Each of these calls performClick on the named view, so the listener set in onViewCreated
     * runs with its own checks and side effects.
     */
    public static void onReportClick(CustomerFragment a, View v) { a.vReport.performClick(); }
    public static void onSearchFocusClick(CustomerFragment a, View v) { a.ivSearch.performClick(); }
    public static void onSearchCloseClick(CustomerFragment a, View v) { a.ivClear.performClick(); }
    public static void onPosIntroClick(CustomerFragment a, View v) { a.ivDigiPOS.performClick(); }
    public static void onPosClick(CustomerFragment a, View v) { a.ivKYC.performClick(); }
    public static void onAddCustomerClick(CustomerFragment a, View v) { a.linearAddCustomer.performClick(); }
    public static void onResetFiltersClick(CustomerFragment a, View v) { a.btnClear.performClick(); }
    public static void onStockClick(CustomerFragment a, View v) { a.linearStock.performClick(); }
    public static void onInvoiceClick(CustomerFragment a, View v) { a.linearInvoice.performClick(); }
    public static void onCashRegisterClick(CustomerFragment a, View v) { a.linearCashRegister.performClick(); }
    public static void onBillClick(CustomerFragment a, View v) { a.linearBill.performClick(); }
    public static void onBankClick(CustomerFragment a, View v) { a.linearBank.performClick(); }
    public static void onBusinessCardClick(CustomerFragment a, View v) { a.linearBusinessCard.performClick(); }
    public static void onFilterClick(CustomerFragment a, View v) { a.ibFilters.performClick(); }
    public static void onPdfClick(CustomerFragment a, View v) { a.ibPDF.performClick(); }
    /**
     * Calls the listener that onViewCreated set on etSearch, passing along the given view and
     * focus state.
     */
    public static void onSearchFocusChange(CustomerFragment a, View v, boolean hasFocus) { a.etSearch.getOnFocusChangeListener().onFocusChange(v, hasFocus); }
    /**
     * Runs the report directly, skipping the list-size, permission and ad steps that the PDF
     * button goes through.
     */
    public static void invokeGeneratePdf(CustomerFragment a) { a.generatePDF(); }
    /**
     * The same steps as the Yes button in promptReportDialog, with the dialog to dismiss passed in
     * as an argument.
     */
    public static void onReportYesClick(CustomerFragment a, Dialog d, View v) { a.zero_customers = true; d.dismiss(); AdManagerPDF.loadAndShowAd(a.requireActivity(), a.progressDialog, a::generatePDF, ((ParentClass) a.requireActivity()).checkAdsCriteria()); }
    /**
     * The same steps as the No button: settled customers are left out before the ad manager calls
     * generatePDF.
     */
    public static void onReportNoClick(CustomerFragment a, Dialog d, View v) { a.zero_customers = false; d.dismiss(); AdManagerPDF.loadAndShowAd(a.requireActivity(), a.progressDialog, a::generatePDF, ((ParentClass) a.requireActivity()).checkAdsCriteria()); }
}
