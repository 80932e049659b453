package cnicflow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CaptureRequest;
import android.view.View;

import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;

/**
 * LiveFeed's buttons, by kind: 0 close, 1 back, 2 take the CNIC front, 3 take the CNIC back, 4 continue
 * after the face (sends the pictures), 5 capture, 6 flash on/off.
 */
public final class LiveFeedClickListener implements View.OnClickListener {
    private final LiveFeed liveFeed;
    private final int kind;

    public LiveFeedClickListener(LiveFeed liveFeed, int kind) {
        this.liveFeed = liveFeed;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LiveFeed feed = liveFeed;
        switch (kind) {
            case 0:
                feed.finish();
                return;
            case 1:
                feed.onBackPressed();
                return;
            case 2:
            case 3:
                feed.cnicFrontMode = kind == 2;
                feed.cnicBackMode = kind == 3;
                feed.cnicCaptureMode = true;
                feed.captureLayout.setVisibility(View.GONE);
                feed.cameraFrameLayout.setVisibility(View.VISIBLE);
                feed.instructionsTv.setVisibility(View.VISIBLE);
                feed.scanProgressBar.setVisibility(View.VISIBLE);
                return;
            case 4:
                feed.updateUserInfo();
                return;
            case 5:
                if (feed.captureInProgress) {
                    return;
                }
                feed.captureInProgress = true;
                try {
                    LiveFeed.processCapturedBitmap(feed, frame(feed));
                } catch (Exception exception) {
                    exception.printStackTrace();
                    feed.captureInProgress = false;
                }
                return;
            default:
                boolean on = !"torch".equals(feed.flashStatus);
                feed.flashStatus = on ? "torch" : "alwaysoff";
                feed.btnFlash.setSelected(on);
                if (feed.captureRequestBuilder != null && feed.cameraCaptureSessions != null) {
                    feed.captureRequestBuilder.set(CaptureRequest.FLASH_MODE, on ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
                    try {
                        feed.cameraCaptureSessions.setRepeatingRequest(feed.captureRequestBuilder.build(), null, feed.backgroundHandler);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
        }
    }

    /**
     * The preview's current frame; with no camera frame (no camera device) what the preview area shows.
     */
    private static Bitmap frame(LiveFeed feed) {
        Bitmap frame = feed.textureView.getBitmap();
        if (frame == null) {
            View preview = feed.cameraPreview;
            frame = Bitmap.createBitmap(Math.max(1, preview.getWidth()), Math.max(1, preview.getHeight()), Bitmap.Config.ARGB_8888);
            preview.draw(new Canvas(frame));
        }
        return frame;
    }
}
