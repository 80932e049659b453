/*
 * Builds one fixed MPosConfiguration for the card reader SDK. It holds a terminal setup, a
 * merchant data string, and a transaction list with a single PURCHASE entry for one application
 * identifier. That entry nests its entry point data, which switches on contactless, EMV and
 * magstripe modes and sets the reader and terminal amount limits. The entry then sets the
 * signature and force-online flags.
 */
package com.ralvatro.paymentcard.kernel_integration.configs

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.config.EntryPointConfigurationData
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TerminalType
import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration
import com.talrolio.mpos.sdk.config.MPosConfiguration
import com.talrolio.mpos.sdk.core.data.Amount
import com.talrolio.mpos.sdk.transaction.TransactionType

/**
 * Evaluated once, when the file's top-level properties are first used, and every value is a
 * literal. The country code and the transaction currency share one string, and the terminal
 * capabilities and the transaction qualifiers share one hex string, so changing one of each pair
 * may call for changing the other. Any transaction type other than PURCHASE has no combination
 * here.
 */
val discoverReaderConfiguration =
    MPosConfiguration(
        ReaderConfiguration(
        TerminalConfiguration(
            terminalCountryCode = "0682",
            terminalCapabilities = TerminalCapabilitiesQualifiers(hexString = "27C04000"),
            terminalType = TerminalType.getEnumByValue("21"),
            terminalId = "alpha_numeric_id_1",
            acquirerIca = "0001"),
        merchantData = "3234333461636235",
        listOf(
            TransactionTypeConfiguration(
                transactionType = TransactionType.PURCHASE,
                listOf(
                    CombinationConfiguration(
                        aid = "A0000001523010",
                        transactionCurrencyCode = "0682",
                        entryPointConfigurationData =
                        EntryPointConfigurationData(

                            contactlessMsdTrackNEnabled = true,
                            emvEnabled = true,
                            magstripeEnabled = true,
                            readerContactlessFloorLimit = Amount(3000.00),

                            readerContactlessTransactionLimit = Amount(0.00),
                            terminalFloorLimit = Amount(300.00),
                            terminalCvmRequiredLimit = Amount(0.00),
                            terminalTransactionQualifiers =
                            TerminalTransactionQualifiers("27C04000"),
                            contactlessEmvModeEnabled = true),
                         isSignatureCvmSupportedByCard = false,
                         isSignatureCvmSupportedByReader = false,
                         isForceTransactionOnlineSupportedByReader = false,
                         isForceTransactionOnlineSupportedByCard = false,
                        contactlessLoad = emptyList()))))))
