/*
 * Runs a one-off background request that downloads parameters from the server and returns the
 * result by broadcast. The companion's start registers a receiver for ACTION_RESULT, serializes
 * the request to JSON and starts the service. onStartCommand decodes the request, initializes
 * configuration, builds the API client and calls performNetworkJob. A null result schedules
 * another attempt on the main looper after ten seconds, up to three times. A body is broadcast as
 * JSON under RESULT_DATA and the service stops itself. retryCount and the executor are shared by
 * all attempts in one service instance.
 */
package com.ralvatro.paymentcard.background_services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.ralvatro.paymentcard.api.ApiInterface
import com.ralvatro.paymentcard.api.ApiSdk
import com.ralvatro.paymentcard.model.requests.DownloadPramsRequest
import com.ralvatro.paymentcard.model.responses.DownloadParams
import com.ralvatro.paymentcard.server.ApiHandler
import com.ralvatro.paymentcard.server.headers
import com.ralvatro.paymentcard.utils.configs.RalvatroConfigs
import com.ralvatro.paymentcard.utils.extentions.toLog
import com.google.gson.Gson
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForceDownloadParametersService : Service() {
    val TAG = "ReverseTransactionService"
    private val networkJobExecutor = Executors.newSingleThreadExecutor()
    /**
     * Remaining retries, giving one first attempt plus at most three more; nothing resets it while
     * the instance lives.
     */
    private var retryCount = 3

    private var api: ApiInterface? = null

    companion object {
        const val ACTION_RESULT = "ACTION_RESULT"
        const val PARAM = "PARAM"
        const val RESULT_DATA = "RESULT_DATA"

        fun start(
            context: Context,
            dParamRequest: DownloadPramsRequest,
        ) {
            val filter = IntentFilter(ACTION_RESULT)
            // On API levels above S_V2 the receiver is registered with RECEIVER_NOT_EXPORTED;
            // older levels use the two-argument overload.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                context.registerReceiver(getDownaloadParamBroadcastReceiver(), filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(getDownaloadParamBroadcastReceiver(), filter)
            }

            val serviceIntent =
                Intent(
                    context,
                    ForceDownloadParametersService::class.java,
                ).also {
                    it.putExtra(PARAM, Gson().toJson(dParamRequest))
                }

            context.startService(serviceIntent)
        }
    }

    private suspend fun performActualNetworkJob(request: DownloadPramsRequest): DownloadParams? {
        // Returns null while the client is not yet built, and the caller treats this like a failed
        // response and retries.
        val api = this.api ?: return null
        val response =
            ApiHandler {
                api.downloadParams(
                    tmsVersion = request.tmsVersion,
                    headers = headers(jws = true),
                    body = request.body(),
                )!!
            }
        // Any unsuccessful response also yields null, so the caller cannot tell a server error
        // from a missing client.
        return if (response.isSuccessful) response.body() else null
    }

    private fun performNetworkJob(request: DownloadPramsRequest) {
        // After onDestroy has shut the executor, retries still queued on the main looper end here
        // without running.
        if (networkJobExecutor.isShutdown) return
        networkJobExecutor.execute {
            // The executor thread only launches this coroutine and returns, so the executor does
            // not keep requests from overlapping.
            CoroutineScope(Dispatchers.IO).launch {
                val reversePaymentResponse = performActualNetworkJob(request)
                if (reversePaymentResponse == null) {
                    // Retry with delay if reversePaymentResponse is null
                    retryAfterDelay(request)
                } else {
                    val resultIntent = Intent(ACTION_RESULT)
                    resultIntent.putExtra(RESULT_DATA, Gson().toJson(reversePaymentResponse))
                    sendBroadcast(resultIntent)
                    stopSelf()
                }
            }
        }
    }

    /**
     * Example: starting at 3, three failures each post a retry ten seconds later, leaving 0; the
     * fourth failure calls stopSelf.
     */
    private fun retryAfterDelay(request: DownloadPramsRequest) {
        if (retryCount > 0) {
            retryCount--
            Handler(Looper.getMainLooper()).postDelayed({
                performNetworkJob(request)
            }, 10000L) // Retry after 10 seconds
        } else {
            stopSelf() // Stop the service if retry count is exhausted
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        networkJobExecutor.shutdown()
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // Without an intent or a PARAM extra, no request is made and the service is not stopped
        // here.
        intent?.getStringExtra(PARAM)?.let { param ->
            val dParamRequest =
                Gson().fromJson(
                    param,
                    DownloadPramsRequest::class.java,
                )
            // The network job starts only in the success callback, once configurations() can
            // supply the server and key; a failure only logs.
            RalvatroConfigs(this, {
                "Failed to execute ForceDownloadParametersJob, RalvatroConfigs initialization failed".toLog(TAG)
                it.printStackTrace()
            }, {
                val configurations = RalvatroConfigs.configurations()
                api =
                    ApiSdk(
                        baseUrl = configurations.server,
                        safetyNetApiKey = configurations.safeNetApiKey,
                    ).initialize()
                performNetworkJob(dParamRequest)
            }).initiate()
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it, so a
        // pending download is dropped.
        return START_NOT_STICKY
    }
}
