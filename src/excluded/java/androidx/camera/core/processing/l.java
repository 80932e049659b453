/*
 * Runs one of two static SurfaceEdge helpers on a held edge: mode 0 calls a, and any other mode
 * calls b.
 */
package androidx.camera.core.processing;

public final class l implements Runnable {
    public final int a;
    public final SurfaceEdge b;

    public l(SurfaceEdge surfaceEdge, int mode) {
        this.a = mode;
        this.b = surfaceEdge;
    }

    @Override
    public final void run() {
        int mode = this.a;
        SurfaceEdge surfaceEdge = this.b;
        switch (mode) {
            case 0:
                SurfaceEdge.a(surfaceEdge);
                return;
            default:
                SurfaceEdge.b(surfaceEdge);
                return;
        }
    }
}
