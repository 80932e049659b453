package layout;

import android.view.ViewTreeObserver;

import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;

/**
 * Once LiveFeed's camera preview is laid out, its size is kept as the screen size the capture uses, and
 * the listener removes itself. LiveFeed passes kind 4, its only one.
 */
public final class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final LiveFeed liveFeed;

    public PreviewLayoutListener(LiveFeed liveFeed, int kind) {
        this.liveFeed = liveFeed;
    }

    @Override
    public void onGlobalLayout() {
        liveFeed.cameraPreview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        liveFeed.screenWidth = liveFeed.cameraPreview.getWidth();
        liveFeed.screenHeight = liveFeed.cameraPreview.getHeight();
    }
}
