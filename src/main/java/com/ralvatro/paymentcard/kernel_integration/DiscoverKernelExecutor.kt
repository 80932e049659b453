/*
 * Runs a Discover contactless payment through an external kernel over an Android IsoDep connection
 * and turns the kernel's outcome into a KernelResponse stored on the card session. executeDiscover
 * wraps the card in an NFC transceiver, picks the Discover kernel type and its card reader, and
 * builds the transaction data and extras from TxnParams and the session's application template. It
 * then starts the kernel with a handler that answers its callbacks with fixed values. When the
 * kernel finishes, onComplete parses the data record into tag values, fills
 * paymentCard.kernelResponse and only then calls completion, while setup errors and NFC exchange
 * exceptions are reported through onError.
 */
package com.ralvatro.paymentcard.kernel_integration

import android.nfc.tech.IsoDep

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.data.Amount
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.data.external.ApplicationCandidateData
import com.talrolio.mpos.sdk.data.external.PreProcessingIndicatorData
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.data.external.TransactionExtras
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse
import com.talrolio.mpos.sdk.module.getCardReader
import com.talrolio.mpos.sdk.transaction.Transaction
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionHandler
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.Error
import com.ralvatro.paymentcard.card.EmvCardSession
import com.ralvatro.paymentcard.card.PaymentScheme
import com.ralvatro.paymentcard.emvparser.PaymentConfigTags
import com.ralvatro.paymentcard.emvparser.PaymentConfigTags.*
import com.ralvatro.paymentcard.emvparser.TlvParser
import com.ralvatro.paymentcard.model.TxnParams
import com.ralvatro.paymentcard.utils.extentions.toLog
import com.neovisionaries.i18n.CurrencyCode
import com.pelvinex.app.ttpkernel.NfcTransceiver

import java.security.SecureRandom


/**
 * Implementers get all behaviour from these default methods; the private helpers are
 * interface-private, so implementers cannot override them.
 */
internal interface DiscoverKernelExecutor {

    /**
     * Uses the implementing class's simple name, so log lines name the concrete executor rather
     * than this interface.
     */
    private fun getTAG(): String = javaClass.simpleName

    fun executeDiscover(
        paymentCard: EmvCardSession,
        parameters: TxnParams,
        completion: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        "executeDiscover".toLog(tag = getTAG())
        // Catches anything thrown while building the inputs or starting the kernel, and the
        // onFailure call at the end hands it to onError.
        val result = runCatching {
            // The same onError goes to the transceiver, so NFC exceptions raised while the kernel
            // talks to the card are reported through it too.
            val nfcTransceiver = (nfcTransceiver(paymentCard.isoDep, onError))
            val kernelType = Kernels.getDiscover(nfcTransceiver).kernel
            val cardReader = getCardReader(kernelType)
            val transactionData = getTransactionData(parameters)
            val transactionExtras = getTransactionExtras(paymentCard, parameters)
            val transactionListener = object : TransactionHandler {
                override fun onCAPKeyRequest(
                    transaction: Transaction,
                    rid: String,
                    iccPKIndex: String
                ): TerminalCAPublicKey {
                    ("Discover: onCAPKeyRequest()->" +
                            " : Data: ${transaction.transactionData}, " +
                            "Rid: $rid , Index: $iccPKIndex").toLog(getTAG())
                    // Every RID and index gets a TerminalCAPublicKey built with its no-argument
                    // constructor; the requested values are only logged.
                    return TerminalCAPublicKey()
                }

                override fun onComplete(
                    transaction: Transaction,
                    outcome: TransactionOutcome
                ) {
                    "---------------End Processing---------------".toLog(tag = getTAG())
                    ("Discover: transactionOutcome()-> :" +
                            " TransactionOutcome : $outcome").toLog(tag = getTAG())
                    // kernelResponse must be assigned before completion runs, because completion
                    // takes no arguments and callers read the result from the session.
                    paymentCard.kernelResponse = prepareResponse(
                        iccTags = TlvParser.toTagValueMap(outcome.params.dataRecordPresent),
                        status = TransactionStatus.from(outcome),
                        scheme = paymentCard.appTemplate.scheme
                    )
                    // Keeps the CVM status that prepareResponse derived from the tags and falls
                    // back to the outcome's cardholderVerificationMethod only when that status is
                    // null.
                    paymentCard.kernelResponse?.cvmStatus = paymentCard.kernelResponse?.cvmStatus
                        ?: CVMStatus.from(outcome.params.cardholderVerificationMethod)
                    completion()
                }

                override fun onDataStorageProcessingRequest(
                    request: DataStorageRequest,
                    response: (dataStorageResponse: DataStorageResponse) -> Unit
                ) {
                    "Discover: onDataStorageProcessingRequest()-> : $response".toLog(tag = getTAG())
                    // Answers through the callback with a fixed template made from the tag and
                    // content helpers and the fixed commit settings, passing the request's PDOL
                    // update back unchanged.
                    response(
                        DataStorageResponse(
                            dataStorageUpdatedTemplate = Tlv(
                                getDataStorageUpdatedTemplateTag(),
                                getDataStorageUpdateTemplateContent().hexToByteArray()
                            ),
                            commitControlSettings = getCommitControlSettings().toByte(),
                            pdolUpdate = request.pdolUpdate
                        )
                    )
                }

                override fun onExtendedLoggingDataProcessingRequest(
                    request: ExtendedLoggingDataRequest,
                    response: (extendedLoggingDataResponse: ExtendedLoggingDataResponse?) -> Unit
                ) {
                    "Discover: onExtendedLoggingDataProcessingRequest()-> : $response".toLog(tag = getTAG())
                    // Replies with the same fixed logging data whatever the request holds.
                    response(ExtendedLoggingDataResponse(loggingData = "DF3C04ABCD1234"))
                }

                // UI requests are only logged; nothing reaches the user from this handler.
                override fun onUIRequest(transaction: Transaction, request: UiRequest) {
                    "Discover: onUIRequest()-> : ${transaction.transactionData}".toLog(tag = getTAG())
                }
            }
            // Starts the kernel; results come back through the handler's callbacks, ending in
            // onComplete.
            cardReader.startKernelTransaction(
                transactionData = transactionData,
                transactionHandler = transactionListener,
                transactionExtras = transactionExtras
            )
        }
        result.onFailure(onError)
    }

