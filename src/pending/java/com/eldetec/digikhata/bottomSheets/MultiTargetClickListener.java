package com.eldetec.digikhata.bottomSheets;

import android.view.View;

import com.eldetec.digikhata.utilis.WhatsAppStyleAudioPlayer;
import com.ralvatro.paymentcard.ui.MessageDialog;
import com.ralvatro.paymentcard.ui.NumberInputDialog;
import com.facebook.internal.WebDialog;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;
import com.google.android.material.datepicker.MaterialDatePicker;

/**
 * One listener class shared by unrelated targets. The index decides how target is cast. A
 * mismatched target and index pair throws ClassCastException only at click time.
 */
public final class MultiTargetClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (index) {
            // Indices 0 to 4 go to app bottom sheets and 5 to the audio player. Indices 6 and up
            // go to library UI classes.
            case 0:
                POSIntroBottomSheet.startKycFromSheet((POSIntroBottomSheet) target, view);
                break;
            case 1:
                POSIntroVideoBottomSheet.openPosIntro((POSIntroVideoBottomSheet) target, view);
                break;
            case 2:
                SendManualMessageBottomSheet.toggleRlBody((SendManualMessageBottomSheet) target, view);
                break;
            case 3:
                SubscriptionBottomSheet.dismissSheet((SubscriptionBottomSheet) target, view);
                break;
            case 4:
                UserIntroBottomSheet.onNextClicked((UserIntroBottomSheet) target, view);
                break;
            case 5:
                WhatsAppStyleAudioPlayer.togglePlayPause((WhatsAppStyleAudioPlayer) target, view);
                break;
            case 6:
                MessageDialog.a((MessageDialog) target, view);
                break;
            case 7:
                NumberInputDialog.b((NumberInputDialog) target, view);
                break;
            case 8:
                WebDialog.c((WebDialog) target, view);
                break;
            case 9:
                DeviceAuthDialog.c((DeviceAuthDialog) target, view);
                break;
            case 10:
                ToolTipPopup.b((ToolTipPopup) target, view);
                break;
            // Every index of 11 or more lands here, so target must then be a MaterialDatePicker.
            default:
                MaterialDatePicker.a((MaterialDatePicker) target, view);
                break;
        }
    }

    public MultiTargetClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }
}
