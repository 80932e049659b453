/*
 * Runs the payment SDK's server requests through a Retrofit ApiInterface built from
 * RalvatroConfigs, each in a coroutine on a lifecycle scope taken from the application context,
 * and reports every outcome through a (result, Throwable) callback. Most public calls go through
 * launcher, whose exception handler dismisses the shared progress dialog and hands any thrown
 * error to the same callback, so callers get either a value or an error rather than a crash.
 * Transaction calls pass the response code to InitialKeyRecycler and start a forced parameter
 * download when the server flags one. prepare chains session renewal, the transaction counter, the
 * terminal parameters and the PAN and PIN initial keys in that order, caching results on
 * RalvaTroPlugin and in EdfaDataStore.
 */
package com.ralvatro.paymentcard.server

import android.app.Application
import android.app.ProgressDialog
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.Error
import com.ralvatro.paymentcard.api.ApiInterface
import com.ralvatro.paymentcard.api.ApiSdk
import com.ralvatro.paymentcard.background_services.ForceDownloadParametersService
import com.ralvatro.paymentcard.model.TransactionType
import com.ralvatro.paymentcard.model.requests.DownloadPramsRequest
import com.ralvatro.paymentcard.model.requests.RalvatroRequest
import com.ralvatro.paymentcard.model.requests.GetNonceRequest
import com.ralvatro.paymentcard.model.requests.InitialKeyRequest
import com.ralvatro.paymentcard.model.requests.SdkLoginRequest
import com.ralvatro.paymentcard.model.requests.TerminalRegistrationRequest
import com.ralvatro.paymentcard.model.requests.TxnRequest
import com.ralvatro.paymentcard.model.responses.DownloadParams
import com.ralvatro.paymentcard.model.responses.InitialKey
import com.ralvatro.paymentcard.model.responses.Nonce
import com.ralvatro.paymentcard.model.responses.SdkLogin
import com.ralvatro.paymentcard.model.responses.TerminalRegistration
import com.ralvatro.paymentcard.model.responses.TransactionCounter
import com.ralvatro.paymentcard.model.responses.TxnResponse
import com.ralvatro.paymentcard.model.responses.reconiliation.ReconcileResponse
import com.ralvatro.paymentcard.utils.InitialKeyRecycler
import com.ralvatro.paymentcard.utils.asLifecycleOwner
import com.ralvatro.paymentcard.utils.configs.RalvatroConfigs
import com.ralvatro.paymentcard.utils.datastore.EdfaDataStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Server client of the [RalvaTroPlugin]
 * @param application: Application instance
 */
class RalvaTroServer(private val application: Application) {

    /**
     * A single dialog, created by initDialog during init, serves every request that starts() shows
     * it for, so any request that finishes dismisses it for all of them.
     */
    lateinit var progressDialog: ProgressDialog
    /**
     * Every coroutine launched here, by launcher or by prepare, runs in this scope taken from the
     * application context through asLifecycleOwner.
     */
    private val lifecycleScope = application.applicationContext.asLifecycleOwner().lifecycleScope

    /**
     * Each request reads apiClient when its coroutine runs, so a reassignment takes effect from
     * the next request onwards.
     */
    var apiClient: ApiInterface

    init {
        // Runs first so that progressDialog is set before any request can call starts() or ends().
        initDialog()
        val props = RalvatroConfigs.configurations()
        // toBoolean gives true only when enableLogs reads "true", ignoring case; any other text
        // leaves logging off.
        apiClient = ApiSdk(props.server, props.safeNetApiKey, enableLogs = props.enableLogs.toBoolean())
            .initialize()
    }

    /**
     * Closing the loading dialog
     */
    private fun ends() {
        // Called at the end of each request path and from launcher's exception handler, including
        // paths where starts() was given false and never showed the dialog.
        progressDialog.dismiss()
    }

    /**
     * Initialising the Progress Dialog
     */
    private fun initDialog() {
        progressDialog = ProgressDialog(application)
        progressDialog.run {
            // Not cancelable, so the user cannot close the dialog by hand; only ends() removes it.
            setCancelable(false)
            setMessage("Please Wait")
        }
    }

