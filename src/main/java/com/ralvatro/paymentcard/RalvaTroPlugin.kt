/*
 * Gathers the SDK's public calls on one singleton object. Its members forward to X-suffixed
 * functions or to callApi, which are reached from the object's scope or imports and are not
 * defined here. Most calls run that forwarding inside onceCatchException with the caller's
 * onError, and several also pass the same onError into the forwarded call. The card flows
 * (purchase, authorize, capture, refund, pay, scanCard) need a FragmentActivity and timer, cancel
 * and completion callbacks. Reconcile, txnDetail and txnHistory instead build a request and give
 * callApi a selector for the API function. Shared state is read or written here through
 * presentType, flowType and terminalInfo.
 */
package com.ralvatro.paymentcard

import android.content.Context
import android.location.Location
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.FragmentActivity
import com.ralvatro.paymentcard.card.EmvCardSession
import com.ralvatro.paymentcard.model.TerminalInfo
import com.ralvatro.paymentcard.model.TxnParams
import com.ralvatro.paymentcard.model.enums.Env
import com.ralvatro.paymentcard.model.enums.FlowType
import com.ralvatro.paymentcard.model.requests.TxnRequest
import com.ralvatro.paymentcard.model.responses.Transaction
import com.ralvatro.paymentcard.model.responses.TxnResponse
import com.ralvatro.paymentcard.model.responses.reconiliation.ReconcileResponse
import com.ralvatro.paymentcard.server.reconcileRequestModel
import com.ralvatro.paymentcard.server.txnHistoryRequestModel
import com.ralvatro.paymentcard.ui.MessageDialog
import com.ralvatro.paymentcard.utils.onceCatchException
import com.ralvatro.paymentcard.x_ralvatro_plugin.currentLocationX
import com.ralvatro.paymentcard.x_ralvatro_plugin.haveLocationPermissionX
import com.ralvatro.paymentcard.x_ralvatro_plugin.requestLocationPermissionX

object RalvaTroPlugin : RalvaTroPluginProps() {

    /**
     * The presentationType default reads RalvaTroPlugin.presentType on each call, so a later change
     * to that property affects calls that omit the argument. The same holds for authorize,
     * capture, refund, pay and scanCard.
     */
    fun purchase(
        activity: FragmentActivity,
        flowType: FlowType = FlowType.DETAIL,
        txnParams: TxnParams,
        onRequestTimerEnd: () -> Unit,
        onCardScanTimerEnd: () -> Unit,
        onError: (Throwable) -> Unit,
        onPaymentProcessComplete: (
            isSuccessful: Boolean,
            message: String,
            txnResponse: Transaction,
            isThreeDSComplete: Boolean
        ) -> Unit,
        onCancelByUser: () -> Unit,
        presentationType: PresentationType = RalvaTroPlugin.presentType
    ) {
        // onError goes both to onceCatchException and into purchaseX, so one caller callback
        // serves failures thrown in this block and failures purchaseX reports itself.
        onceCatchException(onError = onError) {
            purchaseX(
                activity, flowType, txnParams, onRequestTimerEnd, onCardScanTimerEnd, onError,
                onPaymentProcessComplete, onCancelByUser, presentationType
            )
        }
    }

    /**
     * Forwards like purchase but to authorizeX. It uses an expression body, so it returns whatever
     * onceCatchException returns, not Unit as purchase, capture and refund do.
     */
    fun authorize(
        activity: FragmentActivity,
        flowType: FlowType = FlowType.DETAIL,
        txnParams: TxnParams,
        onRequestTimerEnd: () -> Unit,
        onCardScanTimerEnd: () -> Unit,
        onError: (Throwable) -> Unit,
        onPaymentProcessComplete: (isSuccessful: Boolean, message: String, txnResponse: Transaction, isThreeDSComplete: Boolean) -> Unit,
        onCancelByUser: () -> Unit,
        presentationType: PresentationType = RalvaTroPlugin.presentType
    ) = onceCatchException(onError = onError) {
        authorizeX(
            activity,
            flowType,
            txnParams,
            onRequestTimerEnd,
            onCardScanTimerEnd,
            onError,
            onPaymentProcessComplete,
            onCancelByUser,
            presentationType
        )
    }

