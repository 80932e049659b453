/*
 * Turns loosely typed calls from a host layer into RalvaTroPlugin calls and answers through an
 * onResolve or onReject lambda instead of a return value. initiate checks authCode and environment
 * before starting the plugin. The theme setters, enableLogs and setAnimationSpeedX write straight
 * into the plugin's shared settings. pay parses a JSON string, checks amount, type and the
 * rrn/txnNumber rules, then starts a purchase; the purchase outcomes come back as BridgeEvent maps
 * and errors go to onReject.
 */
package com.ralvatro.paymentcard.bridge

import androidx.fragment.app.FragmentActivity
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.model.TransactionType
import com.ralvatro.paymentcard.model.TxnParams
import com.ralvatro.paymentcard.model.enums.Env
import com.ralvatro.paymentcard.model.enums.FlowType
import com.ralvatro.paymentcard.model.responses.Transaction
import com.google.gson.Gson

class RalvaTroSoftPosBridgeChannel {

    /**
     * Passed as the context to both RalvaTroPlugin.initiate and RalvaTroPlugin.purchase.
     */
    private val activity: FragmentActivity
    
    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    fun initiate(
        parameters: Map<String, *>,
        onResolve: (Boolean) -> Unit,
      onReject: (Throwable) -> Unit
    ) {
        // The nullable casts turn a missing key into null, but a present non-String value throws
        // ClassCastException instead of reaching onReject. An environment string that matches no
        // Env.code is rejected with the same message as a missing one.
        val authCode = parameters["authCode"] as String?
        val environment = parameters["environment"] as String?
        authCode?.let { code ->
            Env.values().firstOrNull { it.code == environment }?.let { env ->
                RalvaTroPlugin.initiate(
                    context = activity,
                    env = env,
                    authCode = code,
                    resolve = { onResolve(true) },
                    reject = { onReject(it) }
                )
            } ?: onReject(Throwable("Missing parameter named: 'environment'"))
        } ?: onReject(Throwable("Missing parameter named: 'authCode'"))
    }

    fun setButtonBackgroundColor(
        params: String,
        onResolve: (Boolean) -> Unit,
     onReject: (Throwable) -> Unit
    ) {
        // The string is stored unchanged in the shared theme, and no format check is done here.
        RalvaTroPlugin.theme.buttonBackgroundColor = params
        onResolve(true)
    }

    fun setButtonTextColor(
        params: String,
        onResolve: (Boolean) -> Unit,
     onReject: (Throwable) -> Unit
    ) {
        RalvaTroPlugin.theme.buttonTextColor = params
        onResolve(true)
    }

    fun setHeaderImage(
        params: String,
        onResolve: (Boolean) -> Unit,
     onReject: (Throwable) -> Unit
    ) {
        RalvaTroPlugin.theme.headerImage = params
        onResolve(true)
    }

    fun setPoweredByImage(
        params: String,
        onResolve: (Boolean) -> Unit,
     onReject: (Throwable) -> Unit
    ) {
        RalvaTroPlugin.theme.poweredByImage = params
        onResolve(true)
    }

    fun pay(
        params: String,
        onResolve: (Map<String, *>) -> Unit,
      onReject: (Throwable) -> Unit
    ) {
        // Gson reads untyped JSON numbers as Double, so {"type": 3} yields 3.0, and a numeric
        // amount of 10 becomes the string "10.0".
        val objPartrams = Gson().fromJson<Map<String, Any?>>(params, Map::class.java)
        val amount = objPartrams["amount"]?.toString()
        // Type goes through Double and then Int, so 3, "3" and 3.0 all select value 3, and 3.7
        // truncates to 3.
        val type = TransactionType.values()
            .firstOrNull { it.value == objPartrams["type"].toString().toDoubleOrNull()?.toInt() }
        // Matching ignores case, and the result falls back to DETAIL when the key is absent or
        // matches no FlowType.
        var flowType =
            FlowType.values().firstOrNull { it.name == objPartrams["flowType"].toString().uppercase() }
        if (flowType == null) {
            flowType = FlowType.DETAIL
        }

        if (type == null || amount == null) {
            onReject(Exception("Invalid transaction parameters (amount | type)"))
            return
        }

        // A purchase refers to an earlier transaction by at most one reference, never by both.
        if (objPartrams["rrn"] != null && objPartrams["txnNumber"] != null) {
            onReject(Exception("RRN and TxnNumber cannot be passed together"))
            return
        }

        // Only a capture, refund or reversal (void) refers to an earlier transaction.
        if ((objPartrams["rrn"] != null || objPartrams["txnNumber"] != null) &&
            type !in listOf(TransactionType.CAPTURE, TransactionType.REFUND, TransactionType.REVERSAL)
        ) {
            onReject(Exception("RRN or TxnNumber cannot be passed with TxnType: ${objPartrams["type"]}"))
            return
        }

        // This is null when neither reference is given. A numeric txnNumber such as 1234 is passed
        // on as "1234.0" because of the Double parsing above.
        val transaction =
            objPartrams["rrn"]
                ?.let { Transaction.withRRN(it.toString()) }
                ?: objPartrams["txnNumber"]?.let { Transaction.withTxnNumber(it.toString()) }

        // Each purchase callback except reject is wrapped in a BridgeEvent map and sent to
        // onResolve, so timeouts and cancellation are reported as resolved events rather than
        // errors.
        RalvaTroPlugin.purchase(
            context = activity,
            flowType = flowType,
            txnParams = TxnParams(
                price = amount,
                type = type,
                transaction = transaction,
            ),
            resolveServerTimeOut = {
                onResolve(BridgeEvent.serverTimeOut())
            },
            resolveCardTimeOut = {
                onResolve(BridgeEvent.cardScanTimeOut())
            },
            reject = { error ->
                onReject(error)
            },
            resolvePayment = { status, code, response, isComplete ->
                // The transaction, if any, is sent as a map that also carries the status code.
                val data = response?.toMap(mapOf("status_code" to code))
                onResolve(
                    BridgeEvent.paymentProcessComplete(
                        status = status,
                        data = data,
                        code = code,
                        isProcessComplete = isComplete
                    )
                )
            },
            resolveCancelByUser = {
                onResolve(BridgeEvent.cancelByUser())
            }
        )
    }

    fun enableLogs(
        enable: Boolean,
        onResolve: (Boolean) -> Unit,
     onReject: (Throwable) -> Unit
    ) {
        RalvaTroPlugin.enableLogs = enable
        onResolve(true)
    }

    fun setAnimationSpeedX(
        speedx: Any,
        onResolve: (Boolean) -> Unit,
     onReject: (Throwable) -> Unit
    ) {
        try {
            // Both 1.5 and "1.5" give 1.5f, while "fast" throws NumberFormatException and goes to
            // onReject.
            RalvaTroPlugin.animationSpeedX = "$speedx".toFloat()
            onResolve(true)
        } catch (e: Exception) {
            onReject(e)
        }
    }
}
