/*
 * Forwards a click to one of two static selection handlers on SendManualMessageBottomSheet,
 * passing along the sheet and the text view fixed at construction together with the clicked view.
 */
package com.eldetec.digikhata.bottomSheets;

import android.view.View;
import android.widget.TextView;

/**
 * Click listener for manual message option selection.
 */
public final class ManualMessageClickListener implements View.OnClickListener {
    public final int messageType;
    public final SendManualMessageBottomSheet sheet;
    public final TextView selectedTextView;

    public ManualMessageClickListener(SendManualMessageBottomSheet sheet, TextView textView, int type) {
        this.sheet = sheet;
        this.selectedTextView = textView;
        this.messageType = type;
    }

    @Override
    public void onClick(View v) {
        // Only type 0 picks the SMS handler; any other value, not just 1, falls through to the
        // WhatsApp one.
        if (messageType == 0) {
            SendManualMessageBottomSheet.selectSmsOption(sheet, selectedTextView, v);
        } else {
            SendManualMessageBottomSheet.selectWhatsAppOption(sheet, selectedTextView, v);
        }
    }
}
