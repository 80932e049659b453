package androidx.camera.view;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;

/**
 * The CNIC camera preview's surface listener: the camera opens once the preview surface exists.
 * kind tells the creator apart. Not part of CameraX.
 */
public final class CameraPreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    public final LiveFeed liveFeed;
    public final int kind;

    public CameraPreviewSurfaceListener(LiveFeed liveFeed, int kind) {
        this.liveFeed = liveFeed;
        this.kind = kind;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        liveFeed.openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
