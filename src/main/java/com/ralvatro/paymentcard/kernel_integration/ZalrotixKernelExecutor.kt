package com.ralvatro.paymentcard.kernel_integration

import android.nfc.Tag
import android.nfc.tech.IsoDep

import com.zalrotix.administrative.Kernel
import com.zalrotix.softpos.payment.api.TransactionAPI
import com.zalrotix.softpos.payment.api.interfaces.NFCListener
import com.zalrotix.softpos.payment.api.interfaces.TransactionEventListener
import com.zalrotix.softpos.payment.model.CardStatus
import com.zalrotix.softpos.payment.model.beep.BeepStatus
import com.zalrotix.softpos.payment.model.transaction.TransactionParameters
import com.zalrotix.softpos.payment.model.transaction.TransactionResult
import com.zalrotix.transaction.TransactionType
import com.zalrotix.utils.common.StringUtils
import com.zalrotix.utils.tlv.TlvItem
import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.Error
import com.ralvatro.paymentcard.card.EmvCardSession
import com.ralvatro.paymentcard.card.PaymentScheme
import com.ralvatro.paymentcard.emvparser.PaymentConfigTags
import com.ralvatro.paymentcard.model.TransactionType.AUTHORIZE
import com.ralvatro.paymentcard.model.TransactionType.CAPTURE
import com.ralvatro.paymentcard.model.TransactionType.CASHBACK
import com.ralvatro.paymentcard.model.TransactionType.PURCHASE
import com.ralvatro.paymentcard.model.TransactionType.REFUND
import com.ralvatro.paymentcard.model.TxnParams
import com.ralvatro.paymentcard.utils.extentions.toLog
import com.mastercard.terminalsdk.utility.ByteUtility
import com.neovisionaries.i18n.CurrencyCode

import io.github.binaryfoo.tlv.toHexString

import java.io.IOException
import java.math.BigDecimal
import java.nio.charset.StandardCharsets

import kotlin.system.measureNanoTime

private const val PSE_COMMAND = "00A404000E325041592E5359532E444446303100"

internal var commandExecutionTime = 0L

internal interface ZalrotixKernelExecutor {