    fun capture(
        activity: FragmentActivity,
        flowType: FlowType = FlowType.DETAIL,
        txnParams: TxnParams,
        onRequestTimerEnd: () -> Unit,
        onCardScanTimerEnd: () -> Unit,
        onError: (Throwable) -> Unit,
        onPaymentProcessComplete: (isSuccessful: Boolean, message: String, txnResponse: Transaction, isThreeDSComplete: Boolean) -> Unit,
        onCancelByUser: () -> Unit,
        presentationType: PresentationType = RalvaTroPlugin.presentType
    ) {
        onceCatchException(onError = onError) {
            captureX(
                activity, flowType, txnParams, onRequestTimerEnd,
                onCardScanTimerEnd, onError, onPaymentProcessComplete,
                onCancelByUser, presentationType
            )
        }
    }

    fun refund(
        activity: FragmentActivity,
        flowType: FlowType = FlowType.DETAIL,
        txnParams: TxnParams,
        onRequestTimerEnd: () -> Unit,
        onCardScanTimerEnd: () -> Unit,
        onError: (Throwable) -> Unit,
        onPaymentProcessComplete: (isSuccessful: Boolean, message: String, txnResponse: Transaction, isThreeDSComplete: Boolean) -> Unit,
        onCancelByUser: () -> Unit,
        presentationType: PresentationType = RalvaTroPlugin.presentType
    ) {
        onceCatchException(onError = onError) {
            refundX(
                activity, flowType, txnParams, onRequestTimerEnd,
                onCardScanTimerEnd, onError, onPaymentProcessComplete,
                onCancelByUser, presentationType
            )
        }
    }

    fun reversal(
        activity: FragmentActivity,
        transaction: Transaction?,
        onSuccess: ((TxnResponse) -> Unit),
        onError: (Throwable) -> Unit
    ) {
        onceCatchException(onError = onError) {
            // The transaction is nullable and goes to reversalX without a check, so handling null
            // is left to reversalX. Success delivers a TxnResponse, not the Transaction the card
            // flows report.
            reversalX(activity, transaction, onSuccess, onError)
        }
    }

    fun pay(
        activity: FragmentActivity,
        transactionParameters: TxnParams,
        onRequestTimerEnd: () -> Unit,
        onCardScanTimerEnd: () -> Unit,
        onError: (Throwable) -> Unit,
        onPaymentProcessComplete: (
            isSuccessful: Boolean,
            message: String,
            txnResponse: Transaction,
            isThreeDSComplete: Boolean
        ) -> Unit,
        onCancelByUser: () -> Unit,
        presentationType: PresentationType = RalvaTroPlugin.presentType
    ) {
        onceCatchException(onError = onError) {
            // flowType is not a parameter of pay, so this argument is the flowType in the object's
            // scope, not the FlowType.DETAIL default that purchase uses. Otherwise pay calls
            // purchaseX just as purchase does, with transactionParameters in the txnParams slot.
            purchaseX(
                activity,
                flowType,
                transactionParameters,
                onRequestTimerEnd,
                onCardScanTimerEnd,
                onError,
                onPaymentProcessComplete,
                onCancelByUser,
                presentationType
            )
        }
    }

    fun void(
        activity: FragmentActivity,
        transaction: Transaction?,
        onSuccess: ((TxnResponse) -> Unit),
        onError: (Throwable) -> Unit
    ) {
        onceCatchException(onError = onError) {
            // Same shape as reversal: a nullable transaction is passed through, and success yields
            // a TxnResponse.
            voidX(activity, transaction, onSuccess, onError)
        }
    }

    fun reconcile(onSuccess: (ReconcileResponse) -> Unit, onError: (Throwable) -> Unit) {
        onceCatchException(onError = onError) {
            // The request model is built inside the block given to onceCatchException, together
            // with the call, rather than before the wrapper runs.
            val requestModel = server.reconcileRequestModel()
            // callApi does not receive a fixed function. It receives a lambda that, given the API
            // object, returns a bound reference to that object's reconcile, along with the request
            // and both callbacks.
            callApi(
                { it::reconcile }, //API function to run
                requestModel, //Request Model according to function
                onSuccess, //Response
                onError
            )
        }
    }

    fun txnDetail(
        txnId: String,
        onSuccess: (Any) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        onceCatchException(onError = onError) {
            // The raw id string itself is the request model, with no wrapping object. onSuccess is
            // typed Any, so the result arrives untyped.
            val requestModel = txnId
            callApi(
                { it::txnDetail }, //API function to run
                requestModel, //Request Model according to function
                onSuccess, //Response
                onError
            )
        }
    }

