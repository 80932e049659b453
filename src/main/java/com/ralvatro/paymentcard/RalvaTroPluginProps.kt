/*
 * Holds the SDK's shared state and runs its payment, reversal, void, reconcile, history and
 * card-scan flows as extension functions on RalvaTroPlugin. Most flows work on the RalvaTroPlugin
 * instance itself, not on their receiver, so every call reads and writes the same fields. A card
 * flow first runs a partner capability check and sets flowType. Capture and refund may then ask
 * the user for an RRN. Next, begin checks location permission and stores the caller's callbacks in
 * the top-level variables at the bottom of the file. It then shows ScanCardDialog, and a
 * successful card read leads to doTransaction. Server-only flows build a request model and
 * register the resulting job with networkJobs. server must be assigned before any of these run.
 */
package com.ralvatro.paymentcard

import android.annotation.SuppressLint
import android.location.Location

import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.FragmentActivity

import com.ralvatro.paymentcard.api.ApiInterface
import com.ralvatro.paymentcard.attestation.Attestation
import com.ralvatro.paymentcard.card.EmvCardSession
import com.ralvatro.paymentcard.card.PaymentScheme
import com.ralvatro.paymentcard.model.TerminalInfo
import com.ralvatro.paymentcard.model.TransactionType
import com.ralvatro.paymentcard.model.TxnParams
import com.ralvatro.paymentcard.model.enums.Env
import com.ralvatro.paymentcard.model.enums.FlowType
import com.ralvatro.paymentcard.model.requests.RalvatroRequest
import com.ralvatro.paymentcard.model.requests.TxnRequest
import com.ralvatro.paymentcard.model.responses.DownloadParams
import com.ralvatro.paymentcard.model.responses.InitialKey
import com.ralvatro.paymentcard.model.responses.Nonce
import com.ralvatro.paymentcard.model.responses.SdkLogin
import com.ralvatro.paymentcard.model.responses.TerminalRegistration
import com.ralvatro.paymentcard.model.responses.Transaction
import com.ralvatro.paymentcard.model.responses.TransactionCounter
import com.ralvatro.paymentcard.model.responses.TxnResponse
import com.ralvatro.paymentcard.server.RalvaTroServer
import com.ralvatro.paymentcard.server.reconcileRequestModel
import com.ralvatro.paymentcard.server.reversalRequestModel
import com.ralvatro.paymentcard.server.txnHistoryRequestModel
import com.ralvatro.paymentcard.server.txnRequestModel
import com.ralvatro.paymentcard.server.TransactionNetworkJobs
import com.ralvatro.paymentcard.ui.NumberInputDialog
import com.ralvatro.paymentcard.ui.ScanCardDialog
import com.ralvatro.paymentcard.utils.generateSchemes
import com.ralvatro.paymentcard.utils.LogsTransmitter
import com.ralvatro.paymentcard.utils.configs.SdkTheme
import com.ralvatro.paymentcard.utils.datastore.EdfaDataStore
import com.ralvatro.paymentcard.utils.flavorize.AuthCodeValidator
import com.ralvatro.paymentcard.utils.flavorize.PartnerSpecific
import com.ralvatro.paymentcard.x_ralvatro_plugin.currentLocationX
import com.ralvatro.paymentcard.x_ralvatro_plugin.haveLocationPermissionX

import java.util.UUID

import retrofit2.Response

open class RalvaTroPluginProps {

  internal val LOG_TAG                           = "***EdfaPay***"
  val SDK_VERSION                                = "v1.0.9.1"
  val PARTNER                                    = "pk-digikhata"
  /**
   * Default presentation for the card dialog, read by the presentationType parameter defaults
   * below.
   */
  internal var presentType                        = PresentationType.BOTTOM_DIALOG


  internal val tmsVersion: String                by lazy { "1.0.0" }

  internal var view: Any?                        = null
  lateinit var mainActivity                      : FragmentActivity
  internal var location                          : Location?= null
  internal var terminalInfo                      : TerminalInfo? = null
  var theme                                      = SdkTheme
  var enableLogs                                 = false
  internal var environment                       = Env.PRODUCTION
  var animationSpeedX                            = 1f
  internal var flowType                          = FlowType.DETAIL
  var supportedSchemes                           : List<PaymentScheme> = mutableListOf()
  internal var initAuthCode                       : String? = null
  internal var networkJobs                       = TransactionNetworkJobs()
  internal var logsTransmitter                    : LogsTransmitter? = null
  internal var isInitiated                       = false
  internal var version                           = "1.0.0"
  internal var appId                             = ""


