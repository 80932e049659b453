/*
 * Manages one contactless card read. It holds the IsoDep link, the PPSE response and the card's
 * applets, drops applets whose scheme is not in RalvaTroPlugin.supportedSchemes, takes applets one
 * at a time, and hands the current template to a kernel run inherited from KernelExecutor, chosen
 * by its scheme. Events reach the caller only through listener, which removeUnSupportedSchemes and
 * selectScheme set; when listener is null, events are dropped. Each kernel run reports back
 * through kernelProcessComplete or handleError. prepareWithDummyICC fills kernelResponse from the
 * fixed testIcc map without talking to the card.
 */
package com.ralvatro.paymentcard.card

import android.nfc.tech.IsoDep
import android.os.Build

import androidx.fragment.app.FragmentActivity

import com.ralvatro.paymentcard.Error
import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.emvparser.PPSE
import com.ralvatro.paymentcard.emvparser.PaymentConfigTags
import com.ralvatro.paymentcard.kernel_integration.CVMStatus
import com.ralvatro.paymentcard.kernel_integration.RalvaTroCardScanner
import com.ralvatro.paymentcard.kernel_integration.KernelExecutor
import com.ralvatro.paymentcard.kernel_integration.KernelResponse
import com.ralvatro.paymentcard.kernel_integration.TransactionStatus
import com.ralvatro.paymentcard.utils.ThreadPrioritized
import com.ralvatro.paymentcard.utils.extentions.toLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *@Usage Collect and Store all Information that is available from Card Scanning and Emv Kernel Processing
 *@param isoDep Used for Communication with Nfc Card
 */

@Suppress("MemberVisibilityCanBePrivate", "LocalVariableName", "unused")
class EmvCardSession constructor() : KernelExecutor() {
    /**
     * Candidate applets from the card. selectScheme takes them from the front and removes each one
     * it takes, so the list only shrinks. It is set only by the secondary constructor, so an
     * instance built with the no-argument constructor throws on first access.
     */
    private lateinit var applets: MutableList<Applet>
    lateinit var isoDep: IsoDep
    /**
     * When non-null, a run that neither succeeds nor asks for the next AID calls
     * trySecondaryInterface instead of transactionFail.
     */
    var secondaryPosInterface: Int? = null
    lateinit var scanner: RalvaTroCardScanner
    lateinit var activity: FragmentActivity
    internal var listener: EdfaContactlessEvents? = null
    lateinit var ppseResponse: PPSE.Response

    constructor(isoDep: IsoDep, ppseResponse: PPSE.Response, applets: MutableList<Applet> = mutableListOf()) : this() {
        // IsoDep timeouts are in milliseconds, so each card exchange may wait up to two seconds
        // before failing.
        isoDep.timeout = 2000
        this.isoDep = isoDep
        this.ppseResponse = ppseResponse
        this.applets = applets
    }

    /**
     * Routes by the current template's scheme. MAESTRO and MADA_MASTERCARD use the Mastercard
     * path, MADA_VISA uses the Visa path, and a null or unlisted scheme ends in handleError
     * instead of a kernel run.
     */
    fun invokeKernel() {
        listener?.transactionStarted()
        when (appTemplate.scheme) {
            PaymentScheme.VISA,
            PaymentScheme.MADA_VISA -> executeVisa()
            PaymentScheme.MASTERCARD,
            PaymentScheme.MADA_MASTERCARD -> executeMastercard()
            PaymentScheme.MADA,
            PaymentScheme.AMEX,
            PaymentScheme.PAY_PAK,
            PaymentScheme.UNION_PAY -> executeZalrotix()
            PaymentScheme.DISCOVER -> executeDiscover()
            PaymentScheme.MAESTRO -> executeMastercard()
            else -> {
                handleError(EdfaException(Error.CUSTOM("Kernel not implemented for scheme ${appTemplate.scheme}")))
            }
        }
    }

    /**
     * The four-argument executeZalrotix below is a different, inherited overload, not a recursive
     * call. If txnParams is null or validate() yields null, the kernel never starts and only
     * handleError runs.
     */
    private fun executeZalrotix() {
        txnParams?.validate()?.also {
            listener?.transactionProcessing()
            executeZalrotix(
                this,
                it,
                ::kernelProcessComplete,
                ::handleError
            )
        } ?: handleError(EdfaException(Error.INVALID_OR_EMPTY_TRANSACTION_PARAMS))
    }

    private fun executeVisa() {
        txnParams?.validate()?.also {
            listener?.transactionProcessing()
            executeVisa(
                this,
                it,
                ::kernelProcessComplete,
                ::handleError
            )
        } ?: handleError(EdfaException(Error.INVALID_OR_EMPTY_TRANSACTION_PARAMS))


    }

    /**
     * Unlike the other schemes, the processing event and the kernel call here both run inside
     * ThreadPrioritized.run.
     */
    private fun executeMastercard() {
        txnParams?.validate()?.also {
            ThreadPrioritized.run {
                listener?.transactionProcessing()
                executeMastercard(
                    this,
                    it,
                    ::kernelProcessComplete,
                    ::handleError
                )
            }

        } ?: handleError(EdfaException(Error.INVALID_OR_EMPTY_TRANSACTION_PARAMS))

    }

