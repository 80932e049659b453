// Stands in for the payment SDK's kernel base of a card session: the selected applet, the kernel outcome, cardholder verification and the card fields of the request.
package com.ralvatro.paymentcard.kernel_integration

import com.pelvinex.app.ttpkernel.ContactlessConfiguration
import com.pelvinex.app.ttpkernel.NfcTransceiver
import com.pelvinex.app.ttpkernel.TtpOutcome
import com.pelvinex.vac.tc.emvconverter.Utils
import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.Error
import com.ralvatro.paymentcard.card.Applet
import com.ralvatro.paymentcard.card.EmvCardSession
import com.ralvatro.paymentcard.emvparser.PaymentConfigTags
import com.ralvatro.paymentcard.model.TxnParams
import com.ralvatro.paymentcard.model.VerificationMethod
import com.ralvatro.paymentcard.model.VerificationRequiredBy

abstract class KernelExecutor : ZalrotixKernelExecutor, DiscoverKernelExecutor, MastercardKernelExecutor {
    var txnParams: TxnParams? = null
    var selectedAppTemplate: Applet? = null
    val appTemplate: Applet get() = selectedAppTemplate!!
    var kernelResponse: KernelResponse? = null

    @set:JvmName("assignVerificationMethod")
    var verificationMethod: VerificationMethod? = null
    @set:JvmName("assignVerificationRequiredBy")
    var verificationRequiredBy: VerificationRequiredBy? = null
    @set:JvmName("assignVerificationData")
    var verificationData: String? = null

    fun setVerificationMethod(method: VerificationMethod) { verificationMethod = method }
    fun setVerificationRequiredBy(by: VerificationRequiredBy) { verificationRequiredBy = by }
    fun setVerificationData(pin: String) { verificationData = pin }

    /** The kernel asked for an online PIN that has not been entered yet. */
    fun isPinRequired(): Boolean = kernelResponse?.status == TransactionStatus.PIN_REQUIRED && verificationData == null

    /** Runs the Visa kernel over the tapped card (the session's IsoDep) and keeps what the card answered. */
    fun executeVisa(paymentCard: KernelExecutor, parameters: TxnParams, completion: () -> Unit, onError: (Throwable) -> Unit) {
        runCatching {
            val visa = Kernels.getVisa()
            val isoDep = (paymentCard as EmvCardSession).isoDep
            val amount = "%012d".format(parameters.amount.toBigDecimal().movePointRight(2).toLong())
            val online = parameters.amount.toDouble() > parameters.cvmLimit
            ContactlessConfiguration.getInstance().setTerminalData(hashMapOf(
                "9F02" to Utils.hexToBytes(amount), "9F03" to ByteArray(6), "9F1A" to Utils.hexToBytes("0586"), "5F2A" to Utils.hexToBytes("0586"),
                "009C" to ByteArray(1), "9F66" to Utils.hexToBytes(if (online) "36C04000" else "36004000")))
            val result = visa.performTransaction(object : NfcTransceiver() {
                override fun transceive(command: ByteArray): ByteArray = isoDep.transceive(command)
                override fun isCardPresent(): Boolean = isoDep.isConnected
                override fun destroy() = isoDep.close()
            }, ContactlessConfiguration.getInstance())
            if (result.finalOutcome != TtpOutcome.COMPLETED) throw EdfaException(Error.CUSTOM("Card read ended ${result.finalOutcome}"))
            val tags = result.data.filterValues { it != null }.mapValues { Utils.getHexString(it.value) }
            fun tag(t: PaymentConfigTags) = tags[t.tag]
            paymentCard.kernelResponse = KernelResponse("", appTemplate.scheme).apply {
                allIccTags = tags.filterKeys { it in ICC_TAGS }
                aid = appTemplate.aid ?: tag(PaymentConfigTags.DEDICATED_FILE_NAME)
                applicationLabel = appTemplate.label
                kernel = appTemplate.kernel ?: appTemplate.scheme?.kernel
                track2Data = tag(PaymentConfigTags.TRACK_2_DATA)?.trimEnd('F')
                sequenceNumber = tag(PaymentConfigTags.CARD_SEQUENCE_NUMBER)
                cryptogram = tag(PaymentConfigTags.CRYPTOGRAM)
                cryptogramData = tag(PaymentConfigTags.CRYPTOGRAM_DATA)
                cardholderName = tag(PaymentConfigTags.CARDHOLDER_NAME)?.let { String(Utils.hexToBytes(it)).trim() } ?: ""
                ctq = tag(PaymentConfigTags.CTQ)
                ttq = tag(PaymentConfigTags.TTQ)
                tvr = tag(PaymentConfigTags.TVR) ?: "0000000000"
                cvmr = "000000"
                setCvmStatus(if (online || ctq?.let { (it.substring(0, 2).toInt(16) and 0x80) != 0 } == true) CVMStatus.ONLINE_PIN else CVMStatus.NO_CVM)
                status = if (cvmStatus() == CVMStatus.ONLINE_PIN) TransactionStatus.PIN_REQUIRED else TransactionStatus.ONLINE_REQUEST
                generateAndValidateIcc()
            }
            completion()
        }.onFailure(onError)
    }

