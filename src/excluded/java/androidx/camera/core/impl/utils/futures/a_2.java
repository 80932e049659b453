/*
 * Packs a handler object, a second object and a long into one instance that can act as a future
 * resolver, a critical section or a task continuation. Each of these forwards the stored values,
 * plus its own callback argument, to one static helper. The method that is invoked decides how b
 * and c are cast. An instance must therefore be handed only to the interface that matches what it
 * was built with, or a ClassCastException follows.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

public final class a_2 implements CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, Continuation {
    public final Object b;
    public final long a;
    public final Object c;

    /**
     * Assigns the long before the map, but both constructors fill the same three slots: handler in
     * b, long in a, the other object in c.
     */
    public a_2(ConfigFetchHandler configFetchHandler, long delayMillis, HashMap hashMap) {
        this.b = configFetchHandler;
        this.a = delayMillis;
        this.c = hashMap;
    }

    public a_2(Object handler, Object values, long delayMillis) {
        this.b = handler;
        this.c = values;
        this.a = delayMillis;
    }

    /**
     * Casts b to a ListenableFuture and c to a ScheduledExecutorService, so it needs an instance
     * built from the generic constructor holding those types.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.d((ListenableFuture) this.b, (ScheduledExecutorService) this.c, this.a, completer);
    }

    @Override
    public final Object execute() {
        return Uploader.g((Uploader) this.b, (TransportContext) this.c, this.a);
    }

    /**
     * Needs an instance from the first constructor, whose b and c already hold the fetch handler
     * and the map.
     */
    @Override
    public final Object then(Task task) {
        return ConfigFetchHandler.e((ConfigFetchHandler) this.b, this.a, (Map) this.c, task);
    }
}
