/*
 * Drives a contactless card read on an Android activity: scan stores the transaction parameters
 * and reports the device's NFC status to the listener. Only when NFC is enabled does it put the
 * adapter into reader mode. On each tap, the reader callback connects an IsoDep channel, runs a
 * PPSE select on it and turns the response into an EmvCardSession, reporting each step through
 * EdfaContactlessEvents. reScan repeats scan after a delay with the last stored parameters, so
 * scan must have run first, and stopScanning leaves reader mode.
 */
package com.ralvatro.paymentcard.kernel_integration

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.RestrictTo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ralvatro.paymentcard.card.EdfaContactlessEvents
import com.ralvatro.paymentcard.card.EmvCardSession
import com.ralvatro.paymentcard.emvparser.PPSE
import com.ralvatro.paymentcard.model.NfcStatus
import com.ralvatro.paymentcard.model.TxnParams
import com.ralvatro.paymentcard.utils.extentions.toLog
import kotlinx.coroutines.launch

/**
 * Reader mode listens for NFC-A and NFC-B tags, skips the NDEF check so the card is handed over
 * without it, and suppresses platform sounds.
 */
private const val READER_FLAGS =
    NfcAdapter.FLAG_READER_NFC_A or
            NfcAdapter.FLAG_READER_NFC_B or
            NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK or
            NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS

@RestrictTo(RestrictTo.Scope.LIBRARY)
class RalvaTroCardScanner(
    private val mActivity: FragmentActivity,
    internal val listener: EdfaContactlessEvents
) {

    companion object {
        /**
         * Set in init, so it holds whichever scanner was constructed last; reading it before any
         * construction throws UninitializedPropertyAccessException.
         */
        lateinit var instance: RalvaTroCardScanner
            private set
    }

    init {
        instance = this
    }

    /**
     * Holds the connection opened by the most recent tap and is replaced on each tap.
     */
    private var isoDep: IsoDep? = null
    /**
     * Assigned by scan and read again by reScan; if reScan runs before any scan, reading it in the
     * delayed task throws.
     */
    private lateinit var params: TxnParams


    /**
     * Looked up again on every access rather than cached.
     */
    private val nfcAdapter: NfcAdapter
        get() {

            return NfcAdapter.getDefaultAdapter(mActivity)
        }

    /**
     * Checks hardware support before touching the adapter, so a device without FEATURE_NFC yields
     * NOT_SUPPORTED without isEnabled being called.
     */
    val nfcStatus: NfcStatus
        get() {
            return when (mActivity.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)) {
                true -> when (nfcAdapter.isEnabled) {
                    true -> NfcStatus.ENABLED
                    false -> NfcStatus.DISABLED
                }

                false -> NfcStatus.NOT_SUPPORTED
            }
        }

    /**
     * withDelay is in milliseconds; posting to the main looper makes scan run on the main thread
     * whatever thread calls reScan.
     */
    fun reScan(withDelay: Long) {

        toLog("reScan:0", tag = "RalvaTroCardScanner")
        Handler(Looper.getMainLooper()).postDelayed(
            {
                toLog("reScan:1", tag = "RalvaTroCardScanner")
                scan(params)
                toLog("reScan:2", tag = "RalvaTroCardScanner")
            },
            withDelay
        )
    }

    fun scan(params: TxnParams) {
        /**
         * This method is responsible for opening the card connection.
         */

        this.params = params
        val status = nfcStatus
        toLog("Status $status", tag = "NFC")
        listener.onNfcStatus(status)

        // NOT_SUPPORTED and DISABLED do nothing beyond the onNfcStatus report above; only ENABLED
        // starts listening.
        when (status) {
            NfcStatus.NOT_SUPPORTED -> {
            }

            NfcStatus.DISABLED -> {
            }

            NfcStatus.ENABLED -> {
                listener.ready()
                toLog("Waiting for card to tap", tag = "NFC")
                listener.waitingForCard()
                /**
                 * Gives this activity priority for NFC intents through foreground dispatch.
                 */
                nfcAdapter.enableForegroundDispatch(
                    mActivity,
                    PendingIntent.getActivity(
                        mActivity,
                        0,
                        Intent(),
                        PendingIntent.FLAG_IMMUTABLE
                    ),
                    null,
                    null
                )
                // The callback runs once per discovered tag; returning early abandons that tap but
                // stays in reader mode.
                nfcAdapter.enableReaderMode(
                    mActivity, { tag ->
                        "Payment card tapped".toLog("***EdfaPay***", "NFC")
                        listener.cardTap()

                        toLog("Tag Discovered: $tag", tag = "NFC")

                        try {
                            toLog("Connecting to Card::Tag", tag = "NFC")
                            listener.cardConnecting()
                            // If the tag lacks IsoDep, get returns null and connect is skipped;
                            // the null then fails the !! below and is reported through the second
                            // catch.
                            isoDep = IsoDep.get(tag)
                            isoDep?.connect()
                        } catch (cardConnectFailed: Throwable) {
                            toLog("Payment card scanning failed", tag = "NFC")
                            toLog(cardConnectFailed.message.toString(), tag = "NFC", throwable = cardConnectFailed)
                            // Reported directly on the callback thread, unlike the failure and
                            // success reports further down, which are launched in the activity's
                            // lifecycleScope.
                            listener.cardConnectFail(throwable = cardConnectFailed)
                            return@enableReaderMode
                        }

                        listener.cardConnectSuccess()

                        val paymentCard: EmvCardSession = try {
                            // send the PPSE
                            toLog("Executing PPSE select command on IsoDep", tag = "NFC")
                            val ppse: PPSE.Select = PPSE.Select(isoDep!!)
                            toLog("Success PPSE command execution on IsoDep", tag = "NFC")
                            toLog("--PPSE Response: ${ppse.response?.rawHex}", "NFC")
                            toLog("--Creating 'PaymentCard' from PPSE response", tag = "NFC")

                            // The stored params are passed into the session built from the PPSE
                            // response.
                            val card: EmvCardSession = ppse.paymentCard(params)
                            listener.cardSchemesFound()
                            listener.cardSchemesFetching()
                            listener.cardSchemesSorted()
                            // The session gets the activity before it is handed to the listener.
                            card.activity = mActivity
                            card
                        } catch (t: Throwable) {
                            // Launched in lifecycleScope, so the listener hears this failure from
                            // a coroutine and not from the reader callback.
                            mActivity.lifecycleScope.launch { listener.cardConnectFail(throwable = t) }
                            return@enableReaderMode
                        }

                        toLog("  --'PaymentCard' object created from ppse response", tag = "NFC")

                        // Delivered the same way, after all scheme events have fired on the
                        // callback thread.
                        mActivity.lifecycleScope.launch {
                            listener.onCardConnected(paymentCard)
                        }
                    }, READER_FLAGS, Bundle()
                )


            }
        }
    }


    fun stopScanning() {
        // After this, taps no longer reach the reader callback set up in scan.
        nfcAdapter.disableReaderMode(mActivity)
    }
}