    internal fun onlineRequestFromApplet(parameters: TxnParams): KernelResponse {
        val applet = appTemplate
        val amount = "%012d".format(parameters.amount.toBigDecimal().movePointRight(2).toLong())
        return KernelResponse("", applet.scheme).apply {
            aid = applet.aid
            applicationLabel = applet.label
            kernel = applet.kernel ?: applet.scheme?.kernel
            allIccTags = linkedMapOf("9F02" to amount, "84" to (applet.aid ?: ""), "50" to applet.label.toByteArray().joinToString("") { "%02X".format(it) })
            tvr = "0000000000"
            cvmr = "000000"
            setCvmStatus(if (parameters.amount.toDouble() > parameters.cvmLimit) CVMStatus.ONLINE_PIN else CVMStatus.NO_CVM)
            status = if (cvmStatus() == CVMStatus.ONLINE_PIN) TransactionStatus.PIN_REQUIRED else TransactionStatus.ONLINE_REQUEST
            generateAndValidateIcc()
        }
    }

    /** The card's part of the transaction request, keyed by the processor's fields. */
    fun generateRequestMap(): HashMap<String, Any> = hashMapOf<String, Any>().apply {
        val k = kernelResponse ?: return@apply
        fun add(tag: PaymentConfigTags, value: String?) { if (value != null) put(tag.de, value) }
        put("55", k.generateAndValidateIcc())
        add(PaymentConfigTags.TRACK_2_DATA, k.track2Data)
        add(PaymentConfigTags.CARD_SEQUENCE_NUMBER, k.sequenceNumber)
        add(PaymentConfigTags.CRYPTOGRAM, k.cryptogram)
        add(PaymentConfigTags.CRYPTOGRAM_DATA, k.cryptogramData)
        add(PaymentConfigTags.CVMR, k.cvmr)
        add(PaymentConfigTags.TVR, k.tvr)
        add(PaymentConfigTags.KERNEL, k.kernel)
        add(PaymentConfigTags.DEDICATED_FILE_NAME, k.aid)
        add(PaymentConfigTags.APPLICATION_LABEL, k.applicationLabel)
        add(PaymentConfigTags.CARDHOLDER_NAME, k.cardholderName)
        add(PaymentConfigTags.TRANSACTION_STATUS_INFO, k.transactionStatusInfo)
        add(PaymentConfigTags.PIN_DATA, verificationData)
    }
}

/** The card's tags that go to the processor in field 55. */
private val ICC_TAGS = setOf("9F02", "9F03", "9F1A", "5F2A", "9A", "9C", "9F37", "9F66", "82", "9F36", "9F26", "9F27", "9F10", "84", "95", "5F34", "9F6C")
