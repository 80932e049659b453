// Stands in for the payment SDK's kernel base of a card session: the selected applet, the kernel outcome, cardholder verification and the card fields of the request.
package com.ralvatro.paymentcard.kernel_integration

import com.ralvatro.paymentcard.card.Applet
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

    /** The stand-in Visa kernel passes the selected applet on as an online request. */
    fun executeVisa(paymentCard: KernelExecutor, parameters: TxnParams, completion: () -> Unit, onError: (Throwable) -> Unit) {
        runCatching {
            Kernels.getVisa()
            paymentCard.kernelResponse = paymentCard.onlineRequestFromApplet(parameters)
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