  internal var language                          = "us-en"

  internal var deviceId                          = ""

  internal var transaction                       : Transaction? = null
  internal var txnCounter                        : TransactionCounter? = null
  internal var nonce                             : Nonce?=null
  internal var session                           : SdkLogin ?= null
  internal var panIk                             : InitialKey?=null
  internal var pinIk                             : InitialKey?=null
  internal var tms                               : TerminalRegistration?=null
  /**
   * Each time a parameter download is stored, supportedSchemes is rebuilt from it. Setting it to
   * null resets the list to empty.
   */
  internal var downloadParams                    : DownloadParams? = null
    set(value) {
      field = value
      supportedSchemes = field?.let {it.generateSchemes()} ?: emptyList()
    }



  /**
   * lateinit, so any flow that runs before assignment throws UninitializedPropertyAccessException
   * when it reaches server.
   */
  internal lateinit var server                   : RalvaTroServer
  @SuppressLint("StaticFieldLeak")
  internal lateinit var attestation              : Attestation

  /**
   * Shared entry for the purchase, authorize, capture and refund card flows. It rewires the global
   * callbacks, then either opens the scan dialog or reports the missing location permission
   * through onError.
   */
  @SuppressLint("MissingPermission")
  private fun begin(
    ralvaTroPlugin: RalvaTroPlugin,
    activity: FragmentActivity,
    txnParams: TxnParams,
    onRequestTimerEnd: () -> Unit,
    onCardScanTimerEnd: () -> Unit,
    onError: (Throwable) -> Unit,
    onPaymentProcessComplete: (Boolean,String,Transaction,Boolean) -> Unit,
    onCancelByUser: () -> Unit,
    presentationType: PresentationType = RalvaTroPlugin.presentType
  ) = ralvaTroPlugin.run {
    // Clears the callbacks left from an earlier flow before new ones are installed.
    // onErrorCallBack and onCancelByUser are not cleared here; scanCardInternal overwrites them.
    resetCallBacks()
    // Logs for this flow are keyed by the transaction ID of txnParams.
    logsTransmitter = LogsTransmitter(txnParams.transactionId)
    // Adapts the caller's non-null callback to the nullable global type: a null message becomes ""
    // and a null transaction becomes a default Transaction().
    com.ralvatro.paymentcard.onPaymentProcessComplete = { s, m, t, d -> onPaymentProcessComplete(s, m ?: "", t ?: Transaction(), d) }
    when(haveLocationPermissionX(activity)){
      true -> {
        scanCardInternal(
          ralvaTroPlugin = ralvaTroPlugin,
          activity = activity,
          transactionParameters = txnParams,
          onCardProcessingComplete = { paymentCard, onServerComplete ->
            when(paymentCard.isSuccess()){
              // A card session is sent to the server only when card processing succeeded.
              // Otherwise nothing is sent and onServerComplete is not called from this lambda.
              true -> doTransaction(txnParams,paymentCard,onServerComplete)
              else -> {}
            }
          },
          onRequestTimerEnd = onRequestTimerEnd,
          onCardScanTimerEnd = onCardScanTimerEnd,
          onCancelByUser = onCancelByUser,
          onError = onError,
          presentationType = presentationType
        )
      }

      else -> {
        // Without location permission no dialog is shown and the flow ends with this error.
        onError.invoke(
          EdfaException(
            Error.CUSTOM(
              description = "Location permission required to pay",
            )
          )
        )
      }
    }
  }

  /**
   * Sends the online request for a read card and hands the outcome to onServerComplete, the
   * callback that the card-processing step supplied.
   */
  private fun doTransaction(
    txnParams: TxnParams,
    paymentCard: EmvCardSession,
    onServerComplete: (Boolean,TxnRequest,TxnResponse,Throwable?)-> Unit
  ) = RalvaTroPlugin.run {
    // The request is built from the transaction parameters together with the card session data.
    val request = server.txnRequestModel(txnParams, paymentCard)
    // The job is registered under the transaction ID. In the callback, success requires a non-null
    // response whose isSuccess() is true, and a null response is replaced by an empty TxnResponse
    // so the callback always gets a value.
    networkJobs.new(server.doTransaction(
      request = request
    ) { response, error ->
      onServerComplete(response?.isSuccess() == true, request, response ?: TxnResponse(), error)
    },txnParams.transactionId)
  }