    private fun executeDiscover() {
        txnParams?.validate()?.also {
            listener?.transactionProcessing()
            executeDiscover(
                this,
                it,
                ::kernelProcessComplete,
                ::handleError
            )
        } ?: handleError(EdfaException(Error.INVALID_OR_EMPTY_TRANSACTION_PARAMS))

    }

    /**
     * Delivers the error on the Main dispatcher through a new coroutine scope. A non-EdfaException
     * is wrapped in Error.CUSTOM and kept as the cause, so the listener always receives an
     * EdfaException. If listener is null, the error is discarded.
     */
    internal fun handleError(e: Throwable) {
        CoroutineScope(Dispatchers.Main).launch {
            listener?.also {
                if (e is EdfaException) {
                    it.onError(e)
                } else {
                    it.onError(EdfaException(Error.CUSTOM(e), e))
                }
            }
        }
    }

    /**
     * The checks run in order: success, then next AID, then secondary interface, then fail. A
     * select-next-AID result calls selectScheme again, which takes the next remaining applet.
     * Because each pick removes its applet, repeated retries end in cardNotSupported once the list
     * is empty.
     */
    internal fun kernelProcessComplete() {
        if (kernelResponse?.isSuccess() == true) {
            listener?.transactionSuccess()
            listener?.onCardProcessComplete(this)
        } else if (kernelResponse?.isSelectNextAID() == true) {
            //Card may have additional Application
            selectScheme(listener!!)
        } else if (secondaryPosInterface != null) {
            listener?.trySecondaryInterface(this)
        } else {
            listener?.transactionFail()
        }
    }

    //region OtherFunctions

    fun isSuccess() = kernelResponse?.isSuccess() ?: false

    fun log() {
        "-- cardholderName: ${kernelResponse?.cardholderName ?: "NONE"} ".toLog(tag = "PaymentCard")
        "-- cvmLimit:  ${kernelResponse?.cvmLimitFormatted() ?: "NONE"}".toLog(tag = "PaymentCard")
        "-- cvmStatus: ${kernelResponse?.cvmStatus() ?: "NONE"}".toLog(tag = "PaymentCard")
        "-- Schemes:   ${applets.size} Available Schemes in Card".toLog(tag = "PaymentCard")
        applets.forEach {
            "   -- ${it.scheme} | ${it.aid} | ${it.priority} | ${it.label} | ${it.tlv.fullDecodedData}".toLog(tag = "PaymentCard")
        }
    }

    override fun toString() = """
            appTemplates: $applets
        """.trimIndent()

