/*
 * Shows the parties of the current business with their net balances, and lets the user search,
 * filter, sort, pin, archive and multi-select them and build an all-parties PDF report. Each
 * onResume reloads: getAllData reads the home cursor into new CommonModel rows, and
 * applyLoadedData copies them into arrayList on the main thread and calls loadAllFiltersData. That
 * pass narrows arrayList into clientList by filter and sort, copies it into recyclerList with
 * pinned parties first for AllAdapter, and calculateAllBalances sums clientList into tvRed,
 * tvGreen and final_balance. The report builders read clientList (or its reportRows copy) and
 * those totals, so a report reflects the last filter pass. Long presses gather ids in selectedIds,
 * shared with the adapter; archiveCustomer and pinCustomer apply them to the database and rerun
 * the pass.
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
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.business.BusinessReportActivity;
import com.eldetec.digikhata.activity.home.ArchivedActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.adapters.AllAdapter;
import com.eldetec.digikhata.activity.home.bottomSheets.AllFiltersBottomSheet;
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
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

public class AllFragment extends Fragment {
    /**
     * Shortcut rows. linearStock is bound to the view with id linearEarnMoney and linearInvoice to
     * linearNotifications, and both linearInvoice and linearBill send the dashboard to its "bills"
     * screen.
     */
    LinearLayout linearInvoice, linearBill, linearStock;
    /**
     * A click disables each of these rows and onResume enables it again, so a fast second tap
     * cannot start the same screen twice.
     */
    private LinearLayout linearCashRegister, linearAddCustomer, linearBusinessCard, linearReport;
    /**
     * vReport opens the business report. vHide shows tvShow and hides tvHide again, which undoes
     * tvShow's own click.
     */
    private View vHide, vReport;
    private RecyclerView recyclerView;
    private LinearLayout linearNO, linearAnimation;
    /**
     * Every party loaded for the business, in cursor order and unfiltered. Each filter pass starts
     * from it, and archiveCustomer and pinCustomer edit it in place before they rerun that pass.
     */
    ArrayList<CommonModel> arrayList;
    /**
     * The list handed to AllAdapter: clientList re-sorted so pinned parties come first. The
     * adapter keeps this instance, so once the adapter exists the list is cleared and refilled,
     * never replaced.
     */
    private ArrayList<CommonModel> recyclerList;
    /**
     * Parties that pass the current filter, in the chosen sort order but before the pinned-first
     * pass. The totals, the report size check and the report rows are all read from this list.
     */
    public ArrayList<CommonModel> clientList;
    private AllAdapter allAdapter;
    /**
     * tvGreen shows the summed payable side (long subAmount) and tvRed the summed receivable side
     * (long amount). The report copies their text as shown, currency symbol included.
     */
    private TextView tvGreen, tvRed, tvHide, tvShow, txAddCus;
    TextView txtMoney;
    /**
     * Non-cancelable dialog shared by the report paths. The report code shows it before building
     * and dismisses it once the PDF is opened or the print fails.
     */
    private ProgressDialog progressDialog;
    /**
     * filter is "all", "green", "red" or "zero", and sorting is "recent", "oldest", "a-z", "z-a",
     * "highest" or "least". loadAllFiltersData treats an unknown filter like "all" and an unknown
     * sort like "recent".
     */
    String filter = "all", sorting = "recent";
    /**
     * ivKYC shows a campaign banner image and, when clicked, opens the screen chosen by
     * activeCampaign. ivDigiPOS is hidden whenever a banner is shown.
     */
    private ImageView ivClear, ivSearch, ivKYC, ivDigiPOS, ivAnimation;
    /**
     * etHidden takes focus away from etSearch when search mode ends, and its window token is used
     * to close the soft keyboard.
     */
    private EditText etSearch, etHidden;
    private ImageButton ibFilters, ibPDF;
    private Button btnClear, btnTutorial;
    /**
     * Loaded once, the first time the empty state appears, so later empty passes do not restart
     * the animation.
     */
    private Animation anim_left_to_right;
    private CardView cardView;
    ViewGroup adContainer;
    /**
     * Set at the start of each getAllData run. When it is false the loader does not check local
     * picture files and keeps the remote storage path instead.
     */
    boolean storagePermission = false;
    /**
     * True from the moment etSearch gains focus until closeSearch runs. While it is true, a filter
     * pass reapplies the typed search text instead of clearing it and writing the party count into
     * the hint.
     */
    private boolean searchEnabled = false;
    /**
     * Whether settled parties (no amount on either side) get rows in the report and count toward
     * its total. It starts true and is set by the report dialog or by the "zero" filter, and each
     * report builder sets it back to false when it finishes.
     */
    private boolean zero_customers = true;
    /**
     * Receivable total minus payable total from the last totals pass. A positive value is a net
     * amount to receive and a negative one a net amount to give, and the report colours its net
     * cell by this sign.
     */
    private double final_balance = 0;
    /**
     * Storage permission needed before a report is made. onPdfClicked requests it with code 200,
     * the code onRequestPermissionsResult checks.
     */
    final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Turned on by the first permitted long press. While it is on, a tap toggles that row's
     * selection. It goes off when multiSelect empties the selection or when resetPendingSelection
     * runs.
     */
    public boolean isMultiSelect = false;
    /**
     * Ids of the selected parties. loadAllFiltersData passes this same list to AllAdapter's
     * constructor, so it is cleared and edited in place, never replaced.
     */
    private ArrayList<String> selectedIds;
    private RelativeLayout rlSearch, rlBackup;
    RelativeLayout rlLoan;
    private AppBarLayout appBarLayout;
    boolean adLoaded = false;
    /**
     * linearAdd is shown only by the country rule in onViewCreated. calculateAllBalances shows
     * linearArchived only while archived parties exist. linearProgress is visible while a load
     * runs on the executor.
     */
    LinearLayout linearloan, linearMoney,  linearArchived,linearAdd, linearProgress;
    /**
     * Only one of linearCalculator and linearExpense is visible; the stored isMigrated flag picks
     * which.
     */
    LinearLayout linearstaff, linearCalculator, linearExpense;
    /**
     * Which banner ivKYC shows: "nfc", "bank" or "kyc", set by showBanner. It stays empty until a
     * banner is shown, and any value other than "nfc" or "bank" makes a click open KYC.
     */
    private String activeCampaign = "";

    /**
     * Only inflates the layout, without attaching it to the container. All view lookups and
     * listeners are set up in onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all, container, false);
    }

    /**
     * Binds the views, uses stored flags to decide which rows and which banner appear, creates the
     * lists, the selection and the progress dialog, and wires every listener. No data is loaded
     * here; onResume, which follows, does that.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // findViewById returns null for an id that is not in the inflated layout, so every id
        // looked up here must exist in fragment_all, or the first use of that field throws.
        appBarLayout = view.findViewById(R.id.appBarLayout);
        tvGreen = view.findViewById(R.id.tvGreen);
        tvRed = view.findViewById(R.id.tvRed);
        vReport = view.findViewById(R.id.vReport);
        linearCashRegister = view.findViewById(R.id.linearCashRegister);
        linearBusinessCard = view.findViewById(R.id.linearBusinessCard);
        linearloan = view.findViewById(R.id.linearloan);
        rlLoan = view.findViewById(R.id.rlLoan);
        linearstaff = view.findViewById(R.id.linearstaff);
        linearCalculator = view.findViewById(R.id.linearCalculator);
        linearExpense = view.findViewById(R.id.linearExpense);
        rlBackup = view.findViewById(R.id.rlBackup);
        etHidden = view.findViewById(R.id.etHidden);
        ivSearch = view.findViewById(R.id.ivSearch);
        etSearch = view.findViewById(R.id.etSearch);
        linearBill = view.findViewById(R.id.linearBill);
        ivClear = view.findViewById(R.id.ivClear);
        ibFilters = view.findViewById(R.id.ibFilters);
        linearAdd = view.findViewById(R.id.linearAdd);
        ibPDF = view.findViewById(R.id.ibPDF);
        recyclerView = view.findViewById(R.id.recyclerView);
        linearNO = view.findViewById(R.id.linearNO);
        btnTutorial = view.findViewById(R.id.btnTutorial);
        btnClear = view.findViewById(R.id.btnClear);
        linearAnimation = view.findViewById(R.id.linearAnimation);
        ivAnimation = view.findViewById(R.id.ivAnimation);
        linearAddCustomer = view.findViewById(R.id.linearAddCustomer);
        linearMoney = view.findViewById(R.id.linearMoney);
        linearStock = view.findViewById(R.id.linearEarnMoney);
        linearInvoice = view.findViewById(R.id.linearNotifications);
        rlSearch = view.findViewById(R.id.rlSearch);
        txAddCus = view.findViewById(R.id.txAddCus);
        linearProgress = view.findViewById(R.id.linearProgress);
        tvShow = view.findViewById(R.id.tvShow);
        tvHide = view.findViewById(R.id.tvHide);
        vHide = view.findViewById(R.id.vHide);
        vReport = view.findViewById(R.id.vReport);
        ivDigiPOS = view.findViewById(R.id.ivDigiPOS);
        ivKYC = view.findViewById(R.id.ivKYC);
        adContainer=view.findViewById(R.id.adContainer);
        linearArchived = view.findViewById(R.id.linearArchived);

        // Cleared on every view creation, so a recreated view starts with no ad loaded.
        adLoaded = false;

        // The payment row is hidden for accounts that logged in with Google. Otherwise it shows
        // when the activity reports country "pk" in any case or, failing that, when the stored
        // phone without its plus sign starts with "92". A null country with a phone starting "92"
        // still shows the row.
        boolean billingSwitch = SharedPreferenceClass.getBooleanValue("login_with_google", false);
        if (billingSwitch) {
            linearAdd.setVisibility(View.GONE);
        } else {
            String country = ((ParentClass) requireActivity()).getCountry();
            if (country != null &&
                    country.equalsIgnoreCase("pk")) {
                linearAdd.setVisibility(View.VISIBLE);
            } else {
                if (MyApplication.phone_without_plus.startsWith("92")) {
                    linearAdd.setVisibility(View.VISIBLE);
                } else {
                    linearAdd.setVisibility(View.GONE);
                }
            }
        }

        // After migration the expense row replaces the calculator row, so exactly one of the two
        // is visible.
        boolean isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);
        if (isMigrated) {
            linearCalculator.setVisibility(View.GONE);
            linearExpense.setVisibility(View.VISIBLE);
        } else {
            linearCalculator.setVisibility(View.VISIBLE);
            linearExpense.setVisibility(View.GONE);
        }

        cardView = view.findViewById(R.id.cardView);

        // These four stored flags, together with the campaign flags read below, pick at most one
        // banner for the card.
        boolean isDigiPOS = SharedPreferenceClass.getBooleanValue("isDigiPOS", false);
        boolean isDC = SharedPreferenceClass.getBooleanValue("isDC", false);
        boolean isFarmer = SharedPreferenceClass.getBooleanValue("isFarmer", false);
        boolean isLivestock = SharedPreferenceClass.getBooleanValue("isLivestock", false);

        // Read once here and passed to every showBanner call, so a banner appears only if the
        // device was online when the view was created.
        boolean isOnline = ((ParentClass) requireActivity()).isOnline();

        // The card starts hidden. Only a successful showBanner call, or the non-POS branch below,
        // makes it visible.
        cardView.setVisibility(View.GONE);
        // Point-of-sale users who also have isDC. With the NFC campaign on, a device without an
        // NFC adapter gets the NFC banner, and one with an adapter goes on to the bank check. With
        // the campaign off the bank check runs directly. A point-of-sale user without isDC gets no
        // banner at all.
        if (isDigiPOS) {
            if (isDC) {
                boolean nfc_campaign = SharedPreferenceClass.getBooleanValue("nfc_campaign", false);
                if (nfc_campaign) {
                    // A failure reaching the NFC service is printed and leaves the card hidden
                    // with no banner.
                    try {
                        NfcManager nfcManager = (NfcManager) requireActivity().getSystemService(Context.NFC_SERVICE);
                        NfcAdapter nfcAdapter = nfcManager.getDefaultAdapter();
                        // getDefaultAdapter returns null on a device with no NFC hardware, and
                        // that is the case that gets the NFC banner.
                        if (nfcAdapter == null) {
                            showBanner("nfc_banner", isOnline, "nfc");
                        } else {
                            // The bank banner needs the bank campaign on, the isKiryanaUser flag
                            // set, and no stored kiryanaBankAdded.
                            boolean bank_campaign = SharedPreferenceClass.getBooleanValue("bank_campaign", false);
                            if (bank_campaign) {
                                boolean isKiryanaUser = SharedPreferenceClass.getBooleanValue("isKiryanaUser", false);
                                if (isKiryanaUser) {
                                    boolean kiryanaBankAdded = SharedPreferenceClass.getBooleanValue("kiryanaBankAdded", false);
                                    if (!kiryanaBankAdded) {
                                        showBanner("bank_banner", isOnline, "bank");
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The same bank rule as in the NFC branch, used here because the NFC campaign
                    // is off.
                    boolean bank_campaign = SharedPreferenceClass.getBooleanValue("bank_campaign", false);
                    if (bank_campaign) {
                        boolean isKiryanaUser = SharedPreferenceClass.getBooleanValue("isKiryanaUser", false);
                        if (isKiryanaUser) {
                            boolean kiryanaBankAdded = SharedPreferenceClass.getBooleanValue("kiryanaBankAdded", false);
                            if (!kiryanaBankAdded) {
                                showBanner("bank_banner", isOnline, "bank");
                            }
                        }
                    }
                }

            }
        } else {
            // Non-POS users with isDC who are neither farmers nor livestock users always see the
            // card. The KYC banner in it also needs kyc_campaign and a non-empty stored KYC state
            // other than "success" or "inProcess". An empty state shows the card with no banner
            // loaded.
            if (!isFarmer && !isLivestock && isDC) {
                boolean kyc_campaign = SharedPreferenceClass.getBooleanValue("kyc_campaign", false);
                if (kyc_campaign) {
                    String kycInReview = SharedPreferenceClass.getValue("isKycInReview", "");
                    if (!kycInReview.isEmpty()) {
                        if (!kycInReview.equals("success") && !kycInReview.equals("inProcess")) {
                            showBanner("kyc_banner", isOnline, "kyc");
                        }
                    }
                }
                // The card is made visible after the banner check, so it shows even when
                // showBanner found no image or the device was offline.
                cardView.setVisibility(View.VISIBLE);
            }
        }

        // The lists are created here and never set to null. The null checks in loadAllFiltersData
        // matter only if that method runs before this one.
        arrayList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        clientList = new ArrayList<>();
        // A vertical, non-reversed layout, so position 0, the first pinned party, sits at the top.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        // Created before the adapter, which receives this same list in loadAllFiltersData.
        selectedIds = new ArrayList<>();
        // The report dialog is built once with a fixed title and message, and the user cannot
        // dismiss it. The report code shows and dismisses it.
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        // The shortcut handlers below share one pattern: disable the row, clear the dashboard's
        // Minimize field or pass a screen key to goToTheScreen, then leave. onResume re-enables
        // every row, so a row stays disabled only while its screen is in front.
        vReport.setOnClickListener(v -> openBusinessReport(v));

        linearstaff.setOnClickListener(view1 -> {
            linearstaff.setEnabled(false);
            ((DashboardActivity) requireActivity()).goToTheScreen("staff");
        });
        // The calculator row starts RecycleBinNewActivity.
        linearCalculator.setOnClickListener(view1 -> {
            linearCalculator.setEnabled(false);
            ((DashboardActivity) requireActivity()).Minimize = false;
            Intent contentActivity = new Intent(requireActivity(), RecycleBinNewActivity.class);
            startActivity(contentActivity);
        });

        // Opens the archived list with type -1, the same value calculateAllBalances passes to
        // getArchivedCount when it decides whether this row shows.
        linearArchived.setOnClickListener(view1 -> {
            linearArchived.setEnabled(false);

            ((DashboardActivity) requireActivity()).Minimize = false;
            Intent contentActivity = new Intent(requireActivity(), ArchivedActivity.class);
            contentActivity.putExtra("type", -1);
            startActivity(contentActivity);
        });

        linearExpense.setOnClickListener(view1 -> {
            linearExpense.setEnabled(false);
            ((DashboardActivity) requireActivity()).goToTheScreen("expense");
        });

        // The cash and bills rows pass only a screen key to the dashboard; the dashboard starts
        // the screen.
        linearCashRegister.setOnClickListener(v -> {
            linearCashRegister.setEnabled(false);
            ((DashboardActivity) requireActivity()).goToTheScreen("cash");
        });

        linearBill.setOnClickListener(view1 -> {
            linearBill.setEnabled(false);
            ((DashboardActivity) requireActivity()).goToTheScreen("bills");
        });
        // This row is never disabled. A stored non-empty atUserId leads to PromptVertical,
        // otherwise to PaymentDashboardActivity.
        linearAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                String atuserid = SharedPreferenceClass.getValue("atUserId", "");
                if (atuserid!=null && !atuserid.isEmpty()) {

                    Intent i = new Intent(requireActivity(), PromptVertical.class);
                    startActivity(i);
                }else {
                    Intent i = new Intent(requireActivity(), PaymentDashboardActivity.class);
                    startActivity(i);
                }
            }

        });
        // Opens LoanActivity on every click, and the row is never disabled.
        linearloan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {

                String atuserid = SharedPreferenceClass.getValue("atUserId", "");

                String passcode = EnablePassCodeActivty.getPREF_PassCodeEnabled(requireActivity());

                Intent c = new Intent(requireActivity(), LoanActivity.class);
                startActivity(c);
            }

        });

        // If the host reports no connection, a short toast is shown. When online, each branch
        // opens PaymentDashboardActivity with a fade-in and fade-out transition.
        linearMoney.setOnClickListener(view1 -> {
            String userid = SharedPreferenceClass.getValue("atUserId", "");

            String pass =EnablePassCodeActivty.getPREF_PassCodeEnabled(getActivity());

            boolean fingerp =    SharedPreferenceClass.getBooleanValue("fingerprint",false);
              boolean digi =    SharedPreferenceClass.getBooleanValue("digipin",false);

            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            }
            String passcode = EnablePassCodeActivty.getPREF_PassCodeEnabled(getActivity());

            // getContext is cast to ParentClass, so the host must extend ParentClass here, as the
            // requireActivity casts elsewhere already need.
            if(((ParentClass)  getContext()).isOnline()) {


                if (userid != null && !userid.isEmpty()  &&  passcode.contains("true") ) {

                    Intent c = new Intent(getActivity(), PaymentDashboardActivity.class);
                    startActivity(c);
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                } else if (userid != null && !userid.isEmpty()) {

                    Intent c = new Intent(getActivity(), PaymentDashboardActivity.class);
                    startActivity(c);
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    Intent c = new Intent(getActivity(), PaymentDashboardActivity.class);
                    startActivity(c);
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }else{
                Toast.makeText(getActivity(), "Check internet", Toast.LENGTH_SHORT).show();
            }
        });
        // Passes the current business id under "bId" and the origin "Dash" under "type".
        linearBusinessCard.setOnClickListener(v -> {
            linearBusinessCard.setEnabled(false);
            ((DashboardActivity) requireActivity()).Minimize = false;
            Intent businessActivity = new Intent(requireActivity(), BusinessCardsActivity.class);
            businessActivity.putExtra("bId", MyApplication.business_id);
            businessActivity.putExtra("type", "Dash");
            startActivity(businessActivity);
        });
        // These lambdas call the private handlers; the static wrappers at the end of the class
        // call the same handlers.
        linearStock.setOnClickListener(v -> openStock(v));
        linearInvoice.setOnClickListener(v -> {
            linearInvoice.setEnabled(false);
            ((DashboardActivity) requireActivity()).goToTheScreen("bills");
        });
        ibFilters.setOnClickListener(v -> showFiltersSheet(v));
        ibPDF.setOnClickListener(v -> onPdfClicked(v));
        etSearch.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
        ivSearch.setOnClickListener(v -> focusSearch(v));
        ivClear.setOnClickListener(v -> closeSearch(v));
        ivDigiPOS.setOnClickListener(v -> showPosIntro(v));
        ivKYC.setOnClickListener(v -> onCampaignClicked(v));
        // Each keystroke passes the text to the adapter's Filter. Until the first filter pass
        // creates the adapter, typing does nothing.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (allAdapter != null) {
                    allAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // addCustomer checks the party limit and access rights before it opens the form.
        linearAddCustomer.setOnClickListener(v -> addCustomer(v));
        // btnClear is visible only after a filter or sort other than all and recent, and clicking
        // it goes back to both.
        btnClear.setOnClickListener(v -> resetFilters(v));
        // The backup row follows the same disable-then-open pattern, and onResume enables it
        // again.
        rlBackup.setOnClickListener(v -> {
            rlBackup.setEnabled(false);
            ((DashboardActivity) requireActivity()).Minimize = false;
            Intent backupActivity = new Intent(requireActivity(), BackupActivity.class);
            startActivity(backupActivity);
        });

        // The tutorial button is hidden but keeps its layout space (INVISIBLE). Its handler opens
        // WebLedger with fixed url and title extras.
        btnTutorial.setVisibility(View.INVISIBLE);
        btnTutorial.setOnClickListener(v -> {
            Intent vTutorial = new Intent(requireActivity(), WebLedger.class);
            vTutorial.putExtra("url", "https://www.youtube.com/watch?v=xUUSUQgVKQU");
            vTutorial.putExtra("title", "Tutorial");
            startActivity(vTutorial);
        });
        // tvShow and tvHide swap visibility: a tap on tvShow shows tvHide, and a tap on vHide
        // switches back.
        tvShow.setOnClickListener(v -> {
            tvHide.setVisibility(View.VISIBLE);
            tvShow.setVisibility(View.GONE);
        });
        vHide.setOnClickListener(v -> {
            tvShow.setVisibility(View.VISIBLE);
            tvHide.setVisibility(View.GONE);
        });

        // Row gestures pass through access checks. A sub-user needs getAccessData("60") to be
        // true; anyone else is refused with a toast when the access level is "r" or "ra". A tap
        // toggles a row only while multi-select is on. A long press starts multi-select and
        // toggles the pressed row.
        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(getActivity(),
                recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (((ParentClass) requireActivity()).getAccessData("60")) {
                        if (isMultiSelect)
                            multiSelect(position);
                    }
                } else {
                    // getAccessLevel is compared with equals, so it must not return null here.
                    String level = ((ParentClass) requireActivity()).getAccessLevel();
                    if (level.equals("r") || level.equals("ra")) {
                        Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
                    } else if (isMultiSelect)
                        multiSelect(position);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (((ParentClass) requireActivity()).getAccessData("60")) {
                        if (!isMultiSelect) {
                            // Ids left over from an earlier selection are dropped before a new one
                            // begins.
                            selectedIds.clear();
                            isMultiSelect = true;
                        }
                        multiSelect(position);
                    }
                } else {
                    String level = ((ParentClass) requireActivity()).getAccessLevel();
                    if (level.equals("r") || level.equals("ra")) {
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
     * Background load. It shows linearProgress, then runs getAllData on the shared executor.
     * getAllData posts its result to the main thread, where applyLoadedData hides the progress
     * view. Exceptions thrown on the executor are only printed.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    getAllData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sums clientList into the two header totals and final_balance, and picks one of three
     * layouts. With parties, the list and search show, and the archived row shows only if archived
     * parties exist. With none but archived ones, the list, search and archived row stay so the
     * archive can be reached. With none at all, the empty state and its animation show. Example:
     * long amounts 500 and 300 plus one long subAmount 200 give tvRed 800, tvGreen 200 and
     * final_balance 600.
     */
    private void calculateAllBalances() {
        double amount = 0, sub_amount = 0;
        int archived = 0;
        // If counting archived parties fails, the count stays 0, which hides the archived row.
        try {
            archived = MyApplication.DA.getArchivedCount(MyApplication.business_id, -1);
        } catch (Exception e) {
        }
        try {
            if (clientList.size() > 0) {
                rlSearch.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                linearNO.setVisibility(View.GONE);
                linearAnimation.setVisibility(View.GONE);
                // Each party adds its long amount and its long subAmount. getAllData sets long
                // amount only for receivable balances and long subAmount only for payable ones.
                for (int k = 0; k < clientList.size(); k++) {
                    amount = amount + clientList.get(k).getLong_amount();
                    sub_amount = sub_amount + clientList.get(k).getLong_subAmount();
                }
                if (archived > 0) {
                    linearArchived.setVisibility(View.VISIBLE);
                } else {
                    linearArchived.setVisibility(View.GONE);
                }
            } else {
                //if no record found
                if (archived > 0) {
                    rlSearch.setVisibility(View.VISIBLE);
                    linearArchived.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    linearNO.setVisibility(View.GONE);
                    linearAnimation.setVisibility(View.GONE);
                } else {
                    // The slide animation is loaded and started only the first time the empty
                    // state is reached.
                    if (anim_left_to_right == null) {
                        anim_left_to_right = AnimationUtils.loadAnimation(requireActivity(),
                                R.anim.left_to_right);
                        ivAnimation.startAnimation(anim_left_to_right);
                    }
                    rlSearch.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    linearNO.setVisibility(View.VISIBLE);
                    linearAnimation.setVisibility(View.VISIBLE);
                    linearArchived.setVisibility(View.GONE);
                }
            }
            // final_balance is computed for an empty list too, so it becomes 0 and the report
            // shows a zero net balance.
            final_balance = (amount - sub_amount);
            // US grouping is used whatever the device locale, so 1234567.5 becomes "1,234,567.5".
            // NumberFormat keeps at most three decimals by default.
            String temp_amount = NumberFormat.getNumberInstance(Locale.US).format(amount);
            String temp_sub_amount = NumberFormat.getNumberInstance(Locale.US).format(sub_amount);
            // A total of 0, including -0.0, which NumberFormat would print with a minus sign, is
            // shown as a plain "0".
            if (amount == 0) {
                temp_amount = "0";
            }
            if (sub_amount == 0) {
                temp_sub_amount = "0";
            }
            // Green gets the payable sum and red the receivable sum, each prefixed with the stored
            // currency symbol.
            tvGreen.setText(MyApplication.currencySymbol + temp_sub_amount);
            tvRed.setText(MyApplication.currencySymbol + temp_amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A public totals pass over clientList. It toggles only the empty notice and its animation and
     * leaves the search, list and archived rows as they are. It writes the same tvGreen, tvRed and
     * final_balance as calculateAllBalances, so whichever ran last decides what the report prints.
     */
    public void calculateAllSearchBalances() {
        try {

            double amount = 0, sub_amount = 0;
            // With parties, the notice and animation are hidden. With none, only the notice is
            // shown and the animation keeps its earlier visibility.
            if (clientList.size() > 0) {
                linearNO.setVisibility(View.GONE);
                linearAnimation.setVisibility(View.GONE);
                for (int i = 0; i < clientList.size(); i++) {
                    amount = amount + clientList.get(i).getLong_amount();
                    sub_amount = sub_amount + clientList.get(i).getLong_subAmount();
                }
            } else {
                //if no record found
                linearNO.setVisibility(View.VISIBLE);
            }
            // An empty list still resets final_balance and both labels to zero.
            final_balance = (amount - sub_amount);
            String temp_amount = NumberFormat.getNumberInstance(Locale.US).format(amount);
            String temp_sub_amount = NumberFormat.getNumberInstance(Locale.US).format(sub_amount);
            if (amount == 0) {
                temp_amount = "0";
            }
            if (sub_amount == 0) {
                temp_sub_amount = "0";
            }

            tvGreen.setText(MyApplication.currencySymbol + temp_sub_amount);
            tvRed.setText(MyApplication.currencySymbol + temp_amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A party whose dates could not be read has no clientDate and sorts as the oldest.
    private static int compareDateAscending(final CommonModel object1, final CommonModel object2) {
        // Two parties without a date compare as equal, so the stable sort keeps them in their
        // loaded order.
        return Comparator.nullsFirst(Comparator.<Date>naturalOrder()).compare(object1.getClientDate(), object2.getClientDate());
    }

    /**
     * The arguments are swapped, so the newest comes first. Because nullsFirst applies to the
     * swapped pair, parties without a date end up last here.
     */
    static int compareDateDescending(final CommonModel object1, final CommonModel object2) {
        return Comparator.nullsFirst(Comparator.<Date>naturalOrder()).compare(object2.getClientDate(), object1.getClientDate());
    }

    /**
     * Puts pinned parties before unpinned ones and treats parties within each group as equal.
     * Collections.sort is stable, so after an earlier sort it keeps that order inside each group:
     * in a-z order with "Zed" pinned, Zed comes first and the rest follow a-z.
     */
    private static int comparePinnedDescending(final CommonModel object1, final CommonModel object2) {
        return Boolean.compare(object2.isPinned(), object1.isPinned());
    }

    /**
     * Lower-cases with the default locale and compares by character code. Names must not be null;
     * a null name throws, and the catch in loadAllFiltersData then ends the whole pass.
     */
    private static int compareNameAscending(final CommonModel object1, final CommonModel object2) {
        return object1.getName().toLowerCase().compareTo(object2.getName().toLowerCase());
    }

    /**
     * The reverse of compareNameAscending, and it also needs non-null names.
     */
    private static int compareNameDescending(final CommonModel object1, final CommonModel object2) {
        return object2.getName().toLowerCase().compareTo(object1.getName().toLowerCase());
    }

    /**
     * long_balance holds the absolute balance on either side, so this orders by size alone: a
     * payable of 500 ranks above a receivable of 300.
     */
    static int compareBalanceAscending(final CommonModel object1, final CommonModel object2) {
        return Double.compare(object1.getLong_balance(), object2.getLong_balance());
    }

    /**
     * The largest absolute balance comes first, and settled parties, stored with balance 0, come
     * last.
     */
    static int compareBalanceDescending(final CommonModel object1, final CommonModel object2) {
        return Double.compare(object2.getLong_balance(), object1.getLong_balance());
    }


    /**
     * Rebuilds the shown list from arrayList. It stores the filter and sort, keeps the parties
     * whose side matches the filter, sorts them, copies them into recyclerList with pinned parties
     * first, creates or refreshes the adapter, resets or reapplies the search, hides the keyboard
     * and recalculates the totals. Any exception is printed and ends the pass at that point,
     * leaving the views as far as it got.
     */
    public void loadAllFiltersData(String filterType, String sortingType) {
        try {
            filter = filterType;
            sorting = sortingType;
            // clientList is cleared in place rather than replaced, because it is public and the
            // totals and report code read this same instance.
            if (clientList == null) {
                clientList = new ArrayList<>();
            } else {
                clientList.clear();
            }
            // The default case is written first but runs only when no other label matches, so it
            // covers "all" and any unknown filter.
            switch (filter) {
                default:
                    switch (sorting) {
                        // In every filter the sort cases map to one comparator each: z-a and a-z
                        // by name, oldest by date ascending, highest and least by balance, and
                        // anything else (recent) newest first.
                        case "z-a":
                            clientList.addAll(arrayList);
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareNameDescending);
                            break;
                        case "a-z":
                            clientList.addAll(arrayList);
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareNameAscending);
                            break;
                        case "oldest":
                            clientList.addAll(arrayList);
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareDateAscending);
                            break;
                        case "highest":
                            clientList.addAll(arrayList);
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareBalanceDescending);
                            break;
                        case "least":
                            clientList.addAll(arrayList);
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareBalanceAscending);
                            break;
                        // Only this combination, all parties in recent order, hides btnClear.
                        // Every other one shows it, including a coloured filter in recent order.
                        default://recent
                            clientList.addAll(arrayList);
                            btnClear.setVisibility(View.GONE);
                            Collections.sort(clientList, AllFragment::compareDateDescending);
                            break;
                    }
                    break;
                // Payable parties: getAllData sets the subamount marker only when subAmount is
                // larger than amount.
                case "green":
                    switch (sorting) {
                        case "z-a":
                            for (int count = 0; count < arrayList.size(); count++) {
                                if (arrayList.get(count).getSubamount() != null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareNameDescending);
                            break;
                        case "a-z":
                            for (int count = 0; count < arrayList.size(); count++) {
                                if (arrayList.get(count).getSubamount() != null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareNameAscending);
                            break;
                        case "oldest":
                            for (int count = 0; count < arrayList.size(); count++) {
                                if (arrayList.get(count).getSubamount() != null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareDateAscending);
                            break;
                        case "highest":
                            for (int count = 0; count < arrayList.size(); count++) {
                                if (arrayList.get(count).getSubamount() != null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareBalanceDescending);
                            break;
                        case "least":
                            for (int count = 0; count < arrayList.size(); count++) {
                                if (arrayList.get(count).getSubamount() != null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareBalanceAscending);
                            break;
                        default://recent
                            for (int count = 0; count < arrayList.size(); count++) {
                                if (arrayList.get(count).getSubamount() != null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareDateDescending);
                            break;
                    }
                    break;
                // Receivable parties: getAllData sets the amount marker only when amount is larger
                // than subAmount.
                case "red":
                    switch (sorting) {
                        case "z-a":
                            for (int count = 0; count < arrayList.size(); count++) {
                                if (arrayList.get(count).getAmount() != null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareNameDescending);
                            break;
                        case "a-z":
                            for (int count = 0; count < arrayList.size(); count++) {
                                if (arrayList.get(count).getAmount() != null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareNameAscending);
                            break;
                        case "oldest":
                            for (int count = 0; count < arrayList.size(); count++) {
                                if (arrayList.get(count).getAmount() != null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareDateAscending);
                            break;
                        case "highest":
                            for (int count = 0; count < arrayList.size(); count++) {
                                if (arrayList.get(count).getAmount() != null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareBalanceDescending);
                            break;
                        case "least":
                            for (int count = 0; count < arrayList.size(); count++) {
                                if (arrayList.get(count).getAmount() != null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareBalanceAscending);
                            break;
                        default://recent
                            for (int count = 0; count < arrayList.size(); count++) {
                                if (arrayList.get(count).getAmount() != null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareDateDescending);
                            break;
                    }
                    break;
                // Settled parties: both markers are null, which getAllData produces when amount
                // equals subAmount, as with 300 against 300.
                case "zero":
                    switch (sorting) {
                        case "z-a":
                            for (int count = 0; count < arrayList.size(); count++) {
                                String tAmount = arrayList.get(count).getAmount();
                                String tSubAmount = arrayList.get(count).getSubamount();
                                // A party qualifies only when both markers are null. A party with
                                // either marker set is left out here, however small its balance.
                                if (tAmount == null && tSubAmount == null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareNameDescending);
                            break;
                        case "a-z":
                            for (int count = 0; count < arrayList.size(); count++) {
                                String tAmount = arrayList.get(count).getAmount();
                                String tSubAmount = arrayList.get(count).getSubamount();
                                if (tAmount == null && tSubAmount == null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareNameAscending);
                            break;
                        case "oldest":
                            for (int count = 0; count < arrayList.size(); count++) {
                                String tAmount = arrayList.get(count).getAmount();
                                String tSubAmount = arrayList.get(count).getSubamount();
                                if (tAmount == null && tSubAmount == null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareDateAscending);
                            break;
                        case "highest":
                            for (int count = 0; count < arrayList.size(); count++) {
                                String tAmount = arrayList.get(count).getAmount();
                                String tSubAmount = arrayList.get(count).getSubamount();
                                if (tAmount == null && tSubAmount == null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareBalanceDescending);
                            break;
                        case "least":
                            for (int count = 0; count < arrayList.size(); count++) {
                                String tAmount = arrayList.get(count).getAmount();
                                String tSubAmount = arrayList.get(count).getSubamount();
                                if (tAmount == null && tSubAmount == null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareBalanceAscending);
                            break;
                        default://recent
                            for (int count = 0; count < arrayList.size(); count++) {
                                String tAmount = arrayList.get(count).getAmount();
                                String tSubAmount = arrayList.get(count).getSubamount();
                                if (tAmount == null && tSubAmount == null) {
                                    CommonModel temp = arrayList.get(count);
                                    clientList.add(temp);
                                }
                            }
                            btnClear.setVisibility(View.VISIBLE);
                            Collections.sort(clientList, AllFragment::compareDateDescending);
                            break;
                    }
                    break;
            }
            // recyclerList is refilled in place because the adapter holds this instance.
            if (recyclerList == null) {
                recyclerList = new ArrayList<>();
            } else {
                recyclerList.clear();
            }
            recyclerList.addAll(clientList);
            // The stable pinned sort keeps the chosen order both within the pinned group and
            // within the rest.
            Collections.sort(recyclerList, AllFragment::comparePinnedDescending);
            // The adapter is created once and shares recyclerList and selectedIds; later passes
            // only notify it.
            if (allAdapter == null) {
                allAdapter = new AllAdapter(requireActivity(), recyclerList, selectedIds, this);
                recyclerView.setAdapter(allAdapter);
            } else {
                allAdapter.notifyDataSetChanged();
            }
            // In search mode the current text is filtered again, so the list keeps matching what
            // was typed. Otherwise the text is cleared, which also runs the TextWatcher with an
            // empty query, and the hint shows a count.
            if (searchEnabled) {
                if (allAdapter != null) {
                    allAdapter.getFilter().filter(etSearch.getText().toString().trim());
                }
            } else {
                etSearch.setText("");
                if (allAdapter != null) {
                    // The hint holds the adapter's item count and names the filter. With filter
                    // red and 3 parties it is "3 " plus the parties_receivable string; with 1
                    // party it uses the singular string; "all" keeps the plain party words. Each
                    // branch writes the plain hint first and overwrites it for a known filter.
                    int searchCount = allAdapter.getItemCount();
                    if (searchCount > 0) {
                        if (searchCount == 1) {
                            etSearch.setHint("1 " + getString(R.string.party));
                            if (filter.equals("red")) {
                                etSearch.setHint("1 " + getString(R.string.party_receivable));
                            } else if (filter.equals("green")) {
                                etSearch.setHint("1 " + getString(R.string.party_payable));
                            } else if (filter.equals("zero")) {
                                etSearch.setHint("1 " + getString(R.string.party_settled));
                            }
                        } else {
                            etSearch.setHint(searchCount + " " + getString(R.string.parties));
                            if (filter.equals("red")) {
                                etSearch.setHint(searchCount + " " + getString(R.string.parties_receivable));
                            } else if (filter.equals("green")) {
                                etSearch.setHint(searchCount + " " + getString(R.string.parties_payable));
                            } else if (filter.equals("zero")) {
                                etSearch.setHint(searchCount + " " + getString(R.string.parties_settled));
                            }
                        }
                    } else {
                        // A count of 0 uses the singular strings, as in "0 " plus the party
                        // string.
                        etSearch.setHint("0 " + getString(R.string.party));
                        if (filter.equals("red")) {
                            etSearch.setHint("0 " + getString(R.string.party_receivable));
                        } else if (filter.equals("green")) {
                            etSearch.setHint("0 " + getString(R.string.party_payable));
                        } else if (filter.equals("zero")) {
                            etSearch.setHint("0 " + getString(R.string.party_settled));
                        }
                    }
                } else {
                    // Without an adapter the hint still shows a zero count for the current filter.
                    etSearch.setHint("0 " + getString(R.string.party));
                    if (filter.equals("red")) {
                        etSearch.setHint("0 " + getString(R.string.party_receivable));
                    } else if (filter.equals("green")) {
                        etSearch.setHint("0 " + getString(R.string.party_payable));
                    } else if (filter.equals("zero")) {
                        etSearch.setHint("0 " + getString(R.string.party_settled));
                    }
                }
                // Focus moves to the hidden field so that etSearch gives it up.
                // onSearchFocusChanged reacts only to gaining focus, so this does not re-enter
                // search mode.
                etSearch.clearFocus();
                etHidden.requestFocus();
            }
            // Closes the keyboard in both modes. A missing input service or a detached fragment is
            // only printed.
            try {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The totals come last so they match the clientList this pass has just built.
            calculateAllBalances();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the home rows for the current business into new CommonModel objects without touching
     * the shared lists, then hands them to applyLoadedData on the main thread. For each row it
     * works out initials, client type, phone, address text, pay date, balance side with colour and
     * label, the newer of two timestamps as date and label, and which picture path to use. A null
     * cursor leaves the result null; an empty cursor gives an empty list.
     */
    private void getAllData() {
        Cursor res = null;
        ArrayList<CommonModel> loaded = null;
        try {
            // Checked once per load, and the picture logic below uses it for every row.
            storagePermission = ParentClass.hasPermissions(requireActivity(), PERMISSIONS);
            res = MyApplication.DA.GetHomeData(MyApplication.business_id);
            // A null cursor leaves loaded null, so applyLoadedData keeps the parties already
            // shown.
            if (res != null) {
                loaded = new ArrayList<>();
                if (res.getCount() > 0) {
                    // Parsing and labels use Locale.US. current_date and tomorrow_date are
                    // yyyy-MM-dd strings: tomorrow_date holds the date 24 hours back, 24 * 60 * 60
                    // * 1000 = 86,400,000 ms, which fits in an int.
                    SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    SimpleDateFormat isoDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    SimpleDateFormat oldFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
                    SimpleDateFormat newFormat = new SimpleDateFormat("EEE, dd MMM yy • hh:mm aa", Locale.US);
                    String current_date = isoDate.format(new Date());
                    String tomorrow_date = isoDate.format(new Date(System.currentTimeMillis() - (24 * 60 * 60 * 1000)));
                    // Every row creates its own model, so nothing read here is shared with the
                    // lists on screen until applyLoadedData copies it in.
                    while (res.moveToNext()) {
                        CommonModel temp = new CommonModel();

                        // getColumnIndexOrThrow makes a missing required column throw, and the
                        // outer catch then ends the load. The optional columns further down are
                        // read inside their own try blocks.
                        String tName = res.getString(res.getColumnIndexOrThrow("name"));
                        String tDate = res.getString(res.getColumnIndexOrThrow("updated_at"));
                        String ttUpdated = res.getString(res.getColumnIndexOrThrow("tUpdate"));
                        String tPhone = res.getString(res.getColumnIndexOrThrow("phone"));
                        // The status column is what fills the address field.
                        String tAddress = res.getString(res.getColumnIndexOrThrow("status"));
                        String dueDate = res.getString(res.getColumnIndexOrThrow("paydate"));
                        temp.setId(res.getString(res.getColumnIndexOrThrow("id")));
                        temp.setName(tName);

                        try {
                            // Initials are the first letter of the first word plus the first
                            // letter of the last word, upper-cased: "green tea shop" gives "GS",
                            // and a single word gives one letter. An empty name splits into one
                            // empty word whose substring throws, so the inner catch appends a
                            // space. A null name throws at trim and gets a single space.
                            String[] arrOfStr = tName.trim().split(" ");
                            StringBuilder a = new StringBuilder();

                            if (arrOfStr.length > 0) {
                                try {
                                    a.append(arrOfStr[0], 0, 1);
                                } catch (Exception e) {
                                    a.append(" ");
                                }
                            }

                            if (arrOfStr.length > 1) {
                                try {
                                    a.append(arrOfStr[arrOfStr.length - 1], 0, 1);
                                } catch (Exception e) {
                                    a.append(" ");
                                }
                            }

                            temp.setFirst(a.toString().toUpperCase());
                        } catch (Exception e) {
                            temp.setFirst(" ");
                        }

                        // A missing or unreadable type column leaves 0. A receivable balance then
                        // gets the youwillget label; any other type gets advance.
                        int type = 0;
                        try {
                            type = res.getInt(res.getColumnIndexOrThrow("type"));
                        } catch (Exception e) {

                        }

                        temp.setClientType(type);
                        // Phone, address and pay date are never stored as null, so the report
                        // builders can call isEmpty on the address and pass the pay date on.
                        if (tPhone == null) {
                            temp.setPhone("");
                        } else {
                            temp.setPhone(tPhone);
                        }
                        // A status that contains "you'll", in any case, is treated as no address.
                        if (tAddress != null) {
                            if (!tAddress.toLowerCase().contains("you'll")) {
                                temp.setAddress(tAddress);
                            } else {
                                temp.setAddress("");
                            }
                        } else {
                            temp.setAddress("");
                        }
                        if (dueDate != null) {
                            temp.setPaydate(dueDate);
                        } else {
                            temp.setPaydate("");
                        }
                        // The two sums read from the cursor; only their difference decides the
                        // party's side.
                        double amount = res.getDouble(res.getColumnIndexOrThrow("total_amount"));
                        double subAmount = res.getDouble(res.getColumnIndexOrThrow("total_subamount"));

                        // The raw sums are kept on the model next to the derived balance fields
                        // set below.
                        temp.setdAmount(amount);
                        temp.setdSubAmount(subAmount);

                        // Net = amount - subAmount. Positive: receivable, amount marker "1", long
                        // balance and long amount set to the net. Negative: payable, subamount
                        // marker "1", both long values set to its absolute value. Zero: settled,
                        // both markers null. Example: amount 1500 and subAmount 2000 give -500, so
                        // the party is payable 500, falls in the green filter and shows the
                        // currency symbol with "500".
                        double final_amount = (amount - subAmount);
                        if (final_amount > 0) {
                            temp.setAmount("1");
                            temp.setSubamount(null);
                            temp.setLong_balance(final_amount);
                            temp.setLong_amount(final_amount);
                            String f_balance = NumberFormat.getNumberInstance(Locale.US).format(final_amount);
                            temp.setShowAmount(MyApplication.currencySymbol + f_balance);
                            // This colour code is the same one the report stylesheet uses for its
                            // red-color class.
                            temp.setAmountColor(Color.parseColor("#F00000"));
                            if (type == 0) {
                                temp.setBalanceStatus(R.string.youwillget);
                            } else {
                                temp.setBalanceStatus(R.string.advance);
                            }
                        } else if (final_amount < 0) {
                            temp.setAmount(null);
                            temp.setSubamount("1");
                            temp.setLong_balance(Math.abs(final_amount));
                            temp.setLong_subAmount(Math.abs(final_amount));
                            String f_balance = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(final_amount));
                            temp.setShowAmount(MyApplication.currencySymbol + f_balance);
                            // This colour code matches the report stylesheet's green-color class.
                            temp.setAmountColor(Color.parseColor("#009900"));
                            temp.setBalanceStatus(R.string.you_ll_give);
                        } else {
                            temp.setAmount(null);
                            temp.setSubamount(null);
                            // A settled party keeps balance 0, and neither long amount nor long
                            // subAmount is set for it.
                            temp.setLong_balance(final_amount);
                            temp.setShowAmount(MyApplication.currencySymbol + "0");
                            // getColor needs an attached activity. If requireActivity throws, a
                            // fixed colour is used instead.
                            try {
                                temp.setAmountColor(requireActivity().getColor(R.color.Rscolor));
                            } catch (Exception e) {
                                temp.setAmountColor(Color.parseColor("#000000"));
                            }
                            temp.setBalanceStatus(R.string.empty);
                        }
                        // Both timestamps are parsed as yyyy-MM-dd HH:mm:ss. The later one becomes
                        // clientDate, the sort key for recent and oldest, and drives the label; on
                        // a tie tUpdate is used. If either is null or fails to parse, the label is
                        // the raw tUpdate text and clientDate stays unset, so the party sorts as
                        // undated.
                        try {
                            Date date1 = dateformat.parse(tDate);
                            Date date2 = dateformat.parse(ttUpdated);
                            if (date1 != null && date2 != null) {
                                if (date1.getTime() > date2.getTime()) {
                                    temp.setClientDate(date1);

                                    // Today and yesterday are found by a substring match on the
                                    // raw timestamp text, which starts with its yyyy-MM-dd date.
                                    // Older entries get newFormat's weekday, day, month, year and
                                    // time.
                                    if (tDate.contains(current_date)) {
                                        temp.setCreated_at("Today • " + oldFormat.format(date1));
                                    } else if (tDate.contains(tomorrow_date)) {
                                        temp.setCreated_at("Yesterday • " + oldFormat.format(date1));
                                    } else {
                                        temp.setCreated_at(newFormat.format(date1));
                                    }
                                } else {
                                    temp.setClientDate(date2);

                                    if (ttUpdated.contains(current_date)) {
                                        temp.setCreated_at("Today • " + oldFormat.format(date2));
                                    } else if (ttUpdated.contains(tomorrow_date)) {
                                        temp.setCreated_at("Yesterday • " + oldFormat.format(date2));
                                    } else {
                                        temp.setCreated_at(newFormat.format(date2));
                                    }
                                }
                            } else {
                                temp.setCreated_at(ttUpdated);
                            }
                        } catch (Exception e) {
                            temp.setCreated_at(ttUpdated);
                        }
                        // The picture columns are optional, and a missing one leaves its path
                        // null. The code below keeps at most one of the local path and the storage
                        // path for each party.
                        String local_path =null;
                        try {
                            local_path = res.getString(res.getColumnIndexOrThrow("local_path"));
                        } catch (Exception e) {
                            local_path=null;

                        }
                        String storage_path = null;
                        try {
                            storage_path = res.getString(res.getColumnIndexOrThrow("storage_path"));
                        } catch (Exception e) {
                            storage_path = null;
                        }
                        // A local path counts only if it is non-empty, is not the text "deleted",
                        // storage permission is held and the file exists. It then wins and the
                        // storage path is cleared. Otherwise a non-empty storage path is kept, and
                        // failing that both paths are null.
                        if (local_path != null) {
                            if (!local_path.isEmpty() && !local_path.equals("deleted")) {
                                String lPath;
                                if (storagePermission) {
                                    lPath = local_path.replace(" ", "%20");
                                    try {
                                        File newPath = new File(URI.create(lPath).getPath());
                                        if (newPath.exists()) {
                                            temp.setLocal_path(lPath);
                                            temp.setStorage_path(null);
                                        } else {
                                            if (storage_path != null && !storage_path.isEmpty()) {
                                                temp.setStorage_path(storage_path);
                                                temp.setLocal_path(null);
                                            } else {
                                                temp.setLocal_path(null);
                                                temp.setStorage_path(null);
                                            }
                                        }
                                    } catch (Exception e) {
                                        // An invalid URI falls back the same way as a missing
                                        // file.
                                        if (storage_path != null && !storage_path.isEmpty()) {
                                            temp.setStorage_path(storage_path);
                                            temp.setLocal_path(null);
                                        } else {
                                            temp.setLocal_path(null);
                                            temp.setStorage_path(null);
                                        }
                                    }
                                } else {
                                    // Without storage permission the local file is not checked at
                                    // all.
                                    if (storage_path != null && !storage_path.isEmpty()) {
                                        temp.setStorage_path(storage_path);
                                        temp.setLocal_path(null);
                                    } else {
                                        temp.setLocal_path(null);
                                        temp.setStorage_path(null);
                                    }
                                }
                            } else {
                                //local_path is empty or deleted
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    String lPath;
                                    // split takes a regular expression, so arrOfStr[0] is the text
                                    // before the first match of ".jpg" (any character followed by
                                    // jpg). A path with no match stays whole.
                                    String[] arrOfStr = storage_path.split(".jpg");
                                    if (storagePermission) {
                                        String s = arrOfStr[0];
                                        int length = s.length();
                                        // Builds the expected local file from the last 13
                                        // characters of the text before ".jpg"; a shorter s keeps
                                        // the remote path (the catch below). Example: an s ending in
                                        // "abcdefghijklm" points at "abcdefghijklm.jpg" in the
                                        // fixed folder under external storage.
                                        try {
                                            lPath = "file:///storage/emulated/0/Digi%20Khata/" + s.substring((length - 13)) + ".jpg";
                                            String lPath1 = lPath;
                                            File newPath = new File(URI.create(lPath1).getPath());
                                            // A rebuilt file that is not on disk keeps the remote
                                            // storage path.
                                            if (newPath.exists()) {
                                                temp.setLocal_path(lPath1);
                                                temp.setStorage_path(null);
                                            } else {
                                                temp.setStorage_path(storage_path);
                                                temp.setLocal_path(null);
                                            }
                                        } catch (Exception e) {
                                            temp.setStorage_path(storage_path);
                                            temp.setLocal_path(null);
                                        }
                                    } else {
                                        temp.setStorage_path(storage_path);
                                        temp.setLocal_path(null);
                                    }

                                } else {
                                    // Neither path can be used, so both are cleared.
                                    temp.setLocal_path(null);
                                    temp.setStorage_path(null);
                                }
                            }
                        } else {
                            //local_path is empty or null
                            if (storage_path != null && !storage_path.isEmpty()) {
                                // The same rebuild as in the "deleted" branch, for rows whose
                                // local path column is null. When permission is held and the file
                                // exists, the last 13 characters before the match become the file
                                // name in the fixed folder; otherwise the storage path stays.
                                String lPath;
                                String[] arrOfStr = storage_path.split(".jpg");
                                if (storagePermission) {
                                    String s = arrOfStr[0];
                                    int length = s.length();
                                    try {
                                        lPath = "file:///storage/emulated/0/Digi%20Khata/" + s.substring((length - 13)) + ".jpg";
                                        String lPath1 = lPath;
                                        File newPath = new File(URI.create(lPath1).getPath());
                                        if (newPath.exists()) {
                                            temp.setLocal_path(lPath1);
                                            temp.setStorage_path(null);
                                        } else {
                                            temp.setStorage_path(storage_path);
                                            temp.setLocal_path(null);
                                        }
                                    } catch (Exception e) {
                                        temp.setStorage_path(storage_path);
                                        temp.setLocal_path(null);
                                    }
                                } else {
                                    // Without permission the rebuilt local file is never checked,
                                    // and the remote path is kept.
                                    temp.setStorage_path(storage_path);
                                    temp.setLocal_path(null);
                                }
                            } else {
                                temp.setLocal_path(null);
                                temp.setStorage_path(null);
                            }
                        }

                        // Rows are added in cursor order; the order matters only until
                        // loadAllFiltersData sorts them.
                        loaded.add(temp);
                    }
                }
                res.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the query or the loop failed, so the screen is rebuilt from whatever
        // arrayList holds at that point. Filtering changes the views, so from the executor
        // (GetDataOnExecutor) it runs on the main thread.
        final ArrayList<CommonModel> result = loaded;
        // On the main thread, as when onResume runs with background loading off, the result is
        // applied at once, so the list is ready when onResume returns.
        if (Looper.myLooper() == Looper.getMainLooper()) applyLoadedData(result);
        else new Handler(Looper.getMainLooper()).post(() -> applyLoadedData(result));
    }

    /**
     * Runs on the main thread. A null result, from a missing cursor or an early exception, keeps
     * the previous arrayList; a list, even an empty one, replaces its contents in place. In both
     * cases the progress view is hidden and the current filter and sort are applied again.
     */
    private void applyLoadedData(ArrayList<CommonModel> loaded) {
        if (loaded != null) {
            arrayList.clear();
            arrayList.addAll(loaded);
        }
        linearProgress.setVisibility(View.GONE);
        loadAllFiltersData(filter, sorting);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission request is made by this fragment, so its result comes here. It then
        // repeats the report branch of onPdfClicked.
        if (requestCode == 200) {
            // The permission is checked again with hasPermissions instead of reading grantResults.
            if (ParentClass.hasPermissions(requireActivity(), PERMISSIONS)) {
                // The same choice as in onPdfClicked: the unfiltered list asks whether to include
                // settled parties, a settled-only list forces them in, and the coloured lists go
                // straight to the ad and the report.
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
                // On denial only a toast is shown, and no report is started.
                Toast.makeText(requireActivity(), "Allow storage permission to generate report!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs on every return to this screen. It re-enables the shortcut rows their clicks disabled,
     * reloads the language, clears the dashboard's selection, resets filter and sort after a
     * business switch, and reloads the parties. Any exception is printed, and the remaining steps
     * are skipped.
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
            linearstaff.setEnabled(true);
            linearCalculator.setEnabled(true);
            linearExpense.setEnabled(true);
            linearArchived.setEnabled(true);
            ((ParentClass) requireActivity()).loadLanguage();
            ((DashboardActivity) requireActivity()).removeSelection();
            boolean isLoggedWithGoggle = SharedPreferenceClass.getBooleanValue("login_with_google", false);

            if (isLoggedWithGoggle) {
                rlLoan.setVisibility(View.GONE);
            } else {
                String switchLoan = SharedPreferenceClass.getValue("loan_status", "");

                if (switchLoan != null) {
                    if (switchLoan.equals("1")) {
                        String country = ((ParentClass) requireActivity()).getCountry();
                        if (country != null &&
                                country.equalsIgnoreCase("pk")) {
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
                } else {
                    rlLoan.setVisibility(View.GONE);
                }
            }

            rlLoan.setVisibility(View.GONE);
            // After a business switch the old filter and sort are dropped, so the new business
            // opens on all parties, newest first. The flag itself is not cleared here.
            if (MyApplication.businessChanged) {
                filter = "all";
                sorting = "recent";
            }
            // loadDataOnBG decides whether the load runs on the executor behind a progress view or
            // inline on the main thread.
            if (MyApplication.loadDataOnBG) {
                GetDataOnExecutor();
            } else {
                getAllData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback handed to AdManagerPDF. With background loading on, the HTML is built off the
     * main thread and passed to makePDF; otherwise it is printed through a WebView.
     */
    private void generatePDF() {
        if (MyApplication.loadDataOnBG) {
            pdfOnBackground();
        } else {
            doWebViewPrint();
        }
    }

    /**
     * Builds the report HTML on the main thread, loads it into a WebView that is never added to
     * the screen, and starts the print job from onPageFinished. An empty clientList shows a toast,
     * and the dialog never appears.
     */
    private void doWebViewPrint() {
        if (clientList != null && clientList.size() > 0) {
            progressDialog.show();
            WebView webView = new WebView(requireActivity());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                    // Returning false keeps any navigation inside this WebView.
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    createWebPrintJob(view);
                }
            });
            // A stored language that contains "ur" picks the Urdu layout; anything else, including
            // an empty value, picks the English one.
            String text = SharedPreferenceClass.getValue("language", "");

            if (text.contains("ur")) {
                String finalPrint = urduPrint();
                // The asset base URL lets the stylesheet's url('fonts/roboto.ttf') resolve to the
                // app's assets.
                webView.loadDataWithBaseURL("file:///android_asset/",
                        finalPrint,
                        "text/HTML", "UTF-8", null);
            } else {
                String finalPrint = finalPrint();
                webView.loadDataWithBaseURL("file:///android_asset/",
                        finalPrint,
                        "text/HTML", "UTF-8", null);
            }


        } else {
            Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Prints the loaded page to a PDF: A4, 600 dpi, no margins, written by pdfPrint.printNew into
     * the app's external Documents folder. The name is the report prefix, then
     * System.currentTimeMillis(), then ".pdf". The file is opened after a fixed three-second
     * delay, and any exception dismisses the dialog and shows the error as a toast.
     */
    private void createWebPrintJob(WebView webView) {
        String report_name = "All_Parties_List_Report_";
        try {
            String jobName = getString(R.string.app_name) + " Document";

            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();

            // getExternalFilesDir points to storage owned by the app, and the folder is created on
            // first use.
            String path = requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/";
            File folder = new File(path);
            if (!folder.exists()) {
                boolean mkdirs = folder.mkdirs();
            }

            pdfPrint  printAdapter = new pdfPrint(attributes, requireActivity());

            // The WebView's own print adapter supplies the page content, and pdfPrint writes it
            // out with the attributes above.
            PrintDocumentAdapter pda = webView.createPrintDocumentAdapter(jobName);
            String code = System.currentTimeMillis() + "";
            String file_path = report_name + code + ".pdf";
            // The cache directory path is passed to printNew together with the target folder and
            // the file name.
            String cacheDir = requireActivity().getCacheDir().getPath();

            printAdapter.printNew(pda, folder, file_path, cacheDir);

            // The Handler is created on the thread running onPageFinished, the main thread, so the
            // delayed open runs there too.
            new Handler().postDelayed(() -> openGeneratedPdf(folder, file_path), 3000);
        } catch (Exception e) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            ViewUtils.showExceptionToastFromActivity(e, requireActivity(), Toast.LENGTH_LONG);
        }
    }

    /**
     * Dismisses the report dialog and hands the finished file to previewPdf; a failure is only
     * printed.
     */
    private void openGeneratedPdf(File sd, String file_path) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            File file = new File(sd.getAbsolutePath(), file_path);
            ((ParentClass) requireActivity()).previewPdf(requireActivity(), file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the English report HTML from the rows, the header totals and final_balance. The
     * heading count and the settled rows follow zero_customers, which is set back to false at the
     * end. MyApplication.pdfBold chooses between a bold variant with a numbered first column and a
     * plain variant without it. Both end with header and footer markup from pdfHeaderFooter("en").
     */
    private String finalPrint() {
        String html = "";
        // Off the main thread the report reads the copy taken in pdfOnBackground.
        ArrayList<CommonModel> clientList = Looper.myLooper() == Looper.getMainLooper() ? this.clientList : reportRows;
        String username = SharedPreferenceClass.getValue("username", "");
        @SuppressLint("SimpleDateFormat") String year = new SimpleDateFormat("dd MMM yy", Locale.US).format(new Date());
        @SuppressLint("SimpleDateFormat") String date = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());
        String phone_backup = SharedPreferenceClass.getValue("phone", "");
        String phone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);

        String helpline = "";
        if (phone != null) {
            if (!phone.isEmpty()) {
                helpline = phone;
            } else {
                helpline = phone_backup;
            }
        } else {
            helpline = phone_backup;
        }

        helpline = (helpline.replaceAll("[^0-9]", ""));
        if (helpline.startsWith("92")) {
            helpline = helpline.replaceFirst("92", "0");
        }
        // The heading count. When settled parties are left out, only parties with a side are
        // counted; otherwise every row counts. With 5 parties of which 2 are settled, the count is
        // 3 without them and 5 with them.
        int rows = 0;
        if (!zero_customers) {
            for (int i = 0; i < clientList.size(); i++) {
                CommonModel temp = clientList.get(i);
                String tAmount = temp.getAmount();
                String tSubAmount = temp.getSubamount();
                if (tAmount != null || tSubAmount != null) {
                    rows++;
                }
            }
        } else {
            rows = clientList.size();
        }
        // Bold variant: every text cell gets the roboto font at weight 600.
        if (MyApplication.pdfBold) {
            // The page is one outer table whose thead and tfoot hold fixed-height spacers. In
            // print they repeat on each page and keep the content clear of the fixed header and
            // footer added at the end. The transaction table's thead uses display
            // table-header-group, so its column titles repeat on each page too.
            html = html + "<html><head>    <style>@font-face {    font-family: roboto;    src: url('fonts/roboto.ttf')}" +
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

                    "        @media print {" +
                    "            .header {" +
                    "                position: fixed;" +
                    "                top: 0;" +
                    "            }" +

                    "            .footer {" +
                    "                position: fixed;" +
                    "                bottom: 0;" +
                    "            }" +
                    "" +
                    "            @page {" +
                    "                margin: 0px;" +
                    "            }" +
                    "" +
                    "        }" +
                    "" +
                    "" +
                    "        .footer, .footer-space {" +
                    "            height: 70px;" +
                    "            width: 100%;" +
                    "        }" +
                    "" +
                    "        .header, .header-space {" +
                    "            height: 85px;" +
                    "            width: 100%;" +
                    "        }" +
                    "" +
                    "        .app-link{" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td{" +
                    "            padding: 10px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "" +
                    "        .transaction-table th{" +
                    "            padding: 10px !important;" +
                    "            background: #f0f2f5 ;" +
                    "        }" +
                    "        .transaction-table{" +
                    "            border-collapse: collapse;" +
                    "            width: 100%; border-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "" +
                    "        .install-btn{" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 11px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "" +
                    "        .call-btn{" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "" +
                    "        .font-10{" +
                    "            font-size: 10px;" +
                    "        }" +
                    "" +
                    "        .amount-td{" +
                    "            padding-top: 10px; " +
                    "            padding-bottom: 7px;" +
                    "            text-align: right;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "" +
                    "        .color-green{" +
                    "            background: #E5FFF2 !important;" +
                    "        }" +
                    "" +
                    "        .color-red{" +
                    "            background: #FFEDED  !important;" +
                    "        }" +
                    "" +
                    "        .text-center{" +
                    "            text-align: center;" +
                    "        }" +
                    "" +
                    "        .border-bottom{" +
                    "            border-bottom: 1px solid darkgray;" +
                    "        }" +
                    "" +
                    "        .grand-total{" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "" +
                    "        .total-balance-box{" +
                    "            width: 100%;" +
                    "            margin-bottom: 20px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "" +
                    "         .total-balance-box table{" +
                    "            width: 100%; " +
                    "            line-height: 1.4;" +
                    "            font-size: 15px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;" +
                    "        }" +
                    "" +
                    "        .red-color{" +
                    "            color: #F00000;" +
                    "        }" +
                    "" +
                    "        .green-color{" +
                    "            color: #009900;" +
                    "        }" +
                    "" +
                    "        .zero-color{" +
                    "            color: #9494b8;" +
                    "        }" +
                    "" +
                    "        .padding-zero{" +
                    "            padding: 0px !important;" +
                    "        }" +
                    "" +
                    "        .empty-table{" +
                    "            width: 0px !important;" +
                    "            padding: 0px;" +
                    "        }" +
                    "" +
                    "        .td-line{" +
                    "            height: 55px;" +
                    "            border-right: 1px solid darkgray;" +
                    "            padding: 0px;" +
                    "        }" +
                    "" +
                    "        .text-left{" +
                    "            text-align: left !important;" +
                    "        }" +
                    "" +
                    "        .gray-color{" +
                    "            color: gray !important;" +
                    "        }" +
                    "" +
                    "        .border-left-zero{" +
                    "            border-left: 0px !important;" +
                    "        }" +
                    "" +
                    "        .border-right-zero{" +
                    "            border-right: 0px !important;" +
                    "        }" +
                    "        .padding-left-ten{" +
                    "            padding-left: 10px !important;" +
                    "        }" +
                    "    </style></head>" +
                    "<body>" +
                    "<table style=\'width: 100%;\'>" +
                    "    <thead>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class=\'header-space\'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </thead>" +
                    "" +
                    "    <tbody>" +
                    "    <tr>" +
                    "        <td style=\'padding: 25px\'>" +
                    "            <div style=\'text-align: center\'>" +
                    "                <h2 style=\'margin: 0px; font-family: roboto;\'>All Parties List Report</h2>" +
                    "                <p class=\'gray-color\' style='font-family: roboto; font-weight:600 !important;'>(As of Today - " + year + ")</p>" +
                    "            </div>" +

                    "            <div class=\'total-balance-box\'>" +
                    "                <table style=\'width: 100%; padding: 0px;\'>" +
                    "                    <tr>" +
                    "                        <td style=\'width: 32%\'>" +
                    "                            <table>" +
                    "                            <tr>" +
                    "                                <td class=\'gray-color\' style='font-family: roboto; font-weight:600 !important;'>You'll Get</td>" +
                    "                            </tr>" +
                    "                            <tr>" +
                    "                                <td class=\'red-color\' style='font-family: roboto; font-weight:600 !important;'>" + tvRed.getText().toString() + "</td>" +
                    "                            </tr>" +
                    "                        </table>" +
                    "                        </td>" +
                    "" +
                    "                        <td style=\'width: 1%\'>" +
                    "                            <table class=\'empty-table\'>" +
                    "                                <tr>" +
                    "                                    <td class=\'td-line\'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "" +
                    "                        <td style=\'width: 32%\'>" +
                    "                            <table class=\'padding-zero\'>" +
                    "                                <tr>" +
                    "                                    <td class=\'gray-color\' style='font-family: roboto; font-weight:600 !important;'>You'll Give</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class=\'green-color\' style='font-family: roboto; font-weight:600 !important;'>" + tvGreen.getText().toString() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "" +
                    "                        <td style=\'width:1%\'>" +
                    "                            <table class=\'empty-table\'>" +
                    "                                <tr>" +
                    "                                    <td class=\'td-line\'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "" +
                    "" +
                    "                        <td style=\'width: 33%\'>" +
                    "                            <table>" +
                    "                                <tr>" +
                    "                                    <td class=\'gray-color\' style='font-family: roboto; font-weight:600 !important;'>Net Balance</td>" +
                    "                                </tr>";
            // The net cell is coloured by sign: -250 prints the currency symbol and "250" in the
            // green class, 250 prints the same in the red class, and 0 prints a plain 0 in the
            // zero class.
            if (final_balance < 0) {
                html = html + "                <tr>" +
                        "                    <td class=\'green-color\' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(final_balance)) + "</td>" +
                        "                </tr>";
            } else if (final_balance > 0) {
                html = html + "                <tr>" +
                        "                    <td class=\'red-color\' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(final_balance) + "</td>" +
                        "                </tr>";
            } else {
                html = html + "                <tr>" +
                        "                    <td class=\'zero-color\' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0" + "</td>" +
                        "                </tr>";
            }
            html = html + "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>";
            //Table ----Data
            String filterText = "All";
            // Label for the heading count; "all" and any unknown filter stay "All".
            switch (filter) {
                case "green":
                    filterText = "Payable";
                    break;
                case "red":
                    filterText = "Receivable";
                    break;
                case "zero":
                    filterText = "Settled";
                    break;
            }
            // The count line, then the six-column heading: number, customer, details, the two
            // sides, and the collection date.
            html = html + "            <p style='font-family: roboto; font-weight:600 !important;'>No. of Parties: " + rows + " (" + filterText + ")</p>" +
                    "            <table  class=\'font-12 transaction-table\'>" +
                    "                <thead class=\'heading\'>" +
                    "                <tr>" +
                    "                    <th style=\'width: 6%; text-align: left; font-family: roboto; font-weight:600 !important;\'>#</th>" +
                    "                    <th style=\'width: 15%; text-align: left; font-family: roboto; font-weight:600 !important;\'>Customer</th>" +
                    "                    <th style=\'width: 28%; text-align: left; font-family: roboto; font-weight:600 !important;\'>Details</th>" +
                    "                    <th style=\'width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;\'>You'll Get</th>" +
                    "                    <th style=\'width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;\'>You'll Give</th>" +
                    "                    <th style=\'width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;\'>Collection Date</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=\'\'>";

            //Looping the table
            for (int i = 0; i < clientList.size(); i++) {
                // Names and phones are HTML-escaped. String.valueOf turns a null into the text
                // "null" instead of throwing.
                CommonModel temp = clientList.get(i);
                String tName = Html.escapeHtml(String.valueOf(temp.getName()));
                String tAmount = temp.getAmount();
                String tSubAmount = temp.getSubamount();
                String phone_number = Html.escapeHtml(String.valueOf(temp.getPhone()));
                String tAddress = temp.getAddress();
                String dueDate = temp.getPaydate();
                // The stored address may be JSON with flat, landmark, pincode, city and state,
                // which are joined with spaces and trimmed: values F, L, P, C and S give "F L P C
                // S". Plain text, or JSON without one of those keys, throws, and the raw text is
                // used instead. The result goes before the phone in the details cell, separated by
                // a newline.
                if (!tAddress.isEmpty()) {
                    JSONObject output;
                    String add = tAddress;
                    try {
                        output = new JSONObject(tAddress);
                        String flat = output.getString("flat");
                        String landmark = output.getString("landmark");
                        String pinCode = output.getString("pincode");
                        String city = output.getString("city");
                        String state = output.getString("state");
                        add = flat + " " + landmark + " " + pinCode + " " + city + " " + state;
                        add = add.trim();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (!add.isEmpty()) {
                        if (!phone_number.isEmpty()) {
                            phone_number = add + "\n" + phone_number;
                        } else {
                            phone_number = add;
                        }
                    }
                }

                // The receivable marker puts the long amount in the You'll Get column, and the
                // payable marker puts the long subAmount in You'll Give. A settled party gets a
                // row with both cells empty only when settled parties are included.
                if (tAmount != null) {
                    html = html + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + (i + 1) + "</td>" +
                            "                    <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + tName + "</td>" +
                            "                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + phone_number + "</td>" +
                            "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(temp.getLong_amount()) + "</td>" +
                            "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'></td>" +
                            "                    <td class='amount-td' style='font-family: roboto; font-weight:600 !important;'>" + ((ParentClass) (requireActivity())).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", dueDate) + "</td>" +
                            "                </tr>";
                } else if (tSubAmount != null) {
                    html = html + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + (i + 1) + "</td>" +
                            "                    <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + tName + "</td>" +
                            "                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + phone_number + "</td>" +
                            "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'></td>" +
                            "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(temp.getLong_subAmount()) + "</td>" +
                            "                    <td class='amount-td' style='font-family: roboto; font-weight:600 !important;'>" + ((ParentClass) (requireActivity())).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", dueDate) + "</td>" +
                            "                </tr>";
                } else {
                    if (zero_customers) {
                        html = html + "                <tr class='text-center border-bottom'>" +
                                "                    <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + (i + 1) + "</td>" +
                                "                    <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + tName + "</td>" +
                                "                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + phone_number + "</td>" +
                                "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'></td>" +
                                "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'></td>" +
                                "                    <td class='amount-td' style='font-family: roboto; font-weight:600 !important;'>" + ((ParentClass) (requireActivity())).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", dueDate) + "</td>" +
                                "                </tr>";
                    }
                }
                // In background mode this loop runs on the executor, so progress goes through
                // reportProgress to the shared dialog.
                if (MyApplication.loadDataOnBG) {
                    ((ParentClass) requireActivity()).reportProgress(i, clientList.size(), progressDialog);
                }
            }


            // The grand totals reuse the header label text, so they equal the sums
            // calculateAllBalances computed for this clientList.
            html = html + "                </tbody>" +
                    "            </table>" +
                    "" +
                    "            <table class=\'font-12 transaction-table grand-total\'>" +
                    "                <thead class=\'heading\'>" +
                    "                <tr style=\'background-color: #f0f2f5 ;\'>" +
                    "                    <th style=\'width: 46%; text-align: left; font-family: roboto; font-weight:600 !important;\'>Grand Total</th>" +
                    "                    <th style=\'width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;\'>" + tvRed.getText().toString() + "</th>" +
                    "                    <th style=\'width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;\'>" + tvGreen.getText().toString() + "</th>" +
                    "                    <th style=\'width: 18%; font-family: roboto; font-weight:600 !important;\'></th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "" +
                    "            <p class=\'font-10\' style='font-family: roboto; font-weight:600 !important;'>Report Generated : " + date + "</p>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tbody>" +
                    "" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class=\'footer-space\'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot>" +
                    "" +
                    "</table>";
            // The header and footer markup is appended after the main table, before the body
            // closes.
            html = html + ((DashboardActivity) requireActivity()).pdfHeaderFooter("en");
            html += "</body></html>";
            // Reset so the next report leaves settled parties out unless a choice sets the flag
            // again.
            zero_customers = false;
        } else {
            // Plain variant: the same structure with the default body font, no numbered column and
            // lighter grand total headings.
            html = html + "<html><head>" +
                    "    <title>All parties list Report</title>" +
                    "    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}" +
                    "        body {" +
                    "            font-family: 'jameelnoorinastaleeq', serif !important;" +
                    "            margin: 0px;" +
                    "        }" +
                    "" +
                    "        .footer {" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "" +
                    "        table th {" +
                    "            font-size: 14px;" +
                    "        }" +
                    "" +
                    "        .font-12 td {" +
                    "            font-size: 14px;" +
                    "        }" +
                    "" +
                    "        @media print {" +
                    "            .header {" +
                    "                position: fixed;" +
                    "                top: 0;" +
                    "            }" +
                    "" +
                    "            .footer {" +
                    "                position: fixed;" +
                    "                bottom: 0;" +
                    "            }" +
                    "" +
                    "            @page {" +
                    "                margin: 0px;" +
                    "            }" +
                    "" +
                    "        }" +
                    "" +
                    "" +
                    "        .footer, .footer-space {" +
                    "            height: 70px;" +
                    "            width: 100%;" +
                    "        }" +
                    "" +
                    "        .header, .header-space {" +
                    "            height: 85px;" +
                    "            width: 100%;" +
                    "        }" +
                    "" +
                    "        .app-link{" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td{" +
                    "            padding: 10px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "" +
                    "        .transaction-table th{" +
                    "            padding: 10px !important;" +
                    "            background: #f0f2f5 ;" +
                    "        }" +
                    "        .transaction-table{" +
                    "            border-collapse: collapse;" +
                    "            width: 100%; border-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "" +
                    "        .install-btn{" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 11px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "" +
                    "        .call-btn{" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "" +
                    "        .font-10{" +
                    "            font-size: 10px;" +
                    "        }" +
                    "" +
                    "        .amount-td{" +
                    "            padding-top: 10px; " +
                    "            padding-bottom: 7px;" +
                    "            text-align: right;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "" +
                    "        .color-green{" +
                    "            background: #E5FFF2 !important;" +
                    "        }" +
                    "" +
                    "        .color-red{" +
                    "            background: #FFEDED  !important;" +
                    "        }" +
                    "" +
                    "        .text-center{" +
                    "            text-align: center;" +
                    "        }" +
                    "" +
                    "        .border-bottom{" +
                    "            border-bottom: 1px solid darkgray;" +
                    "        }" +
                    "" +
                    "        .grand-total{" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "" +
                    "        .total-balance-box{" +
                    "            width: 100%;" +
                    "            margin-bottom: 20px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "" +
                    "         .total-balance-box table{" +
                    "            width: 100%; " +
                    "            line-height: 1.4;" +
                    "            font-size: 15px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;" +
                    "        }" +
                    "" +
                    "        .red-color{" +
                    "            color: #F00000;" +
                    "        }" +
                    "" +
                    "        .green-color{" +
                    "            color: #009900;" +
                    "        }" +
                    "" +
                    "        .zero-color{" +
                    "            color: #9494b8;" +
                    "        }" +
                    "" +
                    "        .padding-zero{" +
                    "            padding: 0px !important;" +
                    "        }" +
                    "" +
                    "        .empty-table{" +
                    "            width: 0px !important;" +
                    "            padding: 0px;" +
                    "        }" +
                    "" +
                    "        .td-line{" +
                    "            height: 55px;" +
                    "            border-right: 1px solid darkgray;" +
                    "            padding: 0px;" +
                    "        }" +
                    "" +
                    "        .text-left{" +
                    "            text-align: left !important;" +
                    "        }" +
                    "" +
                    "        .gray-color{" +
                    "            color: gray !important;" +
                    "        }" +
                    "" +
                    "        .border-left-zero{" +
                    "            border-left: 0px !important;" +
                    "        }" +
                    "" +
                    "        .border-right-zero{" +
                    "            border-right: 0px !important;" +
                    "        }" +
                    "        .padding-left-ten{" +
                    "            padding-left: 10px !important;" +
                    "        }" +
                    "    </style></head>" +
                    "<body>" +
                    "<table style=\'width: 100%;\'>" +
                    "    <thead>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class=\'header-space\'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </thead>" +
                    "" +
                    "    <tbody>" +
                    "    <tr>" +
                    "        <td style=\'padding: 25px\'>" +
                    "            <div style=\'text-align: center\'>" +
                    "                <h2 style=\'margin: 0px\'>All Parties List Report</h2>" +
                    "                <p class=\'gray-color\'>(As of Today - " + year + ")</p>" +
                    "            </div>" +

                    "            <div class=\'total-balance-box\'>" +
                    "                <table style=\'width: 100%; padding: 0px;\'>" +
                    "                    <tr>" +
                    "                        <td style=\'width: 32%\'>" +
                    "                            <table>" +
                    "                            <tr>" +
                    "                                <td class=\'gray-color\'>You'll Get</td>" +
                    "                            </tr>" +
                    "                            <tr>" +
                    "                                <td class=\'red-color\'>" + tvRed.getText().toString() + "</td>" +
                    "                            </tr>" +
                    "                        </table>" +
                    "                        </td>" +
                    "" +
                    "                        <td style=\'width: 1%\'>" +
                    "                            <table class=\'empty-table\'>" +
                    "                                <tr>" +
                    "                                    <td class=\'td-line\'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "" +
                    "                        <td style=\'width: 32%\'>" +
                    "                            <table class=\'padding-zero\'>" +
                    "                                <tr>" +
                    "                                    <td class=\'gray-color\'>You'll Give</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class=\'green-color\'>" + tvGreen.getText().toString() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "" +
                    "                        <td style=\'width:1%\'>" +
                    "                            <table class=\'empty-table\'>" +
                    "                                <tr>" +
                    "                                    <td class=\'td-line\'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "" +
                    "" +
                    "                        <td style=\'width: 33%\'>" +
                    "                            <table>" +
                    "                                <tr>" +
                    "                                    <td class=\'gray-color\'>Net Balance</td>" +
                    "                                </tr>";
            // The net cell follows the same sign rule as in the bold variant.
            if (final_balance < 0) {
                html = html + "                <tr>" +
                        "                    <td class=\'green-color\'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(final_balance)) + "</td>" +
                        "                </tr>";
            } else if (final_balance > 0) {
                html = html + "                <tr>" +
                        "                    <td class=\'red-color\'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(final_balance) + "</td>" +
                        "                </tr>";
            } else {
                html = html + "                <tr>" +
                        "                    <td class=\'zero-color\'>" + MyApplication.currencySymbol + "0" + "</td>" +
                        "                </tr>";
            }
            html = html + "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>";
            //Table ----Data
            String filterText = "All";
            switch (filter) {
                case "green":
                    filterText = "Payable";
                    break;
                case "red":
                    filterText = "Receivable";
                    break;
                case "zero":
                    filterText = "Settled";
                    break;
            }
            // Five columns here, because the plain variant has no row-number column.
            html = html + "            <p>No. of Parties: " + rows + " (" + filterText + ")</p>" +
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

            //Looping the table
            for (int i = 0; i < clientList.size(); i++) {
                // Address and phone are handled per row as in the bold variant.
                CommonModel temp = clientList.get(i);
                String tName = Html.escapeHtml(String.valueOf(temp.getName()));
                String tAmount = temp.getAmount();
                String tSubAmount = temp.getSubamount();
                String phone_number = Html.escapeHtml(String.valueOf(temp.getPhone()));
                String tAddress = temp.getAddress();
                String dueDate = temp.getPaydate();
                if (!tAddress.isEmpty()) {
                    JSONObject output;
                    String add = tAddress;
                    try {
                        output = new JSONObject(tAddress);
                        String flat = output.getString("flat");
                        String landmark = output.getString("landmark");
                        String pinCode = output.getString("pincode");
                        String city = output.getString("city");
                        String state = output.getString("state");
                        add = flat + " " + landmark + " " + pinCode + " " + city + " " + state;
                        add = add.trim();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (!add.isEmpty()) {
                        if (!phone_number.isEmpty()) {
                            phone_number = add + "\n" + phone_number;
                        } else {
                            phone_number = add;
                        }
                    }
                }

                // Rows follow the same side rule as in the bold variant, without the number cell.
                if (tAmount != null) {
                    html = html + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td text-left  border-right-zero padding-left-ten'>" + tName + "</td>" +
                            "                    <td class='amount-td text-left border-left-zero padding-left-ten'>" + phone_number + "</td>" +
                            "                    <td class='amount-td color-red'>" + NumberFormat.getNumberInstance(Locale.US).format(temp.getLong_amount()) + "</td>" +
                            "                    <td class='amount-td color-green'></td>" +
                            "                    <td class='amount-td'>" + ((ParentClass) (requireActivity())).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", dueDate) + "</td>" +
                            "                </tr>";
                } else if (tSubAmount != null) {
                    html = html + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td text-left  border-right-zero padding-left-ten'>" + tName + "</td>" +
                            "                    <td class='amount-td text-left border-left-zero padding-left-ten'>" + phone_number + "</td>" +
                            "                    <td class='amount-td color-red'></td>" +
                            "                    <td class='amount-td color-green'>" + NumberFormat.getNumberInstance(Locale.US).format(temp.getLong_subAmount()) + "</td>" +
                            "                    <td class='amount-td'>" + ((ParentClass) (requireActivity())).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", dueDate) + "</td>" +
                            "                </tr>";
                } else {
                    if (zero_customers) {
                        html = html + "                <tr class='text-center border-bottom'>" +
                                "                    <td class='amount-td text-left  border-right-zero padding-left-ten'>" + tName + "</td>" +
                                "                    <td class='amount-td text-left border-left-zero padding-left-ten'>" + phone_number + "</td>" +
                                "                    <td class='amount-td color-red'></td>" +
                                "                    <td class='amount-td color-green'></td>" +
                                "                    <td class='amount-td'>" + ((ParentClass) (requireActivity())).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", dueDate) + "</td>" +
                                "                </tr>";
                    }
                }
                if (MyApplication.loadDataOnBG) {
                    ((ParentClass) requireActivity()).reportProgress(i, clientList.size(), progressDialog);
                }
            }


            html = html + "                </tbody>" +
                    "            </table>" +
                    "" +
                    "            <table class=\'font-12 transaction-table grand-total\'>" +
                    "                <thead class=\'heading\'>" +
                    "                <tr style=\'background-color: #f0f2f5 ;\'>" +
                    "                    <th style=\'width: 46%; text-align: left; font-weight: 300;\'>Grand Total</th>" +
                    "                    <th style=\'width: 18%; text-align: right; font-weight: 300;\'>" + tvRed.getText().toString() + "</th>" +
                    "                    <th style=\'width: 18%; text-align: right; font-weight: 300;\'>" + tvGreen.getText().toString() + "</th>" +
                    "                    <th style=\'width: 18%; font-weight: 300;\'></th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "" +
                    "            <p class=\'font-10\'>Report Generated : " + date + "</p>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tbody>" +
                    "" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class=\'footer-space\'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot>" +
                    "" +
                    "</table>";
            html = html + ((DashboardActivity) requireActivity()).pdfHeaderFooter("en");
            html += "</body></html>";
            zero_customers = false;
        }
        return html;
    }

    /**
     * Builds the Urdu report in a mirrored layout. Columns run from the collection date on the
     * left to the customer and number on the right, text cells are right-aligned, and the summary
     * box lists the net balance, the payable total and the receivable total in that order. Rows,
     * counts, the settled rule, the pdfBold choice and the flag reset match finalPrint. The header
     * and footer come from pdfHeaderFooter("ur").
     */
    private String urduPrint() {
        String html;
        // The same thread rule as in finalPrint: off the main thread the reportRows copy is used.
        ArrayList<CommonModel> clientList = Looper.myLooper() == Looper.getMainLooper() ? this.clientList : reportRows;
        String username = SharedPreferenceClass.getValue("username", "");
        @SuppressLint("SimpleDateFormat") String year = new SimpleDateFormat("dd MMM yy", Locale.US).format(new Date());
        @SuppressLint("SimpleDateFormat") String date = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());
        String phone_backup = SharedPreferenceClass.getValue("phone", "");
        String phone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);

        String helpline = "";
        if (phone != null) {
            if (!phone.isEmpty()) {
                helpline = phone;
            } else {
                helpline = phone_backup;
            }
        } else {
            helpline = phone_backup;
        }

        helpline = (helpline.replaceAll("[^0-9]", ""));
        if (helpline.startsWith("92")) {
            helpline = helpline.replaceFirst("92", "0");
        }
        // Counted the same way as in finalPrint.
        int rows = 0;
        if (!zero_customers) {
            for (int i = 0; i < clientList.size(); i++) {
                CommonModel temp = clientList.get(i);
                String tAmount = temp.getAmount();
                String tSubAmount = temp.getSubamount();
                if (tAmount != null || tSubAmount != null) {
                    rows++;
                }
            }
        } else {
            rows = clientList.size();
        }
        if (MyApplication.pdfBold) {
            // Bold variant. The font name declared in the stylesheet points at the same roboto
            // file as the English report.
            html = "<head>" +
                    "    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}" +
                    "        body{" +
                    "            margin: 0px;" +
                    "        }" +
                    "        .footer {" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "" +
                    "        table th {" +
                    "            font-size: 14px;" +
                    "            font-weight: 300;" +
                    "        }" +
                    "" +
                    "        .font-12{" +
                    "            font-size: 14px;" +
                    "        }" +
                    "" +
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
                    "            width: 100%;" +
                    " order-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .total-balance-box tbody{" +
                    "            font-size: 17px;" +
                    "        }" +
                    "" +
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
                    " width: 100%;" +
                    "            margin-bottom: 20px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "" +
                    "         .total-balance-box table{" +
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
                    "" +
                    "        .text-right{" +
                    "            text-align: right !important;" +
                    "        }" +
                    "    </style>" +
                    "</head>" +
                    "<body>" +
                    "<table style=\'width: 100%;\'>" +
                    "    <thead>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class=\'header-space\'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </thead>" +
                    "" +
                    "    <tbody>" +
                    "    <tr>" +
                    "        <td style=\'padding: 25px\'>" +
                    "            <div style=\'text-align: center\'>" +
                    "                <h2 style=\'margin: 0px; font-family: jameelnoorinastaleeq;\'>پارٹیز لِسٹ رپورٹ</h2>" +
                    "                <p class=\'gray-color\' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + year + " - \u0627\u0653\u062c تک)</p>" +
                    "            </div>" +
                    "" +
                    "" +
                    "" +
                    "            <div class=\'total-balance-box\'>" +
                    "                <table style=\'width: 100%; padding: 0px;\'>" +
                    "                    <tr>" +
                    "                        <td style=\'width: 32%\'>" +
                    "                            <table>" +
                    "                                <tr>" +
                    "                                    <td class=\'gray-color\' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>بقایا</td>" +
                    "                                </tr>";
            // The first summary cell is the net balance, coloured by the sign of final_balance as
            // in finalPrint.
            if (final_balance < 0) {
                html = html + "                <tr>" +
                        "                    <td class=\'green-color\' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(final_balance)) + "</td>" +
                        "                </tr>";
            } else if (final_balance > 0) {
                html = html + "                <tr>" +
                        "                    <td class=\'red-color\' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(final_balance) + "</td>" +
                        "                </tr>";
            } else {
                html = html + "                <tr>" +
                        "                    <td class=\'zero-color\' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0" + "</td>" +
                        "                </tr>";
            }
            // The payable and receivable cells follow, read from the header labels.
            html = html + "                            </table>" +
                    "                        </td>" +
                    "                        <td style=\'width: 1%\'>" +
                    "                            <table class=\'empty-table\'>" +
                    "                                <tr>" +
                    "                                    <td class=\'td-line\'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style=\'width: 32%\'>" +
                    "                            <table class=\'padding-zero\'>" +
                    "                                <tr>" +
                    "                                    <td class=\'gray-color\' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>آپ نے دینے ہیں</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class=\'green-color\' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + tvGreen.getText().toString() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style=\'width:1%\'>" +
                    "                            <table class=\'empty-table\'>" +
                    "                                <tr>" +
                    "                                    <td class=\'td-line\'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style=\'width: 33%\'>" +
                    "                            <table>" +
                    "                                <tr>" +
                    "                                    <td class=\'gray-color\' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>آپ نے لینے ہیں</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class=\'red-color\' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + tvRed.getText().toString() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>";
            //Table ----Data
            String filterText = "تمام";
            // Urdu labels for the same filter cases as in finalPrint; the default label covers
            // "all" and any unknown filter.
            switch (filter) {
                case "green":
                    filterText = "دینے والے";
                    break;
                case "red":
                    filterText = "لینے والے";
                    break;
                case "zero":
                    filterText = "برابر";
                    break;
            }
            // A right-aligned count line with the label before the number.
            html = html + "            <p style='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>تعداد انٹریز (" + filterText + ") : " + rows + " </p>" +
                    "            <table  class=\'font-12 transaction-table\'>" +
                    "                <thead class=\'heading\'>" +
                    "                <tr>" +
                    "                    <th style=\'width: 14%; text-align: left; font-family: jameelnoorinastaleeq;\'>تاریخ کولیکشن</th>" +
                    "                    <th style=\'width: 14%; text-align: left; font-family: jameelnoorinastaleeq;\'>آپ نے دینے ہیں</th>" +
                    "                    <th style=\'width: 14%; text-align: left; font-family: jameelnoorinastaleeq;\'>آپ نے لینے ہیں</th>" +
                    "                    <th style=\'width: 32%; text-align: right; font-family: jameelnoorinastaleeq;\'>تفصیلات</th>" +
                    "                    <th style=\'width: 20%; text-align: right; font-family: jameelnoorinastaleeq;\'>کسٹمر</th>" +
                    "                    <th style=\'width: 6%; text-align: right; font-family: jameelnoorinastaleeq;\'>#</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=\'\'>";
            //Looping the table
            for (int i = 0; i < clientList.size(); i++) {
                // Address and phone are combined exactly as in finalPrint.
                CommonModel temp = clientList.get(i);
                String tName = Html.escapeHtml(String.valueOf(temp.getName()));
                String tAmount = temp.getAmount();
                String tSubAmount = temp.getSubamount();
                String phone_number = Html.escapeHtml(String.valueOf(temp.getPhone()));
                String tAddress = temp.getAddress();
                String dueDate = temp.getPaydate();
                if (!tAddress.isEmpty()) {
                    JSONObject output;
                    String add = tAddress;
                    try {
                        output = new JSONObject(tAddress);
                        String flat = output.getString("flat");
                        String landmark = output.getString("landmark");
                        String pinCode = output.getString("pincode");
                        String city = output.getString("city");
                        String state = output.getString("state");
                        add = flat + " " + landmark + " " + pinCode + " " + city + " " + state;
                        add = add.trim();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (!add.isEmpty()) {
                        if (!phone_number.isEmpty()) {
                            phone_number = add + "\n" + phone_number;
                        } else {
                            phone_number = add;
                        }
                    }
                }

                // Cells are written in mirrored order: date, payable, receivable, details, name,
                // number. The side rule is the same as in finalPrint.
                if (tAmount != null) {
                    html = html + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + ((ParentClass) (requireActivity())).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", dueDate) + "</td>" +
                            "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>" +
                            "                    <td class='amount-td color-red'>" + NumberFormat.getNumberInstance(Locale.US).format(temp.getLong_amount()) + "</td>" +
                            "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + phone_number + "</td>" +
                            "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + tName + "</td>" +
                            "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + (i + 1) + "</td>" +
                            "                </tr>";
                } else if (tSubAmount != null) {
                    html = html + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + ((ParentClass) (requireActivity())).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", dueDate) + "</td>" +
                            "                    <td class='amount-td color-green'>" + NumberFormat.getNumberInstance(Locale.US).format(temp.getLong_subAmount()) + "</td>" +
                            "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>" +
                            "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + phone_number + "</td>" +
                            "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + tName + "</td>" +
                            "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + (i + 1) + "</td>" +
                            "                </tr>";
                } else {
                    if (zero_customers) {
                        html = html + "                <tr class='text-center border-bottom'>" +
                                "                    <td class='amount-td' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + ((ParentClass) (requireActivity())).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", dueDate) + "</td>" +
                                "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>" +
                                "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>" +
                                "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + phone_number + "</td>" +
                                "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + tName + "</td>" +
                                "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + (i + 1) + "</td>" +
                                "                </tr>";
                    }
                }
                if (MyApplication.loadDataOnBG) {
                    ((ParentClass) requireActivity()).reportProgress(i, clientList.size(), progressDialog);
                }
            }
            // The grand total row is mirrored: an empty cell, payable, receivable, then the label
            // on the right.
            html = html + "                </tbody>" +
                    "            </table>" +
                    "" +
                    "            <table class=\'font-12 transaction-table grand-total\'>" +
                    "                <thead>" +
                    "                <tr style=\'background-color: #f0f2f5;\'>" +
                    "                    <th style=\'width: 15%; font-weight: 600; font-family: jameelnoorinastaleeq;\'></th>" +
                    "                    <th style=\'width: 15%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;\'>" + tvGreen.getText().toString() + "</th>" +
                    "                    <th style=\'width: 15%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;\'>" + tvRed.getText().toString() + "</th>" +
                    "                    <th style=\'width: 55%; text-align: right; font-weight: 600; font-family: jameelnoorinastaleeq;\'>گرینڈ ٹوٹل</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "" +
                    "            <p class=\'font-10 report-date\' STYLE=\'text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;\'> " + date + " : تاریخ رپورٹ </p>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tbody>" +
                    "" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class=\'footer-space\'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot>" +
                    "" +
                    "</table>";
            // The Urdu header and footer markup is requested here.
            html = html + ((DashboardActivity) requireActivity()).pdfHeaderFooter("ur");
            html += "</body></html>";
            zero_customers = false;
        } else {
            // Plain variant, without the row-number column and without the bold font weights.
            html = "<head>" +
                    "    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}" +
                    "        body {" +
                    "            font-family: 'jameelnoorinastaleeq', serif !important;" +
                    "            margin: 0px;" +
                    "        }" +
                    "" +
                    "        .footer {" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "" +
                    "        table th {" +
                    "            font-size: 14px;" +
                    "            font-weight: 300;" +
                    "        }" +
                    "" +
                    "        .font-12{" +
                    "            font-size: 14px;" +
                    "        }" +
                    "" +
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
                    "            width: 100%;" +
                    " order-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .total-balance-box tbody{" +
                    "            font-size: 17px;" +
                    "        }" +
                    "" +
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
                    " width: 100%;" +
                    "            margin-bottom: 20px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "" +
                    "         .total-balance-box table{" +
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
                    "" +
                    "        .text-right{" +
                    "            text-align: right !important;" +
                    "        }" +
                    "    </style>" +
                    "</head>" +
                    "<body>" +
                    "<table style=\'width: 100%;\'>" +
                    "    <thead>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class=\'header-space\'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </thead>" +
                    "" +
                    "    <tbody>" +
                    "    <tr>" +
                    "        <td style=\'padding: 25px\'>" +
                    "            <div style=\'text-align: center\'>" +
                    "                <h2 style=\'margin: 0px; font-family: jameelnoorinastaleeq;\'>پارٹیز لِسٹ رپورٹ</h2>" +
                    "                <p class=\'gray-color\' style='font-family: jameelnoorinastaleeq;'>(" + year + " - \u0627\u0653\u062c تک)</p>" +
                    "            </div>" +
                    "" +
                    "" +
                    "" +
                    "            <div class=\'total-balance-box\'>" +
                    "                <table style=\'width: 100%; padding: 0px;\'>" +
                    "                    <tr>" +
                    "                        <td style=\'width: 32%\'>" +
                    "                            <table>" +
                    "                                <tr>" +
                    "                                    <td class=\'gray-color\' style='font-family: jameelnoorinastaleeq;'>بقایا</td>" +
                    "                                </tr>";
            if (final_balance < 0) {
                html = html + "                <tr>" +
                        "                    <td class=\'green-color\'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(final_balance)) + "</td>" +
                        "                </tr>";
            } else if (final_balance > 0) {
                html = html + "                <tr>" +
                        "                    <td class=\'red-color\'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(final_balance) + "</td>" +
                        "                </tr>";
            } else {
                html = html + "                <tr>" +
                        "                    <td class=\'zero-color\'>" + MyApplication.currencySymbol + "0" + "</td>" +
                        "                </tr>";
            }
            html = html + "                            </table>" +
                    "                        </td>" +
                    "                        <td style=\'width: 1%\'>" +
                    "                            <table class=\'empty-table\'>" +
                    "                                <tr>" +
                    "                                    <td class=\'td-line\'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style=\'width: 32%\'>" +
                    "                            <table class=\'padding-zero\'>" +
                    "                                <tr>" +
                    "                                    <td class=\'gray-color\' style='font-family: jameelnoorinastaleeq;'>آپ نے دینے ہیں</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class=\'green-color\'>" + tvGreen.getText().toString() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style=\'width:1%\'>" +
                    "                            <table class=\'empty-table\'>" +
                    "                                <tr>" +
                    "                                    <td class=\'td-line\'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style=\'width: 33%\'>" +
                    "                            <table>" +
                    "                                <tr>" +
                    "                                    <td class=\'gray-color\' style='font-family: jameelnoorinastaleeq;'>آپ نے لینے ہیں</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class=\'red-color\'>" + tvRed.getText().toString() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>";
            //Table ----Data
            String filterText = "تمام";
            switch (filter) {
                case "green":
                    filterText = "دینے والے";
                    break;
                case "red":
                    filterText = "لینے والے";
                    break;
                case "zero":
                    filterText = "برابر";
                    break;
            }
            // A five-column heading in the same mirrored order.
            html = html + "            <p style='text-align: right; font-family: jameelnoorinastaleeq;'>تعداد انٹریز (" + filterText + ") : " + rows + " </p>" +
                    "            <table  class=\'font-12 transaction-table\'>" +
                    "                <thead class=\'heading\'>" +
                    "                <tr>" +
                    "                    <th style=\'width: 15%; text-align: left; font-family: jameelnoorinastaleeq;\'>تاریخ کولیکشن</th>" +
                    "                    <th style=\'width: 15%; text-align: left; font-family: jameelnoorinastaleeq;\'>آپ نے دینے ہیں</th>" +
                    "                    <th style=\'width: 15%; text-align: left; font-family: jameelnoorinastaleeq;\'>آپ نے لینے ہیں</th>" +
                    "                    <th style=\'width: 35%; text-align: right; font-family: jameelnoorinastaleeq;\'>تفصیلات</th>" +
                    "                    <th style=\'width: 20%; text-align: right; font-family: jameelnoorinastaleeq;\'>کسٹمر</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=\'\'>";
            //Looping the table
            for (int i = 0; i < clientList.size(); i++) {
                CommonModel temp = clientList.get(i);
                String tName = Html.escapeHtml(String.valueOf(temp.getName()));
                String tAmount = temp.getAmount();
                String tSubAmount = temp.getSubamount();
                String phone_number = Html.escapeHtml(String.valueOf(temp.getPhone()));
                String tAddress = temp.getAddress();
                String dueDate = temp.getPaydate();
                if (!tAddress.isEmpty()) {
                    JSONObject output;
                    String add = tAddress;
                    try {
                        output = new JSONObject(tAddress);
                        String flat = output.getString("flat");
                        String landmark = output.getString("landmark");
                        String pinCode = output.getString("pincode");
                        String city = output.getString("city");
                        String state = output.getString("state");
                        add = flat + " " + landmark + " " + pinCode + " " + city + " " + state;
                        add = add.trim();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (!add.isEmpty()) {
                        if (!phone_number.isEmpty()) {
                            phone_number = add + "\n" + phone_number;
                        } else {
                            phone_number = add;
                        }
                    }
                }

                // The same mirrored cells as in the bold variant, without the number.
                if (tAmount != null) {
                    html = html + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td' style='font-family: jameelnoorinastaleeq;'>" + ((ParentClass) (requireActivity())).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", dueDate) + "</td>" +
                            "                    <td class='amount-td color-green'></td>" +
                            "                    <td class='amount-td color-red'>" + NumberFormat.getNumberInstance(Locale.US).format(temp.getLong_amount()) + "</td>" +
                            "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + phone_number + "</td>" +
                            "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + tName + "</td>" +
                            "                </tr>";
                } else if (tSubAmount != null) {
                    html = html + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td' style='font-family: jameelnoorinastaleeq;'>" + ((ParentClass) (requireActivity())).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", dueDate) + "</td>" +
                            "                    <td class='amount-td color-green'>" + NumberFormat.getNumberInstance(Locale.US).format(temp.getLong_subAmount()) + "</td>" +
                            "                    <td class='amount-td color-red'></td>" +
                            "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + phone_number + "</td>" +
                            "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + tName + "</td>" +
                            "                </tr>";
                } else {
                    if (zero_customers) {
                        html = html + "                <tr class='text-center border-bottom'>" +
                                "                    <td class='amount-td' style='font-family: jameelnoorinastaleeq;'>" + ((ParentClass) (requireActivity())).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", dueDate) + "</td>" +
                                "                    <td class='amount-td color-green'></td>" +
                                "                    <td class='amount-td color-red'></td>" +
                                "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + phone_number + "</td>" +
                                "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + tName + "</td>" +
                                "                </tr>";
                    }
                }
                if (MyApplication.loadDataOnBG) {
                    ((ParentClass) requireActivity()).reportProgress(i, clientList.size(), progressDialog);
                }
            }
            html = html + "                </tbody>" +
                    "            </table>" +
                    "" +
                    "            <table class=\'font-12 transaction-table grand-total\'>" +
                    "                <thead>" +
                    "                <tr style=\'background-color: #f0f2f5;\'>" +
                    "                    <th style=\'width: 15%; font-weight: 300;\'></th>" +
                    "                    <th style=\'width: 15%; text-align: left; font-weight: 300;\'>" + tvGreen.getText().toString() + "</th>" +
                    "                    <th style=\'width: 15%; text-align: left; font-weight: 300;\'>" + tvRed.getText().toString() + "</th>" +
                    "                    <th style=\'width: 55%; text-align: right; font-weight: 300; font-family: jameelnoorinastaleeq;\'>گرینڈ ٹوٹل</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "" +
                    "            <p class=\'font-10 report-date\' STYLE=\'text-align: right; font-family: jameelnoorinastaleeq;\'> " + date + " : تاریخ رپورٹ </p>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tbody>" +
                    "" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class=\'footer-space\'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot>" +
                    "" +
                    "</table>";
            html = html + ((DashboardActivity) requireActivity()).pdfHeaderFooter("ur");
            html += "</body></html>";
            zero_customers = false;
        }
        return html;
    }

    /**
     * Leaves settled parties out, closes the dialog, then hands generatePDF to AdManagerPDF with
     * the report dialog and the host's ad-criteria result.
     */
    private void onReportWithoutZeroClicked(Dialog dialog, View v) {
        zero_customers = false;
        dialog.dismiss();
        AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog, this::generatePDF,
                ((ParentClass) requireActivity()).checkAdsCriteria());
    }

    /**
     * Includes settled parties; otherwise the same as the exclude choice.
     */
    private void onReportWithZeroClicked(Dialog dialog, View v) {
        zero_customers = true;
        dialog.dismiss();
        AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog, this::generatePDF,
                ((ParentClass) requireActivity()).checkAdsCriteria());
    }

    /**
     * Leaves search mode: expands the app bar, shows the PDF and filter buttons, hides the clear
     * icon, and reruns the filter pass, which now clears the text, writes the count hint and drops
     * focus.
     */
    private void closeSearch(View v) {
        appBarLayout.setExpanded(true, true);
        searchEnabled = false;
        ibPDF.setVisibility(View.VISIBLE);
        ibFilters.setVisibility(View.VISIBLE);
        ivClear.setVisibility(View.GONE);
        loadAllFiltersData(filter, sorting);
    }

    /**
     * Disables the row until onResume and sends the dashboard to its "stock" screen.
     */
    private void openStock(View v) {
        linearStock.setEnabled(false);
        ((DashboardActivity) requireActivity()).goToTheScreen("stock");
    }

    /**
     * Opens the new-party form when the limit and access allow. If applyLimit is true and
     * getPartyLimitCount(0) is above 9, that is 10 or more, the limit pop-up shows and nothing
     * else happens; a failed count lets it go on. A sub-user then needs getAccessData("59"), and
     * anyone else is refused only for access level "r". On success the row is disabled, showDialog
     * is stored true, Minimize is cleared and AddClientActivity opens with cType 0.
     */
    private void addCustomer(View v) {

        if (((ParentClass) requireActivity()).applyLimit() ) {

            try {
                int countParty = MyApplication.DA.getPartyLimitCount(0);
                if (countParty>9){
                    ((ParentClass) requireActivity()).showPopUp(requireActivity(),"customers");

                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
            if (((ParentClass) requireActivity()).getAccessData("59")) {
                linearAddCustomer.setEnabled(false);
                SharedPreferenceClass.setBooleanValue("showDialog", true);
                ((DashboardActivity) requireActivity()).Minimize = false;
                Intent addClient = new Intent(requireActivity(), AddClientActivity.class);
                addClient.putExtra("cType", 0);
                startActivity(addClient);
            }
        }else {
            String level = ((ParentClass) requireActivity()).getAccessLevel();
            if (level.equals("r")) {
                Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {
                linearAddCustomer.setEnabled(false);
                SharedPreferenceClass.setBooleanValue("showDialog", true);
                ((DashboardActivity) requireActivity()).Minimize = false;
                Intent addClient = new Intent(requireActivity(), AddClientActivity.class);
                addClient.putExtra("cType", 0);
                startActivity(addClient);
            }
        }
    }

    /**
     * Back to all parties, newest first, the one combination that hides btnClear.
     */
    private void resetFilters(View v) {
        filter = "all";
        sorting = "recent";
        loadAllFiltersData("all", "recent");
    }

    /**
     * The extra key is "Clinet", spelled that way, with the value 2.
     */
    private void openBusinessReport(View v) {
        vReport.setEnabled(false);
        ((DashboardActivity) requireActivity()).Minimize = false;
        Intent report = new Intent(requireActivity(), BusinessReportActivity.class);
        report.putExtra("Clinet", 2);
        startActivity(report);
    }

    /**
     * The sheet gets the current filter and sort and this fragment.
     */
    private void showFiltersSheet(View v) {
        AllFiltersBottomSheet bottomSheet = new AllFiltersBottomSheet(requireActivity(), filter, sorting, this);
        bottomSheet.show(getChildFragmentManager(), "AllFiltersBottomSheet");
    }

    /**
     * Report entry point. It needs a non-empty clientList no larger than the stored pdfListSize
     * (1000 when unset), then storage permission, requested with code 200 if missing. The
     * unfiltered list asks about settled parties, and a settled-only list forces them in. Other
     * filters leave the flag as it is, which changes nothing, since every row in them has a side.
     * Example: 1200 parties with the default limit show "Limit: Max 1000 entries".
     */
    private void onPdfClicked(View v) {
        if (clientList != null && clientList.size() > 0) {
            int listSize = SharedPreferenceClass.getIntegerValue("pdfListSize", 1000);
            if (clientList.size() <= listSize) {
                if (!(ParentClass.hasPermissions(requireActivity(), PERMISSIONS))) {
                    requestPermissions(PERMISSIONS, 200);
                } else {
                    if (filter.equals("all")) {
                        promptReportDialog();
                    } else {
                        if (filter.equals("zero")) {
                            zero_customers = true;
                        }
                        AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog, this::generatePDF,
                                ((ParentClass) requireActivity()).checkAdsCriteria());
                    }
                }
            } else {
                Toast.makeText(requireActivity(),"Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gaining focus enters search mode: the flag is set, the clear icon appears, the hint becomes
     * the search prompt and the app bar collapses. Losing focus changes nothing; closeSearch ends
     * the mode.
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            searchEnabled = true;
            ibFilters.setVisibility(View.VISIBLE);
            ivClear.setVisibility(View.VISIBLE);
            etSearch.setHint(R.string.search_name_address_mobile);
            appBarLayout.setExpanded(false, true);
        }
    }

    /**
     * Makes etSearch focusable, requests focus (which runs onSearchFocusChanged) and asks for the
     * keyboard. A missing input service is only printed.
     */
    private void focusSearch(View v) {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        try {
            //This will let the keyboard appear on search click
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Asks whether settled parties go into the all-parties report: btnYes includes them, btnNO
     * leaves them out, and each closes the dialog before the ad and the report. The window
     * background is made transparent so only the layout's own shape shows.
     */
    private void promptReportDialog() {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_report);
        TextView txDownload = dialog.findViewById(R.id.txDownload);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);

        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);

        txDownload.setText(R.string.all_parties_list);
        tvMsg.setText(R.string.include_zero_party);
        btnYes.setOnClickListener(v -> {
            onReportWithZeroClicked(dialog, v);
        });

        btnNO.setOnClickListener(v -> {
            onReportWithoutZeroClicked(dialog, v);
        });
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Toggles the party at adapter position pos in selectedIds, then reports the selection to the
     * dashboard. unPinnedCount counts selected ids whose party in arrayList is not pinned.
     * pinnedCount counts the leading pinned parties in recyclerList, which is all of them, because
     * that list is sorted pinned first. Example: 3 selected, 1 of them pinned, with 2 pinned in
     * the list, give unPinnedCount 2 and pinnedCount 2.
     */
    private void multiSelect(int pos) {
        CommonModel obj = allAdapter.getItem(pos);
        if (obj != null) {
            if (selectedIds.contains(obj.getId())) {
                selectedIds.remove(obj.getId());
            } else {
                selectedIds.add(obj.getId());
            }
            // Redraws every row so each reflects the changed selection.
            allAdapter.notifyDataSetChanged();
            int unPinnedCount = 0;
            for (int i = 0; i < selectedIds.size(); i++) {
                for (int j = 0; j < arrayList.size(); j++) {
                    String id = selectedIds.get(i);
                    if (id.equals(arrayList.get(j).getId())) {
                        if (!arrayList.get(j).isPinned()) {
                            unPinnedCount++;
                        }
                        break;
                    }
                }
            }
            int pinnedCount = 0;
            for (int i = 0; i < recyclerList.size(); i++) {
                if (recyclerList.get(i).isPinned()) {
                    pinnedCount++;
                } else {
                    break;
                }
            }
            // An empty selection turns multi-select off, so the next tap no longer toggles rows.
            if (selectedIds.size() > 0) {
                ((DashboardActivity) requireActivity()).setSelectedCount(selectedIds.size(), this,
                        4, 0, unPinnedCount, pinnedCount);
            } else {
                isMultiSelect = false;
                ((DashboardActivity) requireActivity()).setSelectedCount(0, this,
                        0, 4, 1, 0);
            }
        }
    }

    /**
     * Background report. It shows the dialog, copies clientList into reportRows on the main
     * thread, builds the HTML on the executor, where the builders read that copy, and posts
     * makePDF back to the main thread with the HTML and the file prefix.
     */
    private void pdfOnBackground() {
        progressDialog.show();
        pdfHtml = "";
        reportRows = new ArrayList<>(clientList);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // For more than 500 rows, MyApplication.reportDelay is set from scaleListSize with
                // the bounds 100 and 1000. Smaller lists leave it unchanged.
                if (reportRows.size() > 500) {
                    MyApplication.reportDelay = ViewUtils.scaleListSize(reportRows, 100, 1000);
                }
                String text = SharedPreferenceClass.getValue("language", "");

                if (text.contains("ur")) {
                    pdfHtml = urduPrint();
                } else {
                    pdfHtml = finalPrint();
                }
                // makePDF runs on the main thread and reads the pdfHtml written just before on the
                // executor.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ((ParentClass) requireActivity()).makePDF(requireActivity(), progressDialog,
                                pdfHtml, "All_Parties_List_Report_");
                    }
                });
            }
        });
    }

    /**
     * Report HTML built on the executor and read by the runnable it posts. It is reset to empty at
     * the start of each background report.
     */
    private String pdfHtml = "";

    /**
     * Copy of clientList taken on the main thread before the report is built on the executor.
     */
    private ArrayList<CommonModel> reportRows = new ArrayList<>();

    /**
     * Asks the dashboard to show its point-of-sale introduction.
     */
    private void showPosIntro(View v) {
        ((DashboardActivity) requireActivity()).showPOSIntro();
    }

    /**
     * Shows the banner whose image value is stored under key, but only when that value is
     * non-empty and the device was online. Glide loads the value into ivKYC, the campaign is kept
     * for clicks, the POS image is hidden and the card is shown. Otherwise nothing changes.
     */
    private void showBanner(String key, boolean isOnline, String activeCampaign) {
        String kyc_banner = SharedPreferenceClass.getValue(key, "");
        if (!kyc_banner.isEmpty() && isOnline) {
            this.activeCampaign = activeCampaign;
            Glide.with(requireActivity()).load(kyc_banner).into(ivKYC);
            ivDigiPOS.setVisibility(View.GONE);
            ivKYC.setVisibility(View.VISIBLE);

            cardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes a banner click by activeCampaign: "nfc" opens DigiPOSActivity, "bank" opens
     * POSBankActivity, and "kyc" or an empty value asks the dashboard to show KYC.
     */
    private void onCampaignClicked(View v) {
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
    }

    /**
     * After a 500 ms delay on the main thread, and behind its own dialog, passes each selected id
     * with the archive flag to setArchived. It loops over a copy of selectedIds, so removing ids
     * does not disturb the loop. An id whose update succeeds leaves both arrayList and the
     * selection. The list is then rebuilt and the dashboard selection cleared; the toast counts
     * the ids that were selected.
     */
    public void archiveCustomer(boolean archive) {
        ProgressDialog progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selectedIds.size() > 0) {
                    ArrayList<String> tList = new ArrayList<>(selectedIds);
                    if (tList.size() > 0) {
                        for (int i = 0; i < tList.size(); i++) {
                            for (int j = 0; j < arrayList.size(); j++) {
                                String id = tList.get(i);
                                if (id.equals(arrayList.get(j).getId())) {
                                    int update = MyApplication.DA.setArchived(archive, id);
                                    if (update > 0) {
                                        // The inner loop breaks right after removing at j, so no
                                        // index is skipped.
                                        arrayList.remove(j);
                                        selectedIds.remove(id);
                                    }
                                    break;
                                }
                            }
                        }
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        loadAllFiltersData(filter, sorting);
                        ((DashboardActivity) requireActivity()).removeSelection();

                        Toast.makeText(requireActivity(), tList.size() + " party archived!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, 500);
    }

    /**
     * The same flow as archiveCustomer, but a successful changePinned sets the flag on the party
     * in arrayList instead of removing it. The rebuild then moves the party into or out of the
     * pinned group, and no toast is shown.
     */
    public void pinCustomer(boolean pinned) {
        ProgressDialog progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selectedIds.size() > 0) {
                    ArrayList<String> tList = new ArrayList<>(selectedIds);
                    if (tList.size() > 0) {
                        for (int i = 0; i < tList.size(); i++) {
                            for (int j = 0; j < arrayList.size(); j++) {
                                String id = tList.get(i);
                                if (id.equals(arrayList.get(j).getId())) {
                                    int update = MyApplication.DA.changePinned(pinned, id);
                                    if (update > 0) {
                                        arrayList.get(j).setPinned(pinned);
                                        selectedIds.remove(id);
                                    }
                                    break;
                                }
                            }
                        }
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        loadAllFiltersData(filter, sorting);
                        ((DashboardActivity) requireActivity()).removeSelection();
                    }
                }
            }
        }, 500);
    }

    /**
     * Public reset of the selection: leaves multi-select, empties selectedIds in place, because
     * the adapter holds it, and redraws the rows.
     */
    public void resetPendingSelection() {
        isMultiSelect = false;
        if (selectedIds != null) {
            selectedIds.clear();
        }
        if (allAdapter != null) {
            allAdapter.notifyDataSetChanged();
        }
    }

    // Static entry points of the dispatcher listeners, runnables and comparators of this package.
    public static void addCustomer(AllFragment a, View p1) { a.addCustomer(p1); }
    public static void closeSearch(AllFragment a, View p1) { a.closeSearch(p1); }
    public static void focusSearch(AllFragment a, View p1) { a.focusSearch(p1); }
    public static void onCampaignClicked(AllFragment a, View p1) { a.onCampaignClicked(p1); }
    public static void onPdfClicked(AllFragment a, View p1) { a.onPdfClicked(p1); }
    public static void onReportWithZeroClicked(AllFragment a, Dialog p1, View p2) { a.onReportWithZeroClicked(p1, p2); }
    public static void onReportWithoutZeroClicked(AllFragment a, Dialog p1, View p2) { a.onReportWithoutZeroClicked(p1, p2); }
    public static void onSearchFocusChanged(AllFragment a, View p1, boolean p2) { a.onSearchFocusChanged(p1, p2); }
    public static void openBusinessReport(AllFragment a, View p1) { a.openBusinessReport(p1); }
    public static void openStock(AllFragment a, View p1) { a.openStock(p1); }
    public static void resetFilters(AllFragment a, View p1) { a.resetFilters(p1); }
    public static void showFiltersSheet(AllFragment a, View p1) { a.showFiltersSheet(p1); }
    public static void showPosIntro(AllFragment a, View p1) { a.showPosIntro(p1); }
    /**
     * A public static comparator that puts the largest absolute balance first.
     */
    public static int compareBalanceDescendingSecond(CommonModel l, CommonModel r) { return Double.compare(r.getLong_balance(), l.getLong_balance()); }
    /**
     * Compares clientDate directly, so both parties must have a date; unlike compareDateAscending,
     * it has no ordering for null dates.
     */
    public static int compareDateAscendingSecond(CommonModel l, CommonModel r) { return l.getClientDate().compareTo(r.getClientDate()); }
    /**
     * Case-insensitive name order. String.valueOf turns a null name into "null" instead of
     * throwing.
     */
    public static int compareNameAscendingFifth(CommonModel l, CommonModel r) { return String.valueOf(l.getName()).compareToIgnoreCase(String.valueOf(r.getName())); }
    /**
     * The reverse of the case-insensitive name order above.
     */
    public static int compareNameDescendingSecond(CommonModel l, CommonModel r) { return String.valueOf(r.getName()).compareToIgnoreCase(String.valueOf(l.getName())); }
    /**
     * performClick runs the row's own click handler, which disables the row and sends the
     * dashboard to the bills screen.
     */
    public static void openBills(AllFragment a, View v) { a.linearBill.performClick(); }
    /**
     * Runs the business card row's handler as if it were tapped.
     */
    public static void openBusinessCards(AllFragment a, View v) { a.linearBusinessCard.performClick(); }
    public static void openCashRegister(AllFragment a, View v) { a.linearCashRegister.performClick(); }
    public static void openInvoices(AllFragment a, View v) { a.linearInvoice.performClick(); }
    /**
     * Builds the report straight away, without the size, permission or settled-party checks of
     * onPdfClicked.
     */
    public static void generateReport(AllFragment a) { a.generatePDF(); }
    // Cases of collections.SortComparator: the orderings this fragment sorts by.
    public static int getCollectionsIdLambda5(CommonModel l, CommonModel r) { return compareDateDescending(l, r); }
    /**
     * Newest first.
     */
    public static int getLocalCollectionLambda12(CommonModel l, CommonModel r) { return compareDateDescending(l, r); }
    /**
     * Pinned first.
     */
    public static int onActivityCreatedLambda4(CommonModel l, CommonModel r) { return comparePinnedDescending(l, r); }
    /**
     * The remaining cases cycle through z-a, a-z, oldest, highest, least and recent, with one
     * wrapper per comparator.
     */
    public static int getLocalDueLambda18(CommonModel l, CommonModel r) { return compareNameDescending(l, r); }
    public static int getLocalDueLambda19(CommonModel l, CommonModel r) { return compareNameAscending(l, r); }
    public static int getLocalDueLambda20(CommonModel l, CommonModel r) { return compareDateAscending(l, r); }
    public static int getLocalDueLambda21(CommonModel l, CommonModel r) { return compareBalanceDescending(l, r); }
    public static int getLocalDueLambda22(CommonModel l, CommonModel r) { return compareBalanceAscending(l, r); }
    public static int getLocalDueLambda23(CommonModel l, CommonModel r) { return compareDateDescending(l, r); }
    public static int getLocalDueLambda24(CommonModel l, CommonModel r) { return compareNameDescending(l, r); }
    public static int getLocalDueLambda25(CommonModel l, CommonModel r) { return compareNameAscending(l, r); }
    public static int getLocalDueLambda26(CommonModel l, CommonModel r) { return compareDateAscending(l, r); }
    public static int getLocalDueLambda27(CommonModel l, CommonModel r) { return compareBalanceDescending(l, r); }
    public static int getLocalDueLambda28(CommonModel l, CommonModel r) { return compareBalanceAscending(l, r); }
    public static int getLocalDueLambda29(CommonModel l, CommonModel r) { return compareDateDescending(l, r); }
    public static int getLocalDueLambda30(CommonModel l, CommonModel r) { return compareNameDescending(l, r); }
    public static int getLocalDueLambda31(CommonModel l, CommonModel r) { return compareNameAscending(l, r); }
    public static int getLocalDueLambda32(CommonModel l, CommonModel r) { return compareDateAscending(l, r); }
}