  /**
   * Overload for endpoints that take a request body: api selects an ApiInterface function, and the
   * result reaches exactly one of the two callbacks.
   */
  internal fun <T> RalvaTroPlugin.callApi(
    api: (ApiInterface) -> suspend (Map<String, Any>, Map<String, Any>) -> Response<T>?,
    request: RalvatroRequest,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit
  ) {
    RalvaTroPlugin.run {
      // Unlike the flows below, this job is registered without a transaction ID.
      networkJobs.new(server.call(
        api = api,
        request = request
      ) { response, error ->
        when {
          // A non-null response wins even if an error is also set; when both are null, neither
          // callback runs.
          response != null -> onSuccess(response)
          error != null -> onError(error)
        }
      })
    }
  }

  /**
   * Overload for endpoints addressed by a path parameter instead of a body; its callback handling
   * is the same as the body overload.
   */
  internal fun <T> RalvaTroPlugin.callApi(
    api: (ApiInterface) -> suspend (Map<String, Any>, String) -> Response<T>?,
    pathParam: String,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit
  ) {
    RalvaTroPlugin.run {
      networkJobs.new(server.call(
        api = api,
        pathParam = pathParam
      ) { response, error ->
        when {
          response != null -> onSuccess(response)
          error != null -> onError(error)
        }
      })
    }
  }




  /**
   * Builds and sends a void request for an existing transaction through the body form of callApi.
   */
  private fun voidXPerform(
    plugin: RalvaTroPlugin,
    onSuccess: (TxnResponse) -> Unit,
    onError: (Throwable) -> Unit,
    transaction: Transaction
  ) = plugin.run {
    // The void is sent with amount "0.00" and type REVERSAL, and it carries the original
    // transaction.
    val txnParams = TxnParams("0.00",TransactionType.REVERSAL,transaction)
    logsTransmitter = LogsTransmitter(txnParams.transactionId)
    val request = server.txnRequestModel(txnParams, null)
    // These two map entries are set after the model is built, so they override anything
    // txnRequestModel put under the same keys.
    request.map["25"] = "4000"
    request.map["47"] = transaction.acquirerBank+transaction.scheme_id
    plugin.callApi(
      api = { it::voidTransaction },
      request = request,
      onSuccess = onSuccess,
      onError = onError
    )
  }




  /**
   * Sends a reversal of an earlier transaction, keyed by its transaction number and scheme ID.
   */
  private fun reversalXPerform(
    plugin: RalvaTroPlugin,
    onSuccess: (TxnResponse) -> Unit,
    onError: (Throwable) -> Unit,
    transaction: Transaction
  ) = plugin.run {
    /*a reversal uses the original transaction's amount*/
    val txnParams = TxnParams(
      amount = transaction.amount ,
      transactionType = TransactionType.REVERSAL,
      originalTransaction = transaction
    )
    // Here txnParams only supplies the transaction ID for the log; the request itself comes from
    // reversalRequestModel.
    logsTransmitter = LogsTransmitter(txnParams.transactionId)
    val request = server.reversalRequestModel(
      orignalTxnId = transaction.transactionNumber,
      paymentSchemeId = transaction.scheme_id
    )
    // The !! throws NullPointerException if reversalRequestModel returned null, and in that case
    // no call is made.
    plugin.callApi(
      api = { it::reversal },
      request = request!!,
      onSuccess = onSuccess,
      onError = onError)
  }



  /**Scan card internal - it used by different function as scan card*/
  private fun scanCardInternal(
    ralvaTroPlugin: RalvaTroPlugin,
    activity: FragmentActivity,
    transactionParameters: TxnParams,
    onCardProcessingComplete: (EmvCardSession, (Boolean,TxnRequest,TxnResponse, Throwable?) -> Unit) -> Unit,
    onRequestTimerEnd: () -> Unit,
    onCardScanTimerEnd: () -> Unit,
    onCancelByUser: () -> Unit,
    onError: (Throwable) -> Unit,
    presentationType: PresentationType = RalvaTroPlugin.presentType
  ) = ralvaTroPlugin.run {
    // These top-level callbacks are global, so starting a second scan replaces the handlers of the
    // first.
    com.ralvatro.paymentcard.onCardProcessingComplete = onCardProcessingComplete
    com.ralvatro.paymentcard.onRequestTimerEnd = onRequestTimerEnd
    com.ralvatro.paymentcard.onCardScanTimerEnd = onCardScanTimerEnd
    com.ralvatro.paymentcard.onCancelByUser = onCancelByUser
    // The error wrapper drops null throwables, so onError only ever gets a real error.
    onErrorCallBack = { it?.let(onError) }
    // Parameters are validated before any dialog appears.
    val txnValidate = transactionParameters.validate()
    when(presentationType){
      // Both branches build the same dialog, and presentationType is passed on to it.
      PresentationType.BOTTOM_DIALOG -> ScanCardDialog(txnValidate,presentationType).show(activity)
      else -> ScanCardDialog(txnValidate,presentationType).show(activity)
    }
  }