    /**
     * Filtering uses removeIf, which needs API 24 or higher. On older devices every applet is kept
     * and only a log line is written. cardSchemesFiltered fires in both cases.
     */
    fun removeUnSupportedSchemes(listener: EdfaContactlessEvents) {
        this.listener = listener
        " -- Removing unsupported schemes".toLog(tag = "PaymentCard")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            applets.removeIf(fun(applet: Applet): Boolean {
                val remove = !RalvaTroPlugin.supportedSchemes.contains(applet.scheme)
                if (remove) {
                    " -- Remove scheme: ${applet.scheme?.schemeID}".toLog(tag = "PaymentCard")
                }
                return remove
            })
        } else {
            " -- Failed removing unsupported scheme".toLog(tag = "PaymentCard")
        }
        listener.cardSchemesFiltered()
    }

    /**
     * Takes the first remaining applet, so list order decides preference. It removes the applet
     * before signalling, so the next call moves on to another applet. An empty list reports
     * cardNotSupported with a null first argument.
     */
    fun selectScheme(listener: EdfaContactlessEvents) {
        this.listener = listener
        applets.firstOrNull()?.also {
            selectedAppTemplate = it
            applets.remove(selectedAppTemplate)
            listener.cardSchemeSelected()
            listener.onCardSchemeSelected(this)
        } ?: listener.cardNotSupported(null, EdfaException(Error.CARD_NOT_SUPPORTED))
    }

    //region DummyICC
    fun prepareWithDummyICC() {
        // The status starts as ONLINE_REQUEST and switches to PIN_REQUIRED only when the parsed
        // CVM status is ONLINE_PIN.
        var transactionStatus = TransactionStatus.ONLINE_REQUEST
        val dummyTLV: Map<String, String> = testIcc()
        val scheme = PaymentScheme.VISA
        kernelResponse = KernelResponse(
            "",
            scheme
        ).also {
            it.allIccTags = testIcc()
            it.sequenceNumber = extractValue(dummyTLV, PaymentConfigTags.CARD_SEQUENCE_NUMBER)
            it.cryptogram = extractValue(dummyTLV, PaymentConfigTags.CRYPTOGRAM)
            it.cryptogramData = extractValue(dummyTLV, PaymentConfigTags.CRYPTOGRAM_DATA)
            it.setCvmStatus(CVMStatus.from(extractValue(dummyTLV, PaymentConfigTags.CVM_STATUS)))
            it.cvmLimit = extractValue(dummyTLV, PaymentConfigTags.CVM_LIMIT)
            // A missing CVMR becomes six zeros, and a shorter value is left-padded, for example
            // "1F" becomes "00001F".
            it.cvmr = extractValue(dummyTLV, PaymentConfigTags.CVMR)?.padStart(6, '0') ?: "000000"
            it.tvr = extractValue(dummyTLV, PaymentConfigTags.TVR) ?: "0000000000"
            it.ctq = extractValue(dummyTLV, PaymentConfigTags.CTQ)
            it.ttq = extractValue(dummyTLV, PaymentConfigTags.TTQ)
            it.aid = extractValue(dummyTLV, PaymentConfigTags.DEDICATED_FILE_NAME)
            it.kernel = extractValue(dummyTLV, PaymentConfigTags.KERNEL) ?: scheme.kernel
            it.applicationLabel = extractValue(dummyTLV, PaymentConfigTags.APPLICATION_LABEL)
            it.cardholderName = extractValue(dummyTLV, PaymentConfigTags.CARDHOLDER_NAME).orEmpty()
            it.transactionStatusInfo = extractValue(dummyTLV, PaymentConfigTags.TRANSACTION_STATUS_INFO)
            it.track2Data = extractValue(dummyTLV, PaymentConfigTags.TRACK_2_DATA)
            // An absent or blank primary track 2 entry falls back to the alternative tag, which
            // may itself be null.
            it.track2Data = if (it.track2Data.isNullOrBlank()) {
                extractValue(dummyTLV, PaymentConfigTags.TRACK_2_DATA_ALTERNATIVE)
            } else {
                it.track2Data
            }
            if (it.cvmStatus() == CVMStatus.ONLINE_PIN) {
                transactionStatus = TransactionStatus.PIN_REQUIRED
            }
            it.status = transactionStatus
            // Runs after every field and the status are assigned, so it sees the complete
            // response.
            it.generateAndValidateIcc()
        }
    }
    //endregion

    private fun extractValue(dummyTLV: Map<String, String>, tags: PaymentConfigTags): String? {
        // Entries come as either a full tag-length-value string or a bare value. When the value
        // starts with the tag, the tag and the two length characters after it are stripped. For
        // example, tag "AB" with value "AB03112233" yields "112233". A value that does not begin
        // with its tag is returned unchanged, and an empty value gives null.
        val value = dummyTLV[tags.tag]
        return if (value.isNullOrEmpty()) {
            null
        } else if (value.startsWith(tags.tag)) {
            value.removePrefix(tags.tag).substring(2)
        } else {
            value
        }
    }

    /**
     * These accessors throw NullPointerException when the current template has no scheme.
     */
    fun schemeAnimation() = appTemplate.scheme!!.animation()
    fun schemeAnimationSpeed() = appTemplate.scheme!!.animationSpeed()
    fun schemeIcon() = appTemplate.scheme!!.iconRes
    fun schemeSound() = appTemplate.scheme!!.sound()
    fun isReaderConnected() = isoDep.isConnected



    //endregion

    fun isValid() = true

}

internal fun testIcc(): Map<String, String> {
    return mapOf(
        "9F1A" to  "9F1A020586",
        "9F38" to  "9F381B9F66049F02069F03069F1A0295055F2A029A039C019F37049F4E14",
        "BF0C" to  "BF0C089F5A056006820682",
        "9F39" to  "9F390107",
        "9F36" to  "9F36020072",
        "9F37" to  "9F3704B07D4691",
        "5F34" to  "5F340100",
        "4F" to "4F07A0000000031010",
        "9F34" to  "9F3403420300",
        "9F35" to "9F350122",
        "9F10" to  "9F10201F420132A0000000001003027300000000400000000000000000000000000000",
        "9F33" to  "9F3303E0F8C8",
        "5F2A" to  "5F2A020586",
        "DF03" to  "DF030100",
        "50" to "500C564953412050524550414944",
        "94" to  "940418010100",
        "95" to  "95050000000000",
        "DF01" to  "000000300000",
        "9F6C" to  "9F6C020080",
        "AA" to "AA0120",
        "57" to  "57134531334781259380D27072210000094199995F",
        "9F4E" to  "9F4E09446967696B68617461",
        "9F6E" to  "9F6E0423880000",
        "9F27" to  "9F270180",
        "9A" to "9A03240926",
        "9B" to "9B020000",
        "9C" to  "9C0100",
        "9F03" to  "9F0306000000000000",
        "9F26" to "9F2608058205122B999D47",
        "9F09" to  "9F09020020",
        "5F28" to "5F28020682",
        "9F07" to  "9F0702C080",
        "9F41" to  "9F4103000054",
        "9F02" to "9F0206000000001000",
        "9F24" to  "9F241D5630303130303133383231333536323432383134313037393831303934",
        "9F66" to  "9F660426804000",
        "82" to "82020060",
        "9F1E" to  "9F1E083030303030303030",
        "84" to "8407A0000000031010",
    )
}
