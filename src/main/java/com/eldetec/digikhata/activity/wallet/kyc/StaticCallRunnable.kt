/*
 * Wraps a deferred two-argument call in a Runnable so it can be handed to an executor or posted to
 * a thread. When run executes, it casts both stored arguments to the types the selected target
 * expects and calls that target.
 */
package com.eldetec.digikhata.activity.wallet.kyc

import android.graphics.Bitmap
import com.eldetec.digikhata.utilis.ImageUtils
import com.ralvatro.paymentcard.card.EmvCardSession
import com.ralvatro.paymentcard.card.ScanCardImplementation
import com.ralvatro.paymentcard.ui.ScanCardDialog
import com.example.l2kernel.Scanner.Scanner
import com.example.l2kernel.Scanner.StartStellment
import com.example.l2kernel.model.TlvData
import com.google.common.util.concurrent.ListenableFuture
import kotlin.jvm.internal.Ref

// Runs one of several deferred static calls with two arguments, selected by dispatchCode.
class StaticCallRunnable(val firstArg: Any, val secondArg: Any, val dispatchCode: Int) : Runnable {

    /**
     * Each branch casts firstArg and secondArg to fixed types, so a pair that does not match the
     * code throws ClassCastException when run executes, not when the object is constructed.
     */
    override fun run() {
        // Codes outside 0 to 7 do nothing.
        when (dispatchCode) {
            0 -> MapCamera.dispatchExceptionFound(firstArg as MapCamera, secondArg as ListenableFuture<*>)
            // Codes 1 and 2 swap argument roles: for code 1 the callback is secondArg and the
            // bitmap is firstArg, while for code 2 the callback is firstArg.
            1 -> (secondArg as ImageUtils.BitmapCallback).onBitmapDecoded(firstArg as Bitmap)
            2 -> (firstArg as ImageUtils.BitmapCallback).onError(secondArg as Exception)
            3 -> ImageUtils.decodeBase64ToBitmap(firstArg as String, secondArg as ImageUtils.BitmapCallback)
            4 -> ScanCardImplementation.processSession(firstArg as ScanCardImplementation, secondArg as EmvCardSession)
            5 -> ScanCardDialog.ensureManualEntry(firstArg as ScanCardDialog, secondArg as EmvCardSession)
            6 -> Scanner.processScannedData(firstArg as Scanner, secondArg as TlvData)
            7 -> StartStellment.processReconcileResult(firstArg as StartStellment, secondArg as Ref.ObjectRef<*>)
        }
    }
}