  /**
   * Resumes capture once the original-transaction reference is known; it forwards to begin with
   * the RalvaTroPlugin instance.
   */
  private fun captureXBegin(
    activity: FragmentActivity,
    onRequestTimerEnd: () -> Unit,
    onCardScanTimerEnd: () -> Unit,
    onError: (Throwable) -> Unit,
    onPaymentProcessComplete: (Boolean,String,Transaction,Boolean) -> Unit,
    onCancelByUser: () -> Unit,
    presentationType: PresentationType,
    txnParams: TxnParams
  ) = begin(RalvaTroPlugin, activity, txnParams, onRequestTimerEnd, onCardScanTimerEnd, onError, onPaymentProcessComplete, onCancelByUser, presentationType)

  /**
   * Resumes refund once the original-transaction reference is known; it forwards to begin in the
   * same way.
   */
  private fun refundXBegin(
    activity: FragmentActivity,
    onRequestTimerEnd: () -> Unit,
    onCardScanTimerEnd: () -> Unit,
    onError: (Throwable) -> Unit,
    onPaymentProcessComplete: (Boolean,String,Transaction,Boolean) -> Unit,
    onCancelByUser: () -> Unit,
    presentationType: PresentationType,
    txnParams: TxnParams
  ) = begin(RalvaTroPlugin, activity, txnParams, onRequestTimerEnd, onCardScanTimerEnd, onError, onPaymentProcessComplete, onCancelByUser, presentationType)

  /**
   * Starts an authorization card flow. It has no RRN prompt because it does not refer to an
   * earlier transaction.
   */
  internal fun RalvaTroPlugin.authorizeX(
    activity: FragmentActivity,
    flowType: FlowType = FlowType.DETAIL,
    txnParams: TxnParams,
    onRequestTimerEnd: () -> Unit,
    onCardScanTimerEnd: () -> Unit,
    onError: (Throwable) -> Unit,
    onPaymentProcessComplete: (Boolean,String,Transaction,Boolean) -> Unit,
    onCancelByUser: () -> Unit,
    presentationType: PresentationType = RalvaTroPlugin.presentType
  ) {
    // The partner capability check runs before any state is changed.
    PartnerSpecific.isAuthSupported()
    // flowType is stored on the shared instance, so it stays in effect for later flows until
    // another entry point sets it.
    RalvaTroPlugin.flowType = flowType
    begin(RalvaTroPlugin, activity, txnParams, onRequestTimerEnd, onCardScanTimerEnd, onError, onPaymentProcessComplete, onCancelByUser, presentationType)
  }

  /**
   * Starts a purchase card flow; apart from its capability check it runs the same steps as
   * authorizeX.
   */
  internal fun RalvaTroPlugin.purchaseX(
    activity: FragmentActivity,
    flowType: FlowType = FlowType.DETAIL,
    txnParams: TxnParams,
    onRequestTimerEnd: () -> Unit,
    onCardScanTimerEnd: () -> Unit,
    onError: (Throwable) -> Unit,
    onPaymentProcessComplete: (Boolean,String,Transaction,Boolean) -> Unit,
    onCancelByUser: () -> Unit,
    presentationType: PresentationType = RalvaTroPlugin.presentType
  ) {
    PartnerSpecific.isPurchaseSupported()
    RalvaTroPlugin.flowType = flowType
    begin(RalvaTroPlugin, activity, txnParams, onRequestTimerEnd, onCardScanTimerEnd, onError, onPaymentProcessComplete, onCancelByUser, presentationType)
  }

