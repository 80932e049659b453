/*
 * Lets one listener class serve views that belong to unrelated owners. The target is held as a
 * plain Object, and the index decides both which static handler runs and which type the target is
 * cast to.
 */
package com.eldetec.digikhata.bottomSheets;

import android.view.View;

import com.eldetec.digikhata.utilis.WhatsAppStyleAudioPlayer;

public final class MultiTargetClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Must be of the type its index expects, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (index) {
            // Indices 0 to 4 go to app bottom sheets and 5 to the audio player; any other index
            // does nothing.
            case 0:
                POSIntroBottomSheet.onStartClicked((POSIntroBottomSheet) target, view);
                break;
            case 1:
                POSIntroVideoBottomSheet.onVideoNextClicked((POSIntroVideoBottomSheet) target, view);
                break;
            case 2:
                SendManualMessageBottomSheet.toggleRlBody((SendManualMessageBottomSheet) target, view);
                break;
            case 3:
                SubscriptionBottomSheet.dismissSheet((SubscriptionBottomSheet) target, view);
                break;
            case 4:
                UserIntroBottomSheet.onNextClick((UserIntroBottomSheet) target, view);
                break;
            case 5:
                WhatsAppStyleAudioPlayer.togglePlayPause((WhatsAppStyleAudioPlayer) target, view);
                break;
        }
    }

    /**
     * The target and index pair is fixed here, so a mismatch between them only shows up when the
     * view is clicked.
     */
    public MultiTargetClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }
}
