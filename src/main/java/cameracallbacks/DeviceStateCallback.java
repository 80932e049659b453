package cameracallbacks;

import android.hardware.camera2.CameraDevice;

import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;

/**
 * LiveFeed's camera: once open it is kept and its preview started; when lost or failing it is closed.
 * LiveFeed passes kind 2, its only one.
 */
public final class DeviceStateCallback extends CameraDevice.StateCallback {
    private final LiveFeed liveFeed;

    public DeviceStateCallback(LiveFeed liveFeed, int kind) {
        this.liveFeed = liveFeed;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        liveFeed.cameraDevice = camera;
        liveFeed.createCameraPreview();
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        camera.close();
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        camera.close();
        liveFeed.cameraDevice = null;
    }
}