  /**
   * Starts a capture of an earlier authorization; it needs the original transaction number or RRN.
   */
  internal fun RalvaTroPlugin.captureX(
    activity: FragmentActivity,
    flowType: FlowType = FlowType.DETAIL,
    txnParams: TxnParams,
    onRequestTimerEnd: () -> Unit,
    onCardScanTimerEnd: () -> Unit,
    onError: (Throwable) -> Unit,
    onPaymentProcessComplete: (Boolean,String,Transaction,Boolean) -> Unit,
    onCancelByUser: () -> Unit,
    presentationType: PresentationType = RalvaTroPlugin.presentType
  ) {
    PartnerSpecific.isCaptureSupported()
    RalvaTroPlugin.flowType = flowType
    // A missing original transaction and empty fields are both treated as "".
    val transactionNumber = txnParams.originalTransaction?.transactionNumber ?: ""
    val rrn = txnParams.originalTransaction?.rrn ?: ""
    /*without a reference to the original transaction, ask the user for its RRN*/
    if (transactionNumber.isEmpty() && rrn.isEmpty()) {
      // The flow continues only from the dialog callback. For example, with no original
      // transaction and input "123456", originalTransaction becomes Transaction(rrn = "123456")
      // before captureXBegin runs.
      NumberInputDialog(R.string.enter_rrn_title, R.string.enter_rrn_subtitle) { number ->
        txnParams.originalTransaction = txnParams.originalTransaction?.copy(rrn = number) ?: Transaction(rrn = number)
        captureXBegin(activity, onRequestTimerEnd, onCardScanTimerEnd, onError, onPaymentProcessComplete, onCancelByUser, presentationType, txnParams)
      }.show(activity)
    } else {
      captureXBegin(activity, onRequestTimerEnd, onCardScanTimerEnd, onError, onPaymentProcessComplete, onCancelByUser, presentationType, txnParams)
    }
  }

  /**
   * Starts a refund of an earlier transaction, with the same RRN prompt logic as captureX.
   */
  internal fun RalvaTroPlugin.refundX(
    activity: FragmentActivity,
    flowType: FlowType = FlowType.DETAIL,
    txnParams: TxnParams,
    onRequestTimerEnd: () -> Unit,
    onCardScanTimerEnd: () -> Unit,
    onError: (Throwable) -> Unit,
    onPaymentProcessComplete: (Boolean,String,Transaction,Boolean) -> Unit,
    onCancelByUser: () -> Unit,
    presentationType: PresentationType = RalvaTroPlugin.presentType
  ) {
    // Refund runs its own capability check before the RRN prompt.
    PartnerSpecific.isRefundSupported()
    RalvaTroPlugin.flowType = flowType
    val transactionNumber = txnParams.originalTransaction?.transactionNumber ?: ""
    val rrn = txnParams.originalTransaction?.rrn ?: ""
    /*without a reference to the original transaction, ask the user for its RRN*/
    if (transactionNumber.isEmpty() && rrn.isEmpty()) {
      // The entered number is written into txnParams, which keeps any other fields of an existing
      // original transaction.
      NumberInputDialog(R.string.enter_rrn_title, R.string.enter_rrn_subtitle) { number ->
        txnParams.originalTransaction = txnParams.originalTransaction?.copy(rrn = number) ?: Transaction(rrn = number)
        refundXBegin(activity, onRequestTimerEnd, onCardScanTimerEnd, onError, onPaymentProcessComplete, onCancelByUser, presentationType, txnParams)
      }.show(activity)
    } else {
      refundXBegin(activity, onRequestTimerEnd, onCardScanTimerEnd, onError, onPaymentProcessComplete, onCancelByUser, presentationType, txnParams)
    }
  }

  /**
   * Reverses a transaction directly, with no dialog and no RRN prompt.
   */
  internal fun RalvaTroPlugin.reversalX(
    activity: FragmentActivity,
    transaction: Transaction?,
    onSuccess: (TxnResponse) -> Unit,
    onError: (Throwable) -> Unit
  ) {
    // Reversal uses the void capability check.
    PartnerSpecific.isVoidSupported()
    // A null transaction throws NullPointerException here, after the capability check.
    reversalXPerform(this, onSuccess, onError, transaction!!)
  }

