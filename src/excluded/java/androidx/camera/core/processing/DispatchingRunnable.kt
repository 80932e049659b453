/*
 * Packages a deferred call as a Runnable. The constructor stores a target, two arguments and a
 * selector, and run later casts them and passes all three to the one static method the selector
 * picks. Selectors 0 through 28 each map to their own method, and every other value, including
 * negatives, falls to the last branch. Nothing is checked when the object is built, so a target or
 * argument of the wrong type fails only when run executes, on whatever thread or executor the
 * runnable was handed to.
 */
package androidx.camera.core.processing

import android.content.Context
import android.os.Bundle
import androidx.camera.core.ImageProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.room.QueryInterceptorDatabase
import androidx.work.WorkRequest
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.futures.SettableFuture
import com.eldetec.digikhata.activity.StaffBook.Fragment.PaymentReport
import com.eldetec.digikhata.activity.StaffBook.Fragment.SatffReportFragment
import com.eldetec.digikhata.activity.StaffBook.SalarySlip
import com.eldetec.digikhata.activity.StaffBook.SinglePaymentReport
import com.eldetec.digikhata.activity.bankbook.BanksActivity
import com.eldetec.digikhata.activity.home.fragments.AllFragment
import com.eldetec.digikhata.activity.home.fragments.BankFragment
import com.eldetec.digikhata.activity.home.fragments.CustomerFragment
import com.eldetec.digikhata.activity.home.fragments.SupplierFragment
import com.eldetec.digikhata.activity.inventory.fragments.AllItemsFragment
import com.eldetec.digikhata.activity.inventory.fragments.LowStockFragment
import com.eldetec.digikhata.activity.inventory.fragments.ZeroStockFragment
import com.eldetec.digikhata.activity.wallet.WalletReportActivity
import com.eldetec.digikhata.activity.wallet.WalletReportFilters
import com.eldetec.digikhata.utilis.GeocodingHelper
import com.example.l2kernel.Scanner.Scanner
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/**
 * Has no mutable state: each instance fixes one call, so running it twice repeats the same call
 * with the same objects.
 */
class DispatchingRunnable : Runnable {
    @JvmField
    val arg1: Any?

    @JvmField
    val arg2: Any?

    @JvmField
    val selector: Int

    /**
     * This is the receiver in most branches. In branches 9, 26 and 27 it is instead a
     * SettableFuture, a Ref.ObjectRef or a CancellationToken, passed as the first argument of
     * another class's method.
     */
    @JvmField
    val target: Any?

