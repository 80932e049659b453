// Stands in for the L2 kernel's PIN entry screen (com.example.l2kernel.Scanner.PinVerification).
package com.example.l2kernel.Scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.l2kernel.databinding.ActivityPinVerificationBinding;

/**
 * PIN entry for a card payment. Started by Scanner with "amnt", "pan", "exp", "TC" and "tlv"; once four digits are
 * keyed it returns RESULT_OK with the PIN block under "result_key" and "flow": "0" for a card read (TC "0"),
 * "1" for a keyed card number.
 */
public class PinVerification extends AppCompatActivity {
    private static final int PIN_LENGTH = 4;
    private ActivityPinVerificationBinding binding;
    private final StringBuilder pin = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPinVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.textView4.setText(getIntent().getStringExtra("amnt"));
        TextView[] keys = {binding.button0, binding.button1, binding.button2, binding.button3, binding.button4,
                binding.button5, binding.button6, binding.button7, binding.button8, binding.button9};
        for (int i = 0; i < keys.length; i++) {
            final String digit = String.valueOf(i);
            keys[i].setText(digit);
            keys[i].setOnClickListener(v -> onDigit(digit));
        }
        binding.buttonBack.setOnClickListener(v -> {
            if (pin.length() > 0) pin.setLength(pin.length() - 1);
            showDots();
        });
        showDots();
    }

    private void onDigit(String digit) {
        if (pin.length() >= PIN_LENGTH) return;
        pin.append(digit);
        showDots();
        if (pin.length() == PIN_LENGTH) {
            Intent data = new Intent();
            data.putExtra("result_key", pinBlock(pin.toString(), getIntent().getStringExtra("pan")));
            data.putExtra("flow", "0".equals(getIntent().getStringExtra("TC")) ? "0" : "1");
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    private void showDots() {
        ImageView[] dots = {binding.pinOne, binding.pinTwo, binding.pinThree, binding.pinFour, binding.pinFive};
        for (int i = 0; i < dots.length; i++) dots[i].setAlpha(i < pin.length() ? 1f : 0.3f);
    }

    /** ISO 9564 format 0 (PIN field XOR the PAN's 12 digits) when the PAN is known, otherwise format 1; 16 hex digits. */
    static String pinBlock(String pin, String pan) {
        StringBuilder field = new StringBuilder((pan == null || pan.isEmpty() ? "1" : "0") + pin.length() + pin);
        while (field.length() < 16) field.append('F');
        if (pan == null || pan.isEmpty()) return field.toString();
        String digits = pan.replaceAll("\\D", "");
        String part = ("000000000000" + digits.substring(0, Math.max(0, digits.length() - 1)));
        String panField = "0000" + part.substring(part.length() - 12);
        StringBuilder block = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            int x = Integer.parseInt(field.substring(i, i + 1), 16) ^ Integer.parseInt(panField.substring(i, i + 1), 16);
            block.append(Integer.toHexString(x).toUpperCase());
        }
        return block.toString();
    }
}
