package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;

/**
 * Each instance does exactly one thing. Mode 0 closes the surface and any other mode decrements
 * its use count, never both.
 */
public final class n implements Runnable {
    public final int a;
    public final DeferrableSurface b;

    public n(DeferrableSurface deferrableSurface, int mode) {
        this.a = mode;
        this.b = deferrableSurface;
    }

    @Override
    public final void run() {
        int mode = this.a;
        DeferrableSurface deferrableSurface = this.b;
        switch (mode) {
            case 0:
                deferrableSurface.close();
                return;
            default:
                deferrableSurface.decrementUseCount();
                return;
        }
    }
}