    override fun run() {
        // Each branch casts with as, so a null or wrongly typed target or argument throws here
        // rather than inside the called method.
        when (this.selector) {
            0 -> DefaultSurfaceProcessor.m(this.target as DefaultSurfaceProcessor, this.arg1 as Runnable, this.arg2 as Runnable)
            1 -> InternalImageProcessor.b(this.target as InternalImageProcessor, this.arg1 as ImageProcessor.Request, this.arg2 as CallbackToFutureAdapter.Completer<*>)
            2 -> SurfaceProcessorNode.a(this.target as SurfaceProcessorNode, this.arg1 as SurfaceEdge, this.arg2 as Map.Entry<*, *>)
            3 -> DualSurfaceProcessor.a(this.target as DualSurfaceProcessor, this.arg1 as Runnable, this.arg2 as Runnable)
            4 -> AudioSource.b(this.target as AudioSource, this.arg1 as Executor, this.arg2 as AudioSource.AudioSourceCallback)
            5 -> BufferedAudioStream.e(this.target as BufferedAudioStream, this.arg1 as AudioStream.AudioStreamCallback, this.arg2 as Executor)
            // Branches 6 and 7 call different methods on the same database type and differ only by
            // whether the second argument is an Array or a List.
            6 -> QueryInterceptorDatabase.g(this.target as QueryInterceptorDatabase, this.arg1 as String, this.arg2 as Array<Any?>)
            7 -> QueryInterceptorDatabase.a(this.target as QueryInterceptorDatabase, this.arg1 as String, this.arg2 as List<*>)
            8 -> Processor.c(this.target as Processor, this.arg1 as ListenableFuture<*>, this.arg2 as WorkerWrapper)
            9 -> WorkerUpdater.b(this.target as SettableFuture<*>, this.arg1 as WorkManagerImpl, this.arg2 as WorkRequest)
            // Branches 10 through 23 share one argument shape: a screen object, a File and a
            // String. A wrong selector among them therefore fails only at the target cast. For
            // example, selector 10 with a BanksActivity target throws at the PaymentReport cast.
            10 -> PaymentReport.previewPdfFile(this.target as PaymentReport, this.arg1 as File, this.arg2 as String)
            11 -> SatffReportFragment.previewPdfFile(this.target as SatffReportFragment, this.arg1 as File, this.arg2 as String)
            12 -> SalarySlip.onPdfReady(this.target as SalarySlip, this.arg1 as File, this.arg2 as String)
            13 -> SinglePaymentReport.invokePreviewPdf(this.target as SinglePaymentReport, this.arg1 as File, this.arg2 as String)
            14 -> BanksActivity.previewPdfFile(this.target as BanksActivity, this.arg1 as File, this.arg2 as String)
            15 -> AllFragment.openGeneratedPdf(this.target as AllFragment, this.arg1 as File, this.arg2 as String)
            16 -> BankFragment.onPdfPrepared(this.target as BankFragment, this.arg1 as File, this.arg2 as String)
            17 -> CustomerFragment.showCreatedPdf(this.target as CustomerFragment, this.arg1 as File, this.arg2 as String)
            18 -> SupplierFragment.showPrintedPdf(this.target as SupplierFragment, this.arg1 as File, this.arg2 as String)
            19 -> AllItemsFragment.onPrintJobFinished(this.target as AllItemsFragment, this.arg1 as File, this.arg2 as String)
            20 -> LowStockFragment.previewCreatedPdf(this.target as LowStockFragment, this.arg1 as File, this.arg2 as String)
            21 -> ZeroStockFragment.previewPdfFile(this.target as ZeroStockFragment, this.arg1 as File, this.arg2 as String)
            22 -> WalletReportActivity.previewPdfFile(this.target as WalletReportActivity, this.arg1 as File, this.arg2 as String)
            23 -> WalletReportFilters.previewPdfFile(this.target as WalletReportFilters, this.arg1 as File, this.arg2 as String)
            // The star-projected List cast checks only that the argument is a List, never its
            // element type.
            24 -> GeocodingHelper.deliverGeocodeResults(this.target as GeocodingHelper, this.arg1 as List<*>, this.arg2 as GeocodingHelper.GeocodeCallback)
            25 -> Scanner.dismissProgressAndShowError(this.target as Scanner, this.arg1 as String, this.arg2 as String)
            26 -> InAppPurchaseAutoLogger.a(this.target as Ref.ObjectRef<*>, this.arg1 as InAppPurchaseUtils.BillingClientVersion, this.arg2 as Context)
            27 -> Task.a(this.target as CancellationToken, this.arg1 as TaskCompletionSource<*>, this.arg2 as Callable<*>)
            // Branch 28 and the default take the same argument types, so any selector outside 0 to
            // 28, such as 29 or -1, reaches the NativeAppLoginMethodHandler call.
            28 -> CustomTabLoginMethodHandler.a(this.target as CustomTabLoginMethodHandler, this.arg1 as LoginClient.Request, this.arg2 as Bundle)
            else -> NativeAppLoginMethodHandler.a(this.target as NativeAppLoginMethodHandler, this.arg1 as LoginClient.Request, this.arg2 as Bundle)
        }
    }

    /**
     * Parameter order differs from field order: the target comes first and the selector second, so
     * callers write DispatchingRunnable(target, selector, arg1, arg2).
     */
    constructor(obj: Any?, i: Int, obj2: Any?, obj3: Any?) {
        this.selector = i
        this.target = obj
        this.arg1 = obj2
        this.arg2 = obj3
    }
}
