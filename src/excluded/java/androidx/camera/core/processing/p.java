/*
 * Acts as a future resolver for one stored object, with mode choosing the helper that receives the
 * completer. Mode 0 treats the object as a settable surface, and any other value as a surface
 * output. Whatever the helper returns is returned from attachCompleter.
 */
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class p implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final Object b;

    public p(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int mode = this.a;
        Object target = this.b;
        switch (mode) {
            case 0:
                return SurfaceEdge.SettableSurface.e((SurfaceEdge.SettableSurface) target, completer);
            default:
                return SurfaceOutputImpl.a((SurfaceOutputImpl) target, completer);
        }
    }
}
