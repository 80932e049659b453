/*
 * Holds the arguments of one of two static calls until run is invoked. The constructor used fixes
 * mode a, and the mode fixes how c, d and e are cast in run. The same fields therefore carry
 * different types per mode.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class d_2 implements Runnable {
    public final int a;
    public final Object c;
    public final Object d;
    public final boolean b;
    public final Object e;

    /**
     * Sets mode 1, which routes run to the session-reporting helper with c as coordinator, d as
     * event and e as session id.
     */
    public d_2(SessionReportingCoordinator sessionReportingCoordinator, CrashlyticsReport.Session.Event event, String sessionId, boolean flag) {
        this.a = 1;
        this.c = sessionReportingCoordinator;
        this.d = event;
        this.e = sessionId;
        this.b = flag;
    }

    /**
     * Sets mode 0: completer in c, payload in d, future in e, and the flag in b as in the other
     * constructor.
     */
    public d_2(CallbackToFutureAdapter.Completer completer, Object payload, boolean flag, ListenableFuture listenableFuture) {
        this.a = 0;
        this.c = completer;
        this.d = payload;
        this.b = flag;
        this.e = listenableFuture;
    }

    @Override
    public final void run() {
        int mode = this.a;
        boolean flag = this.b;
        Object extra = this.e;
        Object payload = this.d;
        Object owner = this.c;
        switch (mode) {
            case 0:
                Futures.h((CallbackToFutureAdapter.Completer) owner, payload, flag, (ListenableFuture) extra);
                return;
            // Every mode other than 0 lands here, so its casts assume the fields were set by the
            // session-reporting constructor.
            default:
                SessionReportingCoordinator.a((SessionReportingCoordinator) owner, (CrashlyticsReport.Session.Event) payload, (String) extra, flag);
                return;
        }
    }
}
