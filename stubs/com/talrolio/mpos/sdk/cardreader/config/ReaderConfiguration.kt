// Stands in for the missing part of the bundled payment SDK: the reader's terminal and per-AID settings.
package com.talrolio.mpos.sdk.cardreader.config

import com.talrolio.mpos.sdk.core.data.Amount
import com.talrolio.mpos.sdk.core.emv.EmvByteInfoList
import com.talrolio.mpos.sdk.transaction.TransactionType

/** Terminal Transaction Qualifiers (tag 9F66), 4 bytes. */
class TerminalTransactionQualifiers(hexString: String) : EmvByteInfoList(hexString)

/** EMV terminal type (tag 9F35). */
enum class TerminalType(val value: String) {
    FINANCIAL_ATTENDED_ONLINE_ONLY("11"), FINANCIAL_ATTENDED_OFFLINE_ONLINE("12"), FINANCIAL_ATTENDED_OFFLINE_ONLY("13"),
    FINANCIAL_UNATTENDED_ONLINE_ONLY("14"), FINANCIAL_UNATTENDED_OFFLINE_ONLINE("15"), FINANCIAL_UNATTENDED_OFFLINE_ONLY("16"),
    MERCHANT_ATTENDED_ONLINE_ONLY("21"), MERCHANT_ATTENDED_OFFLINE_ONLINE("22"), MERCHANT_ATTENDED_OFFLINE_ONLY("23"),
    MERCHANT_UNATTENDED_ONLINE_ONLY("24"), MERCHANT_UNATTENDED_OFFLINE_ONLINE("25"), MERCHANT_UNATTENDED_OFFLINE_ONLY("26");

    companion object {
        fun getEnumByValue(value: String): TerminalType = entries.first { it.value == value }
    }
}

class TerminalConfiguration(
    val terminalCountryCode: String,
    val terminalCapabilities: TerminalCapabilitiesQualifiers,
    val terminalType: TerminalType,
    val terminalId: String,
    val acquirerIca: String
)

class EntryPointConfigurationData(
    val contactlessMsdTrackNEnabled: Boolean,
    val emvEnabled: Boolean,
    val magstripeEnabled: Boolean,
    val readerContactlessFloorLimit: Amount,
    val readerContactlessTransactionLimit: Amount,
    val terminalFloorLimit: Amount,
    val terminalCvmRequiredLimit: Amount,
    val terminalTransactionQualifiers: TerminalTransactionQualifiers,
    val contactlessEmvModeEnabled: Boolean
)

class CombinationConfiguration(
    val aid: String,
    val transactionCurrencyCode: String,
    val entryPointConfigurationData: EntryPointConfigurationData,
    val isSignatureCvmSupportedByCard: Boolean,
    val isSignatureCvmSupportedByReader: Boolean,
    val isForceTransactionOnlineSupportedByReader: Boolean,
    val isForceTransactionOnlineSupportedByCard: Boolean,
    val contactlessLoad: List<Any>,
    val kernelId: String = "",
    val extendedSelectionSupportFlag: Boolean? = null,
    val deferredAuthorizationSupported: Boolean = false,
    val dataStorageSupported: Boolean = false,
    val extendedLoggingSupported: Boolean = false,
    val tearingRecoverySupported: Boolean = false,
    val dataContainerReadList: List<ByteArray>? = null
) {
    val applicationIdentifier: String get() = aid
}

class TransactionTypeConfiguration(val transactionType: TransactionType, val combinations: List<CombinationConfiguration>)

class ReaderConfiguration(
    val terminalConfiguration: TerminalConfiguration,
    val merchantData: String,
    val transactionTypeConfigurations: List<TransactionTypeConfiguration>
)
