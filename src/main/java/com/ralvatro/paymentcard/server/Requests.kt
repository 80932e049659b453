/*
 * Builds the request bodies and HTTP header maps that the server layer sends, as extension getters
 * and functions on RalvaTroServer plus one top-level headers function. Each call reads state at
 * that moment from EdfaDataStore (the stored terminal serial), RalvatroConfigs, and
 * RalvaTroPlugin's session and download params, so results follow any change in that state.
 * Transaction and reversal bodies are flat maps keyed by PaymentConfigTags data-element codes.
 * They are built in layers so that later puts override earlier ones.
 */
package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.card.EmvCardSession
import com.ralvatro.paymentcard.emvparser.PaymentConfigTags
import com.ralvatro.paymentcard.model.TxnParams
import com.ralvatro.paymentcard.model.enums.FunctionCode
import com.ralvatro.paymentcard.model.other.JWTRequest
import com.ralvatro.paymentcard.model.requests.DownloadPramsRequest
import com.ralvatro.paymentcard.model.requests.InitialKeyRequest
import com.ralvatro.paymentcard.model.requests.LogRequest
import com.ralvatro.paymentcard.model.requests.ReconcileRequest
import com.ralvatro.paymentcard.model.requests.ReversalRequest
import com.ralvatro.paymentcard.model.requests.SdkLoginRequest
import com.ralvatro.paymentcard.model.requests.TerminalRegistrationRequest
import com.ralvatro.paymentcard.model.requests.TransactionCounterRequest
import com.ralvatro.paymentcard.model.requests.TxnHistoryFilter
import com.ralvatro.paymentcard.model.requests.TxnRequest
import com.ralvatro.paymentcard.model.responses.Location
import com.ralvatro.paymentcard.utils.toStringForBackend
import com.ralvatro.paymentcard.utils.JWTUtils
import com.ralvatro.paymentcard.utils.configs.RalvatroConfigs
import com.ralvatro.paymentcard.utils.datastore.EdfaDataStore
import com.ralvatro.paymentcard.utils.flavorize.PartnerSpecific

import java.util.Date
import java.util.HashMap
import java.util.UUID

/**
 * Rebuilt on every read because the getter has no backing field; always asks for a FULL download
 * using the stored terminal serial and the current config values.
 */
internal val RalvaTroServer.dParamRequest: DownloadPramsRequest
    get() {
        val tsn = EdfaDataStore.instance.tsn
        val tmsVersion = RalvatroConfigs.configurations().tmsVersion
        val functionCode = FunctionCode.FULL
        val terminalStatus = RalvatroConfigs.terminalStatus().getMap()
        val securityRelated = RalvatroConfigs.securityRelatedControl()

        return DownloadPramsRequest(
            tsn,
            tmsVersion,
            functionCode,
            securityRelated,
            terminalStatus
        )
    }

/**
 * Pairs the plugin's device id with the stored terminal serial, both read fresh on each access.
 */
internal val RalvaTroServer.ikRequest: InitialKeyRequest
    get() {
        val deviceId = RalvaTroPlugin.deviceId
        val tsn = EdfaDataStore.instance.tsn

        return InitialKeyRequest(deviceId, tsn)
    }

internal val RalvaTroServer.logRequest: LogRequest
    get() {
        return LogRequest()
    }

/**
 * The init auth code is sent as the user name, or an empty string when it is null; location is a
 * new default Location.
 */
internal val RalvaTroServer.loginRequest: SdkLoginRequest
    get() {
        val requestModel = RalvaTroPlugin.run {
            SdkLoginRequest(
                userName = initAuthCode ?: "",
                deviceId = deviceId,
                location = Location()
            )
        }
        return requestModel
    }

/**
 * The stored terminal serial is sent as the terminal id.
 */
internal val RalvaTroServer.tcRequest: TransactionCounterRequest
    get() {
        val requestModel = TransactionCounterRequest(
            terminalId = EdfaDataStore.instance.tsn
        )
        return requestModel
    }

/**
 * Needs a session with a non-null outlet collection, otherwise the !! throws; only the first
 * outlet is sent.
 */
internal val RalvaTroServer.tmsRequest: TerminalRegistrationRequest
    get() {
        val requestModel = RalvaTroPlugin.run {
            TerminalRegistrationRequest(
                tmsVersion = tmsVersion,
                outlet = session?.outlet?.first()!!,
                deviceId = deviceId
            )
        }
        return requestModel
    }

