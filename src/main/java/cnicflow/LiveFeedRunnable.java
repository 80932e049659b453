package cnicflow;

import android.view.View;

import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;

/**
 * Posted 15 s after a face shot (kind 0): if no face was found by then, the wait ends and the user is
 * asked to try again.
 */
public final class LiveFeedRunnable implements Runnable {
    private final LiveFeed liveFeed;

    public LiveFeedRunnable(LiveFeed liveFeed, int kind) {
        this.liveFeed = liveFeed;
    }

    @Override
    public void run() {
        if (liveFeed.faceDetected || liveFeed.isFinishing()) {
            return;
        }
        liveFeed.progressDialog.dismiss();
        liveFeed.captureInProgress = false;
        liveFeed.faceConfirmationTv.setVisibility(View.VISIBLE);
        liveFeed.faceConfirmationTv.setText("Face not detected, please try again");
    }
}
