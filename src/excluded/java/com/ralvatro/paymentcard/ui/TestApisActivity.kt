/*
 * A debug screen that runs each server call of the payment SDK by hand and shows the reply.
 * onCreate creates one RalvaTroServer and wires every button to a static handler in the companion
 * object, passing the activity in. Most handlers build a request from values held on
 * RalvaTroPlugin and call the server. Most of them then store the reply back on RalvaTroPlugin and
 * pass it to showResponse, which opens ApiResponseActivity with the reply as JSON. Buttons share
 * state only through RalvaTroPlugin and EdfaDataStore, so one call's result feeds the next.
 */
package com.ralvatro.paymentcard.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.R
import com.ralvatro.paymentcard.attestation.Attestation
import com.ralvatro.paymentcard.attestation.AttestationListener
import com.ralvatro.paymentcard.attestation.Interval
import com.ralvatro.paymentcard.background_services.ForceDownloadParametersService
import com.ralvatro.paymentcard.model.TransactionType
import com.ralvatro.paymentcard.model.enums.FunctionCode
import com.ralvatro.paymentcard.model.requests.DownloadPramsRequest
import com.ralvatro.paymentcard.model.requests.GetNonceRequest
import com.ralvatro.paymentcard.model.requests.InitialKeyRequest
import com.ralvatro.paymentcard.model.requests.SdkLoginRequest
import com.ralvatro.paymentcard.model.requests.TerminalRegistrationRequest
import com.ralvatro.paymentcard.model.requests.TransactionCounterRequest
import com.ralvatro.paymentcard.model.requests.TxnRequest
import com.ralvatro.paymentcard.model.responses.ApiResponseModel
import com.ralvatro.paymentcard.model.responses.DownloadParams
import com.ralvatro.paymentcard.model.responses.InitialKey
import com.ralvatro.paymentcard.model.responses.Location
import com.ralvatro.paymentcard.model.responses.Nonce
import com.ralvatro.paymentcard.model.responses.SdkLogin
import com.ralvatro.paymentcard.model.responses.TerminalRegistration
import com.ralvatro.paymentcard.model.responses.TransactionCounter
import com.ralvatro.paymentcard.model.responses.TxnResponse
import com.ralvatro.paymentcard.server.RalvaTroServer
import com.ralvatro.paymentcard.utils.configs.RalvatroConfigs
import com.ralvatro.paymentcard.utils.datastore.EdfaDataStore
import com.ralvatro.paymentcard.utils.extentions.toLog
import java.util.HashMap

/**
 * One screen with a button per server call. Most results are kept on RalvaTroPlugin so later
 * buttons can build their requests from them, which makes the order matter: login before TMS
 * registration, and registration before the key and parameter calls. Out of order, the !! checks
 * throw on the main thread.
 */
class TestApisActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener is attached, so handlers can read act.server.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var server: RalvaTroServer

    /**
     * Handlers pass only the data argument of their callback here, never the error. A null reply
     * is therefore shown as the text "Empty" rather than as JSON.
     */
    fun showResponse(pojo: ApiResponseModel?) {
        val intent =
            Intent(this@TestApisActivity, ApiResponseActivity::class.java)
        // The text travels in the extra named "json". It is either the model's toJSON output or
        // the "Empty" placeholder.
        intent.putExtra("json", pojo?.toJSON() ?: "Empty")
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The server is built from the Application rather than the activity. It must exist before
        // the buttons below can be clicked.
        server = RalvaTroServer(application)
        setContentView(R.layout.activity_test_apis)
        // Each lambda passes the activity itself because the handlers are static. They reach
        // server and showResponse only through the act parameter.
        findViewById<Button>(R.id.btnPrepare).setOnClickListener { onPrepareClick(this, it) }
        findViewById<Button>(R.id.btnAttestation).setOnClickListener { onAttestationClick(this, it) }
        findViewById<Button>(R.id.btnGetNonce).setOnClickListener { onGetNonceClick(this, it) }
        findViewById<Button>(R.id.btnSdkLogin).setOnClickListener { onSdkLoginClick(this, it) }
        findViewById<Button>(R.id.btnTmsRegistration).setOnClickListener { onTmsRegistrationClick(this, it) }
        findViewById<Button>(R.id.btnTxnCounter).setOnClickListener { onTxnCounterClick(this, it) }
        findViewById<Button>(R.id.btnDownloadParams).setOnClickListener { onDownloadParamsClick(this, it) }
        findViewById<Button>(R.id.btnPanIk).setOnClickListener { onPanIkClick(this, it) }
        findViewById<Button>(R.id.btnPinIk).setOnClickListener { onPinIkClick(this, it) }
        findViewById<Button>(R.id.btnPurchase).setOnClickListener { onPurchaseClick(this, it) }
    }

    companion object {
        @JvmStatic
        private fun onTxnCounterClick(act: TestApisActivity, v: View?) {
            // The request is built from the registered terminal, but the counter is fetched by the stored TSN
            TransactionCounterRequest(RalvaTroPlugin.tms?.tsn!!)
            // The boolean passed here is forwarded unchanged. The reply replaces any earlier
            // counter on RalvaTroPlugin, even when it is null.
            act.server.txnCounter(EdfaDataStore.getInstance().getTSN(), true) { data: TransactionCounter?, error: Throwable? ->
                RalvaTroPlugin.txnCounter = data
                act.showResponse(data)
            }
        }

        @JvmStatic
        private fun onPrepareClick(act: TestApisActivity, v: View?) {
            // The result is only printed to standard output. It is neither shown on screen nor
            // stored.
            act.server.prepare { data: RalvaTroPlugin?, error: Throwable? ->
                print(data)
            }
        }

        @JvmStatic
        private fun onSdkLoginClick(act: TestApisActivity, v: View?) {
            // A missing init auth code becomes an empty string rather than failing. The request
            // uses a default-constructed Location.
            val request = SdkLoginRequest(RalvaTroPlugin.initAuthCode ?: "", RalvaTroPlugin.deviceId, Location())
            act.server.login(request, true) { data: SdkLogin?, error: Throwable? ->
                RalvaTroPlugin.session = data
                act.showResponse(data)
            }
        }

        @JvmStatic
        private fun onGetNonceClick(act: TestApisActivity, v: View?) {
            // Only the device id is sent. The nonce is stored on RalvaTroPlugin, and no other
            // button in this screen reads it.
            val request = GetNonceRequest(RalvaTroPlugin.deviceId)
            act.server.getNonce(request, true) { data: Nonce?, error: Throwable? ->
                RalvaTroPlugin.nonce = data
                act.showResponse(data)
            }
        }

        @JvmStatic
        private fun onTmsRegistrationClick(act: TestApisActivity, v: View?) {
            // If there is no session or outlet list, the !! throws NullPointerException. If the
            // list is empty, first() throws NoSuchElementException, so a successful login with at
            // least one outlet is required first.
            val request = TerminalRegistrationRequest(
                RalvaTroPlugin.tmsVersion,
                RalvaTroPlugin.session?.outlet?.first()!!,
                RalvaTroPlugin.deviceId
            )
            act.server.tmsRegistration(request, true) { data: TerminalRegistration?, error: Throwable? ->
                RalvaTroPlugin.tms = data
                act.showResponse(data)
            }
        }

        @JvmStatic
        private fun onDownloadParamsClick(act: TestApisActivity, v: View?) {
            // A transaction counter must have been fetched first
            RalvaTroPlugin.txnCounter?.counter!!
            // The version here comes from RalvatroConfigs, while registration used
            // RalvaTroPlugin.tmsVersion. The TSN requires a stored TMS registration.
            val request = DownloadPramsRequest(
                tsn = RalvaTroPlugin.tms?.tsn!!,
                version = RalvatroConfigs.configurations().tmsVersion,
                functionCode = FunctionCode.FULL,
                map = RalvatroConfigs.terminalStatus().map,
                securityRelatedControl = RalvatroConfigs.securityRelatedControl())
            // The same request object goes both to ForceDownloadParametersService and to the
            // direct downloadParams call below.
            ForceDownloadParametersService.start(act,request)
            act.server.downloadParams(request, true, true) { data: DownloadParams?, error: Throwable? ->
                RalvaTroPlugin.downloadParams = data
                act.showResponse(data)
            }
        }


        @JvmStatic
        private fun onPanIkClick(act: TestApisActivity, v: View?) {
            // PAN and PIN key requests are built the same way, from device id and registered TSN.
            // Only the server method and the RalvaTroPlugin field that receives the reply differ.
            val request = InitialKeyRequest(RalvaTroPlugin.deviceId, RalvaTroPlugin.tms?.tsn!!)
            act.server.panInitialKey(request, false, true) { data: InitialKey?, error: Throwable? ->
                RalvaTroPlugin.panIk = data
                act.showResponse(data)
            }
        }

        @JvmStatic
        private fun onPinIkClick(act: TestApisActivity, v: View?) {
            val request = InitialKeyRequest(RalvaTroPlugin.deviceId, RalvaTroPlugin.tms?.tsn!!)
            act.server.pinInitialKey(request, false, true) { data: InitialKey?, error: Throwable? ->
                RalvaTroPlugin.pinIk = data
                act.showResponse(data)
            }
        }

        @JvmStatic
        private fun onPurchaseClick(act: TestApisActivity, v: View?) {
            // The purchase is sent with an empty encryptedData map.
            val request = TxnRequest(
                encryptedData = HashMap(),
                type = TransactionType.PURCHASE,
                allowSavingTxn = true
            )
            // Unlike the other calls, this result is only displayed and not kept on RalvaTroPlugin.
            act.server.purchase(request, true) { data: TxnResponse?, error: Throwable? ->
                act.showResponse(data)
            }
        }

        @JvmStatic
        private fun onAttestationClick(act: TestApisActivity, view: View?) {
            // The interval is passed to Attestation as Interval.MINUTES.value(15). The outcome is
            // only logged through toLog: nothing is stored or shown.
            Attestation(act, Interval.MINUTES.value(15)).start(object :
                AttestationListener {
                override fun onSuccess(jws: String) {
                    "App Attestation Success".toLog()
                }

                override fun onFailure(failure: String?) {
                    "Error: App Attestation $failure".toLog()
                }

                override fun onSafetyNetFailure(throwable: Exception?) {
                    "Error: App Attestation $throwable".toLog()
                    // The stack trace is printed only when an exception object was supplied. For a
                    // null throwable, the log line above reads "null".
                    throwable?.printStackTrace()
                }
            })
        }
    }
}