/**
 * With jws false, X-JWS is the literal "sdk"; with jws true it is the JWTUtils.encode result over
 * device id, SDK version and terminal serial. For example, headers(hasAuth = false, retry = true)
 * gives X-JWS "sdk", X-locale, deviceId and X-Retry-Limit "3", with no Authorization.
 */
fun headers(hasAuth: Boolean = true, retry: Boolean = false, jws: Boolean = false): HashMap<String, Any> {
    val headers = hashMapOf<String, Any>(
        "X-JWS" to if (jws.not()) "sdk" else JWTUtils.encode(
            jwtRequest = RalvaTroPlugin.run {
                JWTRequest(
                    deviceId = deviceId,
                    version = SDK_VERSION,
                    tsn = EdfaDataStore.instance.tsn,
                    JWS = ""
                )
            }
        ),
        "X-locale" to RalvaTroPlugin.run { language }
    )

    RalvaTroPlugin.run {
        headers["deviceId"] = deviceId
        // With hasAuth true, a session whose auth() is non-null must exist, or the !! throws.
        if (hasAuth) headers["Authorization"] = session?.auth()!!
    }

    if (retry) {
        headers["X-Retry-Limit"] = "3"
    }

    return headers
}

/**
 * Returns an empty ReconcileRequest; nothing is filled in from terminal state here.
 */
internal fun RalvaTroServer.reconcileRequestModel(): ReconcileRequest {
    val requestModel = ReconcileRequest()
    return requestModel
}

internal fun RalvaTroServer.reversalRequestModel(
    orignalTxnId: String?,
    paymentSchemeId: String?
): ReversalRequest? {
    // Returns null when either id is missing, so callers must handle the case where no request is
    // built. Each call draws a new random REQUEST_ID.
    if (orignalTxnId != null && paymentSchemeId != null) {
        val requestModel = run {
            val tsn = EdfaDataStore.instance.tsn
            val terminalStatus = RalvatroConfigs.terminalStatus().getMap()
            // Gateway-specific additional data looked up by the payment scheme id.
            val nationalAddData = RalvatroConfigs.configurations().paymentGateway(paymentSchemeId)
            ReversalRequest(
                withMap = with(PaymentConfigTags) {
                    hashMapOf<String, Any>(
                        "25" to "4000",
                        TSN.de to tsn,
                        REQUEST_ID.de to UUID.randomUUID().toString(),
                        ORIGINAL_REQUEST_ID.de to orignalTxnId,
                        NATIONAL_ADDITIONAL_DATA.de to nationalAddData,
                        SECURITY_RELATED_CONTROL.de to RalvatroConfigs.securityRelatedControl(),
                        TERMINAL_STATUS.de to terminalStatus,
                        DEVICE_LANGUAGE.de to RalvaTroPlugin.language,
                        VERSION.de to RalvaTroPlugin.version,
                    ).apply {
                        // Partner parameters go in after the base fields, so a partner key that
                        // equals a base key replaces the base value.
                        putAll(
                            PartnerSpecific.txnParameters() as Map<String, Any>
                        )
                        // This is put last, so it overrides any CVM limit that the partner
                        // parameters supplied.
                        put(CVM_LIMIT.de, "100000")
                    }
                },
                orignalRequestId = orignalTxnId
            )
        }
        return requestModel
    }
    return null
}

/**
 * Uses the same null rule and base fields as reversalRequestModel, plus one more fixed field and
 * transport and merchant data from the downloaded parameters. Unlike that method, it adds no
 * partner parameters and no CVM limit.
 */
