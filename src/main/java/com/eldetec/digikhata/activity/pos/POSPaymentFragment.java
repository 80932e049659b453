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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.OCR.bottomsheets.ArgumentClickDispatcher;
import com.eldetec.digikhata.utilis.RalvaTroHelper;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

public class POSPaymentFragment extends Fragment {

    /**
     * Holds the raw digits typed on the keypad. The last two digits are the decimals, and the
     * value is kept at three or more characters, so "000" reads 0.00.
     */
    private StringBuilder amount = new StringBuilder("000");
    private TextView tvPurchaseAmount, tvCaption;
    private Button btnContinue;
    private RelativeLayout rlPayment, rlNFC;
    private View view;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // language
        ((ParentClass) requireActivity()).loadLanguage();
        return inflater.inflate(R.layout.fragment_pos_payment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.view = view;

        // Initialize views
        tvPurchaseAmount = view.findViewById(R.id.tvPurchaseAmount);
        btnContinue = view.findViewById(R.id.btnContinue);
        tvCaption = view.findViewById(R.id.tvCaption);
        rlPayment = view.findViewById(R.id.rlPayment);
        rlNFC = view.findViewById(R.id.rlNFC);

        // The caption is only ever made visible here. It is never hidden again.
        if (SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock", false))
            tvCaption.setVisibility(View.VISIBLE);

        // Check if NFC is available on the device
        NfcAdapter nfcAdapter = ((NfcManager) requireActivity().getSystemService(Context.NFC_SERVICE)).getDefaultAdapter();
        // With no NFC adapter, the payment panel is swapped for the NFC notice. The null adapter
        // is still passed to the Pay listener, and onPayClick reports it.
        if (nfcAdapter == null) {
            rlNFC.setVisibility(View.VISIBLE);
            rlPayment.setVisibility(View.GONE);
        }

        // Set onClick listener for the "Pay" button
        btnContinue.setOnClickListener(
                new ArgumentClickDispatcher(this, nfcAdapter, 25)
        );

        setNumericButtonListeners();
        updateAmountDisplay();
    }

    /**
     * Checks run in order: both location permissions, then NFC present, then NFC enabled, then the
     * hold and login checks. The hold and login checks apply only to isKhataPOS accounts. If a
     * permission is missing, it is only requested and nothing is paid, so the user must tap Pay
     * again.
     */
    public static void onPayClick(POSPaymentFragment fragment, NfcAdapter nfcAdapter, View v) {
        // Check for location permission
        if (ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                if (nfcAdapter != null) {
                    if (nfcAdapter.isEnabled()) {
                        if (SharedPreferenceClass.getBooleanValue("isKhataPOS", false)) {
                            // Check if the account is on hold
                            if (SharedPreferenceClass.getBooleanValue("onHold", false)) {
                                Toast.makeText(fragment.requireActivity(), "Your account is temporarily on hold!", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Check if the account is logged in
                            if (SharedPreferenceClass.getValue("atUserId", "").isEmpty()) {
                                Toast.makeText(fragment.requireActivity(), "Please log in to Digi Cash to access Digi POS.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        // Proceed if no issues
                        if (!SharedPreferenceClass.getBooleanValue("sdkInitialized", false)) {
                            // The amount is read back from the display, and everything except
                            // digits and dots is stripped, so "12.50 PKR" becomes "12.50". Before
                            // the SDK is initialized, the amount goes to initRalvaTro instead of
                            // pay.
                            RalvaTroHelper.initRalvaTro(fragment.requireActivity(), fragment.tvPurchaseAmount.getText().toString().trim().replaceAll("[^0-9.]", ""));
                        } else {
                            RalvaTroHelper.pay(fragment.requireActivity(), fragment.tvPurchaseAmount.getText().toString().trim().replaceAll("[^0-9.]", ""));
                        }

                    } else {
                        Toast.makeText(fragment.requireActivity(), "Enable NFC!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(fragment.requireActivity(), "NFC is not available in this device.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any failure in the payment path is shown as a toast rather than crashing the
                // fragment.
                e.printStackTrace();
                ViewUtils.showExceptionToastFromActivity(e, fragment.requireActivity(), Toast.LENGTH_SHORT);
            }
        } else {
            ActivityCompat.requestPermissions(fragment.requireActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    192);
        }
    }

    public static void onBackspaceClick(POSPaymentFragment fragment, View v) {
        fragment.removeLastDigit(); // Handle backspace click
    }

    private void setNumericButtonListeners() {
        int[] buttonIds = {
                R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
                R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn00
        };

        for (int id : buttonIds) {
            Button button = view.findViewById(id);
            // Listener type 0 appends a digit and type 1 removes one. btn00 shares the digit
            // handler.
            button.setOnClickListener(new POSPaymentFragmentClickListener(this, 0)); // Handle digit click
        }

        view.findViewById(R.id.btnBackspace).setOnClickListener(new POSPaymentFragmentClickListener(this, 1));
    }

    // Function to handle numeric button clicks
    public static void onDigitClick(POSPaymentFragment fragment, View v) {
        // The button label is appended as-is, so btn00 adds two zeros. Labels must be digits only,
        // or Double.parseDouble in updateAmountDisplay fails.
        String digit = ((Button) v).getText().toString(); // Get the digit from the button text
        fragment.appendAmount(digit); // Append the digit to the amount
    }

    // Function to append the digit to the amount
    private void appendAmount(String digit) {
        amount.append(digit); // Append the new digit to the amount
        updateAmountDisplay(); // Update the display
    }

    // Function to remove the last digit from the amount
    private void removeLastDigit() {
        // The length check keeps deleteCharAt from failing on an empty builder.
        if (amount.length() > 0) {
            amount.deleteCharAt(amount.length() - 1); // Remove the last digit
        }
        if (amount.length() < 3) {
            // Re-pads to three digits so the two-decimal layout holds, e.g. "123" -> "12" ->
            // "012", which reads 0.12.
            while (amount.length() < 3) {
                amount.insert(0, '0'); // Pad with zeros to make it 3 digits
            }
        }
        updateAmountDisplay(); // Update the display
    }

    // Function to update the amount display
    private void updateAmountDisplay() {
        String formattedAmount = formatAmount(amount.toString());
        setAmountAndCurrency(formattedAmount);
        // formattedAmount is plain digits with one dot, e.g. "1.23", so it parses directly. Pay is
        // enabled only above zero and is dimmed to alpha 50 otherwise.
        double amountValue = Double.parseDouble(formattedAmount);

        // Enable or disable the "Pay" button based on the amount
        btnContinue.setEnabled(amountValue > 0);
        if (btnContinue.isEnabled())
            btnContinue.getBackground().setAlpha(255);
        else
            btnContinue.getBackground().setAlpha(50);
    }

    // Function to format the amount with leading zeros and a decimal point
    private String formatAmount(String rawAmount) {
        // Remove leading zeros before padding
        while (rawAmount.length() > 3 && rawAmount.charAt(0) == '0') {
            // Only the displayed copy loses its leading zeros, and never below three digits.
            // "00123" becomes "123" and "0005" becomes "005". The stored amount keeps its zeros.
            rawAmount = rawAmount.substring(1);
        }
        // Pad the amount to ensure it has at least 3 digits
        rawAmount = String.format("%1$3s", rawAmount).replace(' ', '0');

        // Add a decimal point before the last two digits
        return ViewUtils.appendSubstring(rawAmount, rawAmount.length() - 2, new StringBuilder().append(rawAmount.substring(0, rawAmount.length() - 2)).append(".")); // Format the amount with a decimal point
    }

    // Function to set the amount and currency in the TextView
    private void setAmountAndCurrency(String formattedAmount) {
        // Create a SpannableStringBuilder to manipulate the amount and currency text
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();

        ssBuilder.append(formattedAmount);
        // The span indices cover only " PKR", so the number keeps full size and colour. onPayClick
        // strips this suffix again before paying.
        int currStartIndex = ssBuilder.length();
        ssBuilder.append(" PKR");
        int currEndIndex = ssBuilder.length();

        // Apply formatting to the currency part to make it smaller
        ssBuilder.setSpan(new RelativeSizeSpan(0.5f), currStartIndex, currEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssBuilder.setSpan(new ForegroundColorSpan(Color.GRAY), currStartIndex, currEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPurchaseAmount.setText(ssBuilder); // Set the formatted text to the TextView
    }

    public void resetAmount() {
        // A fresh "000" restores the three-digit rule, shows 0.00 and disables Pay.
        amount = new StringBuilder("000");
        updateAmountDisplay();
    }

    // Static entry points of POSPaymentFragmentClickListener: mode 0 is a digit button, any other the backspace.
    public static void onConfirmPaymentClick(POSPaymentFragment fragment, View v) {
        onDigitClick(fragment, v);
    }

    public static void onCancelPaymentClick(POSPaymentFragment fragment, View v) {
        onBackspaceClick(fragment, v);
    }
}
