/*
 * Click handler for CameraX controls: kind 0 calls takePictureClick and every other kind falls
 * through to toggleFlashClick, each receiving the camera and the clicked view.
 */
package com.eldetec.digikhata.activity;

import android.view.View;

public final class CameraClickListener implements View.OnClickListener {
    public final int kind;
    public final CameraX camera;

    public CameraClickListener(CameraX camera, int kind) {
        this.kind = kind;
        this.camera = camera;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CameraX.takePictureClick(this.camera, view);
                return;
            }
        }
        CameraX.toggleFlashClick(this.camera, view);
    }
}
