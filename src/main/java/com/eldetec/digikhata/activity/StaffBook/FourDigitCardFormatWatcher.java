package com.eldetec.digikhata.activity.StaffBook;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows a CNIC as it is typed in its usual groups, 35202-1234567-1: dashes go after the 5th and
 * 12th digit, any other character is dropped. The screens remove the dashes again on save.
 */
public class FourDigitCardFormatWatcher implements TextWatcher {
    private boolean editing;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 5 || i == 12) {
                formatted.append('-');
            }
            formatted.append(digits.charAt(i));
        }
        if (!formatted.toString().equals(s.toString())) {
            editing = true;
            s.replace(0, s.length(), formatted);
            editing = false;
        }
    }
}
