package cnicflow;

import android.os.Handler;
import android.os.Looper;

import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;

/**
 * A main-thread Handler for LiveFeed; processCapturedBitmap makes one and keeps none.
 */
public final class FeedStateHandler extends Handler {
    public FeedStateHandler(LiveFeed liveFeed) {
        super(Looper.getMainLooper());
    }
}