internal fun RalvaTroServer.reversalRequestModelNew(
    orignalTxnId: String?,
    paymentSchemeId: String?
): ReversalRequest? {
    if (orignalTxnId != null && paymentSchemeId != null) {
        val requestModel = run {
            val tsn = EdfaDataStore.instance.tsn
            val terminalStatus = RalvatroConfigs.terminalStatus().getMap()
            val nationalAddData = RalvatroConfigs.configurations().paymentGateway(paymentSchemeId)
            ReversalRequest(
                withMap = with(PaymentConfigTags) {
                    hashMapOf<String, Any>(
                        "25" to "4000",
                        "24" to "4021",
                        TSN.de to tsn,
                        REQUEST_ID.de to UUID.randomUUID().toString(),
                        ORIGINAL_REQUEST_ID.de to orignalTxnId,
                        NATIONAL_ADDITIONAL_DATA.de to nationalAddData,
                        SECURITY_RELATED_CONTROL.de to RalvatroConfigs.securityRelatedControl(),
                        TERMINAL_STATUS.de to terminalStatus,
                        DEVICE_LANGUAGE.de to RalvaTroPlugin.language,
                        VERSION.de to RalvaTroPlugin.version,
                        TRANSPORT_DATA.de to listOf(
                            "002004TMS2003004",
                            RalvaTroPlugin.downloadParams?.storeId(),
                            "004002",
                            RalvaTroPlugin.downloadParams?.departmentId(),
                            "006001",
                            RalvaTroPlugin.downloadParams?.terminalFormFactor()
                        ).joinToString(""),
                        MERCHANT_NAME_AND_LOCATION.de to listOf(
                            RalvaTroPlugin.downloadParams?.merchantName(),
                            RalvaTroPlugin.downloadParams?.merchantAddress(),
                            RalvaTroPlugin.downloadParams?.merchantCity(),
                            "${RalvaTroPlugin.downloadParams?.postalCode()}${RalvaTroPlugin.downloadParams?.regionCode()}${RalvaTroPlugin.downloadParams?.retailerCountryCode()}",
                        ).joinToString("\\"),
                    )
                },
                orignalRequestId = orignalTxnId
            )
        }
        return requestModel
    }
    return null
}

/**
 * The page number is passed unchanged as offset; the defaults give page 1 with 20 entries.
 */
internal fun RalvaTroServer.txnHistoryRequestModel(
    page: Int = 1,
    limit: Int = 20
): TxnHistoryFilter {
    val requestModel = TxnHistoryFilter(
        offset = page,
        limit = limit
    )
    return requestModel
}

/**
 * Assembles the transaction map in layers, each overriding keys already present. Base terminal and
 * amount fields come first, then partner parameters, then original-transaction references,
 * processing code and entry mode, and last the card session's own map.
 */
internal fun RalvaTroServer.txnRequestModel(
    txnParams: TxnParams,
    paymentCard: EmvCardSession?,
    test: Boolean = false
): TxnRequest {
    val requestModel = run {
        val txnMap = with(PaymentConfigTags) {
            // Values may be null here, for example when parameters are not yet downloaded or there
            // is no session; such keys stay in the map with null values.
            hashMapOf<String, Any?>(
                AMOUNT.de to txnParams.amount,
                REQUEST_ID.de to txnParams.transactionId,
                VERSION.de to RalvaTroPlugin.version,
                DEVICE_LANGUAGE.de to RalvaTroPlugin.language,
                MADA_TERMINAL_ID.de to RalvaTroPlugin.downloadParams?.getProviderTerminalId(),
                MADA_MERCHANT_ID.de to RalvaTroPlugin.downloadParams?.getProviderMerchantId(),
                OUTLET_ID.de to RalvaTroPlugin.session?.getOutletId(),
                OUTLET_NAME.de to RalvaTroPlugin.session?.getOutletName(),
                SECURITY_RELATED_CONTROL.de to RalvatroConfigs.securityRelatedControl(),
                TSN.de to EdfaDataStore.instance.tsn,
                LOCAL_DATE_TIME.de to Date().toStringForBackend(),
                TERMINAL_STATUS.de to RalvatroConfigs.terminalStatus().getMap(),
                POS_DATA_CODE.de to POS_DATA_CODE.tag
            ).apply {
                putAll(PartnerSpecific.txnParameters())

                (txnParams.originalTransaction)?.let {
                    if (it.rrn != null) put(ORIGINAL_RRN.de, it.rrn)
                }

                (txnParams.originalTransaction)?.let {
                    if (it.transactionNumber != null) put(ORIGINAL_REQUEST_ID.de, it.transactionNumber)
                }

                if (txnParams.transactionType.processingCode != null) {
                    put(PROCESSING_CODE.de, txnParams.transactionType.processingCode!!)
                }

                // The interface value is left-padded to two digits: 5 becomes "05" and 12 stays
                // "12".
                if (paymentCard?.secondaryPosInterface != null) {
                    put(
                        POS_ENTRY_MODE.de,
                        "${paymentCard?.secondaryPosInterface}".padStart(2, '0')
                    )
                }
            }
        }

        // The card map is merged last, so card-derived values win over everything above; with no
        // card, nothing is added.
        TxnRequest(
            map = txnMap.apply { putAll(paymentCard?.generateRequestMap() ?: hashMapOf()) } as HashMap<String, Any>,
            type = txnParams.transactionType,
            test = test
        )
    }
    return requestModel
}
