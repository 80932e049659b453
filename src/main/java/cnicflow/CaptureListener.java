package cnicflow;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;

/**
 * After a still capture, LiveFeed's preview is started again. LiveFeed makes one (kind 0) and keeps none.
 */
public final class CaptureListener extends CameraCaptureSession.CaptureCallback {
    private final LiveFeed liveFeed;

    public CaptureListener(LiveFeed liveFeed, int kind) {
        this.liveFeed = liveFeed;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        liveFeed.createCameraPreview();
    }
}