    fun txnHistory(
        onSuccess: (Any) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        onceCatchException(onError = onError) {
            // apply sets jws to true on the model from txnHistoryRequestModel(2) and yields that
            // same model, so callApi only ever sees the flagged request.
            val request = server.txnHistoryRequestModel(2).apply { jws = true }
            callApi(
                { it::txnHisory }, //API function to run
                request, //Request Model according to function
                onSuccess, //Response
                onError
            )
        }
    }

    /**
     * Function to get one time session like purchase, refund
     * @param activity will need for EMV Transactions like purchase and refund */
    fun scanCard(
        activity: FragmentActivity,
        txnParams: TxnParams,
        onCardProcessingComplete: (session: EmvCardSession, completion: (isSuccessful: Boolean, txnRequest: TxnRequest?, txnResponse: TxnResponse?, error: Throwable?) -> Unit) -> Unit,
        onRequestTimerEnd: () -> Unit,
        onCardScanTimerEnd: () -> Unit,
        onCancelByUser: () -> Unit,
        onError: (Throwable) -> Unit,
        presentationType: PresentationType = RalvaTroPlugin.presentType
    ) {
        onceCatchException(onError = onError) {
            // Arguments follow scanCard's own parameter order, which differs from purchase:
            // onCancelByUser comes before onError. onCardProcessingComplete hands the caller an
            // EmvCardSession plus a completion function that takes a success flag, an optional
            // request, an optional response and an optional error.
            scanCardX(
                activity,
                txnParams,
                onCardProcessingComplete,
                onRequestTimerEnd,
                onCardScanTimerEnd,
                onCancelByUser,
                onError,
                presentationType
            )
        }
    }

    /**
     * Unlike the other calls, this one returns its value directly and uses a plain try/catch
     * instead of onceCatchException. Only Exception is caught, so an Error thrown by getDataX
     * still propagates.
     */
    fun getData(key: Preferences.Key<String>, onError: (Throwable) -> Unit): String? {
        return try {
            getDataX(key)
        } catch (error: Exception) {
            onError(error)
            // Null is returned after the failure is reported, so a null result alone does not tell
            // the caller that the read failed; only onError does.
            null
        }
    }

    fun saveData(
        key: Preferences.Key<String>,
        value: String,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit,
    ) =
        onceCatchException(1000, onError) {
            // saveDataX gets only onSuccess. onError is held by the wrapper alone and is not
            // passed into saveDataX.
            saveDataX(key, value, onSuccess)
        }

    fun clearDataStore(onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit) =
        onceCatchException(1000, onError) {
            clearDataStoreX(onSuccess)
        }

    fun terminalInfo(onSuccess: ((TerminalInfo) -> Unit), onError: (((Throwable) -> Unit)?)) =
        onceCatchException(100, onError) {
            // The result is stored in terminalInfo before onSuccess runs, so code that reads
            // terminalInfo inside onSuccess already sees the new value. onError may be null here.
            terminalInfoX {
                terminalInfo = it
                onSuccess(it)
            }
        }

    fun initiate(
        context: FragmentActivity,
        environment: Env = Env.PRODUCTION,
        authCode: String,
        onSuccess: (selfReference: RalvaTroPlugin) -> Unit,
        onError: (Throwable) -> Unit
    ) =
        onceCatchException(1000 * 5, onError) {
            // onError is passed both to the wrapper and into initiateX. onSuccess is handed this
            // RalvaTroPlugin object itself.
            initiateX(context, environment, authCode, onSuccess, onError)
        }

    fun currentLocation(
        context: FragmentActivity,
        completion: (location: Location?, isPermissionGranted: Boolean) -> Unit
    ) {
        // The location calls are not wrapped in onceCatchException and take no onError, so
        // anything thrown by currentLocationX reaches the caller directly. completion gets a
        // nullable location together with the permission state.
        currentLocationX(context, completion)
    }

    /**
     * Will check if location permission is granted or not
     * @return Boolean, returning TRUE if permission is granted
     * */
    fun haveLocationPermission(context: Context): Boolean {
        return haveLocationPermissionX(context)
    }

    /**
     * Will request location permission
     * @param callback you will get a result of permission is granted or not
     * */
    fun requestLocationPermission(context: FragmentActivity, callback: (Boolean) -> Unit) {
        requestLocationPermissionX(context, callback)
    }

    fun showMessageDialog(
        activity: FragmentActivity,
        titleMessage: String,
        message: String
    ) = onceCatchException {
        // onceCatchException gets no onError here, so the caller has no failure callback. The
        // dialog is built and shown on the given activity.
        MessageDialog(title = titleMessage, subTitle = message)
            .show(activity)
    }
}
