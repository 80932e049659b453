/*
 * Carries a target and one argument into a Runnable whose mode selects among six static helpers on
 * surface-processing classes. Each mode fixes both the target's class and the argument's type. The
 * mode given to the constructor must match the pair of objects given, or run throws a
 * ClassCastException.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

public final class a_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(Object target, Object argument, int mode) {
        this.a = mode;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        int mode = this.a;
        Object parameter = this.c;
        Object target = this.b;
        switch (mode) {
            case 0:
                DefaultSurfaceProcessor.a((DefaultSurfaceProcessor) target, (DefaultSurfaceProcessor.PendingSnapshot) parameter);
                return;
            case 1:
                SurfaceOutputImpl.b((SurfaceOutputImpl) target, (AtomicReference) parameter);
                return;
            case 2:
                DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) target, (SurfaceOutput) parameter);
                return;
            case 3:
                DefaultSurfaceProcessor.l((DefaultSurfaceProcessor) target, (SurfaceRequest) parameter);
                return;
            case 4:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) target, (SurfaceRequest) parameter);
                return;
            // Mode 5 and any value above 4 or below 0 end here, casting the target to
            // SurfaceProcessorWithExecutor and the argument to SurfaceOutput.
            default:
                SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) target, (SurfaceOutput) parameter);
                return;
        }
    }
}
