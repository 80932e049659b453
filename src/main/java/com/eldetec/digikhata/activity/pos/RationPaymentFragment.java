/*
 * A keypad screen that builds a purchase amount as a string of digits, where the last two digits
 * are the fraction, and shows it as e.g. "12.34 PKR". The digit buttons, backspace and Continue
 * use RationPaymentClickListener with kinds 0, 1 and 2, which reach handleDigit, handleBackspace
 * and handleContinue through the static entry points at the end. Each edit re-renders through
 * updateAmountDisplay, which also enables Continue only when the amount is above zero. Continue
 * checks the location permissions, the hold flag and NFC state, then passes the parsed amount to
 * RationCardActivity.openScannerActivity.
 */
package com.eldetec.digikhata.activity.pos;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

public class RationPaymentFragment extends Fragment {

    /**
     * Typed digits; always at least three characters, because it starts as "000", appends only
     * grow it, and backspace and reset pad back to three, so formatAmount always has one whole
     * digit and two fraction digits.
     */
    private StringBuilder amount = new StringBuilder("000");
    private TextView tvPurchaseAmount;
    private Button btnContinue;

    /**
     * Root view kept so setNumericButtonListeners can look up the keypad buttons.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ParentClass)requireActivity()).loadLanguage();
        return inflater.inflate(R.layout.fragment_pos_payment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        tvPurchaseAmount = view.findViewById(R.id.tvPurchaseAmount);
        btnContinue = view.findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(new RationPaymentClickListener(this, 2));
        setNumericButtonListeners();
        // Must run after btnContinue is found, since it toggles that button; the initial "000"
        // shows 0.00 PKR with Continue disabled.
        updateAmountDisplay();
    }

    private void setNumericButtonListeners() {
        int[] buttonIds = {
                R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
                R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn00
        };
        for (int id : buttonIds) {
            Button button = view.findViewById(id);
            button.setOnClickListener(new RationPaymentClickListener(this, 0));
        }
        view.findViewById(R.id.btnBackspace).setOnClickListener(new RationPaymentClickListener(this, 1));
    }

    void handleDigit(View view) {
        Button button = (Button) view;
        // The appended text is the button's label, so btn00 adds two zeros in one tap.
        String digit = button.getText().toString();
        appendAmount(digit);
    }

    private void appendAmount(String digit) {
        amount.append(digit);
        updateAmountDisplay();
    }

    void handleBackspace(View view) {
        removeLastDigit();
    }

    private void removeLastDigit() {
        if (amount.length() > 0) {
            amount.deleteCharAt(amount.length() - 1);
        }
        // Example: "000" loses a digit to "00" and is padded back to "000", so backspace at zero
        // stays at 0.00; "12345" becomes "1234", shown as 12.34.
        if (amount.length() < 3) {
            while (amount.length() < 3) {
                amount.insert(0, '0');
            }
        }
        updateAmountDisplay();
    }

    private void updateAmountDisplay() {
        String formattedAmount = formatAmount(amount.toString());
        setAmountAndCurrency(formattedAmount);
        // Parses the formatted text, e.g. "0.00" gives 0 and disables Continue; this local shadows
        // the amount field.
        double amount = Double.parseDouble(formattedAmount);
        btnContinue.setEnabled(amount > 0);
        if (btnContinue.isEnabled()) {
            btnContinue.getBackground().setAlpha(255); // Make the button fully opaque
        } else {
            btnContinue.getBackground().setAlpha(50); // Make the button partially transparent
        }

    }

    private void setAmountAndCurrency(String formattedAmount) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(formattedAmount);

        // The spans cover only the " PKR" suffix, making it half size and gray.
        int start = sb.length();
        sb.append(" PKR");
        int end = sb.length();

        sb.setSpan(new RelativeSizeSpan(0.5f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(Color.GRAY), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPurchaseAmount.setText(sb);
    }


    void handleContinue(View view) {
        // Both fine and coarse location must be granted; otherwise the permissions are requested
        // instead.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                // An account on hold stops here, before NFC is checked.
                if (SharedPreferenceClass.getBooleanValue("rationOnHold", false)) {
                    Toast.makeText(requireActivity(), "Your account is temporarily on hold!", Toast.LENGTH_SHORT).show();
                    return;
                }
                NfcManager mNfcManager = (NfcManager) requireActivity().getSystemService(Context.NFC_SERVICE);
                NfcAdapter mNfcAdapter = mNfcManager.getDefaultAdapter();
                // With no NFC adapter the scanner opens directly; with an adapter that is switched
                // off, the user is only told to enable NFC.
                if (mNfcAdapter != null) {
                    if (mNfcAdapter.isEnabled()) {
                        // The amount is read back from the displayed text, keeping only digits and
                        // dots, e.g. "12.34 PKR" becomes "12.34".
                        String amount = tvPurchaseAmount.getText().toString().trim().replaceAll("[^0-9.]", "");
                        ((RationCardActivity) requireActivity()).openScannerActivity(Double.parseDouble(amount));
                    } else
                        Toast.makeText(requireActivity(), "Enable NFC!", Toast.LENGTH_SHORT).show();
                } else {
                    String amount = tvPurchaseAmount.getText().toString().trim().replaceAll("[^0-9.]", "");
                    ((RationCardActivity) requireActivity()).openScannerActivity(Double.parseDouble(amount));
                }
            } catch (Exception e) {
                // Any exception here, including the cast when the host is not a
                // RationCardActivity, is shown as a toast.
                ViewUtils.showExceptionToastFromActivity(e, requireActivity(), Toast.LENGTH_SHORT);
            }
        } else {
            // Requests both permissions with request code 192; this method does not continue on
            // its own afterwards, so Continue must be tapped again.
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 192);
        }
    }

    // Strips leading zeros and places the decimal point before the last two digits
    private String formatAmount(String amount) {
        // Drops leading zeros while more than three characters remain, e.g. "01234" becomes "1234"
        // and "000" stays "000".
        while (amount.length() > 3 && amount.charAt(0) == '0') {
            amount = amount.substring(1);
        }
        // Left-pads to width three with zeros, which only matters for strings shorter than three.
        String rawAmount = String.format("%1$3s", amount).replace(' ', '0');
        int decimalPosition = rawAmount.length() - 2;
        // For "1234", decimalPosition is 2 and the builder holds "12." when appendSubstring is
        // called with the position where the fraction digits begin.
        return ViewUtils.appendSubstring(rawAmount, decimalPosition, new StringBuilder().append(rawAmount.substring(0, decimalPosition)).append("."));
    }

    public void resetAmount() {
        // Replaces the digits with "000", which shows 0.00 and disables Continue.
        amount = new StringBuilder("000");
        updateAmountDisplay();
    }

    // Static entry points of RationPaymentClickListener.
    public static void onBackspaceClick(RationPaymentFragment target, View view) {
        target.handleBackspace(view);
    }

    public static void onContinueClick(RationPaymentFragment target, View view) {
        target.handleContinue(view);
    }

    public static void onDigitClick(RationPaymentFragment target, View view) {
        target.handleDigit(view);
    }
}
