/*
 * Forwards clicks to one of three static MapCamera handlers, passing the camera instance and the
 * clicked view, based on an action code set at construction.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.view.View;

public final class MapCameraClickListener implements View.OnClickListener {
    public final int action;
    public final MapCamera camera;
    public MapCameraClickListener(MapCamera camera, int action) {
        this.action = action;
        this.camera = camera;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MapCamera.onFirstActionClick(this.camera, view);
                return;
            case 1:
                MapCamera.onSecondActionClick(this.camera, view);
                return;
            // All codes other than 0 and 1 end up here.
            default:
                MapCamera.onThirdActionClick(this.camera, view);
        }
    }
}