    /**
     * Special Sauce to launch coroutine inside this library
     */
    private fun <T> launcher(
        completion: (T?, Throwable?) -> Unit,
        callback: suspend () -> Unit
    ) = lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
        ends()
        // Any exception escaping callback ends up here, so the caller gets (null, throwable) after
        // the dialog is dismissed. For example, an unsupported type in doTransaction throws, and
        // the caller receives that EdfaException.
        completion(null, throwable)
    }) { callback() }

    /**
     * Renew/Resume [SdkLogin] session if it's about to expire
     */
    private fun renewSessionIfExpired(completion: (SdkLogin?, Throwable?) -> Unit) =
        (RalvaTroPlugin.session?.willSessionExpireIn(180) ?: true).let { expiring ->
            launcher(completion) {
                // expiring is true when there is no session at all (the null falls back to true)
                // or when willSessionExpireIn(180) reports it; for example, with no earlier login
                // this goes straight to login.
                when (expiring) {
                    // login starts its own coroutine through launcher, so completion gets the
                    // fresh SdkLogin or the authentication error from that inner call.
                    true -> login(loginRequest, function = completion)
                    else -> completion(RalvaTroPlugin.session, null)
                }
            }
        }

    /**
     * Showing the loading
     */
    private fun starts(showLoading: Boolean) {
        // With false nothing is shown, but the calling request still runs ends() when it finishes.
        when (showLoading) {
            // Without a window token the dialog cannot be shown, and the call goes on without it.
            true -> try { progressDialog.show() } catch (e: WindowManager.BadTokenException) { Unit }
            else -> Unit
        }
    }

    /**
     * [SdkLogin] the user to interact with Ralvatro servers
     * @param request: use [SdkLoginRequest] and pass on the parameters
     * @param function: ([SdkLogin] or [Throwable]?)
     */
    fun login(request: SdkLoginRequest, showLoading: Boolean = SHOW_LOADING, function: (SdkLogin?, Throwable?) -> Unit) =
        launcher(function) {
            // login sends headers(false), while most other requests call headers() with its
            // default argument.
            starts(showLoading)
            // The session is set from the body before success is checked; Retrofit gives a null
            // body for unsuccessful responses, so a failed login also clears
            // RalvaTroPlugin.session.
            ApiHandler { apiClient.login(headers(false), request) }.also { RalvaTroPlugin.session = it.body() }
                .let {
                    // The body is saved with saveLogin before the caller hears of success; the !!
                    // expects a successful login to carry a body, and if it has none, the
                    // exception reaches the caller through launcher.
                    when {
                        (it.isSuccessful) -> EdfaDataStore.instance.saveLogin(it.body()!!)
                            .run { function(it.body(), null) }
                        else -> function(null, it.errorBody().handleApiError(Error.AUTHENTICATION_FAILED))
                    }
                }
            // Runs after the callback, so the callback's own work happens while the dialog is
            // still on screen.
            ends()
        }

    /**
     * Get [Nonce] value
     * @param request: use [GetNonceRequest] and pass on the parameters
     * @param function: ([Nonce] or [Throwable]?)
     */
    fun getNonce(request: GetNonceRequest, showLoading: Boolean = SHOW_LOADING, function: (Nonce?, Throwable?) -> Unit) =
        launcher(function) {
            starts(showLoading)
            ApiHandler { apiClient.getNonce(headers(), request) }.also {
                when {
                    // A successful status is enough here, so a successful response with no body
                    // reaches the caller as (null, null).
                    it.isSuccessful -> function(it.body(), null)
                    else -> function(null, it.errorBody().handleApiError(Error.SERVER_GETTING_NONCE_FAIL))
                }
            }
            ends()
        }


    /**
     * Process new [Transaction]
     * @param request: use [RalvatroRequest] and pass on the parameters
     * @param completion: ([TxnResponse] or [Throwable]?)
     */
    fun auth(request: RalvatroRequest, showLoading: Boolean = SHOW_LOADING, completion: (TxnResponse?, Throwable?) -> Unit) =
        purchase(request, showLoading, completion)

    /**
     * Process New [Transaction]
     * @param request: use [RalvatroRequest] and pass on the parameters
     * @param completion: ([TxnResponse] or [Throwable]?)
     */
    fun purchase(request: RalvatroRequest, showLoading: Boolean = SHOW_LOADING, completion: (TxnResponse?, Throwable?) -> Unit) =
        launcher(completion) {
            starts(showLoading)
            // On success the caller is told first; key recycling and any forced parameter download
            // follow after the callback returns.
            ApiHandler { apiClient.purchase(headers(), request) }.also {
                when {
                    (it.isSuccessful && it.body() != null) -> it.body().let { response ->
                        completion(response, null)
                        // InitialKeyRecycler gets both the request and the response code, and
                        // decides from these whether the keys are recycled.
                        InitialKeyRecycler.recycle(request, response?.code)
                        // Only the value 1 starts the forced parameter download; null or any other
                        // value skips it.
                        when (response?.downloadParameter) {
                            // The service is started with the application and the dParamRequest
                            // property, and not with anything taken from this transaction.
                            1 -> ForceDownloadParametersService.start(application, dParamRequest)
                            else -> Unit
                        }
                        response?.forceReconciliation
                    }
                    else -> completion(null, it.errorBody().handleApiError(Error.SERVER_TRANSACTION_PROCESSING_FAIL))
                }
            }
            // The dialog stays up through the callback, the key recycling and the service start,
            // and closes only after them.
            ends()
        }

    /**
     * Process a [Transaction]
     * @param request: use [TxnRequest] and pass on the parameters
     * @param function: ([TxnResponse] or [Throwable]?)
     */
    fun doTransaction(request: TxnRequest, showLoading: Boolean = SHOW_LOADING, function: (TxnResponse?, Throwable?) -> Unit) =
        launcher(function) {
            starts(showLoading)
            // AUTHORIZE uses the purchase endpoint, like auth(); any other type, REVERSE for
            // example, throws, and launcher's handler then dismisses the dialog and passes the
            // EdfaException to function.
            val responseApi: suspend (Map<String, Any>, RalvatroRequest) -> Response<TxnResponse> = when (request.type) {
                // The references bind to apiClient as it is when this line runs.
                TransactionType.PURCHASE -> apiClient::purchase
                TransactionType.AUTHORIZE -> apiClient::purchase
                TransactionType.CAPTURE -> apiClient::capture
                TransactionType.REFUND -> apiClient::refund
                else -> throw EdfaException.with(Exception("Invalid or missing transaction type to call API"))
            }
            // Unlike the other transaction calls, this one dismisses the dialog before the
            // callback, so the caller's code runs with the dialog gone.
            ApiHandler { responseApi(headers(), request) }
                .also { ends() }
                .let {
                    // Success needs both a successful status and a non-null body; a successful
                    // status with no body falls to the error branch.
                    when {
                        (it.isSuccessful && it.body() != null) -> it.body().let { response ->
                            function(response, null)
                            InitialKeyRecycler.recycle(request, response?.code)
                            when (response?.downloadParameter) {
                                1 -> ForceDownloadParametersService.start(application, dParamRequest)
                                else -> Unit
                            }
                            // Before this, as in purchase, the caller has been told first and then
                            // recycling and the parameter-download check have run.
                            response?.forceReconciliation
                        }
                        else -> it.errorBody().handleApiError(Error.SERVER_TRANSACTION_PROCESSING_FAIL)
                            .run {
                                // The code is read from the error built by handleApiError, not
                                // from the HTTP status.
                                when (code()) {
                                    // Code 55 makes InitialKeyRecycler reset the initial keys
                                    // through this server before the caller gets the error.
                                    55 -> InitialKeyRecycler.resetInitialKeys(this@RalvaTroServer)
                                    else -> Unit
                                }
                                when {
                                    else -> function(null, this)
                                }
                            }
                    }
                }
        }

    /**
     * Capture Transaction
     * @param request: use [RalvatroRequest] and pass on the parameters
     * @param function: ([TxnResponse] or [Throwable]?)
     */
    fun capture(request: RalvatroRequest, showLoading: Boolean = SHOW_LOADING, function: (TxnResponse?, Throwable?) -> Unit) =
        launcher(function) {
            // Works like purchase but calls the capture endpoint; doTransaction with CAPTURE
            // reaches that same endpoint.
            starts(showLoading)
            // A successful status with no body is handed to the caller as the processing error
            // built from errorBody().
            ApiHandler { apiClient.capture(headers(), request) }.also {
                when {
                    (it.isSuccessful && it.body() != null) -> it.body().let { response ->
                        function(response, null)
                        // Recycling runs after the caller's callback has returned, so a throw
                        // inside the callback skips it and goes to launcher's handler.
                        InitialKeyRecycler.recycle(request, response?.code)
                        when (response?.downloadParameter) {
                            1 -> ForceDownloadParametersService.start(application, dParamRequest)
                            else -> Unit
                        }
                        response?.forceReconciliation
                    }
                    else -> function(null, it.errorBody().handleApiError(Error.SERVER_TRANSACTION_PROCESSING_FAIL))
                }
            }
            // The dialog closes only after the callback, the recycling and the check for a forced
            // download.
            ends()
        }

    /**
     * Refund a Transaction
     * @param request: use [RalvatroRequest] and pass on the parameters
     * @param function: ([TxnResponse] or [Throwable]?)
     */
    fun refund(request: RalvatroRequest, showLoading: Boolean = SHOW_LOADING, function: (TxnResponse?, Throwable?) -> Unit) =
        launcher(function) {
            // Works like capture, using the refund endpoint that doTransaction uses for REFUND.
            starts(showLoading)
            ApiHandler { apiClient.refund(headers(), request) }.also {
                when {
                    (it.isSuccessful && it.body() != null) -> it.body().let { response ->
                        function(response, null)
                        // Gets the refund request and the response code, as in the other
                        // transaction calls.
                        InitialKeyRecycler.recycle(request, response?.code)
                        when (response?.downloadParameter) {
                            1 -> ForceDownloadParametersService.start(application, dParamRequest)
                            else -> Unit
                        }
                        response?.forceReconciliation
                    }
                    else -> function(null, it.errorBody().handleApiError(Error.SERVER_TRANSACTION_PROCESSING_FAIL))
                }
            }
            // The dialog closes after all the follow-up steps.
            ends()
        }

    /**
     * Perform Complete Reversals
     * @param request: use [RalvatroRequest] and pass on the parameters
     * @param function: ([TxnResponse] or [Throwable]?)
     */
    fun reverse(request: RalvatroRequest, showLoading: Boolean = SHOW_LOADING, function: (TxnResponse?, Throwable?) -> Unit) =
        launcher(function) {
            // Reversal has no branch in doTransaction, so this is the only method here that calls
            // the reverse endpoint.
            starts(showLoading)
            // Headers come from headers() with its default argument, as in the other transaction
            // calls.
            ApiHandler { apiClient.reverse(headers(), request) }.also {
                when {
                    (it.isSuccessful && it.body() != null) -> it.body().let { response ->
                        function(response, null)
                        // Reversal responses go through the same key recycling as purchases.
                        InitialKeyRecycler.recycle(request, response?.code)
                        when (response?.downloadParameter) {
                            1 -> ForceDownloadParametersService.start(application, dParamRequest)
                            else -> Unit
                        }
                        response?.forceReconciliation
                    }
                    else -> function(
                        null,
                        it.errorBody().handleApiError(Error.SERVER_TRANSACTION_PROCESSING_FAIL)
                    )
                }
            }
            // The dialog closes after the callback and the follow-up steps.
            ends()
        }

    /**
     * Perform Batch Reconciliation
     * @param request: use [RalvatroRequest] and pass on the parameters
     * @param function: ([ReconcileResponse] or [Throwable]?)
     */
    fun reconcile(request: RalvatroRequest, showLoading: Boolean = SHOW_LOADING, function: (ReconcileResponse?, Throwable?) -> Unit) =
        launcher(function) {
            // Reconciliation does no key recycling and starts no parameter download; it only
            // reports the result.
            starts(showLoading)
            // Failures carry the same SERVER_TRANSACTION_PROCESSING_FAIL error as the transaction
            // calls.
            ApiHandler { apiClient.reconcile(headers(), request) }.also {
                when {
                    (it.isSuccessful && it.body() != null) -> function(it.body() as ReconcileResponse, null)
                    else -> function(
                        null,
                        it.errorBody().handleApiError(Error.SERVER_TRANSACTION_PROCESSING_FAIL)
                    )
                }
            }
            // The dialog closes after the caller has the result.
            ends()
        }

    /**
     * Terminal Registration for RALVATRO Terminal Management System (T-M-S)
     * @param request: use [TerminalRegistrationRequest] and pass on the parameters
     * @param function: ([TerminalRegistration] or [Throwable]?)
     */
    fun tmsRegistration(
        request: TerminalRegistrationRequest,
        showLoading: Boolean = SHOW_LOADING,
        function: (TerminalRegistration?, Throwable?) -> Unit
    ) = launcher(function) {
        // The TSN saved on success is what panInitialKey, pinInitialKey and setUp later read back
        // from EdfaDataStore.
        starts(showLoading)
        // Registration goes out with headers() and the request as given.
        ApiHandler { apiClient.tmsRegistration(headers(), request) }.also {
            // A successful status is enough here: a success without a body or without a tsn saves
            // nothing but is still reported as success.
            when {
                (it.isSuccessful) -> with(it.body()) {
                    // The TSN is saved before the caller is told, so code in the callback can
                    // already read it.
                    when {
                        (this != null && tsn != null) -> EdfaDataStore.instance.saveTSN(tsn!!)
                        else -> Unit
                    }
                }.run { function(it.body(), null) }
                else -> function(
                    null,
                    it.errorBody().handleApiError(Error.TREMINAL_REGISTRARTION_FAILED)
                )
            }
        }
        // The dialog closes after the save and the callback.
        ends()
    }

    /**
     * Download the terminal parameters
     * @param request: use [DownloadPramsRequest] and pass on the parameters
     * @param force: Boolean, Should the cached parameters be ignored ?
     * @param function: ([DownloadParams] or [Throwable]?)
     */
    fun downloadParams(
        request: DownloadPramsRequest,
        force: Boolean = false,
        showLoading: Boolean = SHOW_LOADING,
        function: (DownloadParams?, Throwable?) -> Unit
    ) =
        launcher(function) {
            // The dialog is shown even when the cached parameters answer at once; each branch ends
            // with ends().
            starts(showLoading)
            // With force false and parameters already held on RalvaTroPlugin, no request is made.
            // This method never sets that field itself; setUp does.
            when {
                (!force && RalvaTroPlugin.downloadParams != null) -> function(RalvaTroPlugin.downloadParams, null)
                    .also { ends() }
                else -> ApiHandler { apiClient.downloadParams(headers(), request) }.also {
                    // A response counts as valid only with a non-empty cardSchemes list and a
                    // retailer. A successful response with an empty list is reported as
                    // CONFIGURATION_MISSING, built from an errorBody() that Retrofit leaves null
                    // for successful responses.
                    when {
                        (it.isSuccessful && it.body()?.dataRecord?.cardSchemes?.isNotEmpty() == true && it.body()?.dataRecord?.retailer != null) ->
                            function(it.body(), null).run {
                                // The parameters are saved after the caller has them, and only on
                                // the valid branch.
                                EdfaDataStore.instance.saveDownloadParams(it.body())
                            }
                        else -> function(
                            null,
                            it.errorBody().handleApiError(Error.CONFIGURATION_MISSING)
                        )
                    }
                }.also { ends() }
            }

        }

    /**
     * Initial Key for PAN (Primary Account Number)
     * @param request: use [InitialKeyRequest] and pass on the parameters
     * @param force: Boolean, Should the initial key be refreshed ?
     * @param function: ([InitialKey] or [Throwable]?)
     */
    fun panInitialKey(
        request: InitialKeyRequest,
        force: Boolean,
        showLoading: Boolean = SHOW_LOADING,
        function: (InitialKey?, Throwable?) -> Unit
    ) =
        launcher(function) {
            // Without a stored TSN (an empty string) no request is made and the caller gets
            // CONFIGURATION_MISSING at once; the dialog was never shown on that path.
            EdfaDataStore.instance.getTSN().let {
                // A TSN comes from a successful tmsRegistration, so registration has to come
                // before the initial-key calls.
                when (it.length > 0) {
                    true -> {
                        // The dialog is shown only once a TSN exists, and before the cache check.
                        starts(showLoading)
                        // The map from headers(jws = true) gets the stored TSN added, and this map
                        // is what goes with the key request.
                        headers(jws = true).apply { put("TSN", it) }
                            .also {
                                // With force false, a key already held in RalvaTroPlugin.panIk is
                                // returned without a request.
                                when {
                                    (!force && RalvaTroPlugin.panIk != null) -> function(
                                        RalvaTroPlugin.panIk,
                                        null
                                    ).also {
                                        // Every branch of this method closes the dialog itself.
                                        ends()
                                    }
                                    else -> ApiHandler { apiClient.panInitialKey(it, request) }.also { response ->
                                        when {
                                            // A successful status is enough, so a body-less
                                            // success hands (null, null) to the caller and then
                                            // saves null.
                                            response.isSuccessful -> function(
                                                response.body(),
                                                null
                                            ).also {
                                                // The key is saved after the caller has it.
                                                EdfaDataStore.instance.savePanIk(response.body())
                                            }
                                            else -> function(
                                                null,
                                                response.errorBody()
                                                    .handleApiError(Error.CONFIGURATION_MISSING)
                                            )
                                        }
                                    }.also { ends() }
                                }
                            }
                    }
                    else -> function(null, null.handleApiError(Error.CONFIGURATION_MISSING))
                        .also { ends() }
                }
            }
        }

    /**
     * Initial key for PIN (Personal Identification Number)
     * @param request: use [InitialKeyRequest] and pass on the parameters
     * @param force: Boolean, Should the initial key be refreshed ?
     * @param function: ([InitialKey] or [Throwable]?)
     */
    fun pinInitialKey(
        request: InitialKeyRequest,
        force: Boolean,
        showLoading: Boolean = SHOW_LOADING,
        function: (InitialKey?, Throwable?) -> Unit
    ) =
        launcher(function) {
            // Works like panInitialKey: with no stored TSN the caller gets CONFIGURATION_MISSING
            // and no request is made.
            EdfaDataStore.instance.getTSN().let {
                // Any TSN that is not empty passes this check; its content is not checked.
                when (it.length > 0) {
                    // Only this branch shows the dialog.
                    true -> {
                        // Shown before the cache check, so even a cached key briefly shows the
                        // dialog when showLoading is true.
                        starts(showLoading)
                        // The same jws headers plus TSN as the PAN key request.
                        headers(jws = true).apply { put("TSN", it) }
                            .also {
                                // With force false, a key already held in RalvaTroPlugin.pinIk is
                                // used without a request.
                                when {
                                    (!force && RalvaTroPlugin.pinIk != null) -> function(
                                        RalvaTroPlugin.pinIk,
                                        null
                                    ).also {
                                        // The cached branch closes the dialog at once.
                                        ends()
                                    }
                                    else -> ApiHandler { apiClient.pinInitialKey(it, request) }
                                        .also { response ->
                                            when {
                                                // The PIN key is passed on as received; a successful
                                                // response without a body reports (null, null).
                                                response.isSuccessful -> function(
                                                    response.body(),
                                                    null
                                                ).also {
                                                    // Saved with savePinIk after the callback has run.
                                                    EdfaDataStore.instance.savePinIk(response.body())
                                                }
                                                else -> function(
                                                    null,
                                                    response.errorBody()
                                                        .handleApiError(Error.CONFIGURATION_MISSING)
                                                )
                                            }
                                        }.also { ends() }
                                }
                            }
                    }
                    else -> function(null, null.handleApiError(Error.CONFIGURATION_MISSING))
                        .also { ends() }
                }
            }
        }

    /**
     * Get the Transaction Counter
     * @param tsn: String, the tsn
     * @param function: ([TransactionCounter] or [Throwable]?)
     */
    fun txnCounter(tsn: String, showLoading: Boolean = SHOW_LOADING, function: (TransactionCounter?, Throwable?) -> Unit) =
        launcher(function) {
            // setUp calls this with the stored TSN and showLoading false.
            starts(showLoading)
            // The tsn is passed to the endpoint as a separate argument next to the headers.
            ApiHandler { apiClient.txnCounter(headers(), tsn) }.also {
                // A successful status is enough, even without a body; setUp treats a null counter
                // as a failure.
                when {
                    (it.isSuccessful) -> function(it.body(), null)
                    else -> function(
                        null,
                        it.errorBody().handleApiError(Error.TRANSACTION_COUNTER_FAILED)
                    )
                }
            }
            // The dialog closes after the callback.
            ends()
        }

    /**
     * Prepare the plugin for usage
     * @param function: If the plugin has set up successful or not
     */
    fun prepare(function: (RalvaTroPlugin?, Throwable?) -> Unit) =
        with(CoroutineExceptionHandler { _, throwable -> function(null, throwable) }) {
            // Runs on its own handler rather than launcher, so errors here go to function without
            // ends(); it shows no dialog either.
            lifecycleScope.launch(this) {
                // The set-up steps start only after the session check or re-login reports no
                // error.
                renewSessionIfExpired { _, throwable ->
                    when (throwable) {
                        // Only the throwable decides the outcome. The SdkLogin value is ignored,
                        // and success goes on to the terminal set-up.
                        null -> setUp(function)
                        else -> function(null, throwable)
                    }
                }
            }
        }

    /** The terminal set-up after sign-in: transaction counter, terminal parameters, then the PAN and PIN initial keys. */
    private fun setUp(function: (RalvaTroPlugin?, Throwable?) -> Unit) =
        txnCounter(EdfaDataStore.instance.getTSN(), false) { counter, e1 ->
            if (counter == null) return@txnCounter function(null, e1 ?: EdfaException(Error.TRANSACTION_COUNTER_FAILED))
            // Each step is stored on RalvaTroPlugin before the next request, so later steps and
            // callers can read it.
            RalvaTroPlugin.txnCounter = counter
            // force false reuses parameters already cached on RalvaTroPlugin; the second false
            // keeps the dialog hidden.
            downloadParams(dParamRequest, false, false) { params, e2 ->
                if (params == null) return@downloadParams function(null, e2)
                // downloadParams does not set this field itself, so it is set here.
                RalvaTroPlugin.downloadParams = params
                // A stored TSN is needed from here on; with none, the caller gets
                // CONFIGURATION_MISSING from panInitialKey.
                panInitialKey(ikRequest, false, false) { pan, e3 ->
                    if (pan == null) return@panInitialKey function(null, e3)
                    // Success is reported with the RalvaTroPlugin object itself only after all
                    // four steps have produced a value; the first null result stops the chain with
                    // that step's error.
                    pinInitialKey(ikRequest, false, false) { pin, e4 -> if (pin == null) function(null, e4) else function(RalvaTroPlugin, null) }
                }
            }
        }

    /**
     * API Caller function
     */
    fun <T> call(
        api: (ApiInterface) -> suspend (Map<String, Any>, String) -> Response<T>?,
        pathParam: String,
        completion: (T?, Throwable?) -> Unit
    ) = launcher(completion) {
        // api picks an endpoint from apiClient, which is called with headers() and pathParam. No
        // dialog is shown, and a null Response throws at the !!, which reaches completion through
        // launcher's handler.
        ApiHandler { api(apiClient)(headers(), pathParam)!! }.also {
            when {
                // A successful status passes the body on, even when it is null.
                it.isSuccessful -> completion(it.body(), null)
                else -> completion(null, it.errorBody().handleApiError(Error.SERVER_TRANSACTION_PROCESSING_FAIL))
            }
        }
    }

    /**
     * Same as the path-parameter call, except that the request is sent as the map from
     * request.body().
     */
    fun <T> call(
        api: (ApiInterface) -> suspend (Map<String, Any>, Map<String, Any>) -> Response<T>?,
        request: RalvatroRequest,
        completion: (T?, Throwable?) -> Unit
    ) = launcher(completion) {
        // request.body() is read inside the coroutine, when the request is made.
        ApiHandler { api(apiClient)(headers(), request.body())!! }.also {
            when {
                // Failures carry SERVER_TRANSACTION_PROCESSING_FAIL whatever endpoint api picked.
                it.isSuccessful -> completion(it.body(), null)
                else -> completion(null, it.errorBody().handleApiError(Error.SERVER_TRANSACTION_PROCESSING_FAIL))
            }
        }
    }

}