    @Throws(EdfaException::class)
    fun executeZalrotix(
        paymentCard: EmvCardSession,
        parameters: TxnParams,
        completion: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        if (Kernels.getZalrotix().isTransactionActive) return
        try {
            Kernels.getZalrotix().startTransaction(
                generateTransactionParameters(parameters), object :
                    NFCListener {
                    override fun transceiveApdu(data: ByteArray?): ByteArray {
                        val commandHex = StringBuilder().append("transceiveApdu() -> Command: ")
                            .append(data?.toHexString()).toString()
                        commandHex.toLog(tag = getTAG())

                        // The PPSE selection is answered with the response already read by the session
                        val response = if (data.contentEquals(
                                    ByteUtility.hexStringToByteArray(
                                        PSE_COMMAND
                                    )
                                )
                            ) {
                            paymentCard.ppseResponse.rawBytes
                        } else {
                            paymentCard.nfcSendReceive(data, isoDep = paymentCard.isoDep)
                        }
                        ("transceiveApdu: command(${data?.toHexString()}), " +
                                "response(${response.toHexString()})").toLog(tag = getTAG())
                        return response
                    }

                    override fun resetNFCField(): Boolean {
                        paymentCard.scanner.reScan(withDelay = 200)
                        "resetNFCField: return(${true})".toLog(tag = getTAG())
                        return true
                    }

                    override fun activateNFC() {
                        "activateNFC: ".toLog(tag = getTAG())
                    }

                    override fun deactivateNFC() {
                        "deactivateNFC: ".toLog(tag = getTAG())
                    }

                    override fun getCardStatus(): CardStatus {
                        return (if (paymentCard.isReaderConnected()) CardStatus.PRESENT_ON_FIELD else CardStatus.ABSENT_OFF_FIELD)
                            .apply { "getCardStatus: return($this)".toLog(tag = getTAG()) }
                    }

                    override fun setTimeout(timeout: Int) {
                        paymentCard.isoDep.timeout = timeout
                        "setTimeout: timeout($timeout)".toLog(tag = getTAG())
                    }

                    override fun onNfcTagDiscovered(tag: Tag?) {
                        "onNfcTagDiscovered: tag($tag)".toLog(tag = getTAG())
                    }
                }, object : TransactionEventListener {
                    override fun onBeep(
                        beepStatus: BeepStatus?,
                        frequency: Int,
                        duration: Int,
                        interval: Int,
                        count: Int
                    ) {
                        StringBuilder("onBeep: beepStatus($beepStatus), ")
                            .append("frequency($frequency), duration($duration), ")
                            .append("interval($interval), count($count)")
                            .toString().toLog(getTAG())
                    }

                    override fun onDekRequest(data: ByteArray?) {
                        "onDekRequest: bytesHex(${(data ?: byteArrayOf()).toHexString()})"
                            .toLog(tag = getTAG())
                    }

                    override fun onDisplayLed(
                        statusMap: BooleanArray?,
                        on: Int,
                        off: Boolean,
                        rgb: Int,
                        timeoutMs: Int
                    ) {
                        StringBuilder("onDisplayLed: leds($statusMap), p1($on), p2($off), p3($rgb), ")
                            .append("p4($timeoutMs)")
                            .toString().toLog(tag = getTAG())
                    }

                    override fun onDisplayLogo(isVisible: Boolean) {
                        "onDisplayLogo: $isVisible".toLog(tag = getTAG())
                    }

                    override fun onDisplayPin(message: String?, remainingAttempts: Int) {
                        "onDisplayPin: Pin is required".toLog(tag = getTAG())
                        try {
                            TransactionAPI.sendPin(byteArrayOf(16, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0))
                        } catch (ex: IOException) {
                        }
                    }

                    override fun onDisplayText(text: String?) {
                        "onDisplayText: text($text)".toLog(tag = getTAG())
                    }

                    override fun onNotifyKernelId(kernelId: Kernel?) {
                        "onNotifyKernelId: kernel($kernelId)".toLog(tag = getTAG())
                    }

                    override fun onOnlineRequest(data: ByteArray?): ByteArray {
                        "onOnlineRequest: bytesHex(${(data ?: byteArrayOf()).toHexString()})"
                            .toLog(tag = getTAG())
                        // Tag 8A (authorisation response code) with value "00"
                        return byteArrayOf(-118, 2, 48, 48)
                    }

                    override fun onTransactionFinish(transactionResult: TransactionResult?) {
                        "onTransactionFinish: result($transactionResult)".toLog(tag = getTAG())
                        "---------------End Processing---------------".toLog(tag = getTAG())
                        val tlv = transactionResult?.getTransactionOutcomeTlvItems() ?: listOf()
                        val txnStatus =
                            TransactionStatus.from(transactionResult!!.getTransactionEndStatus())
                        val finalTags = mutableMapOf<String, String>()
                        tlv.forEach {
                            it.children.forEach { tlvItem ->
                                if (!finalTags.containsKey(tlvItem.tag.toHexString())) {
                                    finalTags[tlvItem.tag.toHexString()] = tlvItem.valueHex
                                }
                            }
                        }

                        paymentCard.kernelResponse = prepareResponse(
                            iccTags = finalTags,
                            startStatus = txnStatus,
                            scheme = paymentCard.appTemplate.scheme
                        )
                        completion.invoke()
                    }

                    override fun onUpdateTagsBeforeKernelActivation(
                        aid: ByteArray,
                        selectedKernel: Kernel,
                        tags: MutableList<TlvItem>
                    ): MutableList<TlvItem> {
                        StringBuilder("onUpdateTagsBeforeKernelActivation: aidHex(")
                            .append(aid.toHexString()).append("), ")
                            .append("selectedKernel($selectedKernel), tags($tags)")
                            .toString().toLog(tag = getTAG())
                        return mutableListOf()
                    }
                }, paymentCard.activity
            )
        } catch (ex: Throwable) {
            onError.invoke(ex)
        }
    }

    private fun getTAG() = this::class.java.simpleName

