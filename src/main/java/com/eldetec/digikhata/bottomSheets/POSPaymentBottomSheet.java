/*
 * Takes payment for a point-of-sale bill in a full-height bottom sheet with four modes that
 * exclude each other: cash, card, online bank and unpaid. The host passes in the net amount and
 * the client and bank lists. The keypad and note buttons edit the amount text, and calculateDue
 * parses that text into received and redraws the due figure after each edit. Tapping a mode sets
 * one of the four flags and calls paymentMode, which swaps panels and button labels and resets
 * received for that mode. Submit reads the flags and either calls savePOS or openScannerActivity
 * on the host, starts another screen, or stops with a toast, so the host must be a CartNewActivity
 * that is also a ParentClass. The static wrappers give outside code the private handlers, each
 * call taking the sheet instance.
 */
package com.eldetec.digikhata.bottomSheets;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.processing.util.SubstringHelpers;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.AddBankActivity;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.pos.CallbackDispatcher;
import com.eldetec.digikhata.activity.pos.CartNewActivity;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.clients.AddClientActivity;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.utilis.RalvaTroHelper;
import com.eldetec.digikhata.utilis.GpsUtils;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class POSPaymentBottomSheet extends BottomSheetDialogFragment {
    /**
     * netAmount is the bill total. dueAmount is its negation, kept so the due field can go back to
     * showing the whole bill as owing, e.g. net 250 gives -250, shown as "-250.00".
     */
    private final double netAmount, dueAmount;
    private LinearLayout linearCash, linearCard, linearOnline, linearList, linearPOS, linearUnpaid, linearText,
            linearButtons;
    private ImageView ivCash, ivCard, ivOnline, ivUnpaid, ivC, ivGif, ivClear;
    private TextView tvDue, tvValue, tvCash, tvCard, tvOnline, tvUnpaid, tvParty, tvTap;
    private View viewCash, viewCard, viewOnline, viewUnpaid, viewCenter0, viewCenter1, viewCenter2;
    private Button btnPay;
    private RecyclerView recyclerView;
    /**
     * Amount the customer hands over. calculateDue parses it from tvValue, and the mode and fill
     * handlers set it directly. Submit compares it with netAmount and passes it to savePOS or to
     * the card flows.
     */
    public double received = 0;
    /**
     * Exactly one of these flags is true at any time. Cash starts selected, and each select
     * handler sets one and clears the other three before calling paymentMode, which relies on this
     * to pick a single branch.
     */
    private boolean cash = true, card = false, online = false, unpaid = false;
    /**
     * Party lists given by the host: bankList backs online mode and clientsList backs unpaid mode.
     * A null clientsList marks a sheet made through the empty constructor.
     */
    private ArrayList<ContactsModel> clientsList, bankList;

    private static void onIgnoreFlagClicked(boolean value) {
    }

    private void onDismissSheetClicked(View view) {
        dismiss();
    }

    /**
     * Sets received to exactly the bill. The value is written with "#.##" and US symbols so
     * Double.parseDouble, which only accepts '.' as the decimal point, can read it back later;
     * e.g. 1250.5 shows as "1250.5" and due shows "0.00".
     */
    private void onFillNetAmountClicked(View view) {
        received = netAmount;
        tvValue.setText(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(netAmount));
        tvDue.setText("0.00");
    }

    /**
     * Digit keys append only while the value has fewer than two digits after the point, then
     * recompute due from the new text. For example, "12.3" takes one more digit, and "12.34"
     * ignores any further digits.
     */
    private void onAppendOneDigitClicked(View view) {
        if (notHasTwoDecimalPlaces()) {
            tvValue.append("1");
            calculateDue();
        }
    }

    private void onAppendTwoDigitClicked(View view) {
        if (notHasTwoDecimalPlaces()) {
            tvValue.append("2");
            calculateDue();
        }
    }

    private void onAppendThreeDigitClicked(View view) {
        if (notHasTwoDecimalPlaces()) {
            tvValue.append("3");
            calculateDue();
        }
    }

    private void onAppendFourDigitClicked(View view) {
        if (notHasTwoDecimalPlaces()) {
            tvValue.append("4");
            calculateDue();
        }
    }

    private void onAppendFiveDigitClicked(View view) {
        if (notHasTwoDecimalPlaces()) {
            tvValue.append("5");
            calculateDue();
        }
    }

    private void onAppendSixDigitClicked(View view) {
        if (notHasTwoDecimalPlaces()) {
            tvValue.append("6");
            calculateDue();
        }
    }

    private void onAppendSevenDigitClicked(View view) {
        if (notHasTwoDecimalPlaces()) {
            tvValue.append("7");
            calculateDue();
        }
    }

    private void onAppendEightDigitClicked(View view) {
        if (notHasTwoDecimalPlaces()) {
            tvValue.append("8");
            calculateDue();
        }
    }

    private void onAppendNineDigitClicked(View view) {
        if (notHasTwoDecimalPlaces()) {
            tvValue.append("9");
            calculateDue();
        }
    }

    /**
     * A zero is refused while the field is empty, so the value never starts with a leading zero.
     * "0." can still be entered with the decimal key, and after that zeros append normally, as in
     * "0.05".
     */
    private void onAppendZeroDigitClicked(View view) {
        if (!tvValue.getText().toString().trim().isEmpty()) {
            if (notHasTwoDecimalPlaces()) {
                tvValue.append("0");
                calculateDue();
            }
        }
    }

    /**
     * Resets to nothing received: received becomes zero and due shows the whole bill as a negative
     * with grouping, e.g. a net of 1234.5 shows "-1,234.50".
     */
    private void onClearAmountClicked(View view) {
        received = 0;
        tvValue.setText("");
        tvDue.setText(new DecimalFormat("#,###.00").format(dueAmount));
    }

    /**
     * An empty field becomes "0." so the value always has a leading digit, and a second point is
     * refused. Due is not recomputed here because Double.parseDouble gives the same number for
     * "12." as for "12".
     */
    private void onAppendDecimalPointClicked(View view) {
        String value = ViewUtils.getTrimmedText(tvValue);
        if (value.isEmpty()) {
            tvValue.append("0.");
        } else if (!value.contains(".")) {
            tvValue.append(".");
        }
    }

    /**
     * The four select handlers keep the one-true-flag rule and leave the redrawing for the chosen
     * mode to paymentMode.
     */
    private void onSelectCashPaymentClicked(View view) {
        cash = true;
        card = false;
        online = false;
        unpaid = false;
        paymentMode();
    }

    private void onSelectCardPaymentClicked(View view) {
        cash = false;
        card = true;
        online = false;
        unpaid = false;
        paymentMode();
    }

    private void onSelectOnlinePaymentClicked(View view) {
        cash = false;
        card = false;
        online = true;
        unpaid = false;
        paymentMode();
    }

    private void onSelectUnpaidPaymentClicked(View view) {
        cash = false;
        card = false;
        online = false;
        unpaid = true;
        paymentMode();
    }

    /**
     * Branches on the selected mode. Each branch hands a result to the host, starts a setup
     * screen, or stops with a toast. Overpaying passes the amount checks: received 300 against net
     * 250 gives 300 - 250 = 50, which is not below zero, so 300 is sent on.
     */
    private void onSubmitPaymentClicked(View view) {
        if (cash) {
            // An amount below the bill is refused. When accepted, the three booleans sent to
            // savePOS mark the mode: true,false,false for cash here, false,true,false for online
            // and false,false,true for unpaid.
            if ((received - netAmount) < 0) {
                Toast.makeText(requireActivity(), "Invalid amount!", Toast.LENGTH_SHORT).show();
                return;
            }
            ((CartNewActivity) requireActivity()).savePOS(true, false, false, received);
        } else if (card) {
            // The whole card flow sits in one try block. Any exception inside it, including a
            // failed cast of the host activity, only prints a stack trace and leaves the sheet
            // open.
            try {
                // Card payment checks four things in this order: a network connection, the fine
                // location permission, an enabled location provider, then NFC. The first unmet
                // need decides what happens.
                if (((ParentClass) requireActivity()).isOnline()) {
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        // Each provider check has its own try, so a failure on one still lets the
                        // other report. Either provider being on is enough to go on.
                        LocationManager lm = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
                        boolean gpsEnabled = false, networkEnabled = false;
                        try {
                            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // With both providers off, GpsUtils is asked to turn location on, and no
                        // payment starts on this tap.
                        if (!gpsEnabled && !networkEnabled) {
                            GpsUtils gpsUtils = new GpsUtils(requireActivity());
                            gpsUtils.turnGPSOn(new CallbackDispatcher(14));
                        } else {
                            // getDefaultAdapter gives null on a device without NFC, which is the
                            // case the outer else handles.
                            NfcAdapter mNfcAdapter = ((NfcManager) requireActivity().getSystemService(Context.NFC_SERVICE))
                                    .getDefaultAdapter();
                            // Check for available NFC Adapter
                            if (mNfcAdapter != null) {
                                // Check if NFC is enabled
                                if (mNfcAdapter.isEnabled()) {
                                    // The card panel hides the keypad, and paymentMode sets
                                    // received to netAmount, so this check passes unless received
                                    // was changed after the switch to card.
                                    if ((received - netAmount) < 0) {
                                        Toast.makeText(requireActivity(), "Invalid amount!", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // Business-type flags in shared preferences pick the card
                                    // route. The three scanner types hand the amount to
                                    // openScannerActivity. The POS type goes through the token,
                                    // permission and softPOS checks below. With none of these
                                    // flags set, nothing happens.
                                    if (SharedPreferenceClass.getBooleanValue("isFarmer", false)
                                            || SharedPreferenceClass.getBooleanValue("isLivestock", false)
                                            || SharedPreferenceClass.getBooleanValue("isRation", false)) {
                                        ((CartNewActivity) requireActivity()).openScannerActivity(received);
                                    } else if (SharedPreferenceClass.getBooleanValue("isDigiPOS", false)) {
                                        // An empty stored token stops the POS route with a toast
                                        // before any permission is asked for.
                                        String token = SharedPreferenceClass.getValue("farmerSDKToken", "");
                                        if (!token.isEmpty()) {
                                            // Fine location was already checked above. This route
                                            // also needs coarse location, and it requests both
                                            // together under code 192 when either is missing.
                                            if ((ContextCompat.checkSelfPermission(requireActivity(),
                                                    Manifest.permission.ACCESS_FINE_LOCATION)
                                                    == PackageManager.PERMISSION_GRANTED) &&
                                                    (ContextCompat.checkSelfPermission(requireActivity(),
                                                            Manifest.permission.ACCESS_COARSE_LOCATION)
                                                            == PackageManager.PERMISSION_GRANTED)) {
                                                // The payment starts only when softPOS is set. Under
                                                // isKhataPOS the account must also not be on hold
                                                // and must have a stored atUserId; each failing case
                                                // stops with its own toast.
                                                if (SharedPreferenceClass.getBooleanValue("softPOS", false)) {
                                                    /* payment using Edfa SDK */
                                                    if (SharedPreferenceClass.getBooleanValue("isKhataPOS", false)) {
                                                        if (SharedPreferenceClass.getBooleanValue("onHold", false)) {
                                                            Toast.makeText(requireActivity(), "Your account is temporarily on hold!",
                                                                    Toast.LENGTH_SHORT).show();
                                                            return;
                                                        } else if (SharedPreferenceClass.getValue("atUserId", "").isEmpty()) {
                                                            Toast.makeText(requireActivity(), "Please log in to Digi Cash to access Digi POS.",
                                                                    Toast.LENGTH_SHORT).show();
                                                            return;
                                                        }
                                                    }
                                                    // The amount goes to RalvaTroHelper.pay as text with
                                                    // exactly two decimals, e.g. received 250 becomes
                                                    // "250.00" and 99.5 becomes "99.50".
                                                    RalvaTroHelper.pay(requireActivity(), new DecimalFormat("0.00").format(received));
                                                }
                                            } else {
                                                ActivityCompat.requestPermissions(
                                                        requireActivity(),
                                                        new String[]{
                                                                Manifest.permission.ACCESS_FINE_LOCATION,
                                                                Manifest.permission.ACCESS_COARSE_LOCATION
                                                        },
                                                        192
                                                );
                                            }
                                        } else {
                                            Toast.makeText(requireActivity(), "Invalid token!", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                } else {
                                    // If NFC is present but switched off, the system NFC settings
                                    // screen opens and the sheet is closed.
                                    Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                                    startActivity(intent);
                                    dismiss();
                                }
                            } else {
                                // Without an NFC adapter, the scanner types still go to
                                // openScannerActivity, while the POS type is told that the device
                                // has no NFC.
                                if (SharedPreferenceClass.getBooleanValue("isFarmer", false) ||
                                        SharedPreferenceClass.getBooleanValue("isLivestock", false) ||
                                        SharedPreferenceClass.getBooleanValue("isRation", false)) {
                                    ((CartNewActivity) requireActivity()).openScannerActivity(received);
                                } else if (SharedPreferenceClass.getBooleanValue("isDigiPOS", false)) {
                                    Toast.makeText(requireActivity(), "NFC is not supported on this device.", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } else {
                        // Without fine location the permission is requested. The scanner types use
                        // request code 200 and the POS type uses 192, so the host's permission
                        // result can tell which flow asked.
                        if (SharedPreferenceClass.getBooleanValue("isFarmer", false) ||
                                SharedPreferenceClass.getBooleanValue("isLivestock", false) ||
                                SharedPreferenceClass.getBooleanValue("isRation", false)) {
                            ActivityCompat.requestPermissions(requireActivity(),
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);

                        } else if (SharedPreferenceClass.getBooleanValue("isDigiPOS", false)) {
                            ActivityCompat.requestPermissions(
                                    requireActivity(),
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    192
                            );
                        }
                    }
                } else {
                    Toast.makeText(requireActivity(), "Connect to internet!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (online) {
            // With no bank saved, online mode turns into adding one: AddBankActivity opens with
            // cType 1 and the sheet closes instead of saving. This matches the add_bank label that
            // paymentMode shows for an empty list.
            if (bankList.isEmpty()) {
                Intent intent = new Intent(requireActivity(), AddBankActivity.class);
                intent.putExtra("cType", 1);
                startActivity(intent);
                dismiss();
                return;
            }
            if ((received - netAmount) < 0) {
                Toast.makeText(requireActivity(), "Invalid amount!", Toast.LENGTH_SHORT).show();
                return;
            }
            ((CartNewActivity) requireActivity()).savePOS(false, true, false, received);
        } else if (unpaid) {
            // Unpaid needs at least one client. With none, AddClientActivity opens with cType 0
            // and the sheet closes; otherwise the sale is saved as unpaid with a received amount
            // of 0.
            if (clientsList.isEmpty()) {
                Intent intent = new Intent(requireActivity(), AddClientActivity.class);
                intent.putExtra("cType", 0);
                startActivity(intent);
                dismiss();
                return;
            }
            ((CartNewActivity) requireActivity()).savePOS(false, false, true, 0);
        }
    }

    /**
     * Removes the last character and recomputes due, e.g. "12.5" becomes "12.", which parses to
     * 12. Deleting the only character leaves an empty field that calculateDue resets, and an
     * already empty field gets the same reset as clearing.
     */
    private void onDeleteLastDigitClicked(View view) {
        String value = ViewUtils.getTrimmedText(tvValue);
        if (!value.isEmpty()) {
            value = SubstringHelpers.withoutLastChars(value, 1, 0);
            tvValue.setText(value);
            calculateDue();
        } else {
            received = 0;
            tvValue.setText("");
            tvDue.setText(new DecimalFormat("#,###.00").format(dueAmount));
        }
    }

    /**
     * Asks the host to drop the chosen party, then restores the empty prompt and icon for the list
     * mode in use. In cash and card modes only the clear icon is hidden.
     */
    private void onRemovePartyClicked(View view) {
        ((CartNewActivity) requireActivity()).removeParty();
        if (online) {
            tvParty.setText("");
            tvParty.setHint(R.string.select_bank_where_you_);
            ivC.setImageResource(R.drawable.ic_bank_new_orange);
        } else if (unpaid) {
            tvParty.setText("");
            tvParty.setHint(R.string.select_customer_you_);
            ivC.setImageResource(R.drawable.ic_person);
        }
        ivClear.setVisibility(View.GONE);
    }

    /**
     * The note buttons add a fixed amount to the current value through calculateCurrencyNotes
     * instead of typing digits.
     */
    private void onAddThousandNoteClicked(View view) {
        calculateCurrencyNotes(1000);
    }

    private void onAddFiveHundredNoteClicked(View view) {
        calculateCurrencyNotes(500);
    }

    private void onAddHundredNoteClicked(View view) {
        calculateCurrencyNotes(100);
    }

    private void onAddFiftyNoteClicked(View view) {
        calculateCurrencyNotes(50);
    }

    private void onAddTwentyNoteClicked(View view) {
        calculateCurrencyNotes(20);
    }

    /**
     * Used when the framework recreates the fragment through its no-argument constructor. Both
     * amounts are then zero and the party lists stay null, so onCreateView closes the sheet.
     */
    public POSPaymentBottomSheet() {
        netAmount = dueAmount = 0;
    }

    /**
     * dueAmount starts as the negated bill, so the due field shows the whole amount as owing, e.g.
     * net 250 gives -250. The lists are kept by reference, so the sheet reads whatever they hold
     * when a mode is drawn or a payment is submitted.
     */
    public POSPaymentBottomSheet(double netAmount, ArrayList<ContactsModel> clients, ArrayList<ContactsModel> banks) {
        this.netAmount = netAmount;
        dueAmount = -this.netAmount;
        clientsList = clients;
        bankList = banks;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A sheet recreated by the system through the empty constructor has no bill or parties to
        // take a payment for, so it is closed instead.
        if (clientsList == null) {
            dismiss();
            return null;
        }
        return inflater.inflate(R.layout.pos_payment_bottom_sheet, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // getDialog can be null when the fragment is not shown as a dialog, so both lookups
            // are guarded before the sheet container is changed.
            FrameLayout bottomSheet = getDialog().findViewById(com.eldetec.digikhata.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // The sheet is made as tall as the screen, given a peek height equal to the full
                // display height and set to expanded, so it opens at full height rather than half
                // open.
                bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.addBottomSheetCallback((new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    }
                }));
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up once. Those that paymentMode and the handlers use later are kept in
        // fields; the rest stay local and only get click listeners.
        ImageView ivClose = view.findViewById(R.id.ivClose);
        LinearLayout linearEqual = view.findViewById(R.id.linearEqual);
        RelativeLayout rlCard = view.findViewById(R.id.rlCard);
        TextView tvNet = view.findViewById(R.id.tvNet);
        tvDue = view.findViewById(R.id.tvDue);
        TextView tvCurrency = view.findViewById(R.id.tvCurrency);
        tvValue = view.findViewById(R.id.tvValue);
        TextView tvClear = view.findViewById(R.id.tvClear);
        ImageButton ibRemove = view.findViewById(R.id.ibRemove);
        TextView tv1000 = view.findViewById(R.id.tv1000);
        TextView tv7 = view.findViewById(R.id.tv7);
        TextView tv8 = view.findViewById(R.id.tv8);
        TextView tv9 = view.findViewById(R.id.tv9);
        TextView tv500 = view.findViewById(R.id.tv500);
        TextView tv4 = view.findViewById(R.id.tv4);
        TextView tv5 = view.findViewById(R.id.tv5);
        TextView tv6 = view.findViewById(R.id.tv6);
        TextView tv100 = view.findViewById(R.id.tv100);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        TextView tv3 = view.findViewById(R.id.tv3);
        TextView tv50 = view.findViewById(R.id.tv50);
        TextView tv0 = view.findViewById(R.id.tv0);
        TextView tvDot = view.findViewById(R.id.tvDot);
        TextView tv20 = view.findViewById(R.id.tv20);
        TextView tvBankCard = view.findViewById(R.id.tvBankCard);
        btnPay = view.findViewById(R.id.btnPay);
        viewCash = view.findViewById(R.id.viewCash);
        viewCenter0 = view.findViewById(R.id.viewCenter0);
        viewCenter1 = view.findViewById(R.id.viewCenter1);
        viewOnline = view.findViewById(R.id.viewOnline);
        viewCard = view.findViewById(R.id.viewCard);
        viewCenter2 = view.findViewById(R.id.viewCenter2);
        viewUnpaid = view.findViewById(R.id.viewUnpaid);
        linearCash = view.findViewById(R.id.linearCash);
        linearCard = view.findViewById(R.id.linearCard);
        linearOnline = view.findViewById(R.id.linearOnline);
        linearUnpaid = view.findViewById(R.id.linearUnpaid);
        ivCash = view.findViewById(R.id.ivCash);
        tvCash = view.findViewById(R.id.tvCash);
        ivCard = view.findViewById(R.id.ivCard);
        tvCard = view.findViewById(R.id.tvCard);
        ivOnline = view.findViewById(R.id.ivOnline);
        tvOnline = view.findViewById(R.id.tvOnline);
        ivUnpaid = view.findViewById(R.id.ivUnpaid);
        tvUnpaid = view.findViewById(R.id.tvUnpaid);
        ivC = view.findViewById(R.id.ivC);
        tvParty = view.findViewById(R.id.tvParty);
        ivClear = view.findViewById(R.id.ivClear);
        recyclerView = view.findViewById(R.id.recyclerView);
        linearButtons = view.findViewById(R.id.linearButtons);
        linearText = view.findViewById(R.id.linearText);
        linearList = view.findViewById(R.id.linearList);
        linearPOS = view.findViewById(R.id.linearPOS);
        ivGif = view.findViewById(R.id.ivGif);
        tvTap = view.findViewById(R.id.tvTap);
        // Only the first matching business flag applies, checked in the order farmer, livestock,
        // ration, POS. It decides whether the card panel rlCard is shown and which animated image
        // plays in ivGif. Each block has its own try, so a failure there only skips the card
        // setup.
        if (SharedPreferenceClass.getBooleanValue("isFarmer", false)) {
            try {
                RelativeLayout rlTop = view.findViewById(R.id.rlTop);
                rlTop.setBackgroundResource(R.drawable.top_bar_bg_straight_green);
                // While farmerOnHold is set, the card panel keeps the visibility the layout gave
                // it; the livestock block below reads the same flag.
                if (!SharedPreferenceClass.getBooleanValue("farmerOnHold", false)) {
                    rlCard.setVisibility(View.VISIBLE);
                }
                Glide.with(requireActivity()).asGif()
                        .load(R.drawable.card)
                        .into(ivGif);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
            try {
                RelativeLayout rlTop = view.findViewById(R.id.rlTop);
                rlTop.setBackgroundResource(R.drawable.top_bar_bg_straight_green);
                if (!SharedPreferenceClass.getBooleanValue("farmerOnHold", false)) {
                    rlCard.setVisibility(View.VISIBLE);
                }
                Glide.with(requireActivity()).asGif()
                        .load(R.drawable.pos_livestock)
                        .into(ivGif);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (SharedPreferenceClass.getBooleanValue("isRation", false)) {
            try {
                // Ration checks its own rationOnHold flag and keeps the top bar background from
                // the layout.
                if (!SharedPreferenceClass.getBooleanValue("rationOnHold", false)) {
                    rlCard.setVisibility(View.VISIBLE);
                }
                Glide.with(requireActivity()).asGif()
                        .load(R.drawable.pos2)
                        .into(ivGif);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (SharedPreferenceClass.getBooleanValue("isDigiPOS", false)) {
            try {
                // The POS type shows the card panel only on a device with an NFC adapter, matching
                // the no-NFC toast in the card submit path.
                tvBankCard.setText(R.string.from_any_bank_cards);
                NfcAdapter mNfcAdapter = ((NfcManager) requireActivity().getSystemService(Context.NFC_SERVICE))
                        .getDefaultAdapter();
                // Check for available NFC Adapter
                if (mNfcAdapter != null) {
                    rlCard.setVisibility(View.VISIBLE);
                    Glide.with(requireActivity()).asGif()
                            .load(R.drawable.pos2)
                            .into(ivGif);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The stored phone goes through the host's remove92 and is handed, with "0", to
        // BusinessUtils.setConcatenatedText for tvPhone.
        TextView tvPhone = view.findViewById(R.id.tvPhone);
        BusinessUtils.setConcatenatedText("0", ((ParentClass) requireActivity())
                .remove92(SharedPreferenceClass.getValue("phone", "")), tvPhone);
        // The party list uses a vertical WrapContentLinearLayoutManager. Its adapter is set later
        // by paymentMode, once online or unpaid is chosen.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(),
                RecyclerView.VERTICAL, false));
        // Net and due use grouping and two decimals in the default locale and are for display
        // only. The editable amount in tvValue uses "#.##" with US symbols so it can be parsed
        // back.
        tvNet.setText(new DecimalFormat("#,###.00").format(netAmount));
        tvDue.setText(new DecimalFormat("#,###.00").format(dueAmount));
        // The currency label is the trimmed application currency symbol followed by a ".".
        tvCurrency.setText(MyApplication.currencySymbol.trim() + ".");
        /** <-------------------- CLICK EVENTS --------------------> */
        ivClose.setOnClickListener(new POSPaymentClickListener(this, 0));
        // Each of the 26 controls gets its own POSPaymentClickListener holding this sheet and a
        // distinct integer. paymentMode is not called here, so until a mode is tapped the panels
        // look as the layout defines them while cash is the selected flag.
        linearEqual.setOnClickListener(new POSPaymentClickListener(this, 11));
        tvClear.setOnClickListener(new POSPaymentClickListener(this, 18));
        ibRemove.setOnClickListener(new POSPaymentClickListener(this, 19));
        ivClear.setOnClickListener(new POSPaymentClickListener(this, 20));
        tv1000.setOnClickListener(new POSPaymentClickListener(this, 21));
        tv500.setOnClickListener(new POSPaymentClickListener(this, 22));
        tv100.setOnClickListener(new POSPaymentClickListener(this, 23));
        tv50.setOnClickListener(new POSPaymentClickListener(this, 24));
        tv20.setOnClickListener(new POSPaymentClickListener(this, 25));
        tv1.setOnClickListener(new POSPaymentClickListener(this, 1));
        tv2.setOnClickListener(new POSPaymentClickListener(this, 2));
        tv3.setOnClickListener(new POSPaymentClickListener(this, 3));
        tv4.setOnClickListener(new POSPaymentClickListener(this, 4));
        tv5.setOnClickListener(new POSPaymentClickListener(this, 5));
        tv6.setOnClickListener(new POSPaymentClickListener(this, 6));
        tv7.setOnClickListener(new POSPaymentClickListener(this, 7));
        tv8.setOnClickListener(new POSPaymentClickListener(this, 8));
        tv9.setOnClickListener(new POSPaymentClickListener(this, 9));
        tv0.setOnClickListener(new POSPaymentClickListener(this, 10));
        tvDot.setOnClickListener(new POSPaymentClickListener(this, 12));
        linearCash.setOnClickListener(new POSPaymentClickListener(this, 13));
        linearCard.setOnClickListener(new POSPaymentClickListener(this, 14));
        linearOnline.setOnClickListener(new POSPaymentClickListener(this, 15));
        linearUnpaid.setOnClickListener(new POSPaymentClickListener(this, 16));
        btnPay.setOnClickListener(new POSPaymentClickListener(this, 17));
    }

    /**
     * Redraws the sheet for the one true flag. The chosen tab gets colorBackground and cart_text,
     * and the others get colorWhite and the fixed hex text color. It also sets received and the
     * amount fields, so each call resets what was entered in card, online and unpaid modes.
     */
    private void paymentMode() {
        // Cash shows the keypad and the amount text, and unlike the other three modes it leaves
        // received and tvValue as they are.
        if (cash) {
            linearCash.setBackgroundColor(requireActivity().getColor(R.color.colorBackground));
            linearCard.setBackgroundColor(requireActivity().getColor(R.color.colorWhite));
            linearOnline.setBackgroundColor(requireActivity().getColor(R.color.colorWhite));
            linearUnpaid.setBackgroundColor(requireActivity().getColor(R.color.colorWhite));
            ivCash.setImageResource(R.drawable.cash_pos_black);
            ivCard.setImageResource(R.drawable.ic_credit_card_orange);
            ivOnline.setImageResource(R.drawable.ic_bank_new_orange);
            ivUnpaid.setImageResource(R.drawable.ic_person);
            tvCash.setTextColor(requireActivity().getColor(R.color.cart_text));
            tvCard.setTextColor(Color.parseColor("#e74425"));
            tvOnline.setTextColor(Color.parseColor("#e74425"));
            tvUnpaid.setTextColor(Color.parseColor("#e74425"));
            tvTap.setVisibility(View.VISIBLE);
            viewCash.setVisibility(View.GONE);
            viewCard.setVisibility(View.VISIBLE);
            viewOnline.setVisibility(View.VISIBLE);
            viewUnpaid.setVisibility(View.VISIBLE);
            viewCenter0.setVisibility(View.VISIBLE);
            viewCenter1.setVisibility(View.GONE);
            viewCenter2.setVisibility(View.GONE);
            linearText.setVisibility(View.VISIBLE);
            linearButtons.setVisibility(View.VISIBLE);
            linearPOS.setVisibility(View.GONE);
            linearList.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
            btnPay.setText(R.string.done);
        } else if (card) {
            linearCash.setBackgroundColor(requireActivity().getColor(R.color.colorWhite));
            linearCard.setBackgroundColor(requireActivity().getColor(R.color.colorBackground));
            linearOnline.setBackgroundColor(requireActivity().getColor(R.color.colorWhite));
            linearUnpaid.setBackgroundColor(requireActivity().getColor(R.color.colorWhite));
            ivCash.setImageResource(R.drawable.cash_pos_orange);
            ivCard.setImageResource(R.drawable.ic_credit_card__1__1);
            ivOnline.setImageResource(R.drawable.ic_bank_new_orange);
            ivUnpaid.setImageResource(R.drawable.ic_person);
            tvCash.setTextColor(Color.parseColor("#e74425"));
            tvCard.setTextColor(requireActivity().getColor(R.color.cart_text));
            tvOnline.setTextColor(Color.parseColor("#e74425"));
            tvUnpaid.setTextColor(Color.parseColor("#e74425"));
            // tvTap is made INVISIBLE rather than GONE in the non-cash modes, so it still takes up
            // its space in the layout.
            tvTap.setVisibility(View.INVISIBLE);
            viewCash.setVisibility(View.VISIBLE);
            viewCard.setVisibility(View.GONE);
            viewOnline.setVisibility(View.VISIBLE);
            viewUnpaid.setVisibility(View.VISIBLE);
            viewCenter0.setVisibility(View.GONE);
            viewCenter1.setVisibility(View.GONE);
            viewCenter2.setVisibility(View.VISIBLE);
            linearText.setVisibility(View.GONE);
            linearButtons.setVisibility(View.GONE);
            linearPOS.setVisibility(View.VISIBLE);
            linearList.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
            // The button label mirrors the first check that submit would fail. It reads
            // enable_location when the fine location permission is missing or both providers are
            // off, enable_nfc when an adapter exists but is off, and done otherwise, including on
            // devices with no adapter.
            try {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) {
                    btnPay.setText(R.string.enable_location);
                } else {
                    LocationManager lm = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
                    boolean gpsEnabled = false, networkEnabled = false;
                    try {
                        gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    if (!gpsEnabled && !networkEnabled) {
                        btnPay.setText(R.string.enable_location);
                    } else {
                        NfcAdapter mNfcAdapter = ((NfcManager) requireActivity().getSystemService(Context.NFC_SERVICE))
                                .getDefaultAdapter();
                        // Check for available NFC Adapter
                        if (mNfcAdapter != null) {
                            if (!mNfcAdapter.isEnabled()) {
                                btnPay.setText(R.string.enable_nfc);
                            } else {
                                btnPay.setText(R.string.done);
                            }
                        } else {
                            btnPay.setText(R.string.done);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Card charges the full bill, so received is set to netAmount and due shows "0.00".
            received = netAmount;
            tvValue.setText(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(netAmount));
            tvDue.setText("0.00");
        } else if (online) {
            linearCash.setBackgroundColor(requireActivity().getColor(R.color.colorWhite));
            linearCard.setBackgroundColor(requireActivity().getColor(R.color.colorWhite));
            linearOnline.setBackgroundColor(requireActivity().getColor(R.color.colorBackground));
            linearUnpaid.setBackgroundColor(requireActivity().getColor(R.color.colorWhite));
            ivCash.setImageResource(R.drawable.cash_pos_orange);
            ivCard.setImageResource(R.drawable.ic_credit_card_orange);
            ivOnline.setImageResource(R.drawable.ic_bank_new_gray);
            ivUnpaid.setImageResource(R.drawable.ic_person);
            tvCash.setTextColor(Color.parseColor("#e74425"));
            tvCard.setTextColor(Color.parseColor("#e74425"));
            tvOnline.setTextColor(requireActivity().getColor(R.color.cart_text));
            tvUnpaid.setTextColor(Color.parseColor("#e74425"));
            tvTap.setVisibility(View.INVISIBLE);
            viewCash.setVisibility(View.VISIBLE);
            viewCard.setVisibility(View.VISIBLE);
            viewOnline.setVisibility(View.GONE);
            viewUnpaid.setVisibility(View.VISIBLE);
            viewCenter0.setVisibility(View.GONE);
            viewCenter1.setVisibility(View.VISIBLE);
            viewCenter2.setVisibility(View.VISIBLE);
            // A new adapter over bankList is built on each switch to online, so the list shows the
            // current contents of bankList.
            PartySelectionAdapter adapter = new PartySelectionAdapter(requireActivity(), bankList);
            recyclerView.setAdapter(adapter);
            // With no banks the button reads add_bank, matching the submit branch that opens
            // AddBankActivity.
            if (bankList.isEmpty()) {
                btnPay.setText(R.string.add_bank);
            } else {
                btnPay.setText(R.string.done);
            }
            tvParty.setText("");
            tvParty.setHint(R.string.select_bank_where_you_);
            ivC.setImageResource(R.drawable.ic_bank_new_orange);
            linearText.setVisibility(View.GONE);
            linearButtons.setVisibility(View.GONE);
            linearPOS.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
            linearList.setVisibility(View.VISIBLE);
            // Online also records the full bill as received, the same as card mode.
            received = netAmount;
            tvValue.setText(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(netAmount));
            tvDue.setText("0.00");
        } else if (unpaid) {
            linearCash.setBackgroundColor(requireActivity().getColor(R.color.colorWhite));
            linearCard.setBackgroundColor(requireActivity().getColor(R.color.colorWhite));
            linearOnline.setBackgroundColor(requireActivity().getColor(R.color.colorWhite));
            linearUnpaid.setBackgroundColor(requireActivity().getColor(R.color.colorBackground));
            ivCash.setImageResource(R.drawable.cash_pos_orange);
            ivCard.setImageResource(R.drawable.ic_credit_card_orange);
            ivOnline.setImageResource(R.drawable.ic_bank_new_orange);
            ivUnpaid.setImageResource(R.drawable.ic_person_black);
            tvCash.setTextColor(Color.parseColor("#e74425"));
            tvCard.setTextColor(Color.parseColor("#e74425"));
            tvOnline.setTextColor(Color.parseColor("#e74425"));
            tvUnpaid.setTextColor(requireActivity().getColor(R.color.cart_text));
            tvTap.setVisibility(View.INVISIBLE);
            viewCash.setVisibility(View.VISIBLE);
            viewCard.setVisibility(View.VISIBLE);
            viewOnline.setVisibility(View.VISIBLE);
            viewUnpaid.setVisibility(View.GONE);
            viewCenter0.setVisibility(View.VISIBLE);
            viewCenter1.setVisibility(View.VISIBLE);
            viewCenter2.setVisibility(View.GONE);
            // With no clients the button reads newcustomer, matching the submit branch that opens
            // AddClientActivity.
            if (clientsList.isEmpty()) {
                btnPay.setText(R.string.newcustomer);
            } else {
                btnPay.setText(R.string.done);
            }
            PartySelectionAdapter adapter = new PartySelectionAdapter(requireActivity(), clientsList);
            recyclerView.setAdapter(adapter);
            tvParty.setText("");
            tvParty.setHint(R.string.select_customer_you_);
            ivC.setImageResource(R.drawable.ic_person);
            linearText.setVisibility(View.GONE);
            linearButtons.setVisibility(View.GONE);
            linearPOS.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
            linearList.setVisibility(View.VISIBLE);
            // Unpaid records nothing as received, so received is zeroed, the amount is cleared and
            // due shows the whole bill as owing.
            received = 0;
            tvValue.setText("");
            tvDue.setText(new DecimalFormat("#,###.00").format(dueAmount));
        }
    }

    /**
     * Adds a note value to the typed amount, with empty text counting as 0. For example, "150.5"
     * plus 500 gives 650.5, written back as "650.5" by "#.##", which also rounds any result to at
     * most two decimals.
     */
    private void calculateCurrencyNotes(int amount) {
        String text = ViewUtils.getTrimmedText(tvValue);
        double value = Double.parseDouble(text.isEmpty() ? "0" : text);
        value += amount;
        tvValue.setText(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value));
        calculateDue();
    }

    /**
     * Parses tvValue into received and shows any shortfall as a negative, or "0.00" once the bill
     * is covered. For net 250, typing 100 gives due = 150 > 0, shown as "-150.00", and typing 300
     * gives due = -50, shown as "0.00". Empty text resets received to 0 and shows the full due.
     */
    private void calculateDue() {
        String value = ViewUtils.getTrimmedText(tvValue);
        if (!value.isEmpty()) {
            received = Double.parseDouble(value);
            double due = netAmount - received;
            if (due <= 0) {
                tvDue.setText("0.00");
            } else {
                tvDue.setText(new DecimalFormat("#,###.00").format(-due));
            }
        } else {
            received = 0;
            tvValue.setText("");
            tvDue.setText(new DecimalFormat("#,###.00").format(dueAmount));
        }
    }

    /**
     * Returns true while more digits may be typed after the point: a value with no point gives
     * true, "12.3" has one decimal and gives true, and "12.34" has two and gives false.
     */
    private boolean notHasTwoDecimalPlaces() {
        String value = ViewUtils.getTrimmedText(tvValue);
        int index = value.indexOf(".");
        if (index == -1) {
            return true;
        } else {
            String decimals = value.substring(index + 1);
            return decimals.length() < 2;
        }
    }

    public static void ignoreFlag(boolean b) {
        onIgnoreFlagClicked(b);
    }

    /**
     * These static methods let code outside the class reach the private handlers, each call taking
     * the sheet it acts on.
     */
    public static void dismissSheet(POSPaymentBottomSheet ref, View v) {
        ref.onDismissSheetClicked(v);
    }

    public static void fillNetAmount(POSPaymentBottomSheet ref, View v) {
        ref.onFillNetAmountClicked(v);
    }

    public static void appendOneDigit(POSPaymentBottomSheet ref, View v) {
        ref.onAppendOneDigitClicked(v);
    }

    public static void appendTwoDigit(POSPaymentBottomSheet ref, View v) {
        ref.onAppendTwoDigitClicked(v);
    }

    public static void appendThreeDigit(POSPaymentBottomSheet ref, View v) {
        ref.onAppendThreeDigitClicked(v);
    }

    public static void appendFourDigit(POSPaymentBottomSheet ref, View v) {
        ref.onAppendFourDigitClicked(v);
    }

    public static void appendFiveDigit(POSPaymentBottomSheet ref, View v) {
        ref.onAppendFiveDigitClicked(v);
    }

    public static void appendSixDigit(POSPaymentBottomSheet ref, View v) {
        ref.onAppendSixDigitClicked(v);
    }

    public static void appendSevenDigit(POSPaymentBottomSheet ref, View v) {
        ref.onAppendSevenDigitClicked(v);
    }

    public static void appendEightDigit(POSPaymentBottomSheet ref, View v) {
        ref.onAppendEightDigitClicked(v);
    }

    public static void appendNineDigit(POSPaymentBottomSheet ref, View v) {
        ref.onAppendNineDigitClicked(v);
    }

    public static void appendZeroDigit(POSPaymentBottomSheet ref, View v) {
        ref.onAppendZeroDigitClicked(v);
    }

    public static void clearAmount(POSPaymentBottomSheet ref, View v) {
        ref.onClearAmountClicked(v);
    }

    public static void appendDecimalPoint(POSPaymentBottomSheet ref, View v) {
        ref.onAppendDecimalPointClicked(v);
    }

    public static void selectCashPayment(POSPaymentBottomSheet ref, View v) {
        ref.onSelectCashPaymentClicked(v);
    }

    public static void selectCardPayment(POSPaymentBottomSheet ref, View v) {
        ref.onSelectCardPaymentClicked(v);
    }

    public static void selectOnlinePayment(POSPaymentBottomSheet ref, View v) {
        ref.onSelectOnlinePaymentClicked(v);
    }

    public static void selectUnpaidPayment(POSPaymentBottomSheet ref, View v) {
        ref.onSelectUnpaidPaymentClicked(v);
    }

    public static void submitPayment(POSPaymentBottomSheet ref, View v) {
        ref.onSubmitPaymentClicked(v);
    }

    public static void deleteLastDigit(POSPaymentBottomSheet ref, View v) {
        ref.onDeleteLastDigitClicked(v);
    }

    public static void clearParty(POSPaymentBottomSheet ref, View v) {
        ref.onRemovePartyClicked(v);
    }

    public static void addThousandNote(POSPaymentBottomSheet ref, View v) {
        ref.onAddThousandNoteClicked(v);
    }

    public static void addFiveHundredNote(POSPaymentBottomSheet ref, View v) {
        ref.onAddFiveHundredNoteClicked(v);
    }

    public static void addHundredNote(POSPaymentBottomSheet ref, View v) {
        ref.onAddHundredNoteClicked(v);
    }

    public static void addFiftyNote(POSPaymentBottomSheet ref, View v) {
        ref.onAddFiftyNoteClicked(v);
    }

    public static void addTwentyNote(POSPaymentBottomSheet ref, View v) {
        ref.onAddTwentyNoteClicked(v);
    }

    /**
     * Reruns paymentMode so the labels reflect the current permission, location, NFC and list
     * state. Like any paymentMode call, it also resets received for card, online and unpaid.
     */
    public void setButtonText() {
        paymentMode();
    }

    /**
     * Shows the chosen party: cType 2 uses the given icon resource and any other value uses the
     * person icon. The clear icon is revealed so the choice can be removed with
     * onRemovePartyClicked.
     */
    @SuppressLint("SetTextI18n")
    public void setCustomerBankText(int cType, int ivId, String name) {
        if (cType == 2) {
            ivC.setImageResource(ivId);
        } else {
            ivC.setImageResource(R.drawable.ic_person);
        }
        tvParty.setText(name);
        ivClear.setVisibility(View.VISIBLE);
    }
}
