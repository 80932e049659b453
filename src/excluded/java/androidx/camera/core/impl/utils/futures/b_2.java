/*
 * Adapts one ListenableFuture into a resolver whose mode picks which of two static Futures helpers
 * receives the future and the completer.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class b_2 implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final ListenableFuture b;

    public b_2(int mode, ListenableFuture listenableFuture) {
        this.a = mode;
        this.b = listenableFuture;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Only mode 0 goes to f; every other value, not just 1, falls through to c.
        switch (this.a) {
            case 0:
                return Futures.f(this.b, completer);
            default:
                return Futures.c(this.b, completer);
        }
    }
}
