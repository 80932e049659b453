/*
 * Holds only an integer id and, when run, calls one no-argument static method picked by that id.
 * The targets form a table of twenty cases: camera processing, a scanner, app-event analytics, ANR
 * detection, an alarm-scheduled transport receiver and a crash-reporting worker. No state is
 * shared between cases, so one instance repeats the same call each time it runs. Ids 0 to 18 map
 * to fixed targets, and any other value, including negatives, runs the final worker call.
 */
package androidx.camera.core.processing;

import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

import com.example.l2kernel.Scanner.StartStellment;
import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

public final class g implements Runnable {
    public final int a;

    /**
     * Stores the id without checking it; an id outside 0 to 18 is not rejected but runs the
     * default branch.
     */
    public g(int id) {
        this.a = id;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                DefaultSurfaceProcessor.j();
                return;
            case 1:
                DualSurfaceProcessor.b();
                return;
            case 2:
                StartStellment.runDeferredTask();
                return;
            case 3:
                AnalyticsUserIDStore.a();
                return;
            // Ids 4 and 5 call two different methods on the same queue class, as do ids 9 and 10,
            // 11 and 12, and 13 to 15 on their classes.
            case 4:
                AppEventQueue.f();
                return;
            case 5:
                AppEventQueue.c();
                return;
            case 6:
                AppEventsLoggerImpl.Companion.a();
                return;
            case 7:
                UserDataStore.c();
                return;
            case 8:
                MetadataIndexer.a();
                return;
            case 9:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
                return;
            case 10:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.b();
                return;
            case 11:
                ActivityLifecycleTracker.e();
                return;
            case 12:
                ActivityLifecycleTracker.a();
                return;
            case 13:
                ModelManager.c();
                return;
            case 14:
                ModelManager.b();
                return;
            case 15:
                ModelManager.a();
                return;
            case 16:
                SuggestedEventsManager.a();
                return;
            case 17:
                ANRDetector.a();
                return;
            case 18:
                AlarmManagerSchedulerBroadcastReceiver.a();
                return;
            // Reached for id 19 and for every id outside 0 to 18.
            default:
                CrashlyticsWorker.c();
                return;
        }
    }
}
