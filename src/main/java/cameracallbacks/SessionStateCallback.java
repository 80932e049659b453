package cameracallbacks;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.widget.Toast;

import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;

/**
 * LiveFeed's preview session: once configured it shows the camera's frames on the TextureView (repeating
 * request, automatic control mode). LiveFeed passes kind 2, its only one.
 */
public final class SessionStateCallback extends CameraCaptureSession.StateCallback {
    private final LiveFeed liveFeed;

    public SessionStateCallback(LiveFeed liveFeed, int kind) {
        this.liveFeed = liveFeed;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        if (liveFeed.cameraDevice == null) {
            return;
        }
        liveFeed.cameraCaptureSessions = session;
        liveFeed.captureRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        try {
            session.setRepeatingRequest(liveFeed.captureRequestBuilder.build(), null, liveFeed.backgroundHandler);
        } catch (CameraAccessException exception) {
            exception.printStackTrace();
        }
        liveFeed.previewReady = true;
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        Toast.makeText(liveFeed, "Configuration change", Toast.LENGTH_SHORT).show();
    }
}