    fun getTransactionData(parameters: TxnParams): TransactionData {
        // valueOf is the enum lookup, so currencyCoode must match a CurrencyCode constant name
        // exactly, such as "USD"; any other string throws IllegalArgumentException, which
        // executeDiscover passes to onError.
        val currencyCode1 = CurrencyCode.valueOf(parameters.currencyCoode)
        val transactionCurrency = currencyCode1.currency
        // The amount is converted to a Double before the kernel Amount is built.
        val transactionAmount = Amount(parameters.amount.toDouble())
        return TransactionData(transactionAmount, transactionCurrency)
    }

    fun getTransactionExtras(
        paymentCard: EmvCardSession, 
        parameters: TxnParams
    ): TransactionExtras {
        // The TTQ depends on whether the amount is above the CVM limit
        val TTQ = when (parameters.amount.toDouble() > parameters.cvmLimit) {
            // The comparison is strict: with cvmLimit 100.0, an amount of 150 gets the first
            // qualifier string and an amount of exactly 100 gets the second.
            true -> "27C04000"
            else -> "27804000"
        }
        ("getDiscoverTransactionExtras() => Amount:${parameters.amount}" +
                " , CVM:${parameters.cvmLimit} => TTQ: $TTQ").toLog(tag = getTAG())
        // The AID serves as both identifier and ADF name, and the !! throws NullPointerException
        // when it is null, ending the run through onError. The kernel id falls back from the
        // template's kernel to the scheme's kernel, then to an empty string, and every optional
        // kernel feature is declared unsupported.
        val art = ApplicationCandidateData(
            applicationIdentifier = paymentCard.appTemplate.aid!!,
            adfName = paymentCard.appTemplate.aid!!,
            kernelId = paymentCard.appTemplate.kernel
                ?: paymentCard.appTemplate.scheme?.kernel ?: "",
            applicationPriorityIndicator = paymentCard.appTemplate.priority,
            deferredAuthorizationSupported = false,
            dataStorageSupported = false,
            extendedLoggingSupported = false,
            tearingRecoverySupported = false,
            dataContainerReadList = emptyList()
        )
        val qualifiers = TerminalTransactionQualifiers(TTQ)
        val preProcessingIndicatorData =
            PreProcessingIndicatorData(terminalTransactionQualifiers = qualifiers)
        // The raw PPSE response from the earlier selection is handed to the kernel as it is.
        val discPPSEResponse = paymentCard.ppseResponse.rawBytes
        // A fresh seed is drawn for each transaction, 4 bytes long given getRANDOM_SEED_LENGTH.
        val seed = SecureRandom().generateSeed(getRANDOM_SEED_LENGTH())
        return TransactionExtras(
            applicationCandidateData = art,
            preProcessingIndicatorData = preProcessingIndicatorData,
            discoverPPSEResponse = discPPSEResponse,
            randomSeed = seed
        )
    }

