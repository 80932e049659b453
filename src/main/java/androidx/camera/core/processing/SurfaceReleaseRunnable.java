/*
 * Defers a release step on a DeferrableSurface: mode 0 closes the surface, while any other mode
 * only decrements its use count and does not close it here.
 */
package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;

public final class SurfaceReleaseRunnable implements Runnable {
    public final int mode;
    public final DeferrableSurface deferrableSurface;

    public SurfaceReleaseRunnable(DeferrableSurface deferrableSurface, int mode) {
        this.mode = mode;
        this.deferrableSurface = deferrableSurface;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                deferrableSurface.close();
                return;
            // Handles every nonzero mode, so a negative mode also decrements rather than closes.
            default:
                deferrableSurface.decrementUseCount();
                return;
        }
    }
}