  /**
   * Voids a transaction, asking for an RRN first when the transaction has neither a number nor an
   * RRN.
   */
  internal fun RalvaTroPlugin.voidX(
    activity: FragmentActivity,
    transaction: Transaction?,
    onSuccess: (TxnResponse) -> Unit,
    onError: (Throwable) -> Unit
  ) {
    PartnerSpecific.isVoidSupported()
    val transactionNumber = transaction?.transactionNumber ?: ""
    val rrn = transaction?.rrn ?: ""
    /*without a reference to the original transaction, ask the user for its RRN*/
    if (transactionNumber.isEmpty() && rrn.isEmpty()) {
      // With a null transaction the user's number builds a new Transaction holding only the RRN;
      // otherwise it is copied into the given transaction.
      NumberInputDialog(R.string.enter_rrn_title, R.string.enter_rrn_subtitle) { number ->
        voidXPerform(this, onSuccess, onError, transaction?.copy(rrn = number) ?: Transaction(rrn = number))
      }.show(activity)
    } else {
      // Reaching this branch means one of the two fields was non-empty, which requires a non-null
      // transaction, so this !! cannot throw.
      voidXPerform(this, onSuccess, onError, transaction!!)
    }
  }

  /**
   * Starts SDK initialization. The remaining work runs later in RalvaTroPluginInitiateOnLocation,
   * once a location has been obtained.
   */
  internal fun RalvaTroPlugin.initiateX(
    context: FragmentActivity,
    environment: Env = Env.PRODUCTION,
    authCode: String,
    onSuccess: (RalvaTroPlugin) -> Unit,
    onError: (Throwable) -> Unit
  ) {
    PartnerSpecific.isSupportedOnDevice()
    // No transaction exists yet, so the logs are keyed by a random UUID.
    RalvaTroPlugin.logsTransmitter = LogsTransmitter(UUID.randomUUID().toString())
    AuthCodeValidator.merchantNumber(authCode)
    // The processed code, not the raw authCode, is what is handed on to the location callback.
    val code = AuthCodeValidator.authCode(authCode)
    currentLocationX(context, RalvaTroPluginInitiateOnLocation(context, environment, onError, this, code, onSuccess))
  }

  /**
   * Requests reconciliation from the server and passes the raw response to onSuccess.
   */
  internal fun RalvaTroPlugin.reconcileX(
    onError: (Throwable) -> Unit,
    onSuccess: (Any) -> Unit
  ) {
    // Reconciliation runs the refund capability check.
    PartnerSpecific.isRefundSupported()
    RalvaTroPlugin.run {
      logsTransmitter = LogsTransmitter()
      val request = server.reconcileRequestModel()
      // The job is keyed by the txId of the reconcile request.
      networkJobs.new(server.reconcile(request) { response, error ->
        when {
          response != null -> onSuccess(response)
          error != null -> onError(error)
        }
      }, request.txId)
    }
  }

  /**
   * Fetches transaction detail; the txId of a history request model is used as the path parameter.
   */
  internal fun RalvaTroPlugin.txnDetailX(
    onError: (Throwable) -> Unit,
    onSuccess: (Any) -> Unit
  ) {
    PartnerSpecific.isTxnDetailSupported()
    RalvaTroPlugin.run {
      logsTransmitter = LogsTransmitter()
      val filter = server.txnHistoryRequestModel()
      networkJobs.new(server.call(
        api = { it::txnDetail },
        pathParam = filter.txId
      ) { response, error ->
        when {
          response != null -> onSuccess(response)
          error != null -> onError(error)
        }
      }, filter.txId)
    }
  }

  /**
   * Fetches transaction history, sending the history request model as the request body.
   */
  internal fun RalvaTroPlugin.txnHistoryX(
    onError: (Throwable) -> Unit,
    onSuccess: (List<Transaction>) -> Unit
  ) {
    PartnerSpecific.isTxnHistorySupported()
    RalvaTroPlugin.run {
      logsTransmitter = LogsTransmitter()
      val filter = server.txnHistoryRequestModel()
      networkJobs.new(server.call(
        api = { it::txnHistory },
        request = filter
      ) { response, error ->
        when {
          response != null -> onSuccess(response)
          error != null -> onError(error)
        }
      }, filter.txId)
    }
  }