    private fun nfcTransceiver(
        isoDep: IsoDep,
        onException: (Throwable) -> Unit
    ): NfcTransceiver {

        // Forwards any Exception to onException and returns normally, so failures are reported
        // rather than thrown back into the kernel.
        fun runCatch(block: () -> Unit) = try {
            block()
        } catch (e: Exception) {
            onException(e)
        }

        // destroy closes the IsoDep connection, and a failure while closing goes to onException.
        return object : NfcTransceiver() {
            override fun destroy() {
                runCatch {
                    isoDep.close()
                }
            }

            override fun isCardPresent(): Boolean {
                return isoDep.isConnected
            }

            /**
             * If the card is disconnected or the exchange throws, the error goes to onException
             * and the empty array set up front is returned in place of a card response.
             */
            override fun transceive(bytes: ByteArray?): ByteArray {
                var response = byteArrayOf()
                runCatch {
                    if (!isoDep.isConnected) {
                        throw EdfaException(Error.CARD_DISCONNECTED_WHILE_PROCESSING)
                    }
                    val startTime = System.nanoTime()
                    response = isoDep.transceive(bytes)
                    // Elapsed nanoseconds of this exchange go into the inherited
                    // commandExecutionTime; it is updated only when the exchange succeeds.
                    commandExecutionTime = System.nanoTime() - startTime
                    "commandExecutionTime: $commandExecutionTime".toLog(
                        this@DiscoverKernelExecutor.javaClass.simpleName
                    )
                }

                val respDetails = KernelResponseCode.getCode(response)?.detail
                return response
            }
        }
    }

    /**
     * Concatenates the tag values in the map's iteration order with no separator.
     */
    private fun generateICC(iccTags: Map<String, String>): String {
        return iccTags.values.joinToString("")
    }

    /**
     * Returns null for a missing or empty entry. When the stored value still contains its own tag,
     * the text after the first occurrence is taken and two more characters are dropped, so for tag
     * "9F27" the value "9F270180" gives "80"; values without the tag come back unchanged.
     */
    private fun extractValue(iccTags: Map<String, String>, tag: PaymentConfigTags): String? {
        if (iccTags[tag.tag].isNullOrEmpty()) return null
        val value = iccTags[tag.tag]
        return if (value!!.contains(tag.tag)) value.substringAfter(tag.tag)
            .substring(2) else value
    }

    /**
     * Builds the response from the parsed tags, giving each optional field null when its tag is
     * absent, except where a default is set below.
     */
    private fun prepareResponse(
        iccTags: Map<String, String>,
        status: TransactionStatus,
        scheme: PaymentScheme?
    ): KernelResponse {
        val kernelResponse = KernelResponse("", scheme)
        kernelResponse.allIccTags = iccTags
        kernelResponse.sequenceNumber = extractValue(iccTags, CARD_SEQUENCE_NUMBER)
        kernelResponse.cryptogram = extractValue(iccTags, CRYPTOGRAM)
        kernelResponse.cryptogramData = extractValue(iccTags, CRYPTOGRAM_DATA)
        kernelResponse.cvmStatus = CVMStatus.from(extractValue(iccTags, CVM_STATUS))
        kernelResponse.cvmLimit = extractValue(iccTags, CVM_LIMIT)

        // CVM results are left-padded to six characters, so "1F02" becomes "001F02", and a missing
        // tag gives "000000".
        kernelResponse.cvmr = extractValue(iccTags, CVMR)?.padStart(6, '0') ?: "000000"
        kernelResponse.tvr = extractValue(iccTags, TVR) ?: "0000000000"

        kernelResponse.ctq = extractValue(iccTags, CTQ)
        kernelResponse.ttq = extractValue(iccTags, TTQ)
        kernelResponse.aid = extractValue(iccTags, DEDICATED_FILE_NAME)
        // The kernel id from the card data wins; the scheme's kernel is used only when that tag is
        // absent.
        kernelResponse.kernel = extractValue(iccTags, KERNEL) ?: scheme?.kernel

        kernelResponse.applicationLabel = extractValue(iccTags, APPLICATION_LABEL)
        kernelResponse.cardholderName = extractValue(iccTags, CARDHOLDER_NAME) ?: ""

        kernelResponse.transactionStatusInfo = extractValue(iccTags, TRANSACTION_STATUS_INFO)
        kernelResponse.track2Data = extractValue(iccTags, TRACK_2_DATA)
        //if track 2 is null or blank, try to get it from alternative tag
        kernelResponse.track2Data = kernelResponse.track2Data?.takeIf { it.isNotBlank() }
            ?: extractValue(iccTags, TRACK_2_DATA_ALTERNATIVE)

        // An ONLINE_PIN CVM status overrides the kernel's status with PIN_REQUIRED; any other CVM
        // status keeps the status derived from the outcome.
        kernelResponse.status =
            if (kernelResponse.cvmStatus() == CVMStatus.ONLINE_PIN) TransactionStatus.PIN_REQUIRED else status

        kernelResponse.generateAndValidateIcc()
        return kernelResponse
    }

    /**
     * Fixed tag for the data storage template sent in every storage response.
     */
    private fun getDataStorageUpdatedTemplateTag(): String {
        return "BF10"
    }

    /**
     * Fixed hex content for that template, converted to bytes when the response is built.
     */
    private fun getDataStorageUpdateTemplateContent(): String {
        return "DF3F0D123456780002ABCDEF01234567"
    }

    /**
     * Fixed commit control value, narrowed to a Byte in the storage response.
     */
    private fun getCommitControlSettings(): Int {
        return 7
    }

    /**
     * Seed length in bytes passed to SecureRandom.generateSeed.
     */
    private fun getRANDOM_SEED_LENGTH(): Int {
        return 4
    }
}
