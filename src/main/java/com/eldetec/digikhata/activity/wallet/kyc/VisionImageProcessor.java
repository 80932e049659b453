/*
 * Contract for image processors that take a still Bitmap or a camera ImageProxy and draw results
 * onto a GraphicOverlay. It also declares processByteBuffer and stop hooks, which take no
 * arguments.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.common.MlKitException;

public interface  VisionImageProcessor {

    public void processBitmap(Bitmap bitmap, GraphicOverlay graphicOverlay);

    /**
     * Lint flags callers below API 19. Implementations may throw MlKitException while handling the
     * frame.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void processImageProxy(ImageProxy image, GraphicOverlay graphicOverlay)
            throws MlKitException;
    public void processByteBuffer();
    public void stop();
}
