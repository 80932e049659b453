/*
 * Defers one action on a single stored object, chosen by mode. Modes 0, 3 and 4 call a static
 * processor helper, and modes 1 and 2 call a method on the object directly. The mode decides the
 * object's cast, so a mismatch throws only when run executes.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class b_2 implements Runnable {
    public final int a;
    public final Object b;

    public b_2(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final void run() {
        int mode = this.a;
        Object target = this.b;
        switch (mode) {
            case 0:
                DefaultSurfaceProcessor.k((CallbackToFutureAdapter.Completer) target);
                return;
            case 1:
                ((SurfaceOutput) target).close();
                return;
            case 2:
                ((SurfaceRequest) target).willNotProvideSurface();
                return;
            case 3:
                DefaultSurfaceProcessor.c((DefaultSurfaceProcessor) target);
                return;
            // Every mode above 3 or below 0 reaches this branch.
            default:
                SurfaceProcessorNode.c((SurfaceProcessorNode) target);
                return;
        }
    }
}
