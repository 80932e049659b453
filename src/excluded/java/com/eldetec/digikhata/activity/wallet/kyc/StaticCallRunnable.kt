package com.eldetec.digikhata.activity.wallet.kyc

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.eldetec.digikhata.utilis.ImageUtils
import com.ralvatro.paymentcard.card.EmvCardSession
import com.ralvatro.paymentcard.card.ScanCardImplementation
import com.ralvatro.paymentcard.ui.ScanCardDialog
import com.example.l2kernel.Scanner.Scanner
import com.example.l2kernel.Scanner.StartStellment
import com.example.l2kernel.model.TlvData
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton
import com.github.anastr.speedviewlib.Speedometer
import com.github.anastr.speedviewlib.components.note.Note
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult
import java.util.TimerTask
import java.util.concurrent.ScheduledFuture
import kotlin.jvm.internal.Ref

// Runs one of several deferred static calls with two arguments, selected by dispatchCode.
class StaticCallRunnable(val firstArg: Any, val secondArg: Any, val dispatchCode: Int) : Runnable {

    /**
     * Both arguments are cast only when run executes, so a dispatchCode that does not match the
     * argument types throws ClassCastException on the running thread, not when the runnable is
     * built.
     */
    override fun run() {
        // Codes outside 0 to 28, including negative ones, fall to the last branch and must carry a
        // TokenChangeListener and an InternalTokenResult.
        when (dispatchCode) {
            0 -> MapCamera.dispatchExceptionFound(firstArg as MapCamera, secondArg as ListenableFuture<*>)
            1 -> ImageUtils.invokeSuccess(firstArg as Bitmap, secondArg as ImageUtils.BitmapCallback)
            // Argument order varies between codes: here the callback comes first and the exception
            // second, while code 1 takes the callback second.
            2 -> ImageUtils.forwardException(firstArg as ImageUtils.BitmapCallback, secondArg as Exception)
            3 -> ImageUtils.loadBitmap(firstArg as String, secondArg as ImageUtils.BitmapCallback)
            4 -> ScanCardImplementation.processSession(firstArg as ScanCardImplementation, secondArg as EmvCardSession)
            5 -> ScanCardDialog.ensureManualEntry(firstArg as ScanCardDialog, secondArg as EmvCardSession)
            6 -> Scanner.processScannedData(firstArg as Scanner, secondArg as TlvData)
            7 -> StartStellment.processReconcileResult(firstArg as StartStellment, secondArg as Ref.ObjectRef<*>)
            8 -> AccessTokenManager.c(firstArg as AccessTokenManager, secondArg as AccessToken.AccessTokenRefreshCallback)
            9 -> FacebookSdk.d(firstArg as Context, secondArg as String)
            // Casts to star-projected generic types check only the raw class; element and
            // type-argument types are not checked here.
            10 -> GraphRequest.Companion.a(firstArg as ArrayList<*>, secondArg as GraphRequestBatch)
            11 -> ProgressOutputStream.a(firstArg as GraphRequestBatch.Callback, secondArg as ProgressOutputStream)
            12 -> AppEventQueue.d(firstArg as AccessTokenAppIdPair, secondArg as AppEvent)
            13 -> AppEventQueue.a(firstArg as AccessTokenAppIdPair, secondArg as SessionEventsState)
            14 -> AppEventsLoggerImpl.Companion.b(firstArg as Context, secondArg as AppEventsLoggerImpl)
            15 -> MetadataViewObserver.a(firstArg as View, secondArg as MetadataViewObserver)
            16 -> CodelessLoggingEventListener.a(firstArg as String, secondArg as Bundle)
            17 -> ViewIndexer.b(firstArg as ViewIndexer, secondArg as TimerTask)
            // Here the String is first and the owning object second, the reverse of code 17.
            18 -> ViewIndexer.a(firstArg as String, secondArg as ViewIndexer)
            19 -> Task.Companion.b(firstArg as ScheduledFuture<*>, secondArg as TaskCompletionSource<*>)
            20 -> LoginButton.b(firstArg as LoginButton, secondArg as FetchedAppSettings)
            21 -> LoginButton.c(firstArg as String, secondArg as LoginButton)
            22 -> Speedometer.d(firstArg as Speedometer, secondArg as Note)
            23 -> JobInfoSchedulerService.a(firstArg as JobInfoSchedulerService, secondArg as JobParameters)
            24 -> RemovalListeners.a(firstArg as RemovalListener<*, *>, secondArg as RemovalNotification<*, *>)
            25 -> DefaultFirebaseAppCheck.a(firstArg as DefaultFirebaseAppCheck, secondArg as AppCheckToken)
            // Fully qualified because the imported TaskCompletionSource, used in code 19, has the
            // same simple name.
            26 -> DefaultFirebaseAppCheck.g(firstArg as DefaultFirebaseAppCheck, secondArg as com.google.android.gms.tasks.TaskCompletionSource<*>)
            27 -> UserMetadata.b(firstArg as UserMetadata, secondArg as List<*>)
            28 -> AndroidAppCheckTokenProvider.f(firstArg as TokenProvider.TokenChangeListener, secondArg as AppCheckTokenResult)
            else -> AndroidAuthTokenProvider.c(firstArg as TokenProvider.TokenChangeListener, secondArg as InternalTokenResult)
        }
    }
}