  /**
   * Scans a card without starting a transaction. The caller's onCardProcessingComplete is stored
   * directly, so the caller decides whether to send anything and must call the supplied completion
   * itself.
   */
  internal fun RalvaTroPlugin.scanCardX(
    activity: FragmentActivity,
    txnParams: TxnParams,
    onCardProcessingComplete: (EmvCardSession, (Boolean,TxnRequest?,TxnResponse?, Throwable?) -> Unit) -> Unit,
    onRequestTimerEnd: () -> Unit,
    onCardScanTimerEnd: () -> Unit,
    onCancelByUser: () -> Unit,
    onError: (Throwable) -> Unit,
    presentationType: PresentationType = RalvaTroPlugin.presentType
  ) {
    PartnerSpecific.isScanCardSupported()
    // Unlike begin, this does not call resetCallBacks, so an onPaymentProcessComplete left over
    // from an earlier flow stays set.
    RalvaTroPlugin.logsTransmitter = LogsTransmitter()
    com.ralvatro.paymentcard.onCardProcessingComplete = onCardProcessingComplete
    com.ralvatro.paymentcard.onRequestTimerEnd = onRequestTimerEnd
    com.ralvatro.paymentcard.onCardScanTimerEnd = onCardScanTimerEnd
    com.ralvatro.paymentcard.onCancelByUser = onCancelByUser
    // Same null-filtering wrapper as in scanCardInternal.
    onErrorCallBack = { it?.let(onError) }
    val txnValidate = txnParams.validate()
    when(presentationType){
      PresentationType.BOTTOM_DIALOG -> ScanCardDialog(txnValidate,presentationType).show(activity)
      else -> ScanCardDialog(txnValidate,presentationType).show(activity)
    }
  }

  /**
   * Reads a string value from the EdfaDataStore singleton.
   */
  internal fun RalvaTroPlugin.getDataX(key: Preferences.Key<String>): String {
    return EdfaDataStore.getInstance().getData(key)
  }

  /**
   * Writes through the same singleton and reports the outcome through onSuccess.
   */
  internal fun RalvaTroPlugin.saveDataX(
    key: Preferences.Key<String>,
    value: String,
    onSuccess: (Boolean) -> Unit
  ) {
    EdfaDataStore.getInstance().saveData(key, value, onSuccess)
  }

  /**
   * Clears the whole data store and reports the outcome through onSuccess.
   */
  internal fun RalvaTroPlugin.clearDataStoreX(onSuccess: (Boolean) -> Unit) {
    EdfaDataStore.getInstance().clearData(onSuccess)
  }

  /**Delivers the terminal info through [onSuccess]; the return value is always null*/
  fun terminalInfoX(onSuccess: (TerminalInfo) -> Unit): TerminalInfo? = RalvaTroPlugin.run {
    // Throws before building anything when initialization has not completed.
    if (!isInitiated) {
      throw EdfaException(Error.SDK_NOT_INITIALIZED)
    }
    // Merchant ID, terminal ID and merchant name are null when no parameter download is stored;
    // the TSN comes from the data store.
    onSuccess(
      TerminalInfo(
        deviceId,
        EdfaDataStore.getInstance().getTSN(),
        downloadParams?.getProviderMerchantId(),
        downloadParams?.getProviderTerminalId(),
        downloadParams?.merchantName(),
        SDK_VERSION
      )
    )
    null
  }

}

/**
 * Top-level callbacks installed by the scan flows and read by the dialog side. Because they are
 * global, only one flow's handlers are active at a time.
 */
var onCardScanTimerEnd: (() -> Unit)? = null

var onRequestTimerEnd: (() -> Unit)? = null

/**
 * Gets the read card and a completion to call with the server result; begin installs a handler
 * that calls doTransaction.
 */
var onCardProcessingComplete: ((card: EmvCardSession, onComplete: (isSuccess:Boolean,txnRequest: TxnRequest?,txnResponse: TxnResponse?,error: Throwable?) -> Unit) -> Unit)? = null

/**
 * Final result of a card payment; begin installs a wrapper around the caller's callback.
 */
var onPaymentProcessComplete: ((isSuccess:Boolean,msg:String?,transaction: Transaction?,is3ds:Boolean) -> Unit)? = null

/**
 * Error channel used by the scan flows; the installed wrappers ignore null.
 */
var onErrorCallBack: ((Throwable?) -> Unit)? = null

var onCancelByUser: (() -> Unit)? = null

/**
 * Clears four of the six callbacks; onErrorCallBack and onCancelByUser keep their values until a
 * scan flow replaces them.
 */
internal fun resetCallBacks(){
    onCardProcessingComplete=null
    onRequestTimerEnd=null
    onCardScanTimerEnd=null
    onPaymentProcessComplete=null
}
val testing_udid:String? by lazy { null }