    fun nfcSendReceive(command: ByteArray?, isoDep: IsoDep): ByteArray {
        var response: ByteArray = byteArrayOf()
        if (!isoDep.isConnected) throw EdfaException(Error.CARD_DISCONNECTED_WHILE_PROCESSING)
        commandExecutionTime = measureNanoTime {
            response = isoDep.transceive(command)
        }
        "commandExecutionTime: $commandExecutionTime".toLog(tag = getTAG())
        val respCode: KernelResponseCode? = KernelResponseCode.getCode(response)
        respCode?.detail
        return response
    }

    @Throws(EdfaException::class)
    fun generateTransactionParameters(parameters: TxnParams): TransactionParameters {
        val optionNo = 15
        val merchantId = StringUtils.convertBytesToHex("SampleShop".toByteArray(StandardCharsets.UTF_8))

        val currencyCode = CurrencyCode.valueOf(parameters.currencyCoode)
        val bigAmount = BigDecimal(parameters.amount)
        return TransactionParameters(
            optionNo, bigAmount, bigAmount,
            null, null, parameters.transactionType.getTransactionType(),
            currencyCode, "F", merchantId
        )
    }

    @Throws(EdfaException::class)
    private fun com.ralvatro.paymentcard.model.TransactionType.getTransactionType() = when (this) {
        PURCHASE, AUTHORIZE, CAPTURE -> TransactionType.PURCHASE
        CASHBACK -> TransactionType.CASHBACK
        REFUND -> TransactionType.REFUND
        else ->
            throw EdfaException(Error.CUSTOM("Transaction Type `$this` not supported for `Zalrotix Kernel Execution`"))
    }

    private fun prepareResponse(
        iccTags: Map<String, String>,
        startStatus: TransactionStatus,
        scheme: PaymentScheme?,
    ): KernelResponse {
        var status: TransactionStatus = startStatus
        val response = KernelResponse(trackIccTag = "", scheme = scheme).apply {
            this.allIccTags = iccTags
            this.sequenceNumber = iccTags.extractValue(PaymentConfigTags.CARD_SEQUENCE_NUMBER)
            this.cryptogram = iccTags.extractValue(PaymentConfigTags.CRYPTOGRAM)
            this.cryptogramData = iccTags.extractValue(PaymentConfigTags.CRYPTOGRAM_DATA)
            this.cvmStatus = CVMStatus.from(iccTags.extractValue(PaymentConfigTags.CVM_STATUS))
            this.cvmLimit = iccTags.extractValue(PaymentConfigTags.CVM_LIMIT)
            this.cvmr = (iccTags.extractValue(PaymentConfigTags.CVMR) ?: "000000").padStart(6, '0')
            this.tvr = iccTags.extractValue(PaymentConfigTags.TVR) ?: "0000000000"
            this.ctq = iccTags.extractValue(PaymentConfigTags.CTQ)
            this.ttq = iccTags.extractValue(PaymentConfigTags.TTQ)
            this.aid = iccTags.extractValue(PaymentConfigTags.DEDICATED_FILE_NAME)
            this.kernel = iccTags.extractValue(PaymentConfigTags.KERNEL) ?: scheme?.getKernel()
            this.applicationLabel =
                iccTags.extractValue(PaymentConfigTags.APPLICATION_LABEL)
            this.cardholderName = iccTags.extractValue(PaymentConfigTags.CARDHOLDER_NAME) ?: ""
            this.transactionStatusInfo = iccTags.extractValue(PaymentConfigTags.TRANSACTION_STATUS_INFO)
            this.track2Data = iccTags.extractValue(PaymentConfigTags.TRACK_2_DATA)
            this.track2Data =
                (track2Data
                    ?.takeIf { it.isNotBlank() }
                    ?: iccTags.extractValue(PaymentConfigTags.TRACK_2_DATA_ALTERNATIVE))
            if (cvmStatus() == CVMStatus.ONLINE_PIN) status = TransactionStatus.PIN_REQUIRED
            this.status = status
        }
        response.generateAndValidateIcc()
        return response
    }

    private fun Map<String, String>.extractValue(tag: PaymentConfigTags): String? {
        val value = get(tag.tag)
        if (value.isNullOrEmpty()) return null
        return if (value.contains(tag.tag)) {
            value.substringAfter(tag.tag).substring(2)
        } else {
            value
        }
    }

}
